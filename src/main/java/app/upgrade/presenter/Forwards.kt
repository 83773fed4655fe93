/*
 * Exposes RatingStorage's opening count as a module-internal property that calls getOpeningCount
 * on each read.
 */
package app.upgrade.presenter

import app.services.manager.rating.RatingStorage

internal val RatingStorage.openingCount get() = getOpeningCount()

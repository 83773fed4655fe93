/*
 * Reads and writes whether the uploader tooltip should show, treating an unwritten value as true.
 */
package world.skratch.app.scenes.memory.uploader.listmemories.ui

import app.inject.memories.PREF_SHOULD_SHOW_UPLOADER_TOOLTIP
import app.onboarding.manager.OnboardingPreferences

var OnboardingPreferences.showToolTipOnUploader: Boolean
    get() = sharedPreferences.getBoolean(PREF_SHOULD_SHOW_UPLOADER_TOOLTIP, true)
    set(value) = sharedPreferences.putBoolean(PREF_SHOULD_SHOW_UPLOADER_TOOLTIP, value)

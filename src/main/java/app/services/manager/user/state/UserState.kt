/*
 * Holds one User reference, which may be null.
 */
package app.services.manager.user.state

import world.skratch.app.services.database.model.User

class UserState(val user: User?)

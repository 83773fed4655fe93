package app.result

import world.skratch.app.services.database.model.User

/** The stored user, or null while signed out. */
class UserData(val user: User?)

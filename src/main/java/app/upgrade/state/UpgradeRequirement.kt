/*
 * Grades how strongly an app upgrade is requested; isRequired is true for OPTIONAL and MANDATORY.
 */
package app.upgrade.state

enum class UpgradeRequirement{
    NOT_NEEDED,
    OPTIONAL,
    MANDATORY;

    fun isRequired(): Boolean {
        return this == OPTIONAL || this == MANDATORY
    }
}

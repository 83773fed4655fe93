/*
 * Lists the three states a result can be in: loading, success or error.
 */
package world.skratch.app.services.network.model

enum class AppResult {
    LOADING, SUCCESS, ERROR
}

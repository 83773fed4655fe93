/*
 * Load result that is either an error failure or a plain text notice.
 */
package app.result

import error.BaseAppException

sealed class LoadOutcome {
    class Failure(val error: BaseAppException) : LoadOutcome()
    class Notice(val message: String) : LoadOutcome()
}

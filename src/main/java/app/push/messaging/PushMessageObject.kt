/*
 * Holds a push message's title, text and string data map, each nullable.
 */
package app.push.messaging

data class PushMessageObject(
    val title: String?,
    val message: String?,
    val data: Map<String, String>?
)

/*
 * Keeps a per-URL last-modified value in PermanentPreferences: each API request sends the stored
 * value as if-modified-since, and each response overwrites it with its own last-modified header.
 */
package app.network.interceptors

import app.storage.PermanentPreferences
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(private val preferences: PermanentPreferences) : ApiHostInterceptor() {
    override fun interceptApiRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()


        with(request) {
            val builder = newBuilder().apply {
                // The key is the full URL string, query included, so each distinct query keeps its
                // own stored date.
                preferences.getString(request.url.toString())
                    ?.let { addHeader(IF_MODIFIED_SINCE, it) }
            }

            val r = builder.build()

            val response = chain.proceed(r)
            response.let {
                // A response without last-modified removes the value stored for this URL.
                preferences.putString(r.url.toString(), it.headers[LAST_MODIFIED])
            }

            return response
        }
    }

    companion object {
        const val IF_MODIFIED_SINCE = "if-modified-since"
        const val LAST_MODIFIED = "last-modified"
    }
}

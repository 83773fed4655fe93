/*
 * Hands only requests whose URL host equals the host of apiBaseUrl() to the subclass's
 * interceptApiRequest; requests to any other host proceed unchanged.
 */
package app.network.interceptors

import app.network.api.apiBaseUrl
import okhttp3.Interceptor
import okhttp3.Response

abstract class ApiHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (chain.request().url.host == apiBaseUrl().host) {
            interceptApiRequest(chain)
        } else {
            chain.proceed(chain.request())
        }
    }

    abstract fun interceptApiRequest(chain: Interceptor.Chain): Response
}

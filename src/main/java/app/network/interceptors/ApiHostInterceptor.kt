package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Base for interceptors that act only on calls to the API host; every other request is passed
 * through unchanged.
 */
abstract class ApiHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the chain is not a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        // Substring match on the full URL, so the host may appear anywhere in it, including the
        // query.
        return if (realChain.request.url.toString().contains(API_URL)) {
            interceptApiRequest(chain)
        } else {
            realChain.proceed(realChain.request)
        }
    }

    abstract fun interceptApiRequest(chain: Interceptor.Chain): Response

    companion object {
        private const val API_URL = "https://api2.backend.example"
    }
}

/*
 * Adds a bearer token and headers describing the OS, app version and device maker to each request
 * bound for the API host, while ApiHostInterceptor lets other hosts pass untouched.
 */
package app.network.interceptors

import android.os.Build
import app.data.repository.TokenRepository
import app.ui.navigation.AppVersionProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenRepository: TokenRepository,
    private val deviceHelper: AppVersionProvider
) : ApiHostInterceptor() {
    override fun interceptApiRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // With no stored token the request still goes out, only without the Authorization header.
        tokenRepository
            .getAuthToken()
            ?.let { token -> builder.addHeader("Authorization", "Bearer ${token.accessToken}") }

        // addHeader appends, so a same-named header already on the request stays alongside these.
        builder.addHeader("x-skratch-os", "Android")
        builder.addHeader("x-skratch-os-version", Build.VERSION.RELEASE)
        builder.addHeader("x-skratch-app-version", deviceHelper.getAppVersion())
        builder.addHeader("x-skratch-device-name", Build.MANUFACTURER)

        return chain.proceed(builder.build())
    }
}

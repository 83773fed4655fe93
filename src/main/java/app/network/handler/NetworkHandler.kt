/*
 * Wraps API calls so that an HTTP 401 triggers one token refresh and one retry, and every other
 * failure is mapped and rethrown. The retry goes through runWithoutTokenRefreshing, so a second
 * 401 is mapped instead of refreshing again. mapNetworkException returns NoInternetException when
 * there is no active network or it is neither connected nor connecting, and otherwise the
 * original, which it reports to crashlytics either way unless it is a 304 or a cancellation. A
 * failed refresh invokes logoutAction, which does nothing until it is set.
 */
package app.network.handler

import android.app.Application
import app.analytics.AnalyticsManager
import app.network.api.AppApi
import app.network.connectivity.ConnectivityHolder
import app.util.isHttpError
import world.skratch.app.services.network.model.NoInternetException
import java.util.concurrent.CancellationException

class NetworkHandler(
    val api: AppApi,
    val app: Application,
    val refreshTokenHandler: RefreshTokenHandler,
    val internetConnectionChecker: ConnectivityHolder,
    val analyticsManager: AnalyticsManager,
) {
    var logoutAction: (suspend () -> Unit)? = null

    fun mapNetworkException(e: Exception): Exception {
        val result =
            if (internetConnectionChecker
                    .connectivityManager
                    .activeNetworkInfo
                    ?.isConnectedOrConnecting == true
            ) {
                // With a live connection the original exception is kept, so server errors reach
                // the caller unchanged.
                e
            } else {
                NoInternetException(app)
            }

        // "Not modified" responses and cancellations are not reported
        if (!e.isHttpError(304) && e !is CancellationException) {
            analyticsManager.crashlytics.recordException(e)
        }

        return result
    }

    suspend fun logoutUser() {
        logoutAction?.invoke()
    }

    suspend fun refreshToken() {
        try {
            refreshTokenHandler.refreshToken(api)
        } catch (e: Exception) {
            logoutUser()
            // Logout happens before the rethrow, so the caller still gets the mapped refresh error
            // afterwards.
            throw mapNetworkException(e)
        }
    }

    suspend fun <T> refreshTokenIfNeeded(
        e: Exception,
        request: suspend () -> T,
    ): T {
        // 401 means the access token has expired
        if (e.isHttpError(401)) {
            refreshToken()

            return runWithoutTokenRefreshing(request)
        } else {
            throw mapNetworkException(e)
        }
    }

    suspend fun <T> runWithTokenRefreshing(request: suspend () -> T): T {
        return try {
            request()
        } catch (e: Exception) {
            refreshTokenIfNeeded(e, request)
        }
    }

    suspend fun <T> runWithoutTokenRefreshing(request: suspend () -> T): T =
        try {
            request()
        } catch (e: Exception) {
            throw mapNetworkException(e)
        }
}

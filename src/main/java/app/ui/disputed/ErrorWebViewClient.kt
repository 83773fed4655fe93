/*
 * A WebViewClient that keeps the default error handling and then runs a supplied callback.
 */
package app.ui.disputed

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ErrorWebViewClient(
    val onErrorListener: () -> Unit
    ) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // This runs for failed subresource requests as well as for the main page.
        onErrorListener()
    }
}

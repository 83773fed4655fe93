/*
 * Wraps a real HttpsURLConnection, forwards nearly every call to it, and fills one APMNetworkLog
 * with the URL, method, request headers and content types, body sizes, status code, duration and
 * error name. recordNetworkLog saves that log by calling insert. It runs on connect (before
 * connecting and again on failure), on disconnect, on getErrorStream, from the counting input
 * stream's callback, and in every catch block, so one request can call insert several times.
 * Request bodies pass through a single CountingOutputStream whose byte count becomes the request
 * size. Response bodies may pass through a CountingInputStream, which reports its byte count back
 * through onResponseHeaders.
 */
package apm.network.connection;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.util.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import sdk.apm.core.connection.stream.CountingInputStream;
import sdk.apm.core.connection.stream.CountingOutputStream;
import sdk.apm.core.connection.stream.CountingInputStream.NetworkResponseCallback;
import sdk.apm.core.di.ApmServiceLocator;
import sdk.apm.core.logging.internal.InternalLogger;

/**
 * Extends HttpsURLConnection only so it can stand in where one is expected. Its own inherited
 * connection state is never consulted, because every overridden call goes to the wrapped
 * connection.
 */
public class InstrumentedHttpsUrlConnection extends HttpsURLConnection implements NetworkResponseCallback {
    /**
     * Stays null until getOutputStream is first called. recordNetworkLog reads null as a request
     * body of zero bytes.
     */
    public CountingOutputStream outputStream;
    public final InternalLogger logger = ApmServiceLocator.getInternalLogger();
    /**
     * Holds only the headers set through this wrapper, keyed case-sensitively. The map keeps one
     * value per key, so a second addRequestProperty with the same name replaces the first here
     * even though the wrapped connection keeps both.
     */
    public HashMap<String, String> requestHeaders = new HashMap<>();
    public APMNetworkLog networkLog;
    /**
     * The connection that does all real work. The calls below read it rather than the superclass
     * fields.
     */
    public HttpsURLConnection connection;
    // Start time in microseconds
    public long startTime;
    /**
     * Taken from the monotonic clock once, at construction. connect resets startTime but not this
     * value, so reported durations always count from when the wrapper was created.
     */
    public long startNanos;

    public InstrumentedHttpsUrlConnection(HttpsURLConnection connection) {
        // The superclass needs a URL, so the wrapped connection's URL is passed up.
        super(connection.getURL());
        this.networkLog = new APMNetworkLog();
        this.connection = connection;
        // Milliseconds times 1000 gives microseconds; for example, 1500 ms is stored as 1,500,000.
        this.startTime = System.currentTimeMillis() * 1000;
        this.startNanos = System.nanoTime();
        networkLog.setUrl(connection.getURL().toString());
    }

    /**
     * Passing a null byte count keeps any response size already recorded; otherwise the size falls
     * back to Content-Length once connected.
     */
    public final void reportRequest() {
        recordNetworkLog(startTime, null);
    }

    /**
     * The wrapped connection rejects reading its request properties once it is connected.
     */
    private boolean isWrappedConnected() {
        try {
            connection.getRequestProperties();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /**
     * Builds the final log from the current state and inserts it, so calling it again overwrites
     * fields with newer values.
     */
    public final void recordNetworkLog(long startTime, Long bytesCount) {
        if (outputStream == null) {
            // No output stream was ever requested, so zero bytes were sent.
            networkLog.setRequestBodySize(0);
        } else {
            networkLog.setRequestBodySize(outputStream.bytesWritten);
        }
        // Checked once up front, because getContentLength and getResponseCode on an unconnected
        // connection would open the connection as a side effect.
        boolean responseReadable = isWrappedConnected();
        // A count from the stream wins over the header. With no count, the size is filled only if
        // it is still zero. For example, Content-Length 512 stores 512, and a missing header
        // stores -1.
        if (bytesCount != null) {
            networkLog.setResponseBodySize(bytesCount);
        } else if (networkLog.getResponseBodySize() == 0 && responseReadable) {
            networkLog.setResponseBodySize(connection.getContentLength());
        }
        networkLog.setStartTime(startTime);
        // Truncated to whole milliseconds; for example, 1,999,999 ns gives 1 ms.
        long totalTime = elapsedMillis(startNanos);
        networkLog.setTotalDuration(totalTime);
        networkLog.setRequestHeaders(ObjectMapper.toJson(requestHeaders).toString());
        try {
            // Before connecting, the previously stored code is kept instead of querying the
            // connection.
            networkLog.setResponseCode(responseReadable ? connection.getResponseCode() : networkLog.getResponseCode());
            // A positive code clears any error name stored by an earlier failure. Codes of 400 and
            // above are logged as failures (404 fails; 302 counts as success).
            if (networkLog.getResponseCode() > 0) {
                networkLog.setErrorMessage(null);
                if (networkLog.getResponseCode() >= 400) {
                    logger.logInfo("Request [$method] $url has failed after $duration ms status code $code"
                            .replace("$method", connection.getRequestMethod())
                            .replace("$url", connection.getURL().toString())
                            .replace("$duration", String.valueOf(totalTime))
                            .replace("$code", String.valueOf(networkLog.getResponseCode())));
                } else {
                    logger.logInfo("Request [$method] $url has succeeded.\nTotal duration: $duration ms\nStatus code: $code"
                            .replace("$method", connection.getRequestMethod())
                            .replace("$url", connection.getURL().toString())
                            .replace("$duration", String.valueOf(totalTime))
                            .replace("$code", String.valueOf(networkLog.getResponseCode())));
                }
            }
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(totalTime))
                    .replace("$error", e.toString()));
        }
        networkLog.insert();
    }

    @Override
    public void onResponseHeaders(long bytesCount) {
        HashMap<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // Null keys are skipped; HttpURLConnection reports the status line under a null key.
            if (entry.getKey() != null) {
                // A List's toString is stored, so a value is saved in bracketed form such as
                // "[text/html]", and the response content type is saved the same way.
                headers.put(entry.getKey().toString(), entry.getValue().toString());
                if (entry.getKey().toString().equalsIgnoreCase("content-type")) {
                    networkLog.setResponseContentType(entry.getValue().toString());
                }
            }
        }
        networkLog.setResponseHeaders(ObjectMapper.toJson(headers).toString());
        // The stream's count is passed explicitly, so it replaces any Content-Length based size.
        recordNetworkLog(startTime, bytesCount);
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        // A null field is not recorded here but is still passed on, so the wrapped connection
        // decides how to reject it.
        if (field != null) {
            requestHeaders.put(field, newValue);
            if (field.equalsIgnoreCase("content-type")) {
                networkLog.setRequestContentType(newValue);
            }
        }
        connection.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException {
        // Resets only the wall-clock start, in microseconds; the duration still uses the
        // construction-time startNanos.
        startTime = System.currentTimeMillis() * 1000;
        logger.logInfo("Request [$method] $url has started.".replace("$method", connection.getRequestMethod()).replace("$url", connection.getURL().toString()));
        reportRequest();

        try {
            connection.connect();
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    /**
     * Measures elapsed time from the nanoTime value passed in.
     */
    public final long elapsedMillis(long startNanos) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    @Override
    public void disconnect() {
        // Reported before disconnecting so the wrapped connection can still be queried for the
        // status and length.
        reportRequest();
        connection.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    @Override
    public String getCipherSuite() {
        return connection.getCipherSuite();
    }

    @Override
    public int getConnectTimeout() {
        return connection.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        try {
            return connection.getContent();
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public String getContentEncoding() {
        return connection.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return connection.getContentLength();
    }

    @Override
    public long getContentLengthLong() {
        return connection.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Override
    public long getDate() {
        return connection.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return connection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return connection.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        InputStream input;
        // Only an error body of unknown length (a negative Content-Length, as with chunked
        // responses) is wrapped for counting. A known length is taken from the header by
        // recordNetworkLog instead.
        if (connection.getContentLength() < 0) {
            InputStream errorStream = connection.getErrorStream();
            // getErrorStream returns null when there is no error body, so null is passed through
            // rather than wrapped.
            input = errorStream == null ? null : new CountingInputStream(errorStream, this);
        } else {
            input = connection.getErrorStream();
        }
        // Saves the log whether or not a stream was returned.
        reportRequest();
        return input;
    }

    @Override
    public long getExpiration() {
        return connection.getExpiration();
    }

    @Override
    public String getHeaderField(int n) {
        return connection.getHeaderField(n);
    }

    @Override
    public long getHeaderFieldDate(String name, long Default) {
        return connection.getHeaderFieldDate(name, Default);
    }

    @Override
    public int getHeaderFieldInt(String name, int Default) {
        return connection.getHeaderFieldInt(name, Default);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return connection.getHeaderFieldKey(n);
    }

    @Override
    public long getHeaderFieldLong(String name, long Default) {
        return connection.getHeaderFieldLong(name, Default);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return connection.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        try {
            InputStream inputStream = connection.getInputStream();
            // Unlike getErrorStream, a non-null body stream is wrapped whatever its declared
            // length, with this wrapper as the callback that receives the final byte count.
            return inputStream == null ? null : new CountingInputStream(inputStream, this);
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return connection.getLastModified();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return connection.getLocalCertificates();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        try {
            // One counting stream is reused across calls, so bytesWritten totals the whole request
            // body even if the caller fetches the stream more than once.
            if (outputStream == null) {
                outputStream = new CountingOutputStream(connection.getOutputStream());
            }
            return outputStream;
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        try {
            // A peer that is not verified fails here, and that counts as a request failure in the
            // log.
            return connection.getPeerPrincipal();
        } catch (SSLPeerUnverifiedException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public Permission getPermission() throws IOException {
        try {
            return connection.getPermission();
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public int getReadTimeout() {
        return connection.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return connection.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        try {
            // The result is returned untouched; recordNetworkLog queries the code separately when
            // it runs.
            return connection.getResponseCode();
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public String getResponseMessage() throws IOException {
        try {
            // Failures here are handled by the same catch pattern as connect.
            return connection.getResponseMessage();
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        try {
            return connection.getServerCertificates();
        } catch (Exception e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public URL getURL() {
        return connection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        connection.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        connection.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        connection.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        try {
            // The method is recorded only after the wrapped connection accepts it. If it is
            // rejected, the log keeps whatever method it already had.
            connection.setRequestMethod(method);
            networkLog.setMethod(method);
        } catch (ProtocolException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        if (field != null) {
            // A later set for the same field replaces the stored value, matching the replace
            // behaviour of the wrapped call.
            requestHeaders.put(field, newValue);
            if (field.equalsIgnoreCase("content-type")) {
                networkLog.setRequestContentType(newValue);
            }
        }
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        connection.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Delegated, so logs and debuggers show the wrapped connection's description rather than
        // this wrapper's.
        return connection.toString();
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

    @Override
    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        try {
            // Uses the same record-and-rethrow handling as getContent without arguments.
            return connection.getContent(types);
        } catch (IOException e) {
            networkLog.setErrorMessage(e.getClass().getSimpleName());
            logger.logError("Request [$method] $url has failed after $duration ms due to $error."
                    .replace("$method", connection.getRequestMethod())
                    .replace("$url", connection.getURL().toString())
                    .replace("$duration", String.valueOf(elapsedMillis(startNanos)))
                    .replace("$error", e.toString()));
            reportRequest();
            throw e;
        }
    }
}

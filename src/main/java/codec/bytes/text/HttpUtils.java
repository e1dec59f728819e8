/*
 * Opens an HTTP or HTTPS connection with a minimum timeout, default headers and caller headers,
 * and follows redirects by hand. A 2xx connection is returned as is. A 3xx response is retried
 * through openConnection, and other codes come back unchanged. Failures are logged and return
 * whatever connection was assigned, or null.
 */
package codec.bytes.text;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpUtils {

    public static HttpURLConnection openConnectionWithTimeout(String url, String method, final int timeoutInMillis, final Map<String, String> requestProperties) {
        HttpURLConnection connection = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The timeout has a floor of 300 ms. For example, 100 becomes 300, while 5000 stays 5000.
        final int minimumTimeoutInMillis = 3 * 100;
        final int connectionTimeout = Math.max(timeoutInMillis, minimumTimeoutInMillis);
        try {
            URL httpUrl = new URL(url);
            if ("https".equals(httpUrl.getProtocol())) {
                // These are process-wide defaults that affect every later HttpsURLConnection. They
                // are set before openConnection so that this connection picks them up.
                HttpsURLConnection.setDefaultHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
            }
            // Scheme plus authority, used to make a relative Location such as "/next" absolute.
            String host = httpUrl.getProtocol() + "://" + httpUrl.getAuthority();
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(connectionTimeout);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("User-Agent", NetworkSettings.getInstance().getUserAgent());
            connection.setRequestProperty("Connection", "Keep-Alive");
            // Automatic redirects are turned off so that the 3xx branch below handles them.
            connection.setInstanceFollowRedirects(false);
            // Caller headers are applied after the defaults, so the same key (for example
            // "Accept") overrides them.
            if (requestProperties != null && !requestProperties.isEmpty()) {
                for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.connect();

            int statusCode = connection.getResponseCode();
            if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {//响应码2xx
                return connection;
            } else if (statusCode >= HttpURLConnection.HTTP_MULT_CHOICE && statusCode < HttpURLConnection.HTTP_BAD_REQUEST) {//重定向
                // A missing Location header throws inside the try. The catch then logs it and the
                // 3xx connection is returned.
                String redirectURL = connection.getHeaderField("Location");
                if (redirectURL.startsWith("/")) {
                    redirectURL = host + redirectURL;
                }
                // Each hop calls back through openConnection with a fixed 5000 ms timeout instead
                // of the caller's timeout.
                connection = openConnection(redirectURL, method, requestProperties);
            }
        } catch (Throwable e) {
            AppLog.error("ssp_HttpUtils", "getConnection: ", e);
        }
        // 4xx and 5xx responses also reach this line with the connection open, so callers must
        // check the response code themselves.
        return connection;
    }

    @Nullable
    public static HttpURLConnection openConnection(String url, String method, final Map<String, String> properties) {
        return openConnectionWithTimeout(url, method, 5000, properties);
    }
}

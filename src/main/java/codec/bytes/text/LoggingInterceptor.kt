/*
 * Passes each OkHttp call on unchanged through chain.proceed and times it with System.nanoTime.
 * Unless the URL contains one of four decoded substrings, it then builds formatted text from the
 * URL, the path left after the base URL is stripped, the method, the request body, the elapsed
 * milliseconds and the response body. The response body is read through peekBody, so the response
 * returned to the caller keeps an unread body. bodyToString serializes a RequestBody through an
 * okio Buffer for the third formatting branch.
 */
package codec.bytes.text

import java.io.IOException
import java.net.URLDecoder

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

class LoggingInterceptor : Interceptor {
    val tag=StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Writes the body into a fresh Buffer and reads it back as UTF-8. An IOException yields a
     * decoded fallback string instead of propagating.
     */
    fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            // A null body returns an empty string before the buffer is read.
            if (request != null)
                request.writeTo(buffer)
            else
                return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // The timestamps bracket only proceed, so the interval covers the network and any later
        // interceptors; for example, 2_500_000 ns divided by 1e6 gives 2.5 ms.
        val t1 = System.nanoTime()
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        // Copies at most 1 MiB (1048576 bytes) without consuming the original body, so the peeked
        // copy of a longer body is cut short.
        val responseBody = response.peekBody(1024 * 1024)
        if (!(url.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || (url.toString().contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))) || (url.toString().contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())) || (url.toString().contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())))))) {
            // replace removes every occurrence of the base URL, so a URL equal to the base URL
            // plus "users" leaves "users".
            val endPoint = BaseUrlProvider.getBaseUrl().let { url.toString().replace(it, "") }
            // Cuts at the first occurrence of the decoded marker; substring excludes the marker
            // itself.
            var cuttedString = if (endPoint.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val ind = endPoint.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                endPoint.substring(0, ind)
            } else endPoint
            val responseString = responseBody.string()
            val contentType = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ", request.headers.toString())
            when {
                // Used for methods equal to neither decoded name; no body text is included.
                request.method != StringDecoder.decode(byteArrayOf(), byteArrayOf()) && request.method != StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    String.format(
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cuttedString,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (t2 - t1).toDouble() / 1e6) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Includes request.body through its toString, not by reading its content.
                cuttedString.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                    String.format(
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cuttedString,
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.body,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (t2 - t1).toDouble() / 1e6) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                else -> {
                    // The body is URL-decoded with a decoded charset name; if that throws, the raw
                    // text is used, and bodyToString then writes the body a second time.
                    String.format(
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url,
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cuttedString,
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.method,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + runCatching { URLDecoder.decode(bodyToString(request.body), StringDecoder.decode(byteArrayOf(), byteArrayOf())) }.getOrElse { bodyToString(request.body) },
                         StringDecoder.decode(byteArrayOf(), byteArrayOf()) + String.format(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()), (t2 - t1).toDouble() / 1e6) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            // Long response bodies are handled in chunks of 4000 characters.
            if (responseString.length > 4000) {
                // i runs from 0 to length/4000 inclusive. For 9000 characters this gives [0,4000),
                // [4000,8000) and then the tail from 8000. For exactly 8000, the last pass takes
                // substring(8000), which is empty.
                for (i in 0..responseString.length / 4000) {
                    if ((i + 1) * 4000 < responseString.length) {
                        String.format( StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + responseString.substring(i * 4000, (i + 1) * 4000),  " ", " ")
                    } else {
                        String.format( StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                             StringDecoder.decode(byteArrayOf(), byteArrayOf()) + responseString.substring(i * 4000),  " ",  " ")
                    }
                }
            } else {
                // Bodies of 4000 characters or fewer are formatted whole, with "" as the last
                // argument.
                String.format( StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + responseString,  " ",  "")
            }
        }
        // The response from the chain is returned as-is; peeking left its body readable for the
        // caller.
        return response
    }
}

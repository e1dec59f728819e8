package codec.bytes.text

import nu.vellania.catalyst.R
import nu.vellania.catalyst.base.utils.ContextUtil

/** The base URL of the app's server: the `server_url` setting. */
object BaseUrlProvider {
    @JvmStatic
    fun getBaseUrl(): String = ContextUtil.get().context.getString(R.string.server_url)
}

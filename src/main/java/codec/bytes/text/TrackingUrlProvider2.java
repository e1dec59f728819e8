/*
 * Supplies the request URL and tracking URLs for the BaseAdUrlBuilder flow. The base URL is the
 * tag field, or RequestConfig's activity URL when tag is empty.
 */
package codec.bytes.text;

import android.text.TextUtils;

import com.mcto.sspsdk.e.j.i;

import java.util.List;
import java.util.Map;

public class TrackingUrlProvider2 extends BaseAdUrlBuilder {
    @Override
    public String getRequestUrl() {
        String url;
        if (TextUtils.isEmpty(tag)) {
            url = RequestConfig.getActivity();
        } else {
            url = tag;
        }
        // Guarantees a query separator so parameters can be appended: a base "x/track" becomes
        // "x/track?", while a URL already holding "?" is unchanged.
        if (!url.contains("?")) {
            url += "?";
        }
        return url;
    }

    @Override
    public String decodeUrl(String uri) {
        return UrlEncoder.decode(uri);
    }

    @Override
    public List<String> getTrackingUrls(i urlInfo, AdRequest request) {
        Map<String, Object> adTrackingMacro = buildTrackingParams(urlInfo, request);
        // When there are no tracking params, null is returned rather than an empty list.
        if (adTrackingMacro == null || adTrackingMacro.isEmpty()) {
            return null;
        }
        return appendTrackingUrls(urlInfo, request, adTrackingMacro);
    }
}

/*
 * Builds ad request URLs: buildUrls takes the inherited base parameters, adds one entry and hands
 * them to the inherited buildUrlList, while getUrl supplies the endpoint.
 */
package adsdk.core.request;

import android.text.TextUtils;

import com.mcto.sspsdk.e.j.i;

import java.util.List;
import java.util.Map;

public class AdUrlBuilder extends BaseAdUrlBuilder {

  // Falls back to the default endpoint and makes sure the URL ends up with a query separator.
  @Override
  public String getUrl() {
    String url = TextUtils.isEmpty(tag) ? DefaultUrlProvider.getDefaultUrl() : tag;
    // An endpoint that already holds a query is kept as is, e.g. "x?y=1" stays unchanged;
    // otherwise "?" is appended.
    if (!url.contains("?")) {
      url = url + "?";
    }
    return url;
  }

  @Override
  public Map<String, Object> buildParams(i adRequestParam, AdRequest adRequest) {
    Map<String, Object> params = super.buildBaseParams(adRequestParam);
    // A null or empty base map yields null, which buildUrls then returns instead of a list.
    if (params == null || params.isEmpty()) {
      return null;
    }
    params.put("a", adRequestParam.b());
    return params;
  }

  @Override
  public String encodeUrl(String url) {
    return UrlEncoder.encode(url);
  }

  @Override
  public List<String> buildUrls(i adRequestParam, AdRequest adRequest) {
    final Map<String, Object> params = buildParams(adRequestParam, adRequest);
    if (params == null || params.isEmpty()) {
      return null;
    }
    return buildUrlList(adRequestParam, adRequest, params);
  }
}

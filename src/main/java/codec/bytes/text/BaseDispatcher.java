/*
 * Looks up, in a stored JSON array, the launch settings for the app named by adHolder, then
 * deep-links into that app with its parameters JSON-encoded in one query value. wrapperOpen is the
 * entry point: it resolves the module lazily if needed, checks that the package is installed,
 * builds the nested biz JSON from buildParams and dynamicParams, and starts the scheme. adHolder
 * must be set before the lookup runs, or no module is found.
 */
package codec.bytes.text;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseDispatcher implements Dispatcher {
    /**
     * 唤起媒资所属 广告业务 宿主信息
     */
    public String adHolder;
    /**
     * Target app settings; null until a lookup matching adHolder succeeds.
     */
    public SchemeModule module;

    public BaseDispatcher(SchemeModule module) {
        this.module = module;
    }

    /**
     * adHolder is still null while this constructor runs, so this lookup returns null and
     * wrapperOpen repeats it later.
     */
    public BaseDispatcher() {
        this.module = findSchemeModule();
    }

    /**
     * Query string stored in biz_params; for example, tvId 12 and adId 7 give tvid=12&aid=7.
     */
    public String buildParams(@NonNull String tvId, @NonNull String adId) {
        return "tvid=" + tvId + "&aid=" + adId;
    }

    /**
     * Hook for subclasses to fill biz_dynamic_params; empty by default.
     */
    public String dynamicParams(@NonNull String tvId, @NonNull String adId) {
        return "";
    }

    @Override
    public boolean wrapperOpen(@NonNull Context context, @NonNull String tvId, @NonNull String adId) {
        // Retrying here lets an adHolder assigned after construction take effect.
        if (null == module) module = findSchemeModule();
        if (null != module && !TextUtils.isEmpty(tvId)) {
            if (PackageInstallChecker.isInstalled(module.packageName)) {
                try {
                    JSONObject biz_params = new JSONObject()
                            .put("biz_sub_id", module.regSubId)
                            .put("biz_params", buildParams(tvId, adId))
                            .put("biz_dynamic_params", dynamicParams(tvId, adId))
                            .put("biz_extend_params", "")
                            .put("biz_statistics", "")
                            ;
                    // The inner biz_params object is nested as JSON, not stored as a string.
                    JSONObject root = new JSONObject()
                            .put("biz_id", module.regId)
                            .put("biz_plugin", "")
                            .put("biz_params", biz_params)
                            ;
                    // The whole JSON is URI-encoded into the single pluginParams value, giving
                    // scheme?pluginParams=%7B%22biz_id%22...
                    StringBuilder sb = new StringBuilder(module.scheme).append("?");
                    sb.append("pluginParams=").append(Uri.encode(root.toString()));
                    return PackageInstallChecker.startScheme(false, context, sb.toString(), module.packageName);
                } catch (JSONException e) {
                    AppLog.error("BaseDispatcher", "wrapperOpen(): ", e);
                }
            }
        }
        // False covers a missing module, an empty tvId, an absent package and JSON errors.
        return false;

    }

    @NonNull
    public SchemeModule findSchemeModule() {
        if (TextUtils.isEmpty(adHolder)) return null;
        SchemeModule module = null;
        // A missing stored string or an empty one also yields null.
        String spJStr = SpHelper.getInstance(AppProcess.getAppContext()).getString("onlinemoviead_sch");
        if (TextUtils.isEmpty(spJStr)) return null;

        List<String> mPidList = new ArrayList<>();
        try {
            JSONArray spJArr = new JSONArray(spJStr);
            if (spJArr.length() > 0) {
                // Non-object entries are skipped, and the first entry whose pkName equals adHolder
                // is returned.
                for (int i = 0; i < spJArr.length(); i++) {
                    JSONObject spJNode = spJArr.optJSONObject(i);
                    if (null == spJNode) continue;
                    String pkName = spJNode.optString("pkName");
                    if (TextUtils.equals(adHolder, pkName)) {
                        JSONArray jPidArr = spJNode.optJSONArray("pids");
                        if (null != jPidArr && jPidArr.length() > 0) {
                            for (int j = 0; j < jPidArr.length(); j++) {
                                // optString converts non-string pid entries to text.
                                mPidList.add(jPidArr.optString(j));
                            }
                        }

                        module = new SchemeModule();
                        module.pids.addAll(mPidList);
                        module.packageName = pkName;
                        module.scheme = spJNode.optString("scheme");
                        module.regId = spJNode.optString("regId");
                        module.regSubId = spJNode.optString("regSubId");
                        return module;
                    }
                }
            }
        } catch (Exception e) {
            // Malformed stored JSON is logged, and null is returned.
            AppLog.error("BaseDispatcher", "parse sp SchemeModule: ", e);
        }
        return module;
    }
}

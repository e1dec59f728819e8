/*
 * Finds the packages that host a service answering a fixed intent action, but only once the push
 * config from the runtime preferences shows the privacy statement agreed. Returns null when it is
 * not agreed, otherwise a list that may be empty.
 */
package com.vivo.push.restructure.config;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vivo.push.PushConfig;
import com.vivo.push.restructure.PushRuntime;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.Tracer;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

/**
 * Lists the packages of the installed services that resolve the service intent.
 */
public final class ServicePackageLister implements PackageLister {

    @Override
    public final List<String> queryServicePackages(Context context) {
        Tracer.trace(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushConfig pushConfig = PushRuntime.getInstance().getPreferences().getPushConfig();
        // Null here is distinct from an empty list: it signals the query was skipped, not that
        // nothing was found.
        if (!pushConfig.isAgreePrivacyStatement()) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        List<String> servicePackages = new ArrayList<String>();

        List<ResolveInfo> queryIntentServices = null;

        Intent serviceIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            PackageManager pkgManager = context.getPackageManager();
            // GET_DISABLED_COMPONENTS also lists services that are currently disabled; any
            // exception from the query is swallowed and leaves the list empty.
            queryIntentServices = pkgManager.queryIntentServices(serviceIntent, PackageManager.GET_RESOLVED_FILTER | PackageManager.GET_DISABLED_COMPONENTS);

        } catch (Exception e) {
        }
        if (queryIntentServices != null && queryIntentServices.size() > 0) {

            ResolveInfo resolveTmp = null;
            String servicePkg = null;

            int size = queryIntentServices.size();
            // Null entries and empty package names are skipped; duplicates are not removed, so a
            // package with two matching services appears twice.
            for (int i = 0; i < size; i++) {

                resolveTmp = queryIntentServices.get(i);
                if (resolveTmp == null) {
                    continue;
                }

                servicePkg = resolveTmp.serviceInfo.packageName;
                if (TextUtils.isEmpty(servicePkg)) {
                    continue;
                }

                servicePackages.add(servicePkg);
            }
        }

        if (servicePackages.size() <= 0) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return servicePackages;
    }
}

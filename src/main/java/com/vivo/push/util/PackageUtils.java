/*
 * Package-manager lookups about this app and the push service. The push service package is the
 * first one the service lister returns, and getPublicKey reads its key from that package's first
 * signing certificate. Package lookups that fail return null or false instead of throwing.
 */
package com.vivo.push.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.vivo.push.model.AccountInfo;
import com.vivo.push.model.PushPackageInfo;
import com.vivo.push.restructure.config.ServicePackageLister;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.util.List;

/**
 * What the package manager tells of the app and of the push service.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The installed push service's package, or null when there is none. */
    public static String getSystemPushPackage(Context context) {
        List<String> packages = new ServicePackageLister().queryServicePackages(context);
        // Only the first entry counts when several are found; a null or empty list gives null.
        return packages == null || packages.isEmpty() ? null : packages.get(0);
    }

    public static PushPackageInfo getPackageInfo(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            // Only confirms the package is installed; the returned info is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            // The flag passed is the negation of isAppEnabled, so it is true when the package is
            // disabled.
            return new PushPackageInfo(packageName, !isAppEnabled(context, packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The key the push service signs with: that of its package's certificate. */
    public static PublicKey getPublicKey(Context context) {
        // Returns null when no push service is installed, before any package manager call.
        String pushPackage = getSystemPushPackage(context);
        if (pushPackage == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pushPackage, PackageManager.GET_SIGNATURES);
            // Only the first signature is used; its bytes are the DER certificate that the X.509
            // factory parses.
            Signature signature = info.signatures[0];
            return CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signature.toByteArray())).getPublicKey();
        } catch (Exception e) {
            // A missing package, an unparsable certificate and an empty or null signature array
            // all end here and give null.
            LogUtil.error("PackageUtils", "no key for " + pushPackage, e);
            return null;
        }
    }

    public static boolean isAppEnabled(Context context, String packageName) {
        try {
            // A package that is not installed counts as disabled.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDebugMode(Context context) {
        // Reads the calling app's own debuggable manifest flag, not LogUtil's debug setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            // FLAG_SYSTEM marks apps on the system image; an unknown package gives false.
            return (context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 1 for a system app, 0 for another. */
    public static int getPackageType(Context context, String packageName) {
        return isSystemApp(context, packageName) ? 1 : 0;
    }

    /** The device account service is not rebuilt: no app id is bound to an account here. */
    public static AccountInfo getAccountInfo(Context context, String appId) {
        return null;
    }
}

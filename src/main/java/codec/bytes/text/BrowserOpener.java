/*
 * Opens a download URL in a preinstalled browser. resolveTarget picks a browser package from
 * BrowserVersionProbe's version and the installed packages, and marks the target valid only when
 * both package and URL are non-empty. openInBrowser then starts a VIEW intent aimed at that
 * package.
 */
package codec.bytes.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BrowserOpener extends AbstractUrlHandler {

    /**
     * Under version 3 these are checked in this order, and the first installed one wins.
     */
    public static String[] browserPackages = {"com.android.browser", "com.coloros.browser", "com.heytap.browser"};

    public BrowserOpener(int i) {
        super(i);
    }

    @Override
    public boolean openInBrowser(BrowserTargetModel.Target2 target) {
        Context context = this.adHolder;
        String url = target.url;
        String packageName = target.packageName;
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // A context that is not an Activity gets two extra launch flags before the activity is
            // started.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
                intent.addFlags(134217728);
            }
            // Version 2 names a fixed activity class inside the package, version 3 only restricts
            // the package, and any other version leaves the intent implicit.
            if (BrowserVersionProbe.getVersion() == 2) {
                intent.setClassName(packageName, "com.vivo.browser.BrowserActivity");
            } else if (BrowserVersionProbe.getVersion() == 3) {
                intent.setPackage(packageName);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AppLog.error("ssp_download", "download by ov browser fail!", e);
            return false;
        }
    }

    @Override // codec.bytes.text.AbstractUrlHandler
    @NonNull
    public BrowserTargetModel.Target2 resolveTarget(DownloadInfoSource downloadInfoSource) {
        BrowserTargetModel.Target2 t = new BrowserTargetModel.Target2();
        String packageName = null;
        if (BrowserVersionProbe.getVersion()==3){
            for (String browserPackage : browserPackages) {
                if (PackageInstallChecker.isInstalled(browserPackage)) {
                    packageName = browserPackage;
                    break;
                }
            }
        } else if (BrowserVersionProbe.getVersion()==2){
            // Under version 2 only this one fixed browser package counts.
            if (PackageInstallChecker.isInstalled("com.vivo.browser")) {
                packageName = "com.vivo.browser";
            }
        }
        // For a version other than 2 or 3, packageName is still null here, so valid ends up false.
        t.packageName = packageName;
        t.url = downloadInfoSource.getUrl();
        t.valid = !TextUtils.isEmpty(t.packageName) && !TextUtils.isEmpty(t.url);
        return t;
    }
}

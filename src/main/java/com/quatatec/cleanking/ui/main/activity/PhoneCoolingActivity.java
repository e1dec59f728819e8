/*
 * Collects one entry for each running process that does not belong to this app, keeps the result
 * in a static list and shows its size in the title. Each entry gets the app's label and icon when
 * its package can be found. Tapping the process-list text navigates by route, with this screen as
 * context.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

/** The phone-cooling screen: counts the other apps' running processes and opens their list by its route. */
public class PhoneCoolingActivity extends SimpleActivity {

    /**
     * The field is static, so one list serves the whole process, and each initView replaces it
     * with a new scan.
     */
    public static List<FirstJunkInfo> mRunningProcess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_cooling;
    }

    @Override
    public void initView() {
        mRunningProcess = getRunningProcess();
        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.phone_cooling_count, mRunningProcess.size()));
        findViewById(R.id.tv_process_list).setOnClickListener(v ->
            ARouter.getInstance().build("/main/ProcessInfoActivity").navigation(this));
    }

    /**
     * The result has one entry per process, so an app running two processes appears twice, once
     * for each pid.
     */
    private List<FirstJunkInfo> getRunningProcess() {
        List<FirstJunkInfo> list = new ArrayList<>();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses may return null; the title then shows a count of zero.
        if (processes == null) {
            return list;
        }
        PackageManager packageManager = getPackageManager();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process with no package list is looked up by its process name. A name such as
            // pkg:service names no package, so the label lookup below throws for it.
            String packageName = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            if (getPackageName().equals(packageName)) {
                continue;
            }
            FirstJunkInfo info = new FirstJunkInfo();
            info.setAppPackageName(packageName);
            info.setPid(process.pid);
            // The process name is the fallback label, and it stays when the package lookup below
            // throws; the icon then stays null.
            info.setAppName(process.processName);
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                info.setAppName(packageManager.getApplicationLabel(appInfo).toString());
                info.setGarbageIcon(packageManager.getApplicationIcon(appInfo));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            list.add(info);
        }
        return list;
    }
}

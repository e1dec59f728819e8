/*
 * Walks a directory tree recursively. Each file whose lower-cased name ends with a decoded suffix
 * is parsed as a package archive through PackageManager, and its icon, package name, version, size
 * and install status are stored in an ApkFileInfo. Results collect in the static list myFiles,
 * which every instance shares. apkmap, keyed by absolute path, keeps one instance from adding the
 * same path twice. Construct an instance first, which empties myFiles, then call FindAllAPKFile,
 * then read getMyFiles.
 */
package com.quatatec.cleanking.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.quatatec.cleanking.bean.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import codec.bytes.text.StringDecoder;

/**
 * Description: 搜索手机中得apk文件
 */
public class ApkSearchUtils {  
      
    /**
     * Used only to reach the PackageManager for parsing archives and listing installed packages.
     */
    private Context context;
    
    /**key:apk文件路径，value:对应的apk得包名*/
    public LinkedHashMap<String, String> apkmap;
    /**所有的apk文件*/
    public static List<ApkFileInfo> myFiles = new ArrayList<ApkFileInfo>();
    //未安装
    private static int UNINSTALLED = 1;
    //已安装，版本相同
    private static int INSTALLED = 0;
    //已安装版本低
    private static int INSTALLED_UPDATE = 2;
  
      
    public ApkSearchUtils(Context context) 
    {  
        this.apkmap = new LinkedHashMap<String, String>();  
        this.apkmap.clear();  
        // myFiles is static, so creating any new instance also discards what earlier scans by
        // other instances collected.
        this.myFiles.clear();  
        this.context = context;  
    }  
  
  
    /** 
    * 检索所有的apk文件 
    * @param file 文件目录  
    */  
    public void FindAllAPKFile(File file) 
    {  
        // A path that is neither a file nor a directory, such as one that does not exist, matches
        // neither branch and adds nothing.
        if (file.isFile()) 
        {  
            String filename = file.getName();  
            ApkFileInfo myFile = new ApkFileInfo();  
            // The suffix test runs on the lower-cased name, so the match ignores case.
            if (filename.toLowerCase().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) 
            {
                String filename_str = file.getAbsolutePath();  
                PackageManager pm = context.getPackageManager();  
                // Returns null for files the PackageManager cannot parse as an archive.
                PackageInfo info_activities = pm.getPackageArchiveInfo(filename_str, PackageManager.GET_ACTIVITIES);  
                // 无法解析的文件跳过
                if (info_activities == null) 
                {  
                    return;  
                }  
                ApplicationInfo appInfo = info_activities.applicationInfo;  
                // Pointing both source paths at the archive lets loadIcon read the icon from the
                // uninstalled file.
                appInfo.sourceDir = filename_str;  
                appInfo.publicSourceDir = filename_str;  
                Drawable icon = appInfo.loadIcon(pm);  
                myFile.setApk_icon(icon);  
                String packenames = info_activities.packageName;  
                myFile.setPackageName(packenames);

                myFile.setFilePath(file.getAbsolutePath());
                myFile.setVersionName(info_activities.versionName);
                int pkversionCode = info_activities.versionCode;
                myFile.setVersionCode(pkversionCode);
                // Classifies the archive against the packages already on the device; see doType.
                int installedType = doType(pm, packenames,pkversionCode);
                myFile.setInstalled(installedType);
                myFile.setPackageInfo(info_activities);
                myFile.setApkSize(file.length());
                // Keyed by absolute path, so a path reached twice in one scan is recorded once.
                if (!apkmap.containsKey(myFile.getFilePath())) 
                {  
                    apkmap.put(myFile.getFilePath(), myFile.getPackageName());  
                    myFiles.add(myFile);  
                }  
             
            }  
              
            return;  
        } 
        else if (file.isDirectory()) 
        {//检索到的如果是目录（文件夹） 
      
            File[] filelist = file.listFiles();  
            // listFiles gives null for unreadable directories, and empty directories have nothing
            // to recurse into; both are skipped.
            if(filelist != null && filelist.length > 0)
            {
                for (File childFile : filelist) 
                {  
                    FindAllAPKFile(childFile);  
                }  
            }
        }  
    }

    /**
     * Scans the installed packages in order, and the first one with the same name decides the
     * result. If the installed versionCode is at least the archive's, it returns INSTALLED (0). If
     * the archive's is higher, it returns INSTALLED_UPDATE (2); for example, archive 5 against
     * installed 3 gives 2. If no name matches, it returns UNINSTALLED (1).
     */
    public int doType(PackageManager pm, String pkgPk,int pkversionCode){
        List<PackageInfo> packages = pm.getInstalledPackages(8192);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            final String packName = packageInfo.packageName;
            final int versionCode = packageInfo.versionCode;
            if (pkgPk.equals(packName)) {
                if (pkversionCode <= versionCode) {//已安装
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return INSTALLED;
                }else if (pkversionCode > versionCode) {//可升级
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return INSTALLED_UPDATE;
                }
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return UNINSTALLED;
    }
  
    /**
     * Returns the shared static list itself, not a copy.
     */
    public List<ApkFileInfo> getMyFiles() 
    {  
        return myFiles;  
    }  
  
    public void setMyFiles(List<ApkFileInfo> myFiles) 
    {  
        // Replaces the static list, so the change is seen by every instance.
        this.myFiles = myFiles;  
    }  
  
  
}

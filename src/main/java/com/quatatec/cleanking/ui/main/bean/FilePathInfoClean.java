/*
 * Describes one cleanable path as a serializable bean: the owning app name and package, a garbage
 * type and name, a file path, a root path and a numeric id. Every field is private and is reached
 * only through its getter and setter pair, so callers fill it in one field at a time. No
 * constructor sets anything, so string fields start null and id starts at zero until a setter
 * runs.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.io.Serializable;

import codec.bytes.text.StringDecoder;

public class FilePathInfoClean implements Serializable {

    private String appName;
    private long id;
    private String packageName;
    private String garbagetype;
    private String garbageName;
    private String filePath;

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    /**
     * Declared after its accessors, but Java field order has no effect here; default serialization
     * still includes it with the other fields.
     */
    private String rootPath;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGarbagetype() {
        return garbagetype;
    }

    public void setGarbagetype(String garbagetype) {
        this.garbagetype = garbagetype;
    }

    public String getGarbageName() {
        return garbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

 @Override
    public String toString() {
        // Joins a decoded label before each of packageName, garbagetype, garbageName, filePath and
        // rootPath; appName and id are left out, and any field never set prints as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + garbagetype
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + garbageName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootPath;
    }

}

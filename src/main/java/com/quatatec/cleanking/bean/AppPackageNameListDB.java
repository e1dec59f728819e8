package com.quatatec.cleanking.bean;

/** An app's package name kept in a list of the cleaner's database. */
public class AppPackageNameListDB {
    private Long id;
    private String packageName;

    public AppPackageNameListDB(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

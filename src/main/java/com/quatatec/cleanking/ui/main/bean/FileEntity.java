package com.quatatec.cleanking.ui.main.bean;

/** A file shown in a list or preview: its size in bytes (as text), path, name, date and whether it is selected. */
public class FileEntity {
    public String size;
    public String path;
    public String displayName;
    public String time;
    public boolean isSelect;

    public FileEntity(String size, String path) {
        this.size = size;
        this.path = path;
    }
}

package com.quatatec.cleanking.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

/** A group of the junk list: its name, total size, check state and entries. */
public class JunkGroup {
    public String mName;
    public long mSize;
    public boolean isChecked;
    public boolean isCheckPart;
    public boolean needExpand = true;
    public boolean isExpand;
    public List<FirstJunkInfo> mChildren = new ArrayList<>();
}

package com.quatatec.cleanking.callback;

/** A junk list's item listener; the list only keeps it. */
public interface OnItemSelectListener {
}

package com.quatatec.cleanking.callback;

/** Told when a junk group, or one of its entries, is checked or unchecked. */
public interface OnCleanListSelectListener {
    void onGroupSelected(int groupPosition, boolean isChecked);

    void onFistChilSelected(int groupPosition, int childPosition, boolean isChecked);
}

/*
 * A plain holder of an index, a text and a selected flag, without behaviour.
 */
package com.quatatec.cleanking.ui.viruskill.model;

public class ScanTextItemModel {
    public int index;
    public String text;
    public boolean selected;
}

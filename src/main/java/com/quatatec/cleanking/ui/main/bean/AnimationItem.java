package com.quatatec.cleanking.ui.main.bean;

/** A list's entry animation: the layout-animation resource it runs. */
public class AnimationItem {
    private final int resourceId;

    public AnimationItem(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

/*
 * With only a context constructor, it is built in code rather than inflated from XML.
 */
package com.lorvono.permission.statusbarcompat;

import android.content.Context;
import android.view.View;

/**
 * 占住状态栏位置的视图。
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }
}

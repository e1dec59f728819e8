/*
 * Click listener base class that forwards each click unchanged to onThrottleClick, which
 * subclasses implement.
 */
package com.lorvono.permission.util;

import android.view.View;

public abstract class OnClickThrottleListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onThrottleClick(v);
    }

    public abstract void onThrottleClick(View v);
}

/*
 * On each broadcast, reads a stored int code and records a tracking event that pairs a decoded key
 * with ShortcutHelper.labels at that index.
 */
package com.teldavan.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import codec.bytes.text.EventTracker;
import codec.bytes.text.ShortcutHelper;
import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int code;
        try {
            String storeKey = StringDecoder.tag(new byte[]{

            }, new byte[]{

            });
            code = KeyValueUtils.getInt(storeKey, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // If the code cannot be read, no event is tracked.
            return;
        }
        String trackKey = StringDecoder.tag(new byte[]{

        }, new byte[]{

        });
        try {
            // A code outside the bounds of labels throws here and is caught, so no event is sent.
            EventTracker.trackPair(trackKey, ShortcutHelper.labels[code]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Carries one notification item as command type 4, on top of the fields BaseMessage reads and
 * writes. write serializes the public item field into itemJson and stores it. read does the
 * reverse and gives the item the message id that BaseMessage read. getItemJson prefers the cached
 * text and falls back to serializing the item.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.MessageConverter;

import codec.bytes.text.StringDecoder;

public final class NotificationItemCommand extends BaseMessage {
    private String itemJson;
    public InsideNotificationItem item;

    public NotificationItemCommand() {
        super(4);
    }

    @Override
    public final void write(BundleWrapper data) {
        super.write(data);
        // itemJson is refreshed on every write, so it matches the item just written.
        this.itemJson = MessageConverter.serialize(this.item);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.itemJson);
    }

    public final InsideNotificationItem getItem() {
        return this.item;
    }

    /**
     * Empty cached text, as before any write or read, leads to serializing the current item, or to
     * null if there is none.
     */
    public final String getItemJson() {
        if (TextUtils.isEmpty(this.itemJson)) {
            if (this.item == null) {
                return null;
            }
            return MessageConverter.serialize(this.item);
        }
        return this.itemJson;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public final void read(BundleWrapper data) {
        super.read(data);
        this.itemJson = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.itemJson)) {
            this.item = MessageConverter.deserialize(this.itemJson);
            if (this.item != null) {
                // super.read has already run, so getMsgId holds the id read from the same wrapper.
                this.item.setMsgId(getMsgId());
            }
        }
    }
}

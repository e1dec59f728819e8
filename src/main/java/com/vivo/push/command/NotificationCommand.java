/*
 * Holds a notification pushed as command type 5: a key, a message id, a notification item with its
 * display fields, a target Uri, a package name, a raw payload and extras. write flattens these
 * into a BundleWrapper, turning the item into text through MessageConverter and the Uri into its
 * string form. read restores them, rebuilding the item and the Uri from that text and stamping the
 * message id onto the item. Only read fills the extras, and getExtras hands out a filtered copy
 * rather than the stored bundle.
 */
package com.vivo.push.command;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.MessageConverter;

import codec.bytes.text.StringDecoder;

public final class NotificationCommand extends PushCommand2 {
    private String key;
    /**
     * 消息id
     */
    private long msgId;

    /**
     * 消息
     */
    private InsideNotificationItem item;

    /**
     * 消息内容
     */
    private String content;
    /**
     * 消息描述
     */
    private String description;

    private String notifyTag;
    /**
     * 跳转地址
     */
    private Uri uri;

    private String pkgName;

    private byte[] payload;
    /**
     * 扩展字段
     */
    private Bundle extras;

    /**
     * Type 5 command with every field unset, for filling by read.
     */
    public NotificationCommand() {
        super(5);
    }

    /**
     * Builds a command ready to write. Content, description, tag and Uri still need their setters,
     * while pkgName and payload can only come from read.
     */
    public NotificationCommand(String str, long j, InsideNotificationItem insideNotificationItem) {
        super(5);
        this.key = str;
        this.msgId = j;
        this.item = insideNotificationItem;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final InsideNotificationItem getItem() {
        return this.item;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNotifyTag() {
        return this.notifyTag;
    }

    public final Uri getUri() {
        return this.uri;
    }

    // Returns a copy of the extras with a fixed set of keys removed
    public final Bundle getExtras() {
        // With no extras read yet there is nothing to copy or filter.
        if (this.extras == null) {
            return null;
        }
        // Removing keys from a copy leaves the stored extras untouched for later calls.
        Bundle bundle = new Bundle(this.extras);
        try {
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundle.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns null instead of throwing when parsing fails, so bad text leaves uri null in read.
     */
    private static Uri parseUri(String str) {
        try {
            return Uri.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void write(BundleWrapper data) {
        // Keys come from StringDecoder at run time, and read must ask for the same decoded keys to
        // find each value.
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.key);
        data.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), this.msgId);
        // The item is stored as serialized text, and read turns it back into an object.
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), MessageConverter.serialize(this.item));
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.pkgName);
        data.putByteArray(StringDecoder.decode(new byte[]{}, new byte[]{}), this.payload);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.content);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.description);
        data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.notifyTag);
        // A null Uri is skipped rather than stored, so read finds no Uri text and keeps uri as it
        // was.
        if (this.uri != null) {
            data.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.uri.toString());
        }
    }

    public final void setNotifyTag(String str) {
        this.notifyTag = str;
    }

    @Override
    public final void read(BundleWrapper data) {
        this.key = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 marks a message id missing from the wrapper.
        this.msgId = data.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
        this.pkgName = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.payload = data.getByteArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.content = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.description = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.notifyTag = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null or empty item text is skipped, leaving item as it was before read.
        String itemText = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(itemText)) {
            this.item = MessageConverter.deserialize(itemText);
        }
        // The item takes the id just read, so a missing id puts -1 on the item too. This also
        // applies to an item set earlier by the constructor.
        if (this.item != null) {
            this.item.setMsgId(this.msgId);
        }
        String uriText = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(uriText)) {
            this.uri = parseUri(uriText);
        }
        // Extras come from the wrapper's bundle as a whole rather than from one key, and write
        // never stores them back.
        this.extras = data.getBundle();
    }
}

/*
 * Carries a tapped notification through a bundle as command type 5: the notification item, the
 * message id, and the parts of the intent that opens its target (action, component package and
 * class, data URI). write flattens each to a string or long, turning the item into a string
 * through MessageConverter and the URI through toString; read reverses this and also keeps the
 * whole bundle as extras.
 */
package com.vivo.push.command;

import android.net.Uri;
import android.os.Bundle;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.MessageConverter;

/**
 * A tapped notification that names the activity to open: its action, component, data and extras.
 */
public final class NotificationClickCommand extends PushCommand2 {
    private static final String ITEM = "item";
    private static final String MESSAGE_ID = "message_id";
    private static final String ACTION = "action";
    private static final String COMPONENT_PACKAGE = "component_package";
    private static final String COMPONENT_CLASS = "component_class";
    private static final String DATA = "data";

    private InsideNotificationItem item;
    private long messageId;
    private String action;
    private String componentPackage;
    private String componentClass;
    private Uri data;
    private Bundle extras;

    public NotificationClickCommand() {
        // Type 5, the number PushManager2.handleMessage sends to SkipHandler with a
        // NotificationCommand.
        super(5);
    }

    @Override
    public void write(BundleWrapper bundle) {
        bundle.putString(ITEM, MessageConverter.serialize(this.item));
        bundle.putLong(MESSAGE_ID, this.messageId);
        bundle.putString(ACTION, this.action);
        bundle.putString(COMPONENT_PACKAGE, this.componentPackage);
        bundle.putString(COMPONENT_CLASS, this.componentClass);
        // A null URI is written as a null string.
        bundle.putString(DATA, this.data == null ? null : this.data.toString());
    }

    @Override
    public void read(BundleWrapper bundle) {
        this.item = MessageConverter.deserialize(bundle.getString(ITEM));
        // A missing message id reads as 0.
        this.messageId = bundle.getLong(MESSAGE_ID, 0L);
        this.action = bundle.getString(ACTION);
        this.componentPackage = bundle.getString(COMPONENT_PACKAGE);
        this.componentClass = bundle.getString(COMPONENT_CLASS);
        String uri = bundle.getString(DATA);
        // A null string reads back as a null URI instead of being parsed.
        this.data = uri == null ? null : Uri.parse(uri);
        // extras is the wrapped bundle itself, keys this command wrote included, and is set only
        // by read; write doesn't put it back.
        this.extras = bundle.getBundle();
    }

    public InsideNotificationItem getNotificationItem() {
        return this.item;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public String getAction() {
        return this.action;
    }

    public String getComponentPackage() {
        return this.componentPackage;
    }

    public String getComponentClass() {
        return this.componentClass;
    }

    public Uri getData() {
        return this.data;
    }

    public Bundle getExtras() {
        return this.extras;
    }
}

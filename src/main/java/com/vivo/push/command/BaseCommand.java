/*
 * Base for delivered commands that carry a message id and a signature. write and read store both
 * under fixed keys, so a subclass that overrides them has to call these through super to keep the
 * two fields.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;
import com.vivo.push.PushCommand2;

/**
 * A message the push service delivers: its id and the push service's signature of its content.
 */
public abstract class BaseCommand extends PushCommand2 {
    private static final String MSG_ID = "msg_id";
    private static final String SIGNATURE = "signature";

    private long msgId;
    private String signature;

    public BaseCommand(int command) {
        super(command);
    }

    @Override
    public void write(BundleWrapper bundle) {
        bundle.putLong(MSG_ID, this.msgId);
        bundle.putString(SIGNATURE, this.signature);
    }

    @Override
    public void read(BundleWrapper bundle) {
        // A missing id reads as 0 and a missing signature as null.
        this.msgId = bundle.getLong(MSG_ID, 0L);
        this.signature = bundle.getString(SIGNATURE);
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * The signature only gets a value from read, as there is no setter.
     */
    public final String getSignature() {
        return this.signature;
    }
}

/*
 * Exposes a delivery's message fields and the intent behind it; the two default methods get the
 * package and validity from that intent alone.
 */
package com.vivo.push.restructure.message;

import android.content.Intent;

import com.vivo.push.restructure.request.model.RequestResult;

/**
 * A delivery from the push service on its way through the dispatch chain.
 */
public interface BaseTask {
    String getMsgId();

    Intent getIntent();

    String getTitle();

    long getTimeStamp();

    boolean isFlagEnabled();

    boolean isExtraFlagSet();

    boolean isRequestSuccess();

    RequestResult getRequest();

    String getDescription();

    int getMessageType();

    int getTargetType2();

    String getTargetContent();

    /**
     * Null when there is no intent, or when the intent names no explicit package.
     */
    default String getPackageName() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getPackage();
    }

    /**
     * Only the intent's presence counts; an intent with no package still passes.
     */
    default boolean isValid() {
        return getIntent() != null;
    }
}

/*
 * Reads a push message's fields from the extras of an Android Intent and exposes them through
 * BaseTask. The plain getters query the intent on every call. The notification item, unvarnished
 * message, request result, title and description are parsed once and kept in fields. The message
 * type decides which parsed payload gives the target type and content: type 4 uses the
 * notification item, type 3 the unvarnished message, and other types give defaults. Both payloads
 * are stamped with the id from getMsgId.
 */
package com.vivo.push.restructure.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.restructure.request.model.RequestResult;
import com.vivo.push.util.LogUtil;
import com.vivo.push.util.MessageConverter;

import codec.bytes.text.StringDecoder;

import org.json.JSONException;

public final class IntentMessage implements BaseTask {
    private Intent intent;
    private UnvarnishedMessage unvarnishedMessage;
    private InsideNotificationItem notificationItem;

    private RequestResult mRequest;
    /**
     * Empty means not yet loaded. An absent extra stores null, which TextUtils.isEmpty also treats
     * as not loaded, so the lookup repeats on the next call.
     */
    private String title = "";
    private String mDescription = "";

    public IntentMessage(Intent intent) {
        this.intent = intent;
    }

    private boolean isNotificationType() {
        return getMessageType() == 4;
    }

    private boolean isUnvarnishedType() {
        return getMessageType() == 3;
    }

    /**
     * Deserializes the notification extra once and caches it. If the id extra is missing, getMsgId
     * returns an empty string and Long.parseLong throws, which the catch logs. The field was
     * already assigned, so the item stays cached without an id.
     */
    private InsideNotificationItem getNotificationItem() {
        if (notificationItem != null) {
            return notificationItem;
        }
        if (intent != null) {
            try {
                String notificationString = intent
                        .getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (notificationString != null) {
                    notificationItem = MessageConverter.deserialize(notificationString);
                    if (notificationItem != null) {
                        notificationItem.setMsgId(Long.parseLong(getMsgId()));
                    }
                }
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder(StringDecoder.decode(new byte[] {}, new byte[] {})).append(e.getMessage()).toString());
            }
        }
        return notificationItem;
    }

    /**
     * Works like getNotificationItem: a missing id leaves the message cached without one. An empty
     * or missing extra caches nothing, so it is read again on the next call.
     */
    private UnvarnishedMessage getUnvarnishedMessage() {
        if (unvarnishedMessage != null) {
            return unvarnishedMessage;
        }
        if (intent != null) {
            try {
                String message = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (!TextUtils.isEmpty(message)) {
                    unvarnishedMessage = new UnvarnishedMessage(message);
                    unvarnishedMessage.setMsgId(Long.parseLong(getMsgId()));
                }
            } catch (Exception e) {
                LogUtil.log(StringDecoder.decode(new byte[] {}, new byte[] {}), new StringBuilder(StringDecoder.decode(new byte[] {}, new byte[] {})).append(e.getMessage()).toString());
            }
        }
        return unvarnishedMessage;
    }

    @Override
    public final String getMsgId() {
        // Zero counts as absent. A stored id of 0 gives an empty string, the same as a missing
        // intent or bundle.
        long messageId = 0;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                messageId = bundle.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            }
        }
        if (messageId != 0) {
            return String.valueOf(messageId);
        }
        return "";
    }

    @Override
    public final Intent getIntent() {
        return intent;
    }

    @Override
    public final String getTitle() {
        if (TextUtils.isEmpty(title)) {
            // Needs a non-null intent, as getRequest and getDescription also do.
            title = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return title;
    }

    @Override
    public final long getTimeStamp() {
        if (intent != null) {
            return intent.getLongExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
        }
        return 0;
    }

    @Override
    public final boolean isFlagEnabled() {
        if (intent != null) {
            return intent.getBooleanExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        }
        return false;
    }

    @Override
    public final boolean isExtraFlagSet() {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                return bundle.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            }
        }
        return false;
    }

    @Override
    public final boolean isRequestSuccess() {
        RequestResult request = getRequest();
        // Success needs a parsed request whose code is exactly 2018. A missing or unparsable
        // request counts as failure.
        return request != null && request.getCode() == 2018;
    }

    @Override
    public final RequestResult getRequest() {
        if (mRequest == null) {
            // Malformed JSON is swallowed and mRequest stays null, so parsing is tried again on
            // every call.
            String req = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (req != null) {
                com.vivo.push.restructure.request.model.json.JsonRequest jsonReq = null;
                try {
                    jsonReq = new com.vivo.push.restructure.request.model.json.JsonRequest(req);
                } catch (JSONException e) {
                }
                if (jsonReq != null) {
                    mRequest = RequestResult.ResultParser.parse(jsonReq);
                }
            }
        }
        return mRequest;
    }

    @Override
    public final String getDescription() {
        if (TextUtils.isEmpty(mDescription)) {
            mDescription = intent.getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mDescription;
    }

    @Override
    public final int getMessageType() {
        // The second key is read only when the first is missing or negative. For example, if the
        // first is absent it gives -1, then the second gives 3, so the message counts as
        // unvarnished. -1 means no type was found.
        int i = -1;
        if (intent != null) {
            i = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            if (i < 0) {
                i = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
            }
        }
        return i;
    }

    @Override
    public final int getTargetType2() {
        int type2 = 0;
        if (intent != null) {
            // Type 4 with a parsable notification item takes priority; next comes type 3 with a
            // message. For example, type 4 without a notification extra gives a null item, the
            // type-3 test fails, and 0 is returned.
            if (!isNotificationType() || getNotificationItem() == null) {
                if (isUnvarnishedType() && getUnvarnishedMessage() != null) {
                    type2 = getUnvarnishedMessage().getTargetType();
                }
            } else {
                type2 = getNotificationItem().getTargetType();
            }
        }
        return type2;
    }

    @Override
    public final String getTargetContent() {
        // Uses the same choice as getTargetType2, with an empty string as the default.
        String contend = "";
        if (intent != null) {
            if (!isNotificationType() || getNotificationItem() == null) {
                if (isUnvarnishedType() && getUnvarnishedMessage() != null) {
                    contend = getUnvarnishedMessage().getTragetContent();
                }
            } else {
                contend = getNotificationItem().getTragetContent();
            }
        }
        return contend;
    }

}

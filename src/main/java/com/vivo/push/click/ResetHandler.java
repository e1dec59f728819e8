/*
 * Handles a reset command by logging this package name and clearing every value in the PushRuntime
 * preferences store; the command passed in is not read.
 */
package com.vivo.push.click;

import com.vivo.push.PushCommand2;
import com.vivo.push.util.LogUtil;
import com.vivo.push.restructure.PushRuntime;

import codec.bytes.text.StringDecoder;

public final class ResetHandler extends BasePushCommand {
    public ResetHandler(PushCommand2 pushCommand2) {
        super(pushCommand2);
    }

    @Override
    public final void handle(PushCommand2 pushCommand2) {
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.context.getPackageName()).toString());
        PushRuntime.getInstance().getPreferences().clearAll();
    }
}

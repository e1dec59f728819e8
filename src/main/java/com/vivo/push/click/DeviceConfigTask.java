/*
 * Reads the push switch and the notify switch from a SwitchCommand2 and stores each in
 * PreferenceStorage under its own key.
 */
package com.vivo.push.click;

import codec.bytes.text.StringDecoder;

public final class DeviceConfigTask extends BasePushCommand {
    public DeviceConfigTask(com.vivo.push.PushCommand2 commandm) {
        super(commandm);
    }

    @Override
    public final void handle(com.vivo.push.PushCommand2 commandm) {
        // The cast throws ClassCastException if any other command type is routed here.
        int pushSwitch = ((com.vivo.push.command.SwitchCommand2)commandm).getPushSwitch();
        int notifySwitch = ((com.vivo.push.command.SwitchCommand2)commandm).getNotifySwitch();

        com.vivo.push.util.PreferenceStorage.getInstance(this.context).put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSwitch);
        com.vivo.push.util.PreferenceStorage.getInstance(this.context).put(StringDecoder.decode(new byte[]{}, new byte[]{}), notifySwitch);
    }

}

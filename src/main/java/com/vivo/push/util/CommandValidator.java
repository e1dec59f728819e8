package com.vivo.push.util;

import com.vivo.push.command.PushCommand;
import com.vivo.push.restructure.PushRuntime;

public final class CommandValidator {
    private CommandValidator() {
    }

    /** A tag or alias command needs push on (a regId): 0, else 1020 as for a message that arrives with push off. */
    public static int validate(PushCommand command) {
        return PushRuntime.getInstance().getClientInfo().isEnablePush() ? 0 : 1020;
    }
}

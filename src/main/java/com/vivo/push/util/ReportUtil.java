/*
 * Each report becomes one command sent through the push manager, with its params attached as
 * extras.
 */
package com.vivo.push.util;

import com.vivo.push.PushManager2;
import com.vivo.push.command.ReportCommand2;

import java.util.HashMap;

/**
 * Reports an event (its code) to the push service.
 */
public final class ReportUtil {
    private ReportUtil() {
    }

    public static void report(long code, HashMap<String, String> params) {
        ReportCommand2 command = new ReportCommand2(code);
        command.setExtra(params);
        PushManager2.getInstance().sendCommand(command);
    }

    public static void report(String messageId, long code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("message_id", messageId);
        // The id goes in as text under the message_id key.
        report(code, params);
    }

    public static void report(long messageId, long code) {
        // Numeric ids are turned into decimal text, so 42 is reported as "42".
        report(String.valueOf(messageId), code);
    }
}

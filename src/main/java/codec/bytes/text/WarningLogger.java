/*
 * Implements Logger so that the plain log calls go to logSilently and warning goes to warningOnce.
 * warningOnce records each distinct message in a static set shared by all instances.
 */
package codec.bytes.text;

import java.util.HashSet;
import java.util.Set;

public class WarningLogger implements Logger {
    /**
     * Being static, the set lasts for the life of the process and is shared by every instance. A
     * HashSet holds each message once and accepts null.
     */
    public static final Set<String> loggedWarnings = new HashSet<>();

    public WarningLogger() {

    }

    @Override
    public void log(String message) {
        this.logSilently(message, null);
    }

    @Override
    public void log(String message, Throwable t) {
        if (LogConfig.tag) {

        }
    }

    public void logSilently(String message, Throwable t) {
        if (LogConfig.tag) {

        }
    }

    @Override
    public void warningOnce(String message, Throwable t) {
        if (!loggedWarnings.contains(message)) {
            loggedWarnings.add(message);
        }

    }

    @Override
    public void warning(String message) {
        this.warningOnce(message, null);
    }
}

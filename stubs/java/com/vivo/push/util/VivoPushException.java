// Stand-in for the vivo push SDK (not on Maven Central): thrown when the client can't be set up.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}

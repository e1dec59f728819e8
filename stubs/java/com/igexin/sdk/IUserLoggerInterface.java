// Stand-in for the Getui push SDK (not on Maven Central): receives the SDK's debug log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}

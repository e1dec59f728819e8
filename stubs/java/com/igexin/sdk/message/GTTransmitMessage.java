// Stand-in for the Getui push SDK (not on Maven Central): a pass-through message (the app reads nothing of it).
package com.igexin.sdk.message;

public class GTTransmitMessage {
}

/*
 * Declares a callback type that adds no members of its own to BaseCallback.
 */
package codec.bytes.text;

public interface HttpRequestHook extends BaseCallback {
}

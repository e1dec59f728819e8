/*
 * Receives a CallbackResult on success or on error.
 */
package codec.bytes.text;

public interface ResultCallback2 {
        void onResult(CallbackResult result);
        void onError(CallbackResult error);
}

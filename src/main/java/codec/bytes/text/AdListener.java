/*
 * Callback interface for three no-argument events: show, close and success.
 */
package codec.bytes.text;

public abstract interface AdListener
{
    public abstract void onShow();

    public abstract void onClose();

    public abstract void onSuccess();
}

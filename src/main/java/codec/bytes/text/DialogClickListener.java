/*
 * Declares two no-argument callbacks, clickOKBtn and cancelBtn, for a dialog's listener to
 * implement.
 */
package codec.bytes.text;

public interface DialogClickListener {
    void clickOKBtn();

    void cancelBtn();
}

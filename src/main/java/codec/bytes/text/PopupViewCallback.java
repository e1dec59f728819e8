/*
 * Callback given a BasePopupWindow subtype, a view and two ints, returning a boolean.
 */
package codec.bytes.text;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public interface PopupViewCallback<T extends BasePopupWindow> {
    boolean tag(T popup, View view, int first, int second);
}

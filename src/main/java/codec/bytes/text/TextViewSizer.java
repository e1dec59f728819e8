/*
 * Sizes TextView targets in raw pixels with font padding off, and reports itself as non-scalable
 * with view type 4.
 */
package codec.bytes.text;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextViewSizer extends PaddingAwareBase {
    public TextViewSizer(int min, int default_value, int max) {
        super(min, default_value, max);
    }

    @Override
    public void applyTextSize(View view, int sc) {
        // Any view that is not a TextView is left untouched.
        if (!(view instanceof TextView)) {
            return;
        }

        TextView textView = (TextView) view;
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sc);
    }

    @Override
    public boolean isScalable() {
        return false;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}

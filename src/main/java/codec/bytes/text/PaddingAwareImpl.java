/*
 * Concrete padding helper with a spacing of 8 that is not fixed-size; when custom spacing is set
 * it pads horizontally and vertically with separate values, otherwise it defers to the base
 * padding.
 */
package codec.bytes.text;

import android.view.View;

public class PaddingAwareImpl extends PaddingAwareBase {
    @Override // codec.bytes.text.PaddingAwareBase
    public int getSpacing() {
        return 8;
    }

    /**
     * The three values go unchanged to the base constructor.
     */
    public PaddingAwareImpl(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // codec.bytes.text.PaddingAwareBase
    public void setPaddingAll(View view, int i) {
        view.setPadding(i, i, i, i);
    }

    @Override // codec.bytes.text.PaddingAwareBase
    public boolean isFixedSize() {
        return false;
    }

    @Override // codec.bytes.text.PaddingAwareBase
    public void applyPadding(View view) {
        if (hasCustomSpacing()) {
            int horizontalPadding = getHorizontalPadding();
            int verticalPadding = getVerticalPadding();
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            return;
        }
        super.applyPadding(view);
    }
}

/*
 * Paint subclass whose constructors optionally take paint flags and a PorterDuff mode, installing
 * the mode as a PorterDuffXfermode so drawing blends by that rule.
 */
package codec.bytes.text;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class BlendPaint extends Paint {

    public BlendPaint() {
    }

    public BlendPaint(int i) {
        super(i);
    }

    public BlendPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public BlendPaint(int i, PorterDuff.Mode mode) {
        super(i);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Ignores every locale list, leaving the paint's current text locales unchanged.
     */
    @Override // android.graphics.Paint
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}

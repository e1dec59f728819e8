/*
 * Holds one background choice as a color int, a color resource id or a drawable resource id. Each
 * of the three setters stores its value and puts the other two fields back to their unset
 * sentinels, so at most one of them carries a real value. equals compares all three fields, and
 * update copies them from another spec.
 */
package codec.bytes.text;

import android.graphics.Color;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.Objects;

public class BackgroundSpec {
    @ColorInt
    public int color;
    @ColorRes
    public int colorRes;
    @DrawableRes
    public int drawableRes;

    /**
     * Starts from the unset sentinels rather than the field defaults of 0, which would read as a
     * real transparent color.
     */
    public static BackgroundSpec create() {
        BackgroundSpec spec = new BackgroundSpec();
        spec.resetToDefaults();
        return spec;
    }

    /**
     * Puts color at Color.TRANSPARENT (0) rather than the unset sentinel, so a reset spec is not
     * equal to one from create().
     */
    public void reset() {
        color = Color.TRANSPARENT;
        colorRes = -1;
        drawableRes = -1;
    }

    /**
     * For example, setColorRes(5) leaves color = 0xFEFFFFFF, drawableRes = -1 and colorRes = 5.
     */
    public void setColorRes(@ColorRes int colorResId) {
        color = -16777217;
        drawableRes = -1;
        colorRes = colorResId;
    }

    public void setColor(@ColorInt int color) {
        colorRes = -1;
        drawableRes = -1;
        this.color = color;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof BackgroundSpec)) return false;
        if (this == o) return true;
        BackgroundSpec a = (BackgroundSpec) o;
        return color == a.color
                && colorRes == a.colorRes
                && drawableRes == a.drawableRes;
    }

    @Override
    public int hashCode() {
        // Objects.hash is only available from KitKat, so older API levels use the identity hash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(color, colorRes, drawableRes);
        } else {
            return super.hashCode();
        }
    }

    // -16777217 (0xFEFFFFFF) marks "no color set"; -1 marks "no resource set"
    public void resetToDefaults() {
        color = -16777217;
        colorRes = -1;
        drawableRes = -1;
    }

    public void setDrawableRes(@DrawableRes int drawableResId) {
        color = -16777217;
        colorRes = -1;
        drawableRes = drawableResId;
    }


    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    /**
     * Returns early when all three fields already match; a null argument fails with a
     * NullPointerException at the first copy.
     */
    public void update(BackgroundSpec newBackground) {
        if (equals(newBackground)) return;
        color = newBackground.color;
        colorRes = newBackground.colorRes;
        drawableRes = newBackground.drawableRes;
    }
}

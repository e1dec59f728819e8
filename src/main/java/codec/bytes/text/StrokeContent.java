/*
 * Draws a Lottie shape stroke whose color comes from an animated value that callbacks can
 * override. The constructor passes the stroke's cap, join and other settings to the AdGuard base.
 * It then registers this object as an update listener of the color animation and adds that
 * animation to the layer. addValueCallback sends COLOR callbacks into the color animation. For
 * COLOR_FILTER it removes any previous filter animation from the layer, then builds a new
 * callback-backed one or clears it to null. draw skips hidden strokes; otherwise it sets the
 * paint's color and filter before the base class draws.
 */
package codec.bytes.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

/**
 * Draws the stroke described by a {@link ShapeStroke}.
 */
public class StrokeContent extends AdGuard {
    public final String name;
    public final boolean hidden;

    /**
     * draw casts this to IntValueAnimation, so the animation taken from the stroke's color must be
     * of that type or drawing throws ClassCastException.
     */
    public final ValueHolder2<Integer, Integer> colorAnimation;

    /**
     * Stays null until a COLOR_FILTER callback is set, and goes back to null when that callback is
     * null.
     */
    @Nullable
    public ValueHolder2<ColorFilter, ColorFilter> colorFilterAnimation;

    public final BaseLayer layer;

    public StrokeContent(final LottieDrawable lottieDrawable, final BaseLayer layer, ShapeStroke stroke) {
        super(
                lottieDrawable,
                layer,
                stroke.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL().toPaintCap(),
                stroke.lLliiIILiiLLLIiliiIlLLliILIILIiiIiiliLLL().toPaintJoin(),
                stroke.IlliiLlIiiILlIIlliiLIillLIlIllLiIIIli(),
                stroke.IILIIlLIlIIlIiiIiIiiLiILLLiLILIiLlLLLlIi(),
                stroke.IIiLLiiiIilIiLilLilliLIILLiiiLiiIlLlli(),
                stroke.LiilIILlllLliIILILLLiiiLiLiLlIILLilLli(),
                stroke.llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII());
        this.layer = layer;
        name = stroke.iiilLLIiLlllilIlIiIIlLIIIIlLiLLililiIil();
        hidden = stroke.IIilLllLLiIIiliIiliiIlLiLiiIlIlIIilLL();
        colorAnimation = stroke.LliIilILLLILIllILLlILiiILiIIiIillIIIIl().iLLiliILiiiLIlLlliIlILllIilLlLIliii();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueHolder<T> callback) {
        // The base class handles the property first; only the color properties are then handled
        // here.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.store((ValueHolder<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is taken off the layer before it is replaced, so it does
            // not stay registered there.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(this.colorAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes return before the paint or the base draw is touched, so nothing is drawn.
        if (hidden) {
            return;
        }
        paint.setColor(((IntValueAnimation) colorAnimation).getIntValue());
        // With no filter animation, the paint keeps whatever color filter it already had.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}

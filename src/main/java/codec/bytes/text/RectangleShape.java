/*
 * Immutable model of an animated rectangle: its name, position, size and corner-radius animations
 * plus a hidden flag, all fixed in the constructor and exposed through getters. toContent turns it
 * into a RectangleContent bound to the given drawable and layer, which does the drawing from these
 * animations.
 */
package codec.bytes.text;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ContentModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloat cornerRadius;

    public final boolean hidden;

    public RectangleShape(String name,
                   AnimatableValue<PointF, PointF> position,
                   AnimatableValue<PointF, PointF> size,
                   AnimatableFloat cornerRadius,
                   boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleContent(drawable, layer, this);
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloat getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public String toString() {
        // Only position and size are printed; name, corner radius and hidden are left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}

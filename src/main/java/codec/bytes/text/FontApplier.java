package codec.bytes.text;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Leaves the view's typeface unchanged if the asset cannot be loaded.
 */
public class FontApplier {
    // Applies a typeface loaded from an asset whose path is stored encoded.
    public static void applyFont(TextView textView) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), StringDecoder.decode(new byte[]{-44, -35, -36, -58, -63, -99, -10, -97, -10, -5, -4, -100, -35, -58, -44}, new byte[]{-78, -78}));
        } catch (Exception e) {
        }
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}

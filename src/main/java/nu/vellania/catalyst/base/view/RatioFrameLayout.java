/*
 * Keeps a width-to-height ratio on a RelativeLayout by deriving the height measure spec from the
 * width. The ratio comes from layout attributes or setRatio, and onMeasure applies it whenever the
 * parent hasn't fixed the height exactly.
 */
package nu.vellania.catalyst.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nu.vellania.catalyst.R;

public class RatioFrameLayout extends RelativeLayout {
    public static float UNSET_RATIO = -1.f;

    /**
     * Width divided by height; zero or less, including UNSET_RATIO, disables resizing.
     */
    public float ratio = UNSET_RATIO;

    public RatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        ratio = ta.getFloat(R.styleable.RatioFrameLayout_frame_ratio, UNSET_RATIO);
        boolean useDefaultRatio = ta.getBoolean(R.styleable.RatioFrameLayout_frame_default_ratio, false);
        // An explicit frame_ratio wins over frame_default_ratio.
        if (ratio == UNSET_RATIO && useDefaultRatio)
            ratio = 16.0f / 9.0f;
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Width 1080 with ratio 16/9 gives 607.5, truncated to an EXACTLY height of 607.
        heightSpec = MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY && ratio > 0 ?
                MeasureSpec.makeMeasureSpec((int)((MeasureSpec.getSize(widthSpec) / ratio)), MeasureSpec.EXACTLY) :
                heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}

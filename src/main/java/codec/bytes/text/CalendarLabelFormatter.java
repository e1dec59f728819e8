package codec.bytes.text;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Basic label formatter using an array of text labels.
 * Labels will be placed beside an integer value.
 * <p>
 * See {@link #CalendarLabelFormatter(CharSequence[])}
 * </p>
 */
public class CalendarLabelFormatter implements CalendarDayFormatter {

    public final CharSequence[] labels;

    /**
     * Create a new formatter around a supplied array of labels.
     *
     * @param labels a charsequence array of at least 12 items.
     */
    public CalendarLabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        SpannableStringBuilder label = new SpannableStringBuilder()
                .append(labels[day.iiilLLIiLlllilIlIiIIlLIIIIlLiLLililiIil()])
                .append(" ")
                .append(String.valueOf(day.IILIIlLIlIIlIiiIiIiiLiILLLiLILIiLlLLLlIi()));
        return label;
    }
}

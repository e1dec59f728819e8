package codec.bytes.text;

import java.util.Calendar;
import java.util.Locale;

/**
 * Provides weekday names, properly localized by a Calendar instance
 */
public class WeekdayNameFormatter implements TextProvider {

    public final Calendar calendar;

    /**
     * @param calendar calendar instance to be mutated
     */
    public WeekdayNameFormatter(Calendar calendar) {
        // Forces the calendar to compute its fields
        calendar.get(Calendar.DAY_OF_WEEK);

        this.calendar = calendar;
    }

    @Override
    public CharSequence getLabel(int index) {
        int weekday = index;
        calendar.set(Calendar.DAY_OF_WEEK, weekday);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}

/*
 * Callback contract that receives a non-null MaterialCalendarView, the non-null CalendarDay
 * concerned, and a flag telling whether that day is now selected.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface DateSelectionListener {
    void onDateSelected(
            @NonNull MaterialCalendarView widget,
            @NonNull CalendarDay date,
            boolean selected);
}

/*
 * Maps an index to a label; labelProvider is a shared WeekdayNameFormatter instance.
 */
package codec.bytes.text;

public interface TextProvider {
    CharSequence getLabel(int index);
    TextProvider labelProvider = new WeekdayNameFormatter(CalendarUtils.createTodayCalendar());
}

/*
 * Compares raw objects as SortableEntry values, ordering them ascending by sort order.
 */
package codec.bytes.text;

import java.util.Comparator;

public class SortableEntryComparator implements Comparator {
    public SortableEntryComparator(EntrySorter sorter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Negative when o1 sorts first; a non-SortableEntry argument causes ClassCastException.
        return ((SortableEntry) o1).getSortOrder() - ((SortableEntry) o2).getSortOrder();
    }
}

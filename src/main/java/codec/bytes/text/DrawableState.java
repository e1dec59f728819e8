/*
 * Holds a mutable drawing state made of two optional drawables, an ordered list of wrapped items,
 * and sticky and changed flags. The two drawable setters and addItem raise the changed flag, and
 * reset returns every field to its default. copyTo merges this state into another one, so several
 * partial states can be folded into a single target.
 */
package codec.bytes.text;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DrawableState {

    public Drawable primaryDrawable = null;
    public Drawable secondaryDrawable = null;
    public final LinkedList<ListItem> items = new LinkedList<>();
    public boolean sticky = false;
    public boolean changed = false;

    public void setPrimaryDrawable(@NonNull Drawable theDrawable) {
        if (theDrawable == null)
            throw new IllegalArgumentException("Cannot be null");

        primaryDrawable = theDrawable;
        changed = true;
    }

    public void setSecondaryDrawable(@NonNull Drawable theDrawable) {
        if (theDrawable == null)
            throw new IllegalArgumentException("Cannot be null");

        secondaryDrawable = theDrawable;
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    public List<ListItem> getItems() {
        // Returns a read-only view backed by items, so later addItem calls show through it, but
        // callers cannot modify the list.
        return Collections.unmodifiableList(items);
    }

    public boolean isSticky() {
        return sticky;
    }

    public void addItem(@NonNull Object moreInfo) {
        if (items != null) {
            items.add(new ListItem(moreInfo));
            changed = true;
        }
    }

    public static class ListItem {

        public final Object value;

        public ListItem(Object theValue) {
            value = theValue;
        }
    }

    /**
     * After reset, isChanged and isSticky are false and both getters return null until a setter is
     * called again.
     */
    public void reset() {
        primaryDrawable = null;
        secondaryDrawable = null;
        items.clear();
        changed = false;
        sticky = false;
    }

    public Drawable getSecondaryDrawable() {
        return secondaryDrawable;
    }

    public Drawable getPrimaryDrawable() {
        return primaryDrawable;
    }

    // Merges this state into the given one.
    public void copyTo(DrawableState theState) {
        // A null drawable here never overwrites the target's drawable, and each setter call also
        // marks the target as changed.
        if (secondaryDrawable != null)
            theState.setSecondaryDrawable(secondaryDrawable);

        if (primaryDrawable != null)
            theState.setPrimaryDrawable(primaryDrawable);

        // Appends the same ListItem instances without copying them, so copying twice into one
        // target adds every item twice.
        theState.items.addAll(items);
        // The flags are ORed, so a target that was already changed stays changed: this false with
        // target true gives true.
        theState.changed |= changed;
        // Unlike changed, sticky is overwritten rather than merged.
        theState.sticky = sticky;
    }
}

/*
 * Base that keeps an integer action state, reset to 2, and prints it after the runtime class's
 * simple name.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

public abstract class BaseActionItem {
    public int actionState;

    public BaseActionItem() {
        // Goes through the overridable setter, so a subclass override runs before the subclass's
        // own fields are set.
        setActionState(0);
    }

    public int getActionState() {
        return this.actionState;
    }

    public void resetActionState() {
        this.actionState = 2;
    }

    public void setActionState(int i) {
        this.actionState = i;
    }

    public final String getTypeName() {
        return getClass().getSimpleName();
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getTypeName());
        sb.append(" | ");
        sb.append("actionState:");
        sb.append(this.actionState);
        return sb.toString();
    }
}

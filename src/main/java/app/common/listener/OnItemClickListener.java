/*
 * A callback with one method, click, taking no arguments.
 */
package app.common.listener;

public interface OnItemClickListener {

    void click();
}

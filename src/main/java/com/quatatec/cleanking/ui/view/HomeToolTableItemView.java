/*
 * A compound view that inflates its layout into itself in the constructor and keeps the three
 * child views, which the setters then update.
 */
package com.quatatec.cleanking.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** One cell of the home tools table: an icon, a title and a line of content. */
public class HomeToolTableItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;

    /**
     * This two-argument constructor is the only one, and it is the one XML inflation calls; code
     * that builds the view can pass null attrs.
     */
    public HomeToolTableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the item layout's views under this LinearLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_home_tool_table_item, this);
        iconView = findViewById(R.id.tool_item_icon);
        titleView = findViewById(R.id.tool_item_title);
        contentView = findViewById(R.id.tool_item_content);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }
}

// Stand-in for the iQIYI SSP SDK: its ad image view (a plain ImageView here).
package com.mcto.sspsdk.component.imageview;

import android.content.Context;
import android.widget.ImageView;

public class QYNiceImageView extends ImageView {
    public QYNiceImageView(Context context) {
        super(context);
    }
}

/*
 * Lays out a home-screen panel of five tool tiles (one chat-clean row plus four item views) and
 * routes each tile's tap to an optional listener as a small integer index. The constructors call
 * initView, which inflates the layout, binds the tile fields and attaches the click handlers. A
 * tap goes through dispatchItemClick to performItemClick and then to the listener, if one is set.
 * refreshItems reads boolean flags from PreferenceUtil to choose each tile's text and colour. The
 * temperature tile's text is a fixed prefix followed by a number and suffix, with only that tail
 * coloured.
 */
package com.quatatec.cleanking.ui.view;

import android.content.Context;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.utils.AndroidUtil;
import com.quatatec.cleanking.utils.HomeDeviceInfoStore;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.FinishCardFactory;

public class HomeToolTableView extends LinearLayout {

    /**
     * These view fields stay null until initView has run, so refreshItems and the setters depend
     * on it having run first.
     */
    public HomeToolTableItemView temperatureItem;
    public HomeToolTableItemView notifyItem;
    public View wxCleanView;
    public TextView wxContentView;
    public HomeToolTableItemView networkItem;
    public HomeToolTableItemView folderItem;
    /**
     * This may be null, in which case taps are silently dropped by performItemClick.
     */
    public OnItemClickListener itemClickListener;
    public IntentFilter intentFilter;

    public HomeToolTableView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Static entry point used by all five click handlers, so every tap takes the same path to the
     * listener.
     */
    public static void dispatchItemClick(HomeToolTableView view, int index) {
        view.performItemClick(index);
    }

    public HomeToolTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface OnItemClickListener {
        void onClick(int index); // 1-wx_clean 2-item_temperature 3-item_notify 4-item_network 5-item_folder
    }

    /**
     * Each colour getter looks up its resource again on every call instead of caching the value.
     */
    public int getGreenColor() {
        return getContext().getResources().getColor(R.color.home_content_green);
    }

    public int getRedColor() {
        return getContext().getResources().getColor(R.color.home_content_red);
    }

    public int getNormalColor() {
        return getContext().getResources().getColor(R.color.home_content);
    }

    public int getYellowColor() {
        return getContext().getResources().getColor(R.color.home_content_yellow);
    }

    public void setWxContentDefault() {
        String wxDefaultText = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        wxContentView.setText(wxDefaultText);
    }

    public void setWxContentEmpty() {
        wxContentView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The prefix stays uncoloured and the saved cool count plus suffix is painted green. For
     * example, a 4-char prefix and a 3-char tail make the call receive 4 and 7, which are the
     * bounds of the tail within the joined string.
     */
    public void setCleanCoolNumText() {
        String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endSting = PreferenceUtil.getCleanCoolNum() + StringDecoder.decode(new byte[]{}, new byte[]{});
        int endIndexTemp = tempStr.length();
        int endIndexEndStr = endSting.length();
        int totalNum = endIndexTemp + endIndexEndStr;

        SpannableString temSps = AndroidUtil.inertColorText(tempStr + endSting, endIndexTemp, totalNum, getGreenColor());
        temperatureItem.setContent(temSps);
    }

    /**
     * Each preference flag picks one of two content variants per tile, while the network and
     * folder tiles get fixed text. The method can be called again to re-render after the flags
     * change.
     */
    public void refreshItems() {
        if(PreferenceUtil.getWeChatCleanTime()) {
            setWxContentDefault();
        } else {
            setWxContentEmpty();
        }

        temperatureItem.setIcon(R.drawable.icon_home_temperature);
        temperatureItem.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // When the flag is true, the live battery temperature is shown in red; otherwise the
        // stored cooling count is shown in green.
        if (PreferenceUtil.getCoolingCleanTime()) {
            setBatteryTempText();
        } else {
            setCleanCoolNumText();
        }

        notifyItem.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyItem.setIcon(R.drawable.icon_home_notify);
        if (PreferenceUtil.getNotificationCleanTime()) {
            setNotifyItemWarning();
        } else {
            setNotifyItemNormal();
        }

        networkItem.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        networkItem.setIcon(R.drawable.icon_home_network);
        networkItem.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        folderItem.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        folderItem.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        folderItem.setIcon(R.drawable.icon_home_folder);
    }

    /**
     * Marked final because both constructors call it, so a subclass cannot swap in a version that
     * runs before its own fields exist. Inflating with this as root attaches the children, which
     * the following findViewById lookups need.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_home_tool_table_layout, this);

        wxCleanView = findViewById(R.id.wx_clean);
        wxContentView = findViewById(R.id.tv_wx_content);

        temperatureItem = findViewById(R.id.item_temperature);
        notifyItem = findViewById(R.id.item_notify);
        networkItem = findViewById(R.id.item_network);
        folderItem = findViewById(R.id.item_folder);


        intentFilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 接收者为null，仅读取粘性广播，结果未使用
        Utils.getApp().registerReceiver(null,intentFilter);

        // Each handler passes a fixed index, and those indices are the only values that ever reach
        // OnItemClickListener.onClick.
        wxCleanView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchItemClick(HomeToolTableView.this, 1);
            }
        });

        temperatureItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchItemClick(HomeToolTableView.this, 2);
            }
        });

        notifyItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchItemClick(HomeToolTableView.this, 3);
            }
        });

        networkItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchItemClick(HomeToolTableView.this, 4);
            }
        });

        folderItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchItemClick(HomeToolTableView.this, 5);
            }
        });
    }

    /**
     * The yellow content colour marks the warning state. setNotifyItemNormal applies the normal
     * colour instead, so calling either one overrides the other.
     */
    public void setNotifyItemWarning() {
        notifyItem.setContentColor(getYellowColor());
        notifyItem.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNotifyItemNormal() {
        notifyItem.setContentColor(getNormalColor());
        notifyItem.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides updating the tile, this stores the same tail text in the FinishCardFactory
     * singleton, so that shared object carries the latest cooling text. The colour span is
     * computed the same way as in setCleanCoolNumText, but in red.
     */
    public void setBatteryTempText() {
        String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        String endStr = HomeDeviceInfoStore.Companion.getInstance().getBatteryTemperature(getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        FinishCardFactory.Companion.getInstance().setCoolingText(endStr);
        int endIndexTemp = tempStr.length();
        int endIndexEndStr = endStr.length();
        int totalNum = endIndexTemp + endIndexEndStr;

        SpannableString temSps = AndroidUtil.inertColorText(tempStr + endStr, endIndexTemp, totalNum, getRedColor());
        temperatureItem.setContent(temSps);
    }

    /**
     * Passing null removes the listener, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The null check makes taps before setOnItemClickListener harmless no-ops.
     */
    public final void performItemClick(int index) {
        if (itemClickListener != null) {
            itemClickListener.onClick(index);
        }
    }
}

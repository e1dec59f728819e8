package io.current.organism.model.result;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.Collections;
import java.util.List;

/**
 * The view of a self-rendered feed ad whose page gave no style of its own: the ad's title and description
 * in a plain frame, registered with the ad for its show and click callbacks.
 */
public class FeedAdUtils {
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView,
                                             TTNativeAd.AdInteractionListener listener) {
        FrameLayout view = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(activity);
        view.removeAllViews();
        TextView text = new TextView(activity);
        text.setId(View.generateViewId());
        text.setText(ad.getTitle() + "\n" + ad.getDescription());
        view.addView(text);
        List<View> clickViews = Collections.singletonList(view);
        ad.registerViewForInteraction(activity, view, clickViews, clickViews, null, listener,
                new MediationViewBinder.Builder(0).titleId(text.getId()).build());
        return view;
    }
}

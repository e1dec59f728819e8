/*
 * If the view is a CoordinatorLayout, disables nested scrolling on the refresh layout and forwards
 * offset changes of each direct AppBarLayout child to the callback as two flags. Any throwable is
 * printed and swallowed, so this method never throws.
 */
package codec.bytes.text;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class NestedScrollHelper {
    public static void disableNestedScrollForAppBar(View view, RefreshKernel refreshController, final CoordinatorLayoutListener appBarOffsetCallback) {
        try {
            if (view instanceof CoordinatorLayout) {
                refreshController.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = (ViewGroup) view;
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    final View childAt = viewGroup.getChildAt(childCount);
                    if (childAt instanceof AppBarLayout) {
                        ((AppBarLayout) childAt).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
                            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                // First flag: offset is 0 or more, meaning fully expanded; second:
                                // offset plus total scroll range is 0 or less, e.g. range 200 and
                                // offset -200, meaning fully collapsed.
                                appBarOffsetCallback.onCoordinatorUpdate(i >= 0, appBarLayout.getTotalScrollRange() + i <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

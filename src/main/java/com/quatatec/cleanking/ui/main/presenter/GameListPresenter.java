/*
 * Presenter for GameListActivity that keeps the activity it was built with and an injected
 * NoClearSPHelper, and drives the entry animation of a RecyclerView list.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.activity.GameListActivity;
import com.quatatec.cleanking.ui.main.bean.AnimationItem;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

import codec.bytes.text.PresenterModel;

public class GameListPresenter extends RxPresenter<GameListActivity, PresenterModel> {
    @Inject
    public NoClearSPHelper mSPHelper;

    private final RxAppCompatActivity mActivity;

    @Inject
    public GameListPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
    }

    public void getRecommendList() {

    }

    /**
     * 设置RecyclerView入场动画
     */
    public void runLayoutAnimation(final RecyclerView recyclerView, AnimationItem item) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, item.getResourceId());
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}

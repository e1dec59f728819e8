/*
 * Sets up a one-line text list, then asks the presenter for the recommended entries and runs the
 * fall-down layout animation on that list. The presenter is made and attached before any of this
 * and is detached in onDestroy.
 */
package com.quatatec.cleanking.ui.main.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.AnimationItem;
import com.quatatec.cleanking.ui.main.presenter.GameListPresenter;
import com.quatatec.cleanking.ui.main.presenter.GameListPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import codec.bytes.text.PresenterModel;

/** The list of recommended games, which its presenter fills and brings in with the list's entry animation. */
public class GameListActivity extends SimpleActivity implements BaseView {

    public GameListPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_list;
    }

    @Override
    public void initView() {
        mPresenter = GameListPresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        mPresenter.attachView(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items, and each String is written into text1 of the
        // platform's one-line layout.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        });
        // This is called only after the layout manager and adapter are set, so the list is fully
        // wired when the presenter works on it.
        mPresenter.getRecommendList();
        // The animation resource is wrapped in an AnimationItem, which the presenter applies to
        // this RecyclerView.
        mPresenter.runLayoutAnimation(recyclerView, new AnimationItem(R.anim.layout_animation_fall_down));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}

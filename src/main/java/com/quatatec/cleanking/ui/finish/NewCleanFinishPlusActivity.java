/*
 * Shows the finish page once a clean function has run. initView reads the function key from the
 * intent and fills the header with it, then attaches FinishPlusPresenter and asks it to show the
 * recommendations. The presenter is told of onResume, and on destroy it is detached before it is
 * released. The two visibleRecommendView methods each reveal one card slot and fill in its title
 * and content.
 */
package com.quatatec.cleanking.ui.finish;

import android.view.View;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.finish.view.FinishHeadView;

import codec.bytes.text.FinishCardFactory;
import codec.bytes.text.FinishPlusPresenter;

/** The finish page: the header of the function that ran (its key in the intent) and two recommendation cards. */
public class NewCleanFinishPlusActivity extends SimpleActivity implements BaseView {
    public static final String EXTRA_FUNCTION_KEY = "function_key";

    public final FinishPlusPresenter mPresenter = new FinishPlusPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_clean_finish_plus;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A missing key becomes the empty string, so updateState is never handed null.
        String key = getIntent().getStringExtra(EXTRA_FUNCTION_KEY);
        ((FinishHeadView) findViewById(R.id.finish_head)).updateState(key == null ? "" : key);
        mPresenter.attachView(this);
        mPresenter.showRecommendViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mPresenter.release();
    }

    public void visibleRecommendViewFirst(FinishCardFactory.Card card) {
        showCard(R.id.recommend_first, R.id.recommend_first_title, R.id.recommend_first_content, card);
    }

    public void visibleRecommendViewSecond(FinishCardFactory.Card card) {
        showCard(R.id.recommend_second, R.id.recommend_second_title, R.id.recommend_second_content, card);
    }

    /**
     * This only makes the given slot visible, so a slot that no card is passed to keeps the
     * visibility its layout sets.
     */
    private void showCard(int cardId, int titleId, int contentId, FinishCardFactory.Card card) {
        findViewById(cardId).setVisibility(View.VISIBLE);
        ((TextView) findViewById(titleId)).setText(card.getTitle());
        ((TextView) findViewById(contentId)).setText(card.getContent());
    }
}

package com.quatatec.cleanking.base;

import javax.inject.Inject;

/** A presenter with its view {@code V} and its model {@code M}; the model is injected, the view attached by the screen. */
public class RxPresenter<V, M extends BaseModel> implements BasePresenter {

    public V mView;

    @Inject
    public M mModel;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}

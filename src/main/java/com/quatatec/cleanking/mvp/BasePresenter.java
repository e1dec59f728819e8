package com.quatatec.cleanking.mvp;

/** A presenter made for an {@link InjectPresenter} field, attached to its view while the view lives. */
public class BasePresenter<V extends IBaseView> {

    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}

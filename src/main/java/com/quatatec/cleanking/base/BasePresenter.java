package com.quatatec.cleanking.base;

public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();
}

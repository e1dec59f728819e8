package com.quatatec.cleanking.base;

public final class RxPresenter_MembersInjector {

    public static <V, M extends BaseModel> void injectMModel(RxPresenter<V, M> instance, M mModel) {
        instance.mModel = mModel;
    }
}

package com.quatatec.cleanking.mvp;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/** A screen whose {@link InjectPresenter} presenters are bound to it, with the transformers that end work at its lifecycle. */
public interface IBaseView {

    <T> LifecycleTransformer<T> bindLifecycle();

    <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

    <T> LifecycleTransformer<T> bindFragmentEvent(@NonNull FragmentEvent event);

    boolean isActive();
}

package com.quatatec.cleanking.base;

/** A screen that a {@link BasePresenter} is attached to. */
public interface BaseView {
}

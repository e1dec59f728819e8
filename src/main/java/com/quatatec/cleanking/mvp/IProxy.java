/*
 * Declares the pair of calls that bind and unbind a view's presenters.
 */
package com.quatatec.cleanking.mvp;

public interface IProxy {

    void bindPresenter();

    void unbindPresenter();
}

/*
 * Passes a fragment's view to ProxyImpl unchanged, adding no behaviour.
 */
package com.quatatec.cleanking.mvp;

public class ProxyFragment<V extends IBaseView> extends ProxyImpl {

    public ProxyFragment(V view) {
        super(view);
    }
}

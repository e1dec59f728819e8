/*
 * Wraps another Observer and forwards each value to it from onChanged, unless the current call
 * stack holds a frame whose class and method names both match two decoded strings, in which case
 * the value is dropped; a null wrapped observer makes onChanged do nothing.
 */
package com.obvadex.common.livedatabus;

import androidx.lifecycle.Observer;

import codec.bytes.text.StringDecoder;

/**
 * 观察者包装类
 */
public class ObserverWrapper<T> implements Observer<T> {

    private Observer<T> observer;

    public ObserverWrapper(Observer<T> observer) {
        this.observer = observer;
    }

    // Checks whether the current call stack contains a specific class and method
    private boolean isCallOnObserve() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement element : stackTrace) {
                // Both names must match within the same frame; a class match in one frame and a
                // method match in another does not count.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(element.getClassName()) &&
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(element.getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onChanged(T t) {
        if (observer != null) {
            if (isCallOnObserve()) {
                return;
            }
            observer.onChanged(t);
        }
    }
}

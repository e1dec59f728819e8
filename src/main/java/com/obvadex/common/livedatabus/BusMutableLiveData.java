package com.obvadex.common.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import codec.bytes.text.StringDecoder;

/**
 * MutableLiveData that adjusts the wrapper of each observer registered through
 * {@link #observe(LifecycleOwner, Observer)} by reflection, and wraps observers
 * registered through {@link #observeForever(Observer)} in an {@link ObserverWrapper}.
 */
public class BusMutableLiveData<T> extends MutableLiveData<T> {

    //订阅LiveData的观察者Observer与实际执行的观察者执行逻辑ObserverWrap的键值对
    private Map<Observer, Observer> observerMap = new HashMap<>();

    /**
     * Looks up the wrapper LiveData keeps for the given observer and copies a field
     * of this LiveData onto a field of the wrapper's superclass.
     */
    private void hook(@NonNull Observer<? super T> observer) throws Exception {
        Class<LiveData> classLiveData = LiveData.class;

        Field fieldObservers = classLiveData.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldObservers.setAccessible(true);
        Object objectObservers = fieldObservers.get(this);
        Class<?> classObservers = objectObservers.getClass();
        Method methodGet = classObservers.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Object.class);
        methodGet.setAccessible(true);
        Object objectWrapperEntry = methodGet.invoke(objectObservers, observer);
        // The lookup returns a map entry whose value is the observer's wrapper
        Object objectWrapper = null;
        if (objectWrapperEntry instanceof Map.Entry) {
            objectWrapper = ((Map.Entry) objectWrapperEntry).getValue();
        }
        if (objectWrapper == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Class<?> classObserverWrapper = objectWrapper.getClass().getSuperclass();
        Field field = classObserverWrapper
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));

        field.setAccessible(true);
        Class<LiveData> classLiveData1 = LiveData.class;
        Field fieldVersion = classLiveData1.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldVersion.setAccessible(true);
        Object objectVersion = fieldVersion.get(this);
        field.set(objectWrapper, objectVersion);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
        try {
            hook(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (!observerMap.containsKey(observer)) {
            observerMap.put(observer, new ObserverWrapper(observer));
        }
        super.observeForever(observerMap.get(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (observerMap.containsKey(observer)) {
            observer = observerMap.remove(observer);
        }
        super.removeObserver(observer);
    }
}

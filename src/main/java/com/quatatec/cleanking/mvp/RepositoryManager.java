/*
 * Hands out service objects that implement a given interface but forward each call to the object
 * produced by IRetrofitProxy.create. Methods returning Observable or Single are wrapped in defer,
 * so creating the underlying service, looking up the matching method and invoking it happen only
 * when the result is subscribed, and again on each subscription; other methods are forwarded at
 * once.
 */
package com.quatatec.cleanking.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RepositoryManager implements IRepositoryManager{

    private IRetrofitProxy proxy;

    public RepositoryManager(IRetrofitProxy proxy){
        this.proxy = proxy;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> tClass) {
        // Each call builds a new dynamic proxy; nothing is cached.
        return createWrapperService(tClass);
    }

    private <T> T createWrapperService(final Class<T> tClass) {
        return (T) Proxy.newProxyInstance(tClass.getClassLoader(),
                new Class[]{tClass},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, @Nullable final Object[] args) throws Throwable {
                        // The return type is compared exactly, so other reactive types such as
                        // Flowable or Maybe take the immediate path.
                        if(method.getReturnType() == Observable.class){
                            // Inside defer, an exception from create or from reflection reaches
                            // the subscriber as onError instead of being thrown at call time.
                            return Observable.defer(() -> invokeObservable(tClass,method,args));
                        }else if(method.getReturnType() == Single.class){
                            return Single.defer(() -> invokeSingle(tClass,method,args));
                        }else {
                            T t = getRetrofitService(tClass);
                            final Method retrofitMethod = getRetrofitMethod(t, method);
                            // Exceptions thrown by the target method arrive wrapped in
                            // InvocationTargetException.
                            return retrofitMethod.invoke(t,args);
                        }
                    }

                    private ObservableSource invokeObservable(Class tClass, Method method, Object[] args) throws Exception{
                        Object t = getRetrofitService(tClass);
                        final Method retrofitMethod = getRetrofitMethod(t, method);
                        return (Observable) retrofitMethod.invoke(t,args);
                    }

                    private SingleSource invokeSingle(Class tClass, Method method, Object[] args) throws Exception{
                        Object t = getRetrofitService(tClass);
                        final Method retrofitMethod = getRetrofitMethod(t, method);
                        return (Single) retrofitMethod.invoke(t,args);
                    }
                });

    }

    private <T> Method getRetrofitMethod(T t, Method method) throws NoSuchMethodException {
        // Matches by name and exact parameter types among the public methods of the created
        // object's class; no match throws NoSuchMethodException.
        return t.getClass().getMethod(method.getName(),method.getParameterTypes());
    }

    private <T> T getRetrofitService(Class<T> tClass) {
        // Called once per forwarded call, so the cost of create is paid on every invocation or
        // subscription.
        return proxy.create(tClass);
    }
}

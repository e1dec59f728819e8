package com.quatatec.cleanking.mvp;

/** Makes the implementation of a Retrofit service interface. */
public interface IRetrofitProxy {

    <T> T create(Class<T> service);
}

/*
 * Hands out an implementation of a given Retrofit service interface, never null.
 */
package com.quatatec.cleanking.mvp;

import androidx.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> tClass);
}

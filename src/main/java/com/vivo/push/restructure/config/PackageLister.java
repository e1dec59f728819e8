/*
 * Contract for listing, through a context, the packages that provide the push service.
 */
package com.vivo.push.restructure.config;

import android.content.Context;

import java.util.List;

public interface PackageLister {
    List<String> queryServicePackages(Context context);
}

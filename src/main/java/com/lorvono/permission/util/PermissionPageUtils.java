/*
 * Constructing this class runs two decode calls whose results are discarded; the class keeps no
 * state.
 */
package com.lorvono.permission.util;

import android.content.Context;

import codec.bytes.text.StringDecoder;

public class PermissionPageUtils {

    public PermissionPageUtils(Context context) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}

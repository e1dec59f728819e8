/*
 * Finds the ad data JSON inside a CSJ ad object by calling methods on it reflectively. isSkipClass
 * decides from the class's canonical name whether a class is worth inspecting. For a class that
 * passes, isMatchFeature invokes each declared no-argument method whose return type is exactly
 * JSONObject on the target. It returns the first result that holds any of the feature keys.
 * Exceptions raised by these calls pass through to the caller.
 */
package io.current.organism.relect;

import android.text.TextUtils;

import java.lang.reflect.Method;

import codec.bytes.text.StringDecoder;

import org.json.JSONObject;

public class CSJFeatureMatcher implements IFeatureMatcher<JSONObject> {
    private static final String[] MATCH_FEATURES = {};
    private static final Class<?> MATCH_CLASS = JSONObject.class;
    private static final String[] CSJ_PKG = {};
    private static final String[] SKIP_LIST = {};


    /**
     * Anonymous and local classes have no canonical name and are rejected. The skip list is
     * checked before the package list, so a class in an accepted package is still rejected if its
     * name contains a skipped substring.
     */
    private boolean isCSJClass(Class<?> cls) {
        String canonicalName = cls.getCanonicalName();
        if (TextUtils.isEmpty(canonicalName)) {
            return false;
        }

        // 跳过黑名单
        for (String skipName : SKIP_LIST) {
            if (canonicalName.contains(skipName)) {
                return false;
            }
        }

        for (String pkg : CSJ_PKG) {
            if (canonicalName.startsWith(pkg)) {
                return true;
            }
        }

        return false;
    }

    private boolean isContainerFeatures(JSONObject data) {
        if (data != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            for (String feature : MATCH_FEATURES) {
                // opt returns null only for an absent key, so a key whose value is JSONObject.NULL
                // still counts as present.
                if (data.opt(feature) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private void log(String message) {
        AdMaterialReflector.log(message);
    }

    private JSONObject matchMethods(Method[] allMethods, Object target) throws Exception {
        if (allMethods == null || allMethods.length <= 0) {
            return null;
        }

        for (Method method : allMethods) {
            // 返回JSONObject才进行反射调用
            if (method.getReturnType().equals(MATCH_CLASS)) {
                // 方法没有参数，或者参数数量为0
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes == null || parameterTypes.length == 0) {
                    // Private methods need this before they can be invoked. Invoking runs the
                    // method's own logic on the target, and any exception it throws propagates out
                    // of isMatchFeature.
                    method.setAccessible(true);
                    log(StringDecoder.decode(new byte[]{}, new byte[]{}) + method.getName());
                    // A method that returns null fails the feature check, and the loop moves on to
                    // the next method.
                    JSONObject dataJson = (JSONObject) method.invoke(target);
                    // 若jo中包含指定字段, 则返回jo
                    if (isContainerFeatures(dataJson)) {
                        return dataJson;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public boolean isSkipClass(Class<?> clazz) {
        return !isCSJClass(clazz);
    }

    @Override
    public JSONObject isMatchFeature(Object target, Class<?> clazz) throws Exception {
        // Only methods declared by this exact class are searched, not inherited ones. Their order
        // is unspecified, so when several methods match, which one wins is not fixed.
        Method[] allMethods = clazz.getDeclaredMethods();

        JSONObject matchedField = matchMethods(allMethods, target);
        if (matchedField != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return matchedField;
        }

        return null;
    }
}

/*
 * Does the same job as the CSJ matcher for GDT ad objects, but reads fields instead of calling
 * methods. isSkipClass accepts a class only if its canonical name is non-empty, contains no
 * skipped substring, and starts with one of the package prefixes. isMatchFeature then reads each
 * declared field typed exactly as JSONObject and returns the first value that holds any feature
 * key.
 */
package io.current.organism.relect;

import android.text.TextUtils;

import java.lang.reflect.Field;

import codec.bytes.text.StringDecoder;

import org.json.JSONObject;

public class GDTFeatureMatcher implements IFeatureMatcher<JSONObject> {
    private static final String[] MATCH_FEATURES = {};
    private static final Class<?> MATCH_CLASS = JSONObject.class;
    private static final String[] GDT_PKG = {};
    private static final String[] SKIP_LIST = {};


    private boolean isContainerFeatures(JSONObject data) {
        if (data != null) {
            for (String feature : MATCH_FEATURES) {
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

    private JSONObject matchField(Field[] allFields, Object target) throws Exception {
        if (allFields == null || allFields.length <= 0) {
            return null;
        }
        for (Field field : allFields) {
            // A field declared as Object or as a superclass is skipped even if it currently holds
            // a JSONObject.
            if (field.getType() == MATCH_CLASS) {
                field.setAccessible(true);
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + field.getName());
                // For a static field the target is ignored. For an instance field, a target that
                // is not an instance of the declaring class makes get throw
                // IllegalArgumentException.
                JSONObject fieldJson = (JSONObject) field.get(target);
                if (isContainerFeatures(fieldJson)) {
                    return fieldJson;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSkipClass(Class<?> clazz) {
        String canonicalName = clazz.getCanonicalName();
        if (TextUtils.isEmpty(canonicalName)) {
            // A null or empty canonical name, as for anonymous or local classes, means the class
            // is skipped.
            return true;
        }

        // 跳过黑名单
        for (String skipName : SKIP_LIST) {
            if (canonicalName.contains(skipName)) {
                return true;
            }
        }

        for (String pkg : GDT_PKG) {
            if (canonicalName.startsWith(pkg)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public JSONObject isMatchFeature(Object target, Class<?> clazz) throws Exception {
        // getDeclaredFields leaves out inherited fields, so a JSONObject held in a superclass is
        // found only when that superclass is passed in as clazz.
        Field[] allFields = clazz.getDeclaredFields();
        JSONObject matchedField = matchField(allFields, target);

        if (matchedField != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return matchedField;
        }

        return null;
    }
}

/*
 * Compares two JSONObject trees for equality regardless of key order and array element order.
 * areEqual clears the static diffResult text, lets compareObjects and compareArrays recurse
 * through both trees appending "true" or "false" fragments, then reads and clears that text in
 * isResultEqual. Arrays that differ textually first go through normalizeArray, which recursively
 * normalizes nested values and sorts elements by their string form so that equal contents line up
 * index by index. Because diffResult is one static field, calling the compare methods directly
 * adds to whatever earlier calls left unless resetResult runs first.
 */
package codec.bytes.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDiffer {
    // Accumulates the per-value comparison outcomes ("true"/"false") of the current comparison.
    public static String diffResult = "";
    /**
     * Builds a copy whose keys are visited in sorted order; each value is read as a string and
     * prefix-tested, the first test sending it to normalizeArray via getJSONArray, the second to a
     * recursive normalizeObject via getJSONObject, and anything else stored as its string form.
     * The typed getters throw JSONException when a value passes a test but is not of the requested
     * type.
     */
    public static JSONObject normalizeObject(JSONObject jsonObject) throws JSONException {
        JSONObject normalizedObject = new JSONObject(new LinkedHashMap<>());
        Iterator<String> keys = jsonObject.keys();
        List<String> keyList = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            keyList.add(key);
        }
        // Natural String order is case-sensitive, so keys "B" and "a" come out as "B", "a" because
        // upper-case letters precede lower-case.
        Collections.sort(keyList);
        for (String key : keyList) {
            String value = jsonObject.getString(key);
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONArray normalizedArray = normalizeArray(jsonObject.getJSONArray(key));
                normalizedObject.put(key, normalizedArray);
            } else if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject normalizedSubObject = normalizeObject(jsonObject.getJSONObject(key));
                normalizedObject.put(key, normalizedSubObject);
            } else {
                normalizedObject.put(key, jsonObject.getString(key));
            }
        }
        return normalizedObject;
    }

    public static JSONArray normalizeArray(JSONArray jsonArray) throws JSONException {
        JSONArray normalizedArray = new JSONArray();
        List<Object> elements = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is first read as text so its serialized form can be prefix-tested
            // before it is fetched again by index with the matching getter.
            String tempJson = jsonArray.getString(i);
            if (tempJson.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                elements.add(normalizeArray(jsonArray.getJSONArray(i)));
            } else if (tempJson.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                elements.add(normalizeObject(jsonArray.getJSONObject(i)));
            } else {
                elements.add(jsonArray.getString(i));
            }
        }

        // Orders by text, not by value: elements "10" and "9" sort as "10", "9" because '1'
        // precedes '9'.
        Collections.sort(elements, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                return o1.toString().compareTo(o2.toString());
            }
        });

        for (Object element : elements) {
            if (element instanceof JSONArray) {
                normalizedArray.put((JSONArray) element);
            } else if (element instanceof JSONObject) {
                normalizedArray.put((JSONObject) element);
            } else {
                normalizedArray.put(element.toString());
            }
        }
        // Every call prints its result to standard output, so a nested array is printed once for
        // itself and again inside its parent.
        System.out.println(normalizedArray.toString());
        return normalizedArray;
    }

    /**
     * The reset, compare, read order matters because the compare methods only append to diffResult
     * and isResultEqual clears it.
     */
    public static boolean areEqual(JSONObject jsonObject1, JSONObject jsonObject2) throws JSONException {
        resetResult();
        compareObjects(jsonObject1, jsonObject2);
        return isResultEqual();
    }

    public static void compareArrays(JSONArray jsonArray1, JSONArray jsonArray2) throws JSONException {
        // Identical serialization short-circuits with one "true" before any normalizing work; a
        // length mismatch short-circuits with "false", which also keeps the index loop below
        // within the second array.
        if(jsonArray1.toString().equals(jsonArray2.toString())) {
            diffResult += ("true");
            return;
        }
        if (jsonArray1.length() != jsonArray2.length()) {
            diffResult += ("false");
            return;
        }

        // Sorting both sides lets arrays holding the same elements in a different order line up,
        // e.g. ["b","a"] and ["a","b"] both become ["a","b"].
        JSONArray normalizedArray1 = normalizeArray(jsonArray1);
        JSONArray normalizedArray2 = normalizeArray(jsonArray2);

        for (int i = 0; i < normalizedArray1.length(); i++) {
            String value1 = normalizedArray1.getString(i);
            String value2 = normalizedArray2.getString(i);

            if (value1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (value2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Nested values come back from getString as text, so they are parsed again
                    // into arrays before recursing; malformed text surfaces as JSONException.
                    JSONArray subArray1 = new JSONArray(value1);
                    JSONArray subArray2 = new JSONArray(value2);
                    compareArrays(subArray1, subArray2);
                } else {
                    diffResult += ("false");
                }
            } else if (value1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (value2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    JSONObject subObject1 = new JSONObject(value1);
                    JSONObject subObject2 = new JSONObject(value2);
                    compareObjects(subObject1, subObject2);
                } else {
                    diffResult += ("false");
                }
            } else {
                // Scalars are compared by their string form, and appending the boolean adds the
                // text "true" or "false".
                boolean isEqual = value1.equals(value2);
                diffResult += (isEqual);
            }
        }
    }

    public static void resetResult(){
        diffResult = "";
    }

    /**
     * An empty record means nothing was compared and yields false; otherwise the result is true
     * only when the decoded marker is absent from the record. Both paths clear diffResult, so a
     * second call without a new comparison returns false.
     */
    public static boolean isResultEqual(){
        if(diffResult.equals("")) {
            diffResult = "";
            return false;
        } else {
            int index = diffResult.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            diffResult = "";
            if(index == -1) return true;
            else
                return false;
        }
    }

    public static void compareObjects(JSONObject jsonObject1, JSONObject jsonObject2) throws JSONException {
        // Equal lengths plus every key of the first object being present in the second means the
        // key sets match, so keys found only in the second need no separate pass.
        if (jsonObject1.length() != jsonObject2.length()) {
            diffResult += ("false");
            return;
        }

        // Text equality only catches matching serialized key order; equal objects that serialize
        // in a different order fall through to the per-key walk, e.g. {"a":"1","b":"2"} against
        // the same pairs reordered appends "truetrue".
        if (jsonObject1.toString().equals(jsonObject2.toString())) {
            diffResult += ("true");
            return;
        }

        Iterator<String> keys = jsonObject1.keys();

        while (keys.hasNext()) {
            String key = keys.next();

            // A missing key records "false" and the loop continues, so the remaining keys are
            // still compared and appended.
            if (!jsonObject2.has(key)) {
                diffResult += ("false");
                continue;
            }

            String value1 = jsonObject1.getString(key);
            String value2 = jsonObject2.getString(key);

            if (value1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (value2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Unlike compareArrays, nested values here are fetched with the typed getters
                    // rather than by reparsing their string form.
                    JSONArray array1 = jsonObject1.getJSONArray(key);
                    JSONArray array2 = jsonObject2.getJSONArray(key);
                    compareArrays(array1, array2);
                } else {
                    diffResult += ("false");
                }
            } else if (value1.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (value2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    JSONObject subObject1 = jsonObject1.getJSONObject(key);
                    JSONObject subObject2 = jsonObject2.getJSONObject(key);
                    compareObjects(subObject1, subObject2);
                } else {
                    diffResult += ("false");
                }
            } else {
                boolean isEqual = value1.equals(value2);
                diffResult += (isEqual);
            }
        }
    }
}

/*
 * The search is depth-first from level 0, with one identity set shared by the whole walk. For each
 * class of an object that the matcher does not skip, the class is first tried as a match. Only
 * then are its fields followed.
 */
package io.current.organism.relect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Walks an object's fields, level by level up to a depth, through the classes its matcher does not skip,
 * and answers the first data the matcher finds.
 */
abstract class LoopReflector implements ISourceReflector {
    private final IFeatureMatcher<?> matcher;
    private final int maxLevel;

    LoopReflector(IFeatureMatcher<?> matcher, int maxLevel) {
        this.matcher = matcher;
        this.maxLevel = maxLevel;
    }

    @Override
    public Object loopSearch(Object obj) {
        return search(obj, 0, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private Object search(Object obj, int level, Set<Object> seen) {
        // Stops at null, beyond maxLevel, or at an object already seen by identity, so reference
        // cycles end. With maxLevel 2, objects at levels 0, 1 and 2 are searched.
        if (obj == null || level > maxLevel || !seen.add(obj)) {
            return null;
        }
        // Climbs from the runtime class up to, but not including, Object, so fields declared in
        // superclasses are searched as well.
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            if (matcher.isSkipClass(clazz)) {
                continue;
            }
            try {
                Object found = matcher.isMatchFeature(obj, clazz);
                if (found != null) {
                    return found;
                }
                for (Field field : clazz.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    field.setAccessible(true);
                    found = search(field.get(obj), level + 1, seen);
                    if (found != null) {
                        return found;
                    }
                }
            } catch (Exception e) {
                // An exception ends only this class's turn; it is logged and the walk goes on with
                // the superclass.
                AdMaterialReflector.log(String.valueOf(e));
            }
        }
        return null;
    }
}

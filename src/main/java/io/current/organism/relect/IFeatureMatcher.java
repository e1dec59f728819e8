package io.current.organism.relect;

/**
 * Tells which classes of an ad SDK's objects to search, and finds the data a class's object holds.
 */
public interface IFeatureMatcher<T> {
    boolean isSkipClass(Class<?> clazz);

    T isMatchFeature(Object target, Class<?> clazz) throws Exception;
}

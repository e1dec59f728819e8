package io.current.organism.relect;

/**
 * Searches an ad object, and the objects it holds, for the advertiser's data.
 */
public interface ISourceReflector {
    Object loopSearch(Object obj);
}

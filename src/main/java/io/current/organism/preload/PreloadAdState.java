/*
 * Names the states a preloaded ad can be in.
 */
package io.current.organism.preload;

public enum PreloadAdState {
    Init, UN_INIT, Loading, Success, Destroy
}

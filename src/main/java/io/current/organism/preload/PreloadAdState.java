package io.current.organism.preload;

/**
 * Where an ad holder's load stands.
 */
public enum PreloadAdState {
    Init, UN_INIT, Loading, Success, Destroy
}

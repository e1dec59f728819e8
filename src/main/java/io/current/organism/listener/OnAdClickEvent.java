package io.current.organism.listener;

/**
 * A click handler that an ad holder keeps for its ad.
 */
public interface OnAdClickEvent {
}

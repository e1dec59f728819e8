/*
 * Wraps a PreAdInfo so that a list of fills can be sorted by its parsed eCPM.
 */
package io.current.organism.utils;

import androidx.annotation.NonNull;

import io.current.organism.model.PreAdInfo;

/**
 * Orders ToBid fills by eCPM, highest first.
 */
public class TobidHighEcpmComparable implements Comparable<TobidHighEcpmComparable> {
    public final PreAdInfo preAdInfo;

    public TobidHighEcpmComparable(PreAdInfo preAdInfo) {
        this.preAdInfo = preAdInfo;
    }

    private double ecpm() {
        try {
            // A null or non-numeric eCPM counts as 0, so such a fill sorts after every positive
            // bid.
            return Double.parseDouble(preAdInfo.getPreEcpm());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public int compareTo(@NonNull TobidHighEcpmComparable other) {
        // The arguments are swapped for descending order, so 5.0 comes before 2.5.
        return Double.compare(other.ecpm(), ecpm());
    }
}

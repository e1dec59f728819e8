package io.current.organism.consts;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Show counts per ad position, today's and in total; saved as JSON.
 */
public class AdPositionCurrentShowCount {
    public long creationTime;
    public ConcurrentHashMap<String, Integer> todayAdPositionShowCountMap;
    public ConcurrentHashMap<String, Integer> totalAdPositionShowCountMap;
}

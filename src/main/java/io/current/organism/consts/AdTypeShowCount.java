package io.current.organism.consts;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Show counts per ad type, today's and in total; saved as JSON.
 */
public class AdTypeShowCount {
    public long creationTime;
    public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
    public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
}

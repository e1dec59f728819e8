/*
 * Holds one shared, eagerly created list of tag strings, reached through the nested holder's
 * static instance; the byte-taking constructor only delegates to the private one so the holder can
 * build it.
 */
package com.vivo.push.cache;

import java.util.ArrayList;

public final class TagCache {
    private ArrayList<String> tags = null;
    private static String[] emptyArray = new String[0];

    public TagCache(byte flag) {
        this();
    }

    public static TagCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public final boolean hasTags() {
        return tags != null && tags.size() != 0;
    }

    private TagCache() {
        tags = new ArrayList<>();
    }

    public static final class InstanceHolder {
        private static TagCache instance = new TagCache((byte) 0);

        public static TagCache getInstance() {
            return instance;
        }
    }
}

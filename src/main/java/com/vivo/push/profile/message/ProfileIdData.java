/*
 * Holds a package name, its profile id items and an operation type, and hands the ids out as plain
 * strings.
 */
package com.vivo.push.profile.message;

import com.vivo.push.profile.ProfileIdItem;
import com.vivo.push.restructure.request.message.base.InnerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A package's profile ids and what to do with them (1 add, 2 delete, 3 delete all, 4 query).
 */
public final class ProfileIdData implements InnerResponse {
    private final String packageName;
    private final List<ProfileIdItem> items;
    private final int type;

    public ProfileIdData(String packageName, List<ProfileIdItem> items, int type) {
        this.packageName = packageName;
        this.items = items;
        this.type = type;
    }

    public List<String> getProfileIds() {
        // A new list on each call, in item order, so changing it leaves the items alone; no items
        // give an empty list.
        List<String> ids = new ArrayList<>();
        for (ProfileIdItem item : items) {
            ids.add(item.getProfileId());
        }
        return ids;
    }
}

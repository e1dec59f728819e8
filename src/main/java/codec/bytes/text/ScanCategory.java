package codec.bytes.text;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the junk scan: its files' count and size (and of those in a limited category), the files found but
 * not yet grouped (pending), its list of date groups, and whether its scan is done (loaded) and its list due a
 * refresh (pending flag).
 */
public class ScanCategory {
    private final int type;
    private final boolean limited;
    private long size;
    private int count;
    private long limitedSize;
    private int limitedCount;
    private volatile boolean loaded;
    private volatile boolean pendingFlag;
    private final List<FileItem> pending = new ArrayList<>();
    private final List<FileItem> items = new ArrayList<>();
    private final List<MultiItemEntity> groups = new ArrayList<>();

    public ScanCategory(int type, boolean limited) {
        this.type = type;
        this.limited = limited;
    }

    public void reset() {
        size = 0;
        count = 0;
        limitedSize = 0;
        limitedCount = 0;
        loaded = false;
        pendingFlag = false;
        pending.clear();
        items.clear();
        groups.clear();
    }

    public int getType() {
        return type;
    }

    public boolean isLimited() {
        return limited;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLimitedSize() {
        return limitedSize;
    }

    public void setLimitedSize(long limitedSize) {
        this.limitedSize = limitedSize;
    }

    public int getLimitedCount() {
        return limitedCount;
    }

    public void setLimitedCount(int limitedCount) {
        this.limitedCount = limitedCount;
    }

    /** Whether the category's scan is done. */
    public boolean autoShow() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Whether the list is due a refresh, so that a found file goes into it at once. */
    public boolean isShown() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public List<FileItem> getPending() {
        return pending;
    }

    public List<FileItem> getItems() {
        return items;
    }

    public List<MultiItemEntity> getGroups() {
        return groups;
    }
}

package codec.bytes.text;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A row of a date group in the junk list: up to four files of one day. */
public class CacheChild implements MultiItemEntity {
    private int type = 2;
    private int date;
    private final List<FileItem> files = new ArrayList<>();

    public void setType(int type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

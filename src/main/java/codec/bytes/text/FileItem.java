/*
 * A plain mutable holder for one scanned file. Every field starts at its Java default (null, 0 or
 * false) until a setter runs.
 */
package codec.bytes.text;

import java.io.File;

/** A file the junk scan found: its file, rule type, size, day index (date) and its group's title and count. */
public class FileItem {
    private File file;
    private int type;
    private long size;
    /**
     * The day index is a separate int, and dateText is not derived from it here, so a caller must
     * set both.
     */
    private int date;
    private String dateText;
    /**
     * This is a bare flag with a getter and setter; nothing in this class reads it.
     */
    private boolean limited;
    private String title;
    /**
     * This is a count kept alongside title, which is read through getCount.
     */
    private int count;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}

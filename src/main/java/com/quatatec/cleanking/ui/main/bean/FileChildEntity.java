/*
 * Holds one file entry as a plain serializable record: id, name, path, size, parent and type
 * numbers, and a selection flag, all set directly through public fields.
 */
package com.quatatec.cleanking.ui.main.bean;

import java.io.Serializable;

import codec.bytes.text.StringDecoder;

public class FileChildEntity implements Serializable{
    public String id;
    public String name;
    public String path;
    public long size;
    public int parentId;
    public int fileType;
    public boolean isSelect;

    @Override
    public String toString() {
        // Builds the text by joining a decoded label before each of id, name, path, size and
        // isSelect; parentId and fileType are not included, and an unset string field prints as
        // "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + path + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSelect + "}";
    }
}

/*
 * Carries two string lists on top of the text and count kept by TextCommand, for a command type
 * chosen by the caller. write lets the superclass store its fields first and then adds both lists,
 * and read follows the same order, so the lists stay null until read assigns them.
 */
package com.vivo.push.command;

import com.vivo.push.BundleWrapper;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public final class ListCommand extends TextCommand {
    private ArrayList<String> firstList = null;
    private ArrayList<String> secondList = null;

    public ListCommand(int i) {
        super(i);
    }

    @Override
    public final void write(BundleWrapper data) {
        super.write(data);
        data.putStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}), this.firstList);
        data.putStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}), this.secondList);
    }

    public final ArrayList<String> getFirstList() {
        return this.firstList;
    }

    /**
     * Returns the field itself through the List interface, so changes made by a caller change this
     * command's list.
     */
    public final List<String> getSecondList() {
        return this.secondList;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public final void read(BundleWrapper data) {
        super.read(data);
        this.firstList = data.getStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.secondList = data.getStringArrayList(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

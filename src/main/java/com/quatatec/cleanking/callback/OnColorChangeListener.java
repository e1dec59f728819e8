package com.quatatec.cleanking.callback;

/** Told each colour an animation's background passes through. */
public interface OnColorChangeListener {
    void onColorChange(int color);
}

package com.quatatec.cleanking.utils.clean

import android.widget.ImageView
import codec.bytes.text.FileImageListener
import codec.bytes.text.ImageLoader
import java.io.File

/** Loads a file's picture for the file screens through the app's image loader. */
class MyFileImageListener : FileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        ImageLoader.getInstance().loadImage(file.path, imageView)
    }
}

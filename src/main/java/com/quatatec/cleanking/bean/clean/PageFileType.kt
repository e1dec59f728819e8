/*
 * Declares a source-only marker for type uses, with a companion object holding the string values
 * that it names.
 */
package com.quatatec.cleanking.bean.clean

import codec.bytes.text.StringDecoder
/**
 * Because of SOURCE retention, the annotation is dropped from compiled classes, so it serves only
 * source checks and never changes runtime behaviour.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PageFileType {
    /**
     * Each value is decoded when the companion object is first initialised, so none is a
     * compile-time constant, and none can serve where one is required, such as an annotation
     * argument.
     */
    companion object {
        val APK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val IMAGES: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val IMAGE_FOLDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val VIDEOS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val AUDIO: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val DOCUMENTS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ALL_DOCUMENTS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ARCHIVES: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val OTHERS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val TXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val INSTALL_APK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

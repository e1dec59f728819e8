/*
 * Builds lookup tables of decoded strings and answers which extra paths belong to a given package
 * name. getScanExtPath rebuilds the whole table through initScanExtPath on every call, then looks
 * up one key, so nothing is cached or shared between calls. adExtPath likewise decodes and builds
 * a new map each time it is read.
 */
package com.quatatec.cleanking.utils

import java.util.LinkedHashMap
import codec.bytes.text.StringDecoder

object ScanPathExt {
    /**
     * The getter runs on each read, so every access decodes all eight strings again. If two
     * decoded keys are equal, mapOf keeps the later pair's value, so the map can hold fewer than
     * four entries.
     */
    @JvmStatic
    val adExtPath: Map<String, String>
        get() = mapOf(
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            Pair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
        )

    /**
     * Returns null when packageName is not a key. When it is a key, the result is one of the lists
     * built below, all of which are empty.
     */
    @JvmStatic
    fun getScanExtPath(packageName: String): List<String>? = initScanExtPath()[packageName]

    // Package name to the extra paths scanned for it
    private fun initScanExtPath(): LinkedHashMap<String, List<String>> {
        // LinkedHashMap keeps insertion order. A key that is assigned twice keeps its first
        // position but takes the last list assigned to it.
        val scanExtMap = LinkedHashMap<String, List<String>>()

        // Each key is decoded at call time, and each value is a new empty ArrayList.
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[""] = arrayListOf()

        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()

        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()

        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()

        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()

        // The caller receives a mutable map, but getScanExtPath only reads one entry from it.
        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        return scanExtMap
    }

}

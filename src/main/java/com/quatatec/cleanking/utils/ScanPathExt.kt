package com.quatatec.cleanking.utils

import java.util.LinkedHashMap
import codec.bytes.text.ByteArrayCombiner
import codec.bytes.text.StringDecoder
import codec.bytes.text.PathMapBuilder

object ScanPathExt {
    @JvmStatic
    val adExtPath: Map<String, String>
        get() = PathMapBuilder.build(
            ByteArrayCombiner.combine(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            ByteArrayCombiner.combine(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            ByteArrayCombiner.combine(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
            ByteArrayCombiner.combine(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ),
        )

    @JvmStatic
    fun getScanExtPath(packageName: String): List<String>? = initScanExtPath()[packageName]

    // Package name to the extra paths scanned for it
    private fun initScanExtPath(): LinkedHashMap<String, List<String>> {
        val scanExtMap = LinkedHashMap<String, List<String>>()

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

        scanExtMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = arrayListOf()
        return scanExtMap
    }

}

package com.quatatec.cleanking.bean.clean

/** The categories of files on the device that the file screens show. */
enum class FileType {
    PICS, VIDEOS, AUDIO, DOCS;

    companion object {
        /** The category of that name; pictures when no category has it. */
        @JvmStatic
        fun getTypeByName(name: String): FileType = values().firstOrNull { it.name == name } ?: PICS
    }
}

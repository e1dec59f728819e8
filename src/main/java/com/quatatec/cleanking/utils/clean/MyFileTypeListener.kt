package com.quatatec.cleanking.utils.clean

import codec.bytes.text.FileTypeResolver

/** The file screens' file types: those of FileTypeResolver. */
class MyFileTypeListener : FileTypeResolver()

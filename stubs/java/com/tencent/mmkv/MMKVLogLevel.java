// Stand-in for MMKV (com.tencent:mmkv, whose native library can't load under Robolectric): log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}

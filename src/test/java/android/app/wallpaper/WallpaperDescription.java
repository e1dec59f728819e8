// Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and on the
// SDK 35 the tests run on it is missing, so WallpaperManager could not load at all. Nothing here uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}

// Stand-in for a host defect: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
// which the SDK 35 runtime lacks. With it on the classpath the shadow loads.
package android.app.wallpaper;

/**
 * Empty here; the SDK class has members.
 */
public class WallpaperDescription {
}

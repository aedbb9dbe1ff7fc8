/*
 * Holds one process-wide static flag with no synchronization, which stays as last set until set
 * again; the tests that switch it on reset it after each test.
 */
package app.text.appearance;

/**
 * The app-wide switch to load font resources synchronously. Off unless a caller turns it on.
 */
public final class TextAppearanceConfig {
    private static boolean shouldLoadFontSynchronously;

    private TextAppearanceConfig() {
    }

    public static boolean shouldLoadFontSynchronously() {
        return shouldLoadFontSynchronously;
    }

    public static void setShouldLoadFontSynchronously(boolean enabled) {
        shouldLoadFontSynchronously = enabled;
    }
}

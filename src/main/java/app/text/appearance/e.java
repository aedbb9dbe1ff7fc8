package app.text.appearance;

/**
 * The app-wide switch to load font resources synchronously. Off unless a caller turns it on.
 */
public final class e {
    private static boolean synchronousFontLoading;

    private e() {
    }

    public static boolean a() {
        return synchronousFontLoading;
    }

    public static void a(boolean enabled) {
        synchronousFontLoading = enabled;
    }
}

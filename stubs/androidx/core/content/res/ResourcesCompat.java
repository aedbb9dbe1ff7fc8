// Stand-in for androidx.core's ResourcesCompat, loading font resources on the framework's
// Resources.getFont: getCachedFont gives the font already loaded for an id, getFont loads one and
// keeps it, or reports it through a FontCallback.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public final class ResourcesCompat {
    /**
     * Keyed by id alone and shared by every context, unlike androidx, whose cache key also covers
     * the Resources and style.
     */
    private static final SparseArray<Typeface> loadedFonts = new SparseArray<>();

    private ResourcesCompat() {
    }

    public static Typeface getCachedFont(Context context, int id) {
        return loadedFonts.get(id);
    }

    public static Typeface getFont(Context context, int id) {
        Typeface typeface = context.getResources().getFont(id);
        loadedFonts.put(id, typeface);
        return typeface;
    }

    /** A missing font resource throws Resources.NotFoundException here, before anything is reported. */
    public static void getFont(Context context, int id, final FontCallback callback, Handler handler) {
        final Typeface typeface = getFont(context, id);
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                callback.onFontRetrieved(typeface);
            }
        });
    }

    /** Reports a font load: the font when it is loaded, or the reason when it fails. */
    public abstract static class FontCallback {
        public abstract void onFontRetrievalFailed(int reason);

        public abstract void onFontRetrieved(Typeface typeface);
    }
}

// Stand-in for androidx.core's loading of font resources, on the framework's Resources.getFont:
// c gives the font already loaded for an id, f loads one and keeps it, h loads one and reports
// it through c_2.
package b.h.d.d;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public final class f {
    private static final SparseArray<Typeface> loadedFonts = new SparseArray<>();

    private f() {
    }

    public static Typeface c(Context context, int id) {
        return loadedFonts.get(id);
    }

    public static Typeface f(Context context, int id) {
        Typeface typeface = context.getResources().getFont(id);
        loadedFonts.put(id, typeface);
        return typeface;
    }

    /** A missing font resource throws Resources.NotFoundException here, before anything is reported. */
    public static void h(Context context, int id, final c_2 callback, Handler handler) {
        final Typeface typeface = f(context, id);
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                callback.e(typeface);
            }
        });
    }

    /** Reports a font load: e(Typeface) when it is loaded, d(reason) when it fails. */
    public abstract static class c_2 {
        public abstract void d(int reason);

        public abstract void e(Typeface typeface);
    }
}

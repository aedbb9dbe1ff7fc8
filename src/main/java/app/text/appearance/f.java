package app.text.appearance;

import android.graphics.Typeface;

/**
 * Reports a font load: b when a typeface is ready (fontChanged is true when it was ready at once,
 * false when a later load brought it), a with a reason when loading fails.
 */
public abstract class f {
    public abstract void b(Typeface typeface, boolean fontChanged);

    public abstract void a(int reason);
}

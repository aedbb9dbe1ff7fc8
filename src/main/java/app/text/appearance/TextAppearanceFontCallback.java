/*
 * Abstract base that a font loader's caller subclasses; both methods must be implemented, since
 * which of them runs depends on how the load turns out.
 */
package app.text.appearance;

import android.graphics.Typeface;

/**
 * Reports a font load: the typeface when it is ready (fontResolvedSynchronously is true when it was
 * ready at once, false when a later load brought it), or the reason when loading fails.
 */
public abstract class TextAppearanceFontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}

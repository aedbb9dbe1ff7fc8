/*
 * Reads a text-appearance style resource once and applies it to a TextPaint: typeface, fake bold
 * or italic, size, letter spacing, text color and shadow. The typeface field is filled lazily.
 * updateTypeface fills it from the family name or the generic type when it is still empty.
 * loadTypeface and loadTypefaceAsync overwrite it with the font resource named by fontId and then
 * set fontLoaded, so later load calls reuse the stored face. applyToPaint goes through applyFont,
 * which picks a blocking load or an async one; the async path applies a fallback face at once and
 * reapplies the real face when it arrives.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.FontsContract;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.arabic.english.easykeyboard.R;

/**
 * Every field except textSize, typeface and fontLoaded is fixed in the constructor from the style
 * id passed in.
 */
public class TextAppearance {
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    /**
     * Generic family code read from android:typeface: 1 is sans serif (also used when unset), 2 is
     * serif, 3 is monospace, and any other value is the platform default. It is used only when no
     * face could be created from fontFamily.
     */
    public final int fontFamilyType;
    /**
     * Zero when the chosen font-family attribute is not a resource reference; in that case
     * loadTypefaceAsync reports the fallback face at once instead of requesting a font.
     */
    private final int fontId;
    public final String fontFamily;
    public final boolean textAllCaps;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /**
     * Set once a load attempt has finished, whether or not it produced a font; loadTypeface then
     * returns the stored typeface without trying again.
     */
    private boolean fontLoaded;

    /**
     * Null until first resolved; afterwards it holds either the fallback from updateTypeface or a
     * loaded font already combined with textStyle.
     */
    private Typeface typeface;

    public TextAppearance(Context context, int id) {
        this.fontLoaded = false;
        // Every value is copied into fields before recycle, because the letter-spacing lookup
        // below needs its own TypedArray.
        TypedArray attributes = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        this.textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = TextAppearanceAttributes.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColor);
        this.textColorHint = TextAppearanceAttributes.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorHint);
        this.textColorLink = TextAppearanceAttributes.getColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        this.fontFamilyType = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // fontId and fontFamily both come from this one index. A font resource reference gives a
        // nonzero fontId, while a plain family name leaves fontId at 0 and is used only by name in
        // updateTypeface.
        int fontFamilyIndex = TextAppearanceAttributes.getIndexWithValue(attributes, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
        this.fontId = attributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = attributes.getString(fontFamilyIndex);
        this.textAllCaps = attributes.getBoolean(R.styleable.TextAppearance_android_textAllCaps, false);
        this.shadowColor = TextAppearanceAttributes.getColorStateList(context, attributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        // Letter spacing is read from a separate styleable and only on API 21 and above, where
        // TextPaint.setLetterSpacing exists. hasValue keeps an explicit 0 apart from an unset
        // value, so a paint's spacing is left unchanged when the style sets none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray letterSpacingAttributes = context.obtainStyledAttributes(id, R.styleable.LetterSpacing);
            int letterSpacingIndex = R.styleable.LetterSpacing_android_letterSpacing;
            this.hasLetterSpacing = letterSpacingAttributes.hasValue(letterSpacingIndex);
            this.letterSpacing = letterSpacingAttributes.getFloat(letterSpacingIndex, 0.0f);
            letterSpacingAttributes.recycle();
            return;
        }
        this.hasLetterSpacing = false;
        this.letterSpacing = 0.0f;
    }

    /**
     * Fills typeface only while it is still null, so a face that is already set is never replaced
     * here. The family name is tried first, then the generic type; for example fontFamilyType 3
     * with textStyle BOLD gives a bold monospace face.
     */
    private void updateTypeface() {
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.typeface == null) {
            int type = this.fontFamilyType;
            this.typeface = type != 1 ? type != 2 ? type != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * False when fontId is 0, unless TextAppearanceConfig.shouldLoadFontSynchronously() returns true.
     */
    private boolean shouldLoadFontSynchronously(Context context) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            return true;
        }
        return (this.fontId != 0 ? ResourcesCompat.getCachedFont(context, this.fontId) : null) != null;
    }

    /**
     * Never fetches the font resource; before any load it returns the fallback face.
     */
    public Typeface getTypeface() {
        updateTypeface();
        return this.typeface;
    }

    /**
     * Blocking load. A restricted context skips the fetch; unsupported or missing fonts are
     * ignored and other errors are logged. In each of these cases updateTypeface then supplies the
     * fallback, and fontLoaded is set even on failure, so the fetch is tried only once.
     */
    public Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                // Overwrites any earlier fallback; a null result is filled again by updateTypeface
                // below.
                this.typeface = ResourcesCompat.getFont(context, this.fontId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        updateTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Puts the fallback face on the paint at once so it can draw before the font arrives, then the
     * wrapping callback reapplies the loaded face. On failure the paint keeps the fallback and
     * only the caller is told.
     */
    public void applyFontAsync(Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        applyTypefaceToPaint(textPaint, getTypeface());
        loadTypefaceAsync(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                TextAppearance.this.applyTypefaceToPaint(textPaint, typeface);
                callback.onFontRetrieved(typeface, fontResolvedSynchronously);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }

    /**
     * The callback's boolean is true when the result is final on return: a cached font, a forced
     * synchronous load, no fontId, or an earlier finished load. It is false when the face came
     * from the asynchronous request.
     */
    public void loadTypefaceAsync(final Context context, final TextAppearanceFontCallback callback) {
        if (shouldLoadFontSynchronously(context)) {
            loadTypeface(context);
        } else {
            updateTypeface();
        }
        // With no font resource to fetch, the fallback from updateTypeface is the final result.
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // Every completion path below sets fontLoaded so later calls stop requesting; a
            // failure leaves the fallback typeface in place.
            ResourcesCompat.getFont(context, this.fontId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface loadedTypeface) {
                    // The loaded face gets textStyle applied the same way as in the blocking path.
                    TextAppearance.this.typeface = Typeface.create(loadedTypeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException ignored) {
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Colors are chosen for the paint's current drawableState, falling back to each list's default
     * color. With no list the text is black and the shadow transparent, which makes the shadow
     * invisible.
     */
    public void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        applyFont(context, textPaint, callback);
        ColorStateList textColorList = this.textColor;
        textPaint.setColor(textColorList != null ? textColorList.getColorForState(textPaint.drawableState, textColorList.getDefaultColor()) : Color.BLACK);
        ColorStateList shadowColorList = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorList != null ? shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor()) : Color.TRANSPARENT);
    }

    /**
     * Only the async branch reaches the callback; the synchronous branch applies the face without
     * notifying it.
     */
    public void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (shouldLoadFontSynchronously(context)) {
            applyTypefaceToPaint(textPaint, loadTypeface(context));
        } else {
            applyFontAsync(context, textPaint, callback);
        }
    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Fake the bold/italic parts of the style that the typeface itself lacks.
        int style = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        // A negative skew slants the glyphs to the right, imitating italic.
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        // Size is set here as well, so each typeface application also resets the paint to
        // textSize.
        textPaint.setTextSize(this.textSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}

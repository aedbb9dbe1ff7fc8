/*
 * Robolectric tests for TextAppearance, which reads a text appearance style and applies its size,
 * colour, shadow and typeface to a TextPaint, reporting the typeface to a
 * TextAppearanceFontCallback. Framework styles serve as fixtures, and Reports records what the
 * callback was given. The synchronous-loading switch is a static that every test shares, so the
 * @After method turns it off again after each one.
 */
package app.text.appearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void loadFontsAsynchronously() {
        TextAppearanceConfig.setShouldLoadFontSynchronously(false);
    }

    /** Records what the font callback reports. */
    private static class Reports extends TextAppearanceFontCallback {
        Typeface typeface;
        /**
         * Boolean and Integer stay null until their callback runs, so a test can tell 'not
         * reported' apart from false or 0.
         */
        Boolean fontResolvedSynchronously;
        Integer failure;

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            this.typeface = typeface;
            this.fontResolvedSynchronously = fontResolvedSynchronously;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            this.failure = reason;
        }
    }

    private static String family(Typeface typeface) {
        // Typeface has no public getter for its family, so the name comes from the Robolectric
        // shadow that recorded it when the typeface was created.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void appliesStyleToPaintAndReportsTypeface() {
        // Bold, 12sp, a colour state list and no font family or letter spacing.
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Holo_Widget_ActionBar_Menu);
        TextPaint paint = new TextPaint();
        paint.setLetterSpacing(0.3f);
        Reports reports = new Reports();

        appearance.applyToPaint(context, paint, reports);

        assertEquals(12f, paint.getTextSize(), 0.01f);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        assertEquals("sans-serif", family(paint.getTypeface()));
        // The resolved typeface is already bold, so no fake bold is added;
        // onlyTheStyleThatTheTypefaceLacksIsFaked covers the opposite case.
        assertFalse(paint.isFakeBoldText());
        // The style has no letter spacing, so the paint keeps its own.
        assertEquals(0.3f, paint.getLetterSpacing(), 0f);
        // Even with no font to load, the callback runs before applyToPaint returns, and it gets
        // the same Typeface object that the paint holds.
        assertSame(paint.getTypeface(), reports.typeface);
        assertTrue(reports.fontResolvedSynchronously);
    }

    @Test
    public void missingTextColorPaintsBlackAndShadowIsApplied() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.Widget_KeyboardView);
        TextPaint paint = new TextPaint();

        appearance.applyToPaint(context, paint, new Reports());

        assertEquals(0xFF000000, paint.getColor());
        // Shadow layer values are read back through the Robolectric shadow; 2.75 is the radius
        // that the style sets.
        assertEquals(2.75f, shadowOf(paint).getShadowRadius(), 0.01f);
        assertEquals(appearance.shadowColor.getDefaultColor(), shadowOf(paint).getShadowColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy paint keeps no fake bold
    public void onlyTheStyleThatTheTypefaceLacksIsFaked() {
        TextAppearance bold = new TextAppearance(context, android.R.style.TextAppearance_Holo_Widget_ActionBar_Menu);
        TextPaint paint = new TextPaint();

        // Typeface.DEFAULT is not bold, so the bold style asks for fake bold; the style is not
        // italic, so the skew stays 0.
        bold.applyTypefaceToPaint(paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);

        // A bold typeface applied to the same paint clears the fake bold from the previous call,
        // so the flag is reset each time and not only set.
        bold.applyTypefaceToPaint(paint, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        assertFalse(paint.isFakeBoldText());
    }

    @Test
    public void fontResourceThatFailsToLoadFallsBackToFamilyName() {
        // The style's font family is a string resource, not a font: loading it fails.
        int style = android.R.style.TextAppearance_DeviceDefault_Medium;
        TextPaint paint = new TextPaint();
        Reports reports = new Reports();

        new TextAppearance(context, style).applyToPaint(context, paint, reports);
        // The failed load is reported with reason 1, yet the paint still gets a typeface, built
        // from the style's family name.
        assertEquals(Integer.valueOf(1), reports.failure);
        assertEquals("sans-serif-medium", family(paint.getTypeface()));

        // With the switch on, loadTypeface does its work within the call and returns the same
        // fallback directly.
        TextAppearanceConfig.setShouldLoadFontSynchronously(true);
        TextAppearance synchronous = new TextAppearance(context, style);
        Typeface loaded = synchronous.loadTypeface(context);
        assertEquals("sans-serif-medium", family(loaded));
        // A second call returns the identical object, so the result is kept on the TextAppearance
        // and not built again.
        assertSame(loaded, synchronous.loadTypeface(context));
    }
}

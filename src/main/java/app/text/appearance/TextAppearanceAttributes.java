/*
 * Static helpers for reading a text appearance style's TypedArray: one resolves a colour attribute
 * that may be a resource reference or a literal colour, the other chooses which of two attribute
 * indexes to read.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Reading helpers for the attributes of a text appearance style.
 */
public final class TextAppearanceAttributes {
    private TextAppearanceAttributes() {
    }

    /**
     * The colour state list at index: the resource that the value names, loaded with the context's
     * theme, else the plain colour. Null when the style leaves it unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resourceId = attributes.getResourceId(index, 0);
        // getResourceId gives 0 when the value is no reference, such as a literal #FF0000, and
        // that case falls to the TypedArray to build the list itself.
        return resourceId != 0 ? context.getColorStateList(resourceId) : attributes.getColorStateList(index);
    }

    /**
     * The first index when the style has a value there, else the second.
     */
    public static int getIndexWithValue(TypedArray attributes, int first, int second) {
        return attributes.hasValue(first) ? first : second;
    }
}

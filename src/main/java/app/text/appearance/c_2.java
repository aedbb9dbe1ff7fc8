package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Reading helpers for the attributes of a text appearance style.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The colour state list at index: the resource that the value names, loaded with the context's
     * theme, else the plain colour. Null when the style leaves it unset.
     */
    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        int resourceId = attributes.getResourceId(index, 0);
        return resourceId != 0 ? context.getColorStateList(resourceId) : attributes.getColorStateList(index);
    }

    /**
     * Index a when the style has a value there, else index b.
     */
    public static int e(TypedArray attributes, int a, int b) {
        return attributes.hasValue(a) ? a : b;
    }
}

// Stand-in for a library's styleable table of text appearance attributes, built from framework
// attributes in ascending order as obtainStyledAttributes needs. v4 is the text appearance array
// with its indexes; c3 holds letter spacing at d3. H4 has no attribute of its own and shares
// fontFamily with G4.
package c.a.b.b;

public final class k {
    public static final int[] v4 = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.textAllCaps,
            android.R.attr.fontFamily,
    };
    public static final int w4 = 0;
    public static final int x4 = 1;
    public static final int y4 = 2;
    public static final int z4 = 3;
    public static final int A4 = 4;
    public static final int B4 = 5;
    public static final int C4 = 6;
    public static final int D4 = 7;
    public static final int E4 = 8;
    public static final int F4 = 9;
    public static final int I4 = 10;
    public static final int G4 = 11;
    public static final int H4 = 11;

    public static final int[] c3 = {android.R.attr.letterSpacing};
    public static final int d3 = 0;

    private k() {
    }
}

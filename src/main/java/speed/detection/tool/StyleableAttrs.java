package speed.detection.tool;

/**
 * Attribute arrays of the custom views, in the index order that the views read.
 */
public final class StyleableAttrs {
    public static final int[] GradienterView = R.styleable.GradienterView;
}

/*
 * Holds a single integer resource id constant for a color.
 */
package app.resids;

/**
 * Resource ids.
 */
public final class ColorIds {

    public static final int firstResId = 2131558403;
}

/*
 * Holds four integer resource id constants for layouts, referenced by their ordinal names.
 */
package app.resids;

/**
 * Resource ids.
 */
public final class LayoutIds {

    public static final int firstResId = 2131493114;

    public static final int secondResId = 2131493115;

    public static final int thirdResId = 2131493116;

    public static final int fourthResId = 2131493120;
}

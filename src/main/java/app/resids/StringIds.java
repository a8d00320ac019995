/*
 * Holds four integer resource id constants for strings, referenced by their ordinal names.
 */
package app.resids;

/**
 * Resource ids.
 */
public final class StringIds {

    public static final int firstResId = 2131820714;

    public static final int secondResId = 2131820715;

    public static final int thirdResId = 2131820716;

    public static final int fourthResId = 2131820718;
}

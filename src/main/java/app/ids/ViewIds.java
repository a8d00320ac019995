/*
 * Holds three integer resource id constants for views, referenced by their ordinal names.
 */
package app.ids;

/**
 * Resource ids.
 */
public final class ViewIds {

    public static final int firstResId = 2131296563;

    public static final int secondResId = 2131296953;

    public static final int thirdResId = 2131307095;

}

/*
 * Holds two integer resource id constants for dimensions.
 */
package app.resids;

/**
 * Resource ids.
 */
public final class DimenIds {

    public static final int firstResId = 2131165762;

    public static final int secondResId = 2131165763;
}

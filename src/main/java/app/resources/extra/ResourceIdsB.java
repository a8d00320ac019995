/*
 * Holds one integer resource identifier as a public compile-time constant.
 */
package app.resources.extra;

/**
 * Resource identifier constant.
 */
public final class ResourceIdsB {

    public static final int resId = 2131307090;
}

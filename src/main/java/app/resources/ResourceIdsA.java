/*
 * Holds one integer resource identifier as a public compile-time constant.
 */
package app.resources;

/**
 * Resource identifier constant.
 */
public final class ResourceIdsA {

    public static final int resId = 2131099750;
}

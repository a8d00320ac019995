/*
 * Four compile-time int constants; callers get the values inlined, so changing one means
 * recompiling them.
 */
package app.res;

public final class StyleAttrs {
    public final static int attrFirst = 2130771987;
    public final static int attrSecond = 2130772010;
    public final static int attrThird = 2130772011;
    public final static int attrFourth = 2130772024;
}

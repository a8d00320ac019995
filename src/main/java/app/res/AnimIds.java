/*
 * The ids of four anim resources, as compile-time int constants; callers get the values inlined,
 * so changing one means recompiling them.
 */
package app.res;

public final class AnimIds {
    public final static int rotate = 2130771987;
    public final static int slideInLeft = 2130772010;
    public final static int slideOutRight = 2130772011;
    public final static int fadeIn = 2130772024;
}

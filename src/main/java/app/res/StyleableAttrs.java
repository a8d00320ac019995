/*
 * The two ints are compile-time constants inlined into callers; the arrays are read at run time,
 * and final fixes only each array reference, not its elements. Only stateAttrs, with nine
 * elements, is long enough for indexFive and indexSix; the others (four, one, one, none) would
 * throw ArrayIndexOutOfBoundsException.
 */
package app.res;

public final class StyleableAttrs {
    public final static int indexFive = 5;
    public final static int indexSix = 6;
    public final static int[] emptyAttrs = {};
    public final static int[] themeAttrs = {16842976, 16843049, 16843685, 2130903434};
    public final static int[] cardAttrs = {2130903372};
    public final static int[] stateAttrs = {2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904177, 2130904178, 2130904179};
    public final static int[] extraAttrs = {2130903609};
}

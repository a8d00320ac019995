/*
 * Holds 121 numbered compile-time int constants, and the collage thumbnails named at the end, that
 * the compiler copies into every class referencing them, so a changed value reaches those classes
 * only after they are recompiled. The values do not rise with the numeric suffix, so code must name
 * each constant rather than rely on suffix order. No two constants share a value, so any of them
 * can sit together as case labels in one switch.
 */
package app.res;

public final class DimensionIds {
    /**
     * Up to dimension52 the constants alternate between two ascending runs: odd suffixes start at
     * 2131165498, even ones at 2131165694.
     */
    public final static int dimension1 = 2131165498;
    public final static int dimension2 = 2131165694;
    public final static int dimension3 = 2131165499;
    public final static int dimension4 = 2131165695;
    public final static int dimension5 = 2131165531;
    public final static int dimension6 = 2131165696;
    public final static int dimension7 = 2131165532;
    public final static int dimension8 = 2131165697;
    public final static int dimension9 = 2131165533;
    public final static int dimension10 = 2131165698;
    public final static int dimension11 = 2131165534;
    public final static int dimension12 = 2131165699;
    public final static int dimension13 = 2131165535;
    public final static int dimension14 = 2131165700;
    public final static int dimension15 = 2131165536;
    public final static int dimension16 = 2131165701;
    public final static int dimension17 = 2131165537;
    public final static int dimension18 = 2131165702;
    public final static int dimension19 = 2131165538;
    public final static int dimension20 = 2131165703;
    public final static int dimension21 = 2131165539;
    public final static int dimension22 = 2131165704;
    public final static int dimension23 = 2131165540;
    public final static int dimension24 = 2131165705;
    public final static int dimension25 = 2131165541;
    public final static int dimension26 = 2131165706;
    public final static int dimension27 = 2131165542;
    public final static int dimension28 = 2131165715;
    public final static int dimension29 = 2131165543;
    public final static int dimension30 = 2131165716;
    public final static int dimension31 = 2131165544;
    public final static int dimension32 = 2131165717;
    public final static int dimension33 = 2131165545;
    public final static int dimension34 = 2131165718;
    public final static int dimension35 = 2131165546;
    public final static int dimension36 = 2131165719;
    public final static int dimension37 = 2131165547;
    public final static int dimension38 = 2131165720;
    public final static int dimension39 = 2131165548;
    public final static int dimension40 = 2131165721;
    public final static int dimension41 = 2131165565;
    public final static int dimension42 = 2131165722;
    public final static int dimension43 = 2131165567;
    public final static int dimension44 = 2131165723;
    public final static int dimension45 = 2131165626;
    public final static int dimension46 = 2131165724;
    public final static int dimension47 = 2131165658;
    public final static int dimension48 = 2131165725;
    public final static int dimension49 = 2131165665;
    public final static int dimension50 = 2131165726;
    public final static int dimension51 = 2131165666;
    public final static int dimension52 = 2131165727;
    /**
     * From dimension53 to dimension103 they cycle through three ascending runs; dimension53 holds
     * the smallest value in the class, 2131165390.
     */
    public final static int dimension53 = 2131165390;
    public final static int dimension54 = 2131165667;
    public final static int dimension55 = 2131165728;
    public final static int dimension56 = 2131165391;
    public final static int dimension57 = 2131165668;
    public final static int dimension58 = 2131165729;
    public final static int dimension59 = 2131165392;
    public final static int dimension60 = 2131165669;
    public final static int dimension61 = 2131165730;
    public final static int dimension62 = 2131165393;
    public final static int dimension63 = 2131165670;
    public final static int dimension64 = 2131165731;
    public final static int dimension65 = 2131165394;
    public final static int dimension66 = 2131165671;
    public final static int dimension67 = 2131165732;
    public final static int dimension68 = 2131165395;
    public final static int dimension69 = 2131165672;
    public final static int dimension70 = 2131165733;
    public final static int dimension71 = 2131165396;
    public final static int dimension72 = 2131165673;
    public final static int dimension73 = 2131165734;
    public final static int dimension74 = 2131165397;
    public final static int dimension75 = 2131165674;
    public final static int dimension76 = 2131165735;
    public final static int dimension77 = 2131165398;
    public final static int dimension78 = 2131165675;
    public final static int dimension79 = 2131165736;
    public final static int dimension80 = 2131165399;
    public final static int dimension81 = 2131165677;
    public final static int dimension82 = 2131165737;
    public final static int dimension83 = 2131165400;
    public final static int dimension84 = 2131165678;
    public final static int dimension85 = 2131165738;
    public final static int dimension86 = 2131165401;
    public final static int dimension87 = 2131165679;
    public final static int dimension88 = 2131165739;
    public final static int dimension89 = 2131165402;
    public final static int dimension90 = 2131165680;
    public final static int dimension91 = 2131165740;
    public final static int dimension92 = 2131165403;
    public final static int dimension93 = 2131165681;
    public final static int dimension94 = 2131165741;
    public final static int dimension95 = 2131165404;
    public final static int dimension96 = 2131165682;
    public final static int dimension97 = 2131165742;
    public final static int dimension98 = 2131165405;
    public final static int dimension99 = 2131165683;
    public final static int dimension100 = 2131165743;
    public final static int dimension101 = 2131165406;
    public final static int dimension102 = 2131165684;
    /**
     * dimension103 holds the largest value in the class, 2131165744; after it the cycle returns to
     * two runs.
     */
    public final static int dimension103 = 2131165744;
    public final static int dimension104 = 2131165407;
    public final static int dimension105 = 2131165685;
    public final static int dimension106 = 2131165408;
    public final static int dimension107 = 2131165686;
    public final static int dimension108 = 2131165409;
    public final static int dimension109 = 2131165687;
    public final static int dimension110 = 2131165410;
    public final static int dimension111 = 2131165688;
    public final static int dimension112 = 2131165411;
    public final static int dimension113 = 2131165689;
    public final static int dimension114 = 2131165412;
    public final static int dimension115 = 2131165690;
    public final static int dimension116 = 2131165413;
    public final static int dimension117 = 2131165691;
    public final static int dimension118 = 2131165414;
    public final static int dimension119 = 2131165692;
    /**
     * dimension120 breaks the first run's order, sitting one below dimension1.
     */
    public final static int dimension120 = 2131165497;
    public final static int dimension121 = 2131165693;

    /** The collage templates' thumbnails, in template order. */
    public final static int collage1 = com.ixvodor.backgroundblur.R.drawable.collage1;
    public final static int collage2 = com.ixvodor.backgroundblur.R.drawable.collage2;
    public final static int collage3 = com.ixvodor.backgroundblur.R.drawable.collage3;
    public final static int collage4 = com.ixvodor.backgroundblur.R.drawable.collage4;
    public final static int collage5 = com.ixvodor.backgroundblur.R.drawable.collage5;
    public final static int collage6 = com.ixvodor.backgroundblur.R.drawable.collage6;
    public final static int collage7 = com.ixvodor.backgroundblur.R.drawable.collage7;
    public final static int collage8 = com.ixvodor.backgroundblur.R.drawable.collage8;
    public final static int collage9 = com.ixvodor.backgroundblur.R.drawable.collage9;
    public final static int collage10 = com.ixvodor.backgroundblur.R.drawable.collage10;
    public final static int collage11 = com.ixvodor.backgroundblur.R.drawable.collage11;
    public final static int collage12 = com.ixvodor.backgroundblur.R.drawable.collage12;
    public final static int collage13 = com.ixvodor.backgroundblur.R.drawable.collage13;
    public final static int collage14 = com.ixvodor.backgroundblur.R.drawable.collage14;
    public final static int collage15 = com.ixvodor.backgroundblur.R.drawable.collage15;
    public final static int collage16 = com.ixvodor.backgroundblur.R.drawable.collage16;
    public final static int collage17 = com.ixvodor.backgroundblur.R.drawable.collage17;
    public final static int collage18 = com.ixvodor.backgroundblur.R.drawable.collage18;
    public final static int collage19 = com.ixvodor.backgroundblur.R.drawable.collage19;
    public final static int collage20 = com.ixvodor.backgroundblur.R.drawable.collage20;
    public final static int collage21 = com.ixvodor.backgroundblur.R.drawable.collage21;
    public final static int collage22 = com.ixvodor.backgroundblur.R.drawable.collage22;
    public final static int collage23 = com.ixvodor.backgroundblur.R.drawable.collage23;
    public final static int collage24 = com.ixvodor.backgroundblur.R.drawable.collage24;
    public final static int collage25 = com.ixvodor.backgroundblur.R.drawable.collage25;
    public final static int collage26 = com.ixvodor.backgroundblur.R.drawable.collage26;
    public final static int collage27 = com.ixvodor.backgroundblur.R.drawable.collage27;
    public final static int collage28 = com.ixvodor.backgroundblur.R.drawable.collage28;
    public final static int collage29 = com.ixvodor.backgroundblur.R.drawable.collage29;
    public final static int collage30 = com.ixvodor.backgroundblur.R.drawable.collage30;
}

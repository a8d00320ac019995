/*
 * Holds two kinds of public constants: small int values named ID_ and int arrays named IDS_. The
 * static initializer fills the arrays once, when the class is first initialized. Nothing here
 * computes anything, so the class's whole behaviour lies in its values and in Java's rules for
 * static final fields. The ID_ values are compile-time constants that are copied into the classes
 * that read them. The IDS_ arrays are single shared objects, handed by reference to every reader.
 */
package app.resources2;

/**
 * Final, with only static members and no instance state. Callers read fields through the class
 * name, and no instance is needed for any member shown.
 */
public final class ResourceIds {
    /**
     * Each ID_ field is a static final int with a literal initializer, which makes it a
     * compile-time constant. javac copies the value into every class that reads it, so after a
     * number here changes, each such class must be recompiled or it keeps the old value. Reading
     * an ID_ field does not trigger the static initializer below, because constant reads never
     * initialize the class.
     */
    public static final int ID_A0 = 11;
    public static final int ID_A3 = 3;
    /**
     * Values repeat across names: ID_A4, ID_B2, ID_D5, ID_F2, ID_F5, ID_G4 and many more all equal
     * 0. So a value seen at runtime cannot be traced back to one name. A switch using two of these
     * names with equal values as case labels will not compile, because its case labels would be
     * duplicates.
     */
    public static final int ID_A4 = 0;
    public static final int ID_A5 = 12;
    public static final int ID_A6 = 47;
    public static final int ID_B0 = 12;
    public static final int ID_B2 = 0;
    public static final int ID_B3 = 4;
    public static final int ID_B5 = 14;
    public static final int ID_B6 = 48;
    /**
     * From ID_A0 at 11 through ID_Z0 at 36, the capital-letter names ending in 0 step up by
     * exactly one per letter. ID_B0 at 12 therefore has the same value as ID_A5, and ID_A0 the
     * same as ID_F3. A shared value says nothing about these names beyond the number itself.
     */
    public static final int ID_C0 = 13;
    public static final int ID_C2 = 1;
    public static final int ID_C3 = 5;
    public static final int ID_C6 = 49;
    public static final int ID_D0 = 14;
    public static final int ID_D2 = 2;
    public static final int ID_D3 = 6;
    public static final int ID_D5 = 0;
    public static final int ID_D6 = 50;
    public static final int ID_E0 = 15;
    public static final int ID_E3 = 7;
    public static final int ID_E6 = 51;
    /**
     * ID_F through ID_M run 1 to 8, one step per letter. ID_Q through ID_Z start over at 0 and run
     * to 9, so ID_F and ID_R are both 1.
     */
    public static final int ID_F = 1;
    public static final int ID_F0 = 16;
    public static final int ID_F2 = 0;
    public static final int ID_F3 = 11;
    public static final int ID_F5 = 0;
    public static final int ID_F6 = 52;
    public static final int ID_G = 2;
    public static final int ID_G0 = 17;
    public static final int ID_G2 = 1;
    public static final int ID_G3 = 12;
    public static final int ID_G4 = 0;
    /**
     * ID_G5 through ID_Z5 run 1 to 20 without a gap, with ID_D5 and ID_F5 both at 0 in front of
     * that run. ID_A5 at 12 and ID_B5 at 14 sit outside it and collide with ID_R5 and ID_T5.
     */
    public static final int ID_G5 = 1;
    public static final int ID_G6 = 53;
    public static final int ID_H = 3;
    public static final int ID_H0 = 18;
    public static final int ID_H2 = 2;
    public static final int ID_H5 = 2;
    public static final int ID_H6 = 54;
    public static final int ID_I = 4;
    public static final int ID_I0 = 19;
    public static final int ID_I1 = 0;
    public static final int ID_I2 = 3;
    public static final int ID_I3 = 0;
    public static final int ID_I5 = 3;
    public static final int ID_I6 = 55;
    public static final int ID_J = 5;
    public static final int ID_J0 = 20;
    public static final int ID_J1 = 2;
    public static final int ID_J2 = 4;
    public static final int ID_J3 = 1;
    public static final int ID_J4 = 0;
    public static final int ID_J5 = 4;
    public static final int ID_J6 = 56;
    public static final int ID_K = 6;
    public static final int ID_K0 = 21;
    public static final int ID_K1 = 3;
    public static final int ID_K2 = 5;
    public static final int ID_K3 = 2;
    public static final int ID_K4 = 1;
    public static final int ID_K5 = 5;
    /**
     * The names ending in 6 climb one per letter from ID_a6 at 21 up to ID_J6 at 56. ID_K6 then
     * jumps to 59, so no name shown here holds 57 or 58, and the run continues through ID_R6 at
     * 66. ID_T6, ID_U6 and ID_V6 instead hold 0, 1 and 2.
     */
    public static final int ID_K6 = 59;
    public static final int ID_L = 7;
    public static final int ID_L0 = 22;
    public static final int ID_L1 = 4;
    public static final int ID_L2 = 6;
    public static final int ID_L4 = 2;
    public static final int ID_L5 = 6;
    public static final int ID_L6 = 60;
    public static final int ID_M = 8;
    public static final int ID_M0 = 23;
    public static final int ID_M1 = 5;
    public static final int ID_M2 = 7;
    public static final int ID_M4 = 3;
    public static final int ID_M5 = 7;
    public static final int ID_M6 = 61;
    public static final int ID_N0 = 24;
    public static final int ID_N2 = 8;
    public static final int ID_N3 = 0;
    public static final int ID_N4 = 4;
    public static final int ID_N5 = 8;
    public static final int ID_N6 = 62;
    public static final int ID_O0 = 25;
    public static final int ID_O1 = 0;
    public static final int ID_O2 = 9;
    public static final int ID_O3 = 1;
    public static final int ID_O4 = 5;
    public static final int ID_O5 = 9;
    public static final int ID_O6 = 63;
    public static final int ID_P0 = 26;
    public static final int ID_P1 = 1;
    public static final int ID_P2 = 10;
    public static final int ID_P4 = 6;
    public static final int ID_P5 = 10;
    public static final int ID_P6 = 64;
    /**
     * ID_Q opens the run of single capital letters restarting at 0, so its value equals that of
     * ID_l, ID_v, ID_p0 and many others.
     */
    public static final int ID_Q = 0;
    public static final int ID_Q0 = 27;
    public static final int ID_Q2 = 11;
    public static final int ID_Q3 = 0;
    public static final int ID_Q4 = 7;
    public static final int ID_Q5 = 11;
    public static final int ID_Q6 = 65;
    public static final int ID_R = 1;
    public static final int ID_R0 = 28;
    public static final int ID_R2 = 12;
    public static final int ID_R3 = 1;
    public static final int ID_R4 = 8;
    public static final int ID_R5 = 12;
    public static final int ID_R6 = 66;
    public static final int ID_S = 2;
    public static final int ID_S0 = 29;
    public static final int ID_S1 = 0;
    public static final int ID_S2 = 13;
    public static final int ID_S4 = 9;
    public static final int ID_S5 = 13;
    public static final int ID_T = 3;
    public static final int ID_T0 = 30;
    public static final int ID_T2 = 14;
    public static final int ID_T3 = 0;
    public static final int ID_T5 = 14;
    public static final int ID_T6 = 0;
    public static final int ID_U = 4;
    public static final int ID_U0 = 31;
    public static final int ID_U1 = 0;
    public static final int ID_U2 = 15;
    public static final int ID_U3 = 1;
    public static final int ID_U5 = 15;
    public static final int ID_U6 = 1;
    public static final int ID_V = 5;
    public static final int ID_V0 = 32;
    public static final int ID_V1 = 1;
    public static final int ID_V2 = 16;
    public static final int ID_V3 = 2;
    public static final int ID_V5 = 16;
    public static final int ID_V6 = 2;
    public static final int ID_W = 6;
    public static final int ID_W0 = 33;
    public static final int ID_W2 = 19;
    public static final int ID_W5 = 17;
    public static final int ID_X = 7;
    public static final int ID_X0 = 34;
    public static final int ID_X2 = 20;
    public static final int ID_X3 = 0;
    public static final int ID_X4 = 0;
    public static final int ID_X5 = 18;
    public static final int ID_Y = 8;
    public static final int ID_Y0 = 35;
    public static final int ID_Y3 = 1;
    public static final int ID_Y4 = 1;
    public static final int ID_Y5 = 19;
    public static final int ID_Z = 9;
    public static final int ID_Z0 = 36;
    public static final int ID_Z1 = 0;
    public static final int ID_Z2 = 0;
    public static final int ID_Z3 = 2;
    public static final int ID_Z4 = 2;
    public static final int ID_Z5 = 20;
    /**
     * The lower-case names ending in 0 climb from ID_a0 at 10 to ID_k0 at 20. A separate run,
     * ID_p0 at 0 through ID_z0 at 10, overlaps those values, so ID_a0 and ID_z0 are both 10.
     */
    public static final int ID_a0 = 10;
    /**
     * ID_a1 is 37 but ID_b1 is 39, so 38 is skipped between them, after which ID_c1 and ID_d1
     * continue at 40 and 41.
     */
    public static final int ID_a1 = 37;
    public static final int ID_a2 = 1;
    public static final int ID_a3 = 1;
    public static final int ID_a5 = 3;
    /**
     * ID_a6 through ID_z6 run 21 to 46 in unbroken steps, and ID_A6 carries the count on at 47.
     */
    public static final int ID_a6 = 21;
    public static final int ID_b0 = 11;
    public static final int ID_b1 = 39;
    public static final int ID_b2 = 2;
    public static final int ID_b3 = 2;
    public static final int ID_b5 = 4;
    public static final int ID_b6 = 22;
    public static final int ID_c0 = 12;
    public static final int ID_c1 = 40;
    public static final int ID_c4 = 0;
    public static final int ID_c5 = 5;
    public static final int ID_c6 = 23;
    public static final int ID_d0 = 13;
    public static final int ID_d1 = 41;
    public static final int ID_d3 = 1;
    public static final int ID_d4 = 1;
    public static final int ID_d5 = 6;
    public static final int ID_d6 = 24;
    public static final int ID_e0 = 14;
    public static final int ID_e3 = 2;
    public static final int ID_e4 = 2;
    public static final int ID_e5 = 7;
    public static final int ID_e6 = 25;
    public static final int ID_f0 = 15;
    public static final int ID_f1 = 0;
    public static final int ID_f3 = 3;
    public static final int ID_f4 = 3;
    public static final int ID_f6 = 26;
    public static final int ID_g0 = 16;
    public static final int ID_g1 = 1;
    public static final int ID_g3 = 4;
    public static final int ID_g4 = 4;
    public static final int ID_g6 = 27;
    public static final int ID_h0 = 17;
    public static final int ID_h1 = 2;
    public static final int ID_h3 = 6;
    public static final int ID_h6 = 28;
    public static final int ID_i0 = 18;
    public static final int ID_i1 = 3;
    public static final int ID_i3 = 7;
    public static final int ID_i6 = 29;
    public static final int ID_j0 = 19;
    public static final int ID_j1 = 4;
    public static final int ID_j3 = 8;
    public static final int ID_j6 = 30;
    public static final int ID_k0 = 20;
    public static final int ID_k1 = 5;
    public static final int ID_k3 = 9;
    public static final int ID_k6 = 31;
    /**
     * ID_l through ID_s hold 0 to 7 in letter order, and ID_v, ID_w, ID_x restart at 0, 1, 2. The
     * same numbers therefore appear under several single-letter names.
     */
    public static final int ID_l = 0;
    public static final int ID_l1 = 6;
    public static final int ID_l6 = 32;
    public static final int ID_m = 1;
    public static final int ID_m3 = 0;
    public static final int ID_m6 = 33;
    public static final int ID_n = 2;
    public static final int ID_n0 = 3;
    public static final int ID_n3 = 1;
    public static final int ID_n6 = 34;
    public static final int ID_o = 3;
    public static final int ID_o1 = 0;
    public static final int ID_o3 = 2;
    public static final int ID_o6 = 35;
    public static final int ID_p = 4;
    public static final int ID_p0 = 0;
    public static final int ID_p1 = 1;
    public static final int ID_p3 = 3;
    /**
     * ID_p5 through ID_z5 run 0 to 10, and ID_a5 through ID_e5 run 3 to 7. So, for example, ID_s5,
     * ID_a5 and ID_I5 are all 3.
     */
    public static final int ID_p5 = 0;
    public static final int ID_p6 = 36;
    public static final int ID_q = 5;
    public static final int ID_q0 = 1;
    public static final int ID_q3 = 4;
    public static final int ID_q5 = 1;
    public static final int ID_q6 = 37;
    public static final int ID_r = 6;
    public static final int ID_r0 = 2;
    public static final int ID_r1 = 0;
    public static final int ID_r2 = 0;
    public static final int ID_r3 = 5;
    public static final int ID_r5 = 2;
    public static final int ID_r6 = 38;
    public static final int ID_s = 7;
    public static final int ID_s0 = 3;
    public static final int ID_s1 = 1;
    public static final int ID_s2 = 1;
    public static final int ID_s3 = 6;
    public static final int ID_s5 = 3;
    public static final int ID_s6 = 39;
    public static final int ID_t0 = 4;
    public static final int ID_t1 = 2;
    public static final int ID_t3 = 7;
    public static final int ID_t5 = 4;
    public static final int ID_t6 = 40;
    public static final int ID_u0 = 5;
    public static final int ID_u3 = 8;
    public static final int ID_u5 = 5;
    public static final int ID_u6 = 41;
    public static final int ID_v = 0;
    public static final int ID_v0 = 6;
    public static final int ID_v2 = 0;
    public static final int ID_v3 = 9;
    public static final int ID_v5 = 6;
    public static final int ID_v6 = 42;
    public static final int ID_w = 1;
    public static final int ID_w0 = 7;
    public static final int ID_w2 = 1;
    public static final int ID_w5 = 7;
    public static final int ID_w6 = 43;
    public static final int ID_x = 2;
    public static final int ID_x0 = 8;
    public static final int ID_x2 = 2;
    public static final int ID_x3 = 0;
    public static final int ID_x5 = 8;
    public static final int ID_x6 = 44;
    public static final int ID_y0 = 9;
    public static final int ID_y2 = 3;
    public static final int ID_y3 = 1;
    public static final int ID_y5 = 9;
    public static final int ID_y6 = 45;
    public static final int ID_z0 = 10;
    public static final int ID_z3 = 2;
    public static final int ID_z5 = 10;
    public static final int ID_z6 = 46;
    /**
     * These array fields have no initializers and are assigned in the static block. Java requires
     * each blank static final field to be assigned exactly once there: deleting an assignment or
     * adding a second is a compile error. final fixes only the reference. Elements remain
     * writable, and every reader gets the same array object, so a store into any element is seen
     * by every other reader of that field.
     */
    public static final int[] IDS_A;
    public static final int[] IDS_A1;
    public static final int[] IDS_A2;
    public static final int[] IDS_B;
    public static final int[] IDS_B1;
    public static final int[] IDS_B4;
    public static final int[] IDS_C;
    public static final int[] IDS_C1;
    public static final int[] IDS_C4;
    public static final int[] IDS_C5;
    public static final int[] IDS_D;
    public static final int[] IDS_D1;
    public static final int[] IDS_D4;
    public static final int[] IDS_E;
    public static final int[] IDS_E1;
    public static final int[] IDS_E2;
    public static final int[] IDS_E4;
    public static final int[] IDS_E5;
    public static final int[] IDS_F1;
    public static final int[] IDS_F4;
    public static final int[] IDS_G1;
    public static final int[] IDS_H1;
    public static final int[] IDS_H3;
    public static final int[] IDS_H4;
    public static final int[] IDS_I4;
    public static final int[] IDS_L3;
    public static final int[] IDS_M3;
    public static final int[] IDS_N;
    public static final int[] IDS_N1;
    public static final int[] IDS_O;
    public static final int[] IDS_P;
    public static final int[] IDS_P3;
    public static final int[] IDS_Q1;
    public static final int[] IDS_R1;
    public static final int[] IDS_S3;
    public static final int[] IDS_S6;
    public static final int[] IDS_T1;
    public static final int[] IDS_T4;
    public static final int[] IDS_U4;
    public static final int[] IDS_V4;
    public static final int[] IDS_W1;
    public static final int[] IDS_W3;
    public static final int[] IDS_W4;
    public static final int[] IDS_W6;
    public static final int[] IDS_X1;
    public static final int[] IDS_X6;
    public static final int[] IDS_Y1;
    public static final int[] IDS_Y2;
    public static final int[] IDS_Y6;
    public static final int[] IDS_Z6;
    public static final int[] IDS_a;
    public static final int[] IDS_a4;
    public static final int[] IDS_a7;
    public static final int[] IDS_b;
    public static final int[] IDS_b4;
    public static final int[] IDS_b7;
    public static final int[] IDS_c;
    public static final int[] IDS_c2;
    public static final int[] IDS_c3;
    public static final int[] IDS_c7;
    public static final int[] IDS_d;
    public static final int[] IDS_d2;
    public static final int[] IDS_d7;
    public static final int[] IDS_e;
    public static final int[] IDS_e1;
    public static final int[] IDS_e2;
    public static final int[] IDS_e7;
    public static final int[] IDS_f;
    public static final int[] IDS_f2;
    public static final int[] IDS_f5;
    public static final int[] IDS_g;
    public static final int[] IDS_g2;
    public static final int[] IDS_g5;
    public static final int[] IDS_h;
    public static final int[] IDS_h2;
    public static final int[] IDS_h4;
    public static final int[] IDS_h5;
    public static final int[] IDS_i;
    public static final int[] IDS_i2;
    public static final int[] IDS_i4;
    public static final int[] IDS_i5;
    public static final int[] IDS_j;
    public static final int[] IDS_j2;
    public static final int[] IDS_j4;
    public static final int[] IDS_j5;
    public static final int[] IDS_k;
    public static final int[] IDS_k2;
    public static final int[] IDS_k4;
    public static final int[] IDS_k5;
    public static final int[] IDS_l0;
    public static final int[] IDS_l2;
    public static final int[] IDS_l3;
    public static final int[] IDS_l4;
    public static final int[] IDS_l5;
    public static final int[] IDS_m0;
    public static final int[] IDS_m1;
    public static final int[] IDS_m2;
    public static final int[] IDS_m4;
    public static final int[] IDS_m5;
    public static final int[] IDS_n1;
    public static final int[] IDS_n2;
    public static final int[] IDS_n4;
    public static final int[] IDS_n5;
    public static final int[] IDS_o0;
    public static final int[] IDS_o2;
    public static final int[] IDS_o4;
    public static final int[] IDS_o5;
    public static final int[] IDS_p2;
    public static final int[] IDS_p4;
    public static final int[] IDS_q1;
    public static final int[] IDS_q2;
    public static final int[] IDS_q4;
    public static final int[] IDS_r4;
    public static final int[] IDS_s4;
    public static final int[] IDS_t;
    public static final int[] IDS_t2;
    public static final int[] IDS_t4;
    public static final int[] IDS_u;
    public static final int[] IDS_u1;
    public static final int[] IDS_u2;
    public static final int[] IDS_u4;
    public static final int[] IDS_v1;
    public static final int[] IDS_v4;
    public static final int[] IDS_w1;
    public static final int[] IDS_w3;
    public static final int[] IDS_w4;
    public static final int[] IDS_x1;
    public static final int[] IDS_x4;
    public static final int[] IDS_y;
    public static final int[] IDS_y1;
    public static final int[] IDS_y4;
    public static final int[] IDS_z;
    public static final int[] IDS_z1;
    public static final int[] IDS_z2;
    public static final int[] IDS_z4;

    static {
        // IDS_a is built by indexed stores into a fresh 29-slot array, which gives the same result
        // as the array literals used for the other fields. The length must be at least the highest
        // index written plus one. A store at index 29 would throw ArrayIndexOutOfBoundsException,
        // turning class initialization into an ExceptionInInitializerError and later uses into
        // NoClassDefFoundError. A slot never written would silently stay 0.
        int[] iArr = new int[29];
        // Indices 0 and 1 hold the same two values that open IDS_e, and IDS_e repeats five of its
        // six values from this array at different positions.
        iArr[0] = 2130903128;
        iArr[1] = 2130903135;
        iArr[2] = 2130903136;
        // Indices 3 to 8 hold six consecutive values. The same six appear at indices 5 to 10 of
        // IDS_W6, so an index that is valid for a value in one array is not the index of that
        // value in the other.
        iArr[3] = 2130903344;
        iArr[4] = 2130903345;
        iArr[5] = 2130903346;
        iArr[6] = 2130903347;
        iArr[7] = 2130903348;
        iArr[8] = 2130903349;
        iArr[9] = 2130903390;
        iArr[10] = 2130903425;
        iArr[11] = 2130903426;
        // The value at index 12 also sits at index 3 of IDS_k, index 1 of IDS_N and index 0 of
        // IDS_G1, and it appears in several more arrays. Its position belongs to each array
        // separately, so code looking for a value must use the index from the array it reads.
        iArr[12] = 2130903477;
        iArr[13] = 2130903619;
        iArr[14] = 2130903626;
        iArr[15] = 2130903632;
        iArr[16] = 2130903633;
        iArr[17] = 2130903639;
        iArr[18] = 2130903658;
        iArr[19] = 2130903687;
        iArr[20] = 2130903831;
        iArr[21] = 2130903998;
        iArr[22] = 2130904067;
        iArr[23] = 2130904086;
        iArr[24] = 2130904087;
        iArr[25] = 2130904302;
        iArr[26] = 2130904306;
        iArr[27] = 2130904445;
        iArr[28] = 2130904458;
        // Assigned only after all 29 slots are stored. Class initialization finishes before any
        // other thread can read a static field of this class, so no reader sees a partly filled
        // array.
        IDS_a = iArr;
        // IDS_b and IDS_c each have length 1, so 0 is their only valid index. The value in IDS_b
        // also opens IDS_D1 and IDS_p2 and appears inside IDS_t4.
        IDS_b = new int[]{16842931};
        IDS_c = new int[]{16843071};
        // IDS_d has length 0. A loop over it runs zero times, and any index, 0 included, throws
        // ArrayIndexOutOfBoundsException. Because it has no elements, no write can change it.
        IDS_d = new int[0];
        // Of these six values, all but the third also occur in IDS_a. In IDS_e the fifth and sixth
        // sit at indices 4 and 5, while in IDS_a they sit at 26 and 28.
        IDS_e = new int[]{2130903128, 2130903135, 2130903277, 2130903619, 2130904306, 2130904458};
        IDS_f = new int[]{2130903505, 2130903665};
        IDS_g = new int[]{16842994, 2130903195, 2130903196, 2130903820, 2130903821, 2130903993, 2130904169, 2130904182};
        // IDS_h holds exactly the same six values in the same order as IDS_h5, but the two are
        // separate array objects. h == h5 is false while Arrays.equals is true, and a store into
        // one leaves the other unchanged.
        IDS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // IDS_i and IDS_j both contain 16843161, at index 1 in IDS_i and index 0 in IDS_j, and
        // IDS_i5 holds that value on its own.
        IDS_i = new int[]{16842960, 16843161};
        IDS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        IDS_k = new int[]{16842964, 16843919, 16844096, 2130903477, 2130903506, 2130903804, 2130903805, 2130904292};
        IDS_t = new int[]{2130904286, 2130904287, 2130904289, 2130904290};
        IDS_u = new int[]{2130903797, 2130903798, 2130903799};
        IDS_y = new int[]{16843033, 2130904205, 2130904443, 2130904444};
        IDS_z = new int[]{16843074, 2130904435, 2130904436, 2130904437};
        // IDS_A opens with 16842804, which also opens IDS_B, IDS_o0, IDS_S6, IDS_W3 and IDS_X6.
        IDS_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Holds 22 values. The last four also appear, in the same order, as the final four entries
        // of IDS_o5.
        IDS_B = new int[]{16842804, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903439, 2130903440, 2130903441, 2130903442, 2130903444, 2130903445, 2130903446, 2130903447, 2130903481, 2130903557, 2130903588, 2130903597, 2130903716, 2130903813, 2130904356, 2130904411};
        // From index 2 onward the values rise one at a time for long stretches, as in 2130903051
        // through 2130903063. Inserting or removing an entry mid-array shifts the index of every
        // later entry, so any code that reads this array by fixed positions has to change with it.
        IDS_C = new int[]{16842839, 16842926, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903088, 2130903092, 2130903093, 2130903094, 2130903095, 2130903121, 2130903165, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903197, 2130903198, 2130903225, 2130903235, 2130903290, 2130903291, 2130903292, 2130903294, 2130903295, 2130903296, 2130903297, 2130903314, 2130903316, 2130903326, 2130903359, 2130903415, 2130903420, 2130903421, 2130903428, 2130903433, 2130903451, 2130903452, 2130903473, 2130903474, 2130903476, 2130903632, 2130903651, 2130903816, 2130903817, 2130903818, 2130903819, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830, 2130904029, 2130904030, 2130904031, 2130904066, 2130904068, 2130904110, 2130904113, 2130904114, 2130904115, 2130904142, 2130904147, 2130904149, 2130904150, 2130904193, 2130904194, 2130904319, 2130904379, 2130904381, 2130904382, 2130904383, 2130904385, 2130904386, 2130904387, 2130904388, 2130904399, 2130904400, 2130904460, 2130904461, 2130904463, 2130904464, 2130904517, 2130904533, 2130904534, 2130904535, 2130904536, 2130904537, 2130904538, 2130904539, 2130904540, 2130904541, 2130904542};
        IDS_D = new int[]{2130903129, 2130903139, 2130903140, 2130903142, 2130903143, 2130903144, 2130903635, 2130903636, 2130903900, 2130904006, 2130904514, 2130904515};
        IDS_E = new int[]{16843065, 2130903624, 2130903659, 2130903953, 2130904161, 2130904163, 2130904472, 2130904475, 2130904477};
        // The last three values also occur in IDS_P, IDS_h2 and IDS_s4, though only IDS_P and
        // IDS_h2 hold all three.
        IDS_N = new int[]{2130903137, 2130903477, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903627, 2130903997, 2130904022, 2130904024, 2130904025};
        IDS_O = new int[]{16843072, 2130903681};
        // Holds 22 values. Indices 13 to 19 are exactly the seven values of IDS_h2, and indices 20
        // and 21 are the two values of IDS_P3, so this array ends with those two arrays laid end
        // to end.
        IDS_P = new int[]{16843039, 16843040, 16843840, 2130903137, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903157, 2130903158, 2130903159, 2130903607, 2130903849, 2130903850, 2130903851, 2130904022, 2130904024, 2130904025, 2130904028, 2130904154, 2130904157};
        IDS_l0 = new int[]{2130903103};
        IDS_m0 = new int[]{16843071, 16843072, 2130903201, 2130903202, 2130903203, 2130903205, 2130903206, 2130903207, 2130903350, 2130903351, 2130903353, 2130903354, 2130903356};
        // Also contains the pair held by IDS_P3, at its fourth- and third-last positions rather
        // than at the end.
        IDS_o0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903228, 2130903229, 2130903233, 2130903234, 2130903236, 2130903237, 2130903238, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903251, 2130903252, 2130903253, 2130903255, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903493, 2130903625, 2130903640, 2130903645, 2130904128, 2130904154, 2130904157, 2130904165, 2130904401, 2130904416};
        IDS_e1 = new int[]{2130903227, 2130903247, 2130903248, 2130903249, 2130904151, 2130904183, 2130904185};
        IDS_m1 = new int[]{2130903660, 2130903662, 2130903664};
        IDS_n1 = new int[]{2130903266, 2130903269};
        IDS_q1 = new int[]{2130903267, 2130903888, 2130904152};
        // Its values are scattered rather than one run, except indices 4 to 11, which rise by one
        // from 2130903508 to 2130903515.
        IDS_u1 = new int[]{2130903281, 2130903282, 2130903283, 2130903357, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903522, 2130903599, 2130903903, 2130904137, 2130904139, 2130904293, 2130904445, 2130904447, 2130904448, 2130904455, 2130904459};
        IDS_v1 = new int[]{2130903727, 2130903728};
        IDS_w1 = new int[]{16843173, 16843551, 16844359, 2130903104, 2130903710};
        IDS_x1 = new int[]{16843015, 2130903193, 2130903199, 2130903200};
        // IDS_y1, IDS_z1, IDS_B1 and IDS_n2 are nearly alike but not equal. Each holds a long
        // climbing stretch from 2130903729. This one, like IDS_z1, has that stretch unbroken up to
        // 2130903774. IDS_B1 lacks 2130903747 and 2130903770, and IDS_n2 lacks 2130903763, so none
        // of them can stand in for another.
        IDS_y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903110, 2130903111, 2130903146, 2130903147, 2130903148, 2130903220, 2130903339, 2130903340, 2130903438, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903615, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903788, 2130903803, 2130903986, 2130903987, 2130904037, 2130904050, 2130904059, 2130904104, 2130904105, 2130904106, 2130904480, 2130904482, 2130904484, 2130904522};
        // Shares its opening value with IDS_y1, IDS_B1, IDS_n2, IDS_D4 and IDS_d7, but from its
        // second value on it follows its own list.
        IDS_z1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903146, 2130903147, 2130903148, 2130903220, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903336, 2130903339, 2130903340, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903615, 2130903720, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903788, 2130903796, 2130903803};
        IDS_A1 = new int[]{2130903342, 2130904055};
        // Differs from IDS_y1 within the climbing stretch from 2130903729: 2130903747 and
        // 2130903770 are absent here, and it adds values such as 16843189 and 16843190 that IDS_y1
        // lacks.
        IDS_B1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903110, 2130903111, 2130903146, 2130903147, 2130903148, 2130903220, 2130903335, 2130903339, 2130903340, 2130903413, 2130903438, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903615, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903771, 2130903772, 2130903773, 2130903774, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903788, 2130903803, 2130903986, 2130903987, 2130904037, 2130904050, 2130904059, 2130904106, 2130904482, 2130904484};
        IDS_C1 = new int[]{2130903709, 2130904291};
        IDS_D1 = new int[]{16842931, 2130903723, 2130903724, 2130903726, 2130903775, 2130903786, 2130903787};
        IDS_E1 = new int[]{2130903119, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903391, 2130903392, 2130903393, 2130903949};
        IDS_F1 = new int[]{2130903117, 2130903118, 2130903145, 2130903289, 2130903443, 2130903606, 2130904192, 2130904423};
        IDS_G1 = new int[]{2130903477};
        IDS_H1 = new int[]{2130903280, 2130903477, 2130903516, 2130903625, 2130904165, 2130904170};
        IDS_N1 = new int[]{2130903149, 2130903150};
        // Indices 6 to 27 run without gaps from 2130903528 to 2130903549. Its last five values
        // before the final one include the IDS_P3 pair.
        IDS_Q1 = new int[]{16842766, 2130903137, 2130903138, 2130903164, 2130903477, 2130903493, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903625, 2130903638, 2130903902, 2130904084, 2130904128, 2130904154, 2130904157, 2130904165, 2130904510};
        // IDS_R1 holds only the first value of IDS_N1, so index 1 is valid in IDS_N1 but out of
        // range here.
        IDS_R1 = new int[]{2130903149};
        IDS_T1 = new int[]{2130903698, 2130903814};
        IDS_W1 = new int[]{2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595};
        IDS_X1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903587, 2130903596, 2130903597, 2130903598, 2130904489};
        IDS_Y1 = new int[]{16843017, 16843264, 2130903600};
        // IDS_d2 is IDS_c2 with the middle value removed. The value at index 1 of IDS_d2 matches
        // index 2 of IDS_c2.
        IDS_c2 = new int[]{16842755, 16842960, 16842961};
        IDS_d2 = new int[]{16842755, 16842961};
        IDS_e2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        IDS_f2 = new int[]{16843173, 16844052};
        IDS_g2 = new int[]{2130903108, 2130903160, 2130903182, 2130903358, 2130903380, 2130903652, 2130903653, 2130903654, 2130903655, 2130904020, 2130904130, 2130904131, 2130904134, 2130904524};
        // Equal in content and order to indices 13 to 19 of IDS_P, yet a separate object, so
        // changes to one do not reach the other.
        IDS_h2 = new int[]{2130903849, 2130903850, 2130903851, 2130904022, 2130904024, 2130904025, 2130904028};
        // IDS_i2 includes 16843552, 16843553 and 2130904480, which IDS_j2 and IDS_l2 do not. The
        // three arrays share their entries from 16843554 through 2130904482.
        IDS_i2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903383, 2130903602, 2130903986, 2130903988, 2130904480, 2130904482, 2130904484};
        // IDS_j2 and IDS_l2 agree on their first sixteen values and then diverge. This one ends
        // with 2130904526 through 2130904530, while IDS_l2 ends with 2130904525 through
        // 2130904529.
        IDS_j2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903383, 2130903602, 2130903986, 2130903988, 2130904482, 2130904484, 2130904526, 2130904527, 2130904528, 2130904529, 2130904530};
        IDS_k2 = new int[]{2130903383, 2130903438, 2130903602, 2130903707, 2130903988, 2130904037, 2130904039, 2130904040, 2130904041, 2130904042, 2130904186, 2130904482};
        IDS_l2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903383, 2130903602, 2130903986, 2130903988, 2130904482, 2130904484, 2130904525, 2130904526, 2130904527, 2130904528, 2130904529};
        IDS_m2 = new int[]{2130903602, 2130903988, 2130903989, 2130903990, 2130904008, 2130904010, 2130904011, 2130904486, 2130904487, 2130904488, 2130904519, 2130904520, 2130904521};
        // The climbing stretch here skips 2130903763, unlike IDS_y1 and IDS_z1, and the array ends
        // with four values found in none of the other long arrays of this group.
        IDS_n2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903146, 2130903147, 2130903148, 2130903220, 2130903339, 2130903340, 2130903615, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903788, 2130903803, 2130903901, 2130903905, 2130903952, 2130903956};
        IDS_o2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903426, 2130903431, 2130903907, 2130904164};
        IDS_p2 = new int[]{16842931, 16842996, 16842997, 16843137};
        IDS_q2 = new int[]{2130903657, 2130903661};
        IDS_t2 = new int[]{16843436, 16843437};
        IDS_u2 = new int[]{2130903130, 2130903131, 2130903132, 2130903133};
        IDS_z2 = new int[]{2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865};
        // Its first value also sits at index 2 of IDS_H4.
        IDS_A2 = new int[]{16843296, 2130904180, 2130904181};
        // Contains 2130903137 and 2130903138 side by side, the pair that also makes up the tail of
        // IDS_c7 and appears in IDS_Q1 and IDS_W4.
        IDS_E2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903137, 2130903138, 2130903366, 2130903477, 2130903639, 2130903641, 2130903642, 2130903643, 2130903646, 2130903647, 2130904128, 2130904154, 2130904157, 2130904294, 2130904295};
        IDS_Y2 = new int[]{2130903226, 2130904151, 2130904185};
        IDS_c3 = new int[]{16843277, 2130903399, 2130903400, 2130903401, 2130903402, 2130904004, 2130904112, 2130904543, 2130904544, 2130904545};
        IDS_l3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903679, 2130903691, 2130903692, 2130903699, 2130903700, 2130903704};
        IDS_w3 = new int[]{16843237, 2130903204, 2130903228, 2130903230, 2130903231, 2130903232, 2130903233, 2130904128, 2130904154, 2130904157, 2130904288, 2130904294, 2130904295};
        // IDS_M3 is this array without its middle value, and IDS_l5 holds only its last value. The
        // last value is therefore at index 2 here, 1 in IDS_M3 and 0 in IDS_l5.
        IDS_H3 = new int[]{2130903199, 2130903219, 2130904511};
        IDS_L3 = new int[]{2130903427, 2130903429, 2130903430, 2130903432, 2130903717};
        IDS_M3 = new int[]{2130903199, 2130904511};
        // These two values recur together in IDS_P, IDS_o0, IDS_Q1, IDS_E2, IDS_w3, IDS_t4, IDS_T4
        // and IDS_E5. IDS_q4 holds only the first of them.
        IDS_P3 = new int[]{2130904154, 2130904157};
        // IDS_S3 and IDS_W3 differ only in their first value and share their last two.
        IDS_S3 = new int[]{16843958, 16844159, 2130903813};
        IDS_W3 = new int[]{16842804, 16844159, 2130903813};
        IDS_a4 = new int[]{2130903268, 2130903708};
        IDS_b4 = new int[]{2130903832, 2130903834, 2130903997, 2130904303, 2130904446};
        // IDS_h4 shares its first five values with IDS_i4, but its last value, 16843232, is not in
        // IDS_i4, which continues at 16843233 instead.
        IDS_h4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        IDS_i4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903064, 2130903084, 2130903086, 2130903107, 2130903343, 2130903646, 2130903647, 2130904007, 2130904162, 2130904466};
        IDS_j4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904083, 2130904296};
        IDS_k4 = new int[]{2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962};
        IDS_l4 = new int[]{2130903110, 2130903111, 2130903438, 2130903985, 2130903987, 2130904037, 2130904104, 2130904105, 2130904106, 2130904482};
        IDS_m4 = new int[]{2130904009, 2130904012};
        IDS_n4 = new int[]{2130903114, 2130903382, 2130903720, 2130903963, 2130903986, 2130904166};
        IDS_o4 = new int[]{2130903403, 2130903721};
        IDS_p4 = new int[]{2130904353, 2130904354, 2130904355};
        IDS_q4 = new int[]{16843093, 16843097, 16843173, 2130903848, 2130904154};
        IDS_r4 = new int[]{2130903137, 2130903477, 2130903677, 2130903678, 2130903683, 2130903684, 2130903688, 2130903689, 2130903690, 2130903702, 2130903703, 2130903704, 2130903715, 2130903908};
        IDS_s4 = new int[]{2130903618, 2130903686, 2130903909, 2130904022, 2130904028};
        IDS_t4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903167, 2130903429, 2130903430, 2130903449, 2130903477, 2130903618, 2130903678, 2130903680, 2130903682, 2130903683, 2130903684, 2130903685, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903701, 2130903704, 2130903705, 2130903908, 2130904154, 2130904157, 2130904297, 2130904298, 2130904299, 2130904300, 2130904467};
        IDS_u4 = new int[]{2130903265, 2130904351};
        IDS_v4 = new int[]{2130903120, 2130903435, 2130903436, 2130903437, 2130903808, 2130903897, 2130903904, 2130903991, 2130904002, 2130904014, 2130904129, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904468, 2130904469, 2130904470};
        IDS_w4 = new int[]{16843126, 16843465, 2130904019};
        IDS_x4 = new int[]{2130904285};
        IDS_y4 = new int[]{16842972, 16843551, 2130903763, 2130903986, 2130904522};
        // IDS_z4 holds the value found at index 1 of IDS_q1.
        IDS_z4 = new int[]{2130903888};
        IDS_B4 = new int[]{2130903954, 2130904513};
        IDS_C4 = new int[]{2130904021, 2130904027};
        IDS_D4 = new int[]{16842948, 16842987, 16842993, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903722, 2130904127, 2130904191, 2130904277};
        IDS_E4 = new int[]{2130903671};
        IDS_F4 = new int[]{2130903156};
        IDS_H4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903270, 2130903334, 2130903406, 2130903610, 2130903648, 2130903719, 2130904107, 2130904108, 2130904140, 2130904141, 2130904301, 2130904310, 2130904523};
        IDS_I4 = new int[]{2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371};
        // Opens with seven values running 2130903350 to 2130903356. IDS_m0 holds five of them but
        // lacks 2130903352 and 2130903355.
        IDS_T4 = new int[]{2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130904154, 2130904157, 2130904294, 2130904295};
        IDS_U4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903616, 2130903617, 2130903711, 2130903713, 2130904424, 2130904425, 2130904426, 2130904427, 2130904428, 2130904432, 2130904433, 2130904434, 2130904438, 2130904472, 2130904473, 2130904474, 2130904476};
        IDS_V4 = new int[]{2130904188, 2130904189, 2130904190};
        IDS_W4 = new int[]{16843039, 2130903085, 2130903112, 2130903134, 2130903137, 2130903138, 2130903477, 2130903898};
        IDS_f5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904067};
        IDS_g5 = new int[]{16842960, 2130903341};
        // Same contents as IDS_h, kept as its own array, so the two can be changed independently.
        IDS_h5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // A one-element array holding the value shared by IDS_i and IDS_j.
        IDS_i5 = new int[]{16843161};
        IDS_j5 = new int[]{2130903407};
        IDS_k5 = new int[]{16843044, 16843045, 16843074, 2130904168, 2130904199, 2130904315, 2130904316, 2130904320, 2130904429, 2130904430, 2130904431, 2130904471, 2130904478, 2130904479};
        IDS_l5 = new int[]{2130904511};
        IDS_m5 = new int[]{16842754, 16842994, 16843087};
        // Runs 2130904323 to 2130904344 without a gap, then skips 2130904345 and 2130904347, for
        // 26 entries in all.
        IDS_n5 = new int[]{2130904323, 2130904324, 2130904325, 2130904326, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332, 2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339, 2130904340, 2130904341, 2130904342, 2130904343, 2130904344, 2130904346, 2130904348, 2130904349, 2130904350};
        IDS_o5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903588, 2130903597, 2130904356, 2130904411};
        IDS_C5 = new int[]{2130904406};
        IDS_E5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903507, 2130903620, 2130903621, 2130903622, 2130903623, 2130903628, 2130903629, 2130903630, 2130903631, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904052, 2130904053, 2130904054, 2130904080, 2130904081, 2130904082, 2130904154, 2130904157, 2130904280, 2130904281, 2130904282, 2130904283, 2130904284, 2130904307, 2130904308, 2130904309};
        IDS_S6 = new int[]{16842804, 2130903491, 2130903492};
        // Indices 5 to 10 repeat indices 3 to 8 of IDS_a, and several other values here also occur
        // in IDS_a, such as 2130903831 and 2130904445.
        IDS_W6 = new int[]{16842927, 16843072, 2130903194, 2130903278, 2130903279, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903831, 2130903833, 2130903899, 2130903908, 2130903995, 2130903996, 2130904067, 2130904302, 2130904304, 2130904305, 2130904445, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904456, 2130904457};
        IDS_X6 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903137};
        IDS_Y6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904480};
        IDS_Z6 = new int[]{16842960, 2130903127, 2130903337, 2130903338, 2130903471, 2130903721, 2130903983, 2130904037, 2130904278, 2130904481, 2130904483};
        IDS_a7 = new int[]{2130903341, 2130904122, 2130904123, 2130904124, 2130904125};
        IDS_b7 = new int[]{16842752, 16842970, 2130904023, 2130904026, 2130904421};
        // The last two values are the 2130903137 and 2130903138 pair that also occurs in IDS_Q1,
        // IDS_E2 and IDS_W4.
        IDS_c7 = new int[]{16842964, 2130903137, 2130903138};
        // A one-element array whose value opens IDS_y1, IDS_z1, IDS_B1, IDS_n2 and IDS_D4.
        IDS_d7 = new int[]{16842948};
        // No assignment in this block reads another field, so the order of the assignments does
        // not affect any result. Once this final store completes, class initialization is done and
        // every IDS_ field is set.
        IDS_e7 = new int[]{16842960, 16842994, 16842995};
    }
}

/*
 * Pairs each int array ARRAY_n with int constants ARRAY_n_INDEX_i whose value i is a position in
 * that same array, so that ARRAY_n[ARRAY_n_INDEX_i] yields one id. Nothing is computed at run
 * time: every value is a literal, the int constants are fixed at compile time, and the arrays are
 * filled once when the class initializes. An index stays correct only while its array keeps its
 * order and length; inserting or removing an id in ARRAY_n shifts every later position and leaves
 * higher INDEX constants pointing at a different id or past the end. Many arrays have no INDEX
 * constants, and several that do skip some positions.
 */
package app.res;

/**
 * Styleable attribute sets. Each ARRAY_n holds the attribute ids of one set;
 * each ARRAY_n_INDEX_i is the position of an attribute within ARRAY_n.
 */
@SuppressWarnings("all")
public final class ResourceIds {

    /**
     * Each INDEX constant is a constant variable (a static final int set from a literal), so javac
     * copies its value into any class that reads it; changing a value here has no effect on code
     * already compiled against it until that code is rebuilt. ARRAY_11 holds 8 ids, so positions 0
     * to 7 are all covered, and ARRAY_11[ARRAY_11_INDEX_3] is 2130968921.
     */
    public static final int ARRAY_11_INDEX_0 = 0;
    public static final int ARRAY_11_INDEX_1 = 1;
    public static final int ARRAY_11_INDEX_2 = 2;
    public static final int ARRAY_11_INDEX_3 = 3;
    public static final int ARRAY_11_INDEX_4 = 4;
    public static final int ARRAY_11_INDEX_5 = 5;
    public static final int ARRAY_11_INDEX_6 = 6;
    /**
     * INDEX_7 is the last valid position of ARRAY_11, whose length is 8; an index of 8 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ARRAY_11_INDEX_7 = 7;

    /**
     * ARRAY_13 has exactly two ids, 2130969164 at INDEX_0 and 2130969165 at INDEX_1.
     */
    public static final int ARRAY_13_INDEX_0 = 0;
    public static final int ARRAY_13_INDEX_1 = 1;

    /**
     * ARRAY_19 holds 7 ids; ARRAY_19_INDEX_3 selects 2130969039 and ARRAY_19_INDEX_6 selects
     * 2130969658, the last one.
     */
    public static final int ARRAY_19_INDEX_0 = 0;
    public static final int ARRAY_19_INDEX_1 = 1;
    public static final int ARRAY_19_INDEX_2 = 2;
    public static final int ARRAY_19_INDEX_3 = 3;
    public static final int ARRAY_19_INDEX_4 = 4;
    public static final int ARRAY_19_INDEX_5 = 5;
    public static final int ARRAY_19_INDEX_6 = 6;

    /**
     * ARRAY_22 has a single id, 2130969068, so 0 is its only valid position.
     */
    public static final int ARRAY_22_INDEX_0 = 0;

    /**
     * ARRAY_23 holds 18 ids but its constants run only from 0 to 16; INDEX_2 selects 2130968652,
     * and INDEX_12 to INDEX_15 select 2130969350, 2130969352, 2130969353 and 2130969356, the same
     * four ids that make up ARRAY_54.
     */
    public static final int ARRAY_23_INDEX_0 = 0;
    public static final int ARRAY_23_INDEX_1 = 1;
    public static final int ARRAY_23_INDEX_2 = 2;
    public static final int ARRAY_23_INDEX_3 = 3;
    public static final int ARRAY_23_INDEX_4 = 4;
    public static final int ARRAY_23_INDEX_5 = 5;
    public static final int ARRAY_23_INDEX_6 = 6;
    public static final int ARRAY_23_INDEX_7 = 7;
    public static final int ARRAY_23_INDEX_8 = 8;
    public static final int ARRAY_23_INDEX_9 = 9;
    public static final int ARRAY_23_INDEX_10 = 10;
    public static final int ARRAY_23_INDEX_11 = 11;
    public static final int ARRAY_23_INDEX_12 = 12;
    public static final int ARRAY_23_INDEX_13 = 13;
    public static final int ARRAY_23_INDEX_14 = 14;
    public static final int ARRAY_23_INDEX_15 = 15;
    /**
     * INDEX_16 selects 2130969423; position 17, the last, holds 2130969426 and has no constant in
     * this class, so code that needs it must use the literal 17 or ARRAY_23.length - 1.
     */
    public static final int ARRAY_23_INDEX_16 = 16;

    /**
     * ARRAY_26 holds 42 ids, positions 0 to 41, and its constants skip two of them, 2 and 38.
     */
    public static final int ARRAY_26_INDEX_0 = 0;
    public static final int ARRAY_26_INDEX_1 = 1;
    /**
     * No ARRAY_26_INDEX_2 exists; position 2 still holds 16842904. The constants after the gap
     * keep their true positions rather than closing it, so INDEX_3 is 3 and selects 16842923.
     */
    public static final int ARRAY_26_INDEX_3 = 3;
    public static final int ARRAY_26_INDEX_4 = 4;
    public static final int ARRAY_26_INDEX_5 = 5;
    public static final int ARRAY_26_INDEX_6 = 6;
    public static final int ARRAY_26_INDEX_7 = 7;
    public static final int ARRAY_26_INDEX_8 = 8;
    public static final int ARRAY_26_INDEX_9 = 9;
    public static final int ARRAY_26_INDEX_10 = 10;
    public static final int ARRAY_26_INDEX_11 = 11;
    public static final int ARRAY_26_INDEX_12 = 12;
    public static final int ARRAY_26_INDEX_13 = 13;
    public static final int ARRAY_26_INDEX_14 = 14;
    public static final int ARRAY_26_INDEX_15 = 15;
    public static final int ARRAY_26_INDEX_16 = 16;
    public static final int ARRAY_26_INDEX_17 = 17;
    public static final int ARRAY_26_INDEX_18 = 18;
    public static final int ARRAY_26_INDEX_19 = 19;
    public static final int ARRAY_26_INDEX_20 = 20;
    public static final int ARRAY_26_INDEX_21 = 21;
    public static final int ARRAY_26_INDEX_22 = 22;
    public static final int ARRAY_26_INDEX_23 = 23;
    public static final int ARRAY_26_INDEX_24 = 24;
    public static final int ARRAY_26_INDEX_25 = 25;
    public static final int ARRAY_26_INDEX_26 = 26;
    public static final int ARRAY_26_INDEX_27 = 27;
    public static final int ARRAY_26_INDEX_28 = 28;
    public static final int ARRAY_26_INDEX_29 = 29;
    public static final int ARRAY_26_INDEX_30 = 30;
    public static final int ARRAY_26_INDEX_31 = 31;
    public static final int ARRAY_26_INDEX_32 = 32;
    public static final int ARRAY_26_INDEX_33 = 33;
    public static final int ARRAY_26_INDEX_34 = 34;
    public static final int ARRAY_26_INDEX_35 = 35;
    public static final int ARRAY_26_INDEX_36 = 36;
    public static final int ARRAY_26_INDEX_37 = 37;
    /**
     * Position 38, between INDEX_37 (2130969423) and INDEX_39 (2130969436), holds 2130969426 and
     * has no constant.
     */
    public static final int ARRAY_26_INDEX_39 = 39;
    public static final int ARRAY_26_INDEX_40 = 40;
    /**
     * INDEX_41 selects 2130969554, the final id in ARRAY_26.
     */
    public static final int ARRAY_26_INDEX_41 = 41;

    /**
     * ARRAY_27 holds 7 ids; INDEX_4 selects 2130969420 and INDEX_6 selects 2130969445, two ids
     * that ARRAY_69 holds at its positions 1 and 2.
     */
    public static final int ARRAY_27_INDEX_0 = 0;
    public static final int ARRAY_27_INDEX_1 = 1;
    public static final int ARRAY_27_INDEX_2 = 2;
    public static final int ARRAY_27_INDEX_3 = 3;
    public static final int ARRAY_27_INDEX_4 = 4;
    public static final int ARRAY_27_INDEX_5 = 5;
    public static final int ARRAY_27_INDEX_6 = 6;

    /**
     * ARRAY_29 is {2130968769, 2130968772}, and both positions have constants.
     */
    public static final int ARRAY_29_INDEX_0 = 0;
    public static final int ARRAY_29_INDEX_1 = 1;

    /**
     * ARRAY_30 holds 3 ids; INDEX_1 selects 2130969238, which is also the only id in ARRAY_97.
     */
    public static final int ARRAY_30_INDEX_0 = 0;
    public static final int ARRAY_30_INDEX_1 = 1;
    public static final int ARRAY_30_INDEX_2 = 2;

    /**
     * ARRAY_31 holds 20 ids, and each position from 0 to 19 has a constant, so the set is covered
     * without gaps.
     */
    public static final int ARRAY_31_INDEX_0 = 0;
    public static final int ARRAY_31_INDEX_1 = 1;
    public static final int ARRAY_31_INDEX_2 = 2;
    public static final int ARRAY_31_INDEX_3 = 3;
    public static final int ARRAY_31_INDEX_4 = 4;
    public static final int ARRAY_31_INDEX_5 = 5;
    public static final int ARRAY_31_INDEX_6 = 6;
    public static final int ARRAY_31_INDEX_7 = 7;
    public static final int ARRAY_31_INDEX_8 = 8;
    public static final int ARRAY_31_INDEX_9 = 9;
    public static final int ARRAY_31_INDEX_10 = 10;
    public static final int ARRAY_31_INDEX_11 = 11;
    public static final int ARRAY_31_INDEX_12 = 12;
    public static final int ARRAY_31_INDEX_13 = 13;
    public static final int ARRAY_31_INDEX_14 = 14;
    public static final int ARRAY_31_INDEX_15 = 15;
    /**
     * INDEX_16 to INDEX_19 select the last four ids: 2130969575, 2130969577, 2130969578 and
     * 2130969588.
     */
    public static final int ARRAY_31_INDEX_16 = 16;
    public static final int ARRAY_31_INDEX_17 = 17;
    public static final int ARRAY_31_INDEX_18 = 18;
    public static final int ARRAY_31_INDEX_19 = 19;

    /**
     * ARRAY_32 holds two consecutive ids, 2130969108 and 2130969109.
     */
    public static final int ARRAY_32_INDEX_0 = 0;
    public static final int ARRAY_32_INDEX_1 = 1;

    /**
     * ARRAY_44 is {2130968661, 2130968662}; its first id is also the sole id of ARRAY_46, so
     * INDEX_0 of either array selects 2130968661.
     */
    public static final int ARRAY_44_INDEX_0 = 0;
    public static final int ARRAY_44_INDEX_1 = 1;

    /**
     * ARRAY_46 has length 1, so ARRAY_46_INDEX_0 is its only usable position.
     */
    public static final int ARRAY_46_INDEX_0 = 0;

    /**
     * ARRAY_47 is {2130969082, 2130969171}.
     */
    public static final int ARRAY_47_INDEX_0 = 0;
    public static final int ARRAY_47_INDEX_1 = 1;

    /**
     * ARRAY_50 holds 3 ids; INDEX_2 selects 2130969007, the last.
     */
    public static final int ARRAY_50_INDEX_0 = 0;
    public static final int ARRAY_50_INDEX_1 = 1;
    public static final int ARRAY_50_INDEX_2 = 2;

    /**
     * ARRAY_67 holds only 16843296, which ARRAY_103 lists at its position 2, so the same id has a
     * different position in each array.
     */
    public static final int ARRAY_67_INDEX_0 = 0;

    /**
     * ARRAY_68 holds 21 ids, positions 0 to 20; its constants stop at 16 and resume at 19.
     */
    public static final int ARRAY_68_INDEX_0 = 0;
    /**
     * INDEX_1 to INDEX_4 select 16843191 to 16843194. ARRAY_71 holds those same four ids at
     * positions 0 to 3, so an index taken from one array selects a different id in the other.
     */
    public static final int ARRAY_68_INDEX_1 = 1;
    public static final int ARRAY_68_INDEX_2 = 2;
    public static final int ARRAY_68_INDEX_3 = 3;
    public static final int ARRAY_68_INDEX_4 = 4;
    public static final int ARRAY_68_INDEX_5 = 5;
    public static final int ARRAY_68_INDEX_6 = 6;
    public static final int ARRAY_68_INDEX_7 = 7;
    public static final int ARRAY_68_INDEX_8 = 8;
    public static final int ARRAY_68_INDEX_9 = 9;
    public static final int ARRAY_68_INDEX_10 = 10;
    public static final int ARRAY_68_INDEX_11 = 11;
    public static final int ARRAY_68_INDEX_12 = 12;
    public static final int ARRAY_68_INDEX_13 = 13;
    public static final int ARRAY_68_INDEX_14 = 14;
    public static final int ARRAY_68_INDEX_15 = 15;
    /**
     * INDEX_16 selects 2130969406; positions 17 and 18, holding 2130969423 and 2130969426, have no
     * constants.
     */
    public static final int ARRAY_68_INDEX_16 = 16;
    /**
     * INDEX_19 and INDEX_20 select 2130969475 and 2130969476, the last two ids of ARRAY_68.
     */
    public static final int ARRAY_68_INDEX_19 = 19;
    public static final int ARRAY_68_INDEX_20 = 20;

    /**
     * ARRAY_69 holds 3 ids, positions 0 to 2, and each has a constant.
     */
    public static final int ARRAY_69_INDEX_0 = 0;
    public static final int ARRAY_69_INDEX_1 = 1;
    public static final int ARRAY_69_INDEX_2 = 2;

    /**
     * ARRAY_70 holds 10 ids, but no constant exists for position 0 (16843277) or position 5
     * (2130969338); INDEX_1 selects 2130968882.
     */
    public static final int ARRAY_70_INDEX_1 = 1;
    public static final int ARRAY_70_INDEX_2 = 2;
    public static final int ARRAY_70_INDEX_3 = 3;
    public static final int ARRAY_70_INDEX_4 = 4;
    /**
     * INDEX_6 follows INDEX_4 because position 5 has no constant; it selects 2130969395.
     */
    public static final int ARRAY_70_INDEX_6 = 6;
    public static final int ARRAY_70_INDEX_7 = 7;
    public static final int ARRAY_70_INDEX_8 = 8;
    /**
     * INDEX_9 selects 2130969681, the last id in ARRAY_70.
     */
    public static final int ARRAY_70_INDEX_9 = 9;

    /**
     * ARRAY_71 holds 10 ids and has a constant for each of them; INDEX_4 selects 2130969066 and
     * INDEX_9 selects 2130969088.
     */
    public static final int ARRAY_71_INDEX_0 = 0;
    public static final int ARRAY_71_INDEX_1 = 1;
    public static final int ARRAY_71_INDEX_2 = 2;
    public static final int ARRAY_71_INDEX_3 = 3;
    public static final int ARRAY_71_INDEX_4 = 4;
    public static final int ARRAY_71_INDEX_5 = 5;
    public static final int ARRAY_71_INDEX_6 = 6;
    public static final int ARRAY_71_INDEX_7 = 7;
    public static final int ARRAY_71_INDEX_8 = 8;
    public static final int ARRAY_71_INDEX_9 = 9;

    /**
     * ARRAY_73 and ARRAY_74 list the same two ids in the same order, so their INDEX constants have
     * equal values and select equal ids. The arrays are still separate objects, so a write to an
     * element of one leaves the other unchanged.
     */
    public static final int ARRAY_73_INDEX_0 = 0;
    public static final int ARRAY_73_INDEX_1 = 1;

    /**
     * As with ARRAY_73, INDEX_0 selects 2130968706 and INDEX_1 selects 2130969655.
     */
    public static final int ARRAY_74_INDEX_0 = 0;
    public static final int ARRAY_74_INDEX_1 = 1;

    /**
     * ARRAY_75 is {2130969423, 2130969426}, a pair also found next to each other and in that order
     * inside larger arrays such as ARRAY_23, ARRAY_26, ARRAY_68, ARRAY_105 and ARRAY_120.
     */
    public static final int ARRAY_75_INDEX_0 = 0;
    public static final int ARRAY_75_INDEX_1 = 1;

    /**
     * ARRAY_76 and ARRAY_77 differ only in their first id, 16843958 versus 16842804, so INDEX_1
     * and INDEX_2 select the same ids, 16844159 and 2130969170, in both.
     */
    public static final int ARRAY_76_INDEX_0 = 0;
    public static final int ARRAY_76_INDEX_1 = 1;
    public static final int ARRAY_76_INDEX_2 = 2;

    /**
     * ARRAY_77_INDEX_0 selects 16842804, which is also the first id of ARRAY_16, ARRAY_17,
     * ARRAY_26, ARRAY_121 and ARRAY_123.
     */
    public static final int ARRAY_77_INDEX_0 = 0;
    public static final int ARRAY_77_INDEX_1 = 1;
    public static final int ARRAY_77_INDEX_2 = 2;

    /**
     * ARRAY_79 is {2130969332, 2130969480, 2130969576}, and each id has a constant.
     */
    public static final int ARRAY_79_INDEX_0 = 0;
    public static final int ARRAY_79_INDEX_1 = 1;
    public static final int ARRAY_79_INDEX_2 = 2;

    /**
     * ARRAY_89 holds 11 ids, positions 0 to 10, each with a constant; INDEX_10 selects 2130969281.
     */
    public static final int ARRAY_89_INDEX_0 = 0;
    public static final int ARRAY_89_INDEX_1 = 1;
    public static final int ARRAY_89_INDEX_2 = 2;
    public static final int ARRAY_89_INDEX_3 = 3;
    public static final int ARRAY_89_INDEX_4 = 4;
    public static final int ARRAY_89_INDEX_5 = 5;
    public static final int ARRAY_89_INDEX_6 = 6;
    public static final int ARRAY_89_INDEX_7 = 7;
    public static final int ARRAY_89_INDEX_8 = 8;
    public static final int ARRAY_89_INDEX_9 = 9;
    public static final int ARRAY_89_INDEX_10 = 10;

    /**
     * ARRAY_97 has the single id 2130969238.
     */
    public static final int ARRAY_97_INDEX_0 = 0;

    /**
     * ARRAY_102 has the single id 2130968668.
     */
    public static final int ARRAY_102_INDEX_0 = 0;

    /**
     * ARRAY_104 holds 10 ids. INDEX_5 selects 2130968858, not 2130968857, because 2130968857 is
     * absent from this array, so values stop rising in step with positions there.
     */
    public static final int ARRAY_104_INDEX_0 = 0;
    public static final int ARRAY_104_INDEX_1 = 1;
    public static final int ARRAY_104_INDEX_2 = 2;
    public static final int ARRAY_104_INDEX_3 = 3;
    public static final int ARRAY_104_INDEX_4 = 4;
    public static final int ARRAY_104_INDEX_5 = 5;
    public static final int ARRAY_104_INDEX_6 = 6;
    public static final int ARRAY_104_INDEX_7 = 7;
    public static final int ARRAY_104_INDEX_8 = 8;
    public static final int ARRAY_104_INDEX_9 = 9;

    /**
     * ARRAY_105 holds 11 ids. Constants cover positions 0 to 6 and 9 to 10, while positions 7 and
     * 8 hold 2130969423 and 2130969426 without constants.
     */
    public static final int ARRAY_105_INDEX_0 = 0;
    public static final int ARRAY_105_INDEX_1 = 1;
    public static final int ARRAY_105_INDEX_2 = 2;
    public static final int ARRAY_105_INDEX_3 = 3;
    public static final int ARRAY_105_INDEX_4 = 4;
    public static final int ARRAY_105_INDEX_5 = 5;
    public static final int ARRAY_105_INDEX_6 = 6;
    /**
     * INDEX_9 selects 2130969475 and INDEX_10 selects 2130969476, the same two ids that ARRAY_68
     * reaches with INDEX_19 and INDEX_20.
     */
    public static final int ARRAY_105_INDEX_9 = 9;
    public static final int ARRAY_105_INDEX_10 = 10;

    /**
     * ARRAY_108 holds 8 ids; INDEX_0 selects 16843039 and INDEX_7 selects 2130969244.
     */
    public static final int ARRAY_108_INDEX_0 = 0;
    public static final int ARRAY_108_INDEX_1 = 1;
    public static final int ARRAY_108_INDEX_2 = 2;
    public static final int ARRAY_108_INDEX_3 = 3;
    public static final int ARRAY_108_INDEX_4 = 4;
    public static final int ARRAY_108_INDEX_5 = 5;
    public static final int ARRAY_108_INDEX_6 = 6;
    public static final int ARRAY_108_INDEX_7 = 7;

    /**
     * ARRAY_117 holds 26 ids, positions 0 to 25, each with a constant.
     */
    public static final int ARRAY_117_INDEX_0 = 0;
    public static final int ARRAY_117_INDEX_1 = 1;
    public static final int ARRAY_117_INDEX_2 = 2;
    public static final int ARRAY_117_INDEX_3 = 3;
    public static final int ARRAY_117_INDEX_4 = 4;
    public static final int ARRAY_117_INDEX_5 = 5;
    public static final int ARRAY_117_INDEX_6 = 6;
    public static final int ARRAY_117_INDEX_7 = 7;
    public static final int ARRAY_117_INDEX_8 = 8;
    public static final int ARRAY_117_INDEX_9 = 9;
    public static final int ARRAY_117_INDEX_10 = 10;
    public static final int ARRAY_117_INDEX_11 = 11;
    public static final int ARRAY_117_INDEX_12 = 12;
    public static final int ARRAY_117_INDEX_13 = 13;
    public static final int ARRAY_117_INDEX_14 = 14;
    public static final int ARRAY_117_INDEX_15 = 15;
    public static final int ARRAY_117_INDEX_16 = 16;
    public static final int ARRAY_117_INDEX_17 = 17;
    public static final int ARRAY_117_INDEX_18 = 18;
    public static final int ARRAY_117_INDEX_19 = 19;
    public static final int ARRAY_117_INDEX_20 = 20;
    public static final int ARRAY_117_INDEX_21 = 21;
    public static final int ARRAY_117_INDEX_22 = 22;
    /**
     * INDEX_23 selects 2130969516. The id 2130969515 is absent, so from this position on the value
     * is one more than 2130969492 plus the index.
     */
    public static final int ARRAY_117_INDEX_23 = 23;
    public static final int ARRAY_117_INDEX_24 = 24;
    public static final int ARRAY_117_INDEX_25 = 25;

    /**
     * ARRAY_118 holds 16 ids, positions 0 to 15, but constants exist only for 0 to 10, 12 and 14.
     */
    public static final int ARRAY_118_INDEX_0 = 0;
    public static final int ARRAY_118_INDEX_1 = 1;
    public static final int ARRAY_118_INDEX_2 = 2;
    public static final int ARRAY_118_INDEX_3 = 3;
    public static final int ARRAY_118_INDEX_4 = 4;
    public static final int ARRAY_118_INDEX_5 = 5;
    public static final int ARRAY_118_INDEX_6 = 6;
    public static final int ARRAY_118_INDEX_7 = 7;
    public static final int ARRAY_118_INDEX_8 = 8;
    public static final int ARRAY_118_INDEX_9 = 9;
    public static final int ARRAY_118_INDEX_10 = 10;
    /**
     * INDEX_12 selects 2130968994; position 11, holding 16844165, has no constant.
     */
    public static final int ARRAY_118_INDEX_12 = 12;
    /**
     * INDEX_14 selects 2130969524; positions 13 (2130969004) and 15 (2130969553, the last) have no
     * constants.
     */
    public static final int ARRAY_118_INDEX_14 = 14;

    /**
     * ARRAY_119 has the single id 2130969551.
     */
    public static final int ARRAY_119_INDEX_0 = 0;

    /**
     * ARRAY_120 holds 65 ids, positions 0 to 64, the most of any array here that has INDEX
     * constants; there is a constant for every position except 55 and 56.
     */
    public static final int ARRAY_120_INDEX_0 = 0;
    public static final int ARRAY_120_INDEX_1 = 1;
    public static final int ARRAY_120_INDEX_2 = 2;
    public static final int ARRAY_120_INDEX_3 = 3;
    public static final int ARRAY_120_INDEX_4 = 4;
    public static final int ARRAY_120_INDEX_5 = 5;
    public static final int ARRAY_120_INDEX_6 = 6;
    public static final int ARRAY_120_INDEX_7 = 7;
    public static final int ARRAY_120_INDEX_8 = 8;
    public static final int ARRAY_120_INDEX_9 = 9;
    public static final int ARRAY_120_INDEX_10 = 10;
    public static final int ARRAY_120_INDEX_11 = 11;
    public static final int ARRAY_120_INDEX_12 = 12;
    public static final int ARRAY_120_INDEX_13 = 13;
    public static final int ARRAY_120_INDEX_14 = 14;
    public static final int ARRAY_120_INDEX_15 = 15;
    public static final int ARRAY_120_INDEX_16 = 16;
    public static final int ARRAY_120_INDEX_17 = 17;
    public static final int ARRAY_120_INDEX_18 = 18;
    public static final int ARRAY_120_INDEX_19 = 19;
    public static final int ARRAY_120_INDEX_20 = 20;
    public static final int ARRAY_120_INDEX_21 = 21;
    public static final int ARRAY_120_INDEX_22 = 22;
    public static final int ARRAY_120_INDEX_23 = 23;
    public static final int ARRAY_120_INDEX_24 = 24;
    public static final int ARRAY_120_INDEX_25 = 25;
    public static final int ARRAY_120_INDEX_26 = 26;
    public static final int ARRAY_120_INDEX_27 = 27;
    public static final int ARRAY_120_INDEX_28 = 28;
    public static final int ARRAY_120_INDEX_29 = 29;
    public static final int ARRAY_120_INDEX_30 = 30;
    public static final int ARRAY_120_INDEX_31 = 31;
    public static final int ARRAY_120_INDEX_32 = 32;
    public static final int ARRAY_120_INDEX_33 = 33;
    public static final int ARRAY_120_INDEX_34 = 34;
    public static final int ARRAY_120_INDEX_35 = 35;
    public static final int ARRAY_120_INDEX_36 = 36;
    public static final int ARRAY_120_INDEX_37 = 37;
    public static final int ARRAY_120_INDEX_38 = 38;
    public static final int ARRAY_120_INDEX_39 = 39;
    public static final int ARRAY_120_INDEX_40 = 40;
    public static final int ARRAY_120_INDEX_41 = 41;
    public static final int ARRAY_120_INDEX_42 = 42;
    public static final int ARRAY_120_INDEX_43 = 43;
    public static final int ARRAY_120_INDEX_44 = 44;
    public static final int ARRAY_120_INDEX_45 = 45;
    public static final int ARRAY_120_INDEX_46 = 46;
    public static final int ARRAY_120_INDEX_47 = 47;
    public static final int ARRAY_120_INDEX_48 = 48;
    public static final int ARRAY_120_INDEX_49 = 49;
    public static final int ARRAY_120_INDEX_50 = 50;
    public static final int ARRAY_120_INDEX_51 = 51;
    public static final int ARRAY_120_INDEX_52 = 52;
    public static final int ARRAY_120_INDEX_53 = 53;
    /**
     * INDEX_54 selects 2130969384; positions 55 and 56 hold 2130969423 and 2130969426 and have no
     * constants.
     */
    public static final int ARRAY_120_INDEX_54 = 54;
    /**
     * INDEX_57 selects 2130969461, so after the gap the constants still match true positions.
     */
    public static final int ARRAY_120_INDEX_57 = 57;
    public static final int ARRAY_120_INDEX_58 = 58;
    public static final int ARRAY_120_INDEX_59 = 59;
    public static final int ARRAY_120_INDEX_60 = 60;
    public static final int ARRAY_120_INDEX_61 = 61;
    public static final int ARRAY_120_INDEX_62 = 62;
    public static final int ARRAY_120_INDEX_63 = 63;
    /**
     * INDEX_64 selects 2130969486, the final id of ARRAY_120.
     */
    public static final int ARRAY_120_INDEX_64 = 64;

    /**
     * ARRAY_121 holds 3 ids, and each has a constant.
     */
    public static final int ARRAY_121_INDEX_0 = 0;
    public static final int ARRAY_121_INDEX_1 = 1;
    public static final int ARRAY_121_INDEX_2 = 2;

    /**
     * The int[] fields are final only as references: their elements can still be assigned, and
     * such a write is seen by every reader of the field. ARRAY_1 holds 29 ids and has no INDEX
     * constants in this class.
     */
    public static final int[] ARRAY_1 = { 2130968643, 2130968650, 2130968651, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838,
            2130968839, 2130968878, 2130968895, 2130968896, 2130968921, 2130969024, 2130969031, 2130969037,
            2130969038, 2130969041, 2130969054, 2130969073, 2130969189, 2130969333, 2130969380, 2130969387,
            2130969388, 2130969479, 2130969483, 2130969575, 2130969587 };
    /**
     * ARRAY_2 holds one id, 16842931, which ARRAY_40 and ARRAY_62 also list at position 0.
     */
    public static final int[] ARRAY_2 = { 16842931 };
    /**
     * ARRAY_3 holds one id, 16843071, which ARRAY_25 also holds at position 0.
     */
    public static final int[] ARRAY_3 = { 16843071 };
    /**
     * ARRAY_4 is empty: its length is 0, any element access throws ArrayIndexOutOfBoundsException,
     * and a loop over it runs zero times.
     */
    public static final int[] ARRAY_4 = { };
    /**
     * ARRAY_5 shares 2130968643, 2130968650, 2130969024, 2130969483 and 2130969587 with ARRAY_1
     * but also holds 2130968780, which ARRAY_1 lacks, so the two differ both in length (6 against
     * 29) and in the positions of the ids they share.
     */
    public static final int[] ARRAY_5 = { 2130968643, 2130968650, 2130968780, 2130969024, 2130969483, 2130969587 };
    public static final int[] ARRAY_6 = { 2130968943, 2130969060 };
    public static final int[] ARRAY_7 = { 16842994, 2130968701, 2130968702, 2130969177, 2130969178, 2130969329, 2130969439, 2130969443 };
    /**
     * ARRAY_8 and ARRAY_111 list the same six ids in the same order. They are distinct array
     * objects, so comparing them with == gives false while Arrays.equals gives true.
     */
    public static final int[] ARRAY_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * ARRAY_9, ARRAY_10 and ARRAY_112 all contain 16843161, at positions 1, 0 and 0.
     */
    public static final int[] ARRAY_9 = { 16842960, 16843161 };
    public static final int[] ARRAY_10 = { 16843161, 16843849, 16843850, 16843851 };
    /**
     * ARRAY_11 is the array whose positions ARRAY_11_INDEX_0 to ARRAY_11_INDEX_7 name. Its ids are
     * in ascending order, so inserting an id anywhere but at the end would shift the positions
     * those constants refer to.
     */
    public static final int[] ARRAY_11 = { 16842964, 16843919, 16844096, 2130968921, 2130968944, 2130969167, 2130969168, 2130969473 };
    public static final int[] ARRAY_12 = { 2130969467, 2130969468, 2130969470, 2130969471 };
    /**
     * ARRAY_13 is paired with ARRAY_13_INDEX_0 and ARRAY_13_INDEX_1, and its two ids differ by
     * one.
     */
    public static final int[] ARRAY_13 = { 2130969164, 2130969165 };
    public static final int[] ARRAY_14 = { 16843033, 2130969458, 2130969573, 2130969574 };
    public static final int[] ARRAY_15 = { 16843074, 2130969569, 2130969570, 2130969571 };
    public static final int[] ARRAY_16 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * ARRAY_17 holds 22 ids and has no INDEX constants here.
     */
    public static final int[] ARRAY_17 = { 16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968910, 2130968911, 2130968912, 2130968913, 2130968924, 2130968970,
            2130968994, 2130969004, 2130969096, 2130969170, 2130969524, 2130969553 };
    /**
     * ARRAY_18 holds 127 ids in ascending order, more than any other array in this class, and has
     * no INDEX constants, so a position in it can only be counted by hand or found by searching
     * the array.
     */
    public static final int[] ARRAY_18 = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968613, 2130968616, 2130968617, 2130968618, 2130968619, 2130968634,
            2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705,
            2130968734, 2130968743, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793,
            2130968794, 2130968801, 2130968802, 2130968809, 2130968850, 2130968892, 2130968893, 2130968894,
            2130968897, 2130968899, 2130968915, 2130968916, 2130968918, 2130968919, 2130968920, 2130969037,
            2130969052, 2130969173, 2130969174, 2130969175, 2130969176, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969357, 2130969358,
            2130969359, 2130969379, 2130969381, 2130969394, 2130969396, 2130969397, 2130969398, 2130969416,
            2130969417, 2130969418, 2130969419, 2130969455, 2130969456, 2130969490, 2130969535, 2130969537,
            2130969538, 2130969539, 2130969541, 2130969542, 2130969543, 2130969544, 2130969547, 2130969548,
            2130969589, 2130969590, 2130969592, 2130969593, 2130969659, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677 };
    /**
     * ARRAY_19 has 7 ids, and each is covered by ARRAY_19_INDEX_0 to ARRAY_19_INDEX_6.
     */
    public static final int[] ARRAY_19 = { 2130968644, 2130968654, 2130968656, 2130969039, 2130969246, 2130969339, 2130969658 };
    public static final int[] ARRAY_20 = { 16843065, 2130969029, 2130969055, 2130969284, 2130969432, 2130969434, 2130969601, 2130969604,
            2130969606 };
    public static final int[] ARRAY_21 = { 2130968652, 2130968921, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969032,
            2130969350, 2130969352, 2130969353 };
    /**
     * ARRAY_22 holds one id, and ARRAY_22_INDEX_0 is its only index.
     */
    public static final int[] ARRAY_22 = { 2130969068 };
    /**
     * ARRAY_23 spans three source lines of 8, 8 and 2 ids, giving length 18, one more position
     * than its INDEX constants reach.
     */
    public static final int[] ARRAY_23 = { 16843039, 16843840, 2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
            2130968669, 2130968670, 2130968671, 2130969018, 2130969350, 2130969352, 2130969353, 2130969356,
            2130969423, 2130969426 };
    /**
     * ARRAY_24 holds one id, 2130968620, and has no INDEX constant.
     */
    public static final int[] ARRAY_24 = { 2130968620 };
    public static final int[] ARRAY_25 = { 16843071, 16843072, 2130968719, 2130968720, 2130968721, 2130968724, 2130968725, 2130968728,
            2130968840, 2130968841, 2130968843, 2130968844, 2130968846 };
    /**
     * ARRAY_26 holds 42 ids over six lines: 9 on the first, 8 on each of the next four and 1 on
     * the last. Its positions 37 and 38 hold 2130969423 and 2130969426.
     */
    public static final int[] ARRAY_26 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968737, 2130968738,
            2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
            2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763,
            2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968934,
            2130969030, 2130969042, 2130969046, 2130969406, 2130969423, 2130969426, 2130969436, 2130969550,
            2130969554 };
    /**
     * ARRAY_27 holds 7 ids, all reached by ARRAY_27_INDEX_0 to ARRAY_27_INDEX_6.
     */
    public static final int[] ARRAY_27 = { 2130968736, 2130968755, 2130968756, 2130968757, 2130969420, 2130969444, 2130969445 };
    public static final int[] ARRAY_28 = { 2130969056, 2130969058, 2130969059 };
    public static final int[] ARRAY_29 = { 2130968769, 2130968772 };
    public static final int[] ARRAY_30 = { 2130968770, 2130969238, 2130969421 };
    /**
     * ARRAY_31 holds 20 ids on lines of 8, 8 and 4.
     */
    public static final int[] ARRAY_31 = { 2130968784, 2130968785, 2130968847, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
            2130968951, 2130968952, 2130968957, 2130969006, 2130969249, 2130969411, 2130969413, 2130969474,
            2130969575, 2130969577, 2130969578, 2130969588 };
    public static final int[] ARRAY_32 = { 2130969108, 2130969109 };
    public static final int[] ARRAY_33 = { 16843173, 16843551, 16844359, 2130968621, 2130969092 };
    public static final int[] ARRAY_34 = { 16843015, 2130968699, 2130968706, 2130968707 };
    /**
     * ARRAY_35 holds 110 ids in ascending order and has no INDEX constants. It shares most of its
     * ids with ARRAY_38, which adds 16843189, 16843190 and 2130968891 and lacks 2130969660, the
     * last id of ARRAY_35.
     */
    public static final int[] ARRAY_35 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968658,
            2130968659, 2130968660, 2130968730, 2130968829, 2130968830, 2130968904, 2130968974, 2130968975,
            2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983,
            2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969323, 2130969324, 2130969366, 2130969373, 2130969610, 2130969612,
            2130969660 };
    /**
     * ARRAY_36 holds 91 ids and overlaps ARRAY_35 heavily, but after 16842948 it continues with
     * 16842965 to 16842969, so shared ids sit at different positions in the two arrays.
     */
    public static final int[] ARRAY_36 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968658, 2130968659, 2130968660, 2130968730,
            2130968826, 2130968829, 2130968830, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986,
            2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969102, 2130969110, 2130969111,
            2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969163 };
    public static final int[] ARRAY_37 = { 2130968832, 2130969377 };
    /**
     * ARRAY_38 holds 112 ids. Its positions 0 to 12 hold the same ids as in ARRAY_35, but it then
     * inserts 16843189 and 16843190, so each later shared id sits at least two positions further
     * on.
     */
    public static final int[] ARRAY_38 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968625, 2130968658, 2130968659, 2130968660, 2130968730, 2130968829, 2130968830, 2130968891,
            2130968904, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
            2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989,
            2130968990, 2130968991, 2130968992, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
            2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969323, 2130969324, 2130969366,
            2130969373, 2130969610, 2130969612 };
    public static final int[] ARRAY_39 = { 2130969091, 2130969472 };
    public static final int[] ARRAY_40 = { 16842931, 2130969105, 2130969106, 2130969107, 2130969152, 2130969161, 2130969162 };
    public static final int[] ARRAY_41 = { 2130968633, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968879,
            2130968880 };
    public static final int[] ARRAY_42 = { 2130968631, 2130968632, 2130968657, 2130968787, 2130968909, 2130969017, 2130969454, 2130969557 };
    public static final int[] ARRAY_43 = { 2130968783, 2130968921, 2130968953, 2130969030, 2130969436, 2130969442 };
    /**
     * ARRAY_44 is the array indexed by ARRAY_44_INDEX_0 and ARRAY_44_INDEX_1.
     */
    public static final int[] ARRAY_44 = { 2130968661, 2130968662 };
    public static final int[] ARRAY_45 = { 16842766, 2130968652, 2130968653, 2130968673, 2130968921, 2130968934, 2130968963, 2130968964,
            2130969030, 2130969040, 2130969248, 2130969386, 2130969406, 2130969423, 2130969426, 2130969436,
            2130969654 };
    /**
     * ARRAY_46 repeats only the first id of ARRAY_44.
     */
    public static final int[] ARRAY_46 = { 2130968661 };
    public static final int[] ARRAY_47 = { 2130969082, 2130969171 };
    public static final int[] ARRAY_48 = { 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002 };
    public static final int[] ARRAY_49 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968993, 2130969003, 2130969004, 2130969005,
            2130969617 };
    /**
     * ARRAY_50 holds 3 ids, reached by ARRAY_50_INDEX_0 to ARRAY_50_INDEX_2.
     */
    public static final int[] ARRAY_50 = { 16843017, 16843264, 2130969007 };
    public static final int[] ARRAY_51 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051 };
    public static final int[] ARRAY_52 = { 16843173, 16844052 };
    public static final int[] ARRAY_53 = { 2130968623, 2130968693, 2130968849, 2130968869, 2130969348, 2130969407, 2130969408, 2130969409,
            2130969662 };
    /**
     * ARRAY_54 holds the four ids that ARRAY_23 keeps at positions 12 to 15, so ARRAY_54[i] equals
     * ARRAY_23[i + 12] for i from 0 to 3. ARRAY_54 has no INDEX constants of its own.
     */
    public static final int[] ARRAY_54 = { 2130969350, 2130969352, 2130969353, 2130969356 };
    /**
     * ARRAY_55, ARRAY_56 and ARRAY_58 share a long common run but differ at the start and the end.
     * ARRAY_56 and ARRAY_58 lack 16843552 and 16843553, which ARRAY_55 holds at positions 1 and 2.
     */
    public static final int[] ARRAY_55 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968871, 2130969014, 2130969323, 2130969325, 2130969610, 2130969612 };
    public static final int[] ARRAY_56 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968871, 2130969014, 2130969323, 2130969325, 2130969610, 2130969612, 2130969664,
            2130969665, 2130969666, 2130969667 };
    public static final int[] ARRAY_57 = { 2130968871, 2130968904, 2130969014, 2130969089, 2130969325, 2130969366, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969446, 2130969610 };
    /**
     * ARRAY_58 ends with 2130969663 to 2130969666, where ARRAY_56 ends with 2130969664 to
     * 2130969667; both hold 20 ids.
     */
    public static final int[] ARRAY_58 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968871, 2130969014, 2130969323, 2130969325, 2130969610, 2130969612, 2130969663,
            2130969664, 2130969665, 2130969666 };
    public static final int[] ARRAY_59 = { 2130969014, 2130969325, 2130969326, 2130969327, 2130969341, 2130969343, 2130969344, 2130969614,
            2130969615, 2130969616 };
    public static final int[] ARRAY_60 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968658, 2130968659, 2130968660, 2130968730, 2130968829, 2130968830, 2130969110, 2130969111,
            2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969247,
            2130969251, 2130969283, 2130969287 };
    public static final int[] ARRAY_61 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968896, 2130968898, 2130969264, 2130969435 };
    public static final int[] ARRAY_62 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ARRAY_63 = { 2130969053, 2130969057 };
    public static final int[] ARRAY_64 = { 16843436, 16843437 };
    public static final int[] ARRAY_65 = { 2130968645, 2130968646, 2130968647, 2130968648 };
    public static final int[] ARRAY_66 = { 2130969215, 2130969216, 2130969217, 2130969218, 2130969219 };
    /**
     * ARRAY_67 is indexed only by ARRAY_67_INDEX_0.
     */
    public static final int[] ARRAY_67 = { 16843296 };
    /**
     * ARRAY_68 holds 21 ids: 9 on its first line, 8 on the next and 4 on the last.
     */
    public static final int[] ARRAY_68 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968857,
            2130968921, 2130969041, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969406,
            2130969423, 2130969426, 2130969475, 2130969476 };
    /**
     * ARRAY_69 is the array for ARRAY_69_INDEX_0 to ARRAY_69_INDEX_2.
     */
    public static final int[] ARRAY_69 = { 2130968735, 2130969420, 2130969445 };
    /**
     * ARRAY_70 lists 16843277 first, at position 0, which has no INDEX constant.
     */
    public static final int[] ARRAY_70 = { 16843277, 2130968882, 2130968883, 2130968884, 2130968885, 2130969338, 2130969395, 2130969679,
            2130969680, 2130969681 };
    /**
     * ARRAY_71 holds 10 ids on lines of 8 and 2, and INDEX constants cover them all.
     */
    public static final int[] ARRAY_71 = { 16843191, 16843192, 16843193, 16843194, 2130969066, 2130969075, 2130969076, 2130969083,
            2130969084, 2130969088 };
    /**
     * ARRAY_72 contains 2130969406, 2130969423, 2130969426, 2130969475 and 2130969476, as ARRAY_68
     * does, but at positions 6, 7, 8, 10 and 11 rather than 16 to 20, and it has no INDEX
     * constants.
     */
    public static final int[] ARRAY_72 = { 16843237, 2130968722, 2130968737, 2130968739, 2130968740, 2130968741, 2130969406, 2130969423,
            2130969426, 2130969469, 2130969475, 2130969476 };
    public static final int[] ARRAY_73 = { 2130968706, 2130969655 };
    public static final int[] ARRAY_74 = { 2130968706, 2130969655 };
    public static final int[] ARRAY_75 = { 2130969423, 2130969426 };
    public static final int[] ARRAY_76 = { 16843958, 16844159, 2130969170 };
    public static final int[] ARRAY_77 = { 16842804, 16844159, 2130969170 };
    public static final int[] ARRAY_78 = { 2130968771, 2130969090 };
    public static final int[] ARRAY_79 = { 2130969332, 2130969480, 2130969576 };
    public static final int[] ARRAY_80 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] ARRAY_81 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968622, 2130968833,
            2130969047, 2130969048, 2130969340, 2130969433, 2130969595 };
    public static final int[] ARRAY_82 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969385, 2130969477 };
    public static final int[] ARRAY_83 = { 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307 };
    public static final int[] ARRAY_84 = { 2130968625, 2130968904, 2130969322, 2130969324, 2130969366, 2130969610 };
    public static final int[] ARRAY_85 = { 2130969342, 2130969345 };
    public static final int[] ARRAY_86 = { 2130968629, 2130968870, 2130969102, 2130969308, 2130969323, 2130969437 };
    public static final int[] ARRAY_87 = { 2130968886, 2130969103 };
    public static final int[] ARRAY_88 = { 2130969520, 2130969521, 2130969522 };
    /**
     * ARRAY_89 holds 11 ids on lines of 8 and 3.
     */
    public static final int[] ARRAY_89 = { 2130968652, 2130968921, 2130969065, 2130969070, 2130969071, 2130969074, 2130969086, 2130969087,
            2130969088, 2130969095, 2130969281 };
    public static final int[] ARRAY_90 = { 2130969022, 2130969282 };
    public static final int[] ARRAY_91 = { 16842964, 16842973, 16843039, 2130968921, 2130969022, 2130969065, 2130969067, 2130969069,
            2130969070, 2130969071, 2130969072, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969085, 2130969088, 2130969281, 2130969423, 2130969426 };
    public static final int[] ARRAY_92 = { 2130968767, 2130969519 };
    public static final int[] ARRAY_93 = { 2130968900, 2130968901, 2130968902, 2130969169, 2130969243, 2130969250, 2130969328, 2130969336,
            2130969346, 2130969597, 2130969598, 2130969599 };
    public static final int[] ARRAY_94 = { 16843126, 16843465, 2130969347 };
    public static final int[] ARRAY_95 = { 2130969466 };
    public static final int[] ARRAY_96 = { 16842972, 16843551, 2130969141, 2130969323, 2130969660 };
    public static final int[] ARRAY_97 = { 2130969238 };
    public static final int[] ARRAY_98 = { 2130969285, 2130969657 };
    public static final int[] ARRAY_99 = { 2130969349, 2130969355 };
    public static final int[] ARRAY_100 = { 16842948, 16842987, 16842993, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
            2130969104, 2130969404, 2130969453, 2130969459 };
    public static final int[] ARRAY_101 = { 2130969061 };
    public static final int[] ARRAY_102 = { 2130968668 };
    public static final int[] ARRAY_103 = { 16842970, 16843039, 16843296, 16843364, 2130968773, 2130968824, 2130968887, 2130969019,
            2130969049, 2130969101, 2130969391, 2130969392, 2130969414, 2130969415, 2130969478, 2130969487,
            2130969661 };
    public static final int[] ARRAY_104 = { 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968858, 2130968859, 2130968860,
            2130968861, 2130968862 };
    /**
     * ARRAY_105 begins with seven consecutive ids, 2130968840 to 2130968846, so for i up to 6
     * ARRAY_105_INDEX_i selects 2130968840 + i; INDEX_6 gives 2130968846.
     */
    public static final int[] ARRAY_105 = { 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130969423,
            2130969426, 2130969475, 2130969476 };
    public static final int[] ARRAY_106 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969020, 2130969021, 2130969093, 2130969094,
            2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969566, 2130969567, 2130969568,
            2130969572, 2130969601, 2130969602, 2130969603, 2130969605 };
    public static final int[] ARRAY_107 = { 2130969448, 2130969449, 2130969450 };
    /**
     * ARRAY_108 holds its 8 ids on a single line.
     */
    public static final int[] ARRAY_108 = { 16843039, 2130968610, 2130968626, 2130968649, 2130968652, 2130968653, 2130968921, 2130969244 };
    public static final int[] ARRAY_109 = { 16842930, 16843126, 16843131, 16843362, 2130969380 };
    public static final int[] ARRAY_110 = { 16842960, 2130968831 };
    /**
     * ARRAY_111 holds the same ids as ARRAY_8 in the same order.
     */
    public static final int[] ARRAY_111 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * ARRAY_112 holds only 16843161.
     */
    public static final int[] ARRAY_112 = { 16843161 };
    public static final int[] ARRAY_113 = { 2130968888 };
    public static final int[] ARRAY_114 = { 16843044, 16843045, 16843074, 2130969438, 2130969457, 2130969488, 2130969489, 2130969491,
            2130969563, 2130969564, 2130969565, 2130969600, 2130969607, 2130969608 };
    public static final int[] ARRAY_115 = { 2130969655 };
    public static final int[] ARRAY_116 = { 16842754, 16842994, 16843087 };
    /**
     * ARRAY_117 holds 26 ids on lines of 8, 8, 8 and 2. The first 23 run consecutively from
     * 2130969492, so INDEX_i selects 2130969492 + i for i up to 22; INDEX_22 gives 2130969514.
     */
    public static final int[] ARRAY_117 = { 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507,
            2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969516,
            2130969517, 2130969518 };
    /**
     * ARRAY_118 holds 16 ids, 9 on its first line and 7 on the second.
     */
    public static final int[] ARRAY_118 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968994, 2130969004, 2130969524, 2130969553 };
    /**
     * ARRAY_119 is reached only by ARRAY_119_INDEX_0.
     */
    public static final int[] ARRAY_119 = { 2130969551 };
    /**
     * ARRAY_120 holds 65 ids: 9 on its first line and 8 on each of the seven lines after it.
     */
    public static final int[] ARRAY_120 = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968682, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968863,
            2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968931, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
            2130968941, 2130968942, 2130968945, 2130969025, 2130969026, 2130969027, 2130969028, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969374, 2130969375, 2130969376, 2130969382, 2130969383, 2130969384, 2130969423, 2130969426,
            2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969484, 2130969485, 2130969486 };
    /**
     * ARRAY_121 starts with 16842804, followed by two consecutive ids, 2130968932 and 2130968933.
     */
    public static final int[] ARRAY_121 = { 16842804, 2130968932, 2130968933 };
    /**
     * ARRAY_122 holds 30 ids and has no INDEX constants. It includes the run 2130968834 to
     * 2130968839, which ARRAY_1 holds at positions 3 to 8.
     */
    public static final int[] ARRAY_122 = { 16842927, 16843072, 2130968700, 2130968781, 2130968782, 2130968834, 2130968835, 2130968836,
            2130968837, 2130968838, 2130968839, 2130969189, 2130969190, 2130969245, 2130969281, 2130969330,
            2130969331, 2130969380, 2130969479, 2130969481, 2130969482, 2130969575, 2130969579, 2130969580,
            2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586 };
    public static final int[] ARRAY_123 = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652 };
    public static final int[] ARRAY_124 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840 };
    public static final int[] ARRAY_125 = { 16842960, 2130968642, 2130968827, 2130968828, 2130968917, 2130969103, 2130969320, 2130969366,
            2130969460, 2130969609, 2130969611 };
    public static final int[] ARRAY_126 = { 2130968831, 2130969400, 2130969401, 2130969402, 2130969403 };
    public static final int[] ARRAY_127 = { 16842752, 16842970, 2130969351, 2130969354, 2130969555 };
    public static final int[] ARRAY_128 = { 16842964, 2130968652, 2130968653 };
    public static final int[] ARRAY_129 = { 16842948 };
    /**
     * ARRAY_130 is the last array. Each array initializer creates its own object, so ARRAY_1 to
     * ARRAY_130 are distinct arrays even where their contents repeat.
     */
    public static final int[] ARRAY_130 = { 16842960, 16842994, 16842995 };

    /**
     * This is the only constructor, and it is private, so together with final the class cannot be
     * instantiated or subclassed from outside; all use goes through the static fields.
     */
    private ResourceIds() {}

}

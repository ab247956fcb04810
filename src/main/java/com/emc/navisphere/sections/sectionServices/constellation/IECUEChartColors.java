package com.emc.navisphere.sections.sectionServices.constellation;

/**
 * ECU Chart Colors.
 * 
 */

public interface IECUEChartColors
{
    /** Default chart color. */
    static final int BAR_1 = 0xC6DDFF;

    /** Default chart color. */
    static final int BAR_2 = 0xFBB117;

    /** Default chart color. */
    static final int BAR_3 = 0xA0C544;

    /** Default chart color. */
    static final int BAR_4 = 0xC48793;

    /** Default chart color. */
    static final int BAR_5 = 0xB9ADFF;

    /** Default chart color. */
    static final int BAR_6 = 0xAAAAAA;

    /** Default chart color. */
    static final int BAR_7 = 0xA0CFEE;

    /** Default chart color. */
    static final int BAR_8 = 0x9E7BFF;

    /** Default chart color. */
    static final int BAR_9 = 0xD1A5D4;

    /** Default chart color. */
    static final int BAR_10 = 0xFFE87C;

    /** Default chart color. */
    static final int BAR_11 = 0xC5D4E5;

    /** Default chart color. */
    static final int BAR_12 = 0x99C68E;

    /** Default chart color. */
    static final int BAR_13 = 0xC6AEC7;

    /** Default chart color. */
    static final int BAR_14 = 0xFFF380;

    /** Default chart color. */
    static final int BAR_15 = 0xC77471;

    /** Default chart color. */
    static final int BAR_16 = 0xC9C299;
}

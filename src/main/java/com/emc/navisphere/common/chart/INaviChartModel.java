/*
 * Shared chart constants: an ActionType enum whose constant names match the MOST, LEAST and CUSTOM
 * strings, so ActionType.MOST.name() equals MOST, plus fixed color values and a label length
 * limit.
 */
package com.emc.navisphere.common.chart;

public interface INaviChartModel
{

    enum ActionType { MOST, LEAST, CUSTOM };
    
    public final static String MOST = "MOST"; 
    public final static String LEAST = "LEAST";
    public final static String CUSTOM = "CUSTOM";

    public final static int FREE_DISK_CAPACITY_COLOR = 0xC6DDFF;

    public final static int FREE_STORAGE_POOL_COLOR = 0xFBB117;

    public final static int FREE_SPACE_FOR_FILE_COLOR = 0xA0C544;

    public final static int CONSUMED_COLOR = 0xC48793;

    public final static int RAID_DUPLICATION_COLOR = 0xB9ADFF;

    public final static int VIEWBLOCK_MAX_LABEL_LENGTH = 20;
    
   
}

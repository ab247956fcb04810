/*
 * Holds one partition's start offset, bound flag and LUN number.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

public class RaidGroupPartition {
   public  long         offset;
   public  boolean      isBound;
   public  int          LUNNumber;
}

package com.emc.navisphere.service.svccommon.projos;

import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

/**
 * Provides object oriented representation of a slot with disks in it.
 */
public class SlotObject {

    /**
     * Package-private and stored as passed; null is accepted and getDiskInfo returns it unchanged.
     */
    SVCDiskInfo _diskInfo = null;
    private int _slotNumber = 0;

    /**
     * Constructs object representation for the disks in the slot
     *
     * @param slotNumber
     * @param diskInfo
     */
    public SlotObject(int slotNumber, SVCDiskInfo diskInfo) {
        _slotNumber = slotNumber;
        _diskInfo = diskInfo;
    }

    /**
     * Gets slot number for the disks in the enclosure
     *
     * @return slotNumber is returned
     */
    public int getDiskSlot() {
        return(_slotNumber);
    }

    /**
     * Gets the diskInfo object that holds detailed representation of disks
     *
     * @return diskInfo is returned
     */
    public SVCDiskInfo getDiskInfo() {
        return(_diskInfo);
    }

    /**
     *
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Shows only the slot number, so slot 3 prints as "Slot 3" and no disk details appear.
        return("Slot " + _slotNumber);
    }
}

/*
 * Checks that converting 12000 to its device speed code and back yields 12000.
 */
package com.emc.navisphere.gui.common.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeviceSpeedConverterTest {

    @Test
    public void speed12000RoundTripsThroughItsCode() {
        assertEquals(12000, DeviceSpeedConverter.getDeviceSpeedValue(DeviceSpeedConverter.getDeviceSpeedCode(12000)));
    }
}

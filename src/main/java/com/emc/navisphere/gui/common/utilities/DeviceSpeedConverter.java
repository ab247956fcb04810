/*
 * Converts between device speed codes and speed values in both directions, using two static
 * lookups that hold the same fourteen pairs. A result from one method maps back through the other,
 * so code 4 gives 4000 and 4000 gives code 4.
 */
package com.emc.navisphere.gui.common.utilities;

public class DeviceSpeedConverter {
	public DeviceSpeedConverter() {
	}
   
	/**
	 * This method returns the Device Speed Value for the passed in
	 * speed code
	 * @param nSpeedCode the Device Speed Code
	 * @return int the Device Speed
	 */
	public static int getDeviceSpeedValue(int nSpeedCode) {
		// Any code not listed here falls through to 0, the same result as code 0, so a caller
		// cannot tell an unlisted code from code 0.
		if (nSpeedCode == 32768)
			return -1;
		if (nSpeedCode == 0)
			return 0;
		if (nSpeedCode == 4096)
			return 10;
		if (nSpeedCode == 8192)
			return 100;
		if (nSpeedCode == 1)
			return 1000;
		if (nSpeedCode == 32)
			return 1500;
		if (nSpeedCode == 2)
			return 2000;
		if (nSpeedCode == 4)
			return 4000;
		if (nSpeedCode == 8)
			return 8000;
		if (nSpeedCode == 16)
			return 10000;
		if (nSpeedCode == 16384)
			return 16000;
		if (nSpeedCode == 256)
			return 12000;
		if (nSpeedCode == 128)
			return 6000;
		if (nSpeedCode == 64)
			return 3000;
   		
		return 0;
	}
   	
	/**
	 * This is the reverse of getDeviceSpeedValue; an unlisted value such as 2500 gives code 0.
	 */
	public static int getDeviceSpeedCode(int nSpeedValue) {
		if (nSpeedValue == -1)
			return 32768;
		if (nSpeedValue == 0)
			return 0;
		if (nSpeedValue == 10)
			return 4096;
		if (nSpeedValue == 100)
			return 8192;
		if (nSpeedValue == 1000)
			return  1;
		if (nSpeedValue == 1500)
			return 32;
		if (nSpeedValue == 2000)
			return 2;
		if (nSpeedValue == 3000)
			return 64;
		if (nSpeedValue == 4000)
			return 4;
		if (nSpeedValue == 8000)
			return 8;
		if (nSpeedValue == 10000)
			return 16;
		if (nSpeedValue == 16000)
			return 16384;
		if (nSpeedValue == 6000)
			return 128;
		if (nSpeedValue == 12000)
			return 256;
		return 0;  
	}
}

/*
 * Reads typed disk fields from the wrapped PlainValueObject by parsing the trimmed property
 * strings. Most readers let a missing or non-numeric value throw NumberFormatException. Bank
 * instead falls back to DISK_NO_BANK, and DiskState first tries to resolve a state name.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.navisphere.gui.common.utilities.JProviderConstants;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class DiskAuto extends BaseObject {
	public final static int DISK_NO_BANK = -1;
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(DiskAuto.class);

	public DiskAuto(PlainValueObject obj) {
		super(obj);
	}

	/**
	 * Integer.parseInt throws NumberFormatException when the property is absent (null) or not
	 * numeric. Enclosure, Slot, Type and CapacityInMBs follow the same rule.
	 */
	public int Bus() {
		String tempStr = getPropertyByName("Bus");
		return Integer.parseInt(tempStr);
	}

	public int Enclosure() {
		String tempStr = getPropertyByName("Enclosure");
		return Integer.parseInt(tempStr);
	}

	public int Slot() {
		String tempStr = getPropertyByName("Slot");
		return Integer.parseInt(tempStr);
	}

	/**
	 * A capture names the logical state ("Enabled", "Hot Spare Ready"): the array's code of that name
	 * (JProviderConstants.EV_DISK_LOGICAL_STATE); a number is read as the code itself.
	 */
	public int DiskState() {
		String tempStr = getPropertyByName("DiskState");
		try {
			// Upper-casing and turning spaces into underscores maps "Hot Spare Ready" to the
			// static field EV_DISK_LOGICAL_STATE_HOT_SPARE_READY. An unknown name or a null
			// property lands in the catch.
			return JProviderConstants.EV_DISK_LOGICAL_STATE.class.getField("EV_DISK_LOGICAL_STATE_" + tempStr.toUpperCase().replace(' ', '_')).getInt(null);
		} catch (Exception e) {
			// Numeric strings such as "4" end up here; a value that is neither a known name nor a
			// number throws.
			return Integer.parseInt(tempStr);
		}
	}

	public int Type() {
		String tempStr = getPropertyByName("Type");
		return Integer.parseInt(tempStr);
	}

	public String Product() {
		String tempStr = getPropertyByName("Product");
		return tempStr;
	}

	public int CapacityInMBs() {
		String tempStr = getPropertyByName("CapacityInMBs");
		return Integer.parseInt(tempStr);
	}

	public int Bank() {
		int rtnValue = DISK_NO_BANK;
		try {
			rtnValue = Integer.parseInt(getPropertyByName("Bank"));
		} catch (NumberFormatException nfe) {
			_logger.info("failed to get bank number: " + nfe.getMessage());
		}
		return rtnValue;
	}
}

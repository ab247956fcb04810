/*
 * Packs initiator options into four bytes and reads or writes named bits in them. Each option is a
 * byte offset and mask, plus a shift for the trespass mode, which the public getters and setters
 * hand to four private bit helpers. Instances start as all zeros, are built from three option
 * values, or are copied from an array of values, and getAsNaviArray turns the bytes back into
 * values.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Value;

public class InitiatorOptionsWrapper {

	public static final int OptionsArraySize = 4;

	/**
	 * Always OptionsArraySize long; getAsNaviArray and equals depend on that length.
	 */
	private byte[] _byte = new byte[OptionsArraySize];

	/**
	 * Byte 0 holds both the use-system-options bit (0x80) and the four-bit trespass mode (0x0F),
	 * so the setters for them must leave each other's bits alone.
	 */
	private final int USE_SYSTEM_OPTIONS_OFFSET = 0;
	private final int USE_SYSTEM_OPTIONS_MASK = 0x80;

	private final int AUTOTRESPASS_MODE_OFFSET = 0;
	private final int AUTOTRESPASS_MODE_MASK = 0x0F;
	private final int AUTOTRESPASS_MODE_SHIFT = 0;

	private final int SUPPORTS_LUN_Z_OFFSET = 2;
	private final int SUPPORTS_LUN_Z_MASK = 0x04;

	private final int VPDP80_IS_PER_LUN_OFFSET = 2;
	private final int VPDP80_IS_PER_LUN_MASK = 0x08;

	/**
	 * Trespass mode values; each fits inside AUTOTRESPASS_MODE_MASK.
	 */
	private final int AUTOTRESPASSMODE_LEGACY_DISABLED = 0;
	private final int AUTOTRESPASSMODE_PNR = 0x04;
	private final int AUTOTRESPASSMODE_ALWAYS = 0x08;
	private final int AUTOTRESPASSMODE_DISABLED = 0x0C;

	public InitiatorOptionsWrapper() {
		for (int i = 0; i < _byte.length; i++) {
			_byte[i] = 0;
		}
	}

	/**
	 * Bits not named here, such as the per-LUN VPD flag, stay zero from the field initializer.
	 */
	public InitiatorOptionsWrapper(boolean useSystemOptions,
			int autoTrespassMode, boolean supportsLunZ) {

		setUseSystemOptions(useSystemOptions);
		setAutoTrespassMode(autoTrespassMode);
		setSupportsLunZ(supportsLunZ);
	}

	/**
	 * Keeps the low eight bits of each value; input longer than OptionsArraySize throws, and
	 * shorter input leaves the remaining bytes zero.
	 */
	public InitiatorOptionsWrapper(INaviValue[] init_options)
			throws NaviAPIException {
		for (int i = 0; i < init_options.length; i++) {
			_byte[i] = (byte) init_options[i].getAsInt();
		}
	}

	public InitiatorOptionsWrapper(long[] init_options) throws NaviAPIException {
		for (int i = 0; i < init_options.length; i++) {
			_byte[i] = (byte) init_options[i];
		}
	}

	public boolean getUseSystemOptions() {
		return _getFlag(USE_SYSTEM_OPTIONS_OFFSET, USE_SYSTEM_OPTIONS_MASK);
	}

	public void setUseSystemOptions(boolean useSystemOptions) {
		_setFlag(USE_SYSTEM_OPTIONS_OFFSET, USE_SYSTEM_OPTIONS_MASK,
				useSystemOptions);
	}

	public byte getAutoTrespassMode() {
		return (byte) _getField(AUTOTRESPASS_MODE_OFFSET,
				AUTOTRESPASS_MODE_MASK, AUTOTRESPASS_MODE_SHIFT);
	}

	public void setAutoTrespassMode(int autoTrespassMode) {
		_setField(AUTOTRESPASS_MODE_OFFSET, AUTOTRESPASS_MODE_MASK,
				AUTOTRESPASS_MODE_SHIFT, autoTrespassMode);
	}

	public boolean getSupportsLunZ() {
		return _getFlag(SUPPORTS_LUN_Z_OFFSET, SUPPORTS_LUN_Z_MASK);
	}

	public void setSupportsLunZ(boolean supportsLunZ) {
		_setFlag(SUPPORTS_LUN_Z_OFFSET, SUPPORTS_LUN_Z_MASK, supportsLunZ);
	}

	public boolean getVpdp80IsLun() {
		return _getFlag(VPDP80_IS_PER_LUN_OFFSET, VPDP80_IS_PER_LUN_MASK);
	}

	public void setVpdp80IsLun(boolean vpdp80IsLun) {
		_setFlag(VPDP80_IS_PER_LUN_OFFSET, VPDP80_IS_PER_LUN_MASK, vpdp80IsLun);
	}

	private boolean _getFlag(int offset, int mask) {
		if (offset < _byte.length) {
			return (_byte[offset] & mask) != 0;
		}

		return false;
	}

	private void _setFlag(int offset, int mask, boolean value) {
		if (offset < _byte.length) {
			if (value) {
				_byte[offset] |= mask;
			} else {
				// mask ^ 0xFFFFFFFF is ~mask: clearing 0x80 ANDs with 0xFFFFFF7F, so a byte of
				// 0x8C becomes 0x0C.
				_byte[offset] &= (mask ^ 0xFFFFFFFF);
			}
		}
	}

	/**
	 * The mask removes sign-extension bits of the signed byte before shifting, so the result is
	 * never negative.
	 */
	private int _getField(int offset, int mask, int shift) {
		if (offset < _byte.length) {
			return (_byte[offset] & mask) >> shift;
		}

		return 0;
	}

	private void _setField(int offset, int mask, int shift, int value) {
		if (offset < _byte.length) {
			// Clears the field first so old bits cannot survive: setting mode 0x0C on 0x84 gives
			// 0x80, then 0x8C. A value wider than the mask is cut, so 0x14 stores 0x04.
			_byte[offset] &= (mask ^ 0xFF);
			_byte[offset] |= ((value << shift) & mask & 0xFF);
		}
	}

	public INaviValue[] getAsNaviArray() {
		return new Value[] { new Value(_byte[0]), new Value(_byte[1]),
				new Value(_byte[2]), new Value(_byte[3]) };
	}

	public int getNumBytes() {
		return _byte.length;
	}

	public boolean equals(InitiatorOptionsWrapper compareOptionsByte) {
		if (_byte.length != compareOptionsByte._byte.length) {
			return false;
		}

		for (int i = 0; i < _byte.length; i++) {
			if (_byte[i] != compareOptionsByte._byte[i]) {
				return false;
			}
		}

		return true;
	}

}

package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;

import java.lang.ref.WeakReference;

/**
 * Adapts one LUN bean from the uem schema package to LUNTypeFacade through a WeakReference. Each
 * string getter yields "" if the bean has been collected, the field is missing, or any read
 * throws.
 */
public class LUNTypeUEM implements LUNTypeFacade {

	/**
	 * A weak hold, so get() can return null after the bean is collected.
	 */
	WeakReference<com.emc.uem.schemas.common_clariion_schema.LUNType> lunRef;

	public LUNTypeUEM(com.emc.uem.schemas.common_clariion_schema.LUNType lun){
		lunRef = new WeakReference<com.emc.uem.schemas.common_clariion_schema.LUNType>(lun);
	}

	public String getCurrentOwner() {
		// The empty string is kept whenever the read chain fails.
		String result = "";
		try {
			result = lunRef.get().getCurrentOwner().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public String getDefaultOwner() {
		String result = "";
		try {
			result = lunRef.get().getDefaultOwner().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public String getNumber() {
		String result = "";
		try {
			result = lunRef.get().getNumber().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public String getName() {
		String result = "";
		try {
			result = lunRef.get().getName().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public String getWWN() {
		String result = "";
		try {
			result = lunRef.get().getWWN().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public ERaidType getRaidType() {
		// The bean goes to ERaidType unchecked and may be null, and no exception is caught here.
		return ERaidType.getRaidType(lunRef.get());
	}

	public String getAutoAssigned() {
		String result = "";
		try {
			result = lunRef.get().getAutoAssign().getValue();
		} catch (Exception e) {
		}

		return result;
	}

	public String getAutoTrespass() {
		String result = "";
		try {
			result = lunRef.get().getAutoTrespass().getValue();
		} catch (Exception e) {
		}

		return result;
	}



}

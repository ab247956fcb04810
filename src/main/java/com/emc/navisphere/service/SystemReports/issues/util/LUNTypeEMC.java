/*
 * Adapts one LUN bean from the emc.lab schema package to LUNTypeFacade, holding it weakly so the
 * facade does not keep it alive. Every string getter falls back to "" when the bean has been
 * collected, a field is absent, or any exception is thrown while reading it.
 */
package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;

import java.lang.ref.WeakReference;

public class LUNTypeEMC implements LUNTypeFacade {

	/**
	 * A weak reference, so get() may return null once the bean is unreachable elsewhere.
	 */
	WeakReference<com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType> lunRef;

	public LUNTypeEMC(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun){
		lunRef = new WeakReference<com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType>(lun);
	}

	public String getCurrentOwner() {
		// The empty string is returned whenever the read chain fails anywhere.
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
		// Unlike the string getters, this passes the bean straight through, possibly null, and
		// catches nothing.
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

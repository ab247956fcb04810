/*
 * Adapts one LUN bean from the dg schema package to LUNTypeFacade. The bean is held through a
 * WeakReference, so the facade does not keep it alive. Each string getter returns "" instead of
 * throwing when the bean has been collected, when a field is missing, or when any read fails.
 */
package com.emc.navisphere.service.SystemReports.issues.util;

import com.emc.navisphere.cxml.util.enumerations.ERaidType;

import java.lang.ref.WeakReference;

public class LUNTypeDG implements LUNTypeFacade {

	/**
	 * get() returns null once the bean has been collected, and every getter must allow for that.
	 */
	WeakReference<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType> lunRef;

	public LUNTypeDG(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lun){
		lunRef = new WeakReference<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType>(lun);
	}

	public String getCurrentOwner() {
		// The default stays "" if the bean, the field or its value cannot be read.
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
		// The bean is passed to ERaidType as is, and it may be null after collection.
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

/*
 * Creates the storage data accessor for a subsystem by reflection. The class name comes from
 * FrumonUpdateStatusUtil, and the CIM accessor is used when that name is null or blank. Whatever
 * class is named must have a public constructor taking a JEV_Subsystem and must be an
 * AbstractStorageDataAccessor.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

public class StorageDataAccessorFactory {
	public static AbstractStorageDataAccessor createStorageDataAccessor(
			JEV_Subsystem subsystem) throws FrumonUpdateStatusException {
		try {
			String storageAccessorClass = FrumonUpdateStatusUtil.getStorageAccessorClass();
			if(storageAccessorClass == null || storageAccessorClass.trim().length() == 0)
				storageAccessorClass = "com.emc.navisphere.service.svccommon.frumon.service.CIMStorageDataAccessor";
			// The name is trimmed here as well as in the blank check, so surrounding whitespace in
			// the configured value still resolves to the class.
			return (AbstractStorageDataAccessor)Class.forName(storageAccessorClass.trim()).getConstructor(JEV_Subsystem.class).newInstance(subsystem);
		} catch (Exception e) {
			JNfxLog.ERROR(e.getMessage(),"createStorageDataAccessor");
			// The message is logged, and callers receive a single FrumonUpdateStatusException type
			// built with 6, whatever the cause was.
			throw new FrumonUpdateStatusException(6);
		}
	}
}

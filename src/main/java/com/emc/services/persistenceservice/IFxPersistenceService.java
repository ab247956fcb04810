/*
 * Service contract for writing objects to files and reading them back, using Java serialization or
 * XML.
 */
package com.emc.services.persistenceservice;

import com.emc.core.servicemgr.IFxService;

public interface IFxPersistenceService extends IFxService
{
	/**
	 * The name returned by FxPersistenceService.getName.
	 */
	public static final String PERSISTENCE_SERVICE_NAME = "PersistenceService";

	public void writeToDisk(Object data, String filename) throws Exception;

	public Object readFromDisk(String filename) throws Exception;

	public void writeToDiskAsXML(Object data, Class<?>[] classes, String filename) throws Exception;

	public Object readXMLFromDisk(Class<?>[] classes, String filename) throws Exception;

}

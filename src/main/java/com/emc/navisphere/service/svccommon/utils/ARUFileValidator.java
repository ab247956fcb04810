package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.registrationValidation.ARUFileData;
import com.emc.navisphere.service.svccommon.registrationValidation.ARUXmlProcess;
import com.emc.navisphere.service.svccommon.registrationValidation.ActivityData;
import com.emc.navisphere.service.svccommon.registrationValidation.FileDetailData;
import com.emc.navisphere.service.svccommon.registrationValidation.SchemaData;
import com.emc.navisphere.service.svccommon.registrationValidation.SystemData;

import java.io.File;
import java.util.HashMap;

/**
 * Encapsulates class to perform validation of an ARU file.
 * 
 */
public class ARUFileValidator {
	// declare xpath to parse the xml
	public static String CLARIION_XPATH = "//CLAR:CLARiiON";
	public static String ARRAY_REG_XPATH = "//ARRAY_REG:ProcessRegistration";

	public static String FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH = "//FILEMETADATA:MajorVersion";
	public static String FILEMETADATA_SCHEMA_MINOR_VERSION_XPATH = "//FILEMETADATA:MinorVersion";
	public static String CAPTURED_DATE_XPATH = "//FILEMETADATA:CreationDate";
	public static String CAPTURED_TIME_XPATH = "//FILEMETADATA:CreationTime";
	public static String SERIAL_NUMBER_XPATH = "//CLAR:CLARiiON/CLAR:SerialNumber";
	public static String MODEL_NUMBER_XPATH = "//CLAR:CLARiiON/CLAR:ModelNumber";
	public static String ACTIVITY_XPATH = "/ARRAY_REG:ProcessRegistration//ARRAY_REG:ActivityDetail/ARRAY_REG:ActivityID";
	public static String PERFORMED_BY_EMAIL_XPATH = "/ARRAY_REG:ProcessRegistration//ARRAY_REG:ActivityDetail/ARRAY_REG:ActivityPerformedByEmail";
	public static String FLARE_REV_XPATH = "//CLAR:Softwares/CLAR:Software[CLAR:Name='FLARE-Operating-Environment']/CLAR:Revision";

	public static String CLAR_PREFIX = "CLAR";
	public static String ARRAY_REG_PREFIX = "ARRAY_REG";
	public static String FILEMETADATA_PREFIX = "FILEMETADATA";

	// object definitions
	private IFxCoreLogger _logger;
	private File _file;
	/**
	 * Keyed by the *_XPATH constants, which serve here as field names.
	 */
	private HashMap<String, String> _congiDetailsHashMap;
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Serviceability");
	private ARUFileData _aruFileData = null;

	// constructor
	public ARUFileValidator(String configFilePath) {
		_logger = FxCoreLogManager.getCoreLogger(this.getClass());
		_file = null;
		_congiDetailsHashMap = new HashMap<String, String>();

		File tempFile = new File(configFilePath);
		String tempFileName = configFilePath;
		String extension = "";

		// Only a dot after the first character and before the last counts, so ".xml" and "file."
		// give no extension; the check ignores case, so "A.XML" passes.
		int i = tempFileName.lastIndexOf('.');

		if ((i > 0) && (i < (tempFileName.length() - 1))) {
			extension = tempFileName.substring(i + 1).toLowerCase();
		}

		// A missing or non-xml file is never parsed: _aruFileData stays null and the map stays
		// empty, so both validity checks return false and getFieldDetails returns null for every
		// key.
		if (tempFile.exists() && extension.equals("xml")) {
			_file = tempFile;
			_parseARUXML();
		} else {
			_logger.error("invalid File: " + configFilePath, this.getClass()
					.getName(), "constructor");
		}
	}

	/**
	 * Check to see whether this file is a valid aru file or not
	 * 
	 * @return true if valid aru file, false otherwise
	 */
	public boolean isValid() {
		// False when no file was parsed or the parser produced no data object.
		boolean isValid = false;

		if(_aruFileData != null) {
			isValid = _aruFileData.isconfigFileValid();
		}
		
		return isValid;
	}
	
	
	/**
	 * Check to see whether this file is a valid aru file or not
	 * 
	 * @return true if valid aru file, false otherwise
	 */
	public boolean isARUFileValid() {
		boolean isARUFileValid = false;

		if(_aruFileData != null) {
			isARUFileValid = _aruFileData.isARUFileValid();
		}
		
		return isARUFileValid;
	}
	
	/**
	 * Parse the aru file and collect its details. To get the values
	 * use the static keys in this class
	 */
	private void _parseARUXML() {
		ARUXmlProcess aruXmlProcess = new ARUXmlProcess();
		aruXmlProcess.parse(_file);
		// Even if this is null, _setFileDetails still runs and fills every key with the
		// not-applicable text.
		_aruFileData = (ARUFileData)aruXmlProcess.getXmlObject();
		_setFileDetails();
	}

	/**
	 * copy the values of the config file details in to the local hashmap
	 * 
	 */
	private void _setFileDetails() {

		// initilaize NA for all of the fields
		String na = _rscMgr.getString("NOT_APPLICABLE");
		// Seed every known key first so a parsed file always yields a value per key, even when a
		// whole section is absent.
		_congiDetailsHashMap.put(FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH, na);
		_congiDetailsHashMap.put(FILEMETADATA_SCHEMA_MINOR_VERSION_XPATH, na);
		_congiDetailsHashMap.put(CAPTURED_DATE_XPATH, na);
		_congiDetailsHashMap.put(CAPTURED_TIME_XPATH, na);
		_congiDetailsHashMap.put(SERIAL_NUMBER_XPATH, na);
		_congiDetailsHashMap.put(MODEL_NUMBER_XPATH, na);
		_congiDetailsHashMap.put(FLARE_REV_XPATH, na);
		_congiDetailsHashMap.put(ACTIVITY_XPATH, na);
		_congiDetailsHashMap.put(PERFORMED_BY_EMAIL_XPATH, na);
		
		
		//update the hashmap. If any of the fields is not available, then set notApplicable. 
		if(_aruFileData != null) {
			SchemaData schemaData = _aruFileData.get_schemaData();
			if(schemaData != null) {
				_setHashValue(FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH, schemaData.get_majorRev());
				_setHashValue(FILEMETADATA_SCHEMA_MINOR_VERSION_XPATH, schemaData.get_minorRev());
			}
			
			FileDetailData fileDetailData = _aruFileData.get_fileData();
			if(fileDetailData != null) {
				_setHashValue(CAPTURED_DATE_XPATH, fileDetailData.get_fileCreationDate());
				_setHashValue(CAPTURED_TIME_XPATH, fileDetailData.get_fileCreationTime());
			}
			
			SystemData systemData = _aruFileData.get_systemData();
			
			if(systemData != null) {
				_setHashValue(SERIAL_NUMBER_XPATH, systemData.get_systemSerial());
				_setHashValue(MODEL_NUMBER_XPATH, systemData.get_systemModel());
				_setHashValue(FLARE_REV_XPATH, systemData.get_systemSoftwareRev());
			}
			
			
			ActivityData activityData = _aruFileData.get_activityData();
			if(activityData != null) {
				_setHashValue(ACTIVITY_XPATH, activityData.get_activityID());
				_setHashValue(PERFORMED_BY_EMAIL_XPATH, activityData.get_performedByEmail());
			}
		}
	}

	/**
	 * update the hash if the lengh of cur value is greater than 0.
	 * 
	 * @param key
	 * @param value
	 */
	private void _setHashValue(String key, String value) {
		// Null or empty values leave the not-applicable default in place.
		if(value != null && value.length() > 0) {
			_congiDetailsHashMap.put(key, value);
		}
	}
	
	/**
	 * Retrieve the value of the field from the hashmap that was read from the
	 * aru config file.
	 * 
	 * @param field
	 * @return value of the field
	 */
	public String getFieldDetails(String field) {
		// Keys are the *_XPATH constants of this class; any other key returns null.
		return _congiDetailsHashMap.get(field);
	}
}

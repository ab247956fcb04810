/*
 * Resolves runtime properties from three layers: the application root's properties, a persisted
 * set read from a file under the user's home directory, and a local set kept only in memory. The
 * persisted set is written back to that file on shutDown. startup must run first because it
 * creates both caches; until then getRuntimeProperty returns null, and the setters dereference the
 * caches directly. Both caches are static, so every instance shares them. Resolving the file path
 * creates the directories and an empty file when they are absent.
 */
package com.emc.core.services.runtimepropertiesservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

public final class FxRuntimePropertiesService implements IFxRuntimePropertiesService {
	// Cache of properties retrieved
	private static Properties _customRuntimeProperties = null; // store persisted
	/**
	 * Lowest-priority lookup layer; it is never written to the file.
	 */
	private static Properties _localRuntimeProperties = null;
	/**
	 * Used only when the application property runtimeFileName is null.
	 */
	private static final String DEFAULT_FILE_NAME = "RuntimeProperties.properties";

	private IFxCoreLogger _logger = null;

	public FxRuntimePropertiesService() {
		_logger = FxCoreLogManager.getCoreLogger("com.emc.core.runtimepropertiesservice");
	}

	/**
	 * Indicate a startup of the execution environment
	 */
	public void startup(IFxServiceManager manager, Map<java.lang.String, java.lang.String> map) {
		// Recreated on every startup, so local values do not survive a restart.
		_localRuntimeProperties = new Properties();
		try {
			// If loading throws, the persisted cache starts empty.
			_customRuntimeProperties = FxRuntimePropertiesService.loadRuntimePropertyMap();
		} catch (Exception ex) {
			_customRuntimeProperties = new Properties();
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
	}

	public String getPersistenceDirectory() {
		return FxRuntimePropertiesService.getRuntimePersistenceDirectory();
	}

	/**
	 * Example: with runtimePath and productKey unset and separator "/", this returns
	 * "<home>/emc/fx/". The trailing separator lets callers append a bare file name.
	 */
	public static String getRuntimePersistenceDirectory() {
		String strRuntimePath = getApplicationPropery("runtimePath");
		String strProductKey = getApplicationPropery("productKey");
		if (strRuntimePath == null || strRuntimePath.equals("")) {
			strRuntimePath = "emc";
		}
		if (strProductKey == null || strProductKey.equals("")) {
			strProductKey = "fx";
		}
		return System.getProperty("user.home") + System.getProperty("file.separator") + strRuntimePath + System.getProperty("file.separator") + strProductKey + System.getProperty("file.separator");
	}

	/**
	 * A missing file yields an empty Properties, though getRuntimeFile normally creates the file
	 * first. Errors from creating or reading the file propagate; startup catches them.
	 */
	public static Properties loadRuntimePropertyMap() throws Exception {
		Properties propMap = new Properties();
		FileInputStream fis;
		File runFile = getRuntimeFile();
		if (runFile.exists()) {
			fis = new FileInputStream(runFile);
			try {
				propMap.load(fis);
			} finally {
				// The finally block closes the stream even when load throws.
				fis.close();
			}
		}
		return propMap;
	}

	/**
	 * Resolving the file has a side effect: isFileNameValid creates missing directories and an
	 * empty file.
	 */
	private static File getRuntimeFile() throws Exception {
		File runFile = null;
		String strRunFileName = getApplicationPropery("runtimeFileName");
		if (strRunFileName == null) {
			strRunFileName = DEFAULT_FILE_NAME;
		}
		String strFileName = getRuntimePersistenceDirectory() + strRunFileName;
		isFileNameValid(strFileName);
		runFile = new File(strFileName);
		return runFile;
	}

	/**
	 * Returns null when there is no application root or it has no properties map. Values are cast
	 * to String.
	 */
	private static String getApplicationPropery(final String strPropertyKey) {
		Map initParams = null;
		// Without a running framework (the command-line tools) there are no application properties.
		initParams = (FxServiceFactory.getApplicationRoot() == null) ? null : FxServiceFactory.getApplicationRoot().getProperties();
		return null == initParams ? null : (String) initParams.get(strPropertyKey);
	}

	/**
	 * Removes the key from the application root's own map, so later lookups of that key fall
	 * through to the lower layers.
	 */
	private static String removeApplicationProperty(final String strPropertyKey) {
		Map initParams = null;
		initParams = (FxServiceFactory.getApplicationRoot() == null) ? null : FxServiceFactory.getApplicationRoot().getProperties();
		if (null != initParams) {
			return (String) initParams.remove(strPropertyKey);
		}
		return null;
	}

	/**
	 * Lookup order is application property, then persisted, then local, then defaultVal, and the
	 * first non-null wins. Example: a key set only locally to "1" with default "0" gives "1".
	 * Before startup this returns null even when a default is given.
	 */
	public String getRuntimeProperty(String strKey, String defaultVal) {
		String retval = null;
		if (_customRuntimeProperties != null) {
			retval = getApplicationPropery(strKey);
			if (retval == null)
				retval = _customRuntimeProperties.getProperty(strKey);
			if (retval == null)
				retval = _localRuntimeProperties.getProperty(strKey);
			if (retval == null)
				retval = defaultVal;
			if (_logger.isLoggable(FxCoreLevel.INFO)) {
				_logger.log(FxCoreLevel.INFO, "RuntimePropertyLoaded: " + strKey + "  " + retval);
			}
		}
		return retval;
	}

	/**
	 * Removes the key only from the first layer that holds it. If the application layer had it,
	 * any persisted or local copy stays and surfaces on the next lookup.
	 */
	public void removeRuntimeProperty(String strKey) {
		if (null == removeApplicationProperty(strKey)) {
			if (null != _customRuntimeProperties) {
				if (null == _customRuntimeProperties.remove(strKey)) {
					_localRuntimeProperties.remove(strKey);
				}
			}
		}
	}

	/**
	 * The default is passed as a string, so a missing key parses back to defaultVal. An unparsable
	 * value such as "abc" with default 5 logs and returns 5.
	 */
	public int getRuntimeProperty(String strKey, int defaultVal) {
		int retval = defaultVal;
		String strRetVal = getRuntimeProperty(strKey, Integer.toString(defaultVal));
		try {
			retval = Integer.parseInt(strRetVal);
		} catch (Exception ex) {
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
		return retval;
	}

	/**
	 * parseBoolean does not throw: any value other than "true" (ignoring case) gives false. For
	 * example, "yes" gives false even with default true.
	 */
	public boolean getRuntimeProperty(String strKey, boolean defaultVal) {
		boolean retval = defaultVal;
		String strRetVal = getRuntimeProperty(strKey, Boolean.toString(defaultVal));
		try {
			retval = Boolean.parseBoolean(strRetVal);
		} catch (Exception ex) {
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
		return retval;
	}

	/**
	 * Writes only to the persisted layer, which is saved on shutDown. An application property with
	 * the same key still takes precedence on lookup. A null key or value is ignored.
	 */
	public void setRuntimeProperty(String strKey, String strValue) {
		if (strKey != null && strValue != null) {
			_customRuntimeProperties.setProperty(strKey, strValue);
			if (_logger.isLoggable(FxCoreLevel.INFO)) {
				_logger.log(FxCoreLevel.INFO, "RuntimePropertyStored: " + strKey + "  " + strValue);
			}
		}
	}

	/**
	 * Stores the value only when the key is absent locally. Otherwise it returns false and keeps
	 * the old value.
	 */
	public boolean setLocalRuntimeProperty(String strKey, String strValue) {
		boolean bSave = false;
		if (strKey != null && strValue != null && !_localRuntimeProperties.containsKey(strKey)) {
			_localRuntimeProperties.setProperty(strKey, strValue);
			bSave = true;
			if (_logger.isLoggable(FxCoreLevel.INFO)) {
				_logger.log(FxCoreLevel.INFO, "Local RuntimePropertyStored: " + strKey + "  " + strValue);
			}
		}
		return bSave;
	}

	/**
	 * With bKeepOld on an existing key, the new value is appended: old "a" plus new "b" stores
	 * "ab". Otherwise the value is replaced. Returns true whenever the key and value are non-null.
	 */
	public boolean setLocalRuntimeProperty(String strKey, String strValue, boolean bKeepOld) {
		boolean bSave = false;
		if (strKey != null && strValue != null) {
			String strToSave = null;
			if (!_localRuntimeProperties.containsKey(strKey)) {
				strToSave = strValue;
			} else if (bKeepOld) {
				String strOld = _localRuntimeProperties.getProperty(strKey);
				strToSave = strOld + strValue;
			} else {
				strToSave = strValue;
			}
			if (strToSave != null) {
				_localRuntimeProperties.setProperty(strKey, strToSave);
				bSave = true;
				if (_logger.isLoggable(FxCoreLevel.INFO)) {
					_logger.log(FxCoreLevel.INFO, "Local RuntimePropertyStored: " + strKey + "  " + strToSave);
				}
			}
		}
		return bSave;
	}

	public String getName() {
		return RUNTIMEPROPERTIES_SERVICE_NAME;
	}

	/**
	 * Indicate a shutdown of the execution environment
	 */
	public void shutDown() {
		// Overwrites the file with the persisted layer, then clears that cache whatever the
		// outcome. Later lookups skip the persisted layer until startup reloads it.
		OutputStream os = null;
		try {
			os = new FileOutputStream(getRuntimeFile());
			_customRuntimeProperties.store(os, "Property to show/hide Metadata information");
		} catch (Exception ex) {
			_logger.log(FxCoreLevel.SEVERE, "Unable to store runtime properties file");
		} finally {
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException ex) {
				FxCoreLogManager.getCoreLogger(this).exception("OutputStream Close Error", ex);
			}
		}
		_customRuntimeProperties.clear();
	}

	/**
	 * Despite its name, this returns nothing. When the path is not an existing regular file, it
	 * creates the parent directories and an empty file.
	 */
	private static void isFileNameValid(String fileName) throws Exception {
		if (fileName != null) {
			File file = new File(fileName);
			if (!file.isFile() || !file.exists()) {
				File fileDir = new File(file.getParent());
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}
				// createNewFile returns false when something, such as a directory, already
				// occupies the path, so this throws.
				if (!file.createNewFile()) {
					throw new Exception("Unable to create file: " + file);
				}
			}
		}
	}
}

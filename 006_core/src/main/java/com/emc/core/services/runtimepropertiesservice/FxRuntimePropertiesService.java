/*
 * Resolves named runtime settings from three layers: the application root's properties, a per-user
 * properties file under the user's home directory, and an in-memory map that lasts only for the
 * session. startup must run first, because it creates both static Properties that the setters use,
 * and every instance shares them. shutDown writes the file layer back to disk and then empties it.
 * The file location comes from the "runtimePath" and "productKey" application properties, which
 * default to "emc" and "fx".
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

public final class FxRuntimePropertiesService implements IFxRuntimePropertiesService
{

	private IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger("com.emc.core.runtimepropertiesservice");

	/**
	 * Stays null until startup runs. While it is null, getRuntimeProperty returns null and ignores
	 * the caller's default.
	 */
	private static Properties _customRuntimeProperties = null;
	private static Properties _localRuntimeProperties = null;

	private static final String DEFAULT_FILE_NAME = "RuntimeProperties.properties";

	@Override
	public void startup(IFxServiceManager mgr, Map<String, String> props)
	{
		_localRuntimeProperties = new Properties();

		try
		{
			// If loading fails, an empty map is used so lookups and setters still work. shutDown
			// later stores whatever this map holds to the same file.
			_customRuntimeProperties = loadRuntimePropertyMap();
		}
		catch (Exception e)
		{
			_customRuntimeProperties = new Properties();
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
	}

	@Override
	public String getPersistenceDirectory()
	{
		return getRuntimePersistenceDirectory();
	}

	public static String getRuntimePersistenceDirectory()
	{
		// Example on Unix with home "/home/u", runtimePath "myapp" and productKey "tool": the
		// result is "/home/u/myapp/tool/". With both keys missing or empty it is
		// "/home/u/emc/fx/". The trailing separator lets a file name be appended directly.
		String companyName = getApplicationPropery("runtimePath");
		String productKey = getApplicationPropery("productKey");
		if (companyName == null || companyName.equals(""))
		{
			companyName = "emc";
		}
		if (productKey == null || productKey.equals(""))
		{
			productKey = "fx";
		}
		return System.getProperty("user.home") + System.getProperty("file.separator") + companyName
				+ System.getProperty("file.separator") + productKey
				+ System.getProperty("file.separator");

	}

	public static String getRuntimePersistenceDirectoryForFileHandler()
	{
		String companyName = getApplicationPropery("runtimePath");
		String productKey = getApplicationPropery("productKey");
		if (companyName == null || companyName.equals(""))
		{
			companyName = "emc";
		}
		if (productKey == null || productKey.equals(""))
		{
			productKey = "fx";
		}
		// Builds the same location as a java.util.logging FileHandler pattern, where "%h" stands
		// for the user home directory. Every separator is written twice, so on Unix the defaults
		// give "%h//emc//fx//".
		return "%h" + System.getProperty("file.separator") + System.getProperty("file.separator")
				+ companyName + System.getProperty("file.separator")
				+ System.getProperty("file.separator") + productKey
				+ System.getProperty("file.separator") + System.getProperty("file.separator");
	}

	public static Properties loadRuntimePropertyMap() throws Exception
	{
		Properties props = new Properties();
		File runtimeFile = getRuntimeFile();
		// getRuntimeFile normally creates an empty file already, so this mostly guards the load.
		// An empty file yields an empty map.
		if (runtimeFile.exists())
		{
			FileInputStream in = new FileInputStream(runtimeFile);
			try
			{
				props.load(in);
			}
			finally
			{
				// Closing in finally releases the stream even when load throws. The exception then
				// propagates to the caller.
				in.close();
			}
		}

		return props;
	}

	private static File getRuntimeFile() throws Exception
	{

		String fileName = null;

		fileName = getApplicationPropery("runtimeFileName");
		// Only a missing (null) value falls back to the default name. An empty string is used as
		// it is.
		if (fileName == null)
		{
			fileName = DEFAULT_FILE_NAME;
		}

		String runtimeFileNamePath = getRuntimePersistenceDirectory() + fileName;

		// Despite its name, this creates any missing parent directories and an empty file. It
		// throws if the file cannot be created.
		isFileNameValid(runtimeFileNamePath);

		return new File(runtimeFileNamePath);
	}

	private static String getApplicationPropery(String key)
	{
		// Reads the live application-root map on every call, so changes made there are seen at
		// once. A null map behaves like an absent key.
		Map<String, String> props = FxServiceFactory.getApplicationRoot().getProperties();
		if (null == props)
		{
			return null;
		}
		return props.get(key);
	}

	private static String removeApplicationProperty(String key)
	{
		Map<String, String> props = FxServiceFactory.getApplicationRoot().getProperties();
		String value = null;
		if (null != props)
		{
			// Removes the entry from the live application map itself, not from a copy held here.
			value = props.remove(key);
		}
		return value;
	}

	@Override
	public String getRuntimeProperty(String key, String defaultValue)
	{
		String value = null;

		// Precedence is application property, then file layer, then session layer, then the
		// default. For example, a key present both as an application property and in the file
		// returns the application value.
		if (_customRuntimeProperties != null)
		{
			value = getApplicationPropery(key);
			if (value == null)
			{
				value = _customRuntimeProperties.getProperty(key);

			}
			if (value == null)
			{
				value = _localRuntimeProperties.getProperty(key);

			}
			if (value == null)
			{
				value = defaultValue;
			}
			if (_logger.isLoggable(FxCoreLevel.INFO))
				_logger.log(FxCoreLevel.INFO, "RuntimePropertyLoaded: " + key + "  " + value);
		}

		return value;
	}

	@Override
	public void removeRuntimeProperty(String key)
	{
		// Removes the key only from the first layer that holds it. If it came from the application
		// properties, the file and session layers keep their copies, so a later lookup can still
		// find a value.
		if (null == removeApplicationProperty(key))
		{
			if (null != _customRuntimeProperties && null == _customRuntimeProperties.remove(key))
			{
				_localRuntimeProperties.remove(key);
			}
		}
	}

	@Override
	public int getRuntimeProperty(String key, int defaultNumeric)
	{
		int intValue = defaultNumeric;
		// The default is passed in as text so that a missing key parses back to it. A non-numeric
		// value such as "abc" is logged and the numeric default is returned.
		String value = getRuntimeProperty(key, Integer.toString(defaultNumeric));

		try
		{
			intValue = Integer.parseInt(value);
		}
		catch (Exception x)
		{
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
		return intValue;

	}

	@Override
	public boolean getRuntimeProperty(String key, boolean defaultNumeric)
	{
		boolean bValue = defaultNumeric;
		String value = getRuntimeProperty(key, Boolean.toString(defaultNumeric));

		try
		{
			// parseBoolean does not throw. Any text other than a case-insensitive "true" gives
			// false, so "yes" yields false even when the default is true.
			bValue = Boolean.parseBoolean(value);
		}
		catch (Exception x)
		{
			_logger.log(FxCoreLevel.ERROR, "Unable to load runtime properties file");
		}
		return bValue;

	}

	/**
	 * Use this method to store the key, value based in local physical file stored in the users home
	 * directory.
	 * 
	 * @see FxRuntimePropertiesService.setLocalRuntimeProperty() which stores the key, value pair based
	 *      on application setup.
	 */
	@Override
	public void setRuntimeProperty(String key, String value)
	{
		// Null keys or values are silently ignored. This writes to the file layer, which is saved
		// at shutDown. An application property with the same key still shadows it on lookup.
		if (key != null && value != null)
		{
			_customRuntimeProperties.setProperty(key, value);
			if (_logger.isLoggable(FxCoreLevel.INFO))
				_logger.log(FxCoreLevel.INFO, "RuntimePropertyStored: " + key + "  " + value);
		}
	}

	/**
	 * Use this method to store the key, value based on the application setup on the users machine at
	 * runtime. When the application shutsdown all the data corresponding to the key, value pair will be
	 * lost.
	 * 
	 * @see FxRuntimePropertiesService.setRuntimeProperty() which stores the key, value pair in a local
	 *      physical file.
	 *      <p>
	 *      if the key already exits it wont be overwritten and returns false.
	 */
	@Override
	public boolean setLocalRuntimeProperty(String key, String value)
	{
		boolean exists = false;
		// Returns true only when the pair was stored. An existing key is left unchanged and false
		// is returned.
		if (key != null && value != null && !_localRuntimeProperties.containsKey(key))
		{
			_localRuntimeProperties.setProperty(key, value);
			exists = true;
			if (_logger.isLoggable(FxCoreLevel.INFO))
				_logger.log(FxCoreLevel.INFO, "Local RuntimePropertyStored: " + key + "  " + value);
		}
		return exists;
	}

	/**
	 * Use this method to store the key, value based on the application setup on the users machine at
	 * runtime. When the application shutsdown all the data corresponding to the key, value pair will be
	 * lost.
	 * 
	 * @see FxRuntimePropertiesService.setRuntimeProperty() which stores the key, value pair in a local
	 *      physical file.
	 * @param value
	 *            to append if property exists
	 */
	@Override
	public boolean setLocalRuntimeProperty(String key, String value, boolean appendIfExists)
	{
		boolean exists = false;
		if (key != null && value != null)
		{
			String valuetoAdd = null;
			// Example: the old value is "a" and value is "b". With append the stored value becomes
			// "ab"; without append it is replaced by "b". Any non-null key and value therefore
			// return true.
			if (!_localRuntimeProperties.containsKey(key))
			{
				valuetoAdd = value;
			}
			else if (appendIfExists)
			{
				String oldValue = _localRuntimeProperties.getProperty(key);
				valuetoAdd = oldValue + value;
			}
			else
			{
				valuetoAdd = value;
			}
			if (valuetoAdd != null)
			{
				_localRuntimeProperties.setProperty(key, valuetoAdd);
				exists = true;
				if (_logger.isLoggable(FxCoreLevel.INFO))
					_logger.log(FxCoreLevel.INFO, "Local RuntimePropertyStored: " + key + "  "
							+ valuetoAdd);
			}
		}
		return exists;
	}

	@Override
	public String getName()
	{
		return "RuntimePropertiesService";
	}

	@Override
	public void shutDown()
	{

		OutputStream in = null;
		// getRuntimeFile recreates the directory and file if they were deleted. The output stream
		// truncates the file, and store writes the whole file layer.
		try
		{
			in = new FileOutputStream(getRuntimeFile());
			_customRuntimeProperties.store(in, "Property to show/hide Metadata information");
		}
		catch (Exception e)
		{
			_logger.log(FxCoreLevel.SEVERE, "Unable to store runtime properties file");
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (IOException e)
			{
				FxCoreLogManager.getCoreLogger(this).exception("OutputStream Close Error", e);
			}
		}
		// Only the file layer is cleared; the session layer is neither saved nor cleared. Later
		// lookups fall through to the session layer or the default until startup reloads the file.
		_customRuntimeProperties.clear();

	}

	private static void isFileNameValid(String runtimeFileName) throws Exception
	{
		if (runtimeFileName != null)
		{
			File file = new File(runtimeFileName);
			if (!file.isFile() || !file.exists())
			{
				File dir = new File(file.getParent());
				if (!dir.exists())
				{
					dir.mkdirs();
				}
				// A false return, for example when the path cannot be created as a new file,
				// becomes an exception. startup catches it and falls back to an empty map, and
				// shutDown logs it at SEVERE.
				if (file.createNewFile())
					return;
				else
					throw new Exception("Unable to create file: " + file);
			}
		}
	}
}

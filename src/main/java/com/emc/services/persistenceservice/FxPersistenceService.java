/*
 * Stores objects in files under the directory reported by the runtime properties service, either
 * with Java serialization or as XML through FxJaxbHelper. Each public method first checks the
 * target with validFileExists and builds the full path by joining the persistence directory and
 * the caller's filename. The write methods create a missing file, and its missing parent folders,
 * through createFile before writing. The read methods need the file to already exist as a regular
 * file. The class keeps no state of its own; startup and shutDown do nothing.
 */
package com.emc.services.persistenceservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.xml.FxJaxbHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public final class FxPersistenceService implements IFxPersistenceService
{

	public FxPersistenceService()
	{
	}

	/**
	 * Looks up the runtime properties service on every call, so a changed persistence directory
	 * affects the next read or write.
	 */
	private String getPersistencePath()
	{
		IFxRuntimePropertiesService runtimeService = (IFxRuntimePropertiesService) FxServiceFactory
				.getService("RuntimePropertiesService");
		return runtimeService.getPersistenceDirectory();
	}

	public void writeToDisk(Object data, String filename) throws Exception
	{
		ObjectOutputStream objectOutputStream = null;
		FileOutputStream fileOutputStream = null;

		// When the file is missing, the inner check repeats the lookup and then calls createFile;
		// the exception is thrown only when the file is absent and could not be created.
		if (validFileExists(filename) == false && (validFileExists(filename) == true || createFile(filename) == false))
		{
			throw new Exception("Filename is either null or contains absolute path name");
		}

		// The path is joined by plain string concatenation, so any separator between directory and
		// name must come from one of the two strings.
		File tempFile = new File(getPersistencePath() + filename);

		// If the path still does not exist, the method returns without writing anything and
		// without an error.
		if (tempFile.exists() == true)
		{
			try
			{
				// FileOutputStream replaces any earlier content of the file.
				fileOutputStream = new FileOutputStream(tempFile);
				objectOutputStream = new ObjectOutputStream(fileOutputStream);
				objectOutputStream.writeObject(data);
			}
			finally
			{
				// Closes the object stream first so its buffered data is flushed; the inner
				// finally still closes the file stream if that close throws.
				try
				{
					if (objectOutputStream != null)
					{
						objectOutputStream.close();
					}
				}
				finally
				{
					if (fileOutputStream != null)
					{
						fileOutputStream.close();
					}
				}
			}
		}
	}

	public Object readFromDisk(String filename) throws Exception
	{
		FileInputStream fileInputStream = null;
		ObjectInputStream objectInputStream = null;
		Object objData = null;

		// Throws unless the path is an existing regular file; a directory of that name also fails.
		if (validFileExists(filename) == true)
		{
			File tempFile = new File(getPersistencePath() + filename);
			try
			{
				fileInputStream = new FileInputStream(tempFile);
				objectInputStream = new ObjectInputStream(fileInputStream);
				// Exceptions from deserialization, such as a class that cannot be found, reach the
				// caller after both streams are closed.
				objData = objectInputStream.readObject();
			}
			finally
			{
				try
				{
					if (objectInputStream != null)
					{
						objectInputStream.close();
					}
				}
				finally
				{
					if (fileInputStream != null)
					{
						fileInputStream.close();
					}
				}
			}
		}
		else
		{
			throw new Exception("Filename is either null or contains absolute path name");
		}

		return objData;
	}

	public void writeToDiskAsXML(Object data, Class<?>[] classes, String filename) throws Exception
	{

		// Same check as writeToDisk: a missing file is created first, and the exception is thrown
		// only if that fails.
		if (validFileExists(filename) == false && (validFileExists(filename) == true || createFile(filename) == false))
		{
			throw new Exception("Filename is either null or contains absolute path name");
		}

		FxJaxbHelper.write(data, classes, getPersistencePath() + filename);
	}

	public Object readXMLFromDisk(Class<?>[] classes, String filename) throws Exception
	{
		Object objData = null;

		if (validFileExists(filename) == true)
		{
			// The classes array and the flag are passed through to FxJaxbHelper unchanged.
			objData = FxJaxbHelper.read(getPersistencePath() + filename, classes, true);
		}
		else
		{
			throw new Exception("Filename is either null or contains absolute path name");
		}
		return objData;
	}

	public String getName()
	{
		return PERSISTENCE_SERVICE_NAME;
	}

	public void startup(IFxServiceManager serviceManager, Map<String, String> configurationData)
	{
	}

	public void shutDown()
	{
	}

	private boolean validFileExists(String filename)
	{
		boolean bReturn = false;

		File tempFile = new File(getPersistencePath() + filename);
		// isFile is true only for an existing regular file, so the exists check adds nothing.
		if (tempFile.isFile() && tempFile.exists())
		{
			bReturn = true;
		}
		return bReturn;
	}

	private boolean createFile(String filename)
	{
		boolean bReturn = true;

		File tempFile = new File(getPersistencePath() + filename);

		// Any path that already exists, even a directory, skips creation and returns true.
		if (tempFile.isFile() == false && tempFile.exists() == false)
		{

			// Splits on single backslashes only, so a name written with forward slashes yields one
			// element and no folders are made; for example "logs\\app\\state.dat" gives the folder
			// "logs" + separator + "app" + separator.
			String arr[] = filename.split("\\\\");

			if (arr.length > 1)
			{

				StringBuffer buf = new StringBuffer();

				for (int i = 0; i < arr.length - 1; i++)
				{
					// Empty pieces from leading or doubled backslashes are skipped, so
					// "\\x\\y.dat" creates only "x".
					if (arr[i].length() > 0)
					{
						buf.append(arr[i]);
						buf.append(System.getProperty("file.separator"));
					}
				}

				tempFile = new File(getPersistencePath() + buf.toString());

				// A false here, unless the directories already exist, makes the method return
				// false, but creating the file is still attempted.
				if (tempFile.mkdirs() == false && tempFile.isDirectory() == false)
				{
					bReturn = false;
				}
			}

			tempFile = new File(getPersistencePath() + filename);
			try
			{
				// createNewFile returns false when another caller created the file first, which
				// also makes this method return false.
				if (tempFile.createNewFile() == false)
				{
					bReturn = false;
				}
			}
			catch (Exception e)
			{
				// The exception itself is not logged, only a fixed message.
				bReturn = false;
				FxCoreLogManager.getCoreLogger("com.emc.core.persistenceservice").log(FxCoreLevel.SEVERE,
						"Unable to create file");
			}

		}
		return bReturn;
	}
}

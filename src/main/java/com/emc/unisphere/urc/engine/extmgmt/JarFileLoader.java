/*
 * Reads extension XML from inside a jar file. Index files are the entries whose names start with
 * "urcext_" in the /config/urc/ listing, and definition files are the entries ending in "xml" in
 * each definition folder. Both lookups list a directory through FxJarFile and then open each entry
 * by path. Callers own the returned streams, and close releases the jar itself.
 */
package com.emc.unisphere.urc.engine.extmgmt;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.xml.FxJarFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

public class JarFileLoader implements IFeatureExtensionLoader {

	private FxJarFile _jarFile = null;
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(getClass()
			.getName());

	public JarFileLoader(String jarFilePath) throws IOException {
		_jarFile = new FxJarFile(jarFilePath);
	}

	public List<InputStream> getInputStreamsForExtIndex() {
		List<String> fileNames = _findExtensionIndexFiles();
		List<InputStream> inputs = new ArrayList<InputStream>();
		for (String fileName : fileNames) {
			StringBuilder filePath = new StringBuilder();
			filePath.append(EXTENSION_CONFIG_ROOT_PATH_FULL);
			filePath.append(fileName);

			// _getInputStreamByFile returns null when the entry is missing or cannot be opened, so
			// this list may hold null elements.
			inputs.add(_getInputStreamByFile(filePath.toString()));
		}
		return inputs;

	}

	public List<InputStream> getInputStreams(FeatureExtensionDefinition type) {
		// For URC_RULE_DEF, the full path is "/config/urc/rule_def".
		return _getInputStreamByFolder(type.getFullPath());
	}

	/**
	 * Get the input stream for a file.
	 * 
	 * @param fullPath
	 *            the full path of the file.
	 * @return the input stream or null if the file cannot be found.
	 */
	private InputStream _getInputStreamByFile(String fullPath) {
		// Jar entry names have no leading slash, so "/config/urc/var_def/a.xml" is looked up as
		// "config/urc/var_def/a.xml".
		if (fullPath.startsWith("/")) {
			fullPath = fullPath.substring(1);
		}

		ZipEntry entry = _jarFile.getEntry(fullPath);
		InputStream stream = null;
		if (entry != null) {
			try {
				stream = _jarFile.getInputStream(entry);
			} catch (IOException e) {
				// A failed open is logged and null is returned rather than an exception being
				// thrown.
				_logger.exception(
						"Exception while getting input stream for file: "
								+ fullPath, e);
			}
		}

		return stream;
	}

	public void close() {
		if (_jarFile != null) {
			try {
				_jarFile.close();
			} catch (IOException e) {
				// A failure while closing is only logged, so close never throws.
				_logger.exception("Exception while closing jar file:"
						+ _jarFile.getName(), e);
			}
		}
	}

	/**
	 * Get the input stream for the xml files contained in folder.
	 * 
	 * @param folderPath
	 *            the folder path.
	 * @return the list of input streams.
	 */
	private List<InputStream> _getInputStreamByFolder(String folderPath) {
		List<InputStream> inputs = new ArrayList<InputStream>();

		try {
			File[] fileAndFolder = _jarFile.getDirListing(folderPath, true);
			if (fileAndFolder != null) {
				for (File dir : fileAndFolder) {
					// The match is case-insensitive and has no dot, so both "a.XML" and "axml" are
					// accepted.
					if (dir != null
							&& dir.getName().toLowerCase().endsWith("xml")) {
						StringBuilder newPath = new StringBuilder();
						// getFullPath has no trailing slash, so one is inserted, for example
						// "/config/urc/path_def" + "/" + "x.xml".
						newPath.append(folderPath).append("/")
								.append(dir.getName());
						inputs.add(_getInputStreamByFile(newPath.toString()));
					}
				}
			}
		} catch (IOException e) {
			_logger.exception(e);
		}

		return inputs;
	}

	private List<String> _findExtensionIndexFiles() {
		List<String> matchedFiles = new ArrayList<String>();
		try {
			File[] fileInfos = _jarFile.getDirListing(
					EXTENSION_CONFIG_ROOT_PATH_FULL, true);

			for (File fileInfo : fileInfos) {
				if (URC_EXT_INDEX_FILE_FILTER.accept(fileInfo)) {
					// Only the bare name is kept. getInputStreamsForExtIndex adds the root path
					// back in front of it.
					matchedFiles.add(fileInfo.getName());
				}
			}
		} catch (IOException e) {
			_logger.exception("Exception while finding the extension index file.", e);
		}
		return matchedFiles;
	}
}

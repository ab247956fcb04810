/*
 * Reads extension XML from a folder on disk, and the constructor requires that folder to be an
 * existing directory. Index files are the entries directly in the folder whose names start with
 * "urcext_". Definition files are the non-directory files ending in "xml" in the subfolder named
 * by each definition. Each stream is a new FileInputStream that the caller must close. Files that
 * cannot be opened are logged and skipped, so the lists never hold null, and close does nothing.
 */
package com.emc.unisphere.urc.engine.extmgmt;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LocalFileSystemLoader implements IFeatureExtensionLoader {

	private File _extensionFolder = null;
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(getClass()
			.getName());

	public LocalFileSystemLoader(String extensionPath) {
		this._extensionFolder = new File(extensionPath);
		if (!_extensionFolder.isDirectory()) {
			throw new IllegalArgumentException(
					"Not a valid folder path, path = " + extensionPath);
		}
	}

	public List<InputStream> getInputStreamsForExtIndex() {
		List<String> fileNames = _findExtensionIndexFile();
		List<InputStream> inputs = new ArrayList<InputStream>();
		for (String fileName : fileNames) {
			try {
				// The index filter does not exclude directories, so opening one here throws
				// FileNotFoundException, which is logged and skipped.
				inputs.add(new FileInputStream(new File(_extensionFolder,
						fileName)));
			} catch (FileNotFoundException e) {
				_logger.exception("Exception while reading file:" + fileName, e);
			}
		}
		return inputs;
	}

	public List<InputStream> getInputStreams(FeatureExtensionDefinition type) {
		List<InputStream> inputStreams = new ArrayList<InputStream>();
		// The bare folder name, such as "var_def", is resolved against the extension folder rather
		// than against the classpath-style full path.
		File folder = new File(_extensionFolder, type.getFolderName());
		// A missing subfolder is logged at info level and yields an empty list, not an error.
		if (!folder.exists()) {
			_logger.info(MessageFormat.format("Folder doesn't exist, root folder = {0}, subfoder = {1}.",
                    _extensionFolder.getPath(), type.getFolderName()));
			return inputStreams;
		}

		File[] children = folder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				if (file.isDirectory()) {
					return false;
				} else if (file.getName().endsWith("xml")) {
					return true;
				}

				return false;
			}
		});

		// listFiles returns null when the path is not a directory or cannot be read, so null is
		// treated as an empty array.
		for (File file : children == null ? new File[0] : children) {
			// Files that cannot be read are skipped without logging. Only failed opens are logged.
			if (file != null && file.canRead()) {
				try {
					inputStreams.add(new FileInputStream(file));
				} catch (FileNotFoundException e) {
					_logger.exception(
							"File not found, file = " + file.getAbsolutePath(),
							e);
				}
			}
		}

		return inputStreams;
	}

	public void close() {
		// no operation for a folder
	}

	private List<String> _findExtensionIndexFile() {
		List<String> matchedFileNames = new ArrayList<String>();
		File[] fileInfos = this._extensionFolder
				.listFiles(URC_EXT_INDEX_FILE_FILTER);

		// A null or empty listing leaves the result as an empty list.
		if (null != fileInfos && fileInfos.length > 0) {
			for (File fileInfo : fileInfos) {
				matchedFileNames.add(fileInfo.getName());
			}
		}

		return matchedFileNames;
	}

}

/*
 * Wraps one zipped bundle and exposes the package list named by the list (.lst) files inside it.
 * unpackBundleFile extracts every entry except the rules directory into a new numbered
 * subdirectory and keeps the paths of the extracted list files; unpackLSTFile gets the list files
 * through BundleFileHelper instead. Both then call _parseLSTFiles, which fills the package paths
 * and install mode and marks the object parsed, and the getters throw IllegalStateException until
 * that has happened. requestCancelUnpack sets a volatile flag that the extraction loops check, so
 * another thread can stop an unpack in progress.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileSelectionHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException.FileProcessExceptionReason;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.gui.plugins.utilities.NullProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.SWInstallListFile;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Handle the zipped bundle file which may contain many NDU packages. 
 */
public class BundleFile implements ISwInstallFile {

	/** List of the files. */
	private List<String> _listFiles = null;
	
	/** Bundle file name. */
	private String _bundleFilePath = null;

	/** The installation mode. */
	private boolean _isMultiPartNDUBundle = false;

	/** Files contained in the .lst file. */
	private List<String> _contents = new ArrayList<String>();
	
	/**
	 * Set only by _parseLSTFiles, even when no list file was found. It gates every getter through
	 * _checkDataIntegrity.
	 */
	private boolean _fileParsed = false;
	
	/**
	 * Compared with the lowercased entry name as a prefix, so rule entries are skipped whatever
	 * their case.
	 */
	private static final String RULES_DIR = "siwrules";

	/** Cancel request flag. */
	private volatile boolean _cancelRequested = false;
	
	private IFxCoreLogger _logger = 
		FxCoreLogManager.getCoreLogger(this);
	
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	
	public BundleFile(String bundleFilePath) {
		_bundleFilePath = bundleFilePath;
	}
	
	/**
	 * @see ISwInstallFile#getFilePath()
	 */	
	public String getFilePath() {
		return _bundleFilePath;
	}
	
	/**
	 * Unpack the .lst file and all related pkg file
	 * to a temporary directory from the bundle for later
	 * parsing and processing.
	 * 
	 * @param tmpDirectory Parent of the destination directory
	 * @param notifyProgress Progress monitor, may be null.
	 * @throws FileProcessException Unable to unpack file.
	 */
	public void unpackBundleFile(final File tmpDirectory, final IProgressMonitor notifyProgress) 
																throws FileProcessException {
		// Each call asks FileSelectionHelper for an index, so each bundle unpacks into its own
		// numbered folder under tmpDirectory. _extractBundleFile rejects the folder if it does not
		// exist, is not a directory or is not writable.
		File unpackDirectory = new File(tmpDirectory, 
				Integer.toString(FileSelectionHelper.getZipFileIndex()));
		unpackDirectory.mkdirs();
		
		_listFiles = _extractBundleFile(_bundleFilePath, 
    			unpackDirectory, 
    			notifyProgress);
		
		// List file should be ready now.
		_parseLSTFiles();
	}
	
	/**
	 * Same parse path as unpackBundleFile, but the list files come from BundleFileHelper rather
	 * than from a full extraction of the archive.
	 */
	public void unpackLSTFile(File unpackDirectory) 
		throws FileProcessException {
		_listFiles = 
			BundleFileHelper.getLSTFileFromBundleFile(
					_bundleFilePath, unpackDirectory);
		_parseLSTFiles();
	}


	/**
	 * Returns the list held by this object, taken from the last parsed list file.
	 */
	public List<String> getPkgFilePaths() {
		_checkDataIntegrity();
		return _contents;
	}

	public boolean isMultiPartNDUBundle() {
		_checkDataIntegrity();
		return _isMultiPartNDUBundle;
	}	

	public int getNumOfPkgs() {
		_checkDataIntegrity();
		return _contents.size();
	}
	/**
	 * The flag is read before each entry and before each buffer write. A file being copied when it
	 * is set is left partly written.
	 */
	public void requestCancelUnpack() {
		_cancelRequested = true;
	}
	
	/**
	 * Parse the .lst files to get the list 
	 * of pkg files and the install mode. 
	 * @throws FileProcessException
	 */
	private void _parseLSTFiles() throws FileProcessException {
		// When there are several list files, each one overwrites _contents and the mode, so the
		// last in extraction order wins. When _listFiles is null, the object is still marked
		// parsed, with an empty list and a non-sequential mode.
		if (_listFiles != null) {
			for (String list : _listFiles) {
				try {
					SWInstallListFile listFile = new SWInstallListFile(list);
					_contents = listFile.getPkgFilePaths();
					_isMultiPartNDUBundle = 
						listFile.getNduInstallMode().equals("sequential");
				} catch (Exception e) {
					JNfxLog.ERROR("Exception: " + e.toString(),
	    				"BundleFile.getContents()");
					// Passes the cause of the caught exception, not the exception itself, and that
					// cause may be null.
					throw new FileProcessException(
						FileProcessExceptionReason.UNPACK_FAILED, 
						e.getCause());
				}
			}
		}
		
		_fileParsed = true;
	}
	
	private void _checkDataIntegrity() {
		if (!_fileParsed) {
			throw new IllegalStateException(
					"Before calling the method, you should either " +
					"call method unpackLSTFile() or unpackBundleFile() first.");
		}
	}
	
	private ArrayList<String> _extractBundleFile(
											String archive, 
											File destination, 
											IProgressMonitor notifyProgress)
		throws FileProcessException {

		if (destination == null || !destination.exists() ||
			!destination.canWrite() || !destination.isDirectory()) {
			_logger.error("Error invalid destination directory");
			throw new FileProcessException(
						FileProcessExceptionReason.UNPACK_FAILED);
		}

		ZipFile zipFile =  null;
        ArrayList<String> extractedFiles = new ArrayList<String>();
        
		// A missing or unreadable archive surfaces as UNPACK_FAILED.
		try {
			zipFile = new ZipFile(archive);
		} catch(Exception e) {
			_logger.exception("Exception while creating ZipFile object", e);
			throw new FileProcessException(
					FileProcessExceptionReason.UNPACK_FAILED, e);
		}
         

		try {
			Enumeration<?> e = zipFile.entries();
         
			if (notifyProgress == null) {
				notifyProgress = new NullProgressMonitor();
			}
			// The maximum is the entry count, and every entry, skipped rule entries included, adds
			// 1. For example, 10 entries with 2 under the rules directory still reach 10 of 10
			// unless the unpack is cancelled.
			notifyProgress.setMaxProgress(zipFile.size());
         
			while (e.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) e.nextElement();
             
				/**
				 *    If we are asked to cancel, just stop and return 
				 */
				String zipEntryLowerCase = entry.getName().toLowerCase();
				
				// Breaking here returns only the list files extracted so far, and the caller
				// parses just those.
				if (_cancelRequested) {
					_logger.warning("User requests to cancel when it is about" +
							" to unpack file, file name = " + entry.getName());
					break;
				}

				notifyProgress.
					updateProgressMessage(
							_rscMgr.getString("UNPACK_FILE_PROGRESS_MESSAGE"), 
							false);
             
				/**
				 *    The RULE Directory contents are not extracted here 
				 */
				if (!zipEntryLowerCase.startsWith(RULES_DIR)) {
					String extractedFile = 
						_extractEntry(zipFile, destination, entry);	
					// Only list-file paths are returned. Package and other files are written to
					// disk but are not listed.
					if (extractedFile != null && 
						BundleFileHelper.isLSTFile(extractedFile)) {
						extractedFiles.add(extractedFile);
					}
				}
				notifyProgress.addToProgress(1L);
			}             
        
		} catch (FileProcessException fpe) {
			// Rethrown as is, so that the generic catch below does not wrap it a second time.
			throw (fpe);
		} catch (Exception e) {
			throw new FileProcessException(
					FileProcessExceptionReason.UNPACK_FAILED, e);
		} finally {
			// Errors on close are ignored, so they cannot hide the result or the exception from
			// the loop.
			if(zipFile!=null) {
				try {
					zipFile.close();
				} catch (IOException ioe) { }
			}
		}

		return extractedFiles;
	}

	private String _extractEntry(ZipFile zipFile, File destination, ZipEntry entry) 
		throws FileProcessException {
		
		String extractedFilePath = null;
		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		try {	  
        	File entryDestination = new File(destination, entry.getName());
        	// Reject entries that would be written outside the destination directory
        	String destinationPath = destination.getCanonicalPath();
        	// Canonical paths resolve "..". For example, with destination /tmp/x/3, the entry
        	// "../a" becomes /tmp/x/a, which fails the prefix test and is rejected.
        	String entryPath = entryDestination.getCanonicalPath();
        	// The appended separator keeps a sibling such as /tmp/x/30 from passing as being
        	// inside /tmp/x/3.
        	if (!entryPath.equals(destinationPath) &&
        		!entryPath.startsWith(destinationPath + File.separator)) {
        		_logger.error("Zip entry outside of destination directory, file name = " + entry.getName());
        		throw new FileProcessException(
        				FileProcessExceptionReason.UNPACK_FAILED);
        	}
        	// This is the uncanonicalized path. Directory entries return a path too, and isLSTFile
        	// filters those out later.
        	extractedFilePath = entryDestination.getPath();
        	if (entry.isDirectory()) {
        		entryDestination.mkdirs();
        	} else {        		
        		inputStream = new BufferedInputStream(zipFile.getInputStream(entry)); 	
        		// Parents are created here because an entry can come before its directory entry,
        		// or the archive may have no directory entry at all.
        		new File(entryDestination.getParent()).mkdirs();        		
        		outputStream = new BufferedOutputStream(new FileOutputStream(entryDestination));
        		byte[] buffer = new byte[65536];
        		int len = 0;
        		// Copies through a 64 KiB buffer until read reports end of stream.
        		while ((len = inputStream.read(buffer)) > 0){
        			if (_cancelRequested)
        				break;
        			outputStream.write(buffer, 0, len);
        		}
        		// The explicit close makes flush errors show up as UNPACK_FAILED. Nulling the
        		// stream stops the finally block from closing it again.
        		outputStream.close();
        		outputStream = null;
        	}
        } catch (IOException ioex) {
        	_logger.exception(ioex);
    		throw new FileProcessException(
					FileProcessExceptionReason.UNPACK_FAILED, ioex);

        } finally {
        	if (inputStream != null) {
        		try {
            		inputStream.close();
        		} catch (IOException ioex) {}
        	}
        	if (outputStream != null){
        		try {
        			outputStream.close();
        		} catch (IOException ioex) {}
        	}
        }
		return extractedFilePath;
	}
	
	/**
	 * Get the total size of all files in uncompressed form. 
	 * @return long rtnVal The uncompressed size of the zipped file
	 * @throws FileProcessException
	 */
	public long getUncompressedSize() throws FileProcessException {
		ZipFile zipFile = null;
		long rtnVal = 0;
		try {
			zipFile = new ZipFile(getFilePath());
			Enumeration<?> e = zipFile.entries();
	    	while (e.hasMoreElements()) {
	    		ZipEntry entry = (ZipEntry) e.nextElement();
	    		// A size of -1 means unknown and is skipped, so the total is a lower bound. For
	    		// example, sizes 100, -1 and 50 give 150.
	    		if(entry.getSize() != -1)
	    			rtnVal += entry.getSize();
	    	}
    	} catch (Exception e) {
    		_logger.exception("Exception while creating ZipFile object", e);
    		throw new FileProcessException(
                    FileProcessExceptionReason.UNPACK_FAILED, e);
    	} finally {
    		try {
    			if(zipFile!=null) {
    				zipFile.close();
    			}
    		} catch(Exception e) {
    			// A failure to close is only logged, so the computed size is still returned.
    			_logger.exception("Exception while closing ZipFile object", e);
    		}
    	}
    	return rtnVal;
	}	
}

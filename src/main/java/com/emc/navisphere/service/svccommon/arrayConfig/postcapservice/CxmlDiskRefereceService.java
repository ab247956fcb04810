/*
 * Adds disk native capacity and rotational speed to the disk entries of a captured configuration
 * XML, taking the values from a disk reference XML kept in the repository. The constructor
 * resolves that reference file. startup then builds the shared SAX reader _xr, replaces the local
 * reference file with the online catalog copy when the catalog's fileVersion is higher, and loads
 * the disk records into _disks, keyed by TLA. updateCapturedFile checks the file and, unless told
 * to skip it, the schema revisions. It then streams the captured file through
 * DiskInfoUpdateHandler into a temporary file that replaces the original, so it relies on startup
 * having set _xr and _disks.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.postcapservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.gui.plugins.utilities.xml.SAXWriterHandler;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class CxmlDiskRefereceService implements IPostCaptureTaskService {
	public static final String SERVICE_ID = "CxmlDiskRefereceService";
	
	/**
	 * Appended to the repository base location to form the full path of the disk reference file.
	 */
	private final String DISK_META_DATA_FILE = File.separator + "diskReference.xml";

	private static final String CXF_DISKREF_CATALOG_NAME = "CXF";
	private static final String CXF_DISKREF_CATALOG_REVISION = "DISKREFERENCE";
	private static final String CXF_DISKREF_CATALOG_LANGUAGE = "en";
	private static final String CXF_DISKREF_CATALOG_ENV = "PRODUCTION";
	
	private static final String ATTR_META_FILE_REV = "fileVersion";
	private static final String TAG_META_FILE_DISK = "Disk";
	private static final String TAG_META_FILE_DISK_TLA = "TLA";
	private static final String TAG_META_FILE_DISK_CAPACITY = "NativeCapacity";
	private static final String TAG_META_FILE_DISK_ROTATIONAL_SPEED = "RotationalSpeed";
	
	/**
	 * Stays at its empty initial value unless the constructor finds a readable reference file;
	 * updateCapturedFile refuses to work while it is empty.
	 */
	private String _metaDataFile = "";
	/**
	 * Filled by startup with reference records keyed by trimmed TLA text; null before startup.
	 */
	private HashMap<String, DiskInformation> _disks = null;
	
	/**
	 * Shared by _getMetadataRevision and _updateCapturedFile, which each install their own
	 * handlers on it before parsing; isCXMLFileSupported builds a separate reader instead.
	 */
	private XMLReader _xr = null;
	private IFxCoreLogger _coreLogger = null;
	
	/**
	 * Never thrown on its own: SupportedRevisionFetcher wraps it as the cause of a SAXException to
	 * stop parsing, and isCXMLFileSupported treats that cause as a normal finish.
	 */
	public static class EarlyCompleteEvent extends Exception
	{
		private static final long serialVersionUID = 9202414842207633360L;

		public EarlyCompleteEvent()
		{
			super();
		}
		public EarlyCompleteEvent(String msg)
		{
			super(msg);
		}
		public EarlyCompleteEvent(String msg, Throwable root)
		{
			super(msg, root);
		}
		public EarlyCompleteEvent(Throwable root)
		{
			super(root);
		}
	}
	
	public CxmlDiskRefereceService()
	{
		_coreLogger = FxCoreLogManager.getCoreLogger(this);
		try {
			// An IOException from the repository lookup resets the path to empty, which disables
			// updates later.
			File metaFile = new File(SMSRepositoryLocation.getRepositoryBaseLocation() + DISK_META_DATA_FILE);
			// A missing or unreadable file only logs a warning, leaving _metaDataFile empty.
			if (metaFile.exists() && metaFile.canRead()) {
				_metaDataFile = metaFile.getAbsolutePath();
			} else {
				_coreLogger.warning("Cannot read meta file DiskReference.xml" + metaFile.getAbsolutePath());
			}
		} catch (IOException exp) {
			_metaDataFile = "";
			_coreLogger.error("Failed to get respository directory because " + exp.getMessage());
		}
	}
	
	public String getName() {
		return SERVICE_ID;
	}

	public void shutDown() {
		
	}

	public void startup(IFxServiceManager manager,
			Map<String, String> parameters) {
		// If reader creation fails here, _xr stays null and _getMetadataRevision returns -1, so no
		// catalog update is attempted.
		try {
			_xr = XMLReaderFactory.createXMLReader();
			_xr.setFeature("http://xml.org/sax/features/namespaces", true);
			_xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			_disableExternalEntities(_xr);
		} catch (SAXException e) {
			_coreLogger.warning("Failed to initalize XMLReader: " + e.getMessage());
			
		}

		// Must run after the reader is set up because revision reading uses _xr, and before
		// _getDiskInformation so that the records come from the refreshed file; its result is
		// ignored.
		_conditionallyUpdateLocalMetaFile();

		// Get disk information
		_disks = _getDiskInformation(); 
		// _getDiskInformation never returns null, so only the empty case needs a check; an empty
		// map makes later updates write no new nodes.
		if (_disks.isEmpty()) {
			_coreLogger.error("No disk information is found from the diskreference.xml");
		}
	}
	
	/**
	 * Checks whether the SAN and CLARiiON schema revisions of the captured file are supported.
	 */
	@Override
	public boolean isCXMLFileSupported(String filePath)
	{
		// A null path is reported as unsupported without any parsing.
		if (filePath == null) {
			return false;
		}
		
		boolean supported = false;
		FileInputStream xmlStream = null;
		SupportedRevisionFetcher revFetcher = new SupportedRevisionFetcher();
		try {
			// A fresh reader is used so this check does not replace the handlers installed on the
			// shared _xr.
			XMLReader xr = XMLReaderFactory.createXMLReader();
			xr.setFeature("http://xml.org/sax/features/namespaces", true);
			xr.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			_disableExternalEntities(xr);
			
			_setXMLWriterHandler(xr, revFetcher);
			
			xmlStream = new FileInputStream(filePath);		
			xr.parse(new InputSource(xmlStream));
			
			// Reached only when the whole file parsed without all four revisions being seen, so
			// isSupportedSchema logs the missing one and yields false.
			supported = revFetcher.isSupportedSchema();
		} catch (SAXException exp) {
			// The fetcher throws once all four revisions are read, so this is the usual path for a
			// well-formed file, and the collected revisions decide the result.
			if (exp.getCause() instanceof EarlyCompleteEvent) {
				// Parsing all revision data doesn't need to parse entire file
				supported = revFetcher.isSupportedSchema();
			} else {
				supported = false;
				_coreLogger.warning("SAXException while parsing XML file " + filePath + " because " + exp.getMessage());
			}
		} catch (IOException exp) {
			supported = false;
			_coreLogger.warning("IO Exception while reading XML file " + filePath + " because " + exp.getMessage());
		} catch (Exception exp) {
			supported = false;
			_coreLogger.warning("Exception while reading XML file " + filePath + " because " + exp.getMessage());
		} finally {
			if (xmlStream != null) {
				try {
					xmlStream.close();
				} catch (Exception e) {
					_coreLogger.error("Failed to close XML file " + filePath + " because " + e.getMessage());
				}
			}
		}

		return supported;
	}
	
	@Override
	public boolean updateCapturedFile(String filePath, boolean noValidation)
	{
		// Check files
		if (_metaDataFile == "") {
			_coreLogger.log(FxCoreLevel.ERROR, "Exiting because meta data file cannot be found. "
					+ "One possible reason is that the repository path in the registry of local system doesn't point to the right location.");
			return false;
		}
		
		File capturedFile = new File(filePath);
		try {
			// Write access is required because the captured file is deleted and replaced by the
			// rewritten copy.
			if (!(capturedFile.exists() && capturedFile.canWrite())) {
				_coreLogger.error("File " + filePath + " doesn't exist or cannot be written");
				return false;
			}
		} catch (SecurityException e) {
			_coreLogger.error("Failed to check status of file " + filePath + " because " + e.getMessage());
			return false;
		}

		// An unsupported schema counts as success and leaves the file untouched; noValidation set
		// to true skips the check entirely.
		if (!noValidation && !isCXMLFileSupported(filePath)) {
			return true;	
		}
		return _updateCapturedFile(capturedFile.getAbsolutePath(), _disks);
	}
	
	/*
	 * Update local meta file if there are records in Powerlink catalog are higher
	 */
	private boolean _conditionallyUpdateLocalMetaFile()
	{
		// With an empty path this File has no writable target, so canWrite fails and the method
		// returns before contacting the catalog.
		File metaFile = new File(_metaDataFile);
		try {
			if (!metaFile.canWrite()) {
				_coreLogger.warning("Metadata file " + _metaDataFile + " cannot be written");
				return false;
			}
		} catch (SecurityException e) {
			_coreLogger.warning("Cannot check status of file " + _metaDataFile + " because " + e.getMessage());
			return false;
		}
		
		InputStream webMetaData = null;
		try {
			PowerlinkServices plServices = PowerlinkServices.getInstance();
			if (plServices != null) {
				// The four constants select the disk reference catalog; a null stream is handled
				// further down.
				webMetaData = plServices.getCatalog(CXF_DISKREF_CATALOG_NAME, CXF_DISKREF_CATALOG_REVISION, 
						CXF_DISKREF_CATALOG_LANGUAGE, CXF_DISKREF_CATALOG_ENV);
			} else {
				_coreLogger.warning("Can not get PowerlinkServices Instance");
			}
		} catch (Exception e) {
			_coreLogger.warning("Exception when getting disk refence catalog: " + e.getMessage());
			if (webMetaData != null) {
				try {
					webMetaData.close();
				} catch (IOException e1) {
					_coreLogger.warning("Failed to close read stream from catalog server because " + e1.getMessage());
				}
			}
			return false;
		}

		if (webMetaData == null) {
			_coreLogger.warning("Failed to get online meta data file");
			return false;
		}
		
		InputStream fs = null;
		boolean needUpdate = true;
		// -1 marks an unknown revision; _getMetadataRevision also returns -1 on any parse failure.
		int metaDataRev = -1;
		try {
			fs = new FileInputStream(_metaDataFile);
			metaDataRev = _getMetadataRevision(fs);
		} catch (FileNotFoundException e) {
			_coreLogger.warning("Cannot find metadata file " + _metaDataFile + ":" + e.getMessage());
		} catch (SecurityException e) {
			_coreLogger.warning("Failed to open file " + _metaDataFile + " because " + e.getMessage());
		}  finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					_coreLogger.warning("Failed to close stream on file " + _metaDataFile + " because " + e.getMessage());
				}
			}
		}

		// Without a local revision there is nothing to compare against, so the catalog stream is
		// closed and no update is made.
		if (metaDataRev == -1) {
			_coreLogger.warning("Failed to get revision of local metadata file " + _metaDataFile);
			if (webMetaData != null) {
				try {
					webMetaData.close();
				} catch (IOException e) {
					_coreLogger.warning("Failed to close stream on webMetaData because " + e.getMessage());
				}
			}
			return false;
		}

		try {
			// Reads the catalog's revision from the same stream that is saved below. For example,
			// a local revision of 5 and a catalog revision of 6 trigger a save, while 6 and 6 keep
			// the local file.
			int webMetaDataVer = _getMetadataRevision(webMetaData);
			if (webMetaDataVer > metaDataRev) {
				// Rewinds the stream after revision parsing consumed it; a stream without mark
				// support throws IOException, which is logged and leaves the local file unchanged.
				webMetaData.reset();
				needUpdate = _saveToXML(webMetaData,_metaDataFile);
				if (!needUpdate) {
					_coreLogger.warning("Failed to save XML with disk reference infromation");
					return needUpdate;
				}
			}
		} catch (IOException e) {
			_coreLogger.warning("Failed to reset the stream from catalog server because " + e.getMessage());
		} catch (Exception e) {
			_coreLogger.warning("Failed to update XML file with disk reference infromation becuase " + e.getMessage());
		} finally {
			if (webMetaData != null) {
				try {
					webMetaData.close();
				} catch (IOException e) {
				}
			}
		}

		// True when the save succeeded, when no save was needed, and when an exception was caught
		// in the block above; false only for the early exits and a failed save.
		return needUpdate;
	}
	
	/**
	 * Parses the whole stream with the shared reader and returns the fileVersion attribute of a
	 * Disks element as an int, or -1 when the reader is missing, no attribute is found, or the
	 * text is not a number.
	 */
	private int _getMetadataRevision(InputStream stream)
	{
		int metaDataRef = -1;
		
		if (_xr == null) {
			_coreLogger.warning("SAX is not initalized successully");
			return metaDataRef;
		}
	
		MetaDataRevHanlder revHandler = new MetaDataRevHanlder();
		try {
			_setXMLWriterHandler(_xr, revHandler);
			_xr.parse(new InputSource(stream));
		} catch (IllegalArgumentException e) {
			_coreLogger.error("Invalid parameter for SAX Parser:" + e.getMessage());
		} catch (SAXException e) {
			_coreLogger.error("SAX error " + e.getMessage() +
					" when parsing stream from the catalog server");
		} catch (IOException e) {
			_coreLogger.error("IO error " + e.getMessage() +
					" when parsing stream from the catalog server");
		}
		
		// Read even after a parse error, so a revision captured before a later error is still
		// used.
		String metaDataRev = revHandler.getMetaDataRev();
		
		if (metaDataRev != null) {
			try {
				// For example, "12" gives 12, while "1.2" or "abc" is logged and gives -1.
				metaDataRef = Integer.parseInt(metaDataRev);
			} catch (NumberFormatException e) {
				_coreLogger.error("Invalid revision string " + metaDataRev +
						" because " + e.getMessage());
			}
		} else {
			_coreLogger.error("No revision string is found");
		}
		
		return metaDataRef;
	}
	
	/**
	 * Builds the TLA-keyed map from each Disk element of the reference file; returns an empty map,
	 * never null, when the file cannot be read.
	 */
	private HashMap<String, DiskInformation> _getDiskInformation() 
	{
		HashMap<String, DiskInformation> disks = new HashMap<String, DiskInformation>();
		InputStream xmlStream = null;
    	try {
    		// Parse XML System Information
    		xmlStream = new FileInputStream(_metaDataFile);
    		if (xmlStream != null) {
    			JNfxDOMParser parser = new JNfxDOMParser(xmlStream);
        		Document doc = parser.getDocument();
    			NodeList diskList = doc.getElementsByTagName(TAG_META_FILE_DISK);
    			
    			int diskNum = diskList.getLength();
    			for (int diskCount = 0; diskCount < diskNum; diskCount++) {
    				Node diskNode = diskList.item(diskCount);
    				DiskInformation disk = 
    						DiskInformation.getInstanceFromNode(diskNode);
    				if (disk != null) {
    					// A repeated TLA overwrites the earlier record, so the last Disk element
    					// with that TLA wins.
    					disks.put(disk.getTLA(), disk);
    				}
    			}
    		}
    	} catch (Exception e) {
    		// Records added before the failure are still returned, so a partly read file yields a
    		// partial map.
    		_coreLogger.log(FxCoreLevel.WARNING, "Failed to parse the meta data file " + _metaDataFile);
    		return disks;
    	} finally {
	    	if (xmlStream != null) {
	    		try {
					xmlStream.close();
				} catch (IOException e) {
				}
	    	}
    	}
    	
    	return disks;
	}
	
	/**
	 * Rewrites the captured file through DiskInfoUpdateHandler into a temporary file and swaps it
	 * in; returns true only when the swap succeeded.
	 */
	private boolean _updateCapturedFile(String capturedFilePath, 
			HashMap<String, DiskInformation> disks)
	{
		boolean updated = false;
		InputStream capturedFile = null;
		try {
			capturedFile = new FileInputStream(capturedFilePath);
		} catch (FileNotFoundException e) {
			_coreLogger.error("Cannot find file " + capturedFilePath);
		}
		
		if (capturedFile == null) {
			_coreLogger.error("Failed to open captured file " + capturedFilePath);
			return updated;
		}
		
		File originalFile = new File(capturedFilePath);
		OutputStream updatedFile = null;
		File tempFile = null;
		try {
			
			// Creating the temporary file next to the original keeps the later renameTo within one
			// directory.
			tempFile = File.createTempFile(originalFile.getName(), null, originalFile.getParentFile());
			updatedFile = new FileOutputStream(tempFile);
			
			// Update file
			DiskInfoUpdateHandler handler = new DiskInfoUpdateHandler(disks, updatedFile);
			
			_setXMLWriterHandler(_xr, handler);
			// Registers the handler for lexical events such as comments as well; this property
			// stays set on the shared reader after the call.
			_xr.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
			
			_xr.parse(new InputSource(capturedFile));
			// Close both files before replacing the captured file
			try {
				capturedFile.close();
			} catch (IOException e) {
				_coreLogger.error("Failed to close captured file because " + e.getMessage());
			}
			capturedFile = null;
			
			try {
				updatedFile.close();
			} catch (IOException e) {
				_coreLogger.error("Failed to close temp file because " + e.getMessage());
			}
			updatedFile = null;
			
			// Replace 
			if (originalFile.delete() && tempFile.renameTo(originalFile)) {
				updated = true;
			} else {
				_coreLogger.error("Failed to replace captured file " + capturedFilePath
						+ " with " + tempFile.getAbsolutePath());
			}
		} catch (FileNotFoundException e) {
			_coreLogger.error("Newly created temporary file doesn't exist under workingLocation - " + e.getMessage());
		} catch (IOException e) {
			_coreLogger.error("Failed to create temporay file for " + capturedFilePath 
					+ " because " + e.getMessage());
		} catch (SecurityException e) {
			_coreLogger.error("Failed to open temporay file or replace generated configuration file - " + e.getMessage());
		} catch (IllegalArgumentException e) {
			_coreLogger.error("Unexpected parameter for SAXWriterHandler - " + e.getMessage());
		} catch (SAXException e) {
			_coreLogger.error("SAX error " + e.getMessage() + " when parsing file " + capturedFilePath);
		} catch (Exception e) {
			_coreLogger.error("Exception occured while adding disk eference information - " + e.getMessage());
		} finally {
			try {
				if (capturedFile != null) {
					capturedFile.close();
				}
			} catch (IOException e) {
				_coreLogger.warning("Failed to close captured file because " + e.getMessage());
			}
			
			try {
				if (updatedFile != null) {
					updatedFile.close();
				}
			} catch (IOException e) {
				_coreLogger.warning("Failed to close temp file because " + e.getMessage());
			}
			
			// The temporary file is removed only while the original still exists, so after a
			// delete-then-failed-rename the rewritten data is kept.
			if (!updated && tempFile != null && originalFile.exists()) {
				tempFile.delete();
			}
		}
		
		return updated;
	}

	/**
	 * Copies the XML from the stream into a temporary file with an identity transformer, then
	 * moves it over fileName; returns false on any failure and leaves the target unchanged except
	 * in the delete-then-rename case.
	 */
	private boolean _saveToXML(InputStream is, String fileName) {
		TransformerFactory transactoryFactory = TransformerFactory.newInstance();
		Transformer transactory = null;
		try {
			transactory = transactoryFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			_coreLogger.log(FxCoreLevel.WARNING, "Failed to initialize transformer " + e.getMessage());
			return false;
		}
		
		XMLReader reader = null;
		try {
			reader = XMLReaderFactory.createXMLReader();
			_disableExternalEntities(reader);
		} catch (SAXException e) {
			_coreLogger.log(FxCoreLevel.WARNING, "Failed to initialize XMLReader " + e.getMessage());
			return false;
		}
		
		SAXSource source = new SAXSource(reader, new InputSource(is));
		File targetFile = new File(fileName);
		File tempFile = null;
		try {
			tempFile = File.createTempFile(targetFile.getName(), null, targetFile.getAbsoluteFile().getParentFile());
		} catch (IOException e) {
			_coreLogger.log(FxCoreLevel.WARNING, "Failed to create temporary file for " + fileName + " because " + e.getMessage());
			return false;
		}
		StreamResult result = new StreamResult(tempFile);
		try {
			transactory.transform(source, result);
		} catch (TransformerException e) {
			tempFile.delete();
			_coreLogger.log(FxCoreLevel.WARNING, "Failed to save XML file " + fileName + " because " + e.getMessage());
			return false;
		}
		// Tries a direct rename first; if that fails, for example because the target exists on a
		// platform that will not overwrite, it deletes the target and renames again.
		if (!tempFile.renameTo(targetFile) && !(targetFile.delete() && tempFile.renameTo(targetFile))) {
			_coreLogger.log(FxCoreLevel.WARNING, "Failed to replace XML file " + fileName + " with " + tempFile.getAbsolutePath());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Writes parsed events back out through SAXWriterHandler, given the Disk element path. It
	 * drops any existing capacity and rotational speed elements and writes the reference values as
	 * new nodes before the end tag that isSpecifiedElement accepts.
	 */
	private static class DiskInfoUpdateHandler extends SAXWriterHandler
	{
		private final String TAG_RAW_CAPACITY = "CLAR:NativeCapacity";/*maps to NativeCapacity in diskreference.xml*/
		private final String TAG_ROTATIONAL_SPEED = "CLAR:RotationalSpeed"/*maps to RotationalSpeed in diskreference.xml*/;
		private final String TAG_TLA = "CLAR:TLANumber";
		/**
		 * Written after each added node to separate it from what follows.
		 */
		private final String NEW_LINE = "\r";
		
		private HashMap<String, DiskInformation> _disks = null;
		/**
		 * True from the start tag of a capacity or speed element until its end tag, so the element
		 * and its text are not copied.
		 */
		private boolean _skippedElements = false;
		/**
		 * Set right after a skipped element ends so that the next character chunk, typically its
		 * trailing whitespace, is dropped; the next start tag or text chunk clears it.
		 */
		private boolean _isCharFollowingSkippedElement = false;
		
		private boolean _readingTla = false;
		private String _diskTla = "";
		/**
		 * Each new node carries type="Property".
		 */
		private Attributes _categoryAttrs;
		
		public DiskInfoUpdateHandler(HashMap<String, DiskInformation> disks, OutputStream captureOutput)
		{
			super(captureOutput,
					"UTF-8",
					"/SAN:SANConfigurationFiles/SAN:SAN/SAN:Subsystems/CLAR:CLARiiON/CLAR:Physicals/CLAR:Disks/CLAR:Disk");
			_disks = disks;
			if (_disks == null) {
				_disks = new HashMap<String, DiskInformation>();
			}
			
			AttributesImpl dc = new AttributesImpl();
			dc.addAttribute("", "type", "type", "Attributes", "Property");
			_categoryAttrs = dc;
		}
		
		protected void processStartElement(String name, Attributes attr)
				throws SAXException
		{
			// Starting a TLA element clears any earlier value so text from two disks is never
			// joined.
			if (name.equals(TAG_TLA)) {
				_readingTla = true;
				_diskTla = "";
			}
			// Skip appending RawCapacity & RotationalSpeed from XML, add them once parsing disk information block
			_skippedElements = (name.equals(TAG_RAW_CAPACITY) 
					|| name.equals(TAG_ROTATIONAL_SPEED));
			
			if (_isCharFollowingSkippedElement) {
				_isCharFollowingSkippedElement = false;
			}
			
			if (!_skippedElements) {
				startElementDefaultOut(name, attr);
			}
		}

		protected void processCharacters(char[] ch, int start, int length)
				throws SAXException
		{
			if (_readingTla) {
				// Text may arrive in several chunks, so it is concatenated until the TLA end tag
				// trims it, for example "  ABC12 " becomes "ABC12".
				_diskTla = _diskTla + new String(ch, start, length);
			}
			
			if (!_skippedElements && !_isCharFollowingSkippedElement) {
				super.charactersDefaultOut(ch, start, length);
			}
			
			if (_isCharFollowingSkippedElement) {
				_isCharFollowingSkippedElement = false;
			}
		}

		protected void processEndElement(final String name)
				throws SAXException
		{
			if (isSpecifiedElement(name)) {
				// A disk whose TLA is empty or absent from the reference map gets no new nodes,
				// and its original capacity and speed elements remain dropped.
				if (!_diskTla .isEmpty() && _disks.get(_diskTla) != null) {
					DiskInformation diskInfo = _disks.get(_diskTla);
					
					String capacity = diskInfo.getRawCapacity();
					if (capacity != null && capacity != "") {
						// Written before endElementDefaultOut below, so the new nodes land inside
						// the element being closed.
						writeNewNode(TAG_RAW_CAPACITY, _categoryAttrs, capacity);
						_addNewLine();
					}
					
					String roRate = diskInfo.getRotationalSpeed();
					if (roRate != null && roRate != "") {
						writeNewNode(TAG_ROTATIONAL_SPEED, _categoryAttrs, roRate);
						_addNewLine();
					}
					// Cleared so that a following disk without its own TLA element cannot reuse
					// this disk's values.
					_diskTla = "";
				}
			}
			
			if (!_skippedElements) {
				super.endElementDefaultOut(name);
			}
			
			// Only the skipped element's own end tag restores copying and arms the one-chunk
			// whitespace suppression.
			if (_skippedElements && (name.equals(TAG_RAW_CAPACITY)
					|| name.equals(TAG_ROTATIONAL_SPEED))) {
				_skippedElements = false;
				_isCharFollowingSkippedElement = true;
			}
			
			if (name.equals(TAG_TLA)) {
				_readingTla = false;
				_diskTla = _diskTla.trim();
			}
		}
		
		private void _addNewLine()
			throws SAXException
		{
			try {
				// writer is the output writer from SAXWriterHandler; an IOException is wrapped so
				// it aborts the parse like other SAX errors.
				writer.write(NEW_LINE);
			} catch (IOException e) {
				throw new SAXException("Failed to write new line", e);
			}
		}
	}
	
	private static class DiskInformation
	{
		private String _tla = null;
		private String _rawCapacity = null;
		private String _rotationalSpeed = null;
		
		private DiskInformation(String tla, String capacity, String rotationRate)
		{
			_tla = tla;
			_rawCapacity = capacity;
			_rotationalSpeed = rotationRate;
		}
		
		public String getTLA()
		{
			return _tla;
		}
		
		public String getRawCapacity()
		{
			return _rawCapacity;
		}
		
		public String getRotationalSpeed()
		{
			return _rotationalSpeed;
		}
		
		/**
		 * Reads the TLA, rotational speed and capacity child elements of one Disk node by
		 * case-insensitive name, skipping text nodes; returns null when the node is null or no TLA
		 * element was found.
		 */
		public static DiskInformation getInstanceFromNode(Node diskNode)
		{
			if (diskNode == null) {
				return null;
			}
			
			String tla = null;
			String capacity = "";
			String rotationRate = "";
			
			Node childNode = diskNode.getFirstChild();
			while (null != childNode) {
				
				if (childNode instanceof Text ) {
					childNode = childNode.getNextSibling();
					continue;
				}
				
				String nodeName = childNode.getNodeName();
				if (nodeName.equalsIgnoreCase(TAG_META_FILE_DISK_TLA)
						&& childNode.getFirstChild() != null) {
					tla = childNode.getFirstChild().getTextContent().trim();
				} else if (nodeName.equalsIgnoreCase(TAG_META_FILE_DISK_ROTATIONAL_SPEED)
						&& childNode.getFirstChild() != null) {
					rotationRate = childNode.getFirstChild().getTextContent().trim();
				} else if (nodeName.equalsIgnoreCase(TAG_META_FILE_DISK_CAPACITY)
						&& childNode.getFirstChild() != null) {
					// Assuming normalizeSize yields 500107862016 bytes, the integer division below
					// gives 465, stored as "465 GB"; any positive size under 1 GiB gives "0 GB".
					long rawCapacity = DataManager.normalizeSize(childNode.getFirstChild().getTextContent().trim());
					// The part in diskreference.xml is in bytes, need to convert it into GB
					if (rawCapacity > 0) {
						long nativeCapacityGBytes = rawCapacity / (1024L * 1024L * 1024L);
						capacity = String.valueOf(nativeCapacityGBytes) + " GB";
					}
				} 

				childNode = childNode.getNextSibling();
			}
			
			// rotationRate and capacity start as empty strings and are never set to null, so in
			// practice only tla decides the outcome.
			if (tla != null && rotationRate != null && capacity != null && tla != "") {
				return new DiskInformation(tla, capacity, rotationRate);
			} else {
				return null;
			}
		}
	}

	/**
	 * Collects the SAN and CLARiiON major and minor revisions from a captured file and stops the
	 * parse with a wrapped EarlyCompleteEvent once all four are known.
	 */
	private static class SupportedRevisionFetcher extends DefaultHandler
	{
		/*
		 * SAN version less than the parameters are not supported
		 */
		private static final int _leastSanMajorRev = 2;
		private static final int _leastSanMinorRev = 2;
		/*
		 * CLAR version less than the parameters are not supported
		 */
		private static final int _leastClarMajorRev = 3;
		/**
		 * Together these give minimums of SAN 2.2 and CLARiiON 3.8.
		 */
		private static final int _leastClarMinorRev = 8;
		
		private static final String MARJOR_REVISION = "FILEMETADATA:MajorVersion";
		private static final String MINOR_REVISION = "FILEMETADATA:MinorVersion";
		private static final String CLAR_TAG = "CLAR:CLARiiON";
		
		private boolean _isCLARSubNodes = false;
		private boolean _isMajorRev = false;
		
		private String _clarMajorRev = null;
		private String _clarMinorRev = null;
		private String _sanMajorRev = null;
		private String _sanMinorRev = null;
		
		/**
		 * Non-null only while inside a major or minor revision element; any end tag resets it.
		 */
		private StringBuilder _currentText = null;
		
		public SupportedRevisionFetcher()
		{
			//do nothing.
		}
		
		public boolean isSupportedSchema()
		{
			boolean supported = false;
			if (_sanMajorRev == null || _sanMinorRev == null) {
				FxCoreLogManager.getCoreLogger(this).error("SAN Major/Minor revision is not found.");
				return supported;
			}
			
			if (_clarMajorRev == null || _clarMinorRev == null) {
				FxCoreLogManager.getCoreLogger(this).error("CLARiiON Major/Minor revision is not found.");
				return supported;
			}

			try {
				int sanMajorRev = Integer.parseInt(_sanMajorRev);
				int sanMinorRev = Integer.parseInt(_sanMinorRev);
				
				int clarMajorRev = Integer.parseInt(_clarMajorRev);
				int clarMinorRev = Integer.parseInt(_clarMinorRev);
				
				// Each pair is compared as major first, then minor. For example, SAN 2.1 fails,
				// SAN 3.0 passes whatever its minor, CLARiiON 3.7 fails, and 3.8 or 4.0 passes;
				// both pairs must pass.
				supported = (sanMajorRev > _leastSanMajorRev 
						|| (sanMajorRev == _leastSanMajorRev && sanMinorRev >= _leastSanMinorRev))
						&& (clarMajorRev > _leastClarMajorRev
						|| ((clarMajorRev == _leastClarMajorRev) && (clarMinorRev >= _leastClarMinorRev))); }
			catch (NumberFormatException exp) {
				FxCoreLogManager.getCoreLogger(this).error("Error when parsing Major/Main revision in common XML file "
			    + exp.getMessage());
			}
			
			
			return supported;
		}
		
	    @Override
	    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) 
	    		throws SAXException
	    {
	    	// Revision elements inside CLAR:CLARiiON are credited to CLARiiON, and all others to
	    	// SAN.
	    	if (CLAR_TAG.equals(qName)) {
	    		_isCLARSubNodes = true;
	    	}
	    	
	    	if (MARJOR_REVISION.equals(qName) || MINOR_REVISION.equals(qName)) {
	    		_currentText = new StringBuilder();
	    		_isMajorRev = MARJOR_REVISION.equals(qName);
	    	}
	    }
	    
	    @Override
	    public void characters(char[] ch, int start, int length) 
	    		throws SAXException
	    {
	    	if (_currentText != null) {
	    		// Each chunk re-stores the trimmed accumulated text, so a value split across calls
	    		// ends up complete.
	    		_currentText.append(ch, start, length);
	    		if (_isCLARSubNodes) {
		    		if (_isMajorRev) {
		    			_clarMajorRev = _currentText.toString().trim();
		    		} else {
		    			_clarMinorRev = _currentText.toString().trim();
		    		}
		    	} else {
		    		if (_isMajorRev) {
		    			_sanMajorRev = _currentText.toString().trim();
		    		} else {
		    			_sanMinorRev = _currentText.toString().trim();
		    		}
		    	}
	    	}
	    	// else current text is inconcerned.
	    }
	    
	    @Override
	    public void endElement(String namespaceURI, String localName, String qName) 
	    		throws SAXException
	    {
	    	if (CLAR_TAG.equals(qName)) {
	    		_isCLARSubNodes = false;
	    	}

	    	_currentText = null;
	    	// Stop parsing as soon as every revision has been read
	    	if ((_sanMajorRev != null) && (_sanMinorRev != null) && (_clarMajorRev != null) && (_clarMinorRev != null)) {
	    		throw new SAXException("All revisions are read", new EarlyCompleteEvent());
	    	}
	    }
	}
	
	/**
	 * Records the fileVersion attribute of a Disks element, matched by case-insensitive local
	 * name; if several exist, the last one parsed wins.
	 */
	private static class MetaDataRevHanlder extends DefaultHandler
	{
		private String _metadataRev = null;

		/**
		 * Create and initialize handler
		 */
		public MetaDataRevHanlder()
		{
			// do nothing
		}
		
	    /**
	     * This will be called when the tags of the XML starts.
	     **/
	    @Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) 
	    {
	    	// localName is filled in because callers enable the SAX namespaces feature on the
	    	// reader.
	    	if (!localName.equalsIgnoreCase("Disks") || attrs == null) {
	    		return;
	    	}
	    	
	    	_metadataRev = attrs.getValue(ATTR_META_FILE_REV);
	    }
	    
	    public String getMetaDataRev()
	    {
	    	return _metadataRev;
	    }
	}
	
	/**
	 * Turns off external general and parameter entities and external DTD loading so that parsing
	 * does not fetch resources the document refers to; a parser that rejects any of these features
	 * throws SAXException to the caller.
	 */
	private static void _disableExternalEntities(XMLReader xr) throws SAXException
	{
		xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		xr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}
	
	/**
	 * Installs one handler for content, errors, DTD and entity resolution; on the shared reader
	 * this replaces whatever an earlier call registered.
	 */
	private static void _setXMLWriterHandler(XMLReader xr, DefaultHandler handler)
	{
		xr.setContentHandler(handler);
		xr.setErrorHandler(handler);
		xr.setDTDHandler(handler);
		xr.setEntityResolver(handler);
	}
}

package com.emc.clariion.capdata;

import HealthCheck.HealthReportConfig;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.GenericObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;
import com.emc.clariion.utility1.SplatObjectInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.xml.sax.InputSource;

/**
 * Gives access to the Cap data associated with a Config file
 */
public class CapObject extends GenericObject implements SplatObjectInterface,
		CapObjectInterface {
	private HealthReportConfig _healthcheck_config = null;
	/**
	 * Set only by the zip/txt factory; findCapZipSources and getLogFile read it.
	 */
	private File[] _files = null;
	/**
	 * Cached merged log; hasLog clears it when the file is gone or no zip sources remain.
	 */
	File _mergelogs = null;
	private static final String ZIP_EXTN = "zip";
	private static final String XML_EXTN = "xml";
	private static final String TXT_EXTN = "txt";

	/** construct the CapObject with no configuration file */
	public CapObject() {
		// With no file and no Cap, getConfig returns null until a config is set.
		super((Cap) null, (File) null);
	}

	public CapObject(URL url) {
		super((Cap) null, url);
	}

	/**
	 * Construct a new Cap model
	 * 
	 * @param xml
	 *            the Cap xml configuration file to read
	 */
	public CapObject(File xml, Cap cap) {
		super(cap, xml);
	}

	/**
	 * Construct a new Cap model
	 * 
	 * @param xml
	 *            the Cap xml configuration file to read
	 */
	public CapObject(File xml) {
		this(xml, (Cap) null);

	}

	public CapObject(Cap cap) {
		this((File) null, cap);
	}

	/**
	 * @return the health check config data, if it was set
	 */
	public HealthReportConfig getHealthcheckConfig() {
		return _healthcheck_config;
	}

	public void setHealthcheckConfig(HealthReportConfig h) {
		_healthcheck_config = h;
	}

	/**
	 * Determine if a log may be available
	 * 
	 * @return true if a merged log file exists
	 */
	public boolean hasLog() {
		// The cached file is reused while it exists; otherwise a rebuild is tried only when zip
		// sources are found, and the cache is cleared on failure so a later call tries again.
		if (_mergelogs != null && _mergelogs.exists())
			return true;

		_mergelogs = null;
		if (hasCapZipSources(this)) {
			_mergelogs = getLogFile();

			if (_mergelogs != null && _mergelogs.exists())
				return true;
		}
		_mergelogs = null;
		return false;
	}

	/**
	 * Get the name of the Data Object
	 * 
	 * @return the user friendly name identifying the data object.
	 */
	public String getName() {
		return null;
	}

	/**
	 * Returns the merged log as an entry list
	 * 
	 * @return the merged log, or null if none is available
	 */
	public EntryListModel getLog() {
		if (hasLog())
			return new EntryListModel(_mergelogs);
		else
			return null;
	}

	/**
	 * Merges the logs of the zip sources once and returns the cached log file
	 * 
	 * @return the cached merged log file
	 */
	public File getLogFile() {
		File parent = null;
		// The merged log goes next to the xml file, or next to the first source file when there is
		// no xml. Only the first call merges; later calls return the cached file without checking
		// that it still exists.
		if (hasCapZipSources(this)) {
			File file = getXml();
			if (file != null)
				parent = file.getParentFile();
			else
				parent = _files[0].getParentFile();

			if (_mergelogs == null) {
				_mergelogs = ZipProcess.mergelogs(parent, findCapZipSources(this));
			}
		}
		return _mergelogs;
	}

	public void clearLog() {
	}

	/**
	 * determine if a config can be had
	 */
	@Override
	public boolean hasConfig() {
		// Calling getConfig here may parse the XML as a side effect.
		return (getConfig() != null || getXml() != null);
	}

	
	/**
	 * Returns the Cap config, parsing it from the xml file or url if not loaded yet
	 */
	@Override
	public Object getConfig() {
		// Parsing is lazy and cached through setConfig; the xml file wins over the URL. A null
		// parse result is not cached, so the next call parses again.
		Cap cap = (Cap)super.getConfig();
		if ( cap == null )
		{
			if ( getXml() != null){
				CapXmlProcess xml = new CapXmlProcess();
				cap = (Cap)xml.parse(getXml());
				super.setConfig(cap);
			}
			else if ( getUrl() != null){
				CapXmlProcess xml = new CapXmlProcess();
				cap = (Cap)xml.parse(getUrl());
				super.setConfig(cap);
			}
		}
		return cap;
	}
	
	
	/**
	 * Returns the Cap data of this object, loading it if needed.
	 * 
	 * @return the Cap data.
	 */
	public Cap getCap() {
		return (Cap)getConfig();
	}

	/**
	 * The result has no xml file or URL, so getConfig only ever returns the Cap parsed here.
	 */
	public static CapObject factory(InputStream is) {
		CapXmlProcess xml = new CapXmlProcess();
		Cap cap = (Cap) xml.parse(new InputSource(is));
		CapObject obj = new CapObject(cap);
		return obj;
	}

	public static CapObject factory(File dest) {
		CapObject obj = new CapObject(dest);
		return obj;
	}

	public static CapObject factory(URL url) {
		CapObject obj = new CapObject(url);
		return obj;
	}

	public static CapObject factory(Cap cap, File xml) {
		CapObject dest = null;
		// Returns null if writing the XML fails; if only the construction event throws, the object
		// is still returned.
		try {
			CapXmlGenerator.writeXml(cap, xml);
			dest = new CapObject(xml, cap);
			Framework.getInstance().getEventProcessing().fireConstruction
                            (new Object(),
				dest);
		} catch (Exception ex) {
			Logger.report("Could not open file" + xml.getAbsolutePath()
					+ "for output");
			Logger.report(ex);
		}
		return dest;
	}

	public static CapObject factory(
	                                Cap cap,
	                                String name,
	                                File dest)
	{
		//If the name was not provided assign the name based on Serial number and date.
		if (name==null)
			name = CapXmlGenerator.genericName(cap);

		//Create the File object to be written.
		File xml = new File(dest, name);

		return factory(cap, xml);
	}

	/**
	 * Creates a Cap XML file from zip files
	 * 
	 * @throws Exception
	 */
	public static CapObject factory(
	                                File[] files,
	                                String name,
	                                File dest)
	                                throws Exception
	{
		return factory((Cap) null, files, name, dest, true);
	}

	/**
	 * Creates a Cap object from zip files
	 * 
	 * @throws Exception
	 */
	public static CapObject factory(File[] files) throws Exception {
		return factory((Cap) null, files, null, null, true);
	}

	/**
	 * Creates a Cap object from zip file information
	 * 
	 * @throws Exception
	 */
	public static CapObject factory(Cap cap, File[] files) throws Exception {
		return factory(cap, files, null, null, true);
	}

	/**
	 * Creates a Cap object from URL
	 * 
	 * @throws Exception
	 */
	public static CapObject factory(
	                                URL url,
	                                String name,
	                                File dest)
	                                throws Exception
	{
		return factory((Cap) null, url, name, dest, true);
	}
	
	public static CapObject factory(
            Cap cap,
            File[] files,
            String name,
            File dest,
            boolean write_xml)
	throws Exception {
		String ext;
		CapObject dest2 = null;
		// Only the first file's extension picks the path, so files must not be empty. zip or txt
		// builds a Cap; xml loads only files[0] and ignores cap, name and dest; anything else is
		// logged and null is returned.
		ext = utils.getExtension(files[0].getName().toLowerCase());
		if (ext.equals(ZIP_EXTN) || ext.equals("txt")) {
			// Make the list of zip files contain no duplicates
			files = utils.getUniqueFileList(files);
			cap = generateCap(cap, files);
		
			if (cap != null) {
				File xml = null;
				// With write_xml false, xml stays null, so the object has no xml file and
				// getLogFile uses the first source file's directory.
				if (write_xml) {
					if (dest == null) {
						// If the destination directory was not provided, use the
						// location of the first zip file in the list.
						dest = files[0].getParentFile();
					}
					// If the name was not provided assign the name based on Serial
					// number and date.
					if (name == null) {
						name = CapXmlGenerator.genericName(cap);
					}

					// Create the File object to be written.
					xml = new File(dest, name);
				}
	
				// Now create the Cap object
				dest2 = new CapObject(xml, cap);
				dest2._files = files;
				// The analysis event fires before the XML is written; the construction event fires
				// only after a successful write.
				Framework.getInstance().getEventProcessing().fireAnalysis(dest2,
				dest2);
				try {
					if (write_xml) {
						Logger.report("Writing " + xml.getAbsolutePath());
						CapXmlGenerator.writeXml(cap, xml);
						Framework.getInstance().getEventProcessing()
                                                    .fireConstruction(new Object(), dest2);
					}
				} catch (Exception ex) {
					Logger.report("Could not open file"
							+ xml.getAbsolutePath() + "for output");
					Logger.report(ex);
				}
			}
		} else if (ext.equals(XML_EXTN)) {
			dest2 = factory(files[0]);
		} else {
			Logger.report("File extension " + ext + " not recognized");
		}
		return dest2;
	}

	/**
	 * Creates a Cap object from a URL
	 * 
	 * @throws Exception
	 */
	public static CapObject factory(
	                                Cap cap,
	                                URL url,
	                                String name,
	                                File dest,
	                                boolean write_xml)
	                                throws Exception
	{
		String ext;
		CapObject dest2 = null;
		ext = utils.getExtension(url.toExternalForm());
		// From a URL only xml is loaded; zip and txt are logged and null is returned.
		if (ext.equals(ZIP_EXTN) || ext.equals(TXT_EXTN)) {
			Logger.report("Xml file is not there in HCK zip file");
		} else if (ext.equals(XML_EXTN)) {
			dest2 = factory(url);
		} else {
			Logger.report("File extension " + ext + " not recognized");
		}

		return dest2;
	}


	/**
	 * Creates a Cap object from zip file information
	 * 
	 * @throws Exception
	 */
	public static Cap generateCap(Cap cap, File[] files) throws Exception {
		int i = 0;

		// Generate cap only if cap argument is null or cap does not contain zip
		// source
		// since we will use the cap argument to append additional info
		if (cap == null || containsZipFiles(files)) {
			cap = new Cap();
		}

		ZipFile zip;
		
		//Create an instance of the CapGenerate class
		CapGenerate capGenerate = new CapGenerate(cap);
		
		for (i = 0; i < files.length; i++) {
			if (files[i] != null && files[i].exists()) {
				if (ZipProcess.isZipFile(files[i].getName())) {
					zip = null;
					boolean bStripExtension = false;
					boolean bDone = false;
					// A ZipException leads to one more attempt on the same file, and a second one
					// is rethrown. Any other exception ends the attempts, and that file is
					// skipped.
					while (!bDone) {
						try {
							zip = new ZipFile(files[i]);
							cap = capGenerate.parseZipFile(zip);
							zip.close();
							bDone = true;
						} catch (ZipException z) {
							// this zip failed so cleanup
							if (zip != null)
								zip.close();

                            if ( bStripExtension ) {
                                // this is our second failure to we blow up.
                                throw z;
                            }
							bStripExtension = true;
						} catch (Exception e) {
							Logger.report(e);
							// this zip failed so cleanup
							if (zip != null) {
								zip.close();
							}
							bDone = true;
						}
					}
				} else if (files[i].getName().toLowerCase().endsWith(".txt")) {
					// Telnet captures are parsed only when the name starts with switchcisco; every
					// other .txt file is parsed.
					if (files[i].getName().toLowerCase().endsWith("_telnet.txt")) {
						if (files[i].getName().toLowerCase().startsWith(
								"switchcisco")) {
							cap = capGenerate.parseTextFile(files[i]);
						}
					} else {
						cap = capGenerate.parseTextFile(files[i]);
					}
				} else if (CapHaReport.isHostHaReport(files[i])) {
					cap = capGenerate.parseTextFile(files[i]);
				}
			} else if (files[i] != null) {
				Logger.report("File not found: " + files[i].getPath());
			}
		}
		return cap;
	}

	/**
	 * Creates a Cap object from zip file information
	 * 
	 * @throws Exception
	 */
	public static Cap generateCap(File f) throws Exception {
		File files[] = { f };
		return generateCap(null, files);
	}

	/**
	 * Reads the file as ISO-8859-1 lines; returns null on any error.
	 */
	public static CapReport loadReport(File fileref) {
		ArrayList<String> lines = new ArrayList<String>();
		CapReport report = null;
		String line;
		try {
			FileInputStream fis = null;
			BufferedReader br = null;

			// loop through the file and pick up the text from it
			fis = new FileInputStream(fileref);
			try {
				br = new BufferedReader(new InputStreamReader(fis, "8859_1"));
				while ((line = br.readLine()) != null) {
					lines.add(line);
				}
			} finally {
				if (br != null)
					br.close();
				fis.close();
			}

			// name the report with the trailing element of the file
			String name = fileref.getName();
			int index = name.lastIndexOf(File.pathSeparatorChar);
			if (index > -1)
				name = name.substring(index);
			report = new CapReport(name, lines);
		} catch (Exception e) {
			Logger.report(e);
		}
		return report;
	}

	/**
	 * Add reports to the CapObject
	 */
	public static void addReports(
	                              CapObject cap,
	                              File[] names)
	{
		// Does nothing when cap, its Cap or names is null. Missing files are skipped, and the XML
		// is rewritten once after all reports are added.
		if (cap != null && cap.getCap() != null && names != null) {
			for (int i = 0; i < names.length; i++) {
				File file = names[i];

				if (file.exists()) {
					cap.getCap().addReport(loadReport(file));
					cap.getCap().addSource(file);
				}
			}

			// Now write out the XML
			CapXmlGenerator.writeXml(cap.getCap(), cap.getXml());
			return;
		}
	}

	/**
	 * Add Fbi data File to the CapObject
	 */
	public static void addFbiData(
	                              CapObject cap,
	                              File file)
	{
		// Only an IOException is caught; the XML is written only when every step before it
		// succeeds.
		if (file.exists()) {
			// get info from pointers
			Cap tcap = cap.getCap();

			try {
				// calling the function to capture the details from the FbiData file
				new CapFbiData(tcap, file);
				tcap.addReport(loadReport(file));
				tcap.addSource(file);
				CapIssues.Analyze_FBIData(cap);

				// Now write out the XML
				CapXmlGenerator.writeXml(cap.getCap(), cap.getXml());
			} catch (IOException e) {
				Logger.report(e);
			}
		}
	}
	
	/**
	 * Add HA Reports to cap and xml.
	 * Same as addReports function added for HAReport
	 */
	public static void addHostHaReports(
            CapObject cap,
            File[] names)
	{
		// Cached issues are processed once, after all reports; then the XML is written.
		for (int i = 0; i < names.length; i++) {

            if (names[i].exists()) {

            	Cap tcap = cap.getCap();
            	CapHaReport ha = CapHaReport.loadHaReport(names[i]);
            	if( ha != null ) {
            		tcap.addHAReport(ha);
            		tcap.addSource(names[i]);
            		ha.captureIssues(cap);
            	}
            }
		}
		
		//Handle any cached issues
		CapIssues.processCachedIssues(cap);

		//Write the cap file
		CapXmlGenerator.writeXml(cap.getCap(), cap.getXml());
	}

	public static CapObject updateCap(Cap cap, Vector<File> files, String name, File dest)
	throws Exception {
		// Because factory branches on the first file's extension, this order picks the path:
		// {a.zip, b.xml} becomes {b.xml, a.zip}, so only b.xml is loaded. Nothing is written since
		// write_xml is false.
		File[] fileArray = sortByExtensionPriority(files);
	
		return CapObject.factory(cap, fileArray, name, dest, false);
	}

	/**
	 * Checks to see if the input file array contains any zip files
	 * 
	 */
	private static boolean containsZipFiles(File[] files) {
		for (int i = 0; i < files.length; i++) {
			// Lowercased, so A.ZIP also counts.
			String extension = utils.getExtension(files[i].getName())
					.toLowerCase();
			if (extension.equals(ZIP_EXTN)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sort extension-less files first, then xml, txt, and zip; a file with an
	 * unknown extension is treated as an extension-less file
	 * 
	 */
	private static File[] sortByExtensionPriority(File[] files) {
		// Order is stable within each group and extensions match ignoring case, e.g. {x.zip,
		// y.txt, z} becomes {z, y.txt, x.zip}; unknown extensions join the first group.
		final String[] priorityOrder = { "", "xml", "txt", "zip" };
		File[] sortedFiles = new File[files.length];
		ArrayList<File>[] sortedFilesHolder = new ArrayList[priorityOrder.length];

		// Initialize each array in the ArrayList of ArrayLists
		for (int i = 0; i < sortedFilesHolder.length; i++) {
			sortedFilesHolder[i] = new ArrayList<File>();
		}

		for (int i = 0; i < files.length; i++) {
			boolean found = false;
			String extension = utils.getExtension(files[i].getName());
			for (int j = 0; j < priorityOrder.length; j++) {
				if (extension.equalsIgnoreCase(priorityOrder[j])) {
					sortedFilesHolder[j].add(files[i]);
					found = true;
				}
			}
			if (!found) {
				sortedFilesHolder[0].add(files[i]);
			}
		}

		int sortedIndex = 0;
		for (int i = 0; i < sortedFilesHolder.length; i++) {
			int listSize = sortedFilesHolder[i].size();
			for (int j = 0; j < listSize; j++) {
				File tmpFile = sortedFilesHolder[i].get(j);
				sortedFiles[sortedIndex] = tmpFile;
				sortedIndex++;
			}
		}

		return sortedFiles;
	}

	/**
	 * Sort extension-less files first, then xml, txt, and zip; a file with an
	 * unknown extension is treated as an extension-less file
	 * 
	 */
	private static File[] sortByExtensionPriority(Vector<File> filesVector) {
		File[] files = new File[filesVector.size()];
		filesVector.toArray(files);

		return sortByExtensionPriority(files);
	}

	/**
	 * Interface to return an XMLInputStream of the target object Cam wants
	 * 
	 * @return an XMLInputStream which represents the Cap data object
	 */
	public InputStream getXmlInputStream(IGenericObject iobj) {
		// first see if we can make a stream.
		PipedInputStream xml = null;
		try {
			// The config of iobj must implement CapObjectInterface. The XML is written on a
			// separate thread into the pipe, and that thread blocks when the pipe buffer is full
			// until the caller reads. Returns null when there is no Cap or the pipe cannot be
			// made.
			final IGenericObject object = iobj;

			// get a pointer to thr Cap object
			Cap cap = ((CapObjectInterface) iobj.getConfig()).getCap();
			if (cap != null) {
				// It is ok to make the inputstream.
				// first create the input stream for the caller to use
				xml = new PipedInputStream();

				// make a the input stream the write end of the pipe that feeds the
				// input of the pipe
				final PipedOutputStream out = new PipedOutputStream(xml);

				// make a throwan off thread so we get feed the out end of the pipe
				Thread t = new Thread() {
					@Override
					public void run() {
						CapXmlGenerator.writeXml(
                                                        ((CapObjectInterface)object.getConfig()).getCap(),
                                                        out);
					}
				};

				// and turn it loose
				t.start();
			}
		} catch (IOException e) {
			// we could not allocate the pipe to send the data down so report it.
			// remember that we could encounter an exception at any time while the
			// data is flowing we can not effectively handle that so we hope
			// not to have errors
			Logger.report(e);
			xml = null;
		}
		return xml;
	}

	/**
	 * With _files set, the search uses them with the xml file, or with the first file's directory
	 * when there is no xml; otherwise it uses the Cap's recorded sources with the xml's directory,
	 * or null. A null cap gives an empty Vector.
	 */
	public static Vector findCapZipSources(CapObject cap) {
		Vector spcollects = new Vector();

		if (cap != null) {
			Cap tcap = cap.getCap();
			File file = cap.getXml();
			// check if zip files, get them now
			if (cap._files != null) {
				if (file == null) {
					File parent = cap._files[0];
					spcollects = ZipProcess.findExistingSpCollectZips(cap._files,
							parent.getParentFile());
				} else {
					spcollects = ZipProcess.findExistingSpCollectZips(cap._files, file);
				}
			} else if (tcap == null) {
				// no Cap, so there are no recorded sources
			} else if (file == null) {
				spcollects = ZipProcess.findExistingSpCollectZips(tcap.getSources(),
						null);
			} else {
				spcollects = ZipProcess.findExistingSpCollectZips(tcap.getSources(),
						cap.getXml().getParentFile());
			}
		}
		return spcollects;
	}

	public static boolean hasCapZipSources(CapObject cap) {
		Vector spcollects = findCapZipSources(cap);
		return (spcollects.size() > 0);
	}

	public static File[] getSourceFiles(CapObject object) {
		// Returns the internal array itself; null unless built by the zip/txt factory.
		return object._files;
	}

	public static SplatObject getHealthcheckSplatObject(CapObject cap) {
		if (hasCapZipSources(cap)) {
			// There might be HC. Merge logs.
			File mergedlogs = cap.getLogFile();
			if (mergedlogs != null && mergedlogs.exists()) {
				// Convert the merged logs file to GCP splat object.
				File[] files = { mergedlogs };
				return SplatObject.Factory(files, 2);
			}
		}
		return null;
	}
}

package com.emc.clariion.capdata;

import com.emc.clariion.capdata.CommonXMLSAX.CapBuilder;
import com.emc.clariion.capdata.GetAllConverter.GetAllConverter;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.IInputInterface;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@SuppressWarnings("unchecked") // drop Generic type warnings
public class CapGenerate {
	/**
	 * Case-insensitive; matches navicli, naviseccli or navicimcli, an optional extension and an
	 * optional "-np" flag, with following whitespace.
	 */
	public static final String REGEX_NAVICLI = "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*";

	private CapGenerateStates generatorStates;	
	private Vector<StateMgmnt> states = new Vector<StateMgmnt>();
	private Vector<ParserSet> parserSets = new Vector<ParserSet>();

	private ArrayList<String> haReportList = new ArrayList<String>();

    Cap capData = new Cap();

    CapSp currentSp;
    CapHost currentHost;
    CapHba currentHba;
    private HashMap<Integer, CapLun> flareLUtoIDMLUN = new HashMap<Integer, CapLun>();

	public Cap getCapdata() {
		return capData;
	}
	public CapSp getCurrentSp() {
		return currentSp;
	}
	public CapHost getCurrentHost() {
		return currentHost;
	}
	public CapHba getCurrentHba() {
		return currentHba;
	}
	public HashMap<Integer,CapLun> getFlareLUToIDMLUN() {
		return flareLUtoIDMLUN;
	}
	public CapLustat getLustat(int index, char SPID) {
		// Linear search; returns the first entry with both the SP id and the index, or null.
		for (int i = 0; i < lustatList.size(); i++) {
			CapLustat lustat = lustatList.get(i);
			if ((lustat.getSpId() == SPID) && (lustat.getIndex() == index))
				return lustat;
		}
		return null;
	}

	CapSnapClone capSnapClone = new CapSnapClone();
	CapCloneGroup capCloneGroup =  new CapCloneGroup();
	CapClone capClone = new CapClone();

	public CapSnapClone getCapSnapClone() { return capSnapClone; }
	public CapCloneGroup getCapCloneGroup() { return capCloneGroup;}
	public CapClone getCapClone() { return capClone; }

	CapStorageGroup currentStorageGroup = capData.sgroupInstance();
	CapMetaLuns currentMetaLun = new CapMetaLuns();
	CapMirrorViews currentMirrorViews = new CapMirrorViews();
	CapMirrorView currentMirrorView = new CapMirrorView();
	CapMirrorImage currentMirrorImage = new CapMirrorImage();
	CapBusEnclosureState busEnclosure = new CapBusEnclosureState();
	CapAsyncMirror currentAsyncMirror = new CapAsyncMirror();
	CapAsyncMirrorImage currentAsyncMirrorImage = new CapAsyncMirrorImage();
	CapAsyncMirrorSnapshot currentAsyncMirrorSnapshot = new CapAsyncMirrorSnapshot();
	CapAsyncMirrorSancopy currentAsyncMirrorSancopy = new CapAsyncMirrorSancopy();
	Vector<CapAsyncMirror> asyncMirrors = new Vector<CapAsyncMirror>();
	CapMirrorGroups currentMirrorGroups = new CapMirrorGroups();
	CapMirrorGroup currentMirrorGroup = new CapMirrorGroup();
	CapMirrorGroupMirror currentMirrorGroupMirror = new CapMirrorGroupMirror();
	ArrayList<CapLustat> lustatList = new ArrayList<CapLustat>();

	String metaLunString;

	private StateMgmnt currentState = new StateMgmnt( "", 2);
	private ParserSet currentParseSet;
	private CapFlexIOModule _flexIOModule = null;

	/**
	 * Default constructor
	 */
	public CapGenerate() {
		generatorStates = new CapGenerateStates(this);
		states = generatorStates.initStates();
		initParseSets();
		CapFieldSetter.setCapGenerate(this);
	}

	/**
	 * Constructor utilizing an existing capture object
	 * @param cap
	 */
	public CapGenerate(Cap cap) {
		// Field initialisers run before the constructor body, so currentStorageGroup comes from
		// the default Cap even when a Cap is passed; a null Cap falls back to a new one.
		this();
		capData = cap;
		if ( capData == null )
			capData = new Cap();
	}

	/**
	 * Parse data from a BufferedReader utilizing a state machine and individual parser classes
	 * @param input Source
	 */
	private void parseBufferedReader(IInputInterface input) throws Exception {
		// Each input starts from a clean state machine, at the heading search.
		clearStates();
    	Formatter.instance().setInput(input);
		currentState = new StateMgmnt("",2);
		try {
			while (!Formatter.instance().stateDone()) {
				// States: 0 reads a line, 1 closes the input, 2 looks for a heading, 3 handles the
				// current section, 4 runs the current parser set.
				switch (Formatter.instance().getState()) {
				case 0:
					Formatter.instance().getLine(2);
					break;
				case 1:
					input.close();
					break;
				case 2:
					findHeading();
					break;
				case 3:
					ProcessActions process = currentState.getProcesses();
					// A process that is the Formatter's default counts as none, so the state's
					// action, end marker handling or generic block skip is tried instead.
					if (process != null && process != Formatter.instance().defaultProcess) {
						process.parse();
					} else if (currentState.getAction() != null) {
						currentState.getAction().perform(currentState.getNextState());
					} else if( Formatter.instance().isEndMarker() ) {
						Formatter.instance().getLine(2);
					} else {
						Formatter.instance().genericSkipBlock(3);
					}
					break;
				case 4:
					currentParseSet.parse(this);
					break;
				}
			}
		} catch (Exception e) {
			// Any failure ends this input but is only logged; data already added to capData stays.
			Logger.report(e);
		}
	}
	public CapSp getSp(String path) {
		if ( ZipProcess.isSpA( path ))
		{
			return capData.getSpA();
		}
		else if ( ZipProcess.isSpB( path ))
		{
			return capData.getSpB();
		}

		_debug.debugMessage("Unable to determine SP from " + path);
		_debug.debugMessage("Assuming SPA");

		// Never returns null; an unrecognised path falls back to SP A.
		return capData.getSpA();
	}

	/**
	 * Parse data from a ZIP file and add it to our Cap object
	 * @param zf ZipFile object
	 * @return Cap (newly parsed data)
	 * @throws Exception on file input error
	 */
	public Cap parseZipFile(ZipFile zf)
			throws Exception {
		// Set before any parsing, because parsers write SP data through currentSp.
		currentSp = getSp(zf.getName());

		asyncMirrors = new Vector();
		int size = ZipProcess.spcollectSelectors.length;
		for (int i=0; i < size; i++) {
			Pattern p = ZipProcess.spcollectSelectors[i];
			InputStream input = ZipProcess.inputStreamFromZip(zf, p);
			if (input != null) {
				// ISO 8859-1 maps every byte to one character, so any byte content decodes without
				// error.
				InputStreamReader isr = new InputStreamReader(input, "8859_1");
				BufferedReader br = new BufferedReader(isr);
				parseBufferedReader(new ZipInput(zf, p, br));
			}
		}

		ArrayList<ControlledExecute> specialParsers = new ArrayList<ControlledExecute>();
		specialParsers.add(new ControlledExecute(ZipProcess.metalunPattern){
			public void execute(IInputInterface ii) throws Exception{
				parseMetaLunBufferedReader(ii);
			}
		});
		specialParsers.add(new ControlledExecute(ZipProcess.clonePattern){
			public void execute(IInputInterface ii) throws Exception{
				parseSnapCloneBufferedReader(ii);
			}
		});
		specialParsers.add(new ControlledExecute(ZipProcess.spRevPattern){
			public void execute(IInputInterface ii) throws Exception{
				parseSpRevBufferedReader(ii);
			}
		});
		// These run in list order, after the main selectors. The metalun debug parser edits
		// metaluns and LUNs that earlier passes put into capData, so it must stay after the
		// metalun parser.
		specialParsers.add(new ControlledExecute(ZipProcess.metalunDebugPattern){
			public void execute(IInputInterface ii) throws Exception{
				parseMetaLunDebugBufferedReader(ii);
			}
		});
		Iterator<ControlledExecute> iterator = specialParsers.iterator();
		while (iterator.hasNext()) {
			ControlledExecute ce = iterator.next();
			ce.process(zf);
		}

		InputStream commonXML = ZipProcess.inputStreamFromZip(zf, ZipProcess.CommonXMLFilePattern );
		if( commonXML != null ) {
			try {
				CapBuilder builder = new CapBuilder();
				builder.build(commonXML, capData);
			} catch (Exception e) {
				// A broken common XML file is only printed; parsing of the zip continues.
				e.printStackTrace();
			}
		}

		Pattern p = ZipProcess.fbiPattern;
		InputStream input = ZipProcess.inputStreamFromZip(zf, p);
		if (input != null) {
			Vector rlsFileData = parseFbiBufferedReader(zf, input);
			CapRlsData.updateCap(capData, rlsFileData);
		}

		// capture information from the DRTs in a zip file.
		DrtParser drtParser = new DrtParser();
		if ( drtParser.parse( zf, getCapdata()))
		{
			drtParser.checkFruCheckpoints( getCapdata());
			// The DRT parser is kept only when it found something to parse.
			capData.setDrtParser( drtParser);
		}

		ArrayList<String> haReports = ZipProcess.getFileListfromZip( zf, CapHaReport.getHAVTNamePattern());

		for(Iterator it = haReports.iterator(); it.hasNext();) {
			String name = (String)it.next();
			// The name is recorded before the report loads, so a name seen in an earlier zip is
			// skipped even if its stream or report was missing then.
			if( !haReportList.contains( name )) {
				haReportList.add( name);
				InputStream is = ZipProcess.inputStreamFromZip( zf, name );
				if( is != null ) {
					CapHaReport report = CapHaReport.loadHaReport( is );
					if( report != null ) {
						capData.addHAReport( report );
					}
				}
			}
		}

		capData.addSource(zf.getName());
		return capData;
	}

	private void parseSpRevBufferedReader(IInputInterface input) throws Exception {
		Formatter.instance().setInput(input);
		String inputLine = "";
		// The first line that contains "version" or "Version" and a colon sets the revision to
		// everything after the first colon, untrimmed: "Version: 5.2" gives " 5.2".
		String list[] = {"version", "Version"};
		while (!Formatter.instance().stateDone()) {
			Formatter.instance().getLine(3);
			inputLine = Formatter.instance().getCurrentLine();
			if (inputLine != null) {
				if((inputLine.indexOf(list[0]) > -1) || (inputLine.indexOf(list[1]) > -1)) {
					String values[] = inputLine.split(":", 2);
					if (values.length == 2) {
						currentSp.setSpCollectRev(values[1]);
						break;
					}
				}
			}
		}
	}
	private static Debuggable _debug = new Debuggable(CapGenerate.class.getName(), false); 

	/*
	 * Metalun Debug
	*/
	private void parseMetaLunDebugBufferedReader(IInputInterface input)
			throws Exception {
		String startBlock = "|---";
		String endBlock = "> !aggconfigvolumes";
		String inputLine;
		boolean validData = false;
		boolean newBase = false;
		boolean newComponent = false;
		int base = 0;
		int component = 0;
		Formatter.instance().setInput(input);
		CapMetaLuns metaLuns = capData.getMetaLuns();
		CapMetaLun currentMetaLun = null;
		CapMetaLunComponent currentMetaLunComponent = null;
		Vector<CapMetalunLun> oldMetalunList = null;
		while (!Formatter.instance().stateDone()) {
			Formatter.instance().getLine(3);
			inputLine = Formatter.instance().getCurrentLine();
			if (inputLine == null) {
				break;
			}

			if (inputLine.equals(endBlock)) {
				break;
			}

			// Rows before the first line starting with "|---" are header text; from then on every
			// line must split into exactly 8 pipe-separated cells, or parsing stops.
			if (validData) {
				String[] elements = inputLine.split("\\|");
				if (elements.length != 8) {
					Logger.report("While parsing the metalun_debug file the agglustat table had fewer columns than expected.");
					break;
				}

				// A blank base or component cell continues the previous row, so the last parsed
				// value is reused. For example, cells 2 = "5", 5 = "0" and 7 = "12 13" give
				// metalun 5, component 0, LUNs 12 and 13.
				if (!elements[2].trim().equals("")) {
					base = parseInt(elements[2].trim());
					newBase = true;
				} else
					newBase = false;

				if (!elements[5].trim().equals("")) {
					component = parseInt(elements[5].trim());
					newComponent = true;
				} else
					newComponent = false;

				String[] subComponents = elements[7].trim().split("\\s+");

				Vector<CapMetaLun> metaLunList = metaLuns.getMetaLuns();

				// When the base number is not among the metaluns already parsed, currentMetaLun
				// stays null and rows are skipped until a later row names a known base.
				if (newBase) {
					currentMetaLun = null;
					for (int index = 0; index < metaLunList.size(); index++) {
						if (metaLunList.get(index).getNumber() == base){
							currentMetaLun = metaLunList.get(index);
							break;
						}
					}
				}
						
				if ( currentMetaLun != null )
				{
						
				if (component >= 0) {

					// When a row starts a new base or component, the component's LUN list is
					// copied aside and cleared, then rebuilt in the order this table lists.
					// Existing entries are reused by number, so data they already hold is kept.
					if (newBase || newComponent) {
						currentMetaLunComponent = (CapMetaLunComponent) currentMetaLun
								.getComponents().get(component);
						oldMetalunList = new Vector<CapMetalunLun>(
								currentMetaLunComponent.getLuns());
						currentMetaLunComponent.getLuns().clear();

					}

					for (int index = 0; index < subComponents.length; index++) {

						boolean foundLun = false;
						for (int index2 = 0; index2 < oldMetalunList.size(); index2++) {
							CapMetalunLun l =  oldMetalunList.get(index2);

							if (l.getNumber() == parseInt(subComponents[index])) {
								currentMetaLunComponent.addLun(l);
								foundLun = true;
								break;
							}
						}
						// A LUN not already in the component is created here, with WWN and name
						// filled from the main capture when findLun succeeds.
						if (foundLun == false) {

							int lunNumber = parseInt(subComponents[index]);
							CapLun capLun = null;
							try {
								capLun = getCapdata().findLun(lunNumber);
							} catch (Exception e) {
								Logger.report("Metalun " + base + " requires LUN " + lunNumber);
								Logger.report("Unable to find " + lunNumber);
								Logger.report(e);
							} 
							CapMetalunLun l = new CapMetalunLun();
							l.setNumber(subComponents[index]);
								if (capLun != null) {
									l.setWwn(capLun.getUid());
									l.setName(capLun.getName());
								}
							currentMetaLunComponent.addLun(l);

						}
					}
				}
				}
			} else if (inputLine != null && inputLine.startsWith(startBlock)) {		
					validData = true;
			}
		}
	}

	/**
	 * Parse the RLS data entries of an FBI archive
	 * @param zf ZipFile input
	 * @param is InputStream
	 * @return Vector of parsed data
	 */
	public static Vector parseFbiBufferedReader(ZipFile zf, InputStream is) {
		// Every CapRlsData appends to this shared vector; on error, what was collected so far is
		// returned.
		Vector rlsFileData = new Vector();
		try {
			final ZipInputStream subzip = new ZipInputStream(is);
			Pattern p = ZipProcess.rlsCurrPattern;
			ZipEntry entry = null;
			while ((entry = subzip.getNextEntry()) != null) {
				final Matcher match = p.matcher(entry.getName());
				if (match.find()) {
					// Group 1 equal to "curr", in any case, marks the current RLS file; any other
					// value, or none, does not.
					boolean isCurrent = ((match.group(1) != null) && (match.group(1).compareToIgnoreCase("curr") == 0));
					CapRlsData fbi = new CapRlsData(isCurrent, rlsFileData);
					InputStreamReader isr = new InputStreamReader(subzip, "8859_1");
					BufferedReader rlsCurrbr = new BufferedReader(isr);
					ZipInput rlsReader = new ZipInput(zf, p, rlsCurrbr){
						public void close() throws IOException {
							// Closing only the entry keeps the outer ZipInputStream open when the
							// reader is closed, so getNextEntry can move on to the next RLS file.
							subzip.closeEntry();
						}
		        	};
		        	
					Formatter.instance().setInput(rlsReader);
					String inputLine = "";
					while (!Formatter.instance().stateDone()) {
						Formatter.instance().getLine(3);
						inputLine = Formatter.instance().getCurrentLine();
						if (inputLine != null) {
							fbi.parse(inputLine);
						}
					}
				}
			}
			subzip.close();
		} catch (Exception e) {
			Logger.report(e);
		}
		return rlsFileData;
	}

	/**
	 * Parse a Clariion statistics file
	 * @param path File to parse
	 * @return Parsed data (Cap object)
	 */
	public Cap parse(String path)  {
		// A null path leaves capData unchanged; read errors are printed, not thrown.
		if (path != null) {
			try {				
				File file = new File( path );
				InputStream input = new FileInputStream( file );
				InputStreamReader isr = new InputStreamReader(input, "8859_1");
				BufferedReader br = new BufferedReader( isr );
				currentSp = getSp(path);
				parseBufferedReader(new FileInput(path,br));
				isr.close();
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return capData;
	}

    /**
     * Parse a set of text files and append to our Cap file
     * @param paths
     * @return Cap object (combined data)
     */
    public Cap parseTextFiles(String[] paths)  {
    	File[] files = new File[paths.length];
    	for ( int i = 0; i < files.length; i++ )
    		files[i] = new File(paths[i]);
    	return parseTextFiles(files);
    }

    /**
     * Parse a set of text files and append to our Cap file
     * @param files
     * @return Cap object (combined data)
     */
    public Cap parseTextFiles(File[] files)  {
		// Async mirror data is reset once for the whole batch, not for each file.
		asyncMirrors = new Vector();
		for (int i = 0; i < files.length; i++) {
			parseTextFile(files[i]);
		}
		return capData;
	}

    public class FileParser {
		protected File _file;
		private Pattern _pattern;
		/**
		 * Kept apart from _file so a subclass can swap in a converted file to parse while getFile
		 * still returns the original.
		 */
		protected File _parseFile;
		public FileParser( Pattern pattern ) {
			_pattern = pattern;
		}
		public File getFile() { return _file; }
		public void setup(File file ) {
			_file = file;
			_parseFile = _file;
		}
		public boolean match(File file ) {
			// Only the pattern text is reused, so flags given when the Pattern was compiled do not
			// apply, and the whole file name (not the path) must match.
			return Pattern.matches(_pattern.pattern(), file.getName() );
		}
		public FileInput getFileInput() throws Exception {
			FileReader fileReader = new FileReader(_parseFile);
			BufferedReader br = new BufferedReader(fileReader);
			return new FileInput( _parseFile.getAbsolutePath(), br);
		}
		public void parse() {
			try {
				parseBufferedReader( getFileInput());
			} catch (Exception ex ) {
				Logger.report(ex);
			}
		}
    }

    private ArrayList<FileParser> _fileParsers;

    private void initFileParsers() {
		if (_fileParsers == null) {
			_fileParsers = new ArrayList<FileParser>();

			_fileParsers.add( new FileParser( ZipProcess.metalunPattern ) {
		    	public void parse() {
		    		try {
		    			_debug.debugMessage("Processing " + getFile().getName());
		    			parseMetaLunBufferedReader(getFileInput());
		    		} catch( Exception ex ) {
		    			Logger.report(ex);
		    		}

		    	}
			});
			_fileParsers.add( new FileParser( ZipProcess.spRevPattern ) {
				public void parse() {
		    		try {
						parseSpRevBufferedReader(getFileInput());
		        	} catch (Exception ex ) {
		        		Logger.report(ex);
		        	}
		        }
			});

			_fileParsers.add( new FileParser( ZipProcess.getAllFilePattern )
			{
				public void setup( File file )
				{
					super.setup( file );
					_debug.debugMessage("Processing " + getFile().getName());
			    	GetAllConverter getAllConverter = new GetAllConverter(file.getAbsolutePath(), "\\GetAllDefs.txt", true );
			    	_parseFile = getAllConverter.convert();
				}
			});
		
			_fileParsers.add( new FileParser( ZipProcess.switchBrocadePattern )
			{
				public void setup( File file )
				{
					super.setup( file );
					_debug.debugMessage("Processing " + getFile().getName());
			    	GetAllConverter getAllConverter = new GetAllConverter(file.getAbsolutePath(), "\\BrocadeDefs.txt", true );
			    	_parseFile = getAllConverter.convert();
				}
			});

			_fileParsers.add( new FileParser( ZipProcess.switchMcDataPattern )
			{
				public void setup( File file )
				{
					super.setup( file );
					_debug.debugMessage("Processing " + getFile().getName());
			    	GetAllConverter getAllConverter = new GetAllConverter(file.getAbsolutePath(), "\\McDataDefs.txt", true );
			    	_parseFile = getAllConverter.convert();
				}
			});

			_fileParsers.add( new FileParser( ZipProcess.switchCiscoPattern )
			{
				public void setup( File file )
				{
					super.setup( file );
					_debug.debugMessage("Processing " + getFile().getName());
			    	GetAllConverter getAllConverter = new GetAllConverter(file.getAbsolutePath(), "\\CiscoDefs.txt", true );
			    	_parseFile = getAllConverter.convert();
				}
			});

			_fileParsers.add( new FileParser( ZipProcess.hostFilePattern )
			{
				public void parse()
				{
					String ip;
					Vector<CapHost> hosts;
					
					// Get IP address
					ip = _parseFile.getName();
					ip = ip.substring( ip.indexOf("Host_")+5, ip.lastIndexOf(".txt"));

					// Find this host in the existing host entries.
					currentHost = null;
					hosts = capData.getHosts();
            		if( hosts != null ) {
                		// There is no break, so when several hosts match the address, the last one
                		// wins.
                		for(int x=0;x<hosts.size();x++) {
                    		CapHost ch = (CapHost)hosts.get(x);
							if( ch != null ) {
	                    		String serverIP = ch.getServerIpAddress();
	                    		if( utils.areAddressesEqual( serverIP, ip))
								{
									currentHost = ch;
								}
							}
                		}
					}

					// Create it if not found
					if( currentHost == null ) {
						currentHost = new CapHost();
						capData.getHosts().add( currentHost );
						currentHost.setServerIpAddress( ip);
					}
				}
			});

			_fileParsers.add( new FileParser( CapHaReport.getHAVTNamePattern())
			{
		    	public void parse() {
		       		_debug.debugMessage("Processing " + getFile().getName());
		    		CapHaReport report = CapHaReport.loadHaReport( getFile() );
		    		if( report != null )
		    		{
		    			capData.addHAReport( report );
		    		}
		    	}
			});
			// First match wins in getFileParser, so this catch-all must stay last; it makes
			// getFileParser return non-null once these parsers are set up.
			_fileParsers.add( new FileParser( Pattern.compile( ".*" ))); // catch all: Match any string!
		}
    }

    private FileParser getFileParser( File file )  {
    	Iterator it = _fileParsers.iterator();
    	while( it.hasNext()) {
    		FileParser fp = (FileParser)it.next();
    		if( fp.match(file))
			{	
    			return fp;
    		}
    	}
    	return null; // impossible!
    }

    /**
     * Parse a Clariion statistics file
     * @param file File to parse
     * @return Parsed data (Cap object)
     */
    public Cap parseTextFile(File file) {
		initFileParsers();

		boolean isSpIndependentFile = isSpIndependentFile(file);
		try {
    		// SP-independent files leave currentSp as the previous file set it; getSP may return
    		// null here.
    		if( !isSpIndependentFile ) {
				currentSp = getSP(file);
    		}
    	} catch (Exception ex ) {
    		Logger.report(ex);
    	}

    	FileParser fp = getFileParser( file );
    	fp.setup( file );
    	fp.parse();

		capData.addSource(file);

		System.gc();
		return capData;
   }

    /**
     * Files matching any of these names do not change currentSp in parseTextFile.
     */
    private static Pattern[] spIndependentFileNamePatterns =  {
    	ZipProcess.switchPattern, ZipProcess.metalunPattern,
    	ZipProcess.clonePattern, ZipProcess.snapCopyPattern, 
		ZipProcess.AsyncMirrorPattern, ZipProcess.hostFilePattern,
		ZipProcess.switchBrocadePattern, ZipProcess.switchMcDataPattern,
		ZipProcess.switchCiscoPattern, CapHaReport.getHAVTNamePattern() };
    

    public boolean isSpIndependentFile( File file ) {
		String fileName = file.getName();
		for( int i=0; i < spIndependentFileNamePatterns.length; i++ ) {
			if( Pattern.matches( spIndependentFileNamePatterns[i].pattern(), fileName)) {
				return true;
			}
		}
		return false;
    }

    private CapSp getSP(File file) {
		String filePath = file.getAbsolutePath();
		return getSP( filePath );
    }

	private CapSp getSP( String fileName )
	{
		_debug.debugMessage(fileName);

		// Matched against the full absolute path. For example, "ReportClariionSPA_2.txt" matches
		// the A pattern, which is tried first.
		Pattern spa = Pattern.compile( "\\A.*ReportClariion.*A(\\_){0,1}\\d*.txt\\Z");
		Pattern spb = Pattern.compile( "\\A.*ReportClariion.*B(\\_){0,1}\\d*.txt\\Z");

		Matcher ma = spa.matcher(fileName);
		Matcher mb = spb.matcher(fileName);
		
		if( ma.matches() ) {
			return capData.getSpA();
		} else if( mb.matches() ) {
				return capData.getSpB();
		} else {
			// The fallback also matches "SPA" or "SPB" in a directory name, since the whole path
			// is tested.
			if (Pattern.matches("\\A.*SPA.*.txt\\Z", fileName)) {
				return capData.getSpA();
			} else if (Pattern.matches("\\A.*SPB.*.txt\\Z", fileName)) {
				return capData.getSpB();
			}
		}
		_debug.debugMessage("Could not determine SP from " + fileName);
		// Unlike getSp, this returns null when no SP can be determined.
		return null;
	}
}

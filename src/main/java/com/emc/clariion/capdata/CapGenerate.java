/*
 * Builds a Cap model of a storage system from diagnostic text files and zip archives. Most input
 * goes through parseBufferedReader. There the shared Formatter singleton supplies lines and a
 * mode, and findHeading matches headings first against the StateMgmnt list and then against the
 * ParserSet list that initParseSets builds. The perform callbacks of the matched block then write
 * into capData and into shared current* fields such as currentSp, currentHost, currentHba and the
 * mirror objects. MetaLUN, clone, SP revision, metaLUN debug and RLS inputs use dedicated
 * line-by-line parsers instead. parseZipFile and parseTextFile pick currentSp from the file name
 * before parsing. Because the Formatter and the current* fields are shared, one generator handles
 * one input at a time.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.capdata.CommonXMLSAX.CapBuilder;
import com.emc.clariion.capdata.GetAllConverter.GetAllConverter;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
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
import java.util.zip.ZipException;

/**
 * Covers the raw Vector, Iterator and cast lookups the class still uses, such as asyncMirrors =
 * new Vector() and the untyped vector returned by parseFbiBufferedReader.
 */
@SuppressWarnings("unchecked") // drop Generic type warnings
public class CapGenerate {
	/**
	 * Case-insensitive prefix of a command header line: the tool name with an optional infix of
	 * one of two spellings, an optional extension, an optional -np flag and trailing whitespace.
	 * The headers registered in initParseSets repeat this same prefix in their own string
	 * literals.
	 */
	public static final String REGEX_NAVICLI = "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*";

	/**
	 * Holds a back-reference to this generator. Its initStates call supplies the StateMgmnt list
	 * that findHeading scans before any parser set.
	 */
	private CapGenerateStates generatorStates;	
	/**
	 * Heading states that findHeading checks first. The constructor replaces this empty vector
	 * with the result of initStates, and initParseSets then appends the mirror info states to it,
	 * so the order of those two constructor calls matters.
	 */
	private Vector<StateMgmnt> states = new Vector<StateMgmnt>();
	/**
	 * Heading parser sets, filled only by initParseSets. findHeading walks them in insertion order
	 * and takes the first whose match succeeds, so a set added earlier wins over a later one that
	 * matches the same line.
	 */
	private Vector<ParserSet> parserSets = new Vector<ParserSet>();

	/**
	 * Names of HA report entries already loaded. The list lives as long as the generator, so when
	 * several zips are parsed in turn, an entry name seen in an earlier archive is skipped in the
	 * later ones.
	 */
	private ArrayList<String> haReportList = new ArrayList<String>();

    /**
     * The model that every parse method writes into and returns. Parsing merges into it and no
     * parse method resets it, so successive calls accumulate data from all inputs.
     */
    Cap capData = new Cap();

    /**
     * SP that the current input belongs to. parse, parseZipFile and parseTextFile set it from the
     * file name before parsing. The SP revision, port, array UID, resume, async mirror and
     * enclosure fault code reads it. parseTextFile can leave it null when the name shows no SP.
     */
    CapSp currentSp;
    /**
     * Host and HBA chosen by the most recent HBA information block. The per-port block that
     * follows attaches its port records to currentHba, and the host-file parser also sets
     * currentHost.
     */
    CapHost currentHost;
    CapHba currentHba;
    /**
     * Exposed through getFlareLUToIDMLUN; no method of this class puts entries into it.
     */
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
	/**
	 * Linear scan of lustatList for the entry whose SP letter and index both match. Returns the
	 * first such entry, or null when none matches or the list is empty.
	 */
	public CapLustat getLustat(int index, char SPID) {
		for (int i = 0; i < lustatList.size(); i++) {
			CapLustat lustat = lustatList.get(i);
			if ((lustat.getSpId() == SPID) && (lustat.getIndex() == index))
				return lustat;
		}
		return null;
	}

	/**
	 * Field instances filled by the list-clone-group parser set and exposed by the getters below.
	 * parseSnapCloneBufferedReader declares locals with the same names, so that method never
	 * touches these fields.
	 */
	CapSnapClone capSnapClone = new CapSnapClone();
	CapCloneGroup capCloneGroup =  new CapCloneGroup();
	CapClone capClone = new CapClone();

	public CapSnapClone getCapSnapClone() { return capSnapClone; }
	public CapCloneGroup getCapCloneGroup() { return capCloneGroup;}
	public CapClone getCapClone() { return capClone; }

	/**
	 * Storage group that the next storage group block fills. Its initializer runs before any
	 * constructor body, so it comes from the initial Cap even when the Cap-taking constructor
	 * later replaces capData. After each header block it is swapped for a plain new
	 * CapStorageGroup.
	 */
	CapStorageGroup currentStorageGroup = capData.sgroupInstance();
	CapMetaLuns currentMetaLun = new CapMetaLuns();
	/**
	 * Mirror view summary shared by several blocks. The header, SP/LUN, remote-system and count
	 * blocks all write here, and the count block and the mirror info state pass this same object
	 * to capData.
	 */
	CapMirrorViews currentMirrorViews = new CapMirrorViews();
	CapMirrorView currentMirrorView = new CapMirrorView();
	CapMirrorImage currentMirrorImage = new CapMirrorImage();
	/**
	 * Replaced by capData's enclosure state object when a DAE header reports a fault. The fault is
	 * recorded in that object, which is then written back with setBusEnclosureState.
	 */
	CapBusEnclosureState busEnclosure = new CapBusEnclosureState();
	CapAsyncMirror currentAsyncMirror = new CapAsyncMirror();
	CapAsyncMirrorImage currentAsyncMirrorImage = new CapAsyncMirrorImage();
	CapAsyncMirrorSnapshot currentAsyncMirrorSnapshot = new CapAsyncMirrorSnapshot();
	CapAsyncMirrorSancopy currentAsyncMirrorSancopy = new CapAsyncMirrorSancopy();
	/**
	 * Async mirrors found so far. Each new one is appended and the whole list is set on currentSp.
	 * parseZipFile and parseTextFiles replace it with an empty vector before they start, so the
	 * list spans one archive or one batch of text files.
	 */
	Vector<CapAsyncMirror> asyncMirrors = new Vector<CapAsyncMirror>();
	CapMirrorGroups currentMirrorGroups = new CapMirrorGroups();
	CapMirrorGroup currentMirrorGroup = new CapMirrorGroup();
	CapMirrorGroupMirror currentMirrorGroupMirror = new CapMirrorGroupMirror();
	/**
	 * Searched by getLustat; this class adds no entries to it.
	 */
	ArrayList<CapLustat> lustatList = new ArrayList<CapLustat>();

	String metaLunString;

	/**
	 * Placeholder until parseBufferedReader creates the real starting state. findHeading marks
	 * whichever state is current as used before it switches to a newly matched one.
	 */
	private StateMgmnt currentState = new StateMgmnt( "", 2);
	/**
	 * ParserSet chosen by the last heading match. The PARSERSET case of the main loop hands each
	 * step of parsing to it.
	 */
	private ParserSet currentParseSet;
	/**
	 * I/O module from the latest module block of the port configuration set. Port lines attach to
	 * it. It is set to null when the SP rejects the module, which makes the port block skip ports
	 * until the next module.
	 */
	private CapFlexIOModule _flexIOModule = null;

	/**
	 * Default constructor
	 */
	public CapGenerate() {
		// Order matters: initStates must fill the states list before initParseSets appends the
		// mirror info states to it, and both tables must be complete before any parse starts.
		generatorStates = new CapGenerateStates(this);
		states = generatorStates.initStates();
		initParseSets();
		// Each new generator passes itself to CapFieldSetter through this static call, so the last
		// one constructed is the last one handed over.
		CapFieldSetter.setCapGenerate(this);
	}

	/**
	 * Constructor utilizing an existing capture object
	 * @param cap
	 */
	public CapGenerate(Cap cap) {
		// The default constructor runs first so the states and parser sets are built. Only then is
		// capData swapped for the supplied object, with a fresh Cap used when null is passed.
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
		// Resets every state and parser set so that blocks used up by an earlier input can match
		// again in this one.
		clearStates();
    	// The input is attached to the shared Formatter singleton, from which every parser here
    	// reads lines and mode, so only one input can be in progress at a time.
    	Formatter.instance().setInput(input);
		// Fresh starting state, so findHeading's setUsed call touches nothing left from the
		// previous input.
		currentState = new StateMgmnt("",Formatter.FINDHEADING);
		try {
			// Dispatch loop. The Formatter's mode, set by each getLine(mode) call, decides which
			// handler consumes the current line, and the loop ends when the Formatter reports
			// done.
			while (!Formatter.instance().stateDone()) {
				switch (Formatter.instance().getState()) {
				// Before the first line: read it and begin looking for a heading.
				case Formatter.STARTING:
					Formatter.instance().getLine(Formatter.FINDHEADING);
					break;
				case Formatter.DONE:
					input.close();
					break;
				// Heading search: findHeading either matches a state or parser set and changes
				// mode, or reads on.
				case Formatter.FINDHEADING:
					findHeading();
					break;
				// Inside a block matched by a state, checked in this order: a custom process
				// parser first; else an action that performs and moves to the state's next mode;
				// else, at an end marker, back to heading search; any other line skips the block.
				case Formatter.PARSEBLOCK:
					ProcessActions process = currentState.getProcesses();
					if (process != null && process != Formatter.instance().defaultProcess) {
						process.parse();
					} else if (currentState.getAction() != null) {
						currentState.getAction().perform(currentState.getNextState());
					} else if( Formatter.instance().isEndMarker() ) {
						Formatter.instance().getLine(Formatter.FINDHEADING);
					} else {
						Formatter.instance().genericSkipBlock(Formatter.PARSEBLOCK);
					}
					break;
				// Inside a matched parser set. The set parses with this generator as context, so
				// its perform callbacks write into the current* fields and capData.
				case Formatter.PARSERSET:
					currentParseSet.parse(this);
					break;
				}
			}
		} catch (Exception e) {
			// Any exception ends only this input. It is logged, the source is closed with close
			// errors ignored, and whatever was already stored in capData stays.
			Logger.report(e);
			try {
				input.close();
			} catch (Exception ce) { }
		}
	}
	/**
	 * Chooses the SP from a zip or file path using ZipProcess's SP tests. Unlike getSP, an
	 * unrecognised path never yields null: the failure goes to the debug channel and SP A is
	 * assumed.
	 */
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
		// The SP is fixed once per archive from the archive's name, so every entry in the zip is
		// credited to that SP.
		currentSp = getSp(zf.getName());

		// Async mirrors are collected afresh for each archive.
		asyncMirrors = new Vector();
		// Each selector pattern picks one entry. Entries that exist are decoded as ISO-8859-1,
		// where each byte maps to one character, and run through the heading-driven parser in
		// selector order.
		int size = ZipProcess.spcollectSelectors.length;
		for (int i=0; i < size; i++) {
			Pattern p = ZipProcess.spcollectSelectors[i];
			InputStream input = ZipProcess.inputStreamFromZip(zf, p);
			if (input != null) {
				InputStreamReader isr = new InputStreamReader(input, "8859_1");
				BufferedReader br = new BufferedReader(isr);
				parseBufferedReader(new ZipInput(zf, p, br));
			}
		}

		// Entries with their own line formats bypass the heading parser and run in list order. The
		// metaLUN debug parser looks up metaLUNs stored by the metaLUN parser and LUNs stored by
		// the selector pass, so it must stay after both.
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
		specialParsers.add(new ControlledExecute(ZipProcess.metalunDebugPattern){
			public void execute(IInputInterface ii) throws Exception{
				parseMetaLunDebugBufferedReader(ii);
			}
		});
		// process returns false for a missing entry or for a failure it has logged. Only a
		// ZipException escapes, and it aborts the rest of this method.
		Iterator<ControlledExecute> iterator = specialParsers.iterator();
		while (iterator.hasNext()) {
			ControlledExecute ce = iterator.next();
			ce.process(zf);
		}

		// Optional common XML entry, built into capData. A failure prints its stack trace and
		// parsing goes on with the next source.
		InputStream commonXML = ZipProcess.inputStreamFromZip(zf, ZipProcess.CommonXMLFilePattern );
		if( commonXML != null ) {
			try {
				CapBuilder builder = new CapBuilder();
				builder.build(commonXML, capData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The fbi entry is itself an archive. Its RLS entries are parsed into a vector, which is
		// then merged into capData.
		Pattern p = ZipProcess.fbiPattern;
		InputStream input = ZipProcess.inputStreamFromZip(zf, p);
		if (input != null) {
			Vector rlsFileData = parseFbiBufferedReader(zf, input);
			CapRlsData.updateCap(capData, rlsFileData);
		}

		// capture information from the DRTs in a zip file.
		DrtParser drtParser = new DrtParser();
		// The DRT parser is attached to capData, and its FRU checkpoints checked, only when parse
		// reports success.
		if ( drtParser.parse( zf, getCapdata()))
		{
			drtParser.checkFruCheckpoints( getCapdata());
			capData.setDrtParser( drtParser);
		}

		// HA report entries are deduplicated by entry name across every archive this generator has
		// read.
		ArrayList<String> haReports = ZipProcess.getFileListfromZip( zf, CapHaReport.getHAVTNamePattern());

		for(Iterator it = haReports.iterator(); it.hasNext();) {
			String name = (String)it.next();
			// The name is recorded before loading, so a report that fails to open or load is not
			// retried when a later archive holds the same entry name.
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

		// Records the archive name as a source of capData once all its entries are processed.
		capData.addSource(zf.getName());
		return capData;
	}

	/**
	 * Reads lines until the first one that contains "version" or "Version" and also has a colon.
	 * Everything after the first colon, untrimmed, is stored as currentSp's collection revision;
	 * for "Tool version: 2.0" the stored text is " 2.0". Later lines are ignored, and currentSp
	 * must already be set.
	 */
	private void parseSpRevBufferedReader(IInputInterface input) throws Exception {
		Formatter.instance().setInput(input);
		String inputLine = "";
		String list[] = {"version", "Version"};
		while (!Formatter.instance().stateDone()) {
			Formatter.instance().getLine(Formatter.PARSEBLOCK);
			inputLine = Formatter.instance().getCurrentLine();
			if (inputLine != null) {
				if((inputLine.indexOf(list[0]) > -1) || (inputLine.indexOf(list[1]) > -1)) {
					// Limit 2 keeps any further colons in the value, so "version: 1:2" stores "
					// 1:2". A matching line without a colon is skipped and the scan goes on.
					String values[] = inputLine.split(":", 2);
					if (values.length == 2) {
						currentSp.setSpCollectRev(values[1]);
						break;
					}
				}
			}
		}
	}
	/**
	 * One debug channel shared by every instance; all debugMessage calls in the class go through
	 * it.
	 */
	private static Debuggable _debug = new Debuggable(CapGenerate.class.getName(), false); 

	/*
	 * Metalun Debug
	*/
	private void parseMetaLunDebugBufferedReader(IInputInterface input)
			throws Exception {
		// Rewrites the LUN lists of metaLUN components already in capData from a debug table. Rows
		// start after a line beginning "|---" and end at the aggregate-volumes prompt or at end of
		// input. Each row gives an optional metaLUN number, an optional component index and that
		// component's LUN numbers; a blank cell means "same as the row above".
		String startBlock = "|---";
		String endBlock = "> !aggconfigvolumes";
		String inputLine;
		boolean validData = false;
		boolean newBase = false;
		boolean newComponent = false;
		int base = 0;
		int component = 0;
		Formatter.instance().setInput(input);
		// Works on capData's existing metaLUNs. This parser never creates a metaLUN, so rows for
		// an unknown number are dropped.
		CapMetaLuns metaLuns = capData.getMetaLuns();
		CapMetaLun currentMetaLun = null;
		CapMetaLunComponent currentMetaLunComponent = null;
		Vector<CapMetalunLun> oldMetalunList = null;
		while (!Formatter.instance().stateDone()) {
			Formatter.instance().getLine(Formatter.PARSEBLOCK);
			inputLine = Formatter.instance().getCurrentLine();
			if (inputLine == null) {
				break;
			}

			if (inputLine.equals(endBlock)) {
				break;
			}

			// Only rows after the separator line are data; the header lines before it fall to the
			// branch at the end of the loop.
			if (validData) {
				// With a leading bar, the first field is empty. The row "|a|3|b|c|1|d|20 21"
				// splits into eight fields: base 3 in field 2, component 1 in field 5 and LUNs "20
				// 21" in field 7.
				String[] elements = inputLine.split("\\|");
				// Any row with a different field count stops the whole table, not just that row;
				// rows already processed stay applied.
				if (elements.length != 8) {
					Logger.report("While parsing the metalun_debug file the agglustat table had fewer columns than expected.");
					break;
				}

				// A blank base cell keeps the previous metaLUN. parseInt turns non-numeric text
				// into -1, which matches no metaLUN.
				if (!elements[2].trim().equals("")) {
					base = parseInt(elements[2].trim());
					newBase = true;
				} else
					newBase = false;

				// A blank component cell keeps the previous index, which starts at 0. Unparseable
				// text gives -1, and the component >= 0 test then skips the row.
				if (!elements[5].trim().equals("")) {
					component = parseInt(elements[5].trim());
					newComponent = true;
				} else
					newComponent = false;

				String[] subComponents = elements[7].trim().split("\\s+");

				Vector<CapMetaLun> metaLunList = metaLuns.getMetaLuns();

				// Only a new base repeats the lookup. A failed lookup leaves currentMetaLun null,
				// and every continuation row is ignored until the next base.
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

					// On a new base or component, the component is fetched by position; an index
					// past the end of the list throws and ends this parse. Its LUN list is copied
					// aside and then cleared, so the table replaces it entirely.
					if (newBase || newComponent) {
						currentMetaLunComponent = currentMetaLun
								.getComponents().get(component);
						oldMetalunList = new Vector<CapMetalunLun>(
								currentMetaLunComponent.getLuns());
						currentMetaLunComponent.getLuns().clear();

					}

					// Each listed LUN reuses the matching old entry and keeps its details. For "20
					// 21" over an old list holding 21 and 22, LUN 21 is reused, 20 is created
					// fresh and 22 is dropped.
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
						if (foundLun == false) {

							int lunNumber = parseInt(subComponents[index]);
							CapLun capLun = null;
							// findLun may throw when the LUN is absent. The error is logged and
							// the entry is still added, with only its number set.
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
		// Walks the entries of the nested archive and parses, line by line through CapRlsData,
		// only those whose names match rlsCurrPattern. Every CapRlsData gets the same vector that
		// is returned. On any exception the error is logged and the vector is returned as filled
		// so far.
		Vector rlsFileData = new Vector();
		try {
			final ZipInputStream subzip = new ZipInputStream(is);
			Pattern p = ZipProcess.rlsCurrPattern;
			ZipEntry entry = null;
			while ((entry = subzip.getNextEntry()) != null) {
				final Matcher match = p.matcher(entry.getName());
				if (match.find()) {
					// Group 1 equal to "curr", in any case, marks the current data set; a missing
					// group or any other text marks it as not current.
					boolean isCurrent = ((match.group(1) != null) && (match.group(1).compareToIgnoreCase("curr") == 0));
					CapRlsData fbi = new CapRlsData(isCurrent, rlsFileData);
					InputStreamReader isr = new InputStreamReader(subzip, "8859_1");
					BufferedReader rlsCurrbr = new BufferedReader(isr);
					// close is overridden to close only the current entry, so closing this reader
					// leaves the outer ZipInputStream open for the next getNextEntry.
					ZipInput rlsReader = new ZipInput(zf, p, rlsCurrbr){
						public void close() throws IOException {
							subzip.closeEntry();
						}
		        	};
		        	
					// Reuses the Formatter singleton. Although this method is static, it still
					// shares reader state with any other parse that uses the Formatter.
					Formatter.instance().setInput(rlsReader);
					String inputLine = "";
					while (!Formatter.instance().stateDone()) {
						Formatter.instance().getLine(Formatter.PARSEBLOCK);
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
		// A null path returns capData unchanged. Open or parse errors print a stack trace, and
		// capData is returned with whatever was stored before the failure.
		if (path != null) {
			try {				
				File file = new File( path );
				InputStream input = new FileInputStream( file );
				InputStreamReader isr = new InputStreamReader(input, "8859_1");
				BufferedReader br = new BufferedReader( isr );
				// The SP comes from the path, with SP A as the fallback. Unlike parseZipFile, this
				// method does not reset asyncMirrors.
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
    	// Converts each path to a File and delegates, so both overloads share the single
    	// asyncMirrors reset.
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
		// One reset per batch, so async mirrors from every file in the array collect in the same
		// list. Calling parseTextFile alone does not reset it.
		asyncMirrors = new Vector();
		for (int i = 0; i < files.length; i++) {
			parseTextFile(files[i]);
		}
		return capData;
	}

    /**
     * Strategy for one file type. match tests the bare file name; setup records the file and the
     * file to parse, which a subclass may replace with a converted copy; parse by default runs the
     * heading-driven parser. Instances in _fileParsers are reused for every file, so setup must
     * run before parse.
     */
    public class FileParser {
		protected File _file;
		private Pattern _pattern;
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
			// Pattern.matches requires the whole name to match, not a substring, and sees only the
			// name, never the directory.
			return Pattern.matches(_pattern.pattern(), file.getName() );
		}
		/**
		 * Opens _parseFile with FileReader, which uses the platform's default charset rather than
		 * the ISO-8859-1 decoding used for zip entries.
		 */
		public FileInput getFileInput() throws Exception {
			FileReader fileReader = new FileReader(_parseFile);
			BufferedReader br = new BufferedReader(fileReader);
			return new FileInput( _parseFile.getAbsolutePath(), br);
		}
		/**
		 * Errors are logged, not thrown, so one bad file does not stop parseTextFiles.
		 */
		public void parse() {
			try {
				parseBufferedReader( getFileInput());
			} catch (Exception ex ) {
				Logger.report(ex);
			}
		}
    }

    /**
     * Built on first use by initFileParsers. getFileParser returns the first match, so more
     * specific patterns must stay ahead of the catch-all at the end of the list.
     */
    private ArrayList<FileParser> _fileParsers;

    private void initFileParsers() {
		if (_fileParsers == null) {
			_fileParsers = new ArrayList<FileParser>();

			// MetaLUN files go to the dedicated state-machine parser instead of the heading
			// parser.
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

			// GetAll files are first converted using their definitions file. The converted file
			// becomes _parseFile, and the inherited parse runs the heading parser on it.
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
		
			// Each of the three switch patterns follows the same convert-then-parse route with its
			// own definitions file.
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

			// Host files are not read. The address is taken from the file name between "Host_" and
			// ".txt" ("Host_abc.txt" gives "abc"), and currentHost is pointed at the matching host
			// or at a new one.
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
                		// There is no break, so when several hosts compare equal the last one in
                		// the list is used.
                		for(int x=0;x<hosts.size();x++) {
                    		CapHost ch = hosts.get(x);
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

			// HA report files load straight from disk. Unlike the zip path, there is no
			// haReportList check here.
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
			// Every other file goes through the plain heading-driven parser.
			_fileParsers.add( new FileParser( Pattern.compile( ".*" ))); // catch all: Match any string!
		}
    }

    /**
     * Returns the first parser whose pattern fits. The catch-all guarantees a result once
     * initFileParsers has run.
     */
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
		// Builds the parser list on the first call only.
		initFileParsers();

		// Files not tied to one SP keep currentSp from the previous call. Other files get it from
		// their absolute path, which can set it to null; the SP-specific blocks then receive null.
		boolean isSpIndependentFile = isSpIndependentFile(file);
		try {
    		if( !isSpIndependentFile ) {
				currentSp = getSP(file);
    		}
    	} catch (Exception ex ) {
    		Logger.report(ex);
    	}

    	// setup must come before parse because it sets _file and _parseFile and, for converted
    	// types, performs the conversion.
    	FileParser fp = getFileParser( file );
    	fp.setup( file );
    	fp.parse();

		capData.addSource(file);

		// Asks the JVM to collect garbage after each file; the JVM may ignore the request.
		System.gc();
		return capData;
   }

    /**
     * Whole-name patterns for files whose content is not tied to one SP. The array is built once,
     * when the class loads.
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

    /**
     * Passes the absolute path, so directory names count too: a .txt file inside a folder whose
     * name contains "SPB" is assigned to SP B.
     */
    private CapSp getSP(File file) {
		String filePath = file.getAbsolutePath();
		return getSP( filePath );
    }

	/**
	 * First tries the report-name patterns, where an A or B after the report token, optionally
	 * followed by "_" and digits, comes just before "txt" (for example "A_2.txt"). It then tries
	 * any path containing "SPA" or "SPB" that ends in txt. SP A is tested before SP B at each
	 * step, and no match returns null rather than a default.
	 */
	private CapSp getSP( String fileName )
	{
		_debug.debugMessage(fileName);

		Pattern spa = Pattern.compile( "\\A.*ReportClariion.*A(\\_){0,1}\\d*.txt\\Z");
		Pattern spb = Pattern.compile( "\\A.*ReportClariion.*B(\\_){0,1}\\d*.txt\\Z");

		Matcher ma = spa.matcher(fileName);
		Matcher mb = spb.matcher(fileName);
		
		if( ma.matches() ) {
			return capData.getSpA();
		} else if( mb.matches() ) {
				return capData.getSpB();
		} else {
			if (Pattern.matches("\\A.*SPA.*.txt\\Z", fileName)) {
				return capData.getSpA();
			} else if (Pattern.matches("\\A.*SPB.*.txt\\Z", fileName)) {
				return capData.getSpB();
			}
		}
		_debug.debugMessage("Could not determine SP from " + fileName);
		return null;
	}

    
  
    /**
     * Parses "key: value" metaLUN listings with a six-state machine into a fresh CapMetaLuns,
     * which replaces capData's set at the end only if getIsModified is true. Each line is split at
     * its first colon and the key is looked up with findIndex in the current state's field list. A
     * key not found further down that list triggers the state's transition test.
     */
    private void parseMetaLunBufferedReader(IInputInterface input) throws Exception
    {
        Formatter formatter = Formatter.instance();
        formatter.setInput(input);
        
        // General system values, stored on the CapMetaLuns itself; a key's position in this list
        // is the index passed to setValue.
        String metaLunHeadings[] = {"Can a LUN or a metaLUN be expanded on this system",
        "Number of metaLUNs in the system",
        "Maximum Number of metaLUNs per system",
        "Luns that are participated in metaLUNs",
        "Luns that are available for expansion",
        "Maximum Number of Components per metaLUN",
        "Maximum Number of LUNs per Component"};
        // Per-metaLUN fields in their expected order; a field's position is its setValue index on
        // CapMetaLun.
        String metaLunFields[] = 
                        {"MetaLUN Number","MetaLUN Name","MetaLUN WWN",
                        "Default Owner","Auto-assign","Expansion Rate","Bind Offset",
                        "Can metaLUN Be Expanded","Current State","Current Owner",
                        "Percent Expanded","Total User Capacity (Blocks/Megabytes)",
                        "Actual User Capacity (Blocks/Megabytes)","Auto-trespass","Is Redundant",
                        "Drive Type","Element Size Multiplier","Read Histogram[0]","Read Histogram[1]","Read Histogram[2]",
                        "Read Histogram[3]","Read Histogram[4]","Read Histogram[5]","Read Histogram[6]",
                        "Read Histogram[7]","Read Histogram[8]","Read Histogram[9]","Read Histogram Overflows",
                        "Write Histogram[0]","Write Histogram[1]","Write Histogram[2]","Write Histogram[3]",
                        "Write Histogram[4]","Write Histogram[5]","Write Histogram[6]","Write Histogram[7]",
                        "Write Histogram[8]","Write Histogram[9]","Write Histogram Overflows",
                        "Read Requests","Write Requests","Blocks Read","Blocks Written"};
                        
        // Keys for the component, LUN count and per-LUN sections. Only the per-LUN positions are
        // stored, on CapMetalunLun.
        String componentHeadings[] = {"Components"};
        String lunCountHeadings[] = {"Number of LUNs","LUNs"};
        String lunHeadings[] = {"LUN Number","LUN Name","LUN WWN","RAID Type"};
        
        final int METALUN_GENERAL = 1;
        final int METALUN_SPECIFIC =2;
        final int METALUN_COMPONENTS = 3;
        final int METALUN_LUNSINFO = 4;
        final int METALUN_LUN = 5;
        final int METALUN_END = 6;
        
        int state = METALUN_GENERAL;
        int previousState = -1;

        String line = null;
        
        String items[];
        Pattern pattern = Pattern.compile(":");
        // index persists across lines. It holds the position of the last key found and is the
        // starting point of the next findIndex, so keys must arrive in list order. Lines without a
        // colon leave it unchanged.
        int index = -1;
        boolean valuefound = false;
        String parameter = null;
        String value = null;
        int lineNo = 0;
    
        CapMetaLuns metaLuns = new CapMetaLuns();
        CapMetaLun currentMetaLun = new CapMetaLun();
        CapMetaLunComponent currentMetaLunComponent = new CapMetaLunComponent();
        CapMetalunLun currentMetalunLun = new CapMetalunLun();
        
        while ((state!= METALUN_END))
        {
            boolean changedState = false;  //State changed in this iteration
            items = new String[3];
            previousState = state;
            valuefound = false;
            lineNo++;
            int wordCount = 0;
            formatter.getLine(Formatter.PARSEBLOCK);
            line = formatter.getCurrentLine();
            
            for (int u = 0; u < items.length; u++) items[u] = null;
            // Limit 2 keeps colons inside values. Any line with a colon gives two items, even
            // "Components:" with its empty value, so valuefound effectively means "the line
            // contains a colon".
            if (line!=null) items = pattern.split(line,2);
            else
            {
                //Need to transit to end state
                state = METALUN_END;
                changedState = true;
            }

            if (line!=null)
            {
                for (int u = 0; u < items.length; u++)
                {
                    items[u] = items[u].trim();
                    if (items[u] != null) wordCount++;
                }
                if (wordCount == 2) valuefound = true;            
            }
            
            if (valuefound == true) 
            {              
                //Unknown parameters are not treated as errors; parsing continues
                parameter = items[0];
                value = items[1];
                switch (state)
                {
                    case METALUN_GENERAL:
                        index = findIndex(parameter, metaLunHeadings, index);
                        break;
                    case METALUN_SPECIFIC:
                        index = findIndex(parameter, metaLunFields, index);
                        break;
                    case METALUN_COMPONENTS:
                        index = findIndex(parameter, componentHeadings, index);
                        break;
                    case METALUN_LUNSINFO:
                        index = findIndex(parameter, lunCountHeadings, index);
                        break;
                    case METALUN_LUN:
                        index = findIndex(parameter, lunHeadings, index);
                        break;

                }
            }

            // Reached for a key that is unknown or not next in the current list. The state's test
            // picks the new state and sets index to 0, so the value step below stores the key
            // under the new list. changedState is set even when the state stays the same. When no
            // test fires, index stays -1 and the next key is searched from the start of the list.
            if (index == -1)
            {
                changedState=true;
                switch (state)
                {
                case METALUN_GENERAL:
                    if (line == null)
                    {
                        //Status check
                        state = METALUN_END;                    
                    }
                    
                    // A "Request failed" reply in the general section ends parsing with nothing
                    // added.
                    if (line.startsWith("Request failed")) 
                    {
                        //Status check                     
                        state = METALUN_END;                        
                    }
                    
                    // Example: "MetaLUN Number: 5" in GENERAL is not a general heading, so the
                    // state becomes SPECIFIC with index 0, and the value step stores "5" as field
                    // 0 of currentMetaLun.
                    if (valuefound == true && parameter.equals("MetaLUN Number"))
                    {
                        //New meta LUN found
                        state = METALUN_SPECIFIC;
                        index = 0;
                    }
                    break;
                case METALUN_SPECIFIC:
                    // The "Components:" line moves parsing on to the component section.
                    if (line.startsWith("Components:"))
                    {
                        state = METALUN_COMPONENTS;
                        index = 0;
                    }
                    break;
                case METALUN_COMPONENTS:
                    if (valuefound == true && parameter.equals("Number of LUNs"))
                    {
                        state = METALUN_LUNSINFO;
                        index = 0;
                    }
                    break;
                case METALUN_LUNSINFO:
                    if (line.startsWith("LUN Number"))
                    {
                        state = METALUN_LUN; 
                        index = 0;
                    }
                    break;
                // Inside a LUN entry, a new metaLUN, LUN count or LUN key restarts at the matching
                // state, and the commit step below closes the open records to match.
                case METALUN_LUN:
                    if (line == null)
                    {
                        //Status check
                        state = METALUN_END;                    
                    }                    
                    if (valuefound == true && parameter.equals("MetaLUN Number"))
                    {
                        state = METALUN_SPECIFIC;
                        index = 0;
                    }
                    if (valuefound == true && parameter.equals("Number of LUNs"))
                    {
                        state = METALUN_LUNSINFO;
                        index = 0;
                    }
                    if (valuefound == true && parameter.equals("LUN Number"))
                    {
                        state = METALUN_LUN;
                        index = 0;
                    }
                    break;
                case METALUN_END:
                    break;
                default:
                    _debug.debugMessage("Error parsing metaLUN file, unknown states");
                    break;
                }
            }  
            // Commit step; only leaving a LUN entry commits anything. Example: "LUN Number: 7"
            // after "RAID Type" (index 3) finds no later key and re-enters LUN. The finished LUN
            // is added to the component, and a new one receives "7".
            if (changedState)
            {  
                switch(previousState)
                {
                    case METALUN_LUN: 
                        if (state == METALUN_END)
                        {
                            // At end of input the open LUN, component and metaLUN are all
                            // committed. If input ends in any other state, the open metaLUN is
                            // left out.
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            metaLuns.addMetaLuns(currentMetaLun);
                            break;
                        }
                        if (state == METALUN_LUN)
                        {
                            //Multiple Luns found
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            break;
                        }
                        // "Number of LUNs" starts the next component. The count itself is not
                        // stored, because LUNSINFO has no case in the value step.
                        if (state == METALUN_LUNSINFO)
                        {
                            //Found Second Component
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            currentMetaLunComponent = new CapMetaLunComponent();
                            break;
                        }
                        if (state == METALUN_SPECIFIC)
                        {
                            //Found a second metalun
                            currentMetaLunComponent.addLun(currentMetalunLun);
                            currentMetalunLun = new CapMetalunLun();
                            currentMetaLun.addComponent(currentMetaLunComponent);
                            currentMetaLunComponent = new CapMetaLunComponent();
                            metaLuns.addMetaLuns(currentMetaLun);
                            currentMetaLun = new CapMetaLun();
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Stores the value under the position found. Only the GENERAL, SPECIFIC and LUN states
            // store values, so component and count lines only drive transitions.
            if ((valuefound==true)&& (index!=-1))
            {
                switch (state)
                {
                    case METALUN_GENERAL:
                        metaLuns.setValue(index, value);
                        break;
                    case METALUN_SPECIFIC:
                        currentMetaLun.setValue(index, value);
                        break;
                    case METALUN_LUN:
                        currentMetalunLun.setValue(index, value );
                        break;
                }
            }
            
        } 
        // An unmodified result leaves capData's existing metaLUN set in place.
        if (metaLuns.getIsModified() == true)
        capData.setMetaLun(metaLuns);
        return; 
    }    
    
    /**
     * parse snap clone info into cap structure
     */
    private void parseSnapCloneBufferedReader(IInputInterface input) throws Exception
    {
        // Parses "key: value" clone listings with the same forward-only findIndex state machine:
        // global settings, then clone groups, each with an optional list of clones. The result
        // replaces capData's clone data only when getIsModified is true. setValue_CapSnapClone
        // sets that flag for any of the twelve global settings.
        Formatter formatter = Formatter.instance();
        formatter.setInput(input);
        
        //Names must match the parameter names in the input exactly
        String snapHeadings[] = {"CanCreate",
        "MaxCloneGroupsUsingCPL", "MaxClonesPerGroup",
        "MaxLUNsPerSource",       "MaxCloneMemory",
        "Cpl",                    "CplSPA",
        "CplSPB",                 "MinCplSize",
        "DriverVersion",          "AvailableLUNs", "AllowProtectedRestore"};
        
        // A field's position is its setValue index on CapCloneGroup. "Sources" is the last field
        // before the "Clones:" line.
        String groupFields[] = {"Name",        "CloneGroupUid", 
                               "InSync",       "Description",        
                               "QuiesceThreshold",    "SourceMediaFailure",
                               "IsControllingSP",     "SourceLUNSize", 
                               "CloneCount",          "Sources"};
        
        String cloneHeadings[] = {"Clones"};
        
        // A field's position is its setValue index on CapClone.
        String cloneFields[] = {"CloneID", "CloneState", 
                               "CloneCondition",  "AvailableForIO",        
                               "CloneMediaFailure", "IsDirty",
                               "PercentSynced",   "RecoveryPolicy", 
                               "SyncRate",        "CloneLUNs","UseProtectedRestore",
                               "IsFractured"};        

        // Trailing text of a "Clones:" line that means the group has no clones.
        String nO = "Not Available";
        
        final int BEGIN = 1;
        final int SNAP = 2;
        final int CLONE = 3;
        final int CLUN = 4;
        final int END = 5;
        
        String line = null;
        int state = BEGIN;
        int previousState = -1;
        boolean valuefound = false;
        Pattern pattern = Pattern.compile(":");
        String parameter = null; 
        String value = null;
        String items[] = null;
        
        int index = -1;
        CapSnapClone capSnapClone = new CapSnapClone();
        
        CapCloneGroup capCloneGroup = new CapCloneGroup();
        CapClone capClone = new CapClone();
        while ((state!= END))
        {
            boolean changedState = false;  //State changed in this iteration
            items = new String[3];
            previousState = state;
            valuefound = false;
            
            int wordCount = 0;
            // Reads the next line in whatever mode the Formatter is already in, unlike the metaLUN
            // parser, which always asks for PARSEBLOCK.
            formatter.getLine(formatter.getState());
            
            for (int u = 0; u < items.length; u++) items[u] = null;
            
            line = formatter.getCurrentLine();
            if (line!=null) items = pattern.split(line,2);
            else
            {
                //Need to transit to end state
                state = END;
                changedState = true;
            }

            if (line!=null)
            {
                for (int u = 0; u < items.length; u++)
                {
                    items[u] = items[u].trim();
                    if (items[u] != null) wordCount++;
                }
                if (wordCount == 2) valuefound = true;            
            }
            
            if (valuefound==true) 
            {
                //Unknown parameters are not treated as errors; parsing continues
                parameter = items[0];
                value = items[1];                            
                switch (state)
                {
                    case BEGIN:                       
                        index = findIndex(parameter, snapHeadings, index);
                        break;
                    case SNAP:                     
                        index = findIndex(parameter, groupFields, index);
                        break;
                    case CLONE:
                        index = findIndex(parameter, cloneHeadings, index);
                        break;
                    case CLUN:
                        index = findIndex(parameter, cloneFields, index);
                        break;
                }
            }
            
            //State transitions
            boolean hasClones = true;
            if (index == -1)
            {
                changedState=true;
                switch (state)
                {
                case BEGIN:
                    if (line == null)
                    {
                        //Status check
                        state = END;                    
                    }
                                        
                    // Example: "Name: grp1" is not a global setting, so the state becomes SNAP
                    // with index 0, and the value step stores "grp1" as group field 0.
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        state = SNAP;
                        index = 0;
                    }
                    break;
                    
                case SNAP:
                    if (line.startsWith("Clones:"))
                    {
                        // A group without clones is committed in this iteration by the commit step
                        // below. A group with clones is committed only when the next group or the
                        // end of input arrives.
                        if (line.endsWith(nO)) hasClones = false;
                        state = CLONE;
                        index = 0;
                    }
                    break;
                    
                case CLONE:
                    if (valuefound == true && parameter.equals("CloneID"))
                    {
                        state = CLUN;
                        index = 0;
                    }                    
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        //Clone Group Ends
                        state = SNAP;
                        index = 0;
                    }
                    break;
                case CLUN:
                    if (valuefound==true && parameter.equals("CloneID"))
                    {
                        state = CLUN;
                        index = 0;
                    }                   
                    if (valuefound==true && parameter.equals("Name"))
                    {
                        //Clone Group Ends
                        state = SNAP;
                        index = 0;
                    }
                    break;
                case END:
                    break;
                default:
                    _debug.debugMessage("Error parsing snapclone file, unknown information format");
                }               
            }
                                    
            // Commit step. Leaving CLUN: end of input commits the last clone and its group;
            // another CloneID commits the clone; a new Name commits both clone and group. Input
            // that ends outside CLUN leaves an open group with clones uncommitted.
            if (changedState)
            {  
                switch(previousState)
                {
                    case SNAP:
                        if (!hasClones && state == CLONE)
                        {
                          capSnapClone.addCapCloneGroup(capCloneGroup);
                          capCloneGroup = new CapCloneGroup();
                        }
                        break;
                    case CLUN:
                        if (state == END)
                        {
                            capCloneGroup.addCapClone(capClone);
                            capSnapClone.addCapCloneGroup(capCloneGroup);
                            break;
                        }
                        if (state == CLUN)
                        {
                            //Multiple Clone Luns found
                            capCloneGroup.addCapClone(capClone);
                            capClone = new CapClone();
                            break;
                        }
                        if (state == SNAP)
                        {
                            //Found a second clone group
                            capCloneGroup.addCapClone(capClone);
                            capClone = new CapClone();
                            capSnapClone.addCapCloneGroup(capCloneGroup);
                            capCloneGroup = new CapCloneGroup();
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
            

            // Stores the value under the position found; only BEGIN, SNAP and CLUN store values,
            // so "Clones:" lines only drive transitions.
            if ((valuefound==true)&& (index!=-1))
            {
                switch (state)
                {
                    case BEGIN:
                        setValue_CapSnapClone(capSnapClone, index, value);
                        break;
                    case SNAP:
                        capCloneGroup.setValue(index, value);
                        break;
                    case CLUN:
                        capClone.setValue(index, value );
                        break;
                }
            }
        }
        
        if(capSnapClone.getIsModified() == true)
        capData.setCapSnapClone(capSnapClone);
        return;
    }
    
    /**
     * Searches headings only after position fireWall and returns the first exact match, or -1.
     * With {Name, Uid, Size} and fireWall 0, "Size" gives 2 but "Name" gives -1 because it lies at
     * or before the firewall. Pass -1 to search the whole list.
     */
    private int findIndex(String param, String headings[], int fireWall)
    {
        int i = fireWall+1;
        while ( i < headings.length )
        {
            if (param.equals(headings[i])) 
            {
                return i;
            }
            i++;
        }
        return -1;        
    }
    
    /**
     * Maps a snapHeadings position to the matching setter. Positions 0 to 11 mark the object
     * modified. The two per-SP pool entries also update LUN usage in capData under "SP-A" or
     * "SP-B". Any other index is only logged.
     */
    public void  setValue_CapSnapClone(CapSnapClone capSnapClone, int index, String value)
    {
      if(index>=0 && index<=11) 
      {
          capSnapClone.setIsModified(true);
      }
      switch (index)
      {
          case 0:
              capSnapClone.setCanCreate(value);
              break;
          case 1:
              capSnapClone.setMaxCloneGroupsUsingCPL(value);
              break;
          case 2:
              capSnapClone.setMaxClonesPerGroup(value);
              break;
          case 3:
              capSnapClone.setMaxLUNsPerSource(value);
              break;
          case 4:
              capSnapClone.setMaxCloneMemory(value);
              break;
          case 5:
              capSnapClone.setCpl(value);
              break;
          case 6:
              capSnapClone.setCplSPA(value);
              getCapdata().updateCPLLunUsage(value,"SP-A");
              break;
          case 7:
              capSnapClone.setCplSPB(value);
              getCapdata().updateCPLLunUsage(value,"SP-B");
              break;
          case 8:
              capSnapClone.setMinCplSize(value);
              break;
          case 9:
              capSnapClone.setDriverVersion(value);
              break;
          case 10:
              capSnapClone.setAvailableLUNs(value);
              break;
          case 11:
              capSnapClone.setAllowProtectedRestore(value);
              break;
          default:
              Logger.report("ErrorInfo:Index="+index);
              Logger.report("DebugInfo:No such function in CapSnapClone");
              break;
      }
    }
    
    /**
     * Called with the Formatter on a candidate line. Comment lines are skipped. Otherwise heading
     * states are tried before parser sets, so a line matched by both goes to the state. The first
     * match switches the main loop's mode by reading the next line in that block's mode, and no
     * match reads on in heading search.
     */
    public void findHeading() throws Exception
    {
        if (Formatter.instance().isComment() == true) Formatter.instance().getLine(Formatter.FINDHEADING);
        
        else
        {
            int size = states.size();
            for (int i=0;i<size;i++)
            {
                StateMgmnt stateControl = states.get(i);
                if (stateControl.match(Formatter.instance().getCurrentLine()) == true) 
                { 
                    // The outgoing state is marked used before it is replaced.
                    if (currentState != null) currentState.setUsed();
                    currentState = stateControl;
                    if (Formatter.instance().getDebug() == true) _debug.debugMessage("NEXT BLOCK: "+
                            stateControl.getBlockId());
                    
                    Formatter.instance().getLine(stateControl.getNextState());
                    return;
                }
            }
            
            for (int i=0;i<parserSets.size();i++)
            {
                ParserSet set = parserSets.get(i);
                if (set.match(Formatter.instance().getCurrentLine()) == true)
                {
                    currentParseSet = set;
                    if (Formatter.instance().getDebug() == true) _debug.debugMessage("NEXT SET: "+
                            set.getId());
                    Formatter.instance().getLine(Formatter.PARSERSET);
                    return;
                }
            }
            
            Formatter.instance().getLine(Formatter.FINDHEADING);
        }
    }


///////////////////////////////////////////////////////////////////////////

/**
 * Builds the parser sets and states for each supported command output
 * and adds them to parserSets and states.
 */
    private void initParseSets() {

	/******************************************************************/
	/*		Parsing: navicli StorageGroup -list		  */
	/******************************************************************/

	Vector<ParserSelector> parseSets = 
	    new Vector<ParserSelector>();

	// Storage group listing: a header block for each group, followed by HBA/SP pair, HLU/ALU pair
	// and HLU/snapshot pair tables, whose selectors are marked as stacked.
	String str_list[] = {
	    "Storage\\s*Group\\s*Name\\s*.\\s*(.+)\\s*\\Z",
	    "Storage\\s*Group\\s*UID\\s*.\\s*(\\S+)",
	    "Shareable\\s*.\\s+(\\S+)",
	};

	// Finds the group by name and reuses it, or else appends the pre-built currentStorageGroup.
	// Once the name, UID and shareable flag are set, currentStorageGroup becomes a new empty
	// group, ready for the next header that names an unknown group.
	ProcessActions region = new ProcessActions(Formatter.PARSERSET, str_list) {
		void perform(ParseOp[] parseOps) {

		    String name = parseOps[0].getString(0);
		    int index = capData.findStorageGroup(name);
		    if (index > -1) {
			currentStorageGroup = capData.getStorageGroups().get(index);
		    } else {
			capData.getStorageGroups().add(currentStorageGroup);
		    }

		    currentStorageGroup.setName(parseOps[0].getString(0));
		    currentStorageGroup.setUid(parseOps[1].getString(0));
		    currentStorageGroup.setShareable(parseOps[2].getString(0));
		    currentStorageGroup = new CapStorageGroup();
		}
	    };


	ParserSelector parser = new ParserSelector("Storage Group Name:", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String hba_sp_list[] = {
	    "\\A\\s*(.+)\\s+SP\\s([AB])\\s+(\\d)",
	    "\\A\\s*HBA\\s+UID\\s+SP\\s+Name\\s+(\\S+)",
	    "\\A\\s*-------\\s+-------\\s+(.+)"
	};
	// Each table row gives the HBA UID, the SP letter and a single-digit SP port. The
	// column-heading and dashed lines are matched but ignored. Example: "uid1  SP B  0" adds uid1
	// on SP B port 0.
	region = new ProcessActions(Formatter.PARSERSET, hba_sp_list) {
		void perform(ParseOp[] parseOps) {

		    String uid = parseOps[0].getString(0);
		    String sp  = parseOps[0].getString(1);
		    String spport  = parseOps[0].getString(2);

		    currentStorageGroup.addHbaUid(uid, sp.toCharArray()[0], spport);

		}
	    };

	ParseOp[] parseOps = region.getParseOps();
	parseOps[0].setNoValues(3);

	parseOps[1].setIgnore(true);
	parseOps[2].setIgnore(true);

	region.setRepeat(true);
	region.setReportMisses(false);
	region.setDiscardMisses(false);
        
	parser = new ParserSelector("HBA/SP Pairs:", region);
	parser.setStacked(true);
	parseSets.add(parser);

	String hlu_alu_list[] = {
	    "\\A\\s*(\\d+)\\s+(\\d+)\\s*\\Z",
	    "\\A\\s*HLU\\s+Number\\s+ALU\\s+Number\\s*(.*)",
	    "\\A\\s*----------\\s+----------\\s*(.*)"

	};
	// Rows of two integers. A row whose values both read as -1 counts as empty, and a pair already
	// on the group is not added again.
	region = new ProcessActions(Formatter.PARSERSET, hlu_alu_list) {
		void perform(ParseOp[] parseOps) {

		    int n1 = parseOps[0].getInt(0);
		    int n2 = parseOps[0].getInt(1);
		    boolean flag = true;

		    if (n1 == -1 && n2 == -1)
			flag = false;

		    if (flag) {
			int index = currentStorageGroup.findHluAluPair(n1, n2);
			if (index == -1) {
			    currentStorageGroup.addHluAlu(n1, n2);
			}
		    }

		}
	    };

	region.getParseOps()[0].setReportUnset(false);
	// Two values, one per capture group of the row pattern, which perform reads with getInt(0) and
	// getInt(1).
	region.getParseOps()[0].setNoValues(2);
	region.setRepeat(true);
	region.setReportMisses(false);
	region.setDiscardMisses(false);
        
	parser = new ParserSelector("HLU/ALU Pairs:", region);
	parser.setStacked(true);
	parseSets.add(parser);

	String hlu_slu_list[] = {
	    "\\A\\s*(\\d+)\\s+(\\S+)\\s+(.+)\\s*\\Z",
	    "\\A\\s*HLU\\s+No.\\s+SNAP\\s+SHOT\\s+UID\\s+SNAP\\s+SHOT\\s+NAME\\s*(.*)",
	    "\\A\\s*------\\s+-----------------------------------------------\\s+--------------(.*)"
	};
	// Rows give the HLU number, the snapshot UID and the snapshot name, which takes the rest of
	// the line. An all-empty row is skipped, and a triple already on the group is not added again.
	region = new ProcessActions(Formatter.PARSERSET, hlu_slu_list) {
		void perform(ParseOp[] parseOps) {

		    int hlu = parseOps[0].getInt(0);
		    String uid = parseOps[0].getString(1);
		    String name = parseOps[0].getString(2);
		    boolean flag = true;

		    if (hlu == -1 && uid.trim().length() == 0 && name.trim().length() == 0)
			flag = false;

		    if (flag) {
			int index = currentStorageGroup.findHluSluPair(hlu, uid, name);
			if (index == -1) {
			    currentStorageGroup.addHluSlu(hlu, uid, name);
			}
		    }
		}
	    };

	parseOps = region.getParseOps();
	parseOps[0].setNoValues(3);
	parseOps[1].setIgnore(true);
	parseOps[2].setIgnore(true);
	region.setRepeat(true);
	region.setReportMisses(false);
	region.setDiscardMisses(false);
        
	parser = new ParserSelector("HLU/SLU Pairs:", region);
	parser.setStacked(true);
	parseSets.add(parser);

	ParserSet parserSet = 
	    new ParserSet("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*storagegroup\\s*-list",
			  parseSets);

	parserSets.add(parserSet);

	/******************************************************************/
	/*		Parsing: navicli port -messner -list -all	  */
	/*		Parsing: navicli port -messner -list -arrayhba    */
	/*		Parsing: navicli HBA Information		  */
	/*							          */
	/******************************************************************/

	initHBAPortList(parserSets, 
			"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*-messner\\s*-list\\s*-all");

	// The same HBA/port parser set is registered under three headers: the -all listing, the
	// -arrayhba listing and the plain HBA Information section.
	initHBAPortList(parserSets, 
			"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*-messner\\s*-list\\s*-arrayhba");

	initHBAPortList(parserSets, 
			"HBA Information");

	/**************************************************************/
	/*		  Default HBA Information 		      */
	/**************************************************************/

	String spport_info_list[] = {
	    "\\ASP\\s*Name\\s*.\\s*SP\\s*([AB])",
	    "\\ASP\\s*Port\\s*ID\\s*.\\s*(\\S+)",
	    "\\ASP\\s*UID.\\s*(.+)",
	    "\\ALink\\s*Status.\\s*(\\S+)",
	    "\\APort\\s*Status.\\s*(\\S+)",
	    "\\ASwitch\\s*Present.\\s*(\\S+)",
	    "\\ASwitch\\s*UID.\\s*(.+)",
	    "\\ASP\\s*Source\\s*ID.\\s*(\\S+)",
	    "\\AALPA\\s*Value\\s*.\\s*(\\S*)",
	    "\\ASpeed\\s*Value\\s*.\\s*(\\d*)\\D*",
	    "\\ACurrent\\s*failovermode\\s*setting\\s*is.\\s*(\\S*)"
	};
	// Applies only to SPPORT entries of currentSp. The port is looked up by its SP Port ID, and
	// each field is written only when its line matched, so fields with no line keep their earlier
	// values. Switch UID and source ID are taken only when Switch Present is not "NO".
	region = new ProcessActions(Formatter.PARSERSET, spport_info_list) {
		void perform(ParseOp[] parseOps) {
		    char id = parseOps[0].getString(0).toCharArray()[0];

		    if (currentSp.getSpId() == id) {
			int index = parseOps[1].getInt(0);
			CapPort port = currentSp.getPort(index);

			if (parseOps[2].isMatched())
			    port.setWwn(parseOps[2].getString(0));

			if (parseOps[3].isMatched())
			    port.setLinkStatus(parseOps[3].getString(0));

			if (parseOps[4].isMatched())
			    port.setPortStatus(parseOps[4].getString(0));

			if (parseOps[5].isMatched()) {
			    String switchPresent = parseOps[5].getString(0);
			    port.setSwitchPresent(switchPresent);
			    if (!switchPresent.equals("NO")) {
				if (parseOps[6].isMatched())
				    port.setSwitchUID(parseOps[6].getString(0));
				if (parseOps[7].isMatched())
				    port.setSourceID(parseOps[7].getString(0));
			    }
			}

			if (parseOps[8].isMatched())
			    port.setAlpa(parseOps[8].getString(0));

			if (parseOps[9].isMatched())
			    port.setSpeed(parseOps[9].getString(0));

			if (parseOps[10].isMatched())
			    port.setFailoverMode(parseOps[10].getString(0));
		    }
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	region.getParseOps()[8].setReportUnset(false);
	region.getParseOps()[9].setReportUnset(false);
        
	parser = new ParserSelector("Information about each SPPORT:", region);
	// parseSets was not reassigned after the storage group set, so this selector goes into that
	// same vector object. The port-list sets and the HBA Information set below are all built over
	// it.
	parseSets.add(parser);

	/**************************************************************/
	/*	Default HBA Information that are added to CAP and the 
	/* Individual Caps
	/**************************************************************/

	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list",
				      parseSets));

	// Port-list headers in three forms (plain, -all and -failovermode) share the selector vector.
	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list\\s*-all",
				      parseSets));

	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list\\s*-failovermode",
				      parseSets));

	ParserSet set = 
	    new ParserSet("HBA Information", parseSets);
	// The HBA Information set ends at the "SP Information" line.
	set.setSpecialEndMarker("SP Information");
	parserSets.add(set);

	/**************************************************************/
	/*                     Snapview Parser                        */
	/**************************************************************/
	parseSets =                 new Vector<ParserSelector>();

	String snapview_information_list[] = {
	    "\\AName\\s*of\\s*the\\s*session\\s*.\\s*(\\S*)",
	    "\\ANumber\\s*of\\s*read\\s*requests\\s*serviced\\s*by\\s*the\\s*snapview\\s*cache\\s*pool\\s*.\\s*(\\S*)",
	    "\\ATotal\\s*number\\s*of\\s*read\\s*requests\\s*on\\s*the\\s*snapview\\s*logical\\s*unit\\s*.\\s*(\\S*)",
	    "\\ANumber\\s*of\\s*reads\\s*from\\s*the\\s*TLU\\s*.\\s*(\\S*)",
	    "\\ANumber\\s*of\\s*writes\\s*requests\\s*in\\s*the\\s*session\\s*.\\s*(\\S*)",
	    "\\ANumber\\s*of\\s*write[s\\s]\\s*requests\\s*to\\s*cache\\s*that\\s*triggered\\s*a\\s*COW\\s*.\\s*(\\S*)\\Z",
	    "\\ATotal\\s*number\\s*of\\s*writes\\s*requests\\s*on\\s*the\\s*snapview\\s*target\\s*logical\\s*unit\\s*.\\s*(\\S*)",
	    "\\ANumber\\s*of\\s*writes\\s*requests\\s*larger\\s*than\\s*the\\s*chunk\\s*size\\s*.\\s*(\\S*)",
	    "\\ASP\\s*[AB]\\s*Cache\\s*Capacity\\s*in\\s*GB\\s*.\\s*(\\S*)",
	    "\\ASession\\s*Usage\\s*for\\s*This\\s*SP\\s*.\\s*(.*)\\Z",
	    "\\AList\\s*of\\s*Target\\s*Logical\\s*Units\\s*.\\s*(.*)\\Z",
	    "\\Asnap\\s*Logical\\s*Units\\s*Name\\s(.*)",
	    "\\Asnap\\s*Logical\\s*Units\\s*UID\\s(.*)",
	    "\\ASession\\s*in\\s*simulation\\s*.\\s*(.*)\\Z",
	    "\\ASession\\s*in\\s*persistence\\s*.\\s*(\\S*)",
	    "\\ASession\\s*creation\\s*time\\s*.\\s*(.*)\\Z",
	    "\\ASession\\s*state\\s*.\\s*(\\S*)\\Z",
	    "\\A\\s*(\\S+)\\s*\\Z"
	};
	region = new ProcessActions(Formatter.PARSERSET, snapview_information_list) {
		void perform(ParseOp[] parseOps) { }
	    };
	region.getParseOps()[5].setReportUnset(false);
	region.getParseOps()[8].setReportUnset(false);
	region.getParseOps()[9].setReportUnset(false);
	region.getParseOps()[16].setReportUnset(false);

	region.setRepeat(true);
	region.setReportMisses(false);
        
	ParserSelector parser1 = new ParserSelector("Name of the session", region);
	parser1.setConsumeHeader(false); 
	parseSets.add(parser1);

	String snapview_logical_unit_info[] = {
	    "\\ASnapView\\s*logical\\s*unit\\s*name\\s*.\\s*(\\S*)",
	    "\\ASnapView\\s*logical\\s*unit\\s*ID\\s*.\\s*(\\S*)",
	    "\\ATarget\\s*Logical\\s*Unit\\s*.\\s*(\\S*)",
	    "\\AState\\s*.\\s*(\\S*)"

	};
	region = new ProcessActions(Formatter.PARSERSET, snapview_logical_unit_info) {
		void perform(ParseOp[] parseOps) { }
	    };

	region.setRepeat(true);
	region.setReportMisses(false);

	parser1 = new ParserSelector("SnapView logical unit name", region);
	parser1.setConsumeHeader(false); 
	parseSets.add(parser1);

	set = new ParserSet("Snapviews\\s*Information", parseSets);
	// The snapview section ends at the mirror views heading.
	set.setSpecialEndMarker("Mirrorviews Information");

	parserSets.add(set);

	/**************************************************************/
	/*                     Mirrorview Parser                      */
	/**************************************************************/
	parseSets =                new Vector<ParserSelector>();

	String mirror_views_list[] = {
	    "\\ACan\\s*a\\s*mirror\\s*be\\s*created\\s*on\\s*this\\s*system\\s*.\\s*(\\S*)",
	    "\\ALogical\\s*Units\\s*that\\s*are\\s*mirrored\\s*in\\s*Primary\\s*Images\\s*.\\s*(.*)\\Z",
	    "\\ALogical\\s*Units\\s*that\\s*are\\s*mirrored\\s*in\\s*Secondary\\s*Images\\s*.\\s*(.*)\\Z",
	    "\\ALogical\\s*Units\\s*that\\s*can\\s*be\\s*mirrored\\s*.\\s*(.*)\\Z",
	    "\\AIs\\s*Write\\s*Intent\\s*Log\\s*Used\\s*.\\s*(\\S*)"
	};

	// Sets the five system-wide mirror properties on currentMirrorViews. Nothing reaches capData
	// until the mirror count block runs.
	region = new ProcessActions(Formatter.PARSERSET, mirror_views_list) {
		void perform(ParseOp[] parseOps) {
		    currentMirrorViews.setIsMirrorCreatable(parseOps[0].getString(0));
		    currentMirrorViews.setLunsPrimaryMirrored(parseOps[1].getString(0));
		    currentMirrorViews.setLunsSecondaryMirrored(parseOps[2].getString(0));
		    currentMirrorViews.setLunsMirrorable(parseOps[3].getString(0));
		    currentMirrorViews.setWriteIntentLogUsed(parseOps[4].getString(0));
		}
	    };

	region.setReportMisses(false);

	parser = new ParserSelector("Can a mirror be created on this system", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String sp_lun_info_list[] = {
	    "\\AStorage\\s*Processor\\s*.\\s*(.*)\\Z",
	    "\\ALun\\s*Number\\s*.\\s*(\\S*)"
	};

	region = new ProcessActions(Formatter.PARSERSET, sp_lun_info_list) {
		void perform(ParseOp[] parseOps) {
		    // A value containing "A" goes to the first SP/LUN slot and anything else to the
		    // second, so "SP A" fills slot 1 and "SP B" fills slot 2.
		    if (parseOps[0].getString(0).indexOf("A") > -1) {
			currentMirrorViews.setSp1(parseOps[0].getString(0));
			currentMirrorViews.setLun1(parseOps[1].getString(0));
		    } else {
			currentMirrorViews.setSp2(parseOps[0].getString(0));
			currentMirrorViews.setLun2(parseOps[1].getString(0));
		    }        
		}
	    };

	region.setRepeat(true);
	parser = new ParserSelector("Storage Processor", region);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	String remote_list[] = {
	    "\\ARemote\\s*systems\\s*that\\s*can\\s*be\\s*enabled\\s*for\\s*mirroring\\s*.\\s*(.*)\\Z",
	    "\\ARemote\\s*systems\\s*that\\s*are\\s*enabled\\s*for\\s*mirroring\\s*.\\s*(.*)\\Z",
	    "\\AUID\\s*of\\s*the\\s*array\\s*Status(.*)\\Z",
	    "\\A\\s*----------------\\s*------(.*)\\Z",
	    "\\A(.+)\\Z"
	};

	// The last op catches one table row. The row is split on runs of two or more spaces and used
	// only when that gives exactly two columns: "uid1   Enabled" sets array UID "uid1" and status
	// "Enabled".
	region = new ProcessActions(Formatter.PARSERSET, remote_list) {
		void perform(ParseOp[] parseOps) {
		    currentMirrorViews.setRemoteMirrorable(parseOps[0].getString(0));
		    currentMirrorViews.setRemoteMirrorsEnabled(parseOps[1].getString(0));

		    String temp = parseOps[4].getString(0).trim();
	
		    Pattern p = Pattern.compile("\\s{2,}");
		    String[] values = p.split(temp);
		    if (values.length == 2) {
			currentMirrorViews.setArrayUid(values[0]);
			currentMirrorViews.setStatus(values[1]);
		    }
                
		}
	    };

	region.getParseOps()[0].setReportUnset(false);
	region.getParseOps()[1].setReportUnset(false);
	region.getParseOps()[4].setReportUnset(false);

	parser = new ParserSelector("Remote systems that can be enabled for mirroring", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	// The same region is registered under both remote-system headings.
	parser = new ParserSelector("Remote systems that are enabled for mirroring", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String mirror_count_list[] = {
	    "\\AMaximum\\s*number\\s*of\\s*possible\\s*Mirrors\\s*.\\s*(\\S*)"
	};

	// Hands over the whole currentMirrorViews object built by the blocks above, so this block has
	// to come after them.
	region = new ProcessActions(Formatter.PARSERSET, mirror_count_list) {
		void perform(ParseOp[] parseOps) {
		    currentMirrorViews.setMaxMirrors(parseOps[0].getString(0));
		    // copy the first content of mirroviews into Cap;
		    capData.setCapMirrorViews(currentMirrorViews);
		}
	    };

	parser = new ParserSelector("Maximum\\s*number\\s*of\\s*possible\\s*Mirrors", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String mirror_name_list[] = {
	    "\\AMirrorView\\s*Name\\s*.\\s*(.*)\\Z",
	    "\\AMirrorView\\s*Description\\s*.\\s*(.*)\\Z",
	    "\\AMirrorView\\s*UID\\s*.\\s*(\\S*)",
	    "\\ALogical\\s*Unit\\s*Numbers\\s*.\\s*(.*)\\Z",
	    "\\AMirrorView\\s*State\\s*.\\s*(\\S*)",
	    "\\AMirrorView\\s*Faulted\\s*.\\s*(\\S*)",
	    "\\AMirrorView\\s*Transitioning\\s*.\\s*(\\S*)",
	    "\\AQuiesce\\s*Threshold\\s*.\\s*(\\S*)",
	    "\\AMinimum\\s*number\\s*of\\s*images\\s*required\\s*.\\s*(\\S*)",
	    "\\AImage\\s*Size\\s*.\\s*(\\S*)",
	    "\\AImage\\s*Count\\s*.\\s*(\\S*)",
	    "\\AWrite\\s*Intent\\s*Log\\s*Used\\s*.\\s*(\\S*)",
	    "\\AImages(.*)\\Z"
	};

	// Each MirrorView Name block creates a new view and adds it unless currentMirrorViews reports
	// an equal one already. The image blocks that follow attach to this newly created object.
	region = new ProcessActions(Formatter.PARSERSET, mirror_name_list) {
		void perform(ParseOp[] parseOps) {
		    currentMirrorView = new CapMirrorView();

		    currentMirrorView.
			setName(parseOps[0].getString(0));
		    currentMirrorView.
			setDescription(parseOps[1].getString(0));
		    currentMirrorView.
			setUid(parseOps[2].getString(0));
		    currentMirrorView.
			setLogicalUnitNumbers(parseOps[3].getString(0));
		    currentMirrorView.
			setState(parseOps[4].getString(0));
		    currentMirrorView.
			setFaulted(parseOps[5].getString(0));
		    currentMirrorView.
			setTransitioning(parseOps[6].getString(0));
		    currentMirrorView.
			setQThreshold(parseOps[7].getString(0));
		    currentMirrorView.
			setMinImagesReqd(parseOps[8].getString(0));
		    currentMirrorView.
			setImageSize(parseOps[9].getString(0));
		    currentMirrorView.
			setImageCount(parseOps[10].getString(0));
		    currentMirrorView.
			setWriteIntentLogUsed(parseOps[11].getString(0));

		    if (! currentMirrorViews.exists(currentMirrorView))
			currentMirrorViews.addCapMirrorView(currentMirrorView);
		}
	    };

	parser = new ParserSelector("MirrorView Name", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String mirroring_info_list[] = {
	    "\\AImage\\s*UID\\s*.\\s*(\\S*)",
	    "\\AIs\\s*Image\\s*Primary\\s*.\\s*(\\S*)",
	    "\\ALogical\\s*Unit\\s*UID\\s*.\\s*(\\S*)",
	    "\\AImage\\s*State\\s*.\\s*(\\S*)",
	    "\\AImage\\s*Condition\\s*.\\s*(.*)\\Z",
	    "\\ARecovery\\s*Policy\\s*.\\s*(\\S*)",
	    "\\APreferred\\s*SP\\s*.\\s*(\\S*)",
	    "\\ASynchronization\\s*Rate\\s*.\\s*(\\S*)",
	    "\\ASynchronizing\\s*Progress\\s*\\p{Punct}{3}\\s*.\\s*(.*)\\Z"
	};

	// Images go to currentMirrorView, so an image block belongs to the view parsed just before it.
	region = new ProcessActions(Formatter.PARSERSET, mirroring_info_list) {
		void perform(ParseOp[] parseOps) {

		    _debug.debugMessage("Mirror called From getAll");
		    currentMirrorImage = new CapMirrorImage();

		    currentMirrorImage.setUid(parseOps[0].getString(0));
		    currentMirrorImage.setIsPrimary(parseOps[1].getString(0));
		    currentMirrorImage.setLogicalUid(parseOps[2].getString(0));
		    currentMirrorImage.setImageState(parseOps[3].getString(0));
		    currentMirrorImage.setImageCondition(parseOps[4].getString(0));
		    currentMirrorImage.setRecoveryPolicy(parseOps[5].getString(0));
		    currentMirrorImage.setPreferredSP(parseOps[6].getString(0));
		    currentMirrorImage.setSyncRate(parseOps[7].getString(0));
		    // The synchronizing progress is not stored.
		    currentMirrorView.addCapMirrorImage(currentMirrorImage);
		}
	    };

	region.setRepeat(true);

	region.getParseOps()[3].setReportUnset(false);
	region.getParseOps()[5].setReportUnset(false);
	region.getParseOps()[7].setReportUnset(false);

	parser = new ParserSelector("Image UID", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	/**************************************************************/
	/*                   Parsing Mirrorview infomation from CAP   */
	/**************************************************************/

	set = new ParserSet("Mirrorviews\\s*Information", parseSets);
	// The mirror views section ends at the SAN copy heading.
	set.setSpecialEndMarker("SAN Copy Information");
	parserSets.add(set);

	/**************************************************************/
	/*                       SPE Enclousures               */
	/**************************************************************/

	parseSets = new Vector<ParserSelector>();

	String spe_enc_header_info_list[] = {
	    "\\ASPE\\s*Enclosure\\s*SPE(.*)\\Z",
	    "\\ASP\\s*A\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\ASP\\s*B\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*Fan\\s*A\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*Fan\\s*B\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*Fan\\s*C\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*Power\\s*A\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*Power\\s*B\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*SPS\\s*A\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*SPS\\s*B\\s*State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*SPS\\s*A\\s*Cabling State\\s*.\\s*(.*)\\s*\\Z",
	    "\\AEnclosure\\s*SPE\\s*SPS\\s*B\\s*Cabling State\\s*.\\s*(.*)\\s*\\Z"
	};
	// The SPE enclosure always uses the fixed name "SPE Enclosure". An entry with that name is
	// updated in place; otherwise a new one is appended. The CRU list also holds resume entries,
	// which is why lookups are cast.
	region = new ProcessActions(Formatter.PARSERSET, spe_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    crus.setName("SPE Enclosure");

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    crus.setStateA(parseOps[1].getString(0));
		    crus.setStateB(parseOps[2].getString(0));
		    crus.setFanA(parseOps[3].getString(0));
		    crus.setFanB(parseOps[4].getString(0));
		    crus.setFanC(parseOps[5].getString(0));
		    crus.setPowerA(parseOps[6].getString(0));
		    crus.setPowerB(parseOps[7].getString(0));
		    crus.setSpsStateA(parseOps[8].getString(0));
		    crus.setSpsStateB(parseOps[9].getString(0));
		    crus.setSpsCablingStateA(parseOps[10].getString(0));
		    crus.setSpsCablingStateB(parseOps[11].getString(0));
		}
	    };

	region.setReportMisses(false);
	parser = new ParserSelector("SPE Enclosure SPE", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	/**************************************************************/
	/*                        DPE4AX Enclousures                  */
	/**************************************************************/

	String dpe4X_enc_header_info_list[] = {
	    "\\ADPE4AX\\s*Enclosure\\s*(\\d+)\\s*(.*)\\Z",
	    "\\ASP\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ASP\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*Fan\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*Fan\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\APower\\s*Supply 1\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\APower\\s*Supply 2\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*SPS\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*SPS\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*SPS\\s*A\\s*Cabling State\\s*.\\s*(.*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*SPS\\s*B\\s*Cabling State\\s*.\\s*(.*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Serial #\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Serial #\\s*.\\s*(\\S*)\\Z"
	};
	// Named "Enclosure N" from the header number. Lines that carry an enclosure number have two
	// captures, so their state is read at position 1; SP and power supply lines have one, read at
	// position 0.
	region = new ProcessActions(Formatter.PARSERSET, dpe4X_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    crus.setName("Enclosure " + parseOps[0].getInt(0));
            
		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    crus.setEnclosureType("DPE4AX");
		    crus.setStateA(parseOps[1].getString(0));
		    crus.setStateB(parseOps[2].getString(0));

		    crus.setFanA(parseOps[3].getString(1));
		    crus.setFanB(parseOps[4].getString(1));

		    crus.setPowerA(parseOps[5].getString(0));
		    crus.setPowerB(parseOps[6].getString(0));

		    crus.setSpsStateA(parseOps[7].getString(1));
		    crus.setSpsStateB(parseOps[8].getString(1));

		    crus.setSpsCablingStateA(parseOps[9].getString(1));
		    crus.setSpsCablingStateB(parseOps[10].getString(1));

		    crus.setLccStateA(parseOps[11].getString(1));
		    crus.setLccStateB(parseOps[12].getString(1));
            
		    crus.setLccRevA(parseOps[13].getString(1));
		    crus.setLccRevB(parseOps[14].getString(1));

		    crus.setLccSerialA(parseOps[15].getString(1));
		    crus.setLccSerialB(parseOps[16].getString(1));
		}
	    };

	// Gives two values to every op except the two SP state lines, then resets the header and the
	// two power supply ops to one, so each count matches its pattern's capture groups.
	for (int i = 0; i < region.getParseOps().length; i++) {
	    if (i != 1 && i != 2)
		region.getParseOps()[i].setNoValues(2);
	}
	region.getParseOps()[0].setNoValues(1);
	region.getParseOps()[5].setNoValues(1);
	region.getParseOps()[6].setNoValues(1);

	region.setRepeat(true);
	region.setReportMisses(false);

	// The next selector's keyword, "DPE", is a prefix of this one; this selector is added first.
	parser = new ParserSelector("DPE4AX", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	/**************************************************************/
	/*                    DPE Enclousures                         */
	/**************************************************************/
	String dpe_enc_header_info_list[] = {
	    "\\ADPE.\\s*Bus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*(.*)\\Z",
	    "\\ASP\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ASP\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Fan\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Fan\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Power\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Power\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*SPS\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*SPS\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*SPS\\s*A\\s*Cabling State\\s*.\\s*(.*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*SPS\\s*B\\s*Cabling State\\s*.\\s*(.*)\\Z"
	};

	// Named "Bus b Enclosure e". Each component line carries bus, enclosure and state, so the
	// state is at position 2.
	region = new ProcessActions(Formatter.PARSERSET, dpe_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    crus.setName("Bus " + parseOps[0].getInt(0) + " Enclosure " + parseOps[0].getInt(1));

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    crus.setStateA(parseOps[1].getString(0));
		    crus.setStateB(parseOps[2].getString(0));

		    crus.setFanA(parseOps[3].getString(2));
		    crus.setFanB(parseOps[4].getString(2));

		    crus.setPowerA(parseOps[5].getString(2));
		    crus.setPowerB(parseOps[6].getString(2));

		    crus.setSpsStateA(parseOps[7].getString(2));
		    crus.setSpsStateB(parseOps[8].getString(2));

		    crus.setSpsCablingStateA(parseOps[9].getString(2));
		    crus.setSpsCablingStateB(parseOps[10].getString(2));

		}
	    };

	// Three values for every op except the SP state lines, matching bus, enclosure and state
	// captures; the header's third capture is its trailing text.
	for (int i = 0; i < region.getParseOps().length; i++) {
	    if (i != 1 && i != 2)
		region.getParseOps()[i].setNoValues(3);
	}

	region.getParseOps()[9].setReportUnset(false);
	region.getParseOps()[10].setReportUnset(false);
	region.setRepeat(true);
	region.setReportMisses(false);

	parser = new ParserSelector("DPE", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	/**************************************************************/
	/*                    DAE4AX Enclousures                   */
	/**************************************************************/
	String dae4X_enc_header_info_list[] = {
	    "\\ADAE4AX\\s*Enclosure\\s*(\\d+)\\s*(.*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*Fan\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*Fan\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\APower\\s*Supply 1\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\APower\\s*Supply 2\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Serial #\\s*.\\s*(\\S*)\\Z",
	    "\\AEnclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Serial #\\s*.\\s*(\\S*)\\Z"
	};

	// Named "Enclosure N" with type DAE4AX. Power supply lines have one capture and are read at
	// position 0; the others carry the enclosure number and are read at position 1.
	region = new ProcessActions(Formatter.PARSERSET, dae4X_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    crus.setName("Enclosure " + parseOps[0].getInt(0));

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    crus.setEnclosureType("DAE4AX");
		    crus.setFanA(parseOps[1].getString(1));
		    crus.setFanB(parseOps[2].getString(1));

		    crus.setPowerA(parseOps[3].getString(0));
		    crus.setPowerB(parseOps[4].getString(0));

		    crus.setLccStateA(parseOps[5].getString(1));
		    crus.setLccStateB(parseOps[6].getString(1));

		    crus.setLccRevA(parseOps[7].getString(1));
		    crus.setLccRevB(parseOps[8].getString(1));

		    crus.setLccSerialA(parseOps[9].getString(1));
		    crus.setLccSerialB(parseOps[10].getString(1));
		}
	    };

	for (int i = 0; i < region.getParseOps().length; i++) {
	    region.getParseOps()[i].setNoValues(2);
	}

	region.getParseOps()[0].setNoValues(1);
	region.getParseOps()[3].setNoValues(1);
	region.getParseOps()[4].setNoValues(1);
	region.setRepeat(true);
	region.setReportMisses(false);

	// Added before the "DAE" selector, whose keyword is a prefix of this one.
	parser = new ParserSelector("DAE4AX", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	/**************************************************************/
	/*                    DAE  Enclousures                  */
	/**************************************************************/
	String dae_enc_header_info_list[] = {
	    "\\A(DAE\\S*)\\s*(.*)\\s*Bus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*(.*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Fan\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Fan\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Power\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Power\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*B\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Revision\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*A\\s*Serial #\\s*.\\s*(\\S*)\\Z",
	    "\\ABus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*LCC\\s*B\\s*Serial #\\s*.\\s*(\\S*)\\Z",

	    "\\A\\s*\\p{Punct}\\s*Bus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*.(.*)\\p{Punct}\\Z"
	};

	// If the header's trailing text contains "FAULT", the fault line (op 11) supplies bus,
	// enclosure and text, recorded for currentSp in capData's enclosure state. The CRU is then
	// named from the header's bus and enclosure. Its type joins the header's first two groups, so
	// "DAEX" and "Y" give "DAEXY".
	region = new ProcessActions(Formatter.PARSERSET, dae_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    if (parseOps[0].getString(4).indexOf("FAULT") > -1) {
			busEnclosure = capData.getBusEnclosureState();
			int currBus = parseOps[11].getInt(0);
			int currEncl = parseOps[11].getInt(1);
			busEnclosure.
			    setState(currBus,currEncl, parseOps[11].getString(2), currentSp.getSpId());
			// set an entry to Cap
			capData.setBusEnclosureState(busEnclosure);
		    }

		    CapCrus crus =  new CapCrus();
		    crus.setName("Bus " + parseOps[0].getInt(2) + " Enclosure " + parseOps[0].getInt(3));

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    String enclosureTypeString =  parseOps[0].getString(0) + parseOps[0].getString(1);
		    crus.setEnclosureType(enclosureTypeString);

		    crus.setFanA(parseOps[1].getString(2));
		    crus.setFanB(parseOps[2].getString(2));

		    crus.setPowerA(parseOps[3].getString(2));
		    crus.setPowerB(parseOps[4].getString(2));

		    crus.setLccStateA(parseOps[5].getString(2));
		    crus.setLccStateB(parseOps[6].getString(2));

		    crus.setLccRevA(parseOps[7].getString(2));
		    crus.setLccRevB(parseOps[8].getString(2));

		    crus.setLccSerialA(parseOps[9].getString(2));
		    crus.setLccSerialB(parseOps[10].getString(2));
		}
	    };

	for (int i = 0; i < region.getParseOps().length; i++) {
	    region.getParseOps()[i].setNoValues(3);
	}

	// The header keeps all five groups; the trailing text after the enclosure number carries any
	// fault state.
	region.getParseOps()[0].setNoValues(5);
	region.getParseOps()[2].setReportUnset(false);
	region.getParseOps()[11].setReportUnset(false);
	region.setRepeat(true);
	region.setReportMisses(false);

	parser = new ParserSelector("DAE", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	// All enclosure selectors above belong to the getcrus output.
	set = new ParserSet("(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*getcrus", parseSets);
	parserSets.add(set);

	/**************************************************************/
	/*                         Parsing Async Mirror Infomation    */
	/**************************************************************/

	parseSets = new Vector<ParserSelector>();

	String amirroring_info_list[] = {
	    "\\AMirrorView/A\\s*Name\\s*.\\s*(.*)\\Z",
	    "\\AMirrorView/A\\s*Description\\s*.\\s*(.*)\\Z",
	    "\\AMirrorView/A\\s*ID\\s*.\\s*(\\S*)\\Z",
	    "\\AMirrorView/A\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AMinimum\\s*number\\s*of\\s*images\\s*required\\s*.\\s*(\\S*)\\Z",
	    "\\AImage\\s*Size\\s*.\\s*(\\S*)\\Z",
	    "\\AImage\\s*Count\\s*.\\s*(\\S*)\\Z"
	};
	// Strips a trailing " async" from the name ("mv1 async" becomes "mv1") and stores the UID in
	// upper case. The mirror joins asyncMirrors, and the whole list is set on currentSp after
	// every addition, so currentSp must be set.
	region = new ProcessActions(Formatter.PARSERSET, amirroring_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirror = new CapAsyncMirror();
		    if ( parseOps[0].getString(0).endsWith(" async") ) { 
			int index = parseOps[0].getString(0).indexOf(" async");
			String mvname = parseOps[0].getString(0).substring(0,index).trim();
			currentAsyncMirror.setName(mvname);
		    } else {
			currentAsyncMirror.setName(parseOps[0].getString(0));
		    }
		    currentAsyncMirror.setDescription(parseOps[1].getString(0));
		    currentAsyncMirror.setUid(parseOps[2].getString(0).toUpperCase());
		    currentAsyncMirror.setState(parseOps[3].getString(0));
		    currentAsyncMirror.setMinImagesReqd(parseOps[4].getString(0));
		    currentAsyncMirror.setImageSize(parseOps[5].getString(0));
		    currentAsyncMirror.setImageCount(parseOps[6].getString(0));
		    asyncMirrors.add(currentAsyncMirror);
		    currentSp.setAsyncMirrors(asyncMirrors);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("MirrorView/A Name", region);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	String amirroring_image_info_list[] = {
	    "\\AImage\\s*UID\\s*.\\s*(\\S*)\\Z",
	    "\\AIs\\s*Image\\s*Primary\\s*.\\s*(\\S*)\\Z",
	    "\\ALogical\\s*Unit\\s*UID\\s*.\\s*(\\S*)\\Z",
	    "\\AImage\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\AImage\\s*Condition\\s*.\\s*(.*)\\Z",
	    "\\ARecovery\\s*Policy\\s*.\\s*(\\S*)\\Z",
	    "\\AUpdate\\s*Type\\s*.\\s*(.*)\\Z"
	};
	// UIDs are upper-cased to match the mirror UID. The image joins currentAsyncMirror, the mirror
	// parsed just before it.
	region = new ProcessActions(Formatter.PARSERSET, amirroring_image_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirrorImage = new CapAsyncMirrorImage();
		    currentAsyncMirrorImage.setUid(parseOps[0].getString(0).toUpperCase());
		    currentAsyncMirrorImage.setIsPrimary(parseOps[1].getString(0));
		    currentAsyncMirrorImage.setLogicalUid(parseOps[2].getString(0).toUpperCase());
		    currentAsyncMirrorImage.setState(parseOps[3].getString(0));
		    currentAsyncMirrorImage.setCondition(parseOps[4].getString(0));
		    currentAsyncMirrorImage.setRecoveryPolicy(parseOps[5].getString(0));
		    currentAsyncMirrorImage.setUpdateType(parseOps[6].getString(0));
		    currentAsyncMirror.getImages().add(currentAsyncMirrorImage);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("Image UID:", region);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	String asnapshot_info_list[] = {
	    "\\ASession\\s*Name\\s*.\\s*(.*)\\s*\\Z",
	    "\\ATlu\\s*WWN\\s*.\\s*(\\S*)\\Z",
	    "\\ASlu\\s*WWN\\s*.\\s*(\\S*)\\Z",
	    "\\ASession\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\APersistent\\s*.\\s*(\\S*)\\Z",
	    "\\AIncremental\\s*.\\s*(\\S*)\\Z",
	    "\\AProtected\\s*.\\s*(\\S*)\\Z",
	    "\\ACopy\\s*Type\\s*.\\s*(\\S*)\\Z",
	    "\\AMark\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ACG\\s*Mark\\s*State\\s*.\\s*(\\S*)\\Z",
	    "\\ACurrent\\s*Granularity\\s*.\\s*(.*)\\Z",
	    "\\ABlocks\\s*To\\s*Copy\\s*Now\\s*.\\s*(.*)\\Z",
	    "\\ABlocks\\s*To\\s*Copy\\s*Next\\s*.\\s*(.*)\\Z",
	    "\\ASimulation\\s*Mode\\s*.\\s*(\\S*)\\Z",
	    "\\AReadsUsingCache\\s*.\\s*(\\S*)\\s*Reads\\s*\\Z",
	    "\\AReadsOnSnapLu\\s*.\\s*(\\S*)\\s*Reads\\s*\\Z",
	    "\\AWritesLargerThanChunkSize\\s*.\\s*(\\S*)\\s*Writes\\s*\\Z",
	    "\\AWritesTriggeringCow\\s*.\\s*(\\S*)\\s*Writes\\s*\\Z",
	    "\\AWritesOnTargetLu\\s*.\\s*(\\S*)\\s*Writes\\s*\\Z",
	    "\\AChunkSize\\s*.\\s*(.*)\\Z",
	    "\\ACacheUsage\\s*.\\s*(.*)\\Z",
	    "\\ACacheSize\\s*.\\s*(.*)\\Z",
	    "\\ACacheFreeSpace\\s*.\\s*(.*)\\Z",
	    "\\AStartTime\\s*.\\s*(.*)\\Z",
	    "\\AMarkTime\\s*.\\s*(.*)\\Z",
	    "\\ARollBackInProgress\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackReadsFromSourceDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackWritesToSourceDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackReadsSpanningPartialChunkDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackWritesSpanningPartialChunkDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackNumBlocksReadDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackNumBlocksWrittenDuringOp\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackNumChunksFlushed\\s*.\\s*(\\S*)\\Z",
	    "\\ARollBackNumChunksInvalidated\\s*.\\s*(\\S*)\\Z"
	};
	// Snapshot sessions attach to currentAsyncMirrorImage, the image parsed just before them.
	region = new ProcessActions(Formatter.PARSERSET, asnapshot_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirrorSnapshot = new CapAsyncMirrorSnapshot();

		    currentAsyncMirrorSnapshot.setName(parseOps[0].getString(0));
		    currentAsyncMirrorSnapshot.setTluWwn(parseOps[1].getString(0));
		    currentAsyncMirrorSnapshot.setSluWwn(parseOps[2].getString(0));
		    currentAsyncMirrorSnapshot.setSessionState(parseOps[3].getString(0));
		    currentAsyncMirrorSnapshot.setIsPersistent(parseOps[4].getString(0));
		    currentAsyncMirrorSnapshot.setIsIncremental(parseOps[5].getString(0));
		    currentAsyncMirrorSnapshot.setIsProtected(parseOps[6].getString(0));
		    currentAsyncMirrorSnapshot.setCopyType(parseOps[7].getString(0));
		    currentAsyncMirrorSnapshot.setMarkState(parseOps[8].getString(0));
		    currentAsyncMirrorSnapshot.setCgMarkState(parseOps[9].getString(0));
		    currentAsyncMirrorSnapshot.setCurrentGranularity(parseOps[10].getString(0));
		    currentAsyncMirrorSnapshot.setBlocksToCopyNow(parseOps[11].getString(0));
		    currentAsyncMirrorSnapshot.setBlocksToCopyNext(parseOps[12].getString(0));
		    currentAsyncMirrorSnapshot.setSimulationMode(parseOps[13].getString(0));
		    currentAsyncMirrorSnapshot.setReadsUsingCache(parseOps[14].getString(0));
		    currentAsyncMirrorSnapshot.setReadsOnSnapLu(parseOps[15].getString(0));
		    currentAsyncMirrorSnapshot.setWritesLargerThanChunkSize(parseOps[16].getString(0));
		    currentAsyncMirrorSnapshot.setWritesTriggeringCow(parseOps[17].getString(0));
		    currentAsyncMirrorSnapshot.setWritesOnTargetLu(parseOps[18].getString(0));
		    currentAsyncMirrorSnapshot.setChunkSize(parseOps[19].getString(0));
		    currentAsyncMirrorSnapshot.setCacheUsage(parseOps[20].getString(0));
		    currentAsyncMirrorSnapshot.setCacheSize(parseOps[21].getString(0));
		    currentAsyncMirrorSnapshot.setCacheFreeSpace(parseOps[22].getString(0));
		    currentAsyncMirrorSnapshot.setStartTime(parseOps[23].getString(0));
		    currentAsyncMirrorSnapshot.setMarkTime(parseOps[24].getString(0));
		    // The rollback parameters are not stored.
		    currentAsyncMirrorImage.getSnapShots().add(currentAsyncMirrorSnapshot);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	// Snapshot and SAN copy sessions both start with "Session Name". The third argument, 1 here
	// and 2 for SAN copy, is the mode each selector is registered under.
	parser = new ParserSelector("Session Name", region, 1);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	String asancopy_info_list[] = {
	    "\\ASession\\s*Name\\s*.\\s*(.*)\\Z",
	    "\\ASource\\s*WWN\\s*.\\s*(\\S*)\\Z",
	    "\\ASource\\s*Block Addr\\s*.\\s*(\\S*)\\Z",
	    "\\ADescriptor\\s*ID\\s*.\\s*(\\S*)\\Z",
	    "\\ASession\\s*ID\\s*.\\s*(\\S*)\\Z",
	    "\\ASession\\s*Status\\s*.\\s*(\\S*)\\Z",
	    "\\ALogical\\s*Object\\s*Owner\\s*.\\s*(\\S*)\\Z",
	    "\\AThrottle\\s*.\\s*(\\S*)\\Z",
	    "\\AIncremental\\s*Copy\\s*.\\s*(\\S*)\\Z",
	    "\\ALength\\s*.\\s*(.*)\\Z",
	    "\\ATransfer\\s*Count\\s*.\\s*(.*)\\Z",
	    "\\AUser\\s*Bandwidth\\s*.\\s*(.*)\\Z",
	    "\\AMeasured\\s*Bandwidth\\s*.\\s*(.*)\\Z",
	    "\\AUser\\s*Latency\\s*.\\s*(.*)\\Z",
	    "\\AMeasured\\s*Latency\\s*.\\s*(.*)\\Z",
	    "\\ANumber\\s*of\\s*Destinations\\s*.\\s*(\\S*)\\Z"
	};
	// SAN copy sessions attach to currentAsyncMirrorImage as well.
	region = new ProcessActions(Formatter.PARSERSET, asancopy_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirrorSancopy = new CapAsyncMirrorSancopy();

		    currentAsyncMirrorSancopy.setSessionName(parseOps[0].getString(0));
		    currentAsyncMirrorSancopy.setSourceWwn(parseOps[1].getString(0));
		    currentAsyncMirrorSancopy.setSourceBlockAddr(parseOps[2].getString(0));
		    currentAsyncMirrorSancopy.setDescriptorID(parseOps[3].getString(0));
		    currentAsyncMirrorSancopy.setSessionID(parseOps[4].getString(0));
		    currentAsyncMirrorSancopy.setSessionStatus(parseOps[5].getString(0));
		    currentAsyncMirrorSancopy.setLogicalObjectOwner(parseOps[6].getString(0));
		    currentAsyncMirrorSancopy.setThrottle(parseOps[7].getString(0));
		    currentAsyncMirrorSancopy.setIncrementalCopy(parseOps[8].getString(0));
		    currentAsyncMirrorSancopy.setLength(parseOps[9].getString(0));
		    currentAsyncMirrorSancopy.setTransferCount(parseOps[10].getString(0));
		    currentAsyncMirrorSancopy.setUserBandwidth(parseOps[11].getString(0));
		    currentAsyncMirrorSancopy.setMeasuredBandwidth(parseOps[12].getString(0));
		    currentAsyncMirrorSancopy.setUserLatency(parseOps[13].getString(0));
		    currentAsyncMirrorSancopy.setMeasuredLatency(parseOps[14].getString(0));
		    currentAsyncMirrorSancopy.setNumberofDestinations(parseOps[15].getString(0));
		    currentAsyncMirrorImage.getSanCopies().add(currentAsyncMirrorSancopy);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("Session Name", region, 2);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	set = new ParserSet("mvacli.exe\\s*-spcollect",
			    parseSets);

	// Each mode definition pairs a preceding heading with the shared key and a mode number: snap
	// info with 1 and SAN copy info with 2. The ModeState added next registers "Session Name" with
	// mode 1.
	set.getModeDefns().add(new ParserSet.ModeDefinitions("Image Snap Info:", "Session Name", 1));

	set.getModeDefns().add(new ParserSet.ModeDefinitions("Image SanCopy Info:", "Session Name", 2));

	set.getModes().add(new ParserSet.ModeState("Session Name", 1));
	parserSets.add(set);

	/**************************************************************/
	/*                         Metalun Parser                     */
	/**************************************************************/
	initSetMetaLunList(parserSets,
			   "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*metalun\\s*-list");

	/**************************************************************/
	/*                         MirrorSync Info                  */
	/**************************************************************/
	initStateMirrorSyncInfo(states, 
				"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirror\\s*-sync\\s*-info");

	// Mirror info output is registered as a heading state under both command spellings, not as a
	// parser set, so findHeading tries it before every parser set.
	initStateMirrorSyncInfo(states,
				"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirrorview\\s*-info");

	/**************************************************************/
	/*                         MirrorSync List                    */
	/**************************************************************/

	initSetMirrorSyncList(parserSets, 
			      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirror\\s*-sync\\s*-list");

	// Both mirror list spellings get the same parser set layout.
	initSetMirrorSyncList(parserSets, 
			      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirrorview\\s*-list");

	/**************************************************************/
	/*                         Snapview List Clone Group     */
	/**************************************************************/

	initSetSnapviewListCloneGroup(parserSets, 
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*snapview\\s*-listclonegroup");

	/**************************************************************/
	/*                         Mirror Async Groups                */
	/**************************************************************/
	initSetMirrorGroups(parserSets, 
			    "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirror\\s*-async\\s*-listgroups");

	/**************************************************************/
	/*                         Array Information                  */
	/**************************************************************/

	parseSets = new Vector<ParserSelector>();

	String array_info_list[] = {
	    "\\AArray\\s*UID\\s*\\:\\s*(.*)\\Z"
	};

	// Skipped when no SP was determined. The array section ends at the HBA Information heading.
	region = new ProcessActions(Formatter.PARSERSET, array_info_list) {
		void perform(ParseOp[] parseOps) {
		    if (currentSp != null ) {
			currentSp.setArrayUid(parseOps[0].getString(0));
		    }
		}
	    };

	region.setReportMisses(false);
	parser = new ParserSelector("Array UID:", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	set = new ParserSet("Array Information", parseSets);
	set.setSpecialEndMarker("HBA Information");
	parserSets.add(set);

	/**************************************************************/
	/*              Get Resume Information                        */
	/**************************************************************/

	parseSets = new Vector<ParserSelector>();

	String spXparserList[] = {
	    "(?i)\\A\\s*SP\\s([AB])\\s*\\Z",
	    "(?i)\\A\\s*EMC\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Artwork\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Assembly\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Assembly\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Location\\s+of\\s+Manufacture\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Year\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Month\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Day\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Assembly\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Name\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Revision\\s*:\\s+(\\S+)\\Z"
	};

	// Records resume data for an "SP A" or "SP B" heading only when its letter equals currentSp's;
	// other SP sections are skipped. The record is keyed by major and sub component "SP X" and
	// reused if already in the CRU list. Each value is copied unless it reads "UNSET" or "N/A", so
	// existing values survive missing fields.
	region = new ProcessActions(Formatter.PARSERSET, spXparserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();
		    String id = "";

		    if (currentSp != null ) {
			if (currentSp.getSpId() == 'A' && paresOps[0].getString(0).equalsIgnoreCase("A"))
			    id = "A";
			else if (currentSp != null && currentSp.getSpId() == 'B' && paresOps[0].getString(0).equalsIgnoreCase("B"))
			    id = "B";

			if (id.length() != 0) {
			    capCrusResume.setMajorCompName("SP " + id);
		
			    capCrusResume.setSubCompName("SP " + id);

			    int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
							       capCrusResume.getSubCompName());

			    if (index > -1) {
				capCrusResume = (CapCrusResume) capData.getCrus().get(index);
			    } else {
				capData.getCrus().add(capCrusResume);
			    }

			    if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
				capCrusResume.setEMCPartNum(paresOps[1].getString(0));
			    
			    if (!paresOps[2].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
				capCrusResume.setEMCArtworkRev(paresOps[2].getString(0));

			    if (!paresOps[3].getString(0).equals("UNSET") && !paresOps[3].getString(0).equals("N/A"))
				capCrusResume.setEMCAssRev(paresOps[3].getString(0));
			    
			    if (!paresOps[4].getString(0).equals("UNSET") && !paresOps[4].getString(0).equals("N/A"))
				capCrusResume.setEMCSerialNum(paresOps[4].getString(0));
			    
			    if (!paresOps[5].getString(0).equals("UNSET") && !paresOps[5].getString(0).equals("N/A"))
				capCrusResume.setVendorPartNum(paresOps[5].getString(0));

			    if (!paresOps[6].getString(0).equals("UNSET") && !paresOps[6].getString(0).equals("N/A"))
				capCrusResume.setVendorAssNum(paresOps[6].getString(0));

			    if (!paresOps[7].getString(0).equals("UNSET") && !paresOps[7].getString(0).equals("N/A"))
				capCrusResume.setVendorSerialNum(paresOps[7].getString(0));

			    if (!paresOps[8].getString(0).equals("UNSET") && !paresOps[8].getString(0).equals("N/A"))
				capCrusResume.setVendorName(paresOps[8].getString(0));

			    if (!paresOps[9].getString(0).equals("UNSET") && !paresOps[9].getString(0).equals("N/A"))
				capCrusResume.setLocOfManufacture(paresOps[9].getString(0));

			    // Year and day pass through Integer, which drops leading zeros ("07" becomes "7");
			    // the month goes through getInt.
			    if (!paresOps[10].getString(0).equals("UNSET") && !paresOps[10].getString(0).equals("N/A"))
				capCrusResume.setYearOfManufacture(new Integer(paresOps[10].getString(0)).toString());
			    
			    if (!paresOps[11].getString(0).equals("UNSET") && !paresOps[11].getString(0).equals("N/A"))
				capCrusResume.setMonthOfManufacture(new Integer(paresOps[11].getInt(0)).toString());
			    
			    if (!paresOps[12].getString(0).equals("UNSET") && !paresOps[12].getString(0).equals("N/A"))
				capCrusResume.setDayOfManufacture(new Integer(paresOps[12].getString(0)).toString());
			    
			    if (!paresOps[13].getString(0).equals("UNSET") && !paresOps[13].getString(0).equals("N/A"))
				capCrusResume.setAssemblyName(paresOps[13].getString(0));
			    
			    if (!paresOps[14].getString(0).equals("UNSET") && !paresOps[14].getString(0).equals("N/A"))
				capCrusResume.setProgName(paresOps[14].getString(0));
			    
			    if (!paresOps[15].getString(0).equals("UNSET") && !paresOps[15].getString(0).equals("N/A"))
				capCrusResume.setProgRev(paresOps[15].getString(0));
			}
		    }

		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("SP A", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String personalityParserList[] = {
	    "(?i)\\A\\s*(Personality\\s+Card)\\s*\\Z",
	    "(?i)\\A\\s*EMC\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Artwork\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Assembly\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Assembly\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Location\\s+of\\s+Manufacture\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Year\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Month\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Day\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Assembly\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Name\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Revision\\s*:\\s+(\\S+)\\Z"
	};

	// Personality card resume for currentSp, keyed by "SP A" or "SP B" and "Personality Card". Any
	// other SP id leaves the major name unset.
	region = new ProcessActions(Formatter.PARSERSET, personalityParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    if (currentSp != null ) {
			if (currentSp.getSpId() == 'A')
			    capCrusResume.setMajorCompName("SP A");
			else if (currentSp.getSpId() == 'B')
			    capCrusResume.setMajorCompName("SP B");
			
			capCrusResume.setSubCompName("Personality Card");

			int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
							   capCrusResume.getSubCompName());

			if (index > -1) {
			    capCrusResume = (CapCrusResume) capData.getCrus().get(index);
			} else {
			    capData.getCrus().add(capCrusResume);
			}

			if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
			    capCrusResume.setEMCPartNum(paresOps[1].getString(0));
			
			if (!paresOps[2].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
			    capCrusResume.setEMCArtworkRev(paresOps[2].getString(0));
			
			if (!paresOps[3].getString(0).equals("UNSET") && !paresOps[3].getString(0).equals("N/A"))
			    capCrusResume.setEMCAssRev(paresOps[3].getString(0));
			
			if (!paresOps[4].getString(0).equals("UNSET") && !paresOps[4].getString(0).equals("N/A"))
			    capCrusResume.setEMCSerialNum(paresOps[4].getString(0));
			
			if (!paresOps[5].getString(0).equals("UNSET") && !paresOps[5].getString(0).equals("N/A"))
			    capCrusResume.setVendorPartNum(paresOps[5].getString(0));
			
			if (!paresOps[6].getString(0).equals("UNSET") && !paresOps[6].getString(0).equals("N/A"))
			    capCrusResume.setVendorAssNum(paresOps[6].getString(0));
			
			if (!paresOps[7].getString(0).equals("UNSET") && !paresOps[7].getString(0).equals("N/A"))
			    capCrusResume.setVendorSerialNum(paresOps[7].getString(0));
			
			if (!paresOps[8].getString(0).equals("UNSET") && !paresOps[8].getString(0).equals("N/A"))
			    capCrusResume.setVendorName(paresOps[8].getString(0));
			
			if (!paresOps[9].getString(0).equals("UNSET") && !paresOps[9].getString(0).equals("N/A"))
			    capCrusResume.setLocOfManufacture(paresOps[9].getString(0));
			
			if (!paresOps[10].getString(0).equals("UNSET") && !paresOps[10].getString(0).equals("N/A"))
			    capCrusResume.setYearOfManufacture(new Integer(paresOps[10].getString(0)).toString());
			
			if (!paresOps[11].getString(0).equals("UNSET") && !paresOps[11].getString(0).equals("N/A"))
			    capCrusResume.setMonthOfManufacture(new Integer(paresOps[11].getInt(0)).toString());
			
			if (!paresOps[12].getString(0).equals("UNSET") && !paresOps[12].getString(0).equals("N/A"))
			    capCrusResume.setDayOfManufacture(new Integer(paresOps[12].getString(0)).toString());
			
			if (!paresOps[13].getString(0).equals("UNSET") && !paresOps[13].getString(0).equals("N/A"))
			    capCrusResume.setAssemblyName(paresOps[13].getString(0));
			
			if (!paresOps[14].getString(0).equals("UNSET") && !paresOps[14].getString(0).equals("N/A"))
			    capCrusResume.setProgName(paresOps[14].getString(0));
			
			if (!paresOps[15].getString(0).equals("UNSET") && !paresOps[15].getString(0).equals("N/A"))
			    capCrusResume.setProgRev(paresOps[15].getString(0));
		    }

		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("Personality Card", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String encParserList[] = {
	    "(?i)\\A\\s*(Enclosure\\s+SPE)\\s*\\Z",
	    "(?i)\\A\\s*(Chassis/Midplane|Power\\s+[AB])\\s*\\Z",
	    "(?i)\\A\\s*EMC\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Artwork\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Assembly\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Assembly\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Location\\s+of\\s+Manufacture\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Year\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Month\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Day\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Assembly\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Name\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Revision\\s*:\\s+(\\S+)\\Z"
	};

	// Enclosure SPE resume. The major and sub component names come from the heading lines
	// themselves, such as "Enclosure SPE" with "Chassis/Midplane" or "Power A".
	region = new ProcessActions(Formatter.PARSERSET, encParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    if (!paresOps[0].getString(0).equals("UNSET") && !paresOps[0].getString(0).equals("N/A"))
			capCrusResume.setMajorCompName(paresOps[0].getString(0));

		    if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
			capCrusResume.setSubCompName(paresOps[1].getString(0));

		    int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
						       capCrusResume.getSubCompName());

		    if (index > -1) {
			capCrusResume = (CapCrusResume) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(capCrusResume);
		    }

		    if (!paresOps[2].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
			capCrusResume.setEMCPartNum(paresOps[2].getString(0));

		    if (!paresOps[3].getString(0).equals("UNSET") && !paresOps[3].getString(0).equals("N/A"))
			capCrusResume.setEMCArtworkRev(paresOps[3].getString(0));

		    if (!paresOps[4].getString(0).equals("UNSET") && !paresOps[4].getString(0).equals("N/A"))
			capCrusResume.setEMCAssRev(paresOps[4].getString(0));
			
		    if (!paresOps[5].getString(0).equals("UNSET") && !paresOps[5].getString(0).equals("N/A"))
			capCrusResume.setEMCSerialNum(paresOps[5].getString(0));
			
		    if (!paresOps[6].getString(0).equals("UNSET") && !paresOps[6].getString(0).equals("N/A"))
			capCrusResume.setVendorPartNum(paresOps[6].getString(0));
			
		    if (!paresOps[7].getString(0).equals("UNSET") && !paresOps[7].getString(0).equals("N/A"))
			capCrusResume.setVendorAssNum(paresOps[7].getString(0));
			
		    if (!paresOps[8].getString(0).equals("UNSET") && !paresOps[8].getString(0).equals("N/A"))
			capCrusResume.setVendorSerialNum(paresOps[8].getString(0));
			
		    if (!paresOps[9].getString(0).equals("UNSET") && !paresOps[9].getString(0).equals("N/A"))
			capCrusResume.setVendorName(paresOps[9].getString(0));
			
		    if (!paresOps[10].getString(0).equals("UNSET") && !paresOps[10].getString(0).equals("N/A"))
			capCrusResume.setLocOfManufacture(paresOps[10].getString(0));
			
		    if (!paresOps[11].getString(0).equals("UNSET") && !paresOps[11].getString(0).equals("N/A"))
			capCrusResume.setYearOfManufacture(new Integer(paresOps[11].getString(0)).toString());
			
		    if (!paresOps[12].getString(0).equals("UNSET") && !paresOps[12].getString(0).equals("N/A"))
			capCrusResume.setMonthOfManufacture(new Integer(paresOps[12].getInt(0)).toString());
			
		    if (!paresOps[13].getString(0).equals("UNSET") && !paresOps[13].getString(0).equals("N/A"))
			capCrusResume.setDayOfManufacture(new Integer(paresOps[13].getString(0)).toString());
			
		    if (!paresOps[14].getString(0).equals("UNSET") && !paresOps[14].getString(0).equals("N/A"))
			capCrusResume.setAssemblyName(paresOps[14].getString(0));
			
		    if (!paresOps[15].getString(0).equals("UNSET") && !paresOps[15].getString(0).equals("N/A"))
			capCrusResume.setProgName(paresOps[15].getString(0));
			
		    if (!paresOps[16].getString(0).equals("UNSET") && !paresOps[16].getString(0).equals("N/A"))
			capCrusResume.setProgRev(paresOps[16].getString(0));
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("Enclosure SPE", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String busExpParserList[] = {
	    "(?i)\\A\\s*(Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+))\\Z",
	    "(?i)\\A(Chassis/Midplane|LCC\\s+[AB]|Power\\s+[AB])\\Z",
	    "(?i)\\A\\s*EMC\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Artwork\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Assembly\\s+Revision\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*EMC\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Part\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Assembly\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Serial\\s+Number\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Vendor\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Location\\s+of\\s+Manufacture\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Year\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Month\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Day\\s+of\\s+Manufacture\\s*:\\s+(\\d+)\\Z",
	    "(?i)\\A\\s*Assembly\\s+Name\\s*:\\s+(.+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Name\\s*:\\s+(\\S+)\\Z",
	    "(?i)\\A\\s*Programmable\\s+Revision\\s*:\\s+(\\S+)\\Z"
	};

	// Bus enclosure resume. The major name is the whole "Bus b Enclosure e" capture, and the sub
	// name is the component heading: chassis, LCC or power.
	region = new ProcessActions(Formatter.PARSERSET, busExpParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    // major and subcomp names
		    if (!paresOps[0].getString(0).equals("UNSET") && !paresOps[0].getString(0).equals("N/A"))
			capCrusResume.setMajorCompName(paresOps[0].getString(0));

		    if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
			capCrusResume.setSubCompName(paresOps[1].getString(0));

		    int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
						       capCrusResume.getSubCompName());

		    if (index > -1) {
			capCrusResume = (CapCrusResume) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(capCrusResume);
		    }

		    if (!paresOps[2].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
			capCrusResume.setEMCPartNum(paresOps[2].getString(0));

		    if (!paresOps[3].getString(0).equals("UNSET") && !paresOps[3].getString(0).equals("N/A"))
			capCrusResume.setEMCArtworkRev(paresOps[3].getString(0));

		    if (!paresOps[4].getString(0).equals("UNSET") && !paresOps[4].getString(0).equals("N/A"))
			capCrusResume.setEMCAssRev(paresOps[4].getString(0));
			
		    if (!paresOps[5].getString(0).equals("UNSET") && !paresOps[5].getString(0).equals("N/A"))
			capCrusResume.setEMCSerialNum(paresOps[5].getString(0));
			
		    if (!paresOps[6].getString(0).equals("UNSET") && !paresOps[6].getString(0).equals("N/A"))
			capCrusResume.setVendorPartNum(paresOps[6].getString(0));
			
		    if (!paresOps[7].getString(0).equals("UNSET") && !paresOps[7].getString(0).equals("N/A"))
			capCrusResume.setVendorAssNum(paresOps[7].getString(0));
			
		    if (!paresOps[8].getString(0).equals("UNSET") && !paresOps[8].getString(0).equals("N/A"))
			capCrusResume.setVendorSerialNum(paresOps[8].getString(0));
			
		    if (!paresOps[9].getString(0).equals("UNSET") && !paresOps[9].getString(0).equals("N/A"))
			capCrusResume.setVendorName(paresOps[9].getString(0));
			
		    if (!paresOps[10].getString(0).equals("UNSET") && !paresOps[10].getString(0).equals("N/A"))
			capCrusResume.setLocOfManufacture(paresOps[10].getString(0));
			
		    if (!paresOps[11].getString(0).equals("UNSET") && !paresOps[11].getString(0).equals("N/A"))
			capCrusResume.setYearOfManufacture(new Integer(paresOps[11].getString(0)).toString());
			
		    if (!paresOps[12].getString(0).equals("UNSET") && !paresOps[12].getString(0).equals("N/A"))
			capCrusResume.setMonthOfManufacture(new Integer(paresOps[12].getInt(0)).toString());
			
		    if (!paresOps[13].getString(0).equals("UNSET") && !paresOps[13].getString(0).equals("N/A"))
			capCrusResume.setDayOfManufacture(new Integer(paresOps[13].getString(0)).toString());
			
		    if (!paresOps[14].getString(0).equals("UNSET") && !paresOps[14].getString(0).equals("N/A"))
			capCrusResume.setAssemblyName(paresOps[14].getString(0));
			
		    if (!paresOps[15].getString(0).equals("UNSET") && !paresOps[15].getString(0).equals("N/A"))
			capCrusResume.setProgName(paresOps[15].getString(0));
			
		    if (!paresOps[16].getString(0).equals("UNSET") && !paresOps[16].getString(0).equals("N/A"))
			capCrusResume.setProgRev(paresOps[16].getString(0));
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	// Three captures: the whole heading, the bus and the enclosure.
	region.getParseOps()[0].setNoValues(3);
	parser = new ParserSelector("Bus", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	// Matches any line containing the word getresume, in any case.
	set = new ParserSet("(?i)\\b(?i)getresume\\b", parseSets);
	parserSets.add(set);

	/**************************************************************/
	/*                     IOPortConfig Parser		    */
	/**************************************************************/
	initIOPortConfig(parserSets, 
			 "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*ioportconfig\\s*(?:-list)?");

    }


    /**
     * Builds one parser set for an HBA listing. An HBA block selects the host and HBA; a port
     * block records per-port data on that HBA and counts registrations on the current SP's ports.
     * The set ends at the SPPORT information heading.
     */
    private void initHBAPortList(Vector<ParserSet> ParserSets, String header)
    {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        String[] list = new String[] {                    
            "\\AHBA\\s*UID\\s*.\\s*(\\S+)",
            "\\AServer\\s*Name\\s*.\\s*(\\S+)",
            "\\AServer\\s*IP\\s*Address\\s*.\\s*(.+)",
            "\\AHBA\\s*Model\\s*Description\\s*.\\s*(.*)",
            "\\AHBA\\s*Vendor\\s*Description\\s*.\\s*(.*)",
            "\\AHBA\\s*Device\\s*Driver\\s*Name\\s*.\\s*(.*)"
        };

        ProcessActions region = new ProcessActions(Formatter.PARSERSET, list)
        {
            void perform(ParseOp[] parseOps)
            {
                // The host is obtained by server name and IP through capData.getHost, then the HBA
                // by its UID. Optional description and driver fields are set only when their lines
                // matched.
                String serverName = parseOps[1].getString(0);
                String ipAddress = parseOps[2].getString(0);
                currentHost = capData.getHost(serverName, ipAddress);

                currentHba  = currentHost.getHba(parseOps[0].getString(0));             

                if(parseOps[3].isMatched())
                    currentHba.setModelDescription(parseOps[3].getString(0));

                if(parseOps[4].isMatched())
                    currentHba.setVendorDescription(parseOps[4].getString(0));

                if(parseOps[5].isMatched())
                    currentHba.setHbaDeviceDriver(parseOps[5].getString(0));
            }
        };

        region.setRepeat(true);
        region.setReportMisses(false);
        ParserSelector parser = new ParserSelector("Information about each HBA:", region);
        set.add(parser);

        list = new String[] {
            "\\A\\s*SP\\s*Name\\s*.\\s*SP\\s*(\\S)",                    // 0
            "\\A\\s*SP\\s*Port\\s*ID\\s*.\\s*(\\S+)",                   // 1
            "\\A\\s*HBA\\s*Devicename\\s*.\\s*(\\S*)",                  // 2
            "\\A\\s*Trusted\\s*.\\s*(\\S+)",                            // 3
            "\\A\\s*Logged\\s*In\\s*.\\s*(\\S+)",                       // 4
            "\\A[SP\\s]?Source\\s*ID\\s*.\\s*(\\S+)",                    // 5
            "\\A\\s*Defined\\s*.\\s*(\\S+)",                            // 6
            "\\A\\s*Initiator\\s*Type\\s*.\\s*(\\S+)",                  // 7   
            "\\A\\s*StorageGroup\\s*Name\\s*.\\s*(.+)",                 // 8
            "\\A\\s*ArrayCommPath\\s*.\\s*(.*)\\Z",                     // 9
            "\\A\\s*Unit\\s*serial\\s*number\\s*.\\s*(\\S+)\\s*\\Z",    // 10
            "\\A\\s*Failover\\s*mode\\s*.\\s*(.*)\\Z"                   // 11
        };

        region = new ProcessActions(Formatter.PARSERSET, list)
        {
            void perform(ParseOp[] parseOps)
            {          
                char id = parseOps[0].getString(0).toCharArray()[0];
                int portId = parseOps[1].getInt(0);

                // Only count ports that belong to the current SP.
                if (currentSp.getSpId() == id)
                {
                    CapPort port;
                    port = currentSp.getPort(portId);
                    boolean unique;                    
                    if (port == null)
                    {
                        _debug.debugMessage("Invalid HBA port " + portId
                            + " specified at line " + Formatter.instance().getLineNo());               
                    } else
                    {
                        // checkUnique decides whether this HBA, SP and port combination counts.
                        // Only then is the port's registered count raised, and its logged-in count
                        // too when the HBA is logged in. A count of -1 starts from 0, so the first
                        // registration sets 1.
                        unique = port.checkUnique(currentHba.getHbaUid(), id, portId);


                        if (unique)
                        {
                            int count = port.getRegistered();


                            if (count == -1)
                            {
                                count = 0;
                            }
                            port.setRegistered(count + 1); // Increment registered count


                            count = port.getLoggedIn();
                            if (count == -1)
                            {
                                count = 0;
                            }
                              

                            if(parseOps[4].getString(0).equalsIgnoreCase("yes") )
                                {
                                port.setLoggedIn(count + 1);
                                }
                        }
                    }
                }

                // The HBA-side port record is written for ports of either SP.
                CapHbaPort port = currentHba.getPort(id, portId);
                if (parseOps[0].isMatched())
                    port.setSP(parseOps[0].getString(0).toCharArray()[0]);

                if (parseOps[1].isMatched())
                    port.setPortID(parseOps[1].getInt(0));

                if (parseOps[2].isMatched())
                    port.setHbaDeviceName(parseOps[2].getString(0));

                if (parseOps[3].isMatched())
                    port.setTrusted(parseOps[3].getString(0));

                if (parseOps[4].isMatched())                
                    {                    
                    String status = parseOps[4].getString(0); 
                    port.setLoggedIn(status);
                    // The source ID is kept only for a logged-in port.
                    if (status.equalsIgnoreCase("YES") && parseOps[5].isMatched())
                        {
                        port.setSourceID(parseOps[5].getString(0));
                        }
                    }
                                   
                if (parseOps[6].isMatched())
                    port.setDefined(parseOps[6].getString(0));

                if (parseOps[7].isMatched())
                    port.setIntiatorType(parseOps[7].getString(0));

                if (parseOps[8].isMatched())
                    port.setStorageGroup(parseOps[8].getString(0));

                if (parseOps[9].isMatched())
                    port.setArrayCommPath(parseOps[9].getInt(0));

                if (parseOps[10].isMatched())
                    port.setUnitSerialNumber(parseOps[10].getString(0));

                if (parseOps[11].isMatched())
                    port.setFailoverMode(parseOps[11].getInt(0));
            }
        };

        region.setRepeat(true);
        region.setReportMisses(false); 
        // parse ops 5,8,9,10,11, can be NOT_SET, so they don't need to be
        // reported.
        region.getParseOps()[5].setReportUnset(false);
        region.getParseOps()[8].setReportUnset(false);
        region.getParseOps()[9].setReportUnset(false);
        region.getParseOps()[10].setReportUnset(false);
        region.getParseOps()[11].setReportUnset(false);
        parser = new ParserSelector("Information about each port of this HBA:", region);
        parser.setConsumeHeader(false);
        set.add(parser);
        ParserSet parserSet = new ParserSet(header, set);
        parserSet.setSpecialEndMarker("Information about each SPPORT:");
        ParserSets.add(parserSet);
    }

    /**
     * Clears per-input progress on every state and parser set; parseBufferedReader calls it at the
     * start of each input.
     */
    private void clearStates()
    {
        for (int i = 0; i < states.size(); i++)
            states.get(i).clear();
        for (int i = 0; i < parserSets.size(); i++)
            parserSets.get(i).clear();
    }

    /****************************************************
     * MetaLUNs
     ****************************************************/

    private void initSetMetaLunList(Vector<ParserSet> ParserSets, String header)
    {
        // Heading-driven metaLUN parser. Each MetaLUN Number block appends a new metaLUN to
        // capData, each Number of LUNs block appends a component to the last metaLUN, and each LUN
        // block appends a LUN to that component. Unlike parseMetaLunBufferedReader, it adds to the
        // existing set instead of replacing it.
        Vector<ParserSelector> set = new Vector<ParserSelector>();

        /**************************
         * Block 1
         **************************/

        String[] list = new String[] {                                        
            "\\AMetaLUN\\s*Number\\s*.\\s*(\\S*)\\Z",                   // 0
            "\\AMetaLUN\\s*Name\\s*.\\s*(.*)\\Z",                          // 1
            "\\AMetaLUN\\s*WWN\\s*.\\s*(\\S*)\\Z",                     // 2
            "\\ADefault\\s*Owner\\s*.\\s*(.*)\\Z",                        // 3
            "\\AAuto-assign\\s*.\\s*(\\S*)\\Z",                          // 4
            "\\AExpansion\\s*Rate\\s*.\\s*(\\S*)\\Z",                           // 5
            "\\ABind\\s*Offset\\s*.\\s*(\\S*)\\Z",                         // 6
            "\\ACan\\s*metaLUN\\s*Be\\s*Expanded\\s*.\\s*(\\S*)\\Z",                   // 7
            "\\ACurrent\\s*State\\s*.\\s*(.*)\\Z",                     // 8
            "\\ACurrent\\s*Owner\\s*.\\s*(.*)\\Z",                     // 9
            "\\APercent\\s*Expanded\\s*.\\s*(\\S*)\\Z",                       // 10
            "\\ATotal\\s*User\\s*Capacity\\s*\\(Blocks.Megabytes\\)\\s*.\\s*(\\S*)\\Z", // 11
            "\\AActual\\s*User\\s*Capacity\\s*\\(Blocks.Megabytes\\)\\s*.\\s*(\\S*)\\Z",// 12
            "\\AAuto-trespass\\s*.\\s*(\\S*)\\Z",                      // 13
            "\\AIs\\s*Redundant\\s*.\\s*(\\S*)\\Z",                        // 14
            "\\ADrive\\s*Type\\s*.\\s*(.*)\\Z",                               // 15
            "\\AElement\\s*Size\\s*Multiplier\\s*.\\s*(\\S*)\\Z",              // 16
            "\\ARead\\s*Histogram\\[\\d+\\]\\s*.\\s*(\\S*)\\Z",                 // 17
            "\\ARead\\s*Histogram\\s*Overflows\\s*.\\s*(\\S*)\\Z",             // 18
            "\\AWrite\\s*Histogram\\[\\d+\\]\\s*.\\s*(\\S*)\\Z",                // 19
            "\\AWrite\\s*Histogram\\s*Overflows\\s*.\\s*(\\S*)\\Z",            // 20
            "\\ARead\\s*Requests\\s*.\\s*(\\S*)\\Z",                           // 21
            "\\AWrite\\s*Requests\\s*.\\s*(\\S*)\\Z",                          // 22 
            "\\ABlocks\\s*Read\\s*.\\s*(\\S*)\\Z",                             // 23 
            "\\ABlocks\\s*Written\\s*.\\s*(\\S*)\\Z",                          // 24             
            "\\AComponents\\s*(.*)\\Z"                                         // 25             
        };

        ProcessActions region = new ProcessActions(Formatter.PARSERSET, list)
        {
            void perform(ParseOp[] parseOps)
            {                          
                // perform reads no histogram op and no Components op; all the other fields are
                // copied onto the new metaLUN.
                CapMetaLun metaLun = new CapMetaLun();

                metaLun.setNumber(parseOps[0].getString(0));                 //MetaLUN Number
                metaLun.setName(parseOps[1].getString(0));                   // MetaLUN Name
                metaLun.setWwn(parseOps[2].getString(0));                    //MetaLUN WWN                
                metaLun.setDefaultOwner(parseOps[3].getString(0));
                metaLun.setAutoAssign(parseOps[4].getString(0));
                metaLun.setExpansionRate(parseOps[5].getString(0));
                metaLun.setBindOffset(parseOps[6].getString(0));                              
                metaLun.setIsExpandable(parseOps[7].getString(0));
                metaLun.setCurrentState(parseOps[8].getString(0));
                metaLun.setCurrentOwner(parseOps[9].getString(0));
                metaLun.setPercentExpanded(parseOps[10].getString(0));
                metaLun.setTotalCapacity(parseOps[11].getString(0));
                metaLun.setActualCapacity(parseOps[12].getString(0));
                metaLun.setAutoTrespass(parseOps[13].getString(0));
                metaLun.setIsRedundant(parseOps[14].getString(0));
                metaLun.setDriveType(parseOps[15].getString(0));
                metaLun.setSizeMultiplier(parseOps[16].getString(0));
                metaLun.setReadRequests(parseOps[21].getString(0));
                metaLun.setWriteRequests(parseOps[22].getString(0));
                metaLun.setBlocksRead(parseOps[23].getString(0));
                metaLun.setBlocksWritten(parseOps[24].getString(0));
                capData.getMetaLuns().addMetaLuns(metaLun);
            }
        };

        region.setReportMisses(false);
        region.setRepeat(true);
        ParserSelector parser = new ParserSelector("MetaLUN Number", region);
        parser.setConsumeHeader(false);
        set.add(parser);

        /**************************
         * Block 2
         **************************/

        list = new String[] {                                        
            "\\ANumber\\s*of\\s*LUNs\\s*.\\s*(\\S*)\\Z"     // 0               
        };

        region = new ProcessActions(Formatter.PARSERSET, list)
        {
            void perform(ParseOp[] parseOps)
            {                                              
                CapMetaLunComponent c = new CapMetaLunComponent();
                c.setLunCount(parseOps[0].getString(0));

                // Relies on a metaLUN block having run first, since lastElement on an empty vector
                // throws NoSuchElementException.
                capData.getMetaLuns().getMetaLuns().lastElement().getComponents().add(c);                
            }
        };

        region.setReportMisses(false);
        region.setRepeat(true);
        parser = new ParserSelector("Number of LUNs:", region);
        parser.setConsumeHeader(false);
        set.add(parser);


        /**************************
         * Block 3
         **************************/

        list = new String[] {                                        
            "\\ALUN\\s*Number\\s*.\\s*(\\S*)\\Z",     // 0    
            "\\ALUN\\s*Name\\s*.\\s*(.*)\\Z",     // 1    
            "\\ALUN\\s*WWN\\s*.\\s*(.*)\\Z",     // 2    
            "\\ARAID\\s*Type\\s*.\\s*(.*)\\Z"     // 3    
        };

        region = new ProcessActions(Formatter.PARSERSET, list)
        {
            void perform(ParseOp[] parseOps)
            {                                              
                // The LUN goes to the last component of the last metaLUN, so a component block
                // must come before it.
                CapMetalunLun l = new CapMetalunLun();
                l.setNumber(parseOps[0].getString(0));   
                l.setName(parseOps[1].getString(0));   
                l.setWwn(parseOps[2].getString(0));   
                l.setRaidType(parseOps[3].getString(0));   
                
                ((capData.getMetaLuns().getMetaLuns().lastElement())
                        .getComponents().lastElement()).getLuns().add(l);                                    
            }
        };

        region.setReportMisses(false);
        region.setRepeat(true);
        parser = new ParserSelector("LUNs:", region);
        set.add(parser);


        ParserSet parserSet = new ParserSet(header, set);
        ParserSets.add(parserSet);
    }
    
   private void initStateMirrorSyncInfo(Vector<StateMgmnt> states, String header)
   {
       // Builds a heading state, not a parser set, for mirror info output. A single block fills
       // every system-wide mirror property on currentMirrorViews and hands it to capData. Array
       // UID appears under both remote-system lists; both values go through setArrayUid in order,
       // so the second is the one kept.
       String[] list = new String[] {
                    "\\ACan\\s*a\\s*mirror\\s*be\\s*created\\s*on\\s*this\\s*system\\s*.\\s*(\\S+)\\Z",
                    "\\ALogical\\s*Units\\s*that\\s*are\\s*mirrored\\s*in\\s*Primary\\s*Images\\s*.\\s*(.*)\\Z",
                    "\\ALogical\\s*Units\\s*that\\s*are\\s*mirrored\\s*in\\s*Secondary\\s*Images\\s*.\\s*(.*)\\Z",
                    "\\ALogical\\s*Units\\s*that\\s*can\\s*be\\s*mirrored\\s*.\\s*(.*)\\Z",
                    "\\AIs\\s*Write\\s*Intent\\s*Log\\s*Used\\s*.\\s*(\\S+)\\Z",
                    "\\ARemote\\s*systems\\s*that\\s*can\\s*be\\s*enabled\\s*for\\s*mirroring\\s*.\\s*(.*)\\Z",
                    "\\AArray\\s*UID\\s*.\\s*(\\S+)\\Z",
                    "\\ARemote\\s*systems\\s*that\\s*are\\s*enabled\\s*for\\s*mirroring\\s*.\\s*(.*)\\Z",
                    "\\AArray\\s*UID\\s*.\\s*(\\S+)\\Z",
                    "\\AStatus\\s*.\\s*(.*)\\Z",
                    "\\AMaximum\\s*number\\s*of\\s*possible\\s*Mirrors\\s*.\\s*(\\S+)\\Z"
       };

       ProcessActions block = new ProcessActions(list)
       {
           void perform(ParseOp[] parseOps) 
           {                              
               currentMirrorViews.setIsMirrorCreatable(parseOps[0].getString(0));
               currentMirrorViews.setLunsPrimaryMirrored(parseOps[1].getString(0));
               currentMirrorViews.setLunsSecondaryMirrored(parseOps[2].getString(0));
               currentMirrorViews.setLunsMirrorable(parseOps[3].getString(0));
               currentMirrorViews.setWriteIntentLogUsed(parseOps[4].getString(0));
               currentMirrorViews.setRemoteMirrorable(parseOps[5].getString(0));
               currentMirrorViews.setArrayUid(parseOps[6].getString(0));
               currentMirrorViews.setRemoteMirrorsEnabled(parseOps[7].getString(0));
               currentMirrorViews.setArrayUid(parseOps[8].getString(0));
               currentMirrorViews.setStatus(parseOps[9].getString(0));
               currentMirrorViews.setMaxMirrors(parseOps[10].getString(0));
               
               capData.setCapMirrorViews(currentMirrorViews);
           }
       };
       
       // The array UID and status lines after the remote lists need not be present.
       block.getParseOps()[6].setReportUnset(false);
       block.getParseOps()[7].setReportUnset(false);
       block.getParseOps()[8].setReportUnset(false);
       block.getParseOps()[9].setReportUnset(false);
       
       block.setReportMisses(false); 
       StateMgmnt newState = new StateMgmnt(header, 3, block);
       states.add(newState);
   }
   
   
   /**
    * Parser set for mirror list output. A view block creates currentMirrorView and adds it when no
    * view of that name exists. An image block adds an image to currentMirrorView unless one with
    * the same UID is already there.
    */
   private void initSetMirrorSyncList(Vector<ParserSet> parserSets, String header)
   {
       Vector<ParserSelector> set = new Vector<ParserSelector>();

       /**************************
        * Block 1
        **************************/

       String[] list = new String[] {
                    "\\AMirrorView\\s*Name\\s*.\\s*(.*)\\Z",
                    "\\AMirrorView\\s*Description\\s*.\\s*(.*)\\Z",
                    "\\AMirrorView\\s*UID\\s*.\\s*(.*)\\Z",
                    "\\ALogical\\s*Unit\\s*Numbers\\s*.\\s*(.*)\\Z",
                    "\\ARemote\\s*Mirror\\s*Status\\s*.\\s*(.*)\\Z",
                    "\\AMirrorView\\s*State\\s*.\\s*(.*)\\Z",
                    "\\AMirrorView\\s*Faulted\\s*.\\s*(.*)\\Z",
                    "\\AMirrorView\\s*Transitioning\\s*.\\s*(.*)\\Z",
                    "\\AQuiesce\\s*Threshold\\s*.\\s*(.*)\\Z",
                    "\\AMinimum number\\s*of\\s*images\\s*required\\s*.\\s*(.*)\\Z",                  
                    "\\AImage\\s*Size\\s*.\\s*(.*)\\Z",
                    "\\AImage\\s*Count\\s*.\\s*(.*)\\Z",
                    "\\AWrite\\s*Intent\\s*Log\\s*Used\\s*.\\s*(.*)\\Z",
                    "\\AImages\\s*.\\s*(.*)\\Z"                                                                    
       };

       ProcessActions region = new ProcessActions(Formatter.PARSERSET, list)
       {
           void perform(ParseOp[] parseOps)
           {                                                            
               currentMirrorView = new CapMirrorView();                      
               
               currentMirrorView.setName(parseOps[0].getString(0));               
               currentMirrorView.setDescription(parseOps[1].getString(0));
               currentMirrorView.setUid(parseOps[2].getString(0));
               currentMirrorView.setLogicalUnitNumbers(parseOps[3].getString(0));
               currentMirrorView.setRemoteMirrorStatus(parseOps[4].getString(0));
               currentMirrorView.setState(parseOps[5].getString(0));
               currentMirrorView.setFaulted(parseOps[6].getString(0));
               currentMirrorView.setTransitioning(parseOps[7].getString(0));
               currentMirrorView.setQThreshold(parseOps[8].getString(0));
               currentMirrorView.setMinImagesReqd(parseOps[9].getString(0));
               currentMirrorView.setImageSize(parseOps[10].getString(0));
               currentMirrorView.setImageCount(parseOps[11].getString(0));
               currentMirrorView.setWriteIntentLogUsed(parseOps[12].getString(0));
               
               // If this is a new Mirrorview being defined, add it to the list.
               if(currentMirrorViews.findCapMirrorView(currentMirrorView.getName()) == -1)
                   currentMirrorViews.addCapMirrorView(currentMirrorView);               
           }
       };

       region.setReportMisses(false);
       region.setRepeat(true);
       ParserSelector parser = new ParserSelector("MirrorView Name", region);
       parser.setConsumeHeader(false);
       set.add(parser);

       /**************************
        * Block 2
        **************************/

       list = new String[] {
                    "\\AImage\\s*UID\\s*.\\s*(.*)\\Z",
                    "\\AIs\\s*Image\\s*Primary\\s*.\\s*(.*)\\Z",
                    "\\ALogical\\s*Unit\\s*UID\\s*.\\s*(.*)\\Z",
                    "\\AImage\\s*State\\s*.\\s*(.*)\\Z",
                    "\\AImage\\s*Condition\\s*.\\s*(.*)\\Z",
                    "\\ARecovery\\s*Policy\\s*.\\s*(.*)\\Z",
                    "\\APreferred\\s*SP\\s*.\\s*(.*)\\Z",
                    "\\ASynchronization\\s*Rate\\s*.\\s*(.*)\\Z",
                    "\\AImage\\s*Faulted\\s*.\\s*(.*)\\Z",
                    "\\AImage\\s*Transitioning\\s*.\\s*(.*)\\Z",
                    "\\ASynchronizing\\s*Progress\\(\\%\\)\\s*.\\s*(.*)\\Z"                                                                                                                 
       };

       region = new ProcessActions(Formatter.PARSERSET, list)
       {
           void perform(ParseOp[] parseOps)
           {                                                            
               currentMirrorImage = new CapMirrorImage();                      
               
               currentMirrorImage.setUid(parseOps[0].getString(0));               
               currentMirrorImage.setIsPrimary(parseOps[1].getString(0));
               currentMirrorImage.setLogicalUid(parseOps[2].getString(0));
               currentMirrorImage.setImageState(parseOps[3].getString(0));
               currentMirrorImage.setImageCondition(parseOps[4].getString(0));
               currentMirrorImage.setRecoveryPolicy(parseOps[5].getString(0));
               currentMirrorImage.setPreferredSP(parseOps[6].getString(0));
               currentMirrorImage.setSyncRate(parseOps[7].getString(0));
               currentMirrorImage.setImageFaulted(parseOps[8].getString(0));
               currentMirrorImage.setImageTransitioning(parseOps[9].getString(0));
               currentMirrorImage.setSyncProgress(parseOps[10].getString(0));
                              
               // If this is a new Mirrorimage being defined, add it to the list.
               if(currentMirrorView.findCapMirrorImage(currentMirrorImage.getUid()) == -1)
                   currentMirrorView.addCapMirrorImage(currentMirrorImage);
           }
       };
       
       // Every image field is optional.
       ParseOp[] parseOps = region.getParseOps();
       for (int i = 0; i < parseOps.length; i++)
           parseOps[i].setReportUnset(false);

       region.setReportMisses(false);
       region.setRepeat(true);
       parser = new ParserSelector("Image UID", region);
       parser.setConsumeHeader(false);
       set.add(parser);


       ParserSet parserSet = new ParserSet(header, set);
       parserSets.add(parserSet);               
   }

    /**
     * Parser set for clone group listings. It fills the capSnapClone field rather than capData, so
     * the result is reached through getCapSnapClone. Groups are added when their name is new, and
     * clones when their ID is new within the latest group.
     */
    private void initSetSnapviewListCloneGroup(Vector<ParserSet> ParserSets,
                                               String header) {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        String[] list1 = {
            "\\AName\\s*.\\s*(.*)\\Z",
            "\\ACloneGroupUid\\s*.\\s*(.*)\\Z",
            "\\AInSync\\s*.\\s*(.*)\\Z",
            "\\ADescription\\s*.\\s*(.*)\\Z",
            "\\AQuiesceThreshold\\s*.\\s*(.*)\\Z",
            "\\ASourceMediaFailure\\s*.\\s*(.*)\\Z",
            "\\AIsControllingSP\\s*.\\s*(.*)\\Z",
            "\\ASourceLUNSize\\s*.\\s*(.*)\\Z",
            "\\ACloneCount\\s*.\\s*(.*)\\Z",
            "\\ASources\\s*.\\s*(.*)\\Z",
            "\\AClones\\s*.\\s*(.*)\\Z"
        };
        ProcessActions region1 =
            new ProcessActions(Formatter.PARSERSET, list1) {
            void perform(ParseOp[] parseOps) {
                capCloneGroup = new CapCloneGroup();
                capCloneGroup.setName(parseOps[0].getString(0));
                capCloneGroup.setCloneGroupUid(parseOps[1].getString(0));
                capCloneGroup.setInSync(parseOps[2].getString(0));
                capCloneGroup.setDescription(parseOps[3].getString(0));
                capCloneGroup.setQuiesceThreshold(parseOps[4].getString(0));
                capCloneGroup.setSourceMediaFailure(parseOps[5].getString(0));
                capCloneGroup.setIsControllingSP(parseOps[6].getString(0));
                capCloneGroup.setSourceLUNSize(parseOps[7].getString(0));
                capCloneGroup.setCloneCount(parseOps[8].getString(0));
                capCloneGroup.setSources(parseOps[9].getString(0));

                capSnapClone.setIsModified( true );
                if( capSnapClone.findCapCloneGroup( capCloneGroup.getName() ) == -1 )//不是重复的
                    capSnapClone.addCapCloneGroup( capCloneGroup );
            }
        };
        region1.setReportMisses(false);
        region1.setRepeat(true);
        ParserSelector parser1 =
            new ParserSelector("Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list2 = {
            "\\ACloneID\\s*.\\s*(.*)\\Z",
            "\\ACloneState\\s*.\\s*(.*)\\Z",
            "\\ACloneCondition\\s*.\\s*(.*)\\Z",
            "\\AAvailableForIO\\s*.\\s*(.*)\\Z",
            "\\ACloneMediaFailure\\s*.\\s*(.*)\\Z",
            "\\AIsDirty\\s*.\\s*(.*)\\Z",
            "\\APercentSynced\\s*.\\s*(.*)\\Z",
            "\\ARecoveryPolicy\\s*.\\s*(.*)\\Z",
            "\\ASyncRate\\s*.\\s*(.*)\\Z",
            "\\ACloneLUNs\\s*.\\s*(.*)\\Z",
            "\\AUseProtectedRestore\\s*.\\s*(.*)\\Z",
            "\\AIsFractured\\s*.\\s*(.*)\\Z",
        };
        ProcessActions region2 =
            new ProcessActions(Formatter.PARSERSET, list2) {
            void perform(ParseOp[] parseOps) {
                capClone = new CapClone();
                capClone.setCloneID(parseOps[0].getString(0));
                capClone.setCloneState(parseOps[1].getString(0));
                capClone.setCloneCondition(parseOps[2].getString(0));
                capClone.setAvailableForIO(parseOps[3].getString(0));
                capClone.setCloneMediaFailure(parseOps[4].getString(0));
                capClone.setIsDirty(parseOps[5].getString(0));
                capClone.setPercentSynced(parseOps[6].getString(0));
                capClone.setRecoveryPolicy(parseOps[7].getString(0));
                capClone.setSyncRate(parseOps[8].getString(0));
                capClone.setCloneLUNs(parseOps[9].getString(0));
                capClone.setUseProtectedRestore(parseOps[10].getString(0));
                capClone.setIsFractured(parseOps[11].getString(0));

                if( capCloneGroup.findCapClone( capClone.getCloneID() ) == -1 )
                    capCloneGroup.addCapClone( capClone );
            }
        };
        region2.setReportMisses(false);
        region2.setRepeat(true);
        ParserSelector parser2 =
            new ParserSelector("CloneID", region2);
        parser2.setConsumeHeader(false);
        set.add(parser2);

        ParserSet parserSet = new ParserSet(header, set);
        ParserSets.add(parserSet);
    }

    /**
     * Parser set for async mirror group listings. A one-time limits block writes
     * currentMirrorGroups. Each group or mirror block replaces currentMirrorGroup or
     * currentMirrorGroupMirror with a newly filled object.
     */
    private void initSetMirrorGroups(Vector<ParserSet> ParserSets,
                                               String header) {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        String[] list1 = {
            "\\AMaximum\\s*Number\\s*of\\s*Groups\\s*Allowed\\s*.\\s*(.*)\\Z",
            "\\AMaximum\\s*Number\\s*of\\s*Mirrors\\s*per\\s*Group\\s*.\\s*(.*)\\Z",
        };
        ProcessActions region1 =
            new ProcessActions(Formatter.PARSERSET, list1){
            void perform(ParseOp[] parseOps) {
                currentMirrorGroups.setMaxGroups(parseOps[0].getString(0));
                currentMirrorGroups.setMaxMirrorsPerGroup(parseOps[1].getString(0));
            }
        };
        region1.setReportMisses(false);
        region1.setRepeat(false);
        ParserSelector parser1 =
            new ParserSelector("Maximum Number of Groups Allowed", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list2 = {
            "\\AGroup\\s*Name\\s*.\\s*(.*)\\Z",
            "\\AGroup\\s*ID\\s*.\\s*(.*)\\Z",
            "\\ADescription\\s*.\\s*(.*)\\Z",
            "\\AUpdate\\s*Type\\s*.\\s*(.*)\\Z",
            "\\AUpdate\\s*Period,\\s*in\\s*minutes\\s*.\\s*(.*)\\Z",
            "\\ATime\\s*in\\s*minutes\\s*until\\s*next\\s*update\\s*.\\s*(.*)\\Z",
            "\\AState\\s*.\\s*(.*)\\Z",
            "\\ARole\\s*.\\s*(.*)\\Z",
            "\\ACondition\\s*.\\s*(.*)\\Z",
            "\\ASync\\s*Rate\\s*.\\s*(.*)\\Z",
            "\\ARecovery\\s*Policy\\s*.\\s*(.*)\\Z",
        };
        region1 =
            new ProcessActions(Formatter.PARSERSET, list2) {
            void perform(ParseOp[] parseOps) {
                currentMirrorGroup = new CapMirrorGroup();
                currentMirrorGroup.setName(parseOps[0].getString(0));
                currentMirrorGroup.setId(parseOps[1].getString(0));
                currentMirrorGroup.setDescription(parseOps[2].getString(0));
                currentMirrorGroup.setUpdateType(parseOps[3].getString(0));
                currentMirrorGroup.setUpdatePeriod(parseOps[4].getString(0));
                currentMirrorGroup.setNextUpdateTimeLeft(parseOps[5].getString(0));
                currentMirrorGroup.setState(parseOps[6].getString(0));
                currentMirrorGroup.setRole(parseOps[7].getString(0));
                currentMirrorGroup.setCondition(parseOps[8].getString(0));
                currentMirrorGroup.setSyncRate(parseOps[9].getString(0));
                currentMirrorGroup.setRecoveryPolicy(parseOps[10].getString(0));
            }
        };
        region1.setRepeat(true);
        region1.setReportMisses(false);
        region1.setReportUnset( false );
        parser1 = new ParserSelector("Group Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        String[] list3 = {
            "\\AMirror\\s*Name\\s*.\\s*(.*)\\Z",
            "\\AMirror\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\APrimary\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\ASecondary\\s*WWN\\s*.\\s*(.*)\\Z",
            "\\AArray\\s*hosting\\s*remote\\s*image\\s*.\\s*(.*)\\Z",
        };
        region1 =
            new ProcessActions(Formatter.PARSERSET, list3) {
            void perform(ParseOp[] parseOps) {
                currentMirrorGroupMirror = new CapMirrorGroupMirror();
                currentMirrorGroupMirror.setName(parseOps[0].getString(0));
                currentMirrorGroupMirror.setWwn(parseOps[1].getString(0));
                currentMirrorGroupMirror.setPrimaryWwn(parseOps[2].getString(0));
                currentMirrorGroupMirror.setSecondaryWwn(parseOps[3].getString(0));
                currentMirrorGroupMirror.setRemoteArrayWwn(parseOps[4].getString(0));
            }
        };
        region1.setRepeat(true);
        region1.setReportMisses(false);
        region1.setReportUnset( false );
        parser1 =
            new ParserSelector("Mirror Name", region1);
        parser1.setConsumeHeader(false);
        set.add(parser1);

        ParserSet parserSet = new ParserSet(header, set);
        ParserSets.add(parserSet);
    }

	/**
	 * Initializes the parser set for the I/O module and port configuration section.
	 */
	public void initIOPortConfig(Vector<ParserSet> parserSets,
			String header) {

		// Parser set for I/O module configuration. A module block builds a module and hands it to
		// the SP named on its SP ID line, and the port block adds ports to that module.
		String[] list0 = {
            "\\ASP\\s+ID.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Slot.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Type.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+State.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Substate.\\s+(.*)\\Z",
            "\\AI/O\\s+Module\\s+Power state.\\s+(.*)\\Z",
			"\\AI/O\\s+Carrier.\\s+(.*)\\Z"
			};
		ProcessActions region0 = new ProcessActions(Formatter.PARSERSET, list0) {
			void perform(ParseOp[] parseOps) {
				_flexIOModule = new CapFlexIOModule();
				_flexIOModule.setSlot(parseOps[1].getInt(0));
				_flexIOModule.setType(parseOps[2].getString(0));
				_flexIOModule.setState(parseOps[3].getString(0));
				_flexIOModule.setSubState(parseOps[4].getString(0));
				_flexIOModule.setPowerState(parseOps[5].getString(0));
				_flexIOModule.setIOCarrier(parseOps[6].getString(0));

				// An SP ID of "A", optionally after spaces, selects SP A; any other value selects
				// SP B.
				String spID = parseOps[0].getString(0);
				CapSp sp = null;
				// get the module's sp
				if (spID.matches("\\s*A"))
					sp = capData.getSpA();
				else
					sp = capData.getSpB();
				// A rejected module is logged and dropped, so its port lines are skipped.
				try {
					sp.setFlexIOModule(_flexIOModule);
				} catch (IllegalArgumentException ex) {
					_debug.debugMessage(ex);
					_flexIOModule = null;
				}
			}
		};
		region0.setRepeat(true);
		ParserSelector parser0 = new ParserSelector("SP ID:",
				region0);
		parser0.setConsumeHeader(false);

		String[] list1 = {
            "\\APhysical\\s+Port\\s+ID.\\s+(.*)\\Z",
            "\\APort\\s+Role.\\s+(.*)\\Z",
            "\\ALogical\\s+Port ID.\\s+(.*)\\Z",
            "\\APort\\s+Usage.\\s+(.*)\\Z",
            "\\APort\\s+Type.\\s+(.*)\\Z",
            "\\APort\\s+State.\\s+(.*)\\Z",
            "\\APort\\s+Substate.\\s+(.*)\\Z",
            "\\AIs\\s+Persisted.\\s+(.*)\\Z"
			};
		ProcessActions region1 = new ProcessActions(Formatter.PARSERSET, list1) {
			void perform(ParseOp[] parseOps) {
				if( _flexIOModule == null )
				{
					_debug.debugMessage("flexIOModule is null but found FlexIOPorts.");
					return;
				}
				CapFlexIOPort port = new CapFlexIOPort();
				port.setPhysicalID(parseOps[0].getInt(0));
				port.setLogicalID(parseOps[2].getInt(0));
				port.setRole(parseOps[1].getString(0));
				port.setUsage(parseOps[3].getString(0));
				port.setType(parseOps[4].getString(0));
                port.setState(parseOps[5].getString(0));
                port.setSubState(parseOps[6].getString(0));
				port.setPersisted(parseOps[7].getString(0));
				// A rejected port is logged, and the module keeps its other ports.
				try {
					_flexIOModule.setPort(port);
				} catch (IllegalArgumentException ex) {
					_debug.debugMessage(ex);
				}
			}
		};
		region1.setRepeat(true);
		ParserSelector parser1 = new ParserSelector(
				"Information about each port on this I/O module:", region1);

		Vector<ParserSelector> set = new Vector<ParserSelector>();
		set.add(parser0);
		set.add(parser1);
		ParserSet parserSet = new ParserSet(header, set);
		parserSets.add(parserSet);
	}

    /**
     * Closes the ZipFile in finally, even when parsing throws.
     */
    public Cap parseZipFile(File file) throws Exception {
        ZipFile zipFile = new ZipFile(file);
        try {
            return(parseZipFile(zipFile));
        } finally {
            zipFile.close();
        }
    }

	/**
	 * Returns -1 for null, empty or non-numeric text: "12" gives 12 and "x" gives -1. Callers
	 * cannot tell a literal "-1" in the data from a failed parse.
	 */
	private static int parseInt(String s) {
		int intValue = -1;
		try {
			intValue = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			intValue = -1;
		}
		return intValue;
	}

	/**
	 * Runs one subclass-specific parser on the zip entry picked by a pattern, decoding it as
	 * ISO-8859-1 and always releasing the readers.
	 */
	public abstract static class ControlledExecute {
		Pattern pattern;
		public ControlledExecute(Pattern pattern) {
			this.pattern = pattern;
		}
		public boolean process(ZipFile zipFile) throws ZipException {
			InputStream input = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			try {
                input = ZipProcess.inputStreamFromZip(zipFile,pattern);
                // A missing entry returns false without calling execute.
                if (input == null) return(false); // File not found
				isr = new InputStreamReader(input, "8859_1");
				br = new BufferedReader(isr);
				execute(new ZipInput(zipFile, pattern, br));
				return(true);
			} catch (ZipException ze) {
                throw(ze);
            } catch (Exception e) {
				Logger.report(e);
				return(false);
			} finally {
				// Closes the outermost reader first; errors while closing are ignored.
				try {
					if (br!=null) br.close();
					if (isr!=null) isr.close();
					if (input!=null) input.close();
				} catch (Exception e) {  }
			}
		}
		/**
		 * Subclass hook: receives the entry wrapped as an IInputInterface and may throw.
		 */
		abstract void execute(IInputInterface inputInterface)
			throws Exception;
	}
}

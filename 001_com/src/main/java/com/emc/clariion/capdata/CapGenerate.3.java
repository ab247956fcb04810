package com.emc.clariion.capdata;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Turns captured command output into a Cap model. Each ParserSet is chosen by a command-line or
 * section-heading regex, and holds ParserSelectors whose ProcessActions map one pattern per line
 * onto ParseOps. The current* fields below carry state from one action to the next, so the order
 * in which sections appear in the output matters.
 */
public class CapGenerate {

    private static Debuggable _debug = 
	new Debuggable(CapGenerate.class.getName(), false);

    private Vector<StateMgmnt> states = 
	new Vector<StateMgmnt>();

    private Vector<ParserSet> parserSets =
	new Vector<ParserSet>();

    Cap capData =
	new Cap();

    /**
     * This declaration leaves it null. The array UID action and the resume actions skip their work
     * while it is null. The port, DAE fault and async mirror actions read it without a check.
     */
    CapSp currentSp;

    /**
     * Only the first group comes from capData; after each group header the action replaces it with
     * a plain new CapStorageGroup.
     */
    CapStorageGroup currentStorageGroup =
	capData.sgroupInstance();

    CapMirrorViews currentMirrorViews =
	new CapMirrorViews();

    CapMirrorView currentMirrorView =
	new CapMirrorView();

    CapMirrorImage currentMirrorImage =
	new CapMirrorImage();

    CapBusEnclosureState busEnclosure =
	new CapBusEnclosureState();

    CapAsyncMirror currentAsyncMirror =
	new CapAsyncMirror();

    CapAsyncMirrorImage currentAsyncMirrorImage =
	new CapAsyncMirrorImage();

    CapAsyncMirrorSnapshot currentAsyncMirrorSnapshot =
	new CapAsyncMirrorSnapshot();

    CapAsyncMirrorSancopy currentAsyncMirrorSancopy = 
	new CapAsyncMirrorSancopy();

    /**
     * One list shared by every MirrorView/A block. Each new mirror is appended and the same list
     * is handed to currentSp again, and nothing here clears it.
     */
    Vector<CapAsyncMirror> asyncMirrors =
	new Vector<CapAsyncMirror>();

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

	String str_list[] = {
	    "Storage\\s*Group\\s*Name\\s*.\\s*(.+)\\s*\\Z",
	    "Storage\\s*Group\\s*UID\\s*.\\s*(\\S+)",
	    "Shareable\\s*.\\s+(\\S+)",
	};

	// ParseOp indices follow the order of str_list: 0 is the name, 1 the UID, 2 shareable.
	// getString(n) reads the n-th capture group of that op's pattern.
	ProcessActions region = new ProcessActions(4, str_list) {
		void perform(ParseOp[] parseOps) {

		    String name = parseOps[0].getString(0);
		    int index = capData.findStorageGroup(name);
		    if (index > -1) {
			currentStorageGroup = (CapStorageGroup) capData.getStorageGroups().get(index);
		    } else {
			capData.getStorageGroups().add(currentStorageGroup);
		    }

		    currentStorageGroup.setName(parseOps[0].getString(0));
		    currentStorageGroup.setUid(parseOps[1].getString(0));
		    currentStorageGroup.setShareable(parseOps[2].getString(0));
		    // This runs after the fields are set, so the next header starts from a fresh object.
		    // Until the next header arrives, the HBA/SP, HLU/ALU and HLU/SLU actions below add to
		    // this fresh instance.
		    currentStorageGroup = new CapStorageGroup();
		}
	    };


	// The key is also the first data line, which op 0 must match, so the header is not consumed.
	// The same rule applies to every selector below that sets consumeHeader(false).
	ParserSelector parser = new ParserSelector("Storage Group Name:", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String hba_sp_list[] = {
	    "\\A\\s*(.+)\\s+SP\\s([AB])\\s+(\\d)",
	    "\\A\\s*HBA\\s+UID\\s+SP\\s+Name\\s+(\\S+)",
	    "\\A\\s*-------\\s+-------\\s+(.+)"
	};
	region = new ProcessActions(4, hba_sp_list) {
		void perform(ParseOp[] parseOps) {

		    String uid = parseOps[0].getString(0);
		    String sp  = parseOps[0].getString(1);
		    String spport  = parseOps[0].getString(2);

		    // The SP is passed as the single letter A or B captured by the pattern.
		    currentStorageGroup.addHbaUid(uid, sp.toCharArray()[0], spport);

		}
	    };

	ParseOp[] parseOps = region.getParseOps();
	// Must equal the three capture groups of hba_sp_list[0]: UID, SP letter and port digit.
	parseOps[0].setNoValues(3);

	// The column heading and dashed underline lines are matched only so they are swallowed. Their
	// values are never read.
	parseOps[1].setIgnore(true);
	parseOps[2].setIgnore(true);

	// Repeat runs perform once per table row. Lines that match nothing are neither reported nor
	// discarded.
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
	region = new ProcessActions(4, hlu_alu_list) {
		void perform(ParseOp[] parseOps) {

		    int n1 = parseOps[0].getInt(0);
		    int n2 = parseOps[0].getInt(1);
		    boolean flag = true;

		    // A row whose HLU and ALU both read -1 is skipped instead of stored.
		    if (n1 == -1 && n2 == -1)
			flag = false;

		    if (flag) {
			// Pairs already present are not added again, so reading the same output twice leaves
			// no duplicates.
			int index = currentStorageGroup.findHluAluPair(n1, n2);
			if (index == -1) {
			    currentStorageGroup.addHluAlu(n1, n2);
			}
		    }

		}
	    };

	// Rows may lack values without being reported; the -1/-1 check above drops such rows.
	region.getParseOps()[0].setReportUnset(false);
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
	region = new ProcessActions(4, hlu_slu_list) {
		void perform(ParseOp[] parseOps) {

		    int hlu = parseOps[0].getInt(0);
		    String uid = parseOps[0].getString(1);
		    String name = parseOps[0].getString(2);
		    boolean flag = true;

		    // A row is dropped only when the HLU is -1 and both UID and name are blank after
		    // trimming.
		    if (hlu == -1 && uid.trim().length() == 0 && name.trim().length() == 0)
			flag = false;

		    if (flag) {
			// Deduplicated on all three of HLU, UID and name.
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

	// (?i) makes the match case-insensitive. It accepts navicli, naviseccli or navicimcli with an
	// optional .exe and -np, e.g. "naviseccli -np storagegroup -list".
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

	// The same HBA port parsing is registered once for each trigger.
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
	region = new ProcessActions(4, spport_info_list) {
		void perform(ParseOp[] parseOps) {
		    // The first character of the captured letter, 'A' or 'B'.
		    char id = parseOps[0].getString(0).toCharArray()[0];

		    // Only SPPORT blocks for the SP currently being read are applied; blocks for the other
		    // SP change nothing.
		    if (currentSp.getSpId() == id) {
			// The SP Port ID is used as the index into currentSp's ports, so the ID text must
			// parse as an int.
			int index = parseOps[1].getInt(0);
			CapPort port = currentSp.getPort(index);

			if (parseOps[2].isMatched())
			    port.setWwn(parseOps[2].getString(0));

			if (parseOps[3].isMatched())
			    port.setLinkStatus(parseOps[3].getString(0));

			if (parseOps[4].isMatched())
			    port.setPortStatus(parseOps[4].getString(0));

			// Switch UID and Source ID are recorded only when a Switch Present line was matched
			// and its value is not exactly "NO".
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
	// ALPA and Speed may be missing or empty (their groups are \S* and \d*) without being
	// reported. Speed keeps only the leading digits, e.g. "4Gbps" gives "4".
	region.getParseOps()[8].setReportUnset(false);
	region.getParseOps()[9].setReportUnset(false);
        
	parser = new ParserSelector("Information about each SPPORT:", region);
	parseSets.add(parser);

	/**************************************************************/
	/*	Default HBA Information that are added to CAP and the 
	/* Individual Caps
	/**************************************************************/

	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list",
				      parseSets));

	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list\\s*-all",
				      parseSets));

	parserSets.add(
	                new ParserSet(
				      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*port\\s*(?:-messner)?\\s*-list\\s*-failovermode",
				      parseSets));

	// This set is keyed by a section heading, not a command line, so it matches inside combined
	// output.
	ParserSet set = 
	    new ParserSet("HBA Information", parseSets);
	// The HBA section of a collected file ends at the "SP Information" heading.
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
	// The Snapview fields are matched so their lines are consumed, but perform stores none of
	// them.
	region = new ProcessActions(4, snapview_information_list) {
		void perform(ParseOp[] parseOps) { }
	    };
	// The COW write count, cache capacity, session usage and session state lines may be absent
	// without being reported.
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
	region = new ProcessActions(4, snapview_logical_unit_info) {
		void perform(ParseOp[] parseOps) { }
	    };

	region.setRepeat(true);
	region.setReportMisses(false);

	parser1 = new ParserSelector("SnapView logical unit name", region);
	parser.setConsumeHeader(false); 

	set = new ParserSet("Snapviews\\s*Information", parseSets);
	// The Snapview section ends where the Mirrorviews section begins.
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
	    "\\AIs\\s*Write\\s*Intent\\s*Log\\s*Used\\s*.\\s*(S*)"
	};

	region = new ProcessActions(4, mirror_views_list) {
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

	region = new ProcessActions(4, sp_lun_info_list) {
		void perform(ParseOp[] parseOps) {
		    // An SP value containing an upper-case "A" fills slot 1, and anything else fills slot
		    // 2. For example, "SP A" sets sp1/lun1 and "SP B" sets sp2/lun2.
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

	region = new ProcessActions(4, remote_list) {
		void perform(ParseOp[] parseOps) {
		    currentMirrorViews.setRemoteMirrorable(parseOps[0].getString(0));
		    currentMirrorViews.setRemoteMirrorsEnabled(parseOps[1].getString(0));

		    // Op 4 matches any non-empty line, so it picks up the array rows under the "UID of the
		    // array Status" heading.
		    String temp = parseOps[4].getString(0).trim();
	
		    // Columns are split on runs of two or more spaces, so a value that contains single
		    // spaces stays whole. For example, "UID1  Not Enabled" gives ["UID1", "Not Enabled"].
		    Pattern p = Pattern.compile("\\s{2,}");
		    String[] values = p.split(temp);
		    // A row that does not split into exactly two columns is ignored, and the previous UID
		    // and status stay as they were.
		    if (values.length == 2) {
			currentMirrorViews.setArrayUid(values[0]);
			currentMirrorViews.setStatus(values[1]);
		    }
                
		}
	    };

	// Either remote list line, and the catch-all row line, may be missing without being reported.
	region.getParseOps()[0].setReportUnset(false);
	region.getParseOps()[1].setReportUnset(false);
	region.getParseOps()[4].setReportUnset(false);

	parser = new ParserSelector("Remote systems that can be enabled for mirroring", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	// The same region is registered under both headings, so either list line can start it.
	parser = new ParserSelector("Remote systems that are enabled for mirroring", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	String mirror_count_list[] = {
	    "\\AMaximum\\s*number\\s*of\\s*possible\\s*Mirrors\\s*.\\s*(\\S*)"
	};

	// Maximum mirrors is the last summary field. This is the point where Cap is given
	// currentMirrorViews.
	region = new ProcessActions(4, mirror_count_list) {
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

	region = new ProcessActions(4, mirror_name_list) {
		void perform(ParseOp[] parseOps) {
		    // A fresh view for every block. The image actions below attach to whichever view was
		    // created last.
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

		    // The view is added only if it is not already present, so parsing the same output
		    // twice does not duplicate views.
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

	region = new ProcessActions(4, mirroring_info_list) {
		void perform(ParseOp[] parseOps) {

		    _debug.debugMessage("Mirror called From getAll");
		    // Each image is appended to currentMirrorView, so an "Image UID" block must follow its
		    // own MirrorView Name block.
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

	// Image state, recovery policy and synchronization rate may be absent without being reported.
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
	// The Mirrorviews section ends at the "SAN Copy Information" heading.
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
	region = new ProcessActions(4, spe_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    // The name is fixed, so every getcrus read updates one shared "SPE Enclosure" entry
		    // instead of adding another.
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
	region = new ProcessActions(4, dpe4X_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    // For example, "DPE4AX Enclosure 0 ..." is stored as "Enclosure 0". DAE4AX uses the
		    // same naming, so a DPE4AX and a DAE4AX with the same number resolve to one entry.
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

		    // These patterns capture the enclosure number first and the state second, hence
		    // getString(1).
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

	// Every op gets two values except SP A/B state (ops 1 and 2), which have one group each.
	for (int i = 0; i < region.getParseOps().length; i++) {
	    if (i != 1 && i != 2)
		region.getParseOps()[i].setNoValues(2);
	}
	// These overrides must come after the loop. Power supplies 1 and 2 have one group; the header
	// keeps only the enclosure number.
	region.getParseOps()[0].setNoValues(1);
	region.getParseOps()[5].setNoValues(1);
	region.getParseOps()[6].setNoValues(1);

	region.setRepeat(true);
	region.setReportMisses(false);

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

	region = new ProcessActions(4, dpe_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    CapCrus crus =  new CapCrus();
		    // For example, "DPE Bus 0 Enclosure 0 ..." is stored as "Bus 0 Enclosure 0". The DAE
		    // action below uses the same form, so the two share entries by bus and enclosure.
		    crus.setName("Bus " + parseOps[0].getInt(0) + " Enclosure " + parseOps[0].getInt(1));

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    crus.setStateA(parseOps[1].getString(0));
		    crus.setStateB(parseOps[2].getString(0));

		    // Each pattern captures bus, enclosure and state, so the state is getString(2).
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

	// Three values each (bus, enclosure, state). The SP state ops 1 and 2 keep their single group.
	for (int i = 0; i < region.getParseOps().length; i++) {
	    if (i != 1 && i != 2)
		region.getParseOps()[i].setNoValues(3);
	}

	// The SPS cabling state lines may be absent without being reported.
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

	region = new ProcessActions(4, dae4X_enc_header_info_list) {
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

	// The loop sets two values everywhere, and the three lines after it cut ops 0, 3 and 4 back to
	// one. Reordering them would undo the overrides.
	for (int i = 0; i < region.getParseOps().length; i++) {
	    region.getParseOps()[i].setNoValues(2);
	}

	region.getParseOps()[0].setNoValues(1);
	region.getParseOps()[3].setNoValues(1);
	region.getParseOps()[4].setNoValues(1);
	region.setRepeat(true);
	region.setReportMisses(false);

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

	region = new ProcessActions(4, dae_enc_header_info_list) {
		void perform(ParseOp[] parseOps) {

		    if (parseOps[0].getString(3).indexOf("FAULT") > -1) {
			busEnclosure = capData.getBusEnclosureState();
			// Op 11 is the punctuation-wrapped "Bus n Enclosure m" line. Its bus, enclosure and
			// text are recorded for the current SP.
			int currBus = parseOps[11].getInt(0);
			int currEncl = parseOps[11].getInt(1);
			busEnclosure.
			    setState(currBus,currEncl, parseOps[11].getString(2), currentSp.getSpId());
			// set an entry to Cap
			capData.setBusEnclosureState(busEnclosure);
		    }

		    CapCrus crus =  new CapCrus();
		    // Header values are type token, following text, bus and enclosure, so bus and
		    // enclosure are getInt(2) and getInt(3).
		    crus.setName("Bus " + parseOps[0].getInt(2) + " Enclosure " + parseOps[0].getInt(3));

		    int index = capData.findCrus(crus.getName());
		    if (index > -1) {
			crus = (CapCrus) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(crus);
		    }

		    // The type token and the text after it are joined with no separator.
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

	// The header keeps four of its five groups; the trailing text after the enclosure number is
	// not read.
	region.getParseOps()[0].setNoValues(4);
	// The Fan B line and the fault line may be absent without being reported.
	region.getParseOps()[2].setReportUnset(false);
	region.getParseOps()[11].setReportUnset(false);
	region.setRepeat(true);
	region.setReportMisses(false);

	parser = new ParserSelector("DAE", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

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
	region = new ProcessActions(4, amirroring_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirror = new CapAsyncMirror();
		    // A trailing " async" is stripped from the name, e.g. "mv1 async" becomes "mv1". Any
		    // other name is kept as given.
		    if ( parseOps[0].getString(0).endsWith(" async") ) { 
			int index = parseOps[0].getString(0).indexOf(" async");
			String mvname = parseOps[0].getString(0).substring(0,index).trim();
			currentAsyncMirror.setName(mvname);
		    } else {
			currentAsyncMirror.setName(parseOps[0].getString(0));
		    }
		    currentAsyncMirror.setDescription(parseOps[1].getString(0));
		    // The UID is upper-cased so stored IDs have one case whatever the output used. Image
		    // UIDs below get the same treatment.
		    currentAsyncMirror.setUid(parseOps[2].getString(0).toUpperCase());
		    currentAsyncMirror.setState(parseOps[3].getString(0));
		    currentAsyncMirror.setMinImagesReqd(parseOps[4].getString(0));
		    currentAsyncMirror.setImageSize(parseOps[5].getString(0));
		    currentAsyncMirror.setImageCount(parseOps[6].getString(0));
		    asyncMirrors.add(currentAsyncMirror);
		    // The shared list is set on whichever SP is current, so mirrors parsed earlier are
		    // carried along.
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
	region = new ProcessActions(4, amirroring_image_info_list) {
		void perform(ParseOp[] parseOps) {
		    currentAsyncMirrorImage = new CapAsyncMirrorImage();
		    currentAsyncMirrorImage.setUid(parseOps[0].getString(0).toUpperCase());
		    currentAsyncMirrorImage.setIsPrimary(parseOps[1].getString(0));
		    currentAsyncMirrorImage.setLogicalUid(parseOps[2].getString(0).toUpperCase());
		    currentAsyncMirrorImage.setState(parseOps[3].getString(0));
		    currentAsyncMirrorImage.setCondition(parseOps[4].getString(0));
		    currentAsyncMirrorImage.setRecoveryPolicy(parseOps[5].getString(0));
		    currentAsyncMirrorImage.setUpdateType(parseOps[6].getString(0));
		    // Each image goes to the mirror created last, so image blocks must follow their
		    // MirrorView/A Name block.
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
	region = new ProcessActions(4, asnapshot_info_list) {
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
		    // Ops 25 onward are matched but not stored.
		    currentAsyncMirrorSnapshot.setMarkTime(parseOps[24].getString(0));
		    // The rollback parameters are not stored.
		    currentAsyncMirrorImage.getSnapShots().add(currentAsyncMirrorSnapshot);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	// Snapshot and SAN Copy blocks both start with "Session Name". The third argument, 1 here and
	// 2 below, picks which selector is active in the current mode.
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
	region = new ProcessActions(4, asancopy_info_list) {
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
		    // SAN Copy sessions also attach to the image created last.
		    currentAsyncMirrorImage.getSanCopies().add(currentAsyncMirrorSancopy);
		}
	    };

	region.setRepeat(true);
	region.setReportMisses(false);
	parser = new ParserSelector("Session Name", region, 2);
	parser.setConsumeHeader(false);
	parseSets.add(parser);

	// Unlike the navicli sets, this trigger is case-sensitive and has no prefix alternatives.
	set = new ParserSet("mvacli.exe\\s*-spcollect",
			    parseSets);

	// "Image Snap Info:" switches "Session Name" to mode 1 and "Image SanCopy Info:" to mode 2.
	// These numbers must match the selector arguments above.
	set.getModeDefns().add(new ParserSet.ModeDefinitions("Image Snap Info:", "Session Name", 1));

	set.getModeDefns().add(new ParserSet.ModeDefinitions("Image SanCopy Info:", "Session Name", 2));

	// Mode 1, the snapshot selector, is active until a mode heading is seen.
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

	// Mirror sync info goes into states, not parserSets, under both the mirror -sync and
	// mirrorview spellings.
	initStateMirrorSyncInfo(states,
				"(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirrorview\\s*-info");

	/**************************************************************/
	/*                         MirrorSync List                    */
	/**************************************************************/

	initSetMirrorSyncList(parserSets, 
			      "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*mirror\\s*-sync\\s*-list");

	// List output is read under both the mirror -sync and mirrorview spellings.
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

	region = new ProcessActions(4, array_info_list) {
		void perform(ParseOp[] parseOps) {
		    // The array UID is stored only when an SP is current.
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
	// The array section ends at the "HBA Information" heading.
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

	region = new ProcessActions(4, spXparserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();
		    String id = "";

		    if (currentSp != null ) {
			// The captured letter is compared case-insensitively, since the pattern is (?i). A
			// block for the SP that is not current leaves id empty.
			if (currentSp.getSpId() == 'A' && paresOps[0].getString(0).equalsIgnoreCase("A"))
			    id = "A";
			else if (currentSp != null && currentSp.getSpId() == 'B' && paresOps[0].getString(0).equalsIgnoreCase("B"))
			    id = "B";

			// An empty id means the block belongs to the other SP, so nothing is added or changed.
			if (id.length() != 0) {
			    capCrusResume.setMajorCompName("SP " + id);
		
			    capCrusResume.setSubCompName("SP " + id);

			    // The index from findCrusResume is used to read getCrus(), so resumes and CRUs
			    // share that one list. The entry found must be a CapCrusResume for the cast to
			    // hold.
			    int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
							       capCrusResume.getSubCompName());

			    if (index > -1) {
				capCrusResume = (CapCrusResume) capData.getCrus().get(index);
			    } else {
				capData.getCrus().add(capCrusResume);
			    }

			    // A value of exactly "UNSET" or "N/A" is skipped, so an entry found again keeps
			    // what it already had for that field.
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
			    
			    // Month goes through getInt(0) instead of parsing the string, unlike year and day.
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

	region = new ProcessActions(4, personalityParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    if (currentSp != null ) {
			// The major name comes from the current SP, not from the output, so the card is filed
			// under "SP A" or "SP B".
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

	// Op 1 is the sub-component line, which shifts every later field one place higher than in the
	// SP list.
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

	region = new ProcessActions(4, encParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    if (!paresOps[0].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
			capCrusResume.setMajorCompName(paresOps[0].getString(0));

		    if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
			capCrusResume.setSubCompName(paresOps[1].getString(0));

		    int index = capData.findCrusResume(capCrusResume.getMajorCompName(),
						       capCrusResume.getSubCompName());

		    if (index > -1) {
			capCrusResume = (CapCrusResume) capData.getCrus().get(index);
		    } else {
			capData.getCrus().add(capCrusResume);
		    }

		    // From here the field indices are 2 to 16, one higher than in the SP and personality
		    // card actions.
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

	// Op 0 captures the whole "Bus n Enclosure m" text plus bus and enclosure. Only the whole text
	// is used, as the major name.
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

	region = new ProcessActions(4, busExpParserList) {
		void perform(ParseOp[] paresOps) {

		    CapCrusResume capCrusResume = new CapCrusResume();

		    // major and subcomp names
		    if (!paresOps[0].getString(0).equals("UNSET") && !paresOps[1].getString(0).equals("N/A"))
			capCrusResume.setMajorCompName(paresOps[0].getString(0));

		    if (!paresOps[1].getString(0).equals("UNSET") && !paresOps[2].getString(0).equals("N/A"))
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
	// Three values to match the three groups of op 0. The remaining ops keep their defaults.
	region.getParseOps()[0].setNoValues(3);
	parser = new ParserSelector("Bus", region);
	parser.setConsumeHeader(false); 
	parseSets.add(parser);

	// Matches "getresume" as a whole word anywhere on the line, in any case.
	set = new ParserSet("(?i)\\b(?i)getresume\\b", parseSets);
	parserSets.add(set);

	/**************************************************************/
	/*                     IOPortConfig Parser		    */
	/**************************************************************/
	initIOPortConfig(parserSets, 
			 "(?i)navi(?:sec|cim)?cli(?:.exe)?\\s*(?:-np)?\\s*ioportconfig\\s*(?:-list)?");

    }

}

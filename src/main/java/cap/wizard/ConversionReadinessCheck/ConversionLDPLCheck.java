/*
 * Decides whether a conversion must wait until layered-driver private LUNs are migrated, and
 * builds a text report of the work needed. doAnalysis passes when the incoming private LUN list is
 * empty. Otherwise it builds the report. The report step sorts the LUNs into CPL, WIL and
 * reserved-LUN lists and fills in a missing CPL or WIL partner from clone or mirror data. For each
 * in-use reserved LUN it then gathers snap, SAN Copy and async mirror sessions from both SPs.
 * Those gatherers fill shared instance lists as a side effect, so the migration table must be
 * built before the work summary and the detail tables.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapAsyncMirror;
import com.emc.clariion.capdata.CapAsyncMirrorImage;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMirrorView;
import com.emc.clariion.capdata.CapMirrorViews;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSanCopy;
import com.emc.clariion.capdata.CapSanCopySession;
import com.emc.clariion.capdata.CapSnap;
import com.emc.clariion.capdata.CapSnapClone;
import com.emc.clariion.capdata.CapSnapSessions;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.utility.StringUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class ConversionLDPLCheck extends ConversionReadinessCheckReport implements
		IConversionReadinessCheck 
{
	/**
	 * Storage array data that every lookup reads: SPs, LUNs, clone, mirror views. The no-argument
	 * constructor leaves it null.
	 */
	private Cap _cap;
	/**
	 * Input list of private LUNs. The constructor stores the caller's reference rather than a
	 * copy, and _categorizePrivateLunByType reads every element as a CapLun.
	 */
	private ArrayList _pseaLunList = new ArrayList();
	/**
	 * Classified LUNs filled by _categorizePrivateLunByType; _plList holds every RL, CPL and WIL
	 * LUN added during that pass, and _plUnknownList holds those matching none of the usages.
	 */
	private ArrayList _plList = new ArrayList();
	private ArrayList _plCPLList = new ArrayList();
	private ArrayList _plWILList = new ArrayList();
	private ArrayList _plRLList = new ArrayList();
	private ArrayList _plFreeRLList = new ArrayList();
	private ArrayList _plInUseRLList = new ArrayList();
	private ArrayList _plUnknownList = new ArrayList();
	
	/**
	 * Session lists are filled only as side effects of the per-reserved-LUN lookups run while the
	 * migration table is built. Later tables and the summary counts read them, so they are empty
	 * if read before that step.
	 */
	private ArrayList _plSnapSessionList = new ArrayList();
	private ArrayList _plISCSessionList = new ArrayList();
	private ArrayList _plPrimaryMVAList = new ArrayList();
	private ArrayList _plSecondaryMVAList = new ArrayList();
	private ArrayList _secondaryImgNotMunualUpdateMVAList = new ArrayList();
	private ArrayList _plMVSList = new ArrayList();
	
	

	public ConversionLDPLCheck() 
	{
	}
	
	/**
	 * Keeps the capture object's Cap for all later lookups and adopts the caller's private LUN
	 * list as the input to classify.
	 */
	public ConversionLDPLCheck(CapObject capObj, ArrayList privateLunList) 
	{
		super("Layer Driver Private Lun Check", capObj);
		_cap = capObj.getCap();
		_pseaLunList = privateLunList;
	}

	/**
	 * Chooses pass or fail only from whether the private LUN list is empty. On fail, the details
	 * string is built before the summary text, because building it fills the lists whose sizes the
	 * summary reports.
	 */
	public void doAnalysis() 
	{

		String checkName = getNameOfCheck();

		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(
				checkName);

		// An empty input list gives an informational issue and a passing status, without building
		// any report tables.
		if (0 == _pseaLunList.size()) 
		{
			issue
					.setIssue("Check passed: NO layer driver private Luns need to migrate");

			issue.setIssueSeverity("CAP_Informational");
			issue.setIssueAction("None required.");
			addCheckIssue(issue);
			setCheckSummary("No Layer driver private Luns need to migrate");
			setCheckReportDetails(" ");
			setCheckPassStatus(true);
		} 
		else 
		{
			issue
					.setIssue("Check failed: must migrate layer driver private Luns before doing conversion");
			issue.setIssueSeverity("CAP_Warning");
			issue
					.setIssueAction("Refer to the Analysis report section 'CX3CRC' for further detail.");
			addCheckIssue(issue);
			// Must run before setCheckSummary below; until _generatePrivateLunReport classifies
			// the LUNs, every list size would be zero. For example, with 2 CPLs, 2 WILs, 1 free RL
			// and 3 in-use RLs the summary reads "<8> private Lun(s)" with those counts.
			setCheckReportDetails(_generatePrivateLunReport());
			setCheckSummary("Among <" + _plList.size() + "> private Lun(s)" + ", there is(are) "
					+ "<" + _plCPLList.size() + "> CPL(s), " + "<"
					+ _plWILList.size() + "> WIL(s), " 		   + "<"
					+ _plFreeRLList.size() + "> free RL(s), " + "<"
					+ _plInUseRLList.size() 	   + "> in-use RL(s) that need(s) to be moved.");
			setCheckPassStatus(false);
		}
	}

	/**
	 * Builds the report in a fixed order that the data depends on. The map is filled first, the
	 * LUNs are classified next, and the migration table then collects sessions into the shared
	 * lists. Only after that do the summary and detail tables read those lists.
	 */
	private String _generatePrivateLunReport() 
	{
		String plReport = "";
		
		// create the LUN pool<->Target LUN map first. 
		_reservedToTargetMap = _getLunPoolFromCap();
		_categorizePrivateLunByType();
		plReport += _generatePrivateLunMigrationTable();
		plReport += StringUtility.addnewline(1);
		plReport += _generatePLWorkSummary();
		plReport += StringUtility.addnewline(1);
		plReport += _generateRLWorkDetail();
		plReport += StringUtility.addnewline(1);
		
		return plReport;
	}
	
	/**
	 * Places each private LUN by case-insensitive usage: "RL", "SP-A CPL" or "SP-B CPL", or "WIL".
	 * Reserved LUNs are further split by _isRLFree into free and in-use. Each contains() check
	 * stops a duplicate entry from being listed twice. A repeated RL fails its first test and
	 * drops through to the unknown list.
	 */
	private void _categorizePrivateLunByType()
	{
		for (int i=0; i<_pseaLunList.size(); i++)
		{
			CapLun lun = (CapLun)_pseaLunList.get(i);
			if (lun.getUsage().equalsIgnoreCase("RL")&& !_plRLList.contains(lun))
			{
				_plRLList.add(lun);
				_plList.add(lun);
				if (_isRLFree(lun))
				{
					if (!_plFreeRLList.contains(lun))
					{
						_plFreeRLList.add(lun);
					}
				}
				else
				{
					if (!_plInUseRLList.contains(lun))
					{
						_plInUseRLList.add(lun);
					}
				}
			}
			else if ((lun.getUsage().equalsIgnoreCase("SP-A CPL")
					|| lun.getUsage().equalsIgnoreCase("SP-B CPL"))
					&& !_plCPLList.contains(lun))
			{
				_plCPLList.add(lun);
				_plList.add(lun);
			}
			else if (lun.getUsage().equalsIgnoreCase("WIL")
					&& !_plWILList.contains(lun))
			{
				_plWILList.add(lun);
				_plList.add(lun);
			}
			else
			{
				if (!_plUnknownList.contains(lun))
				{
					_plUnknownList.add(lun);
				}
			}
		}
		// if only one of a CPL (or WIL) pair was found, 
		// look up its partner from the clone (or mirrorview) data.
		_sanityCheckForCPL();
		_sanityCheckForWIL();
		_getWILUsedMVSSession();
	}
	
	/**
	 * Returns -254 when the list ends with zero or two entries, and -255 when a partner index
	 * fails to parse or the count is anything else. With exactly one CPL it compares that LUN's
	 * index with the clone's SP A CPL value: a match means the partner is the SP B CPL, otherwise
	 * it is the SP A one. For example, SP A "10", SP B "11" and found LUN 10 parses "11" and
	 * appends LUN 11.
	 */
	private int _sanityCheckForCPL()
	{
		if ((2 == _plCPLList.size()))
		{
			return -254;
		}
		else if (0 == _plCPLList.size())
		{
			return -254;
		}
		else if (1 == _plCPLList.size())
		{
			CapSnapClone clone = _cap.getCapSnapClone();
			CapLun lun = (CapLun) _plCPLList.get(0);
			int indexCPL;
			if (clone.getCplSPA().equalsIgnoreCase(
					Integer.toString(lun.getIndex())))
			{
				try{
					indexCPL = Integer.parseInt(clone.getCplSPB());
				}catch(Exception e){
					CRCLogUtil
							.CRCLog("ConversionLDPLCheck._sanityCheckForCPL() parsing "+
									"integer from getCplSPB()"+ clone.getCplSPB() + 
									" error: " + e.toString());
					// On a parse failure the list keeps its single CPL and nothing is appended.
					return -255;
				}
				_plCPLList.add(_cap.getLun(indexCPL));
			}
			else
			{
				try{
					indexCPL = Integer.parseInt(clone.getCplSPA());
				}catch(Exception e){
					CRCLogUtil
					.CRCLog("ConversionLDPLCheck._sanityCheckForCPL() parsing " +
							"integer from getCplSPA()"+ clone.getCplSPA() + 
							" error: " + e.toString());
					return -255;
				}
				_plCPLList.add(_cap.getLun(indexCPL));
			}
			return -254;
		}
		CRCLogUtil.CRCLog("CPL list length error: length = " + _plCPLList.size());
		return -255;
	}
	
	/**
	 * Same pairing rule as the CPL check, using the mirror views' two WIL LUN values instead of
	 * the clone's CPL values. One WIL whose index equals the first value gets the second value's
	 * LUN appended, and the other way round. The return codes follow the CPL check.
	 */
	private int _sanityCheckForWIL()
	{
		if ((2 == _plWILList.size()))
		{
			return -254;
		}
		else if (0 == _plWILList.size())
		{
			return -254;
		}
		else if (1 == _plWILList.size())
		{
			CapMirrorViews mvs = _cap.getCapMirrorViews();
			CapLun lun = (CapLun) _plWILList.get(0);
			int indexWIL;
			if (mvs.getLun1().equalsIgnoreCase(
					Integer.toString(lun.getIndex())))
			{
				try{
					indexWIL = Integer.parseInt(mvs.getLun2());
				}catch(Exception e){
					CRCLogUtil
							.CRCLog("ConversionLDPLCheck._sanityCheckForWIL() parsing "+
									"integer from getLun2()"+ mvs.getLun2() + 
									" error: " + e.toString());
					return -255;
				}
				_plWILList.add(_cap.getLun(indexWIL));
			}
			else
			{
				try{
					indexWIL = Integer.parseInt(mvs.getLun1());
				}catch(Exception e){
					CRCLogUtil
					.CRCLog("ConversionLDPLCheck._sanityCheckForCPL() parsing " +
							"integer from getLun1()"+ mvs.getLun1() + 
							" error: " + e.toString());
					return -255;
				}
				_plWILList.add(_cap.getLun(indexWIL));
			}
			return -254;
		}
		CRCLogUtil.CRCLog("WIL list length error: length = " + _plWILList.size());
		return -255;
	}

	/**
	 * Collects every synchronous mirror whose write intent log flag is "YES", case-insensitive,
	 * whatever the contents of the WIL list.
	 */
	private void _getWILUsedMVSSession()
	{
		CapMirrorViews mvs = _cap.getCapMirrorViews();
		Iterator mvs_session = mvs.getCapMirrorViews().iterator();
		while( mvs_session.hasNext())
		{
			CapMirrorView mirror_s = (CapMirrorView)mvs_session.next();
			if ( mirror_s.getWriteIntentLogUsed().equalsIgnoreCase("YES")
					&& !_plMVSList.contains(mirror_s))
			{
				_plMVSList.add( mirror_s);
			}
		}
	}
	
	/**
	 * Rows come in a fixed order: CPLs, free reserved LUNs, in-use reserved LUNs, then WILs. The
	 * in-use section also runs the session lookups that fill the snap, SAN Copy and async mirror
	 * lists used later in the report.
	 */
	private String _generatePrivateLunMigrationTable()
	{
		String privateLunMigrationTable = "Private LUN(s) which need to be migrated:";
		Vector table = new Vector();
		int rowIndex = 0;
		String [] rowContentTitle0 = 
            { "Private","RL","Target", "Target"," "    ," "  	  ,"Incremental","Asynchronous" };
		table.add(rowIndex++, rowContentTitle0);
		String [] rowContentTitle1 = 
			{ "Lun#","Pool" ,"Lun#"  ,"Lun Owner","Usage","Snapview Session","SANCopy Session","MirrorView Session" };
		table.add(rowIndex++, rowContentTitle1);				

		table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
		
		for(int i=0; i<_plCPLList.size(); i++)
		{
			CapLun lun = (CapLun)_plCPLList.get(i);
			String [] rowContent = { Integer.toString(lun.getIndex()),"---" ,"---"  ,"---", lun.getUsage(),"---","---","---"};
			table.add(rowIndex++, rowContent);
		}
		
		for(int i=0; i<_plFreeRLList.size(); i++)
		{
			CapLun lun = (CapLun)_plFreeRLList.get(i);
			String [] rowContent = { Integer.toString(lun.getIndex()),"Lunpool info - need CAP2 support" ,"---"  ,"---", "RL(Free)","---","---","---"};
			table.add(rowIndex++, rowContent);
		}
		
		for(int i=0; i<_plInUseRLList.size(); i++)
		{
			CapLun rlLun = (CapLun)_plInUseRLList.get(i);
			// The map is keyed by the reserved LUN's index as a string; the LUN it yields is the
			// target whose sessions, index and owner fill the row.
			CapLun lun = (CapLun)_reservedToTargetMap.get(Integer.toString(rlLun.getIndex()));
			
			Iterator itSnapSessions	= _getSnapSessionForRL(lun).iterator();
			Iterator itISCSessions	= _getSANCopySessionForRL(lun).iterator();
			Iterator itMVASessions	= _getMVASessionForRL(lun).iterator();
			int index = 0;
			String f_snap = "";
			String f_isc = "";
			String f_mva = "";
			// Session columns are zipped by position, and a column whose sessions run out shows
			// "---". For example, 2 snap sessions, 1 SAN Copy session and no mirrors give two
			// rows: snap1/isc1/--- and snap2/---/---. When the target has no sessions at all, the
			// loop body never runs and that reserved LUN gets no row.
			while (itSnapSessions.hasNext() || itISCSessions.hasNext() || itMVASessions.hasNext())
			{
				if (itSnapSessions.hasNext())
				{
					ConversionReadinessCheckSnapSession snap 
								= (ConversionReadinessCheckSnapSession)itSnapSessions.next();
					f_snap = snap.getSnapSession().getName();
				}
				else
				{
					f_snap = "---";
				}
				if (itISCSessions.hasNext())
				{
					ConversionReadinessCheckISCSession isc 
								= (ConversionReadinessCheckISCSession)itISCSessions.next();
					f_isc = isc.getISCSession().getName() + "[Owner: "+ isc.getOwner() +"]";
				}
				else
				{
					f_isc = "---";
				}	
				if (itMVASessions.hasNext())
				{
					ConversionReadinessCheckMVASession mva 
								= (ConversionReadinessCheckMVASession)itMVASessions.next();
					f_mva = _getUniformMVAName(
							mva.getMVASession().getName())+"["+ mva.getCondition() +"]";
				}
				else
				{
					f_mva = "---";
				}
				// Only the first row of a reserved LUN carries its LUN number, target and owner;
				// continuation rows leave those five columns blank.
				if (0 == index)
				{
					String [] rowContent = 
						{Integer.toString(rlLun.getIndex()),
							"Lunpool info - need CAP2 support", 
							Integer.toString(_getTargetLunIndexFromInUseRL(lun)),
							_getTargetLunOwnerFromInUseRL(lun), 
							"RL(In Use)", f_snap, f_isc, f_mva};
					table.add(rowIndex++, rowContent);
					index++;
				}
				else
				{
					String [] rowContent = 
						{ " "," "," "," "," ", f_snap, f_isc, f_mva};
					table.add(rowIndex++, rowContent);
					index++;
				}
			}
		}
		
		for(int i=0; i<_plWILList.size(); i++)
		{
			CapLun lun = (CapLun)_plWILList.get(i);
			String [] rowContent = 
				{ Integer.toString(lun.getIndex()),"---" ,"---","---",lun.getUsage(),"---","---","---"};
			table.add(rowIndex++, rowContent);
		}
		table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
		privateLunMigrationTable += CRCReportUtil.getTableString(table);
		
		return privateLunMigrationTable;
	}

	/**
	 * The three arrays are parallel, so row i joins usage[i], workItems[i] and count[i]. All three
	 * must keep the same length (nine) and order; a shorter array throws inside the loop.
	 */
	private String _generatePLWorkSummary() 
	{
		String plWorkSummary = "Summary of Layered Driver private Lun(s) work";
		Vector table = new Vector();
		String [] usage 	 = {"RL", "RL", "CPL","WIL", "WIL",
				 				"RL","RL", "RL", "RL"};
		String [] workItems	 = {"'Free' Reserved Lun(s) to handle first ",
								"Secondary MVA Mirror(s) to handle",
								"CPLs to replace",
								"Sync MirrorView images(s) using WIL(s)",
								"WIL(s) to replace",
								"SnapView session(s) to stop",
								"Incremental SANCopy Session(s) to handle",
								"Primary MVA Mirror(s) to handle ",
								"'In Use' Reserved Lun(s) to handle later"};
		String [] count 	 = { Integer.toString(_plFreeRLList.size()),
								 Integer.toString(_secondaryImgNotMunualUpdateMVAList.size()),
								 Integer.toString(_plCPLList.size()),
								 Integer.toString(_plMVSList.size()),
				 				 Integer.toString(_plWILList.size()), 
				 				 Integer.toString(_plSnapSessionList.size()), 
								 Integer.toString(_plISCSessionList.size()), 
								 Integer.toString(_plPrimaryMVAList.size()), 
								 Integer.toString(_plInUseRLList.size())};
		
		int rowIndex = 0;
		String [] rowContentTitle0 = { "Usage","Work items","Count" };
		table.add(rowIndex++, rowContentTitle0);
				
		table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
		
		for(int i=0; i<usage.length; i++)
		{
			String [] rowContent = { usage[i], workItems[i], count[i]};
			table.add(rowIndex++, rowContent);
		}
		
		table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
		plWorkSummary += CRCReportUtil.getTableString(table);
		return plWorkSummary;
	}
	
	/**
	 * Sections follow the same order as the work summary rows. Each one is rendered from lists
	 * already filled by the migration table.
	 */
	private String _generateRLWorkDetail()
	{
		String rlDetail = "Checklist for Layer Driver Private Lun Work for CX3-Series Conversions:";
		rlDetail += StringUtility.addnewline(1);

		rlDetail += _generateFreeRLTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateSecondaryMVATable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateCPLTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateMVSWILTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateWILTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateSnapTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateISCTable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generatePrimaryMVATable();
		rlDetail += StringUtility.addnewline(1);
		rlDetail += _generateRLFreedLaterTable();
		rlDetail += StringUtility.addnewline(1);
		return rlDetail;
	}
	
	/**
	 * Formats a list size as a bracketed count, pluralising only above one: 0 gives "[0 item]", 1
	 * gives "[1 item]", 3 gives "[3 items]".
	 */
	private String _generateItemString(ArrayList items)
	{
		String itemString = "["+Integer.toString(items.size());
		itemString += (items.size()>1)?" items]" : " item]";
		return itemString;
	}
	
	/**
	 * Each list section below shows an indented "None" when its list is empty; otherwise it shows
	 * a header row, separator, one row per entry and a closing separator.
	 */
	private String _generateFreeRLTable()
	{
		String freeRLTable = "'Free' reserved LUNs that need to be re-allocated " 
							+	_generateItemString(_plFreeRLList);
		if (0 == _plFreeRLList.size())
		{
			freeRLTable += StringUtility.generatelinewithindent("None", 2);
			freeRLTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Lun#","Capacity(MB)","Owner"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plFreeRLList.iterator();
			while (tableContent.hasNext())
			{
				CapLun lun = (CapLun)tableContent.next();
				String[] rowContentRow = { Integer.toString(lun.getIndex()),
						Integer.toString(lun.getCapacityM()),
						"Lunpool - Need CAP2 Support"};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			freeRLTable += CRCReportUtil.getTableString(table);
		}
		return freeRLTable;
	}
	
	/**
	 * Lists async mirrors for which _getManualSecondaryImgForMVA found a secondary image held on
	 * this array that is not set to manual update. The name column has the trailing " async"
	 * removed.
	 */
	private String _generateSecondaryMVATable()
	{
		String secondaryMVATable = "Secondary Async Mirror Image(s) that need Update Type set to manual " 
									+ _generateItemString(_secondaryImgNotMunualUpdateMVAList);
		if (0 == _secondaryImgNotMunualUpdateMVAList.size())
		{
			secondaryMVATable += StringUtility.generatelinewithindent("None", 2);
			secondaryMVATable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Session Name","Primary Array Image UID",
												"Update Type ","Update Period(in minutes)"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _secondaryImgNotMunualUpdateMVAList.iterator();
			while (tableContent.hasNext())
			{
				ConversionReadinessCheckMVASession sMVA = 
										(ConversionReadinessCheckMVASession)tableContent.next();
				String[] rowContentRow = { 
						_getUniformMVAName(sMVA.getMVASession().getName()),
						sMVA.getPrimaryImage().getUid(), 
						sMVA.getUpdateType(),
						"Update period - Need CAP2 support"};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			secondaryMVATable += CRCReportUtil.getTableString(table);
		}
		return secondaryMVATable;
	}
	
	private String _generateCPLTable()
	{
		String cplTable = "CPLs that need to be replaced " 
							+	_generateItemString(_plCPLList);
		if (0 == _plCPLList.size())
		{
			cplTable += StringUtility.generatelinewithindent("None", 2);
			cplTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Lun#","Capacity(MB)","Usage"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plCPLList.iterator();
			while (tableContent.hasNext())
			{
				CapLun lun = (CapLun)tableContent.next();
				String[] rowContentRow = { Integer.toString(lun.getIndex()),
						Integer.toString(lun.getCapacityM()),
						lun.getUsage()};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			cplTable += CRCReportUtil.getTableString(table);
		}
		return cplTable;
	}
	
	/**
	 * Shows the mirrors found by _getWILUsedMVSSession, one name per row.
	 */
	private String _generateMVSWILTable()
	{
		String mvsTable = "Sync Mirror Images(s) using WIL(s) that need handling " 
									+	_generateItemString(_plMVSList);

		if (0 == _plMVSList.size())
		{
			mvsTable += StringUtility.generatelinewithindent("None", 2);
			mvsTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Sync Mirror Name"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plMVSList.iterator();
			while (tableContent.hasNext())
			{
				CapMirrorView mvs = (CapMirrorView)tableContent.next();
				String[] rowContentRow = { mvs.getName()};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			mvsTable += CRCReportUtil.getTableString(table);
		}
		return mvsTable;
	}
	
	private String _generateWILTable()
	{
		String wilTable = "Sync Mirror WILs that need to be replaced " 
									+	_generateItemString(_plWILList);
		
		if (0 == _plWILList.size())
		{
			wilTable += StringUtility.generatelinewithindent("None", 2);
			wilTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Lun#","Capacity(MB)"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plWILList.iterator();
			while (tableContent.hasNext())
			{
				CapLun lun = (CapLun)tableContent.next();
				String[] rowContentRow = { Integer.toString(lun.getIndex()),
						Integer.toString(lun.getCapacityM())};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			wilTable += CRCReportUtil.getTableString(table);
		}
		return wilTable;
	}
	
	/**
	 * Rows come from _plSnapSessionList, which holds each snap session at most once by
	 * case-insensitive name across all in-use reserved LUNs.
	 */
	private String _generateSnapTable()
	{
		String snapTable = "SnapView Session(s) that must be stopped " 
									+	_generateItemString(_plSnapSessionList);
		
		if (0 == _plSnapSessionList.size())
		{
			snapTable += StringUtility.generatelinewithindent("None", 2);
			snapTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Session Name","Owner"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plSnapSessionList.iterator();
			
			while (tableContent.hasNext())
			{
				ConversionReadinessCheckSnapSession snap 
							= (ConversionReadinessCheckSnapSession)tableContent.next();
				String[] rowContentRow = { snap.getSnapSession().getName(),snap.getOwner()};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			snapTable += CRCReportUtil.getTableString(table);
		}
		return snapTable;
	}
	
	/**
	 * Rows come from _plISCSessionList, deduplicated by case-insensitive session name. The owner
	 * column is the SP the session was read from.
	 */
	private String _generateISCTable()
	{
		String iscTable = "Incremental SANCopy Session(s) that must be changed to Full " 
								+	_generateItemString(_plISCSessionList);
		
		if (0 == _plISCSessionList.size())
		{
			iscTable += StringUtility.generatelinewithindent("None", 2);
			iscTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "ISC session name","Owner"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plISCSessionList.iterator();
			while (tableContent.hasNext())
			{
				ConversionReadinessCheckISCSession isc 
							= (ConversionReadinessCheckISCSession)tableContent.next();
				String[] rowContentRow = { isc.getISCSession().getName(),isc.getOwner()};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			iscTable += CRCReportUtil.getTableString(table);
		}
		return iscTable;
	}
	
	/**
	 * Lists async mirrors in which an in-use reserved LUN's target is the primary image. The UID
	 * column comes from the session wrapper's secondary image.
	 */
	private String _generatePrimaryMVATable()
	{
		String mvaTable = "Primary Async Mirror Image(s) that need Update Type set to Manual " 
							+ "and then promote to a secondary array "
							+ _generateItemString(_plPrimaryMVAList);
		
		if (0 == _plPrimaryMVAList.size())
		{
			mvaTable += StringUtility.generatelinewithindent("None", 2);
			mvaTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Mirror Name",
												"Secondary Array Image UID",
												"Update Type",
												"Update Period(in minutes)"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plPrimaryMVAList.iterator();
			
			while (tableContent.hasNext())
			{
				ConversionReadinessCheckMVASession pMVA = 
					(ConversionReadinessCheckMVASession)tableContent.next();
				String[] rowContentRow = { 
						_getUniformMVAName(pMVA.getMVASession().getName()),
						pMVA.getSecondaryImage().getUid(), 
						pMVA.getUpdateType(),
				"Update period - need CAP2 support"};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			mvaTable += CRCReportUtil.getTableString(table);
		}
		return mvaTable;
	}
	
	/**
	 * Lists the same reserved LUNs as the in-use RL rows of the migration table, with capacity,
	 * whether or not sessions were found for them.
	 */
	private String _generateRLFreedLaterTable()
	{
		String rlTable = "Reserved LUNs that were 'In Use' and need to be re-allocated " 
											+ _generateItemString(_plInUseRLList);
		
		if (0 == _plInUseRLList.size())
		{
			rlTable += StringUtility.generatelinewithindent("None", 2);
			rlTable += StringUtility.addnewline(1);
		}
		else
		{
			Vector table = new Vector();
			int rowIndex = 0;
			String [] rowContentTitle0 = { "Lun#","Capacity(MB)" , "Owner"};
			table.add(rowIndex++, rowContentTitle0);
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			Iterator tableContent = _plInUseRLList.iterator();
			while (tableContent.hasNext())
			{
				CapLun lun = (CapLun)tableContent.next();
				String[] rowContentRow = { Integer.toString(lun.getIndex()),
						Integer.toString(lun.getCapacityM()), "Lunpool info - need CAP2 support"};
				table.add(rowIndex++, rowContentRow);
			}
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
			rlTable += CRCReportUtil.getTableString(table);
		}
		return rlTable;
	}
	
	private String _getLunPoolOwnerByLun(CapLun lun) 
	{
		// The lun pool owner is not available in the data; always reports SPA.
		return "SPA";
	}

	/**
	 * Takes the target LUN, already resolved from the reserved LUN, so the result is just the
	 * target's own index.
	 */
	private int _getTargetLunIndexFromInUseRL(CapLun lun)
	{
		return lun.getIndex();
	}
	
	/**
	 * Prefixes "SP" to the LUN's current SP value; the snap lookup also uses this as the owner of
	 * every snap session it finds.
	 */
	private String _getTargetLunOwnerFromInUseRL(CapLun lun)
	{
		String sp = "SP"+lun.getCurrentSp();
		return sp;
	}
	
	/**
	 * Merges the snap sessions found on SP A and SP B. An SP B session is added only when no SP A
	 * session has the same name, ignoring case, so sessions visible on both SPs appear once with
	 * their SP A entry.
	 */
	private Vector _getSnapSessionForRL(CapLun targetLun)
	{
		Vector snapsessions = new Vector();
		CapSp spa = _cap.getSpA();
		snapsessions = _getTargetLunSnapsessionsFromSingleSP(targetLun,spa);
		
		CapSp spb = _cap.getSpB();
		Iterator itSnapSPB 
				= _getTargetLunSnapsessionsFromSingleSP(targetLun,spb).iterator();
		
		while (itSnapSPB.hasNext())
		{
			boolean snapNotInSPAList = true;
			ConversionReadinessCheckSnapSession snap_session_spb 
			= (ConversionReadinessCheckSnapSession)itSnapSPB.next();
			Iterator itSnapSPA = snapsessions.iterator();
			while (itSnapSPA.hasNext())
			{
				ConversionReadinessCheckSnapSession snap_session_spa 
				= (ConversionReadinessCheckSnapSession)itSnapSPA.next();
				if(snap_session_spa.getSnapSession().getName()
						.equalsIgnoreCase(snap_session_spb.getSnapSession().getName()))
				{
					snapNotInSPAList = false;
					break;
				}
			}
			if (snapNotInSPAList)
			{
				snapsessions.add(snap_session_spb);
			}
		}
		return snapsessions;
	}
	
	/**
	 * Scans one SP's snap sessions for any listed target entry that matches the LUN's name.
	 * String.matches needs the whole name to match, so the name must equal the entry, or "LUN "
	 * followed by the entry. For example, "LUN 5" matches an entry of "5". The entry is read as a
	 * regular expression. Matches are also added to the shared _plSnapSessionList.
	 */
	private Vector _getTargetLunSnapsessionsFromSingleSP(CapLun targetLun, CapSp sp)
	{
		Vector snapsessions = new Vector();
		String targetLunName = null;
		String owner = _getTargetLunOwnerFromInUseRL(targetLun);
		CapSnap snap = sp.getSnapdata();
		Iterator itSnap		= snap.getSessions().iterator();
		while (itSnap.hasNext())
		{
			CapSnapSessions snap_session = (CapSnapSessions)itSnap.next();
			Iterator itTargetLuns = snap_session.getTargetLuns().iterator();
			while (itTargetLuns.hasNext())
			{
				targetLunName = (String)itTargetLuns.next();
				if (targetLun.getName().matches("^"+ targetLunName)
						|| targetLun.getName().matches("^LUN "+ targetLunName))
				{
					ConversionReadinessCheckSnapSession snapSession 
								= new ConversionReadinessCheckSnapSession(snap_session,owner);
					if (!_isInSnapSessionList(snapsessions.iterator(),snapSession))
					{
						snapsessions.add(snapSession);
					}
					
					if (!_isInSnapSessionList(_plSnapSessionList.iterator(),snapSession))
					{
						_plSnapSessionList.add(snapSession);
					}
					// A session is counted once per LUN even if several of its target entries
					// match.
					break;
				}
			}
		}
		return snapsessions;
	}
	
	/**
	 * Consumes the given iterator and compares sessions only by name, ignoring case.
	 */
	private boolean _isInSnapSessionList(
			Iterator snapsessions, ConversionReadinessCheckSnapSession snap)
	{
		while (snapsessions.hasNext())
		{
			ConversionReadinessCheckSnapSession snapses 
				= (ConversionReadinessCheckSnapSession)snapsessions.next();
			if (snapses.getSnapSession().getName()
					.equalsIgnoreCase(snap.getSnapSession().getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Merges SAN Copy sessions from both SPs, keeping the SP A copy when a name, ignoring case,
	 * appears on both.
	 */
	private Vector _getSANCopySessionForRL(CapLun targetLun)
	{
		Vector sancopysessions = new Vector();
		CapSp spa = _cap.getSpA();
		sancopysessions = _getTargetLunSANCopySessionsFromSingleSP(targetLun,spa);
		
		CapSp spb = _cap.getSpB();
		Iterator itSanSPB 
				= _getTargetLunSANCopySessionsFromSingleSP(targetLun,spb).iterator();
		
		while (itSanSPB.hasNext())
		{
			boolean iscNotInSPAList = true;
			ConversionReadinessCheckISCSession san_session_spb 
							= (ConversionReadinessCheckISCSession)itSanSPB.next();
			Iterator itSanSPA = sancopysessions.iterator();
			while (itSanSPA.hasNext())
			{
				ConversionReadinessCheckISCSession san_session_spa 
					= (ConversionReadinessCheckISCSession)itSanSPA.next();
				if(san_session_spa.getISCSession().getName()
							.equalsIgnoreCase(san_session_spb.getISCSession().getName()))
				{
					iscNotInSPAList = false;
					break;
				}
			}
			if (iscNotInSPAList)
			{
				sancopysessions.add(san_session_spb);
			}
		}
		return sancopysessions;
	}
	
	/**
	 * A session matches when its source WWN equals the target LUN's UID, ignoring case. The owner
	 * label is built from the scanned SP's id, not from the LUN's current SP. Each match is also
	 * recorded in the shared _plISCSessionList.
	 */
	private Vector _getTargetLunSANCopySessionsFromSingleSP(CapLun targetLun, CapSp sp)
	{
		Vector sancopysessions = new Vector();
		String owner 	= "SP"+sp.getSpId();
		CapSanCopy san = sp.getSanCopy();
		Iterator itSansession	= san.getSessions().iterator();
		while (itSansession.hasNext())
		{
			CapSanCopySession san_session = (CapSanCopySession)itSansession.next();
			if (san_session.getSourceWWN().equalsIgnoreCase(targetLun.getUid()))
			{
				ConversionReadinessCheckISCSession isc 
					= new ConversionReadinessCheckISCSession(san_session, owner);
				if(!_isISCSessionAlreadyInList(sancopysessions.iterator(),isc))
				{
					sancopysessions.add(isc);
				}
				
				if(!_isISCSessionAlreadyInList(_plISCSessionList.iterator(),isc))
				{
					_plISCSessionList.add(isc);
				}
			}
		} 
		return sancopysessions;
	}
	
	/**
	 * Equality is by case-insensitive session name only; the iterator is consumed.
	 */
	private boolean _isISCSessionAlreadyInList(
			Iterator iscList, ConversionReadinessCheckISCSession iscCRC)
	{
		while (iscList.hasNext())
		{
			ConversionReadinessCheckISCSession mvaCRCSes 
				= (ConversionReadinessCheckISCSession)iscList.next();
			if (mvaCRCSes.getISCSession().getName()
					.equalsIgnoreCase(iscCRC.getISCSession().getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Merges async mirror sessions from both SPs, preferring the SP A entry when names match,
	 * ignoring case.
	 */
	private Vector _getMVASessionForRL (CapLun targetLun)
	{
		Vector mvasessions = new Vector();
		CapSp spa = _cap.getSpA();
		mvasessions = _getTargetLunMVASessionsFromSingleSP(targetLun,spa);
		CapSp spb = _cap.getSpB();
		Iterator itMVASPB 
				= _getTargetLunMVASessionsFromSingleSP(targetLun,spb).iterator();
		
		while (itMVASPB.hasNext())
		{
			boolean mvaNotInSPAList = true;
			ConversionReadinessCheckMVASession mva_session_spb 
				= (ConversionReadinessCheckMVASession)itMVASPB.next();
			Iterator itMVASPA = mvasessions.iterator();
			while (itMVASPA.hasNext())
			{
				ConversionReadinessCheckMVASession mva_session_spa 
					= (ConversionReadinessCheckMVASession)itMVASPA.next();
				if(mva_session_spa.getMVASession().getName()
						.equalsIgnoreCase(mva_session_spb.getMVASession().getName()))
				{
					mvaNotInSPAList = false;
					break;
				}
			}
			if (mvaNotInSPAList)
			{
				mvasessions.add(mva_session_spb);
			}
		}
		return mvasessions;
	}
	
	/**
	 * For each async mirror, walks its images until one's logical UID equals the target LUN's UID.
	 * That image's primary flag sets the condition and files the mirror in the primary or
	 * secondary list. Images met before the match that are not primary go through the
	 * manual-update check.
	 */
	private Vector _getTargetLunMVASessionsFromSingleSP(CapLun targetLun, CapSp sp)
	{
		Vector mva_sessions = new Vector();
		Iterator itMVA 	= sp.getAsyncMirrors().iterator();
		while (itMVA.hasNext())
		{
			CapAsyncMirror mva = (CapAsyncMirror) itMVA.next();
			ConversionReadinessCheckMVASession mvaCRCSession 
						= new ConversionReadinessCheckMVASession(mva);
			Iterator itMVA_images = mva.getImages().iterator();
			while (itMVA_images.hasNext())
			{
				CapAsyncMirrorImage mva_image 
								= (CapAsyncMirrorImage)itMVA_images.next();
				if (mva_image.getLogicalUid().equalsIgnoreCase(targetLun.getUid()))
				{
					if (mva_image.getIsPrimary().equalsIgnoreCase("YES"))
					{
						mvaCRCSession.setCondition("Primary");
						if(!_isMVASessionAlreadyInList(
												_plPrimaryMVAList.iterator(),mvaCRCSession))
						{
							_plPrimaryMVAList.add(mvaCRCSession);
						}
					}
					else
					{
						mvaCRCSession.setCondition("Secondary");
						if(!_isMVASessionAlreadyInList(
											_plSecondaryMVAList.iterator(),mvaCRCSession))
						{
							_plSecondaryMVAList.add(mvaCRCSession);
						}
					}
					if (!mva_sessions.contains(mvaCRCSession))
					{
						mva_sessions.add(mvaCRCSession);
					}
					// Stops at the first image matching the target, so later images of the same
					// mirror are neither matched nor given the manual-update check.
					break;
				}
				else if (mva_image.getIsPrimary().equalsIgnoreCase("NO"))
				{
					_getManualSecondaryImgForMVA(mva_image,mvaCRCSession);
				}
			}
		}
		return mva_sessions;
	}
	
	/**
	 * Adds the mirror to the secondary not-manual list only when the image's logical UID belongs
	 * to a LUN on this array, its update type is not "manual" (ignoring case), and no mirror of
	 * the same name is already listed. Null entries in the array's LUN list are skipped.
	 */
	private void _getManualSecondaryImgForMVA ( CapAsyncMirrorImage mva_image , 
			ConversionReadinessCheckMVASession mvaCRCSession)
	{
		Iterator lunList = _cap.getLuns().iterator();
				
		boolean secondaryImgOnArray = false;
		while (lunList.hasNext())
		{
			CapLun lun = (CapLun)lunList.next();
			if (lun != null)
			{
				if (mva_image.getLogicalUid().equalsIgnoreCase(lun.getUid()))
				{
					secondaryImgOnArray = true;
					break;
				}
			}
		}
		
		if (secondaryImgOnArray
								&&!mva_image.getUpdateType().equalsIgnoreCase("manual")
								&& !_isMVASessionAlreadyInList(
									_secondaryImgNotMunualUpdateMVAList.iterator(),mvaCRCSession))
		{
			_secondaryImgNotMunualUpdateMVAList.add(mvaCRCSession);
		}	
	}
	
	/**
	 * Deduplicates mirror wrappers by the underlying mirror name, ignoring case, consuming the
	 * iterator.
	 */
	private boolean _isMVASessionAlreadyInList(
			Iterator mvaList, ConversionReadinessCheckMVASession mvaCRC)
	{
		while (mvaList.hasNext())
		{
			ConversionReadinessCheckMVASession mvaCRCSes 
				= (ConversionReadinessCheckMVASession)mvaList.next();
			if (mvaCRCSes.getMVASession().getName()
					.equalsIgnoreCase(mvaCRC.getMVASession().getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Removes the last six characters, the length of " async", without checking that they are that
	 * suffix. For example, "Site1 async" gives "Site1". A name shorter than six characters makes
	 * substring throw.
	 */
	private String _getUniformMVAName(String mva)
	{
		String mva_attached = " async";
		return mva.substring(0,mva.length()-mva_attached.length());
	}
}

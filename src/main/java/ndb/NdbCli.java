/*
 * Reads the array configuration captured in spcollect archives and writes a Windows batch script
 * that unbinds and rebinds LUNs in place, keeping their layout. The constructor parses the
 * options, and processOptions calls createDatabase to load the capture into Cap objects and fill
 * parallel model vectors indexed by LUN and raid group number. It then calls printInitMessages to
 * open the writer, and startNdbProcessing to reach processLun, processRg or processAll, which hand
 * each LUN to a type-specific writer. Every writer shares the open `out` stream, the revision
 * fields that choose the command syntax, `onArray` (which decides whether "-h ip" is added) and
 * `firstWord`, which holds "REM " once any check finds a hazard and so comments out the commands
 * that follow. createDatabase must run before anything is printed, because it sets baseRevnoInt,
 * arrayModel and the vectors, and printInitMessages must run before any method writes to `out`.
 */
package ndb;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapAsyncMirror;
import com.emc.clariion.capdata.CapAsyncMirrorImage;
import com.emc.clariion.capdata.CapClone;
import com.emc.clariion.capdata.CapCloneGroup;
import com.emc.clariion.capdata.CapDiskPool;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetaLuns;
import com.emc.clariion.capdata.CapMetalunLun;
import com.emc.clariion.capdata.CapMirrorImage;
import com.emc.clariion.capdata.CapMirrorView;
import com.emc.clariion.capdata.CapMirrorViews;
import com.emc.clariion.capdata.CapNdu;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.capdata.CapSanCopy;
import com.emc.clariion.capdata.CapSanCopySession;
import com.emc.clariion.capdata.CapSnap;
import com.emc.clariion.capdata.CapSnapClone;
import com.emc.clariion.capdata.CapSnapLun;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.capdata.CapThinLun;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.DrtParser;
import com.emc.clariion.capdata.CapSnapSessions;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.FileWriter;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.ArrayList;

/**
 * One stateful object drives the whole run: its instance fields act as shared variables between
 * the methods, so a later method reads whatever an earlier method left behind. Methods are not
 * independent and must be called in the order that processOptions uses.
 */
public class NdbCli
{
	//  these are shared between processOptions and the constructor
	private Options options;
	/**
	 * Option descriptors registered in the constructor; processOptions reads their parsed values
	 * back with getValues() and checks options.isOptionSet().
	 */
	private Option passwdOpt;
    private Option helpOpt;
    private Option lunOpt;
    private Option rgOpt;
    private Option ipOpt;
	private Option capFileOpt;
	private Option outputOpt;
	private Option collectOpt;
	private Option versionOpt;

    /**
     * Parsed capture. `cap` is the root for every array query, both in createDatabase and in later
     * checks such as isOktoNdb, checkNDBBindOffsetModulo and the clone and snap writers.
     */
    private CapObject capObject;
	private Cap cap;
    private CapRaidGroup caprg;

    /**
     * Builds an instance without parsing arguments; jbInit does nothing, so no options, capture or
     * writer are prepared on this path.
     */
    public NdbCli()
    {
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

	/**
	 * One NdbLun per entry of cap.getLuns(), kept in capture order. Later code calls
	 * ndbLunV.get(n) with a LUN number n, so position must equal LUN number; entries whose
	 * getLun() is null stand for numbers with no LUN behind them.
	 */
	private Vector ndbLunV = new Vector();
    /**
     * Raid groups in capture order, looked up by raid group number with
     * ndbRaidGroupV.get(rgNumber), so position must equal raid group number.
     */
    private Vector ndbRaidGroupV = new Vector();
    /**
     * Metaluns in capture order. Their LUN numbers come from getLun().getNumber() rather than from
     * their position here.
     */
    private Vector ndbMetaLunV = new Vector();
    private Vector ndbThinLunV = new Vector();
    /**
     * Disk pools, read only by checkPrivateRG to detect raid groups that belong to a pool.
     */
    private Vector ndbDiskPoolV = new Vector();


    //passed to this from command line parsing
    private int lun ;
	private int hlu ;
	/**
	 * Raid group number from -rg; processRg writes this field, not a loop index, into its chgrg
	 * line.
	 */
	private int rg ;
	private String lunRaidType;
	/**
	 * Batch environment-variable reference kept unexpanded: cmd substitutes it when the script
	 * runs. It becomes the directory of NaviCIMCli.exe in on-array metalun commands for older
	 * revisions.
	 */
	private String cimomPath = "%NAVISPHERE_CIMOM%";
	private String lunCap;
	private String addressOffset;
	private String naviRevno;
	/**
	 * Full revision text of the first "FLARE-Operating-Environment" or "Base" package;
	 * createDatabase splits it into baseRevno and patchRevno.
	 */
	private String flareRevno;
	private String baseRevno;
    /**
     * Main switch for generated syntax. A value of 23 or 26 and above selects "naviseccli", other
     * values select "navicli"; values below 19 add sniffer lines. It stays 0 when the revision
     * never matched the pattern, and in that case every "older revision" branch applies.
     */
    private int    baseRevnoInt;
	/**
	 * Fifth dotted field of the revision, kept as text. checkWWNumberandParityElement parses it
	 * again for the release-28 parity rule.
	 */
	private String patchRevno;
	private String arrayModel;
	/**
	 * Numeric patch level, parsed only when the base revision is above 12; otherwise it stays 0,
	 * so patch-gated rules such as "14 with patch >= 3" treat the array as unpatched.
	 */
	private int patch = 0;
	private  int lunElementSize;
	private char ownerSp;
	private String capXml;
	/**
	 * Opened by printInitMessages and closed at the end of processOptions. Every method that
	 * writes lines requires printInitMessages to have run first; before that the field is null.
	 */
	private BufferedWriter out;
	/**
	 * Output file name; it defaults to "NDB.bat" in the working directory and is replaced by the
	 * -output value.
	 */
	private String name = "NDB.bat";
	private String password = "<SP_PASSWORD>";
	/**
	 * Written verbatim as both the -user and the -password argument of every off-array metalun
	 * destroy and expand command.
	 */
	private String metaLunPassword = "<METALUN_PASSWORD>";
	/**
	 * SP address from -spip when running from a host. When running on the array, createDatabase
	 * sets it to SP A's address and peerIpAddress to SP B's.
	 */
	private String ipAddress = null ;
	private String peerIpAddress = null ;
	private String version = "2.2.1";
	/**
	 * Either "" or "REM ". Most command lines are prefixed with it, so once a check sets "REM "
	 * the commands written after that point become batch comments. processLun resets it to "" at
	 * the start of each LUN, so the remark does not carry over to the next LUN.
	 */
	private  String firstWord = "";
	/**
	 * Either "" or " -messner". checkforAXModel sets it for AX models at base revision 23 and
	 * above, and it is appended to the chgrg, setcache and metalun keywords.
	 */
	private  String mambaWord = "";
    boolean showHelp = false;
    boolean showVersion = false;

	boolean active = false;
	/**
	 * Mode flags from the command line. startNdbProcessing gives -lun a number priority over -lun
	 * all, and -lun all priority over -rg.
	 */
	boolean active_rg = false ;
	boolean active_lun = false ;
	boolean outfileGiven = false;
	/**
	 * Makes sure the write-cache-disable line appears once per script, whichever of
	 * printWriteCache, printNaviCmd or processRg reaches it first.
	 */
	boolean writeCacheDone = false;
	/**
	 * False only when both SPs report write cache disabled with size 0. In that case no setcache
	 * lines are written at all.
	 */
	boolean cachePresent = true;
    boolean active_all_luns = false;
	/**
	 * True unless -spip was given. On-array commands run the local CLI; off-array commands add "-h
	 * ip" or "-address ip".
	 */
	boolean onArray = true ;
    /**
     * Bracket the CIMOM guard block. processMetaLun writes the "GOTO END" tests and sets both
     * fields, and processOptions then writes the matching :END label once, raising exitCount to 2.
     */
    boolean exitFlag = false ;
    /**
     * Shared by both sniffer writers, so the "background verify" remark header is written at most
     * once per script.
     */
    boolean alreadySniffed = false ;
    /**
     * Starts false; the background-verify lines of printSniffercmds are written only when this is
     * true.
     */
    boolean bvIsAllowed = false;
    /**
     * When false, the clone, snap and SAN writers emit only explanatory remarks and fully remarked
     * commands. When true, they emit the layered-application teardown and rebuild steps as well.
     */
    boolean layeredAppsareAllowed = false;
    /**
     * Starts false; when true, processOptions ends the script with remarked "chgrg -rm yes" lines
     * from printRgCmds.
     */
    boolean printRGCMdsisTrue = false;
    boolean ndbProceed = true;
    /**
     * Turned false whenever a cache-disable line had to be written as a remark. processOptions
     * then writes the closing cache-enable line remarked as well, so the two lines stay
     * consistent.
     */
    boolean cacheFlag = true;
    /**
     * printIssues clears this when a metalun or component LUN has a layered application;
     * processLun sets it back to true before calling printIssues.
     */
    boolean processNdbforMetalun = true;

    private String defOnArrCmdStr  = "navicli ";
    private String defOffArrCmdStr = "navicli -h ";

	/**
	 * True for base revision 22 and above. issueBindCommands then appends "-wwn" and, on matching
	 * CX models, "-parityelements".
	 */
	boolean R22Plus = false;
    int     exitCount = 0;


	/************************************************************************************************************/
    public NdbCli(String[] args)
    {
        //  set up the command line options
        options = new Options("-");
        // The numeric arguments are passed through to the utility Option class, which defines
        // their meaning. cap and spcollect are configured differently from the single-value
        // options, matching the usage text that allows one or two spcollect archives.
        passwdOpt = new Option("password", 0, 1, 0, 1);
        lunOpt = new Option("lun", 0, 1, 0, 1);
        rgOpt = new Option("rg", 0, 1, 0, 1);
        ipOpt = new Option("spip", 0, 1, 0, 1);
        outputOpt = new Option("output", 0, 1, 0, 1);
        versionOpt = new Option("v", 0, 1, 0, 0);
        helpOpt = new Option("help", 0, 1, 0, 0);
        capFileOpt = new Option("cap", 0, 1, 1, 1);
        collectOpt = new Option("spcollect", 0, 2, 1, 2);
        // Grouping spcollect, cap, help and v into one OptionSet lets options.check() apply a
        // set-level constraint across them, configured by the OptionSet argument.
        OptionSet optionSet = new OptionSet(1);
        optionSet.addOption(collectOpt);
        optionSet.addOption(capFileOpt);
        optionSet.addOption(helpOpt);
        optionSet.addOption(versionOpt);
        options.addOption(passwdOpt);
        options.addOption(capFileOpt);
        options.addOption(collectOpt);
        options.addOption(helpOpt);
        options.addOption(versionOpt);
        options.addOption(lunOpt);
        options.addOption(rgOpt);
        options.addOption(ipOpt);
        options.addOption(outputOpt);
        options.addOptionSet(optionSet);

        // check() returns false for input the option definitions reject; in that case only the
        // usage text is printed and no script is written.
        options.parse(args);
        boolean correctArgs = options.check();

        //If password for SP is specified by user, check whether it is a valid password
        if(correctArgs && passwdOpt.getCount()>0)
        {
            // The password must be exactly four hexadecimal characters. For example "1a2F" passes,
            // while "12g4" fails at the third character and the loop stops there. The accepted
            // value is not stored in any field.
            String passwordC = (String) passwdOpt.getValues().get(0);
            char c;
            //Check if password is a valid hex number with length 4
            if(passwordC.length() == 4)
            {
                // correctArgs is set back to true on each valid character and set to false with a
                // break on the first invalid one, so it ends true only when all four characters
                // are hex digits.
                for(int i = 0; i < 4; i++)
                {
                    c = passwordC.charAt(i);
                    if((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || ((c >= 'A' && c <= 'F')))
                        correctArgs = true;
                    else
                    {
                        correctArgs = false;
                        System.out.println("Invalid password.\n");
                        break;
                    }
                }
            }
            //Password length is not 4
            else
            {
                System.out.println("Invalid password.\n");
                correctArgs = false;
            }
        }


        //  see if command line parsed correctly
        if (correctArgs)
        {
        	// All generation happens here, inside the constructor, including loading the capture
        	// and writing the file.
        	processOptions();
        }
        else
        {
                System.out.println(showUsage());
        }
    }

	/************************************************************************************************************/
    public static void main(String[] args)
    {
        // The constructor does all the work, so main keeps no reference to the object.
        new NdbCli(args);
    }

	/************************************************************************************************************/
    public void createDatabase()
    {

    	// Latches on the first FLARE or Base package, so a later package of either kind cannot
    	// overwrite the revision fields.
    	boolean set = false;

    	// This list fixes the order of ndbLunV, and later index lookups depend on that order.
    	Vector caplunV = cap.getLuns();

    	Vector ndupackages = cap.getCurrentNduPackages();

    	// Navisphere packages set naviRevno, and the last such package wins. The FLARE/Base branch
    	// runs only once, because of the `set` latch.
    	for(int i=0;i<ndupackages.size();i++)
    	{
    		CapNdu capndu = (CapNdu)ndupackages.get(i);
    		if(capndu.getSoftware().equals("Navisphere"))
    			naviRevno = capndu.getRevision();
    		if ((capndu.getSoftware().equals("FLARE-Operating-Environment") || (capndu.getSoftware().equals("Base"))) && !set)
    		{
    			set = true;
				try
    			{
					flareRevno = capndu.getRevision();
					arrayModel =cap.getModel();
					// Five dot-separated numbers are required. For example, "03.26.040.5.011"
					// gives group 2 = "26", so baseRevnoInt is 26; group 5 = "011" gives patch 11
					// because 26 > 12; and R22Plus becomes true. A revision without five numeric
					// fields leaves every derived field unchanged.
					Pattern strMatch = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)") ;
					Matcher m    = strMatch.matcher(flareRevno);
		            while(m.find())
		            {
		            	baseRevno = m.group(2) ;
		            	// Only the first two digits of the base field are kept. For example, "143"
		            	// becomes "14".
		            	if(baseRevno.length() > 2)
		            	{
		            		baseRevno = baseRevno.substring(0,2) ;
		            	}
		            	// A two-digit base field such as "26" is parsed directly. The truncation
		            	// above only affects longer fields.
		            	baseRevnoInt = Integer.parseInt(baseRevno);
		            	patchRevno = m.group(5) ;
		            	if(  baseRevnoInt > 12)
		            	{
		            		patch = Integer.parseInt(patchRevno);
		            	}
		            	
		            	if(baseRevnoInt >= 22)
		            	{
		            		R22Plus = true;
		            	}
		            	else
		            	{
		            		R22Plus = false;
		        				
		            	}
		            	
		            	
		            }
				}
    			catch(Exception e)
    			{
    				// Any exception while splitting the revision, such as a null revision or a
    				// non-numeric field, is only printed. Fields assigned before the failure keep
    				// their new values and the rest keep their defaults.
    				System.out.println(e.getMessage());
    				System.out.println("Flare Revision : "+flareRevno);
    			}
    		}
    	}

    	// One NdbLun per captured LUN, in the same order. Each LUN gets the storage group list so
    	// it can later produce its own removehlu and addhlu lines.
    	for(int i=0; i < caplunV.size();i++)
    	{

    		NdbLun lun = new NdbLun((CapLun)caplunV.get(i));

    		lun.setStorageGroup(cap.getStorageGroups());
    		ndbLunV.add(lun);

    	}
    	CapSp capspA1 = cap.getSpA();
    	CapSp capspB1 = cap.getSpB();


    	// get write cache info; without write cache on both SPs no cache is present
    	String wcstateA = capspA1.getWriteCacheState();
		String wcstateB = capspB1.getWriteCacheState();
		// Cache counts as absent only when both SPs report "disabled" and a size of 0. Any other
		// combination keeps cachePresent true, so setcache lines are written.
		if(wcstateA.equalsIgnoreCase("disabled") && capspA1.getWriteCacheSize() == 0 && wcstateB.equalsIgnoreCase("disabled") && capspB1.getWriteCacheSize() == 0)
		{
			cachePresent = false;
		}


    	// SanCopy destination LUNs on both SPs are matched to model LUNs by WWN against LUN UID,
    	// ignoring case, and marked as SAN LUNs. A destination with no matching LUN is reported as
    	// INFO and skipped.
    	CapSanCopy capsancopyA = capspA1.getSanCopy();
    	CapSanCopy capsancopyB = capspB1.getSanCopy();

    	Vector capsancopyAsessionsV = capsancopyA.getSessions();
    	Vector capsancopyBsessionsV = capsancopyB.getSessions();


    	for(int i=0; i<capsancopyAsessionsV.size(); i++)
    	{
    		CapSanCopySession capsancopysession = (CapSanCopySession)capsancopyAsessionsV.get(i);

    		String lunWwn = capsancopysession.getDestWWN();

    		NdbLun ndblun= returnLunWithMatchingUid(lunWwn);

    		if(ndblun == null)
    		{
    			System.out.println("**** INFO: 1: No match found for SanCopyDestWWN ["+lunWwn+"] ****");
    		}
    		else
    			ndblun.setSanStatus();
    	}

    	for(int j=0; j<capsancopyBsessionsV.size(); j++)
    	{
    		CapSanCopySession capsancopysession = (CapSanCopySession)capsancopyBsessionsV.get(j);

    		String lunWwn = capsancopysession.getDestWWN();

    		NdbLun ndblun= returnLunWithMatchingUid(lunWwn);

    		if(ndblun == null)
    		{
    			System.out.println("**** INFO: 2: No match found for SanCopyDestWWN ["+lunWwn+"] ****");
    		}
    		else
    			ndblun.setSanStatus();
    	}


    	// Off array, the peer is whichever SP address differs from the -spip value. If either SP
    	// address is "unknown", peerIpAddress is left as it was.
    	if(!onArray)
    	{
    		if(!capspA1.getIpAddr().equalsIgnoreCase("unknown") && !capspB1.getIpAddr().equalsIgnoreCase("unknown"))
    		{
	    		if(capspA1.getIpAddr().equals(ipAddress))
	    		{
	    			peerIpAddress = capspB1.getIpAddr();
	    		}
	    		else
	    		{
	    			peerIpAddress = capspA1.getIpAddr();
	    		}
    		}
    	}
    	else
    	{
    		// On array, SP A is taken as the local SP and SP B as the peer for the sniffer lines.
    		peerIpAddress = capspB1.getIpAddr();
			ipAddress = capspA1.getIpAddr();

    	}

    	Vector capraidgroupV = cap.getRaidGroups();

    	// Raid groups are appended in capture order, which keeps position equal to raid group
    	// number for the ndbRaidGroupV.get(rg) lookups.
    	for (int i = 0; i<capraidgroupV.size();i++)
    	{
    		NdbRaidGroup raidgroup = new NdbRaidGroup((CapRaidGroup)capraidgroupV.get(i));
    		ndbRaidGroupV.add(raidgroup);

    	}

    	//  disk pool and thin lun logic

    	Vector capdiskpoolV      = cap.getDiskPools();
    	
     	
    	// Disk pools are wrapped only so that checkPrivateRG can list their raid groups.
    	for (int i = 0; i<capdiskpoolV.size();i++)
    	{
    		NdbDiskPool diskpool = new NdbDiskPool((CapDiskPool)capdiskpoolV.get(i));
    		ndbDiskPoolV.add(diskpool);
    	}

    	Vector capthinlunV = cap.getThinLuns();

    	for (int i = 0; i<capthinlunV.size();i++)
    	{
    		NdbThinLun thinlun = new NdbThinLun((CapThinLun)capthinlunV.get(i));
    		ndbThinLunV.add(thinlun);
    	}

    	// Each thin LUN is linked back to the NdbLun at index getNumber(), relying on position
    	// equaling LUN number. It is then flagged so processLun sends it to processThinLun.
    	for (int i = 0; i<ndbThinLunV.size();i++)
    	{
    		NdbThinLun ndbthinlun = (NdbThinLun) ndbThinLunV.get(i);
    		CapThinLun capthinlun = ndbthinlun.getLun();
    		if (capthinlun != null)
    		{
    			int lunNo = capthinlun.getNumber();
    			NdbLun ndblun = (NdbLun) ndbLunV.get(lunNo);
    			ndblun.setThinLun(ndbthinlun);
    			ndblun.setThinStatus();
    		}
    	}


    	CapMetaLuns capmetaluns = cap.getMetaLuns();
    	Vector      capmetalunV = capmetaluns.getMetaLuns();


    	// Each metalun model gets the storage groups so processMetaLun can write removehlu and
    	// addhlu lines for the metalun itself.
    	for(int i = 0; i < capmetalunV.size(); i++)
    	{
    		NdbMetaLun metalun = new NdbMetaLun((CapMetaLun)capmetalunV.get(i));
    		metalun.setStorageGroup(cap.getStorageGroups());
    		ndbMetaLunV.add(metalun);
    	}
    	// The LUN entry that carries the metalun's own number gets the metalun object and meta
    	// status. Every component LUN gets setMetaStatusAndObject, which points it back to the
    	// metalun, so processLun later handles component LUNs and the metalun through the same
    	// object.
    	for (int i = 0; i<ndbMetaLunV.size();i++)
    	{
    		NdbMetaLun ndbmetalun = (NdbMetaLun) ndbMetaLunV.get(i);
    		CapMetaLun capmetalun = ndbmetalun.getLun();

    		if(capmetalun != null)
    		{
    			int lunNo = capmetalun.getNumber();
    			NdbLun ndblun = (NdbLun) ndbLunV.get(lunNo);
    			ndblun.setMetaLun(ndbmetalun);
    			ndblun.setMetaStatus();

    			Vector componentV = capmetalun.getComponents();
    			int len = componentV.size();

    			for (int j = 0; j < len; j++)
    			{
    				CapMetaLunComponent capmetaluncomp = (CapMetaLunComponent)componentV.get(j);
    				if (capmetaluncomp != null)
    				{
    					Vector componentLunV = capmetaluncomp.getLuns();
    					for (int k = 0; k < componentLunV.size();k++)
    					{
    						CapMetalunLun capmetalunlun = (CapMetalunLun)componentLunV.get(k);

    						ndblun = (NdbLun) ndbLunV.get(capmetalunlun.getNumber());
    						ndblun.setMetaStatusAndObject(ndbmetalun);
    					}
    				}
    			}
    		}
    	}

    	// The LUN list is re-read here; index i addresses both caplunV1 and ndbLunV, which works
    	// because ndbLunV was built from the same list in the same order.
    	Vector caplunV1 = cap.getLuns();

		CapMirrorViews capmirrorviews = cap.getCapMirrorViews();

		Vector mirrorViewV = capmirrorviews.getCapMirrorViews();

		// Synchronous mirror check: for every LUN, every mirror and every image, a LUN whose UID
		// matches an image's logical UID (ignoring case) is marked as a MirrorView LUN. The cost
		// grows with LUNs × mirrors × images.
		for(int i=0;i<ndbLunV.size();i++)
		{
			for(int j=0;j<mirrorViewV.size();j++)
			{
				CapLun caplun = (CapLun)caplunV1.get(i);
				NdbLun ndblun = (NdbLun)ndbLunV.get(i);
				CapMirrorView capmvlun = (CapMirrorView)mirrorViewV.get(j);

				if(capmvlun != null && caplun != null)
				{
					Vector capmvImages = capmvlun.getCapMirrorImages();
					String luid = caplun.getUid();
					for(int k=0;k<capmvImages.size();k++)
					{
						CapMirrorImage capmvimage = (CapMirrorImage)capmvImages.get(k);
						String uid  = capmvimage.getLogicalUid();
						if( luid.equalsIgnoreCase(uid))
						{
							ndblun.setMvStatus();
						}
					}
				}
			}

		}

 // Each clone group's source LUN and each clone LUN are marked as clone LUNs. getSources() and
 // getCloneLUNs() must each hold a single decimal LUN number, which is used directly as an ndbLunV
 // index.
 CapSnapClone capsnapclone = cap.getCapSnapClone();

		Vector capclonegroupV = capsnapclone.getCapCloneGroups();

		for(int i=0;i<capclonegroupV.size();i++)
		{
			CapCloneGroup capclonegroup = (CapCloneGroup)capclonegroupV.get(i);

			if(capclonegroup != null)
			{
				Vector capcloneV = capclonegroup.getCapClones();

		  		String sourceluns = capclonegroup.getSources();
				int lun = Integer.valueOf(sourceluns);

				NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
				ndblun.setCLoneStatus();

				for(int j=0;j<capcloneV.size();j++)
				{
					CapClone capclone = (CapClone)capcloneV.get(j);
					if( capclone != null)
					{
						String cloneluns = capclone.getCloneLUNs();
                        lun = Integer.valueOf(cloneluns);
						ndblun = (NdbLun) ndbLunV.get(lun);
						ndblun.setCLoneStatus();
					}
				}
			}
		}

		// Snapshot target LUNs on SP A are marked as snap LUNs; getTargeLun() must be a decimal
		// LUN number within range of ndbLunV.
		CapSp capspa = cap.getSpA();
		CapSnap capsnapa = capspa.getSnapdata();
		Vector capsnaplunsSpaV = capsnapa.getSnapLuns();

		for(int i=0 ;i< capsnaplunsSpaV.size();i++)
		{
			CapSnapLun capsnaplun = (CapSnapLun)capsnaplunsSpaV.get(i);
			if(capsnaplun != null)
			{
				int lun = Integer.valueOf(capsnaplun.getTargeLun());
				NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
				if(ndblun != null)
					ndblun.setSnapStatus();
			}
		}

    	// The same snap marking for SP B, since each SP reports its own snapshot LUNs.
    	CapSp capspb = cap.getSpB();
		CapSnap capsnapb = capspb.getSnapdata();
		Vector capsnaplunsSpbV = capsnapb.getSnapLuns();

		for(int i=0 ;i< capsnaplunsSpbV.size();i++)
		{
			CapSnapLun capsnaplun = (CapSnapLun)capsnaplunsSpbV.get(i);
			if(capsnaplun != null)
			{
				int lun = Integer.valueOf(capsnaplun.getTargeLun());
				NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
				if(ndblun != null)
					ndblun.setSnapStatus();
			}
		}

		// Asynchronous mirror images on SP A are matched by UID, the same way as SanCopy, and
		// marked with the same MirrorView flag as synchronous mirrors.
		Vector asyncmirrorsa = capspa.getAsyncMirrors();

		for(int i=0;i<asyncmirrorsa.size();i++)
		{
			CapAsyncMirror capasyncmirror = (CapAsyncMirror)asyncmirrorsa.get(i);

			if(capasyncmirror != null)
			{
				Vector images = capasyncmirror.getImages();
				for(int j=0;j<images.size();j++)
				{
					CapAsyncMirrorImage capasyncmi = (CapAsyncMirrorImage)images.get(j);
					if(capasyncmi != null)
					{
						NdbLun ndblun = returnLunWithMatchingUid(capasyncmi.getLogicalUid());
						if(ndblun != null)
							ndblun.setMvStatus();
					}

				}

			}

		}

		// The same asynchronous mirror scan for SP B.
		Vector asyncmirrorsb = capspb.getAsyncMirrors();

		for(int i=0;i<asyncmirrorsb.size();i++)
		{
			CapAsyncMirror capasyncmirror = (CapAsyncMirror)asyncmirrorsb.get(i);

			if(capasyncmirror != null)
			{
				Vector images = capasyncmirror.getImages();
				for(int j=0;j<images.size();j++)
				{
					CapAsyncMirrorImage capasyncmi = (CapAsyncMirrorImage)images.get(j);
					if(capasyncmi != null)
					{
						NdbLun ndblun = returnLunWithMatchingUid(capasyncmi.getLogicalUid());
						if(ndblun != null)
							ndblun.setMvStatus();
					}

				}

			}

		}


		System.out.println("\n");

		return;
    }

	/************************************************************************************************************/
    public NdbLun returnLunWithMatchingUid(String uid)
	{

		// Linear scan that returns the first LUN whose UID equals the argument, ignoring case. It
		// returns null when nothing matches, including when uid is null, because
		// equalsIgnoreCase(null) is false.
		for(int i=0;i<ndbLunV.size();i++)
		{
			NdbLun ndblun = (NdbLun)ndbLunV.get(i);
			if(ndblun != null)
			{
				CapLun caplun = ndblun.getLun();
				if(caplun != null)
				{
					String luid = caplun.getUid();
					if(luid.equalsIgnoreCase(uid))
					{
						return ndblun;
					}
				}
			}
		}
		return null;
    }


	/************************************************************************************************************/
    public void processOptions()
    {
    	boolean invalidOption = false;

    	Vector optionsVector = options.getOptions();

    	int size = optionsVector.size();

    	Option opt;
    	// Walks every registered option and applies only those given on the command line. When a
    	// key repeats its values, the last value parsed wins.
    	for (int i = 0; i < size; i++)
    	{
    		opt = (Option)optionsVector.get(i);

    		if (options.isOptionSet(opt))
    		{

    			Vector values = opt.getValues();
    			int valuesSize = values.size();
    			invalidOption = true;
    			//  version
    			if (opt.getKey().equalsIgnoreCase("v"))
    			{
    				invalidOption = false;
    				showVersion = true;
    			}
    			//  lun <number>
    			if (opt.getKey().equalsIgnoreCase("lun"))
    			{
    				invalidOption = false;
    				for (int j = 0; j < valuesSize; j++)
    				{
    					String lunV = (String) values.get(j);
    					// "-lun all" selects every LUN; any other value is parsed as a LUN number,
    					// and non-numeric text throws NumberFormatException out of the
    					// constructor.
    					if (lunV.equalsIgnoreCase("all"))
    					{
    						active_all_luns = true;
    					}
    					else
    					{
    						active_lun = true;
    						lun = Integer.parseInt(lunV);
    					}
    				}
    			}
    			//  rg <number>
    			if (opt.getKey().equalsIgnoreCase("rg"))
    			{
    				invalidOption = false;
    				active_rg = true;
    				// -rg takes one number; when several values arrive, only the last one remains
    				// in rg.
    				for (int j = 0; j < valuesSize; j++)
    				{
    					String rgV = (String) values.get(j);
    					rg = Integer.parseInt(rgV);
    				}
    			}

    			//  help
    			if (opt.getKey().equalsIgnoreCase("help"))
    			{
                    invalidOption = false;
    				showHelp = true;
    			}
                //  out
                if (opt.getKey().equalsIgnoreCase("output"))
                {
                    invalidOption = false;
                    // Only the first -output value is used as the file name.
                    name = (String) values.get(0);
                    outfileGiven = true;
                }
				if (opt.getKey().equalsIgnoreCase("password"))
				{
					invalidOption = false;
				}

                //  spip
                if (opt.getKey().equalsIgnoreCase("spip"))
                {
                    invalidOption = false;
                    // Giving an SP address switches every generated command to the remote form.
                    ipAddress = (String) values.get(0);
                    onArray = false;
                }

                //  cap
				if (opt.getKey().equalsIgnoreCase("cap"))
				{
					invalidOption = true;
					try
					{
						// A -cap option ends the process with status 0 before any file is opened.
						Logger.report("The -cap option is no longer supported! Please run using the spcollects!");
						System.exit(0);
					}
					catch(Exception e)
					{
					}
				}

                //  spcollect
				if (opt.getKey().equalsIgnoreCase("spcollect"))
				{
					invalidOption = false;
				}
			}
		}

		if (options.isOptionSet(capFileOpt))
		{
			capXml = (String) capFileOpt.getValues().get(0);

			capObject = CapObject.factory(new File(capXml));
			cap = capObject.getCap();

			//  read database info
			createDatabase();

		}
		else if (options.isOptionSet(collectOpt))
		{
			// Each spcollect path becomes a File, and the capture is built from all of them
			// together.
			Vector names = collectOpt.getValues();
			File files[] = new File[names.size()];

			for (int i = 0; i < names.size(); i++)
			{
				files[i] = new File((String) names.get(i));
			}

			try
			{
				// createDatabase runs only when the factory call succeeds. A failure is reported,
				// and the method continues with the capture fields unset.
				capObject = CapObject.factory(files);
				cap = capObject.getCap();
				createDatabase();
			}
			catch (Exception e)
			{
				Logger.report(e);
			}
		}

		// -v takes precedence over generation; with -v set, no script is written even if -lun or
		// -rg is also given.
		if (showVersion)
		{
			System.out.println("[ NDB.jar v"+version+" ]");
		}
		else if (active_lun || active_rg || active_all_luns)
		{
			// Order matters here: printInitMessages opens `out`, startNdbProcessing writes the
			// body, and the closing cache, :END and chgrg lines are appended last.
			printInitMessages();
			startNdbProcessing();

		  if(bvIsAllowed){
			  printSniffercmds();
		  }

			try{

				// Closing cache line. When no cache-disable line was remarked (cacheFlag true), an
				// active enable line is written if cache is present and the array is at base 23 or
				// above or is not an AX model. For example, a CX array at base 26 gets an active
				// "naviseccli setcache -wc 1". When cacheFlag is false, the enable line is written
				// as a remark.
				if(cacheFlag)
				{
					if(cachePresent)
					{
						if(baseRevnoInt >= 23 || !arrayModel.startsWith("AX"))
						{
							enableWriteCache(false);
						}
					}
				}
				else
				{
					if(cachePresent)
					{
						enableWriteCache(true);
					}
				}


				if(exitFlag)
				{
					// exitCount is 1 only right after processMetaLun opened the guard, so this
					// block runs once; raising the count to 2 keeps it from running again.
					if(exitCount == 1)
					{
						exitCount ++;
						out.newLine();
						out.newLine();
						out.newLine();
						// The :END label is written only for the on-array older-revision case,
						// which is the only case in which processMetaLun writes the "GOTO END"
						// lines that jump to it.
						if(onArray &&  baseRevnoInt != 23 && baseRevnoInt < 26 )
						{
							out.write(":END");
							out.newLine();
							out.write("@if NOT DEFINED NDBSTATUS echo \"NAVISPHERE_CIMOM is not set please do the NDB from host\"");
						}
					}
				}
				out.newLine();
				out.newLine();
				out.newLine();
				out.flush();
			}catch(IOException e)
			{
			}

			if(printRGCMdsisTrue)
				printRgCmds();

		}
		else
		{
			// Neither -lun nor -rg was given, so the usage text is shown instead of generating
			// anything.
			System.out.println("Provide the RG or Lun info for NDB.\n");
			showHelp = true;
		}

		if (showHelp)
		{
		  System.out.println(showUsage());
		}
		try{
		  // On the version and help paths `out` was never opened; close then throws, and the empty
		  // catch swallows the exception.
		  out.close();
		}catch(Exception e){}
	}


    /**
     * Creates or truncates the output file, then writes a header remark with the tool version. The
     * CRU-signature guidance depends on the revision: base 13 with patch 22 or later, base 14 with
     * patch 4 or later, or any base of 16 and above gets the fix_disk advice. For example, base 14
     * patch 3 falls to the odt branch. An IOException is swallowed, which can leave `out` null.
     */
    public void printInitMessages() {

        try {
            out = new BufferedWriter(new FileWriter(name));
            out.write("REM NDB.Jar Version: " + version);
                out.newLine();
                out.newLine();
            if   ( (baseRevnoInt == 13 && patch >= 22)
                || (baseRevnoInt == 14 && patch >= 4)
                ||  baseRevnoInt >= 16) {
                out.write("REM If this NDB is being executed because of a CRU signature error, it is recommended that fix_disk be run instead of NDB.");
                out.newLine();
                out.write("REM If fix_disk fails, ndb should then be used.");
                out.newLine();
                out.write("REM If this procedure is being executed because of a CRU signature error, run spcollect 3.3 or higher now and again after");
                out.newLine();
                out.write("REM completing the NDB process.  Place both sets of spcollects in the submittals area.  This will help root-cause the failure.");
                out.newLine();
                out.write("REM -->Before and after running the NDB to fix a cru sig error, please capture the signature via the following fcli command.");
                out.newLine();
                out.write("REM fcli>fix_disk frusig -f x (where x is the fru number)");
            } else {
                out.write("REM If this procedure is being executed because of a CRU signature error, run spcollect 3.3 or higher now and again after");
                out.newLine();
                out.write("REM completing the NDB process.  Place both sets of spcollects in the submittals area.  This will help root-cause the failure.");
                out.newLine();
                out.write("REM -->Before and after running the NDB to fix a cru sig error, please capture the signature via the following fcli command.");
                out.newLine();
                out.write("REM fcli>odt r -d 200009 -e 0 -f x -c 1 (where x is the fru number)");
            }
                out.newLine();
                out.newLine();
            } catch (IOException e) {}

    }

    /**
     * AX arrays below base 23 get only the not-supported remark from checkforAXModel, and the
     * success message is printed anyway. Otherwise the mode is chosen in priority order: a single
     * LUN, then all LUNs, then one raid group.
     */
    public void startNdbProcessing() {

        if   (arrayModel.startsWith("AX") && baseRevnoInt < 23) {
            checkforAXModel();
            System.out.println("**** Generation of NDB file for single lun complete ****");
        } else {

        if (active_lun) {
            try {
                // A LUN number beyond the vector makes Vector.get throw
                // ArrayIndexOutOfBoundsException. That case is reported by checkPrivateLun as a
                // private or missing LUN.
                NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
                if (ndblun.getLun() != null) {
                    processLun(ndblun);
                    System.out.println("**** Generation of NDB file for single lun complete ****");
                } else {//if lun does not exist, say so
                    System.out.println("lun "+Integer.toString(lun)+" "+"does not exist.\n");
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                checkPrivateLun(lun);
            } catch (Exception e) {
                Logger.report(e);
            }
        } else if (active_all_luns) {
            processAll();
            System.out.println("**** Generation of NDB file for all luns complete ****");
        } else if (active_rg) {
            try {
                // Writes the private-RG remarks when the group belongs to a disk pool. The group
                // is still processed afterwards.
                checkPrivateRG(rg);
                NdbRaidGroup ndbraidgroup = (NdbRaidGroup) ndbRaidGroupV.get(rg);
                if (ndbraidgroup.getRG() != null) {
                    processRg(ndbraidgroup);
                    System.out.println("**** Generation of NDB file for raid group complete ****");
                } else { //if rg does not exist, say so
                    System.out.println("Raid Group "+Integer.toString(rg)+" "+"does not exist.\n");
                }
            } catch (Exception e){ Logger.report(e); }
        }
        }
    }

    /**
     * Builds the script section for one LUN. It first runs the checks that may set firstWord to
     * "REM " (raid group health, RAID 6, metalun health, address offset), writes broken-group
     * warnings and the one-time cache line, and then dispatches by LUN type in priority order:
     * thin, metalun component, metalun, MirrorView, clone, snap, SanCopy, plain. At the end, LUNs
     * whose raid type does not match "Hot" are marked complete so processAll skips them.
     */
    public void processLun(NdbLun ndblun) {
        ndblun.getLun().getDefaultSp();
        // Resetting here keeps a remark caused by an earlier LUN from commenting out this LUN's
        // commands; every check below may set it again.
        firstWord = "";
        boolean ndbFlag = true; //determines whether rg can be ndb'ed or not.
        // A raid group of -1 means the LUN has no raid group, so the raid group health and address
        // offset checks are skipped.
        int index_rg = ndblun.getLun().getRaidGroup();
        checkforAXModel();
        if (index_rg != -1) {
            if(ndblun.isMetaLun() == false) {
                // isOktoNdb also counts missing disks into the raid group model and sets firstWord
                // to "REM " when any disk is missing, even when it returns true.
                ndbFlag = isOktoNdb((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()));
            }
        }
        checkLunforRaidSix(ndblun);

        if (ndblun.isMetaLun()) {
            NdbMetaLun ndbmetaL = ndblun.getCorrespondingMetaLunObject();
            // An unfinished metalun has each component LUN's raid group checked, and any unhealthy
            // group turns on the remark prefix.
            if (!ndbmetaL.isComplete()) {
                checkAllLunsinMetalunBrkOrDeg(ndbmetaL);
            }
        }
        if (index_rg != -1) {
            if (ndblun.isMetaLun() == false && ndblun.isMetaLunLun() == false) {
                // Only plain LUNs get the silent offset check here; metalun parts are checked by
                // printIssues and processMetaLun instead.
                checkLunAddrOffsetOktoNdbNoPrint(ndblun);
            }
        }

        if (ndbFlag == false) {
            try {
                NdbRaidGroup ndbrgTemp = (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup());
                // processRg sets this flag after printing its own warning. processLun never sets
                // it, so each LUN of a broken group handled outside processRg repeats the warning.
                if (ndbrgTemp.isBrokenRgMsgsPrinted() == false) {
                    out.write("REM ****LUN "+Integer.toString(ndbLunV.indexOf(ndblun))+" "+"is either broken or degraded." + " " + "Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                    out.newLine();
                    out.write("REM ****Please also see the \"Degraded NDB Address Offset Issue\" section of the Sustaining NDB Recovery Procedure for guidance on the address offset issue in this array software revision.");
                    out.newLine();
                    out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                    out.newLine();
                    out.write("REM Certified TS2s should escalate to sustaining!");
                }

                out.newLine();
                out.newLine();
                out.flush();
            } catch (IOException e) {}
        } else {
             int index = ndblun.getLun().getRaidGroup();
             //Messages for missing disks
             if (ndblun.isMetaLun() == false) {
                 if (index != -1) {
                     try {
                         NdbRaidGroup ndbrgTemp = (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup());
                         // The group is healthy enough to proceed but has missing or replaced
                         // disks, so a shorter warning without the address offset note is written.
                         if (ndbrgTemp.getMissingDisksCount() > 0) {
                             if (ndbrgTemp.isBrokenRgMsgsPrinted() == false) {
                                 out.write("REM ****LUN "+Integer.toString(ndbLunV.indexOf(ndblun))+" "+"is either broken or degraded." + " " + "Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                                 out.newLine();
                                 out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                                 out.newLine();
                                 out.write("REM Certified TS2s should escalate to sustaining!");
                             }
                         }
                         out.newLine();
                         out.newLine();
                         out.flush();
                     } catch (IOException e) {}
                 }
             }
        }

        // Writes the cache-disable line the first time through, remarked when this LUN cannot be
        // processed or the remark prefix is already set.
        printWriteCache(ndbFlag);
        processNdbforMetalun = true;
        printIssues(ndblun);
        // Dispatch order decides how a LUN with several flags is handled; for example, a thin LUN
        // that is also mirrored is handled only as thin.
        if (ndblun.isThinLun()) {
            processThinLun(ndblun);
        } else if(ndblun.isMetaLunLun()){
            //got a lun which belongs to a metalun.. print the
            //metalun related navi details and mark it for processing
            NdbMetaLun ndbmetaL = ndblun.getMetaLunObject();
            if (!ndbmetaL.isComplete()) {
                processMetaLun(ndbmetaL);
            }
        } else if (ndblun.isMetaLun()) { //if lun is a metalun then process the meta lun  only if meta lun IS not completed.. else dont process
            NdbMetaLun ndbmetaL = ndblun.getCorrespondingMetaLunObject();
            if (!ndbmetaL.isComplete()) {
                processMetaLun(ndbmetaL);
            }
       } else if (ndblun.isMvLun()) {
            processMvLun(ndblun);
            ndblun.setBound();
        } else if (ndblun.isCloneLun()) {
           CapLun caplun = ndblun.getLun();
           int rgI = caplun.getRaidGroup();
           NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(rgI);
            // When layered applications are allowed, the raid group's "chgrg -rm no" line is
            // written once; setComplete keeps later LUNs of the same group from repeating it. The
            // syntax uses naviseccli for base 23 or 26 and above and navicli otherwise, with "-h
            // ip" when off the array.
            if (layeredAppsareAllowed && (!ndbrg.isComplete())) {
                try {
                    if (onArray) {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli " + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli " + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    } else {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli -h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli -h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    }
                    out.newLine();
                    out.newLine();
                    out.flush();
                    ndbrg.setComplete();
                } catch (IOException e) {
                }
            }
           processCloneLun(ndblun);
        } else if (ndblun.isSnapLun()) {
           CapLun caplun = ndblun.getLun();
           int rgI = caplun.getRaidGroup();
           NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(rgI);
            if (layeredAppsareAllowed && (!ndbrg.isComplete())) {
                try {
                    if (onArray) {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli " + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli " + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    } else {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli -h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli -h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    }
                    out.newLine();
                    out.newLine();
                    out.flush();
                    ndbrg.setComplete();
                } catch (IOException e) {
                }
            }
           processSnapLun(ndblun);
           ndblun.setBound();
        } else if (ndblun.isSanLun()) {
           CapLun caplun = ndblun.getLun();
           int rgI = caplun.getRaidGroup();
           NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(rgI);
            if (layeredAppsareAllowed && (!ndbrg.isComplete())) {
                try {
                    if (onArray) {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli " + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli " + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    } else {
                        if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                            out.write("naviseccli -h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                        } else {
                            out.write("navicli -h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                        }
                    }
                    out.newLine();
                    out.newLine();
                    out.flush();
                    ndbrg.setComplete();
                } catch (IOException e) {
                }
            }
           processSanLun(ndblun);
            ndblun.setBound();
       } else {
           CapLun caplun = ndblun.getLun();
           int rgI = caplun.getRaidGroup();  //can be -1
           // LUNs with no raid group produce no commands in this branch.
           if (rgI != -1) {

               NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(rgI);
               String S="Hot";
               // The raid type is used as the regular expression and "Hot" as the input, so the
               // LUN is skipped only when its raid type pattern matches the whole word "Hot", for
               // example a type of exactly "Hot". A type such as "r5" does not match, so the LUN
               // is processed.
               if (!S.matches(caplun.getRaidType())) {

                   if (!ndbrg.isComplete()) {
                    try {
                        if (onArray) {
                            // An unhealthy group always gets a remarked chgrg line. A healthy one
                            // uses firstWord, which earlier checks may still have set to "REM ".
                            if (ndbFlag == false) {
                                if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                                    out.write("REM naviseccli " + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                                } else {
                                    out.write("REM navicli " + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                                }
                            } else {
                                if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                                    out.write(firstWord+"naviseccli " + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                                } else {
                                    out.write(firstWord+"navicli " + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                                }
                            }
                        } else {
                            if (ndbFlag == false) {
                                if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                                    out.write("REM naviseccli" + " " + "-h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                                } else {
                                    out.write("REM navicli"  + " " + "-h" + " " + ipAddress + " "  + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                                }
                            } else {
                                if ((baseRevnoInt == 23) || (baseRevnoInt >= 26)) {
                                    out.write(firstWord+"naviseccli " + "-h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " " + "-rm no");
                                } else {
                                    out.write(firstWord+"navicli " + "-h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(rgI) + " " + "-rm no");
                                }
                            }
                        }
                        out.newLine();
                        out.newLine();
                        out.flush();
                        ndbrg.setComplete();
                    } catch (IOException e) {
                    }
                }

               lunRaidType = ndblun.getRaidType();
               addressOffset = caplun.getAddressOffset();
               lunCap = caplun.getCapacityB();
               lunElementSize= caplun.getStripeElementSize();
               ownerSp = caplun.getDefaultSp();

               // A LUN already completed, for example by an earlier raid group pass, is not
               // written twice. An unhealthy group gets the fully remarked variant.
               if (!ndblun.isComplete()) {
                   if(ndbFlag == false) {
                       printNaviCmdwithRem(ndblun);
                   } else {
                       printNaviCmd(ndblun);
                   }
                   ndblun.setBound();
               }
           }
        }

    }
        // hot spare luns are never marked complete
        String S="Hot";
        if (!S.matches(ndblun.getLun().getRaidType())) {
            ndblun.setComplete();
        }
    }

    /**
     * Scans the raid group's disks and counts each one that is removed or faulted, or that is
     * enabled but has been replaced by a hot spare; any such disk sets firstWord to "REM ". The
     * count is stored on the group. It returns false only when a disk is missing on an older
     * revision: below 16, 13 with patch below 13, or 14 with patch below 3. For example, one
     * faulted disk at base 14 patch 2 gives false; at patch 3 it gives true.
     */
    public boolean isOktoNdb(NdbRaidGroup ndbrgS){
        boolean isBroken = false;
        boolean processNdb = true;
        int count=0;
        CapRaidGroup caprgS;
        CapDisk capdiskS;
        active = true;
        ndbRaidGroupV.indexOf(ndbrgS);
        caprgS = ndbrgS.getRG();
        Vector diskslist = caprgS.getDiskslist();
        for (int i = 0; i < diskslist.size(); i++) {
            // The raid group's disk list holds Integer indexes into cap.getDisks().
            capdiskS = cap.getDisks().get((Integer)diskslist.get(i));
            if ((capdiskS.getState().equalsIgnoreCase("removed")) || (capdiskS.getState().equalsIgnoreCase("faulted"))){
                count +=1;
                firstWord = "REM ";
                if (count > 1) {
                    isBroken = true;
                }

            }

            // A disk that reports enabled but is being covered by a hot spare still counts as
            // missing, because the spare holds its data.
            if ((capdiskS.getState().equalsIgnoreCase("enabled")) && (isThisDiskreplacedbyHS(capdiskS) == true)) {
                firstWord = "REM ";
                count += 1;

            }
       }
       // The stored count lets processLun and processRg print the degraded warning even when this
       // method returns true.
       ndbrgS.setMissingDisksCount(count);
       if (count >= 1) {
           if (baseRevnoInt >= 16 || ((baseRevnoInt == 13) && (patch >= 13)) || ((baseRevnoInt == 14) && (patch >= 3))) {
               processNdb = true;
           } else {
               processNdb = false;
           }
       }
       return processNdb;
    }

    /**
     * Runs the address offset check on every component LUN of the metalun. Each failing LUN gets a
     * two-line remark and turns on the remark prefix, and the method returns false if any LUN
     * failed.
     */
    public boolean checkAndPrintAllLunsinMetalunforAddrOffset(NdbMetaLun ndbmetalun) {
        NdbLun ndblun;
        boolean stat = true;
        Vector components = ndbmetalun.getLun().getComponents();
        for (int i = 0 ; i < components.size() ; i++) {
            CapMetaLunComponent capcomp = ( CapMetaLunComponent )components.get(i);
            Vector lunsVectorInComp = capcomp.getLuns();
            for (int j = 0 ; j < lunsVectorInComp.size() ; j++) {
                CapMetalunLun capmetalunlun1 = (CapMetalunLun) lunsVectorInComp.get(j); //capmetalunlun1 is the metalun_lun in this component.
                ndblun = (NdbLun)ndbLunV.get(capmetalunlun1.getNumber());
                if ( checkLunAddrOffsetOktoNdb(ndblun) == false) {
                   stat = false;
                   firstWord = "REM ";
                   try{
                       out.write("REM Lun "+Integer.toString(capmetalunlun1.getNumber())+" "+"in metalun "+Integer.toString(ndbmetalun.getLun().getNumber())+" "+" "+"has an address offset greater than 2 TB. This version of Navi does not support this.  Please upgrade the Navi on your management station to 6.7.0.4.7  or higher (for Release 14) or 6.16.0.4.63 or higher (for Release 16) and then run ndb from the management station (i.e. off-array).  You might have to regenerate this ndb.bat file if you didn't configure it to run off-array initially.  After the array is stable, it is recommended that the array be upgraded to the current revision of Release 14 or Release 16  to avoid this problem in the future.");
                       out.newLine();
                       out.write("REM Certified TS2s should escalate to sustaining!");
                       out.newLine();
                    } catch (Exception e){ }
                }
            }
        }
        return stat;
    }

    /**
     * Same component walk as above, but it writes nothing of its own. It only sets the prefix and
     * the result; the per-LUN check can still write its "unknown offset" remark.
     */
    public boolean checkAllLunsinMetalunforAddrOffset(NdbMetaLun ndbmetalun) {
        NdbLun ndblun;
        boolean stat = true;
        Vector components = ndbmetalun.getLun().getComponents();
        for (int i = 0 ; i < components.size() ; i++) {
            CapMetaLunComponent capcomp = ( CapMetaLunComponent )components.get(i);
            Vector lunsVectorInComp = capcomp.getLuns();
            for (int j = 0 ; j < lunsVectorInComp.size() ; j++) {
                CapMetalunLun capmetalunlun1 = (CapMetalunLun) lunsVectorInComp.get(j); //capmetalunlun1 is the metalun_lun in this component.
                ndblun = (NdbLun)ndbLunV.get(capmetalunlun1.getNumber());
                if ( (checkLunAddrOffsetOktoNdb(ndblun) == false)) {
                    stat = false;
                    firstWord = "REM ";
                 }
            }
        }
        return stat;
    }

    /**
     * Runs isOktoNdb on the raid group of every component LUN so that any unhealthy group turns on
     * the remark prefix. The result is used only through firstWord; the local stat is overwritten
     * for each LUN.
     */
    public void checkAllLunsinMetalunBrkOrDeg(NdbMetaLun ndbmetalun) {
        NdbLun ndblun;
        boolean stat = false;
        Vector components = ndbmetalun.getLun().getComponents();


        for (int i = 0 ; i < components.size() ; i++) {
            CapMetaLunComponent capcomp = ( CapMetaLunComponent )components.get(i);
            Vector lunsVectorInComp = capcomp.getLuns();
            for (int j = 0 ; j < lunsVectorInComp.size() ; j++) {
                CapMetalunLun capmetalunlun1 = (CapMetalunLun) lunsVectorInComp.get(j); //capmetalunlun1 is the metalun_lun in this component.
                // A negative component number means the capture's metalun data is inconsistent, so
                // the process exits with status 0 instead of writing commands for the wrong LUN.
                if (capmetalunlun1.getNumber() < 0) {
                    System.out.println("**** Please check the metalun_debug.txt file for consistency. ****");
                    System.out.println("**** The values appear to be corrupted. NDB exiting!");
                    System.exit(0);
                }

                ndblun = (NdbLun)ndbLunV.get(capmetalunlun1.getNumber());
                NdbRaidGroup ndbrgForLun = (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup());
                stat = isOktoNdb(ndbrgForLun);
                if ( (stat == false)) {
                    stat = false;
                    firstWord = "REM ";
                }
            }
        }
    }

    /**
     * Returns false when the LUN's address offset is at or above 2147483647 (Integer.MAX_VALUE) on
     * an older revision: below 14, 14 with patch below 10, or 16 with patch below 4. For example,
     * an offset of 3000000000 at base 14 patch 8 fails and sets "REM "; at patch 10 it passes. An
     * offset of "unknown" writes a remark and sets "REM " but still returns true. Other
     * non-numeric text throws NumberFormatException.
     */
    public boolean checkLunAddrOffsetOktoNdb(NdbLun ndblun) {
        boolean status = true; //unless changed, set status to true.
        long allowedAddrOffset = 2147483647;
        if (ndblun.getLun().getAddressOffset().equalsIgnoreCase("unknown")) {
            try{
                out.newLine();
                out.write("REM Lun "+Integer.toString(ndbLunV.indexOf(ndblun))+" "+"does not have a valid value in address offset field in Cap. Please use latest Cap report.");
                status = true;
                firstWord = "REM ";
                out.newLine();
            } catch (Exception e){ }
        } else if ((Long.parseLong(ndblun.getLun().getAddressOffset()) >= allowedAddrOffset
                   && ((baseRevnoInt < 14) || ((baseRevnoInt == 14) && (patch < 10)) || ((baseRevnoInt == 16) && (patch < 4)))))

         {
            status = false;
            firstWord = "REM ";
          }
        return status;
    } //end of method

    /**
     * Same rule as the method above, but an unknown offset produces only a blank line instead of
     * the explanatory remark.
     */
    public boolean checkLunAddrOffsetOktoNdbNoPrint(NdbLun ndblun) {
        boolean status = true; //unless changed, set status to true.
        long allowedAddrOffset = 2147483647;
        if (ndblun.getLun().getAddressOffset().equalsIgnoreCase("unknown")) {
            try{
                status = true;
                firstWord = "REM ";
                out.newLine();
            } catch (Exception e){ }
        } else if ((Long.parseLong(ndblun.getLun().getAddressOffset()) >= allowedAddrOffset
                   && ((baseRevnoInt < 14) || ((baseRevnoInt == 14) && (patch < 10)) || ((baseRevnoInt == 16) && (patch < 4)))))
         {
            status = false;
            firstWord = "REM ";
          }
        return status;
    } //end of method

/**
 * Writes the NDB (non-destructive bind) commands and remarks for the LUNs and
 * raid groups of an array.
 */

	public boolean checkNDBBindOffsetModulo(NdbLun ndblun)
	{
		// Checks whether the LUN can be rebound with its current bind offset.

		int majorVersion = cap.getBaseMajorVersion();
		// Unknown revisions are reported as -1 for both values; the early return below is then
		// skipped and the full check runs.
		int patchVersion = cap.getBasePatchVersion();

		// Revisions 16.023 or later, 19.030 or later, above 19 and below 7 need no check.
		// When the revision is unknown (both -1) the check is run.
		if ((majorVersion != -1) || (patchVersion != -1))
		{
			if (((majorVersion == 16) && (patchVersion >= 23)) || ((majorVersion == 19) && (patchVersion >= 30)) || (majorVersion > 19) || (majorVersion < 7))
			{
				return true;
			}
		}

		boolean status = true;
		int next_offset = -1;
		int address_offset = -1;
		boolean fullCheck = true;

		CapLun tempLun = ndblun.getLun();

		// Per-LUN entries parsed from the SP memory dump; each entry carries the LUN's index, its
		// WWN halves, its address offset and a verify checkpoint address.
		ArrayList glutTable = cap.getDrtParser().get_glut_table();

		// string to numbers
		String offSetStr = tempLun.getOffset();
		// The bind offset must be a decimal string, or NumberFormatException propagates to the
		// caller.
		int offSet = Integer.parseInt(offSetStr);

		String raidType = tempLun.getRaidType();

		// compareToIgnoreCase returns 0 only for an exact match ignoring case, so exactly one of
		// these equals 0 for a recognised type. RAID6, RAID5 and RAID3 use all disks but one as
		// data disks, RAID1 uses all disks, and RAID1/0 uses half. Any other type leaves the
		// data-disk count at 0.
		int raid6 = raidType.compareToIgnoreCase("RAID6");
		int raid5 = raidType.compareToIgnoreCase("RAID5");
		int raid3 = raidType.compareToIgnoreCase("RAID3");
		int raid1 = raidType.compareToIgnoreCase("RAID1");
		int raid10 = raidType.compareToIgnoreCase("RAID1/0");

		int rgNumber = tempLun.getRaidGroup();

		NdbRaidGroup ndbraidgroup = (NdbRaidGroup) ndbRaidGroupV.get(rgNumber);
		Vector diskList = ndbraidgroup.getRG().getDiskslist();

		int numberOfDataDisks = 0;

		if (raid6 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid5 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid3 == 0)
			numberOfDataDisks = diskList.size() - 1;

		if (raid1 == 0)
			numberOfDataDisks = diskList.size();

		if (raid10 == 0)
			numberOfDataDisks = diskList.size() / 2;

		int chunkSize = tempLun.getStripeElementSize();

		// A non-numeric index becomes -1 so that the search below can match only by WWN.
		String flareIndex = tempLun.getFlareIndex();
		int flareLun = -1;
		try {
			flareLun = Integer.parseInt(flareIndex);
		} catch (NumberFormatException nfE) {
			flareLun = -1;
		}

		String uid_bytes = tempLun.getUid();
		// Colons are stripped so the UID can be compared with the concatenated WWN halves of the
		// table entries.
		String uid = uid_bytes.replaceAll(":", "");

		if (fullCheck == true) {

			for (int i = 0; i < glutTable.size(); i++) {

				DrtParser.DrtGlut myGlut = (DrtParser.DrtGlut) glutTable.get(i);
				String wwnNport = myGlut.getLuWwnNportBytes();
				String wwnNode = myGlut.getLuWwnNodeBytes();
				// The first two characters of each half are dropped before joining, and the result
				// is upper-cased. The LUN's UID is not upper-cased, so the compareTo match is
				// case-sensitive against the UID text as captured.
				wwnNport = wwnNport.substring(2);
				wwnNode = wwnNode.substring(2);

				String lunUid = wwnNport.concat(wwnNode);
				lunUid = lunUid.toUpperCase();

				// A table entry matches on either the LUN's index or its WWN. Setting i past the
				// end stops the search at the first match.
				if (myGlut.getIndex() == flareLun || lunUid.compareTo(uid) == 0) {

					// Found the glut entry for the passed LUN

					String checkpoint_address = myGlut.getChkpt_verify_checkpoint();

					if (checkpoint_address.startsWith("0x")) {
						checkpoint_address = checkpoint_address.substring(2);
					}

					// The checkpoint address is parsed as hexadecimal. When no entry matched, both
					// next_offset and address_offset stay -1, so their difference is 0.
					next_offset = Integer.parseInt(checkpoint_address, 16);
					address_offset = myGlut.getAddressOffset();

					// Stop searching
					i = glutTable.size() + 1;
				}
			}

			// Only a positive bind offset can misalign the LUN. Example: element size 128 and 4
			// data disks give a stripe of 512; an offset of 1000 leaves remainder 488, so 24 more
			// reach the boundary. With a capacity of 10240, checkCapacity is 2560 and 2560×4−10240
			// = 0; since 24 > 0, checkCapacity grows by 512 to 3072. If the checkpoint minus the
			// address offset is 3000, then 3072 > 3000 and the LUN fails.
			if (offSet > 0) {

				String capacity = tempLun.getCapacityB();
				double capD = Double.parseDouble(capacity);

				double checkCapacity = capD / numberOfDataDisks;

				int remainderCheckOffset = offSet
						% (chunkSize * numberOfDataDisks);
				if (remainderCheckOffset > 0) {

					int num2ReachChunkBoundary = (chunkSize * numberOfDataDisks
							- remainderCheckOffset);
					if (num2ReachChunkBoundary > (checkCapacity * numberOfDataDisks - capD))
						checkCapacity += (chunkSize * numberOfDataDisks);

					if (checkCapacity > next_offset - address_offset) {
						status = false;
					} else {
						status = true;
					}
				}
			}

		} else {
			if ((offSet > 0)
					&& (offSet % (chunkSize * numberOfDataDisks) > 0)) {
				status = false;
			} else {
				status = true;
			}
		}

		// A failed check turns on the remark prefix before the warning, so the commands that
		// follow for this LUN are written commented out.
		if (status == false) {
			try {
				firstWord = "REM ";
				out.newLine();
				out.write(firstWord
						+ "This LUN is exposed to the known bind offset NDB problem and should not be unbound!");
				out.newLine();

				if (fullCheck)
					out.write(firstWord + "The rebind will fail. ");
				else
					out
							.write(firstWord
									+ "Please run the Bind Offset Health Check tool to verify this LUNs ability to be rebound.");
				out.newLine();

				out.write("REM Certified TS2s should escalate to sustaining.");
				out.newLine();
				out
						.write(firstWord
								+ "Please see the \"NDB Bind Offset Problem\" section of the Sustaining NDB Recovery Procedure for details.");
				out.newLine();

			} catch (IOException ioE) {
			}
		}

		return status;
	}
	
	/**
	 * Walks the LUNs in number order and skips empty slots and LUNs already marked complete.
	 * Metalun processing marks every component complete, so a metalun is rebuilt only once even
	 * though several of its LUNs appear in the list. The lun field is kept in step for the offset
	 * remark.
	 */
	public void processAll() 
	{
		for (int i = 0; i < ndbLunV.size(); i++) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();
			if (caplun != null && !ndblun.isComplete()) {
				lun = i;
				processLun(ndblun);
			}
		}
	}

	/**
	 * Writes the section for one whole raid group. The health warning comes first, then the
	 * one-time cache line, then the group's chgrg line, and then each member LUN is processed.
	 * isOktoNdb is called up to three times, and each call recounts the missing disks and may set
	 * the remark prefix again.
	 */
	public void processRg(NdbRaidGroup ndbraidgroup) 
	{
		// process raid group
		active = true;

		// An AX model below base 23 writes its not-supported remark here, but the group is still
		// processed.
		checkforAXModel();

		// For broken RGs
		if (isOktoNdb(ndbraidgroup)==false) {
			
			try {
				out.write("REM ****Raid Group " + Integer.toString(ndbRaidGroupV.indexOf(ndbraidgroup)) + " " + "is either broken or degraded." + " Please check status of array and consult the Sustaining NDB Recovery Procedure " + "before proceeding." );
				out.newLine();
				out.write("REM ****Please also see the \"Degraded NDB Address Offset Issue\" section of the Sustaining NDB Recovery Procedure for guidance on the address offset issue in this array software revision.");
				out.newLine();				
				out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
				out.newLine();
				out.write("REM Certified TS2s should escalate to sustaining!");
				out.newLine();
				out.newLine();
				out.flush();
			} catch (IOException e) {
			}
			// Recording that the warning was printed keeps processLun from repeating it for every
			// member LUN.
			ndbraidgroup.setBrokenRgMsgsPrinted();
		}
		// For non-broken RGs, only check for missing disks
		else
		{
			try {
				NdbRaidGroup ndbrgTemp = ndbraidgroup;
				if (ndbrgTemp.getMissingDisksCount() > 0)
				{
					if (ndbrgTemp.isBrokenRgMsgsPrinted() == false)
					{
						out.write("REM ****Raid Group " + Integer.toString(ndbRaidGroupV.indexOf(ndbraidgroup)) + " " + "is either broken or degraded." + " Please check status of array and consult the Sustaining NDB Recovery Procedure " + "before proceeding." );
						out.newLine();
						out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
						out.newLine();
						out.write("REM Certified TS2s should escalate to sustaining!");
						ndbrgTemp.setBrokenRgMsgsPrinted();
					}
				}
				out.newLine();
				out.newLine();
				out.flush();
			} catch (IOException e) {
			}
		}	

		CapRaidGroup caprg = ndbraidgroup.getRG();

		// The group's LUN list is a space-separated string of LUN numbers; each number is parsed
		// and used directly as an ndbLunV index below.
		String buffer = caprg.getLuns();
		String[] luns = buffer.split(" ");

		int size = luns.length;

		try {
			// The cache line follows the group's health: remarked when the group is broken or the
			// prefix is already set, active otherwise. Remarking it clears cacheFlag so the
			// closing enable line is remarked too.
			if (!writeCacheDone) {
				if (isOktoNdb(ndbraidgroup)) {
					if (cachePresent) {
						boolean rem = false;
						if (firstWord.equalsIgnoreCase("REM ")) {
							cacheFlag = false;
							rem = true;
						}
						disableWriteCache(rem);
					}
				} else if (cachePresent){
					// broken RG
					disableWriteCache(true);
					cacheFlag = false;
				}
				out.newLine();
				out.newLine();
				writeCacheDone = true;
			}

			// Generate the chgrg command
			{
				// The chgrg line prints the -rg field, which equals the group being processed on
				// the startNdbProcessing path.
				if (onArray) {
					if (isOktoNdb(ndbraidgroup)) {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out
							.write(firstWord + "naviseccli  chgrg" + mambaWord + " "
									+ Integer.toString(rg) + " -rm no");
						else
							out.write(firstWord + "navicli  chgrg" + " "
									+ Integer.toString(rg) + " -rm no");
					} else {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write("REM naviseccli  chgrg" + mambaWord + " " + Integer.toString(rg)
									+ " -rm no");
						else
							out.write("REM navicli  chgrg" + " " + Integer.toString(rg)
									+ " -rm no");
					}
				} else {
					// NOT on Array
					if (isOktoNdb(ndbraidgroup)) {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write(firstWord + "naviseccli -h" + " " + ipAddress + " "
									+ "chgrg" + mambaWord + " " + Integer.toString(rg) + " -rm no");
						else
							out.write(firstWord + "navicli -h" + " " + ipAddress + " "
									+ "chgrg" + " " + Integer.toString(rg) + " -rm no");
					} else {
						if ((baseRevnoInt == 23) || (baseRevnoInt >= 26))
							out.write("REM naviseccli -h " + ipAddress + " " + "chgrg" + mambaWord +" " + Integer.toString(rg) + " -rm no");
						else
							out.write("REM navicli -h " + ipAddress + " " + "chgrg" +" " + Integer.toString(rg) + " -rm no");
					}

				}
			}
			out.newLine();
			out.newLine();

			out.flush();
			// Marking the group complete stops processLun and removeChgrgCmds from writing a
			// second chgrg line for it.
			ndbraidgroup.setComplete();
		} catch (IOException e) {
		}

		for (int i = 0; i < size; i++)
		{
			lun = Integer.parseInt(luns[i]);
			NdbLun ndblun = (NdbLun) ndbLunV.get(lun);

			/****************   LUNs that are MetaLUN components   *****/

			if (ndblun.isMetaLunLun())
			{
				// A member that is a metalun component is replaced by the LUN entry carrying the
				// metalun's number, so the whole metalun is rebuilt through processLun.
				NdbMetaLun tempLun = ndblun.getMetaLunObject();
				CapMetaLun tempCap = tempLun.getLun();
				NdbLun ndblun2 = (NdbLun) ndbLunV.get(tempCap.getNumber());

				processLun(ndblun2);
			}

			/***** Processing for all Non-MetaLUN LUNs falls here ******/
			else
			{
				processLun(ndblun);				
			}
		}
	}

	/**
	 * Thin LUNs get explanatory remarks only; no unbind or bind commands are written for them.
	 */
	public void processThinLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is a Thin Lun and currently, Non-Destructive Bind of Thin LUNs is not supported." );

			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has MLU drivers associated with it is to follow Thin Restore/Recovery procedures provided for Thin Provisioning Feature");
			out.newLine();
			out.write("REM For Thin Provisioning restore/recovery assistance, the contact is Jamie Doe - 555-010-0100.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			ndbProceed = false;

		} catch (IOException e) {
		}
		return;
	}

	/**
	 * MirrorView LUNs get explanatory remarks, then their raid group's chgrg line as a remark
	 * (which also marks the group complete), and then the full command sequence, all remarked.
	 */
	public void processMvLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is part of a MirrorView session and currently, Non-Destructive Bind of MirrorView LUNs is not supported.");
			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
			out.newLine();
			out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
			out.newLine();
			out
			.write("REM For MirrorView, the contact is Jamie Doe - 555-010-0100.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			ndbProceed = false;
		} catch (IOException e) {
		}
		// remove chgrg commands for raid groups that contain san/snap/mv luns
		removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 

		// The ndb commands are still printed, remarked out
		printNaviCmdwithRem(ndblun);
		return;
	}

	/**
	 * Same pattern as processMvLun for SanCopy destinations; lunNo is only a copy of the index.
	 */
	public void processSanLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);
		int lunNo = ind ;

		try {
			out.write("REM Lun " + Integer.toString(ind) + " " + "is part of a SanCopy session on it and currently, Non-Destructive Bind of SanCopy LUNs is not supported." );

			out.newLine();
			out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
			out.newLine();
			out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
			out.newLine();
			out.write("REM For SanCopy, the contact is Casey Roe - 555-010-0199.  If unavailable, use the normal RTP escalation process.");
			out.newLine();
			out.newLine();


		} catch (IOException e) {
		}

		// remove chgrg commands for raid groups that contain san/snap/mv luns
		removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 
		
		// The ndb commands are still printed, remarked out
		printNaviCmdwithRem(ndblun);
		return;

	}

	/**
	 * With layered applications allowed, an on-array run writes a single remark, because clone
	 * handling must run from a host. Off the array, each clone group is scanned. When this LUN is
	 * the source, every clone is removed, the group is destroyed, the LUN is rebuilt, and the
	 * group re-creation and clone re-adds are written as remarks. When this LUN is a clone, only
	 * that clone is removed and re-added around the rebuild. Without permission, only remarks and
	 * remarked commands are written.
	 */
	public void processCloneLun(NdbLun ndblun) {
		int ind = ndbLunV.indexOf(ndblun);
		int lunNo = ind ;

		if (layeredAppsareAllowed) {
			if (onArray) {
				try 
				{

					out.write("REM Lun " + Integer.toString(ind) + " " + "has a  clone session on it and currently, Non-Destructive Bind of Clone LUNs must be performed on host." );
					out.newLine();
					ndbProceed = false;	
				} catch(IOException e) {}
			} else {

				// capture the snapclone first

				ndblun.setBound();

				CapSnapClone capsnapclone = cap.getCapSnapClone() ;

				Vector capclonegroupV = capsnapclone.getCapCloneGroups();

				for (int i = 0; i < capclonegroupV.size(); i++) {
					try {
						CapCloneGroup capclonegroup = (CapCloneGroup) capclonegroupV.get(i);
						if (capclonegroup != null) {
							String sourceluns = capclonegroup.getSources();
							// The group's sources string must be a single decimal LUN number to
							// compare with this LUN.
							int lun = Integer.valueOf(sourceluns).intValue();

							if (lun == lunNo) {

								String clonegroupname = capclonegroup.getName();
								Vector capcloneV = capclonegroup.getCapClones();

								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										Integer.valueOf(cloneluns).intValue();
										// Older revisions run the Java CLI jar with -address; base
										// 23 and 26 and above use naviseccli instead.
										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("java -jar navicli.jar  -address" +" "+ ipAddress + " "+ "snapview -removeclone -name" + " \"" + clonegroupname +"\"  " + "-luns" + " " + cloneluns);
										else
											out.write("naviseccli  -address"+ " " + ipAddress + " "+ "snapview -removeclone -name"  + " \"" + clonegroupname + "\" " + " " + "-luns"+" "+cloneluns);
										out.newLine();
										out.newLine();

									}
								}

								// Destroy the clone group, then re-create it (remarked) after the NDB.
								if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									out.write("java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -destroyclonegroup -name" + " \"" + clonegroupname + "\"");
								else
									out.write("naviseccli -address"+ " " + ipAddress + " "+ "snapview -destroyclonegroup -name" + " \"" + clonegroupname + "\"");
								
								out.newLine();
								out.newLine();

								// The LUN's own unbind and bind sequence sits between the teardown
								// lines and the remarked rebuild lines.
								printNaviCmd(ndblun);


								/* Code to re-add clone group, remarked out */
								if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -createclonegroup -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + capclonegroup.getSources());
								else
									out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -createclonegroup -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + capclonegroup.getSources());
								out.newLine();
								out.newLine();


								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										Integer.valueOf(cloneluns).intValue();

										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " \"" + clonegroupname + " \""+ "-luns" + " " + cloneluns);
										else
											out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " \"" + clonegroupname + " \""+ "-luns" + " " +cloneluns);

										out.newLine();
										out.newLine();
									}
								}
							} else {
								// This is for the NON-source lun
								String clonegroupname = capclonegroup.getName();
								Vector capcloneV = capclonegroup.getCapClones();

								for (int j =0; j < capcloneV.size(); j++ ) {
									CapClone capclone = (CapClone)capcloneV.get(j);
									if (capclone != null) {
										String cloneluns = capclone.getCloneLUNs();
										int Clone_Lun=Integer.valueOf(cloneluns).intValue();
										// Clones that belong to other LUNs are skipped, so only
										// this LUN's clone is removed and re-added.
										if (Clone_Lun == lunNo) {

											if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) {
												out.write(" java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -removeclone -name" + " " +"\""+clonegroupname + " \"" +"-luns"+" "+cloneluns);
											} else {
												out.write(" naviseccli -address"+ " " + ipAddress + " "+ "snapview -removeclone -name" + " " +"\""+clonegroupname + " \"" + "-luns"+" "+cloneluns);
											}

										} else {
											continue;
										}


										out.newLine();
										out.newLine();

										printNaviCmd(ndblun);

										if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
											out.write("REM java -jar navicli.jar -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " " +"\""+clonegroupname+ " \"" + "-luns" + " " + cloneluns);
										else
											out.write("REM naviseccli -address"+ " " + ipAddress + " "+ "snapview -addclone -name" + " " +"\""+clonegroupname+ " \"" + "-luns" + " " + cloneluns);
										out.newLine();
										out.newLine();

									}
								}
							}
						}
					} catch (IOException e) {
					}
				}
			}	
		} else {
			try {
				out.write("REM Lun " + Integer.toString(ind) + " " + "has a clone session on it and currently, Non-Destructive Bind of Clone LUNs is not supported." );

				out.newLine();
				out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
				out.newLine();
				out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
				out.newLine();
				out.write("REM For Clones, the contact is Casey Roe - 555-010-0199.  If unavailable, use the normal RTP escalation process.");
				out.newLine();


			} catch (IOException e) {
			}

			// remove chgrg commands for raid groups that contain san/snap/mv luns
			removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()), ndblun.getLun().getRaidGroup()); 

			// The ndb commands are still printed, remarked out
			printNaviCmdwithRem(ndblun);
			return;

		}

	}

        
        /**
         * With layered applications allowed, each snapshot on SP A and then SP B whose target
         * equals this LUN's number gets remarked stopsession lines for every session that lists
         * this LUN's name, a remarked rmsnapshot line, and the LUN's command sequence; the note
         * remarks follow. Without permission, only the note is written. Both paths end with the
         * remarked chgrg line and the fully remarked command sequence.
         */
        public void processSnapLun(NdbLun ndblun)
        {
        	int ind = ndbLunV.indexOf(ndblun);
      		
        	if (layeredAppsareAllowed) 
        	{
      		
        		CapSp capspA = cap.getSpA();
      		
        		CapSnap capsnapA = capspA.getSnapdata();
      		      		
        		Vector snaplunsA = capsnapA.getSnapLuns();
        		
        		for (int i=0; i<snaplunsA.size(); i++)
        		{
      			CapSnapLun capsnaplun = (CapSnapLun)snaplunsA.get(i);
        		
        			if ((capsnaplun != null))
        			{
        				// The snapshot target is stored as text, so the LUN's index is converted
        				// to a decimal string for the comparison.
        				if (capsnaplun.getTargeLun().equals(Integer.toString(ind)))
        				{
        		
        					try{
				
        						Vector snapsessions = capsnapA.getSessions();
						
        						for (int j=0; j<snapsessions.size(); j++)
        						{
        							CapSnapSessions capsnapsessions = (CapSnapSessions)snapsessions.get(j);
        							if (capsnapsessions != null)
        							{
        								Vector targetluns = capsnapsessions.getTargetLuns();
        								for(int k=0; k<targetluns.size(); k++)
        									if (targetluns.get(k) != null)
										if (targetluns.get(k).equals(ndblun.getLun().getName()))
										{
	       									if(baseRevnoInt == 23 || baseRevnoInt >= 26)
                                                                                    out.write("REM naviseccli snapview -stopsession  "+capsnapsessions.getName()); 
                                                                                else
                                                                                    out.write("REM navicli snapview -stopsession  "+capsnapsessions.getName()); 
                                                                               
                                                                                out.newLine();
       										out.newLine();
										}
        							}	
        						}
					
					
        						if(baseRevnoInt == 23 || baseRevnoInt >= 26)
                                        out.write("REM naviseccli snapview -rmsnapshot  "+capsnaplun.getName()); 
                                else
                                    out.write("REM navicli snapview -rmsnapshot  "+capsnaplun.getName());     
					
        						out.newLine();
        						out.newLine();
        						printNaviCmd(ndblun);
					        }
					        catch (IOException ex)
					        {
						
					        }
        			}	
        		}
        	}
		
        	CapSp capspB = cap.getSpB();
		
        	CapSnap capsnapB = capspB.getSnapdata();
        	
        	capspB.getAsyncMirrors();
		
        	capsnapB.getSnapViewCacheData();
 		
 		      		
        	Vector snaplunsB = capsnapB.getSnapLuns();
        		
        	for (int i=0; i<snaplunsB.size(); i++)
        	{
        	
        		CapSnapLun capsnaplun = (CapSnapLun)snaplunsB.get(i);
        		
        		if ((capsnaplun != null))
        		{
        			if (capsnaplun.getTargeLun().equals(Integer.toString(ind)))
        			{
        				try{
					
        					Vector snapsessions = capsnapB.getSessions();
						
        					for (int j=0; j<snapsessions.size(); j++)
        					{
        						CapSnapSessions capsnapsessions = (CapSnapSessions)snapsessions.get(j);
        						if (capsnapsessions != null)
        						{
        							Vector targetluns = capsnapsessions.getTargetLuns();
        							for(int k=0; k<targetluns.size(); k++)
        								if (targetluns.get(k) != null)
									if (targetluns.get(k).equals(ndblun.getLun().getName()))
									{
									    if(baseRevnoInt == 23 || baseRevnoInt >= 26)	
										out.write("REM naviseccli snapview -stopsession  "+capsnapsessions.getName()); 
                                                                            else
                                                                                out.write("REM navicli snapview -stopsession  "+capsnapsessions.getName()); 
                                                                                out.newLine();
										out.newLine();
									}
        						}	
        					}
					
					          if(baseRevnoInt == 23 || baseRevnoInt >= 26)
                                        out.write("REM naviseccli snapview -rmsnapshot  "+capsnaplun.getName()); 
                                        else
                                         out.write("REM navicli snapview -rmsnapshot  "+capsnaplun.getName());         
					
					          out.newLine();
					          out.newLine();
                              printNaviCmd(ndblun);

				        }
				        catch (IOException ex)
				        {
					
				        }
			        }	
                }
			
            }
        	
            try{
            	out.newLine();
				
				out.write("REM Lun " + Integer.toString(ind) + " " + "has a snap session and NDB can not be processed.");
				out.newLine();
            	out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
            	out.newLine();
            	out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
            	out.newLine();
            	out.write("REM For SnapView, the contact is Pat Example - 555-0100.  If unavailable, use the normal RTP escalation process.");
            		out.newLine();
        			out.newLine();
            }
        	catch(IOException ex)
        	{
                }
        }	
        else
        {
        	try{
        		out.write("REM Lun " + Integer.toString(ind) + " " + "is part of a SnapView session and currently, Non-Destructive Binds of SnapView LUNs is not supported.");
            	out.newLine();
            	out.write("REM The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
            	out.newLine();
            	out.write("REM Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");
            	out.newLine();
            	out.write("REM For SnapView, the contact is Pat Example - 555-0100.  If unavailable, use the normal RTP escalation process.");
            	out.newLine();
            	ndbProceed = false;
            }
            catch(IOException ex)
            {	
            }
        }
	
        	// This runs on both the allowed and the disallowed path, so a snap LUN always ends
        	// with the remarked chgrg line and the remarked command set.
        	removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()),ndblun.getLun().getRaidGroup());
    
        	printNaviCmdwithRem(ndblun);
        }	
        
        /**
         * Rebuilds a metalun. After the health, offset, RAID 6 and bind-offset checks, it writes
         * the CIMOM guard once, a chgrg line for each component, removehlu for each storage group,
         * and a destroy of the metalun. It then rebinds the first component LUN under the
         * metalun's number and the other LUNs under their own numbers, writes sniffer lines,
         * re-creates the metalun with expand commands and re-adds the storage group mappings.
         * Finally the metalun and every component are marked complete.
         */
        public void processMetaLun(NdbMetaLun ndbmetalun)
        {
        	checkAndPrintAllLunsinMetalunforAddrOffset(ndbmetalun);
        	checkAllLunsinMetalunBrkOrDeg(ndbmetalun);
        	
        	CapMetaLun metaluni = ndbmetalun.getLun();
               
        	int metaluniNo = metaluni.getNumber();
		
        	CapMetaLun capmetalun = ndbmetalun.getLun();
        	
        	Vector capmetaluncompV = capmetalun.getComponents();
		
        	// Only the first component's LUNs are scanned for RAID 6 and bind offset problems
        	// here.
        	CapMetaLunComponent capmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(0);
        	
           	CapMetaLunComponent firstcapmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(0);
        	
        	Vector caplunV = capmetaluncomp.getLuns();
        	
        	// The first LUN of the first component is special: it is rebound with the metalun's
        	// number and becomes the base that the expand commands extend.
        	CapMetalunLun firstcaplunlun = (CapMetalunLun)caplunV.get(0);
        	       	
        	NdbLun firstndblun =  (NdbLun)ndbLunV.get(firstcaplunlun.getNumber());
        	      		        		
        	firstcaplunlun.getNumber();
        	
        	CapLun firstcaplun = firstndblun.getLun();
        	
        	
            for(int index = 0; index<caplunV.size(); index++)
        	{
        		CapMetalunLun tempLun = (CapMetalunLun)caplunV.get(index);
        		
        		NdbLun   currentLun = (NdbLun)ndbLunV.get(tempLun.getNumber());
        		
        		// check the RaidSix type of each LUN in this metalun
        		checkLunforRaidSix(currentLun);
        			
        		// one misaligned LUN comments out all commands and ends the scan
        		if(checkNDBBindOffsetModulo(currentLun) == false)
        		{
        			firstWord = "REM ";
        			// One misaligned LUN is enough to remark the whole metalun, so the scan ends
        			// by moving the index past the last LUN.
        			index = caplunV.size();
        		}
		}
					
        	try
        	{
    			
        		// On-array older revisions run metalun commands through NaviCIMCli.exe. The guard
        		// skips to :END when the CIMOM variable or executable is missing, and exitFlag
        		// ensures it is written once per script.
        		if(onArray &&  ( exitFlag == false) && baseRevnoInt != 23 && baseRevnoInt < 26)
        		{
                    out.write("@IF NOT DEFINED NAVISPHERE_CIMOM GOTO END");
                    out.newLine();
                    out.write("@IF NOT EXIST %NAVISPHERE_CIMOM%\\NAviCimCli.exe GOTO END");
                    out.newLine();
                    out.write(":begin");
                    out.newLine();
                    out.write("@set NDBSTATUS=\"yes\"");
                    out.newLine();
                    out.newLine();

        			exitFlag = true;
        			exitCount = 1;	
        		}
                  													                     		
        		// Also marks every component's raid group complete, so later LUNs do not write the
        		// chgrg line again.
        		printRgCmdsMetalun(ndbmetalun);
        								
        		// The two vectors are read in parallel: entry i of the storage group list pairs
        		// with entry i of the HLU list.
        		Vector storageV = ndbmetalun.getStorageGroups();
				
        		Vector hluV = ndbmetalun.getHluV();
        		
        		for (int i=0; i<storageV.size(); i++)
        		{
        			if (storageV.get(i) != null)
        			{
        			
        			    if (onArray)
        			    {
                            if(baseRevnoInt == 23 || baseRevnoInt >= 26)    
                                out.write(firstWord  + "naviseccli  storagegroup -removehlu " + " " +"-gname" + " " +"\"" +  storageV.get(i) + "\"" + " " + "-hlu" + " " + hluV.get(i));
                            else	
        			        out.write(firstWord  + "navicli  storagegroup -removehlu " + " " +"-gname" + " " +"\"" +  storageV.get(i) + "\"" + " " + "-hlu" + " " + hluV.get(i));
        			    }
        			    else
        			    {
        			    	if (baseRevnoInt == 23 || baseRevnoInt >= 26)
                                out.write(firstWord  + "naviseccli " + "-h" + " " + ipAddress + " " +  "storagegroup -removehlu " + " " +"-gname" + " " +"\"" +  storageV.get(i) + "\"" + " " + "-hlu" + " " + hluV.get(i));
                            else	
        			    	out.write(firstWord  + "navicli " + "-h" + " " + ipAddress + " " +  "storagegroup -removehlu " + " " +"-gname" + " " +"\"" +  storageV.get(i) + "\"" + " " + "-hlu" + " " + hluV.get(i));
        			    }
				
                        out.newLine();
                        out.newLine();
                    }
                }
				
        		if(firstcaplun != null)
        		{
        			checkMetalunLunforNdb(firstndblun);
        			
        			if (onArray)
        			{
        				if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        					out.write(firstWord + "naviseccli " + " " + "metalun" + " " + "-destroy  -metalun" + " " + Integer.toString(metaluniNo));
        				else
        					out.write(firstWord + cimomPath + "\\NaviCIMCli.exe  " + " " + "metalun" + " " + "-destroy  -metalun" + " " + Integer.toString(metaluniNo));
        				
        				out.newLine();
        				out.newLine();
        			}
        			else
        			{
        				if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        					out.write(firstWord + "naviseccli -address" + " " + ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + metaLunPassword + " " + "metalun" + " " + "-destroy  -metalun" + " " + Integer.toString(metaluniNo));
        				else
        					out.write(firstWord + "java -jar navicli.jar -address" + " " + ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + metaLunPassword + " " + "metalun" + " " + "-destroy  -metalun" + " " + Integer.toString(metaluniNo));
        			}
                     
				   boolean useRem = false;
				   
				   if(firstWord.compareToIgnoreCase("REM ") == 0)
				       useRem = true;
				   else
					   useRem = false;
				   
        		   // The lunID given is the metalun's number, not the component's own number, so
        		   // the first component comes back under the metalun's identity.
        		   issueBindCommands(useRem, firstndblun,Integer.toString(metaluniNo),true);
				
				   out.newLine();    		   
				     
				   out.newLine();
				   // Marking it sniffed and first-in-metalun keeps both the cleanup and the
				   // sniffer writers from adding lines for this LUN later.
				   firstndblun.setSniffed();
			    
				   firstndblun.setFirstLuninMetalun();
			    
				   NdbLun ndblunTemp = (NdbLun)ndbLunV.get(metaluniNo);
				   ndblunTemp.setBound();
				   firstndblun.setBound();
        		}
        		        		
        		for(int i = 0;i<capmetaluncompV.size();i++)
        		{
        			capmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(i);
        			
        			caplunV = capmetaluncomp.getLuns();
        			
        			for(int j = 0;j<caplunV.size();j++)
        			{
                           			
					CapMetalunLun capmetalunlun = (CapMetalunLun)caplunV.get(j);
				       					 
					int lunNumber = capmetalunlun.getNumber();
					NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
					
					CapLun caplun = ndblun.getLun();
   			        
					if(caplun != null)
					{
					    // The first LUN was already bound above; it is recognised by object
					    // identity with its CapLun and skipped.
					    if(caplun != firstcaplun)
					    {
					        checkMetalunLunforNdb(ndblun);
                                
					        boolean useRem = false;
					   
					        if(firstWord.compareToIgnoreCase("REM ") == 0)
					           useRem = true;
					        else
						       useRem = false;
					   
        		            issueBindCommands(useRem, ndblun,Integer.toString(lunNumber),false);
					        out.newLine();
					        out.newLine();
        			        ndblun.setBound();
					    }
					}
                }
					
        		}
                
        	}
        	catch (IOException ex)
        	{
			
        	}

        	// Runs before the completion marks below, because it selects LUNs that are bound but
        	// not yet complete.
        	printCleanupcmdsforMetalun();

        	// create a metalun
        	// get the first component and check if it has 1 lun associated with it
        	
        	if(firstcapmetaluncomp.getLuns().size() == 1)
        	{
        		
        	  if(!ndbmetalun.checkSingleLunFirstComponent())  
        		  ndbmetalun.setSingleLunFirstComponent();
        		
              createMetaLun1(ndbmetalun);
        	}
        	else
        	{
                createMetalun(ndbmetalun);
        	}
        	      		
        	try
        	{	
        		Vector storageV = ndbmetalun.getStorageGroups();
		
        		Vector hluV = ndbmetalun.getHluV();
        		
        		Vector aluV = ndbmetalun.getAluV();
        		
        		for (int i=0; i<storageV.size(); i++)
        		{
        			if (storageV.get(i) != null)
        			{
        			    if (onArray)
        			    {
        			    	if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        			    		out.write(firstWord  + "naviseccli " + " storagegroup -addhlu " + " " +"-gname" + " \"" +  storageV.get(i) + "\"" + " -hlu" + " " + hluV.get(i) + " " + "-alu" + " " + aluV.get(i));        			    	  
        			    	else
        			    		out.write(firstWord  + "navicli " + " storagegroup -addhlu " + " " +"-gname" + " \"" +  storageV.get(i) + "\"" + " -hlu" + " " + hluV.get(i) + " " + "-alu" + " " + aluV.get(i));        			    	  
        			    }
        			    else
        			    {
        			    	if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        			    		out.write(firstWord  + "naviseccli -h" + " " + ipAddress + " " + "storagegroup -addhlu " + " " +"-gname" + " \"" +  storageV.get(i) + "\"" + "  -hlu" + " " + hluV.get(i) + " " + "-alu" + " " + aluV.get(i));        			    	  
        			    	else
        			    		out.write(firstWord  + "navicli -h" + " " + ipAddress + " " + "storagegroup -addhlu " + " " +"-gname" + " \"" +  storageV.get(i) + "\"" + "  -hlu" + " " + hluV.get(i) + " " + "-alu" + " " + aluV.get(i));        			    	  
        			    }
			
        			    out.newLine();
        			    out.newLine();
        			}
        		}
		      		
        	}		
        	catch(IOException ex)
        	{
        	
        	}		
	     
            // Marking the metalun, its own LUN entry and every component complete stops processAll
            // and processRg from rebuilding any part of it again.
            ndbmetalun.setComplete();
        	int num = ndbmetalun.getLun().getNumber();
        	NdbLun ndbluntemp1 = ((NdbLun)ndbLunV.get(num));
            ndbluntemp1.setComplete();     

            for(int i = 0;i<capmetaluncompV.size();i++)
    		{
            	
    			CapMetaLunComponent capmetaluncompn = (CapMetaLunComponent)capmetaluncompV.get(i);
    			Vector lunsn = capmetaluncompn.getLuns();
    		
    			for(int j =0;j<lunsn.size();j++)
    			{
    				CapMetalunLun capmetalunlunn = (CapMetalunLun)lunsn.get(j);
    				int lunnNo = capmetalunlunn.getNumber();
    				NdbLun ndblunn =  (NdbLun)ndbLunV.get(lunnNo);
    				ndblunn.setComplete();
    			}  
            }
        }

/**
*   NdbCli generates naviseccli commands
*
*/

    public void createMetaLun1(NdbMetaLun ndbmetalun) {
    // Metalun
    	int luni = ndbmetalun.getLun().getNumber();
    	String baseRev = (flareRevno).substring(3, 5);
    	Integer.parseInt(baseRev);

        // The main metaLun
        CapMetaLun capmetalun = ndbmetalun.getLun();
        // The components
        Vector capmetaluncompV = capmetalun.getComponents();
        // First Component
        CapMetaLunComponent firstcapmetaluncomp =
	    	(CapMetaLunComponent)capmetaluncompV.get(0);
        firstcapmetaluncomp.getLuns();
        int flag = 0;
        
        // With one component, one expand line carries the full capacity in "-sq bc -cap".
        if ((capmetalun.getComponents()).size() == 1) {
        	try {
 	       		String capBlocks = ""; // no of blocks
                String capacity = capmetalun.getTotalCapacity();
         	    // capBlocks collects the text before each '/'. For "20971520/10.0GB" it is
         	    // "20971520"; with two slashes, both prefixes are joined.
         	    for (int i=0; i<capacity.length(); i++) {
        	       	if (capacity.charAt(i) == '/')
        	       		capBlocks += capacity.substring(0,i);
        	    }

			if (onArray){  // check for Flare 23 & 26
				// also ensure -bindoffset & -forcebindoffset are used with
				// Flare 16 and above
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
					else
				out.write(firstWord+cimomPath+"\\NaviCIMCli.exe "+" "+"metalun -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+" naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks
			+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe "+" "+"metalun -expand -base"+" "+Integer.toString(luni)
			+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks
			+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			} else {
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())
			+" "+"-forcebindoffset");
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+"-sq bc -cap"+" "+capBlocks+" "+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())
			+" "+"-forcebindoffset");
			}			
			    out.newLine();
			    out.newLine();				    	
                out.flush();
			} catch (IOException ex) {		
			}						
		} else { // more than 1 component in the metalun
			// Construct lus from the second component
			String lus = " ";

			// With two or more components, the second component's LUN numbers become the -lus
			// list, with a leading space and a space after each number, for example " 5 6 ".
			CapMetaLunComponent secondcapmetaluncomp =
	    	(CapMetaLunComponent)capmetaluncompV.get(1);
			Vector capmetalunlunV2 = secondcapmetaluncomp.getLuns();
		   	for (int i=0; i<capmetalunlunV2.size(); i++) {
		   		CapMetalunLun capmetalunlun = (CapMetalunLun)capmetalunlunV2.get(i);
		   		if(capmetalunlun != null) {
		    		lus += Integer.toString(capmetalunlun.getNumber())+" ";
		    	}
			}

			long userCapacity = 0;
			long totalCapacitysoFar = 0;
		    	
			long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp);
			long cap2 = returnMetalunComponentCapacity(secondcapmetaluncomp);
	       	try {
	       		String capBlocks = ""; // no of blocks
	       		String sqcapOpt = " ";
                	String capacity = capmetalun.getTotalCapacity();

        	    for (int i=0; i<capacity.length(); i++) {
        	       	if (capacity.charAt(i) == '/')
        	       		capBlocks += capacity.substring(0,i);
        	    }
		    userCapacity = Long.parseLong(capBlocks);
		    totalCapacitysoFar = cap1 + cap2;
		    // The capacity option is added only when the first two components together reach the
		    // metalun's total. For example, 1000 + 1000 against a total of 2000 adds "-sq bc -cap
		    // 2000"; against 3000 it is omitted and the later expand lines carry it.
		    if (totalCapacitysoFar >= userCapacity)
		    	sqcapOpt = "-sq bc -cap "+capBlocks+" ";
			if (onArray){  // check for Flare 23 & 26
				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+ Integer.toString(luni)+" "+"-lus"+lus
			+"-elszm"+" "+ Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt);
					else
				out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus
			+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
		        		 out.write(firstWord+"naviseccli "+" "+"metalun"+mambaWord+" -expand -base"+" "+ Integer.toString(luni)
			+" "+"-lus"+lus+"-elszm"+" "+ Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt
			+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				     out.write(firstWord+cimomPath+"\\"+"NaviCIMCli.exe"+" "+"metalun -expand -base"+" "+Integer.toString(luni)
				+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())+" "+"-type C "+" "+sqcapOpt
				+"-bindoffset"+" "+Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			} else {
    				if (baseRevnoInt < 16 || capmetalun.getBindOffset() == 0)
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt);
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt);
				else
					if (baseRevnoInt == 23 || baseRevnoInt >= 26)
        		out.write(firstWord+"naviseccli -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun"+mambaWord+" -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
					else
				out.write(firstWord+"java -jar navicli.jar -address"+" "+ipAddress+" "+"-user "+metaLunPassword+" "+"-password"+" "+metaLunPassword
			+" "+"metalun -expand -base"+" "+Integer.toString(luni)+" "+"-lus"+lus+"-elszm"+" "+Integer.toString(capmetalun.getSizeMultiplier())
			+" "+"-type C "+" "+sqcapOpt+"-bindoffset"+" "+ Integer.toString(capmetalun.getBindOffset())+" "+"-forcebindoffset");
			}
			    out.newLine();
				out.newLine();
		        	out.flush();
			} catch (IOException ex) {		
			}
			// Components beyond the second are added one line at a time by processRemNdb.
			if ((capmetalun.getComponents()).size() > 2) {
				processRemNdb(ndbmetalun);
			}
 		}//end of more than 1 m/c compo
    }//end of create metaLun

    
   /**
    * Re-creates a metalun whose first component has several LUNs, using a striped expand (type S
    * with -preservedata 0). The -lus list holds every first-component LUN except the first one,
    * which already carries the metalun's number. The lun field is set to the metalun's position in
    * ndbMetaLunV.
    */
   public void createMetalun(NdbMetaLun ndbmetalun) {
        lun = ndbMetaLunV.indexOf(ndbmetalun);
        String baseRev = flareRevno.substring(3, 5);
        Integer.parseInt(baseRev);
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp);
        // cap2 stays 0 here, so the capacity option is added only when the first component alone
        // reaches the metalun's total.
        long cap2 = 0;
        Vector capmetalunlunV2 = firstcapmetaluncomp.getLuns();
        CapMetalunLun firstcaplunlun = (CapMetalunLun)capmetalunlunV2.get(0);
        NdbLun firstndblun =
            (NdbLun)ndbLunV.get(firstcaplunlun.getNumber());
        CapLun firstcaplun = firstndblun.getLun();
        String lus = " ";
        for (int i = 0; i < capmetalunlunV2.size(); i++) {
            CapMetalunLun capmetalunlun =
                (CapMetalunLun)capmetalunlunV2.get(i);
            NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
            CapLun caplun = ndblun.getLun();
            if (caplun != null && caplun != firstcaplun) {
                lus = lus + Integer.toString(capmetalunlun.getNumber());
                lus = lus + " ";
            }

        }

        if (capmetalun.getComponents().size() > 1) {
            CapMetaLunComponent secondcapmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(1);
            Vector capmetalunlunV3 = secondcapmetaluncomp.getLuns();
            String lus1 = " ";
            for (int i = 0; i < capmetalunlunV3.size(); i++) {
                CapMetalunLun capmetalunlun =
                    (CapMetalunLun)capmetalunlunV3.get(i);
                NdbLun ndblun =
                    (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
                CapLun caplun = ndblun.getLun();
                if (caplun != null) {
                    lus1 =
                            lus1 + Integer.toString(capmetalunlun.getNumber());
                    lus1 = lus1 + " ";
                }

            }
        }

        try {
            String sqcapOpt = " ";
            String capBlocks = "";
            // Need to get capacity from metalun - without decoration
            String capacity = capmetalun.getTotalCapacity();
            for (int i = 0; i < capacity.length(); i++) {
                if (capacity.charAt(i) != '/') {
                    ;
                } else {
                    capBlocks = capBlocks + capacity.substring(0, i);
                }
            }
            userCapacity = Long.parseLong(capBlocks);
            totalCapacitysoFar = (cap1 + cap2);
            if (totalCapacitysoFar >= userCapacity) {
                sqcapOpt = "-sq bc -cap " + capBlocks + " ";
            }
            if (onArray){
                // 00 is an int literal equal to 0, so bind offset flags are added from base 16
                // whenever the metalun's bind offset is non-zero.
                if (baseRevnoInt >= 16 &&
                    capmetalun.getBindOffset() != 00) {
                    if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(
                            firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.getSizeMultiplier()) +
                            " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt +
                            "-bindoffset" + " " +
                            Integer.toString(capmetalun.getBindOffset()) +
                            " " +
                            "-forcebindoffset");
                    } else {
                        out.write(firstWord + "naviseccli " + " " +
                                  "metalun" + mambaWord + " -expand -base" + " " +
                                 Integer.toString(ndbmetalun.getLun().getNumber()) +
                                  " " + "-lus" + " " + lus + "-elszm" + " " +
                                  Integer.toString(capmetalun.
                                                   getSizeMultiplier()) + " " +
                                  "-preservedata 0 -type S" + " " + sqcapOpt +
                                  "-bindoffset" + " " +
                                  Integer.toString(capmetalun.getBindOffset()) +
                                  " " + "-forcebindoffset");
                    }

                } else {
                     if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(firstWord + cimomPath + "\\NaviCIMCli.exe" +
                                        " " +
                                        "metalun -expand -base" + " " +
                                        Integer.toString(ndbmetalun.
                                                           getLun().getNumber()) +
                                        " " +
                                        "-lus" + " " +
                                        lus + "-elszm" + " " +
                                        Integer.toString(capmetalun.
                                                            getSizeMultiplier()) +
                                        " " + "-preservedata 0 -type S" + " " +
                                        sqcapOpt);
                     } else {
                         out.write(firstWord+
                                   "naviseccli " + " " + "metalun" + mambaWord +
                                   " -expand -base" + " " +
                                   Integer.toString(ndbmetalun.getLun().getNumber()) +
                                   " " + "-lus" + " " +
                                   lus + "-elszm" + " " +
                                   Integer.toString(capmetalun.
                                           getSizeMultiplier()) + " " +
                                   "-preservedata 0 -type S" + " " + sqcapOpt);
                    }
                }
                              
            }else {
            if (baseRevnoInt >= 16 &&
                capmetalun.getBindOffset() != 00) {
                if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                    out.write(firstWord + " java -jar navicli.jar -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.getSizeMultiplier()) +
                            " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt +
                            "-bindoffset" + " " +
                            Integer.toString(capmetalun.getBindOffset()) +
                            " " +
                            "-forcebindoffset");
                } else {
                    out.write(firstWord + "naviseccli -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                             metaLunPassword + " " +"metalun" + mambaWord +  " -expand -base" + " " +
                              Integer.toString(ndbmetalun.getLun().getNumber()) +
                              " " +
                              "-lus" + " " +
                              lus +
                              "-elszm" + " " +
                              Integer.toString(capmetalun.getSizeMultiplier()) +
                              " " +
                              "-preservedata 0 -type S" + " " + sqcapOpt +
                              "-bindoffset" + " " +
                              Integer.toString(capmetalun.getBindOffset()) +
                              " " +
                              "-forcebindoffset");
                }

            } else {
                if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                    out.write(firstWord + " java -jar navicli.jar -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +
                            "metalun -expand -base" + " " +
                            Integer.toString(ndbmetalun.getLun().getNumber()) +
                            " " +
                            "-lus" + " " +
                            lus +
                            "-elszm" + " " +
                            Integer.toString(capmetalun.
                                             getSizeMultiplier()) + " " +
                            "-preservedata 0 -type S" + " " + sqcapOpt);
                } else {
                    out.write(firstWord + "naviseccli -address" + " " +
                              ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                            metaLunPassword + " " +"metalun" + mambaWord + " -expand -base" + " " +
                              Integer.toString(ndbmetalun.getLun().getNumber()) +
                              " " + "-lus" + " " + lus + "-elszm" + " " +
                              Integer.toString(capmetalun.
                                               getSizeMultiplier()) + " " +
                              "-preservedata 0 -type S" + " " + sqcapOpt);
                }
            }

        }
            out.newLine();
            out.newLine();
            out.flush();
        } catch (IOException e) {}
        // Every component after the first is added by its own concatenated expand line.
        if (capmetalun.getComponents().size() > 1)
            processRemNdb1(ndbmetalun);
    }

    /**
     * Writes one concatenated expand line for each component from the third onward. cap2 starts
     * with the second component's capacity and grows by each later component, and sqcapOpt stays
     * set once reached. For example, with four components of 1000 and a total of 4000, the third
     * component's line reaches 3000 and has no capacity option, while the fourth reaches 4000 and
     * gets "-sq bc -cap 4000".
     */
    public void processRemNdb(NdbMetaLun ndbmetalun) {
        int luni = ndbmetalun.getLun().getNumber();
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp1 =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        CapMetaLunComponent secondcapmetaluncomp2 =
            (CapMetaLunComponent)capmetaluncompV.get(1);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp1);
        long cap2 = returnMetalunComponentCapacity(secondcapmetaluncomp2);
        String sqcapOpt = " ";
        String lus = new String();

        for (int k = 2; k < capmetaluncompV.size(); k++) {
            CapMetaLunComponent capmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(k);
            lus = " ";
            Vector caplunV = capmetaluncomp.getLuns();

            if (capmetaluncomp != null) {
                cap2 += returnMetalunComponentCapacity(capmetaluncomp);
                for (int i = 0; i < caplunV.size(); i++) {
                    CapMetalunLun caplun = (CapMetalunLun)caplunV.get(i);
                    if (caplun != null) {
                        lus = lus + Integer.toString(caplun.getNumber());
                        lus = lus + " ";
                    }
                }
                try {
                    String capBlocks = "";
                    // Need to get capacity from metalun - without decoration
                    String capacity = capmetalun.getTotalCapacity();
                    for (int i = 0; i < capacity.length(); i++) {
                        if (capacity.charAt(i) != '/') {
                            ;
                        } else {
                            capBlocks = capBlocks + capacity.substring(0, i);
                        }
                    }
                    userCapacity = Long.parseLong(capBlocks);
                    totalCapacitysoFar =
                            (cap1 + cap2);
                    if (totalCapacitysoFar >= userCapacity) {
                        sqcapOpt = "-sq bc -cap " + capBlocks + " ";
                    }
                    
                    if (onArray){
                         if (baseRevnoInt != 23 && (baseRevnoInt < 26)) { 
                             out.write(
                                 firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                                 "metalun -expand -base" + " " +
                                 Integer.toString(luni) + " " +
                                 "-lus" + " " +
                                 lus + " " +
                                 "-type C" + " " +
                                 sqcapOpt);
                              } else {
                                 out.write(firstWord + "naviseccli " + " " +"metalun"  + mambaWord + " -expand -base" +
                                          " " + Integer.toString(luni) + " " +
                                          "-lus" + " " + lus + " " + "-type C" + " " +
                                          sqcapOpt);
                              }
                    }else {
                    if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                        out.write(firstWord + "java -jar navicli.jar -address" + " " +
                                  ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                  metaLunPassword + " " + "metalun -expand -base" + " " +
                                  Integer.toString(luni) + " " + "-lus" + " " +
                                  lus + " " +
                                  "-type C" + " " + sqcapOpt);
                    } else {
                        out.write(firstWord + "naviseccli -address" + " " + ipAddress + " " + 
                                  "-user " + metaLunPassword + " " + "-password" + " " + metaLunPassword
                                  + " " + "metalun" + mambaWord + " -expand -base" + " " + Integer.toString(luni) +
                                  " " + "-lus" + " " + lus + " " +
                                  "-type C" + " " + sqcapOpt);
                    }
                }
                    out.newLine();
                    out.newLine();
                    out.flush();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Same as processRemNdb, but it starts at the second component with cap2 at 0; it follows a
     * striped first component written by createMetalun.
     */
    public void processRemNdb1(NdbMetaLun ndbmetalun) {
        int luni = ndbmetalun.getLun().getNumber();
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();
        CapMetaLunComponent firstcapmetaluncomp1 =
            (CapMetaLunComponent)capmetaluncompV.get(0);
        long userCapacity = 0;
        long totalCapacitysoFar = 0;
        long cap1 = returnMetalunComponentCapacity(firstcapmetaluncomp1);
        long cap2 = 0;
        String sqcapOpt = " ";
        String lus = new String();

        for (int k = 1; k < capmetaluncompV.size(); k++) {
            CapMetaLunComponent capmetaluncomp =
                (CapMetaLunComponent)capmetaluncompV.get(k);
            lus = " ";
            Vector caplunV = capmetaluncomp.getLuns();

            if (capmetaluncomp != null) {
                cap2 += returnMetalunComponentCapacity(capmetaluncomp);
                for (int i = 0; i < caplunV.size(); i++) {
                    CapMetalunLun caplun = (CapMetalunLun)caplunV.get(i);
                    if (caplun != null) {
                        lus = lus + Integer.toString(caplun.getNumber());
                        lus = lus + " ";
                    }
                }
                try {
                    String capBlocks = "";
                    // Need to get capacity from metalun - without decoration
                    String capacity = capmetalun.getTotalCapacity();
                    for (int i = 0; i < capacity.length(); i++) {
                        if (capacity.charAt(i) != '/') {
                            ;
                        } else {
                            capBlocks = capBlocks + capacity.substring(0, i);
                        }
                    }
                    userCapacity = Long.parseLong(capBlocks);
                    totalCapacitysoFar =
                            (cap1 + cap2);
                    if (totalCapacitysoFar >= userCapacity) {
                        sqcapOpt = "-sq bc -cap " + capBlocks + " ";
                    }
                    if (onArray){
                        if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                            out.write(
                                firstWord + cimomPath + "\\NaviCIMCli.exe" + " " +
                                "metalun -expand -base" + " " +
                                Integer.toString(luni) + " " +
                                "-lus" + " " +
                                lus + " " +
                                "-type C" + " " +
                                sqcapOpt);
                        } else {
                             out.write(firstWord + "naviseccli " + " " +
                                      "metalun" + mambaWord +  " -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus + " " +
                                      "-type C" + " " + sqcapOpt);
                        }
                    }else {
                        if (baseRevnoInt != 23 && (baseRevnoInt < 26)) {
                            out.write(firstWord + "java -jar navicli.jar -address" + " " +
                                      ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                      metaLunPassword + " " + "metalun -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus +
                                      " " + "-type C" + " " + sqcapOpt);
                        } else {
                            out.write(firstWord + "naviseccli -address" + " " +
                                      ipAddress + " " + "-user " + metaLunPassword + " " + "-password" + " " + 
                                      metaLunPassword + " " + "metalun" + mambaWord +  " -expand -base" + " " +
                                      Integer.toString(luni) + " " + "-lus" +
                                      " " + lus + " " +
                                      "-type C" + " " + sqcapOpt);
                        }                       
                    }                           
                    out.newLine();
                    out.newLine();
                    out.flush();
                } catch (IOException e) {}
            }
        }
    }
    
    /**
     * Sums the captured capacity of each LUN in the component. Each getCapacityB() value must be a
     * decimal string, or NumberFormatException propagates.
     */
    public long returnMetalunComponentCapacity(CapMetaLunComponent capmetaluncomponent) {
        Vector lunV = capmetaluncomponent.getLuns();
        long capacity = 0;
        long temp;
        for (int i = 0; i < lunV.size(); i++) {
            CapMetalunLun capmetalunLun = (CapMetalunLun)lunV.get(i);
            NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunLun.getNumber());
            CapLun caplun = ndblun.getLun();
            temp = Long.parseLong(caplun.getCapacityB());
            capacity = capacity + temp;
        }
        return capacity;
    }

    /**
     * Writes the degraded-group warning for one metalun component. The long form, with the address
     * offset note, is used when isOktoNdb rejects the group; the short form when the group has
     * missing disks but may proceed. A raid group of -1 skips both.
     */
    public void checkMetalunLunforNdb(NdbLun ndblun) {
        int index_rg = ndblun.getLun().getRaidGroup();
        NdbMetaLun ndbmetalun1 = ndblun.getMetaLunObject();
        boolean ndbFlag = true;
        NdbRaidGroup ndbrgTemp;

        // A raid group index of -1 means the LUN has no raid group to check
        if (index_rg != -1)
            ndbFlag = isOktoNdb((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                getRaidGroup()));
        if (! ndbFlag ) {
            try {
               
                    ndbrgTemp =
                            (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                            getRaidGroup());
                    out.write("REM ****LUN " +
                                  Integer.toString(ndbLunV.indexOf(ndblun)) + " " +
                                  "is part of metaLUN" + " " +
                                  Integer.toString(ndbmetalun1.getLun().getNumber()) +
                                  " " +
                                  "and is either broken or degraded. Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                    out.newLine();
                out.write("REM ****Please also see the \"Degraded NDB Address Offset Issue\" section of the Sustaining NDB Recovery Procedure for guidance on the address offset issue in this array software revision.");                   
                    out.newLine();
                    out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                    out.newLine();
                    out.write("REM Certified TS2s should escalate to sustaining!");
                    out.newLine();
                    out.newLine();    
                    out.flush();
                
            } catch (IOException e) {}

        } 
        else{
            try {
                    
                // Without a raid group there is nothing to warn about, so only the trailing blank
                // lines are written.
                ndbrgTemp = index_rg != -1
                            ? (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().
                            getRaidGroup())
                            : null;
                if( ndbrgTemp != null && ndbrgTemp.getMissingDisksCount() > 0){
                             out.write( "REM ****LUN " +
                                  Integer.toString(ndbLunV.indexOf(ndblun)) + " " +
                                  "is part of metaLUN" + " " +
                                  Integer.toString(ndbmetalun1.getLun().getNumber()) +
                                  " " +
                                  "and is either broken or degraded. Please check status of array and consult the Sustaining NDB Recovery Procedure before proceeding.");
                                  out.newLine();
                             out.write("REM **NOTE** All LUNs in a broken or degraded raid group need to have NDB performed on them.");
                             out.newLine();
                             out.write("REM Certified TS2s should escalate to sustaining!");
                }

                out.newLine();
                out.newLine();
                out.flush();
                 
            } catch (IOException e) {}
           
        }
    }

    /**
     * Writes the active command sequence for one LUN: the address offset warning, the one-time
     * cache line in single-LUN mode, the chgrg line, removehlu for each storage group, unbind,
     * bind, addhlu for each storage group, and, below base 19, sniffer lines for both SPs
     * separated by ping delays. The local `lun` declared below shadows the field: the warning
     * prints the field, while the commands print the LUN's index.
     */
    public void printNaviCmd(NdbLun ndblun) {

	try {
		if (!checkLunAddrOffsetOktoNdb(ndblun)) {
			out.newLine();
			out.write("REM Lun " + Integer.toString(lun) + " " + "has an address offset greater than 2 TB. This version of Navi does not support this.  Please upgrade the Navi on your management station to 6.7.0.4.7  or higher (for Release 14) or 6.16.0.4.63 or higher (for Release 16) and then run ndb from the management station (i.e. off-array).  You might have to regenerate this ndb.bat file if you didn't configure it to run off-array initially.  After the array is stable, it is recommended that the array be upgraded to the current revision of Release 14 or Release 16 to avoid this problem in the future.");
			out.newLine();
			out.write("REM Certified TS2s should escalate to sustaining!");
			out.newLine();
		}
	
		CapLun caplun = ndblun.getLun();
		
		// In single-LUN mode nothing else has written the cache line yet, so it is written here
		// once.
		if (active_lun && (writeCacheDone==false)) {
										
		boolean remark=false;
			if (cachePresent) {
				if(firstWord.equalsIgnoreCase("REM ")) { cacheFlag=false; remark=true; }
				disableWriteCache(remark); 	
					}
			
			out.newLine();
			out.newLine();
			writeCacheDone=true;
		}						
		if (onArray) {
			if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
			{ out.write(firstWord + "navicli  chgrg" + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
			else { out.write(firstWord + "naviseccli  chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
			out.newLine();
		}
		else {
			if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
				{ out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); } 
			else { out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); } 
			out.newLine();
		}

                // The bind offset check runs after the chgrg line, so a failure remarks only the
                // storage group and bind lines that follow.
                if (!checkNDBBindOffsetModulo(ndblun) ) { firstWord = "REM "; }

		Vector storageV = ndblun.getStorageGroups();
		Vector hluV = ndblun.getHluV();
		Vector aluV = ndblun.getAluV();

		int lun = ndbLunV.indexOf(ndblun);

		for (int i=0 ; i < storageV.size() ; i++)  {
			//		Dont write a storage group command if there isnt one
					if (storageV.get(i) != null) {
					if (onArray) {
						if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
					{ out.write(firstWord + "navicli  storagegroup -removehlu  -gname " + "\"" + storageV.get(i) + "\"" + " -hlu" + " " +  hluV.get(i)); }
						else { out.write(firstWord + "naviseccli  storagegroup -removehlu  -gname " + "\"" + storageV.get(i) + "\"" + " -hlu" + " " +  hluV.get(i)); }
					} else {
						if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
					out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "storagegroup -removehlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i));
						else { out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "storagegroup -removehlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)); }
					}
					out.newLine();
					out.newLine();
				} 
		} 
								
	// Now issue the unbindcmds
		boolean useRem=false;
		// The unbind and bind lines take their remark flag from the prefix as it stands after all
		// the checks above.
		if (firstWord.compareToIgnoreCase("REM ") == 0) { useRem=true; } else { useRem=false; }

			issueUnbindCommands(useRem, ndblun, Integer.toString(lun), true); out.newLine(); out.newLine(); 
			issueBindCommands(useRem, ndblun, Integer.toString(lun), true);

		for (int i=0 ; i < storageV.size() ; i++) {
			//		Dont write a storage group command if there isnt one
					if (storageV.get(i) != null) {
						if (onArray) {
							if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									{ out.write(firstWord + "navicli  storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" +  " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							else { out.write(firstWord + "naviseccli  storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							out.newLine();
						} else {
							if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
								out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i));
							else { out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							out.newLine();
						}
					}
		} 			

		// From base 19 upward, no sniffer lines are added after the rebuild.
		if (baseRevnoInt <  19) {
			if (onArray) {
				out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "  setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
				out.newLine();
				out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

					out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5" );
			} else {
				out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");

				out.newLine();
				out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
			}
			out.newLine();
			out.flush();
		} // close if revno < 19

	} catch (IOException e) {
	}
    }

    /**
     * Writes the same sequence as printNaviCmd with every command remarked. The bind offset check
     * runs only for its warning text, and its result is not used. The single-LUN cache line is
     * remarked and clears cacheFlag, while writeCacheDone is left unchanged here.
     */
    public void printNaviCmdwithRem(NdbLun ndblun) {

	try {

		if (!checkLunAddrOffsetOktoNdb(ndblun)) {
			out.newLine();
			out.write("REM Lun " + Integer.toString(lun) + " " + "has an address offset greater than 2 TB. This version of Navi does not support this.  Please upgrade the Navi on your management station to 6.7.0.4.7  or higher (for Release 14) or 6.16.0.4.63  or higher (for Release 16) and then run ndb from the management station (i.e. off-array).  You might have to regenerate this ndb.bat file if you didn't configure it to run off-array initially.  After the array is stable, it is recommended that the array be upgraded to the current revision of Release 14 or Release 16 to avoid this problem in the future.");
                out.newLine();
			out.write("REM Certified TS2s should escalate to sustaining!");
                out.newLine();
		}
	
		CapLun caplun = ndblun.getLun();

                checkNDBBindOffsetModulo(ndblun);

		if (active_lun && (writeCacheDone==false)) {
			
			if (cachePresent) {
				disableWriteCache(true); cacheFlag=false;
				}
			
			out.newLine();
			out.newLine();
		}

		Vector storageV = ndblun.getStorageGroups();
		Vector hluV = ndblun.getHluV();
		Vector aluV = ndblun.getAluV();

		int lun = ndbLunV.indexOf(ndblun);

		if (onArray) {
			if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
                { out.write("REM navicli  chgrg " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
				else { out.write("REM naviseccli  chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
                out.newLine();
		}
		else {
			if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
				out.write("REM navicli -h " + ipAddress + " " + "chgrg" + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no");
			else { out.write("REM naviseccli -h " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no");}
			out.newLine();
		}

		for (int i=0 ; i < storageV.size() ; i++)  {
			//		Dont write a storage group command if there isnt one
					if (storageV.get(i) != null) {
						if (onArray) {if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
					out.write("REM navicli  storagegroup -removehlu  -gname " + "\"" + storageV.get(i) + "\"" + " -hlu" + " " +  hluV.get(i));
				else { out.write("REM naviseccli  storagegroup -removehlu  -gname " + "\"" + storageV.get(i) + "\"" + " -hlu" + " " +  hluV.get(i)); } }
					else { if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
								out.write("REM navicli -h " + ipAddress + " " + "storagegroup -removehlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i));
							else { out.write("REM naviseccli -h " + ipAddress + " " + "storagegroup -removehlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)); }
									}
					out.newLine();
					out.newLine();
					}
		}				

	// issue the unbind cmds

		issueUnbindCommands(true, ndblun, Integer.toString(lun), true); out.newLine(); out.newLine();
		issueBindCommands(true, ndblun, Integer.toString(lun), true );

		for (int i=0 ; i < storageV.size() ; i++) {
			//		Dont write a storage group command if there isnt one
			if (storageV.get(i) != null)
				 {
						if (onArray) {
							if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
									{ out.write("REM navicli  storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" +  " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							else { out.write("REM naviseccli  storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							out.newLine();
						} else 
						{
							if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
								out.write("REM navicli -h " + ipAddress + " " + "storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i));
							else { out.write("REM naviseccli -h " + ipAddress + " " + "storagegroup -addhlu  -gname " + "\"" + storageV.get(i)  + "\"" + " -hlu" + " " +  hluV.get(i)  + " " + "-alu" + " " + aluV.get(i)); }
							out.newLine();
						}
					}
		} 			

		if (baseRevnoInt <  19) {
			if (onArray) {

				out.write("REM @ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write("REM navicli -h " + ipAddress + " "  + "  setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
				out.newLine();
				out.write("REM @ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write("REM navicli -h " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
			} else {
				
				out.write("REM @ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write("REM navicli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
				out.newLine();
				out.write("REM @ping -n 11 127.0.0.1 >NUL"); out.newLine();        //using ping in order to sleep for 10 sec.

				out.write("REM navicli -h " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(lun) + " " + "1" + " " + "-snrate 5");
			}
			out.newLine();
			out.flush();
		} // close if revno < 19

	} catch (IOException e) {
	}
    }


    public void findHlu()
    
    { }

    /**
     * Writes one chgrg line per component LUN through the current prefix and marks that LUN's raid
     * group complete, so processLun and removeChgrgCmds do not add another line for the group.
     */
    public void printRgCmdsMetalun(NdbMetaLun ndbmetalun) {
		
        CapMetaLun capmetalun = ndbmetalun.getLun();
        Vector capmetaluncompV = capmetalun.getComponents();

        for (int k = 0 ; k < capmetaluncompV.size() ; k++) {
                CapMetaLunComponent capmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(k);
                Vector caplunV = capmetaluncomp.getLuns();

                for (int i = 0 ; i < caplunV.size() ; i++) {
                        CapMetalunLun capmetalunlun = (CapMetalunLun)caplunV.get(i);
                        NdbLun ndblun = (NdbLun)ndbLunV.get(capmetalunlun.getNumber());
			CapLun caplun = ndblun.getLun();
                        if (caplun != null) {
			NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(caplun.getRaidGroup());
                        	// each component lun writes out its own chgrg line
                            	try	{
					if (onArray) {
						if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
						{ out.write(firstWord + "navicli  chgrg" + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
						else { out.write(firstWord + "naviseccli  chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); }
					}
					else {
						if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
							{ out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "chgrg" + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); } 
							else { out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(caplun.getRaidGroup()) + " -rm no"); } 
					}
					out.newLine();
					out.newLine();
					out.flush();
				} catch (Exception e) {
				}
				
				ndbrg.setComplete();
                        }
                }
        }
    }
    
    /**
     * Appends a remarked "chgrg -rm yes" for every raid group completed during this run; the
     * group's position in the vector is used as its number.
     */
    public void printRgCmds() {
	for(int i = 0 ; i < ndbRaidGroupV.size(); i++) {
		NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(i);

		if(ndbrg.isComplete()) {
			try {
				if (onArray) {
				if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
						{ out.write("REM navicli  chgrg " + Integer.toString(i) + " -rm yes"); }
					else { out.write("REM naviseccli  chgrg" + mambaWord + " " + Integer.toString(i) + " -rm yes"); }
				}
				else {
					if ((baseRevnoInt != 23) && (baseRevnoInt < 26)) 
				 		{ out.write("REM navicli -h " + ipAddress + " " + "chgrg" + " " + Integer.toString(i) + " -rm yes"); } 
					else { out.write("REM naviseccli -h " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(i) + " -rm yes"); } 
				}
				out.newLine();
				out.newLine();
				out.flush();
			} catch (Exception e) {
			}
		}
	}
    }
		
    // The sniffer commands are only printed for snapshot and clone luns
    public void printSniffercmds() {
    	// The header is shared with printSnifferCmdsForMetaLuns through alreadySniffed, so only
    	// one of them writes it.
    	try {
    		if (!alreadySniffed) {
    			alreadySniffed=true;
    			out.write("REM");
    			out.newLine();
    			out.write("REM the following commands can be used to background verify the effected LUNs.");
    			out.newLine();
    			out.write("REM NOTE: don't use too many at once.");
    			out.newLine();
    			out.write("REM");
    			out.newLine();
    			out.newLine();
    			out.flush();
    			}
    	} catch (Exception e) {}
    	
    for (int i = 0 ; i < ndbLunV.size() ; i++) {
    
      NdbLun ndblun = (NdbLun)ndbLunV.get(i);
      CapLun caplun = ndblun.getLun();
       
      // Only completed plain snap or clone LUNs are selected; mirrored LUNs, metalun LUNs and
      // metalun components are excluded.
      if (ndblun.isComplete() && caplun != null && (!ndblun.isMvLun()) && (!ndblun.isMetaLun()) && (!ndblun.isMetaLunLun()) && (ndblun.isSnapLun()||ndblun.isCloneLun()) ) {
    	  try 	{ if (onArray) {
    		  if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
    		  
    		  { out.write("REM navicli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP"); }
    				else 
    			{ out.write("REM naviseccli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP"); }
    		  
    	  } else {
    		  if ((baseRevnoInt != 23) && (baseRevnoInt < 26))
    			 { out.write("REM navicli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP"); } 
    		  else			 
    		  { out.write("REM naviseccli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP"); } 
    	  }
    	  out.newLine();
    	  out.newLine();
    	  out.flush();
     	  } catch (Exception ee) {
     	  }
      }
     }
    }
	
	/**
	 * Writes a remarked background-verify line for each metalun or component LUN that was bound
	 * but not yet sniffed, and then marks it sniffed so no LUN appears twice.
	 */
	public void printSnifferCmdsForMetaLuns() {
		try {
			if (!alreadySniffed) {
				alreadySniffed = true;

				out.write("REM");
				out.newLine();
				out.write("REM the following commands can be used to background verify the effected metaLUNs.");
				out.newLine();
				out.write("REM NOTE: don't use too many at once.");
				out.newLine();
				out.write("REM");
				out.newLine();
				out.flush();
			}	
		}
		catch (Exception e) {
			// do nothing
		}
		
		for (int i=0; i<ndbLunV.size(); ++i) {
			
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			if (caplun != null) {
				
				if (ndblun.isMetaLun() || ndblun.isMetaLunLun()) {
					
					if (!ndblun.isSniffed() && ndblun.isBound()) {
						
						try {
							
							if (onArray) {
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write("REM naviseccli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								else {								
									out.write("REM navicli setsniffer " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");								
								}
							}
							else {
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write("REM naviseccli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								else {
									out.write("REM navicli -h " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-bv -bvtime" + " " + "ASAP");
								}
							}

							out.newLine();
							out.newLine();
							out.flush();
						}
						catch (Exception e) {
							// do nothing
						}
						
						ndblun.setSniffed();
					}
				}
			}
		}
	}

	/**
	 * Below base 19, writes active sniffer lines on both SPs, separated by ping delays, for
	 * completed, bound plain LUNs. LUNs that were the first LUN of a metalun, mirrored LUNs and
	 * metalun parts are skipped.
	 */
	public void printCleanupcmds() {
		for (int i=0; i<ndbLunV.size(); ++i) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			if (ndblun.isComplete() && caplun != null) {

				if ( baseRevnoInt < 19 && (!ndblun.isFirstLuninMetalun()) && (!ndblun.isMvLun()) && (!ndblun.isMetaLun()) && (!ndblun.isMetaLunLun()) && ndblun.isBound()) {
					try {
						if (onArray) {
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "  setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5"); 
							else {
								out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "  setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5"); 
							}
							out.newLine();
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
							else {
								out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");								
							}
						}
						else {
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							else {								
								out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							}
							out.newLine();
							out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
							out.newLine();
							if (baseRevnoInt == 23 || baseRevnoInt >= 26)
								out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							else {								
								out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
							}
						} 
						out.newLine();
						out.newLine();
						out.flush();
					}
					catch (Exception e) {
						// do nothing
					}
				}
			}
		}
	}

	/**
	 * Below base 19, writes sniffer lines for metalun and component LUNs that are bound but not
	 * yet complete. processMetaLun calls it before its completion marks, so exactly the
	 * just-rebuilt parts are selected, except the first LUN.
	 */
	public void printCleanupcmdsforMetalun() {
		for (int i=0; i<ndbLunV.size(); ++i) {
			NdbLun ndblun = (NdbLun) ndbLunV.get(i);
			CapLun caplun = ndblun.getLun();

			if (!ndblun.isComplete() && caplun != null) {

				if ( baseRevnoInt < 19 && (!ndblun.isFirstLuninMetalun()) && caplun != null) {

					if ((ndblun.isMetaLun() || ndblun.isMetaLunLun()) && ndblun.isBound()) {
	
						try {
							if (onArray) {
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								}
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i) + " " + "1" + " " + "-snrate 5");
								}
							}
							else {
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");
								else {								
									out.write(firstWord + "navicli -h" + " " + ipAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1" + " " + "-snrate 5");									
								}
								out.newLine();
								out.write(firstWord + "@ping -n 11 127.0.0.1 >NUL");
								out.newLine();
								if (baseRevnoInt == 23 || baseRevnoInt >= 26)
									out.write(firstWord + "naviseccli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1"  + " " + "-snrate 5");
								else {
									out.write(firstWord + "navicli -h" + " " + peerIpAddress + " " + "setsniffer" + " " + Integer.toString(i)  + " " + "1"  + " " + "-snrate 5");
								}
							} 
							out.newLine();
							out.newLine();
							out.flush();
						}
						catch (Exception e) {
							// do nothing
						}
	
					}
				}
			}
		}
	}
	

	/**
	 * Writes the cache-disable line once per script when cache is present. The line is remarked,
	 * and cacheFlag is cleared, when the LUN's group is unhealthy or the prefix is already "REM ".
	 * disableWriteCache writes no line break, so the newLine calls here end the line.
	 */
	public void printWriteCache(boolean ndbFlag) {
		try {			
			if (!writeCacheDone){
				if (cachePresent) {
					boolean remark = (ndbFlag == false) || firstWord.equalsIgnoreCase("REM ");
					if (remark) { cacheFlag = false; }
					disableWriteCache(remark);
					out.newLine();
				}				
				out.newLine();
				writeCacheDone = true;				
			}
			out.newLine();
			out.flush();
		}	
		catch (IOException e) {
			// do nothing
		}
	}

	/**
	 * For a metalun or a metalun component, re-checks every component's address offset and remarks
	 * the rest when the metalun has a bind offset below base 16. If the LUN carries a layered
	 * application (clone, snap, mirror or SanCopy, checked in that order), it writes the matching
	 * remarks, turns on the prefix and clears processNdbforMetalun. Plain LUNs only get blank
	 * lines, and exceptions are swallowed.
	 */
	public void printIssues(NdbLun ndblun) {
		try {	
			NdbMetaLun ndbmetalun;
			if (ndblun.isMetaLun()) {
				ndbmetalun = ndblun.getCorrespondingMetaLunObject();
				checkAllLunsinMetalunforAddrOffset(ndbmetalun);								
				CapMetaLun capmetalun = ndbmetalun.getLun();
				if (capmetalun.getBindOffset() > 0 && baseRevnoInt < 16) {
					firstWord = "REM ";
					out.write(firstWord + "For Releases prior to 16, metaLUNs with non-zero bind offfset, contact ASE before doing NDB.");
					out.newLine();
				}
				if (ndblun.isCloneLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " has a clone session on it and currently, Non-Destructive Binds of Clone LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Clones, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSnapLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SnapView session and currently, Non-Destructive Binds of SnapView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For SnapView, the contact is Jordan Reed - 555-010-0002.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
				else if (ndblun.isMvLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a MirrorView session and currently Non-Destructive Binds of MirrorView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For MirrorView, the contact is Jordan Reed - 555-010-0002.  If unavailable, the use normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSanLun()) {						
					firstWord = "REM ";
					out.write ("REM " + "****" + "metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SanCopy session and currently, Non-Destructive Binds of SanCopy LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Sancopy, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
			}
			else if (ndblun.isMetaLunLun()) {
				ndbmetalun = ndblun.getMetaLunObject();
				checkAllLunsinMetalunforAddrOffset(ndbmetalun);										
				CapMetaLun capmetalun = ndbmetalun.getLun();
				if (capmetalun.getBindOffset() > 0 && baseRevnoInt < 16) {
					firstWord = "REM ";
					out.write(firstWord + "For Releases prior to 16, metaLUNs with non-zero bind offfset, contact ASE before doing NDB.");
				}
				out.newLine();
				if (ndblun.isCloneLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " and has a Clone session on it and currently, Non-Destructive Binds of Clone LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Clones, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSnapLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SnapView session and currently, Non-Destructive Binds of SnapView LUNs is not supported." +	"****"	);
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For SnapView, the contact is Jordan Reed - 555-010-0002.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
				else if (ndblun.isMvLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun))+ " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a MirrorView session and currently Non-Destructive Binds of MirrorView LUNs is not supported." + "****");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For MirrorView, the contact is Jordan Reed - 555-010-0002.  If unavailable, the use normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}
				else if (ndblun.isSanLun()) {						
					firstWord = "REM ";
					out.write("REM " + "****" + "LUN " + Integer.toString(ndbLunV.indexOf(ndblun)) + " is part of metaLUN " + Integer.toString(ndbmetalun.getLun().getNumber()) + " is part of a SanCopy session and currently, Non-Destructive Binds of SanCopy LUNs is not supported." + "********");
					out.newLine();
					out.write("REM " + "The procedure for NDB'ing a lun that has layered drivers associated with it is to call RTP. The RTP engineer will take care of performing the clean-up actions necessary before the NDB.");
					out.newLine();
					out.write("REM " + "Once RTP has the layered product(s) appropriately neutralized, Sustaining or certified TS2s can remove the REM's from the ndb commands, then go-ahead with the NDB.");	
					out.newLine();
					out.write("REM " + "For Sancopy, the contact is Alex Morgan - 555-010-0001.  If unavailable, use the normal RTP escalation process.");
					out.newLine();
					processNdbforMetalun = false;
				}				
			}
			out.newLine();
			out.newLine();
			out.flush();
		}	
		catch (Exception e) {
			// do nothing
		}
	}

	
	/**
	 * An AX model below base 23 gets the not-supported remark on every call. From base 23, it sets
	 * the " -messner" suffix used by chgrg, setcache and metalun commands.
	 */
	public void checkforAXModel() {
		try {
			if (arrayModel.startsWith("AX") && baseRevnoInt < 23) {			
				out.write("REM " + "NDB is not supported on this AX platform.  See the NDB Recovery Procedure for details.");
				out.newLine();
				out.write("REM " + "Model:" + arrayModel + "");
				out.newLine();
				out.write("REM " + "Base Revision: R" + baseRevnoInt + "");
				out.newLine();			
				
			}
			else if (arrayModel.startsWith("AX") && baseRevnoInt >= 23) {
				mambaWord = " -messner";			
			}
		}
		catch (Exception e) {
			// do nothing
		}
	}
	
	
	/**
	 * Applies to RAID 6 LUNs on CX models at base 26 and above. The model pattern requires "CX",
	 * digits, a hyphen, digits and optional letters, so "CX4-480" matches while "AX4-5" does not.
	 * The RAID 6 bind command is remarked until its parity value has been checked against the
	 * memory dump.
	 */
	public void checkLunforRaidSix(NdbLun ndblun) {
		// CX models at base revision 26 and above.
		if (ndblun.getRaidType().equalsIgnoreCase("r6") && arrayModel.matches("CX(\\d+)\\-(\\d+)([A-Za-z]*)") && baseRevnoInt >= 26){
			try {
				out.newLine();
				out.write("REM " + "For RAID 6 LUNs, you must verify the -parityelements value using the SP*_mem.drt file.");
				out.newLine();
				out.write("REM " + "Please consult the NDB Recovery Procedure for details and edit the NDB script as directed.");		
				out.newLine();
				out.write("REM " + "After the values have been verified, remove the REM's from the ndb commands and proceed with the NDB."); 
				out.newLine();
				out.newLine();
				firstWord = "REM ";				
			}
			catch (Exception e) {
				// do nothing
			}
		}
	}


    /**
     * Writes warnings ahead of a bind line and returns whether that bind line must be remarked.
     * From base 22, a WWN that does not start with "60:06:01:60:" gets a warning. Between base 22
     * and 27, a parity element other than 1 or 8 gets a warning. At base 28 and above with a patch
     * of 706 or less, a parity element other than 8 gets a warning and forces the remark. For
     * example, base 28 patch 700 with parity 1 returns true and sets "REM ". Non-numeric parity
     * text throws, the catch swallows it, and the flag passed in is returned.
     */
    public boolean checkWWNumberandParityElement(boolean remarkBindCmd, NdbLun ndblun, String wwn, String parityElem, String lunID) {
        boolean found_wwn = false;
        boolean found_parity = false;

        try {
            if (!wwn.startsWith("60:06:01:60:") && baseRevnoInt >= 22) {
                out.write("REM NDB may fail for LUN " + lunID + " since WWN format does not match 60:06:01:60:xx:xx:xx....");
                out.newLine();
                out.write("REM If array is not running R26 Q3 2009 patch/CX4 Conversion Image(R28.625)/ R28 Q3 2009 patch or later,please use special Admin DLL for resolution.CIDB Entry :\"NDB failure due to invalid WWN number\"");
                out.newLine();
                found_wwn = true;
            }
            if (baseRevnoInt >= 22 && baseRevnoInt < 28 && (Integer.parseInt(parityElem) != 1 && Integer.parseInt(parityElem) != 8)) {
                out.write("REM NDB may fail for LUN " + lunID + " since the parity element is not equal to 1 or 8.");
                out.newLine();
                out.write("REM If array is not running  R26 Q3 2009 patch or later,please use special Navicli for resolution.CIDB Entry :\"NDB failure due to non-standard parity element\"");
                out.newLine();
                found_parity = true;
            } else if ((Integer.parseInt(parityElem) != 8) && (baseRevnoInt >= 28 && Integer.parseInt(patchRevno) <= 706)) {
                out.write("REM NDB may fail for LUN " + lunID + " since the parity element is not equal to 8 for R28 release.");
                out.newLine();
                out.write("REM If array is not running R28 Q3 2009 patch or later,please use special Navicli for resolution.CIDB Entry :\"NDB failure due to non-standard parity element\"");
                out.newLine();
                remarkBindCmd = true;
                found_parity = true;
                firstWord = "REM ";
            }
            if (found_parity || found_wwn) {
                out.write("REM Please refer NDB Recovery Procedure and CIDB (mentioned above) for details.After the values have been verified, proceed with the NDB.");
                out.newLine();
                out.newLine();
            }
        } catch (Exception e) {
        }

        return remarkBindCmd;
    }

    /**
     * Splits each disk pool's comma-separated raid group list and compares the trimmed entries
     * with the requested number. A match writes the private-group remarks and turns on the prefix.
     * Any exception, including writing before `out` is open, ends in the "does not exist" console
     * message.
     */
    public void checkPrivateRG(int rg) {
        try {
            for (int i = 0; i < ndbDiskPoolV.size(); i++) {
                NdbDiskPool ndbdiskpool = (NdbDiskPool) ndbDiskPoolV.get(i);
                String[] temp = ndbdiskpool.getDiskPool().getRAIDGroups().split(",");
                for (int j = 0; j < temp.length; j++) {
                    if (temp[j].trim().contentEquals(Integer.toString(rg))) {
                        System.out.println("NDB cannot be performed for Private Raid Group " + Integer.toString(rg) + ".\n" +
                                "Please see the NDB script for further instructions.\n");
                        out.newLine();
                        out.write("REM Raid Group " + Integer.toString(rg) + " is a private RG  and is part of Thin Pool " + ndbdiskpool.getDiskPool().getPoolNumber() + " .Currently  Non-Destructive Bind of Thin LUNs is not supported.");
                        out.newLine();
                        out.write("REM The procedure for NDB'ing a lun that has MLU drivers associated with it is to follow Thin Restore/Recovery procedures provided for Thin Provisioning Feature");
                        out.newLine();
                        out.write("REM For Thin Provisioning restore/recovery assistance, the contact is Pat Example - 555-555-0100.  If unavailable, use the normal RTP escalation process.");
                        out.newLine();
                        firstWord = "REM ";
                        ndbProceed = false;
                    }
                }

            }
            out.flush();
        } catch (Exception e) {
            System.out.println(" RG " + Integer.toString(rg) + " does not exist");
        }
    }

    /**
     * startNdbProcessing calls this when the requested LUN number is beyond the LUN list; it
     * writes the private-LUN remarks and turns on the prefix.
     */
    public void checkPrivateLun(int lun) {
        try {
            System.out.println("NDB cannot be performed for Private Lun " + Integer.toString(lun) + " " + ".\n" +
                    "Please see the NDB script for further instructions.\n");
            out.newLine();
            out.write("REM Lun " + Integer.toString(lun) + " is either a private internal lun or the lun does not exist." + "Currently  Non-Destructive Bind of Thin LUNs is not supported.");
            out.newLine();
            out.write("REM The procedure for NDB'ing a lun that has MLU drivers associated with it is to follow Thin Restore/Recovery procedures provided for Thin Provisioning Feature");
            out.newLine();
            out.write("REM For Thin Provisioning restore/recovery assistance, the contact is Pat Example - 555-555-0100.  If unavailable, use the normal RTP escalation process.");
            out.newLine();
            firstWord = "REM ";
            ndbProceed = false;
            out.flush();
        } catch (Exception e) {
        }
    }

    /**
     * Turns on the prefix for a plain LUN with any layered application; metalun LUNs and
     * components are left to printIssues.
     */
    public void checkLunforLayeredDrivers(NdbLun ndblun) {
        if (!ndblun.isMetaLun() && !ndblun.isMetaLunLun()) {
            if (ndblun.isSanLun() || ndblun.isMvLun() | ndblun.isCloneLun() || ndblun.isSnapLun()) {
                firstWord = "REM ";
            }
        }
    }

    /**
     * Writes the raid group's chgrg line as a remark and marks the group complete. Once a layered
     * LUN has remarked the group, no later LUN in it gets an active chgrg line.
     */
    public void removeChgrgCmds(NdbRaidGroup ndbrg, int rgI) {
        if (!ndbrg.isComplete()) {
            try {
                //Writes the RG's chgrg -rm no command as a remark, once per RG.
                if (onArray) {
                    if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                        out.write("REM naviseccli " + " chgrg" + mambaWord + " " + Integer.toString(rgI) + " -rm no");
                    } else {
                        out.write("REM navicli " + " chgrg" + " " + Integer.toString(rgI) + " -rm no");
                    }
                } else {
                    if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                        out.write("REM naviseccli -h " + ipAddress + " " + "chgrg" + mambaWord + " " + Integer.toString(rgI) + " -rm no");
                    } else {
                        out.write("REM navicli -h " + ipAddress + " " + "chgrg" + " " + Integer.toString(rgI) + " -rm no");
                    }
                }
                out.newLine();
                out.newLine();
                out.flush();
                ndbrg.setComplete();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns true when any disk's replacing field names this disk. The field is split on "_" into
     * bus, enclosure and slot, so "1_0_4" looks up disk (1, 0, 4). Values of "UNSET", "Unknown" or
     * "Inactive", and fields with fewer than three parts, are ignored; non-numeric parts throw
     * NumberFormatException.
     */
    public boolean isThisDiskreplacedbyHS(CapDisk capdiskS) {
        boolean status = false;
        Vector capDiskV = cap.getDisks();
        for (int i = 0; i < capDiskV.size(); i++) {
            CapDisk capdisk = (CapDisk) capDiskV.get(i);
            if (capdisk != null) {
                String replacingDisk = capdisk.getReplacing();
                if ((replacingDisk != null) && !(replacingDisk.equalsIgnoreCase("UNSET")) && !(replacingDisk.equalsIgnoreCase("Unknown")) && !(replacingDisk.equalsIgnoreCase("Inactive"))) {
                    String iDs[];
                    iDs = replacingDisk.split("_");
                    if (iDs.length > 2) {
                        String busStr = iDs[0];
                        String encStr = iDs[1];
                        String slotStr = iDs[2];

                        int bus = Integer.parseInt(busStr);
                        int enc = Integer.parseInt(encStr);
                        int dsk = Integer.parseInt(slotStr);

                        CapDisk capdsk2 = cap.getDisk(bus, enc, dsk);
                        if (capdsk2.equals(capdiskS)) {
                            status = true;
                        }
                    }
                }

            }
        }
        return status;
    }

    /**
     * Writes the setcache "-wc 0" command without a line break, so the caller must end the line.
     * It always returns true.
     */
    public boolean disableWriteCache(boolean remark) {
        boolean status = true;
        try {
            if (remark) {
                out.write("REM ");
            }
            if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                out.write("naviseccli ");
            } else {
                out.write("navicli ");
            }
            if (!onArray) {
                out.write("-h " + ipAddress + " ");
            }

            out.write("setcache" + mambaWord + " -wc 0");// Disable Write cache

        } catch (IOException e) {
        }

        return status;
    }

    /**
     * Mirror of disableWriteCache with "-wc 1"; called once at the end of processOptions.
     */
    public boolean enableWriteCache(boolean remark) {
        boolean status = true;
        try {
            if (remark) {
                out.write("REM ");
            }
            if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                out.write("naviseccli ");
            } else {
                out.write("navicli ");
            }
            if (!onArray) {
                out.write("-h " + ipAddress + " ");
            }

            out.write("setcache" + mambaWord + " -wc 1");// Enable Write cache

        } catch (IOException e) {
        }

        return status;
    }

    /**
     * Writes one bind line from the captured LUN values. Example on array at base 26 for an r5 LUN
     * 12 in raid group 3: "naviseccli bind -messner r5 12 -rg 3 -sq bc -cap … -addroffset …
     * -offset … -elsz … -sp A -ndb 7476 -parityelements … -wwn …". The line is remarked when the
     * caller asks for it or when the WWN and parity check requires it. lunID can differ from the
     * LUN's own number, as when a metalun's first component is rebound under the metalun's number.
     */
    public boolean issueBindCommands(boolean remark, NdbLun ndblun, String lunID, boolean useSP) {
        boolean status = true;
        boolean striped = true;
        ndblun.isMetaLunLun();
        boolean remarkBindCmd = false;

        CapLun caplun = ndblun.getLun();

        String raidType = ndblun.getRaidType();
        String raidGroup = Integer.toString(caplun.getRaidGroup());
        String capacity = caplun.getCapacityB();
        String addOff = caplun.getAddressOffset();
        String offSet = caplun.getOffset();
        String elemSize = Integer.toString(caplun.getStripeElementSize());
        String parityElem = caplun.getParityElements();
        String wwn = caplun.getUid();

        char defSP = caplun.getDefaultSp();

        // RAID 1 and "id" types are not striped, so their bind line leaves out -offset and -elsz.
        if ((raidType.equalsIgnoreCase("r1")) || (raidType.equalsIgnoreCase("id"))) {
            striped = false;
        } else {
            striped = true;
        }

        try {

            //Write the commands to issue NDB Bind command

            out.newLine();
            // This also writes any warning remarks, so they come before the optional REM and the
            // command text.
            remarkBindCmd = checkWWNumberandParityElement(remarkBindCmd, ndblun, wwn, parityElem, lunID);
            // When both flags are set, the line starts with "REM REM ", which cmd still treats as
            // a comment.
            if (remark) {
                out.write("REM ");
            }
            if (remarkBindCmd) {
                out.write("REM ");
            }


            if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                out.write("naviseccli ");
            } else {
                out.write("navicli ");
            }

            if (!onArray) {
                out.write("-h " + ipAddress + " ");
            }
            out.write("bind -messner ");

            out.write(raidType + " ");
            out.write(lunID + " ");

            out.write("-rg " + raidGroup + " ");
            out.write("-sq bc ");

            out.write("-cap " + capacity + " ");
            out.write("-addroffset " + addOff + " ");

            if (striped) {
                out.write("-offset " + offSet + " ");
                out.write("-elsz " + elemSize + " ");
            }

            if (useSP) {
                out.write("-sp " + defSP + " ");
            }
            out.write("-ndb 7476 ");

            // From base 22 the WWN is always passed. Parity elements are added only on CX models:
            // the captured value for r5, and a fixed 8 for r6 at exactly base 26.
            if (R22Plus) {
                if (arrayModel.matches("CX(\\d+)\\-(\\d+)([A-Za-z]*)")) {
                    if (raidType.equalsIgnoreCase("r5")) {
                        out.write("-parityelements " + parityElem + " ");
                    }
                    if (raidType.equalsIgnoreCase("r6")) {
                        if (baseRevnoInt == 26) {
                            out.write("-parityelements " + "8 ");
                        }

                    }
                }
                out.write("-wwn " + wwn);
            }
            out.newLine();

        } catch (IOException e) {
        }
        return status;
    }

    /**
     * Writes the unbind command without a trailing line break; the callers add the blank lines
     * after it. useSP is not used in building the line.
     */
    public boolean issueUnbindCommands(boolean remark, NdbLun ndblun, String lunID, boolean useSP) {
        boolean status = true;
//	 	Write the commands to issue NDB Unbind command
        try {
            if (remark) {
                out.write("REM ");
            }
            if (baseRevnoInt == 23 || baseRevnoInt >= 26) {
                out.write("naviseccli ");
            } else {
                out.write("navicli ");
            }
            if (!onArray) {
                out.write("-h " + ipAddress + " ");
            }

            out.write("unbind ");
            out.write(lunID + "");
        } catch (IOException e) {
        }
        return status;
    }

    /**
     * Prints a message for a missing path but returns the File anyway, leaving the decision to the
     * caller.
     */
    private File checkPath(String id, String pathName) {
        File path = new File(pathName);
        if (!path.exists()) {
            System.out.println("Invalid Cap file path\n");
        }
        return path;
    }

    /**
     * Prints the version line to the console as a side effect and returns the usage text, built
     * with the platform line separator, for the caller to print.
     */
    public String showUsage() {
        System.out.println("NDB Version: "+ version +"\n");
        String lineSeparator = System.getProperty("line.separator");
        String output = "generatendb Usage:" + lineSeparator;
        output += "    generatendb  [-help] [-v]  [-spip address] [-spcollect path] [-lun #] [-rg #] [-output path]" + lineSeparator;
        output += "     -spip address         : Specify IP address of SP when run from a host" + lineSeparator;
        output += "     -spcollect sp1 [2]    : Specify spcollect(s) (zip file) to process" + lineSeparator;
        output += "     -lun #                : NAVI LUN (or metaLUN) to generate ndb info for" + lineSeparator;
        output += "     -lun all              : to generate ndb info for all LUNs" + lineSeparator;
        output += "     -rg  #                : rg to generate ndb info for" + lineSeparator;
        output += "     -output path          : Specifies output file to generate" + lineSeparator;
        output += "                             Defaults to ndb.bat (Valid characters are a-z, A-Z and 0-9)" + lineSeparator;
        output += "     -v                    : Displays Version number of NDB.jar" + lineSeparator;
        output += "     -help                 : Display this message" + lineSeparator;

        return output;
    }

    private void jbInit() throws Exception {

    }

}

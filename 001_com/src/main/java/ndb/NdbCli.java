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
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NdbCli
{
	//  these are shared between processOptions and the constructor
	private Options options;
	private Option passwdOpt;
    private Option helpOpt;
    private Option lunOpt;
    private Option rgOpt;
    private Option ipOpt;
	private Option capFileOpt;
	private Option outputOpt;
	private Option collectOpt;
	private Option versionOpt;

    private CapObject capObject;
	private Cap cap;
    private CapRaidGroup caprg;

    public NdbCli()
    {
        // This constructor only runs jbInit and parses no arguments. A failure is printed and the
        // object is still created.
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

	private Vector ndbLunV = new Vector();
    private Vector ndbRaidGroupV = new Vector();
    private Vector ndbMetaLunV = new Vector();
    private Vector ndbThinLunV = new Vector();
    private Vector ndbDiskPoolV = new Vector();


    //passed to this from command line parsing
    private int lun ;
	private int hlu ;
	private int rg ;
	private String lunRaidType;
	private String cimomPath = "%NAVISPHERE_CIMOM%";
	private String lunCap;
	private String addressOffset;
	private String naviRevno;
	private String flareRevno;
	private String baseRevno;
    private int    baseRevnoInt;
	private String patchRevno;
	private String arrayModel;
	private int patch = 0;
	private  int lunElementSize;
	private char ownerSp;
	private String capXml;
	private BufferedWriter out;
	private String name = "NDB.bat";
	private String password = "<SP_PASSWORD>";
	private String metaLunPassword = "<METALUN_PASSWORD>";
	private String ipAddress = null ;
	private String peerIpAddress = null ;
	private String version = "2.2.1";
	private  String firstWord = "";
	private  String mambaWord = "";
    boolean showHelp = false;
    boolean showVersion = false;

	boolean active = false;
	boolean active_rg = false ;
	boolean active_lun = false ;
	boolean outfileGiven = false;
	boolean writeCacheDone = false;
	boolean cachePresent = true;
    boolean active_all_luns = false;
	boolean onArray = true ;
    boolean exitFlag = false ;
    boolean alreadySniffed = false ;
    boolean bvIsAllowed = false;
    boolean layeredAppsareAllowed = false;
    boolean printRGCMdsisTrue = false;
    boolean ndbProceed = true;
    boolean cacheFlag = true;
    boolean processNdbforMetalun = true;

    private String defOnArrCmdStr  = "navicli ";
    private String defOffArrCmdStr = "navicli -h ";

	boolean R22Plus = false;
    int     exitCount = 0;


	/************************************************************************************************************/
    public NdbCli(String[] args)
    {
        //  set up the command line options
        options = new Options("-");
        passwdOpt = new Option("password", 0, 1, 0, 1);
        lunOpt = new Option("lun", 0, 1, 0, 1);
        rgOpt = new Option("rg", 0, 1, 0, 1);
        ipOpt = new Option("spip", 0, 1, 0, 1);
        outputOpt = new Option("output", 0, 1, 0, 1);
        versionOpt = new Option("v", 0, 1, 0, 0);
        helpOpt = new Option("help", 0, 1, 0, 0);
        capFileOpt = new Option("cap", 0, 1, 1, 1);
        collectOpt = new Option("spcollect", 0, 2, 1, 2);
        // collect, cap, help and version are grouped into one OptionSet in addition to being
        // registered individually.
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

        options.parse(args);
        boolean correctArgs = options.check();

        //If password for SP is specified by user, check whether it is a valid password
        if(correctArgs && passwdOpt.getCount()>0)
        {
            String passwordC = (String) passwdOpt.getValues().get(0);
            char c;
            //Check if password is a valid hex number with length 4
            if(passwordC.length() == 4)
            {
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
        new NdbCli(args);
    }

	/************************************************************************************************************/
    public void createDatabase()
    {

    	boolean set = false;

    	Vector caplunV = cap.getLuns();

    	Vector ndupackages = cap.getCurrentNduPackages();

    	for(int i=0;i<ndupackages.size();i++)
    	{
    		CapNdu capndu = (CapNdu)ndupackages.get(i);
    		if(capndu.getSoftware().equals("Navisphere"))
    			naviRevno = capndu.getRevision();
    		// Only the first FLARE-Operating-Environment or Base package sets the revision fields.
    		// For Navisphere, the last matching package wins.
    		if ((capndu.getSoftware().equals("FLARE-Operating-Environment") || (capndu.getSoftware().equals("Base"))) && !set)
    		{
    			set = true;
				try
    			{
					flareRevno = capndu.getRevision();
					arrayModel =cap.getModel();
					// The revision must hold five dot-separated numeric fields. Group 2 gives the
					// base number and group 5 the patch. If the string holds several such runs,
					// the last match wins.
					Pattern strMatch = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)") ;
					Matcher m    = strMatch.matcher(flareRevno);
		            while(m.find())
		            {
		            	baseRevno = m.group(2) ;
		            	// Only the first two digits of the base field are kept. For example, "143"
		            	// becomes "14", which the next step raises to 21.
		            	if(baseRevno.length() > 2)
		            	{
		            		baseRevno = baseRevno.substring(0,2) ;
		            	}
		            	baseRevnoInt = Integer.parseInt(baseRevno);
		            	patchRevno = m.group(5) ;
		            	// Bases below 16 are shifted up by 7 before any comparison. For example,
		            	// 14 becomes 21 and so stays below the R22Plus threshold.
		            	if( baseRevnoInt  < 16  )
		            	{
		            		baseRevnoInt += 7 ;
		            	}
		            	// The patch number is parsed only for bases above 12. Otherwise patch
		            	// keeps its default of 0.
		            	if(  baseRevnoInt > 12)
		            	{
		            		patch = Integer.parseInt(patchRevno);
		            	}
		            	
		            	// Worked example: "05.26.000.5.012" gives baseRevnoInt 26, patch 12 and
		            	// R22Plus true.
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
    				System.out.println(e.getMessage());
    				System.out.println("Flare Revision : "+flareRevno);
    			}
    		}
    	}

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
		// Cache counts as absent only when both SPs report write cache disabled and size 0. Any
		// enabled state or nonzero size on either SP keeps cachePresent true.
		if(wcstateA.equalsIgnoreCase("disabled") && capspA1.getWriteCacheSize() == 0 && wcstateB.equalsIgnoreCase("disabled") && capspB1.getWriteCacheSize() == 0)
		{
			cachePresent = false;
		}


    	CapSanCopy capsancopyA = capspA1.getSanCopy();
    	CapSanCopy capsancopyB = capspB1.getSanCopy();

    	Vector capsancopyAsessionsV = capsancopyA.getSessions();
    	Vector capsancopyBsessionsV = capsancopyB.getSessions();


    	for(int i=0; i<capsancopyAsessionsV.size(); i++)
    	{
    		CapSanCopySession capsancopysession = (CapSanCopySession)capsancopyAsessionsV.get(i);

    		String lunWwn = capsancopysession.getDestWWN();

    		// SAN Copy destinations are matched by WWN against LUN UIDs. Unmatched ones are only
    		// reported, not treated as errors.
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


    	// Off-array, the peer is whichever SP does not have the -spip address. If either SP
    	// reports "unknown", peerIpAddress stays null.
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
    		peerIpAddress = capspB1.getIpAddr();
			ipAddress = capspA1.getIpAddr();

    	}

    	Vector capraidgroupV = cap.getRaidGroups();

    	for (int i = 0; i<capraidgroupV.size();i++)
    	{
    		NdbRaidGroup raidgroup = new NdbRaidGroup((CapRaidGroup)capraidgroupV.get(i));
    		ndbRaidGroupV.add(raidgroup);

    	}

    	//  disk pool and thin lun logic

    	Vector capdiskpoolV      = cap.getDiskPools();
    	
     	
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

    	for (int i = 0; i<ndbThinLunV.size();i++)
    	{
    		NdbThinLun ndbthinlun = (NdbThinLun) ndbThinLunV.get(i);
    		CapThinLun capthinlun = ndbthinlun.getLun();
    		if (capthinlun != null)
    		{
    			int lunNo = capthinlun.getNumber();
    			// This relies on LUN number n sitting at index n of ndbLunV. A gap or reordering
    			// in getLuns() would mark the wrong LUN or throw ArrayIndexOutOfBoundsException.
    			NdbLun ndblun = (NdbLun) ndbLunV.get(lunNo);
    			ndblun.setThinLun(ndbthinlun);
    			ndblun.setThinStatus();
    		}
    	}


    	CapMetaLuns capmetaluns = cap.getMetaLuns();
    	Vector      capmetalunV = capmetaluns.getMetaLuns();


    	for(int i = 0; i < capmetalunV.size(); i++)
    	{
    		NdbMetaLun metalun = new NdbMetaLun((CapMetaLun)capmetalunV.get(i));
    		metalun.setStorageGroup(cap.getStorageGroups());
    		ndbMetaLunV.add(metalun);
    	}
    	for (int i = 0; i<ndbMetaLunV.size();i++)
    	{
    		NdbMetaLun ndbmetalun = (NdbMetaLun) ndbMetaLunV.get(i);
    		CapMetaLun capmetalun = ndbmetalun.getLun();
    		int lunNo = capmetalun.getNumber();
    		NdbLun ndblun = (NdbLun) ndbLunV.get(lunNo);
    		ndblun.setMetaLun(ndbmetalun);
    		ndblun.setMetaStatus();

    		if(capmetalun != null)
    		{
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

    						// Component LUNs are also looked up by LUN number used as an index.
    						// They are marked with the owning metaLUN, not just a status.
    						ndblun = (NdbLun) ndbLunV.get(capmetalunlun.getNumber());
    						ndblun.setMetaStatusAndObject(ndbmetalun);
    					}
    				}
    			}
    		}
    	}

    	Vector caplunV1 = cap.getLuns();

		CapMirrorViews capmirrorviews = cap.getCapMirrorViews();

		Vector mirrorViewV = capmirrorviews.getCapMirrorViews();

		// Walks caplunV1 and ndbLunV with the same index. This assumes a second getLuns() call
		// yields the same order used to build ndbLunV.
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
						// The match is case-insensitive on UID. A LUN can be marked more than once
						// when several images match, which is harmless.
						if( luid.equalsIgnoreCase(uid))
						{
							ndblun.setMvStatus();
						}
					}
				}
			}

		}

 CapSnapClone capsnapclone = cap.getCapSnapClone();

		Vector capclonegroupV = capsnapclone.getCapCloneGroups();

		for(int i=0;i<capclonegroupV.size();i++)
		{
			CapCloneGroup capclonegroup = (CapCloneGroup)capclonegroupV.get(i);

			if(capclonegroup != null)
			{
				Vector capcloneV = capclonegroup.getCapClones();

		  		String sourceluns = capclonegroup.getSources();
				// getSources() must be a single decimal LUN number. Anything else throws
				// NumberFormatException and stops the whole database build.
				int lun = Integer.valueOf(sourceluns);

				NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
				ndblun.setCLoneStatus();

				for(int j=0;j<capcloneV.size();j++)
				{
					CapClone capclone = (CapClone)capcloneV.get(j);
					if( capclone != null)
					{
						String cloneluns = capclone.getCloneLUNs();
                        // Each clone's LUN string follows the same single-number rule as the
                        // source.
                        lun = Integer.valueOf(cloneluns);
						ndblun = (NdbLun) ndbLunV.get(lun);
						ndblun.setCLoneStatus();
					}
				}
			}
		}

		CapSp capspa = cap.getSpA();
		CapSnap capsnapa = capspa.getSnapdata();
		Vector capsnaplunsSpaV = capsnapa.getSnapLuns();

		for(int i=0 ;i< capsnaplunsSpaV.size();i++)
		{
			CapSnapLun capsnaplun = (CapSnapLun)capsnaplunsSpaV.get(i);
			if(capsnaplun != null)
			{
				// The snap target LUN is also parsed as a number and used as an index into
				// ndbLunV.
				int lun = Integer.valueOf(capsnaplun.getTargeLun());
				NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
				if(ndblun != null)
					ndblun.setSnapStatus();
			}
		}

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
						// Async mirror images are matched by logical UID. Images with no matching
						// LUN are skipped silently.
						NdbLun ndblun = returnLunWithMatchingUid(capasyncmi.getLogicalUid());
						if(ndblun != null)
							ndblun.setMvStatus();
					}

				}

			}

		}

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
    				// When several values are given, the last numeric one sets lun. "all" sets
    				// active_all_luns independently, so both flags can be set.
    				for (int j = 0; j < valuesSize; j++)
    				{
    					String lunV = (String) values.get(j);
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
    				// Only the last value given to -rg is kept.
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
                    ipAddress = (String) values.get(0);
                    onArray = false;
                }

                //  cap
				if (opt.getKey().equalsIgnoreCase("cap"))
				{
					invalidOption = true;
					try
					{
						// -cap ends the process here with status 0, before any database is built.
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
			// The files are passed to the factory in the order given on the command line.
			Vector names = collectOpt.getValues();
			File files[] = new File[names.size()];

			for (int i = 0; i < names.size(); i++)
			{
				files[i] = new File((String) names.get(i));
			}

			try
			{
				capObject = CapObject.factory(files);
				cap = capObject.getCap();
				createDatabase();
			}
			catch (Exception e)
			{
				Logger.report(e);
			}
		}

		// -v takes precedence over -lun and -rg, so no processing happens when it is given.
		if (showVersion)
		{
			System.out.println("[ NDB.jar v"+version+" ]");
		}
		else if (active_lun || active_rg || active_all_luns)
		{
			printInitMessages();
			startNdbProcessing();

		  if(bvIsAllowed){
			  printSniffercmds();
		  }

			try{

				// With cacheFlag set, write cache is disabled when present. Otherwise, it is
				// enabled again when present.
				if(cacheFlag)
				{
					if(cachePresent)
					{
						// Because || short-circuits, arrayModel is read only when baseRevnoInt is
						// below 23. In that case, AX models keep their cache setting.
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
					// Raising exitCount to 2 keeps this trailer from being written again.
					if(exitCount == 1)
					{
						exitCount ++;
						out.newLine();
						out.newLine();
						out.newLine();
						// The :END label and the NDBSTATUS check are written only on-array, for
						// bases other than 23 and below 26.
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
				// Flushed here so the trailer is on disk before the RAID group commands are
				// printed.
				out.flush();
			}catch(IOException e)
			{
			}

			if(printRGCMdsisTrue)
				printRgCmds();

		}
		else
		{
			System.out.println("Provide the RG or Lun info for NDB.\n");
			showHelp = true;
		}

		if (showHelp)
		{
		  System.out.println(showUsage());
		}
		// Failures on close are ignored. The catch also covers out being null.
		try{
		  out.close();
		}catch(Exception e){}
	}

}

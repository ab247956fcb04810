/*
 * Reads a text dump of glut, raid_group, fru_tbl and partition_table entries from a plain file or
 * a zip entry, builds glut and fru records, and then checks each fru partition's checkpoint,
 * raising cached issues on a Cap object. The constructor registers one StateMgmnt per table.
 * parse() passes each line to findHeading, which switches the active state. That state's
 * ProcessActions consume the block and call perform, which fills glut_table, fru_table and the
 * current fru's partitions. checkFruCheckpoints(Cap) must run after parsing: it stores the Cap,
 * collects bad frus, groups them by raid group and reports them.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.IInputInterface;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Obj;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public class DrtParser
{
	//
	// Debuggable support
	//
	private static Debuggable debugInstance = new Debuggable(DrtParser.class.getName(), false);

    /**
     * Set by the glut, fru and partition perform methods; while it stays false,
     * checkFruCheckpoints(Cap) only reports that the collect holds no data.
     */
    private boolean foundData = false;
    /**
     * Compared with the DEBUG* thresholds: partition listings print at 2 or more and raw record
     * dumps at 3, so at the default of 1 neither prints.
     */
    private int debug = 1;
    /**
     * Assigned in checkFruCheckpoints() only when the major version is 0x18 and the raid type
     * matches a formula. Otherwise it keeps the value computed for an earlier fru.
     */
    private int corona_end = 0; // End of Checkpoint Verification Area
    
    private static int DEBUGERRORS = 1;
    private static int DEBUGCHECKS = 2;
    private static int DEBUGALL = 3;

    /**
     * Registration order is the order findHeading tests headings; the first state that matches
     * wins.
     */
    private ArrayList states = new ArrayList();
    /**
     * Shared by findHeading, which switches it, and parse, which runs it. When a line matches no
     * heading, it stays on the last matched state.
     */
    private StateMgmnt currentState = null;
    /**
     * Set by the fru perform and read by the partition perform, so partitions attach to the most
     * recent fru block; checkFruCheckpoints() reuses it as its loop variable.
     */
    private DrtFru currentFru = null;
    private ArrayList glut_table = new ArrayList();
    private ArrayList fru_table = new ArrayList();
    /**
     * Indexed like Cap's raid group Vector, holding a DrtRg where Cap has a raid group and null
     * elsewhere; bad frus are grouped here by raid group ID.
     */
    private Vector raidGroups = new Vector(); 
    
    /**
     * Kept after parsing so checkFruCheckpoints(Cap) can name the component after the input's
     * simple name.
     */
    private IInputInterface input = null;
    /**
     * Only assigned by checkFruCheckpoints(Cap); the no-argument overload dereferences it, so it
     * must be set first.
     */
    private Cap capData = null;
	/**
	 * Returns true when a registered heading matches. The outgoing state's processes are cleaned
	 * up and reset before switching, so a table seen again starts from a fresh state. A
	 * non-matching line leaves currentState unchanged.
	 */
	public boolean findHeading(String inputLine)
	{
		int size = states.size();
		for (int i = 0; i < size; i++) {
			StateMgmnt stateControl = (StateMgmnt)states.get(i);
			if (stateControl.match(inputLine)) {
				if (currentState != null) {
					currentState.getProcesses().cleanup();
					currentState.getProcesses().reset();
				}
				currentState = stateControl;
				return true;
			}
		}
		return false;
	}
    
    public ArrayList get_glut_table()
    {
    	return glut_table;
    }
    
	/**
	 * The loop ends only when Formatter's current line becomes null, so each pass relies on the
	 * state's parse or getLine(FINDHEADING) moving forward. Formatter is a shared singleton, so
	 * one parse must finish before another starts.
	 */
	public void parse(IInputInterface input) throws Exception
	{
		this.input = input;
		try {
			Formatter.instance().setInput(input);
			// Primes Formatter with the first line before the loop reads getCurrentLine().
			Formatter.instance().getLine(Formatter.FINDHEADING);

			while (Formatter.instance().getCurrentLine() != null) {
				findHeading(Formatter.instance().getCurrentLine());
				if (currentState != null) {
					currentState.getProcesses().parse();
				} else {
					Formatter.instance().getLine(Formatter.FINDHEADING);
				}
			}
		} catch (IOException ioe) {
			Logger.report(ioe);
		} finally {
			// Closed whether or not parsing finishes; an IOException is logged, and other
			// exceptions propagate after closing.
			input.close();
		}
	}
	
    /**
     * Returns true when a matching drt entry was found and parsed. Returns false after caching an
     * informational issue when the zip has no such entry.
     */
    public boolean parse(ZipFile zf, Cap capData) throws Exception
    {
        Pattern p = ZipProcess.drtPattern;
        InputStream is = ZipProcess.inputStreamFromZip(zf, p);
        if (is != null)
        {
        	// ISO-8859-1 maps every byte to one character, so no input byte can cause a decoding
        	// error.
        	InputStreamReader isr = new InputStreamReader(is, "8859_1");
        	BufferedReader br = new BufferedReader(isr);
        	IInputInterface zipInput = new ZipInput(zf, p, br);    
        	if (zipInput != null) {
        		parse(zipInput);
        	} else {
        		Logger.report("Error problem createing ZipInput");
        	}
        	return true; 
        } 
	    else
	    {
			// Component is the zip name after the last backslash or slash, e.g. "C:\\logs\\sp.zip"
			// gives "sp.zip"; with neither lastIndexOf is -1 and the whole name is used.
			int i = Math.max(zf.getName().lastIndexOf('\\'), zf.getName().lastIndexOf('/'));
			String component = zf.getName().substring(i + 1);
			String severity = "";
			String issue = "";
			String action = "";
			
			severity = "CAP_Informational";
			issue = "Drt file didn't exist, Checkpoint Verification skipped";
	        action = "None";
			CapIssues.createCachedIssue(capData, severity, component, issue, action);
       }

        return false;
    }

    /**
     * Always returns true. A zip with no matching entry is closed and skipped without parsing, and
     * any exception, including one from opening the file, is logged rather than thrown.
     */
    public boolean parse(File drtFile)
    {
        try
        {
            if (ZipProcess.isZipFile(drtFile.getAbsolutePath()))
            {
                ZipFile zipFile = new ZipFile(drtFile);
                Pattern p = ZipProcess.drtPattern;
                InputStream is = ZipProcess.inputStreamFromZip(zipFile, p);
                if (is != null)
                {
                	InputStreamReader isr = new InputStreamReader(is, "8859_1");
                	BufferedReader br = new BufferedReader(isr);
                	input = new ZipInput(zipFile, p, br);    
                }
                else
                {
                	zipFile.close();
                	return true;
                }
            }
            else
            {
            	InputStream is = new FileInputStream(drtFile);
            	InputStreamReader isr = new InputStreamReader(is, "8859_1");
            	BufferedReader br = new BufferedReader(isr);
        		String name = drtFile.getName();
        		input = new FileInput(name, br);
            } 

            parse(input);
            
		} catch (Exception e) {
			Logger.report(e);
		}
        return true;
    }

    /**
     * Linear search over glut_table that returns the first glut whose fru list holds the same fru
     * number, or null when no glut lists it.
     */
    public DrtGlut findGlutEntryUsingFru(DrtFru fru)
    {
    	for (int i = 0; i < glut_table.size(); i++) {
    		DrtGlut g = (DrtGlut)glut_table.get(i);
    		DrtGlutFruCheckpoint fc = g.findFru(fru);
    		if (fc != null)
    			return g;
    	}
    	
    	return null;
    }
    
    /**
     * For each fru this finds its glut and, under version 0x18, computes corona_end from its raid
     * group. It then classifies each partition: a checkpoint equal to the fru capacity means the
     * partition is not executing and is skipped. Rebuilding or hot-spare partitions are only
     * logged. Any other partition can mark the fru bad, and the inner break adds each fru at most
     * once.
     */
    public ArrayList checkFruCheckpoints()
    {
    	boolean isExec = true;
        ArrayList badFrus = new ArrayList();
    	int majorVersion = capData.getBaseMajorVersion();
    	for (int i = 0; i < fru_table.size(); i++) {
    		currentFru = (DrtFru)fru_table.get(i);

    		DrtGlut glut = findGlutEntryUsingFru(currentFru);

    		// The fru number is used directly as an index into Cap's disk Vector. Each fru then
    		// rebuilds raidGroups with an empty DrtRg per Cap raid group; this loses nothing,
    		// because frus are only added after this method returns.
    		if (majorVersion == 0x18) {
        		// Put in Cap Raid Group calc of Corona checkpoint verification area
    			CapDisk disk = capData.getDisks().get(currentFru.getFru());
    			Vector capRgs = capData.getRaidGroups();
    			raidGroups.setSize(capRgs.size());
    			CapRaidGroup capRg = null;
    			for (int j = 0; j < capRgs.size(); j++) {
    				capRg = (CapRaidGroup)capRgs.get(j);
    				if (capRg != null) {
    					raidGroups.set(j, new DrtRg(j));
    				}
    			}

    			capRg = null;
    			try {
    				if (disk != null) {
        				// Non-numeric IDs such as "Unknown" parse to -1 and fail the range test,
        				// leaving capRg null.
        				int rgIndex = parseInt(disk.getRaidGroupID());
    					if (rgIndex >= 0 && rgIndex < capRgs.size())
    						capRg = (CapRaidGroup)capRgs.get(rgIndex);
    				}
    			} catch (NumberFormatException nfe){
    				Logger.report(nfe);
    			} 
    			
    			int stripes = 0;
    			// rType is empty unless both the raid group and the glut exist, so neither formula
    			// branch runs and glut is never read as null.
    			String rType = (capRg != null && glut != null) ? capRg.getType() : "";
    			int numDisks = (capRg != null) ? capRg.getDiskslist().size() : 0;

    			// Reduces numDisks to data disks: r5 with 5 disks gives 4, r6 with 6 gives 4, r1_0
    			// with 8 gives 4, r1 with 2 gives 1.
    			if (rType.equalsIgnoreCase("r3") || rType.equalsIgnoreCase("r5"))
    				numDisks--;  // One for parity
    			else if (rType.equalsIgnoreCase("r6"))
    				numDisks -= 2;  // Two for parity (P and Q)
    			else if (rType.equalsIgnoreCase("r1")
    					|| rType.equalsIgnoreCase("r1_0"))
    				numDisks /= 2;
    			else if (rType.equalsIgnoreCase("disk")
    					|| rType.equalsIgnoreCase("hot_spare"))
    				numDisks = 1;
    			
    			if (rType.equalsIgnoreCase("r0")
    					|| rType.equalsIgnoreCase("r3")
    					|| rType.equalsIgnoreCase("r5")
    					|| rType.equalsIgnoreCase("r6")
    					|| rType.equalsIgnoreCase("r1_0")
    					) {
    				// Integer division truncates before Math.round sees the value. Example:
    				// capacity 4096, 4 data disks and 128 sectors per element give 8 stripes; with
    				// address offset 0, corona_end is 8*128+0-1 = 1023.
    				stripes = Math.round(glut.getCapacity()
    						/ (numDisks * glut.getSectorsPerElement()));
    				corona_end = (stripes * glut.getSectorsPerElement())
    						+ glut.getAddressOffset() - 1;
    			}
    			else if (rType.equalsIgnoreCase("r1")
    					|| rType.equalsIgnoreCase("disk")
    					|| rType.equalsIgnoreCase("hot_spare"))
    			{
    				// Single-copy layouts span the whole capacity, e.g. offset 256 and capacity
    				// 4096 give corona_end 4351.
    				corona_end = glut.getAddressOffset()
    						+ glut.getCapacity() - 1;
    			}
    		} 

    		ArrayList partitions = currentFru.getPartitions();
    		if (debug >= DEBUGCHECKS) {
    			System.out.println("Fru: " + currentFru.getFru() + " has "
   					+ partitions.size() + " partitions"); 
    		}
    		for (int j = 0; j < partitions.size(); j++) {
    			isExec = true;
    			DrtFruPartition partition = (DrtFruPartition)partitions.get(j);
    			
        		if (debug >= DEBUGCHECKS) {
        			System.out.println("  Partition: " +
        					i + " lun " + partition.getLun());
        		}

        		// In these version ranges a checkpoint of -1 also counts as not executing.
        		// parseInt returns -1 for unreadable text, so an unparsable checkpoint falls into
        		// this case too.
        		if ((capData != null && majorVersion >= 0x1a &&  majorVersion < 0x64)  || majorVersion >= 0x104) {
        			// Newer versions also treat a checkpoint of -1 as not executing
        			if ((partition.getCheckpoint() == currentFru.getCapacity())  ||
        					partition.getCheckpoint() == -1) {
        				isExec = false;
        			}
        		} else {
        			if (partition.getCheckpoint() == currentFru.getCapacity()) {
        				isExec = false;
        			}
        		}
        		
        		if (isExec) {
    				// fruRebuilding is only logged. The decision uses the partition's own rebuild
    				// bits or bit 0 of the glut flags.
    				boolean fruRebuilding = (currentFru.isRebuilding());
    				boolean partitionRebuilding = (partition.isRebuilding());
    				boolean glutRebuilding = (glut != null && (glut.getFlags() & 0x1) == 1);
    				boolean rebuilding = (partitionRebuilding || glutRebuilding);
    				boolean hotspare = (currentFru.isInUseHotSpare());
    				int partitionFlags = partition.getflags();
    				// partitionFlag means no flag bits are set at all, and needsRebuild means bit
    				// 0 is set.
    				boolean partitionFlag = (partitionFlags == 0);
    				boolean needsRebuild = ((partitionFlags & 0x1) == 0x1); 

    				// Partitions that are rebuilding or on an in-use hot spare are written to the
    				// debug log only and never make the fru bad.
    				if (rebuilding || hotspare) {
						debugInstance.debugMessage("Bad fru checkpoint fru "
								+ currentFru.getFru() + ": Capacity " + currentFru.getCapacity() 
								+ " Lun " + partition.getLun() + " checkpoint " + partition.getCheckpoint());
						debugInstance.debugMessage("   Fru capacity "
								+ currentFru.getCapacity());
						debugInstance.debugMessage("   fruRebuilding "
								+ Boolean.toString(fruRebuilding));
						debugInstance.debugMessage("   partitionRebuilding "
								+ Boolean.toString(partitionRebuilding));
						debugInstance.debugMessage("   glutRebulding " + Boolean.toString(glutRebuilding));
						debugInstance.debugMessage("   hotspare " + Boolean.toString(hotspare));
        			} else {
        				// Under version 0x18, differing SP serial numbers mark the fru bad before
        				// the checkpoint is compared with corona_end.
        				if ( majorVersion == 0x18) {
					    	if(capData.getSpA().getSerialNumber()
				    				 != capData.getSpB().getSerialNumber()) {
							    badFrus.add(currentFru);
							    break;
				    		}

        					// Example with corona_end 1023 and capacity 4096: a checkpoint of 500
        					// with nonzero flags is bad, while 2000 passes. A checkpoint equal to
        					// the capacity is bad, and one above it is ignored.
        					if ((partition.getCheckpoint() > partition.getCapacity())) 
        					{
        						// A checkpoint beyond the capacity is not checked
        					} else if (partition.getCheckpoint() < partition.getCapacity()) {
        						if (partitionFlag && needsRebuild) {
        							if (partition.getCheckpoint() >= corona_end) {
        								badFrus.add(currentFru);
        								break;
        							}
        						} else {
        							if (partition.getCheckpoint() < corona_end) {
        								badFrus.add(currentFru);
        								break;
        							}
        						}
        					} else if (partition.getCheckpoint() >= partition.getCapacity()) {
        						badFrus.add(currentFru);
        						break;
        					}

        				} else {
        					// For every version other than 0x18, any executing partition that is
        					// neither rebuilding nor on a hot spare marks its fru bad.
        					badFrus.add(currentFru);
        					break;
        				}
        			}
    			}	
    		}
    	}

    	return badFrus;
    }
    
    /**
     * Stores capData for the no-argument overload, then groups bad frus by raid group and caches
     * one critical issue per raid group with at least one bad fru. When no table data was parsed,
     * it instead caches an informational issue.
     */
    public void checkFruCheckpoints(Cap capData)
    {
        this.capData = capData;
        boolean foundError = false;
        
    	int majorVersion = capData.getBaseMajorVersion();

    	// raidGroups is built here before checkFruCheckpoints() runs, so the slots exist even when
    	// no fru triggers the version 0x18 rebuild.
    	if (foundData) {
    		// Put in Cap Raid Group calc of Corona checkpoint verification area
    		Vector capRgs = capData.getRaidGroups();
    		raidGroups.setSize(capRgs.size());
    		for (int i = 0; i < capRgs.size(); i++) {
    			CapRaidGroup capRg = (CapRaidGroup)capRgs.get(i);
    			if (capRg != null) {
    				raidGroups.set(i, new DrtRg(i));
    			}
    		} 

    		ArrayList badFrus = checkFruCheckpoints();

    		for (int i = 0; i < badFrus.size(); i++) {
    			DrtFru fru = (DrtFru)badFrus.get(i);
    			CapDisk disk = capData.getDisks().get(fru.getFru());

    			try {
	    			// A non-numeric raid group ID becomes -1 and fails the range check, so the fru
	    			// is only logged and not grouped.
	    			int rgIndex = parseInt(disk.getRaidGroupID());
	    			DrtRg rg = (rgIndex >= 0 && rgIndex < raidGroups.size()) ? (DrtRg)raidGroups.get(rgIndex) : null;
	    			if (rg != null) {
	    				((DrtRg)raidGroups.get(rgIndex)).addFru(fru);
	    			} else {
	    				Logger.report("Fru " + fru.getFru() + " has an invalid Checkpoint, but fru isn't associated with a Raid Group");
	    				Logger.report("It would appear that the spcollects are corrupted or navisphere agent wasn't running during collection");
	    			}
    			} catch (NumberFormatException nfe) {
    				Logger.report(nfe);
    			}
    		}

    		for (int i = 0; i < raidGroups.size(); i++) {
    			DrtRg rg = (DrtRg)raidGroups.get(i);
    			if (rg != null) {
    				// One bad fru gives a single-drive issue attached to its CapDisk; two or more
    				// give one issue naming every fru, attached to the DrtRg.
    				switch (rg.getFrus().size()) {
    				case 0:
    					break;
    				case 1:
    					DrtFru fru = (DrtFru)rg.getFrus().get(0);

    					CapDisk disk = null;
    					try {
    						disk = capData.getDisks().get(fru.getFru());
       						if (disk == null)
       							Logger.report("Invalid DRT containing fru " + fru.getFru() + " Cap doesn't contain this disk");
       					} catch (Exception e) {
       						Logger.report(e);
       					}

						String severity = "CAP_Critical";
						String component = "RG" + rg.getIndex() + ": FRU "
								+ fru.getFru();

    					// The major version only selects the issue wording ("will" or "may" cause
    					// DU) and the action text.
    					if(majorVersion < 0x13) {
    						String issue =
    							"Partition Checkpoint is invalid. Rebooting or trespassing of LUNS using this drive will cause DU.";
    						String action = "Primus emc106952 documents this condition.  Escalate to Global Service Technical Support for resolution.";
    						Obj obj = CapIssues.createCachedIssue(capData, severity, component, issue, action);
    						obj.addObject(disk);
    					} else {
    						String issue =
    							"Partition Checkpoint is invalid. Rebooting or trespassing of LUNS using this drive may cause DU.";
    			            String action = "See Primus emc156943 for instructions on diagnosing and clearing this problem.";
    						Obj obj = CapIssues.createCachedIssue(capData, severity, component, issue, action);
    						obj.addObject(disk);
    					}
    					foundError = true;
    					break;
    				default:
    					// severity, component, fru and disk were declared in case 1; all switch
    					// cases share one scope, so they are reassigned here without a
    					// declaration.
    					severity = "CAP_Critical";
    					component = "RG" + rg.getIndex() + ": FRUS ";
    					ArrayList frus = rg.getFrus();
    					for (int j = 0; j < frus.size(); j++) {
    						// This lookup only logs frus that Cap lacks. The component text grows
    						// as, e.g., "RG3: FRUS 4, 7".
    						fru = (DrtFru)rg.getFrus().get(j);
        					try {
        						disk = capData.getDisks().get(fru.getFru());
           						if (disk == null)
           							Logger.report("Invalid DRT containing fru " + fru.getFru() + " Cap doesn't contain this disk");
           					} catch (Exception e) {
           						Logger.report(e);
           					}

    						if (j != 0) {
    							component += ", ";
    						}
    						component += fru.getFru();
    					}
    					
    					if(majorVersion < 0x13) {
    						String issue =
    							"Partition Checkpoints are invalid. Rebooting or trespassing of LUNS using these drives will cause DU.";
    			            String action = "Primus emc106749 documents this condition.  Escalate to Global Service Technical Support for resolution.";
    						Obj obj = CapIssues.createCachedIssue(capData, severity, component, issue, action);
    						obj.addObject(rg);
    					} else {
    						String issue =
    							"Partition Checkpoints are invalid. Rebooting or trespassing of LUNS using these drives may cause DU.";
    			            String action = "See Primus emc156943 for instructions on diagnosing and clearing this problem.";
    						Obj obj = CapIssues.createCachedIssue(capData, severity, component, issue, action);
    						obj.addObject(rg);
    					}
    					foundError = true;
    					break;
    				}
    			}
    		}

    		
    		// Make sure No Cap Disks equals no of DRT frus
    		Vector capDisks = capData.getDisks();
    		CapDisk disk;
    		int noCapDisks = 0;
    		// Counts Cap disks that are neither empty nor without a raid group and compares the
    		// count with the parsed fru records; a mismatch is only logged.
    		for (int i = 0; i < capDisks.size(); i++) {
    			disk = (CapDisk)capDisks.get(i);
    			if (disk == null)
    				continue;
    			if (disk.getState().equals("Empty") ||
    					disk.getRaidGroupID().equals("Unknown") ||
    					disk.getRaidGroupID().equals("U") ||
    					disk.getRaidGroupID().equals("Empty"))
    				continue;
    			noCapDisks++;
    		}
    		if (noCapDisks != fru_table.size())
    			Logger.report("DRT ERROR: no Cap Disks " + noCapDisks
    				+ " no of frus " + fru_table.size());
    		 
        	String component = null;
 
            if (input != null) {
            	component = input.getSimpleName();
            }
            else {
                component = "";
            }
    	} else {
    		// Falls back to an empty name when no input was ever parsed.
    		String component = null;
 
            if (input != null) {
            	component = input.getSimpleName();
            }
            else {
                component = "";
            }
    		
    		Logger.report("No Drt data in");
			String severity = "CAP_Informational";
			String issue = "No Drt data contained in this collect";
            String action = "None";
			CapIssues.createCachedIssue(capData, severity, component, issue, action);
			
    	}
	}
    	
    /**
     * Each block pairs a heading regex with a ProcessActions list. The index of a pattern in the
     * list is the index of its ParseOp in perform, and the record constructors read ParseOps by
     * those indices. Reordering a list therefore requires matching changes in DrtGlut, DrtFru or
     * DrtFruPartition.
     */
    public DrtParser()
	{
		// glut table
		{
			// Order read by DrtGlut: 0 index, 1 fru list, 2 hot_fru, 3 checkpoint list, 4
			// num_frus, 5 flags, 6 verify checkpoint, 7 address offset, 8 and 9 wwn bytes, 10
			// capacity, 11 sectors per element.
			String[] list1 = new String[] {
				"\\Aglut\\[(\\d*)\\].state.*\\Z",
				"\\Aglut\\[\\d*\\].fru\\[\\].\\s*(.*)\\s*\\Z",
				"\\Aglut\\[\\d*\\].hot_fru\\[\\].\\s*(.*)\\s*\\Z",
				"\\Aglut\\[\\d*\\].checkpoint\\[\\].\\s*(.*)\\s*\\Z",
				"\\Aglut\\[\\d*\\].num_frus.\\s*(\\d*)\\s*\\Z",
				"\\Aglut\\[\\d*\\].flags.\\s*(.*)\\s*\\Z",
				"\\Aglut\\[\\d*\\].chkpt_verify_checkpoint.\\s*(\\S*)",
				"\\Aglut\\[\\d*\\].address_offset.\\s*(\\S*)",
				"\\Aglut\\[\\d*\\].lu_wwn.nPort.bytes\\[\\].\\s*(\\S*)",
				"\\Aglut\\[\\d*\\].lu_wwn.node.bytes\\[\\].\\s*(\\S*)",
				"\\Aglut\\[\\d*\\].capacity.\\s*(\\S*)",
				"\\Aglut\\[\\d*\\].sectors_per_element.\\s*(\\S*)"} ;

			ProcessActions blockProcess = new ProcessActions(list1)
			{
				@Override
				void perform(ParseOp[] parseOps)
				{
					glut_table.add(new DrtGlut(parseOps));
					foundData = true;

					if (debug >= DEBUGALL) {
						System.out.print("glut_table: ");
	
						for (int i = 0; i < parseOps.length; i++) {
							System.out.print(parseOps[i].getString(0));
							System.out.print(" ");
						}
						System.out.println();
					}
				}
			};

			blockProcess.setReportMisses(false);
			blockProcess.setRepeat(true);

			StateMgmnt block =
			new StateMgmnt("\\Aglut\\[(\\d*)\\].state.*\\Z", Formatter.PARSEBLOCK, blockProcess);

			states.add(block);
		}

		// raid group table
		{
			String[] list2 = new String[] {
				"\\Araid_group\\[(\\d*)\\].state_flags.*\\Z",
				"\\Araid_group\\[\\d*\\].num_disks.\\s*(\\d*)\\s*\\Z",
				"\\Araid_group\\[\\d*\\].disk_set\\[\\].\\s*(.*)\\s*\\Z"} ;

			ProcessActions blockProcess = new ProcessActions(list2)
			{
				@Override
				void perform(ParseOp[] parseOps)
				{
					// Values are read but nothing is stored; raid groups used in the checks come
					// from Cap, not from this table.
					parseOps[0].getString(0);
					parseOps[1].getString(0);
					parseOps[2].getString(0);
				}
			};

			blockProcess.setReportMisses(false);
			blockProcess.setRepeat(true);

			StateMgmnt block =
			new StateMgmnt("\\Araid_group\\[(\\d)\\].state_flags.*\\Z", Formatter.PARSEBLOCK, blockProcess);

			states.add(block);
		}

		// Fru Table - needs to be a state, each Fru entry has relationship
		// to partition data
		{
			String[] list3 = new String[] {
				"\\Afru_tbl\\[(\\d*)\\].state.*\\Z",
				"\\Afru_tbl\\[\\d*\\].capacity.\\s*(\\S*)\\s*\\Z",
				"\\Afru_tbl\\[\\d*\\].num_luns.\\s*(\\d*)\\s*\\Z",
				"\\Afru_tbl\\[\\d*\\].real_fru.\\s*(\\d*)\\s*\\Z",
				"\\Afru_tbl\\[\\d*\\].(?:fru_)?flags.\\s*([a-zA-Zx\\d]*)\\s*.*\\Z"} ;

			ProcessActions blockProcess = new ProcessActions(list3)
			{
				@Override
				void perform(ParseOp[] parseOps)
				{
					// Replaces currentFru for each fru block, so the partition blocks that follow
					// attach to this fru.
					currentFru = new DrtFru(parseOps);
					fru_table.add(currentFru);
					foundData = true;

					if (debug >= DEBUGALL) {
						System.out.print("fru_table: ");

						for (int i = 0; i < parseOps.length; i++) {
							System.out.print(parseOps[i].getString(0));
							System.out.print(", ");
						}
						System.out.println();
					}
				}
			};

			// The flags pattern accepts both "flags" and "fru_flags" through its optional
			// non-capturing group.
			blockProcess.getParseOps()[4].setReportUnset(true);
			blockProcess.setReportMisses(false);
			blockProcess.setRepeat(true);

			StateMgmnt block =
			new StateMgmnt("\\Afru_tbl\\[(\\d*)\\].state.*\\Z", Formatter.PARSEBLOCK, blockProcess);

			states.add(block);
		}
		
		// Fru Partition Data - needs to be a state
		{
			// The first pattern captures both the partition index and the lun into one ParseOp,
			// which is why that op is set to hold two values.
			String[] list4 = new String[] {
				"\\Afru_tbl\\[\\d*\\].partition_table\\[(\\d*)\\].lun\\s+=\\s+(\\d+).*\\Z",
				"\\Afru_tbl\\[\\d*\\].partition_table\\[\\d*\\]..*flags =\\s*(\\S*)\\s*.*\\s*\\Z",
				"\\Afru_tbl\\[\\d*\\].partition_table\\[\\d*\\].checkpoint\\s*=\\s(\\S*)\\s*\\Z",
			};

			ProcessActions blockProcess = new ProcessActions(list4)
			{
				@Override
				void perform(ParseOp[] parseOps)
				{
					DrtFruPartition partition = new DrtFruPartition(parseOps);
					// Requires a fru block to have been parsed first, because currentFru is null
					// until then.
					currentFru.addPartition(partition);
					foundData = true;

					if (debug >= DEBUGALL) {
						System.out.print("fru Partition: ");

						for (int i = 0; i < parseOps.length; i++) {
							System.out.print(parseOps[i].getString(0));
							System.out.print(" ");
						}
						System.out.println();
					}
				}
			};

			blockProcess.setReportMisses(false);
			blockProcess.setRepeat(true);
			blockProcess.getParseOps()[0].setNoValues(2);

			StateMgmnt block =
			new StateMgmnt(
				"\\Afru_tbl\\[\\d*\\].partition_table\\[(\\d*)\\].lun.*\\Z",
				Formatter.PARSEBLOCK,
				blockProcess);

			states.add(block);
		}
	}

    /**
     * Holds one glut entry. Hex fields are parsed in base 16 after stripping "0x", and any
     * unreadable number becomes -1.
     */
    public static class DrtGlut
    {
    	int index;
    	String hot_fru;
    	int num_frus;
    	int flags;
    	String chkpt_verify_checkpoint;
    	int address_offset;
    	String lu_wwn_nport_bytes;
    	String lu_wwn_node_bytes;
    	int capacity;
    	int sectors_per_element;
    	ArrayList fruCheckpoints = new ArrayList();
    	
    	public DrtGlut(ParseOp[] parseOps)
    	{
    		this.index = parseInt(parseOps[0].getString(0));
    		this.hot_fru = parseOps[2].getString(0); 
    		this.num_frus = parseInt(parseOps[4].getString(0));
    		this.flags = parseInt(stripHexPrefix(parseOps[5].getString(0)), 16);
    		this.chkpt_verify_checkpoint = parseOps[6].getString(0);
    		this.address_offset = parseInt(stripHexPrefix(parseOps[7].getString(0)), 16);
    		this.lu_wwn_nport_bytes = parseOps[8].getString(0);
    		this.lu_wwn_node_bytes = parseOps[9].getString(0);
    		this.capacity = parseInt(stripHexPrefix(parseOps[10].getString(0)), 16);
    		this.sectors_per_element = parseInt(parseOps[11].getString(0));
    		
    		// Build up a checkpoint list for this Glut entry
    		String fruString = parseOps[1].getString(0);
    		// The fru list is split on single spaces: "3 4 5 6" with num_frus 4 yields entries for
    		// frus 3 through 6, each stored with checkpoint -1.
    		String[] fruStrings = fruString.split(" ");
    		String checkpointString = parseOps[3].getString(0);
    		checkpointString.split(" ");

    		for (int i = 0; i < num_frus; i++) {
    			try {
	        		int fru = parseInt(fruStrings[i]);
        			int checkpoint = -1;
	        		fruCheckpoints.add(new DrtGlutFruCheckpoint(fru, checkpoint));
    			} catch (NumberFormatException nfe){
    				Logger.report(nfe);
    			}
        	}  
    	}
    	
    	public int getIndex()
    	{
    		return index;
    	}

    	public int getNumFrus()
    	{
    		return num_frus;
    	}
    	
		public int getFlags()
		{
			return flags;
		}
    	
		public String getChkpt_verify_checkpoint()
		{
			return chkpt_verify_checkpoint;
		}
		
		public int getAddressOffset()
		{
			return address_offset;
		}
    	
		public String getLuWwnNportBytes()
		{
			return lu_wwn_nport_bytes;
		}
		
		public String getLuWwnNodeBytes()
		{
			return lu_wwn_node_bytes;
		}
		
		public int getCapacity()
		{
			return capacity;
		}

		public int getSectorsPerElement()
		{
			return sectors_per_element;
		}

        /**
         * Matches by fru number only and returns the first entry, or null when none matches.
         */
        public DrtGlutFruCheckpoint findFru(DrtFru fru)
        {
        	for (int i = 0 ; i < fruCheckpoints.size(); i++) {
        		DrtGlutFruCheckpoint fc = (DrtGlutFruCheckpoint)fruCheckpoints.get(i);
        		if (fc.getFru() == fru.getFru()) {
        			return fc;
        		}
        	}
        	return null;
        }
    }

    /**
     * Collects the bad frus whose disks belong to one raid group index.
     */
    public static class DrtRg {
    	int index;
    	ArrayList frus = new ArrayList();
    	
    	public DrtRg(int index) {
    		this.index = index;
    	}
    	
    	public void addFru(DrtFru fru)
    	{
    		frus.add(fru);
    	}
    	
    	public ArrayList getFrus()
    	{
    		return frus;
    	}

		public int getIndex()
		{
			return index;
		}
    	
    }
    public static class DrtGlutFruCheckpoint
    {
    	int fru;
    	int checkpoint;
    	
    	public DrtGlutFruCheckpoint(int fru, int checkpoint)
    	{
    		this.fru = fru;
    		this.checkpoint = checkpoint;
    	}
    	
    	public int getFru()
    	{
    		return fru;
    	}
    }

    public static class DrtFru
    {
    	int fru;
    	int capacity;
    	int real_fru;
    	int flags;
 
    	ArrayList partitions = new ArrayList();
    	
		public DrtFru(ParseOp[] parseOps)
    	{
    		this.fru = parseInt(parseOps[0].getString(0));
    		this.capacity = parseInt(stripHexPrefix(parseOps[1].getString(0)), 16);
    		try {
    			// Preset to -1 so a missing or unreadable real_fru leaves -1, which
    			// isInUseHotSpare treats as not substituted.
    			real_fru = -1;
    			real_fru = parseInt(parseOps[3].getString(0));
    		} catch (Exception e) {
    			// Take no action
    		}
    		try {
    			flags = parseInt(stripHexPrefix(parseOps[4].getString(0)), 16);
    		} catch (Exception e) {
    			Logger.report(e);
    		}
    	}
    	
    	public int getFru()
    	{
    		return fru;
    	}
    	
    	public int getCapacity()
    	{
    		return capacity;
    	}

    	public void addPartition(DrtFruPartition partition)
    	{
    		partitions.add(partition);
    	}
    	
    	public ArrayList getPartitions()
    	{
    		return partitions;
    	}
    	
    	/**
    	 * Either bit 0x400 or a real_fru value marks a hot spare in use; e.g. flags 0x402 give a
    	 * hot spare that is also rebuilding.
    	 */
    	public boolean isInUseHotSpare()
    	{
    		return ((flags & 0x400) == 0x400) || real_fru != -1;
    	}
    	
    	public boolean isRebuilding()
    	{
    		return ((flags & 0x2) == 0x2);
    	}
    }
    
    public static class DrtFruPartition
    {
    	int partition;
    	int lun;
    	int flags;
    	int checkpoint;
    	int capacity;
    	
		public DrtFruPartition(ParseOp[] parseOps)
    	{
    		try {

	    		this.partition = parseInt(parseOps[0].getString(0)); 
	    		String numString = parseOps[0].getString(1);
	    		try {
	    			this.lun = parseInt(numString);
	    			this.capacity = parseInt(parseOps[0].getString(2));
	    		} catch (NumberFormatException nfe) {
	    			Logger.report(nfe);
	    		}
	    		try {
	    			// Reset to 0 before parsing. An unreadable hex value yields -1 with every bit
	    			// set, which makes isRebuilding true.
	    			this.flags = 0;
	    			this.flags = parseInt(stripHexPrefix(parseOps[1].getString(0)), 16);
	    		} catch (Exception e) {
	    			Logger.report(e);
	    		}
	    		this.checkpoint = parseInt(stripHexPrefix(parseOps[2].getString(0)), 16);
    		} catch (NumberFormatException nfe) {
    			Logger.report(nfe);
        	}    			
    	}
    	
    	public int getPartition()
    	{
    		return partition;
    	}
    	
    	public int getLun()
    	{
    		return lun;
    	}

    	public int getCapacity()
    	{
    		return capacity;
    	}

    	public int getflags()
    	{
    		return flags;
    	}
    	
    	public int getCheckpoint()
    	{
    		return checkpoint;
    	}
    	    	
    	/**
    	 * Bits 0x1 and 0x4 both mean rebuilding; e.g. flags "0x5" parse to 5 and match on both
    	 * bits.
    	 */
    	public boolean isRebuilding()
    	{
    		return ((flags & 0x1) == 0x1 || (flags & 0x4) == 0x4);
    	}

    }
	/**
	 * Only the lowercase prefix is removed: "0x1F" gives "1F", while "0X1F" is kept whole and then
	 * fails the base-16 parse, giving -1.
	 */
	public static String stripHexPrefix(String string)
	{
		if (string.startsWith("0x"))
			return string.substring(2);
		return string;
	}
	
	/**
	 * Returns -1 for null or non-numeric text, so a stored -1 cannot be told apart from a genuine
	 * -1 in the data.
	 */
	private static int parseInt(String s)
	{
		int intValue = -1;
		try {
			intValue = Integer.parseInt(s);
		} 
		catch (NumberFormatException nfe) {
			intValue = -1;
		} 
		return intValue;
	}
	
	/**
	 * Values above Integer.MAX_VALUE overflow: "ffffffff" in base 16 throws inside
	 * Integer.parseInt, and the result is -1.
	 */
	private static int parseInt(String s, int base)
	{
		int intValue = -1;
		try {
			intValue = Integer.parseInt(s, base);
		} 
		catch (NumberFormatException nfe) {
			intValue = -1;
		} 
		return intValue;
	}
}

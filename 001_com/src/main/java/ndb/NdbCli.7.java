package ndb;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetalunLun;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public class NdbCli {

    private Vector ndbLunV = new Vector();
    private Vector ndbRaidGroupV = new Vector();
	private int lun;
    private int baseRevnoInt; 
    private BufferedWriter out;
    private String ipAddress=null;
    private String peerIpAddress=null;
    private String firstWord="";
    private  String mambaWord="";
    boolean active_lun=false;
    boolean writeCacheDone=false;
    boolean cachePresent=true;
    boolean onArray=true;
    boolean alreadySniffed=false;
    boolean cacheFlag=true;

    public void printNaviCmd(NdbLun ndblun) {

	// An IOException ends the method quietly, and lines already written stay in the file.
	try {
		if (!checkLunAddrOffsetOktoNdb(ndblun)) {
			out.newLine();
			out.write("REM Lun " + Integer.toString(lun) + " " + "has an address offset greater than 2 TB. This version of Navi does not support this.  Please upgrade the Navi on your management station to 6.7.0.4.7  or higher (for Release 14) or 6.16.0.4.63 or higher (for Release 16) and then run ndb from the management station (i.e. off-array).  You might have to regenerate this ndb.bat file if you didn't configure it to run off-array initially.  After the array is stable, it is recommended that the array be upgraded to the current revision of Release 14 or Release 16 to avoid this problem in the future.");
			out.newLine();
			out.write("REM Certified TS2s should escalate to sustaining!");
			out.newLine();
		}
	
		CapLun caplun = ndblun.getLun();
		
		// Write cache is disabled only once, for the first active LUN. With a "REM " prefix the
		// disable is remarked and cacheFlag is cleared.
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
			// Revisions below 26 use navicli, except 23, which uses naviseccli like 26 and above.
			// So 22 and 25 give navicli, while 23 and 26 give naviseccli with mambaWord after the
			// subcommand. Every command below repeats this test.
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

                // Once the bind offset check fails, firstWord becomes "REM " for the rest of this
                // call. Because firstWord is a field, later calls start with it too. The chgrg
                // line above was already written with the earlier prefix.
                if (!checkNDBBindOffsetModulo(ndblun) ) { firstWord = "REM "; }

		Vector storageV = ndblun.getStorageGroups();
		Vector hluV = ndblun.getHluV();
		Vector aluV = ndblun.getAluV();

		// This local shadows the field lun. The position in ndbLunV serves as the LUN number for
		// unbind, bind and setsniffer. The 2 TB warning above printed the field instead.
		int lun = ndbLunV.indexOf(ndblun);

		// storageV, hluV and aluV are parallel, so index i picks the group, its hlu and its alu
		// together. A null group entry writes nothing.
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
		// useRem follows firstWord as set by the offset check, so the unbind and bind lines are
		// remarked exactly when the storage group lines are.
		if (firstWord.compareToIgnoreCase("REM ") == 0) { useRem=true; } else { useRem=false; }

			// The order is remove from storage groups, unbind, bind, then add back. The add lines
			// reuse the same hlu and alu pairs, so the LUN returns at the same host address in
			// each group.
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

		// Below revision 19 the sniffer is set on both storage processors, with a pause before
		// each one. These lines always use navicli -h, even on array, since such revisions never
		// take the naviseccli branch.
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
     * Same sequence as printNaviCmd, but every line is written with "REM ", so the whole block is
     * for manual use. firstWord does not affect any line here.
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

                // The result is not used; the output is remarked either way.
                checkNDBBindOffsetModulo(ndblun);

		// Here the cache disable is always remarked. writeCacheDone is not set, so each active LUN
		// repeats it.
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
     * Every LUN of every component writes its own chgrg -rm no line. A raid group shared by
     * several component LUNs therefore appears more than once. ndbLunV is indexed by LUN number
     * and ndbRaidGroupV by raid group number.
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
			NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(caplun.getRaidGroup());
                        if (caplun != null) {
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
				
				// Marking the group complete makes printRgCmds emit the matching -rm yes line for
				// it later.
				ndbrg.setComplete();
                        }
                }
        }
    }
    
    /**
     * Index i is the raid group number. Only groups marked complete get a line, and it is always
     * remarked, so the -rm yes restore is left to the operator.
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
    	try {
    		// The header is written once per run, however often this is called.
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
    	
    // Index i is the LUN number given to setsniffer.
    for (int i = 0 ; i < ndbLunV.size() ; i++) {
    
      NdbLun ndblun = (NdbLun)ndbLunV.get(i);
      CapLun caplun = ndblun.getLun();
       
      // Only complete, plain snapshot or clone LUNs qualify. Mirror, meta and meta component LUNs
      // are skipped even when snapshot or clone.
      if (ndblun.isComplete() && caplun != null && (!ndblun.isMvLun()) && (!ndblun.isMetaLun()) && (!ndblun.isMetaLunLun()) && (ndblun.isSnapLun()||ndblun.isCloneLun()) ) {
    	  // Each background verify line is remarked, so the operator enables only a few at a time
    	  // as the header advises.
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
}

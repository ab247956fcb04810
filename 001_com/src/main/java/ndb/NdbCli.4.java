package ndb;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetalunLun;
import com.emc.clariion.capdata.CapSnap;
import com.emc.clariion.capdata.CapSnapLun;
import com.emc.clariion.capdata.CapSnapSessions;
import com.emc.clariion.capdata.CapSp;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Writes a batch script of navicli, naviseccli or NaviCIMCli commands to out that unbinds and
 * rebinds LUNs and metaluns as NDB steps.
 */
public class NdbCli
{
	private Cap cap;
	
	/**
	 * Indexed by LUN number: callers fetch entries with ndbLunV.get(lunNumber).
	 */
	private Vector ndbLunV = new Vector();
       
        /**
         * Indexed by raid group number.
         */
        private Vector ndbRaidGroupV = new Vector();
        /**
         * Left as a literal so the batch script expands the environment variable when it runs.
         */
        private String cimomPath = "%NAVISPHERE_CIMOM%";
        
        private int baseRevnoInt;
       
       private BufferedWriter out;
          
     /**
      * Used as both -user and -password in the off-array metalun destroy command.
      */
     private String metaLunPassword= "admin";
     private String ipAddress = null;
     /**
      * Either "" or "REM "; "REM " turns every command written with it into a batch comment.
      */
     private String firstWord="";
     
     /**
      * On-array commands omit a host; off-array ones pass ipAddress with -h or -address.
      */
     boolean onArray = true;
     boolean exitFlag = false;
     boolean layeredAppsareAllowed = false;
             
	 boolean ndbProceed = true;
     int exitCount = 0;
        
        /**
         * For a SnapView LUN. When layered apps are allowed, writes REM'd stop-session and
         * remove-snapshot lines for SP A and SP B, then warning text. Otherwise it writes only the
         * warning and clears ndbProceed. Either way, the raid group change commands are removed
         * and the LUN's commands are written with REM.
         */
        public void processSnapLun(NdbLun ndblun)
        {
        	// Position in ndbLunV is the LUN number. Snap LUNs match on it as a string, so
        	// position 12 matches target "12". indexOf returns -1 when the LUN is absent.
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
        				if (capsnaplun.getTargeLun().equals(Integer.toString(ind)))
        				{
        		
        					try{
				
        						Vector snapsessions = capsnapA.getSessions();
						
        						// Every session on the SP is scanned. Any session whose target
        						// list holds this LUN's name gets a stopsession line, prefixed REM
        						// so the script never runs it.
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
	       									// Revision 23 and revisions 26 or above emit
	       									// naviseccli; all others emit navicli.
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
        						// Runs once per matching snap LUN, so a LUN matched on both SPs is
        						// printed more than once.
        						printNaviCmd(ndblun);
					        }
					        catch (IOException ex)
					        {
						
					        }
        			}	
        		}
        	}
		
        	// SP B gets the same scan, still only when layered apps are allowed.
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
            	// Only this branch clears ndbProceed; the allowed branch writes a warning but
            	// leaves ndbProceed set.
            	ndbProceed = false;
            }
            catch(IOException ex)
            {	
            }
        }
	
        	// ndbRaidGroupV is indexed by the LUN's raid group number.
        	removeChgrgCmds((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()),ndblun.getLun().getRaidGroup());
    
        	printNaviCmdwithRem(ndblun);
        }	
        
        public void processMetaLun(NdbMetaLun ndbmetalun)
        {
        	checkAndPrintAllLunsinMetalunforAddrOffset(ndbmetalun);
        	checkAllLunsinMetalunBrkOrDeg(ndbmetalun);
        	
        	CapMetaLun metaluni = ndbmetalun.getLun();
               
        	int metaluniNo = metaluni.getNumber();
		
        	CapMetaLun capmetalun = ndbmetalun.getLun();
        	
        	Vector capmetaluncompV = capmetalun.getComponents();
		
        	// Precondition: at least one component, and the first component has at least one LUN;
        	// otherwise get(0) throws ArrayIndexOutOfBoundsException.
        	CapMetaLunComponent capmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(0);
        	
           	CapMetaLunComponent firstcapmetaluncomp = (CapMetaLunComponent)capmetaluncompV.get(0);
        	
        	Vector caplunV = capmetaluncomp.getLuns();
        	
        	CapMetalunLun firstcaplunlun = (CapMetalunLun)caplunV.get(0);
        	       	
        	NdbLun firstndblun =  (NdbLun)ndbLunV.get(firstcaplunlun.getNumber());
        	      		        		
        	firstcaplunlun.getNumber();
        	
        	CapLun firstcaplun = firstndblun.getLun();
        	
        	
            // Only the first component's LUNs are checked here; later components get neither the
            // checkLunforRaidSix call nor the offset check.
            for(int index = 0; index<caplunV.size(); index++)
        	{
        		CapMetalunLun tempLun = (CapMetalunLun)caplunV.get(index);
        		
        		NdbLun   currentLun = (NdbLun)ndbLunV.get(tempLun.getNumber());
        		
        		// check the RaidSix type of each LUN in this metalun
        		checkLunforRaidSix(currentLun);
        			
        		// one misaligned LUN comments out all commands and ends the scan
        		if(checkNDBBindOffsetModulo(currentLun) == false)
        		{
        			// firstWord is a field and this method never resets it, so every later command
        			// from this object is written with REM, including commands from later calls.
        			firstWord = "REM ";
        			// Setting index to the size ends the scan. With four LUNs and the second
        			// misaligned, the third and fourth are never checked.
        			index = caplunV.size();
        		}
		}
					
        	try
        	{
    			
        		// The header is written at most once, because exitFlag stays true afterwards. It
        		// applies only on-array for revisions that destroy through NaviCIMCli.exe, and it
        		// sends the script to END if the variable or executable is missing.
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
                  													                     		
        		printRgCmdsMetalun(ndbmetalun);
        								
        		Vector storageV = ndbmetalun.getStorageGroups();
				
        		Vector hluV = ndbmetalun.getHluV();
        		
        		// storageV and hluV are parallel: entry i of hluV is the HLU in storage group i.
        		// Null groups are skipped. Mappings are removed before the destroy and re-added
        		// only after the metalun is recreated.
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
        				// Revision 23 and revisions 26 or above use naviseccli. Others use
        				// NaviCIMCli.exe from the CIMOM path on the array, or navicli.jar
        				// remotely.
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
				   
				   // useRem follows firstWord, compared case-insensitively, so bind commands are
				   // commented out exactly when the other commands are.
				   if(firstWord.compareToIgnoreCase("REM ") == 0)
				       useRem = true;
				   else
					   useRem = false;
				   
        		   // The first LUN is bound under the metalun's number; the other members are
        		   // bound below under their own numbers.
        		   issueBindCommands(useRem, firstndblun,Integer.toString(metaluniNo),true);
				
				   out.newLine();    		   
				     
				   out.newLine();
				   firstndblun.setSniffed();
			    
				   firstndblun.setFirstLuninMetalun();
			    
				   // Both the metalun's own entry and the first LUN's entry are marked bound.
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
					    // Reference comparison skips the first LUN, which was already bound above.
					    // Members whose CapLun is null are skipped too.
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
        		
        		// Restores each mapping from the parallel hluV and aluV vectors, after the metalun
        		// has been recreated.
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
	     
            // Completion is marked even if a write failed, because the IOExceptions above are
            // caught and ignored.
            ndbmetalun.setComplete();
        	int num = ndbmetalun.getLun().getNumber();
        	NdbLun ndbluntemp1 = ((NdbLun)ndbLunV.get(num));
            ndbluntemp1.setComplete();     

            // Every LUN of every component is marked complete, not only the LUNs scanned earlier.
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
        
   
}

package com.emc.clariion.capdata;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import java.util.Vector;

public class CapGenerate
{
    private static Debuggable _debug = new Debuggable(CapGenerate.class.getName(), false);

    private Vector<StateMgmnt> states = new Vector<StateMgmnt>();
    private Vector<ParserSet> parserSets = new Vector<ParserSet>();

    Cap capData = new Cap();

    CapSp currentSp;
    CapHost currentHost;
    CapHba currentHba;
    /**
     * Created up front and shared: the sync info state fills its fields, and the mirror list
     * region adds views to it, so perform can write without a null check.
     */
    CapMirrorViews currentMirrorViews = new CapMirrorViews();
    /**
     * Replaced by a new object for each MirrorView block; this first instance only keeps the field
     * non-null.
     */
    CapMirrorView currentMirrorView = new CapMirrorView();
    /**
     * Replaced by a new object for each image block; this first instance only keeps the field
     * non-null.
     */
    CapMirrorImage currentMirrorImage = new CapMirrorImage();


    private void initHBAPortList(Vector<ParserSet> ParserSets, String header)
    {
        Vector<ParserSelector> set = new Vector<ParserSelector>();
        // In each pattern, the '.' after the label matches any single separator character, such as
        // the colon, and group 1 holds the value that getString(0) reads.
        String[] list = new String[] {                    
            "\\AHBA\\s*UID\\s*.\\s*(\\S+)",
            "\\AServer\\s*Name\\s*.\\s*(\\S+)",
            "\\AServer\\s*IP\\s*Address\\s*.\\s*(.+)",
            "\\AHBA\\s*Model\\s*Description\\s*.\\s*(.*)",
            "\\AHBA\\s*Vendor\\s*Description\\s*.\\s*(.*)",
            "\\AHBA\\s*Device\\s*Driver\\s*Name\\s*.\\s*(.*)"
        };

        ProcessActions region = new ProcessActions(4, list)
        {
            void perform(ParseOp[] parseOps)
            {
                String serverName = parseOps[1].getString(0);
                String ipAddress = parseOps[2].getString(0);
                // currentHost and currentHba are replaced for each HBA block; port blocks that
                // follow are written to whichever HBA was parsed last.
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

        region = new ProcessActions(4, list)
        {
            void perform(ParseOp[] parseOps)
            {          
                // The SP name pattern captures one non-space character after "SP", so "SP A" gives
                // 'A'; it is compared as a char with the current SP's id. currentSp must be set
                // before this region runs, since it is dereferenced with no null check.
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
                        // Registered and logged-in counts on the SP port change only when
                        // checkUnique reports this HBA UID, SP id and port id combination as
                        // unique, so the same pairing listed again does not add to them.
                        unique = port.checkUnique(currentHba.getHbaUid(), id, portId);


                        if (unique)
                        {
                            int count = port.getRegistered();


                            // -1 marks a count that was never set; it is taken as 0 before adding
                            // one, so the first registration stores 1, not 0.
                            if (count == -1)
                            {
                                count = 0;
                            }
                            port.setRegistered(count + 1); // Increment registered count


                            count = port.getLoggedIn();
                            // The -1 to 0 step only affects the value written below; if the port
                            // is not logged in, a stored -1 is left as it is.
                            if (count == -1)
                            {
                                count = 0;
                            }
                              

                            // Compared case-insensitively, so "YES", "Yes" and "yes" all count as
                            // logged in.
                            if(parseOps[4].getString(0).equalsIgnoreCase("yes") )
                                {
                                port.setLoggedIn(count + 1);
                                }
                        }
                    }
                }

                // This runs for every SP, not just the current one, so the HBA's own port list
                // covers both SPs even though only the current SP's port counts change. It writes
                // to currentHba, so the HBA region must have run first for this HBA.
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
                    // A source ID is kept only for a port that is logged in; otherwise it is
                    // dropped even if it was parsed.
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
        // The port selector leaves its header line in the input instead of consuming it.
        parser.setConsumeHeader(false);
        set.add(parser);
        ParserSet parserSet = new ParserSet(header, set);
        // The HBA set ends at the SPPORT section header, so lines from that section are not read
        // as HBA port fields.
        parserSet.setSpecialEndMarker("Information about each SPPORT:");
        ParserSets.add(parserSet);
    }

    /**
     * Resets every state and parser set so the same instances can parse another input from the
     * start.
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

        ProcessActions region = new ProcessActions(4, list)
        {
            void perform(ParseOp[] parseOps)
            {                          
                // A new MetaLUN is built for each block; histogram fields 17 to 20 and the
                // Components line 25 are matched but not stored.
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
        // The header text is the label of field 0, and the header is not consumed, so that line
        // can still match pattern 0.
        ParserSelector parser = new ParserSelector("MetaLUN Number", region);
        parser.setConsumeHeader(false);
        set.add(parser);

        /**************************
         * Block 2
         **************************/

        list = new String[] {                                        
            "\\ANumber\\s*of\\s*LUNs\\s*.\\s*(\\S*)\\Z"     // 0               
        };

        region = new ProcessActions(4, list)
        {
            void perform(ParseOp[] parseOps)
            {                                              
                CapMetaLunComponent c = new CapMetaLunComponent();
                c.setLunCount(parseOps[0].getString(0));

                ((CapMetaLun) capData.getMetaLuns().getMetaLuns().lastElement()).getComponents().add(c);                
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

        region = new ProcessActions(4, list)
        {
            void perform(ParseOp[] parseOps)
            {                                              
                CapMetalunLun l = new CapMetalunLun();
                l.setNumber(parseOps[0].getString(0));   
                l.setName(parseOps[1].getString(0));   
                l.setWwn(parseOps[2].getString(0));   
                l.setRaidType(parseOps[3].getString(0));   
                
                ((CapMetaLunComponent) ((CapMetaLun) capData.getMetaLuns().getMetaLuns().lastElement())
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

       // This list is a single block handled by a state, not a repeating region, so a later block
       // would overwrite the same currentMirrorViews fields.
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
               // Patterns 6 and 8 are identical, and both values go to setArrayUid, so the value
               // from index 8 is the one that stays.
               currentMirrorViews.setArrayUid(parseOps[8].getString(0));
               currentMirrorViews.setStatus(parseOps[9].getString(0));
               currentMirrorViews.setMaxMirrors(parseOps[10].getString(0));
               
               // The same currentMirrorViews object is handed to capData each time, so views added
               // later by the mirror list region show up there too.
               capData.setCapMirrorViews(currentMirrorViews);
           }
       };
       
       // Array UID, enabled remote systems and status may be absent, so these fields are not
       // reported when unset.
       block.getParseOps()[6].setReportUnset(false);
       block.getParseOps()[7].setReportUnset(false);
       block.getParseOps()[8].setReportUnset(false);
       block.getParseOps()[9].setReportUnset(false);
       
       block.setReportMisses(false); 
       StateMgmnt newState = new StateMgmnt(header, 3, block);
       states.add(newState);
   }
   
   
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

       ProcessActions region = new ProcessActions(4, list)
       {
           void perform(ParseOp[] parseOps)
           {                                                            
               // Each MirrorView block starts a fresh object; pattern 13, the Images line, is
               // matched but not stored.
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

       region = new ProcessActions(4, list)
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
       
       // Every image field may be absent, so none of them is reported when unset.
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

}

package ndb;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapMetaLunComponent;
import com.emc.clariion.capdata.CapMetalunLun;
import com.emc.clariion.capdata.CapRaidGroup;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Builds NDB.bat, a batch file of navicli or naviseccli commands taken from Cap data. A line that
 * starts with "REM " is a comment in the batch file, so checks turn off a command by putting "REM
 * " in front of it.
 */
public class NdbCli {

    private Cap cap;
    private Vector ndbLunV = new Vector();
    private Vector ndbRaidGroupV = new Vector();
    private int lun;
    private int rg;
    private String lunRaidType;
    private String lunCap;
    private String addressOffset; //lun.getAddressOffset() returns String, ugly!
    private int baseRevnoInt;
    private String arrayModel; //For AX model detection
    private int patch=0;
    private int lunElementSize;
    private char ownerSp;
    private BufferedWriter out;
    private String name = "NDB.bat";
    private String ipAddress = null;
    private String version = "2.2.1";

    /**
     * Once a check sets this to "REM ", it stays set until processLun clears it for the next lun.
     * Every command that is built with it is then written as a comment.
     */
    private String firstWord = ""; //useful for REM or ""
    private String mambaWord = "";
    boolean active = false;
    boolean active_rg = false;
    boolean active_lun = false;
    boolean active_all_luns = false;
    boolean onArray = true; //on array ndb.bat or off array?
    boolean layeredAppsareAllowed = false;
    boolean processNdbforMetalun = true;

    public void printInitMessages() {

        try {
            // This must run before any other output method because it creates out, and every other
            // write uses it. FileWriter replaces any NDB.bat already there. If the open fails, the
            // exception is swallowed and out stays null.
            out = new BufferedWriter(new FileWriter(name));
            out.write("REM NDB.Jar Version: " + version);
                out.newLine();
                out.newLine();
            // fix_disk advice is written only for revision 13 patch 22 or later, 14 patch 4 or
            // later, or 16 and above. All other revisions get the odt capture command instead.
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

    public void startNdbProcessing() {

        // On AX arrays below revision 23, only checkforAXModel runs. The lun, raid group and
        // all-luns choices are ignored.
        if   (arrayModel.startsWith("AX") && baseRevnoInt < 23) {
            checkforAXModel();
            System.out.println("**** Generation of NDB file for single lun complete ****");
        } else {

        if (active_lun) {
            try {
                NdbLun ndblun = (NdbLun) ndbLunV.get(lun);
                if (ndblun.getLun() != null) {
                    processLun(ndblun);
                    System.out.println("**** Generation of NDB file for single lun complete ****");
                } else {//if lun does not exist, say so
                    System.out.println("lun "+Integer.toString(lun)+" "+"does not exist.\n");
                }
            } catch (Exception e) {
                checkPrivateLun(lun);
            }
        } else if (active_all_luns) {
            processAll();
            System.out.println("**** Generation of NDB file for all luns complete ****");
        } else if (active_rg) {
            try {
                // checkPrivateRG runs before the lookup. Exceptions from either step are
                // swallowed, so a bad raid group number prints nothing.
                checkPrivateRG(rg);
                NdbRaidGroup ndbraidgroup = (NdbRaidGroup) ndbRaidGroupV.get(rg);
                if (ndbraidgroup.getRG() != null) {
                    processRg(ndbraidgroup);
                    System.out.println("**** Generation of NDB file for raid group complete ****");
                } else { //if rg does not exist, say so
                    System.out.println("Raid Group "+Integer.toString(rg)+" "+"does not exist.\n");
                }
            } catch (Exception e){ }
        }
        }
    }

    public void processLun(NdbLun ndblun) {
        ndblun.getLun().getDefaultSp();
        // This clears any "REM " left over from the previous lun. It must come before the checks
        // below, because they set it again.
        firstWord = "";
        boolean ndbFlag = true; //determines whether rg can be ndb'ed or not.
        int index_rg = ndblun.getLun().getRaidGroup();
        checkforAXModel();
        if (index_rg != -1) {
            // Metaluns have their own raid group check at 135, which covers every component lun.
            // isOktoNdb also stores the missing disk count that is read at 168.
            if(ndblun.isMetaLun() == false) {
                ndbFlag = isOktoNdb((NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup()));
            }
        }
        checkLunforRaidSix(ndblun);

        if (ndblun.isMetaLun()) {
            NdbMetaLun ndbmetaL = ndblun.getCorrespondingMetaLunObject();
            if (!ndbmetaL.isComplete()) {
                checkAllLunsinMetalunBrkOrDeg(ndbmetaL);
            }
        }
        if (index_rg != -1) {
            if (ndblun.isMetaLun() == false && ndblun.isMetaLunLun() == false) {
                checkLunAddrOffsetOktoNdbNoPrint(ndblun);
            }
        }

        // The blank lines and the flush are written even when the warning is not.
        if (ndbFlag == false) {
            try {
                NdbRaidGroup ndbrgTemp = (NdbRaidGroup)ndbRaidGroupV.get(ndblun.getLun().getRaidGroup());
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

        // processNdbforMetalun is reset for every lun, so a value left by an earlier metalun does
        // not carry over.
        printWriteCache(ndbFlag);
        processNdbforMetalun = true;
        printIssues(ndblun);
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
            // Layered luns (clone, snap, SAN) get chgrg only when layered apps are allowed. Their
            // command never takes the "REM " prefix.
            if (layeredAppsareAllowed && (!ndbrg.isComplete())) {
                try {
                    if (onArray) {
                        // Revisions 23 and 26 and above use naviseccli with mambaWord added after
                        // chgrg. All other revisions, including 24 and 25, use navicli.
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
                    // Marking the raid group complete means "-rm no" is written only once, even
                    // when several luns share the group.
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
           if (rgI != -1) {

               NdbRaidGroup ndbrg = (NdbRaidGroup)ndbRaidGroupV.get(rgI);
               String S="Hot";
               // The raid type is the regex here, and it must match all of "Hot". Luns that match
               // skip chgrg and the bind.
               if (!S.matches(caplun.getRaidType())) {

                   if (!ndbrg.isComplete()) {
                    try {
                        if (onArray) {
                            // When the raid group failed isOktoNdb, the command always gets "REM
                            // ". Otherwise firstWord decides, and it may still be "REM " from the
                            // disk or address offset checks.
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

               // These fields hold the values of the lun now being printed. They are overwritten
               // by every lun that reaches this point.
               lunRaidType = ndblun.getRaidType();
               addressOffset = caplun.getAddressOffset();
               lunCap = caplun.getCapacityB();
               lunElementSize= caplun.getStripeElementSize();
               ownerSp = caplun.getDefaultSp();

               // A lun is printed and bound only once, even if it is reached again through a
               // metalun or raid group pass.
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
     * A disk counts as missing if it is removed, faulted, or enabled but replaced by a hot spare.
     * Each missing disk sets firstWord to "REM ". The count is stored on the raid group.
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
            capdiskS = (CapDisk)cap.getDisks().get((Integer)diskslist.get(i));
            if ((capdiskS.getState().equalsIgnoreCase("removed")) || (capdiskS.getState().equalsIgnoreCase("faulted"))){
                count +=1;
                firstWord = "REM ";
                if (count > 1) {
                    isBroken = true;
                }

            }

            if ((capdiskS.getState().equalsIgnoreCase("enabled")) && (isThisDiskreplacedbyHS(capdiskS) == true)) {
                firstWord = "REM ";
                count += 1;

            }
       }
       ndbrgS.setMissingDisksCount(count);
       // Any missing disk blocks NDB only on older revisions. For example, revision 14 patch 2
       // with one faulted disk returns false, while 14 patch 3 returns true. Revision 15 always
       // returns false when a disk is missing.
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
     * All component luns are checked, even after one fails, so that each offending lun gets its
     * own warning. A single failure makes the result false.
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
     * This is the same check as the method above, without the warnings. It only sets the result
     * and firstWord.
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
     * Every component lun's raid group is run through isOktoNdb. This has side effects: it sets
     * firstWord and the missing disk count. Nothing is returned, so those side effects are the
     * only outcome. A raid group shared by several components is checked more than once.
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
                // A negative lun number stops the whole program with exit status 0. Anything
                // already written to NDB.bat stays there.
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

    public boolean checkLunAddrOffsetOktoNdb(NdbLun ndblun) {
        boolean status = true; //unless changed, set status to true.
        // 2147483647 is Integer.MAX_VALUE. An offset at or above it fails on revisions below 14,
        // 14 before patch 10, and 16 before patch 4. Revisions 15 and 17 and above always pass.
        long allowedAddrOffset = 2147483647;
        // "unknown" still returns true, but commands for the lun get "REM ". Any other value that
        // is not a number throws NumberFormatException to the caller.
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
     * Same rules as checkLunAddrOffsetOktoNdb, except that "unknown" writes only a blank line and
     * no message.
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

}

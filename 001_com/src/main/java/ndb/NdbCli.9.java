package ndb;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapLun;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Writes a script of navicli or naviseccli commands to out for a non-destructive bind. Any line
 * starting with "REM " is written as a batch remark, so it is kept in the script but does not run.
 * cap, out, baseRevnoInt, patchRevno and arrayModel must be set before the command methods are
 * called.
 */
public class NdbCli {
    private Cap cap;
    private Vector ndbDiskPoolV = new Vector<>();
    private int baseRevnoInt;
    private String patchRevno;
    private String arrayModel;
    private BufferedWriter out;
    private String ipAddress = null;
    private String version = "2.2.1";
    private String firstWord = "";
    private String mambaWord = "";
    boolean onArray = true;
    boolean ndbProceed = true;
    boolean R22Plus = false;

    /**
     * The caller passes remarkBindCmd, and it comes back true only when the revision 28 parity
     * branch fires. WWN warnings never change it. A parity element or patch revision that is not
     * numeric throws, which ends the checks silently with no closing remark.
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
            // On revisions 22 to 27 the parity element must be 1 or 8. On 28 or later with patch
            // 706 or lower it must be 8. For example, base 28, patch 706 and parity 4 remark out
            // the bind, while patch 707 skips this check.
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
            // The closing advice line and blank line are written once, whichever warning fired.
            if (found_parity || found_wwn) {
                out.write("REM Please refer NDB Recovery Procedure and CIDB (mentioned above) for details.After the values have been verified, proceed with the NDB.");
                out.newLine();
                out.newLine();
            }
        } catch (Exception e) {
        }

        return remarkBindCmd;
    }

    public void checkPrivateRG(int rg) {
        try {
            for (int i = 0; i < ndbDiskPoolV.size(); i++) {
                NdbDiskPool ndbdiskpool = (NdbDiskPool) ndbDiskPoolV.get(i);
                // The pool's RAID groups come as a comma list with spaces, so "0, 12" matches rg
                // 12 after the trim. Every matching pool adds its own remark block and stops the
                // NDB.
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

    public void checkLunforLayeredDrivers(NdbLun ndblun) {
        if (!ndblun.isMetaLun() && !ndblun.isMetaLunLun()) {
            if (ndblun.isSanLun() || ndblun.isMvLun() | ndblun.isCloneLun() || ndblun.isSnapLun()) {
                firstWord = "REM ";
            }
        }
    }

    public void removeChgrgCmds(NdbRaidGroup ndbrg, int rgI) {
        if (!ndbrg.isComplete()) {
            try {
                //Writes the RG's chgrg -rm no command as a remark, once per RG.
                if (onArray) {
                    // Revision 23 and revisions 26 and up use naviseccli. Revisions below 23, and
                    // 24 and 25, use navicli.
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
     * Returns true if any disk's replacing entry names capdiskS. Entries are read as
     * "bus_enc_slot", so "1_0_5" looks up bus 1, enclosure 0, slot 5. The UNSET, Unknown and
     * Inactive markers and entries with fewer than three fields are skipped. Fields past the third
     * are ignored.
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
     * Writes no line end, so the caller must finish the line. Always returns true, even when the
     * write fails.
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
     * Writes no line end, so the caller must finish the line. Always returns true, even when the
     * write fails.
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

        // RAID 1 and id LUNs are not striped, so they get no -offset or -elsz.
        if ((raidType.equalsIgnoreCase("r1")) || (raidType.equalsIgnoreCase("id"))) {
            striped = false;
        } else {
            striped = true;
        }

        try {

            //Write the commands to issue NDB Bind command

            out.newLine();
            if (remark) {
                out.write("REM ");
            }
            // This also writes any warning remarks, so they land between the optional REM and the
            // command text.
            if (checkWWNumberandParityElement(remarkBindCmd, ndblun, wwn, parityElem, lunID)) {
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

            // -wwn and -parityelements are only written on arrays flagged R22Plus.
            if (R22Plus) {
                // Parity elements are passed only for model names such as "CX3-80" or "CX4-960c".
                // RAID 5 uses the LUN's own value. RAID 6 gets a fixed 8, and only on base
                // revision 26.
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
     * Writes no line end, so the caller must finish the line. Always returns true.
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
     * Returns the File even when the path does not exist. Only a message is printed, so callers
     * must check it themselves.
     */
    private File checkPath(String id, String pathName) {
        File path = new File(pathName);
        if (!path.exists()) {
            System.out.println("Invalid Cap file path\n");
        }
        return path;
    }

    /**
     * Prints the version at once and returns the usage text built with the platform line
     * separator.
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

package com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions;

import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * TLA helpers for disk firmware files. A TLA part number has nine characters (for example
 * 005048849); a disk may report it with a longer suffix, so TLAs are compared on their first nine
 * characters.
 */
public class DiskFirmwareFileHelper
{
    private static final int TLA_LENGTH = 9;

    /**
     * Trimmed TLA cut to its first nine characters; null gives "".
     */
    public static String getNormalizedTla(String tla)
    {
        if (tla == null) {
            return "";
        }
        String trimmed = tla.trim();
        return (trimmed.length() > TLA_LENGTH) ? trimmed.substring(0, TLA_LENGTH) : trimmed;
    }

    public static boolean areTlasEqual(String tla1, String tla2)
    {
        return getNormalizedTla(tla1).equals(getNormalizedTla(tla2));
    }

    /**
     * The firmware files whose TLA matches the TLA of at least one of the disks, in the order of
     * fwFiles. Files and disks without a TLA never match.
     */
    public static List<FirmwareFileInfo> getAppliableFwFiles(List<FirmwareFileInfo> fwFiles, List<DiskInfo> disks)
    {
        List<FirmwareFileInfo> result = new ArrayList<FirmwareFileInfo>();
        if (fwFiles == null || disks == null) {
            return result;
        }
        for (FirmwareFileInfo file : fwFiles) {
            String fileTla = getNormalizedTla(file.getTLA());
            if (fileTla.length() == 0) {
                continue;
            }
            for (DiskInfo disk : disks) {
                if (fileTla.equals(getNormalizedTla(disk.getTLA()))) {
                    result.add(file);
                    break;
                }
            }
        }
        return result;
    }
}

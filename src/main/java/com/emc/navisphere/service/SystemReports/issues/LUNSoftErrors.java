/*
 * Reports LUNs placed on a drive that has soft read or write errors. Within one storage system,
 * each disk entry stores the sum of its soft read and write counts under a built drive name, and
 * each LUN entry stores the names of the drives it references under its LUN number. Leaving the
 * system joins the two maps in processLUNs, filing one issue for every LUN and erroring drive, so
 * a LUN touching three such drives is listed three times. The join at exit means disks and LUNs
 * can come in any order.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.DiskReferenceType;
import com.emc.uem.schemas.common_clariion_schema.DiskType;
import com.emc.uem.schemas.common_clariion_schema.LUNType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class LUNSoftErrors
        extends BeanVisitorDefinition {

    /**
     * Property String Long => Soft error Count
     */
    private HashMap<String, Long> errors;

    /**
     * Property Long List<String> lun->disks
     */
    private HashMap<Long, List<String>> lunToDisks;

    /**
     * Runs at every system entry and swaps in fresh maps, keeping systems apart; until it has run
     * both fields are null, so an earlier disk or LUN entry would throw NullPointerException.
     */
    public void initialize() {
        errors = new HashMap<String, Long>();
        lunToDisks = new HashMap<Long, List<String>>();
    }

    /**
     * Example: LUN 7 on "Bus 1 Enclosure 0 Disk 0" with 0 errors and "Bus 1 Enclosure 0 Disk 1"
     * with 2 errors yields one issue, {"7", provider}. Issue order follows HashMap order, which is
     * unspecified.
     */
    protected void processLUNs() {
        for (Long LUNId : lunToDisks.keySet()) {
            for (String disk : lunToDisks.get(LUNId)) {
                // A drive missing from errors, whether never entered, unparsable, or named another
                // way in the reference, returns null and is passed over.
                Long numErrors = errors.get(disk);
                if (numErrors != null && numErrors > 0) {
                    RegCustomdata reg = RegCustomdata.getInstance();
                    String serviceProvider = reg.getServiceProviderName();
                    addIssue(new String[]{LUNId.toString(), serviceProvider});
                }
            }
        }
    }

    /**
     * The key is assembled with single spaces: bus "2", enclosure "0", slot "9", read "1", write
     * "6" give "Bus 2 Enclosure 0 Disk 9" with 7, matched only by a reference with identical text.
     * A count that will not parse stores nothing, a repeated key replaces the old sum, and a sum
     * beyond Long.MAX_VALUE wraps negative and goes unreported.
     */
    protected void addDiskErrors(String bus, String enclosure, String disk, String softRead, String softWrite) {
        try {
            long read = Long.parseLong(softRead);
            long write = Long.parseLong(softWrite);
            errors.put("Bus " + bus + " Enclosure " + enclosure + " Disk " + disk, read + write);
        } catch (NumberFormatException e) {
            // non-numeric counts are skipped
        }
    }

    /**
     * Parsing the number makes "3" and "03" the same key; entering the same number again replaces
     * its drive list.
     */
    protected void addLUNDiskList(String lunId, List<String> diskList) {
        try {
            lunToDisks.put(Long.parseLong(lunId), diskList);
        } catch (NumberFormatException e) {
            // non-numeric LUN ids are skipped
        }
    }

    public void enter(CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(LUNType lUNType) {
        // Each element of the raw list is cast, so an element of another type throws
        // ClassCastException.
        List drives = lUNType.getDisks().getDisk();
        List<String> diskNames = new ArrayList<String>();
        for (Object drive : drives) {
            DiskReferenceType disk = (DiskReferenceType) drive;
            String diskName = disk.getName().getValue();
            diskNames.add(diskName);
        }
        addLUNDiskList(lUNType.getNumber().getValue(), diskNames);
    }

    /**
     * The drive's slot supplies the number after "Disk" in the key.
     */
    public void enter(DiskType drive) {
        addDiskErrors(drive.getBus().getValue(), drive.getEnclosure().getValue(),
                drive.getSlot().getValue(), drive.getSoftReadErrors().getValue(),
                drive.getSoftWriteErrors().getValue());
    }

    /**
     * Issues are filed here and nowhere else, once the whole system has been seen.
     */
    public void exit(CLARiiONType cLARiiONType) {
        processLUNs();
    }

    /**
     * These handlers mirror the ones above for the other two schema families' types.
     */
    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        List drives = lUNType.getDisks().getDisk();
        List<String> diskNames = new ArrayList<String>();
        for (Object drive : drives) {
            com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType disk = (com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType) drive;
            String diskName = disk.getName().getValue();
            diskNames.add(diskName);
        }
        addLUNDiskList(lUNType.getNumber().getValue(), diskNames);
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType drive) {
        addDiskErrors(drive.getBus().getValue(), drive.getEnclosure().getValue(),
                drive.getSlot().getValue(), drive.getSoftReadErrors().getValue(),
                drive.getSoftWriteErrors().getValue());
    }

    public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        processLUNs();
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        List drives = lUNType.getDisks().getDisk();
        List<String> diskNames = new ArrayList<String>();
        for (Object drive : drives) {
            com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType disk = (com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType) drive;
            String diskName = disk.getName().getValue();
            diskNames.add(diskName);
        }
        addLUNDiskList(lUNType.getNumber().getValue(), diskNames);
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType drive) {
        addDiskErrors(drive.getBus().getValue(), drive.getEnclosure().getValue(),
                drive.getSlot().getValue(), drive.getSoftReadErrors().getValue(),
                drive.getSoftWriteErrors().getValue());
    }

    public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        processLUNs();
    }
}

/*
 * Reports LUNs placed on a drive that has hard read or write errors. During one storage system's
 * visit, disk entries record a built drive name with the sum of its hard read and write counts,
 * and LUN entries record each LUN number with the names of the drives it references. On leaving
 * the system, processLUNs joins these and files one issue per LUN and erroring drive, so a LUN on
 * two such drives appears twice. Since the join waits for the exit, disks and LUNs may be entered
 * in either order.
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
public class LUNHardErrors
        extends BeanVisitorDefinition {

    /**
     * Property String Long => Hard error Count
     */
    private HashMap<String, Long> errors;

    /**
     * Property Long List<String> lun->disks
     */
    private HashMap<Long, List<String>> lunToDisks;

    /**
     * Called on each system entry to replace both maps, so data never carries over between
     * systems; before the first call both are null and any disk or LUN entry would throw
     * NullPointerException.
     */
    public void initialize() {
        errors = new HashMap<String, Long>();
        lunToDisks = new HashMap<Long, List<String>>();
    }

    /**
     * Example: LUN 5 on "Bus 0 Enclosure 0 Disk 1" with 3 errors and "Bus 0 Enclosure 1 Disk 2"
     * with 0 errors files one issue, {"5", provider}. HashMap order is unspecified, so issue order
     * can differ between runs.
     */
    protected void processLUNs() {
        for (Long LUNId : lunToDisks.keySet()) {
            for (String disk : lunToDisks.get(LUNId)) {
                // A drive absent from errors, because it was never entered, its counts failed to
                // parse, or its reference is spelled differently, gives null and is skipped.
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
     * Keys use single spaces: bus "0", enclosure "1", slot "4", read "2", write "3" store "Bus 0
     * Enclosure 1 Disk 4" with 5, and only a LUN reference with exactly that text will match. An
     * unparsable count stores nothing, a repeated key overwrites, and a sum past Long.MAX_VALUE
     * wraps negative and is not reported.
     */
    protected void addDiskErrors(String bus, String enclosure, String disk, String hardRead, String hardWrite) {
        try {
            long read = Long.parseLong(hardRead);
            long write = Long.parseLong(hardWrite);
            errors.put("Bus " + bus + " Enclosure " + enclosure + " Disk " + disk, read + write);
        } catch (NumberFormatException e) {
            // non-numeric counts are skipped
        }
    }

    /**
     * The LUN number is parsed, so "12" and "012" share one key; a repeated number replaces the
     * earlier drive list.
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
        // The list is raw, so each element is cast; an element of another type would throw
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
     * The slot value becomes the number after "Disk" in the key.
     */
    public void enter(DiskType drive) {
        addDiskErrors(drive.getBus().getValue(), drive.getEnclosure().getValue(),
                drive.getSlot().getValue(), drive.getHardReadErrors().getValue(),
                drive.getHardWriteErrors().getValue());
    }

    /**
     * The two maps are joined and issues filed only when a system is left.
     */
    public void exit(CLARiiONType cLARiiONType) {
        processLUNs();
    }

    /**
     * This and the following handlers repeat the ones above with the types of the other two schema
     * families.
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
                drive.getSlot().getValue(), drive.getHardReadErrors().getValue(),
                drive.getHardWriteErrors().getValue());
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
                drive.getSlot().getValue(), drive.getHardReadErrors().getValue(),
                drive.getHardWriteErrors().getValue());
    }

    public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        processLUNs();
    }
}

/*
 * Flags a storage system whose LUNs reference drives in bus 0, enclosure 0, slots 0 through 4,
 * unless a software package named "-CelerraService" is on it. Entering the system resets the count
 * and the flag, software and LUN entries update them, and leaving the system runs processExit,
 * which files one issue with the serial number and the count and then calls stop(). The count is
 * of disk references, not LUNs: one LUN spread over three such drives adds 3. Each schema family
 * gets an identical set of handlers feeding the same private methods.
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.DiskReferenceType;
import com.emc.uem.schemas.common_clariion_schema.LUNType;
import com.emc.uem.schemas.common_clariion_schema.SoftwareType;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class LUNBoundToSystemDrive
        extends BeanVisitorDefinition {

    /**
     * Spaces between the words and numbers are optional, so "Bus 0 Enclosure 0 Disk 3" and
     * "Bus0Enclosure0Disk3" both match with groups 0, 0 and 3.
     */
    private static final String DISK_NAME_PATTERN = "Bus\\s*(\\d+)\\s*Enclosure\\s*(\\d+)\\s*Disk\\s*(\\d+)";
    private static final String CELERRA_PACKAGE_NAME = "-CelerraService";
    /**
     * With a limit of 0, a single system-drive reference is enough to raise the issue.
     */
    private static final int MAX_LUNS_ON_OS_DRIVES = 0;

    /**
     * Both fields carry state across the callbacks of one system and are reset by initialize when
     * the next system is entered.
     */
    private int systemDriveLUNsCount;
    private boolean isCelerraEnabled;

    private void initialize() {
        systemDriveLUNsCount = 0;
        isCelerraEnabled = false;
    }

    /**
     * The name must equal the constant exactly; the flag is only ever set to true, so one matching
     * package anywhere in the system suppresses the issue whether it is seen before or after the
     * LUNs.
     */
    private void processSoftwareType(String softwareName) {
        if (CELERRA_PACKAGE_NAME.equals(softwareName)) {
            isCelerraEnabled = true;
        }
    }

    private void processDiskReference(String diskName) {
        if (isSystemDrive(diskName)) {
            ++systemDriveLUNsCount;
        }
    }

    private boolean isSystemDrive(String diskName) {
        // The pattern is compiled on each call; matches() needs the whole name to fit, so any
        // extra text before or after makes the disk count as not a system drive.
        Pattern pattern = Pattern.compile(DISK_NAME_PATTERN);
        Matcher matcher = pattern.matcher(diskName);
        if (matcher.matches() && matcher.groupCount() == 3) {
            // A digit run too long for int makes parseInt throw NumberFormatException, which is
            // not caught here.
            int bus = Integer.parseInt(matcher.group(1));
            int enclosure = Integer.parseInt(matcher.group(2));
            int position = Integer.parseInt(matcher.group(3));
            // Example: "Bus 0 Enclosure 0 Disk 4" gives true, while "Bus 0 Enclosure 0 Disk 5" or
            // "Bus 1 Enclosure 0 Disk 2" gives false.
            return (bus == 0 && enclosure == 0 && (0 <= position && position <= 4));
        } else {
            return false;
        }
    }

    public void processExit(String serialNumber) {
        // Deciding here rather than per LUN lets the flag and the count reflect everything entered
        // since the system was entered.
        if (!isCelerraEnabled) {
            if (systemDriveLUNsCount > MAX_LUNS_ON_OS_DRIVES) {
                addIssue(new String[]{serialNumber, Integer.toString(systemDriveLUNsCount)});
            }
        }
        stop();
    }

    public void enter(CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(SoftwareType softwareType) {
        processSoftwareType(softwareType.getName().getValue());
    }

    public void enter(LUNType lUNType) {
        List<DiskReferenceType> referenceList = lUNType.getDisks().getDisk();
        for (DiskReferenceType referenceType : referenceList) {
            processDiskReference(referenceType.getName().getValue());
        }
    }

    public void exit(CLARiiONType cLARiiONType) {
        processExit(cLARiiONType.getSerialNumber().getValue());
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType softwareType) {
        processSoftwareType(softwareType.getName().getValue());
    }

    public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        List<com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType> referenceList = lUNType.getDisks().getDisk();
        for (com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType referenceType : referenceList) {
            processDiskReference(referenceType.getName().getValue());
        }
    }

    public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        processExit(cLARiiONType.getSerialNumber().getValue());
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        initialize();
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType softwareType) {
        processSoftwareType(softwareType.getName().getValue());
    }

    public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType lUNType) {
        List<com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType> referenceList = lUNType.getDisks().getDisk();
        for (com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskReferenceType referenceType : referenceList) {
            processDiskReference(referenceType.getName().getValue());
        }
    }

    public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType cLARiiONType) {
        processExit(cLARiiONType.getSerialNumber().getValue());
    }
}

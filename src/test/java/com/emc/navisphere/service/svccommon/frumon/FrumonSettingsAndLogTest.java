package com.emc.navisphere.service.svccommon.frumon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;
import com.emc.navisphere.service.svccommon.frumon.service.Enclosure;
import com.emc.navisphere.service.svccommon.frumon.service.FrumonEvent;
import com.emc.navisphere.service.svccommon.frumon.service.SimulatorStorageDataAccessor;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Test;

/**
 * The FRU firmware monitor's settings file and its simulator data accessor: the settings give the
 * update times, accessor and unsupported models; a hand-made SP event log in the folder named by
 * the frumon.simulatorDir setting is read back, filtered by event code and time, and its hand-made
 * enclosure file gives each SP the version of the enclosure's LCC.
 */
public class FrumonSettingsAndLogTest {

    @Test
    public void settingsFileIsRead() throws Exception {
        FrumonUpdateStatusUtil.loadConfigData();
        assertEquals(3, FrumonUpdateStatusUtil.getUpdateTimePerDAE());
        assertEquals(null, FrumonUpdateStatusUtil.getStorageAccessorClass());
        assertTrue(FrumonUpdateStatusUtil.isFrumonSupportedInArray("SI-100"));
    }

    @Test
    public void simulatorReadsHandMadeLog() throws Exception {
        File dir = Files.createTempDirectory("frumon").toFile();
        System.setProperty("frumon.simulatorDir", dir.getPath());
        FileWriter w = new FileWriter(new File(dir, "SPAFrumonLogSimulator.log"));
        w.write("# code, time, enclosure, target version\n"
                + "0x788, 12/15/2026 10:00:00, 7, 7.85\n"
                + "0x2006, 12/15/2026 10:05:00, 7, 7.85\n"
                + "0x788, 12/15/2026 11:00:00, 8, 7.85\n");
        w.close();
        SimulatorStorageDataAccessor accessor = new SimulatorStorageDataAccessor(null);
        assertEquals(1, accessor.getSPAmount());
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        List<FrumonEvent> events = accessor.fetchFrumonEventLog(0x788, 0x788,
                f.parse("12/15/2026 09:00:00"), f.parse("12/15/2026 10:30:00"), 0);
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).getEnclosureId());
        assertEquals("7.85", events.get(0).getTargetFirmwareVersion());

        Files.write(new File(dir, "storageInformation.xml").toPath(), ("<storage storageType=\"SI-100\" cimomVersion=\"6.19.0\""
            + " NumberOfBackendBusses=\"1\"><enclosureType name=\"5\" displayName=\"DAE\"><enclosure name=\"Bus 0 Enclosure 0\">"
            + "<lccInfo>7.83</lccInfo></enclosure></enclosureType></storage>").getBytes());
        Enclosure enclosure = accessor.fetchStorageInformation().getEnclosureList().get(0);
        // the status manager asks for the LCC of an ordinary enclosure by this id, on each SP
        assertEquals("7.83", enclosure.getLccFirmwareVersion(0, FrumonUpdateConstant.VOYAGER_DAE_LCC_IDS[0]));
    }
}

package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.waitFor;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest;

/**
 * Against the stand-in whose host db01 has a snapshot mount point in its storage group and logs in to SP A in
 * active failover mode: the mount point's Statistics tab shows the active failover rows after the trespass count
 * (they were left out, the page looking for the mode before its worker had found it).
 */
public class SnapshotMountPointStatisticsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        File data = File.createTempFile("array", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/>"
            + "<instance class=\"EV_SnapLU\" key=\"snaplu.mp1\"><p name=\"Name\" type=\"string\">mp1</p>"
            + "<p name=\"LUNumber\" type=\"uint32\">300</p><p name=\"CurrentOwner\" type=\"uint32\">1</p></instance>"
            + "<assoc name=\"EV_HasSnapLUList\" reverse=\"EV_HasParentSubsystem\" from=\"subsystem\" to=\"snaplu.mp1\"/>"
            + "<assoc name=\"EV_HasLUList\" from=\"sg.db01\" to=\"snaplu.mp1\"/>"
            + "<assoc name=\"EV_HasHostInitiatorList\" from=\"host.db01\" to=\"tme.db01.0\"/>"
            + "<instance class=\"EV_TargetMapEntry\" key=\"tme.db01.0\"><p name=\"AutoTrespassMode\" type=\"uint32\">6</p></instance>"
            + "</array>").getBytes("UTF-8"));
        SystemJobsStandInTest.logIn("127.0.0.2", data.getPath());
    }

    @Test
    public void statisticsOfAMountPointInActiveFailoverShowTheActiveRows() throws Exception {
        INaviObject mountPoint = CIMAPI.NaviValuesToNaviObjects(
            NaviScope.getSelectedSubsystemScope().associators("EV_HasSnapLUList", "EV_SnapLU", null))[0];
        SnapshotMountPointPropertiesStatisticsPage[] page = new SnapshotMountPointPropertiesStatisticsPage[1];
        SwingUtilities.invokeAndWait(() -> page[0] = new SnapshotMountPointPropertiesStatisticsPage(null, mountPoint));
        // five rate rows, the trespass count and the seven active failover rows
        waitFor(() -> {
            int[] rows = new int[1];
            SwingUtilities.invokeAndWait(() -> rows[0] = page[0].tableModel.getRowCount());
            return rows[0] == 13;
        });
    }
}

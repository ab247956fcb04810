package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.StorageMetaLunJobsTest.answer;
import static com.emc.navisphere.gui.plugins.manager.misc.StorageMetaLunJobsTest.luns;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemHardwareJobsTest.choose;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.sections.replicas.DataProtectionGapsTest;

/**
 * Against the stand-in whose MirrorView connects the system to itself (the secondary system is the one logged
 * in to): a LUN menu's Create Secondary Image LUN binds the LUN that Add Secondary Image then offers for the
 * LUN's mirror (it stopped at OK, the stand-in's LUN lacking the bind offset), and a consistency group's Restore
 * takes its backup as a snapshot of the group (it was a snapshot of nothing).
 */
public class MirrorSecondaryLunJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        File data = File.createTempFile("array", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/><instance class=\"Navi_SyncFeature\" key=\"feature.syncmirror\">"
            + "<p name=\"MirrorEnabledArrayWWNs\" type=\"string[]\">50:06:01:60:80:00:00:00:50:06:01:60:80:00:00:01</p>"
            + "<p name=\"MirrorPeers\" type=\"string\"></p></instance></array>").getBytes("UTF-8"));
        SystemJobsStandInTest.logIn("127.0.0.2", data.getPath());
    }

    @Test
    public void secondaryImageLunIsBoundAndOfferedForTheMirror() throws Exception {
        choose(luns("LUN 1"), "LUN 1", "Create Secondary Image LUN");
        click(waitFor(() -> buttonIn("Create Secondary Image LUN", "OK")));
        answer("LUN 3 will be created on storage system StandInArray in pool Pool 0, to hold the secondary image of LUN 1.", "Yes");
        answer("Success", "OK");
        choose(luns("LUN 1"), "LUN 1", "Create Secondary Image LUN");
        click(waitFor(() -> buttonIn("Create Secondary Image LUN", "RAID Group")));
        click(waitFor(() -> buttonIn("Create Secondary Image LUN", "OK")));
        answer("LUN 4 will be created on storage system StandInArray in RAID group 0, to hold the secondary image of LUN 1.", "Yes");
        answer("The secondary image LUN was created.", "OK");
        // the LUNs Add Secondary Image offers for a mirror of LUN 1 (of its capacity); the one bound in the RAID group without a name is named "LUN 4"
        StringBuilder offered = new StringBuilder();
        for (JEV_LU lu : JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).GetSyncRMFeature()
            .GetRemoteLUsWithMasterSize(209715200L, null)) {
            offered.append(lu.Name()).append(';');
        }
        assertEquals("LUN 3;LUN 4;", offered.toString());
    }

    @Test
    public void groupRestoreBacksUpTheGroup() throws Exception {
        INaviObject group = DataProtectionGapsTest.restoreGroup("backup group");
        StringBuilder snapshots = new StringBuilder();
        for (INaviObject set : CIMAPI.NaviValuesToNaviObjects(group.associators("EMC_UEM_ConsistencyGroupSnapSetAssocLeaf", "EMC_UEM_SnapSet", null))) {
            snapshots.append(set.getPropertyValueByName("ElementName")).append(';');
        }
        assertTrue(snapshots.toString(), snapshots.toString().matches("backup group snap;Backup .*;|Backup .*;backup group snap;"));
    }
}

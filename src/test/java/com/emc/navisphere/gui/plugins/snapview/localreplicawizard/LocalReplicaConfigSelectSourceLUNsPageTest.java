/*
 * Builds clone wizard data naming the selected storage system and the host named db01, then, on
 * the event thread, sets up a source LUN page that always reports going forward and gives it a
 * panel whose populateData records that it ran and on which thread. The test waits for that fill
 * to finish and then asserts it ran on the event thread.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.waitFor;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;

/**
 * Logged in to the stand-in array, the clone wizard's source LUN page, reached going forward with db01 as the
 * production host, fills its LUN panel from its worker.
 */
public class LocalReplicaConfigSelectSourceLUNsPageTest {
    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void sourceLunPanelIsFilledOnTheEventThread() throws Exception {
        JEV_Server db01 = null;
        // The loop keeps the last host named db01; if there is none, db01 stays null and the list
        // of servers holds only null.
        for (JEV_Server host : new SelectServerPageUtil().getMultiDomainServerList()) {
            db01 = "db01".equals(host.HostName()) ? host : db01;
        }
        LocalReplicaConfigWizardData data = new LocalReplicaConfigWizardData("CLONE_WIZARD_START");
        data.putWizardData("storage system", JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()));
        data.putWizardData("servers", new ArrayList<Object>(Arrays.asList(db01)));
        data.putWizardData("replicaTypeSnapshots", Boolean.FALSE);
        // filled (then: on the event thread)
        boolean[] filled = new boolean[2];
        // Everything the page touches is set up inside one invokeAndWait, so the test thread
        // carries on only after updateDisplay has returned.
        SwingUtilities.invokeAndWait(() -> {
            data.setWizardNavigator(new ButtonNavigator(null));
            LocalReplicaConfigSelectSourceLUNsPage page = new LocalReplicaConfigSelectSourceLUNsPage() {
                public boolean isDirectionForward() {
                    return true;
                }
            };
            page._selectablePanel = new FolderSelectionPanel(page) {
                public void populateData() {
                    // The thread is recorded before super.populateData, and filled[0] is set only
                    // after it, so the wait below ends only once populating has completed.
                    filled[1] = SwingUtilities.isEventDispatchThread();
                    super.populateData();
                    filled[0] = true;
                }
            };
            page.setResources(new JNfxResourceManager("LocalReplicaConfigClonesWizard"));
            page.setDataModel(data);
            page.getEditorComponent();
            page.updateDisplay();
        });
        // waitFor keeps polling while the lambda returns null, because the fill may come later
        // from the page's worker rather than during updateDisplay.
        waitFor(() -> filled[0] ? Boolean.TRUE : null);
        assertTrue(filled[1]);
    }
}

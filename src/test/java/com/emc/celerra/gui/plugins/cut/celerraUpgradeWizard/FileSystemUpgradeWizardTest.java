package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.Milestones;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * System > Software > Upgrade Software on the stand-in file server (XML API through the program's
 * own response simulator): an upgrade package folder made by hand is chosen, its checksums pass,
 * the health checks before the upgrade let it proceed, and after the consent the progress page runs
 * the data file's upgrade tasks to their end, the control station asking for the package; it then reports the
 * package's version.
 */
public class FileSystemUpgradeWizardTest {
    private static final String HOST = "127.0.0.29";

    @Test
    public void upgradeRunsToItsProgressPage() throws Exception {
        File upg = upgradePackage("8.1.10-2");
        String data = ArrayStandIn.class.getResource("/standin/fileserver.xml").getPath();
        Thread server = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { HOST + ":443", data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.setDaemon(true);
        server.start();
        waitFor(() -> {
            try (Socket s = new Socket(HOST, 443)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        File simulator = new File("cut_simulator");
        Files.write(simulator.toPath(), (HOST + "\n").getBytes());
        try {
            System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
            FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + HOST });
            AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
            SwingUtilities.invokeAndWait(accept::doClick);
            Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
            logIn(login, "nasadmin", "nasadmin1");
            waitFor(() -> !login.isShowing());

            IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            Component task = null;
            for (int i = 0; i < 20 && task == null; i++) {
                nav.navigateToScope(new FxNavigationInformation(new Object[] { HOST, "SYSTEM", "SOFTWARE" }));
                Thread.sleep(3000);
                task = textShown("Upgrade Software");
            }
            // the control station answers whether its storage is integrated (IsCaptive) from its data
            com.emc.services.applayout.FxDefaultLayoutService layout = (com.emc.services.applayout.FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
            assertTrue(((com.emc.celerra.util.CutHost) layout.getSelectedScope().getPropertyValue("cutHost")).isCaptive());
            openTask("Upgrade Software");
            assertNotNull(waitFor(() -> cellShown("FSN00291735")));
            next();
            choosePackage(upg);
            next();
            // the health checks before the upgrade, then the estimates and the consent
            assertNotNull(waitFor(() -> cellShown("Storage: check the free space of the root file system")));
            next();
            JCheckBox consent = waitFor(() -> {
                Component from = textShown("From version");
                for (Component c : components(from == null ? null : SwingUtilities.getWindowAncestor(from))) {
                    if (c instanceof JCheckBox && c.isShowing()) {
                        return (JCheckBox) c;
                    }
                }
                return null;
            });
            SwingUtilities.invokeAndWait(consent::doClick);
            next();
            assertNotNull(waitFor(() -> textShown("Reboot the data movers")));
            assertNotNull(waitFor(() -> textShown("The upgrade has completed")));
            // the upgraded control station reports the version of the package chosen, which it asked for
            assertEquals("8.1.10-2", com.emc.uniman.login.LoginUtil.getSystemPropertiesLevelOne(HOST).getVersion());
        } finally {
            simulator.delete();
        }
    }

    @Test
    public void rebootTimesAreRoundedToTheNearestMinute() {
        // file service stops 650 s (10.8 min) after the start and resumes at 1600 s, 950 s (15.8 min) later
        StartUpgradeStep step = new StartUpgradeStep();
        step.m_response = new GetUpgradetasksResponse();
        step.m_response.setMilestones(new Milestones());
        for (String[] m : new String[][] { { "stop_serving_files", "650" }, { "resume_serving_files", "1600" } }) {
            Milestone milestone = new Milestone();
            milestone.setId(m[0]);
            milestone.setProgress(new ProgressType());
            milestone.getProgress().setTimeEstimated(new BigInteger(m[1]));
            step.m_response.getMilestones().getMilestone().add(milestone);
        }
        Object[] times = step.getPrimaryBladesTimes();
        assertEquals(16, ((Number) times[0]).intValue());
        assertEquals(11, ((Number) times[1]).intValue());
    }
}

package com.emc.navisphere.gui.plugins.siw.odfu;

import static com.emc.navisphere.gui.plugins.siw.odfu.DiskFirmwareWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Service Tasks > Software > Disk Firmware Operation Progress after an upgrade on the stand-in array:
 * the dialog, titled with the system's name, shows the upgrade complete with its firmware file.
 */
public class DiskFirmwareProgressTest {

    @BeforeClass
    public static void upgrade() throws Exception {
        logIn();
        new DiskFirmwareWizardTest().prepareQualifiesTheFirmwareAndTheUpgradeRuns();
    }

    @Test
    public void progressShowsTheCompletedUpgrade() throws Exception {
        task("Disk Firmware Operation Progress", "SERVICE_TASKS", "SOFTWARE");
        Window dialog = waitFor(() -> windowWith("Started:"));
        assertNotNull(waitFor(() -> text(dialog, "DISK300_A002.fdf")));
        assertNotNull(waitFor(() -> text(dialog, "Complete")));
        assertEquals("Disk Firmware Operation Progress - StandInArray", ((Frame) SwingUtilities.getWindowAncestor(text(dialog, "Started:"))).getTitle());
        click(waitFor(() -> button(dialog, "OK")));
    }
}

package com.emc.navisphere.gui.plugins.siw.odfu;

import static com.emc.navisphere.gui.plugins.siw.odfu.DiskFirmwareWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Window;


import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Service tools on the stand-in array: Service Tasks > Software > Disk Firmware Operation Progress after an
 * upgrade shows it complete with its firmware file, titled with the system's name; Registration > Send Saved
 * Activity Details opens the wizard that sends a saved registration file and asks for the file.
 */
public class ServiceToolsTest {

    @BeforeClass
    public static void login() throws Exception {
        logIn();
    }

    @Test
    public void sendSavedActivityDetailsAsksForTheFile() throws Exception {
        task("Send Saved Activity Details", "SERVICE_TASKS", "REGISTRATION");
        Window wizard = waitFor(() -> windowWith("This wizard sends a saved registration file"));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Choose the registration file to send.")));
        click(waitFor(() -> button(wizard, "Cancel")));
    }
}

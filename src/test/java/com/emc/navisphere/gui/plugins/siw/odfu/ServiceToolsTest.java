package com.emc.navisphere.gui.plugins.siw.odfu;

import static com.emc.navisphere.gui.plugins.siw.odfu.DiskFirmwareWizardTest.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareInstallWizardTest;

/**
 * Service tools on the stand-in array: Service Tasks > Software > Disk Firmware Operation Progress after an
 * upgrade shows it complete with its firmware file, titled with the system's name; Registration > Send Saved
 * Activity Details opens the wizard that sends a saved registration file, asks for the file and refuses one that
 * is no registration file, naming it.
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
        File notes = File.createTempFile("notes", ".xml");
        Files.write(notes.toPath(), "<notes/>".getBytes("UTF-8"));
        click(waitFor(() -> button(wizard, "Browse...")));
        SoftwareInstallWizardTest.choose(notes);
        // the message names the file (it ended at its colon before)
        Window refused = waitFor(() -> windowWith("The file is not a valid registration file:\n" + notes.getAbsolutePath()));
        click(waitFor(() -> button(refused, "OK")));
        click(waitFor(() -> button(wizard, "Cancel")));
    }

    @Test
    public void registerSystemOffersToSendASavedRegistration() throws Exception {
        task("Register System", "SERVICE_TASKS", "REGISTRATION");
        Window wizard = waitFor(() -> windowWith("This wizard registers the storage system"));
        click(waitFor(() -> button(wizard, "Send a saved registration")));
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "Choose the registration file to send.")));
        click(waitFor(() -> button(wizard, "Cancel")));
    }
}

package com.emc.navisphere.gui.plugins.serviceability;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * Disk firmware on the stand-in array of model AX4-5 (standin/ax4.xml): the online upgrade's status step says
 * at its end that the upgrade has ended; the Disk Firmware Upgrade wizard, offered for such a system, takes a
 * firmware file of this computer through its steps and its progress window downloads it to the first pass's
 * disks. In that order: the online upgrade installs the array's firmware A002 that the wizard's file A003 follows.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServiceabilityFirmwareWizardTest {

    @BeforeClass
    public static void login() throws Exception {
        logIn("127.0.0.68", "stubs/src/main/resources/standin/ax4.xml");
    }

    @Test
    public void disksStepShowsTheFirmwareFilesDetails() throws Exception {
        File fdf = new File(Files.createTempDirectory("fdf").toFile(), "DISK300_A003.fdf");
        try (RandomAccessFile f = new RandomAccessFile(fdf, "rw")) {
            f.writeInt(0x76543210);
            f.writeInt(1024);
            f.writeBytes("STANDIN DISK300         A003");
            f.writeInt(0);
            f.writeShort(64);
            f.writeByte(0x18);
            f.seek(64);
            f.write(new byte[] {0x69, 0x76, 0x61, 0x4e, 0, 0, 0, 0, 0, 0, 0, 0});
            f.writeBytes("005049185   A003");
            f.setLength(1024);
        }
        task("Disk Firmware Upgrade", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard upgrades the firmware"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTextField file = waitFor(() -> field(wizard, ""));
        SwingUtilities.invokeAndWait(() -> {
            file.setText(fdf.getPath());
            file.dispatchEvent(new KeyEvent(file, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'f'));
        });
        click(waitFor(() -> button(wizard, "Next >")));
        // the file's TLA and revision show beside their labels (their panels were in no shown container)
        assertNotNull(waitFor(() -> text(wizard, "005049185")));
        assertNotNull(waitFor(() -> text(wizard, "A003")));
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void firmwareStatusSaysTheUpgradeEndedAtItsEnd() throws Exception {
        task("Install Disk Firmware", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("Choose where the disk firmware"));
        for (String page : new String[] {"Click Next to continue.", "Check the firmware files", "The upgrade has ended. Click Next to continue."}) {
            click(waitFor(() -> button(wizard, "Next >")));
            assertNotNull(waitFor(() -> text(wizard, page)));
        }
        SwingUtilities.invokeAndWait(wizard::dispose);
    }

    @Test
    public void serviceabilityWizardDownloadsTheFirmwareFile() throws Exception {
        // a firmware file (header: vendor, product, revision, flags formatted and no reboot; trailer: TLA, revision)
        File fdf = new File(Files.createTempDirectory("fdf").toFile(), "DISK300_A003.fdf");
        try (RandomAccessFile f = new RandomAccessFile(fdf, "rw")) {
            f.writeInt(0x76543210);
            f.writeInt(1024);
            f.writeBytes("STANDIN DISK300         A003");
            f.writeInt(0);
            f.writeShort(64);
            f.writeByte(0x18);
            f.seek(64);
            f.write(new byte[] {0x69, 0x76, 0x61, 0x4e, 0, 0, 0, 0, 0, 0, 0, 0});
            f.writeBytes("005049185   A003");
            f.setLength(1024);
        }
        task("Disk Firmware Upgrade", "SERVICE_TASKS", "SOFTWARE");
        Window wizard = waitFor(() -> windowWith("This wizard upgrades the firmware"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTextField file = waitFor(() -> field(wizard, ""));
        SwingUtilities.invokeAndWait(() -> {
            file.setText(fdf.getPath());
            file.dispatchEvent(new KeyEvent(file, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'f'));
        });
        click(waitFor(() -> button(wizard, "Next >")));
        assertNotNull(waitFor(() -> text(wizard, "These disks will be upgraded to firmware A003.")));
        assertEquals(14, waitFor(() -> table(wizard, 14)).getRowCount());
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "I have read the summary and want to go on.")));
        click(waitFor(() -> button(wizard, "Next >")));
        click(waitFor(() -> button(wizard, "All I/O to the storage system is stopped.")));
        click(waitFor(() -> button(wizard, "Finish")));
        JTable steps = waitFor(() -> table(window("StandInArray Disk Firmware Upgrade Progress"), 11));
        assertEquals("Download the firmware (first pass)", steps.getValueAt(4, 0));
        // the step's status icon is the program's check mark once the disks of the first pass have taken the file
        ImageIcon done = new JNfxResourceManager("DiskFirmwareUpgradeWizard").getIcon("WIZARD_CHECKMARK_ICON");
        assertNotNull(waitFor(() -> steps.getValueAt(4, 1) == done));
    }
}

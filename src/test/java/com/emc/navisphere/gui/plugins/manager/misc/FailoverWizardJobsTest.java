/*
 * Writes array data that refuses the ChangeInitiatorRecord methods when spPortID is 0, and logs in
 * with it. The test then walks the failover wizard: it selects host db01, then the first storage
 * system, then the first initiator type after the placeholder, and confirms with Yes. The wizard's
 * progress text must report that the settings could not be made.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The failover wizard against the stand-in array whose first SP port refuses the host's new initiator settings. */
public class FailoverWizardJobsTest {

    @Test
    public void aRefusedFirstPortIsReportedAsNotMade() throws Exception {
        // The method rule applies to both method names and gives the refusal value 1 with its
        // message text.
        File data = File.createTempFile("array", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/>"
            + "<method name=\"ChangeInitiatorRecord ChangeInitiatorRecordA\" do=\"modify\" targetHas=\"FeatureID=2\""
            + " what=\"@hbaPortWWN:EV_TargetMapEntry.HBAPortWWN\" refuse=\"${spPortID~^0$}\">"
            + "<refused value=\"1\">The SP port is not available.</refused></method></array>").getBytes("UTF-8"));
        SystemJobsStandInTest.logIn("127.0.0.72", data.getPath());
        task("Failover Setup Wizard", "HOSTS", "HOSTLIST");
        Window wizard = waitFor(() -> windowWith("This wizard sets the failover mode"));
        click(waitFor(() -> button(wizard, "Next >")));
        JTable hosts = waitFor(() -> table(wizard, 5));
        Thread.sleep(2000); // the host table is filled again once the operating systems are read
        SwingUtilities.invokeAndWait(() -> {
            // Each row whose first column is db01 is selected. Because toggle and extend are
            // false, every match replaces the selection.
            for (int row = 0; row < hosts.getRowCount(); row++) {
                if ("db01".equals(String.valueOf(hosts.getValueAt(row, 0)))) {
                    hosts.changeSelection(row, 0, false, false);
                }
            }
        });
        click(waitFor(() -> button(wizard, "Next >")));
        JTable systems = waitFor(() -> table(wizard, 1));
        // Selects the first storage system row on the event thread.
        SwingUtilities.invokeAndWait(() -> systems.changeSelection(0, 0, false, false));
        Thread.sleep(1000);
        click(waitFor(() -> button(wizard, "Next >")));
        JComboBox<?> type = waitFor(() -> {
            for (Component c : components(wizard)) {
                // The initiator type combo box is recognized by its placeholder item, which is
                // index 0, so index 1 picks the first real type.
                if (c instanceof JComboBox && c.isShowing() && "<Select the initiator type>".equals(((JComboBox<?>) c).getSelectedItem())) {
                    return (JComboBox<?>) c;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> type.setSelectedIndex(1));
        click(button(wizard, "Next >"));
        // The summary page must show before the final Next.
        assertNotNull(waitFor(() -> text(wizard, "These settings will be made:")));
        click(button(wizard, "Next >"));
        // The Yes button is found in the window titled as the confirmation.
        click(waitFor(() -> buttonIn("Confirm: Failover Setup Wizard", "Yes")));
        // the second port took the settings, the first did not: the system is not reported as done
        assertNotNull(waitFor(() -> text(wizard, "\nUpdating StandInArray...The settings could not be made.")));
        click(waitFor(() -> button(wizard, "Finish")));
    }
}

/*
 * Logs in with array data that sets the subsystem's IsSPSupported to false, then opens System
 * Properties. The test reads the Cache tab first, renames the system on the General tab and
 * presses OK. It gathers the confirmation text, which must name the new system but not offer a
 * page size change, then answers No and disposes the dialog.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The system properties' Cache tab against the stand-in array with a system that does not support SPs
 * (its page size cannot be read or set).
 */
public class CachePageJobsTest {

    @BeforeClass
    public static void open() throws Exception {
        // The temp XML first includes the shared array resource and then redefines the subsystem
        // instance, found by its key, with a single property.
        File data = File.createTempFile("array", ".xml");
        Files.write(data.toPath(), ("<array><include resource=\"/standin/array.xml\"/>"
            + "<instance class=\"EV_ExpandableSubsystem\" key=\"subsystem\"><p name=\"IsSPSupported\" type=\"boolean\">false</p></instance>"
            + "</array>").getBytes("UTF-8"));
        SystemJobsStandInTest.logIn("127.0.0.26", data.getPath());
    }

    @Test
    public void renamingTheSystemDoesNotChangeAnUnreadPageSize() throws Exception {
        task("System Properties", "SYSTEM", "SYSTEM_INFORMATION");
        Window props = waitFor(() -> window("StandInArray - Storage System Properties"));
        JTabbedPane tabs = waitFor(() -> (JTabbedPane) components(props).stream()
            .filter(c -> c instanceof JTabbedPane && ((JTabbedPane) c).indexOfTab("Cache") >= 0)
            .findFirst().orElse(null));
        // the Cache tab is read, then the name is changed on the General tab
        waitFor(() -> {
            // The tab is selected inside the poll, so a tab that is built late is selected again
            // until its Low watermark text shows.
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Cache")));
            return text(props, "Low watermark") != null;
        });
        JTextField name = waitFor(() -> {
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("General")));
            return field(props, "StandInArray");
        });
        // setText fires no key events, so each key listener is sent a KEY_PRESSED event with no
        // key code and an undefined character.
        SwingUtilities.invokeAndWait(() -> {
            name.setText("StandInArray2");
            for (java.awt.event.KeyListener k : name.getKeyListeners()) {
                k.keyPressed(new java.awt.event.KeyEvent(name, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, 0, java.awt.event.KeyEvent.CHAR_UNDEFINED));
            }
        });
        click(waitFor(() -> button(props, "OK")));
        Window confirm = waitFor(() -> window("Confirm: Storage System Properties"));
        StringBuilder shown = new StringBuilder();
        // On the event thread, collects the text of every label and text component, one per line.
        // Other components add an empty line.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(confirm)) {
                shown.append(c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : "").append('\n');
            }
        });
        assertTrue(shown.toString(), shown.indexOf("StandInArray2") >= 0);
        // The rename must not bring a page size change with it.
        assertTrue(shown.toString(), shown.indexOf("Change the page size") < 0);
        click(button(confirm, "No"));
        // Waits until the confirmation has closed before disposing the properties window.
        waitFor(() -> !confirm.isShowing());
        SwingUtilities.invokeAndWait(props::dispose);
    }
}

/*
 * Builds the General debug panel on the Swing event thread and checks that the text of its first
 * text pane contains the "OS Name::  " label followed by the os.name property.
 */
package com.emc.services.debugservice;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.servicemgr.BareServiceManager;

/** The General debug panel lists the runtime's facts under their own labels. */
public class FxGeneralInformationDebugPanelTest {
    @Test
    public void generalPanelShowsTheOperatingSystemName() throws Exception {
        BareServiceManager.ensure();
        String[] text = new String[1];
        // Building, initializing and reading the panel all happen on the event thread; the
        // one-element array carries the text back to the test thread.
        SwingUtilities.invokeAndWait(() -> {
            FxGeneralInformationDebugPanel panel = new FxGeneralInformationDebugPanel();
            panel.initialize();
            text[0] = textOf(panel);
        });
        assertTrue(text[0], text[0].contains("OS Name::  " + System.getProperty("os.name")));
    }

    /**
     * Searches depth-first in component order for the first JTextPane and returns its text, or
     * null when the tree has none.
     */
    private static String textOf(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTextPane) {
                return ((JTextPane) c).getText();
            }
            if (c instanceof Container && textOf((Container) c) != null) {
                return textOf((Container) c);
            }
        }
        return null;
    }
}

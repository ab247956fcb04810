/*
 * Builds the configuration-file choice with the English ArrayConfig bundle on the event thread and
 * finds its Browse button by its text. It records the button's enabled state after deselecting the
 * choice and again after selecting it. Both values are captured inside invokeAndWait and asserted
 * afterwards on the test thread.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.viewconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The "A configuration file" choice of the Array Configuration dialog: its Browse button is usable
 * only while the choice is selected. Needs a display.
 */
public class OtherXmlFileTest {

    @Test
    public void browseFollowsTheSelection() throws Exception {
        // Index 0 holds the state while the choice is unselected and index 1 while it is selected;
        // the array lets the event-thread lambda pass results back.
        final boolean[] enabled = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            OtherXmlFile chooser = new OtherXmlFile(FxResourceBundle.getBundle(
                new String[] { "com.emc.navisphere.service.svccommon.resources.ArrayConfig" },
                OtherXmlFileTest.class.getClassLoader(), Locale.ENGLISH));
            // The lookup uses the exact English label, so it depends on the Locale.ENGLISH bundle;
            // if no button matches, _button returns null and the next isEnabled call throws.
            AbstractButton browse = _button(chooser, "Browse...");
            // Deselecting first makes the result independent of the choice's initial state.
            chooser.setSelected(false);
            enabled[0] = browse.isEnabled();
            chooser.setSelected(true);
            enabled[1] = browse.isEnabled();
        });
        assertFalse("Browse enabled while the choice is not selected", enabled[0]);
        assertTrue("Browse disabled while the choice is selected", enabled[1]);
    }

    /**
     * Depth-first search: a matching child is returned before its own children are searched, so
     * the first match in component order wins; returns null when nothing matches.
     */
    private static AbstractButton _button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = _button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

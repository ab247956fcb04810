/*
 * Checks on the Swing event thread that NTPConfigPanel shows a zero sync interval as the combo
 * item "0 Mins". A panel built with a null argument has its private _startstop and _syncInterval
 * fields set through reflection before updatePanel runs. The selected item of the private
 * _syncCombo is then read back.
 */
package com.emc.navisphere.gui.plugins.directory;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Time Settings panel filled from the values the array reported.
 */
public class NTPConfigPanelTest {

    @Test
    public void aSyncIntervalOfZeroIsShownInMinutes() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                NTPConfigPanel panel = new NTPConfigPanel(null);
                // as gatherNtpConfigInfo stores the array's answer: stopped, interval 0
                field("_startstop").set(panel, "stop");
                field("_syncInterval").setLong(panel, 0L);
                panel.updatePanel();
                assertEquals("0 Mins", ((JComboBox) field("_syncCombo").get(panel)).getSelectedItem());
            } catch (ReflectiveOperationException e) {
                // A Runnable lambda cannot throw checked reflection failures, so they are rethrown
                // unchecked; invokeAndWait then reports them wrapped in an
                // InvocationTargetException.
                throw new IllegalStateException(e);
            }
        });
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = NTPConfigPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

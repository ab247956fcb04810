/*
 * Checks that a message handed to the tooltip popup while its label is off screen is not lost. The
 * test wraps showTooltip so that a message is recorded only when it arrives while the label is
 * showing. It shows a message before the frame is visible, makes the frame visible, and then
 * repeats with a second message after hiding the frame again. Each message must be recorded within
 * _waitFor's polling window, so the popup must call showTooltip again by itself once the label
 * appears.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import static org.junit.Assert.assertTrue;

import com.emc.core.servicemgr.BareServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tooltip popup's message cache: a message given while its label is hidden is shown once the
 * label is on screen.
 */
public class TooltipPopupTest {

    @Test
    public void laterCachedMessageIsShownToo() throws Exception {
        BareServiceManager.ensure();
        final JLabel label = new JLabel("status");
        // One-element array, so the lambda run on the event thread can hand the frame back; a
        // lambda can only capture effectively final locals.
        final JFrame[] frame = new JFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].add(label);
            frame[0].pack();
        });
        // Synchronized because showTooltip may add entries from the event thread while the test
        // thread polls the list with contains.
        final List<String> shown = Collections.synchronizedList(new ArrayList<String>());
        TooltipPopup popup = new TooltipPopup(label) {
            public void showTooltip(String title, String info) {
                // Only calls made while the label is on screen are recorded; calls made while it
                // is hidden still go to super but leave no entry.
                if (label.isShowing()) {
                    shown.add(info);
                }
                super.showTooltip(title, info);
            }
        };
        try {
            popup.showTooltip("Update", "first");
            SwingUtilities.invokeAndWait(() -> frame[0].setVisible(true));
            assertTrue("first message not shown", _waitFor(shown, "first"));

            // Hiding the frame again sends the second message through the hidden path, so the
            // cache is tested after the first display as well as at it.
            SwingUtilities.invokeAndWait(() -> frame[0].setVisible(false));
            popup.showTooltip("Update", "second");
            SwingUtilities.invokeAndWait(() -> frame[0].setVisible(true));
            assertTrue("second message not shown", _waitFor(shown, "second"));
        } finally {
            // Runs even when an assertion fails, so neither the popup nor the frame outlives the
            // test.
            popup.hidePopup();
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    private static boolean _waitFor(List<String> shown, String info) throws InterruptedException {
        // Polls up to 50 times with 100 ms sleeps, about 5 s, and stops early once the message is
        // present; the final contains gives the result, so a message that arrives during the last
        // sleep still counts.
        for (int i = 0; i < 50 && !shown.contains(info); i++) {
            Thread.sleep(100);
        }
        return shown.contains(info);
    }
}

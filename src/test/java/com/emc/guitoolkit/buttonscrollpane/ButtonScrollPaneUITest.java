/*
 * Holds the pane's increase button down and checks that every repeated scroll step runs on the
 * Swing event thread. The UI is installed and laid out, and the press is sent on the event thread.
 * The test thread then waits for three steps before releasing the button the same way.
 */
package com.emc.guitoolkit.buttonscrollpane;

import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Holding the increase button of a pane whose view is wider than the pane.
 */
public class ButtonScrollPaneUITest {
    @Test
    public void scrollStepsRunOnEventThread() throws Exception {
        // Counts down once per scroll step, so three steps mean the press kept repeating.
        final CountDownLatch steps = new CountDownLatch(3);
        final AtomicBoolean allOnEventThread = new AtomicBoolean(true);
        // A one-element array lets the first Runnable store the UI for the later Runnable to read.
        final ButtonScrollPaneUI[] ui = new ButtonScrollPaneUI[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JLabel wide = new JLabel("A view wider than its pane");
                wide.setPreferredSize(new Dimension(500, 20));
                FxButtonScrollPane pane = new FxButtonScrollPane(wide);
                // Each step clears the flag if it ran off the event thread, scrolls, then counts
                // down.
                ui[0] = new ButtonScrollPaneUI() {
                    protected void scrollByUnit() {
                        if (!SwingUtilities.isEventDispatchThread()) {
                            allOnEventThread.set(false);
                        }
                        super.scrollByUnit();
                        steps.countDown();
                    }
                };
                ui[0].installUI(pane);
                // At 200 wide, the pane is narrower than the view's 500, so there is room to
                // scroll right; doLayout places the buttons before they are pressed.
                pane.setSize(200, 20);
                pane.doLayout();
                ui[0].mousePressed(new MouseEvent(ui[0]._incrButton, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        // The wait happens on the test thread, outside invokeAndWait, because steps run on the
        // event thread could not happen while that thread was blocked.
        assertTrue(steps.await(5, TimeUnit.SECONDS));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Releasing on the event thread stops the repeating before the flag is read.
                ui[0].mouseReleased(new MouseEvent(ui[0]._incrButton, MouseEvent.MOUSE_RELEASED,
                        System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            }
        });
        assertTrue(allOnEventThread.get());
    }
}

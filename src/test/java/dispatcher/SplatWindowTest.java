/*
 * Opens SPLAT windows through Application1 on the Swing thread and finds them by polling
 * Frame.getFrames for a showing Frame1. It then searches the component tree depth first with
 * findList, findComponent and findMenuItem. windowShowsLogEntries checks that entries are listed.
 * intervalHeaders sets the StatisticsPane's mode combo box and count spinner, clicks the Interval
 * menu item, and collects the list lines that start with " Interval ". Every window found is
 * disposed at the end, so a later search does not pick up an old window.
 */
package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import splat.Application1;
import splat.Frame1;
import splat.StatisticsPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.ListModel;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** splat: the log viewer window opens a merged log and lists its entries (needs a display, e.g. Xvfb). */
public class SplatWindowTest {
    /**
     * Returns the first non-empty JList found depth first, or null; empty lists are skipped so a
     * list that is not yet filled is not taken as the entry list.
     */
    private static JList findList(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JList && ((JList) child).getModel().getSize() > 0) {
                return (JList) child;
            }
            // Every Swing component is a Container, so the recursion reaches all nested children.
            if (child instanceof Container) {
                JList l = findList((Container) child);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void windowShowsLogEntries() throws Exception {
        final File log = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        // invokeAndWait returns once the constructor has run on the event thread; the window may
        // show later, hence the polling below.
        SwingUtilities.invokeAndWait(() -> new Application1(new File[] {log}));
        JList list = null;
        Frame frame = null;
        // Polls up to 50 times at 200 ms, about 10 seconds; if several Frame1 windows are showing,
        // the last one seen wins.
        for (int i = 0; i < 50 && list == null; i++) {
            Thread.sleep(200);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Frame1 && f.isShowing()) {
                    frame = f;
                    list = findList(f);
                }
            }
        }
        assertNotNull("no SPLAT window", frame);
        assertNotNull("no log entries listed", list);
        assertTrue(list.getModel().getSize() >= 10);
        frame.dispose();
    }
    /**
     * isInstance also matches subclasses; the first match found depth first is returned, or null.
     */
    private static <T extends Component> T findComponent(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T t = findComponent((Container) child, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Matches the exact item text, searching the menu bar's elements depth first.
     */
    private static JMenuItem findMenuItem(MenuElement e, String text) {
        if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
            return (JMenuItem) e;
        }
        for (MenuElement sub : e.getSubElements()) {
            JMenuItem item = findMenuItem(sub, text);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Opens the sample log, sets the date range to count units of mode, switches to Interval
     *  mode and returns the interval header lines then shown. */
    private List<String> intervalHeaders(final String mode, final int count) throws Exception {
        final File log = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        SwingUtilities.invokeAndWait(() -> new Application1(new File[] {log}));
        Frame1 frame = null;
        // Keeps polling until a Frame1 is showing and its entry list has been filled.
        for (int i = 0; i < 50 && (frame == null || findList(frame) == null); i++) {
            Thread.sleep(200);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Frame1 && f.isShowing()) {
                    frame = (Frame1) f;
                }
            }
        }
        assertNotNull("no SPLAT window", frame);
        final Frame1 splat = frame;
        final List<String> headers = new ArrayList<String>();
        try {
            // All Swing reads and changes run in one event-thread task. A missing component causes
            // a NullPointerException, which invokeAndWait rethrows wrapped, failing the test. Mode
            // and count are set before Interval is clicked.
            SwingUtilities.invokeAndWait(() -> {
                StatisticsPane pane = findComponent(splat, StatisticsPane.class);
                findComponent(pane, JComboBox.class).setSelectedItem(mode);
                findComponent(pane, JSpinner.class).setValue(Integer.valueOf(count));
                findMenuItem(splat.getJMenuBar(), "Interval").doClick();
                JList list = findList(splat);
                ListModel model = list.getModel();
                for (int i = 0; i < model.getSize(); i++) {
                    String text = String.valueOf(model.getElementAt(i));
                    if (text.startsWith(" Interval ")) {
                        headers.add(text);
                    }
                }
            });
        } finally {
            // Disposed even on failure, because the frame search takes any showing Frame1 and a
            // leftover window could be found by the next call.
            splat.dispose();
        }
        return headers;
    }

    @Test
    public void intervalModeSplitsRangeIntoModeUnits() throws Exception {
        // The sample log runs from 04/01/08 09:00:05 to 04/03/08 08:45:14: a 2-day range gives
        // two 1-day intervals ending at the last entry, each framed by a header and a footer.
        List<String> headers = intervalHeaders(StatisticsPane.DAYVALUE, 2);
        assertEquals(headers.toString(), 4, headers.size());
        // Indexes 0 and 2 are the headers of intervals 0 and 1; indexes 1 and 3 are their footers.
        assertTrue(headers.get(0), headers.get(0).startsWith(" Interval 0 ") && headers.get(0).contains("Apr 01"));
        assertTrue(headers.get(2), headers.get(2).startsWith(" Interval 1 ") && headers.get(2).contains("Apr 02"));

        // A log shorter than a month caps the range at 0 months; interval mode still shows one
        // interval.
        headers = intervalHeaders(StatisticsPane.MONTHVALUE, 0);
        // A single interval gives one header and one footer.
        assertEquals(headers.toString(), 2, headers.size());
        assertTrue(headers.get(0), headers.get(0).startsWith(" Interval 0 "));
    }
}

package dispatcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import splat.Application1;
import splat.Frame1;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** splat: the log viewer window opens a merged log and lists its entries (needs a display, e.g. Xvfb). */
public class SplatWindowTest {
    private static JList findList(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JList && ((JList) child).getModel().getSize() > 0) {
                return (JList) child;
            }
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
        SwingUtilities.invokeAndWait(() -> new Application1(new File[] {log}));
        JList list = null;
        Frame frame = null;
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
}

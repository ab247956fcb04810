/*
 * Each test builds one event monitor helper directly and checks one result. Swing components are
 * created and read inside invokeAndWait, and one-element arrays carry results out of the lambdas
 * because captured locals must be effectively final. The one exception is the tree-thread test,
 * which calls doInBackground from the test thread, as the worker thread would.
 */
package com.emc.navisphere.gui.plugins.eventmonitor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.Test;

import com.emc.navisphere.gui.plugins.eventmonitor.base.PhonePanel;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmTemplateExporter;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EventTreeUpdater;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ThresholdIntervalDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;
import com.emc.navisphere.logging.JNfxDOMParser;

/**
 * Event monitor parts that need no array: agent version checks, template export, the response delay, the event tree,
 * the phone page's saved state.
 */
public class EventMonitorMiscTest {

    @Test
    public void versionWithBlankSeparatedBuildNumbersIsCompared() {
        // an agent revision as some agents report it: the build numbers follow after blanks
        assertTrue(new EmUtil().IsVersionAAtLeastVersionB("6.26.05.00 (2) (4)", "6.22.0"));
    }

    @Test
    public void exportCreatesMissingFolders() throws Exception {
        EmTemplateData data = new EmTemplateData();
        data.setTemplateVersion(2);
        data.setTemplateName("Ops");
        // The folder sits two levels below the new temporary directory, and neither level exists
        // yet.
        File folder = new File(Files.createTempDirectory("tpl").toFile(), "new/templates");
        new EmTemplateExporter().exportTemplate(data, folder.getPath());
        // The file must be named after the template with a .tpl suffix, and its text must contain
        // the name.
        assertTrue(new String(Files.readAllBytes(new File(folder, "Ops.tpl").toPath())).contains("Ops"));
    }

    @Test
    public void delayOfManyHoursIsNotNegative() throws Exception {
        int[] delay = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            // a delay of 2 hours, then 40000000 hours typed in its place
            ThresholdIntervalDlg dlg = new ThresholdIntervalDlg(7, 1, 1, 120, 2);
            delayField(dlg).setText("40000000");
            delay[0] = dlg.getDelay();
        });
        // If the hours were multiplied by 60 in int arithmetic, 40000000 × 60 = 2,400,000,000
        // would exceed Integer.MAX_VALUE and wrap to a negative value. The assertion expects a
        // large positive value and prints what was returned when it fails.
        assertTrue(String.valueOf(delay[0]), delay[0] > 10080);
    }

    @Test
    public void eventListedTwiceInALargeGroupGetsOneLeaf() throws Exception {
        // 60 warnings of one type, the first of them listed again at the end
        StringBuilder xml = new StringBuilder("<EventCodes name=\"\"><Severity name=\"Warning\">");
        // i from 1 to 60 gives codes 1 to 60, and i = 61 repeats code 1, so 61 Event elements hold
        // 60 distinct codes.
        for (int i = 1; i <= 61; i++) {
            xml.append("<Event severity=\"Warning\" type=\"SnapView\" code=\"").append(i == 61 ? 1 : i)
                .append("\" name=\"Event\"/>");
        }
        JNfxDOMParser parser = new JNfxDOMParser(new ByteArrayInputStream(xml.append("</Severity></EventCodes>").toString().getBytes()));
        JTree tree = new JTree();
        // doInBackground is called directly inside invokeAndWait, so the tree is complete when the
        // assertions run and no worker thread is started.
        SwingUtilities.invokeAndWait(() -> new EventTreeUpdater(true, "", parser, new JComboBox<String>(), new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
            }
        }, tree).doInBackground());
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        // The first child of the root's first child must hold 60 children, one per distinct code,
        // so the repeated code gets no second leaf.
        assertEquals(60, root.getChildAt(0).getChildAt(0).getChildCount());
    }

    @Test
    public void eventTreeIsSetOnTheEventThread() throws Exception {
        JNfxDOMParser parser = new JNfxDOMParser(new ByteArrayInputStream(("<EventCodes name=\"\"><Severity name=\"Warning\">"
            + "<Event severity=\"Warning\" type=\"SnapView\" code=\"1\" name=\"Event\"/></Severity></EventCodes>").getBytes()));
        boolean[] onEventThread = new boolean[1];
        JTree[] tree = new JTree[1];
        // The JTree constructor itself calls setModel, here on the event thread. The flag keeps
        // only the answer of the latest call, so the updater's later call decides the result.
        SwingUtilities.invokeAndWait(() -> tree[0] = new JTree() {
            public void setModel(javax.swing.tree.TreeModel model) {
                super.setModel(model);
                onEventThread[0] = SwingUtilities.isEventDispatchThread();
            }
        });
        // run as the worker thread runs it
        new EventTreeUpdater(true, "", parser, new JComboBox<String>(), new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
            }
        }, tree[0]).doInBackground();
        // Passes only if the updater's setModel ran on the event thread, even though
        // doInBackground was called from the test thread.
        assertTrue(onEventThread[0]);
    }

    @Test
    public void phonePageWithEmptySiteIdIsNotChangedByLoading() throws Exception {
        // an empty site ID, kept as "XXXX"
        EmTemplateData data = new EmTemplateData();
        data.setPhoneSiteID("XXXX");
        boolean[] dirty = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            PhonePanel panel = new PhonePanel();
            panel.setDataModel(data);
            // updateDisplay fills the page from the data model, and loading alone must leave the
            // page not dirty.
            panel.updateDisplay();
            dirty[0] = panel.isPageDirty();
        });
        assertFalse(dirty[0]);
    }

    /**
     * Depth-first search for the first text field whose text is exactly "2", the delay passed to
     * the dialog; returns null when there is none.
     */
    private static JTextField delayField(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextField && "2".equals(((JTextField) child).getText())) {
                return (JTextField) child;
            }
            JTextField found = child instanceof Container ? delayField((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

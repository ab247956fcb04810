package com.emc.navisphere.gui.plugins.eventmonitor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmTemplateExporter;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ThresholdIntervalDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;

/** Event monitor parts that need no array: agent version checks, template export, the response delay. */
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
        File folder = new File(Files.createTempDirectory("tpl").toFile(), "new/templates");
        new EmTemplateExporter().exportTemplate(data, folder.getPath());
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
        assertTrue(String.valueOf(delay[0]), delay[0] > 10080);
    }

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

/*
 * Tests the health check's analysis in three ways. One test edits a capture file so that a disk
 * reads Removed, runs the issues job over it, and checks the issues found and the text the job
 * writes back into the capture. Another test checks the type of the service's capability. A third
 * test drives the issues step's Save As through the file chooser on screen, then checks that the
 * wizard data and the step's labels name the saved file. Each test gets a fresh directory from the
 * temporary folder rule.
 */
package com.emc.navisphere.service.Healthcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.DisplayIssuesStep;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizardData;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.jobs.GenerateIssuesXML;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The health check's analysis: the issues job of the configuration-capture health check applied to
 * a hand-made capture with a failed disk, the SP-collect service the wizard loads by name, and the
 * issues step's Save As, after which the step names the file saved.
 */
public class HealthcheckAnalysisTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void services() {
        BareServiceManager.ensure();
    }

    @Test
    public void analysisNamesTheFailedDisk() throws Exception {
        Path source = new File(getClass().getResource("/reports/capture_APM00123456789.xml").toURI()).toPath();
        // Only the disk at slot 8, bank 0 has its state changed. If the resource's text differs
        // from this exact string, the replace changes nothing and the disk assertion fails.
        String text = new String(Files.readAllBytes(source), StandardCharsets.UTF_8)
            .replace("<CLAR:Slot>8</CLAR:Slot><CLAR:Bank>0</CLAR:Bank><CLAR:DiskState>Enabled</CLAR:DiskState>",
                "<CLAR:Slot>8</CLAR:Slot><CLAR:Bank>0</CLAR:Bank><CLAR:DiskState>Removed</CLAR:DiskState>");
        final File capture = tmp.newFile("capture.xml");
        Files.write(capture.toPath(), text.getBytes(StandardCharsets.UTF_8));
        final JNfxResourceManager texts = new JNfxResourceManager("SystemReportsWizard");
        // The job reads the capture file through the supplier, takes its rules from the wizard's
        // issues definition, and looks up message texts by key in the SystemReportsWizard
        // resources.
        GenerateIssuesXML job = new GenerateIssuesXML(() -> capture,
            JNfxRunEnvironment.getFileAsStream(HealthcheckWizardData.WIZARD_ISSUES_DEFINITION_FILE, true),
            key -> texts.getString(key));
        assertEquals(2, job._runModule());
        List<IIssue> issues = job.getIssues();
        StringBuilder found = new StringBuilder();
        // The long descriptions are joined one per line, so each message may be matched anywhere,
        // and a failing assertion prints every issue found.
        for (IIssue issue : issues) {
            found.append(issue.getLongDescription()).append('\n');
        }
        assertTrue(found.toString(), found.toString().contains("Disk Bus 0 Enclosure 0 Disk A8 is in state Removed."));
        assertTrue(found.toString(), found.toString().contains("LUN 1 (Payroll) is faulted."));
        // Running the job also writes into the capture file itself, which then carries the disk
        // failure issue's ID.
        String written = new String(Files.readAllBytes(capture.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("ID|com.emc.navisphere.service.SystemReports.issues.DiskFailure"));
    }

    @Test
    public void spCollectServiceLoads() throws Exception {
        assertTrue(new HealthcheckService().getCap() instanceof HCKService);
    }

    @Test
    public void issuesReportSavedUnderANewNameBecomesTheCurrentFile() throws Exception {
        // the issues step of a report in report.xml; Save As, saved.xml chosen: the report is copied there and the step names saved.xml
        File report = tmp.newFile("report.xml");
        File saved = new File(tmp.getRoot(), "saved.xml");
        DisplayIssuesStep step = new DisplayIssuesStep();
        HealthcheckWizardData[] data = new HealthcheckWizardData[1];
        // The step is built on the event thread. Its editor component is made before
        // updateDisplay, so the step's components exist when the display is updated.
        SwingUtilities.invokeAndWait(() -> {
            data[0] = new HealthcheckWizardData(null);
            data[0].setWizardNavigator(new ButtonNavigator(HCKResources.getResources()));
            data[0].setXmlReportName(report.getPath());
            step.setDataModel(data[0]);
            step.getEditorComponent();
            step.updateDisplay();
        });
        String saveAs = HCKResources.getResources().getString("WIZARD_HEALTHCHECK_ISSUES_SAVEAS_LABEL");
        // The click uses invokeLater, not invokeAndWait, because Save As may open a modal chooser
        // that would keep the event thread busy until the chooser closes.
        SwingUtilities.invokeLater(() -> {
            for (Component c : components(step)) {
                if (c instanceof AbstractButton && saveAs.equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                }
            }
        });
        JFileChooser[] chooser = new JFileChooser[1];
        // Polls every 100 ms, at most 600 times, which is about a minute. If no chooser shows,
        // chooser[0] stays null and the next step throws.
        for (int i = 0; i < 600 && chooser[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    for (Component c : components(w)) {
                        if (c instanceof JFileChooser && c.isShowing()) {
                            chooser[0] = (JFileChooser) c;
                        }
                    }
                }
            });
        }
        SwingUtilities.invokeAndWait(() -> {
            chooser[0].setSelectedFile(saved);
            chooser[0].approveSelection();
        });
        // the model's report name, and the step's labels
        String[] shown = new String[2];
        // The copy may land after approveSelection returns, so the labels are read only once
        // saved.xml exists, or after about a minute.
        for (int i = 0; i < 600 && !saved.exists(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            shown[0] = data[0].getXmlReportName();
            shown[1] = "";
            for (Component c : components(step)) {
                if (c instanceof JLabel) {
                    shown[1] += ((JLabel) c).getText() + ";";
                }
            }
        });
        assertEquals(saved.getAbsolutePath(), shown[0]);
        // The step's labels must, taken together, read exactly the saved path, followed by the ';'
        // separator added here.
        assertEquals(saved.getAbsolutePath() + ";", shown[1]);
    }

    /**
     * Walks the tree depth first and lists each component before its children. The root itself is
     * not included.
     */
    private static List<Component> components(Container root) {
        List<Component> all = new java.util.ArrayList<Component>();
        for (Component c : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }
}

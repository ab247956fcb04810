package com.emc.navisphere.service.Healthcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizardData;
import com.emc.navisphere.service.Healthcheck.jobs.GenerateIssuesXML;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The health check's analysis: the issues job of the configuration-capture health check applied to
 * a hand-made capture with a failed disk, and the SP-collect service the wizard loads by name.
 */
public class HealthcheckAnalysisTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void services() {
        BareServiceManager.ensure();
    }

    @Test
    public void analysisNamesTheFailedDisk() throws Exception {
        Path source = new File(getClass().getResource("/reports/capture_APM00123456789.xml").toURI()).toPath();
        String text = new String(Files.readAllBytes(source), StandardCharsets.UTF_8)
            .replace("<CLAR:Slot>8</CLAR:Slot><CLAR:Bank>0</CLAR:Bank><CLAR:DiskState>Enabled</CLAR:DiskState>",
                "<CLAR:Slot>8</CLAR:Slot><CLAR:Bank>0</CLAR:Bank><CLAR:DiskState>Removed</CLAR:DiskState>");
        final File capture = tmp.newFile("capture.xml");
        Files.write(capture.toPath(), text.getBytes(StandardCharsets.UTF_8));
        final JNfxResourceManager texts = new JNfxResourceManager("SystemReportsWizard");
        GenerateIssuesXML job = new GenerateIssuesXML(() -> capture,
            JNfxRunEnvironment.getFileAsStream(HealthcheckWizardData.WIZARD_ISSUES_DEFINITION_FILE, true),
            key -> texts.getString(key));
        assertEquals(2, job._runModule());
        List<IIssue> issues = job.getIssues();
        StringBuilder found = new StringBuilder();
        for (IIssue issue : issues) {
            found.append(issue.getLongDescription()).append('\n');
        }
        assertTrue(found.toString(), found.toString().contains("Disk Bus 0 Enclosure 0 Disk A8 is in state Removed."));
        assertTrue(found.toString(), found.toString().contains("LUN 1 (Payroll) is faulted."));
        String written = new String(Files.readAllBytes(capture.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("ID|com.emc.navisphere.service.SystemReports.issues.DiskFailure"));
    }

    @Test
    public void spCollectServiceLoads() throws Exception {
        assertTrue(new HealthcheckService().getCap() instanceof HCKService);
    }
}

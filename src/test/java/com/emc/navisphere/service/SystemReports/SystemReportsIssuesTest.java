/*
 * Runs the issues report end to end on a copy of a capture resource. capture makes a per-test copy
 * with one literal text substitution. issues then applies the rules from the classpath's
 * issue-definition file with texts from the wizard's resource file, fails on any exception the
 * processor reports, and writes the issues back into the same file. Each test edits the capture so
 * that one rule fires or stops firing, then checks the long descriptions or the written XML. check
 * runs the wizard's XML validator on the calling thread to tell a capture from other XML.
 */
package com.emc.navisphere.service.SystemReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ifx.DefaultIssueResource;
import com.emc.navisphere.cxml.ifx.IExceptionHandler;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IssueProcessor;
import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.cxml.ifx.util.LocalizedIssueBuilder;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.SystemReports.util.IssuesToCXML;
import com.emc.navisphere.service.SystemReports.util.filebrowse.CommonXMLValidator;
import com.emc.navisphere.service.SystemReports.util.filebrowse.IBrowsePanelValidatorResult;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingWorker;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The System Reports issues report, run as CreateIssuesTask runs it: a hand-made capture is
 * parsed, the rules the issue-definition file names are applied with the wizard's texts, and the
 * issues are written into the capture; the wizard's file check refuses what is not a capture.
 */
public class SystemReportsIssuesTest {
    /**
     * A fresh folder per test, deleted afterwards, so each test's capture.xml starts again from
     * the resource.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void services() {
        // Runs once for the class, before any test builds a parser or an issue processor.
        BareServiceManager.ensure();
    }

    /**
     * Copies the capture resource into the test folder and returns the copy. Every literal
     * occurrence of from is replaced by to (String.replace, no regex). Tests that need several
     * edits rewrite the returned file themselves.
     */
    private File capture(String from, String to) throws Exception {
        Path source = new File(getClass().getResource("/reports/capture_APM00123456789.xml").toURI()).toPath();
        String text = new String(Files.readAllBytes(source), StandardCharsets.UTF_8).replace(from, to);
        // newFile refuses a name that already exists, so capture can be called only once per test.
        File file = tmp.newFile("capture.xml");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Builds the rule set and its texts, runs the rules over the capture, inserts the resulting
     * issues into that same file and returns them in the processor's order.
     */
    private List<IIssue> issues(File file) throws Exception {
        final JNfxResourceManager texts = new JNfxResourceManager(SystemReportsWizardData.RSC_FILENAME);
        // Adapts the resource manager to the builder's lookup interface, so rule texts come from
        // the wizard's resource file.
        LocalizedIssueBuilder builder = new LocalizedIssueBuilder(new ILocalizedString() {
            public String getString(String key) {
                return texts.getString(key);
            }
        });
        // The definition file is read from config/ on the classpath, under the name the wizard
        // data declares; add must consume the stream before it is closed on the next line.
        InputStream definitions = getClass().getClassLoader()
            .getResourceAsStream("config/" + SystemReportsWizardData.WIZARD_ISSUES_DEFINITION_FILE);
        builder.add(definitions);
        definitions.close();
        // Exceptions raised while rules run go to this handler rather than stopping generation, so
        // they are gathered and checked afterwards.
        final List<Exception> failures = new ArrayList<Exception>();
        IssueProcessor processor = new IssueProcessor(new IExceptionHandler() {
            public void exception(Exception e) {
                failures.add(e);
            }
        });
        // One builder supplies both the issue texts and the definition list built from the loaded
        // file.
        List<IIssue> issues = processor.generateIssues(
            new DefaultIssueResource(new CXMLParserFactory().getParser(file.getPath())), builder,
            builder.buildIssueDefinitionList());
        // Any rule exception fails the test, with the collected exceptions as the message.
        assertEquals(failures.toString(), 0, failures.size());
        // The capture is both input and output, so afterwards the file on disk holds the issues
        // container that the tests look for.
        new IssuesToCXML().insertIssues(issues, file, file);
        return issues;
    }

    @Test
    public void issuesReportNamesTheFaultedLUN() throws Exception {
        // The capture as shipped: its faulted LUN is the only issue.
        File file = capture("", "");
        List<IIssue> issues = issues(file);
        assertEquals(1, issues.size());
        assertEquals("LUN 1 (Payroll) is faulted.", issues.get(0).getLongDescription());
        assertEquals("Critical", issues.get(0).getSeverity());
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Checks the written file for both the container element and the issue's ID entry.
        assertTrue(written, written.contains("<CLAR:Issues type=\"Container\">"));
        assertTrue(written, written.contains("ID|com.emc.navisphere.service.SystemReports.issues.LUNFault"));
    }

    @Test
    public void changedCaptureChangesTheIssues() throws Exception {
        // The LUN's state no longer matches the fault rule, so the Payroll issue must disappear.
        File file = capture("<CLAR:State>Degraded</CLAR:State>", "<CLAR:State>Bound</CLAR:State>");
        // A space in SP B's network name, and no connection path left for the storage group, each
        // raise an issue of their own.
        String changed = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
            .replace("<CLAR:NetworkName>spb</CLAR:NetworkName>", "<CLAR:NetworkName>sp b</CLAR:NetworkName>")
            .replace("<CLAR:ConnectionPath/><CLAR:ConnectionPath/>", "");
        Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        List<String> texts = new ArrayList<String>();
        for (IIssue issue : issues(file)) {
            texts.add(issue.getLongDescription());
        }
        assertFalse(texts.toString(), texts.toString().contains("Payroll"));
        assertTrue(texts.toString(), texts.contains("The network name \"sp b\" of SP SP B contains a space."));
        assertTrue(texts.toString(), texts.contains("Storage group Exchange has no host connection path."));
    }

    @Test
    public void diskStatesAsTheArraysCodes() throws Exception {
        // a capture may give the logical state code: 7 is Enabled, 14 Invalid
        File file = capture("<CLAR:DiskState>Enabled</CLAR:DiskState>", "<CLAR:DiskState>7</CLAR:DiskState>");
        String changed = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
            .replaceFirst("<CLAR:DiskState>7</CLAR:DiskState>", "<CLAR:DiskState>14</CLAR:DiskState>");
        Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        List<String> texts = new ArrayList<String>();
        for (IIssue issue : issues(file)) {
            texts.add(issue.getLongDescription());
        }
        // Two issues in all, one of them naming the disk that has code 14.
        assertEquals(texts.toString(), 2, texts.size());
        assertTrue(texts.toString(), texts.contains("Disk Bus 0 Enclosure 0 Disk A5 is in state 14."));
    }

    @Test
    public void hotSpareReplacingADiskIsReported() throws Exception {
        // The disk that was a ready hot spare becomes an enabled disk replacing another, which the
        // hot-spare rule must report.
        File file = capture("<CLAR:DiskState>Hot Spare Ready</CLAR:DiskState><CLAR:DeviceState>Normal</CLAR:DeviceState><CLAR:Replacing>false</CLAR:Replacing>",
            "<CLAR:DiskState>Enabled</CLAR:DiskState><CLAR:DeviceState>Normal</CLAR:DeviceState><CLAR:Replacing>0_0_5</CLAR:Replacing>");
        List<String> texts = new ArrayList<String>();
        for (IIssue issue : issues(file)) {
            texts.add(issue.getLongDescription());
        }
        assertTrue(texts.toString(), texts.contains("Hot spare Bus 0 Enclosure 0 Disk A9 is replacing a failed disk."));
    }

    @Test
    public void baseSoftwareAfterOtherPackagesIsCheckedForItsCommit() throws Exception {
        // A Compression package now comes before Base, and Base needs a commit, so the rule has to
        // find Base even when it is not the first package.
        File file = capture("<CLAR:Software><CLAR:Name>Base</CLAR:Name><CLAR:CommitRequired>false</CLAR:CommitRequired></CLAR:Software>",
            "<CLAR:Software><CLAR:Name>Compression</CLAR:Name><CLAR:CommitRequired>false</CLAR:CommitRequired></CLAR:Software>"
            + "<CLAR:Software><CLAR:Name>Base</CLAR:Name><CLAR:CommitRequired>true</CLAR:CommitRequired></CLAR:Software>");
        List<String> texts = new ArrayList<String>();
        for (IIssue issue : issues(file)) {
            texts.add(issue.getLongDescription());
        }
        assertTrue(texts.toString(), texts.contains("The base software package is installed but not committed."));
    }

    @Test
    public void hostGroupWithAnOddNumberOfPathsIsReported() throws Exception {
        // Three connection paths instead of two give an odd count.
        File file = capture("<CLAR:ConnectionPath/><CLAR:ConnectionPath/>",
            "<CLAR:ConnectionPath/><CLAR:ConnectionPath/><CLAR:ConnectionPath/>");
        List<String> texts = new ArrayList<String>();
        for (IIssue issue : issues(file)) {
            texts.add(issue.getLongDescription());
        }
        assertTrue(texts.toString(), texts.contains("Storage group Exchange has an odd number of connection paths."));
    }

    @Test
    public void issuesGoIntoAnIndentedCapture() throws Exception {
        // Indents every element that starts a line, so inserting the issues must not depend on the
        // capture's layout.
        File file = capture("\n<", "\n    <");
        issues(file);
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("ID|com.emc.navisphere.service.SystemReports.issues.LUNFault"));
    }

    @Test
    public void fileThatIsNoCaptureIsRefused() throws Exception {
        // Well-formed XML that is not a capture.
        File other = tmp.newFile("notes.xml");
        Files.write(other.toPath(), "<?xml version=\"1.0\"?><notes><note>hello</note></notes>".getBytes(StandardCharsets.UTF_8));
        assertFalse(check(other));
        assertTrue(check(capture("", "")));
    }

    /**
     * run executes the validator's work on this thread, so get returns the result at once instead
     * of waiting on a background thread.
     */
    private boolean check(File file) throws Exception {
        SwingWorker<IBrowsePanelValidatorResult, Void> worker = new CommonXMLValidator("All files").getValidatorWorker(file);
        worker.run();
        return worker.get().isValid();
    }
}

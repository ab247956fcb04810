/*
 * Loads the capture resource as UTF-8 text, writes it or an edited copy into a temporary folder,
 * and runs the readiness engine on each file through a new session. _run requires exactly one
 * upgrade path and maps each rule's id to its result type. The edits switch the disk type, remove
 * the Disk elements, or give the file an upper-case extension. The report test also checks the
 * capture time and the HTML contents.
 */
package com.emc.unisphere.urc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult;
import com.emc.unisphere.urc.engine.rule.run.IRunRuleResult.RuleResultType;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The readiness engine on a capture made by hand: the block-to-unified path runs its two rules,
 * the NL-SAS vault disk fails one of them (a SAS vault disk passes it), and the HTML report is
 * written with the capture's creation time.
 */
public class URCEngineCaptureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rulesComputedFromCaptureAndReportWritten() throws Exception {
        String capture = new String(Files.readAllBytes(new File(getClass().getResource("/urc/capture_urc.xml").toURI()).toPath()), "UTF-8");

        Map<String, RuleResultType> results = _run(_write("nlsas_vault.xml", capture));
        assertEquals(RuleResultType.NO_ACTION_POSSIBLE, results.get("VaultDriveRule"));
        assertEquals(RuleResultType.NO_ACTION_NEEDED, results.get("JClassDriveRule"));

        // Every disk type element that holds 10 is changed to 5; the rest of the capture stays the
        // same.
        String sasVault = capture.replace("<CLAR:Type>10</CLAR:Type>", "<CLAR:Type>5</CLAR:Type>");
        results = _run(_write("sas_vault.xml", sasVault));
        assertEquals(RuleResultType.NO_ACTION_NEEDED, results.get("VaultDriveRule"));
        assertEquals(RuleResultType.NO_ACTION_NEEDED, results.get("JClassDriveRule"));

        IURCSession session = URCEngine.getInstance().createUrcSessionWithXml(_write("report.xml", capture));
        // The expected time is parsed with this format in the JVM's default time zone.
        assertEquals(new SimpleDateFormat("MM/dd/yy HH:mm:ss").parse("03/14/26 15:09:26"), session.getCaptureTime());
        File reports = tmp.newFolder("reports");
        // second is the list of written file paths; index 1 is the HTML file read below.
        List<String> files = session.generateReadinessReport(session.listAllUpgradeOptions().get(0), reports, null).second;
        String html = new String(Files.readAllBytes(new File(files.get(1)).toPath()), "UTF-8");
        assertTrue(html, html.contains("Some vault drives are NL-SAS drives"));
        assertTrue(html, html.contains("<td>NL-SAS</td>"));
        assertTrue(html, html.contains("<td>Cannot be upgraded</td>"));
    }

    @Test
    public void reportWrittenForCaptureNamedWithUpperCaseExtension() throws Exception {
        String capture = new String(Files.readAllBytes(new File(getClass().getResource("/urc/capture_urc.xml").toURI()).toPath()), "UTF-8");
        // Only the case of the extension differs from the report written in the first test.
        IURCSession session = URCEngine.getInstance().createUrcSessionWithXml(_write("array1.XML", capture));
        List<String> files = session.generateReadinessReport(session.listAllUpgradeOptions().get(0), tmp.newFolder("reports"), null).second;
        assertTrue(files.toString(), new File(files.get(1)).isFile());
    }

    @Test
    public void captureWithEmptyDisksPassesTheVaultRule() throws Exception {
        String capture = new String(Files.readAllBytes(new File(getClass().getResource("/urc/capture_urc.xml").toURI()).toPath()), "UTF-8");
        // the Disks element holds no Disk entries
        String noDisks = capture.replaceAll("<CLAR:Disk>.*</CLAR:Disk>\\r?\\n", "");
        // The pattern has no DOTALL flag, so .* stays within one line: each line holding a whole
        // Disk element is removed with its line break, and a Disk element spread over several
        // lines would stay.
        assertEquals(RuleResultType.NO_ACTION_NEEDED, _run(_write("no_disks.xml", noDisks)).get("VaultDriveRule"));
    }

    private String _write(String name, String content) throws Exception {
        // newFile fails if the name already exists in the folder, so each call within one test
        // uses its own name.
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        return f.getPath();
    }

    private static Map<String, RuleResultType> _run(String capture) throws Exception {
        IURCSession session = URCEngine.getInstance().createUrcSessionWithXml(capture);
        List<IPath> paths = session.listAllUpgradeOptions();
        // Each capture must offer exactly one upgrade path, and that path's rules are then run.
        assertEquals(1, paths.size());
        Map<String, RuleResultType> results = new HashMap<String, RuleResultType>();
        for (IRunRuleResult r : session.runReadinessCheck(paths.get(0), null)) {
            // Results are keyed by rule id, so a later result with the same id would replace an
            // earlier one.
            results.put(r.getRuleBaseInfo().getId(), r.getResultType());
        }
        return results;
    }
}

/*
 * Runs the healthcheck report over the capture CAP_TEST01.xml and the mergedlogs.txt beside it in
 * the test resources, and checks the text written to the output file. The first test calls
 * Healthcheck.main in this JVM after registering CapObjectManagement with the framework's object
 * broker. The others go through the healthcheck helper, which writes a report definition to a file
 * and runs Dispatcher healthcheck in a child JVM with it as -config.
 */
package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import HealthCheck.Healthcheck;
import cap.ObjectManagement.CapObjectManagement;
import com.emc.clariion.svcframework.Framework;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** healthcheck: a report from a hand-made capture and merged event log. */
public class HealthcheckReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void healthcheckReportsFaultedDisk() throws Exception {
        // The directory holding the capture, so mergedlogs.txt can be found beside it.
        File dir = new File(getClass().getResource("/dispatcher/CAP_TEST01.xml").toURI()).getParentFile();
        File out = tmp.newFile("healthcheck.txt");
        // CapObjectManagement is registered before main runs; the child-JVM tests do not make this
        // call.
        Framework.getInstance().getObjectBroker().registerObjectManager(new CapObjectManagement());
        Healthcheck.main(new String[] {"-cap", new File(dir, "CAP_TEST01.xml").getPath(),
            "-mergedlog", new File(dir, "mergedlogs.txt").getPath(), "-healthcheck", "-output", out.getPath()});
        String report = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        assertTrue(report, report.contains("4 on SPA, 3 on SPB"));
        assertTrue(report, report.matches("(?s).*Drive Hard Media Errors\\(920\\):\\s+3.*"));
        assertTrue(report, report.contains("FAILED"));
    }

    /** healthcheck in a JVM of its own (its options are kept once per JVM) with a report definition of its own. */
    private String healthcheck(String definition) throws Exception {
        File dir = new File(getClass().getResource("/dispatcher/CAP_TEST01.xml").toURI()).getParentFile();
        File config = tmp.newFile("report.def");
        File out = tmp.newFile("healthcheck.txt");
        Files.write(config.toPath(), definition.getBytes("ISO-8859-1"));
        // inheritIO sends the child's output to the test's own, and exit code 0 is required before
        // the report is read.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "Dispatcher", "healthcheck",
            "-cap", new File(dir, "CAP_TEST01.xml").getPath(), "-mergedlog", new File(dir, "mergedlogs.txt").getPath(),
            "-config", config.getPath(), "-output", out.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
    }

    @Test
    public void simpleThresholdFailsTheReport() throws Exception {
        // Each definition line is one key and value; the threshold section sets a simple fail
        // limit of 1.
        String report = healthcheck("Chapter: summary\nSection: health\nPass: 3\nInternal: HealthSummary\n"
            + "Chapter: details\nSection: hardmedia\nPass: 2\nFilter: key(920)\nDescription: Drive Hard Media Errors\n"
            + "RecordCountOk\nFailThresholdType: simple\nFailThresholdLimit: 1\n");
        assertTrue(report, report.contains("FAILED"));
    }

    @Test
    public void briefSectionStillFillsItsBucket() throws Exception {
        String report = healthcheck("Buckets: 1\nDefaultDetail: brief\nChapter: details\nSection: hardmedia\nPass: 2\n"
            + "Filter: key(920)\nDescription: Drive Hard Media Errors\nRecordCountOk\nBucket: 0\n"
            + "Section: table\nPass: 4\nInternal: DiskBucket\n");
        // A line must start with 0.0.3, hold any text without a line break, and end with a space
        // and 3.
        assertTrue(report, report.matches("(?s).*\\n0\\.0\\.3 [^\\n]* 3\\n.*"));
    }

    @Test
    public void definitionWithoutChapterGivesEmptyReport() throws Exception {
        // A definition with only a title must give an empty output file.
        assertEquals("", healthcheck("ReportTitle: Empty\n"));
    }
}

package dispatcher;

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
        File dir = new File(getClass().getResource("/dispatcher/CAP_TEST01.xml").toURI()).getParentFile();
        File out = tmp.newFile("healthcheck.txt");
        Framework.getInstance().getObjectBroker().registerObjectManager(new CapObjectManagement());
        Healthcheck.main(new String[] {"-cap", new File(dir, "CAP_TEST01.xml").getPath(),
            "-mergedlog", new File(dir, "mergedlogs.txt").getPath(), "-healthcheck", "-output", out.getPath()});
        String report = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
        assertTrue(report, report.contains("4 on SPA, 3 on SPB"));
        assertTrue(report, report.matches("(?s).*Drive Hard Media Errors\\(920\\):\\s+3.*"));
        assertTrue(report, report.contains("FAILED"));
    }
}

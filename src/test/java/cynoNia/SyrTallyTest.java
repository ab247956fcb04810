/*
 * Starts RepositoryStandIn on a free port over a temporary repository folder and points
 * SyrFunctionsCollection at it through the syr.service system property and a default Authenticator
 * with the same user and password. One test tallies a CSV of serial numbers and statuses against
 * the repository; the other uploads a file and compares its bytes. The property and the
 * authenticator are JVM-wide, so each test clears them and stops the server in finally. The Logger
 * print stream set in the tally test is left in place.
 */
package cynoNia;

import static org.junit.Assert.assertTrue;

import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import standin.repository.RepositoryStandIn;

/**
 * The repository tally SyrMain makes for a CSV of arrays: each row's serial number is asked for
 * at the repository stand-in, and the row's status counts as found or not found.
 */
public class SyrTallyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tallyCountsArraysWithReportsPerStatus() throws Exception {
        File repo = tmp.newFolder();
        // Each serial that has reports gets a folder holding one capture file named after it;
        // APM003 gets none.
        for (String sn : new String[] {"APM001", "APM002"}) {
            new File(repo, sn).mkdirs();
            Files.write(new File(new File(repo, sn), "cap_" + sn + "_26-12-01_10-00-00.xml").toPath(), sn.getBytes());
        }
        File csv = tmp.newFile("arrays.csv");
        Files.write(csv.toPath(), "SerialNumber,Status\nAPM001,Installed\nAPM002,Installed\nAPM003,Shipped\n".getBytes());
        // Port 0 makes the server pick a free port, which is read back from its address below.
        HttpServer server = RepositoryStandIn.start(0, repo, "cap", "cap123");
        StringWriter log = new StringWriter();
        try {
            System.setProperty("syr.service", "http://127.0.0.1:" + server.getAddress().getPort() + "/syrfilemgr/syrfilemgr.asmx");
            Authenticator.setDefault(new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("cap", "cap123".toCharArray());
                }
            });
            Logger.setPrintStream(new PrintWriter(log, true));
            // Three data rows are tallied, with totals of 2 plus 1, so the header line is not
            // among the model's rows; column 0 is the serial and column 1 the status.
            TableModel rows = new MyTable(csv).getModel();
            SyrFunctionsCollection syr = new SyrFunctionsCollection();
            SyrStatistics statistics = new SyrStatistics();
            for (int i = 0; i < rows.getRowCount(); i++) {
                // A non-empty list of files for the serial counts the row's status as found, and
                // an empty list counts it as not found.
                Vector files = syr.getList((String) rows.getValueAt(i, 0));
                if (files.size() > 0)
                    statistics.match((String) rows.getValueAt(i, 1));
                else
                    statistics.miss((String) rows.getValueAt(i, 1));
            }
            // print writes through Logger into the StringWriter set above, which the assertions
            // then read.
            statistics.print();
        } finally {
            // The server is stopped and the JVM-wide settings are cleared even when the tally
            // throws.
            server.stop(0);
            System.clearProperty("syr.service");
            Authenticator.setDefault(null);
        }
        String text = log.toString();
        assertTrue(text, text.contains("Total found reports 2 no reports 1"));
        assertTrue(text, text.contains("Installed found reports 2 no reports 0"));
        assertTrue(text, text.contains("Shipped found reports 0 no reports 1"));
    }

    @Test
    public void uploadOfWholeChunkKeepsFileBytes() throws Exception {
        File repo = tmp.newFolder();
        File local = tmp.newFile("cap_APM001_26-12-01_10-00-00.xml");
        // 512 KiB of the letter x, written as one file.
        byte[] data = new byte[512 * 1024];
        java.util.Arrays.fill(data, (byte) 'x');
        Files.write(local.toPath(), data);
        HttpServer server = RepositoryStandIn.start(0, repo, "cap", "cap123");
        try {
            System.setProperty("syr.service", "http://127.0.0.1:" + server.getAddress().getPort() + "/syrfilemgr/syrfilemgr.asmx");
            Authenticator.setDefault(new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("cap", "cap123".toCharArray());
                }
            });
            assertTrue(new SyrFunctionsCollection().uploadFile("APM001", local.getPath(), local.getName()));
        } finally {
            server.stop(0);
            System.clearProperty("syr.service");
            Authenticator.setDefault(null);
        }
        // The repository stores the upload in the serial's folder under the local file name, and
        // every byte must match.
        assertTrue(java.util.Arrays.equals(data, Files.readAllBytes(new File(new File(repo, "APM001"), local.getName()).toPath())));
    }
}

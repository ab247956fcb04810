package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import standin.ftp.FtpStandIn;

/**
 * spcollectCli as a user runs it ("java Dispatcher spcollectCli -ip ... -navicliPath ..." in a
 * child JVM), against the array's command-line stand-in (stubs/bin/navicli.exe) answering from a copy
 * of its data file, forwarding to the FTP stand-in.
 */
public class SpCollectCliTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by data(); dispatch() uses it as the child's working directory and user.home, so data()
     * must run first.
     */
    private File dir;

    /** Working directory with dispatcher.jar (the templates) and the stand-in's data file. */
    private File data() throws Exception {
        dir = tmp.newFolder();
        // Two getParent calls climb from styleDefault.xsl to the resources folder, so each entry
        // name is "resources/" plus the path under it, for example
        // resources/templates/styleDefault.xsl.
        Path res = new File(getClass().getResource("/resources/templates/styleDefault.xsl").toURI())
            .toPath().getParent().getParent();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "dispatcher.jar")));
             Stream<Path> files = Files.walk(res)) {
            // The stream's iterator method reference is cast to Iterable to allow a for-each loop;
            // the try closes both the jar and the Files.walk stream.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Zip entry names need '/', so the platform separator is replaced, which matters
                // on Windows.
                jar.putNextEntry(new ZipEntry("resources/" + res.relativize(p).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(p));
            }
        }
        File data = new File(dir, "array.properties");
        Files.copy(new File(getClass().getResource("/standin/navicli/array.properties").toURI()).toPath(), data.toPath());
        return data;
    }

    private int dispatch(File data, String... args) throws Exception {
        // The child uses the same java binary and classpath, runs headless, and has user.home set
        // to dir so it reads the FTP settings the test saved there.
        List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-Duser.home=" + dir.getPath(), "-cp", System.getProperty("java.class.path"),
            "Dispatcher", "spcollectCli", "-navicliPath", new File("stubs/bin/navicli.exe").getAbsolutePath(), "-checkInterval", "1"));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "out.txt"));
        pb.environment().put("NAVICLI_DATA", data.getPath());
        pb.environment().put("NAVICLI_FILES", new File(dir, "store").getPath());
        // waitFor blocks with no timeout until the child exits and returns its exit code.
        return pb.start().waitFor();
    }

    private static String read(File f) throws Exception {
        // ISO-8859-1 maps every byte to one char and back, so rewriting the file after a replace
        // leaves all other bytes unchanged.
        return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
    }

    private static File only(File folder, String prefix, String suffix) {
        // An empty prefix and suffix match every name; the assertion requires exactly one match
        // and lists the folder contents when it fails.
        File[] found = folder.listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(suffix));
        assertEquals(Arrays.toString(folder.list()), 1, found.length);
        return found[0];
    }

    @Test
    public void collectsBothSpsBuildsCapXmlFromArrayDataAndForwards() throws Exception {
        File data = data();
        // a LUN of the array data grows: the Cap XML must carry the new size
        Files.write(data.toPath(), read(data).replace("capacity=51200", "capacity=61440").getBytes("ISO-8859-1"));
        File ftpRoot = tmp.newFolder();
        // Port 0 lets the server pick a free port, which is read back from its "default" listener.
        FtpServer ftp = FtpStandIn.start(0, ftpRoot, "cap", "cap123");
        String home = System.getProperty("user.home");
        try {
            FTPSiteInfo site = new FTPSiteInfo();
            site.setSiteName("lab");
            site.setSiteURL("127.0.0.1:" + ((DefaultFtpServer) ftp).getListener("default").getPort());
            site.setUserName("cap");
            site.setPassword("cap123");
            // user.home is switched only around saveSettings so the settings land in dir. It is
            // restored right after, and again in finally in case the setup throws.
            System.setProperty("user.home", dir.getPath());
            CAP_FTPSettings.setFTPDestList(new ArrayList<FTPSiteInfo>(Arrays.asList(site)));
            CAP_FTPSettings.saveSettings();
            System.setProperty("user.home", home);

            // Two addresses, output folder "out", and forwarding to site "lab" under case "case1";
            // exit code 0 is expected.
            assertEquals(0, dispatch(data, "-ip", "127.0.0.1", "127.0.0.2", "-outputPath", "out", "-forward", "lab", "case1"));
        } finally {
            System.setProperty("user.home", home);
            ftp.stop();
        }
        // The output folder must hold exactly one session folder, which holds a folder per serial.
        File session = only(new File(dir, "out"), "", "");
        File array = new File(session, "TEST0002");
        only(array, "SPA_A-TEST0002_TEST0002_12d687_", "_data.zip");
        only(array, "SPB_B-TEST0002_TEST0002_12d688_", "_data.zip");
        String xml = read(only(array, "cap_TEST0002_", ".xml"));
        assertTrue(xml.contains("<Model>CX3-40</Model>"));
        assertTrue(xml.contains("<IpAddress>127.0.0.2</IpAddress>"));
        assertTrue(xml.contains("61440"));
        assertTrue(read(only(session, "SpCollectCli_", "session.html")).contains("TEST0002"));
        assertEquals(3, new File(ftpRoot, "case1").list().length);
    }

    @Test
    public void addressWithoutArrayIsReportedInMasterLog() throws Exception {
        File data = data();
        assertEquals(1, dispatch(data, "-ip", "127.0.0.1", "127.0.0.9", "-outputPath", "out"));
        // The session log is written to the working directory, not under the output path.
        String log = read(only(dir, "_", "_sessionLog.txt"));
        assertTrue(log, log.contains("Could not retrieve storage system serial from 127.0.0.9"));
    }
}

/*
 * Runs the capCli and ndb programs end to end in child JVMs against copies of the two collect
 * zips, then checks the files the runs leave in the working directory: the cap XML,
 * cap_TEST0001_issues.txt, NDB.bat and out.txt. Each test first calls workDir, which sets the
 * shared dir field that dispatch, capXml, editSpaZip and read callers all resolve against, so it
 * must run before any of them. Some tests edit the SPA zip before a run, or edit the written XML
 * and parse it in this JVM through open, to reach cases the plain zips do not hold.
 */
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
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapXmlProcess;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import standin.ftp.FtpStandIn;

/**
 * capCli and ndb on two hand-made SP collect zips (array TEST0001: RAID group 0, LUNs 0-2), run
 * as a user runs them: "java Dispatcher <program> ..." in a child JVM. The program reads its
 * templates from the jar it runs from; run from class directories it uses ./dispatcher.jar, which
 * the test builds from the resources/ entries on the class path.
 */
public class CapCliNdbTest {
    /**
     * A fresh temporary folder for each test, removed afterwards; the working directory and the
     * FTP root are both created inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Working directory of the current test: null until workDir runs, and every helper below finds
     * its files in it.
     */
    private File dir;

    /** A working directory holding the two zips and dispatcher.jar. */
    private File workDir() throws Exception {
        // Each newFolder call gives a new, empty directory, so every test starts from unedited
        // zips.
        dir = tmp.newFolder();
        for (String sp : new String[] {"SPA", "SPB"}) {
            // The zips are resources on the test class path; getResource returns null for a
            // missing one, which ends the test here with a NullPointerException before any program
            // runs.
            File zip = new File(getClass().getResource("/spcollect/" + sp + "_TEST0001_data.zip").toURI());
            Files.copy(zip.toPath(), new File(dir, zip.getName()).toPath());
        }
        // Two getParent calls climb from resources/templates/styleDefault.xsl to the resources
        // directory itself, so the walk below copies every file under it, not only the templates.
        Path res = new File(getClass().getResource("/resources/templates/styleDefault.xsl").toURI())
            .toPath().getParent().getParent();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "dispatcher.jar")));
             Stream<Path> files = Files.walk(res)) {
            // The method reference to the stream's iterator serves as an Iterable so a plain for
            // loop can write each entry; only regular files become entries.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Entry names are relative to the resources directory, prefixed with resources/
                // and given forward slashes as zip names need, e.g. templates\styleDefault.xsl on
                // Windows becomes resources/templates/styleDefault.xsl.
                jar.putNextEntry(new ZipEntry("resources/" + res.relativize(p).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(p));
            }
        }
        return dir;
    }

    /** Runs Dispatcher in a child JVM in dir; returns the exit code, output in out.txt. */
    private int dispatch(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        // The child uses the same Java installation and the whole test class path, so it loads
        // Dispatcher and the compiled classes directly.
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        // Headless, since these programs are run without a display.
        cmd.add("-Djava.awt.headless=true");
        // user.home points at the working directory, the same value the forwarding test sets while
        // saving its FTP site list, so the child finds that list.
        cmd.add("-Duser.home=" + dir.getPath());
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        // Dispatcher is in the default package, so its bare name is the main class; the program
        // name and its options follow.
        cmd.add("Dispatcher");
        for (String a : args) cmd.add(a);
        // Standard error is merged into standard output and both replace out.txt, so a test
        // reading out.txt sees only the latest run.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "out.txt")).start();
        // waitFor blocks with no time limit and returns the child's exit status.
        return p.waitFor();
    }

    private String read(File f) throws Exception {
        // ISO-8859-1 maps each byte to one char, so any file decodes without error and contains or
        // matches see it byte for byte.
        return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
    }

    private File capXml() {
        // Only the prefix and suffix of the XML name are fixed here, so it is found by filter;
        // exactly one must exist, which also fails the test when a run wrote none.
        File[] xml = dir.listFiles((d, n) -> n.startsWith("cap_TEST0001_") && n.endsWith(".xml"));
        assertEquals(1, xml.length);
        return xml[0];
    }

    @Test
    public void capCliWritesCapXmlAndIssuesFromZips() throws Exception {
        workDir();
        // Both SP zips follow -spcollect; with -textIssues the test expects
        // cap_TEST0001_issues.txt beside the XML.
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip", "SPB_TEST0001_data.zip", "-textIssues"));
        String xml = read(capXml());
        // The whole file is the assertion message, so a failure shows what was written.
        assertTrue(xml, xml.contains("<SerialNumber>TEST0001</SerialNumber>") && xml.contains("<Model>CX3-20</Model>"));
        assertTrue(xml, xml.contains("<IpAddress>127.0.0.2</IpAddress>") && xml.contains("<Name>DATA2</Name>"));
        assertTrue(xml, xml.contains("<MCapacity>71680</MCapacity>"));
        String issues = read(new File(dir, "cap_TEST0001_issues.txt"));
        assertTrue(issues, issues.contains("source: SPA_TEST0001_data.zip") && issues.contains("Issue Summary"));
        // (?s) lets . cross line ends, and matches needs the whole text to match, hence the
        // leading and trailing .*; both SP addresses must follow IP: in this order.
        assertTrue(issues, issues.matches("(?s).*IP:\\s+127\\.0\\.0\\.1\\s+127\\.0\\.0\\.2.*"));
    }

    @Test
    public void capCliForwardsZipsAndCapXmlToCase() throws Exception {
        workDir();
        File ftpRoot = tmp.newFolder();
        // Port 0 lets the system pick a free port; the real one is read back from the listener
        // named default and put into the site URL.
        FtpServer ftp = FtpStandIn.start(0, ftpRoot, "cap", "cap123");
        // Kept so user.home can be put back both after saving and in finally.
        String home = System.getProperty("user.home");
        try {
            FTPSiteInfo site = new FTPSiteInfo();
            site.setSiteName("lab");
            site.setSiteURL("127.0.0.1:" + ((DefaultFtpServer) ftp).getListener("default").getPort());
            site.setUserName("cap");
            site.setPassword("cap123");
            // user.home is switched to the working directory only while the site list is saved, so
            // it lands where the child, started with that user.home, reads it; finally restores it
            // again if saving throws.
            System.setProperty("user.home", dir.getPath());
            CAP_FTPSettings.setFTPDestList(new ArrayList<FTPSiteInfo>(Arrays.asList(site)));
            CAP_FTPSettings.saveSettings();
            System.setProperty("user.home", home);
            // -case names the folder expected on the FTP server and -forward the site saved above.
            assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip", "SPB_TEST0001_data.zip", "-case", "case1", "-forward", "lab"));
        } finally {
            System.setProperty("user.home", home);
            // Stopped in finally so the server never outlives the test, even when the run fails.
            ftp.stop();
        }
        // Three files are expected in the case folder: the two zips and the cap XML.
        assertEquals(3, new File(ftpRoot, "case1").list().length);
    }

    @Test
    public void capCliReadsCapXmlBack() throws Exception {
        workDir();
        // The first run only writes the XML, from the SPA zip alone.
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip"));
        File xml = capXml();
        // -cap reads back the XML of the first run instead of zips; the issues file must then show
        // the serial number before the memory size.
        assertEquals(0, dispatch("capCli", "-cap", xml.getName(), "-textIssues"));
        String issues = read(new File(dir, "cap_TEST0001_issues.txt"));
        assertTrue(issues, issues.matches("(?s).*Serial Number:\\s+TEST0001.*Memory:\\s+2048.*"));
        // A missing zip still ends with exit code 0, so the message in out.txt, which this run
        // overwrote, is the only sign checked.
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_MISSING_data.zip"));
        assertTrue(read(new File(dir, "out.txt")).contains("File not found: SPA_MISSING_data.zip"));
    }

    /** Rewrites SPA_TEST0001_data.zip in dir with the first match of regex in its cfg_info file replaced. */
    private void editSpaZip(String regex, String replacement) throws Exception {
        File zip = new File(dir, "SPA_TEST0001_data.zip");
        String text;
        // The entry is read and the ZipFile closed before the same file is opened for writing
        // below, which truncates it.
        try (ZipFile zf = new ZipFile(zip)) {
            text = new String(zf.getInputStream(zf.getEntry("SPA_cfg_info.txt")).readAllBytes(), "ISO-8859-1");
        }
        // The zip is written afresh with the single SPA_cfg_info.txt entry; no other entry of the
        // old zip is carried over.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("SPA_cfg_info.txt"));
            // replaceFirst takes a regex, and $1 and $2 in the replacement insert its groups;
            // ISO-8859-1 keeps every byte outside the edited part as it was.
            out.write(text.replaceFirst(regex, replacement).getBytes("ISO-8859-1"));
        }
    }

    @Test
    public void capCliReportsDiskCopyingToHotSpare() throws Exception {
        workDir();
        // Group 1 keeps Disk 4 and the three lines after it, group 2 the whitespace between State
        // and Hot Spare Replacing, so only the two values change and the rest of the layout stays
        // as the collect wrote it.
        editSpaZip("(Disk 4\\s+(?:.*\\s+){3})State:\\s+Enabled(\\s+)Hot Spare Replacing:\\s+Inactive",
            "$1State:                   Copying to Hot Spare$2Hot Spare Replacing:     Bus 0 Enclosure 0 Disk 9");
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip", "-textIssues"));
        String issues = read(new File(dir, "cap_TEST0001_issues.txt"));
        // The issue ID and the component Disk 0_0_4 must appear in this order, possibly across
        // lines.
        assertTrue(issues, issues.matches("(?s).*ID:\\s+27440\\s+component:\\s+Disk 0_0_4.*"));
    }

    /** Reads a Cap XML in this JVM, as the cap window opens a saved capture. */
    private Cap open(File xml) {
        // parse returns Object here, so the result is cast to Cap.
        return (Cap) new CapXmlProcess().parse(xml);
    }

    @Test
    public void secondCapXmlOpenedLeavesFirstCapsDisks() throws Exception {
        workDir();
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip"));
        File xml = capXml();
        File other = new File(dir, "other.xml");
        // The copy differs only in the disk serial, so the two parses can be told apart; replace
        // changes every occurrence.
        Files.write(other.toPath(), read(xml).replace("3KN00000", "3KN99999").getBytes("ISO-8859-1"));
        // The first Cap is opened before the second and checked after it, so the test fails if
        // parsing the second changes the disks the first returns.
        Cap first = open(xml);
        Cap second = open(other);
        assertEquals("3KN99999", second.getDisks().get(0).getSerialNumber());
        assertEquals("3KN00000", first.getDisks().get(0).getSerialNumber());
    }

    @Test
    public void capXmlHluSluPairsAreReadBack() throws Exception {
        workDir();
        assertEquals(0, dispatch("capCli", "-spcollect", "SPA_TEST0001_data.zip"));
        File xml = capXml();
        String pair = "<HluSluPair><Hlu>5</Hlu><SnapUID>60:06:01:60:AA:00:00:00:00:00:00:00:00:00:00:09</SnapUID>"
            + "<SnapName>snap1</SnapName></HluSluPair>";
        // The pair goes right after the opening HluSluPairs tag; if the written XML lacks that
        // tag, replace changes nothing and the size check fails.
        Files.write(xml.toPath(), read(xml).replace("<HluSluPairs>", "<HluSluPairs>" + pair).getBytes("ISO-8859-1"));
        // Exactly one pair is expected in the first storage group after the edit.
        assertEquals(1, open(xml).getStorageGroups().get(0).getHluSluPairs().size());
    }

    @Test
    public void ndbWritesUnbindBindPerLun() throws Exception {
        workDir();
        // -lun all covers the three LUNs 0 to 2 of RAID group 0, each checked below for an unbind
        // and a bind line.
        assertEquals(0, dispatch("ndb", "-spcollect", "SPA_TEST0001_data.zip", "SPB_TEST0001_data.zip", "-lun", "all"));
        String bat = read(new File(dir, "NDB.bat"));
        for (int lun = 0; lun < 3; lun++) {
            // The leading newline ties the match to the start of a line.
            assertTrue(bat, bat.contains("\nnaviseccli unbind " + lun));
            // The trailing space ends the RAID group number, so 0 cannot match the start of a
            // longer number.
            assertTrue(bat, bat.contains("\nnaviseccli bind -messner RAID5 " + lun + " -rg 0 "));
        }
        // Both exact option strings must appear somewhere in the bat file.
        assertTrue(bat, bat.contains("-addroffset 62914560") && bat.contains("-gname \"host1\" -hlu 2 -alu 2"));
    }

    @Test
    public void ndbGivesRelease14Patch3TheOdtAdvice() throws Exception {
        workDir();
        // The dots are escaped so the pattern matches only the literal revision string in the SPA
        // config, which is replaced once.
        editSpaZip("03\\.26\\.020\\.5\\.016", "03.14.020.5.003");
        // Only the SPA zip is given and LUN 9 is asked for; exit code 0 is still expected.
        assertEquals(0, dispatch("ndb", "-spcollect", "SPA_TEST0001_data.zip", "-lun", "9"));
        String bat = read(new File(dir, "NDB.bat"));
        // The advice must appear as a REM line, and no fix_disk command may be written.
        assertTrue(bat, bat.contains("REM fcli>odt r -d 200009") && !bat.contains("fix_disk"));
    }

    @Test
    public void unknownCommandExitsWithOne() throws Exception {
        workDir();
        // An unknown program name is the one case here expected to give exit code 1, with its
        // message in out.txt.
        assertEquals(1, dispatch("noSuchProgram"));
        assertTrue(read(new File(dir, "out.txt")).contains("Unknown command specified."));
    }
}

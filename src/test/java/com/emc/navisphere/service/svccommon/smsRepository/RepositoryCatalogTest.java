/*
 * Each test builds a repository folder under the temporary directory containing a hand-written
 * catalog that names one downloaded file by its file URI. The test loads that catalog with
 * MutableRepository and saves it as the repository catalog. The first test checks that the style
 * sheet appears beside the catalog, survives SMSLocalizedCatalog.verify unchanged, and renders the
 * catalog as an HTML table of name, plugin, class and serial. The second test reads the saved
 * catalog back with a space in the file name. The third starts a second JVM that holds a file lock
 * and expects LockedFileStream to refuse the file.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.emc.core.servicemgr.BareServiceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * The repository browser (Service Tasks > Software > Software Repository): saving the catalog puts
 * the catalog style sheet beside it, the style sheet keeps one text block per language, and the
 * page the browser renders from the two lists the repository's files with the sheet's headings.
 */
public class RepositoryCatalogTest {

    @Test
    public void savedCatalogRendersItsFilesWithTheStyleSheet() throws Exception {
        BareServiceManager.ensure();
        // nanoTime in the folder name gives each run its own folder, so files left by earlier runs
        // cannot satisfy the checks.
        File dir = new File(System.getProperty("java.io.tmpdir"), "repository-" + System.nanoTime());
        dir.mkdirs();
        File download = new File(dir, "Downloads/DISK300_A002.fdf");
        download.getParentFile().mkdirs();
        download.createNewFile();
        File hand = new File(dir, "hand.xml");
        FileWriter w = new FileWriter(hand);
        // One item whose fileName is the download's file URI; the header fields are fixed values,
        // so only the item's data matters.
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Navisphere><LanguageCode>en_US</LanguageCode>"
            + "<NaviRepository><RepositoryId value=\"test\"/><CheckSum value=\"0\"/><TimeOfLastUpdate value=\"0\"/>"
            + "<NaviRepositoryItem><fileName value=\"" + download.toURI()
            + "\"/><PluginName value=\"Downloads\"/><dataClass value=\"file\"/><TimeLastModified value=\"0\"/>"
            + "<ArraySerialNumber value=\"APM00123456789\"/><Name value=\"DISK300_A002.fdf\"/></NaviRepositoryItem>"
            + "</NaviRepository></Navisphere>");
        w.close();
        MutableRepository repository = MutableRepository.loadRepository(hand.getPath());
        File catalog = new File(dir, SMSRepositoryUtility.REPOSITORY_CATALOG_XML);
        // The location is set to the catalog path before saving, and the style sheet is then
        // expected in that same folder.
        repository.setLocation(catalog.getPath());
        repository.saveRepository(catalog);

        File xsl = new File(dir, SMSLocalizedCatalog.SMS_REPOSITORY_XSL);
        assertTrue(xsl.isFile());
        // The length is taken before verify, so a rewrite of the sheet would show up as a changed
        // length.
        long length = xsl.length();
        // verify receives null as its first argument and the folder as its second; because the
        // en_US block is already present, it must leave the sheet alone.
        new SMSLocalizedCatalog().verify(null, dir.getPath());
        assertEquals("the en_US block is there, so the sheet is left as it is", length, xsl.length());

        StringWriter page = new StringWriter();
        // The default JAXP transformer applies the saved sheet to the catalog, producing the page
        // the browser would show.
        TransformerFactory.newInstance().newTransformer(new StreamSource(xsl))
            .transform(new StreamSource(catalog), new StreamResult(page));
        String html = page.toString();
        assertTrue(html, html.contains("<th>System serial number</th>"));
        // (?s) lets .* span line breaks and \\s* allows whitespace between cells, so the four
        // cells must appear in this order: name, plugin, class, serial number.
        assertTrue(html, html.matches("(?s).*<td>DISK300_A002.fdf</td>\\s*<td>Downloads</td>\\s*<td>file</td>\\s*<td>APM00123456789</td>.*"));
    }

    @Test
    public void savedItemWithASpaceInItsNameKeepsItsFile() throws Exception {
        BareServiceManager.ensure();
        File dir = new File(System.getProperty("java.io.tmpdir"), "repository-" + System.nanoTime());
        // File.toURI writes the space as %20; after a save and a reload, the item must still point
        // to the file on disk.
        File download = new File(dir, "Downloads/DISK300 A002.fdf");
        download.getParentFile().mkdirs();
        download.createNewFile();
        File hand = new File(dir, "hand.xml");
        FileWriter w = new FileWriter(hand);
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Navisphere><LanguageCode>en_US</LanguageCode>"
            + "<NaviRepository><RepositoryId value=\"test\"/><CheckSum value=\"0\"/><TimeOfLastUpdate value=\"0\"/>"
            + "<NaviRepositoryItem><fileName value=\"" + download.toURI()
            + "\"/><PluginName value=\"Downloads\"/><dataClass value=\"file\"/><TimeLastModified value=\"0\"/>"
            + "<ArraySerialNumber value=\"APM00123456789\"/><Name value=\"DISK300 A002.fdf\"/></NaviRepositoryItem>"
            + "</NaviRepository></Navisphere>");
        w.close();
        MutableRepository repository = MutableRepository.loadRepository(hand.getPath());
        File catalog = new File(dir, SMSRepositoryUtility.REPOSITORY_CATALOG_XML);
        repository.setLocation(catalog.getPath());
        repository.saveRepository(catalog);

        // Loads the saved catalog rather than the hand-written one, so the path that
        // saveRepository wrote is what gets checked.
        List<INaviRepositoryItem> items = MutableRepository.loadRepository(catalog.getPath()).getItemList();
        assertEquals("the saved item is read back", 1, items.size());
        // The expected value is the plain absolute path with a real space, not the URI text.
        assertEquals(download.getAbsolutePath(), ((SMSRepositoryFileItem) items.get(0)).getfileName());
    }

    @Test
    public void fileLockedByAnotherProgramIsNotOpened() throws Exception {
        File file = File.createTempFile("catalog", ".lok");
        // Runs Holder in a separate JVM on the same class path, because file-channel locks guard
        // against other processes; a second lock attempt in the same JVM would throw
        // OverlappingFileLockException instead.
        Process holder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), Holder.class.getName(), file.getPath()).start();
        try {
            // Blocks until the child prints locked, so the lock is held before the stream tries
            // the file.
            assertEquals("locked", new BufferedReader(new InputStreamReader(holder.getInputStream())).readLine());
            LockedFileStream stream = new LockedFileStream(file, LockedFileStream.Mode.isWritable);
            try {
                // The open must fail with an SMSException whose message contains in use; reaching
                // fail means the lock was not honoured.
                stream.open(2);
                fail("opened while another program holds the lock");
            } catch (SMSException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("in use"));
            } finally {
                // close runs whether or not open failed.
                stream.close();
            }
        } finally {
            // Destroying the child ends it and releases its lock before the file is deleted.
            holder.destroy();
            file.delete();
        }
    }

    /** Another program holding the lock of the file it is given until it is stopped. */
    public static class Holder {
        /**
         * Locks the whole file through its channel, prints locked, then sleeps 60 s; the lock
         * lasts until the parent destroys the process or the sleep ends.
         */
        public static void main(String[] args) throws Exception {
            RandomAccessFile file = new RandomAccessFile(args[0], "rw");
            file.getChannel().lock();
            System.out.println("locked");
            Thread.sleep(60000);
        }
    }
}

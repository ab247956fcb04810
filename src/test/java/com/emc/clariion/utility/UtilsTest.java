/*
 * Builds a zip holding two report entries and checks that getFirstURL returns the one listed
 * first.
 */
package com.emc.clariion.utility;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** utils: the first report of an archive holding two reports is found. */
public class UtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void firstUrlOfTwoEntries() throws Exception {
        File zip = tmp.newFile("capture.zip");
        // Closing the stream writes the zip's central directory, which must exist before the file
        // is read.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[] { "a_cap.xml", "b_cap.xml" }) {
                out.putNextEntry(new ZipEntry(name));
                out.write("<CAP/>".getBytes());
            }
        }
        // The names are passed in archive order; the URL is also the assertion message, so a
        // failure shows null or the wrong entry.
        URL url = utils.getFirstURL(zip, new ArrayList<String>(Arrays.asList("a_cap.xml", "b_cap.xml")));
        assertTrue(String.valueOf(url), url != null && url.toString().endsWith("a_cap.xml"));
    }
}

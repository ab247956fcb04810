/*
 * Builds two nested-zip SP collects from test resources and passes them to SplatObject.Factory
 * with the system property mergelogs.class naming standin.mergelogs.MergeLogs. Each outer
 * *_data.zip holds a *_sus.zip, which holds that SP's event log. The test then checks the merged
 * EntryListModel: it has 10 entries, a mergedlogs.txt is written beside the zips, and SP A's entry
 * comes first although SPB's collect is passed first.
 */
package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Two SP collect zips: their event logs are merged through the mergelogs replacement. */
public class MergeLogsZipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** SPx_TEST01_data.zip holding SPx_TEST01_sus.zip holding the SP's event log. */
    private File collect(File dir, String sp) throws Exception {
        // Loads, for example, /dispatcher/SPA_navi_getlog.txt from the test classpath; the inner
        // entry keeps that file name.
        File log = new File(getClass().getResource("/dispatcher/" + sp + "_navi_getlog.txt").toURI());
        ByteArrayOutputStream sus = new ByteArrayOutputStream();
        ZipOutputStream inner = new ZipOutputStream(sus);
        inner.putNextEntry(new ZipEntry(log.getName()));
        inner.write(Files.readAllBytes(log.toPath()));
        // The inner zip must be closed before sus.toByteArray() is read, because close writes the
        // zip's trailing directory, without which the nested zip cannot be read.
        inner.close();
        File zip = new File(dir, sp + "_TEST01_data.zip");
        ZipOutputStream outer = new ZipOutputStream(new FileOutputStream(zip));
        outer.putNextEntry(new ZipEntry(sp + "_TEST01_sus.zip"));
        outer.write(sus.toByteArray());
        outer.close();
        return zip;
    }

    @Test
    public void twoCollectsMergeInTimeOrder() throws Exception {
        System.setProperty("mergelogs.class", "standin.mergelogs.MergeLogs");
        File dir = tmp.newFolder();
        // SPB is passed before SPA, so the 'A' then 'B' order checked below comes from the merge,
        // not from the argument order.
        SplatObject so = SplatObject.Factory(new File[] {collect(dir, "SPB"), collect(dir, "SPA")});
        EntryListModel log = so.getLog();
        assertEquals(10, log.size());
        assertTrue(new File(dir, "mergedlogs.txt").exists());
        Entry first = (Entry) log.get(0);
        Entry second = (Entry) log.get(1);
        assertEquals('A', first.getSpId());
        assertEquals('B', second.getSpId());
        assertEquals("Bus0 Enc0 Dsk3", ((Entry) log.get(4)).getDevice());
    }
}

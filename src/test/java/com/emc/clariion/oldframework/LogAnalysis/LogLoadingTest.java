/*
 * Checks the merged log loader's line count and the buffered random-access reader's bulk read at
 * end of file.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loading a merged log: the memory-mapped model and the buffered file reader. */
public class LogLoadingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void memoryMappedModelHoldsEveryLine() throws Exception {
        File log = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        // The merged log resource holds ten lines, and each must become one entry.
        assertEquals(10, SplatObject.loadTextLog(log, SplatObject.MemMappedModel).size());
    }

    @Test
    public void bulkReadAtEndOfFileReturnsMinusOne() throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), "ab".getBytes("ISO-8859-1"));
        // The 16-byte buffer exceeds the two-byte file, so one fill holds it all; a read into four
        // bytes returns the two available, and the next read returns -1.
        BufferedRAF raf = new BufferedRAF(f, "r", 16);
        try {
            byte[] b = new byte[4];
            assertEquals(2, raf.read(b));
            assertEquals(-1, raf.read(b));
        } finally {
            raf.close();
        }
    }
}

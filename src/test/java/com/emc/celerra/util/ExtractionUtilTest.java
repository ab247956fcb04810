/*
 * Builds a package tar holding one file in a subfolder and checks that unTar extracts it to a real
 * file.
 */
package com.emc.celerra.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;
import org.junit.Test;

public class ExtractionUtilTest {

    @Test
    public void installManagerInASubfolderWithoutItsDirectoryEntryIsExtracted() throws Exception {
        File dir = Files.createTempDirectory("untar").toFile();
        File tar = new File(dir, "pkg_1.0.tar");
        try (TarOutputStream out = new TarOutputStream(new FileOutputStream(tar))) {
            byte[] content = "install manager".getBytes();
            // The entry sits under sub/ and the tar has no directory entry for sub, so extraction
            // must create that folder itself.
            TarEntry entry = new TarEntry("sub/install_mgr_1.0.tar.gz");
            // The header records the size ahead of the content, so it must equal the bytes written
            // before closeEntry.
            entry.setSize(content.length);
            out.putNextEntry(entry);
            out.write(content);
            out.closeEntry();
        }
        String extracted = ExtractionUtil.unTar(tar.getPath(), new File(dir, "out").getPath());
        assertTrue(new File(extracted).isFile());
    }
}

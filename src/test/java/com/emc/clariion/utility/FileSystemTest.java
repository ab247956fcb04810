/*
 * Checks that move carries a folder's contents, subfolders included, into an existing directory.
 */
package com.emc.clariion.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileSystem: moving a tree into a directory keeps its subdirectories. */
public class FileSystemTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void moveIntoDirectoryKeepsSubdirectories() throws Exception {
        // The tree is logs/spa/a.txt and logs/spa/b.txt, and the target archive already exists.
        File src = tmp.newFolder("logs");
        File sub = new File(src, "spa");
        sub.mkdir();
        Files.write(new File(sub, "a.txt").toPath(), "A".getBytes());
        Files.write(new File(sub, "b.txt").toPath(), "B".getBytes());
        File dst = tmp.newFolder("archive");

        assertTrue(FileSystem.move(src, dst));

        // The source must be gone after the move, not just copied.
        assertFalse(src.exists());
        // The files land at archive/spa rather than archive/logs/spa, so the contents of logs move
        // and the folder itself is not recreated.
        assertEquals("A", new String(Files.readAllBytes(new File(dst, "spa/a.txt").toPath())));
        assertEquals("B", new String(Files.readAllBytes(new File(dst, "spa/b.txt").toPath())));
    }
}

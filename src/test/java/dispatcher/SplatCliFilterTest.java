package dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import splat.SplatCli2;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** splatCli: a shipped default filter keeps only the matching lines of a merged log. */
public class SplatCliFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filterKeepsMatchingLines() throws Exception {
        File log = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        File filter = new File(getClass().getResource("/DefaultFilters/DriveErrors.vflt").toURI());
        File dir = tmp.newFolder();
        new SplatCli2(new String[] {"-input", log.getPath(), "-filter", filter.getPath(), "-outputPath", dir.getPath()});
        List<String> lines = Files.readAllLines(new File(dir, "splatClidriveerrors.txt").toPath());
        assertEquals(lines.toString(), 5, lines.size());
        for (String line : lines) {
            assertTrue(line, line.contains("Dsk3") && !line.contains("Soft"));
        }
    }
}

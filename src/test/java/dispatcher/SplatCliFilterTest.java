/*
 * Runs SplatCli2 on the mergedlogs.txt resource and checks the lines it writes. The cases are a
 * shipped filter, filter text written to a temporary keys.vflt by runFilter, and a relative -after
 * range. SplatCli2 does all its work in the constructor. The tests read its output from a name
 * built from the filter file name (DriveErrors.vflt gives splatClidriveerrors.txt, keys.vflt gives
 * splatClikeys.txt), or from splatcli_mergedlogs.txt when no filter is given.
 */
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
        // The object is discarded; constructing it runs the filter and writes the output file.
        new SplatCli2(new String[] {"-input", log.getPath(), "-filter", filter.getPath(), "-outputPath", dir.getPath()});
        List<String> lines = Files.readAllLines(new File(dir, "splatClidriveerrors.txt").toPath());
        assertEquals(lines.toString(), 5, lines.size());
        for (String line : lines) {
            // Every kept line must name Dsk3 and none may contain Soft.
            assertTrue(line, line.contains("Dsk3") && !line.contains("Soft"));
        }
    }

    private List<String> runFilter(String filterText) throws Exception {
        File log = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        // TemporaryFolder.newFile throws when the name already exists, so runFilter can be called
        // only once per test.
        File filter = tmp.newFile("keys.vflt");
        Files.write(filter.toPath(), filterText.getBytes("ISO-8859-1"));
        File dir = tmp.newFolder();
        new SplatCli2(new String[] {"-input", log.getPath(), "-filter", filter.getPath(), "-outputPath", dir.getPath()});
        return Files.readAllLines(new File(dir, "splatClikeys.txt").toPath());
    }

    @Test
    public void maskedKeyFilterMatchesKeysUnderTheMask() throws Exception {
        // key(&801) masks off the low set bit, so keys 800 and 801 match: the two 801 lines.
        List<String> lines = runFilter("key(&801)\n");
        assertEquals(lines.toString(), 2, lines.size());
        for (String line : lines) {
            assertTrue(line, line.contains(" 801 "));
        }
    }

    @Test
    public void relativeAfterCountsFromLastDatedEntry() throws Exception {
        // The last line's date cannot be parsed; "-after 1d" counts back from the last dated entry.
        File src = new File(getClass().getResource("/dispatcher/mergedlogs.txt").toURI());
        File log = tmp.newFile("undated.txt");
        // ISO-8859-1 keeps the resource's bytes unchanged when the extra line is appended.
        String text = new String(Files.readAllBytes(src.toPath()), "ISO-8859-1")
                + "A       ??/??/?? ??:??:?? N/A                 906 Unit Shutdown 0 0 0\n";
        Files.write(log.toPath(), text.getBytes("ISO-8859-1"));
        File dir = tmp.newFolder();
        new SplatCli2(new String[] {"-input", log.getPath(), "-after", "1d", "-outputPath", dir.getPath()});
        List<String> lines = Files.readAllLines(new File(dir, "splatcli_mergedlogs.txt").toPath());
        assertEquals(lines.toString(), 7, lines.size());
    }

    @Test
    public void keyFilterWithSpaceBeforeParenthesisMatches() throws Exception {
        // The space sits between the key and the closing parenthesis; the filter must still match
        // the three key 920 lines.
        List<String> lines = runFilter("key(920 )\n");
        assertEquals(lines.toString(), 3, lines.size());
        for (String line : lines) {
            assertTrue(line, line.contains("Hard Media Error"));
        }
    }
}

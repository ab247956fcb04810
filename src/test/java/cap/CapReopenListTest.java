/*
 * Adds two reports with the same file name from different folders to a reopen list of ten entries,
 * then checks that each entry's action command, resolved through getFile, gives the path the entry
 * shows as its description, so same-named entries do not open each other's file.
 */
package cap;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.Action;
import javax.swing.JMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The cap window's reopen list (File menu), as the window fills it when reports are opened. */
public class CapReopenListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sameNamedReportsReopenTheirOwnFile() throws Exception {
        // Pointing user.home at a temporary folder keeps whatever the list stores under the home
        // folder out of the user's own.
        System.setProperty("user.home", tmp.newFolder("home").getPath());
        CapReopenList reopen = new CapReopenList(new JMenu("File"), 10, null);
        for (String folder : new String[] {"a", "b"}) {
            File report = new File(tmp.newFolder(folder), "cap_TEST0001.xml");
            report.createNewFile();
            reopen.add(report.getAbsolutePath());
        }
        for (int i = 0; i < 2; i++) {
            Action entry = (Action) reopen.getReOpenList().get(i);
            File reopened = reopen.getFile((String) entry.getValue(Action.ACTION_COMMAND_KEY));
            assertEquals(entry.getValue(Action.SHORT_DESCRIPTION), reopened.getAbsolutePath());
        }
    }
}

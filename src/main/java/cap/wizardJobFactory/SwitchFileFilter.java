package cap.wizardJobFactory;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <hr>
 * <p>Title: SwitchFileFilter </p>
 * <p>Description: This is a file filter used to determine whether
 * a filename is one of the switchfiles we need to collect. This
 * works beacuose the switchfile always begin with the word "Switch"</p>
 *
 * <hr>
 */
public class SwitchFileFilter implements FilenameFilter
{
    /**
     * SwitchFileFilter constructor.
     */
    public SwitchFileFilter()
    {
        super();
    }

    /**
     * Method accept
     */
    public boolean accept(File dir, String name)
    {
        // The prefix test is case-sensitive and ignores dir, so "Switch_a.txt" passes but
        // "switch_a.txt" does not.
        return name.startsWith("Switch");
    }
}

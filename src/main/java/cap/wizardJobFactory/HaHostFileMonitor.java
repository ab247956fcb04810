/*
 * File monitor whose matches accepts every file, so all files in the monitored path count,
 * whatever their names.
 */
package cap.wizardJobFactory;

import com.emc.clariion.utility.FileMonitor;
import com.emc.clariion.utility.FileMonitorManager;

import java.io.File;

public class HaHostFileMonitor extends FileMonitor
{
    /**
     * Constructor
     */
    public HaHostFileMonitor(String name, String path, FileMonitorManager manager)
    {
        super(name, path, manager);
    }

    @Override
    protected boolean matches(String filename, File file)
    {
         return true;
    }

}

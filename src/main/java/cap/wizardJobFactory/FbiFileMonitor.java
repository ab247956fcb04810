package cap.wizardJobFactory;

import com.emc.clariion.utility.FileMonitor;
import com.emc.clariion.utility.FileMonitorManager;

import java.io.File;

class FbiFileMonitor extends FileMonitor
{
    /**
     * 
     * @param name - Description of Monitor
     * @param path - path of monitored directory
     * @param manager - associated manager
     */
    public FbiFileMonitor(String name, String path, FileMonitorManager manager)
    {
        super(name, path, manager);
    }

    /**
     * Returns true for every file and ignores both arguments, so nothing in the monitored
     * directory is filtered out.
     */
    @Override
    protected boolean matches(String filename, File file)
    {
        // all files should apply
        return true;
    }

}

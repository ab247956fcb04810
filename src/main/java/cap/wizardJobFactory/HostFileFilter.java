package cap.wizardJobFactory;

import com.emc.clariion.arrayComms.HostInfoFromArray;
import com.emc.clariion.collectors.CapProfileHostCollector;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

/**
 * <hr>
 * <p>Title: HostFileFilter </p>
 * <p>Description: This is a file filter used to determine whether
 * a filename is one of the hostfiles we need to collect. </p>
 *
 * <hr>
 */
public class HostFileFilter implements FilenameFilter
{
    /**
     * Held by reference, so later changes to the vector affect accept.
     */
    Vector hostList;

    /**
     * HostFileFilter constructor.
     * @param hostList  - Vector of host objects that are target of collect
     */
    public HostFileFilter(Vector hostList)
    {
        this.hostList = hostList;
    }

    /**
     * Method accept
     */
    public boolean accept(File dir, String name)
    {
        // Accepts a name only if it equals the collector file name of a non-excluded host with a
        // non-empty IP. Null entries are skipped, an empty list accepts nothing, and dir is
        // ignored.
        int size = hostList.size();
        for (int i = 0; i < size; i++)
        {
            HostInfoFromArray aHost = (HostInfoFromArray) hostList.get(i);
            if (aHost != null && ! aHost.isExcluded())
            {
                String hostIp = aHost.getServerIpAddress();
                if (hostIp != null && hostIp.length() > 0)
                    if (name.equals(CapProfileHostCollector.getFileName(hostIp) ) )
                        return true;
            }
        }
        return false;
    }
}

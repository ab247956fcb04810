/*
 * Looks for the install files in /temp/sa/ on the storage processors reachable through a
 * subsystem's CIMOM cluster. It checks the active cluster member first and then the other members,
 * stopping at the first match. A match yields the SP device suffix, the member URL and whether it
 * was the active member. A lookup failure, a device suffix of 0 or an exception results in null.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.services.domainservice.IFxClusterMember;

import java.util.List;

public class  StorageFileFinder
{
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(StorageFileFinder.class.getName());

    /**
     * Holds the result of a lookup; all fields are set once in the constructor.
     */
    static class StorageFileDestInfo
    {

        /**
         * A suffix of 0 is never stored, because both finders treat it as a failed lookup and
         * return null instead.
         */
        private int _deviceSuffix       = 0;
        private String _cimomURL        = null;
        private boolean _filesOnActiveSp;


        public StorageFileDestInfo(int suffix, String cimomURL, boolean filesOnActiveSp)
        {
            _deviceSuffix = suffix;
            _cimomURL = cimomURL;
            _filesOnActiveSp = filesOnActiveSp;
        }

        public int getDeviceSuffix()
        {
           return _deviceSuffix;
        }

        public String getCimomURL()
        {
           return _cimomURL;
        }

        public boolean isFilesOnActiveSp()
        {
           return _filesOnActiveSp;
        }

    }

    /**
     * Converts the active member's URL to a string, asks FileSelectionHelper whether the files are
     * in /temp/sa/ there, then resolves the SP device suffix from that URL. Any exception along
     * the chain is logged and gives null.
     */
    public static StorageFileDestInfo findFilesFromActiveSp(INaviObject subsys, List<String> fileList)
    {
        try
        {
            String cimomURL = CIMAPI.convertURLtoString(subsys.getInstanceName().getCimomCluster().getActiveClusterMember().getURL());
            if (FileSelectionHelper.areFilesAvailableOnStorage(cimomURL, "/temp/sa/", fileList))
            {
                int deviceSuffix = SIWUtility.getSpDeviceSuffixByUrl(subsys, cimomURL);
                if (deviceSuffix == 0)
                {
                    _logger.error("Unable to find the device suffix of " + cimomURL);
                    return null;
                }
                _logger.warning("Files are found on active SP, url=" + cimomURL);
                StorageFileDestInfo fileLocation = new StorageFileDestInfo(deviceSuffix, cimomURL, true);
                return fileLocation;
            }
            _logger.warning("Unable to find files on active SP, url=" + cimomURL);
        }
        catch (Exception e)
        {
            _logger.error("Exception happens while finding files from active SP." + e.toString());
        }

        return null;
    }

    /**
     * Scans every cluster member except the active one, compared with equals, and takes the first
     * one where the files are reported available.
     */
    public static StorageFileDestInfo findFilesFromInactiveSp(INaviObject subsys, List<String> fileList)
    {
        try
        {
            ICimomCluster cimomCluster = subsys.getInstanceName().getCimomCluster() ;
            IFxClusterMember activeClusterMember =cimomCluster.getActiveClusterMember();
            IFxClusterMember[] clusterMembers = cimomCluster.getAllClusterMembers();

            // Without the member list there is nothing to scan, so the lookup gives up with null.
            if (null == clusterMembers)
            {
                _logger.error("Unable to get all ClusterMembers, cimomCluster.getAllClusterMembers() returns null.");
                return null;
            }

            // Holds the last member's result; because the loop breaks on the first success, it is
            // true afterwards only if a member had the files.
            boolean foundOnThisClusterMember = false;

            // set only once the files are found on a member
            String clusterMemberURL = null;

            for ( int i = 0 ; i < clusterMembers.length; i++)
            {
                if (!clusterMembers[i].equals(activeClusterMember))
                {
                    String memberURL =CIMAPI.convertURLtoString(clusterMembers[i].getURL());

                    foundOnThisClusterMember = FileSelectionHelper.areFilesAvailableOnStorage(memberURL, "/temp/sa/", fileList);
                    if (foundOnThisClusterMember)
                    {
                        clusterMemberURL = memberURL;
                        break;
                    }
                }
            }
            if (foundOnThisClusterMember)
            {
                int deviceSuffix = SIWUtility.getSpDeviceSuffixByUrl(subsys, clusterMemberURL);
                if (deviceSuffix == 0)
                {
                    _logger.error("Unable to find the device suffix of " + clusterMemberURL);
                    return null;
                }
                _logger.warning("Files are found on inactive SP, cimomUrl=" + clusterMemberURL);
                StorageFileDestInfo fileLocation = new StorageFileDestInfo(deviceSuffix, clusterMemberURL, false);
                return fileLocation;
            }
            // clusterMemberURL is set only on success, so this message always logs a null URL.
            _logger.warning("Unable to find files on inactive SP, cimomUrl=" + clusterMemberURL);
        }
        catch (Exception e)
        {
            _logger.error("Exception happens while finding files from inactive SP." + e.toString());
        }
        return null;
    }

    /**
     * Prefers the active SP and falls back to the other members only when the active lookup
     * returns null, including when it failed through an exception or a zero suffix.
     */
    public static StorageFileDestInfo findFilesFromStorage(INaviObject subsys, List<String> fileList)
    {
        StorageFileDestInfo fileLocation = null;
        fileLocation = findFilesFromActiveSp(subsys, fileList);
        if (fileLocation != null)
        {
            return fileLocation;
        }
        _logger.warning("Files aren't found on active SP. Try to find from the other SP.");
        fileLocation = findFilesFromInactiveSp(subsys, fileList);
        return fileLocation;
    }
}

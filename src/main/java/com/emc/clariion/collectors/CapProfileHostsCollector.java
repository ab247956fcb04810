/*
 * Job that runs host-data collection over a list of addresses. setParams creates a
 * CapProfileHostCollector whose parent is this job, so the per-address loop in
 * CapProfileIpsDataCollector drives it. isValid requires a NaviCLI path, and the two constants
 * name the file list and skipped addresses in the completion event.
 */
package com.emc.clariion.collectors;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.ILogger;

import java.util.Vector;

/**********************************************************************
 * This class is the Job that collects the host data of a list of
 * ip addresses.
 *********************************************************************/
public class CapProfileHostsCollector extends CapProfileIpsDataCollector {

//  Declarations section.

    public static final String COLLECTED_FILES = "CapProfileHostsCollector.Files";
    public static final String SKIPPED_IPS	   = "CapProfileHostsCollecter. Bad IP addresses";

//  Methods section.

    public CapProfileHostsCollector ( )
    {
        setName ( "CapProfileHostsCollector" );
    }

    public void setParams( Vector ipsVector, CapProfile profile, ILogger logger )
    {
        // setParams must run before isValid or the job itself, because getProfile stays null until
        // _setParams stores the profile.
        ICapDataCollector collector = new CapProfileHostCollector ( profile, this );
        _setParams ( ipsVector, profile, logger, collector );
    }

    public String getTitle ( )
    {
        return "Collecting host data...";
    }

    public boolean isValid ( )
    {
        // valid only when a NaviCLI path is configured
        String naviCliPath = getProfile().getNavicliPath();
        if ( (naviCliPath == null) || (naviCliPath.length() == 0) )
        {
            return false;
        }
        return true;
    }

    protected String _getCollectedFilesName ( )
    {
        return CapProfileHostsCollector.COLLECTED_FILES;
    }

    protected String _getSkippedIpsName ( )
    {
        return CapProfileHostsCollector.SKIPPED_IPS;
    }
}

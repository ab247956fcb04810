package com.emc.clariion.collectors;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.ILogger;

import java.util.Vector;

/**
 * This is the main class which collects the switch data from various vendors.
 */

public class CapProfileSwitchesCollector extends CapProfileIpsDataCollector {
    /**
     * a few named properties
     */
    public static final String COLLECTED_FILES = "CapProfileSwitchesCollector.Files" ;
    
    /**
     * a few named properties
     */
    public static final String SKIPPED_IPS = "CapProfileSwitchesCollector. Bad IP addresses" ;

    /**
     * Default Constructor, it sets the name to
     * "CapProfileSwitchesCollector".
     * 
     */
    public CapProfileSwitchesCollector() {
        // Creating the collector in setParams installs its authenticator as the JVM default.
        super() ;
        setName( "CapProfileSwitchesCollector") ;
    }

    /**
     * This method is used to initialize member variables of this class.
     * 
     * @param ips
     *            the switch IP addresses.
     * @param profile
     *            the capture profile.
     * @param logger
     */
    public void setParams( Vector ips, CapProfile profile, ILogger logger) {
        // create collector
        ICapDataCollector collector = new CapProfileSwitchCollector( profile, this );
        // One switch collector serves every IP in ips. It uses this object as parent for skip
        // checks, the output directory, the files vector and progress.
        _setParams( ips, profile, logger, collector) ;
    }

    /**
     * @see com.emc.clariion.collectors.CapProfileIpsDataCollector#getTitle()
     */
    public String getTitle() {
        return "Collecting switch data...";
    }

    /**
     * @see com.emc.clariion.collectors.CapProfileIpsDataCollector#_getCollectedFilesName()
     */
    protected String _getCollectedFilesName() {
        return COLLECTED_FILES  ;
    }

    /**
     * @see com.emc.clariion.collectors.CapProfileIpsDataCollector#_getSkippedIpsName()
     */
    protected String _getSkippedIpsName() {
        return SKIPPED_IPS  ;
    }
}

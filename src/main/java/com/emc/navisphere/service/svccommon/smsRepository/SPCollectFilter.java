/*
 * Decides whether an array's newest RSC or HCK zip archive in the repository is absent or more
 * than a week old. The filter keeps state: each accepted item passed to matches raises
 * _timeLastModified to that item's time, so after a repository query it holds the newest match.
 * isSPCollectOlderThanOneWeek runs such a query and compares that maximum against the current
 * time.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.servicemgr.FxServiceFactory;

public class SPCollectFilter implements INaviRepositoryFilter {
	/**
	 * Equals 604,800,000 ms.
	 */
	private final static long ONE_WEEK = (1000) * (60 * 60 * 24 * 7); //millisec * (sec * min * hour * days)
	/**
	 * Matches the whole name: at least one character followed by .zip. Names are lowercased first,
	 * so SPC.ZIP also matches.
	 */
	private final static String ZIP_FILE = "\\A.+\\.zip\\Z";
    private String _arraySerial = null;
    private long _timeLastModified = 0;
    
    public SPCollectFilter(String arraySerial) {
        super();
        _arraySerial = arraySerial;
    }

    public boolean matches(INaviRepositoryItem item) {
        String plugInName = item.getPluginName();
        if (null == plugInName || !(plugInName.equalsIgnoreCase("RSC") || plugInName.equalsIgnoreCase("HCK"))) {
            //only RSC and HCK plugin items are matched
            return false;
        }
        String arraySerial = item.getArraySerialNumber();
        if ((null != _arraySerial) && (null != arraySerial) && (_arraySerial.equalsIgnoreCase(arraySerial))) {
            String itemName = item.getName();
            if (null == itemName) {
                return false;
            }
            if (!itemName.toLowerCase().matches(ZIP_FILE)) { return false; }
            long curItemTimeLastModifed = item.getTimeLastModified();
            if (_timeLastModified < curItemTimeLastModifed) {
                _timeLastModified = curItemTimeLastModifed;
            }
            return true;
        }
        return false;
    }
    
    private boolean _isSPCollectOlderThanOneWeek() {
       // If no item matched, the value is still 0, so this returns true.
       return ((System.currentTimeMillis() - ONE_WEEK) > _timeLastModified);
    }
    
    /*
     * Static utility for external call to see if an SPCollect exists and/or is
     * more than a week old
     */
    public static boolean isSPCollectOlderThanOneWeek (String arraySerial) {
        SPCollectFilter filter = new SPCollectFilter(arraySerial);
        // Any exception from the service lookup or the query returns true, the same answer as
        // having no recent collection.
        try {
            INaviRepository theRepository = (INaviRepository) FxServiceFactory
                    .getService("Navisphere Repository");
            // A non-null result with no matching items also ends with true, through the zero
            // timestamp.
            if (theRepository.queryRepository(filter) == null) { // there are no spcollect files...
                return true;
            }
            return filter._isSPCollectOlderThanOneWeek();
        } catch (Exception e) {
            // something wrong with repository
            return true;
        }
    }
    
}

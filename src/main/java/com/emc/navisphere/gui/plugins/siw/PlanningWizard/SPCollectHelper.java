package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.service.svccommon.smsRepository.SPCollectFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class SPCollectHelper {

	/**
	 * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The cast applies to the 7, so the multiplication
	 * is done in long.
	 */
	private static final long ONE_WEEK = (long) 7*24*60*60*1000; 

    public SPCollectHelper(){}
    
    /**
	 * Return false if the time difference between the first passed in time and
	 * the second passed in time is greater than one week.
	 * Use the millisecond parameter to define one week. 
	 * @param starttime
	 * @param endTime
	 * @return
	 */
	public static boolean isTimeDiffWithinOneWeek(long starttime,long endTime) {
	    // Argument order does not matter. A difference of exactly 604,800,000 ms still counts as
	    // within one week.
	    long diff = Math.abs(starttime - endTime);
	    return (diff <= ONE_WEEK);
	}
	
	/**
	 * Return false if the time difference between the first passed in time and
	 * the second passed in time is greater than one week.
	 * Use the millisecond parameter to define one week. 
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public static boolean isTimeDiffWithinOneWeek(Date startDate,Date endDate) {
	    // Either date being null throws NullPointerException.
	    return isTimeDiffWithinOneWeek(startDate.getTime(), endDate.getTime());
	}

    /**
     * Convert a time based on the time in the array to the time in the client
     * @param arrayTimeToConvert
     * @param arrayTime
     * @param clientTime
     * @return
     * Converted timeBasedOnTimeInTheArray
     */
    public static Date convertArrayTimeToLocalTime(Date arrayTimeToConvert,
            Date arrayTime,Date clientTime){
    	
        long clientLocalTime = clientTime.getTime();
        long arraySysTime =  arrayTime.getTime();
         
        // This is the client clock's offset from the array clock, added to the time being
        // converted. Example: client 12:05 and array 12:00 give +5 minutes, so an array time of
        // 10:00 becomes 10:05.
        long diff = clientLocalTime - arraySysTime;
                        	
        long  localTime = (arrayTimeToConvert.getTime() + diff);

        Date localDate = new Date(localTime);
        
        return localDate;
        
    }
  
    /**
     * Check whether a SPCollect Info an array is before one week older or not
     * @param String spcollect file name 
     * @return boolean
     */
    public  static boolean diagInfoCheck(String spCollectName){
    //true   current spcollect is not older than one week
    //false  current spcollect is older than one week
    return !SPCollectFilter.isSPCollectOlderThanOneWeek(spCollectName);
    }

  
    /**
     *  Check whether a SPCollect Info in the local machine is newer than one week
     *  @param String SP name
     *  @return true if a health check file for the SP was modified within the last week
    */
    public static boolean preZetaDiagInfoCheck(String SPName) {
                boolean diagStatus =false;

                // With no repository preference, or a path that cannot be listed, there is no
                // recent info.
                String repoPath = SIWUtility.getRepositoryUserPref();
                if(repoPath ==null)return false;
                File f = new File(repoPath);
                // File.list() returns null when the path is not a directory or cannot be read.
                String[] filesInRepository = f.list();
                if(filesInRepository == null) return false;
                ArrayList healthCheckList = new ArrayList();

                for (int j = 0; j< filesInRepository.length;j++) {
                    // A file matches when the health-check prefix plus SPName appears anywhere in
                    // its name.
                    if (filesInRepository[j].indexOf("CLARiiON_Healthcheck_" + SPName) !=-1) {
                        healthCheckList.add(filesInRepository[j]);
                    }
                }
            
                if (healthCheckList.size() ==0) {
                    return diagStatus;

            } else {
                long currentTime = 	System.currentTimeMillis();
                // A file is recent only if it was modified strictly after one week before now.
                // lastModified() returns 0 for a file that no longer exists, so such a file never
                // counts.
                long compareTime =  currentTime - ONE_WEEK;
                for (int k =0; k< healthCheckList.size();k++) {
                    File f1 = new File(repoPath + File.separator  + (String) healthCheckList.get(k));
                    if(compareTime < f1.lastModified()) {
                        diagStatus = true;
                        // one recent file is enough, no need to check further
                        break;
                        }

                    }
                }

             return diagStatus;
            }
}

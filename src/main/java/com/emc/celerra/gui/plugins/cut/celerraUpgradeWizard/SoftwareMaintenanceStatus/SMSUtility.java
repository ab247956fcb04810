package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Utility methods for time handling in the SMS panels.
 */
public class SMSUtility {
    public static String timeDelimiter = ""; 

    /***************************************************************************
     * static methods 
     **************************************************************************/
    
    /**
     * processTime method will take the given time field and calculate the 
     * elapsed time passed
     * 
     * @param timeDifference unformatted time difference as HH:MM:SS
     * @return value in milliseconds
     */
    public static long processTime(String timeDifference) {
        // this is coming in as HH:MM:SS
        long value = 0;
        // Missing trailing fields count as zero: "01:02:03" gives 3,723,000 and "01:30" gives
        // 5,400,000; an empty string gives 0 and a non-numeric field throws NumberFormatException.
        StringTokenizer stz = new StringTokenizer(timeDifference, ":");
        
        // HH*60*60*1000
        if ( stz.hasMoreTokens() ) {
            // Multiplied in int, so hour values above 596 overflow before the long add.
            value += Integer.parseInt(stz.nextToken())*60*60*1000;
        }

        // plus MM*60*1000
        if ( stz.hasMoreTokens() ) {
            value += Integer.parseInt(stz.nextToken())*60*1000;
        }

        // plus SS*1000
        if ( stz.hasMoreTokens() ) {
            value += Integer.parseInt(stz.nextToken())*1000;
        }
        
        return value;
    }

    /**
     * processTime method will format the given time in milliseconds
     * as hours, minutes and seconds
     * 
     * @param timeDifference time in milliseconds
     * @return formatted time
     */
    public static String processTime(long timeDifference) {

        JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");
        
        // reformat timeDifference
        int seconds = (int) (timeDifference / 1000);
        
        // seconds within the minute
        int secs = (seconds<60) ? seconds : seconds%60;

        // get minute count
        int minutes = seconds/60;
        
        // say it is greater than 59, might be over an hour
        int mns = (minutes<60)?minutes:(minutes%60);
        
        // get the hour count
        int hours = minutes/60;
        
        String strFormat = _rscMgr.getString("WIZARD_SMS_STEP_TIME_DISPLAY_FMT");
        MessageFormat msgFormat = new MessageFormat(strFormat);
        
        // Only values under 10 are padded; hours are not capped, so 100 hours shows as "100".
        String myHrs = (hours < 10) ? "0" + hours : hours + "";
        String myMins = (mns < 10) ? "0" + mns : mns + "";
        String mySecs = (secs < 10) ? "0" + secs : secs + "";

        Object args[] =
        {
            myHrs,
            myMins,
            mySecs
        };
        
        String strDescription = msgFormat.format(args);

        return strDescription;
    }
    
}

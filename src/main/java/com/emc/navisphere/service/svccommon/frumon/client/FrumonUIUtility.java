/*
 * Holds the shared column layout for the status table, the LCC letters read from the resource
 * bundle, and two processTime overloads. One overload turns an "h:m:s" string into milliseconds;
 * the other turns milliseconds into a localized hours/minutes/seconds string.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;

import java.text.MessageFormat;
import java.util.StringTokenizer;

public class FrumonUIUtility
{
    /**
     * Filled once, when the class loads, from a comma-separated resource value with each entry
     * trimmed. If the lookup or parsing throws, the fallback is {"A", "B"}; an empty value gives
     * an empty array instead.
     */
    public  static String[] LCC_INDEX_CHARACTERS_ARRAY = createLCCIndexCharacters();

    public final static int INDEX_ENCLOSURE = 0;
    public final static int INDEX_TYPE = 1;
    /**
     * The three INDEX_LCC_* values refer to the first LCC; LCC i is offset by i *
     * COLUMN_NUMBER_EACH_LCC.
     */
    public final static int INDEX_LCC_INIT_VER = 2;
    public final static int INDEX_LCC_PHASE = 3;
    public final static int INDEX_LCC_PROGRESS = 4;
    public final static int COLUMN_NUMBER_EACH_LCC = 3;

    

    
    private static String[] createLCCIndexCharacters()
    {
        String[] argArray = null;
        
        
        try
        {
            String argValues = FrumonUpdateConstant.FRUMON_RSC_MGR
                    .getString( "LCC_INDEX_CHARACTERS" );

            StringTokenizer st = new StringTokenizer( argValues, "," );
            argArray = new String[st.countTokens()];
            int i = 0;
            while( st.hasMoreTokens() )
            {
                argArray[i++] = st.nextToken().trim();
            }


        } catch( Exception ex )
        {
            JNfxLog.ERROR( "FrumonUIUtility.createLCCIndexCharacters()", ex
                    .toString() ); 
            // Forces the default below after any failure, even if the array was already partly
            // filled.
            argArray = null;
        }
        

        if( argArray == null )
        {
            JNfxLog.DEBUG( "FrumonUIUtility.createLCCIndexCharacters()", 
                            "use default value: A, B" );
            argArray = new String[] { "A", "B" };
        }

        return argArray;

    }



    /**
     * The date format <code>String</code> to comply with the ISO8601
     * specification.
     */
    public static final String ISO_DATETIMEFORMATPATTERN =  "yyyy-MM-dd HH:mm:ss";


    public static String timeDelimiter = "";
    
  
    /**
     * Reads up to three colon-separated fields as hours, minutes and seconds; for example,
     * "01:02:03" gives 3600000 + 120000 + 3000 = 3723000 ms. Missing trailing fields add nothing,
     * extra fields are ignored, and a non-numeric field throws NumberFormatException.
     */
    public static long processTime( String time )
    {
        long totalTime = 0l;
        
        StringTokenizer st = new StringTokenizer(time, ":");
        
        if (st.hasMoreTokens())
        {
            totalTime += (Integer.parseInt( st.nextToken() ))*60*60*1000;            
        } 

        if (st.hasMoreTokens())
        {
            totalTime += (Integer.parseInt( st.nextToken() ))*60*1000;            
        } 
        
        if (st.hasMoreTokens())
        {
            totalTime += (Integer.parseInt( st.nextToken() ))*1000;            
        } 
     
        return totalTime;
    }
    
    
    /**
     * Formats a duration in milliseconds as hours, minutes and seconds.
     * @param time
     * @return
     */
    public static String processTime( long time )
    {

        // A new manager is created for the "SWInstallationWizard" bundle on each call.
        JNfxResourceManager rscMgr = 
            new JNfxResourceManager( "SWInstallationWizard");
        
        int ms;
        if (time < 1000l)
        {
            ms = (int)time;    
        } else {
            ms = (int)(time % 1000l);
        }
        
        
        
        // Worked example: 3723000 ms gives total_sec 3723, sec 3, total_min 62, min 2, hour 1. The
        // if/else branches produce the same result as a plain modulo, and hours are not wrapped at
        // 24.
        int total_sec = (int)(time / 1000l);
        int sec;
        if (total_sec < 60)
        {
            sec = total_sec;
        } else {
            sec = total_sec % 60;
        }
        
        int total_min = total_sec/60;
        int min;
        int hour;
        if (total_min < 60)
        {
            min = total_min;
            hour = 0;
        } else {
            min = total_min%60;
            hour = total_min/60;
        }
        
        // The pattern's placeholders {0}, {1} and {2} receive the hours, minutes and seconds
        // strings.
        String timeFmt = rscMgr.getString( "WIZARD_SMS_STEP_TIME_DISPLAY_FMT" );
        MessageFormat mf = new MessageFormat(timeFmt);
        
        // Values under 10 get a leading zero, so 1 becomes "01"; larger values are left as they
        // are.
        String hours = (hour < 10) ? "0" + hour : (hour+""); //$NON-NLS-1$
        String mins = (min < 10) ? "0" + min : (min+""); //$NON-NLS-1$
        String secs = (sec < 10) ? "0" + sec : (sec+""); //$NON-NLS-1$
         
        String timeStr = mf.format( 
                new Object[]{ hours, mins, secs } );
        
        return timeStr;
    
    }


}

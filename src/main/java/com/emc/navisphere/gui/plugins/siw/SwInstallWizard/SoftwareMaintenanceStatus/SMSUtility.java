package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Time conversions between "h:m:s" strings, milliseconds and the localized display format.
 */
public class SMSUtility {

   /** the delimitor between step name and time */
   public static String timeDelimiter="";
   /**
    * Parses a time string of the form "2:9:10" (hours, minutes,
    * seconds) into milliseconds.
    * 
    * @param t the time string to be processed
    * @return a long representing the time in milliseconds
    */
   public static long processTime(String t) {

      // Tokens are read as hours, then minutes, then seconds, and missing trailing parts count as
      // zero, so "2:9" gives 7740000 ms. A non-numeric token throws NumberFormatException.
      long lTime = 0l;
      StringTokenizer strTkn = new StringTokenizer(t, ":");
      
      if (strTkn.hasMoreTokens())
         lTime += Integer.parseInt(strTkn.nextToken()) * 60 * 60 * 1000;      

      if (strTkn.hasMoreTokens())
         lTime += Integer.parseInt(strTkn.nextToken()) * 60 * 1000;
   
      if (strTkn.hasMoreTokens())
         lTime += Integer.parseInt(strTkn.nextToken()) * 1000;
   
      return lTime;
   }

   /**
    * Formats milliseconds as zero-padded hours, minutes and seconds
    * using the localized display pattern.
    */
   public static String processTime(long lmilliSeconds) {
      // A new resource manager is built on every call.
      JNfxResourceManager rscMgr = new JNfxResourceManager("SWInstallationWizard");
      int  iHours = 0;
      int  iMinutes = 0;
      int  iSeconds = 0;
      int  imSeconds = 0;
      imSeconds = (lmilliSeconds < 1000) ? 
                  (int)lmilliSeconds :
                  (int)(lmilliSeconds % 1000); // getting hundereds of miliSeconds

      // For example, 3725000 ms gives 3725 s, then 1 h, 2 min and 5 s, displayed as "01", "02",
      // "05". Hours are not wrapped.
      int iTotalSeconds = (int)(lmilliSeconds/1000);
      iSeconds = (iTotalSeconds < 60) ? iTotalSeconds : (iTotalSeconds%60);

      int iTotalMinutes = iTotalSeconds / 60;
      iMinutes = (iTotalMinutes < 60) ? iTotalMinutes : iTotalMinutes%60;

      iHours   = iTotalMinutes / 60;

      String patternStep= rscMgr.getString("WIZARD_SMS_STEP_TIME_DISPLAY_FMT");
      MessageFormat fInt = new MessageFormat(patternStep);

      String h = "" + iHours;
      String m = "" + iMinutes;
      String s = "" + iSeconds;
      
      // Padding only goes up to two digits; 100 hours or more keep all their digits.
      if (iHours < 10)
         h = "0" + iHours;
      
      if (iMinutes < 10)
         m = "0" + iMinutes;
      
      if (iSeconds < 10)
         s = "0" + iSeconds;
      
      return fInt.format(new Object [] { h, m, s });
   }


}

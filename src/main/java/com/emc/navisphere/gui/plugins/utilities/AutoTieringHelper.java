/*
 * Converts auto-tiering values between the numeric codes used by the storage objects and the
 * localized labels shown in the GUI, and gathers auto-tiering data from the currently selected
 * subsystem. Labels are read from the AutoTiering and LunProperties bundles once per instance, in
 * field initializers and in the constructor, so the converters compare against or return those
 * cached strings. The worker methods find a feature through NaviScope and the subsystem feature
 * cache, then walk its thin pools, schedules, tasks and relocation estimates. workerGetThinPools
 * can feed workerGetPoolCounts, which uses isRelocationTaskActive and convertCIMDateTimeToMinutes
 * to total pending moves and times. Time helpers shift schedule times by the local zone offset,
 * wrapping minutes with adjustMinutes and days with getDayOffset and adjustDay.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationEstimate;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationScheduleFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationTask;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationTaskFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Schedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Centralize common Auto-Tiering logic and wrapper methods.
 */
public class AutoTieringHelper
{
   /*
    * Constants to represent the enumerated values for job state
    */
   public static final int AT_JOB_STATE_STARTING = 3;
   /**
    * Job states 2 through 5 (new, starting, running, suspended) all count as relocating in
    * isAutoTieringStateIsRelocating, while calculateRebalancePercentComplete treats state 7 as a
    * separate case.
    */
   public static final int AT_JOB_STATE_RUNNING = 4;
   public static final int AT_JOB_STATE_NEW = 2;
   public static final int AT_JOB_STATE_SUSPENDED = 5;

   
   /**
    * Day numbers 1 to 7 run Sunday to Saturday, the same values as Calendar.SUNDAY through
    * Calendar.SATURDAY, and adjustDay wraps within this range.
    */
   public static final int AT_DAY_SUNDAY = 1;
   public static final int AT_DAY_MONDAY = 2;
   public static final int AT_DAY_TUESDAY = 3;
   public static final int AT_DAY_WEDNESDAY = 4;
   public static final int AT_DAY_THURSDAY = 5;
   public static final int AT_DAY_FRIDAY = 6;
   public static final int AT_DAY_SATURDAY = 7;


   // used in getDayOffset
   public static final int AT_PREVIOUS_DAY = -1;
   /**
    * These are the results of getDayOffset, which adjustDay adds to a day number when a shifted
    * time crosses midnight.
    */
   public static final int AT_SAME_DAY = 0;
   public static final int AT_NEXT_DAY = 1;

   // used for convertRateToString
   public static final int AT_RATE_LOW = 1;
   /**
    * Each rate code maps to one of the three cached rate labels in both directions; any other code
    * or label makes the converters throw IllegalArgumentException.
    */
   public static final int AT_RATE_MEDIUM = 2;
   public static final int AT_RATE_HIGH = 3;
   
   /*
    * Constants to represent the enumerated values for the Auto-Tiering Mode
    */
   public static final int AT_MODE_OPTIMIZE = 3;   
   /**
    * Modes 1 and 3 decide the shown policy by themselves, while mode 2 also needs the tier
    * placement preference to pick a label.
    */
   public static final int AT_MODE_USE_TIER_PREFERENCE = 2;
   public static final int AT_MODE_OFF = 1;
   
   /*
    * Constants to represent the enumerated values for the Tier Placement Preference
    */
   public static final int AT_TIER_PREFERENCE_HIGHEST = 3;
   /**
    * Best fit is shown as the optimize label for initial placement and as the auto-tier label for
    * tiering policy, but as the not-available label by convertAutoTieringPolicyToString.
    */
   public static final int AT_TIER_PREFERENCE_BEST_FIT = 1;
   public static final int AT_TIER_PREFERENCE_LOWEST = 2;

   /*
    * Constants to represent datetime value formatting
    */
   public static final int HOURS_PER_DAY = 24;
   public static final int MINUTES_PER_HOUR = 60;
   public static final int SECONDS_PER_MINUTE = 60;
   /**
    * 1440 is HOURS_PER_DAY times MINUTES_PER_HOUR; it is the wrap point for adjustMinutes,
    * getDayOffset and formatCalculatedEndTime.
    */
   public static final int MINUTES_PER_DAY = 1440;
   
   /* 
    * Size conversions (binary units)
    */
   public static final long BYTES_PER_GB = 1073741824;
   public static final long BYTES_PER_BLOCK = 512;
   /**
    * With 512 bytes per block and 2^30 bytes per GB, this gives 2,097,152 blocks per GB, the
    * divisor in blocksToGBString.
    */
   public static final long BLOCKS_PER_GB = BYTES_PER_GB / BYTES_PER_BLOCK;
   
   /**
    * Field initializers run in textual order, so both bundles must stay declared above the status
    * and not-available strings that read from _atBundle.
    */
   private FxResourceBundle _atBundle = FxResourceBundle.getBundle("AutoTiering");
   private FxResourceBundle _lunBundle = FxResourceBundle.getBundle("LunProperties");
   private IFxCoreLogger _logger =
      FxCoreLogManager.getCoreLogger(this.getClass().getName());
      
   private String _strValueNotAvailable = _atBundle.getString("AUTOTIERING_VALUE_NOT_AVAILABLE");
   /**
    * These are filled in the constructor. convertStringToRate matches its input against these
    * exact strings, so the input must be one of the same localized labels.
    */
   private String _strHighRate;
   private String _strMediumRate;
   private String _strLowRate;
   
   private String _strStatusDisabled = _atBundle.getString("AUTOTIERING_STATUS_DISABLED");
   private String _strStatusEnabled = _atBundle.getString("AUTOTIERING_STATUS_ENABLED");
   private String _strStatusPaused = _atBundle.getString("AUTOTIERING_STATUS_PAUSED");
   
   /*
    * Strings to represent auto-tiering options
    */
   private String _strAutoTieringModeOptimize;
   private String _strAutoTieringModeUseTierPreference;
   private String _strAutoTieringModeOff;
   private String _strAutoTieringModeNA;
   
   /**
    * Display labels for the LUN tiering page are read once in the constructor, and the
    * string-to-code converters compare input against them with String.equals.
    */
   private String _strTierPreferenceHighest;
   private String _strTierPreferenceBestFit;
   private String _strTierPreferenceLowest;
   private String _strTierPreferenceNA;
   
   /**
    * getInitialTierAsString returns these initial tier placement labels.
    */
   private String _strItpOptimize;
   private String _strItpHighest;
   private String _strItpLowest;
   
   /**
    * getTieringPolicyAsString returns these tiering policy labels; _strTpNoDataMovement is read
    * from the OFF key.
    */
   private String _strTpAutoTier;
   private String _strTpHighest;
   private String _strTpLowest;
   private String _strTpNoDataMovement;
   
   /**
    * A CIM interval string has 25 characters: eight digits of days at 0-8, hours at 8-10, minutes
    * at 10-12 and the fixed ':000' suffix at 21-25. Seconds and fractions are ignored.
    */
   private static final int DATETIME_LENGTH = 25;
   private static final int DATETIME_FORM_INTERVAL_START_LOC = 21;
   private static final int DATETIME_FORM_INTERVAL_END_LOC = 25;
   private static final int DATETIME_DAYS_START_LOC = 0;
   private static final int DATETIME_DAYS_END_LOC = 8;
   private static final int DATETIME_HOURS_START_LOC = 8;
   private static final int DATETIME_HOURS_END_LOC = 10;
   private static final int DATETIME_MINUTES_START_LOC = 10;
   private static final int DATETIME_MINUTES_END_LOC = 12;
   private static final String DATETIME_FORM_INTERVAL_STRING = ":000";
   
   /**
    * Caches the rate, tier preference, mode, initial placement and policy labels, so later
    * converter calls need no bundle lookup.
    */
   public AutoTieringHelper()
   {
      _strHighRate = _atBundle.getString("AUTOTIERING_RELOCATION_RATE_HIGH_LABEL");
      _strMediumRate = _atBundle.getString("AUTOTIERING_RELOCATION_RATE_MEDIUM_LABEL");
      _strLowRate = _atBundle.getString("AUTOTIERING_RELOCATION_RATE_LOW_LABEL");

      _strTierPreferenceHighest = (_lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIER_PREFERENCE_HIGHEST"));
      _strTierPreferenceBestFit = (_lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIER_PREFERENCE_BEST_FIT"));
      _strTierPreferenceLowest = (_lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIER_PREFERENCE_LOWEST"));
      _strTierPreferenceNA = (_lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIER_PREFERENCE_NA"));
      
      _strAutoTieringModeOptimize = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_AUTOTIERING_MODE_OPTIMIZE");
      _strAutoTieringModeUseTierPreference = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_AUTOTIERING_MODE_USE_TIER_PREFERENCE");
      _strAutoTieringModeOff = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_AUTOTIERING_MODE_OFF");
      _strAutoTieringModeNA = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_AUTOTIERING_MODE_NA");
      
      _strItpOptimize = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_OPTIMIZE");
      _strItpHighest = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_HIGHEST");
      _strItpLowest = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LOWEST");
      
      _strTpAutoTier = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER");
      _strTpHighest = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST");
      _strTpLowest = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST");
      _strTpNoDataMovement = _lunBundle.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_OFF");
   }

   // simple wrapper to format the minutes as hours to 2 decimal places
   // called by formatEstTimeHoursString
   public String minutesToHoursString(int minutes)
   {
      // Float division keeps the fraction; for example, 90 minutes gives 1.5, which is printed as
      // "1.50".
      float f = minutes / (float) MINUTES_PER_HOUR;
      return String.format("%1$2.2f", Float.valueOf(f));
   }

   // returns hours as a string with 2 decimal places, to be called on minutes
   public String formatEstTimeHoursString(int minutes)
   {
      // Appends the localized hours unit; for example, 135 minutes becomes "2.25", then a space,
      // then the unit label.
      String strHours = minutesToHoursString(minutes);
      String strHoursUnits = _atBundle.getString("AUTOTIERING_UNITS_HOURS");
      return String.format("%1$s %2$s", strHours, strHoursUnits);
   }
   
   // simple wrapper to format the bytes as GBs to 2 decimal places
   // called by formatBytesToGBString
   public String bytesToGBString(long bytes)
   {
      // Casting before the division keeps the fraction: 1,610,612,736 bytes / 1,073,741,824 = 1.5,
      // shown as "1.50".
      float f = (float) bytes / BYTES_PER_GB;
      return String.format("%1$2.2f", Float.valueOf(f));
   }

   // returns GBs as a string with 2 decimal places, to be called on bytes
   // uses bytesToGBString
   public String formatBytesToGBString(long bytes)
   {
      String strGB = bytesToGBString(bytes);
      String strGBUnit = _atBundle.getString("AUTOTIERING_UNITS_GB");
      return String.format("%1$s %2$s", strGB, strGBUnit);
   }
   
   public String blocksToGBString(long blocks)
   {
      // For example, 3,145,728 blocks / 2,097,152 = 1.5, shown as "1.50"; formatBlocksToGBString
      // adds the GB unit to this result.
      float f = (float) blocks / BLOCKS_PER_GB;
      return String.format("%1$2.2f", Float.valueOf(f));
   }

   // returns GBs as a string with 2 decimal places, to be called on blocks
   // uses blocksToGBString
   public String formatBlocksToGBString(long blocks)
   {
      String strGB = blocksToGBString(blocks);
      String strGBUnit = _atBundle.getString("AUTOTIERING_UNITS_GB");
      return String.format("%1$s %2$s", strGB, strGBUnit);
   }

   /**
    * Trims and parses both parts, so " 2" and "30" give 60 * 2 + 30 = 150. A non-numeric part is
    * logged and the same exception rethrown, so the -1 start value is never returned; a null
    * argument throws NullPointerException, which is not caught.
    */
   public int convertHoursMinutesToInt(String strHours, String strMin) throws NumberFormatException
   {
      int minutes = -1;
      try 
      {
         minutes = MINUTES_PER_HOUR * Integer.parseInt(strHours.trim()) + Integer.parseInt(strMin.trim());
      }
      catch (NumberFormatException ae)
      {
         _logger.log(FxCoreLevel.ERROR,
         "Exception in AutoTieringHelper::convertHoursMinutesToInt", ae);
         throw ae;
      }
      return minutes;
   }
   
   public String formatCalculatedEndTime(int hours, int minutes, int durHours, int durMins)
   {
      // Adds start and duration in minutes. For example, 22:30 plus 3:15 is 1350 + 195 = 1545,
      // which wraps past midnight to 105 and is shown as "1:45"; hours are not zero-padded, but
      // minutes are.
      int m = ((MINUTES_PER_HOUR * hours) + minutes) + ((MINUTES_PER_HOUR * durHours) + durMins);
      if (m > MINUTES_PER_DAY)
      {
         m = m % MINUTES_PER_DAY;
      }
      int h = m / MINUTES_PER_HOUR;
      int min = m % MINUTES_PER_HOUR;
      return String.format("%1$d:%2$02d", Integer.valueOf(h), Integer.valueOf(min));
   }

   public int getTmzOffsetMinutes()
   {
      Calendar nowCal = Calendar.getInstance();
      // ZONE_OFFSET plus DST_OFFSET is the local offset from UTC in milliseconds at this moment.
      // For example, UTC-5 in daylight time gives -18,000,000 + 3,600,000 = -14,400,000 ms, which
      // divides to -240 minutes.
      long milsecs = nowCal.get(Calendar.ZONE_OFFSET) + nowCal.get(Calendar.DST_OFFSET);
      long minutes = milsecs / (SECONDS_PER_MINUTE * 1000);
      return (int) minutes;
   }
   
   /**
    * Brings a minute-of-day shifted by the zone offset back into 0..1439 by adding or subtracting
    * one day, so 1500 becomes 60 and -30 becomes 1410. The input must lie within one day on either
    * side of that range.
    */
   public int adjustMinutes(int minutes)
   {
      int adjustedMinutes = 0;
      if (minutes < 0)
      {
         adjustedMinutes = minutes + MINUTES_PER_DAY;
      }
      else if (minutes >= MINUTES_PER_DAY)
      {
         adjustedMinutes = minutes - MINUTES_PER_DAY;
      }
      else
      {
         adjustedMinutes = minutes;         
      }
      
      return adjustedMinutes;
   }
   
   // returns -1 for previous day, 0 for same day and 1 for next day
   // based on diff between minutes for current time zone
   public int getDayOffset(int minutes)
   {
      // Uses the same bounds as adjustMinutes, so the pair splits a shifted time into a wrapped
      // minute and a day change; 1500 gives +1 and -30 gives -1.
      int offset = 0;
      
      if (minutes < 0)
      {
         offset = AT_PREVIOUS_DAY;
      }
      else if (minutes >= MINUTES_PER_DAY)
      {
         offset = AT_NEXT_DAY;
      }   
      else
      {
         offset = AT_SAME_DAY;
      }

      return offset;
   }
   
   public long adjustDay(long day, int dayOffset)
   {
      // Moves a day number by the offset and wraps one step at each end: Saturday 7 plus 1 becomes
      // Sunday 1, and Sunday 1 minus 1 becomes Saturday 7. Offsets of more than one day are not
      // handled.
      long adjustedDay = day + dayOffset;
      
      if (adjustedDay < 1)
      {
         adjustedDay = 7;
      }
      else if (adjustedDay > 7)
      {
         adjustedDay = 1;
      }
      
      return adjustedDay;
   }
   
   // adjust the value for each entry in the array 
   public long[] adjustDaysOfWeek(long[] daysOfWeek, int dayOffset)
   {
      // Builds a new array and leaves the input unchanged; every entry goes through adjustDay with
      // the same offset.
      long[] adjustedDays = new long[daysOfWeek.length];
      
      for (int index = 0; index < daysOfWeek.length; index++)
      {
         adjustedDays[index] = adjustDay(daysOfWeek[index], dayOffset);
      }
      return adjustedDays;
   }
   

   /**
    * Works like the long[] overload: each int widens to long for adjustDay, and the result is
    * still a long[].
    */
   public long[] adjustDaysOfWeek(int[] daysOfWeek, int dayOffset)
   {
      long[] adjustedDays = new long[daysOfWeek.length];
      
      for (int index = 0; index < daysOfWeek.length; index++)
      {
         adjustedDays[index] = adjustDay(daysOfWeek[index], dayOffset);
      }
      return adjustedDays;
   }
   
   /**
    * Inverse of convertStringToRate; an unknown code throws instead of returning a default label.
    */
   public String convertRateToString(int rate) throws IllegalArgumentException
   {
      String rateStr = null;
      
      if (rate == AT_RATE_HIGH) 
      {
         rateStr = _strHighRate;
      }
      else if (rate == AT_RATE_MEDIUM) 
      {
         rateStr = _strMediumRate;
      }
      else if (rate == AT_RATE_LOW) 
      {
         rateStr = _strLowRate;
      }
      else 
      {
         throw new IllegalArgumentException("_convertRateToString: " + rate);
      }
      
      return rateStr;
   }
   
   public int convertStringToRate(String rate) throws IllegalArgumentException
   {
      int rateNumber;
      
      // The call is made on the argument, so a null label throws NullPointerException. Matching is
      // exact and case-sensitive.
      if (rate.equals(_strHighRate))
      {
         rateNumber = AT_RATE_HIGH;
      }
      else if (rate.equals(_strMediumRate))
      {
         rateNumber = AT_RATE_MEDIUM;
      }
      else if (rate.equals(_strLowRate))
      {
         rateNumber = AT_RATE_LOW;
      }
      else
      {
         throw new IllegalArgumentException("_convertStringToRate: " + rate);
      }
      return rateNumber;
   }
   
   public String convertAutoTieringPolicyToString(int autoTieringMode, int tierPlacementPreference)
   {
	   // Starts with the not-available label, which stays in place for an unknown mode.
	   String autoTieringStr = _strAutoTieringModeNA;
	   
	   // A new resource manager is built on every call, and the policy labels come from it rather
	   // than from the cached _strTp fields, although both use the same key names.
	   JNfxResourceManager lunMgr = new JNfxResourceManager("LunProperties");
	   
	   if (autoTieringMode == AT_MODE_OPTIMIZE)
	   {
		   autoTieringStr =  lunMgr.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_AUTO_TIER");
	   }
	   else if (autoTieringMode == AT_MODE_USE_TIER_PREFERENCE)
	   {		  
		   // a best-fit preference stays rendered as "N/A"
		   if (tierPlacementPreference == AT_TIER_PREFERENCE_HIGHEST)
		   {
			   autoTieringStr = lunMgr.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_HIGHEST");		   
		   }
		   else if (tierPlacementPreference == AT_TIER_PREFERENCE_LOWEST)
		   {
			   autoTieringStr = lunMgr.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LOWEST"); 
		   }
	   }
	   else if (autoTieringMode == AT_MODE_OFF)
	   {
		   autoTieringStr = lunMgr.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_OFF");
	   }
	   else
	   {
		   // it will already be _strAutoTieringModeNA
	   }
	   
	   return autoTieringStr;
   }
   
   public int convertStringToAutoTieringMode(String autoTieringModeString)
   {
      int autoTieringMode;
      
      // Only the three mode labels are accepted; the not-available label throws
      // IllegalArgumentException like any other string.
      if (autoTieringModeString.equals(_strAutoTieringModeOptimize))
      {
         autoTieringMode = AT_MODE_OPTIMIZE;
      }
      else if (autoTieringModeString.equals(_strAutoTieringModeUseTierPreference))
      {
         autoTieringMode = AT_MODE_USE_TIER_PREFERENCE;
      }
      else if (autoTieringModeString.equals(_strAutoTieringModeOff))
      {
         autoTieringMode = AT_MODE_OFF;
      }
      else
      {
         throw new IllegalArgumentException("convertStringToAutoTieringMode: " + autoTieringModeString);
      }
      
      return autoTieringMode;
   }

   public int convertStringToPlacementPreference(String preferenceString)
   {
      int preferenceNumber;
      
      // Maps the three preference labels back to their codes; the not-available label is not
      // matched and throws.
      if (preferenceString.equals(_strTierPreferenceHighest))
      {
         preferenceNumber = AT_TIER_PREFERENCE_HIGHEST;
      }
      else if (preferenceString.equals(_strTierPreferenceBestFit))
      {
         preferenceNumber = AT_TIER_PREFERENCE_BEST_FIT;
      }
      else if (preferenceString.equals(_strTierPreferenceLowest))
      {
         preferenceNumber = AT_TIER_PREFERENCE_LOWEST;
      }
      else
      {
         throw new IllegalArgumentException("convertStringToPlacementPreference: " + preferenceString);
      }
      
      return preferenceNumber;
   }

   
   /*
    * Get the initial tier placement as a string
    */
   public String getInitialTierAsString(INaviObject thinPool)
   {
	   try
	   {
		   // Reads the pool's TierPlacementPreference property as an int; any exception from the
		   // lookup is swallowed, and the empty string is returned.
		   int tp = thinPool.getPropertyByName("TierPlacementPreference").getValue().getAsInt();
		   
		   if (tp == AT_TIER_PREFERENCE_HIGHEST)
		   {
			   return _strItpHighest;
		   }
		   else if (tp == AT_TIER_PREFERENCE_LOWEST)
		   {
			   return _strItpLowest;
		   }
		   else if (tp == AT_TIER_PREFERENCE_BEST_FIT) // do OPTIMIZE, match LUN PAGE
		   {
			   return _strItpOptimize;
		   }
	   }
	   catch (Exception ex)
	   {
		   // nothing
	   }
	   
	   // Reached for an unknown preference or after any exception, so callers get an empty label
	   // rather than null.
	   return "";
   }
   
   /*
    * Get the tiering policy as a string
    */
   public String getTieringPolicyAsString(INaviObject thinPool)
   {
	   try
	   {
		   // Get the tiering policy
		   int tp = thinPool.getPropertyByName("AutoTieringPolicy").getValue().getAsInt();
		   
		   // For example, policy 2 with preference 3 gives the highest label, and policy 1 gives
		   // the no-data-movement label without reading the preference.
		   if (tp == AT_MODE_OFF)
		   {
			   return _strTpNoDataMovement;
		   }
		   else if (tp == AT_MODE_OPTIMIZE)
		   {
			   return _strTpAutoTier;
		   }
		   else if (tp == AT_MODE_USE_TIER_PREFERENCE)
		   {
			   // Get the placement preference
			   int pp = thinPool.getPropertyByName("TierPlacementPreference").getValue().getAsInt();
			   
			   if (pp == AT_TIER_PREFERENCE_HIGHEST)
			   {
				   return _strTpHighest;
			   }
			   else if (pp == AT_TIER_PREFERENCE_LOWEST)
			   {
				   return _strTpLowest;
			   }
			   else if (pp == AT_TIER_PREFERENCE_BEST_FIT) // auto-tier
			   {
				   return _strTpAutoTier;
			   }
		   }
	   }
	   catch (Exception ex)
	   {
		   // nothing
	   }
	   // An unknown policy, an unknown preference or any read failure ends here with an empty
	   // label.
	   return "";
   }
   
   /*
    * Returns Disabled, Enabled, Paused or Not Available
    */
   public String determineRelocationStatus(JNaviAutoTiering_Feature atFeature)
   {
      // The not-available label is kept for a null feature and restored after any exception from
      // the two feature checks.
      String status = _strValueNotAvailable;
      
      try
      {
         if (atFeature != null)
         {
            // auto-tiering not supported
            if (!atFeature.isAutoTieringSupported())
            {
               status = _strStatusDisabled;
            }
            // relocation activity allowed
            else if (atFeature.isRelocationActivityAllowed())
            {
               status = _strStatusEnabled;
            }
            else
            {
               // supported but not allowed, relocation is PAUSED
               status = _strStatusPaused;
            }
         }
      }
      catch (Exception e)
      {
         // don't care
         status = _strValueNotAvailable;
      }
      
      return status;
   }
   
   /*
    * Check whether relocation is paused
    */
   public boolean isRelocationStatusPaused(JNaviAutoTiering_Feature atFeature)
   {
	   boolean paused = false;
	   
	   String status = determineRelocationStatus(atFeature);
	   // Comparing references works because determineRelocationStatus returns the cached
	   // _strStatusPaused field object itself when relocation is paused.
	   if (status == _strStatusPaused)
	   {
		   paused = true;
	   }
	   
	   return paused;
   }
   
   
   /*
    * Get the auto-tiering feature object
    */
   public static JNaviAutoTiering_Feature workerGetAutoTieringFeature()
   {   
      // The method is static, so it needs no helper instance; it logs through a logger obtained
      // for the class rather than through the instance field.
      JNaviAutoTiering_Feature atFeature = null;
		INaviObject fObj = null;
      // Without a selected subsystem, the method returns null without using the feature cache.
      INaviObject scopeObj = NaviScope.getSelectedSubsystemScope();
      if (scopeObj != null) 
      {
         
         try 
         {
            fObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(scopeObj, "NaviAutoTiering_Feature");
            if (fObj != null) 
            {
               atFeature = JNaviAutoTiering_FeatureFactory.Create(fObj);
               // Properties are refreshed before returning. If the refresh throws, the exception
               // is logged, and the feature that was created but not refreshed is still returned
               // through atFeature.
               atFeature.refreshProperties(null);
               return atFeature;
            }
         }
         catch (Exception ae)
         {
            FxCoreLogManager
               .getCoreLogger(AutoTieringHelper.class).log(
               FxCoreLevel.ERROR,
               "Exception in AutoTieringHelper::workerGetAutoTieringFeature", ae);
         }
      }
      
      return atFeature;
   }
   
   public JNaviAutoTiering_RelocationSchedule workerGetDefaultSchedule(JNaviAutoTiering_Feature feature)
   {
      JNaviAutoTiering_RelocationSchedule rSched = null;
      
      if (feature != null) 
      {
         try 
         {
            // Gets every schedule of the feature, but only those of class
            // NaviAutoTiering_RelocationSchedule are wrapped and tested.
            JNaviAutoTiering_Schedule[] scheds = feature.NaviAutoTiering_FeatureHasSchedules(null);
            if (scheds != null && scheds.length > 0)
            {
               for (int ii = 0; ii < scheds.length; ii++)
               {
                  JNaviAutoTiering_Schedule sched = scheds[ii];
                  if(sched.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationSchedule"))
                  {
                     JNaviAutoTiering_RelocationSchedule candidate = JNaviAutoTiering_RelocationScheduleFactory.Create(sched.getNaviObject());
                     // Returns the first relocation schedule marked as the default. If none is
                     // marked, or any call throws, the method returns null.
                     if(candidate.isDefaultSchedule())
                     {
                        return candidate;
                     }
                  }
               }
            }
         }
         catch (Exception ae) 
         {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
            "Exception getting relocation schedule in AutoTieringHelper::workerGetDefaultSchedule", ae);
         }
      }
      
      return rSched;
   } // end of workerGetDefaultSchedule

   /**
    * Looks up the thin provisioning feature of the selected subsystem and lists its pools; returns
    * null when there is no selected subsystem, no such feature, or a call throws.
    */
   public JNaviProvision_ThinPool[] workerGetThinPools()
   {
      JNaviProvision_ThinPool[] thinPools = null;
      
      INaviObject scopeObj = NaviScope.getSelectedSubsystemScope();
      if (scopeObj != null) 
      {
         INaviObject fObj = null;
         try 
         {
            fObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(scopeObj, "NaviProvision_ThinFeature");
            if (fObj != null)
            {
               // The pool wrappers are limited to the name and capacity properties.
               String properties[] = {"niceName","totalCapacity","freeCapacity","consumedCapacity"};
               thinPools = JNaviProvision_ThinFeatureFactory.Create(fObj).NaviProvision_ThinFeatureHasThinPools(properties);
            }
         }
         catch (Exception ae) 
         {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
            "Exception getting Thin Pool properties in AutoTieringHelper::workerGetThinPools", ae);
         }
      }
      
      
      return thinPools;
   }
    
   // holds the pool counts gathered by workerGetPoolCounts()
   public static class PoolCounts
   {
      /**
       * Every counter starts at zero, so a null or empty pool array gives an all-zero result.
       */
      public int countAutoTieredPools = 0;
      public int countActivePoolRelocations = 0;
      public int countPoolsWithDataToBeMoved = 0;
      /**
       * These three totals sum the relocation estimate values of the counted pools.
       */
      public long countDataToBeMovedDown = 0;
      public long countDataToBeMovedUp = 0;
      public long countDataToBeMovedWithin = 0;
      /**
       * Sum, in minutes, of each counted pool's estimated time to complete.
       */
      public int countEstRelocationTimeMinutes = 0;      
   }
   
   /**
    * Builds a new PoolCounts on each call and fills it one pool at a time.
    */
   public PoolCounts workerGetPoolCounts(JNaviProvision_ThinPool[] thinPools)
   {
      // vars to return
      PoolCounts poolCounts = new PoolCounts();
      try
      {
         if (thinPools != null && thinPools.length > 0) 
         {
            poolCounts.countAutoTieredPools = 0;
            poolCounts.countActivePoolRelocations = 0;
            poolCounts.countPoolsWithDataToBeMoved = 0;
            poolCounts.countDataToBeMovedDown = 0;
            poolCounts.countDataToBeMovedUp = 0;
            poolCounts.countDataToBeMovedWithin = 0;
            poolCounts.countEstRelocationTimeMinutes = 0;

            // Each pool is checked for three separate things: having any schedule, having an
            // active relocation task, and having pending data in its first estimate.
            for (int i = 0; i < thinPools.length; i++)
            {
               // count pools that have a schedule (enabled for auto-tiering)
               JNaviAutoTiering_Schedule[] schedules =  thinPools[i].NaviStorage_HasSchedule(null);             
               // Any schedule counts here, unlike isAutoTieringOn, which requires a relocation
               // schedule.
               if (schedules != null && schedules.length > 0)
               {                     
                  poolCounts.countAutoTieredPools++;
               }                                 
               // determine pools that have an active relocation
               JNaviAutoTiering_Task[] tasks = thinPools[i].NaviStorage_HasAutoTieringTask(null);
               if (tasks != null && tasks.length > 0) 
               {
                  // Only a pool's first task is checked, so each pool adds at most one to the
                  // active count.
                  JNaviAutoTiering_Task activeAutoTieringTask = tasks[0];
                  if (activeAutoTieringTask != null && isRelocationTaskActive(activeAutoTieringTask))
                  {
                     poolCounts.countActivePoolRelocations++;
                  }
               }               
               // get data to be moved, pending relocations
               JNaviAutoTiering_RelocationEstimate[] relEstimates = thinPools[i].NaviStorage_HasRelocationEstimate(null);                                         
               if (relEstimates != null && relEstimates.length > 0)
               {                  
                  JNaviAutoTiering_RelocationEstimate relEstimate = relEstimates[0];                         
                  long mdDown = relEstimate.dataToBeMovedDown();
                  long mdUp = relEstimate.dataToBeMovedUp();
                  long mdWithin = relEstimate.dataToBeMovedWithin();                  
                  // Pools whose estimate is all zeros add nothing, not even time. For example,
                  // estimates of 10 down, 0 up and 5 within add one pool and add those amounts to
                  // the totals.
                  if (mdDown > 0 || mdUp > 0 || mdWithin > 0)
                  {
                     poolCounts.countPoolsWithDataToBeMoved++;
                     poolCounts.countDataToBeMovedDown += mdDown;
                     poolCounts.countDataToBeMovedUp += mdUp;
                     poolCounts.countDataToBeMovedWithin += mdWithin;
                     String estRelocationTime = relEstimate.estTimeToComplete();
                     // A badly formed time string throws NumberFormatException, which stops the
                     // whole loop.
                     int minutes = convertCIMDateTimeToMinutes(estRelocationTime);
                     poolCounts.countEstRelocationTimeMinutes += minutes;                   
                  }
               }
            }
         }
      } 
      catch (Exception e)
      {
         // The exception is only logged, and the counts gathered so far for earlier pools are
         // still returned.
         FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
         "Exception in AutoTieringHelper::workerGetPoolCounts", e);
      }
      return poolCounts;
   }

   /**
    * Custom helper class to implement comparator interface for tier info order
    */
   public static class TierInfoOrderComparator implements Comparator<JNaviAutoTiering_TierInfo>
   {
      /**
       * Orders tiers by ascending order() value, so orders 2 and 5 compare as -1. If reading
       * either order throws, the result stays -1, whichever argument failed.
       */
      public int compare(JNaviAutoTiering_TierInfo lhs, 
                         JNaviAutoTiering_TierInfo rhs)
      {
         int result = -1;
         try
         {
            long lhsOrder = lhs.order();
            long rhsOrder = rhs.order();
            
            result = ((lhsOrder < rhsOrder) ? -1 :
                        ((lhsOrder > rhsOrder) ? 1 : 0));
         }
         catch (Exception ignore)
         {
         }
         return result;
      }
   }

   
   // needed for estimated relocation times (relocation duration)
   public int convertCIMDateTimeToMinutes(String cimDateTime) throws NumberFormatException
   {
      try 
      { 
         // A null string throws NullPointerException, which the catch below does not handle.
         if (cimDateTime.length() != DATETIME_LENGTH)
         {                
            throw new NumberFormatException("Invalid datetime length, expected " + 
            DATETIME_LENGTH + " got " + cimDateTime.length());                      
         }          
         // Checks the ':000' suffix that marks a CIM interval; together with the length check,
         // this keeps every substring below within bounds.
         if (!cimDateTime.substring(DATETIME_FORM_INTERVAL_START_LOC, DATETIME_FORM_INTERVAL_END_LOC).equals(DATETIME_FORM_INTERVAL_STRING))
         {
            throw new NumberFormatException("Invalid datetime format");
         }          
         String sdays = cimDateTime.substring(DATETIME_DAYS_START_LOC, DATETIME_DAYS_END_LOC);
         String shours = cimDateTime.substring(DATETIME_HOURS_START_LOC, DATETIME_HOURS_END_LOC);
         String sminutes = cimDateTime.substring(DATETIME_MINUTES_START_LOC, DATETIME_MINUTES_END_LOC);  
         // For example, "00000001021500.000000:000" is 1 day, 2 hours and 15 minutes, so 1440 +
         // 120 + 15 = 1575 minutes; the long sum is cast to int.
         return (int) (((Long.parseLong(sdays)  * (HOURS_PER_DAY  * MINUTES_PER_HOUR)) +             
         (Long.parseLong(shours) * MINUTES_PER_HOUR ) +                              
         (Long.parseLong(sminutes) * 1)));          
      }                                                                                                          
      catch (NumberFormatException badCIMDate)
      {
         // Every NumberFormatException, including the length and format ones thrown above and any
         // parse failure, is replaced by one with this generic message.
         throw new NumberFormatException ("Invalid datetime format");
      }
   }


   // a pool is auto-tiered when it has a relocation schedule
   public static boolean isAutoTieringOn(JNaviProvision_ThinPool thinPool)
   {
      boolean enabled = false;
      // Schedules are listed without asking for properties; a null pool throws
      // NullPointerException, since nothing here catches it.
      JNaviAutoTiering_Schedule[] scheds = thinPool.NaviStorage_HasSchedule(null);
      if (scheds != null && scheds.length > 0)
      {
         for (int ii = 0; ii < scheds.length; ii++)
         {
            JNaviAutoTiering_Schedule sched = scheds[ii];
            if(sched.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationSchedule"))
            {
               // One relocation-class schedule is enough, and schedules of other classes are
               // skipped.
               return true;
            }
         }
      }
      return enabled;
   }     

   public boolean isAutoTieringStateIsRelocating(int job_state)
   {
      // New, starting, running and suspended states all count as relocating, and every other
      // value, including 0, gives false.
      boolean isRelocating = false;
      if (job_state == AT_JOB_STATE_STARTING) 
      {
         isRelocating = true;
      }
      else if (job_state == AT_JOB_STATE_RUNNING) 
      {
         isRelocating = true;
      }
      else if (job_state == AT_JOB_STATE_NEW)
      {
          isRelocating = true;
       }
      else if (job_state == AT_JOB_STATE_SUSPENDED)
      {
          isRelocating = true;
       }
      return isRelocating;
   }

   public boolean isRelocationTaskActive(JNaviAutoTiering_Task activeAutoTieringTask) 
   {
      boolean isRelocating = false;
      // Tasks of any other class are never reported as active.
      if (activeAutoTieringTask.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationTask"))
      {  
          // If the job state cannot be read, it stays 0, so after the exception is logged the task
          // is reported as not relocating.
          int job_state = 0;
          try
          {
             job_state = JNaviAutoTiering_RelocationTaskFactory.Create(activeAutoTieringTask.getNaviObject()).JobState();
          }
          catch (Exception e) 
          {
             if (_logger != null) 
             {
                _logger.exception(e);
             }
          }
          isRelocating = isAutoTieringStateIsRelocating(job_state);
       }
       return isRelocating;      
   }

   public boolean isRebalancingTypeTask(JNaviAutoTiering_Task activeAutoTieringTask) 
   {
      boolean isRebalancing = false;
      if (activeAutoTieringTask.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationTask"))
      {
         long type = 0;
         try
         {
            // Only the type property is fetched for this check.
            type = JNaviAutoTiering_RelocationTaskFactory.Create(activeAutoTieringTask.getNaviObject(), 
                  new String[] {"type"}).type();
            if (type == 2) // rebalancing task type
            {
                isRebalancing = true;
            }
         }
         catch (Exception e) 
         {
            if (_logger != null) 
            {
               _logger.exception(e);
            }
         }
      }
      return isRebalancing;      
   }
   
   /*
    * return -1 if calculation not possible
    */
   public long calculateRebalancePercentComplete(JNaviAutoTiering_Task activeAutoTieringTask, 
         JNaviProvision_ThinPool selectedThinPool)
   {
      // Returns -1 for a task of another class, when nothing has been moved and nothing is left to
      // move, or when reading the task fails.
      long percentComplete = -1;
      // A job state of 7 skips the calculation and reports 100 percent.
      int job_state = 0, unknown = 7;

      if (activeAutoTieringTask.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationTask"))
      {
         try
         {
            JNaviAutoTiering_RelocationTask atTask = JNaviAutoTiering_RelocationTaskFactory.Create(
                  activeAutoTieringTask.getNaviObject(), new String[]{"JobState","dataMovedUp","dataMovedDown","dataMovedWithin"});
            job_state = atTask.JobState();
            if (job_state != unknown)
            {
               // Progress is the data already moved divided by moved plus still pending. For
               // example, 30 moved and 70 pending give 30 * 100 / 100 = 30, and integer division
               // truncates any fraction.
               long totalDataMoved = atTask.dataMovedUp() + atTask.dataMovedDown() + atTask.dataMovedWithin();
               long totalDataToBeMoved = 0;
               JNaviAutoTiering_RelocationEstimate[] relEstimates = 
                     selectedThinPool.NaviStorage_HasRelocationEstimate(null); 
               if (relEstimates != null && relEstimates.length != 0)
               {
                  // If the estimate cannot be read, the pending total stays 0, so any moved data
                  // gives 100.
                  try
                  {
                     totalDataToBeMoved = relEstimates[0].dataToBeMovedDown()
                           + relEstimates[0].dataToBeMovedUp()
                           + relEstimates[0].dataToBeMovedWithin();
                  }
                  catch (Exception ae) 
                  {
                     _logger.exception(
                        "Unexpected error in calculateRebalancePercentComplete: ", ae);
                  }
               }
               // Keeps the division from running when neither moved nor pending data exists, which
               // would divide by zero.
               if (totalDataMoved + totalDataToBeMoved > 0)
               {
                  percentComplete = 
                     (totalDataMoved * 100) / (totalDataMoved + totalDataToBeMoved);
               }
            }
            else
            {
               percentComplete = 100;
            }
         }
         catch (Exception e) 
         {
            if (_logger != null) 
            {
               _logger.exception(e);
            }
         }
      }
      return percentComplete;     
   }
     
}

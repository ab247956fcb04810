package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 *  Defines a set of general-purpose utilities for LUN Migration.
 */
public class LUNMigrationUtility
{

	/**
	 * Indexed by state - 1, so valid states are 1 to 11; anything else maps to "unavailable".
	 */
	static String[] migrationStates = 
		{  "LUN_MIGRATION_STATE_1",
		           "LUN_MIGRATION_STATE_2",
				   "LUN_MIGRATION_STATE_3",
				   "LUN_MIGRATION_STATE_4",
				   "LUN_MIGRATION_STATE_5",
				   "LUN_MIGRATION_STATE_6",
				   "LUN_MIGRATION_STATE_7",
				   "LUN_MIGRATION_STATE_8",
				   "LUN_MIGRATION_STATE_9",
				   "LUN_MIGRATION_STATE_10",
				   "LUN_MIGRATION_STATE_11"
	};
	/**
	 * Indexed directly by rate, in the same order as MigrationPriority (LOW = 0 … ASAP = 3).
	 */
	static String[] migrationRates = 
		{  "LUN_MIGRATION_RATE_LOW",
		           "LUN_MIGRATION_RATE_MEDIUM",
				   "LUN_MIGRATION_RATE_HIGH",
				   "LUN_MIGRATION_RATE_ASAP",
	};
	  
	
	public static String newLine = System.getProperty("line.separator");

	/**
	 *  Resource manager for our message strings
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("LUNMigration");


	/**
	 * This is the default constructor
	 */
	private LUNMigrationUtility()
	{
	}

	/**
	 * Utility function to get the LUN Migration Feature object, 
	 * if one exists
	 *
	 *  @return LUN Migration Feature object or null upon error
	 */
	public static JNavi_LUNMigrationFeature getLUNMigrationFeature(INaviObject navi)
	{

		JNavi_LUNMigrationFeature  	fea 				= null ;
		if (navi == null)
		{
			return fea ;
		}
		
		try {

			// Returns null when navi is null, when the subsystem has no such feature, or when the
			// lookup throws.
			INaviObject  feature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(navi, "Navi_LUNMigrationFeature");
				            
			if (feature != null)
			{
				fea = JNavi_LUNMigrationFeatureFactory.Create(feature, true);      	 
			}

		} catch (Exception e) 
		{
			LUNMigrationUtility.handleException(e, "getLUNMigrationFeature");
		}

		return fea ;
	}

	/**
	 * Utility function to get the mapped raid group priority as a string
	 *
	 *  @return String representing MappedRaidgroup Priority
	 */
	public static String getMigrationPriorityAsString( int iPriority)
	{
		
		String str = null ;
		// Any value other than 0 to 3, including INVALID, yields null.
		switch(iPriority)
		{
		case MigrationPriority.LOW:
			str = LUNMigrationUtility._rscMgr.getString("MAPPED_RAID_LOW");
			break;
		case MigrationPriority.MEDIUM:
			str = LUNMigrationUtility._rscMgr.getString("MAPPED_RAID_MEDIUM");
			break;
		case MigrationPriority.HIGH:
			str = LUNMigrationUtility._rscMgr.getString("MAPPED_RAID_HIGH");
			break;
		case MigrationPriority.ASAP:
			str = LUNMigrationUtility._rscMgr.getString("MAPPED_RAID_ASAP");
			break;
		}

		return str ;
	}
	
	/**
	 * This is a common routine to handle and display any exceptions that occur.
	 *
	 * @param System.Exception e ( The System exception)
	 * @param String section  (The section of code that cause the exception)
	 */
	public static void handleException(Exception e, String section)
	{
		JNfxLog.ERROR("caught exception " + e.getMessage(), section);
		
	}
	
	/**
	 * This is a common routine to handle and display any exceptions that occur.
	 *
	 * @param System.Exception e ( The System exception)
	 * @param String section  (The section of code that cause the exception)
	  */
	public static void handleExceptionWarning(Exception e, String section)
	{
		JNfxLog.WARNING("caught exception " + e.getMessage(), section);
		
	}

	/**
	 * This is a common routine to show results of an CmdRet and or msg
	 *
	 * @param JNavi_Error error
	 * @param String title
	 * @param String name
	 * @param String msg
	 */
	public static void showResult(JNavi_Error error, String title, String name, String msg) 
	{
		try
		{
			String str 	= LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_ERROR_MSG_FMT") ;
			
			// This is the command format that we will be using.
			
			MessageFormat 	frmt	=	new MessageFormat(str);
			
			String 		strSucceeded = null ;
			
			
			
			// The array holds the value of strSucceeded at this point, which is null. Slot 2 is
			// overwritten below before formatting.
			Object[] objR = // This is the array that goes into the format call.  You
					// can have many entries, just add more lines.
			{
						title,  // This is the first one.
						name,
						strSucceeded
				
			};

			
			if(error != null && error.success() )
			{
				strSucceeded	= LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_SUCCEEDED_STRING");
			}
			else
			{
				strSucceeded	= LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_FAILED_STRING");
			} 
			
			objR[2] = strSucceeded ;
			StringBuffer buffer = new StringBuffer( frmt.format(objR));

			// The detailed dialog is used only when the error carries a navi object. Otherwise the
			// extra text or a generic message is appended and always shown as an error, whatever
			// success() says.
			if (error != null && error.getNaviObject() != null)
				
			{
				if( !error.success() )
				{
					JNfxLog.ERROR(error.why(), title);
					com.emc.navisphere.gui.common.utilities.JNfxMessageBox.showErrorMessage(error.getNaviObject(), buffer.toString(), title);
				}
				else
				{
					JNfxMessageBox.showMessage(buffer.toString(),title);  
				}
			}
			else
			{
				String why = null;
				if (msg != null)
				{
					why = msg;
				}
				else
				{
					why = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_NO_MORE_INFORMATION_AVAILABLE");
				}
				JNfxLog.ERROR(why, title);
				
				buffer.append(newLine);
				buffer.append(newLine);
				buffer.append(why);
				JNfxMessageBox.showErrorMessage(buffer.toString(), title);
				
			}
		}
		catch(Exception ex)
		{
			LUNMigrationUtility.handleException(ex, "LUNMigrationUtility.showError");
		}
	}
	
	/**
	 * Get Migration State as a String
	 * @param int state () 
	 */
	public  static String migrationStateToString( int state)
	{
		String strRet = null ;
		
		if (state > 0 && state <= LUNMigrationUtility.migrationStates.length) 
		{
				strRet = _rscMgr.getString(migrationStates[state-1]);
		}
		else
		{	
				strRet = _rscMgr.getString("LUN_MIGRATION_UNAVAILABLE");
		}
				
		return strRet ;
	}

	/**
	 * Get Migration Rate as a String
	 * @param int rate() 
	 */
	public  static String migrationRateToString( int rate)
	{
		String strRet = null ;
		
		if (rate >= 0 && rate < LUNMigrationUtility.migrationRates.length) 
		{
				strRet = _rscMgr.getString(migrationRates[rate]);
		}
		
		else
		{
				strRet = _rscMgr.getString("LUN_MIGRATION_INVALID");
		}

		return strRet ;
	}
	/**
	 * Convert a LUN number into displayable long form, showing it
	 * in decimal and in hex.
	 */
	public static String GetLuNumberAsDecAndHexString(int iLunID)
	{
		try{


			String strDecimal;
			strDecimal = Integer.toString(iLunID);
			StringBuffer  str= new StringBuffer() ;

			String str1 	= LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_ID_FMT") ;
			MessageFormat 	frmt1	=	new MessageFormat(str1);

			// Pad a single hex digit to two digits.
			if ( iLunID < 16 )
				str.append("0");
			str.append(Integer.toHexString( iLunID) ); 			

			Object[] args =    
			{
					strDecimal, 
					str
			};

			return frmt1.format(args);
		}
		catch (Exception e)
		{
			// Any formatting failure yields an empty string rather than an exception.
			return "" ;
		}
	}

	/**
	 * Convert Number of Blocks into Size in GigaBytes 
	 */
	public static double BlocksToGB(long numberofBlk) 
	{
		// The count is in 512-byte blocks and 1073741824 is 2^30; 2,097,152 blocks give 1.0.
		return  (numberofBlk * 512.0)/1073741824.0 ;
	}

	/**
	 * Get Time to Complete as a String
	 * @param long capacity
	 * @param int percentComplete
	 * @param long actualRate
	 * 
	 */
	public  static String getTimeToCompleteAsString( 
			long capacity, 
			int percentComplete,
			long actualRate)
	{
		long  seconds = 0;

		try
		{    
			// Without a rate the time left for an unfinished migration is unknown
			if( percentComplete != 100 )
			{
				// An unfinished migration with no rate shows a question mark. A finished one with
				// no rate falls through and reports zero time.
				if ( actualRate == 0)
				{
					return _rscMgr.getString("LUN_MIGRATION_QUESTIONMARK");
				}
			}

			//
			// convert from 512-byte blocks to KB
			long MBsRemaining = (long)((long)(capacity * 512.0 / 1024.0) * 
				   ((100.0 - percentComplete)/ 100.0 ));  
			
			// Reached only when 100 percent is complete and the rate is zero; this also avoids
			// dividing by zero.
			if ( actualRate == 0)
			{
				// If no rate, then just return '0' time remaining.
				return formatTimeToComplete(0);
			}
			// seconds = amount remaining / rate
			seconds = MBsRemaining/actualRate;  
		}
		catch (Exception ex) 
		{
			// On failure seconds is still 0, so "0 seconds" is shown.
			LUNMigrationUtility.handleExceptionWarning(ex, "LUNMigrationUtility.getTimeToCompleteAsString");
		}
		return formatTimeToComplete(seconds);
	}

	/**
	 * format Time to Complete - LUN Migration
	 *
	 * @param seconds
	 * @return String
	 */
	public static String formatTimeToComplete(long seconds)
	{
		int secsPerMin = 60; //for convenience when calculating minutes
		int secsPerHour = 3600; //for convenience when calculating hours

		long sec = 0;

		String period = new String("");

		MessageFormat frmt = new MessageFormat(_rscMgr.getString("LUN_MIGRATION_TIME_TO_COMPLETE_FMT"));
		//goal is to deal with string substitution in a number form.
		if(seconds < secsPerMin)
		{
			sec = seconds;
			if (sec == 1)
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_SECOND");
			}
			else
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_SECONDS");
			}
		}   
		else if (seconds < secsPerHour)
		{
			long min = seconds/secsPerMin;
			sec = min;
			if (sec == 1)
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_MINUTE");
			}
			else
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_MINUTES");

			}
		}
		else
		{
			long hour = seconds/secsPerHour;
			sec = hour;
			if (sec == 1)
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_HOUR");
			}
			else
			{
				period = LUNMigrationUtility._rscMgr.getString("LUN_MIGRATION_HOURS");
			}
		}
		return frmt.format(new Object[]{Long.toString(sec), period});
	}  

	public static class MigrationPriority
	{
		public static final int ASAP = 3;
		public static final int HIGH = 2;
		public static final int MEDIUM = 1;
		public static final int LOW = 0;
		public static final int INVALID = -1;
	}
	
	public static class ALUStates
	{
		public static final int ENABLED = 0;   // NORMAL
		public static final int DEGRADED = 1;  // Some error exists on a disk
		public static final int SHUTDOWN = 2;  // Storage is not accessible by server
		public static final int EXPANDING = 4; // Rail is expanding
	}
}

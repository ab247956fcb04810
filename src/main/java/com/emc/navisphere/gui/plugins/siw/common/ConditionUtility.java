package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;

/**
 * Class ConditionUtility matches hardware and flare revision conditions of format
 * "3.030.000.5003#0401.-" or "1.060.000.5025#0401.-" etc., separated by ';'.
 *
 */
public class ConditionUtility {
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ConditionUtility.class.getName());
	
	// Skip the flare major revision when comparing revisions
	private static boolean _skipFlareMajorRev = true; 
	/**
	 * Both flags are passed to every compareRevisions call, so all range checks ignore the same
	 * revision parts.
	 */
	private static boolean _skipFlareHwRev = true; // Skip the flare HW revision also
	
	/**
	 * Match the ';' separated list of format "3.030.000.5003#0401.-;1.060.000.5003#0401.-"
	 * @param hwAndFlareRevExList
	 * @param hwName
	 * @param flareRev
	 * @return true if any entry of the list matches
	 */
	public static boolean matchHwRevList(String hwAndFlareRevExList, String hwName,
			String flareRev) {
		if(hwAndFlareRevExList==null ||hwName==null || flareRev == null) {
			_logger.error("Empty parameter.");
			return false;
		}
		// A non-null string yields an empty array only when it consists solely of ';' characters;
		// "" yields one empty entry.
		String[] hwAndFlareRevExLists=hwAndFlareRevExList.split(";");
		if(hwAndFlareRevExLists.length == 0) {
			_logger.error("Invalid condition expression.");
			return false;
		}
		for( int index = 0; index < hwAndFlareRevExLists.length ; index ++ ){
			if( matchHwRev(hwAndFlareRevExLists[index], hwName, flareRev)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Match with "3.030.000.5003#0401.-" format
	 * @param hwAndFlareRevEx
	 * @param hwName
	 * @param flareRev
	 * @return true if both the hardware and the flare revision range match
	 */
	public static boolean matchHwRev(String hwAndFlareRevEx, String hwName,
			String flareRev) {
		if(hwAndFlareRevEx==null || hwName == null || flareRev == null) {
			_logger.error("Empty parameter.");
			return false;
		}
		// "3.030.000.5003#0401.-" splits into hardware part "3.030.000.5003" and range part
		// "0401.-". Parts after a second '#' are ignored.
		String[] hwAndFlareRevExs = hwAndFlareRevEx.split("#");
		if(hwAndFlareRevExs.length < 2){
			_logger.error("Format of " + hwAndFlareRevEx +" is wrong. Ignoring it.");
			return false;
		} 		
	    // The hardware check runs first; the revision range is evaluated only if it matches.
	    return matchHwList(hwAndFlareRevExs[0], hwName) && matchFlareRevRange(hwAndFlareRevExs[1],flareRev);
	}
	
	/**
	 * Match the hardware name against the hardware list
	 * @param hwAndFlareRevEx list contain hardware
	 * @param hwName
	 * @return true if the hardware is in the list
	 */
	public static boolean matchHwList(String hwAndFlareRevEx, String hwName) {

		return RuleHelper.isHwInList(hwName, hwAndFlareRevEx);
	}
	/** 
	 * Match with format "0501-0513" or "0501-" or "-0501" against given flareRev
	 * @param flareRevRangeExep
	 * @param flareRev
	 * @return true if the flare revision is within the range
	 */
	public static  boolean matchFlareRevRange( String flareRevRangeExep,String flareRev ) {
		
		if(flareRevRangeExep == null  || flareRev == null ) {
			_logger.error("Null parameter");
			return false;
		}

		// Empty range expressions are rejected before parsing.
		if((flareRev.isEmpty()) || ((flareRevRangeExep.isEmpty())) ) {
			_logger.error("Parameters are invalid -" + "flareRev:["+flareRev+"]," + "flareRevRangeExep:[" + flareRevRangeExep + "]");
			return false;
		}

		// Only the first '-' separates the bounds, so everything after it becomes the upper bound.
		int dashPos = flareRevRangeExep.indexOf("-");
		if ( -1 == dashPos ) {
			_logger.error(flareRevRangeExep +"Not contianing valid seperator -");
			return false;
		}		
		String lowerRev = flareRevRangeExep.substring(0, dashPos);
		String upperRev = flareRevRangeExep.substring(dashPos+1);
		if ( lowerRev.isEmpty()) {
			_logger.debug("Processing high revision only expression " + upperRev );
			// An open lower bound matches only when comparing against the upper bound returns 2.
			return (2 ==
			RuleUtilities.compareRevisions(flareRev, upperRev, _skipFlareMajorRev, _skipFlareHwRev));			
		}
		if ( upperRev.isEmpty()) {
			_logger.debug("Processing low revision only expression " + lowerRev);
			return (3 ==
					RuleUtilities.compareRevisions(flareRev, lowerRev, _skipFlareMajorRev, _skipFlareHwRev));
		}

		// A closed range needs 3 against the lower bound and 2 against the upper bound, the same
		// codes as the open cases.
		boolean matchLower = (3 ==
		        RuleUtilities.compareRevisions(flareRev, lowerRev, _skipFlareMajorRev, _skipFlareHwRev));
		boolean matchUpper = (2 ==
				RuleUtilities.compareRevisions(flareRev, upperRev, _skipFlareMajorRev, _skipFlareHwRev));
		return (matchLower && matchUpper) ;
		
	}
	
}

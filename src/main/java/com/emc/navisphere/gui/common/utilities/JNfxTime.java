/*
 * Converts between three time scales and formatted text: plain Java milliseconds, RW time in
 * seconds, and file time, which is divided by 10000 before use. RW and file values become Java
 * milliseconds by subtracting a fixed span, which is computed in GMT from two calendar dates. The
 * results are then formatted with SimpleDateFormat in the default time zone. The ISO helpers build
 * patterns from the constants below, can append a GMT offset label computed for the same instant,
 * and format with Locale.US. Every method shares the one static RW span computed when the class
 * loads.
 */
package com.emc.navisphere.gui.common.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class for dealing with not java native time convertions  
 *
 */
public class JNfxTime
{
	/**
	 * Must stay declared above _javaRWTimeConverter, because static fields initialize in order and
	 * getRWJavaTimeConverter reads this zone while that field is being set.
	 */
	static TimeZone greenwichZone = TimeZone.getTimeZone( "Greenwich" );
	/**
	 * Computed once at class load as the milliseconds from 2001-01-01 to 2070-01-01 in GMT; the RW
	 * methods subtract it when formatting and getRWTime adds it.
	 */
	private static long _javaRWTimeConverter = getRWJavaTimeConverter();
	
	// Use these constants with the ISOx methods to create formatter instance patterns
    private static final String _ISO_DATETIMEFORMATPATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String _ISO_DATEPATTERN = "yyyy-MM-dd";
    private static final String _ISO_TIMEPATTERN = "HH:mm:ss";
    private static final String _ISO_SHORTTIMEPATTERN = "HH:mm"; // No seconds

    /*
	 * Returns RW style time in seconds for a java time in milliseconds
	 */
	public long getRWTime( long lLocalJavaRWTime )
	{
		// Adds the span, the reverse of the subtraction in the formatting methods, then divides by
		// 1000 so the result is whole seconds, with leftover milliseconds truncated toward zero.
		long lModifiedRWTime = lLocalJavaRWTime + _javaRWTimeConverter;
       
		Calendar cal = Calendar.getInstance();
		cal.setTime( new Date( lModifiedRWTime ) );
        return( cal.getTime().getTime() / 1000 );
		                                              
	}
	
	public String getFormattedDateString( long lTimestamp, String strFormat )
	{
		long lMillis = ( 1000 * lTimestamp ) - _javaRWTimeConverter; // this gets us to java local time in milliseconds
		Date date = new Date( lMillis );
		SimpleDateFormat formatter = new SimpleDateFormat( strFormat );
		return( formatter.format( date ) );
	}
	
	public String getFormattedFileTime( long lTimestamp, String strFormat )
	{
		// The timestamp is divided by 10000 first, then the 2001-to-2370 span is subtracted;
		// getFileTimeJavaTimeDiff rebuilds that span on every call.
		long lMillis = ( lTimestamp / 10000 ) - getFileTimeJavaTimeDiff(); // this gets us to java local time in milliseconds
		return( getFormattedJavaTime( lMillis, strFormat ) );
	}
	
	public String getFormattedRwTime( long lTimestamp, String strFormat )
	{
		long lMillis = ( 1000 * lTimestamp ) - _javaRWTimeConverter; // this gets us to java local time in milliseconds
		return( getFormattedJavaTime( lMillis, strFormat ) );
	}
	
	
	/**
	 * Formats in the JVM's default time zone and locale, with a new formatter for each call.
	 */
	public String getFormattedJavaTime( long lMillis, String strFormat )
	{
		Date date = new Date( lMillis );
		SimpleDateFormat formatter = new SimpleDateFormat( strFormat );
		return( formatter.format( date ) );
		                                              
	}
	
	public Calendar getCalendarFromTime(long lTimestamp){
		long lMillis = ( 1000 * lTimestamp ) - _javaRWTimeConverter; // this gets us to java local time in milliseconds
		Date date = new Date( lMillis );
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/*
	 * 	Returns the offset in milliseconds between RW time and java time
	 */
	public static long getRWJavaTimeConverter()
	{
		 Calendar calendarRW = Calendar.getInstance();
		 Calendar calendarJavaTime = Calendar.getInstance();
		 
		 // clear() zeroes every field, including milliseconds, so each set() below yields an exact
		 // midnight in GMT and the difference carries no stray milliseconds.
		 calendarRW.clear();
		 calendarJavaTime.clear();
		 
		 calendarRW.setTimeZone( greenwichZone );
		 calendarRW.set( 2001, 0, 1, 0, 0, 0 );
		 
		 calendarJavaTime.setTimeZone( greenwichZone );
		 calendarJavaTime.set( 2070, 0, 1, 0, 0, 0 );
		 
		 long lTime1 = calendarRW.getTimeInMillis();
		 long lTime2 = calendarJavaTime.getTimeInMillis();
		 long lAhead = lTime2 - lTime1;
		 
		 return( lAhead );
	}
	
	// Returns the offset in milliseconds between file time and java time
	public static long getFileTimeJavaTimeDiff()
	{
		 Calendar calendarRW = Calendar.getInstance();
		 Calendar calendarJavaTime = Calendar.getInstance();
		 
		 calendarRW.clear();
		 calendarJavaTime.clear();
		 
		 calendarRW.setTimeZone( greenwichZone );
		 calendarRW.set( 2001, 0, 1, 0, 0, 0 );
		 
		 calendarJavaTime.setTimeZone( greenwichZone );
		 // Same steps as getRWJavaTimeConverter but ending at 2370, which gives the larger span
		 // used only for file times.
		 calendarJavaTime.set( 2370, 0, 1, 0, 0, 0 );
		 
		 long lTime1 = calendarRW.getTimeInMillis();
		 long lTime2 = calendarJavaTime.getTimeInMillis();
		 long lAhead = lTime2 - lTime1;
		 
		 return( lAhead );
	}
	
	public static String getGMTOffsetString( long millis, boolean isRWTime )
	{
		if( isRWTime )
			millis = 1000 * millis - _javaRWTimeConverter;
		
		StringBuffer sb = new StringBuffer();
		// Offset of the default zone at this instant, so any daylight saving in effect at that
		// moment is included.
		int gmtOffset = TimeZone.getDefault().getOffset( millis );
		if( gmtOffset < 0 )
		{
			sb.append( " '(GMT-" );
			gmtOffset = -gmtOffset;
		}
		else
			sb.append( " '(GMT+" );
		// Worked example: an offset of -19800000 ms is flipped to 19800000, giving 5 hours with
		// 1800000 ms left, or 30 minutes, so the result is " '(GMT-05:30)'"; the single quotes
		// make SimpleDateFormat copy the label as literal text.
		int hrs = gmtOffset / ( 60 * 60 * 1000 );
		if( hrs < 10 )
			sb.append( '0' );
		sb.append( hrs ).append( ':' );
		int mins = gmtOffset % ( 60 * 60 * 1000 ) / ( 60 * 1000 );
		if( mins < 10 )
			sb.append( '0' );
		sb.append( mins );
		sb.append( ")'" );
		return sb.toString();
	}
	
	public static String getISODateTimeString( long millis, boolean isRWTime, boolean showGMTOffset )
	{
		if( isRWTime )
			millis = 1000 * millis - _javaRWTimeConverter;
		// isRWTime is passed as false because millis was already converted above; passing true
		// would subtract the span a second time when the offset label is computed.
		return( getISOFormatter( millis, false, showGMTOffset ).format( new Date( millis ) ) );
	}
	
	public static String getISOFormattedFileTime( long fTime, boolean showGMTOffset )
	{
		// Converted here, so the call below treats the value as Java milliseconds and does no RW
		// conversion.
		long millis = ( fTime / 10000 ) - getFileTimeJavaTimeDiff();
		return( getISODateTimeString( millis, false, showGMTOffset ) );
	}
	
	private final static SimpleDateFormat getISOCustomizedFormatter( long lMillis, boolean bIsRWTime, String strCustomized, boolean bShowGMTOffset )
	{
		StringBuffer sb = new StringBuffer( strCustomized );
		if( bShowGMTOffset )
			sb.append( getGMTOffsetString( lMillis, bIsRWTime ) );
		return( new SimpleDateFormat( sb.toString(), Locale.US ) ); // Add Locale to force ISO format!!
	}
	
	public final static SimpleDateFormat getISOPredefinedFormatter( long lMillis, boolean bIsRWTime, int nFormat )
	{
		String strISOPredefinedPattern = getISOPredefinedPattern( lMillis, bIsRWTime, nFormat );
		return( new SimpleDateFormat( strISOPredefinedPattern, Locale.US ) ); // Add Locale to force ISO format!!
	}
	
	public static SimpleDateFormat getISOFormatter( long millis, boolean isRWTime, boolean showGMTOffset )
	{
		return( getISOCustomizedFormatter( millis, isRWTime, _ISO_DATETIMEFORMATPATTERN, showGMTOffset ) );
	}
	
	private final static String getISOCustomizedDateTime( long millis, boolean isRWTime, String strCustomized )
	{
		if( isRWTime )
			millis = 1000 * millis - _javaRWTimeConverter;
		SimpleDateFormat sdf = new SimpleDateFormat( strCustomized, Locale.US ); // Add Locale to force ISO format!!
		return( sdf.format( new Date( millis ) ) );
	}
	
	public static String getISODateInstanceString( long millis, boolean isRWTime )
	{
		return( getISOCustomizedDateTime( millis, isRWTime, _ISO_DATEPATTERN ) );
	}
	public static String getISOTimeInstanceString( long millis, boolean isRWTime )
	{
		return( getISOCustomizedDateTime( millis, isRWTime, _ISO_TIMEPATTERN ) );
	}
	
	// Return ISO based pattern based on the format number.
	private final static String getISOPredefinedPattern( long lMillis, boolean bIsRWTime, int nFormat )
	{		
		StringBuffer sb = new StringBuffer( _ISO_DATEPATTERN );
		sb.append( ' ' );
		// Format 3 gives "yyyy-MM-dd HH:mm"; formats 0 and 1 give "yyyy-MM-dd HH:mm:ss" plus the
		// offset label; any other number gives "yyyy-MM-dd HH:mm:ss".
		if( nFormat == 3 ) // time without seconds
		{
			sb.append( _ISO_SHORTTIMEPATTERN );
		}
		else
		{
			sb.append( _ISO_TIMEPATTERN ); 
			if( nFormat == 0 || nFormat == 1 ) // these formats include the GMT offset
				sb.append( getGMTOffsetString( lMillis, bIsRWTime ) );
		}
		return( new String( sb ) );
	}
	
	public final static String getISOPredefinedDateTime( long lMillis, boolean bIsRWTime, int nFormat )
	{
		// Both calls receive the unconverted value and flag, and each converts RW time on its own,
		// so the offset label and the formatted date refer to the same instant.
		return( getISOCustomizedDateTime( lMillis, bIsRWTime, getISOPredefinedPattern( lMillis, bIsRWTime, nFormat ) ) );
	}
}

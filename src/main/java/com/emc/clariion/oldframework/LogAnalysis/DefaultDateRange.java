/*
 * Turns user-entered date bounds into a pair of entry positions within a log reached through
 * DateRangeInterface, and offers helpers for reading entry dates. setDateRange resolves each bound
 * through makeAfterData and makeBeforeData, which call makeDate to get either an absolute
 * date-time or an offset counted back from the log's last entry. It then scans the log from each
 * end for the entries that fall strictly inside the range. Entry dates come from each Entry's date
 * array and are parsed by getDate, so an entry whose text is not a full date-time is passed over.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.utility.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class is used to control the date range for viewing entries.
 */


public class DefaultDateRange 
{
    /**
     * Matches a full date and time such as 03/15/07 14:05:09; getDate needs the whole string to
     * match, while makeDate only needs the shape to occur somewhere in its input.
     */
    private static Pattern datePattern = Pattern.compile("\\d{2}\\/\\d{2}\\/\\d{2} \\d{2}\\:\\d{2}\\:\\d{2}");
    /**
     * Relative offset such as 1y2m, 3d or 2d6h: years, months, days and hours are each optional,
     * each has one or two digits and a letter of either case, and they must come in that order.
     * Because every group is optional, an empty string also matches.
     */
    private static Pattern relativeTimePattern = Pattern.compile("(\\d{1,2}[Yy]){0,1}(\\d{1,2}[Mm]){0,1}(\\d{1,2}[Dd]){0,1}(\\d{1,2}[Hh]){0,1}");
    /**
     * Bare day count with an optional sign, such as 7, -7 or +7; with {1,2}, an input like -3+4
     * matches as two repetitions and group 1 then holds only the last one, +4.
     */
    private static Pattern defaultRelativeTimePattern = Pattern.compile("([-+]?\\d+){1,2}");

    private static String simpleDateTimeFormatString = "MM/dd/yy HH:mm:ss";
    /**
     * Parses and formats the date-time form of entry dates and of the bounds handed on by
     * setDateRange.
     */
    private static SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(simpleDateTimeFormatString);
    private static String simpleDateFormatString = "MM/dd/yy";
    /**
     * Date-only form, used by simpleDate.
     */
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat(simpleDateFormatString);
    private static Debuggable debug = new Debuggable(DefaultDateRange.class.getName(), false);

    /**
     * Converts a date string into a date object. This requires the date string to be in the format specified in
     * simpleDateTimeFormatString.
     */
    public static Date getDate(String text)
    {
	Date date = null;
	Matcher dateMatcher = datePattern.matcher(text);
	// Text that is not exactly a date-time, including text with surrounding spaces, yields null
	// without logging; a ParseException is logged and also leaves null.
	if(dateMatcher.matches()){
	    try{
		date = dateTimeFormatter.parse(text);
	    }catch(ParseException e){
		Logger.report(e);
		e.printStackTrace();
	    }
	}
	return date;
    }

    /**
     * Reduces a date or date-time string to its MM/dd/yy form, e.g. 03/15/07 14:05:09 becomes
     * 03/15/07, because parsing stops after the date and ignores the rest. A null or blank input
     * gives an empty string, and a string that does not start with a date is logged and returned
     * unchanged.
     */
    public static String simpleDate(String dateTime)
    {
	java.util.Date date = null;
	String str = dateTime;
	
	if (dateTime !=null && dateTime.trim().length()>0)
	{
        try
        {
            date = dateFormatter.parse(dateTime);
        
            if( date != null)
            	str = dateFormatter.format( date );
        }
        catch (ParseException e)
        {
            Logger.report(e);
        }
	}
	else
	{
		str = "";
	}
    return str;
}

    /**
     * Both bounds are exclusive: beforeIndex is the last entry dated strictly before the before
     * bound and afterIndex the first entry dated strictly after the after bound, each -1 when no
     * entry qualifies. Non-null bounds are passed on in the canonical date-time form, so a
     * relative input such as 2d reaches setDateIndices as a full date-time.
     */
    public static void setDateRange(DateRangeInterface t, String afterDateString, String beforeDateString)
    {
	Date beforeDate = makeBeforeData(t, beforeDateString);
	Date afterDate = makeAfterData(t, afterDateString);
	if(beforeDate != null){
	    beforeDateString = dateTimeFormatter.format(beforeDate);
	}
	if(afterDate != null){
	    afterDateString = dateTimeFormatter.format(afterDate);
	}
	String afterDateText = null;
	String beforeDateText = null;
        if(debug.getDebug()){
            debug.debugMessage("Selecting entries before " + dateTimeFormatter.format(beforeDate));
            debug.debugMessage("Selecting entries after " + dateTimeFormatter.format(afterDate));
        }
	
	
	EntryListModel masterLog = t.getLog();
	masterLog.size();
	Date date = new Date();
	int afterIndex = -1;
	int beforeIndex = -1;

	Iterator iterate = masterLog.getLogIterator(EntryListModel.PROCESS_BACKWARD, true); // iterate from the the end of the list
	// index counts down in step with the backward iterator, so it always names the entry being
	// tested.
	int index = masterLog.size() - 1; // start at the end of the list

	// get the before index, we go to the end of the list 1st
	// because its faster (the log is sorted)
	while(iterate.hasNext()){
	    Entry entry = (Entry)iterate.next();
	    beforeDateText = new String(entry.getDateArray());	
	    date = getDate(beforeDateText);
	    // Entries whose date text does not parse are skipped; the first parseable entry below the
	    // bound ends the scan, and in a sorted log that is the last such entry.
	    if(date != null && beforeDate != null && date.before(beforeDate)){
		beforeIndex = index;
		break;
	    }
	    index--;
	}// end while()


	// get the after index
	iterate = masterLog.getLogIterator(EntryListModel.PROCESS_FORWARD, true); // iterate from the the begining of the list
	index = 0; // start at the begining

	while(iterate.hasNext()){
	    Entry entry = (Entry)iterate.next();
	    afterDateText = new String(entry.getDateArray());
	    // An entry with no date text is measured against the log's first date instead.
	    if(afterDateText == null || afterDateText.length() == 0){
		afterDateText = masterLog.getFirstDate();
	    }
	    date = getDate(afterDateText);
	    if(date != null && afterDate != null && date.after(afterDate)){
		afterIndex = index;
		break;
	    }
	    index++;
	}// end while

        if(debug.getDebug()){
            debug.debugMessage("AfterIndex: " + afterIndex + " beforeIndex: " + beforeIndex);
        }
	t.setDateIndices(afterIndex, afterDateString, beforeIndex, beforeDateString);
    }

    /**
     * A space marks a date-time string, e.g. 03/15/07 14:05:09; anything else is parsed as a bare
     * MM/dd/yy date.
     */
    private static String getDateFormatString(String dateString)
    {
	String dateFormatString = null;
	if(dateString.indexOf(" ") > -1){
	    dateFormatString = simpleDateTimeFormatString;
	}else{
	    dateFormatString = "MM/dd/yy";
	}
	return dateFormatString;
    }

    public static Date makeDate(DateRangeInterface t, String dateString)
    {
	Matcher dateMatcher = datePattern.matcher(dateString);
	Matcher relativeTimeMatcher = relativeTimePattern.matcher(dateString);
	Matcher defaultRelativeTimeMatcher = defaultRelativeTimePattern.matcher(dateString);
	
	// Checks run in order: a date-time anywhere in the string wins, then a full match of the
	// letter-suffixed offset, then a bare day count; anything else gives null. For example 2d6h
	// and 7 are relative, while 03/15/07 alone gives null because the absolute pattern also needs
	// the time.
	if(dateMatcher.find()){
	    return makeAbsoluteDate(dateString);
	}else if(relativeTimeMatcher.matches()){
	    return makeRelativeDate(t, dateString);
	}else if(defaultRelativeTimeMatcher.matches()){
            return makeRelativeDate(t, dateString);
        }
	// can't figure out the date string, return null
	return null;
    }



    /** 
     * Find the latest date in the log. 
     */
    public static Date getEndDate(DateRangeInterface t){
	// we go from the end of the list because the log is sorted
	Date date = null;
	Iterator iterate = t.getLog().getLogIterator(EntryListModel.PROCESS_BACKWARD, true); // iterate from the the end of the list
	String string;
	// Walks back from the last entry until one has a parseable date; null for an empty log or when
	// no entry parses.
	while(iterate.hasNext() && date == null){
	    Entry entry = (Entry)iterate.next();
	    string = new String(entry.getDateArray());	
	    date = getDate(string);
	}// end while()
	return date;
    }
    
    /** 
     * Find the earliest date in the log. 
     */
    public static Date getStartDate(DateRangeInterface t)
    {
	Date date = null;
	Iterator iterate = t.getLog().getLogIterator(EntryListModel.PROCESS_FORWARD, true); // iterate from the the begining of the list
	String string;
	// Same scan as getEndDate, but from the first entry forward.
	while(iterate.hasNext() && date == null){
	    Entry entry = (Entry)iterate.next();
	    string = new String(entry.getDateArray());	
	    date = getDate(string);
	}// end while()
	return date;
    }


    public static Date makeAfterData(DateRangeInterface t, String dateString)
    {
	Date date = null;
	
	if(dateString != null && dateString.length() != 0){
	    date = makeDate(t, dateString);
	}else{
	    // With no after bound, the earliest log date minus one millisecond is used so that the
	    // strict after test in setDateRange still admits the first entry; e.g. 03/15/07
	    // 08:00:00.000 becomes 07:59:59.999.
	    date = getStartDate(t);
	    if(date != null){
	        date.setTime(date.getTime() - 1);
	    }
	}

	return date;
    }

    public static Date makeBeforeData(DateRangeInterface t, String dateString)
    {
	Date date = null;

	if(dateString != null && dateString.length() != 0){
	    date = makeDate(t, dateString);
	}else{
	    // Likewise, the latest date plus one millisecond lets the strict before test admit the
	    // last entry.
	    date = getEndDate(t);
	    if(date != null){
		date.setTime(date.getTime() + 1);
	    }
	}

	return date;
    }

    private static Date makeAbsoluteDate(String absoluteDateString)
    {
	String dateFormatString = getDateFormatString(absoluteDateString);
	// A fresh parser is built for each call from the format chosen for this input; a parse failure
	// is logged and gives null.
	SimpleDateFormat dateParser = new SimpleDateFormat(dateFormatString);
	Date date = null;

	try{
	    date = dateParser.parse(absoluteDateString);
	}catch(ParseException e){
	    Logger.report(e);
	    e.printStackTrace();
	}
	return date;
    }

    public static Date adjustDateByDays(String dateString, String days)
    {
        // days must be a plain integer, or Integer.parseInt throws NumberFormatException.
        return adjustDateByDays(dateString, Integer.parseInt(days));
    }

    public static Date adjustDateByDays(String dateString, int relativeDays)
    {
        getDate(dateString);
        // dateString must be a full date-time that getDate accepts.
        return adjustDateByDays(getDate(dateString), relativeDays);
    }

    public static Date adjustDateByDays(Date date, int relativeDays)
    {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);

        // Calendar.DATE arithmetic rolls across month and year ends, e.g. 12/30/07 plus 3 days
        // gives 01/02/08; negative counts move back.
        cal.add(Calendar.DATE, relativeDays);
        
        return cal.getTime();
    }


    private static Date makeRelativeDate(DateRangeInterface t, String relativeDateString)
    {
        // An empty log gives no anchor for the offset, so null is returned.
        if(t.getLog().size() > 0){
            Matcher matcher = relativeTimePattern.matcher(relativeDateString);
            Matcher defaultMatcher = defaultRelativeTimePattern.matcher(relativeDateString);
            GregorianCalendar  calendar = new GregorianCalendar();
            // The anchor is the last entry's date, falling back to the latest parseable date when
            // the last entry has none.
            String text = new String(((Entry)t.getLog().lastElement()).getDateArray()); 
            Date date = getDate(text);
            if(date == null){
                date = getEndDate(t);
            }
            if(date == null){
                return null;
            }
            calendar.setTime(date);
            // groupCount is 4 here: one slot each for years, months, days and hours, in that
            // order.
            int groupCount = matcher.groupCount();
            int years = 0;
            int months = 0;
            int days = 0;
            int hours = 0;
            String[] values = new String[groupCount];
            if(matcher.matches()){
                for(int i = 0; i < groupCount; i++){
                    String tempString = matcher.group(i + 1);
                    if(tempString != null){
                        // A captured group such as 2d becomes -2d and then loses its letter,
                        // giving -2, so every offset moves back from the anchor.
                        values[i] = "-" + tempString;
                        values[i] = values[i].substring(0, values[i].length() - 1);
                    }else{
                        values[i] = null;
                    }
                }

                // Fields are applied largest first; e.g. 1y2d from 03/15/07 10:00:00 gives
                // 03/13/06 10:00:00.
                try{
                    if(values[0] != null){
                        years = Integer.parseInt(values[0]);
                        calendar.add(Calendar.YEAR, years);
                    }
                }catch(NumberFormatException e){
                    Logger.report(e);
                    e.printStackTrace();
                }
                try{
                    if(values[1] != null){
                        months = Integer.parseInt(values[1]);
                        calendar.add(Calendar.MONTH, months);
                    }
                }catch(NumberFormatException e){
                    Logger.report(e);
                    e.printStackTrace();
                }
                try{
                    if(values[2] != null){
                        days = Integer.parseInt(values[2]);
                        calendar.add(Calendar.DAY_OF_MONTH, days);
                    }
                }catch(NumberFormatException e){
                    Logger.report(e);
                    e.printStackTrace();
                }
                try{
                    if(values[3] != null){
                        hours = Integer.parseInt(values[3]);
                        calendar.add(Calendar.HOUR, hours);
                    }
                }catch(NumberFormatException e){
                    Logger.report(e);
                    e.printStackTrace();
                }
                return calendar.getTime();
            }else if(defaultMatcher.matches()){
                String daysString = defaultMatcher.group(1);
                // An unsigned count means days back, so 7 moves back seven days while +7 moves
                // forward; Integer.parseInt accepts the leading plus sign.
                if(!daysString.startsWith("-") && !daysString.startsWith("+")){
                    daysString = "-" + daysString;
                }
                if(debug.getDebug()){
                    debug.debugMessage("******Date: " + calendar.getTime().toString() + " " + daysString);
                }
                try{
                    days = Integer.parseInt(daysString);
                    calendar.add(Calendar.DAY_OF_MONTH, days);
                }catch(NumberFormatException e){
                    // A count too large for an int gives null.
                    return null;
                }
                if(debug.getDebug()){
                    debug.debugMessage("******Adjusted data: " + calendar.getTime().toString());
                }
                return calendar.getTime();
            }else{
                return null;
            }
        }else{
            return null;
        }
    }


    public static class DateCompare implements Comparator
    {
        EntryListModel logs;

        public DateCompare(EntryListModel logs)
        {
            this.logs = logs;
        }

        // Implementation of the compare method
        public int compare(Object first, Object second)
        {
            Date firstDate = null;
            Date secondDate = null;
            // Both arguments must be Entry objects; anything else throws ClassCastException.
            Entry firstEntry = (Entry)first;
            firstDate = getDate(new String(firstEntry.getDateArray()));
            Entry secondEntry = (Entry)second;
            secondDate = getDate(new String(secondEntry.getDateArray()));
            return 0;
        }

        public boolean equals(Object obj)
        {
            return false;
        }
    }
}

/*
 * Builds a list of dates from the text of log entries and maps user-entered date bounds to
 * positions in that list. The constructor splits each entry's text on whitespace and parses fields
 * 1 and 2 as date and time, storing a shared placeholder date where that fails. getAfterIndex and
 * getBeforeIndex turn a bound into a date through makeDate, either as an absolute date or as an
 * offset back from the last stored date. They then scan the list for the first date after it or
 * the last date before it. Each remembers its last result and returns it again when the bound is
 * null or unreadable.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.utility.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListModel;

public class EntryListDateHandler
{
    /**
     * Position i here belongs to master log entry i + 1, so the indices returned below are one
     * less than the matching master log positions.
     */
    private DefaultListModel datesList = new DefaultListModel();
    /**
     * Placeholder for entries whose date cannot be read; the scans recognise it with equals and
     * skip it. Its value is the time this handler was created.
     */
    private Date defaultDate = new Date();
    /**
     * Last results of the two index lookups, returned again when a later lookup finds no match;
     * the list constructor starts them at the entry count and 0, while the no-argument one leaves
     * both at 0.
     */
    private int beforeIndex;
    private int afterIndex;
    /**
     * Date only, e.g. 03/15/07; makeDate treats any string containing this shape as absolute.
     */
    private Pattern datePattern = Pattern.compile("\\d{2}\\/\\d{2}\\/\\d{2}");
    private Pattern timePattern = Pattern.compile("\\d{2}\\:\\d{2}\\:\\d{2}");
    private Pattern relativeTimePattern = Pattern.compile("(\\d{1,2}[Yy]){0,1}(\\d{1,2}[Mm]){0,1}(\\d{1,2}[Dd]){0,1}(\\d{1,2}[Hh]){0,1}");
    /**
     * Bare day count without a sign, always taken as days back; for 123 the greedy first
     * repetition takes all three digits.
     */
    private Pattern defaultRelativeTimePattern = Pattern.compile("(\\d+){1,2}");


    public void setDatesList(DefaultListModel datesList)
    {
        // Replacing the list leaves beforeIndex and afterIndex as they were.
        this.datesList = datesList;
    }

    public DefaultListModel getDatesList()
    {
        return datesList;
    }

    public EntryListDateHandler()
    {
    }

    public EntryListDateHandler(DefaultListModel masterLog)
    {
        int size = masterLog.size();
        beforeIndex = size;
        afterIndex = 0;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yy_HH:mm:ss");
        Date date = new Date();
        // Entry 0 is skipped. Fields 1 and 2 are taken as date and time and joined with "_" to fit
        // the parse format. Entries with three or fewer fields get a defaultDate placeholder, so
        // every entry after the first keeps one slot here.
        for(int i = 1; i < size; i++){
            Entry entry = (Entry)masterLog.get(i);
            String text = entry.getText();
            String [] values = text.split("\\s+");
            if(values.length > 3){
                Matcher dateMatcher = datePattern.matcher(values[1]);
                Matcher timeMatcher = timePattern.matcher(values[2]);
                if(dateMatcher.matches() && timeMatcher.matches()){
                    // e.g. fields 03/15/07 and 14:05:09 become 03/15/07_14:05:09.
                    String dateString = values[1] + "_" + values[2];
                    try{
                        date = dateFormatter.parse(dateString);
                        datesList.addElement(date);
                    }catch(ParseException e){
                        Logger.report(e);
                        e.printStackTrace();
                        datesList.addElement(defaultDate);
                    }
                }
                else{
                    // Entries whose fields 1 and 2 are not a date and a time are reported on
                    // standard error with their index and text.
                    System.err.print("Couldn't parse date at entry:" + i);
                    System.err.println("::" + text);
                    datesList.addElement(defaultDate);
                }
            }
            else{
                datesList.addElement(defaultDate);
            }
        }
    }

    public int getBeforeIndex(String beforeDateString)
    {
        if(beforeDateString == null){
                return beforeIndex; 
        }
        int size = datesList.size();
        Date beforeDate = makeDate(beforeDateString);

        if(beforeDate == null){
                return beforeIndex;
        }

        // Scans from the end for the last real date strictly before the bound; when none
        // qualifies, the earlier beforeIndex is returned unchanged.
        for(int i = size - 1; i >= 0; i--){
            Date date = (Date)datesList.get(i);
            if(!date.equals(defaultDate) && date.before(beforeDate)){
                    beforeIndex = i;
                    break;
            }
        }
        return beforeIndex;
    }

    public int getAfterIndex(String afterDateString)
    {
        if(afterDateString == null){
            return afterIndex;
        }

        int size = datesList.size();
        Date afterDate = makeDate(afterDateString); 
        if(afterDate == null){
            return afterIndex;
        }

        // Scans from the start for the first real date strictly after the bound; when none
        // qualifies, the earlier afterIndex stays.
        for(int i = 0; i < size; i++){
            Date date = (Date)datesList.get(i);
            if(!date.equals(defaultDate) && date.after(afterDate)){
                    afterIndex = i;
                    break;
            }
        }
        return afterIndex;
    }

    private String getDateFormatString(String dateString)
    {
        String dateFormatString = null;
        // An underscore marks the joined form built by the constructor, e.g. 03/15/07_14:05:09.
        if(dateString.indexOf("_") > -1){
            dateFormatString = "MM/dd/yy_HH:mm:ss";
        }else{
            dateFormatString = "MM/dd/yy";
        }
        return dateFormatString;
    }

    private Date makeDate(String dateString)
    {
        Matcher dateMatcher = datePattern.matcher(dateString);
        Matcher relativeTimeMatcher = relativeTimePattern.matcher(dateString);
        Matcher defaultRelativeTimeMatcher = defaultRelativeTimePattern.matcher(dateString);
        
        // Any string containing a date counts as absolute, so 03/15/07 14:05:09 with a space
        // parses as the date alone, at midnight, because no underscore selects the time format.
        if(dateMatcher.find()){
            return makeAbsoluteDate(dateString);
        }else if(relativeTimeMatcher.matches()){
            return makeRelativeDate(dateString);
        }else if(defaultRelativeTimeMatcher.matches()){
            return makeRelativeDate(dateString);
        }
        // can't figure out the date string, return null
        return null;
    }

    private Date makeAbsoluteDate(String absoluteDateString)
    {
        String dateFormatString = getDateFormatString(absoluteDateString);
        SimpleDateFormat dateParser = new SimpleDateFormat(dateFormatString);
        Date date = null;

        try{
                date = dateParser.parse(absoluteDateString);
        }catch(ParseException e){
            // On failure null goes back to the caller, which then keeps its earlier index.
            Logger.report(e);
            e.printStackTrace();
        }
        return date;
    }

    private Date makeRelativeDate(String relativeDateString)
    {
        Matcher matcher = relativeTimePattern.matcher(relativeDateString);
        Matcher defaultMatcher = defaultRelativeTimePattern.matcher(relativeDateString);
        GregorianCalendar calendar = new GregorianCalendar();
        // Offsets are taken from the last stored date. On an empty datesList, defaultDate is used.
        Date date = getLatestDate();
        calendar.setTime(date);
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
                    // A group such as 3m becomes -3, so all offsets move back; e.g. 1m from
                    // 03/15/07 gives 02/15/07.
                    values[i] = "-" + tempString;
                    values[i] = values[i].substring(0,values[i].length() - 1);
                }else{
                    values[i] = null;
                }
            }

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
            // The minus sign is always added, so 7 means seven days back.
            String daysString = "-" + defaultMatcher.group(1);
            try{
                days = Integer.parseInt(daysString);
                calendar.add(Calendar.DAY_OF_MONTH, days);
            }catch(NumberFormatException e){
                // A count beyond int range is logged, and the anchor date is returned unshifted.
                Logger.report(e);
                e.printStackTrace();
            }
            return calendar.getTime();
        }else{
            return null;
        }
    }

    private Date getLatestDate()
    {
        // The list is empty, e.g. with the no-argument constructor or a master log of at most one
        // entry.
        if(datesList.isEmpty()){
            return defaultDate;
        }
        // The last element may itself be the placeholder when the last entry had no readable date.
        Date date = (Date)datesList.lastElement();
        return date;
    }
}

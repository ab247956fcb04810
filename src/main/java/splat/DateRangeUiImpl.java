package splat;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DefaultDateRange;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;
import com.emc.clariion.utility.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

/**
 * handle all date Range events
 */
public class DateRangeUiImpl
    extends Observable
{
    // Mode: is it uniform, month,year....
    public static final int DAY   = 1;
    public static final int WEEK  = 2;
    public static final int MONTH = 3;
    public static final int YEAR  = 4;

    private Frame1                  frame;
    private ListPane                logPanel;
    private SplatDisplayObject      displayObject;
    private SPLAT_Settings          settings;
    private StatisticsPane          statisticsPane;

    /**
     * Set to true to trace range calculations through Logger.report.
     */
    private static boolean debug = false;

    //
    // Constructor
    //
    public DateRangeUiImpl(Frame1 frame,
                           ListPane logPanel,
                           SplatDisplayObject displayObject,
                           SPLAT_Settings s,
                           StatisticsPane sp)
    {
        // Each instance registers its own listeners on the Framework singleton and on the panes;
        // none are removed here.
        this.frame = frame;
        this.logPanel = logPanel;
        this.displayObject = displayObject;
        this.settings = s;
        statisticsPane = sp;

        //
        // Add observer for events from Framework
        //

        // DisplayEvent coming from Framework when a splatDisplayObject is loaded or unloaded
        Framework.getInstance().getEventProcessing().addDisplayObjectListener(
            new IDisplayObjectListener() {
                // Loading and unloading are handled alike: the log is redisplayed with the pane's
                // current day range, then the interval limit is reset to the log's span.
                public void displayObjectLoaded(DisplayEvent e) {
                    handleEvent(e);
                }

                public void displayObjectUnloaded(DisplayEvent e) {
                    handleEvent(e);
                }

                // handleEvent: Event handler for Framework events
                // update statistics pane range display and the logs
                private void handleEvent(DisplayEvent e) {
                    // Time to display the logs
                    updateAndDisplayLogs(statisticsPane.getRangeInDays());

                    // reset the interval to the dates in that log
                    statisticsPane.updateInterval(getMaximumDateRange());
                }
            });


        // Observer for ListPanel changes;
        // to recalculate the entry counts.
        logPanel.addObserver(
            new Observer() {
                public void  update(Observable o, Object arg)
                {
                    // Only the statistics text is refreshed here, e.g. after ListPane installs a
                    // new model; the log is not reloaded.
                    statisticsPane.updateStatistics(getTotalLogValue(),
                            getDateRangeValue(),
                            getVisibleValue());
                }
            });


        // Observer: interval change revalidate loaded log
        statisticsPane.getIntervalObserver().addObserver(
            new Observer() {
                public void  update(Observable o, Object arg) {
                    //set the date range in case it was not initialized properly in initialize
                    settings.setDateRange(statisticsPane.getDateRangePropertyValue());

                    // reload and redisplay the log with new settings
                    updateAndDisplayLogs(statisticsPane.getRangeInDays());
                    // Statistics are computed after the reload so the counts reflect the new
                    // range.
                    statisticsPane.updateStatistics(getTotalLogValue(),
                                                    getDateRangeValue(),
                                                    getVisibleValue());
                }
            });


        // Observer: Mode change revalidate loaded log
        statisticsPane.getModeObserver().addObserver(
            new Observer() {
                public void  update(Observable o, Object arg) {
                    //set the date range in case it was not initialized properly in initialize
                    settings.setDateRange(statisticsPane.getDateRangePropertyValue());

                    // reload and redisplay the log with new settings
                    updateAndDisplayLogs(statisticsPane.getRangeInDays());
                    statisticsPane.updateStatistics(getTotalLogValue(),
                                                    getDateRangeValue(),
                                                    getVisibleValue());

                    // A mode change alters the multiple that getMaximumDateRange divides by, so
                    // the interval limit is recomputed; an interval change leaves it as is.
                    statisticsPane.updateInterval(getMaximumDateRange());
                }
            });
    }

    public Observable getObservable()
    {
        return this;
    }

    public EntryListModel getLog()
    {
        return displayObject.getLog();
    }

    //Update the date range to display
    public void updateAndDisplayLogs(int days)
    {
        // The day count goes to the log as a string, with null as the second bound.
        String afterString=Integer.toString(days);

        if(debug)
        {
            Logger.report("after string is "+afterString);
        }
        // Without a valid log nothing is filtered or redisplayed.
        if(displayObject.isValid())
        {
            displayObject.getLog().setDateRange(afterString, null);
            frame.displayLog();
        }
    }

    /**
         * Function:        parseDate
         * Description:     Create a GregorianCalendar from str parsed into a Date object
         * @parm date       date in string form
         * @return          GregorianCalendar set to the date or GregorianCalendar set
         *                  to constructor value
         * Notes: In this class requires that locale and time zone will be the same.
         */
    private static Calendar _parseDate(String date)
    {
        // Starts at the current time, which stays if parsing fails; an unparsable end date then
        // measures the span up to now.
        Calendar result = new GregorianCalendar();
        try
        {
            // Log dates are "MM/dd/yy HH:mm:ss"; a locale's short pattern does not parse them.
            Date tmp = DefaultDateRange.getDate(date);
            result.setTime(tmp);
        }
        catch(Exception e)
        {}

        return result;
    }

    /**
         * Function:        getMaximumDateRange
         * Description:     Calculate the number of days covered by log,
         *                  divided by the mode multiple
         * @return          range of the log or 365 if log is not loaded
         * Notes: In this class requires that locale and time zone will be the same.
         */
    private int getMaximumDateRange()
    {
        // If logs are not loaded then return 365 to initialize data ( 1 Year)
        if(!displayObject.isValid())
        {
            // One year, used as the interval limit until a log is loaded.
            return 365;
        }

        int max = 0;
        String start = displayObject.getLog().getFirstDate();
        String end = displayObject.getLog().getlastDate();
        Calendar startCalendar = _parseDate(start);
        Calendar endCalendar = _parseDate(end);
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);
        int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);
        int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);
        if(debug)
        {
          Logger.report("start " + start + " startYear " + startYear);
          Logger.report("end   " + end + "endYear " + endYear);
          Logger.report("max = " + endYear + " - " + startYear + " * 365 + " + endDay + " - " + startDay);
        }
        // Every year counts as 365 days, so a span crossing a leap day can be one off. E.g. start
        // day 364, end day 2 of the next year: 1*365 + 2 - 364 = 3.
        max = (endYear - startYear) * 365 + endDay - startDay;
        // Integer division by the mode multiple; e.g. 100 days with a multiple of 7 gives 14.
        return max/statisticsPane.getModeMultiple();
    }

     /**
      * getTotalLogValue: set statistics pane Total Log Entries
      */
    private String getTotalLogValue()
     {
         if (displayObject.isValid())
         {
             int size = displayObject.getLog().size();
             String firstDateString = DefaultDateRange.simpleDate( displayObject.getLog().getFirstDate());
             String lastDateString = DefaultDateRange.simpleDate(displayObject.getLog().getlastDate());
             String sizeString = Integer.toString(size);
             return sizeString + " Entries, " + firstDateString + " to " + lastDateString;
         }
         else
         {
             return "";
         }
     }

     /**
      * getDateRangeValue: set statistics pane Date Range values
      */
    private String getDateRangeValue()
     {
         // Blank when no log is loaded or the interval is 0.
         if (!displayObject.isValid() ||  statisticsPane.getInterval() == 0)
         {
             return "";
         }
         else
         {
             String startDateString = DefaultDateRange.simpleDate(displayObject.getLog().getStartDate());
             String endDateString = DefaultDateRange.simpleDate(displayObject.getLog().getEndDate());
             startDateString = DefaultDateRange.simpleDate(startDateString);
             endDateString = DefaultDateRange.simpleDate(endDateString);
             return "Date Range: " + startDateString + " - " + endDateString;
         }
     }
      /**
      * getVisibleValue: set statistics pane Visible value
      */
    private String getVisibleValue()
     {
         if (!displayObject.isValid())
         {
             return "";
         }
         else
         {
             String value = "Visible: ";
             // Counts rows currently in the list pane's model, which may differ from the full log
             // size shown by getTotalLogValue.
             int size = logPanel.getModel().size();
             return value += Integer.toString(size);
         }
     }
}

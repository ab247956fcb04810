/*
 * Keeps log entries in an in-memory Swing list model and tracks a date window over them as start
 * and end indexes. DefaultDateRange computes the window and reports it back through
 * setDateIndices; when no window is set, getStartIndex and getEndIndex fill in the whole list. The
 * iterators walk either the window or, when full is true, every entry, forwards or backwards. They
 * reach entries through getLog, so a subclass's overridden get and size are used.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import com.emc.clariion.oldframework.LogAnalysis.DateRangeInterface;
import com.emc.clariion.oldframework.LogAnalysis.DefaultDateRange;

import java.io.File;
import java.util.Iterator;

import javax.swing.DefaultListModel;

/**
 * The EntryListModel is a vector of log entries with an optional File associated with it.
 */
public class EntryListModel extends DefaultListModel implements DateRangeInterface
{
    /**
     * Direction codes for getLogIterator; any mode other than PROCESS_FORWARD iterates backward.
     */
    public static final int PROCESS_FORWARD=0;
    public static final int PROCESS_BACKWARD=1;
    public static final boolean FULL=true;

    /**
     * Window bounds: start is inclusive, end is exclusive, and -1 means not yet set.
     */
    private int start=-1;
    private int end=-1;
    private String startDateString=null;
    private String endDateString=null;
    /**
     * Cached first and last valid dates of the whole list; the window is ignored.
     */
    private String firstDateString=null;
    private String lastDateString=null;

    private File logFile=null;

    //construct an entrylistmodel with a file
    public EntryListModel(File logFile)
        {
            this.logFile=logFile;
        }
    //construct an entrylistmodel without a file
    public EntryListModel(){
        this((File)null);
    }

    /**
     * Copies only the entries inside src's current window; the log file and the date range are not
     * copied.
     */
    public EntryListModel(EntryListModel src)
    {
        Iterator iterate = src.getLogIterator(PROCESS_FORWARD,false);
        while (iterate.hasNext())
            {
                addElement(iterate.next());
            }
    }

    public File getLogFile(){
        return logFile;
    }

    public void setLogFile(File f){
        logFile=f;
    }
    public EntryListModel getLog()
        {
            return this;
        }
    /**
     * Returns the first entry date that DefaultDateRange.getDate accepts. A found date is cached,
     * but a null result is computed again on the next call.
     */
    public String getFirstDate(){
        if(firstDateString==null){
            String dateString=null;
            Iterator iterator = getLogIterator(PROCESS_FORWARD,true);
            while (iterator.hasNext() && dateString==null){
                Entry entry = (Entry) iterator.next();
                dateString=new String(entry.getDateArray());
                if(DefaultDateRange.getDate(dateString)==null){
                    dateString=null;
                }
            }
            firstDateString=dateString;
        }
        return firstDateString;
    }
    /**
     * Works like getFirstDate but scans from the last entry backwards.
     */
    public String getlastDate(){
        if(lastDateString==null){
            String dateString=null;
            Iterator iterator = getLogIterator(PROCESS_BACKWARD,true);
            while (iterator.hasNext() && dateString==null){
                Entry entry = (Entry) iterator.next();
                dateString=new String(entry.getDateArray());
                if(DefaultDateRange.getDate(dateString)==null){
                    dateString=null;
                }
            }
            lastDateString=dateString;
        }
        return lastDateString;
    }

    public void setDateRange(String startDate, String endDate)
	{
	    DefaultDateRange.setDateRange(this,startDate,endDate);
	}

		  /**
		   * An end index below the size is raised by one so it becomes exclusive: with 20 entries
		   * and aEnd 9, iteration stops before index 10. An aEnd equal to the size is kept as it
		   * is.
		   */
		  public void setDateIndices(int aStart, String aStartDate,
									 int aEnd, String aEndDate)
		  {
			  start = aStart;
			  end = aEnd;
			  startDateString = aStartDate;
			  endDateString = aEndDate;
			  if (aEnd < getLog().getSize())
			  {
				  end++;
			  }
		  }

		  public String getStartDate()
		  {
			  return startDateString;
		  }

		  public String getEndDate()
		  {
			  return endDateString;
		  }

		  /**
		   * Defaults the window to the whole list on first use. getEndIndex fixes the size at its
		   * first call, so entries added later fall outside a defaulted window.
		   */
		  public int getStartIndex()
		  {
			  if (start == -1)
			  {
				  start = 0;
			  }
			  return start;
		  }

		  public int getEndIndex()
		  {
			  if (end == -1)
			  {
				  end = getLog().getSize();
			  }
			  return end;
		  }
		  
		public Iterator getLogIterator()
	{
	    return getLogIterator(PROCESS_FORWARD);
	}
	public Iterator getLogIterator(int mode)
	{
	    return getLogIterator(mode,false);
	}
	/**
	 * The bounds are captured when the iterator is created, and remove does nothing.
	 */
	public Iterator getLogIterator(final int mode, final boolean full)
    {
		if (mode == PROCESS_FORWARD)
		{
			return new Iterator()
			{
				int start = full?0:getLog().getStartIndex();
				int end = full?getLog().size():getLog().getEndIndex();
				int index = start;

					  public boolean hasNext()
					  {
						  return index < end;
					  }

					  public Object next()
					  {
						  return getLog().get(index++);
					  }

					  public void remove()
					  {
					  }
		};

    }

    return new Iterator(){
		int start = full?0:getLog().getStartIndex();
		int end = full?getLog().size():getLog().getEndIndex();
		// Starts at end - 1 because end is exclusive, and stops after visiting start.
		int index = end - 1;
		
		public boolean hasNext()
		{
		    return index >= start;
		}
		
		public Object next()
		{
		    return getLog().get(index--);
		}
		
		public void remove()
		{
		}
            };
    }
}

/*
 * Presents a log file as an entry list without keeping the entries in memory. size scans the file
 * once and records the file offset at which each entry starts. get seeks to a recorded offset and
 * reads the entry again through SplatObject.readSimpleEntry, so every access rereads the file. All
 * reads share one reader, so each read seeks first instead of relying on the current position.
 */
package com.emc.clariion.oldframework.LogAnalysis.DataModel;

import com.emc.clariion.oldframework.LogAnalysis.BufferedRAF;
import com.emc.clariion.oldframework.LogAnalysis.DateRangeInterface;
import com.emc.clariion.oldframework.LogAnalysis.DefaultDateRange;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * An entry list backed by a log file; entries are read on demand
 * from recorded file offsets.
 */

public class FileEntryListModel extends EntryListModel implements DateRangeInterface
{
	/**
	 * Opened once in the constructor with a buffer size argument of 1024; if opening fails, the
	 * error is only reported.
	 */
	private BufferedRAF src=null;
	/**
	 * Position i holds the start offset of entry i; size fills it.
	 */
	private ArrayList<Long> offsets=new ArrayList<Long>();
	private long startFilePointer;
	private long endFilePointer;

	public FileEntryListModel(File logFile)
	{
		super(logFile);
		try
		{
			src = new BufferedRAF(getLogFile(),"r",1024);
		}catch(IOException ex)
		{
			Logger.report(ex);
		}

	}
	/**
	 * Ignores any end of the date window, so non-full iteration runs from the start index to the
	 * last entry.
	 */
	public int getEndIndex(){
		return size();
	}

	/**
	 * Requires size to have filled offsets; returns null if the seek or the read throws
	 * IOException.
	 */
	public Object get(int index){
		Entry entry=null;
		try{
			src.seek(offsets.get(index));
			entry=SplatObject.readSimpleEntry(src);
		}catch(IOException ioe){
		}
		return entry;
	}

	public Object getElementAt(int index){
		return get(index);
	}

	public Object lastElement()
	{
		return get(size()-1);
	}

	/**
	 * Reads from the start of the file without using offsets and caches nothing. Stops at the
	 * first entry whose date DefaultDateRange.getDate accepts, or when no entry is left to read.
	 */
	public String getFirstDate()
	{
		String dateString=null;
		try
		{
 		  src.seek(0);
			Entry entry;
			while ((entry=SplatObject.readSimpleEntry(src))!=null
				&& dateString==null)
			{
				dateString=new String(entry.getDateArray());
				if(DefaultDateRange.getDate(dateString)==null)
				{
					dateString=null;
				}
			}

		}catch(Exception e)
		{
			Logger.report(e);
		}
		return dateString;
	}

	/**
	 * Walks the recorded offsets from the last entry backwards; the result is not cached.
	 */
	public String getlastDate()
	{
		String dateString=null;

    Iterator iterator = getLogIterator(PROCESS_BACKWARD,true);
		while (iterator.hasNext() && dateString==null)
		{
			Entry entry = (Entry) iterator.next();
				dateString=new String(entry.getDateArray());
				if(DefaultDateRange.getDate(dateString)==null)
				{
					dateString=null;
				}
		}

		return dateString;
	}
	/**
	 * Scans only while offsets is empty. For a file of 3 entries it records o0 to o3 and then
	 * drops o3, the position after the last entry read, giving size 3. A file that yields no
	 * entries leaves the list empty, so the scan repeats on every call.
	 */
	public int size()
	{
		if (offsets.size()==0)
		{
			try
			{
				offsets.clear();
	 		   	src.seek(0);
				offsets.add(new Long(src.getFilePointer()));
				Entry entry;
				while ((entry=SplatObject.readSimpleEntry(src))!=null)
				{
						offsets.add(new Long(src.getFilePointer()));
				}
			}catch(Exception e)
			{
				Logger.report(e);
			}

			// the last recorded offset is the end of the file, not an entry
			int size=offsets.size();
			int last=size-1;
			if(last>=0)
			{
				offsets.remove(last);
			}

		}
		return offsets.size();
	}
	public Iterator getLogIterator(final int mode, final boolean full){

		Iterator iterate=null;
		try
		{
			if(mode==PROCESS_FORWARD)
			{
				iterate=new Iterator(){
					int start = full?0:getLog().getStartIndex();
					// Both size and getEndIndex trigger the offset scan, so offsets is filled
					// before next calls get.
					int end = full?getLog().size():getLog().getEndIndex();
					int index = start;

					public boolean hasNext()
					{
						return index < end;
					}

					public Object next()
					{
						Entry entry = (Entry)get(index++);
						return entry;
					}

					public void remove()
					{
					}
				};
			}else{
				iterate=new Iterator(){
					int start = full?0:getLog().getStartIndex();
					int end = full?getLog().size():getLog().getEndIndex();
					int index = end - 1;

					public boolean hasNext()
					{
						boolean more=index >= start;
						return more;

					}

					// Returns null instead of throwing once start is passed, and also when the
					// read fails; the index still moves down after a failed read.
					public Object next()
					{
						Entry entry=null;
						if(hasNext())
						{
							long fileOffset=offsets.get(index).longValue();
							try{
							src.seek(fileOffset);
							entry=SplatObject.readSimpleEntry(src);
							}catch(IOException ioe)
							{
								Logger.report("Unable to seek to "
																									+ fileOffset);
							}
 							index--;
						}
						return entry;
					}

					public void remove()
					{
					}
				};

			}
		}catch(Exception e)
		{
			Logger.report(e);
		}

		return iterate;

    }

}

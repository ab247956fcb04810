package com.emc.navisphere.gui.plugins.siw.odfu;

import java.awt.Component;
import java.awt.FontMetrics;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Utility class for Online Disk Firmware Upgrade functionality.
 */
public class ODFUUtility {

	public ODFUUtility() {
	}

	/**
	 * processTime
	 *
	 * @param time elapsed time in milliseconds
	 * @param timeFormat format with hour, minute and second arguments
	 *
	 * @return String
	 */
	public static String processTime(long time, String timeFormat) {

		// since millisecond process
		int second = (int) (time / 1000);
		// Keeps the seconds left after whole minutes. For example, 3725000 ms is 3725 s, which
		// leaves 5 s.
		if (second >= 60) {
			second = second % 60;
		}

		// minute process
		int minute = (int) (time / 1000) / 60;
		// Keeps the minutes left after whole hours. For 3725 s, 62 minutes leaves 2, and the hour
		// is 1, giving "01:02:05" with "{0}:{1}:{2}".
		if (minute >= 60) {
			minute = minute % 60;
		}

		// hour process
		int hour = (int) (time / 1000) / 60 / 60;

		// bind with the format hh:mm:ss
		MessageFormat mf = new MessageFormat(timeFormat);

		// get the values
		String psecond = second < 10 ? "0" + second : "" + second;
		String pminute = minute < 10 ? "0" + minute : "" + minute;
		// Fields are padded to at least two digits. Hours are never wrapped, so 25 hours prints as
		// 25.
		String phour = hour < 10 ? "0" + hour : "" + hour;

		String args[] = { phour, pminute, psecond };

		// return the result;
		return mf.format(args);

	}

	/**
	 * Adjust JTable column preferred widths
	 *
	 * @param table
	 *            JTable
	 */
	public static void adjustColumnPreferredWidths(JTable table) {
		// strategy - get max width for cells in column and
		// make that the preferred width

		TableColumnModel columnModel = table.getColumnModel();
		TableCellRenderer renderer = null;
		Component comp = null;
		int maxCellWidth = 0;
		// Added as padding to every measured cell and heading width.
		int height = 5;
		FontMetrics fm = table.getFontMetrics(table.getFont());
		for (int c = 0; c < table.getColumnCount(); c++) {
			maxCellWidth = 0;
			// A column with no rows and no String heading gets a preferred width of 0.
			for (int r = 0; r < table.getRowCount(); r++) {
				renderer = table.getCellRenderer(r, c);
				// false, false because we are not interested in values
				//   selection or focus for width
				comp =
						renderer.getTableCellRendererComponent(table,
								table.getValueAt(r, c),
								false, false, r, c);
				int cWidth = comp.getPreferredSize().width + height;
				maxCellWidth = Math.max(cWidth, maxCellWidth);
			}
			TableColumn column = columnModel.getColumn(c);
			Object heading = column.getHeaderValue();
			// Only String headings are measured. Other header values leave the width to the cells.
			if (heading instanceof String) {
				int headingWidth =
						fm.stringWidth((String) heading) + height;
				maxCellWidth = Math.max(maxCellWidth, headingWidth);
			}
			column.setPreferredWidth(maxCellWidth);
		}
	}

	/**
	 * 	
	 *	byte 0 5 4 January(1) - December (12) month
	 * 	byte 1 3 16 month day of month (MMMMMddddd)
	 *   dddddyyyyy
	 *   Day of month (1-31) (16 1st bit)
	 *   Year (since 1994) (17 first 5bit)
	 *   byte 2 6 6 Year (24 bit)
	 *   byte 3 5 Hour (0-23)
	 *   byte 4 6 6 minutes (0-59)
	 *   byte 5 7 6 seconds (0-59)
	 * 
	 * @param time packed array time
	 * 
	 * @return GregorianCalendar 
	 */
	public static GregorianCalendar formatArrayTime(long time){
		// Fields are read as GMT. The millisecond field is never set, so it keeps the value from
		// when the calendar was created.
		GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
		// Layout: month in bits 28 and up, day in bits 23-27, years since 1994 in bits 17-22, hour
		// in bits 12-16, minute in bits 6-11, second in bits 0-5. For example, month 3, day 5,
		// year field 15, hour 10, minute 30 gives 2009-03-05 10:30:00 GMT.
		long month =(time >> 28); // 0XF0000000
		long day = ((time & 0x0F800000) >> 23);
		long year = (((time & 0x007E0000) >> 17) + 1994); 
		long hour = ((time & 0x0001F000) >> 12);

		long minute = ((time & 0x00000FC0) >> 6);
		long second = (time & 0x0000003F);

		/* Set the calendar fields,the month is 0.based so (default 0) subtract 1 */
		cal.set(Calendar.YEAR, (int)year);
		cal.set(Calendar.MONTH, (int)month - 1);
		cal.set(Calendar.DAY_OF_MONTH, (int) day);
		cal.set(Calendar.HOUR_OF_DAY, (int)hour);
		cal.set(Calendar.MINUTE, (int)minute);
		cal.set(Calendar.SECOND, (int)second);
	
		return cal;
	}
	
 public static void main(String[] args)
 {
	 // Sample run that prints a mapped start time and an elapsed time in {0}:{1}:{2} form.
	 System.out.println("Start Time : "+mapTime(1240392732 ,1240371287 , 1260294424 , "{0}:{1}:{2}"));
	 System.out.println("Elapsed Time : "+processTime(processStartElapsedTime(1240392732, 1260294424),"{0}:{1}:{2}"));
 }
 
	/**
	 * Maps the array time shifted by (endTime - startTime) seconds to a
	 * local hh:mm:ss string.
	 *	 
	 *	byte 0 5 4 January(1) - December (12) month
	 * 	byte 1 3 16 month day of month (MMMMMddddd)
	 *   dddddyyyyy
	 *   Day of month (1-31) (16 1st bit)
	 *   Year (since 1994) (17 first 5bit)
	 *   byte 2 6 6 Year (24 bit)
	 *   byte 3 5 Hour (0-23)
	 *   byte 4 6 6 minutes (0-59)
	 *   byte 5 7 6 seconds (0-59)
	 * 
	 * @param startTime start time in seconds
	 * @param endTime end time in seconds
	 * @param arrayTime packed array time
	 * @param timeFormat format with hour, minute and second arguments
	 * 
	 * @return String 
	 */

 public static String mapTime(long startTime, long endTime, long arrayTime, String timeFormat)
 { 	
	GregorianCalendar cal = formatArrayTime(arrayTime);
	
	/* difference x 1000 is added since ms format*/
	int diff = (int)(endTime - startTime);
	// Shifts the array time by endTime minus startTime seconds. For example, 100 and 160 move it
	// forward 60 s.
	cal.setTimeInMillis(cal.getTimeInMillis() + (diff * 1000L));
	
	// Switching the zone after the shift makes the hour, minute and second below read in local
	// time.
	cal.setTimeZone(TimeZone.getDefault());
	
	final int hour = cal.get(Calendar.HOUR_OF_DAY);

	final int minute = cal.get(Calendar.MINUTE);

	final int second = cal.get(Calendar.SECOND);

	//bind with the format hh:mm:ss

	//get the values

	String psecond = second<10? "0" + second: "" + second;

	String pminute = minute<10? "0" + minute: "" + minute;

	String phour = hour<10? "0" + hour: "" + hour;
	
	MessageFormat mf = new MessageFormat(timeFormat);

	String args[] = { phour, pminute, psecond};

	//return the result;

	return mf.format(args);

}
 
	/**
	 *	 
	 * Start elapsed time is the difference between the
	 * USCTime stamp and the ArryaTime-ddggggt value
	 * @param USCTime time in seconds
	 * @param arrayTime packed array time
	 * 
	 * @return long 
	 */
	
	public static long processStartElapsedTime(long USCTime, long arrayTime){

		// Determine the elapsed time
		long startElapsedTime;
		long uscTime = USCTime;
		// Seconds are converted to milliseconds to match the calendar value.
		uscTime = uscTime * 1000;
		
		GregorianCalendar arrTime = formatArrayTime(arrayTime);
		long ddggggt = arrTime.getTimeInMillis();
		
		// Absolute value, so the result is the same whichever time is later. The unit is
		// milliseconds.
		startElapsedTime = Math.abs(uscTime - ddggggt);
		
		return startElapsedTime;
	}
	
	/**
	 *	 
	 * End elapsed time is USCTime based on the
	 * computed start time and End time
	 * 
	 * @param endTime packed array end time
	 * @param arrayTime packed array start time
	 * 
	 * @return long 
	 */
	public static long processEndElapsedTime(long endTime, long arrayTime){
		
		// Determine the elapsed time
		long endElapsedTime;
		
		GregorianCalendar beginTime = formatArrayTime(arrayTime);
		long calStartTime = beginTime.getTimeInMillis();
		
		GregorianCalendar lastTime = formatArrayTime(endTime);
		long calEndTime = lastTime.getTimeInMillis();
		
		// Get the diff between start and last time....
		endElapsedTime =  calEndTime - calStartTime;
		
		// Not made absolute, so an end before the start gives a negative span in milliseconds.
		return endElapsedTime;
	}
	
}

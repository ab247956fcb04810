/*
 * Holds an array's FBI problem counts. For each of eight metric indexes, it counts the disks that
 * show that problem on either SP, both overall and per bus. Each getDiskSummary call adds one
 * disk's contribution, so the totals match the disks only if clearFbiSummary runs before a full
 * pass. That call also sets the valid flag when either SP of the disk has valid data. Report start
 * and end come from the stored strings, otherwise from the Calendars, otherwise from a
 * placeholder.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.utils;

import java.util.Calendar;

public class CapFbiSummary {
	/**
	 * Number of per-bus rows; a bus number outside 0 to 7 makes getDiskSummary and the per-bus
	 * getters throw ArrayIndexOutOfBoundsException.
	 */
	private static final int NOBUS = 8;
    // number of disks with each FBI metric, indexed by metric
    private int [] fbiSummary = new int[8];
    private int [][] fbiBusSummary = new int[NOBUS][];
    
    private boolean validFbi = false;
	private String start_time         = null;
    private String end_time           = null;
    private Calendar summaryStart = null;
    private Calendar summaryEnd = null;
    
    /**
     * Returns the field itself, so writes by the caller change this summary's counts.
     */
    public int [] getDiskProblems() {
		return fbiSummary;
	}

	public String getReportEnd() {
		// Prefers the parsed string, then the Calendar formatted by utils.getDateTime, then
		// "<invalid date>".
		return end_time != null ? end_time : summaryEnd != null ? utils.getDateTime(summaryEnd) : "<invalid date>";
	}

	public String getReportStart() {
		return start_time != null ? start_time :  summaryStart != null ? utils.getDateTime(summaryStart) : "<invalid date>";
	}

	public Calendar getSummaryEnd() {
		return summaryEnd;
	}

	public Calendar getSummaryStart() {
		return summaryStart;
	}

	public boolean isValid() {
		return validFbi;
	}
	
	public int linkFailCount() {
		return fbiSummary[0];
	}
	
	public int invalidCrcCount() {
		return fbiSummary[3];
	}
	
	public int invalidTransCount() {
		return fbiSummary[2];
	}
	
	public int loopFail7AdiscReceived() {
		return fbiSummary[4];
	}
	
	public int loopFail7AdiscSent() {
		return fbiSummary[5];
	}

	public int loopFail8ReceivedCount() {
		return fbiSummary[6];
	}
	
	public int loopFail8SentCount() {
		return fbiSummary[7];
	}
	
	public int syncLossCount() {
		return fbiSummary[1];
	}
	
	/**
	 * @param bus bus number 
	 * @return number of disks on this bus with link failures
	 */
	public int linkFailCount(int bus) {
		return fbiBusSummary[bus][0];
	}
	
	public int invalidCrcCount(int bus) {
		return fbiBusSummary[bus][3];
	}
	
	public int invalidTransCount(int bus) {
		return fbiBusSummary[bus][2];
	}
	
	public int loopFail7AdiscReceived(int bus) {
		return fbiBusSummary[bus][4];
	}
	
	public int loopFail7AdiscSent(int bus) {
		return fbiBusSummary[bus][5];
	}

	public int loopFail8ReceivedCount(int bus) {
		return fbiBusSummary[bus][6];
	}
	
	public int loopFail8SentCount(int bus) {
		return fbiBusSummary[bus][7];
	}
	
	public int syncLossCount(int bus) {
		return fbiBusSummary[bus][1];
	}
	
	/**
	 * @param index index of metric to increment
	 */
	public void increment(int index) {
    	// The index must be 0 to 7, matching the metric indexes used by the getters.
    	fbiSummary[index]++;
	}
	
	public void set(int index, int value) {
		fbiSummary[index] = value;
	}
	
	public void setReportEnd(String dateTime) {
        end_time           = dateTime;
	}
	
	public void setReportStart(String dateTime) {
        start_time         = dateTime;
	}
	
	public void setSummaryEnd(Calendar dateTime) {
        summaryEnd           = dateTime;
	}
	
	public void setSummaryStart(Calendar dateTime) {
        summaryStart         = dateTime;
	}
	
	public void setValid(boolean valid) {	
	    validFbi = valid;
	}	

	
	public CapFbiSummary() {
		for (int i = 0; i < fbiBusSummary.length; i++)
			fbiBusSummary[i] = new int[8];
		// Rows are allocated before clearing because clearFbiSummary walks every row.
		clearFbiSummary();
	}
	

    public void clearFbiSummary(int[] summary) {
    	for (int i = 0; i < summary.length; i++)
    		summary[i] = 0;
    }
    
    public void clearFbiSummary() {
    	
    	clearFbiSummary(fbiSummary);
    	for (int i = 0; i < fbiBusSummary.length; i++)
    		clearFbiSummary(fbiBusSummary[i]);
    	
    	for (int i = 0; i < 8; i++ ) { 
    		fbiSummary[i] = 0;
    	}
    	// Validity returns only through getDiskSummary or setValid.
    	validFbi = false;
    }
    
    /**
     * True as soon as any metric has at least one disk counted.
     */
    public boolean hasIssues() {
        for (int i = 0; i < 8; i++ ) { 
        	if (fbiSummary[i] > 0 )
        		return true;
        }
        return false;
    }
    
    public void getDiskSummary(CapDisk disk) {
        // figure out if this disk has the issue (on either SP):
        boolean a_valid = false;
    	CapFbi aData  = disk.getSpaFbiData();
    	if (aData != null) {
    		a_valid = aData.isValid();
    	}

        boolean b_valid = false;
    	CapFbi bData  = disk.getSpbFbiData();
    	if (bData != null) {
    		b_valid = bData.isValid();
    	}
    	
    	// Validity is only ever raised here, never lowered, so one valid disk marks the whole
    	// summary valid.
    	if (a_valid || b_valid) {
        	validFbi = true;
        }
        
        // A disk counts once per metric even if both SPs report it: SP A count 3 and SP B count 5
        // for metric 1 make temp 2, but fbiSummary[1] and its bus row each rise by 1. Data from an
        // SP whose object is null or not valid is ignored.
        for (int j = 0; j < 8; j++ ) { 
            int temp = 0;
            if (a_valid && aData != null && aData.getCount(j) > 0 ) {
                temp++;
            }
            if (b_valid && bData != null && bData.getCount(j) > 0 ) {
                temp++;
            }
            if ( temp > 0 ) {
                fbiSummary[j]++;
                fbiBusSummary[disk.getBus()][j]++;

            }
        }

    }
    
    /**
     * Appends the eight totals comma-separated to msg and prints one line to standard output, for
     * example "name,0,2,0,0,0,0,0,1".
     */
    public void report(String msg) {
    	for (int i = 0; i < 8; i++)
    		msg += ("," +fbiSummary[i]) ;
            System.out.println(msg);
    }
}

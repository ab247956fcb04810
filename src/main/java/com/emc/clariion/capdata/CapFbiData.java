/*
 * Reads a monitor report file and loads per-disk FBI error counts into a Cap array. It makes two
 * passes over one input stream. The header loop collects the monitor start and end date and time,
 * and it stops at the end-time line. The body loop tracks the current disk from each drive line
 * and hands each counter line to process, which stores one count per SP under a fixed metric
 * index. The constructor clears the array's summary and disk FBI data before parsing; only on
 * success does it copy the times, build the disk summary and mark it valid.
 */
package com.emc.clariion.capdata;

import HealthCheck.SimpleInput;

import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapFbiData {
    /**
     * Each header pattern captures a single date or time; the header loop joins a date and a time
     * into one string.
     */
    private static final Pattern startdate  = Pattern.compile("\\AMonitor Start Date:\\s(\\d+/\\d+/\\d+)\\s*\\Z");
    private static final Pattern starttime  = Pattern.compile("\\AMonitor Start Time:\\s(\\d+:\\d+:\\d+)\\s*\\Z");
    private static final Pattern enddate    = Pattern.compile("\\AMonitor End Date:\\s(\\d+/\\d+/\\d+)\\s*\\Z");
    private static final Pattern endtime    = Pattern.compile("\\AMonitor End Time:\\s(\\d+:\\d+:\\d+)\\s*\\Z");
    /**
     * Captures the three underscore-separated numbers after "Disk:", which parse passes to getDisk
     * as bus, enclosure and slot; "Disk: 0_1_4" selects bus 0, enclosure 1, slot 4.
     */
    private static final Pattern drive      = Pattern.compile("\\ADrive:.*CRU.*Disk:\\s*(\\d+)_(\\d+)_(\\d+)\\s*\\Z");

    /**
     * Each counter pattern captures two words after "0x": the first is the SP A count and the
     * second the SP B count, both read as hexadecimal by process.
     */
    private static final Pattern linkfail   = Pattern.compile("\\A\\s*Link Failure.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern syncloss   = Pattern.compile("\\A\\s*Loss of Sync.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern invtrans   = Pattern.compile("\\A\\s*Invalid Trans.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern invcrc     = Pattern.compile("\\A\\s*Invalid CRC.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern adisc_s    = Pattern.compile("\\A\\s*LIP F7 Init.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern adisc_r    = Pattern.compile("\\A\\s*LIP F7 Rec.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern lfail_s    = Pattern.compile("\\A\\s*LIP F8 Init.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");
    private static final Pattern lfail_r    = Pattern.compile("\\A\\s*LIP F8 Rec.*0x(\\w+)\\s+0x(\\w+)\\s*\\Z");

    /**
     * Set only by parse; stays null if no header line matched, and the summary then falls back to
     * its Calendar or "<invalid date>".
     */
    private String start_time         = null;
    private String end_time           = null;


    public CapFbiData(Cap array, File f) throws IOException {
    	// Reuses the array's summary object, creating and attaching one only when none is set.
    	CapFbiSummary summary = array.getFbiSummary();
    	if (summary == null) {
    		summary = new CapFbiSummary();
    		array.setFbiSummary(summary);
    	}
    	
    	// Clearing before parsing means a failed parse leaves the summary zeroed and not valid,
    	// because clearFbiSummary resets the valid flag.
    	summary.clearFbiSummary ();
    	array.clearFbiDiskData(-1);
    	
    	// The summary counts are rebuilt from the disk data by generateDiskSummary, and valid is
    	// set only after that build.
    	if (this.parse(array,f)) {
    		summary.setReportStart(start_time);
    		summary.setReportEnd(end_time);
    		array.setFbiSummary(summary);
    		array.generateDiskSummary();

    		summary.setValid(true);
    	}
    }

    private boolean parse(Cap array, File f) {
    	
        SimpleInput inf = null;
        try {
        	inf = new SimpleInput(f);
        	String data;

	        // Read the header up to the monitor end time:
	        boolean parseHeader = true;
	        // Only an end-time line ends the header; if none appears, this loop consumes the rest
	        // of the input and the body loop reads nothing.
	        while (inf.ok() && parseHeader) {
	            data = inf.readLine();
	            
	            if (data.length() <= 0 ) continue;
	            
	            // Date and time lines may come in either order: a date read second is put in front
	            // and a time read second is appended, so date D and time T give "D T" either way.
	            Matcher m = startdate.matcher(data);
	            if (m.matches() ) {
	                if (start_time == null ) {
	                    start_time = m.group(1);
	                } else {
	                    start_time = new String(m.group(1).concat(" ").concat(start_time) );
	                }
	                continue;
	            }
	            m = starttime.matcher(data);
	            if (m.matches() ) {
	                if (start_time == null ) {
	                    start_time = m.group(1);
	                } else {
	                    start_time = new String(start_time.concat(" ").concat(m.group(1)) );
	                }
	                continue;
	            }
	            
		        m = enddate.matcher(data);
		        if (m.matches() ) {
		                if (end_time == null ) {
		                    end_time = m.group(1);
		                } else {
		                    end_time = new String(m.group(1).concat(" ").concat(end_time) );
		                }
		                continue;
		        }
		        
		        m = endtime.matcher(data);
		        if (m.matches() ) {
		                if (end_time == null ) {
		                    end_time = m.group(1);
		                } else {
		                    end_time = new String(end_time.concat(" ").concat(m.group(1)) );
		                }
		                parseHeader = false;
		        }
	        }

	        // Counts from the first line after the header, so logged line numbers are relative to
	        // the body, not the whole file.
	        int lineNum = 0;
	        // the disk the following metric lines belong to
	        CapDisk fru = null;
	        while (inf.ok()) {
	            data = inf.readLine();
	            lineNum++;
	            // A line read when the stream is no longer ok is skipped, as are empty lines.
	            if ( ! inf.ok() || data == null || data.length() <= 0 ) continue;
	            
	            try {
	                Matcher m = drive.matcher( data );
	                // A drive line switches the current disk; if getDisk returns null, the counter
	                // lines that follow are skipped until the next drive line.
	                if (m.matches() ) {
	                	int bus = Integer.parseInt(m.group(1));
	                	int enc = Integer.parseInt(m.group(2));
	                	int slot = Integer.parseInt(m.group(3));
	                	fru = array.getDisk(bus,enc,slot);
	                    continue;
	                }
	                
	                // Counter lines before any drive line have no disk to belong to and are
	                // dropped.
	                if (fru == null)
	                	continue;
	                
	                // The metric indexes are those CapFbiSummary's getters read: link failure 0,
	                // sync loss 1, invalid transmission 2, invalid CRC 3, F7 received 4, F7
	                // initiated 5, F8 received 6, F8 initiated 7. Lines matching no pattern are
	                // ignored.
	                m = linkfail.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,0);
	                    continue;
	                }

	                m = syncloss.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,1);
	                    continue;
	                }

	                m = invtrans.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,2);
	                    continue;
	                }
	                
	                m = invcrc.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,3);
	                    continue;
	                }
	                
	                m = adisc_s.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,5);
	                    continue;
	                }
	                
	                m = adisc_r.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,4);
	                    continue;
	                }

	                m = lfail_s.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,7);
	                    continue;
	                }
	                
	                m = lfail_r.matcher(data);
	                if (m.matches() ) {
	                    process(fru,m,6);
	                }
	                

	            } catch (NumberFormatException e) {
	            	// A bad number, such as an out-of-range disk number or a counter word that is
	            	// not valid hex, skips only this line, and parsing continues.
	            	Logger.report("Error parsing line " +lineNum +" in CAP FbiData file: " +f.getAbsoluteFile());
	            	Logger.report( "Line: " +data);
	            }
	        }
	        // Success does not depend on any drive or counter line having matched.
	        return true;
        } catch ( IOException ioe ) {
            int x=1;
        	// An IOException returns false without logging, so the constructor leaves the summary
        	// cleared and not valid.
        	return false;
        } catch (Exception e) {
        	// Any other exception is logged and then reaches the false return below.
        	Logger.report("Error parsing CAP FbiData file: " +f.getAbsoluteFile() );
        	Logger.report(e);
        } finally {
        	// Closes the input on every path; a failure while closing does not change the result.
        	if (inf != null) {
        		try {
        			inf.close();
        		} catch (Exception e) {
        			// ignore close failure
        		}
        	}
        }
        return false;
    }

    private void process(CapDisk fru, Matcher m, int metric ) throws NumberFormatException {
        // Both values are parsed before either is stored, so a bad second word leaves neither SP's
        // count changed. "1A" gives 26, while "FFFFFFFF" exceeds the int range and throws
        // NumberFormatException, which parse catches per line.
        int aval = Integer.parseInt( m.group(1), 16);
        int bval = Integer.parseInt( m.group(2), 16);
       
        // Group 1 is stored for SP A and group 2 for SP B under the same metric index.
        fru.getSpaFbiData().setCount(metric, aval);
        fru.getSpbFbiData().setCount(metric, bval);
    }
}

/*
 * Builds the CRU error section of the health-check report for a storage system with two SPs.
 * isProcessComplete drives the flow. It records cache status, then takes event logs either from
 * the user's SP collects or, failing that, from getlog on each SP. It stores them in the two
 * log-file fields before calling _getLogsFromSpCollects. That method has _logCheck and _parse
 * count each code in defns per SP, writes the count table, and appends the raw logs when they are
 * small enough. Disk state and error counts from both SPs are then written side by side, and a
 * failure of this job becomes a report issue in _handleVetoableEvent.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class VerifyCRUErrors extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = "Verifying CRU errors";

	private static final String[] 	CMD_GETCACHE			= {"getcache"};
	private static final String 	CMD_GETLOG[]			= {"getlog", "-5000"};

	static private final String[]  CMD_GETDISK_STATE 	= { "getdisk", "-state"};
	static private final String[]  CMD_GETDISK 			= { "getdisk", "-sw", "-sr", "-hw", "-hr"};

	/**
	 * Event logs for SP A and SP B; isProcessComplete must set both before _getLogsFromSpCollects
	 * opens them.
	 */
	private File		_spALogfile = null;
	private File		_spBLogfile = null;

	/**
	 * Limit on the combined byte size of the two event logs copied into the report: 200 * 1024 =
	 * 204800 bytes.
	 */
	private static final long MAX_LOG_ENTRY_SIZE = 200 * 1024; //200KB

	public String getDescription() {
		return JOB_DESCRIPTION;
	}

	public long getExpectedDuration()
	{
		// Expected run time in milliseconds; 120000 is two minutes.
		return 120000;
	}

    /**
     * One event code to count: the padded label printed in the count table, the slot idx in each
     * per-SP count array, and the text searched for in each log line.
     */
    private class CruErrorDef {
    	public final String description;
        public final int idx;
        public final String match;

        CruErrorDef (String desc, int ix, String m) {
        	description = desc;
        	idx 		= ix;
        	match 		= m;
        }
    };

    /**
     * Rows are printed in this array's order, while counts are stored by idx. The idx values run 0
     * to 30 with each used once, and every idx must stay below defns.length because _parse sizes
     * its array by that length. Labels share one padded width so the SPA and SPB columns line up.
     */
    private final CruErrorDef[] defns = {
        new CruErrorDef( "Drive is going bad (803)               : ", 16, "(803)"),
        new CruErrorDef( "Uncorrectable sector (953)             : ", 24, "(953)"),
        new CruErrorDef( "Uncorrectable sector (840)             : ", 18, "(840)"),
        new CruErrorDef( "Uncorrectable sector (956)             : ", 25, "(956)"),
        new CruErrorDef( "Uncorrectable sector (957)             : ", 26, "(957)"),
        new CruErrorDef( "Invalid CRU signature(951)             : ", 23, "(951)"),
        new CruErrorDef( "Cache Dirty (90a)                      : ", 22, "(90a)"),
        new CruErrorDef( "Port Glitch (63e)                      : ",  7, "(63e)"),
        new CruErrorDef( "Drive causing loop failure (a18)       : ", 28, "(a18)"),
        new CruErrorDef( "Soft media error (820)                 : ", 17, "(820)"),
        new CruErrorDef( "Soft SCSI bus error (801)              : ", 15, "(801)"),
        new CruErrorDef( "Unit shutdown (906)                    : ", 21, "(906)"),
        new CruErrorDef( "Lun Trespass (606)                     : ",  2, "(606)"),
        new CruErrorDef( "Rebuild started (603)                  : ",  0, "(603)"),
        new CruErrorDef( "Rebuild completed (604)                : ",  1, "(604)"),
        new CruErrorDef( "Equalize started (613)                 : ",  3, "(613)"),
        new CruErrorDef( "Equalize completed (614)               : ",  4, "(614)"),
        new CruErrorDef( "Background verify started (621)        : ",  5, "(621)"),
        new CruErrorDef( "Background verify completed (622)      : ",  6, "(622)"),
        new CruErrorDef( "CRU powered down (a07)                 : ", 27, "(a07)"),
        new CruErrorDef( "VSC shutdown (904)                     : ", 20, "(904)"),
        new CruErrorDef( "Enclosure State change (850)           : ", 19, "(850)"),
        new CruErrorDef( "Fibre unknown event (6c7)              : ", 12, "(6c7)"),
        new CruErrorDef( "BE fibre loop down (6c1)               : ", 11, "(6c1)"),
        new CruErrorDef( "Loop down (71170008)                   : ", 29, "(71170008)"),
        new CruErrorDef( "Loop up (71170009)                     : ", 30, "(71170009)"),
        new CruErrorDef( "Drive removed (78b)                    : ", 13, "(78b)"),
        new CruErrorDef( "Drive inserted (78c)                   : ", 14, "(78c)"),
        new CruErrorDef( "Drive login retry (65c)                : ",  8, "(65c)"),
        new CruErrorDef( "Bad drive or LCC (69d)                 : ",  9, "(69d)"),
        new CruErrorDef( "Bad drive or LCC (69e)                 : ", 10, "(69e)"),
	};

	protected void _handleVetoableEvent(JobVetoableEvent event) {

		IAbstractJob job = event.getJob();
		// Only events for this job are consumed here; any other job's event goes to the superclass
		// handler.
		if (job == this) {
			// We're going to handle this one....
			String msg = _rscMgr.getString("CAP_CRU_ERRORS");
			// Records CRU errors as a health-check issue before the printed message is built.
			_data.addHCKIssue(msg);
			event.report();
			msg = event.getReportMsg();
			Object o = event.getRelatedObject(0);
			// When the event carries an exception, its message is appended after " - " and the
			// exception is logged, so the printed line shows the cause.
			if ((o != null) && (o instanceof Exception)){
				Exception ex = (Exception)o;
				msg += " - " + ex.getMessage();
				Logger.report(ex);
			}
			_data.println(msg);
			event.setIsHandled(true);
		}
		else
			super._handleVetoableEvent(event);
	}

	/**
	 * Returns true on every path that does not throw, so the job finishes in one pass whether it
	 * skips or writes the full section. IO errors on the disk listings are logged, not thrown.
	 */
	public boolean isProcessComplete() throws Exception {
		_rscMgr = _data.getRscMgr();
		String spALog = 	_data.getFilePath(_data.getSerial() + "_spa.log");
		String spBLog = 	_data.getFilePath(_data.getSerial() + "_spb.log");
		String spADisk = 	_data.getFilePath("spa_disks.txt");
		String spBDisk = 	_data.getFilePath("spb_disks.txt");

		String reportName = _data.getReportFullName();

		// Logs and disk listings come from each SP, so both addresses are needed. Missing either
		// one marks zero-disk as skipped, which WaitUntilTimeToStartSpCollect checks later.
		if (_data.getSpAIp() == null || _data.getSpBIp() == null) {
			_data.setSkipZeroDisk(true);
			_data.addHCKIssue(_rscMgr.getString("CAP_SKIP_ZERODISK_ERROR"));

			return true; // not running zerodisk
		}

		FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI(), _data.getProfile(), this);

	    BufferedReader inputA = null;
	    BufferedReader inputB = null;
	    String lineA="";
	    String lineB="";

		_data.println("Report Generation in progress ....");
		_data.println("\t"+reportName);

		// Begin the SPA Section
		// HARDCODED check for read and write caches ENABLED
		_data.WREPORT(".", false);

		_data.WREPORT("*******************************************************************************\n");
		_data.WREPORT("******** Verify that the Read and Write did enable ****************************\n");
		_data.WREPORT("*******************************************************************************\n");
		_data.WREPORT("\nRead and write cache Status during the test\n\n");
		// Cache status is taken from SP A only and written straight into the report file.
		cmd.exec(_data.getSpAIp(), CMD_GETCACHE, reportName);

		// Add the current SP collects to the report
		_data.println("Collecting and clearing  SP logs ....");

		//Get the Current spcollects from the user and build the java File array.
		List filesList =_data.getCurrentSPCollects();
		// Copies the collect list into an array; the list must hold at least one file because
		// files[0] is used below without a check.
		File[] files = new File[filesList.size()];
		ListIterator iter = filesList.listIterator();
		int i=0;
		while (iter.hasNext()) {
			files[i] = (File) iter.next();
			i++;
		}
		//process the user supplied spcollects and get the log files
		Vector logs = new Vector();
		EntryListModel log = null;
		// Each collect is extracted into the first collect's parent directory, and a returned log
		// file is kept only when it is not null.
		File logFile = ZipProcess.processCollect(files[0].getParentFile(), files[0]);
		if(logFile!=null && logFile!=null)
			logs.add(logFile);
		if (files.length>=2) {
			logFile = ZipProcess.processCollect(files[0].getParentFile(), files[1]);
			if( logFile != null)
				logs.add(logFile);
		}
		// Collects are used only when two logs were extracted, taken in order as SP A then SP B.
		// With one or none, both logs are fetched with getlog so the two SPs are compared from the
		// same source.
		if(logs.size() >1) {
			try {
				_spALogfile = ((File)logs.get(0));
				_spBLogfile = ((File)logs.get(1));
			} catch (Exception e) {
				Logger.report(e);
			}
		} else
		{
			// Fall back to fetching the SPA and SPB event logs with getlog
			cmd.exec(_data.getSpAIp(), CMD_GETLOG, spALog, false);
			cmd.exec(_data.getSpBIp(), CMD_GETLOG, spBLog, false);
			_spALogfile = new File(spALog);
			_spBLogfile = new File(spBLog);
		}

		// Must run after both log-file fields are set above.
		_getLogsFromSpCollects(reportName);

		// Now add the disk state's
		_data.WREPORT("\nPhysical disks state               *************************\n\n");
		_data.WREPORT("               SPA                    SPB                     \n");
		// spa_disks.txt and spb_disks.txt receive each SP's getdisk -state output and are then
		// read back line by line.
		cmd.exec(_data.getSpAIp(), CMD_GETDISK_STATE, spADisk, false);
		cmd.exec(_data.getSpBIp(), CMD_GETDISK_STATE, spBDisk, false);
	    try {
	    	inputA = new BufferedReader(new FileReader(spADisk));
	    	inputB = new BufferedReader(new FileReader(spBDisk));
	        // The SP A file drives the loop, so rows are paired by position. Once SP B runs out,
	        // the remaining SP A lines are skipped, and any SP B lines past SP A's end are never
	        // read.
	        while((lineA = inputA.readLine()) != null) {
	        	lineB = inputB.readLine();
	        	// Only pair lines while SPB still has output
	        	if (lineB != null) {
	        		_data.WREPORT(lineA+"\t\t"+lineB+"\n");
	        	}
	        }

	        inputA.close();
	        inputB.close();
	    } catch (Exception e){
			Logger.report(e);
	    } finally {
	    	if (inputA != null)
	    		inputA.close();
	    	if (inputB != null)
	    		inputB.close();
	    }
	    // Now add the Disk error section
	  	_data.WREPORT("\nPhysical disks error count listing *************************\n\n");
		_data.WREPORT("               SPA                    SPB                     \n");
		// The same two file paths are reused for the error-count listing, which is paired the same
		// way as the state listing.
		cmd.exec(_data.getSpAIp(), CMD_GETDISK, spADisk, false);
		cmd.exec(_data.getSpBIp(), CMD_GETDISK, spBDisk, false);
	    try {
	    	inputA = new BufferedReader(new FileReader(spADisk));
	    	inputB = new BufferedReader(new FileReader(spBDisk));
	        while((lineA = inputA.readLine()) != null) {
	        	lineB = inputB.readLine();
	        	// Only pair lines while SPB still has output
	        	if (lineB != null) {
	        		_data.WREPORT(lineA+"\t\t"+lineB+"\n");
	        	}
	        }

	        inputA.close();
	        inputB.close();
	    } catch (Exception e){
		Logger.report(e);
	    } finally {
	    	if (inputA != null)
	    		inputA.close();
	    	if (inputB != null)
	    		inputB.close();
	    }


		return true;
	}

	/**
	 * Writes the per-SP count table for the chosen logs, then the raw logs themselves when they
	 * are small enough.
	 */
	private void _getLogsFromSpCollects(String reportName){
		FileReader spAInput           	= null;
		FileReader spBInput            	= null;
		FileWriter reportFileWriter		= null;

		// Now add the log file - parse it for the CRU errors and throw in the rest
		try {
			spAInput 	= new FileReader(_spALogfile);
			spBInput 	= new FileReader(_spBLogfile);
			// Opened in append mode so the table lands after what the report already holds.
			reportFileWriter 	= new FileWriter(reportName, true);
			_logCheck(spAInput, spBInput, reportFileWriter);
		} catch (Exception e) {
			Logger.report(e);
		} finally {
			// Each stream that opened is closed, and close failures are logged rather than thrown.
			try {
				if (spAInput != null)
					spAInput.close();
				if (spBInput != null)
					spBInput.close();
				if (reportFileWriter != null)
					reportFileWriter.close();
			} catch (Exception e) {
				Logger.report(e);
			}
		}

		// Now add the log file
		_data.WREPORT("\n\nEvent log entries*********************************\n");

		// The limit applies to the sum of both logs. For example, 150 KB for SP A plus 60 KB for
		// SP B is 210 KB, which is over 200 KB, so neither log is copied.
		if(_spALogfile.length()+ _spBLogfile.length() > MAX_LOG_ENTRY_SIZE){		
			_data.WREPORT("\n\nEvent Log entries more than 200KB length cannot be reported\n");
		}else{
			_data.WREPORT("\n\nSPA event log *********************************\n");
			try {
				FileSystem.copy(_spALogfile, new File(reportName), true);
			} catch (Exception e) {
				Logger.report(e);
			}
			// Now add the SPB log
			_data.WREPORT("\n\nSPB event log *********************************\n");
			try {
				FileSystem.copy(_spBLogfile, new File(reportName), true);
			} catch (Exception e) {
				Logger.report(e);
			}
		}
	}

	/**
	 * Counts codes in both logs, then writes one row per entry of defns with the SP A and SP B
	 * counts separated by a tab.
	 */
	private void _logCheck(FileReader spaLog, FileReader spbLog, FileWriter log ) throws Exception {

	    BufferedWriter out = new BufferedWriter(log);

		int[] errA = _parse(spaLog);
		int[] errB = _parse(spbLog);

		out.write("Parsing SP logs for specific errors     SPA     SPB\n\n");

		for(int i=0; i<defns.length; i++){
			CruErrorDef def = defns[i];
			// Counts are looked up by idx, so rows keep defns order even though idx values are
			// unordered; for example, the first row reads slot 16 of each array.
			out.write(def.description + errA[def.idx] + "\t" + errB[def.idx] + "\n");
		}

		// Closing the BufferedWriter flushes it and also closes the FileWriter passed in.
		out.close();
	}

	/**
	 * Returns one counter per code, indexed by idx, after reading the log to its end.
	 */
	private int[] _parse(FileReader spLog) throws Exception{

		int[] err = new int[defns.length];

		BufferedReader input=new BufferedReader(spLog);
		String line="";

		while((line=input.readLine())!=null) {
			// Blank or whitespace-only lines end the inner loop before any match. A line is tested
			// against every code, so one holding both "(603)" and "(604)" adds one to slot 0 and
			// one to slot 1. A code appearing twice on one line still counts once.
			for(int i=0; i<defns.length && line.trim().length() > 0; i++ ){
				CruErrorDef def = defns[i];
				if(line.contains(def.match)){
					err[def.idx]++;
				}
			}
		}
		// Closing the BufferedReader also closes the FileReader it wraps.
		input.close();

		return err;
	}
}

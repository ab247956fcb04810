/*
 * Appends a cache, event-log and disk report for a storage system's two SPs (service processors)
 * to the shared report file. For each SP whose IP is set, navicli output goes to temporary files
 * under the job's data directory. Those files are then read back to count event codes, copied into
 * the report, or merged into side-by-side SPA/SPB columns. The steps run in a fixed order because
 * the two disk tables reuse the same temporary files: each getdisk run overwrites the previous one
 * before it is read. Failures while reading the files are logged and the job still completes.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Verify the read and write cache status
 * 
 */
public class VerifyCRUErrors extends FactoryJobAdapter {

	private static final String JOB_DESCRIPTION = "Verifying CRU errors";

	
	public String getDescription() {
		return JOB_DESCRIPTION ;
	}

	/**
	 * Thirty seconds, expressed in milliseconds.
	 */
	public long getExpectedDuration() {
		return 30 * 1000L;
	}

	/**
	 * Runs the whole report in one pass and always returns true, so the job finishes after a
	 * single call. Parse and copy failures are passed to Logger.report instead of aborting the
	 * job.
	 */
	public boolean isProcessComplete() throws Exception {
		// An empty path marks an SP with no IP. Every later file step checks for a non-empty path,
		// so that SP's files are never opened. The SP log names include the serial; the disk files
		// use fixed names and are rewritten by each getdisk run.
		final String SPA_TEMP_LOG = (_data.getSpAIp() != null && _data.getSpAIp().length() > 0) ? _data.getFilePath(_data.getSerial() + "_spa.log"): "";
		final String SPB_TEMP_LOG = (_data.getSpBIp() != null && _data.getSpBIp().length() > 0) ? _data.getFilePath(_data.getSerial() + "_spb.log"): "";
		final String SPA_TMP_TEMP = (_data.getSpAIp() != null && _data.getSpAIp().length() > 0) ? _data.getFilePath("spa_disks.txt"): "";
		final String SPB_TMP_TEMP = (_data.getSpBIp() != null && _data.getSpBIp().length() > 0) ? _data.getFilePath("spb_disks.txt"): "";
		FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(),_data.getProfile(),this);
		BufferedReader inputA = null;
		BufferedReader inputB = null;
		String lineA = "";
		String lineB = "";
		
		String ipA = _data.getSpAIp();
		String ipB = _data.getSpBIp();
		String ip  = _data.getSpIp();
		_data.println("Report Generation in progress ....");
		_data.println("\t" + _data.getReportName());
		_data.WREPORT(".",false);
		_data.WREPORT("*******************************************************************************\n");
		_data.WREPORT("******** Verify that the Read and Write did enable ****************************\n");
		_data.WREPORT("*******************************************************************************\n");
		_data.WREPORT("\nRead and write cache Status during the test\n\n");
		
		// getcache output is written to the report file itself, under the heading written just
		// above.
		if (ip != null && ip.length() > 0) {
			cmd.exec(ip, new String[] { "getcache" } ,  _data.getReportFullName());
		}
		
		_data.println("Collecting and clearing  SP logs ....");
		// Collects each SP's event log into its own temporary file. These files feed both the
		// error counts and the raw log copies below.
		if (ipA != null && ipA.length() > 0) 
			cmd.exec(ipA, new String[] { "getlog" } ,  SPA_TEMP_LOG,false);
		
		if (ipB != null && ipB.length() > 0) 
			cmd.exec(ipB, new String[] { "getlog" } ,  SPB_TEMP_LOG,false);

		FileReader spALog =null;
		FileReader spBLog =null;
		
		if ( SPA_TEMP_LOG != null && SPA_TEMP_LOG.trim().length() >0) 
			spALog =  new FileReader(SPA_TEMP_LOG);
		
		// If the SPB log cannot be opened, the already open SPA reader is closed before
		// rethrowing, so that failure is not leaked. This exception leaves the method.
		if ( SPB_TEMP_LOG != null && SPB_TEMP_LOG.trim().length() >0) {
			try {
				spBLog = new FileReader(SPB_TEMP_LOG);
			} catch (Exception e) {
				if (spALog != null)
					spALog.close();
				throw e;
			}
		}
		
		// Opens the report in append mode so the error table lands after the headings already
		// written. _logCheck closes this writer through its BufferedWriter.
		try {
			//
			// open report file for both analyses to write report 
			// 			
			this._logCheck(spALog, spBLog, new FileWriter(_data.getReportFullName(),true));
		} catch (Exception e) {
			Logger.report(e);
		} finally {
			// Closing here also covers readers that _logCheck never reached because it threw
			// early.
			if (spALog != null)
				spALog.close();
			if (spBLog != null)
				spBLog.close();
		}

		
		// copy SP-A log to report
		
		if ( SPA_TEMP_LOG != null && SPA_TEMP_LOG.trim().length() >0) {
			_data.WREPORT("\n\nSPA event log *********************************\n");
			try {
				// Appends the whole SPA log file to the end of the report, after its heading.
				FileSystem.copy(new File(SPA_TEMP_LOG),  new File(_data.getReportFullName()), true);
			} catch (Exception e) {
				Logger.report(e);
			}
		}
		// copy SP-B log to report
		
		if ( SPB_TEMP_LOG != null && SPB_TEMP_LOG.trim().length() >0) {
			_data.WREPORT("\n\nSPB event log *********************************\n");
			try {
				FileSystem.copy(new File(SPB_TEMP_LOG),  new File(_data.getReportFullName()), true);
			} catch (Exception e) {
				Logger.report(e);
			}
		}
		
		_data.WREPORT("\nPhysical disks state               *************************\n\n");				 																						
		_data.WREPORT("               SPA                    SPB                     \n" );				
		// Each SP's disk-state listing is written to its fixed temporary file.
		if (ipA != null && ipA.length() > 0) {
			cmd.exec(ipA, new String[] { "getdisk", "-state" },  SPA_TMP_TEMP, false);
		}
		
		if (ipB != null && ipB.length() > 0) {
			cmd.exec(ipB, new String[] { "getdisk", "-state" },  SPB_TMP_TEMP, false);
		}
		
		try {
			// The merge runs only when both SP IPs were set. With one SP, neither disk table gets
			// any rows.
			if(SPA_TMP_TEMP != null && SPA_TMP_TEMP.trim().length() > 0 &&
			  SPB_TMP_TEMP!= null && SPB_TMP_TEMP.trim().length() > 0) {
					inputA = new BufferedReader(new FileReader(SPA_TMP_TEMP));
					inputB = new BufferedReader(new FileReader(SPB_TMP_TEMP));
					// Pairs line n of the SPA file with line n of the SPB file. Rows are written
					// only while both files still have lines. For example, a 10-line SPA file and
					// an 8-line SPB file give 8 rows.
					while (( lineA =  inputA.readLine()) != null) {
						lineB = inputB.readLine();
						if (  lineB != null)
							_data.WREPORT(lineA + "\t\t" + lineB + "\n" );				 																						
					}
					inputA.close();
					inputB.close();
			}
		} catch ( Exception e) {
			Logger.report(e);
		} finally {
			if (inputA != null)
				inputA.close();
			if (inputB != null)
				inputB.close();
		}
		
		_data.WREPORT("\nPhysical disks error count listing *************************\n\n");				 																						
		_data.WREPORT("               SPA                    SPB                     \n" );				

		// Rewrites the same temporary files with the soft and hard read/write error counts. That
		// is why the state table above must be merged first.
		if (ipA != null && ipA.length() > 0) {
			cmd.exec(ipA, new String[] { "getdisk", "-sw", "-sr", "-hw","-hr" },   SPA_TMP_TEMP, false);
		}
		if (ipB != null && ipB.length() > 0) {
			cmd.exec(ipB, new String[] { "getdisk", "-sw", "-sr", "-hw","-hr" } , SPB_TMP_TEMP, false);
		}
		try {
			if(SPA_TMP_TEMP != null && SPA_TMP_TEMP.trim().length() > 0 &&
			   SPB_TMP_TEMP!=null && SPB_TMP_TEMP.trim().length() > 0) {
					inputA = new BufferedReader(new FileReader(SPA_TMP_TEMP));
					inputB = new BufferedReader(new FileReader(SPB_TMP_TEMP));
					while (( lineA =  inputA.readLine()) != null) {
						lineB = inputB.readLine();
						if (  lineB != null)
							_data.WREPORT(lineA + "\t\t" + lineB + "\n" );				 																						
					}
					inputA.close();
					inputB.close();
			}
		} catch ( Exception e) {
			Logger.report(e);
		} finally {
			if (inputA != null)
				inputA.close();
			if (inputB != null)
				inputB.close();
		}
		
		return  true;
		
	} 
	/**
	 * Writes the event-code count table to the report. The columns depend on which logs were
	 * opened: both SPs, SPA only, or SPB only. Nothing but the header is written when neither log
	 * was opened. errA and errB are only indexed in the branches where their reader was non-null,
	 * so they are never null there. Closing out also closes the supplied FileWriter.
	 */
	private void _logCheck( FileReader spaLog,
							FileReader spbLog,
							FileWriter log) throws Exception{

		int[] errA = null;
		int[] errB = null;
		BufferedWriter out = new BufferedWriter(log);
		if (spaLog != null) {
			errA = _parse(spaLog);
		}
		if (spbLog != null) {
			errB = _parse(spbLog);
		}
		out.write("Parsing SP logs for specific errors     SPA     SPB\n\n");
		if (spaLog != null && spbLog != null) {
			for (int i = 0; i < _defns.length; i ++) {
				CruErrorDef def = _defns[i];
				// def.idx picks that code's counter. For example, the (953) row reads slot 24 of
				// each SP's count array.
				out.write(def.description + errA[def.idx] + "\t" + errB[def.idx] + "\n");
			}
		} else if (spaLog != null) {
			for (int i = 0; i < _defns.length; i ++) {
				CruErrorDef def = _defns[i];
				out.write(def.description + errA[def.idx] + "\n");
			}
		} else if (spbLog != null) {
			for (int i = 0; i < _defns.length; i ++) {
				CruErrorDef def = _defns[i];
				out.write(def.description + errB[def.idx] + "\n");
			}
		}
		out.close();
	}
	
	/**
	 * Counts, for each code in _defns, how many log lines contain its match text. A line holding
	 * two codes counts once for each. A code appearing twice on one line counts once. An empty log
	 * yields all zeros. Closing the BufferedReader also closes the passed FileReader.
	 */
	private int[] _parse( FileReader r) throws Exception{
		// The array is sized by the number of definitions. The idx values 0 to 30 cover all 31
		// entries exactly once, so every increment stays in range.
		int[] err = new int[_defns.length];
		BufferedReader input = new BufferedReader(r);
		String line = "";
		while(( line = input.readLine()) !=null) {
			for (int i = 0;i < _defns.length; i ++ ) {
				CruErrorDef def = _defns[i];
				if (line.contains(def.match)) {
					err[def.idx] ++;
				}
			}
		}
		input.close();
		return err;
	}
	
	/**
	 * Each entry pairs a padded report label with a counter slot and the substring searched for in
	 * each log line. Table order sets row order in the report; idx sets only where a count is
	 * stored.
	 */
	private final CruErrorDef[] _defns = {
		new CruErrorDef("Drive is going bad (803)               : ", 16, "(803)"),
		new CruErrorDef("Uncorrectable sector (953)             : ", 24, "(953)"),
		new CruErrorDef("Uncorrectable sector (840)             : ", 18, "(840)"),
		new CruErrorDef("Uncorrectable sector (956)             : ", 25, "(956)"),
		new CruErrorDef("Uncorrectable sector (957)             : ", 26, "(957)"),
		new CruErrorDef("Invalid CRU signature(951)             : ", 23, "(951)"),
		new CruErrorDef("Cache Dirty (90a)                      : ", 22, "(90a)"),
		new CruErrorDef("Port Glitch (63e)                      : ", 7,  "(63e)"),
		new CruErrorDef("Drive causing loop failure (a18)       : ", 28, "(a18)"),
		new CruErrorDef("Soft media error (820)                 : ", 17, "(820)"),
		new CruErrorDef("Soft SCSI bus error (801)              : ", 15, "(801)"),
		new CruErrorDef("Unit shutdown (906)                    : ", 21, "(906)"),
		new CruErrorDef("Lun Trespass (606)                     : ", 2,  "(606)"),
		new CruErrorDef("Rebuild started (603)                  : ", 0,  "(603)"),
		new CruErrorDef("Rebuild completed (604)                : ", 1,  "(604)"),
		new CruErrorDef("Equalize started (613)                 : ", 3,  "(613)"),
		new CruErrorDef("Equalize completed (614)               : ", 4,  "(614)"),
		new CruErrorDef("Background verify started (621)        : ", 5,  "(621)"),
		new CruErrorDef("Background verify completed (622)      : ", 6,  "(622)"),
		new CruErrorDef("CRU powered down (a07)                 : ", 27, "(a07)"),
		new CruErrorDef("VSC shutdown (904)                     : ", 20, "(904)"),
		new CruErrorDef("Enclosure State change (850)           : ", 19, "(850)"),
		new CruErrorDef("Fibre unknown event (6c7)              : ", 12, "(6c7)"),
		new CruErrorDef("BE fibre loop down (6c1)               : ", 11, "(6c1)"),
		new CruErrorDef("Loop down (71170008)                   : ", 29, "(71170008)"),
		new CruErrorDef("Loop up (71170009)                     : ", 30, "(71170009)"),
		new CruErrorDef("Drive removed (78b)                    : ", 13, "(78b)"),
		new CruErrorDef("Drive inserted (78c)                   : ", 14, "(78c)"),
		new CruErrorDef("Drive login retry (65c)                : ", 8,  "(65c)"),
		new CruErrorDef("Bad drive or LCC (69d)                 : ", 9,  "(69d)"),
		new CruErrorDef("Bad drive or LCC (69e)                 : ", 10, "(69e)")
	};
	
	/**
	 * One immutable event-code definition. The label is printed directly before the count, so its
	 * trailing padding aligns the columns.
	 */
	private static class CruErrorDef {
		public final String description;
		public final int idx;
		public final String match;
		
		CruErrorDef(String desc, int ix, String m) {
			this.description = desc;
			this.idx = ix;
			this.match = m;
		}
	}
}

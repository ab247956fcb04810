/*
 * Checks that the first system drives on bus 0, enclosure 0 are Fibre Channel and records the
 * outcome as an issue, a summary, report details and a pass status. doAnalysis runs
 * _checkDriveType, which fills _nonFibreDiskList through _isDriveInENC0AllFibre. It then writes
 * either a pass message or a table of the offending drives. Its return code goes to
 * _composeDriveTypeCheckResult, which records an abort only for code -255.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

import java.util.Vector;

/**
 * Check all system drives are FC using CapDisk.
 *
 */
public class FCSystemDriveTypeCheck extends ConversionReadinessCheckReport implements IConversionReadinessCheck
{
	private CapObject _capObj = null;
	private Cap       _cap    = null;
	
	/**
	 * Kept across calls; the contains test below stops the same disk from being added twice if the
	 * analysis runs again on this object.
	 */
	private Vector _nonFibreDiskList = new Vector();
	
	public FCSystemDriveTypeCheck(CapObject capObj)
	{
		super("Fiber Channel System Drive Type Check", capObj);
		this._capObj = getCapObj();
		this._cap	= _capObj.getCap();
	}
	
	public void doAnalysis()
	{
		int rtn = _checkDriveType();
		_composeDriveTypeCheckResult(rtn);
	}
	
	private void _composeDriveTypeCheckResult(int type)
	{
		String checkName = getNameOfCheck();
		
		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		switch(type)
		{
			// Only -255 records anything here; any other code, such as the -254 that
			// _checkDriveType returns, leaves the result it already recorded.
			case -255: // check aborted
				issue.setIssue("Check aborted: Fiber Channel System Drive Type Check.");
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Please refer to Logger window for details");
				addCheckIssue(issue);

				setCheckSummary("Check aborted: internal error was encountered, please refer to Logger window for details.");
				setCheckReportDetails(" ");
				setCheckPassStatus(false);
				break;
			default:
			break;
		}
		
		return;
	}
	
	private int _checkDriveType()
	{
		String report = "";
		
		String checkName = getNameOfCheck();
		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		if (_isDriveInENC0AllFibre()) {
			report = "Fiber Channel System Drive Type Check passed. All system drives are Fibre Channel drives.";
			
			report += StringUtility.addnewline(1);
			
			issue.setIssue("Check passed: Fiber Channel System Drive Type Check.");
			issue.setIssueSeverity("CAP_Informational");
			issue.setIssueAction("None required.");
			addCheckIssue(issue);
				
			setCheckSummary("All system drives are Fibre Channel drives.");
			setCheckReportDetails(report);
			setCheckPassStatus(true);	
		} else {
			report = "Check failed: The following system drive(s) are not Fibre Channel drives.";
					
			// The table holds a title row, a separator, one row per non-Fibre disk and a closing
			// separator, and is turned into text by CRCReportUtil.getTableString.
			Vector table = new Vector();
			int rowIndex = 0;
			String[] rowContentTitle0 = new String[4];
			rowContentTitle0[0] = "Bus#";
			rowContentTitle0[1] = "Enc#";
			rowContentTitle0[2] = "Slot#";
			rowContentTitle0[3] = "Drive Type";
					
			table.add(rowIndex++, rowContentTitle0);
					
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));

			String drives = "";
			for (int i = 0; i < _nonFibreDiskList.size(); i++) {
				CapDisk disk = (CapDisk)_nonFibreDiskList.elementAt(i);
				String[] rowContentRow = new String[4];
						
				rowContentRow[0] = Integer.toString(disk.getBus());
				rowContentRow[1] = Integer.toString(disk.getEnclosure());
				rowContentRow[2] = Integer.toString(disk.getSlot());					
				rowContentRow[3] = disk.getDriveType();
				// Only slot numbers go into the summary, each followed by a space, so slots 1 and
				// 3 give "Drive 1 3 on Bus 0, Enc 0 ...".
				drives += Integer.toString(disk.getSlot()) + " ";
						
				table.add(rowIndex++, rowContentRow);
			}
					
			table.add(rowIndex++, StringUtility.generaterowseparator(rowContentTitle0.length, "-"));
					
			report += CRCReportUtil.getTableString(table);
			
			report += StringUtility.addnewline(1);
		
			// set report and general summary message	
			issue.setIssue("Check failed: Some system drives types are not supported by conversions.");
			issue.setIssueSeverity("CAP_Critical");
			issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
			addCheckIssue(issue);
	
			setCheckSummary("Drive " + drives + "on Bus 0, Enc 0 are not Fibre Channel Drive(s).");
			setCheckReportDetails(report);
			setCheckPassStatus(false);
		}

		// the check completed; the result has already been recorded above
		return -254;
	}	
	
	private boolean _isDriveInENC0AllFibre()
	{
		// Index i is split into bus (i / 120), enclosure (remainder / 15) and slot (remainder %
		// 15). For the five indices 0 to 4 this always gives bus 0, enclosure 0 and slot i; for
		// example, i = 4 gives slot 4.
		final int ENC_COUNT = 120, SLOT_COUNT = 15;
		int diskCount = 5;
		
		for (int i = 0; i < diskCount; i++) {
			int bus  = i / ENC_COUNT;
			int enc  = (i - bus * ENC_COUNT) / SLOT_COUNT;
			int slot = (i - bus * ENC_COUNT) % SLOT_COUNT;					
			CapDisk disk = _cap.getDisk(bus, enc, slot);
			// A slot with no disk is skipped and does not fail the check; the drive type match
			// ignores case.
			if (null != disk) {
				if (!disk.getDriveType().equalsIgnoreCase("Fibre Channel") &&
				    !_nonFibreDiskList.contains(disk)) {
					_nonFibreDiskList.add(disk);
				}
			}
		}	

		// True only when no non-Fibre disk has been collected, which includes any collected by an
		// earlier call.
		if (0 == _nonFibreDiskList.size()) {
			return true;
		} else {
			return false;
		}
	}	
}

/*
 * Runs the zero-mark readiness check for system drives and records its result as issues, a summary
 * and a report table. doAnalysis asks CRCPlatformUtil for a conversion type code. Codes 4, 5 and 6
 * run a ZeroMarkChecker against the box and build the table, and code 1 is logged. Afterwards
 * _composeZeroMarkCheckResult records the outcome for codes 1, 2 and 3. Results go into the
 * ConversionReadinessCheckReport base class through its setters and addCheckIssue.
 */
package cap.wizard.ConversionReadinessCheck;

import cap.wizard.ZeroMarkCheck.ZeroMarkChecker;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.StringUtility;

/**
 * Class for Zero Mark check (for CTA and in-family).
 *
 *
 */
public class ConversionZeroMarkCheck extends ConversionReadinessCheckReport implements IConversionReadinessCheck
{
	private Cap       _cap    = null;
	private CapObject _capObj = null;

	/**
	 * Stays null when the one-argument constructor is used, and is passed on unchanged to the
	 * conversion type lookup.
	 */
	private ConversionPath _convPath = null;

	/**
	 * Drives smaller than this many GB are listed for replacement, and only for conversion types 5
	 * and 6.
	 */
	private static final int MINI_SYSTEM_DRIVE_CAPACITY_IN_GB = 63;

	public ConversionZeroMarkCheck(CapObject capObj, ConversionPath convPath)
	{
		this(capObj);
		this._convPath = convPath;
	}

	public ConversionZeroMarkCheck(CapObject capObj)
	{
		super("Zero Mark Check", capObj);

		_cap    = getCap();
		_capObj = getCapObj();
	}

	/**
	 * Determines the conversion type from both SPs and the conversion path;
	 * zero marks are only checked for conversion types 4, 5 and 6.
	 *
	 */
	public void doAnalysis(boolean _pseaCheckPass)
	{
		int convType = CRCPlatformUtil.checkConversionType(_cap.getSpA(), _cap.getSpB(), this, this._convPath);
		if ((convType == 5) ||
			(convType == 6) ||
			(convType == 4))
		{
			boolean _touchBoxForZeroMarkCheck = true; // this is for box to runZeroMarkCheck
			ZeroMarkChecker objZeroMarkChecker = new ZeroMarkChecker(_capObj, _touchBoxForZeroMarkCheck, convType);

			// A null result means the checks completed. The per-drive results are then read
			// through ZeroMarkChecker's static getters, so they are read only after performChecks
			// has returned.
			String processError = objZeroMarkChecker.performChecks();

			if (null == processError)
			{
				boolean needUpdate = false;
				String  needReplacedSystemDriveList = "", driveList = "";
				String  zeroMarkCheckReport = "Zero mark status for system drives on Bus 0 Enclosure 0:";

				// Two extra rows hold the title and the separator; with three drives the table has
				// five rows, filled in order by rowIndex.
				int rowCount = ZeroMarkChecker.getCount() + 2;
				String[] rowContentTitle = new String[3];
				rowContentTitle[0] = "Disk Index";
				rowContentTitle[1] = "Zero Mark";
				rowContentTitle[2] = "Needs Update?";

				int columnCount = rowContentTitle.length;
				int rowIndex = 0;
				String zeroMarkTable[][] = new String[rowCount][columnCount];
				zeroMarkTable[rowIndex++] = rowContentTitle;
				zeroMarkTable[rowIndex++] = com.emc.clariion.utility.StringUtility.generaterowseparator(columnCount, "-");

				for (int i = 0; i < ZeroMarkChecker.getCount(); i++)
				{
					if (true == ZeroMarkChecker.getNeedsUpdate(i))
					{
						needUpdate = true;
						driveList += ZeroMarkChecker.getDriveId(i) + " ";
					}
					if (((convType == 5) ||
						 (convType == 6)) &&
						(ZeroMarkChecker.getDriveSizeInGB(i) < MINI_SYSTEM_DRIVE_CAPACITY_IN_GB))
					{
						// Each ID is followed by ", ", so drives 0 and 2 give "0, 2, " until the
						// last comma is cut off below.
						needReplacedSystemDriveList += ZeroMarkChecker.getDriveId(i) + ", ";
					}

					String rowContent[] = new String[3];
					rowContent[0] = Integer.toString( ZeroMarkChecker.getDriveId(i) );
					rowContent[1] = ZeroMarkChecker.getZeroMarkValue(i);
					rowContent[2] = (true == ZeroMarkChecker.getNeedsUpdate(i)) ? "Yes" : "No";

					zeroMarkTable[rowIndex++] = rowContent;
				}

				zeroMarkCheckReport += com.emc.clariion.utility.StringUtility.gettable(zeroMarkTable, 2, 64, 2, "...", "-");

				if (needUpdate)
				{
					// The replacement message is chosen only when at least one drive needs an
					// update; a small drive on its own, with no update needed, still leads to the
					// pass branch.
					if (needReplacedSystemDriveList.length() > 0)
					{
						// With the list "0, 2, " the last comma is at index 4, so the summary
						// names "0, 2".
						int indexOfLastComma = needReplacedSystemDriveList.lastIndexOf(",");
						setCheckSummary("Must replace system drive " + needReplacedSystemDriveList.substring(0, indexOfLastComma) + " to 73GB or greater before updating zero mark");
						//set check summary
						if (_pseaCheckPass == false) {
							// When the conversion LUN check did not pass, the summary is set again
							// with a message that also requires that check.
							setCheckSummary("Must replace system drive " + needReplacedSystemDriveList.substring(0, indexOfLastComma) + "  to 73GB or greater and pass conversion lun check before updating zero mark");

						}

					}
					else
					{
						// driveList ends with a space, so drives 1 and 3 give "Drive 1 3 need(s)
						// updating zero mark".
						setCheckSummary("Drive " + driveList + "need(s) updating zero mark");
						
						//set check summary
						if (_pseaCheckPass == false) {
							setCheckSummary("Must pass conversion lun check before updating zero mark");
						}

					}
					//Issue
					ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
					issue.setIssue("Check failed: zero mark needs update");
					issue.setIssueSeverity("CAP_Critical");
					issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
					addCheckIssue(issue);
				}
				else // no needUpdate
				{
					ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
					issue.setIssue("Check passed: zero mark does not need update");
					issue.setIssueSeverity("CAP_Informational");
					issue.setIssueAction("None required.");
					addCheckIssue(issue);
					setCheckSummary("Zero mark does not need update.");
				}

				// The table is stored as the report details whether or not an update is needed.
				setCheckReportDetails(zeroMarkCheckReport);
			}
			else
			{
				ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(getNameOfCheck());
				issue.setIssue("Check cannot complete: " + processError);
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
				addCheckIssue(issue);

				setCheckSummary(processError);

				setCheckReportDetails("Cannot generate Zero Mark Check report due to " + processError + StringUtility.addnewline(1));
			}

			// Reset to 0 so that the result step below matches no case and adds no second issue
			// after a completed run.
			convType = 0;
		}
		else if (convType == 1)
		{
			// Code 1 is only logged here; its issue and failed status are recorded by
			// _composeZeroMarkCheckResult.
			CRCLogUtil.CRCLog("Internal error occurred - CRCPlatformUtil.checkConversionType()");
		}

		_composeZeroMarkCheckResult(convType);
	}

	/**
	 * Codes 1 and 2 record a warning and a failed status. Code 3 records an informational pass
	 * because the check does not apply in-family. Any other code, including the 0 set after a run,
	 * adds nothing.
	 */
	private void _composeZeroMarkCheckResult(int type)
	{
		String checkName = getNameOfCheck();

		ConversionReadinessCheckIssue issue = new ConversionReadinessCheckIssue(checkName);
		switch(type)
		{
			case 1: // internal error
				issue.setIssue("Check aborted: internal error was encountered.");
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Refer to Logger window for further detail.");
				addCheckIssue(issue);

				setCheckSummary("Check aborted: internal error was encountered, please refer to Logger window for details");
				setCheckPassStatus(false);
				break;

			case 2: // unrecognized platform
				issue.setIssue("Check aborted: platform model is unrecognized.");
				issue.setIssueSeverity("CAP_Warning");
				issue.setIssueAction("Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.");
				addCheckIssue(issue);

				setCheckSummary("Current platform <" + getPlatform() + "> is unrecognized.");
				setCheckPassStatus(false);
				break;

			case 3: // in-family, not apply
				issue.setIssue("Check passed: source and target are the same platform family.");
				issue.setIssueSeverity("CAP_Informational");
				issue.setIssueAction("None required.");
				addCheckIssue(issue);

				setCheckSummary(checkName + " is not required for in-family conversion. Current platform is <" + getPlatform() + ">.");
				setCheckPassStatus(true);
				break;

			default:
				break;
		}
	}
}

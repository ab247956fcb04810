/*
 * Drives one conversion readiness run: it reads the start platform from the two SPs, loads the
 * conversion paths from an XML resource, lets the user pick a path in the wizard, then runs the
 * checks that path names and reports the result. runConversionReadinessCheck is the single entry
 * point. It hands the chosen path to _runChecksBasedOnSelectedConvPath, which turns the check
 * names into a bit mask via _getRunFlag and runs each flagged check. Every check object is
 * appended to _checkList, which then feeds CRCReportManager for both the report and the overall
 * severity, and that severity picks the dialog in _promptDialogAfterCheck.
 */
package cap.wizard.ConversionReadinessCheck;

import cap.CapMainReport;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.ResourceLocator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.xml.sax.InputSource;

/**
 * @class ConversionReadinessCheckManager
 * @brief
 * Below steps manage the CRC check as follows:
 * - Collect current array information from CAP Data
 *
 * - User selects source,target Conversion Mtrix on CR Wizard
 * - Run the check as per path selected
 * - Create the Report
 * - Prompt result
 */

public class ConversionReadinessCheckManager implements IConversionReadinessCheck {

	/**
	 * Conversion Path XML fileName
	 */
	public static final String CONFIG_FILE = "configData\\Conversion.xml";

	/**
	 * Passed to the clone checks as the check names they report under.
	 */
	public static final String CLONE_CPL_CHECK = "CX4 Clone CPL Check";
	public static final String CLONE_STATE_CHECK = "CX4 Clone State Check";

	private CapObject _capObj = null;
	/**
	 * Holds every check run, in run order. It is only ever appended to, so repeated runs on one
	 * instance accumulate their checks here.
	 */
	private ArrayList _checkList = new ArrayList();
	private CapMainReport _frameOwner = null;

	public ConversionReadinessCheckManager(CapObject object, CapMainReport owner) {
		_capObj = object;
		_frameOwner = owner;
	}

	/**
	 * Ends with only a log entry, and no report or dialog, when the platform can't be read, the
	 * path table is empty, or the wizard yields no path with a target platform.
	 */
	public void runConversionReadinessCheck() {
		String startPlatform = CRCPlatformUtil.getPlatformModel(
				_capObj.getCap().getSpA(), _capObj.getCap().getSpB());
		if(null == startPlatform) {
			CRCLogUtil.CRCLog("Error: Cannot get the start platform type.");
			return;
		}

		CRCXmlProcess xmlProc = new CRCXmlProcess();
		InputSource source = ResourceLocator
				.getApplicationResourceInputSource(CRCXmlProcess.class,
						CONFIG_FILE);
		xmlProc.parse(source);
		Vector conversionPaths = xmlProc.getConversionPaths();
		if(0 == conversionPaths.size()) {
			CRCLogUtil.CRCLog("Error: Conversion paths table is NULL.");
			return;
		}

		// SP A's revision is preferred; SP B's is used when A reports null, an empty string, or
		// "Unknown" in any case.
		String currentBundleRev = _capObj.getCap().getSpA().getRevision();
		if(currentBundleRev == null || currentBundleRev.length() == 0 || currentBundleRev.equalsIgnoreCase("Unknown"))
			currentBundleRev = _capObj.getCap().getSpB().getRevision();

		ConversionReadinessCheckWizard crcWizard = new ConversionReadinessCheckWizard(currentBundleRev, _frameOwner, startPlatform, conversionPaths);
		crcWizard.showWizard();
		// The path is read as soon as showWizard returns; a null path or a null target platform
		// skips both the checks and the report.
		ConversionPath convPath = crcWizard.getData().getConversionPath();
		if(null != convPath && null != convPath.getTargetPlatform()) {
			_runChecksBasedOnSelectedConvPath(convPath);
			CRCReportManager.createCRCReport(_checkList, _capObj, convPath);
			_promptDialogAfterCheck(CRCReportManager.getOverAllSeverity(_checkList));
		} else {
			CRCLogUtil.CRCLog("Error: Selected conversion path is INVALID");
		}
	}

	/**
	 * Builds a bit mask of the checks configured for the conversion path.
	 * Returns -255 if the check dependencies are not satisfied.
	 */
	private int _getRunFlag(ConversionPath convPath) {
		// Each recognised check name sets one bit, matched case-insensitively. PSEA is 0x1, zero
		// mark 0x2, LDPL 0x4, port 0x8, limit 0x10, drive type 0x20, start revision 0x40, clone
		// CPL 0x80, clone state 0x100 and system drive size 0x200. Unknown names set nothing, and
		// duplicates collapse. Example: {"PSEA_CHECK","LDPL_CHECK"} gives 0x5.
		int runFlag = 0x0;
		Vector checksList = convPath.getChecks();
		Iterator checkList = checksList.iterator();
		while (checkList.hasNext()) {
			String check = (String) checkList.next();
			if(check.equalsIgnoreCase("PSEA_CHECK"))
				runFlag |= 0x1;
			else if(check.equalsIgnoreCase("ZERO_MARK_CHECK"))
				runFlag |= 0x2;
			else if(check.equalsIgnoreCase("LDPL_CHECK"))
				runFlag |= 0x4;
			else if(check.equalsIgnoreCase("CX3-20f_CX3-40f_PORT_CHECK"))
				runFlag |= 0x8;
			else if(check.equalsIgnoreCase("CX700_CX3-40f_LIMIT_CHECK"))
				runFlag |= 0x10;
			else if(check.equalsIgnoreCase("FC_SYSTEM_DRIVE_TYPE_CHECK"))
				runFlag |= 0x20;
			else if(check.equalsIgnoreCase("START_REV_CHECK"))
				runFlag |= 0x40;
			else if(check.equalsIgnoreCase("CX4_CLONE_CPL_CHECK"))
				runFlag |= 0x80;
			else if(check.equalsIgnoreCase("CX4_CLONE_STATE_CHECK"))
				runFlag |= 0x100;
			else if(check.equalsIgnoreCase("CX4_SYSTEM_DRIVE_SIZE_CHECK"))
				runFlag |= 0x200;
		}
		if(_isRunFlagValid(runFlag)) {
			return runFlag;
		}
		CRCLogUtil.CRCLog("Zero Mark check and(or) Layer Drive Private Lun check require conversion lun check to be run first.");
		// The sentinel is negative, while any mask built above lies between 0 and 0x3FF, so it
		// cannot be mistaken for a real mask.
		return -255;
	}

	private boolean _isRunFlagValid(int runFlag) {
		// Zero mark (0x2) and LDPL (0x4) both need PSEA (0x1) in the same mask. For example, 0x4
		// fails while 0x5 and 0x6 pass.
		if((runFlag & 0x2) > 0 || (runFlag & 0x4) > 0) {
			if((runFlag & 0x1) > 0)
				return true;
			return false;
		}
		return true;
	}

	private void _runChecksBasedOnSelectedConvPath(ConversionPath convPath ) {
		int runFlag = _getRunFlag(convPath);
		if(-255 == runFlag) {
			CRCLogUtil.CRCLog("Errror: Check dependency is not satisfied. Check XML configruation file");
			return;
		}
		// Records which checks have finished; only its PSEA bit is read, to gate LDPL and zero
		// mark.
		int doneFlag = 0;
		boolean pseaCheckStatus = false;
		ArrayList pseaLunList = new ArrayList();
		// Each pass runs the first flagged check in branch order and clears its bit with XOR, so
		// the loop ends when the mask reaches zero. PSEA comes first, so the checks that depend on
		// it always find it done. Example: 0x7 runs PSEA (leaving 0x6), then LDPL (0x2), then zero
		// mark (0).
		while(runFlag > 0) {
			if((runFlag & 0x1) > 0) {
				CRCLogUtil.CRCLog("Do PSEA check");
				ConversionPSEALunCheck pseaCheck = new ConversionPSEALunCheck(_capObj, convPath);
				pseaCheck.doAnalysis();
				_checkList.add(pseaCheck);
				runFlag = (runFlag ^ 0x1);
				doneFlag |= 0x1;
				// PSEA results are carried forward: its pass status goes to zero mark and its LUN
				// list goes to LDPL.
				pseaCheckStatus = pseaCheck.getCheckPassStatus();
				pseaLunList = pseaCheck.getPSEALunAndMetaLunList();
			} else if((runFlag & 0x4) > 0 && (doneFlag & 0x1) > 0) {
				ConversionLDPLCheck ldplCheck = new ConversionLDPLCheck(_capObj, pseaLunList);
				ldplCheck.doAnalysis();
				_checkList.add(ldplCheck);
				runFlag = (runFlag ^ 0x4);
				doneFlag |= 0x4;
			} else if((runFlag & 0x2) > 0 && (doneFlag & 0x1) > 0) {
				CRCLogUtil.CRCLog("Do Zero Mark check");
				ConversionZeroMarkCheck zeroMarkCheck = new ConversionZeroMarkCheck(_capObj, convPath);
				zeroMarkCheck.doAnalysis(pseaCheckStatus);
				_checkList.add(zeroMarkCheck);
				runFlag = (runFlag ^ 0x2);
				doneFlag |= 0x2;
			} else if((runFlag & 0x40) > 0) {
				CRCLogUtil.CRCLog("Do start bundle revision check");
				ConversionStartBundleRevisionCheck startRevCheck = new ConversionStartBundleRevisionCheck(_capObj, convPath);
				startRevCheck.doAnalysis();
				_checkList.add(startRevCheck);
				runFlag = (runFlag ^ 0x40);
				doneFlag |= 0x40;
			} else if((runFlag & 0x8) > 0) {
				CRCLogUtil.CRCLog("Do CX3-20f to CX3-40f conversion port check");
				ConversionCX3_20fToCX3_40f_PortCheck portCheck = new ConversionCX3_20fToCX3_40f_PortCheck(_capObj);
				portCheck.doAnalysis();
				_checkList.add(portCheck);
				runFlag = (runFlag ^ 0x8);
				doneFlag |= 0x8;
			} else if((runFlag & 0x10) > 0) {
				CRCLogUtil.CRCLog("Do CX700 to CX3-40f conversion limit check");
				ConversionCX700ToCX3_40f_LimitCheck limitCheck = new ConversionCX700ToCX3_40f_LimitCheck(_capObj);
				limitCheck.doAnalysis();
				_checkList.add(limitCheck);
				runFlag = (runFlag ^ 0x10);
				doneFlag |= 0x10;
			} else if((runFlag & 0x20) > 0) {
				CRCLogUtil.CRCLog("Do Fiber Channel System Drive Type Check");
				FCSystemDriveTypeCheck driveTypeCheck = new FCSystemDriveTypeCheck(_capObj);
				driveTypeCheck.doAnalysis();
				_checkList.add(driveTypeCheck);
				runFlag = (runFlag ^ 0x20);
				doneFlag |= 0x20;
			} else if((runFlag & 0x80) > 0) {
				CRCLogUtil.CRCLog("Do CX4 Clone CPL check");
				ConversionCloneCPLCheck cloneCheck = new ConversionCloneCPLCheck(_capObj, convPath, CLONE_CPL_CHECK);
				cloneCheck.doAnalysis();
				_checkList.add(cloneCheck);
				runFlag = (runFlag ^ 0x80);
				doneFlag |= 0x80;
			} else if((runFlag & 0x100) > 0) {
				CRCLogUtil.CRCLog("Do CX4 Clone state check");
				ConversionCloneStateCheck cloneCheck = new ConversionCloneStateCheck(_capObj, convPath, CLONE_STATE_CHECK);
				cloneCheck.doAnalysis();
				_checkList.add(cloneCheck);
				runFlag = (runFlag ^ 0x100);
				doneFlag |= 0x100;
			} else if((runFlag & 0x200) > 0) {
				CRCLogUtil.CRCLog("Do CX4 System Drive check");
				ConversionSystemDrivesCheck systemDriveCheck = new ConversionSystemDrivesCheck(_capObj);
				systemDriveCheck.doAnalysis();
				_checkList.add(systemDriveCheck);
				runFlag = (runFlag ^ 0x200);
				doneFlag |= 0x200;
			}
		}
	}

	private void _promptDialogAfterCheck(String overallSeverity) {
		// The severity is compared case-insensitively. Any value other than the three known ones
		// gets the generic "unknown issues" message, and each dialog is parented on the main
		// report's focus owner.
		if(overallSeverity.equalsIgnoreCase("CAP_Critical")) {
			JOptionPane.showMessageDialog(_frameOwner.getFocusOwner(), "Conversion Readiness Check Failed!", "Conversion Readiness Check Result", JOptionPane.ERROR_MESSAGE );
	    } else if(overallSeverity.equalsIgnoreCase("CAP_Warning")) {
	    	JOptionPane.showMessageDialog(_frameOwner.getFocusOwner(), "Conversion Readiness Check Warning!", "Conversion Readiness Check Result", JOptionPane.WARNING_MESSAGE );
	    } else if(overallSeverity.equalsIgnoreCase("CAP_Informational")) {
	    	JOptionPane.showMessageDialog(_frameOwner.getFocusOwner(), "Conversion Readiness Check Passed.", "Conversion Readiness Check Result", JOptionPane.INFORMATION_MESSAGE );
	    } else {
	    	JOptionPane.showMessageDialog(_frameOwner.getFocusOwner(), "Conversion Readiness Check has unknown issues.", "Conversion Readiness Check Result", JOptionPane.INFORMATION_MESSAGE );
	    }
	}
}

package cap.wizard;

import cap.utility.UiProgress;
import cap.utility.UserRegistrationXml;
import cap.wizardJobFactory.factoryJobs.FBIAutoStart;

import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.arrayComms.ManagedByInfo;
import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.utility.FileMonitorManager;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.MessageLogger;
import com.emc.clariion.utility.StringUtility;
import com.emc.clariion.utility.SymbolicPath;
import com.emc.clariion.utility.utils;

import java.awt.Container;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A capture tool-specific implementation of the data object that is available to
 * all panels in a wizard. Includes simplified access to the currently active
 * CAT profile.
 */
public class CapWizardProfileData extends CapWizardData {
	/**
	 * Activity and case type strings are compared with equals, so any change here must match the
	 * values the UI stores.
	 */
	public static final String ACTIVITYTYPE_SELECT = "Select";
	public static final String ACTIVITYTYPE_NEWINSTALL = "New Install";
	public static final String ACTIVITYTYPE_HWUPGRADE = "Hardware Upgrade";
	public static final String ACTIVITYTYPE_SWUPGRADE = "Software Upgrade";
	public static final String ACTIVITYTYPE_FCO = "FCO";
	public static final String ACTIVITYTYPE_HWREPLACEMENT = "Hardware Replacement";
	public static final String ACTIVITYTYPE_CFGCHANGE = "Configuration Change";
	public static final String ACTIVITYTYPE_CFGREVIEW = "Configuration Review";
	public static final String ACTIVITYTYPE_OTHER = "Other";
	public static final String CASETYPE_SELECT = "Select";
	public static final String CASETYPE_CSISR = "CSI Service Request";
	public static final String CASETYPE_CSITASK = "CSI Task Number";
	public static final String CASETYPE_PASNUMBER = "PAS Number";
	public static final String CASETYPE_OTHER = "Other";
	private static final String EXTERNAL_HOSTS_DIR = "Hosts";
	private static final String EXTERNAL_HAHOSTS_DIR = "HAHosts";
	private static final String EXTERNAL_HOSTS_AND_SWITCHES_DIR = "HostsAndSwitches";
	private static final String EXTERNAL_SWITCHES_DIR = "Switches";
	/**
	 * Compared with the array's major release number in isSupportedVersion.
	 */
	public static final int SPC_SUPPORTED_REVISION = 6;
	/**
	 * Name used to save a copy of the text displayed in the UI. Not all UIs
	 * write any text, so not all captures will have this file.
	 */
	private static final String DIALOGTEXT_TXT = "DialogText.txt";
	/**
	 * Used for hosts, switches and other non-array output.
	 */
	private static final String PATH_FOR_EXTERNAL_FILES = "%case_number"
			+ File.separator + "%date";
	/**
	 * Placeholders are filled from serial and case number in setOutputDir().
	 */
	private static final String PATH_FOR_ARRAYS = "%case_number" + File.separator
			+ "%serial" + "_" + "%date";
	public static final String NAVI_EXPRESS = "NaviExpress";
	/**
	 * Type of case, from the site information section.
	 */
	private static String caseType = "";
	/**
	 * Case number typed in by the user, from the site information section.
	 */
	private static String caseNumber = "";
	/**
	 * Site ID typed in by the user, from the site information section.
	 */
	private static String siteID = "";
	/**
	 * Site name typed in by the user, from the site information section.
	 */
	private static String siteName = "";
	/**
	 * Type of activity, from the site information section.
	 */
	private static String activityType = "";
	/**
	 * Description of planned activity, from the site information section.
	 */
	private static String activityDesc = "";
	/**
	 * Remarks typed in by the user, from the site information section.
	 */
	private static String remarks = "";
	/**
	 * Reference to the UI component that displays wizard information.
	 */
	private DisplayObject capDisplay = null;
	private CapObject capObject = null;
	private boolean fbiRunProcess = false;
	private boolean fbiDoResize = true;
	/**
	 * Read from settings when the object is built; later settings changes do not affect this
	 * instance.
	 */
	private long totalTimeout = CAP_Settings.getWizardProcMaxRun();
	/**
	 * Both check intervals are in milliseconds.
	 */
	private long reportCheck = 5 * 1000; // 5 seconds.
	private long zeroDiskCheck = 30 * 1000; // 30 seconds.
	/**
	 * Path information used to store captured information.
	 */
	private SymbolicPath path = new SymbolicPath(null, PATH_FOR_ARRAYS);
	/**
	 * Time when the process started.
	 */
	private Calendar startTime = null;
	/**
	 * Time when the process finished.
	 */
	private Calendar finishTime = null;
	/**
	 * Serial number of the array on which the capture is being done.
	 */
	private String serial = "";
	/**
	 * The Revision string of the array on which the capture is being done.
	 */
	private String revisionString = "";
	/**
	 * The major release number of the array on which the capture is being
	 * done.
	 */
	private int revision = 0;
	/**
	 * The UI that is displaying the wizard.
	 */
	private UiProgress ui = null;
	/**
	 * Logger responsible for writing information to the log file.
	 */
	private ILogger logger = null;
	/**
	 * File object representing the directory where the capture results are
	 * stored.
	 */
	private File arrayFilesDir = null;
	/**
	 * Static cache of the external-files folder for the current case, shared by all instances. It
	 * is cleared by resetVectors.
	 */
	private static String workingDir2 = null;
	/**
	 * Logger used to log information displayed in the UI.
	 */
	private MessageLogger uiLogger = null;
	/**
	 * File object that contains the ha tools report.
	 */
	private File haToolsReport = null;
	/**
	 * Filename of the report that the wizard process is logging.
	 */
	private String reportName = "";
	/**
	 * List of sp array objects that are comanaged by the SP being captured.
	 */
	private static Vector spArrays = new Vector();
	/**
	 * Collection of bad hosts found by the site checkout process, specifically
	 * because their state prevented navicli from working. Used to write a
	 * disabled_hosts.txt file in the capture folder
	 */
	private static Vector badHosts = null;
	/**
	 * Collection of bad switches found by the site checkout process,
	 * specifically because their state prevented navicli from working. Used to
	 * write a disabled_hosts.txt file in the capture folder
	 */
	private static Vector badSwitches = null;
	/**
	 * List of hosts that are in high availability mode (power path hosts etc.)
	 */
	private static ArrayList haHosts = null;
	/**
	 * A List of disks in the array. populated from collection of disks that
	 * have no WWN as returned by faulberzero command.
	 */
	private Vector diskList = null;
	/**
	 * Flag indicating whether zero disk process should be skipped
	 */
	private boolean _skipZeroDisk = false;
	/**
	 * List of sp collect files
	 */
	private Vector spCollectFiles = null;
	/**
	 * Lines to write to the UI messages log file after capture is complete.
	 */
	private Vector uiDisplayLines = null;
	/**
	 * List of zip files for uploading
	 */
	private static Vector uploadQueue = null;
	/**
	 * Name of the current wizard process - wizardPackage will use for the
	 * CAPXmlDocument information
	 */
	private String _wizardName = "CapWizard";
	/**
	 * Zip file name
	 */
	private String _zipFileName = null;
	/**
	 * An instance of the FBI auto start job
	 */
	private FBIAutoStart _fbiInstance = null;
	/**
	 * An instance of the FileMonitorManager for the use of FBI and other file
	 * monitoring utilities.
	 */
	private FileMonitorManager _fileMonitorManager = null;

	/**
	 * Constructor.
	 */
	public CapWizardProfileData() {
		this(null, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param profile
	 *            Cap profile that contains information entered by the user.
	 *            This object will be saved/restored to/from a file.
	 * @param display
	 *            Reference to the UI available to section classes.
	 */
	public CapWizardProfileData(CapProfile profile, DisplayObject display) {
		if (profile != null) {
			initProfile(profile);
		} else {
			initProfile(new CapProfile());
			// A new profile defaults to collecting SP collects, hosts and switches, with
			// init-from-profile and limit control on.
			getProfile().setCollectSpc(true);
			getProfile().setInitFromProfile(true);
			getProfile().setLimitControl(true);
			getProfile().setCollectHosts(true);
			getProfile().setCollectSwitches(true);
		}
		capDisplay = display;
		try {
			// A failure is only logged, and the path keeps the root it was constructed with.
			path.setRootPath(CAP_Settings.getArchivePath());
		} catch (Exception e) {
			Logger.report(e.getMessage());
		}
	}

	/**
	 * Clone constructor. Makes a copy of all data in this object.
	 * 
	 * @param org
	 *            Original object being copied.
	 */
	public CapWizardProfileData(CapWizardProfileData org) {
		super(org);
		capDisplay = org.capDisplay;
		capObject = org.capObject;
		// The profile is cloned before setSpInfo, because setSpInfo reads its wait, interval, path
		// and credentials. For a non-null spInfo it then replaces the profile with the named
		// profile for that serial.
		initProfile((CapProfile) (org.getProfile().clone()));
		setSpInfo(org.spInfo);
		fbiRunProcess = org.fbiRunProcess;
		fbiDoResize = org.fbiDoResize;
		totalTimeout = org.totalTimeout;
		reportCheck = org.reportCheck;
		zeroDiskCheck = org.zeroDiskCheck;
		// The SymbolicPath object is shared, not copied, so setPath on either object changes the
		// root for both.
		path = org.path;
		startTime = org.startTime;
		finishTime = org.finishTime;
		serial = org.serial;
		revisionString = org.revisionString;
		revision = org.revision;
		ui = org.ui;
		arrayFilesDir = org.arrayFilesDir;
		// The copy starts without an HA tools report. Logger, FBI job, file monitor, wizard name,
		// zip name and the skip flag also keep their initial values.
		haToolsReport = null;
		reportName = org.reportName;
		diskList = org.diskList;
		spCollectFiles = org.spCollectFiles;
		// The copy collects its own display lines. It shares uiLogger, so both objects still write
		// to the same DialogText file.
		uiDisplayLines = new Vector();
		uiLogger = org.uiLogger;
	}

	/**
	 * Clone method. Makes a copy of this object.
	 * 
	 * @return This object constructed via the clone constructor.
	 */
	public Object clone() {
		return new CapWizardProfileData(this);
	}

	/**
	 * Profile of the currently active array and user.
	 */
	private CapProfile privateProfile = null;
	/**
	 * Object that represents the array being captured.
	 */
	private SpArrayInfo spInfo = null;

	/**
	 * Returns the single profile we're using for this capture.
	 * 
	 * @return The single active profile.
	 */
	public CapProfile getProfile() {
		return privateProfile;
	}

	/**
	 * Initializes the supplied profile.
	 * 
	 * @param p
	 *            New profile entered by the user.
	 */
	public void initProfile(CapProfile p) {
		privateProfile = p;
	}

	/**
	 * Sets the profile assigned here and carries over some previously entered
	 * settings.
	 * 
	 * @param aProfile
	 *            Profile to be assigned.
	 */
	public void setProfile(CapProfile aProfile) {
		// Works on a clone, so the caller's profile is left unchanged. Tuning values and
		// credentials come from the current profile, which must not be null.
		aProfile = (CapProfile) (aProfile.clone());
		aProfile.setMaxNoProgressWait(getProfile().getMaxNoProgressWait());
		aProfile.setCheckInterval(getProfile().getCheckInterval());
		aProfile.setNavicliPath(getProfile().getNavicliPath());
		aProfile.copyCredentialsFrom(getProfile());
		initProfile(aProfile);
	}

	/**
	 * Returns the IP address of the first SP.
	 * 
	 * @return First SP IP address.
	 */
	public String getSpAIp() {
		return getProfile().getSpAIp();
	}

	/**
	 * Sets the IP address assigned to the first SP.
	 * 
	 * @param ip
	 *            IP address assigned to the first SP.
	 */
	public void setSpAIp(String ip) {
		getProfile().setSpAIp(ip);
	}

	/**
	 * Returns the IP address of the second SP.
	 * 
	 * @return Second SP IP address.
	 */
	public String getSpBIp() {
		return getProfile().getSpBIp();
	}

	/**
	 * Sets the IP address assigned to the second SP.
	 * 
	 * @param ip
	 *            IP address assigned to the second SP.
	 */
	public void setSpBIp(String ip) {
		getProfile().setSpBIp(ip);
	}

	/**
	 * Returns the number of SPs currently assigned to this profile.
	 * 
	 * @return Number of currently active SPs.
	 */
	public int getSPCount() {
		String spA = getSpAIp();
		String spB = getSpBIp();
		int count = 0;
		// Null or empty addresses count as absent, so the result is 0 to 2.
		if ((spA != null) && (spA.length() > 0)) {
			count++;
		}
		if ((spB != null) && (spB.length() > 0)) {
			count++;
		}
		return count;
	}

	/**
	 * Returns a formatted list of the active SP IP addresses.
	 * 
	 * @return Returns formatted list of active SP IP addresses.
	 */
	public String getSpIp() {
		return getProfile().getSpIp();
	}

	/**
	 * Returns the path to the location where NAVICLI executable is located.
	 * 
	 * @return Path where NAVICLI executable is located.
	 */
	public String getNaviCliPath() {
		return getProfile().getNavicliPath();
	}

	/**
	 * Sets the location where the NAVICLI executable is located.
	 * 
	 * @param path
	 *            Path where NAVICLI executable is located.
	 */
	public void setNaviCliPath(String path) {
		getProfile().setNavicliPath(path);
	}

	/**
	 * Returns how frequently the UI will check to see if the task has finished.
	 * 
	 * @return Time between checks for the task completion.
	 */
	public long getCheckInterval() {
		return getProfile().getCheckInterval();
	}

	/**
	 * Sets how frequently the UI will check to see if the task has finished.
	 * 
	 * @param ms
	 *            Time between checks for task completion.
	 */
	public void setCheckInterval(long ms) {
		getProfile().setCheckInterval(ms);
	}

	/**
	 * Returns the maximum number of milliseconds that can elapse without the
	 * Zeroing script making progress. e.g. no new line in the command output.
	 * 
	 * @return Time before the array is considered to be locked up.
	 */
	public long getMaxNoProgressWait() {
		return getProfile().getMaxNoProgressWait();
	}

	/**
	 * Sets the maximum number of milliseconds that can elapse without the
	 * Zeroing script making progress. e.g. new line in the command output.
	 * 
	 * @param ms
	 *            Time before the array is considered to be locked up.
	 */
	public void setMaxNoProgressWait(long ms) {
		getProfile().setMaxNoProgressWait(ms);
	}

	/**
	 * Returns the array information based on the SPs specified in the profile
	 * and the credentials used to connect to the array.
	 * 
	 * @return Array information based on the SPs and credentials.
	 */
	public SpArrayInfo getSpInfo() {
		return spInfo;
	}

	/**
	 * Sets the array information based on the discovery process that discovered
	 * the information.
	 * 
	 * @param spInfo
	 *            Discovered array information.
	 */
	public void setSpInfo(SpArrayInfo spInfo) {
		this.spInfo = spInfo;
		if (spInfo != null) {
			serial = spInfo.getSerialNo();
			// Order matters: settings are carried over from the current profile before initProfile
			// replaces it. The SP addresses from spInfo then override those stored in the named
			// profile.
			CapProfile aProfile = Profiles.getNamedProfile(serial);
			aProfile = (CapProfile) (aProfile.clone());
			aProfile.setName(serial);
			aProfile.setMaxNoProgressWait(getProfile().getMaxNoProgressWait());
			aProfile.setCheckInterval(getProfile().getCheckInterval());
			aProfile.setNavicliPath(getProfile().getNavicliPath());
			aProfile.copyCredentialsFrom(getProfile());
			initProfile(aProfile);
			getProfile().setSpAIp(spInfo.getSpAip());
			getProfile().setSpBIp(spInfo.getSpBip());
			ArrayAgentInfo info = spInfo.getArrayInfo();
			// With no agent info, the revision values from the previous array are left unchanged.
			if (info != null) {
				revisionString = info.getRevisionString();
				revision = info.getMajorReleaseNumber();
			}
		}
	}

	/**
	 * Gets appropriate agent info for current spInfo. This function was added
	 * as storing agent info in profile is not desired in order to avoid ending
	 * up with hundreds of agent info objects.
	 * 
	 * @return Agent information.
	 */
	public ArrayAgentInfo getAgentInfo() {
		return spInfo == null ? null : spInfo.getArrayInfo();
	}

	/**
	 * Gets management information for current spInfo.
	 * 
	 * @return Management information.
	 */
	public ManagedByInfo getmanagedByInfo() {
		return spInfo == null ? null : spInfo.getManagedByInfo();
	}

	/**
	 * Returns the serial number of the array currently assigned.
	 * 
	 * @return Serial number provided by the current SP info object. If there is
	 *         no info currently assigned, the string "Unknown" is returned.
	 */
	public String getSerialNo() {
		// Reads the serial from spInfo, not the serial field. The two can differ after setSerial
		// or setOutputDir(String).
		return spInfo != null ? spInfo.getSerialNo() : "Unknown";
	}

	/**
	 * Returns a formatted string representation of the object. Saves from
	 * having to do extra formatting in UI.
	 * 
	 * @return Formatted serial number.
	 */
	public String toString() {
		return getSerialNo();
	}

	/**
	 * Test for Naviexpress array
	 * 
	 * @return boolean indicating if the currently loaded array is managed by
	 *         naviexpress
	 */
	public boolean isNaviExpress() {
		// Requires spInfo. Without it getmanagedByInfo returns null and this call throws.
		if (getmanagedByInfo().getManagedBy().equals(NAVI_EXPRESS)) {
			return true;
		} else
			return false;
	}

	/**
	 * Add a host to the list of ha hosts
	 * 
	 * @param host
	 *            host name to put into the list
	 */
	public synchronized void addHost(Object host) {
		// Duplicates are rejected using equals. The list is static and shared by all instances.
		if (haHosts == null) {
			haHosts = new ArrayList();
			haHosts.add(host);
		} else if (!haHosts.contains(host)) {
			haHosts.add(host);
		}
	}

	/**
	 * Add a zipfile to the uploadQueue
	 * 
	 * @param zipFile
	 *            zipfile to add to the queue
	 */
	public synchronized void addToUploadQueue(File zipFile) {
		// Adding the same file again is ignored, using File.equals.
		if (uploadQueue == null) {
			uploadQueue = new Vector();
			uploadQueue.add(zipFile);
		} else if (!uploadQueue.contains(zipFile)) {
			uploadQueue.add(zipFile);
		}
	}

	/**
	 * Returns the upload queue for processing
	 * 
	 * @return Vector upload queue
	 */
	public synchronized Vector getUploadQueue() {
		// Hands the queue to the caller and clears it, so each file is returned once. Returns null
		// when nothing was queued, and later additions start a new Vector.
		Vector result = uploadQueue;
		uploadQueue = null;
		return result;
	}

	/**
	 * Writes a line of dashes to the display pane.
	 */
	public void drawline() {
		println("");
		println("--------------------------------------------------------------------------------");
	}

	/**
	 * Generates a report filename based on the array serial number and the
	 * capture report.
	 * 
	 * @param processName
	 *            Name of the capture report being worked on.
	 */
	public void generateReportName(String processName) {
		// Spaces are removed from the process name. Example: serial "ABC" and "Site Checkout" give
		// "ABC_SiteCheckout_report.txt". An empty serial leaves a leading underscore.
		reportName = serial + "_" + processName.replaceAll(" ", "")
				+ "_report.txt";
	}

	/**
	 * Returns the process to the previous screen in the wizard.
	 * 
	 * @param goBack
	 *            Displays the previous screen when true; Displays the current
	 *            screen when false.
	 */
	public void goFailure(boolean goBack) {
		ui.goFailure(goBack);
	}

	/**
	 * Returns whether processing time has exceeded the maximum allotted time.
	 * 
	 * @param leaveTimeForSpCollect
	 *            Includes the estimated SP collect duration when true.
	 * @return process has consumed the maximum allotted time.
	 */
	public boolean hasTimedOut(boolean leaveTimeForSpCollect) {
		// Needs init() to have set startTime. Example: a 3,600,000 ms limit with 3,000,000 ms
		// elapsed and a 900,000 ms SP collect estimate gives 3,900,000, which counts as timed out.
		long runTime = utils.getElapsedTimeSince(startTime);
		if (leaveTimeForSpCollect) {
			runTime += CAP_Settings.getSpCollectEstimatedDuration();
		}
		return runTime >= totalTimeout;
	}

	/**
	 * Resets the capture process start and finish times.
	 */
	public void init() {
		// Also drops the FBI job from a previous run.
		startTime = new GregorianCalendar();
		finishTime = null;
		_fbiInstance = null;
	}

	/**
	 * Shows a message box.
	 * 
	 * @param msg
	 *            Main body of the message.
	 * @param title
	 *            Title of the message box.
	 * @param options
	 *            Message box type. E.g. OK button, OK Cancel button, Yes No
	 *            buttons etc.
	 */
	public void msgBox(String msg, String title, int options) {
		// Always adds the standard OK prompt.
		msgBox(msg, "Select OK when ready to continue to the next step.",
				title, options);
	}

	/**
	 * Shows a message box.
	 * 
	 * @param msg
	 *            Main body of the message.
	 * @param prompt
	 *            Instructions for the user. May be blank.
	 * @param title
	 *            Title of the message box.
	 * @param options
	 *            Message box type. E.g. OK button, OK Cancel button, Yes No
	 *            buttons etc.
	 */
	public void msgBox(String msg, String prompt, String title, int options) {
		// The message is echoed to the display pane before the dialog blocks.
		println(". . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
		println("MessageBox:  \"" + title + "\"");
		println(msg);
		println(". . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . . .");
		// The prompt is appended after a blank line only when it is non-empty.
		String message = ((prompt != null) && (prompt.length() > 0)) ? (msg
				+ "\n\n" + prompt) : msg;
		// Modal; requires ui to be set, since it supplies the dialog owner.
		JOptionPane.showMessageDialog(ui.getOwner(), message, title, options);
	}

	/**
	 * Displays a message in the capture process. If multiple lines are sent,
	 * only the first is prefixed with the time stamp. The following lines are
	 * prefixed with blanks for formatting.
	 * 
	 * @param msg
	 *            Message being displayed.
	 */
	public void println(String msg) {
		String text = utils.getCurrentTime() + "  ";
		// A null msg throws here, outside the try, because StringReader needs a string.
		BufferedReader reader = new BufferedReader(new StringReader(msg));
		String line = "";
		try {
			while ((line = reader.readLine()) != null) {
				if (line != null) {
					// Once the wizard is finished, lines go to the application log instead of the
					// UI. They are saved to the dialog log either way.
					if (getIsFinished()) {
						Logger.report(text + line);
					} else {
						ui.addMsg(text + line);
					}
					saveMessageInLog(text + line);
					// Only the first line gets the time stamp. Later lines of the same message are
					// indented with ten blanks, and the check stops the blanks being reassigned.
					if (text.charAt(0) != (' ')) {
						text = "          ";
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Strips the root capture path from the given path, if it starts with it.
	 * 
	 * @param absPath
	 *            Absolute path to shorten.
	 * @return Path relative to the root capture path, or the unchanged path.
	 */
	public String makePathRelative(String absPath) {
		String basePath = path.geRootPath();
		// A plain text prefix test. The result keeps any separator that follows the root.
		if (!absPath.startsWith(basePath)) {
			return absPath;
		}
		return absPath.substring(basePath.length());
	}

	/**
	 * Saves individual text lines to be written to the text messages log file
	 * at the end of the capture process.
	 * 
	 * @param msg
	 *            Text line being saved.
	 */
	public void saveMessageInLog(String msg) {
		// Requires uiDisplayLines. Only the copy constructor and resetVectors create it.
		uiDisplayLines.add(msg);
		if (uiLogger != null) {
			uiLogger.saveMessage(msg);
		}
	}

	/**
	 * Saves all the active profile information.
	 */
	public void saveSettings() {
		String opPath = path.geRootPath();
		CAP_Settings.setLastDir(opPath);
		if (getProfile() != null) {
			// The profile is renamed only once a serial is known. The output path is the root
			// combined with the serial.
			if (serial.length() > 0) {
				getProfile().setName(serial);
			}
			SymbolicPath targetPath = new SymbolicPath(opPath, "%serial");
			targetPath.setValue("%serial", serial);
			try {
				opPath = targetPath.getParsedPath();
				getProfile().setOutputPath(opPath);
			} catch (Exception e) {
				Logger.report(e);
			}
			Profiles.addCapProfile(getProfile());
		}
	}

	/**
	 * Add a list of host names to the log file. The host names are formatted in
	 * multiple columns with six entries per line.
	 * 
	 * @param list
	 *            host names to report.
	 */
	public void reportVector(Vector list) {
		String msg = "      ";
		int col = 1;
		int i = 0;
		// Entries must be Strings. An empty list writes no report line, only the trailing dot to
		// the UI.
		for (int size = list.size(); i < size; i++) {
			String aHost = (String) list.get(i);
			msg += StringUtility.pad(aHost, 18);
			if (col >= 6) {
				WREPORT("\t" + msg, true);
				col = 0;
				msg = "      ";
			}
			col++;
		}
		if (col > 1) {
			WREPORT("\t" + msg, true);
		}
		println(".");
	}

	/**
	 * Removes the display.
	 */
	public void removeDisplay() {
		ui.goFinish();
	}

	/**
	 * Nulls out all information stored in the vectors between capture runs.
	 */
	public void resetVectors() {
		// Clears the static host, switch, queue and folder state for every instance.
		// uiDisplayLines gets a new Vector rather than null, so saveMessageInLog keeps working.
		workingDir2 = null;
		badHosts = null;
		badSwitches = null;
		haHosts = null;
		diskList = null;
		spCollectFiles = null;
		uiDisplayLines = new Vector();
		uploadQueue = null;
	}

	/**
	 * Save the contents of dialog text into the ui log file
	 */
	public void saveUiLogToFile() {
		// Closes the previous logger on the same file before reopening it, then writes every
		// collected line. With no capture folder, File resolves the name against the working
		// directory.
		File uiStatusFile = new File(arrayFilesDir, DIALOGTEXT_TXT);
		try {
			if (uiLogger != null) {
				uiLogger.close();
			}
			uiLogger = new MessageLogger(uiStatusFile.getAbsolutePath());
			uiLogger.saveUiLog(uiDisplayLines);
		} catch (Exception e) {
			Logger.report(e);
		}
	}

	/**
	 * Convenience function for showing/hiding the CapWizard ui panel
	 * 
	 * @param b
	 *            whether to show the panel
	 */
	public void setUiVisible(boolean b) {
		Container panel = ui.getPanel();
		// The panel must sit inside a CapWizard. Otherwise the walk reaches a null parent and
		// throws.
		while (!(panel instanceof CapWizard)) {
			panel = panel.getParent();
		}

		panel.setVisible(b);
	}

	public void startFinishActions() {
		// Finish is disabled before the wizard is hidden, so it cannot be pressed again while
		// finish actions run.
		setEnableFinish(false);
		setUiVisible(false);
	}

	/**
	 * shows a message to the ui for when a unsupported array revision has been
	 * detected
	 */
	public void showSpNotSupportedWarning() {
		msgBox("Storage system "
				+ serial
				+ " reports that it is running an agent revision"
				+ revisionString
				+ ".\n"
				+ "This capture tool does not support revisions below release 6.6.0.\n"
				+ "SPCollects must be manually started and retrieved from the storage system.\n\n"
				+ "Please start SPCollects on the storage system manually with EMC Remote",
				"Please Start SPCollects for " + serial, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Writes the registration information into the registration.xml file.
	 */
	public void updateRegistrationXml() {
		String xmlFile = getRegistrationXmlName();
		try {
			// Resolving the registration file name creates the capture folder if needed. The
			// writer uses the platform default encoding.
			OutputStream output = new FileOutputStream(xmlFile);
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					output));
			UserRegistrationXml xmlGen = new UserRegistrationXml(writer);
			xmlGen.parse(this);
			writer.close();
			output.close();
		} catch (Exception e) {
			Logger.report(e);
		}
	}

	/**
	 * Writes a string of text to the report file.
	 * 
	 * @param msg
	 *            New text line to be added to the report.
	 */
	public void WREPORT(String msg) {
		WREPORT(msg, false);
	}

	/**
	 * Writes a string of text to the report file and (optionally) to the UI.
	 * 
	 * @param msg
	 *            New text line to be added to the report.
	 * @param logToUi
	 *            Writes the text line to the UI when true; Doesn't write the
	 *            text line to the UI when false.
	 */
	public void WREPORT(String msg, boolean logToUi) {
		// Without a report name, the text goes only to the UI, and only when logToUi is true.
		if ((reportName != null) && (reportName.length() > 0)) {
			try {
				// The report logger is opened and closed for each line under this object's lock.
				// Lines from concurrent callers of this instance do not interleave, and each line
				// is closed out before the next.
				synchronized (this) {
					MessageLogger reportLogger = new MessageLogger(
							getFilePath(reportName), true);
					reportLogger.saveMessage(msg);
					reportLogger.close();
				}
			} catch (Exception e) {
				Logger.report(e);
			}
		}
		if (logToUi) {
			println(msg);
		}
	}

	/**
	 * Returns the activity description.
	 * 
	 * @return activity description.
	 */
	public String getActivityDesc() {
		return activityDesc;
	}

	/**
	 * Returns the activity type.
	 * 
	 * @return activity type.
	 */
	public String getActivityType() {
		return activityType;
	}

	/**
	 * Returns the directory where capture results are being stored as a File
	 * object.
	 * 
	 * @return Capture result storage location.
	 */
	public File getArrayFilesDirectory() {
		return arrayFilesDir;
	}

	/**
	 * Returns the directory where capture results are being stored as a string.
	 * 
	 * @return Capture result storage location.
	 */
	public String getArrayFilesDirectoryAsString() {
		// Returns an empty string while no capture folder is set.
		return arrayFilesDir != null ? arrayFilesDir.getAbsolutePath() : "";
	}

	/**
	 * Returns the log file that stores information about the ha tools run.
	 * 
	 * @return HA tools report.
	 */
	public File getHaToolsReport() {
		return haToolsReport;
	}

	/**
	 * Returns the static structure containing the hosts that have not been
	 * verified to be responding by navicli and need manually verification.
	 * 
	 * @return a vector containing the host names (java Strings)
	 */
	public Vector getBadHosts() {
		return badHosts;
	}

	/**
	 * Returns the static structure containing the switches that have not been
	 * verified to be responding by navicli and need manually verification
	 * 
	 * @return a vector containing the switch names (java Strings)
	 */
	public Vector getBadSwitches() {
		return badSwitches;
	}

	/**
	 * Returns the case object that contains information about the case
	 * currently selected by the user.
	 * 
	 * @return the current case object.
	 */
	public CapObject getCapObject() {
		return capObject;
	}

	/**
	 * Returns the number of the active case.
	 * 
	 * @return number of the active case.
	 */
	public String getCaseNumber() {
		return caseNumber;
	}

	/**
	 * Returns the type of the active case.
	 * 
	 * @return type of the active case.
	 */
	public String getCaseType() {
		return caseType;
	}

	/**
	 * Returns the name of the current user's company.
	 * 
	 * @return name of the current user's company.
	 */
	public String getCompanyName() {
		return CAP_Settings.getCompanyName();
	}

	/**
	 * Returns the list of disks found during capture.
	 * 
	 * @return list of disks found during capture.
	 */
	public Vector getDiskList() {
		// Created lazily, so callers never receive null.
		if (diskList == null) {
			diskList = new Vector();
		}
		return diskList;
	}

	/**
	 * Returns the display object that is managing the wizard.
	 * 
	 * @return the wizard display object.
	 */
	public DisplayObject getDisplayObject() {
		return capDisplay;
	}

	/**
	 * Returns the current users email address.
	 * 
	 * @return current users email address.
	 */
	public String getEmailAddress() {
		return CAP_Settings.getEmailAddress();
	}

	/**
	 * Returns the path to where external hosts are stored.
	 */
	public String getExternalHostsDir() {
		return getOutputDir(EXTERNAL_HOSTS_DIR);
	}

	/**
	 * Returns the path to where external hahosts are stored.
	 */
	public String getExternalHaHostsDir() {
		return getOutputDir(EXTERNAL_HAHOSTS_DIR);
	}

	/**
	 * Returns the path to where external hosts and switches are stored.
	 */
	public String getExternalHostsAndSwitchesDir() {
		return getOutputDir(EXTERNAL_HOSTS_AND_SWITCHES_DIR);
	}

	/**
	 * Returns the path to where external switches are stored.
	 */
	public String getExternalSwitchesDir() {
		return getOutputDir(EXTERNAL_SWITCHES_DIR);
	}

	/**
	 * Gets the instance of the FBI auto start job
	 * 
	 * @return the instance of FBIAutoStart
	 */
	public FBIAutoStart getFbiInstance() {
		return _fbiInstance;
	}

	/**
	 * Returns the current setting for running a Full BIN Pull
	 */
	public boolean getFbiRunProcess() {
		return fbiRunProcess;
	}

	/**
	 * Get the file monitor
	 * 
	 * @return Returns FileMonitorManager
	 */
	public FileMonitorManager getFileMonitorManager() {
		return _fileMonitorManager;
	}

	/**
	 * Returns the expected duration of monitoring the FBI
	 */
	public long getFbiMonitorTime() {
		// Not clamped. Example: 3,600,000 minus a 900,000 ms estimate gives 2,700,000, and the
		// result goes negative if the estimate exceeds the total.
		return totalTimeout - CAP_Settings.getSpCollectEstimatedDuration();
	}

	/**
	 * Returns a flag that indicates whether to resize the SP Collect window or
	 * not
	 */
	public boolean getFbiDoResize() {
		return fbiDoResize;
	}

	/**
	 * Returns the name of a file in the arraySubDirectory location.
	 * 
	 * @param name
	 *            Name of a file in the arraySubDirectory location.
	 * @return The full path/filename of the file.
	 */
	public String getFilePath(String name) {
		// Creates the capture folder on first use, so serial and case number must be set before
		// the first call. The folder chosen then is kept for later calls.
		setOutputDir();
		return new File(arrayFilesDir, name).getPath();
	}

	/**
	 * Returns the time when the capture process ended.
	 * 
	 * @return capture process end time.
	 */
	public Calendar getFinishTime() {
		return finishTime;
	}

	/**
	 * Returns the first name of the current user from the site information
	 * settings.
	 * 
	 * @return current user's first name.
	 */
	public String getFirstName() {
		return CAP_Settings.getFirstName();
	}

	/**
	 * Returns the HA hosts that were found during capture.
	 * 
	 * @return High availability hosts.
	 */
	public ArrayList getHaHosts() {
		// Created lazily in the static field, so the returned list is shared by every instance.
		if (haHosts == null) {
			haHosts = new ArrayList();
		}
		return haHosts;
	}

	/**
	 * Returns the last name of the current user from the site information
	 * settings.
	 * 
	 * @return current user's last name.
	 */
	public String getLastName() {
		return CAP_Settings.getLastName();
	}

	/**
	 * Returns a collection of the messages displayed in the capture process
	 * user interface.
	 * <p>
	 * 
	 * @return collection of UI messages.
	 */
	public Vector getLog() {
		return uiDisplayLines;
	}

	/**
	 * Returns the full path/file name of the log file where all the capture
	 * run's log messages have been stored.
	 * <p>
	 * 
	 * @return the full path/file name of the log file.
	 */
	public String getLogFile() {
		return getFilePath("logfile.txt");
	}

	/**
	 * Returns the logger that handles log file messages for the current capture
	 * process.
	 * <p>
	 * 
	 * @return current capture run logger.
	 */
	public ILogger getLogger() {
		return logger;
	}

	/**
	 * Returns the directory path used to store captured information for the
	 * active case including the optional sub-path. This method will create the
	 * sub folder path if it doesn't already exist.
	 * 
	 * @param subPath
	 *            optional sub-folder included on the return path.
	 * @return path used to store captured files.
	 */
	public String getOutputDir(String subPath) {
		String target = workingDir2;
		// Cached in a static field on the first call, using the case number at that moment. Every
		// instance then shares this folder, and later case number changes are ignored until
		// resetVectors clears it.
		if (workingDir2 == null) {
			SymbolicPath targetPath = new SymbolicPath(path.geRootPath(),
					PATH_FOR_EXTERNAL_FILES);
			targetPath.setValue("%case_number", caseNumber);
			try {
				workingDir2 = targetPath.getParsedPath();
			} catch (Exception e) {
				Logger.report(e);
			}
			target = workingDir2;
		}
		if ((subPath != null) && (subPath.length() > 0)) {
			target += File.separator + subPath;
		}
		File targetDir = new File(target);
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		return targetDir.toString();
	}

	/**
	 * Returns the root path for where capture results are stored.
	 * <p>
	 * 
	 * @return root location for the capture results.
	 */
	public String getPath() {
		return path.geRootPath();
	}

	/**
	 * Return the path/file name of the registration.xml file into which the
	 * current process writes capture information.
	 * 
	 * @return The full path/filename of the file.
	 */
	public String getRegistrationXmlName() {
		return getFilePath("registration.xml");
	}

	/**
	 * Returns the remaining time the capture process has for completing all
	 * operations. Optionally reducing the remaining time assuming SPCollects
	 * needs to be run.
	 * <p>
	 * 
	 * @param leaveTimeForSpCollect
	 *            Includes adjustment for reserved time for SP collects.
	 * @return time remaining for the capture process in milliseconds.
	 */
	public long getRemainingRunTime(boolean leaveTimeForSpCollect) {
		// Clamped at zero. Example: a 3,600,000 ms limit, 3,000,000 ms elapsed and a 900,000 ms
		// estimate give -300,000, which is returned as 0.
		long timeRemaining = totalTimeout
				- utils.getElapsedTimeSince(startTime);
		if (leaveTimeForSpCollect) {
			timeRemaining -= CAP_Settings.getSpCollectEstimatedDuration();
		}
		if (timeRemaining < 0) {
			timeRemaining = 0;
		}
		return timeRemaining;
	}

	/**
	 * Returns the remaining time out of the given total time since the capture
	 * process started.
	 * <p>
	 * 
	 * @param totalTime
	 *            Value to use to determine remaining runtime.
	 * @return time remaining for the capture process in milliseconds.
	 */
	public long getRemainingRunTime(long totalTime) {
		// Same clamp, but measured against the caller's total instead of totalTimeout.
		long timeRemaining = totalTime - utils.getElapsedTimeSince(startTime);
		if (timeRemaining < 0) {
			timeRemaining = 0;
		}
		return timeRemaining;
	}

	/**
	 * Returns the capture process remarks.
	 * <p>
	 * 
	 * @return generic remarks from the capture process site information.
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * Returns the frequency at which the currently running navicli is sampled
	 * (in milliseconds).
	 * <p>
	 * 
	 * @return current navicli sampling rate.
	 */
	public long getReportCheck() {
		return reportCheck;
	}

	/**
	 * Returns the full path name of the current report file.
	 * <p>
	 * 
	 * @return the name of the current report file.
	 */
	public String getReportFullName() {
		return getFilePath(reportName);
	}

	/**
	 * Returns the name of the current report file which is based on the array
	 * serial number.
	 * <p>
	 * 
	 * @return the name of the current report file.
	 */
	public String getReportName() {
		return reportName;
	}

	/**
	 * Returns the array revision.
	 * <p>
	 * 
	 * @return the array revision.
	 */
	public int getRevision() {
		return revision;
	}

	/**
	 * Returns the array revision string.
	 * <p>
	 * 
	 * @return the array revision string.
	 */
	public String getRevisionString() {
		return revisionString;
	}

	/**
	 * Returns the time span for this capture process to run.
	 * <p>
	 * 
	 * @return the time between the process starting and ending.
	 */
	public long getRunTime() {
		// An unfinished run is measured up to now. startTime must already be set by init().
		Calendar endTime = finishTime;
		if (endTime == null) {
			endTime = new GregorianCalendar();
		}
		long runTime = endTime.getTimeInMillis() - startTime.getTimeInMillis();
		return runTime;
	}

	/**
	 * Returns the array serial number that is being captured.
	 * <p>
	 * 
	 * @return the serial number that is being captured.
	 */
	public String getSerial() {
		return serial;
	}

	/**
	 * Returns the site ID for the current capture process.
	 * <p>
	 * 
	 * @return site ID for the current capture process.
	 */
	public String getSiteID() {
		return siteID;
	}

	/**
	 * Returns the site name for the current capture process.
	 * <p>
	 * 
	 * @return site name for the current capture process.
	 */
	public String getSiteName() {
		return siteName;
	}

	/**
	 * The value of the _skipZeroDisk flag
	 * 
	 * @return true if zero disk process is to be skipped otherwise false
	 */
	public boolean getSkipZeroDisk() {
		return _skipZeroDisk;
	}

	/**
	 * Get the Vector of Sp arrays
	 * 
	 * @return Vector Vector of Sp arrays
	 */
	public Vector getSpArrays() {
		if (spArrays == null) {
			spArrays = new Vector();
		}
		return spArrays;
	}

	/**
	 * Returns the list of spCollect files found during capture.
	 * 
	 * @return list of spCollect files found during capture.
	 */
	public Vector getSPCollects() {
		return spCollectFiles;
	}

	/**
	 * Returns the time when processing started.
	 * <p>
	 * 
	 * @return when the capture process started.
	 */
	public Calendar getStartTime() {
		return startTime;
	}

	/**
	 * Returns the total time allotted to this process.
	 * 
	 * @return the total time the capture process has for completing all
	 *         operations.
	 */
	public long getTotalTimeout() {
		return totalTimeout;
	}

	/**
	 * Returns a reference to the UI currently running that is displaying
	 * information about this process. (cyclical reference).
	 * <p>
	 * 
	 * @return reference to the UI running this process.
	 */
	public UiProgress getUI() {
		return ui;
	}

	/**
	 * Returns the name of the file to be be saved with the text captured in the
	 * UI. Not all capture process UIs have display text.
	 * <p>
	 * 
	 * @return name of the message text file.
	 */
	public String getUiLogFileName() {
		return DIALOGTEXT_TXT;
	}

	/**
	 * Returns the top-level frame to be used as a parent to modal windows.
	 * 
	 * @return top-level frame for this UI.
	 */
	public JFrame getUiOwner() {
		return ui.getOwner();
	}

	/**
	 * returns the name of current wizard
	 * 
	 * @return current working wizard name
	 */
	public String getWizardName() {
		return _wizardName;
	}

	/**
	 * Returns the frequency at which the zero disk process checks for a zeroed
	 * set of disk information from the array.
	 * 
	 * @return frequency at which the array is checked for zero disks.
	 */
	public long getZeroDiskCheck() {
		return zeroDiskCheck;
	}

	/**
	 * Returns the zip file name.
	 * <p>
	 * 
	 * @return the zip file name.
	 */
	public String getZipFileName() {
		return _zipFileName;
	}

	/**
	 * Returns a flag indicating whether this is a CSI case.
	 * <p>
	 * 
	 * @return whether the current case is a CSI or non-csi case type.
	 */
	public boolean isCSICase() {
		// Only the two CSI case types count. The comparison is exact and case-sensitive.
		return caseType.equals(CASETYPE_CSITASK)
				|| caseType.equals(CASETYPE_CSISR);
	}

	/**
	 * Returns a flag indicating whether the current array is escalation prone.
	 */
	public boolean isEIP() {
		// Always false.
		return false;
	}

	/**
	 * Returns a flag indicating whether the capture being gathered is for a
	 * Software Upgrade or FCO.
	 * 
	 * @return Software Upgrade or FCO.
	 */
	public boolean isFCOorSoftwareUpgrade() {
		// Exact match against the activity type constants.
		return (activityType.equals(ACTIVITYTYPE_SWUPGRADE) || activityType
				.equals(ACTIVITYTYPE_FCO));
	}

	/**
	 * Returns a flag indicating that the array being captured is a supported
	 * version.
	 * 
	 * @return whether the array being captured is a supported version.
	 */
	public boolean isSupportedVersion() {
		// Revision stays 0 until agent info is read, so an undiscovered array counts as
		// unsupported.
		return revision >= SPC_SUPPORTED_REVISION;
	}

	/**
	 * Sets the activity description supplied by the user.
	 * 
	 * @param activityDesc
	 *            New description supplied by the user.
	 */
	public void setActivityDesc(String activityDesc) {
		// The site information fields are static, so every instance, including clones, sees the
		// last value set.
		CapWizardProfileData.activityDesc = activityDesc;
	}

	/**
	 * Sets the activity type selected by the user.
	 * 
	 * @param activityType
	 *            New activity type selected by the user.
	 */
	public void setActivityType(String activityType) {
		CapWizardProfileData.activityType = activityType;
	}

	/**
	 * Sets the location where the ha tools report is stored.
	 * 
	 * @param haToolsReport
	 *            Location of the ha tools report.
	 */
	public void setHaToolsReport(File haToolsReport) {
		this.haToolsReport = haToolsReport;
	}

	/**
	 * Add to the static vector which stores hosts that were inaccessible
	 * 
	 * @param hosts
	 *            inaccessible hosts to add.
	 */
	public void setBadHosts(Vector hosts) {
		// The first call keeps the caller's Vector itself, so later additions also change it.
		// Later calls append, and duplicates are kept.
		if (badHosts == null) {
			badHosts = hosts;
		} else if (hosts != null) {
			int size = hosts.size();
			for (int i = 0; i < size; i++) {
				badHosts.add(hosts.get(i));
			}
		}
	}

	/**
	 * Adds to the static vector storing switches that were inaccessible
	 * 
	 * @param switches
	 *            inaccessible switches to add.
	 */
	public void setBadSwitches(Vector switches) {
		// Same rules as setBadHosts: the first Vector is adopted, later ones are appended with
		// duplicates.
		if (badSwitches == null) {
			badSwitches = switches;
		} else if (switches != null) {
			int size = switches.size();
			for (int i = 0; i < size; i++) {
				badSwitches.add(switches.get(i));
			}
		}
	}

	/**
	 * Sets the case object that contains information about the case currently
	 * selected by the user.
	 * 
	 * @param co
	 *            the case object.
	 */
	public void setCapObject(CapObject co) {
		capObject = co;
	}

	/**
	 * Sets the case number provided by the user.
	 * 
	 * @param caseNumber
	 *            Case number supplied by the user.
	 */
	public void setCaseNumber(String caseNumber) {
		CapWizardProfileData.caseNumber = caseNumber;
	}

	/**
	 * Sets the type of case selected by the user.
	 * 
	 * @param caseType
	 *            Case type name e.g. CSI.
	 */
	public void setCaseType(String caseType) {
		CapWizardProfileData.caseType = caseType;
	}

	/**
	 * Sets the current user's company name.
	 * 
	 * @param companyName
	 *            the company name.
	 */
	public void setCompanyName(String companyName) {
		CAP_Settings.setCompanyName(companyName);
	}

	/**
	 * Sets the display object in use for this process. (cyclical reference).
	 * 
	 * @param obj
	 *            the display object.
	 */
	public void setDisplayObject(DisplayObject obj) {
		capDisplay = obj;
	}

	/**
	 * Sets the current user's email address.
	 * 
	 * @param emailAddress
	 *            the email address.
	 */
	public void setEmailAddress(String emailAddress) {
		CAP_Settings.setEmailAddress(emailAddress);
	}

	/**
	 * Sets the instance of the FBI auto start job
	 */
	public void setFbiInstance(FBIAutoStart instance) {
		_fbiInstance = instance;
	}

	/**
	 * Sets the user selection for running a Full BIN Pull
	 */
	public void setFbiRunProcess(boolean runProcess) {
		fbiRunProcess = runProcess;
	}

	/**
	 * Sets a flag indicating whether to resize SP Collect window
	 */
	public void setFbiDoResize(boolean doResize) {
		fbiDoResize = doResize;
	}

	/**
	 * @param fileMonitorManager
	 *            The fileMonitorManager to set.
	 */
	public void setFileMonitorManager(FileMonitorManager fileMonitorManager) {
		_fileMonitorManager = fileMonitorManager;
		if (_fileMonitorManager != null) {
			// Each call increments the manager's user count, so assigning the same manager twice
			// counts it twice.
			_fileMonitorManager.incrementUserCount();
		}
	}

	/**
	 * Sets the process end time as the current time stamp.
	 */
	public void setFinishTime() {
		finishTime = new GregorianCalendar();
	}

	/**
	 * Sets the current user's first name.
	 * 
	 * @param firstName
	 *            the first name.
	 */
	public void setFirstName(String firstName) {
		CAP_Settings.setFirstName(firstName);
	}

	/**
	 * Sets the current user's last name.
	 * 
	 * @param lastName
	 *            the last name.
	 */
	public void setLastName(String lastName) {
		CAP_Settings.setLastName(lastName);
	}

	/**
	 * Sets the log file writer to be used for this object/process.
	 * 
	 * @param logger
	 *            the log file writer.
	 */
	public void setLogger(ILogger logger) {
		this.logger = logger;
	}

	/**
	 * Sets the directory where all information captured for this run should be
	 * stored. Automatically creates the full directory path if it does not
	 * exist.
	 * 
	 * @param pathName
	 *            New directory path where capture information should be stored.
	 */
	private void setArrayFilesDir(String pathName) {
		arrayFilesDir = new File(pathName);
		if (!arrayFilesDir.exists()) {
			arrayFilesDir.mkdirs();
		}
		// Reopens the dialog text log inside the new folder and replays the lines collected so
		// far. Messages printed before the folder existed are not lost.
		File uiStatusFile = new File(arrayFilesDir, DIALOGTEXT_TXT);
		try {
			if (uiLogger != null) {
				uiLogger.close();
			}
			uiLogger = new MessageLogger(uiStatusFile.getAbsolutePath());
			if ((uiDisplayLines != null) && (uiDisplayLines.size() > 0)) {
				uiLogger.saveUiLog(uiDisplayLines);
			}
		} catch (Exception e) {
			Logger.report(e);
		}
		if (getProfile() != null) {
			try {
				// Keeps the profile's output path pointing at the folder actually in use.
				getProfile().setOutputPath(arrayFilesDir.getPath());
			} catch (Exception e) {
				Logger.report(e);
			}
		}
	}

	/**
	 * Sets up the arrayFilesDir as a directory based on the serial number for
	 * this discovery run.
	 */
	public void setOutputDir() {
		// Runs only while no folder is set. After that, changes to serial or case number do not
		// move the capture folder.
		if (arrayFilesDir == null) {
			path.setValue("%serial", serial);
			path.setValue("%case_number", caseNumber);
			try {
				setArrayFilesDir(path.getParsedPath());
			} catch (Exception e) {
				Logger.report(e);
			}
		}
	}

	/**
	 * Closes the UI message logger.
	 */
	public void close() {
		try {
			// Exceptions, including a missing logger, are ignored.
			uiLogger.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Set arrayFilesDir for current run to a directory generated with the given
	 * name
	 */
	public void setOutputDir(String dirName) {
		// Clears the serial, so the report name and profile name no longer carry the previous
		// array's serial.
		serial = "";
		SymbolicPath targetPath = new SymbolicPath(path.geRootPath(),
				PATH_FOR_EXTERNAL_FILES);
		targetPath.setValue("%case_number", caseNumber);
		// Unlike getOutputDir, a parse failure here is not caught and reaches the caller before
		// any folder is set.
		workingDir2 = targetPath.getParsedPath();
		// Replaces this instance's path with the external-files pattern, so a later setOutputDir()
		// would parse case number and date only. A copy made earlier keeps the old object.
		path = targetPath;
		setArrayFilesDir(workingDir2 + File.separator + dirName);
	}

	/**
	 * Sets the output dir to the External Hosts And Switches dir
	 */
	public void setOutputDirToExternalHostAndSwithes() {
		setOutputDir(EXTERNAL_HOSTS_AND_SWITCHES_DIR);
	}

	/**
	 * Sets the root folder where all capture information will be stored.
	 * 
	 * @param path
	 *            the root folder.
	 */
	public void setPath(String path) {
		// Changes the shared SymbolicPath object, which copies made by clone also use.
		this.path.setRootPath(path);
	}

	/**
	 * Sets the generic remarks typed in by the user as part of the site
	 * information.
	 * 
	 * @param remarks
	 *            remarks typed in by the user.
	 */
	public void setRemarks(String remarks) {
		CapWizardProfileData.remarks = remarks;
	}

	/**
	 * Sets the sampling frequency for how often navicli api functions are ran
	 * (in milliseconds).
	 * 
	 * @param ms
	 *            milliseconds between navicli calls.
	 */
	public void setReportCheck(long ms) {
		reportCheck = ms;
	}

	/**
	 * Sets the revision number of the array being captured.
	 * 
	 * @param revision
	 *            Revision number of the array being captured.
	 */
	public void setRevision(int revision) {
		this.revision = revision;
	}

	/**
	 * Sets the revision string obtained from the array being captured.
	 * 
	 * @param revisionString
	 *            Revision string obtained from the array being captured.
	 */
	public void setRevisionString(String revisionString) {
		this.revisionString = revisionString;
	}

	/**
	 * Sets the serial number of the array obtained from the site checkout
	 * sequence.
	 * 
	 * @param val
	 *            Serial number of the array.
	 */
	public void setSerial(String val) {
		serial = val;
		// The profile is renamed only for a non-empty serial; a null or empty value only clears
		// the field.
		if ((getProfile() != null) && (serial != null) && (serial.length() > 0)) {
			getProfile().setName(serial);
		}
	}

	/**
	 * Sets the site ID information typed in by the user.
	 * 
	 * @param siteID
	 *            Id information typed in by the user.
	 */
	public void setSiteID(String siteID) {
		CapWizardProfileData.siteID = siteID;
	}

	/**
	 * Sets the site name information typed in by the user.
	 * 
	 * @param siteName
	 *            information typed in by the user.
	 */
	public void setSiteName(String siteName) {
		CapWizardProfileData.siteName = siteName;
	}

	/**
	 * Set flag indicating whether zero disk process should be skipped
	 * 
	 * @param skip
	 *            true if zero disk process is to be skipped otherwise false
	 */
	public void setSkipZeroDisk(boolean skip) {
		_skipZeroDisk = skip;
	}

	/**
	 * Set the spArrays list
	 * 
	 * @param arrays
	 *            spArrays to set
	 */
	public void setSpArrays(Vector arrays) {
		// Static. Setting null is allowed, because getSpArrays creates an empty Vector on the next
		// read.
		spArrays = arrays;
	}

	/**
	 * Sets the list of spCollect files.
	 * 
	 * @param files
	 *            spCollect files.
	 */
	public void setSPCollects(Vector files) {
		spCollectFiles = files;
	}

	/**
	 * Sets the time allotted to this process (in milliseconds).
	 * 
	 * @param ms
	 *            The total time the capture process has for completing all
	 *            operations.
	 */
	public void setTotalTimeout(long ms) {
		totalTimeout = ms;
	}

	/**
	 * Sets the reference to the UI to be used by capture processes.
	 * 
	 * @param ui
	 *            the UI reference.
	 */
	public void setUI(UiProgress ui) {
		this.ui = ui;
	}

	/**
	 * Sets the current wizard's name
	 * 
	 * @param wizardName
	 *            the new wizard name
	 */
	public void setWizardName(String wizardName) {
		_wizardName = wizardName;
	}

	/**
	 * Sets the frequency at which the zero disk process checks for a zeroed set
	 * of disk information from the array (in milliseconds).
	 * 
	 * @param ms
	 *            milliseconds to wait between zero disk checks.
	 */
	public void setZeroDiskCheck(long ms) {
		zeroDiskCheck = ms;
	}

	/**
	 * Sets the zip filename
	 */
	public void setZipFilename(String zipFileName) {
		_zipFileName = zipFileName;
	}
}

/*
 * Backs a disk firmware upgrade wizard with file choosers, pre-install checks, write cache control
 * and the firmware download request itself. The verify methods return null when a check passes and
 * a localized message when it fails, so a caller can chain them and stop at the first non-null
 * result. disableWriteCache saves per-SP cache sizes into instance state that enableWriteCache
 * later reads back, so both must run on the same instance, in that order. doFirmwareDownload posts
 * the image, re-checks the target disks and then hands the CIM download to a worker, returning
 * before the download ends. Its outcome is reported later through getIsRebootFinished and
 * getDownloadError.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Builds on SVCHelper for the subsystem, SP subsystem, array model, revision and fault queries.
 * The two directory fields below are static, so the last folder browsed is shared by every
 * instance in the JVM.
 */
public class DiskFWHelper extends SVCHelper
{
    /**
     * Every message this class returns to a caller is looked up through this manager; log lines
     * use literal text instead.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("DiskFirmwareUpgradeWizard");
    /**
     * Last folder shown in the firmware chooser. It is null until the first dialog, so the user
     * home is used, and it is rewritten after every dialog, including a cancelled one.
     */
    private static String _firmwareFileDirectory = null;
    /**
     * Last folder shown in the save-as chooser, kept separately from the firmware folder and
     * updated the same way.
     */
    private static String _listFileDirectory = null;
    
    /**
     * Set only in the worker's done() when the storage system reports a non-success result; it
     * stays null otherwise.
     */
    private String _downloadError = null;
    /**
     * Marks a position that compareFirmwareRevisions skips in both revision strings.
     */
    public static final String WILD_CARD_CHAR = "*";
    
    /**
     * Release threshold for isFrumonCheckRequired. Lower releases always need the scan and higher
     * ones never do, unless the model test exempts them first; at this release the type and build
     * decide.
     */
    public static final int FRUMON_CHECK_RELEASE_MAX = 26;      //If GA, then check FLARE versions below that
    /**
     * At the threshold release with the GA type, builds at or above this value skip the scan. For
     * example, build 16 requires it and build 17 does not.
     */
    public static final int FRUMON_CHECK_RELEASE_MAX_GA_MIN_FIXED_BUILD = 17; 
    
    public static final int FRUMON_CHECK_SW_DISTRIBUTION_TYPE_GA = 5;      //5=GA
    
    /**
     * Compared as a prefix of the model string, so every model that starts with it is exempt.
     */
    public static final String UNSUPPORTED_ARRAY_MODEL_FRUMON_CHECK = "AX"; //we don't check AX arrays for FRUMON scan status after disk install
    
    /**
     * Compared case-insensitively with a disk's StateString. A disk in any of these states blocks
     * the install in both verifyDiskTransitions and verifyDiskStates.
     */
    public static final String[] DISK_TRANSITIONING_STATES = { "Transitioning", "Rebuilding", "Equalizing", "Binding", "Formatting", "Expanding", "Zeroing", "Powering Up" };
    /**
     * Checked only by verifyDiskStates, so a target disk that was pulled or whose slot is empty is
     * reported there but not by verifyDiskTransitions.
     */
    public static final String[] DISK_NOT_PRESENT_STATES = { "Removed", "Empty" };
    

	/**
	 * Log source tag used for the download, the scan-check decision and the model lookup failure.
	 */
	public static final String DFU_FILE_TRANSFER_LOG_ID = "DFU Firmware Upgrade";

    
    /*
     *  Constructor
     */
    public DiskFWHelper(IFxScope scope) {
        // The SP subsystem is fetched once here; the write cache methods refresh its properties
        // themselves before each read.
        super(scope);
        _spSubsystem = super.getSPSubsystem();
    }
    
    public String getDownloadError() {
        return _downloadError;
    }
    
    /*
     * Helper for setting up steps.
     */
    public void setTextAreaAsStep(JPanel panel, JTextArea jtaNewStep, boolean bChangeBackground)
    {
        // Copying the panel background makes the text area look like plain step text instead of an
        // input box.
        if (bChangeBackground)
        {
            jtaNewStep.setBackground(panel.getBackground());
        }
        jtaNewStep.setFont(panel.getFont());
        // Read-only, with word wrapping, so long step text wraps at word boundaries inside the
        // panel.
        jtaNewStep.setEditable(false);
        jtaNewStep.setLineWrap(true);
        jtaNewStep.setWrapStyleWord(true);
    }
    
    /*
     * File chooser which accepts only FDF files
     */
    public boolean openFWFileChooser(ArrayList<File> selectedFiles, JPanel panel)
    {
        boolean bSuccess = false;
    	String strStartingDir = null;
        ExampleFileFilter fileFilter = new ExampleFileFilter();

        fileFilter.addExtension("FDF");
        fileFilter.setDescription(_rscMgr.getString("WIZARD_FILTER_FILE_FW"));
        
        /*
         * Use start directory path value if exist
         */
        strStartingDir = System.getProperty("user.home");
        // A remembered folder replaces the user home as the starting point.
        if (null != _firmwareFileDirectory)
        {
        	strStartingDir = _firmwareFileDirectory;
        }
        JNfxFileChooser fileChooser = new JNfxFileChooser(strStartingDir);
        fileChooser.setMultiSelectionEnabled(false);
        // Turning off the accept-all filter leaves the FDF filter as the only choice in the
        // dialog.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(fileFilter);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        int returnVal = fileChooser.showOpenDialog(panel);
        // Saved before the result is checked, so even a cancelled dialog moves the next starting
        // folder.
        _firmwareFileDirectory = fileChooser.getCurrentDirectory().getAbsolutePath();
        
        /*
         *  If ok is clicked
         */
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            // The caller's list works as an out-parameter: the chosen file is appended, and the
            // boolean only says whether one was added.
            selectedFiles.add(fileChooser.getSelectedFile());
            bSuccess = true;
        }
        return bSuccess;
    }

    /*
     * File chooser which accepts only text (.txt) files
     */
    public boolean openSaveAsFileChooser(ArrayList<File> selectedFiles, JPanel panel)
    {
        boolean bSuccess = false;
    	String strStartingDir = null;

        ExampleFileFilter fileFilter = new ExampleFileFilter();
        fileFilter.addExtension("txt");
        fileFilter.setDescription(_rscMgr.getString("WIZARD_FILTER_FILE_TXT"));
        
        /*
         * Use start directory path value if exist
         */
        strStartingDir = System.getProperty("user.home");
        if (null != _listFileDirectory)
        {
        	strStartingDir = _listFileDirectory;
        }
        JNfxFileChooser fileChooser = new JNfxFileChooser(strStartingDir);
        fileChooser.setMultiSelectionEnabled(false);
        // The accept-all filter is not turned off here, so any file may be picked; the suffix rule
        // below still applies.
        fileChooser.addChoosableFileFilter(fileFilter);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
        fileChooser.setDialogTitle(_rscMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
        fileChooser.setApproveButtonText(_rscMgr.getString("WIZARD_FILE_DIALOG_SAVE_BUTTON"));
        // An open dialog relabelled with the save title and button text is used to pick the target
        // file.
        int returnVal = fileChooser.showOpenDialog(panel);
        _listFileDirectory = fileChooser.getCurrentDirectory().getAbsolutePath();
        
        /*
         *  If ok is clicked
         */
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File selectFile = fileChooser.getSelectedFile();
            // The suffix test ignores case, so report.TXT is kept as it is, while report becomes
            // report.txt.
            if(!selectFile.getName().toLowerCase().endsWith(".txt"))
            {
                selectedFiles.add(new File(selectFile.getAbsolutePath() + ".txt"));
            }
            else
            {
                selectedFiles.add(selectFile);
            }
            bSuccess = true;
        }
        return bSuccess;
    }

    /*
     * Collect the SPs found in the array's cabinets
     */
    public ArrayList<JEV_SPDevice> determineSPs(DiskFirmwareUpgradeWizardData wizData)
    {
        ArrayList<JEV_SPDevice> spDevices = new ArrayList<JEV_SPDevice>();
        JEV_Subsystem subsystem = wizData.getSubsystem();
        JEV_Cabinet cabinets[] = null;
        JEV_Device devices[] = null;
        JEV_SPDevice spDevice = null;
        try
        {
            // If the cabinets are null or cannot be read, the method returns null rather than an
            // empty list. Callers must tell this apart from an array that has no SPs.
            cabinets = subsystem.EV_HasCabinet(null);
            if (null == cabinets)
            	return null;
        }
        catch (Exception e)
        {
            return null;
        }
        for(int i=0; i< cabinets.length; i++)
        {
            devices = cabinets[i].EV_HasDevice(null);
            // A cabinet with no devices is skipped by the null test in the loop condition.
            for(int j=0; null!=devices && j<devices.length; j++)
            {
                try
                {
                    // The cast is checked at run time. Any device that fails it raises an
                    // exception, and the catch turns that into a skip.
                    spDevice = (JEV_SPDevice) (Object) devices[j];
                    if (null != spDevice)
                    {
                        spDevices.add(spDevice);
                    }
                }
                catch(Exception ex)
                {
                    // not an SP, skip it
                }
            }
        }
        return spDevices;
    }
    
    /*
     * Verify that the array model is supported (AX4 only, unless in engineering mode).
     */
    public String verifyArrayModel(JNfxWizardData wizData) {
        // Engineering mode skips the model check entirely and passes.
        if (wizData.getEngineeringMode()) {
            return null;
        }
        
        String model = "";
        try {
            // Get array model
            model = getArrayModel();
            // matches() needs the whole model string to fit the pattern, and the pattern needs at
            // least one character after the prefix.
            if(model.matches("AX4.+"))
                return null;
        } catch (Exception e) {
            // If the model cannot be read, a separate message naming the service provider is
            // returned instead of the unsupported-model message.
            Object[] args = { RegCustomdata.getInstance().getServiceProviderName() };
            String errorRetrievingModel = _rscMgr.getString("FWINSTALL_STR_ERROR_RETRIEVING_ARRAY_MODEL");
            return (new MessageFormat(errorRetrievingModel)).format(args);
        }
        String errorInvalidArrayModel = _rscMgr.getString("FWINSTALL_STR_ARRAY_MODEL_NOT_SUPPORTED");
        // Reached for a model that was read but does not match. The message takes the provider
        // name as argument 0 and the model as argument 1.
        return (new MessageFormat(errorInvalidArrayModel)).format(new Object[] {RegCustomdata.getInstance().getServiceProviderName(), model});
    }
    
    /* 
     * Verify the subsystem has no faults
     */
    public String verifySubsystemStatus(ArrayList<JEV_SPDevice> spDevices) {
        ArrayList<String> subsystemFaults = null;
        
        // Up to three reads spaced one minute apart. If every pass fails, the method waits about
        // three minutes, because the sleep also follows the last attempt.
        int numRetries = 3;
        int retryIntervalMS = 60000;
        
        try {
            for (int retryNum=0; retryNum < numRetries; retryNum++) {

                // The result from argument 1 is replaced by the result from argument 2 only when
                // it is empty and more than one SP is known. In that case only the second call's
                // faults remain.
                subsystemFaults = getSubsystemFaults(1);
                
                // If SP A reports no faults, check SP B as well.
                if ((0 == subsystemFaults.size()) && (1 < spDevices.size())) {
                    subsystemFaults = getSubsystemFaults(2);
                }
                
                // A retry happens only when the list holds exactly one entry and that entry is the
                // could-not-obtain message. Any other list, including an empty one, ends the loop
                // at once.
                if ((subsystemFaults.size() != 1) || !subsystemFaults.get(0).startsWith("Could not obtain fault status from Storage Processor ")) {
                    break;
                }
            
                Thread.sleep(retryIntervalMS);
            }
        } catch (Exception e) {
            // An exception from a fault read, or an interrupted sleep, gives the generic
            // fault-status error.
            return _rscMgr.getString("FWINSTALL_STR_SUBSYS_FAULTS_ERROR");
        }
        
        // The call below removes every fault that names SPS and collects, for each one, the text
        // before the word. For example, Enclosure 0 SPS A : Faulted yields Enclosure 0.
        ListIterator<String> spsSlotsIter = null;
        
        // Ignore SPS faults and present power supplies.
        List<String> spsSlots = _removeFaultMatchingRegEx(subsystemFaults, ".* SPS .*");
        for (spsSlotsIter = spsSlots.listIterator(); spsSlotsIter.hasNext(); ) {
            String standbyPowerSupplySlot = spsSlotsIter.next();
            // Each collected prefix then removes the matching enclosure-level entry, such as
            // Enclosure 0 : Faulted. The prefix is used as a regex, matched whole and without
            // regard to case.
            _removeFaultMatchingRegEx(subsystemFaults, standbyPowerSupplySlot+" : Faulted");
        }
        // Power supply entries reported only as Present are not treated as faults.
        _removeFaultMatchingRegEx(subsystemFaults, "Power Supply .* : Present");
            
        // Check for the faults which still exist.
        if (subsystemFaults.size() == 0)
            return null;
            
        // Each remaining fault becomes one tab-indented line. The message takes this list as
        // argument 0 and the provider name as argument 1.
        String faultString = "";
        ListIterator<String> faultsIter = subsystemFaults.listIterator();
        while (faultsIter.hasNext()) {
            faultString = faultString + "\t" + faultsIter.next() + "\n";        
        }

        String errorSubsysFaultFound = _rscMgr.getString("FWINSTALL_STR_SUBSYS_FAULTS_FOUND");
        return (new MessageFormat(errorSubsysFaultFound)).format(new Object[] {faultString, RegCustomdata.getInstance().getServiceProviderName()});
    }
    
    /**
     * Removes from faultList, in place, every entry the regex matches in full, ignoring case. For
     * each removed entry that contains SPS after its first character, it returns the text before
     * it.
     */
    private List<String> _removeFaultMatchingRegEx(List<String> faultList, String regExToMatchForRemoval) {
        List<String> returnList = new ArrayList<String>();
        // remove those that match regExToMatchForRemoval from the list.
        Pattern p = Pattern.compile(regExToMatchForRemoval, Pattern.CASE_INSENSITIVE);      
        // The index moves on only when nothing was removed, because remove(i) shifts the next
        // entry into position i.
        for (int i = 0; i < faultList.size();) {
            String listElement = faultList.get(i);
            Matcher m = p.matcher(listElement);
            if (m.matches()) {
                // One less than the SPS position drops the space before it. If SPS is absent or at
                // the very start, the index is negative and no prefix is added.
                int enclosureIndex = (listElement.indexOf("SPS") - 1);
                if(enclosureIndex >= 0)
                    returnList.add(listElement.substring(0, enclosureIndex));
                System.out.println("      REMOVED: "+listElement);
                faultList.remove(i);
            } else {
                i++;
            }
        }
        
        return returnList;
    }

    /*
     * Ensure Storage Processors (SPs) are still managed during firmware install
     */
    public String verifySPs(ArrayList<JEV_SPDevice> spDevices) {
        /*
         *  Verify we actually do have storage processors
         */
        if (spDevices.size() == 0)
        {
            // The list must not be null; an empty list fails here before any SP is queried.
            return _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_NO_SPS");
        }

        /*
         *  Verify the SPs are still managed
         */
        for (int i=0; i < spDevices.size(); i++) {
            JEV_SPDevice spDevice = spDevices.get(i);
            // IsManaged and StateString are refreshed first, so the check below reads them again
            // from the array.
            spDevice.getNaviObject().refreshProperties(new String[] {"IsManaged", "StateString"});
            try {
                // An unmanaged SP fails the check unless the array model equals the one named
                // below and the SP's state is Empty. The model is read again for each unmanaged
                // SP.
                if (!spDevice.IsManaged()) {
                    /*
                     * Ignore SPs that are Empty on a CX200LC.
                     */
                    if (getArrayModel().equalsIgnoreCase("CX200LC") && spDevice.StateString().equalsIgnoreCase("Empty")) {
                        continue;
                    } else {
                        return _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_SP_UNMANAGED");
                    }
                }
            } catch (Exception e) {
                // A failure reading IsManaged, StateString or the model gives the SP error rather
                // than the unmanaged message.
                return _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_SP_ERROR");
            }
        }
        return null;
    }

    /* 
     * Verify that no drives are in certain states
     */
    public String verifyDiskTransitions() {
        // Checks every disk in the subsystem, not just the upgrade targets, and only against the
        // transitioning states.
        JEV_Subsystem subsystem = getSubsystem();
        ArrayList<String> invalidTransitions = new ArrayList<String>();
        JEV_DiskDevice disks[] = subsystem.EV_HasAllDisks(new String[] {"Name", "StateString"});
        if (disks != null) {
            try {
                for (int diskCount = 0; diskCount < disks.length; diskCount++) {
                    for (int stateCount = 0; stateCount < DISK_TRANSITIONING_STATES.length; stateCount++) {
                        // The transitioning states are distinct even when case is ignored, so each
                        // disk is listed at most once.
                        if (disks[diskCount].StateString().equalsIgnoreCase(DISK_TRANSITIONING_STATES[stateCount])) {
                            // Each entry is the localized location, a dash, and the state as the
                            // array reported it.
                            String diskLocstring = getLocalizedDiskLocation(disks[diskCount]) + " - " + disks[diskCount].StateString();
                            invalidTransitions.add(diskLocstring);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure reading a state ends the check with the cannot-get message instead
                // of a partial list.
                return _rscMgr.getString("FWINSTALL_CANNOT_GET_DISK_TRANSITION_STATE");
            }
            
            /*
             * If no transitions, we are fine
             */
            if (invalidTransitions.size() == 0) {
                return null;
            }
            
            /*
             * Print out list of disks with invalid states.
             */
            String transitionString = "";
            ListIterator<String> transitions = invalidTransitions.listIterator();
            while (transitions.hasNext()) {
                transitionString = transitionString + "\t" + transitions.next() + "\n";
            }

            String transitionError = _rscMgr.getString("FWINSTALL_STR_DISK_TRANSITIONS_FOUND");
            return (new MessageFormat(transitionError)).format(new Object[] {transitionString});
        }

        // A null disk array from the subsystem is treated as a failure, not as zero disks.
        return _rscMgr.getString("FWINSTALL_CANNOT_GET_DISK_TRANSITION_STATE");
    }

    /*
     * Verify that none of the given disks is transitioning or missing
     */
    public String verifyDiskStates(
        ArrayList<JEV_DiskDevice> diskList
    )
    {
        // Checks only the given target disks and reports both transitioning and not-present
        // states. doFirmwareDownload calls it right before starting the download.
        StringBuffer invalidStateBuffer = new StringBuffer();
        ListIterator<JEV_DiskDevice> targetDisks = diskList.listIterator();
        JEV_DiskDevice targetDisk;
        String[] propertyNames = {"Name", "StateString"};
        
        while (targetDisks.hasNext())
        {
            targetDisk = targetDisks.next();
            try
            {
                // Name and StateString are refreshed before each disk's state is compared.
                targetDisk.getNaviObject().refreshProperties(propertyNames);
                /*
                 * Look for disks in a transitioning state
                 */
                for (int stateCount = 0; stateCount < DISK_TRANSITIONING_STATES.length; stateCount++)
                {
                    // Each match appends one newline-terminated line, so an empty buffer at the
                    // end means every disk passed.
                    if (targetDisk.StateString().equalsIgnoreCase(DISK_TRANSITIONING_STATES[stateCount]))
                    {
                    	String strState = getLocalizedDiskLocation(targetDisk) + " - " + targetDisk.StateString();
                        invalidStateBuffer.append(strState);
                        invalidStateBuffer.append("\n");
                    }
                }
                /*
                 * Look for disks in a missing state
                 */
                for (int stateCount = 0; stateCount < DISK_NOT_PRESENT_STATES.length; stateCount++)
                {
                    // A disk reported as Removed or Empty fails here even though
                    // verifyDiskTransitions would pass it.
                    if (targetDisk.StateString().equalsIgnoreCase(DISK_NOT_PRESENT_STATES[stateCount]))
                    {
                    	String strState = getLocalizedDiskLocation(targetDisk) + " - " + targetDisk.StateString();
                        invalidStateBuffer.append(strState);
                        invalidStateBuffer.append("\n");
                    }
                }
            }
            catch (Exception e)
            {
                /*
                 * The state of the disk could not be read; stop here to prevent install.
                 */
                return _rscMgr.getString("FWINSTALL_CANNOT_GET_DISK_TRANSITION_STATE");
            }
        }

        /*
         * Check for buffer size of zero to determine result
         */
        if (0 == invalidStateBuffer.length())
        {
            return null;
        }

        // The buffer fills argument 0 of the state-changed message. MessageFormat formats it
        // through toString.
        String invalidStateError = _rscMgr.getString("FWINSTALL_STR_DISK_STATE_CHANGED");
        return (new MessageFormat(invalidStateError)).format(new Object[] {invalidStateBuffer});
    }
    
    /**
     * getFlareRevision() must return at least five values, read as major, release, patch, type and
     * build. The model test comes first; after it, only release, type and build decide the result.
     */
    public boolean isFrumonCheckRequired() {
        int[] flareRev = getFlareRevision();
        String model = "";
        try {
        	model = getArrayModel();
        } catch (Exception e) {
        	// If the model cannot be read it stays empty, so no model is exempted and the revision
        	// alone decides.
        	JNfxLog.ERROR("Unable to determine array model type: " + e, DFU_FILE_TRANSFER_LOG_ID);
        }

        int major = flareRev[0];
        int release = flareRev[1];
        int patch = flareRev[2];
        int type = flareRev[3];
        int build = flareRev[4];
        
        // Dotted form of all five values, used only in the log line below.
        String flareRevStr = String.valueOf(major)+"."+String.valueOf(release)+"."+String.valueOf(patch)+"."+String.valueOf(type)+"."+String.valueOf(build);
        
        boolean required;
        // Worked cases: release 25 gives true. Release 26 with type 5 gives true for build 16 and
        // false for build 17. Release 26 with type 4 gives true. Release 27 gives false.
        if(model.startsWith(UNSUPPORTED_ARRAY_MODEL_FRUMON_CHECK)) {
        	required = false;
        } else if (release < FRUMON_CHECK_RELEASE_MAX) {
            required = true;
        } else if (release == FRUMON_CHECK_RELEASE_MAX) {
            if(type == FRUMON_CHECK_SW_DISTRIBUTION_TYPE_GA) {
                if(build >= FRUMON_CHECK_RELEASE_MAX_GA_MIN_FIXED_BUILD) {
                    required = false;
                }
                else {
                    required = true;
                }
            }
            else {
                required = true;
            }
        } else {
            required = false;
        }
        
        // Logged at warning level on every call, together with the revision that led to the
        // decision.
        JNfxLog.WARNING("FRUMON scan check required for FLARE version " + flareRevStr + ":" + String.valueOf(required), DFU_FILE_TRANSFER_LOG_ID );
        return required;
    }
    
    
    /**
     * Saved cache sizes, indexed by the SP's position in EV_HasSP. disableWriteCache(true) fills
     * them and enableWriteCache reads them; a slot never saved stays 0.
     */
    private long[] _writeCacheSize = { 0, 0 };
    /**
     * Set once in the constructor and used by both write cache methods.
     */
    private JEV_SPSubsystem _spSubsystem;
    /*
     * Disable the write cache, optionally saving each SP's write cache size
     */
    public String disableWriteCache(boolean bSaveMirrorSize)
    {
        // refresh props to get new value
        _spSubsystem.refreshProperties(new String[] { "WriteCacheState" });
        // If the first state read fails, the method stops before any SP is touched. The value read
        // here is later overwritten by the polling loop.
        long writeCacheState = 0;
        try
        {
            writeCacheState = _spSubsystem.WriteCacheState();
        }
        catch(Exception ex) 
        {
            // some unknown problem ... fail the operation
            return _rscMgr.getString("FWINSTALL_STR_INSTALL_ERROR_RETRIEVING_WRITECACHE");
        }

        // Disable write cache on all SPs with repeated retries to make sure
        //  SPs come into sync.
        // Wait until SPs are consistent and cache is disabled.
        JEV_SPDevice[] spdevices = _spSubsystem.EV_HasSP(null);
        // A null SP array skips all work and reports success.
        if(null != spdevices)
        {
            for (int nSPCount = 0; nSPCount < spdevices.length ; nSPCount++)
            {
                try
                {
                    JEV_SPDevice spdevice = spdevices[nSPCount];

                    /*
                     *  If there is no SP in this slot, do not query it.
                     */
                    if(null != spdevice && !spdevice.IsEmpty())
                    {
                        // For an occupied slot, the size and mirror flag are refreshed before the
                        // size is read. Null or empty slots skip both the save and the size reset
                        // below.
                        spdevice.refreshProperties(new String[]{"WriteCacheSize", "IsWriteCacheMirrored"});
                        if (bSaveMirrorSize == true)
                        {
                        	// The size is stored at the SP's index before it is set to zero below;
                        	// in the other order, enableWriteCache would restore zero.
                        	long writeCacheSize = spdevice.GetWriteCacheSize(0);
                        	_writeCacheSize[nSPCount] = writeCacheSize;
                        }
                    }
                    
                    // The disable request and the wait run for every slot, including empty ones.
                    _spSubsystem.SetWriteCacheState(false);
                    
                    // Polls every 5 seconds for at most 100 tries, about 8 minutes 20 seconds, and
                    // stops early once the state reads 8.
                    int nRepeatCount = 100;
                    do {
                        Thread.currentThread().sleep(5000);
                        _spSubsystem.refreshProperties(new String[] { "WriteCacheState" });
                        writeCacheState = _spSubsystem.WriteCacheState();
                        
                        // Stop once the cache is disabled
                        if (writeCacheState == 8L)
                        {
                            break;    
                        }
                    }
                    while(--nRepeatCount > 0);
                    
                    if (null != spdevice && !spdevice.IsEmpty() )
                    {
                        // With the state settled, the SP's cache size is set to 0 MB.
                        spdevice.SetWriteCacheSizeInMB(0);
                    }

                    /*
                     * Exit
                     */
                    if (writeCacheState != 8L)
                    {
                        // If the state never reached 8 within the tries, the method fails with the
                        // size error.
                        return _rscMgr.getString("FWINSTALL_STR_INSTALL_WRITECACHE_SIZE_ERROR");
                    }
                    // When mirroring is on, the first SP is enough and the method returns success.
                    // Otherwise the loop repeats the disable, wait and size reset for the next SP.
                    if (_spSubsystem.IsWriteCacheMirrored()) 
                    {
                        return null;
                    }
                }
                catch(Exception ex)
                {
                    // Any failure inside the loop, such as an interrupted sleep or a failed
                    // property read, ends the method with the retrieval error.
                    return _rscMgr.getString("FWINSTALL_STR_INSTALL_ERROR_RETRIEVING_WRITECACHE");
                }
            }
        } 
        return null;
    }

    /*
     * Restore the write cache
     */
    public String enableWriteCache()
    {
        long writeCacheState = 0;
        try
        {
            _spSubsystem.refreshProperties(new String[] { "WriteCacheState" });
            writeCacheState = _spSubsystem.WriteCacheState();

            // The method acts only when the state reads 8, the value disableWriteCache waits for.
            // Any other state returns success with no change, so calling this without a prior
            // disable changes nothing.
            if (writeCacheState != 8L)
            {
                return null;
            }

            /* 
             * Restore settings for the write cache size on all SPs
             */
            JEV_SPDevice[] spdevices = _spSubsystem.EV_HasSP(null);
            // A null SP array skips the size restore, but the cache state is still turned back on
            // below.
            if(null != spdevices)
            {
                for (int nSPCount = 0; nSPCount < spdevices.length ; nSPCount++)
                {
                    JEV_SPDevice spdevice = spdevices[nSPCount];

                    /*
                     *  If there is no SP in this slot, do not query it.
                     */
                    if(null != spdevice && !spdevice.IsEmpty() )
                    {
                        spdevice.refreshProperties(new String[]{"IsWriteCacheMirrored"});
                        // Restores the size saved at the same index, which is 0 unless an earlier
                        // disableWriteCache(true) on this instance saved a value.
                        spdevice.SetWriteCacheSizeInMB(_writeCacheSize[nSPCount]);
                    }

                    /*
                     *  If we are mirrored, setting the size on the second SP is redundant.
                     */
                    if (_spSubsystem.IsWriteCacheMirrored())
                    {
                        break;
                    }
                }
            }
            
            // Runs only after the size restore. A failure at any earlier step leaves the cache
            // state unchanged and returns the enabling error.
            _spSubsystem.SetWriteCacheState(true);

            return null;
        }
        catch(Exception ex)
        {
            return _rscMgr.getString("FWINSTALL_STR_INSTALL_ERROR_ENABLING_WRITECACHE");
        }
    }
    

    public String getDriveTypeAsString(INaviObject naviObject)
    {
    	return DiskUtils.getDriveTypeAsString(naviObject);
    }
    
    /**
     * Written on the worker thread and read by the wizard; volatile makes the write visible across
     * threads. Once set true, no code in this class resets it.
     */
    private volatile boolean _isRebootFinished = false;
    public boolean getIsRebootFinished()
    {
    	return _isRebootFinished;
    }
    
    /**
     * Returns a message for any failure before the worker starts, and null once the worker is
     * launched. Null therefore does not mean the download succeeded. nPass 0 selects the
     * first-pass disks, and any other value selects the second-pass disks.
     */
    public String doFirmwareDownload(final DiskFirmwareUpgradeWizardData wizData, int nPass)
    {
        // Starts true, so the image is always posted from this client. It can turn false only
        // afterwards, for systems that IsChameleonOrBeyond accepts.
        boolean bOnClient = true;
        
    	final String strFwFile = wizData.getFWFilename();
        final ArrayList<JEV_DiskDevice> targetDisks;

        final INaviObject subsystem = wizData.getSubsystem().getNaviObject();
    	final String strTargetURL = wizData.getTargetURL().toExternalForm();
        
        /*
         *  Look up the IP address of the local SP through CIM.
         */
        final String strTargetIP = _getActualLocalSpIP(strTargetURL);

        // An empty IP means the CIM lookup failed or found nothing. The install stops before any
        // file is sent.
        if(strTargetIP.equals(""))
        {
        	return _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED_NOT_ABLE_TO_GET_SP_ADDR");
        }
        
        /*
         *  Determine the firmware image path
         */
        final String strFileName = NDUHelper.getFileName(strFwFile);
        final String strInstallPath;
        // The array is given the home directory plus the bare file name, while _transferFile posts
        // the image under the install directory; both use the same file name.
        strInstallPath = NDUHelper.strNDUHomeDirectory + strFileName;

        
        /*
         *  Build a list of disks to be updated
         */
        if(nPass == 0)
        {
            targetDisks = wizData.getFirstPassDisks();
        }
        else
        {
            targetDisks = wizData.getSecondPassDisks();
        }
        
        /*
         *  Copy the image file to the server.
         */
        if(true == bOnClient)
        {
        	// The file is posted before the disk states are re-checked, so a state failure below
        	// still leaves the image copied.
        	String strResult = _transferFile(strTargetURL,
                                             wizData.getSubsystem().getNaviObject(),
                                             strFwFile,
                                             strFileName);
        	/*
        	 *  Pass a transfer failure back to the caller.
        	 */
        	if( strResult.length() > 0)
        	{
        		// Builds install-failed text, a space, the transfer detail and a newline. Any
        		// non-empty transfer result counts as a failure.
        		String strStatusCode = _rscMgr.getString("FWINSTALL_STR_INSTALL_FAILED");
        		strStatusCode += SWInstallHelper.strSpace;
        		strStatusCode += strResult;
        		strStatusCode += SWInstallHelper.strNewLine;
        		return strStatusCode;
        	}
        }

        /*
         * Chameleon or later systems are not told that the file is on the client.
         */
        if (JEV_Subsystem.IsChameleonOrBeyond(subsystem)) {
        	// This only changes the FileIsOnClient value sent with the request; the file has
        	// already been posted either way.
        	bOnClient = false;
        }

    	/*
        * Verify disk state is still the same as when the wizard started  
        */
       String returnStr = verifyDiskStates(targetDisks);
       // The re-check runs just before the worker starts, using states refreshed from the array.
       if (null != returnStr)
       {
           return returnStr;
       }
       // A final copy is needed because the anonymous worker can capture only final or effectively
       // final locals, and bOnClient may be reassigned above.
       final boolean bOnClientFinal = bOnClient;
       ((FxCoreSwingWorker)new FxCoreSwingWorker()
       {

           @Override
           public Object doInBackground()
           {
               JNfxLog.WARNING("Firmware download subroutine constructed to handle upgrade request." , DFU_FILE_TRANSFER_LOG_ID );

               INaviValue outputValueItem = 
                               downloadToSpecificDisks(strTargetURL,
                                               subsystem,
                                               strInstallPath,
                                               strTargetIP,
                                               targetDisks,
                                               bOnClientFinal);
               // Set after the CIM call returns, whatever its result, and before done() inspects
               // that result.
               _isRebootFinished = true;
               return outputValueItem;
           }
           
           public void done()
           {
               INaviValue outputValueItem = (INaviValue) getObject();
               // A null result is logged as normal and leaves _downloadError unchanged.
               if(null == outputValueItem)
               {
                   JNfxLog.WARNING("Firmware download subroutine finished with "
                           + " a null return value (this is normal)." , DFU_FILE_TRANSFER_LOG_ID );
                   return;
               }
               try
               {
                   INaviObject err = outputValueItem.getAsObject();
                   if(null == err)
                   {
                       JNfxLog.WARNING("Firmware download subroutine finished with "
                               + " a null error value." , DFU_FILE_TRANSFER_LOG_ID );                   
                       return;
                   }
                   // The returned object is wrapped as an error record. Only a non-success result
                   // stores its Why text in _downloadError.
                   JEV_ERROR error = new JEV_ERROR(err);
               
                   if(error.Success())
                   {
                       JNfxLog.WARNING("Firmware download subroutine finished with "
                               + "a success indication." , DFU_FILE_TRANSFER_LOG_ID );
                   }
                   else
                   {
                       JNfxLog.WARNING("Firmware download subroutine finished with "
                               + "a non-success indication." , DFU_FILE_TRANSFER_LOG_ID );
                       _downloadError = error.Why();
                   }
                   return;
               }
               catch(Exception ex)
               {
                   // An exception while reading the result is only logged, and _downloadError
                   // keeps its previous value.
                   JNfxLog.WARNING("Firmware download subroutine finished with "
                           + "an exception:\n"
                           + ex.getLocalizedMessage(), DFU_FILE_TRANSFER_LOG_ID );
                   return;
               }
           }
       }).execute();
       return null;
    }
    
    private INaviValue downloadToSpecificDisks(
        String strTargetURL,
        INaviObject subsystem,
        String strFilePath,
        String strTargetIP,
        ArrayList<JEV_DiskDevice> targetDisks,
        boolean bOnClient
    )
    {
        Value[] diskList;
        JEV_DiskDevice targetDisk;
        // One slot per target disk. A disk whose object is null leaves its slot null.
        INaviObject[] diskArray = new INaviObject[targetDisks.size()];
        for (int i=0;i<targetDisks.size();i++)
        {
            targetDisk = targetDisks.get(i);
            INaviObject currDisk = targetDisk.getNaviObject();
            if (null != currDisk)
            {
                diskArray[i] = currDisk;
            }
        }
        
        diskList = new Value[diskArray.length];
        for (int i=0 ; i<diskArray.length ; i++)
        {
            // Only each disk's instance name is sent to the storage system, in the same order as
            // the target list.
            diskList[i] = new Value(diskArray[i].getInstanceName());
        }
        
        String msg = "Firmware download request initiated:" + "\n"
        		+ "\t" + "file name: " + strFilePath + "\n"
        		+ "\t" + "target IP: " + strTargetIP + "\n"
        		+ "\t" + "number of disks:" + String.valueOf(diskList.length) + "\n"
        		+ "\t" + "local file flag:" + bOnClient;  
        JNfxLog.WARNING(msg, DFU_FILE_TRANSFER_LOG_ID );
        
        /*
         * Set up parameters of CIM call
         */
        INaviActualParameter[] ocParams = new INaviActualParameter[] { 
                            new Param("AbsoluteFilename", strFilePath),                             
                            new Param("HostnameWhereFileResides", strTargetIP),
                            new Param("DiskList", (INaviValue[])diskList, "array"),
                            new Param("FileIsOnClient", bOnClient) };

        ParamArrayList outOCParams = new ParamArrayList();
        JNfxLog.WARNING("Sending firmware download request to the storage system." , DFU_FILE_TRANSFER_LOG_ID );
        /*
         * Perform the DownloadToSpecificDisks operation
         */
        INaviValue outputValueItem = 
          CIMAPI.getInstance().executeMethod(strTargetURL,
                                             subsystem.getInstanceName(),
                                             "DownloadToSpecificDisks",
                                             ocParams,
                                             outOCParams);
        JNfxLog.WARNING("Firmware download request sent." , DFU_FILE_TRANSFER_LOG_ID );
        return outputValueItem;
    }
    
    /**
     * Returns the localNodeIP property of the first NaviDir_LocalSystemInfo instance at the URL.
     * It returns an empty string when CIMAPI is unavailable, the URL is null or empty, or any step
     * throws.
     */
    private String _getActualLocalSpIP(String strTargetURL)
    {
        INaviObject[] localObjs;
        String strIP = "";
        String lsURL = null;
        String[] emptyPKey = null;
        
        CIMAPI cimConnection = CIMAPI.getInstance();
        if(null == cimConnection)
          return strIP;
        
        if(null != strTargetURL && strTargetURL.length() > 0)
        {
            lsURL = strTargetURL;
            try
            {
                INaviValue[] lsObjs = 
                cimConnection.enumerateInstances("NaviDir_LocalSystemInfo",
                                                 emptyPKey,
                                                 new String[] {lsURL});
                // An empty result is only logged. The code continues, and the following steps and
                // the catch decide what is returned.
                if(null == lsObjs || lsObjs.length == 0)
                {
                    String msg = "Enumerating NaviDir_LocalSystemInfo returned 0 objects";
                    JNfxLog.WARNING(msg, "DiskFWHelper._getActualLocalSpIP()");
                }
                
                localObjs = CIMAPI.NaviValuesToNaviObjects(lsObjs);
                if(null != localObjs)
                {
                    // Only the first instance is read, and its value is taken as a string.
                    strIP = localObjs[0].getPropertyByName("localNodeIP")
                    .getValue().getAsString();
                }
            }
            catch(Exception ex)
            {
                String msg = "Error while enumerating NaviDir_LocalSystemInfo";
                JNfxLog.ERROR(msg, "DiskFWHelper._getActualLocalSpIP()");
                return "";
            }
        } 
        return strIP;
    }
    
    /**
     * Returns an empty string on success or when subsystem is null, and localized failure text
     * otherwise. Callers treat any non-empty result as a failure.
     */
    private String _transferFile(final String strTargetURL,
                                 final INaviObject subsystem,
                                 final String strFwFile,
                                 final String strFileName)
    {
    	String strResult = "";
        try
        {
            if(null != subsystem)
            {               
                // Both names are built by plain concatenation, so the URL and the install
                // directory must already include any separators they need.
                String strDestFileName = strTargetURL + NDUHelper.strNDUInstallDirectory + strFileName;
                String strDestDirectory = strTargetURL + NDUHelper.strNDUInstallDirectory;

                strResult = NDUHelper.postFile(strFwFile,strDestFileName,strDestDirectory);
                // postFile reports failure as non-empty text, which is prefixed with the localized
                // failure text and a dash.
                if( strResult.length() > 0)
                {
                	strResult = MessageFormat.format("{0}{1}{2}", _rscMgr
                	    .getString("FWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"), "- ", strResult);
                }
                
            }
        }
        catch(Exception ex)
        {
    		// An exception gives the same prefix with an unknown-reason text, and the exception
    		// message goes to the log.
    		strResult = MessageFormat.format("{0}{1}{2}", _rscMgr.getString("FWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"), "- ", _rscMgr.getString("FWINSTALL_STR_UNKNOWN"));
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DiskFWHelper:_transferFile()");
        }
        return strResult;
    }
    
	/*
	 * compareFirmwareRevisions()
	 * Return true if the 2 firmware revision strings match.  Allow wildcard comparisons for firmware revisions containing the * character.  Ignore . characters.
	 */
	public static boolean compareFirmwareRevisions(String str1, String str2)
	{
		boolean bSameRevision = false;
		
		// A null revision on either side never matches.
		if((str1 == null) || (str2 == null))
		{
			return bSameRevision;
		}

        /*
         *  Eliminate any whitespace and make lowercase
         */
        StringBuffer strTemp1 = new StringBuffer(str1.trim().toLowerCase());
        // Both strings are trimmed and lowercased, so AB10 with surrounding spaces and ab10
        // compare equal.
        StringBuffer strTemp2 = new StringBuffer(str2.trim().toLowerCase());
        
        /*
         *  Check for a wildcard specifier.
         *  If we have one, then we compare but ignore any characters in the string which matches the wildcard.
         *  The wildcard check is handled first because implicitly when you have a wildcard you don't
         *  have to enter the revision points.
         */
        int index = strTemp1.indexOf(WILD_CARD_CHAR); 
        // Only str1 is scanned for wildcards; a * in str2 is compared as an ordinary character.
        if (index != -1)
        {
            // Wildcards apply only when both strings have the same length, because removal is by
            // position. For example, ab*d against abcd deletes index 2 from each, leaving abd and
            // abd. With unequal lengths nothing is deleted and the * stays in the comparison.
            if (strTemp1.length() == strTemp2.length())
            {
                /*
                 *   Wildcard
                 */
                while (index != -1)
                {
                    strTemp1 = strTemp1.delete(index,index+1);
                    strTemp2 = strTemp2.delete(index,index+1);
                    index = strTemp1.indexOf(WILD_CARD_CHAR); 
                }
            }
        }
        else
        {
            /*
             *  Normal comparison, ignore periods
             */
            String strOutput1[] =  strTemp1.toString().split("\\.");
            // Periods are dropped only on this branch, so 1.2.3 and 123 match, while a revision
            // with a wildcard keeps its periods.
            strTemp1.setLength(0);
            for(int i = 0; i < strOutput1.length; i++)
            {
                strTemp1.append(strOutput1[i]);
            }
            String strOutput2[] =  strTemp2.toString().split("\\.");
            strTemp2.setLength(0);
            for(int i = 0; i < strOutput2.length; i++)
            {
                strTemp2.append(strOutput2[i]);
            }
        }
        
        /*
         *  Compare revisions
         */
        bSameRevision = (strTemp1.toString().compareTo(strTemp2.toString()) == 0);

        // When the normalized strings differ, two one-way tests follow: str2 ending with str1, as
        // zzz10 against zz10, or starting with it, as zz100000 against zz10. Neither test holds
        // with the roles swapped. An empty or all-blank str1 passes both tests against any
        // non-null str2.
        if(bSameRevision)
        {
        	return bSameRevision;
        }
        else /* Now handling specific cases where it is ok if the revisions don't match */
        {
        	/* If Revision from FDF: zz10 then a match of: zzz10 */
        	if (strTemp2.toString().endsWith(strTemp1.toString()))
        	{
        		JNfxLog.WARNING("Revision from FDF: " + strTemp1.toString() + " matches end of " 
        				+ "Revision from Disk: " + strTemp2.toString(), "DiskFWHelper:compareFirmwareRevisions()");
        		bSameRevision = true;
        		return bSameRevision;
        	}
        	
        	/* If Revision from FDF: zz10 then a match of: zz10 0000 */
        	if (strTemp2.toString().startsWith(strTemp1.toString()))
        	{
        		JNfxLog.WARNING("Revision from FDF: " + strTemp1.toString() + " matches begining of " 
        				+ "Revision from Disk: " + strTemp2.toString(), "DiskFWHelper:compareFirmwareRevisions()");
        		bSameRevision = true;
        		return bSameRevision;
        	}
        	
        }
        
		return bSameRevision;	
	}

    /**
     * Returns the disk location as a localized string.
     * 
     * @param targetDisk JEV_DiskDevice object to query
     * @return the disk location string, or a localized fallback string on failure.
     */
    public String getLocalizedDiskLocation(JEV_DiskDevice targetDisk) {
		
		// Starts as the localized fallback, which is returned for a null disk or a null or empty
		// location string.
		String diskString = _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_RETRIEVING_DISK_STRING");

    	
    	if(targetDisk == null) {
        	JNfxLog.ERROR("Empty parameter", "DiskFWHelper.getLocalizedDiskLocation()");    		
            return diskString;
    	}
        
    	// The location comes from getDiskBEDAsLongString. An unusable value is only logged, and
    	// the fallback is returned.
    	String tempString = targetDisk.getDiskBEDAsLongString();
        if(tempString != null && !tempString.isEmpty()) {
        	diskString = tempString;
        } else {
        	JNfxLog.ERROR("Error while composing disk location", "DiskFWHelper.getLocalizedDiskLocation()");
        }

        return diskString;	
    }
    
}

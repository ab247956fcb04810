package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores wizard data objects for a Storage Assignment Wizard object.
 * In addition, the object will provide a convenience method to execute
 * the storage assignment
 *
 *
 */
public class StorageAssignmentWizardData extends JNfxWizardData
{
    public static final int assignmentSuccess = 0;
    public static final int assignmentFailure = 1;
    public static final int assignmentAbort   = 2;
    public static final int ARRAY_SIZE = 1;

    HashMap _serverInfoList = null;
    ArrayList _lunObjects = null;
    JEV_SPSubsystem _wSubsystem = null;
    Boolean _bNotSharingLUNs = true;
    JEV_VirtualArrayFeature _wVAFeature = null;

    /**
     * Constructor
     *
     */
    public StorageAssignmentWizardData()
    {
        // The wizard XML, the resource bundle and the "wizard name" entry all use the same
        // StorageAssignmentWizard name.
        _doc = WizardBuilder.getInstance().
                getWizardXmlDoc("/wizards/managerwizards/StorageAssignmentWizard.xml");
        _rscMgr = new JNfxResourceManager("StorageAssignmentWizard");
        putWizardData("wizard name", "StorageAssignmentWizard");
    }

    /**
     * Driver method to cover the assignment of storage objects.
     * This will do the following:
     * <ol>
     * <li>collect the raw input objects from wizard data
     * <li>translate raw JEV objects into low-level data structures
     *     for application to the host
     * <li>assign storage to the host
     * @return the status returned by the assignment utility
     */
    public int performAssignment()
    {
        int returnStatus = assignmentSuccess;
        // This must run first: every field passed to the utility below is null until it is read
        // from the wizard data.
        _getStorageAssignmentObjects();

        //do creation of data structures
        WizardLUNAssignmentUtility utility = new WizardLUNAssignmentUtility();
        utility.setStorageAssignmentObjects(_wSubsystem, _serverInfoList, _lunObjects,
                _bNotSharingLUNs, _resultsDoc);

        // The utility's status is returned unchanged, so the initial value of assignmentSuccess is
        // always overwritten.
        returnStatus = utility.performAssignment();

        return returnStatus;
    }

    /**
     * Method extracts APM Examine objects for assignment to hosts
     */
    private void _getStorageAssignmentObjects()
    {
        // Each cast throws ClassCastException if the wizard stored a different type under that
        // key.
        _wSubsystem = (JEV_SPSubsystem) this.getWizardData("storage system");

        //serverinfo is a hashmap of entries with the host as key, and a vector of hba objects
        _serverInfoList = (HashMap)this.getWizardData("serverinfo");
        _lunObjects = (ArrayList)this.getWizardData("LUNs");
        // A missing "DoNotShareSG" entry replaces the default of true with null.
        _bNotSharingLUNs = (Boolean)this.getWizardData("DoNotShareSG");
    }
}

package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.lun.BindLunDialog;

import org.w3c.dom.Node;

/**
 * Helper class for RaidGroup actions processing.
 * It handles following actions:
 *      - MGR_RG_PROPERTIES
 *      - MGR_RG_DESTROY
 *      - MGR_RG_EXPAND
 *      - MGR_RG_POWER_SAVINGS
 *      - MGR_RG_BIND_LUN
 *
 */
public class RaidGroupActions extends JNfxAction {

    // Resource manager associated with this class
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("RaidGroup");
    // Power Savings Resource manager associated with this class
    private JNfxResourceManager _psRscMgr = new JNfxResourceManager("PowerSavings");
        // Logs with standard logger during the lifetime of this class
        private IFxCoreLogger   _logger = null;
    
    // Reference to top level object manager
    private TopLevelObjectManager _topLevelObjectManager =
                                            TopLevelObjectManager.getInstance();

    // Access the version manager
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Class constructors
     */
    public RaidGroupActions() {
        super();
        // The logger is created in both constructors because the bind path of performAction uses
        // _logger directly.
        _getLogger();
    }
    public RaidGroupActions(Node domNode) throws Exception {
        super(domNode);
        _getLogger();
    }
    
    /**
     * Create a logger for this class.
     *
     * @return      IFxCoreLogger to use for logging
     */
    private IFxCoreLogger _getLogger() {
        // Created on first call and cached for the life of this instance.
        if (_logger == null) {
            FxCoreLogManager logManager  = FxCoreLogManager.getInstance();
            String           myName      = getClass().getName();
            _logger                      = logManager.getCoreLogger(myName);
        }
        return (_logger);
    }

    /**
     * Returns the display effect mask for the button or menu item of this
     * action, based on the current selection.
     *
     * @param   selectedComponents - Reference to list of IFxActionSource selected
     *                               by the user.
     * @return  Display effect mask
     *
     */
    @Override
    public int getDisplayEffectMask (IFxActionSource [] selectedComponents) {
        INaviObject   [] naviObjects = getNaviObjects(selectedComponents);
        String      key = getKey();
        // second is true when more than one object is selected.
        boolean second  = false;
        if (naviObjects.length > 1)
            second = true;
        
        // Properties: 2 for a multiple selection, 3 for a single one.
        if (0 == key.compareTo("MGR_RG_PROPERTIES")) {
            if((naviObjects != null) && (naviObjects.length >1)) {
               return DISPOP_DISABLE;
            } else {
               return DISPOP_ENABLE;
            }

        } else  if (0 == key.compareTo("MGR_RG_DESTROY")) {
            // Destroy returns 3 for any selection size.
            return DISPOP_ENABLE;
        } else  if (0 == key.compareTo("MGR_RG_EXPAND")) {
            // Expand returns 3 only when the CIMOM is below revision 7.31.0. performAction applies
            // the same revision check.
            if (!_versionManager.IsCimomAtLeastMinimumRevision("7.31.0")) {
                return DISPOP_ENABLE;
            }
            return DISPOP_HIDE;
        } else  if (0 == key.compareTo("MGR_RG_BIND_LUN")) {
            if (second) {
                return DISPOP_DISABLE;
            }
            else {
                return DISPOP_ENABLE;
            }
        } else  if (0 == key.compareTo("MGR_RG_POWER_SAVINGS")) {
            // Power savings depends on the EV_PowerSavingFeature of the first selected object's
            // subsystem: 0 if the feature is absent, 2 for a multiple selection, 3 for a single
            // one.
            INaviObject subsystem = getSubsystem(naviObjects[0]);
            if (subsystem !=null) {
                SubsystemFeatureCacheManager cacheManager =
                        SubsystemFeatureCacheManager.getInstance();
                INaviObject  featureObject= null;
                featureObject = cacheManager.getSubsystemFeatureByName(subsystem,
                                                               "EV_PowerSavingFeature");
                if (featureObject != null)  {
                    if (second) {
                        return DISPOP_DISABLE;
                    }
                    else {
                        return DISPOP_ENABLE;
                    }
                }
                else {
                    return DISPOP_HIDE;
                }
            }
        }
        
        // Unrecognised keys, and power savings without a subsystem, return 2.
        return DISPOP_DISABLE;
    }

    /**
     * Called when the menu item or button of this action is pressed for the
     * selected navigation objects.
     *
     * @param   sourceList - Reference to list of IFxActionSource selected
     *                        by the user.
     */
    public void performAction(IFxActionSource[] sourceList) {
        INaviObject[] naviObjects = getNaviObjects(sourceList);
        String action = getKey();
        INaviObject[] returnObjects;
        // Nothing happens unless getValidNaviObjects returns a non-null result.
        if (naviObjects != null) {
            // Get one or more raid group objects
            returnObjects = getValidNaviObjects(naviObjects, null,
                               "RAIDGroupID", "Raid Group");
            if (returnObjects == null) return;
            if ( 0 == action.compareTo("MGR_RG_PROPERTIES"))
            {
                // Properties opens only for exactly one group; a multiple selection does nothing
                // here.
                if((returnObjects != null) && (returnObjects.length == 1)) {
                    RaidGroupPropertiesDialog rdgPropDialog = null;
                    String title = _rscMgr.getString("RG_STR_PROPERTIES_TITLE");
                    
                    // Create the dialog, and if that fails complain
                    try {   
                        rdgPropDialog = new RaidGroupPropertiesDialog();
                    } catch(Exception e) {
                            JNfxMessageBox.showErrorMessage
                                        (_rscMgr.getString("RG_STR_PROPERTIES_ERR_EXCEPTION"), title);
                            return;
                    }

                    //  It should not be possible to get an invalid object at this point, since we
                    //  should have checked for valid objects during creation of the
                    //  actions, however just to be paranoid, recheck the object here
                    //  and deal with the error appropriately if we get it.
                    try {
                        setWaitCursor(true);
                        rdgPropDialog.showModelessWindow(returnObjects[0], returnObjects, false);
                    } catch(Exception ex) {
                        setWaitCursor(false);
                        JNfxMessageBox.showErrorMessage
                                    (_rscMgr.getString("RG_STR_PROPERTIES_ERR_BAD_RG"), title);
                    } finally {
                        setWaitCursor(false);
                    }
                }
            } else if ( 0 == action.compareTo("MGR_RG_DESTROY")) {
                if((returnObjects == null) || (returnObjects.length == 0)) {
                    JNfxMessageBox.showErrorMessage
                                    (_rscMgr.getString("RG_STR_DESTROY_ERR_ZERO_GROUPS"),
                                        _rscMgr.getString("RG_STR_DESTROY_TITLE"));
                    return;
                }
                // Runs in a background worker and returns immediately; results are reported when
                // it finishes.
                RaidGroupActionsHelper.destroyRaidGroup(returnObjects);
            } else if (!_versionManager.IsCimomAtLeastMinimumRevision("7.31.0")
                            && ( 0 == action.compareTo("MGR_RG_EXPAND"))) {
                try {
                    RaidGroupPropertiesDialog rgPropDialog= new RaidGroupPropertiesDialog(true, 1);
                    // Failures are only logged; the user sees no message.
                    rgPropDialog.showModelessWindow(returnObjects[0], returnObjects, false);
                }
                catch (Exception e) {
                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                    logger.log(FxCoreLevel.ERROR,"RAIDGroupActions class -performAction  ", e );
                }
            } else if ( 0 == action.compareTo("MGR_RG_POWER_SAVINGS")) {
                RaidGroupPowerSavingsDialog rdgPowerSavingsDialog = null;
                // Only the first group is passed to the dialog, even when several are selected.
                INaviObject[] navObjects = new INaviObject[1];
                navObjects[0] = returnObjects[0];
                String title    = _psRscMgr.getString("PS_STR_RG_DIALOG_TITLE");
                // Create the dialog, and if that fails complain
                try {   
                    rdgPowerSavingsDialog = new RaidGroupPowerSavingsDialog();
                } catch(Exception e) {
                    JNfxMessageBox.showErrorMessage
                                    (_psRscMgr.getString("PS_STR_RG_ERR_EXCEPTION"), title);
                    return;
                }

                //  It should not be possible to get an invalid object at this point, since we
                //  should have checked for valid objects during creation of the
                //  actions, however just to be paranoid, recheck the object here
                //  and deal with the error appropriately if we get it.
                try {
                    setWaitCursor(true);
                    rdgPowerSavingsDialog.showModelessWindow(navObjects[0], navObjects, false);
                } catch(Exception ex) {
                    setWaitCursor(false);
                    JNfxMessageBox.showErrorMessage
                                    (_psRscMgr.getString("PS_STR_RG_ERR_BAD_RG "), title); 
                } finally {
                    setWaitCursor(false);
                }
            } else if ( 0 == action.compareTo("MGR_RG_BIND_LUN")) {
                // The cursor is reset after the try, so it clears even when the dialog fails.
                setWaitCursor(true);
                try {
                    // The dialog is built for the first group but shown against its parent
                    // subsystem.
                    INaviObject[] subsystemObj = {getSubsystem(returnObjects[0])};
                    BindLunDialog lunDialog = new BindLunDialog(returnObjects[0]);
                    lunDialog.showModelessWindow(subsystemObj[0], subsystemObj, false);
                }
                catch (Exception e) {
                   _logger.exception( e);
                }
                setWaitCursor(false);
            } 
        }
    }
}

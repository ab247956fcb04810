/*
 * Checks whether disk firmware upgrades are available for the current storage scope and opens the
 * disk firmware wizard for it. checkVersion first screens VNX scopes by revision status and
 * returns early with an error message on a bad status. Otherwise _doCheck builds a firmware matrix
 * for the subsystem, loads the existing firmware info and records whether an upgrade is
 * recommended. On that normal path checkVersion stores a new wizard data object in the inherited
 * wizData field, which showWizard later casts and resets, so showWizard relies on checkVersion
 * having completed that path.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardExclusionCheckService;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.CulhamDownloadUtility;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizard;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizardMultipleData;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.services.scopeservice.IFxScope;

public class DiskFirmwareVersionChecker extends StorageVersionChecker {
    /**
     * Supplies the disk-firmware messages such as the catalog failure text, while the inherited
     * resource object supplies the revision status messages.
     */
    protected DiskFirmwareUpgradeResources diskFirmwareUpgraderesource = 
        DiskFirmwareUpgradeResources.getInstance() ;
    
    public static final String SCOPE_TYPE_VNX = "VNX";
    
    public DiskFirmwareVersionChecker(IFxScope currentScope) {
        super(currentScope);
    }

    @Override
    public VersionCheckResult checkVersion(){
        VersionCheckResult verCheckResult = new VersionCheckResult() ;
        NaviScope naviScope = ScopeUtility.getBlockScope(currentScope);
        
        verCheckResult.setChecker(this);
        
        // Created before the checks, but it is only kept if checkVersion reaches step 2; the early
        // returns below discard it.
        ODFUWizardMultipleData odfuWizardData = new ODFUWizardMultipleData(naviScope) ;
               
        //Step 1: Check Scope
        String scopeType = (String) currentScope.getPropertyValue("SCOPE_TYPE") ;
        
        // Only VNX scopes, matched case-insensitively, get the revision-status screen; other scope
        // types go straight to the version check.
        if( SCOPE_TYPE_VNX.equalsIgnoreCase(scopeType)){
            
            // Each of the four listed statuses sets an error message and returns without wizard
            // data; any other status falls through to the default case and the check continues.
            switch(CulhamDownloadUtility.getRevisionStatus(currentScope)){
            case REVISION_NOT_VNX:            
                verCheckResult.setErrorMessage(resource.revisionStatusNotVNX()) ;
                _logger.error("Current scope " + currentScope.getScopeUniqueID() + " is not VNX");
                return verCheckResult ;
            case REVISION_NOT_READY:
                verCheckResult.setErrorMessage(resource.revisionStatusNotReady()) ;
                _logger.warning("Revision is not ready for " + currentScope.getScopeUniqueID());
                return verCheckResult ;
            case REVISION_DEGRADED_FILE_MISSING:
                verCheckResult.setErrorMessage(resource.revisionStatusFileMissing()) ;
                _logger.error(currentScope.getScopeUniqueID() + " is in degrade mode, file info is missing");
                return verCheckResult ;
            case REVISION_DEGRADED_BLOCK_MISSING:
                verCheckResult.setErrorMessage(resource.revisionStatusBlockMissing()) ;
                _logger.error(currentScope.getScopeUniqueID() + " is in degrade mode, block info is missing");
                return verCheckResult ;
            default:
                break ;
            }           
        }        
        
        //Step 2: Check new Version
        _doCheck(verCheckResult) ;             
        // Stored even if _doCheck set an error message, because _doCheck reports only through the
        // result and never aborts checkVersion.
        this.wizData = odfuWizardData ;
        verCheckResult.setWizData(odfuWizardData) ;
        
        return verCheckResult ;
    }
    
    /**
     * Any exception while building the matrix becomes the catalog download error message, and the
     * available-upgrade flag is then left unset.
     */
    private void _doCheck(VersionCheckResult verCheckResult){
        DiskFirmwareUpgradeUtility upgradeUtil = null ;
        FDFMatrixManager matrixManager = null ;
        
        try{            
            matrixManager = new FDFMatrixManager(
                DiskFirmwareUpgradeUtility.getEVSubsystem(currentScope), true);
            
        }catch(Exception ex){
            verCheckResult.setErrorMessage(diskFirmwareUpgraderesource.failedToDownloadCatalog()) ;
            return ;
        }
        
        upgradeUtil = new DiskFirmwareUpgradeUtility() ;
        // Existing firmware info must be loaded before the recommendation is compared against it.
        upgradeUtil.initExisitingFwInfos(currentScope) ;
        
        boolean availablePackages = upgradeUtil.hasDiskFirmwareUpgrade(
            upgradeUtil.getRecommendFwInfo(matrixManager)) ;
        verCheckResult.setAvailableDFU(availablePackages) ;
    }
       

    @Override
    public void showWizard() {
        IWizardExclusionCheckService wizExSvs = (IWizardExclusionCheckService)
                FxServiceFactory.getService("WizardExclusionCheckService");
            
        // If an incompatible wizard is already running for this scope, the method returns without
        // showing anything.
        if(wizExSvs.isIncompatibleWizardRunning(ODFUWizard.class.getName(),
            currentScope, null)) {
            return ;
        }
        
        // The first entry is passed as the primary scope below, so this array must not be empty.
        INaviObject[] scopes = SwInstallUtility.getSubSystem(currentScope);
        ODFUWizardMultipleData odfuData = (ODFUWizardMultipleData) this.wizData ;
        // The same wizData object is reused each time the wizard is shown, so its state machine
        // and data are reset to drop state from an earlier run.
        odfuData.resetStateMachine() ;
        odfuData.resetODFUWizardMultipleData() ;
        
        ODFUWizard odfuWiz = new ODFUWizard(odfuData, currentScope) ;
        odfuData.setJNfxWizard(odfuWiz) ;
        
        // A failure to display the wizard is logged and shown as an internal error dialog rather
        // than thrown to the caller.
        try {
            odfuWiz.showModelessWindow(scopes[0], scopes, false) ;
        } catch (Exception e) {
            _logger.error("Failed show ODFU Wizard Dialog!" );
            JNfxMessageBox.showInternalErrorMessage(
                    "Online Disk Firmware Installation Wizard Dialog") ;
        }         
    }   

}

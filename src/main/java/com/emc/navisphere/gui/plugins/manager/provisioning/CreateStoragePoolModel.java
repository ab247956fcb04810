/*
 * Creates RAID groups and thin storage pools for a storage subsystem on behalf of a create dialog.
 * The free RAID group and thin pool IDs are fetched in the background, and the class builds choice
 * lists for drive types and disk counts. Before any create call it runs prelaunch limit checks and
 * pre-task warning checks, and the user can cancel at any of the warnings. It then calls the RAID
 * group feature or the thin feature. Progress goes to the owning dialog at fixed step numbers
 * between stages, and the caller dialog's timer field is set just before each create call. Each
 * create method returns a two-element string array: slot 0 holds success text and slot 1 holds
 * error text.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationSchedule;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Schedule;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Vector;

/**
 * Builds on StoragePoolModel, whose inherited members this class uses throughout: the subsystem
 * and feature wrappers, the resource manager, the bindable disk list and the hot-spare flag.
 */
public class CreateStoragePoolModel extends StoragePoolModel
{	
// Create Storage Pool
  
  private Vector<String> _vRAIDGroupIDs     = null;
  /**
   * Both ID caches start null. A getter creates the vector and queries the storage system only
   * while the vector is empty. refreshData sets both back to null, so the next getter call queries
   * again. All access goes through synchronized methods on this object.
   */
  private Vector<String> _vThinPoolID       = null;

  /**
   * Receives every progress-bar update posted here. It is fixed at construction, unlike the caller
   * argument that the create methods cast only to set the timer.
   */
  private CreateStoragePoolDialog _createDialog = null;
  
  /**
   * Step numbers on one progress scale shared by the RAID-group and thin-pool flows. Constants
   * with equal values mark the same position in the two flows. For example, the RAID-group checks
   * post RAIDO_CHECK at 3 where the thin-pool checks post NAME_LENGTH_CHECK, and the RAID-group
   * create posts START_POLL at 10 where the thin-pool create posts START_CREATE_API_TP.
   */
  protected static class ProgressBarSteps
  {
  	protected static final int START_CREATE = 0;

  	protected static final int START_PRETASK = 1;      

  	protected static final int NL_SAS_DRIVE_CHECK = 2;
  	
  	protected static final int RAIDO_CHECK = 3;
  	protected static final int NAME_LENGTH_CHECK = 3;
  	
  	protected static final int RAID10_CHECK = 4;
  	protected static final int DESCRIPTION_LENGTH_CHECK = 4;

  	protected static final int SIZE_CHECK = 5;
  	protected static final int POOL_USAGE_CHECK = 5;

  	protected static final int FINISH_PRETASK = 6;

  	protected static final int START_TASK = 7;

  	protected static final int START_CREATE_API_RG = 8;
  	protected static final int START_TP_RULES = 8;

  	protected static final int FINISH_CREATE_API_RG = 9;
  	protected static final int FINISH_TP_RULES = 9;

  	protected static final int START_POLL = 10;
  	protected static final int START_CREATE_API_TP = 10;
  	
  	protected static final int FINISH_POLL = 11;
  	protected static final int FINISH_CREATE_API_TP = 11;
  	
  	protected static final int START_CREATE_HOTSPARE = 12;
  	protected static final int FINISH_CREATE_HOTSPARE = 13;

  	
  	protected static final int FINISH_TASK = 14;

  	protected static final int START_TP_WAIT = 15;
  	protected static final int FINISH_CREATE_RG = 15;
  	
  	protected static final int WAIT_CHECKPOINT_TP = 30;

  	protected static final int FINISH_CREATE_TP = 40;
  }
  
  protected static class CreateStoragePoolDialogTab
  {
    protected static final int GENERAL_TAB = 0;
    protected static final int ADVANCED_TAB = 1;
  }

  /**
   * Element size passed to CreateRAIDGroupWithElementSize: LARGE when the large-element option is
   * chosen, DEFAULT otherwise.
   */
  protected static class ElementSizeValues
  {
    protected static final long DEFAULT = 128;
    protected static final long LARGE = 1024;
  }
    
  protected static class ThinPoolWaitIncrements
  {
  	protected static final int SMALL = 2500;
  	protected static final int MEDIUM = 5000;
  	protected static final int LARGE = 10000;
  }

  /**
   * Logger keyed by the runtime class name, so a subclass instance logs under its own class name.
   */
  private IFxCoreLogger _logger = null;
  /**
   * Used to choose, by storage system version, which rules and which create call the thin pool
   * path uses, and to decide whether single-SP owner checks apply.
   */
  private JNfxVersionManager _versionManager = null;
    
  /**
   * Hands the subsystem and refresh flag to the base class, then starts a worker outside the event
   * dispatch thread to fill both ID caches. Because both getters are synchronized, a UI thread
   * calling either getter while the worker is inside one waits until that call returns.
   */
  public CreateStoragePoolModel(CreateStoragePoolDialog createDialog, JEV_SPSubsystem subsys, boolean bRefreshOnBindableDisks)
  {
    super(subsys, bRefreshOnBindableDisks);
    _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
    _versionManager = JNfxVersionManager.getInstance();
    _createDialog = createDialog;

    //Initialize the raid group ID's in the background
    FxCoreNamedRunnable worker = new FxCoreNamedRunnable("CreateStoragePoolModel::CreateStoragePoolModel()")
        {
          public void run()
          {
            getRAIDGroupIDs();
            getThinPoolID();
          }
        };
    ((IFxThreadService)FxServiceFactory.getService("ThreadService")).runOutSideEDT(worker);    
  }

  /**
   * Returns the cached thin pool ID list and calls GetAvailableThinPoolID only while the list is
   * empty. The feature fills a one-element array, so at most one ID is added per query; a returned
   * ID of 4 is stored as the string "4". A null error object or a failed result leaves the list
   * empty, so the next call asks again.
   */
  protected synchronized Vector<String> getThinPoolID()
  {
    if (_vThinPoolID == null)
    {
      _vThinPoolID = new Vector<String>();
    }

    if (_vThinPoolID.size() == 0)
    {
      long[] thinPoolIDs = new long[1];
      try
      {
        if (getThinFeature() != null)
        {
          JNavi_Error error = getThinFeature().GetAvailableThinPoolID(thinPoolIDs);

          if (error != null)
          {
            if (error.success() == true)
            {
              for (int i = 0; i < thinPoolIDs.length; i++)
              {
                _vThinPoolID.add(Long.toString(thinPoolIDs[i]));
              }
            }
            else
            {
              _logger.error("JNaviProvision_ThinFeature::GetAvailableThinPoolID failed: " +  error.why());
            }
          }
        }
      }
      catch(Exception ex)
      {
        _logger.exception(ex);
        // On an exception one entry is added, so the list is no longer empty. Later calls then
        // return it without a new query until refreshData clears the cache.
        _vThinPoolID.add("");
      }
    }    
    return _vThinPoolID;
  }

  /**
   * Uses the same caching rule as getThinPoolID. Every available ID is stored as its decimal
   * string, in the order the feature returns them. A lookup that throws, returns null or returns
   * no IDs leaves the list empty, so the next call retries.
   */
  protected synchronized Vector<String> getRAIDGroupIDs()
  {
    if (_vRAIDGroupIDs == null)
      _vRAIDGroupIDs = new Vector<String>();
    
    if (_vRAIDGroupIDs.size() == 0)
    {
      long[] raidGroupIDs = null;
      
      try
      {
        if (getRaidGroupFeature() != null)
        {
          raidGroupIDs = getRaidGroupFeature().GetAvailableRAIDGroupIDs();
        }
      }
      catch(Exception ex)
      {
        _logger.exception(ex);
      }
    
      if (raidGroupIDs != null && raidGroupIDs.length > 0)
      {
        for (int i = 0; i < raidGroupIDs.length; i++)
        {
          _vRAIDGroupIDs.add(Long.toString(raidGroupIDs[i]));
        }
      }
    }
     
    return _vRAIDGroupIDs;
  }

  /**
   * Returns one label for each disk category found among the bindable disks, tested in a fixed
   * order: ATA, then SATA II, then SAS. The label order therefore does not depend on the order of
   * the disks. The list is empty when vBindableDisks is null or empty.
   */
  protected Vector<String> getDriveTypes()
  {
    Vector<String> drivetypeList = new Vector<String>();
    if (vBindableDisks != null && vBindableDisks.size() > 0)
    {
      if (DiskUtils.getATADisks(vBindableDisks).size() > 0)
        drivetypeList.add(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_SATA"));

      if (getSATAIIDisks(vBindableDisks).size() > 0)
        drivetypeList.add(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_NORTHSTAR_SATA"));

      if (DiskUtils.getSASDisks(vBindableDisks).size() > 0)
        drivetypeList.add(rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE_SAS"));

    }
      
    return drivetypeList;        
  }

  /**
   * Lists each disk count from 1 up to the maximum from getNumOfDisks that has at least one valid
   * RAID type, formatted by ProvisioningHelper from the count and its types. Example: with a
   * maximum of 3, where count 2 yields no types, the list holds entries for 1 and 3 only. An
   * exception for one count is logged and only that count is skipped. A maximum below 1 gives an
   * empty list.
   */
  protected Vector<String> getNumOfDisksList(String drivetype, String poolType)
  {
    Vector<String> numofdisks = new Vector<String>();
    int maxNumOfDisks = getNumOfDisks(0, drivetype, poolType);

    for (int i=1; i <= maxNumOfDisks; i++)
    {
      String[] raidTypes = null;
      try 
      {
        raidTypes = wObjectSubsystem.getValidRaidTypes(i);

        if (raidTypes != null && raidTypes.length > 0)
        {
          numofdisks.add(ProvisioningHelper.convertValidRAIDTypesToString(i, raidTypes));        
        }
      } 
      catch (Exception e) 
      {
        _logger.exception(e);
      }
    }

    return numofdisks;
  }
  
  protected Vector<String> getNumOfDisksList(String drivetype, String poolType, int numOfDisks)
  {
    // Delegates to the base class overload, passing 0 as its extra last argument.
    return super.getNumOfDisksList(drivetype, poolType, numOfDisks, 0);        
  }
  
  /**
   * RAID group pre-task warnings, in order: best-practice disk size, flash disks, RAID0, RAID 1/0,
   * mixed disk sizes. Each warning appears only when its message is non-empty. Any answer other
   * than 16 returns false at once, so later checks never run. If areDriveTypesValid returns false,
   * no warning runs and the method returns true. Progress advances to 2, 3, 4 and 5 as the checks
   * are computed, whether or not a dialog is shown.
   */
  protected boolean runApplyPreTaskChecksForRAIDGroups(JEV_DiskDevice [] selDisks, String raidType, boolean bAllowSameDiskGroup)
  {
    String dialogTitle = rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");
    
    boolean supportedDriveTypeCheckResult = areDriveTypesValid(selDisks);
    if (supportedDriveTypeCheckResult)
    {
      //add warning for drives that are not of the best practiced size 
      String bestPracticeWarningMessage = getBestPracticeDiskSizeWarningMessage(raidType, selDisks);
      // Posted after the size message is computed but before the user answers it. The RAID0, RAID
      // 1/0 and size steps below follow the same pattern.
      _createDialog.updateProgressBar(ProgressBarSteps.NL_SAS_DRIVE_CHECK);
      if (bestPracticeWarningMessage != null && bestPracticeWarningMessage.length() > 0)
      {
        //Only the answer 16 continues
        if (JNfxMessageBox.showWarningMessage(bestPracticeWarningMessage, dialogTitle) != 16)
        { return false; }
      }
      
      //add warning for flash drives
      String flashDisksWarning = getFlashDisksWarningMessage(selDisks);
      if (flashDisksWarning != null && flashDisksWarning.length() > 0)
      {
        if (JNfxMessageBox.showWarningMessage(flashDisksWarning, dialogTitle) != 16)
        { return false; }
      }
      
      //add RAID0 warning
      String RAID0_WarningMessage = getRAID0_Warning(raidType);
      _createDialog.updateProgressBar(ProgressBarSteps.RAIDO_CHECK);
      if (RAID0_WarningMessage != null && RAID0_WarningMessage.length() > 0)
      {
        if (JNfxMessageBox.showWarningMessage(RAID0_WarningMessage, dialogTitle) != 16)
        { return false; }
      }
      
      //add RAID 1/0 warning
      String RAID1_0_WarningMessage = getRAID1_0_Warning(raidType, selDisks,bAllowSameDiskGroup);
      _createDialog.updateProgressBar(ProgressBarSteps.RAID10_CHECK);
      if (RAID1_0_WarningMessage != null && RAID1_0_WarningMessage.length() > 0)
      {
        if (JNfxMessageBox.showWarningMessage(RAID1_0_WarningMessage, dialogTitle) != 16)
        { return false; }           	     
      }
       
      //add warning when drive sizes are different
      String differentSizeWarning = getDifferentSizeWarningMessage(selDisks);
      _createDialog.updateProgressBar(ProgressBarSteps.SIZE_CHECK);
      if (differentSizeWarning != null && differentSizeWarning.length() > 0)
      {
        if (JNfxMessageBox.showWarningMessage(differentSizeWarning, dialogTitle) != 16)
        {
          return false;
        }
      }
    }
    return true;  
  }
  
  /**
   * Thin pool pre-task checks. Three warnings come first, each of which the user may accept. Then
   * come three validations of name, description and usage threshold, which show an error with no
   * choice and return false. The first failing check ends the method; for example, an invalid name
   * stops before the description is tested.
   */
  protected boolean runApplyPreTaskChecksForThinPools(String poolName, String poolDesc, int threshold, 
																									JEV_DiskDevice [] selDisks,String raidType) 
  {
    String dialogTitle = rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");
    
    //add warning for drives that are not of the best practiced size 
    String bestPracticeWarningMessage = getBestPracticeDiskSizeWarningMessage(raidType, selDisks);
		_createDialog.updateProgressBar(ProgressBarSteps.NL_SAS_DRIVE_CHECK);
    if (bestPracticeWarningMessage != null && bestPracticeWarningMessage.length() > 0)
    {
      //Only the answer 16 continues
      if (JNfxMessageBox.showWarningMessage(bestPracticeWarningMessage, dialogTitle) != 16)
      { return false; }
    }

    //add warning for flash drives
    String flashDisksWarning = getFlashDisksWarningMessage(selDisks);
    if (flashDisksWarning != null && flashDisksWarning.length() > 0)
    {
      if (JNfxMessageBox.showWarningMessage(flashDisksWarning, dialogTitle) != 16)
      { return false; }
    }

    //add warning when flash drives sizes are different
    String diffSizeFlashDiskswarning = getFlashDisksDifferentSizeWarningMessage(selDisks);
    // This warning is shown whenever the helper returns any non-null text; unlike the other
    // messages, its length is not tested.
    if (diffSizeFlashDiskswarning != null)
    {
      if (JNfxMessageBox.showWarningMessage(diffSizeFlashDiskswarning, dialogTitle) != 16)
      {
      	return false;
      }
    }
    
    //is the pool name valid
    String strInvalidPoolName = ProvisioningHelper.isThinPoolNameValid(poolName);
		_createDialog.updateProgressBar(ProgressBarSteps.NAME_LENGTH_CHECK);
    if (strInvalidPoolName != null && strInvalidPoolName.length() > 0)
    {
      JNfxMessageBox.showErrorMessage(strInvalidPoolName, dialogTitle);
      return false;
    }

    //is the pool description valid    
    String strInvalidPoolDesc = ProvisioningHelper.isThinPoolDescValid(poolDesc);
		_createDialog.updateProgressBar(ProgressBarSteps.DESCRIPTION_LENGTH_CHECK);
    if (strInvalidPoolDesc != null && strInvalidPoolDesc.length() > 0)
    {
      JNfxMessageBox.showErrorMessage(strInvalidPoolDesc, dialogTitle);
      return false;
    }

    //is the pool percent full threshold valid    
    String strInvalidPoolPercentFullThreshold = ProvisioningHelper.isThinPoolUsageAlertValid(threshold);
		_createDialog.updateProgressBar(ProgressBarSteps.POOL_USAGE_CHECK);
    if (strInvalidPoolPercentFullThreshold != null && strInvalidPoolPercentFullThreshold.length() > 0)
    {
      JNfxMessageBox.showErrorMessage(strInvalidPoolPercentFullThreshold, dialogTitle);
      return false;
    }

    return true;
  }

  /**
   * Returns false, after telling the user why, when creation cannot start. The causes are: no
   * provisioning feature, no bindable disks, a failed count read, a zero maximum, or a RAID group
   * or thin pool count already at its limit. Going by the message keys used, poolType 0 takes the
   * RAID group checks and 1 the thin pool checks.
   */
  protected boolean runPrelaunchChecks(int poolType)
  {
    // Both counts stay at -1 when the RAID feature is absent. _isRGReachMax(-1, -1) then tests -1
    // >= 0, which is false, so the thin pool path is not blocked by these defaults.
    long maxRGCount = -1; 
    long rgCount = -1;
    
    if (getProvisioningFeatureAvailability() == 0)
    {
      _logger.error("Both RAID Group feature and Thin feature were null");
      JNfxMessageBox.showErrorMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), 
                                      rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));        
      return false;
    }
  
    // Creation continues if either bindable disk query returns any disk and stops only when both
    // are empty. For a poolType other than 0 or 1, no message is shown here but false is still
    // returned.
    if (getBindableDiskList(1, 0, true).size() <= 0 && getBindableDiskList(0, 0, true).size() <= 0)
    {
      _logger.log(FxCoreLevel.INFO, "No more bindable disks");
      if (poolType == 0)
      {
        JNfxMessageBox.showMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_NO_BINDABLE_DISKS_RG"), 
                                   rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
      }
      else if (poolType == 1)
      {
        JNfxMessageBox.showMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_NO_BINDABLE_DISKS_TP"), 
                                   rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
      }
      return false;
    }

    //Check the max number of RAID Groups
    if (wObjectRAIDFeature != null)
    { 
      // A failure reading either RAID group count stops creation for every pool type, because the
      // limit cannot be checked.
      try
      {
        maxRGCount = wObjectSubsystem.MaxRaidGroupNumber();
        rgCount = wObjectRAIDFeature.NumberOfRAIDGroups();
      }
      catch(Exception ex)
      {
        //Can't Proceed because we don't know most values
        _logger.exception(ex);
        JNfxMessageBox.showErrorMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), 
                                        rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
        return false;
      }
      
      if (poolType == 0 && maxRGCount == 0)
      {
        //We can't proceed if the MaxRaidGroupNumber property is returning 0
        _logger.error("MaxRaidGroupNumber property for the subsystem object is returning zero");
        JNfxMessageBox.showErrorMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), 
                                        rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
        return false;
      }
  
      if (poolType == 0)
      {
        if (_isRGReachMax(rgCount, maxRGCount))
        {
          return false;
        }
      }
    }
    
    if (wObjectThinFeature != null && poolType == 1)
    {
      // Both counts start at -1 and an exception below is only logged. If both reads throw, the
      // test tpCount >= maxTPCount becomes -1 >= -1, so the maximum-reached error is shown.
      long maxTPCount = -1L;
      long tpCount = -1L;
      
      try {
      	maxTPCount = wObjectThinFeature.MaxThinPools();
      	
      	FxCoreNamedRunnable worker = new FxCoreNamedRunnable("CreateStoragePoolModel::runPreLaunch()")
				  {
				    public void run() 
				    {
				      wObjectThinFeature.refreshProperties(new String[]{"NumberOfThinPools"});             
				    }              
				  };
				((IFxThreadService)FxServiceFactory.getService("ThreadService")).runOutSideEDT(worker);    
					      	 
        tpCount = wObjectThinFeature.NumberOfThinPools();
      }
      catch(Exception ex)
      {
        _logger.exception(ex);
      }

      if (maxTPCount == 0)
      {
        //We can't proceed if the MaxThinPools property is returning 0
        _logger.error("MaxThinPools property for the Thin Feature object is returning zero");
        JNfxMessageBox.showErrorMessage(rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"), 
                                        rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
        return false;
      }
      // Example: maxTPCount 20 with tpCount 20 shows the error with "20" filled into the message,
      // while tpCount 19 passes. The limit here is reached at equality, unlike the RAID group test
      // in _isRGReachMax.
      if (tpCount >= maxTPCount)
      {
        _logger.error("The number of Thin Pools on the storage system is equal to or exceeds the max number allowed");
        String errorString=rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_MORETHAN_MAX_TP");
        MessageFormat errorFormat = new MessageFormat(errorString);
        String maxTP = new Long(maxTPCount).toString();
        String arguments[] = {maxTP};
        JNfxMessageBox.showErrorMessage(errorFormat.format(arguments), 
            rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
        return false;            	
      }
      
      // A thin pool is also refused when the RAID group count read above is already past its
      // limit.
      if (_isRGReachMax(rgCount, maxRGCount))
      {
        return false;
      }      
    }        
    return true;
  }
  
  /**
   * Creates one RAID group through the RAID group feature. On success, slot 0 gets the success
   * text naming the group, the subsystem is polled, and a hot spare LUN is bound when the
   * inherited hot-spare flag is set. On failure, slot 1 gets the feature's reason. The caller must
   * be a CreateStoragePoolDialog because its timer is set. Any exception, including a failed cast
   * or a null error object, is caught and turned into the internal-error text.
   */
  protected String[] createRAIDGroup(JEV_DiskDevice [] selDisks, long raidGroupID, long rgSize, 
                            boolean rgSizeUnitsIsMB, long raidType, 
                            JNfxDialog caller)
  {
    JEV_ERROR error = null;
    String msg[] = new String[2]; 
    msg[0] = "";
    msg[1] = "";
    
    try
    {
      if (raidType == 255)  //AUTO
      {
        raidType = 0;     //Let the storage system decide.
      }
      
			// The start time is stored on the caller dialog just before the create call and the
			// START_CREATE_API_RG step.
			long timer = System.currentTimeMillis();
    	((CreateStoragePoolDialog)caller).timer = timer;

			_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_API_RG);
			
      error = getRaidGroupFeature().CreateRAIDGroup(
      												selDisks,
      												raidGroupID,
      												rgSize,
      												rgSizeUnitsIsMB,
      												raidType);
      
			_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_API_RG);

      if(error.Success())
      {   
        // The group name comes from the default-name pattern filled with the ID; for ID 7 it is
        // filled with "7". That name is then inserted into the success pattern.
        String defaultPoolName = rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_DEFAULT_NAME");
        MessageFormat defaultNameFormatter = new MessageFormat(defaultPoolName);
        String arguments[] = {Long.toString(raidGroupID)}; 
        String successString = rscMgr.getString("CREATESTORAGEPOOL_STR_CREATE_RG_SUCCESS_MSG");
        MessageFormat successFormat = new MessageFormat(successString);
        msg[0] = successFormat.format(new Object[] {defaultNameFormatter.format(arguments)});
        
        
				_createDialog.updateProgressBar(ProgressBarSteps.START_POLL);
        // The poll runs before GetRAIDGroupByNumber below, so the hot-spare lookup sees subsystem
        // state refreshed after the create.
        wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
				_createDialog.updateProgressBar(ProgressBarSteps.FINISH_POLL);

        if (_bCreateHotSpare)
        {
        	_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_HOTSPARE);
          
          JEV_RAIDGroup rg = getRaidGroupFeature().GetRAIDGroupByNumber(raidGroupID);
          // If the new group is not found, the hot spare step is skipped without any message and
          // FINISH_CREATE_HOTSPARE is not posted.
          if (rg != null)
          {
            _createHotSpareLUN(rg, raidGroupID, msg);
            //Poll again , but don't wake everyone up
            wObjectSubsystem.Poll(true, true, new String[] {""}, new String[] {""});
          	_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_HOTSPARE);
          }
        }
      }
      else 
      {
        String cannotRAIDFormatString = rscMgr.getString("CREATESTORAGEPOOL_STR_MESSAGE_CANNOT_RAID");
        MessageFormat raidGroupMessage = new MessageFormat(cannotRAIDFormatString);
        // The failure text carries the feature's Why() reason filled into the cannot-RAID pattern.
        msg[1] = raidGroupMessage.format(new Object[] {error.Why()});
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
      msg[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
    }
    return msg;
  }
  
  /**
   * Same flow as createRAIDGroup, with the power-saving flag passed to the create call. It differs
   * in two ways. A null error object leaves both result slots empty. A hot spare is bound when
   * raidType is 6, not according to the hot-spare flag. Because 255 is mapped to 0 first, an
   * automatic RAID type never gets a hot spare here.
   */
  protected String[] createRAIDGroupWithPowerSavingSetting(JEV_DiskDevice [] selDisks, long raidGroupID, long rgSize, 
                               boolean rgSizeUnitsIsMB, long raidType, 
                               boolean enableSavePowerOnInactiveDisks, JNfxDialog caller)
  {
    JEV_ERROR error = null;
    String msg[] = new String[2]; 
    msg[0] = "";
    msg[1] = "";
    
    
    try
    {
      if (raidType == 255)  //AUTO
      {
        raidType = 0;     //Let the storage system decide.
      }
            
			long timer = System.currentTimeMillis();
    	((CreateStoragePoolDialog)caller).timer = timer;

			_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_API_RG);
      
      error = getRaidGroupFeature().CreateRAIDGroupWithPowerSavingSetting(
              selDisks,
              raidGroupID,
              rgSize,
              rgSizeUnitsIsMB,
              raidType,
              enableSavePowerOnInactiveDisks
              );
      
			_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_API_RG);

      if (error != null)
      {
        if(error.Success())
        {   
          String defaultPoolName = rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_DEFAULT_NAME");
          MessageFormat defaultNameFormatter = new MessageFormat(defaultPoolName);
          String arguments[] = {Long.toString(raidGroupID)}; 
          String successString = rscMgr.getString("CREATESTORAGEPOOL_STR_CREATE_RG_SUCCESS_MSG");
          MessageFormat successFormat = new MessageFormat(successString);
          msg[0] = successFormat.format(new Object[] {defaultNameFormatter.format(arguments)});
        
          
					_createDialog.updateProgressBar(ProgressBarSteps.START_POLL);
          wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
  				_createDialog.updateProgressBar(ProgressBarSteps.FINISH_POLL);
  				
          if (raidType == 6)
          {         
          	_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_HOTSPARE);
          	JEV_RAIDGroup rg = getRaidGroupFeature().GetRAIDGroupByNumber(raidGroupID);
            if (rg != null)
            {
              _createHotSpareLUN(rg, raidGroupID, msg);
              //Poll again , but don't wake everyone up
              wObjectSubsystem.Poll(true, true, new String[] {""}, new String[] {""});
  						_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_HOTSPARE);
            }
          }
        }
        else 
        {
          String cannotRAIDFormatString = rscMgr.getString("CREATESTORAGEPOOL_STR_MESSAGE_CANNOT_RAID");
          MessageFormat raidGroupMessage = new MessageFormat(cannotRAIDFormatString);
          msg[1] = raidGroupMessage.format(new Object[] {error.Why()});
        }
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
      msg[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
    }
    return msg;
  }
  
  /**
   * Same flow as createRAIDGroupWithPowerSavingSetting, including the raidType 6 hot-spare rule
   * and empty results on a null error object. It also passes an element size of 1024 when
   * bUseLargeElementSize is true and 128 otherwise.
   */
  protected String[] createRAIDGroupWithElementSize(JEV_DiskDevice [] selDisks, long raidGroupID, long rgSize, 
                                 boolean rgSizeUnitsIsMB, long raidType, 
                                 boolean enableSavePowerOnInactiveDisks, boolean bUseLargeElementSize, JNfxDialog caller)
  {
    JEV_ERROR error = null;
    String msg[] = new String[2]; 
    msg[0] = "";
    msg[1] = "";
    
    
    try
    {
      if (raidType == 255)  //AUTO
      {
        raidType = 0;     //Let the storage system decide.
      }
      
      long elementSize = ElementSizeValues.DEFAULT;
      if (bUseLargeElementSize == true)
        elementSize = ElementSizeValues.LARGE;
      
			long timer = System.currentTimeMillis();
    	((CreateStoragePoolDialog)caller).timer = timer;

			_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_API_RG);

      error = getRaidGroupFeature().CreateRAIDGroupWithElementSize(
              selDisks,
              raidGroupID,
              rgSize,
              rgSizeUnitsIsMB,
              raidType,
              enableSavePowerOnInactiveDisks,
              elementSize
          );
      
			_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_API_RG);

      if (error != null)
      {
        if(error.Success())
        {   
          String defaultPoolName = rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_DEFAULT_NAME");
          MessageFormat defaultNameFormatter = new MessageFormat(defaultPoolName);
          String arguments[] = {Long.toString(raidGroupID)}; 
          String successString = rscMgr.getString("CREATESTORAGEPOOL_STR_CREATE_RG_SUCCESS_MSG");
          MessageFormat successFormat = new MessageFormat(successString);
          msg[0] = successFormat.format(new Object[] {defaultNameFormatter.format(arguments)});
        
          
					_createDialog.updateProgressBar(ProgressBarSteps.START_POLL);
          wObjectSubsystem.Poll(true, true, new String[]{""}, new String[]{""});
  				_createDialog.updateProgressBar(ProgressBarSteps.FINISH_POLL);
  				
          if (raidType == 6)
          {         
          	_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_HOTSPARE);
          	JEV_RAIDGroup rg = getRaidGroupFeature().GetRAIDGroupByNumber(raidGroupID);
            if (rg != null)
            {
              _createHotSpareLUN(rg, raidGroupID, msg);
              //Poll again , but don't wake everyone up
              wObjectSubsystem.Poll(true, true, new String[] {""}, new String[] {""});
  						_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_HOTSPARE);
            }
          }
        }
        else 
        {
          String cannotRAIDFormatString = rscMgr.getString("CREATESTORAGEPOOL_STR_MESSAGE_CANNOT_RAID");
          MessageFormat raidGroupMessage = new MessageFormat(cannotRAIDFormatString);
          msg[1] = raidGroupMessage.format(new Object[] {error.Why()});
        }
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
      msg[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
    }
    return msg;
  }
  
  /**
   * Single RAID type form: wraps raidType in a one-element array with a stripe count of -1. It
   * forwards fixed values for prorating, the tier triggers and limits, the proactive, alternating
   * and trim flags, the RAID widths and the movement sizes to the full overload.
   */
  protected String[] createThinPool(String name, String description, JEV_DiskDevice [] selDisks, String raidType, 
                                    JNaviAutoTiering_RelocationSchedule[] relocationScheduleArray, int threshold,
                                    JNfxDialog caller, long capacityGB)
  {
    return createThinPool(name, description, selDisks, 
                          new String[]{raidType}, new int[]{-1},//Pass in Defaults/Auto values.
                          relocationScheduleArray, 
                          threshold, 
                          caller, 
                          capacityGB, 
                          false, 
                          8500, 
                          9500, 
                          2000, 
                          2500, 
                          false, 
                          false, 
                          false, 
                          12, 
                          2,
                          1L,
                          3L);
  }
  
  /**
   * Creates a thin pool in two stages: it runs the thin pool creation rule, and only if that
   * allows it, calls a create API chosen by the storage system's version. Result codes 2 and 4
   * lead to creation once the user accepts any rule messages. Any other code puts the rule
   * messages, or the internal-error text when there are none, into slot 1. A non-null
   * ruleFailReason is returned as the error text directly.
   */
  protected String[] createThinPool(String name, String description, JEV_DiskDevice [] selDisks, 
                                    String[] raidTypes, int[] stripeCounts,//Inyo2 params for Multi RAID type.
                                    JNaviAutoTiering_RelocationSchedule[] relocationScheduleArray, 
                                    int threshold,
                                    JNfxDialog caller, long capacityGB, boolean proratedCapacity, 
                                    long tier1ProactiveTrigger, long tier1RewardAllocationLimit,
                                    long tier2ProactiveTrigger, long tier2RewardAllocationLimit, 
                                    boolean disableProactiveTrigger, boolean enableAlternatingTierDestination, 
                                    boolean enableAutoTrim, 
                                    int minimumRaidWidth, 
                                    int maximumRaidWidth,
                                    long minimumMovementSizeGB, 
                                    long maximumMovementSizeGB)
  {
    String resultMessage[] = new String[2];
    resultMessage[0] = "";
    resultMessage[1] = "";
    
    String dialogTitle = rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE");

    
    String diskList = ProvisioningRulesHelper.convertDiskListToString(selDisks);
    
    RuleResultInfo ruleResultInfo = new RuleResultInfo();
  
    boolean bSchedulePresent = false;
    
    // A non-empty relocation schedule array sets bSchedulePresent, which is passed to the rule
    // check.
    if (relocationScheduleArray != null && relocationScheduleArray.length > 0)
      bSchedulePresent = true;

    int result = -1;
   
    String ruleFailReason = null; 
    
    _createDialog.updateProgressBar(ProgressBarSteps.START_TP_RULES);
    
    //Dorado and later with MRT support run the multi RAID type rules
    if (_versionManager.IsCimomAtLeastDoradoVersion(wObjectSubsystem.getNaviObject()) && isMRTSupported())
    {
      // The multi-RAID branch sends every RAID type and stripe count as list strings and sets the
      // last rule flag true. The other branch sends only the first RAID type, converted to its
      // enum value, with no stripe list and the flag false.
      String raidTypeList = ProvisioningRulesHelper.convertStringRaidTypeListToString(raidTypes);
      String stripeCountList = ProvisioningRulesHelper.convertIntRaidModulusListToString(stripeCounts);
      ruleFailReason = ProvisioningRulesHelper.runThinPoolCreationRule(
                                                                       wObjectSubsystem, ruleResultInfo, 
                                                                       diskList, 
                                                                       raidTypeList, stripeCountList, 
                                                                       true, bSchedulePresent, 
                                                                       true
                                                                      );
      _createDialog.updateProgressBar(ProgressBarSteps.FINISH_TP_RULES);
    }
    else
    {
      // Only raidTypes[0] is used here and in the single-type create calls below, so raidTypes
      // must have at least one element.
      long intRaidType = JNfxConversions.getRAIDTypeEnumValue(raidTypes[0]);     
      String strRaidType = Long.toString(intRaidType);
      ruleFailReason = ProvisioningRulesHelper.runThinPoolCreationRule(
                                                                       wObjectSubsystem, ruleResultInfo, 
                                                                       diskList, 
                                                                       strRaidType, null, 
                                                                       true, bSchedulePresent,
                                                                       false
                                                                      );
    }

    _createDialog.updateProgressBar(ProgressBarSteps.FINISH_TP_RULES);
    
    if (ruleFailReason == null)
    {
      result = ruleResultInfo.getResultCode();                  
       
      if ((result == 2) || (result == 4))  
      {
        // Starts at 16, so when the rules produce no message text the pool is created without
        // asking the user.
        int warnResult = 16;
        String msg = ProvisioningRulesHelper.getRulesMessages(result, ruleResultInfo.getAllMessages(), 
                                                              ruleResultInfo.getAllMessageTags()
                                                              );
        if (msg != null && msg.length() > 0)
        {
          warnResult = JNfxMessageBox.showWarningMessage(msg, dialogTitle);
        }
           
        //Only the answer 16 continues
        if (warnResult == 16)
        {
          //do the binds now, with the new task
  					caller.getContainer().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	
        	// The caller's container is given a wait cursor and the caller's timer is set before
        	// the disks are converted. The cast needs the caller to be a CreateStoragePoolDialog.
        	long timer = System.currentTimeMillis();
        	
        	((CreateStoragePoolDialog)caller).timer = timer;
        	
          JNavi_Error error = null;
          // Each selected disk is converted to its instance name, in selection order, for the thin
          // feature calls.
          INaviInstanceName diskInstanceNames[] = new INaviInstanceName[selDisks.length];
          
          for (int i = 0; i < selDisks.length; i++)
          {
            diskInstanceNames[i] = selDisks[i].getInstanceName();
          }
          
          CIMAPI cimAPI = CIMAPI.getInstance();
          // The global CIMAPI timeout is saved and raised to the THIN_TIMEOUT runtime property
          // only when that value is larger. It is restored after the call and again in finally, so
          // an exception also restores it. Example: a timeout of 60 with the property at 120 runs
          // the call at 120, then returns to 60. If the property is unset, its default is the
          // current timeout and nothing changes.
          int apiTimeout = cimAPI.getTimeout();
          try
          {
  					_createDialog.updateProgressBar(ProgressBarSteps.START_CREATE_API_TP);

            int navitimeout = JNfxRunEnvironment.getRuntimeProperty(
                "THIN_TIMEOUT",
                apiTimeout
                );
            if (navitimeout > apiTimeout)
              cimAPI.setTimeout(navitimeout);
            
            // Below 6.30.0, CreateThinPool is called with no schedule or capacity. At or above it,
            // the single-type CreateStoragePool is used unless the Dorado check passes. In that
            // case the Rockies check picks between the Rockies and Inyo2 calls.
            boolean onSictor = _versionManager.IsCimomAtLeastVersion(wObjectSubsystem.getInstanceName(), "6.30.0");
            
            EFDProvisioningModel efdPModel = new EFDProvisioningModel(wObjectSubsystem.getNaviObject()); 
            
            if(true == onSictor)
            {
            	// Don't change the capacity if EFDFeature is enabled.
            	if (!efdPModel.getEFDFeature(wObjectSubsystem).IsEnabled())
              {
              	// On these systems the caller's capacity is replaced with 1 unless the EFD feature
              	// reports that it is enabled.
              	capacityGB = 1; 
              }
                        
              if (_versionManager.IsCimomAtLeastDoradoVersion(wObjectSubsystem.getNaviObject()))
              {
                // RAID type names are converted to their long enum values, and the stripe counts
                // are converted to longs for the multi-type calls.
                long[] raidTypeArray = ProvisioningHelper.convertStringRaidTypesToLong(raidTypes);
                long[] stripeCountArray = ProvisioningHelper.convertIntArrayToLongArray(stripeCounts);
                
                if (_versionManager.IsCimomAtLeastRockiesVersion(wObjectSubsystem.getNaviObject()))
                {
                  error = getThinFeature().CreateStoragePoolRockies(
                                                                    name, description, 
                                                                    diskInstanceNames, 
                                                                    raidTypeArray, 
                                                                    stripeCountArray, 
                                                                    threshold, 
                                                                    (JNaviAutoTiering_Schedule[]) (Object) relocationScheduleArray, 
                                                                    capacityGB, 
                                                                    tier1ProactiveTrigger, 
                                                                    tier1RewardAllocationLimit, 
                                                                    tier2ProactiveTrigger, 
                                                                    tier2RewardAllocationLimit, 
                                                                    disableProactiveTrigger, enableAlternatingTierDestination, 
                                                                    enableAutoTrim, 
                                                                    minimumRaidWidth, 
                                                                    maximumRaidWidth,
                                                                    minimumMovementSizeGB,
                                                                    maximumMovementSizeGB
                                                                   );
                }
                else  //Multi-RAID type support.
                {
                  // Unlike the Rockies call, this one takes proratedCapacity but neither the
                  // maximum RAID width nor the movement sizes.
                  error = getThinFeature().CreateStoragePoolInyo2(
                                                                  name, description, 
                                                                  diskInstanceNames, 
                                                                  raidTypeArray, 
                                                                  stripeCountArray, 
                                                                  threshold, 
                                                                  (JNaviAutoTiering_Schedule[]) (Object) relocationScheduleArray, 
                                                                  capacityGB, 
                                                                  tier1ProactiveTrigger, 
                                                                  tier1RewardAllocationLimit, 
                                                                  tier2ProactiveTrigger, 
                                                                  tier2RewardAllocationLimit, 
                                                                  disableProactiveTrigger, enableAlternatingTierDestination, 
                                                                  enableAutoTrim, 
                                                                  minimumRaidWidth, 
                                                                  proratedCapacity
                                                                 );
                }
              }
              else
              {
                //Single RAID type support.
                long raidType = JNfxConversions.getRAIDTypeEnumValue(raidTypes[0]);
                error = getThinFeature().CreateStoragePool(
                              name,
                              description,
                              diskInstanceNames,
                              raidType,
                              threshold,
                              (JNaviAutoTiering_Schedule[]) (Object) relocationScheduleArray,
                              capacityGB);
              }
            }
            else
            {
              long raidType = JNfxConversions.getRAIDTypeEnumValue(raidTypes[0]);
            	
              error = getThinFeature().CreateThinPool(
                              name,
                              description,
                              diskInstanceNames,
                              raidType,
                              threshold);
            }
            cimAPI.setTimeout(apiTimeout);

  					_createDialog.updateProgressBar(ProgressBarSteps.FINISH_CREATE_API_TP);
            
            // A null error object is logged and reported as the internal-error text in slot 1.
            if (error != null)
            {
              if(error.success() == true)
              {
                String successString = rscMgr.getString("CREATESTORAGEPOOL_STR_CREATE_POOL_SUCCESS_MSG");
                MessageFormat successFormat = new MessageFormat(successString);
                resultMessage[0] = successFormat.format(new Object[] {name});                                  
              }
              else 
              {
                String cannotRAIDFormatString = rscMgr.getString("CREATESTORAGEPOOL_STR_MESSAGE_CANNOT_THIN");
                MessageFormat raidGroupMessage = new MessageFormat(cannotRAIDFormatString);
                resultMessage[1] = raidGroupMessage.format(new Object[] {error.why()});
              }
            }
            else 
            { 
              _logger.error("The JNavi_Error object was null");
              resultMessage[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"); 
            }
            
          }
          catch(Exception e)
          {
            _logger.exception(e);
            resultMessage[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR");
          }
          finally
          {
            cimAPI.setTimeout(apiTimeout);
          }
        }
      }
      else  //Test to see if Thin Pool Rule failed.
      {
        String msg = ProvisioningRulesHelper.getRulesMessages(result, ruleResultInfo.getAllMessages(), 
                                                              ruleResultInfo.getAllMessageTags()
                                                              );
        if ((msg != null) && (msg.length() > 0))
        { resultMessage[1] = msg; }
        else
        { resultMessage[1] = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_INTERNAL_ERROR"); }
      }
    }
    else
    { 
      resultMessage[1] = ruleFailReason;
    }
    
    return resultMessage;
  }
  
  /**
   * Refreshes the base data, drops both ID caches and starts a worker to refill them. This method
   * and the getters share the object's lock, so the worker's getters cannot run until refreshData
   * returns. They therefore always see the cleared caches and query again.
   */
  protected synchronized void refreshData()
  {
    super.refreshData();
    
    _vRAIDGroupIDs     = null;
    _vThinPoolID       = null;
    
    //Initialize the raid group ID's in the background
    FxCoreNamedRunnable worker = new FxCoreNamedRunnable("CreateStoragePoolModel::refreshData()")
    {
      public void run()
      {
        getRAIDGroupIDs();
        getThinPoolID();
      }
    };
    ((IFxThreadService)FxServiceFactory.getService("ThreadService")).runOutSideEDT(worker);    
  }

  /**
   * Binds a hot spare LUN in the new group using the highest available LUN ID. The IDs are sorted
   * ascending and the last one is taken; for example, available IDs {7, 3, 12} bind LUN 12, named
   * from the label pattern filled with "12". Success text is appended to msg[0], and failure text
   * naming the RAID group ID is appended to msg[1], so it adds to the creation messages. With no
   * available IDs, nothing is bound and no message is added.
   */
  private void _createHotSpareLUN(JEV_RAIDGroup rg, long raidGroupID, String[] msg)
  {
    try
    {
      long[] lunIDs = wObjectSubsystem.GetAvailableLUNIDs();
      
      if (lunIDs != null && lunIDs.length > 0)
      {
        Arrays.sort(lunIDs);
        
        //Find out if SP A or SP B owns the even or odd RAID ID
        int defSP = _getDefaultOwner(raidGroupID);
                    
        String hotSpareLUNDefaultName = rscMgr.getString("CREATESTORAGEPOOL_STR_HOTSPARE_LUN_LABEL");
        MessageFormat defaultLUNNameFormatter = new MessageFormat(hotSpareLUNDefaultName);
        
        String hotSpareLUNName = new Long(lunIDs[lunIDs.length-1]).toString();
        String arguments[] = {hotSpareLUNName}; 
        hotSpareLUNName = defaultLUNNameFormatter.format(arguments);
        
        JEV_ERROR hsError = rg.BindHotSpareLUN(lunIDs[lunIDs.length-1], defSP, false, hotSpareLUNName);
                  
        if (hsError.Success() == true)
        {
          String hotSuccessMsg = rscMgr.getString("CREATESTORAGEPOOL_STR_HOTSPARE_AUTO_MSG");
          MessageFormat hotMsgFormat = new MessageFormat(hotSuccessMsg);
          String hotMsg[] = {hotSpareLUNName};
          msg[0] = msg[0] + hotMsgFormat.format(hotMsg);
        }                    
        else
        {
          String hotRGString = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_HOTSPARE");                    
          MessageFormat hotRGFormat = new MessageFormat(hotRGString);
          Object hotRGMsg[] = {new Long(raidGroupID)};
          msg[1] = msg[1] + hotRGFormat.format(hotRGMsg);
        }
      }
    }
    catch (Exception e)
    {
      _logger.exception(e);
      String hotRGString = rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_HOTSPARE");
      
      MessageFormat hotRGMsgFormat = new MessageFormat(hotRGString);
      Object hotRGMsg[] = {new Long(raidGroupID)};
      msg[1] = msg[1] + hotRGMsgFormat.format(hotRGMsg);
    }
  }
  
  //Method returns the proper SP defaultOwner
  private int _getDefaultOwner(long raidGroupID)
  {
    // Chooses the SP owner code for the hot spare LUN. 3 is returned only when no rule below sets
    // another value. That happens for a negative odd ID, whose remainder in Java is -1 and so
    // matches neither parity test.
    int owner = 3;
    boolean isPairCX300 = false;
    boolean isNonHA = false;
    
    // The single-SP checks run only on 6.4.0 or later. On older versions, or when a check throws,
    // the flags stay false and parity alone decides.
    if (_versionManager.IsCimomAtLeastVersion(wObjectSubsystem.getNaviObject(), "6.4.0"))
    {
      try
      {
        if (wObjectSubsystem.IsNonHA())
        {
          isNonHA = true;
          owner = _getDefaultOwnerForNonHA();
        }
        else if (wObjectSubsystem.IsX1LiteNonHA())
        {
          isPairCX300 = true;
          owner = _getDefaultOwnerForNonHA(); //returns the non empty SP when only one SP exists  
        }
      }
      catch(Exception ex)
      {
        _logger.exception(ex);
      }
    }
    //Odd RAID IDs go to SP A, even ones to SP B
    if ( ((raidGroupID%2) == 1) && (isPairCX300 == false) && (isNonHA == false) )
    {
      owner = 1;
    }
    else if ( ((raidGroupID%2) == 0) && (isPairCX300 == false) && (isNonHA == false) )
    {
      owner = 2;
    }    
    return owner;
  }
  
  private int _getDefaultOwnerForNonHA()
  {
    // Returns 1 for the first non-empty SP if its name equals "SP A" ignoring case, and 2 if it
    // has any other name. Returns 1 when the subsystem is null or every SP is empty. An SP whose
    // IsEmpty or Name call throws is logged and skipped.
    int owner = 1;
    if (wObjectSubsystem != null)
    {
      //Get the SP device which IsEmpty is false
      String[] attrNames = {"Name", "IsEmpty"};
      wObjectSubsystem.EV_HasSP(attrNames);
      JEV_SPDevice[] spDevices = wObjectSubsystem.EV_HasSP(attrNames);
      for (int i = 0; i < spDevices.length; i++)
      {
        try
        {
          if (spDevices[i].IsEmpty() == false)
          {
            if (spDevices[i].Name().equalsIgnoreCase("SP A"))
              return 1;
            else
              return 2;
          }
        }
        catch(Exception ex)
        {
          _logger.exception(ex);
        }
      }      
    }
    return owner;
  }
  
  /**
   * Shows the maximum-RAID-group error and returns true when rgCount is at least maxRGCount + 1.
   * Example: with a maximum of 62, a count of 63 blocks and 62 passes. With both values at -1, the
   * test -1 >= 0 is false.
   */
  private boolean _isRGReachMax(long rgCount, long maxRGCount)
  {
    boolean result = false;
    
    if (rgCount >= (maxRGCount + 1))
    {
      _logger.error("The number of RAID Groups on the storage system is equal to or exceeds the max number allowed");
      String errorString=rscMgr.getString("CREATESTORAGEPOOL_STR_ERROR_MORETHAN_MAX_RG");
      MessageFormat errorFormat = new MessageFormat(errorString);
      String maxRG = new Long(maxRGCount).toString();
      String arguments[] = {maxRG};
      JNfxMessageBox.showErrorMessage(errorFormat.format(arguments), 
                                      rscMgr.getString("CREATESTORAGEPOOL_STR_DIALOG_TITLE"));
      result = true;
    }
    
    return result;
  }
}

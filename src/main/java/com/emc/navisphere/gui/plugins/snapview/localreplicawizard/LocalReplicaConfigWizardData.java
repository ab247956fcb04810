/*
 * Runs the final step of a local replica wizard: it creates snapshots or clones of the chosen
 * source LUNs on a storage system and writes each outcome to the wizard's results document. The
 * constructor picks the snapshot or clone variant from the start ID. performSnapshotOperations or
 * performCloneOperations then loads the page values through _getLocalReplicaConfigObjects and runs
 * the steps in a fixed order. Snapshots are created, attached to servers, and backed by reserved
 * LUN pool LUNs that _handle_RLP binds and adds. Clones need a private LUN pair, a clone group per
 * source and a newly bound clone LUN before server attachment. WWNs of created replicas are kept
 * in _replicaWWNs so attachment can find their LU objects after a poll, and each step folds its
 * status into _finalRetVal through computeFinalRetVal.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.BindInfo;
import com.emc.navisphere.gui.plugins.managerwizards.ReplicaRuleHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneFeatureWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewWrapper;
import com.emc.navisphere.gui.plugins.snapview.cloneview.LunWrapper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class LocalReplicaConfigWizardData extends JNfxWizardData
{

  /**
   * Step status codes, ordered by severity, so Math.max of two statuses keeps the worse one, as
   * _handle_RLP does when it merges its two binding passes.
   */
  static final int configureSuccess = 0;
  static final int configureSomeErrors = 1;
  static final int configureFailure = 2;

  static final long CPL_CAPACITY_IN_BLOCKS = 250000;
  static final int PROTECT_RESTORE = 0;
  static final long SYNC_DELAY = 0L;

  /**
   * Map whose ServerInfo values _getStorageGroupAndSnapshotsOrClones walks to resolve each entry's
   * storage group from its stored name.
   */
  private HashMap _serverInfoList = new HashMap();

  // snapshots created or existing clones updated
  ArrayList _replicaLUNs = new ArrayList();
  /**
   * WWNs of replicas created in this run. The perform methods clear it and then add one entry per
   * successful create. _getStorageGroupAndSnapshotsOrClones matches these WWNs against the
   * subsystem's LUs to fill _replicaLUNs for server assignment.
   */
  ArrayList _replicaWWNs = new ArrayList();

  ArrayList _cloneIDs = new ArrayList();

  /**
   * The three _wizardCreatedRLPFree lists are parallel. setUPRLUArrayLists adds a name, the LU
   * object and its WWN together for each free reserved-pool LU that matches a source LUN, so
   * _handle_RLP_Cleanup can read names and objects at the same index. No code in this class clears
   * these lists.
   */
  ArrayList _wizardCreatedRLPFreeLUNNames = new ArrayList();
  ArrayList _wizardCreatedRLPFreeLUNObjects = new ArrayList();
  ArrayList _wizardCreatedRLPFreeWWNs = new ArrayList();
  /**
   * Names of LUs in the SPA or SPB allocated caches whose names match a source LUN. _handle_RLP
   * strips these to "LUN<id>" and skips those sources.
   */
  ArrayList _wizardCreatedRLPAllocLUNNames = new ArrayList();
  /**
   * Source LUs with no matching reserved LU in the free pool or in either allocated cache; each
   * needs two newly bound LUs.
   */
  ArrayList _srcLUNObjectsThatNeedNewRLPLUNs = new ArrayList();
  /**
   * Source LUs that have at least one matching free reserved-pool LU; their free LUs are replaced
   * by newly bound ones.
   */
  ArrayList _srcLUNObjectsWithFreeRLPLUNs = new ArrayList();

  /**
   * Overall status across all steps. It changes only through computeFinalRetVal and never moves
   * from configureSuccess directly to configureFailure.
   */
  int _finalRetVal = configureSuccess;

  /**
   * Clone groups known on the subsystem. _createCloneGroup refetches this after each group it
   * creates, so later calls and getUniqueName see the new names.
   */
  CloneViewWrapper[] _existingCloneViews = null;

  private static final double THIRTY_PERCENT = 0.30;
  private static final int THIRTY = 30;

  private static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger("LocalReplicaConfigWizardData");

  public static final String strInvalidInputXML = "invalid";

  /**
   * Copies of wizard data values; _getLocalReplicaConfigObjects sets them before either perform
   * method does any work.
   */
  String _wizardTitle = null;
  JEV_SPSubsystem _wSubsystem = null;
  JEV_SPSubsystem _secondary = null;
  ArrayList _serverObjects = null;
  JEV_VirtualArrayFeature _wVAFeature = null;
  CloneFeatureWrapper _wCloneFeature = null;
  JNaviSnap_SnapViewFeature _snapFeature = null;
  ArrayList _LUNObjects = null;

  boolean _replicaTypeSnapshots = true;
  int _numSessions = 0;
  /**
   * Starts at THIRTY and is overwritten from the "percentage" entry on the snapshot path only.
   */
  int _percentage = THIRTY;
  /**
   * Total reserved pool capacity requested; _handle_RLP divides it evenly into two LUs per source
   * LUN.
   */
  long _totalAllocation = 0L;

  boolean _createReplicas = true;

  /**
   * Replica names keyed by the lower-cased WWN of each source LU; both perform methods look up
   * snapshot and clone names here.
   */
  Hashtable _replicaLUNNamesHash = null;
  ArrayList _replicaServers = null;

  HashMap _serverListInfo = null;
  boolean _createRAIDGroup = true;
  boolean _createRGDlgInvoked = true;
  /**
   * Storage object (RAID group or thin pool) for each clone, keyed by the lower-cased source WWN;
   * loaded only on the clone path.
   */
  Hashtable _storagePoolHash = null;

  boolean _repetitionFlagChecked = false;
  boolean _repetitionCheckBox = false;

  private JNfxVersionManager _versionManager = null;
    public static final int ELEMENT_SIZE = 128;


  /**
   * Picks the resource bundle and wizard XML from the start ID: "SNAPVIEW_WIZARD_START" gives the
   * snapshot wizard, and any other ID gives the clone wizard. startID must be non-null because
   * compareTo is called on it. Both variants seed "repetitionFlagChecked" as false. Only the clone
   * variant starts "repetitionCheckBox" as true, and performCloneOperations may later reset it.
   */
  public LocalReplicaConfigWizardData(String startID)
  {
    WizardBuilder builder = WizardBuilder.getInstance();
    if (startID.compareTo("SNAPVIEW_WIZARD_START") == 0)
    {
      putWizardData( "replicaTypeSnapshots" , new Boolean( true ) );
      _rscMgr = new JNfxResourceManager("LocalReplicaConfigSnapshotsWizard");
      _doc = builder.getWizardXmlDoc("/wizards/localreplicaconfig/LocalReplicaSnapshotConfigWizard.xml");
      putWizardData("repetitionCheckBox", new Boolean(false));
      putWizardData( "repetitionFlagChecked" , new Boolean( false ) );
    }
    else
    {
      putWizardData( "replicaTypeSnapshots" , new Boolean( false ) );
      _rscMgr = new JNfxResourceManager("LocalReplicaConfigClonesWizard");
      _doc = builder.getWizardXmlDoc("/wizards/localreplicaconfig/LocalReplicaCloneConfigWizard.xml");
      putWizardData("repetitionCheckBox", new Boolean( true ) );
      putWizardData( "repetitionFlagChecked" , new Boolean( false ) );
    }
    putWizardData("wizard name", "LocalReplicaConfigWizard");
    _versionManager = JNfxVersionManager.getInstance();
  }

  /**
   * Copies wizard page values into fields and must run first in both perform methods. The Boolean
   * entries "replicaTypeSnapshots" and "createReplicas" must be present, because they are unboxed
   * directly and a missing entry throws NullPointerException. On the snapshot path
   * "totalAllocation", "numSessions", "createRAIDGroup" and "percentage" must also be present. On
   * the clone path only the "StoragePool" hash is read.
   */
  private void _getLocalReplicaConfigObjects()
  {
    _wizardTitle = (String) getWizardData("wizard name");
    _wSubsystem = (JEV_SPSubsystem) getWizardData("storage system");
    _secondary = (JEV_SPSubsystem) getWizardData("Secondary");
    _wCloneFeature =  (CloneFeatureWrapper)getWizardData( "cloneFeatureWrapper" );
    _snapFeature =  (JNaviSnap_SnapViewFeature)getWizardData( "snapFeature" );
    _wVAFeature = (JEV_VirtualArrayFeature) getWizardData("wVAFeature");
    _serverObjects = (ArrayList) getWizardData("servers");
    _LUNObjects = (ArrayList) getWizardData("SourceLUs");
    _replicaTypeSnapshots = ((Boolean) getWizardData("replicaTypeSnapshots")).booleanValue();
    _createReplicas = ((Boolean) getWizardData("createReplicas")).booleanValue();
    _replicaLUNNamesHash = (Hashtable) getWizardData("replicaLUNNamesHash");
    _replicaServers = (ArrayList) getWizardData("replicaServers");
    _serverListInfo = (HashMap)getWizardData("serverinfo");

    if (_replicaTypeSnapshots)
    {
      _totalAllocation = ((Long) getWizardData("totalAllocation")).longValue();
      _numSessions = ((Integer) getWizardData("numSessions")).intValue();
      _createRAIDGroup = ((Boolean) getWizardData("createRAIDGroup")).booleanValue();
      _percentage = ((Integer) getWizardData("percentage")).intValue();
    }
    else
    {
      _storagePoolHash = (Hashtable) getWizardData("StoragePool");
    }

  }

  /**
   * Removes the free reserved-pool LUs collected by setUPRLUArrayLists from the first cache pool,
   * then unbinds each one. It returns configureSomeErrors if the removal or any unbind reports
   * failure, and configureSuccess otherwise. An exception during removal is logged and leaves the
   * status as it was. Nothing happens when there is no snap feature, no cache pool, or no
   * collected WWN.
   */
  private int _handle_RLP_Cleanup()
  {
    int overallStatus = configureSuccess;

    JNaviSnap_CachePool[] rlpCachePoolArray = null;
    String[] str = null;

    try
    {
      // Converts the collected WWNs to the String array that RemoveLUList takes; an empty list
      // gives a zero-length array, which skips the removal below.
      str = (String[]) _wizardCreatedRLPFreeWWNs.toArray(new String[0]);
    }
    catch (Exception e)
    {
      JNfxLog.handleException(e, "LocalReplicaConfigWizardData._handle_RLP_Cleanup");
    }

    if (_snapFeature != null)
    {
      // Only element 0 of the returned cache pool array is used, here and in the other methods.
      rlpCachePoolArray =
          _snapFeature.NaviSnap_FeatureHasCachePool(null);
    }

    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_REMOVE_LUNS_RLP"), 0, -1);
    String errorStr = null;
    JNavi_Error error = null;
    int index;
    if ((rlpCachePoolArray != null) && (str.length > 0))
    {
      try
      {
        //if cleaning up, we must remove regardless
        error = rlpCachePoolArray[0].RemoveLUList(str, true);

        // A null error object is treated as no outcome: no message is written and no LU is
        // unbound.
        if (error != null)
        {
          if (!error.success())
          {
            errorStr = error.why();
            MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_RLP_REMOVE_LUNS_FAILURE"));
            errorStr = datePattern.format(new Object[]{errorStr});
            _resultsDoc.appendMessage(errorStr, 0, 2);
            overallStatus = configureSomeErrors;
          }
          else
          {
            // Unbinding happens only after the whole list has been removed from the pool. Index i
            // in the names list matches index i in the objects list, because both were filled in
            // the same step.
            for (index = 0; ((_wizardCreatedRLPFreeLUNNames != null) && (index < _wizardCreatedRLPFreeLUNNames.size()));
                 index++)
            {
              // display message + unbind
              MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_RLP_REMOVE_LUN_SUCCESS"));
              String tmp = datePattern.format(new Object[]{
                _wizardCreatedRLPFreeLUNNames.get(index)});
              _resultsDoc.appendMessage(tmp, 0, 0);

              // unbind
              JEV_LUN wizardCreatedRLPFreeLUN =
                  (JEV_LUN) _wizardCreatedRLPFreeLUNObjects.get(index);
              // Name and number are read before Unbind so the success message can still show them
              // after the LU is gone.
              String srcLunName = wizardCreatedRLPFreeLUN.Name();
              long srcLunID = wizardCreatedRLPFreeLUN.LUNumber();
              JEV_ERROR err = wizardCreatedRLPFreeLUN.Unbind();

              if (err != null)
              {
                // check error
                if (!err.Success())
                {
                  String rlpUnbindErrorMsg = err.Why();
                  MessageFormat datePatternUnbindErrorMsg = new MessageFormat(_rscMgr.getString("RESULTS_RLP_UNBIND_LUNS_FAILURE"));
                  String unbindErrorMessage = datePatternUnbindErrorMsg.format(new Object[]{
                    rlpUnbindErrorMsg});
                  _resultsDoc.appendMessage(unbindErrorMessage, 0, 2);
                  overallStatus = configureSomeErrors;
                }
                else
                {
                  MessageFormat datePatternSuccessMsg = new MessageFormat("");
                  datePatternSuccessMsg.applyPattern(_rscMgr.getString("RESULTS_RLP_UNBIND_LUNS_SUCCESS"));
                  String unbindSuccessMessage = datePatternSuccessMsg.format(new Object[]{
                       srcLunName, new String(Long.toString(srcLunID))});
                  _resultsDoc.appendMessage(unbindSuccessMessage, 0, 0);
                }
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException(e, "removing RLUs in _handle_RLP_Cleanup()");
      }
    }

    return overallStatus;
  }

  /**
   * Binds two reserved LUs for each source LU, names them, and adds them to the first cache pool.
   * bindingNewRLUs selects the role: true for sources without RLUs; false for sources whose free
   * RLUs are replaced, and then the old free ones are removed afterwards. rlpSrcLunNumberString is
   * the comma-separated list of source LU numbers given to the rule, and size is the capacity
   * asked for each reserved LU.
   */
  private int _handle_creating_new_and_replacing_RLUs(ArrayList rluArrayList, String rlpSrcLunNumberString, JEV_SPSubsystem wSubsystem, long size, boolean bindingNewRLUs)
  {
    int overallStatus = configureSuccess;
    // The order of this array matters: the rule's IDs are consumed two at a time in the same
    // order, so entries 0 and 1 belong to source 0, entries 2 and 3 to source 1, and so on.
    JEV_LU[] tmpLUArray = (JEV_LU[]) rluArrayList.toArray(new JEV_LU[0]);
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_BIND_LUNS_FOR_RLP"), 0, -1);
    RuleResultInfo ruleResultInfo = new RuleResultInfo();
    // The rule does the binding and fills ruleResultInfo with a result code and the bound LU
    // numbers.
    ReplicaRuleHelper.runReservedLUNRule(wSubsystem, ruleResultInfo, size , rlpSrcLunNumberString, _createRAIDGroup , "");

    // Only result codes 2 and 3 go on to naming and pool addition. Any other code returns
    // configureSuccess with only the section label written.
    if ((ruleResultInfo.getResultCode() == 2) ||
        (ruleResultInfo.getResultCode() == 3))
    {
      String[] lunNums = ruleResultInfo.getIDs();
      if (lunNums != null && lunNums.length > 0)
      {
        ArrayList boundLUObjects = new ArrayList(lunNums.length);
        int stackindex = 0;
        JEV_LU tmpRLPLU = null;
        for (int i = 0; i < tmpLUArray.length; i++)
        {
          try
          {
          // 2 RLUs -- we prepare Names for them
            StringBuffer rlpLUNameStrBuffer = new StringBuffer("LUN");
            long curr = tmpLUArray[i].LUNumber();
            rlpLUNameStrBuffer.append(Long.toString(curr));
            rlpLUNameStrBuffer.append("_RLP");
            String rlpLUNameStr = rlpLUNameStrBuffer.toString();
            // Each source gets two names from its own number. For example, source LUN 12 yields
            // "LUN12_RLP1" and "LUN12_RLP2". These names match the "LUN12_RLP" prefix that
            // setUPRLUArrayLists searches for.
            for (int j = 0; j < 2; j++)
            {
              //make sure we were able to get something useable
              if (!lunNums[stackindex].equals("-1"))
              {
                Long info =
                    new Long(lunNums[stackindex]);
                long num = info.longValue();
                tmpRLPLU =  wSubsystem.GetLUByLUNumber(new Long(num));
                tmpRLPLU.SetName(rlpLUNameStr + Integer.toString(j + 1));
                boundLUObjects.add(tmpRLPLU);
              }
              else
              {
                MessageFormat datePattern = new MessageFormat("");
                datePattern.applyPattern(_rscMgr.getString("RESULTS_RLP_BIND_LUN_FAILURE"));
                String tmp = (String) RuleResultInfo.defaultMsg.
                    get(stackindex);
                tmp = datePattern.format(new String[]{tmp});
                _resultsDoc.appendMessage(
                    tmp, 0, 2);
                overallStatus = configureSomeErrors;
              }
              // The counter advances for every ID, failed or not, so the pairing between sources
              // and IDs stays aligned.
              stackindex++; //since if above fails, won't incrm j
            }
          }
          catch (Exception e)
          {
            JNfxLog.handleException(e, "problem getting LU properties in _handle_creating_new_and_replacing_RLUs()");
          }
        }
        try
        {
          // Poll so the newly set names and WWNs are visible before properties are refreshed
          // below.
          SubsystemInfo.pollSubsystem(_wSubsystem.getNaviObject());
        }
        catch (Exception e)
        {
          JNfxLog.handleException(e, "problem polling subsystem in  _handle_creating_new_and_replacing_RLUs()");
        }

        // Both arrays are sized by successful binds only, so they hold one entry per LU added to
        // boundLUObjects.
        String[] wwns = new String[boundLUObjects.size()];
        String[] lunNames = new String[boundLUObjects.size()];
        JNaviSnap_CachePool[] rlpCachePoolArray = null;
        if (_snapFeature != null)
        {
          rlpCachePoolArray =
                        _snapFeature.NaviSnap_FeatureHasCachePool(null);
        }

        for (int index = 0; index < boundLUObjects.size(); index++)
        {
          try
          {
            // Traditional LUNs report their RAID group ID, and pool-based DLUs report their thin
            // pool name in the same message slot. Each branch refreshes only the properties it
            // reads.
            if (boundLUObjects.get(index) instanceof JEV_LUN)
            {
              JEV_LUN lun = (JEV_LUN) boundLUObjects.get(index);
              lun.refreshProperties(new String[]{"Name", "WWN", "LUNumber"});
               MessageFormat datePattern = new MessageFormat("");
               datePattern.applyPattern(_rscMgr.getString("RESULTS_RLP_BIND_LUN_STRING"));
               String tmp = datePattern.format(new Object[]{
                  lun.Name(),
                  new Long(lun.LUNumber()),
                  new Long(lun.RAIDGroupID()),
                  new String(lun.RaidTypeAsString()),
                  new Long(tmpRLPLU.Capacity())});
              _resultsDoc.appendMessage(tmp, 0, 0);
              wwns[index] = lun.WWN();
              lunNames[index] = lun.Name();
            }
            else if (boundLUObjects.get(index) instanceof JEV_DLU)
            {
              JEV_DLU lun = (JEV_DLU) boundLUObjects.get(index);
              lun.refreshProperties(new String[]{"Name", "WWN", "LUNumber", "ThinPoolName"});
              MessageFormat datePattern = new MessageFormat("");
              datePattern.applyPattern(_rscMgr.getString("RESULTS_RLP_BIND_LUN_STRING"));
              String tmp = datePattern.format(new Object[]{
                lun.Name(), new Long(lun.LUNumber()), new String(lun.ThinPoolName()), new String(JNfxConversions.getEnumRAIDTypeAsString(lun.RAIDType())), new Long(tmpRLPLU.Capacity())});
              _resultsDoc.appendMessage(tmp, 0, 0);
              wwns[index] = lun.WWN();
              lunNames[index] = lun.Name();
            }

          }
          catch (Exception e)
          {
            JNfxLog.handleException(e, "problem accessing LU properties in  _handle_creating_new_and_replacing_RLUs()");
          }
        }
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_ADD_LUNS_RLP"), 0, -1);
        JNavi_Error error;
        if (rlpCachePoolArray != null)
        {
          try
          {
            // All bound WWNs are added to the first cache pool in one call. On success, each name
            // is reported in the order it was bound.
            error = rlpCachePoolArray[0].AddLUList(wwns, true);
            if (error != null)
            {
              if (!error.success())
              {
                String errorStr = error.why();
                MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_RLP_ADD_LUNS_FAILURE"));
                errorStr = datePattern.format(new Object[]{errorStr});
                _resultsDoc.appendMessage(errorStr, 0, 2);
                overallStatus = configureSomeErrors;
              }
              else
              {
                for (int index = 0; ((index < lunNames.length) && (lunNames != null)); index++)
                {
                  MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_RLP_ADD_LUN_SUCCESS"));
                  String tmp = datePattern.format(new Object[]{
                       lunNames[index]});
                  _resultsDoc.appendMessage(tmp, 0, 0);
                }
                // the previously free RLP LUNs are replaced, so remove them
                if (!bindingNewRLUs && _wizardCreatedRLPFreeWWNs.size() > 0)
                {
                  // The cleanup status replaces this call's status instead of being merged with
                  // it.
                  int resultFromCleanup = _handle_RLP_Cleanup();
                  overallStatus = resultFromCleanup;
                }
              }
            }

          }
          catch (Exception e)
          {
            JNfxLog.handleException(e, "problem accessing error properties in  _handle_creating_new_and_replacing_RLUs()");
          }
        }
        else
        {
          // Without a cache pool the bound LUs cannot be added, so this one failure message covers
          // all of them.
          String errorStr = _rscMgr.getString("RESULTS_RLP_BIND_ALL_LUNS_FAILURE");
          _resultsDoc.appendMessage(errorStr, 0, 2);
          overallStatus = configureSomeErrors;
        }
      }
      else
      {
        // failed executing to obtain any RLUs
        JNfxLog.ERROR("LocalReplicaConfigWizardData", "Failed to bind any RLUs.");
        // With result code 3 and no usable IDs, every default message is listed, and a null entry
        // is shown as the UNKNOWN resource text. Either way this branch ends with
        // configureFailure.
        if (ruleResultInfo.getResultCode() == 3)
        {

          for (int j = 0; j < RuleResultInfo.defaultMsg.size(); j++)
          {
            MessageFormat datePattern = new MessageFormat("");
            datePattern.applyPattern(_rscMgr.getString("RESULTS_RLP_BIND_LUN_FAILURE"));
              String s = (String) RuleResultInfo.defaultMsg.get(
                  j);
            if (s == null)
                s = _rscMgr.getString("UNKNOWN");
            String tmp = datePattern.format(new Object[]{s});
            _resultsDoc.appendMessage(tmp, 0, 2);
          }
        }
        overallStatus = configureFailure;
      }
    }
    return ( overallStatus );
  }

  /*
   * return status of configuration
   *
   */
  private int _handle_RLP(JEV_SPSubsystem wSubsystem)
  {
    int retVal = configureSuccess;
    JEV_LU[] tmpLUArray = (JEV_LU[]) _LUNObjects.toArray(new JEV_LU[0]);
    String rlpSrcLunNumberStringForExistingRLUs = "";
    String rlpSrcLunNumberStringForNonExistingRLUs = "";
    int numberOfSrcLunElements = tmpLUArray.length;
    long tmpId = -1;

    // Must run before the name lists below are read, because it fills every _wizardCreatedRLP list
    // and both source lists.
    setUPRLUArrayLists(wSubsystem, tmpLUArray);

    ArrayList allocLUNames = new ArrayList(_wizardCreatedRLPAllocLUNNames.
                                           size());

    // have now determined which RLUs are allocated and do not need to be
    // (re)created and which must be (re)created.
    // 3 lists will be used to handle creating new RLUs and replacing old RLUs
    //

    //snip the _xxx_RLP string off so we can check against
    //the list for a match
    Iterator it = _wizardCreatedRLPAllocLUNNames.iterator();
    while (it.hasNext())
    {
      String tmp = (String)it.next();
      int idx = tmp.indexOf("_RLP");
      // Every collected name contains "_RLP" because setUPRLUArrayLists only keeps names starting
      // with a "...._RLP" prefix. For example, "LUN12_RLP1" is cut to "LUN12", which is then
      // compared with "LUN" plus each source number.
      allocLUNames.add(new String(tmp.substring(0, idx)));
    }

    ArrayList freeLUNames = new ArrayList(_wizardCreatedRLPFreeLUNNames.
                                          size());

    //snip the _RLP_xxx string off so we can check against
    //the list for a match
    it = _wizardCreatedRLPFreeLUNNames.iterator();
    while (it.hasNext())
    {
      String tmp = (String) it.next();
      int idx = tmp.indexOf("_RLP");
      freeLUNames.add(new String(tmp.substring(0, idx)));
    }

    long leftToAllocate = _totalAllocation;
    long maxSnapCacheLuns = 0L;

    if ( _snapFeature != null )
    {
      try
      {
        // The snap feature's cache LU limit is used as a budget: each source accepted into either
        // list costs two LUs. The budget stays 0 without a snap feature, so every non-allocated
        // source then gets the max-cache message.
        maxSnapCacheLuns = _snapFeature.MaxSnapCacheLUNs();
      }
      catch ( Exception e )
      {
        JNfxLog.handleException( e, "Exception detected obtaining MaxSnapCacheLuns in _handle_RLP" );
      }
    }

    for (int i = 0; i < tmpLUArray.length; i++)
    {
      StringBuffer lunStringBuffer = new StringBuffer("LUN");
      JEV_LU tmpRLPLU = null;
      long luIDTemp = 0L;
      try
      {
        luIDTemp = tmpLUArray[i].LUNumber();
        lunStringBuffer.append(luIDTemp);
        String lun = lunStringBuffer.toString();
        if ( lun != null &&
             allocLUNames.contains( lun ))
        {
          // automatically disregard 2 RLUs for the LUN if both are already
          // allocated in cache
          //
          MessageFormat datePattern = new MessageFormat("");
          datePattern.applyPattern(_rscMgr.getString("RESULTS_ALLOCATED_RLP_LUN_FAILURE"));
          String tmp = datePattern.format(new Object[]{ lun });
          _resultsDoc.appendMessage(tmp, 0, 2);
        }
        else
        {
          // The budget must exceed 1 to take another pair. For example, a limit of 5 accepts the
          // first source (5 to 3), accepts the second (3 to 1), and sends the third to the
          // RESULTS_RLP_MAX_CACHE_SIZE message.
          if ( maxSnapCacheLuns > 1 )
          {
            if ( lun != null && freeLUNames.contains(lun))
            {
              // free RLPs match the current source LUN -
              // put it onto the rlpSrcLunNumberStringForExistingRLUs list
              // to change
              //
              try
              {
                tmpId = tmpLUArray[i].LUNumber();
              }
              catch (Exception e)
              {
                tmpId = -1;
                JNfxLog.handleException(e, "Can't obtain LU ID in _handle_RLP");
              }

              // A comma goes in before every entry after the first, so sources 12 and 15 build the
              // string "12,15".
              if (!rlpSrcLunNumberStringForExistingRLUs.equals(""))
              {
                rlpSrcLunNumberStringForExistingRLUs += ",";
              }

              if (tmpId != -1)
              {
                rlpSrcLunNumberStringForExistingRLUs += tmpId;
                maxSnapCacheLuns -= 2;
              }
            }
            else
            {
              // 2 new RLPs for the LUN are going to be allocated, put it onto the
              // rlpSrcLunNumberStringForNonExistingRLUs list to add
              //
              try
              {
                tmpId = tmpLUArray[i].LUNumber();
              }
              catch (Exception e)
              {
                tmpId = -1;
                JNfxLog.handleException(e, "Can't obtain LU ID in _handle_RLP");
              }

              if (!rlpSrcLunNumberStringForNonExistingRLUs.equals(""))
              {
                rlpSrcLunNumberStringForNonExistingRLUs += ",";
              }

              if (tmpId != -1)
              {
                rlpSrcLunNumberStringForNonExistingRLUs +=
                  tmpId;
                maxSnapCacheLuns -= 2;
              }
            }
          }
          else
          {
            // the RLUs cannot fit into the cache, tell the user they
            // cannot be defined
            //
            MessageFormat datePattern = new MessageFormat("");
            datePattern.applyPattern(_rscMgr.getString("RESULTS_RLP_MAX_CACHE_SIZE"));
            String tmp = datePattern.format(new Object[] { lun });
            _resultsDoc.appendMessage(tmp, 0, 2);
          }
        }
      }
      catch (Exception e)
      {
        tmpRLPLU = null;
      }
    }
     // Each reserved LU gets an equal share of the total, counted over every source including
     // skipped ones. For example, 1,000,000 blocks for 2 sources gives 1,000,000 / (2 * 2) =
     // 250,000 blocks per LU.
     long size = _totalAllocation / (  numberOfSrcLunElements * 2 );
     if ((rlpSrcLunNumberStringForNonExistingRLUs != null) &&
         (rlpSrcLunNumberStringForNonExistingRLUs.length() > 0))
     {
       _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CONFIGURE_NEW_LUNS_FOR_RLP"), 0, -1);
       // New-LU binding runs before replacement, so replacement and its cleanup of old free LUs
       // happen last.
       retVal = _handle_creating_new_and_replacing_RLUs(_srcLUNObjectsThatNeedNewRLPLUNs, rlpSrcLunNumberStringForNonExistingRLUs,
                                     wSubsystem, size , true);
     }

     if (( rlpSrcLunNumberStringForExistingRLUs != null ) &&
         ( rlpSrcLunNumberStringForExistingRLUs.length() > 0 ))
     {
       _resultsDoc.appendMessage( _rscMgr.getString("RESULTS_LABEL_CONFIGURE_CHANGE_LUNS_FOR_RLP" ), 0, -1 );
       int replaceStatus = _handle_creating_new_and_replacing_RLUs(_srcLUNObjectsWithFreeRLPLUNs, rlpSrcLunNumberStringForExistingRLUs,
                                     wSubsystem, size , false);
       retVal = Math.max(retVal, replaceStatus);
     }
    return ( retVal );
  }


  /**
   * Refreshes the subsystem and clone provider, resolves each ServerInfo storage group by name,
   * then collects the LU objects whose WWNs are in _replicaWWNs into _replicaLUNs. Snapshots are
   * looked up among SLUs and clones among all LUs. It returns false if a named storage group
   * cannot be found, or if fewer LUs were found than WWNs recorded.
   */
  private boolean _getStorageGroupAndSnapshotsOrClones()
  {
    boolean allFound = true;

    SnapViewUtility.pollSubsystemAndFeatures( _wSubsystem );
    _pollSubsystemAndCloneProvider( true );
    // storage group
    for (Iterator iter = _serverInfoList.entrySet().iterator(); iter.hasNext();)
    {
      Map.Entry element = (Map.Entry) iter.next();
      ServerInfo tmpServerInfo = (ServerInfo)element.getValue();
      try
      {
        // A lookup is made only for entries that have a name but no resolved group yet, so groups
        // resolved earlier are kept.
        if (tmpServerInfo._wStorageGroup == null && tmpServerInfo._SGName != null)
          tmpServerInfo._wStorageGroup = _wVAFeature.GetVirtualArrayByName(tmpServerInfo._SGName);
      }
      catch (Exception e)
      {
        JNfxLog.handleException(e, "getting storage groups in LocalReplicaConfigWizardData._getCreatedObjects()");
      }

      if (tmpServerInfo._wStorageGroup == null && tmpServerInfo._SGName != null)
      {
        MessageFormat errorPattern = new MessageFormat(_rscMgr.getString("STORAGE_GROUP_NOT_ACCESSIBLE"));
        _resultsDoc.appendMessage(errorPattern.format(new Object[]{tmpServerInfo._SGName}), 0, 2);
        allFound = false;
      }

    }

    // figure out which LUNs were created
    if (_replicaTypeSnapshots)
    {
      try
      {
        String[] props = new String[]{
            "LUNumber", "Name", "WWN", "ObjectType"
        };
        if ( _snapFeature != null )
        {
          JEV_SLU[] tmpLUArray = _wSubsystem.EV_HasSLU(props);
          if (tmpLUArray != null)
          {
            int index = 0;
            for (; index < tmpLUArray.length; index++)
            {
              try
              {
                String wwn = tmpLUArray[index].WWN();
                // The SLU is wrapped as a plain JEV_LU so snapshot and clone replicas share one
                // list type for assignment.
                if ( _replicaWWNs.contains( wwn ))
                  _replicaLUNs.add(new JEV_LU(tmpLUArray[index].getNaviObject()));
              }
              catch (Exception e)
              {
                JNfxLog.handleException(e, "getting LUNs in LocalReplicaConfigWizardData._getStorageGroupAndSnapshotsOrClones()");
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException(e, "Getting created LUNs, LocalReplicaConfigWizardData._getStorageGroupAndSnapshotsOrClones()");
      }
    }
    else
    {
      // look for changed clone LUN
      try
      {
        String[] props = new String[]{
            "LUNumber", "Name", "WWN"
        };
        if ( _wCloneFeature != null )
        {
          JEV_LU[] tmpLUArray = _wSubsystem.EV_HasLU(props);
          if (tmpLUArray != null)
          {
            int index = 0;
            for (; index < tmpLUArray.length; index++)
            {
              try
              {
                String wwn = tmpLUArray[index].WWN();
                if ( _replicaWWNs.contains( wwn ))
                  _replicaLUNs.add(new JEV_LU(tmpLUArray[index].getNaviObject()));
              }
              catch (Exception e)
              {
                JNfxLog.handleException(e, "getting LUNs in LocalReplicaConfigWizardData._getStorageGroupAndSnapshotsOrClones()");
              }
            }
          }
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException(e, "Getting created Clone LUNs, LocalReplicaConfigWizardData._getStorageGroupAndSnapshotsOrClones()");
      }
    }
    // Reports how many replicas could not be found. For example, 3 recorded WWNs with 2 LUs found
    // passes 3 as the total and 1 as the missing count.
    if (_replicaWWNs.size() > _replicaLUNs.size())
    {
      MessageFormat errorPattern = new MessageFormat(_rscMgr.getString("LUNS_NOT_ACCESSIBLE"));
      Long input3 = new Long(_replicaWWNs.size() - _replicaLUNs.size());
      Long input4 = new Long(_replicaWWNs.size());
      _resultsDoc.appendMessage(errorPattern.format(new Object[]{input4, input3}), 0, 2);
      allFound = false;
    }
    return allFound;
  }

  /**
   * Assigns the collected replica LUs to the servers from the wizard's server info, then polls the
   * subsystem. A null storage group object or a failed replica lookup makes the result
   * configureFailure, but the assignment still runs when servers were chosen.
   */
  private int _attachReplicasToServer(INaviObject storageGroupObj, ArrayList wServers)
  {
    ParamArrayList options = new ParamArrayList();
    String snapshotFlow = "";
    int retVal = configureSuccess;

    if (storageGroupObj == null)
    {
      retVal = configureFailure;
    }
    // This call also fills _replicaLUNs, which the assignment below reads, so it must come first.
    if (!_getStorageGroupAndSnapshotsOrClones())
    {
      retVal = configureFailure;
    }
    if ( _serverObjects != null &&
              _serverObjects.size() > 0 )
    {
      WizardLUNAssignmentUtility lunAssignMain = new WizardLUNAssignmentUtility();
      lunAssignMain.setStorageAssignmentObjects( _wSubsystem, _serverListInfo, _replicaLUNs, new Boolean(false), _resultsDoc);
      int assignRetVal = lunAssignMain.performAssignment();
      // The assignment status is taken only if no earlier failure was recorded, so a failure here
      // is never downgraded.
      if (retVal == configureSuccess)
        retVal = assignRetVal;
    }

    // tell the user that server actions will be performed after this is exited
    if (retVal == configureSuccess && wServers != null && _replicaWWNs != null &&
           _replicaWWNs.size() > 0)
    {
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_SG_TEXT"), 1, -1);
    }

    try
    {
      _wSubsystem.Poll(true, true, new String[] {""}, new String[] {""});
    }
    catch (Exception e)
    {
      JNfxLog.handleException(e, "StorageconfigureWizardData.performconfigure()");
    }

    return retVal;
  }

  /**
   * Creates one snapshot of tmpLU named snapName and returns its WWN, or "" if the snapshot was
   * not created or cannot be found. The source's snapshot count is checked first: when it equals
   * the per-source maximum, a warning is written and no create is attempted. Exceptions are logged
   * and also give "".
   */
  private String _createSnapshotLUNs(JNaviSnap_SnapViewFeature snapFeature, JEV_LU tmpLU, String snapName)
  {
    ParamArrayList options = new ParamArrayList();
    String snapshotWWN = "";
    JEV_SLU tmpSnapshot = null;
    JNavi_Error error = null;
    try
    {
      long numSnapshots = snapFeature.GetSLUCountOnTLU(tmpLU.WWN());
      if (numSnapshots == snapFeature.MaxSnapShotCountPerSourceLU())
      {
        String datePattern = _rscMgr.getString("RESULTS_CREATE_REPLICA_MAX_SNAPSHOTS");
        MessageFormat errorPattern = new MessageFormat(datePattern);
        _resultsDoc.appendMessage(errorPattern.format(new Object[]{tmpLU.Name()}),
                                  0, 1);
      }
      else if (snapFeature != null)
      {

        //if replicas are requested we have to go through the steps of creating, adding, starting, etc
        error = snapFeature.CreateSnapShot(tmpLU.WWN(), snapName, true);

        if (null != error)
        {

          int status = 1;

          if (error != null)
          {
            //if it worked out, poll for the WWN of this new snapshot
            boolean flag = error.success();
            String datePattern = _rscMgr.getString("RESULTS_CREATE_REPLICA");
            status = 2;
            if (flag)
            {
              // Poll before looking up by name, so the new snapshot is in the subsystem's LU list
              // when its WWN is read.
              SnapViewUtility.pollSubsystemAndFeatures( _wSubsystem );
              status = 0;
              tmpSnapshot = _wSubsystem.GetSLUByName(snapName);
              if (tmpSnapshot != null)
              {
                snapshotWWN = tmpSnapshot.WWN();
              }
            }
            MessageFormat datePatternCreateReplica = new MessageFormat(datePattern);
            String tmp = datePatternCreateReplica.format(new Object[]{snapName});
            _resultsDoc.appendMessage(tmp, 0, status);
            if (!flag)
            {
              // add back to error document
              _resultsDoc.appendMessage(tmp, 0, status);
              _resultsDoc.appendMessage(error.why(), 1, 2);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      JNfxLog.handleException(e, "LocalReplicaConfigWizardData._createSnapshotLUNs()");
    }
    return snapshotWWN;
  }

  /**
   * Creates one snapshot per source LU, attaches the created snapshots to servers, and sets up
   * reserved pool LUs when sessions were requested. It ends with the server-actions text. The
   * return value is the status of the last step that set it, while _finalRetVal holds the combined
   * result. For example, a failed snapshot followed by a successful attach returns
   * configureSuccess, but _finalRetVal is configureSomeErrors.
   */
  public int performSnapshotOperations(JNaviSnap_SnapViewFeature p_snapFeature)
  {
    int resultsPanelRetVal = configureSuccess;
    _getLocalReplicaConfigObjects();

    // Attachment dereferences _wVAFeature, so when replicas are being created and the wizard gave
    // no feature, it is fetched from the subsystem's feature cache.
    if ( _createReplicas && ( _wVAFeature == null ))
    {
      _wVAFeature =
               JEV_VirtualArrayFeatureFactory.Create(
                        SubsystemFeatureCacheManager.getInstance()
                        .getSubsystemFeatureByName(
                               _wSubsystem.getNaviObject(),
                               "EV_VirtualArrayFeature"));
    }

    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_OPERATION_IN_PROGRESS"), 0, 3);
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CREATE_SNAPSHOTS"), 0, -1);

    // Cleared so WWNs and LUs from an earlier run are not attached again.
    _replicaWWNs.clear();
    _replicaLUNs.clear();


    if (_createReplicas)
    {
      for (int index = 0; index < _LUNObjects.size(); index++)
      {
        JEV_LU tmpLU = null;
        JEV_LU[] tmpLUArray = (JEV_LU[]) _LUNObjects.toArray(new JEV_LU[0]);
        JEV_SLU tmpSLU = null;
        String lunname = "";
        try
        {
          // The replica name is found by the source's lower-cased WWN. If the WWN cannot be read,
          // the lookup uses "" as the key.
          lunname = tmpLUArray[index].WWN().toLowerCase();
        }
        catch (Exception ex)
        {
          lunname = "";
          JNfxLog.handleException(ex, "cannot get the replica Name from the hash table in LocalReplicaConfigWizardData.performSnapshotOperations()");
        }
        lunname =
            (String)_replicaLUNNamesHash.get(
                lunname);
        String snapshotWWN = _createSnapshotLUNs(p_snapFeature, tmpLUArray[index], lunname);
        // Any create that returned no WWN makes this step configureSomeErrors and is folded into
        // _finalRetVal right away.
        if (snapshotWWN != null && snapshotWWN != "")
        {
          _replicaWWNs.add(snapshotWWN);
        }
        else
        {

          //something went wrong here
          resultsPanelRetVal = configureSomeErrors;
          computeFinalRetVal(resultsPanelRetVal);
        }
      }
    }
    else
    {
      // not making snapshots so just post a warning message to the results
      // window
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_NO_SNAPSHOTS"), 3, 1);
    }

    // ATTACHING THE LUNS TO A SERVER
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_ATTACH_SNAPSHOT_TO_SERVER"), 0, -1);
    // Attachment needs both chosen servers and at least one created snapshot WWN; otherwise only a
    // warning is written.
    if (_replicaServers != null && _replicaServers.size() > 0 && _replicaWWNs != null &&
        _replicaWWNs.size() > 0)
    {
      int attachToServerStatus =
         _attachReplicasToServer(_wVAFeature.getNaviObject(), _replicaServers);

      resultsPanelRetVal = attachToServerStatus;
      computeFinalRetVal(resultsPanelRetVal);
    }
    else
    {
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_NO_ATTACH_TO_SERVER"), 0, 1);
    }

    // create the number of reserved LUN pool LUNs required
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CONFIGURE_LUNS_FOR_RLP"), 0, -1);
    // Reserved pool LUs are set up only when at least one session was requested, and _handle_RLP
    // runs after attachment.
    if (_numSessions > 0)
    {
      int handleRLPStatus = _handle_RLP(_wSubsystem);
      resultsPanelRetVal = handleRLPStatus;
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_RLP_TEXT"), 1, -1);
      computeFinalRetVal(resultsPanelRetVal);
    }

    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_SERVER_ACTIONS"), 0, -1);
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_SERVER_TEXT"), 1, -1);

    return resultsPanelRetVal;
  }

  /**
   * Combines a step's status into _finalRetVal without ever raising it to configureFailure. From
   * configureSuccess, any non-zero status gives configureSomeErrors; for example, 0 combined with
   * 2 becomes 1. From configureFailure, any status below 2 lowers it to configureSomeErrors.
   * configureSomeErrors is never changed.
   */
  private void computeFinalRetVal (int func_retVal)
  {
    if (_finalRetVal == configureFailure)
    {
      if (func_retVal < _finalRetVal)
          _finalRetVal = configureSomeErrors;
    }
    else
    {
      if (_finalRetVal == configureSuccess)
      {
        if (func_retVal > _finalRetVal)
            _finalRetVal = configureSomeErrors;
      }
    }
  }

  /**
   * For each source LU, finds reserved LUs whose names start with "LUN<number>_RLP". The method
   * looks in the free LUs of the first cache pool and in the SPA and SPB allocated caches. Free
   * matches fill the three parallel free lists, and a source with any free match joins
   * _srcLUNObjectsWithFreeRLPLUNs. Allocated matches fill _wizardCreatedRLPAllocLUNNames. A source
   * with no match anywhere joins _srcLUNObjectsThatNeedNewRLPLUNs. Without a snap feature only an
   * error is logged, and all lists stay as they were.
   */
  private void setUPRLUArrayLists(JEV_SPSubsystem sub, JEV_LU[] luArray)
  {
    if (_snapFeature == null)
    {
      JNfxLog.ERROR("Could not get snap Feature.", "setUPRLUArrayLists");
    }
    else
    {
      JNaviSnap_CachePool[] rlpCachePoolArray = null;
      rlpCachePoolArray =
          _snapFeature.NaviSnap_FeatureHasCachePool(new String[]{"SPSuffix", "Name"});
      String sp = null;
      JNaviSnap_AllocatedCache[] spacacheArray = null;
      JNaviSnap_AllocatedCache[] spbcacheArray = null;

      //get the caches
      spacacheArray = _snapFeature.NaviSnap_FeatureHasSPAAllocatedCache(new String[]
          {"Name", "WWN", "LUNumber"});
      spbcacheArray = _snapFeature.NaviSnap_FeatureHasSPBAllocatedCache(new String[]
          {"Name", "WWN", "LUNumber"});

      //get the name of the cache we care about, bool for success
      String rlpLunName = null;
      for (int i = 0; i < luArray.length; i++)
      {
        int freerlp = 0;
        JEV_LU tmpLU = luArray[i];
        StringBuffer rlpLunNameStr = new StringBuffer("");
        long lunID = 0L;
        try
        {
          lunID = tmpLU.LUNumber();
          // If LUNumber throws, the empty catch leaves the buffer empty, and the prefix searched
          // for becomes just "_RLP".
          rlpLunNameStr.append("LUN");
          rlpLunNameStr.append(Long.toString(lunID));
        }
        catch (Exception e0)
        {
        }
        rlpLunNameStr.append("_RLP");
        JEV_LU[] rlpLUArray = (rlpCachePoolArray == null) ? null : rlpCachePoolArray[0].
            NaviSnap_CacheHasLU(new String[]
                                {"Name", "WWN", "LUNumber"});
        if (rlpLUArray != null)
        {
          for (int j = 0; j < rlpLUArray.length; j++)
          {
            JEV_LU rlpLU = null;
            try
            {
              rlpLunName = rlpLUArray[j].Name();
              // The underscore in the prefix keeps sources apart: "LUN12_RLP1" starts with
              // "LUN12_RLP" but not with "LUN1_RLP".
              if (rlpLunName.startsWith(rlpLunNameStr.toString()))
              {
                _wizardCreatedRLPFreeLUNNames.add(new String(rlpLunName));
                _wizardCreatedRLPFreeLUNObjects.add(rlpLUArray[j]);
                _wizardCreatedRLPFreeWWNs.add(new String(rlpLUArray[j].WWN()));
                freerlp = 1;
              }
            }
            catch (Exception e1)
            {
              rlpLU = null;
            }
          }

          // A source is added only if the free-pool scan found a match. Matches in the allocated
          // caches set the flag later, after this check has been made.
          if ( freerlp == 1 )
            _srcLUNObjectsWithFreeRLPLUNs.add( tmpLU );
        }

        if (spacacheArray != null)
        {
          for (int j = 0; j < spacacheArray.length; j++)
          {
            JEV_LU rlpLU = new JEV_LU(( spacacheArray[j]).getNaviObject());
            try
            {
              rlpLunName = rlpLU.Name();
            }
            catch (Exception e1)
            {
              rlpLU = null;
            }

            // A matching allocated LU marks the source as handled, so it is neither given new LUs
            // nor replaced, and _handle_RLP reports it as already allocated.
            if (rlpLunName.startsWith(rlpLunNameStr.toString()))
            {
              freerlp = 1;
              _wizardCreatedRLPAllocLUNNames.add(rlpLunName);
            }

          }
        }

        if (spbcacheArray != null)
        {
          for (int j = 0; j < spbcacheArray.length; j++)
          {
            JEV_LU rlpLU = new JEV_LU(( spbcacheArray[j]).getNaviObject());
            try
            {
              rlpLunName = rlpLU.Name();
            }
            catch (Exception e1)
            {
              rlpLU = null;
            }

            if (rlpLunName.startsWith(rlpLunNameStr.toString()))
            {
              freerlp = 1;
              _wizardCreatedRLPAllocLUNNames.add(rlpLunName);
            }
          }
        }

        // Only sources with no match in the free pool or either cache are added here, so each
        // source lands in at most one of the two source lists.
        if ( freerlp == 0 )
          _srcLUNObjectsThatNeedNewRLPLUNs.add( tmpLU );
      }
    }
  }

  /**
   * Binds and allocates the clone private LU pair if none is allocated. It then creates a clone
   * group for each source LU without one, binds and adds one clone LU per source, and attaches the
   * clones to the chosen servers. Status handling is the same as in performSnapshotOperations: the
   * last step's status is returned, and _finalRetVal holds the combined one.
   */
  public int performCloneOperations( CloneFeatureWrapper wrapper )
  {
    _getLocalReplicaConfigObjects();

    int resultsPanelRetVal = configureSuccess;

    _replicaWWNs.clear();
    _replicaLUNs.clear();


    // SET UP WIZARD TARGET DESTINATION OBJECTS HERE
    if (_createReplicas && (_wVAFeature == null))
    {
     _wVAFeature =
           JEV_VirtualArrayFeatureFactory.Create(
                    SubsystemFeatureCacheManager.getInstance()
                    .getSubsystemFeatureByName(
                           _wSubsystem.getNaviObject(),
                           "EV_VirtualArrayFeature"));
    }

    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_OPERATION_IN_PROGRESS"), 0, 3);

    // bind and allocate the CPL if none is allocated yet
    wrapper.refreshProperties( new String[] { "SPA_LUID", "SPB_LUID" } );
    if ( CloneViewUtility.IsCPLAllocated( wrapper ) == false )
    {
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_BIND_ALLOCATE_CPL"), 0,
                                -1);
      resultsPanelRetVal = createCPL( wrapper );
      computeFinalRetVal( resultsPanelRetVal );
    }

    if ( _createReplicas )
    {
      // get existing CloneViews
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CREATE_CLONEGROUPS"), 0,
                                -1);
      // The group limit, duplicate check and name-uniqueness check in _createCloneGroup all read
      // this array, so it must be loaded before the first call.
      _existingCloneViews = wrapper.GetCloneViews();

      // create clone group for each _LUNObject that doesn't have one
      //
      for (int i = 0; i < _LUNObjects.size(); i++)
      {
        JEV_LU[] sourceLunArray = ( JEV_LU[] ) _LUNObjects.toArray( new JEV_LU[ 0 ] );
        resultsPanelRetVal = _createCloneGroup( wrapper, sourceLunArray[ i ] );
        computeFinalRetVal( resultsPanelRetVal );
      }

      _pollSubsystemAndCloneProvider( true );

      _resultsDoc.appendMessage( _rscMgr.getString("RESULTS_LABEL_CREATE_CLONES"), 0,
                                 -1 );
      // Refetched after the poll so _createClone can find the groups created just before.
      _existingCloneViews = wrapper.GetCloneViews();

      // create clones for each _LUNObject that don't have one
      //
      for (int i = 0; i < _LUNObjects.size(); i++)
      {
        JEV_LU[] sourceLunArray = ( JEV_LU[] ) _LUNObjects.toArray( new JEV_LU[ 0 ] );
        String wwn = "";
        String cloneName = "";

            JEV_LU checkLU = sourceLunArray[i];
                String lunname = "";
                try
                {
                    lunname = sourceLunArray[i].WWN().toLowerCase();
                }
                catch(Exception ex)
                {
                    lunname = "";
                    JNfxLog.handleException(ex, "cannot get the replica Name from the hash table in LocalReplicaConfigWizardData.performCloneOperations()");
                }
                // The clone LU name comes from the replica name map keyed by the lower-cased
                // source WWN, as on the snapshot path.
                cloneName = (String)_replicaLUNNamesHash.get(lunname);

        wwn = _createClone( wrapper, sourceLunArray[ i ], cloneName );
        // _createClone returns "" for every failure path, so an empty result marks this source as
        // configureSomeErrors.
        if ( wwn != "" )
          _replicaWWNs.add( wwn );
        else
        {
            resultsPanelRetVal = configureSomeErrors;
            computeFinalRetVal( resultsPanelRetVal );
        }
      }

      _pollSubsystemAndCloneProvider( true );

      // set repetition flag if necessary
      for (int i = 0; i < _LUNObjects.size(); i++)
      {
        boolean checkExisting = true;
        for (int j = 0; (j < _existingCloneViews.length) && (checkExisting == true); j++)
        {
          LunWrapper sourceLUN = _existingCloneViews[j].GetSourceLUN();
          try
          {
            long sourceObjLunId = (( JEV_LU )_LUNObjects.get( i )).LUNumber();
            long sourceLunLunId = sourceLUN.getLUNNumber();
            if( sourceObjLunId == sourceLunLunId )
            {
              _existingCloneViews[j].refreshProperties(new String[]{"CloneCount"});
              if (_existingCloneViews[j].GetCloneCount() ==
                      _wCloneFeature.GetMaxClonesPerView())
                putWizardData("repetitionCheckBox", new Boolean( false ) );
              checkExisting = false;
            }
          }
          catch (Exception e)
          {
            JNfxLog.handleException( e, "Problem getting LU Number in LocalReplicaConfigWizardData.performCloneOperations" );
          }
        }
      }
    }
    else
    {
      // not making clones so just post a warning message to the results
      // window
      _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_NO_CLONES"), 0,
                                1);
    }

    // ATTACHING THE LUNS TO A SERVER
    _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_ATTACH_CLONE_TO_SERVER"), 0,
                              -1);
    // Unlike the snapshot path, attachment here needs only chosen servers. It must come after
    // clone creation because it looks up LUs by the WWNs collected above.
    if (_replicaServers != null && _replicaServers.size() > 0 )
    {
      // attach clones to storage groups.  note, this must be called
      // after clones have been created!
      int attachToServerStatus = _attachReplicasToServer(_wVAFeature.getNaviObject(),  _replicaServers);

      resultsPanelRetVal = attachToServerStatus;
      computeFinalRetVal( resultsPanelRetVal );
    }
    else
    {
       _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_NO_ATTACH_TO_SERVER"), 0,
                                 1);
    }

    // tell the user that server actions will be performed after this is exited
    _resultsDoc.appendMessage( _rscMgr.getString( "RESULTS_LABEL_SERVER_ACTIONS" ), 0,
                               -1 );
    _resultsDoc.appendMessage( _rscMgr.getString( "RESULTS_SERVER_TEXT" ), 1,
                               -1 );

    return resultsPanelRetVal;
  }

  /**
   * Binds two private LUs through _bindCPL and allocates them as the clone private LU pair with
   * ModifyCPL. It returns configureSomeErrors if ModifyCPL reports failure, and configureSuccess
   * otherwise. When binding produced no WWNs, ModifyCPL is not called and the result is still
   * configureSuccess.
   */
  private int createCPL( CloneFeatureWrapper wrapper )
  {
    String rlpSrcLunNumberStringForNonExistingRLUs = "";
    String[] luWWNs = _bindCPL( _wSubsystem );
    try
    {
      SubsystemInfo.pollSubsystem(_wSubsystem.getNaviObject());
    }
    catch ( Exception e )
    {
      JNfxLog.handleException( e , "problem polling subsystem in ()" );
    }

    INaviValue value = null;
    int retVal = configureSuccess;

    try
    {
      if (luWWNs != null && luWWNs.length != 0)
      {
        // Element 0 is passed as the SPA LU and element 1 as the SPB LU, in the order _bindCPL
        // fills them.
        value = wrapper.ModifyCPL(true, luWWNs[0], luWWNs[1]);

        ErrorWrapper errorWrapper = new ErrorWrapper(value);
        String errorStr = "";
        int errorCode = 0;

        if (errorWrapper.getSuccess())
        {
          _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_ALLOCATE_CPL_SUCCESS"), 0,
                                    0);
        }
        else
        {
          errorStr = errorWrapper.Why();
          MessageFormat datePattern = new MessageFormat(
              _rscMgr.getString("RESULTS_ALLOCATE_CPL_FAILURE"));
          String tmp = datePattern.format(new Object[]
                                          {errorStr});
          _resultsDoc.appendMessage(tmp, 0, 2);
          retVal = configureSomeErrors;
        }
      }
    }
    catch (Exception e)
    {
      JNfxLog.handleException( e, "LocalReplicaConfigWizardData.createCPL" );
    }

    return retVal;
  }

  /**
   * Runs the CPL rule to bind two LUs, renames them with the SPA and SPB private LUN names, and
   * reports each bound LU. It returns their WWNs with SPA first, or null if the rule did not
   * return code 2 with exactly two IDs, or if reading the first LUs threw.
   */
  private String[] _bindCPL(JEV_SPSubsystem wSubsystem)
  {
    RuleResultInfo ruleResultInfo = new RuleResultInfo();
    String[] wwns = null;
    long cplSize = 250000L; // blocks

    // Newer CIMOM versions get a larger private LU size (2097152 blocks instead of 250000), which
    // is the size passed to the rule.
    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(wSubsystem.getNaviObject(),
        "6.28.0"))
    {
      cplSize = 2097152;
    }

    ReplicaRuleHelper.runCPLRule(wSubsystem, ruleResultInfo, cplSize );

    // now we check for the results
    if (ruleResultInfo.getResultCode() == 2)
    {
      String[] lunNums = ruleResultInfo.getIDs();
      // check to see 2 LUs were found
      if (lunNums != null && lunNums.length == 2)
      {
        // These two parses run outside the try block below, so an ID that is not a number makes
        // Long.parseLong throw out of this method.
        long spaLUN = Long.parseLong(lunNums[0]);
        long spbLUN = Long.parseLong(lunNums[1]);

        try
        {
          JEV_LUN tmpLU0 = wSubsystem.GetLunUsingLUNNumber(spaLUN);
          JEV_LUN tmpLU1 = wSubsystem.GetLunUsingLUNNumber(spbLUN);

          // The WWNs are filled before renaming, so a failed rename only writes a message and does
          // not change the returned array.
          wwns = new String [2];
          wwns[0] = tmpLU0.WWN();
          wwns[1] = tmpLU1.WWN();

          // name these LUs appropriately
          JEV_ERROR e7 =
              tmpLU0.SetName(_rscMgr.getString("CLONE_PRIVATE_LUN_SPA"));
          if (!e7.Success())
          {
            _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_UNABLE_TO_RENAME_CPL"), 0,
                                      2);
          }
          e7 =
              tmpLU1.SetName(_rscMgr.getString("CLONE_PRIVATE_LUN_SPB"));
          if (!e7.Success())
          {
            _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_UNABLE_TO_RENAME_CPL"), 0,
                                      2);
          }

          // poll subsystem here for error checking and so renames get populated
          try
          {
            // Polling after the renames lets refreshProperties below pick up the new names for the
            // result messages.
            SubsystemInfo.pollSubsystem(_wSubsystem.getNaviObject());
          }
          catch ( Exception e )
          {
            JNfxLog.handleException( e , "problem polling subsystem in _bindCPL()" );
          }

          // notify the user of their success handling the CPL SPA LUN
          tmpLU0.refreshProperties(new String[]
                                   {
                                   "Name", "LUNumber", "RAIDGroupID", "RaidTypeAsString",
                                   "Capacity"});
          MessageFormat datePattern =
              new MessageFormat("");
          datePattern.applyPattern(
              _rscMgr.getString("RESULTS_CPL_BIND_LUN_STRING"));
          String tmp =
              datePattern.format(new Object[]
                                 {new String(tmpLU0.Name()), new Long(tmpLU0.LUNumber()),
                                 new Long(tmpLU0.RAIDGroupID()),
                                 new String(tmpLU0.RaidTypeAsString()),
                                 new Long(tmpLU0.Capacity())});
          _resultsDoc.appendMessage(tmp, 0, 0);

          // notify the user of their success handling the CPL SPB LUN
          tmpLU1.refreshProperties(new String[]
                                   {
                                   "Name", "LUNumber", "RAIDGroupID", "RaidTypeAsString",
                                   "Capacity"});
          datePattern.applyPattern(
              _rscMgr.getString("RESULTS_CPL_BIND_LUN_STRING"));
          tmp =
              datePattern.format(new Object[]
                                 {new String(tmpLU1.Name()), new Long(tmpLU1.LUNumber()),
                                 new Long(tmpLU1.RAIDGroupID()),
                                 new String(tmpLU1.RaidTypeAsString()),
                                 new Long(tmpLU1.Capacity())});
          _resultsDoc.appendMessage(tmp, 0, 0);

        }
        catch (Exception e)
        {
          JNfxLog.handleException( e, "LocalReplicaConfigWizardData._bindCPL" );
        }
      }
    }

    return wwns;
  }

  // create a clone group for the source LUN unless one already exists;
  // returns the configure status
  private int _createCloneGroup( CloneFeatureWrapper wrapper, JEV_LU sourceLun )
  {
    // check clone group limit on server; if we are requested to create
    // more than allowed, return error immediately
    //
    String errorStr = "";
    int retVal = configureSuccess;
    boolean groupExists = false;
    INaviObject cloneGroup = null;

    // The limit is checked against every group already present, before duplicates are considered,
    // so a source that already has a group still fails here once the limit is reached.
    if ( wrapper.GetMaxTotalCloneViews() <= _existingCloneViews.length )
    {
      errorStr =
          _rscMgr.getString("RESULTS_MAX_CLONEVIEWS_EXIST");
      _resultsDoc.appendMessage(errorStr, 0, 2);

      return ( configureFailure );
    }
    // check whether a clone group already exists for the source LUN
    for (int j = 0; (j < _existingCloneViews.length) && (groupExists == false); j++)
    {
      LunWrapper sourceLUN = _existingCloneViews[ j ].GetSourceLUN();
      try
      {
        long sourceObjLunId = sourceLun.LUNumber();
        long sourceLunLunId = sourceLUN.getLUNNumber();
        if( sourceObjLunId == sourceLunLunId )
        {
          groupExists = true;
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException( e, "Problem getting LU Number in LocalReplicaConfigWizardData._createCloneGroup" );
      }
    }

    if( groupExists == true )
    {
      try
      {
        MessageFormat datePattern =
          new MessageFormat(_rscMgr.getString("RESULTS_CLONE_GROUP_EXISTS"));
        errorStr = datePattern.format(new Object[] { sourceLun.Name() });
        _resultsDoc.appendMessage(errorStr, 0, 1);
      }
      catch ( Exception e)
      {
      }
      return ( configureSuccess );
    }

    // check whether the Clone Group can be created - is it valid for
    // the given source LUN to have a CloneView created for it?
    //
    ArrayList possibleLUs = wrapper.GetAvailableLUs(
        new String[]{ "Name", "LUNumber", "IsMigrating" }, false );

    boolean cloneGroupValid = false;

    if( possibleLUs != null )
    {
      try
      {
        long sourceObjLunId = sourceLun.LUNumber();
        int possibleLUsSize = possibleLUs.size();
        for (int j = 0; (j < possibleLUsSize) && (!cloneGroupValid); j++)
        {
          LunWrapper possibleLUN = (LunWrapper)possibleLUs.get(j);
          long possibleLunLunId = possibleLUN.getLUNNumber();
          if( sourceObjLunId == possibleLunLunId )
          {
            cloneGroupValid = true;
          }
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException( e, "Problem getting LU Number in LocalReplicaConfigWizardData._createCloneGroup" );
      }
    }

    if( cloneGroupValid == false )
    {
      try
      {
        MessageFormat datePattern =
          new MessageFormat(_rscMgr.getString("RESULTS_CANT_CLONE"));
        String tmp = datePattern.format(new Object[] { sourceLun.Name() });
        _resultsDoc.appendMessage(tmp, 0, 2);
      }
      catch ( Exception e )
      {
      }
      return ( configureFailure );
    }

    // initialize a string buffer to hold the name of the clone group
    //
    StringBuffer cloneGroupName = new StringBuffer();
    String temp = null;
    int maxCloneGroupNameLength = CloneViewUtility.GetMaxNameLength();
    String cloneGroupAppendString =
        _rscMgr.getString("CLONEVIEW_CLONEGROUP");

    // get the name of the source lun and try to prefix the clone
    // group's name with it.  if it is too long, chop off the ending
    // characters
    //
    try
    {
      int sourceLunNameLength = sourceLun.Name().length();
      // When the source name plus the group suffix exceeds the maximum length, the name is cut by
      // the suffix's length. For example, with a maximum of 20, a suffix of 11 characters and a
      // 15-character name, 26 > 20, so the first 15 - 11 = 4 characters are kept.
      if ((cloneGroupAppendString.length() +
           sourceLunNameLength) > (maxCloneGroupNameLength))
      {
        cloneGroupName.append((sourceLun.Name().substring(0,
     (sourceLunNameLength - cloneGroupAppendString.length()))));
      }
      else
      {
        cloneGroupName.append(sourceLun.Name());
      }
    }
    catch ( Exception e )
    {
    }

    // determine a Name for the clone group that doesn't conflict with
    // any existing ones
    //
    StringBuffer rLCVName = new StringBuffer();
    // getUniqueName appends the suffix and, when needed, a counter, compared against the current
    // _existingCloneViews.
    rLCVName.append(getUniqueName( cloneGroupName.toString(),
                            maxCloneGroupNameLength, cloneGroupAppendString ));

    try
    {
    // entering arguments for clone group
    String[] cloneGroupWWNs = new String[ 1 ];
    cloneGroupWWNs[ 0 ] = sourceLun.WWN();

    // create the clone group with default settings
        INaviValue value = wrapper.CreateCloneView(rLCVName.toString(), "", 60, true, false, 1, cloneGroupWWNs );
    ErrorWrapper errorWrapper = new ErrorWrapper( value );
        int errorCode = 0;

    if ( errorWrapper.getSuccess() )
    {
                MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_CREATE_CLONE_GROUP_SUCCESS"));
                String tmp = datePattern.format(new Object[] { rLCVName.toString() });
                _resultsDoc.appendMessage(tmp, 0, 0);
        // Poll and refetch so the new group is visible to the next _createCloneGroup and to the
        // clone creation pass.
        _pollSubsystemAndCloneProvider( true );
        _existingCloneViews = null;
        _existingCloneViews = wrapper.GetCloneViews();
        return ( configureSuccess );
    }
    else
    {
        errorStr = errorWrapper.Why();
                MessageFormat datePattern = new MessageFormat(_rscMgr.getString("RESULTS_CREATE_CLONE_GROUP_FAILURE"));
                String tmp = datePattern.format(new Object[] { errorStr });
      _resultsDoc.appendMessage(tmp, 0, 2);
      return ( configureFailure );
        }

    }
    catch ( Exception e )
    {
      JNfxLog.handleException( e, "Problem getting error information in LocalReplicaConfigWizardData._createCloneGroup" );
    }
    // An exception while creating or reporting the group is logged and reported as
    // configureSuccess.
    return ( configureSuccess );
  }

  //   get unique possible name based on group name, passed in as input param
  private String getUniqueName(String rLCVName, int maxCloneGroupNameLength, String cloneGroupAppendString)
  {
    String temp = null;
    int max = 0;
    String temp2 = null;
    boolean sameNames = false;
    boolean unique = false;
    StringBuffer newLCVName = null;
    while(unique == false)
      {

      newLCVName = new StringBuffer();
      //check to make sure that the name of the clone group isnt too long

      if ((rLCVName.length() + cloneGroupAppendString.length()) >= (maxCloneGroupNameLength))
      {
        int namelength = rLCVName.length() - (Integer.toString(max)).length();
        newLCVName.append((rLCVName.substring(0, namelength)));
      }
      else
      {
        newLCVName.append(rLCVName);
      }
      newLCVName.append(cloneGroupAppendString);
      if (max > 0)
      {
        newLCVName.append(Integer.toString(max));
      }


      // Each candidate is compared with every existing group name. A clash resets the flag and
      // raises the counter for the next try.
      for (int i = 0; i < _existingCloneViews.length && sameNames == false; i++)
      {
        if ((newLCVName.toString()).equalsIgnoreCase(_existingCloneViews[i].GetCloneViewName()))
        {
          sameNames = true;
          break;
        }
      }
      if (sameNames == false)
      {
        unique = true;
      }
      else
      {
        max = max + 1;
        sameNames = false;
      }
    }
    return newLCVName.toString();
  }

  // create clone for the given LUN
  //
  private String _createClone( CloneFeatureWrapper wrapper, JEV_LU sourceLun, String cloneName )
  {
    INaviObject cloneProvider = null;
    String cloneWWN = "";
    String[] cloneLunWWNs = null;

    // find appropriate CloneView wrapper corresponding to source Lun
    boolean cvfound = false;
    CloneViewWrapper cloneView = null;
    String sourceLunName = null;
    try
    {
      sourceLunName = sourceLun.Name();
    }
    catch ( Exception e )
    {}

    // The group is found by comparing LU numbers in _existingCloneViews, so that array must
    // already contain the group created for this source.
    for (int j = 0; (j < _existingCloneViews.length) && (cvfound == false); j++)
    {
      LunWrapper sourceLUN = _existingCloneViews[ j ].GetSourceLUN();
      try
      {
        long sourceObjLunId = sourceLun.LUNumber();
        long sourceLunLunId = sourceLUN.getLUNNumber();
        if( sourceObjLunId == sourceLunLunId )
        {
          cvfound = true;
          cloneView = _existingCloneViews[ j ];
        }
      }
      catch (Exception e)
      {
        JNfxLog.handleException( e, "Problem getting LU Number in LocalReplicaConfigWizardData._createCloneGroup" );
      }
    }

    //first check if we have a cloneView to work with...
    if ( cvfound == false )
    {
      String lunTerm = _rscMgr.getString("LUN_TERM");
      MessageFormat noGroupPattern = new MessageFormat("");
      // The LUN_TERM resource is compared with the lower-cased name, so the second message variant
      // is chosen only when the name starts with that term as written in the resource.
      if ( sourceLunName.toLowerCase().startsWith( lunTerm ))
      {
        noGroupPattern.applyPattern(_rscMgr.getString("RESULTS_NO_CLONEGROUP_FAILURE2"));
      }
      else
      {
        noGroupPattern.applyPattern(_rscMgr.getString("RESULTS_NO_CLONEGROUP_FAILURE"));
      }
      String noGroupMsg = noGroupPattern.format(new Object[] { sourceLunName });
      _resultsDoc.appendMessage(noGroupMsg, 0, 2);
      return ( "" );
    }

    INaviValue value = null;
    // create the lun to be added to the clone group
    String luIDStr = "";
    long lunCapacity = 0L;
    long raidType = 0L;
    JEV_Object storageObj = null;
    String searchID = null;
    try
    {
      lunCapacity = sourceLun.Capacity();
      searchID = sourceLun.WWN().toLowerCase();
    }
    catch (Exception e3)
    {
     return ( "" );
    }
    // The storage object is looked up by the lower-cased WWN, the same key form used by the
    // wizard's "StoragePool" hash.
    storageObj = (JEV_Object)_storagePoolHash.get( searchID );
    try
    {
      // A RAID type of 0 from the storage object is replaced by a type derived from disk count;
      // see _getRAIDTypeFromStoragePool.
      raidType = _getRAIDTypeFromStoragePool( storageObj );
    }
    catch (Exception e3)
    {
     return ( "" );
    }

   // bind a clone LUN now
   BindInfo info = new BindInfo();

   // get the necessary ids
   try
   {
     // A RAID group gets traditional bind information. Any other storage object is cast to a thin
     // pool, so a different type would throw here and end with "".
     if( storageObj instanceof JEV_RAIDGroup )
     {
       WizardLUNAllocationUtility.initialiseBindInfo(info, _wSubsystem, (JEV_RAIDGroup) storageObj, raidType, lunCapacity);
     }
     else
     {
       WizardLUNAllocationUtility.initializeThinBindInfo(info, _wSubsystem, (JNaviProvision_ThinPool) storageObj, raidType, lunCapacity);
     }
   }
   catch (Exception ex)
   {
     // log the exception
     _logger.exception( ex );
     _logger.error( "Unable to initialize BindInfo" );
       return ("");
   }
   // Only the first LU ID offered in the bind information is used; a null entry stops here with
   // the NO_VALID_LUN_ID message.
   luIDStr = (String) info.strLUNIDs.get( 0 );

   if ( luIDStr == null )
   {
     _resultsDoc.appendMessage(_rscMgr.getString("NO_VALID_LUN_ID"), 0, 2);
       return "";
   }

   int lunID = Integer.parseInt(luIDStr);

   JEV_Object rLU = null;

   // bind the lun
   MessageFormat datePattern = new MessageFormat(
       _rscMgr.getString("RESULTS_BIND_LUN_STRING1"));
   MessageFormat datePattern2 = new MessageFormat(
       _rscMgr.getString("RESULTS_BIND_LUN_STRING2"));
   MessageFormat datePattern3 =
       new MessageFormat(_rscMgr.getString("LUN_BIND_FAILURE"));
   String errorStr = "";
   String luBindErrorStr = "";
   try
   {
    if( storageObj instanceof JEV_RAIDGroup )
    {
      luBindErrorStr = WizardLUNAllocationUtility.bindLUN( luIDStr, cloneName,(JEV_RAIDGroup) storageObj, _wSubsystem, info);
    }
    else
    {
      // On CIMOM 6.30.0 or later, pool LUs are bound with bindPoolLUN, passing an update flag of 1
      // when the source is a thin LU and 0 otherwise. Older versions use bindThinLUN.
      if( _versionManager.IsCimomAtLeastVersion(_wSubsystem.getInstanceName(), "6.30.0") )
      {
        int updateFlag = 0;
        if( sourceLun instanceof JEV_ThinLU )
        {
          updateFlag = 1;
        }
        luBindErrorStr = WizardLUNAllocationUtility.bindPoolLUN(luIDStr, cloneName,(JNaviProvision_ThinPool) storageObj, _wSubsystem, lunCapacity, info, updateFlag);
      }
      else
      {
        luBindErrorStr = WizardLUNAllocationUtility.bindThinLUN( luIDStr, cloneName,(JNaviProvision_ThinPool) storageObj, _wSubsystem, lunCapacity, info);

      }
    }
      // Waits two seconds after the bind call and then polls, before the new LU is looked up by
      // number.
      Thread.sleep( 2 * 1000 );
   }
   catch (Exception ex)
   {
     // log the exception
     _logger.exception( ex );
     _logger.error( "Unable to bind LUN" );
       return ("");
   }
   _pollSubsystemAndCloneProvider( true );

   // The bind helpers report failure as a non-empty string. null or "" means the bind went ahead.
   if( luBindErrorStr != null && !luBindErrorStr.equals("") )
   {
      // failure
      errorStr = datePattern3.format(new Object[] { cloneName, luBindErrorStr });
      _resultsDoc.appendMessage(errorStr, 0, 2);
      JNfxLog.ERROR("LocalReplicaConfigWizardData", "Failed to bind clone LUN.");
        return ("");
   }

   Object[] args = null;
   try
   {
     // fill an array with the name, id, RAID group or pool, RAID type & capacity of the bound lun
     if( storageObj instanceof JEV_RAIDGroup )
     {
        JEV_LUN rLUN = _wSubsystem.GetLunUsingLUNNumber((long) lunID);
        args = new Object[5];

        args[0] = new String(rLUN.Name());
        args[1] = new Long(rLUN.LUNumber());
        args[2] = new Long(rLUN.RAIDGroupID());
        args[3] = new String(rLUN.RaidTypeAsString());
        args[4] = new Long(rLUN.Capacity());
     }
     else
     {
       JEV_LU rLU1 = _wSubsystem.GetLUByLUNumber((long) lunID);
       // On 6.30.0 or later a DLU is reported through its pool fields. Otherwise the LU is cast to
       // a thin LU, and if that cast fails the shorter message is used.
       if( _versionManager.IsCimomAtLeastVersion(_wSubsystem.getInstanceName(), "6.30.0") &&
           rLU1 instanceof JEV_DLU )
       {
         JEV_DLU rDLU = (JEV_DLU)rLU1;
         String raidTypeStr = JNfxConversions.getEnumRAIDTypeAsString(rDLU.RAIDType());

         args = new Object[5];
         args[0] = new String(rDLU.Name());
         args[1] = new Long(rDLU.LUNumber());
         args[2] = new String(rDLU.ThinPoolName());
         args[3] = raidTypeStr;
         args[4] = new Long(rDLU.Capacity());
       }
       else
       {
         JEV_ThinLU rTLU1 = (JEV_ThinLU)rLU1;
         String raidTypeStr = JNfxConversions.getEnumRAIDTypeAsString(rTLU1.RAIDType());

         args = new Object[5];
         args[0] = new String(rTLU1.Name());
         args[1] = new Long(rTLU1.LUNumber());
         args[2] = new String(rTLU1.ThinPoolName());
         args[3] = raidTypeStr;
         args[4] = new Long(rTLU1.Capacity());
       }
     }
   }
   catch ( Exception e )
   {
     args = null;
     JNfxLog.ERROR(e.getMessage(), "LocalReplicaConfigWizardData::_createClone");
   }
   if( args != null )
    errorStr = datePattern.format(args);
   else
    errorStr = datePattern2.format(new Object [] {cloneName});
   _resultsDoc.appendMessage(errorStr, 0, 0);

   // get the WWN of the newly bound LUN, polling once if it is not visible yet
   try
   {
        // If the new LU is not visible yet, the subsystem is polled once and looked up again
        // before giving up with RESULTS_ADD_CLONE_FAILURE2.
        JEV_LU rLU2 = _wSubsystem.GetLUByLUNumber((long) lunID);
        if( rLU2 == null )
        {
          try
          {
            SubsystemInfo.pollSubsystem( _wSubsystem.getNaviObject() );
            rLU2 = _wSubsystem.GetLUByLUNumber((long) lunID);
          }
          catch ( Exception e )
          {
            JNfxLog.handleException( e , "problem polling subsystem in  _createClone()" );
          }
        }
        if( rLU2 != null )
        {
          cloneLunWWNs = new String[1];
          cloneLunWWNs[0] = rLU2.WWN();
        }
   }
   catch ( Exception e4 )
   {
      JNfxLog.handleException( e4 , "Problem getting clone LUN in  _createClone()" );
   }

    if ( cloneLunWWNs == null || cloneLunWWNs.length == 0 )
    {
        JNfxLog.ERROR("Error in _createClone - cannot get new bound LUN wwn" , "LocalReplicaWizardData");
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_ADD_CLONE_FAILURE2"), 0, 2);
        return ("");
    }

    // The WWN is returned only when AddClone reports success. A null result value leaves cloneWWN
    // as "", so the caller counts this source as an error.
    value = cloneView.AddClone(1, cloneLunWWNs, 1, 0, 1, 0L, 0, 0);
   if (value != null)
   {
      ErrorWrapper errorWrapper = new ErrorWrapper( value );
   int errorCode = 0;

   if ( errorWrapper.getSuccess() )
    {
      MessageFormat datePattern2x =new MessageFormat(_rscMgr.getString("RESULTS_ADD_CLONE_SUCCESS"));
      String tmp1 = new String(cloneView.GetCloneViewName());
      String tmp = datePattern2x.format(new Object[] {cloneName,tmp1});
      _resultsDoc.appendMessage(tmp, 0, 0);
      cloneWWN = cloneLunWWNs[0];
    }
    else
    {
      errorStr = errorWrapper.Why();
      MessageFormat datePatternAddFailure = new MessageFormat(_rscMgr.getString("RESULTS_ADD_CLONE_FAILURE"));
      String tmp = datePatternAddFailure.format(new Object[] { errorStr });
      _resultsDoc.appendMessage(tmp, 0, 2);
      cloneWWN = "";
    }
   }
   else
   {
       JNfxLog.ERROR("AddClone error is null" , "LocalReplicaWizardData");
   }

    return cloneWWN;
  }

  /**
   * Polls the subsystem, then calls the clone feature's "Poll" method with the waitTillComplete
   * flag, so clone groups and clones created just before are current. An exception from the
   * subsystem poll is logged and does not stop the clone feature poll.
   */
  private void _pollSubsystemAndCloneProvider( boolean waitTillComplete )
  {
    // poll array

    try
    {
      SubsystemInfo.pollSubsystem( _wSubsystem.getNaviObject() );
    }
    catch ( Exception e )
    {
      JNfxLog.handleException( e , "problem polling subsystem in  _pollSubsystemAndCloneProvider()" );
    }

    Param param1 = new Param("waitTillComplete", waitTillComplete);
    INaviActualParameter[] actualParams = new INaviActualParameter[] {param1};
    ParamArrayList options = new ParamArrayList();
    INaviValue value1 = ((INaviObject) _wCloneFeature.getCIMObject()).executeMethod("Poll", actualParams, options);
    ErrorWrapper errorWrapper = new ErrorWrapper(value1);
    String error = "";
    int errorCode = 0;
    if (!errorWrapper.getSuccess())
      {
        error = errorWrapper.Why();
      }

  }

  /**
   * Returns the RAID type reported by a RAID group or thin pool, falling back on disk count when
   * that type is 0. The fallback reads only a RAID group: for a thin pool rGroup stays null, the
   * disk count read throws, and the result is 0. The fallback maps 3 or more disks to 1, exactly 2
   * to 64 and exactly 1 to 2; any other count gives 0.
   */
  private long _getRAIDTypeFromStoragePool(JEV_Object obj)
  {
   long result = 0L;
   long returnvalue = 0L;
   JEV_RAIDGroup rGroup = null;
   try
   {
    if( obj instanceof JEV_RAIDGroup )
    {
      rGroup = (JEV_RAIDGroup) obj;
        returnvalue = rGroup.RAIDType();
    }
    else
    {
      JNaviProvision_ThinPool rThinPool = (JNaviProvision_ThinPool) obj;
      returnvalue = rThinPool.raidType();
    }
   }
   catch ( Exception e )
   {
    JNfxLog.handleException( e, "LocalReplicaConfigWizardData.computeRaidGroupForLU" );
   }
   // RG_UNKNOWN
   if( returnvalue != 0L )
   {
    result = returnvalue;
   }
   else
   {
    // pick a RAID type from the number of disks
    long diskCount = 0L;
    try
    {
      diskCount = rGroup.NumberOfDisks();
    }
    catch ( Exception e1)
    {
      diskCount = 0L;
    }
    if(diskCount >= 3L)
    {
      result = 1L;
    }
    else
    {
      if(diskCount == 2L)
      {
          result = 64L;
      }
      else
      {
          if ( diskCount == 1L )
        {
          result = 2L;
        }
      }
    }
   }
   return result;

  }

  /**
   * Per-server record holding the server, its storage group, and the group name used to find the
   * group; _getStorageGroupAndSnapshotsOrClones fills _wStorageGroup from _SGName when the group
   * is missing.
   */
  private class ServerInfo
  {
    JEV_Server _wServer = null;
    JEV_VirtualArray _wStorageGroup = null;
    boolean _addServerToSG = false;
    String _SGName = null;

    ServerInfo()
    {}
  }
}

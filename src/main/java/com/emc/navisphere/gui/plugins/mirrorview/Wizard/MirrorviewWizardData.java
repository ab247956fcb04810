/*
 * Carries out the last step of a storage mirroring wizard. It reads the user's choices from the
 * wizard data. Then, across a primary and a secondary storage system, it enables the mirror
 * connection and prepares the write-intent logs (synchronous) or reserved LUN pools
 * (asynchronous). It then binds the secondary image LUNs, creates the mirrors and adds the
 * secondary images, and optionally groups the mirrors and assigns the images to servers.
 * _populateResults first writes one row per planned operation into the results document. Each
 * later step advances the shared position counter and updates the row at that index, so the steps
 * must run in the order performReplication calls them.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZone;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.iscsi.initiator.ZonePathInfo;
import com.emc.navisphere.gui.plugins.managerwizards.BindInfo;
import com.emc.navisphere.gui.plugins.managerwizards.ReplicaRuleHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.mirrorview.CommonUtility;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Extends the shared wizard data store. The keys read through getWizardData ("storage system",
 * "Secondary", "SourceLUs", "MirrorType", "connection type" and others) must be filled before
 * performReplication runs, because most of them are cast and used without a null check.
 */
public class MirrorviewWizardData extends JNfxWizardData
{
    /**
     * Return codes of performReplication. A failing step sets replicationFailure, and most
     * failures still let the remaining steps run.
     */
    public static final int replicationSuccess                 = 0;
    public static final int replicationFailure                 = 1;
    public static final int replicationAbort                   = 2;
    /**
     * DEFAULT_REQUIRED_IMAGES is passed as the required-images count to both CreateMirror calls.
     * DEFAULT_SYNC_DELAY is passed only as the delay argument of the synchronous CreateMirror.
     */
    public static final int DEFAULT_REQUIRED_IMAGES            = 0;
    public static final int DEFAULT_SYNC_DELAY                 = 60;
    static final long       FAR_UPDATE_TIME_SINCE_LAST_END     = 0L;
    static final long       FAR_UPDATE_TIME_SINCE_LAST_START   = 1L;
    /**
     * Capacity requested from the write-intent log rule in _bindWIL.
     */
    static final long       WIL_CAPACITY_IN_BLOCKS             = 262144L;

    /**
     * Server selections from earlier pages. When _serverListInfo is non-null, performReplication
     * assigns the image LUNs to servers.
     */
    ArrayList         _servers                  = null;
    ArrayList         _secondaryservers         = null;
    HashMap           _serverListInfo           = null;
    /**
     * Per-LU lookups keyed by lowercase source LU WWN: the mirror name, the secondary image LUN
     * name, and the pool for the image. The pool entry holds either a JEV_RAIDGroup or, in every
     * other case, a JNaviProvision_ThinPool.
     */
    Hashtable         _mirrorNameHash           = null;
    Hashtable         _imageLUNNameHash         = null;
    Hashtable         _raidGHash                = null;

    /**
     * Set by _getMirrorviewObjects. In asynchronous mode the RM and PM fields both hold each
     * array's PMRM feature; otherwise the RM and Sync fields both hold its sync feature, and the
     * fields of the other mode stay null.
     */
    JEV_SPSubsystem   _wSPPrimarySubsys		    = null;
    JNavi_PMFeature   _wPrimaryPMFeature		 = null;
    JNavi_SyncFeature _wPrimarySyncFeature		 = null;
    JNavi_MirrorFeature  _wPrimaryRMFeature		 = null;
    JEV_SPSubsystem   _wSPSecondarySubsys		 = null;
    JNavi_MirrorFeature   _wSecondaryRMFeature		 = null;
    JNavi_PMFeature   _wSecondaryPMFeature	   = null;
    JNavi_SyncFeature _wSecondarySyncFeature	 = null;

    String   		      _strPrimaryName	       = null;
    String           _strSecondaryName         = null;
    String            mirrorType                = null;
    String            _strgroupName             = null;
    String            _updateInterval           = null;
    String            _syncrate  			          = null;
    /**
     * _checkedSourceLUs is the ordered source LU list. Every per-LU loop, every per-LU result row
     * and the _sourceLUWWNs list follow its order, so index i means the same LU everywhere.
     */
    ArrayList         _checkedSourceLUs  	      = null;
    ArrayList		      _sourceLUWWNs		        = null;
    /**
     * Comma-separated LU numbers of the sources, and later of the image LUN IDs chosen on the
     * secondary. Each is passed as the LUN list for the reserved LUN rule on its array. For
     * example, sources 5 and 7 give "5,7".
     */
    String            _sourceLUIDs              = "";
    String            _imageLUIDs               = "";
    /**
     * Comma-separated pools of the source images. A RAID group contributes its number and a thin
     * pool contributes "Pool_" plus its ID, e.g. "3,Pool_4". The secondary reserved LUN rule is
     * told to avoid these pools.
     */
    String						_poolIdsToAvoid           = "";
    int               _imagecount		          = 0;
    int               _count             	      = 0;
    /**
     * _count is the number of source LUs and doubles as the number of new mirrors in _canWILBeON.
     * _avgCapacity is the mean source capacity, and one tenth of it is requested for each reserved
     * LUN.
     */
    long              _avgCapacity 		          = 0;
    /**
     * _mirrors and _remoteLU are filled by _addimages in source-LU order and read by index in
     * _addmirrors. _remoteLU_ID maps a lowercase source WWN to the image LUN ID recorded by
     * _bindSecondaryImageLUN.
     */
    ArrayList         _mirrors                  = null;
    Hashtable         _remoteLU_ID		          = null;
    ArrayList         _remoteLU                 = null;
    String            _mirrorType		            = null;

    /**
     * _bNeedGroup is set when more than one source LU is chosen. position is the results-document
     * row the current step updates; it starts at the connection row 0.
     */
    boolean           _bNeedGroup			          = false;
    int               position                  = 0;
    private String    _logFilename  	          = "WizardLog";
    private FxCoreLevel	_logLevel                 = FxCoreLevel.FINE;
    
    private CommonUtility _wizardCommonUtility = null;
    
    private JNfxVersionManager _versionManager = null;
    /**
     * Only written and read through setLoginCreationComplete and loginCreationAlreadyTried.
     */
    private boolean _loginsAlreadyDone = false;
    
    /**
     * Loads the wizard layout and resource strings, records the wizard name, and creates the
     * collections the replication steps append to. Nothing in this class clears these collections
     * or the ID strings, so a second performReplication call on one instance would append to what
     * the first call left.
     */
    public MirrorviewWizardData()
    {
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/mirrorviewwizard/MirrorviewWizard.xml");
        _rscMgr = new JNfxResourceManager("MirrorviewWizard");
        putWizardData("wizard name","MirrorviewWizard");
        _mirrors                = new ArrayList();
        _remoteLU_ID            = new Hashtable();
        _remoteLU               = new ArrayList();
        _sourceLUWWNs           = new ArrayList();
                
        // Called for its side effect: the CommonUtility exists from construction on.
        this.getUtilityInstance();
        _versionManager = JNfxVersionManager.getInstance();
    }

	/**
	 * Creates the utility on the first call and returns that same instance on every later call.
	 */
	public CommonUtility getUtilityInstance(){
		if (_wizardCommonUtility == null)
			_wizardCommonUtility = new CommonUtility();

        return	_wizardCommonUtility;

	}
	
	/**
	 * Clears the page that _populateResults and the step methods fill with rows.
	 */
	public void unInitialize() {
		_resultsDoc.clearPage();
	}
	
	
	
    /**
     * Copies the wizard choices into fields and picks the feature objects for the mirror type. It
     * then derives the per-LU values: lowercase WWNs, the LU number list, the pools to avoid and
     * the average capacity. It returns false when the source list is empty and sets _bNeedGroup
     * when the list has more than one entry.
     */
    private boolean _getMirrorviewObjects()
    {
        int i;
        boolean bMirrorFeatureOK = true;

        bMirrorFeatureOK = true;

        _servers = (ArrayList)getWizardData("servers");
        _secondaryservers = (ArrayList)getWizardData("secondaryservers");

        _serverListInfo = (HashMap)getWizardData("serverinfo");
        _wSPPrimarySubsys = (JEV_SPSubsystem)getWizardData("storage system");
        _wSPSecondarySubsys = (JEV_SPSubsystem)getWizardData("Secondary");

        _strgroupName = (String)getWizardData("GroupName");
        _updateInterval = (String)getWizardData("UpdateInterval");
        _syncrate = (String)getWizardData("Syncrate");

        _mirrorNameHash = (Hashtable)getWizardData("MirrorName");
        _imageLUNNameHash =(Hashtable)getWizardData("ImageLUNName");
        _raidGHash = (Hashtable)getWizardData("StoragePool");
        _checkedSourceLUs = (ArrayList)getWizardData("SourceLUs");
        _mirrorType = (String)getWizardData("MirrorType");

        // _mirrorType must be non-null. It is compared with the localized ASYNC_TYPE string, and
        // every other value takes the synchronous branch.
        if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE")))
        {
            _wPrimaryRMFeature = _wSPPrimarySubsys.GetPMRMFeature();
            _wPrimaryPMFeature = _wSPPrimarySubsys.GetPMRMFeature();
            _wSecondaryPMFeature = _wSPSecondarySubsys.GetPMRMFeature();
            _wSecondaryRMFeature = _wSPSecondarySubsys.GetPMRMFeature();
        }
        else
        {
            _wPrimaryRMFeature = _wSPPrimarySubsys.GetSyncRMFeature();
            _wSecondaryRMFeature = _wSPSecondarySubsys.GetSyncRMFeature();
            _wPrimarySyncFeature = _wSPPrimarySubsys.GetSyncRMFeature();
            _wSecondarySyncFeature = _wSPSecondarySubsys.GetSyncRMFeature();
        }

        _count = _checkedSourceLUs.size();
        String raidID = null;
        String sourceLUWWN=null;
        long sourceLUID = -1;
        long sourceLUCap = 0L;
        _avgCapacity = 0;
        long passedLunNumber = -1;
        // When an LU cannot be read, an empty WWN is still added, so _sourceLUWWNs keeps one entry
        // per source LU. Later loops skip the rows of empty WWNs.
        for(i= 0; i < _count; i++)
        {
            try
            {
                JEV_LU activeLU = (JEV_LU)_checkedSourceLUs.get(i);
                sourceLUWWN = activeLU.WWN().toLowerCase();
                sourceLUID = activeLU.LUNumber();
                sourceLUCap = activeLU.Capacity();
                // Each capacity is divided before summing, so the integer division truncates per
                // LU. For example, capacities 1000 and 1001 with _count 2 give 500 + 500 = 1000.
                _avgCapacity += sourceLUCap / _count;
            }
            catch(Exception ex)
            {
                sourceLUWWN = "";
                sourceLUID = -1;
                JNfxLog.handleException(ex,"source LUN WWN _getMirrorviewObjects");
            }
            
            _sourceLUWWNs.add(sourceLUWWN);

            // The comma goes before every entry after the first: 5 and then 7 give "5,7".
            if(!_sourceLUIDs.equals(""))
                _sourceLUIDs = _sourceLUIDs + ",";
            if(-1 != sourceLUID)
                _sourceLUIDs = _sourceLUIDs + sourceLUID;

            JEV_RAIDGroup op = null;
            JEV_LU sourceLU = null;
            // The pool picked for this LU's image decides the entry format: a RAID group gives its
            // plain number, and anything else is cast to a thin pool and gives "Pool_<id>".
            Object poolObject = _raidGHash.get(sourceLUWWN);
            if(poolObject instanceof JEV_RAIDGroup)
            {
                op = (JEV_RAIDGroup)poolObject;
                try
                {
                    raidID = Long.toString(op.RAIDGroupID());
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Caught Exception in getting RAID Group ID","MirrorviewWizardData._getMirrorviewObjects()");
                }
            }
            else
            {
                JNaviProvision_ThinPool poolOp = (JNaviProvision_ThinPool)poolObject;
                try
                {
                    long iPoolID = poolOp.ThinPoolID();
                    raidID = "Pool_"+Long.toString(iPoolID);
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Caught Exception in getting Pool ID","MirrorviewWizardData._getMirrorviewObjects()");
                }
            }
            if(!_poolIdsToAvoid.equals(""))
                _poolIdsToAvoid +=",";
            _poolIdsToAvoid += raidID;
        }

		// The group is needed only for two or more LUs. This is the same resultCount > 1 test that
		// _populateResults uses to lay out the group rows.
		if(null != _checkedSourceLUs && _checkedSourceLUs.size() > 0 )
		{
			if(_checkedSourceLUs.size() > 1)
				_bNeedGroup = true;
		}
		else
			bMirrorFeatureOK = false;
 
       return bMirrorFeatureOK;
    }
	
	/**
	 * Runs every step in the order that matches the rows laid out by _populateResults. It returns
	 * early when _enableMirrorConnection, _allocateWIL or _allocatereservedLunPool return false,
	 * or when no image LUN ID at all was recorded. Later failures only set replicationFailure, and
	 * the remaining steps still run.
	 */
	public int performReplication()
	{
		int retval = replicationSuccess;

		// Must come before _populateResults, which reads the array names' subsystems, the hashes
		// and the WWN list filled here.
		_getMirrorviewObjects();

		_populateResults();

		// The connection step owns row 0. _enableMirrorConnection updates row 0 before any step
		// increments position.
		if(false == _enableMirrorConnection())
		{
			retval = replicationFailure;
			return retval;
		}
		
		// Synchronous mirrors need a write-intent log on both arrays. Each _allocateWIL call
		// advances position to its own row, 1 and then 2.
		if(_mirrorType.equals(_rscMgr.getString("SYNC_TYPE") ) )
		{
			if(false == _allocateWIL(_wSPPrimarySubsys, _strPrimaryName))
			{
				retval = replicationFailure;
				return retval;
			}
			if(false == _allocateWIL(_wSPSecondarySubsys, _strSecondaryName))
			{
				retval = replicationFailure;
				return retval;
			}
		}
		else
		{
			// Advances to the primary BIND_RLP header row. _bindRLP then moves one row per
			// reserved LUN, and _allocatereservedLunPool moves one more row for ALLOCATE_RLP.
			position++;
			if(false == _allocatereservedLunPool(_wSPPrimarySubsys, _strPrimaryName, _sourceLUIDs, ""))
			{
				retval = replicationFailure;
				return retval;
			}
		}

		// A partial bind still lets the bound LUs go on to be mirrored. Only an empty _remoteLU_ID
		// stops the run here.
		if(false == _bindSecondaryImageLUN())
		{
			retval = replicationFailure;
			if(_remoteLU_ID.size() == 0)
				return retval;
		}
		// The secondary reserved LUN pool is handled after the images are bound, so _imageLUIDs is
		// filled by now. It avoids the source pools in _poolIdsToAvoid.
		if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE")))
		{
		   position++;

		   if(false == _allocatereservedLunPool(_wSPSecondarySubsys, _strSecondaryName, _imageLUIDs, _poolIdsToAvoid))
		   {
			 retval = replicationFailure;
			 return retval;
		   }
		}

		if(false == _createMirrors())
			retval= replicationFailure;

		if(false == _addimages())
			retval = replicationFailure;

		// Both calls run only for more than one LU, and _addmirrors runs whether or not
		// _createGroup succeeded.
		if(_bNeedGroup == true )
		{
		   if(false == _createGroup())
		   	retval = replicationFailure;

		   if(false == _addmirrors())
		   	retval = replicationFailure;
		}
		
		// Server assignment uses the secondary LUs collected in _remoteLU by _addimages.
		if(null != _serverListInfo)
		{
			if(false == _assignImageLUNsToServer())
				retval = replicationFailure;
		}
		
		return retval;
	}

    /**
     * Appends a row for every operation in the order the steps will run: headers at level 0 and
     * per-LU rows at level 1, each with last argument 3. Rows for LUs with an empty WWN are left
     * out. The steps later address these rows by position, passing 0 on success and 2 on failure,
     * so any change here needs a matching change in the position arithmetic.
     */
    private void _populateResults()
    {
        int i = 0, resultCount = 0;
        String sourceLUWWN =null;
        String imageName  =null;
        String mirrorName =null;
        String message    = null;
        String errorMsg = null;
        resultCount = _checkedSourceLUs.size();
        Object[] msgArgs = {null};
        MessageFormat format = null;

        // If reading the names throws, they stay null and MessageFormat prints them as "null" in
        // every message.
        try
        {
            _strPrimaryName = _wSPPrimarySubsys.Name();
            _strSecondaryName = _wSPSecondarySubsys.Name();
        }
        catch(Exception e){}

        message = _rscMgr.getString("MIRROR_CONNECTION_ENABLE");
        _resultsDoc.appendMessage(message, 0, 3);

        if(_mirrorType.equals(_rscMgr.getString("SYNC_TYPE")))
        {
            format = new MessageFormat(_rscMgr.getString("ALLOCATE_WIL"));
            msgArgs[0] = _strPrimaryName;
            errorMsg = format.format(msgArgs);

            _resultsDoc.appendMessage(errorMsg, 0, 3);

            msgArgs[0] = _strSecondaryName;
            errorMsg = format.format(msgArgs);
            _resultsDoc.appendMessage(errorMsg, 0, 3);
        }
        else
        {
            String message1 = new MessageFormat(_rscMgr.getString("BIND_RLP")).format(new Object[]{_strPrimaryName});
            _resultsDoc.appendMessage(message1, 0, 3);
            // Two rows per LU, because the reserved LUN rule returns two LUN IDs per source LU and
            // _bindRLP updates one row for each ID.
            for(i = 0; i < resultCount; i++)
            {
                format = new MessageFormat(_rscMgr.getString("RLP_LUN_BIND_PROGRESS"));
		
                sourceLUWWN = (String)_sourceLUWWNs.get(i);
                if(!sourceLUWWN.equals(""))
                {
                    imageName = (String)_imageLUNNameHash.get(sourceLUWWN);

                    msgArgs[0] = imageName;
                    errorMsg = format.format(msgArgs);
                    _resultsDoc.appendMessage(errorMsg, 1, 3);
		
                    _resultsDoc.appendMessage(errorMsg, 1, 3);
                }
            }
            message1 = new MessageFormat(_rscMgr.getString("ALLOCATE_RLP")).format(new Object[]{_strPrimaryName});
            _resultsDoc.appendMessage(message1, 0, 3);
        }

        //Add the message for "Bind Secondary Images" to message list.
        message = _rscMgr.getString("BIND_SECONDARY_IMAGES");
        _resultsDoc.appendMessage(message, 0, 3);
        // One row per LU for binding its secondary image. _bindSecondaryImageLUN advances position
        // once for each LU it can read, including an LU that gets no free LUN ID.
        for(i = 0; i < resultCount; i++)
        {
            format = new MessageFormat(_rscMgr.getString("LUN_BIND_PROGRESS"));
            sourceLUWWN = (String)_sourceLUWWNs.get(i);
            if(!sourceLUWWN.equals(""))
            {
                imageName = (String)_imageLUNNameHash.get(sourceLUWWN);
                msgArgs[0] = imageName;
                errorMsg = format.format(msgArgs);
                _resultsDoc.appendMessage(errorMsg, 1, 3);
            }
        }

        // Asynchronous only. The secondary reserved LUN pool rows follow the image rows, matching
        // the step order in performReplication.
        if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE")))
        {
            String message1 = new MessageFormat(_rscMgr.getString("BIND_RLP")).format(new Object[]{_strSecondaryName});
            _resultsDoc.appendMessage(message1, 0, 3);

            for(i = 0; i < resultCount; i++)
            {
                format = new MessageFormat(_rscMgr.getString("RLP_LUN_BIND_PROGRESS"));
                sourceLUWWN = (String)_sourceLUWWNs.get(i);
                if(!sourceLUWWN.equals(""))
                {
                    imageName = (String)_imageLUNNameHash.get(sourceLUWWN);

                    msgArgs[0] = imageName;
                    errorMsg = format.format(msgArgs);
                    _resultsDoc.appendMessage(errorMsg, 1, 3);

                    _resultsDoc.appendMessage(errorMsg, 1, 3);
                }
            }
            message1 = new MessageFormat(_rscMgr.getString("ALLOCATE_RLP")).format(new Object[]{_strSecondaryName});
            _resultsDoc.appendMessage(message1, 0, 3);
        }
        message = _rscMgr.getString("CREATE_MIRRORS");
        _resultsDoc.appendMessage(message, 0, 3);

        for(i = 0; i < resultCount; i++)
        {
            format = new MessageFormat(_rscMgr.getString("CREATE_MIRROR_PROGRESS"));
            sourceLUWWN = (String)_sourceLUWWNs.get(i);
            if(!sourceLUWWN.equals(""))
            {
                mirrorName = (String)_mirrorNameHash.get(sourceLUWWN);
                msgArgs[0] = mirrorName;
                errorMsg = format.format(msgArgs);
                _resultsDoc.appendMessage(errorMsg, 1, 3);
            }
        }

        //Add the message for "Add secondary image" to message list.
        message = _rscMgr.getString("ADD_IMAGES");
        _resultsDoc.appendMessage(message, 0, 3);

        for(i = 0; i < resultCount; i++)
        {
            format = new MessageFormat(_rscMgr.getString("ADD_IMAGE_PROGRESS"));
            sourceLUWWN = (String)_sourceLUWWNs.get(i);
            if(!sourceLUWWN.equals(""))
            {
                mirrorName = (String)_mirrorNameHash.get(sourceLUWWN);
                msgArgs[0] = mirrorName;
                errorMsg = format.format(msgArgs);
                _resultsDoc.appendMessage(errorMsg, 1, 3);
            }
        }

        // The group rows exist only for two or more LUs, the same condition that sets _bNeedGroup.
        // _createGroup updates the header and the progress row, and _addmirrors updates its header
        // and one row per LU.
        if(resultCount > 1)
        {
            String message1 = _rscMgr.getString("CREATE_GROUP");
            _resultsDoc.appendMessage(message1, 0, 3);

            message1 = new MessageFormat(_rscMgr.getString("CREATE_GROUP_PROGRESS")).format(new Object[]{_strgroupName});
            _resultsDoc.appendMessage(message1, 0, 3);

            message1 = _rscMgr.getString("ADD_MIRRORS");
            _resultsDoc.appendMessage(message1, 0, 3);

            for(i = 0; i < resultCount; i++)
            {
                format = new MessageFormat(_rscMgr.getString("ADD_MIRROR_PROGRESS"));
                sourceLUWWN = (String)_sourceLUWWNs.get(i);
                if(!sourceLUWWN.equals(""))
                {
                    mirrorName = (String)_mirrorNameHash.get(sourceLUWWN);
                    msgArgs[0] = mirrorName;
                    errorMsg = format.format(msgArgs);
                    _resultsDoc.appendMessage(errorMsg, 1, 3);
                }
            }
        }
  		
        //If iSCSI zoning was performed, add those operations to the performed operations list
        if(((Integer)getWizardData("connection type")).intValue() == 2 &&
           ((Boolean)(getWizardData("were zones created"))).booleanValue())
        {
            // Login rows are appended with status 0 after all step rows, and no step updates them
            // by position.
            message = _rscMgr.getString("CREATE_ISCSI_LOGINS");
            _resultsDoc.appendMessage(message, 0, 0);
					
            ArrayList newZones = (ArrayList)(getWizardData("new zones"));
            // Both zone builders are required. Otherwise the error is logged and no login rows are
            // added.
            if(newZones == null || newZones.size() < 2 || newZones.get(0) == null || newZones.get(1) == null)
            {
                JNfxLog.ERROR("Incorrect numer of created zones", "MirrorviewWizardData._populateResults()");
                return;
            }
		
            IscsiZoneBuilder zoneBuilder;
            ArrayList path;
            String primaryIsc, secondaryIsc;
           
            format = new MessageFormat(_rscMgr.getString("ADD_LOGIN_SUCCESS"));
		
            zoneBuilder = (IscsiZoneBuilder)newZones.get(0);
            // The zone from builder 0 is matched against the secondary array's virtual ports. Each
            // pair therefore reads as a primary port and then a secondary port in the message.
            path = _getPathPortsFromZone(zoneBuilder.getCreatedZone(), NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnArray(_wSPSecondarySubsys));
						
            if(path != null)
            {
                Iterator pathItr = path.iterator();
                while(pathItr.hasNext())
                {
                    NetworkVirtualPort.Pair pair = (NetworkVirtualPort.Pair)pathItr.next();
                    primaryIsc = pair.first.getVirtualPortIDAsString();
                    secondaryIsc = pair.second.getVirtualPortIDAsString();
										
                    String msg = format.format(new Object[]{_strPrimaryName, primaryIsc, _strSecondaryName, secondaryIsc});
                    _resultsDoc.appendMessage(msg, 1,0);
                }
            }
            else
                JNfxLog.ERROR("Incorrect number of paths from "+ _strPrimaryName + " to " + _strSecondaryName, "MirrorviewWizardData._populateResult()");
		
            zoneBuilder = (IscsiZoneBuilder)newZones.get(1);
            // Builder 1 is matched against the primary array's ports, so the message arguments
            // swap the two array names.
            path = _getPathPortsFromZone(zoneBuilder.getCreatedZone(), NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnArray(_wSPPrimarySubsys));
            if(path != null)
            {
                Iterator pathItr = path.iterator();
                while(pathItr.hasNext())
                {
                    NetworkVirtualPort.Pair pair = (NetworkVirtualPort.Pair)pathItr.next();
                    primaryIsc = pair.first.getVirtualPortIDAsString();
                    secondaryIsc = pair.second.getVirtualPortIDAsString();
										
                    String msg = format.format(new Object[]{_strSecondaryName, primaryIsc, _strPrimaryName, secondaryIsc});
                    _resultsDoc.appendMessage(msg, 1,0);
                }
            }
            else
                JNfxLog.ERROR("Incorrect number of paths from "+ _strSecondaryName + " to " + _strPrimaryName, "MirrorviewWizardData._populateResult()");
       }
    }
	
	//returns a list of NetworkVirtualPort pair (zone path port, matching destination port)
	private ArrayList<NetworkVirtualPort.Pair> _getPathPortsFromZone(IscsiZone zone, NetworkVirtualPort.List vPorts)
	{
		// For each zone path, the destination ports are searched in order and the first port whose
		// IP list contains the path's target IP is kept. That port is paired with the path's first
		// virtual port. Paths with no matching port, and null path entries, are dropped. A null
		// zone or port list gives an empty list rather than null.
		ArrayList<NetworkVirtualPort.Pair> paths = new ArrayList<NetworkVirtualPort.Pair>();
		
		if(zone == null || vPorts == null)
			return paths;
		
		String destIp;
		
		
		ArrayList<ZonePathInfo> zonePathList = (ArrayList<ZonePathInfo>)zone.getAllPaths();
		for(ZonePathInfo zonePathInfo : zonePathList)
		{
			if(zonePathInfo == null)
				continue;
			
			destIp = zonePathInfo.getTargetIpAddress();
			NetworkVirtualPort destNetPort = null;
			
			Iterator vPortItr = vPorts.iterator();
			while(vPortItr.hasNext())
			{
				NetworkVirtualPort iVPort = (NetworkVirtualPort)vPortItr.next();
				ArrayList vPortIpList = iVPort.getIpAddresses();

				// The port's address list is converted to a String array for NetUtil's membership
				// check against the target IP.
				if(NetUtil.doesListContainIPAddress((String[])vPortIpList.toArray(new String[vPortIpList.size()]), destIp))
				{
					destNetPort = iVPort;
					break;
				}
			}
			
			if(destNetPort != null)
				paths.add(new NetworkVirtualPort.Pair(zonePathInfo.getPathVirtualPorts().get(0), destNetPort));			
		}
		return paths;
	}
		
    /**
     * Asks each array's mirror feature to enable the connection to the other array's WWN over the
     * chosen connection type, and reports the outcome in the connection row. If the primary call
     * yields no status carrying a navi object, no row is written and false is returned.
     */
    private boolean _enableMirrorConnection()
    {
        boolean bEnableMis           = false;
        boolean bEnableSec           = false;
        String errMsg              = "";
        JNavi_Error oPrimaryStat   = null;
        JNavi_Error oSecondaryStat = null;
        INaviObject wPrimaryNaviObject = null;
        INaviObject wSecondaryNaviObject     = null;
    
        try 
        {
            String wPrimaryWWN = _wSPPrimarySubsys.WWN();
            String wSecondaryWWN = _wSPSecondarySubsys.WWN();
            // The same "connection type" value also decides whether _populateResults adds the
            // iSCSI login rows.
            int conn_type = ((Integer)getWizardData("connection type")).intValue();            
            oPrimaryStat = _wPrimaryRMFeature.EnableCMIConnection(wSecondaryWWN,conn_type);
            oSecondaryStat = _wSecondaryRMFeature.EnableCMIConnection(wPrimaryWWN,conn_type);
        } 
        catch (Exception ex) 
        {
          JNfxLog.handleException(ex,"MirrorviewWizardData._enableMirrorConnection");
        }
        
        if(oPrimaryStat != null)
          wPrimaryNaviObject = oPrimaryStat.getNaviObject();
        if(null != oSecondaryStat)
          wSecondaryNaviObject = oSecondaryStat.getNaviObject();


        if(null != wPrimaryNaviObject)
        {
            try
            {
                bEnableMis = oPrimaryStat.success();
            }
            catch(Exception ex)
            {
                JNfxLog.handleException(ex,"MirrorviewWizardData._enableMirrorConnection");
            }
        
            if(null != wSecondaryNaviObject)
            {
                try
                {
                    bEnableSec = oSecondaryStat.success();
                }
                catch(Exception ex)
                {
                    JNfxLog.handleException(ex,"MirrorviewWizardData._enableMirrorConnection");
                }
            }
            else 
                bEnableSec = bEnableMis;

            if(bEnableMis && bEnableSec)
            {
                errMsg = _rscMgr.getString("MIRROR_CONNECTION_ENABLE_SUCCESS");
                _resultsDoc.updateResultWithMessage(errMsg, position, 0, 0);
            }

            else
            {
                // Treat error code 20299 or 0 on both sides as an enabled connection
                try
                {
                    // oSecondaryStat must be non-null on this path. When both codes match, true is
                    // returned even though bEnableMis or bEnableSec is false.
                    if((oPrimaryStat.errorCode() == 20299 || oPrimaryStat.errorCode() == 0) && (oSecondaryStat != null) && (oSecondaryStat.errorCode() == 20299 || oSecondaryStat.errorCode() == 0))
                    {
                        errMsg = _rscMgr.getString("MIRROR_CONNECTION_ENABLE_SUCCESS");
                        _resultsDoc.updateResultWithMessage(errMsg, position, 0, 0);
                        return true;
                    }
                }
                catch(Exception ex)
                {
                    JNfxLog.handleException(ex,"Exception when looking up error codes." + "MirrorviewWizardData._enableMirrorConnection");
                }
            
                String message = _rscMgr.getString("MANAGE_RM_CONNECT_PREFIX");
                MessageFormat format = new MessageFormat(message);
        
                String objName1 = null;
                try
                {
                    objName1 = _wSPPrimarySubsys.Name();
                }
                catch(Exception ex)
                {
                    JNfxLog.handleException(ex,"MirrorviewWizardData._enableMirrorConnection");
                }
                Object[] args = {objName1};
                String msg1 = format.format(args);
                try
                {
                    objName1 = _wSPSecondarySubsys.Name();
                }
                catch (Exception ex)
                {
                    JNfxLog.handleException(ex,"MirrorviewWizardData._enableMirrorConnection");
                }    
        
                args[0]= objName1;
                String msg2 = format.format(args);
        
                String[] msgArgs = {msg1, msg2};          
                errMsg = _rscMgr.getString("MIRROR_CONNECTION_ENABLE_FAILED");
                
                // The connection row gets status 2 and the generic failure text.
                _resultsDoc.updateResultWithMessage(errMsg, position,0, 2);
            }
        }
        return (bEnableMis && bEnableSec);
    }

    /**
     * For each source LU, prepares bind information for an image of the same capacity on the
     * secondary array in the LU's chosen pool and binds it under the image name. It records the
     * LUN ID in _remoteLU_ID and _imageLUIDs and updates one row per LU. After the loop the header
     * is at position - iResultCount: a header at 5 with 3 LUs ends at 8, and 8 - 3 = 5. It returns
     * false when any bind helper returned a non-empty string.
     */
    private boolean _bindSecondaryImageLUN()
    {
        String sourceLUWWN = null;
        int i;
        int iResultCount = _checkedSourceLUs.size(); //Get the count for the source LUs
        boolean bAllBind = true;
        String lunID = "";
        String lunNumber = "";
        String raidID = "";
        long sourceLUCap = 0L;
        long raidType = 0L;
    
        Object poolObj = null;
        Object arrayObj = null;
        JNaviProvision_ThinPool op = null;
        JEV_RAIDGroup rgOp = null;
        JEV_SPSubsystem dstSP = null;
	  
        position++;
        for(i = 0; i < iResultCount; i++)
        {
            JEV_LU activeLU = (JEV_LU)_checkedSourceLUs.get(i);
            sourceLUCap = 0L;
            dstSP = null;
            rgOp = null;
            op = null;
            try
            {
                sourceLUCap = activeLU.Capacity();
                sourceLUWWN = activeLU.WWN().toLowerCase();
            }catch(Exception e)
            {continue;}
	       String lunName = "";
            poolObj = null;
            arrayObj = null;
            raidType = 0L;
            raidID= "";
            lunID = "";
            BindInfo bindInfo = new BindInfo();
            poolObj = _raidGHash.get(sourceLUWWN);			
            lunName = (String)_imageLUNNameHash.get(sourceLUWWN);			

            //Check the pool type for source luns.
            if(poolObj instanceof JEV_RAIDGroup)
            {
                // A RAID group image uses that group's RAID type. The first entry of strLUNIDs,
                // filled by the initialise call, is the LUN number to bind.
                rgOp = (JEV_RAIDGroup)poolObj;
                raidType = MirrorviewHelper.getRAIDTypeFromRG(rgOp);
                WizardLUNAllocationUtility.initialiseBindInfo(bindInfo,_wSPSecondarySubsys,rgOp,raidType,sourceLUCap);
	        
                lunID = (String)bindInfo.strLUNIDs.get(0);
                // No LUN ID is available, so this LU gets one failure row and no entry in
                // _remoteLU_ID or _imageLUIDs.
                if(lunID == null)
                {
                    position++;
                    int resultType = 1;
                    int status = 2;
                    _resultsDoc.updateResultWithMessage(_rscMgr.getString("NO_VALID_LUN_ID"), position, resultType, status);
                    continue;
                }
                else
                    lunNumber = WizardLUNAllocationUtility.bindLUN(lunID, lunName, rgOp,_wSPSecondarySubsys, bindInfo);
            }
            else //it is Pool
            {
                op = (JNaviProvision_ThinPool)poolObj;
                try
                {
                    // A pool image takes the pool's RAID type. If reading it fails, 0 is used and
                    // the error is only logged.
                    raidType = op.raidType();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.getLocalizedMessage(),
                                  "_bindSecondaryImageLUN");
                }
	
                WizardLUNAllocationUtility.initializeThinBindInfo(bindInfo,_wSPSecondarySubsys,op,raidType,sourceLUCap);
	        
                lunID = (String)bindInfo.strLUNIDs.get(0);
                if(lunID == null)
                {
                    position++;
                    int resultType = 1;
                    int status = 2;
                    _resultsDoc.updateResultWithMessage(_rscMgr.getString("NO_VALID_LUN_ID"), position, resultType, status);
                    continue;
                }   
                else
                    if(_versionManager.IsCimomAtLeastVersion(_wSPSecondarySubsys.getInstanceName(), "6.30.0"))
                    {
                        // Arrays at least at the given CIMOM version bind through bindPoolLUN,
                        // which also takes the LU type: 1 when the source is a thin LU and 0
                        // otherwise. Older arrays use bindThinLUN.
                        int lunType = 0;
                        if((Object)activeLU instanceof JEV_ThinLU)
                        {
                            lunType = 1;
                        }
                        lunNumber = WizardLUNAllocationUtility.bindPoolLUN(lunID, lunName, op, _wSPSecondarySubsys, sourceLUCap,bindInfo,lunType);
                    }
                    else
                    {
                        lunNumber = WizardLUNAllocationUtility.bindThinLUN(lunID, lunName, op, _wSPSecondarySubsys, sourceLUCap,bindInfo);
                    }
            }
            MessageFormat successFormat = new MessageFormat(_rscMgr.getString("LUN_BIND_SUCCESS"));
            MessageFormat failureFormat = new MessageFormat(_rscMgr.getString("LUN_BIND_FAILURE"));
            Object[] msgArgs = {null};
            String message = "";
            // A null or empty string from the bind helper counts as success. Any other string
            // counts as failure and is shown as the second argument of LUN_BIND_FAILURE.
            if((lunNumber != null) && (!lunNumber.equals("")))
            {
                msgArgs = new String[2];
                msgArgs[0] = lunName;
                msgArgs[1] = lunNumber;
                message = failureFormat.format(msgArgs);
                bAllBind = false;
                position += 1;
                _resultsDoc.updateResultWithMessage(message, position, 1, 2);
            }
            else
            {
                _remoteLU_ID.put(sourceLUWWN, lunID);
                msgArgs = new String[1];
                msgArgs[0] = lunName;
                message = successFormat.format(msgArgs);
                position += 1;
                _resultsDoc.updateResultWithMessage(message, position, 1, 0);	
            }
            // The ID is appended after either outcome. The resulting string is the LUN list for
            // the secondary reserved LUN rule.
            String str = lunID;
            if(!_imageLUIDs.equals(""))
                _imageLUIDs = _imageLUIDs + ",";
	
            _imageLUIDs = _imageLUIDs + str;	

            // The secondary array is polled after each bind, before the next LU's bind information
            // is prepared.
            MirrorviewHelper.poll(_wSPSecondarySubsys);
        }
        if(bAllBind)
        {
            _resultsDoc.updateResultWithMessage(_rscMgr.getString("BIND_SECONDARY_IMAGES"), position - iResultCount, 0, 0);
        } else {
            _resultsDoc.updateResultWithMessage(_rscMgr.getString("BIND_SECONDARY_IMAGES"), position - iResultCount, 0, 2);
        }
        return bAllBind;
    }
	
	/**
	 * Creates one mirror per source LU on the primary array, named from _mirrorNameHash, with the
	 * source LU's WWN as the LU to mirror. It uses the PM feature for asynchronous mirrors, or the
	 * sync feature together with the write-intent log decision. Each LU whose call returns a
	 * status updates one row, and the header at position - iResultCount gets 0 or 2.
	 */
	private boolean _createMirrors()
	{
		JEV_LU sourceLU;
		String sourceLUWWN = null;
		int i;
		int iResultCount = _checkedSourceLUs.size(); //Get the count for the source LUs
		boolean bAllCreate = true;

		String sDestLUN = null, sourceLUName = null;
		String [] awDestRMLUN = null, awSourceLUN = null;
		JNavi_Error wStat = null;
		Object obj = null;
        
		Object msgArgs;
		MessageFormat format;
		String message, errorMsg;
        
		Boolean wilAllowed = null;
		position++;
		for(i = 0; i < iResultCount; i++)
		{
			sDestLUN = "";
			awDestRMLUN = null;
			sourceLU = null;
			awSourceLUN = null;
			obj = null;
         
			sourceLU = (JEV_LU)_checkedSourceLUs.get(i);
			try
			{
				sourceLUName = sourceLU.Name();
				awDestRMLUN = new String[1];
				awDestRMLUN[0] = sourceLU.WWN();
			}
			catch(Exception e){ continue;}
			// The WWN is lowercased only for the hash lookup; the WWN in awDestRMLUN keeps the
			// case the LU reported.
			sourceLUWWN = awDestRMLUN[0].toLowerCase();
			
			// mirror names are stored by LUN WWN
			obj = _mirrorNameHash.get(sourceLUWWN);
			sDestLUN = (String)obj;
			
			wStat = null;
			msgArgs = null;
        
			awSourceLUN = new String[1];
			awSourceLUN[0] = "";
			
			try
			{
				if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE")))
				{
					if(_wPrimaryPMFeature != null)
					{
						// When _wPrimaryPMFeature is null, only a log entry is written, and with
						// wStat still null no row is updated for this LU.
						wStat = _wPrimaryPMFeature.CreateMirror(sDestLUN, awSourceLUN[0], awDestRMLUN, DEFAULT_REQUIRED_IMAGES);
					}
					else
						JNfxLog.ERROR("PMFeature null","_createMirrors");
				}
				else
				{
					// The write-intent log is requested only when both arrays have room for all
					// the new mirrors, checked once before the first mirror is created.
					if(wilAllowed == null)
						wilAllowed = Boolean.valueOf(_canWILBeON(_wPrimarySyncFeature)&&_canWILBeON(_wSecondarySyncFeature));
					// The decision is shared by every mirror in this run, so all the mirrors
					// either request the log or none do.
					boolean bCanWILBeOn = wilAllowed.booleanValue();
					if(_wPrimarySyncFeature != null)
						wStat = _wPrimarySyncFeature.CreateMirror(sDestLUN, awSourceLUN[0], awDestRMLUN,
																						  DEFAULT_REQUIRED_IMAGES, DEFAULT_SYNC_DELAY,
																						  0, bCanWILBeOn, 0, 0);
					else
						JNfxLog.ERROR("SyncFeature null","_createMirrors");	
				}
			}
			catch (Exception e) 
			{
				JNfxLog.handleException(e,"_createMirrors");
            }
			
			// A null status, from a missing feature or a thrown call, writes no row for this LU.
			if(wStat != null)
			{
				boolean bstatOk = false;
				message = null;
				errorMsg = null;

				try
				{
					bstatOk = wStat.success();
				}
				catch (Exception e) 
				{
					JNfxLog.handleException(e,"_createMirrors");
            }
			
				if(bstatOk)
				{
					message = _rscMgr.getString("CREATE_MIRROR_SUCCESS");
					format = new MessageFormat(message);
					errorMsg = format.format(new Object[]{sDestLUN});
					position += 1;
					_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 0);
				}
				else
				{
					String objName1 = null;
					String rtnr = null;
					try 
					{
						objName1 = _wSPPrimarySubsys.Name();
						rtnr = wStat.why();
					}
					catch(Exception e){}
					
					bAllCreate = false;
					message = _rscMgr.getString("CREATE_MIRROR_FAILURE");
					format = new MessageFormat(message);
					// Failure arguments: mirror name, source LU name, primary array name, and the
					// reason text from the status.
					msgArgs = new String[]{sDestLUN, sourceLUName, objName1, rtnr};
					errorMsg = format.format(msgArgs);
				
					position += 1;
					_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				}
			}
		}

		if(bAllCreate)
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("CREATE_MIRRORS") ,position-iResultCount,0, 0);
		else
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("CREATE_MIRRORS"), position-iResultCount, 0, 2);

		return bAllCreate;
	}
	/**
	 * Counts the mirrors on this feature that already use the write-intent log and checks that the
	 * maximum leaves room for _count more. For example, a maximum of 10 with 7 in use allows 3 new
	 * mirrors but not 4. A null feature or an unreadable maximum leaves maxWil at 0, so the result
	 * is true only when nothing is in use and no mirrors are new.
	 */
	private boolean _canWILBeON(JNavi_SyncFeature syncFeati)
	{
		long maxWil = 0;
		long currentWil = 0;
		JNavi_MirrorSource [] syncSources = null;
		String[] messageTokens = new String[]{"Name", "MirrorWWN", "IsUsingWriteIntentLog"};
       
		if(syncFeati != null)
		{
			MirrorviewHelper.poll(syncFeati);
			try 
			{
				maxWil = syncFeati.MaxWriteIntentMirrors();
			} 
			catch (Exception e) {}

			// Only the named properties are requested for each mirror source;
			// IsUsingWriteIntentLog is the one read here.
			syncSources = syncFeati.Navi_MirrorFeatureHasSource(messageTokens);
			if(syncSources!=null && syncSources.length>0)
			{
				for(int i = 0; i<syncSources.length; i++)
				{
					try 
					{
						// A mirror whose flag cannot be read is not counted.
						if(false != syncSources[i].IsUsingWriteIntentLog())
							currentWil++;
					} 
					catch (Exception e) {}
				}
			}
		}
		if(maxWil >= (_count + currentWil))
			return true;
		else
			return false;
	}

	/**
	 * Binds reserved LUNs through _bindRLP for the given LU number list while avoiding the given
	 * pools. It then adds their WWNs to the first cache pool of the array's snap feature and
	 * updates the ALLOCATE_RLP row after the bind rows. Failures show up only in the results
	 * document and the log. When the array has no snap feature, no row is updated.
	 */
	private boolean _allocatereservedLunPool(JEV_SPSubsystem SPSubsyObj , String SPObjName, String luids,
		String poolsToAvoid)
	{
        
		Object msgArgs = null;
		MessageFormat format = null;
        
		String errorMsg = "";
	
	    boolean bAllocate = true;
	    JNaviSnap_SnapViewFeature wSnapFeature = MirrorviewHelper.GetSnapFeature(SPSubsyObj);
		
	    if(wSnapFeature != null)
	    {
	    	MirrorviewHelper.poll(wSnapFeature);
	    	try 
	    	{
	    		// reservedLunPools[0] must exist for the add below. An exception anywhere in this
	    		// block goes to the outer catch, which only logs.
	    		JNaviSnap_CachePool[] reservedLunPools = wSnapFeature.NaviSnap_FeatureHasCachePool(null);

	    		if(wSnapFeature.IsUsingGlobalLUNPool())
	    	 	{
	    		}
				

				Object sourceWwnArrayReserved = null;
                
		    	String message123 = new MessageFormat(_rscMgr.getString("BIND_RLP")).format(new Object[]{SPObjName});
				String[] awTempLun = _bindRLP(SPSubsyObj,luids,message123,poolsToAvoid);
				
				if(awTempLun != null && awTempLun.length != 0)
				{
					// awTempLun holds two WWNs per source LU in rule order, and all of them are
					// added in one call.
					JNavi_Error wFESetStatus = JNavi_ErrorFactory.Create(reservedLunPools[0].AddLUList(awTempLun, true).getNaviObject());
				
					if(!wFESetStatus.success())
					{
						String rtnr = wFESetStatus.why();
						String message = _rscMgr.getString("ALLOCATE_RLP_FAILED");
                		
						format = new MessageFormat(message);
						errorMsg = format.format(new Object[]{SPObjName, rtnr});
							
						position ++;
						_resultsDoc.updateResultWithMessage(errorMsg, position, 0, 2);
					}	
					else
					{       
						// Both the array and the snap feature are polled, so later steps see the
						// new pool contents.
						MirrorviewHelper.poll(SPSubsyObj);	
						wSnapFeature.Poll(true);        
						String message = _rscMgr.getString("ALLOCATE_RLP_SUCCESS");
						String message1 = new MessageFormat(message).format(new Object[]{SPObjName});
			    	
						position++;
						_resultsDoc.updateResultWithMessage(message1, position, 0, 0);
					}
				}
				else
				{
					// _bindRLP returned nothing usable, so the ALLOCATE_RLP row gets status 2 with
					// an empty reason.
					message123 = new MessageFormat(_rscMgr.getString("ALLOCATE_RLP_BIND_FAILED")).format(new Object[]{SPObjName, ""});
              position++;
              _resultsDoc.updateResultWithMessage(message123,position,0,2);
				}
	        }
	        catch(Exception e3)
		    {
		      JNfxLog.handleException(e3,"MirrorviewWizardData._allocatereservedLunPool");
  		    }
	    }
        return bAllocate;
	}
	
	/**
	 * Returns the shared default message at the index of the failed ID in
	 * RuleResultInfo.defaultMsg. Indexes past the end of that list fall back to
	 * RLP_LUN_FAILURE_UNKNOWN.
	 */
	private String _getErrorMessage(RuleResultInfo result, int errorIndex)
	{
		int defaultMsgSize = RuleResultInfo.defaultMsg.size();
		String errorMsg = "";
		
		if(defaultMsgSize <= errorIndex)
			errorMsg = _rscMgr.getString("RLP_LUN_FAILURE_UNKNOWN");
		else
			errorMsg = (String)RuleResultInfo.defaultMsg.get(errorIndex);
		
		return errorMsg;
	}
	
	/*    use RuleResultInfo and use JEV_LU to get WWN to be used for the LUN in AddLUList
	*/
	private String[] _bindRLP(JEV_SPSubsystem SPSubsyObj, String lunIds,                               String stepMsg, String poolsToAvoid) 
	{
	
			// Runs the reserved LUN rule for one tenth of the average source capacity and expects
			// two LUN IDs per source LU (max = 2 × LU count). Result codes 2 and 3 are usable;
			// each ID then updates one row, and the header sits at position - max. With 2 LUs, max
			// is 4: IDs "12","-1","14","15" yield WWNs for 12, 14 and 15. Slot 1 gets a failure
			// row naming LU 0's image (1 / 2 = 0), and the header is marked failed.
			RuleResultInfo wResult = new RuleResultInfo();
			String[] awSourceLUN = null;
			int allOk = 1;  //assume everything will work!
			
			ReplicaRuleHelper.runReservedLUNRule(SPSubsyObj, wResult,
					_avgCapacity/10, lunIds, true, poolsToAvoid);
				
			String imageLunName = "";
			String imageLunNum = "";
			String raidType = "";
			int max = 2*_sourceLUWWNs.size();
			String correspondingPool = "";
			
			if(wResult.getResultCode() == 3 ||
					wResult.getResultCode() == 2)
			{

					String[] ids = wResult.getIDs();
					
					// A wrong ID count skips all max rows at once and marks only the header
					// failed, so the next step still starts at the right row.
					if(null == ids || ids.length != max)
					{
						position += max;
        
						_resultsDoc.updateResultWithMessage(stepMsg, position-max, 0, 2);
					}
					else
	                {
						awSourceLUN = new String[ids.length];
						for(int j=0;j<ids.length;j++)
						{
							 // A "-1" slot is reported as a failure, and j / 2 maps the slot back
							 // to its source LU.
							 if(ids[j].equals("-1"))
							 {
								String sourceLUWWN = (String)_sourceLUWWNs.get((j/2));
								if(!sourceLUWWN.equals(""))
								{
									imageLunName = (String)_imageLUNNameHash.get(sourceLUWWN);
									MessageFormat format = new MessageFormat(_rscMgr.getString("RLP_LUN_BIND_FAILURE"));	
									allOk = 0;
									String errorMsg = _getErrorMessage(wResult,j);
									String message = format.format(new Object[]{imageLunName, errorMsg});
									position += 1;
									_resultsDoc.updateResultWithMessage(message, position, 1, 2);
								}
							}
							else
							{
								String bindType = "";
								try 
								{
									// get WWN of the reserved LUN
									JEV_LU reservedLU = SPSubsyObj.GetLUByLUNumber(Long.parseLong(ids[j]));
									awSourceLUN[j] = reservedLU.WWN();
									
									// use LUN name in case error display
									imageLunName = reservedLU.Name();
									
									// use LUN type, get pool name that LUN is bound to
									if((Object)reservedLU instanceof JEV_DLU)
									{
										// A DLU reports the name of its thin pool. Any other LU is
										// cast to JEV_LUN and reports its RAID group number. The
										// matching success string names that pool.
										JEV_DLU dluObj = (JEV_DLU)(Object)reservedLU;
										correspondingPool = dluObj.ThinPoolName();
										bindType = _rscMgr.getString("RLP_DLU_BIND_SUCCESS");
									}
									else
									{
										JEV_LUN lunObj = (JEV_LUN)reservedLU;
										correspondingPool = Long.toString(lunObj.RAIDGroupID());
										bindType = _rscMgr.getString("RLP_LUN_BIND_SUCCESS");
									}
								} 
								catch (Exception e) 
								{
									JNfxLog.handleException(e, "MirrorviewWizardData._bindRLP");
								}
								
								//see what type we had to issue bind, so we can use that returned type string
								
						        String sErrorMsg = new MessageFormat(bindType).format(new Object[]{imageLunName, correspondingPool});
								position++;
						
								_resultsDoc.updateResultWithMessage(sErrorMsg, position, 1, 0);

							}							
						}
						if(allOk!=0)
						{
							_resultsDoc.updateResultWithMessage(stepMsg, position-max, 0, 0);
						}
						else
						_resultsDoc.updateResultWithMessage(stepMsg, position-max, 0, 2);
						
					}
					
			}
			else
			{
					// rule failed
					if(wResult.getResultCode() == -1 || wResult.getResultCode() == -2)
					{
						// Result codes -1 and -2 skip all max rows and fail the header. Any other
						// code leaves position unchanged and returns null.
						position += max;
						_resultsDoc.updateResultWithMessage(stepMsg, position-max, 0, 2);
					}
			
			}
			
			return awSourceLUN;
	}

    /**
     * Allocates the write-intent log on one array when it is not yet allocated. _bindWIL binds two
     * LUNs, whose WWNs go to AllocateWriteIntentLog in the order returned. Position advances once
     * to this array's ALLOCATE_WIL row, which gets success, already-done, bind failure or
     * allocation failure. When no sync feature is found, the row is not updated.
     */
    private boolean _allocateWIL(JEV_SPSubsystem SPSubsyObj, String SPObjName)
	{
		boolean bAllocate = true;
		JNavi_SyncFeature wFeature = null;
		Object msgArgs = null;
		MessageFormat format = null;
		
		position++;
		JNavi_Error wFESetStatus = null;
        
		Object rtnr = null;
		wFeature = MirrorviewHelper.GetSyncFeature(SPSubsyObj);

		if(wFeature != null)
		{
			MirrorviewHelper.poll(wFeature);
			// Properties are refreshed after polling so that IsWriteIntentLogAllocated is read
			// from current values.
			wFeature.refreshProperties(null);
			try 
			{
				if(!wFeature.IsWriteIntentLogAllocated())
				{
						String rg = "";
						String [] awTempLun = _bindWIL(SPSubsyObj);
						if(awTempLun != null && awTempLun.length != 0)
						{
							// The two WWNs keep the order the rule returned the LUN numbers in.
							wFESetStatus = JNavi_ErrorFactory.Create(wFeature.AllocateWriteIntentLog(awTempLun[0], awTempLun[1], true, true).getNaviObject());
						}
						else
						{
							String message = new MessageFormat(_rscMgr.getString("ALLOCATE_WIL_BIND_FAILED")).format(new Object[]{SPObjName});
							_resultsDoc.updateResultWithMessage(message,position,0,2);	
							return bAllocate;
						}
					if(!wFESetStatus.success())
					{
						String message = null;
						String errorMsg = null;

						rtnr = wFESetStatus.why();
						message = _rscMgr.getString("ALLOCATE_WIL_FAILED");
						format = new MessageFormat(message);
						errorMsg = format.format(new Object[]{SPObjName, rtnr});
						_resultsDoc.updateResultWithMessage(errorMsg, position, 0,2);
					}
					else
					{
						MirrorviewHelper.poll(SPSubsyObj);
						String message = new MessageFormat(_rscMgr.getString("ALLOCATE_WIL_SUCCESS")).format(new Object[]{SPObjName});
		            	_resultsDoc.updateResultWithMessage(message, position,0, 0);
					}
				}
                else
                {
	                String message1 = new MessageFormat(_rscMgr.getString("ALLOCATE_WIL_ALREADY_DONE")).format(new Object[]{SPObjName});
	                _resultsDoc.updateResultWithMessage(message1, position,0,0);
                }
	        } 
	        catch (Exception e) 
	        {
	        	JNfxLog.handleException(e,"MirrorviewWizardData._allocateWIL");
            }
        }
		return bAllocate;
	}

	/**
	 * Runs the write-intent log rule with WIL_CAPACITY_IN_BLOCKS and accepts only result code 2
	 * with exactly two LUN numbers, which it turns into WWNs in order. Any other outcome, or a
	 * failed LU lookup, returns null. A non-numeric ID throws outside the try and reaches
	 * _allocateWIL's catch, which only logs.
	 */
	private String[] _bindWIL(JEV_SPSubsystem SPSubsyObj)
	{	
			RuleResultInfo wResult = new RuleResultInfo();
			String[] awSourceLUN = null;
			ReplicaRuleHelper.runWILRule(SPSubsyObj, wResult, WIL_CAPACITY_IN_BLOCKS);
	        
			if(wResult.getResultCode() == 2)
			{
				String[] ids = wResult.getIDs();
				if(null != ids && ids.length == 2)
				{
					long lun0 = Long.parseLong(ids[0]);
					long lun1 = Long.parseLong(ids[1]);
					try 
					{
						JEV_LU logLUN = SPSubsyObj.GetLUByLUNumber(lun0);
						JEV_LU recovLUN = SPSubsyObj.GetLUByLUNumber(lun1);
						awSourceLUN = new String[2];
						awSourceLUN[0] = logLUN.WWN();
						awSourceLUN[1] = recovLUN.WWN();
					}
					catch (Exception e) 
					{
						JNfxLog.handleException(e, "MirrorviewWizardData._bindWIL");
					}
				}
			}
        
			return awSourceLUN;
	}

	/**
	 * For each source LU, finds the newly created mirror by name among the primary feature's
	 * mirror sources and waits for the secondary LU with the ID in _remoteLU_ID. It adds the
	 * remote driver to that LU and attaches it as the mirror's secondary image. It appends to
	 * _mirrors and _remoteLU for _addmirrors, updates one row per LU, and updates the ADD_IMAGES
	 * header at position - iResultCount.
	 */
	private boolean _addimages()
	{
		boolean bAdd = true;
		String sDestLUN = null;
		JEV_LU sourceLU = null;
		JEV_LU secondaryLUN = null;
		String sSourceLU = null;
		Object msgArgs = null;
		MessageFormat format = null;
		position++;
		JNavi_Error wErrStatus = null;
		int i;
		int sourceLUCnt, imageCnt, iResultCount;
		String sSourceLUWWN = null;
		String destWWN  = null;
		String destLUNumber = null;
		iResultCount = _checkedSourceLUs.size(); //Get the count for the source LUs

		JNavi_MirrorSource [] mirrorSources= null;
		// _addmirrors later reads MirrorWWN and SourceImageWWN from the sources kept in _mirrors,
		// so both are requested here.
		String[] messageTokens = new String[]{"Name", "MirrorWWN", "SourceImageWWN"};
		String message;
		String errorMsg ;
    
		if(_wPrimaryRMFeature != null)
		{
		    MirrorviewHelper.poll(_wPrimaryRMFeature);
	        mirrorSources = _wPrimaryRMFeature.Navi_MirrorFeatureHasSource(messageTokens);
		}
        
		try 
		{
			destWWN = _wSPSecondarySubsys.WWN();
		}
		catch (Exception e){}
        
		for(i = 0; i < iResultCount; i++)
		{
			sourceLU = null;
			wErrStatus = null;
			sDestLUN = null;
			secondaryLUN= null;
			sSourceLU = null;
			destLUNumber = null;
			messageTokens = null;
            
			sourceLU = (JEV_LU)_checkedSourceLUs.get(i);
			try
			{
				sSourceLUWWN = sourceLU.WWN().toLowerCase();
			}
			catch(Exception e1){	continue;}

			sDestLUN = (String)_mirrorNameHash.get(sSourceLUWWN);
			sSourceLU = (String)_imageLUNNameHash.get(sSourceLUWWN);
			// _remoteLU_ID has entries only for LUs whose bind counted as successful.
			destLUNumber = (String)_remoteLU_ID.get(sSourceLUWWN);

            // get mirror by MirrorName
			JNavi_MirrorSource mNaviMS = MirrorviewHelper.lookup(mirrorSources, sDestLUN);
           
			if(null != mNaviMS)
			{
				_mirrors.add(mNaviMS);
				MirrorviewHelper.poll(_wSecondaryRMFeature);

				String destName = null;
            
				// A null result leads to the not-found row below.
				secondaryLUN = MirrorviewHelper.pollForSecondaryImageLUN(_wSecondaryRMFeature, destLUNumber);
				if(null != secondaryLUN)
				{
					try
					{
						destName = secondaryLUN.WWN();
					}
					catch (Exception e1) 
					{
                        JNfxLog.handleException(e1, "MirrorviewWizardData._addImages");
					}
					String [] awDestLUN = new String[]{destName};
					_remoteLU.add(secondaryLUN);
					
		            try 
		            {
						JNavi_Error myError;
						// The remote driver goes onto the secondary LU before the image is
						// attached, and it is removed again if attaching fails.
						myError = _wSecondaryRMFeature.AddRemoteDriverToLUN(destName);
						if (myError != null && false != myError.success())
						{
							if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE") ) )
							{
								JNavi_PMSource  mTempSource = null;
								try 
								{
									mTempSource = (JNavi_PMSource)mNaviMS;
								} 
								catch (Exception e1) 
								{
									JNfxLog.handleException(e1,"MirrorviewWizardData._addimages");
							    }
								if(mTempSource != null)
								{
									long skip = 0;
									// The rate label is mapped to the asynchronous code, and the
									// update interval from the wizard, in minutes, becomes
									// seconds: "15" gives 900. A non-numeric interval throws into
									// the outer catch, which logs it, and no row is written for
									// this LU.
									long farSyncRate = getFARSyncRate(_syncrate);
									String[] awUpdateTime = new String[1];
			                        String[] awUpdateInterval = new String[1];
			                        awUpdateTime[0] = Integer.toString(0); // start time of zero
									awUpdateInterval[0] = Long.toString(Long.parseLong(_updateInterval)*60); // minutes to seconds
									
									wErrStatus = mTempSource.AddSecondaryImage(destWWN, awDestLUN, skip, awUpdateTime, awUpdateInterval, 1, farSyncRate);
						    	}
							}
							else
							{
								JNavi_SyncMirrorSource mTempySource = null;
								boolean bRemoteDir = true;
								try
								{
									mTempySource = (JNavi_SyncMirrorSource)mNaviMS;
								}
				            	catch(Exception e1){}
									
								if(mTempySource != null)
									wErrStatus = mTempySource.AddSecondaryImage(destWWN, awDestLUN, 1, getSyncRate(_syncrate), bRemoteDir, 0);
							}
							if(null != wErrStatus)
							{
								boolean bstatOk = false;
								message = null;
								errorMsg = null;
								try
								{
									bstatOk = wErrStatus.success();
								}
								catch (Exception e1) 
								{
									JNfxLog.handleException(e1,"MirrorviewWizardData._addimages");
		                		}
		                
								if(bstatOk)
								{
									message = _rscMgr.getString("ADD_IMAGE_SUCCESS");
									format = new MessageFormat(message);
									errorMsg = format.format(new Object[]{sDestLUN});
									position += 1;
									_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 0);
								}
								else
								{
									String objName1 = null;
									String rtnr = null;
									try 
									{
										objName1 = _wSPSecondarySubsys.Name();
										rtnr = wErrStatus.why();
									} 
									catch(Exception e1){}
									
									bAdd = false;
									message = _rscMgr.getString("ADD_IMAGE_FAILURE");
									format = new MessageFormat(message);
									// Failure arguments: mirror name, image LUN name, secondary
									// array name and the reason text.
									Object[] msgArgs1 = new String[]{sDestLUN, sSourceLU, objName1, rtnr};
									errorMsg = format.format(msgArgs1);
									position += 1;
									_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
					        	    if(null != destName)
									{
										_wSecondaryRMFeature.RemoveRMDriverFromLUN(destName);
									}
								}
							}
						}
						else
						{
							// A null or unsuccessful driver status means no image is added.
							bAdd = false;
							message = _rscMgr.getString("ASI_ERR_ADD_FAILED");
							errorMsg = new MessageFormat(message).format(new Object[]{sDestLUN});
							position += 1;
							_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
						}
					} catch (Exception e) {
						JNfxLog.handleException(e, "MirrorviewWizardData._addimages");
		            }
				}
				else
				{
					bAdd = false;
					JNfxLog.ERROR("Secondary LUN is not found","MirrorviewWizardData._addimages()");
					message = _rscMgr.getString("ADD_IMAGE_LUN_NOT_FOUND");
					format = new MessageFormat(message);
					errorMsg = format.format(new Object[]{sDestLUN, sSourceLU});
					// Adding the null keeps index i of _remoteLU pointing at source LU i when
					// _addmirrors reads it.
					_remoteLU.add(secondaryLUN);
					position += 1;
					_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				}
			}
			else
			{
				bAdd = false;
				JNfxLog.ERROR("Mirror is not found","MirrorviewWizardData._addimages()");
				message = _rscMgr.getString("ADD_IMAGE_MIRROR_NOT_FOUND");
				format = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sDestLUN, sDestLUN});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				// Adding the null keeps index i of _mirrors pointing at source LU i.
				_mirrors.add(mNaviMS);
			}
        }

		if(bAdd)
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("ADD_IMAGES"), position-iResultCount, 0, 0);
		else
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("ADD_IMAGES"), position-iResultCount, 0, 2);
    
		return bAdd;
	}

	/**
	 * Creates the named mirror group on the primary array. The asynchronous call also takes the
	 * rate code and the update interval in seconds. When a status comes back, it updates the
	 * progress row at position and the CREATE_GROUP header at position - 1. An empty or null name
	 * returns false right after position advances, without touching any row.
	 */
	private boolean _createGroup()
	{
		
        boolean bCreateGroup = true;
		Object msgArgs = null;
		MessageFormat format = null;
		String sGroup = null;
		String sDescription = null;
		JNavi_Error wStat = null;
		Object oStat = null;
		String message;
		String errorMsg;
        
		position++;
		oStat = null;
		wStat = null;
       
		sGroup = _strgroupName;
		if(sGroup == null || sGroup.equals(""))
		{
			bCreateGroup = false;
			return bCreateGroup;
		}
        
		try
		{
			if(_mirrorType.equals(_rscMgr.getString("ASYNC_TYPE") ) )
			{
				long lSync = 1;
				long farSyncRate = getFARSyncRate(_syncrate);
				String[] awUpdateTime = new String[1];
	            String[] awUpdateInterval = new String[1];
	            awUpdateTime[0] = Integer.toString(0);
		 	    awUpdateInterval[0] = Long.toString(Long.parseLong(_updateInterval)*60); // minutes to seconds
		 	    
				if(_wPrimaryPMFeature != null)
					wStat = _wPrimaryPMFeature.CreateMirrorGroup(sGroup, sDescription, lSync, farSyncRate, awUpdateTime, awUpdateInterval );
	       	}
	       	else
	       	{
				long lSync = 1;
				if(_wPrimarySyncFeature != null)
					wStat = _wPrimarySyncFeature.CreateMirrorGroup(sGroup, sDescription, lSync);
	       	}
        } 
        catch (Exception e) 
        {
        	JNfxLog.handleException(e,"MirrorviewWizardData._createGroup");
        }

		if(null != wStat)
		{
			boolean bstatOK = false;
    
			message = null;
			errorMsg = null;
        
			try
			{
				bstatOK = wStat.success();
			}
			catch (Exception e) 
			{
				JNfxLog.handleException(e,"MirrorviewWizardData._createGroup");
        	}
        
			if(bstatOK)
			{
				message = _rscMgr.getString("CREATE_GROUP_SUCCESS");
				format = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sGroup});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 0);
			}
			else
			{
				String rtnr = null;
				try
				{
					rtnr = wStat.why();
				}
				catch(Exception e){}
				
				bCreateGroup = false;
				message = _rscMgr.getString("CREATE_GROUP_FAILURE");
				format = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sGroup, rtnr});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
			}
		}
		if(bCreateGroup)
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("CREATE_GROUP"), position-1,0, 0);
		else
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("CREATE_GROUP"), position-1, 0, 2);
            
		return bCreateGroup;
	}
	/**
	 * Waits for the new group on the primary feature, then adds each mirror using its mirror WWN,
	 * source image WWN and the WWN of its secondary LU. Failure rows for a missing group, mirror
	 * or LU use the name from _mirrorNameHash; the other rows use the name read from the mirror.
	 * If the group is not found, every LU gets a failure row.
	 */
	private boolean _addmirrors()
	{
		JNavi_MirrorGroup wPMMG = null;
		boolean bAddMirror = true;
		JNavi_Error wStat = null;
		Object msgArgs = null;
		Object obj = null;
		position++;
		String sGroup;
		sGroup = _strgroupName;
        
		// poll until the newly created group is found
        wPMMG = MirrorviewHelper.pollForNewGroup(_wPrimaryRMFeature, sGroup);
		
		String message;
		String errorMsg;
		String lunWWN;
		String wwn;
		int iResultCount = _checkedSourceLUs.size();
        
		String sImageName = null;
		String sSourceLUWWN = null;
		String destLUN = null;
		String sSourceLUNumber = null;
		MessageFormat format = null;
     

		for(int i = 0; i < iResultCount; i++)
		{
			if(null == wPMMG)
			{
				sSourceLUWWN = (String)_sourceLUWWNs.get(i);
				sSourceLUNumber = (String)_mirrorNameHash.get(sSourceLUWWN);
				
				bAddMirror = false;
				message = _rscMgr.getString("ADD_MIRROR_GRP_FAILURE");
				format  = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sSourceLUNumber, sGroup});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				continue;
			}
        
			JNavi_MirrorSource mirror = null;
			JEV_LU secondaryLUN = null;
			String lunName = null;
			String destLUNumber = null;
            
			try 
			{
				sSourceLUWWN = null;
				// An IndexOutOfBoundsException from a short _mirrors list is swallowed and treated
				// as a missing mirror.
				mirror = (JNavi_MirrorSource)_mirrors.get(i);
			}
			catch (Exception e) {}
            
			if(null == mirror)
			{
				sSourceLUWWN = (String)_sourceLUWWNs.get(i);
				sSourceLUNumber = (String)_mirrorNameHash.get(sSourceLUWWN);
				
				bAddMirror = false;
				message = _rscMgr.getString("ADD_MIRROR_MIRROR_FAILURE");
				format  = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sSourceLUNumber, sSourceLUNumber});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				continue;
			}
            
			secondaryLUN = null;
			try 
			{
				// The same handling applies to a short _remoteLU list, which leads to the LU
				// failure row.
				secondaryLUN = (JEV_LU)_remoteLU.get(i);
			}
			catch (Exception e) {}
			
			if(null == secondaryLUN)
			{			
				sSourceLUWWN = (String)_sourceLUWWNs.get(i);
				sSourceLUNumber = (String)_mirrorNameHash.get(sSourceLUWWN);
				lunName = (String)_imageLUNNameHash.get(sSourceLUWWN);
            
				bAddMirror = false;
				message = _rscMgr.getString("ADD_MIRROR_LUN_FAILURE");
				format  = new MessageFormat(message);
				errorMsg = format.format(new Object[]{sSourceLUNumber, lunName});
				position += 1;
				_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				continue;
			}
            
			wStat = null;
			try
			{
				destLUN = secondaryLUN.WWN();
				
				/* try adding mirror to group here */
				String mWWN = mirror.MirrorWWN();
				String srcImageWWN = mirror.SourceImageWWN();
				sSourceLUNumber = mirror.Name();
				wStat = wPMMG.AddMember(mWWN, srcImageWWN, destLUN);
			}
			catch (Exception e) 
			{
           		JNfxLog.handleException(e,"MirrorviewWizardData._addmirrors");
            }

			if(null != wStat)
			{
				boolean bstatOk = false;
    		
				message = null;
				errorMsg = null;
				try
				{
					bstatOk = wStat.success();
				}
				catch (Exception e) 
				{
		        	JNfxLog.handleException(e,"MirrorviewWizardData._addmirrors");
		        }
		    		
				if(bstatOk)
				{
					message = _rscMgr.getString("ADD_MIRROR_SUCCESS");
					format  = new MessageFormat(message);
					errorMsg = format.format(new Object[]{sSourceLUNumber});
					position += 1;
					_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 0);
				}
				else
				{
					String rtnr = null;
					try
					{
						rtnr = wStat.why();
					}
					catch(Exception e)
					{}
					bAddMirror = false;
					message = _rscMgr.getString("ADD_MIRROR_FAILURE");
					format  = new MessageFormat(message);
					errorMsg = format.format(new Object[]{sSourceLUNumber, rtnr});
					position += 1;
					_resultsDoc.updateResultWithMessage(errorMsg, position, 1, 2);
				}
			}
		}
		
		if(bAddMirror)
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("ADD_MIRRORS") ,position-iResultCount,0, 0);
		else
			_resultsDoc.updateResultWithMessage(_rscMgr.getString("ADD_MIRRORS"), position-iResultCount, 0, 2);

		return bAddMirror;
	}

	/**
	 * Passes the secondary LUs in _remoteLU, the server selection and the results document to
	 * WizardLUNAssignmentUtility. Results 1 and 2 count as failure and any other result as
	 * success.
	 */
	private boolean _assignImageLUNsToServer()
	{	
		boolean      _bAll = true;
		int result = 0;
		WizardLUNAssignmentUtility assignImageLunsUtility = new WizardLUNAssignmentUtility();
		assignImageLunsUtility.setStorageAssignmentObjects(_wSPSecondarySubsys, _serverListInfo, _remoteLU, Boolean.FALSE, _resultsDoc);		
		result = assignImageLunsUtility.performAssignment();
		if(result == 1 || result == 2)
		    _bAll = false;
	
		return _bAll;		
	}

    /**
     * Maps the localized rate label to the synchronous rate code: LOW 2, MEDIUM 1, HIGH 0,
     * anything else 4. rate must not be null, since equals is called on it.
     */
    public long getSyncRate(String rate)
    {
        long toRet;
        if(rate.equals(_rscMgr.getString("LOW")))
            toRet =2;
        else if(rate.equals(_rscMgr.getString("MEDIUM")))
            toRet =1;
        else if(rate.equals(_rscMgr.getString("HIGH")))
            toRet =0;
        else
            toRet =4;

        return toRet;
    }

    /**
     * The asynchronous mapping runs the other way: LOW 0, MEDIUM 1, HIGH 2, anything else 5.
     */
    public long getFARSyncRate(String rate)
    {
        long toRet;
        if(rate.equals(_rscMgr.getString("LOW")))
            toRet =0;
        else if(rate.equals(_rscMgr.getString("MEDIUM")))
            toRet =1;
        else if(rate.equals(_rscMgr.getString("HIGH")))
            toRet =2;
        else
            toRet =5;
        return toRet;

    } 
    
    /**
     * Rolls back every zone builder in "new zones", but only when both "rollback" and "were zones
     * created" are true; a missing value counts as false. Setting "rollback" back to false
     * afterwards makes a repeat call return early.
     */
    public void rollbackAllCreatedZones()
    {
    	boolean bRollback = false;
    	boolean bZonesCreated = false;
    	
    	Object obj = getWizardData("rollback");
    	if(obj != null)
    	{
    		bRollback = ((Boolean)obj).booleanValue();
    	}
    		
   		obj = getWizardData("were zones created");
    	if(obj != null)
    	{
    		bZonesCreated = ((Boolean)obj).booleanValue();
    	}
    	
    	if(!bRollback || !bZonesCreated)
    		return;
    	
    	//rollback all created zones
    	ArrayList newZones = (ArrayList)getWizardData("new zones");
    	if(newZones == null)
    	{
    		return;
    	}
    	Iterator newZItr = newZones.iterator();
    	while(newZItr.hasNext())
    	{
    		((IscsiZoneBuilder)newZItr.next()).rollback();
    	}
    	putWizardData("rollback", new Boolean(false));
    	
    }
    
  /**
   * Returns the value last passed to setLoginCreationComplete, or false if it was never called.
   */
  public boolean loginCreationAlreadyTried()
  {
    return _loginsAlreadyDone;
  }
  public void setLoginCreationComplete(boolean bLoginsDone)
  {
    _loginsAlreadyDone = bLoginsDone;
  }
   
}

/*
 * Holds the values the storage allocation wizard collects and performs the allocation when
 * performAllocation is called. performAllocation reads the collected values from the wizard data
 * map and binds the requested LUNs to a RAID group or pool. It then polls the storage system to
 * fetch the created LUN objects, optionally creates a folder and adds the LUNs to it, and
 * optionally assigns them to servers. Each step writes progress and outcome lines into the shared
 * results document. The bound LUN ID list and LUN object list carry results from one step to the
 * next, so the steps must run in that order.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.BindInfo;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAllocationUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeature;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the wizard's XML layout and resource bundle on construction; the private steps below read
 * fields that only _getStorageAllocationObjects fills, so they are meant to run through
 * performAllocation.
 */
public class StorageAllocationWizardData extends JNfxWizardData {

	// Internal data elements
	public final static String CREATING_RG_LUN = "CreatingRGLUN";
	/**
	 * Keys into the wizard data map; _getStorageAllocationObjects reads the creation-mode Booleans
	 * stored under these keys.
	 */
	public final static String CREATING_THIN_LUN = "CreatingThinLUN";
	public final static String CREATING_DEDUP_LUN = "CreatingDedupLUN";

	/**
	 * _boundLUNIDs holds the Long ID of each LUN whose bind returned no error; _getCreatedObjects
	 * then fills _boundLUNs with the matching LU objects found on the system, so the second list
	 * can be shorter than the first.
	 */
	ArrayList _boundLUNIDs = new ArrayList();
	ArrayList _boundLUNs = new ArrayList();

	/**
	 * Stays null unless folder creation failed; _addLunsToFolder reports it and returns false when
	 * it is set.
	 */
	private String _createFolderErrorMessage = null;
	boolean _createFolderSuccess = false;
	JNavi_FolderConfigFeature _wFolderFeature = null;
	public static final String strInvalidInputXML = "invalid";

	JEV_RAIDGroup _wRG = null;
	JNaviProvision_ThinPool _wThinPool = null;
	JNaviProvision_ThinFeature _wThinFeature = null;
	JEV_SPSubsystem _wSubsystem = null;

	ArrayList _LUNNameList = null;
	long _RAIDType = 0L;
	int _numLUNs = 0;
	String _strCapacity = null;
	long _capacity = 0L;

	String _strUnits = null;

	HashMap _serverListInfo = null;
	String strFolderName = null;
	JNavi_Folder _wFolder = null;

	/**
	 * These Booleans are overwritten from the wizard map and may become null; _bindLUNs returns
	 * false at once when the pool flag is null.
	 */
	Boolean _bCreatingThinLUN = false;
	Boolean _bCreatingPoolLUN = false;
	Boolean _bCreatingRGLUN = false;
	Boolean _bCreatingDedupLUN = false;

	public final static int ELEMENT_SIZE = 128;

	public static final String POOL_PROVISIONING_FEATURE_SUPPORTED = "PoolProvisioningSupported";

	public static final String THIN_FEATURE_SUPPORTED = "ThinFeatureSupported";
	public static final String THIN_POOL_OBJ = "ThinPoolObj";
	public static final String THIN_POOL_FEATURE = "ThinPoolFeature";
	public final static String AUTO_TIERING_FEATURE_SUPPORTED = "AutoTieringSupported";
	public final static String CREATING_POOL_LUN = "CreatingPoolLUN";

	/**
	 * Return codes of performAllocation; the server assignment result replaces them only when
	 * nothing earlier failed.
	 */
	public static final int allocationSuccess = 0;
	public static final int allocationFailure = 1;
	public static final int allocationAbort = 2;

	public StorageAllocationWizardData() {
		super();
		// Obtain the XML file to parse.
		_doc = WizardBuilder.getInstance().getWizardXmlDoc(
				"/wizards/managerwizards/StorageAllocationWizard.xml");

		// All message keys used below, such as LUN_BIND_SUCCESS, are looked up in this bundle.
		_rscMgr = new JNfxResourceManager("StorageAllocationWizard");

		putWizardData("wizard name", "StorageAllocationWizard");
	}

	/**
	 * Perform the allocation, whatever kind it is.
	 */
	public int performAllocation() {
		// retVal only moves from success to failure; later steps still run after an earlier
		// failure, except when no LUN was bound at all.
		int retVal = allocationSuccess;
		boolean bLUNsAddedToFolder = true;

		// Must run first, because every later step reads the fields it sets.
		_getStorageAllocationObjects();

		boolean bAssignServers = false;
		// Servers are assigned only when the serverinfo map is non-null and non-empty.
		if (_serverListInfo != null && _serverListInfo.size() > 0) {
			bAssignServers = true;
		}

		// A failed bind marks the result as a failure but does not stop the run, since some LUNs
		// may still have been bound.
		if (!_bindLUNs()) {
			retVal = allocationFailure;
		}

		// If there are no LUNs bound, then performing any of the
		// follow on operations (such as LUN assignment) serves
		// no purpose.
		if (_boundLUNIDs.size() == 0) {
			// With zero bound LUNs, the error is reported and the method returns before polling,
			// folder or assignment work.
			String sMsg = _rscMgr.getString("NO_LUNS_BOUND");
			_resultsDoc.appendMessage(sMsg, 0, 2);
			retVal = allocationFailure;
			return retVal;
		}
		if (!_getCreatedObjects()) {
			retVal = allocationFailure;
		}

		// Folder creation is attempted only when the user named a new folder; otherwise
		// _addLunsToFolder uses any existing folder chosen in the wizard.
		if (strFolderName != null) {
			_createFolder();
		}

		// Runs even when no folder was created, since a folder picked in the wizard may still
		// receive the LUNs.
		bLUNsAddedToFolder = _addLunsToFolder();
		if (!bLUNsAddedToFolder) {
			retVal = allocationFailure;
		}

		if (bAssignServers) {
			WizardLUNAssignmentUtility lun_assignment_helper = new WizardLUNAssignmentUtility();
			lun_assignment_helper.setStorageAssignmentObjects(_wSubsystem,
					_serverListInfo, _boundLUNs, Boolean.FALSE, _resultsDoc);
			int iAssignRet = lun_assignment_helper.performAssignment();
			// Example: a bind failure sets retVal to 1, and an assignment return of 0 leaves it at
			// 1; if everything earlier succeeded, the assignment's own code is returned.
			if (retVal == allocationSuccess) {
				retVal = iAssignRet;
			}
		}

		// poll the subsystem once more
		try {
			// Polls once more after all changes; a failure here is only logged and leaves retVal
			// as it is.
			boolean myCreate = true;
			boolean myPollFswc = true;
			String[] classList = {""};
			String[] keyList = {""};
			_wSubsystem.Poll(myCreate, myPollFswc, classList, keyList);
		} catch (Exception e) {
			JNfxLog
					.handleException(
							e,
							"StorageAllocationWizardData.performAllocation()");
		}
		return retVal;
	}

	/**
	 * Get all the objects that determine the behaviour of the object. These
	 * attributes are set by the user at various stages of the wizard's
	 * operation.
	 *
	 */
	private void _getStorageAllocationObjects() {

		// RAIDType, numLUNs and capacity must be present in the map, because unboxing a missing
		// value throws; the other entries may be null.
		_wRG = (JEV_RAIDGroup) getWizardData("RAIDGroup");
		_wSubsystem = (JEV_SPSubsystem) getWizardData("storage system");
		_LUNNameList = (ArrayList) getWizardData("LUNNameList");
		_RAIDType = ((Long) getWizardData("RAIDType")).longValue();
		_numLUNs = ((Integer) getWizardData("numLUNs")).intValue();
		_capacity = ((Long) getWizardData("capacity")).longValue();
		_strCapacity = (String) getWizardData("strCapacity");
		_strUnits = (String) getWizardData("strUnits");
		_serverListInfo = (HashMap) getWizardData("serverinfo");
		strFolderName = (String) getWizardData("NewFolder");
		_wFolder = (JNavi_Folder) getWizardData("Folder");
		_bCreatingThinLUN = (Boolean) getWizardData(CREATING_THIN_LUN);
		_bCreatingPoolLUN = (Boolean) getWizardData(CREATING_POOL_LUN);
		_bCreatingRGLUN = (Boolean) getWizardData(CREATING_RG_LUN);
		_bCreatingDedupLUN = (Boolean) getWizardData(CREATING_DEDUP_LUN);
		_wThinPool = (JNaviProvision_ThinPool) getWizardData(THIN_POOL_OBJ);
	}

	/**
	 * Bind the LUNs to the RAID Group or Pool
	 */
	private boolean _bindLUNs() {
		String sError = "";
		WizardLUNAllocationUtility lun_allocation_helper = new WizardLUNAllocationUtility();

		String strMsg = "";
		int strType = -1;
		int strSeverity = -1;
		int i = 0;

		MessageFormat msgUsrSuccess = new MessageFormat(_rscMgr
				.getString("LUN_BIND_SUCCESS"));
		MessageFormat msgUsrFailure = new MessageFormat(_rscMgr
				.getString("LUN_BIND_FAILURE"));
		MessageFormat msgUsrWait = new MessageFormat(_rscMgr
				.getString("LUN_BIND_WAITING"));

		boolean bSuccess = true;
		int iLunNameIndex = 0;

		// create result doc
		BindInfo lun_info = new BindInfo();

		// Without a pool flag the bind mode is unknown, so nothing is bound and no result rows are
		// written.
		if (null == _bCreatingPoolLUN)
			return false;

		// RAID group binds and pool binds need different setup of lun_info, which is read below
		// for the LUN ID to use for each LUN.
		if (!(_bCreatingPoolLUN.booleanValue())) {
			lun_allocation_helper.initialiseBindInfo(lun_info, _wSubsystem,
					_wRG, _RAIDType, _capacity);
		} else {
			lun_allocation_helper.initializeThinBindInfo(lun_info, _wSubsystem,
					_wThinPool, _RAIDType, _capacity);
		}

		// fill in result document with known cases
		int iResSize = _numLUNs + 1;
		// Writes one header row plus one waiting row per LUN, so row i+1 belongs to LUN i, and
		// later updates address rows by that index. Example: numLUNs 3 gives rows 0 to 3, and the
		// third LUN (i = 2) is updated at row 3.
		for (i = 0, iLunNameIndex = 0; i < iResSize; i++) {
			if (i == 0) {
				strMsg = getResources().getString(
						"RESULTS_OPERATION_BEING_PROCESSED");
				strType = 0;
				strSeverity = 3;
			} else {
				// A null name reuses the previous message text, so the row count still stays
				// numLUNs + 1.
				if (_LUNNameList.get(iLunNameIndex) != null) {
					strMsg = msgUsrWait.format(new Object[] {_LUNNameList.get(iLunNameIndex)});
					strType = 1;
					strSeverity = 3;
				}
				iLunNameIndex++;
			}

			_resultsDoc.appendMessage(strMsg, strType, strSeverity);
		}

		for (i = 0; i < _numLUNs; i++) {
			try {
				String strLUNID = (String) lun_info.strLUNIDs.get(i);
				int iSelectedTarget = i + 1;
				// A missing ID marks that LUN's row as failed and skips the LUN; it is never added
				// to _boundLUNIDs.
				if (strLUNID == null) {
					_resultsDoc.updateResultWithMessage(_rscMgr
							.getString("NO_VALID_LUN_ID"), iSelectedTarget,
							0, 2);
					continue;
				}
				// The ID is parsed before the bind, so a non-numeric ID throws, is logged by the
				// catch below, and the LUN is skipped without being bound.
				long lLunId = Integer.parseInt(strLUNID);
				// RAID group LUNs use bindLUN; pool LUNs pick a bind call from the thin and dedup
				// flags and the system's version.
				if (_bCreatingRGLUN) {
					sError = lun_allocation_helper.bindLUN(strLUNID, (String) _LUNNameList
							.get(i), _wRG, _wSubsystem, lun_info);
				} else if ((_bCreatingPoolLUN != null)
						&& (_bCreatingPoolLUN.booleanValue())) {

					int isThin = 0;
					if ((_bCreatingThinLUN != null)
							&& (_bCreatingThinLUN.booleanValue())) {
						isThin = 1;
					}

					boolean isDedup = false;
					if (_bCreatingDedupLUN != null) {
						isDedup = _bCreatingDedupLUN.booleanValue();
					}

					JNfxVersionManager verMgr = JNfxVersionManager.getInstance();
					// At CIMOM 6.30.0 or later, thin is passed as compress flag 1, and
					// Rockies-level systems also get the dedup flag; older versions use
					// bindThinLUN when thin is set.
					if (verMgr.IsCimomAtLeastVersion(_wSubsystem
							.getInstanceName(), "6.30.0")) {
						int iIsCompress = 0;
						if(isThin != 0){
							iIsCompress = 1;
						}
						if (verMgr.IsCimomAtLeastRockiesVersion(_wSubsystem
								.getNaviObject())) {
							sError = lun_allocation_helper.bindPoolLUNRockies(strLUNID, (String) _LUNNameList
									.get(i), _wThinPool, _wSubsystem, _capacity, lun_info, iIsCompress, isDedup);
						} else {
							sError = lun_allocation_helper.bindPoolLUN(strLUNID, (String) _LUNNameList
									.get(i), _wThinPool, _wSubsystem, _capacity, lun_info, iIsCompress);
						}
					} else if (isThin != 0) {
						// Need to use thin lun creation
						sError = lun_allocation_helper.bindThinLUN(strLUNID, (String) _LUNNameList
								.get(i), _wThinPool, _wSubsystem, _capacity, lun_info);
					}
				}




				// On success the ID is added to _boundLUNIDs and the LUN's row becomes a success
				// message; on failure the row shows the helper's error text and the method will
				// return false.
				if (sError == "") {
					_boundLUNIDs.add(new Long(lLunId));
					String strMesg = msgUsrSuccess.format(new Object[] {(String) _LUNNameList.get(i)});

					_resultsDoc
							.updateResultWithMessage(
									strMesg,
									iSelectedTarget,
									1,
									0);
				} else {
					String strFailure = msgUsrFailure.format(new Object[] {(String) _LUNNameList.get(i)});
					String strMesg = strFailure + "  " + sError + WizardUtilities.NEW_LINE;
					_resultsDoc.updateResultWithMessage(strMesg, iSelectedTarget,
							1, 2);
					bSuccess = false;
				}

			} catch (Exception e) {
				// An exception leaves the LUN unbound and its row still showing the waiting text.
				JNfxLog
						.handleException(e,
								"StorageAllocationWizardData._bindLUNs()");
				continue;
			}
		}

		int iStrLevel = 0;
		int iSizeOfBoundLuns = _boundLUNIDs.size();
		// Example: 5 requested and 3 bound passes "3" and "5" to the summary message, with
		// severity 2 and a false return.
		if (iSizeOfBoundLuns < _numLUNs) {
			bSuccess = false;
			iStrLevel = 2;
		}
		MessageFormat formatter = new MessageFormat(_rscMgr.getString("NUM_LUNS_BOUND"));
		Object[] messageArgs = {
									String.valueOf(iSizeOfBoundLuns),
									String.valueOf(_numLUNs) };
		String strRetFormat = formatter.format(messageArgs);
		_resultsDoc.appendMessage(strRetFormat,
				0, iStrLevel);
		return bSuccess;
	}

	/**
	 * Create the Folder
	 *
	 */
	public void _createFolder() {
		// Creates the folder through the storage system's folder feature, then looks it up among
		// the system's folders to set _wFolder; each failure is stored as text in
		// _createFolderErrorMessage rather than thrown.
		try {
			JNavi_Folder tempFolder = null;
			String myFolderName = "Navi_FolderConfigFeature";
			INaviObject fCacheNaviObject = SubsystemFeatureCacheManager
					.getInstance().getSubsystemFeatureByName(
							_wSubsystem.getNaviObject(), myFolderName);
			if (fCacheNaviObject == null) {
				JNfxLog
						.ERROR("Invalid Folder feature encountered",
								"StorageAllocationWizardData._createFolder()");
				_createFolderErrorMessage = "Invalid Folder feature encountered";
				return;
			}
			_wFolderFeature = JNavi_FolderConfigFeatureFactory
					.Create(fCacheNaviObject);
			if (_wFolderFeature != null) {
				JNavi_Error wRet = _wFolderFeature.CreateFolder(strFolderName);
				if (wRet.success()) {
					//
					// search for the newly created folder in the list of
					// folders that exist on the subsystem.
					//
					INaviObject naviFolderList[] = FolderNodesManager
							.getInstance().getFoldersForSubsystem(
									_wSubsystem.getNaviObject(),
									1);
					// If no folder name matches, _wFolder keeps the folder chosen in the wizard,
					// while _createFolderSuccess is still set.
					for (int i = 0; i < naviFolderList.length; i++) {
						tempFolder = JNavi_FolderFactory
								.Create(naviFolderList[i]);
						if (tempFolder.folderName()
								.compareTo(strFolderName) == 0) {
							_wFolder = tempFolder;
							break;
						}
					}
					_createFolderSuccess = true;
				} else {
					_createFolderErrorMessage = wRet.why();
				}
			}
		} catch (Exception e) {
			//just make sure no exception leaks up
			JNfxLog.handleException(e,
					"StorageAllocationWizardData._createFolder()");
			_createFolderErrorMessage = e.toString();
		}
	}

	/**
	 * Add LUNS to Folder
	 */
	private boolean _addLunsToFolder() {
		// Folder creation is reported first; a creation error ends the method with false, and
		// having no folder means there is nothing to add, which counts as success.
		boolean bRetVal = true;
		try {

			JNavi_Error wRet = null;
			int iLunsAddedSuccess = 0;
			int iStrMsg = 0;

			if (_createFolderSuccess) {
				iStrMsg = 0;
				MessageFormat msg = new MessageFormat(_rscMgr
						.getString("FOLDER_CREATION_SUCCESS"));
				String strMsg2 = msg.format(new Object[] {strFolderName});
				_resultsDoc.appendMessage(strMsg2,
						0, iStrMsg);
			}
			//Probably the creation of the folder didnt happen
			// so just error out
			if (_createFolderErrorMessage != null) {
				iStrMsg = 2;
				_resultsDoc.appendMessage(_createFolderErrorMessage,
						0, iStrMsg);
				return false;
			}

			//
			//See if folder exists
			//
			if ((_wFolder == null) || (_wFolder.folderName() == null))
				return bRetVal;
			String folderNameLocal = _wFolder.folderName();

			for (int j = 0; j < _boundLUNs.size(); j++) {
				String strLunName = null;
				try {
					if (_boundLUNs.get(j) != null) {
						JEV_LU naviLun = (JEV_LU) _boundLUNs.get(j);

						if (naviLun != null) {
							// LUNs are added by WWN, one of the attributes _getCreatedObjects
							// requested from the system.
							String strWWN = naviLun.WWN();
							strLunName = naviLun.Name();
							// add by wwn
							wRet = _wFolder.AddLU(strWWN);
						} else {
							JNfxLog
									.ERROR("Got null LUN object",
											"StorageAllocationWizardData::_addLunsToFolder()");
						}
					}
					//
					// verify if the LUNs were actually added to the folder
					//

					if ((wRet != null) && (wRet.success())) {
						MessageFormat mSuccess = new MessageFormat(_rscMgr
								.getString("LUNS_ADDED_TO_FOLDER_SUCCESS"));
						String strMessage = mSuccess.format(new Object[] {strLunName, folderNameLocal});
						_resultsDoc.appendMessage(strMessage,
								1, 0);
						iLunsAddedSuccess++;
					} else {
						iStrMsg = 2;
						MessageFormat mFailure = new MessageFormat(_rscMgr
								.getString("LUNS_ADDED_TO_FOLDER_FAILURE"));
						String strMessageX = mFailure.format(new Object[] {strLunName, folderNameLocal});

						String sError = wRet.why();
						String strMessage = strMessageX + " " + sError + WizardUtilities.NEW_LINE;
						_resultsDoc.appendMessage(strMessage, 1, iStrMsg);

						bRetVal = false;
					}
				} catch (Exception e) {
					// An exception for one LUN is reported as a failure row without error text,
					// and the loop moves on to the next LUN.
					iStrMsg = 2;
					MessageFormat mFailure = new MessageFormat(_rscMgr
							.getString("LUNS_ADDED_TO_FOLDER_FAILURE"));
					String strMessageX = mFailure.format(new Object[] {strLunName, folderNameLocal});

					_resultsDoc.appendMessage(strMessageX,
							1, iStrMsg);
					bRetVal = false;
					JNfxLog
							.ERROR("Caught Exception in method _addLunsToFolder",
									"StorageAllocationWizardData::_addLunsToFolder()");
				}
			}
			int messageType;

			// The summary severity is 0 only when every bound LUN was added; for example, 4 of 5
			// gives severity 2.
			if (_boundLUNs.size() == iLunsAddedSuccess)
				messageType = 0;
			else
				messageType = 2;

			MessageFormat msgLFolder = new MessageFormat(_rscMgr
					.getString("LUNS_ADDED_TO_FOLDER"));
			String strResultMsg = msgLFolder.format(new Object[] {String.valueOf(iLunsAddedSuccess),
					String.valueOf(_boundLUNs.size()),	folderNameLocal});

			_resultsDoc.appendMessage(strResultMsg,
					0, messageType);
		} catch (Exception e) {
			JNfxLog
					.ERROR("Caught Exception in method AddLU",
							"StorageAllocationWizardData::_addLunsToFolder()");
		}

		return bRetVal;
	}

	/**
	 * Get the LUNs that were created.
	 */

	private boolean _getCreatedObjects() {
		// Polls the system so that newly bound LUNs can be listed, then keeps each LU whose number
		// is in _boundLUNIDs; poll and lookup errors are logged, not returned.
		boolean bRetVal = true;

		try {
			boolean myCreate = true;
			boolean myPollFswc = true;
			String[] classList = {""};
			String[] keyList = {""};
			_wSubsystem.Poll(myCreate, myPollFswc, classList, keyList);
		} catch (Exception e) {
			JNfxLog.handleException(e,
					"polling in StorageAllocationWizardData._getCreatedObjects()");
		}

		// Now get the LUNs that were created.
		try {
			String[] strAtts = {"LUNumber", "Name", "WWN", "ObjectType"};
			JEV_LU[] wLunsList = _wSubsystem.EV_HasLU(strAtts);
			if (wLunsList != null) {
				for (int j = 0; j < wLunsList.length; j++) {
					try {
						// LUNumber is boxed as a Long so that contains matches the Long values
						// stored by _bindLUNs.
						Long lLun = new Long(wLunsList[j].LUNumber());
						if (_boundLUNIDs.contains(lLun))
							_boundLUNs.add(wLunsList[j]);
					} catch (Exception e) {
						JNfxLog.handleException(e,
								"getting LUNs in StorageAllocationWizardData._getCreatedObjects()");
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.handleException(e,
					"Getting created LUNs, StorageAllocationWizardData._getCreatedObjects()");
		}

		// Example: 4 IDs bound but 3 LU objects found formats 3 and 1 into the warning and returns
		// false.
		if (_boundLUNs.size() < _boundLUNIDs.size()) {
			MessageFormat msgLuns = new MessageFormat(_rscMgr
					.getString("LUNS_NOT_ACCESSIBLE"));
			Long iCount = new Long(_boundLUNIDs.size() - _boundLUNs.size());
			Long iSuccessCount = new Long(_boundLUNs.size());
			String strMsg = msgLuns.format(new Object[] {iSuccessCount,	iCount});

			_resultsDoc.appendMessage(strMsg, 0, 2);

			bRetVal = false;
		}

		return bRetVal;
	}
}

/*
 * Drives the finish work of the snapshot mount point wizard. performSnapshotOperations first loads
 * the user's choices from the wizard data store through _getSMPConfigObjects, and the other
 * helpers read the fields that method fills, so it must run first. It then creates one snapshot
 * LUN in the thin pool of each source LUN. If servers were chosen and at least one snapshot
 * exists, it finds those snapshots on the array and hands them to a LUN assignment utility to
 * attach them. Each step appends messages to the results document, and shared fields carry state
 * between steps: _replicaWWNs, _replicaLUNs and the accumulated _finalRetVal.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.WizardLUNAssignmentUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Data model for the snapshot mount point configuration wizard.
 */
public class SnapshotMountPointConfigurationWizardData extends JNfxWizardData {

    // wizard data fields
    static final int configureSuccess = 0;
    /**
     * The outcome codes are ordered success (0) < some errors (1) < failure (2), and
     * computeFinalRetVal compares them numerically.
     */
    static final int configureSomeErrors = 1;
    static final int configureFailure = 2;
    static final long CPL_CAPACITY_IN_BLOCKS = 250000;
    static final int PROTECT_RESTORE = 0;
    static final long SYNC_DELAY = 0;
    /**
     * These are keys into the wizard data store that _getSMPConfigObjects uses to read values put
     * there by earlier steps.
     */
    static final String RELICA_SERVER_LIST = "replicaServers";
    static final String VITRUALARRAY_LIST = "wVAFeature";
    static final String SOURCELUN_LIST = "SourceLUs";
    static final String REPLICA_NAME_HASHMAP = "replicaLUNNamesHash";
    // cache the servers and their storage groups
    private HashMap _serverInfoList = new HashMap();
    //list of replica LUNs that will be created. needed when connecting to servers 
    ArrayList _replicaLUNs = new ArrayList();
    // list of new LUNs that have been created
    ArrayList _replicaWWNs = new ArrayList();
    /**
     * Starts at success and is folded by computeFinalRetVal after each failed snapshot and after
     * the attachment step.
     */
    int _finalRetVal = configureSuccess;
    //Constants
    private static final double THIRTY_PERCENT = .3;
    private static final int THIRTY = 30;
    private static IFxCoreLogger _logger = null;
    public static final String strInvalidInputXML = "invalid";
    String _wizardTitle = null;
    JEV_SPSubsystem _wSubsystem = null;
    ArrayList _serverObjects = null;
    JEV_VirtualArrayFeature _wVAFeature = null;
    ArrayList _LUNObjects = null;
    Hashtable _replicaLUNNamesHash = null;
    ArrayList _replicaServers = null;
    HashMap _serverListInfo = null;
    Hashtable _storagePoolHash = null;
    public static final int ELEMENT_SIZE = 128;
    
    //BEGIN INNER CLASS
    private class ServerInfo {
        JEV_Server _wServer = null;
        JEV_VirtualArray _wStorageGroup = null;
        boolean _addServerToSG = false;
        String _SGName = null;
        
    }
    //END INNER CLASS

    /**
     * Construct the data model. Initialize the xml doc and resource manager.
     * 
     */
    public SnapshotMountPointConfigurationWizardData() {
        super();
        WizardBuilder builder = WizardBuilder.getInstance();

        // All text appended to the results document comes from this bundle.
        _rscMgr = new JNfxResourceManager("com.emc.navisphere.sections.replicas" +
                        ".vnxSnapshotsWizards.snapshotMountPointConfigurationWizard." +
                        "resources.SnapshotMountPointConfigurationWizard");
        _doc = builder.getWizardXmlDoc("/wizards/vnxsnapshotwizards/" +
                "SnapshotMountPointConfigurationWizard.xml");
       
        //initialize global values
        putWizardData("wizard name", "SnapshotMountPointConfigurationWizard");
        FxCoreLogManager fxLogMgr = FxCoreLogManager.getInstance();
        _logger = fxLogMgr.getCoreLogger(getClass().getName());

    }

    /**
     * Runs the finish work and returns retVal, which holds the last value assigned to it:
     * configureSomeErrors after any failed snapshot, unless attachment runs, in which case the
     * attachment result replaces it.
     */
    public int performSnapshotOperations() {
        int retVal = SnapshotMountPointConfigurationWizardData.configureSuccess;
        JEV_MLU[] mlus = null;
        
        //Retrieve the user entered objects for server and LUN creation.
        _getSMPConfigObjects();

        JEV_MLU wSnapLU = null;
        // If earlier steps stored no feature, it is looked up by name in the subsystem feature
        // cache, because attachment needs its NaviObject.
        if (null  == _wVAFeature) {
            _wVAFeature = JEV_VirtualArrayFeatureFactory.Create(
                    SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                    _wSubsystem.getNaviObject(), "EV_VirtualArrayFeature"));
        }

        //Create the replica LUNs
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_OPERATION_IN_PROGRESS"), 
        	0, 3);
        // Create Lun
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_CREATE_SNAPSHOTS"),
                0, -1);
        // Both lists are cleared so a repeated run starts from this run's snapshots only.
        _replicaWWNs.clear();
        _replicaLUNs.clear();
        
        for (int i = 0; i < _LUNObjects.size(); i++) {
            // The list is rebuilt into an array on every pass, and every element must be a JEV_MLU
            // or toArray throws.
            mlus = (JEV_MLU[]) _LUNObjects.toArray(new JEV_MLU[0]);
            wSnapLU = null;
            String wwn = "";
            try {
                // The WWN is lower-cased before the name lookup, so only keys stored in lower case
                // match. If reading the WWN throws, the lookup uses "" and may return no name.
                wwn = mlus[i].WWN().toLowerCase();
            } catch (Exception e) {
                wwn = "";
                _logger.exception(e);
            }
            String snapName = (String) _replicaLUNNamesHash.get(wwn);
            String snapWWN = _createSnapshotLUNs(mlus[i], snapName);
            // _createSnapshotLUNs gives an empty result when no pool exists or no snapshot is
            // found, and either case marks the run as having some errors.
            if (snapWWN == null || snapWWN == "") {
                // An error creating the snap
                retVal = SnapshotMountPointConfigurationWizardData.configureSomeErrors;
                computeFinalRetVal(retVal);
            } else {
                _replicaWWNs.add(snapWWN);
            }
        }

        // connect the LUNs to a server. 
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_ATTACH_SNAPSHOT_TO_SERVER"),
                0, -1);
        // connectLun
        if (_replicaServers != null && _replicaServers.size() > 0 
        		&& _replicaWWNs != null && _replicaWWNs.size() > 0) {
            // Runs only when servers were chosen and at least one snapshot WWN was collected.
            retVal = _attachReplicasToServer(_wVAFeature.getNaviObject(), _replicaServers);
            // list of resulsts has been appended to the doc.
            computeFinalRetVal(retVal);
        } else {
            _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_NO_ATTACH_TO_SERVER"),
                    0, 1);
        }
        
        // The server-action text is appended whatever the earlier outcome was.
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_LABEL_SERVER_ACTIONS"),
                0, -1);
        _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_SERVER_TEXT"),
        	1, -1);

        return retVal;
    }

    /**
     * This method gets all the wizard objects required in running this wizard .
     * This is helpful when extracting data from global values.
     */
    private void _getSMPConfigObjects() {
        // Each cast throws ClassCastException if an earlier step stored a value of another type
        // under that key.
        _wizardTitle = (String)getWizardData("wizard name");
        _wSubsystem = (JEV_SPSubsystem) getWizardData("storage system");
        _wVAFeature = ( JEV_VirtualArrayFeature) getWizardData("wVAFeature");
        _serverObjects = (ArrayList)getWizardData("servers");
        _LUNObjects = (ArrayList)getWizardData(SOURCELUN_LIST);
        _replicaLUNNamesHash = (Hashtable) getWizardData(REPLICA_NAME_HASHMAP);
        _replicaServers = (ArrayList) getWizardData(RELICA_SERVER_LIST);
        _serverListInfo = (HashMap)getWizardData("serverinfo");
    }

    /**
     * This method creates a snapshot LUN using the default owner of the source LUN.
     */
    private String _createSnapshotLUNs(JEV_MLU wSrcMLU, String snapName) {
        ParamArrayList params = new ParamArrayList();
        JEV_SnapLU wSnapLU = null;
        String snapWWN = "";
        JNaviProvision_ThinPool[] pools = null;
        JNavi_Error wNaviError = null;
        
        try {
        	// Only the first pool that hosts the source LUN is used. With no pool, the method
        	// returns at once and appends no message.
        	pools = wSrcMLU.NaviProvision_ThinPoolHasMLUs( new String[] {"ThinPoolID"});
            if ((pools != null) && (pools[0] != null)) {
        		// The available LUN numbers are passed so the array can pick one for the snapshot,
        		// which takes the source's default owner and harvest priority.
        		long [] lunIds = _wSubsystem.GetAvailableLUNIDs();
                wNaviError = pools[0].CreateSnapLUWithNumber(wSrcMLU.WWN(), snapName, lunIds, 
        			wSrcMLU.DefaultOwner(), wSrcMLU.HarvestPriority(), false);
            }   
            else
                return snapWWN;
        
            if (null != wNaviError) {
                int errorLevel = 2;
                MessageFormat wMformat;
                
                if (wNaviError != null) {
                	if  (wNaviError.success()) {
                		try {
    				        // A poll refreshes the cached subsystem state so that GetMLUByName can
    				        // see the new snapshot. A failed poll is only logged, and the lookup
    				        // still runs.
    				        _wSubsystem.Poll(true, true, new String[] { "" }, new String[] { "" });
    				      } catch (Exception e) {
    				    	  _logger.exception(e);
    				      }
    					wSnapLU= (JEV_SnapLU) (Object) _wSubsystem.GetMLUByName(snapName);
    					if(wSnapLU != null)
    					  snapWWN = wSnapLU.WWN();
                        // The level drops to 0 whenever the array reports success, whether or not
                        // the lookup found the LUN.
                        errorLevel = 0;
                    }

                    // The snapshot name fills the {0} placeholder of the creation message.
                    String strReplicaCreate = _rscMgr.getString("RESULTS_CREATE_REPLICA");
                    wMformat = new MessageFormat(strReplicaCreate);
                    Object[] messageArgs = { snapName };
                    String strOutputMessage = wMformat.format(messageArgs);
                    
                    _resultsDoc.appendMessage(strOutputMessage,
                            0, errorLevel);
                    if (!wNaviError.success()) {
                        // On failure, the array's reason follows as an indented line at error
                        // level 2.
                        _resultsDoc.appendMessage(wNaviError.why(),
                                1, 2);
                    }
                }
            }
        } catch (Exception ex) {
        	// Any exception is logged. The caller then gets whatever snapWWN held, which is empty
        	// unless the lookup had already succeeded.
        	_logger.exception(ex);
        }
        return snapWWN;
    }
    
    
    /**
     * Folds a step outcome into _finalRetVal. From 0, a value of 1 or 2 gives 1. From 2, a value
     * of 0 or 1 gives 1. Once it is 1, it stays 1, so a single step can never raise it to 2 (0
     * then 2 gives 1).
     */
    private void computeFinalRetVal(int otherValue ) {
        if (_finalRetVal == configureFailure) {
            if (otherValue < _finalRetVal) {
                _finalRetVal = configureSomeErrors;
            }
        } else if (_finalRetVal == configureSuccess ) {
            if (otherValue > _finalRetVal) {
                _finalRetVal = configureSomeErrors;
            }
        } 
    }
    
    /**
     * This method connects the replica with the required internal objects.
     */
    private int _attachReplicasToServer(INaviObject vaFeature, ArrayList hostArray) {
    	ParamArrayList params = new ParamArrayList();
        String retText = "";
        int retVal = configureSuccess;
              
        // A missing feature marks failure, but the remaining steps still run.
        if (vaFeature == null) {
            retVal = configureFailure;
        }
        // Check that all target LUNs and Storage Groups are present.
        // If not add an error message to the results doc.
        if (_getStorageGroupAndSnapshotMountPoints() == false) {
            retVal = configureFailure;
        }

        if (_serverObjects != null && _serverObjects.size() > 0) {
        	WizardLUNAssignmentUtility wEachUtility = new WizardLUNAssignmentUtility();
        	wEachUtility.setStorageAssignmentObjects(
        	               _wSubsystem,   _serverListInfo, _replicaLUNs, Boolean.FALSE, _resultsDoc) ;
        	int assignRetVal = wEachUtility.performAssignment();
        	// The assignment result replaces retVal only when the earlier checks passed, so an
        	// earlier failure is kept.
        	if (retVal == configureSuccess)
        		retVal = assignRetVal;
        }
        
        // The storage group text is added only on full success with at least one snapshot.
        if(retVal == configureSuccess) {
        	if (hostArray != null && _replicaWWNs != null && _replicaWWNs.size() > 0) {
		         _resultsDoc.appendMessage(_rscMgr.getString("RESULTS_SG_TEXT"), 
		        		 1, -1);
        	}
		}
        
        try {
	        // A final poll refreshes state after the assignment. Its errors are logged and do not
	        // change retVal.
	        _wSubsystem.Poll(true, true, new String[] { "" }, new String[] { "" });
	      } catch (Exception e) {
	    	  _logger.exception(e);
	      }
		return retVal;
    }

    /**
     * This method get the storage group for the server and takes the replica LUN requested and
     * resets the value in the wizard object. If these objects are not present an error
     * message is placed in the results document.
     */
    private boolean _getStorageGroupAndSnapshotMountPoints() {
        boolean retVal = true;
        
        try {
        	// Polling first lets newly created snapshots and storage groups show up in the queries
        	// below.
        	SubsystemInfo.pollSubsystem(_wSubsystem.getNaviObject());
        } catch (Exception e) {
        	_logger.exception(e);
        }
        
        for (Map.Entry<String, ServerInfo> entry : (Set<Map.Entry>) _serverInfoList.entrySet()) {
        	ServerInfo wServerDisplayInfo = entry.getValue();
        	
        	try {
		    	// Only entries that have a group name but no resolved group object are looked up.
		    	// Lookup errors are logged, and the null check below then reports the group.
		    	if (wServerDisplayInfo._wStorageGroup == null && wServerDisplayInfo._SGName != null) {
		    		wServerDisplayInfo._wStorageGroup =(_wVAFeature.GetVirtualArrayByName(wServerDisplayInfo._SGName));
		        }
	        } catch (Exception e) {
	      	  _logger.exception(e);
	        }
	        // check for LUN and SG not being present, then no config will work
	        if (wServerDisplayInfo._wStorageGroup == null && wServerDisplayInfo._SGName != null) {
	            // SG is not accessible, no config will work
	            MessageFormat mf = new MessageFormat(_rscMgr.getString("STORAGE_GROUP_NOT_ACCESSIBLE"));
	            // The group name fills the message, which is appended at error level 2. The method
	            // still checks the remaining servers and LUNs before returning false.
	            String msgText = mf.format(new Object [] {wServerDisplayInfo._SGName});
	            _resultsDoc.appendMessage(msgText, 0, 
	                2);
	            retVal = false;
	        }
        }
        
        //make sure that all the LUNs are present in the array.  
        try {
        	// These are the fields requested for every snapshot LUN on the array.
        	String [] lunStatusFields = { "LUNumber", "Name", "WWN", "ObjectType"};
	        JEV_SnapLU[] wLUNList = 
	        	_wSubsystem.EV_HasSnapLUList(lunStatusFields);
	
	        // filter the list for LUNs that match the LUNs involved 
	        // in this replication session
	        if (wLUNList != null) {
		        for (int i = 0; i < wLUNList.length; i++) {
			        try {
			        	String wLUNWWN = wLUNList[i].WWN();
			            // Keeps only snapshots created in this run. The test is an exact,
			            // case-sensitive string match against the WWNs that _createSnapshotLUNs
			            // returned.
			            if (_replicaWWNs.contains(wLUNWWN)) {
			                // Each match is wrapped as a JEV_LU, the form handed to the assignment
			                // utility.
			                _replicaLUNs.add(new JEV_LU(wLUNList[i].getNaviObject()));
			            }
			        } catch (Exception e) {
		            	_logger.exception(e);
			        }
		        }
		    }  
        }  catch (Exception e) {
        	_logger.exception(e);
        } 
	    

        // Example: with 3 WWNs created and 2 found, the message gets expected 3 and current 1.
        // Here "current" is the count of missing LUNs, not the count found.
        if (_replicaLUNs.size() < _replicaWWNs.size()) {
            // some replica LUNs are not accessible
            MessageFormat mf = new MessageFormat(_rscMgr.getString("LUNS_NOT_ACCESSIBLE"));
            Long current = new Long(_replicaWWNs.size() - _replicaLUNs.size());
            Long expected = new Long(_replicaWWNs.size());
            String msgText = mf.format(new Object [] {expected, current});
            _resultsDoc.appendMessage(msgText, 0, 
                2);
            retVal = false;
        }
        return retVal;
    }

}

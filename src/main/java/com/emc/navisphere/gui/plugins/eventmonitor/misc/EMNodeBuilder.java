/*
 * Tree-node reloader for event-monitor nodes that picks what to load from the node id:
 * "EventProfile" lists the templates mapped between a storage system and its monitor,
 * "GroupTemplates" lists all of a monitor's templates, and "MonitorSubsystem" lists the storage
 * systems that monitor covers. The node's _parent supplies the instance names, and for
 * "EventProfile" the parent's tree parent is the monitor. Observers and reload properties are set
 * on UpdateCount, so these nodes reload on UpdateCount changes, which for "EventProfile" includes
 * those of the peer of a non-central monitor.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;

import java.util.Vector;

import javax.swing.tree.TreeNode;

public class EMNodeBuilder extends DefaultReloader
{
    private IFxCoreLogger _logger = null;

    public EMNodeBuilder()
    {
	super();
	FxCoreLogManager logManager = FxCoreLogManager.getInstance();
	_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

    @Override
    public boolean initializeValidation()
    {
	// Only the two folder ids get UpdateCount as their reload property here; "EventProfile" sets
	// it in appendChangeObservers, and the superclass's validation result is returned unchanged.
	boolean bValidated = super.initializeValidation();
	if (bValidated) {
	    if (getNodeID().equals("GroupTemplates")
		|| getNodeID().equals("MonitorSubsystem")) {
		//Update on the UpdateCount
		String props[] = { "UpdateCount" };
		setReloadProperties(props);
		bValidated = true;
	    }
	}
	return bValidated;
    }

    @Override
    protected void appendChangeObservers(BatchObserverRequest request)
    {
	try {
	    super.appendChangeObservers(request);
            if (getNodeID().equals("EventProfile")) 
            {
		CLARiiONTreeNode parent = null;
		// _parent is the storage-system node and its tree parent is the monitor node, the same
		// pairing getEventProfiles uses; the observer goes on the monitor's UpdateCount.
		parent = (CLARiiONTreeNode)((TreeNode)_parent).getParent();
		INaviInstanceName instanceName = parent.getInstanceName();
		ObserverRequest monitorRequest =
		    new ObserverRequest(parent.getInstanceName(),
					ObserverRequest.getProperties("UpdateCount"),
					this, //Observer,
					1,
					_observerManager);
		request.addRequest(monitorRequest);
		String props[] = { "UpdateCount" };
		setReloadProperties(props);
		// Treated as central unless the pooled monitor has an IsCentralized property that reads
		// false, so a missing object or property adds no peer observer.
		boolean isCentralEMSA = true;
		INaviObject object = ObjectPool.getInstance().getObject(instanceName);
		if (null != object) {
		    INaviProperty isCentralizedProperty = object.getPropertyByName("IsCentralized");
		    if (null != isCentralizedProperty) {
			INaviValue value = isCentralizedProperty.getValue();
			isCentralEMSA = value.getAsBool();
			if (!isCentralEMSA) {
			    //add peerEMSA to observer
			    EmUtil emUtil = new EmUtil();
			    INaviObject peerEMSA = emUtil.getPeerEMSA(object);
			    if (null != peerEMSA) {
				instanceName = peerEMSA.getInstanceName();
				if (null != instanceName) {
				    ObserverRequest observerRequest =
					new ObserverRequest(instanceName,
							    ObserverRequest.getProperties("UpdateCount"),
							    this, //Observer,
							    1,
							    _observerManager);
				    request.addRequest(observerRequest);
				}
			    }

			}
		    }
		}
            }
	}catch(NaviAPIException naviapiex) {
	    _logger.debug("NaviAPIException occurred while checking IsCentralized",
			  "EMNodeBuilder::appendChangeObservers()", "");
	}catch(IllegalArgumentException iae){
	    _logger.debug("IllegalArgumentException occurred while creating ObserverRequest",
			  "EMNodeBuilder::appendChangeObservers()", "");
	}
    }

    /**
     * Builds the children of the current node. This method is called whenever the children of the current node have to
     * be populated and the population has not already been done.
     *
     * @return an array of INaviObject, that are the children of the current node.
     */
    protected INaviObject[] loadChildren() {
        INaviObject[] children = null;

        // Any other node id also ends up with an empty array rather than null.
        if (getNodeID().equals("EventProfile")) {
            children = getEventProfiles();
        }
        else if (getNodeID().equals("GroupTemplates")) {
            children = getGroupsTemplates();
        }
        else if (getNodeID().equals("MonitorSubsystem")) {
            children = getMonitorSubsystems();
        }

        if (children == null) {
           // make sure it can be expanded
            children = new INaviObject[0];
        }

        return children;
    }

    /**
     * For a K10 host the only child is the monitor's own storage system, or null when it has none.
     * Otherwise the result is each storage system whose host, in the host-to-system table from
     * getHostWithsubsys, is a host this monitor watches or the monitor's own host, each listed
     * once.
     */
    protected INaviObject[] getMonitorSubsystems() 
    {
	EmUtil emUtil = new EmUtil();
	Vector myVector = new Vector();

	try {
	    // check first if monitor is K10
	    INaviObject emsa = ObjectPool.getInstance().getObject(_parent.getInstanceName());
	    // The pooled object is read without creating it; when it is absent, the non-K10 path below
	    // creates it with getOrCreateObject.
	    if ((emsa != null) && emsa.getPropertyByName("IsK10Host").getValue().getAsBool()) {
		// if K10 just get the parent for the nodes name
		TopLevelObjectManager topLevelObjectManager = TopLevelObjectManager.getInstance();
		INaviObject subsystem = topLevelObjectManager.getSubsystembyEmsa(emsa);
		if (subsystem != null) {
		    INaviObject[] children = new INaviObject[1];
		    children[0] = subsystem;
		    return children;
		}
		else {
		    return null;
		}
	    }
	}
	catch(NaviAPIException ex)
	    {
		FxCoreLogManager logManager = FxCoreLogManager.getInstance();
		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		logger.log( FxCoreLevel.ERROR, "", ex ); //<<localizable>>
		return null;
	    }

	// this section is for NON K10 array
	INaviObject emsa = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());
	if (emsa == null) {
	    // no monitor chosen (a details table whose master selection was cleared)
	    return null;
	}
	INaviObject emConfig = emUtil.getEmconfig(emsa);

	String[] monitoredHostNames = null;
	Object[][] mapper = null;
	String monitorHostName = ((emsa.getPropertyValueByName("HostName")));
	try {
	    // get the host names of the hosts monitored by this monitor.
	    monitoredHostNames = emUtil.getMonitoredHosts(emConfig);
	    //get a list lf all subsystems and their hosts from the servers
	    mapper = emUtil.getHostWithsubsys();
	} catch(Exception ex) {
	    FxCoreLogManager logManager = FxCoreLogManager.getInstance();
	    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(getClass().getName());
	    logger.log( FxCoreLevel.ERROR, "", ex ); //<<localizable>>
	    return null;
	}

	try {
	    // go through all the monitored host names and for each monitored host
	    // find the storage system it manages.
	    for (int i = 0; i < monitoredHostNames.length; i++){
		// Each mapper row holds a host name at index 0 and a storage-system name at index 1.
		// Example: watched hosts {h1}, monitor host m and rows {h1,S1}, {m,S2}, {h3,S3} give S1
		// and S2. With no watched hosts the outer loop never runs, so not even the monitor's own
		// system is added.
		for (int j = 0; j < mapper.length; j++){
		    if ((monitoredHostNames[i].compareTo((String) mapper[j][0]) == 0)
			|| (monitorHostName.compareTo((String) mapper[j][0]) == 0))
                    {
			INaviObject subSystem = null;
			subSystem = emUtil.getSubsystemByName((String) mapper[j][1]);
			if (!myVector.contains(subSystem))
			    myVector.add(subSystem);
		    }
		}
	    }
	} catch (NullPointerException ex) {
	    // If nothing is being monitored.
	    if (mapper != null){
		for (int i = 0; i < mapper.length; i++){
		    if (monitorHostName.compareTo((String) mapper[i][0]) == 0) {
			INaviObject subSystem = null;
			subSystem = emUtil.getSubsystemByName((String) mapper[i][1]);
			if (!myVector.contains(subSystem))
			    myVector.add(subSystem);
		    }
		}
	    }
	}

	INaviObject[] myRet = new INaviObject[myVector.size()];
        myVector.copyInto(myRet);
	
	return myRet;
    }

    protected INaviObject[] getGroupsTemplates()
    {
	EmUtil emUtil = new EmUtil();
	INaviObject emsa = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());
	return emUtil.getProfilesByID( null, emsa , "all");
    }

    protected INaviObject[] getEventProfiles()
    {
	EmUtil emUtil = new EmUtil();
	// Same pairing as appendChangeObservers: _parent is the storage system and its tree parent is
	// the monitor.
	CLARiiONTreeNode parent = (CLARiiONTreeNode)((TreeNode)_parent).getParent();
	INaviInstanceName subSystemInstanceName = _parent.getInstanceName();
	INaviInstanceName emsaInstanceName = parent.getInstanceName();
	INaviObject subsystem = getNaviObject(subSystemInstanceName);
	INaviObject emsa = getNaviObject(emsaInstanceName);
	return emUtil.getProfilesBySubsystem(subsystem, emsa);
    }
}

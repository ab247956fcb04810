/*
 * Holds the settings collected by the event-monitor template wizard and writes the resulting
 * template to the array system. The constructor loads the wizard XML, which getDocument returns
 * and getStepList reads for step ids. Setters fill in the monitoring type, host maps, monitored
 * hosts, timeout and log size, and getConfigurationSummary renders them as text. saveData checks
 * the template name, saves and stores the template, then runs _applyDistributedMoitor when the
 * type is 1 and _applyCentraMoitor otherwise. Both apply paths get an SA, take a locked copy of
 * its config, create or replace the profile, add mappings, set nonzero limits and save.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.eventmonitor.base.EmData;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.StringMap;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Many members used here are inherited rather than declared, among them _util, _strTemplateName,
 * _nTplRev, _bLogToSystem, _bSingleNotification, _nDialogType, saveTemplate, addEventDescription,
 * addResponses and getResources.
 */
public class EmWizardData extends EmData {
    // resource Manage
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    private JNfxVersionManager    _versionManager   = JNfxVersionManager.getInstance();

    // The Step Manager (helper)
    private StateMachine _stateMachine = new JNfxStateMachine(this);
    
    // configuration: distributed or centralized
    private int _nMonitoringType = 0;
    
    // sub, host and template vector
    private ArrayList _distHostSubMap = new ArrayList();
    
    // centra monitoring host, template and sub hosts vector
    private String _strCentraHost = null;
    /**
     * Entries are StringMap pairs: _applyCentraMoitor maps the template to the first string and
     * adds the second string as a monitored host, while the summary prints only the first.
     */
    private ArrayList _centraSubHostMap = new ArrayList();
    /**
     * The current monitored hosts; _applyCentraMoitor compares them with _copyOfMonitoredHosts to
     * decide which hosts to add and which to remove.
     */
    private ArrayList _monitoredHosts = new ArrayList();
    /**
     * Snapshot of the monitored hosts as they were before editing, filled by
     * setOriginalCopyOfMonitoredHost.
     */
    private ArrayList _copyOfMonitoredHosts = new ArrayList();

    // Time out and log size
    private int _nTimeOut = 0;
    /**
     * For both the timeout and the log size, zero means "do not send": the apply methods only
     * issue the matching command when the value is nonzero.
     */
    private int _nLogSize = 0;
    
    // the wizard doc
    private Document _wizardDoc = null;
    /**
     * Read only by _applyCentraMoitor, and only when _centraSubHostMap is empty.
     */
    private boolean _bSelDakota = false;

    /** 
     * The default constructor.<br>
     */
    public EmWizardData()
    {
        _nDialogType = 0;
        // The document is loaded once per instance, and getDocument and getStepList both read this
        // same object.
        _wizardDoc = WizardBuilder.getInstance()
                         .getWizardXmlDoc("/wizards/eventmonitor/EmWizard.xml");
    }

    /** 
     * Get the doc associated with the wizard.<br>
     * @return Document.<br>
     */
    public Document getDocument()
    {
        return _wizardDoc;
    }

    /** 
     * Get the state maching of a wizard, which is used by other classes to control the flow of the wizard.<br>
     * @return StateMachine.<br>
     */
    public StateMachine getStateMachine()
    {
        return _stateMachine;
    }

    /** 
     * Get the step list of the wizard.<br>
     * @return ArrayList.<br>
     */
    public ArrayList getStepList()
    {
        // Walks only the direct children of the document's first node. Each child that has
        // attributes adds its "id" value, in document order, and text nodes are skipped because
        // they have no attributes. On an exception, the error is printed and the ids gathered so
        // far are returned.
        ArrayList list = new ArrayList();
        try {
            Node root = _wizardDoc.getFirstChild();
            NodeList children = root.getChildNodes();
            Node child = null;
            String strId = null;
            NamedNodeMap namedNodeMap = null;
            for(int i=0; i<children.getLength(); ++i) {
                child = children.item(i);
                if(child != null && child.hasAttributes()) {
                    namedNodeMap = child.getAttributes();
                    try{
                        Node idNode=namedNodeMap.getNamedItem("id");
                        strId = idNode.getNodeValue();
                    }catch(java.lang.NullPointerException e)
                    {
                    }
                    list.add(strId);
                }
            }
        }
        catch(Exception e) {
            System.err.println(getClass().toString()+"-"+e.toString());
        }
        return list;
    }

    ////////////////////////////////////////////////////////////////////
    
    public int getMonitoringType()
    {
        // 1 selects distributed monitoring and any other value selects central monitoring, both in
        // saveData and in getConfigurationSummary.
        return _nMonitoringType;
    }
    
    public void setMonitoringType(int nType)
    {
        _nMonitoringType = nType;
    }
    
    public void setDistHostSubMap(ArrayList vecHostSubMap)
    {
        // Stores the caller's list itself rather than a copy. Each entry is a StringMap whose
        // first string is the host whose SA is looked up and whose second string is the mapping
        // target.
        _distHostSubMap = vecHostSubMap;
    }
    
    public void setCentraHost(String strHost)
    {
        _strCentraHost = strHost;
    }
    
    public String getCentralHost()
    {
        return _strCentraHost;
    }
    
    public void setCentraSubHostMap(ArrayList vecSubHosts)
    {
        _centraSubHostMap = vecSubHosts;
    }
    
    public void setMonitoredHosts(String[] monitoredHosts)
    {
    	// Clearing first makes repeated calls replace the list instead of appending to it. A null
    	// array leaves the list empty, and copying the elements keeps later changes to the array
    	// out of this list.
    	_monitoredHosts.clear();
    	if(monitoredHosts != null) {
    		for(int i=0; i<monitoredHosts.length; ++i)
    			_monitoredHosts.add(monitoredHosts[i]);
    	}
    }
    
    public void setOriginalCopyOfMonitoredHost(String[] monitoredHosts)
    {
    	// Same copy rules as setMonitoredHosts, but fills the before-editing snapshot.
    	_copyOfMonitoredHosts.clear();
    	if(monitoredHosts != null) {
    		for(int i=0; i<monitoredHosts.length; ++i)
    			_copyOfMonitoredHosts.add(monitoredHosts[i]);
    	}    	
    }
    
    /**
     * Returns a new array each call, so callers cannot change the stored list. For example, a list
     * holding "a" and "b" yields a two-element array with those strings.
     */
    public String[] getMonitoedHosts()
    {
    	if(_monitoredHosts != null) {
    		String[] hosts = new String[_monitoredHosts.size()];
    		for(int i=0; i<_monitoredHosts.size(); ++i)
    			hosts[i] = (String) _monitoredHosts.get(i);
    		return hosts;
    	}
    	else
    		return null;
    }
    
    public void setTimeOut(int nTimeout)
    {
        _nTimeOut = nTimeout;
    }
    
    public int getTimeOut()
    {
        return _nTimeOut;
    }
        
    public void setLogSize(int nLogSize)
    {
        _nLogSize = nLogSize;
    }
    
    public int getLogSize()
    {
        return _nLogSize;
    }
    
    /**
     * Builds the summary from the title and a separator, then adds one of two layouts. Example:
     * distributed, one map ("h1","s1"), timeout 30, log size 100 gives the title, separator,
     * distributed header, "h1 -- s1", a new line, the timeout label with "30" and a new line, then
     * the log size label with "100" and a new line.
     */
    public String getConfigurationSummary()
    {
        JNfxResourceManager res = getResources();
        int i = 0;
        Object[] vPair = null;
        
        String strConfigSummary = res.getString("CONFIG_SUMMARY_TITLE");
        strConfigSummary += res.getString("CONFIG_SUMMARY_SEPERATOR");
        
        // 1 = distributed monitoring
        if(_nMonitoringType == 1) {
            strConfigSummary += res.getString("CONFIG_SUMMARY_DIST_MONITOR_HOST_STR");
            for(i=0; i<_distHostSubMap.size(); ++i) {
                StringMap strMap= (StringMap) _distHostSubMap.get(i);
                String strHost = strMap.getFirstString();
                String strMappedHost=strMap.getSecondString();
                
                String strTemp = strHost+ " -- " + strMappedHost;
                strConfigSummary += strTemp;
                strConfigSummary += res.getString("NEW_LINE_STR");
            }
            
            strConfigSummary += res.getString("CONFIG_SUMMARY_TIMEOUT_STR");
            strConfigSummary += _nTimeOut+res.getString("NEW_LINE_STR");
            
            strConfigSummary += res.getString("CONFIG_SUMMARY_LOGSIZE_STR");
            strConfigSummary += _nLogSize+res.getString("NEW_LINE_STR");
        }
        else {
            // Central layout. An unset host is joined as the text "null", because Java string
            // concatenation renders a null reference that way.
            strConfigSummary += res.getString("CONFIG_SUMMARY_CENTRA_MONITOR_HOST_STR");
            strConfigSummary += _strCentraHost + res.getString("NEW_LINE_STR");        

            strConfigSummary += res.getString("CONFIG_SUMMARY_TIMEOUT_STR");
            strConfigSummary += _nTimeOut + res.getString("NEW_LINE_STR");
            
            strConfigSummary += res.getString("CONFIG_SUMMARY_LOGSIZE_STR");
            strConfigSummary += _nLogSize+res.getString("NEW_LINE_STR");
            
            // Monitored hosts
            if(_monitoredHosts != null && _monitoredHosts.size() > 0) {
            	strConfigSummary += res.getString("CONFIG_SUMMARY_MONITORED_HOST_STR");
            	strConfigSummary += res.getString("NEW_LINE_STR");
            	for(i=0; i<_monitoredHosts.size(); ++i) {
            		strConfigSummary += "  "+_monitoredHosts.get(i);
            		strConfigSummary += res.getString("NEW_LINE_STR");
            	}
            	strConfigSummary += res.getString("NEW_LINE_STR");
            }
            
            // Each central sub-host map adds a new line and its indented first string. With no
            // maps, only the label and a trailing space appear before the double new line.
            strConfigSummary += res.getString("CONFIG_SUMMARY_MANAGED_STORAY_SYSTEM_STR")+" ";
            String strersource = "";
            for(i=0; i<_centraSubHostMap.size(); ++i) {
                strersource += res.getString("NEW_LINE_STR");
                strersource += "  ";
                strersource += ((StringMap)_centraSubHostMap.get(i)).getFirstString();
            }
            strConfigSummary += strersource;
            strConfigSummary += res.getString("DOUBLE_NEW_LINE_STR");
        }
        
        return strConfigSummary;
    }
        
    /**
     * Saving Template/Hosts association settings into the array system
     *
     * @return    boolean true success, otherwise false
     */    
    public boolean saveData()
    {
        // Order matters: a name clash stops before anything is written, then the inherited
        // saveTemplate runs, then the profile is stored in the DB, and only after that is it
        // applied to hosts.
        if(_util.getProfileByName(_strTemplateName) != null)
        {
            // template exists
            String errorMsg = getResources().getString("MSG_TEMPLATE_STR");
            Object vMsgParmas[] = {_strTemplateName};
            JNfxMessageBox.showErrorMessage(new MessageFormat(errorMsg).format(vMsgParmas),
                                            getResources().getString("ERR_CREATEING_TEMPLATE_TITLE"));
            return false;
        }
        
        if(! super.saveTemplate())
            return false;
        
        try
        {
            INaviValue value = _util.storeProfileInDB(_strTemplateName);
            // A null result from storeProfileInDB counts as success. On failure the translated
            // error is shown with a confirmation, and only a reply of 16 lets saving go on.
            if (value!=null && !new ErrorWrapper(value).getSuccess())
            {
                String[] arrResult = new String[1];

                // Writes the translated error text into arrResult[0], which is then shown in the
                // confirmation box.
                JNfxMessageBox.getTranslationErrorString(value, false, arrResult);
            
                int nReturn = JNfxMessageBox.showConfirmationMessage(arrResult[0],
                                                                     getResources().getString("ERR_STORE_TEMPLATE_STR"));
                if(nReturn != 16)
                    return false;
            }
            
            boolean bSuccess = true;
            // The same type test as getConfigurationSummary: 1 means distributed and anything else
            // means central.
            if(_nMonitoringType == 1) {
                bSuccess = _applyDistributedMoitor();
            }
            else {
                bSuccess = _applyCentraMoitor();
            }
            
            // The success box appears only when applying succeeded; the apply methods show their
            // own errors.
            if(bSuccess) {
            	String title = _rscMgr.getString("WIZARD_TEMPLATE_CREATION_TITLE");
            	String msgSuccess = _rscMgr.getString("WIZARD_TEMPLATE_CREATION_SUCCESS_STR");
            	JNfxMessageBox.showMessage(msgSuccess, title);
            }
            
            return bSuccess;
        }
        catch (Exception e)
        {
            // Any exception during storing or applying makes saveData return false.
            e.printStackTrace();
        }

        return false;
    }
    
    /**
     * For each distributed host, takes a locked copy of its config, creates or replaces the
     * profile, maps it, applies limits and saves. A missing SA or config returns false at once,
     * and hosts already saved stay saved. A failed save marks the result false but the loop goes
     * on. Exceptions unlock that host's config, mark the result false and continue.
     */
    public boolean _applyDistributedMoitor()
    {
        boolean bResult = true;
        int i=0;
        for(i=0; i<_distHostSubMap.size(); ++i)
        {
            INaviObject emSA = null;
            INaviObject emConfig = null;
            
            try{
                StringMap strMap= (StringMap) _distHostSubMap.get(i);
                String strHost = strMap.getFirstString();
                String strMappedHost=strMap.getSecondString();
                
                // A missing SA returns false at once and skips the remaining hosts.
                emSA = _util.getEmSaByHostName(strHost);
                if(emSA == null)
                    return false;
                
                // Lock and get emconfig
                emConfig = _util.getCopyOfEmconfig(emSA);
                if(emConfig == null)
                    return false;
                
                // A new profile is created and filled. An existing one is first confirmed by the
                // user, then removed and recreated, so its event descriptions and responses are
                // rebuilt from the wizard data.
                if(! _util.profileExistsInConfig(emConfig, _strTemplateName)) {
                    // create profile and add mapping                    
                    INaviObject profile = _util.createProfileInConfig(emConfig, _strTemplateName, 
                                                                      _nTplRev, _bLogToSystem, _bSingleNotification);
                    if(profile == null) {
                        JNfxMessageBox.showErrorMessage(getResources().getString("MSG_CREATE_TEMPLATE_STR"),
                                                        getResources().getString("ERR_CREATEING_TEMPLATE_TITLE"));
                        // Unlock config
                        _util.unlockConfig(emConfig);
                        return false;
                    }

                    addEventDescription(profile);
                    addResponses(profile);
                }
                else { // update
                    String msg = getResources().getString("MSG_TEMPLATE_STR2");
                    Object vMsgParams[] = {_strTemplateName};                    
                    int nReturn = JNfxMessageBox.showConfirmationMessage(new MessageFormat(msg).format(vMsgParams),
                                                                         getResources().getString("MSG_WARNING_REMOVING_TEMPLATE_STR"));
                    if(nReturn != 16) {
                        // Unlock config
                        _util.unlockConfig(emConfig);
                        return false;
                    }

                    // call command
                    INaviObject profile = null;
                    // The old profile is removed from the same config copy before
                    // createProfileInConfig adds the new one under the same name.
                    _util.executeCommand(emConfig, "RemoveEventProfile", "profileName", _strTemplateName);
                   
                    profile = _util.createProfileInConfig(emConfig, _strTemplateName, 
                                                          _nTplRev, _bLogToSystem, _bSingleNotification);
                    if(profile == null) {
                        JNfxMessageBox.showErrorMessage(getResources().getString("MSG_CREATE_TEMPLATE_STR"),
                                                        getResources().getString("ERR_CREATEING_TEMPLATE_TITLE"));
                        // Unlock config
                        _util.unlockConfig(emConfig);
                        return false;
                    }

                    addEventDescription(profile);
                    addResponses(profile);
                }
                    
                // add mapping
                _util.addMappingToConfig(emConfig, _strTemplateName, strMappedHost);
                
                // configuring log size
                if(_nLogSize != 0)
                    _util.executeCommand(emConfig, "SetMonitorLogFileMaxSize", "maxEntries", _nLogSize);
                
                // configuring timeout
                if(_nTimeOut != 0)
                    _util.executeCommand(emConfig, "SetNetworkTimeout", "timeout", _nTimeOut);    
                
                // commit the config
                INaviValue value = _util.saveConfiguration(emSA);
                // Saving is per host. A failed save shows an error naming that host and clears the
                // result, but the loop still moves on to the next host.
                ErrorWrapper error = new ErrorWrapper(value);
                if(! error.getSuccess()) {
                    String msg = getResources().getString("SAVE_CONFIG_TITLE2");
                    Object vMsgParmas[] = {strHost};
                    JNfxMessageBox.showErrorMessage(value, new MessageFormat(msg).format(vMsgParmas));
                    bResult &= false;
                }
            }
            catch(NaviAPIException nae) {
                // Both catch blocks unlock this host's config, clear the result and let the loop
                // continue.
                nae.printStackTrace();
                // Unlock config
                _util.unlockConfig(emConfig);
                bResult = false;
            }
            catch(Exception e) {
                e.printStackTrace();
                // Unlock config
                _util.unlockConfig(emConfig);
                bResult = false;
            }
        } 
        
        return bResult;
    }
    
    /**
     * Applies the template to the single central host in this order: monitored-host changes,
     * create or replace the profile, sub-host mappings or group template, log size, timeout, then
     * save. The save result is the return value.
     */
    public boolean _applyCentraMoitor()
    {
        INaviObject emSA = null;
        INaviObject emConfig = null;
        int j=0;
        try{
            // Lock and get emconfig
            emSA = _util.getEmSaByHostName(_strCentraHost);
            if(emSA == null)
               return false;
            emConfig = _util.getCopyOfEmconfig(emSA);
            if(emConfig == null)
                return false;
            
            // MonitoredHosts 
            if(_monitoredHosts != null) {
            	// Errors while changing monitored hosts are printed and swallowed, so the profile
            	// steps still run.
            	try {
	            	ArrayList removeList = new ArrayList();
	            	ArrayList addList = new ArrayList();
	            	// processMonitoredHosts fills removeList and addList from the original and
	            	// current host lists. Additions are applied before removals.
	            	_util.processMonitoredHosts(_copyOfMonitoredHosts, _monitoredHosts, removeList, addList);            		
            		for(j=0; j<addList.size(); ++j) {
            			String strHost = (String) addList.get(j);
            			_util.addMonitoredHost(emConfig, strHost);
            		}
            		
            		for(j=0; j<removeList.size(); ++j) {
            			String strHost = (String) removeList.get(j);
            			_util.removeMonitoredHost(emConfig, strHost);
            		}
            	}
            	catch(Exception e) 
            	{
            		e.printStackTrace();
            	}
            }
            
            // create profile and add mapping 
            if(! _util.profileExistsInConfig(emConfig, _strTemplateName)) {
                INaviObject profile = _util.createProfileInConfig(emConfig, _strTemplateName, _nTplRev, 
                                                                  _bLogToSystem, _bSingleNotification);
                if(profile == null) {
                    JNfxMessageBox.showErrorMessage(getResources().getString("MSG_CREATE_TEMPLATE_STR"),
                                                    getResources().getString("ERR_CREATEING_TEMPLATE_TITLE"));

                    // Unlock the config file for the system.
                    _util.unlockConfig(emConfig);
                    return false;
                }
                
                addEventDescription(profile);
                addResponses(profile);             
            }
            else {
                // Same confirm, remove and recreate sequence as in the distributed path; any reply
                // other than 16 unlocks the config and returns false.
                String msg = getResources().getString("MSG_TEMPLATE_EXIST_STR");
                Object vMsgParmas[] = {_strTemplateName};
                int nReturn = JNfxMessageBox.showConfirmationMessage(new MessageFormat(msg).format(vMsgParmas),
                                                                     getResources().getString("MSG_WARNING_REMOVING_TEMPLATE_STR"));
                if(nReturn != 16) {
                    _util.unlockConfig(emConfig);
                    return false;
                }

                // Remove the existing event profile
                _util.executeCommand(emConfig, "RemoveEventProfile", "profileName", _strTemplateName);
                INaviObject profile = _util.createProfileInConfig(emConfig, _strTemplateName, _nTplRev, 
                                                                  _bLogToSystem, _bSingleNotification);
                if(profile == null) {
                    JNfxMessageBox.showErrorMessage(getResources().getString("MSG_CREATE_TEMPLATE_STR"),
                                                    getResources().getString("ERR_CREATEING_TEMPLATE_TITLE"));

                    // Unlock the config file for the system.
                    _util.unlockConfig(emConfig);
                    return false;
                }
                addEventDescription(profile);
                addResponses(profile);
            }
            
            // The group template is applied only when there are no sub-host maps and
            // setDakotaSelection(true) was called; it uses the SA's HostName property.
            if(_centraSubHostMap.size() == 0) {
            	// if user select dakota, apply the group template to all in the SG
            	if(getDakotaSel()) {
	            	 String strHost = emSA.getPropertyValueByName("HostName");
	            	 _setGroupTemplate(emConfig, _strTemplateName, strHost);
            	}
            }
            // For each pair, the second string becomes a monitored host and the first string
            // receives the template mapping.
            for(int i=0; i<_centraSubHostMap.size(); ++i) {
                StringMap mapSubHost = (StringMap) _centraSubHostMap.get(i);
                String strSub = mapSubHost.getFirstString();
                String strHost= mapSubHost.getSecondString();
                _util.addMonitoredHost(emConfig, strHost);
                // add mapping                    
                _util.addMappingToConfig(emConfig, _strTemplateName, strSub);
            }
                    
            // configuring log size
            if(_nLogSize != 0)
                _util.executeCommand(emConfig, "SetMonitorLogFileMaxSize", "maxEntries", _nLogSize);
            
            // configuring timeout
            if(_nTimeOut != 0)
                _util.executeCommand(emConfig, "SetNetworkTimeout", "timeout", _nTimeOut);    
            
            // commit the config
            INaviValue value = _util.saveConfiguration(emSA);
            ErrorWrapper error = new ErrorWrapper(value);
            // When the save fails, the error names the central host and the method returns false.
            if(error.getSuccess())
                return true;
            else {
                String msg = getResources().getString("SAVE_CONFIG_TITLE2");
                Object vMsgParmas[] = {_strCentraHost};
                JNfxMessageBox.showErrorMessage(value, new MessageFormat(msg).format(vMsgParmas));
                return false;
            }
        }
        catch(NaviAPIException nae) {
            // Both catch blocks unlock the config and return false.
            nae.printStackTrace();
            _util.unlockConfig(emConfig);
            return false;
        }
        catch(Exception e) {
            e.printStackTrace();
            _util.unlockConfig(emConfig);
            return false;
        }
    }
    
    public void setDakotaSelection(boolean bSelected)
    {
    	_bSelDakota = bSelected;
    }
    
    public boolean getDakotaSel()
    {
    	return _bSelDakota;
    }
    
    /**
     * Looks up the host's IP through a new EmUtil. When IsRemoteAgentAtLeast returns false for
     * "6.6.0", it sets the group template name and its existence flag; in every case it then maps
     * the template to "all". A NaviAPIException is printed and swallowed, so the caller goes on to
     * save.
     */
    private void _setGroupTemplate(INaviObject emConfig, String strTemplateName, String strHost)
    {
        try{
        	EmUtil util = new EmUtil();
        	String ipAdr = util.getIPAddressFromEvserverByHostName(strHost);
        	if(!util.IsRemoteAgentAtLeast(ipAdr, "6.6.0"))
        	{
	        	_util.executeCommand(emConfig, "SetGroupTemplateName", "name", strTemplateName);
	        	_util.executeCommand(emConfig, "SetDoesGroupTemplateExist", "doesExist", true);
        	}
            _util.addMappingToConfig(emConfig, strTemplateName, "all");
        }
        catch(NaviAPIException nae) {
            nae.printStackTrace();
        }
    }
}

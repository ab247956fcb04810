/*
 * Gives the storage group property dialog its title, its confirmation text and a host ID limit.
 * The constructor copies the subsystem name and the storage group object from the parent dialog,
 * and the later methods use those copies. Each message method joins a list of names with
 * StorageGroupUtility.getNamesToDisplay and puts the result into placeholder {0} of its own
 * resource format.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

public class SGUtil {

    boolean _bProcessTableChangeListeners = true;
    private INaviObject _objectStorageGroup = null;    
    private ObserverManager _obsMgr = null;
    private BatchObserverRequest batchRequest = null;
    private String _strSubsystemName = "";
    private JNfxResourceManager _rscMgr = null;
    private StorageGroupPropertyEnhancedDialog _objParent = null;

    /**
     * Only the references are copied here, so if the parent later assigns new values to its
     * fields, this helper keeps the old ones.
     */
    public SGUtil(StorageGroupPropertyEnhancedDialog parent) {
	_objParent = parent;
	_rscMgr = new JNfxResourceManager("StorageGroup");
	_strSubsystemName = _objParent._strSubsystemName;
	_objectStorageGroup = _objParent._objectStorageGroup;
    }

    // Sets the title Sub-system Name/Management Name.
    public String getTitle() {
	String strTitle = "";
	String strFormat = _rscMgr.getString("STORAGEGROUPPROP_STR_DIALOG_TITLE");
	MessageFormat mf = new MessageFormat(strFormat);
	// With no storage group, the title is an empty string.
	if (_objectStorageGroup != null) {
	    Object[] argTitle = new Object[] {_strSubsystemName, _objectStorageGroup.getPropertyByName("Name").getValue()};
	    strTitle = mf.format(argTitle);
	}
	return strTitle;
    }
    
    public Object makeObj(final String item)  {
        // The returned object has no other members; its toString gives back the string it was
        // built from.
        return new Object() { public String toString() { return item; } };
    }
    
    public ArrayList<String> getNames(Vector vector)
    {
		ArrayList items = new ArrayList();
		// A null or empty vector yields an empty list.
		if (vector == null || vector.size() <= 0)  
		    return items;
		
		for (int i =0; i < vector.size(); i++)
		{
		    INaviObject object  = (INaviObject)vector.get(i);
		    // Objects of class EV_HBAPortList add their HostName; all other objects add their
		    // Name, in vector order.
		    if (object.classIsA("EV_HBAPortList")) {
				items.add(object.getPropertyValueByName("HostName"));
		    }
		    else {
		    	items.add(object.getPropertyValueByName("Name"));
		    }
		}
		return items;
    }
    
    public String getLUNsRemovedMessage(ArrayList<String> names) {
		   return getMessage(names, _rscMgr.getString("STORAGEGROUPPROP_STR_REMOVE_LUNS_MSG_FORMAT")); 
    }
    
    public String getLUNsAddedMessage(ArrayList<String> names) {
		   return getMessage(names, _rscMgr.getString("STORAGEGROUPPROP_STR_ADD_LUNS_MSG_FORMAT")); 
    }
    
    public String getHostsAddedMessage(ArrayList<String> names) {
		   return getMessage(names, _rscMgr.getString("STORAGEGROUPPROP_STR_ADD_HOSTS")); 
    }
        
    public String getHostsRemovedMessage(ArrayList<String> names) {
		   return getMessage(names, _rscMgr.getString("STORAGEGROUPPROP_STR_REMOVE_HOSTS")); 
    }   
    
    public String displayMulitpleHostsMess(ArrayList<String> names) {
		    return getMessage(names, _rscMgr.getString("STORAGEGROUPPROP_STR_MULTIPLEHOSTS")); 
    }
    
    /**
     * Every public message method uses this one helper, so all of them share the same name joining
     * and differ only in the format string.
     */
    private String getMessage(ArrayList<String> names, String strResource)
    {
		       StringBuffer strMsg = StorageGroupUtility.getNamesToDisplay(names);
		       String Message = "";
		       Object[] argMsg = new Object[] {strMsg.toString()};
		       Message = (new MessageFormat(strResource)).format(argMsg);
		       return Message;
    }

    public String getStorageGroupNameChangedMessage() {
        return _rscMgr.getString("STORAGEGROUPPROP_STR_CONFIRM_NAMECHANGE");
    }
    
    public int getMaxHostID() {
		// The limit is 255 unless the CIMOM behind the storage group is at version 6.29.0 or
		// later.
		int maxHostID = 255;
		// If CIMOM is >= 6.29.0
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_objectStorageGroup, "6.29.0") == true)
		    maxHostID = 1023; // >255 hosts support.
       return maxHostID;
    }
}

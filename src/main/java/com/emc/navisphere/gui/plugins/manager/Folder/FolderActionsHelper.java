/*
 * Checks folder objects by their folderType property, where a value of 0 marks a user-defined
 * folder. AllUserDefinedFolders refreshes folderType for a selection and tells whether every
 * object qualifies; FolderActions uses it to decide whether destroy and select-LUNs are shown.
 * getAllUserDefinedFolders collects the type-0 folders of the currently selected subsystem through
 * its folder config feature.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;

import java.util.ArrayList;

/**
 * 
 * Description:
 * 		Helper Class for Folder operations.
 * 
 **/

public class FolderActionsHelper 
{

    /*
     * Returns "true" if all the passed objects are user-defined folders.
     */
    public static boolean AllUserDefinedFolders(INaviObject[] folderObjects) 
    { 	
    	ArrayList userDefinedFolders = new ArrayList();
    	
    	// Declared once outside the loop and reset to -1 for each object, so an object without the
    	// property does not count as user-defined.
    	long folderType = 0;
    	// One refresh for the whole array before the loop, so each read below sees current values.
    	JNfxAction.refreshProps(folderObjects, new String[] {"folderType"});
 
    	for(int i = 0; i < folderObjects.length; i++) 
    	{
    		
    		folderType = -1;
    		try {
 			    INaviProperty property = folderObjects[i].getPropertyByName("folderType");
			    if(property != null) folderType = property.getValue().getAsUInt();
    		} catch(Exception e) {
    		   folderType = -1;
    		   FxCoreLogManager.getCoreLogger("FolderActionsHelper").log(FxCoreLevel.ERROR, "FolderActionsHelper class - AllUserDefinedFolders: ", e);
    		}
  			   
    		   // Example: types 0, 0 and 2 give a list of two against a length of three, so the
    		   // result is false; an empty array gives 0 == 0 and returns true.
    		   if(folderType == 0)
    		    	userDefinedFolders.add(folderObjects[i]);
    	}
            
    	if(userDefinedFolders != null && userDefinedFolders.size() == folderObjects.length)
    	{	
    		return true;
    	}
    	
    	return false;
    }
 
    public static INaviObject[] getAllUserDefinedFolders() {
    	
    	INaviObject[] folderObjects = null;
    	SubsystemFeatureCacheManager cacheMgr = SubsystemFeatureCacheManager.getInstance();
    	// Folders come from the subsystem in the current scope; with no scope, no folder feature
    	// or no matching folders, the method returns null.
    	INaviObject currentSubsystem = NaviScope.getSelectedSubsystemScope();
    	if( currentSubsystem != null ) {
    		
    		INaviObject  folderConfigFeature = cacheMgr.getSubsystemFeatureByName(currentSubsystem, "Navi_FolderConfigFeature");
    		  if(folderConfigFeature != null) {
    		    	    INaviObject[] allFolders = CIMAPI.NaviValuesToNaviObjects(folderConfigFeature.associators("Navi_FolderConfigFeatureHasFolders", "Navi_Folder",  new String[] {"folderName,folderType"}));
    		    	    if(allFolders != null && allFolders.length > 0) {
    		    	        
    		    	    	ArrayList folderArrayList = new ArrayList();
    		    	    	INaviProperty property = null;
    		    	    	for(int i = 0; i < allFolders.length; i++) {
    		    	    	    if(allFolders[i] != null) {
    		    	    	        try  {
   		    	    	            property = allFolders[i].getPropertyByName("folderType");
    		    	    	            // Only folders with folderType 0 are kept, and contains
    		    	    	            // skips one already added; a folder whose property cannot
    		    	    	            // be read is logged and skipped.
    		    	    	            if(property != null && property.getValue().getAsUInt() == 0 && !folderArrayList.contains(allFolders[i]))
    		    	    	                    folderArrayList.add(allFolders[i]); 
    		    	    	        } catch(Exception e) {
    		    	    	           FxCoreLogManager.getCoreLogger("FolderActionsHelper").log(FxCoreLevel.ERROR, "FolderActionsHelper class - getAllUserDefinedFolders: ", e);
    		    	    	        }
    		    	    	    }
    		    	    	}
    		    	    	// An empty result stays null rather than a zero-length array, so
    		    	    	// callers must check for null.
    		    	    	if(folderArrayList.size() > 0) {
    		    	    	    folderObjects = new INaviObject[folderArrayList.size()];
    		    	    	    folderArrayList.toArray(folderObjects);
    		    	    	}
    		    	    }
    		    	}

    	}
    	return folderObjects;

    }
 

}

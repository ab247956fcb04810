/*
 * Decides how folder menu actions appear for a selection and carries them out: creating a folder,
 * adding a LUN or snapshot to folders, showing folder properties or the LUNs tab, and destroying
 * folders. The key from getKey picks the branch in both getDisplayEffectMask and performAction, so
 * a new key needs a branch in each. Create, add and properties hand off to modeless dialogs.
 * Destroy runs on an FxCoreSwingWorker, which asks for confirmation, calls DestroyFolder through
 * each folder's subsystem feature, sends Update once to each changed subsystem, reports the
 * outcome and fires a change event.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeature;
import com.emc.navisphere.gui.wrappers.JNavi_FolderConfigFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * 
 * Brief Description: 
 * 		Action Class for Folder operations. 
 * 
 * Description:
 * 		The class is used for all the folder actions like creating a new folder,
 * 		adding participating snapshots, logical units to a folder, deleting an existing folder
 * 		and to select/deselect luns from an existing folder. 		
 * 
 **/

public class FolderActions extends JNfxAction {

   /**
    * Tab index passed to FolderPropertiesDialog so the Properties action opens on the general tab;
    * LUNS_TAB_SELECTED opens the LUNs tab for Select LUNs.
    */
   private static int GENERAL_TAB_SELECTED = 0;
   private static int LUNS_TAB_SELECTED = 1;
    
   /**
    * The "Folders" resource bundle supplies the labels, message patterns and titles used by the
    * dialogs and messages below.
    */
   private JNfxResourceManager _rscMgr =  new JNfxResourceManager("Folders");
   private TopLevelObjectManager _topLevelObjectManger = TopLevelObjectManager.getInstance();

	/**
     * Constructor  
	 */
    public FolderActions(Node node) throws Exception 
    {
	super(node);
	
    }

    @Override
    public int getDisplayEffectMask(IFxActionSource[] sources)
    {

    	INaviObject[] naviObjects = getNaviObjects(sources);

    	String key = getKey();

        // Visibility is judged on the resolved navi objects; with no selection, every folder
        // action is hidden.
        if(naviObjects == null  ||  naviObjects.length == 0) 
            return DISPOP_HIDE;
        
    	boolean AllUserDefined = false;
    	// Computed only when the first object is a folder, so a LUN or subsystem selection leaves
    	// destroy and select-LUNs hidden; in a mixed selection, any object without folderType 0
    	// makes this false.
    	if( naviObjects[0].classIsA("Navi_Folder") )
    	{
    		 AllUserDefined = FolderActionsHelper.AllUserDefinedFolders(naviObjects);
    	}
    	
    	boolean multiple = false;
        if(naviObjects.length > 1)
        	multiple = true;

        // Create is offered only for a single selected object; two or more objects disable it.
        if(0 == key.compareTo("CREATE_FOLDER")) 
        {
            if(false == multiple)    return DISPOP_ENABLE;                  
            else                     return DISPOP_DISABLE;   
        }
        
        else if(0 == key.compareTo("DESTROY_FOLDER"))
        {
        	// Destroy is shown only when every selected object is a user-defined folder.
        	if(AllUserDefined)	return DISPOP_ENABLE;
    	    else 			   	return DISPOP_HIDE;

        }

        else if(0 == key.compareTo("PROPERTIES_FOLDER") || 0 == key.compareTo("PROPERTIES_DEFINED_FOLDER"))
        {   
            if(multiple)  return DISPOP_DISABLE;
            else          return DISPOP_ENABLE;
        }

        else if(0 == key.compareTo("SELECT_LUNS_FOLDER"))
        {     	
        	if(AllUserDefined) return DISPOP_ENABLE;
        	else			   return DISPOP_HIDE;
        }
        
        else if(0 == key.compareTo("ADD_TO_FOLDER"))
        {
        	// If validateRules fails, Add to folder is hidden before any subsystem lookup.
        	if(!validateRules())
        		return DISPOP_HIDE;

        	
        	INaviObject folderFeatureObject = null;
						
        	if( multiple == false )
        	{
        		// A single object gets Add to folder only if its subsystem has a folder config
        		// feature; otherwise the item is hidden.
        		if (_isFolderModelPresent(getSubsystem( naviObjects[ 0 ])))
        		{
        			return DISPOP_ENABLE;
        		} else {
        			return DISPOP_HIDE;
        		}
        	} else {
                boolean folderModelNotAvail = false;
                // Only the first selected object decides for a multiple selection
        		folderFeatureObject = getSubsystem( naviObjects[ 0 ]);
    
        		// For several objects the item stays disabled even when the feature exists, and is
        		// hidden when it does not.
        		if( _isFolderModelPresent( folderFeatureObject))
        		{
        			return DISPOP_DISABLE;
        		}
        		else
        		{
        			folderModelNotAvail = true;
        		}
        		if( folderModelNotAvail )
        			return DISPOP_HIDE;
        		
        	}
        }
        
        // Any key not handled above falls back to disabled.
        return DISPOP_DISABLE;
    }

    /**
     * Resolves the selection and its subsystem, narrows the selection through getValidNaviObjects,
     * then opens the dialog or starts the background job that matches the action key.
     */
    public void performAction(IFxActionSource[] sources)
    {
    	INaviObject folderFeatureObject = null;
		INaviObject[] _folders = null;
    	
    	INaviObject[] naviObjects = getNaviObjects(sources);

    	String key = getKey();


        // The action sources make up the path that is used
        // to find the subsystem; without sources the current
        // subsystem itself is the target.

    	INaviObject subsystem;
    	
    	if( sources != null  )
    	{
    		INaviObject psThis = naviObjects[0];
			folderFeatureObject = getSubsystem(psThis);
			if (folderFeatureObject == null) {
			    folderFeatureObject = getSubsystem(psThis);  
			}
  
			subsystem = folderFeatureObject;
    		    		  		    		
        }
    	else	 
    	{
    		// Without action sources, the current subsystem becomes the single selected object.
    		subsystem = getSubsystem();	    
    		naviObjects = new INaviObject[1];
    		naviObjects[0] = subsystem;
    	}
	
    	if( naviObjects != null )
   	
	{

            String propName = null;
			String className = null;
						
			// The first object's class picks the name property and display label passed to
			// getValidNaviObjects; for example, a thin LU gives Name and ThinLUN, and a folder
			// gives folderName and the localized folder label. For any other class, both stay
			// null.
			if( naviObjects[ 0 ].classIsA("EV_LUN")  )
			{
				propName = "Name";
				className = "LUN";
			}
			else if ( naviObjects[ 0 ].classIsA("EV_ThinLU")  )
			{
				propName = "Name";
				className = "ThinLUN";
			}
			else if ( naviObjects[ 0 ].classIsA("EV_ConcreteLU")  )
			{
				propName = "Name";
				className = "MetaLUN";
			}
			else if( naviObjects[ 0 ].classIsA("Navi_Folder")  )
			{
				propName = "folderName";
				className = _rscMgr.getString("FOLDER_LABEL");
			} 

	    _folders = getValidNaviObjects( naviObjects, null, propName, className );
	    
	    	if( _folders != null )
	    	{
                // Create opens its dialog on the first valid object and passes the whole list
                // along with it.
                if(0 == key.compareTo("CREATE_FOLDER"))
                {
	        		JEV_SPSubsystem js = JEV_SPSubsystemFactory.Create(subsystem,true);				
	            CreateFolderDialog dlg = new CreateFolderDialog(js);
					
	            if( _folders == null )	
	            {
	            	_folders = new INaviObject[1];
					folderFeatureObject = _getFolderFeatureObject(subsystem);
					_folders[0] = folderFeatureObject;
	            }
					
	            try
	            {
	            	dlg.showModelessWindow(_folders[0],_folders,false);
	            }
	            catch(Exception e)
	            {
	            	JNfxLog.ERROR("Caught Exception in actionPerformed method for Create Folder","FolderActions");
	            }
	
	    	} 
                if(0 == key.compareTo("DESTROY_FOLDER"))
                {
	    		
	    		// Copied into a final local so the anonymous worker can read it; the whole
	    		// destroy, including its confirmation, runs in doInBackground while the wait
	    		// cursor shows.
	    		final INaviObject[] naviObjectsTemp = _folders;
	    		setWaitCursor(true);
	            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
	        	public Object doInBackground() {
	        	    
	        	    _destroyFolder(naviObjectsTemp);
	        	    
	        	    return null;
	        	}
	            
	        	public void done() {
	        		// done restores the normal cursor once the background destroy has finished or
	        		// returned early.
	        		setWaitCursor(false);
	        	}      
	            }; 
	            worker.execute();
	    	} 
                if(0 == key.compareTo("ADD_TO_FOLDER"))
                {
	    		JEV_SPSubsystem js = JEV_SPSubsystemFactory.Create(subsystem,true);
					 INaviObject object = null;
					 
					// A snapshot is resolved to the first object of its
					// NaviSnap_SnapShotHasEV_SLUInfo association before the LU wrapper is built;
					// other objects are used as they are.
					if (_folders[0].getInstanceName().getClassName().equals("NaviSnap_SnapShot")) {
						
						object = JNaviSnap_SnapShotFactory.Create(_folders[0])
								.NaviSnap_SnapShotHasEV_SLUInfo(null)[0].getNaviObject();
					} else {
						object = _folders[0];
					}
	    		JEV_LU   jl = JEV_LUFactory.Create(object,true);


	    		SelectFoldersDialog dlg = new SelectFoldersDialog(jl,js);
	            
	            try
	            {
	            	dlg.showModelessWindow(object,_folders,false);
	            } 
	            catch(Exception e)
	            {
	            	JNfxLog.ERROR("Caught Exception in actionPerformed method for Add To Folder","FolderActions");
	            }
	    		
	    	}
                if(0 == key.compareTo("PROPERTIES_FOLDER") || 0 == key.compareTo("PROPERTIES_DEFINED_FOLDER"))
                {
	    		// Properties opens on the general tab for the first valid folder only, with the
	    		// wrapper for that folder's own subsystem.
	    		JEV_SPSubsystem js = JEV_SPSubsystemFactory.Create(getSubsystem(_folders[0]),true);
	    		JNavi_Folder jf = JNavi_FolderFactory.Create(_folders[0], true);

	    		FolderPropertiesDialog dlg = new FolderPropertiesDialog(GENERAL_TAB_SELECTED,jf,js);
	           
	            try
	            {
	            	dlg.showModelessWindow(_folders[0],null,false);
	            } 
	            catch(Exception e)
	            {
	            	JNfxLog.ERROR("Caught Exception in actionPerformed method for Properties","FolderActions");
	            }	    		
	    	}
                if(0 == key.compareTo("SELECT_LUNS_FOLDER"))
                {
                    // Select LUNs opens one dialog per selected folder, each on the LUNs tab and
                    // bound to that folder's subsystem.
                    for(int i = 0; i < _folders.length; i++) 
                    {
	    			
	    			JEV_SPSubsystem js = JEV_SPSubsystemFactory.Create(getSubsystem(_folders[i]),true);	    		
	    			JNavi_Folder jf = JNavi_FolderFactory.Create(_folders[i],true);

		    		FolderPropertiesDialog dlg = new FolderPropertiesDialog(LUNS_TAB_SELECTED,jf,js);
		            
		            try
		            {
		            	dlg.showModelessWindow(_folders[i],null,false);
		            }
		            catch(Exception e)
		            {
		            	JNfxLog.ERROR("Caught Exception in actionPerformed method for Select LUNs","FolderActions");
		            }	    			    			
	    		}
	    	}
	    	}
	    }
	    
       return;
	    
    } 
    
	
	
	/**
	 * Method returns true/false to indicate the availability of folder model
	 * 
	 */
	private boolean _isFolderModelPresent(INaviObject object) 
	{
    	// Folder support is judged only by whether the subsystem has a Navi_FolderConfigFeature.
    	INaviObject folderObject = _getFolderFeatureObject(object);
    	if(folderObject != null) 
	        return true;
		
		return false;
	}
	
    

	/**
     * Returns the folder config feature object of the given subsystem, or null if it has none
     */
    private INaviObject _getFolderFeatureObject(INaviObject object)
    {
    	// Looked up by feature name through the shared SubsystemFeatureCacheManager.
    	return SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(object, "Navi_FolderConfigFeature");
    } 
    

    /**
     * Method which deletes the folder for the given naviObject instance 
     */
    private void _destroyFolder(INaviObject[] folders)
    {   	  	
    	// If the folders array is null, log the error and return
		if( folders == null  )
		{
		    JNfxLog.ERROR("folders array is null","FolderActions::_destroyFolder()");
		    return;
		}

    	// Holds subsystems already sent Update, so each one is refreshed only once however many of
    	// its folders are destroyed.
    	Vector updatedSubsystemList = new Vector();

    	
		// First: Have user confirm it
		if(!_confirmDestroy(folders))
	    	return;
		    		
		String errorPattern = _rscMgr.getString("FOLDERACTION_STR_ERROR_FORMAT");
		StringBuffer errorBuf = new StringBuffer();
		String folderName = null;
    	MessageFormat format = new MessageFormat(errorPattern);
    	SubsystemFeatureCacheManager cacheMgr = SubsystemFeatureCacheManager.getInstance();
    	JNavi_FolderConfigFeature jfolderConfigFeature = null;
    	// Each folder is destroyed through the folder config feature of its own subsystem, so a
    	// selection spanning subsystems works folder by folder.
    	for(int i = 0; i < folders.length; i++) 
    	{
    		INaviObject subsystemObject = getSubsystem(folders[i]);
    		jfolderConfigFeature  = JNavi_FolderConfigFeatureFactory.Create(cacheMgr.getSubsystemFeatureByName(subsystemObject, "Navi_FolderConfigFeature"));
    		if(jfolderConfigFeature  != null) 
    		{
				// folderName is refreshed before it is read, so DestroyFolder receives the current
				// name.
				folders[i].refreshProperties(new String[] {"folderName"});
				folderName = folders[i].getPropertyValueByName("folderName");
 				try
 				{				    
 				    JNavi_Error e = jfolderConfigFeature.DestroyFolder(folderName);
					// A failed result adds one formatted line with the folder name and reason, and
					// the loop goes on to the next folder.
					if(!e.success()) 
					    errorBuf.append(format.format(new Object[] {folderName, e.why()}));				    
					else 
					{
	                    // Mark the Naviobj for deletion
	                    folders[i].setMarkedForDeletion(true);
	                    // Example: two folders on one subsystem both succeed; the first adds the
	                    // subsystem and runs Update, and the second finds it already in the list
	                    // and skips the call.
	                    if(!updatedSubsystemList.contains(subsystemObject))
						{
	                    	updatedSubsystemList.add(subsystemObject);
	                    	INaviObject subsysObj = (INaviObject)updatedSubsystemList.get(updatedSubsystemList.size() - 1);
	                    	if (null != subsysObj) {
	                    		subsysObj.executeMethod("Update", new INaviActualParameter[0], null);
	                    	} 
						}

	                }
				}
				catch(Exception e)
				{
				    // An exception is logged and added to errorBuf, so the error message is shown.
				    JNfxLog.ERROR("Caught Exception in destroy folder network call","FolderActions._destroyFolder()");				    				    
				    // folderName is the value just read, so the message names the folder whose
				    // call threw.
				    errorBuf.append(format.format(new Object[] {folderName, e.toString()}));
				}				
    		} else {
    		    // A folder whose subsystem lacks the feature is only logged and does not appear in
    		    // the error message shown to the user.
    		    JNfxLog.ERROR("Folder feature object is null","FolderActions::_destroyFolder()"); 
    		}
    		
    	}
		String title = _rscMgr.getString("FOLDERACTION_STR_DESTROY_TITLE");
		// If any error was collected, all failures are shown together in one error box; otherwise
		// a single success message is shown.
		if(errorBuf.length() > 0 )
		    JNfxMessageBox.showErrorMessage(errorBuf.toString(), title);
		else 
		    JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), title);		
					
		// Notify listeners that the folders have changed
                 super.fireChangeEvent();
    }
    
    /**
     * Method confirms the destroy operation from the user 
     */
    private boolean _confirmDestroy(INaviObject[] folders)
    {
		String errorPattern = _rscMgr.getString("FOLDERACTION_STR_CONFIRM");
    	MessageFormat format = new MessageFormat(errorPattern);
    	String str = _rscMgr.getString("FOLDERACTION_STR_CONFIRM_DESTROY");
    	StringBuffer buf = new StringBuffer(str);
    	for(int j = 0; j < folders.length; j++) 
    	{
    	    INaviObject currNaviObj = folders[j];
    	    String folder = "";
    	    try
			{
    	    			    	    
	    		// A folder whose name cannot be read is logged and left out of the list, but the
	    		// confirmation is still asked.
	    		folder = currNaviObj.getPropertyByName("folderName").getValue().getAsString();
			    buf.append(format.format(new Object[] {folder}));

			}
			catch(Exception e)
			{
		    	JNfxLog.ERROR("Caught Exception","FolderActions::_confirmDestroy()");				    			    
			}				
    		
    	}
		String title = _rscMgr.getString("FOLDERACTION_STR_DESTROY_TITLE");
		boolean returnVal = false;
		int uiresponse = JNfxMessageBox.showConfirmationMessage(buf.toString(),title);
        // Only the response code 16 from showConfirmationMessage counts as confirmation; any other
        // response cancels the destroy.
        if( uiresponse == 16 ) 	 
        {
            returnVal = true;
            return returnVal; 
        }
        else	  
        {	
        return returnVal;
        }     	
    }
  
}

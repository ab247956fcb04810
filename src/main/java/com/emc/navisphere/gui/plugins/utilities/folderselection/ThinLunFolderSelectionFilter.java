/*
 * Decides for each tree object passed to pass whether it stays visible. An object is rejected when
 * the LU factory wraps it as a JEV_ThinLU, or when it is a Navi_Folder with a positive folderType
 * whose FolderKey equals _thinLunFolderType. Everything else passes, including null and objects
 * that fail to wrap or to read.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;

/**
 * This filter excludes Thin LUNs and folders whose FolderKey is the
 * thin LUN folder type (6).
 */
public class ThinLunFolderSelectionFilter implements IFilter {
	
	private IFxCoreLogger _logger = null;
    private final static int _thinLunFolderType = 6;
  
  public ThinLunFolderSelectionFilter() {  
	  FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
  }
  
  public boolean pass(Object o) {
	  if ( o != null ) {
		  INaviObject naviObject= FolderSelectionPanel.getNaviObject(o);
		  // The class name is compared ignoring case, so any casing of Navi_Folder takes the
		  // folder branch.
		  if(naviObject.getInstanceName().getClassName().compareToIgnoreCase("Navi_Folder") == 0 ){
			  JNavi_Folder jv = null;
			  try {
				  jv = JNavi_FolderFactory.Create(naviObject);          
              } catch (Exception ex) {
		  			// A folder that cannot be wrapped is logged, and then it passes.
		  			_logger.exception(ex);
              }
              if (jv != null) {
            	  	Integer folckerKey=null;
            	  	// FolderKey is read only when folderType is above zero. A folder with
            	  	// folderType 0 or less keeps folckerKey null and passes.
            	  	jv.refreshProperties(new String[] {"FolderKey", "folderType"});
    				try{
    					if (naviObject.getPropertyByName("folderType").getValue().getAsInt() > 0)
    						folckerKey=new Integer(jv.FolderKey());
    				}
    			 	catch(Exception e){
    				// Any failure while reading either property is logged and leaves folckerKey
    				// null, so the folder passes.
    				_logger.exception(e);
    				}
    				if ((folckerKey != null) && (folckerKey == _thinLunFolderType)){
    						return 	false; 
    				}
              }
			  return true;
		  } 
		  else {
              JEV_LU jv = null;
              jv = JEV_LUFactory.Create(naviObject);          
              // Objects that the LU factory cannot wrap pass.
              if (jv == null) return true;  
              if (jv instanceof JEV_ThinLU) {
							return 	false; 
              }
		  };
		  return true;
	  }
	  return true;
  }
}

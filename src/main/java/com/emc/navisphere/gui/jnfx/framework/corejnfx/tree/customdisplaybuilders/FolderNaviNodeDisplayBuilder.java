package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.customdisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;

public class FolderNaviNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder
	 {
     /**
      * Each instance creates its own resource manager for the FrameworkStorage bundle.
      */
     JNfxResourceManager rscMgr = new JNfxResourceManager("FrameworkStorage");
     private static final String LUNS = " LUNs";

	 /**
	  * loads a menu key for the navi tree node. Each tree node is associated
	  * with a menu key, from which the menu is built
	  * THis class gaurantees that all folder object must have the _strMenuKey
      * filled-up.
	  *
	  * @return a string menu key
	  */

	 public String loadMenuKey()
	 {
		 String key= _strMenuKey; 
		 
		 // A key that is already set is returned unchanged. Otherwise a positive folderType
		 // selects the defined folder menus, and zero or a negative value selects the user folder
		 // menus.
		 if(key == null || key.length() == 0)
		 {
			 // This class gaurantees that all folder object must have the _strMenuKey
             // filled-up.
			 try
			 {
				 String attribute = getNaviObject().getPropertyValueByName("folderType");
				 if(Integer.valueOf(attribute).intValue() > 0)
					 key = "DEFINED_FOLDER_MENUS";
				else
				   key = "USER_FOLDER_MENUS";
			 }
			 catch(Exception e)
			 {
		         // If folderType is missing or not numeric, the key stays null or empty after
		         // logging.
		         FxCoreLogManager.getInstance();
		         FxCoreLogManager.getCoreLogger(this.getClass().getName()).
	                 log(FxCoreLevel.ERROR, "Error creating menu key", e);
		       
			 }
		 
		 }
		 return key;
	 }

     /**
	  * @return the label for the tree node. At times the label can be derived 
	  * from the INaviObject that is associated with the tree node.
	  */
	public synchronized String loadLabel()
	{
         // A missing or non-numeric folderType throws NumberFormatException to the caller, since
         // this method has no catch.
         String attribute =getNaviObject().getPropertyValueByName("folderType");
	     int val = Integer.valueOf(attribute).intValue();
		 // Type 4 is private LUNs and type 3 is unowned LUNs. The " LUNs" suffix is appended
		 // unlocalized, and all other types use the default label.
		 if(val == 4)
         {
         return rscMgr.getString("JNFX_PRIVATE_LUNS_NODE_LABEL").concat(
                                 LUNS);
         }
         else if(val == 3){
           return rscMgr.getString("JNFX_UNOWNED_LUNS_NODE_LABEL").concat(
                                 LUNS);
         }
         return super.loadLabel();
    
	 }

}

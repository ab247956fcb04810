package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
 * Folder LUN node builder that keeps EV_SnapLU objects out of the node.
 * 
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 * 
 */

public class FolderLUNNodeBuilder extends DefaultObserverBuilder
{
   /**
    * name must not be null. Snap LUs are rejected after the base filter runs, whatever the base
    * filter returned.
    */
   public boolean pass(INaviInstanceName name)
   {
      boolean bReturnPass = super.pass(name);
      if (name.classIsA("EV_SnapLU") )
      {
         // Snap LUs are not displayed
         bReturnPass = false; 
      }
      return bReturnPass;
   }
}

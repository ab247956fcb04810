/*
 * Provides a single resume action for the selected device. The action is hidden when nothing is
 * selected, enabled when its key matches MGR_DEVICE_RESUME ignoring case, and disabled for any
 * other key. Running it opens a ResumeDialog built from the first selected object, and the whole
 * selection is passed to the window.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;

import org.w3c.dom.Node;

public class IOModuleCarrierActions extends JNfxAction
{
   private IFxCoreLogger _logger = null;

   public IOModuleCarrierActions (Node actionNode) throws Exception
   {
      super(actionNode);

      _getLogger();
   }

   /**
    * The no-arg constructor also creates the logger, so the failure handler in performAction has
    * one to write to.
    */
   public IOModuleCarrierActions () {_getLogger();}

   private IFxCoreLogger _getLogger()
   {
      if (_logger == null)
      {
         _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
      }

      return _logger;
   }

   public int getDisplayEffectMask(IFxActionSource[] selectedSources)
   {
       INaviObject []selectedNaviObjects = getNaviObjects(selectedSources);
       String thisKey = this.getKey();

       if( selectedNaviObjects == null || selectedNaviObjects.length == 0 )
       {
           return DISPOP_HIDE;
       }
       else if( thisKey.equalsIgnoreCase("MGR_DEVICE_RESUME"))
       {
           return DISPOP_ENABLE;
       }
       else
       {
           return DISPOP_DISABLE;
       }
   }

   public void performAction(IFxActionSource[] selectedSources)
   {
       INaviObject []selectedNaviObjects = getNaviObjects(selectedSources);
       String thisKey = this.getKey();

       if( (selectedNaviObjects == null) || (selectedNaviObjects.length < 1) )
       {
           return ;
       }

       if( 0 == thisKey.compareTo("MGR_DEVICE_RESUME"))
       {
           try
           {
               ResumeDialog resumeDialog = new ResumeDialog(selectedNaviObjects[0]);
               // The first object anchors the window, and the full selection goes with it.
               resumeDialog.showModelessWindow(selectedNaviObjects[0], selectedNaviObjects, false);
           }
           catch (Exception eee)
           {
              // A failure is only logged; the user sees no message.
              _logger.exception("Creating Resume Dialog failed", eee);
           }
       }
    }

}

/*
 * Enables and opens the create storage group action for a selected object. getDisplayEffectMask
 * hides the item for an empty selection or when any object is in state 4 or 12, disables it for
 * more than one object or a subsystem with Navi Express enabled, and shows the create key only
 * when the subsystem supports feature 2. performAction opens CreateStorageGroupDialog for the
 * first object's subsystem on the calling thread.
 */
package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;

import org.w3c.dom.Node;

public class AccessLogixFeatureActions extends JNfxAction
{
  private IFxCoreLogger _logger;

  public AccessLogixFeatureActions(Node actionNode)
    throws Exception
  {
    super(actionNode);
    _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
  }

  @Override
  public int getDisplayEffectMask(IFxActionSource selectedobjects[])
  {
    String key = getKey();
    INaviObject naviObjects[] = getNaviObjects(selectedobjects);
    // Nothing selected, or no objects resolved, hides the item instead of disabling it.
    if(naviObjects == null || naviObjects.length == 0)
    {
      return DISPOP_HIDE;
    }
    try
    {
      JNfxResourceManager instance = JNfxResourceManager.getInstance();
      for(int i = 0; i < naviObjects.length; i++)
      {
        int state = instance.getState(naviObjects[i]);
        // Any selected object in state 4 or 12 hides the item for the whole selection.
        if(state == 4 || state == 12)
        {
          return DISPOP_HIDE;
        }
      }

    }
    catch(Exception exception)
    {
      // A failed state lookup is only logged; the remaining checks still decide the result.
      _logger.exception(exception);
    }
    boolean multipleSelected = false;
    if(naviObjects.length > 1)
    {
      multipleSelected = true;
    }
    // More than one selected object disables every key of this action.
    if(multipleSelected)
    {
      return DISPOP_DISABLE;
    }
    INaviObject subsystem = getSubsystem(naviObjects[0]);
    if(TopLevelObjectManager.isNaviExpressEnabled(subsystem))
    {
      return DISPOP_DISABLE;
    }
    if(0 == key.compareTo("MGR_SGFEAT_CREATE_STORAGE_GROUP"))
    {
      // A null subsystem also hides the create item, since the feature check is skipped.
      if(subsystem != null && FeatureUtility.isSubsystemFeatureSupported(subsystem, 2) )
      {
        return DISPOP_ENABLE;
      }
      else
      {
        return DISPOP_HIDE;
      }
    }
    else
    {
      return DISPOP_ENABLE;
    }
  }

  public void performAction(IFxActionSource selectedobjects[])
  {
    String key = getKey();
    INaviObject naviObjects[] = getNaviObjects(selectedobjects);
    // A one-element array holding the first object's subsystem is passed to the dialog as its
    // selection.
    INaviObject subsystems[] = {
      getSubsystem(naviObjects[0])
    };
    if(0 == key.compareTo("MGR_SGFEAT_CREATE_STORAGE_GROUP"))
    {
      // The dialog opens on the calling thread, not on a worker, between the two wait cursor
      // calls.
      setWaitCursor(true);
      try
      {
        CreateStorageGroupDialog dialog = new CreateStorageGroupDialog();
        dialog.showModelessWindow(subsystems[0], subsystems, false);
      }
      catch(Exception exception)
      {
        JNfxMessageBox.showInternalErrorMessage("Create Storage Group Dialog");
      }
      // Placed after the catch, so the wait cursor is cleared on both success and failure.
      setWaitCursor(false);
    }
  }
}

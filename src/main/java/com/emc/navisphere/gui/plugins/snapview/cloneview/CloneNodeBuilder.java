/*
 * Loads the tree children of a clone node by sending a batch associator request for the LUs
 * associated with the parent. The request fetches only the ObjectType property, and the children
 * are filtered on it.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

import java.util.ArrayList;
import java.util.List;

public class CloneNodeBuilder
	extends
		DefaultObserverBuilder
{

  @Override
  public INaviObject[] loadChildren()
  {
    String assoc = "NaviClone_CloneHasLUs";
    // Only ObjectType is requested, since it is the one property the filter below reads.
    AssociatorRequest request = new AssociatorRequest(getParent().getInstanceName(), assoc, "", new String[]{"ObjectType"});
    request.send();
    INaviObject[] naviObjects = request.getNaviObjects();

    List children = new ArrayList();

    for (int j = 0; j < naviObjects.length; j++)
    {
      try
      {
        // objects of type 267 are not shown as children
        if(naviObjects[j].getPropertyByName("ObjectType").getValue().getAsInt() 
          != 267)
        {
          children.add(naviObjects[j]);          
        }
      }
      catch (Exception e)
      {
        // An object whose ObjectType cannot be read is logged and left out, and the loop goes on
        // with the rest.
        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "loadChildren Error", e);
      }
    }

    return (INaviObject[])children.toArray(new INaviObject[]{});
  }
}

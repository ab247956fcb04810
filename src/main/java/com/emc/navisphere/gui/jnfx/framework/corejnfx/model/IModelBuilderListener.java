/*
 * Callbacks for model builders: notified when an object is added, removed or changed, each with
 * its XML node, and asked for an instance name and subsystem.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

public interface IModelBuilderListener {

  public void objectAdded(INaviObject addedObject, Node childXML);
  public void objectRemoved(INaviObject  removedObject, Node childXML);
  public void objectChanged(INaviObject changedObj  , Node childXML);
  public INaviInstanceName getInstanceName();
  public INaviObject getSubsystem();
}

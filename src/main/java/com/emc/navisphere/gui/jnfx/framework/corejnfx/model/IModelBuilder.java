/*
 * Contract for a builder that is initialized with a listener and an XML definition and returns the
 * objects it finds, can be uninitialized, and reports child instance names.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

public interface IModelBuilder {

  /**
   * @param modelBuilder IModelBuilderListener
   * @param xmlDefinition Node
   * @return INaviObject[]
   */
  public INaviObject[] initialize(IModelBuilderListener modelBuilder,
      Node xmlDefinition);

  public void unInitialize();


  public INaviInstanceName[] getChildNodes();
}

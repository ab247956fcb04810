/*
 * Plain holder that groups read, write and discovery objects with a type and a read-only flag.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class GatewayService {
  public INaviObject read;
  public INaviObject write;
  public INaviObject discovery;
  public int type;
  public boolean readOnly;

}

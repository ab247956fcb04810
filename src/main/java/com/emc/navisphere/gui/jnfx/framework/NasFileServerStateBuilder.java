/*
 * Turns a NAS file server object into a numeric node state. getCurrentState looks the instance up
 * in the object pool and returns fixed codes, checked in order, for a missing object, an
 * unsupported CIMOM, an unsupported array and a CIMOM that is down. Only when all of these checks
 * pass, and the class is NaviNAS_FileServer, does _calculateNasState derive the state from the
 * "status" property.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultNaviStateBuilder;

public class NasFileServerStateBuilder extends DefaultNaviStateBuilder
{

  public NasFileServerStateBuilder()
  {
    super();
  }

  public int getCurrentState()
  {
    INaviObject naviObj = ObjectPool.getInstance().getObject(_instanceName);

    int currentState = 0;
    if (null == naviObj)
    {
      // in a transient state
      return 0;
    }

    // check for correct CIMOM version
    if (!_versionManager.frameworkSupportsObjectCIMOM(naviObj))
    {
      return 4;
    }

    if (!_versionManager.frameworkSupportsArray(naviObj))
    {
      return 12;
    }

    if (!naviObj.getCIMOMState())
    {
      return 3;
    }

    String className = null;
    try
    {
      className = naviObj.getInstanceName().getClassName();
    }
    catch (Exception ie)
    {
      ie.printStackTrace();
    }
    // Objects of any other class fall through and report 0.
    if (className != null && className.equals("NaviNAS_FileServer"))
      currentState = _calculateNasState(naviObj);

    return currentState;

  }

  private int _calculateNasState(INaviObject naviObj)
  {
    int currentState;
    // If reading "status" throws, -1 stays and lands in the default case, so the state is 2.
    int naviStatus = -1;
    try
    {
      naviStatus = naviObj.getPropertyByName("status").getValue().getAsInt();
    }
    catch (Exception ie)
    {
      ie.printStackTrace();
    }
    switch (naviStatus)
    {
      case 1:
        currentState = 1;
        break;
      case 2:
        currentState = 4;
        break;
      case 3:
        currentState = 0;
        break;
      case 4:
      case 5:
        currentState = 2;
        break;
      default:
        currentState = 2;

    }
    return currentState;
  }

}

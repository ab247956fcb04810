package com.emc.clariion.svcframework.ObjectBroker;

import java.io.File;
import java.net.URL;

/**
 * This object only is meant to be used internally
 * as a lightweight replacement for a null check
 *
 */
public class DummyConstructObject implements IConstructObject {

  // Never represent the ability to construct.  This is a dummy object.
  public boolean ConstructionAllowed()
  {
    // Callers that check this first never reach the construct methods.
    return false;
  }

  /**
   * Every construct method returns null, meaning no object was created.
   */
  public IGenericObject constructObject(File[] file)
  {
    return null;
  }

  public IGenericObject constructObject(File[] files, File parent, File requestedFile)
  {
    return null;
  }

  public IGenericObject constructObject(File file)
  {
    return null;
  }

  public IGenericObject constructObject(URL url, File parent, File requestedFile)
  {
    return null;
  }

}

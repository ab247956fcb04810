package com.emc.navisphere.logging;

/**
 * Central interface to load and save UI resources
 *
 */
public interface INfxPersistence {
  // load
  public Object load(String resourceName, Object resourceFormat, boolean inProduction);
  // save
  public boolean save(Object resource, String resourceName, Object resourceFormat);
}

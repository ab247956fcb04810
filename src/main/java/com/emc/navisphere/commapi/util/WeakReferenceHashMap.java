/*
 * Exposes the GUI utilities weak-reference map in this package, passing capacity through.
 */
package com.emc.navisphere.commapi.util;

public class WeakReferenceHashMap
  extends com.emc.navisphere.gui.core.utilities.WeakReferenceHashMap
{
  public WeakReferenceHashMap(int capacity)
  {
    super(capacity);
  }
}

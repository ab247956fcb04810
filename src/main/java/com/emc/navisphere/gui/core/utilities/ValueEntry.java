/*
 * A Map.Entry holding a key and an already unwrapped value, which WeakReferenceHashMap.entrySet
 * uses as a snapshot of one mapping. Equality compares key and value with null-aware equals, and
 * the hash XORs their hashes, so equal entries hash alike.
 */
package com.emc.navisphere.gui.core.utilities;

import java.util.Map;

class ValueEntry implements Map.Entry {

  private Object _key;
  private Object _value;

  final WeakReferenceHashMap owner;

  public ValueEntry(WeakReferenceHashMap owner, Object key, Object value) {
    this.owner = owner;
    _key = key;
    _value = value;
  }

  public boolean equals(Object obj) {
    boolean result = false;

    if (obj instanceof ValueEntry) {
      ValueEntry entry = (ValueEntry) obj;
      // Only other ValueEntry objects can compare equal.
      boolean keys = _key == null ? entry._key == null : _key.equals(entry._key);
      boolean vals = _value == null ? entry._value == null : _value.equals(entry._value);
      result = keys && vals;
    }

    return result;
  }

  public Object getKey() {
    return _key;
  }

  public Object getValue() {
    return _value;
  }

  public int hashCode() {
    return (_key == null ? 0 : _key.hashCode()) ^ (_value == null ? 0 : _value.hashCode());
  }

  /**
   * Replaces the value in this entry only; the owning map is not updated.
   */
  public Object setValue(Object obj) {
    Object result = _value;
    _value = obj;
    return result;
  }

  public String toString() {
    return _key.toString() + "=" + _value.toString();
  }
}

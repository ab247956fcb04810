/*
 * A HashMap whose values are held through weak references, so the garbage collector can reclaim a
 * value while its key stays in the map until the mapping is purged. createReference wraps each
 * value in a WeakReference registered on the shared _queue. Every public operation first calls
 * clean(), which drains that queue and drops the mappings whose references were cleared. Reads
 * unwrap the reference and return its referent.
 */
package com.emc.navisphere.gui.core.utilities;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WeakReferenceHashMap extends HashMap {

  protected ReferenceQueue _queue = null;

  public WeakReferenceHashMap() {
    super();
    _queue = new ReferenceQueue();
  }

  public WeakReferenceHashMap(int initialCapacity) {
    super(initialCapacity);
    _queue = new ReferenceQueue();
  }

  public WeakReferenceHashMap(int initialCapacity, float loadFactor) {
    super(initialCapacity, loadFactor);
    _queue = new ReferenceQueue();
  }

  public WeakReferenceHashMap(Map map) {
    // The queue must exist before putAll, because put calls clean(), which polls it.
    _queue = new ReferenceQueue();
    putAll(map);
  }

  protected void clean() {
    // Look through _queue for references that have been cleared.
    // Such references would have a null get() value and not be
    // equals() to anything but themselves. Remove all such mappings.
    // All references in the _queue are stale
    Reference bv = _queue.poll();

    while (bv != null) {
      // Reference does not override equals, so this removes the mapping that holds exactly this
      // cleared reference.
      super.values().remove(bv);
      bv = _queue.poll();
    }
  }

  public Object clone() {
    clean();
    // The copy re-reads values through get, so it holds new references to the same live referents.
    return new WeakReferenceHashMap(this);
  }

  public boolean containsKey(Object key) {
    clean();

    // Scans the keys one by one, matching by identity or equals, instead of doing a hash lookup.
    for (Object objKey : this.keySet()) {
      if (objKey == key) {
        return true;
      } else if (objKey.equals(key)) {
        return true;
      }
    }

    return false;
  }

  public boolean containsValue(Object value) {
    clean();
    Iterator iter = super.values().iterator();

    while (iter.hasNext()) {
      Reference bv = (Reference) iter.next();
      Object val = bv.get();

      if (val != null && val.equals(value))
        return true;
    }

    return false;
  }

  public Set entrySet() {
    clean();
    // Returns a separate snapshot of live entries: cleared values are skipped, and changes to the
    // set or its entries do not reach the map.
    Set set = new HashSet();
    Iterator iter = super.entrySet().iterator();

    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      Object key = entry.getKey();
      Object val = ((Reference) entry.getValue()).get();

      if (val != null) {
        set.add(new ValueEntry(this, key, val));
      }

    }

    return set;
  }

  public Object get(Object key) {
    clean();
    Reference bv = (Reference) super.get(key);

    // null means either that there is no mapping or that the value was already collected.
    if (bv == null)
      return null;
    else
      return bv.get();
  }

  public boolean isEmpty() {
    clean();
    return super.isEmpty();
  }

  public Set keySet() {
    clean();
    return super.keySet();
  }

  public Object put(Object key, Object value) throws NullPointerException {
    clean();

    // A null value would read back the same as a collected one.
    if (key == null || value == null)
      throw new NullPointerException();

    Object result = null;
    Reference bv = (Reference) super.put(key, createReference(value));

    if (bv != null)
      result = bv.get();

    return result;
  }

  protected Reference createReference(Object value) {
    return new WeakReference(value, _queue);
  }

  public void putAll(Map map) {
    clean();
    Iterator iter = map.keySet().iterator();

    while (iter.hasNext()) {
      Object key = iter.next();
      Object value = map.get(key);
      put(key, value);
    }

  }

  public Object remove(Object key) {
    clean();
    Object value = null;
    Reference bv = (Reference) super.remove(key);

    if (bv != null)
      value = bv.get();

    return value;
  }

  public int size() {
    clean();
    return super.size();
  }

  /**
   * Builds a snapshot list of referents; a reference that is cleared but not yet enqueued
   * contributes null.
   */
  public Collection values() {
    clean();
    Iterator iter = super.values().iterator();
    Collection values = new ArrayList();

    while (iter.hasNext()) {
      Reference bv = (Reference) iter.next();

      if (bv != null)
        values.add(bv.get());
    }

    return values;
  }
}

package com.emc.core.utilities;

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

/**
 * The FxWeakReferenceHashMap is just like a hashmap except that it uses WeakReferences to hold onto the
 * values, allowing for a behaviour that is easier to implement. The normal behaviour of the map is that as a map
 * consists of pairs of keys and values, a mapping must be held as long as key or value is being referenced. Problems
 * occur when the value of an entry refers to its key, holding onto a reference on the key may ensure that references on
 * the value are maintained, even when not needed, and therefore using the WeakHashMap class might not then work.
 * However the same semantics can be gained using weak references on the values, this uses that.
 *
 */
public class FxWeakReferenceHashMap extends HashMap<Object, Object> {

    /**
     * Every reference made by createReference is registered here, and clean() drains it.
     */
    protected ReferenceQueue _queue = null;

    /**
     * Standard constructor, creates an empty hash map.
     */
    public FxWeakReferenceHashMap() {
        super();
        _queue = new ReferenceQueue();
    }

    /**
     * Standard constructor, creates an empty hash map with a given initial capacity.
     *
     * @param size - the capacity initial/minimum capacity
     */
    public FxWeakReferenceHashMap(int size) {
        super(size);
        _queue = new ReferenceQueue();
    }

    /**
     * Standard constructor, creates an empty hash map with the given initial capacity and load factor.
     *
     * @param size - the capacity initial/minimum capacity
     * @param loadFactor - the load factor threshold
     */
    public FxWeakReferenceHashMap(int size, float loadFactor) {
        super(size, loadFactor);
        _queue = new ReferenceQueue();
    }

    /**
     * Standard constructor, populates itself from the provided map.
     *
     * @param source - the map to use as a base for it's original contents.
     */
    public FxWeakReferenceHashMap(Map source) {
        super();
        // The queue must exist before putAll, since put passes it to createReference. References
        // made with a null queue would never be cleaned out.
        _queue = new ReferenceQueue();
        putAll(source);
    }

    /**
     * Creates and returns the weak reference object that we will be using in this instance. You would need to be aware
     * of the operation of this class to override this method.
     *
     * @param obj - the object to create a reference for.
     */
    protected Reference createReference(Object obj) {
        // The key stays strongly held; only the value can be collected.
        return new WeakReference(obj, _queue);
    }

    /**
     * Clean up the map of entries whose values have been garbage collected. A few factors need to be accounted for. As
     * this is not a weak hashmap, but instead one which uses weak references to store some of it's data, we need to deal
     * with the fact that there could be entried that are valid, but where the value of the entry has been garbage
     * collected. In this case although the key has still been alive, the garbage collection system has used strong
     * references to find what was still alive, that involved going through the values, so a value has been cleared.
     * If that is the case, then we should remove the entry. This makes the significant assumption that the reference
     * created is a weak reference or something similar. Equals should never be called on a null reference.
     * 
     * Just to note, as we are using the super class keyset and values etc. there is the possibility that comodification
     * errors could occur, none have been evident so far, but they may need to be taken into account.
     * 
     */
    protected void clean() {
        // Reference does not override equals, so values().remove matches the exact reference
        // stored by put and drops its whole entry. This uses super.values() because the overridden
        // values() returns dereferenced copies.
        Reference toClean = _queue.poll();
        while (toClean != null) {
            super.values().remove(toClean);
            toClean = _queue.poll();
        }
    }

    /**
     * Make a clone of this object.
     *
     * @return a new map that is a clone of this.
     */
    public Object clone() {
        clean();
        // Always builds this class, whatever the runtime type. The copy holds new references to
        // the same value objects.
        return new FxWeakReferenceHashMap(this);
    }

    /**
     * Determine whether some object is equal to the key of an entry in the map. You should note that because we use the
     * super map for the key set, there is the potential for comodification errors. We do not believe that is a problem
     * for this implementation. You should probably be aware of it.
     * 
     * @param obj - the object to see if it is equal to some key
     * 
     * @return true if the object is equal to the key of an entry, and false if not.
     */
    public boolean containsKey(Object obj) {
        clean();
        // This is a linear scan rather than a hash lookup. Keys added through put are never null,
        // so key.equals can be called.
        Set keys = keySet();
        for (Iterator i = keys.iterator(); i.hasNext();) {
            Object key = i.next();
            if (key == obj)
                return true;
            if (key.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine whether some object is equal to the value of an entry in the map. You should note that because we use
     * the super map for the value collection, there is the potential for comodification errors. We do not believe that
     * is a problem for this implementation. You should probably be aware of it.
     * 
     * @param obj - the object to see if it is equal to some value
     * 
     * @return true if the object is equal to the value of an entry, and false if not.
     */
    public boolean containsValue(Object obj) {
        clean();
        Collection values = super.values();
        for (Iterator i = values.iterator(); i.hasNext();) {
            Reference ref = (Reference) i.next();
            // A value that was cleared but not yet queued reads as null and is skipped.
            Object value = ref.get();
            if (value != null) {
                if (value.equals(obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a set of key/value mappings.
     *
     * @return a set of the key/value mappings.
     */
    public Set entrySet() {
        clean();
        // Returns a detached snapshot. Entries whose values are already cleared are left out, and
        // setValue on a returned entry does not change the map.
        Set set = new HashSet();
        Set entryset = super.entrySet();
        for (Iterator i = entryset.iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Object key = entry.getKey();
            Object value = ((Reference) entry.getValue()).get();
            if (value != null)
                set.add(new ValueEntry(key, value));
        }
        return set;
    }

    /**
     * Returns the value of a key if it exists, or null otherwise.
     *
     * @param key - the key to lookup the value of.
     */
    public Object get(Object key) {
        clean();
        // A null result means the key is absent or its value was collected, since put never stores
        // null values.
        Object reference = super.get(key);
        if (reference == null)
            return null;
        return ((Reference) reference).get();
    }

    /**
     * Determine whether the map is empty
     *
     * @return true if the map is empty, and false if it has some items in it.
     */
    public boolean isEmpty() {
        clean();
        // Entries whose values were cleared but not yet queued still count here and in size().
        return super.isEmpty();
    }

    /**
     * Returns the set of keys used in the map. We first clean the map then return the key set.
     *
     * @return a set of keys.
     */
    public Set keySet() {
        clean();
        // This is a live view, so removing a key removes its entry. It can still hold keys whose
        // values were collected after cleaning.
        return super.keySet();
    }

    /**
     * Put a key value into the hashmap
     *
     * @param key the key for the entry
     * @param value the value for the entry
     *
     * @return the previous mapping, if the key was not found, then this returns null.
     */
    public Object put(Object key, Object value)
            throws NullPointerException {
        clean();
        // Nulls are rejected, so a null from get can only mean absent or collected.
        if (key == null || value == null) {
            /* Neither null keys nor null values are supported. */
            throw new NullPointerException();
        }
        Object ret = null;
        Reference reference = (Reference) super.put(key, createReference(value));
        // The previous value may already be collected, in which case null is returned even though
        // a mapping existed.
        if (reference != null)
            ret = reference.get();
        return ret;
    }

    /**
     * Packs all the entries from the source map into this map.
     *
     * @param map the map to pack all the entries from.
     */
    public void putAll(Map map) {
        clean();
        Set keys = map.keySet();
        for (Iterator i = keys.iterator(); i.hasNext();) {
            Object key = i.next();
            // Each value goes through put, so a null value throws partway and leaves the earlier
            // entries added.
            put(key, map.get(key));
        }
    }

    /**
     * Removes an item from the map.
     *
     * @param key - the key to remove the entry for.
     */
    public Object remove(Object key) {
        clean();
        Object ret = null;
        Reference reference = (Reference) super.remove(key);
        if (reference != null)
            ret = reference.get();
        return ret;
    }

    /**
     * Returns the size of the map.
     *
     * @return the size of the map
     */
    public int size() {
        clean();
        return super.size();
    }

    /**
     * Get the values of the map.
     * 
     * @return a collection of the values in the map.
     */
    public Collection values() {
        clean();
        // Returns a new ArrayList, not a view. A value collected after clean() appears in it as
        // null.
        Collection values = super.values();
        Iterator i = values.iterator();
        ArrayList al = new ArrayList();
        while (i.hasNext()) {
            Reference reference = (Reference) i.next();
            if (reference != null)
                al.add(reference.get());
        }
        return al;
    }

    /**
     * The ValueEntry class belongs with the entry set, but unlike the entry set on which it is based, it has a mapping
     * between keys and actual values, rather than a mapping betwen a key and the references to the values.
     * 
     */
    private class ValueEntry implements Map.Entry {
        /**
         * This is a non-static inner class, so each entry also refers to the map that created it.
         */
        private Object _key;
        private Object _value;

        /**
         * Save the key and value for the key/value pair
         * 
         * @param key - the key for this pair
         * @param value - the value for this pair
         */
        public ValueEntry(Object key, Object value) {
            _key = key;
            _value = value;
        }

        /**
         * Compare two instances of this class
         * 
         * @param obj the object to be compared with this one.
         * 
         * @return whether the two are equivalent
         */
        public boolean equals(Object obj) {
            boolean ret = false;
            if (obj instanceof ValueEntry) {
                ValueEntry other = (ValueEntry) obj;
                boolean eq1 = (_key == null) ? (other._key == null) : _key.equals(other._key);
                boolean eq2 = (_value == null) ? (other._value == null) : _value.equals(other._value);
                ret = eq1 && eq2;
            }
            return ret;
        }

        /**
         * Access the key value
         * 
         * @return the key
         */
        public Object getKey() {
            return _key;
        }

        /**
         * Access the value
         * 
         * @return the value
         */
        public Object getValue() {
            return _value;
        }

        /**
         * Return the hashcode of the key and value, as Map.Entry defines it.
         * 
         * @return the hash code of the key and value
         */
        public int hashCode() {
            return (_key == null ? 0 : _key.hashCode()) ^ (_value == null ? 0 : _value.hashCode());
        }

        /**
         * Set the value, it returns the old value.
         * 
         * @param value - the new value to set
         * 
         * @return the old value
         */
        public Object setValue(Object value) {
            Object old = _value;
            // Only this snapshot entry changes; the map keeps its old reference.
            _value = value;
            return old;
        }

        /**
         * Make a recognisable string.
         * 
         * @return "key=value"
         */
        public String toString() {
            return _key.toString() + '=' + _value.toString();
        }
    };
}

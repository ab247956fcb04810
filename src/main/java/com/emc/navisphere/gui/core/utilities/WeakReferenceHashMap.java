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

/**
 * This class is a HashMap that wraps stored objects in
 * a WeakReference, which allows garbage collection of
 * that object if there are no outstanding references
 * except for those from our WeakHashMaps.
 */
public class WeakReferenceHashMap extends HashMap
{
	
	/**
	 * The reference queue, where all references are stored
	 * before they are dereferenced into our HashMap.
	 */
	protected ReferenceQueue _queue = null;
	
	/**
	 * Creates a new default WeakReferenceHashMap.
	 */
	public WeakReferenceHashMap() {
		
		super();
		
		_queue = new ReferenceQueue();
		
	}
	
	/**
	 * Create a default WeakReferenceHashMap of a given size.
	 * @param initialCapacity Initial size of the map.
	 */
	public WeakReferenceHashMap(int initialCapacity) {
		
		super(initialCapacity);
		
		_queue = new ReferenceQueue();
		
	}
	
	/**
	 * Construct a custom WeakReferenceHashMap given a
	 * size and loadfactor.
	 * @param initialCapacity Initial size of the map.
	 * @param loadFactor Initial load factor for the map.
	 */
	public WeakReferenceHashMap(int initialCapacity, float loadFactor) {
		
		super(initialCapacity, loadFactor);
		
		_queue = new ReferenceQueue();
		
	}
	
	/**
	 * Loads a map with a given map as a prototype.
	 * @param m The prototype for the creation of a new
	 * WeakReferenceHashMap.
	 */
	public WeakReferenceHashMap(Map m) {
		
		this();
		
		putAll(m);
		
	}
		
	/**
	 * Clear any Map entries referenced on the ReferenceQueue.
	 * Every public method cleans before doing its work.
	 *
	 * @see java.util.HashMap
	 */
	protected void clean() {
		
	    // Each put wraps the value in a new Reference, so a queued reference matches at most one
	    // entry. Reference does not override equals, so values().remove finds exactly that entry,
	    // or nothing if the entry was already replaced or removed.
	    Reference ref = _queue.poll();
	    
	    while (ref != null) {
	        
	        super.values().remove(ref);
	        
	        ref = _queue.poll();
	        
	    }
	    
	}

	/**
	 * Clear any Map entries referenced on the ReferenceQueue and
	 * make a clone.
	 * 
	 * @see HashMap#clone()
	 */
	public Object clone() {

		clean();
		
		// The copy goes through putAll, so each still-live value gets a new weak reference.
		return new WeakReferenceHashMap(this);
	}

	/**
	 * Compare keys using == or equals.
	 * 
	 * @see HashMap#containsKey(Object)
	 */
	public boolean containsKey(Object key) {

		clean();

		// iterate through each key in the list comparing
		// using identity. if the objects are the same
		// return true;
		for (Iterator iter = keySet().iterator(); iter.hasNext();) {
			
			Object element = iter.next();
			// compares the objects using ==
			if (element == key)
				return true;
			
			if (element.equals(key)) return true;
		}
		return false;
	}

	/**
	 * Compare values using equals.
	 * 
	 * @see HashMap#containsValue(Object)
	 */
	public boolean containsValue(Object value) {

		clean();

		// go through the list of values and do an equals comparison.
		// return true if one of the values is the same
		for (Iterator iter = super.values().iterator(); iter.hasNext();) {
			
			// get the object, not the reference
			Object element = ((Reference) iter.next()).get();
			
			// if its not null, which is possible since strong references
			// may be held onto.  call equals, using the new object as the
			// first part of the equals operation to avoid a possible NPE.
			if (element != null && element.equals(value)) return true;
		}
		return false;
	}

	/**
	 * Make a new Set of the entries whose objects are still reachable,
	 * using a special class to hold them.
	 * 
	 * @see HashMap#entrySet()
	 */
	public Set entrySet() {
		
		clean();

		// create a new set.  for each entry in the entry but do a
		// swap, where the value in the entry is changed to the object
		// instead of being a reference
		Set toReturn = new HashSet();

		for (Iterator iter = super.entrySet().iterator(); iter.hasNext();) {	
			Map.Entry element = (Map.Entry) iter.next();
			Object key = element.getKey();
			Object value = ((Reference) element.getValue()).get();

			//if the value (the object) is not null then
			//add a new ValueEntry to the set, which will
			//contain the key (layer of indirection) and
			//the object value.
			if (value != null) toReturn.add(new ValueEntry(key, value));
		}

		return toReturn;
	}

	/**
	 * Get the reference and then return its contents.
	 * 
	 * @see HashMap#get(Object)
	 */
	public Object get(Object key) {

		clean();

		Reference ref = (Reference) super.get(key);

		// Null means either no entry or a value that has already been collected.
		if (ref == null)
			return null;

		return ref.get();
	}

	/**
	 * No local variables. Call super.
	 * 
	 * @see HashMap#isEmpty()
	 */
	public boolean isEmpty() {
		
		clean();
		
		return super.isEmpty();
	}

	/**
	 * No local variables. Call super.
	 * 
	 * @see HashMap#keySet()
	 */
	public Set keySet() {
		
		clean();
		
		// A live view of the underlying keys. It can still hold keys whose values were cleared but
		// not yet queued.
		return super.keySet();
	}

	/**
	 * Wrap the argument in a reference and call super.put.  It
	 * is already stored in the _queue so after a gc, calling clean()
	 * will remove the entry from the map.
	 * 
	 * @see HashMap#put(Object,Object)
	 */
	public Object put(Object key, Object value) throws NullPointerException {
		
		clean();
		
		// Null keys and values are rejected, so a null from get never stands for a stored null.
		if (key == null)
			throw new NullPointerException();

		if (value == null)
			throw new NullPointerException();

		Object ref = super.put(key, createReference(value));

		if (ref == null)
			return null;

		// The previous value, unwrapped; it is null if that value was already collected.
		return ((Reference)ref).get();
	}
	
	/**
	 * Allow convenient override.  Creates the Reference
	 * used by the WeakReferenceHaschMap.  This method
	 * can be extended for further extensibility. Good 
	 * place to add strong refrence.
	 * @param obj Object to create reference from.
	 * @return A reference to the given object.
	 */
	protected Reference createReference(Object obj){
		
            // Overrides must register the reference with _queue, or clean() never drops the entry.
            return new WeakReference(obj, _queue);
		
	}

	/**
	 * Move the entries from the argument map to this one 
	 * one by one using our put method.
	 * 
	 * @see HashMap#putAll(Map)
	 */
	public void putAll(Map t) {
		
		clean();

		Iterator iter = t.keySet().iterator();

		while (iter.hasNext()) {
		
			Object key = iter.next();
			Object value = t.get(key);
			
			put(key, value);
			
		}
		
	}

	/**
	 * Call super.remove and unpack value in the reference.
	 * 
	 * @see HashMap#remove(Object)
	 */
	public Object remove(Object key) {

		clean();

		Object value = null;

		Object ref = super.remove(key);
		
		if (ref != null)
			value = ((Reference)ref).get();

		return value;
	}

	/**
	 * No local vars, call super.
	 * 
	 * @see HashMap#size()
	 */
	public int size() {
		
		clean();
		
		// Counts entries not yet cleaned, which can include values already collected.
		return super.size();
	}

	/**
	 * Returns a new list holding the objects behind the stored references.
	 * 
	 *  @see HashMap#values()
	 */
	public Collection values() {
		
		clean();

		Iterator iter = super.values().iterator();
		// A snapshot list. It can hold nulls for values cleared but not yet queued.
		Collection values = new ArrayList();
		
		while (iter.hasNext()) {
			
			Reference nextRef = (Reference) iter.next();
			
			if (nextRef != null)
				values.add(nextRef.get());
				
		}
		
		return values;
	}

	/**
	 * Handle the wrapping of the reference in a ValueEntry in order
	 * to properly create the set.
	 */
	private class ValueEntry implements Map.Entry {
	
		private Object _key;
		private Object _value;

		public ValueEntry(Object key, Object value) {
			_key = key;
			_value = value;
		}

		public boolean equals(Object o) {
			
			boolean valid = false;
			if (o instanceof ValueEntry) {
			
				ValueEntry other = (ValueEntry) o;
				
				boolean keysEqual = _key == null ? other._key == null : _key
						.equals(other._key);
				
				boolean valuesEqual = _value == null ? other._value == null
						: _value.equals(other._value);
				valid = (keysEqual && valuesEqual);
			}
			return valid;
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

		public Object setValue(Object o) {
			Object oldValue = _value;
			_value = o;
			return oldValue;
		}

		public String toString() {
			return (_key.toString() + "=" + _value.toString());
		}
	}

}

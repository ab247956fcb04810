package com.emc.core.utilities;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * The FxSoftReferenceHashMap is just like the FxWeakReferenceHashMap except that it uses SoftReferences to hold onto
 * the objects, allowing for a behaviour that is easier to implement. SoftReferences are generally used for caching
 * situations, the idea being that if there is memory to hold on to a particular object then the map will continue to
 * reference it, but if memory becomes low, then the objects referenced by soft references may become garbage
 * collected. The problem with this is that only objects that are definately and completely unreferenced can be
 * garbage collected. To solve this there is a way to detect when an object is unused apart from a soft reference by
 * using a reference queue. That is done here to remove items from the map when soft references are removed.
 * 
 * Getting the order of gets/puts/removes/clean etc can get mixed up. It may also be dodgy to call getValue() on a weak
 * ref which has been GCd unless you also have a strong reference to the key. Further if you ask for this entire map
 * (e.g. via values() or keySet() or entrySet() it creates sets/collections that actually could contain keys/values
 * that are mid-way through the clean up process as well. Either the values still being referenced
 * (but not those being cleaned if clean does not remove null refs), or if slack then even the ones removed from the
 * key set but the values still in the value set.
 * 
 * End of story is that you need to look carefully at this code cross referencing it with the JDK if you want to
 * change it in any way.
 * 
 */
public class FxSoftReferenceHashMap extends FxWeakReferenceHashMap {

    /**
     * Standard constructor, creates an empty hash map.
     *
     */
    public FxSoftReferenceHashMap() {
        super();
    }

    /**
     * Standard constructor, creates an empty hash map.
     *
     * @param size - the capacity of the hash map.
     */
    public FxSoftReferenceHashMap(int size) {
        super(size);
    }

    /**
     * Standard constructor, creates an empty hash map.
     *
     * @param size - the capacity of the hash map.
     * @param loadFactor - the load factor that this would have (see JDK HashMap)
     */
    public FxSoftReferenceHashMap(int size, float loadFactor) {
        super(size, loadFactor);
    }

    /**
     * Standard constructor, populates itself from the provided map.
     *
     * @param source - the map to use as a source for this one
     */
    public FxSoftReferenceHashMap(Map source) {
        // putAll runs inside the superclass constructor but dispatches to createReference here, so
        // copied values are soft-referenced too.
        super(source);
    }

    /**
     * Creates and returns the soft reference object that we will be using in this instance. You would need to be aware
     * of the operation of tis class to override this method.
     *
     * @param obj - the object to create a reference for.
     */
    protected Reference createReference(Object obj) {
        // Registering with the inherited _queue is what lets clean() drop an entry once the
        // collector clears its value.
        return new SoftReference(obj, _queue);
    }

    /**
     * The clone needs to clean up the references before it starts.
     *
     */
    public Object clone() {
        // Cleaning first keeps entries whose values were already collected out of the copy. The
        // copy shares the value objects but wraps them in new references on its own queue.
        clean();
        return new FxSoftReferenceHashMap(this);
    }

}

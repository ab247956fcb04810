package com.emc.navisphere.gui.core.utilities;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * This class implements a hashmap in which values are stored as soft references. This means that once
 * the reference is no longer hardly reachable, the corresponding map entry is removed from the map
 * when the garbage collector is run. To enforce this behavior the method clean needs to be called on this
 * map.
 *
 * Most methods delegate to the equivalent methods of a base map, this implementation wraps values in
 * soft references
 *
 *
 */

public class SoftReferenceHashMap extends WeakReferenceHashMap {

    /**
     * Creates a new instance of SoftReferenceHashMap
     */
    public SoftReferenceHashMap() {
        super();
    }

    public SoftReferenceHashMap(int n) {
        super(n);
    }

    public SoftReferenceHashMap(int n, float ld) {
        super(n, ld);
    }

    public SoftReferenceHashMap(Map map) {
        super(map);
    }

    /**
     * Soft references are cleared only under memory pressure, unlike weak ones. Registering with
     * _queue lets clean() remove the entries whose values were collected.
     */
    protected Reference createReference(Object value) {
        return new SoftReference(value, _queue);
    }

    /**
     * @inheritDoc
     */
    public Object clone() {
        // Cleaning first keeps entries whose values were already collected out of the copy.
        clean();
        return new SoftReferenceHashMap(this);
    }
}

package com.emc.navisphere.commapi.services.objectPoolManager;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.IndicationQueueProcessor;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.core.utilities.SoftReferenceHashMap;
import com.emc.navisphere.gui.core.utilities.WeakReferenceHashMap;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shares one INaviObject per instance name, keyed by the name's toString(), so callers see a
 * single updated copy. It listens for security changes and empties itself on logout. Event classes
 * are never stored.
 */
public class ObjectPool implements INaviSecurityListener {

    static
    private ObjectPool _instance = null;

    private Map pool = null;

    /**
     * default constructor
     */
    public ObjectPool() {
        // The synchronized wrapper makes single get, put and remove calls atomic. Iterating its
        // values still requires holding the map's lock, as refreshProperties and toString do.
        pool = Collections.synchronizedMap(getMap());
        // Registration lets loginChanged clear the pool. unInitialize removes the listener again.
        addSecurityListener();
    }

    /**
     * Method to return the type of Map that this
     * class will use to Store objects. The default
     * will be a Soft Reference Map.
     * <BR>The type is chosen with the runtime property
     * <BR>ObjectPool=soft|hard|weak
     */

    protected Map getMap() {
        Map _pool = null;
        // The runtime property ObjectPool picks the map type. "hard" gives a plain HashMap and
        // "weak" a weak map. Any other value, including a misspelling, gives the soft map. All
        // start with capacity 100.
        String type = JNfxRunEnvironment.getRuntimeProperty("ObjectPool", "soft");
        if (type.equals("soft")) {
            _pool = new SoftReferenceHashMap(100);
        } else if (type.equals("hard")) {
            _pool = new HashMap(100);
        } else if (type.equals("weak")) {
            _pool = new WeakReferenceHashMap(100);
        } else {
            _pool = new SoftReferenceHashMap(100);
        }
        return _pool;
    }

    /**
     * uninitialize
     */
    synchronized public void unInitialize() {
        pool.clear();
        removeSecurityListener();
    }


    /**
     * <br>instance of ObjectPool
     * @return	ObjectPool
     */
    synchronized static public ObjectPool getInstance() {
        if (_instance == null) {
            JNfxLog.DEBUG("Creating new instance", "ObjectPool");
            _instance = new ObjectPool();
        }
        return _instance;
    }

    /**
     * <br>Add an object to the pool. If an object with the same instance name
     * is already in the pool, it is updated from the given object and returned;
     * otherwise the given object is added.
     * @param object	Object being added to the pool
     * @return		Object that was placed in the pool
     */
    public INaviObject addObject(INaviObject object) {
        return addObject(object, true);
    }

    /**
     * <p>Description : Add an object to the pool. If an object with the same
     * instance name is already in the pool, its properties are updated from
     * the given object and the pooled object is returned; otherwise the given
     * object is added. Event class objects are not pooled.
     * </p>
     *
     * @param nObject		Object being added to the pool
     * @param isCopyObject	not used
     * @return		Object that was placed in the pool
     */
    public INaviObject addObject(INaviObject nObject, boolean isCopyObject) {
        // This overload keys by toString() unchanged. The property-array overload lowercases its
        // key, so the two only find each other's entries when the name is already lower case.
        INaviObject _object = null;
        if (nObject == null) {
            return nObject;
        }
        // If reading the class name throws, the failure is only logged and the object goes on to
        // the lookup as if it were cacheable.
        try {
            if (!isCacheable(nObject.getInstanceName().getClassName())) {
                return nObject;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Invalid Instance name. ",
                    "ObjectPool.addObject()");
        }
        synchronized (pool) {
            try {
                String id = nObject.getInstanceName().toString();
                _object = (INaviObject) pool.get(id);
            } catch (Exception ee) {
                JNfxLog.DEBUG("Cache lookup failed.",
                        "ObjectPool.addObject()");
            }
            // When the name is already pooled, the pooled object is updated in place and returned, not
            // the argument. Callers must keep the returned reference.
            if (_object != null) {
                _object.update(nObject);
            } else {
                pool.put(nObject.getInstanceName().toString(), nObject);
                return nObject;
            }
        }
        return _object;
    }

    /**
     * Returns the pooled object, or null when the name is null, absent or the lookup throws. The
     * key is not lowercased.
     */
    public INaviObject getObject(INaviInstanceName nCIMObjName) {
        INaviObject _object = null;
        if (nCIMObjName != null) {
            try {
                String className = nCIMObjName.getClassName();
                try {
                    String id = nCIMObjName.toString();
                    _object = (INaviObject) pool.get(id);
                } catch (Exception ee) {
                    JNfxLog.DEBUG("Cache lookup failed.",
                            "ObjectPool.addObject()");
                }
                if (isCacheable(className) == false) {
                    return _object;
                }

            } catch (Exception e) {
                JNfxLog.DEBUG("Invalid Instance name. ",
                        "ObjectPool.addObject()");
            }
        }
        return _object;
    }

    /**
     * objName must be a CIMInstanceName, or the cast throws ClassCastException. If another thread
     * adds the same name after the lookup, addObject returns that pooled object instead.
     */
    public INaviObject getOrCreateObject(INaviInstanceName objName) {
        INaviObject o = null;
        if (objName != null) {
            o = getObject(objName);
            if (o == null) {
                o = addObject(new CIMObject((CIMInstanceName) objName, new Property[0]));
            }
        }
        return o;
    }

    /**
     * Keys are lowercased here. A non-cacheable name gets a fresh CIMObject that is never stored.
     * The casts require a CIMInstanceName and a Property[] at run time.
     */
    public INaviObject addObject(INaviInstanceName nCIMObjName,
            INaviProperty[] _property) {
        CIMObject _object = null;
        if (nCIMObjName == null) {
            return null;
        }
        try {
            if (isCacheable(nCIMObjName.getClassName()) == false) {
                return new CIMObject((CIMInstanceName) nCIMObjName, (Property[])_property);
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Invalid Instance name. ",
                    "ObjectPool.addObject()");
        }
        try {
            String id = nCIMObjName.toString();
            id = id.toLowerCase();
            _object = (CIMObject) pool.get(id);
        } catch (Exception ee) {
            JNfxLog.DEBUG("Cache lookup failed.",
                    "ObjectPool.addObject()");
        }
        if (_object != null) {
            _object.update((Property[])_property);
        } else {
            CIMObject newObject = new CIMObject((CIMInstanceName) nCIMObjName, (Property[])_property);
            pool.put(newObject.getInstanceName().toString().toLowerCase(), newObject);
            return newObject;
        }
        return _object;
    }

    /**
     * <br>Description of the Method
     * <br>Remove an object from the pool. If it not being referenced, it
     * will be garbage collected.
     * @param object	Object to be removed from the pool
     * @return		Object that was pulled from the pool
     */
    public INaviObject removeObject(INaviObject object) {
        return removeObject(object, true);

    }

    /**
     * <p>Description : Remove an object from the pool. If it not being referenced, it
     * will be garbage collected. If the flag is false, the pooled object is
     * only looked up and not removed.
     * </p>
     *
     * @param object	Object to be removed from the pool
     * @param isGetDataFromFactory	true to remove the object, false to only look it up
     * @return		Object that was pulled from the pool
     */
    public INaviObject removeObject(INaviObject object,
            boolean isGetDataFromFactory) {
        // True removes the entry and returns it. False only looks it up. Both return null for a
        // null argument or a missing entry.
        if (object == null) {
            return object;
        }
        INaviObject _object = null;
        if (isGetDataFromFactory) {

            try {
                String id = object.getInstanceName().toString();
                _object = (INaviObject) pool.remove(id);
            } catch (Exception ee) {
                JNfxLog.DEBUG("Error removing object",
                        this.getClass().toString());
            }
        } else {
            try {

                String id = object.getInstanceName().toString();
                _object = (INaviObject) pool.get(id);
            } catch (Exception ee) {
                JNfxLog.DEBUG("Cache lookup failed.",
                        this.getClass().toString());
            }
        }
        return _object;
    }

    public void refreshProperties(ICimomCluster cluster,
                                  boolean isSendDataNotifications) {
        // The values view may be taken outside the lock, but it must be iterated inside
        // synchronized(pool). A failure on one entry is swallowed so the rest are still refreshed.
        Collection c = pool.values();
        synchronized (pool) {
            for (Iterator i = c.iterator(); i.hasNext(); ) {
                try {
                    INaviObject object = (INaviObject) i.next();
                    if (object.getInstanceName().getCimomCluster().equals(cluster)) {
                        refreshProperties(object, isSendDataNotifications);
                    }
                } catch (Exception e) {
                    int i1 = 0;
                }
            }
        }
    }

    public void refreshProperties(INaviObject object,
            boolean isSendDataNotifications) {
        String props[] = object.refreshProperties2();
        // An indication is posted only when notifications are requested and refreshProperties2
        // returned a non-null array, which becomes its property list.
        if (isSendDataNotifications && null != props) {
            Indication indication
                    = new Indication(
                        object.getInstanceName(), object,
                            1, props, null, null, false, false);
            IndicationQueueProcessor.getInstance().postIndication(indication);
        }
    }

    /**
     * <br>Description of the Method
     * <br>Check if the object is in the pool
     * @param object	Object to be checked for in the pool
     * @return		True if in the pool
     */
    public boolean isInPool(INaviObject object) {

        if (object == null) {
            return false;
        }
        INaviObject _object = (INaviObject) pool.get(object.getInstanceName().toString());
        if (_object != null) {

            return true;
        } else {

            return false;
        }

    }

    public String toString() {
        StringBuffer s1 = new StringBuffer("Object Pool Size [");
        s1.append(pool.size());
        s1.append("]");
        StringBuffer s2 = new StringBuffer("");
        Collection c = pool.values();

        // Locking the map keeps other threads from changing it while its values are iterated.
        synchronized (pool) {
            for (Iterator iterator = c.iterator(); iterator.hasNext();) {
                INaviObject element = (INaviObject) iterator.next();
                s2.append(element.getInstanceName().getClassName());
                s2.append("[");
                s2.append(element.getInstanceName().toString());
                s2.append("]");
                s2.append("\n");
            }

        }

        s1.append(s2);
        return s1.toString();
    }

    /**
     * Logging out clears every pooled object so none carries over into the next session. Logging
     * in leaves the pool as is, and cimomStatus is not used.
     */
    public void loginChanged(boolean add, int cimomStatus) {
        if (!add) {
            pool.clear();
        }

    }

    public void roleChanged(INaviRole newRole) {
    }

    private void addSecurityListener() {
        NaviSecurityInformation.getInstance().addListener(this,
                50, 100);
    }

    private void removeSecurityListener() {
        NaviSecurityInformation.getInstance().removeListener(this);
    }

    // Event classes are never kept in the pool
    private boolean isCacheable(String className) {

        // The match ignores case, so "ev_error" is excluded too. A null class name throws
        // NullPointerException, which the calling methods catch and log.
        if ((className.compareToIgnoreCase("EM_Event") != 0) &&
                (className.compareToIgnoreCase("EV_ERROR") != 0) &&
                (className.compareToIgnoreCase("EV_HasExtendedInfo") != 0) &&
                (className.compareToIgnoreCase("EV_MultiERROR") != 0)) {
            return true;
        } else {
            return false;
        }

    }
}

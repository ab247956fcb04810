package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.displaybuilders.IFxObjectDisplayBuilder;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.ReaderWriterLock;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.core.utilities.SoftReferenceHashMap;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.cim.IFxProperty;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

import javax.swing.Icon;

/**
 * An implementation of the INaviObject cim based object.
 * Contains an instance name and a hash of properties
 **/
public class CIMObject  implements IFxObject, IFxObjectDisplayBuilder, INaviObject, IFxActionSource, IFxDisplayable {
    /**
     * Maps a lowercased property name to its property. Every put in this class lowercases the key.
     */
    protected Hashtable   _properties = null;

    private INaviInstanceName _instanceName;
    /**
     * Holds local property names as passed in, not lowercased. A name is appended on every add,
     * duplicates included.
     */
    private ArrayList           _localProperties = null;
    private boolean             _cimomState = true;

    /**
     * Guards _properties in lookup, getProperties, modify, addLocalProperty and both update methods.
     * The refresh methods read the table without it.
     */
    private Object _objectLock = new Object();

    private boolean _markedForDelete = false;
    private static final String   UNDERSCORE                       = "_";

    /**
     * Shared by all instances. Maps a class name to its localization bundle and is filled by
     * getObjectLocalizationMgr.
     */
    protected static SoftReferenceHashMap map = new SoftReferenceHashMap();

    private CIMResourceDisplayBuilder     _builder = null;
    private IFxCoreLogger                 _logger  = FxCoreLogManager.getCoreLogger(this.getClass().getName());

    //----------------------------- CUSTOM METHODS --------------------------------
    /**
     * Constructor
     **/
    public CIMObject() {
        _instanceName = null;
        _properties = new Hashtable();
        // The lock object is replaced here. This class uses it only as a monitor in synchronized
        // blocks.
        _objectLock = new ReaderWriterLock();
        _localProperties = new ArrayList();

        _builder  = new CIMResourceDisplayBuilder();
        _builder.setObject(this);
        // A mask of -1L sets every bit, including the tool tip bit 2L checked in getToolTip.
        _builder.setResourceMask(-1L);
    }

    public CIMObject(CIMInstanceName name, Property[] properties) {
        _builder  = new CIMResourceDisplayBuilder();
        _builder.setObject(this);
        _builder.setResourceMask(-1L);

        if (name != null) {
            // The display key comes from the class name. For example, "EV_Subsystem" gives
            // "SUBSYSTEM".
            _builder.setResourceKey(classNameToDisplayKey(name.getClassName()));
        }

        _instanceName = name;

        _localProperties = new ArrayList();
        // Null properties give an empty table, not null.
        if (properties == null) {
            _properties = new Hashtable();
            return;
        }
        int propsSize = properties.length;

        // Initial capacity is half the property count, at least 1. For example, 7 properties give
        // capacity 3, and the table grows as entries are added.
        int htblSize = propsSize/2;
        if(htblSize == 0)
            htblSize = 1;
        _properties = new Hashtable(htblSize);
        for (int i = 0; i < propsSize; i++) {
            Property prop = properties[i];
            if (name != null) {
                prop.setResourceBundle(name.getClassName());
            }
            // Keys are lowercased names, so names that differ only in case collapse and the later
            // one wins. A null element or null name throws from the constructor.
            _properties.put(prop.getName().toLowerCase(), prop);
        }
    }

     /**
     * Returns the full instance name of this object in CIM namespace.
     *
     * @return the objects instance name
     */
    public INaviInstanceName getInstanceName() {
        return _instanceName;
     }

    /**
     * Sets the objects instance name. If the name has key properties,
     * the properties get its resource bundle and the object is added
     * to the object pool.
     *
     * @param name - the name to set
     */
    public void setInstanceName(INaviInstanceName name) {
        // The name is stored even when it is null or has no key properties. Only keyed names
        // re-apply bundles and register in the object pool.
        _instanceName = name;
        try {
            if(_instanceName == null || _instanceName.getKeyProperties().length <= 0)
                return;

            Enumeration e = _properties.elements();
            while (e.hasMoreElements()) {
                Property prop = (Property) e.nextElement();
                  prop.setResourceBundle(_instanceName.getClassName());
                }
            // The object is pooled only after every property has the class's bundle. On failure
            // the error goes to standard output and the new name stays set.
            ObjectPool.getInstance().addObject(this);
        } catch (Exception ex) {
           System.out.println(this.getClass().toString()+" Error adding object to pool: "+ex.toString());
        }
    }

    /**
     * Gets a property by its name (case insensitive).
     *
     * @param propertyName - name of property to get
     * @return the property, null if none is known for <propertyName>
     */
    public INaviProperty getPropertyByName(String propertyName) {
        Property prop = null;

        // protect against update methods
        synchronized (_objectLock) {
            try {
                // Lookup is case-insensitive because keys are lowercased. A null name throws
                // inside the try and yields null.
                prop = (Property)_properties.get(propertyName.toLowerCase());
            } catch (Exception ex) {
            }
        }
        return prop;
    }

    public String getPropertyValueByName(String propertyName){
        String retVal;
        // A null name throws here, outside getPropertyByName's catch. Returns null for a missing
        // property or a null value.
        INaviProperty prop = this.getPropertyByName(propertyName.toLowerCase());
        if(prop != null){
            INaviValue val = prop.getValue();
            if(val != null)
                retVal = val.toString();
            else{
                retVal = null;
            }
        } else {
            retVal = null;
        }
        return retVal;
    }

    /**
     * Returns the list of all known properties for this object.
     *
     * @return array of all known properties
     */
    public INaviProperty[] getProperties() {
        // Order follows Hashtable enumeration, not insertion order.
        synchronized (_objectLock) {
        Property[] props = new Property[_properties.size()];
        Enumeration e = _properties.elements();
        int j = 0;
        while (e.hasMoreElements()) {
            props[j] = (Property) e.nextElement();
            j++;
        }

        return props;
        }
    }

    protected Hashtable getPropertyTable() {
        // Returns the live table, not a copy. update(INaviObject) reads another object's
        // properties through it.
        return _properties;
    }

    /**
     * Modifies a property of the instance.  If property already exists
     * it is replaced, else added
     *
     * use when you dont know if the property already has a value
     *
     * @param property - property name and new value.
     */
    public void modifyProperty(Property property) {
        // protect against update methods
        synchronized (_objectLock) {
            try {
                if(_instanceName != null) {
                    // The bundle is reset to this object's class before storing. Without an
                    // instance name the property keeps its own bundle.
                    property.setResourceBundle(_instanceName.getClassName());
                }

                // Replaces any entry whose name matches ignoring case. Failures, including a null
                // property, are dropped silently.
                _properties.put(property.getName().toLowerCase(), property);
            } catch (Exception ex) {
            }
        }
    }

    /**
    * Add a local property that is not cached by the CIMOM
    *
    * @param property - property to add
    */
    public void addLocalProperty(IFxProperty property) {
        // protect against update methods
        synchronized (_objectLock) {
            try {
               // The raw name goes to the local list, while the table key is lowercased.
               _localProperties.add(property.getName());
               _properties.put(property.getName().toLowerCase(), property);
            } catch (Exception ex) {
            }
        }
    }

    /**
    * returns all the instances that reference this instance
    *
    * @return - array of objects
    */
    public INaviValue[] references(String assocClass) {
        return CIMAPI.getInstance().references(getInstanceName(), assocClass);
    }

    /**
     * associator returns objects associated to this one
     *
     * @return - array of objects
     */
    public INaviValue[] associators(String assocClass,
                                     String resultClass,
                                     String[] roleArray) {
        return CIMAPI.getInstance().associators(getInstanceName(),
                                          assocClass,
                                          resultClass,
                roleArray);
    }

    /**
     * associator returns objects associated to this one
     *
     * @return - array of objects
     */
    public INaviValue[] associators(String assocClass,
                                     String resultClass,
                                     String[] roleArray,
                                     String theHost) {
        return CIMAPI.getInstance().associators(getInstanceName(),
                                          assocClass,
                                          resultClass,
                roleArray,
                                          theHost);
    }

    /**
     * executes an method on the my actual object
     *
     * @param methodName - the name of the method
     * @param inParameters - the in parameters of the method
     * @param outParams - the method parm object for result parms
     *
     * @return the actual value of the method result
     */
    public INaviValue executeMethod(String methodName,
                                     INaviActualParameter[] inParameters,
                                     ParamArrayList outParams) {
        return CIMAPI.getInstance().executeMethod(getInstanceName(), methodName, inParameters, outParams);
    }

    /**
     * executes an method on the my actual object
     *
     * @param methodName - the name of the method
     * @param inParameters - the in parameters of the method
     * @param outParams - the method parm object for result parms
     * @param objs - Object(s) to pass to the method
     *
     * @return the actual value of the method result
     */
    public INaviValue executeMethod(String methodName,
                                     INaviActualParameter[] inParameters,
                                     ParamArrayList outParams,
                                     ArrayList objs) {
        return CIMAPI.getInstance().executeMethod(getInstanceName(), methodName, inParameters, outParams, objs);
    }

    public boolean equals(INaviObject obj) {
        // This overloads rather than overrides Object.equals(Object), so hashCode and
        // equals(Object) keep identity semantics. Throws NullPointerException if either instance
        // name is null.
        return getInstanceName().equals(obj.getInstanceName());
    }

    /**
     * allows an application to register indication observer properties
     * with the cim based object that the application wishes to "subscribe"
     * to.
     *
     * @param property - what type of value change we wish to be notified on
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty property) {
      boolean bRet = true;

        // Binds the property to this object before either path.
        property.setInstanceName(getInstanceName());

        // this is a registry change event!
        if (4 == property.getType()) {
            property.registerStateChange();
        } else {
            IndicationManager indMgr = IndicationManager.getInstance();
            if (indMgr != null) {
                bRet = indMgr.subscribe(property);
            }
        }
        // Returns true when no IndicationManager exists or for type 4.
        return new Value(bRet);
    }

    /**
     * allows an application to deregister indication observer properties
     * with the cim based object that the application wishes to be notified
     * on.
     *
     * @param property - what type of value change we wish to be notified on
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty property) {
        boolean bRet = true;

        // A null property yields false. registerNetworkObserver has no such guard.
        if (property == null) {
          return new Value (false);
        }
        property.setInstanceName(getInstanceName());

        //---------- DEREGISTER ---------------
        // Deregister registry changes...
        if (4 == property.getType()) {
            property.deregisterStateChange();
        } else {
            // else deregister indications
            if (IndicationManager.getInstance() != null) {
            bRet = IndicationManager.getInstance().unsubscribe(property);
            }
        }
        return new Value(bRet);
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty property, boolean doDeregister) {
      INaviValue value = null;
        // Without doDeregister nothing is deregistered and false is returned.
        if (doDeregister && property != null) {
          value = deregisterNetworkObserver (property);
        } else {
            value = new Value(false);
        }

        return value;
    }

    /**
     * This method allows one object to update itself from another,
     * remote or otherwise.
     *
     * @param object
     */
    synchronized public void update(INaviObject object) {
        if (object == null) {
            return;
        }
        // Locks are taken in the order this, then _objectLock. The other accessors take only
        // _objectLock.
        synchronized(_objectLock) {
        try {
            // The argument must be a CIMObject. Any other INaviObject throws ClassCastException,
            // which the catch only logs, leaving this object unchanged. The source table is read
            // without taking the source's own _objectLock.
            Hashtable hash = ((CIMObject) object).getPropertyTable();
            if(hash == null) {
                return;
            }
            Enumeration e = hash.elements();
            while (e.hasMoreElements()) {
                Property prop = (Property) e.nextElement();

                // new value of property
                String propertyName = prop.getName();
                INaviValue propValue = prop.getValue();

                                // obtain existing property
                Property oldProp = null;

                if(propertyName == null) {
                                    JNfxLog.DEBUG("CimObject propertyName is null",
                                           "CimObject.update()");
                    continue;
                } else {
                  if(_instanceName != null) {
                      // The incoming Property instance itself is stored below and gets this
                      // object's resource bundle, so the source object's entry is changed as well.
                      prop.setResourceBundle(_instanceName.getClassName());
                  }

                  oldProp = (Property)_properties.get(propertyName.toLowerCase() );
                }

                // if property does not already exist then create it
                if ( oldProp == null) {
                    // A name not yet present is added even when its value is null.
                    _properties.put(propertyName.toLowerCase() , prop);
                    continue;
                }

                INaviValue oldValue = oldProp.getValue();

                // An existing property is kept when the new value is null.
                if (propValue == null) {
                    JNfxLog.DEBUG("CimObject value is null",
                                       "CimObject.update()");
                    continue;
                }

                //If the new value is an array , we must remove the hashtable
                //value first since hashtable was not designed to hold objects
                //that pass a "==" comparison.
                if ( propValue.getType().isArray() ) {
                    _properties.remove(oldProp.getName().toLowerCase());
                    _properties.put(propertyName.toLowerCase() , prop);
                    continue;
                }

                // if the old property value is null, it won't equal
                if ( oldValue != null &&
                     oldValue.toString().compareTo(propValue.toString()) == 0) {
                    // update not necessary since properties are equal
                    continue;
                }

                // remove the old property so update is successful
                _properties.remove(oldProp.getName().toLowerCase());
                _properties.put(propertyName.toLowerCase() , prop);
            }
        } catch (Exception ex) {
            // Any exception ends the loop. Properties merged before it stay merged, and later ones
            // are dropped.
            JNfxLog.DEBUG("Exception updateing Object properties",
                                    "CimObject.update()");
        }
        }
    }

    /**
     * This method allows an object to be updated with a list of properties.
     *
     * @param props - array of properties
     */
    synchronized public void update(Property[] props) {
        if (props == null) {
            return;
        }
        int objectsSize = props.length;
        if(objectsSize == 0) {
            return;
        }

        synchronized (_objectLock) {
            try {
                // iterate the array out and update the corresponding properties
                for (int i = 0; i < objectsSize; i++) {
                    // A null element throws NullPointerException. The catch logs it and the
                    // remaining elements are not applied.
                    Property prop = props[i];

                    // new value of property
                    String propertyName = prop.getName();
                    INaviValue propValue = prop.getValue();

                    // obtain existing property
                    Property oldProp = null;
                    if (propertyName == null) {
                        JNfxLog.DEBUG("CimObject propertyName is null",
                                               "CimObject.update()");
                        continue;
                    }

                    if (_instanceName != null) {
                        prop.setResourceBundle(_instanceName.getClassName());
                    }

                    oldProp = (Property)_properties.get(propertyName.toLowerCase() );

                    // if property does not already exist then create it
                    if ( oldProp == null) {
                       _properties.put(propertyName.toLowerCase() , prop);
                        continue;
                    }

                    INaviValue oldValue = oldProp.getValue();

                    if (propValue == null) {
                        JNfxLog.DEBUG("CimObject value is null",
                                               "CimObject.update()");
                        continue;
                    }

                    //If the new value is an array , we must remove the hashtable
                    //value first since hashtable was not designed to hold objects
                    //that pass a "==" comparison.
                    if ( propValue.getType().isArray() ) {
                        _properties.remove(oldProp.getName().toLowerCase());
                        _properties.put(propertyName.toLowerCase() , prop);
                        continue;
                    }

                    // if the old property value is null, it won't equal
                    if (oldValue == null ||
                              oldValue.toString().compareTo(propValue.toString()) != 0) {
                        // remove the old property so update is successful
                        _properties.remove(oldProp.getName().toLowerCase());
                        // Replaces the entry when the old value is null or its toString differs,
                        // the same rule as update(INaviObject).
                        _properties.put(propertyName.toLowerCase() , prop);
                    }
                }
            } catch (Exception ex) {
            JNfxLog.DEBUG("Exception updateing Object properties", "CimObject.update()");
            }
        }
    }

    /*
    * Returns a list of classes that this object is derived from.
    */
    public String getClassHierarchy() {
        return CIMAPI.getInstance().getClassHierarchy(getInstanceName());

    }

    /*
    * Allows one to test if this object is of a certain class
    */
    public boolean classIsA(String typeid) {
        return CIMAPI.getInstance().getClassIsA(getInstanceName(), typeid);
    }

    /**
     * This method allows the object to force a refresh for
     * the properties of this current object.
     * If any properties are specificed, just those properties that are not
     * held locally will be gotten from the server.  If null is specified,
     * all properties will be retrieved.
     *
     * @param propArray - array of properties to get, if null all will be gotten
     */
    private void _refreshProperties(String[] propArray) {
        ArrayList refreshChoice = new ArrayList();
        // the property names
        String[] properties;

        // if we already know what properties are held locally
        if (_localProperties.size() != 0 && propArray != null) {
            // Filtering happens only when local names are known and specific names were asked for.
            // A null propArray is passed through unchanged.
            for (int i = 0, len = propArray.length; i < len; i++) {
                // add non-local properties to the list
                if (!_localProperties.contains(propArray[i])) {
                    // Names are matched exactly as addLocalProperty recorded them, so case must
                    // agree.
                    refreshChoice.add(propArray[i]);
                }
            }
            // If every requested name is local, an empty array is sent, not null.
            properties = (String[])refreshChoice.toArray(new String[0]);
        } else {
            // no info about local properties, submit whatever is in the array
            properties = propArray;
        }

        CIMAPI.getInstance().refreshInstance(getInstanceName(), properties);
    }

    /**
     * This method allows the object to force a refresh for the
     * given properties of this current object.
     *
     * @param propArray - array of properties to get, if null all will be gotten
     */
    public void refreshProperties(String[] propArray) {
        _refreshProperties(propArray);
    }

    /**
     * This method allows the object to force a refresh for ALL
     * the properties of this current object.
     *
     * @param - none
     */
    public void refreshProperties() {
        // if there are no properties in this object, then just return
        if (0 == _properties.size()) {
            return;
        }
        ArrayList list = new ArrayList();
        Enumeration e = _properties.elements();

        // grab all the property names into the array list
        while (e.hasMoreElements()) {
            Property prop = (Property) e.nextElement();
            list.add(prop.getName());
        }

        // convert arraylist to array and refresh all the properties
        _refreshProperties((String[])list.toArray(new String[0]));
    }

    /**
     * This method allows the object to force a refresh for ALL
     * the properties of this current object, and returns a String array
     * containing the properties that changed in value
     *
     * @param - none
     *
     *@return - array of properties that changed, null if none changed
     */
    public String[] refreshProperties2() {
        /* main storage of properties and values */
        Hashtable hash = new Hashtable();
        // The snapshot is keyed by each property's own name, not lowercased, and holds value
        // strings.
        ArrayList list = new ArrayList();

        // make a copy of all the property names and values
        Enumeration enu = _properties.elements();
        while (enu.hasMoreElements()) {
            try {
                Property prop = (Property) enu.nextElement();
                String propertyName = prop.getName();
                // A property with a null value throws here. It is left out of both the snapshot
                // and the refresh request.
                hash.put(propertyName, prop.getValue().toString());
                list.add(propertyName);
            } catch (Exception ex) {
            }
        }

        // fire refresh for ALL the properties of this instance
        _refreshProperties((String [])list.toArray(new String[0]));

        // now reiterate thru and collect changes, if any
        ArrayList changedProperties = new ArrayList();
        enu = _properties.elements();
        while (enu.hasMoreElements()) {
            try {
                Property prop = (Property) enu.nextElement();
                // Properties with no snapshot entry, such as ones the refresh added, make
                // compareTo(null) throw and are skipped. Only names present before the refresh can
                // be reported.
                if (0 != prop.getValue().toString().compareTo((String)hash.get(prop.getName()))) {
                   changedProperties.add(prop.getName());
                }
            } catch (Exception ex) {
            }
        }
        // Returns null rather than an empty array when nothing changed.
        if (0 == changedProperties.size()) {
            return null;
        } else {
            return (String[])changedProperties.toArray(new String[0]);
        }
    }

    /**
     * gets an int property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as an int
     *
     * @throws NaviAPIException
     * @throws java.lang.Exception -
     */
    public int getIntProperty(String name) throws NaviAPIException, Exception {
        // A missing property or null value throws NullPointerException. The typed getters below
        // behave the same way.
        return getPropertyByName(name).getValue().getAsInt();
    }

    /**
     * gets an unsigned int property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as a long
     *
     * @throws NaviAPIException -
     * @throws java.lang.Exception -
     */
    public long getUIntProperty(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsUInt();
    }

    /**
     * gets an unsigned 64 bit property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as a long
     *
     * @throws NaviAPIException -
     * @throws java.lang.Exception -
     */
    public long getUInt64Property(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsUInt64();
    }

    /**
     * gets a boolean property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as a boolean
     *
     * @throws NaviAPIException -
     * @throws java.lang.Exception -
     */
    public boolean getBooleanProperty(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsBool();
    }

    /**
     * gets a string property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as a String
     *
     * @throws NaviAPIException -
     * @throws java.lang.Exception -
     */
    public String getStringProperty(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsString();
    }

    /**
     * gets a double property based on the name passed in.
     *
     * @param name the name of the property
     *
     * @return the property, passed in as a double
     *
     * @throws NaviAPIException
     * @throws java.lang.Exception -
     */
    public double getDoubleProperty(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsDouble();
    }

    /**
     * gets an array of INaviValues
     *
     * @param name the name of the property
     *
     * @return the array of properties, passed in as a INaviValue[]
     *
     * @throws NaviAPIException
     * @throws java.lang.Exception -
     */
    public INaviValue[] getArrayProperty(String name) throws NaviAPIException, Exception {
        return getPropertyByName(name).getValue().getAsArray();
    }

    public void setCIMOMState(boolean cimomOnline)  {
        _cimomState = cimomOnline;
    }

    public boolean getCIMOMState()  {
        return _cimomState;
    }

    /**
     * returns the version of the CIMOM that this object is talking to.
     * will return null on error
     *
     * @return string the name of the version
     */
    public String getCIMOMVersion() {
        String theVersion = null;
        INaviInstanceName instanceName = getInstanceName();

        if (instanceName != null) {
            try {
                // Any failure, including a missing cluster, returns null.
                theVersion = instanceName.getCimomCluster().getCimomClusterVersion();
            } catch (Exception ex) {
                theVersion = null;
            }
        }
        return theVersion;
    }

    /**
     * @return the integer that is the unique ID of the object
     */
    public int getUniqueID() {
        // Throws NullPointerException while no instance name is set.
        return _instanceName.getUniqueKeyBindingHashID();
    }

    /**
     * sets the cimObject as marked for (possible) deletion
     *
     * @param info boolean to set marker to
     */
    public synchronized  void setMarkedForDeletion(boolean info)
    {
        _markedForDelete = info;
    }

    /**
     * checks to see if this cim object has been marked for deletion yet.
     *
     * @return boolean object is (or isnt) marked for deletion
     */
    public synchronized boolean getMarkedForDeletion()
    {
        return _markedForDelete;
    }



    // END OF CUSTOM METHODS

    /**
     * returns a string array of all the property keys
     */
     public String[] getPropertyKeys() {
        INaviProperty[] allProps = getProperties();
        // Names keep their stored case and follow getProperties order.
        String[] keys = new String[allProps.length];
        for (int i=0; i<allProps.length; i++)
            keys[i] = allProps[i].getName();
        return keys;
     }

     public IFxProperty getProperty(String key) {
        return getPropertyByName(key);
     }

     /**
      * @see com.emc.utilities.cim.IFxObject#getPropertyValue(java.lang.String)
      */
     public Object getPropertyValue(String key) {
          String propertyName = key.toLowerCase();
          // A missing property returns null. A property present with a null value throws
          // NullPointerException.
          INaviProperty prop = this.getPropertyByName(propertyName);
          if(prop != null) {
              return prop.getValue().toJavaObject();
          }
          return null;
     }

    /**
     * Add a local property that is not cached by the CIMOM
     *
     * @param property
     */
     public void setProperty(IFxProperty property) {
        addLocalProperty(property);
     }

    /**
     * Add a local properties that are not cached by the CIMOM
     *
     * @param properties
     */
     public void setProperties(IFxProperty[] properties) {
        // Each property goes through addLocalProperty, so all of them are left out of refresh
        // requests by name.
        for(int i=0;i<properties.length;i++)
            addLocalProperty(properties[i]);
     }

    /**
     * turn from EV_FOO to FOO
     * @param className
     * @return display key string
     */
     public static String classNameToDisplayKey(String className) {
         String newKey = className;
         // For example, "EV_Subsystem" splits into "EV" and "Subsystem", and removing "EV_" gives
         // "SUBSYSTEM". Without an underscore the whole name is just uppercased, so "Disk" gives
         // "DISK". replaceFirst treats the first token as a regular expression.
         String[] tokens = Pattern.compile(UNDERSCORE).split(newKey);
         return newKey.replaceFirst(tokens[0]+UNDERSCORE, "").toUpperCase();
     }

     public static FxResourceBundle getObjectLocalizationMgr (String className) {
       FxResourceBundle localizationMgr = (FxResourceBundle)map.get (className);
       // A null hierarchy caches nothing, so the lookup is retried on the next call.
       if (localizationMgr == null) {
           String[] resourceBundleHierarchy = getClassHierarchy(className);
           if (resourceBundleHierarchy != null) {
               localizationMgr = FxResourceBundle.getBundle(resourceBundleHierarchy);

            map.put (className, localizationMgr);
           }
       }

       return localizationMgr;
     }

     public static String [] getClassHierarchy(String className) {
        String[] resourceBundleHierarchy = null;
        CIMAPI cimapi = CIMAPI.getInstance();
        String[] classArray = CIMAPI.getClassHierarchy(className);
        if (classArray != null) {
            resourceBundleHierarchy = new String[classArray.length];
            int len = classArray.length;
            // Fills from the end while keeping CIMAPI's order. For example, ["A","B"] becomes
            // [prefix + "A", prefix + "B"].
            while (len != 0) {
            resourceBundleHierarchy[len-1] = "com.emc.navisphere.gui.wrappers.resources." + classArray[len-1];
                len--;
            }
        }
        return resourceBundleHierarchy;
     }

    /**
     * @return FxResourceBundle
     */
    public FxResourceBundle getBundle() {
         return getObjectLocalizationMgr(_instanceName.getClassName());
    }

    /**
     * @param className
     * @return localized name
     */
    public static String getLocalizedName(String className) {
        return FxResourceDisplayBuilder.getLocalizedName(getObjectLocalizationMgr (className), classNameToDisplayKey(className), null);
    }

    /**
     * @param className
     * @return tool tip
     */
    public static String getToolTip(String className) {
        return FxResourceDisplayBuilder.getToolTip(getObjectLocalizationMgr (className), classNameToDisplayKey(className), null);
    }

    /**
     * @param className
     * @return icon
     */
    public static Icon getIcon(String className) {
        return FxResourceDisplayBuilder.getIcon(getObjectLocalizationMgr (className), classNameToDisplayKey(className), null);
    }

    /**
     * @param className
     * @param args
     */
    public static Icon getIcon(String className, Object args) {
        return FxResourceDisplayBuilder.getIcon(getObjectLocalizationMgr (className), classNameToDisplayKey(className), args);
    }

    /**
     * @param className
     * @return localized text
     */
    public static String getLocalizedText(String className, Object args) {
        return FxResourceDisplayBuilder.getLocalizedText(getObjectLocalizationMgr (className), classNameToDisplayKey(className), args);
    }

    public static String getLocalizedPropertyName(String className, String propStringName) {
        // Property keys are the uppercased property name. For example, "Name" becomes "NAME".
        return FxResourceDisplayBuilder.getLocalizedName(getObjectLocalizationMgr (className), propStringName.toUpperCase(), null);
    }

    public static String getPropertyToolTip(String className, String propStringName) {
        return FxResourceDisplayBuilder.getToolTip(getObjectLocalizationMgr (className), propStringName.toUpperCase(), null);
    }

    public static Icon getPropertyIcon(String className, String propStringName) {
        return FxResourceDisplayBuilder.getIcon(getObjectLocalizationMgr (className), propStringName.toUpperCase(), null);
    }

    public static String getLocalizedPropertyText(String className, String propStringName, Object value) {
        Object localizedValue;
        // Booleans are passed to the resource text as 0 for false and 1 for true.
        if(value instanceof Boolean) {
            if(value.equals(new Boolean(false))) {
                localizedValue = new Integer(0);
                return FxResourceDisplayBuilder.getLocalizedText(getObjectLocalizationMgr(className), propStringName.toUpperCase(), localizedValue);
            }
            localizedValue = new Integer(1);
            return FxResourceDisplayBuilder.getLocalizedText(getObjectLocalizationMgr(className), propStringName.toUpperCase(), localizedValue);
        } else if ( (className.equalsIgnoreCase("EV_Subsystem") ||
                    (className.equalsIgnoreCase("EV_ExpandableSubsystem")) ) &&
                    propStringName.equalsIgnoreCase("Name")) {
            // Subsystem names are shown unlocalized. A null value throws here.
            return value.toString();
        } else {
            return FxResourceDisplayBuilder.getLocalizedText(getObjectLocalizationMgr (className),propStringName.toUpperCase(), value);
        }

    }

    public String getKey() {
      String key = null;
      // if the scope state contains probation or unapproved ...
      if (_returnKey()) {
            INaviInstanceName instanceName = this.getInstanceName();
            if (instanceName != null && instanceName instanceof CIMInstanceName) {
             key = ((CIMInstanceName)this.getInstanceName()).getKey();
         }
      }
      return key;
   }

    //----------------------------- IMPLEMENTS METHODS --------------------------------
    public String toString() {
      // Display text comes from the builder and may be null for subsystems whose Name lookup
      // fails.
      return _builder.getLocalizedText();
    }

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.displaybuilders.IFxObjectDisplayBuilder#getDisplayBuilder()
     */
    public IFxDisplayBuilder getDisplayBuilder() {
        return _builder;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj) {
        return _builder.compareTo(obj);
    }

    /**
     * Determines whether the key or the name of the object should be displayed
     * @return key
     */

    private boolean _returnKey () {
        boolean returnKey = true;
        // Without an instance name there is no cluster. Only NaviDomainMember clusters can hide the key, and
        // either scope bit 2L or 8L does so.
        INaviInstanceName instanceName = getInstanceName();
        ICimomCluster cimomCluster = (instanceName == null) ? null : instanceName.getCimomCluster();
        if (cimomCluster != null && cimomCluster instanceof NaviDomainMember) {
            long scopeState = ((NaviDomainMember)cimomCluster).getScopeState();
            if (FxGUIConstants.containsEffect(2L, scopeState)) {
               returnKey = false;
            }
            if (FxGUIConstants.containsEffect(8L, scopeState)) {
               returnKey = false;
            }
        }
        return (returnKey);
    }

    private class CIMResourceDisplayBuilder extends FxResourceDisplayBuilder {

        /*
         * (non-Javadoc)
         *
         * @see com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder#getBundle()
         */
        public FxResourceBundle getBundle() {
            // Requires an instance name. The bundle is resolved through the shared class-name
            // cache.
            return getObjectLocalizationMgr(_instanceName.getClassName());
        }

        /*
         * (non-Javadoc)
         *
         * @see com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder#getLocalizedText()
         */
        public String getLocalizedText() {
            String localizedText = null;

            // Subsystem classes show their Name property. Failures are logged and give null.
            if (_instanceName.classIsA("EV_Subsystem")) {
                try {
                    localizedText = getPropertyByName("Name").getValue().getAsString();
                } catch(Exception e) {
                    _logger.exception(e);
                }
            } else {
                localizedText = super.getLocalizedText();
            }
            return localizedText;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder#getToolTip()
         */
        public String getToolTip() {
            // A cached tip is returned as is. Otherwise one is looked up only when the resource
            // mask has bit 2L, and kept only when the cache mask has that bit too.
            String toolTip = _strToolTip;
            // 2L is the tool tip bit of the resource mask
            if ((getResourceMask() & 2L) > 0L) {
                if (toolTip == null) {
                    toolTip = getToolTip(getBundle(), getResourceKey(), "{0}");
                    if (valueSet(getCacheMask(), 2L)) {
                        _strToolTip = toolTip;
                    }
                }
            }
            return toolTip;
        }
    }
}

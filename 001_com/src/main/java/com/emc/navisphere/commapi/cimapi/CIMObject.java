package com.emc.navisphere.commapi.cimapi;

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
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * CIMObject<br>
 *
 * This class is the representation of a CIM object.  It contains
 * all the properties associated with the object and the instance name
 * of the object.<br>
 *
 * Methods are also provided for accessing attributes of the
 * object, invoking methods on the object, and manipulating
 * observers belonging to the object.
 *
 */

public class CIMObject implements INaviObject {
	
    private INaviInstanceName _instanceName = null;
    protected Hashtable _properties = null;
    private ArrayList localPropertyNames = null ; // Names of locally set properties, skipped on refresh.
    private boolean cimomState = true ;
    /**
     * Monitor for the property table. The no-argument constructor swaps in a ReaderWriterLock, but
     * synchronized() only ever uses its plain monitor.
     */
    private Object lock = new Object() ;
    private boolean markedForDeletion = false;

  /**
   * This constructor is used to construct an empty CIM object of indeterminate
   * class.
   *
   */
    public CIMObject() 
    {
    	_instanceName = null;
		lock = new ReaderWriterLock() ;
		localPropertyNames = new ArrayList() ;
		_properties = new Hashtable();

    }

    /**
     * This constructor is used to construct a CIM object using the specified
     * CIM instance name, and a list of properties.
     *
     * @param instName The CIM instance name.
     * @param properties The list of properties.
     */
    public CIMObject(CIMInstanceName instName, Property properties[]) 
    {
		_instanceName = instName;
		if (null == properties) 
		{
	    	_properties = new Hashtable();
	    	localPropertyNames = new ArrayList() ;
	    	return;
		}

		// Both paths of this constructor and the no-argument constructor create the local-name
		// list that refreshPropertiesInternal reads.
		localPropertyNames = new ArrayList() ;
		
		int numProperties = properties.length;
		// Half the property count is used as the starting size, with a floor of 1. For example, 5
		// properties start at 2, and the table grows as entries are added.
		int cap = numProperties/2;
		if (0 == cap)
	    	cap = 1;

		_properties = new Hashtable(cap);
		
		String propName;
		Property prop;
		for (int i = 0; i < numProperties; i++) 
		{
	    	prop = properties[i];
	    	propName = prop.getName();
	    	// Keys are lower-cased, so lookups ignore case. Two properties whose names differ only
	    	// in case share one key, and the later one wins.
	    	_properties.put(propName.toLowerCase(), prop);
		}
    }

    /**
     * This method is used to retrieve the CIM instance name associated with
     * the object.
     *
     * @return The CIM instance name associated with the object.
     */
  public INaviInstanceName getInstanceName() {
	return this._instanceName;
  }

  /**
     * This method is used to set the CIM instance name associated with
     * the object.
     *
     * @param instName The new CIM instance name associated with the object.
     */
  public void setInstanceName(INaviInstanceName instName) 
  {
    _instanceName = instName;
    
    try
    {
    	// Only an instance name with at least one key property is put in the ObjectPool. The pool
    	// is where stateChange finds this object again.
    	if (_instanceName != null)
    	{
	    	if (_instanceName.getKeyProperties().length > 0)
	    	{
	    		ObjectPool.getInstance().addObject(this);
	    	}
    	}
    }
    catch(Exception ex)
    {
    	// A pool failure is printed and swallowed. The new instance name stays set either way.
    	System.out.println(this.getClass().toString() + " Error adding object to pool: " + ex.toString());
    }
  }

  /**
     * This method is used to retrieve a property from the object, specifying
     * the name of the desired property.
     *
     * @param propName The name of the property to be retrieved.
     *
     * @return The retrieved property or null if the object does not
     *         contain a property with the specified name.
     */
  public INaviProperty getPropertyByName(String propName) 
  {
    INaviProperty prop = null;

    synchronized(lock)
    {
    	try
    	{
	  		// A null name throws inside the try, so the caller gets null instead of an exception.
	  		prop = (Property)_properties.get(propName.toLowerCase());
		}
		catch(Exception ex)
		{}
    }
	
    return prop;
  }

    /**
     * This method is used to retrieve the value of a property from the
     * object, specifying the name of the desired property.
     *
     * @param propertyName The name of the property to be retrieved.
     *
     * @return The value of the retrieved property or null if the object 
     *         does not contain a property with the specified name.
     */
    
    public String getPropertyValueByName(String propertyName)
    {
    	INaviProperty prop;
		String value;
	
		// Lower-cased here before getPropertyByName runs, so this method requires a non-null name.
		prop = getPropertyByName(propertyName.toLowerCase());
		if (prop != null)
		{
			INaviValue val = prop.getValue();
			if (val != null)
			{
		    	value = val.toString();
			}
			else
			{
		    	value = null;
			}
	    
		}
		else
		{
			value = null;
		}

		return value;
    }

    /**
     * This method is used to retrieve all of the properties contained within
     * the object.
     *
     * @return An array of all the properties associated with the object.
     */
    public INaviProperty[] getProperties()
	{
  		int i= 0;
		synchronized(lock)
		{
		int numProperties = _properties.size();

		Property properties[] = new Property[numProperties];
    
		// Hashtable order, not the order in which properties were added. This copy is taken
		// under lock.
		Enumeration list = _properties.elements();

            while(list.hasMoreElements()) {

	    	properties[i] = (Property)list.nextElement();
	    	i++;
        }
    	
		return properties;
		}
	}

	protected Hashtable getPropertyTable(){
		return _properties ;
	}

    /**
     * This method is used by an observer object to modify a property
     * so that it can be observed.
     *
     * @param property The new property to be observed.
     */
  public void modifyProperty(Property property)
  {
  	synchronized(lock)
  	{
  		try
  		{
  			// Replaces any property whose name matches when case is ignored. A null property is
  			// silently ignored.
  			_properties.put(property.getName().toLowerCase(), property);
		}
		catch(Exception ex)
		{}
	}
  }
    
    public void addLocalProperty(Property property) 
    {
    	synchronized(lock)
    	{
    		try
    		{
				// The name is kept in its original case. refreshPropertiesInternal matches it
				// exactly, so a request that spells it in a different case is not filtered out.
				localPropertyNames.add(property.getName()) ; // add locally set prop names..
				_properties.put(property.getName().toLowerCase(), property);
			}
			catch(Exception ex)
			{}
    	}
  	}

  /**
   * This method is a request to find a list of
   * instances that reference this object.
   *
   * @param resultClass The CIM class name of instances for which an enumeration
   *        is returned. If zero-length string, then all instances are returned.
   *
   * @return An Array of values for the objects found.
   */
  public INaviValue[] references(String resultClass)
  {
    return  CIMAPI.getInstance().references(this.getInstanceName(), resultClass);
  }

  /**
   * This method is a request to retrieve all this
   * object's associated objects within a particular namespace. 
   * The roles the objects play must match and the association classes must match 
   * before the association is returned.
   *
   * @param associationClass If not a zero-length string, results are limited to
   *        association classes, which are or inherited from the specified
   *        association class. If zero-length string, no filtering is performed.
   * @param resultClass If not a zero-length string, results objects are limited
   *        to those that are instances of the specified class, or one of
   *        its subclasses. If zero-length string, no result class filtering
   *        is performed.
   * @param propertyListStrings if not a zero-length String, results will be filtered
   *        such that class instances will only have the properties in this
   *        list. If zero-length String, no property list filtering is performed.
   *
   * @return An Array of values for the objects found.
   */
    public INaviValue[] associators(String associationClass,   
                                    String resultClass,
                                    String[] propertyListStrings)
    {
		return CIMAPI.getInstance().associators(this.getInstanceName(),
                        associationClass,
                        resultClass,
                        propertyListStrings);
    }

  /**
   * This method is a request to retrieve this object's associated objects.
   * The objects found will also have a particular
   * role.  The roles the objects play must match and the association classes
   * must match before the association is returned.
   *
   * @param associationClass If not a zero-length string, results are limited to
   *        association classes, which are or inherited from the specified
   *        association class. If zero-length string, no filtering is performed.
   * @param resultClass If not a zero-length string, results objects are limited
   *        to those that are instances of the specified class, or one of
   *        its subclasses. If zero-length string, no result class filtering
   *        is performed.
   * @param propertyListStrings if not a zero-length String, results will be filtered
   *        such that class instances will only have the properties in this
   *        list. If zero-length String, no property list filtering is performed.
   * @param Role If not a zero-length string, results are filtered to return
   *        only objects that participants in association classes, with each
   *        object playing a particular role.  This string identifies the role
   *        which will be played by each object found.
   *
   * @return An Array of values for the objects found.
   */
    public INaviValue[] associators(String associationClass,   
                                    String resultClass,
                                    String[] propertyListStrings, String Role)
    {
	return CIMAPI.getInstance().associators(this.getInstanceName(),
                        associationClass,
                        resultClass,
                        propertyListStrings,
                        Role
                        );
    }

  /**
   * This method is used to execute a specified
   * method on this object.
   *
   * @param methodName The method to be executed.
   * @param parameters A list of parameters to be passed as to the
   *        method.
   * @param outParams To contain the output parameters of the method.
   *
   * @return The return value of the method.
   */
  public INaviValue executeMethod(String methodName, INaviActualParameter[] parameters, ParamArrayList outParams)
  {
    return CIMAPI.getInstance().executeMethod(getInstanceName(), methodName, parameters, outParams);
  }

  /**
   * This method is used to execute a specified
   * method on this object. 
   * In addition, there might be other CIM properties that need to be returned by 
   * any output parameter (even those extra properties might not have been 
   * included in the list of returned properties), and therefore 
   * they will be put in the OutPropertyList.
   *
   * @param methodName The method to be executed.
   * @param actualParameters A list of parameters to be passed as to the
   *        method.
   * @param outParams To contain the output parameters of the method. 
   * @param OutPropertyList To contain this objects extended properties.
   *
   * @return The return value of the method.
   */
   public INaviValue executeMethod(String methodName,
			  INaviActualParameter[] actualParameters,
			  ParamArrayList outParams,
			  ArrayList OutPropertyList)
  {
    return CIMAPI.getInstance().executeMethod(getInstanceName(), methodName, actualParameters, outParams, OutPropertyList);
  }

    public boolean equals (Object obj) {
	    if (obj instanceof CIMObject) {
	    	// Equality is the string form of the instance name, so two objects are equal when
	    	// their instance names print the same.
	    	return (toString().compareTo(obj.toString()) == 0);
	    } else {
	    	return false;
	    }
    }
    
    // Consistent with equals(): built from the string form of the instance name.
    public int hashCode()
    {
    	return (_instanceName == null) ? super.hashCode() : toString().hashCode();
    }
    
    // Overridden so that equals() compares objects by their instance names.
    public String toString()
    {
    	// Requires an instance name. Both this method and equals() throw if none is set.
    	return _instanceName.toString();
    }
    
  public INaviValue registerNetworkObserver(CIMObserverProperty prop)
  {
    boolean bRetVal = true;
    // Must come first: registerStateChange and the subscription both need the instance name.
    prop.setInstanceName(this.getInstanceName());
    
    if(CIMObserverProperty.CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == prop.getType())
    {
    	// The CIMOM-state path always reports true. Every other type reports the IndicationManager
    	// result.
    	prop.registerStateChange();
    }
    else
    {
    	bRetVal = IndicationManager.getInstance().subscribe(prop);
    }
    
    Value val = new Value(bRetVal);
    return val;
  }

  public INaviValue deregisterNetworkObserver(CIMObserverProperty prop)
  {
    boolean bRetVal = true;
    
    if(null == prop)
    {
    	// A null observer is reported as false.
    	Value val = new Value(false);
    	return val;
    }
    
    prop.setInstanceName(this.getInstanceName());

	if(CIMObserverProperty.CIM_OBSERVERPROPERTY_OBSERVERTYPE_CIMOM_STATE == prop.getType())
    {
    	prop.deregisterStateChange();
    }
    else
    {  
    	bRetVal =  IndicationManager.getInstance().unsubscribe(prop);
    }
    
    Value val = new Value(bRetVal);
    return val;
  }


  public INaviValue deregisterNetworkObserver(CIMObserverProperty prop,
                                              boolean fLoose)
  {
    INaviValue result = null;

    // Deregisters only when fLoose is true. Otherwise nothing is removed and false is returned.
    if(fLoose && (null != prop))
    {
    	result = this.deregisterNetworkObserver(prop);
    }
    else
    {
    	result = new Value(false);
    }
	
    return result ;
  }
    
    /**
     * Merges another CIMObject's properties, holding both this object's monitor and the table
     * lock.
     */
    public synchronized void update(INaviObject objref) {
    	
    	if (objref == null)
    	{
    		return;
    	}

		synchronized(lock)
		{
    	try
    	{
    		String propertyName;
			Enumeration objectProperties;
			Property objectProperty;
			Property currentProperty;
			INaviValue currentPropertyValue;
			INaviValue objectPropertyValue;
			Hashtable propertyTable;
			
			// objref must be a CIMObject. Any other type throws, which is caught and logged at
			// line 526, so nothing is merged.
			propertyTable = ((CIMObject) objref).getPropertyTable();
		
			if (propertyTable == null)
			{
				return;
			}
	    
			objectProperties = propertyTable.elements();
			while(objectProperties.hasMoreElements())
			{
				objectProperty = (Property)objectProperties.nextElement();
		
				propertyName = objectProperty.getName() ;
				objectPropertyValue = objectProperty.getValue();

				if (propertyName == null)
				{
					JNfxLog.DEBUG("CimObject propertyName is null", "CimObject.update()");
					continue;
				}

				// Merge rules: unknown names are added, incoming null values are skipped (the old
				// property stays), arrays are always replaced, and scalars are replaced only when
				// their string forms differ.
				currentProperty = (Property) (this._properties.get(propertyName
					.toLowerCase()));
				if (currentProperty == null) {
					this._properties.put(propertyName.toLowerCase(),
							objectProperty);
					continue;
				}

				currentPropertyValue = currentProperty.getValue();
				if (objectPropertyValue == null) {
					JNfxLog.DEBUG("CimObject value is null", "CimObject.update()");
					continue;
				}
	
	
				if (objectPropertyValue.getType().isArray())
				{
			    	// Array properties are always replaced in their entirety.
			    
			    	this._properties.remove(currentProperty.getName()
				    .toLowerCase());
			    	this._properties.put(propertyName.toLowerCase(), objectProperty);
			    	continue;
					
				}
			
				// if we made it this far then we have single value properties
				if ((currentPropertyValue != null)
					&& (currentPropertyValue.toString().compareTo(
						objectPropertyValue.toString()) == 0)) continue;
	
				this._properties.remove(
						currentProperty.getName().toLowerCase())
						;
				this._properties.put(propertyName.toLowerCase(),
						objectProperty);
	    }
    	}
    	catch(Exception ex)
		{
    		// An exception stops the loop, so properties after the failing one are left unmerged.
    		JNfxLog.DEBUG("Exception updateing Object properties", "CimObject.update()");
		}
    	}
    }
    
    /**
     * Same merge rules as update(INaviObject), applied to a plain array. A null element throws and
     * stops the merge at that point.
     */
    public synchronized void update(Property[] properties) {
    	
    	if (properties == null)
    	{
    		return;
    	}
    	
    	int size = properties.length;
    	
    	if (size == 0)
    	{
    		return;
    	}

		synchronized(lock)
		{
    	try
    	{
    		String propertyName;
			Property objectProperty;
			Property currentProperty;
			INaviValue currentPropertyValue;
			INaviValue objectPropertyValue;
	    
			for(int i = 0; i < size; i++)
			{
				objectProperty = properties[i];
		
				propertyName = objectProperty.getName() ;
				objectPropertyValue = objectProperty.getValue();

				if (propertyName == null)
				{
					JNfxLog.DEBUG("CimObject propertyName is null", "CimObject.update()");
					continue;
				}

				currentProperty = (Property) (this._properties.get(propertyName
					.toLowerCase()));
				if (currentProperty == null) {
					this._properties.put(propertyName.toLowerCase(),
							objectProperty);
					continue;
				}

				currentPropertyValue = currentProperty.getValue();
				if (objectPropertyValue == null) {
					JNfxLog.DEBUG("CimObject value is null", "CimObject.update()");
					continue;
				}
	
	
				if (objectPropertyValue.getType().isArray())
				{
				
						this._properties.remove(currentProperty.getName()
						.toLowerCase());
				this._properties.put(propertyName.toLowerCase(), objectProperty);
				continue;
					
				}
			
				// if we made it this far then we have single value properties
				if ((currentPropertyValue != null)
					&& (currentPropertyValue.toString().compareTo(
						objectPropertyValue.toString()) == 0)) continue;
	
				this._properties.remove(
						currentProperty.getName().toLowerCase())
						;
				this._properties.put(propertyName.toLowerCase(),
						objectProperty);
	    }
	    }
    	catch(Exception ex)
		{
    		JNfxLog.DEBUG("Exception updateing Object properties", "CimObject.update()");
		}
    }
    }
    
    	
    /**
     * This method retrieves the class hierarchy
     * of this object.
     *
     * @return The CIM hierarchy of the class in string form.
     */
    public String getClassHierarchy() {
		String capturedString ;
		capturedString = CIMAPI.getInstance().getClassHierarchy(getInstanceName());
		return capturedString;
    }

    public boolean classIsA(String className) {
		return CIMAPI.getInstance().getClassIsA(getInstanceName(),className);
    }

    /**
     * This method refreshes the entire
     * set or a subset of the properties of this object from the CIM server.
     *
     * @param propertyListStrings This points to a list of strings, one for
     *        each property requested.  Only the properties in PropertyList
     *        (if it exists) will be returned for each object. If PropertyList
     *        is a zero-length String, no property list filtering is performed.  
     */
    private void refreshPropertiesInternal(String[] propertyListStrings) 
    {
    	// Ensure that we do not include the locally set properties.
    	int lSize = localPropertyNames.size() ;
		ArrayList updatePropertyList = new ArrayList() ;
		String[] updateList = null;
	
		// A null list is passed through unchanged, even when local properties exist.
		if ( (lSize==0) || (propertyListStrings == null))
		{
		    updateList = propertyListStrings ;
		}
		else
		{
		    int len = propertyListStrings.length;
		    for ( int i = 0 ; i < len;i++){
				// For example, a request for {"A","B"} with "B" set locally sends {"A"}. If every
				// name is local, an empty array is sent.
				if (!localPropertyNames.contains(propertyListStrings[i]))
				{
				    updatePropertyList.add(propertyListStrings[i]) ;	
				}		
		    }
		    updateList = (String[]) updatePropertyList.toArray(new String[0]);	
		}

       	CIMAPI.getInstance().refreshInstance(getInstanceName(), updateList);
    }
    
    public void refreshProperties(String[] propertyListStrings)
    {
	 refreshPropertiesInternal(propertyListStrings) ;
    }
    
    public void refreshProperties() 
    {
	// With no properties yet there are no names to ask for, so no refresh is made.
	if ( 0 == _properties.size())
	    return ;

	ArrayList upL = new ArrayList() ;
	Enumeration list = _properties.elements();
	while(list.hasMoreElements()) 
	{
	    Property p = (Property) list.nextElement();
	    upL.add(p.getName()) ;
	}

	// Asks for every known name. Locally set names are removed again in refreshPropertiesInternal.
	String[] updateList = (String[]) upL.toArray(new String[0]);
	refreshPropertiesInternal(updateList) ;
    }

    // Refreshes all properties and returns the names of those whose values changed, or null if none did.
    public String[] refreshProperties2() 
    {
		String str = null;
		Hashtable savedPropertiesValues = new Hashtable();
		String[] prpArray = null ;
		ArrayList upL = new ArrayList() ;
    	Enumeration list = _properties.elements();

		while(list.hasMoreElements()) 
		{
			try
			{
				Property p = (Property) list.nextElement();	
	    
				str = p.getName() ;
				// A property with a null value throws here. It is neither saved nor asked for in
				// the refresh.
				savedPropertiesValues.put(str,p.getValue().toString());
				upL.add(str) ;
			}
			catch(Exception ex)
			{}
		}

		prpArray = (String [])(upL.toArray(new String[0]));
		// Changes are found only if this refresh updates this object's own table, because the
		// table is re-read afterwards.
		refreshPropertiesInternal(prpArray) ;
		list = _properties.elements();
	
		upL = new ArrayList() ;

		while(list.hasMoreElements()) 
		{
			try
			{
				Property p = (Property) list.nextElement();
				if (0!=(
						p.getValue().toString().compareTo((String)savedPropertiesValues.get(p.getName())))
					)
				{
					upL.add(p.getName()) ;
				}
			}
			catch(Exception ex)
			{}
		}

		if(0 == upL.size())
		{
			// No changes give null, not an empty array.
			prpArray = null; 
		}
		else
		{
			prpArray = (String [])(upL.toArray(new String[0])) ;
		}

		return prpArray ;
	}
    

	public int getIntProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		// The property and its value must exist. Otherwise a NullPointerException is thrown rather
		// than a NaviAPIException. The same applies to the typed getters below.
		int nRet = getPropertyByName(propertyName).getValue().getAsInt();
		return nRet;	
	}

	public long getUIntProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		long nRet = getPropertyByName(propertyName).getValue().getAsUInt();
		return nRet;		
	}

	public long getUInt64Property(String propertyName)
		throws NaviAPIException, Exception
	{
		long nRet = getPropertyByName(propertyName).getValue().getAsUInt64();
		return nRet;		
	}

	public boolean getBooleanProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		boolean nRet = getPropertyByName(propertyName).getValue().getAsBool();
		return nRet;	
	}

	public String getStringProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		String sRet = getPropertyByName(propertyName).getValue().getAsString();
		return sRet;	
	}

	public double getDoubleProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		double nRet = getPropertyByName(propertyName).getValue().getAsDouble();
		return nRet;	
	}
	
	public INaviValue[] getArrayProperty(String propertyName)
		throws NaviAPIException, Exception
	{
		return getPropertyByName(propertyName).getValue().getAsArray();	
	}


	public void setCIMOMState(boolean cimomState)
	{
		this.cimomState = cimomState;
	}

	public boolean getCIMOMState()
	{
		return (this.cimomState);
	}

	public String getCIMOMVersion()
	{
		// Returns null when there is no instance name or the cluster lookup fails.
		String cimomVer = null;

		INaviInstanceName  instanceName = getInstanceName();

		if (null != instanceName)
		{
			try
			{
				ICimomCluster cimomCluster = instanceName.getCimomCluster();
				cimomVer = cimomCluster.getCimomClusterVersion();
			}
			catch (Exception e)
			{
				cimomVer = null;
			}
		}

		return cimomVer;
	}

	public int getUniqueID()
	{
		// Requires an instance name.
		return _instanceName.getUniqueKeyBindingHashID();
	}
	
	
	/**
	 * Guarded by this object's monitor, not by the property-table lock.
	 */
	synchronized public void setMarkedForDeletion(boolean markedForDeletion) {
		this.markedForDeletion = markedForDeletion;
	}
	
	synchronized public boolean getMarkedForDeletion() {
		return markedForDeletion;
	}
	

}

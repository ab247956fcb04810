package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.CIMtoXML;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.IObserverManager;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.indicationManager.SubscriptionFilter;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;

/**
 * This is a class for observer requests.   
 */

public class ObserverRequest extends Request {

    /**
     * The Instance to be observed.
     */
    protected INaviInstanceName _instanceName = null;
    /**
     * The properties for change observers only to be observed.
     */
    protected INaviProperty _properties[] = null;
    /**
     * The observer to be notified when the change occurs.
     */
    protected INaviObserver _observer = null;
    /**
     * The type of observer: Add, Remove, Change, Enter or Leave relationship.
     */
    protected int _nType = -1;
    /**
     * The manager for the observer.
     */
    protected IObserverManager _manager = null;
    /**
     * The name of the class for which to receive Add or Remove events.
     */
    protected String _strClassName = null;
    /**
     * The constant used to split the property string array.
     */
    protected static final String ARRAY_SEPARATOR = ",";
    
    /**
     * The internal representation of the observer when registered.
     */
    protected CIMObserverProperty _property = null;
    /**
     * Only the constructor that takes a classLevel argument sets this; every other constructor
     * leaves it false.
     */
    protected boolean _bClassLevel = false; // used for enter/leave

    protected static ICoreLogger _logger = CoreLogManager.getInstance().getCoreLogger(
		ObserverRequest.class.getName());
	
    /**
     * This is the default constructor for an observer request.
     * 
     * @param instanceName This is the name of the instance to observe.
     * @param strClassName This is the name of the class to observe for Add and Remove indications.
     * @param observer This is the observer.
     * @param nType This is the type of observer.
     */
    public ObserverRequest( INaviInstanceName instanceName, String strClassName, INaviObserver observer, int nType )
    {
	// Delegates with a null manager; the five-argument constructor rejects only the Change type
	// (1).
	this( instanceName, strClassName, observer, nType, null );
    }

    public ObserverRequest( INaviInstanceName instanceName, String strClassName, INaviObserver observer, int nType, boolean classLevel )
    {
	// Delegates with a null manager. The target constructor accepts only types outside 1, 2 and 3,
	// in practice Enter (5) or Leave (6).
	this( instanceName, strClassName, observer, nType, null, classLevel );
    }

    public ObserverRequest( INaviInstanceName instanceName, String strClassName, INaviObserver observer, int nType, IObserverManager manager, boolean classLevel )
    {
	_bClassLevel = classLevel;
	_instanceName = instanceName;
	_strClassName = strClassName;
	_observer = observer;
	_nType = nType;
	_manager = manager;
	
	// The observer property is built before the checks. Invalid arguments still end in the
	// exception, so a half-built request is never returned.
	_property = createObserverProperty();
	// This form is for Enter/Leave only: types 1, 2 and 3 are refused, and a non-empty class name
	// is required.
	if( _instanceName == null ||
	    _strClassName == null ||
	    _strClassName.length() == 0 ||
	    _observer == null ||
	    nType == 1 ||
	    nType == 2 ||
	    nType == 3 )
	{
	    throw new IllegalArgumentException( "Invalid Change Observer Values have been provided." );
	}
    }

    public ObserverRequest( INaviInstanceName instanceName, String strClassName, INaviObserver observer, int nType, IObserverManager manager )
    {
	_instanceName = instanceName;
	_strClassName = strClassName;
	_observer = observer;
	_nType = nType;
	_manager = manager;
	
	_property = createObserverProperty();
	// Used for Add (2), Remove (3), Enter (5) and Leave (6). Only Change (1) is refused, since it
	// needs a property list instead of a class name.
	if( _instanceName == null ||
	    _strClassName == null ||
	    _strClassName.length() == 0 ||
	    _observer == null ||
	    nType == 1 )
	{
	    throw new IllegalArgumentException( "Invalid Change Observer Values have been provided." );
	}
    }
    
    /**
     * This constructs a change observer request.
     * @param instanceName This is the name of the instance to observe.
     * @param properties  This is an array of property names for a change observer.
     * @param observer This is the observer.
     * @param nType This is the type of observer; must be Change.
     */
    public ObserverRequest( INaviInstanceName instanceName, INaviProperty properties[], INaviObserver observer, int nType )
    {
	this( instanceName, properties, observer, nType, null );
    }  
    
    /**
     * This constructs a change observer request.
     * @param instanceName This is the name of the instance to observe.
     * @param properties  This is an array of property names for a change observer.
     * @param observer This is the observer.
     * @param nType This is the type of observer; must be Change.
     * @param manager This is the manager for the observer.
     */
    public ObserverRequest( INaviInstanceName instanceName, INaviProperty properties[], INaviObserver observer, int nType, IObserverManager manager )
    {
	_instanceName = instanceName;
	_properties = properties;
	_observer = observer;
	_nType = nType;
	_manager = manager;
	
	_property = createObserverProperty();
	// A Change observer needs at least one property and must be type 1; the class name stays null
	// for this form.
	if( _instanceName == null ||
	    _properties == null ||
	    _properties.length == 0 ||
	    _observer == null ||
	    nType != 1 )
	{
	    throw new IllegalArgumentException( "Invalid Change Observer Values have been provided." );
	}
    }  
    
    public IObserverManager getManager()
    {
	return _manager;
    }
    
    /**
     * This method will get the instance name for this observer request.
     * @return The instance name of the observer to be registered.
     */
    public INaviInstanceName getInstanceName()
    {
	return _instanceName;
    }
    
    /**
     * This method will get the properties for a change observer.
     * @return The properties array for a change observer.
     */
    public INaviProperty[] getProperties()
    {
	return _properties;
    }
    
    /**
     * This method will get the observer for this observer request.
     * @return The observer for the observer request.
     */
    public INaviObserver getObserver()
    {
	return _observer;
    }
    
    /**
     * This method will get the type of observer.
     * @return The type of observer.
     */
    public int getType()
    {
	return _nType;
    }
   
    /**
     * This will get the internal representation of the observer request once it has been registered.
     * @return The internal representation of the observer request.
     */
    public CIMObserverProperty getObserverProperty()
    {
	return _property;
    }
    
    // Observer types: 1 = change, 2 = add, 3 = remove, 5 = enter relationship, 6 = leave relationship
    protected CIMObserverProperty createObserverProperty()
    {
	CIMObserverProperty property = null;
	// Type codes: 1 change, 2 add, 3 remove, 5 enter, 6 leave. Any other code leaves the property
	// null.
	switch( _nType )
	{
	case 2:
	    property = getAddObserver( _instanceName, _strClassName, _observer );
	    break;
	case 3:
	    property = getRemoveObserver( _instanceName, _strClassName, _observer );
	    break;
	case 1:
	    property = getChangeObserver( _instanceName, _properties, _observer );
	    break;
        case 5:
	    property = getEnterObserver( _instanceName, _strClassName, _bClassLevel, _observer );
	    break;
        case 6:
	    property = getLeaveObserver( _instanceName, _strClassName, _bClassLevel, _observer );
	    break;
	}
	return property;
    }

    protected CIMObserverProperty getLeaveObserver( INaviInstanceName instanceName,
	    							    String strClassName,
	    							    boolean bClassLevel,
	    							    INaviObserver observer )
    {
	// Leave and Enter carry the class-level flag; Add, Remove and Change use the four-argument
	// form without it.
	CIMObserverProperty property = new CIMObserverProperty( 6, null, strClassName, observer, bClassLevel );
	property.setUISubscriber( false );
	property.setInstanceName( instanceName );
	return property;
    }

    protected CIMObserverProperty getEnterObserver( INaviInstanceName instanceName,
		    				    String strClassName,
		    				    boolean bClassLevel,
		    				    INaviObserver observer )
    {
	CIMObserverProperty property = new CIMObserverProperty( 5, null, strClassName, observer, bClassLevel );
	property.setUISubscriber( false );
	property.setInstanceName( instanceName );
	return property;
    }

    protected CIMObserverProperty getRemoveObserver( INaviInstanceName instanceName,
	    					     String strClassName,
	    					     INaviObserver observer )
    {
	CIMObserverProperty property = new CIMObserverProperty( 3, null, strClassName, observer );
	property.setUISubscriber( false );
	property.setInstanceName( instanceName );
	return property;
    }
    
    protected CIMObserverProperty getAddObserver( INaviInstanceName instanceName,
	    					  String strClassName,
	    					  INaviObserver observer )
    {
	CIMObserverProperty property = new CIMObserverProperty( 2, null, strClassName, observer );
	property.setUISubscriber( false );
	property.setInstanceName( instanceName );
	return property;
    }
    
    protected CIMObserverProperty getChangeObserver( INaviInstanceName instanceName,
	    					     INaviProperty[] properties,
	    					     INaviObserver observer )
    {
	// Change observers filter on properties and pass no class name; the other types do the
	// reverse.
	CIMObserverProperty property = new CIMObserverProperty( 1, properties, null, observer );
	property.setUISubscriber( false );
	property.setInstanceName( instanceName );
	return property;
    }
    
   
    /**
     * This method will get properties from a given comma separated list.
     * @param strProperties This is a listing of properties for the change observer.
     * @return The array of properties for the given string.
     */
    static public INaviProperty[] getProperties( String strProperties )
    {
	INaviProperty properties[] = null;
	if( strProperties != null )
	{
	    // No trimming is done, and split drops trailing empty entries. For example "A,,B, C" gives
	    // "A", "", "B", " C". The blank entry becomes a null slot and " C" keeps its leading
	    // space.
	    String strPropArray[] = strProperties.split( ARRAY_SEPARATOR );
	    properties = getProperties( strPropArray );
	}
	return properties;
    }
   
    static public INaviProperty[] getProperties( Collection valuesList )
    {
	INaviProperty properties[] = null;
	if( valuesList != null )
	{
	    String[] strPropArray = new String[valuesList.size()];
	    // Every element of the collection must be a String, or toArray throws ArrayStoreException.
	    valuesList.toArray(strPropArray);
	    properties = getProperties(strPropArray);
	}
	
	return properties;
    }
    
    static public INaviProperty[] getProperties( String[] strPropArray )
    {
	Property[] properties = null;
	
	if (strPropArray != null)
	{
	    // The result has the same length as the input. Null or blank names leave a null slot, so
	    // index i still matches input i.
	    properties = new Property[strPropArray.length];
	    for (int i = 0; i < strPropArray.length; i++)
	    {
		String aProp = strPropArray[i];
		
		if ( (aProp != null) && (aProp.trim().length() > 0) )
		{
		    properties[i] = new Property(aProp, null);
		}
	    }
	}
	
	return properties;
    }
    
    static public INaviProperty[] getProperties( String strProperties, INaviObject object )
    {
	INaviProperty properties[] = null;
	if( strProperties != null && object != null )
	{
	    String strPropArray[] = strProperties.split( ARRAY_SEPARATOR );
	    properties = getProperties( strPropArray, object );
	}
	return properties;
    }
    
    static public INaviProperty[] getProperties( String properties[], INaviObject object )
    {
	INaviProperty props[] = null;
	if( properties != null && object != null )
	{
	    // One slot per name, in input order. A name the object does not have stays null and is
	    // logged at INFO. Every name must be non-null, because equals is called on it.
	    props = new Property[properties.length];
	    for( int i = 0 ; i < properties.length ; i++ )
	    {
		// CLASS_NAME is not read from the object's properties. It is built from the class name of
		// the object's instance name.
		if(properties[i].equals("CLASS_NAME"))
		{
		    Value value = new Value(object.getInstanceName().getClassName());
		    props[i] = new Property( "CLASS_NAME", value);
		}
		else
		{
		    props[i] = object.getPropertyByName( properties[i] );
		}
		
		if(props[i] == null && _logger.isLoggable(CoreLevel.INFO)) {
			_logger.log(CoreLevel.INFO, "NULL PROPERTY: " + properties[i]);
		}
	    }
	}
	return props;
    }
    
    static public boolean testProperties( String properties[], INaviObject object )
    {
	// True when either argument is null or the array is empty. False as soon as any name fails to
	// resolve on the object.
	boolean bResult = true;
	if( properties != null && object != null )
	{
	    INaviProperty props[] = getProperties( properties, object );
	    for( int i = 0 ; i < props.length ; i++ )
	    {
		if( props[i] == null )
		{
		    bResult = false;
		    break;
		}
	    }
	}
	return bResult;
    }
    /**
     * This will get the XML text for this request subclass.
     * @return The XML text to be sent to the server.
     */
    public String getXML()
    {
	// The instance form always produces registration text; deregistration goes through
	// UnRegisterObserverRequest.
	return getXML( getObserverProperty(), true );
    }

    public int getRequestLength()
    {
        // The full XML is rebuilt on every call just to measure it.
        return getXML().length();
    }
   
    /**
     * This will get the XML text for a subscriber entry.
     * @param property This is the subscriber entry for which to get its XML text. 
     * @param bRegister This determines which method of XML text will be returned: register or deregister.
     * @return The XML Text, or null for an unknown subscriber type.
     */
    static public String getXML( SubscriberListEntry property, boolean bRegister )
    {
	StringBuilder sb = new StringBuilder();
	SubscriptionFilter filter = null;
	String strType = null;
        
	// The type codes match those used by createObserverProperty. An unrecognised code makes this
	// method return null before any XML is built.
	int nType = property.getSubscriberType();
	switch( nType )
	{
	case 1:
	    filter = property.getChangeFilter();
	    strType = "Change";
	    break;

	case 2:
	    filter = property.getAdditionFilter();
	    strType = "Addition";
	    break;

	case 3:
	    filter = property.getRemovalFilter();
	    strType = "Removal";
	    break;        
        
	case 5:
	    filter = property.getEnterRelationshipFilter();
	    strType = "EnterRelationship";
	    break;

	case 6:
	    filter = property.getLeaveRelationshipFilter();
	    strType = "LeaveRelationship";
	    break;        

	default:
	    return null;
	}

        String[] indicationFilter = null;

        if (null != filter) {
            indicationFilter = filter.toArray();
        }

	// This stays empty when there is no filter or the filter has no entries, so appending it later
	// adds nothing.
	StringBuilder strFilter = new StringBuilder("");
	
	if(indicationFilter != null && indicationFilter.length > 0)
	{
            // Each filter entry becomes one VALUE element inside a single INDICATIONFILTER array.
            strFilter.append("<IPARAMVALUE NAME=\"INDICATIONFILTER\"><VALUE.ARRAY>");
            for(int i = 0; i < indicationFilter.length ; i++) {
                strFilter.append("<VALUE>");
                strFilter.append(indicationFilter[i]);
                strFilter.append("</VALUE>");
            }
	    strFilter.append("</VALUE.ARRAY></IPARAMVALUE>");
        }

	StringBuilder sbParams = new StringBuilder();
	sbParams.append("<IPARAMVALUE NAME=\"CLASSNAME\">");            
        sbParams.append("<CLASSNAME NAME=\"");
        sbParams.append( property.getClassName() );
        sbParams.append("\" />");
        sbParams.append("</IPARAMVALUE>");
        
        sbParams.append("<IPARAMVALUE NAME=\"ipaddress\">");
	sbParams.append("<VALUE>");
        // Host address and port come from the CIMAPI singleton, not from the subscriber entry, so
        // every request carries the same values.
        sbParams.append( CIMAPI.getInstance().getHostAddress() );
        sbParams.append("</VALUE>");
        sbParams.append("</IPARAMVALUE>");
        
	
        sbParams.append("<IPARAMVALUE NAME=\"portnumber\">");
	sbParams.append("<VALUE>");
        sbParams.append( CIMAPI.getInstance().getPortNumber() );
        sbParams.append("</VALUE>");
        sbParams.append("</IPARAMVALUE>");

	// Get the 'client session id' of the agent runtime
	sbParams.append("<IPARAMVALUE NAME=\"ClientSessionId\" ");
	sbParams.append("TYPE=\"uint32\">");
	sbParams.append("<VALUE>");
	sbParams.append( JNfxRunEnvironment.getClientSessionID() );
	sbParams.append("</VALUE>");
	sbParams.append("</IPARAMVALUE>");

        sbParams.append("<IPARAMVALUE NAME=\"INDICATIONTYPE\">");
	sbParams.append("<VALUE>");
        sbParams.append( strType );
        sbParams.append("</VALUE>");
        sbParams.append("</IPARAMVALUE>");
        
        // A StringBuilder created above is never null, so this append always happens. It adds
        // nothing when the filter block is empty.
        if(strFilter != null || nType > 1)
	{
            sbParams.append( strFilter );
        }

        
	// A class-level subscriber is identified by CLASSNAME alone; only instance subscribers add
	// OBJECTNAME.
	if (!property.isClassSubscriber())
	{
            sbParams.append("<IPARAMVALUE NAME=\"OBJECTNAME\">");
            sbParams.append(CIMtoXML.getInstanceName(property.getInstanceName()));
            sbParams.append("</IPARAMVALUE>");
        }
            
	// All parameters go as one pre-built XML string in a one-element array.
	String[] javaPropNames = {sbParams.toString()};
        
	CIMMultiRequest instRequest;
	// Registration and deregistration send identical parameter text; only the method name differs.
	if( bRegister )
	{ 
	    instRequest = new CIMMultiRequest( "registerobserver", true, javaPropNames, "root/emc/navisphere" );
	}
	else
	{
	    instRequest = new CIMMultiRequest( "deregisterobserver", true, javaPropNames, "root/emc/navisphere" );
	}
        
	sb.append(instRequest.getRequestText());
	
	return sb.toString();
    }    
}

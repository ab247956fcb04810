/*
 * Builds requests that register an observer for indications about a named object: property changes
 * (type 1), additions (2), removals (3), and entering (5) or leaving (6) a relationship. Each
 * constructor stores its arguments, then createObserverProperty switches on the type to build a
 * CIMObserverProperty, and only after that are the arguments checked, with
 * IllegalArgumentException on bad input. getXML hands that property to the static getXML, which
 * writes a "registerobserver" multi-request; UnRegisterObserverRequest calls the same static
 * method to write "deregisterobserver". The static getProperties helpers turn comma-separated or
 * listed names into property arrays, either empty named placeholders or values read from an
 * object.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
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
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Collection;

public class ObserverRequest extends Request
{

    protected INaviInstanceName _instanceName   = null;
    /**
     * Properties watched by a change observer (type 1); stays null for the constructors that take
     * a class name.
     */
    protected INaviProperty[]   _properties     = null;
    protected INaviObserver     _observer       = null;
    /**
     * Indication type code, -1 until a constructor sets it; the codes handled are 1 change, 2
     * addition, 3 removal, 5 enter relationship and 6 leave relationship, the same codes getXML
     * maps to indication names.
     */
    protected int               _nType          = -1;
    /**
     * Optional; null when a shorter constructor is used, and only handed back by getManager.
     */
    protected IObserverManager  _manager        = null;
    /**
     * Class name for addition, removal and relationship observers; stays null for change
     * observers.
     */
    protected String            _strClassName   = null;
    /**
     * Delimiter for name lists, so "a,b" yields the two names "a" and "b".
     */
    protected final static String ARRAY_SEPARATOR="," ;

    protected static IFxCoreLogger _logger         = null;
    static {
        _logger = FxCoreLogManager.getInstance().getCoreLogger(
                                                               "com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest");
    }

    /**
     * Built once in the constructor; null when the type is not 1, 2, 3, 5 or 6.
     */
    protected CIMObserverProperty _property     = null;
    /**
     * Only the constructors that take bClassLevel set this, otherwise it stays false; it reaches
     * only the enter and leave properties.
     */
    protected boolean             _bClassLevel = false ;

    public ObserverRequest(INaviInstanceName instanceName,
                           String strClassName,
                           INaviObserver observer,
                           int nType,
                           boolean bClassLevel)
    {
        // Passes a null manager to the six-argument constructor.
        this(instanceName, strClassName, observer,nType,null,bClassLevel) ;
    }

    public ObserverRequest(INaviInstanceName instanceName,
                           String strClassName,
                           INaviObserver observer,
                           int nType)
    {
        // Passes a null manager to the five-argument class-name constructor, so the class-level
        // flag stays false.
        this(instanceName, strClassName, observer,nType,null) ;
    }

    /**
     * Class-name constructor that can mark the observer as class-level; its check rejects types 1,
     * 2 and 3, leaving the relationship types 5 and 6 as the ones that yield a property.
     */
    public ObserverRequest(INaviInstanceName instanceName,
                           String strClassName,
                           INaviObserver observer,
                           int nType,
                           IObserverManager observerMgr,
                           boolean bClassLevel)
    {
        _bClassLevel  = bClassLevel ;
        _instanceName = instanceName;
        _strClassName = strClassName;
        _observer     = observer;
        _nType        = nType;
        _manager      = observerMgr;

        // Runs on the fields just set and before the check below, so even a call that then throws
        // still builds a property.
        _property = createObserverProperty() ;
        if(_instanceName == null || _strClassName == null ||
                _strClassName.length()==0 ||
                _observer   == null                      ||
                _nType == 1 ||
                _nType == 2 ||
                _nType == 3  )
        {
            throw new IllegalArgumentException("Invalid Change Observer Values have been provided.") ;
        }
    }

    /**
     * Class-name constructor without a class-level flag; it rejects type 1 only, because a change
     * observer needs a property list rather than a class name.
     */
    public ObserverRequest(INaviInstanceName instanceName,
                           String strClassName,
                           INaviObserver observer,
                           int nType,
                           IObserverManager observerMgr)
    {
        _instanceName = instanceName;
        _strClassName = strClassName;
        _observer     = observer;
        _nType        = nType;
        _manager      = observerMgr;

        _property = createObserverProperty() ;
        if(_instanceName == null || _strClassName == null ||
                _strClassName.length()==0 ||
                _observer   == null                      ||
                _nType == 1  )
        {
            throw new IllegalArgumentException("Invalid Change Observer Values have been provided.") ;
        }
    }

    public ObserverRequest(INaviInstanceName instanceName,
                           INaviProperty[] properties,
                           INaviObserver observer,
                           int nType)
    {
        this(instanceName, properties, observer, nType, null);
    }


    /**
     * Constructor for change observers only: the type must be exactly 1 and the property array
     * must be non-null and non-empty.
     */
    public ObserverRequest(INaviInstanceName instanceName,
                           INaviProperty[] properties,
                           INaviObserver observer,
                           int nType,
                           IObserverManager observerMgr)
    {
        _instanceName = instanceName;
        _properties   = properties;
        _observer     = observer;
        _nType        = nType;
        _manager      = observerMgr;

        _property = createObserverProperty();
        if(_instanceName == null
           || _properties   == null
           || _properties.length == 0
           || _observer   == null
           || _nType != 1)
        {
            throw new IllegalArgumentException("Invalid Change Observer Values have been provided.");
        }
    }


    public IObserverManager getManager()
    {
        return _manager;
    }

    public INaviInstanceName getInstanceName()
    {
        return _instanceName;
    }
    public INaviProperty[] getProperties()
    {
        return _properties;
    }
    public INaviObserver getObserver()
    {
        return _observer;
    }
    public int getType()
    {
        return _nType;
    }


    public CIMObserverProperty getObserverProperty()
    {
        return _property ;
    }



    /**
     * Picks the builder by _nType: type 1 uses the property list, the others use the class name,
     * and types 5 and 6 also pass the class-level flag; any other code falls through and returns
     * null.
     */
    protected CIMObserverProperty createObserverProperty()
    {
        CIMObserverProperty property=null ;
        switch(_nType)
        {
            case 1:
                property = getChangeObserver(_instanceName, _properties, _observer);
                break;
            case 2:
                property = getAddObserver(_instanceName, _strClassName, _observer);
                break;

            case 3:
                property = getRemoveObserver(_instanceName, _strClassName, _observer);
                break;

            case 5:
                property = getEnterObserver(_instanceName, _strClassName, _bClassLevel,_observer);
                break;

            case 6:
                property = getLeaveObserver(_instanceName, _strClassName, _bClassLevel,_observer);
                break;

        }

        return property ;
    }

    /**
     * Builds a type 6 property with no property list; it is marked as not a UI subscriber and gets
     * the instance name after construction.
     */
    protected CIMObserverProperty getLeaveObserver(INaviInstanceName instanceName,
                                                   String strClassName,
                                                   boolean bClassLevel,
                                                   INaviObserver observer)
    {
        CIMObserverProperty property = new CIMObserverProperty(6,
                                                               null,
                                                               strClassName,
                                                               observer,
                                                               bClassLevel) ;
        property.setUISubscriber(false);
        property.setInstanceName(instanceName) ;
        return property ;

    }

    /**
     * Same as the leave builder but with type 5.
     */
    protected CIMObserverProperty getEnterObserver(INaviInstanceName instanceName,
                                                   String strClassName,
                                                   boolean bClassLevel,
                                                   INaviObserver observer)
    {
        CIMObserverProperty property = new CIMObserverProperty(5,
                                                               null,
                                                               strClassName,
                                                               observer,
                                                               bClassLevel) ;
        property.setUISubscriber(false);
        property.setInstanceName(instanceName) ;
        return property ;
    }




    /**
     * Type 3 uses the four-argument property constructor, which takes no class-level flag.
     */
    protected CIMObserverProperty getRemoveObserver(INaviInstanceName instanceName,
                                                    String strClassName,
                                                    INaviObserver observer)
    {
        CIMObserverProperty property = new CIMObserverProperty(3,
                                                               null,
                                                               strClassName,
                                                               observer) ;
        property.setUISubscriber(false);
        property.setInstanceName(instanceName) ;
        return property ;
    }

    protected CIMObserverProperty getAddObserver(INaviInstanceName instanceName,
                                                 String strClassName,
                                                 INaviObserver observer)
    {
        CIMObserverProperty property = new CIMObserverProperty(2,
                                                               null,           //properties to observe
                                                               strClassName,
                                                               observer);
        property.setUISubscriber(false);
        property.setInstanceName(instanceName) ;
        return property;
    }

    /**
     * Only builder that passes a property list; the class name is null here.
     */
    protected CIMObserverProperty getChangeObserver(INaviInstanceName instanceName,
                                                    INaviProperty[] propertiesToObserve,
                                                    INaviObserver observer)
    {
        CIMObserverProperty property = new CIMObserverProperty(1,
                                                               propertiesToObserve,           //properties to observe
                                                               null,
                                                               observer);
        property.setUISubscriber(false);
        property.setInstanceName(instanceName) ;
        return property;
    }


    /**
     * Null input gives null; "a,,b" splits into "a", "" and "b", so the middle slot ends up null,
     * and String.split drops trailing empty strings, so "a,b," gives only two names.
     */
    public static INaviProperty[] getProperties(String strProperties)
    {
        INaviProperty[] properties=null ;
        if(strProperties != null)
        {
            properties = getProperties(strProperties.split(ARRAY_SEPARATOR)) ;
        }
        return properties ;
    }
    /**
     * Copies the names into a String array before delegating; a non-String element makes toArray
     * throw ArrayStoreException.
     */
    public static INaviProperty[] getProperties(Collection propNames)
    {
        INaviProperty[] properties=null ;
        if(propNames != null)
        {
            String[] props = new String[propNames.size()] ;
            propNames.toArray(props) ;
            properties = getProperties(props) ;
        }
        return properties ;
    }

    /**
     * The result has one slot per input name; null or blank names leave a null slot, other names
     * are kept untrimmed, and each Property gets a null value so it only names what to watch.
     */
    public static INaviProperty[] getProperties(String propertyNames[])
    {
        Property[] properties = null;
        if (propertyNames != null)
        {
            properties = new Property[propertyNames.length];
            for (int i = 0; i < propertyNames.length; i++)
            {
                String strPName=propertyNames[i] ;
                if(strPName != null && strPName.trim().length()>0)
                {
                    properties[i] = new Property(strPName, null) ;
                }
            }
        }
        return properties ;
    }

    /**
     * Both the list and the object must be non-null, otherwise the result is null.
     */
    public static INaviProperty[] getProperties(String strProperties,INaviObject object)
    {
        INaviProperty[] properties=null ;
        if(strProperties != null && object != null)
        {
            properties = getProperties(strProperties.split(ARRAY_SEPARATOR),object) ;
        }
        return properties ;
    }

    /**
     * Reads current values from the object; a slot is null when the object has no such property,
     * and each such miss is logged at INFO.
     */
    public static INaviProperty[] getProperties(String propertyNames[],INaviObject object)
    {
        INaviProperty[] properties = null;
        if (propertyNames != null && object != null)
        {
            properties = new Property[propertyNames.length];
            for (int i = 0; i < propertyNames.length; i++)
            {
                // "CLASS_NAME" is not read from the object but built from its instance name's
                // class name.
                if(propertyNames[i].equals("CLASS_NAME"))
                {
                    properties[i] = new Property("CLASS_NAME", new Value(object
                                                                                     .getInstanceName().getClassName()));
                }
                else
                {
                    properties[i] = object.getPropertyByName(propertyNames[i]);
                }
                if (properties[i] == null && _logger.isLoggable(FxCoreLevel.INFO))
                    _logger.log(FxCoreLevel.INFO, "NULL PROPERTY: " + propertyNames[i]) ;
            }
        }
        return properties ;
    }


    /**
     * Checks if all properties are valid for that object.
     * Returns true if all are valid
     * @param propertyNames to check
     * @param object to check against
     * @return false if any property is missing on the object, true otherwise
     */
    public static boolean testProperties(String propertyNames[], INaviObject object)
    {
        // Returns false at the first missing property; a null name array or null object returns
        // true without checking anything.
        boolean bSuccess=true ;
        if (propertyNames != null && object != null)
        {
            INaviProperty[] properties = getProperties(propertyNames, object);
            for (int i = 0; i < properties.length; i++)
            {
                if(properties[i] == null)
                {
                    return false ;
                }
            }

        }
        return bSuccess;
    }




    /**
     * Always writes the register form for this request's own property.
     */
    public String getXML()
    {
        return getXML(getObserverProperty(),true);
    }


    /**
     * Rebuilds the full request text on every call just to measure it.
     */
    public int getRequestLength()
    {
        return getXML().length();
    }


    /**
     * Maps the subscriber type to its filter and indication name; a type other than 1, 2, 3, 5 or
     * 6 returns null without building anything.
     */
    public static String getXML(SubscriberListEntry entry, boolean bRegister)
    {
        StringBuffer XMLString = new StringBuffer();
        SubscriptionFilter filter = null ;
        int nType = entry.getSubscriberType() ;
        String strType = null ;
        switch(nType)
        {
            case 1  :
                filter = entry.getChangeFilter() ;
                strType ="Change" ;
                break;

            case 3 :
                filter = entry.getRemovalFilter() ;
                strType = "Removal" ;
                break;

            case 2:
                filter = entry.getAdditionFilter() ;
                strType ="Addition" ;
                break;

            case 5:
                filter = entry.getEnterRelationshipFilter() ;
                strType ="EnterRelationship" ;
                break ;

            case 6:
                filter = entry.getLeaveRelationshipFilter() ;
                strType ="LeaveRelationship" ;
                break ;

            default:
                return null ;
        }
        String[] filters = null ;
        // A missing filter leaves filters null, so no filter parameter is written.
        if(null != filter)
        {
            filters = filter.toArray() ;
        }

        // Stays empty when there are no filter values, so appending it later adds nothing;
        // otherwise each value becomes one VALUE inside a VALUE.ARRAY.
        StringBuffer sbFilter = new StringBuffer("") ;
        if(filters != null && filters.length > 0)
        {
            sbFilter.append("<IPARAMVALUE NAME=\"INDICATIONFILTER\"><VALUE.ARRAY>") ;
            for(int i=0;i<filters.length;i++)
            {
                sbFilter.append("<VALUE>") ;
                sbFilter.append(filters[i]) ;
                sbFilter.append("</VALUE>") ;
            }
            sbFilter.append("</VALUE.ARRAY></IPARAMVALUE>") ;
        }


        // Parameters are written in a fixed order: class name, host address, port, client session
        // ID, indication type, filter, then the object name when needed.
        StringBuffer params = new StringBuffer();
        //class name
        params.append("<IPARAMVALUE NAME=\"CLASSNAME\"><CLASSNAME NAME=\"");
        params.append(entry.getClassName());
        params.append("\" /></IPARAMVALUE>");
        //ip address
        params.append("<IPARAMVALUE NAME=\"ipaddress\">" +
            "<VALUE>");
        // The host address and the port number both come from the CIMAPI singleton.
        params.append(CIMAPI.getInstance().getHostAddress());
        params.append("</VALUE></IPARAMVALUE>");
        //ip port
        params.append("<IPARAMVALUE NAME=\"portnumber\">" +
            "<VALUE>");
        params.append(CIMAPI.getInstance().getPortNumber());
        params.append("</VALUE></IPARAMVALUE>");
        //client session id
        params.append("<IPARAMVALUE NAME=\"ClientSessionId\" TYPE=\"uint32\">" +
            "<VALUE>");
        params.append(JNfxRunEnvironment.getClientSessionID());
        params.append("</VALUE></IPARAMVALUE>");
        //type
        params.append("<IPARAMVALUE NAME=\"INDICATIONTYPE\"><VALUE>");
        params.append(strType);
        params.append("</VALUE></IPARAMVALUE>");
        //filter
        if(sbFilter != null || nType>1)
        {
            params.append(sbFilter);
        }


        // Instance-level subscribers add their object name, converted by CIMtoXML; class-level
        // subscribers are identified by class name alone.
        if(!entry.isClassSubscriber())
        {
            //instance name
            params.append("<IPARAMVALUE NAME=\"ObjectName\">");
            params.append(CIMtoXML.getInstanceName(entry.getInstanceName()));
            params.append("</IPARAMVALUE>");
        }


        // All parameters are joined into one string and sent as a single parameter entry.
        String paramStr[] =
            { params.toString() };
        String methodName = null ;
        // The same text is built for both directions; only the method name differs.
        if(bRegister)
            methodName = "registerobserver" ;
        else
            methodName = "deregisterobserver" ;
        CIMMultiRequest multi = new CIMMultiRequest(methodName,
                                                    true,
                                                    paramStr,
                                                    "root/emc/navisphere");
        XMLString.append(multi.getRequestText());
        return XMLString.toString() ;
    }

}

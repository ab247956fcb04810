package com.emc.navisphere.commapi.cimapi;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.utilities.cim.IFxProperty;

import java.util.ArrayList;
import java.util.Date;

/**
 * An INaviObject that carries an error string, an error code and a system
 * name. All object operations are no-ops that return null, false or 0.
 */
public class CIMErrorObject implements INaviObject
{

    /**
     * _errorString:
     * 
     */
    private String _errorString;

    /**
     * _errorCode:
     * 
     */
    private int _errorCode ;

    /**
     * _name:
     * 
     */
    private String _name;

    /**
     * Method getPropertyKeys
     * 
     * @return String[]
     *  
     */
    public String[] getPropertyKeys()
    {
        // Every lookup on this object returns null, so callers must null-check results from any
        // INaviObject that may be an error object.
        return null;
    }

    /**
     * Method getProperty.
     * 
     * @param property
     * @return IFxProperty
     */
    public IFxProperty getProperty(String property)
    {
        // Null for every property name.
        return null;
    }

    /**
     * Method getDisplayBuilder
     * 
     * @return IFxDisplayBuilder
     */
    public IFxDisplayBuilder getDisplayBuilder()
    {
        return null;
    }

    /**
     * Method getPropertyValue.
     * 
     * @param property
     * @return Object
     */
    public Object getPropertyValue(String property)
    {
        // Null for every property name.
        return null;
    }

    /**
     * Method setProperty.
     * 
     * @param property
     */
    public void setProperty(IFxProperty property)
    {}

    /**
     * Method setProperties.
     * 
     * @param properties
     */
    public void setProperties(IFxProperty[] properties)
    {}



    /**
     * @param errorString
     * @param errorCode
     * @param name
     */
    public CIMErrorObject(String errorString, int errorCode, String name)
    {
        // Values are stored as given; null strings stay null.
        _errorString = errorString;
        _errorCode = errorCode;
        _name = name;
    }

    /**
     * Method getErrorString
     * 
     * @return String
     */
    public String getErrorString()
    {
        return _errorString;
    }

    /**
     * Method getErrorCode
     * 
     * @return int
     */
    public int getErrorCode()
    {
        return _errorCode;
    }

    /**
     * Method getSystemName
     * 
     * @return String
     */
    public String getSystemName()
    {
        return _name;
    }

    /**
     * Method getInstanceName
     * 
     * @return INaviInstanceName
     */
    public INaviInstanceName getInstanceName()
    {
        // There is no instance name, so code that keys objects by instance name gets null here.
        return null;
    }

    /**
     * Method setInstanceName
     * 
     * @param inName
     */
    public void setInstanceName(INaviInstanceName inName)
    {

    }

    /**
     * Method getPropertyByName
     * 
     * @param inName
     * @return INaviProperty
     */
    public INaviProperty getPropertyByName(String inName)
    {
        return null;
    }

    /**
     * Method getPropertyValueByName
     * 
     * @param inName
     * @return String
     */
    public String getPropertyValueByName(String inName)
    {
        return null;
    }

    /**
     * Method getProperties
     * 
     * @return INaviProperty[]
     */
    public INaviProperty[] getProperties()
    {
        // Null rather than an empty array.
        return null;
    }

    /**
     * Method references
     * 
     * @param resultClass
     * @return INaviValue[]
     */
    public INaviValue[] references(String resultClass)
    {
        return null;
    }

    /**
     * Method associators
     * 
     * @param associatorName
     * @param role
     * @param properties
     * @return INaviValue[]
     */
    public INaviValue[] associators(String associatorName, String role,
            String[] properties)
    {
        return null;
    }

    /**
     * Method associators
     * 
     * @param associatorName
     * @param role
     * @param properties
     * @param resultRole
     * @return INaviValue[]
     */
    public INaviValue[] associators(String associatorName, String role,
            String[] properties, String resultRole)
    {
        return null;
    }

    /**
     * Method executeMethod
     * 
     * @param methodName
     * @param inParameters
     * @param outParameters
     * @return INaviValue
     */
    public INaviValue executeMethod(String methodName,
            INaviActualParameter[] inParameters, ParamArrayList outParameters)
    {
        // No method is run and outParameters is left untouched.
        return null;

    }

    /**
     * Method executeMethod with an additional list of user information.
     * 
     * @param methodName
     * @param inParameters
     * @param outParameters
     * @param userinfo
     * @return INaviValue
     */
    public INaviValue executeMethod(String methodName,
            INaviActualParameter[] inParameters, ParamArrayList outParameters,
            ArrayList userinfo)
    {
        return null;
    }

    /**
     * registers for a network observer.
     * 
     * @param obsProp
     * @return INaviValue
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty obsProp)
    {
        // No observer is registered; the null return is the only result.
        return null;
    }

    /**
     * Method deregisterNetworkObserver to deregister
     * 
     * @param obsProp
     * @return INaviValue
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty obsProp)
    {
        return null;
    }

    /**
     * deRegisters all the observers, which ever is registered
     * 
     * @param cimObsProp
     * @param registerOnlyEMCConfigObserver
     * @return INaviValue
     */
    public INaviValue deregisterNetworkObserver ( CIMObserverProperty cimObsProp, 
                        boolean registerOnlyEMCConfigObserver)
    {
        return null;
    }

    /**
     * method update to update a CIMObject specified by a CIMObject
     * 
     * @param object
     */
    public void update(INaviObject object)
    {}

    /**
     * update the properties of a CIMObject
     * 
     * @param updatedProps
     */
    public void update(Property[] updatedProps)
    {}

    /**
     * Method getClassHierarchy
     * 
     * @return String
     */
    public String getClassHierarchy()
    {
        // Null, so callers cannot walk a class hierarchy for this object.
        return null;
    }

    /**
     * Method getCIMOMVersion.
     * 
     * @return String
     */
    public String getCIMOMVersion()
    {
        return null;
    }

    /**
     * Method classIsA
     * 
     * @param classStr
     * @return boolean
     */
    public boolean classIsA(String classStr)
    {
        // Never matches any class name, so class-based checks always skip error objects.
        return false;
    }

    /**
     * Not used, present to support the interface
     * 
     * @param propsName
     */
    public void refreshProperties(String[] propsName)
    {}

    /**
     * Method refreshProperties
     *  
     */
    public void refreshProperties()
    {}

    /**
     * Method refreshProperties
     * 
     * @return String[]
     */
    public String[] refreshProperties2()
    {
        return null;
    }







    /**
     * Method getTimeStamp
     * 
     * @return Date
     */
    public Date getTimeStamp()
    {
        // A new Date on every call: the current time, not the time the error was created.
        return new Date();
    }



    /**
     * Method setCIMOMState
     * 
     * @param status
     */
    public void setCIMOMState(boolean status)
    {

    }

    /**
     * Method getCIMOMState
     * 
     * @return boolean
     */
    public boolean getCIMOMState()
    {
        // Always false, whatever setCIMOMState was given.
        return false;
    }

    /**
     * Method getUniqueID
     * 
     * @return int
     */
    public int getUniqueID()
    {
        // Always 0, so all error objects share the same unique ID.
        return 0;
    }



    /**
     * Method setMarkedForDeletion
     * 
     * @param marked
     */
    public void setMarkedForDeletion(boolean marked)
    {

    }

    /**
     * Method getMarkedForDeletion
     * 
     * @return boolean
     */
    public boolean getMarkedForDeletion()
    {
        // Always false, whatever setMarkedForDeletion was given.
        return false;
    }

    /**
     * Method compareTo
     * 
     * @param obj
     * @return int
     */
    public int compareTo(Object obj)
    {
        // Returns 0 for a null or non-displayable argument.
        int retval = 0;
        if (obj != null && obj instanceof IFxDisplayable)
        {
            IFxDisplayable disObj = (IFxDisplayable)obj;
            IFxDisplayBuilder builder = this.getDisplayBuilder();
            if (builder != null)
            {
                retval = builder.compareTo(
                    disObj.getDisplayBuilder());
            }
        }

        return retval;
    }
}

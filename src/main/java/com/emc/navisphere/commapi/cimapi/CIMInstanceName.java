package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NetUtil;

import java.net.URL;

/**
 * Class CIMInstanceName.
 * 
 * 
 * 
 */

public class CIMInstanceName implements INaviInstanceName, IFxActionSource
{

    private String _location;

    private String _className;

    private INaviProperty _keyProperties[];

    /**
     * _string:
     * 
     */
    private String _string = null;


    /**
     * Constructor CIMInstanceName
     * 
     * @param location
     * @param className
     * @param keyProperties
     * 
     */
    public CIMInstanceName(String location, String className,
            INaviProperty[] keyProperties)
    {
        _location = location;
        _className = className;
        // The array is kept by reference and sorted in place below, so the caller's array is
        // reordered.
        _keyProperties = keyProperties;

        StringBuffer sBuffer = new StringBuffer(32);

        int nosOfKeyPro = keyProperties.length;
        boolean classNamerequired = false;
        for (int iii = 0; iii < nosOfKeyPro; iii++)
        {
            try
            {
                // A key named UniqueKeyFromObject, in any case, drops the class name from the
                // string; exceptions from getName are ignored.
                if (keyProperties[iii].getName().compareToIgnoreCase(
                    "UniqueKeyFromObject") == 0)
                {
                    classNamerequired = true;
                    break;
                }
            }
            catch (Exception ex)
            {
                // ignore
            }
        }
        if (!classNamerequired)
            sBuffer.append(className);
        // The scope ID, when present, follows the class name, so equal keys in different scopes
        // give different strings.
        if (getCimomCluster() instanceof NaviDomainMember
                && ((NaviDomainMember)getCimomCluster()).getScopeUniqueID() != null)
        {
            sBuffer.append(",");
            sBuffer.append(((NaviDomainMember)getCimomCluster())
                .getScopeUniqueID());
        }
        // Sort the key properties by name.
        if (nosOfKeyPro > 1)
        {
            /*
             * Quick bubble sort as size is usually less, case sensitiveness
             * matters in the sort.
             */
            INaviProperty temp;
            // Order ignores case, so names differing only in case give the same string.
            for (int iii = 0; iii < nosOfKeyPro; iii++)
            {
                for (int jjj = iii + 1; jjj < nosOfKeyPro; jjj++)
                {
                    if (_keyProperties[iii].getName().compareToIgnoreCase(
                        _keyProperties[jjj].getName()) > 0)
                    {
                        temp = _keyProperties[iii];
                        _keyProperties[iii] = _keyProperties[jjj];
                        _keyProperties[jjj] = temp;

                    }
                }
            }
        }

        // Form a string from the key properties
        for (int iii = 0; iii < nosOfKeyPro; iii++)
        {
            // Example: class Foo with keys B and A whose values print as 2 and 1, and no scope ID,
            // gives 'foo,a:1,b:2'.
            sBuffer.append(",");
            sBuffer.append(_keyProperties[iii].getName());
            sBuffer.append(":");
            sBuffer.append(_keyProperties[iii].getValue());
        }
        // Lower-casing makes equality and hashing case-insensitive; the string is fixed at
        // construction.
        _string = sBuffer.toString().toLowerCase();
    }


    /**
     * Method getKey.
     * 
     * @return String
     */
    public String getKey()
    {
        return getClassName();

    }

    /**
     * Method getLocation.
     * 
     * @return String
     */
    public String getLocation()
    {
        return _location;
    }

    /**
     * Method getClassName.
     * 
     * @return String
     */
    public String getClassName()
    {
        return _className;
    }

    /**
     * Method getKeyProperties.
     * 
     * @return INaviProperty[]
     */
    public INaviProperty[] getKeyProperties()
    {
        return _keyProperties;
    }

    /**
     * Method equals.
     * 
     * @param obj
     * 
     * @return boolean
     */
    public boolean equals(Object obj)
    {
        boolean retval = false;

        if (obj != null)
        {
            if (obj instanceof INaviInstanceName)
            {
                INaviInstanceName instName = (INaviInstanceName)obj;
                retval = equals(instName);

            }
        }
        return retval;
    }

    /**
     * overridden method equals.
     * 
     * @param inInstanceName
     * @return boolean
     */

    public boolean equals(INaviInstanceName inInstanceName)
    {
        // Compares against the other's toString, so any INaviInstanceName with the same string
        // form is equal.
        boolean retval = (_string.compareTo(inInstanceName.toString()) == 0);
        return retval;

    }

    /**
     * Method toString.
     * 
     * @return String
     */
    public String toString()
    {
        return _string;
    }

    /**
     * Method hashcode.
     * 
     * @return int
     */
    public int hashCode()
    {
        int retval = 0;

        // Hashes the same string that equals compares, keeping the two consistent.
        if (_string != null)
            retval = _string.hashCode();

        return retval;
    }

    /**
     * getUniqueKeyBindingHashID
     */
    public int getUniqueKeyBindingHashID()
    {
        // returns the hash code of this instance name
        return hashCode();
    }





    /**
     * method to return the cimom cluster object of the instance name object
     * 
     * @return
     */
    public ICimomCluster getCimomCluster()
    {
        ICimomCluster cluserObj = null;
        // parse the location and get the IP address
        String location = getLocation();
        // Null when the location is empty, is not a valid URL (logged), or names no known domain
        // member.
        if ((location != null) && (location.length() > 0))
        {
            URL obj_url = null;
            try
            {
                obj_url = new URL(getLocation());

            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                    "Exception forming the URL string", e);
            }
            if (obj_url != null)
            {
                // Only the host part is used, normalized before the lookup.
                String ipAddress = obj_url.getHost();
                cluserObj = NaviDomainMember
                    .getNaviDomainMember(NetUtil.normalizeIpAddress(ipAddress));
            }
        }
        return cluserObj;
    }

    /**
     * Returns the class hierarchy.
     * 
     * @return class hierarchy.
     */
    public String getClassHierarchy()
    {
        return CIMAPI.getInstance().getClassHierarchy(this);
    }

    /**
     * Returns true if the class name passed is parent or the actual class of
     * this object.
     * 
     * @param iClassName
     * @return true if the class name passed is parent or the actual class of
     *         this object.
     */
    public boolean classIsA(String iClassName)
    {
        return CIMAPI.getInstance().getClassIsA(this, iClassName);
    }

    /**
     * gives the Agent Version
     * 
     * @return String
     */

    public String getCIMOMVersion()
    {
        String version = null;
        try
        {
            // Null when there is no cluster or the lookup throws.
            version = getCimomCluster().getCimomClusterVersion();
        }
        catch (Exception ex)
        {
        }
        return version;
    }

}

/*
 * Wraps one remote EV_NDUSoftwareDependency object behind typed Java calls, all routed through the
 * _naviObject reference that this class does not declare. Property getters read a named property,
 * convert it and, on any failure, log and rethrow. Two methods send another dependency's instance
 * name as the "rhs" argument to a server method and read back a boolean, using false when the
 * server returns nothing. SetParentPackage treats its array as an in/out slot: element 0 goes out
 * by instance name, and the returned "package" output is written back into it. EV_HasParentPackage
 * follows an association to package objects and wraps each one through the package factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 *  Wrapper for EV_NDUSoftwareDependency objects: property accessors,
 *  server-side methods and associations.
 */
public class JEV_NDUSoftwareDependencyAuto extends JEV_Object
{
    /**
     *  Constructor
     */
    public JEV_NDUSoftwareDependencyAuto(INaviObject naviObject)
    {
        // The constructors only forward to JEV_Object, so what gets loaded at construction time,
        // and when, is decided there.
        super(naviObject);
    }


    /**
     *  Constructor
     */
    public JEV_NDUSoftwareDependencyAuto(INaviObject naviObject, boolean allProperties)
    {
        super(naviObject, allProperties);
    }


    /**
     *  Constructor
     */
    public JEV_NDUSoftwareDependencyAuto(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }


    /**
     *  Constructor
     */
    public JEV_NDUSoftwareDependencyAuto(INaviObject naviObject, boolean loadProperties, String[] propertyNames)
    {
        super(naviObject, loadProperties, propertyNames);
    }


    /**
     *  Returns the value of the property DependentPackageName for the current object instance.
     */
    public String DependentPackageName()
        throws Exception
    {
        String _result = "unavailable";
        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the error log written below.
        testProperty("DependentPackageName");
        try
        {
            // A failure at any step of the lookup, value or string conversion chain is logged
            // under the class name and then rethrown unchanged, so callers still receive the
            // original exception type.
            _result = _naviObject.getPropertyByName("DependentPackageName").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "DependentPackageName" + " in class EV_NDUSoftwareDependency", "EV_NDUSoftwareDependency");
            throw e;
        }
        
        return(_result);
        
    }

    /**
     *  Returns the value of the property Name for the current object instance.
     */
    public String Name()
        throws Exception
    {
        String _result = "unavailable";
        testProperty("Name");
        try
        {
            _result = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "Name" + " in class EV_NDUSoftwareDependency", "EV_NDUSoftwareDependency");
            throw e;
        }
        
        return(_result);
        
    }

    /**
     *  Returns the value of the property Revision for the current object instance.
     */
    public String Revision()
        throws Exception
    {
        String _result = "unavailable";
        testProperty("Revision");
        try
        {
            _result = _naviObject.getPropertyByName("Revision").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "Revision" + " in class EV_NDUSoftwareDependency", "EV_NDUSoftwareDependency");
            throw e;
        }
        
        return(_result);
        
    }

    /**
     *  Returns the value of the property IsDependencyMet for the current object instance.
     */
    public boolean IsDependencyMet()
        throws Exception
    {
        boolean _result = false;
        testProperty("IsDependencyMet");
        try
        {
            // The same pattern as the string getters, except the value is converted with
            // getAsBool. A conversion failure takes the same log-and-rethrow path rather than
            // yielding false.
            _result = _naviObject.getPropertyByName("IsDependencyMet").getValue().getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property " + "IsDependencyMet" + " in class EV_NDUSoftwareDependency", "EV_NDUSoftwareDependency");
            throw e;
        }
        
        return(_result);
        
    }


    /**
     *  Asks the server whether the given dependency equals this one.
     *  Returns false if the server returns no value.
     */

    public boolean IsDependencyEqual(JEV_NDUSoftwareDependency _rhs)
        throws Exception
    {
        boolean _result = false;

        // Only the other dependency's instance name crosses to the server, not the wrapper itself.
        // A null _rhs throws NullPointerException here, before any server call is made.
        Param _pinrhs = new Param("rhs", _rhs.getNaviObject().getInstanceName());
        INaviActualParameter[] _parameteridIsDependencyEqual =
        {
            _pinrhs
       };
        ParamArrayList _outputparameteridIsDependencyEqual = new ParamArrayList();
        INaviValue _nvrIsDependencyEqual =_naviObject.executeMethod("IsDependencyEqual", _parameteridIsDependencyEqual, _outputparameteridIsDependencyEqual);

        // A null return leaves _result at false, so false means either "not equal" or "the server
        // gave no value"; callers cannot tell these apart.
        if (_nvrIsDependencyEqual != null)
        {
            try
            {
                _result = _nvrIsDependencyEqual.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + "IsDependencyEqual" + "obtaining return result", "IsDependencyEqual");
                throw e;
            }
        }

        return(_result);
    }


    /**
     *  Updates this dependency from the given dependency on the server.
     *  Returns the server's result, or false if it returns no value.
     */

    public boolean UpdateSoftwareDependency(JEV_NDUSoftwareDependency _rhs)
        throws Exception
    {
        boolean _result = false;

        Param _pinrhs = new Param("rhs", _rhs.getNaviObject().getInstanceName());
        INaviActualParameter[] _parameteridUpdateSoftwareDependency =
        {
            _pinrhs
       };
        ParamArrayList _outputparameteridUpdateSoftwareDependency = new ParamArrayList();
        // This follows the same request shape and null handling as IsDependencyEqual, differing
        // only in the server method name.
        INaviValue _nvrUpdateSoftwareDependency =_naviObject.executeMethod("UpdateSoftwareDependency", _parameteridUpdateSoftwareDependency, _outputparameteridUpdateSoftwareDependency);

        if (_nvrUpdateSoftwareDependency != null)
        {
            try
            {
                _result = _nvrUpdateSoftwareDependency.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method " + "UpdateSoftwareDependency" + "obtaining return result", "UpdateSoftwareDependency");
                throw e;
            }
        }

        return(_result);
    }


    /**
     *  Sets the package in the first array element as the parent package.
     *  That element is replaced with the package returned in the "package"
     *  output parameter, or set to null if reading it fails.
     */

    public void SetParentPackage(JEV_NDUSoftwarePackage[] _packageid)
        throws Exception
    {
        // Only element 0 of the array is read and later overwritten. The array must be non-empty
        // and its first element non-null, or this line throws before the call.
        Param _pinpackage = new Param("package", _packageid[0].getNaviObject().getInstanceName());
        INaviActualParameter[] _parameteridSetParentPackage =
        {
            _pinpackage
       };
        ParamArrayList _outputparameteridSetParentPackage = new ParamArrayList();
        _naviObject.executeMethod("SetParentPackage", _parameteridSetParentPackage, _outputparameteridSetParentPackage);

        // The output list is copied to an array and scanned for entries whose name is exactly
        // "package", using a case-sensitive compareTo of 0. If no such entry exists, _packageid[0]
        // keeps the package that was passed in.
        INaviActualParameter[] _opList = (INaviActualParameter[]) _outputparameteridSetParentPackage.toArray(new INaviActualParameter[_outputparameteridSetParentPackage.size()]);
        for (int _i = 0 ; _i < _opList.length ; _i++)
        {
            if ( _opList[_i] != null && _opList[_i].getName().compareTo("package") == 0)
            {
                try
                { 
                    // The output value may arrive as an array or as a single object. For an array,
                    // only its first element is wrapped. An empty or null array leaves
                    // _packageid[0] unchanged.
                    if (_opList[_i].getValue().getType().isArray() == true)
                    {
                        INaviValue[] na = _opList[_i].getValue().getAsArray();
                        if (na != null && na.length > 0 )
                        {
                            _packageid[0] = JEV_NDUSoftwarePackageFactory.Create(_opList[_i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else
                    {
                        _packageid[0] = JEV_NDUSoftwarePackageFactory.Create(_opList[_i].getValue().getAsObject(), true);
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter " + "package" + " in method " + "SetParentPackage", "SetParentPackage");
                    // On failure the slot is cleared before rethrowing, so a caller that catches
                    // the exception and then inspects the array sees null instead of the package
                    // it sent.
                    _packageid[0] = null;
                    throw e;
                }
            }
        }
    }


    /**
     *  Returns the EV_NDUSoftwarePackage objects reached through the
     *  EV_HasParentPackage association, or null if there are none.
     */


    public JEV_NDUSoftwarePackage[] EV_HasParentPackage(String[] propertyNames)
    {

        JEV_NDUSoftwarePackage[] naviArray = null;
        // The associators query asks for objects linked by EV_HasParentPackage whose class is
        // EV_NDUSoftwarePackage, fetching only propertyNames. CIMAPI then converts the returned
        // values into objects.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators ("EV_HasParentPackage" ,"EV_NDUSoftwarePackage",propertyNames));
        // Both a null result and an empty result produce a null return, never an empty array, so
        // callers must check for null before iterating.
        if (naviObjects != null && naviObjects.length != 0)
        {
            naviArray = new JEV_NDUSoftwarePackage[naviObjects.length];
            for (int x=0;x<naviArray.length;x++)
            {
                // Each wrapper is built with the same propertyNames used for the query, so it
                // reflects the properties that were requested for the association.
                naviArray[x] = JEV_NDUSoftwarePackageFactory.Create(naviObjects[x], propertyNames);
            }
            return naviArray;
        }
        return naviArray;

    }

}

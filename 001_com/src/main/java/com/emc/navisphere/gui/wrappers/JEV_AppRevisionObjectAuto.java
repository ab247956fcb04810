/*
 * Exposes a remote EV_AppRevisionObject through typed Java calls: one string property read and
 * four remote methods that return booleans. Each method builds named Param values, passes them
 * with an empty output list to executeMethod on the wrapped _naviObject held by JEV_Object, and
 * converts the returned value with getAsBool. A null return value yields false. A failed
 * conversion is logged through JNfxLog and rethrown to the caller. The four constructors only
 * forward their arguments to JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper around an EV_AppRevisionObject object, providing accessors for its
 * properties and calls to its methods.
 */
public class JEV_AppRevisionObjectAuto extends JEV_Object
{
    public JEV_AppRevisionObjectAuto(INaviObject naviObject)
    {
       super(naviObject);
    }
    public JEV_AppRevisionObjectAuto(INaviObject naviObject, boolean instantiateProps)
    {
       super(naviObject, instantiateProps);
    }
    public JEV_AppRevisionObjectAuto(INaviObject naviObject, String[] props)
    {
       super(naviObject, props);
    }
    /**
     * This is the fullest form, and the one JEV_AppRevisionObject's four-argument constructor
     * reaches. The other three constructors call the matching shorter JEV_Object constructors.
     */
    public JEV_AppRevisionObjectAuto(INaviObject naviObject, boolean instantiateProps, String[] props)
    {
       super(naviObject, instantiateProps, props);
    }

    //Accessor functions -- property Values. This function will return the application's revision for the component.
    public String ApplicationRevision() throws Exception
    {
        final String NULL_STRING="unavailable";
        String retval=NULL_STRING;
        // testProperty runs with the property name before the read and outside the try block, so
        // anything it throws reaches the caller without the error log below.
        testProperty("ApplicationRevision");
        try
        {
            retval = (String)(_naviObject.getPropertyByName("ApplicationRevision").getValue().getAsString());
            return(retval);
        }
        catch (Exception e)
        {
            // The same exception is rethrown after logging, so the caller still sees the failure.
            JNfxLog.ERROR("Exception detected obtaining property ApplicationRevision in class EV_AppRevisionObject", "EV_AppRevisionObject");
            throw e;
        }
    }

    //Object Methods -- Method AddIDRange.
    public boolean AddIDRange(long minID, long maxID) throws Exception
    {
        final boolean NULL_BOOL = false;
        boolean retval = NULL_BOOL;
        // Both bounds are sent by name as minID and maxID, in that order in the argument array.
        Param param1 = new Param("minID",minID);
        Param param2 = new Param("maxID",maxID);
       INaviActualParameter inaviActualParameter[] =
       {
          param1,
          param2,
       };
       // This wrapper never reads the output list after the call and uses only the returned value.
       ParamArrayList outputParms = new ParamArrayList();
       INaviValue nfxvalue = _naviObject.executeMethod("AddIDRange",inaviActualParameter,outputParms);
       // A null return value leaves retval at false, so callers cannot tell a missing result from
       // a real false.
       if(nfxvalue != null)
       {
          try
        {
                retval = nfxvalue.getAsBool();
          }
          catch(Exception e)
          {
                JNfxLog.ERROR("Exception generated in method AddIDRange" + "obtaining return result", "AddIDRange");
                throw e;
          }
       }
       return retval;
    }

    //Object Methods -- Method IsIDSupported.
    public boolean IsIDSupported(long ID) throws Exception
    {
        final boolean NULL_BOOL = false;
        boolean retval = NULL_BOOL;
        // The Java argument ID is sent under the remote parameter name uniqueID.
        Param param = new Param("uniqueID",ID);
       INaviActualParameter inaviActualParameter[] =
       {
          param,
       };
       ParamArrayList outputParms = new ParamArrayList();
       INaviValue nfxvalue = _naviObject.executeMethod("IsIDSupported",inaviActualParameter,outputParms);
       if(nfxvalue != null)
       {
          try
        {
                retval = nfxvalue.getAsBool();
          }
          catch(Exception e)
          {
                JNfxLog.ERROR("Exception generated in method IsIDSupported" + "obtaining return result", "IsIDSupported");
                throw e;
          }
       }
       return retval;
    }

    //Object Methods -- Method IsRevAtLeast.
    public boolean IsRevAtLeast(long appMaj,long appPub) throws Exception
    {
        final boolean NULL_BOOL = false;
        boolean retval = NULL_BOOL;
        // For example, asking whether the revision is at least major 7, public 2 sends appMaj=7
        // and appPub=2, and the boolean reply comes back from executeMethod.
        Param param1 = new Param("appMaj",appMaj);
        Param param2 = new Param("appPub",appPub);
       INaviActualParameter inaviActualParameter[] =
       {
          param1,
          param2,
       };
       ParamArrayList outputParms = new ParamArrayList();
       INaviValue nfxvalue = _naviObject.executeMethod("IsRevAtLeast",inaviActualParameter,outputParms);
       if(nfxvalue != null)
       {
          try
        {
                retval = nfxvalue.getAsBool();
          }
          catch(Exception e)
          {
                JNfxLog.ERROR("Exception generated in method IsRevAtLeast" + "obtaining return result", "IsRevAtLeast");
                throw e;
          }
       }
       return retval;
    }

    //Object Methods -- Method AreVersionsDifferent.
    public boolean AreVersionsDifferent(JEV_AppRevisionObject appRev) throws Exception
    {
        final boolean NULL_BOOL = false;
        boolean retval = NULL_BOOL;
        // Only the other object's instance name is sent, not the wrapper itself. A null appRev
        // throws NullPointerException here, before any remote call.
        Param param1 = new Param("appRev",appRev.getNaviObject().getInstanceName());
       INaviActualParameter inaviActualParameter[] =
       {
          param1,
       };
       ParamArrayList outputParms = new ParamArrayList();
       INaviValue nfxvalue = _naviObject.executeMethod("AreVersionsDifferent",inaviActualParameter,outputParms);
       if(nfxvalue != null)
       {
          try
        {
                retval = nfxvalue.getAsBool();
          }
          catch(Exception e)
          {
                JNfxLog.ERROR("Exception generated in method AreVersionsDifferent" + "obtaining return result", "AreVersionsDifferent");
                throw e;
          }
       }
       return retval;
    }

}

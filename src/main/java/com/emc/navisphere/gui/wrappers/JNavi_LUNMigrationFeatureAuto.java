/*
 * Wraps a remote LUN migration-feature object, held in the inherited _naviObject, with typed
 * accessors. The getters call testProperty, read the property by name, and log then rethrow any
 * conversion failure. Action methods wrap their arguments as named Param entries and invoke the
 * server method through executeMethod. The reply is then turned into a JNavi_Error, turned into a
 * boolean, or discarded. The association methods return wrapped migration sessions or LUs, or null
 * when the query finds none.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_LUNMigrationFeatureAuto extends JEV_Feature 
{
    public 
    JNavi_LUNMigrationFeatureAuto(INaviObject obj) 
    { 
        super(obj); 
    }
    public JNavi_LUNMigrationFeatureAuto(INaviObject obj, boolean iApi)
    {
        super(obj, iApi);
    }
    public JNavi_LUNMigrationFeatureAuto(INaviObject obj, String[] names)
    {
        super(obj, names);
    }
    public JNavi_LUNMigrationFeatureAuto(INaviObject obj, boolean iApi, String[] names)
    {
        super(obj, iApi, names);
    }
    public String FeatureKey() throws Exception 
    {
        String value = "unavailable";
        testProperty("FeatureKey");
        try 
        {
            value = _naviObject.getPropertyByName("FeatureKey")
                    .getValue().getAsString();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_LUNMigrationFeature", "Navi_LUNMigrationFeature");
            throw e;
        }
        return value;
    }
    public long NumberOfMigrationSessions() throws Exception 
    {
        long value = 0;
        testProperty("NumberOfMigrationSessions");
        try 
        {
            // getAsInt is used here, not an unsigned accessor, and its result is widened to the
            // long return type.
            value = _naviObject.getPropertyByName("NumberOfMigrationSessions")
                    .getValue().getAsInt();
        } 
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfMigrationSessions in class Navi_LUNMigrationFeature", "Navi_LUNMigrationFeature");
            throw e;
        }
        return value;
    }
    public JNavi_Error StartMigration (String sourceWWN, String destinationWWN, long priority) throws Exception
    {        
        JNavi_Error results = null;
        
        // Each argument is wrapped with its name, and the array below holds them in the order
        // sourceWWN, destinationWWN, priority.
        Param p_sourceWWN = new Param("sourceWWN", sourceWWN);
        Param p_destinationWWN = new Param("destinationWWN", destinationWWN);
        Param p_priority = new Param("priority", priority);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_sourceWWN, p_destinationWWN, p_priority};
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("StartMigration", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                // Any reply is copied as a Navi_Error and wrapped; a null reply leaves results
                // null.
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method StartMigration obtaining return result", "StartMigration");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_Error Poll (boolean waitTillComplete) throws Exception
    {        
        JNavi_Error results = null;
        
        // waitTillComplete is forwarded as the only argument; this wrapper does no waiting of its
        // own.
        Param p_waitTillComplete = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_waitTillComplete};
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("Poll", naviParams, catTypes);
        if (null != retValue)
        {
            try
            {
                results = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error"),true);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method Poll obtaining return result", "Poll");
                throw e;
            }

        }

        return (results);
    }
    public void DoNotSendFinishCommand (boolean sendFinishValue) throws Exception
    {        
        
        Param p_sendFinishValue = new Param("sendFinishValue", sendFinishValue);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_sendFinishValue};
        ParamArrayList catTypes = new ParamArrayList();
        // The reply value is discarded, so this method can report failure only by throwing.
        _naviObject.executeMethod("DoNotSendFinishCommand", naviParams, catTypes);
    }
    public boolean CanSourceMigrate (String sourceWWN) throws Exception
    {        
        boolean results = false;
        
        Param p_sourceWWN = new Param("sourceWWN", sourceWWN);
        INaviActualParameter[] naviParams = new INaviActualParameter[]{p_sourceWWN};
        ParamArrayList catTypes = new ParamArrayList();
        INaviValue retValue = _naviObject.executeMethod("CanSourceMigrate", naviParams, catTypes);
        // Returns false when the call gives no value, so a false result can mean either a negative
        // answer or no reply at all.
        if (null != retValue)
        {
            try
            {
                results = retValue.getAsBool();
            }
            catch(Exception e)
            {
                JNfxLog.ERROR ("Exception generated in method CanSourceMigrate obtaining return result", "CanSourceMigrate");
                throw e;
            }

        }

        return (results);
    }
    public JNavi_LUNMigrationSession[] 
    Navi_LUNMigrationFeatureHasSessions(String[] Navi_LUNMigrationSession_properties)
    {
        JNavi_LUNMigrationSession[] voRet = null;

        // Queries Navi_LUNMigrationSession objects through the named association and requests only
        // the listed properties. The result is null, rather than an empty array, when nothing is
        // found.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasSessions","Navi_LUNMigrationSession",Navi_LUNMigrationSession_properties));

        if(naviObjs != null) 
        {
            if(naviObjs.length != 0) 
            {
                int size = naviObjs.length;
                voRet = new JNavi_LUNMigrationSession[size];
                for(int i = 0; i < size; i++) 
                    voRet[i] = JNavi_LUNMigrationSessionFactory 
                            .Create(naviObjs[i], Navi_LUNMigrationSession_properties);
            }
        }
        return voRet;
    }
    public JEV_LU[] 
    Navi_LUNMigrationFeatureHasAvailableLUs(String[] EV_LU_properties)
    {
        JEV_LU[] voRet = null;

        // This follows the same steps for EV_LU objects reached through the available-LUs
        // association. Each element is wrapped by JEV_LUFactory with the same property list.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasAvailableLUs","EV_LU",EV_LU_properties));

        if(naviObjs != null) 
        {
            if(naviObjs.length != 0) 
            {
                int size = naviObjs.length;
                voRet = new JEV_LU[size];
                for(int i = 0; i < size; i++) 
                    voRet[i] = JEV_LUFactory 
                            .Create(naviObjs[i], EV_LU_properties);
            }
        }
        return voRet;
    }
}

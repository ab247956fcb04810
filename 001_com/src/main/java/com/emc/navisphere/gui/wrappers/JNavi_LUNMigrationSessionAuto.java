/*
 * Wraps a remote migration-session object held in _naviObject and exposes its properties, two
 * remote operations and three associations as typed Java calls. Each property getter calls
 * testProperty with the property name, reads the value by that name, and converts it to a String
 * or to an int widened to long; any failure is logged and then rethrown. The two operations run
 * executeMethod by name and turn a non-null result into a JNavi_Error. The association methods
 * query associators and wrap each returned object through a factory. The four constructors only
 * hand their arguments to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_LUNMigrationSessionAuto extends JEV_BASE
{
    public JNavi_LUNMigrationSessionAuto(INaviObject o)
    {
        super(o);
    }

    /**
     * GetPropertiesRemotely, GetRemote and Props pass unchanged to JEV_BASE.
     * JNavi_LUNMigrationSessionFactory always reaches the four-argument form, and passes true for
     * GetRemote when only a property list is given.
     */
    public JNavi_LUNMigrationSessionAuto(INaviObject o, boolean GetPropertiesRemotely)
    {
        super(o, GetPropertiesRemotely);
    }

    public JNavi_LUNMigrationSessionAuto(INaviObject o, String[] Props)
    {
        super(o, Props);
    }

    public JNavi_LUNMigrationSessionAuto(INaviObject o, boolean GetRemote, String[] Props)
    {
        super(o, GetRemote, Props);
    }

    public String SourceWWN() throws Exception
    {
        String tempvalue = "unavailable";
        // testProperty runs before the try block, so anything it throws reaches the caller without
        // the error log entry written below.
        testProperty("SourceWWN");
        try
        {
            // A null anywhere in this call chain throws NullPointerException. The catch logs that
            // exception under the Navi_LUNMigrationSession category and rethrows it unchanged.
            tempvalue = (String)(_naviObject.getPropertyByName("SourceWWN").getValue().getAsString());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property SourceWWN in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public String DestinationWWN() throws Exception
    {
        String tempvalue = "unavailable";
        testProperty("DestinationWWN");
        try
        {
            tempvalue = (String)(_naviObject.getPropertyByName("DestinationWWN").getValue().getAsString());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property DestinationWWN in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public long MigrationSessionPriority() throws Exception
    {
        long tempvalue = 0L;
        testProperty("MigrationSessionPriority");
        try
        {
            // The value is fetched with getAsInt and widened to long, so results stay within int
            // range even though the return type is long; a remote 75 comes back as 75L.
            tempvalue = (long)(_naviObject.getPropertyByName("MigrationSessionPriority").getValue().getAsInt());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property MigrationSessionPriority in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public long MigrationSessionPercentComplete() throws Exception
    {
        long tempvalue = 0L;
        testProperty("MigrationSessionPercentComplete");
        try
        {
            tempvalue = (long)(_naviObject.getPropertyByName("MigrationSessionPercentComplete").getValue().getAsInt());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property MigrationSessionPercentComplete in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public long MigrationSessionStatus() throws Exception
    {
        long tempvalue = 0L;
        testProperty("MigrationSessionStatus");
        try
        {
            tempvalue = (long)(_naviObject.getPropertyByName("MigrationSessionStatus").getValue().getAsInt());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property MigrationSessionStatus in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public long MigrationActualRate() throws Exception
    {
        long tempvalue = 0L;
        testProperty("MigrationActualRate");
        try
        {
            tempvalue = (long)(_naviObject.getPropertyByName("MigrationActualRate").getValue().getAsInt());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property MigrationActualRate in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    public long MigrationSizeType() throws Exception
    {
        long tempvalue = 0L;
        testProperty("MigrationSizeType");
        try
        {
            // The number returned can be compared with the
            // JNavi_LUNMigrationSession.MigrationSizeTypes constants: 0 same size, 1 expanding, 2
            // shrinking.
            tempvalue = (long)(_naviObject.getPropertyByName("MigrationSizeType").getValue().getAsInt());
        }
        catch(Exception e)
        {
            StringBuffer message = new StringBuffer("Exception detected obtaining property MigrationSizeType in class Navi_LUNMigrationSession");
            JNfxLog.ERROR(message.toString(), "Navi_LUNMigrationSession");
            throw e;
        }
        return tempvalue;
    }

    /**
     * Runs the remote CancelMigrationSession method with no input parameters and an empty output
     * list. A null result returns null. Otherwise the value is copied as a Navi_Error object and
     * wrapped by JNavi_ErrorFactory; a failure in that step is logged with the method name as
     * category and rethrown.
     */
    public JNavi_Error CancelMigrationSession()
            throws Exception
    {
        JNavi_Error _refReturn = null;
        INaviActualParameter[] in_params =
                new INaviActualParameter[0];
        ParamArrayList out_params = new ParamArrayList();

        INaviValue Value = _naviObject.executeMethod("CancelMigrationSession",in_params,out_params);
        if(Value != null)
        {
            try
            {
                _refReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(Value, "Navi_Error"), true);
            } catch (Exception E)
            {
                String msg = "Exception generated in method CancelMigrationSession";
                String cls = "CancelMigrationSession";
                String from = msg + "obtaining return result";
                String loggedby = from;
                JNfxLog.ERROR(loggedby, cls);
                throw E;
            }
        }
        return _refReturn;
    }

    public JNavi_Error ModifyMigrationSession(long migrationSessionPriority)
            throws Exception
    {
        JNavi_Error _refReturn = null;
        // The single input parameter uses the same name, MigrationSessionPriority, that the
        // priority getter reads. The result is handled as in CancelMigrationSession, with null
        // staying null.
        Param in_param0 = new Param("MigrationSessionPriority",migrationSessionPriority);
        INaviActualParameter[] in_params =
                new INaviActualParameter[1];
        in_params[0] = in_param0;
        ParamArrayList out_params = new ParamArrayList();

        INaviValue Value = _naviObject.executeMethod("ModifyMigrationSession",in_params,out_params);
        if(Value != null)
        {
            try
            {
                _refReturn = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(Value, "Navi_Error"), true);
            } catch (Exception E)
            {
                String msg = "Exception generated in method ModifyMigrationSession";
                String cls = "ModifyMigrationSession";
                String from = msg + "obtaining return result";
                String loggedby = from;
                JNfxLog.ERROR(loggedby, cls);
                throw E;
            }
        }
        return _refReturn;
    }

    /**
     * Asks the remote object for its Navi_LUNMigrationFeature associates over the
     * Navi_LUNMigrationFeatureHasSessions association. Props is passed both to the query and to
     * each wrapper that is built.
     */
    public JNavi_LUNMigrationFeature[] Navi_LUNMigrationFeatureHasSessions(String[] Props)
    {
        JNavi_LUNMigrationFeature[] _ReturnObjects = null;
        INaviObject assocs[] =
                CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasSessions", "Navi_LUNMigrationFeature", Props));
        // A null result and an empty result both give null rather than an empty array, so callers
        // must test for null before reading length.
        if(assocs != null)
        {
            if(assocs.length != 0)
            {
                int count = assocs.length;
                _ReturnObjects = new JNavi_LUNMigrationFeature[count];
                for(int i = 0; i < count; i++)
                    _ReturnObjects[i] = JNavi_LUNMigrationFeatureFactory.Create(assocs[i], Props);

            }
        }
        return _ReturnObjects;
    }

    /**
     * Follows the same pattern as the feature lookup, over the source-LU association, with EV_LU
     * results wrapped by JEV_LUFactory. A null or empty result again gives null.
     */
    public JEV_LU[] Navi_LUNMigrationSessionHasSourceLU(String[] Props)
    {
        JEV_LU[] _ReturnObjects = null;
        INaviObject assocs[] =
                CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationSessionHasSourceLU", "EV_LU", Props));
        if(assocs != null)
        {
            if(assocs.length != 0)
            {
                int count = assocs.length;
                _ReturnObjects = new JEV_LU[count];
                for(int i = 0; i < count; i++)
                    _ReturnObjects[i] = JEV_LUFactory.Create(assocs[i], Props);

            }
        }
        return _ReturnObjects;
    }

    /**
     * Matches the source-LU lookup except for the association name. A null or empty result gives
     * null, and Props reaches both the query and JEV_LUFactory.
     */
    public JEV_LU[] Navi_LUNMigrationSessionHasDestinationLU(String[] Props)
    {
        JEV_LU[] _ReturnObjects = null;
        INaviObject assocs[] =
                CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationSessionHasDestinationLU", "EV_LU", Props));
        if(assocs != null)
        {
            if(assocs.length != 0)
            {
                int count = assocs.length;
                _ReturnObjects = new JEV_LU[count];
                for(int i = 0; i < count; i++)
                    _ReturnObjects[i] = JEV_LUFactory.Create(assocs[i], Props);

            }
        }
        return _ReturnObjects;
    }
}

/*
 * Wraps an EV_AgentConfigDevice management object and exposes six of its properties as typed
 * getters. Each getter calls testProperty with the property name, then reads the value by that
 * name from _naviObject. It converts the value to a string, a boolean, or an unsigned integer held
 * in a long. On any failure it logs an error naming EV_AgentConfigDevice and rethrows.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_AgentConfigDeviceAuto extends JEV_Object
{
    public JEV_AgentConfigDeviceAuto( INaviObject object ){
        super( object );
    }

    public JEV_AgentConfigDeviceAuto( INaviObject object, boolean createNow ){
        super( object, createNow );
    }

    public JEV_AgentConfigDeviceAuto( INaviObject object, String[] properties ){
        super( object, properties ) ;
    }

    public JEV_AgentConfigDeviceAuto( INaviObject object, boolean createNow, String[] properties ){
        super( object, createNow, properties );
    }

    /**
     * The initial "unavailable" is overwritten on success and is never returned, because a failed
     * read rethrows instead of falling back.
     */
    public String DeviceSpec() throws Exception
    {
        String ret = "unavailable";
        testProperty( "DeviceSpec" );
        try{
            ret = _naviObject.getPropertyByName( "DeviceSpec" ).getValue().getAsString();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property DeviceSpec in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
    public String Name() throws Exception
    {
        String ret = "unavailable";
        testProperty( "Name" );
        try{
            ret = _naviObject.getPropertyByName( "Name" ).getValue().getAsString();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property Name in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
    public String Description() throws Exception
    {
        String ret = "unavailable";
        testProperty( "Description" );
        try{
            ret = _naviObject.getPropertyByName( "Description" ).getValue().getAsString();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property Description in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
    /**
     * The lookup key must keep its exact spelling, isTTY rather than TTY, because properties are
     * fetched by name.
     */
    public boolean isTTY() throws Exception
    {
        boolean ret = false;
        testProperty( "isTTY" );
        try{
            ret = _naviObject.getPropertyByName( "isTTY" ).getValue().getAsBool();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property isTTY in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
    /**
     * ConnectionType is returned as a raw number; this class does not map it to named values.
     */
    public long ConnectionType() throws Exception
    {
        long ret = 0;
        testProperty( "ConnectionType" );
        try{
            ret = _naviObject.getPropertyByName( "ConnectionType" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property ConnectionType in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
    public boolean isCloseDeviceHandle() throws Exception
    {
        boolean ret = false;
        testProperty( "isCloseDeviceHandle" );
        try{
            ret = _naviObject.getPropertyByName( "isCloseDeviceHandle" ).getValue().getAsBool();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property isCloseDeviceHandle in class EV_AgentConfigDevice", "EV_AgentConfigDevice" );
            throw ex;
        }
        return ret;
    }
}

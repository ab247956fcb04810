/*
 * Wraps an EV_ATFLunInformationRecord management object, exposing its LUN and SP properties, a
 * remote call that sets its parent descriptor block, and two association lookups. Getters call
 * testProperty before reading the named property from _naviObject, and they log and rethrow any
 * failure. SetParentATFArrayDescriptorBlock uses a one-element array as an in/out parameter: it
 * sends the caller's block by instance name and replaces that slot with whatever block the remote
 * method reports back. The association methods return null when nothing is linked, and otherwise
 * wrap each linked object through the matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ATFLunInformationRecordAuto extends JEV_Object
{
    public JEV_ATFLunInformationRecordAuto( INaviObject object ){
        super( object );
    }

    public JEV_ATFLunInformationRecordAuto( INaviObject object, boolean createNow ){
        super( object, createNow );
    }

    public JEV_ATFLunInformationRecordAuto( INaviObject object, String[] properties ){
        super( object, properties ) ;
    }

    public JEV_ATFLunInformationRecordAuto( INaviObject object, boolean createNow, String[] properties ){
        super( object, createNow, properties );
    }

    /**
     * Read directly from the property rather than counted from EV_HasPathInformationRecord, so the
     * two values are fetched independently.
     */
    public long NumberOfPathInformationRecords() throws Exception
    {
        long ret = 0;
        testProperty( "NumberOfPathInformationRecords" );
        try{
            ret = _naviObject.getPropertyByName( "NumberOfPathInformationRecords" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property NumberOfPathInformationRecords in class EV_ATFLunInformationRecord", "EV_ATFLunInformationRecord" );
            throw ex;
        }
        return ret;
    }
    public long DefaultSP() throws Exception
    {
        long ret = 0;
        testProperty( "DefaultSP" );
        try{
            ret = _naviObject.getPropertyByName( "DefaultSP" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property DefaultSP in class EV_ATFLunInformationRecord", "EV_ATFLunInformationRecord" );
            throw ex;
        }
        return ret;
    }
    public long CurrentSP() throws Exception
    {
        long ret = 0;
        testProperty( "CurrentSP" );
        try{
            ret = _naviObject.getPropertyByName( "CurrentSP" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property CurrentSP in class EV_ATFLunInformationRecord", "EV_ATFLunInformationRecord" );
            throw ex;
        }
        return ret;
    }
    /**
     * String getters start from "unavailable", but that text is replaced on success and the method
     * throws on failure, so it is never returned in place of an error.
     */
    public String LunWWN() throws Exception
    {
        String ret = "unavailable";
        testProperty( "LunWWN" );
        try{
            ret = _naviObject.getPropertyByName( "LunWWN" ).getValue().getAsString();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property LunWWN in class EV_ATFLunInformationRecord", "EV_ATFLunInformationRecord" );
            throw ex;
        }
        return ret;
    }
    public long LunFLU() throws Exception
    {
        long ret = 0;
        testProperty( "LunFLU" );
        try{
            ret = _naviObject.getPropertyByName( "LunFLU" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property LunFLU in class EV_ATFLunInformationRecord", "EV_ATFLunInformationRecord" );
            throw ex;
        }
        return ret;
    }
    /**
     * block must be non-null, with at least one element and a non-null block[0]; otherwise reading
     * block[0].getNaviObject() fails before the remote call is made.
     */
    public void SetParentATFArrayDescriptorBlock(JEV_ATFArrayDescriptorBlock[] block) throws Exception
        {
            ParamArrayList outputParams = new ParamArrayList();

            INaviActualParameter[] paramsIn = new INaviActualParameter[]
            {
                new Param("block", block[0].getNaviObject().getInstanceName() )
            };

            // The return value of the remote call is ignored; the result is taken only from the
            // output parameters.
            _naviObject.executeMethod( "SetParentATFArrayDescriptorBlock", paramsIn, outputParams );

            INaviActualParameter[] params = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);

            // Every output named exactly block is handled, and the loop does not stop at the first
            // match, so with two such outputs the later one ends up in block[0]. If no output is
            // named block, block[0] keeps the caller's value.
            for( int i = 0; i < params.length; i++ )
            {
                if( params[i] != null )
                {
                    if( params[i].getName().compareTo( "block" ) == 0 )
                    {
                        try
                        {
                            // An array output uses only its first element, and an empty array
                            // leaves block[0] unchanged; a single value is wrapped directly. Both
                            // paths build the wrapper with createNow set to true.
                            if( params[i].getValue().getType().isArray() )
                            {
                                INaviValue[] v = params[i].getValue().getAsArray();
                                if( v != null && v.length > 0 )
                                {
                                    block[0] = JEV_ATFArrayDescriptorBlockFactory.Create(params[i].getValue().getAsArray()[0].getAsObject(), true);
                                }
                            } else {
                                block[0] = JEV_ATFArrayDescriptorBlockFactory.Create(params[i].getValue().getAsObject(), true);
                            }
                        }
                        catch (Exception ex)
                        {
                            JNfxLog.ERROR( "Exception retrieving output parameter block in method SetParentATFArrayDescriptorBlock", "SetParentATFArrayDescriptorBlock" );
                            // Clearing the slot before rethrowing means a caller that catches the
                            // exception sees null rather than the block it passed in.
                            block[0] = null;
                            throw ex;
                        }
                    }
                }
            }
        }
    /**
     * Returns null when no EV_PathInformationRecord is associated. The property list is used both
     * to select properties in the query and to build each wrapper.
     */
    public JEV_PathInformationRecord[] EV_HasPathInformationRecord( String[] properties )
    {
        JEV_PathInformationRecord[] ret = null;
        INaviValue[] values  = _naviObject.associators( "EV_HasPathInformationRecord", "EV_PathInformationRecord", properties );
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( values );
        if( objects != null && objects.length != 0 )
        {
            int size = objects.length;
            ret = new JEV_PathInformationRecord[size];
            for( int i = 0; i < size; i++ )
                ret[i] = JEV_PathInformationRecordFactory.Create( objects[i], properties );
        }
        return ret;
    }
    /**
     * Same pattern as EV_HasPathInformationRecord, but over the EV_HasATFArrayDescriptorBlock
     * association, with each object wrapped by JEV_ATFArrayDescriptorBlockFactory.
     */
    public JEV_ATFArrayDescriptorBlock[] EV_HasATFArrayDescriptorBlock( String[] properties )
    {
        JEV_ATFArrayDescriptorBlock[] ret = null;
        INaviValue[] values  = _naviObject.associators( "EV_HasATFArrayDescriptorBlock", "EV_ATFArrayDescriptorBlock", properties );
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( values );
        if( objects != null && objects.length != 0 )
        {
            int size = objects.length;
            ret = new JEV_ATFArrayDescriptorBlock[size];
            for( int i = 0; i < size; i++ )
                ret[i] = JEV_ATFArrayDescriptorBlockFactory.Create( objects[i], properties );
        }
        return ret;
    }
}

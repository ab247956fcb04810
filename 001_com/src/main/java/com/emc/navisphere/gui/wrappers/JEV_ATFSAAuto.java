/*
 * Wraps a management object of class EV_ATFSA so the GUI can read its flags and revision numbers,
 * call its GetStatus method and follow its link to descriptor blocks. Every property getter works
 * in the same order. It calls testProperty with the property name, reads the value by that name
 * from the wrapped _naviObject and converts it, then logs and rethrows any lookup or conversion
 * failure instead of swallowing it. JEV_ATFSA subclasses this type without adding members, and
 * JEV_ATFSAFactory builds it only for objects whose class name is exactly EV_ATFSA.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The constructors pass the wrapped object, the createNow flag and the property list unchanged to
 * JEV_ServerAttribute, so any defaults for the shorter forms come from that superclass.
 */
public class JEV_ATFSAAuto extends JEV_ServerAttribute
{
    public JEV_ATFSAAuto( INaviObject object ){
        super( object );
    }

    public JEV_ATFSAAuto( INaviObject object, boolean createNow ){
        super( object, createNow );
    }

    public JEV_ATFSAAuto( INaviObject object, String[] properties ){
        super( object, properties ) ;
    }

    public JEV_ATFSAAuto( INaviObject object, boolean createNow, String[] properties ){
        super( object, createNow, properties );
    }

    /**
     * Boolean getters read the property with getAsBool. The initial false is replaced when the
     * read succeeds, and a failed read rethrows, so callers never get false in place of an error.
     */
    public boolean IsInstalled() throws Exception
    {
        boolean ret = false;
        testProperty( "IsInstalled" );
        try{
            ret = _naviObject.getPropertyByName( "IsInstalled" ).getValue().getAsBool();
        } catch( Exception ex ){
            // The log text names EV_ATFSA, the class of the wrapped object, not this Java class,
            // so search the logs for that name.
            JNfxLog.ERROR( "Exception detected obtaining property IsInstalled in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public boolean IsRunning() throws Exception
    {
        boolean ret = false;
        testProperty( "IsRunning" );
        try{
            ret = _naviObject.getPropertyByName( "IsRunning" ).getValue().getAsBool();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property IsRunning in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public boolean IsArrayInfoValid() throws Exception
    {
        boolean ret = false;
        testProperty( "IsArrayInfoValid" );
        try{
            ret = _naviObject.getPropertyByName( "IsArrayInfoValid" ).getValue().getAsBool();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property IsArrayInfoValid in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public boolean IsCDE() throws Exception
    {
        boolean ret = false;
        testProperty( "IsCDE" );
        try{
            ret = _naviObject.getPropertyByName( "IsCDE" ).getValue().getAsBool();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property IsCDE in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    /**
     * Numeric getters read the property with getAsUInt and return it as a long. As with the
     * boolean getters, the initial 0 is only a placeholder that a failure never returns.
     */
    public long RevisionNumber1() throws Exception
    {
        long ret = 0;
        testProperty( "RevisionNumber1" );
        try{
            ret = _naviObject.getPropertyByName( "RevisionNumber1" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property RevisionNumber1 in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public long RevisionNumber2() throws Exception
    {
        long ret = 0;
        testProperty( "RevisionNumber2" );
        try{
            ret = _naviObject.getPropertyByName( "RevisionNumber2" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property RevisionNumber2 in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public long RevisionNumber3() throws Exception
    {
        long ret = 0;
        testProperty( "RevisionNumber3" );
        try{
            ret = _naviObject.getPropertyByName( "RevisionNumber3" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property RevisionNumber3 in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    public long RevisionNumber4() throws Exception
    {
        long ret = 0;
        testProperty( "RevisionNumber4" );
        try{
            ret = _naviObject.getPropertyByName( "RevisionNumber4" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property RevisionNumber4 in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    /**
     * This count is read from its own property and is not derived from the length of the
     * EV_HasArrayDescriptorBlock result, so the two values are fetched independently.
     */
    public long NumberOfArrayDescriptorBlocks() throws Exception
    {
        long ret = 0;
        testProperty( "NumberOfArrayDescriptorBlocks" );
        try{
            ret = _naviObject.getPropertyByName( "NumberOfArrayDescriptorBlocks" ).getValue().getAsUInt();
        } catch( Exception ex ){
            JNfxLog.ERROR( "Exception detected obtaining property NumberOfArrayDescriptorBlocks in class EV_ATFSA", "EV_ATFSA" );
            throw ex;
        }
        return ret;
    }
    /**
     * Overrides the superclass GetStatus by invoking the remote GetStatus method with no input
     * parameters. Output parameters are collected but not read here.
     */
    @Override
    public String[] GetStatus() throws Exception
        {
            String[] ret = null;
            INaviValue[] rv = null;

            INaviActualParameter[] paramsIn = new INaviActualParameter[]
            {
            };
            ParamArrayList outputParams = new ParamArrayList();

            INaviValue result = _naviObject.executeMethod( "GetStatus", paramsIn, outputParams );

            // A null result leaves ret null, so callers must handle null as well as an empty
            // array. For example, a two-element array result gives a String[2] with each element
            // converted by getAsString.
            if( result != null )
            {
                /** Retrieve the return value **/
                try
                {
                    rv = result.getAsArray();
                    ret = new String[rv.length];
                    for( int i = 0; i < ret.length; i++ )
                        ret[i] = rv[i].getAsString();
                }
                catch (Exception ex)
                {
                    // Conversion failures are logged and rethrown, so a partly filled array never
                    // reaches the caller.
                    JNfxLog.ERROR( "Exception generated in method GetStatusobtaining return result", "GetStatus" );
                    throw ex;
                }
            }
            return ret;
        }
    /**
     * Follows the EV_HasArrayDescriptorBlock association to EV_ATFArrayDescriptorBlock objects,
     * passing properties both to the query and to each wrapper it creates.
     */
    public JEV_ATFArrayDescriptorBlock[] EV_HasArrayDescriptorBlock( String[] properties )
    {
        JEV_ATFArrayDescriptorBlock[] ret = null;
        INaviValue[] values  = _naviObject.associators( "EV_HasArrayDescriptorBlock", "EV_ATFArrayDescriptorBlock", properties );
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( values );
        // Returns null, not an empty array, when the association yields no objects. Otherwise it
        // creates one wrapper per object, in the order the objects were returned.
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

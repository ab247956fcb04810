/*
 * Wraps a remote NaviESRS_ConnectEMC object. Version reads a string property, SetEMCData sends a
 * String array, and GetEMCData sends a Vector's strings and appends the returned strings to that
 * Vector. Both methods call executeMethod on the inherited _naviObject with named Param objects
 * and an empty ParamArrayList, and turn a non-null return into a JNavi_Error through
 * JNavi_ErrorFactory. Decoding failures are logged through JNfxLog and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Wrapper for the NaviESRS_ConnectEMC object; hands property reads
 * and method calls off to the commapi layer.
 */

public class JNaviESRS_ConnectEMCAuto extends JEV_BASE
{
    /**
     * The constructors only forward to JEV_BASE; the class declares no fields.
     */
    public JNaviESRS_ConnectEMCAuto( INaviObject naviObject )
    {
        super( naviObject );
    }

    public JNaviESRS_ConnectEMCAuto( INaviObject naviObject, boolean temporary )
    {
        super( naviObject, temporary );
    }

    public JNaviESRS_ConnectEMCAuto( INaviObject naviObject, String[] evs )
    {
        super( naviObject, evs );
    }

    public JNaviESRS_ConnectEMCAuto( INaviObject naviObject, boolean temporary, String[] evs )
    {
        super( naviObject, temporary, evs );
    }

// #region Properties
    // #region Property: Version
        public String Version()
        throws Exception
        {
            final String defaultValue = "unavailable";
            INaviValue value;
            // Called outside the try block, so its exceptions are not logged here.
            testProperty( "Version" );
            try {
                value = _naviObject.getPropertyByName( "Version" ).getValue();
                return value.getAsString();
           } catch ( Exception ex ){
                // Logs with the class name and rethrows the original exception to the caller.
                JNfxLog.ERROR("Exception detected obtaining property Version in class NaviESRS_ConnectEMC","NaviESRS_ConnectEMC");
                throw ex;
            }
    }
    // #endregion Property: Version

// #endregion Properties

// #region Methods
    // #region Method: SetEMCData
    public JNavi_Error SetEMCData( String[]                 inputdata          )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // A null inputdata fails at .length with NullPointerException, and an empty array sends a
        // zero-length list. Elements are copied by index, so their order is kept.
        Value[] inputdataArray = new Value[ inputdata.length ];

        for ( int i = 0; i < inputdata.length; i++ ) {
            inputdataArray[i] = new Value( inputdata[i] );
           }
            // The remote name is spelled Inputdata with a capital I, unlike the Java argument
            // name.
            Param param0 = new Param( "Inputdata", inputdataArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
}; 
            // The output list is passed but not read afterwards, so SetEMCData yields only the
            // wrapped error or null.
            retVal = _naviObject.executeMethod("SetEMCData", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                // Copying or wrapping the returned Navi_Error can fail; that failure is logged
                // under SetEMCData and rethrown.
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method SetEMCData obtaining return result","SetEMCData");
                throw ex;    
           } 
       } 
        return retError;
    }
    // #endregion Method: SetEMCData

    // #region Method: GetEMCData
    public JNavi_Error GetEMCData( Vector                   outputdata         )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // outputdata serves as both input and output: its current Strings are sent under the name
        // Outputdata, and results are appended after them.
        Value[] outputdataArray = new Value[ outputdata.size() ];

        for ( int i = 0; i < outputdata.size(); i++ ) {
            outputdataArray[i] = new Value( (String) outputdata.elementAt( i ));
           }
            Param param0 = new Param( "Outputdata", outputdataArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
}; 
            // Exceptions from executeMethod itself propagate without a log entry.
            retVal = _naviObject.executeMethod("GetEMCData", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method GetEMCData obtaining return result","GetEMCData");
                throw ex;    
           } 
       }


       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            if (outparams[i] != null) {
               
                // Matched exactly, including the capital O used when sending.
                if ( outparams[i].getName().compareTo("Outputdata") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                // Example: an empty Vector sends a zero-length array, and an
                                // output array of "p","q" then leaves it holding "p","q".
                                outputdata.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            outputdata.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter Outputdata in method GetEMCData","GetEMCData");

                        throw ex;    
                   }
               } 
	        } 
	    }
        // Null unless the remote call returned a value.
        return retError;
    }
    // #endregion Method: GetEMCData

// #endregion Methods
}

/*
 * Wraps one remote NaviESRS_Configurator object so GUI code can read its Version property and call
 * five remote methods through the inherited _naviObject. Each method packs its Java arguments into
 * named Param objects and turns a Vector of Strings into a Value array tagged "array". It then
 * calls executeMethod with an empty ParamArrayList, wraps any non-null return value as a
 * JNavi_Error, and scans the filled list for output parameters by name. Outputs are written back
 * into the caller's Vector or boolean[] holder, so these serve as in/out arguments. Decoding
 * failures are logged through JNfxLog and rethrown; failures inside executeMethod propagate
 * unlogged.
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
 * Wrapper for the NaviESRS_Configurator object; hands property reads
 * and method calls off to the commapi layer.
 */

public class JNaviESRS_ConfiguratorAuto extends JEV_BASE
{
    /**
     * Each constructor overload forwards its arguments unchanged to the matching JEV_BASE
     * constructor; this class declares no fields of its own.
     */
    public JNaviESRS_ConfiguratorAuto( INaviObject naviObject )
    {
        super( naviObject );
    }

    /**
     * The temporary flag is passed through to JEV_BASE, which decides what it does; this wrapper
     * never reads it.
     */
    public JNaviESRS_ConfiguratorAuto( INaviObject naviObject, boolean temporary )
    {
        super( naviObject, temporary );
    }

    /**
     * The evs array is passed through to JEV_BASE without being read here.
     */
    public JNaviESRS_ConfiguratorAuto( INaviObject naviObject, String[] evs )
    {
        super( naviObject, evs );
    }

    public JNaviESRS_ConfiguratorAuto( INaviObject naviObject, boolean temporary, String[] evs )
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
            // testProperty runs before the try block, so anything it throws reaches the caller
            // without the log entry written below.
            testProperty( "Version" );
            try {
                // The property is looked up by name on every call and converted with getAsString;
                // this wrapper caches no value.
                value = _naviObject.getPropertyByName( "Version" ).getValue();
                return value.getAsString();
           } catch ( Exception ex ){
                // Any failure in the lookup or conversion is logged with this class name and
                // rethrown unchanged, so the caller still sees the original exception.
                JNfxLog.ERROR("Exception detected obtaining property Version in class NaviESRS_Configurator","NaviESRS_Configurator");
                throw ex;
            }
    }
    // #endregion Property: Version

// #endregion Properties

// #region Methods
    // #region Method: AgentStatus
    public JNavi_Error AgentStatus( Vector agentStatusList, boolean[]    reprovision       )
        throws Exception
    {
        // retError stays null unless the remote call returns a value, so a null result means
        // executeMethod returned nothing.
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       // Starts empty; executeMethod receives it as its third argument, and the loop after the
       // call reads whatever output parameters it then holds.
       ParamArrayList       params = new ParamArrayList();

        // The caller's Vector is both input and output: its current Strings are sent first, and
        // returned strings are appended to it later. An element that is not a String fails the
        // cast with ClassCastException, and an empty Vector sends a zero-length array.
        Value[] agentStatusListArray = new Value[ agentStatusList.size() ];

        // Index i of the Vector becomes index i of the array, so the remote side sees the strings
        // in the Vector's order.
        for ( int i = 0; i < agentStatusList.size(); i++ ) {
            agentStatusListArray[i] = new Value( (String) agentStatusList.elementAt( i ));
           }
            // Sent under the name agentStatusList with the "array" type string; the output loop
            // matches that same name later.
            Param param0 = new Param( "agentStatusList", agentStatusListArray, "array" );
 // reprovision is a one-slot holder: element 0 is sent as the input flag and later overwritten
 // with the output flag. A zero-length array throws ArrayIndexOutOfBoundsException here, before
 // any remote call.
 Param param1 = new Param( "reprovision", reprovision[0] );

        // Parameters are passed in this fixed order, and each one carries its own name.
        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
,param1
}; 
            // Exceptions thrown by executeMethod itself are not caught in this method, so they
            // propagate without a JNfxLog entry.
            retVal = _naviObject.executeMethod("AgentStatus", inparams, params); 
        if (retVal != null){
            try {
                // A non-null return is copied as a Navi_Error object and wrapped through
                // JNavi_ErrorFactory. A failure in either step is logged and rethrown, so the
                // output parameters are then never read.
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method AgentStatus obtaining return result","AgentStatus");
                throw ex;    
           } 
       }


       // The collected output parameters are copied into an array so they can be walked by index;
       // if none were added, the loop does nothing and the holders keep their input values.
       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            // Null slots are skipped rather than treated as errors.
            if (outparams[i] != null) {
               
                // Names are matched exactly and case-sensitively by compareTo; an output with any
                // other name is ignored.
                if ( outparams[i].getName().compareTo("agentStatusList") == 0 ) {
                    try
                    {
                        // Array outputs are appended element by element, and a scalar output is
                        // appended as one string. Example: a Vector holding "a" is sent as a
                        // one-element array, and an output array of "x","y" leaves it holding
                        // "a","x","y".
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                agentStatusList.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            // A scalar result still lands in the Vector as a single appended entry
                            // rather than replacing its contents.
                            agentStatusList.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter agentStatusList in method AgentStatus","AgentStatus");

                        throw ex;    
                   }
               } 
	            // This is a separate if, not an else-if, so each entry is tested against both
	            // names; a name can match only one of them.
	            if ( outparams[i].getName().compareTo("reprovision") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() ) 
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            // Only the first element of an array output is used. An empty array
                            // throws here, and the catch below then sets reprovision[0] to false
                            // before rethrowing.
                            reprovision[0] = outValues[0].getAsBool();
                       }
                        else{ 
                            reprovision[0] = outparams[i].getValue().getAsBool();
                       }
                   } 
                    catch( Exception ex ) {
                    // The log entry names both the output parameter and the method, so this step
                    // can be told apart from a return-value failure.
                    JNfxLog.ERROR("Exception retrieving output parameter reprovision in method AgentStatus","AgentStatus");
                        // The holder is reset to false before the exception leaves, so a caller
                        // that catches it does not see the input value left in reprovision[0].
                        reprovision[0] = false;
                        throw ex;    
                   }
               } 
	        } 
	    }
        // Returns the wrapped error, or null when executeMethod returned null; the output holders
        // have already been updated by this point.
        return retError;
    }
    // #endregion Method: AgentStatus

    // #region Method: ConfigProxy
    public JNavi_Error ConfigProxy( boolean                  addproxy          ,
                                    String                   proxyprotocoltype ,
                                    String                   proxyhost         ,
                                    long                     proxyport         ,
                                    String                   proxyuser         ,
                                    String                   proxypassword     ,
                                    boolean                  removeproxy       ,
                                    boolean                  list              ,
                                    Vector                   commandresult     )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // Each scalar argument becomes one Param under its remote name; proxyport goes in as a
        // long.
        Param param0 = new Param( "addproxy", addproxy );
 Param param1 = new Param( "proxyprotocoltype", proxyprotocoltype );
 Param param2 = new Param( "proxyhost", proxyhost );
 Param param3 = new Param( "proxyport", proxyport );
 Param param4 = new Param( "proxyuser", proxyuser );
 Param param5 = new Param( "proxypassword", proxypassword );
 Param param6 = new Param( "removeproxy", removeproxy );
 Param param7 = new Param( "list", list );

        // commandresult is sent as input, as an array of its current Strings, and it also receives
        // the output; an empty Vector sends a zero-length array.
        Value[] commandresultArray = new Value[ commandresult.size() ];

        for ( int i = 0; i < commandresult.size(); i++ ) {
            commandresultArray[i] = new Value( (String) commandresult.elementAt( i ));
           }
            // Sent under the name commandresult, the same name the output loop matches later.
            Param param8 = new Param( "commandresult", commandresultArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
,param1
,param2
,param3
,param4
,param5
,param6
,param7
,param8
}; 
            // The nine parameters follow in the order listed above.
            retVal = _naviObject.executeMethod("ConfigProxy", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                // Logged with the method name as the second argument, the same pattern every
                // method in this class uses.
                JNfxLog.ERROR("Exception generated in method ConfigProxy obtaining return result","ConfigProxy");
                throw ex;    
           } 
       }


       // Walked only after the return value has been decoded; an exception in that step leaves
       // commandresult as it was on entry.
       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            if (outparams[i] != null) {
               
                // commandresult is the only output this method reads; outputs under any other name
                // are left unread.
                if ( outparams[i].getName().compareTo("commandresult") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                // Returned strings are appended after whatever the Vector held on
                                // entry, so callers who want only the result should pass it empty.
                                commandresult.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            commandresult.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter commandresult in method ConfigProxy","ConfigProxy");

                        throw ex;    
                   }
               } 
	        } 
	    }
        // Null when the remote call returned no value; otherwise the wrapped Navi_Error.
        return retError;
    }
    // #endregion Method: ConfigProxy

    // #region Method: ConfigPolicyManager
    public JNavi_Error ConfigPolicyManager( boolean                  addpm             ,
                                            boolean                  removepm          ,
                                            boolean                  secure            ,
                                            String                   host              ,
                                            long                     port              ,
                                            boolean                  addpolicyproxy    ,
                                            boolean                  removepolicyproxy ,
                                            String                   policyproxyprotocoltype,
                                            String                   policyproxyhost   ,
                                            long                     policyproxyport   ,
                                            String                   policyproxyuser   ,
                                            String                   policyproxypassword,
                                            boolean                  list              ,
                                            Vector                   commandresult     )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // Same build, call and decode pattern as ConfigProxy, with fourteen parameters: addpm,
        // removepm, secure, host and port first, then the policyproxy settings, then list and
        // commandresult.
        Param param0 = new Param( "addpm", addpm );
 Param param1 = new Param( "removepm", removepm );
 Param param2 = new Param( "secure", secure );
 Param param3 = new Param( "host", host );
 // port and policyproxyport are both sent as long values.
 Param param4 = new Param( "port", port );
 Param param5 = new Param( "addpolicyproxy", addpolicyproxy );
 Param param6 = new Param( "removepolicyproxy", removepolicyproxy );
 Param param7 = new Param( "policyproxyprotocoltype", policyproxyprotocoltype );
 Param param8 = new Param( "policyproxyhost", policyproxyhost );
 Param param9 = new Param( "policyproxyport", policyproxyport );
 Param param10 = new Param( "policyproxyuser", policyproxyuser );
 Param param11 = new Param( "policyproxypassword", policyproxypassword );
 Param param12 = new Param( "list", list );

        // Elements are cast to String as they are copied, so a non-String element stops the call
        // with ClassCastException before anything is sent.
        Value[] commandresultArray = new Value[ commandresult.size() ];

        for ( int i = 0; i < commandresult.size(); i++ ) {
            commandresultArray[i] = new Value( (String) commandresult.elementAt( i ));
           }
            Param param13 = new Param( "commandresult", commandresultArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
,param1
,param2
,param3
,param4
,param5
,param6
,param7
,param8
,param9
,param10
,param11
,param12
,param13
}; 
            retVal = _naviObject.executeMethod("ConfigPolicyManager", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method ConfigPolicyManager obtaining return result","ConfigPolicyManager");
                throw ex;    
           } 
       }


       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            if (outparams[i] != null) {
               
                // Returned strings are appended to commandresult exactly as ConfigProxy does it.
                if ( outparams[i].getName().compareTo("commandresult") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                commandresult.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            commandresult.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter commandresult in method ConfigPolicyManager","ConfigPolicyManager");

                        throw ex;    
                   }
               } 
	        } 
	    }
        return retError;
    }
    // #endregion Method: ConfigPolicyManager

    // #region Method: AgentProvision
    public JNavi_Error AgentProvision( String                   user              ,
                                       boolean                  emcuser           ,
                                       String                   password          ,
                                       boolean                  reprovision       ,
                                       String                   proxyprotocoltype ,
                                       String                   proxyhost         ,
                                       long                     proxyport         ,
                                       String                   proxyuser         ,
                                       String                   proxypassword     ,
                                       String                   installDir        ,
                                       String                   siteId            ,
                                       Vector                   commandresult     )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // Twelve parameters: user, emcuser and password, the reprovision flag, the proxy settings,
        // installDir, siteId and commandresult.
        Param param0 = new Param( "user", user );
 Param param1 = new Param( "emcuser", emcuser );
 Param param2 = new Param( "password", password );
 // Here reprovision is a plain boolean sent as input only, unlike the boolean[] holder in
 // AgentStatus, so the caller gets no output copy of this flag.
 Param param3 = new Param( "reprovision", reprovision );
 Param param4 = new Param( "proxyprotocoltype", proxyprotocoltype );
 Param param5 = new Param( "proxyhost", proxyhost );
 Param param6 = new Param( "proxyport", proxyport );
 Param param7 = new Param( "proxyuser", proxyuser );
 Param param8 = new Param( "proxypassword", proxypassword );
 Param param9 = new Param( "installDir", installDir );
 Param param10 = new Param( "siteId", siteId );

        Value[] commandresultArray = new Value[ commandresult.size() ];

        for ( int i = 0; i < commandresult.size(); i++ ) {
            commandresultArray[i] = new Value( (String) commandresult.elementAt( i ));
           }
            // commandresult is the last parameter, param11, so it follows siteId in the call.
            Param param11 = new Param( "commandresult", commandresultArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
,param1
,param2
,param3
,param4
,param5
,param6
,param7
,param8
,param9
,param10
,param11
}; 
            // Results come back the same way: a non-null return becomes a JNavi_Error, and
            // commandresult receives the output strings.
            retVal = _naviObject.executeMethod("AgentProvision", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method AgentProvision obtaining return result","AgentProvision");
                throw ex;    
           } 
       }


       // Output decoding is the same as in ConfigProxy: only commandresult is read, and its
       // strings are appended.
       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            if (outparams[i] != null) {
               
                if ( outparams[i].getName().compareTo("commandresult") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                commandresult.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            commandresult.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter commandresult in method AgentProvision","AgentProvision");

                        throw ex;    
                   }
               } 
	        } 
	    }
        return retError;
    }
    // #endregion Method: AgentProvision

    // #region Method: ConfigureESRS
    public JNavi_Error ConfigureESRS( String                   user              ,
                                      boolean                  emcuser           ,
                                      String                   password          ,
                                      boolean                  reprovision       ,
                                      String                   proxyprotocoltype ,
                                      String                   proxyhost         ,
                                      long                     proxyport         ,
                                      String                   proxyuser         ,
                                      String                   proxypassword     ,
                                      String                   installDir        ,
                                      String                   siteId            ,
                                      boolean                  addproxy          ,
                                      boolean                  removeproxy       ,
                                      boolean                  addpm             ,
                                      boolean                  removepm          ,
                                      boolean                  secure            ,
                                      String                   host              ,
                                      long                     port              ,
                                      boolean                  addpolicyproxy    ,
                                      boolean                  removepolicyproxy ,
                                      String                   policyproxyprotocoltype,
                                      String                   policyproxyhost   ,
                                      long                     policyproxyport   ,
                                      String                   policyproxyuser   ,
                                      String                   policyproxypassword,
                                      boolean                  list              ,
                                      Vector                   commandresult     )
        throws Exception
    {
        JNavi_Error           retError  = null;
        INaviValue            retVal = null;
       ParamArrayList       params = new ParamArrayList();

        // Sends, in one call, the union of the AgentProvision, ConfigProxy and ConfigPolicyManager
        // parameter names: twenty-seven parameters, param0 to param26, with commandresult last.
        Param param0 = new Param( "user", user );
 Param param1 = new Param( "emcuser", emcuser );
 Param param2 = new Param( "password", password );
 Param param3 = new Param( "reprovision", reprovision );
 Param param4 = new Param( "proxyprotocoltype", proxyprotocoltype );
 Param param5 = new Param( "proxyhost", proxyhost );
 Param param6 = new Param( "proxyport", proxyport );
 Param param7 = new Param( "proxyuser", proxyuser );
 Param param8 = new Param( "proxypassword", proxypassword );
 Param param9 = new Param( "installDir", installDir );
 Param param10 = new Param( "siteId", siteId );
 Param param11 = new Param( "addproxy", addproxy );
 Param param12 = new Param( "removeproxy", removeproxy );
 Param param13 = new Param( "addpm", addpm );
 Param param14 = new Param( "removepm", removepm );
 Param param15 = new Param( "secure", secure );
 Param param16 = new Param( "host", host );
 Param param17 = new Param( "port", port );
 Param param18 = new Param( "addpolicyproxy", addpolicyproxy );
 Param param19 = new Param( "removepolicyproxy", removepolicyproxy );
 Param param20 = new Param( "policyproxyprotocoltype", policyproxyprotocoltype );
 Param param21 = new Param( "policyproxyhost", policyproxyhost );
 Param param22 = new Param( "policyproxyport", policyproxyport );
 Param param23 = new Param( "policyproxyuser", policyproxyuser );
 Param param24 = new Param( "policyproxypassword", policyproxypassword );
 Param param25 = new Param( "list", list );

        // An empty commandresult sends a zero-length array; otherwise its existing strings are
        // sent and stay ahead of any returned ones.
        Value[] commandresultArray = new Value[ commandresult.size() ];

        for ( int i = 0; i < commandresult.size(); i++ ) {
            commandresultArray[i] = new Value( (String) commandresult.elementAt( i ));
           }
            Param param26 = new Param( "commandresult", commandresultArray, "array" );

        INaviActualParameter[] inparams = new INaviActualParameter[]{param0
,param1
,param2
,param3
,param4
,param5
,param6
,param7
,param8
,param9
,param10
,param11
,param12
,param13
,param14
,param15
,param16
,param17
,param18
,param19
,param20
,param21
,param22
,param23
,param24
,param25
,param26
}; 
            // Only the remote ConfigureESRS method is called; this wrapper does not invoke the
            // three narrower methods.
            retVal = _naviObject.executeMethod("ConfigureESRS", inparams, params); 
        if (retVal != null){
            try {
                INaviObject retobj = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"); 
                retError = JNavi_ErrorFactory.Create( retobj, true );
               }
           catch( Exception ex ) {
                JNfxLog.ERROR("Exception generated in method ConfigureESRS obtaining return result","ConfigureESRS");
                throw ex;    
           } 
       }


       // Array outputs add one entry per element, and a scalar output adds one entry.
       INaviActualParameter[] outparams =  (INaviActualParameter[]) params.toArray(new INaviActualParameter[params.size()]); 

        for ( int i = 0; i < outparams.length; i++ )
		{
            if (outparams[i] != null) {
               
                // As in the other methods, only the output named commandresult is copied back.
                if ( outparams[i].getName().compareTo("commandresult") == 0 ) {
                    try
                    {
                        if ( outparams[i].getValue().getType().isArray() )
                        {
                            INaviValue[] outValues = outparams[i].getValue().getAsArray();
                            for ( int j = 0; j < outValues.length; j++ ){
                                commandresult.add(outValues[j].getAsString());
                           }
                       }
                        else{ 
                            commandresult.add(outparams[i].getValue().getAsString());
                       }
                   } 
                    catch( Exception ex ) {
                    JNfxLog.ERROR("Exception retrieving output parameter commandresult in method ConfigureESRS","ConfigureESRS");

                        throw ex;    
                   }
               } 
	        } 
	    }
        // Returns null or the wrapped Navi_Error, after commandresult has been filled.
        return retError;
    }
    // #endregion Method: ConfigureESRS

// #endregion Methods
}

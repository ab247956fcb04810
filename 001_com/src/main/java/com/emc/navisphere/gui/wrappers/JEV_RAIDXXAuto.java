/*
 * Wraps one INaviObject, held in the inherited _naviObject field, and exposes it through typed
 * Java calls of three kinds. Property getters check a property name with testProperty, look the
 * property up by that name and read its value as a long, boolean or String; they log and rethrow
 * any failure after the check. Method wrappers pack their arguments into a named
 * INaviActualParameter array and call executeMethod with a fresh ParamArrayList for output
 * parameters. They turn a non-null result into a primitive or a JEV_* wrapper and, for in-out
 * array arguments, write outputs back into element 0. Association methods call associators with a
 * relation name, a target class and the caller's type chain, then wrap each returned object
 * through the matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_Object, from which it takes _naviObject and testProperty. It declares no fields of
 * its own, so every result comes from a fresh read of, or call on, the object given to a
 * constructor; nothing is cached between calls.
 */
public class JEV_RAIDXXAuto  extends JEV_Object 
{
    /**
     * Uses only the one-argument super constructor. The other three constructors forward
     * copyOfNaviObject and typeChaining unchanged to the JEV_Object constructor of the same shape,
     * and none adds logic of its own.
     */
    public JEV_RAIDXXAuto( INaviObject object )
    {
	 	super( object );
    }
     /**
      * Constructs a JEV_Object using a INaviObject.
      * @param object INaviObject wrapped by the local JEV_* object
      */
     public JEV_RAIDXXAuto( INaviObject object, boolean copyOfNaviObject )
     {
	 	// The copy flag is passed through untouched, so what it changes is decided entirely in
	 	// JEV_Object.
	 	super( object ,  copyOfNaviObject);
     }

     /**Constructs a JEV_Object using a INaviObject.
      * @param object INaviObject wrapped by the local JEV_* object
      * @param typeChaining    last type in real type chaining.
      */
     public JEV_RAIDXXAuto( INaviObject object, String[] typeChaining )
     {
	 	// The type chain array is handed on as is. The association methods below do not read it
	 	// back; each takes its own typeChain argument.
	 	super( object , typeChaining);
     }

     /**Constructs a JEV_Object using a INaviObject.
      * @param object INaviObject wrapped by the local JEV_* object
      * @param typeChaining    last type in real type chaining.
      */
      public JEV_RAIDXXAuto( INaviObject object, boolean copyOfNaviObject, String[] typeChaining )
      {
	  	// Combines both options in the same argument order as the superclass constructor.
	  	super( object ,  copyOfNaviObject, typeChaining);
     }
    
    
    

    
	/**
	 * Reads the NumberOfSubsystems property as a count. Every getter below follows the same three
	 * steps: testProperty on the name, getPropertyByName on _naviObject, then a typed read of the
	 * property value. Any exception from the lookup or the read is logged and then rethrown
	 * unchanged, so callers see the original exception type rather than a wrapped one.
	 */
	public long NumberOfSubsystems () 

    throws Exception
    {
        // The zero is only a placeholder. The success path overwrites it before returning and the
        // failure path rethrows, so this initial value is never returned.
        long returnValue = 0;
        // The same string drives the check, the lookup and the log text. A typo in it shows up at
        // run time as a failed check or lookup, not as a compile error.
        String prop = "NumberOfSubsystems";

        // This call sits before the try block. An exception it throws reaches the caller without
        // the error log entry written in the catch below.
        testProperty( prop );

        try
        {
        	// If the lookup yields null, the next line's getValue call throws a
        	// NullPointerException. The catch then logs and rethrows it like any other failure.
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	// The result of getAsUInt is stored in the long return value; for example, a stored
	    	// count of 3 comes back as 3L.
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            // The message carries the property name, while the tag is the fixed string EV_RAIDXX
            // shared by every getter in this class. The property name is therefore what tells one
            // getter's failure from another in the log.
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            // Rethrowing the caught object keeps its original type and stack trace for the caller.
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfNestSubsystems with the same check, lookup and typed read. Only the property
	 * string differs from NumberOfSubsystems.
	 */
	public long NumberOfNestSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfNestSubsystems";

        // As in every getter, a failure in this check is not logged here, because the check is
        // outside the try block.
        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOf7ElmoSubsystems. The count getters in this group are independent property
	 * reads; none is computed from another in this class.
	 */
	public long NumberOf7ElmoSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOf7ElmoSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOf10ElmoSubsystems through the same steps. A missing property surfaces as an
	 * exception, never as the zero placeholder.
	 */
	public long NumberOf10ElmoSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOf10ElmoSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOf20ElmoSubsystems. Each call goes back to _naviObject, so two calls can return
	 * different counts if the wrapped object changes in between.
	 */
	public long NumberOf20ElmoSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOf20ElmoSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOf30ElmoSubsystems with the same getAsUInt conversion into a long.
	 */
	public long NumberOf30ElmoSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOf30ElmoSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfSPSubsystems. The EV_HasSPSubsystem association method below returns the
	 * matching objects themselves, not this count.
	 */
	public long NumberOfSPSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfSPSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfInaccessibleSubsystems. The objects themselves come from
	 * EV_HasInaccessibleSubsystem, which wraps them as JEV_InaccessibleSubsys.
	 */
	public long NumberOfInaccessibleSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfInaccessibleSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfUnsupportedSubsystems through the same three steps; the related objects come
	 * from EV_HasUnsupportedSubsystem.
	 */
	public long NumberOfUnsupportedSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfUnsupportedSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfKFlareSubsystems. As with every getter, a failed getAsUInt is logged under the
	 * EV_RAIDXX tag and rethrown.
	 */
	public long NumberOfKFlareSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfKFlareSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfK1Subsystems in the same way.
	 */
	public long NumberOfK1Subsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfK1Subsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfJBODSubsystems, the last of the subsystem counts; the objects come from
	 * EV_HasJBODSubsystem.
	 */
	public long NumberOfJBODSubsystems () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfJBODSubsystems";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * The first boolean getter. The flow is identical, but the value is read with getAsBool and
	 * the placeholder is false, which again is never returned because failures rethrow.
	 */
	public boolean IsFaulted () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsFaulted";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	// A property whose value cannot be read as a boolean fails here and follows the
	    	// log-and-rethrow path.
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads the IsClientSide flag with the same boolean pattern; there is no matching setter in
	 * this class.
	 */
	public boolean IsClientSide () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsClientSide";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads the property that SetBaudRate changes. That change goes through executeMethod, and
	 * this class never writes properties directly, so reading the rate back always goes through
	 * this getter.
	 */
	public long BaudRate () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "BaudRate";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads EventLogSize. The value is changed only through the SetEventLogSize method call
	 * further down, and this getter reads it fresh each time.
	 */
	public long EventLogSize () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "EventLogSize";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads the LoadEventLog flag. It is set through SetLoadEventLog, whose argument is sent under
	 * the name loadLog rather than this property name.
	 */
	public boolean LoadEventLog () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "LoadEventLog";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads IsMegapollDisabled. The matching setter, SetMegapollDisabled, sends its value under
	 * the parameter name noMegapoll.
	 */
	public boolean IsMegapollDisabled () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsMegapollDisabled";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * The first String getter. Its placeholder unavailable is never returned, because the success
	 * path overwrites it and the failure path rethrows. GetEVServerByHostName does write
	 * unavailable into its output slot on failure, so that text can reach callers by that route
	 * but not from here.
	 */
	public String ClientHostIP () 

    throws Exception
    {
        String returnValue = "unavailable";
        String prop = "ClientHostIP";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	// Whatever getAsString yields is returned as is; this wrapper does no trimming or
	    	// format check.
	    	returnValue = value.getAsString();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads ClientHostName with the same String pattern as ClientHostIP.
	 */
	public String ClientHostName () 

    throws Exception
    {
        String returnValue = "unavailable";
        String prop = "ClientHostName";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsString();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads IsAutoScanEnabled. The same flag can be changed through SetAutoScanEnabled or passed
	 * as the last input of ManageName.
	 */
	public boolean IsAutoScanEnabled () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsAutoScanEnabled";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads the IsStarted flag through the boolean pattern.
	 */
	public boolean IsStarted () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsStarted";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfServers. EV_HasServer and EV_HasServerList below return attached-server
	 * objects; this getter only counts.
	 */
	public long NumberOfServers () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfServers";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads NumberOfEVServers. AddEVServer and RemoveEVServer change the set of servers through
	 * method calls, so read this again after calling them.
	 */
	public long NumberOfEVServers () 

    throws Exception
    {
        long returnValue = 0;
        String prop = "NumberOfEVServers";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsUInt();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads UsePrimaryPolling; no method in this class changes it.
	 */
	public boolean UsePrimaryPolling () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "UsePrimaryPolling";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads ConfigFileName, which SetConfigFileName changes by sending a fileName input.
	 */
	public String ConfigFileName () 

    throws Exception
    {
        String returnValue = "unavailable";
        String prop = "ConfigFileName";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsString();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads ClassicCLIFilterEnabled. Its setter has a different name, EnableClassicCLIFilterMode,
	 * and sends the value as mode.
	 */
	public boolean ClassicCLIFilterEnabled () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "ClassicCLIFilterEnabled";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads ListenIPAddress, which SetListenIPAddress changes by sending a listenIP input.
	 */
	public String ListenIPAddress () 

    throws Exception
    {
        String returnValue = "unavailable";
        String prop = "ListenIPAddress";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsString();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads IsInAgent, which is paired with the SetIsInAgent method call further down.
	 */
	public boolean IsInAgent () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsInAgent";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads the IsFlareInDegradedMode property. It is separate from IsAgentInDegradedMode, which
	 * is a method call taking an input rather than a property read.
	 */
	public boolean IsFlareInDegradedMode () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsFlareInDegradedMode";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

	/**
	 * Reads IsCentralizedEM, the last property getter; SetCentralizedEM changes it through a
	 * method call.
	 */
	public boolean IsCentralizedEM () 

    throws Exception
    {
        boolean returnValue = false;
        String prop = "IsCentralizedEM";

        testProperty( prop );

        try
        {
        	INaviProperty property = _naviObject.getPropertyByName( prop );
	    
			INaviValue value = property.getValue();
	    	returnValue = value.getAsBool();
		    return returnValue;
        }
        catch ( Exception obtainingProperty )
        {
            JNfxLog.ERROR( "Exception detected obtaining property " + prop + " in class EV_RAIDXX",
                           "EV_RAIDXX");
            throw obtainingProperty;
        }
    }    

    
	/**
	 * Method wrapper:   ManageName
	 */
	 

	public JEV_ERROR ManageName ( String deviceName , String description , String contact , String nameString , long connectionType , boolean keepPipeOpen , boolean clusterSupport , boolean IsAutoScanEnabled ) 

    throws Exception
	{
		// Invokes ManageName on the wrapped object with eight named inputs and returns its result
		// as a JEV_ERROR, or null when executeMethod gives no value. No testProperty-style check
		// precedes the call. An exception from executeMethod itself is not logged here; only a
		// failure while converting the result is.
		JEV_ERROR returnValue = null;
		
		
		
		// Each Param pairs the name the remote method expects with the Java value. The strings are
		// the contract: renaming a Java argument changes nothing, but changing a string changes
		// what is sent.
		Param param_deviceName = new Param( "deviceName" , deviceName );
		Param param_description = new Param( "description" , description );
		Param param_contact = new Param( "contact" , contact );
		Param param_nameString = new Param( "nameString" , nameString );
		// Param is used here with String, long and boolean values alike, always in the same
		// two-argument form of name and value.
		Param param_connectionType = new Param( "connectionType" , connectionType );
		Param param_keepPipeOpen = new Param( "keepPipeOpen" , keepPipeOpen );
		Param param_clusterSupport = new Param( "clusterSupport" , clusterSupport );
		Param param_IsAutoScanEnabled = new Param( "IsAutoScanEnabled" , IsAutoScanEnabled );
		// The array is sized exactly for the eight inputs and filled in declaration order below.
		// executeMethod receives it as is, so any slot left unfilled would be sent as null.
		INaviActualParameter[] inParms = new INaviActualParameter[ 8] ;

		inParms[0] = param_deviceName;
		inParms[1] = param_description;
		inParms[2] = param_contact;
		inParms[3] = param_nameString;
		inParms[4] = param_connectionType;
		inParms[5] = param_keepPipeOpen;
		inParms[6] = param_clusterSupport;
		inParms[7] = param_IsAutoScanEnabled;

		// A new, empty list is created on each call to receive output parameters. ManageName does
		// not read it afterward, so any outputs placed in it are discarded when the method
		// returns.
		ParamArrayList returnedParms = new ParamArrayList();
		
		// This call sits outside the try block, so its exceptions propagate without the
		// method-specific log line.
		INaviValue result = _naviObject.executeMethod( "ManageName" , inParms, 
		returnedParms );


		// A null result skips conversion and the method returns null, so callers must treat null
		// as a possible outcome.
		if ( result != null )
        {
            try { 
            	// The value is first copied into an EV_ERROR object by
            	// WrapperUtility.CopyObjectFromValue and then wrapped by JEV_ERRORFactory with
            	// true as the second argument. The cast assumes the factory builds a JEV_ERROR.
            	returnValue = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result , "EV_ERROR" ), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	// The resulting log text reads Exception generated in method ManageNameobtaining
            	// return result, with ManageName as the tag; search the log for that joined form.
            	JNfxLog.ERROR( "Exception generated in method " + "ManageName" + "obtaining return result", "ManageName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   UnManageName
	 */
	 

	public JEV_ERROR UnManageName ( String deviceName ) 

    throws Exception
	{
		// The single-input counterpart of ManageName. It sends only deviceName and converts the
		// result the same way, into a JEV_ERROR or null.
		JEV_ERROR returnValue = null;
		
		Param param_deviceName = new Param( "deviceName" , deviceName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_deviceName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "UnManageName" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// Uses the same copy-then-wrap route as ManageName, so a result that cannot be
            	// copied as EV_ERROR is logged and rethrown.
            	returnValue = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result , "EV_ERROR" ), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "UnManageName" + "obtaining return result", "UnManageName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   IsBeingManaged
	 */
	 

	public boolean IsBeingManaged ( String deviceName ) 

    throws Exception
	{
		// Asks the wrapped object about one device name and returns the boolean result. A null
		// result reads as false, the same as a real false, so callers cannot tell the two apart.
		boolean returnValue = false;
		
		Param param_deviceName = new Param( "deviceName" , deviceName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_deviceName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "IsBeingManaged" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// If getAsBool throws, the error is logged under the method name and rethrown, and
            	// no false value is returned.
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "IsBeingManaged" + "obtaining return result", "IsBeingManaged");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   IsManagedSubsystem
	 */
	 

	public boolean IsManagedSubsystem ( JEV_Subsystem subsystem ) 

    throws Exception
	{
		// Sends the subsystem by reference: only the instance name of its underlying INaviObject
		// travels in the call, not the wrapper itself.
		boolean returnValue = false;
		
		// subsystem must be non-null and must wrap an object, or this line throws before any
		// remote call is made.
		Param param_subsystem = new Param( "subsystem" , subsystem.getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_subsystem;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "IsManagedSubsystem" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "IsManagedSubsystem" + "obtaining return result", "IsManagedSubsystem");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetSubsystemByName
	 */
	 

	public JEV_Subsystem GetSubsystemByName ( String hostName , String deviceName ) 

    throws Exception
	{
		// Looks a subsystem up by host and device name. The result is unwrapped with getAsObject
		// and wrapped by JEV_SubsystemFactory, or null is returned when there is no result.
		JEV_Subsystem returnValue = null;
		
		// Order matters only within the array below: hostName goes in slot 0 and deviceName in
		// slot 1.
		Param param_hostName = new Param( "hostName" , hostName );
		Param param_deviceName = new Param( "deviceName" , deviceName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 2] ;

		inParms[0] = param_hostName;
		inParms[1] = param_deviceName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetSubsystemByName" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// Object results use getAsObject directly, unlike the JEV_ERROR results, which go
            	// through CopyObjectFromValue first.
            	returnValue = (JEV_Subsystem)JEV_SubsystemFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetSubsystemByName" + "obtaining return result", "GetSubsystemByName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetSubsystemByID
	 */
	 

	public JEV_Subsystem GetSubsystemByID ( String ID ) 

    throws Exception
	{
		// Finds a subsystem by identifier. It has the same shape as GetSubsystemByName but takes
		// one input.
		JEV_Subsystem returnValue = null;
		
		// The Java argument ID is sent under the lowercase name id, while GetServerByID further
		// down sends ID. Each string has to match what its own remote method expects.
		Param param_ID = new Param( "id" , ID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_ID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetSubsystemByID" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Subsystem)JEV_SubsystemFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetSubsystemByID" + "obtaining return result", "GetSubsystemByID");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetSubsystemsByHost
	 */
	 

	public JEV_Subsystem[] GetSubsystemsByHost ( String hostName ) 

    throws Exception
	{
		// Returns every subsystem the remote call lists for a host, or null when the call yields
		// no result at all.
		JEV_Subsystem[] returnValue = null;
		
		Param param_hostName = new Param( "hostName" , hostName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_hostName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetSubsystemsByHost" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// The result is read as an array of values. An empty array gives an empty,
            	// non-null Java array, unlike the null returned when the result itself is null and
            	// unlike the association methods, which return null when empty.
            	INaviValue returned_value[] = result.getAsArray();

	int count = returned_value.length;
	returnValue = new JEV_Subsystem[ count ];
	// Elements are converted in order; for example, three values give a three-slot array whose
	// slot 1 wraps the second object. If one conversion throws, the partly filled array is never
	// returned, and the exception is logged and rethrown.
	for( int i = 0; i < count ; i++ )
	{
		returnValue[i] = (JEV_Subsystem)JEV_SubsystemFactory.Create( returned_value[i].getAsObject(), true );
	}
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetSubsystemsByHost" + "obtaining return result", "GetSubsystemsByHost");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   SetAppRevision
	 */
	 

	public void SetAppRevision ( long appMajor , long appPublic , long appBug , long appQA , long appEng ) 

    throws Exception
	{
		
		
		// Sends five revision numbers to SetAppRevision in the order major, public, bug, QA, eng.
		// The call result and output list are not read, so failure is reported only by an
		// exception from executeMethod.
		Param param_appMajor = new Param( "appMajor" , appMajor );
		Param param_appPublic = new Param( "appPublic" , appPublic );
		Param param_appBug = new Param( "appBug" , appBug );
		Param param_appQA = new Param( "appQA" , appQA );
		Param param_appEng = new Param( "appEng" , appEng );
		// The slot order below follows the argument order, so swapping two assignments would swap
		// the values sent under each name only if the names moved too; each Param carries its own
		// name.
		INaviActualParameter[] inParms = new INaviActualParameter[ 5] ;

		inParms[0] = param_appMajor;
		inParms[1] = param_appPublic;
		inParms[2] = param_appBug;
		inParms[3] = param_appQA;
		inParms[4] = param_appEng;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetAppRevision" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   IsUniqueIDSupported
	 */
	 

	public boolean IsUniqueIDSupported ( long uniqueID ) 

    throws Exception
	{
		// Sends one numeric identifier and returns the boolean answer. False covers both a real
		// false and a null result.
		boolean returnValue = false;
		
		Param param_uniqueID = new Param( "uniqueID" , uniqueID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_uniqueID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "IsUniqueIDSupported" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "IsUniqueIDSupported" + "obtaining return result", "IsUniqueIDSupported");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   AddUniqueIDRange
	 */
	 

	public boolean AddUniqueIDRange ( long minID , long maxID ) 

    throws Exception
	{
		// Sends minID and maxID exactly as given and returns the boolean result. No ordering check
		// happens on this side, so a pair such as 10 and 5 reaches the remote method unchanged.
		boolean returnValue = false;
		
		Param param_minID = new Param( "minID" , minID );
		Param param_maxID = new Param( "maxID" , maxID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 2] ;

		inParms[0] = param_minID;
		inParms[1] = param_maxID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "AddUniqueIDRange" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "AddUniqueIDRange" + "obtaining return result", "AddUniqueIDRange");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   SetBaudRate
	 */
	 

	public void SetBaudRate ( long baudRate ) 

    throws Exception
	{
		
		
		// Changes the rate through a method call. BaudRate then reads it back from the property;
		// this class keeps no copy in between.
		Param param_baudRate = new Param( "baudRate" , baudRate );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_baudRate;

		ParamArrayList returnedParms = new ParamArrayList();
		
		// The returned value is assigned but not inspected; any failure shows only as an exception
		// thrown by executeMethod.
		INaviValue result = _naviObject.executeMethod( "SetBaudRate" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   SetEventLogSize
	 */
	 

	public void SetEventLogSize ( long logSize ) 

    throws Exception
	{
		
		
		// Sends the new event log size under the name logSize; EventLogSize reads the stored
		// value.
		Param param_logSize = new Param( "logSize" , logSize );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_logSize;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetEventLogSize" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   SetLoadEventLog
	 */
	 

	public void SetLoadEventLog ( boolean loadLog ) 

    throws Exception
	{
		
		
		// Sends the flag under the name loadLog; LoadEventLog reads it back as a property.
		Param param_loadLog = new Param( "loadLog" , loadLog );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_loadLog;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetLoadEventLog" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   SetMegapollDisabled
	 */
	 

	public void SetMegapollDisabled ( boolean noMegapoll ) 

    throws Exception
	{
		
		
		// The Java argument and the sent name are both noMegapoll. Only that string, not the
		// getter's property name, is seen by the remote method.
		Param param_noMegapoll = new Param( "noMegapoll" , noMegapoll );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_noMegapoll;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetMegapollDisabled" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   AreVersionsCompatible
	 */
	 

	public boolean AreVersionsCompatible ( JEV_AppRevisionObject otherRevision ) 

    throws Exception
	{
		// Compares this object's revision with another one by sending that object's instance name.
		// The revision objects returned by EV_HasAppRevision are of the matching type.
		boolean returnValue = false;
		
		// otherRevision must be non-null and wrap an object, or this line throws before the call.
		Param param_otherRevision = new Param( "otherRevision" , otherRevision.getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_otherRevision;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "AreVersionsCompatible" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "AreVersionsCompatible" + "obtaining return result", "AreVersionsCompatible");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   SetAutoScanEnabled
	 */
	 

	public void SetAutoScanEnabled ( boolean autoScanStatus ) 

    throws Exception
	{
		
		
		// Sends autoScanStatus as the single input; IsAutoScanEnabled reads the result back.
		Param param_autoScanStatus = new Param( "autoScanStatus" , autoScanStatus );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_autoScanStatus;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetAutoScanEnabled" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   ManageLocalServer
	 */
	 

	public JEV_ERROR ManageLocalServer (  ) 

    throws Exception
	{
		// Takes no inputs and returns a JEV_ERROR built the same way as in ManageName, or null.
		JEV_ERROR returnValue = null;
		
		
		
		// A zero-length array, not null, is passed when there are no inputs, so executeMethod
		// always receives an array.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ManageLocalServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result , "EV_ERROR" ), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "ManageLocalServer" + "obtaining return result", "ManageLocalServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   UnManageLocalServer
	 */
	 

	public JEV_ERROR UnManageLocalServer (  ) 

    throws Exception
	{
		// The no-input counterpart of ManageLocalServer, with the same JEV_ERROR-or-null result.
		JEV_ERROR returnValue = null;
		
		
		
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "UnManageLocalServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result , "EV_ERROR" ), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "UnManageLocalServer" + "obtaining return result", "UnManageLocalServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetAttachedServer
	 */
	 

	public JEV_AttachedServer GetAttachedServer ( String serverName , String serverIPAddress , String serverID ) 

    throws Exception
	{
		// Looks up an attached server by name, IP address and identifier, sent in that order. The
		// result is wrapped by JEV_AttachedServerFactory, or null is returned.
		JEV_AttachedServer returnValue = null;
		
		
		
		
		
		Param param_serverName = new Param( "serverName" , serverName );
		Param param_serverIPAddress = new Param( "serverIPAddress" , serverIPAddress );
		Param param_serverID = new Param( "serverID" , serverID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 3] ;

		inParms[0] = param_serverName;
		inParms[1] = param_serverIPAddress;
		inParms[2] = param_serverID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetAttachedServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetAttachedServer" + "obtaining return result", "GetAttachedServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetEVServerByHostName
	 */
	 

	public JEV_Server GetEVServerByHostName ( String hostName[]  ) 

    throws Exception
	{
		// hostName is an in-out array. Element 0 is sent, and after the call element 0 is replaced
		// by the value of an output parameter named hostName if the call returned one. The array
		// needs at least one element or the parameter setup throws.
		JEV_Server returnValue = null;
		
		
		// Only element 0 is read; any further elements are ignored and left unchanged.
		Param param_hostName = new Param( "hostName" , hostName[0] );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_hostName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetEVServerByHostName" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// The server wrapper is built before the output parameters are examined, so a
            	// later output failure rethrows and this result is not returned.
            	returnValue = (JEV_Server)JEV_ServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetEVServerByHostName" + "obtaining return result", "GetEVServerByHostName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
		// Copies the output list into an array so it can be scanned by index; an empty list skips
		// the loop and leaves hostName[0] as the caller set it.
		INaviActualParameter[] outputParameters = ( INaviActualParameter[] )returnedParms.toArray( new INaviActualParameter[ 0 ] );
		
		for( int i = 0; i < outputParameters.length; i++ )
        {
            // Only entries whose name equals hostName exactly, by String.compareTo, are used, and
            // null entries are skipped. If several match, the last one processed decides
            // hostName[0].
            if( ( outputParameters[ i ] != null ) && ( outputParameters[ i ].getName().compareTo( "hostName"  ) == 0 ) )             {                                 try                 {
	                    // An output may come back as an array or as a single value. For an array
	                    // only element 0 is read, so an empty array makes that read throw and
	                    // lands in the catch below.
	                    if( outputParameters[ i ].getValue().getType().isArray() )
	                    {
	                        INaviValue hostName_res[] = outputParameters[ i ].getValue().getAsArray();
	                        hostName[0] = hostName_res[0].getAsString();
	                        
	                              
	                    }
	                    else
	                    {
	                        hostName[0] = outputParameters[ i ].getValue().getAsString();
	                        
	                        
	                    }

              }
                catch( Exception hostName_output_param_conversion )
                {
                	JNfxLog.ERROR( "Exception retrieving output parameter " + "hostName" + " in method " + "GetEVServerByHostName", "GetEVServerByHostName");
                	// On any conversion failure the caller's slot is set to unavailable before the
                	// exception is rethrown, so hostName[0] no longer holds the value passed in.
                	hostName[0] = "unavailable";
                    throw hostName_output_param_conversion;
                }
            }
        }
        
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetEVServerByName
	 */
	 

	public JEV_Server GetEVServerByName ( String hostName , String ipAddress ) 

    throws Exception
	{
		// Looks up an EV server by host name and IP address together. Nothing is written back to
		// the caller, since both inputs are plain Strings.
		JEV_Server returnValue = null;
		
		
		Param param_hostName = new Param( "hostName" , hostName );
		Param param_ipAddress = new Param( "ipAddress" , ipAddress );
		INaviActualParameter[] inParms = new INaviActualParameter[ 2] ;

		inParms[0] = param_hostName;
		inParms[1] = param_ipAddress;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetEVServerByName" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Server)JEV_ServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetEVServerByName" + "obtaining return result", "GetEVServerByName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetEVServerByID
	 */
	 

	public JEV_Server GetEVServerByID ( String hostID ) 

    throws Exception
	{
		// Looks up an EV server by host identifier alone, sent under the name hostID.
		JEV_Server returnValue = null;
		
		
		Param param_hostID = new Param( "hostID" , hostID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_hostID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetEVServerByID" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Server)JEV_ServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetEVServerByID" + "obtaining return result", "GetEVServerByID");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetEVServerByIPAddress
	 */
	 

	public JEV_Server GetEVServerByIPAddress ( String hostIPAddress ) 

    throws Exception
	{
		// Looks up an EV server by IP address alone, sent under the name hostIPAddress.
		JEV_Server returnValue = null;
		
		
		Param param_hostIPAddress = new Param( "hostIPAddress" , hostIPAddress );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_hostIPAddress;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetEVServerByIPAddress" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Server)JEV_ServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetEVServerByIPAddress" + "obtaining return result", "GetEVServerByIPAddress");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetEVServer
	 */
	 

	public JEV_Server GetEVServer ( String hostName , String hostIPAddress , String hostID ) 

    throws Exception
	{
		// Sends all three identifiers, name, address and ID, in one call; the result is a
		// JEV_Server or null.
		JEV_Server returnValue = null;
		
		
		
		Param param_hostName = new Param( "hostName" , hostName );
		Param param_hostIPAddress = new Param( "hostIPAddress" , hostIPAddress );
		Param param_hostID = new Param( "hostID" , hostID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 3] ;

		inParms[0] = param_hostName;
		inParms[1] = param_hostIPAddress;
		inParms[2] = param_hostID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetEVServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Server)JEV_ServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetEVServer" + "obtaining return result", "GetEVServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   AddEVServer
	 */
	 

	public long AddEVServer ( JEV_Server server[]  ) 

    throws Exception
	{
		// server is an in-out array. server[0] is sent by instance name, and after the call it may
		// be replaced by a new wrapper built from an output parameter named server. The returned
		// long comes from getAsUInt, or is 0 when there is no result.
		long returnValue = 0;
		
		
		// server must have at least one element, and server[0] must be non-null and wrap an
		// object; otherwise this line throws before the call.
		Param param_server = new Param( "server" , server[0].getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_server;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "AddEVServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	// The return value is set before the output loop runs, so an output failure below
            	// rethrows and this value is lost.
            	returnValue = (long)result.getAsUInt();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "AddEVServer" + "obtaining return result", "AddEVServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		// Output parameters are scanned by name in the same way as in GetEVServerByHostName.
		INaviActualParameter[] outputParameters = ( INaviActualParameter[] )returnedParms.toArray( new INaviActualParameter[ 0 ] );
		
		for( int i = 0; i < outputParameters.length; i++ )
        {
            if( ( outputParameters[ i ] != null ) && ( outputParameters[ i ].getName().compareTo( "server"  ) == 0 ) )             {                                 try                 {
	                    if( outputParameters[ i ].getValue().getType().isArray() )
	                    {
	                        INaviValue server_res[] = outputParameters[ i ].getValue().getAsArray();
	                        // Here a null or empty array is checked and leaves server[0]
	                        // unchanged, so no exception is raised for it.
	                        if(  ( server_res != null )  && ( server_res.length > 0  )  )
	                        {
	                        	// The array is read again and its first element is wrapped. The
	                        	// new wrapper replaces the caller's entry, so code still holding
	                        	// the old JEV_Server reference keeps the previous object.
	                        	server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsArray()[ 0 ].getAsObject(), true );
	                        }
	                        
	                              
	                    }
	                    else
	                    {
	                        // A single returned value is wrapped directly with getAsObject. If
	                        // several outputs are named server, the last one processed wins.
	                        server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsObject(), true );
	                        
	                        
	                    }

              }
                catch( Exception server_output_param_conversion )
                {
                	JNfxLog.ERROR( "Exception retrieving output parameter " + "server" + " in method " + "AddEVServer", "AddEVServer");
                	// On failure server[0] becomes null before the rethrow, so callers who catch
                	// the exception must not assume the slot still holds their server.
                	server[0] = null;
                    throw server_output_param_conversion;
                }
            }
        }
        
    	return returnValue;
	}

	/**
	 * Method wrapper:   FireEVServerAdditionObservers
	 */
	 

	public void FireEVServerAdditionObservers ( JEV_Server server[]  ) 

    throws Exception
	{
		
		
		// Uses the same in-out handling of server as AddEVServer but returns nothing; the call
		// result is not read.
		Param param_server = new Param( "server" , server[0].getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_server;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "FireEVServerAdditionObservers" , inParms, 
		returnedParms );


		
		
		// Only the output parameters are examined after this call, and they can replace or null
		// out server[0] exactly as in AddEVServer.
		INaviActualParameter[] outputParameters = ( INaviActualParameter[] )returnedParms.toArray( new INaviActualParameter[ 0 ] );
		
		for( int i = 0; i < outputParameters.length; i++ )
        {
            if( ( outputParameters[ i ] != null ) && ( outputParameters[ i ].getName().compareTo( "server"  ) == 0 ) )             {                                 try                 {
	                    if( outputParameters[ i ].getValue().getType().isArray() )
	                    {
	                        INaviValue server_res[] = outputParameters[ i ].getValue().getAsArray();
	                        if(  ( server_res != null )  && ( server_res.length > 0  )  )
	                        {
	                        	server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsArray()[ 0 ].getAsObject(), true );
	                        }
	                        
	                              
	                    }
	                    else
	                    {
	                        server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsObject(), true );
	                        
	                        
	                    }

              }
                catch( Exception server_output_param_conversion )
                {
                	JNfxLog.ERROR( "Exception retrieving output parameter " + "server" + " in method " + "FireEVServerAdditionObservers", "FireEVServerAdditionObservers");
                	// As in AddEVServer, the caller's slot is cleared before the exception is
                	// rethrown.
                	server[0] = null;
                    throw server_output_param_conversion;
                }
            }
        }
        
		
	}

	/**
	 * Method wrapper:   RemoveEVServer
	 */
	 

	public long RemoveEVServer ( JEV_Server server[]  ) 

    throws Exception
	{
		// Mirrors AddEVServer: sends server[0] by instance name, returns getAsUInt of the result
		// or 0, and may replace server[0] from an output named server.
		long returnValue = 0;
		
		
		Param param_server = new Param( "server" , server[0].getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_server;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "RemoveEVServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (long)result.getAsUInt();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "RemoveEVServer" + "obtaining return result", "RemoveEVServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		// Output handling matches AddEVServer line for line, including the empty-array check and
		// the last-match-wins rule.
		INaviActualParameter[] outputParameters = ( INaviActualParameter[] )returnedParms.toArray( new INaviActualParameter[ 0 ] );
		
		for( int i = 0; i < outputParameters.length; i++ )
        {
            if( ( outputParameters[ i ] != null ) && ( outputParameters[ i ].getName().compareTo( "server"  ) == 0 ) )             {                                 try                 {
	                    if( outputParameters[ i ].getValue().getType().isArray() )
	                    {
	                        INaviValue server_res[] = outputParameters[ i ].getValue().getAsArray();
	                        if(  ( server_res != null )  && ( server_res.length > 0  )  )
	                        {
	                        	server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsArray()[ 0 ].getAsObject(), true );
	                        }
	                        
	                              
	                    }
	                    else
	                    {
	                        server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsObject(), true );
	                        
	                        
	                    }

              }
                catch( Exception server_output_param_conversion )
                {
                	JNfxLog.ERROR( "Exception retrieving output parameter " + "server" + " in method " + "RemoveEVServer", "RemoveEVServer");
                	// A failed output conversion leaves server[0] null for the caller, as in the
                	// other server methods.
                	server[0] = null;
                    throw server_output_param_conversion;
                }
            }
        }
        
    	return returnValue;
	}

	/**
	 * Method wrapper:   FireEVServerRemovalObservers
	 */
	 

	public void FireEVServerRemovalObservers ( JEV_Server server[]  ) 

    throws Exception
	{
		
		
		// Mirrors FireEVServerAdditionObservers for removal: no return value, with server[0]
		// possibly replaced or cleared from the output list.
		Param param_server = new Param( "server" , server[0].getNaviObject().getInstanceName() );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_server;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "FireEVServerRemovalObservers" , inParms, 
		returnedParms );


		
		
		INaviActualParameter[] outputParameters = ( INaviActualParameter[] )returnedParms.toArray( new INaviActualParameter[ 0 ] );
		
		for( int i = 0; i < outputParameters.length; i++ )
        {
            if( ( outputParameters[ i ] != null ) && ( outputParameters[ i ].getName().compareTo( "server"  ) == 0 ) )             {                                 try                 {
	                    if( outputParameters[ i ].getValue().getType().isArray() )
	                    {
	                        INaviValue server_res[] = outputParameters[ i ].getValue().getAsArray();
	                        if(  ( server_res != null )  && ( server_res.length > 0  )  )
	                        {
	                        	server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsArray()[ 0 ].getAsObject(), true );
	                        }
	                        
	                              
	                    }
	                    else
	                    {
	                        server[0] = (JEV_Server)JEV_ServerFactory.Create( outputParameters[ i ].getValue().getAsObject(), true );
	                        
	                        
	                    }

              }
                catch( Exception server_output_param_conversion )
                {
                	JNfxLog.ERROR( "Exception retrieving output parameter " + "server" + " in method " + "FireEVServerRemovalObservers", "FireEVServerRemovalObservers");
                	server[0] = null;
                    throw server_output_param_conversion;
                }
            }
        }
        
		
	}

	/**
	 * Method wrapper:   GetLocalAttachedServer
	 */
	 

	public JEV_AttachedServer GetLocalAttachedServer (  ) 

    throws Exception
	{
		// Takes no inputs and returns the attached server wrapper from the call, or null.
		JEV_AttachedServer returnValue = null;
		
		
		
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetLocalAttachedServer" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetLocalAttachedServer" + "obtaining return result", "GetLocalAttachedServer");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   SetConfigFileName
	 */
	 

	public void SetConfigFileName ( String fileName ) 

    throws Exception
	{
		
		
		// Sends the file name under fileName; ConfigFileName reads the stored value.
		Param param_fileName = new Param( "fileName" , fileName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_fileName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetConfigFileName" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   EnableClassicCLIFilterMode
	 */
	 

	public void EnableClassicCLIFilterMode ( boolean mode ) 

    throws Exception
	{
		
		
		// Sends the boolean under the name mode; the ClassicCLIFilterEnabled getter reads the
		// resulting property.
		Param param_mode = new Param( "mode" , mode );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_mode;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "EnableClassicCLIFilterMode" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   IsAgentOnSP
	 */
	 

	public boolean IsAgentOnSP (  ) 

    throws Exception
	{
		// Takes no inputs and returns the boolean result, with false for a null result.
		boolean returnValue = false;
		
		
		
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "IsAgentOnSP" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "IsAgentOnSP" + "obtaining return result", "IsAgentOnSP");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   IsAgentInDegradedMode
	 */
	 

	public boolean IsAgentInDegradedMode ( boolean includePSMStateInAnswer ) 

    throws Exception
	{
		// Sends includePSMStateInAnswer as its only input, so the same object can give different
		// answers depending on that flag. A null result reads as false.
		boolean returnValue = false;
		
		Param param_includePSMStateInAnswer = new Param( "includePSMStateInAnswer" , includePSMStateInAnswer );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_includePSMStateInAnswer;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "IsAgentInDegradedMode" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (boolean)result.getAsBool();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "IsAgentInDegradedMode" + "obtaining return result", "IsAgentInDegradedMode");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   RebootSPIfRequired
	 */
	 

	public void RebootSPIfRequired (  ) 

    throws Exception
	{
		
		
		// Takes no inputs and ignores any result. Whether anything happens is decided by the
		// remote method, not by this wrapper.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "RebootSPIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   ShutdownArrayIfRequired
	 */
	 

	public void ShutdownArrayIfRequired (  ) 

    throws Exception
	{
		
		
		// Has the same no-input, no-result shape as RebootSPIfRequired; only the method name sent
		// differs.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ShutdownArrayIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   ResetAndHoldSPIfRequired
	 */
	 

	public void ResetAndHoldSPIfRequired (  ) 

    throws Exception
	{
		
		
		// Also takes no inputs and returns nothing; failures surface only as exceptions from
		// executeMethod.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ResetAndHoldSPIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   RescanBackendBusIfRequired
	 */
	 

	public void RescanBackendBusIfRequired (  ) 

    throws Exception
	{
		
		
		// Has the same shape as the other IfRequired calls, with only the method name changed.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "RescanBackendBusIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   GetSubsystemByWWN
	 */
	 

	public JEV_Subsystem GetSubsystemByWWN ( String wwnToMatch ) 

    throws Exception
	{
		// Finds a subsystem by a WWN string sent as wwnToMatch. The string is passed as is, with
		// no format check here.
		JEV_Subsystem returnValue = null;
		
		Param param_wwnToMatch = new Param( "wwnToMatch" , wwnToMatch );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_wwnToMatch;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetSubsystemByWWN" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_Subsystem)JEV_SubsystemFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetSubsystemByWWN" + "obtaining return result", "GetSubsystemByWWN");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetServerByID
	 */
	 

	public JEV_AttachedServer GetServerByID ( String ID ) 

    throws Exception
	{
		// Looks up an attached server by identifier. It returns a JEV_AttachedServer, not the
		// JEV_Server type returned by GetEVServerByID.
		JEV_AttachedServer returnValue = null;
		
		
		// This method sends its argument under the uppercase name ID.
		Param param_ID = new Param( "ID" , ID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_ID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetServerByID" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetServerByID" + "obtaining return result", "GetServerByID");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetServerByIPAddress
	 */
	 

	public JEV_AttachedServer GetServerByIPAddress ( String serverIPAddress ) 

    throws Exception
	{
		// Looks up an attached server by IP address, sent under the name serverIPAddress.
		JEV_AttachedServer returnValue = null;
		
		
		Param param_serverIPAddress = new Param( "serverIPAddress" , serverIPAddress );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_serverIPAddress;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetServerByIPAddress" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetServerByIPAddress" + "obtaining return result", "GetServerByIPAddress");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   GetServerByName
	 */
	 

	public JEV_AttachedServer GetServerByName ( String serverName ) 

    throws Exception
	{
		// Looks up an attached server by name, sent under the name serverName.
		JEV_AttachedServer returnValue = null;
		
		
		Param param_serverName = new Param( "serverName" , serverName );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_serverName;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "GetServerByName" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( result.getAsObject(), true );
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "GetServerByName" + "obtaining return result", "GetServerByName");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   RemoveAttServerBuiltOnArray
	 */
	 

	public long RemoveAttServerBuiltOnArray ( String serverName , String serverIPAddress , String serverID ) 

    throws Exception
	{
		// Sends the same three identifiers as GetAttachedServer but returns a long from getAsUInt,
		// which is 0 when the call gives no result.
		long returnValue = 0;
		
		
		
		Param param_serverName = new Param( "serverName" , serverName );
		Param param_serverIPAddress = new Param( "serverIPAddress" , serverIPAddress );
		Param param_serverID = new Param( "serverID" , serverID );
		INaviActualParameter[] inParms = new INaviActualParameter[ 3] ;

		inParms[0] = param_serverName;
		inParms[1] = param_serverIPAddress;
		inParms[2] = param_serverID;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "RemoveAttServerBuiltOnArray" , inParms, 
		returnedParms );


		if ( result != null )
        {
            try { 
            	returnValue = (long)result.getAsUInt();
            	
            
            }
            catch( Exception obtainingReturnVal )
            {
            	JNfxLog.ERROR( "Exception generated in method " + "RemoveAttServerBuiltOnArray" + "obtaining return result", "RemoveAttServerBuiltOnArray");
	            throw obtainingReturnVal;
            }
        }
        
		
		
    	return returnValue;
	}

	/**
	 * Method wrapper:   SetListenIPAddress
	 */
	 

	public void SetListenIPAddress ( String listenIP ) 

    throws Exception
	{
		
		
		// Sends the address under the name listenIP; ListenIPAddress reads it back.
		Param param_listenIP = new Param( "listenIP" , listenIP );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_listenIP;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetListenIPAddress" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   SetIsInAgent
	 */
	 

	public void SetIsInAgent ( boolean isInAgent ) 

    throws Exception
	{
		
		
		// Sends the flag under the name isInAgent; IsInAgent reads the property.
		Param param_isInAgent = new Param( "isInAgent" , isInAgent );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_isInAgent;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetIsInAgent" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   ResetFlexPortsIfRequired
	 */
	 

	public void ResetFlexPortsIfRequired (  ) 

    throws Exception
	{
		
		
		// Another no-input call whose result is not read.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ResetFlexPortsIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   ReplaceOrUpgradeIOModulesIfRequired
	 */
	 

	public void ReplaceOrUpgradeIOModulesIfRequired (  ) 

    throws Exception
	{
		
		
		// Has the same no-input, no-result shape as the other IfRequired calls.
		INaviActualParameter[] inParms = new INaviActualParameter[ 0] ;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "ReplaceOrUpgradeIOModulesIfRequired" , inParms, 
		returnedParms );


		
		
		
	}

	/**
	 * Method wrapper:   SetCentralizedEM
	 */
	 

	public void SetCentralizedEM ( boolean centEM ) 

    throws Exception
	{
		
		
		// Sends the flag under the name centEM; IsCentralizedEM reads it back.
		Param param_centEM = new Param( "centEM" , centEM );
		INaviActualParameter[] inParms = new INaviActualParameter[ 1] ;

		inParms[0] = param_centEM;

		ParamArrayList returnedParms = new ParamArrayList();
		
		INaviValue result = _naviObject.executeMethod( "SetCentralizedEM" , inParms, 
		returnedParms );


		
		
		
	}


    /**
     * Add'l method to unwrap association EV_HasRAIDXX between EV_RAIDXXAuto and JEV_RAIDXX
     * 
     * @return JEV_RAIDXX[]
     */

	public JEV_RAIDXX[] EV_HasRAIDXX( String[] typeChain )
    {
		// Follows the EV_HasRAIDXX association from the wrapped object to objects of class
		// EV_RAIDXX and wraps each one through JEV_RAIDXXFactory. Both a null and an empty
		// association give null, not an empty array.
		JEV_RAIDXX[] returnValue = null;

        // associators returns values, which CIMAPI.NaviValuesToNaviObjects turns into INaviObject
        // entries. The caller's type chain goes to both associators and the factory.
        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasRAIDXX" , "EV_RAIDXX" , typeChain ) );

        // This length test makes an empty association return null rather than a zero-length array,
        // so callers must check for null before iterating.
        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_RAIDXX[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        // Wrappers are built in the order the conversion returns; for example, two
			        // associated objects give a two-element array. Unlike the method wrappers,
			        // these association methods declare no checked exceptions.
			        returnValue[ i ] = (JEV_RAIDXX)JEV_RAIDXXFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasSubsystem between EV_RAIDXXAuto and JEV_Subsystem
     * 
     * @return JEV_Subsystem[]
     */

	public JEV_Subsystem[] EV_HasSubsystem( String[] typeChain )
    {
		// Follows EV_HasSubsystem to EV_Subsystem objects and wraps them with the type chain, not
		// with the true flag used by GetSubsystemByName.
		JEV_Subsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasSubsystem" , "EV_Subsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_Subsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_Subsystem)JEV_SubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasSPSubsystem between EV_RAIDXXAuto and JEV_SPSubsystem
     * 
     * @return JEV_SPSubsystem[]
     */

	public JEV_SPSubsystem[] EV_HasSPSubsystem( String[] typeChain )
    {
		// Follows EV_HasSPSubsystem; the NumberOfSPSubsystems getter gives a count, but this
		// method returns the objects.
		JEV_SPSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasSPSubsystem" , "EV_SPSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_SPSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_SPSubsystem)JEV_SPSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasNestSubsystem between EV_RAIDXXAuto and JEV_NestSubsystem
     * 
     * @return JEV_NestSubsystem[]
     */

	public JEV_NestSubsystem[] EV_HasNestSubsystem( String[] typeChain )
    {
		// Follows EV_HasNestSubsystem to EV_NestSubsystem objects, with null for an empty result.
		JEV_NestSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasNestSubsystem" , "EV_NestSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_NestSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_NestSubsystem)JEV_NestSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_Has10ElmoSubsystem between EV_RAIDXXAuto and JEV_10ElmoSubsystem
     * 
     * @return JEV_10ElmoSubsystem[]
     */

	public JEV_10ElmoSubsystem[] EV_Has10ElmoSubsystem( String[] typeChain )
    {
		// Follows EV_Has10ElmoSubsystem and wraps each result through its own factory, so the
		// element type matches the association's target class.
		JEV_10ElmoSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_Has10ElmoSubsystem" , "EV_10ElmoSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_10ElmoSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_10ElmoSubsystem)JEV_10ElmoSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_Has20ElmoSubsystem between EV_RAIDXXAuto and JEV_20ElmoSubsystem
     * 
     * @return JEV_20ElmoSubsystem[]
     */

	public JEV_20ElmoSubsystem[] EV_Has20ElmoSubsystem( String[] typeChain )
    {
		// Follows EV_Has20ElmoSubsystem in the same way.
		JEV_20ElmoSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_Has20ElmoSubsystem" , "EV_20ElmoSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_20ElmoSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_20ElmoSubsystem)JEV_20ElmoSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_Has30ElmoSubsystem between EV_RAIDXXAuto and JEV_30ElmoSubsystem
     * 
     * @return JEV_30ElmoSubsystem[]
     */

	public JEV_30ElmoSubsystem[] EV_Has30ElmoSubsystem( String[] typeChain )
    {
		// Follows EV_Has30ElmoSubsystem in the same way.
		JEV_30ElmoSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_Has30ElmoSubsystem" , "EV_30ElmoSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_30ElmoSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_30ElmoSubsystem)JEV_30ElmoSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasInaccessibleSubsystem between EV_RAIDXXAuto and JEV_InaccessibleSubsys
     * 
     * @return JEV_InaccessibleSubsys[]
     */

	public JEV_InaccessibleSubsys[] EV_HasInaccessibleSubsystem( String[] typeChain )
    {
		// The target class name is EV_InaccessibleSubsys, shorter than the association name; both
		// strings must match the wrapped object's model exactly.
		JEV_InaccessibleSubsys[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasInaccessibleSubsystem" , "EV_InaccessibleSubsys" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_InaccessibleSubsys[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_InaccessibleSubsys)JEV_InaccessibleSubsysFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasUnsupportedSubsystem between EV_RAIDXXAuto and JEV_UnsupportedSubsys
     * 
     * @return JEV_UnsupportedSubsys[]
     */

	public JEV_UnsupportedSubsys[] EV_HasUnsupportedSubsystem( String[] typeChain )
    {
		// As above, the association name and the shorter target class EV_UnsupportedSubsys are
		// passed as separate strings.
		JEV_UnsupportedSubsys[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasUnsupportedSubsystem" , "EV_UnsupportedSubsys" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_UnsupportedSubsys[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_UnsupportedSubsys)JEV_UnsupportedSubsysFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasKFlareSubsystem between EV_RAIDXXAuto and JEV_KFlareSubsystem
     * 
     * @return JEV_KFlareSubsystem[]
     */

	public JEV_KFlareSubsystem[] EV_HasKFlareSubsystem( String[] typeChain )
    {
		// Follows EV_HasKFlareSubsystem to EV_KFlareSubsystem objects.
		JEV_KFlareSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasKFlareSubsystem" , "EV_KFlareSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_KFlareSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_KFlareSubsystem)JEV_KFlareSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasK1Subsystem between EV_RAIDXXAuto and JEV_K1Subsystem
     * 
     * @return JEV_K1Subsystem[]
     */

	public JEV_K1Subsystem[] EV_HasK1Subsystem( String[] typeChain )
    {
		// Follows EV_HasK1Subsystem to EV_K1Subsystem objects.
		JEV_K1Subsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasK1Subsystem" , "EV_K1Subsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_K1Subsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_K1Subsystem)JEV_K1SubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasJBODSubsystem between EV_RAIDXXAuto and JEV_JBODSubsystem
     * 
     * @return JEV_JBODSubsystem[]
     */

	public JEV_JBODSubsystem[] EV_HasJBODSubsystem( String[] typeChain )
    {
		// Follows EV_HasJBODSubsystem to EV_JBODSubsystem objects, with null rather than an empty
		// array when none are found.
		JEV_JBODSubsystem[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasJBODSubsystem" , "EV_JBODSubsystem" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_JBODSubsystem[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_JBODSubsystem)JEV_JBODSubsystemFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasAppRevision between EV_RAIDXXAuto and JEV_AppRevisionObject
     * 
     * @return JEV_AppRevisionObject[]
     */

	public JEV_AppRevisionObject[] EV_HasAppRevision( String[] typeChain )
    {
		// Returns revision objects that can be passed to AreVersionsCompatible.
		JEV_AppRevisionObject[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasAppRevision" , "EV_AppRevisionObject" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_AppRevisionObject[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_AppRevisionObject)JEV_AppRevisionObjectFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasServer between EV_RAIDXXAuto and JEV_AttachedServer
     * 
     * @return JEV_AttachedServer[]
     */

	public JEV_AttachedServer[] EV_HasServer( String[] typeChain )
    {
		// Follows EV_HasServer to EV_AttachedServer. Three association methods here share this
		// target class and differ only in the association name sent.
		JEV_AttachedServer[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasServer" , "EV_AttachedServer" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_AttachedServer[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasEVServer between EV_RAIDXXAuto and JEV_Server
     * 
     * @return JEV_Server[]
     */

	public JEV_Server[] EV_HasEVServer( String[] typeChain )
    {
		// Follows EV_HasEVServer to EV_Server objects, the same type that AddEVServer and
		// RemoveEVServer take.
		JEV_Server[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasEVServer" , "EV_Server" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_Server[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_Server)JEV_ServerFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasLocalAttachedServer between EV_RAIDXXAuto and JEV_AttachedServer
     * 
     * @return JEV_AttachedServer[]
     */

	public JEV_AttachedServer[] EV_HasLocalAttachedServer( String[] typeChain )
    {
		// Uses the association name EV_HasLocalAttachedServer but returns an array;
		// GetLocalAttachedServer gives a single object through a method call instead.
		JEV_AttachedServer[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasLocalAttachedServer" , "EV_AttachedServer" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_AttachedServer[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasEVServerList between EV_RAIDXXAuto and JEV_Server
     * 
     * @return JEV_Server[]
     */

	public JEV_Server[] EV_HasEVServerList( String[] typeChain )
    {
		// Follows EV_HasEVServerList, a second association to EV_Server distinct from
		// EV_HasEVServer; the two are queried separately.
		JEV_Server[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasEVServerList" , "EV_Server" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_Server[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_Server)JEV_ServerFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

    /**
     * Add'l method to unwrap association EV_HasServerList between EV_RAIDXXAuto and JEV_AttachedServer
     * 
     * @return JEV_AttachedServer[]
     */

	public JEV_AttachedServer[] EV_HasServerList( String[] typeChain )
    {
		// Follows EV_HasServerList, the third association to EV_AttachedServer. As in every
		// association method, the same type chain is used for the query and for building each
		// wrapper.
		JEV_AttachedServer[] returnValue = null;

        INaviObject[] assocRetValue = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasServerList" , "EV_AttachedServer" , typeChain ) );

        if ( ( assocRetValue != null ) && (assocRetValue.length != 0 ) )
		{
			int totalSize = assocRetValue.length;
			returnValue = new JEV_AttachedServer[ totalSize ];
			
			for ( int i = 0; i < totalSize ; i++ )
				{
			        returnValue[ i ] = (JEV_AttachedServer)JEV_AttachedServerFactory.Create( assocRetValue[ i ] , typeChain);
    				
		    	}
		}

		return returnValue;
    }

}

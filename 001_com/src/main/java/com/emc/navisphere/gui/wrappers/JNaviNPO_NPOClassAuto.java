/*
 * Wraps one INaviObject, held in the _naviObject field inherited from JEV_BASE, and gives it a
 * typed interface for the NaviNPO_NPOClass class named in its log messages. Getters read single
 * properties through getPropertyByName, each after a testProperty call on the same name.
 * ChangeProperties, ChangePropertiesA and GetAllLUTargets pack their arguments into Param arrays
 * for executeMethod and turn any returned value into a JNavi_Error. The association methods call
 * associators with a fixed association and result class and wrap each returned object through the
 * matching factory. Every failure caught here is logged through JNfxLog and then rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Every member works through the inherited _naviObject, and the four constructors only forward
 * their arguments to the matching JEV_BASE constructors, so any use of initProperties or of the
 * properties list happens there.
 */
public class JNaviNPO_NPOClassAuto extends JEV_BASE {

    public JNaviNPO_NPOClassAuto( INaviObject naviObject ) {
        super( naviObject );
    }

    public JNaviNPO_NPOClassAuto( INaviObject naviObject, boolean initProperties ) {
        super( naviObject, initProperties );
    }

	public JNaviNPO_NPOClassAuto( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
	
    public JNaviNPO_NPOClassAuto( INaviObject naviObject, boolean initProperties, String[] properties  ) {
        super( naviObject, initProperties, properties );
    }

    /**
     * Returns UniqueID as a string. testProperty runs before the try block, so an exception it
     * raises reaches the caller without being logged here. A failure inside the try is logged and
     * rethrown, so the "unavailable" default is never returned on error and is overwritten on
     * success.
     */
    public String   UniqueID() throws Exception {

        String objStringValue = "unavailable";

        testProperty( "UniqueID" );
        try {
            objStringValue = _naviObject.getPropertyByName("UniqueID").getValue().getAsString();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property UniqueID in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objStringValue;

    }

    /**
     * Reads the stored ClassName property. This is separate from the class name of the instance
     * name, which is what the factory checks.
     */
    public String   ClassName() throws Exception {

        String objStringValue = "unavailable";

        testProperty( "ClassName" );
        try {
            objStringValue = _naviObject.getPropertyByName("ClassName").getValue().getAsString();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property ClassName in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objStringValue;

    }

    /**
     * The numeric getters read through getAsUInt and return a long. As with the string getters,
     * the 0 default only lasts until a successful read, because a failed read is rethrown rather
     * than returned.
     */
    public long     State() throws Exception {

        long objLongValue = 0;

        testProperty( "State" );
        try {
                objLongValue = _naviObject.getPropertyByName("State").getValue().getAsUInt();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property State in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public long     ObjectState() throws Exception {

        long objLongValue = 0;

        testProperty( "ObjectState" );
        try {
                objLongValue = _naviObject.getPropertyByName("ObjectState").getValue().getAsUInt();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property ObjectState in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public long     IOType() throws Exception {

        long objLongValue = 0;

        testProperty( "IOType" );
        try {
                objLongValue = _naviObject.getPropertyByName("IOType").getValue().getAsUInt();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property IOType in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    /**
     * The size, GoalValue and GoalTolerance getters read through getAsDouble. The local named
     * objLongValue holds a double in each of them.
     */
    public double   IOMinimumSize() throws Exception {

        double objLongValue = 0.0;

        testProperty( "IOMinimumSize" );
        try {
                objLongValue = _naviObject.getPropertyByName("IOMinimumSize").getValue().getAsDouble();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property IOMinimumSize in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public double   IOMaximumSize() throws Exception {

        double objLongValue = 0.0;

        testProperty( "IOMaximumSize" );
        try {
                objLongValue = _naviObject.getPropertyByName("IOMaximumSize").getValue().getAsDouble();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property IOMaximumSize in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public long     GoalType() throws Exception {

        long objLongValue = 0;

        testProperty( "GoalType" );
        try {
                objLongValue = _naviObject.getPropertyByName("GoalType").getValue().getAsUInt();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property GoalType in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public long     GoalMetric() throws Exception {

        long objLongValue = 0;

        testProperty( "GoalMetric" );
        try {
                objLongValue = _naviObject.getPropertyByName("GoalMetric").getValue().getAsUInt();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property GoalMetric in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public double   GoalValue() throws Exception {

        double objLongValue = 0.0;

        testProperty( "GoalValue" );
        try {
                objLongValue = _naviObject.getPropertyByName("GoalValue").getValue().getAsDouble();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property GoalValue in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    public double   GoalTolerance() throws Exception {

        double objLongValue = 0.0;

        testProperty( "GoalTolerance" );
        try {
                objLongValue = _naviObject.getPropertyByName("GoalTolerance").getValue().getAsDouble();
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception detected obtaining property GoalTolerance in class NaviNPO_NPOClass", "NaviNPO_NPOClass" );
            throw ex;
        }

        return objLongValue;

    }

    /**
     * Invokes ChangeProperties on the wrapped object. Each argument becomes a Param under a fixed
     * key, and the eleven Params are sent in the order listed in methodInParameters, so adding or
     * moving an argument also means editing that array. Returns null when executeMethod returns
     * null; otherwise the returned value is copied as a Navi_Error and wrapped.
     */
    public JNavi_Error ChangeProperties (
	

        String name,
        long iotype,
        double minSize,
        double maxSize,
        String[] lunWWNs,
        String[] sgWWNs,
        long goalType,
        long goalMetric,
        double goalValue,
        double tolerance,
        String[] changedAttributes
        ) throws Exception
    {

        JNavi_Error     methodReturn = null;

    	Param cimName = new Param("name", name);
    	Param cimiotype = new Param("iotype", iotype);
    	Param cimminSize = new Param("minSize", minSize);
    	Param cimmaxSize = new Param("maxSize", maxSize);
    	// Each String[] argument is copied element by element into a Value[] and sent as an
    	// "array" Param. For example, lunWWNs {"w1","w2"} gives a two-element Value array, and an
    	// empty array sends a zero-length one. A null array throws NullPointerException at
    	// .length, before any remote call is made.
    	Value[] lunWWNsValue = new Value[lunWWNs.length];
    	for (int i = 0; i < lunWWNs.length; i++) {
    		lunWWNsValue[i] = new Value(lunWWNs[i]);
    	}
    	Param cimlunWWNs = new Param("lunWWNs", lunWWNsValue, "array");
    	Value[] sgWWNsValue = new Value[sgWWNs.length];
    	for (int i = 0; i < sgWWNs.length; i++) {
    		sgWWNsValue[i] = new Value(sgWWNs[i]);
    	}
    	Param cimsgWWNs = new Param("sgWWNs", sgWWNsValue, "array");
    	Param cimgoalType = new Param("goalType", goalType);
    	Param cimgoalMetric = new Param("goalMetric", goalMetric);
    	Param cimgoalValue = new Param("goalValue", goalValue);
    	Param cimtolerance = new Param("tolerance", tolerance);
    	Value[] changedAttributesValue = new Value[changedAttributes.length];
    	for (int i = 0; i < changedAttributes.length; i++) {
    		changedAttributesValue[i] = new Value(changedAttributes[i]);
    	}
    	Param cimchangedAttributes = new Param("changedAttributes", changedAttributesValue, "array");
    	INaviActualParameter[] methodInParameters = {
    			cimName,
    			cimiotype,
    			cimminSize,
    			cimmaxSize,
    			cimlunWWNs,
    			cimsgWWNs,
    			cimgoalType,
    			cimgoalMetric,
    			cimgoalValue,
    			cimtolerance,
    			cimchangedAttributes,
    	};
    	ParamArrayList outputParameters = new ParamArrayList();

        INaviValue returnParameter = null;
        // The first argument names the remote operation. ChangePropertiesA sends its own name with
        // a longer parameter list.
        returnParameter = _naviObject.executeMethod( "ChangeProperties", methodInParameters, outputParameters );

        if( returnParameter != null )
            try {
                // If CopyObjectFromValue or the factory throws, the exception is logged and
                // rethrown, so no partly built result is returned.
                methodReturn = JNavi_ErrorFactory.Create( WrapperUtility.CopyObjectFromValue( returnParameter,"Navi_Error" ), true );
            } catch( Exception ex ) {
                JNfxLog.ERROR( "Exception generated in method ChangePropertiesobtaining return result", "ChangeProperties" );
                throw ex;
            }

        return methodReturn;

    }

    /**
     * Same flow as ChangeProperties, but with thirteen Params: snapshotWWNs and thinLuWWNs come
     * after sgWWNs and before goalType. All four String[] arguments must be non-null, or the array
     * copies throw before the call.
     */
    public JNavi_Error ChangePropertiesA (
	

        String name,
        long iotype,
        double minSize,
        double maxSize,
        String[] lunWWNs,
        String[] sgWWNs,
        String[] snapshotWWNs,
        String[] thinLuWWNs,
        long goalType,
        long goalMetric,
        double goalValue,
        double tolerance,
        String[] changedAttributes
        ) throws Exception
    {

        JNavi_Error     methodReturn = null;

    	Param cimName = new Param("name", name);
    	Param cimiotype = new Param("iotype", iotype);
    	Param cimminSize = new Param("minSize", minSize);
    	Param cimmaxSize = new Param("maxSize", maxSize);
    	Value[] lunWWNsValue = new Value[lunWWNs.length];
    	for (int i = 0; i < lunWWNs.length; i++) {
    		lunWWNsValue[i] = new Value(lunWWNs[i]);
    	}
    	Param cimlunWWNs = new Param("lunWWNs", lunWWNsValue, "array");
    	Value[] sgWWNsValue = new Value[sgWWNs.length];
    	for (int i = 0; i < sgWWNs.length; i++) {
    		sgWWNsValue[i] = new Value(sgWWNs[i]);
    	}
    	Param cimsgWWNs = new Param("sgWWNs", sgWWNsValue, "array");
    	Value[] snapshotWWNsValue = new Value[snapshotWWNs.length];
    	for (int i = 0; i < snapshotWWNs.length; i++) {
    		snapshotWWNsValue[i] = new Value(snapshotWWNs[i]);
    	}
    	// Where a Param is built does not decide where it is sent; its position in
    	// methodInParameters does.
    	Param cimsnapshotWWNs = new Param("snapshotWWNs", snapshotWWNsValue, "array");
    	Value[] thinLuWWNsValue = new Value[thinLuWWNs.length];
    	for (int i = 0; i < thinLuWWNs.length; i++) {
    		thinLuWWNsValue[i] = new Value(thinLuWWNs[i]);
    	}
    	Param cimthinLuWWNs = new Param("thinLuWWNs", thinLuWWNsValue, "array");
    	Param cimgoalType = new Param("goalType", goalType);
    	Param cimgoalMetric = new Param("goalMetric", goalMetric);
    	Param cimgoalValue = new Param("goalValue", goalValue);
    	Param cimtolerance = new Param("tolerance", tolerance);
    	Value[] changedAttributesValue = new Value[changedAttributes.length];
    	for (int i = 0; i < changedAttributes.length; i++) {
    		changedAttributesValue[i] = new Value(changedAttributes[i]);
    	}
    	Param cimchangedAttributes = new Param("changedAttributes", changedAttributesValue, "array");
    	INaviActualParameter[] methodInParameters = {
    			cimName,
    			cimiotype,
    			cimminSize,
    			cimmaxSize,
    			cimlunWWNs,
    			cimsgWWNs,
    			cimsnapshotWWNs,
    			cimthinLuWWNs,
    			cimgoalType,
    			cimgoalMetric,
    			cimgoalValue,
    			cimtolerance,
    			cimchangedAttributes,
    	};
    	ParamArrayList outputParameters = new ParamArrayList();

        INaviValue returnParameter = null;
        // The output list is filled by executeMethod, but this method returns only the converted
        // return value.
        returnParameter = _naviObject.executeMethod( "ChangePropertiesA", methodInParameters, outputParameters );

        if( returnParameter != null )
            try {
                methodReturn = JNavi_ErrorFactory.Create( WrapperUtility.CopyObjectFromValue( returnParameter,"Navi_Error" ), true );
            } catch( Exception ex ) {
                JNfxLog.ERROR( "Exception generated in method ChangePropertiesAobtaining return result", "ChangePropertiesA" );
                throw ex;
            }

        return methodReturn;

    }

    /**
     * outLuObject is both input and output. The instance names of its current entries are sent as
     * the luObject array, and the LU wrappers returned in the luObject output parameter are then
     * appended to the same Vector. Existing entries are kept, so two entries in and three LUs
     * returned leaves five elements, the first two being the originals.
     */
    public JNavi_Error GetAllLUTargets (
	

        Vector                  outLuObject
        ) throws Exception
    {

        JNavi_Error     methodReturn = null;

    	Value[] outLuObjectValue = new Value[outLuObject.size()];
    	for (int i = 0; i < outLuObject.size(); i++) {
    		// Every element must be a JEV_BASE, or the cast throws ClassCastException before the
    		// remote call. An empty Vector sends a zero-length array.
    		JEV_BASE natiobj = (JEV_BASE) outLuObject.elementAt(i);
            outLuObjectValue[i] = new Value( natiobj.getNaviObject().getInstanceName());
    	}
    	Param coutLuObject = new Param("luObject", outLuObjectValue, "array");
    	INaviActualParameter[] methodInParameters = {
    			coutLuObject,
    	};
    	ParamArrayList outputParameters = new ParamArrayList();

        INaviValue returnParameter = null;
        returnParameter = _naviObject.executeMethod( "GetAllLUTargets", methodInParameters, outputParameters );

        // The Navi_Error is built before the outputs are read. If building it throws, nothing is
        // added to outLuObject.
        if( returnParameter != null )
            try {
                methodReturn = JNavi_ErrorFactory.Create( WrapperUtility.CopyObjectFromValue( returnParameter,"Navi_Error" ), true );
            } catch( Exception ex ) {
                JNfxLog.ERROR( "Exception generated in method GetAllLUTargetsobtaining return result", "GetAllLUTargets" );
                throw ex;
            }

    	INaviActualParameter[] outParameters = null;
        outParameters = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[ outputParameters.size() ] ); 
        for( int i = 0; i < outParameters.length; i++ ) {
		// Only outputs whose name equals luObject are handled; null entries and other names are
		// skipped. If the call returns no luObject output, outLuObject keeps only its original
		// entries.
		if(( outParameters[i] == null ) || ( outParameters[i].getName().compareTo( new String( "luObject" )) !=0 )) {
            continue;
		}

		try {
			// The output may come back as an array or as a single object. An array adds one JEV_LU
			// per element, so an empty array adds none; a single value adds exactly one.
			if(outParameters[i].getValue().getType().isArray()) {
                      INaviValue [] outputParamsUnpacked;
                      outputParamsUnpacked = outParameters[i].getValue().getAsArray();
                      for( int i1 = 0; i1 < outputParamsUnpacked.length; i1++ ) {
                        // Elements are appended one at a time in the order they come back.
                        outLuObject.add(JEV_LUFactory.Create(outParameters[i].getValue().getAsArray()[i1].getAsObject(), true));
                      }
                  } else {
    			outLuObject.add(JEV_LUFactory.Create(outParameters[i].getValue().getAsObject(), true) );
    		}			
		} catch( Exception ex ) {
		       // A failure part-way through is logged and rethrown. Any LUs already appended
		       // before the failing element stay in outLuObject.
		       JNfxLog.ERROR( "Exception retrieving output parameter luObject in method GetAllLUTargets", "GetAllLUTargets" );
		    throw ex; 
		}


	}


        // Returns the converted error, or null when executeMethod returned null. Output parameters
        // are processed in both cases, because the null check only guards the conversion.
        return methodReturn;

    }


     /**
      * Follows the NaviNPO_FeatureHasClass association to NaviNPO_NPOFeature objects. The same
      * propertiesNeeded array goes to the associators query and to each factory call.
      */
     public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasClass(
        String[] propertiesNeeded ) {

        JNaviNPO_NPOFeature[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_FeatureHasClass", 
                "NaviNPO_NPOFeature", 
                propertiesNeeded ));

            // Returns null, not an empty array, when no associated objects come back, so callers
            // must check for null before iterating. The same holds for every association method
            // below.
            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JNaviNPO_NPOFeature[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    // The array has one slot per associated object, filled with whatever the
                    // factory returns for that object.
                    outArray[i] = JNaviNPO_NPOFeatureFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }

     /**
      * Same pattern for the NaviNPO_PolicyHasClass association, producing NaviNPO_NPOPolicy
      * wrappers.
      */
     public JNaviNPO_NPOPolicy[] NaviNPO_PolicyHasClass(
        String[] propertiesNeeded ) {

        JNaviNPO_NPOPolicy[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_PolicyHasClass", 
                "NaviNPO_NPOPolicy", 
                propertiesNeeded ));

            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JNaviNPO_NPOPolicy[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    outArray[i] = JNaviNPO_NPOPolicyFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }

 /**
  * Same pattern for NaviNPO_ClassHasLUN with result class EV_LU. The JEV_LUFactory.Create overload
  * used here takes propertiesNeeded, not the boolean used in GetAllLUTargets.
  */
 public JEV_LU[] NaviNPO_ClassHasLUN(
        String[] propertiesNeeded ) {

        JEV_LU[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_ClassHasLUN", 
                "EV_LU", 
                propertiesNeeded ));

            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JEV_LU[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    outArray[i] = JEV_LUFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }

     /**
      * Same pattern for NaviNPO_ClassHasStorageGroup, whose results are requested as
      * EV_VirtualArray and wrapped as JEV_VirtualArray.
      */
     public JEV_VirtualArray[] NaviNPO_ClassHasStorageGroup(
        String[] propertiesNeeded ) {

        JEV_VirtualArray[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_ClassHasStorageGroup", 
                "EV_VirtualArray", 
                propertiesNeeded ));

            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JEV_VirtualArray[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    outArray[i] = JEV_VirtualArrayFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }

     /**
      * Same pattern for NaviNPO_ClassHasSnapshot, requesting EV_SLU objects and wrapping them as
      * JEV_SLU.
      */
     public JEV_SLU[] NaviNPO_ClassHasSnapshot(
        String[] propertiesNeeded ) {

        JEV_SLU[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_ClassHasSnapshot", 
                "EV_SLU", 
                propertiesNeeded ));

            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JEV_SLU[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    outArray[i] = JEV_SLUFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }

     /**
      * Same pattern for NaviNPO_ClassHasThinLUN, requesting EV_ThinLU objects and wrapping them as
      * JEV_ThinLU.
      */
     public JEV_ThinLU[] NaviNPO_ClassHasThinLUN(
        String[] propertiesNeeded ) {

        JEV_ThinLU[] outArray = null;

            INaviObject[] outnaviobj = CIMAPI.NaviValuesToNaviObjects( 
                _naviObject.associators( 
                "NaviNPO_ClassHasThinLUN", 
                "EV_ThinLU", 
                propertiesNeeded ));

            if(( outnaviobj != null ) && ( outnaviobj.length != 0 ) ) {
                int outCount = outnaviobj.length;
                outArray = new JEV_ThinLU[ outCount ];

                for( int i = 0; i < outCount; i++ ) {
                    outArray[i] = JEV_ThinLUFactory.Create( outnaviobj[i], propertiesNeeded );
                }
            }
    return outArray;


    }



}

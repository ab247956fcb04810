package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** This class is a factory class that creates all the wrapper classes that
  * represent class EV_TargetMapEntry.
  */
public class JEV_TargetMapEntryFactory {


	/** Returns an object of type TargetMapEntry 
	  *<P> Attempting to obtain a property that is not materialized will 
	  * result in an exception being generated.
	  *<P> Note: if the NaviObject does not represent the class 
	  *EV_TargetMapEntry the return value is null
	  */
	public static JEV_TargetMapEntry Create(INaviObject naviobject) 
	{ 
		// Unmaterialized, with no property list.
		return Create(naviobject,false,null);
	}

    /** Returns an object of type TargetMapEntry
	  *<P> An object is created that materializes all the possible properties
	  * represented by the object naviobject.
	  *<P> Note: if the NaviObject does not represent the class 
	  *EV_TargetMapEntry the return value is null
	  */
	public static JEV_TargetMapEntry Create(INaviObject naviobject, boolean materialize) 
	{ 
		// No property list is passed; materialize alone decides what gets loaded.
		return Create(naviobject,materialize,null);
	}

	/** Returns an object of type TargetMapEntry
	  *<P> Attempting to obtain a property that is not in the strVectProperties
      * array will result in an exception being thrown.
	  *<P> Note: if the NaviObject does not represent the class 
	  *EV_TargetMapEntry the return value is null
	  */
	public static JEV_TargetMapEntry Create(INaviObject naviobject, String[] strVectProperties) 
	{ 
		// Passing a property list always sets materialize to true.
		return Create(naviobject,true,strVectProperties);
	}

	/** Returns an object of type TargetMapEntry
	  *<P> A default object is created that materializes the  properties
	  * passed over into the strVectProperties array and represented by the object  naviobject. 
	  *<P> Attempting to obtain a property that is not in the strVectProperties
      * array will result in an exception being thrown.
	  *<P> Note: if the NaviObject does not represent the class 
	  *EV_TargetMapEntry the return value is null
	  */
	public static JEV_TargetMapEntry Create(INaviObject naviobject,boolean materialize, String[] strVectProperties) 
	{ 
		// Needs an exact class-name match; any other class name yields null. naviobject must be
		// non-null, since its instance name is read first.
		if(naviobject.getInstanceName().getClassName().equals("EV_TargetMapEntry"))
			return new JEV_TargetMapEntry(naviobject,materialize,strVectProperties);
		return null;
	}

}

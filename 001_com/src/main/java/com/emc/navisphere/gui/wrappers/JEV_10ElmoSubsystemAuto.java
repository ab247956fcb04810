package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed access to an EV_10ElmoSubsystem CIM object through _naviObject, on top of JEV_SPSubsystem.
 * It holds no state of its own.
 */
public class JEV_10ElmoSubsystemAuto 
		  extends JEV_SPSubsystem{
    
	/**
	 * Every constructor only forwards to JEV_SPSubsystem, which decides what refresh and props do.
	 */
	public JEV_10ElmoSubsystemAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject){
	    super(naviObject);
	    

	}
	
	public JEV_10ElmoSubsystemAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh){
	    super(naviObject,refresh);
	    
	}
	
	public JEV_10ElmoSubsystemAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] props){
		super(naviObject,props);
	}
	
	public JEV_10ElmoSubsystemAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh, String[] props){
		super(naviObject,refresh,props);
	}

	/**
	 * read the IsTelmoConfiguration property.
	 * @return the current value of the property
	 */
	public boolean IsTelmoConfiguration() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		boolean cbool = false;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("IsTelmoConfiguration");
		// A failure is logged and rethrown rather than reported as false, so a returned false is
		// the property's own value.
		try{
			cbool = (_naviObject.getPropertyByName("IsTelmoConfiguration")).
							getValue().getAsBool();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property IsTelmoConfiguration in class EV_10ElmoSubsystem", 
				"EV_10ElmoSubsystem");
			throw e;
		}
		
		return cbool;
	}

	/**
	 * Executes the method Update10ElmoSubsystem in class EV_10ElmoSubsystem.
	 *@param loc0 Old Input Value for argument. 
	 *@return the return value of the  method Update10ElmoSubsystem.
	 */
	public boolean Update10ElmoSubsystem(
				JEV_10ElmoSubsystem loc0
			  ) throws Exception{
    	
		// This stays false when executeMethod returns null, so false covers both a false result
		// and no result. loc0 must not be null, because its instance name is read first.
		boolean ret_value = false;
		
		/**
		 * Input parameters
		 */
		
		/**
		* Create the necessary parameters
		*/
		
		com.emc.navisphere.commapi.util.Param param0 = new com.emc.navisphere.commapi.util.Param("Old", loc0.getNaviObject().getInstanceName());
		// The only argument is loc0's instance name, passed under the name Old.
		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] params = {param0};
		com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
		
		/**
		 * return value
		 */
		
		com.emc.navisphere.commapi.interfaces.INaviValue retValue =
		_naviObject.executeMethod("Update10ElmoSubsystem",params,outParams);
	    
		if(retValue != null){
			try{
				// A result that is not a boolean is logged and rethrown after the remote update
				// has already run.
				ret_value = retValue.getAsBool();
			}catch(Exception e){
				JNfxLog.ERROR(
					"Exception generated in method Update10ElmoSubsystem"+
					"obtaining return result",
					"Update10ElmoSubsystem");
				throw e;
			}
		}
		
		return ret_value;
	 
	}
	
	/**
	 * This returns null, not an empty array, when no cabinet is associated. The same props go to
	 * the query and to every wrapper.
	 */
	public JEV_10ElmoCabinet[] EV_Has10ElmoCabinet(String[] props){
		JEV_10ElmoCabinet[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_Has10ElmoCabinet",
					"EV_10ElmoCabinet",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_10ElmoCabinet[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				// Entries can be null because JEV_10ElmoCabinetFactory returns null unless the
				// class name is exactly EV_10ElmoCabinet. This overload also forces refresh to
				// true.
				assocWrappers[assocCounter] = 
					JEV_10ElmoCabinetFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}

}

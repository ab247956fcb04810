package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed access to an EV_10ElmoCabinet CIM object through _naviObject: property getters, the
 * Update10ElmoCabinet call and the five associations. This class keeps no state of its own, so
 * every call goes back to _naviObject.
 */
public class JEV_10ElmoCabinetAuto 
		  extends JEV_Cabinet{
    
	/**
	 * Every constructor only forwards to JEV_Cabinet, which decides what refresh and props do.
	 */
	public JEV_10ElmoCabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject){
	    super(naviObject);
	    
	}
	
	public JEV_10ElmoCabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh){
	    super(naviObject,refresh);

	}
	
	public JEV_10ElmoCabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] props){
		super(naviObject,props);
	}
	
	public JEV_10ElmoCabinetAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean refresh, String[] props){
		super(naviObject,refresh,props);
	}

	/**
	 * read the NumberOfDisks property.
	 * @return the current value of the property
	 */
	public long NumberOfDisks() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfDisks");
		// A missing property or a failed conversion is logged under the CIM class name and the
		// exception is rethrown. The initial 0 is therefore never returned as a fallback, so a 0
		// from this getter is a real value.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfDisks")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfDisks in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * read the NumberOfFans property.
	 * @return the current value of the property
	 */
	public long NumberOfFans() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfFans");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfFans")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfFans in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * read the NumberOfPowerSupplies property.
	 * @return the current value of the property
	 */
	public long NumberOfPowerSupplies() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfPowerSupplies");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfPowerSupplies")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfPowerSupplies in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * read the NumberOfSPs property.
	 * @return the current value of the property
	 */
	public long NumberOfSPs() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfSPs");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfSPs")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfSPs in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * read the NumberOfBatteries property.
	 * @return the current value of the property
	 */
	public long NumberOfBatteries() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfBatteries");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfBatteries")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfBatteries in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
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
		// A failure is rethrown rather than reported as false, so a returned false is the
		// property's own value.
		try{
			cbool = (_naviObject.getPropertyByName("IsTelmoConfiguration")).
							getValue().getAsBool();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property IsTelmoConfiguration in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return cbool;
	}

	/**
	 * read the NumberOfDiskColumns property.
	 * @return the current value of the property
	 */
	public long NumberOfDiskColumns() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfDiskColumns");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfDiskColumns")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfDiskColumns in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * read the NumberOfDiskRows property.
	 * @return the current value of the property
	 */
	public long NumberOfDiskRows() throws Exception{
		
		/**
		* Since it is possible that the object does not have the property 
		* contained in this wrapper instance in the CIM repository, the object
		* is checked to verify that the property flag is up, if the property 
		* is absent in the object it is obtained from the repository
		*/
		
		long u_uint = 0;
		/*
		* Local Variables to get the actual values of properties
		*/
		
		testProperty("NumberOfDiskRows");
		// As with NumberOfDisks, a failure is logged and rethrown and never turned into 0.
		try{
			u_uint = (_naviObject.getPropertyByName("NumberOfDiskRows")).
							getValue().getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR(
				"Exception detected obtaining property NumberOfDiskRows in class EV_10ElmoCabinet", 
				"EV_10ElmoCabinet");
			throw e;
		}
		
		return u_uint;
	}

	/**
	 * Executes the method Update10ElmoCabinet in class EV_10ElmoCabinet.
	 *@param loc0 RightHandSide Input Value for argument. 
	 *@return the return value of the  method Update10ElmoCabinet.
	 */
	public boolean Update10ElmoCabinet(
				JEV_10ElmoCabinet loc0
			  ) throws Exception{
    	
		// This stays false when executeMethod returns null, so false means either a false result
		// or no result at all, and the caller cannot tell which. loc0 must not be null, because
		// its instance name is read before the call.
		boolean ret_value = false;
		
		/**
		 * Input parameters
		 */
		
		/**
		* Create the necessary parameters
		*/
		
		com.emc.navisphere.commapi.util.Param param0 = new com.emc.navisphere.commapi.util.Param("RightHandSide", loc0.getNaviObject().getInstanceName());
		// The single argument is loc0's instance name under the name RightHandSide, not its
		// property values.
		com.emc.navisphere.commapi.interfaces.INaviActualParameter[] params = {param0};
		com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
		
		/**
		 * return value
		 */
		
		com.emc.navisphere.commapi.interfaces.INaviValue retValue =
		_naviObject.executeMethod("Update10ElmoCabinet",params,outParams);
	    
		// A null return is not an error here; the method just reports false.
		if(retValue != null){
			try{
				// A result that is not a boolean is logged and rethrown, but the remote method has
				// already run by this point.
				ret_value = retValue.getAsBool();
			}catch(Exception e){
				JNfxLog.ERROR(
					"Exception generated in method Update10ElmoCabinet"+
					"obtaining return result",
					"Update10ElmoCabinet");
				throw e;
			}
		}
		
		return ret_value;
	 
	}
	
	/**
	 * This returns null, not an empty array, when nothing is associated, so callers must check for
	 * null before using length. The same props go to the association query and to every wrapper.
	 */
	public JEV_DiskDevice[] EV_HasDisk(String[] props){
		JEV_DiskDevice[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_HasDisk",
					"EV_DiskDevice",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_DiskDevice[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				// There is one slot per associated object, in the order returned, so the array
				// length always equals the number of objects found.
				assocWrappers[assocCounter] = 
					JEV_DiskDeviceFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}
	/**
	 * Same rules as EV_HasDisk: null when no fan is associated, and one slot per object otherwise.
	 */
	public JEV_FanDevice[] EV_HasFan(String[] props){
		JEV_FanDevice[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_HasFan",
					"EV_FanDevice",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_FanDevice[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				assocWrappers[assocCounter] = 
					JEV_FanDeviceFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}
	/**
	 * Same rules as EV_HasDisk: null when no power supply is associated, and one slot per object
	 * otherwise.
	 */
	public JEV_PowerDevice[] EV_HasPowerSupply(String[] props){
		JEV_PowerDevice[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_HasPowerSupply",
					"EV_PowerDevice",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_PowerDevice[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				assocWrappers[assocCounter] = 
					JEV_PowerDeviceFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}
	/**
	 * Same rules as EV_HasDisk: null when no SP is associated, and one slot per object otherwise.
	 */
	public JEV_ElmoSPDevice[] EV_HasSP(String[] props){
		JEV_ElmoSPDevice[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_HasSP",
					"EV_ElmoSPDevice",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_ElmoSPDevice[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				assocWrappers[assocCounter] = 
					JEV_ElmoSPDeviceFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}
	/**
	 * Same rules as EV_HasDisk: null when no battery is associated, and one slot per object
	 * otherwise.
	 */
	public JEV_BatteryDevice[] EV_HasBattery(String[] props){
		JEV_BatteryDevice[] assocWrappers = null;
		com.emc.navisphere.commapi.interfaces.INaviObject[] assocObjects =
			com.emc.navisphere.commapi.cimapi.CIMAPI.
			NaviValuesToNaviObjects(
				_naviObject.associators( 
					"EV_HasBattery",
					"EV_BatteryDevice",
					props
			));
		if(assocObjects != null && assocObjects.length != 0){
			assocWrappers = 
				new JEV_BatteryDevice[assocObjects.length];
			for(int assocCounter = 0;
				assocCounter < assocWrappers.length;
				assocCounter++){
				assocWrappers[assocCounter] = 
					JEV_BatteryDeviceFactory.Create(
						assocObjects[assocCounter], props);
			}
		}
		return assocWrappers;
	}

}

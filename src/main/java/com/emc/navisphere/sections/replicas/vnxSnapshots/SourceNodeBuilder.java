/*
 * Builds the top-level source list for the selected storage system. It calls GetSnapSources on the
 * system's advanced snaps service and turns the returned parallel arrays into dummy objects,
 * consistency groups first and then LUNs. These objects become the node's children. A failure in
 * either builder is logged, and the objects built before it are still returned.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

public class SourceNodeBuilder extends DefaultNodeBuilder {
	/**
	 * Collects the objects from both builders; loadChildren converts it to the returned array.
	 */
	ArrayList<INaviObject> _sourceObject = new ArrayList<INaviObject>();
	private static IFxCoreLogger _logger = null;

	/**
	 * Method loadChildren.
	 * 
	 * @return INaviObject[]
	 */

	@Override
	protected INaviObject[] loadChildren() {
		// The static logger is assigned on each call, before either builder can log through it.
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		INaviObject[] result = null;
		INaviObject storageSystem = NaviScope.getSelectedSubsystemScope();
		INaviObject advancedSnapsService = SubsystemFeatureCacheManager
				.getInstance()
				.getSubsystemFeatureByName(storageSystem,
						"EMC_UEM_AdvancedSnapsBLService");
		// Without the service, no method is called and the list is returned as it already stands.
		if (advancedSnapsService != null) {
			// GetSnapSources takes no input parameters.
			INaviActualParameter[] param = new INaviActualParameter[0];
			ParamArrayList returnedParam = new ParamArrayList();

			try {
				advancedSnapsService.executeMethod("GetSnapSources", param,
						returnedParam);
				if (returnedParam != null && !returnedParam.isEmpty()) {
					// The arrays are read by position: element i of the cg arrays describes one
					// group, and element i of the LUN arrays describes one LUN.
					INaviValue[] cgIDs = returnedParam.getParamValueByName(
							"cgIDs").getAsArray();
					INaviValue[] cgNames = returnedParam.getParamValueByName(
							"cgNames").getAsArray();
					INaviValue[] cgStates = returnedParam.getParamValueByName(
							"cgStates").getAsArray();

					// Groups are added before LUNs, so they come first in the returned children.
					buildCGObject(cgIDs, cgNames, cgStates, _sourceObject);

					INaviValue[] lunNames = null;
					INaviValue[] lunWWNs = returnedParam.getParamValueByName(
							"LUNWWNs").getAsArray();
					INaviValue[] lunCapacities = returnedParam
							.getParamValueByName("LUNCapacity").getAsArray();
					lunNames = returnedParam.getParamValueByName("LUNNames")
							.getAsArray();
					INaviValue[] lunNumbers = returnedParam.getParamValueByName(
							"LUNNumber").getAsArray();
					INaviValue[] typeNames = returnedParam.getParamValueByName(
							"typeNames").getAsArray();
					INaviValue[] lunStates = returnedParam.getParamValueByName(
							"LUNCurrentState").getAsArray();

					buildLUObject(lunWWNs, lunCapacities, lunNames, lunNumbers,
							typeNames, lunStates, _sourceObject);
				}
			} catch (Exception e) {
				// log and return the objects built so far
				_logger.error(e.getMessage());
			}
		}
		result = _sourceObject.toArray(new INaviObject[_sourceObject.size()]);
		return result;
	}

	/**
	 * The loop length comes from lunWWNs; a shorter companion array throws
	 * ArrayIndexOutOfBoundsException, which is caught, so only the LUNs before that index are
	 * added.
	 */
	private void buildLUObject(INaviValue[] lunWWNs,
			INaviValue[] lunCapacities, INaviValue[] lunNames,
			INaviValue[] lunNumbers, INaviValue[] typeNames,
			INaviValue[] lunStates, ArrayList<INaviObject> sourceObject) {
		try {
			for (int i = 0; i < lunWWNs.length; i++) {
				Hashtable<String, Object> property = new Hashtable<String, Object>();
				property.put("WWN", lunWWNs[i].getAsString());
				property.put("Name", lunNames[i].getAsString());
				property.put("Capacity", lunCapacities[i].getAsString());
				property.put("LUNNumber", lunNumbers[i].getAsString());
				property.put("CurrentState", lunStates[i].getAsString());

				Hashtable<String, Object> propertyKey = new Hashtable<String, Object>();
				propertyKey.put("WWN", lunWWNs[i].getAsString());
				CIMVNXSnapshotRelatedDummyObject cimObj = null;

				// EV_MLU sources are created with type EV_DLU; every other type name is used as
				// reported.
				if (typeNames[i].toString().equalsIgnoreCase("EV_MLU")) {
					// make all MLUs as DLU
					cimObj = new CIMVNXSnapshotRelatedDummyObject(property,
							"EV_DLU");
				} else {
					cimObj = new CIMVNXSnapshotRelatedDummyObject(property,
							typeNames[i].toString());
				}
				// Each LUN object is keyed by its WWN.
				cimObj.setPropertyKey(lunWWNs[i].getAsString());
				sourceObject.add(cimObj);
			}

		} catch (Exception e) {
			// log and keep the objects built so far
			_logger.error(e.getMessage());
		}
	}

	private void buildCGObject(INaviValue[] cgIDs, INaviValue[] cgNames,
			INaviValue[] cgStates, ArrayList<INaviObject> sourceObject) {
		CIMVNXSnapshotRelatedDummyObject cimObj;
		try {
			// Loops over cgIDs; a shorter name or state array stops the loop through the caught
			// exception, keeping the groups already added.
			for (int i = 0; i < cgIDs.length; i++) {
				Hashtable<String, Object> property = new Hashtable<String, Object>();
				property.put("InstanceID", cgIDs[i].getAsString());
				property.put("ElementName", cgNames[i].getAsString());
				// OperationalStatus is stored as an int, unlike the string values used for every
				// other property.
				property.put("OperationalStatus", cgStates[i].getAsInt());

				Hashtable<String, Object> propertyKey = new Hashtable<String, Object>();
				propertyKey.put("InstanceID", cgIDs[i].getAsString());
				cimObj = new CIMVNXSnapshotRelatedDummyObject(property,
						"EMC_UEM_ConsistencyGroup");
				// Each group object is keyed by its InstanceID.
				cimObj.setPropertyKey(cgIDs[i].getAsString());
				sourceObject.add(cimObj);
			}
		} catch (Exception e) {
			// log and keep the objects built so far
			_logger.error(e.getMessage());
		}
	}
}

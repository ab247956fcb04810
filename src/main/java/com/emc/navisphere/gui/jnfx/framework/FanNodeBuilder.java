/*
 * Loads the fan devices of the parent through an EV_HasDevice association limited to EV_FanDevice,
 * asking for four properties. When the parent reports IsNVRAMCardPresent as true on CIMOM 6.8.0 or
 * later, the fan named exactly "Fan 3" is dropped from the result. In every other case, all fans
 * are returned in the order they arrived. Errors are logged, and whatever array was assigned
 * before the failure is returned.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.Vector;

public class FanNodeBuilder extends DefaultNodeBuilder
{
	public INaviObject[] loadChildren()
	{
		INaviObject[] naviObjects = null;
		Vector tempVector = new Vector();

		try
		{
			String roleClass = "EV_HasDevice";
			String resultClass = "EV_FanDevice";
			String[] propList = new String[] { 
								"Name",
								"StateString",
								"IsFaulted",
								"IsEmpty" };

			AssociatorRequest request = new AssociatorRequest(_parent
					.getInstanceName(), roleClass, resultClass, propList);

			request.send();
			naviObjects = request.getNaviObjects();

			// Check for NonHA piranha conditions
			if (_isNonHAPiranha(_parent.getInstanceName()) != true )
			{
				return naviObjects;
			}

			for (int i = 0; i < naviObjects.length; i++)
			{
				// The comparison is exact and case-sensitive. From "Fan 1", "Fan 2" and "Fan 3",
				// two objects are kept.
				if (naviObjects[i].getPropertyValueByName("Name")
						.compareTo("Fan 3") != 0)
				{
					tempVector.addElement(naviObjects[i]);
				}
			}

			// Copying from the Vector keeps the surviving fans in their original order.
			naviObjects = new INaviObject[tempVector.size()];
			tempVector.copyInto(naviObjects);
		} catch (Exception e)
		{
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "loadChildren Error", e);
		}
		// If an exception was thrown after the request, this is the unfiltered array. If it was
		// thrown before, this is null.
		return naviObjects;
	}

	private boolean _isNonHAPiranha( INaviInstanceName name )
	{
		boolean bRetValue = false;
		INaviObject dpe = getNaviObject(_parent.getInstanceName());
		// On a CIMOM older than 6.8.0 the result stays false, so no fan is removed.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(dpe, "6.8.0") == true)
		{
			try
			{
				// The property is fetched only when the cached object lacks it, and it is then
				// checked again, because the refresh may still not supply it.
				if (dpe.getPropertyByName("IsNVRAMCardPresent") == null)
				{
					String strProps[] = new String[1];
					strProps[0] = "IsNVRAMCardPresent";
					dpe.refreshProperties(strProps);
				}
				if (dpe.getPropertyByName("IsNVRAMCardPresent") != null)
					bRetValue = (dpe.getPropertyByName("IsNVRAMCardPresent").getValue().getAsBool()) ? true : false;
			}
			catch (Exception e)
			{
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "_isNonHAPiranha Error", e);
			}
		}
		return bRetValue;
	}
}

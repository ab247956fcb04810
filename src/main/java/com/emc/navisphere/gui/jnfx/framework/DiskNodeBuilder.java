/*
 * Builds the disk children of a LUN, RAID group or thin pool node and watches one parent-side
 * property for changes. initializeValidation picks the property for each parent class.
 * loadChildren fetches the disks through an associator request over a class-specific association.
 * appendChangeObservers attaches this object, as observer, to the RAID group or pool that owns
 * those disks, using the reload properties. Parents of any other class get no reload property, no
 * children and no observer.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;

/**
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 * 
 */

public class DiskNodeBuilder extends DefaultReloader implements
		INaviObserver
{

	public DiskNodeBuilder()
	{
		super();
	}

	public boolean initializeValidation()
	{
		// Properties are set only when the base validation succeeds. For other parent classes, the
		// inherited verdict is returned unchanged.
		boolean bReturnValidation = super.initializeValidation();

		if (bReturnValidation == true)
		{
			INaviInstanceName name = getParent().getInstanceName();
			if (name != null)
			{
				if ((name.classIsA("EV_LUN") == true)
						|| ((name.classIsA("EV_RAIDGroup") == true)))
				{
					// LUNs and RAID groups are both watched through NumberOfDisks. A LUN's
					// observer is placed on its RAID group in appendChangeObservers.
					setReloadProperties(new String[] { "NumberOfDisks" });
					bReturnValidation = true;
				}
				else if ((name.classIsA("NaviProvision_ThinPool")==true) )
					 {
					    // Thin pools are watched through totalCapacity instead.
					    setReloadProperties(new String[]{"totalCapacity"});
					    bReturnValidation = true;
					 }
			}
		}
		return bReturnValidation;

	}

	/**
	 * @return An array of objects representing children of the parent
	 */
	protected INaviObject[] loadChildren()
	{
		AssociatorRequest req = null;

		INaviInstanceName instName = getParent().getInstanceName();
		String strRoleClass = null;
		String strResultClass = null;
		String[] strProps = null;
		// With no enumerator properties configured, an empty array is sent, so the request names
		// no extra properties.
		if ((_strEnumeratorProperties != null)
				&& (_strEnumeratorProperties.length() > 0))
		{
			strProps = getPropertyString();
		}
		else
		{
			strProps = new String[0];
		}
		// strResultClass stays null, so the request does not restrict the result class.
		if ((instName.classIsA("EV_LUN") == true)
				|| (instName.classIsA("EV_RAIDGroup") == true))
		{

			strRoleClass = "EV_HasDisk";
			req = new AssociatorRequest(_parent.getInstanceName(),
					strRoleClass, strResultClass, strProps);
		}
		else if  (instName.classIsA("NaviProvision_ThinPool")==true) 
		   { 
		      strRoleClass="NaviProvision_ThinPoolHasDisks"; 
		      req= new AssociatorRequest(_parent.getInstanceName(), 
		            strRoleClass, strResultClass, strProps); 

		   }

		// Only the three recognised parent classes build a request. Any other class returns null
		// rather than an empty array.
		if (req != null)
		{
			req.send();
			return req.getNaviObjects();
		}
		else
			return null;
	}

	/**
	 * Append the change observers to the batch request
	 */
	protected void appendChangeObservers(BatchObserverRequest request)
	{
		INaviInstanceName raid = null;
		INaviInstanceName pool = null; 
		if (_parent.getInstanceName().classIsA("EV_LUN") == true)
		{
			// A LUN is resolved to its parent RAID groups. Only a result of exactly one group sets
			// the target, so zero or several groups leave raid null and add no observer.
			JEV_RAIDGroup[] groups = JEV_LUNFactory.Create(getNaviObject(_parent
					.getInstanceName())).EV_HasParentRAIDGroup(new String[0]);
			if (groups != null && groups.length == 1)
				raid = groups[0].getNaviObject().getInstanceName();
		}
		else if (_parent.getInstanceName().classIsA("EV_RAIDGroup") == true)
			raid = _parent.getInstanceName();
		else if (_parent.getInstanceName().classIsA("NaviProvision_ThinPool")==true)
		      pool= _parent.getInstanceName();
	
		// At most one observer is added: the RAID group target is checked first, then the pool
		// target. Both use the same reload properties and the same value 1.
		if (raid != null)
			request
					.addRequest(new ObserverRequest(raid, ObserverRequest
							.getProperties(_reloadProperties), this,
							1, _observerManager));
		else if (pool!=null)
				 request.addRequest(new ObserverRequest(pool,ObserverRequest.getProperties(_reloadProperties),this, 
				         1, _observerManager));
	}
}

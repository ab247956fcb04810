package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class MirrorSourceNodeBuilder extends DefaultObserverBuilder
{
	/**
	 * Children are the sync mirror sources followed by the PM mirror sources. The result is an
	 * empty array, never null, when the parent has no subsystem.
	 */
	protected INaviObject[] loadChildren() 
	{
		INaviObject[] navisphereObjects = null;
		
		Vector vec = new Vector();
		// get the subsystem feature manager that gets cached
		SubsystemFeatureCacheManager ccm = SubsystemFeatureCacheManager.getInstance();

		INaviObject syncFeatureObj = null;
		INaviObject pmFeatureObj = null;

		// get the subsystem of the parent node
		INaviObject subObj = _parent.getSubsystem();   

		//get Sync and PMFeatureobjects from above subsystem.
		if(subObj != null)
		{
			// get the Sync and PM features from above cached subsystem
			syncFeatureObj  = ccm.getSubsystemFeatureByName(subObj, "Navi_SyncFeature");
			pmFeatureObj    = ccm.getSubsystemFeatureByName(subObj, "Navi_PMFeature");

			//we can now get Sync mirrors and Asynchronous mirrors from Synch and PM feature objects.
			Collections.addAll(vec, _getMirrorsByFeature(syncFeatureObj));
			Collections.addAll(vec, _getMirrorsByFeature(pmFeatureObj));

			//Create final NaviObject
			navisphereObjects = new INaviObject[vec.size()];
			navisphereObjects = (INaviObject[]) vec.toArray(new INaviObject[vec.size()]);
		}//end subObj != null

		//Array initialized with right size and zero values.(subsystem == null)
		else
		{
			navisphereObjects = new INaviObject[0];
			navisphereObjects = (INaviObject[]) vec.toArray(new INaviObject[0]);
		}

		return navisphereObjects; 
	}//end loadChildren()

	/**
	 * This method accepts any mirror feature object(PM/Synch mirror feature objects) and returns the navi objects.
	 */
	protected INaviObject[] _getMirrorsByFeature(INaviObject mirrFeatureObj) 
	{
		INaviObject[] naviObjects = null;

		if(mirrFeatureObj != null)
		{
			try
			{
				// OwnerGroupID is among the requested properties because the loop below filters on
				// it.
				JNavi_MirrorSource[] jmirrorSource = JNavi_MirrorFeatureFactory.Create(mirrFeatureObj).Navi_MirrorFeatureHasSource(new String []{"Name", "MirrorWWN", "OwnerGroupID", "SourceState", "SourceCondition", "SourceImageWWN", "MasterImageWWN", "IsFaulted"});

				if(jmirrorSource != null)
				{
					//we need to store similar objects.
					int count            = 0;
					ArrayList arrayList  = new ArrayList();

					//store the objects which has ownerGroupID as null or "00:00:00:00:00:00:00:00:00:00:00:00"
					String str = "";
					// A source is kept only if its OwnerGroupID is null or equals the literal
					// compared below. Sources with any other group ID are left out.
					for(int i = 0; i < jmirrorSource.length; i++)
					{
						str = (jmirrorSource[i].OwnerGroupID());

						if((str == null) || (str.compareTo("00:00:00:00:00:00:00:00:00:00:00:00") == 0))
						{  
							arrayList.add(jmirrorSource[i].getNaviObject());
						}
					}

					//convert an arrayList of naviObjects to an array.
					naviObjects = new INaviObject[arrayList.size()];
					arrayList.toArray(naviObjects);

				}
			}// try
			catch(Exception e)
			{
				// A failure is logged and the method falls through to return an empty array. One
				// failing feature therefore does not drop the other feature's mirrors.
				FxCoreLogManager.getInstance();
				IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
				logger.log(FxCoreLevel.ERROR,"_getMirrorsByFeature Error", e);
			}// catch

		}//end mirrFeatureObj != null

		// Callers pass the result to Collections.addAll, so this method never returns null.
		if (naviObjects == null)
		{
			naviObjects = new INaviObject[0];
		}

		return naviObjects;
	}//end _getMirrorsByFeature()
}

/*
 * Walks from the object's storage system to the feature whose name matches the constant below,
 * ignoring case. From there it visits each mirror source, each of its secondary images, and the
 * master image resolved through a periodic view utility. The first master image whose state equals
 * 2 gives true. Failures while reading a parent system, master image or state also give true. A
 * null secondary list or null master image ends the whole search with false. isFAREnabled is left
 * holding whether the feature was found on the latest call.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.interfaces.INfxFARSession;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMSecondaryImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.logging.JNfxLog;

/**
* This class determines if the current mirror feature supports FAR and if so, 
* whether or not there is an active session.
*/
public class FARSessionStatus implements INfxFARSession
{
	boolean isFAREnabled = false;
	private static final String FAR_PROVIDER_FEATURE_NAME = "MirrorView/Asynchronous";
	/**
	*Tests INaviObject to see if FAR secondary 
	*session is active. Object could be lun or system object.
	*/ 
	public boolean isFARSessionActive(INaviObject naviObject) {
		// These two property names are passed to every lookup below.
		String[] arrayPropertyNames = { "ImageWWN",    // mirror image ID
                                        "ImageState"}; // image state
		JEV_Feature[] jfeatures = null;
	  
		JEV_Feature jMirrorFeature = null;
		isFAREnabled = false;
    
    
    // get subsystem obj
		JEV_Subsystem jSubsys = JEV_SubsystemFactory.Create(naviObject, 
                                                        true);
    
		// find mirror features
		jfeatures = jSubsys.EV_HasFeature(arrayPropertyNames);
		if(jfeatures != null)
		{
			for(int i=0;i<jfeatures.length;i++)
			{
				// A feature whose name cannot be read is skipped rather than treated as a failure.
				try
				{
					if((jfeatures[i].FeatureName()).equalsIgnoreCase(FAR_PROVIDER_FEATURE_NAME))
					{
   						jMirrorFeature=jfeatures[i];
						//Which will say that FAR is enabled
						isFAREnabled= true;
						break; // found mirror feature
					}
				}
				catch(Exception ex){}
			} // end of for
		} 
		
		if(isFAREnabled == true)
		{
			JNavi_MirrorFeature jMirrorFeatureObj =
			JNavi_MirrorFeatureFactory.Create(jMirrorFeature.getNaviObject(),true);
			JNavi_MirrorSource[] jSources = jMirrorFeatureObj.Navi_MirrorFeatureHasSource(arrayPropertyNames);
			JEV_Subsystem jSys = null;
			if(jSources != null) 
			{ 
				for(int j=0;j<jSources.length;j++)
				{
					try
					{
						jSys = jSources[j].GetParentSubsystem();
					}
					catch(Exception e)
					{
						JNfxLog.ERROR("Exception occurred while getting parent subsystem"+ e.toString(), 
								"ActiveSessionAppRule._isFARSessionActive()");
						return true;
					}
					JNavi_SecondaryMirrorImage[] jSecondaryImageList = jSources[j].Navi_MirrorSourceHasSecondary(arrayPropertyNames);
					// A source without a secondary list ends the search with false, even if later
					// sources were not yet checked.
					if(jSecondaryImageList == null )return false;	
					for(int k=0;k<jSecondaryImageList.length;k++)
					{
						JNavi_PMSecondaryImage myImage = null;
          				// A new utility is built for every secondary image.
          				BaseViewUtility _utld = new PeriodicViewUtility();
						try
						{
							// A result that is not a JNavi_PMSecondaryImage throws
							// ClassCastException inside this try, so it also yields true.
							myImage = (JNavi_PMSecondaryImage) _utld.GetMasterMirrorImageInstance(jSys, jSources[j], jSecondaryImageList[k]);				
						}
						catch(Exception ex)
						{
							JNfxLog.ERROR("Exception occurred while getting primary image"+ ex.toString(), 
									"ActiveSessionAppRule._isFARSessionActive()");
							return true;
						}
						if(myImage == null) return false;
						long imageState =0;
						try 
						{
							imageState = myImage.ImageState(); 
						}
						catch(Exception ex)
						{
							JNfxLog.ERROR("Exception occurred while getting image state" + 
									ex.toString(), 
									"ActiveSessionAppRule._isFARSessionActive()");
							return true;
						}
						if(imageState == 2)
						{
							return true;
						}
					} 
				} 
			} 
		} 
		return false;
  }
}

/*
 * Builds tree children listing the snapshot sessions of a subsystem. The node is valid only when
 * the parent validation passes and the subsystem has either the NaviSnap_SnapViewFeature or the
 * EV_SnapCopyFeature. loadChildren gets the feature with ID 6, reads its sessions with eight
 * properties fetched in advance, and returns their objects. It returns null if the feature is
 * absent or there are no sessions.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.plugins.snapview.SnapviewUtils;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.utilities.i18n.FxResourceBundle;

public class SessionsNodeBuilder extends DefaultObserverBuilder 
{
	INaviInstanceName _instance = null;
	FxResourceBundle _bundle = null;

	@Override
	protected boolean initializeValidation() 
	{
		boolean value = super.initializeValidation();
		// The feature checks run only if base validation passed, and the second check runs only if
		// the first fails.
		if(value)
			value = JNfxRuleHelper.featureCheck("NaviSnap_SnapViewFeature", getParent().getSubsystem(), false)
					||	JNfxRuleHelper.featureCheck("EV_SnapCopyFeature", getParent().getSubsystem(), false);
		return value;
	}

	@Override
	public INaviObject[] loadChildren()
	{
		INaviObject[] children = null;
		INaviObject SVFeature = null;

		INaviObject subsystem = JEV_SubsystemFactory.Create(getParent().getSubsystem()).getNaviObject();
		
		// Asks SnapviewUtils for the subsystem's feature with numeric ID 6. A null result leaves
		// children null.
		SVFeature = SnapviewUtils.getFeatureByID(subsystem, 6);

		if(SVFeature != null) {
			String sessionsProps[] = { 	"SessionName",
										"CreationTime",
										"SessionState",
										"IsConsistentlyStarted",
										"IsIncremental",
										"IsUserCreated",
										"IsRollBackInProgress",
										"IsTransitioning"
									};
										
			JNaviSnap_SnapViewFeature svFeature = JNaviSnap_SnapViewFeatureFactory.Create(SVFeature);
			JNaviSnap_Session[] sessions = svFeature.NaviSnap_FeatureHasSession(sessionsProps);//all sessions of this feature
			if(sessions != null && sessions.length > 0) {
				// One child per session, in the order the feature returns them.
				children = new INaviObject[ sessions.length ];
				for(int i = 0; i < sessions.length; i++) {
					children[i] = sessions[i].getNaviObject();
				}
			}
		}
		return children;
	}
}

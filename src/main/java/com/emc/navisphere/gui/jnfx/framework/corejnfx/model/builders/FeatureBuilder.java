package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.ISubsystemFeatureListChange;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

import org.w3c.dom.Node;

/**
 * Builds at most one child: the subsystem feature named by featureName, and only while the
 * extraFeaturechecks rule passes. Updates itself when the feature list changes.
 */
public class FeatureBuilder extends DefaultNodeBuilder implements
		ISubsystemFeatureListChange {

	protected String _featureName = null;
	protected String _strExtraFeatureChecks = null;
	protected boolean _bInserted = false;
	private INaviObject _insertedFeature = null;
	protected static final String FEATURE_NAME_KEY = "featureName";
	protected static final String EXTRA_FEATURE_CHECK_KEY = "extraFeaturechecks";

	public INaviObject[] initialize(IModelBuilderListener listener, Node node) {
		INaviObject obj[] = null;

		// A null node returns null and registers nothing.
		if (node != null) {
			// get the list of feature checks, which will determine if we
			// include
			// any childnodes or not.
			_strExtraFeatureChecks = FxXMLLoader.getAttributeValue(node,
					EXTRA_FEATURE_CHECK_KEY);

			// get the feature name
			_featureName = FxXMLLoader.getAttributeValue(node, FEATURE_NAME_KEY);

			obj = super.initialize(listener, node);

			// The feature list listener is registered only after super.initialize returns a
			// non-null result.
			if (obj != null)
				registerObserver();
		}

		return obj;
	}

	protected boolean extraFeatureChecks() {
		boolean flag = true;
		// With no extra checks configured, the check passes.
		if (_strExtraFeatureChecks != null) {
			flag = JNfxRuleHelper.featureCheck(_strExtraFeatureChecks,
					_parent.getSubsystem(), false);
		}

		return flag;
	}

	protected INaviObject[] loadChildren() {
		// Returns an empty array, not null, when the feature is absent or the checks fail.
		INaviObject aNavi[] = new INaviObject[] {};

		// Create 1 object if our subsystem supports this feature
		if (extraFeatureChecks()) {
			INaviObject obj = SubsystemFeatureCacheManager.getInstance()
					.getSubsystemFeatureByName(_parent.getSubsystem(), _featureName);

			if (obj != null && obj.getInstanceName() != null) {
				aNavi = new INaviObject[] { obj };
				// Records that the feature child is in the model. updateModel flips this flag only
				// on a real change.
				_bInserted = true;
				_insertedFeature = obj;
			}
		}

		return aNavi;
	}

	protected void registerObserver() {
		// Listen for feature list changes of the subsystem
		SubsystemFeatureCacheManager.getInstance().registerFeatureListChange(
				this, _parent.getSubsystem());
	}

	public void unInitialize() {
		SubsystemFeatureCacheManager.getInstance().deregisterFeatureListChange(
				this);

		super.unInitialize();
	}

	// ISubsystemFeatureListChange
	public void notifyFeatureAdded(INaviObject[] naviObjectFeatures,
			INaviObject naviObjectFeature) {
		updateModel();
	}

	public void notifyFeatureRemoved(INaviObject[] naviObjectFeatures,
			INaviObject naviObjectFeature) {
		updateModel();
	}

	protected void updateModel() {

		INaviObject obj = SubsystemFeatureCacheManager.getInstance()
				.getSubsystemFeatureByName(_parent.getSubsystem(), _featureName);

		// If the feature is no longer found, a previously inserted child is removed.
		if (obj != null && obj.getInstanceName() != null) {
			boolean bShouldBeInserted = (obj != null && extraFeatureChecks());

			// If we should no longer be inserted, remove ourselves from the
			// model and update our flag.
			if (_bInserted && !bShouldBeInserted) {
				objectRemoved(obj);
				_bInserted = false;
			}

			// if we should be inserted and are not, update our flag and insert
			// ourselves into the model.
			else if (!_bInserted && bShouldBeInserted) {
				objectAdded(obj);
				_bInserted = true;
				_insertedFeature = obj;
			}
		} else if (_bInserted) {
			objectRemoved(_insertedFeature);
			_bInserted = false;
			_insertedFeature = null;
		}

	}
}

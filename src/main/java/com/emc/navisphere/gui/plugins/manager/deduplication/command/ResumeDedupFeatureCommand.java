/*
 * Resumes deduplication at feature level by passing the feature and false to the base command, and
 * supplies the localized success and failure messages.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;

public class ResumeDedupFeatureCommand extends DedupOnFeatureBaseCommand {
	ResumeDedupFeatureCommand(JNaviProvision_ThinFeature feature) {
		super(feature, false);
	}

	@Override
	protected String getSuccessMessage() {
		return _bundle.getString("DEDUPLICATION_OP_RESUME_FEATURE_SUCCESS");
	}

	@Override
	protected String getFailedMessage() {
		return _bundle.getString("DEDUPLICATION_OP_RESUME_FEATURE_FAIL");
	}
}

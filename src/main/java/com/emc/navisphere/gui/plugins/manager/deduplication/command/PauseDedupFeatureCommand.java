/*
 * Pauses deduplication on all pools at once by passing true as the pause flag to the feature-level
 * base command. It supplies pause-specific success and failure texts from the "Dedup" bundle.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;

/**
 * A command class used to Pause Deduplication on pools at one time.
 * 
 */
public class PauseDedupFeatureCommand extends DedupOnFeatureBaseCommand
{

    PauseDedupFeatureCommand(JNaviProvision_ThinFeature thinFeature)
    {
        super(thinFeature, true);
    }

    protected String getSuccessMessage()
    {
      return _bundle.getString("DEDUPLICATION_OP_PAUSE_FEATURE_SUCCESS");
    }
    
    protected String getFailedMessage()
    {
      return _bundle.getString("DEDUPLICATION_OP_PAUSE_FEATURE_FAIL");
    }
}

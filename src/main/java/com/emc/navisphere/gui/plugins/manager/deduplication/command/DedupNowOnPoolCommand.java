/*
 * Runs an immediate deduplication on the given pools after the user confirms a feature-impact
 * warning. execute passes bundle texts to the inherited executeMethod, which sends the batch
 * request built by getBatchRequest and reports one result per pool.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.IFxResourceBundle;

/**
 * A command class used to Deduplication tasks on pool.
 * 
 */
public class DedupNowOnPoolCommand extends DedupOnPoolBaseCommand implements IConfirmCommand
{

    public DedupNowOnPoolCommand(IFxObject[] pools, JEV_SPSubsystem wSubsys, IFxResourceBundle bundle)
    {
        _pools = pools;
        _wSubsys = wSubsys;
        _bundle = bundle;
    }

    public CommandResultSet execute()
    {
        return executeMethod(_bundle.getString("DEDUPLICATION_OP_DEDUP_NOW_SUCCESS"), _bundle.getString("DEDUPLICATION_OP_DEDUP_NOW_FAIL"));
    }

    protected BatchMethodRequest getBatchRequest()
    {
        // The pools and the current _propertyPrefix go to the helper together, so call
        // setPropertyPrefix before execute if the pool objects need a prefix.
        return DeduplicationHelper.dedupNowRequestForPool(_pools, _propertyPrefix, _wSubsys);
    }

    public String getConfirmString()
    {
        return _bundle.getString("DEDUPLICATION_OP_DEDUP_NOW_WARN_FEATURE_IMPACT");
    }
}

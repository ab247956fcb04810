/*
 * Pauses or resumes deduplication for the whole thin-provisioning feature with one call on the
 * feature wrapper, and reports the outcome as a command result set. Subclasses choose the
 * direction through the constructor flag and supply the success and failure texts, which come from
 * the "Dedup" bundle. execute adds at most one result item: a success, a failure carrying the
 * reported reason, or a failure carrying an exception message.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.security.InvalidParameterException;

/**
 * The base Deduplication command class that operates on feature.
 * 
 */
abstract class DedupOnFeatureBaseCommand implements IManagerCommand
{
    private JNaviProvision_ThinFeature _thinFeature;

    private IFxCoreLogger              _logger         = LoggerFactory.getCoreLogger(this.getClass().getName());
    protected FxResourceBundle         _bundle         = FxResourceBundle.getBundle("Dedup");
    protected boolean                  _isPauseCommand = true;

    DedupOnFeatureBaseCommand(JNaviProvision_ThinFeature thinFeature, boolean isPauseCommand)
    {
        // A null feature is rejected and logged at ERROR here, so execute can call the wrapper
        // without checking it.
        if (thinFeature == null)
        {
            String message = "Value for parameter thinFeature cannot be null in method DedupOnFeatureBaseCommand(JNaviProvision_ThinFeature thinFeature)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        _thinFeature = thinFeature;
        _isPauseCommand = isPauseCommand;
    }

    /**
     * Default Implementation of the execute method.
     * 
     * @return CommandResultSet
     */
    public CommandResultSet execute()
    {
        CommandResultSet crs = new CommandResultSet();
        // The fully-success text is set before the call, so it is present whatever the outcome.
        crs.setFullySuccessMessage(getSuccessMessage());
        try
        {
            // The flag is passed straight through: true for a pause command and false otherwise.
            JNavi_Error error = _thinFeature.SetDeduplicationState(_isPauseCommand);
            // A null error adds no item, so the returned set is empty.
            if (error != null)
            {
                if (error.success())
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Success, getSuccessMessage());
                    crs.addResultItem(crItem);
                }
                else
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Fail, getFailedMessage() + " - " + error.why());
                    crs.addResultItem(crItem);
                }

            }

        }
        catch (Exception e)
        {
            // Any exception from the wrapper becomes a Fail item and is logged with its stack
            // trace. A null exception message shows as "null" after the " - ".
            CommandResultItem crItem = new CommandResultItem(CommandResultType.Fail, getFailedMessage() + " - " + e.getMessage());
            crs.addResultItem(crItem);
            _logger.log(FxCoreLevel.ERROR, e.getMessage(), e);
        }
        return crs;
    }

    protected abstract String getSuccessMessage();
    protected abstract String getFailedMessage();

}

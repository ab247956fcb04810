/*
 * Shared logic for pool-level deduplication commands. A subclass builds the batch method request
 * in getBatchRequest, and executeMethod sends it and turns each response into a per-pool success
 * or failure item. Responses are matched to _pools by position, so the request needs one method
 * per pool in the same order. Each pool's display name is read from the property named
 * _propertyPrefix followed by "niceName".
 */
package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.IFxResourceBundle;

/**
 * Base class for all the dedup on pool class.
 * 
 */
public abstract class DedupOnPoolBaseCommand
{
    protected JEV_SPSubsystem  _wSubsys;
    protected IFxObject[]      _pools;
    protected IFxResourceBundle _bundle;
    
    protected String NEW_LINE = System.getProperty("line.separator");
    
    
    /**
     * Prefix for extracting the pool name off the wrapped object.
     * Default value is "".
     */
    protected String _propertyPrefix = "";
    
    /**
     * 
     * @param propertyPrefix the prefix for the pool name property
     */
    public void setPropertyPrefix(String propertyPrefix)
    {
        this._propertyPrefix = propertyPrefix;
    }

    /**
     * errorPrefix is used only as the failure prefix when there are several pools.
     */
    protected CommandResultSet executeMethod(String successMessage, String errorPrefix)
    {
        CommandResultSet crs = new CommandResultSet();

        // A null result means no request was built. The set then has no items, but the messages
        // below are still set.
        ErrorWrapper[] errors = sendRequest();
        if (errors != null)
        {
            for (int index = 0; index < errors.length; index++)
            {
                ErrorWrapper e = errors[index];
                if (e.getSuccess())
                {
                    // With prefix "" the property read is "niceName". With prefix "X." it is
                    // "X.niceName", giving text such as "<name> - <successMessage>".
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Success, _pools[index].getPropertyValue(_propertyPrefix + "niceName") + " - " + successMessage);
                    crs.addResultItem(crItem);
                }
                else
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Fail, _pools[index].getPropertyValue(_propertyPrefix + "niceName") + " - " + e.Why());
                    crs.addResultItem(crItem);
                }
            }
        }
        // The failure prefix and a blank line are added only for more than one pool.
        if (_pools.length > 1)
        {
            crs.setFailMessagePrefix(errorPrefix + NEW_LINE + NEW_LINE);
        }
        crs.setFullySuccessMessage(successMessage + NEW_LINE);
        return crs;
    }

    /**
     * send the request to process.
     * 
     * @return each pool's relative error
     */
    protected ErrorWrapper[] sendRequest()
    {
        // send the request and return success message if need.
        BatchMethodRequest bmr = getBatchRequest();
        // getBatchRequest may return null, and sendRequest then returns null without sending
        // anything.
        if (bmr != null)
        {
            bmr.send();

            // check the response code
            INaviValue[][] responseValues = bmr.getResponseValues();
            ErrorWrapper[] errors = new ErrorWrapper[responseValues.length];
            for (int i = 0; i < responseValues.length; i++)
            {
                INaviValue[] singleResponseValues = responseValues[i];
                // Only the first value of each response is wrapped as that pool's status.
                ErrorWrapper error = new ErrorWrapper(singleResponseValues[0]);
                errors[i] = error;

            }
            return errors;
        }
        return null;

    }

    protected abstract BatchMethodRequest getBatchRequest();
}

package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.gui.common.command.CommandResultItem;
import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.CommandResultType;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.plugins.manager.provisioning.DeduplicationHelper;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.utilities.i18n.IFxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * the base class implement a command that is to DedupOn a LUN.
 * 
 */
public abstract class DedupOnLunBaseCommand implements IConfirmCommand
{
    /**
     * Fields are protected so subclasses can read the LUNs, feature and bundle in checkRestriction
     * and the message getters.
     */
    protected List<JEV_MLU>                          _mLUNList     = null;
    protected JNaviProvision_ThinFeature             _feature      = null;
    protected IFxResourceBundle                      _bundle       = null;
    protected IFxCoreLogger                          _logger       = null;
    protected String                                 NEW_LINE      = System.getProperty("line.separator");
    /**
     * Pool query results keyed by pool nice name. addWarningIfNeeded fills this map and never
     * clears it, so a repeated execute overwrites entries.
     */
    protected Hashtable<String, IQueryResult>        _poolInfo     = new Hashtable<String, IQueryResult>();
    /**
     * if true, this command is to turn on Dedup for luns, otherwise it is to
     * turn off Dedup for lun.
     */
    protected boolean                                _isTurnOnCommand = true;

    /**
     * the constructor.
     * @param mLUNList the lun list to turn on/off Deduplication.
     * @param feature the ThinFeature Wrapper.
     * @param bundle the ResourceBundle
     * @param logger  the logger
     * @param isTurnOnCommand if it is to turn on Dedup for luns.
     */
    protected DedupOnLunBaseCommand(List<JEV_MLU> mLUNList, JNaviProvision_ThinFeature feature, IFxResourceBundle bundle, IFxCoreLogger logger, boolean isTurnOnCommand)
    {
        _mLUNList = mLUNList;
        _feature = feature;
        _bundle = bundle;
        _logger = logger;
        _isTurnOnCommand = isTurnOnCommand;
    }

    /**
     * execute the command.
     */
    public CommandResultSet execute()
    {
        CommandResultSet crs = new CommandResultSet();

        // add warning message if necessary.
        addWarningIfNeeded(crs);

        try
        {
            // check if each lun holds some restriction, dividate lun into two
            // parts,
            // the ones that hold some restriction are stored in crs,
            // and those do not are stored in a new list and later used to send
            // the
            // request.
            List<JEV_MLU> list = new ArrayList<JEV_MLU>();
            // A LUN with a restriction gets its own item and is left out of the request. The kept
            // list preserves input order, because replies are matched to it by index.
            for (JEV_MLU lun : _mLUNList)
            {
                CommandResultItem crItem = checkRestriction(lun);
                if (crItem != null)
                {
                    crs.addResultItem(crItem);
                }
                else
                {
                    list.add(lun);
                }
            }

            // send the request for the luns without restriction.
            if (list.size() > 0)
            {
                // errors[i] is paired with list.get(i). This relies on the batch replying once per
                // request in request order.
                ErrorWrapper[] errors = sendRequest(list);
                for (int errorIndex = 0; errorIndex < errors.length; errorIndex++)
                {
                    ErrorWrapper curError = errors[errorIndex];
                    CommandResultItem crItem = null;
                    String errorMessage = null;
                    if (!curError.getSuccess())
                    {
                        // Checks the full input size, not the filtered list. With one LUN, its
                        // name fills {0} of the failed message. With several, only "name - reason"
                        // is shown and a prefix is added later.
                        if (_mLUNList.size() == 1)
                        {
                            errorMessage = MessageFormat.format(getFailedMessage(), list.get(errorIndex).Name());
                            crItem = new CommandResultItem(CommandResultType.Fail, errorMessage + " - " + curError.Why());
                        }
                        else
                        {
                            errorMessage = list.get(errorIndex).Name() + " - " + curError.Why();
                            crItem = new CommandResultItem(CommandResultType.Fail, errorMessage);
                        }
                    }
                    else
                    {
                        errorMessage = list.get(errorIndex).Name() + " - " + getSuccessMessage();
                        crItem = new CommandResultItem(CommandResultType.Success, errorMessage);
                    }
                    crs.addResultItem(crItem);
                }
            }

        }
        catch (Exception e)
        {
            _logger.exception(e);
            String reason = (e.getMessage() != null) ? e.getMessage() : e.toString();
            crs.addResultItem(new CommandResultItem(CommandResultType.Fail, reason));
        }

        // The multi-LUN fail prefix is followed by a blank line. The fully-success message is
        // always set.
        if (_mLUNList.size() > 1)
        {
            crs.setFailMessagePrefix(getFailedMessagePrefix() + NEW_LINE + NEW_LINE);
        }
        crs.setFullySuccessMessage(getSuccessMessage() + NEW_LINE);

        return crs;
    }

    /**
     * send the request to turn on /off Deduplication for lun.
     * 
     * @param luns
     *            the lun list to turn on / off Deduplication for
     * @return error wrapper array, each element of the array is corresponding
     *         to a lun.
     */
    protected ErrorWrapper[] sendRequest(List<JEV_MLU> luns)
    {
        // send the request and return success message if need.
        BatchMethodRequest bmr = new BatchMethodRequest();

        // set parameters
        Param parDedupEnabled = _isTurnOnCommand ? new Param("dedupEnable", true) : new Param("dedupEnable", false);
        Param parDestroySnapShot = new Param("dedupDestroySnap", true);
        INaviInstanceName instanceName = null;
        for (JEV_MLU lun : luns)
        {
            instanceName = lun.getInstanceName();
            MethodRequest mr = new MethodRequest(lun.getInstanceName(), "SetDedupProperties", new Param[] { parDedupEnabled, parDestroySnapShot });
            bmr.addRequest(mr);
        }
        // send the request
        bmr.send();

        // check the response values
        INaviValue[][] responseValues = bmr.getResponseValues();
        // Sized from the replies, not from luns. Only the first value of each reply is wrapped.
        ErrorWrapper[] errors = new ErrorWrapper[responseValues.length];
        for (int i = 0; i < responseValues.length; i++)
        {
            INaviValue[] singleResponseValues = responseValues[i];
            ErrorWrapper error = new ErrorWrapper(singleResponseValues[0]);
            errors[i] = error;

        }
        return errors;
    }

    /**
     * get the detail dialog's message.
     * 
     * @return if there exists snap, the snapshot warning from the bundle will be returned. otherwise "" will be returned.
     */
    public String getConfirmString()
    {
        // Any exception is logged and yields "", which means no snapshot warning.
        try
        {
            // find all snap shot luns from mLUN list
            List<JEV_MLU> withSnapLUNList = new ArrayList<JEV_MLU>();
            for (JEV_MLU curLun : _mLUNList)
            {
               if (curLun.SnapCount() > 0)
               {
                   withSnapLUNList.add(curLun);
               }
            }
            // A single LUN gets the plain warning. Several LUNs get the multiple-LUN form with the
            // snapped LUN names in {0}.
            if (_mLUNList.size() == 1)
            {
                if (withSnapLUNList.size() > 0)
                {
                    return _bundle.getString("DEDUPLICATION_WARN_HAS_SNAPSHOT");
                }
                else
                {
                    return "";
                }
            }
            else
            {
                if (withSnapLUNList.size() > 0)
                {
                    StringBuffer luns = new StringBuffer("");
                    for (JEV_MLU curLun : withSnapLUNList)
                    {
                        // Each name ends with a line separator. For LUNs A and B the argument is
                        // "A", separator, "B", separator.
                        luns.append(curLun.Name()).append(NEW_LINE);
                    }
                    return MessageFormat.format(_bundle.getString("DEDUPLICATION_WARN_HAS_SNAPSHOT_MULTIPLE"), luns);
                }
                else
                {
                    return "";
                }
            }

        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
        return "";
    }

    /**
     * add warning if necessary.
     */
    protected void addWarningIfNeeded(CommandResultSet crs)
    {
        // get the pool's name and cache it.
        try
        {   
            // The set holds each distinct pool name once, so two LUNs in one pool cause one pool
            // query.
            Set<String> poolNameSet = new HashSet<String>();
            for (JEV_MLU mLun : _mLUNList)
            {
                String poolName = mLun.ThinPoolName();
                poolNameSet.add(poolName);
            }
            IQueryResult[][] poolDedupState = DeduplicationHelper.getPoolDedupState(poolNameSet);
            for (IQueryResult[] resultSet : poolDedupState)
            {
                // Only the first row of each result set is used, keyed by its niceName value.
                IQueryResult singleResult = resultSet[0];
                Object poolName = singleResult.getPropertyValue("NaviProvision_ThinPool.niceName");
                _poolInfo.put(poolName.toString(),singleResult);
            }

            // collect the luns whose pools are paused.
            List<JEV_MLU> poolPausedLunList = new ArrayList<JEV_MLU>();
            for (JEV_MLU mlun : _mLUNList)
            {
                String poolName = mlun.ThinPoolName();
                IQueryResult iQueryResult = _poolInfo.get(poolName);
                // The value must be an Integer: 0 means not paused, and any other value counts as
                // paused. A LUN whose pool has no entry throws here, so no warning at all is
                // added.
                Object value = iQueryResult.getPropertyValue("NaviProvision_ThinPool.IsDedupPaused");
                if (((Integer) value).equals(0))
                {
                    continue;
                }
                else
                {
                    poolPausedLunList.add(mlun);
                }
            }

            // if only one mLUN to process
            if (_mLUNList.size() == 1)
            {
                if (poolPausedLunList.size() > 0 && !_feature.IsDeduplicationPaused())
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Warning, _bundle.getString("DEDUPLICATION_WARN_POOL_PAUSED"));
                    crs.addResultItem(crItem);
                }
                else if (poolPausedLunList.size() > 0 && _feature.IsDeduplicationPaused())
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Warning, _bundle.getString("DEDUPLICATION_ON_LUN_FEATURE_POOL_PAUSED"));
                    crs.addResultItem(crItem);
                }
                else if (poolPausedLunList.size() == 0 && _feature.IsDeduplicationPaused())
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Warning, _bundle.getString("DEDUPLICATION_ON_LUN_FEATURE_PAUSED"));
                    crs.addResultItem(crItem);
                }
            }
            // If not, 
            else
            {
                // Several LUNs: the feature-paused text comes first, then the LUNs in paused
                // pools. A warning item is added only if one of the two was appended.
                StringBuffer warningMessage = new StringBuffer("");
                if (_feature.IsDeduplicationPaused())
                {
                    warningMessage.append(_bundle.getString("DEDUPLICATION_ON_LUN_FEATURE_PAUSED")).append(NEW_LINE).append(NEW_LINE);
                }
                if (poolPausedLunList.size() > 0)
                {
                    StringBuffer luns = new StringBuffer("");
                    for (JEV_MLU lun : poolPausedLunList)
                    {
                        luns.append(lun.Name()).append(NEW_LINE);
                    }
                    warningMessage.append(MessageFormat.format(_bundle.getString("DEDUPLICATION_WARN_POOL_PAUSED_MULTIPLE"), luns.toString()));
                }
                if (!"".equals(warningMessage.toString()))
                {
                    CommandResultItem crItem = new CommandResultItem(CommandResultType.Warning, warningMessage.toString());
                    crs.addResultItem(crItem);
                }
            }
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }
    }

    /**
     * check if each lun is OK to turn on Deduplication feature.
     * 
     * @param lun
     *            the lun to check
     * @return CommandResultItem the error message is to show the restriction if
     *         exists, otherwise null.
     */
    protected abstract CommandResultItem checkRestriction(JEV_MLU lun);

    
    /**
     * Must contain a {0} placeholder; in the single-LUN case it receives the LUN name.
     */
    protected abstract String getFailedMessage();
    protected abstract String getSuccessMessage();
    // the failed message prefix when there are multiple luns.
    protected abstract String getFailedMessagePrefix();
}

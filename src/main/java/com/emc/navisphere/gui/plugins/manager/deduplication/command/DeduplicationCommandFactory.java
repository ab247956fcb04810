package com.emc.navisphere.gui.plugins.manager.deduplication.command;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.FxResourceBundle;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton factory class for creating IManagerCommand's for the deduplication
 * feature.
 * 
 */

public class DeduplicationCommandFactory
{
    /**
     * Created on first use by getInstance.
     */
    private static DeduplicationCommandFactory instance = null;

    private DeduplicationCommandFactory()
    {
    }
    
    /**
     * Looked up on every call, so each command binds to the subsystem selected at the time it is
     * created.
     */
    private JNaviProvision_ThinFeature getThinFeature()
    {
        return JNaviProvision_ThinFeatureFactory.Create(
            SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
            NaviScope.getSelectedSubsystemScope(),
        "NaviProvision_ThinFeature"));
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized DeduplicationCommandFactory getInstance()
    {
        if (instance == null)
        {
            instance = new DeduplicationCommandFactory();
        }
        return instance;
    }

    /**
     * get the command to turn on Deduplication for a set of luns.
     * 
     * @param mLUNList
     *            the lun list that used to turn on Deduplication
     * @return IConfirmCommand the command
     */
    public IConfirmCommand getTurnOnDedupOnLunCmd(List<JEV_MLU> mLUNList)
    {
        JNaviProvision_ThinFeature feature = getThinFeature();
        // Every command gets a fresh bundle lookup and a logger named after its class.
        return new TurnOnDedupOnLunCommand(mLUNList, feature, FxResourceBundle.getBundle("Dedup"), FxCoreLogManager.getCoreLogger(TurnOnDedupOnLunCommand.class.getName()));
    }

    /**
     * get the command to turn on Deduplication for lun.
     * 
     * @param jmLUN
     *            the lun that used to turn on Deduplication
     * @return IConfirmCommand the command
     */
    public IConfirmCommand getTurnOnDedupOnLunCmd(JEV_MLU jmLUN)
    {
        // The wrapper is a one-element list, so the command uses its single-LUN messages (size ==
        // 1).
        List<JEV_MLU> mLUNList = new ArrayList<JEV_MLU>();
        mLUNList.add(jmLUN);
        return getTurnOnDedupOnLunCmd(mLUNList);
    }

    /**
     * get the command to turn off Deduplication for a set of luns.
     * 
     * @param mLUNList
     *            the lun list that used to turn off Deduplication
     * @return IConfirmCommand the command
     */
    public IConfirmCommand getTurnOffDedupOnLunCmd(List<JEV_MLU> mLUNList)
    {
        JNaviProvision_ThinFeature feature = getThinFeature();
        return new TurnOffDedupOnLunCommand(mLUNList, feature,
                FxResourceBundle.getBundle("Dedup"), FxCoreLogManager.getCoreLogger(TurnOffDedupOnLunCommand.class.getName()));
    }

    /**
     * get the command to turn off Deduplication for lun.
     * 
     * @param jmLUN
     *            the lun that used to turn off Deduplication
     * @return IConfirmCommand the command
     */
    public IConfirmCommand getTurnOffDedupOnLunCmd(JEV_MLU jmLUN)
    {
        List<JEV_MLU> mLUNList = new ArrayList<JEV_MLU>();
        mLUNList.add(jmLUN);
        return getTurnOffDedupOnLunCmd(mLUNList);
    }

    /**
     * Create a command that pauses all running Deduplication operations on a
     * pool.
     * 
     * @param pool
     *            pool
     * @return IManagerCommand the command
     */
    public IManagerCommand getPauseDedupOnPoolCommand(JNaviProvision_ThinPool pool)
    {
        // A null pool is logged and rejected here, before pool.getNaviObject() is dereferenced.
        if (pool == null)
        {
            String message = "Value for parameter pool cannot be null in method getPauseDedupOnPoolCommand(JNaviProvision_ThinPool pool)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        // No prefix is set, so the pool name is read from "niceName".
        return new PauseDedupOnPoolCommand(new IFxObject[] { pool.getNaviObject() }, getSubsystem(),
                FxResourceBundle.getBundle("Dedup"));
    }

    /**
     * Create a command that pauses all running Deduplication operations on a
     * pool.
     * 
     * @param pools
     *            pools
     * @param propertyPrefix
     *            Prefix to use for extracting pool name.
     * @return IManagerCommand the command
     */
    public IManagerCommand getPauseDedupOnPoolCommand(IFxObject[] pools, String propertyPrefix)
    {
        if (pools == null)
        {
            String message = "Value for parameter pools cannot be null in method getPauseDedupOnPoolCommand(IFxObject[] pools, String propertyPrefix)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        PauseDedupOnPoolCommand command = new PauseDedupOnPoolCommand(pools, getSubsystem(), FxResourceBundle.getBundle("Dedup"));
        // The prefix is applied after construction and before the command is returned.
        command.setPropertyPrefix(propertyPrefix);
        return command;
    }

    /**
     * Create a command that resume all paused Deduplication operations on a
     * pool.
     * 
     * @param pool
     *            pool
     * @return IManagerCommand a IManagerCommand
     */
    public IManagerCommand getResumeDedupOnPoolCommand(JNaviProvision_ThinPool pool)
    {
        if (pool == null)
        {
            String message = "Value for parameter pool cannot be null in method getResumeDedupOnPoolCommand(JNaviProvision_ThinPool pool)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        // Unlike the pause command, resume also takes a logger and the thin feature of the
        // selected subsystem.
        return new ResumeDedupOnPoolCommand(new IFxObject[] { pool.getNaviObject() }, getSubsystem(), FxCoreLogManager.getCoreLogger(ResumeDedupOnPoolCommand.class.getName()), FxResourceBundle
                .getBundle("Dedup"), getThinFeature());
    }

    /**
     * Create a command that resume all paused Deduplication on a pool.
     * 
     * @param pools
     *            pools
     * @param propertyPrefix
     *            the pool name's prefix in pool's property
     * @return IManagerCommand a IManagerCommand
     */
    public IManagerCommand getResumeDedupOnPoolCommand(IFxObject[] pools, String propertyPrefix)
    {
        if (pools == null)
        {
            String message = "Value for parameter pools cannot be null in method getResumeDedupOnPoolCommand(IFxObject[] pools,String propertyPrefix)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        ResumeDedupOnPoolCommand command = new ResumeDedupOnPoolCommand(pools, getSubsystem(), FxCoreLogManager.getCoreLogger(ResumeDedupOnPoolCommand.class.getName()), FxResourceBundle
                .getBundle("Dedup"), getThinFeature());
        command.setPropertyPrefix(propertyPrefix);
        return command;
    }
    /**
     * get the command which is to dedup now on a pool.
     * 
     * @param pool
     *            pool
     * @return IConfirmCommand the command
     */
    public IConfirmCommand getDedupNowOnPoolCommand(JNaviProvision_ThinPool pool)
    {
        if (pool == null)
        {
            String message = "Value for parameter pool cannot be null in method getDedupNowOnPoolCommand(JNaviProvision_ThinPool pool)";
            LoggerFactory.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, message);
            throw (new InvalidParameterException(message));
        }
        JEV_SPSubsystem wSubsys = getSubsystem();
        // There is no prefix overload for dedup now, so the prefix is always "".
        return new DedupNowOnPoolCommand(new IFxObject[] { pool.getNaviObject() }, wSubsys, FxResourceBundle.getBundle("Dedup"));
    }
    /**
     * Prepare a command to pause all running Deduplication on pools at one time.
     * 
     * @param wrapper
     *            the JNaviProvision_ThinFeature wrapper 
     * @return the command
     */
    public IManagerCommand getPauseDedupFeatureCommand(JNaviProvision_ThinFeature wrapper)
    {
        // The wrapper is not checked here. A null wrapper is rejected by the
        // DedupOnFeatureBaseCommand constructor with InvalidParameterException.
        return new PauseDedupFeatureCommand(wrapper);
    }
    /**
     * Prepare a command to resume all paused Deduplication on pools at one
     * time.
     * 
     * @param  wrapper
     *            the JNaviProvision_ThinFeature wrapper 
     * @return the command
     */
    public IManagerCommand getResumeDedupFeatureCommand(JNaviProvision_ThinFeature wrapper)
    {
        return new ResumeDedupFeatureCommand(wrapper);
    }

 
    /**
     * Get the subsystem wrapper for the current subsystem.
     * 
     * @return subsystem wrapper
     */
    private JEV_SPSubsystem getSubsystem()
    {
        // Resolved from the subsystem selected when the command is created.
        return JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope());
    }

}

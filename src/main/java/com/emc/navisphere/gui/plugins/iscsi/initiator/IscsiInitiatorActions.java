package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Action for the MGR_ISCSI_INITIATOR key. It opens the iSCSI initiator dialog for a single storage
 * system.
 */
public class IscsiInitiatorActions extends JNfxAction
{
    private static final JNfxResourceManager _rscMgr=new JNfxResourceManager("IscsiInitiatorRsc");
    
    private static final boolean DEBUG = false;

    /**
     * No param constructor required for IFxAction binding.
     */
    public IscsiInitiatorActions()
    {
    }

    /**
     * Constructor required for IFxAction.
     */
    public IscsiInitiatorActions(Node actionListConfig) throws Exception
    {
        super(actionListConfig);
    }

    /**
     * Initialize action object after the object is instantiated with the
     * no-param constructor. Required for IFxAction.
     */
    public void init(String actionKey, String actionName, int mnemonic,
            INfxRole annotationRole, boolean fDisplayLabel)
    {
    }

    /**
     * @return: the display effect mask for the given action sources
     *          (0 = none, 2 = hidden, 3 = enabled)
     */
    public int getDisplayEffectMask(IFxActionSource srcs[])
    {
        // First line of defense in terms of limiting the # of
        // options that we have to consider.
        // Note: If any one of the annotations on this action is
        // Busy/Disabled, we need to disable the whole action.
        // Else we may display an enabled config corresponding
        // to one annotation, while trying to do an action that
        // is disabled.
        int allAnnotnMask = super.getDisplayEffectMask(srcs);

        // If the base mask does not already allow enabled, the action shows nothing, so a busy or
        // disabled annotation disables the whole action.
        if (!hasDisplayEffect(DISPOP_ENABLE, allAnnotnMask))
        {
            return DISPOP_HIDE;
        }

        String key = getKey();
        // When the sources carry no objects, the action's own subsystem is used instead.
        INaviObject[] mgrs = getNaviObjects(srcs);
        if (null == mgrs)
        {
            INaviObject subs = super.getSubsystem();
            if (subs != null)
            {
                mgrs = new INaviObject[1];
                mgrs[0] = subs;
            }
        }
        if( null == mgrs || 0 == mgrs.length )
        {
            return DISPOP_HIDE;
        }
        if( null != mgrs )
        {
            // With more than one object selected the action is hidden. The dialog works on one
            // subsystem only.
            if( mgrs.length > 1 )
                return DISPOP_DISABLE;
            else
                if (mgrs[0].classIsA("EV_Subsystem") &&
                    TopLevelObjectManager.isPiranhaSubsys(mgrs[0]) &&
                    TopLevelObjectManager.isNaviExpressEnabled(mgrs[0]))
                    return DISPOP_HIDE;
        }

        // The action is enabled only for this key, on an iSCSI-capable subsystem whose connection
        // feature exists and reports the initiator as enabled. Errors give 0.
        if (key.equalsIgnoreCase("MGR_ISCSI_INITIATOR") &&
            IscsiHelper.isISCSISupported(mgrs[0]) )
        {
            JNaviConnection_Feature connMgrFeature = 
                SubsystemInfo.getConnectionFeature(mgrs[0]);
            try
            {
                if( null == connMgrFeature || (!connMgrFeature.initiatorIsEnabled()))
                    return DISPOP_HIDE;
                return DISPOP_ENABLE;
            }
            catch( Exception e )
            {
                JNfxLog.ERROR(e.toString(),"IscsiInitiatorActions.getDisplayEffect()");
                return DISPOP_HIDE;
            }
        }
        return DISPOP_HIDE;
    }

    /**
     * Performs the action (after showing any appropriate dialogs).
     */
    public void performAction(IFxActionSource srcs[])
    {
        String key = getKey();
        INaviObject[] mgrs = getNaviObjects(srcs);
        if (null == mgrs)
        {
            INaviObject subs = super.getSubsystem();
            if (subs != null)
            {
                mgrs = new INaviObject[1];
                mgrs[0] = subs;
            }
        }
        // The wait cursor is cleared on every exit path, including this early one.
        if( null == mgrs || 0 == mgrs.length )
        {
            setWaitCursor(false);
            return;
        }
        if (key.equalsIgnoreCase("MGR_ISCSI_INITIATOR"))
        {
            // Only the first object drives the dialog. The full array is passed along as context.
            IscsiInitiatorTabbedDialog pluginMainPanel = 
                new IscsiInitiatorTabbedDialog(mgrs[0]);
            try
            {
                pluginMainPanel.showModelessWindow(mgrs[0],mgrs,false);
            }
            catch (Exception ex)
            {
                setWaitCursor(false);
                JNfxLog.ERROR(ex.toString(), "IscsiInitiatorActions.actionPerformed()");
                String errorMessage = _rscMgr.getString("TOP_LEVEL_DIALOG_TITLE");
                // The array name fills the resource pattern's first argument. A null name is shown
                // as "null".
                MessageFormat tmpFmt = new MessageFormat(errorMessage);
                String arrayname = IscsiHelper.getArrayName(mgrs[0]);
                String name = tmpFmt.format(new Object[]{arrayname});
                String title = _rscMgr.getString("TOP_LEVEL_DIALOG_EXCEPTION");
                JNfxMessageBox.showErrorMessage(title, name);
                return;
            }
        }
        setWaitCursor(false);
    }

}

package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.interfaces.INfxSVCContextHelp;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/**
 * Action that opens the context-sensitive help page for the overview.
 */
public class OverviewAction extends JNfxAction {
    private static final String CONTEXT_HELP = "com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp";

    public OverviewAction() {
	super();
    }

    public OverviewAction(Node node) throws Exception {
        super(node);
    }
    
    public void performAction(IFxActionSource[] actionSource) {

        String actionName = getKey();

        INaviObject[] naviObjects = getNaviObjects(actionSource);
        int displayEffectMask = getDisplayEffectMask(actionSource);

        // Passes an empty uid and no role, since actionPerformed ignores its arguments.
        actionPerformed("", actionName, displayEffectMask, null, false,
            naviObjects);
    }

    /**
     * Launches the context sensitive help for the overview.
     * The arguments are not used.
     *
     * @param uid               The uid of the action
     * @param keyName           The name of the action
     * @param displayEffectMask The display effect mask for the sources
     * @param actionSource      The role invoking the action
     * @param isReset           The reset flag
     * @param naviObject        The Navi objects for this action
     */
    public void actionPerformed(String uid,
                                String keyName,
                                int displayEffectMask,
                                INfxRole actionSource,
	                            boolean isReset,
	                            INaviObject[] naviObject)
    {
        try
        {
            // The help class is loaded by name through this class's loader, so it is only needed
            // at run time. It must have a public no-argument constructor and implement
            // INfxSVCContextHelp.
            INfxSVCContextHelp help = (INfxSVCContextHelp) this.getClass().getClassLoader().loadClass(CONTEXT_HELP).newInstance();
            String id = "NST_HELP_OVERVIEW";
            help.launchContextSensitiveHelp(id);
        }
        catch (Exception ex)
        {
            // Any failure, such as a missing class or the wrong type, is logged and no help is
            // shown.
            JNfxLog.ERROR("Exception occurred: "+ex.getMessage(), "OverviewAction.actionPerformed()");
        }
	}
}

/*
 * An action built from a configuration node. performAction gathers the action key, the selected
 * objects and whether ENG_MODE is active in the mode service. It then passes them, with an empty
 * integrator and a null role, to actionPerformed, which does nothing here.
 */
package com.emc.navisphere.gui.plugins.siw.download;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.services.modeservice.IFxModeService;

import org.w3c.dom.Node;

public class DownloadActions extends JNfxAction {

    public DownloadActions(Node configNode)
            throws Exception {
        super(configNode);

    }

    public void performAction(IFxActionSource[] naviComps) {
        String naviCompKey = getKey();
        INaviObject[] naviObjects = getNaviObjects(naviComps);
        IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
        boolean isEngMode = modeService.getMode("ENG_MODE").isModeActive();
        actionPerformed("", naviCompKey, getDisplayEffectMask(naviComps), 
        null, isEngMode, naviObjects);

    }

    /**
     * The body is empty, so performAction has no effect unless a subclass overrides this method.
     */
    public void actionPerformed(String actionIntegrator, String actionNodeKey, int displayEffectMask, 
            INfxRole currentRole, boolean isEngMode, INaviObject[] selectedObjects) {

    }
}

package com.emc.navisphere.sections.replicas.mirrors.connection;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.services.navigationservice.FxNavigationInformation;

import org.w3c.dom.Node;

/**
 * Action handler that switches the UI to the mirrors navigation stack.
 */
public class ShowMirrorsHandler extends FxDefaultActionHandler
{

    public ShowMirrorsHandler()
    {
        super();
    }

    public ShowMirrorsHandler(Node configNode) throws Exception
    {
        super(configNode);
    }

    /**
     *
     * @param source Module that fired the action.
     * @return Integer mask which will contain a value for display
     *      effects to be displayed.
     */
    public int getDisplayEffectMask(IFxActionSource[] source)
    {
        // The same mask is returned whatever the sources are.
        return 3;
    }

    public void performAction(IFxActionSource[] fxActionSources)
    {
        // steps to navigate to mirrors
        Object[] mirrorNavStack = NaviSectionNavigationHelper.getMirrorsAndCGsNavigationStack();
        // The action sources are not used. Navigation depends only on the helper's stack.
        FxNavigationInformation navInfo = new FxNavigationInformation(mirrorNavStack);
        FxNavigationInformation.requestCurrentSelection(navInfo);
    }
}

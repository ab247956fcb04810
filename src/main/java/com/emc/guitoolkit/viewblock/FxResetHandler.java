package com.emc.guitoolkit.viewblock;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.persistenceservice.IFxResetable;

import javax.swing.JComponent;

/**
 * Restore Defaults handler
 * 
 */
public class FxResetHandler extends FxViewBlockMenuHandler
{
    public FxResetHandler()
    {
        super("");
    }

    /**
     * restores the defaults of the action source's components
     * 
     * @param source
     */
    @Override
    public void performAction(IFxActionSource source[])
    {
        // Does nothing when there is no selected source or it is not a JComponent.
        IFxActionSource selectedActionSource = getActionSource(source);
        if (selectedActionSource != null)
        {
            if (selectedActionSource instanceof JComponent)
            {
                // iterate through the children of the target component looking for components
                // that extend JComponent and implement IFxResetable
                restoreDefaults((JComponent) selectedActionSource);
            }
        }

    }
    
    /**
     * Depth-first: each component is reset before its own children. The starting component itself
     * is never reset, even if it is IFxResetable. Children that are not JComponents are skipped
     * along with everything below them.
     */
    private void restoreDefaults(JComponent jComp)
    {
        for (int i=0; i<jComp.getComponentCount(); i++)
        {
            if (jComp.getComponent(i) instanceof JComponent)
            {
                JComponent jcomp = (JComponent)jComp.getComponent(i);
                if (jcomp instanceof IFxResetable)
                {
                    ((IFxResetable)jcomp).reset();
                }
                restoreDefaults(jcomp);
            }
        }

    }

}

/*
 * Defines an action configured from an XML node passed to its superclass; its display mask is
 * DISPOP_ENABLE whatever the sources, and performing it does nothing.
 */
package com.emc.navisphere.gui.jnfx.framework.userpreference;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Node;

public class JNfxUserPreferenceAction extends JNfxAction {
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("Framework");

    public JNfxUserPreferenceAction(Node xmlNode) throws Exception {
        super(xmlNode);
    }

    public int getDisplayEffectMask(IFxActionSource[] sources) {
        return DISPOP_ENABLE;
    }

    public void performAction(IFxActionSource[] sources) {
    }
}

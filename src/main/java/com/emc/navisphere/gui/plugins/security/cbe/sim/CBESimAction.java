/*
 * Action that builds a new CBESimDialog on each invocation and shows it via showModalContainer,
 * ignoring the action sources it is given.
 */
package com.emc.navisphere.gui.plugins.security.cbe.sim;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;

import org.w3c.dom.Node;

public class CBESimAction extends JNfxAction {

    public CBESimAction(Node node) throws Exception {
        super(node);
    }

    public void performAction(IFxActionSource[] ignored) {
        new CBESimDialog().showModalContainer("Simulator Dialog");
    }

}

/*
 * Marker interface giving IFxActionHandler a separate type without adding any methods.
 */
package com.emc.navisphere.gui.interfaces;

import com.emc.guitoolkit.action.IFxActionHandler;

public interface INfxAction extends IFxActionHandler {

}

/*
 * A rule that also supplies the URL it applies to.
 */
package com.emc.navisphere.gui.jnfx.framework.action;

import com.emc.guitoolkit.action.IFxRule;

public interface IJNfxConditionalUrl extends IFxRule {
	public String getUrl();
}

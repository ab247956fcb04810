/*
 * Empty class: it declares no fields, methods or supertypes.
 */
package com.emc.navisphere.gui.jnfx.framework.statusbar;

public class JNfxDomainGatewayPanel {
}

/*
 * Declares a panel type that adds no members to JNfxPanel.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.gui.common.base.JNfxPanel;

public class ConnectivityStatusPanel extends JNfxPanel {
}

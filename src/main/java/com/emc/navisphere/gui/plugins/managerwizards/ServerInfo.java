/*
 * Plain holder for a server wrapper, a storage group wrapper, an add-to-group flag and a group
 * name.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;

public class ServerInfo {
    JEV_Server _wServer = null;
    JEV_VirtualArray _wStorageGroup = null;
    boolean _addServerToSG = false;
    String _SGName = null;
}

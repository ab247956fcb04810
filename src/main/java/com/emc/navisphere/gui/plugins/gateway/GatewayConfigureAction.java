/*
 * Vetoes domain actions on systems that are configured as gateways. initialize loads the gateway
 * node list, and canDoSystemAction looks the system ID up in it. On a match it returns a localized
 * refusal that names the system. A null list, from a failed load or after uninitialize, makes
 * every check return null.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.directory.IConfigureDomainAction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

public class GatewayConfigureAction implements IConfigureDomainAction {
  private ArrayList _gateways = null;
  private final JNfxResourceManager _rscMgr =
    new JNfxResourceManager("GatewayManagement");

  public void initialize() {
    try {
      _gateways = LegacyManagementDialog.getGateways();
    }
    catch (Exception e) {
      _gateways = null;
    }
  }

  public void uninitialize() {
    _gateways = null;
  }

  public String canDoSystemAction(int actionType, String systemId, Vector systems) {
    JGatewayTreeNodeInfo node = _getNode(systemId);
    if (null == node)
      return null;

    String systemName = null;
    try {
      systemName = node.getSystemName();
    }
    catch (Exception e) {
      systemName = _rscMgr.getString("JNFX_STR_UNKNOWN_SYSTEM");
    }
    // An empty name falls back to the same unknown-system text that a failed name lookup gets.
    if (0 == systemName.length())
      systemName = _rscMgr.getString("JNFX_STR_UNKNOWN_SYSTEM");
    String message = _rscMgr.getString("JNFX_STR_CANNOT_REMOVE_GATEWAY");
    Object[] objParam = { systemName };
    MessageFormat format = new MessageFormat(message);
    return format.format(objParam);
  }

  private JGatewayTreeNodeInfo _getNode(String systemId) {
    if (_gateways != null) {
      int size = _gateways.size();
      JGatewayTreeNodeInfo node = null;
      for (int i=0; i<size; ++i) {
        node = (JGatewayTreeNodeInfo)_gateways.get(i);
        // Matches by exact string equality on the system ID, and the first match wins.
        if (node.getSystemID().compareTo(systemId) == 0)
          return node;
      }
    }
    return null;
  }
}

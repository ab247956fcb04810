/*
 * Pairs a system ID with its IP addresses; both are stored and returned exactly as given, and the
 * array is neither copied nor checked.
 */
package com.emc.navisphere.gui.plugins.gateway;

public class GatewayTableData {
  private String _systemID = null;
  private String[] _systemIPs = null;

  public GatewayTableData(String systemId, String[] systemIPs) {
    _systemID = systemId;
    _systemIPs = systemIPs;
  }

  public final String getSystemID() {
    return _systemID;
  }

  public final String[] getSystemIPs() {
    return _systemIPs;
  }
}

/*
 * Data behind one gateway tree node: a display label and icon built once at construction, a type
 * code, and either gateway system details or agent details. The no-argument constructor makes the
 * root, and the four-argument one makes a gateway. The five-argument one makes an agent whose type
 * the caller supplies. Fields for the other kind stay null.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class JGatewayTreeNodeInfo {
  private String _nodeLabel = null;
  private ImageIcon _icon = null;
  private int _nodeType = -1;
  private String _systemName = null;
  private String _systemID = null;
  private String[] _systemIPs = null;
  private String _agentName = null;
  private String _agentIP = null;
  private String _agentRev = null;
  private final JNfxResourceManager _rscMgr =
    new JNfxResourceManager("GatewayManagement");

  /**
   * Type codes read by the popup menu and by the tree's selection check, which treats NAS and
   * LEGACY alike.
   */
  public final static int UNKNOWN = -1;
  public final static int ROOT    = 0;
  public final static int GATEWAY = 1;
  public final static int NAS     = 2;
  public final static int LEGACY  = 3;

  public JGatewayTreeNodeInfo() {
    _nodeLabel = _rscMgr.getString("JNFX_STR_GATEWAYS");
    _icon = _rscMgr.getIcon("JNFX_ICON_ARRAYS");
    _nodeType = ROOT;
  }

  public JGatewayTreeNodeInfo(String systemName, String systemID,
                              String[] systemIPs, ImageIcon icon) {
    _nodeLabel = _createGatewayLabel(systemName,systemIPs);
    _icon = icon;
    _nodeType = GATEWAY;

    _systemName = systemName;
    _systemID = systemID;
    _systemIPs = systemIPs;
  }

  public JGatewayTreeNodeInfo(String agentName, String agentIP, String agentRev,
                              ImageIcon icon, int type) {
    _nodeLabel = _createNodeLabel(agentName,agentIP,agentRev);
    _icon = icon;
    _nodeType = type;

    _agentName = agentName;
    _agentIP = agentIP;
    _agentRev = agentRev;
  }

  public final String getSystemName() {
    return _systemName;
  }

  public final String getSystemID() {
    return _systemID;
  }

  public final String[] getSystemIPs() {
    return _systemIPs;
  }

  public final String getAgentName() {
    return _agentName;
  }

  public final String getAgentIP() {
    return _agentIP;
  }

  public final String getAgentRev() {
    return _agentRev;
  }

  public final int getType() {
    return _nodeType;
  }

  public final String getLabel() {
    return _nodeLabel;
  }

  public final Icon getIcon()
    throws NullPointerException
  {
    return _icon;
  }

  /**
   * Picks a format by how many leading IPs are present. None, or a null first entry, gives FORMAT1
   * with the name only. One, or a null second entry, gives FORMAT2 with the first IP. Anything
   * else gives FORMAT3 with the first two, so for {ipA, ipB, ipC} the third is left out.
   */
  private String _createGatewayLabel(String systemName, String[] systemIPs) {
    String displayText = null;
    if (systemIPs == null || systemIPs.length == 0 || systemIPs[0] == null) {
      displayText = _rscMgr.getString("JNFX_STR_GATEWAY_FORMAT1");
      Object[] objParam = { systemName };
      MessageFormat format = new MessageFormat(displayText);
      displayText = format.format(objParam);
    } else if (systemIPs.length == 1 || systemIPs[1] == null) {
      displayText = _rscMgr.getString("JNFX_STR_GATEWAY_FORMAT2");
      Object[] objParam = { systemName, systemIPs[0] };
      MessageFormat format = new MessageFormat(displayText);
      displayText = format.format(objParam);
    } else {
      displayText = _rscMgr.getString("JNFX_STR_GATEWAY_FORMAT3");
      Object[] objParam = { systemName, systemIPs[0], systemIPs[1] };
      MessageFormat format = new MessageFormat(displayText);
      displayText = format.format(objParam);
    }
    return displayText;
  }

  /**
   * Fills NODE_FORMAT with the name and IP only; the revision is kept in its own field and does
   * not appear in the label.
   */
  private String _createNodeLabel(String shortName, String technicalName,
                                  String agentRev) {
    String displayText = _rscMgr.getString("JNFX_STR_NODE_FORMAT");
    Object[] objParam = { shortName, technicalName };
    MessageFormat format = new MessageFormat(displayText);
    displayText = format.format(objParam);
    return displayText;
  }
}

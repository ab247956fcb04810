/*
 * Status-bar widget that shows an icon and tooltip for the connection's security state and
 * refreshes them whenever the security information reports a login or role change. init builds the
 * label, sets the first state and then registers as a listener. unInit deregisters and drops its
 * shared references. The _isInit flag keeps the port lookup out of the first refresh made from
 * init.
 */
package com.emc.navisphere.gui.jnfx.framework.statusbar;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.FlowLayout;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class JNfxConnectionTypePanel extends JNfxAbstractStatusbarWidget
		implements INaviSecurityListener {

	private NaviSecurityInformation _naviSecurityInfo = null;

	private JNfxResourceManager _rscMgr = null;

	private JLabel _connectionType = new JLabel();

	/**
	 * True only until init's first _setSecuredConnection call ends; while it is true, the tooltip
	 * and port lookup are skipped and only the icon is set.
	 */
	private boolean _isInit = true;

	/**
	 * Initializes the class.
	 * 
	 */
	public void init(String location, int position) {
		_location = location;
		_position = position;
		_naviSecurityInfo = NaviSecurityInformation.getInstance();
		_rscMgr = JNfxResourceManager.getInstance();
		this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));
		_connectionType.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		this.add(_connectionType);
		// Runs while _isInit is still true, so the label gets its icon before any security event
		// arrives.
		_setSecuredConnection();
		_registerSecurityListener();
		_isInit = false;
	}

	/**
	 * Uninitializes the class.
	 * 
	 */
	public synchronized void unInit() {
		// Deregisters first, because _deregisterSecurityListener needs _naviSecurityInfo, which is
		// cleared next.
		_deregisterSecurityListener();
		_naviSecurityInfo = null;
		_rscMgr = null;
	}

	/**
	 * Sets the status of the secured connection when the login changes.
	 */
	public void loginChanged(boolean loginSuccess, int authType) {
		// Clearing the flag makes the refresh also fetch the SSL port for the tooltip.
		_isInit = false;
		_setSecuredConnection();
	}

	/**
	 * Sets the status of secured connection when the role changes.
	 */
	public void roleChanged(INaviRole role) {
		_isInit = false;
		_setSecuredConnection();
	}

	/**
	 * Registers security listener utility.
	 */
	private void _registerSecurityListener() {
		_naviSecurityInfo.addListener(this);
	}

	/**
	 * Deregisters security listener utility.
	 */
	private void _deregisterSecurityListener() {
		_naviSecurityInfo.removeListener(this);
	}

	/**
	 * Sets the status of the secured connection.
	 */
	private void _setSecuredConnection() {
		// The tooltip is emptied first and is filled again only when _isInit is false and the port
		// lookup succeeds.
		ImageIcon icon = null;
		boolean isSSLEnabled = true;
		URL url = null;
		String portNumber = "";
		_connectionType.setToolTipText("");
		try {
			if (!_isInit) {
				JNfxRunEnvironment.getInstance();
				url = JNfxRunEnvironment.getBaseURLPath();
				CIMAPI cimapiInst = CIMAPI.getInstance();
				// The port comes from CIMAPI for the applet's base URL; the tooltip becomes the
				// resource text, a space, then that port.
				portNumber=String.valueOf(cimapiInst.getSSLPort(url));				
				if (isSSLEnabled) {
					StringBuffer buf=new StringBuffer();
					buf.append(_rscMgr.getString("JNFX_STR_SECURED_CONNECTION")).append(" ").append(portNumber);
					_connectionType.setToolTipText(buf.toString());
				} else {
					StringBuffer buf=new StringBuffer();
					buf.append(_rscMgr.getString("JNFX_STR_UNSECURED_CONNECTION")).append(" ").append(portNumber);
					_connectionType.setToolTipText(buf.toString());
				}
			}
			if (isSSLEnabled) {
				icon = _rscMgr.getIcon("SSL_SECURED_ICON_16", 0);
			} else {
				icon = _rscMgr.getIcon("UN_SECURED_ICON_16", 0);
			}
			_connectionType.setIcon(icon);
		} catch (Exception e) {
			// Any failure is only logged with its message; because setIcon is the last step, the
			// label keeps its previous icon.
			StringBuffer msg = new StringBuffer();
			msg.append("Error setting status of secure connection ").append(
					e.getMessage());
			JNfxLog.ERROR(msg.toString(), "JNfxStatusbarConnectionPanel");
		}

	}
}

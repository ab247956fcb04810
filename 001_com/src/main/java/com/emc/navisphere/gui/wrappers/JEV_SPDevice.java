/*
 * Finds the network address of the storage processor behind a device object and orders device
 * wrappers by instance name. getSPUrlPath takes a NAT URL from the run environment in RSC mode,
 * and otherwise builds an http URL from the SP's IP address and a port mapped from the active
 * CIMOM's secure port. The IP comes from the EV_HasSPNetAdmin association when the CIMOM is at
 * least version 6.24.0. Otherwise it comes from the subsystem's network admin feature, which picks
 * SP A or B by device suffix.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.net.URL;

public class JEV_SPDevice extends JEV_SPDeviceAuto implements Comparable {

	public JEV_SPDevice( INaviObject anaviObject) {
		super( anaviObject);
	}

	public JEV_SPDevice( INaviObject anaviObject, boolean async) {
		super( anaviObject, async);
	}

	public JEV_SPDevice( INaviObject anaviObject, String[] attributes) {
		super( anaviObject, attributes);
	}

	public JEV_SPDevice( INaviObject anaviObject, boolean async, String[] attributes) {
		super( anaviObject, async, attributes);
	}

	/**
	 * Gets the URL for the Attached Device's SP.
	 *
	 * @return The URL string.
	 * @throws Exception
	 */
	public String getSPUrlPath() throws Exception {
		String url = null;

		if( JNfxRunEnvironment.isRscMode()) {
			// RSC mode - device suffix 1 is SPA, anything else SPB
			int spSuffix = (int)this.DeviceSuffix();
			URL natUrl = null;
			// Suffix 1 maps to SPA, and every other suffix, including 0, maps to SPB.
			if(1 == spSuffix) {
				natUrl = JNfxRunEnvironment.getSPANatURL();
			}
			else {
				natUrl = JNfxRunEnvironment.getSPBNatURL();
			}
			// A missing NAT URL leaves url null; there is no fallback to the IP path.
			if ( null != natUrl ) {
				url = natUrl.toString();
			}
		}
		else {
			String spIp = getSPIPAddress();
			if( null != spIp ) {
				int spPort = this.getSecureUrlPort();
				String portString = "";
				if( -1 != spPort ) {
					portString = ":" + Integer.toString(spPort);
				}
				url = "http://" + CIMAPI.encodeIPv6Host( spIp ) + portString;
			}
		}

		return url;
	}

	public String getSPIPAddress() {
		String ip = null;
		JNfxVersionManager versionMgr = JNfxVersionManager.getInstance();
		JEV_SPNetAdmin netAdmins[] = null;

		try {
			String[] netAdminAttrs = new String[] {"NetAdminIP","NetAdminNetworkName","CommunicationChannel"};
			JEV_Subsystem subsystem = this.GetSubsystem();
			if( versionMgr.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0") ) {
				// Final Assocs: EV_HasSPNetAdmin
				netAdmins = this.EV_HasSPNetAdmin(netAdminAttrs);
			}
			else {
				netAdmins = getLegacyNetAdmins(subsystem);
			}
			// Only the first entry is used; an empty array throws an index exception, which the
			// catch below turns into a null return.
			if( null != netAdmins ) {
				// Return first one
				ip = netAdmins[0].NetAdminIP();
			}
		}
		catch( Exception cimEx ) {
			JNfxLog.ERROR( "Exception retrieving SP Ip Address", "JEV_SPDevice::getSPIPAddress" );
		}

		return ip;
	}

	private JEV_SPNetAdmin[] getLegacyNetAdmins( JEV_Subsystem subsystem ) {
		SubsystemFeatureCacheManager cacheMgr = SubsystemFeatureCacheManager.getInstance();
		JEV_NetworkAdminFeature netAdminFeature = null;
		JEV_SPNetAdmin netAdmins[] = null;
		String[] netAdminAttrs = new String[] {"NetAdminIP","NetAdminGateway", "NetAdminSubnetMask","NetAdminNetworkName","isSNMPServiceCotnrolSupported","SNMPServiceState"};
		try {
			INaviObject naviFeature = cacheMgr.getSubsystemFeatureByName( subsystem.getNaviObject(), "EV_NetworkAdminFeature");
			netAdminFeature = JEV_NetworkAdminFeatureFactory.Create(naviFeature);

			if( null != netAdminFeature ) {
				if( 1 == this.DeviceSuffix()) {
					netAdmins = netAdminFeature.EV_HasSPANetworkAdmin(netAdminAttrs);
				}
				else {
					netAdmins = netAdminFeature.EV_HasSPBNetworkAdmin(netAdminAttrs);
				}
			}
		}
		catch( Exception ex ) {
			JNfxLog.handleException(ex, "JNfxStorageSystemPropertiesGeneralPage._getNetAdmin");
		}
		return netAdmins;
	}

	private int getSecureUrlPort() {
		int secPort = -1;
		ICimom cimom = this.getInstanceName().getCimomCluster().getActiveCimom();
		if( null != cimom ) {
			int currPort = cimom.getSecurePort();
				// 80 and 443 map to 443, 2162 and 2163 map to 2163, and anything else keeps -1; a
				// missing active CIMOM also yields -1.
				switch( currPort ) {
					case 80:
					case 443: secPort = 443;
						break;
					case 2162:
					case 2163: secPort = 2163;
						break;
					default:    break;
				}
		}
		return secPort;
	}

	// Comparable interface method
	public int compareTo( Object rightHandSide) {
		// Null sorts before every device and equal instance names give 0; other names compare by
		// their string form, and an argument that is not a JEV_SPDevice throws ClassCastException.
		if (rightHandSide == null) { return(1); }
		JEV_SPDevice right = (JEV_SPDevice)rightHandSide;
		if ( getInstanceName().equals( right.getInstanceName()) ) {
			return 0;
		} else {
			return getInstanceName().toString().compareTo( right.getInstanceName().toString() );
		}
	}
}

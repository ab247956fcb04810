/*
 * Adapts a merged scope to power-off handling by branching on the system type that the merged
 * scope reports. Block systems are reached through the subsystem object of the first BLOCK child
 * scope. File systems are reached through the first FILE child scope. UNIFIED systems use both
 * sides for version checks and address collection, but the file side alone for the power-off
 * request itself. Managed state is pushed to every FxScope child and to the merged scope.
 */
package com.emc.navisphere.mergedScope.scope;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.poweroff.PowerOffOperator;
import com.emc.navisphere.mergedScope.poweroff.PowerOffableScope;
import com.emc.navisphere.mergedScope.poweroff.UnableToPowerOffException;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class MergedScopePowerOffOperator extends PowerOffOperator {

	private static final IFxCoreLogger LOGGER = 
		FxCoreLogManager.getCoreLogger(MergedScopePowerOffOperator.class.getName());

	/**
	 * Same object that was handed to super, kept with its concrete MergedScope type so that
	 * setScopeUnmanaged and the merged-scope queries can be called on it.
	 */
	private MergedScope mergedScope;

	public MergedScopePowerOffOperator(MergedScope scope) {
		super(scope);
		mergedScope = scope;
	}

	/**
	 * Only OFFARRAY is rejected; every other system type passes this check.
	 */
	protected boolean isSystemTypeSupported() {
		return mergedScope.getSystemType() != IMergedScopeSystemConnection.SystemType.OFFARRAY;
	}

	/**
	 * Any type not listed, such as OFFARRAY, stays false. For UNIFIED both sides must pass, and
	 * because of the short-circuit the block side is only queried when the file side has already
	 * passed.
	 */
	protected boolean isVersionAtLeastInyoWithPowerOff() {
		boolean supported = false;
		switch (mergedScope.getSystemType()) {
		case BASE:
		case BLOCKONLY:
			supported = isBlockVersionAtLeastInyoWithPowerOff(getBlockSystem());
			break;
		case FILEONLY:
			supported = isFileVersionAtLeastInyoWithPowerOff(getFileSystem());
			break;
		case UNIFIED:
			supported = isFileVersionAtLeastInyoWithPowerOff(getFileSystem()) &&
				isBlockVersionAtLeastInyoWithPowerOff(getBlockSystem());
			break;
		default:
			break;
		}
		return supported;
	}

	/**
	 * BASE and BLOCKONLY shut down through the block subsystem. FILEONLY and UNIFIED delegate to
	 * the file child scope, so UNIFIED sends no block request from here. Every other type throws
	 * with a localized message.
	 */
	protected void sendPowerOffRequest() throws UnableToPowerOffException {
		switch (mergedScope.getSystemType()) {
		case BASE:
		case BLOCKONLY:
			try {
				LOGGER.logalways("Sending power off request to Block Backend.");
				JEV_ERROR error = 
					JEV_SPSubsystemFactory.Create(getBlockSystem()).ShutdownAndPowerOff();
				// A failed result has its who, where and why logged, and the why text becomes the
				// exception message.
				if (!error.Success()) {
					String msg = "Power off process has failed..\n" +
						"\tWho:\t" + error.Who() + "\n" + 
						"\tWhere:\t" + error.Where() + "\n" +
						"\tWhy:\t" + error.Why();
					LOGGER.error(msg);
					throw new UnableToPowerOffException(error.Why());
				}
				LOGGER.logalways("Successfully sent power off request to Block Backend.");
			} catch (Exception e) {
				LOGGER.exception("Failed to send power off request to Block Backend.", e);
				throw new UnableToPowerOffException(e);
			}
			break;
		case FILEONLY:
		case UNIFIED:
			// The file child scope must implement PowerOffableScope, and its own powerOff carries
			// out the request.
			PowerOffableScope fileScope = (PowerOffableScope)getFileSystem();
			fileScope.powerOff();
			break;
		default:
			throw new UnableToPowerOffException(BUNDLE.getString("UNSUPPORTED_TYPE_MESSAGE"));
		}
	}

	/**
	 * Children that are not FxScope instances are skipped. The merged scope itself is updated
	 * last.
	 */
	protected void setManaged(boolean managed) {
		for (IFxScope scope : mergedScope.getAllChildrenScopes()) {
			if (scope instanceof FxScope) {
				((FxScope)scope).setScopeUnmanaged(managed);
			}
		}
		mergedScope.setScopeUnmanaged(managed);
	}

	/**
	 * UNIFIED gathers both the getCsAddress and the getSpAddresses results. A lookup that throws
	 * drops only its own part, so the set can come back partial or empty, and OFFARRAY always
	 * gives an empty set.
	 */
	protected Set<InetAddress> getChildAddresses() {
		Set<InetAddress> addresses = new HashSet();
		IMergedScopeSystemConnection.SystemType systemType = mergedScope.getSystemType();
		if (systemType == IMergedScopeSystemConnection.SystemType.FILEONLY
			|| systemType == IMergedScopeSystemConnection.SystemType.UNIFIED) {
			try {
				addresses.add(getCsAddress());
			} catch (Exception ignored) {}
		}
		if (systemType == IMergedScopeSystemConnection.SystemType.BASE
			|| systemType == IMergedScopeSystemConnection.SystemType.BLOCKONLY
			|| systemType == IMergedScopeSystemConnection.SystemType.UNIFIED) {
			try {
				addresses.addAll(getSpAddresses());
			} catch (Exception ignored) {}
		}
		return addresses;
	}

	/**
	 * Assumes at least one FILE child exists; an empty array makes the index access throw.
	 */
	private IFxScope getFileSystem() {
		return mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE)[0];
	}

	/**
	 * The first BLOCK child must be a NaviDomainMember, and its subsystem object is what both the
	 * JEV factory and NetUtil take.
	 */
	private INaviObject getBlockSystem() {
		return ((NaviDomainMember)mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK)[0]).getSubSystemObject();
	}

	/**
	 * The host part of the URL stored under SCOPE_URL is resolved by InetAddress.getByName, which
	 * may throw on an unknown host.
	 */
	private InetAddress getCsAddress() throws Exception {
        URL url = (URL)getFileSystem().getPropertyValue("SCOPE_URL");
		return InetAddress.getByName(url.getHost());
	}

	/**
	 * Only the first entry of each row is resolved. For example, three rows give up to three
	 * addresses, and equal entries collapse into one in the set.
	 */
	private Set<InetAddress> getSpAddresses() throws Exception {
		Set<InetAddress> addresses = new HashSet();
		@SuppressWarnings("deprecation")
		String[][] ips =
			NetUtil.getStorageSystemIPAddresses(getBlockSystem());
		for (String[] ipSet : ips) {
			addresses.add(InetAddress.getByName(ipSet[0]));
		}
		return addresses;
	}

}

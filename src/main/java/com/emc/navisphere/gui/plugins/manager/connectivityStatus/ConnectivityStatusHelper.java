/*
 * Drives the initiator connectivity tabs (mirror, host initiator and SAN copy): it opens the
 * initiator info and registration dialogs, deregisters an initiator after the user confirms, and
 * fills tree-table rows from target-map-entry records. onDeregister and onRefreshAll do their
 * remote work in an FxCoreSwingWorker's doInBackground and apply the results in done. The on*
 * handlers store the entry, feature and subsystem in fields that the deregister worker reads
 * later. _constructConfirmString must run before that worker starts, because it sets the title,
 * initiator name and type the worker uses. The remaining public helpers turn SP IDs, port types,
 * login state and iSCSI session data into display strings from resource bundles.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxConstants;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.plugins.manager.misc.InitiatorInfoDialog;
import com.emc.navisphere.gui.plugins.manager.misc.RegisterHBADialog;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;

import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JPanel;

public class ConnectivityStatusHelper {
	/**
	 * Logger keyed by the runtime class name, so a subclass logs under its own name.
	 */
	private IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger(this.getClass().getName());

	/**
	 * The last entry, feature and subsystem passed to an on* handler; each call overwrites them,
	 * and the deregister worker reads them after onDeregister has returned.
	 */
	private INaviObject _tme = null;
	private INaviObject _vaFeature = null;
	private INaviObject _subSystem = null;
	/**
	 * When true, deregistration may go ahead while the initiator is still logged in.
	 */
	private boolean _engineeringMode = false;
	/**
	 * Panel from the last onRefreshAll call, cast to the tab class that matches its tabID.
	 */
	private JPanel _panel = null;
	//reference of parent
	private JPanel _hostInitiatorPanel = null;
	/**
	 * Bundle for every user-visible string built here except the port type names.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	/**
	 * SPPortType value for an iSCSI port; it matches index 2 of the table in getPortType.
	 */
	private static final int ISCSI_PORT = 2;
	/**
	 * Capability code passed to doesCimomSupport; when supported, the virtual port, portal group
	 * and iSCSI session properties are fetched and shown.
	 */
	private static final int MPIO_SUPPORT = 13;

	/**
	 * Set by _constructConfirmString; the title is reused for every dialog in the deregister flow.
	 */
	private String _titleString = null;
	private String _initiatorName = null;
	private String _type = null;

	/**
	 * Tab identifiers compared with tabID in onRefresh and onRefreshAll; each of the three values
	 * picks one tab and model class.
	 */
	public static int _mirrorID = 1;
	public static int _hostInitiatorID = 2;
	public static int _sanCopyID = 3;

	/**
	 * Platform line separator, used to put message parts on separate lines.
	 */
	public final String NEW_LINE = System.getProperty("line.separator");

	/**
	 * Severity of the last deregister result, written in doInBackground and read in done to pick
	 * the dialog kind.
	 */
	MessageType msgType = null;

	private enum MessageType {
		isError,
		isSuccess, isWarning
	}

    /**
     * Joins several iSCSI session IPs or ISIDs into one cell.
     */
    private static final String ISCSI_ATTR_SEPERATOR = ",";

	/**
	 * Stores the objects and opens the modal info dialog; a failure while showing it is logged and
	 * not rethrown.
	 */
	public void onInitiatorInfo(INaviObject tme, INaviObject vaFeature,
			INaviObject subSystem, boolean engineeringMode) {
		_tme = tme;
		_vaFeature = vaFeature;
		_subSystem = subSystem;

		boolean newEngineeringMode = engineeringMode;

		InitiatorInfoDialog iid = new InitiatorInfoDialog(engineeringMode);

		try {
			// The dialog receives the feature, entry and subsystem in that order, which differs
			// from the order onRegister uses.
			iid.showModalWindow(new INaviObject[] { _vaFeature, _tme,
					_subSystem });
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Opens the registration dialog with the given host preselected; the host must be set before
	 * the modal call, which blocks until the dialog closes.
	 */
	public void onRegister(INaviObject tme, INaviObject selectedHost,
			INaviObject vaFeature, INaviObject subSystem) {
		_tme = tme;
		_vaFeature = vaFeature;
		_subSystem = subSystem;

		RegisterHBADialog registerDialog = new RegisterHBADialog(false);
		try {
			registerDialog.setSelectedHost(selectedHost);
			// The order here is feature, subsystem, entry.
			registerDialog.showModalWindow(new INaviObject[] { _vaFeature,
					_subSystem, _tme });
		} catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Asks for confirmation, then removes the entry on a worker thread, refreshes the subsystem,
	 * and reports a single result message.
	 */
	public void onDeregister(INaviObject tme, INaviObject vaFeature,
			INaviObject subSystem, Object node, boolean engineeringMode) {
		_tme = tme;
		_vaFeature = vaFeature;
		_subSystem = subSystem;
		_engineeringMode = engineeringMode;

		// Also sets _titleString, _initiatorName and _type, which the worker reads later.
		String confirmString = _constructConfirmString(node);
		// Final so the anonymous worker can fill it in doInBackground; done reads it afterwards.
		final Vector vectMessages = new Vector();

		// Proceed with the de-registration once confirmed
		if (JNfxMessageBox.showConfirmationMessage(confirmString,
				_titleString) == 16) {

			// The worker starts only when the confirmation dialog returns 16; any other result
			// leaves everything unchanged.
			FxCoreSwingWorker worker = new FxCoreSwingWorker(
					"ConnectivityStatusHelper::onDeregister") {

				@Override
				public Object doInBackground() {
					try {
						String msg;
						msg = "";
						// An entry already marked for deletion gets an error dialog and an early
						// return. That skips the subsystem Update below and leaves vectMessages
						// empty, so done shows nothing more.
						if (_tme.getMarkedForDeletion()) {
							msg = _rscMgr
									.getString("CONNECTIVITY_STATUS_STR_ERROR_DEREGISTER_FAILED");
							msg += NEW_LINE;
							msg += _rscMgr
									.getString("CONNECTIVITY_STATUS_STR_RECORD_ALREADY_DELETED");
							JNfxMessageBox.showErrorMessage(msg, _titleString);
							return null;
						}
						boolean isDefined = _tme.getPropertyByName("IsDefined")
								.getValue().getAsBool();
						boolean isLoggedIn = _tme
								.getPropertyByName("IsLoggedIn").getValue()
								.getAsBool();
						// Name and type joined by a space, used as argument {0} in every result
						// message.
						String initiatorName = ConnectivityStatusHelper.this
								.getInitiatorName()
								+ " "
								+ ConnectivityStatusHelper.this
										.getInitiatorType();
						// Only de-register a defined initiator that is not
						// logged in, unless in engineering mode.
						if ((isDefined == true && isLoggedIn == false)
								|| (isDefined == true && true == _engineeringMode)) {
							// RemoveTME takes no parameters; ErrorWrapper turns the returned value
							// into a success flag and a reason text.
							INaviValue value = _tme.executeMethod("RemoveTME",
									new Param[] {}, new ParamArrayList());
							ErrorWrapper ew = new ErrorWrapper(value);

							// Succeeded or not??
							if (false == ew.getSuccess()) {
								msg = _rscMgr
										.getString("CONNECTIVITY_STATUS_STR_ERROR_DEREGISTER_FAILED_FMT");
								MessageFormat msgFormat = new MessageFormat(msg);
								String error = ew.Why();
								// Argument {0} is the initiator name and type, {1} is the reason
								// from the wrapper.
								msg = msgFormat.format(new Object[] {
										initiatorName, error });
								vectMessages.addElement(msg);
								msgType = MessageType.isError;
							} else {
								msg = _rscMgr
										.getString("CONNECTIVITY_STATUS_STR_INFO_DEREGISTER_SUCCEEDED_FMT");
								msg = (new MessageFormat(msg))
										.format(new Object[] { initiatorName });
								vectMessages.addElement(msg);
								msgType = MessageType.isSuccess;

							}
						} else {
							// First, if initiator is not define.
							// Second, disable mode and initiator logged in.
							msg = _rscMgr
									.getString("CONNECTIVITY_STATUS_STR_ERROR_DEREGISTER_NOT_DONE_FMT");
							// Example: a defined initiator that is logged in while engineering
							// mode is off lands here and produces a warning.
							msg = (new MessageFormat(msg))
									.format(new Object[] { initiatorName });
							vectMessages.addElement(msg);
							msgType = MessageType.isWarning;
						}
					} catch (Exception e) {
						// Exceptions are only logged, so the subsystem Update below still runs.
						_logger.exception(e);
					}
					// Now, update the subsystem object.
					INaviActualParameter[] acParams = {};
					ParamArrayList pvalues = new ParamArrayList();
					// Runs outside the try block, after every outcome except the already-deleted
					// return, so an exception here is not caught in this method.
					_subSystem.executeMethod("Update", acParams, pvalues);
					return null;
				}

				@Override
				public void done() {
					// The result header is followed by Vector.toString, which wraps the single
					// message in brackets, for example "[message]".
					String msg = _rscMgr
							.getString("CONNECTIVITY_STATUS_STR_RESULT");
					msg = msg + vectMessages.toString();
					// Empty when the entry was already deleted or an exception came before any
					// message was added; then no dialog and no repaint.
					if (!vectMessages.isEmpty()) {

						switch (msgType) {
						case isSuccess:
							JNfxMessageBox.showMessage(msg, _titleString);
							break;

						case isError:
							JNfxMessageBox.showErrorMessage(msg,
									_titleString);
							break;

						case isWarning:
							if (JNfxMessageBox.showWarningMessage(msg,
									_titleString) == 16)
								break;
						}

						// Set through setHostInitiatorPanel; the cast requires that panel to be a
						// HostInitiatorTab.
						if (_hostInitiatorPanel != null) {
							((HostInitiatorTab) _hostInitiatorPanel).repaint();
						}
					}
				}

			};
			worker.execute();
		}
	}

	/**
	 * Updates one row of the tab's model. A leaf node holds a target-map entry whose state fills
	 * the status columns. A non-leaf node holds a server record, and only its storage group column
	 * is updated.
	 */
	public void onRefresh(Object node, final FolderTreeTableModel model,
			int tabID, final boolean withSgpColumn) {
		DefaultCoreMoreTreeModel.MoreModelTreeNode ftnode = null;

		// Any other node type is ignored.
		if (node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
			ftnode = (DefaultCoreMoreTreeModel.MoreModelTreeNode) node;
			if (ftnode.isLeaf()) {

				Object userObject = ((ExtendedUserObject) ftnode
						.getCoreTreeNode().getUserObject()).getObject();

				if (userObject instanceof CIMInstanceName) {
					final CIMInstanceName oTmeObject = (CIMInstanceName) userObject;
					// The object pool resolves the instance name into a live object; a null result
					// leaves the row untouched.
					INaviObject naviobject = ObjectPool.getInstance()
							.getOrCreateObject(oTmeObject);

					JEV_TargetMapEntry tme;

					if (null != naviobject) {
						// These properties are refreshed before the typed getters below read them.
						// The longer list adds the MPIO-only properties that getSPPortIDString,
						// getIsLoggedInString and getIscsiAttrString read.
						String[] tmePropsWithMPIO = {"SPPortID", "IsLoggedIn", "IsDefined", 
								"HBAPortWWN", "TargetWWN","ObjectType", 
								"SPPortID", "SPPortType", "VirtualPortID",  
								"PortalGroupID", "iSCSISessionID", "iSCSISessionIPAddr"};

						String[] tmePropsWithoutMPIO = {"SPPortID", "IsLoggedIn", "IsDefined", 
								"HBAPortWWN", "TargetWWN","ObjectType", 
								"SPPortID", "SPPortType"};

						if (_versionManager.doesCimomSupport(naviobject, MPIO_SUPPORT))
							naviobject.refreshProperties(tmePropsWithMPIO);
						else
							naviobject.refreshProperties(tmePropsWithoutMPIO);

						// Mirror tab: fixed columns 1 to 5, with no storage group column.
						if (tabID == ConnectivityStatusHelper._mirrorID) {
							try {
								tme = JEV_TargetMapEntryFactory.Create(naviobject);
								tme.SPPortID();
								getSPID(tme);

								boolean isActive = tme.IsDefined();
								String isActiveString = getIsDefinedString(isActive);
								((MirrorViewInitiatorTreeTabaleModel) model)
										.setValueAt(isActiveString, ftnode, 1);

								boolean isRegestered = tme.IsLoggedIn();
								String isRegesteredString = ConnectivityStatusHelper.this
										.getIsLoggedInString(isRegestered, tme);
								((MirrorViewInitiatorTreeTabaleModel) model)
										.setValueAt(isRegesteredString, ftnode, 2);

								String oPortString = ConnectivityStatusHelper.this
										.getSPPortIDString(tme);
								((MirrorViewInitiatorTreeTabaleModel) model)
										.setValueAt(oPortString, ftnode, 3);

								oPortString = ConnectivityStatusHelper.this
										.getPortType(tme);
								((MirrorViewInitiatorTreeTabaleModel) model)
										.setValueAt(oPortString, ftnode, 4);

								oPortString = ConnectivityStatusHelper.this
										.getIscsiAttrString(tme);
								((MirrorViewInitiatorTreeTabaleModel) model)
										.setValueAt(oPortString, ftnode, 5);

							} catch (Exception e) {
								_logger.exception(e);
							}
						} else if (tabID == ConnectivityStatusHelper._hostInitiatorID) {
							try {
								tme = JEV_TargetMapEntryFactory.Create(naviobject);
								tme.SPPortID();
								getSPID(tme);

								// Host tab: with a storage group column the status columns shift
								// right by one. Example: withSgpColumn true gives defined in 2,
								// logged in 3, port 4, type 5, iSCSI 6. The storage group cell
								// itself is written only for the parent server node.
								int offset = 1;
								if (withSgpColumn) {
									offset++;
								}

								boolean isActive = tme.IsDefined();
								String isActiveString = getIsDefinedString(isActive);
								((HostInitiatorTreeTableModel) model)
										.setValueAt(isActiveString, ftnode, offset++);

								boolean isRegestered = tme.IsLoggedIn();
								String isRegesteredString = ConnectivityStatusHelper.this
										.getIsLoggedInString(isRegestered, tme);
								((HostInitiatorTreeTableModel) model)
										.setValueAt(isRegesteredString, ftnode,
												offset++);

								String oPortString = ConnectivityStatusHelper.this
										.getSPPortIDString(tme);
								((HostInitiatorTreeTableModel) model)
										.setValueAt(oPortString, ftnode, offset++);

								oPortString = ConnectivityStatusHelper.this
									.getPortType(tme);		
								((HostInitiatorTreeTableModel) model)
										.setValueAt(oPortString, ftnode, offset++);

								oPortString = ConnectivityStatusHelper.this
										.getIscsiAttrString(tme);
								((HostInitiatorTreeTableModel) model)
										.setValueAt(oPortString, ftnode, offset++);
							} catch (Exception e) {
								_logger.exception(e);
							}

						} else if (tabID == ConnectivityStatusHelper._sanCopyID) {
							try {
								int offset = 1;
								tme = JEV_TargetMapEntryFactory.Create(naviobject);
								tme.SPPortID();
								getSPID(tme);

								// SAN copy tab: the leaf row gets its own storage group name in
								// column 1, taken from the entry's first virtual array.
								if (withSgpColumn) {
									JEV_VirtualArray oAArray[] = null;
									oAArray = tme
											.EV_HasVirtualArray(new String[] {
													"Name",
													"WWName" });
									INaviObject oArray = null;
									if (oAArray != null && oAArray[0] != null) {
										oArray = oAArray[0].getNaviObject();
										String oSGPString = ConnectivityStatusHelper.this
												.getSGPName(oArray);
										((SanCopyInitiatorTreeTableModel) model)
												.setValueAt(oSGPString, ftnode,
														offset);
									}
									// The offset moves past the storage group column even when no
									// array was found, so later columns keep their positions.
									offset++;
								}

								boolean isActive = tme.IsDefined();
								String isActiveString = getIsDefinedString(isActive);
								((SanCopyInitiatorTreeTableModel) model)
										.setValueAt(isActiveString, ftnode, offset++);

								boolean isRegestered = tme.IsLoggedIn();
								String isRegesteredString = ConnectivityStatusHelper.this
										.getIsLoggedInString(isRegestered, tme);
								((SanCopyInitiatorTreeTableModel) model)
										.setValueAt(isRegesteredString, ftnode,
												offset++);

								String oPortString = ConnectivityStatusHelper.this
										.getSPPortIDString(tme);
								((SanCopyInitiatorTreeTableModel) model)
										.setValueAt(oPortString, ftnode, offset++);

								oPortString = ConnectivityStatusHelper.this
										.getPortType(tme);
								((SanCopyInitiatorTreeTableModel) model).setValueAt(
										oPortString, ftnode, offset++);

								oPortString = ConnectivityStatusHelper.this
										.getIscsiAttrString(tme);
								((SanCopyInitiatorTreeTableModel) model).setValueAt(
										oPortString, ftnode, offset++);
							} catch (Exception e) {
								_logger.exception(e);
							}

						}

					}
				}
			}

			else // It is not a leaf node, so update only the SGP
			{
				Object userObject = ((ExtendedUserObject) ftnode
						.getCoreTreeNode().getUserObject()).getObject();

				if (userObject instanceof CIMInstanceName && withSgpColumn) {
					String oSGPString = null;
					final CIMInstanceName oTargetMapEntryRef = (CIMInstanceName) userObject;
					INaviObject naviobject = ObjectPool.getInstance()
							.getOrCreateObject(oTargetMapEntryRef);

					if (null != naviobject) {
						naviobject.refreshProperties(new String[] {
								"HostName", "IPAddress", "IsManaged",
								"IsReachable", "IsManuallyRegistered",
								"IsDMFArrayInitiatorRecord" });

						JEV_VirtualArray oAArray[] = null;
						// Only the first virtual array linked to the server is consulted.
						oAArray = JEV_ServerFactory.Create(naviobject)
								.EV_HasVirtualArray(new String[] {
										"Name",
										"WWName" });

						INaviObject oArray = null;
						if (oAArray != null && oAArray[0] != null) {
							oArray = oAArray[0].getNaviObject();
							oSGPString = getSGPName(oArray);
						}
						((HostInitiatorTreeTableModel) model).setValueAt(
								oSGPString, ftnode, 1);
					}

				}
			}

		}
	}

	/**
	 * Rebuilds a whole tab. cleanup and ConstructTreeTableModel run in doInBackground;
	 * initializationTreeTable and setInitiatorButtons run in done, after the model exists. An
	 * unknown tabID does nothing apart from storing the panel and subsystem.
	 */
	public void onRefreshAll(JPanel panel, int tabID, INaviObject subSystem) {
		_panel = panel;
		_subSystem = subSystem;

		if (tabID == ConnectivityStatusHelper._mirrorID) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker(
					"ConnectivityStatusHelper::populate Mirror tab") {
				@Override
				public Object doInBackground() {
					((MirrorViewInitiatorTab) _panel).cleanup();
					((MirrorViewInitiatorTab) _panel)
							.ConstructTreeTableModel(_subSystem);
					return null;
				}

				@Override
				public void done() {
					((MirrorViewInitiatorTab) _panel)
							.initializationTreeTable();
					((MirrorViewInitiatorTab) _panel).setInitiatorButtons();
				}
			};
			worker.execute();

		} else if (tabID == ConnectivityStatusHelper._hostInitiatorID) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker(
					"ConnectivityStatusHelper::populate Host tab") {
				@Override
				public Object doInBackground() {
					((HostInitiatorTab) _panel).cleanup();
					((HostInitiatorTab) _panel)
							.ConstructTreeTableModel(_subSystem);
					return null;
				}

				@Override
				public void done() {
					((HostInitiatorTab) _panel).initializationTreeTable();
					((HostInitiatorTab) _panel).setInitiatorButtons();
				}
			};
			worker.execute();

		} else if (tabID == ConnectivityStatusHelper._sanCopyID) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker(
					"ConnectivityStatusHelper::populate san copy tab") {
				@Override
				public Object doInBackground() {
					((SanCopyInitiatorTab) _panel).cleanup();
					((SanCopyInitiatorTab) _panel)
							.ConstructTreeTableModel(_subSystem);
					return null;
				}

				@Override
				public void done() {
					((SanCopyInitiatorTab) _panel).initializationTreeTable();
					((SanCopyInitiatorTab) _panel).setInitiatorButtons();
				}
			};
			worker.execute();
		}

	}

	/**
	 * Looks up the virtual array feature in the feature cache and refreshes its flag before
	 * reading it. Returns false when the feature is missing or any step throws.
	 */
	public boolean isAccessControlEnabled(INaviObject pObject) {
		boolean isAccessControlEnabled = false;

		try {

			INaviObject oVaFeature = SubsystemFeatureCacheManager
					.getInstance().getSubsystemFeatureByName(pObject,
							"EV_VirtualArrayFeature");

			if (oVaFeature != null) {
				oVaFeature
						.refreshProperties(new String[] { "IsAccessControlEnabled" });
				isAccessControlEnabled = oVaFeature.getPropertyByName(
						"IsAccessControlEnabled").getValue().getAsBool();
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
		return isAccessControlEnabled;
	}

	/**
	 * True when either of the two mirroring features is present; a null object gives false.
	 */
	public boolean getMirrorViewFeatureInfo(INaviObject pObject) {
		boolean enable = false;
		if (pObject != null) {
			SubsystemFeatureCacheManager manager = SubsystemFeatureCacheManager
					.getInstance();
			INaviObject naviPMFeature = manager.getSubsystemFeatureByName(
					pObject, "Navi_PMFeature");
			INaviObject naviSyncFeature = manager.getSubsystemFeatureByName(
					pObject, "Navi_SyncFeature");
			if (naviPMFeature != null || naviSyncFeature != null) {
				enable = true;
			}
		}
		return enable;
	}

	/**
	 * True only when the SAN copy feature is present; a null object gives false.
	 */
	public boolean getSanCopyFeatureInfo(INaviObject pObject) {
		boolean enable = false;
		if (pObject != null) {
			SubsystemFeatureCacheManager manager = SubsystemFeatureCacheManager
					.getInstance();
			INaviObject naviSCFeature = manager.getSubsystemFeatureByName(
					pObject, "NaviSC_SCFeature");
			if (naviSCFeature != null) {
				enable = true;
			}
		}
		return enable;
	}

	/**
	 * Returns the group's name, or the "none assigned" text when its WWN matches the management or
	 * default WWN constant. Returns null if the wrapper is not created or an exception comes
	 * before the name is read.
	 */
	public String getSGPName(INaviObject navobject) {
		JNfxResourceManager _res = new JNfxResourceManager("ConnectivityStatusRsc");
		String sgpName = null;
		JEV_VirtualArray oSGP = null;

		try {
			oSGP = JEV_VirtualArrayFactory.Create(navobject);
			if (oSGP != null) {
				sgpName = oSGP.Name();

				String SGPWwn = oSGP.WWName();
				if (SGPWwn.equalsIgnoreCase(JNfxConstants.STR_MANAGEMENT_WWN)
						|| SGPWwn.equalsIgnoreCase(JNfxConstants.STR_DEFAULT_WWN)) {
					sgpName = _res
							.getString("STORAGE_GROUP_NONE_ASSIGNED");
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
		return sgpName;
	}

	/**
	 * Scans the conduits in order and stops at the first real group name. Example: [default-WWN
	 * group, "SG1"] first sets the "none assigned" text, then breaks on "SG1" and returns "SG1".
	 * If every entry is a placeholder the text is returned; a null or empty array gives null.
	 */
	public String getSGPName(INaviObject[] oASGAccessConduits) {

		JNfxResourceManager _res = new JNfxResourceManager("ConnectivityStatusRsc");
		String resValue = _res
				.getString("STORAGE_GROUP_NONE_ASSIGNED");

		String sgpName = null;
		JEV_VirtualArray oAssignedSGs = null;

		if (oASGAccessConduits != null) {
			for (int i = 0; i < oASGAccessConduits.length; ++i) {
				INaviObject oASGAccessConduit = oASGAccessConduits[i];
				if (oASGAccessConduit != null) {
					try {
						oAssignedSGs = JEV_VirtualArrayFactory
								.Create(oASGAccessConduit);
						if (oAssignedSGs != null) {
							sgpName = oAssignedSGs.Name();

							String SGPWwn = oAssignedSGs.WWName();
							if (SGPWwn
									.equalsIgnoreCase(JNfxConstants.STR_MANAGEMENT_WWN)
									|| SGPWwn
											.equalsIgnoreCase(JNfxConstants.STR_DEFAULT_WWN)) {
								sgpName = resValue;
							}
							if (sgpName != null && false
									== sgpName.equals(resValue)) {
								break;
							}
						}
					} catch (Exception e) {
						_logger.exception(e);
					}
				}
			}
		}
		return sgpName;
	}
	
	/**
	 * Defaults to the No text; with a null entry only the flag decides. For a logged-in iSCSI
	 * entry with MPIO support the session count is shown. Example: 3 session IDs format
	 * YES_WITH_NUM with 3. If reading the port type fails, the result stays No.
	 */
	public String getIsLoggedInString(boolean bIsLoggedIn, JEV_TargetMapEntry tme) {
		String strIsLoggedIn = _rscMgr.getString("CONNECTIVITY_STATUS_STR_NO");

		if (tme == null) {
			if (bIsLoggedIn == true) {
				strIsLoggedIn = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES");
			}
		} else {
			try {		
				if (bIsLoggedIn) {
					if(_versionManager.doesCimomSupport(tme.getNaviObject(), MPIO_SUPPORT) && ISCSI_PORT == (int) tme.SPPortType()) {
						// The count stays 1 when the session array is null or cannot be read, so
						// the numbered form is still used.
						int sessionNum = 1;
						try {
							long[] sessions = tme.iSCSISessionID(); 
							if (sessions != null) {
								sessionNum = sessions.length;
							}
						} catch (Exception e) {
							_logger.exception("Getting number of iSCSI sessions:", e);
						}
						if (0 == sessionNum) {
							// no sessions reported: display without a session count
							strIsLoggedIn = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES");
						} else {
							String strIsLoggedInWithNum = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES_WITH_NUM");
							strIsLoggedIn = (new MessageFormat(strIsLoggedInWithNum)).format(new Object[] { sessionNum });
						}
					} else {
						strIsLoggedIn = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES");
					}
				}
			} catch (Exception e) {
				_logger.exception("Getting SPPortType:", e);
			}
		}	

		return strIsLoggedIn;
	}

	public String getIsDefinedString(boolean bIsDefined) {
		String strIsDefined = null;

		if (bIsDefined == true) {
			strIsDefined = _rscMgr.getString("CONNECTIVITY_STATUS_STR_YES");
		} else {
			strIsDefined = _rscMgr.getString("CONNECTIVITY_STATUS_STR_NO");
		}

		return strIsDefined;
	}

	/**
	 * Returns the SPID of the first SP port linked to the entry, fetching only that property, or
	 * -1 when there is no port or the lookup throws.
	 */
	public long getSPID(JEV_TargetMapEntry tme) {
		long sppid = -1;
		try {
			JEV_SPPort[] oPorts = null;			
			oPorts = tme.EV_HasSPPort(new String[] {
					"SPID",});
			if (oPorts != null && oPorts[0] != null) {
				sppid = oPorts[0].SPID();
			}

		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "get sp ID error", e);
		}
		return sppid;
	}
	
	@Deprecated
	public String getSPPortIDString(long pisptTmePortID, long SPID) {
		String msg = null;
		String strSP = null;

		if (SPID == 1) {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_A");
		} else if (SPID == 2) {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_B");
		} else {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_UNK");
		}

		String oValue = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_TARGET_ID_FMT");
		MessageFormat oFormat = new MessageFormat(oValue);
		msg = oFormat.format(new Object[] { strSP,
				String.valueOf(pisptTmePortID / 2) });
		
		return msg;
	}
	
	/**
	 * Reads the SPID itself and, for iSCSI ports with MPIO support, the virtual port. Example:
	 * SPID 2, port ID 6 and virtual port 0 format to SP B, port 3, virtual port 0. Returns an
	 * empty string for a null entry or when the port reads fail.
	 */
	public String getSPPortIDString(JEV_TargetMapEntry tme) {
		String msg = "";
		if (tme == null) {
			_logger.log(FxCoreLevel.ERROR, "Empty TME object is passed in."); 
			return msg;
		}		
		
		String strSP = null;

		long SPID = getSPID(tme);
		long SPPortID = -1;
		long VirtualPortID = -1;
		try {
			SPPortID = tme.SPPortID();
			if (_versionManager.doesCimomSupport(tme.getNaviObject(), MPIO_SUPPORT) && 
					ISCSI_PORT == (int) tme.SPPortType()) {
				VirtualPortID = tme.VirtualPortID();
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "get physical/virtual port ID error", e); 
			return msg;
		}

		if (SPID == 1) {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_A");
		} else if (SPID == 2) {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_B");
		} else {
			strSP = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_SP_UNK");
		}

		long portID = SPPortID / 2;
		
		// -1 means the virtual port was not read, so the format without a virtual port is used.
		if (VirtualPortID != -1) {
			String oValue = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_TARGET_ID_FMT_VPORT");
			MessageFormat oFormat = new MessageFormat(oValue);
			msg = oFormat.format(new Object[] { strSP,
					String.valueOf(portID), VirtualPortID });			
		} else {
			String oValue = _rscMgr
					.getString("CONNECTIVITY_STATUS_STR_TARGET_ID_FMT");
			MessageFormat oFormat = new MessageFormat(oValue);
			msg = oFormat.format(new Object[] { strSP,
					String.valueOf(portID) });
		}
		
		return msg;
	}
	
	/**
	 * Builds the name table on every call and indexes it by SPPortType: 0 and 4 unknown, 1 fibre,
	 * 2 iSCSI, 3 FCoE. An out-of-range value such as 7 is logged and falls back to index 0. Other
	 * failures return null.
	 */
	public String getPortType(JEV_TargetMapEntry tme) {
		final String[] strPortType = new String[5]; 
		int index = 0;
		
		// Array index matches the SPPortType value
		JNfxResourceManager portResources = new JNfxResourceManager("PortPropertiesRsc"); 
		strPortType[index++] = portResources.getString("PORT_STR_PORT_TYPE_UNKNOWN");
		strPortType[index++] = portResources.getString("PORT_STR_PORT_TYPE_FIBRE");
		strPortType[index++] = portResources.getString("PORT_STR_PORT_TYPE_ISCSI");
		strPortType[index++] = portResources.getString("PORT_STR_PORT_TYPE_FCOE");
		strPortType[index++] = portResources.getString("PORT_STR_PORT_TYPE_UNKNOWN");
		
		String type = null;
		
		try {
			// The long value is narrowed to int before indexing.
			int portTypeValue = (int)tme.SPPortType();
			try {
				type = strPortType[portTypeValue];
			} catch (ArrayIndexOutOfBoundsException e) {
				_logger.exception(e);
				type = strPortType[0];
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "get sp port type error", e);
		}
		
		return type;
	}
	
	/**
	 * Non-empty only for a logged-in iSCSI entry with MPIO support. Any exception while reading or
	 * formatting leaves the empty string, since msg is assigned only by the last step.
	 */
	public String getIscsiAttrString(JEV_TargetMapEntry tme) {
		String msg = "";
		if (tme == null) {
			_logger.log(FxCoreLevel.ERROR, "Empty TME object is passed in.");
			return msg;
		}		
		
		long portalGroupID = -1;
		long[] sessionIDs = {};
		String[] sessionIPs = {};		
		
		int portTypeValue = 0;
		boolean isLoggedIn = false;
		try {
			portTypeValue = (int)tme.SPPortType();
			isLoggedIn = tme.IsLoggedIn();
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Get login SPPort type or status error", e);
			return msg;
		}
		
		if (_versionManager.doesCimomSupport(tme.getNaviObject(), MPIO_SUPPORT) &&
				ISCSI_PORT == portTypeValue && isLoggedIn) {
			try {
				portalGroupID = tme.PortalGroupID();
				sessionIDs = tme.iSCSISessionID();
				sessionIPs = tme.iSCSISessionIPAddr();
			
				String attrUnknown = _rscMgr
						.getString("CONNECTIVITY_STATUS_STR_ISCSI_ATTRIBUTE_UNKNOWN");
				// A portal group ID of 0 or below shows the unknown text.
				String portalID = portalGroupID > 0 ? String.valueOf(portalGroupID) : attrUnknown; 
				String portalIPs = attrUnknown;
				String isidStrings = attrUnknown;
				
				// Sessions are listed only when both arrays exist and have equal length, so each
				// ISID lines up with its IP; otherwise both cells keep the unknown text.
				if (sessionIDs != null && sessionIPs != null && sessionIDs.length == sessionIPs.length) {
					int sessions = sessionIDs.length;
					String[] isids = new String[sessions];
					
					for (int i = 0; i < sessions; i++) {
						isids[i] = InitiatorHelper.getISIDMessage(sessionIDs[i]);
					}
					
					portalIPs = StringUtility.join(sessionIPs, ISCSI_ATTR_SEPERATOR);
					isidStrings = StringUtility.join(isids, ISCSI_ATTR_SEPERATOR);
				}
				
				String oValue = _rscMgr
						.getString("CONNECTIVITY_STATUS_STR_ISCSI_ATTRIBUTE");
				MessageFormat oFormat = new MessageFormat(oValue);
				// Format arguments are {0} portal group, {1} ISIDs and {2} session IPs.
				msg = oFormat.format(new Object[] { portalID, isidStrings, portalIPs });			
			} catch (Exception e) {
				_logger.exception("Get iSCSI session ID/IP/portal group ID", e);
			}
		}
		
		return msg;		
	}
	
	/**
	 * Always sets the dialog title. Name and type are read only from a tree node, whose display
	 * builder must be an InitiatorNodeDisplayBuilder; for any other node they keep their previous
	 * values and the warning text is returned alone.
	 */
	private String _constructConfirmString(Object node) {

		String oValue = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_WARNING_DEREGISTER_INITIATOR");

		_titleString = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE");

		ICoreDisplayBuilder dispBldr = null;

		if (node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
			dispBldr = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) node)
					.getDisplayBuilder();

			_initiatorName = ((InitiatorNodeDisplayBuilder) dispBldr)
					.getInitiatorName();

			_type = ((InitiatorNodeDisplayBuilder) dispBldr).getType();

			oValue += _initiatorName + " " + _type + NEW_LINE;
		}

		return oValue;
	}

	private String getInitiatorName() {
		return _initiatorName;
	}

	private String getInitiatorType() {
		return _type;
	}

	/**
	 * Needed for the repaint after deregistration; the panel must be a HostInitiatorTab or that
	 * cast fails.
	 */
	public void setHostInitiatorPanel(JPanel pHostInitiatorPanel) {
		_hostInitiatorPanel = pHostInitiatorPanel;
	}
}

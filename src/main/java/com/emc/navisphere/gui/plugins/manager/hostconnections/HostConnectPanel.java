/*
 * Builds a tree table of storage groups and their host initiators for one server object, and
 * reconnects the initiators found under management storage groups. ConstructTreeTableModel stacks
 * a populated XML model under sorted and filtered wrappers and a host-connection tree-table model
 * capped at DEFAULT_MAX_CHILDREN children, and initializationTreeTable installs that model in the
 * scroll pane. onRefreshAll runs both in that order through a background worker.
 * enableDisableButton caches per-storage lists from getSGList in _connectedVAs, which onReconnect
 * later reads to decide, for each management group, whether to rewire its initiators. Results and
 * failures collect in _errorMsgBuf and errorCount, are shown when the worker finishes, and the
 * panel then refreshes.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;
import com.emc.navisphere.gui.plugins.utilities.InitiatorOptionsWrapper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Listens to its own selection manager and to key events from the tree table; almost every field
 * below stays null until ConstructTreeTableModel has run.
 */
public class HostConnectPanel extends JPanel implements
		ICoreSelectionChangeListener, KeyListener {
	/**
	 * Owning dialog: its first button is disabled and enabled here, and it supplies the title and
	 * is closed when no rows load.
	 */
	private UpdateHostConnectionsDialog _parentDialog = null;
	private JNfxTreeTable _treeTable = null;
	/**
	 * Storage-group name that marks the groups onReconnect acts on; groups with any other name are
	 * skipped.
	 */
	private static String STR_MANAGEMENT = "~management";
	private static String STR_DEFAULT_TARGET_WWN = "60:06:01:60:00:00:00:00:00:00:00:00:00:00:00:03";
	/**
	 * Initiator options last read by _changeInitiatorWire, replaced on every call.
	 */
	InitiatorOptionsWrapper options = null;
	private JTree _tree = null;
	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"HostConnections");
	/**
	 * Summary text for one reconnect run: created at the start of the worker, appended to by the
	 * helpers, and set to null after the result is shown, so the helpers may only run inside that
	 * window.
	 */
	private StringBuffer _errorMsgBuf = null;
	/**
	 * Failures counted during a reconnect; any value above zero makes done show an error box
	 * instead of an information box.
	 */
	private int errorCount = 0;
	private TreeTableCellRenderer _renderer = null;
	private DefaultCoreSelectionManager _selectionMgr = null;
	private IFxCoreLogger _logger = null;
	private HostConnectionInitiatorTreeTableModel _treeTableModel = null;
	private NodeSelectionListener _mouseListener = new NodeSelectionListener();
	/**
	 * Root of the wrapped tree model, captured after construction and read by the refresh check
	 * and by onReconnect.
	 */
	private TreeNode _root = null;
	private INaviObject _server = null;
	/**
	 * Static, so the value read from the runtime property in ConstructTreeTableModel is shared by
	 * every instance.
	 */
	private static int DEFAULT_MAX_CHILDREN = 500;

	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane = new JScrollPane();
	/**
	 * Storage name to a Vector of objects, refreshed by enableDisableButton; a vector of exactly
	 * one entry is the only case onReconnect rewires.
	 */
	Hashtable _connectedVAs = new Hashtable();

	public final String NEW_LINE = System.getProperty("line.separator");

	/**
	 * Only lays out an empty scroll pane; the tree table is built later by ConstructTreeTableModel
	 * or onRefreshAll.
	 */
	public HostConnectPanel(UpdateHostConnectionsDialog parentDialog) {
		_parentDialog = parentDialog;

		try {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
			jbInit();
		} catch (Exception e) {
			_logger.exception(e);
		}

	}

	void jbInit() {
		jScrollPane.getViewport().setBackground(Color.WHITE);
		this.setLayout(borderLayout1);
		this.add(jScrollPane, BorderLayout.CENTER);
	}

	/**
	 * The sorted model receives the tree-table model as its comparator only after that model
	 * exists, since the tree-table model is built on top of the sorted one. Any exception is
	 * logged and can leave the fields partly set.
	 */
	public void ConstructTreeTableModel(INaviObject server) {
		try {
			_server = server;
			final String pathToNodes = "/treetable/hosconnection/nodes/hostconnectiontreetablenodes.xml";
			String treeTableDisplayBuilderSpec = "treetable/hosconnection/treetabledisplaybuilder";
			// The current value is the default, so a missing property keeps 500 or whatever an
			// earlier call read.
			DEFAULT_MAX_CHILDREN = JNfxRunEnvironment.getRuntimeProperty(
					"MoreModelDefaultMaxAllowedChildren",
					DEFAULT_MAX_CHILDREN);

			FolderTreeTableXMLModel lazyModel = new FolderTreeTableXMLModel(
					server, pathToNodes, treeTableDisplayBuilderSpec);
			JnfxPopulatedTreeModel jnfxPopulatedTreeModel = lazyModel
					.getPopulatedModel();

			DefaultCoreSortedTreeModel sortedTreeModel = new DefaultCoreSortedTreeModel(
					jnfxPopulatedTreeModel);
			DefaultCoreFilteredTreeModel filteredTreeModel = new DefaultCoreFilteredTreeModel(
					sortedTreeModel);
			filteredTreeModel.addFilter(new InitiatorFilter(server));

			_treeTableModel = new HostConnectionInitiatorTreeTableModel(
					filteredTreeModel, DEFAULT_MAX_CHILDREN);
			_treeTable = new JNfxTreeTable();
			// The selection manager works on the core model beneath the table model and reports
			// changes back to this panel.
			_selectionMgr = new DefaultCoreSelectionManager(_treeTableModel
					.getCoreModel());
			_selectionMgr.addSelectionListener(this);
			_treeTableModel.setSelectionManager(_selectionMgr);

			_treeTable.addKeyListener(this);
			_treeTable.addMouseListener(_mouseListener);

			_renderer = new TreeTableCellRenderer(_selectionMgr,
					_treeTableModel, _treeTable, jScrollPane, this
							.getRootPane());
			_treeTable.setTreeTableCellRenderer(_renderer);
			_treeTable.setModel(_treeTableModel);

			_tree = _treeTable.getTree();

			ICoreIDTreeModel model = _treeTableModel.getCoreModel();

			sortedTreeModel.setComparator(_treeTableModel);
			model.expand((ICoreIDTreeNode) model.getRoot());
			_root = (TreeNode) _treeTableModel.getRoot();

		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	/**
	 * Asks the renderer to expand paths under the model root between the two levels; does nothing
	 * before the model and renderer are built.
	 */
	public void expandTree(int fromLevel, int toLevel) {
		if (_treeTableModel != null && _renderer != null) {
			TreeNode root = (TreeNode) _treeTableModel.getRoot();
			TreePath rootPath = new TreePath(root);
			_renderer.expandPath(rootPath, fromLevel, toLevel);
		}
	}

	/**
	 * Initialize the Initiator Tree table.
	 */
	public void initializationTreeTable() {
		// Six localized titles, one per column; _treeTableModel must already exist, so this runs
		// after ConstructTreeTableModel.
		String[] columnTitles = { _rscMgr
				.getString("HOST_CONNECTIONS_STR_HOST_INITIATORS"),
				_rscMgr.getString("HOST_CONNECTIONS_STR_IS_REGISTERED"),
				_rscMgr.getString("HOST_CONNECTIONS_STR_IS_LOGGED_IN"),
				_rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_ID"),
				_rscMgr.getString("HOST_CONNECTIONS_STR_SP_PORT_TYPE"),
				_rscMgr.getString("HOST_CONNECTIONS_STR_SUBSYSTEM_NAME") };

		_treeTableModel.setHeader(columnTitles);

		expandTree(2, 2);
		_treeTable.setModel(_treeTableModel);
		jScrollPane.getViewport().add(_treeTable);
		_treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Set the column widths. Width is specified in percentages so we
		// calculate that.
		int colInitiators = jScrollPane.getViewport().getWidth();
		// Example with a viewport 1000 pixels wide: 500 goes to column 0, the remaining 500 gives
		// 100 to each of columns 1 to 4 and 200 to column 5. A viewport not yet laid out has width
		// zero, which makes every width zero.
		int colRegistered = (int) (colInitiators * 0.5);
		colInitiators = colInitiators - colRegistered;
		int colLoggedIn = (int) (colInitiators * 0.2);
		int colTargetId = (int) (colInitiators * 0.2);
		int colTargetIP = (int) (colInitiators * 0.2);
		int colTargetName = (int) (colInitiators * 0.2);
		int colTargetNodeName = (int) (colInitiators * 0.4);

		_treeTable.setColWidth(0, colRegistered);
		_treeTable.setColWidth(1, colLoggedIn);
		_treeTable.setColWidth(2, colTargetId);
		_treeTable.setColWidth(3, colTargetIP);
		_treeTable.setColWidth(4, colTargetName);
		_treeTable.setColWidth(5, colTargetNodeName);
		_treeTable.setColumnSelectionAllowed(false);
		// Hides the root so its children form the top rows, with handles to open them.
		_treeTable.getTree().setRootVisible(false);
		_treeTable.getTree().setShowsRootHandles(true);

		// Sets the dialog's first button from the group lists of the model just installed.
		enableDisableButton();
	}

	/**
	 * Closes the renderer, then walks down the wrapper chain through getBaseModel calling cleanup
	 * on each wrapper, then on the innermost core model, and last on the selection manager.
	 */
	public void cleanup() {
		if (_renderer != null) {
			_renderer.close();
		}

		if (_treeTableModel != null) {
			Object model = _treeTableModel;
			while (model instanceof ICoreWrappingTreeModel) {
				((ICoreWrappingTreeModel) model).cleanup();
				model = ((ICoreWrappingTreeModel) model).getBaseModel();
			}

			if (model instanceof ICoreIDTreeModel) {
				((ICoreIDTreeModel) model).cleanup();
			}
		}

		if (_selectionMgr != null) {
			_selectionMgr.cleanup();
		}
	}

	/**
	 * Refresh the Host Connection Dialog.
	 */
	public void onRefreshAll() {
		// Tears down the current models before they are rebuilt.
		cleanup();


		FxCoreSwingWorker task;
		// The model is constructed in doInBackground and the table is installed in done, which
		// follows it.
		task = new FxCoreSwingWorker(
				"ConnectivityStatusHelper::populate Mirror tab") {
			@Override
			public Object doInBackground() {
				ConstructTreeTableModel(_server);
				return null;
			}

			public void done() {
				initializationTreeTable();
				Object[] nodes = _getChildrenForRoot(_root);
				// A root without children means no rows loaded; the dialog reports an error and
				// closes.
				if (nodes.length <= 0) {
					JNfxMessageBox.showErrorMessage(_rscMgr
							.getString("HOST_CONNECTIONS_UNKNOWN_IP_ERROR"),
							_parentDialog.getTitleString());
					_parentDialog.closeWindow();
				}
			}
		};
		task.execute();

	}

	/**
	 * Registered only on the tree table in ConstructTreeTableModel, so _renderer exists whenever
	 * these run.
	 */
	public void keyTyped(KeyEvent event) {
		_renderer.keyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		_renderer.keyPressed(event);
	}

	public void keyReleased(KeyEvent event) {
		_renderer.keyReleased(event);
	}

	public void selectionChanged(TreePath path) {
	}

	/**
	 * Disables button 0, then enables it if any storage name maps to a vector of exactly one
	 * entry; lists of sizes 2 and 1 enable it, sizes 0 and 3 leave it off. Also refreshes
	 * _connectedVAs for onReconnect.
	 */
	public void enableDisableButton() {
		if (_parentDialog != null) {
			_parentDialog._buttonArray[0].setEnabled(false);

			if (_treeTableModel != null) {
				_connectedVAs = _treeTableModel.getSGList();

				Enumeration e = _connectedVAs.elements();
				while (e.hasMoreElements()) {
					Vector sgs = (Vector) e.nextElement();
					if (sgs.size() == 1) {
						_parentDialog._buttonArray[0].setEnabled(true);
						break;
					}
				}
			}
		}
	}

	/**
	 * Reconnects the initiators of the management storage groups after
	 * the user confirms.
	 */
	public void onReconnect() {
		// For each management group under the root, the cached list for its storage name decides
		// the case. One entry: each initiator child is rewired to that virtual array, then the
		// subsystem is polled. Several entries: a message is added but not counted. No list or an
		// empty one: a message is added and counted.
		FxCoreSwingWorker initiatorAccessWorker = new FxCoreSwingWorker() {
			public Object doInBackground() {
				// The counter and buffer are reset inside the worker at the start of each run.
				errorCount = 0;

				INaviObject selectedHostInitiator = null;
				INaviObject vol = null;
				String[] cls = null;

				_errorMsgBuf = new StringBuffer();

				if (_root != null) {
					Object[] children = _getChildrenForRoot(_root);

					if (children != null) {
						for (int i = 0; i < children.length; ++i) {
							// Only MoreModelTreeNode children are examined, and their display
							// builder is cast to StorageGroupNodeDisplayBuilder without a check.
							if (children[i] instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
								ICoreDisplayBuilder db = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) children[i])
										.getDisplayBuilder();
								String storageName = ((StorageGroupNodeDisplayBuilder) db)
										.getStorageName();
								String SGName = ((StorageGroupNodeDisplayBuilder) db)
										.getSGName();
								INaviObject subSystem = ((StorageGroupNodeDisplayBuilder) db)
										.getSubSystem();
								JEV_VirtualArrayFeature va = JEV_VirtualArrayFeatureFactory
										.Create(((StorageGroupNodeDisplayBuilder) db)
												.getVAFeature());

								if (SGName.equals(STR_MANAGEMENT)) {
									Vector vas = (Vector) _connectedVAs
											.get(storageName);

									if (vas != null && vas.size() == 1) {
										INaviObject va_feature = (INaviObject) vas
												.get(0);
										JEV_VirtualArray jnfVA = JEV_VirtualArrayFactory
												.Create(va_feature);

										// Without the feature from the display builder, neither
										// the initiators are rewired nor the subsystem polled.
										if (va != null) {

											Object[] internalChildren = _getChildren(children[i]);

											for (int j = 0; j < internalChildren.length; ++j) {
												if (internalChildren[j] instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
													DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode) internalChildren[j];
													if (node
															.getCoreTreeNode()
															.getUserObject() instanceof ExtendedUserObject) {
														CIMInstanceName obj = (CIMInstanceName) ((ExtendedUserObject) node
																.getCoreTreeNode()
																.getUserObject())
																.getObject();
														// The pooled object is fetched by its instance name,
														// and its properties are loaded when empty so the
														// target map entry wrapper reads filled-in values.
														INaviObject naviObj = ObjectPool
																.getInstance()
																.getOrCreateObject(
																		obj);
														if (naviObj
																.getProperties() == null
																|| naviObj
																		.getProperties().length <= 0) {
															naviObj
																	.refreshProperties(null);
														}
														JEV_TargetMapEntry target_map_entry = JEV_TargetMapEntryFactory
																.Create(naviObj);

														// Only the first host initiator port of each map
														// entry is rewired.
														JEV_HBAPort[] HBAPorts = target_map_entry
																.EV_HasHostInitiatorPort(cls);
														if (HBAPorts != null && HBAPorts.length > 0) {
															JEV_HBAPort port = HBAPorts[0];
															_changeInitiatorRecordsWire(
																	target_map_entry,
																	port, jnfVA, va);
														}
													}
												}
											}

											// A failed poll is only logged and does not count as
											// an error.
											try {
												SubsystemInfo
														.pollSubsystem(subSystem);
											} catch (Exception e) {
												_logger
														.error("Exception:"
																+ e
																		.getMessage());
											}
										}

									} else if (vas != null && vas.size() > 1) {
										String detMsg = _rscMgr
												.getString("HOST_CONNECTIONS_STR_RECONNECT_RETURN");
										MessageFormat form = new MessageFormat(
												detMsg);
										String errMsg = _rscMgr
												.getString("HOST_CONNECTIONS_RECONNECT_MULITPLE_SG_ERROR");
										String msg = form.format(new Object[] {
												storageName, SGName, errMsg });
										_errorMsgBuf.append(msg);
									} else {
										String detMsg = _rscMgr
												.getString("HOST_CONNECTIONS_RECONNECT_NO_SG_ERROR");
										MessageFormat form = new MessageFormat(
												detMsg);
										String msg = form
												.format(new Object[] { storageName });
										_errorMsgBuf.append(msg);
										errorCount++;
									}
								}
							}
						}
					}
				}
				return null;
			}

			public void done() {
				// Any counted failure shows the whole buffer as an error; otherwise non-empty
				// buffer text, such as per-initiator success lines or the multiple-group note,
				// replaces the plain success text.
				if (errorCount > 0) {
					JNfxMessageBox.showErrorMessage(_errorMsgBuf.toString(),
							_rscMgr
									.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE"));
				} else {
					String detMsg = _rscMgr
							.getString("HOST_CONNECTIONS_STR_SUCCESS");

					if (!_errorMsgBuf.toString().equals("")) {
						detMsg = _errorMsgBuf.toString();
					}

					JNfxMessageBox
							.showMessage(
									detMsg,
									_rscMgr
											.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE"));
				}

				// Restores the button and cursor set before execute, clears the buffer, then
				// refreshes, which runs enableDisableButton again on the new model.
				_parentDialog._buttonArray[0].setEnabled(true);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				_errorMsgBuf = null;
				onRefreshAll();
			}
		};

		// The worker runs only after confirmation; meanwhile the button stays disabled and the
		// wait cursor shows until done.
		if (_confirmReconnect()) {
			_parentDialog._buttonArray[0].setEnabled(false);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			initiatorAccessWorker.execute();

		} else {
			_parentDialog._buttonArray[0].setEnabled(true);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Joins three resource strings into the prompt and returns true only when the dialog returns
	 * 16.
	 */
	private boolean _confirmReconnect() {
		String sStr = _rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_HOST_FORMAT");

		StringBuffer text = new StringBuffer(sStr);

		text.append(_rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_RECONNECT_WARNING"));
		text.append(_rscMgr.getString("HOST_CONNECTIONS_STR_CONFIRM_CONSISTENT_SETTINGS_WARNING"));

		String titleText = _rscMgr.getString("HOST_CONNECTIONS_RECONNECT_INITIATORS_TITLE");

		int val = JNfxMessageBox.showConfirmationMessage(text.toString(),
				titleText);

		if (val == 16) {
			return true;
		}

		return false;
	}

	/**
	 * Copies the children of a wrapping tree node into an array sized by getChildCount; a node of
	 * any other type gives null.
	 */
	private Object[] _getChildren(Object node) {
		Object[] x = null;
		if (node instanceof DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) {
			DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode treeNode = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) node;
			Enumeration originalChildren = treeNode.children();
			x = new Object[treeNode.getChildCount()];
			int i = 0;

			while (originalChildren.hasMoreElements()) {
				x[i++] = originalChildren.nextElement();
			}
		}

		return x;
	}

	/**
	 * Same copy for any TreeNode: null for null or non-TreeNode input, an empty array for a leaf.
	 */
	private Object[] _getChildrenForRoot(Object node) {
		Object[] x = null;
		if (node instanceof TreeNode) {
			TreeNode treeNode = (TreeNode) node;
			Enumeration originalChildren = treeNode.children();
			x = new Object[treeNode.getChildCount()];
			int i = 0;

			while (originalChildren.hasMoreElements()) {
				x[i++] = originalChildren.nextElement();
			}
		}

		return x;
	}

	/**
	 * Reads the current options of the first initiator port of the virtual array's first map
	 * entry, then changes the record of the given entry and port using those options. Returns null
	 * when no map entry or port is found, or when a call throws; the exception is then logged,
	 * counted and appended to the buffer.
	 */
	private INaviValue _changeInitiatorWire(JEV_VirtualArray jnfVA,
			JEV_TargetMapEntry jnfTME, JEV_HBAPort initPort,
			JEV_VirtualArrayFeature va) {

		INaviValue sTmp = null;

		JEV_TargetMapEntry[] target_map_entrys = jnfVA
				.EV_HasMapEntry(null);

		if (target_map_entrys != null && target_map_entrys.length > 0) {

			JEV_HBAPort[] hbaPorts = target_map_entrys[0]
					.EV_HasHostInitiatorPort(null);

			if (hbaPorts != null && hbaPorts.length > 0) {

				try {
					int spPortID = (int) target_map_entrys[0].SPPortID();
					long portalGroupID = 0;

					// When this returns true for the first map entry, the variants ending in A,
					// which also take a portal group ID, are used below.
					boolean target = JNfxVersionManager.getInstance()
							.doesCimomSupport(
									target_map_entrys[0].getNaviObject(), 13);

					if (target) {

						portalGroupID = target_map_entrys[0]
								.PortalGroupID();
					}

					options = new InitiatorOptionsWrapper(
							false, 0, false);
					// Filled in place by the Get call and then wrapped, replacing the wrapper
					// built just above.
					long[] currentOptions = new long[4];

					if (target) {

						hbaPorts[0].GetInitiatorOptionsA(spPortID, portalGroupID,
								currentOptions);

					} else {

						hbaPorts[0]
								.GetInitiatorOptions(spPortID, currentOptions);
					}
					options = new InitiatorOptionsWrapper(currentOptions);

					long spPortIdMap = jnfTME.SPPortID();
					long portalGroupIdMap = jnfTME.PortalGroupID();
					long paths = 0xFF;
					long initiatorType;

					if (target) {

						initiatorType = initPort.GetInitiatorTypeA(spPortIdMap,
								portalGroupIdMap);

					} else {

						initiatorType = initPort
								.GetInitiatorType(spPortIdMap);
					}

					String nodeName = initPort.HostName();
					String diaName = initPort.IPAddress();
					// The iSCSI flag comes from the first parent subsystem of the feature.
					boolean isISCSIEnabled = SubsystemInfo
							.isISCSIEnabled(va
									.EV_HasParentSubsystem(null)[0]
									.getNaviObject());

					// The returned value is judged by the caller through ErrorWrapper.
					sTmp = InitiatorHelper.changeInitiatorRecord(va
							.getNaviObject(), jnfTME.getNaviObject(), options,
							(int) initiatorType, nodeName, diaName,
							true,
							isISCSIEnabled);

				} catch (Exception e) {
					/* The failure is counted and its text added to the summary. */
					_logger.exception(e);
					errorCount++;
					_errorMsgBuf.append(e.toString()).append(NEW_LINE);
				}
			}
		}
		return sTmp;
	}

	/**
	 * Calls ChangeVirtualArray on the map entry's object with a single newVAWWN parameter; the
	 * list for output parameters is not read, and exceptions reach the caller.
	 */
	private INaviValue _changeVirtualArrayWire(JEV_TargetMapEntry jnfTME,
			String sWWN) throws Exception {
		INaviActualParameter[] inParms = null;
		// Create MasterVA WWN actualParameter
		INaviActualParameter newVAWWNParam = new Param("newVAWWN", sWWN);
		INaviActualParameter[] returnParms = { newVAWWNParam };
		ParamArrayList inOutList = new ParamArrayList();
		INaviValue result = jnfTME.getNaviObject().executeMethod(
				"ChangeVirtualArray", returnParms, inOutList);
		return result;
	}

	/**
	 * Changes the initiator record first, then moves the map entry to the virtual array's WWN, and
	 * appends one line formatted from the port WWN, the array name and the outcome. If either
	 * result is null, no line is added and nothing is counted.
	 */
	private void _changeInitiatorRecordsWire(JEV_TargetMapEntry jnfTME,
			JEV_HBAPort jnfHBAPort, JEV_VirtualArray jnfVA,
			JEV_VirtualArrayFeature va) {
		INaviValue mResult = null;
		INaviValue iResult = null;
		try {
			String detMsg = _rscMgr
					.getString("HOST_CONNECTIONS_STR_RECONNECT_RETURN");
			MessageFormat form = new MessageFormat(detMsg);
			String VAName = jnfVA.Name();
			String MasterVAWWN = jnfVA.WWName();
			String port = jnfHBAPort.WWN();

			iResult = _changeInitiatorWire(jnfVA, jnfTME, jnfHBAPort, va);
			mResult = _changeVirtualArrayWire(jnfTME, MasterVAWWN);

			if (mResult != null && iResult != null) {

				ErrorWrapper mWrap = new ErrorWrapper(mResult);
				ErrorWrapper iWrap = new ErrorWrapper(iResult);

				String sTmp;
				StringBuffer sb = new StringBuffer();

				int flag = 0;

				// One or both failures count once. An initiator failure with a successful move
				// gives the initiator reason followed by the warning text; two failures give both
				// reasons on separate lines.
				if ((!iWrap.getSuccess()) || (!mWrap.getSuccess())) {

					if (!iWrap.getSuccess()) {

						// This one debug value in the initiator result is reported with the
						// user-cancelled text instead of its own reason.
						if (iWrap.getDebugValue(1) == 0x4D41) {
							sb
									.append(_rscMgr
											.getString("HOST_CONNECTIONS_STR_STATUS_REG_INITR_USER_CANCELLED"));

						} else {
							sb.append(iWrap.Why());
						}
					}

					if (!mWrap.getSuccess()) {
						sb.append("\n");
						sb.append(mWrap.Why());
					}

					if ((!iWrap.getSuccess()) && mWrap.getSuccess()) {
						sb.append("\n");
						sb
								.append(_rscMgr
										.getString("HOST_CONNECTIONS_WORNING_MESSAGE"));
					}
					errorCount++;
				} else {
					sb
							.append(_rscMgr
									.getString("HOST_CONNECTIONS_STR_SUCCESS"));
				}

				sTmp = sb.toString();
				sTmp = form.format(new Object[] { port, VAName, sTmp });
				_errorMsgBuf.append(sTmp);
			}

		} catch (Exception e) {
			_logger
					.error("Exception thrown when changing initiator records");
			errorCount++;
			_errorMsgBuf.append(e.toString()).append(NEW_LINE);
		}
	}

	/**
	 * Forwards a click to the renderer only when the row nearest the pointer is a MoreTreeNode or
	 * MoreModelTreeNode; clicks on other rows are ignored here.
	 */
	private class NodeSelectionListener implements MouseListener {
		public void mouseClicked(MouseEvent e) {
			TreePath tp = _tree.getClosestPathForLocation(e.getX(), e.getY());

			if (tp != null) {
				Object selectedObject = tp.getLastPathComponent();

				if (selectedObject instanceof DefaultCoreMoreTreeModel.MoreTreeNode
						|| selectedObject instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
					_renderer.mouseClicked(e);
				}
			}
		}

		public void mousePressed(MouseEvent e) {/* Don't care */
		}

		public void mouseReleased(MouseEvent e) { /* Don't care */
		}

		public void mouseEntered(MouseEvent e) {/* Don't care */
		}

		public void mouseExited(MouseEvent e) { /* Don't care */
		}
	}
};

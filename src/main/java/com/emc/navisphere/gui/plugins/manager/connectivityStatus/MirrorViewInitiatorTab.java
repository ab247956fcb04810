/*
 * Shows the mirror initiators of one subsystem in a tree table and lets the user refresh, inspect,
 * register or deregister the selected entry. The constructor builds the button row and leaves
 * every button but Refresh All disabled. ConstructTreeTableModel(subsystem) then builds a model
 * chain and the table, and initializationTreeTable must follow it, because it uses the table and
 * model that method creates. Each row selection runs setInitiatorButtons, which reads the selected
 * object's properties to decide which buttons are enabled. cleanup releases the renderer, the
 * models and the selection manager, cleaning up the core model on a background worker.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.manager.misc.ConnectivityStatusDialog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Key events on the table are forwarded to the cell renderer through the KeyListener methods,
 * while mouse events go through the inner NodeSelectionListener.
 */
public class MirrorViewInitiatorTab extends JPanel
		implements ICoreSelectionChangeListener, KeyListener {

	// Member variables
	private ConnectivityStatusDialog _parentDialog = null;

	/**
	 * Performs the actual refresh, register, deregister and detail operations on behalf of the
	 * buttons.
	 */
	private ConnectivityStatusHelper _connectivityHelper = new ConnectivityStatusHelper();

	private JNfxTreeTable _treeTable = null;
	private JTree _tree = null;

	private JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"ConnectivityStatusRsc");
	/**
	 * Static, so a value written by ConstructTreeTableModel from the runtime property is shared by
	 * every later instance and is also the fallback that the next lookup passes in.
	 */
	protected static int DEFAULT_MAX_CHILDREN = 500;

	private TreeTableCellRenderer _renderer = null;

	private DefaultCoreSelectionManager _selectionMgr = null;

	/**
	 * Static and reassigned by each constructor, so all instances end up logging through the most
	 * recently created logger.
	 */
	private static IFxCoreLogger _logger = null;

	private MirrorViewInitiatorTreeTabaleModel _treeTableModel = null;

	private NodeSelectionListener _mouseListener = new NodeSelectionListener();

	/**
	 * Set at the very start of ConstructTreeTableModel, so it reads true even if model
	 * construction later throws.
	 */
	private boolean _bPopulated = false;

	// GUI component variables
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane = new JScrollPane();
	JPanel buttonPanel = new JPanel();
	JButton refreshAll = new JButton();
	JButton refresh = new JButton();
	JButton detail = new JButton();
	JButton register = new JButton();
	JButton deregister = new JButton();
	JPanel LayoutButtonPanel = new JPanel();

	public final String NEW_LINE = System.getProperty("line.separator");

	// Constructor
	public MirrorViewInitiatorTab(ConnectivityStatusDialog dialog) {
		_parentDialog = dialog;

		try {
			// The logger is obtained before jbInit so that any exception thrown while building the
			// buttons can be logged by the catch below.
			_logger = FxCoreLogManager
					.getCoreLogger(this.getClass().getName());

			jbInit();
		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	/**
	 * init ui
	 */
	void jbInit() {
		// create mirror tab button panel
		buttonPanel.setLayout(new FlowLayout());
		// Each mnemonic is the first character of a resource string; an empty string makes
		// charAt(0) throw, which the constructor's catch logs, leaving the rest of the panel
		// unbuilt.
		refreshAll.setText(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_TEXT"));
		refreshAll.setMnemonic(_rscMgr
				.getString(
						"CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_MNEMONIC")
				.charAt(0));
		refresh.setText(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_TEXT"));
		refresh.setMnemonic(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_MNEMONIC")
				.charAt(0));
		detail.setText(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_DETAIL_BUTTON_TEXT"));
		detail.setMnemonic(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_INFO_BUTTON_MNEMONIC")
				.charAt(0));
		register.setText(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_TEXT"));
		register.setMnemonic(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_MNEMONIC")
				.charAt(0));
		deregister.setText(_rscMgr
				.getString("CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_TEXT"));
		deregister
				.setMnemonic(
						_rscMgr
								.getString(
										"CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_MNEMONIC")
								.charAt(0));

		/** disable some buttons */
		detail.setEnabled(false);
		// Only Refresh All stays usable until a row is selected; setInitiatorButtons re-enables
		// the others from the selection.
		register.setEnabled(false);
		deregister.setEnabled(false);
		refresh.setEnabled(false);

		// layout the button panel
		LayoutButtonPanel.setLayout(new BorderLayout());
		// The buttons sit on the left of the panel that is placed along the bottom edge of the
		// tab.
		LayoutButtonPanel.add(buttonPanel, BorderLayout.WEST);
		buttonPanel.add(refreshAll, null);
		buttonPanel.add(refresh, null);
		buttonPanel.add(detail, null);
		buttonPanel.add(register, null);
		buttonPanel.add(deregister, null);

		// register all the listeners to buttons
		_registerActionListeners();

		// set background of scrollpanel to display list contents
		jScrollPane.getViewport().setBackground(Color.WHITE);

		// layout the whole mirror panel
		this.setLayout(borderLayout1);
		this.add(jScrollPane, BorderLayout.CENTER);
		this.add(LayoutButtonPanel, BorderLayout.SOUTH);
	}

	/**
	 * business logic of "Refresh All" button
	 */
	private void onRefreshall() {
		// Reached from the Refresh All worker's doInBackground, so the helper call and the parent
		// status panel update run off the event thread; repaint and revalidate follow so the
		// dialog reflects the new status.
		_connectivityHelper.onRefreshAll(this,
				ConnectivityStatusHelper._mirrorID, _parentDialog
						.getSubsystem());
		// Update Connectivity Status panel and button panel
		_parentDialog
				.updateStatusPanel(ConnectivityStatusHelper._mirrorID);
		_parentDialog.repaint();
		_parentDialog.revalidate();
	}

	/**
	 * Builds the model chain: an XML node description over the subsystem is populated, wrapped for
	 * sorting, then for filtering, then in the tab's own model capped at DEFAULT_MAX_CHILDREN
	 * children. The table, the selection manager and the renderer are all bound to that final
	 * model.
	 */
	public void ConstructTreeTableModel(INaviObject subsystem) {
		try {
			_bPopulated = true;

			// Construct Model
			FolderTreeTableXMLModel xmlTreeTableModel = new FolderTreeTableXMLModel(
					subsystem,
					"/treetable/hostinitiatorSelection/nodes/mirrorInitiatorTreetableNodes.xml",
					"treetable/hostinitiatorSelection/treetabledisplaybuilders");
			JnfxPopulatedTreeModel treeTableModel = xmlTreeTableModel
					.getPopulatedModel();
			DefaultCoreSortedTreeModel sortedTreeModel = new DefaultCoreSortedTreeModel(
					treeTableModel);
			DefaultCoreFilteredTreeModel filteredTreeModel = new DefaultCoreFilteredTreeModel(
					sortedTreeModel);
			// The runtime property overrides the child cap; the current static value is the
			// default, so 500 applies only when the property is absent and nothing earlier changed
			// it.
			DEFAULT_MAX_CHILDREN = JNfxRunEnvironment.getRuntimeProperty(
					"MoreModelDefaultMaxAllowedChildren",
					DEFAULT_MAX_CHILDREN);
			_treeTableModel = new MirrorViewInitiatorTreeTabaleModel(
					filteredTreeModel, DEFAULT_MAX_CHILDREN);

			// Create Select && expand the tree
			_treeTable = new JNfxTreeTable();
			// The selection manager works on the unwrapped core model; registering this tab as its
			// listener has no effect, because selectionChanged is empty.
			_selectionMgr = new DefaultCoreSelectionManager(
					_treeTableModel.getCoreModel());
			_selectionMgr.addSelectionListener(this);
			_treeTableModel.setSelectionManager(_selectionMgr);

			_renderer = new TreeTableCellRenderer(_selectionMgr,
					_treeTableModel, _treeTable, jScrollPane, this
							.getRootPane());
			_treeTable.setTreeTableCellRenderer(_renderer);
			_treeTable.setModel(_treeTableModel);
			_tree = _treeTable.getTree();

			// Forward key and mouse events of the tree table to the renderer
			_treeTable.addKeyListener(this);
			_treeTable.addMouseListener(_mouseListener);
			ICoreIDTreeModel modelset = _treeTableModel.getCoreModel();
			// The tab's model also serves as the comparator for the sorted layer, so it can only
			// be set once that model exists.
			sortedTreeModel.setComparator(_treeTableModel);
			// Expanding the root loads its children; the root itself is hidden in
			// initializationTreeTable, so those children appear as the top rows.
			modelset.expand((ICoreIDTreeNode) modelset.getRoot());
		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	/**
	 * Lets the dialog know whether ConstructTreeTableModel has already been called for this tab.
	 */
	public boolean isPopulated() {
		return _bPopulated;
	}

	public void initializationTreeTable() {
		JNfxHelp help = JNfxHelp.getInstance();
		String helpId = _rscMgr.getString("MIRROR_INITIATOR_TAB_HELP");
		// Help is registered only when a help instance exists and the resource gives a non-empty
		// id.
		if (help != null && helpId.length() > 0) {
			help.registerComponent(this, helpId);
		}
		// Header order defines the column indexes used for the widths below: 0 initiator, 1
		// registered, 2 logged in, 3 target, 4 type, 5 attribute.
		String[] header = new String[6];
		header[0] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR");
		header[1] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED");
		header[2] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN");
		header[3] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET");
		header[4] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE");
		header[5] = _rscMgr
				.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE");

		_treeTableModel.setHeader(header);
		// The model is set again after the header change, so the table picks up the new column
		// names.
		_treeTable.setModel(_treeTableModel);
		jScrollPane.getViewport().add(_treeTable);

		// Single selection keeps every button's state tied to exactly one row.
		_treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_treeTable.getSelectionModel().addListSelectionListener(
				new mirrorInitiatorListListener());

		// set initiator panel column width
		int width = jScrollPane.getViewport().getWidth();
		// Widths come from the viewport's width at call time, so it reads 0 before layout and
		// every column then gets 0. For a width of 1000, column 0 gets 440 and the other 560 is
		// split, with fractions summing to 1.00, into 89, 89, 100, 67 and 212; truncation leaves
		// 997 in total.
		int firstColWidth = (int) (width * 0.44);
		width = width - firstColWidth;
		int initiatorColWidth = (int) (width * 0.18);
		int typeColWidth = (int) (width * 0.12);
		int loggedinWidth = (int) (width * 0.16);
		int registeredWidth = (int) (width * 0.16);
		int remainingWidth = (int) (width * 0.38);

		_treeTable.setColWidth(0, firstColWidth);
		_treeTable.setColWidth(1, registeredWidth);
		_treeTable.setColWidth(2, loggedinWidth);
		// Column 3, the target column, receives the 0.18 share computed as initiatorColWidth.
		_treeTable.setColWidth(3, initiatorColWidth);
		_treeTable.setColWidth(4, typeColWidth);
		_treeTable.setColWidth(5, remainingWidth);
		_treeTable.setColumnSelectionAllowed(false);

		_treeTable.getTree().setRootVisible(false);
		_treeTable.getTree().setShowsRootHandles(true);
	}

	public void cleanup() {

		// In case the search popup is showing
		if (_renderer != null && _renderer.getModel() != null) {
			// The search popup is hidden before the renderer is closed, so no popup is left on
			// screen.
			_renderer.hideSearchPopup(true);
			_renderer.close();
		}

		// A wrapping model cleans up its own layer on this thread; its core model is then cleaned
		// up on a worker. A model that does not wrap is itself checked against the core model
		// interface in the worker.
		if (_treeTableModel != null) {
			Object myModel = _treeTableModel;
			if (myModel instanceof ICoreWrappingTreeModel) {
				((ICoreWrappingTreeModel) myModel).cleanup();
				myModel = ((ICoreWrappingTreeModel) myModel).getCoreModel();
			}
			final Object myModel1 = myModel;
			FxCoreSwingWorker sw = new FxCoreSwingWorker() {
				public Object doInBackground() {
					if ((TreeModel) myModel1 instanceof ICoreIDTreeModel) {
						((ICoreIDTreeModel) (TreeModel) myModel1).cleanup();
					}

					return null;
				}

				public void done() {
				}
			};
			sw.execute();
		}

		if (_selectionMgr != null) {
			_selectionMgr.cleanup();
		}
	}

	/**
	 * Set the button properties based on whether or not the initiator is
	 * registered and logged in.
	 */
	public void setInitiatorButtons() {
		// Three outcomes: no selection disables all four selection buttons; a selected row without
		// a pool object enables only Detail and Refresh; a row with an object also derives
		// Register and Deregister from its properties.
		Object firstPathObject = _getLastpathObjectInTree();
		if (firstPathObject != null) {
			INaviObject initiator = _getINaviObjectForSelectedTreeNode();

			if (initiator != null) {
				// Register runs first because it loads the initiator's properties when none are
				// present, and the Deregister check then reads them.
				_setRegisterButtonEnable(initiator);
				_setDeregisterButtonEnable(initiator);
			} else {
				register.setEnabled(false);
				deregister.setEnabled(false);
			}

			detail.setEnabled(true);
			refresh.setEnabled(true);
		} else {
			refresh.setEnabled(false);
			detail.setEnabled(false);
			register.setEnabled(false);
			deregister.setEnabled(false);
		}
	}

	/**
	 * Does nothing; button state follows the table's list selection listener instead.
	 */
	public void selectionChanged(TreePath path) {

	}

	public void keyTyped(KeyEvent e) {
		// The renderer exists here because this listener is added to the table in
		// ConstructTreeTableModel, after the renderer is created.
		_renderer.keyTyped(e);
	}

	public void keyPressed(KeyEvent e) {
		_renderer.keyPressed(e);
	}

	public void keyReleased(KeyEvent e) {
		_renderer.keyReleased(e);
	}

	/**
	 * According to different cond. to set enable or disable for deregister
	 * button
	 * 
	 * @param initiator
	 */
	private void _setDeregisterButtonEnable(INaviObject initiator) {
		try {
			boolean isDefined = initiator.getPropertyByName("IsDefined")
					.getValue().getAsBool();
			boolean isLoggedIn = initiator.getPropertyByName("IsLoggedIn")
					.getValue().getAsBool();

			// Deregister needs a defined initiator that is either logged out or shown in
			// engineering mode. For example, defined and logged in is enabled only in engineering
			// mode, and an undefined initiator is never enabled.
			if ((isDefined && !isLoggedIn)
					|| (isDefined && _parentDialog.getEngineeringMode())) {
				deregister.setEnabled(true);
			} else {
				deregister.setEnabled(false);
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	/**
	 * According to different cond. to set enable or disable for register
	 * button
	 * 
	 * @param initiator
	 */
	private void _setRegisterButtonEnable(INaviObject initiator) {
		try {
			// When the object has no properties yet, only these six are fetched, including the
			// IsDefined and IsLoggedIn values read by both button checks.
			if (initiator.getProperties() == null
					|| initiator.getProperties().length <= 0) {
				String[] propertyName = { "SPPortID", "IsLoggedIn",
						"IsDefined", "HBAPortWWN", "TargetWWN",
						"ObjectType" };
				initiator.refreshProperties(propertyName);
			}

			boolean isDefined = initiator.getPropertyByName("IsDefined")
					.getValue().getAsBool();
			// Register is offered only for initiators that are not yet defined.
			register.setEnabled(!isDefined);

		} catch (Exception ex) {
			_logger.exception(ex);
		}
	}

	/**
	 * get the last part of selected row in initiator panel
	 * 
	 * @return the object of selected initiator
	 */

	private Object _getLastpathObjectInTree() {
		// Returns null when nothing is selected, which setInitiatorButtons treats as the
		// all-disabled case.
		Object firstPathobject = null;
		TreePath pathSelectedInTable = _treeTable.getTree()
				.getSelectionPath();

		// Check for null path
		if (pathSelectedInTable != null) {
			firstPathobject = pathSelectedInTable.getLastPathComponent();
		}
		return firstPathobject;
	}

	private INaviObject _getINaviObjectForSelectedTreeNode() {
		Object firstPathObject = _getLastpathObjectInTree();

		INaviObject object = null;
		// Only model nodes map to objects; a non-model node, or a key that is not a CIM instance
		// name, yields null.
		if (firstPathObject instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
			// Get the user object
			Object userObject = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) firstPathObject)
					.getCoreTreeNode().getUserObject();
			Object key = null;

			key = ((ExtendedUserObject) userObject).getObject();

			if (key instanceof CIMInstanceName) {
				CIMInstanceName objName = (CIMInstanceName) key;
				// The object pool returns the shared object for that instance name, creating it on
				// first use.
				object = ObjectPool.getInstance().getOrCreateObject(objName);
			}
		}
		return object;
	}

	private void _registerActionListeners() {
		register.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_registerButtonActionPerfromed(e);
			}
		});
		deregister.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_deregisterButtonActionPerformed(e);
			}
		});
		detail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_detailButtonActionPerformed(e);
			}
		});
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_refreshButtonActionPerformed(e);
			}
		});
		refreshAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_refreshAllButtonActionPerformed(e);
			}
		});
	}

	private void _refreshAllButtonActionPerformed(ActionEvent e) {
		// Refresh All runs on a background worker so the helper's work does not block the event
		// thread.
		FxCoreSwingWorker sw = new FxCoreSwingWorker(
				"HostInitiatorTab::onRefreshall()") {
			public Object doInBackground() {
				onRefreshall();

				return null;
			}

			public void done() {
			}
		};
		sw.execute();
	}

	private void _detailButtonActionPerformed(ActionEvent e) {
		INaviObject initiator = _getINaviObjectForSelectedTreeNode();
		// Details are shown only for objects of class EV_TargetMapEntry.
		if (initiator != null && initiator.classIsA("EV_TargetMapEntry")) {
			_connectivityHelper.onInitiatorInfo(initiator, _parentDialog
					.getVAFeture(), _parentDialog.getSubsystem(),
					_parentDialog.getEngineeringMode());
		}

	}

	private void _refreshButtonActionPerformed(ActionEvent e) {
		Object firstPathobject = _getLastpathObjectInTree();

		_connectivityHelper.onRefresh(firstPathobject, _treeTableModel,
				ConnectivityStatusHelper._mirrorID, false);

		// After the selected node is refreshed, the selection is moved to the previous row and
		// back, so the table sees the selection change; for rows 0 and 1 no move happens, and the
		// explicit setInitiatorButtons call updates the buttons.
		int selectedRow = _treeTable.getTree().getLeadSelectionRow();
		if (selectedRow > 1) {
			_treeTable.getTree().setSelectionRow(selectedRow - 1);
		}

		_treeTable.getTree().setSelectionRow(selectedRow);
		setInitiatorButtons();

	}

	private void _deregisterButtonActionPerformed(ActionEvent e) {
		INaviObject initiator = _getINaviObjectForSelectedTreeNode();

		Object rowIndex = null;
		if (initiator.classIsA("EV_TargetMapEntry")) {
			// The selected tree node is passed to the helper along with the object, alongside the
			// dialog's subsystem and mode settings.
			rowIndex = _getLastpathObjectInTree();
			_connectivityHelper.onDeregister(initiator, _parentDialog
					.getVAFeture(), _parentDialog.getSubsystem(), rowIndex,
					_parentDialog.getEngineeringMode());
		}
	}

	private void _registerButtonActionPerfromed(ActionEvent e) {
		INaviObject initiator = _getINaviObjectForSelectedTreeNode();
		if (initiator.classIsA("EV_TargetMapEntry")) {
			_connectivityHelper.onRegister(initiator, null, _parentDialog
					.getVAFeture(), _parentDialog.getSubsystem());
		}
	}

	/**
	 * Forwards clicks to the renderer only on rows that are More nodes or model nodes, using the
	 * path nearest the click so clicks beside the text still count; mouse exits are always
	 * forwarded.
	 */
	private class NodeSelectionListener implements MouseListener {

		public void mouseClicked(MouseEvent e) {
			int selRow = _tree.getRowForLocation(e.getX(), e.getY());
			TreePath selPath = _tree.getClosestPathForLocation(e.getX(), e
					.getY());
			if (selPath != null) {
				Object lastPath = selPath.getLastPathComponent();
				if (lastPath instanceof DefaultCoreMoreTreeModel.MoreTreeNode
						|| lastPath instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
					_renderer.mouseClicked(e);
				}
			}
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
			_renderer.mouseExited(e);
		}
	}

	/**
	 * Recomputes button state on every change in the table's row selection.
	 */
	private class mirrorInitiatorListListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			setInitiatorButtons();
		}
	}
}

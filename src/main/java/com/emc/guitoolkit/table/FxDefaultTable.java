package com.emc.guitoolkit.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.export.IFxExporter;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.guitoolkit.masterdetail.FxAbstractMasterListener;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.async.FxAsyncTableModelEvent;
import com.emc.guitoolkit.table.async.IFxAsyncColumnDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;
import com.emc.guitoolkit.table.component.FxIconTableButton;
import com.emc.guitoolkit.table.component.FxMenuLinkTableButton;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.guitoolkit.table.component.FxMultiLinkSourceArray;
import com.emc.guitoolkit.table.component.FxSplitMenuTableButton;
import com.emc.guitoolkit.table.export.FxTableAbstractExporter;
import com.emc.guitoolkit.table.export.FxTableCSVExporter;
import com.emc.guitoolkit.table.export.FxTableDefaultExporterDialog;
import com.emc.guitoolkit.table.renderers.FxAlignmentCellRenderer;
import com.emc.guitoolkit.table.renderers.FxDefaultAsyncColumnHeaderRenderer;
import com.emc.guitoolkit.table.renderers.FxDisplayableCellRenderer;
import com.emc.guitoolkit.table.renderers.FxIconTableButtonCellRenderer;
import com.emc.guitoolkit.table.renderers.FxLabelCellRenderer;
import com.emc.guitoolkit.table.renderers.FxMenuLinkTableButtonCellRenderer;
import com.emc.guitoolkit.table.renderers.FxMenuTableButtonCellRenderer;
import com.emc.guitoolkit.table.renderers.FxMultiLinkCellRenderer;
import com.emc.guitoolkit.table.renderers.FxPercentGraphCellRenderer;
import com.emc.guitoolkit.table.renderers.FxSplitMenuTableButtonCellRenderer;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.menumanager.IFxMenuService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.persistenceservice.IFxResetable;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;
import com.emc.utilities.i18n.FxCoreArrayFormat;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.converter.DateConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.AbstractExpandable;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.ISortableTableModel;
import com.jidesoft.grid.RootExpandableRow;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.RowStripeCellStyleProvider;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.grid.TreeExpandablePanel;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.w3c.dom.Node;

/**
 * A default table implementation based on FxTable.
 *  
 */
public class FxDefaultTable extends TreeTable implements IFxView, IFxActionSource, IFxExporterDataSource,
		IFxLoader, IFxResetable, IFxViewBlockActionListener, IFxPersistable {
	private HeaderAdjustmentListener _headerScrollListener = new HeaderAdjustmentListener();

	private HeaderMouseAdapter _headerMouseAdapter = new HeaderMouseAdapter();

	private MyMouseAdapter _mouseListener = new MyMouseAdapter();

	private FxResourceBundle _bundle = null;

	private String _strMasterKey = null;

	private int _intMasterEventDelay = 0;

	private String _strDetailKey = null;

	private TableSelectionListener _selectionListener = new TableSelectionListener();

	private FxTableMasterListener _masterDetailListener = null;
	private FxTableMasterPoster _masterEventPoster = null;

	private String _persistenceKey = null;

	private boolean _bSelfPersistance = true;

	private int[] _selectedRows = null;
	private boolean _isSaveSelectedRowsObj = true;

	private boolean _isRightMouseClickEnabled = true;
	private FxTableRow[] _selectedRowsObj = null;
	private boolean _firstColumnFixed = false;

	private FxTableColumnChooser _colChooser = null;
	private List<FxTableView> _viewList = new ArrayList<FxTableView>();
	private FxTableView _currentView = null;
	private int _defaultSortIndex = 0;
	private boolean _defaultSortIndexDirection = true;
	private List<ColumnViewInfo> _columnObjectList = null;
	private IFxActionHandler _dcHandler = null;
	private FxAsyncChangeListener _asyncModelListener = null;
	private FxTableSettings _originalSettings = null;

	private int _visualExpandDepth = 0;

	private static IFxExporter _csvExporter = null;
	private List<IFxExporter> _exporterList = null;
	private String _tableExporterName = null;
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
	private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	private Object _preSelectObj = null;

	/**
	 * Enumeration for the type of table cell tooltips to create. There are three
	 * options: use the truncated text, use the text based on the cell renderer,
	 * or use truncated with a fall back to cell renderer.
	 * <ul>
	 * <li>TRUNCATED Only set a tool tip when the text exceeds the space
	 * available. This is the default option.
	 * <li>RENDERER The default cell renderer JLabel tool tip text string
	 * <li>TRUNCATED_AND_RENDERER Set a tool tip only when truncated. When the
	 * text is not truncated, use the renderer tool tip text.
	 * </ul>
	 */
	public enum CELL_TOOLTIP_MODE {
		TRUNCATED,
		RENDERER,
		TRUNCATED_AND_RENDERER
	};

	private CELL_TOOLTIP_MODE _toolTipMode = CELL_TOOLTIP_MODE.TRUNCATED;

	/**
	 * FxTable constructor
	 * @param model an instance of IFxTableModel
	 */
	public FxDefaultTable(IFxTableModel model) {
		this(model, false);
	}

	static {
		// Get the JIDE created table date converter and
		// use its default datetime format as the default format.
		final DateConverter dateConverter = (DateConverter) ObjectConverterManager
				.getConverter(Date.class);
		// The JIDE default date format is switched to its datetime pattern, so Date cells show
		// both date and time.
		java.text.DateFormat dateFormatPattern = dateConverter.getDefaultDatetimeFormat();
		dateConverter.setDefaultFormat(dateFormatPattern);

		// These registrations are made with JIDE's global managers. They therefore apply to every
		// table in the process, not only instances of this class.
		addCellRenderer(IFxDisplayable.class, new FxDisplayableCellRenderer());
		addCellRenderer(FxPercent.class, new FxPercentGraphCellRenderer());
		addCellRenderer(Number.class, new FxAlignmentCellRenderer(SwingConstants.RIGHT));
		addCellRenderer(FxLabel.class, new FxLabelCellRenderer());
		addCellRenderer(FxLink.class, new FxMultiLinkCellRenderer());
		addCellRenderer(FxMultiLinkSourceArray.class, new FxMultiLinkCellRenderer());
		// Each create call returns a new instance, so every edited cell gets its own editor. Links
		// and buttons use the same class for rendering and editing so that they stay clickable
		// inside the table.
		addCellEditor(FxMultiLinkSourceArray.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxMultiLinkCellRenderer();
			}
		});
		addCellEditor(FxLink.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxMultiLinkCellRenderer();
			}
		});
		addCellRenderer(FxIconTableButton.class, new FxIconTableButtonCellRenderer());
		addCellEditor(FxIconTableButton.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxIconTableButtonCellRenderer();
			}
		});

		addCellRenderer(FxMenuLinkTableButton.class, new FxMenuLinkTableButtonCellRenderer());
		addCellEditor(FxMenuLinkTableButton.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxMenuLinkTableButtonCellRenderer();
			}
		});

		addCellRenderer(FxSplitMenuTableButton.class, new FxSplitMenuTableButtonCellRenderer());
		addCellEditor(FxSplitMenuTableButton.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxSplitMenuTableButtonCellRenderer();
			}
		});
		addCellRenderer(FxMenuTableButton.class, new FxMenuTableButtonCellRenderer());
		addCellEditor(FxMenuTableButton.class, new CellEditorFactory() {
			public CellEditor create() {
				return new FxMenuTableButtonCellRenderer();
			}
		});
	}

	/**
	 * FxTable constructor
	 * @param model an instance of IFxTableModel
	 * @param treeTable true indicates a tree table.
	 */
	public FxDefaultTable(IFxTableModel model, boolean treeTable) {
		super(model);
		// Column -1 means no column shows tree expand handles, so a flat table has no expand
		// icons.
		if (false == treeTable)
			setExpandableColumn(-1);

		// The null check comes after super(model) because the delegated constructor call must be
		// the first statement.
		if (model == null)
			throw new IllegalArgumentException("Invalid Model");
	}

	/**
	 * FxTable constructor
	 * @param treeTable true indicates a tree table.
	 */
	public FxDefaultTable(boolean treeTable) {
		this(new FxDefaultTableModel(), treeTable);
	}

	/**
	 * FxTable constructor
	 * @param data An array of data rows, each element an Object array.
	 * @param columnNames A String array of column names
	 * @param treeTable true indicates a tree table.
	 */
	public FxDefaultTable(Object[][] data, String[] columnNames, boolean treeTable) {
		this(new FxDefaultTableModel(data, columnNames), treeTable);
	}

	/**
	 * FxTable constructor
	 * @param rows A data array of rows, each row is a FxTableRow Object
	 * @param columnNames A String array of column names
	 * @param treeTable true indicates a tree table.
	 */
	public FxDefaultTable(FxTableRow[] rows, String[] columnNames, boolean treeTable) {
		this(new FxDefaultTableModel(rows, columnNames), treeTable);
	}

	/**
	 * Gets the table associated with the given node.
	 *
	 * @param xmlMsgNode The XML node.
	 *
	 * @return The created table.
	 *
	 * @throws Exception On creation problems.
	 */
	public static FxDefaultTable getTable(Node xmlMsgNode)
			throws Exception {
		return FxXMLLoader.getObject(xmlMsgNode, "table", FxDefaultTable.class, FxDefaultTable.class);
	}

	/**
	 * Constructor from XML node
	 * @param rNode the XML based constructing node
	 * @exception Exception on problems
	 */
	public FxDefaultTable(Node rNode) throws Exception {
		this(new FxDefaultTableModel(), false);

		_dcHandler = FxXMLLoader.getObject(rNode, "actionhandler",
				IFxActionHandler.class);
		setMasterKey(FxXMLLoader.getAttributeValue(rNode, "masterKey"));
		setSortingEnabled(FxXMLLoader.getAttributeValueAsBoolean(rNode, "sortingEnabled", true));
		_intMasterEventDelay = FxXMLLoader.getAttributeValueAsInt(rNode, "masterEventDelay", 0);
		setDetailKey(FxXMLLoader.getAttributeValue(rNode, "detailKey"));
		_persistenceKey = FxXMLLoader.getAttributeValue(rNode, "persistenceKey");
		setSelfPersistance(FxXMLLoader.getAttributeValueAsBoolean(rNode, "selfPersistance", true));
		createViews(rNode);
		_visualExpandDepth = FxXMLLoader.getAttributeValueAsInt(rNode, "autoExpandDepth", _visualExpandDepth);
		setName(FxXMLLoader.getAttributeValue(rNode, "UIDName"));
		_defaultSortIndex = FxXMLLoader.getAttributeValueAsInt(rNode, "defaultColumnSortIndex", 0);
		_defaultSortIndexDirection = FxXMLLoader.getAttributeValueAsBoolean(rNode, "defaultSortIndexDirection", true);

		_isSaveSelectedRowsObj = FxXMLLoader.getAttributeValueAsBoolean(rNode, "saveSelectedRowsObj", true);
		_isRightMouseClickEnabled = FxXMLLoader.getAttributeValueAsBoolean(rNode, "rightMouseClickEnabled", true);
		_dcHandler = FxXMLLoader.getObject(rNode, "actionhandler", IFxActionHandler.class);

		// Allow the default behavior of this element to be overriden by setting a selectionInterval completely independent of the default.
		String sSelectionInterval = FxXMLLoader.getAttributeValue(rNode, "selectionInterval");
		if (null != sSelectionInterval) {
			// The numeric modes are the ListSelectionModel constants: 2 is multiple interval, 0 is
			// single, 1 is single interval. An unrecognized value leaves the current mode
			// unchanged, and "none" only disables row selection.
			if (sSelectionInterval.equals("multiple"))
				setSelectionMode(2);
			else if (sSelectionInterval.equals("single"))
				setSelectionMode(0);
			else if (sSelectionInterval.equals("single-interval"))
				setSelectionMode(1);
			else if (sSelectionInterval.equals("none"))
				setRowSelectionAllowed(false);
		} else {
			// Default is multiple selection interval if none specified.
			setSelectionMode(2);
		}

		// Allow tooltip mode to be specified. Otherwise, the default will be used.
		String sMode = FxXMLLoader.getAttributeValue(rNode, "toolTipMode");
		if (null != sMode) {
			// An unrecognized toolTipMode value keeps the TRUNCATED default.
			if (sMode.equals("truncated"))
				setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED);
			else if (sMode.equals("renderer"))
				setToolTipMode(CELL_TOOLTIP_MODE.RENDERER);
			else if (sMode.equals("truncated_and_renderer"))
				setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED_AND_RENDERER);
		}

		// Get the table model. Set it if found, throw exception if not.
		IFxTableModel dataModel = FxDefaultTableModel.getTableModel(rNode);
		if (dataModel != null) {
			// If the model is a tree table, make the first column expandable.
			if (dataModel.isTreeTable()) {
				// The expandable column must be set before setModel so the tree column is in place
				// when the model's columns are created.
				this.setExpandableColumn(0);
			}
			setModel(dataModel);

			_exporterList = FxTableAbstractExporter.getExporters(rNode);
			IFxDisplayBuilder resourceBuilder = FxXMLLoader.getObject(rNode, "tableexportname",
							IFxDisplayBuilder.class, FxResourceDisplayBuilder.class);
			if (resourceBuilder != null)
				_tableExporterName = resourceBuilder.getLocalizedText();

			getColumnInfoObjects(rNode);
		} else {
			// A table element without a model cannot be built; construction fails instead of
			// producing an empty table.
			throw new IllegalArgumentException("Invalid Data model");
		}
	}

	/**
	 * Initializes the table: look and feel, listeners, model, persisted
	 * settings and exporters.
	 */
	public void initialize() {
		// Only the first call records settings, taken before any navigation or persisted settings
		// are applied. A later reset therefore always returns to the state the table had when it
		// was first initialized.
		if (_originalSettings == null)
			_originalSettings = getSettings();

		// Localize the table strings.
		_bundle = FxResourceBundle
				.getBundle("com.emc.guitoolkit.table.resources.table");

		// Do not show the sort order number by default.
		setShowSortOrderNumber(false);

		// Keep the selection when the table data changes.
		setClearSelectionOnTableDataChanges(false);

		getTableHeader().setResizingAllowed(true);

		// Set the cell highlighting alternating colors.
		setAlternativeColors(getDefaultAlternativeColors());
		
		// The table header does not inherit the table
		// font so it needs to be manually set.
		getTableHeader().setFont(
				UIManager.getDefaults().getFont("Table.header.font"));
		
		// Obtain the "Table.rowHeight" from UIManager defaults. Set the
		// rowHeight accordingly. 
		int rowHeight = UIManager.getDefaults().getInt("Table.rowHeight");
		// UIDefaults.getInt returns 0 when the key is missing, so 24 is the fallback row height.
		if (rowHeight == 0) rowHeight = 24;
		setRowHeight(rowHeight);

		// Ensure the header gets redrawn when the scroll bar is used.
		JTableHeader head = getTableHeader();
		head.addMouseListener(_headerMouseAdapter);
		// The scroll bar listener is attached only if the table already sits inside a JScrollPane
		// viewport when initialize runs. Otherwise only the header mouse listener is added.
		Container parent = getParent();
		if (parent instanceof JViewport) {
			Container header = parent.getParent();
			if (header instanceof JScrollPane) {
				((JScrollPane) header).getHorizontalScrollBar()
						.addAdjustmentListener(_headerScrollListener);
			}
		}

		// Set the header's preferred height to the row height.
		Dimension d = head.getPreferredSize();
		// The header is given the same height as a row. revalidateHeader later keeps this height
		// while following the table width.
		d.height = rowHeight;
		head.setPreferredSize(d);

		// Enable column chooser.
		setColumnChooserEnabled(true);

		// enable tree lines in tree tables
		setShowTreeLines(true);

		// Set up the table events.
		// The mouse listener looks for double clicks. strMasterKey is
		// the key used for sending master scope events.
		setDoubleClickEnabled(true);
		// Editing starts on a single click, so link and button cells react on the first click
		// rather than needing a double click.
		setClickCountToStart(1);

		// Prevent re-ordering of the first column.
		setFirstColumnFixed(true);

		addMouseListener(_mouseListener);
		getSelectionModel().addListSelectionListener(_selectionListener);

		// Support for detailKey
		if (this.getDetailKey() != null) {
			_masterDetailListener = new FxTableMasterListener();
			_masterDetailListener.initialize();
		}

		// Setup master event posting functionalities.
		if (getMasterKey() != null) {
			_masterEventPoster = new FxTableMasterPoster();
			_masterEventPoster.initialize();
		}

		// Set sortable table model.
		setMultiColumnSortable(false);

		// Sets the auto expand/collapse tree node icon
		setShowsRootHandles(getBaseModel().isTreeTable());

		// Init the model.
		IFxTableModel tableModel = (IFxTableModel) getModel();
		if (tableModel != null) {
			// Register this object loader
			if (tableModel instanceof IFxLoader)
			{
				((IFxLoader)tableModel).registerDataLoader(this);
			}
			
			tableModel.initialize();
		}

		// Set column widths when initializing.
		intializeColumnWidths();

		// Restore the settings from the section persistence service.
		boolean bSettingsRestored = false;
		
		// Restore settings from the navigation data first.
		// This data should be the first priority.
		bSettingsRestored = this.getNavigationSettings();
		
		if (!bSettingsRestored) {

			IFxSectionPersistenceService persistenceService = (IFxSectionPersistenceService) FxServiceFactory
					.getService("SectionPersistenceService");
			if (this.getIsSelfPersistance() && persistenceService != null
					&& _persistenceKey != null) {
				Serializable obj = persistenceService
						.getProfileObject(_persistenceKey);
				if (obj != null && obj instanceof FxTableSettings) {
					bSettingsRestored = this.setSettings((FxTableSettings) obj);
				}
			}
		}
		
		// Hidden-by-default columns, the initial view and the default sort are applied only when
		// no restored settings exist, so they never override a user's saved layout.
		if (!bSettingsRestored) {

			// Hide the columns which are hidden by default.
			this.hideColumnsByDefault();

			// Apply the initial view.
			applyInitialView();
			
			// Sort column after view initialization.
			this.sortColumn(_defaultSortIndex, false, this
					._defaultSortIndexDirection);
		}
		 
		// The CSV exporter is static and shared by every table instance.
		if (_csvExporter == null)
			_csvExporter = new FxTableCSVExporter();

		if (_exporterList == null) {
			_exporterList = new ArrayList<IFxExporter>(1);
		}

		// The contains check keeps a re-initialize, for example during reset, from adding the
		// shared CSV exporter twice.
		if (!_exporterList.contains(_csvExporter))
			_exporterList.add(_csvExporter);

		_asyncModelListener = new FxAsyncChangeListener();
		this.getBaseModel().addAsyncTableModelListener(_asyncModelListener);
	}

	/**
	 * Refreshes the table model data.
	 */
	public void refresh() {
		// Save the selected rows if it is requested.
		saveSelectedRowsObj();

		IFxTableModel model = (IFxTableModel) getModel();
		if (model != null)
			model.refreshData();
	}

	/**
	 * Handles the title buttons and matching menu items of the view block the table is in.
	 * "Refresh" reloads the data, "Reset" restores the original settings and reloads, "Export"
	 * shows the export dialog. Other commands are ignored.
	 * @see com.emc.guitoolkit.viewblock.IFxViewBlockActionListener#titleButtonPushed(java.awt.event.ActionEvent)
	 */
	public void titleButtonPushed(ActionEvent event) {
		if (event.getActionCommand().equals("Refresh")) {
			refresh();
		} else if (event.getActionCommand().equals("Reset")) {
			reset();
		} else if (event.getActionCommand().equals("Export")) {
			export();
		}
	}

	/**
	 * Adds an exporter for the table.
	 * @param newExporter The exporter to add.
	 */
	public synchronized void addExporter(IFxExporter newExporter) {
		if (_exporterList == null) {
			_exporterList = new ArrayList<IFxExporter>();
		}

		_exporterList.add(newExporter);
	}

	/**
	 * Removes an exporter from the table.
	 * @param exporter The exporter to remove.
	 * @return true when no exporters are set or the exporter was removed.
	 */
	public synchronized boolean removeExporter(IFxExporter exporter) {
		if (_exporterList == null) {
			return true;
		}

		return _exporterList.remove(exporter);
	}

	/**
	 * @see com.emc.guitoolkit.export.IFxExporterDataSource#getExporters()
	 */
	public IFxExporter[] getExporters() {
		return _exporterList.toArray(new IFxExporter[_exporterList.size()]);
	}

	/**
	 * Set the table exporter name: This is only needed to add
	 * additional exporters data context.
	 * @param name The name.
	 */
	public void setExportSourceName(String name) {
		_tableExporterName = name;
	}

	/**
	 * Get the table exporter name: This is only needed to add
	 * additional exporters data context.
	 * @return The table exporter name.
	 */
	public String getExportSourceName() {
		return _tableExporterName;
	}

	/**
	 * Builds the default table export dialog display name based on
	 * the current scope, the table exporter name and the refresh time
	 * of the base model.
	 * <p> The table name is provided by setExportSourceName, 
	 * which is only needed to add additional exporter data context.
	 */
	private String getExportDisplayName() {
		
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
		IFxScope scope = scopeService.getCurrentScope();
		// If the current scope is "All scopes", we need to
		// set scope to null.
		IFxAllScopesScope allScopesScope = null;
		
		IFxAllScopesScopeService allScopesScopeService = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
		if (allScopesScopeService != null) {
			allScopesScope = allScopesScopeService.getAllScopesScope();
			if (allScopesScope != null) {
	            // If current scope  == All Scopes Scope, set to null.
	            if (allScopesScope == scope) scope = null;
			}
		}
		
		String scopename = null;
		if (scope != null) {
			IFxDisplayBuilder b = scope.getDisplayBuilder();
			scopename = b.getLocalizedText();
		}

		// Set the default name.
		long rts = this.getBaseModel().getRefreshTimeStamp();
		Date dts;
		
		// A timestamp of -1 means the model reports no refresh time, and the current time is used
		// instead.
		if (rts != -1) {
			dts = new Date(rts);
		} else {
			dts = new Date(System.currentTimeMillis());
		}

		String dName = "";
		// The format is chosen by which names exist. With both, the scope and the exporter name
		// come before the time; with one, only that name is used.
		if (_tableExporterName != null && scopename != null) {
			dName = _bundle.getFormattedString("DEFAULT_NAME_FORMAT3",
					new Object[] { scopename, _tableExporterName, dts });
		} else if (scopename != null) {
			dName = _bundle.getFormattedString("DEFAULT_NAME_FORMAT2",
					new Object[] { scopename, dts });
		} else if (_tableExporterName != null) {
			dName = _bundle.getFormattedString("DEFAULT_NAME_FORMAT2",
					new Object[] { _tableExporterName, dts });
		} else {
			dName = _bundle.getFormattedString("DEFAULT_NAME_FORMAT1",
					new Object[] { _tableExporterName, dts });
		}

		return dName;
	}

	/**
	 * Shows the default table export dialog.
	 */
	public void export() {
		FxTableDefaultExporterDialog exportDlg = new FxTableDefaultExporterDialog(
				getExportDisplayName(), this);
		exportDlg.show();
	}

	/**
	 * Configure the auto expand depth for the rows of the table. Note,the
	 * expanded rows are child rows of the parent root node. The root node
	 * itself is always displayed regardless.
	 * @param intDepth
	 *            Auto expand depth of rows for display. A depth of zero means
	 *            don't expand any rows, a depth of one means expand the
	 *            immediate children of the root node and so on. Defaults to
	 *            zero.
	 */
	public void setAutoExpandDepth(int intDepth) {
		_visualExpandDepth = intDepth;
	}

	/**
	 * Visual expand of children of the given parent for the given depth.
	 * @param parent The parent for children to be visually expanded.
	 * @param intDepth The incoming expand depth value for decrement and test,
	 * and the corresponding children expand. The depth is decremented for each
	 * recursion of sub children and stops after the value of one is decremented.
	 */
	protected void visualExpandChildren(AbstractExpandable parent, int intDepth) {
		// Depth counts levels including the parent itself. Depth 1 expands only the parent, and
		// each deeper level recurses into the children with depth minus one.
		if (intDepth > 0) {
			if (null != parent) {
				// Only the root row and FxTableRow nodes are expanded, and recursion stops at any
				// other node type.
				if ((parent instanceof RootExpandableRow)
						|| (parent instanceof FxTableRow)) {
					// Visual expand of this parent.
					this.expandRow(this.getRowIndex((Row) parent), true);
					
					if (intDepth > 1)
					{
						// Visual expand the parent depth if greater than the depth of one.
						for (int i = 0; i < parent.getChildrenCount(); i++) {
							visualExpandChildren((AbstractExpandable) parent.getChildAt(i),
									intDepth - 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Expands a visual row on the EDT
	 * @param rowIndex The row index value of the row to expand or collapse.
	 * @param expand True for expand and false for collapse.
	 */
	public void expandRowEDT(final int rowIndex, final boolean expand) {
		// expand/collapse row.
		if (SwingUtilities.isEventDispatchThread()) {
			// expandRow is always run on the event dispatch thread. Off that thread the caller
			// blocks until the expansion finishes, and failures are only logged.
			super.expandRow(rowIndex, expand);
		} else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						FxDefaultTable.super.expandRow(rowIndex, expand);
					}
				});
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
	}

	/**
	 * Returns the default alternative colors.
	 * @return the default Color array.
	 */
	protected Color[] getDefaultAlternativeColors() {
		UIDefaults defaultUI = UIManager.getDefaults();
		Color one = defaultUI.getColor("ECUE.Table.row.color.one");
		Color two = defaultUI.getColor("ECUE.Table.row.color.two");
		// If either UI color is missing, both fallback colors are used, so the stripes never mix a
		// theme color with a default one.
		if (one == null || two == null) {
			// return the default colors if not set from UIManager.
			return new Color[] { new Color(0xFEFEFE), new Color(0xE9E9E9) };
		}
		
		return new Color[] { one, two };
	}

	/**
	 * Sets the default alternative colors for a table.
	 * @param colors The alternating row colors.
	 */
	public void setAlternativeColors(Color[] colors) {
		// A null array leaves the current cell style provider in place.
		if (colors != null) {
			this.setCellStyleProvider(new RowStripeCellStyleProvider(colors));
		}
	}

	/**
	 * Customizes the default cell editing components used in the table. FxTables
	 * override this in order to support custom control editing when tree
	 * expansion is supported.
	 * @param row Row index (0-based)
	 * @param column Column index (0-based)
	 * @param editorComponent JComponent editor.
	 * @param cellStyle JIDE cell style information.
	 */
	protected void customizeEditorComponent(int row, int column,
			Component editorComponent, CellStyle cellStyle) {
		super.customizeEditorComponent(row, column, editorComponent, cellStyle);

		// Handle special cases where editable cell selection
		// is different from the regular cell selection style.
		if (editorComponent instanceof FxIconTableButton) {
			((JComponent) editorComponent)
					.setBackground(getSelectionBackground());
		} else if (editorComponent instanceof FxMenuTableButton) {
			((JComponent) editorComponent)
					.setBackground(getSelectionBackground());
		}
		
	}

	/**
	 * Register a cell renderer for any table cell with the given cell edit
	 * class type. If the table is already instantiated, then the renderer will
	 * be upated immediately for the given class type. Renderers must be added
	 * before data is set in the model.
	 * @param clz
	 *            Class type for the cell renderer.
	 * @param factory
	 *            The cell renderer
	 */
	public static void addCellRenderer(Class<?> clz, TableCellRenderer factory) {
		if (clz != null && factory != null)
			CellRendererManager.registerRenderer(clz, factory);
	}

	/**
	 * Register a cell editor for any table cell with the given cell edit class
	 * type. If the table is already instantiated, then the editor will be
	 * updated for the given class type. The cell editor must be added before
	 * data is set in the model.
	 * @param clz
	 *            Class type for the cell editor.
	 * @param factory
	 *            The cell editor.
	 */
	public static void addCellEditor(Class<?> clz, CellEditorFactory factory) {
		if (clz != null && factory != null)
			CellEditorManager.registerEditor(clz, factory);
	}

	/**
	 * @see javax.swing.JTable#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		super.processMouseMotionEvent(e);
		int col = this.columnAtPoint(e.getPoint());
		if (col > -1) {
			int row = this.rowAtPoint(new Point(e.getX(), e.getY()));
			if (row > -1) {
				Class<?> cellClass = this.getCellClassAt(row, col);
				if (cellClass != null) {
					if (FxLink.class.isAssignableFrom(cellClass)
							|| FxMultiLinkSourceArray.class
									.isAssignableFrom(cellClass)) {
						TableCellRenderer currentRenderer = this.getCellRenderer(row, col);
                        if (currentRenderer instanceof TreeTableCellRenderer)
                        {
                        	// In the tree column the renderer is wrapped, and only the actual
                        	// renderer produces the link component.
                        	currentRenderer = ((TreeTableCellRenderer)currentRenderer).getActualCellRenderer();
                        }
                        
						Component editor = currentRenderer.getTableCellRendererComponent(this,
								this.getValueAt(row, col), false, false, row,
								col);
						// the following code simulate the implemention of
						// cell rendering, in order to find out correct LINK
						// rectangle.
						JFrame tempFrame = new JFrame();
						JPanel formatPanel = new JPanel(new FlowLayout(
								FlowLayout.LEFT, 0, 0));
						formatPanel.add(editor, 0);
						tempFrame.setContentPane(formatPanel);
						tempFrame.pack();
						formatPanel.setBounds(this.getCellRect(row, col, true));

						FxLink link = getLinkAt(formatPanel, e.getX(), e.getY());
						tempFrame.dispose();
						if (link != null) {
							Rectangle linkRect = link.getTextRectangle();
							if (link.getIcon() != null) {
								linkRect
										.setBounds(formatPanel.getX()
												+ link.getIcon().getIconWidth()
												+ link.getIconTextGap(),
												formatPanel.getY() + link.getY(),
												linkRect.width,
												linkRect.height);
							} else {
								linkRect.setBounds(formatPanel.getX(),
										formatPanel.getY() + link.getY(),
										linkRect.width, linkRect.height);
							}

							// The hand cursor is shown only over the text of an enabled link, not
							// the whole cell. When no link is found the cursor is left as it was.
							if (link.isEnabled() && linkRect.contains(e.getPoint())) {
								setCursor(Cursor
										.getPredefinedCursor(Cursor.HAND_CURSOR));
							} else {
								setCursor(Cursor
										.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							}
						}
					} else {
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				}
			}
		}
	}

	/**
	 * Iterate all components within the given comp argument, and check if any
	 * located FxLink within the given rectangle coordinate.
	 * @param comp
	 *            The component to be iterated all components within.
	 * @param x
	 * @param y
	 * @return The FxLink instance within the given rectangle coordinate, or
	 *         null.
	 */
	private FxLink getLinkAt(Component comp, int x, int y) {
		FxLink link = null;
		if (comp instanceof Container) {
			Point location = comp.getLocation();
			Container container = (Container) comp;
			if (container.getComponentCount() > 0) {
				if (container.getComponent(0) instanceof FxLink) {
					// Once the children are FxLinks, the hit test uses a fixed x just inside the
					// container and only the translated y. For a multi-link cell this selects the
					// link on the row under the mouse.
					Component potentialLink = comp.getComponentAt(location.x+1, y - location.y);
					if (potentialLink instanceof FxLink)
						link = (FxLink)potentialLink;
				} else {
					// Only the first child is descended into, translating the coordinates by each
					// container's location at every level.
					link = getLinkAt(container.getComponent(0), x - location.x,
							y - location.y);
				}
			}
		}

		return link;
	}

	/**
	 * Finalization
	 */
	private void removeListeners() {
		// Clean up.
		JTableHeader head = getTableHeader();
		head.removeMouseListener(_headerMouseAdapter);
		Container parent = getParent();
		if (parent instanceof JViewport) {
			Container header = parent.getParent();
			if (header instanceof JScrollPane) {
				((JScrollPane) header).getHorizontalScrollBar()
						.removeAdjustmentListener(_headerScrollListener);
			}
		}

		removeMouseListener(_mouseListener);

		this.getBaseModel().removeAsyncTableModelListener(_asyncModelListener);
		// The async listener is dropped here and a new one is created by the next initialize.
		_asyncModelListener = null;
		getSelectionModel().removeListSelectionListener(_selectionListener);

		// Cleanup master/detail model. After this point, events stop.
		if (_masterDetailListener != null) {
			_masterDetailListener.unInitialize();
		}

		if (_masterEventPoster != null){
			_masterEventPoster.unInitialize();
		}

		// Restores the setting that initialize turned off, which made data changes keep the
		// selection.
		setClearSelectionOnTableDataChanges(true);
		IFxTableModel model = (IFxTableModel) getModel();
		if (model != null) {
			model.unInitialize();
			if (model instanceof IFxLoader) {
				((IFxLoader)model).deregisterDataLoaders(this);
			}
		}

		// Release the row object list.
		if (_selectedRows != null) {
			_selectedRows = null;
		}

		if (_selectedRowsObj != null) {
			_selectedRowsObj = null;
		}
		
		// After teardown the table reports no loading state until the model notifies it again.
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
	}

	/**
	 * Persists the table settings when self persistence is on and
	 * removes the listeners.
	 */
	public void unInitialize() {

		// Settings are persisted before removeListeners, while the columns and the sort still
		// reflect the user's layout.
		if (this.getIsSelfPersistance()) {
			IFxSectionPersistenceService persistenceService = (IFxSectionPersistenceService) FxServiceFactory
					.getService("SectionPersistenceService");
			if (persistenceService != null && _persistenceKey != null) {
				persistenceService.setProfileObject(_persistenceKey, this
						.getSettings());
			}
		}

		this.removeListeners();
	}

	/**
	 * You can hide a column in the model rather than removing it from the
	 * TableColumnModel, there is a menu item in the popup which allows user
	 * choose whether to hide or show each column. When you hide a column using
	 * TableColumnChooser, it simply unregisteres the TableColumn's listeners,
	 * then clear those listeners and the table TableColumn is removed from the
	 * ColumnModel. Similary when showing a hidden column, it will just add this
	 * column back to the end of the table and specified location.
	 * @param isColumnChooserEnabled
	 *            True to enable the column chooser. False has no effect.
	 */
	public void setColumnChooserEnabled(boolean isColumnChooserEnabled) {
		if (true == isColumnChooserEnabled) {
			// The fixed columns must be stored before install, so the chooser's popup does not
			// offer to hide column 0.
			this.putClientProperty("TableColumnChooser.FixedColumns",
					this.getFixedColumns());
			_colChooser = new FxTableColumnChooser(this);
			this.putClientProperty("TableColumnChooser", _colChooser);
			TableColumnChooser.install(this);
		}
	}

	/**
	 * Gets the columns which the column chooser does not allow to hide/show.
	 * @return The array of column indexes (0 based) for those which can not be
	 *         hidden.
	 */
	public int[] getFixedColumns() {
		// Column 0 can never be hidden through the column chooser; subclasses may return other
		// indexes.
		return new int[] { 0 };
	}

	/**
	 * Creates the ISortableTable model wrapper around the base table model.
	 * @see com.jidesoft.grid.TreeTable#createSortableTableModel(TableModel)
	 */
	protected ISortableTableModel createSortableTableModel(TableModel model) {
		// The model handed in must be an IFxTableModel; the cast fails for any other model.
		return new FxSortableTableModel((IFxTableModel) model);
	}

	/**
	 * Returns the tool tip text for the table header.
	 * @see com.jidesoft.grid.TreeTable#getTableHeaderToolTipText(MouseEvent)
	 */
	public String getTableHeaderToolTipText(MouseEvent e) {
		String tip = null;
		String tipText = null;
		Point p = e.getPoint();
		if (p != null) {
			// Locate the renderer under the event location
			int col = columnAtPoint(p);
			if (col > -1) {
				int modelCol = this.convertColumnIndexToModel(col);
				IFxTableModel m = (IFxTableModel) this.getModel();
				if (m != null) {
					if (modelCol > -1) {
						tipText = m.getTableHeaderToolTipText(modelCol);
					}
				}
				// If the model didn't provide header tip text,
				// use the super.getTableHeaderToolTipText
				if (tipText == null) {
					// The model's header tip takes priority; the JIDE tip is only used when the
					// model returns null.
					tipText = super.getTableHeaderToolTipText(e);
				}

				// Only show the column name in the tool tip if the header text 
				// preferred size exceeds the header rect width for the columns.
				TableColumn aColumn = this.getColumnModel().getColumn(col);
				TableCellRenderer renderer = aColumn.getHeaderRenderer();
				if (renderer == null) {
					renderer = this.getTableHeader().getDefaultRenderer();
				}
				
				Component c = renderer.getTableCellRendererComponent(this,
						aColumn.getHeaderValue(), false, false, -1,
						col);
				int w = c.getPreferredSize().width;

				// The column name is added only when the header text is wider than the column,
				// that is when it is visibly truncated. Otherwise the plain tip text is shown.
				if (w > aColumn.getWidth()) {
					if (tipText != null) {
						tip = _bundle
								.getFormattedString(
										"HEADER_TOOLTIP",
										new Object[] {
												getModel().getColumnName(
														modelCol), tipText });
					} else {
						tip = getModel().getColumnName(modelCol);
					}
				} else {
					tip = tipText;
				}
			}
		}
		
		return tip;
	}

	/**
	 * Sets the handler for double clicking in the table. When a single row is
	 * double clicked, the handler is invoked on the IFxActionSource data object
	 * of the selected row if the handler's display effect mask allows it.
	 * @param handler The action handler to be used when a row is double clicked.
	 */
	public void setDoubleClickHandler(IFxActionHandler handler) {
		this._dcHandler = handler;
	}

	/**
	 * @return Returns the double click action handler.
	 */
	public IFxActionHandler getDoubleClickHander() {
		return _dcHandler;
	}

	private IFxMenuService getMenuManager() {
		return (IFxMenuService) FxServiceFactory.getService("MenuService");
	}

	/**
	 * @see javax.swing.JTable#prepareRenderer() The renderered component passed
	 *      to this method may not be the same object as was returned by the
	 *      TableCellRenderer that was used. It may be a wrapper instead, such as
	 *      a TreeExpandablePanel. The tool tip is set on the actual renderer
	 *      as well as on the returned component.
	 */

	public Component prepareRenderer(TableCellRenderer renderer,
			int row, int column) {
		Component c = super.prepareRenderer(renderer, row, column);
		// For tree cells the returned component wraps the real renderer. The tip is set on the
		// inner renderer and on the wrapper, so it shows wherever the mouse lands.
		if (c instanceof TreeExpandablePanel) {
			Component actualRenderer = ((TreeExpandablePanel) c).getActualRenderer();
			if (actualRenderer instanceof JComponent) {
				JComponent jc = (JComponent) actualRenderer;
				jc.setToolTipText(getCellToolTip(row, column, jc));
			}
		}

		if (c instanceof JComponent) {
			JComponent jc = (JComponent) c;
			jc.setToolTipText(getCellToolTip(row, column, jc));
		}

		return c;
	}

	/**
	 * Sets the FxTable cell tool tip mode. Only has impact on component
	 * renderers which are of type JComponent. Applications can override this
	 * method to provide a table tool tip on demand
	 * @param tipMode
	 *            The cell tool tip mode to be used for the table.
	 */
	public void setToolTipMode(CELL_TOOLTIP_MODE tipMode) {
		if (tipMode != null) {
			_toolTipMode = tipMode;
		}
	}

	/**
	 * Gets the current FxTable cell tool tip mode.
	 * @return The current FxTable cell tool tip mode.
	 */
	public CELL_TOOLTIP_MODE getToolTipMode() {
		return _toolTipMode;
	}

	/**
	 * Returns the cell tooltip based on the renderer used for the table cell.
	 * Only has impact on component renderers which are of type JComponent.
	 * @param row
	 *            The row (0 based) of the cell to check for a tool tip.
	 * @param column
	 *            The column (0 based) of the cell to check for a tool tip.
	 * @param comp
	 *            The current JComponent parent renderer for the cell.
	 * @return tool tip string based on the cell renderer.
	 */
	protected String getCellToolTip(int row, int column, JComponent comp) {
		// By default, use the truncated table cell text if the text is
		// longer than what is visible.
		String tip = null;
		String textTip = comp.getToolTipText();
		Object obj = getValueAt(row, column);
		if (null != obj) {
			String stringValue = null;

			// Format arrays differently. If needed derived table should
			// override this use.
			if (obj instanceof Object[])
				stringValue = new FxCoreArrayFormat("','").format(obj);
			else
				stringValue = obj.toString();

			switch (_toolTipMode) {
			// default falls through to TRUNCATED, so an unexpected mode behaves like the default
			// mode.
			default:
			case TRUNCATED:
				if (comp.getPreferredSize().width > getCellRect(row,
						column, false).width)
					tip = stringValue;
				break;

			case RENDERER:
				tip = textTip;
				break;

			case TRUNCATED_AND_RENDERER:
				if (comp.getPreferredSize().width > getCellRect(row,
						column, false).width) {
					if (textTip != null) {
						tip = _bundle.getFormattedString("CELL_TOOLTIP",
								new Object[] { stringValue, textTip });
					} else {
						tip = stringValue;
					}
				} else {
					tip = textTip;
				}
				break;
			}
		}

		return tip;
	}

	/**
	 * Returns the default column model object which is a
	 * <code>DefaultTableColumnModel</code>. Stop the user from reassigning the
	 * first column (ordinarily the tree table expand/collapse column).
	 * @see javax.swing.JTable#createDefaultColumnModel()
	 */
	public TableColumnModel createDefaultColumnModel() {
		return new DefaultTableColumnModel() {
			public void moveColumn(int columnIndex, int newIndex) {
				// With the first column fixed, any move into or out of index 0 becomes a move from
				// 0 to 0. That leaves the order unchanged but still lets the header drag complete,
				// so the expand/collapse column always stays first.
				if (_firstColumnFixed == true
						&& (columnIndex == 0 || newIndex == 0))
					super.moveColumn(0, 0);
				else
					super.moveColumn(columnIndex, newIndex);
			}
		};
	}

	/**
	 * Process any mouse events for the table. This method currently handles
	 * mouse pop up only.
	 * @see javax.swing.JComponent#processMouseEvent(MouseEvent)
	 */
	public void processMouseEvent(MouseEvent e) {
		if (e.isPopupTrigger() && _isRightMouseClickEnabled == true) {
			// Handle pop up menu, get the menu service and handle the popup
			// on demand.
			IFxMenuService menuService = getMenuManager();
			if (menuService != null) {
				// When a right menu pops up and the row under the mouse is not
				// selected, the popup row needs to be selected.
				int row = this.rowAtPoint(new Point(e.getX(), e.getY()));
				// A popup over an unselected row first makes it the only selected row, so the menu
				// acts on the row under the mouse. Clicks outside any row keep the existing
				// selection.
				if (row != -1 && this.isRowSelected(row) == false) {
					this.clearSelection();
					this.setRowSelectionInterval(row, row);
				}

				int[] selRows = this.getSelectedRows();
				IFxTableModel m = (IFxTableModel) this.getModel();
				IFxActionSource[] sources = new IFxActionSource[selRows.length];
				for (int i = 0; i < selRows.length; i++) {
					FxTableRow r = m.getRowAt(this
							.convertRowIndexToModel(selRows[i]));
					Object obj = r.getDataObject();
					if(obj != null && obj instanceof IFxActionSource)
					{
						// Rows whose data object is not an IFxActionSource leave a null entry, so
						// the array keeps one slot per selected row.
						sources[i] = (IFxActionSource) obj;
					}
				}
				menuService.handlePopUp(e.getX(), e.getY(), sources,
						this);
			}
		}

		// Always invoke super so tree table expand/collapse can occur.
		super.processMouseEvent(e);
	}

	/**
	 * Gets the base table model. All table models are a type of IFxTableModel.
	 * @return The base table model
	 */
	public FxDefaultTableModel getBaseModel() {
		return (FxDefaultTableModel) super.getTreeTableModel();
	}

	/**
	 * Helper method which gets an array of IFxActionSource objects based on an
	 * array of type FxTableRow. Entries whose row or data object is not an
	 * IFxActionSource are null.
	 * @param rows
	 *            An array of type FxTableRow
	 * @return An array of type IFxActionSource of the same length as rows, or
	 *         null when rows is null or empty.
	 */
	public static IFxActionSource[] getSourceObjects(FxTableRow[] rows) {
		IFxActionSource[] actionObjs = null;
		// A null or empty input returns null, not an empty array.
		if (rows != null && rows.length > 0) {
			actionObjs = new IFxActionSource[rows.length];

			for (int i = 0; i < rows.length; i++) {
				FxTableRow r = rows[i];
				if (r != null) {
					Object rowObj = r.getDataObject();
					if (rowObj instanceof IFxActionSource) {
						actionObjs[i] = (IFxActionSource) rowObj;
					} else {
						actionObjs[i] = null;
					}

				}
				else
				{
					actionObjs[i] = null;
				}
			}
		}
		return actionObjs;
	}

	/**
	 * Sets the master event key that the table posts selection changes with.
	 * All events of type IFxMasterListener must have a
	 * view key which the view compares to it's master event key in order to
	 * cast. When the key matches, the view will call
	 * IFxMasterListener.onMasterModelChanged() on all views registered with the
	 * given key.
	 * @param strEvtKey
	 *            The master/detail event key for this model.
	 */
	public void setMasterKey(String strEvtKey) {
		_strMasterKey = strEvtKey;
	}

	/**
	 * Sets the master event delay on the FxTable as an integer value in
	 * milliseconds. If a table requests a dynamically scoped view, it may wish
	 * to defer any of it's own thread processing in order to give the dependent
	 * view a chance to display and retrieve all of it's thread processing.
	 * @param intDelay
	 *            The master event delay in milliseconds.
	 */
	public void setMasterEventDelay(int intDelay) {
		_intMasterEventDelay = intDelay;
		// A poster created at initialize reads the delay only once, so changes made later are
		// pushed to it here.
		if (_masterEventPoster != null)
			_masterEventPoster.setDelay(_intMasterEventDelay);
	}

	/**
	 * Gets the master event delay value as an integer.
	 * @see FxTable.setMasterEventDelay()
	 * @return The master event delay value as an integer which may be set using
	 *         setMasterEventDelay.
	 */
	public int getMasterEventDelay() {
		return _intMasterEventDelay;
	}

	/**
	 * Gets the master event key that the table posts selection changes with.
	 * All events of type IFxMasterListener must have a
	 * view key which the view compares to it's master event key in order to
	 * cast. When the key matches, the view will call
	 * IFxMasterListener.onMasterModelChanged() on all views registered with the
	 * given key.
	 * @return The master/detail event key for this model.
	 */
	public String getMasterKey() {
		return _strMasterKey;
	}

	/**
	 * Set whether or not the first table column is fixed. Determines
	 * whether the user can reassign table column order in the view.
	 * @param firstIsFixed
	 *            true sets first column fixed, false allows re-assignment.
	 */
	public void setFirstColumnFixed(boolean firstIsFixed) {
		_firstColumnFixed = firstIsFixed;
	}

	/**
	 * Sets the detail event key that the table listens to. All events of type
	 * IFxMasterListner must have a view key which the actual communication
	 * manager compares to it's registrations. When a match occurs, the
	 * communication manager will call IFxMasterListener.onMasterChange() on all
	 * views registered with the given key.
	 * @param strDetailKey
	 *            the detail-key.
	 */
	public void setDetailKey(String strDetailKey) {
		_strDetailKey = strDetailKey;
	}

	/**
	 * Gets the detail event key used to communicate scoping events between
	 * sections registered with the detail event key.
	 * @return the detail key.
	 */
	public String getDetailKey() {
		return _strDetailKey;
	}

	/**
	 * Event call back for objects registered for the table's detail
	 * event key. The event objects are owned by the caller. The default
	 * implementation does nothing.
	 * @param event
	 *            the master event.
	 */
	protected void onMasterChange(FxMasterEvent event) {
	}

	/**
	 * Sets the default sort column index and sorts the table by it.
	 * @param sortColumnIndex The column index to sort by.
	 */
	public void setDefaultColumnSortIndex(int sortColumnIndex) {
		_defaultSortIndex = sortColumnIndex;
		// Setting the index sorts immediately using the current default direction. Set the
		// direction first if it should change too.
		this.sortColumn(sortColumnIndex, false,
				this._defaultSortIndexDirection);
	}

	/**
	 * @return The default sort column index.
	 */
	public int getDefaultColumnSortIndex() {
		return _defaultSortIndex;
	}

	/**
	 * Sets the default sort direction.
	 * @param asc true for ascending.
	 */
	public void setDefaultColumnSortIndexDirection(boolean asc) {
		_defaultSortIndexDirection = asc;
	}

	/**
	 * @return The default sort direction, true for ascending.
	 */
	public boolean getDefaultColumnSortIndexDirection() {
		return _defaultSortIndexDirection;
	}

	/**
	 * Gets the sort direction of the column being sorted.
	 * @param col The column to be analyzed for sort direction.
	 * @return the sort direction reported by the sortable model, 0 if no sortable model is available.
	 */
	public int getColumnSortDirection(int col) {
		int nDir = 0;

		FxSortableTableModel model = (FxSortableTableModel) FxSortableTableModel
				.getSortableModel(this.getModel());
		if (model != null) {
			nDir = model.getColumnSortDirection(col);
		}

		return nDir;
	}

	/**
	 * Determines whether the given column index is being sorted in an ascending order.
	 * @param col
	 *            The column to evaluate.
	 * @return True when the given column index is being sorted in an ascending order.
	 */
	public boolean isColumnAscending(int col) {
		boolean bAscending = false;

		FxSortableTableModel model = (FxSortableTableModel) FxSortableTableModel
				.getSortableModel(this.getModel());
		if (model != null) {
			bAscending = model.isColumnAscending(col);
		}

		return bAscending;
	}

	/**
	 * Determines whether the given column index is being sorted.
	 * @param col
	 *            The column to evaluate.
	 * @return True when the given column index is actively being sorted.
	 */
	public boolean isColumnSorted(int col) {
		boolean bSorted = false;

		FxSortableTableModel model = (FxSortableTableModel) FxSortableTableModel
				.getSortableModel(this.getModel());
		if (model != null) {
			bSorted = model.isColumnSorted(col);
		}

		return bSorted;
	}

	/**
	 * Gets the key used for persistence of the table settings.
	 * @return The key.
	 */
	public String getPersistenceKey() {
		return _persistenceKey;
	}

	/**
	 * Sets the key used for persistence of the table settings.
	 * @param strKey
	 *            The persistence key representative of the object being
	 *            persisted.
	 */
	public void setPersistenceKey(String strKey) {
		_persistenceKey = strKey;
	}

	/**
	 * Sort table by given column name.
	 * @param columnName
	 *            The name of the column to sort table by.
	 * @param isAscending
	 *            boolean value to determine ascending or descending. true for
	 *            ascending.
	 */
	private void sortTableByColumnName(String columnName, boolean isAscending) {
		FxSortableTableModel model = (FxSortableTableModel) FxSortableTableModel
				.getSortableModel(this.getModel());
		if (model != null) {
			// A column name not known to the sortable model is ignored and the sort order is left
			// unchanged.
			int column = model.findColumn(columnName);
			
			if (-1 != column) {
				model.sortColumn(column, false, isAscending);
			}
		} 
	}
	
	/* (non-Javadoc)
	 * @see com.emc.services.persistenceservice.IFxPersistable#getSettings()
	 */
	@Override
	public FxTableSettings getSettings() {
		// get the current view
		FxTableSettings settings = new FxTableSettings();
		if (this.getCurrentView() != null) { 
			settings.setViewName(this.getCurrentView().getViewName());
		}

		settings.setTablePreference(TableUtils.getTablePreferenceByName(this));
		settings.setTableSortPreference(TableUtils.getSortableTablePreference(this));
		return settings;
	}

	/* (non-Javadoc)
	 * @see com.emc.services.persistenceservice.IFxPersistable#setSettings(java.io.Serializable)
	 */
	@Override
	public boolean setSettings(Serializable obj) {
		// set the views from the setting objects.
		boolean result = false;

		if (obj != null && obj instanceof FxTableSettings) {
			result = true;

			FxTableSettings settings = (FxTableSettings) obj;

			// A missing table preference or sort preference makes the result false, though any
			// part that was present is still applied.
			if (settings.getTablePreference() != null)
				TableUtils.setTablePreferenceByName(this,
						settings.getTablePreference());
			else
				result = false;

			if (settings.getTableSortPreference() != null) {
				TableUtils.setSortableTablePreference(this,
						settings.getTableSortPreference());
			} else
				result = false;

			//invalid settings...try to reset to the original setting...
			if (this.getColumnModel().getColumnCount() == 0) {
				result = false;
				IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
				logger.error("Persistence data may be invalid. Key:"
						+ _persistenceKey + ", reset to original setting:"
						+ _originalSettings);
				if (_originalSettings != null) {
					result = true;
					if (_originalSettings.getTablePreference() != null)
						TableUtils.setTablePreferenceByName(this,
								_originalSettings.getTablePreference());
					else
						result = false;

					if (_originalSettings.getTableSortPreference() != null) {
						TableUtils.setSortableTablePreference(this,
								_originalSettings.getTableSortPreference());
					} else
						result = false;

					if (this.getColumnModel().getColumnCount() == 0) {
						result = false;
						logger
								.error("original setting data may be invalid. Key:"
										+ _persistenceKey);
					}
				}
			}

			List<FxTableView> list = this.getTableViews();
			if (list != null && list.size() > 0) {
				// Search the view for the currently chosen view and apply it.
				for (int i = 0; i < list.size(); i++) {
					FxTableView view = list.get(i);
					// The view is matched by exact name and applied through setCurrentView, which
					// runs that view's action handler on this table.
					if (view != null
							&& view.getViewName().compareTo(
									settings.getViewName()) == 0) {
						this.setCurrentView(view);
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Hides columns by default for the columns contained in the column table
	 * object list. Columns which should be hidden by default are marked by the
	 * view isvisible flag being cleared.
	 */
	private void hideColumnsByDefault() {
		// hide columns which aren't visible by default in default table view
		if (this._columnObjectList != null) {
			for (int i = 0; i < this._columnObjectList.size(); i++) {
				ColumnViewInfo colObj = this._columnObjectList.get(i);
				try {
					// getColumnIndex throws when no column carries that name. The column is then
					// skipped, and the failure is logged only at debug level.
					int selColumn = this.getColumnModel().getColumnIndex(
							this._columnObjectList.get(i).colName);
					
					if (!colObj.isVisible) {
						TableColumnChooser.hideColumn(this, this
								.convertColumnIndexToModel(selColumn));
					}
				} catch (Exception ex) {
					IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
					if (logger.isLoggable(FxCoreLevel.DEBUG)) 
						logger.error("Failed to hide column:" + i + " - " + this._columnObjectList.get(i).colName);
				}

			}
		}
		return;
	}

	/**
	 * Initialize the column width based on the setting in the property.
	 */
	private void intializeColumnWidths() {
		// apply the configured min/max/preferred widths of the columns
		if (this._columnObjectList != null) {
			for (int i = 0; i < this._columnObjectList.size(); i++) {
				ColumnViewInfo colObj = this._columnObjectList.get(i);
				if (this._columnObjectList.get(i).colName == null)
					continue;

				try {
					int selColumn = this.getColumnModel().getColumnIndex(
							this._columnObjectList.get(i).colName);
					TableColumn column = this.getColumnModel().getColumn(selColumn);

					// -1 means the width was not configured, and the column keeps its current
					// value.
					if (colObj.minColumnWidth != -1)
						column.setMinWidth(colObj.minColumnWidth);
					if (colObj.maxColumnWidth != -1)
						column.setMaxWidth(colObj.maxColumnWidth);
					if (colObj.prefColumnWidth != -1)
						column.setPreferredWidth(colObj.prefColumnWidth);

				} catch (Exception ex) {
					IFxCoreLogger logger = FxCoreLogManager
							.getCoreLogger(this);
					if (logger.isLoggable(FxCoreLevel.DEBUG))
						logger.error("Failed to initialize column:" + i
								+ " - " + this._columnObjectList.get(i).colName);
				}

			}
		}
		return;
	}

	/**
	 * Interface to hide a column by specify a column name explicitly.
	 * @param cName
	 *            The header value of the column to hide.
	 */
	public void hideColumn(String cName) {
		for (int i = 0; i < this.getColumnModel().getColumnCount(); i++) {
			String hv = this.getColumnModel().getColumn(i)
					.getHeaderValue().toString();
			// Only the first column whose header text matches exactly is hidden.
			if ((hv.compareTo(cName)) == 0) {
				TableColumnChooser.hideColumn(this, this
						.convertColumnIndexToModel(i));
				break;
			}
		}

		return;
	}

	/**
	 * Apply the initial default view. If there is any table view
	 * marked as applied, apply that view initially.
	 */
	private void applyInitialView() {
		for (int i = 0; i < this._viewList.size(); i++) {
			FxTableView view = _viewList.get(i);
			// Only the first view marked as applied is used.
			if (view.getApplied()) {
				this.setCurrentView(view);
				break;
			}
		}
	}
	
	/**
	 * Gets the current view.
	 * @return The current view.
	 */
	public FxTableView getCurrentView() {
		return _currentView;
	}

	/**
	 * Sets the current view on the table and invokes the view's action
	 * handler with this table as the action source.
	 * @param view
	 *            The view to be assigned to the table.
	 */
	public void setCurrentView(FxTableView view) {
		_currentView = view;
		if (_currentView != null) {
			// Invoke the action on the handler using "this"
			// as the action source.
			_currentView.getActionHandler()
					.performAction(new IFxActionSource[] { this });
		}

		return;
	}

	/**
	 * Creates default views for table from the xml node.
	 * @param rNode
	 *            The XML node.
	 * @exception Exception
	 *                Thrown if the XML node does not represent a table node.
	 */
	private void createViews(Node rNode) throws Exception {

		_viewList = FxTableView.getTableViews(rNode);
	}

	/**
	 * Gets the list of table views.
	 * @return A list of table views.
	 */
	public List<FxTableView> getTableViews() {
		return _viewList;
	}

	/**
	 * Add view.
	 * @param view
	 *            The view to add to current table.
	 */
	public void addView(FxTableView view) {
		_viewList.add(view);
	}

	/**
	 * @see com.emc.guitoolkit.view.IFxView#getKey()
	 */
	public String getKey() {
		// FxTable does not have a view key by default.
		return null;
	}

	/**
	 * Tracks the viewport width only if the auto resize mode is not off and the
	 * viewport is wider than the preferred table width.
	 * @see javax.swing.JTable#getScrollableTracksViewportWidth()
	 */
	public boolean getScrollableTracksViewportWidth() {
		boolean result = false;

		// We only care about scolling tracking with respect to viewport any
		// time the auto resize mode is not off.
		if (this.autoResizeMode != AUTO_RESIZE_OFF) {
			// The table stretches to fill a viewport wider than its preferred width. When the
			// viewport is narrower, the table keeps its width and scrolls horizontally.
			if (getParent() instanceof JViewport) {
				JViewport viewport = (JViewport) getParent();

				// Tracks only if the preferred table width
				// (columns/header) is less than
				// viewport width. Otherwise, always return false.
				if (viewport.getWidth() > getPreferredSize().width)
					result = true;
			}
		}

		return result;
	}

	/**
	 * Gets the column information objects
	 * @param node
	 *            An XML node.
	 */
	private void getColumnInfoObjects(Node node) throws Exception {
		_columnObjectList = ColumnViewInfo.getColumnViewInfos(node);
	}

	/**
	 * Sets the column information for properies like visibility and width.
	 * @param list
	 *            The list of column settings for the table.
	 */
	public void setColumnInfo(List<ColumnViewInfo> list) {
		_columnObjectList = list;
	}

	/**
	 * Deregisters a loader interface with anyone coupled to it. 
	 * @see IFxLoader.deregisterDataLoader()
	 */
	public void deregisterDataLoaders(IFxLoader loader) {
		_loaderList.remove(loader);
	}

	/**
	 * Called by external objects which load data for the view. The
	 * loading state is supplied as is a timestamp of when the loading state
	 * changed.
	 * @param loadingState
	 *            the data loading state.
	 * @param loadTime
	 *            The time at which the loading start/completed occurred.
	 */
	@SuppressWarnings("unchecked")
	public void notifyLoadingChanged(IFxLoader.LOADING_STATE loadingState, Date loadTime) {
		// We inform the listeners only when if the changes on loading states occur
		IFxTableModel baseModel = (IFxTableModel) getModel();
		Object[] models = new Object[] { baseModel };
		// Loaders are notified only when the incoming state differs from the current one and the
		// rolled-up state of the model also differs. Repeated identical notifications therefore
		// never reach _loaderList.
		if (loadingState != _currentLoadingState) {
			// The rolled-up state of the model, not the incoming state, becomes the current state.
			LOADING_STATE state = FxLoadingUtils.getRollupState(models);
			if (state != _currentLoadingState) {
				_currentLoadingState = state;
				FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, loadTime);
			}
		}

		// Check the data state so a data request can be enabled when done
		if (loadingState == LOADING_STATE.SYNC_DATA_COMPLETE) {
			IFxTableModel mm = (IFxTableModel) this.getModel();
			if (mm.isTreeTable()) {
				// The depth is raised by one because the first level expands the root row itself.
				// For example, autoExpandDepth 0 gives depth 1 and expands only the root;
				// autoExpandDepth 2 gives depth 3 and expands the root, its children and its
				// grandchildren.
				visualExpandChildren((AbstractExpandable) mm.getRoot(), _visualExpandDepth + 1);
			}
			
			// Check any pre-select object
			if (_preSelectObj != null) {
				FxTableRow r = this.getBaseModel().getRow(_preSelectObj);
				if (r != null) {
					this.setSelectedRow(r);
				}
				// The pending object is cleared only once some row ends up selected. Otherwise it
				// is kept and retried on the next SYNC_DATA_COMPLETE.
				if (-1 != this.getSelectedRow())
				{
					_preSelectObj = null;
				}
			}
			
			// Recover the selected rows after the reloading.
			this.recoverSavedSelectedRows();
		}
	}

	/**
	 * User the selectetion model to save the selected rows into an array. 
	 * It will provide a fast interface to retrieve the user selected data 
	 * objects back.
	 * 
	 * This method should be called before the table data being refreshed.
	 */
	private void saveSelectedRowsObj() {
		if (_isSaveSelectedRowsObj == false) {
			return;
		}

		int[] selectedRows = this.getSelectedRows();
		
		_selectedRowsObj = new FxTableRow[selectedRows.length];
		for (int i=0; i<selectedRows.length; i++) {
			// Indices are view rows, so the stored FxTableRow objects are the ones displayed at
			// those positions after sorting.
			_selectedRowsObj[i] = (FxTableRow) this.getRowAt(selectedRows[i]);
		}
	}
	
	/**
	 * @return The selected rows before the reset or refresh
	 */
	public FxTableRow[] getSavedSelectedRowsObj() {
		return _selectedRowsObj;
	}
	
	/**
	 * Sets the selected row array for save and recovery during the reset
	 * and refresh process. @see FxDefaultTable.getSavedSelectedRowsObj.
	 * @param rows
	 *            The selected rows before the data model was changed.
	 */
	protected void setSavedSelectedRowsObj(FxTableRow[] rows) {
		_selectedRowsObj = rows;
	}
	
	/**
	 * If the FxDefaultTable is configured to save the selected rows object, this
	 * method is invoked to try to recover the saved selected rows object to the
	 * current user table. 
	 */
	@SuppressWarnings("unchecked")
	protected void recoverSavedSelectedRows() {
		if (_isSaveSelectedRowsObj == false) {
			return;
		}

		List resultList = new ArrayList();
		FxTableRow row = null;
		
		if (_selectedRowsObj != null && _selectedRowsObj.length > 0) {
			for (int i=0; i<_selectedRowsObj.length; i++) {
				// Saved rows are matched by their data object in the base model, not by index.
				// This lets a selection survive a reload that rebuilt or reordered the rows.
				row = this.getBaseModel().getRow(_selectedRowsObj[i].getDataObject());
				if (row != null) {
					resultList.add(row);
				}
			}
			
			// When none of the saved data objects exist any more, the current selection is left
			// untouched and the saved array is kept.
			if (resultList.size() < 1) {
				return;
			}

			// Recovery the selected rows
			FxTableRow[] selectedRows = (FxTableRow[]) resultList.toArray(new FxTableRow[resultList.size()]);
			boolean isColumnSelection = this.getColumnSelectionAllowed();
			boolean isRowSelection = this.getRowSelectionAllowed();
			// Row selection is forced on and column selection off, so the intervals below select
			// whole rows even when the table was configured otherwise. Both flags are restored
			// afterwards.
			this.setColumnSelectionAllowed(false);
			this.setRowSelectionAllowed(true);
			// The first recovered row replaces any existing selection and the rest are added to
			// it. A row that can no longer be placed is logged and skipped, so the other rows are
			// still selected.
			int row2 = this.getRowIndex(selectedRows[0]);
			this.setRowSelectionInterval(row2, row2);
			for (int i=1; i<selectedRows.length; i++) {
				row2 = this.getRowIndex(selectedRows[i]);
				try {
					this.addRowSelectionInterval(row2, row2);
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "recoverSavedSelectedRows", e);
				}
			}
			this.setColumnSelectionAllowed(isColumnSelection);
			this.setRowSelectionAllowed(isRowSelection);
			
			// Release the rows object list.
			_selectedRowsObj = null;
		}
	}

	/**
	 * @see com.emc.guitoolkit.view.IFxLoader#getLoadingState()
	 */
	public LOADING_STATE getLoadingState() {
		return _currentLoadingState;
	}
	
	/**
	 * @see com.emc.guitoolkit.view.IFxLoader#registerDataLoader()
	 */
	public void registerDataLoader(IFxLoader loader) {
		_loaderList.add(loader);
	}

	/**
	 * Resets the table. Resets the settings of the table to the
	 * original setting. and refreshes it.
	 * @see com.emc.services.persistenceservice.IFxResetable#reset()
	 */
	public void reset() {

		// Save the selected rows if it is requested.
		saveSelectedRowsObj();
		// The saved rows are captured here because removeListeners below sets _selectedRowsObj to
		// null. The local copy carries them into the runnable, which hands them back after
		// initialize.
		final FxTableRow[] selectedRows = this.getSavedSelectedRowsObj();

		// Removes the persistence service settings for the section.
		IFxSectionPersistenceService persistenceService = (IFxSectionPersistenceService) FxServiceFactory
				.getService("SectionPersistenceService");
		if (persistenceService != null && _persistenceKey != null) {
			// Storing null removes the persisted profile, so the initialize call below cannot
			// restore the settings being reset.
			persistenceService.setProfileObject(_persistenceKey, null);
		}

		// Removes listeners and unInitializes resources.
		this.removeListeners();

		// Restore the original settings and re-initialize on the EDT.
		try {
			// On the event dispatch thread the runnable runs directly; otherwise invokeAndWait
			// blocks until it has finished there. Failures inside the runnable are
			// logged, not rethrown.
			Runnable reinit = new Runnable() {

				public void run() {
					// The original settings are applied before initialize. initialize then only
					// overrides them if navigation data or a persisted profile is found, and the
					// profile was just cleared.
					FxDefaultTable.this.setSettings(_originalSettings);
					FxDefaultTable.this.initialize();

					// Recover the selected rows after the reloading.
					FxDefaultTable.this.setSavedSelectedRowsObj(selectedRows);
					FxDefaultTable.this.recoverSavedSelectedRows();
				}
			};
			if (SwingUtilities.isEventDispatchThread())
				reinit.run();
			else
				SwingUtilities.invokeAndWait(reinit);
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
					"FxDefaultTable reset failed", e);
		}
	}

	/**
	 * get the sorting settings from the navigation service.
	 * @return true if the sorting and selecting setting is valid, false otherwise.
	 */
	protected boolean getNavigationSettings() {
		boolean result = false;
		IFxNavigationService navService = (IFxNavigationService) FxServiceFactory
				.getService("NavigationService");
		if (navService != null) {
			FxNavigationInformation lastnav = navService.getCurrentItem();
			if (lastnav != null) {
				Object navObj = lastnav.getUserData("FX_TABLE_SORT_COLUMN");

				if (navObj != null && navObj instanceof String) {
					String columnName = (String) navObj;
		
					// Use the localized column name when the base model
					// provides one for the received name.
					String col = getBaseModel().getLocalizedText(columnName);
					if (col!=null && col.length()>0)
						columnName = col;
					navObj = lastnav.getUserData("FX_TABLE_SORT_ASCENDING");
					boolean isAscending = true;
					if (navObj != null && navObj instanceof String) {
						String asc = (String) navObj;
						// Any value other than "true", ignoring case, sorts descending; without
						// the entry the sort is ascending.
						isAscending = Boolean.parseBoolean(asc);
					}
					
					// Sort the table by the column name.
					sortTableByColumnName(columnName, isAscending);
					// Valid sort data alone counts as restored settings, which skips the persisted
					// profile and the default sort.
					result = true;
				}
				
				// Select the row with the specified DataObject.
				navObj = lastnav.getUserData("FX_TABLE_SELECT");
				if (navObj != null) {
					FxDefaultTableModel defTableModel = this.getBaseModel();
					if (defTableModel != null) {
						FxTableRow r = defTableModel.getRow(navObj);
						if (r != null) {
							setSelectedRow(r);
							result = true;
						} else {
							// the data hasn't been loaded yet, Set this selection as pending
							if (_currentLoadingState != LOADING_STATE.SYNC_DATA_COMPLETE
									&& _currentLoadingState != LOADING_STATE.ALL_DATA_COMPLETE) {
								_preSelectObj = navObj;
								result = true;
							}
						}
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * (non-Javadoc)
	 * @see com.jidesoft.grid.TreeTable#createDelegateAction()
	 */
	protected Action createDelegateAction(Action action, KeyStroke keyStroke) {
		return new FxDefaultTableAction(action, keyStroke);
	}

	/**
	 * (non-Javadoc)
	 * @see com.jidesoft.grid.TreeTable#handleMouseEvent()
	 */
	protected void handleMouseEvent(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		// When the expand icon is hidden, no expansion toggling happens on mouse clicks.
		if (!isExpandIconVisible()) {
			return;
		}
		int row;
		Row children;
		// A left double click anywhere in a row toggles its expansion. Otherwise a press on the
		// expand icon toggles it, and the event is consumed so the default handling does not also
		// process the click.
		if (isDoubleClickEnabled() && e.getClickCount() == 2 && e.getID() == MouseEvent.MOUSE_PRESSED) {
			row = rowAtPoint(e.getPoint());
			children = getRowAt(row);
			if (row == -1) {
				return;
			}
			if (toggleRow(children)) {
				e.consume();
			}
        } else {
        	Row orig = expandableRowAtPoint(e.getPoint());
        	if (orig != null && SwingUtilities.isLeftMouseButton(e)) {
				if (e.getID() == MouseEvent.MOUSE_PRESSED) {
					toggleRow(orig);
				}
				e.consume();
			}
    	}
	}

	static protected class FxDefaultTableAction extends TreeTableAction {
		/**
		 * Constructor.
		 * @param original the original Action
		 * @param keyStroke the original keystroke
		 */
		public FxDefaultTableAction(final Action original, final KeyStroke keyStroke){
			super(original, keyStroke);
		}

		/**
		 * Overrides the superclass method for different handling.
		 * @param e the ActionEvent which is generated when the user pressed
		 * on one of default treetable action.
		 */
		public void actionPerformed(ActionEvent e) {
			FxDefaultTable treeTable = (FxDefaultTable) e.getSource();
			// While a cell is being edited, all keys go to the default action so the editor
			// receives them.
			if (treeTable.isEditing()) {
				super.actionPerformed(e);
				return;
			}
			switch (_keyStroke.getKeyCode()) {
				case KeyEvent.VK_LEFT:
				case KeyEvent.VK_SUBTRACT:
					// Left or minus collapses the selected row, right or plus expands it. When
					// nothing was collapsed or expanded, the default action runs instead, for
					// example moving the cell focus.
					if (expandSelectedRow(treeTable, false, false)) {
						break;
					}
					super.actionPerformed(e);
					break;
				case KeyEvent.VK_RIGHT:
				case KeyEvent.VK_ADD:
					if(expandSelectedRow(treeTable, true, false)) {
						break;
					}
					super.actionPerformed(e);
					break;
				default:
					super.actionPerformed(e);
			}
    	}
	}

	/**
	 * A Mouse Adapter class used internally by the FxTable.
	 *  
	 */
	private final class MyMouseAdapter extends MouseAdapter {

		/**
		 * @see java.awt.event.MouseListener#mouseClicked()
		 */
		public void mouseClicked(MouseEvent e) {
			int row = rowAtPoint(new Point(e.getX(), e.getY()));

			if (e.getClickCount() == 2 && row != -1) {
				if (isRowSelected(row) == false) {
					clearSelection();
					setRowSelectionInterval(row, row);
				}
				// In a tree table, double clicking a row that has children is left to
				// handleMouseEvent for expand/collapse, and the double click handler is not
				// invoked.
				if (getBaseModel().isTreeTable())
				{
					Row tableRow = getRowAt(row);
					if (tableRow != null && tableRow instanceof Expandable && ((Expandable) tableRow).hasChildren())
					{
						return;
					}
				}

				if (_dcHandler != null) {
					int[] selRows = getSelectedRows();
					// The handler only acts on a single selected row. Multi-row double clicks are
					// ignored.
					if (selRows.length > 1) {
						return;
					}
					IFxTableModel m = (IFxTableModel) getModel();
					IFxActionSource[] sources = new IFxActionSource[selRows.length];
					for (int i = 0; i < selRows.length; i++) {
						FxTableRow r = m.getRowAt(convertRowIndexToModel(selRows[i]));
						Object obj = r.getDataObject();
						if(obj != null && obj instanceof IFxActionSource) {
							sources[i] = (IFxActionSource) obj;
						}
					}
					int mask = _dcHandler.getDisplayEffectMask(sources);
					boolean bIsOn = FxDefaultDisplayHandler.hasDisplayEffect(
							2, mask);
					boolean bIsEnabled = FxDefaultDisplayHandler.hasDisplayEffect(
							1, mask);

					// Process the double click, note that handler can turn off
					// behaviors...
					if (bIsOn && bIsEnabled) {
						_dcHandler.performAction(sources);
					}
				}
			}
		}
	}

	/**
	 * A list selection listener.
	 *  
	 */
	private final class TableSelectionListener implements
			ListSelectionListener {
		/**
		 * @see javax.swing.event.ListSelectionListener#valueChanged()
		 */
		public void valueChanged(ListSelectionEvent e) {
			// Intermediate adjusting events are ignored, and an event is posted only when the
			// selected view rows differ from the last posted set. This keeps one selection change
			// from being broadcast repeatedly.
			if (e.getValueIsAdjusting() == false && _strMasterKey != null) {
				// Avoid duplication of selection master changed event.
				int[] selRows = getSelectedRows();
				if (_selectedRows == null
						|| Arrays.equals(_selectedRows, selRows) == false) {
					_selectedRows = selRows;

					IFxTableModel m = (IFxTableModel) getModel();
						
					IFxActionSource[] sources = FxDefaultTable.getSourceObjects(m.getRowsAt(_selectedRows));
					// The table is the owner of the master event.
					_masterEventPoster.postMasterChangeEvent(new FxMasterEvent(
							getMasterKey(), FxDefaultTable.this, sources));
				}
			}
		}
	}

	/**
	 * A Header Mouse Adapter class used internally by the FxTable.
	 *  
	 */
	private class HeaderMouseAdapter extends MouseAdapter {
		/**
		 * @see java.awt.event.MouseListener#mouseReleased()
		 */
		public void mouseReleased(MouseEvent e) {
			revalidateHeader();
		}
	}

	/**
	 * A Header Adjustment listener.
	 *  
	 */
	private class HeaderAdjustmentListener implements AdjustmentListener {
		/**
		 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged()
		 */
		public void adjustmentValueChanged(AdjustmentEvent e) {
			revalidateHeader();
		}
	}

	/**
	 * Revalidate the header so its preferred width follows the table width
	 * while keeping its height.
	 */
	private void revalidateHeader() {
		JTableHeader head = getTableHeader();
		if (head != null) {
			double h = head.getPreferredSize().getHeight();
			double w = this.getPreferredSize().getWidth();
			// The header's width follows the table's preferred width while its height is kept, so
			// after a column change or a scroll the header matches the columns below it.
			head.setPreferredSize(new Dimension((int) w, (int) h));
			head.revalidate();
		}
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.JTable#addColumn()
	 * Reacts on column change by revalidating the header.
	 */
	public void addColumn(TableColumn aColumn) {
		super.addColumn(aColumn);
		revalidateHeader();
	}

	/**
	 * (non-Javadoc)
	 * @see javax.swing.JTable#removeColumn()
	 * Reacts on column change by revalidating the header.
	 */
	public void removeColumn(TableColumn aColumn) {
		super.removeColumn(aColumn);
		revalidateHeader();
	}

	/**
	 * @see com.jidesoft.grid.TreeTable#setSortingEnabled()
	 * Where sorting is disabled, the table column header does not show sort
	 * icons.
	 */
	public void setSortingEnabled(boolean enabled) {
		if (!enabled) {
			// Replace the sort icons with empty 1x1 images.
			setDescendingIcon(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)));
			setAscendingIcon(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)));
		}
		super.setSortingEnabled(enabled);
	}

	/**
	 * Holds the name, widths and visibility of a table column.
	 *  
	 */
	public static final class ColumnViewInfo {
		String colName = null;
		int minColumnWidth = 0;
		int maxColumnWidth = 0;
		int prefColumnWidth = 0;
		boolean isVisible = false;

		/**
		 * Constructor for ColumnViewInfo
		 * @param colNameKey
		 *            Column name key.
		 */
		public ColumnViewInfo(String colNameKey) {
			this.colName = colNameKey;
			// -1 marks every width as unset, so intializeColumnWidths leaves the column alone.
			minColumnWidth = -1;
			maxColumnWidth = -1;
			prefColumnWidth = -1;
			isVisible = false;
		}

		/**
		 * Constructor for ColumnViewInfo
		 * @param colName
		 *            Column name key.
		 * @param minColumnWidth
		 *            The minimum column width.
		 * @param maxColumnWidth
		 *            The maximum column width.
		 * @param prefColumnWidth
		 *            The preferred column width.
		 * @param isVisible
		 *            True when the column is visible.
		 */
		public ColumnViewInfo(String colName, int minColumnWidth,
				int maxColumnWidth, int prefColumnWidth, boolean isVisible) {
			this.colName = colName;
			this.minColumnWidth = minColumnWidth;
			this.maxColumnWidth = maxColumnWidth;
			this.prefColumnWidth = prefColumnWidth;
			this.isVisible = isVisible;
		}

		/**
		 * Constructor for ColumnViewInfo
		 * @param xmlNode
		 *            The XML node for the column view object.
		 */
		public ColumnViewInfo(Node xmlNode) throws Exception {
			this.colName = null;
			// colName should be unique in the table
			FxResourceDisplayBuilder resourceBuilder = new FxResourceDisplayBuilder(xmlNode);
			if (resourceBuilder != null) {
				this.colName = resourceBuilder.getResourceKey();
				// A column without a resource key cannot be matched to a table column, so it is
				// rejected.
				if (this.colName == null)
					throw new Exception(
							"Localized column name could not be read from resource builder");

				this.minColumnWidth = FxXMLLoader.getAttributeValueAsInt(
						xmlNode, "minwidth", -1);
				this.maxColumnWidth = FxXMLLoader.getAttributeValueAsInt(
						xmlNode, "maxwidth", -1);
				this.prefColumnWidth = FxXMLLoader.getAttributeValueAsInt(
						xmlNode, "preferredwidth", -1);
				// The XML marks hidden columns, so the flag is inverted. A column without the
				// attribute is visible.
				this.isVisible = !FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "hidden", false);
			} else {
				throw new Exception(
						"resource builder cannot be initialized for column");
			}
		}

		/**
		 * Returns a list of predifined column objects.
		 * @param xmlNode
		 *            The XML node for the view.
		 * @return a list of predifined column objects.
		 */
		public static List<ColumnViewInfo> getColumnViewInfos(Node xmlNode) throws Exception {
			return FxXMLLoader.getObjects(xmlNode, "column",
					ColumnViewInfo.class, ColumnViewInfo.class);
		}

		/**
		 * Sets the visibility for the column.
		 * @param isVisible
		 *            sets the visibility for the column.
		 */
		public void setIsVisible(boolean isVisible) {
			this.isVisible = isVisible;
		}

		/**
		 * Gets the visibility for the column.
		 * @return the visibility for the column.
		 */
		public boolean getIsVisible() {
			return this.isVisible;
		}

		/**
		 * Sets the preferred width for the column.
		 * @param width
		 *            preferred width for the column.
		 */
		public void setPreferredWidth(int width) {
			this.prefColumnWidth = width;
		}

		/**
		 * Sets the minimum width for the column.
		 * @param width
		 *            minimum width for the column.
		 */
		public void setMinimumWidth(int width) {
			this.minColumnWidth = width;
		}

		/**
		 * Sets the maximum width for the column.
		 * @param width
		 *            The maximum width for the column.
		 */
		public void setMaximumWidth(int width) {
			this.maxColumnWidth = width;
		}

		/**
		 * Gets the preferred width for the column.
		 * @return the preferred width for the column.
		 */
		public int getPreferredWidth() {
			return this.prefColumnWidth;
		}

		/**
		 * Gets the minimum width for the column.
		 * @return the minimum width for the column.
		 */
		public int getMinimumWidth() {
			return this.minColumnWidth;
		}

		/**
		 * Gets the maximum width for the column.
		 * @return the maximum width for the column.
		 */
		public int getMaximumWidth() {
			return this.maxColumnWidth;
		}
	}
	
	/**
	 * This class is a listener for the table model which forces the table headers
	 * to render the busy state of the current asynchronous model. 
	 *
	 */
	private class FxAsyncChangeListener implements IFxAsyncTableModelListener
	{
	
		/**
		 * The asynchronous table model passes columns and data types which have had their
		 * async state changed. Only IFxAsyncColumnDataLoader sources get header renderers.
		 * @see com.emc.guitoolkit.table.async.IFxAsyncTableModelListener#asyncTableChanged(com.emc.guitoolkit.table.async.FxAsyncTableModelEvent)
		 */
		public void asyncTableChanged(FxAsyncTableModelEvent event) {
			if (event == null)
				return;
			
			IFxAsyncDataLoader loader = event.getAsyncSource();
			if (loader instanceof IFxAsyncColumnDataLoader)
			{
				IFxAsyncColumnDataLoader columnLoader = (IFxAsyncColumnDataLoader)loader;
				String[] keys = columnLoader.getColumnKeys();
				if (keys == null)
					return;
				
				for (int col=0; col<keys.length; col++)
				{
					String colKey = keys[col];
					IFxAsyncDataLoader.AsyncLoaderState state = columnLoader.getState(colKey);

					// Each column gets its own renderer carrying that column's loader state.
					TableCellRenderer renderer = new FxDefaultAsyncColumnHeaderRenderer(FxDefaultTable.this, event);
					((FxDefaultAsyncColumnHeaderRenderer)renderer).setState(state);

					// Get the view column index by looking at the base table model and converting the
					// returned index to a view index: 
					int viewColIndex = FxDefaultTable.this.convertColumnIndexToView(FxDefaultTable.this.getBaseModel().findColumn(colKey));
					
					// -1 means the column is not in the view, for example because it is hidden,
					// and then no header renderer is set.
					if (viewColIndex != -1)
					{
						FxDefaultTable.this.getColumnModel().getColumn(viewColIndex).setHeaderRenderer(renderer);
					}
				}
			}
			
			// After the applying of the renderer for the column header, we try to 
			// resize and repaint the header.
			FxDefaultTable.this.resizeAndRepaint();
		}
	}

	/** 
	 * Persistence class for the table settings.
	 *
	 */
	private final static class FxTableSettings implements Serializable {
		/**
		 * A fixed serialVersionUID keeps settings stored in earlier profiles readable after this
		 * class changes.
		 */
		private static final long serialVersionUID = 6381278085405214358L;
		/**
		 * The view name defaults to an empty string, which matches no view name when no view was
		 * current.
		 */
		private String _preDefinedViewName = "";
		private String _tablePreference = null;
		private String _tableSortPreference = null;
		
		public FxTableSettings() {
			
		}
		
		public String getTablePreference() {
			return _tablePreference;
		}
		
		public void setTablePreference(String tablePreference) {
			this._tablePreference = tablePreference;
		}
		
		public String getTableSortPreference() {
			return _tableSortPreference;
		}
	
		public void setTableSortPreference(String tableSortPreference) {
			this._tableSortPreference = tableSortPreference;
		}
		
		public String getViewName() {
			return _preDefinedViewName;
		}
		
		public void setViewName(String viewName) {
			this._preDefinedViewName = viewName;
		}

		public String toString() {
			return "FxTableSettings [" +
				"_preDefinedViewName=" + _preDefinedViewName +
				", _tablePreference=" + _tablePreference +
				", _tableSortPreference=" + _tableSortPreference + "]";
		}
		
	}
	
	/**
	 * This class is an adapter that forwards master events received for the
	 * table's detail key to onMasterChange.
	 *  
	 */
	protected final class FxTableMasterListener extends FxAbstractMasterListener {
		/**
		 * Constructor
		 */
		public FxTableMasterListener() {
			super(FxDefaultTable.this.getDetailKey(), FxView.getContainer(FxDefaultTable.this));
		}

		/**
		 * Method called when master objects changed
		 */
		public void onMasterObjectsChanged(final FxMasterEvent event) {
			// Events for the detail key are forwarded to onMasterChange, which subclasses override
			// to react to them.
			FxDefaultTable.this.onMasterChange(event);
		}
	}

	protected final class FxTableMasterPoster extends FxAbstractMasterListener {
		public FxTableMasterPoster() {
			super(FxDefaultTable.this.getMasterKey(), 
					FxDefaultTable.this.getMasterEventDelay(), 
					FxView.getContainer(FxDefaultTable.this));
		}
		@Override
		public void onMasterObjectsChanged(FxMasterEvent event) {
			// Master poster instance should always only post 
			// master events. Ignore any received master events.
		}
	}
}

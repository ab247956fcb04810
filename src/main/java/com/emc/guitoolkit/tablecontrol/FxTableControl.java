/*
 * Builds a table view from an XML node or a given model: the constructors create the table and its
 * filter, selection and button panels, falling back to a default instance for each one the node
 * does not supply. initialize() must run before the control is shown; it builds the layout and
 * scroll pane, points the table at the filter panel's model and initializes each sub-view, while
 * unInitialize() tears these down again. The control also relays loading state:
 * notifyLoadingChanged rolls up the states of its four sub-views, passes any change on to the
 * registered loaders, and when syncing completes scrolls back to the first saved selected row.
 */
package com.emc.guitoolkit.tablecontrol;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.buttonpopuppane.FxButtonPopupPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableColumnChooser;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Node;

/**
 * The primary view block component of the Table Control Library. 
 * Use this class in the Parent Elements, Element.
 */
public class FxTableControl extends FxPanel implements IFxView, IFxViewBlockActionListener, IFxLoader, IFxHasHelpSupport {

	private IFxTableModel           _model             = null;
	private FxTableFilterPanel      _filterPanel       = null;
	private FxDefaultTable          _table             = null;
	private FxTableSelectionPanel   _selectionPanel    = null;
	private FxTableControlButtonPanel _buttonPanel    = null;
	private FxScrollPane            _scrollPane        = null;
    /**
     * Loaders added through registerDataLoader; ArrayList allows the same loader twice, and
     * deregisterDataLoaders removes one occurrence.
     */
    private List<IFxLoader>         _loaderList        = new ArrayList<IFxLoader>();
    /**
     * Starts as NOT_APPLICABLE and is set back to it by unInitialize, so a reinitialized control
     * reports from a clean state.
     */
    private IFxLoader.LOADING_STATE _currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
    /**
     * Read in the constructor but applied only in initialize, because the corner button needs the
     * scroll pane, which does not exist until then.
     */
    private boolean                 _isCornerChooserEnabled = false; 
        
    private String                  _helpTopic          = null;
	private String                  _tableTitle       = null;
	private Font                    _titleFont = null;
	private Color                  _titleColor = null;
	
    /**
     * Constructs an instance of FxTableControl initialized to the specified
     * XML Node.
     * 
     * @throws Exception Thrown by the underlying components.
     */
    public FxTableControl(Node node) throws Exception {
    	// Defaults to false when the node has no cornerChooserEnabled attribute.
    	_isCornerChooserEnabled = FxXMLLoader.getAttributeValueAsBoolean(node, "cornerChooserEnabled", false);    	
		_table = createTable(node);
	    _filterPanel = createFilterPanel(node);
	    _selectionPanel = createSelectionPanel(node);
		_buttonPanel = createButtonPanel(node);
        _tableTitle = createTitle(node);
        String uidName = FxXMLLoader.getAttributeValue(node, "UIDName");
        if (uidName == null) {
        	uidName = "";
        }
		// The overridden setName also names the three panels, so it has to run after they are
		// created; with no UIDName attribute the name is just "_FxTC".
		setName(uidName + "_FxTC");
		//Pick up any help information set in the epml
        _helpTopic = FxXMLLoader.getAttributeValue(node, "helpTopic");		
	}

	/**
	 * Constructs an instance of FxTableControl initialized to the specified
	 * model.
	 * 
     * @param model the instance of IFxTableModel
     */
	public FxTableControl(IFxTableModel model) {
		super();
		// The model is checked before anything is built, so a null model creates no components.
		if (model == null) {
			throw new IllegalArgumentException("Invalid Data model");
		}
		try {
			// Stored before createTable runs so that createTable(null) wraps this model instead of
			// creating a default FxDefaultTableModel.
			_model = model;
			_table = createTable(null);
			_filterPanel = createFilterPanel(null);
			_selectionPanel = createSelectionPanel(null);
			_buttonPanel = createButtonPanel(null);
			setName("FxTC");
		}  catch(Exception ex)	{
			// Creation failures are logged rather than rethrown, so after an exception any
			// component not yet created stays null.
			FxCoreLogManager.getCoreLogger(this).exception(ex);
		}
	}
	
	/**
	 * Property override for names of the table control components.
	 * @see #setName
	 */
	@Override
	public void setName(String name) {
		super.setName(name);
		// Child names are derived by suffix, e.g. "Orders_FxTC" gives "Orders_FxTC_FP",
		// "Orders_FxTC_SP" and "Orders_FxTC_BP"; the three panels must already be non-null.
		_filterPanel.setName(getName()+"_FP");
		_selectionPanel.setName(getName()+"_SP");
		_buttonPanel.setName(getName()+"_BP");
	}

    /**
     * Added to Factory Method should not be called directly.
     * 
     * @param node  XML Node
     * @return FxTableControl 
     * @throws Exception if the table control cannot be constructed
     */
    public static FxTableControl getTableControl(Node node) throws Exception {
       return FxXMLLoader.getObject(node, "tablecontrol", FxTableControl.class, FxTableControl.class);
    }
    
	/**
	 * IFxView implementation method that initializes the view
	 * block components and its sub-components.
	 */
	public void initialize() {

		this.setLayout(new BorderLayout(0,0));
		FxPanel tPanel = new FxPanel(new BorderLayout(0, 0));
		// A new scroll pane is made on each initialize because unInitialize sets the field to
		// null.
		_scrollPane = new FxScrollPane(_table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		displayTitle();
		// Must come after the scroll pane is created, since the corner button is placed on it.
		setCornerChooserEnabled(_isCornerChooserEnabled);
		_scrollPane.setOpaque(false);
        if (_filterPanel != null) {
    		_filterPanel.initialize(this);
            tPanel.add(_filterPanel, BorderLayout.NORTH);
        }
        tPanel.add(_scrollPane, BorderLayout.CENTER);		

		FxPanel bPanel = new FxPanel(new BorderLayout(0, 0));
		bPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
		bPanel.add(_selectionPanel, BorderLayout.NORTH);
		
		this.add(tPanel, BorderLayout.CENTER);
		this.add(bPanel, BorderLayout.SOUTH);

		if(_table!=null) {
			// The table shows the filter panel's filter model, set after the filter panel was
			// initialized with this control; the model passed in stays reachable through
			// getBaseModel.
			_table.setModel(this.getFilterPanel().getFilterModel());
			if(_table instanceof IFxLoader) {
				((IFxLoader)_table).registerDataLoader(this);
			}
			_scrollPane.setColumnHeaderView(_table.getTableHeader());
			_table.initialize();
		}
        if (_selectionPanel != null) {
            _selectionPanel.initialize(this);
        }
        if (_buttonPanel != null) {
            _buttonPanel.initialize(this);
        }
		if(_selectionPanel!=null) {
			if(_selectionPanel.getSelectedPanel()!=null) {
				bPanel.add(_selectionPanel.getSelectedPanel(), BorderLayout.WEST);
			}
            // Embed a buttonpopuppane into the centre
            try {
                // The button panel is wrapped in a popup pane in the centre, between the selected
                // and filtered summaries; a failure here is logged and the rest of the layout
                // still goes ahead.
                bPanel.add(new FxButtonPopupPane(_buttonPanel), BorderLayout.CENTER);
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }

			if(_selectionPanel.getFilteredPanel()!=null) {				
				bPanel.add(_selectionPanel.getFilteredPanel(), BorderLayout.EAST);
			}
			
			tPanel.setOpaque(false);
			_scrollPane.setOpaque(true);
			if (_filterPanel != null) {
				_filterPanel.setOpaque(false);
			}
			_selectionPanel.setOpaque(false);
			bPanel.setOpaque(false);
		}
		
		// A table with a non-empty detail key never shows the filter panel, whatever the XML says.
		if((getFilterPanel() != null) && (getTable().getDetailKey() != null) && !(getTable().getDetailKey().isEmpty())) {
			getFilterPanel().setVisible(false);
		}
	}

	private void displayTitle() {
		if(_tableTitle!=null) {
			// Both values come from UIManager defaults and are null when the look and feel lacks
			// those keys; TitledBorder then falls back to its default font and color.
			_titleFont = UIManager.getDefaults().getFont("table.title.font");
			_titleColor = UIManager.getDefaults().getColor("table.title.color");
			this.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(0,0,0,0), _tableTitle, TitledBorder.LEADING, TitledBorder.BELOW_TOP, _titleFont, _titleColor));
		} else {
			// With no title the control gets an empty border in place of the titled one.
			this.setBorder(BorderFactory.createEmptyBorder());
		}
	}

	public void setTableTitle(String title) {
		// Only stored; the border is rebuilt from it on the next initialize through displayTitle.
		_tableTitle = title;
	}
	/**
	 * Returns the current value of the tableTitle string
	 * @return returns the current value of the tabletitle string
	 */
	public String getTableTitle() {
		return _tableTitle;
	}

	/**
	 * Method to enable/disable the corner chooser.
	 * 
	 * @param aFlag Boolean truth value for visibility
	 */
	public void setCornerChooserEnabled(boolean aFlag) {
		try {
			if (aFlag) {
				// The chooser button is built with the table's fixed columns and an empty string
				// array.
				_scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, FxTableColumnChooser.getTableColumnChooserButton(_table, _table.getFixedColumns(), new String[0], true));
			}
			else {
				_scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, null);
			}
		}
		catch (NullPointerException e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "FxTableControl setCornerChooserEnabled Tablecontrol not initialized yet", e);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.view.IFxView#unInitialize()
	 */
	public void unInitialize() {
		if(_filterPanel!=null) {
			_filterPanel.unInitialize();
		}
		if(_table!=null) {
			_table.unInitialize();
			if(_table instanceof IFxLoader) {
				((IFxLoader)_table).deregisterDataLoaders(this);
			}
		}
		if(_selectionPanel!=null) {
			_selectionPanel.unInitialize();
		}
        if (_buttonPanel != null) {
            _buttonPanel.unInitialize();
        }
		// Dropped so the next initialize builds a fresh scroll pane; removeAll then detaches the
		// old layout panels.
		_scrollPane=null;
        this.removeAll();
        _currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
	}

    public void setHelpTopic(String topic) {
        _helpTopic = topic;
    }

    public String getHelpTopic() {
        return (_helpTopic);
    }

	protected FxTableFilterPanel createFilterPanel(Node node) throws Exception {
		FxTableFilterPanel filterPanel = null;
		// The XML filter panel is used when the node has one; otherwise, or with no node, a plain
		// FxTableFilterPanel is made so the field is never left null.
		if(node!=null) {
			filterPanel = FxTableFilterPanel.getTableFilterPanel(node);
		}
		if(filterPanel==null) {
			filterPanel = new FxTableFilterPanel();
		}
		return filterPanel;
	}

	public FxTableFilterPanel getFilterPanel() {
		return _filterPanel;
	}

	protected FxTableControlButtonPanel createButtonPanel(Node node) throws Exception {
        FxTableControlButtonPanel buttonPanel = null;
        if (node != null) {
            buttonPanel = FxTableControlButtonPanel.getTableControlButtonPanel(node);
        }
        if (buttonPanel == null) {
            buttonPanel = new FxTableControlButtonPanel();
        }
        return buttonPanel;
	}

	public FxTableControlButtonPanel getButtonPanel() {
		return _buttonPanel;
	}
	
    protected String createTitle(Node node) throws Exception {
        String title = null;
        // Returns null when the node has no title element, which displayTitle treats as no title.
        FxResourceDisplayBuilder tdb = FxXMLLoader.getObject(node, "title", FxResourceDisplayBuilder.class, FxResourceDisplayBuilder.class);
        if(tdb!=null) {
            title = tdb.getLocalizedText();
        }
        return title;
    }
    
	protected FxTableSelectionPanel createSelectionPanel(Node node) throws Exception {
		FxTableSelectionPanel selectionPanel = null;
		if(node!=null) {
			selectionPanel = FxTableSelectionPanel.getTableSelectionPanel(node);
		}
		if(selectionPanel==null) {
			selectionPanel = new FxTableSelectionPanel();
		}
		return selectionPanel;
	}
	
	public FxTableSelectionPanel getSelectionPanel(){
		return _selectionPanel;
	}

	protected FxDefaultTable createTable(Node node) throws Exception {
		FxDefaultTable table = null;
		if(node!=null) {
			table = FxDefaultTable.getTable(node);
		}
		if(table==null) {
			// Creates a default model only when neither the XML nor the model constructor gave
			// one.
			if(_model==null) {
				_model = new FxDefaultTableModel();
			}
			table = new FxDefaultTable(_model);
		}
		// _model always follows whatever model the table holds, whether the table came from XML or
		// was built here.
		_model = (IFxTableModel) table.getModel();
		return table;
	}

	/**
	 * Returns the table scroll pane which is a Swing class (JScrollPane).
	 * 
	 * @return FxScrollPane containing the table
	 * @see FxScrollPane
	 */
	public FxScrollPane getScrollPane() {
		return _scrollPane;
	}

	/**
	 * Returns the table component which is a derivation from Swing class
	 * (JTable).
	 * 
	 * @return FxDefaultTable
	 * @see FxDefaultTable
	 */
	public FxDefaultTable getTable() {
		return _table;
	}
	
	/**
	 * Returns the model that was used to construct the table, not the derivation (FilterModel for
	 * example).
	 * 
	 * @return IFxTableModel
	 * @see FxDefaultTable
	 */
	public IFxTableModel getBaseModel() {
		return getTable().getBaseModel();
	}
	
	/**
	 * Re-loads the table from the data model.
	 */
	public void refresh() {
		_table.refresh();
	}
	
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.viewblock.IFxViewBlockActionListener#titleButtonPushed(java.awt.event.ActionEvent)
	 */
	public void titleButtonPushed(ActionEvent evt) {
		// "Filter" toggles the filter panel and "ColumnChooser" opens a chooser dialog; every
		// other command goes to the table.
		if(evt.getActionCommand().equals("Filter")) {
			_filterPanel.setVisible(!_filterPanel.isVisible());
		} else if(evt.getActionCommand().equals("ColumnChooser")) {
			FxTableColumnChooser cc = new FxTableColumnChooser(_table);
            cc.showColumnChooserDialog();
		}
		else {
			this.getTable().titleButtonPushed(evt);
		}
	}

    public void deregisterDataLoaders(IFxLoader loader) {
        _loaderList.remove(loader);
    }

    public LOADING_STATE getLoadingState() {
        return _currentLoadingState;
    }

    public void notifyLoadingChanged(LOADING_STATE state, Date date) {
        // The roll-up is recomputed only when the incoming state differs from the current one, and
        // loaders hear only about roll-up changes; e.g. if one sub-view reports a new state but
        // the roll-up over all four is still the current state, nothing is sent.
        if (state != _currentLoadingState) {
            LOADING_STATE loadingState = FxLoadingUtils.getRollupState(new IFxView[] { _table, _filterPanel, _selectionPanel, _buttonPanel });

            if (loadingState != _currentLoadingState) {
                _currentLoadingState = loadingState;

                FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, date);

            }
        }
        // reset the view port location to the previous selected row
        if (state == LOADING_STATE.SYNC_DATA_COMPLETE) {
            resetViewPort();
        }
    }
    
    protected void resetViewPort() {
	    if (_table == null) {
	    	return;
	    }
	    
    	// Only the first saved selected row is used: its data object is looked up in the base
    	// model, then mapped to a row index in the table.
    	FxTableRow[] arSelectedRows = _table.getSavedSelectedRowsObj();
    	
    	if ((arSelectedRows != null) && (arSelectedRows.length > 0)) {
    		FxTableRow row = _table.getBaseModel().getRow(arSelectedRows[0].getDataObject());
    		int iRow = _table.getRowIndex(row);
    		
    		// An index of -1 means the row was not found in the table, so the viewport is left
    		// where it is.
    		if (iRow > -1) {
	    		// The top-left corner of the row's first cell becomes the viewport origin,
	    		// scrolling that row to the top of the view.
	    		Point selectionPoint = _table.getCellRect(iRow, 0, true).getLocation();
	
	    		_scrollPane.getViewport().setViewPosition(selectionPoint);
    		}
    	}
    }

    public void registerDataLoader(IFxLoader loader) {
        _loaderList.add(loader);
    }   
}

/*
 * Wraps a table view built from an XML file in a titled, bordered widget that swaps in a loading
 * indicator while data loads and passes row selections on to registered listeners. The constructor
 * lays out the border, parses the XML into a view, finds its table control and then applies the
 * object of interest. initialize() must run before setObject() will trigger a refresh.
 * notifyLoadingChanged() replaces the table with the indicator while synchronous data loads,
 * restores it on completion, and then selects any object that setSelectedRowByObject() could not
 * find earlier.
 */
package com.emc.navisphere.common.commonwidgets;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxDataLoadIndicatorPanel;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.utilities.cim.IFxObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;

/**
 * The Class to create  
 * table widgets from the XML files
 */
public class TableWidget extends CommonWidget
{
    /*
     * Construction
     */
    public TableWidget(IFxObject object, String strXMLFilePath )
    {
        _XMLFilePath = strXMLFilePath;
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _selectionListenerList = new ArrayList<IFxTableSelectionListener>();
        _selectionListener = new TableWidgetSelectionListener();

        _layoutComponents();
        _createTableView();
        // Runs last so the table control found by _createTableView() can receive the object;
        // _bInitialized is still false here, so no refresh happens yet.
        setObject(object);
    } // TableWidget()

    
    public void setObject(IFxObject object)
    {
        // A null object is ignored and the previous _object is kept.
        if (object == null)
            return;

        _object = object;

        if (_tableControl == null)
        {
            _logger.error("TableWidget.setObject() - Setting object on a null table control.");
            return;
        }

        FxDefaultTableModel tableModel = _tableControl.getTable().getBaseModel();
        // The object is pushed into the model only when the model is XML-driven and the object is
        // an INaviObject; any other pairing only records _object.
        if (tableModel != null && tableModel instanceof NaviObjectXMLTableModel 
                && _object instanceof INaviObject)
        {
         ((NaviObjectXMLTableModel)tableModel)
                    .setNaviObject((INaviObject)_object);
        }

        // Before initialize() the view has not loaded, so refreshing here would be premature; once
        // initialized, a new object reloads the table.
        if (_bInitialized)
        {
            refresh();
        }
    }
    
     /**
     * Selects the row of the given object. If the row is not there yet and the
     * table is still loading, the object is kept and selected once loading is complete.
     */
    
    public FxTableRow setSelectedRowByObject(Object obj)
    {

        if (_tableControl != null)
        {
            FxDefaultTable table = _tableControl.getTable();

            if (table != null)
            {
                FxTableRow selectedRow = TableUtilities.setSelectedRowByObject(table, obj);

                if (selectedRow == null)
                { // if can't find the object in Rows yet, store it
                    // The object is kept only while the table is still loading, because once
                    // SYNC_DATA_COMPLETE or ALL_DATA_COMPLETE has passed no later completion would
                    // select it; after completion a miss returns null and nothing is stored.
                    LOADING_STATE loadingState = table.getLoadingState();
                    if (loadingState != LOADING_STATE.SYNC_DATA_COMPLETE
                            && loadingState != LOADING_STATE.ALL_DATA_COMPLETE)
                    {
                        // A later call overwrites this, so only the most recent pending object is
                        // selected when loading ends.
                        _preSelectObj = obj;
                    }
                }
                return selectedRow;
            }
        }

         return null;
    } // setSelectedRowByObject()
    
   
     /**
     * Adds & aligns all the GUI components
     */
    private void _layoutComponents()
    {
        setLayout(new BorderLayout());
        // Added a border
        _etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        // The title starts as null; setTitle() fills it in through this same border instance.
        _titleBorder = new TitledBorder(_etchedBorder, null);
        setBorder(_titleBorder);

    } //_layoutComponents()
    
    /**
     * Sets the title of the widget.
     * 
     */
    
    public void setTitle(String title)
    {
        if (title != null)
            _titleBorder.setTitle(title);

    } // setTitle()

    /**
     * Loads nothing; the table view loads its own data.
     */
    
    public Object loadData()
    {
        // Loading is done by the view
        return null;
    } // loadData()

    /* Nothing to update here. */
        
    public void updateView(Object objData)
    {
    } // updateView()

    private void _createTableView()
    {
        try
        {
            // A missing path or unreadable XML logs an error and leaves _tableView and
            // _tableControl null; the widget then shows only its border.
            if (_XMLFilePath == null)
            {
                _logger.error("Invalid XML file name", "TableWidget", "initialize");
                return;
            }
            Element tableXMLElem = TableUtilities.loadXMLFile(_XMLFilePath);
            if (tableXMLElem == null)
            {
                _logger.error("Invalid XML node", "TableWidget", "initialize");
                return;
            }
                        
            _tableView = FxDefaultViewHandler.parse(tableXMLElem);

            if (_tableView != null)
            {
                // indicator panel shown while the table data is loading
                _dataLoadingIndicatorPanel = new FxDataLoadIndicatorPanel(true, true, true);
                _dataLoadingIndicatorPanel.initialize();

                ((IFxLoader)_tableView).registerDataLoader(this);

                // Gives the view a 780 by 140 pixel preferred size.
                _tableView.setPreferredSize(new Dimension(780, 140));
               if (_tableView instanceof Container) 
                {
                    // A view block pane holds its table control as its inner view, so it is read
                    // directly; any other container is searched through TableUtilities.
                    if (_tableView instanceof FxViewBlockPane) 
                    {
                        IFxView viewBlockView = ((FxViewBlockPane)_tableView).getView();
                        if (viewBlockView instanceof FxTableControl) 
                        {
                            _tableControl = (FxTableControl)viewBlockView;
                        }
                    }
                    else 
                        _tableControl = TableUtilities.getTableControl((Container)_tableView);
                    if (_tableControl != null) 
                    {
                        FxDefaultTable table = _tableControl.getTable();
                        ListSelectionModel selModel = table.getSelectionModel();
                        // Hooks the relay listener to the table's own selection model, so every
                        // committed selection reaches the listeners in _selectionListenerList.
                        selModel.addListSelectionListener(_selectionListener);
                    }
                    else 
                        _logger.error("TableWidget.initialize - cannot get the table control");
                }
                
            }
        } 
        catch (Exception e)
        {
           _logger.exception("Exception in TableWidget.createTableView()", e);
        }
    } // _createTableView()

    
    public void initialize()
    {
        try
        {
            // Set before the view initializes, so any setObject() call from here on refreshes the
            // table.
            _bInitialized = true;

            if (_tableView != null)
            {
                _tableView.initialize();
            }
            else
            {
                _logger.error("TableWidget.initialize - cannot get the table view");
            }
             super.initialize();

        } 
        catch (Exception e)
        {
           _logger.exception("Exception in TableWidget.initialize()", e);
        }
    } // initialize()

    
    public void deregisterDataLoaders(IFxLoader loader)
    {
        super.deregisterDataLoaders(loader);
    } 

    
    public LOADING_STATE getLoadingState()
    {
        return null;
    }

    
    public void notifyLoadingChanged(LOADING_STATE loadingState, Date asOfTime)
    {
        // The indicator is refreshed on every notification, while components are swapped only when
        // the state differs from the last one recorded.
        _dataLoadingIndicatorPanel.refresh(loadingState);

        if (loadingState != _currentLoadingState)
        {
            if (loadingState == LOADING_STATE.LOADING_SYNC_DATA)
            {
                // During synchronous loading the indicator takes the top of the layout and the
                // table is taken out; revalidate and repaint are needed because the component tree
                // changed.
                add(_dataLoadingIndicatorPanel, BorderLayout.NORTH);
                remove((JComponent)_tableView);
                revalidate();
                repaint();
            }  
            else if (loadingState == LOADING_STATE.SYNC_DATA_COMPLETE
                        || loadingState == LOADING_STATE.ALL_DATA_COMPLETE)
            {
                remove(_dataLoadingIndicatorPanel);
                add((JComponent)_tableView, BorderLayout.CENTER);

                if (_preSelectObj != null)
                {
                    FxDefaultTable table = _tableControl.getTable();
                    if (table != null)
                    {

                        // Looks up the pending object in the base model, which now holds the
                        // loaded rows.
                        FxTableRow row = table.getBaseModel().getRow(_preSelectObj);

                        if (row != null)
                        {
                            table.setSelectedRow(row);
                        }

                        // The pending object is cleared only when its row exists and the table
                        // reports a selection; otherwise it stays and is tried again on the next
                        // completion state.
                        if (row != null && table.getSelectedRow() != -1)
                            _preSelectObj = null;

                    }
                }

                revalidate();
                repaint();
            }

        }

        // Records the state so a repeated notification does not swap the components again.
        _currentLoadingState = loadingState;

        sendLoadingStateNotification();

    } // notifyLoadingChanged()

    
    public void unInitialize()
    {
        if (_tableView != null)
        {
            _tableView.unInitialize();
        }

        if (_selectionListenerList != null)
        {
            // Dropping the external listeners stops selection events from reaching callers after
            // teardown.
            _selectionListenerList.clear();
        }

          super.unInitialize();
    } // unInitialize()

    
     public void refresh() 
    {
         if (_tableControl != null) 
         {
             _tableControl.refresh();
           }
    } // refresh() 
     
    public FxTableControl getTableControl() 
    {
        return _tableControl;
     }
    
    /**
     * Add the listener for list selection model.
     * 
     */
    public void addListSelectionListener(IFxTableSelectionListener selectionListener) 
    {
        _selectionListenerList.add(selectionListener);
     }
    
    public void removeListSelectionListener(IFxTableSelectionListener selectionListener) 
    {
        _selectionListenerList.remove(selectionListener);
     }

    private final class TableWidgetSelectionListener implements ListSelectionListener 
    {
        
        public void valueChanged(ListSelectionEvent evt) 
        {
            // Intermediate events from a drag or multi-step change are skipped, so listeners get
            // one call per completed selection.
            if (evt.getValueIsAdjusting()) 
            {
                return;
            }

            // Selected view indices are mapped to row objects through the table's current model,
            // so listeners receive rows rather than indices.
            FxTableRow[] selectedRows =  ((IFxTableModel)_tableControl.getTable().getModel())
                .getRowsAt(_tableControl.getTable().getSelectedRows());

            int listSize = _selectionListenerList.size();
            for (int i = 0; i < listSize; ++i) 
            {
                IFxTableSelectionListener listener = _selectionListenerList.get(i);
                if (listener != null) 
                {
                    // Each listener is guarded on its own, so an exception is logged and the
                    // remaining listeners are still notified.
                    try 
                    {
                        listener.tableSelectionChanged(selectedRows, null);
                    }
                    catch (Exception e) 
                    {
                        _logger.exception("Error informing IFxTableSelectionListener of selection change", e);
                    }
                }
            }
        } // valueChanged()
    } // TableWidgetSelectionListener()

   
    // Variables
    private String                        _XMLFilePath = null;
    // IFxObject of interest for the widget.
    IFxObject                             _object = null;
    // This is to be selected after the table loading is complete.
    Object                                _preSelectObj = null;
    // The actual view created by the table xml.
    IFxView                               _tableView = null;
    private Border                        _etchedBorder = null;
    /**
     * Shared by _layoutComponents() and setTitle(); the title is changed on this instance rather
     * than by replacing the border.
     */
    private TitledBorder                  _titleBorder = null;
    /**
     * Stays null when no table control is found in the parsed view; refresh(), setObject() and
     * setSelectedRowByObject() check for this.
     */
    protected FxTableControl              _tableControl = null;
    TableWidgetSelectionListener          _selectionListener = null;
    /**
     * Listeners are notified in the order they were added; adding one twice makes it called twice,
     * and each remove drops one occurrence.
     */
    private List<IFxTableSelectionListener> _selectionListenerList = null;

    protected IFxCoreLogger               _logger = null;
    /**
     * Gates the refresh in setObject(); it becomes true at the start of initialize().
     */
    private boolean                       _bInitialized = false;

} // class TableWidget

package com.emc.guitoolkit.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.comparator.FxDateComparator;
import com.emc.guitoolkit.comparator.IFxColumnComparator;
import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.jidesoft.grid.SortableTreeTableModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;

/**
 * A sortable table model with per column comparators
 */
public class FxSortableTableModel extends SortableTreeTableModel implements IFxTableModel, IFxLoader {
    /**
     * Sized to getColumnCount on the first setComparator call and never resized afterwards. Null
     * slots fall back to the defaults in getComparator.
     */
    private Comparator<?>[] _columnComparator = null;
    private boolean _bThreeWaySorting = false;

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("com.emc.guitoolkit.table.FxSortableTableModel");

    private Comparator<?> _defaultComparator = new FxAlphanumComparator();

    private List<IFxLoader>_loaderList = new ArrayList<IFxLoader>();
    private LOADING_STATE  _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

    /**
     * Constructor
     * @param actualTableModel the actual table model to sort
     */
    public FxSortableTableModel(IFxTableModel actualTableModel) {
        super(actualTableModel);
        // Both constructors make the model use comparators for all columns, so each column sorts
        // with what getComparator returns.
        super.setAlwaysUseComparators(true);
    }

    /**
     * Constructor
     * @param schemaNode the node with the table model's specification
     * @throws Exception thrown from table model retrieval and schema processing
     */
    public  FxSortableTableModel(Node schemaNode) throws Exception {
        // construct our default table model from the schema definition
        super(FxDefaultTableModel.getTableModel(schemaNode));

        // A missing attribute sorts column 0. That sort runs after the custom comparators below
        // are registered, so it already uses them.
        int defaultSortColIndex = FxXMLLoader.getAttributeValueAsInt(schemaNode, "defaultColumnSortIndex", 0 /*default column sort index of zero */);

        // Get any custom comparators
        List comparators = new ArrayList();
        comparators = FxXMLLoader.getObjects(schemaNode, "comparator", IFxColumnComparator.class);
        if (comparators != null && comparators.size() > 0) {
            for (int i = 0; i < comparators.size(); i++) {
                // Each comparator names its own column. Its index must be below the column count
                // or setComparator throws, and a later comparator for the same column replaces an
                // earlier one.
                int columnNum = ((IFxColumnComparator)comparators.get(i)).getColumnIndex();
                setComparator((Comparator<?>) comparators.get(i), columnNum);
            }
        }

        // Set up the default column sort, by index
        sortColumn(defaultSortColIndex);

        super.setAlwaysUseComparators(true);
    }


    /**
     * @see IFxTableModel#getTableHeaderToolTipText(int)
     */
    public String getTableHeaderToolTipText(int column) {
        return FxTableModelWrapperUtils.getTableHeaderToolTipText(this, column);
    }


    /**
     * @see IFxTableModel#getRowAt(int)
     */
    public FxTableRow getRowAt(int rowIndex) {
       return FxTableModelWrapperUtils.getRowAt(this, rowIndex);
    }


    /**
     * @see FxDefaultTableModel#getActualRowsAt(int[] rows)
     */
    public int[] getActualRowsAt(int[] rows) {
        return FxTableModelWrapperUtils.getActualRowsAt(this, rows);
    }


    public boolean isRefreshSupported() {
        // pass through all methods of the underlying model if it supports refresh
        return ((IFxTableModel) getActualModel()).isRefreshSupported();
    }

    /**
     * @see com.emc.guitoolkit.table.IFxTableModel#refreshData()
     */
    public void refreshData() {
        ((IFxTableModel) getActualModel()).refreshData();
    }


    /**
     * @see FxDefaultTableModel#getRowsAt(int[] rows)
     */
    public FxTableRow[] getRowsAt(int[] rows) {
        return FxTableModelWrapperUtils.getRowsAt(this, rows);
    }


    public void unInitialize() {
        IFxTableModel model = (IFxTableModel) getActualModel();
        // pass through all methods of the IFxTableModelInitializer interface to the underlying model
        model.unInitialize();
        if (model instanceof IFxLoader) {
        	((IFxLoader) model).deregisterDataLoaders(this);
        }
        // Resetting to NOT_APPLICABLE means the first notification after a later initialize is
        // compared against that state, not the last one seen.
        _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
    }


    public void initialize() {
        // Registering before the wrapped model initializes lets loading changes raised during
        // initialize reach this wrapper.
        IFxTableModel model = (IFxTableModel) getActualModel();
        if (model instanceof IFxLoader) {
        	((IFxLoader) model).registerDataLoader(this);
        }

        // pass through all methods of the IFxTableModelInitializer interface to the underlying model
        model.initialize();
    }


    /**
     * Set the desired comparator for the column. Defaults to
     * the FxAlphanumComparator
     * @param comparator the comparator to apply the column. If the parameter is null, the column's default comparator is applied
     * @param index the column (relative to 0) to apply the comparator
     */
    public void setComparator(Comparator<?> comparator, int index) {
        // The index must lie in 0..getColumnCount()-1 as counted at the first call. A null
        // comparator restores the column's default.
        if (_columnComparator == null)
            _columnComparator = new Comparator<?>[getColumnCount()];

        _columnComparator[index] = comparator;
    }


    /**
     * Set the desired comparator for the entire table. Defaults to
     * the FxAlphanumComparator
     * @param comparator the comparator to apply the column. If the parameter is null, the column's default comparator is applied
     */
    public void setComparator(Comparator<?> comparator) {
        // A null comparator resets every column to its default.
        int count = getColumnCount();
        for (int i = 0; i < count; i++) {
            setComparator(comparator, i);
        }
    }


    /**
     * Internal utility to apply the desired comparator to the column, now set up the
     * default (alphanumeric)
     * @param columnIndex the column (relative to 0) to apply the comparator
     * @return the desired comparator for the column
     */
    protected Comparator<?> getComparator(int columnIndex) {
        // Order of choice: an explicit column comparator, then the date comparator for Date
        // columns and their subclasses, then the alphanumeric default. Columns without an explicit
        // comparator need a non-null column class.
        Comparator<?> comp = null;
        
        if (_columnComparator != null) {
            comp = _columnComparator[columnIndex];
        }
        
        if (comp == null) {
            // Date columns use the date comparator, all others the default comparator
            Class<?> classs = getColumnClass(columnIndex);
            if (Date.class.isAssignableFrom(classs)) {
                comp = FxDateComparator.getInstance();
            } else {
            	comp = _defaultComparator;
            }
        }
        return comp;
    }

    @Override
	protected void sort ()
    {
        // Time the sort when timer logging is enabled
     	long start = 0;
     	// Timer logging is checked both before and after the sort. Start stays 0 when logging was
     	// off beforehand.
     	if (_logger.isLoggable(FxCoreLevel.TIMER)) {
     		start = System.currentTimeMillis();
     	}
        super.sort();
     	if (_logger.isLoggable(FxCoreLevel.TIMER)) {
     		_logger.timer("Sort: ", start);
     	}
    }


    /**
     * @see IFxTableModel#isTreeTable()
     */
    public boolean isTreeTable() {
        // pass through all methods of the underlying model
        return ((IFxTableModel) getActualModel()).isTreeTable();
    }

    /**
     * Allows the selection of a third sort state where the column data is returned to its original order.
     * @param newValue If true, then allow a 3rd sort state.
     */
    public void setThreeWaySorting(boolean newValue) {
        _bThreeWaySorting = newValue;
    }


    /**
     * Returns true if the three way sorting was selected for this table model.
     */
    public boolean getIsThreeWaySorting( ) {
        return _bThreeWaySorting;
    }



    @Override
    public void toggleSortOrder(int column, boolean shiftPressed)
    {
        // Allow three way sorting, if selected.
        if (getIsThreeWaySorting()) {
            super.toggleSortOrder(column, shiftPressed);
            return;
        }

        // With shift held and multi-column sorting, an unsorted column is added to the current
        // sort. Otherwise it replaces the current sort, ascending. A column that is already sorted
        // only reverses here, so this branch never clears a sort.
        if (isMultiColumnSortable() && shiftPressed) {
            if (!isColumnSorted(column)) {
                sortColumn(column, false, true);
            }
            else {
                reverseColumnSortOrder(column);
            }
        }
        else {
            if (!isColumnSorted(column)) {
                sortColumn(column, true /* only need to sort this column */, true);
            }
            else {
                reverseColumnSortOrder(column);
            }
        }
    }


    //--------------------------------------------
    // IFxAsyncTableModelListener Implementation
    //--------------------------------------------
    
	public void addAsyncTableModelListener(IFxAsyncTableModelListener listener) {
        ((IFxTableModel) getActualModel()).addAsyncTableModelListener(listener);
    }

    public void removeAsyncTableModelListener(IFxAsyncTableModelListener listener) {
    	((IFxTableModel) getActualModel()).removeAsyncTableModelListener(listener);
    }
    

    //--------------------------------------------
    // IFxLoader Implementation
    //--------------------------------------------
    
    public void deregisterDataLoaders(IFxLoader dataLoader) {
    	_loaderList.remove(dataLoader);
    }
    

	public void notifyLoadingChanged(LOADING_STATE state, Date timestamp) {
		// Consolidated state change only performs updates for actual state changes
		if (state != _currentLoadingState) {
			// The incoming state only triggers a recount. The new state is rolled up from the
			// wrapped model, and loaders are notified only when it differs from the cached value.
			// An incoming state equal to the cached one skips the recount.
			LOADING_STATE currentState = FxLoadingUtils.getRollupState(new Object[] {getActualModel()});
			if (currentState != _currentLoadingState) {
				_currentLoadingState = currentState;
				FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, timestamp);
			}
		}
	}
    
	public LOADING_STATE getLoadingState() {
    	return _currentLoadingState;
    }

    
	public void registerDataLoader(IFxLoader dataLoader) {
    	// Duplicates are kept, and each deregistration removes one occurrence.
    	_loaderList.add(dataLoader);				
    }


	/**
	 * Return the wrapped table model's root object
	 */
	public Object getRoot() {
		return ((IFxTableModel) getActualModel()).getRoot();
	}


	/**
	 * Returns 0 if the column is not sorted, 1 if sorted ascending, -1 if sorted descending.
	 */
	public int getColumnSortDirection ( int column )
	{
		int result = 0;
		if ( isColumnSorted ( column ) )
		{
			if ( isColumnAscending (column ) )
			{
				result = 1;
			} else {
				result = -1;
			}
		}
		return result;
    }

}

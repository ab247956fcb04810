package com.emc.guitoolkit.table;

import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.jidesoft.filter.Filter;
import com.jidesoft.grid.FilterableTreeTableModel;
import com.jidesoft.grid.ValueProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This class exists to hook into or to customize the base/default filterable table model functionality.
 */
public class FxFilterableTableModel extends FilterableTreeTableModel implements IFxTableModel, IFxLoader {
    /**
     * Wrappers registered on this model. They hear of a loading change only when the rolled-up
     * state of the wrapped model changes.
     */
    private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
    private LOADING_STATE   _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

    public FxFilterableTableModel(Node schemaNode) throws Exception {
        // construct our default table model from the schema definition
        super(FxDefaultTableModel.getTableModel(schemaNode));

        // get the filter definitions from the schema and add them to our model
        List<IFxTableFilter> filters = FxTableFilter.getTableFilters(schemaNode);
        // A null filter list leaves filtering off. Each filter is added with column -1 rather than
        // a column index, and filtering is switched on once any filter exists.
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                addFilter(-1, filters.get(i));
                setFiltersApplied(true);
            }
        }
        // Both constructors end here, so keepAllChildren is false however the model is built.
        configure();
    }

    public FxFilterableTableModel(IFxTableModel actualModel) {
        super(actualModel);
        configure();
    }

    private void configure() {
        // Do not automatically keep all children of a row that passes the filters
        setKeepAllChildren(false);
    }

    @Override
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

    /**
     * @see FxDefaultTableModel#getRowsAt(int[] rows)
     */
    public FxTableRow[] getRowsAt(int[] rows) {
        return FxTableModelWrapperUtils.getRowsAt(this, rows);
    }

    public void unInitialize() {
        // Remove the filters before uninitializing the underlying model
        clearFilters();
        IFxTableModel model = (IFxTableModel) getActualModel();
        // pass through all methods of the IFxTableModelInitializer interface to the underlying model
        model.unInitialize();
        if (model instanceof IFxLoader) {
        	((IFxLoader) model).deregisterDataLoaders(this);
        }
        // Resetting to NOT_APPLICABLE means the first notification after a later initialize is
        // compared against that state, not the last one seen before uninitializing.
        _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
    }
    
    /**
     * Registering before the wrapped model initializes lets loading changes raised during
     * initialize reach this wrapper.
     */
    public void initialize() {
        IFxTableModel model = (IFxTableModel) getActualModel();
        if (model instanceof IFxLoader) {
        	((IFxLoader) model).registerDataLoader(this);
        }

        // pass through all methods of the IFxTableModelInitializer interface to the underlying model
        model.initialize();
    }

    public boolean isRefreshSupported() {
        // pass through all methods of the underlying model
        return ((IFxTableModel) getActualModel()).isRefreshSupported();
    }
    
    public void refreshData() {
        ((IFxTableModel) getActualModel()).refreshData();
    }
    
    public boolean isTreeTable() {
        // pass through all methods of the underlying model
        return ((IFxTableModel) getActualModel()).isTreeTable();
    }
    
    
    /**
     * Binds every IFxTableFilter in the hierarchy and column lists to this wrapper before the
     * parent evaluates the row. The condition filter lists are passed on without that step.
     */
    @Override
    protected boolean shouldBeFiltered(ValueProvider rowValueProvider, int row, List derivedHierarchyFilters, List columnFilters, List[] conditionFilterLists) {
    	// In addition to parent processing, we need to communicate context with the filter.
    	applyRowToFilter(row, derivedHierarchyFilters);
    	applyRowToFilter(row, columnFilters);
    	return super.shouldBeFiltered(rowValueProvider, row, derivedHierarchyFilters, columnFilters, conditionFilterLists);
    }
    
    @Override
    protected List<Integer> shouldNotBeFiltered(ValueProvider rowValueProvider, List location, Filter actualFilter, int newRowIndex) {
    	// In addition to parent processing, we need to communicate context with the filter.
    	if (actualFilter instanceof IFxTableFilter) {
    		((IFxTableFilter) actualFilter).setModel(this);
    	}
    	return super.shouldNotBeFiltered(rowValueProvider, location, actualFilter, newRowIndex);
    }
    
    /**
     * If it's of the correct type, set the context
     * @param row The row index under examination
     * @param filters A list of filters
     */
    private void applyRowToFilter (int row, List<Filter> filters) {
    	// Null lists are skipped, as are null entries and filters of other types.
    	if (filters != null) {
    	    for (int f = 0; f < filters.size(); f++) {
    		    Filter filter = filters.get(f);
    		    if ((filter != null) && (filter instanceof IFxTableFilter)) {
    		    	((IFxTableFilter)filter).setModel(this);
    		    }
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
    	// The list keeps duplicates, so each call removes one occurrence. A loader that was never
    	// registered is ignored.
    	_loaderList.remove(dataLoader);
    }

	/**
	 * The incoming state only triggers a recount. The new state is rolled up from the wrapped
	 * model, and loaders are notified only when it differs from the cached one. An incoming state
	 * equal to the cached one skips the recount.
	 */
	public void notifyLoadingChanged(LOADING_STATE state, Date timestamp) {
		// Consolidated state change only performs updates for actual state changes
		if (state != _currentLoadingState) {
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
    	_loaderList.add(dataLoader);
    }

	/**
	 * Return the wrapped table model's root object
	 */
	@Override
	public Object getRoot() {
		return ((IFxTableModel) getActualModel()).getRoot();
	}

	@Override
	public void setKeepParentNode(boolean keepParent) {
		super.setKeepParentNode(keepParent);
	}

	@Override
	public boolean isKeepParentNode() {
		return super.isKeepParentNode();
	}

}

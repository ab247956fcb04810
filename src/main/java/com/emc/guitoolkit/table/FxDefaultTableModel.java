package com.emc.guitoolkit.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.async.FxAsyncTableModelEvent;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncTableModelListener;
import com.emc.guitoolkit.table.component.FxIconTableButton;
import com.emc.guitoolkit.table.component.FxMenuTableButton;
import com.emc.guitoolkit.table.component.FxMultiLinkSourceArray;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.jidesoft.grid.AbstractExpandable;
import com.jidesoft.grid.ColumnIdentifierTableModel;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.RootExpandableRow;
import com.jidesoft.grid.TreeTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.table.TableModel;

import org.w3c.dom.Node;

/**
 * @exclude
 * Extended default table model, with support for loading data sync and async.
 */
public class FxDefaultTableModel extends TreeTableModel<FxTableRow> implements
		IFxTableModel, IFxLoader, ColumnIdentifierTableModel
{
	private String[] _headers = null;
	private Object[] _columnIdentifiers = null;
	private String[] _headerToolTip = null;
	private boolean _bTreeTable = false;
	private boolean _bLoadRowsOnInit = true;
	private long _refreshTimeStamp = -1;
	private List<IFxAsyncDataLoader> _asyncDataLoaders = new ArrayList<IFxAsyncDataLoader>();
	private ArrayList<IFxAsyncTableModelListener> _asyncListenerList = new ArrayList<IFxAsyncTableModelListener>();

	protected List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
	
	/**
	 * Because notifyLoadingChanged skips unchanged states, an initial NOT_APPLICABLE is never
	 * announced.
	 */
	protected LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
	private MyWorker _initSwingWorker = null;
	/**
	 * Lock object guarding which worker is current. It is held in loadRows and in done().
	 */
	private Object _syncInitSwingWorker = new Object();
	
	// This flag is only set back to false by unInitialize().
	private boolean _isModelInitialized = false;

	@Override
	public void addAsyncTableModelListener(IFxAsyncTableModelListener listener)
	{
		this._asyncListenerList.add(listener);
	}

	@Override
	public void removeAsyncTableModelListener(IFxAsyncTableModelListener listener)
	{
		this._asyncListenerList.remove(listener);
	}

	/**
	 * Creates a default table model.
	 */
	public FxDefaultTableModel()
	{
	}

	/**
	 * Creates a default table model from an XML Node.
	 * 
	 * @param node
	 *            Node from which to create the model.
	 * @throws Exception
	 *             Thrown if the node cannot be read.
	 */
	public FxDefaultTableModel(Node node) throws Exception
	{
		this._bTreeTable = FxXMLLoader.getAttributeValueAsBoolean(node, "TreeTable", false);
		this._bLoadRowsOnInit = FxXMLLoader.getAttributeValueAsBoolean(node, "loadRows", true);
		
		this._asyncDataLoaders = FxXMLLoader.getObjects(node, "asyncLoader", IFxAsyncDataLoader.class);
		if(this._asyncDataLoaders != null)
		{
			IFxAsyncDataLoader[] asyncLoaders = this.getAsyncLoaders();
			for(IFxAsyncDataLoader loader : asyncLoaders)
			{
				// Each loader is given this model so that its updates can reach
				// fireAsyncTableColumnUpdated.
				loader.setTableModel(this);
			}
		}
	}

	/**
	 * @exclude
	 */
	public static IFxTableModel getTableModel(Node node) throws Exception
	{
		return FxXMLLoader.getObject(node, "model", IFxTableModel.class, FxDefaultTableModel.class);
	}

	/**
	 * Creates a default table model with row data and header names.
	 * 
	 * @param rowValues
	 *            Data object array for model data.
	 * @param headers
	 *            Array of header names to display.
	 */
	public FxDefaultTableModel(Object[][] rowValues, String[] headers)
	{
		// Headers are set before the rows are added.
		this(headers);
		this.addRows(rowValues);
	}

	/**
	 * Creates a default table model with specified headers. No model data is passed.
	 * 
	 * @param headers
	 *            Array of header names to display.
	 */
	public FxDefaultTableModel(String[] headers)
	{
		this();
		this.setHeaders(headers);
	}

	/**
	 * Creates a default table model with row data and header names.
	 * 
	 * @param rows
	 *            Array of TableRow objects for table model data.
	 * @param headers
	 *            Array of header names to display.
	 */
	public FxDefaultTableModel(FxTableRow[] rows, String[] headers)
	{
		this(headers);
		this.addRows(rows);
	}

	/**
	 * Initializes the table model.
	 */
	@Override
	public void initialize()
	{
		if(_bLoadRowsOnInit)
		{
			loadRows();
		}
		// Set even when no rows are loaded. Because loadRows returns before the worker finishes,
		// this flag does not mean the data has arrived.
		_isModelInitialized = true;
	}

	public boolean isModelInitialized()
	{
		return _isModelInitialized;
	}

	/**
	 * @exclude
	 */
	@Override
	public boolean shouldBeFiltered(FxTableRow node)
	{
		return false;
	}

	protected ExpandableRow createRoot()
	{
		return new FxRootExpandableRow(this);
	}

	/**
	 * Adds the given row and, if it is expanded, all of its unfiltered
	 * descendants to the list.
	 * 
	 * @param list
	 *            List to which the rows are added.
	 * @param row
	 *            Row to add.
	 */
	public void addItems(List<FxTableRow> list, ExpandableRow row)
	{
		list.add((FxTableRow) row);
		// Pre-order: a collapsed row contributes only itself, while an expanded row is followed by
		// its unfiltered descendants. Both branches below recurse in the same way.
		if(row != null && row.isExpanded() && row.hasChildren())
		{
			for(int i = 0; i < this.getChildCount(row); i++)
			{
				FxTableRow child = (FxTableRow) this.getChild(row, i);
				if(!this.shouldBeFiltered(child))
				{
					if(child instanceof ExpandableRow)
					{
						this.addItems(list, child);
					}
					else
					{
						this.addItems(list, child);
					}
				}
			}
		}
	}

	/**
	 * Stop any async loaders. Clear data from the model, and
	 * reset the loading state.
	 */
	@Override
	public void unInitialize()
	{
		this._isModelInitialized =  false;
		// Dropping the reference makes a worker still in flight fail the identity check in done(),
		// as long as it has not already passed it.
		if(this._initSwingWorker != null)
		{
			this._initSwingWorker = null;  // depending on where in the loop this is executed, it might end up getting fully processed as if the model instance was not initialized with the current refresh timestamp.
		}
		// Loaders are stopped before the rows are cleared.
		this.stopAsyncDataLoaders();
		// clear data
		this.clear();
		// Assigned directly rather than through notifyLoadingChanged, so registered loaders are
		// not told of the reset. The next real state change notifies them again.
		this._currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
	}

	/**
	 * An async column was updated, fire a table data changed event.
	 * 
	 * @param loader
	 *            The async loader that updated the column.
	 */
	public void fireAsyncTableColumnUpdated(IFxAsyncDataLoader loader)
	{
		// The table is told its data changed before the async listeners and the loading-state
		// update run.
		fireTableDataChanged();
		fireAysncTableChanged(new FxAsyncTableModelEvent(this, loader));
	}

	/**
	 * Notify all of the async table listeners of a change in the state.
	 * 
	 * @param evt
	 *            The async table model event.
	 */
	public void fireAysncTableChanged(FxAsyncTableModelEvent evt)
	{
		// this is now the last update time. Mark it
		this._refreshTimeStamp = System.currentTimeMillis();
		Date refreshTime = new Date(this._refreshTimeStamp);
		
		if(_asyncListenerList != null)
		{
			for(int i = 0; i < _asyncListenerList.size(); i++)
			{
				_asyncListenerList.get(i).asyncTableChanged(evt);
			}
		}
		//determine the lowest state of all of the loaders
		IFxAsyncDataLoader.AsyncLoaderState worstState = IFxAsyncDataLoader.AsyncLoaderState.UNDEFINED;
		if(this._asyncDataLoaders != null)
		{
			for(int i = 0; i < this._asyncDataLoaders.size(); i++)
			{
				IFxAsyncDataLoader loader = this._asyncDataLoaders.get(i);
				if(loader != null)
				{
					IFxAsyncDataLoader.AsyncLoaderState state = loader.getState();
					// Enum compareTo orders by declaration, so the earliest-declared state among
					// the loaders wins. Because the search starts from UNDEFINED, a loader state
					// replaces it only if it is declared before UNDEFINED.
					if(state.compareTo(worstState) < 0)
					{
						worstState = state;
					}
				}
			}
		}
		
		// Maps the combined loader state onto the model's loading state. Through
		// notifyLoadingChanged, registered loaders hear of it only when it differs from the
		// current state.
		switch(worstState)
		{
			case UNDEFINED:
				this.notifyLoadingChanged(IFxLoader.LOADING_STATE.NOT_APPLICABLE, refreshTime);
			break;
			case STARTED:
			case LOADING:
				this.notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_ASYNC_DATA, refreshTime);
			break;
			case COMPLETED:
			case STOPPED:
				this.notifyLoadingChanged(IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE, refreshTime);
			break;
			case BROKEN:
					this.notifyLoadingChanged(IFxLoader.LOADING_STATE.ERROR, refreshTime);
			break;
			default:
			break;
		}
	}

	/**
	 * Get the array of async loaders currently associated with the table
	 * model.
	 * 
	 * @return Currently defined async table loaders associated with the table model.
	 */
	public IFxAsyncDataLoader[] getAsyncLoaders()
	{
		// Returns a snapshot, so callers iterate a copy that is unaffected by later additions to
		// the list.
		return this._asyncDataLoaders.toArray(new IFxAsyncDataLoader[this._asyncDataLoaders.size()]);
	}

	/**
	 * Adds a loader to the model's array of async loaders.
	 * 
	 * @param loader
	 *            Async loader to add.
	 */
	public void addAsyncDataLoader(IFxAsyncDataLoader loader)
	{
		if(null != loader)
		{
			loader.setTableModel(this);
			this._asyncDataLoaders.add(loader);
		}
	}

	/**
	 * Stops all of the async data loaders.
	 */
	protected void stopAsyncDataLoaders()
	{
		// Start and stop lock the same list, so a start and a stop cannot interleave.
		synchronized(this._asyncDataLoaders)
		{
			IFxAsyncDataLoader[] loaders = this.getAsyncLoaders();

			int asyncDataLoaderCount = loaders.length;

			if(loaders != null && asyncDataLoaderCount > 0)
			{
				for(int i = 0; i < asyncDataLoaderCount; i++)
				{
					loaders[i].stop();
				}
			}
		}
	}
	
	/**
	 * Starts all of the async data loaders
	 */
	protected void startAsyncLoaders()
	{
		synchronized(this._asyncDataLoaders)
		{
			IFxAsyncDataLoader[] loaders = this.getAsyncLoaders();

			int asyncDataLoaderCount = loaders.length;

			if(loaders != null && asyncDataLoaderCount > 0)
			{
				// The thread service is looked up once. If it is absent, no loader is started and
				// the state is left as it is.
				IFxThreadService service = (IFxThreadService) FxServiceFactory.getService("ThreadService");
				for(int i = 0; i < asyncDataLoaderCount; i++)
				{
					IFxAsyncDataLoader loader = loaders[i];
					if(service != null)
					{
						service.execute(loader);
					}
				}
			}
		}
	}

	/**
	 * @exclude
	 */
	public void loadRows()
	{
		// Only subclasses start a background load. The base model receives its rows through the
		// addRow and addRows calls, and loadData here would only return an empty list.
		if(!this.getClass().getSimpleName().equals("FxDefaultTableModel")) // the default table model has no extra data to load. Data gets added by the table anyway.
		{
		    synchronized (this._syncInitSwingWorker)
		    {
				this.notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
		        // Creating the worker under the lock makes any worker still running stale, because
		        // its done() compares itself to this field under the same lock.
		        this._initSwingWorker = new MyWorker(this.getClass().toString());
		    }
			this._initSwingWorker.execute();	
		}
	}

	/**
	 * Returns the number of columns in the model.
	 * 
	 * @return The number of columns in the model.
	 */
	@Override
	public int getColumnCount()
	{
		int count = 0;
		if(this._headers != null)
		{
			// The column count comes only from the headers. Identifiers and tooltips may have a
			// different length.
			count = this._headers.length;
		}
		return count;
	}

	/**
	 * Sets the header names in the model.
	 * 
	 * @param headers
	 *            Array of column header names to set.
	 */
	public void setHeaders(String[] headers)
	{
		this._headers = headers;
	}

		
	/**
	 * Sets the headers using a DisplayBuilder array.
	 * 
	 * @param builders
	 *            A DisplayBuilder object.
	 */
	public void setHeaders(IFxDisplayable[] builders)
	{
		// A null array leaves the existing headers and identifiers unchanged. Unlike
		// setHeaders(String[]), this also replaces the column identifiers, and a null builder
		// leaves a null header and identifier at its index.
		if (builders != null)
		{
			this._headers = new String[builders.length];
			this._columnIdentifiers = new Object[builders.length];
			for (int i = 0; i < builders.length; i++)
			{
				if(builders[i] != null)
				{
					this._headers[i] = builders[i].getDisplayBuilder().getLocalizedText();
					this._columnIdentifiers[i] = builders[i].getDisplayBuilder().getObject();
				}
			}
		}
	}


	/**
	 * Sets the tooltips to be displayed on each column header.
	 * 
	 * @param tooltips
	 *            Array of tooltip string texts to set.
	 */
	public void setHeaderToolTips(String[] tooltips)
	{
		this._headerToolTip = tooltips;
	}

	/**
	 * Sets the tooltips to be displayed on each column header.
	 * 
	 * @param builders
	 *            Array of DisplayBuilders.
	 */
	public void setHeaderToolTip(IFxDisplayable[] builders)
	{
		if(builders != null)
		{
			// A null array leaves the existing tooltips unchanged, and a null builder leaves a
			// null tooltip at its index.
			this._headerToolTip = new String[builders.length];
			for(int i = 0; i < builders.length; i++)
			{
				if(builders[i] != null)
				{
					this._headerToolTip[i] = builders[i].getDisplayBuilder().getToolTip();
				}
			}
		}
	}

	/**
	 * @exclude
	 */
	@Override
	public String getColumnName(int col)
	{
		String name = null;
		if(this._headers != null)
		{
			// An index past the end of the headers yields null rather than an exception.
			if(this._headers.length > col)
			{
				name = this._headers[col];
			}
		}
		return name;
	}

	/**
	 * @exclude
	 */
	@Override
	public void refreshData()
	{
		// if the table manages its own data refreshing, override this method
		// and refresh the data.
        try
		{
			// The wait cursor covers only the synchronous setup. loadRows returns once the worker
			// is started, so the cursor is reset before the data arrives.
			FxHourGlassService.setWaitCursor(true);
			this.notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
			this.stopAsyncDataLoaders();
			this.clear();
			this.loadRows(); // this runs in the background.
		}
		finally 
		{
			FxHourGlassService.setWaitCursor(false);
		}
	}

	/**
	 * @exclude
	 */
	@Override
	public boolean isRefreshSupported()
	{
		return false;
	}

	/**
	 * Loads the model's rows; subclasses override this. Returns an empty list by default.
	 */
	protected List<FxTableRow> loadData()
	{
		return new ArrayList<FxTableRow>();
	}

	/**
	 * Clears all data from the table model.
	 */
	public void clear()
	{
		this.setOriginalRows(new ArrayList<FxTableRow>());
	}

	/**
	 * Adds a row of Object array data to the tables row data.
	 * 
	 * @param rowData
	 *            An Object array containing data associated with a row.
	 */
	public void addRow(Object[] rowData)
	{
		if(rowData != null)
		{
			super.addRow(new FxTableRow(rowData));
		}
	}

	/**
	 * Add model row from an Object array of row data and used data object.
	 * 
	 * @param rowData
	 *            Data object array for a given row.
	 * @param dataObject
	 *            Underlying data object for the add table row.
	 */
	public void addRow(Object[] rowData, Object dataObject)
	{
		if(rowData != null)
		{
			FxTableRow newRow = new FxTableRow(rowData, dataObject);

			// Dispatches to addRow(FxTableRow), which ignores null.
			this.addRow(newRow);
		}
	}

	/**
	 * Add an array of object array data elements as table rows in the data
	 * model.
	 * 
	 * @param rows
	 *            Two dimensional array of objects containing data element for
	 *            each row.
	 */
	public void addRows(Object[][] rows)
	{
		if(rows != null)
		{
			for(int i = 0; i < rows.length; i++)
			{
				if(rows[i] != null)
				{
					this.addRow(rows[i]);
				}
			}
		}
	}
	
	/**
	 * Controls the editability of a cell
	 */
	public boolean isCellEditable(int row, int col) 
	{
		// This can only widen the superclass answer. Link and table-button cells become editable,
		// and a cell the superclass marks editable stays editable.
		boolean bEditable = super.isCellEditable(row, col);
		Class<?> cellClassType = this.getCellClassAt(row, col);
		if (cellClassType != null && 
				(FxLink.class.isAssignableFrom(cellClassType) 
						|| FxMultiLinkSourceArray.class.isAssignableFrom(cellClassType)
					    // check to see if the cell class represents a table button
						|| FxIconTableButton.class.isAssignableFrom(cellClassType)             
						|| FxMenuTableButton.class.isAssignableFrom(cellClassType)))
		{
			bEditable = true;
		}
		  
		return bEditable;
	}

	/**
	 * Add a single row of data to the data model.
	 * 
	 * @param tableRow
	 *            Data object representing a table row.
	 */
	public void addRow(FxTableRow tableRow)
	{
		if(tableRow != null)
		{
			super.addRow(tableRow);
		}
	}

	/**
	 * Add a single row of data to the data model.
	 * 
	 * @param tableRow
	 *            Data object array representing a table row.
	 * @param dataObject
	 *            Data object associated with the row.
	 */
	@Override
	public void addRow(FxTableRow tableRow, FxTableRow dataObject)
	{
		// Both arguments are required; if either is null, nothing is added.
		if(tableRow != null && dataObject != null)
		{
			super.addRow(tableRow, dataObject);
		}
	}

	/**
	 * Add a single row of data to the data model.
	 * 
	 * @param tableRow
	 *            Data object array representing a table row.
	 * @param rowData
	 *            Data object array for the table's row data object.
	 */
	public void addRow(FxTableRow tableRow, Object[] rowData)
	{
		if(tableRow != null && rowData != null)
		{
			FxTableRow newRow = new FxTableRow(rowData);
			super.addRow(tableRow, newRow);
		}
	}

	/**
	 * Adds an array of table row objects to the data model.
	 * 
	 * @param tableRow
	 *            Data object representing a table row.
	 */
	public void addRows(FxTableRow[] tableRow)
	{
		if(tableRow != null)
		{
			ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
			// Collects the array into a list so the List overload of addRows adds it.
			Collections.addAll(rows, tableRow);
			this.addRows(rows);
		}
	}

	/**
	 * Get the first data object that matches the data passed in. This does
	 * not ensure the tableRow it is in will be filtered. The search will
	 * start at the top of the model.
	 * 
	 * @param col
	 *            Column to compare with match object.
	 * @param match
	 *            Object to search for.
	 * @return Data object in the table row matching the given input
	 *         parameters.
	 */
	public FxTableRow getRow(int col, Object match)
	{
		return this.getRow((RootExpandableRow)this.getRoot(), col, match, false);
	}

	/**
	 * Get the first data object that matches the data passed in. This does
	 * not ensure the tableRow it is in will be filtered. The search will
	 * start at the top of the model.
	 * 
	 * @param col
	 *            Column to compare with match object.
	 * @param match
	 *            Object to search for.
	 * @param compareAsString
	 *            boolean value determining if data object should be compared
	 *            as a string.
	 * @return Data object in the table row matching the given input
	 *         parameters.
	 */
	public FxTableRow getRow(int col, Object match, boolean compareAsString)
	{
		return this.getRow((RootExpandableRow)this.getRoot(), col, match, compareAsString);
	}

	/**
	 * Get the first data object that matches the data passed in. This does
	 * not ensure the tableRow it is in will be filtered. The search will
	 * start at the given row.
	 * 
	 * @param startRow
	 *            Row from which to start search.
	 * @param col
	 *            Column to compare with match object.
	 * @param match
	 *            Object to search for.
	 * @return Data object in the table row matching the given input
	 *         parameters.
	 */
	public FxTableRow getRow(AbstractExpandable startRow, int col, Object match)
	{
		return this.getRow(startRow, col, match, false);
	}

	/**
	 * Get the first data object that matches the data passed in. This does
	 * not ensure the tableRow it is in will be filtered.The search will start
	 * at the given row.
	 * 
	 * @param startRow
	 *            Row from which to start search.
	 * @param col
	 *            Column to compare with match object.
	 * @param match
	 *            Object to search for.
	 * @param compareAsString
	 *            boolean value determining if data object should be compared
	 *            as a string.
	 * @return Data object in the table row matching the given input
	 *         parameters.
	 */
	public FxTableRow getRow(AbstractExpandable startRow, int col, Object match, boolean compareAsString)
	{
		FxTableRow result = null;

		if(match != null)
		{
			// Filtered rows is a performance issue here. Table filters will
			// take advantage of this method. Use the original rows.
			if(col <= this.getColumnCount() - 1 && col >= 0)
			{
				// Searches the children of startRow, not startRow itself, depth first. A row is
				// tested before its descendants, and an earlier sibling's whole subtree is
				// searched before the next sibling. With root→A(A1),B where A1 and B both match,
				// A1 is returned.
				int rowCount = this.getChildCount(startRow);
				for(int i = 0; i < rowCount; i++)
				{
					FxTableRow dataObj = (FxTableRow) this.getChild(startRow, i);
					if(dataObj != null)
					{
						Object cellObject = dataObj.getValueAt(col);
						if(cellObject != null)
						{
							if(compareAsString)
							{
								// The string comparison lets values of different types match. For
								// example, Integer 5 matches "5".
								if(match.toString().equals(cellObject.toString()))
								{
									result = dataObj;
									break;
								}
							}
							else if(match.equals(cellObject))
							{
								result = dataObj;
								break;
							}
						}
					}

					FxTableRow row = this.getRow(dataObj, col, match, compareAsString);
					if(row != null)
					{
						result = row;
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Use this search to match the object itself. Do more than compare what
	 * is displayed in the cell.
	 * 
	 * @param match
	 *            Object to search for.
	 * @return Found data object matching search for.
	 */
	public FxTableRow getRow(Object match)
	{
		return this.getRow((RootExpandableRow)this.getRoot(), match);
	}

	/**
	 * Use this search to match the object itself. Do more than compare what
	 * is displayed in the cell
	 * 
	 * @param startRow
	 *            Row from which to start search.
	 * @param match
	 *            Object to search for.
	 * @return Found data object matching search for.
	 */
	public FxTableRow getRow(AbstractExpandable startRow, Object match)
	{
		FxTableRow result = null;
		if(match != null)
		{
			// Filtered rows is a performance issue here. Table filters will
			// take advantage of this method. Use the original rows.
			int rowCount = this.getChildCount(startRow);
			for(int i = 0; i < rowCount; i++)
			{
				FxTableRow dataObj = (FxTableRow) this.getChild(startRow, i);
				if(dataObj != null)
				{
					// Compares the row's data object by equals, not the values shown in its cells.
					Object cellObject = dataObj.getDataObject();
					if(cellObject != null)
					{
						if(match.equals(cellObject))
						{
							result = dataObj;
							break;
						}
					}
				}

				FxTableRow row = this.getRow(dataObj, match);
				if(row != null)
				{
					result = row;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns an array of table row objects for given array of indices.
	 * 
	 * @param index
	 *            Array of rows from which to return data objects.
	 * @return Array of data objects.
	 */
	@Override
	public FxTableRow[] getRowsAt(int[] index)
	{
		FxTableRow[] tableRows = new FxTableRow[index.length];
		for(int i = 0; i < index.length; i++)
		{
			// The result has the same length and order as index.
			tableRows[i] = this.getRowAt(index[i]);
		}
		return tableRows;
	}

	/**
	 * @exclude
	 */
	@Override
	public String getTableHeaderToolTipText(int colIndex)
	{
		String menuTip = null;
		if(this._headerToolTip != null)
		{
			// An index past the end of the tooltips yields null, so a tooltip array may be shorter
			// than the header array.
			if(this._headerToolTip.length > colIndex)
			{
				menuTip = this._headerToolTip[colIndex];
			}
		}
		return menuTip;
	}

	/**
	 * @exclude
	 */
	public long getRefreshTimeStamp()
	{
		return this._refreshTimeStamp;
	}

	/**
	 * @exclude
	 */
	protected void setRefreshTimeStamp(long timestamp)
	{
		this._refreshTimeStamp = timestamp;
	}

	/**
	 * @exclude
	 */
	@Override
	public TableModel getActualModel()
	{
		return this;
	}

	/**
	 * @exclude
	 */
	@Override
	public int getActualRowAt(int rowIndex)
	{
		// There is no sorting or filtering layer here, so view and model row indices are the same.
		return rowIndex;
	}

	/**
	 * @exclude
	 */
	@Override
	public int[] getActualRowsAt(int[] rowIndex)
	{
		return rowIndex;
	}

	/**
	 * @exclude
	 */
	public void setTreeTable(boolean isTreeTable)
	{
		this._bTreeTable = isTreeTable;
	}

	/**
	 * @exclude
	 */
	@Override
	public boolean isTreeTable()
	{
		return this._bTreeTable;
	}

	/**
	 * Deregister the data loaders.
	 */
	@Override
	public void deregisterDataLoaders(IFxLoader loader)
	{
		this._loaderList.remove(loader);
	}

	/**
	 * Notify all registered data loaders that the model is loading data.
	 * 
	 * @param state 
	 * The current state of loading data for the given model. {@link IFxLoader}
	 * 
	 * @param refreshTime 
	 * The date and time of the last data refresh. 
	 */
	@Override
	public void notifyLoadingChanged(LOADING_STATE state, Date refreshTime)
	{
		// A repeated state is swallowed. For example, refreshData and loadRows both report
		// LOADING_SYNC_DATA, but registered loaders are notified once.
		if(state != this._currentLoadingState)
		{
			this._currentLoadingState = state;
			FxLoadingUtils.notifyLoaders(this._loaderList, _currentLoadingState, refreshTime);
		}
	}

	/**
	 * Get the current loading state of async loaders associated with the
	 * model.
	 * 
	 * @return {@link LOADING_STATE} of async loaders for the model.
	 */
	@Override
	public LOADING_STATE getLoadingState()
	{
		return this._currentLoadingState;
	}

	/**
	 * Register the data loaders.
	 */
	@Override
	public void registerDataLoader(IFxLoader loader)
	{
		this._loaderList.add(loader);
	}

	/**
	 * Get the localized text associated with the given key.
	 * 
	 * @return String of localized text.
	 */
	public String getLocalizedText(String key)
	{
		// Always null.
		return null;
	}
	
	/**
	 * Boolean property determining if initial row loading is supported. This will 
	 * force loadRows() to be called on an initialize().
	 * 
	 * @return true if rows are loaded on initialization.
	 */
	public boolean getLoadRowsOnInit() { return this._bLoadRowsOnInit; }
		
	/**
	 * Set whether loading rows on initialization is enabled. This property overrides
	 * the XML value.
	 * 
	 * @param loadRows 
	 * boolean property to indicate if rows should be loaded on table initialization.
	 */
	public void setLoadRowsOnInit(boolean loadRows) { this._bLoadRowsOnInit = loadRows; }

	/**
	 * Sets the column identifier for each column of data in the table.
	 * 
	 * @param identifiers
	 *            Array of column identifiers.
	 */
	public void setColumnIdentifiers(Object[] identifiers) 
	{
		this._columnIdentifiers = identifiers;
	}

	/**
	 * Sets a specific column identifier.
	 * 
	 * @param col
	 *            Column index.
	 * @param identifier
	 *            Identifier for the column.
	 */
	public void setColumnIdentifier(int col, Object identifier)
	{
		// The identifier array never grows. An index past its end is logged rather than thrown,
		// and nothing is stored.
		if(this._columnIdentifiers != null && this._columnIdentifiers.length > col)
		{
			this._columnIdentifiers[col] = identifier;
		}
		else
		{
			FxCoreLogManager.getCoreLogger(
					"com.emc.guitoolkit.table.FxDefaultTableModel")
					.log(FxCoreLevel.ERROR, "Column index out of range");
		}
	}

	/**
	 * Gets the column identifier.
	 * 
	 * @param col
	 *            Column index.
	 * @return The identifier of the column, or null if none is set.
	 */
	public Object getColumnIdentifier(int col)
	{
		Object identifier = null;

		// Identifiers are set only through setHeaders(IFxDisplayable[]) or setColumnIdentifiers,
		// so with String headers alone this returns null.
		if(this._columnIdentifiers != null && this._columnIdentifiers.length > col)
		{
			identifier = this._columnIdentifiers[col];
		}

		return identifier;
	}
	
	/**
	 * One worker is created per loadRows call. It runs loadData in the background and applies the
	 * result in done().
	 */
	private class MyWorker extends FxCoreSwingWorker
	{
		protected long _lStart = 0;
		protected IFxCoreLogger _logger = null;
		private String callingClass = null;
		
		public MyWorker(String fullyQualifiedClass)
		{
			this.callingClass = fullyQualifiedClass;
		}
		
		@Override
		public Object doInBackground()
		{
			this._logger = FxCoreLogManager.getCoreLogger(
					"com.emc.guitoolkit.table.FxDefaultTableModel"); //$NON-NLS-1$
			// _lStart stays 0 when TIMER is not loggable, and the timer call in done() then
			// receives 0.
			if(this._logger.isLoggable(FxCoreLevel.TIMER))
			{
				this._lStart = System.currentTimeMillis();
			}
			Object loadResults = null;
			// allow model to populate components
			loadResults = loadData();
		
	        return loadResults;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void done()
		{
			boolean isCurrentSetup = false;
		    synchronized (_syncInitSwingWorker)
		    {
		        // Only the most recently created worker may publish results. loadRows replaces the
		        // field and unInitialize clears it, so any earlier worker that finishes later
		        // finds a different value here and its rows are discarded.
		        if (_initSwingWorker == this)
		        {
		            isCurrentSetup = true;
		        }
		    	
		    }
		    if (isCurrentSetup)
		    {
				// this is now the last update time. Mark it
				_refreshTimeStamp = System.currentTimeMillis();
				Object object = null;
				object = this.getObject();
				// Replaces every row with the result of loadData, so rows added before the load
				// completed are dropped.
				setOriginalRows((List<FxTableRow>) object);
				notifyLoadingChanged(IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE, new Date(_refreshTimeStamp));
				// If there are no async loaders, all data is complete
				if(_asyncDataLoaders.size() < 1)
				{
					notifyLoadingChanged(IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE, new Date(_refreshTimeStamp));
				}
				
				// Async loaders are started only after the synchronous rows are in place, and only
				// by the current worker. A stale or discarded load never starts them.
				startAsyncLoaders();
				this._logger.timer(this.callingClass + "Load Model Data", this._lStart); //$NON-NLS-1$
		    }
		}
	}
}

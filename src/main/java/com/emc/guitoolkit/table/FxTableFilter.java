package com.emc.guitoolkit.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxDisplayHandler;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.AbstractTableFilter;

import java.util.List;

import javax.swing.table.TableModel;

import org.w3c.dom.Node;

/**
 * Column filter that keeps or drops cell values by comparing their text with a search value. Its
 * display text comes from an IFxDisplayBuilder.
 */
public class FxTableFilter extends AbstractTableFilter<Object> implements IFxTableFilter 
{
	private IFxDisplayBuilder _builder = null;
    /**
     * -2 is the default when no column is given, while -1 matches any column (see
     * isValueFiltered).
     */
    private int _nFilterColumnIndex = -2;
    private String _strSearchValue = null; 
    private IFxTableModel _model = null;
    private int _nSortOrder = 0;
    private boolean _isVisable = true;
    /**
     * Only "EQUALS" and "NOT_EQUAL" are acted on in isValueFiltered; any other value filters
     * nothing.
     */
    private String _searchType = "EQUALS";
    private IFxDisplayHandler _displayHandler = null;

    public FxTableFilter(IFxDisplayBuilder builder)
    {
    	super();
        // A null builder is rejected. The filter's name is taken from the builder's localized
        // text.
        if (builder == null) 
        {
            throw new IllegalArgumentException("Invalid Builder");
        }
        else
        {
        	this.setName(builder.getLocalizedText());
        	_builder = builder;
        }		
	}

	public FxTableFilter(final String name)
    {
		super();
		this.setName(name);
		_builder = new FxResourceDisplayBuilder(name, null, null, null, null);
    }

	public FxTableFilter(final String name, final String key)
	{
		super();
		this.setName(name);
		// We know we will want localization...
		_builder = new FxResourceDisplayBuilder(this, key, 4L, this.getName());
	}
	
	/**
	 * This filter will take the given name and look up a key in the resource bundle object so that we know what type of filter we are. The
	 * search text will also be in the bundle so there will be no problem localizing the text. This constructor is helpful for filters are static
	 * and are part of the application table.
	 * 
	 * @param name handle for filter so that handle to actual filter can be obtained later it no references are held on to during construction
	 * @param builderKey for getting filter display information. This key should be in the properties bundle object (could be bundle of table object)
	 * @param builderAction determines what builder can do with filter (enable, disable, hide, show)
	 * @param searchKey text to search for
	 * @param columnIndex the column to filter on
	 * @param localizeSearchKey whether the search key is looked up in the builder's bundle
	 */
	public FxTableFilter(final String name, final String builderKey, final long builderAction, final String searchKey, final int columnIndex, final boolean localizeSearchKey)
	{
		super();
		_strSearchValue = searchKey;
		_nFilterColumnIndex = columnIndex;
		this.setName(name);
		_builder = new FxResourceDisplayBuilder(this, builderKey, builderAction, this.getName());
		// Now let's see about setting a localized search value...
		// We will use the pattern here - user can call setSearchValue() to set a new value...
		if(localizeSearchKey)
		{
			// we need to look up in the attached bundle (if there is one)...
			FxResourceBundle bundle = ((FxResourceDisplayBuilder)_builder).getBundle();
			// Without a bundle, the raw key remains the search value.
			if(bundle != null)
			{
				_strSearchValue = bundle.getString(searchKey);
			}
		}
	}

	public FxTableFilter(String name, String key, long action)
	{
		super();
		this.setName(name);
		// We know we will want localization...
		_builder = new FxResourceDisplayBuilder(this, key, action, this.getName());
	}
	
	public FxTableFilter(Node filterNode) throws Exception
	{
		super();
		// First we need to look up action string if there is one
		IFxDisplayHandler handler = FxDefaultDisplayHandler.getDisplayHandler(filterNode);
		setDisplayHandler(handler);
		_builder = new FxResourceDisplayBuilder(filterNode);
        // Missing attributes default to column -2, sort order 0, search type "EQUALS" and
        // localization on.
        _nFilterColumnIndex = FxXMLLoader.getAttributeValueAsInt(filterNode, "column", -2);
        _strSearchValue = FxXMLLoader.getAttributeValue(filterNode, "searchText");
        _nSortOrder = FxXMLLoader.getAttributeValueAsInt(filterNode, "sortOrder", 0);
        // Default behavior for a filter is to localize the search text value
        // Since XML Nodes are never static then we need to support this...
        // but by default we will just do this...
        boolean bLocalizeSearchText = FxXMLLoader.getAttributeValueAsBoolean(filterNode, "localizeSearchValue", true);
        _searchType = FxXMLLoader.getAttributeValueAsString(filterNode, "searchType", "EQUALS");
        
        // Now if the search text isn't null and we aren't told we should localize
        // text value for a search then we won't!!!
        if(_strSearchValue != null && bLocalizeSearchText)
        {
	        // The search key was supplied since it wasn't null
			// we need to look up in the attached bundle (if there is one)...
			FxResourceBundle bundle = ((FxResourceDisplayBuilder)_builder).getBundle();
			// The searchText attribute is used as a bundle key unless localizeSearchValue is
			// false. With no bundle the raw text is kept.
			if(bundle != null)
			{
				_strSearchValue = bundle.getString(_strSearchValue);
			}
        }
	}

    public FxTableFilter(final String name, final String searchText, int columnIndex)
    {
		super();
		_strSearchValue = searchText;
		_nFilterColumnIndex = columnIndex;
		this.setName(name);
		_builder = new FxResourceDisplayBuilder(name, null, null, null, null);
	}

    /**
     * This method sets the display handler for the data and sets visibility/enabled states for this object based on the
     * display effect mask returned by the handler.
     * 
     * @param handler the display handler, may be null
     */
    public void setDisplayHandler(IFxDisplayHandler handler)
    {
    	_displayHandler = handler;
        // A null handler leaves the current visible and enabled states unchanged.
        if(_displayHandler != null)
        {
        	// Ask the handler for its display effects...
        	int displayFlags = _displayHandler.getDisplayEffectMask(null);
        	// Flag 2 of the mask sets visibility and flag 1 sets the enabled state.
        	setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, displayFlags));
        	setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, displayFlags));
        }
    }
    
    /**
     * This method will try and locate all filter objects that may be part of an XML element.
     * 
     * @param predefinedFilters
     * @return
     * @throws Exception
     */
	public static List<IFxTableFilter> getTableFilters(final Node predefinedFilters) throws Exception
	{
		return FxXMLLoader.getObjects(predefinedFilters, "filter", IFxTableFilter.class, FxTableFilter.class);
	}
	
	/**
	 * This method will try and locate a single filter object that may be part of an XML element.
	 * 
	 * @param predefinedFilter
	 * @return
	 * @throws Exception
	 */
	public static IFxTableFilter getTableFilter(final Node predefinedFilter) throws Exception
	{
		return FxXMLLoader.getObject(predefinedFilter, "filter", IFxTableFilter.class, FxTableFilter.class);		
	}

	/**
	 * Return whether or not the value is filtered or not
	 * @param value
	 * @return
	 */
	public boolean isValueFiltered(Object value)
	{
		// With search value "Open" and EQUALS, "Closed" gives true and "Open" gives false;
		// NOT_EQUAL reverses both. The comparison uses toString() and is case-sensitive. Nothing
		// is filtered when the search value, the value or the search type is null. Nothing is
		// filtered either when the column differs and the filter column is not -1.
		boolean bIsFiltered = false;
		// If the column we are to filter on was passed in (which is the only way this method can get called)
		// We need to match that column up with the column we were created with...
		if(_strSearchValue != null && 
		   (getColumnIndex() == _nFilterColumnIndex || _nFilterColumnIndex == -1) && 
		   value != null &&
		   _searchType != null)
		{
   		    if(_searchType.equals("NOT_EQUAL"))
   		    {
	            bIsFiltered = value.toString().equals(_strSearchValue);
   		    }
   		    else if(_searchType.equals("EQUALS"))
   		    {
	            bIsFiltered = !value.toString().equals(_strSearchValue);
   		    }
		}
		return bIsFiltered;
	}

	/**
	 * Each filter links itself back to a row in a table (every IFxTableModel
	 * object is a true model ((knows about rows and columns) and may contain
	 * filter rows). This method will get the row that the filter maps to and
	 * return that. A new filter can be created and its state can get copied to
	 * the returned row object to reapply the filter.
	 * 
	 * @return FxTableRow
	 */
	public FxTableRow getRow()
	{
		FxTableRow row = null;
		// Only a FxFilterableTableModel that wraps an IFxTableModel yields a row. Any other model,
		// or no model, gives null.
		IFxTableModel filterModel = getModel();
		if(filterModel != null)
		{
			if(filterModel instanceof FxFilterableTableModel)
			{
				// Fine...now we want the underlying model
				// Which needs to be of type: IFxTableModel
			    TableModel model = ((FxFilterableTableModel)filterModel).getActualModel();
			    if(model != null && model instanceof IFxTableModel)
			    { 
			    	// Ok...finally we can get to the underlying table row.
			    	row = ((IFxTableModel)model).getRowAt(this.getRowIndex());
			    }
			}
		}
		return row;
	}
	
	/**
	 * Let's filter know who it's supposed to filter. Filters can hold a reference to the model with their state
	 * stored in the actual table row so let's link it to them...
	 */
	public void setModel(IFxTableModel model)
	{
		_model = model;
	}
	
	/**
	 * Let's the tables filter know who it's supposed to filter
	 */
	public IFxTableModel getModel()
	{
		return _model;
	}
	
	/**
	 * Return the display builder for this filter. This builder will supply information UI classes need to display
	 * this filter.
	 */
	public IFxDisplayBuilder getDisplayBuilder()
	{
		return _builder;
	}
	
	public int getSortOrder()
	{
		return _nSortOrder; 
	}

	public int getFilterColumnIndex()
	{
		return _nFilterColumnIndex;
	}
	
	public String getFilterSearchValue()
	{
		return _strSearchValue;
	}
	
	public void setFilterColumnIndex(final int columnIndex)
	{
		_nFilterColumnIndex = columnIndex;
	}
	
	public void setBuilder(IFxDisplayBuilder builder)
	{
        if (builder == null)
        {
            throw new IllegalArgumentException("Invalid Builder");
        }
        else
        {
	        // Replacing the builder also renames the filter to the builder's localized text.
	        this.setName(builder.getLocalizedText());
	        _builder = builder;
        }
	}
	
	public void setSearchValue(String searchValue)
	{
		_strSearchValue = searchValue; 
	}
	
	public void setSortOrder(int sortOrder)
	{
		_nSortOrder = sortOrder;
	}

	@Override
	public int compareTo(Object anotherObject)
	{
        int nCompareValue = 0;
        // Null or non-IFxDisplayable arguments compare as equal (0). Otherwise the ordering is the
        // builder's.
        if(anotherObject != null && anotherObject instanceof IFxDisplayable)
        {
            // OK...we have a valid object to compare against...
        	IFxDisplayable anotherDisplayable = (IFxDisplayable)anotherObject;
       	    nCompareValue = this.getDisplayBuilder().compareTo(anotherDisplayable);
        }
        return nCompareValue;	
	}

	public void setVisible(boolean isVisible)
	{
		_isVisable = isVisible;
	}
	
	public boolean isVisible()
	{
		return _isVisable;
	}

	/**
	 * This method will get the search type for this filter ("EQUALS" or "NOT_EQUAL").
	 * 
	 * @return filter type of this filter
	 */
	public String getSearchType()
	{
		return _searchType;
	}
	
	/**
	 * Sets the search type for this filter ("EQUALS" or "NOT_EQUAL").
	 * @param filterType
	 */
	public void setSearchType(final String filterType)
	{
		_searchType = filterType;
	}
}

package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class SearchInputPanel is using JTabbedPane for search with two
 * tabs. One is basic search and the other one is advanced search. This 
 * class represents tabbed input panel where user can enter 
 * details of search
 */
public class SearchInputPanel extends JPanel implements ISearchQueryProcessor 
{
	/**
	 * Tab index 0 is the basic page and index 1 is the advanced page. This order is fixed by the
	 * addTab calls in init, and both the tooltip indexes and the change listener depend on it.
	 */
	private JTabbedPane			_tabbedPane	= null;
	private BasicSearchPage		_basicSearchPage	= null;
	private AdvancedSearchPage	_advancedSearchPage	= null;
	private JNfxResourceManager	_rscMgr	= null;
	ISearchQueryProcessor		_queryProcessor	= null;
	private JNfxDialog	_searchDialog = null;
	private String              _searchedItemName    = "";
	
	/**
	 * Default Constructor
	 */
	public SearchInputPanel() 
	{
	}
	/**
	 * Constructor
	 * @param iQueryProcessor Object of ISearchQueryProcessor type
	 * @param dialog Reference to the Search Dialog
	 */
	public SearchInputPanel(ISearchQueryProcessor iQueryProcessor, JNfxDialog dialog) 
	{
		super();
		this._searchDialog = dialog;
		this._queryProcessor = iQueryProcessor;
		this.init(null, null, null,0);
	}

	/**
	 * Constructor
	 * @param iQueryProcessor Instance of ISearchQueryProcessor
	 * @param baseQuery Base topology query
	 * @param initQuery Initial query
	 * @param viewProvider Navi object the search is run for
	 * @param dialog Reference to the Search Dialog
	 */
	public SearchInputPanel(ISearchQueryProcessor iQueryProcessor, INfxQuery baseQuery, INfxQuery initQuery, 
			INaviObject viewProvider, String activeTabName,
								int pageNumber,boolean isAddAdvanceSearchTab, JNfxDialog dialog) 
	{
		super();
		this._queryProcessor = iQueryProcessor;
		this._searchDialog	= dialog;
		this.init(baseQuery, initQuery, viewProvider,pageNumber);
		
		// ADV_QUERY and CANNED_QUERY base queries open on the advanced tab, and every other type
		// opens on the basic tab.
		if(baseQuery != null)
		{
			if(baseQuery.getType().equals(INfxQuery.QueryType.ADV_QUERY) 
					|| baseQuery.getType().equals(INfxQuery.QueryType.CANNED_QUERY))
			{
				this._tabbedPane.setSelectedComponent(this._advancedSearchPage);
			}
			else
			{
				this._tabbedPane.setSelectedComponent(this._basicSearchPage);
			}
		}
		else if(isAddAdvanceSearchTab)
		{
			// Without a base query, the advanced tab is selected, and activeTabName is still
			// placed in the basic page's search field.
			this._tabbedPane.setSelectedComponent(this._advancedSearchPage);
			this._basicSearchPage.setSearchTextField(activeTabName);
		}
	}

	/**
	 * Initializes the panel and layout
	 */
	public void init(INfxQuery baseQuery, INfxQuery initQuery, INaviObject viewProvider, int pageNumber) 
	{
		this._rscMgr = new JNfxResourceManager("SearchViews");
		this._tabbedPane = new JTabbedPane();
		this._basicSearchPage = new BasicSearchPage(this, baseQuery, initQuery, viewProvider, pageNumber, this._searchDialog);
		this._advancedSearchPage = new AdvancedSearchPage(this, baseQuery, initQuery, viewProvider, this._searchDialog);
		// Help is registered here for the basic tab, which is selected first. The change listener
		// only fires when the selected index changes, so it would not register help for the tab
		// that starts out selected.
		this._basicSearchPage.registerHelpforBasic();
		
		// Add the tabs
		this._tabbedPane.addTab(this._rscMgr.getString("SEARCH_TAB_NAME_BASIC"), this._basicSearchPage);
		this._tabbedPane.setToolTipTextAt(0, this._rscMgr.getString("BASIC_SEARCH_TAB_TOOL_TIP"));
		this._tabbedPane.addTab(this._rscMgr.getString("SEARCH_TAB_NAME_ADVANCED"), this._advancedSearchPage);
		this._tabbedPane.setToolTipTextAt(1, this._rscMgr.getString("ADVANCED_SEARCH_TAB_TOOL_TIP"));

		this.setLayout(new BorderLayout());
		this.add(this._tabbedPane, BorderLayout.CENTER);
		
		// Register the help of the selected page.
		ChangeListener changeListener = new ChangeListener() 
		{
			public void stateChanged(ChangeEvent changeEvent) 
			{
				JTabbedPane sourceTabbedPane = (JTabbedPane) changeEvent.getSource();
				int index = sourceTabbedPane.getSelectedIndex();
				
				if(index == 0) //Basic page
				{
					if ( _basicSearchPage != null )
					{
						_basicSearchPage.registerHelpforBasic();
					}
				}
				else if(index == 1) //Advanced page
				{
					if(_advancedSearchPage != null)
						_advancedSearchPage.registerHelpforAdvance();
				}
			}
		};
		this._tabbedPane.addChangeListener(changeListener);
	}

	/**
	 * UnInitializes the panel's resources
	 */
	public void unInitialize() 
	{
		// Only the advanced page is uninitialized.
		this._advancedSearchPage.unInitialize();		
	}
	
	/**
	 * Enables or disables search on the basic and advanced pages.
	 * @param enable Enable or disable search on basic and advanced pages.
	 */
	public void setSearchEnabled(boolean enable) 
	{
		this._basicSearchPage.setSearchEnabled(enable);
		this._advancedSearchPage.setSearchEnabled(enable);
	}
	
	public String getSearchItemName()
	{
	    // The basic page's item name wins. The advanced page is used only when the basic name is
	    // null or empty.
	    _searchedItemName = _basicSearchPage.getSearchItemName();
	    if(_searchedItemName == null || _searchedItemName.isEmpty())
	    		_searchedItemName = _advancedSearchPage.getSearchItemName();
	    
	    return _searchedItemName;
	}

	public void processQuery(INfxQuery baseQuery, INfxQuery[] queries, INaviObject viewProvider) 
	{
		// Fails if the panel was built with the default constructor, because _queryProcessor is
		// then null.
		this._queryProcessor.processQuery(baseQuery, queries, viewProvider);
	}
}

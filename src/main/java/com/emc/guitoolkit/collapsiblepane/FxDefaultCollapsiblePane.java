package com.emc.guitoolkit.collapsiblepane;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.guitoolkit.view.IFxView;
import com.jidesoft.pane.CollapsiblePane;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.w3c.dom.Node;

/**
 * Wraps a single IFxView as its content. It passes that view's loading state on to registered
 * loaders and carries a sort order for the container.
 */
public class FxDefaultCollapsiblePane extends CollapsiblePane implements IFxOrderableView, IFxLoader
{	
	//the sort order of the collapsible pane
	private int _nSortOrder = 0;
	
	//the view contained by this pane
	private IFxView _view = null;
	
	//registered data providers
	private List<IFxLoader>	_loaderList = new ArrayList<IFxLoader>();
	
	//current loading statue
	private LOADING_STATE 	_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	
	/*
	 * Constructor from an xml node
	 */
	public FxDefaultCollapsiblePane(Node inNode)
	{
		super();
		this.setName(FxXMLLoader.getAttributeValue(inNode, "UIDName"));
		this.setTitle(new FxResourceDisplayBuilder(inNode).getLocalizedText());
		// A missing sortorder attribute keeps the default of 0.
		this.setSortOrder(FxXMLLoader.getAttributeValueAsInt(inNode, "sortorder", _nSortOrder));
	}
	
	
	
	/*
	 * Constructor for empty collapsible pane
	 */
	public FxDefaultCollapsiblePane(){super();}
	
	
	
	/*
	 * Constructor for simple pane with title;
	 */
	public FxDefaultCollapsiblePane(String inTitle)
	{
		super(inTitle);
	}
	
	
	
	/*
	 * Constructor with a pre-constructed view
	 */
	public FxDefaultCollapsiblePane(IFxView inView)
	{
		super();
		_view = inView;
	}

	
	public void unInitialize() 
	{
		// Does nothing when there is no view. The view stays set, so a later initialize registers
		// it again. An empty JPanel replaces it as content.
		if (_view != null)
		{
			_view.unInitialize();
			//deregister therse!
			if (_view instanceof IFxLoader)
			{
				((IFxLoader)_view).deregisterDataLoaders(this);
			}
			
			this.setContentPane(new JPanel());
			_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
		}
	}

	
	/*
	 * note that visual effects left to innner handlers (ie for resizable)
	 */
	public void initialize() 
	{
		this.setOpaque(false);
		
		//initialize name
		if(this.getName() == null )
		{
			// Even a null name becomes "CollapsiblePane", so every pane ends up with a non-null
			// name.
			this.setName(null);
		}
		
		if (_view != null)
		{
			//check if we need to regiser ourselvs as a data loader!
			if (_view instanceof IFxLoader)
			{			
				((IFxLoader)_view).registerDataLoader(this);
			}
			
			_view.initialize();
			// The view must be a JComponent, or this throws ClassCastException.
			this.setContentPane((JComponent)_view);
			
			//open it
			try {
				// A failure to expand is logged, not thrown.
				this.setCollapsed(false);
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);				
			}
		}		
	}

	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#setName(java.lang.String)
	 */
	public void setName(String inName)
	{		
		// Every name gets this prefix: "Tasks" becomes "CollapsiblePaneTasks", and null or ""
		// becomes "CollapsiblePane". Passing getName() back in adds the prefix a second time.
		String name="CollapsiblePane";

		if (inName != null && inName.length() > 0 )
		{ 
			name += inName;
		}
		
		super.setName(name);
	}

	
	public void deregisterDataLoaders(IFxLoader inLoaderChild) 
	{
		_loaderList.remove(inLoaderChild);
	}
	

	public void notifyLoadingChanged(LOADING_STATE state, Date aTime) 
	{
		if (state != _currentLoadingState)
		{
			// The rollup covers only the one view. The given state just triggers it.
			LOADING_STATE rollupState = FxLoadingUtils.getRollupState(new IFxView[]{_view});

			if (rollupState != _currentLoadingState)
			{
				_currentLoadingState = rollupState;
				FxLoadingUtils.notifyLoaders(_loaderList, 
											 _currentLoadingState, 
											 aTime);
			}
		}
	}
	

	public LOADING_STATE getLoadingState()
	{
		return _currentLoadingState;
	}
	
	
	public void registerDataLoader(IFxLoader inLoaderChild) 
	{
		_loaderList.add(inLoaderChild);
	}

	
	/*
	 * manages all the accessible data for the class
	 */
	public void setView(IFxView inView)
	{
		_view = inView;
	}
	
	
	public IFxView getView()
	{
		return _view;
	}
	
	
	public void setSortOrder(int inSortOrder)
	{
		_nSortOrder = inSortOrder; 
	}
	
	
	public int getSortOrder()
	{
		return _nSortOrder;
	}	
}

package com.emc.guitoolkit.collapsiblepane;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.guitoolkit.view.IFxView;
import com.jidesoft.pane.CollapsiblePanes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.w3c.dom.Node;

/**
 * Holds orderable panes, both provided ones and ones built from view handlers, in sort order. It
 * rolls their loading states up into one state for its registered loaders.
 */
public final class FxCollapsiblePanesContainer extends CollapsiblePanes implements IFxView, IFxLoader
{
	//holds all local private collapsible panes
	private ArrayList<IFxOrderableView> _myPanes = new ArrayList<IFxOrderableView>();
	//holds all collapsible panes provided by containing view
	private ArrayList<IFxOrderableView> _providedPanes = new ArrayList<IFxOrderableView>();
	//handlers from xml for this class 
	private List<IFxViewHandler> _handlers = null;
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
	private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	

	public FxCollapsiblePanesContainer() {super();}
	

	/*
	 * Constructor where this collapsible panes is housing handlers as children of a scroll table
	 */
	public FxCollapsiblePanesContainer(List<IFxViewHandler> inViewHandler){_handlers = inViewHandler;}
	
	
	/*
	 * Constructor where this collapsible panes is housing handlers as children of a scroll table
	 */
	public FxCollapsiblePanesContainer(Node inNode) throws Exception
	{
		super();
		_handlers = FxDefaultViewHandler.getViewHandlers(inNode);
	}
	
	/*
	 * Constructor where this collapsible panes is housing panes as children of a scroll table
	 */
	public FxCollapsiblePanesContainer(ArrayList<IFxOrderableView> panes)
	{		
		if (panes == null)
		{
			throw new IllegalArgumentException();
		}
		else 
		{
			// Stores the caller's list itself, not a copy, so later changes to that list show up
			// at the next initialize.
			_providedPanes = panes;
		}
	}
	
	
	/**
	 * Returns null when no collapsible panes object is obtained from the node. Otherwise the panes
	 * come wrapped in a non-opaque FxScrollPane.
	 */
	public static IFxView getCollapsiblePanes(Node inNode) throws Exception
	{
		IFxView view = null;
		
		//get the content instance if there is one
		//construct with the given class and accepting a node in the constructor
		//if there is no node create the one without
		FxCollapsiblePanesContainer collapsablePanes = 
			FxXMLLoader.getObject(inNode, 
																"collapsiblePanes",	
																FxCollapsiblePanesContainer.class, 
																FxCollapsiblePanesContainer.class);
		
		//put it in a scroll pane container ( no visual aids )
		if (collapsablePanes != null)
		{
			//create the scroll pane
			view = new FxScrollPane(collapsablePanes);
			view.setOpaque(false);			
		}
		
		return view;
	}
	
	public IFxOrderableView[] getPanes(){
		IFxOrderableView[] panes = new IFxOrderableView[_myPanes.size()];
		return (_myPanes.toArray(panes));				
	}
	
	public IFxOrderableView[] getProvidedPanes()
	{
		IFxOrderableView[] panes = new IFxOrderableView[_providedPanes.size()];
		return (_providedPanes.toArray(panes));
	}
	
	public void setProvidedPanes(IFxOrderableView[] inPanes)
	{
		// Replaces the list with a fresh copy of the array. A null array throws
		// NullPointerException.
		_providedPanes  = new ArrayList<IFxOrderableView>();		
		Collections.addAll(_providedPanes, inPanes);	
	}
	
	public void unInitialize() 
	{
		// Clearing _myPanes here lets initialize rebuild it without duplicates. _providedPanes is
		// kept, so those panes return on the next initialize.
		this.removeAll();

		for (int i=0; i<_myPanes.size(); i++)
		{
			_myPanes.get(i).unInitialize();
			
			if (_myPanes.get(i) instanceof IFxLoader)
			{
				//derigister!
				((IFxLoader)_myPanes.get(i)).deregisterDataLoaders(this);
			}
		}
		_myPanes.clear();
		// Reset so the next rollup is compared against NOT_APPLICABLE again.
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
	}

	
	/*
	 * note that visual effects left to innner handlers (ie for resizable)
	 */
	public void initialize() 
	{
		this.setGap(7);
		this.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));		
		this.setOpaque(false);

		// initialize only appends, so calling it twice without unInitialize adds every pane twice.
		_myPanes.addAll(_providedPanes);		

		//if we own our own handlers add them to the panes
		//if we have been provided the handlers than add them to the pane!
		if (_handlers != null && _handlers.size() > 0)
		{
			// Every handler must be an FxDefaultViewHandler, or this loop throws
			// ClassCastException.
			for (FxDefaultViewHandler cViewHandler : (List<FxDefaultViewHandler>)(List)_handlers)
			{
				//get the disply effects
				int displayEffectMask = cViewHandler.getDisplayEffectMask(null);
				
				//contents must be visible because we have to add them to other
				//components who have thier own visual effects (ie resizable)
				if (FxDefaultDisplayHandler.hasDisplayEffect(2, displayEffectMask))
				{
					// Effect 2 decides whether the view is taken in at all, and effect 1 sets its
					// enabled state. A view that is not an IFxOrderableView is still enabled or
					// disabled here, but it is never added.
					IFxView viewBlock = cViewHandler.getView();
					
					if (viewBlock instanceof IFxOrderableView)
					{
						_myPanes.add((IFxOrderableView)viewBlock);
					}
					
					//we need to set the intial enabled state for the viewblock we are containing
					viewBlock.setEnabled(
							FxDefaultDisplayHandler.hasDisplayEffect(
								1, displayEffectMask));
				}
			}
		}
		
		//sort the list
		Collections.sort(_myPanes, new IFxOrderable.FxOrderableComparator());

		//add them to my panel in sorted order
		//initialize each contained pane
		for (int indx=0; indx<_myPanes.size(); indx++){ 
			// Panes that are not JComponents are never added, registered or initialized. They
			// still stay in _myPanes, count in the rollup and get unInitialize.
			if (_myPanes.get(indx) instanceof JComponent)
			{	
				this.add((JComponent)_myPanes.get(indx));
				
				// Registering before initialize lets loading changes raised while the pane
				// initializes reach this container.
				if (_myPanes.get(indx) instanceof IFxLoader)
				{
					((IFxLoader)_myPanes.get(indx)).registerDataLoader(this);
				}
				_myPanes.get(indx).initialize();	
			}			
		}
		   
		this.addExpansion();		
	}
	
	
	
	
	public void deregisterDataLoaders(IFxLoader inLoaderChild) 
	{
		// Removes one registration only, so a loader registered twice needs two calls.
		_loaderList.remove(inLoaderChild);
	}
	
	

	public void notifyLoadingChanged(LOADING_STATE state, Date aTime) 
	{
		// The given state only triggers a recompute. The new state is the rollup over all panes,
		// and loaders hear only of a real change.
		if (state != _currentLoadingState)
		{
			IFxView views[] = new IFxView[_myPanes.size()];
			LOADING_STATE rollupState = FxLoadingUtils.getRollupState(_myPanes.toArray(views));
	
			if (rollupState != _currentLoadingState)
			{
				_currentLoadingState = rollupState;
				FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, aTime);
			}
		}
	}

	
	public LOADING_STATE getLoadingState()
	{
		return _currentLoadingState;
	}
	
	
	public void registerDataLoader(IFxLoader inLoaderChild) 
	{
		// There is no duplicate check.
		_loaderList.add(inLoaderChild);
	}
	
	
}

/*
 * Builds a scroll pane, optionally from XML, in which case the view is parsed from the node and
 * the scroll bar policies follow a scroll attribute. initialize makes the viewport transparent,
 * registers the pane as a loader with a view that is an IFxLoader, and then initializes the view.
 * unInitialize undoes both steps in reverse order and resets the stored state. Loading
 * notifications from the view are rolled up and passed on to this pane's own loaders only when the
 * rolled-up state changes.
 */
package com.emc.guitoolkit.component;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.w3c.dom.Node;

/**
 * Scroll pane
 * Also forwards the loading state of its view to registered loaders.
 */

public class FxScrollPane extends JScrollPane implements IFxView, IFxLoader
{
	/**
	 * Kept as a list, so a loader registered twice is notified twice, and each deregister removes
	 * one occurrence.
	 */
	private List< IFxLoader >			_loaderList					= new ArrayList< IFxLoader >();
	private LOADING_STATE				_currentLoadingState		= LOADING_STATE.NOT_APPLICABLE;

	public FxScrollPane()
	{
		super();
	}

	public FxScrollPane( Component view )
	{
		super( view );
	}

	public FxScrollPane( Component view, int vsbPolicy, int hsbPolicy )
	{
		super( view, vsbPolicy, hsbPolicy );
	}

	public FxScrollPane( int vsbPolicy, int hsbPolicy )
	{
		super( vsbPolicy, hsbPolicy );
	}

	public FxScrollPane( Node xmlNode ) throws Exception
	{
		super( ( JComponent )FxDefaultViewHandler.parse( xmlNode ) );
		
		// A missing attribute means both, which keeps the JScrollPane default as-needed policies;
		// any unrecognized value disables both scroll bars.
		String scrollMode = FxXMLLoader.getAttributeValueAsString( xmlNode, "scroll", "both" );
		if( scrollMode != null && scrollMode.equalsIgnoreCase( "horizontal" ) )
		{
			setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
			setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
		}
		else if( scrollMode != null && scrollMode.equalsIgnoreCase( "vertical" ) )
		{
			setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
			setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
		}
		else if( scrollMode != null && scrollMode.equalsIgnoreCase( "both" ) )
		{
			// do nothing
		}
		else
		{
			setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
			setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
		}
	}

	public static FxScrollPane getScrollPane( Node xmlNode ) throws Exception
	{
		return FxXMLLoader.getObject( xmlNode, "scrollPane", FxScrollPane.class, FxScrollPane.class );
	}

	public JScrollBar createVerticalScrollBar()
	{
		JScrollBar verticalScrollBar = super.createVerticalScrollBar();

		verticalScrollBar.setName( "FxVerticalScrollBar" );

		return verticalScrollBar;
	}


	public JScrollBar createHorizontalScrollBar()
	{
		JScrollBar horizontalScrollBar = super.createHorizontalScrollBar();

		horizontalScrollBar.setName( "FxHorizontalScrollBar" );

		return horizontalScrollBar;
	}

	public void initialize()
	{
		getViewport().setOpaque( false );

		Component view = getViewport().getView();

		if( view != null && ( view instanceof IFxView ) )
		{
			IFxView fxView = IFxView.class.cast( view );
			if( fxView instanceof IFxLoader )
			{
				IFxLoader fxLoader = ( IFxLoader )fxView;
				// Registration comes before the view's initialize, so loading changes reported
				// during that call can already reach this pane.
				fxLoader.registerDataLoader( this );
			}
			fxView.initialize();
		}
	}

	public void unInitialize()
	{
		Component view = getViewport().getView();

		if( view != null && ( view instanceof IFxView ) )
		{
			IFxView fxView = IFxView.class.cast( view );
			fxView.unInitialize();
			if( fxView instanceof IFxLoader )
			{
				IFxLoader fxLoader = ( IFxLoader )fxView;
				fxLoader.deregisterDataLoaders( this );
			}
		}
		// Resetting means the first notification after a later initialize is compared against a
		// fresh state.
		_currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
	}

	public void registerDataLoader( IFxLoader loader )
	{
		_loaderList.add( loader );
	}

	public void deregisterDataLoaders( IFxLoader loader )
	{
		_loaderList.remove( loader );
	}

	public void notifyLoadingChanged( LOADING_STATE state, Date timeStamp )
	{
		// The incoming state only decides whether to recompute; what is stored and forwarded is
		// the rollup of the view's own state. Example: with NOT_APPLICABLE stored, a different
		// incoming state whose rollup is still NOT_APPLICABLE forwards nothing.
		if( state != _currentLoadingState )
		{
			Object[] objects = new Object[ 1 ];
			objects[ 0 ] = getViewport().getView();

			LOADING_STATE loadingState = FxLoadingUtils.getRollupState( objects );

			if( loadingState != _currentLoadingState )

			{
				_currentLoadingState = loadingState;
				FxLoadingUtils.notifyLoaders( _loaderList, _currentLoadingState, timeStamp );
			}
		}
	}

	public LOADING_STATE getLoadingState()
	{
		return _currentLoadingState;
	}

}

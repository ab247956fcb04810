package com.emc.guitoolkit.viewblock;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.view.IFxView;

import java.awt.event.ActionEvent;

import org.w3c.dom.Node;

public class FxViewBlockMenuHandler extends FxDefaultActionHandler
{

	public FxViewBlockMenuHandler(String theActionKey)
	{
		super();
		setKey(theActionKey);
	}

	public FxViewBlockMenuHandler(Node theNode) throws Exception
	{
		super(theNode);
		
	}
	
	/**
	 * Returns the single selected source, unwrapping an extended source whose action object is an
	 * array of exactly one source.
	 */
	protected IFxActionSource getActionSource(IFxActionSource[] theActionSources)
	{
		// we might either have been passed a list of action sources, in which case we only handle if one is being selected return the action source
		// or we may have been passed a list of IFxExtendedActionSources which themselves contains a list of sources which we only handle if that list only contains one pick it.

		IFxActionSource mActionSource = null;

		// A null array, an empty one or a multi-selection yields null, so the action is ignored.
		if (theActionSources != null && theActionSources.length == 1)
		{
			mActionSource = theActionSources[0];

			if (mActionSource instanceof IFxExtendedActionSource)
			{
				Object mActionObject = ((IFxExtendedActionSource) mActionSource).getActionObject();

				if (mActionObject instanceof IFxActionSource[])
				{
					IFxActionSource[] mActionSources = (IFxActionSource[]) mActionObject;

					// With zero or several inner sources, the outer extended source is returned as
					// it is, not null.
					if (mActionSources.length == 1)
					{
						mActionSource = mActionSources[0];
					}
				}
			}
		
		}	
		return mActionSource;
	}

	
	/**
	 * Forwards this action's key as a title button event to the view of the selected view block
	 */
	public void performAction(IFxActionSource[] theActionSources)
	{
		IFxActionSource mActionSource = getActionSource(theActionSources);
		
		// Only a view block pane is handled, and only when its view listens for title buttons;
		// anything else is silently ignored.
		if (mActionSource != null && mActionSource instanceof FxViewBlockPane)
		{
		    FxViewBlockPane vb = (FxViewBlockPane) mActionSource;
		    IFxView container = vb.getView();
		    if (container instanceof IFxViewBlockActionListener)
		    {
		        // The pane is the event source and this handler's key is the action command.
		        ActionEvent e = new ActionEvent(vb, ActionEvent.ACTION_PERFORMED, this.getKey());
		        ((IFxViewBlockActionListener)container).titleButtonPushed(e);
		    }
		    

	            
	      
		}
		
		
	}
}

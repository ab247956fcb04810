/*
 * Dashboard gadget that builds gadget components either from an XML view link or from a view
 * handler, keeping every component it creates in a list so it can later be uninitialized and
 * dropped. It can be created from a view handler, a single view or an XML node; the XML form also
 * reads tooltip, icons, name, sort order, hidden flag, multi-view flag, a first-time message and
 * an optional placeholder. createGadgetComponent prefers the link over the handler, and the
 * display-effect mask from getDisplayEffectMask decides whether a linked gadget shows its real
 * view or the placeholder view.
 */
package com.emc.guitoolkit.dashboard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.view.IFxView;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.dashboard.AbstractGadget;
import com.jidesoft.dashboard.GadgetComponent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 * FX default implementation of IFxGadget
 */
public class FXDefaultGadget extends AbstractGadget implements IFxGadget
{
	private IFxViewHandler _handler = null;
	private int _nSortOrder = 0;
	private ArrayList<IFxGadgetComponent> _gadgetComponents = new ArrayList<IFxGadgetComponent>();
	private FxXMLLink _link = null;
	boolean _bMultiViewHandler = false;
	private FxPlaceHolderView _placeHolderView = null;
	private String _firstTimeEverMessage = null;
	private boolean _isHidden = false;

	/**
	 * Create a gadget for the provided view handler
	 * 
	 * @param viewHandler
	 */
	public FXDefaultGadget(final IFxViewHandler viewHandler, final String resourceKey)
	{
		super(resourceKey);
		_handler = viewHandler;
		// The key check can only follow super, which must come first, so a null key reaches
		// AbstractGadget's constructor before this exception is thrown.
		if (resourceKey == null)
			throw new IllegalArgumentException("No gadget key had been provided");

		setPlaceHolderView(new FxPlaceHolderView());
	}

	/**
	 * Create a gadget for the provided view
	 * 
	 * @param view
	 */
	public FXDefaultGadget(final IFxView view, final String resourceKey)
	{
		super(resourceKey);
		_handler = new FxDefaultViewHandler(view);
		if (resourceKey == null)
			throw new IllegalArgumentException("No gadget key had been provided");
		
		setPlaceHolderView(new FxPlaceHolderView());
	}

	/**
	 * Creates an FxGadget from a xml node
	 * 
	 * @param node
	 * @throws Exception
	 */
	public FXDefaultGadget(final Node node) throws Exception
	{
		super(FxXMLLoader.getAttributeValue(node, "resource_key"));
		FxResourceDisplayBuilder element = new FxResourceDisplayBuilder(node);
		
		// The super call reads the raw resource_key attribute, while this check uses the key
		// resolved by FxResourceDisplayBuilder.
		String key = element.getResourceKey();
		if (key == null)
		{
			throw new Exception("No gadget key had been provided");
		}
		// A non-null link makes createGadgetComponent take the link path and ignore the view
		// handler.
		_link = FxXMLLink.getXMLLink(node);
		setDescription(element.getToolTip());
		// With no configured icon the same default icon is used for both the small and the large
		// icon.
		if (element.getIcon() == null)
		{
			setIcon(createDefaultIcon());
			setLargeIcon(createDefaultIcon());
		}
		else
		{
			setIcon(element.getIcon());
			setLargeIcon(element.getIcon());
		}		

		setName(element.getLocalizedText());
		// A missing sortorder attribute yields 0, the same as the field's initial value.
		setSortOrder(FxXMLLoader.getAttributeValueAsInt(node, "sortorder", 0));
		_isHidden = FxXMLLoader.getAttributeValueAsBoolean(node, "hidden", false);

		_handler = FxDefaultViewHandler.getViewHandler(node);
		if (_link == null)
		{
			_bMultiViewHandler = FxXMLLoader.getAttributeValueAsBoolean(node, "multiViewHandler", false);
		}
		else
		{
			// a linked gadget is always treated as a multi view handler
			setMultiViewHandler(true);
		}
		// The attribute holds a bundle key, not the text itself; it is resolved against the bundle
		// named on this node before being stored.
		String message = FxXMLLoader.getAttributeValue(node, "firstTimeEverMessage");
		if (message != null)
		{
			FxResourceBundle bundle = FxResourceBundle.getBundle( FxResourceDisplayBuilder.getBundleName(node) );
			message = bundle.getString(message);
			setFirstTimeEverMessage(message);
		}
		
		// Without a placeHolder child an empty placeholder is still set, so getPlaceHolderView
		// never returns null for a gadget built from XML.
		Node placeHolderNode = FxXMLLoader.getChildNodeByTagName(node, "placeHolder");
		if (placeHolderNode != null)
			setPlaceHolderView( new FxPlaceHolderView(placeHolderNode) );
		else
			setPlaceHolderView( new FxPlaceHolderView() );
	}
	
	
    public void setPlaceHolderView(FxPlaceHolderView view)
    {
    	_placeHolderView = view;
    }

    public FxPlaceHolderView getPlaceHolderView()
    {
    	return _placeHolderView;
    }

    public void setFirstTimeEverMessage(String message)
    {
    	_firstTimeEverMessage = message;
    }

    public String getFirstTimeEverMessage()
    {
    	return _firstTimeEverMessage;
    }

	public void initialize()
	{
	}
	
	public void unInitialize()
	{
		// Tracked components are passed to disposeGadgetComponent, and the list is cleared
		// afterwards so none stays referenced by this gadget.
		for (int i = 0; i < _gadgetComponents.size(); i++)
		{
			IFxView gadgetComponent = _gadgetComponents.get(i);
			if (gadgetComponent instanceof GadgetComponent)
			{
				disposeGadgetComponent((GadgetComponent) gadgetComponent);
			}
		}
		_gadgetComponents.clear();
	}

	public int getDisplayEffectMask(final IFxActionSource[] actionSources)
	{
		// If there is no view handler then enable gadget for all configurations
		if (_handler == null)
			return 3;
		return _handler.getDisplayEffectMask(actionSources);
	}

	/**
	 * Returns a list of FX Gadget contained in the provided xml node
	 * 
	 * @param node
	 * @return
	 * @throws Exception
	 */
	public static List<IFxGadget> getGadgets(final Node node) throws Exception
	{
		// Delegates to FxXMLLoader.getObjects with the tag "gadget", IFxGadget as the element type
		// and FXDefaultGadget as the class to create.
		return FxXMLLoader.getObjects(node, "gadget", IFxGadget.class, FXDefaultGadget.class);
	}

	/**
	 * Creates the gadget component from the link or the view handler
	 */
	public GadgetComponent createGadgetComponent()
	{
		GadgetComponent gadgetComponent = null;

		if (_link != null)
			gadgetComponent = createGadgetComponent(_link);
		else if (_handler != null)
			gadgetComponent = createGadgetComponent(_handler);
		return gadgetComponent;
	}

	/**
	 * Create a gadget component from a view handler
	 * 
	 * @param viewHandler
	 * @return
	 */
	protected GadgetComponent createGadgetComponent(final IFxViewHandler viewHandler)
	{
		IFxGadgetComponent gadgetComponent = null;
		// reuse the first component unless every gadget component needs its own view
		if ((_gadgetComponents.size() == 0) || getIsMultiViewHandler())
		{
			IFxView view = _handler.getView();
			// Enabled state is computed with null action sources, so it depends only on the
			// handler's mask, or on 3 when there is no handler.
			view.setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, getDisplayEffectMask(null)));
			// A view that already is a gadget component is used as it is; any other view is
			// wrapped in an FxGadgetComponent.
			if (view instanceof IFxGadgetComponent)
			{
				gadgetComponent = (IFxGadgetComponent) view;
			}
			else
			{
				gadgetComponent = new FxGadgetComponent(view);
			}
			// The component gets its gadget and is initialized before it is tracked; a later call
			// in single-view mode returns this same instance.
			gadgetComponent.setGadget(this);
			gadgetComponent.initialize();
			_gadgetComponents.add(gadgetComponent);
		}
		else
		{
			gadgetComponent = _gadgetComponents.get(0);
		}
		return gadgetComponent;
	}

	/**
	 * Create a gadget component from a view link
	 * 
	 * @param viewLink
	 * @return
	 */
	protected GadgetComponent createGadgetComponent(final FxXMLLink viewLink)
	{
		IFxGadgetComponent gadgetComponent = null;
		try
		{
			IFxViewHandler respectiveViewHandler = null;
			Object o = null;
			Node node = _link.getNode();
			IFxView view = null;
			// The view handler is looked up on the linked node, not on the gadget's own node.
			respectiveViewHandler = FxDefaultViewHandler.getViewHandler(node);
			
			// When the mask lacks display effect 3, the gadget's placeholder view is shown, with
			// this gadget set on it so its title can fall back to the gadget's name.
			if (!FxDefaultDisplayHandler.hasDisplayEffect(3, getDisplayEffectMask(null)))
			{
				// show the place holder instead of the linked view
				getPlaceHolderView().setGadget(this);
				view = getPlaceHolderView().getView();
			}
			else if (respectiveViewHandler == null)
			{
				// A linked node without its own view handler is parsed directly into a view.
				view = FxDefaultViewHandler.parse(node);
			}
			else
			{
				view = respectiveViewHandler.getView();
			}
			if (view instanceof IFxGadgetComponent)
			{
				gadgetComponent = (IFxGadgetComponent) view;
			}
			else
			{
				gadgetComponent = new FxGadgetComponent(view);
			}
			gadgetComponent.setGadget(this);
			gadgetComponent.initialize();
			_gadgetComponents.add(gadgetComponent);
		}
		catch (Exception e)
		{
			// Failures are logged rather than thrown; if one happens before the component is
			// built, null is returned.
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}

		return gadgetComponent;
	}

	public void disposeGadgetComponent(GadgetComponent gadgetComponent)
	{
		// Only IFxGadgetComponent instances are uninitialized and removed from the tracking list;
		// any other GadgetComponent is left untouched.
		if (gadgetComponent instanceof IFxGadgetComponent)
		{
			((IFxGadgetComponent) gadgetComponent).unInitialize();
			_gadgetComponents.remove(gadgetComponent);
		}
	}

	public boolean getIsMultiViewHandler()
	{
		return _bMultiViewHandler;
	}

	public void setMultiViewHandler(boolean bMultiHandler)
	{
		_bMultiViewHandler = bMultiHandler;
	}

	public int getSortOrder()
	{
		return _nSortOrder;
	}

	public void setSortOrder(int nSortOrder)
	{
		_nSortOrder = nSortOrder;
	}
	
	
    public void setIsHidden(boolean isHidden)
    {
    	_isHidden = isHidden;
    }
    
    /**
     * Reflects the hidden attribute from XML, false by default, or the last value passed to
     * setIsHidden.
     */
    public boolean isHiddenByDefault()
    {
    	return _isHidden;
    }
    
    private Icon createDefaultIcon()
    {
    	// The default icon path is read from the application bundle under the key
    	// FX_DEFAULTVIEWBLOCK_ICON.
    	return FxResourceBundle.getIconFromPath(
    				FxResourceBundle.getBundle("com.emc.services.applayout.resources.application").
    			getString("FX_DEFAULTVIEWBLOCK_ICON"));
    }
    
}

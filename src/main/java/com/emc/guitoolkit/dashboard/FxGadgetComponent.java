package com.emc.guitoolkit.dashboard;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.guitoolkit.view.IFxView;
import com.jidesoft.dashboard.Gadget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Map;

/**
 * Wraps a plain IFxView in a BorderLayout panel so it can serve as a gadget component.
 */
public class FxGadgetComponent extends FxPanel implements IFxGadgetComponent
{
	private Gadget _gadget;
	private IFxView _view;

	public FxGadgetComponent(final IFxView view)
	{
		_view = view;
		setLayout(new BorderLayout());
		// The view must be a Component, or this cast throws ClassCastException.
		add((Component) _view, BorderLayout.CENTER);
		
	}

	public IFxView getView()
	{
		return _view;
	}

	public void initialize()
	{
		// The panel is initialized before the wrapped view, and uninitialized before it too.
		super.initialize();
		_view.initialize();
	}

	public void unInitialize()
	{
		super.unInitialize();
		_view.unInitialize();
	}

	public Gadget getGadget()
	{
		return _gadget;
	}

	public void setGadget(final IFxGadget gadget)
	{
		// Stored only as a Gadget; getGadget returns this reference.
		_gadget = gadget;
	}

	/**
	 * Settings are saved and restored through FxSwingUtilities
	 */
	public Map getSettings()
	{
		return FxSwingUtilities.getSettings(this);
	}

    public void setSettings(final Map settings)
	{
	    FxSwingUtilities.setSettings(settings, this);
	}
    
    /**
     * In case of FxGadget, hideCloseButton is irrelevant.
     */
	public void hideCloseButton(){}
	
    /**
     * In case of FxGadget, showCloseButton is irrelevant.
	 */
	public void showCloseButton(){}
	
    /**
     * In case of FxGadget, getCloseButton is irrelevant.
     * Always returns null;
	 */
	public FxButton getCloseButton(){return null;}

    
}

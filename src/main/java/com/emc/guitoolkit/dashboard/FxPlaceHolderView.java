/*
 * Builds a placeholder view block holding a title and a read-only HTML message. Name and message
 * come from an optional XML node, and each getView call builds a fresh pane. When no name was
 * read, setGadget must be called before getView, because the title then comes from the gadget's
 * name. An empty or missing message is replaced with a string from the dashboard resource bundle.
 */
package com.emc.guitoolkit.dashboard;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxEditorPane;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BorderFactory;

import org.w3c.dom.Node;

public class FxPlaceHolderView implements IFxViewHandler
{
	private String _placeHolderMessage = "";
	private String _placeHolderName = null;
	private FxViewBlockPane _viewBlockPane = null;
	private IFxGadget _gadget = null;
	private static final String _resources = "com.emc.guitoolkit.dashboard.resources.dashboard";
	
	public FxPlaceHolderView()
	{
		
	}
	
	public FxPlaceHolderView(final Node node) throws Exception
	{
		FxResourceDisplayBuilder element = new FxResourceDisplayBuilder(node);
		_placeHolderName = element.getLocalizedName();
		_placeHolderMessage = element.getLocalizedText();
	}
	

	public IFxView getView()
	{
		FxView view = new FxView();
		view.setLayout(new BorderLayout());
		// A new pane replaces the field on every call, so only the latest pane is kept.
		_viewBlockPane = new MyFxViewBlockPane();
		_viewBlockPane.setView(view);
		_viewBlockPane.setGadget(_gadget);
		_viewBlockPane.setShowLastRefresh(false);
		_viewBlockPane.setDefaultControls(new String[]{"Close"});
		
		if (_placeHolderName != null)
			_viewBlockPane.setTitle(_placeHolderName);
		else
			_viewBlockPane.setTitle(_gadget.getName());

		// The bundle lookup is stored back into the field, so later calls reuse it instead of
		// looking it up again.
		if ( _placeHolderMessage == null || 
			 _placeHolderMessage.isEmpty() )
		{	
			FxResourceBundle resourceBundle = FxResourceBundle.getBundle(_resources);
			if (resourceBundle != null)
				_placeHolderMessage = resourceBundle.getString("GADGET_NOT_SUPPOERTED");
		}

		// When neither the node nor the bundle supplies a message, the pane is returned without
		// any text.
		if (_placeHolderMessage != null)
		{
			final FxEditorPane text = new FxEditorPane("text/html", _placeHolderMessage);
			view.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			text.setEditable(false);
			view.add(text, BorderLayout.CENTER);
		}
		return _viewBlockPane;
	}

	public void setGadget(IFxGadget gadget)
	{
		_gadget = gadget;
	}
	
	public int getDisplayEffectMask(final IFxActionSource[] actionSources)
	{
        return 3;
    }
	
	public static FxPlaceHolderView getPlaceHolderView(Node node) throws Exception
	{
		// Reads the "viewblock" element of the node as a FxPlaceHolderView.
		return FxXMLLoader.getObject(node, "viewblock", FxPlaceHolderView.class, FxPlaceHolderView.class);
	}

	
	/**
	 * View block pane that keeps the provided settings itself
	 */
	private static class MyFxViewBlockPane extends FxViewBlockPane
	{
		private Map _settings;
		
		/**
		 * Settings are only held in a field, and getSettings returns the same map that was last
		 * set.
		 */
		public void setSettings(Map settings)
		{
			_settings = settings;
		}

		
		public Map getSettings()
		{
			return _settings;
		}
		
	}
	
	
}

/*
 * Wraps one content view in a collapsible pane that has a title bar of buttons, an optional
 * last-refresh footer and a loading indicator. The XML constructor and setters only store
 * configuration; initialize builds the component tree from it and unInitialize tears it down.
 * Loading state flows upward: the pane registers itself as a loader of its content view, rolls up
 * that view's state in notifyLoadingChanged, and passes changes on to its own loaders, including
 * the footer and indicator panels. A sync-data load swaps the content out for the indicator until
 * it completes. Title-bar clicks go through controlListener to the help service, the gadget
 * manager, the content view and registered listeners.
 */
package com.emc.guitoolkit.viewblock;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.ecuelaf.border.EcuePartialLineBorder;
import com.emc.ecuelaf.utils.FxColor;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.chartingpanel.FxAbstractChartPanel;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.IFxOrderableActionView;
import com.emc.guitoolkit.dashboard.IFxGadget;
import com.emc.guitoolkit.dashboard.IFxGadgetComponent;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.helpservice.IFxHelpService;
import com.jidesoft.dashboard.Gadget;
import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * ViewBlockPane is a view that consists of a title bar and a content IFxView container. An FxViewBlockButtonPanel is added to the title and this supports a configured set of buttons.
 * Additionally, a FxLastRefreshInfoPanel is added to the bottom of this view if it is configured.  Otherwise, only the content IFxView is displayed. 
 */

public class FxViewBlockPane extends CollapsiblePane implements IFxView, IFxLoader, IFxActionSource, IFxGadgetComponent, IFxHasHelpSupport
{
    /**
     * Content view; may be null until initialize, which substitutes an empty FxPanel. It is the
     * only child whose loading state is rolled up in notifyLoadingChanged.
     */
    private IFxView _container = null;
    /**
     * Loaders told of this pane's rolled-up loading state; initialize adds the last-refresh and
     * loading-indicator panels here.
     */
    private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
    /**
     * Extra receivers of title-button events, called after the content view, in registration
     * order.
     */
    private List<IFxViewBlockActionListener> _actionListenrList = new ArrayList<IFxViewBlockActionListener> ();
    /**
     * Last rolled-up state; notifications go out only when it changes, and unInitialize resets it
     * to NOT_APPLICABLE.
     */
    private LOADING_STATE _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
    private FxLastRefreshInfoPanel _lastRefreshPanel = null;
    private FxDataLoadIndicatorPanel _dataLoadingIndicatorPanel = null;
    /**
     * Scroll mode: null means no scroll pane, while "horizontal", "vertical" and "both" (any case)
     * pick scroll-bar policies, and any other value turns both bars off.
     */
    private String _scroll = null;
    /**
     * Set only when a scroll mode is given; notifyLoadingChanged then swaps this scroll pane, not
     * the bare view, in and out of the content panel.
     */
    FxScrollPane scroll = null;
    /**
     * Configured title-bar buttons, handed to the button panel in initialize.
     */
    private List<IFxOrderableView> _controls = new ArrayList<IFxOrderableView>();
    /**
     * Keys of standard title buttons, split on commas without trimming, so "Refresh,Help" gives
     * two keys. When null, no standard buttons are added and the help topic is not passed to the
     * button panel.
     */
    private String[] _default_controls = null;
    private boolean _showLastRefresh = true;
    private String _strLoadingBehavior = null;
    private boolean _bShowDataLoadingIndicator = true;
    private boolean _bShowDataLoadingIcon = true;
    private boolean _bShowDataLoadingText = true;
    /**
     * Applied in initialize, where it overrides the value set from the same attribute in the XML
     * constructor.
     */
    private boolean _collapsible = false;
    private FxViewBlockButtonPanel _buttonPanel = null;
    private String _helpTopic = null;
    private Gadget _gadget = null;
    // title bar properties file name
    private String _titleBarPropertiesBundleString = null;
    // contentPanel 
    private FxPanel _contentPanel = null;
    // if content is opaque or not
    private boolean _contentAreaFilled = true;
    // set border around content area
    private int _nBorder = 0;
    
    public FxViewBlockPane()
    {
    	super();
    }
    
    /**
     * 
     * @param title Title for ViewBlockPane
     * @param container content Panel
     */
  public FxViewBlockPane(String title, IFxView container)
    {
        // Only stores title and view; initialize still has to build the component tree.
        super();
        this.setTitle(title);
        this.setView(container);
    }
    
	public FxViewBlockPane(Node theNode) throws Exception 
	{
		super();
		
		
		FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder(theNode);
		String sTitle = builder.getLocalizedText();
		// A node without localized text gets an empty title.
		if (sTitle == null)
		{
			sTitle = "";
		}
		
		this.setTitle(sTitle);
		String toolTip = builder.getToolTip();
		this.setToolTipText(toolTip);
			
		// Applies "collapsible" at once with default true, but initialize re-applies it from
		// _collapsible, whose default is false, so a node without the attribute ends up not
		// collapsible.
		this.setCollapsible(FxXMLLoader.getAttributeValueAsBoolean(theNode, "collapsible", true));
		_container = FxDefaultViewHandler.parse(theNode);
		_scroll = FxXMLLoader.getAttributeValue(theNode, "scroll");
		_showLastRefresh = FxXMLLoader.getAttributeValueAsBoolean(theNode, "showLastRefresh", true);
		_strLoadingBehavior = FxXMLLoader.getAttributeValue(theNode, "loadingTextBehavior");
		// Default used when the attribute is absent; passed to the last-refresh panel in
		// initialize.
		if(_strLoadingBehavior == null)
		{
			_strLoadingBehavior = "SHOW_LOADING_INITIAL";			
		}
		_bShowDataLoadingIndicator = FxXMLLoader.getAttributeValueAsBoolean(theNode, "showDataLoadingIndicator", true);
		_bShowDataLoadingIcon = FxXMLLoader.getAttributeValueAsBoolean(theNode, "showDataLoadingIndicatorIcon", true);
		_bShowDataLoadingText = FxXMLLoader.getAttributeValueAsBoolean(theNode, "showDataLoadingIndicatorText", true);
		_collapsible = FxXMLLoader.getAttributeValueAsBoolean(theNode, "collapsible", false);
		List controlList = FxButton.getOrderableButtons(theNode);
		_controls.addAll(controlList);
		// Each orderable action button gets this pane as its single action source, which is the
		// shape FxViewBlockMenuHandler needs to find the pane and its view.
		for(int i = 0; i < _controls.size(); i++)
		{
			IFxOrderableView control = _controls.get(i);
			if(control instanceof IFxOrderableActionView)
			{
				((IFxOrderableActionView) control).setSourceObjects(new IFxActionSource[]{this});
			}
		}
		
		// For example "Refresh,Help,Close" yields three default button keys.
		if(FxXMLLoader.getAttributeValue(theNode, "controls") != null)
		{
			_default_controls = FxXMLLoader.getAttributeValue(theNode, "controls").split(",");
		}
		this.setHelpTopic(FxXMLLoader.getAttributeValue(theNode, "helpTopic"));
		
		// setName adds the "VB_" prefix, so a "UIDName" of "Summary" names the pane "VB_Summary".
		this.setName(FxXMLLoader.getAttributeValue(theNode, "UIDName"));
		// Zero keeps the padding that initialize picks by content type.
		_nBorder = FxXMLLoader.getAttributeValueAsInt(theNode, "containerBorder", _nBorder);
		
		_contentAreaFilled = FxXMLLoader.getAttributeValueAsBoolean(theNode, "contentAreaFilled", true);
		// to filled opaque between component in case of ViewBlock
		this.setContentAreaFilled(_contentAreaFilled);
		
	}
	
	/**
	 * Every name gets the "VB_" prefix, and a null or empty name gives just "VB_". When the UI is
	 * a BasicCollapsiblePaneUI its title pane is named with a "_title" suffix, for example
	 * "VB_Summary_title".
	 */
	public  void setName(String name)
	{
		String fixName = "VB_";
		if (name != null && name.length() > 0)
		{
			fixName += name;
		}		
		if(this.getUI() instanceof BasicCollapsiblePaneUI)
			(((BasicCollapsiblePaneUI) this.getUI()).getTitlePane()).setName(fixName + "_title");
		super.setName(fixName);
	}
	
	/**
	 * 
	 * @param theUrl The url for which the context help should be searched 
	 */
	public void setHelpTopic(String theUrl)
	{
		_helpTopic = theUrl;
	}
	
    /**
	 * This function returns the context help url for the current IFxView
	 * 
	 */
	public String getHelpTopic()
	{
		return _helpTopic;
	}
	
	
	
	public static FxViewBlockPane getViewBlockPane(Node root) throws Exception
	{
		return FxXMLLoader.getObject(root, "viewblock", FxViewBlockPane.class, FxViewBlockPane.class);
	}
	

	/**
	 * Expected to run once, after construction and setters, before display. The footer and
	 * indicator panels are created and registered as loaders first so they start with the current
	 * state. The pane registers with the view before the null fallback below, so a substituted
	 * FxPanel is not a loading source.
	 */
	public void initialize()
	{
		_lastRefreshPanel = new FxLastRefreshInfoPanel(_showLastRefresh, _strLoadingBehavior);
		registerDataLoader(_lastRefreshPanel);
		_lastRefreshPanel.refresh(_currentLoadingState, new Date());
		_dataLoadingIndicatorPanel = new FxDataLoadIndicatorPanel(_bShowDataLoadingIndicator, _bShowDataLoadingIcon, _bShowDataLoadingText);
		registerDataLoader(_dataLoadingIndicatorPanel);
		_dataLoadingIndicatorPanel.refresh(_currentLoadingState);
		
		if (_container instanceof IFxLoader)
			((IFxLoader) _container).registerDataLoader(this);
		
		if (_container == null)
			_container = new FxPanel();
		
		this.setCollapsible(_collapsible);
		
		// call with null if we did not set it previously
		if (this.getName() == null)
			this.setName(null);
		
		// Relies on the name being set just above, giving for example "VB__FX_LR_pan" for an
		// unnamed pane.
		_lastRefreshPanel.setName(this.getName() + "_FX_LR_pan");
		
		this.getContentPane().setLayout(new BorderLayout(0, 0));
		// The title-bar properties bundle is passed only when one was set.
		if(_titleBarPropertiesBundleString == null)
			_buttonPanel = new FxViewBlockButtonPanel(_controls, this);
		else
			_buttonPanel = new FxViewBlockButtonPanel(_controls, this, _titleBarPropertiesBundleString);
		_buttonPanel.setName(this.getName() + "_FX_ViewBlockButtonPanel");
		this.setTitleComponent(_buttonPanel);
		// Runs after the name is final, because setTitleBorder checks the name prefix.
		setTitleBorder();
		this.setFocusPainted(false);
		
		// Standard buttons are wired to controlListener before the button panel's own initialize.
		if (_default_controls != null)
		{
			_buttonPanel.addDefaultButtons(_default_controls, controlListener);
			_buttonPanel.setHelpTopic(getHelpTopic());
		}
		
		_buttonPanel.initialize();
		
		
		// create content panel
		_contentPanel = new FxPanel(new BorderLayout(0,0));
		
		// Without a scroll mode the view goes straight into the content panel; the instanceof test
		// holds for any non-null view, and _container is non-null here.
		if(_scroll == null)
		{
			if(_container instanceof IFxView)
				_contentPanel.add((JComponent)_container, BorderLayout.CENTER);
		}
		else
		{
			scroll = new FxScrollPane((JComponent)_container);
			scroll.setBorder(BorderFactory.createEmptyBorder());
			scroll.setOpaque(false);
			
			if (_scroll != null && _scroll.equalsIgnoreCase("horizontal"))
			{
				scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			}
			else if (_scroll != null && _scroll.equalsIgnoreCase("vertical"))
			{
				scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			
			}
			else if (_scroll != null && _scroll.equalsIgnoreCase("both"))
			{
				// keep the scroll pane's default policies
			}
			else
			{
				// An unrecognized mode, for example "none", still wraps the view in a scroll pane
				// but shows no scroll bars.
				scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				
			}
			_contentPanel.add(scroll, BorderLayout.CENTER);
		
		}
		
		if (_contentAreaFilled)
			FxSwingUtilities.setOpaqueRecursively(_contentPanel, true);
		
		// With zero, tables, charts and split panes get no padding and other views get 10 pixels
		// per side; a configured 4 pads 4 pixels on every side.
		if (_nBorder == 0)
		{
			if ((_container instanceof FxTableControl) || (_container instanceof FxAbstractChartPanel) || (_container instanceof FxSplitPane))
				_contentPanel.setBorder(BorderFactory.createEmptyBorder());
			else	
				_contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		}
		else
			_contentPanel.setBorder(BorderFactory.createEmptyBorder(_nBorder, _nBorder, _nBorder, _nBorder));
			
		if(_showLastRefresh)
			_contentPanel.add(_lastRefreshPanel, BorderLayout.SOUTH);
		
		// The view is initialized after it is placed and before its preferred size is read below,
		// so the size reflects its initialized children.
		_container.initialize();
		 
		if(_showLastRefresh)
		{
			if (scroll != null)
			{
				// Both widths and both heights are added: a 300x200 scroll pane with a 100x20
				// footer gives 400x220.
				int width = scroll.getPreferredSize().width + _lastRefreshPanel.getPreferredSize().width;
				int height = scroll.getPreferredSize().height + _lastRefreshPanel.getPreferredSize().height;
				_contentPanel.setPreferredSize(new Dimension(width,height));
			}
			else
			{
				int width = _container.getPreferredSize().width + _lastRefreshPanel.getPreferredSize().width;
				int height = _container.getPreferredSize().height + _lastRefreshPanel.getPreferredSize().height;
				_contentPanel.setPreferredSize(new Dimension(width,height));
				
			}
		}
		else
			_contentPanel.setPreferredSize(new Dimension(_container.getPreferredSize().width,_container.getPreferredSize().height));
		_contentPanel.revalidate();
		_contentPanel.repaint();
		this.add(_contentPanel, BorderLayout.CENTER);
		this.revalidate();
		this.repaint();
	}
	
	public FxPanel getcontentPanel()
	{
		return _contentPanel;
	}
	
	/**
     * This function removes all references held by ViewBlockPane.
     */
	public void unInitialize()
	{
		// Requires initialize to have run, since _container and _buttonPanel are used directly.
		// The status panels leave this pane's loader list, and this pane leaves the view's and
		// button panel's lists, before the content pane is cleared; configured controls stay.
		if (_lastRefreshPanel != null)
		{
			_lastRefreshPanel.removeAll();
			deregisterDataLoaders(_lastRefreshPanel);
		}
		
		if (_dataLoadingIndicatorPanel != null)
		{
			_dataLoadingIndicatorPanel.removeAll();
			deregisterDataLoaders(_dataLoadingIndicatorPanel);
		}
		
		_container.unInitialize();
		
		if (_container instanceof IFxLoader)
			((IFxLoader) _container).deregisterDataLoaders(this);
		
		_buttonPanel.unInitialize();
		
		if (_buttonPanel instanceof IFxLoader)
			((IFxLoader) _buttonPanel).deregisterDataLoaders(this);
			
		_buttonPanel = null;
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
		
		this.getContentPane().removeAll();
	}

	public void setShowLastRefresh(boolean bShowLastRefresh)
	{
		_showLastRefresh = bShowLastRefresh;
	}
	
	public boolean getShowLastRefresh()
	{
		return _showLastRefresh;
	}
	
	public void setShowDataLoadingIndicator(boolean bShowDataLoadingIndicator)
	{
		_bShowDataLoadingIndicator = bShowDataLoadingIndicator;
	}
	
	public boolean getShowDataLoadingIndicator()
	{
		return _bShowDataLoadingIndicator; 
	}
	
	public void setDataLoadingText(boolean bShowDataLoadingText)
	{
		_bShowDataLoadingText = bShowDataLoadingText;
	}
	
	public boolean getDataLoadingText()
	{
		return _bShowDataLoadingText;
	}
	
	public void setShowDataLoadingIcon(boolean bShowDataLoadingIcon)
	{
		_bShowDataLoadingIcon = bShowDataLoadingIcon;
	}
	
	public boolean getShowDataLoadingIcon()
	{
		return _bShowDataLoadingIcon;
	}
	
	public void setLoadingTextBehavior(String theLoadingBehavior)
	{
		_strLoadingBehavior = theLoadingBehavior;
	}
	
	public String getLoadingTextBehavior()
	{
		return _strLoadingBehavior;
	}
	
	/**
	 * Appends to the existing controls; unlike the XML constructor it does not set this pane as
	 * their action source.
	 */
	public void setViewBlockControlButtons(List<IFxOrderableActionView> theControls)
	{
		_controls.addAll(theControls);
	}
	
	public List<IFxOrderableView> getViewBlockControlButtons()
	{
		// Returns the live list, so callers' changes reach the next initialize.
		return _controls;
	}
	
	
	private void setTitleBorder()
    {
		// Panes whose name starts with "ViewBlockPaneDetails" keep their current border.
		if (this.getName().startsWith("ViewBlockPaneDetails"))
			return;
					
		// light blue default, replaced by the look-and-feel border color below
		FxColor borderColor = new FxColor("B0C9D3");
	
		try
		{
			if(this.getUI() instanceof BasicCollapsiblePaneUI)
				(((BasicCollapsiblePaneUI) this.getUI()).getTitlePane()).setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			
			
			// The look-and-feel color replaces the default; if this cast or the border setup
			// throws, a warning is logged and the line border is not set, though the title pane
			// border is already cleared.
			borderColor = (FxColor) UIManager.getDefaults().getColor("ViewBlockPane.border.color");
			
			setBorder(new EcuePartialLineBorder(borderColor, 1, true, true));
		}
		catch (Exception e)
		{
	        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "FxViewBlockPane setTitleBorder() Failed to set Border on ViewBlockPane", e);
		}

    }

	public void deregisterDataLoaders(IFxLoader theLoader)
	{
		_loaderList.remove(theLoader);
	}

	/**
	 * A repeated state is ignored. A new state first handles the two sync states, then the view's
	 * rolled-up state, which may differ from theState, is compared with the stored one; loaders
	 * hear of it, with theDateTime, only when it differs.
	 */
	public void notifyLoadingChanged(LOADING_STATE theState, Date theDateTime)
	{
		if (theState != _currentLoadingState)
		{
            // while loading data sync, we need to switch view based on data loading flag
            if(theState == LOADING_STATE.LOADING_SYNC_DATA)
            {
                // put the refresh button disable
                if(_buttonPanel != null)
                {
                    FxButton _refreshButton = _buttonPanel.getButton("Refresh");
                    _refreshButton.setEnabled(false);
                }
                // Skipped before initialize, when these panels do not exist yet. The view is
                // removed but still referenced, so SYNC_DATA_COMPLETE can put it back.
                if(_dataLoadingIndicatorPanel != null && _contentPanel != null)
                {
                   // remove the content view but still keep it alive
                    if(scroll != null)
                        _contentPanel.remove(scroll);
                    else
                        _contentPanel.remove((JComponent)_container);
                    // show the "loading" indicator in its place
                    _contentPanel.add(_dataLoadingIndicatorPanel, BorderLayout.CENTER);
                    _contentPanel.revalidate();
                    _contentPanel.repaint();
                    this.revalidate();
                }
            }
            // when sync the data is done.
            else if(theState == LOADING_STATE.SYNC_DATA_COMPLETE)
            {
                // put the "refresh button" back
                if(_buttonPanel != null)
                {
                    FxButton _refreshButton = _buttonPanel.getButton("Refresh");
                    _refreshButton.setEnabled(true);
                }
                
                // Reverses the LOADING_SYNC_DATA swap: the indicator leaves the center and the
                // scroll pane, or the bare view, returns.
                if(_dataLoadingIndicatorPanel != null && _contentPanel != null)
                {
                    // remove the "Loading" message by reference.
                    _contentPanel.remove(_dataLoadingIndicatorPanel);
                    // put the content view back now that the data are loaded
                    if(scroll != null)
                        _contentPanel.add(scroll, BorderLayout.CENTER);
                    else
                        _contentPanel.add((JComponent)_container, BorderLayout.CENTER);
                    
                    _contentPanel.revalidate();
                    _contentPanel.repaint();
                    
                    this.revalidate();
                   
                }
            }
            
            
			// determine if any of our children are loading
			LOADING_STATE newState = FxLoadingUtils.getRollupState(new IFxView[]{_container});
			if (newState != _currentLoadingState)
			{
				_currentLoadingState = newState;
				FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, theDateTime);
			}
		}
	}
	
	public IFxLoader.LOADING_STATE getLoadingState()
	{
		return _currentLoadingState;
	}
	
	
	public void registerDataLoader(IFxLoader theLoader) 
	{
		// No duplicate check: a loader added twice is notified twice, and each
		// deregisterDataLoaders call removes one entry.
		_loaderList.add(theLoader);
	}

	public void addViewBlockActionListener(IFxViewBlockActionListener theListener)
	{
   		// Null listeners are ignored.
   		if (theListener != null)
		{
			_actionListenrList.add(theListener);
		}
	}
	
	public void removeViewBlockActionListener(IFxViewBlockActionListener theListener)
	{
   		if (theListener != null)
		{
			_actionListenrList.remove(theListener);
		}
	}
	
	public IFxView getView() {
	    return _container;
	}

	public void setView(IFxView container ) {
	    
	    _container = container;
	}
	
	 public void setDefaultControls(String[] theControls) 
	 {
	    _default_controls = theControls;        
	  }
	
    /**
     * Handles standard title-button events. "help" in any case with a topic set opens that topic
     * through the HelpService and stops; without a topic it is forwarded like any other command.
     * "Close" hides the gadget, when one is set, and is still forwarded. The content view, if it
     * is a listener, gets the event first, then each registered listener.
     */
    protected ActionListener controlListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent theEvent)
        {
            if ((theEvent.getActionCommand()).equalsIgnoreCase("help") && _helpTopic != null)
            {
                IFxHelpService hs = (IFxHelpService)FxServiceFactory.getService("HelpService");
                if (hs != null)
                {
                    hs.showHelpForTopic(_helpTopic);          
                }
                return;
            }  
            if ((theEvent.getActionCommand()).equalsIgnoreCase("Close"))
            {
                Gadget g = getGadget();
                if (g != null)
                {
                    g.getGadgetManager().hideGadget(FxViewBlockPane.this);
                }
            }
            if (_container != null && _container instanceof IFxViewBlockActionListener)
            {
                ((IFxViewBlockActionListener)_container).titleButtonPushed(theEvent);
            }

            // forward the event to the registered view block listeners
            for (int i = 0; i < _actionListenrList.size(); i++)
            {
                _actionListenrList.get(i).titleButtonPushed(theEvent);
               
            }
         
        }
    };
	
    public String getKey()
    {
        // The pane has no action key of its own.
        return null;
    }

    public Gadget getGadget()
    {
        return _gadget;
    }

    public void setGadget(IFxGadget theGadget)
    {
        _gadget = theGadget;
    }

    public void hideCloseButton()
    {
        // Does nothing before initialize, after unInitialize, or when no "Close" button exists.
        if (_buttonPanel != null && _buttonPanel.getButton("Close") != null)
            _buttonPanel.getButton("Close").setVisible(false);

    }

    public void showCloseButton()
    {
        if (_buttonPanel != null &&  _buttonPanel.getButton("Close") != null)
            _buttonPanel.getButton("Close").setVisible(true);
    }
    
    public FxButton getCloseButton() {
        return  (_buttonPanel != null) ?_buttonPanel.getButton("Close") : null;
    }


    public Map getSettings()
    {
        Map mRet = FxSwingUtilities.getSettings(this);
        
        return mRet;
    }

    public void setSettings(Map theSettings)
    {
        FxSwingUtilities.setSettings(theSettings, this);
    }
    
    public IFxView getContainer()
    {
    	return this._container;
    }

    /**
     * Only replaces the reference; the new view is laid out and registered on the next initialize.
     */
    public void setContainer(IFxView container)
    {
    	this._container = container;
    }

	public boolean setCollapsible() {
		return _collapsible;
	}

	public void getCollapsible(boolean _collapsible) {
		this._collapsible = _collapsible;
	}
	
	public String getScrollType() {
		return _scroll;
	}

	public void setScrollType(String scroll) {
		this._scroll = scroll;
	}
	
	public FxViewBlockButtonPanel getButtonPanel() {
		return _buttonPanel;
	}
	
	public String getTitleBarPropertiesBundleString() {
		return _titleBarPropertiesBundleString;
	}
	public void setTitleBarPropertiesBundleString(String _titleBarPropertiesBundleString) {
		this._titleBarPropertiesBundleString = _titleBarPropertiesBundleString;
	}
	
	/**
	 * Returns the stored array itself, so changes by callers affect later initialize calls.
	 */
	public String[] getControlKeys()
	{
	    return _default_controls;
	}
}

/*
 * Builds a dialog view that puts content in the center of a BorderLayout and a button panel on one
 * of its sides. Predefined buttons carry bit-flag IDs, and a mask set by a constructor, an XML
 * attribute or setButtonMask picks which of them are added when the panel is initialized, after
 * any custom buttons. Every predefined button reports to this view's actionPerformed, which
 * dispatches on the ID to overridable onXxx hooks. The button panel is created at construction but
 * placed in the view only by initialize. The help topic lives in one field that both the view and
 * its panel read.
 */
package com.emc.guitoolkit.view;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.services.helpservice.FxHelpComponentAssociator;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * FxDialogView is a dialogs panel that supports <CODE>OK</CODE>, <CODE>Apply</CODE>, <CODE>Cancel</CODE>,
 * <CODE>Help</CODE>, <CODE>Close</CODE> and <CODE>Refresh</CODE> buttons.
 * <BR><BR><B>IFxHasHelpSupport Implementation</B>
 * A help topic can be set using the {@link #setHelpTopic(String) setHelpTopic} method and
 * retrieved using the {@link #getHelpTopic() getHelpTopic} method.  The <CODE>Help</CODE> button
 * shows the help topic through the {@link com.emc.services.helpservice.IFxHelpService}.
 */
public class FxDialogView extends FxView implements ActionListener, IFxHasHelpSupport
{
	/**
	 * Button tied to one predefined action; actionPerformed switches on its ID to choose the hook
	 * to run.
	 */
	public class FxDialogButton extends FxButton
	{
		protected int 					_nID 							= -1;
	
		public FxDialogButton(int nID, String sLabelResource)
		{
			// The label comes from the bundle named by STR_IMGFILE, under the given resource key.
			super(new FxResourceDisplayBuilder( sLabelResource, STR_IMGFILE ));
			_nID = nID;
		}
		
		public int getID()
		{
			return _nID;
		}
	}
	
	/**
	 * Holds the custom buttons followed by the predefined buttons the mask allows. Buttons are
	 * added only in initialize, so the mask and any custom buttons must be set before that call.
	 */
	public class FxDialogButtonPanel extends FxPanel implements IFxHasHelpSupport
	{
		/**
		 * Declared as IFxOrderable for sorting, but initialize and unInitialize cast each entry to
		 * FxButton; addCustomButton only accepts FxButton.
		 */
		protected ArrayList <IFxOrderable>	_customButtons		 			= new ArrayList<IFxOrderable>();
		protected FxDialogButton[]			_predefinedButtons 				= null;
		// OK and Cancel
		protected int						_nCustomButtonMask				= 3;
		
		/**
		 * All six predefined buttons exist from construction, even those the mask later leaves
		 * out.
		 */
		public FxDialogButtonPanel(BUTTON_ORIENTATION eOrientation)
		{
			setName( "FxDialogButtonPanel" );
			createPredefinedButtons();
			// This FlowLayout is replaced at once by the one setButtonAlignment installs.
			setLayout( new FlowLayout() );
			setButtonAlignment(eOrientation);
		}
		
		/**
		 * The layout built here is installed on the panel.
		 */
		public void setButtonAlignment(BUTTON_ORIENTATION eOrientation)
		{
			FlowLayout ly = new FlowLayout();
			// Horizontal panels push buttons to the right; vertical or null orientation aligns
			// them left.
			if(BUTTON_ORIENTATION.HORIZONTAL == eOrientation) ly.setAlignment(FlowLayout.RIGHT);
			else ly.setAlignment(FlowLayout.LEFT);
			setLayout( ly );
		}

		public void initialize()
		{
			setOpaque( false );
			
			// Sorts the list in place, so the new order also holds for getCustomButtons and later
			// calls.
			Collections.sort( _customButtons, new IFxOrderable.FxOrderableComparator() );
			for(int nCount = 0; nCount < _customButtons.size(); nCount++)
			{
				FxButton aButton = (FxButton)_customButtons.get(nCount);
				add( aButton );
				
				// register this panel with the help button
				if( (aButton instanceof FxDialogButton) && (((FxDialogButton)aButton).getID() == 8) )
				{
					FxHelpComponentAssociator.associate( this, aButton );
				}
			}
			
			// A 10-pixel strut separates custom buttons from predefined ones; it is skipped when
			// there are no custom buttons.
			if( _customButtons.size() > 0 )
			{	
				add( Box.createHorizontalStrut( 10 ) );
			}
			
			// The comparator, not the array order from createPredefinedButtons, decides the
			// display order. A button is shown only if containsEffect accepts its ID against the
			// mask, for example the default 3 for OK and Cancel.
			Arrays.sort( _predefinedButtons, new IFxOrderable.FxOrderableComparator() );
			for(int nCount = 0; nCount < _predefinedButtons.length; nCount++)
			{
				FxDialogButton aDialogButton = _predefinedButtons[nCount];
				
				if(FxGUIConstants.containsEffect(aDialogButton.getID(), _nCustomButtonMask))
				{
					add( aDialogButton );
				}
			}
		}
		
		/**
		 * Takes effect on the next initialize; buttons already on the panel stay.
		 */
		public void setButtonMask(int nButtonMask)
		{
			_nCustomButtonMask = nButtonMask;
		}
		
		@Override
		public void unInitialize()
		{
			// Only custom help buttons are deassociated here. removeAll then drops every child,
			// and initialize adds them again from the lists.
			for(int nCount = 0; nCount < _customButtons.size(); nCount++)
			{
				FxButton aButton = (FxButton)_customButtons.get(nCount);
				
				// unregister this panel from the help button
				if( (aButton instanceof FxDialogButton) && (((FxDialogButton)aButton).getID() == 8) )
				{
					FxHelpComponentAssociator.deAssociate( this, aButton );
				}
			}
			
			this.removeAll();
		}
	
		/**
		 * Appended to the list; its position is decided by sorting in initialize, and it appears
		 * only if added before initialize.
		 */
		public void addCustomButton(FxButton aButton)
		{
			_customButtons.add(aButton);
		}
		
		/**
		 * Returns a new array on each call, in the list's current order; changing the array does
		 * not change the list.
		 */
		public FxButton[] getCustomButtons()
		{
			FxButton[] aButtonArray = new FxButton[_customButtons.size()];
			_customButtons.toArray( aButtonArray );
			return aButtonArray;
		}
		
		/**
		 * Searches only the predefined buttons and returns null for any other ID, custom buttons
		 * included. FxTabbedDialogView.setModified uses it to find Apply.
		 */
		public FxButton getButton( int nID )
		{
			FxDialogButton aDiaButton = null;
			for(int nCount = 0; nCount < _predefinedButtons.length; nCount++)
			{
				FxDialogButton buttonItem = _predefinedButtons[nCount];
				if(buttonItem.getID() == nID)
				{
					aDiaButton = buttonItem;
					break;
				}
			}
			return aDiaButton;
		}
		
		/**
		 * Runs once, from the constructor. Each button is wired to the outer view as its listener
		 * and takes its mnemonic from the same bundle as its label. The help button is associated
		 * with this panel here, so the panel's help topic is reachable from it.
		 */
		public void createPredefinedButtons()
		{
			FxResourceBundle displayBundle = FxResourceBundle.getBundle( STR_IMGFILE );
			// Refresh
			FxDialogButton aRefreshButton = new FxDialogButton( 16, 
															"REFRESH_BUTTON" );
			
			aRefreshButton.setMnemonic( displayBundle.getString( "REFRESH_BUTTON_MNEMONIC" ) );
			aRefreshButton.setEnabled( true );
			aRefreshButton.addActionListener( FxDialogView.this );
	
			// Ok
			FxDialogButton aOKButton = new FxDialogButton( 1, 
															"OK_BUTTON" );
			
			aOKButton.setMnemonic( displayBundle.getString( "OK_BUTTON_MNEMONIC" ) );
			aOKButton.setEnabled( true );
			aOKButton.addActionListener( FxDialogView.this );
			
			// Apply
			FxDialogButton aApplyButton = new FxDialogButton( 4, 
															"APPLY_BUTTON" );
			
			aApplyButton.setMnemonic( displayBundle.getString( "APPLY_BUTTON_MNEMONIC" ) );
			aApplyButton.setEnabled( true );
			aApplyButton.addActionListener( FxDialogView.this );
			
			// Cancel
			FxDialogButton aCancelButton = new FxDialogButton( 2, 
															"CANCEL_BUTTON" );
			
			aCancelButton.setMnemonic( displayBundle.getString( "CANCEL_BUTTON_MNEMONIC" ) );
			aCancelButton.setEnabled( true );
			aCancelButton.addActionListener( FxDialogView.this );
			
			// Close
			FxDialogButton aCloseButton = new FxDialogButton( 32, 
															"CLOSE_BUTTON" );
			
			aCloseButton.setMnemonic( displayBundle.getString( "CLOSE_BUTTON_MNEMONIC" ) );
			aCloseButton.setEnabled( true );
			aCloseButton.addActionListener( FxDialogView.this );
			
			// Help
			FxDialogButton aHelpButton = new FxDialogButton( 8, 
															"HELP_BUTTON" );
			
			aHelpButton.setMnemonic( displayBundle.getString( "HELP_BUTTON_MNEMONIC" ) );
			aHelpButton.addActionListener( FxDialogView.this );
			FxHelpComponentAssociator.associate( this, aHelpButton );
			
			_predefinedButtons = new FxDialogButton[] { aRefreshButton, 
													aOKButton, aApplyButton, 
													aCancelButton, aCloseButton, aHelpButton };
		}

		/**
		 * Reads and writes the outer view's _helpTopic, so the panel and the view always share one
		 * topic.
		 */
		public String getHelpTopic()
		{
			return FxDialogView.this._helpTopic;
		}

		public void setHelpTopic( String helpID )
		{
			FxDialogView.this._helpTopic = helpID;
		}
	}
	/**
	 * Base name of the resource bundle used for both button labels and mnemonics.
	 */
	private static final String STR_IMGFILE = "com.emc.guitoolkit.view.resources.FxDialogView";
	
	public enum BUTTON_PANEL_LOCATION
	{
		NORTH, SOUTH, EAST, WEST
	}
	
	public enum BUTTON_ORIENTATION
	{
		HORIZONTAL, VERTICAL
	}
	
	// Instance values
	protected FxDialogButtonPanel 		_buttonPanel						= null;
	
	// Cached color values
	private Color						_buttonPanelBackgroundColor			= UIManager.getDefaults().getColor( "Dialog.buttonpanel.background.color" );
	/**
	 * Colors are read from UIManager defaults once per instance; a key that is missing or not a
	 * Color gives null.
	 */
	private Color						_buttonPanelBorderColor				= UIManager.getDefaults().getColor( "Dialog.buttonpanel.border.color" );
	private Color						_dialogBackgroundColor				= UIManager.getDefaults().getColor( "Dialog.background.color" );
	
	// Place for dialog buttons
	private BUTTON_PANEL_LOCATION 		buttonPanelLocation;
	/**
	 * Null makes the Help button log an error instead of showing help.
	 */
	private String						_helpTopic							= null;
	
	/**
	 * Each constructor ends in initializeLayout, which creates the button panel, so getButtonPanel
	 * is usable right after construction.
	 */
	public FxDialogView( FxXMLLink xmlLink )
	{
		super( xmlLink );
		// create default button panel
		initializeLayout( BUTTON_PANEL_LOCATION.SOUTH, BUTTON_ORIENTATION.HORIZONTAL );
	}
	
	/**
	 * setContentPanel runs after this() has created the button panel and the BorderLayout.
	 */
	public FxDialogView( IFxView view )
	{
		this();
		setContentPanel( view );
	}
	
	public FxDialogView()
	{
		// create default button panel
		initializeLayout( BUTTON_PANEL_LOCATION.SOUTH, BUTTON_ORIENTATION.HORIZONTAL );
	}
	
	public FxDialogView( BUTTON_PANEL_LOCATION eButtonPanelLocation, BUTTON_ORIENTATION eButtonOrientation )
	{
		// create button panel
		initializeLayout( eButtonPanelLocation, eButtonOrientation );
	}
	
	/**
	 * Reads the buttonLocation, buttonOrientation and buttons attributes, matching values
	 * case-insensitively. A missing or unrecognized location gives SOUTH, and any orientation
	 * other than vertical gives HORIZONTAL.
	 */
	public FxDialogView(Node xmlNode) throws Exception
	{
		setXMLLink(FxXMLLink.getXMLLink(xmlNode));
		// determine button location
		BUTTON_PANEL_LOCATION bEast = BUTTON_PANEL_LOCATION.SOUTH;
		String bPosition = FxXMLLoader.getAttributeValue(xmlNode, "buttonLocation");
		if (bPosition != null) {
			if (bPosition.compareToIgnoreCase("north") == 0)
				bEast = BUTTON_PANEL_LOCATION.NORTH;
			else if (bPosition.compareToIgnoreCase("east") == 0)
				bEast = BUTTON_PANEL_LOCATION.EAST;
			else if (bPosition.compareToIgnoreCase("west") == 0)
				bEast = BUTTON_PANEL_LOCATION.WEST;
		}
		// determine button orientation
		BUTTON_ORIENTATION eAlign = BUTTON_ORIENTATION.HORIZONTAL;
		String strOrientation = FxXMLLoader.getAttributeValue(xmlNode,"buttonOrientation");
		if (strOrientation != null) {
			if (strOrientation.compareToIgnoreCase("vertical") == 0)
				eAlign = BUTTON_ORIENTATION.VERTICAL;
		}
		
		// create button panel
		initializeLayout( bEast, eAlign );
		
		// set button visibility
		String sButtons = FxXMLLoader.getAttributeValue(xmlNode, "buttons");
		// Without this attribute the panel keeps its default mask. Names are trimmed
		// before matching, so "ok, cancel" matches both. Unknown names are ignored, and
		// "ok,cancel,help" gives 1|2|8 = 11.
		if(sButtons != null)
		{
			String[] bArray = sButtons.trim().split("\\s*,\\s*");
			// The parsed mask replaces the panel's default rather than extending it, so naming
			// only help drops OK and Cancel.
			int buttonMask = 0;
			for(int nCount= 0; nCount < bArray.length; nCount++)
			{
				if (bArray[nCount].equalsIgnoreCase("ok"))
				{
					buttonMask |= 1;
				} else if (bArray[nCount].equalsIgnoreCase("cancel"))
				{
					buttonMask |= 2;
				} else if (bArray[nCount].equalsIgnoreCase("close"))
				{
					buttonMask |= 0x20;
				} else if (bArray[nCount].equalsIgnoreCase("help"))
				{
					buttonMask |= 8;
				} else if (bArray[nCount].equalsIgnoreCase("apply"))
				{
					buttonMask |= 4;
				} else if (bArray[nCount].equalsIgnoreCase("refresh"))
				{
					buttonMask |= 0x10;
				}
			}
			getButtonPanel().setButtonMask(buttonMask);
		}
	}
	
	/**
	 * Creates a new button panel and BorderLayout but does not add the panel to the view; the
	 * location is kept for initialize, which places it. A second call replaces the earlier panel
	 * and its buttons.
	 */
	protected void initializeLayout( BUTTON_PANEL_LOCATION eButtonPanelLocation, BUTTON_ORIENTATION eButtonOrientation )
	{
		// create dialog button panel
		_buttonPanel = new FxDialogButtonPanel(eButtonOrientation);
		
		setLayout( new BorderLayout( 0, 0 ) );
		
		buttonPanelLocation = eButtonPanelLocation;
	}
	
	/**
	 * Order matters: the button panel adds its buttons first, then setButtonPanelLayout places it.
	 */
	public void initialize()
	{
		super.initialize();
		_buttonPanel.initialize();
		setButtonPanelLayout( buttonPanelLocation );
	}

	public void unInitialize()
	{
		super.unInitialize();
		_buttonPanel.unInitialize();
	}
	
	/**
	 * @see FxView#equals(Object o)
	 */
	@Override 
	public boolean equals(Object o) 
	{
		// Views of different runtime classes, compared by class name, are never equal, whatever
		// the superclass comparison would say.
		boolean bReturn = false;
		if(o != null &&
				o instanceof FxView)
		{
			FxView anotherView = (FxView) o;
			if (this.getClass().getName().equals(anotherView.getClass()
					.getName()))
			{
				return super.equals(o);
			}
		}
		return bReturn;
	}
	
	/**
	 * Final, so subclasses change behavior through the onXxx hooks. Events from other sources and
	 * unknown IDs are ignored.
	 */
	public final void actionPerformed(ActionEvent ae)
	{
		if(ae != null)
		{
			Object sourceObject = ae.getSource();
			if(sourceObject instanceof FxDialogButton)
			{
				FxDialogButton aButton = (FxDialogButton)sourceObject;
				// button IDs: OK 1, Cancel 2, Apply 4, Help 8, Refresh 16, Close 32
				switch(aButton.getID())
				{
				case 1: onOkButton();
				break;
				
				case 4: onApplyButton();
				break;
				
				case 2: onCancelButton();
				break;
				
				case 16: onRefreshButton();
				break;
				
				case 8: onHelpButton();
				break;
				
				case 32: onCloseButton();
				break;
				}
			}
		}
	}
	
	/**
	 * Wraps the button panel in an opaque holder with the button-panel background and a 1-pixel
	 * top border. The panel is docked at the holder's east edge, so it sits to the right even when
	 * the holder spans the dialog. A null location adds nothing.
	 */
	public void setButtonPanelLayout( BUTTON_PANEL_LOCATION eButtonPanelLocation )
	{
		if(eButtonPanelLocation != null)
		{
			FxPanel aButtonHolder = new FxPanel( new BorderLayout( 0, 0 ) );
			aButtonHolder.add( _buttonPanel, BorderLayout.EAST );
			aButtonHolder.setOpaque( true );
			aButtonHolder.setBackground( _buttonPanelBackgroundColor );
			aButtonHolder.setBorder( BorderFactory.createMatteBorder( 1, 0, 0, 0, _buttonPanelBorderColor ) );
			
			switch(eButtonPanelLocation)
			{
			case NORTH: 
				add( aButtonHolder, BorderLayout.NORTH );
				break;
			case EAST: 
				add( aButtonHolder, BorderLayout.EAST );
				break;
			case SOUTH: 
				add( aButtonHolder, BorderLayout.SOUTH );
				break;
			case WEST: 
				add( aButtonHolder, BorderLayout.WEST );
				break;
			}
		}
	}
	
	/**
	 * OK, Cancel and Close each just close the view here; FxTabbedDialogView runs its tab
	 * operations before calling these.
	 */
	public void onOkButton()
	{
		close();
	}
	
	/**
	 * Empty hook, so by default Apply does nothing and the dialog stays open.
	 */
	public void onApplyButton()
	{
		
	}
	
	/**
	 * The panel's setter writes the same field again.
	 */
	public void setHelpTopic( String helpTopic )
	{
		_helpTopic = helpTopic;
		_buttonPanel.setHelpTopic( helpTopic );
	}
	public String getHelpTopic()
	{
		return _helpTopic;
	}
	
	/**
	 * The help service is looked up by name on each press; if it is unavailable, the press has no
	 * effect.
	 */
	public void onHelpButton()
	{
		if(_helpTopic == null)
		{
			FxCoreLogManager.getCoreLogger( this ).error( "help topic isn't set." );
			return;
		}
		
		IFxHelpService helpSvc = (IFxHelpService)FxServiceFactory.getService( "HelpService" );
		if(helpSvc != null)
		{
			helpSvc.showHelpForTopic( _helpTopic );
		}
	}	
	
	public void onCancelButton()
	{
		close();
	}
	
	public void onCloseButton()
	{
		close();
	}
	
	/**
	 * Empty hook for the Refresh button.
	 */
	public void onRefreshButton()
	{
		
	}
	
	/**
	 * Places the component in the center region with the dialog background made opaque; null is
	 * ignored.
	 */
	public void addPanel(JComponent aPanel)
	{
		if(aPanel != null)
		{
			aPanel.setOpaque( true );
			aPanel.setBackground( _dialogBackgroundColor );
			
			// the wrapped component of a view block gets the dialog background too
			if((Object)aPanel instanceof FxViewBlockPane)
			{
				((FxViewBlockPane)(Object)aPanel).getActualComponent().setOpaque( true );
				((FxViewBlockPane)(Object)aPanel).getActualComponent().setBackground( _dialogBackgroundColor );
			}
			
			add( aPanel, BorderLayout.CENTER );
		}
	}

	/**
	 * Only views that are JPanels are added; other views, and null, are skipped without notice.
	 */
	public void addPanel(IFxView view)
	{
		if(view != null)
		{
			if(view instanceof JPanel)
			{
				addPanel( (JPanel)view );
			}
		}
	}
	
	/**
	 * Returns the panel created at construction, so callers can set its mask or add custom buttons
	 * before initialize.
	 */
	public FxDialogButtonPanel getButtonPanel()
	{
		return _buttonPanel;
	}

	/**
	 * Does nothing; the label is ignored.
	 */
	public void setF1HelpLink( String sAssetLabel )
	{
	}
}

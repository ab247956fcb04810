package com.emc.guitoolkit.view;

import com.emc.guitoolkit.component.FxTabbedPane;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * FxTabbedDialogView is a {@link FxDialogView} that displays
 * multiple tabs of content.
 * Its tabs implement the {@link IFxTabView} interface, which handles
 * the ok(), apply(), refresh() and cancel() events for the respective
 * button events from this class.
 * <BR><BR><B>UNISPHERE APIs</B>
 * <UL>
 * <LI>{@link #addTab(String, IFxTabView)}</LI>
 * <LI>{@link #removeTab(IFxTabView)}</LI>
 * <LI>{@link #setSelectedIndex(int)}</LI></UL>
 */
public class FxTabbedDialogView extends FxDialogView implements ChangeListener
{
	// Instance values
	private MyTabbedPane						_tabbedPane				= new MyTabbedPane();
	// OK, Cancel, Apply and Help
	private int 								_defaultButtons			= 15;
	
	/**
	 * Default constructor.  Calls <CODE>_createTabPane()</CODE>
	 */
	public FxTabbedDialogView()
	{
		// The implicit super() sets up the default south, horizontal button panel first.
		_createTabPane();
	}
	
	/**
	 * This constructor creates an FxTabbedDialogView object with the mask of
	 * the buttons to be displayed in the button panel located at the bottom
	 * of the dialog.
	 * @param nDefaultButtonMask Mask with bits set for the buttons that will be active
	 */
	public FxTabbedDialogView(int nDefaultButtonMask)
	{
		// The mask must be set before _createTabPane, which applies it to the button panel.
		_defaultButtons = nDefaultButtonMask;
		_createTabPane();
	}
	
	public FxTabbedDialogView( BUTTON_PANEL_LOCATION eButtonPanelLocation, 
	        BUTTON_ORIENTATION eButtonOrientation )
	{
		super( eButtonPanelLocation, eButtonOrientation );
		_createTabPane();
	}
	
	public FxTabbedDialogView( BUTTON_PANEL_LOCATION eButtonPanelLocation, 
									BUTTON_ORIENTATION eButtonOrientation, 
									int nDefaultButtonMask )
	{
		super( eButtonPanelLocation, eButtonOrientation );
		_defaultButtons = nDefaultButtonMask;
		_createTabPane();
	}

	public void initialize()
	{
		super.initialize();
	}
	
	public void unInitialize()
	{
		super.unInitialize();
	}
	
	/**
	 * UNISPHERE API:  Adds a tab with the associated title and content panel
	 * to the view at the end of the current tabs.
	 * @param sTitle Title of the tab
	 * @param aTabPanel Content panel to display for the tab
	 */
	public void addTab(String sTitle, IFxTabView aTabPanel)
	{
		_tabbedPane.addTab( sTitle, aTabPanel );
	}
	
	/**
	 * UNISPHERE API:  Remove tab associated with the IFxTabView
	 * @param aTabPanel panel of the tab to remove from the dialog
	 */
	public void removeTab(IFxTabView aTabPanel)
	{
		_tabbedPane.removeTab( aTabPanel );
	}
	
	/**
	 * UNISPHERE API:  Activates tab for the index specified.
	 * @param index Index of tab to display (zero-based)
	 */
	public void setSelectedIndex(int index)
	{
		_tabbedPane.setSelectedIndex( index );
	}
	
	public void onOkButton()
	{
		// Every tab commits its changes before the dialog closes.
		_doButtonOperation( OP.OK );
		super.onOkButton();
	}
	
	public void onApplyButton()
	{
		_doButtonOperation( OP.APPLY );
		super.onApplyButton();
	}
	
	/**
	 * Only the tabs are refreshed. The base refresh handler does nothing.
	 */
	public void onRefreshButton()
	{
		_doButtonOperation( OP.REFRESH );
	}
	
	public void onCancelButton()
	{
		// Every tab is told to cancel before the dialog closes.
		_doButtonOperation( OP.CANCEL );
		super.onCancelButton();
	}

	public void onHelpButton()
	{
		super.onHelpButton();
	}
	
	/**
	 * Enum containing operations that a user could perform on an {@link FxTabbedDialogView}.
	 * This enum is internal to the class.
	 */
	private enum OP 
	{
		OK, APPLY, CANCEL, REFRESH, HELP
	}
	
	/**
	 * Tabbed pane that ignores tab selection until it has been initialized,
	 * and initializes and uninitializes its {@link IFxTabView} tabs.
	 */
	private class MyTabbedPane extends FxTabbedPane
	{
		public MyTabbedPane()
		{
			super();
		}
		
		/**
		 * Selection requests made before initialization are dropped, not queued.
		 */
		public void setSelectedIndex(int index)
		{
			if(isInitialized())
			{
				super.baseSetSelectedIndex( index );
			}
		}
		
		public  void initialize()
		{
			super.initialize();
			
			// Only tabs that implement IFxTabView are initialized.
			for(int nCount = 0; nCount < getTabCount(); nCount++)
			{
			    Component aComp = getComponentAt(nCount);
			    if(aComp instanceof IFxTabView)
			    {
			        IFxTabView aTab = (IFxTabView)aComp;
			        if(aTab != null)
			        {
			            aTab.initialize();
			        }
			    }
			}
		}
		
        public void unInitialize()
        {
            // The selected tab is excluded from this loop. Every other IFxTabView tab is
            // uninitialized before the pane itself.
            Component aSelectedComp = getSelectedComponent();
            IFxTabView aSelectedTab = null;
            for(int nCount = 0; nCount < getTabCount(); nCount++)
            {
                aSelectedTab = null;
                
                Component aComp = getComponentAt(nCount);
                if(aComp instanceof IFxTabView)
                {
                    aSelectedTab = (IFxTabView)aComp;
                }
                
                if(aSelectedTab != null && aSelectedTab != aSelectedComp)
                {
                    aSelectedTab.unInitialize();
                }
            }
            super.unInitialize();
        }
        
	}
	
	/**
	 * Common method that will do the operation specified by the eOperation parameter
	 * on all the IFxTabViews contained within the FxTabbedDialogView.
	 * @param eOperation Operation passed into the method
	 */
	private void _doButtonOperation(OP eOperation)
	{
		// Tabs are visited in index order, and tabs that are not IFxTabView are skipped. OP.HELP
		// matches no branch.
		final int nCount = _tabbedPane.getTabCount();
		for(int nIndex = 0; nIndex < nCount; nIndex++)
		{
			final Component aComponent = _tabbedPane.getComponentAt(nIndex);
			if(aComponent != null &&
					aComponent instanceof IFxTabView)
			{
				IFxTabView aTabPanel = (IFxTabView)aComponent;
				if(OP.OK == eOperation)
				{
					aTabPanel.ok();
				}
				
				if(OP.APPLY == eOperation)
				{
					aTabPanel.apply();
				}
				
				if(OP.REFRESH == eOperation)
				{
					aTabPanel.refresh();
				}
				
				if(OP.CANCEL == eOperation)
				{
					aTabPanel.cancel();
				}
			}
		}
	}
	public void stateChanged(ChangeEvent evt)
	{
		onTabSelected(_tabbedPane.getSelectedIndex());
    }
	
	/**
	 * This method is called when a tab is selected
	 */
    public void onTabSelected(int selIndex)
	{
	}
    
	/**
	 * Common method for the constructors
	 */
	private void _createTabPane()
	{
		// The mask is applied to the button panel, but it changes the shown buttons only at the
		// next initialize.
		_tabbedPane.addChangeListener(this);
		setContentPanel( _tabbedPane );
		getButtonPanel().setButtonMask( _defaultButtons );
	}	
	
	/**
	 * UNISPHERE API:  Dynamic way to update the "Apply" state as tabs in
	 * the dialog change their dirty state.
	 * @param bNewState Sets the enable state of the "Apply" button in the dialog.
	 */
	public void setModified(boolean bNewState)
	{
	    // Apply always exists among the predefined buttons, so this never returns null, even when
	    // Apply is hidden by the mask.
	    getButtonPanel().getButton( 4 ).setEnabled(bNewState);
	}
}

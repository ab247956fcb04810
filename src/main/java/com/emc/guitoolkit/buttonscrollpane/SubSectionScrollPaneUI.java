package com.emc.guitoolkit.buttonscrollpane;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.section.FxSectionButton;
import com.emc.guitoolkit.section.FxSectionPanel;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.applayout.FxMainPanel;
import com.emc.services.applayout.FxNavigationPanel;
import com.emc.services.applayout.IFxDefaultLayoutService;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * UI for FxSubSectionScrollPane using a BoxLayout. When scrolling isn't needed, a left strut
 * shifts the sub-section buttons toward the selected section button's center.
 */
public class SubSectionScrollPaneUI extends ButtonScrollPaneUI {


	public static int WIDTH_MARGIN=10;

	/**
	 * CreateUI
	 *
	 * @param component JComponent
	 * @return ComponentUI
	 */
	public static ComponentUI createUI(JComponent component) {
		ComponentUI componentUI = new SubSectionScrollPaneUI();
		return componentUI;
	}

	/**
	 * Replaces the GridBagLayout with a BoxLayout.
	 */
	@Override
	protected void initializeLayout() {
		
		// componentResized rebuilds the children in this same order, with a strut in front.
		_pane.setLayout(new BoxLayout  (_pane, BoxLayout.X_AXIS));
		_pane.add(_decrButton);
		_pane.add(_viewPort);
		_pane.add(_incrButton);
		
		_pane.validate();
	}

	private IFxDefaultLayoutService _layoutService = null;

    /**
     * Initialize
     */
    @Override
    protected void init(){
    	// The layout service is kept because componentResized reads the selected section button
    	// from the main panel.
    	_layoutService = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
		JButton db = new JButton("<<");
		db.setName("FxSubsectionButtonDecr");
		// Fixed height for the scroll buttons
		db.setPreferredSize(new Dimension(db.getPreferredSize().width, 17));
		// The minimum height matches the 17-pixel preferred height, so the box layout cannot
		// shrink the buttons.
		db.setMinimumSize(new Dimension(db.getPreferredSize().width, 17));

		JButton ib = new JButton(">>");
		ib.setName("FxSubsectionButtonIncr");
		ib.setPreferredSize(new Dimension(ib.getPreferredSize().width, 17));
		ib.setMinimumSize(new Dimension(ib.getPreferredSize().width, 17));
		setDecrButton(db);
		setIncrButton(ib);
	}





	@Override
	protected void setInitialViewPortPosition(){
		// Searches only FxGradientPanel content and uses the first selected FxSectionButton's
		// location as the view position.
		if  (_pane.getComponent() instanceof FxGradientPanel){
			Component[] comps = ((FxGradientPanel)_pane.getComponent()).getComponents();
			for(int i=0;i<comps.length; i++){
				if ((comps[i] instanceof FxSectionButton) && ((FxSectionButton)comps[i]).isSelected()){
					Point p = comps[i].getLocation();
					_viewPort.setViewPosition(p);		
					_pane.validate();
					return;
				}
			}		
		}
	}
	
	/**
	 * This event is  fired whenever the component changes size.
	 * The component that changes is, in our case, the parent of the current 
	 * component(@see _pane.getComponent()). If the width of the parent is greater 
	 * than the width of the current component's width, the scrolling buttons are hidden.
	 * 
	 * @param e the ComponentEvent object. Ignored in this method, but it's invoked.   
	 */
	 @Override
	public void componentResized(ComponentEvent e) {
		// Stays 0 while the scroll buttons are shown, so the strut added below has no width.
		int marginSize = 0;
	    if (_pane.getWidth()< _viewPort.getViewSize().width){
			if (scrollingOn== false)
			 setInitialViewPortPosition();

			_decrButton.setVisible(true);
			_incrButton.setVisible(true);
		} else {
			_decrButton.setVisible(false);
			_incrButton.setVisible(false);
			
			// Gets the section panel through the default layout service's main and navigation
			// panels.
			FxSectionPanel fxSectionPanel = ((((FxDefaultLayoutService)_layoutService).
					getMainPanel()).getNavigationPanel()).getSectionPanel();
			JButton _currentButton = fxSectionPanel.getButtonGroup().getSelectedButton();
			try {
				if (_currentButton != null && _currentButton.isVisible() ){
					//locate the left side spacer in the relative the exact center
					int currentSelectedBtnCenterX = (_currentButton.getLocationOnScreen().x + _currentButton.getSize().width/2);
					int _subPanelWidth= 0;
					
					Component[] components = 
						((FxGradientPanel)_pane.getComponent()).getComponents();
					for (int j = 0; j < components.length; j++) {
						_subPanelWidth = _subPanelWidth + components[j].getSize().width;
					}
					// Example: button center at screen x 400, viewport at screen x 100 and local x
					// 20, sub-panel 200 wide gives 400 - (100 + 100) + 20 = 220.
					marginSize = (currentSelectedBtnCenterX - (_viewPort.getLocationOnScreen().x + (_subPanelWidth/2))) +
								_viewPort.getLocation().x;
						
					//do we have enough room for the left offset? If not then do not resize the left side pane.
					//however if there is way too much space on the left, then would we have enough space 
					// for the right margin. If there is not enough space then do not resize
					if (marginSize < 0){
						marginSize = 0;
						
					} else if (marginSize > 0) {
						//need to check whether the right side of the panel has enough space.
						//If it runs over the edge then reduce the margin by 5 pixels at a time.
						do {	 	
							// Shrinks the margin in 5-pixel steps until margin plus sub-panel
							// width fits. Example: pane 400, width 200, margin 220 ends at 200.
							if ((marginSize + _subPanelWidth) <= _pane.getWidth()){
								break;
							} else {
								marginSize = marginSize - 5;
								if (marginSize <= 0){
									marginSize = 0;
									break;
								}
							}
						}while (true);
					}
				} 
			} catch (Exception ex) {
				// On failure, such as getLocationOnScreen on a component not showing, the margin
				// keeps its current value and the layout is still rebuilt below.
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "SubSectionScrollPane componentResized Unable to align SubSectionPanel correctly" , ex);
			} 
			
		}
	    // Children are rebuilt on every resize so the new strut width takes effect. The order
	    // matches initializeLayout, with the strut first.
	    _pane.removeAll();
		_pane.add(Box.createHorizontalStrut(marginSize));
		_pane.add(_decrButton);
		_pane.add(_viewPort);
		_pane.add(_incrButton);



		_pane.validate();
	}



}

package com.emc.guitoolkit.buttonscrollpane;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Defines the basic functionality for controlling the scrolling position of a component.
 * The default functionality is redefined depending on the needs of a scroller.
 * This pane provides by default two buttons with the text ">>" and "<<" and default size.
 * If the preferred size of this pane is not well suited,
 * the buttons have to be changed accordingly with a call to setDecrButton, respectively
 * setIncrButton.
 * All scroller should derived from this class.
 * For a scroller that uses section buttons as increase/decrease buttons, use FxSectionScrollPane, 
 * respectively FxSubSectionScrollPane.
 * 
 */
public class FxButtonScrollPane extends JComponent implements SwingConstants {


	private Component _comp;
	private int _inc;



	/**
	 * Key UIManager maps to the UI delegate. Subclasses return their own key from getUIClassID.
	 */
	protected static final String uiClassID = "ButtonScrollPaneUI";

	/**
	 * Creates a button scrolling panel.
	 * The panel will hold the buttons that will initiate the scrolling and also the component
	 * that is scrolled. (For internal use only !)
    * 
    * @param comp The component that will be scrolled.
    */
    public FxButtonScrollPane (Component comp) {
        super();
		this._comp = comp;
		// Default scrolling step, in pixels per timer tick.
		this._inc = 5;
		
        // Installs the UI only after _comp and _inc are set, because installUI reads both.
        updateUI();
   	}
    

    /**
     * @see javax.swing.JComponent#getUIClassID()
     */
        @Override
    public String getUIClassID() {
	    	return uiClassID;
    }
    
    /**
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public void updateUI() {
		setUI(UIManager.getUI(this));
		invalidate();
	}


	

	
	// -------------- Accessing the component to be scrolled ---------
	public Component getComponent(){
		return _comp;
	}
	public void setComponent(Component comp){
		// Fires only when the reference changes. ButtonScrollPaneUI then replaces the viewport's
		// view.
		if (_comp != comp){
			Component old = _comp;
			this._comp = comp; 
			firePropertyChange("component", old, comp);
		}
	}
	
	//  ---------------- Accessing the scrolling increment --------------
	
	/**
	 * Returns the scrolling increment.
	 * @return int The scrolling increment
	 */
	public int getIncrement(){
		return _inc;
	}
	/**
	 * Change the scrolling increment. The increment must be a positive value.
	 * If not, the value is ignored.
	 * If the new value is different from the existing value,
	 * a property change event is fired with property name "increment".
   	 * @param inc The number of pixels to be used as scrolling increment.
     */
	public void setIncrement(int inc){
		// Zero, negative and unchanged values are ignored and fire no event.
		if ((inc >0) && (inc!=_inc)){
			int old = _inc;
			_inc = inc;
			firePropertyChange("increment", old, inc);
		}
	}
	
	

}

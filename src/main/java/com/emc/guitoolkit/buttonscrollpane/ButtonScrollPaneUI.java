package com.emc.guitoolkit.buttonscrollpane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * User interface for the FxButtonScrollPane.
 *
 */
public class ButtonScrollPaneUI extends ComponentUI implements SwingConstants, MouseListener, ComponentListener, PropertyChangeListener {

	/** The button scroll pane that uses this UI */
	protected FxButtonScrollPane _pane;

	/** The view port holding the scrolled component */
	protected JViewport _viewPort;

	/** The button that decreases the view port position. */
	protected JButton _decrButton;

	/** The button that increases the view port position. */
	protected JButton _incrButton;

	/** The amount by which the view position changes. */
	protected int inc;

    /** Constant for internal use, for defining the scrolling direction. */
    public static int INCREMENT_DIRECTION = 1;
    /** Constant for internal use, for defining the scrolling direction. */
    public static int DECREMENT_DIRECTION = -1;


	/** Whether scrolling is in progress */
	protected boolean scrollingOn;


    /**
     * The current scrolling direction is defined by the source of the mouse-pressed event.
     */
    private int _currentScrollingDirection = DECREMENT_DIRECTION;

    /**
     * The timer used to periodically call the method that scrolls by units
     */
    private Timer _scrollingTimer;

	/**
	 * Creates the UI
	 * 
	 * @param component JComponent
	 * @return ComponentUI
	 */
	public static ComponentUI createUI(JComponent component) {
		// Each pane gets its own UI instance, because the UI keeps per-pane buttons, viewport and
		// timer.
		ComponentUI componentUI = new ButtonScrollPaneUI();
		return componentUI;
	}

    /**
     * Install UI
     *
     * @param component JComponent
     */
	@Override
	public void installUI(final JComponent component) {
		// Must run first: it creates the two buttons used right below.
		init();
		this.scrollingOn = false;
		this._pane = (FxButtonScrollPane) component;
		// Takes the initial increment. Later changes arrive through the "increment" property
		// change.
		inc = _pane.getIncrement();

		_decrButton.setVisible(false);
		_decrButton.addMouseListener(this);
		_incrButton.setVisible(false);
		_incrButton.addMouseListener(this);

        // The viewport's resize events decide whether the scroll buttons are shown.
        _viewPort = new JViewport();
        _pane.setOpaque(false);
        _viewPort.setOpaque(false);
        _viewPort.setView( _pane.getComponent() );
        _viewPort.addComponentListener(this);

        // to listen to the change in the "increment" property of the button panel
        _pane.addPropertyChangeListener(this);

        initializeLayout();
      }
 

	/**
	 * Set up the buttons that will control the view port position.
	 */
	protected void init(){
		JButton ib = new JButton(">>");
		JButton db = new JButton("<<");
		
		setIncrButton(ib);
		setDecrButton(db);
	}




    /**
     * The panel holding the buttons and the view port is laid out
	 * by this method with a grid bag layout.
     */
    protected void initializeLayout() {
		// Places decrement button, viewport and increment button in one row. Only the viewport has
		// horizontal weight, so it takes any extra width.
		GridBagLayout gbl = new GridBagLayout();
		_pane.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.PAGE_START;
		gbc.fill = GridBagConstraints.BOTH;
		_pane.add(_decrButton, gbc);
		gbc.anchor= GridBagConstraints.LINE_START;
        gbc.weightx = 0.9D;
		_pane.add(_viewPort, gbc);
		_pane.add(_incrButton);
		
		_pane.validate();
	}

	
	// ------------------- Accessing the buttons------------------- 

	/**
	 * Set the button to increase the view position.
	 * 
	 * @param incr -- the "increase" button.
	 */
	protected void setIncrButton(JButton incr) {
		_incrButton = incr;
		_incrButton.setVisible(false);
		_incrButton.addMouseListener(this);
	}
	/**
	 * Set the button to decrease the view position.
	 * 
	 * @param decr -- the "decrease" button.
	 */
	protected void setDecrButton(JButton decr) {
		_decrButton = decr;
		_decrButton.setVisible(false);
		_decrButton.addMouseListener(this);

	}

	/**
	 * Hook run when the scroll buttons become visible, to move the view to a starting position.
	 * Empty here.
	 */
	protected void setInitialViewPortPosition(){}
	


	// ---------------- uninstalling UI--------------------------------------

    /**
     * Uninstall UI
     *
     * @param c JComponent
     */
	 @Override
	public void uninstallUI(final JComponent c) {
		// Releases the listeners registered by this ui.
	  	_viewPort.removeComponentListener(this);
	  	_pane.removePropertyChangeListener(this);

	}


	// ----------------- panel properties managements --------------------------
	/** 
	 * Listens for the button panel's property changes.
	 * A change of the "increment" property updates the scrolling increment,
	 * a change of the "component" property replaces the view of the view port.
	 * 
	 * @param evt
	 */
	 @Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The new value must be an Integer, as fired by FxButtonScrollPane.setIncrement.
		if ("increment".equals(evt.getPropertyName())) {
			this.inc=((Integer)evt.getNewValue()).intValue();
		} else if ("component".equals(evt.getPropertyName())) {
			this._viewPort.setView((Component)evt.getNewValue());
		}
	}


    /**
     * The scroller listens to the mouse events to start the
     * timer (on mouse-pressed event) and stop it on the mouse-released
     * or mouse-exit event.
     *
     * @param e MouseEvent
     */
	@Override
	public void mouseClicked(MouseEvent e) {
		}
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
		endScrolling();
	}
	@Override
	public void mouseReleased(MouseEvent e) {
        endScrolling();
	}

    /**
     * Cancels any running timer first, so two timers never scroll together. The task runs at once
     * and then every 40 ms on the java.util.Timer thread, and hands each scroll step to the event
     * thread.
     */
    private void beginScrolling() {
        if (_scrollingTimer != null) {
            _scrollingTimer.purge();
            _scrollingTimer.cancel();
        }
        _scrollingTimer = new Timer();
        _scrollingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        scrollByUnit();
                    }
                });
            }
        }, 0, 40);

    }

    /**
     * Called on release and on exit, so scrolling also stops when the mouse leaves a pressed
     * button. Does nothing when no timer is running.
     */
    private void endScrolling() {
        if (_scrollingTimer != null) {
            _scrollingTimer.purge();
            _scrollingTimer.cancel();
            _scrollingTimer = null;
        }
    }

	@Override
	public void mousePressed(MouseEvent e) {
		// scrollingOn is reset before this method returns, so it is true only during this call.
		scrollingOn = true;
        // Any source other than the decrement button scrolls forward.
        if (e.getSource() == _decrButton) {
            _currentScrollingDirection = DECREMENT_DIRECTION;
        } else {
            _currentScrollingDirection = INCREMENT_DIRECTION;
        }

        beginScrolling();
		scrollingOn = false;
	}

	/**
	 * This method is invoked by a repeating Timer, such as when the user presses 
	 * the mouse over one of the scrolling buttons (decrease/increase position buttons).
	 */
	protected void scrollByUnit() {
		//The view port's location is the position of the actual component in the view port.
		// It is a negative number and it's getViewPosition() that yields a positive number.
		
		//	get the current position of the component 
		Point p = _viewPort.getViewPosition();
		// Clamps at the left end. Example: x 3 with increment 5 becomes 0.
		if(_currentScrollingDirection == DECREMENT_DIRECTION) {
			p.x = p.x - inc;
			if (p.x <0){
				p.x = 0;
				_viewPort.setViewPosition(p);
				return;
			}
		} else {
			// Stops at the last position where the extent still fits. Example: view 500, extent
			// 200, x 295, increment 5 leaves 5 ≤ 5, so x becomes 300.
			if (_viewPort.getViewSize().width - p.x -_viewPort.getExtentSize().width <= inc){
				p.x = _viewPort.getViewSize().width -_viewPort.getExtentSize().width;
				_viewPort.setViewPosition(p);
				return;
				}
			p.x = p.x + inc;
		} 
		_viewPort.setViewPosition(p);
	}

	@Override
	public void componentHidden(ComponentEvent e) {

	}

	@Override
	public void componentMoved(ComponentEvent e) {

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
		// The buttons appear only when the view is wider than the whole pane.
		if (_pane.getWidth()< _viewPort.getViewSize().width){
			if (scrollingOn== false)
  			  setInitialViewPortPosition();

			_decrButton.setVisible(true);
			_incrButton.setVisible(true);
		} else {
			_decrButton.setVisible(false);
			_incrButton.setVisible(false);
		}
		_pane.validate();
	}

	@Override
	public void componentShown(ComponentEvent e) {

	}

}

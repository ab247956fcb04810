/*
 * Adds a gripper button to a JIDE split-pane divider that either forwards mouse drags to the
 * divider or, when the split pane has snapping enabled, toggles the divider between a side and its
 * last position. The constructor reads icons and a border colour from UIManager, builds the
 * button, and picks the snap direction, which in turn picks the button's icons and the initial
 * collapse flag. Each press on a snapping gripper runs a OneTouchActionHandler, which moves the
 * divider and updates the shared _currentState and _lastPosition, and then swaps the snap
 * direction to the opposite side.
 */
package com.emc.guitoolkit.component;

import com.jidesoft.swing.JideSplitPaneDivider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

/**
 * JideSplitPaneDivider extension
 */
@SuppressWarnings("serial")
public class FxSplitPaneDivider extends JideSplitPaneDivider {
	/**
	 * Created in the constructor before setSnapDirection, because setIcons writes its icons
	 * straight onto this button.
	 */
	private FxButton _gripperButton;
	private Color _dividerBorderColor = null;
	private Icon _defaultLeftIcon = null;
	private Icon _pressedLeftIcon = null;
	private Icon _selectedLeftIcon = null;
	private Icon _defaultRightIcon = null;
	private Icon _pressedRightIcon = null;
	private Icon _selectedRightIcon = null;
	private Icon _defaultUpIcon = null;
	private Icon _pressedUpIcon = null;
	private Icon _selectedUpIcon = null;
	private Icon _defaultDownIcon = null;
	private Icon _pressedDownIcon = null;
	private Icon _selectedDownIcon = null;
	private Icon _splitterThumb = null;
	private Icon _splitterThumbVertical = null;
	private boolean _vertical = false;
	/**
	 * True when the next press should move the divider to the previous side; setIcons resets it to
	 * match the snap direction.
	 */
	private boolean _collapse = true;
	private boolean _snapEnabled = false;
	private int _snapDirection;

	/**
	 * SNAP_LEFT to NO_SNAP take the values 0 to 4 and are compared against _snapDirection.
	 */
	public static int SNAP_LEFT =0;
	public static int SNAP_RIGHT =1;
	public static int SNAP_UP = 2;
	public static int SNAP_DOWN =3;
	public static int NO_SNAP =4;
	/**
	 * 0 means snapped to the previous side, 1 means a normal position, 2 means snapped to the next
	 * side; it starts at 1.
	 */
	private int _currentState = 1;
	/**
	 * Divider location saved just before a snap, so the following opposite press can restore it.
	 */
	private int _lastPosition;

	/**
	 * Create a new FxSplitPaneDivider
	 * @param splitPane
	 */
	public FxSplitPaneDivider(FxSplitPane splitPane) {
		super(splitPane);
		setOpaque(true);

		//Set up default icons
		initializeUIDefaults();

		// An _orientation of 0 centres the gripper in a flow layout, and any other value lays it
		// out on a horizontal box axis.
		if (_orientation == 0) {
          setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      } else {
          BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);
          setLayout(boxLayout);
      }

		this.setAlignmentX(Component.CENTER_ALIGNMENT);
		this.setAlignmentY(Component.CENTER_ALIGNMENT);

		this.setName(splitPane.getName()+"_div");

		_gripperButton = new FxButton();
		_gripperButton.addMouseListener(new ButtonMouseHandler());
		_gripperButton.addMouseMotionListener(new ButtonMouseHandler());
		_snapEnabled = splitPane.isSnapEnabled();

		if (_snapEnabled){
			this.setSnapDirection(splitPane.getSnapDirection());
			_gripperButton.setName(this.getName()+"_Grip_B");
			_gripperButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}else{
			this.setSnapDirection(NO_SNAP);

			_gripperButton.setName("GripperButtonDrag");
		}

		// If no icon was found in the UI defaults, the button keeps its own default size.
		if (_gripperButton.getIcon()!=null){
			_gripperButton.setPreferredSize(new Dimension(_gripperButton.getIcon().getIconWidth(),
			                                              _gripperButton.getIcon().getIconHeight()));
			_gripperButton.setMaximumSize(new Dimension(_gripperButton.getIcon().getIconWidth(),
			                                            _gripperButton.getIcon().getIconHeight()));
		}

      add(_gripperButton);

	}

	/**
	 * A manual drag puts the divider back in the normal state and records where it ended, so a
	 * later restore returns to that spot.
	 */
	@Override
	protected void dragDividerTo(int location) {
		super.dragDividerTo(location);
		_currentState = 1;
		int index = _jideSplitPane.indexOfDivider(this);
		_lastPosition = _jideSplitPane.getDividerLocation(index);
	}

	private void setIcons(){
		Icon defaultIcon = null;
		Icon pressedIcon = null;
		Icon selectedIcon = null;

		// Up and left start a collapse towards the previous side (true), while down and right go
		// towards the next side (false).
		if (_snapDirection == SNAP_UP){
			defaultIcon = _defaultUpIcon;
			pressedIcon = _pressedUpIcon;
			selectedIcon = _selectedUpIcon;
			_collapse = true;
		}else if (_snapDirection == SNAP_DOWN){
			defaultIcon = _defaultDownIcon;
			pressedIcon = _pressedDownIcon;
			selectedIcon = _selectedDownIcon;
			_collapse = false;
		}else if (_snapDirection == SNAP_LEFT){
			defaultIcon = _defaultLeftIcon;
			pressedIcon = _pressedLeftIcon;
			selectedIcon = _selectedLeftIcon;
			_collapse = true;
		}else if (_snapDirection == SNAP_RIGHT){
			defaultIcon = _defaultRightIcon;
			pressedIcon = _pressedRightIcon;
			selectedIcon = _selectedRightIcon;
			_collapse = false;
		}else if (_snapDirection == NO_SNAP){
			if (_orientation == 0){
				defaultIcon = _splitterThumb;
				pressedIcon = _splitterThumb;
				selectedIcon = _splitterThumb;
			}else{
				defaultIcon = _splitterThumbVertical;
				pressedIcon = _splitterThumbVertical;
				selectedIcon = _splitterThumbVertical;
			}
		}

		// An unrecognised direction leaves all three icons null.
		_gripperButton.setIcon(defaultIcon);
		_gripperButton.setPressedIcon(pressedIcon);
		_gripperButton.setSelectedIcon(selectedIcon);
	}

	/**
	 * Init UI Defaults
	 */
	private void initializeUIDefaults(){
		_dividerBorderColor = UIManager.getDefaults().getColor("Split.Divider.Border.Color");

		_defaultLeftIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Left");
		_pressedLeftIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Pressed.Left");
		_selectedLeftIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Selected.Left");

		_defaultRightIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Right");
		_pressedRightIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Pressed.Right");
		_selectedRightIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Selected.Right");

		_defaultUpIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Up");
		_pressedUpIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Pressed.Up");
		_selectedUpIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Selected.Up");

		_defaultDownIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Down");
		_pressedDownIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Pressed.Down");
		_selectedDownIcon = UIManager.getDefaults().getIcon("Gripper.Icon.Selected.Down");

		_splitterThumb = UIManager.getDefaults().getIcon("Splitter.Thumb");
		_splitterThumbVertical = UIManager.getDefaults().getIcon("Splitter.Thumb.Vertical");
	}

	@Override
	public void paintComponent(Graphics g) {

		// _vertical is set here and never cleared, so once orientation 0 has been painted, the top
		// and bottom border lines are always drawn.
		if(_orientation == 0){
			_vertical = true;
		}

		super.paintComponent(g);

		Dimension size = getSize();
		g.setColor(getBackground());
		g.setColor(_dividerBorderColor);
		// Draws two border lines, along the top and bottom edges or along the left and right
		// edges, and leaves the inside as painted by the superclass.
		if (_vertical) {
			g.drawLine(0, 0, size.width - 1, 0);
			g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
		} else {
			g.drawLine(0, 0, 0, size.height - 1);
			g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);
		}
	}

	public int getCurrentState() {
		return _currentState;
	}

	public void setCurrentState(int currentState) {
		_currentState = currentState;
	}

	public int getLastPosition() {
		return _lastPosition;
	}

	public void setLastPosition(int lastPosition) {
		_lastPosition = lastPosition;
	}

	/**
	 * Gets the snap direction that the gripper may snap to.
	 * values of SNAP_LEFT, SNAP_RIGHT, SNAP_UP, SNAP_DOWN, NO_SNAP
	 */
	public int getSnapDirection() {
		return _snapDirection;
	}

	/**
	 * Sets the the snap direction that the gripper may snap to.
	 * values of SNAP_LEFT, SNAP_RIGHT, SNAP_UP, SNAP_DOWN, NO_SNAP
	 * @param snapDirection
	 */
	public void setSnapDirection(int snapDirection) {
		// Also refreshes the gripper icons and resets _collapse through setIcons.
		_snapDirection = snapDirection;
		setIcons();
	}

	/**
	 * listens for gripper mouse events
	 */
	protected class ButtonMouseHandler extends MouseInputAdapter {

		@Override
		public void mousePressed(MouseEvent e) {
			// Without snapping, the press is re-targeted at the divider itself, so its own drag
			// handling runs as if the divider had been pressed.
			if (!_snapEnabled && e!=null){
				e.setSource(FxSplitPaneDivider.this);
				FxSplitPaneDivider.this.dispatchEvent(e);
			}else{
				// The handler captures the current _collapse before it is toggled.
				OneTouchActionHandler handler = new OneTouchActionHandler(_collapse);
				_collapse = !_collapse;
				handler.actionPerformed(null);

				// Swapping to the opposite direction makes setIcons set _collapse again, e.g. LEFT
				// (true) becomes RIGHT (false), so the next press goes the other way.
				if (_snapDirection == SNAP_LEFT){
					setSnapDirection(SNAP_RIGHT);
				}else if (_snapDirection == SNAP_RIGHT){
					setSnapDirection(SNAP_LEFT);
				}else if (_snapDirection == SNAP_UP){
					setSnapDirection(SNAP_DOWN);
				}else if (_snapDirection == SNAP_DOWN){
					setSnapDirection(SNAP_UP);
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Release and drag are forwarded only without snapping, which matches the drag path in
			// mousePressed.
			if (!_snapEnabled){
				e.setSource(FxSplitPaneDivider.this);
				FxSplitPaneDivider.this.dispatchEvent(e);
			}
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			if (!_snapEnabled){
				e.setSource(FxSplitPaneDivider.this);
				FxSplitPaneDivider.this.dispatchEvent(e);
			}
		}
	}

	/**
	 * Handles the collapse and expand action of the gripper.
	 */
	protected class OneTouchActionHandler implements ActionListener {

		private boolean _collapse;

		public OneTouchActionHandler(boolean collapse) {
			_collapse = collapse;
		}

		public void actionPerformed(ActionEvent e) {
              // Example: the divider is at 300 in state 1 and the direction is LEFT. This branch
              // saves 300, moves to the previous-side location and sets state 0. The next press
              // (now RIGHT) takes the else branch, restores 300 and sets state 1.
              if (_collapse) {
                  //make sure that if we are snapped, but the user drags divider that we go back to 1rst click to collapse
                  if (_currentState == 0){
                	  int index = _jideSplitPane.indexOfDivider(FxSplitPaneDivider.this);
                	  if (_jideSplitPane.getDividerLocation(index) != getPreviousDividerLocation(true, false)){
                		  _currentState = 1;
                	  }
                  }

                  // State 2 means it was snapped to the other side, so a collapse press first
                  // returns it to the saved location.
                  if (_currentState == 2){
                      //expand to default
                      _jideSplitPane.setDividerLocation(FxSplitPaneDivider.this, _lastPosition);
                      _currentState = 1;
                  }else if (_currentState == 1){
                      //snap to first side
                	  int index = _jideSplitPane.indexOfDivider(FxSplitPaneDivider.this);
                  	_lastPosition = _jideSplitPane.getDividerLocation(index);
                  	int dividerLoc = getPreviousDividerLocation(true, false);
                  	_jideSplitPane.setDividerLocation(FxSplitPaneDivider.this, dividerLoc);
                      _currentState = 0;
                  }
              }
              else {
                  //make sure that if we are snapped, but the user drags divider that we go back to 1rst click to collapse
                  if (_currentState == 2){
                	  int index = _jideSplitPane.indexOfDivider(FxSplitPaneDivider.this);
                	  if (_jideSplitPane.getDividerLocation(index) != getNextDividerLocation(true, false)){
                		  _currentState = 1;
                	  }
                  }

                  // State 0 means snapped to the previous side, so an expand press restores
                  // _lastPosition instead of jumping across.
                  if (_currentState == 0){
                      //expand to default
                      _jideSplitPane.setDividerLocation(FxSplitPaneDivider.this, _lastPosition);
                      _currentState = 1;
                  }else if (_currentState == 1){
                      //snap to second side
                	  int index = _jideSplitPane.indexOfDivider(FxSplitPaneDivider.this);
                  	_lastPosition = _jideSplitPane.getDividerLocation(index);
                      int dividerLoc = getNextDividerLocation(true, false);
                      _jideSplitPane.setDividerLocation(FxSplitPaneDivider.this, dividerLoc);
                      _currentState = 2;
                  }
              }
		}//end actionPerformed
	}//end OneTouchActionHandler

}

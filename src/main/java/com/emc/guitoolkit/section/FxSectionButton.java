package com.emc.guitoolkit.section;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.section.dropmenu.FxDropMenu;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * The FxSectionButton class represents a navigation menu item for a UI section.
 * The object can show appropriate text for the menu that is cached in the
 * IFxSection object that is passed to the FxSectionButton constructor. It can
 * be formatted at render time, when building the UI, to look appropriate as a
 * selected button by setting it to be selected or not, via the
 * setAsSelected(boolean) method.
 */

public class FxSectionButton extends FxButton {

	public static int DEFUALT_BUTTON_HEIGHT = 32;
	// Instance vars
	private IFxSection _section = null;
	private FxSectionButtonMouseListener _listener = null;
	private Timer _showMenuTimer = null;
	private static int DEFAULT_POPUP_SHOW_DELAY_MILLIS = 700; // default to wait
																// 0.70 seconds
																// before
																// showing the
																// popup.
	// shared instance
	private static FxDropMenu _menu = null;

	private Boolean _showHandCursorOnMouseOver = true;

	public FxSectionButton(IFxSection section, long fMask) {
		super(section, fMask);
		this._section = section;
	}

	public FxSectionButton(IFxSection section) {
		super(section, 7L);
		this._section = section;

	}

	/**
	 * Create a section button with only a string passed in. UID for this button
	 * should be set later.
	 * 
	 * @param strText
	 */
	public FxSectionButton(String strText) {
		super(strText);
	}

	public FxSectionButton(Icon icon) {
		super(icon);
	}

	/**
	 * Uninitializing any button hides and clears the shared menu, whichever button opened it.
	 */
	public void unInitialize() {
		super.unInitialize();
		removeMouseListener(_listener);
		if (_menu != null) {
			_menu.hidePopup();
			_menu = null;
		}

	}

	/**
	 * Gives this button a UID name based on the UID in the passed in section in
	 * the constructor. If no section is passed in, then it defaults to "" for
	 * the UID.
	 */
	public void initialize() {
		UIDefaults defaultUI = UIManager.getDefaults();

		this.setFont(defaultUI.getFont("SectionButton.textFont"));

		if (_section != null) {
			this.setName(_section.getInstanceUID());

		} else {
			this.setName("");

		}

		// Keep the preferred width and pin the height for preferred and
		// minimum size.
		int nPrefWidth = (int) getPreferredSize().getWidth();

		setPreferredSize(new Dimension(nPrefWidth, DEFUALT_BUTTON_HEIGHT));
		setMinimumSize(new Dimension(nPrefWidth, DEFUALT_BUTTON_HEIGHT));

		// Starts unselected, so it is also transparent until setAsSelected(true).
		this.setAsSelected(false);
		this.setOpaque(false);
		this.setFocusable(false);
		// A new listener, and with it a new show timer, is created on each initialize();
		// unInitialize() removes it.
		_listener = new FxSectionButtonMouseListener();

		addMouseListener(_listener);
	}

	public FxDropMenu getDropMenu() {
		return _menu;
	}

	/**
	 * Set the button to be selected (or not) to faciliate positive feedback to
	 * the user interface. The button is made opaque while selected, so its
	 * background is painted based on the look and feel.
	 * 
	 * @param isSelected
	 *            Sets the selection model of the button to the isSelected
	 *            parameter.
	 */
	public void setAsSelected(boolean isSelected) {
		this.setSelected(isSelected);
		this.setOpaque(isSelected);

	}

	public IFxSection getSection() {
		return this._section;
	}

	/**
	 * Method to provide control of displaying the hand cursor change on mouse
	 * over. Some places like the section drop down menu do not want the hand
	 * cursor change but navigation items should have this feature.
	 * 
	 * @param show
	 */
	public void setShowHandCursorOnMouseOver(Boolean show) {
		this._showHandCursorOnMouseOver = show;
	}

	protected String getPreFixUIDName() {
		return "FxSectionButton";
	}

	/**
	 * The prefix is always kept. An empty or null name gives just "FxSectionButton"; "Home" gives
	 * "FxSectionButtonHome".
	 */
	@Override
	public void setName(String name) {
		String uid = getPreFixUIDName();
		if (name != null && name.length() > 0) {
			uid += name;
		}

		super.setName(uid);
	}

	private class FxSectionButtonMouseListener extends MouseAdapter {

		public FxSectionButtonMouseListener() {
			// get the popup show delay time. If the property is not in the
			// properties service the default delay is used.
			int delay = ((FxRuntimePropertiesService) FxServiceFactory
					.getService("RuntimePropertiesService"))
					.getRuntimeProperty("popupShowDelayMillis",
							FxSectionButton.DEFAULT_POPUP_SHOW_DELAY_MILLIS);

			_showMenuTimer = new Timer(delay, new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					_doMouseEntered();
				}
			});
			// The timer fires once. mouseEntered starts it and mouseExited stops it, so the popup
			// opens only after hovering for the full delay.
			_showMenuTimer.setRepeats(false); // only timer for one event upon
												// mouse entered

		}

		public void mouseClicked(MouseEvent evt) {
			if (_menu != null) {
				_menu.stopHidePopupTimer();
				_menu.hidePopup();
			}
		}

		public void mouseExited(MouseEvent evt) {
			// restore default cursor
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			// stop the timer
			_showMenuTimer.stop();

			// check to see if the mouse exit was on the drop menu and act
			if (_menu != null) {
				Shape bounds = _menu.getPopupBounds();

				if (bounds != null) {
					Area area = new Area(bounds); // bounds of the mouse to the
													// popup

					// add in the button
					area.add(new Area(getButtonBounds()));

					// The hide timer starts only when the pointer leaves both the popup and the
					// button, so moving from the button onto the popup keeps it open.
					if (area.contains(evt.getLocationOnScreen()) == false)
						_menu.startHidePopupTimer();
				}
			}

		}

		public void mouseEntered(MouseEvent evt) {
			if (_showHandCursorOnMouseOver) {
				// show hand cursor
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}

			_showMenuTimer.start();
		}

		private void _doMouseEntered() {

			// Any open menu is closed first, since the one shared instance is replaced.
			if (_menu != null) {
				_menu.stopHidePopupTimer();
				_menu.hidePopup();

			}

			if (_section != null) {

				_menu = new FxDropMenu(_section);

				// With one item or none the menu is not shown and the shared reference is cleared.
				if (_menu.getMenuItemCount() > 1) {
					Point loc = new Point(getX(), getY());

					SwingUtilities.convertPointToScreen(loc, getParent());
					// The popup opens just below the button. For a button at (10,20) in a parent
					// at screen (100,200) with height 32, it opens at (110,252).
					int y = (int) loc.getY() + getHeight();
					int x = (int) loc.getX();

					_menu.showPopup(x, y, FxSectionButton.this);
				} else {
					// dont show the section menu if the sectionmenu has only
					// one item.
					_menu = null;

				}
			}

		}

	}

	private Shape getButtonBounds() {
		return SwingUtilities.getLocalBounds(this);

	}

}

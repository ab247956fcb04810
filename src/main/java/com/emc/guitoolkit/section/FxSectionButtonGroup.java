package com.emc.guitoolkit.section;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The FxSectionButtonGroup class represents a group of FxSectionButtons that
 * are to be used in a toolbar. Use this class to create a group of buttons that
 * are associated with a set of FxSection objects. Buttons are matched to
 * sections by their localized display text.
 */

public class FxSectionButtonGroup implements ActionListener {

	protected List<FxSectionButton> _buttons = new ArrayList<FxSectionButton>();
	protected FxSectionButton _currentSelectedButton = null;

	protected Vector<ActionListener> _actionListeners = new Vector<ActionListener>();

	protected FxSectionButtonGroup() {
	}

	/**
	 * Null and duplicate listeners are ignored, so each listener is notified once per action.
	 */
	public void addActionListener(ActionListener l) {

		if (l == null || _actionListeners.contains(l))
			return;
		_actionListeners.add(l);
	}

	/**
	 * Retrieves a button from the group based on a display text comparison
	 * 
	 * @param section
	 *            The section whose localized text is compared to the buttons
	 * @return The button with the same text as the section, or null
	 *         if the button is not found in the group
	 */

	public FxSectionButton getButton(IFxSection section) {
		FxSectionButton rButton = null;

		if (section != null) {
			int index = getIndex(section);

			if (index > -1) {
				rButton = _buttons.get(index);
			}
		}
		return rButton;
	}

	public List<FxSectionButton> getButtons() {
		return _buttons;
	}

	/**
	 * method used to add an FxSectionButton to the internal section button
	 * group. Returns a reference to the section button that was created.
	 * 
	 * @param section
	 *            IFxSection
	 * @return FxSectionButton
	 */
	public FxSectionButton addButton(IFxSection section) {

		FxSectionButton rValue = null;

		if (section != null) {
			rValue = new FxSectionButton(section);
			rValue.addActionListener(this);
			rValue.initialize();
			_buttons.add(rValue);
		}

		return rValue;
	}

	public int getIndex(IFxSection section) {
		int rIdx = -1;

		if (section != null) {

			int nSize = _buttons.size();

			for (int idx = 0; idx < nSize; idx++) {
				if (_buttons.get(idx).getText().equals(section.getDisplayBuilder().getLocalizedText())) {
					rIdx = idx;
					break;
				}
			}
		}
		return rIdx;
	}

	/**
	 * Cleans the group of buttons. Clears all attached events and removes the
	 * instantiated button objects from memory.
	 */

	public void cleanButtons() {
		_currentSelectedButton = null;
		for (int i = 0; i < _buttons.size(); i++) {
			// Each button is uninitialized and detached before the list is cleared, so no button
			// keeps calling back into this group.
			FxSectionButton button = _buttons.get(i);
			button.unInitialize();
			button.removeActionListener(this);
		}
		_buttons.clear();
	}

	/**
	 * Disposes of the buttongroup instance by removing all buttons and
	 * listeners.
	 */

	public void unInitialize() {
		cleanButtons();
		_actionListeners.clear();
	}

	/**
	 * Sets the button of the given section as selected and deselects the
	 * previously selected button.
	 * 
	 * @param section
	 *            The section of the button to be set to isSelected = true.
	 */
	protected void setSelected(IFxSection section) {

		if (section != null) {
			if (_currentSelectedButton != null)
				_currentSelectedButton.setAsSelected(false);

			FxSectionButton button = getButton(section);

			if (button != null) {
				_currentSelectedButton = button;
				_currentSelectedButton.setAsSelected(true);
			}
		}
	}

	public FxSectionButton getSelectedButton() {
		return _currentSelectedButton;
	}

	public void actionPerformed(ActionEvent evt) {

		// Notify a snapshot of the listeners
		Object[] listeners = _actionListeners.toArray();

		for (int i = 0; i < listeners.length; i++) {
			((ActionListener) listeners[i]).actionPerformed(evt);
		}
	}
}

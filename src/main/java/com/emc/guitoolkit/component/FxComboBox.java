package com.emc.guitoolkit.component;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The FxCombobox class enables to create default combo box based on User Interface Design.
 * 
 * 
 */
public class FxComboBox extends JComboBox {
	private Object _lastItem=null;
	/**
	 * -1 sets every display bit, so by default the renderer shows text, icon and tooltip.
	 */
	private long _lDisplayMask=-1;
	
	/**
	 * This class implemets specific ComboBox render
	 *
	 */
	private class FXComboBoxRenderer extends FxLabel implements ListCellRenderer {
		public FXComboBoxRenderer() {
			super();
		}

		@SuppressWarnings("unchecked")
		public Component getListCellRendererComponent(
				JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			setOpaque(true);
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			if (value instanceof IFxDisplayable) {
				IFxDisplayable displayable = (IFxDisplayable) value;
				applyDisplayableObject(displayable, _lDisplayMask);
				if (displayable != null) {
					IFxDisplayBuilder displayBuilder = displayable
							.getDisplayBuilder();
					if (displayBuilder != null) {
						// The tooltip is set on the combo box itself, so it shows the tooltip of
						// the most recently rendered displayable item.
						FxComboBox.this.setToolTipText(displayBuilder.getToolTip());
					}
				}
			} else if (value instanceof Icon) {
				setIcon((Icon) value);
				setText("");
				setToolTipText(null);
			} else {
				// A null value clears the text and icon from the previous cell rendered by this
				// shared renderer.
				if (value != null) {
					setText(value.toString());
					setIcon(null);
					setToolTipText(null);
				} else {
					setText("");
					setIcon(null);
				}
			}
			setBorder(BorderFactory.createEmptyBorder(2, 2, 1, 2));
			return this;
		}
	}
	
	/**
	 * The constructor of this class.
	 */
	public FxComboBox() {
		initializeView();
	}

	public FxComboBox(ComboBoxModel aModel) {
		super(aModel);
		initializeView();
	}

	public FxComboBox(final Object[] items) {
		super(items);
		initializeView();
	}

	public FxComboBox(Vector<?> items) {
		super(items);
		initializeView();
	}

	/**
	 * Set specific cell render.  
	 */
	private void initializeView() {
		setRenderer(new FXComboBoxRenderer());
	}

	public void addItems(Object[] items) {
		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
	}

	@Override
	public void setSelectedItem(Object anObject) {
		// The current selection is recorded before the change, so getPreviouslySelectedItem
		// returns the item selected before it.
		_lastItem = getSelectedItem();
		super.setSelectedItem(anObject);
	}

	@Override
	public void removeAllItems() {
		_lastItem = getSelectedItem();
		super.removeAllItems();
	}

	@Override
	public void removeItem(Object anObject) {
		// This compares by identity. The previous item is recorded only when the selected object
		// itself is removed.
		if(anObject == getSelectedItem())
		    _lastItem = getSelectedItem();
		super.removeItem(anObject);
	}

	@Override
	public void removeItemAt(int anIndex) {
		if(getItemAt(anIndex) == getSelectedItem())
			_lastItem = getSelectedItem();
		super.removeItemAt(anIndex);
	}
	
	public Object getPreviouslySelectedItem()
	{
		return _lastItem;
	}

	/**
	 * Set display mask for the component.
	 * @param lDisplayMask - mask to be set. 
	 */
	public void setDisplayMask(long lDisplayMask) {
		_lDisplayMask = lDisplayMask;
	}
	
	/**
	 * Return the current display mask, 
	 * @return the current display mask.
	 */
	public long getDisplayMask() {
		return _lDisplayMask;
	}
}

package com.emc.guitoolkit.component;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.FxButtonResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxButtonDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import org.w3c.dom.Node;

/**
 * The FxButton class defines generic button object, that takes displayable/actionable object
 * and produces a button view.
 * 
 * 
 */
public class FxButton extends JButton implements IFxOrderableActionView {

	private IFxActionHandler _actionHandler=null;
	private IFxActionSource[] _sourceObjects=null;
	private int _nSortOrder = 0;
	private ActionListener _handlerListener = null;
	
	/**
	 * The constructor of this class.
	 */
	public FxButton() {
	}

	public FxButton(Icon icon) {
		super(icon);
	}
	
	/**
	 * Creates FxButton from xml node.
	 */
	public FxButton(Node node) throws Exception {
		// This delegates with mask -1, which has every bit set, so text, icon and tooltip are all
		// applied from the node.
		this(new FxButtonResourceDisplayBuilder(node));
		IFxActionHandler handler=FxDefaultActionHandler.getActionHandler(node);
		_nSortOrder = FxXMLLoader.getAttributeValueAsInt(node, "sortorder", 0);
		setName(FxXMLLoader.getAttributeValue(node, "UIDName"));
		setActionHandler(handler);
		setMnemonic(node, this);	
		
	}

	public FxButton(FxActionInformation info) {
		this((IFxDisplayable)info);
		if (info!=null)
			setActionHandler(info.getActionHandler());
	}

	public FxButton(IFxDisplayable info) {
		// -1 sets every mask bit, so text, icon and tooltip are all applied.
		this(info, -1);
	}
	
	public FxButton(IFxDisplayable info, long displayMask) {
		if (info==null)
			throw new IllegalArgumentException();
		applyDisplayableObject(info, displayMask);
		
	}

	public FxButton(String text) {
		super(text);
	}

	public FxButton(Action a) {
		super(a);
	}

	public FxButton(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * This method returns list of buttons based on xml descriptor.
	 * 
	 * @param node
	 *            - the xml descriptor of the buttons.
	 * @return buttons.
	 * @throws Exception
	 */
	public static List<AbstractButton> getButtons(Node node) throws Exception {
		return FxXMLLoader.getObjects(node,
				"button", AbstractButton.class,
				FxButton.class);
	}

	public static List<IFxOrderableActionView> getOrderableButtons(Node node)
			throws Exception {
		return FxXMLLoader.getObjects(node,
				"button", IFxOrderableActionView.class,
				FxButton.class);
	}

	public void setMnemonic(String mnemonic) {
		setMnemonic(mnemonic, this);
	}

	public void applyDisplayableObject(IFxDisplayable info, long mask) {
		applyDisplayableObject(this, info, mask);
	}

	public static void applyDisplayableObject(AbstractButton button,
			IFxDisplayable info, long mask) {
		IFxDisplayBuilder builder = info.getDisplayBuilder();
		if (builder != null) {
			// 4 = text
			if ((mask & 4L) > 0) {
				String strName = builder.getLocalizedText();
				if (strName != null)
					button.setText(strName);
			}
			// 1 = icon
			if ((mask & 1L) > 0) {
				Icon icon = builder.getIcon();
				if (icon != null) {
					button.setIcon(icon);
					// The normal icon also serves as the selected icon, unless the builder
					// supplies its own selected icon.
					button.setSelectedIcon(icon);
				}
				if (builder instanceof IFxButtonDisplayBuilder) {
					// Check for selected icon
					Icon selectedIcon = ((IFxButtonDisplayBuilder) builder)
							.getSelectedIcon();
					if (selectedIcon != null)
						button.setSelectedIcon(selectedIcon);
				}
			}
			// 2 = tooltip
			if ((mask & 2L) > 0) {
				String strTooltip = builder.getToolTip();
				if (strTooltip != null)
					button.setToolTipText(strTooltip);
			}
		}
	}

	public static void setMnemonic(String mnemonic, AbstractButton button) {
		if (mnemonic != null) {
			mnemonic = mnemonic.trim();
			// A single character is used as is. A "0x" prefix is read as hex, so "0x41" gives 65.
			// Otherwise the first character is used. A string that is blank after trimming sets no mnemonic.
			if (mnemonic.length() == 1)
				button.setMnemonic(mnemonic.charAt(0));
			else if (mnemonic.startsWith("0x")) {
				String strHex = mnemonic.replaceFirst("0x", "");
				try {
					button.setMnemonic(Integer.parseInt(strHex, 16));
				} catch (Exception e) {
					FxCoreLogManager.getCoreLogger(
							"com.emc.guitoolkit.component.FxButton")
							.exception(e);
				}
			} else if (mnemonic.length() > 0)
				button.setMnemonic(mnemonic.charAt(0));
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.component.IFxOrderableActionView#getActionHandler()
	 */
	public IFxActionHandler getActionHandler() {
		return _actionHandler;
	}
	
	/**
	 * The method takes accelerator key from xml node.
	 * The attribute names a resource bundle key whose value is either
	 * a single character or a hex code.
	 * 
	 * @param node - xml node
	 * @param button - target button.
	 */
	public static void setMnemonic(Node node, AbstractButton button) {
		String mnemonic = FxXMLLoader.getAttributeValue(node,
				"Mnemonic");
		if (mnemonic != null) {
			FxResourceBundle bundle = FxResourceBundle
					.getBundle(FxResourceDisplayBuilder.getBundleName(node));
			if (bundle != null) {
				// The attribute value is a bundle key. The mnemonic itself is read from the bundle
				// named by the node.
				mnemonic = bundle.getString(mnemonic.trim());
				setMnemonic(mnemonic, button);
			}
		}
	}
	
	public void initialize() {
		// The handler must be set before initialize. With no handler at that time, no listener is
		// attached. The handler field is read on each click.
		if (_actionHandler != null) {
			_handlerListener = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					_actionHandler.performAction(getSourceObjects());
				}
			};
			// Each initialize adds a new listener, and unInitialize removes only the latest one,
			// so the two calls must stay paired.
			addActionListener(_handlerListener);
			applyDisplayMask(_actionHandler.getDisplayEffectMask(getSourceObjects()));
		} else {
			// Without a handler the button is always shown and enabled.
			setVisible(true);
			setEnabled(true);
		}
	}
	
	public void unInitialize() {
		if (_handlerListener != null)
			removeActionListener(_handlerListener);
	}

	/**
	 * @param actionHandler
	 */
	public void setActionHandler(IFxActionHandler actionHandler) {
		_actionHandler=actionHandler;
	}


	/**
	 * Applies visibility (flag 2) and enabled state (flag 1) from the mask.
	 */
	public void applyDisplayMask(int nDisplayMask) {
		setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, nDisplayMask));
		setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, nDisplayMask));
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.component.IFxOrderableActionView#setSourceObjects(com.emc.guitoolkit.action.IFxActionSource[])
	 */
	public void setSourceObjects(IFxActionSource[] actionSources) {
		_sourceObjects=actionSources;
	}

	/**
	 * @return the source objects passed to the action handler.
	 */
	public IFxActionSource[] getSourceObjects() {
		return _sourceObjects;
	}
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.component.IFxOrderableActionView#getSortOrder()
	 */
	public int getSortOrder() {
		return _nSortOrder;
	}
	
	/**
	 * The method that assigns sort order.
	 * @param nSortOrder
	 */
	 public void setSortOrder(int nSortOrder) {
		 _nSortOrder=nSortOrder;
	 }
	 
	 @Override
	 public String toString() {
		 // Returns the button text, which may be null.
		 return getText();
	 }
}

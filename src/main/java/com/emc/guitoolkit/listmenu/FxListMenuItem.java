package com.emc.guitoolkit.listmenu;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * FxListMenuItem.<br>
 * An list menu item that contains an icon, title, and description.<br>
 * 
 * <p>
 * The FxListMenuItem class is the basis for the FxSmallListMenuItem class.<br>
 */
public abstract class FxListMenuItem extends FxPanel implements
		IFxOrderableView {

	/**
	 * The three labels exist in both constructors. The setters and getters below pass straight
	 * through to them, so they must not be null before any of those calls.
	 */
	protected FxLabel _iconLabel = null;
	protected FxLabel _titleLabel = null;
	protected FxLabel _descriptionLabel = null;
	protected String _tooltip = null;
	/**
	 * Shared by all items and shown while the mouse is over an item.
	 */
	protected static final Cursor handCursor = Cursor
			.getPredefinedCursor(Cursor.HAND_CURSOR);
	private String _strListMenuItemId = null;
	protected IFxActionHandler _actionHandler = null;
	private IFxActionSource[] _sourceObjects = null;
	private Cursor _cursor = null;
	/**
	 * Null until rules are read from XML or addRules runs. Null or empty means validateRules
	 * returns true.
	 */
	private Collection<IFxRule> _rulesValidatorList = null;
	private int _nSortOrder = 0;
	private MouseListener _mouseListener = null;

	/**
	 * The action handler stays null here, so setDisplayEffect shows and enables the item and
	 * handleClick does nothing until setActionHandler is called.
	 */
	public FxListMenuItem() {
		super();
		_iconLabel = new FxLabel();
		_titleLabel = new FxLabel();
		_descriptionLabel = new FxLabel();
		_tooltip = "";
	}

	/**
	 * Constructor of FxListMenuItem using domNode in XML
	 * <p>
	 * 
	 * @param domNode
	 *            Node : A dom Node.
	 * @throws Exception
	 */
	public FxListMenuItem(final Node domNode) throws Exception {
		super();
		if (domNode == null) {
			throw new IllegalArgumentException(
					"FxListMenuItem constructor: domNode can not be null");
		}
		// This constructor does not call the no-arg one, so setComponents must create the labels
		// itself.
		setComponents(domNode);
	}

	/**
	 * This method gets all FxOrderableView list menu items object from XML
	 * document under the specified Node.
	 * <p>
	 * 
	 * @param domNode
	 *            The Node.
	 * @return A list of FxOrderableView.
	 * @throws Exception
	 */
	public static List<IFxOrderableView> getListMenuItems(final Node domNode)
			throws Exception {
		return FxXMLLoader.getObjects(domNode, "listmenuitem",
				IFxOrderableView.class);
	}

	/**
	 * Returns the identifier of the list menu item
	 * 
	 * @return List Menu Item id.
	 */
	public String getListMenuItemId() {
		return _strListMenuItemId;
	}

	/**
	 * Sets the identifier of the list menu item
	 * 
	 * @param strListMenuItemId
	 *            The String list menu item id.
	 */
	public void setListMenuItemId(final String strListMenuItemId) {
		_strListMenuItemId = strListMenuItemId;
	}

	/**
	 * Sets icon for list menu item
	 * 
	 * @param icon
	 *            Icon for list menu item
	 */
	public void setIcon(final Icon icon) {
		_iconLabel.setIcon(icon);
	}

	/**
	 * Gets icon from list menu item
	 */
	public Icon getIcon() {
		return _iconLabel.getIcon();
	}

	/**
	 * Sets title text for list menu item
	 * 
	 * @param title
	 *            Title text for list menu item
	 */
	public void setTitle(final String title) {
		_titleLabel.setText(title);
	}

	/**
	 * Gets title text for list menu item
	 */
	public String getTitle() {
		return _titleLabel.getText();
	}

	/**
	 * Sets description text for list menu item
	 * 
	 * @param description
	 *            Description text for list menu item
	 */
	public void setDescription(final String description) {
		_descriptionLabel.setText(description);
	}

	/**
	 * Gets description text from list menu item
	 */
	public String getDescription() {
		return _descriptionLabel.getText();
	}

	/**
	 * Sets the tooltip text for list menu item
	 * 
	 * @param tooltip
	 *            Tooltip text for the list menu item
	 */
	public void setTooltip(final String tooltip) {
		_tooltip = tooltip;
	}

	/**
	 * Gets tooltip text from list menu item
	 * 
	 * @return Tooltip text for list menu item
	 */
	public String getTooltip() {
		return _tooltip;
	}

	/**
	 * Method to set the order in which the element must be laid out inside the
	 * container with respect to the other elements inside that container.
	 * 
	 * @param sortOrder
	 *            the order in which the element must be laid out.
	 */
	@Override
	public void setSortOrder(final int sortOrder) {
		_nSortOrder = sortOrder;
	}

	/**
	 * Gets the order in which the element must be laid out inside the container
	 * with respect to the other elements.
	 */
	@Override
	public int getSortOrder() {
		return _nSortOrder;
	}

	/**
	 * Set visibility and enablement of list menu items
	 */
	@Override
	public abstract void initialize();

	/**
	 * Place holder for removing any listener for the FxListMenuItem
	 */
	@Override
	public abstract void unInitialize();

	/**
	 * Sets the source objects passed to the action handler
	 * 
	 * @param sources
	 *            The source objects array
	 */
	public void setSourceObjects(final IFxActionSource[] sources) {
		_sourceObjects = sources;
	}

	/**
	 * Gets the source objects passed to the action handler
	 * 
	 * @return The source objects array
	 */
	public IFxActionSource[] getSourceObjects() {
		return _sourceObjects;
	}

	/**
	 * Handles the click event and calls the appropriate action handler
	 */
	public void handleClick() {
		// A disabled item, or one without a handler, ignores the click.
		if (isEnabled() && _actionHandler != null) {
			_actionHandler.performAction(getSourceObjects());
		}
	}

	/**
	 * This method should be used with care as it also enables/disables the
	 * labels. Sets the whether or not this component is enabled
	 * 
	 * @param bEnabled
	 *            True to enable, False to disable
	 */
	@Override
	public void setEnabled(final boolean bEnabled) {
		super.setEnabled(bEnabled);
		_iconLabel.setEnabled(bEnabled);
		_titleLabel.setEnabled(bEnabled);
		_descriptionLabel.setEnabled(bEnabled);

		// The enabled colour is set first so that enabling again after a disable restores it.
		_descriptionLabel.setForeground(UIManager
				.getColor("Label.enabledForeground"));
		if (!bEnabled) {
			_descriptionLabel.setForeground(UIManager
					.getColor("Label.disabledForeground"));
		}
	}

	/**
	 * Sets the action handler of the list menu item; a default handler is
	 * used when null is given
	 * 
	 * @param actionHandler
	 *            IFxActionHandler
	 */
	public void setActionHandler(final IFxActionHandler actionHandler) {
		// A null argument becomes a default handler, so after any call here _actionHandler is not
		// null.
		if (actionHandler != null) {
			_actionHandler = actionHandler;
		} else {
			_actionHandler = new FxDefaultActionHandler();
		}
	}

	/**
	 * Gets the IFxActionHandler of the list menu
	 * 
	 * @return IFxActionHandler
	 */
	protected IFxActionHandler getActionHandler() {
		return _actionHandler;
	}

	/**
	 * Method that interacts with the action handler and tells the item if it
	 * should be enabled or visible
	 */
	protected void setDisplayEffect() {
		if (_actionHandler != null) {
			// If a rule fails, the handler is not asked and a mask of 0 is used for both checks.
			int mask = 0;
			if (validateRules()) {
				mask = _actionHandler.getDisplayEffectMask(getSourceObjects());
			}
			// Bit value 2 of the mask drives visibility and 1 drives enablement.
			setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, mask));
			setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, mask));
		} else {
			// With no handler the item is always visible and enabled, whatever the rules say.
			setVisible(true);
			setEnabled(true);
		}
	}

	/**
	 * Initialize mouse pressed listener
	 */
	protected void setupMouseListener() {
		// The cursor is captured before the hand cursor is ever set, so mouseExited restores the
		// component's own cursor.
		_cursor = this.getCursor();
		_mouseListener = new MouseListener() {
			@Override
			public void mouseClicked(final MouseEvent e) {

			}

			@Override
			public void mouseEntered(final MouseEvent e) {
				setCursor(handCursor);
			}

			@Override
			public void mouseExited(final MouseEvent e) {
				setCursor(_cursor);
			}

			// The action fires on press; mouseClicked is empty, so a press-and-drag still triggers
			// it.
			@Override
			public void mousePressed(final MouseEvent e) {
				handleClick();
			}

			@Override
			public void mouseReleased(final MouseEvent e) {

			}
		};
		// Only the latest listener is kept in _mouseListener, so call this once for each
		// removeMouseListener, or earlier listeners stay attached.
		addMouseListener(_mouseListener);
	}

	/**
	 * Remove mouse pressed listener
	 */
	protected void removeMouseListener() {
		// Does nothing if setupMouseListener never ran.
		if (_mouseListener != null) {
			removeMouseListener(_mouseListener);
		}
	}

	/**
	 * Helper method to load the rules and create the ActionHandler of the list
	 * menu item from the node
	 * 
	 * @param domNode
	 *            The domNode containing the ActionHandler information
	 */
	private void createActionHandler(final Node domNode) throws Exception {
		// Replaces any earlier rule list with the rules found under the node.
		_rulesValidatorList = FxXMLLoader.getObjects(domNode, "rule",
				IFxRule.class);
		IFxActionHandler actionHandler = FxDefaultActionHandler
				.getActionHandler(domNode);
		setActionHandler(actionHandler);
	}

	/**
	 * Sets the components of the list menu item
	 * <p>
	 * 
	 * @param domNode
	 *            The dom Node.
	 * @throws Exception
	 */
	private void setComponents(final Node domNode) throws Exception {
		// Read from the "Id" attribute of the node.
		_strListMenuItemId = FxXMLLoader.getAttributeValue(domNode, "Id");

		FxResourceDisplayBuilder displayBuilder = new FxResourceDisplayBuilder(
				domNode);
		// Must come before the setters below, which write into these labels.
		_iconLabel = new FxLabel();
		_titleLabel = new FxLabel();
		_descriptionLabel = new FxLabel();

		setIcon(displayBuilder.getIcon());
		setTitle(displayBuilder.getLocalizedName());
		setDescription(displayBuilder.getLocalizedText());
		setTooltip(displayBuilder.getToolTip());

		// An item without a sortorder attribute gets 0.
		_nSortOrder = FxXMLLoader
				.getAttributeValueAsInt(domNode, "sortorder", 0);
		createActionHandler(domNode);
	}

	@Override
	public void setName(final String strName) {
		super.setName(strName);
		// A null name leaves the label names as they were.
		if (strName != null) {
			_iconLabel.setName(strName + "_iconLabel");
			_titleLabel.setName(strName + "_titleLabel");
			_descriptionLabel.setName(strName + "_descriptionLabel");
		}
	}

	/**
	 * Add rules objects to the rule list
	 * 
	 * @param rules
	 *            An array of IFxRule
	 */
	public void addRules(final IFxRule[] rules) {
		// The list is created lazily so that adding rules works on items built without XML.
		if (_rulesValidatorList == null) {
			_rulesValidatorList = new ArrayList<IFxRule>();
		}
		if ((rules != null) && (rules.length > 0)) {
			_rulesValidatorList.addAll(Arrays.asList(rules));
		}
	}

	/**
	 * Remove a rule
	 * 
	 * @param rule
	 *            A single IFxRule
	 */
	public void removeRule(final IFxRule rule) {
		if (_rulesValidatorList != null) {
			_rulesValidatorList.remove(rule);
		}
	}

	/**
	 * Gets the rules object for the list menu item
	 * 
	 * @return An array of IFxRule
	 */
	public IFxRule[] getRuleObjects() {
		// Returns null, not an empty array, when there are no rules.
		IFxRule[] rulesArray = null;
		if ((_rulesValidatorList != null) && (_rulesValidatorList.size() > 0)) {
			rulesArray = new IFxRule[_rulesValidatorList.size()];
			_rulesValidatorList.toArray(rulesArray);
		}
		return rulesArray;
	}

	/**
	 * Validates the rules of the list menu item
	 * 
	 * @return True of false the rules passed validation
	 */
	protected boolean validateRules() {
		boolean bValidRules = true;
		if ((_rulesValidatorList != null) && (_rulesValidatorList.size() > 0)) {
			// Entries that are not IFxRule are skipped; the first failing rule ends the check.
			for (Iterator iter = _rulesValidatorList.iterator(); iter.hasNext();) {
				Object ruleObj = iter.next();
				if ((ruleObj instanceof IFxRule)
						&& (((IFxRule) ruleObj).validateRules() == false)) {
					bValidRules = false;
					break;
				}
			}
		}
		return bValidRules;
	}
}

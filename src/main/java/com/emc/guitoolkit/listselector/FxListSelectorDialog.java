/*
 * Shows a list selector in a dialog, with optional list-name and description text fields. The
 * dialog is built either from a table model plus a load callback, or from an XML node whose
 * attributes are used as keys into a resource bundle. initialize() arranges the selector and the
 * fields in one grid-bag column, with the selector above or below them depending on the location
 * setting, and unInitialize() lets them go again. The OK, Refresh, Apply and Help presses are
 * first offered to an optional handler, which can stop the default behaviour. getSelectedRows()
 * reads its result from the selector's selected-table model.
 */
package com.emc.guitoolkit.listselector;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

public class FxListSelectorDialog extends FxDialogView implements IFxActionHandler, IFxHasHelpSupport {

    /**
     * Programmatic construction: the selector is built straight from the given model and callback,
     * and the stored mask value 11 is handed to the button panel. No title, icon or handler is
     * set, so getImage() returns null until setImageIcon is called.
     */
    public FxListSelectorDialog(FxDefaultTableModel availableTableModel, IFxSelectListLoadedCallBack loadedCallBack) throws Exception {
        // create the list selector
        _listSelector = new FxListSelector(availableTableModel, loadedCallBack);

        // default buttons
        _nButtonMask = 11;
        getButtonPanel().setButtonMask(_nButtonMask);
    }

    /**
     * super(domNode) runs first. Each attribute value read below is a key, not display text: it is
     * resolved through the bundle named by the node. The second argument to getString is "" for
     * the text fields and "top" for the location.
     */
    public FxListSelectorDialog(Node domNode) throws Exception {
        super(domNode);
        // create the list selector
        _listSelector = FxListSelector.getListSelectorPane(domNode);

        FxResourceBundle bundle = FxResourceBundle.getBundle(FxResourceDisplayBuilder.getBundleName(domNode));
        String xmlValue;

        // list name 
        xmlValue = FxXMLLoader.getAttributeValue(domNode, XML_ATTR_LIST_NAME);
        setListName(bundle.getString(xmlValue, ""));

        // list name label
        xmlValue = FxXMLLoader.getAttributeValue(domNode, XML_ATTR_LIST_NAME_LABEL);
        setListNameLabel(bundle.getString(xmlValue, ""));

        // list description
        xmlValue = FxXMLLoader.getAttributeValue(domNode, XML_ATTR_LIST_DESCRIPTION);
        setListDescription(bundle.getString(xmlValue, ""));

        // list description label
        xmlValue = FxXMLLoader.getAttributeValue(domNode, XML_ATTR_LIST_DESCRIPTION_LABEL);
        setListDescriptionLabel(bundle.getString(xmlValue, ""));

		// get the list selection location, default at top
        xmlValue = FxXMLLoader.getAttributeValue(domNode, XML_ATTR_LIST_SECTOR_LOCATION);
        // The location is also resolved through the bundle. initialize() compares it with "top"
        // ignoring case, and any other value places the selector below the text fields.
        setListSelectorLocation(bundle.getString(xmlValue, LIST_LOCATION_TOP));

        // <onButtonPressedCallBack> tag
        Node onButtonPressedNode = FxXMLLoader.getChildNodeByTagName(domNode, XML_ATTR_ON_BUTTON_PRESSED_CALLBACK);
        // The child element is optional. Without it _onButtonPressed stays null and every button
        // override falls straight through to the superclass.
        if (onButtonPressedNode != null) {
            _onButtonPressed = FxXMLLoader.createObject(onButtonPressedNode,
                    IFxListSelectorDialogActionHandler.class,
                    null);
        }

        // Display builder, sets title, image icon
        FxResourceDisplayBuilder displayBuilder = new FxResourceDisplayBuilder(domNode);
        // Only an ImageIcon is kept. Any other Icon type leaves _imageIcon unchanged, so
        // getImage() may still return null.
        if (displayBuilder.getIcon() instanceof ImageIcon) {
            setImageIcon((ImageIcon) displayBuilder.getIcon());
        }
        setTitle(displayBuilder.getLocalizedText());
    }

    //
    // methods
    //
    public static FxListSelectorDialog getListSelectorPane(Node domNode) throws Exception {
        // Obtains the dialog through FxXMLLoader under the "listselector" name, passing this class
        // as both class arguments.
        return FxXMLLoader.getObject(domNode,
	        "listselector",
                FxListSelectorDialog.class, FxListSelectorDialog.class);
    }

    // icon
    public void setImageIcon(ImageIcon imageIcon) {
        _imageIcon = imageIcon;
    }

    public ImageIcon getImageIcon() {
        return _imageIcon;
    }

    /**
     * Null-safe: with no icon set, this returns null, and performAction passes that null to
     * showModalContainer.
     */
    public Image getImage() {
        return (null == _imageIcon) ? null : _imageIcon.getImage();
    }

    // dialog title
    public void setTitle(String title) {
        // Overrides the inherited title setter to store the text in this class's own field.
        // getTitle() and performAction read that field.
        _title = title;
    }

    public String getTitle() {
        return _title;
    }

    /**
     * A null or empty label means initialize() builds no name row, so this must be set before
     * initialize() to take effect.
     */
    public void setListNameLabel(String labelListName) {
        _listNameLabel = labelListName;
    }

    /**
     * Same rule as the name label: a null or empty value suppresses the description row at the
     * next initialize().
     */
    public void setListDescriptionLabel(String labelListDescription) {
        _listDescriptionLabel = labelListDescription;
    }

    /**
     * Sets only the initial text of the name field. Later edits are read back through
     * getListName(), not through this field.
     */
    public void setListName(String defaultListName) {
        _listName = defaultListName;
    }

    /**
     * Reads the live text field. It returns "" before initialize(), after unInitialize(), or when
     * no name label was set, because the field is null in each of those cases.
     */
    public String getListName() {
        String listName = "";

        if (_listNameTextField != null)
            listName = _listNameTextField.getText();

        return listName;
    }

    public void setListDescription(String defaultListDesc) {
        _listDescription = defaultListDesc;
    }

    /**
     * Takes effect only at the next initialize(), which is where the value is compared.
     */
    public void setListSelectorLocation(String listSelectorLocation) {
        _listSelectorLocation = listSelectorLocation;
    }

    public FxListSelector getListSelector() {
        return _listSelector;
    }

    /**
     * One GridBagConstraints object is reused for every row, so weighty is reset after the
     * selector row to keep only the selector stretching vertically. Example with a top location
     * and both labels set: selector at row 0, name at row 1, description at row 2. With another
     * location: name at row 0, description at row 1, selector at row 2.
     */
    public void initialize() {
        super.initialize();

        // create the controls
        FxPanel displayPanel = new FxPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        displayPanel.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 20));

        // init the list selector
        _listSelector.initialize();

        gbc.gridy = 0; // row 0
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;


        // Top placement: the selector takes the stretchable row 0, and gridy moves to 1 for
        // whatever follows.
        if (_listSelectorLocation.equalsIgnoreCase(LIST_LOCATION_TOP)) {
            gbc.weighty = 1.0;
            displayPanel.add(_listSelector, gbc);
            gbc.gridy++;
        }


        // name
        if ((null != _listNameLabel) && (!_listNameLabel.isEmpty())) {
            _listNameTextField = new FxTextField(_listName);
            _listNameTextField.setName("FxListSelectorDialogListName");
            FxLabel jTextfieldLabel = new FxLabel(_listNameLabel);
            jTextfieldLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
            jTextfieldLabel.setLabelFor(_listNameTextField);


            FxPanel namePanel = new FxPanel(new BorderLayout());
            namePanel.add(jTextfieldLabel, BorderLayout.WEST);
            namePanel.add(_listNameTextField, BorderLayout.CENTER);
            // The top inset is 0 when the selector sits directly above this row, and 5 when this
            // is the first row.
            namePanel.setBorder(BorderFactory.createEmptyBorder(_listSelectorLocation.equalsIgnoreCase(LIST_LOCATION_TOP) ? 0 : 5, 5, 5, 5));

            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            displayPanel.add(namePanel, gbc);
        }

        // description
        if ((null != _listDescriptionLabel) && (!_listDescriptionLabel.isEmpty())) {
            _listDescriptionTextField = new FxTextField(_listDescription);
            _listDescriptionTextField.setName("FxListSelectorDialogListDescription");
            FxLabel jTextfieldLabel = new FxLabel(_listDescriptionLabel);
            jTextfieldLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
            jTextfieldLabel.setLabelFor(_listDescriptionTextField);

            FxPanel descriptionPanel = new FxPanel(new BorderLayout());
            descriptionPanel.add(jTextfieldLabel, BorderLayout.WEST);
            descriptionPanel.add(_listDescriptionTextField, BorderLayout.CENTER);
            descriptionPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            // add the descriptionPanel as next row
            gbc.gridy++;
            gbc.weighty = 0.0;

            displayPanel.add(descriptionPanel, gbc);
        }

        // Bottom placement: the selector goes one row after the last text row and takes all the
        // spare vertical space. If neither label is set, it lands at row 1 and row 0 stays empty.
        if (!_listSelectorLocation.equalsIgnoreCase(LIST_LOCATION_TOP)) {
            gbc.gridy++;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            displayPanel.add(_listSelector, gbc);
        }

        // add the displayPanel to the dialog
        displayPanel.setPreferredSize(new Dimension(800, 525));
        add(displayPanel, BorderLayout.CENTER);
    }

    /**
     * The text fields are dropped so that getListName() returns "" afterwards. A later
     * initialize() creates fresh fields seeded from _listName and _listDescription.
     */
    public void unInitialize() {
        super.unInitialize();

        // uninit the list selector
        _listSelector.unInitialize();

        _listNameTextField = null;
        _listDescriptionTextField = null;
    }

    //
    // IFxActionHandler implementation
    //

    public void performAction(IFxActionSource[] source) {
        // show the dialog
        showModalContainer(getTitle(), getImage());
    }

    /**
     * Always returns the constant 3, whatever sources are passed.
     */
    public int getDisplayEffectMask(IFxActionSource[] sources) {
        return 3;
    }

    //
    // Overidde's of button presses so we can intercept
    //
    @Override
    public void onOkButton() {
        // A non-null handler is asked first with the OK code 1. A true return consumes the press,
        // and false runs the default OK handling.
        if (_onButtonPressed != null) {
            // let context decide how to handle the action
            if (!_onButtonPressed.onButtonPressed(1, this))
                super.onOkButton();
        } else
            super.onOkButton();
    }

    /**
     * Same interception pattern with the code 16: the default refresh runs unless the handler
     * returns true.
     */
    @Override
    public void onRefreshButton() {
        if (_onButtonPressed != null) {
            // let context decide how to handle the action
            if (!_onButtonPressed.onButtonPressed(16, this))
                super.onRefreshButton();
        } else
            super.onRefreshButton();
    }

    /**
     * Same interception pattern with the code 4 for Apply.
     */
    @Override
    public void onApplyButton() {
        if (_onButtonPressed != null) {
            // let context decide how to handle the action
            if (!_onButtonPressed.onButtonPressed(4, this))
                super.onApplyButton();
        } else
            super.onApplyButton();
    }

    /**
     * Same interception pattern with the code 8 for Help.
     */
    @Override
    public void onHelpButton() {
        if (_onButtonPressed != null) {
            // let context decide how to handle the action
            if (!_onButtonPressed.onButtonPressed(8, this))
                super.onHelpButton();
        } else
            super.onHelpButton();
    }

    /**
     * Returns the list of selected rows from the selector
     */
    public ArrayList<FxTableRow> getSelectedRows() {
        // A new list is built on each call, in the selected model's row order. It is empty when
        // nothing is selected, and adding to or removing from it leaves the model untouched.
        ArrayList<FxTableRow> selectedRows = new ArrayList<FxTableRow>();
        int selectedRowCount = _listSelector.getSelectedTableModel().getRowCount();
        for (int row = 0; row < selectedRowCount; row++) {
            selectedRows.add(_listSelector.getSelectedTableModel().getRowAt(row));
        }
        return selectedRows;
    }

    // local data

    private FxListSelector _listSelector;
    private static final String LIST_LOCATION_TOP = "top";
    /**
     * Defaults to "top", so a dialog built without XML keeps the selector above the text fields.
     */
    private String _listSelectorLocation = LIST_LOCATION_TOP;
    /**
     * Empty by default, which hides the name row until a label is set.
     */
    private String _listNameLabel = "";
    private FxTextField _listNameTextField;
    private String _listName = "";
    private String _listDescriptionLabel = "";
    private FxTextField _listDescriptionTextField;
    private String _listDescription = "";
    /**
     * Assigned only in the table-model constructor.
     */
    private int _nButtonMask;
    /**
     * Optional interceptor for button presses; it is null unless the XML node supplies a callback
     * element.
     */
    private IFxListSelectorDialogActionHandler _onButtonPressed = null;
    private ImageIcon _imageIcon = null;
    private String _title = "";
    // xml attributes
    public static final String XML_ATTR_DIALOG_TITLE = "dialogTitle";
    /**
     * Attribute and child-element names read by the XML constructor.
     */
    public static final String XML_ATTR_LIST_NAME = "listName";
    public static final String XML_ATTR_LIST_NAME_LABEL = "listNameLabel";
    public static final String XML_ATTR_LIST_DESCRIPTION = "listDescription";
    public static final String XML_ATTR_LIST_DESCRIPTION_LABEL = "listDescriptionLabel";
    public static final String XML_ATTR_ON_BUTTON_PRESSED_CALLBACK = "onButtonPressedCallBack";
    public static final String XML_ATTR_LIST_SECTOR_LOCATION = "listSelectorLocation";
    public static final String XML_ATTR_BUTTONS = "buttons";
    public static final String XML_ATTR_HELP_ID = "helpID";
}

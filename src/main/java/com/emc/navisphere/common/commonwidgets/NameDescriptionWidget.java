/*
 * Builds a form panel with a one-line name field and a word-wrapped description area, each paired
 * with a label from a resource bundle. The constructor loads the bundle, applies any positive
 * name-length bounds, creates the components, then lays them out. That order matters because each
 * step reads fields set by the one before. The name-length bounds can be changed later through a
 * checked setter, and subclasses read the entered text through getters that trim it.
 */
package com.emc.navisphere.common.commonwidgets;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

/**
 * Class to display Name and Description of an object to be created.
 */
public class NameDescriptionWidget extends CommonWidget {

    protected FxLabel             _nameLabel                                                                               = null;

    protected FxLabel             _descriptionLabel                                                                        = null;

    protected FxTextField         _nameTextField                                                                           = null;

    protected FxTextArea          _descriptionArea                                                                         = null;

    private FxPanel               _labelPanel;

    private FxPanel               _textAreaPanel;

    FxScrollPane                  _textAreaScrollPane                                                                      = null;

    FxScrollPane                  _nameTextFieldScrollPane                                                                 = null;

    /**
     * The name-length bounds default to 1 and 256. The constructor replaces each one only when its
     * argument is positive, so (0, 64) gives bounds of 1 to 64. Unlike setNameLengthBounds, the
     * constructor does not compare the two values.
     */
    protected int                 _minNameLength                                                                           = 1;

    protected int                 _maxNameLength                                                                           = 256;

    private FxResourceBundle      _bundle                                                                                  = null;

    private static String         widgetsBundle = "com.emc.navisphere.common.resources.NameDescription";
    /**
     * Constructor
     * 
     * @param minLength
     *            minimum name length, used if greater than 0
     * @param maxLength
     *            maximum name length, used if greater than 0
     */
    public NameDescriptionWidget(int minLength, int maxLength) {
        // The bundle must be loaded before _createComponents runs, because that method reads the
        // label and tooltip strings from it.
        _bundle = FxResourceBundle.getBundle(widgetsBundle);
        if( minLength > 0 )
            _minNameLength = minLength;

        if( maxLength > 0 )
            _maxNameLength = maxLength;

        // Creation must come before layout, because _layoutComponents configures and adds the
        // components made here and would otherwise find null fields.
        _createComponents();

        _layoutComponents();
    }

    /**
     * Method to create the components of this class.
     */
    private void _createComponents() {
        _labelPanel = new FxPanel();
        _textAreaPanel = new FxPanel();
        _nameLabel = new FxLabel(_bundle.getString("NAME"));
        _descriptionLabel = new FxLabel(_bundle.getString("DESCRIPTION"));
        _nameTextField = new FxTextField();
        _nameTextField.setToolTipText(_bundle.getFormattedString(
                "NAME_TOOLTIP",
                new Object[] {}));

        // Three rows and ten columns set the area's preferred size before wrapping and scrolling
        // are applied.
        _descriptionArea = new FxTextArea(3, 10);
        _descriptionArea.setToolTipText(_bundle.getFormattedString(
                "DESCRIPTION_TOOLTIP",
                new Object[] {}));
    }

    /**
     * Method to layout the components in this class.
     */
    private void _layoutComponents() {
        setLayout(new BorderLayout());

        _descriptionArea.setLineWrap(true);
        _descriptionArea.setWrapStyleWord(true);
        // The description area takes this panel's font, so its text matches the panel's font and
        // not the text area's own default.
        _descriptionArea.setFont(getFont());
        _descriptionArea.setEditable(true);
        _textAreaScrollPane = new FxScrollPane(_descriptionArea);
        // With both scroll bars disabled, this pane only frames the single-line name field and
        // never scrolls it.
        _nameTextFieldScrollPane = new FxScrollPane(_nameTextField);
        _nameTextFieldScrollPane
                .setHorizontalScrollBarPolicy(FxScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        _nameTextFieldScrollPane
                .setVerticalScrollBarPolicy(FxScrollPane.VERTICAL_SCROLLBAR_NEVER);

        _labelPanel.setLayout(new BorderLayout());

        // The vertical gap of 3 separates the name field from the description area below it.
        _textAreaPanel.setLayout(new BorderLayout(0, 3));

        // The labels go in the west column, with the name label at the top and the description
        // label filling the rest, beside their fields on the right.
        _labelPanel.add(_nameLabel, BorderLayout.NORTH);
        _labelPanel.add(_descriptionLabel, BorderLayout.CENTER);
        _textAreaPanel.add(_nameTextFieldScrollPane, BorderLayout.NORTH);
        _textAreaPanel.add(_textAreaScrollPane, BorderLayout.CENTER);

        add(_labelPanel, BorderLayout.WEST);
        add(_textAreaPanel, BorderLayout.CENTER);

    }

    public void setNameLengthBounds(int minLength, int maxLength)
            throws Exception {
        // All three checks must pass, so equal bounds such as (5, 5) are rejected. When the check
        // fails, both existing bounds stay unchanged.
        if (minLength > 0 && maxLength > 0 && minLength < maxLength) {
            _minNameLength = minLength;
            _maxNameLength = maxLength;
        } else {
            throw (new Exception(
                    "Minimum and maximum length if names should be greater than 0 and maximum length should be greater than minimum length"));
        }
    }

    /**
     * Gets the trimmed description text.
     */
    protected String getUserDefinedDescription() {
        // Leading and trailing whitespace is removed, so "  disk A  " becomes "disk A" and input
        // of only spaces becomes an empty string.
        return _descriptionArea.getText().trim();
    }

    /**
     * Gets the trimmed name text.
     */
    protected String getNameText() {
        return _nameTextField.getText().trim();
    }
}

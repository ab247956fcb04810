package com.emc.navisphere.common.commonwidgets;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is a selection component between a single name or multiple name
 * types.
 *
 */
public class SingleMultipleNameWidget extends CommonWidget implements INumObjs {

    private String _objTypeNameSingular = null;

    private String _objTypeNamePlural = null;

    private FxResourceBundle _bundle = null;

    private static String widgetsBundle =
            "com.emc.navisphere.common.resources.SingleMultipleName";

    private IFxCoreLogger _logger;

    //Width of the field that holds the count or objs and the seq number
    private static int NUM_NUMERIC_FIELD_COLUMNS = 10;

    //Width of the field that holds the name
    private static int NAME_FIELD_COLUMNS = 65;

    private static int LABEL_BORDER = 5;

    /* Default value for the number of objects which can be created */
    public static int DEFAULT_MAX_OBJS = 99999999;

    /* Default value for the minimum sequence number */
    public static int DEFAULT_MIN_SEQ_NUM = 1;

    /* Default value for the maximum sequence number */
    public static int DEFAULT_MAX_SEQ_NUM = 9999999;

    /* Default value for the minimum length of the name */
    public static int DEFAULT_MIN_NAME_LENGTH = 1;

    /* Default value for the maximum length of the name */
    public static int DEFAULT_MAX_NAME_LENGTH = 256;
    
    // validation documents for numeric fields
    ValidateDocument _startingNumberDocument = null;

    ValidateDocument _numObjsDocument = null;
    
    // GUI components
    protected FxLabel _nameLabel = null;

    protected FxLabel _startNumLabel = null;

    protected FxLabel _numObjsLabel = null;

    protected FxLabel _hintLabel = null;

    protected FxTextField _nameTextField = null;

    protected FxLink _toggleLink = null;

    protected FxTextField _numObjsField = null;

    protected FxTextField _startNumField = null;

    protected FxPanel _mainPanel = null;

    protected FxPanel _namePanel = null;

    protected FxPanel _outerNamePanel = null;

    protected FxPanel _topPanel = null;

    protected FxPanel _labelPanel = null;

    protected FxPanel _numFieldsPanel = null;

    protected FxPanel _outerNumFieldsPanel = null;

    protected FxPanel _numEntryPanel = null;

    protected FxPanel _multiPanel = null;

    protected FxPanel _numObjsPanel = null;

    protected FxPanel _startNumPanel = null;

    protected FxPanel _numObjsPanelOuter = null;

    protected FxPanel _startNumPanelOuter = null;

    protected long _maxObjs = -1;

    protected int _minNameLength = -1;

    protected int _maxNameLength = -1;

    protected int _minStartingNumber = -1;

    protected int _maxStartingNumber = -1;

    /**
     * Use the default values for everything
     * @param singularName - the singular name of the type of the objects
     * @param pluralName   - the plural name of the type of the objects

     */
    public SingleMultipleNameWidget(String singularName, String pluralName) {
        super();
        _constructorHelper(singularName, pluralName, DEFAULT_MAX_OBJS,
                           DEFAULT_MIN_NAME_LENGTH, DEFAULT_MAX_NAME_LENGTH,
                           DEFAULT_MIN_SEQ_NUM, DEFAULT_MAX_SEQ_NUM);
    }

    /**
     * Tweak the defaults for this instance
     * @param singularName - the singular name of the type of the objects
     * @param pluralName   - the plural name of the type of the objects
     * @param maxObjs      - max number to create in a multiple action
     * @param minNameLength - minimum length of the name
     * @param maxNameLength - maximum length of the name
     * @param minStartingNumber - starting sequence number
     * @param maxStartingNumber - ending sequence number

     */
    public SingleMultipleNameWidget(String singularName, String pluralName,
                                    long maxObjs, int minNameLength,
                                    int maxNameLength, int minStartingNumber,
                                    int maxStartingNumber) {
        super();
        _constructorHelper(singularName, pluralName, maxObjs, minNameLength,
                           maxNameLength, minStartingNumber, maxStartingNumber);
    }

    /**
     * Every field the component helpers read must be assigned before _createComponents runs,
     * because the tooltip and link-text helpers read _maxObjs, the names and the sequence bounds.
     * The order create, lay out, initialize also matters: initializeComponents installs documents
     * on fields that must already exist.
     */
    private void _constructorHelper(String singularName, String pluralName,
                                    long maxObjs, int minNameLength,
                                    int maxNameLength, int minStartingNumber,
                                    int maxStartingNumber) {
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _bundle = FxResourceBundle.getBundle(widgetsBundle);
        _objTypeNameSingular = singularName;
        _objTypeNamePlural = pluralName;
        _maxObjs = maxObjs;
        _minNameLength = minNameLength;
        _maxNameLength = maxNameLength;
        _minStartingNumber = minStartingNumber;
        _maxStartingNumber = maxStartingNumber;
        _createComponents();
        _layoutComponents();
        // The number documents are installed only here, after layout, so the text set into them
        // fires the hint listener with the hint label already created.
        initializeComponents();
    }

    /**
     *   Create AWT components.
     */
    protected void _createComponents() {
        _nameLabel = new FxLabel(_bundle.getString("NAME"));

        _numObjsLabel = new FxLabel();
        _numObjsLabel.setText(_bundle.getFormattedString("UP_CREATE_NUM",
                                                         new Object[] { _objTypeNamePlural }));
        _startNumLabel = new FxLabel(_bundle.getString("STARTING_NUMBER"));

        _nameTextField = new FxTextField("", NAME_FIELD_COLUMNS);
        _nameTextField.getDocument().addDocumentListener(new TextActionListener());
        _nameTextField.setToolTipText(_bundle.getFormattedString("NAME_TOOLTIP",
                                                                 new Object[] { _objTypeNameSingular }));

        _toggleLink = new FxLink("");
        _setToggleLinkToolTip();
        _setToggleLinkText(true);

        _numObjsField = new FxTextField("", NUM_NUMERIC_FIELD_COLUMNS);
        _formatNumObjsToolTip();

        _startNumField = new FxTextField("", NUM_NUMERIC_FIELD_COLUMNS);
        _formatStartingNumberToolTip();

        _hintLabel = new FxLabel("");

        // containers
        _namePanel = new FxPanel();
        _outerNamePanel = new FxPanel();
        _topPanel = new FxPanel();
        _labelPanel = new FxPanel();
        _numFieldsPanel = new FxPanel();
        _numEntryPanel = new FxPanel();
        _multiPanel = new FxPanel();
        _mainPanel = new FxPanel();
        _numObjsPanel = new FxPanel();
        _startNumPanel = new FxPanel();
        _outerNumFieldsPanel = new FxPanel();
        _numObjsPanelOuter = new FxPanel();
        _startNumPanelOuter = new FxPanel();

        // Add unique action listeners
        _toggleLink.setActionHandler(new linkToggleActionHandler());
    }

    /*
     * If a max number of obj to create exists, format that to
     * include something like (value between N and M).
     */
    private void _formatNumObjsToolTip() {
        // A negative _maxObjs means no upper limit, so no range tooltip is shown.
        if (_maxObjs < 0) {
            _numObjsField.setToolTipText("");
        }
        else {
            // The tooltip lower bound is the literal 2, while the count document accepts 1.
            _numObjsField.setToolTipText(_bundle.getFormattedString("UP_CREATE_NUM_TOOLTIP",
                                                                    new Object[] { Integer.toString(2),
                                                                                   Long.toString(_maxObjs) }));
        }
    }

    /*
     * If minSequenceNumber and maxSequenceNumber are set, update
     * the tooltip for the starting number field.
     */
    private void _formatStartingNumberToolTip() {
        // whether or not to put in a tool tip message for the starting
        // number field
        if ((_minStartingNumber >= 0) && (_maxStartingNumber >= 0)) {
            Object[] values = { Integer.toString(_minStartingNumber),
                                Integer.toString(_maxStartingNumber) };

            _startNumField.setToolTipText(_bundle.getFormattedString("UP_STARTING_NUM_TOOLTIP",
                                          values));
        }
        else {
            _startNumField.setToolTipText("");
        }
    }

    /**
     * Since the toggle link has two states, depending on whether or not
     * it's acting to toggle back to a single creation mode, or a multiple
     * mode, it acts differently. Here we reset the text depending on the
     * action it will take when pressed next.
     */
    private void _setToggleLinkText(boolean multiple) {
        // A value of true means the next press switches to multiple mode, so the link offers the
        // plural form.
        if (multiple) {
            _toggleLink.setText(_bundle.getFormattedString("UP_CREATE_MULTIPLE_LINK",
                                                           new Object[] { _objTypeNamePlural }));
        }
        else {
            _toggleLink.setText(_bundle.getFormattedString("UP_CREATE_SINGLE_LINK",
                                                           new Object[] { _objTypeNameSingular }));
        }
    }

    /**
     * Depending on the number of objects that can be created we set
     * the button tooltip.  Only one might be created at a time - which
     * means the link button isn't an option.
     */
    private void _setToggleLinkToolTip() {
        // If _maxObjs is 1, we can only create one at a time, so
        // the link won't be used.  Set a tooltip to let the user
        // know why, otherwise set the normal tooltip.
        if (_maxObjs == 1) {
            _toggleLink.setToolTipText(_bundle.getFormattedString("ONLY_ONE_OBJ_TO_CREATE_TOOLTIP",
                                                                  new Object[] { _objTypeNameSingular }));
        }
        else {
            _toggleLink.setToolTipText(_bundle.getFormattedString("NORMAL_TOGGLE_TOOLTIP",
                                                                  new Object[] { _objTypeNameSingular,
                                                                                 _objTypeNamePlural }));
        }
    }

    /**
     * Layout the various AWT components.
     */
    protected void _layoutComponents() {
        this.setLayout(new BorderLayout()); // aligns the upper left

        _outerNamePanel.setLayout(new BorderLayout());
        _namePanel.setLayout(new BorderLayout());

        // the name entry box is always visible
        _topPanel.setLayout(new BorderLayout());
        _labelPanel.setLayout(new BorderLayout()); // obj and seq labels
        _numFieldsPanel.setLayout(new BorderLayout()); // obj and seq num entry
        _numEntryPanel.setLayout(new BorderLayout());

        // multiple - not always visible; visible when link is "toggled"
        _multiPanel.setLayout(new BorderLayout());
        _mainPanel.setLayout(new BorderLayout());

        _outerNamePanel.add(_nameLabel, BorderLayout.WEST);
        _namePanel.add(_nameTextField, BorderLayout.WEST);
        // An empty label in CENTER takes the extra width, so the text field at WEST keeps its
        // preferred column width. The same pattern is used for the number fields and the multi
        // panel.
        _namePanel.add(new JLabel(), BorderLayout.CENTER);
        _outerNamePanel.add(_namePanel, BorderLayout.CENTER);

        // Panels with numbers (entry boxes and labels)
        _numObjsLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
        _startNumLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
        _labelPanel.add(_numObjsLabel, BorderLayout.NORTH);
        _labelPanel.add(_startNumLabel, BorderLayout.SOUTH);
        // The padding is 5 on the top, bottom and right and none on the left, keeping the labels
        // flush with the name label above.
        Border border = BorderFactory.createEmptyBorder(LABEL_BORDER, 0,
                                                        LABEL_BORDER,
                                                        LABEL_BORDER);
        _labelPanel.setBorder(border);
        _numObjsPanel.add(_numObjsField, BorderLayout.WEST);
        _numObjsPanel.add(new JLabel(), BorderLayout.CENTER);
        _startNumPanel.add(_startNumField, BorderLayout.WEST);
        _startNumPanel.add(new JLabel(), BorderLayout.CENTER);
        _numFieldsPanel.add(_numObjsPanel, BorderLayout.NORTH);
        _numFieldsPanel.add(_startNumPanel, BorderLayout.SOUTH);

        _topPanel.add(_outerNamePanel, BorderLayout.NORTH);
        _topPanel.add(_toggleLink, BorderLayout.SOUTH);

        _numEntryPanel.add(_labelPanel, BorderLayout.WEST);
        _numEntryPanel.add(_numFieldsPanel, BorderLayout.CENTER);

        _outerNumFieldsPanel.add(_numEntryPanel, BorderLayout.WEST);

        _multiPanel.add(_outerNumFieldsPanel, BorderLayout.WEST);
        _multiPanel.add(_hintLabel, BorderLayout.SOUTH);
        _multiPanel.add(new JLabel(), BorderLayout.CENTER);

        _mainPanel.add(_topPanel, BorderLayout.NORTH);
        _mainPanel.add(_multiPanel, BorderLayout.SOUTH);
        // The visibility of _multiPanel is the mode flag: getNumObjs, getObjectNames and the
        // toggle handler all read it.
        _multiPanel.setVisible(false);

        this.add(_mainPanel, BorderLayout.NORTH);
    }

    /**
     * Configure the various AWT components and set their documents.
     */
    public void initializeComponents() {
        // Start in single name mode.
        _multiPanel.setVisible(false);

        // Always initialize documents and text.
        _setNumObjsDocument();
        _setStartingNumberDocument();

        // This runs after both documents are set, because the hint reads the starting number
        // field.
        _updateHintText();
    }

    /**
     *  Set the new value for the maximum number of objects it is possible
     *  to create.  This should generally be used internally and at
     *  creation time.
     *  @param maxObjs -  max number to be created in a multiple mode
     */
    public void setMaxObjs(long maxObjs) {
        // If _maxObjs was negative at construction, raising it here creates the count document for
        // the first time and sets the count to 2.
        _maxObjs = maxObjs;
        _formatNumObjsToolTip();
        _setNumObjsDocument();
        _setToggleLinkToolTip();
    }

    /**
     *  Set the new bounds for the starting sequence number.
     *  This should generally be used internally and at
     *  creation time.
     *  @param minNumber -  minimum range
     *  @param maxNumber -  maximum range
     */
    public void setStartingNumberBounds(int minNumber, int maxNumber) {
        _minStartingNumber = minNumber;
        _maxStartingNumber = maxNumber;
        // The document bounds are updated before the tooltip, which reads the same fields.
        _setStartingNumberDocument();
        _formatStartingNumberToolTip();
    }

    /**
     *  Set the new bounds for the name length.
     *  This should generally be used internally and at creation time.
     *  @param minLength - minimum range
     *  @param maxLength - maximum range
     */
    public void setNameLengthBounds(int minLength, int maxLength) {
        // The name field's enabled state is recomputed only by _enableIfParamsSupplied, which this
        // method does not call.
        _minNameLength = minLength;
        _maxNameLength = maxLength;
    }

    /**
     * @return -  ArrayList of Strings made up of the object names.
     */
    public ArrayList<String> getObjectNames() {
        // Names are built from the trimmed field text, as in _validateName, so leading and
        // trailing spaces are dropped from the result.
        ArrayList<String> list = new ArrayList<String>();
        int seqNumber = _getSeqNumber();
        int numObjs = getNumObjs();
        String name = _getTrimmedName();

        // An empty name yields an empty list regardless of mode or count.
        if ((name == null) || (name.length() == 0)) {
            return list;
        }

        // In multiple mode an unparsable count of -1 skips the loop and returns an empty list. An
        // unparsable start makes the names use -1 onward. With start 5 and count 3, OBJ_NAME_FMT
        // is applied with 5, 6 and 7.
        if (_multiPanel.isVisible()) {
            for (int i = 0; i < numObjs; i++) {
                list.add(_bundle.getFormattedString("OBJ_NAME_FMT",
                                                    new Object[] { name,
                                                                   Integer.toString(seqNumber) }));
                seqNumber++;
            }
        }
        else {
            // In single mode getNumObjs is 1, or 0 when _maxObjs is 0, and in that case nothing is
            // returned.
            if (numObjs == 1) {
                list.add(name);
            }
        }

        return list;
    }

    /**
     * Prepare the _numObjsField document for validation.
     */
    protected void _setNumObjsDocument() {
        // A negative _maxObjs means no count document is installed and the field keeps its default
        // document with no range.
        if (_maxObjs >= 0) {
            if (_numObjsDocument == null) {
                // The accepted range is 1.._maxObjs. The document is created only once, and later
                // calls only move the bounds.
                _numObjsDocument = new ValidateDocument(1, _maxObjs);
                _numObjsField.setDocument(_numObjsDocument);
                // The listener goes on the new document because setDocument replaces the field's
                // document, and listeners on the old one would stop firing.
                _numObjsDocument.addDocumentListener(new TextActionListener());
                // The default count of 2 is set after the document is installed, so it passes
                // through the range check and refreshes the hint.
                _numObjsField.setText(Integer.toString(2));
            }
            else {
                _numObjsDocument.setMinMaxValues(1, _maxObjs);
            }
        }

        _enableIfParamsSupplied();
    }

    /**
     * Prepare the starting number document for validation.
     */
    protected void _setStartingNumberDocument() {
        if (_startingNumberDocument == null) {
            _startingNumberDocument =
                    new ValidateDocument(_minStartingNumber, _maxStartingNumber);
            _startNumField.setDocument(_startingNumberDocument);
            _startingNumberDocument.addDocumentListener(new TextActionListener());
            // The start field defaults to the minimum starting number, 1 with the defaults.
            _startNumField.setText(Integer.toString(_minStartingNumber));
        }
        else {
            _startingNumberDocument.setMinMaxValues(_minStartingNumber,
                                                    _maxStartingNumber);
        }
        _enableIfParamsSupplied();
    }

    /**
     * Validate the name.
     *
     * @param errorMessage - receives the error message in its first element.
     * @return boolean - true if there is no error
     */
    public boolean validate(String[] errorMessage) {
        // For a null input arg, we just return false.
        if (errorMessage == null) {
            // The error array must be non-null and have at least one element, because element 0 is
            // written below.
            _logger.error("null error Message string in UPSingleMultipleNameWidget.validate()");
            return false;
        }

        // Check the name, and for multiple names the number of objects too
        errorMessage[0] = _validateName();

        // An empty message counts as success as well as null.
        if ((errorMessage[0] == null) || (errorMessage[0].length() <= 0)) {
            return true;
        }

        return false;
    }

    /**
     * The hint text shows the user what the Multiple name creation will look
     * like based on what they've typed.
     */
    protected void _updateHintText() {
        // initialize name part of hint
        String nameString = _getTrimmedName();

        // initialize number parts of hint
        String firstPart = null;
        String secondPart = null;

        // Placeholder text from the bundle stands in for an empty name, so the hint is never
        // blank.
        if ((nameString == null) || (nameString.length() == 0)) {
            nameString = _bundle.getString("CREATE_NAME_HINT");
        }

        // find the starting sequence number

        String startingNumber = _startNumField.getText();

        if ((startingNumber == null) || (startingNumber.length() == 0)) {
            firstPart = _bundle.getString("CREATE_STARTING_NUMBER_HINT");
            secondPart =
                    _bundle.getString("CREATE_STARTING_NUMBER_PLUS_1_HINT");
        }
        else {
            // _getSeqNumber may return -1 for text that does not parse, and then the hint shows -1
            // and 0. A start of 10 shows 10 and 11.
            Integer starting = new Integer(_getSeqNumber());
            Integer starting_plus_1 = new Integer(starting.intValue() + 1);
            secondPart = starting_plus_1.toString();
            firstPart = starting.toString();
        }

        // The name appears twice because the hint shows two example names, the first and the next
        // in sequence.
        _hintLabel.setText(_bundle.getFormattedString("UP_CREATE_HINT",
                                                      new Object[] {
                                                      _objTypeNamePlural,
                                                      nameString, firstPart,
                                                      nameString, secondPart }));
    }

    /**
     * Validates the supplied name string

     * @return String error string or null if no error
     */
    protected String _validateName() {
        // The name is trimmed before every check, so surrounding spaces count neither as content
        // nor toward the length.
        String name = _getTrimmedName();

        if ((name == null) || (name.length() == 0)) {
            return _bundle.getString("NAME_ERR_ALL_WHITESPACE");
        }
        else if (_containsNonPrintableCharacter(name)) {
            return _bundle.getString("NAME_ERR_NONPRINTABLECHAR");
        }
        else if (name.length() > _maxNameLength) {
            Integer maxLength = new Integer(_maxNameLength);

            return _bundle.getFormattedString("NAME_ERR_EXCEEDS_LENGTH",
                                              new Object[] { maxLength.toString() });
        }
        else {

            int numObjs = getNumObjs();

            // odd checking.  make sure numObjs is between 1 and _maxObjs.
            if ((numObjs < 1) || ((numObjs > _maxObjs) && (_maxObjs > 0))) {
                return _bundle.getFormattedString("NUM_OBJECTS_ERROR",
                                                  new Object[] {
                                                  _objTypeNamePlural,
                                                  Integer.toString(2),
                                                  Long.toString(_maxObjs) });
            }

            // Sequence checks run only for more than one object, so single mode, which always
            // counts 1, never looks at the starting number.
            if (numObjs > 1) {
                int seqNum = _getSeqNumber();

                // Only a negative or unparsable start is rejected here. The message shows the
                // configured bounds, but this check does not compare against them.
                if (seqNum < 0) {
                    return _bundle.getFormattedString("SEQ_NUM_ERROR",
                                                      new Object[] {
                                                      Integer.toString(_minStartingNumber),
                                                      Integer.toString(_maxStartingNumber) });
                }

                // seqNum + numObjs - 1 is the highest generated number. Its digit count is used
                // as the suffix width. For a start of 1 and a count of 99 it gives "99", which is
                // 2 digits, so a 4-character name needs 4 + 2 + 1 = 7 characters.
                String seqNumStr =
                        String.valueOf(numObjs + seqNum - 1); // highest number sq
                int remainingLength = name.length() + seqNumStr.length() + 1;

                if (remainingLength > _maxNameLength) {
                    // The message reports the longest base name that would fit. With
                    // _maxNameLength 256 and a 3-digit suffix this is 256 - 3 - 1 = 252.
                    remainingLength = _maxNameLength - seqNumStr.length() - 1;

                    Integer remaining = new Integer(remainingLength);

                    return _bundle.getFormattedString("NAME_ERR_TOO_LONG_WITH_SEQ_NUMS",
                                                      new Object[] { remaining.toString() });
                }
            }
        }

        return null;
    }

    /**
     * Get the name entered in the field _supressing leading and trailing spaces_.
     * @return String - The user-typed name trimmed of white space
     */
    protected String _getTrimmedName() {
        // A null text is returned as null, and only non-empty text is trimmed.
        String name = _nameTextField.getText();

        if ((name != null) && (name.length() > 0)) {
            name = name.trim();
        }

        return name;
    }

    /**
     * Parse the numeric value in the field holding the starting
     * sequence number.
     * @return int - the starting sequence number or -1 if unable to determine it.
     */
    protected int _getSeqNumber() {
        // -1 doubles as the failure value, so a typed "-1" and unparsable text, including text
        // with spaces, look the same to callers.
        int seqNum = -1;

        if (_startNumField.getText() != null) {
            String startNumTxt = _startNumField.getText().toString();
            try {
                seqNum = Integer.parseInt(startNumTxt);
            } catch (NumberFormatException ex) {}
        }

        return seqNum;
    }

    /**
     *  Get the number of objects to create. If the number of objects that
     *  can be created is 1 then you don't even need the field, but just
     *  return 1.  If the number of objects that can be created is 0
     *  then return 0.
     *  @return int - the number of objects to create or -1 if unable to determine.
     */
    public int getNumObjs() {
        int numObjs = -1;

        // This check comes before the mode test, so _maxObjs of 0 gives 0 even in single mode, and
        // validation then always fails.
        if (_maxObjs == 0) {
            return 0;
        }

        // In single mode the count field text is ignored.
        if (_multiPanel.isVisible() == false) {
            return 1;
        }

        if (_numObjsField.getText() != null) {
            String numObjsTxt = _numObjsField.getText().toString();
            try {
                numObjs = Integer.parseInt(numObjsTxt);
            } catch (NumberFormatException ex) {}
        }

        return numObjs;
    }

    /**
     * Return true of th name contains characters that we don't want
     * in a name.  Specifically, not numbers 32-126 (in other words,
     * allow [space] thru [~]).
     * @param String name to test
     * @return boolean - true if non-printable chracter found
     */
    protected boolean _containsNonPrintableCharacter(String name) {
        // Allowed characters are 32 through 126 inclusive, which is printable ASCII. Tabs and any
        // non-ASCII character, even a letter, are rejected.
        char[] chars = name.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            if ((chars[idx] < 32) || (chars[idx] > 126)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Certain conditions preclude the use of this widget, like
     * if the maximum number of objects to create is 0 or 1, or
     * if the min & max length of the name aren't set correctly.
     */
    protected void _enableIfParamsSupplied() {
        // Min and Max length of name must be set pos or zero
        if ((_minNameLength >= 0) && (_maxNameLength >= 0)) {
            _nameTextField.setEnabled(true);
        }
        else {
            _nameTextField.setEnabled(false);
        }

        // Max number of items must be more than 1 to enable
        if ((_maxObjs == 0) || (_maxObjs == 1)) {
            _toggleLink.setEnabled(false);
            _multiPanel.setVisible(false);
            _setToggleLinkToolTip();
        }
        else {
            _toggleLink.setEnabled(true);
        }
    }
    
    
    /** Remove document listener from entry text fields, both for objects and sequence number */
    public void unInitialize()
    {
         // All listeners are removed from both number documents, including any added outside this
         // class. The name field's document is not touched.
         if(_startingNumberDocument!=null)
         {
              DocumentListener[] listeners = _startingNumberDocument.getDocumentListeners();
                if (listeners != null) {
                    for ( int j = 0; j < listeners.length; j++ ) {
                        _startingNumberDocument.removeDocumentListener(listeners[j]);
                    }
                }
          }
         if(_numObjsDocument!=null)
            {
                 DocumentListener[] listeners = _numObjsDocument.getDocumentListeners();
                   if (listeners != null) {
                       for ( int j = 0; j < listeners.length; j++ ) {
                           _numObjsDocument.removeDocumentListener(listeners[j]);
                       }
                   }
             }
         super.unInitialize();
    }

    /**
     * Document listener for text changes in associated fields.
     */
    protected class TextActionListener implements DocumentListener {

        /**
         * Attribute-only changes do not alter the text, so they leave the hint as it is.
         */
        public void changedUpdate(DocumentEvent e) {}

        public void removeUpdate(DocumentEvent e) {
            _updateHintText();
        }

        public void insertUpdate(DocumentEvent e) {
            _updateHintText();
        }
    }

    /**
     * Document restricting numeric fields to a value range.
     */
    protected class ValidateDocument extends JNfxValidateDocument {
        ValidateDocument(long min, long max) {
            super(min, max, null);
        }

        public boolean getProcessListener() {
            return false;
        }

        public void setDirtyFlag(boolean flag) {}
    }

    /**
     * An action listener for the Link button, toggling
     * depending on what it's currently set to do, and
     * updating the toggle text.
     */
    protected class linkToggleActionHandler implements IFxActionHandler {
        public linkToggleActionHandler() {}

        public int getDisplayEffectMask(IFxActionSource[] actionSources) {
            return 3;
        }

        public void performAction(IFxActionSource[] actionSources) {
            // The hint is refreshed before the panel becomes visible so it never shows stale text.
            // The link text flips to offer the opposite mode.
            if (_multiPanel.isVisible() == false) {
                _updateHintText();
                // When the link is pressed to create multiple items
                // the label on the link changes to ask to create
                // single.
                _setToggleLinkText(false);
                _multiPanel.setVisible(true);
            }
            else {
                _setToggleLinkText(true);
                _multiPanel.setVisible(false);
            }
        }
    }
}

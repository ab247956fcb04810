package cap;

import com.emc.clariion.utility.Logger;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel for editing a list of strings: a text field with Add and Remove buttons above a scrolling
 * list. With "minimal", only the list is shown, over blank space of the same height.
 */
public class CapListManager extends JPanel
            implements ListSelectionListener {
    // Overall Panel
    private static final int MAX_WIDTH = 280;

    // List dimensions
    private static final int MAX_TF_ROWS = 7;

    // ButtonPane dimensions
    private static final int MAX_BUTTONPANE_HEIGHT = 54;

    // Button dimensions
    private static final int MAX_BUTTON_WIDTH = 80;
    private static final int MAX_BUTTON_HEIGHT = 24;

    // Address panel dimensions
    private static final int MAX_IP_HEIGHT = 20;
    private static final int ADDRESS_WIDTH = 5;

    // Padding used for various GUI elements
    private static final int PAD_WIDTH = 5;

    // Literals
    private static final String AddString = "Add";
    private static final String RemoveString = "Remove";

    // Components of the panel
    private JList _list;
    private JButton _removeButton;
    private JButton _addButton;
    private JTextField _ipAddress;

    public CapListManager() {
        super();
        makePanel(false);
    }

    public CapListManager(boolean minimal) {
        super();
        makePanel(minimal);
    }
    public void addToList(String ip) {
        getListModel().addElement(ip);
    }

    public JList getList() {
        return _list;
    }
    public DefaultListModel getListModel() {
        return (DefaultListModel) _list.getModel();
    }

    public void setListModel(DefaultListModel model) {
        _list.setModel(model);
    }

    /**
     * Returns true if the address "address" is valid.
     * Override this if you use this panel to manage
     * anything other than IP addresses.
     */
    public boolean validData(String address) {
        // Accepts everything here. Both the Add button and setList go through this check, so a
        // subclass can narrow what gets in.
        return true;
    }

    ///////////////////////////////////////////////////////

    /*********************************************************************
     * Builds the list and, unless minimal, the address field with the
     * add and remove buttons; a minimal panel gets empty space instead.
     */
    private void makePanel(boolean minimal) {
	setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        // List
	_list = new JList(new DefaultListModel());
        // Several rows can be selected at once. The add and remove logic use getSelectedIndex,
        // which gives the lowest selected row.
        _list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _list.setVisibleRowCount(MAX_TF_ROWS);

	JScrollPane listScrollPane = new JScrollPane(_list);
        add(listScrollPane);

        // A minimal panel never builds the text field or the buttons, so _ipAddress, _addButton
        // and _removeButton stay null.
        if (minimal) {
            add(makeButtonSpace());
        } else {
            add(makeButtons());

            // Add the listeners
            _list.addListSelectionListener(this);
        }
    }

    private JPanel makeButtonSpace() {
        JPanel buttonPane = new JPanel();
	buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.PAGE_AXIS));
        buttonPane.setMaximumSize(new Dimension(MAX_WIDTH, MAX_BUTTONPANE_HEIGHT));

        buttonPane.add(Box.createVerticalGlue());
	// The strut is as tall as the button pane's height, so the list gets the same space whether or
	// not the buttons are shown.
	buttonPane.add(Box.createVerticalStrut(MAX_BUTTONPANE_HEIGHT));
        buttonPane.add(Box.createVerticalGlue());

        return buttonPane;
    }

    private JPanel makeButtons() {
	// "Add" button
	_addButton = new JButton(AddString);
        _addButton.setPreferredSize(new Dimension(MAX_BUTTON_WIDTH, MAX_BUTTON_HEIGHT));
	_addButton.setMnemonic('a');

        // One listener serves the button, Enter in the text field and edits to the text, so all
        // three paths run the same add logic.
        AddListener addListener = new AddListener(_addButton);
        _addButton.setActionCommand(AddString);
        _addButton.addActionListener(addListener);

	// "Remove" button
        _removeButton = new JButton(RemoveString);
        _removeButton.setPreferredSize(new Dimension(MAX_BUTTON_WIDTH, MAX_BUTTON_HEIGHT));
	_removeButton.setMnemonic('r');
        _removeButton.setActionCommand(RemoveString);
	// The list was created first, so getListModel works here. The list is still empty, so Remove
	// starts disabled.
	_removeButton.setEnabled(!getListModel().isEmpty());
        _removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeButtonClick();
            }
        });

	// IP address entry
	_ipAddress = new JTextField(ADDRESS_WIDTH);
	_ipAddress.setMaximumSize(new Dimension(MAX_WIDTH, MAX_IP_HEIGHT));
        // Pressing Enter in the field adds the text just as the Add button does.
        _ipAddress.addActionListener(addListener);
        _ipAddress.getDocument().addDocumentListener(addListener);

        JPanel ipPane = new JPanel();
        ipPane.setLayout(new BoxLayout(ipPane, BoxLayout.LINE_AXIS));
	ipPane.add(_ipAddress);

        JPanel buttonPane = new JPanel();
	buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.LINE_AXIS));
	buttonPane.add(Box.createHorizontalGlue());
	buttonPane.add(_addButton);
	buttonPane.add(_removeButton);

        // Panel holding the textbox and "Add" and "Remove" buttons
        JPanel inputPane = new JPanel();
	inputPane.setLayout(new BoxLayout(inputPane, BoxLayout.PAGE_AXIS));
	inputPane.setPreferredSize(new Dimension(MAX_WIDTH, MAX_BUTTONPANE_HEIGHT));
	inputPane.add(Box.createVerticalStrut(PAD_WIDTH));
	inputPane.add(ipPane);
        inputPane.add(Box.createVerticalStrut(PAD_WIDTH));
        inputPane.add(buttonPane);


        return inputPane;
    }


    /**
     * Removes the selected entries from the JList.
     */
    public Object[] removeSelection() {
        try {
            // Returns null if nothing could be read or an exception was logged. Otherwise it
            // returns the removed values, which may be an empty array.
            Object[] items = _list.getSelectedValues();
            if ( items == null ) { return null; }

            int[] indices = _list.getSelectedIndices();
            for ( int i = indices.length - 1; i >= 0; i-- ) {
                // Rows are removed by position, highest first, so lower positions stay valid.
                getListModel().remove(indices[i]);
            }
            return items;
        } catch ( Exception e ) {
            Logger.report(e);
        }
        return null;
    }


    //////////////////////////////////////////////////////////////////
    //      Listener fields:
    //
    //          AddListener             - listener for the addButton and address field
    //          valueChanged            - listener for the list
    //////////////////////////////////////////////////////////////////

// Implementation: ListSelectionListener

    /***********************************************************
     * Enables the remove button only while an entry in the
     * list is selected.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Acts only once the selection has settled, not on each step of a drag.
        if (e.getValueIsAdjusting() == false) {
            if (_list.getSelectedIndex() == -1) {
                //No selection, disable remove button.
                _removeButton.setEnabled(false);
            }
            else {
                //Selection, enable the remove button.
                _removeButton.setEnabled(true);
            }
        }
    }

    // This replaces whatever was in the list if anything.
    public void setList(Vector v) {
        // Null entries and entries that fail validData are skipped. index ends as the position of
        // the last entry kept: for 4 inputs with 3 kept, index is 2.
        getListModel().clear();
        int index = -1;
        int size = v.size();
        for (int i = 0; i < size; ++i) {
            String tempString = (String)v.get(i);
            if ((tempString != null) && validData(tempString)) {
                getListModel().addElement(tempString);
                ++index;
            }
        }
        // The text field is null on a minimal panel.
        if (_ipAddress != null) {
            _ipAddress.requestFocusInWindow();
            _ipAddress.setText("");
        }
        // The last entry kept is selected and scrolled into view. With nothing kept, nothing is
        // selected.
        if (index >= 0) {
            _list.setSelectedIndex(index);
            _list.ensureIndexIsVisible(index);
        }
    }

    // Returns the list as a Vector of String
    public Vector getListAsVector() {
        Vector v = new Vector();
        Object[] values = getListModel().toArray();
        for (int i = 0; i < values.length; ++i) {
            v.add((String)values[i]);
        }
        return(v);
    }

    private void addButtonClick() {
        // Make sure the focus is correct
        _ipAddress.requestFocusInWindow();

        //User typed an address
        String address = _ipAddress.getText();

        //User didn't type in a unique name or invalid data...
        if (address.equals("") ||
            getListModel().contains(address) ||
            !validData(address))
        {
            Toolkit.getDefaultToolkit().beep();
            _ipAddress.selectAll();
            return;
        }

        // The new entry goes right after the first selected row, or at the top when nothing is
        // selected. With row 2 selected it lands at 3.
        int index = _list.getSelectedIndex(); //get selected index
        if (index == -1) { //no selection, so insert at beginning
            index = 0;
        } else { //add after the selected item
            index++;
        }

        getListModel().insertElementAt(address, index);

        //Reset the text field.
        _ipAddress.requestFocusInWindow();
        _ipAddress.setText("");

        //Select the new item and make it visible.
        _list.setSelectedIndex(index);
        _list.ensureIndexIsVisible(index);
    }

    private void removeButtonClick() {
        // Make sure the focus is correct
        _ipAddress.requestFocusInWindow();

        // This is the lowest selected row, taken before removal. Rows above it remain, so it is at
        // most the new size.
        int index = _list.getSelectedIndex();
        removeSelection();

        //Number of items left after removal
        int size = getListModel().getSize();

        if (size == 0) { //Nobody's left, disable the remove button.
            _removeButton.setEnabled(false);

        } else { //Select an index.
            // If the removed rows ran to the end, index equals the size. Step back one to select
            // the new last row: removing rows 3 and 4 of 5 leaves size 3, so row 2 is selected.
            if (index == size) {
                //removed last item in list
                index--;
            }
            _list.setSelectedIndex(index);
            _list.ensureIndexIsVisible(index);
        }
    }

    // This listens for text changes in the address textbox.
    public class AddListener implements ActionListener, DocumentListener {
        private boolean _alreadyEnabled = false;
        private JButton _button;
        public AddListener(JButton button) {
            _button = button;
        }
        /**
         * Required by ActionListener.
         */
        public void actionPerformed(ActionEvent e) {
            addButtonClick();
        }
        protected boolean alreadyInList(String address) {
            return getListModel().contains(address);
        }
        /**
         * Required by DocumentListener
         */
        public void insertUpdate(DocumentEvent e) {
            enableButton();
        }
        /**
         * Required by DocumentListener
         */
        public void removeUpdate(DocumentEvent e) {
            handleEmptyTextField(e);
        }
        /**
         * Required by DocumentListener
         */
        public void changedUpdate(DocumentEvent e) {
            // Attribute changes leave the text in place, so the button is enabled only if the
            // field is still non-empty.
            if (!handleEmptyTextField(e)) {
                enableButton();
            }
        }
        private void enableButton() {
            if (!_alreadyEnabled) {
                _button.setEnabled(true);
            }
        }
        /**************
         * Checks whether the text field is blank.  If it is,
         * disables the associated button and returns true.
         ***************/
        private boolean handleEmptyTextField(DocumentEvent e) {
            if (e.getDocument().getLength() > 0) {
                return false;
            }

            _button.setEnabled(false);
            _alreadyEnabled = false;
            return true;
        }
    }
}

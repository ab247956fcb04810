/*
 * Builds the body of the attach-snapshot dialog: a snapshot table on top, with a read-only note, a
 * create-copy check box and a copy-name field below it. The table widget is built with this panel
 * and calls back into it. It reports the chosen row through setSelectedSnapshot and the result of
 * loading through validateTreeTableModel, which on failure shows an error and closes the owning
 * dialog. The dialog reads the choices back through getSelectedSnapshot, isCopyCheckBoxSelected
 * and getCopySnapshotName. unInitialize must be called so that the table widget also deregisters
 * its data loaders.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

/*
 * Creates the panel for the AttachVNXSnapshot Dialog
 */

public class AttachVNXSnapshotPanel extends FxPanel
{
    /**
     * Owning dialog; validateTreeTableModel closes it when loading fails.
     */
    private AttachVNXSnapshotDialog _attachDialog = null;
    /**
     * Passed to the table widget in onInit, so it must be set before onInit runs.
     */
    private INaviObject _parentObject = null;
    /**
     * Holds a row's object only when it is a snapshot leaf or snapshot-set leaf; otherwise it is
     * null.
     */
    private INaviObject _selectedSnapshotObject = null;
    private FxResourceBundle _bundle = null;
    private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    /**
     * Mirrors the check box. It starts true to match the initial checked state, and only
     * CreateCopyCheckListener updates it.
     */
    private boolean _isCreateCopyCheckBoxSelected = true;
    private IFxCoreLogger _logger = null;
    private FxPanel _mainPanel = null;
    private FxPanel _snapshotPanel = null;
    private FxPanel _notePanel = null;
    private FxPanel _namePanel = null;
    private FxPanel _checkBoxPanel = null;
    private FxPanel _jPanel1 = null;
    private FxPanel _jPanel2 = null;
    private FxLabel _noteLabel = null;
    private FxLabel _nameLabel = null;
    private FxTextField _nameTextField = null;
    private FxTextArea _noteTextArea = null;
    private BorderLayout _borderLayout = null;
    private BorderLayout _borderLayout1 = null;
    private BorderLayout _borderLayout2 = null;
    private BorderLayout _mainBorderLayout = null;
    private BorderLayout _snapshotBorderLayout = null;
    private BorderLayout _noteBorderLayout = null;
    private FlowLayout _nameFlowLayout = null;
    private FlowLayout _checkBoxFlowLayout = null;
    private FxCheckBox _createCopyCheckBox = null;
    /**
     * Built in onInit with this panel as its callback target for selection and load results.
     */
    private AttachVNXSnapshotTableWidget _attachSnapshotTableWidget;

    /**
     * Constructor
     * @param dialog - parent dialog
     */
    public AttachVNXSnapshotPanel(final AttachVNXSnapshotDialog dialog,
                                  final INaviObject object)
    {
        super();

        try
        {
            // Both fields must be assigned before onInit, which hands _parentObject to the table
            // widget.
            _attachDialog = dialog;
            _parentObject = object;

            // logger
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

            onInit();
        }
        catch(Exception e)
        {
            // Any failure while building the UI is logged here, and the constructor still returns
            // normally.
            _logger.exception(e,"AttachVNXSnapshotPanel","Constructor");
        }
    }
    /**
     * Initialize the panel
     */
    private void onInit()
    {
        // The bundle must be loaded first, because every label and message below is read from it.
        _bundle = FxResourceBundle.getBundle(_bundleStr);
        _mainBorderLayout = new BorderLayout();
        _mainPanel = new FxPanel(_mainBorderLayout);

        _snapshotBorderLayout = new BorderLayout();
        _snapshotPanel = new FxPanel(_snapshotBorderLayout);

        // Add the attach snapshot table widget
        _attachSnapshotTableWidget = new AttachVNXSnapshotTableWidget(_parentObject,this);
        // The table takes the CENTER of its panel, so it gets whatever space the bottom controls
        // leave.
        _snapshotPanel.add(_attachSnapshotTableWidget,BorderLayout.CENTER);

        // Creates the panel which contains the note label and text
        // area
        _noteLabel = new FxLabel(_bundle.getString(
            "ATTACH_VNXSNAPSHOT_DIALOG_NOTE_LABEL"));
        // The note text wraps at word boundaries and cannot be edited; the empty border pads it on
        // every side except the bottom.
        _noteTextArea = new FxTextArea(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_NOTE_LABEL_STR"));
        _noteTextArea.setLineWrap(true);
        _noteTextArea.setEditable(false);
        _noteTextArea.setWrapStyleWord(true);
        _noteTextArea.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));

        _noteBorderLayout = new BorderLayout();
        _notePanel = new FxPanel(_noteBorderLayout);
        _notePanel.add(_noteLabel,BorderLayout.WEST);
        _notePanel.add(_noteTextArea,BorderLayout.CENTER);

        _createCopyCheckBox = new FxCheckBox(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_CREATE_CHECKBOX_LABEL"));
        // The box is checked by default, and this is set before the listener is added below. No
        // item event fires for this initial state, so the name field simply starts enabled, which
        // matches the checked box.
        _createCopyCheckBox.setSelected(true);

        _checkBoxFlowLayout = new FlowLayout(FlowLayout.LEFT);
        // Create the checkbox panel
        _checkBoxPanel = new FxPanel(_checkBoxFlowLayout);
        _checkBoxPanel.add(_createCopyCheckBox);

        // The listener enables or disables the name label and field as the box is toggled.
        _createCopyCheckBox.addItemListener(new CreateCopyCheckListener());

        // Create the panel which contains the name label and text field
        _nameLabel = new FxLabel(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_NAME_LABEL"));
        // The text field is 40 columns wide.
        _nameTextField = new FxTextField(40);

        _nameFlowLayout = new FlowLayout(FlowLayout.LEFT);
        _namePanel = new FxPanel(_nameFlowLayout);
        _namePanel.add(_nameLabel);
        _namePanel.add(_nameTextField);
        _nameTextField.setToolTipText(_bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_NAME_FIELD_TOOLTIP"));

        // This panel stacks the check box row above the name row.
        _borderLayout2 = new BorderLayout();
        _jPanel2 = new FxPanel(_borderLayout2);
        _jPanel2.add(_checkBoxPanel, BorderLayout.CENTER);
        _jPanel2.add(_namePanel, BorderLayout.SOUTH);

        // This panel puts the note above the check box and name stack.
        _borderLayout1 = new BorderLayout();
        _jPanel1 = new FxPanel(_borderLayout1);
        _jPanel1.add(_notePanel, BorderLayout.NORTH);
        _jPanel1.add(_jPanel2, BorderLayout.CENTER);

        // The main panel gives the table the centre and keeps the note and copy controls along the
        // bottom.
        _mainBorderLayout = new BorderLayout();
        _mainPanel = new FxPanel(_mainBorderLayout);
        _mainPanel.add(_snapshotPanel, BorderLayout.CENTER);
        _mainPanel.add(_jPanel1, BorderLayout.SOUTH);

        _borderLayout = new BorderLayout();

        // Set the preferred panel size
        setPreferredSize(new Dimension(550, 350));
        this.setLayout(_borderLayout);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        this.add(_mainPanel, BorderLayout.CENTER);
    }

    /* 
     * Validates the TreeTableModel; on failure shows an error and closes the dialog
     */
    public void validateTreeTableModel(final boolean success)
    {
        // Only false has an effect; a true result, sent after every successful load, does nothing.
        if(!success)
        {
            // The error box and the close are posted with invokeLater, so they run later on the
            // Swing event thread rather than inside the loading callback.
            SwingUtilities.invokeLater(
                new Runnable()
                {
                    public void run()
                    {
                        StringBuffer errorMessage = new StringBuffer();
                        errorMessage.append(_bundle.getString(
                            "ATTACH_VNXSNAPSHOT_DIALOG_INTERNAL_ERROR"));

                        JNfxMessageBox.showErrorMessage(errorMessage.toString(),
                            _bundle.getString(
                                "ATTACH_VNXSNAPSHOT_DIALOG_ATTACH_SNAPSHOT_TITLE"));
                        // The dialog is closed after the error box call returns.
                        _attachDialog.close();
                    }
                });
        }
    }

    /*
     * Set the passed in snapshot object
     */
    public void setSelectedSnapshot(final INaviObject object)
    {
        // Only the two leaf classes count as a selection. A null object, or an object of any other
        // class, clears the stored selection.
        if((object != null) &&
            (object.classIsA("EMC_UEM_SnapLeaf") ||
                object.classIsA("EMC_UEM_SnapSetLeaf")))
        {
            _selectedSnapshotObject = object;
        }
        else
        {
            _selectedSnapshotObject = null;
        }
    }

    /**
     * Get the copy snapshot name.
     */
    public String getCopySnapshotName()
    {
        // The text is trimmed, so a field holding only spaces gives "". It is read whether or not
        // the check box is checked.
        return _nameTextField.getText().trim();
    }

    /**
     * Returns the status of the create copy snapshot check box.
     */
    public boolean isCopyCheckBoxSelected()
    {
        // Reads the box itself rather than the mirrored field.
        return _createCopyCheckBox.isSelected();
    }

    /**
     * Get a reference to the selected snapshot
     * @return - the selected snapshot object
     */
    public INaviObject getSelectedSnapshot()
    {
        // Returns null when no snapshot or snapshot-set leaf is selected.
        return _selectedSnapshotObject;
    }

    /**
     * Releases the superclass first, then the table widget.
     */
    public void unInitialize()
    {
        super.unInitialize();

        _attachSnapshotTableWidget.unInitialize();
    }

    /**
     * Inner class to listen for enabling the name text field.
     */
    private class CreateCopyCheckListener
        implements ItemListener
    {
        /**
         * When the box is checked, the name label and field are enabled; when it is cleared, both
         * are disabled. The typed text is kept in either case.
         */
        public void itemStateChanged(ItemEvent e)
        {
            _isCreateCopyCheckBoxSelected = _createCopyCheckBox.isSelected();

            if(_isCreateCopyCheckBoxSelected)
            {
                _nameLabel.setEnabled(true);
                _nameTextField.setEnabled(true);
            }
            else
            {
                _nameLabel.setEnabled(false);
                _nameTextField.setEnabled(false);
            }
        }
    }
}

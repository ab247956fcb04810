/*
 * Shows one advisory entry at a time in a single reused dialog. The dialog has a two-column
 * display table for status and field values, previous/next navigation over the rows of the
 * caller's advisory table, and a Save button that writes the current entry to a text file.
 * showDialog builds the dialog on its first call and afterwards only switches the open one to the
 * new entry; close clears that static reference. Each time an entry is shown, an unread entry is
 * first marked read, and AdvisoryUtils updates the caller's table and status bar and saves it. The
 * navigation and content panels are then rebuilt and the matching row in the caller's table is
 * selected.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.renderers.FxMultiLineCellRenderer;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryElement;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Dialog that shows an advisory message's detailed information.
 */
public class AdvisoryDetailDialog extends FxDialogView {
    private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND"; //$NON-NLS-1$

    /**
     * Bundle key whose text is appended after every label, both in the display table's status row
     * and in the exported file.
     */
    private static final String COMMA_TEXT = "COMMA_TEXT"; //$NON-NLS-1$

    /**
     * Help topic key passed to context-sensitive help when the Help button is pressed.
     */
    private static final String HELP_KEY = "SA_ADVISORY_DETAIL_HELP"; //$NON-NLS-1$

    // the resource bundle.
    private FxResourceBundle _bundle;

    private AdvisoryManager _advisoryManager;

    // the table that shows all the advisory messages.
    private FxDefaultTable _table;

    // the advisory message currently being shown.
    private AdvisoryEntry _currentAdvisory;

    /**
     * Its children are removed and rebuilt on every _showAdvisory call: navigation buttons at the
     * north, the scrollable detail table in the center.
     */
    private FxPanel _advisoryPanel;

    // the previous advisory message button.
    private FxButton _prevButton;

    // the next advisory message button.
    private FxButton _nextButton;

    /**
     * Created once in _init and reused for every entry; only the rows of its model are replaced
     * when a different advisory is shown.
     */
    private FxDefaultTable _displayTable;

    private FxDefaultTableModel _displayTableModel;

    /**
     * The one open dialog, or null when none is open; set by the first showDialog call and cleared
     * in close.
     */
    private static AdvisoryDetailDialog dialog = null;

    /**
     * When a dialog is already open, the title and table arguments are ignored: the open dialog
     * keeps its original title and the table it was built with, and only switches to the new
     * entry.
     */
    public static void showDialog(AdvisoryEntry advisoryEntry,
            FxDefaultTable table, String title) {
        if (dialog == null) {
            dialog = new AdvisoryDetailDialog(advisoryEntry, table);
            IFxViewContainer container = dialog.showContainer(title);
            container.toFront();
        } else {
            dialog._showAdvisory(advisoryEntry);
            ((IFxViewContainer) dialog.getContainer()).toFront();
        }
    }

    /**
     * Everything after the type check runs only when the source is an AdvisoryEntry; the table is
     * stored before _init and _showAdvisory because navigation and selection read it.
     */
    private AdvisoryDetailDialog(IFxActionSource actionSource, FxDefaultTable table) {

        super();
        if (!(actionSource instanceof AdvisoryEntry)) {
            return;
        }

        _table = table;
        setPreferredSize(new Dimension(450, 500));        
        _init();
        _showAdvisory((AdvisoryEntry) actionSource);

    }

    private void _init() {
        _bundle = FxResourceBundle.getBundle(BUNDLE_NAME);
        _advisoryManager = (AdvisoryManager) FxServiceFactory
                .getService(AdvisoryManager.SERVICE_ID);

        // The mask value is passed straight to the button panel; the Save button below is added to
        // it as a custom button.
        int buttons = 9;
        FxDialogView.FxDialogButtonPanel buttonPanel = getButtonPanel();
        buttonPanel.setButtonMask(buttons);
        SaveButtonActionHandler handler = new SaveButtonActionHandler();

        FxButton button = new FxButton(_bundle
                .getString("ADVISORY_DETAIL_SAVE_BUTTON_TEXT")); //$NON-NLS-1$
        button.setMnemonic(_bundle.getString("SAVE_BUTTON_MNEMONIC"));
        button.setActionHandler(handler);
        button.initialize();
        buttonPanel.addCustomButton(button);

        _advisoryPanel = new FxPanel(new BorderLayout());

        add(_advisoryPanel, BorderLayout.CENTER);
        
        // Two columns, label and value, created from a two-element array of null names; the header
        // is removed below, so the names never show.
        _displayTableModel = new FxDefaultTableModel(new String[2]);
        _displayTable = new FxDefaultTable(_displayTableModel, false);
        _displayTable.setAutoscrolls(false);
        _displayTable.setShowGrid(false);
        _displayTable.setTableHeader(null);
        // A line border in the dialog's own background colour acts as 4 pixels of padding around
        // the table.
        _displayTable.setBorder(BorderFactory.createLineBorder(getBackground(), 4));
        _displayTable.setRowSelectionAllowed(false);
        _displayTable.setColumnSelectionAllowed(false);
        _displayTable.setCellSelectionEnabled(false);
        // Setting max, min and preferred width all to 200 pins the label column at 200 pixels,
        // leaving the value column the rest of the width.
        _displayTable.getColumnModel().getColumn(0).setMaxWidth(200);
        _displayTable.getColumnModel().getColumn(0).setMinWidth(200);
        _displayTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        _displayTable.getColumnModel().getColumn(0).setCellRenderer(new FxMultiLineCellRenderer(SwingConstants.LEFT));
        _displayTable.getColumnModel().getColumn(1).setCellRenderer(new FxMultiLineCellRenderer(SwingConstants.CENTER));
    }

    public void onOkButton() {
        close();
    }
    
    @Override
    public boolean close() {
        // Clearing the static reference before delegating makes the next showDialog build a new
        // dialog; the result of super.close is returned unchanged.
        dialog = null;
    	return super.close();
    }
    
    public void onHelpButton() {
        ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(HELP_KEY);
    }
    

    /**
     * Row 0 is always the status row: a label with an icon looked up by the status key plus
     * "_ICON", and text looked up by the key plus "_TEXT". Each later row pairs TITLES[i] with
     * data[i], so data[0] is never displayed and every later value must be a String. With four
     * titles, for example, the table gets the status row plus three title/value rows.
     */
    private JComponent _createAdvisoryContent(AdvisoryEntry advisoryEntry) {

        List list = new ArrayList();
        Object[] data = new AdvisoryTableRow(advisoryEntry).getDataObjects();
        for (int i=0; i< AdvisoryTableRow.TITLES.length; i++) {
        	if (i == 0 ){
        		AdvisoryStatus status = advisoryEntry.getStatus();
    	        FxLabel header = new FxLabel(_bundle
    	        		.getString("STATUS_HEADER_TEXT") + _bundle.getString(COMMA_TEXT));
    	        header.setIcon(_bundle.getIconFromKey(status.getKey() + "_ICON")); //$NON-NLS-1$
    	        header.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
    	        FxLabel statusText = new FxLabel(_bundle.getString(status.getKey()
    	                + "_TEXT")); //$NON-NLS-1$
    	        
    	        list.add(new FxTableRow(new Object[]{header, statusText}));
        	} else {
        		String title = AdvisoryTableRow.TITLES[i];
        		String value = (String)data[i];
        		list.add(new FxTableRow(new Object[]{title, value}));
        	}
        }
        
        _displayTableModel.setOriginalRows(list);

        
        // A new scroll pane wraps the shared table on each call; horizontal scrolling is off, so
        // long values rely on the multi-line renderers.
        FxScrollPane scroll = new FxScrollPane(_displayTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        scroll.setViewportView(_displayTable);
        scroll.setOpaque(false);
        return scroll;
    }

    private void _showAdvisory(AdvisoryEntry advisoryEntry) {

        // A null entry leaves the dialog showing whatever it showed before.
        if (advisoryEntry == null) {
            return;
        }
       
        // if unread, set it to read.
        if (advisoryEntry.getStatus() == AdvisoryStatus.unread) {
            // Marking the entry read happens before the content is built, so the status row and
            // its icon already show the read state.
            AdvisoryUtils.setStatus(advisoryEntry, AdvisoryStatus.read);
            AdvisoryUtils.updateAdvisoryTable(_table, advisoryEntry);
            AdvisoryUtils.updateAdvisoryStatusBar();
            AdvisoryUtils.saveAdvisory();
        }
        
        _currentAdvisory = advisoryEntry;
        // Rebuilding the navigation panel also replaces the _prevButton and _nextButton fields
        // with new buttons bound to this entry.
        _advisoryPanel.removeAll();
        _advisoryPanel.add(_createNavigationPanel(advisoryEntry), BorderLayout.NORTH);
        _advisoryPanel.add(_createAdvisoryContent(advisoryEntry),
                BorderLayout.CENTER);

        // select the table row as appropriate.
        _updateAdvisoryTableSelection(advisoryEntry);

        
        // Revalidation is needed because components were removed and added; without it the new
        // panels would not be laid out.
        revalidate();
        repaint();
    }

    /*
     * Show the detail of next/previous advisory message.
     */
    private void _navigate(AdvisoryEntry currentAdvisory, 
            boolean toNext) {
        // currentAdvisory is the entry captured by the pressed button's listener. If it is no
        // longer in the table, the result is the table's first row in either direction. At either
        // end, the result is null and _showAdvisory leaves the view unchanged.
        AdvisoryEntry advisoryEntry = _getNextAdvisory(currentAdvisory, toNext);
        _prevButton.setEnabled(_getNextAdvisory(currentAdvisory, false) != null);
        _nextButton.setEnabled(_getNextAdvisory(currentAdvisory, true) != null);
        
        _showAdvisory(advisoryEntry);
    }
    
    /*
     * Select the table row to match the input advisory message, or the first
     * row if none matches.
     */
    private void _updateAdvisoryTableSelection(AdvisoryEntry advisoryEntry) {

        // Rows are matched with equals against the entry's data object, so every row's data object
        // is expected to be an AdvisoryEntry.
        IFxTableModel tableModel = (IFxTableModel) _table.getModel();
        int rows = tableModel.getRowCount();

        for (int i = 0; i < rows; i++) {
            FxTableRow row = tableModel.getRowAt(i);
            if (((AdvisoryEntry) row.getDataObject()).equals(advisoryEntry)) {              
                _table.setSelectedRow(row);
                return;
            } 
        }
        
        // This loop runs at most once: it selects row 0 when the table has rows and does nothing
        // on an empty table.
        for (int i = 0; i < rows; i++) {
            _table.setSelectedRow(tableModel.getRowAt(i));
            return;
        }
    }

    
    /**
     * Both listeners capture the entry this panel was built for, so navigation always steps from
     * the entry being displayed.
     */
    private FxPanel _createNavigationPanel(final AdvisoryEntry advisoryEntry) {

        FxPanel navigationPanel = new FxPanel();
        navigationPanel.setLayout(new BoxLayout(navigationPanel, BoxLayout.X_AXIS));
        
        _prevButton = new FxButton(_bundle 
                        .getString("ADVISORY_DETAIL_PREVIOUS_BUTTON_TEXT"), _bundle.getIconFromKey("PREVIOUS_ICON")); //$NON-NLS-1$
        // In the horizontal BoxLayout, the two buttons are separated by a 5-pixel strut.
        _prevButton.setPreferredSize(new Dimension(15, 25));
        _prevButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                _navigate(advisoryEntry, false);
            }
        });

        navigationPanel.add(_prevButton);
        
        navigationPanel.add(Box.createHorizontalStrut(5));
        
        _nextButton = new FxButton(_bundle
                        .getString("ADVISORY_DETAIL_NEXT_BUTTON_TEXT"), _bundle.getIconFromKey("NEXT_ICON")); //$NON-NLS-1$
        _nextButton.setPreferredSize(new Dimension(15, 25));
        _nextButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                _navigate(advisoryEntry, true);              
            }
        });
        navigationPanel.add(_nextButton);
        
        
        // Each button is disabled when no neighbour exists in its direction, at the first or last
        // row of the table.
        if (_getNextAdvisory(advisoryEntry, true) == null)
            _nextButton.setEnabled(false);
        if (_getNextAdvisory(advisoryEntry, false) == null)
            _prevButton.setEnabled(false);

        return navigationPanel;
    }

    /*
     * When called, it returns the next or previous advisory message,
     * based on the current one.
     */
    private AdvisoryEntry _getNextAdvisory(AdvisoryEntry currentAdvisory, boolean toNext) {
        // Linear scan of the caller's table for the matching row. For example, with rows A, B and
        // C: B forward gives C, C forward gives null, A backward gives null. An entry not in the
        // table gives A in both directions, and an empty table gives null.
        int tableRows = _table.getRowCount();
        for (int count = 0; count < tableRows; count++) {
            FxTableRow row = (FxTableRow) _table.getRowAt(count);
            if (((AdvisoryEntry) row.getDataObject()).equals(currentAdvisory)) {
                if (toNext) {
                    return (count == tableRows - 1) ? null : (AdvisoryEntry) ((FxTableRow) _table
                            .getRowAt(count + 1)).getDataObject();
                } else {
                    return (count == 0) ? null : (AdvisoryEntry) ((FxTableRow) _table
                            .getRowAt(count - 1)).getDataObject();
                }            
            }
        }
        
        return tableRows == 0 ? null : (AdvisoryEntry)
                ((FxTableRow) _table.getRowAt(0)).getDataObject();
    }

    /*
     * Saves the details of the current advisory message to a text file.
     */
    private class SaveButtonActionHandler extends FxDefaultActionHandler {
        /**
         * Inner class, so it reads the dialog's _currentAdvisory and _bundle at the moment Save is
         * pressed.
         */
        public SaveButtonActionHandler() {
        }

        /**
         * Writes the status label line, the status text and a blank line. Then, for each element,
         * it writes a label line looked up by the element's name plus the separator text, a value
         * line and a blank line, and finishes with one more blank line. FileOutputStream replaces
         * any existing file content. With no current advisory, nothing is written and no file is
         * created.
         */
        protected void exportDetails(File outputFile) {

            if (_currentAdvisory == null) {
                return;
            }

            BufferedWriter logger = null;
            FileOutputStream output = null;
            String errMsg = null;
            
            try {                
                output = new FileOutputStream(outputFile);
                // No charset is given, so the text is encoded with the platform default charset.
                logger = new BufferedWriter(new OutputStreamWriter(output));
               
                // export status
                AdvisoryStatus status = _currentAdvisory.getStatus();
                logger.write(_bundle.getString("STATUS_HEADER_TEXT") 
                		+ _bundle.getString(COMMA_TEXT));
                logger.newLine();
                logger.write(_bundle.getString(status.getKey() + "_TEXT"));
                logger.newLine();
                logger.newLine();
                
                // export detail data
                List elements = _currentAdvisory.getElements();
                String[] data = new String[2];
                for (int i = 0; i < elements.size(); i++) {
                    String elementName = ((AdvisoryElement) elements
                            .get(i)).getName();
                    data[0] = _bundle.getString(elementName) + _bundle.getString(COMMA_TEXT);
                    data[1] = ((AdvisoryElement) elements.get(i))
                            .getValue();
                    logger.write(data[0]);
                    logger.newLine();
                    logger.write(data[1]);
                    logger.newLine();
                    logger.newLine();
                }               
                logger.newLine();
                logger.flush();
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
                errMsg = MessageFormat.format(_bundle.getString("ADVISORY_DETAIL_DIALOG_SAVE_ERROR_MSG"), new Object[] {//$NON-NLS-1$
                  e.getLocalizedMessage()});
            } finally {
            	// Each close has its own try so that a failure closing the writer is only logged
            	// as a warning and does not stop the stream close or replace errMsg.
            	try {
            		if (logger != null)
            			logger.close();
            	}
            	catch (IOException e) {
            		FxCoreLogManager.getCoreLogger(this).warning("BufferedWriter Close Error:" + e.getMessage());
            			
            	}
            	try {
            		if (output != null)
            			output.close();
            	}
            	catch (IOException e) {
            		FxCoreLogManager.getCoreLogger(this).warning("FileOutputStream Close Error" + e.getMessage());
            			
            	}
            }

            // errMsg is set only by the catch block, so the error box appears only when writing
            // failed.
            if (errMsg != null) {
                JNfxMessageBox.showErrorMessage(errMsg, _bundle.getString(
                        "ADVISORY_DETAIL_DIALOG_SAVE_ERROR_TITLE"));
            }
        }

        /*
         * Asks for a file and exports the current advisory message to it.
         */
        public void performAction(IFxActionSource[] actionSource) {
            // The text-file filter only limits what the chooser lists; the selected file is used
            // as typed, with no extension added, and cancelling exports nothing.
            JFileChooser fileChooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter("Text Files", "txt");
            fileChooser.setFileFilter(filter);
            int button = fileChooser.showSaveDialog(null);
            if (button == JFileChooser.APPROVE_OPTION) {
                exportDetails(fileChooser.getSelectedFile());
            }
        }
    }
}

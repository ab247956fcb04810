/*
 * Shows one shared dialog where the logging configuration text can be edited, replaced with a
 * bundled template or the user's properties file, and passed to CoreLogManager. The editor starts
 * with CoreLogManager._currentconfig, the text of the last configuration loaded. Typing, choosing
 * a combo entry, Apply and OK all change three pieces of shared state. configedited marks edits
 * not yet applied, skipLoad marks text the manager already holds so OK can just hide, and index
 * remembers the last accepted combo entry so a refused choice can be undone. initializeComboBox
 * fills the template list.
 */
package com.emc.navisphere.gui.core.utilities.logger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The class-level actionPerformed is empty because each button and the combo box get their own
 * anonymous listener; KeyListener is used only to detect edits.
 */
public class CoreConfigurationEditor extends JDialog  implements KeyListener, ActionListener {

    /**
     * Private so getInstance is the only way to get the dialog; an exception while building the
     * components is printed, not thrown.
     */
    private CoreConfigurationEditor() {
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog lazily on the first call and returns the same one afterwards, so its edit
     * flags and combo contents survive between showings.
     */
    public static CoreConfigurationEditor getInstance() {
        if (_instance == null) {
            _instance = new CoreConfigurationEditor();
        }
        return _instance;
    }

    /**
     * Places the template chooser (label and combo in a split pane) at the top, the editor in the
     * middle and the buttons at the bottom.
     */
    private void initComponents() {
        editorPane.addKeyListener(this);
        scrollPane.getViewport().add(editorPane);
        layout.setVgap(5);
        contentPanel.setLayout(layout);
        buttonPanel.add(okButton, null);
        buttonPanel.add(cancelButton, null);
        buttonPanel.add(applyButton, null);
        contentPanel.add(buttonPanel, BorderLayout.SOUTH);
        contentPanel.add(scrollPane, BorderLayout.CENTER);
        splitPane.setBorder(BorderFactory.createTitledBorder("Configuration Templates"));
        scrollPane.setBorder(BorderFactory.createTitledBorder("Currently Selected Configuration"));
        contentPanel.add(splitPane, BorderLayout.NORTH);
        // Apply stays off until a key is typed or a template is loaded, because the editor starts
        // with text the manager already holds.
        applyButton.setEnabled(false);
        // Starts from the text CoreLogManager captured on its last load.
        editorPane.setText(CoreLogManager._currentconfig);

        //Handle if Ok is pressed
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                onOk(e);
            }
        });


        // Handle if Cancel is pressed
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                closeDialog();
            }
        });

        applyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                onApply(e);
            }
        });


        // Handle template selection
        templateComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                onTemplateSelected(e);
            }
        });

        setPreferredSize(new Dimension(650, 600));
        setTitle("Configuration File Editor");
        this.add(contentPanel);
        pack();

    }

    /**
     * The same path CoreLogManager.loadUserDefinedConfig reads: the user home folder plus the user
     * file name, which is corelogger.properties unless setUserDefinedFileName changed it. It is
     * evaluated once, when this dialog's fields are initialised, so a later rename is not picked
     * up here.
     */
    private String defaultConfigPath() {
        return CoreLogManager.getInstance().DEFAULT_LOG_FILE_PATH + CoreLogManager.getInstance()._strUserFileName;
    }

    /**
     * Any typed character counts as an edit. Apply is enabled and skipLoad is cleared so that OK
     * loads the editor text instead of only hiding the dialog.
     */
    public void keyTyped(KeyEvent e) {

        applyButton.setEnabled(true);
        skipLoad = false;
        if (configedited == false) {
            configedited = true;
        }

    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void actionPerformed(ActionEvent e) {

    }

    /**
     * configedited is cleared first and set again only when the user declines, so after a declined
     * OK a later close still asks about unapplied changes. With skipLoad set, after Apply or a
     * fallback to the current configuration, the dialog hides without another load and clears the
     * flag for the next use.
     */
    final void onOk(ActionEvent e) {
        configedited = false;
        if (!skipLoad) {
            // OK_OPTION and YES_OPTION are both 0, so pressing Yes in this YES_NO dialog matches
            // here.
            if (confirmApplyAndExit() == JOptionPane.OK_OPTION) {
                configText = editorPane.getText();
                // getBytes uses the platform default charset. A successful load also replaces
                // CoreLogManager._currentconfig with this text, so the current-configuration entry
                // later shows it.
                InputStream is = new ByteArrayInputStream(configText.getBytes());
                BufferedInputStream in = new BufferedInputStream(is);

                boolean result = CoreLogManager.getInstance().loadConfig(in, false);
                try {
                    is.close();
                    in.close();
                }
                catch (Exception ee) {
                    // Do nothing
                }
                // The dialog is hidden whether or not loading succeeded; on failure the message is
                // shown before it hides.
                if (result) {
                    this.setVisible(false);
                }
                else {
                    JOptionPane.showMessageDialog(contentPanel, "Configuration File Could Not Be Loaded");
                }
                this.setVisible(false);

            }
            else {
                this.setVisible(false);
                configedited = true;
            }
        }
        else {
            skipLoad = false;
            this.setVisible(false);
        }

    }

    /**
     * Loads the editor text without closing the dialog. skipLoad is set before the load, so the
     * next OK only hides the dialog. Apply is disabled until the next edit or template load.
     * Declining sets configedited back.
     */
    final void onApply(ActionEvent e) {
        configedited = false;
        if (JOptionPane.showConfirmDialog(
                contentPanel, "Do you want to apply the file to the Log Manager?",
                "Confirm Action", JOptionPane.YES_NO_OPTION) ==
                JOptionPane.OK_OPTION) {

            skipLoad = true;
            configText = editorPane.getText();
            InputStream is = new ByteArrayInputStream(configText.getBytes());
            BufferedInputStream in = new BufferedInputStream(is);
            boolean result = CoreLogManager.getInstance().loadConfig(in, false);
            try {
                is.close();
                in.close();
            }
            catch (Exception ee) {
                // Do nothing
            }
            applyButton.setEnabled(false);

            if (!result) {
                JOptionPane.showMessageDialog(contentPanel, "Configuration File Could Not Be Loaded");
            }

        }
        else {
            configedited = true;
        }
    }

    /**
     * Handles every combo selection, including the reverts made here. Entry 0 restores the
     * manager's current text. The user-file entry is read from disk. Any other entry is read as a
     * class-path resource named templateDir + "/" + item. Each path asks before replacing the text
     * and, when refused, reselects the entry at index.
     */
    final void onTemplateSelected(ActionEvent e) {
        ClassLoader loader = CoreConfigurationEditor.class.getClassLoader();
        // -1 means no entry is selected, and then nothing is done.
        if (templateComboBox.getSelectedIndex() != -1) {
            if (templateComboBox.getSelectedItem().equals(currentConfigItem)) {
                // Going back to the current configuration asks for confirmation only when there
                // are unapplied edits.
                if (configedited) {
                    if (JOptionPane.showConfirmDialog(contentPanel, "The Current File has been edited. Do you want to Discard All Changes and Fallback to the Current Configuration", "Confirm Action",
                            JOptionPane.YES_NO_OPTION) ==
                            JOptionPane.OK_OPTION) {
                        index = 0;
                        applyButton.setEnabled(false);
                        // The restored text is what the manager already has loaded, so skipLoad
                        // lets OK close without loading it again.
                        skipLoad = true;
                        editorPane.setText(CoreLogManager._currentconfig);
                        configedited = false;
                    }
                    else {

                        templateComboBox.setSelectedIndex(index);
                    }
                }
                else {
                    index = 0;
                    applyButton.setEnabled(false);
                    skipLoad = true;
                    editorPane.setText(CoreLogManager._currentconfig);
                    configedited = false;
                }
            }
            else {
                if (templateComboBox.getSelectedItem().equals(configFilePath)) {
                    // The file's existence is checked again because it may have been removed after
                    // initializeComboBox added this entry; in that case the entry name goes to the
                    // template resource lookup below.
                    if (configFile != null && configFile.exists()) {
                        try {
                            if (confirmReload() == JOptionPane.OK_OPTION) {
                                FileReader is = new FileReader(configFilePath);
                                try {
                                    editorPane.read(is, "text/plain");
                                }
                                finally {
                                    is.close();
                                }
                                applyButton.setEnabled(true);
                                // index and skipLoad change only after the file has been read, so
                                // a failed read keeps the earlier index for later reverts.
                                index = templateComboBox.getSelectedIndex();
                                skipLoad = false;
                            }
                            else {
                                templateComboBox.setSelectedIndex(index);
                            }


                        }
                        catch (IOException f) {
                            JOptionPane.showMessageDialog(contentPanel, "Cannot Open the Configuration file. It may be Corrupt or Locked by another Process", "Cannot Open File", JOptionPane.INFORMATION_MESSAGE);

                        }
                    }
                    else {
                        if (confirmReload() == JOptionPane.OK_OPTION) {
                            // Apply is enabled and index is moved before the resource is read, so
                            // both change even when reading fails and showOpenError is shown.
                            applyButton.setEnabled(true);
                            InputStream is = loader.getResourceAsStream(templateDir + "/" + templateComboBox.getSelectedItem());
                            index = templateComboBox.getSelectedIndex();
                            skipLoad = false;
                            try {
                                editorPane.read(is, "text/plain");
                                is.close();
                            }
                            catch (Exception exp) {
                                showOpenError();
                            }
                        }
                        else {
                            templateComboBox.setSelectedIndex(index);
                        }
                    }
                }
                else if (confirmReload() == JOptionPane.OK_OPTION) {
                    // Same order as the branch above: Apply and index are updated before the read
                    // is attempted.
                    applyButton.setEnabled(true);
                    InputStream is = loader.getResourceAsStream(templateDir + "/" + templateComboBox.getSelectedItem());
                    index = templateComboBox.getSelectedIndex();
                    skipLoad = false;
                    try {
                        editorPane.read(is, "text/plain");
                        is.close();
                    }
                    catch (Exception exp) {
                        showOpenError();
                    }
                }
                else {
                    templateComboBox.setSelectedIndex(index);
                }
            }
        }
    }

    /**
     * Shared prompt shown before editor text is replaced from any source; returns the JOptionPane
     * choice.
     */
    private int confirmReload() {

        return JOptionPane.showConfirmDialog(contentPanel,
                "Do you want to reload this file from the template." +
                        "All previously made changes will be lost", "Confirm Action",
                JOptionPane.YES_NO_OPTION);

    }

    private void showOpenError() {

        JOptionPane.showMessageDialog(contentPanel,
                "Cannot Open the Configuration file. It may be Corrupt or Locked by another Process", "Cannot Open File",
                JOptionPane.INFORMATION_MESSAGE);
    }

    private int confirmApplyAndExit() {
        return JOptionPane.showConfirmDialog(
                contentPanel, "Do you want to apply the file to the Log Manager and exit?",
                "Confirm Action", JOptionPane.YES_NO_OPTION);
    }


    /**
     * Rebuilds the chooser. Entry 0 is the current configuration, then the user properties file if
     * it exists, then each name in s, which must not be null. resourceLoc becomes the class-path
     * folder that template names are resolved against. For example, s = {"a.properties"} with the
     * user file present gives three entries, and picking the third loads resourceLoc/a.properties.
     */
    public void initializeComboBox(String[] s, String resourceLoc) {
        templateDir = resourceLoc;
        templateComboBox.removeAllItems();
        templateComboBox.addItem(currentConfigItem);
        if (configFile != null && configFile.exists()) {
            templateComboBox.addItem(configFilePath);
        }
        for (int i = 0; i < s.length; i++) {
            templateComboBox.addItem(s[i]);
        }
        // The editor is reset to the loaded configuration and index is taken from the combo, so
        // later reverts go back to this selection.
        editorPane.setText(CoreLogManager._currentconfig);
        index = templateComboBox.getSelectedIndex();

    }

    /**
     * Sends the window close button through closeDialog so unapplied edits are confirmed first.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            closeDialog();
        }

    }

    /**
     * Hides without asking unless configedited is set; answering No to the prompt keeps the dialog
     * open with its edits.
     */
    final void closeDialog() {
        if (configedited) {
            if (JOptionPane.showConfirmDialog(contentPanel,
                    "Some changes have not been applied. Do you want to discard " +
                            "all changes and exit?",
                    "Confirm Action", JOptionPane.YES_NO_OPTION) ==
                    JOptionPane.OK_OPTION) {
                this.setVisible(false);

            }
        }
        else {
            this.setVisible(false);

        }

    }

    /**
     * True while the editor holds typed or declined changes that have not been applied;
     * closeDialog and a return to the current configuration check it.
     */
    public boolean configedited = false;
    /**
     * Combo position of the last accepted choice, used to undo a selection the user refused.
     */
    public int index;
    private static CoreConfigurationEditor _instance = null;
    private JPanel contentPanel = new JPanel();
    private BorderLayout layout = new BorderLayout();
    private JScrollPane scrollPane = new JScrollPane();
    private JButton cancelButton = new JButton("Cancel");
    private JButton okButton = new JButton("OK");
    private JButton applyButton = new JButton("Apply Configuration File to Logger");
    private JPanel buttonPanel = new JPanel();
    /**
     * Initialised through CoreLogManager.getInstance and must stay above configFile, which is
     * built from it in declaration order.
     */
    private String configFilePath = defaultConfigPath();
    private File configFile = new File(configFilePath);
    private JEditorPane editorPane = new JEditorPane();
    private JLabel templateLabel = new JLabel("Select Configuration Templates ");
    private String templateDir;
    private JComboBox templateComboBox = new JComboBox();
    private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, templateLabel, templateComboBox);
    /**
     * Always inserted at position 0; onTemplateSelected compares the selection to it with equals.
     */
    private String currentConfigItem = "Current Configuration Loaded into the Log Manager";
    private String configText;
    /**
     * True while the editor text is already what the manager has loaded, so OK hides without
     * loading again.
     */
    private boolean skipLoad = false;

}

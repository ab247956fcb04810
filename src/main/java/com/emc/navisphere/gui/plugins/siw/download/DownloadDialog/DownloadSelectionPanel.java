package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.FileAssociation;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.Filter;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ODFUCatalog;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog.PowerlinkLoginHelper;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.networkclient.INfxDownloadListener;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel where the user picks a hardware model and software version,
 * then selects the catalog files to download.
 */
class DownloadSelectionPanel extends JNfxPanel {
    /**
     * Static, so shared by all panels. It is read when the version panel is built.
     */
    private static boolean _selectableDistributionType = true;

    private static final String DEFAULT_DISTRIBUTION_CHOICE = "5";
    private static final String DEFAULT_MAJOR_RELEASE = "02";
    private static final int RELEASE_BUILD_COLUMNS = 3;

    /**
     * A single space marks "nothing selected" in the model and version combos, and
     * _populateSourceTree() compares against it.
     */
    private static final String BLANK = " ";
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");
    private String _strSelectHwModel = BLANK;

    private ICatalog _catalog = null;
    private boolean _bCatalogLoaded = false;
    /** if not null, exception from loading catalog to be shown to user */
    private Exception _saveCatalogException = null;

    private DownloadDialog _downloadDialog;

    private CardLayout _mainCardLayout = new CardLayout();
    private static final String CARD_SELECTION_PANEL = "SelectionPanel";
    private static final String CARD_LOGIN_PANEL = "LoginPanel";
    private JPanel _mainPanel = null;
    private JPanel _selectionPanel = null;
    private JPanel _loginPanel = null;
    private JPanel _versionPanel = null;

    /** the getAutoSelectionResultPanel() method returns this object */
    private JComponent _destComponent = null;

    // components in the selection panel.
    private DefaultTreeModel _sourceTreeModel;
    private SourceTree _sourceTree;
    private Color _sourceTreeBackgroundColor;
    private SourceTreeHelper _sourceTreeHelper;
    private JScrollPane _sourceTreeScroller;

    private boolean _bDestList = true;

    // destList components
    private JList _destList;
    private Color _destListBackgroundColor;

    // destTable components
    private JNfxTable _destTable;
    private JNfxTableModel _destTableModel;

    // components used by both list and table.
    private Vector _destVector = new Vector();      // Vector<Downloadable>
    private JScrollPane _destScroller;

    private ArrayList _downloadList = new ArrayList();  // An ArrayList<Downloadable>

    private DefaultComboBoxModel _hwModelComboBoxModel = new DefaultComboBoxModel();
    private JComboBox _hwModelComboBox;

    private DefaultComboBoxModel _versionComboBoxModel = new DefaultComboBoxModel();
    private JComboBox _versionComboBox;

    private DefaultComboBoxModel _distributionComboBoxModel = new DefaultComboBoxModel();
    private JComboBox _distributionComboBox;

    private JTextField _patchField;
    private JLabel _majorVersion;
    private JLabel _hwTypeVersion;

    private JLabel _distVersion;

    private JButton _loginButton;
    private JButton _addButton;
    private JButton _removeButton;
    private JButton _downloadButton;

    boolean _bMouseSelectionEnable = true;  // Enable mouseListener double-click event to be handled.
    private JLabel _catalogMessageLabel;
    private boolean _isCatalogPreloadedMode = false;

    /**
     * <code>JLabel</code> describing the selected components <code>totalDownloadSize<code>
     */
    private JLabel _sizeTextLabel;

    /**
     * <code>JLabel</code> corresponding to the value of selected components totalDownloadSize.
     */
    private JLabel _sizeValueLabel;

    /**
     * This listener is invoked when the hwModel selection combo box is selected
     */
    private ActionListener _hwModelListener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            // The order matters. The source tree reads the version and distribution combos, so
            // those are rebuilt first. The button states then read the new tree root.
            _populateVersionFields();
            _populateDistributionFields();
            _populateSourceTree();
            _updateButtonStates(true);
        }
    };

    /**
     * This listener is invoked when the user changes the version drop-down box.
     */
    private ActionListener _versionListener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            _populateSourceTree();
            _updateButtonStates(true);
        }
    };

    /**
     * This listener is invoked when the user changes the distribution drop-down box, if settable.
     */
    private ActionListener _distributionListener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            _populateSourceTree();
            _updateButtonStates(true);
        }
    };

    private PatchListener _patchListener = new PatchListener();

    /**
     * Refreshes the matching source tree node when a file container changes state.
     */
    private INfxDownloadListener _plDownloadListener = new INfxDownloadListener() {
        public void stateChanged(JNfxFileContainer fc) {
            // update the tree later on the Swing event thread
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _sourceTree.notifyTreeNodeChanged(fc);
                }
            });
        }
    };

    /**
     * Every element compared must be a String.
     */
    private static class ComparatorSmartString implements Comparator {
        public int compare(Object o1, Object o2) {
            return JNfxStringUtils.smartStringCompare((String) o1, (String) o2);
        }
    }

    private Comparator _comparatorSmartString = new ComparatorSmartString();

    //Constructor
    DownloadSelectionPanel(DownloadDialog owner) throws Exception {
        _downloadDialog = owner;
        jbInit();
    }

    //Component initialization
    void jbInit() throws Exception {
        _createMainPanel();
    }

    void onSelected() {
    }

    /**
     * When set, the catalog is treated as already loaded and no login is attempted.
     */
    public void setCatalogPreloadedMode(boolean flag) {
        _isCatalogPreloadedMode = flag ;
    }

    public void onRequestData() {
        // Without a data manager or services, nothing is requested.
        if (_downloadDialog.dataMgr == null || _downloadDialog.powerlinkServices == null) return;

        //If we are updating the catalog with this data manager we already have catalog
        if (_isCatalogPreloadedMode) {
            return;
        }
        int attempts = 0;
        boolean loggedIn = false;
        String override = _downloadDialog.dataMgr.getLoginOverride();

        _downloadDialog.powerlinkServices.setLoginOverride(override);
        // The "nologin" override counts as logged in without asking the services. The override is
        // passed to the services first in every case, including null.
        if (override != null && override.equals("nologin")) {
            loggedIn = true;
        } else {
            loggedIn = _downloadDialog.powerlinkServices.getLoginStatus();
        }
        if (loggedIn) {
            // The catalog loads on the calling thread.
            _workerLoadCatalog();
        }
    }

    public void onReceivedData() {
        if (_downloadDialog.powerlinkServices != null) {
            _downloadDialog.powerlinkServices.addListener(_plDownloadListener);
        }

        updateDisplay();

        //If we are updating the catalog with this data manager we already have catalog
        if (!_isCatalogPreloadedMode && !_bCatalogLoaded) {
            _onLoginButton();
        }
    }

    /**
     * Loads the catalog; may run off the Swing thread. A failure is kept
     * and reported later by updateDisplay().
     */
    private void _workerLoadCatalog() {
        _setCatalogMessage(_rscMgr.getString("CATALOG_GATHERING_INFO"));
        // The error is cleared before each attempt so an earlier failure is not shown again. A
        // failure is kept here and shown once by _checkForCatalogError() from updateDisplay().
        _saveCatalogException = null;
        try {
            if (_downloadDialog.dataMgr != null) {
                _downloadDialog.dataMgr.loadCatalog();
                // The loaded flag is set only when loadCatalog() returns without throwing. Both
                // outcomes show the same completion message.
                _bCatalogLoaded = true;
                _setCatalogMessage(_rscMgr.getString("CATALOG_GATHERING_INFO_COMPLETE"));
            }
        } catch (Exception ex) {
            _saveCatalogException = ex;
            _setCatalogMessage(_rscMgr.getString("CATALOG_GATHERING_INFO_COMPLETE"));
        }
    }

    private void _setCatalogMessage(String message) {
        // invokeAndWait() may not be called on the event thread, so this check routes calls from
        // workers through it and blocks them until the label is set. If invokeAndWait() fails, the
        // message is dropped and the load carries on.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                final String text = message;
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        _setCatalogMessage(text);
                    }
                });
            } catch (Exception ignored) {
            }
            return;
        }
        _catalogMessageLabel.setText(message);
    }

    private void _checkForCatalogError() {
        if (_saveCatalogException != null) {
            String msgText = new DownloadableView().createExceptionMessage(_saveCatalogException);
            String dialogTitle = _rscMgr.getString("DOWNLOAD_LOAD_CATALOG_FAILED_TITLE");
            Object[] parms = {msgText};
            String dialogMessage = MessageFormat.format(_rscMgr.getString("DOWNLOAD_LOAD_CATALOG_FAILED_MESSAGE"), parms);
            JNfxMessageBox.showErrorMessage(dialogMessage, dialogTitle);
            // Cleared so the error is shown only once.
            _saveCatalogException = null;
        }
    }

    public void updateDisplay() {
        if (_downloadDialog.dataMgr == null) return;

        // Preloaded mode counts as loaded without calling loadCatalog().
        if (_isCatalogPreloadedMode) {
            _bCatalogLoaded = true;
        }
        _checkForCatalogError();

        if (_bCatalogLoaded) {
            _catalog = _downloadDialog.dataMgr.getCatalog();
            // An ODFUCatalog leaves the combos and tree as they are, but the selection card is
            // still shown.
            if (_catalog != null && !(_catalog instanceof ODFUCatalog)) {
                _populateHwModelCombo();
                _populateVersionFields();
                _populateDistributionFields();
                // Auto selections are applied only after the combos are filled, because a
                // non-editable JComboBox ignores setSelectedItem() for items not in its model. The
                // model and version listeners are attached again by then, so choosing the model
                // here repopulates the version list first. Setting the patch text fires no action,
                // so the explicit _populateSourceTree() below picks it up.
                _maybeSetAutoSelections();
                _populateSourceTree();
                _updateButtonStates(true);
            }
            _mainCardLayout.show(_mainPanel, CARD_SELECTION_PANEL);
        } else {
            _loginButton.setEnabled(true);
            _mainCardLayout.show(_mainPanel, CARD_LOGIN_PANEL);
        }
        _mainPanel.revalidate();
        _mainPanel.repaint();
    }

    private void _populateHwModelCombo() {
        HwModel[] hwModels = _catalog.getHwModels();
        // A null model list gives an empty combo holding only the placeholder. Sorting uses
        // HwModel's natural ordering.
        if (hwModels == null) {
            hwModels = new HwModel[0];
        } else {
            Arrays.sort(hwModels);
        }
        // The listener is off while the model is rebuilt, so emptying and refilling it does not
        // trigger repopulation. The first element added to an empty DefaultComboBoxModel becomes
        // the selection, so the " " placeholder ends up selected. That is not an HwModel, so the
        // filter fields and tree are disabled until the user picks a model.
        _hwModelComboBox.removeActionListener(_hwModelListener);
        _hwModelComboBoxModel.removeAllElements();
        _hwModelComboBoxModel.addElement(_strSelectHwModel);
        _populateComboBoxModel(_hwModelComboBoxModel, hwModels);
        _hwModelComboBox.addActionListener(_hwModelListener);
    }

    /**
     * Applies the hardware model, version and build selections preset in the
     * download GUI handler, if there is one.
     */
    private void _maybeSetAutoSelections() {
        // the hw model
        DownloadGuiHandler handler = _downloadDialog.getDownloadGuiHandler();
        if (handler != null) {

            if (handler.getHwModelSelection() != null) {
                String strHwModel = handler.getHwModelSelection();
                HwModel hwModel = findHwModel(_catalog, strHwModel);
                _hwModelComboBox.setSelectedItem(hwModel);
            }

            // the version
            if (handler.getVersionSelection() != null) {
                _versionComboBox.setSelectedItem(handler.getVersionSelection());
            }

            if (handler.getBuildSelection() != null) {
                // the build
                _patchField.setText(handler.getBuildSelection());
            }
        }
    }

    /**
     * Returns the last model whose name equals the given one exactly, or null if there is none.
     */
    HwModel findHwModel(ICatalog catalog, String model) {
        HwModel hwModel = null, models[] = catalog.getHwModels();
        for (int i = 0; i < models.length; i++) {
            String m = models[i].getModel();
            if (models[i].getModel().equals(model)) {
                hwModel = models[i];
            }
        }
        return hwModel;
    }

    /**
     * When there is a new HW Model selection, update the Distribution
     * fields.  The HW model selection may control the range of choices
     * available for the distribution field.
     */
    private void _populateDistributionFields() {
        Object selectedModelItem = _hwModelComboBox.getSelectedItem();
        // With the placeholder selected, the fields are disabled and the distribution list is left
        // unchanged.
        if ((selectedModelItem instanceof HwModel) == false) {
            _setEnableFilterVersion(false);
            return;
        }
        _setEnableFilterVersion(true);
        HwModel selectedHwModel = (HwModel) selectedModelItem;
        String strModel = selectedHwModel.getModel();
        // Expects a non-null array; sorting uses the smart string order.
        String distTypes[] = _catalog.getReleaseDistributionTypes(strModel);
        Arrays.sort(distTypes, _comparatorSmartString);

        // Save current selection, if we can.
        Object currentDistribution = _distributionComboBox.getSelectedItem();
        // On first use nothing is selected yet, so the default choice is used.
        if (currentDistribution == null) {
            currentDistribution = DEFAULT_DISTRIBUTION_CHOICE;
        }

        // short-lived active removal of selection listener
        _distributionComboBox.removeActionListener(_distributionListener);
        _distributionComboBoxModel.removeAllElements();

        _populateComboBoxModel(_distributionComboBoxModel, distTypes);

        if (currentDistribution != null) {
            // We can restore, if possible

            // this isn't quite reliable.
            _distributionComboBox.setSelectedItem(currentDistribution);
            String label = (String) _distributionComboBox.getSelectedItem();
            if (label.equals(currentDistribution) == false) {
                _distributionComboBox.setSelectedItem(DEFAULT_DISTRIBUTION_CHOICE);
            }
        }
        // end short-lived active removal of selection listener
        _distributionComboBox.addActionListener(_distributionListener);
    }

    /**
     * When there is a new HW Model selection, update the version
     * fields.  Primarily update the version combo-box to reflect
     * available versions of the Flare OS for the given Model.
     */
    private void _populateVersionFields() {
        Object selectedModelItem = _hwModelComboBox.getSelectedItem();
        if ((selectedModelItem instanceof HwModel) == false) {
            _setEnableFilterVersion(false);
            // Reducing the list to BLANK is what makes _populateSourceTree() show nothing.
            _versionComboBoxModel.removeAllElements();
            _versionComboBoxModel.addElement(BLANK);
            return;
        }
        _setEnableFilterVersion(true);

        HwModel selectedHwModel = (HwModel) selectedModelItem;
        String strModel = selectedHwModel.getModel();

        // Catalog controls the version string entirely.
        String strReleaseMajorNumber = _catalog.getReleaseMajorNumber(strModel);
        // If the catalog gives no major number, "02" is shown.
        if (strReleaseMajorNumber == null) {
            // take the assumed default.
            strReleaseMajorNumber = DEFAULT_MAJOR_RELEASE;
        }
        _majorVersion.setText(strReleaseMajorNumber);

        String[] strReleaseMinorNumbers = _catalog.getReleaseMinorNumbers(strModel);
        // For a combo-box, we'd like sorted versions.
        Arrays.sort(strReleaseMinorNumbers, _comparatorSmartString);

        // The previous version is kept if it is still listed for the new model. Otherwise the
        // BLANK entry stays selected, since the first element added to the emptied model becomes
        // the selection, and the tree is emptied until a version is picked.
        Object currentVersion = _versionComboBox.getSelectedItem();
        _versionComboBox.removeActionListener(_versionListener);
        _versionComboBoxModel.removeAllElements();
        _versionComboBoxModel.addElement(BLANK);
        _populateComboBoxModel(_versionComboBoxModel, strReleaseMinorNumbers);
        if (currentVersion != null) {
            _versionComboBox.setSelectedItem(currentVersion);
        }
        _versionComboBox.addActionListener(_versionListener);
        String ver = _catalog.getReleaseModelNumber(strModel);
        _hwTypeVersion.setText(ver);
    }

    private void _populateComboBoxModel(DefaultComboBoxModel model, Object[] objects) {
        if (objects != null) {
            for (int i = 0; i < objects.length; i++)
                model.addElement(objects[i]);
        }
    }

    private void _setEnableDestList(boolean bEnable) {
        _destList.setEnabled(bEnable);
        _destScroller.setEnabled(bEnable);
        if (bEnable) {
            // use color we have captured.
            _destList.setBackground(_destListBackgroundColor);
        } else {
            // disabled.  Use color of surrounding panel.  That's 'background'.
            _destList.setBackground(this.getBackground());
        }
    }

    private void _setEnableSourceTree(boolean bEnable) {
        _sourceTree.setEnabled(bEnable);
        _sourceTreeScroller.setEnabled(bEnable);
        if (bEnable) {
            // use color we have captured.
            _sourceTree.setBackground(_sourceTreeBackgroundColor);
        } else {
            // disabled.  Use color of surrounding panel.  That's 'background'.
            _sourceTree.setBackground(this.getBackground());
            // Dropping the root makes _updateButtonStates() see no tree, which disables the Add
            // button and double-click adding.
            _sourceTreeModel.setRoot(null);
        }
    }

    private void _populateSourceTree() {
        Object selectedModelItem = _hwModelComboBox.getSelectedItem();
        if ((selectedModelItem instanceof HwModel) == false) {
            _setEnableSourceTree(false);
            _setEnableDestList(false);
            return;
        }

        HwModel selectedHwModel = (HwModel) selectedModelItem;
        // we've got the Model and Version.
        String strVersion = (String) _versionComboBox.getSelectedItem();
        String strPatch = _patchField.getText();

        // do not show any feasible downloads, if the version did not get selected.
        if (strVersion.equals(BLANK)) {
            _setEnableSourceTree(false);
            _setEnableDestList(false);
            return;
        }

        Filter filter = new Filter(selectedHwModel, strVersion, strPatch, false, 19);
        CatalogNode catalogNode = null;

        // On failure the error is logged and shown to the user, and the tree is left disabled.
        try {
            catalogNode = _catalog.getDownloadList(filter);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex, "DownloadSelectionPanel._populateSourceTree");
            _saveCatalogException = ex;
            _checkForCatalogError();
            _setEnableSourceTree(false);
            _setEnableDestList(false);
            return;
        }

        // Nodes are wrapped and their download status computed before the root is set, so the tree
        // is first shown with both in place.
        SourceTreeHelper.wrapCatalogNodes(catalogNode, selectedHwModel);
        // pre-process the downloadable status when the tree gets populated.
        _sourceTreeHelper.updateStatus(catalogNode);
        _sourceTreeModel.setRoot(catalogNode);
        _sourceTree.expandTree();
        _setEnableSourceTree(true);
        _setEnableDestList(true);
    }

    private void _createMainPanel() {
        try {
            _mainCardLayout = new CardLayout();
            _mainPanel = new JPanel(_mainCardLayout);
            _loginPanel = _createLoginPanel();
            _selectionPanel = _createSelectionPanel();

            _mainPanel.add(_selectionPanel, CARD_SELECTION_PANEL);
            _mainPanel.add(_loginPanel, CARD_LOGIN_PANEL);

            // Finalize
            this.setLayout(new BorderLayout());
            this.add(_mainPanel, BorderLayout.CENTER);

        } catch (Exception ex) {
            // Any failure while building is only logged, leaving the panel partly built.
            JNfxLog.ERROR("DownloadSelectionPanel: exception " + ex,
                    "DownloadSelectionPanel.createMainPanel()");
        }
    }

    private JPanel _createLoginPanel() {
        // panel to display instructions and login button
        JTextArea loginInstrArea = BlendedTextArea.create(this);
        loginInstrArea.setText(_rscMgr.getString("POWERLINK_LOGIN_NEEDED"));
        _loginButton = new JButton(_rscMgr.getString("POWERLINK_LOGIN_BUTTON"));

        // enabled later by updateDisplay()
        _loginButton.setEnabled(false);

        _loginButton.setActionCommand("powerlinklogin");
        _loginButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _onLoginButton();
            }
        });
        // panel to align the button
        JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        innerPanel.setBorder(new EmptyBorder(10, 10, 10, 10));  // padding
        innerPanel.add(_loginButton);

        JPanel btnPanel = new JPanel(new BorderLayout());
        btnPanel.setBorder(new EmptyBorder(20, 20, 20, 20));  //padding
        btnPanel.add(loginInstrArea, BorderLayout.CENTER);
        btnPanel.add(innerPanel, BorderLayout.SOUTH);

        _catalogMessageLabel = new JLabel();
        JPanel msgPanel = new JPanel(new BorderLayout());
        msgPanel.add(_catalogMessageLabel, BorderLayout.NORTH);

        // assemble the login panel
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(btnPanel, BorderLayout.NORTH);
        panel.add(msgPanel, BorderLayout.CENTER);

        return panel;
    }

    /**
     * The button stays disabled and the wait cursor stays on until done() rebuilds the display,
     * whether or not login succeeded.
     */
    private void _onLoginButton() {
        _loginButton.setEnabled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            boolean loginStatus = false;

            public Object doInBackground() {
                if (_downloadDialog.dataMgr == null) return null;
                if (_downloadDialog.powerlinkServices == null) return null;

                String override = _downloadDialog.dataMgr.getLoginOverride();

                _downloadDialog.powerlinkServices.setLoginOverride(override);
                if (override != null && override.equals("nologin")) {
                    loginStatus = true;
                } else {
                    // login if needed
                    loginStatus = _downloadDialog.powerlinkServices.getLoginStatus();
                    // The login dialog is shown only when the services report no active login.
                    if (loginStatus == false) {
                        loginStatus = PowerlinkLoginHelper.workerShowLoginDialog(_downloadDialog.powerlinkServices, _downloadDialog.dataMgr);
                    }
                }

                if (loginStatus) {
                    _workerLoadCatalog();
                }
                return null;
            }

            public void done() {
                DownloadSelectionPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                DownloadSelectionPanel.this.updateDisplay();
            }
        };
        worker.execute(); // will invoke doInBackground()
    }

    private JPanel _createSelectionPanel() {
        JPanel filterPanel = _createFilterPanel();
        JPanel fileSelectionPanel = _createFileSelectionPanel();
        JPanel buttonPanel = _createDownloadButtonPanel();

        // assemble the triple panel
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));  // padding
        panel.add(filterPanel, BorderLayout.NORTH);
        panel.add(fileSelectionPanel, BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        return panel;
    }

    private JPanel _createDownloadButtonPanel() {
        _downloadButton = new JButton(_rscMgr.getString("DOWNLOAD_BUTTON"));
        _downloadButton.setEnabled(false);
        _downloadButton.setActionCommand("download");
        _downloadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _onDownload();
            }
        });

        JPanel downloadPanel = new JPanel(new BorderLayout());
        downloadPanel.setBorder(new EmptyBorder(5, 3, 3, 3));
        //To include the Size field of Total Download Size along with Download button
        downloadPanel.add(_createTotalSizePanel(), BorderLayout.NORTH);
        //Download button
        downloadPanel.add(_downloadButton, BorderLayout.EAST);

        return downloadPanel;
    }

    private JPanel _createTotalSizePanel() {
        /* This panel has the total size field of selected files and it is associated with Download button */
        JPanel totalSizePanel = new JPanel(new BorderLayout());
        JPanel innerPanel = new JPanel(new GridBagLayout());

        //Empty label used as a spacer
        JLabel emptyLabel = new JLabel();
        //Label describing the total download size
        _sizeTextLabel = new JLabel(_rscMgr.getString("TOTAL_DOWNLOAD_SIZE_LABEL"));
        //Value of the computed totalDownloadSize is displayed i.e., size as string
        _sizeValueLabel = new JLabel(_getTotalDownloadSize());

        // preferred width fits ten digits; the text is right-aligned
        int textWidth = _sizeValueLabel.
                getFontMetrics(_sizeValueLabel.getFont()).
                stringWidth("0000000000");
        // Only the width matters. BorderLayout.EAST gives the label its preferred width and sizes
        // the height itself, and that width fits ten digits.
        _sizeValueLabel.setPreferredSize(new Dimension(textWidth, _sizeValueLabel.getHeight()));
        _sizeValueLabel.setHorizontalAlignment(JLabel.RIGHT);

        //These are the constraints set for displaying label and total size value
        GridBagConstraints constraint = new GridBagConstraints(
                0, 0, 1, 1, 0, 1, GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 210), 0, 0);
        innerPanel.add(emptyLabel, constraint);

        constraint.gridx = 1;
        constraint.weighty = 0;
        constraint.insets = new Insets(0, 0, 0, 0);
        _sizeTextLabel.setHorizontalAlignment(JLabel.CENTER);
        innerPanel.add(_sizeTextLabel, constraint);
        totalSizePanel.add(innerPanel, BorderLayout.CENTER);

        //Value of totalSize which is computed based on selected files
        totalSizePanel.add(_sizeValueLabel, BorderLayout.EAST);
        totalSizePanel.setBorder(new EmptyBorder(0, 0, 5, 0));

        return totalSizePanel;
    }

    private void _setEnableFilterVersion(boolean bEnable) {
        _versionComboBox.setEnabled(bEnable);
        _distributionComboBox.setEnabled(bEnable);
        _patchField.setEnabled(bEnable);
        _majorVersion.setEnabled(bEnable);
        _hwTypeVersion.setEnabled(bEnable);
        _distVersion.setEnabled(bEnable);
    }

    private JPanel _createFilterVersionPanel() {
        new JLabel(_rscMgr.getString("LABEL_SOFTWARE_VERSION"));
        _versionComboBoxModel = new DefaultComboBoxModel();
        _versionComboBox = new JComboBox(_versionComboBoxModel);
        _versionComboBox.setActionCommand("versionCombo");

        _distributionComboBoxModel = new DefaultComboBoxModel();
        _distributionComboBox = new JComboBox(_distributionComboBoxModel);
        _distributionComboBox.setActionCommand("distributionCombo");
        // Bold dot separators give the version row the order major . minor . model number .
        // distribution . build, e.g. 02 . <minor> . <model> . 5 . <build>.
        String strDot = "<html>&nbsp;<b>.</b>&nbsp;";
        // The build field is three columns wide.
        _patchField = new JTextField(new NumberFieldDocument(3), null, RELEASE_BUILD_COLUMNS);
        _patchField.setActionCommand("patchField");
        _patchField.addActionListener(_patchListener);
        _patchField.addFocusListener(_patchListener);

        _majorVersion = new JLabel(DEFAULT_MAJOR_RELEASE);
        _hwTypeVersion = new JLabel();
        _distVersion = new JLabel(DEFAULT_DISTRIBUTION_CHOICE);
        _setEnableFilterVersion(false);

        // assembly of version subpanel
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.weightx = 1;
        panel.add(new JLabel(), c); // padding

        c.weightx = 0;
        panel.add(_majorVersion, c);
        panel.add(new JLabel(strDot), c);
        panel.add(_versionComboBox, c);
        panel.add(new JLabel(strDot), c);
        panel.add(_hwTypeVersion, c);  // model number
        panel.add(new JLabel(strDot), c);
        // Only one of the combo and the fixed label is placed, but _setEnableFilterVersion()
        // enables or disables both.
        if (_selectableDistributionType) {
            panel.add(_distributionComboBox, c);
        } else {
            panel.add(_distVersion, c);
        }
        panel.add(new JLabel(strDot), c);
        panel.add(_patchField, c);

        c.weightx = 1;
        panel.add(new JLabel(), c); // padding
        return panel;
    }

    private JPanel _createFilterPanel() {
        // single line of combo boxes to control selections of version
        // also, the text field to control selection of low-level build

        _hwModelComboBox = new JComboBox(_hwModelComboBoxModel);
        _hwModelComboBox.setActionCommand("hwModelCombo");

        _distributionComboBox = new JComboBox();  // replaced in _createFilterVersionPanel()

        //"Applicable model"
        Border titleBorder = (new TitledBorder("arbitrary text")).getBorder();
        _wrapTextArea applicableModelArea =
                new _wrapTextArea(_rscMgr.getString("LABEL_APPLICABLE_MODEL"));

        // add a frame around the model select
        JPanel modelPanel = new JPanel(new GridBagLayout());
        modelPanel.setBorder(titleBorder);
        modelPanel.add(_hwModelComboBox, new GridBagConstraints());

        //"with Flare version" -- we use GridBag for multi-line wraps.
        _wrapTextArea flareVersionArea = new _wrapTextArea(_rscMgr.getString("LABEL_WITH_FLARE_VERSION"));

        // Way over in the version selection.
        _versionPanel = _createFilterVersionPanel();
        _versionPanel.setBorder(titleBorder);

        // finalize and arrange combobox panels
        JPanel filterPanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.LINE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weighty = 0;
        c.weightx = 1;

        // Top row -- labels
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.LAST_LINE_START;
        c.insets = new Insets(5, 0, 0, 5);
        filterPanel.add(applicableModelArea, c);

        c.gridx = 1;
        c.gridy = 0;
        c.anchor = GridBagConstraints.LAST_LINE_START;
        c.insets = new Insets(5, 5, 0, 0);
        filterPanel.add(flareVersionArea, c);

        // Second row -- panels and panels.
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.LINE_START;
        c.insets = new Insets(0, 0, 5, 5);
        filterPanel.add(modelPanel, c);

        c.gridx = 1;
        c.gridy = 1;
        c.anchor = GridBagConstraints.LINE_START;
        c.insets = new Insets(0, 5, 5, 0);
        filterPanel.add(_versionPanel, c);

        return filterPanel;
    }

    private JPanel _createFileSelectionPanel() {
        JPanel srcPanel = _createFileSelectionSourcePanel();
        JPanel arrowPanel = _createFileSelectionArrowPanel();
        JPanel destPanel = _createFileSelectionDestPanel();

        //Limit the half-selection panels to the size that we desire.
        Dimension cellDim = new Dimension(200, 200);
        srcPanel.setMinimumSize(cellDim);
        destPanel.setMinimumSize(cellDim);
        srcPanel.setPreferredSize(cellDim);
        destPanel.setPreferredSize(cellDim);

        //Assembly of file selection panel
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(new CompoundBorder(
                new TitledBorder(_rscMgr.getString("TITLE_SELECT_DOWNLOADS")),
                new EmptyBorder(5, 5, 5, 5)));

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;

        // selection panel.
        panel.add(srcPanel, c);

        // Arrows and buttons
        c.weightx = 0;
        panel.add(arrowPanel, c);

        // Destination list
        c.weightx = 1;
        panel.add(destPanel, c);

        return panel;
    }

    private JPanel _createFileSelectionSourcePanel() {
        JLabel label1 = new JLabel(_rscMgr.getString("SELECTION_HEADER_APPLICABLE_LIST"),
                JLabel.CENTER);
        JPanel line1 = new JPanel();
        Border blackLine = new LineBorder(Color.black);
        line1.setBorder(blackLine);
        // A 1 x 1 panel with a black line border, stretched across by BorderLayout.SOUTH, draws a
        // one-pixel rule under the header.
        line1.setPreferredSize(new Dimension(1, 1));
        JPanel panel1 = new JPanel(new BorderLayout());
        panel1.add(label1, BorderLayout.CENTER);
        panel1.add(line1, BorderLayout.SOUTH);
        _sourceTreeModel = new DefaultTreeModel(null);
        _sourceTree = new SourceTree(_sourceTreeModel);
        _sourceTree.addMouseListener(new SourceTreeMouseListener());
        _sourceTreeHelper = new SourceTreeHelper(_downloadDialog);

        // preserve background color for later
        _sourceTreeBackgroundColor = _sourceTree.getBackground();
        _sourceTreeScroller = new JScrollPane(_sourceTree);
        _sourceTreeScroller.setColumnHeaderView(panel1);

        // A placeholder panel, since this panel is laid out with GridBag.
        JPanel srcPanel = new JPanel(new BorderLayout());
        srcPanel.add(_sourceTreeScroller, BorderLayout.CENTER);

        return srcPanel;
    }

    private JPanel _createFileSelectionArrowPanel() {
        ImageIcon right_arrow_icon = _rscMgr.getIcon("JNFX_ICON_RIGHT_ARROW");
        ImageIcon left_arrow_icon = _rscMgr.getIcon("JNFX_ICON_LEFT_ARROW");

        //Buttons
        _addButton = new JButton(right_arrow_icon);
        _addButton.setMargin(new Insets(3, 3, 2, 3));
        _addButton.setToolTipText(_rscMgr.getString("SELECT_BUTTON_TOOLTIP"));
        _addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _onAddToSelection();
            }
        });

        _removeButton = new JButton(left_arrow_icon);
        _removeButton.setMargin(new Insets(3, 3, 2, 3));
        _removeButton.setToolTipText(_rscMgr.getString("UNSELECT_BUTTON_TOOLTIP"));
        _removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _onRemoveSelection();
            }
        });

        // One column with any number of rows and 5-pixel gaps.
        JPanel grid = new JPanel(new GridLayout(0, 1, 5, 5)); // grid layout -- buttons nested vertically
        grid.add(_addButton);
        grid.add(_removeButton);

        // Middle panel to control the Insets of the button.
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(new EmptyBorder(0, 5, 0, 5)); // padding for all the panel
        // Default constraints center the buttons without stretching them.
        panel.add(grid, new GridBagConstraints());

        return panel;
    }

    public JComponent getAutoSelectionResultPanel() {
        return _destComponent;
    }

    private JPanel _createFileSelectionDestPanel() {
        // line below the header label
        JLabel label = new JLabel(_rscMgr.getString("SELECTION_HEADER_SELECTED_LIST"),
                JLabel.CENTER);
        JPanel line = new JPanel();
        Border blackLine = new LineBorder(Color.black);
        line.setBorder(blackLine);
        line.setPreferredSize(new Dimension(1, 1));

        // header for the selected list
        JPanel labelPane = new JPanel(new BorderLayout());
        labelPane.add(label, BorderLayout.CENTER);
        labelPane.add(line, BorderLayout.SOUTH);

        // Selected downloads list.
        _destList = new JList(_destVector);
        _destList.setBorder(new EmptyBorder(0, 2, 0, 2));  // padding on left and right sides of list
        TargetListCellRenderer renderer = new TargetListCellRenderer();
        _destList.setCellRenderer(renderer);
        _destList.setEnabled(false);

        // preserve background color for later
        _destListBackgroundColor = _destList.getBackground();

        // alternative to _destList.  Contains same data.
        _destTableModel = new JNfxTableModel();
        String[] tableHeaderVals = new String[4];
        tableHeaderVals[0] = _rscMgr.getString("DOWNLOAD_STATUS_HEADER_FILENAME");
        tableHeaderVals[1] = _rscMgr.getString("DOWNLOAD_STATUS_HEADER_TITLE");
        tableHeaderVals[2] = _rscMgr.getString("DOWNLOAD_STATUS_HEADER_DESCRIPTION");
        tableHeaderVals[3] = _rscMgr.getString("DOWNLOAD_STATUS_HEADER_VERSION");
        _destTableModel.setHeader(tableHeaderVals);
        _destTable = new JNfxTable();
        _destTable.setModel(_destTableModel);
        _destTable.setAutosizeColumns(true);
        _destComponent = _destTable.getComp();

        // for the list
        _destScroller = new JScrollPane(_destList);
        _destScroller.setColumnHeaderView(labelPane);

        // A placeholder panel, since this panel is laid out with GridBag.
        JPanel destPanel = new JPanel(new BorderLayout());
        // Only one view is placed in the panel, chosen by _bDestList. The table holds the same
        // data and is returned by getAutoSelectionResultPanel().
        if (_bDestList) {
            destPanel.add(_destScroller, BorderLayout.CENTER);
        } else {
            destPanel.add(_destComponent, BorderLayout.CENTER);
        }
        return destPanel;
    }

    /**
     * @return boolean true if anything is selected
     */
    public boolean areDownloadsSelected() {
        // True when at least one entry is in the selected list.
        return _destVector.size() > 0;
    }

    // *** Event Handling **************************************************

    private void _onAddToSelection() {
        TreePath[] paths = _sourceTree.getSelectionPaths();
        _onAddSelection(paths);
    }

    private void _onAddSelection(TreePath[] sourceSelections) {
        if (sourceSelections == null) {
            return;
        }

        // Display a message if any new associated selections were added.
        ArrayList result = new ArrayList();

        // Okay, list up and select the interesting nodes.
        // filter duplicates
        int startingIndex = _destVector.size();
        ArrayList selectionArray = new ArrayList();  // Downloadable for all new selections
        ArrayList treeNodes = new ArrayList();  // the TreeNodes for new selections
        for (int i = 0; i < sourceSelections.length; i++) {
            TreePath treePath = sourceSelections[i];

            // unique nodes for the destination tree
            Object lastTreeComponent = treePath.getLastPathComponent();

            if ((lastTreeComponent instanceof CatalogNode) == false)
                continue;  // for loop

            CatalogNode node = (CatalogNode) lastTreeComponent;
            Object obj1 = node.getUserObject();

            if ((obj1 instanceof Downloadable) == false)
                continue;

            Downloadable download = (Downloadable) obj1;

            // active downloads are skipped silently
            if (download.isActive() || download.isUrlInList(selectionArray))
                continue;

            treeNodes.add(treePath.getLastPathComponent());
            selectionArray.add(download);
        }
        // Associations are followed one level deep. Adjuncts are appended to selectionArray past
        // treeNodes.size(), so this loop never reaches them and their own associations are not
        // added. For i below treeNodes.size(), selectionArray.get(i) still matches
        // treeNodes.get(i), because the first pass adds to both lists together and this pass only
        // appends.
        for (int i = 0; i < treeNodes.size(); i++) {
            Downloadable sourceDownload = (Downloadable) selectionArray.get(i);
            Object treeNode = treeNodes.get(i);

            // Duplicates are matched by URL, not identity.
            if (sourceDownload.isUrlInList(_destVector) == false) {
                _destVector.add(sourceDownload);
            }

            // add any needed associations
            FileAssociation[] assoc = sourceDownload.getFileAssociations();
            if (assoc != null) {
                for (int j = 0; j < assoc.length; j++) {
                    String assocFilename = assoc[j].getFilename();
                    if (assocFilename == null)
                        continue;

                    // We walk the tree looking at each branch to find the
                    // Downloadable associated with the FileAssociation.
                    Downloadable adjunctDownload = _findAssociatedDownloadable((CatalogNode) treeNode, assocFilename);
                    if (adjunctDownload == null)
                        continue;

                    if (adjunctDownload.isUrlInList(_destVector))
                        continue;

                    if (adjunctDownload.isUrlInList(selectionArray))
                        continue;  // already found.

                    if (selectionArray.contains(adjunctDownload) == false) {
                        selectionArray.add(adjunctDownload);

                        result.add(new Object[]{
                                adjunctDownload.getFilename(), sourceDownload.getFilename()});
                    }
                    if (_destVector.contains(adjunctDownload) == false)
                        _destVector.add(adjunctDownload);
                }
            }
        }
        // Select all the objects in the 'add' part, while unselecting the rest.
        int lastIndex = _destVector.size() - 1;

        if (_bDestList) {
            // Swing APIs for JList
            _destList.setListData(_destVector); // clear and add all selections
        } else {
            // JNfxTable APIs.
            _populateDestTable();
        }

        // The following entries will need to be selected
        if (_bDestList) {
            // only the newly added downloads are selected afterwards.
            for (int i = 0; i < selectionArray.size(); i++) {
                Downloadable aDownload = (Downloadable) selectionArray.get(i);
                int newIndex = aDownload.findUrlInList(_destVector);
                if (newIndex != -1) {
                    _destList.addSelectionInterval(newIndex, newIndex);
                }
            }
        }
        _updateButtonStates(true);

        // The message appears only when associated files were pulled in. Each entry pairs the
        // added file with the file that needed it.
        if (result.size() > 0) {
            _showAddedDependencies(result);
        }
        _updateTotalSizeInformation();
    }

    // message box to show that associations were added.
    private void _showAddedDependencies(ArrayList result) {
        String title = _rscMgr.getString("DEPENDENT_SELECTIONS_ADDED_TITLE");
        String line1 = _rscMgr.getString("DEPENDENT_SELECTIONS_ADDED_MESSAGE");
        String messagePattern = _rscMgr.getString("DEPENDENT_SELECTIONS_ENTRY_MESSAGE");
        StringBuffer message = new StringBuffer(200);

        message.append(line1).append("\n");
        for (int i = 0; i < result.size(); i++) {
            Object[] data = (Object[]) result.get(i);
            String line = MessageFormat.format(messagePattern, data[0], data[1]);
            message.append(line).append("\n");
        }
        JNfxMessageBox.showMessage(message.toString(), title);
    }

    private void _onRemoveSelection() {
        // Stays empty in table mode, which makes the tree reselection below do nothing.
        Object[] sourceSelections = new Object[0];

        ArrayList result = new ArrayList();
        ArrayList rejects = new ArrayList();

        if (_bDestList) {
            // Swing-APIs
            //_destList.getSelectedValues() -- does not return null, but
            // returns a zero-length Object[] if nothing is selected.
            sourceSelections = _destList.getSelectedValues();
            if (sourceSelections == null) {
                return;
            }

            // remove dependent selections and warn user.
            HashSet selected = new HashSet(); // the user's selections
            HashSet remaining = new HashSet(); // entries that stay in the list
            for (int i = 0; i < sourceSelections.length; i++)
                selected.add(sourceSelections[i]);
            remaining.addAll(_destVector);
            remaining.removeAll(selected);

            // We can remove each Downloadable, as long as it's not
            // needed by some other Downloadable remaining in the set.
            for (int i = 0; i < sourceSelections.length; i++) {
                Downloadable deadChild = (Downloadable) sourceSelections[i];
                String filename = deadChild.getFilename();
                boolean safe = false;
                // Parents are searched in _destVector, which shrinks as this loop removes entries.
                // Only parents still in remaining block the removal.
                Downloadable[] dependedParent = _getAssociatedParents(filename);

                // The selection may be removed only if no remaining
                // entry depends on it.
                if (dependedParent == null) {
                    safe = true;
                } else {
                    safe = true;
                    for (int j = 0; j < dependedParent.length; j++) {
                        Downloadable otherDown = dependedParent[j];
                        if (remaining.contains(otherDown)) {
                            safe = false;
                            rejects.add(new Object[]{filename, otherDown.getFilename()});
                        }
                    }
                }
                if (safe) {
                    _destVector.remove(deadChild);
                }

                // remove the associated files of this selection
                // if no remaining entry depends on them.
                FileAssociation[] assoc = deadChild.getFileAssociations();
                if (assoc != null) {
                    for (int j = 0; j < assoc.length; j++) {
                        String assocFilename = assoc[j].getFilename();
                        if (assocFilename == null)
                            continue;

                        Downloadable[] superParents = _getAssociatedParents(assocFilename);

                        // If there is no dependencies on this assoc file, we're safe.
                        // Otherwise, none of the superParents may remain.
                        if (superParents == null) {
                            safe = true;
                        } else {
                            safe = true;
                            for (int k = 0; k < superParents.length; k++) {
                                if (remaining.contains(superParents[k])) {
                                    safe = false;
                                }
                            }
                        }
                        if (safe) {
                            Downloadable assocDown = _findDestByFilename(assocFilename);
                            if (assocDown != null) {
                                if (remaining.contains(assocDown)) {
                                    result.add(new Object[]{assocFilename, deadChild.getFilename()});
                                }
                                _destVector.remove(assocDown);
                            }
                        }
                    }
                }
            }
            if (result.size() > 0 || rejects.size() > 0) {
                _showResultOfRemoveDependencies(result, rejects);
            }
        } else {
            // JNfxTable APIs
            int[] rows = _destTable.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                Object userData = _destTableModel.getItemData(rows[i]);
                if (_destVector.contains(userData)) {
                    _destVector.remove(userData);
                }
            }
        }
        // How we display selections depends on _bDestList
        if (_bDestList) {
            // Swing APIs
            _destList.setListData(_destVector);
        } else {
            // JNfxTable APIs.
            _populateDestTable();
        }

        // The items chosen for removal, including any kept as dependencies, are selected in the
        // tree so they can be added back easily.
        _sourceTree.clearSelection();
        // select the items chosen for removal in the source tree
        for (int i = 0; i < sourceSelections.length; i++) {
            Downloadable sourceDown = (Downloadable) sourceSelections[i];
            TreePath foundPath = _sourceTree.findTreePath(sourceDown);
            if (foundPath != null) {
                // Swing APIs
                _sourceTree.addSelectionPath(foundPath);
            }
        }
        _updateButtonStates(true);
        _updateTotalSizeInformation();
    }

    // message dialog to show that some associations were not removed.
    private void _showResultOfRemoveDependencies(ArrayList result, ArrayList rejects) {
        String title = _rscMgr.getString("DEPENDENT_SELECTIONS_ATTEMPT_REMOVE_TITLE");
        String line1 = _rscMgr.getString("DEPENDENT_SELECTIONS_ATTEMPT_REMOVE_MESSAGE");
        String messagePattern = _rscMgr.getString("DEPENDENT_SELECTIONS_ENTRY_MESSAGE");
        StringBuffer message = new StringBuffer(200);

        // Reject lines pair the kept file with the entry that needs it. Removal lines pair the
        // dropped associated file with the removed selection.
        if (rejects.size() > 0) {
            message.append(line1).append("\n");
            for (int i = 0; i < rejects.size(); i++) {
                Object[] data = (Object[]) rejects.get(i);
                String line = MessageFormat.format(messagePattern, data[0], data[1]);
                message.append(line).append("\n");
            }
        }

        if (result.size() > 0) {
            line1 = _rscMgr.getString("DEPENDENT_SELECTIONS_REMOVE_MESSAGE");
            message.append(line1).append("\n");
            for (int i = 0; i < result.size(); i++) {
                Object[] data = (Object[]) result.get(i);
                String line = MessageFormat.format(messagePattern, data[0], data[1]);
                message.append(line).append("\n");
            }
        }
        JNfxMessageBox.showMessage(message.toString(), title);
    }

    /**
     * @return true if any selection other than the given array of selections
     *         has a dependent with the given filename.
     */
    private boolean _areDestSelectionsDependentOn(String filename, Object[] sourceSelections) {
        for (int i = 0; i < _destVector.size(); i++) {
            Downloadable download = (Downloadable) _destVector.get(i);

            if (!download.hasDependent(filename)) continue;

            // okay -- we have found some selection that is dependent on the filename.
            // Now, find out if it is in the given selections.
            boolean hasDependencySelection = false;
            for (int k = 0; k < sourceSelections.length; k++) {
                Object obj = sourceSelections[k];
                if (obj instanceof Downloadable) {
                    if (download == (Downloadable) obj) {
                        hasDependencySelection = true;
                    }
                }
            }
            // On the first non-selection item for this filename, we can return.
            if (hasDependencySelection == false)
                return true;
        }
        return false;
    }

    /**
     * @return array of Downloadable that have the given file as a dependent,
     *         or null if there are none.
     */
    private Downloadable[] _getAssociatedParents(String filename) {
        ArrayList parents = new ArrayList();
        for (int i = 0; i < _destVector.size(); i++) {
            Downloadable aDownload = (Downloadable) _destVector.get(i);
            if (aDownload.hasDependent(filename)) {
                parents.add(aDownload);
            }
        }
        if (parents.size() == 0)
            return null;

        return (Downloadable[]) parents.toArray(new Downloadable[0]);
    }

    /**
     * @return non-null Downloadable with the given name, or null
     *         if nothing has that exact filename.
     */
    private Downloadable _findDestByFilename(String filename) {
        for (int i = 0; i < _destVector.size(); i++) {
            Downloadable aDown = (Downloadable) _destVector.get(i);
            // Exact, case-sensitive match; the first match wins.
            if (aDown.getFilename().equals(filename)) {
                return aDown;
            }
        }
        return null;
    }

    /**
     * Each row carries its Downloadable as item data, which _onRemoveSelection() reads back with
     * getItemData().
     */
    private void _populateDestTable() {
        // Like the JList API, we clear the table and start from scratch.
        _destTableModel.removeAllRows();
        for (int i = 0; i < _destVector.size(); i++) {
            Downloadable sourceDown = (Downloadable) _destVector.get(i);
            Object[] row = new Object[4];
            row[0] = sourceDown.getFilename();
            row[1] = sourceDown.getTitle();
            row[2] = sourceDown.getDescription();
            row[3] = sourceDown.getFullVersion();
            _destTableModel.addRow(row, sourceDown);
        }
    }

    /**
     * Executed by the onClick of the download button; hands off to the dialog.
     */
    private void _onDownload() {
        _downloadDialog.onDownload();
    }

    ArrayList getDownloadList() {
        return _downloadList;
    }

    /**
     * Only the contents are replaced; the views, size label and buttons are not refreshed here.
     */
    void setSelections(Vector list) {
        _destVector.clear();
        _destVector.addAll(list);
    }

    /**
     * Buttons stay disabled while the task runs. Only Downloadable entries are copied into the
     * list that getDownloadList() returns.
     */
    boolean onApplyPreTask() {
        _updateButtonStates(false);

        _downloadList.clear();
        int vectorSize = _destVector.size();
        for (int i = 0; i < vectorSize; i++) {
            Object sourceDown = _destVector.get(i);
            if (sourceDown instanceof Downloadable) {
                Downloadable d = (Downloadable) sourceDown;
                _downloadList.add(d);
            }
        }
        return true;
    }

    /**
     * The selection becomes whatever the task left in _downloadList. Both views are refreshed, and
     * the method returns true when nothing remains.
     */
    boolean onApplyTaskFinished() {
        // rebuild the selection from the download list
        _destVector.clear();
        _destVector.addAll(_downloadList);
        _destList.setListData(_destVector);
        _populateDestTable();
        _updateButtonStates(true);

        return _destVector.size() == 0;
    }

    /**
     * Removes the listener added in onReceivedData().
     */
    public boolean onClose() {
        if (_downloadDialog.powerlinkServices != null) {
            _downloadDialog.powerlinkServices.removeListener(_plDownloadListener);
        }
        return super.onClose();
    }

    private void _updateButtonStates(boolean bEnable) {
        // With bEnable false, used while the download task runs, all three buttons are disabled
        // and the modified flag is cleared whatever the selection.
        boolean bDestVector = bEnable && _destVector.size() > 0;
        _downloadDialog.setModifiedFlag(bDestVector);

        // For every selection action performed, we update the current state of the three buttons.
        _downloadButton.setEnabled(bDestVector);

        // Enable the Add/Remove buttons only when there is enough data to allow downloads.
        TreeNode rootNode = (TreeNode) _sourceTreeModel.getRoot();
        boolean bSourceTreePopulated = bEnable && (rootNode != null);
        _addButton.setEnabled(bSourceTreePopulated);
        _removeButton.setEnabled(bDestVector);

        // Double-click adding in the tree follows the Add button's state.
        _bMouseSelectionEnable = bSourceTreePopulated;

    }

    /**
     * The search covers the direct children of the origin's parent first, then the direct children
     * of each top-level node under the root. Example: for root > group > file, every file one
     * level below any group is checked. Anything nested deeper is not found. The origin node
     * itself is always skipped.
     */
    private Downloadable _findAssociatedDownloadable(CatalogNode originNode, String filename) {
        // find downloadables in same parent
        Downloadable match = _findAssociatedDownloadableInBranch(
                (CatalogNode) originNode.getParent(),
                originNode, filename);
        if (match != null)
            return match;

        // find downloadables in other branches of the root.
        CatalogNode root = (CatalogNode) originNode.getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            match = _findAssociatedDownloadableInBranch(
                    root.getChildAt(i),
                    originNode, filename);
            if (match != null)
                return match;
        }
        return null;
    }

    private Downloadable _findAssociatedDownloadableInBranch(
            TreeNode maybeParentNode, CatalogNode originNode, String filename) {
        // iterative search
        for (int i = 0; i < maybeParentNode.getChildCount(); i++) {
            TreeNode maybeNode = maybeParentNode.getChildAt(i);
            if (maybeNode == originNode)
                continue;

            if ((maybeNode instanceof CatalogNode) == false)
                continue;

            CatalogNode maybeCatalogNode = (CatalogNode) maybeNode;
            Object maybeUserObj = maybeCatalogNode.getUserObject();
            if (maybeUserObj == null)
                continue;

            if ((maybeUserObj instanceof Downloadable) == false)
                continue;

            Downloadable maybeDownload = (Downloadable) maybeUserObj;
            // Every Downloadable in the tree is expected to have a non-null filename.
            if (maybeDownload.getFilename().equals(filename)) {
                return maybeDownload;
            }
        }
        return null;
    }

    private String _getTotalDownloadSize() {
        // The total is kept as a long so large sums cannot overflow an int before formatting.
        long totalSize = 0L;
        for (int i = 0; i < _destVector.size(); i++) {
            totalSize += ((Downloadable) _destVector.get(i)).getSize();
        }
        return new DownloadableView().getSizeAsString(totalSize);
    }

    private void _updateTotalSizeInformation() {
        _sizeValueLabel.setText(_getTotalDownloadSize());
        // The new text may change the label width, so the layout is redone.
        _selectionPanel.revalidate();
        _selectionPanel.repaint();
    }

    /**
     * Shows the filename for each Downloadable in the selected list.
     */
    private class TargetListCellRenderer extends DefaultListCellRenderer {
        /**
         * Shows the filename rather than toString(); other values pass through unchanged.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Object obj = value;
            if (value instanceof Downloadable) {
                Downloadable sourceDown = (Downloadable) value;
                obj = sourceDown.getFilename();
            }
            // remember to call the super of render component, so proper selection is handled by JList.
            return super.getListCellRendererComponent(list, obj, index, isSelected, cellHasFocus);
        }
    }

    private class PatchListener implements ActionListener, FocusListener {
        public void actionPerformed(ActionEvent event) {
            _populateSourceTree();
            _updateButtonStates(true);
        }

        public void focusGained(FocusEvent evt) {
        }

        /**
         * Leaving the build field applies it without pressing Enter. Enter followed by a focus
         * change filters twice.
         */
        public void focusLost(FocusEvent evt) {
            _populateSourceTree();
            _updateButtonStates(true);
        }
    }

    private class SourceTreeMouseListener extends MouseAdapter {
        /**
         * Only double clicks add, and only while Add would be enabled. Just the clicked node is
         * added.
         */
        public void mouseClicked(MouseEvent event) {
            if (event.getClickCount() != 2) return;

            // do the selection action on the double click
            if (_bMouseSelectionEnable == false) return;

            TreePath treePath = _sourceTree.getPathForLocation(event.getX(), event.getY());
            if (treePath != null) {
                _onAddSelection(new TreePath[]{treePath});
            }
        }
    }

    /**
     * A read-only, word-wrapping text area with the label background and the TitledBorder title
     * font and color, so wrapped headings match the frames below. The prototype border and label
     * only supply look-and-feel defaults.
     */
    private class _wrapTextArea extends JTextArea {
        private final TitledBorder _protoBorder = new TitledBorder("anything");
        private final JLabel _protoLabel = new JLabel("anything");

        public _wrapTextArea(String text) {
            super(text);
            // match background of the label
            this.setBackground(_protoLabel.getBackground());
            // match the title border font and color
            this.setFont(_protoBorder.getTitleFont());
            this.setForeground(_protoBorder.getTitleColor());

            this.setLineWrap(true);
            this.setWrapStyleWord(true);
            this.setEditable(false);
        }
    }
}

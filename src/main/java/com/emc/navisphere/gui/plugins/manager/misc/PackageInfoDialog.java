/*
 * Shows a dialog with the selected software package's name, revision and, when supported, its
 * generation, above two single-column tables. One table lists the packages in the supplied list
 * that depend on the selected package, and the other lists the packages it requires, with their
 * revisions. onInit builds the widgets and sets _initialized. onRequestData then reads property
 * values from the navi objects into the string fields and vectors, and onReceivedData copies them
 * into the labels and table models and registers help. The two data callbacks must run in that
 * order, and both do nothing if widget construction failed.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PackageInfoDialog extends JNfxDialog {
    /**
     * Index of the only column in both table models; each row is a one-element String array filled
     * at this index.
     */
    private final static int PACKAGE_COL = 0;
    private JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager _versionManager = null;
    /**
     * Set only by the three-argument constructor; while null, _getPkgInfo skips the Generation
     * lookup, so the generation row stays blank.
     */
    private INaviObject _subsystemObject = null;
    private INaviObject _swPackage;
    /**
     * Candidate packages scanned by _getDependentPackages; each entry's Name property value is
     * read directly, without null checks.
     */
    private INaviObject[] _packageList;
    private JNfxTableModel _dependentModel;
    private JNfxTableModel _requiredModel;
    /**
     * These three strings keep their empty defaults when a property or value is missing;
     * _setPkgInfo treats an empty _swGeneration as "not supported" and blanks its caption.
     */
    private String _swPackageName = "";
    private String _swRevision = "";
    private String _swGeneration = "";
    /**
     * Names of packages from _packageList that associate to the selected package; appended on
     * every data request and never cleared, so duplicates are removed when rows are added to the
     * table.
     */
    private Vector _dependencyList = new Vector();
    /**
     * Parallel to _requireRevList: entry i of each list describes the same required package, and
     * _setRequiredPackages reads both at the same index.
     */
    private Vector _requireNameList = new Vector();
    private Vector _requireRevList = new Vector();
    private IFxCoreLogger _logger = null;
    /**
     * Becomes true only after jbInit returns without throwing; both data callbacks check it, so
     * they never touch widgets that were not created.
     */
    private boolean _initialized = false;


    /**
     * Leaves _subsystemObject null, so dialogs built this way never show a generation.
     */
    public PackageInfoDialog(INaviObject[] naviObject, INaviObject selectedObject) { 
        _getLogger();
        _packageList = naviObject;
        _swPackage = selectedObject;
    }

    public PackageInfoDialog(INaviObject[] naviObject, INaviObject selectedObject, INaviObject subsystemObject) { 
        _getLogger();
        _packageList = naviObject;
        _swPackage = selectedObject;
        _subsystemObject = subsystemObject;
    }

    /**
     * Creates the logger on first call only; both constructors call it, so _logger is ready before
     * onInit can log a failure.
     */
    private IFxCoreLogger _getLogger() {
        if(_logger == null ) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    //implements JNfxDialog//
    public void onInit() {
        // A failure while building the widgets is logged, and the data handlers then skip their
        // work.
        try {
            jbInit();
            _initialized = true;
        }
        catch(Exception e) {
            _logger.error("Exception occurred: " + e.getMessage(), "PackageInfoDialog", "onInit()");
        }
    }

    /**
     * Builds the widget tree: a north panel with a three-row column of captions beside a three-row
     * column of values, and a center two-row grid holding the dependent and required tables, each
     * wrapped in a titled etched-border panel and a scroll pane. Value labels and the generation
     * caption stay empty here and are filled by _setPkgInfo.
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("StorageSystemProperties");
        _versionManager = JNfxVersionManager.getInstance();
        thisBorderLayout = new BorderLayout();
        PkgNamePanelBorderLayout = new BorderLayout();
        TablePanelGridLayout = new GridLayout();
        DepPkgPanelBorderLayout = new BorderLayout();
        ReqPkgPanelBorderLayout = new BorderLayout();
        DepPkgTbPanelBorderLayout = new BorderLayout();
        ReqPkgTbPanelBorderLayout = new BorderLayout();
        PkgNameLabelGridLayout = new GridLayout();
        PkgNameContentLabelGridLayout = new GridLayout();
        jPkgNamePanel = new JPanel();
        jTablePanel = new JPanel();
        jDepPkgPanel = new JPanel();
        jReqPkgPanel = new JPanel();
        jDepPkgTablePanel = new JPanel();
        jReqPkgTablePanel = new JPanel();
        jPkgNameLabelPanel = new JPanel();
        jPkgNameContentLabelPanel = new JPanel();
        jNameLabel = new JLabel();
        jRevLabel = new JLabel();
        jGenLable = new JLabel();
        jNameContentLabel = new JLabel();
        jRevContentLabel = new JLabel();
        jGenContentLabel = new JLabel();
        dependentTable = new JNfxTable();
        requiredTable = new JNfxTable();
        _dependentModel = new JNfxTableModel();
        _requiredModel = new JNfxTableModel();
        depTableScroller = new JScrollPane();
        reqTableScroller = new JScrollPane();
        thisBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        this.setLayout(thisBorderLayout);
        this.setBorder(thisBorder);
        thisBorderLayout.setHgap(10);
        thisBorderLayout.setVgap(5);
        PkgNamePanelBorderLayout.setHgap(5);
        jPkgNamePanel.setLayout(PkgNamePanelBorderLayout);
        jPkgNamePanel.setMinimumSize(new Dimension(100, 50));
        jPkgNamePanel.setPreferredSize(new Dimension(100, 50));
        jPkgNameLabelPanel.setLayout(PkgNameLabelGridLayout);
        PkgNameLabelGridLayout.setRows(3);
        PkgNameLabelGridLayout.setColumns(1);
        jPkgNameContentLabelPanel.setLayout(PkgNameContentLabelGridLayout);
        PkgNameContentLabelGridLayout.setRows(3);
        PkgNameContentLabelGridLayout.setColumns(1);
        jTablePanel.setLayout(TablePanelGridLayout);
        jTablePanel.setMinimumSize(new Dimension(100, 300));
        jTablePanel.setPreferredSize(new Dimension(100, 300));
        TablePanelGridLayout.setRows(2);
        TablePanelGridLayout.setColumns(1);
        TablePanelGridLayout.setVgap(5);
        depePkgsTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134
                                , 134
                                , 134)), _rscMgr.getString("JNFX_STR_DPT_PCKGS"));
        jDepPkgPanel.setBorder(depePkgsTitledBorder);
        jDepPkgPanel.setLayout(DepPkgPanelBorderLayout);
        reqPkgsTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134
                                , 134
                                , 134)), _rscMgr.getString("JNFX_STR_RQD_PCKGS"));
        jReqPkgPanel.setBorder(reqPkgsTitledBorder);
        jReqPkgPanel.setLayout(ReqPkgPanelBorderLayout);
        jDepPkgTablePanel.setLayout(DepPkgTbPanelBorderLayout);
        jDepPkgTablePanel.setBackground(Color.white);
        jDepPkgTablePanel.setMinimumSize(new Dimension(100, 170));
        dependentTable.setMinimumSize(new Dimension(95, 165));
        dependentTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        dependentTable.setGridColor(Color.white);
        dependentTable.setReadOnly();
        dependentTable.setEnabled(true);
        _dependentModel.setHeader(1);
        dependentTable.setModel(_dependentModel);
        depTableScroller.setPreferredSize(new Dimension(90, 160));
        depTableScroller.getViewport().setBackground(Color.white);
        depTableScroller.setVerticalScrollBarPolicy(20);
        depTableScroller.setHorizontalScrollBarPolicy(30);
        jReqPkgTablePanel.setLayout(ReqPkgTbPanelBorderLayout);
        jReqPkgTablePanel.setBackground(Color.white);
        jReqPkgTablePanel.setMinimumSize(new Dimension(100, 170));
        requiredTable.setMinimumSize(new Dimension(95, 165));
        requiredTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        requiredTable.setGridColor(Color.white);
        requiredTable.setReadOnly();
        requiredTable.setEnabled(true);
        _requiredModel.setHeader(1);
        requiredTable.setModel(_requiredModel);
        reqTableScroller.setPreferredSize(new Dimension(90, 160));
        reqTableScroller.getViewport().setBackground(Color.white);
        reqTableScroller.setVerticalScrollBarPolicy(20);
        reqTableScroller.setHorizontalScrollBarPolicy(30);
        jPkgNameLabelPanel.add(jNameLabel);
        jPkgNameLabelPanel.add(jRevLabel);
        jPkgNameLabelPanel.add(jGenLable);
        jPkgNameContentLabelPanel.add(jNameContentLabel);
        jPkgNameContentLabelPanel.add(jRevContentLabel);
        jPkgNameContentLabelPanel.add(jGenContentLabel);
        jPkgNamePanel.add(jPkgNameLabelPanel, BorderLayout.WEST);
        jPkgNamePanel.add(jPkgNameContentLabelPanel, BorderLayout.CENTER);
        jTablePanel.add(jDepPkgPanel, null);
        jTablePanel.add(jReqPkgPanel, null);
        jDepPkgPanel.add(jDepPkgTablePanel, BorderLayout.CENTER);
        jReqPkgPanel.add(jReqPkgTablePanel, BorderLayout.CENTER);
        jDepPkgTablePanel.add(depTableScroller, BorderLayout.CENTER);
        jReqPkgTablePanel.add(reqTableScroller, BorderLayout.CENTER);
        // Adding the tables to the viewports, not to the panels, is what lets the scroll panes
        // scroll them.
        depTableScroller.getViewport().add(dependentTable, null);
        reqTableScroller.getViewport().add(requiredTable, null);
        this.add(jPkgNamePanel, BorderLayout.NORTH);
        this.add(jTablePanel, BorderLayout.CENTER);
        jNameLabel.setText(_rscMgr.getString("JNFX_STR_PCK_NAME"));
        jRevLabel.setText(_rscMgr.getString("JNFX_STR_REVISION"));

        showButtons(9);

        // Title, icon and size sit in their own try block, so a failure there is logged without
        // propagating and onInit still sets _initialized.
        try {
            setTitle(_rscMgr.getString("JNFX_STR_PACKAGE_INFORMATION"));
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));
            setPreferredSize(new Dimension(400, 350));
        }
        catch(Exception e) {
            _logger.error("Exception occurred: " + e.getMessage(), "PackageInfoDialog", "jbInit()");
        }
    }

    /**
     * Only gathers data and does not update widgets. _getPkgInfo runs first because
     * _getDependentPackages compares each package name against the _swPackageName it stores.
     */
    public void onRequestData() {
        if (!_initialized) {
            return;
        }
        _getPkgInfo();
        _getDependentPackages();
        _getRequiredPackages();
    }

    /**
     * Moves what onRequestData stored into the labels and table models, then sets the F1 help
     * link.
     */
    public void onReceivedData() {
        if (!_initialized) {
            return;
        }
        _setPkgInfo();
        _setDepPgkInfo();
        _setRequiredPackages();
        _registerHelp();
    }

    public void onHelp() {
        JNfxHelp helpManager = JNfxHelp.getInstance();
        try {
            if(null != helpManager) {
                helpManager.showHelpForComponent(this);
            } else {
                _logger.error("No Help Manager", "PackageInfoDialog", "onHelp()");
            }
        } catch(Exception e) {
            _logger.error("Exception occurred: " + e.getMessage(), "PackageInfoDialog", "onHelp()");
        }
    }

    //override JNfxDialog.onOK()
    @Override
    public boolean onOk() {
        setChangeEventFlag(false);
        return true;
    }

    //********************************************************
    //Private functions 
    //********************************************************

    private void _getPkgInfo() {
        try {
            INaviProperty p = null;
            INaviValue v = null;
            int idx = 0;

            //Set Package Name
            p = _swPackage.getPropertyByName("Name");
            if (p != null) {
                v = p.getValue();
                if (v != null) {
                    _swPackageName = v.getAsString();
                }
            }

            //Set Revision Name
            p = _swPackage.getPropertyByName("Revision");
            if (p != null) {
                v = p.getValue();
                if (v != null) {
                    _swRevision = v.getAsString();
                }
            }

            //handle generation 
            if (_subsystemObject != null && 
                    _versionManager.IsCimomAtLeastVersion(_subsystemObject, "6.3.0")) {
                p = _swPackage.getPropertyByName("Generation");
                if (p != null) {
                    v = p.getValue();
                    if (v != null) {
                        // The value is read as an int and turned into decimal text, so a
                        // generation of 3 is shown as "3".
                        _swGeneration = Integer.toString(v.getAsInt());
                    }
                }
            }
        } catch(NaviAPIException e) {
            _logger.error("Exception occurred: " + e.getMessage(), "PackageInfoDialog", "_setPkgInfo()");
        }

    }

    private void _setPkgInfo() {
        //only add the generation info when supportted
        if (_swGeneration.length() > 0) {
            jGenLable.setText(_rscMgr.getString("JNFX_STR_GENERATION"));
        }
        else {
            jGenLable.setText("");
        }
        jGenContentLabel.setText(_swGeneration);
        jNameContentLabel.setText(_swPackageName);
        jRevContentLabel.setText(_swRevision);
    }


    private void _getDependentPackages() {
        String[] property;
        //Process dependent packages
        try
        {
            // For each listed package whose name differs from the selected one, this fetches the
            // objects it associates to over EV_HasDependency, requesting only Name, and records
            // the package if any of them has the selected name. Example: the selected package is
            // A; the list holds A, B and C; B associates to [A, X] and is recorded; C associates
            // to [Y] and is not; the A entry is skipped before any lookup.
            for (int i = 0; i < _packageList.length; i++) {
                /*filter out those swPackage with same name but diff revsion*/
                String selPkgName = _packageList[i].getPropertyByName
                    ("Name").getValue().getAsString();

                    // Filtering by name rather than by object also skips other revisions of the
                    // selected package.
                    if (0 != selPkgName.compareTo(_swPackageName)) {
                        property = new String[]{"Name"};
                        INaviObject[] dependentPackages = CIMAPI.NaviValuesToNaviObjects
                            (_packageList[i].associators("EV_HasDependency", "", property));

                            for (int j = 0; j < dependentPackages.length; j++) {
                                String compName = dependentPackages[j].getPropertyByName
                                    ("Name").getValue().getAsString();
                                if (0 == compName.compareTo(_swPackageName)) {
                                    _dependencyList.add(selPkgName); 
                                    // Stops at the first match, so each package is added at most
                                    // once per request even if several associated objects share
                                    // the selected name.
                                    break;
                                }
                            }
                    }
            }
        }catch (NaviAPIException ex) {
            _logger.error("Exception occurred: " + ex.getMessage(), 
                    "PackageInfoDialog", "_setDependentPackages()");
        }
    }

    private void _setDepPgkInfo() {
        // Copies each collected name into the table unless a row with the same text already
        // exists. Because _dependencyList keeps growing across requests, this check stops repeated
        // data cycles from adding duplicate rows.
        for ( int i = 0; i < _dependencyList.size(); i++) {
            String pkgName = (String)_dependencyList.get(i);
            boolean alreadyThere = false;
            for (int j = 0; j < _dependentModel.getRowCount(); j++) {
                if (0 == pkgName.compareTo((String)_dependentModel.getValueAt(j, PACKAGE_COL)))
                {
                    alreadyThere = true;
                    break;
                }
            }
            if (!alreadyThere) {
                String[] data = new String[1];
                data[PACKAGE_COL] = pkgName;
                _dependentModel.addRow(data, null);
            }
        }
    }

    private void _getRequiredPackages() {
        //Process required packages
        try
        {
            String[] property;
            // Only Name and Revision are requested, since they are the only properties read from
            // each required package.
            property = new String[]{"Name",
                "Revision"};

            // Uses the same association as _getDependentPackages, but followed from the selected
            // package, so the result is the packages it requires.
            INaviObject[] requiredPackages = CIMAPI.NaviValuesToNaviObjects
                (_swPackage.associators("EV_HasDependency", "", property));

                // Appends to both lists in the same step, so matching indexes in the two lists
                // describe the same package.
                for (int k = 0; k < requiredPackages.length; k++) {
                    String name = requiredPackages[k].getPropertyByName
                        ("Name").getValue().getAsString();
                    String revision = requiredPackages[k].getPropertyByName
                        ("Revision").getValue().getAsString();
                    _requireNameList.add(name);
                    _requireRevList.add(revision);
                }
        }catch (NaviAPIException ex) {
            _logger.error("Exception occurred: " + ex.getMessage(), 
                    "PackageInfoDialog", "_setRequiredPackages()");
        }
    }

    private void _setRequiredPackages() {
        for (int i = 0; i < _requireNameList.size(); i++) {
            // Each row is formatted from the JNFX_STR_DEP_MESSAGE_FORMAT resource pattern, with
            // argument 0 set to the name and argument 1 to the revision; a pattern such as "{0}
            // ({1})" would render Base and 1.2 as "Base (1.2)".
            MessageFormat msgFormatter = new MessageFormat("");
            Object[] arguments = new Object[2];
            arguments[0] = (String)_requireNameList.get(i);
            arguments[1] = (String)_requireRevList.get(i);
            String msg = msgFormatter.format(_rscMgr.getString("JNFX_STR_DEP_MESSAGE_FORMAT"), arguments);
            String[] data = new String[1];
            data[PACKAGE_COL] = msg;
            _requiredModel.addRow(data, null);
        }
    }


    /**
     * An empty help resource string is logged as an error, and in that case no F1 link is set.
     */
    private void _registerHelp() {
        String helpBookURL = _rscMgr.getString("JNFX_STR_PACKAGEINFO_HELP");

        if (helpBookURL.length() > 0) {
            setF1HelpLink(helpBookURL);
        } else {
            _logger.error("Could not initialize help", 
                    "PackageInfoDialog", "_registerHelp");
        }
    }

    //**********************************
    //Variable declarations
    //**********************************
    BorderLayout thisBorderLayout;
    BorderLayout PkgNamePanelBorderLayout;
    GridLayout TablePanelGridLayout;
    BorderLayout DepPkgPanelBorderLayout;
    BorderLayout ReqPkgPanelBorderLayout;
    BorderLayout DepPkgTbPanelBorderLayout;
    BorderLayout ReqPkgTbPanelBorderLayout;
    GridLayout PkgNameLabelGridLayout;
    GridLayout PkgNameContentLabelGridLayout;
    Border thisBorder;
    TitledBorder depePkgsTitledBorder;
    TitledBorder reqPkgsTitledBorder;
    JPanel jPkgNamePanel;
    JPanel jTablePanel;
    JPanel jDepPkgPanel;
    JPanel jReqPkgPanel;
    JPanel jDepPkgTablePanel;
    JPanel jReqPkgTablePanel;
    JPanel jPkgNameLabelPanel;
    JPanel jPkgNameContentLabelPanel;
    JLabel jNameLabel;
    JLabel jRevLabel;
    JLabel jGenLable;
    JLabel jNameContentLabel;
    JLabel jRevContentLabel;
    JLabel jGenContentLabel;
    JNfxTable dependentTable;
    JNfxTable requiredTable;
    JScrollPane depTableScroller;
    JScrollPane reqTableScroller;
}

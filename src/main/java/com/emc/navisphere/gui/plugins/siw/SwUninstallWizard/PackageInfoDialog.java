/*
 * Shows a dialog about one software package chosen for uninstall: its name, revision and
 * generation, the other packages that depend on it, and the packages it requires. Work runs in two
 * phases: onRequestData reads values from the package wrappers into string fields and vectors,
 * then onReceivedData copies them into labels and two single-column table models. onInit has to
 * run before onReceivedData, because it creates the resource manager, labels and models that the
 * set methods use. Read failures are logged and leave fields at their defaults, so the dialog
 * still shows with empty or partial content.
 */
package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwareDependency;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.logging.JNfxLog;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PackageInfoDialog extends JNfxDialog {

    /**
     * Stays null until onInit builds it; every label text, table title, window title and icon is
     * looked up through it.
     */
    private JNfxResourceManager     _rscMgr             = null;

    private JEV_NDUSoftwarePackage  _swPackage;
    /**
     * Every known package; it is scanned to find those that list the selected package as a
     * dependency.
     */
    private JEV_NDUSoftwarePackage[]_packageList;
    private JNfxTableModel          _dependentModel;
    private JNfxTableModel          _requiredModel;
    /**
     * The empty defaults let _setPkgInfo run without failing even when the reads in _getPkgInfo
     * throw before assigning.
     */
    private String                  _swPackageName      = "";
    private String                  _swRevision         = "";
    private String                  _swGeneration       = "";

    /**
     * Names of packages that depend on the selected one. It is never cleared, so a repeated
     * onRequestData appends the same names again, and _setDepPgkInfo drops the repeats when
     * building rows.
     */
    private Vector                  _dependencyList     = new Vector();
    /**
     * Parallel to _requireRevList: the name at index i belongs with the revision at index i, and
     * _setRequiredPackages reads both lists with one index.
     */
    private Vector                  _requireNameList    = new Vector();
    private Vector                  _requireRevList     = new Vector();
    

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

    /**
     * Creates new package info dialog
     * @param packages    array of packages
     * @param pkg        selected software package
     */
    
    public PackageInfoDialog(JEV_NDUSoftwarePackage[] packages, JEV_NDUSoftwarePackage pkg) {
        // Only the references are stored here; no components exist until onInit runs.
        _packageList = packages;
        _swPackage = pkg;
    }

    private void jbInit() throws Exception
    {
        // Delegates entirely to onInit, so both entry points build the same component tree.
        onInit();
    }

     /**
      * Initializes all visual UI components.
      */ 
     public void onInit() throws Exception {
     	// Every resource key used in this dialog, such as the table titles and the dependency
     	// message pattern, is looked up in this bundle.
     	_rscMgr = new JNfxResourceManager("SWUninstallWizard");
        //  Create layouts
        thisBorderLayout = new BorderLayout();
        PkgNamePanelBorderLayout = new BorderLayout();
        TablePanelGridLayout = new GridLayout();
        DepPkgPanelBorderLayout = new BorderLayout();
        ReqPkgPanelBorderLayout = new BorderLayout();
        DepPkgTbPanelBorderLayout = new BorderLayout();
        ReqPkgTbPanelBorderLayout = new BorderLayout();
        PkgNameLabelGridLayout = new GridLayout();
        PkgNameContentLabelGridLayout = new GridLayout();

        //  Create panels
        jPkgNamePanel = new JPanel();
        jTablePanel = new JPanel();
        jDepPkgPanel = new JPanel();
        jReqPkgPanel = new JPanel();
        jDepPkgTablePanel = new JPanel();
        jReqPkgTablePanel = new JPanel();
        jPkgNameLabelPanel = new JPanel();
        jPkgNameContentLabelPanel = new JPanel();

        //  Create labels
        jNameLabel = new JLabel();
        jRevLabel = new JLabel();
        jGenLable = new JLabel();
        jNameContentLabel = new JLabel();
        jRevContentLabel = new JLabel();
        jGenContentLabel = new JLabel();

        // Create tables
        dependentTable = new JNfxTable();
        requiredTable = new JNfxTable();
        _dependentModel = new JNfxTableModel();
        _requiredModel = new JNfxTableModel();
        depTableScroller = new JScrollPane();
        reqTableScroller = new JScrollPane();
 
        // Create border
        thisBorder = BorderFactory.createEmptyBorder(10,10,10,10);

        //  Adjusting layouts
        this.setLayout(thisBorderLayout);
        this.setBorder(thisBorder);
        thisBorderLayout.setHgap(10);
        thisBorderLayout.setVgap(5);
        PkgNamePanelBorderLayout.setHgap(5);
        jPkgNamePanel.setLayout(PkgNamePanelBorderLayout);
        jPkgNamePanel.setMinimumSize(new Dimension(100,50));
        jPkgNamePanel.setPreferredSize(new Dimension(100,50));

        jPkgNameLabelPanel.setLayout(PkgNameLabelGridLayout);
        // Three rows for the name, revision and generation captions; the content panel uses the
        // same three rows so each value lines up with its caption.
        PkgNameLabelGridLayout.setRows(3);
        PkgNameLabelGridLayout.setColumns(1);

        
        jPkgNameContentLabelPanel.setLayout(PkgNameContentLabelGridLayout);
        PkgNameContentLabelGridLayout.setRows(3);
        PkgNameContentLabelGridLayout.setColumns(1);


        jTablePanel.setLayout(TablePanelGridLayout);
        jTablePanel.setMinimumSize(new Dimension(100,300));
        jTablePanel.setPreferredSize(new Dimension(100,300));
        // Two rows stack the dependent-packages panel above the required-packages panel, each
        // getting an equal share of the height.
        TablePanelGridLayout.setRows(2);
        TablePanelGridLayout.setColumns(1);
        TablePanelGridLayout.setVgap(5);


        // Titled etched border that labels the upper table as the dependent packages.
        depePkgsTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("WIZARD_STR_DPT_PCKGS"));
        jDepPkgPanel.setBorder(depePkgsTitledBorder);
        jDepPkgPanel.setLayout(DepPkgPanelBorderLayout);

        reqPkgsTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("WIZARD_STR_RQD_PCKGS"));
        jReqPkgPanel.setBorder(reqPkgsTitledBorder);
        jReqPkgPanel.setLayout(ReqPkgPanelBorderLayout);

        jDepPkgTablePanel.setLayout(DepPkgTbPanelBorderLayout);
        // White panel and viewport backgrounds, together with the white grid colour, make the
        // empty area around a short list match the table rows.
        jDepPkgTablePanel.setBackground(Color.white);
        jDepPkgTablePanel.setMinimumSize(new Dimension(100,170));

        dependentTable.setMinimumSize(new Dimension(95,165));
        dependentTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        dependentTable.setGridColor(Color.white);
        dependentTable.setReadOnly();
        dependentTable.setEnabled(true);
        _dependentModel.setHeader(1);
        dependentTable.setModel(_dependentModel);

        depTableScroller.setPreferredSize(new Dimension(90,160));
        depTableScroller.getViewport().setBackground(Color.white);
        depTableScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        depTableScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        jReqPkgTablePanel.setLayout(ReqPkgTbPanelBorderLayout);
        jReqPkgTablePanel.setBackground(Color.white);
        jReqPkgTablePanel.setMinimumSize(new Dimension(100,170));

        requiredTable.setMinimumSize(new Dimension(95,165));
        requiredTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        requiredTable.setGridColor(Color.white);
        requiredTable.setReadOnly();
        requiredTable.setEnabled(true);
        _requiredModel.setHeader(1);
        requiredTable.setModel(_requiredModel);

        reqTableScroller.setPreferredSize(new Dimension(90,160));
        reqTableScroller.getViewport().setBackground(Color.white);
        reqTableScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        reqTableScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // add UI components to correspondent containers
        jPkgNameLabelPanel.add(jNameLabel);
        jPkgNameLabelPanel.add(jRevLabel);
        jPkgNameLabelPanel.add(jGenLable);
        jPkgNameContentLabelPanel.add(jNameContentLabel);
        jPkgNameContentLabelPanel.add(jRevContentLabel);
        jPkgNameContentLabelPanel.add(jGenContentLabel);
        jPkgNamePanel.add(jPkgNameLabelPanel,BorderLayout.WEST);
        jPkgNamePanel.add(jPkgNameContentLabelPanel,BorderLayout.CENTER);
        jTablePanel.add(jDepPkgPanel, null);
        jTablePanel.add(jReqPkgPanel, null);
        jDepPkgPanel.add(jDepPkgTablePanel,BorderLayout.CENTER);
        jReqPkgPanel.add(jReqPkgTablePanel,BorderLayout.CENTER);
        jDepPkgTablePanel.add(depTableScroller,BorderLayout.CENTER);
        jReqPkgTablePanel.add(reqTableScroller,BorderLayout.CENTER);
        // The table goes into the scroll pane's viewport, so long lists scroll inside the fixed
        // 300-pixel table area.
        depTableScroller.getViewport().add(dependentTable, null);
        reqTableScroller.getViewport().add(requiredTable,null);
        this.add(jPkgNamePanel,BorderLayout.NORTH);
        this.add(jTablePanel,BorderLayout.CENTER);

        // set localizeable strings to labels
        jNameLabel.setText(_rscMgr.getString("WIZARD_STR_PKG_NAME"));
        // The generation caption is left unset here because _setPkgInfo fills it or blanks it
        // depending on whether the package has a generation.
        jRevLabel.setText(_rscMgr.getString("WIZARD_STR_REVISION"));
  
        // make buttons visible 
        showButtons(1);

        // enable the button
        setEnabled(1, true);

        // Errors while setting title, icon or size are only logged, so the dialog keeps the
        // components built above.
        try {
            // set localizeable text to title of dialog
            setTitle(_rscMgr.getString("WIZARD_STR_PACKAGE_INFORMATION"));

            // set icon to title of dialog
            setTitleIcon(_rscMgr.getIcon("WIZARD_ICON_ARRAY"));

            // set preferred window size
            setPreferredSize(new Dimension(400, 350));
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "PackageInfoDialog.onInit()");
        }        
    }

    /**
     * Action to request data
     */
    public void onRequestData() {
        // Order matters: _getPkgInfo fills _swPackageName, which _getDependentPackages compares
        // against; run first, the dependent scan would match against the empty default.
        _getPkgInfo();
        _getDependentPackages();
        _getRequiredPackages();
    }

    /**
     * Receive data
     */
      public void onReceivedData() {
        // Each step only reads values already collected by onRequestData, so calling this first
        // shows empty labels and tables.
        _setPkgInfo();
        _setDepPgkInfo();
        _setRequiredPackages();
    }
         
    private void _getPkgInfo(){
        try {
            _swPackageName = _swPackage.Name();
            _swRevision = _swPackage.Revision();
            _swGeneration = _swPackage.GenerationString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "PackageInfoDialog._getPkgInfo()");
        }
    }

    private void _setPkgInfo(){
        // An empty generation blanks both the caption and its value, so no dangling "generation"
        // caption shows.
        if (_swGeneration.length() > 0) {
            jGenLable.setText(_rscMgr.getString("WIZARD_STR_GENERATION"));
        } else {
            jGenLable.setText("");
        }
        jGenContentLabel.setText(_swGeneration);
        jNameContentLabel.setText(_swPackageName);
        jRevContentLabel.setText(_swRevision);
    }

    private void _getDependentPackages(){
        try {
            // For each package other than the selected one, only the Name field of its
            // dependencies is fetched; the package is recorded if any dependency name equals the
            // selected name. With packages A, B and C and A selected, B depending on A and X is
            // recorded, while C depending only on X is not.
            for(int i=0; i<_packageList.length; i++) {
                String packageName = _packageList[i].Name();
                // The selected package is skipped so it never lists itself as its own dependent.
                if (0 == packageName.compareTo(_swPackageName)) { 
                     continue;
                }
                String[] fields = {"Name"};
                JEV_NDUSoftwareDependency[] dependencys = _packageList[i].EV_HasDependency(fields);
                if(dependencys != null) {
                    for(int j=0; j<dependencys.length; j++) {
                        if(0 == (dependencys[j].Name()).compareTo(_swPackageName)) {
                            _dependencyList.add(packageName);
                            // Stops after the first match so a package is recorded at most once
                            // per scan.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One exception ends the whole scan; names recorded before it stay in the list and are
            // still shown.
            JNfxLog.ERROR("Exception occurred: " + e, "PackageInfoDialog._getDependentPackages()");
        }
    }

    private void _setDepPgkInfo(){
        // Names already present in column 0 are skipped, which keeps the table free of repeats
        // even though _dependencyList keeps growing across calls.
        for (int i=0; i<_dependencyList.size(); i++) {
            String packageName = (String)_dependencyList.get(i);
            boolean alreadyExists = false;
            for (int row=0; row<_dependentModel.getRowCount(); row++){
                if (0 == packageName.compareTo((String)_dependentModel.getValueAt(row,0))) {
                    alreadyExists = true;
                    break;
                }
            }
            if (alreadyExists){
                continue;
            }
            String [] rowData=new String[1];
            rowData[0] = packageName;
            _dependentModel.addRow(rowData,null);
        }
    }

    private void _getRequiredPackages(){
        // Both lists are cleared together so a repeat request rebuilds them instead of appending.
        _requireNameList.clear();
        _requireRevList.clear();
        try {
            String[] fields = {"Name","Revision"};
            JEV_NDUSoftwareDependency[] dependencys = _swPackage.EV_HasDependency(fields);
            // A null result is logged and leaves both lists empty, so the required table gets no
            // rows.
            if(null == dependencys) {
                JNfxLog.ERROR("EV_HasDependency returns null.", "PackageInfoDialog._getRequiredPackages()");
                return;
            }
            for(int i=0; i<dependencys.length; i++) {
                String name = dependencys[i].Name();
                String revision = dependencys[i].Revision();
                // Name and revision are added as a pair after both reads succeed, so an exception
                // from Revision adds neither and the lists stay the same length.
                _requireNameList.add(name);
                _requireRevList.add(revision);
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "PackageInfoDialog._getRequiredPackages()");
        }
    }

    private void _setRequiredPackages(){
        for (int i=0; i<_requireNameList.size(); i++) {
            MessageFormat mfPkgNameFormat = new MessageFormat("");
            // The localized pattern receives the name as argument 0 and the revision as argument
            // 1; with a pattern such as "{0} ({1})", name "Base" and revision "2.1" give "Base
            // (2.1)".
            Object[] objPkgNameArguments = {(String)_requireNameList.get(i),(String)_requireRevList.get(i)};
            String message = mfPkgNameFormat.format(_rscMgr.getString("WIZARD_STR_DEP_MESSAGE_FORMAT"),objPkgNameArguments);
            boolean alreadyExists = false;
            for (int row=0; row<_requiredModel.getRowCount(); row++){
                // Duplicates are judged on the formatted text, so the same name at two different
                // revisions produces two rows.
                if (0 == message.compareTo((String)_requiredModel.getValueAt(row,0))) {
                    alreadyExists = true;
                    break;
                }
            }
            if (alreadyExists){
                continue;
            }
            String [] rowData=new String[1];
            rowData[0] = message;
            _requiredModel.addRow(rowData,null);
        }
    }
}

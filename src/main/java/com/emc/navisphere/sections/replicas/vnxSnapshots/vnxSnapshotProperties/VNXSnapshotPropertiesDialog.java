/*
 * A tabbed properties dialog for one snapshot. The constructor records the snapshot and finds its
 * subsystem from the selected scope, or else from the snapshot itself. initialize() always adds
 * the General and Source tabs, and adds a Host Access tab only when snapHasHost says the snapshot
 * is attached. onTabSelected lets the Source and Host Access pages load their data when first
 * selected and registers each tab's help topic. OK and Apply save General tab edits through
 * modifyVNXSnapshot. The consistency group name is stored here for the Source page to read.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.Dimension;

public class VNXSnapshotPropertiesDialog extends FxTabbedDialogView {


    // tab indices
    public final int GENERAL_TAB = 0;
    /**
     * These indices follow the addTab order in initialize; index 2 has a tab only when the
     * snapshot has host access.
     */
    public final int SOURCE_TAB = 1;
    // OPTIONAL
    public final int HOSTACESS_TAB = 2;

    private IFxCoreLogger _logger = null;

    boolean _bReturn = false;

    // resource string
    private static String _rscMgr =
                      "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";

    // String literals
    private FxResourceBundle _bundle = null;

    // Tab Views
    private VNXSnapshotPropertiesGeneralPage _generalTab = null;
    private VNXSnapshotSourcePage       _sourceTab   = null;
    private VNXSnapshotHostAccessPage   _hostAccessTab = null;

    // Snapshot object
    private INaviObject _snapshotObject = null;
    private INaviObject _subSystemObj = null;

    /**
     * Result of the most recent modifyVNXSnapshot call from OK or Apply.
     */
    private boolean _isSuccessful = false;

    /**
     * Last index passed to onTabSelected; onHelpButton reads it to pick the panel.
     */
    private int _selectedIndex = 0;

    /**
     * Defaults to empty rather than null, so the Source page shows an empty name, not the
     * not-available text, unless setCGName supplies one.
     */
    private String _cgName = "";

	public VNXSnapshotPropertiesDialog (INaviObject snapshot) {
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        //get the snapshot obj
        _snapshotObject = snapshot;
        // The selected subsystem scope is used first; only when it is null is the subsystem
        // derived from the snapshot.
        _subSystemObj = NaviScope.getSelectedSubsystemScope();
        if(_subSystemObj == null ) {
            _subSystemObj = VNXSnapshotHelper.getSubSystemObject(snapshot);
        }
        //pass the snapshot to base class
		setViewObject(snapshot);
	}

    @Override
    public void initialize() {

        // The bundle is loaded here and not in the constructor, so getTitle returns an empty
        // string until initialize has run.
        _bundle = FxResourceBundle.getBundle(_rscMgr);

        // set size for dialog
        setPreferredSize(new Dimension(600,440));

        // create general tab
        _generalTab = new VNXSnapshotPropertiesGeneralPage(this);
        //pass the snapshot to tab page
        try {
            // A failure here is only logged, and the General tab is still added.
            _generalTab.setObject(_snapshotObject, _subSystemObj);
        } catch (Exception e) {
            _logger.error(e.getMessage());
        }
        addTab(_bundle.getString("SNAPSHOT_PROPERTIES_GENERAL_TAB"),_generalTab);

        //create source tab
        _sourceTab = new VNXSnapshotSourcePage(this, _snapshotObject, _subSystemObj);
        //pass the snapshot to tab page
        _sourceTab.setObject(_snapshotObject, _subSystemObj);
        addTab(_bundle.getString("SNAPSHOT_PROPERTIES_SOURCE_TAB"),_sourceTab);

        //add Host access tab only if the snapshot is attached
        boolean bSnapHasHost = snapHasHost(_snapshotObject);
        // When false, _hostAccessTab stays null, and the HOSTACESS_TAB cases below must allow for
        // that.
        if(bSnapHasHost) {
            _hostAccessTab =    new VNXSnapshotHostAccessPage(this);
            _hostAccessTab.setObject(_snapshotObject, _subSystemObj);
            addTab(_bundle.getString("SNAPSHOT_PROPERTIES_HOSTACESS_TAB"),_hostAccessTab);
        }
        getButtonPanel().getButton(4).setEnabled(false);
        // call dialog to initialize itself
         super.initialize();
    }

    /**
    * overridden method, this is called every time a new tab is selected
    */
    public void onTabSelected(int selectedIndex) {
        FxView panel = null;
        String helpTopic = null;
        //depending upon the index set the panel and subheading
        _selectedIndex = selectedIndex;
        switch(selectedIndex) {
            case GENERAL_TAB:
                panel = _generalTab;
                helpTopic = _bundle.getString("VNXSNAPSHOT_PROPERTIES_GENERALTAB_HELP");
                break;

            case SOURCE_TAB:
                // displayValues fills the Source page only the first time, so repeated selections
                // are cheap.
                _sourceTab.displayValues();
                helpTopic = _bundle.getString("VNXSNAPSHOT_PROPERTIES_SOURCETAB_HELP");
                panel = _sourceTab;
                break;

            case HOSTACESS_TAB:
                // The Host Access tab may not exist; in that case panel and helpTopic stay null
                // and the help registration below is skipped.
                if(_hostAccessTab != null) {
                    _hostAccessTab.displayValues();
                    helpTopic = _bundle.getString("VNXSNAPSHOT_PROPERTIES_HOSTACCESSTAB_HELP");
                    panel = _hostAccessTab;
                }
                break;

            default:
               _logger.error("Unknown Tab",
                                 "SnapshotPropertiesDialog",
                                 "onTabSelected()");
        }

        JNfxHelp help = JNfxHelp.getInstance();
        // Help is registered only when a topic was chosen; the default branch and a missing Host
        // Access tab both fall through to the error log.
        if (help != null && helpTopic != null)
            help.registerComponent((Component) panel, helpTopic);
        else
            _logger.error("Could not register for help");
        // Data loading and help registration happen before the base class switches to the tab.
        super.setSelectedIndex(selectedIndex);
    }

    @Override
    public void unInitialize() {
        // The base class cleanup runs first, and only then is the view object cleared.
        super.unInitialize();
        // clear the view object
        setViewObject(null);
    }

     /**
      * Method to determine whether the current snapshot is attached to any host
      */
    private boolean snapHasHost(INaviObject snapshotObj) {
        boolean boolResult = false;
        try {
                // copy state 13: snapshot is attached
                if(snapshotObj.getPropertyByName("EMCCopyState").getValue().getAsInt() == 13){
                    if(snapshotObj.classIsA("EMC_UEM_SnapSetLeaf")){
                        boolResult =VNXSnapshotHelper.isSnapsetAttached(snapshotObj);
                    }else{
                        String strattLUNnumber = snapshotObj.getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString();
                        if(strattLUNnumber != null && strattLUNnumber.length() > 0){
                            boolResult = true;
                        }
                    }
                }
        } catch(Exception e) {
            // Any failure while reading properties, such as a missing property, is logged, and the
            // method returns false so no Host Access tab is added.
            FxCoreLogManager.getInstance();
            IFxCoreLogger logger =  FxCoreLogManager.getCoreLogger(this.getClass().getName());
            logger.exception(e);
            }
        return boolResult;
    }

    public String getTitle() {
        // Returns an empty string when the bundle has not been loaded yet.
        String title = new String();
        if(_bundle!=null) {
            title = _bundle.getString("SNAPSHOT_PROPERTIES_TITLE");
        }
        return title;
    }

    /**
     * Writes only when the General tab is dirty; a failed save keeps the dialog marked as modified
     * so the change is still pending.
     */
    public void onApplyButton() {
        // Apply the general tab's changes if it has any
        if(_generalTab.getIsPageDirty()) {
            _isSuccessful = _generalTab.modifyVNXSnapshot();
            if(_isSuccessful)
                    setModified(false);
	    else
                    setModified(true);
        }
    }

    public boolean onClose() {
        return true;
    }

    @Override
    public void onOkButton() {
        // super.onOkButton runs when there is nothing to save or the save succeeded; a failed save
        // skips it and keeps the dialog marked as modified.
        if(_generalTab.getIsPageDirty()) {
            _isSuccessful = _generalTab.modifyVNXSnapshot();
            if(_isSuccessful)
                super.onOkButton();
	    else
                setModified(true);
        } else {
            super.onOkButton();
        }
    }

    /**
     * In order to load the appropriate topic in help manager
     * gets overriden
     */
    public void onHelpButton(){
        FxView panel = null;
        // An unknown index falls back to the General tab; the Host Access case gives a null panel
        // when that tab is absent, which leads to the error log.
        switch(_selectedIndex) {
            case GENERAL_TAB:
                panel = _generalTab;
                break;

            case SOURCE_TAB:
                panel = _sourceTab;
                break;

            case HOSTACESS_TAB:
                panel = _hostAccessTab;
                break;

            default:
                panel = _generalTab;
        }

        JNfxHelp help = JNfxHelp.getInstance();
        if (help != null && panel != null)
            help.showHelpForComponent((Component) panel);
        else
            _logger.error("Unable to launch Help Manager: SnapshotPropertiesDialog::onHelpButton()");

    }

    public String getCGName () {
        return _cgName;
    }

    /**
     * Must be called before the Source tab is first shown, because that page reads the name only
     * once.
     */
    public void setCGName (String cgName) {
        _cgName = cgName;
    }


}

/*
 * Builds the Swing panel of a dialog that creates a mirror consistency group on one storage
 * subsystem and can add chosen mirrors to it. initialize stores the subsystem, uses the supported
 * mirror-type bits to preset the sync or periodic choice, picks the matching utility and mirror
 * feature, and loads every subsystem. setDefault resets the fields, swaps in the parameters panel
 * for that type, and rebuilds the mirror pair vectors on a background worker, which fills the
 * available table and registers observers. update routes observer events to handlers that add or
 * drop entries. On OK, okapplypretask validates and asks for confirmation, processOkAndApply
 * creates the group and adds each selected mirror, and displaySuccessFailureErrors reports the
 * outcome from the fields _createGroup left behind.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements INaviObserver so the panel itself can be registered for subsystem and mirror events,
 * which arrive in update. Much of its state, such as _mirrorPairInfoVector, _mirrorFeature,
 * _utility, the table models and _groupTypeSelection, is inherited from BaseGroupPanel.
 */
public class CreateGroupPanel extends BaseGroupPanel implements INaviObserver {
    /**
     * Result of the last CreateMirrorGroup call. It stays null until _createGroup runs, and in
     * that case displaySuccessFailureErrors skips its created/failed checks.
     */
    private JNavi_Error _createError = null;
    /**
     * Group found by name after creation. It is null when the create failed or the group did not
     * appear within the polling window of _pollForNewGroup.
     */
    private JNavi_MirrorGroup _createdgroup = null;
    /**
     * Parallel to _errorMirrorInfo: entry i of each describes the same failed AddMember call.
     * displaySuccessFailureErrors walks both with paired iterators, so they must always be
     * appended and cleared together.
     */
    private Vector<String> _errorMessageList = new Vector<>();
    private Vector<BaseGroupPanel.MirrorPairInfo> _errorMirrorInfo = new Vector<>();
    BorderLayout this_BorderLayout1 = new BorderLayout();
    JPanel jTopPanel = new JPanel();
    BorderLayout jTopPanel_BorderLayout2 = new BorderLayout();
    /**
     * CRLF separator placed after each mirror line in the partial-failure message.
     */
    String NEWLINE = "\r\n";
    private IFxCoreLogger _coreLogger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
    private PeriodicViewUtility _periodicUtility = null;
    private SyncViewUtility _syncUtility = null;
    private Vector<JNavi_MirrorSource> _mirrorInfoVector = new Vector<>();
    private boolean _engineeringMode = false;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    JEV_Subsystem _selectedSubsystem = null;
    /**
     * Secondary images enumerated once in initialize from the passed subsystem's cimom cluster and
     * matched to mirror sources by MirrorWWN. It is null when the enumeration failed or found
     * nothing.
     */
    JNavi_SecondaryMirrorImage[] _naviSecondaryMirrorImages = null;
    String _passedSubsystemName = "";
    private String _filterByPrimaryText = null;
    private String _filterBySecondaryText = null;
    private String _GroupTypePeriodic = null;
    private String _GroupTypeSync = null;
    /**
     * Image WWN of the last mirror handed to AddMember. After the add loop it is used to find the
     * remote subsystem and poll it.
     */
    private String _saveImageWWN = null;
    /**
     * Re-entrancy guard. Reverting the combo with setSelectedIndex fires its action listener
     * again, and this flag makes that nested call return at once.
     */
    private boolean _revertingGroupType = false;

    JPanel jGroupTypePanel = new JPanel();
    BorderLayout jGroupTypePanel_BorderLayout = new BorderLayout();
    JComboBox jGroupTypeCombo = new JComboBox();
    JLabel jGroupTypeLabel = new JLabel();
    JPanel jNameDescriptionPanel = new JPanel();
    BorderLayout jNameDescriptionPanel_BorderLayout = new BorderLayout();
    JPanel jNamePanel = new JPanel();
    BorderLayout jNamePanel_BorderLayout = new BorderLayout();
    JLabel jGroupNameLabel = new JLabel();
    JPanel jDescriptionLabelPanel = new JPanel();
    BorderLayout jDescriptionLabelPanel_BorderLayout = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    JPanel jDataPanel = new JPanel();
    BorderLayout jDataPanel_Borderlayout = new BorderLayout();
    JScrollPane jDescriptionScroll = new JScrollPane();
    BorderLayout jMiddlePanel_Borderlayout = new BorderLayout();
    JPanel jMiddlePanel = new JPanel();
    Border jMiddlePanel_Border;
    TitledBorder jMiddlePanel_TitledBorder;
    JPanel jBottomPanel = new JPanel();
    BorderLayout jBottomPanel_Borderlayout = new BorderLayout();
    Border jBottomPanel_Border;
    TitledBorder jBottomPanel_TitledBorder;
    JPanel jParametersPanelHolder = new JPanel();
    BorderLayout jParametersPanelHolder_Borderlayout = new BorderLayout();
    /**
     * Bit mask given to initialize: value 2 means periodic mirrors are supported and value 1 means
     * sync mirrors are supported.
     */
    private int _mirrorTypesAvailable = 0;
    /**
     * Set only when processOkAndApply fully succeeds; wasGroupCreated exposes it.
     */
    protected boolean bCreateWasSuccessful = false;

    /**
     * Builds the whole component tree in jbInit. The two utilities are only used later, by
     * initialize and by the group type handler.
     */
    public CreateGroupPanel(JNfxDialog parent, PeriodicViewUtility pUtil,
                            SyncViewUtility syncUtil) throws Exception {
        _parent = parent;

        _periodicUtility = pUtil;
        _syncUtility = syncUtil;
        jbInit();
    }

    // Component initialization
    void jbInit() throws Exception {
        // Created first because every label, table header, combo item and group type string below
        // is read from it.
        _rscMgr = new JNfxResourceManager("CreateGroup");

        _filterByPrimaryText = _rscMgr.getString("CREATEGROUP_FILTER_BY_PRIMARY");
        _filterBySecondaryText = _rscMgr.getString("CREATEGROUP_FILTER_BY_SECONDARY");

        // These two strings are later compared with the combo's selected item in initialize,
        // setDefault, getHelpTopic and the combo handler. They therefore rely on the same resource
        // keys that supply the combo items added below.
        _GroupTypePeriodic = _rscMgr.getString("CREATEGROUP_GROUP_TYPE_PERIODIC");
        _GroupTypeSync = _rscMgr.getString("CREATEGROUP_GROUP_TYPE_SYNC");

        jMiddlePanel_Border = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        jMiddlePanel_TitledBorder = new TitledBorder(jMiddlePanel_Border,
                _rscMgr.getString("CREATEGROUP_MIRRORS"));
        jBottomPanel_Border = BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140));
        jBottomPanel_TitledBorder = new TitledBorder(jBottomPanel_Border,
                _rscMgr.getString("CREATEGROUP_ADVANCED_PARAMETERS"));

        // set border layout for the parent
        this.setLayout(this_BorderLayout1);
        this_BorderLayout1.setVgap(5);
        this.add(jTopPanel, "North");
        this.add(jMiddlePanel, "Center");
        this.add(jBottomPanel, "South");

        // Set Border Group type combo box and description panels
        jTopPanel.setLayout(jTopPanel_BorderLayout2);
        jTopPanel_BorderLayout2.setHgap(5);
        jTopPanel_BorderLayout2.setVgap(5);

        jTopPanel.add(jGroupTypePanel, BorderLayout.NORTH);
        jTopPanel.add(jNameDescriptionPanel, BorderLayout.CENTER);

        // Setup group type panel
        jGroupTypePanel.setLayout(jGroupTypePanel_BorderLayout);
        jGroupTypePanel_BorderLayout.setVgap(5);

        jGroupTypePanel.add(jGroupTypeLabel, BorderLayout.WEST);
        jGroupTypePanel.add(jGroupTypeCombo, BorderLayout.CENTER);
        jGroupTypeLabel.setText(_rscMgr.getString("CREATEGROUP_MIRROR_TYPE_LABEL"));

        // Item order matters: index 0 is sync and index 1 is periodic. initialize and the revert
        // code in jGroupTypeCombo_actionPerformed select items by these indexes.
        jGroupTypeCombo.addItem(_rscMgr.getString("CREATEGROUP_GROUP_TYPE_SYNC"));
        jGroupTypeCombo.addItem(_rscMgr.getString("CREATEGROUP_GROUP_TYPE_PERIODIC"));
        jGroupTypeCombo.setEnabled(true);
        // The listener also fires on programmatic setSelectedIndex calls, including those in
        // initialize and the revert path. That is why the handler needs the _revertingGroupType
        // guard.
        jGroupTypeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jGroupTypeCombo_actionPerformed(e);
            }
        });

        // setup name and description panel
        jNameDescriptionPanel.setLayout(jNameDescriptionPanel_BorderLayout);
        jNameDescriptionPanel_BorderLayout.setVgap(5);

        jNameDescriptionPanel.add(jNamePanel, BorderLayout.WEST);
        jNameDescriptionPanel.add(jDataPanel, BorderLayout.CENTER);

        jNamePanel_BorderLayout.setVgap(5);
        jNamePanel.setLayout(jNamePanel_BorderLayout);

        jNamePanel.add(jGroupNameLabel, BorderLayout.NORTH);
        jNamePanel.add(jDescriptionLabelPanel, BorderLayout.CENTER);

        jDescriptionLabelPanel.setLayout(jDescriptionLabelPanel_BorderLayout);
        jDescriptionLabelPanel.add(jDescriptionLabel, BorderLayout.NORTH);

        jGroupNameLabel.setText(_rscMgr.getString("CREATEGROUP_GROUP_NAME_LABEL"));
        jDescriptionLabel.setText(_rscMgr.getString("CREATEGROUP_DESCRIPTION_LABEL"));

        jDataPanel.setLayout(jDataPanel_Borderlayout);

        // jGroupNameField and jDescriptionField are inherited fields. The key listeners below
        // forward each release to the base-class handlers.
        jDataPanel.add(jGroupNameField, BorderLayout.NORTH);
        jDataPanel.add(jDescriptionScroll, BorderLayout.CENTER);

        jDescriptionScroll.getViewport().setBackground(Color.white);
        jDescriptionScroll.setBorder(BorderFactory.createLoweredBevelBorder());
        jDescriptionScroll.setPreferredSize(new Dimension(120,35));
        jDescriptionScroll.getViewport().add(jDescriptionField, null);
        jDescriptionField.setWrapStyleWord(true);
        jDescriptionField.setLineWrap(true);
        jDescriptionField.setFont(jGroupNameField.getFont());
        // Uses the default policy so that focus moves between the fields in component order.
        setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
        jDescriptionField.setBorder(null);
        jDescriptionField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                _descriptionField_keyReleased(e);
            }
        });

        // Clear the field just to have some column size
        jGroupNameField.setText("");
        jGroupNameField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent key) {
                jGroupNameField_keyReleased(key);
            }
        });

        // Set up Mirrors panel
        jMiddlePanel.setLayout(jMiddlePanel_Borderlayout);
        jMiddlePanel.setBorder(jMiddlePanel_TitledBorder);
        // selectionPanel holds the available and selected mirror tables. Its preferred size fixes
        // the height of the middle section.
        jMiddlePanel.add(selectionPanel, BorderLayout.CENTER);

        selectionPanel.setPreferredSize(new Dimension(450, 150));
        // setup advanced parameters panel
        jBottomPanel.setLayout(jBottomPanel_Borderlayout);
        jBottomPanel.setBorder(jBottomPanel_TitledBorder);

        // The filter combo belongs to the selection panel and is hidden and disabled here. This
        // dialog always works with the fixed _filterSelection that _initializeTables sets.
        _filterByCombo = selectionPanel.getFilterByCombobox();

        // Turn off the filter by combo box
        _filterByCombo.setVisible(false);
        _filterByCombo.setEnabled(false);

        // The periodic panel is built first, so _periodicParametersPanel exists for validateField
        // before a type is chosen. The tables come last because _initializeTables needs
        // _filterByCombo from above.
        _initPeriodicPanel();
        _initializeTables();
    }

    public void setDialogTitle(String dialogTitle) {
        _dialogTitle = dialogTitle;
    }

    /**
     * Creates the periodic parameters panel once and reuses it on later type switches. Each call
     * swaps it into the bottom panel, hides its properties-only section, selects the auto button,
     * reinitializes it and makes it the current _baseParametersPanel.
     */
    private void _initPeriodicPanel() {
        if (_periodicParametersPanel == null)
            _periodicParametersPanel = new PeriodicMirrorSecondaryImagePropPanel(this);

        // Only one parameters panel is shown at a time, so whatever panel was there before is
        // removed first.
        jBottomPanel.removeAll();
        jBottomPanel.add(_periodicParametersPanel, BorderLayout.WEST);

        _periodicParametersPanel.getPropertiesOnlyPanel().setVisible(false);
        _periodicParametersPanel.getPropertiesOnlyPanel().setEnabled(false);

        _periodicParametersPanel.getAutoButton().setSelected(true);
        _periodicParametersPanel.initialize();
        _baseParametersPanel = _periodicParametersPanel;
    }

    /**
     * Sync counterpart of _initPeriodicPanel. It lazily creates the sync panel, hides its jPanel9
     * and jPanel1 sections, selects auto and makes it the current _baseParametersPanel.
     */
    private void _initSyncPanel() {
        if (_syncParametersPanel == null)
            _syncParametersPanel = new SyncMirrorSecondaryImagePropPanel(this);

        jBottomPanel.removeAll();
        jBottomPanel.add(_syncParametersPanel, BorderLayout.WEST);

        _syncParametersPanel.jPanel9.setVisible(false);
        _syncParametersPanel.jPanel9.setEnabled(false);

        _syncParametersPanel.jPanel1.setVisible(false);
        _syncParametersPanel.jPanel1.setEnabled(false);

        _syncParametersPanel.getAutoButton().setSelected(true);
        _syncParametersPanel.initialize();
        _baseParametersPanel = _syncParametersPanel;
    }

    /**
     * Deregisters every observer so update stops receiving events once the dialog goes away. It
     * always returns true, so closing is never refused.
     */
    public boolean onClose() {

        _deregisterAllObservers();
        return true;
    }

    /**
     * Must run before setDefault and populateControls, because it sets _passedSubsystem, _utility,
     * _mirrorFeature and _subsystemArray, which they rely on. Examples with mirrorTypesSupported:
     * 3 selects periodic and leaves the combo enabled; 2 selects periodic and disables it; 1
     * selects sync and disables it; 0 changes nothing, leaving the combo on its first item, sync.
     */
    public void initialize(JEV_Subsystem subsystem, int mirrorTypesSupported)
            throws Exception {

        _passedSubsystem = subsystem;
        _passedSubsystemWWN = _passedSubsystem.WWN();

        MessageFormat mf = new MessageFormat(_rscMgr
                .getString("CREATEGROUP_DIALOG_TITLE"));
        String _groupTitle = mf.format(new Object[]{_passedSubsystem.Name()});

        // Has to follow the assignment of _passedSubsystem, because the enumeration reads that
        // subsystem's cimom cluster.
        _naviSecondaryMirrorImages =
                getNaviSecondaryMirrorImages();

        _mirrorTypesAvailable = mirrorTypesSupported;
        // bit 2 = periodic mirrors supported, bit 1 = sync mirrors supported
        if ((_mirrorTypesAvailable & 2)
                != 0) {
            // setSelectedIndex can fire the combo listener, so jGroupTypeCombo_actionPerformed may
            // run here. _passedSubsystem is already assigned by this point, which that handler
            // needs.
            jGroupTypeCombo.setSelectedIndex(1);

            // If only Periodic mirrors are supported, then disable the
            // Group Type combo box since there is just one option to
            // choose from
            if ((_mirrorTypesAvailable & 1)
                    == 0)
                jGroupTypeCombo.setEnabled(false);
        } else {
            if ((_mirrorTypesAvailable & 1)
                    != 0) {
                jGroupTypeCombo.setSelectedIndex(0);
                jGroupTypeCombo.setEnabled(false);
            }
        }
        // The utility is chosen from the text now shown in the combo, so it matches whichever type
        // the branches above left selected, including the untouched default.
        if (((String) jGroupTypeCombo.getSelectedItem())
                .equals(_GroupTypeSync))
            _utility = _syncUtility;
        else
            _utility = _periodicUtility;
        // This feature is the one that later queries, the max-groups check and CreateMirrorGroup
        // all act on, until the combo handler replaces it.
        _mirrorFeature = _utility.GetRMFeature(_passedSubsystem);

        // Store the current subsystem name
        _passedSubsystemName = new String(_passedSubsystem.Name());

        // Get all top level instances of type EV_Subsystem
        INaviObject[] objects = TopLevelObjectManager
                .getInstance().getTopLevelObjectInstances("EV_Subsystem");
        _subsystemArray = new JEV_Subsystem[objects.length];
        for (int i = 0; i < objects.length; i++) {
            _subsystemArray[i] = JEV_SubsystemFactory.Create(objects[i], new
                    String[]{"WWN", "Name"});

        }

    }

    /**
     * Rebuilds the vectors on a background worker. Synchronizing on the panel makes overlapping
     * rebuilds, for example from setDefault followed by a quick type switch, run one after
     * another. Order: clear both vectors, reload the mirror pairs (which also feeds the available
     * table), rebuild group info, then register observers. Failures are only logged, and done does
     * nothing.
     */
    private void _initializeVectors() {
        (new FxCoreSwingWorker() {
            public Object doInBackground() {
                synchronized (CreateGroupPanel.this) {
                try {
                    _clearGroupInfoVector();
                    _clearMirrorPairVector();
                    _initializeAllMirrorVectors();
                    _initializeGroupInfoVector();
                    _registerSubsystemObservers();
                    _registerMirrorFeatureObservers(_mirrorFeature);
                } catch (Exception ex) {
                    _coreLogger.error("Error initilialising Consistency Group Vectors - "
                            + ex.getMessage());
                }
                }
                return null;
            }

            public void done() {
            }
        }).execute();
    }

    /**
     * Enumerates every Navi_SecondaryMirrorImage instance on the passed subsystem's cluster and
     * wraps each one. It returns null, not an empty array, when enumeration throws (the error is
     * logged) or when no instances come back.
     */
    private JNavi_SecondaryMirrorImage[] getNaviSecondaryMirrorImages() {
        JNavi_SecondaryMirrorImage[] arrayOfNaviSecondaryMirrorImages = null;

        CIMAPI cimApi = CIMAPI.getInstance();
        ICimomCluster _cimomCluster = _passedSubsystem.getInstanceName().getCimomCluster();

        INaviValue[] naviSecondaryMirrorImages = null;
        INaviObject[] arrayOfNaviObjects = null;

        try {
            naviSecondaryMirrorImages = cimApi.enumerateInstances("Navi_SecondaryMirrorImage",
                    null, _cimomCluster);
        } catch (NaviAPIException e) {
            JNfxLog.ERROR("Exception attempting to enumerate for Navi_SecondaryMirrorImage",
                    "CreateGroupPanel:getNaviSecondaryMirrorImages");
        }

        if (naviSecondaryMirrorImages != null)
            arrayOfNaviObjects = CIMAPI.NaviValuesToNaviObjects(naviSecondaryMirrorImages);

        if (arrayOfNaviObjects == null || arrayOfNaviObjects.length == 0) {
            arrayOfNaviSecondaryMirrorImages = null;
        } else {
            int arrayOfNaviSecondaryMirrorImagesLength = arrayOfNaviObjects.length;
            arrayOfNaviSecondaryMirrorImages =
                    new JNavi_SecondaryMirrorImage[arrayOfNaviSecondaryMirrorImagesLength];

            for (int S = 0; S < arrayOfNaviSecondaryMirrorImagesLength; S++)
                arrayOfNaviSecondaryMirrorImages[S] =
                        JNavi_SecondaryMirrorImageFactory.Create(arrayOfNaviObjects[S]);
        }

        return arrayOfNaviSecondaryMirrorImages;
    }

    /**
     * Requests only the listed properties for each mirror source of _mirrorFeature. Each source is
     * recorded once in _mirrorInfoVector, the secondary images with the same MirrorWWN are
     * collected, and createMirrorPairInfo turns them into pair rows. For example, a mirror with
     * two matching images yields two rows.
     */
    private void _initializeAllMirrorVectors()
            throws Exception {

        JNavi_MirrorSource[] server_MirrorSources = null;

        _mirrorInfoVector.clear();

        Vector list = new Vector();

        server_MirrorSources = _mirrorFeature.Navi_MirrorFeatureHasSource(new String[]{
                "MirrorWWN", "SourceWWN", "SourceImageWWN",
                "Name", "NumberOfImagesInMirror", "OwnerGroupID",
        });

        if (server_MirrorSources != null && server_MirrorSources.length > 0) {
            for (int i = 0; i < server_MirrorSources.length; i++) {

                JNavi_MirrorSource mirror = server_MirrorSources[i];

                if (!_mirrorInfoVector.contains(mirror))
                    _mirrorInfoVector.add(mirror);

                try {
                    // A failure while matching one mirror's images is logged, and the loop still
                    // goes on with whatever images were already collected.
                    if (_naviSecondaryMirrorImages != null) {
                        for (int j = 0; j < _naviSecondaryMirrorImages.length; j++) {
                            if (mirror.MirrorWWN().equals(_naviSecondaryMirrorImages[j].MirrorWWN()))
                                list.add(_naviSecondaryMirrorImages[j].getNaviObject());
                        }
                    }
                } catch (Exception ex) {
                    _coreLogger.error("_initializeAllMirrorVectors " + ex.getMessage());
                }
                // createMirrorPairInfo ignores an empty array, so a mirror with no matching
                // secondary image adds no row.
                if (!list.isEmpty() || list != null)
                    createMirrorPairInfo(mirror, (INaviObject[]) list.toArray(new INaviObject[list
                            .size()]));

                // The shared list is emptied so one mirror's images never carry over to the next.
                list.removeAllElements();
            }
        }
    }

    /**
     * Registers observers only the first time a mirror is seen, but always queues an associator
     * request for its secondary images. The caller must send both batches, and exceptions are
     * logged and swallowed.
     */
    protected void _addMirrorToAllVectors(JNavi_MirrorSource mirror, BatchObserverRequest or,
                                          BatchAssociatorRequest ar) {
        try {
            if (!_mirrorInfoVector.contains(mirror)) {
                _mirrorInfoVector.add(mirror);
                _registerMirrorObservers(mirror, or);
            }

            ar.addRequest(new AssociatorRequest(mirror.getInstanceName(),
                    "Navi_MirrorSourceHasSecondary", "Navi_SecondaryMirrorImage",
                    null));
        } catch (Exception ex) {
            _coreLogger.exception("_addMirrorToAllVectors", ex);
        }
    }

    /**
     * Builds one MirrorPairInfo for each secondary image of the mirror. Duplicates are skipped,
     * and each new pair is pushed to the available table. A failure on one image skips only that
     * image.
     */
    private void createMirrorPairInfo(JNavi_MirrorSource mirror,
                                      INaviObject[] secondaryMirrorImages) {

        if (secondaryMirrorImages != null && secondaryMirrorImages.length > 0) {
            for (int i = 0; i < secondaryMirrorImages.length; i++) {
                JNavi_SecondaryMirrorImage secondary = JNavi_SecondaryMirrorImageFactory
                        .Create(secondaryMirrorImages[i]);

                try {
                    String secondaryImageWWN = null;
                    String image_wwn = secondary.ImageWWN();
                    String remoteArrayWWN = null;
                    boolean primaryIsLocal;

                    // See if the source is on the local array to figure out
                    // the remoteArrayName
                    if (mirror.SourceImageWWN().equals(_passedSubsystem.WWN())) {
                        primaryIsLocal = true;
                        if (secondary != null)
                            remoteArrayWWN = secondary.ImageWWN();
                    } else {
                        primaryIsLocal = false;
                        remoteArrayWWN = mirror.SourceImageWWN();
                    }

                    // If the image is on the local array, use the remote array WWN
                    // as the image WWN in the info object
                    if (image_wwn.equals(_passedSubsystem.WWN()))
                        secondaryImageWWN = remoteArrayWWN;
                    else secondaryImageWWN = image_wwn;
                    BaseGroupPanel.MirrorPairInfo info = new BaseGroupPanel.MirrorPairInfo(
                            _passedSubsystem.WWN(), mirror.MirrorWWN(), secondaryImageWWN, null,
                            mirror.Name(), false);

                    info.setMirror(mirror);
                    info.setImage(secondary);
                    info.setprimaryIsLocal(primaryIsLocal);
                    info.setRemoteArrayWWN(remoteArrayWWN);
                    // wwn of mirror needed to see if this is an addition or removal
                    info.setMirrorWWN(mirror.MirrorWWN());

                    // contains uses MirrorPairInfo equality, so a repeated enter event for a pair
                    // already present neither adds it again nor shows a second row.
                    if (!_mirrorPairInfoVector.contains(info)) {
                        _mirrorPairInfoVector.add(info);

                        String ownerGroupID = null;
                        boolean inGroup = false;

                        // If reading OwnerGroupID throws, it stays null and isGroupIDValid alone
                        // decides whether the mirror counts as already in a group.
                        try {
                            ownerGroupID = mirror.OwnerGroupID();
                        } catch (Exception ex) {
                            // Nothing really to be done here
                        }

                        if (_utility.isGroupIDValid(ownerGroupID))
                            inGroup = true;
                        info.setInGroup(inGroup);
                        // This is the one-argument base-class overload, which places the single
                        // pair into the available table.
                        _populateAvailableTable(info);
                    }
                } catch (Exception ex) {
                    // Nothing really to be done here
                }

            }
        }

    }

    private JNavi_SecondaryMirrorImage[] secondaryMirrorImages(JNavi_MirrorSource mirror,
                                                               BatchAssociatorRequest br) {
        return null;
    }

    /**
     * Focus goes to the name field first, then the available table is rebuilt from the pair
     * vector, with the wait cursor shown meanwhile.
     */
    public void populateControls() throws Exception {
        setWaitCursor(true);

		/*
         * set focus to the Group Name field first
		 */
        jGroupNameField.requestFocus();
        _populateSelectionTable();
        setWaitCursor(false);
    }

    /**
     * Dispatches on the class of the observed object and the property type. For EV_Subsystem, type
     * 1 goes to the change handler. For Navi_MirrorFeature, types 5 and 6 go to the
     * available-mirror enter and leave handlers. For Navi_MirrorSource, types 5, 6 and 1 go to the
     * image enter, image leave and mirror change handlers. Any other combination, or a null
     * object, is ignored.
     */
    public void update(INaviObject naviObject, INaviObject dataObject,
                       CIMObserverProperty property) {
        // if there is a subsystem change then check to see if this wwn affects the create group dialog
        if ((naviObject != null) && (naviObject.classIsA("EV_Subsystem")) &&
                (property.getType() == 1)) {
            _update_subsystemChangeObserver(naviObject, dataObject);
        } else if ((naviObject != null) && naviObject.classIsA("Navi_MirrorFeature") &&
                property.getType() == 5) {
            _update_availableMirrorEnterObserver(naviObject, dataObject);
        }
        // handle the events that other mirror feature are notified for
        else if ((naviObject != null) && naviObject.classIsA("Navi_MirrorFeature") &&
                property.getType() == 6) {
            _update_availableMirrorLeaveObserver(naviObject, dataObject);
        } else if ((naviObject != null) && naviObject.classIsA("Navi_MirrorSource") &&
                property.getType() == 5) {
            _update_mirrorImageEnterObserver(naviObject, dataObject);
        } else if ((naviObject != null) && naviObject.classIsA("Navi_MirrorSource") &&
                property.getType() == 6) {
            _update_mirrorImageLeaveObserver(naviObject, dataObject);
        } else if ((naviObject != null) && naviObject.classIsA("Navi_MirrorSource") &&
                property.getType() == 1) {
            _update_mirrorChangeObserver(naviObject);
        }

    }

    /**
     * The new mirror is wrapped straight from dataObject with no property list.
     */
    private void _update_availableMirrorEnterObserver(INaviObject naviObject, INaviObject dataObject) {

        // a LUN is newly available in some mirror
        JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(
                dataObject, null);

        try {

            BatchObserverRequest or = new BatchObserverRequest();
            BatchAssociatorRequest ar = new BatchAssociatorRequest();

            // add entries for the new mirror, it may be for this dialog...
            _addMirrorToAllVectors(mirror, or, ar);

            // The observer batch is sent in the background. The associator batch is sent
            // synchronously because its responses, the mirror's secondary images, are needed at
            // once to build pair rows.
            or.sendInBackground();

            ar.send();

            IRequest requests[] = ar.getRequests();
            for (int i = 0; i < requests.length; i++) {

                // Each response holds the secondary images of this one mirror. A request with no
                // response objects adds nothing.
                INaviObject objects[] = requests[i].getResponseObjects();
                if (objects != null)
                    createMirrorPairInfo(mirror, objects);
            }
        } catch (Exception ex) {
            _coreLogger.exception("_update_availableMirrorEnterObserver", ex);
        }
    }


    /**
     * Checks run in order: field check, data validation, then the confirmation dialog. Because of
     * the && short-circuit, the confirmation appears only when the data is valid. Any exception is
     * logged and leaves the result false, which blocks OK and Apply.
     */
    public boolean okapplypretask() {
        boolean valid = false;

        // All data on GUI is not valid, so just return out
        if (!validateField())
            return false;

        try {

            valid = _validateData() &&
                    _cfmOperation(_getCfmStr(_getSelectedMirrorInfo()), true);
        } catch (Exception ex) {
            _coreLogger.exception(ex);
        }

        return valid;
    }

    private void _initPrimaryStorageSystemName()
            throws Exception {

        /*
         * There isn't a primary storage system in this GUI so nothing to do here
         */
    }

    /**
     * Both tables share the two headers Name and Subsystem. _filterSelection is fixed at 1, the
     * value the filter handler assigns for the primary option, because every filter control is
     * hidden here.
     */
    private void _initializeTables() {
        String nameLabel = _rscMgr.getString("CREATEGROUP_TABLE_HEADER_NAME");
        String subsystemLabel = _rscMgr.getString("CREATEGROUP_TABLE_HEADER_SUBSYSTEM");

        String headers[] = new String[2];
        headers[0] = nameLabel;
        headers[1] = subsystemLabel;

        String availTableTitle = _rscMgr.getString("CREATEGROUP_TABLE_AVAILABLE_MIRRORS");

        String selectedTableTitle = _rscMgr.getString("CREATEGROUP_TABLE_SELECTED_MIRRORS");

        selectionPanel.setAvailableTableTitle(availTableTitle);
        selectionPanel.setSelectedTableTitle(selectedTableTitle);

        // Turn off the Filter By combo box as its not used in this dialog
        _filterByCombo.setVisible(false);
        selectionPanel.getFilterByLabel().setVisible(false);
        selectionPanel.getFilterForCombobox().setVisible(false);
        selectionPanel.getFilterForLabel().setVisible(false);

        _filterSelection = 1;

        _availableTable = selectionPanel.getAvailableTable();
        _selectedTable = selectionPanel.getSelectedTable();

        _availableTableModel = new JNfxTableModel();
        _selectedTableModel = new JNfxTableModel();

        _availableTableModel.setHeader(headers);
        _selectedTableModel.setHeader(headers);

        try {
            selectionPanel.setAvailableTableModel(_availableTableModel);
            selectionPanel.setSelectedTableModel(_selectedTableModel);
        } catch (Exception ex) {
            _coreLogger.exception("_initializeTables", ex);
        }
    }

    /**
     * Clears the selected table, then passes every stored pair to the one-argument
     * _populateAvailableTable overload.
     */
    private void _populateAvailableTable() {
        _clearMirrorTable(_selectedTableModel);

        if (_mirrorPairInfoVector != null) {
            Iterator iter = _mirrorPairInfoVector.iterator();
            while (iter.hasNext()) {
                BaseGroupPanel.MirrorPairInfo info = (BaseGroupPanel.MirrorPairInfo) iter.next();
                _populateAvailableTable(info);
            }
        }
    }

    /**
     * Empties the available table and re-adds only the stored pairs that _isMirrorPairAvailable
     * accepts.
     */
    private void _populateSelectionTable() {

        _clearMirrorTable(_availableTableModel);

        if (_mirrorPairInfoVector != null) {
            Iterator iter = _mirrorPairInfoVector.iterator();
            while (iter.hasNext()) {
                BaseGroupPanel.MirrorPairInfo info = (BaseGroupPanel.MirrorPairInfo) iter.next();

                if (_isMirrorPairAvailable(info))
                    _addMirrorToList(info, _availableTableModel);
            }
        }
    }

    /**
     * Matches the mirror's class name with the chosen type: selection 2 needs Navi_PMSource and
     * selection 1 needs Navi_SyncMirrorSource. Any other selection value gives false.
     */
    protected boolean _matchesMirrorTypeSelection(BaseGroupPanel.MirrorPairInfo info) {
        boolean rc = false;

        String classname = info.getMirror().getNaviObject().getInstanceName().getClassName();

        if ((_groupTypeSelection == 2) &&
                (classname.equals("Navi_PMSource")))
            rc = true;
        else if ((_groupTypeSelection == 1) &&
                (classname.equals("Navi_SyncMirrorSource")))
            rc = true;

        return rc;
    }

    /**
     * A partial success, where the group was created but some member could not be added, returns
     * false and leaves bCreateWasSuccessful false.
     */
    public boolean processOkAndApply()
            throws Exception {
        boolean rc = false;

        if (_createGroup()) {
            rc = true;
            bCreateWasSuccessful = true;
        }

        return rc;
    }

    /**
     * The max-groups check returns at once. The other checks only clear valid, so each failing
     * check shows its own error message before false is returned.
     */
    private boolean _validateData()
            throws Exception {

        boolean valid = true;

        JNavi_MirrorGroup naviMirrorGroup = _pollForGroup(_mirrorFeature);
        if (naviMirrorGroup != null) {
            naviMirrorGroup.getNaviObject().associators("Navi_MirrorFeatureHasMirrorGroups", "Navi_MirrorFeature", null);
        }
        // Validate this feature can bring in a new Mirror Group
        if (_mirrorFeature.NumberOfMirrorGroups() >=
                _mirrorFeature.MaxNumberOfMirrorGroups()) {
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("CREATEGROUP_ERROR_MAX_GROUPS_ON_ARRAY"), _dialogTitle);
            _coreLogger.error("Max groups already present on array");
            return false;
        }

        if (_groupTypeSelection == 2) {
            // Stays 0 unless at least one of the manual, begin-of-last and end-of-last options is
            // selected.
            int bUpdateSelected = 0;

            /*
             * Check to make sure that one of Manual, Begin of Last Update or End of
             * Last Update is selected
             */
            if (_periodicParametersPanel.manual.isSelected())
                bUpdateSelected = 1;
            if (_periodicParametersPanel.beginLast.isSelected())
                bUpdateSelected = 1;
            if (_periodicParametersPanel.endLast.isSelected())
                bUpdateSelected = 1;

            if (bUpdateSelected == 0) {
                valid = false;
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("CREATEGROUP_ERROR_NO_UPDATE_TYPE_SELECTED"), _dialogTitle);
            }

            // make sure that the time value entered for the Begin/End of Last Update
            // fields are valid integer values
            int bUpdateFieldValid = 1;

            // Only the field of the selected option is parsed. With manual chosen, temp stays 0
            // and passes. Text that is not an integer throws and counts as invalid, and so does a
            // negative value.
            try {
                int temp = 0;
                if (_periodicParametersPanel.beginLast.isSelected())
                    temp = Integer.parseInt(_periodicParametersPanel.getStartOfLastUpdateField()
                            .getText());
                else if (_periodicParametersPanel.endLast.isSelected())
                    temp = Integer.parseInt(_periodicParametersPanel.getEndOfLastUpdateField()
                            .getText());

                if (temp < 0)
                    bUpdateFieldValid = 0;


            } catch (Exception ex) {
                _coreLogger.exception("_validateData", ex);

                bUpdateFieldValid = 0;
            }

            if (bUpdateFieldValid == 0) {
                valid = false;
                String message = _rscMgr.getString("CREATEGROUP_ERROR_INVALID_PERIOD_VALUE");
                String minVal = String.valueOf(0);
                // the max value is 28 days in minutes
                String maxVal = String.valueOf(28 * 24 * 60);
                String str[] = new String[]{minVal, maxVal};
                MessageFormat mf = new MessageFormat(message);
                String output = mf.format(str);
                JNfxMessageBox.showErrorMessage(output, _dialogTitle);
            }
        }
        if (!_isGroupNameValid()) {
            valid = false;
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("CREATEGROUP_ERROR_INVALID_GROUP_NAME"), _dialogTitle);
            jGroupNameField.requestFocus();
        }

        if (!_isDescriptionValid()) {
            valid = false;
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("CREATEGROUP_ERROR_INVALID_GROUP_DESCRIPTION"), _dialogTitle);
            jDescriptionField.requestFocus();
        }

        return valid;
    }

    /**
     * Builds the confirmation text. The first line is formatted with the group name and subsystem
     * name. When pairs are selected, a heading line follows, then each mirror name indented three
     * spaces, each line ending in CRLF. For group G1 with mirrors A and B, that gives four lines.
     */
    private String _getCfmStr(Vector selectedPairs)
            throws Exception {
        String cfmstr = "";

        String NEWLINE = "\r\n";

        String subsystemName = _passedSubsystem.Name();
        String cfm1 = _rscMgr.getString("CREATEGROUP_CFM_STRING1");
        MessageFormat mf = new MessageFormat(cfm1);
        String output = mf.format(new Object[]{_getGroupName(), subsystemName});

        cfmstr = output + NEWLINE;

        if (selectedPairs != null) {
            if (selectedPairs.size() > 0) {
                output = _rscMgr.getString("CREATEGROUP_CFM_STRING2");
                cfmstr = cfmstr + output + NEWLINE;
            }

            Iterator iter = selectedPairs.iterator();
            while (iter.hasNext()) {
                BaseGroupPanel.MirrorPairInfo info = (BaseGroupPanel.MirrorPairInfo) iter.next();
                cfmstr = cfmstr + "   ";
                cfmstr = cfmstr + info.getMirror().Name();
                cfmstr = cfmstr + NEWLINE;
            }
        }

        return cfmstr;
    }

    public boolean wasGroupCreated() {
        return bCreateWasSuccessful;
    }

    /**
     * Creates the group and then adds every selected mirror. A failed member add sets the result
     * to false but does not stop the loop, so every member is tried and each failure is recorded
     * for displaySuccessFailureErrors. Afterwards the local subsystem and the last image's remote
     * subsystem are polled to refresh them; polling errors are only logged.
     */
    private boolean _createGroup()
            throws Exception {

        boolean rc = true;
        _errorMessageList.clear();
        _errorMirrorInfo.clear();

        String newName = _getGroupName();
        String groupDescription = jDescriptionField.getText().trim();
        long recPolicy = _getCurrentRecoveryPolicy();

        // Periodic groups need the PM feature cast below. The combo handler keeps _mirrorFeature
        // in step with _groupTypeSelection, so the cast matches the chosen type.
        if (_groupTypeSelection == 2) {
            String[] updateTypes = new String[1];
            String[] updateValues = new String[1];

            if (_periodicParametersPanel.manual.isSelected()) {
                // Manual sends type 4 with value 0. Otherwise a field of 30 sends value 1800,
                // because minutes are multiplied by 60: begin-of-last uses type 1 and end-of-last
                // uses type 0. Only one entry is ever filled, so nextIndex never goes past 1.
                updateTypes[0] = Integer.toString(4);
                updateValues[0] = Integer.toString(0);
            } else {
                updateTypes[0] = Integer.toString(0);
                updateValues[0] = Integer.toString(0);

                int nextIndex = 0;

                if (_periodicParametersPanel.beginLast.isSelected()) {
                    int temp = Integer.parseInt(_periodicParametersPanel
                            .getStartOfLastUpdateField().getText());
                    updateTypes[nextIndex] = Integer.toString(1);
                    updateValues[nextIndex] = Integer.toString(temp * 60);
                    nextIndex++;
                } else {
                    int temp = Integer.parseInt(_periodicParametersPanel.getEndOfLastUpdateField()
                            .getText());
                    updateTypes[nextIndex] = Integer.toString(0);
                    updateValues[nextIndex] = Integer.toString(temp * 60);
                    nextIndex++;
                }
            }

            long rate = _getCurrentSyncRate();

            _createError =
                    ((JNavi_PMFeature) _mirrorFeature).CreateMirrorGroup(newName,
                            groupDescription, recPolicy, rate, updateTypes, updateValues);
        } else
            _createError =
                    ((JNavi_SyncFeature) _mirrorFeature).CreateMirrorGroup(newName,
                            groupDescription, recPolicy);

        // A failed create returns before any member is added or any subsystem is polled.
        // _createError keeps the reason for the result message.
        if (!_createError.success()) {
            return false;
        } else {
            _createdgroup = _pollForNewGroup(_mirrorFeature, newName);

            if (_createdgroup == null)
                return false;
            else {
                // Iterates the pairs that are in the selected table at this moment.
                Vector selectedInfo = _getSelectedMirrorInfo();

                Iterator iter = selectedInfo.iterator();
                while (iter.hasNext()) {
                    BaseGroupPanel.MirrorPairInfo info = (BaseGroupPanel.MirrorPairInfo) iter.next();

                    // Poll the mirrors to find the local LU's wwn
                    addLUWWNtoMirrorPairInfo(info);

                    // Add the selected mirror to the created group
                    String mirrorWWN = info.getMirrorWWN();
                    String imageWWN = info.getImageWWN();
                    String luWWN = info.getLocalLUWWN();
                    // Each pass overwrites this, so after the loop it holds the last selected
                    // mirror's image WWN, and that array is the one polled below.
                    _saveImageWWN = imageWWN;
                    JNavi_Error error = _createdgroup.AddMember(mirrorWWN, imageWWN, luWWN);

                    if (!error.success()) {
                        rc = false;
                        _errorMessageList.addElement(error.why());
                        _errorMirrorInfo.addElement(info);
                    }
                }
            }
        }

        try {
            _utility.pollSubsystemOrFeature(_passedSubsystem);
            // also poll the remote subsystem so the secondary is updated
            if (null != _saveImageWWN) {
                JEV_Subsystem secondarySystem = _utility.ConvertArrayWWNtoSubsystem(_saveImageWWN, _subsystemArray);
                if (null != secondarySystem)
                    _utility.pollSubsystemOrFeature(secondarySystem);

            }
        } catch (Exception ex) {
            _coreLogger.error("Error polling Subsystem after adding new Consistency Group members - " + ex.getMessage());
        }

        return rc;
    }

    /**
     * Priority: created but not found shows a not-found message and returns false. A failed create
     * shows the create error and returns false. With no selected rows, it shows a
     * created-without-mirrors message built from the create result. With no member errors, the
     * create result's message is shown and true is returned. Otherwise it shows one combined
     * message naming each mirror that failed with its reason and returns false. Each path posts a
     * null action message.
     */
    public boolean displaySuccessFailureErrors() {
        boolean bRc = true;
        String groupName = _getGroupName();

        try {
            if (_createError != null) {
                if ((_createError.success() == true) && (_createdgroup == null)) {
                    String str = _rscMgr.getString("CREATEGROUP_ERROR_NOT_FOUND");
                    MessageFormat mf = new MessageFormat(str);
                    String output = mf.format(new Object[]{groupName});
                    JNfxMessageBox.showErrorMessage(output, _dialogTitle);
                    JNfxMessageHelper.postActionMessage(null);
                    return false;
                } else if (_createError.success() == false) {
                    JNfxMessageBox.showErrorMessage(_createError.getNaviObject(), _dialogTitle);
                    bRc = false;
                    JNfxMessageHelper.postActionMessage(null);
                    return bRc;
                }
            }
        } catch (Exception ex) {
            _coreLogger.exception(ex);
        }

        // Both this branch and the ones below read _createError without a null check, so they
        // assume _createGroup has already run.
        if (_selectedTableModel.getRowCount() == 0) {
            String str = _rscMgr.getString("CREATEGROUP_CREATEWITHNOMIRRORS_SUCCESS");
            MessageFormat mf = new MessageFormat(str);
            String output = mf.format(new Object[]{groupName});
            JNfxMessageBox.showErrorMessage(_createError.getNaviObject(), output, _dialogTitle);
            JNfxMessageHelper.postActionMessage(null);
            return bRc;
        } else if (_errorMessageList.isEmpty()) {
            JNfxMessageBox.showErrorMessage(_createError.getNaviObject(), _dialogTitle);
            bRc = true;
        } else {
            Iterator iter = _errorMessageList.iterator();
            Iterator infoiter = _errorMirrorInfo.iterator();
            String errorMessage = "";

            String str = _rscMgr.getString("CREATEGROUP_SUCCESS_MSG");
            MessageFormat mf = new MessageFormat(str);
            String output = mf.format(new Object[]{groupName});
            errorMessage = errorMessage + output;

            // The two iterators advance together, which works only because _createGroup appends to
            // both lists in pairs.
            while (iter.hasNext()) {
                BaseGroupPanel.MirrorPairInfo info = (BaseGroupPanel.MirrorPairInfo) infoiter.next();
                String mirrorName = "";

                try {
                    mirrorName = info.getMirror().Name();
                } catch (Exception ex) {
                    _coreLogger.exception(ex);
                }

                String error = (String) iter.next();

                str = _rscMgr.getString("CREATEGROUP_ERROR_MIRROR_NOT_ADDED");
                mf = new MessageFormat(str);
                output = mf.format(new Object[]{mirrorName,
                        error});
                errorMessage = errorMessage + output;
                errorMessage = errorMessage + NEWLINE;
            }

            JNfxMessageBox.showErrorMessage(errorMessage, _dialogTitle);
            bRc = false;
        }

        JNfxMessageHelper.postActionMessage(null);
        return bRc;
    }

    /*
     * Looks up the local LU of the mirror pair and stores its WWN in the
     * mirror pair info.
     */
    private void addLUWWNtoMirrorPairInfo(BaseGroupPanel.MirrorPairInfo mirrorPairInfo) {

        try {
            String primarySubsystemID = mirrorPairInfo.getMirror().SourceImageWWN();
            String localSubsystemWWN = mirrorPairInfo.getLocalSubsystemWWN();

            // Determine if the primary LU is local
            if (primarySubsystemID.equals(localSubsystemWWN)) {
                JEV_LU[] luAry = mirrorPairInfo.getMirror().Navi_MirrorSourceHasLUs(new String[]{"WWN"});

                if (luAry != null) {
                    // There is only one primary LU so just grab the first entry
                    mirrorPairInfo.setLocalLUWWN(luAry[0].WWN());
                }
            } else {
                JNavi_SecondaryMirrorImage[] naviSecondarys =
                        mirrorPairInfo.getMirror().Navi_MirrorSourceHasSecondary(null);
                if (naviSecondarys != null) {
                    for (int i = 0; i < naviSecondarys.length; i++) {
                        if (naviSecondarys[i].ImageWWN().equals(localSubsystemWWN)) {
                            JEV_LU[] luAry =
                                    naviSecondarys[i].Navi_SecondaryHasLUs(new String[]{"WWN"});
                            mirrorPairInfo.setLocalLUWWN(luAry[0].WWN());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // the local LU WWN is simply left unset
        }
    }

    /**
     * Polls for the created group a limited number of times.  If it is not
     * found, null is returned and tested for by the calling method.
     */
    private JNavi_MirrorGroup _pollForNewGroup(JNavi_MirrorFeature feature, String name) {
        JNavi_MirrorGroup group = null;

        try {
            // Polls the feature, then makes up to two rounds of up to 60 lookups one second apart,
            // polling again between rounds. That blocks the calling thread for about 120 seconds
            // in the worst case. Names must match exactly. The lookup reads _mirrorFeature, which
            // is what the only caller passes as feature.
            feature.Poll(true);
            for (int i = 0; (group == null) && (i < 2); i++) {
                int count = 0;
                while ((group == null) && (count < 60)) {
                    JNavi_MirrorGroup[] groups = _mirrorFeature.Navi_MirrorFeatureHasMirrorGroups(null);
                    if (groups != null) {
                        for (int j = 0; (group == null) && (j < groups.length); j++) {
                            if (groups[j].Name().equals(name))
                                group = groups[j];
                        }
                    }

                    if (group == null) {
                        Thread.sleep(1000);
                        count++;
                    }

                }

                if (group == null)
                    feature.Poll(true);
            }
        } catch (Exception ex) {
            _coreLogger.exception("_pollForNewGroup", ex);
        }

        return group;
    }

    /**
     * One query with no waiting: it returns the first group the feature reports, or null. An empty
     * array throws inside the try, is logged, and also gives null.
     */
    private JNavi_MirrorGroup _pollForGroup(JNavi_MirrorFeature feature) {
        JNavi_MirrorGroup group = null;

        try {
            JNavi_MirrorGroup[] groups = _mirrorFeature.Navi_MirrorFeatureHasMirrorGroups(null);
            if (groups != null) {
                group = groups[0];
            }

        } catch (Exception ex) {
            _coreLogger.exception("_pollForGroup", ex);
        }

        return group;
    }

    /**
     * Resets the panel for a fresh entry. Observers are deregistered before the tables are
     * cleared, so events cannot add rows to tables that are being emptied. _initializeVectors is
     * asynchronous, so the available table may fill after this method returns.
     */
    public void setDefault()
            throws Exception {
        jGroupNameField.setText("");
        jDescriptionField.setText("");

        String mirrorIsSyncString = (String) jGroupTypeCombo.getSelectedItem();

        setWaitCursor(true);

        // The parameters panel is chosen from the combo text that initialize left selected.
        if (mirrorIsSyncString.equals(this._GroupTypeSync))
            _initSyncPanel();
        else if (mirrorIsSyncString.equals(this._GroupTypePeriodic))
            _initPeriodicPanel();

        _deregisterAllObservers();
        _clearMirrorTable(_selectedTableModel);
        _clearMirrorTable(_availableTableModel);

        _selectedRemoteArrayWWN = "";

        _initializeVectors();

        // Refresh the parameters panel
        jBottomPanel.validate();
        jBottomPanel.repaint();
        setWaitCursor(false);

        jGroupNameField.requestFocus();
    }

    /**
     * Maps the filter text to 1 for primary or 2 for secondary. Unknown text shows an error but
     * still repopulates, using the previous _filterSelection.
     */
    void _filterByCombo_actionPerformed(ActionEvent e) {

        String sFilterBy = (String) _filterByCombo.getSelectedItem();

        // Check to see if you need to display all primary LUNs or just the secondary
        // mirror LUNs to the available LUNs table

        if (sFilterBy.equals(_filterByPrimaryText))
            _filterSelection = 1;
        else if (sFilterBy.equals(_filterBySecondaryText))
            _filterSelection = 2;
        else
            JNfxMessageBox.showErrorMessage("Unknown setting for Filter By combo box",
                    "CreateGroupPanel -- _filterByCombo_actionPerformed");

        _populateSelectionTable();
    }

    /**
     * The sync topic is used only when sync is selected. Every other selection, periodic included,
     * gets the async topic.
     */
    public String getHelpTopic() {
        String helpTopic = null;

        String mirrorIsSyncString = (String) jGroupTypeCombo.getSelectedItem();

        if (mirrorIsSyncString.equals(this._GroupTypeSync))
            helpTopic = _rscMgr.getString("CREATEGROUP_SYNC_HELP");
        else
            helpTopic = _rscMgr.getString("CREATEGROUP_ASYNC_HELP");

        return helpTopic;
    }

    /**
     * Handles a group type change. If mirrors are already selected and the user declines clearing
     * them, the combo is put back: selection 1 restores index 0 (sync), anything else restores
     * index 1. Otherwise it switches the utility, feature and parameters panel, clears and
     * rebuilds the tables, registers subsystem observers again and rebinds the help topic.
     */
    void jGroupTypeCombo_actionPerformed(ActionEvent e) {
        // if mirrors are already selected and the user does not confirm clearing
        // them, switch the combo box back and do not change

        if (_revertingGroupType)
            return;

        if ((_selectedTableModel.getRowCount() > 0) &&
                (false == _cfmOperation(_getSelectionClearCfmStr(), false))) {
            _revertingGroupType = true;
            try {
                if (_groupTypeSelection == 1)
                    jGroupTypeCombo.setSelectedIndex(0);
                else
                    jGroupTypeCombo.setSelectedIndex(1);
            } finally {
                _revertingGroupType = false;
            }
            return;
        }

        String mirrorIsSyncString = (String) jGroupTypeCombo.getSelectedItem();
        if (mirrorIsSyncString.equals(_GroupTypeSync)) {
            _groupTypeSelection = 1;
            // If the comBox value changes, then switch to the selected objects
            _utility = _syncUtility;
            // _mirrorFeature is pointed at the previous type's feature while
            // _deregisterAllObservers runs, then replaced by the new type's feature just below.
            if (null != _periodicUtility) {
                _mirrorFeature = _periodicUtility.GetRMFeature(_passedSubsystem);
                _deregisterAllObservers();
            }
            _mirrorFeature = _utility.GetRMFeature(_passedSubsystem);
            // put max mirrors in here.
            _setMaxMirrorsPerGroup(_mirrorFeature);
            _initSyncPanel();
        } else if (mirrorIsSyncString.equals(_GroupTypePeriodic)) {
            _groupTypeSelection = 2;
            // If the comBox value changes, then switch to the selected objects
            _utility = _periodicUtility;
            if (null != _syncUtility) {
                _mirrorFeature = _syncUtility.GetRMFeature(_passedSubsystem);
                _deregisterAllObservers();
            }
            _mirrorFeature = _utility.GetRMFeature(_passedSubsystem);
            // put max mirrors in here.
            _setMaxMirrorsPerGroup(_mirrorFeature);
            _initPeriodicPanel();
        } else
            JNfxMessageBox.showErrorMessage("Unknown setting for Filter By combo box",
                    "CreateGroupPanel -- _filterByCombo_actionPerformed");

        // clear the tables and put items into them
        _clearMirrorTable(_selectedTableModel);
        _clearMirrorTable(_availableTableModel);
        // The rebuild runs on the background worker, so the tables fill in after this handler
        // returns.
        _initializeVectors();

        // reset the selected remote array
        _selectedRemoteArrayWWN = "";

        _registerSubsystemObservers();

        // register the new help ID
        String helpID = getHelpTopic();
        // The dialog's help registration and F1 link are replaced so that help matches the newly
        // selected type.
        if (helpID != null && helpID.length() > 0) {
            JNfxHelp helpInstance = JNfxHelp.getInstance();
            helpInstance.deregisterComponent(_parent);
            helpInstance.registerComponent(_parent, helpID);
            _parent.setF1HelpLink(helpID);
        }
        // Refresh the parameters panel
        jBottomPanel.validate();
        jBottomPanel.repaint();
    }

    /**
     * The long limit is narrowed to int for the selection panel. A failure is logged and leaves
     * the previous limit in place.
     */
    private void _setMaxMirrorsPerGroup(JNavi_MirrorFeature objFeature) {
        try {
            long nMax = objFeature.MaxNumberOfMirrorsPerGroup();
            selectionPanel.setMaxSelectedItems((int) nMax);
        } catch (Exception ex) {
            BaseViewUtility.logException(ex, "setMaxMirrorsPerGroup",
                    "CreateGroupPanel");
        }

    }

    /**
     * Only the periodic panel's update field is checked, and that check runs in sync mode too
     * because jbInit always creates that panel. Returns true when that panel accepts its field.
     */
    public boolean validateField() {

        if (_periodicParametersPanel != null)
            if (!_periodicParametersPanel.validateUpdateField())
                return false;

        return true;
    }

    /**
     * Text for the confirmation shown when a type change would clear the selected mirrors.
     */
    private String _getSelectionClearCfmStr() {
        return _rscMgr.getString("CREATEGROUP_WARNING_SELECTION_CLEARED");
    }

}

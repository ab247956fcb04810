/*
 * Shows and edits one snapshot's general properties inside a tabbed properties dialog: name,
 * description, state, consistency group, creation and modification details, and the allow-attach,
 * auto-delete and expiration settings. setObject supplies the snapshot and its subsystem; loadData
 * looks up the consistency group that updateView displays, updateView copies properties into the
 * controls and then attaches listeners, and updateFields rereads the editable properties in the
 * background. Listener callbacks compare each control with its cached value to set edit flags,
 * which isPageDirty combines into the dirty state. modifyVNXSnapshot validates the input, sends
 * every editable value through EMCSetProperties, then polls the subsystem and refreshes on success
 * or shows the returned error.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroup;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapSet;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapSetFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own ActionListener for the three check boxes and as the KeyListener for the two text
 * areas; item events from both keep-for combo boxes go to the inner ComboListener instead.
 */
public class VNXSnapshotPropertiesGeneralPage extends FxView implements IFxTabView, ActionListener, KeyListener {

    /**
     * The snapshot shown and modified. It is set by setObject, which has to run before loadData or
     * updateView, since both call methods on it without a null check.
     */
    private INaviObject _snapshot = null;
    /**
     * Subsystem the snapshot belongs to; used to resolve the LUN named by EMCModifiedBy and to
     * poll after a successful change.
     */
    private INaviObject _subSystem = null;
    private VNXSnapshotHelper _vnxSnapshotHelper = null;
    private IFxCoreLogger _logger = null;
    
    /**
     * Top-level container that stacks the properties panel above the advanced-options panel;
     * jbInit places it in this view's NORTH area.
     */
    JPanel _mainPanel = null;
    private FxPanel propertiesPanel = null;
    private BorderLayout propertiesBorderLayout = null;
    private TitledBorder propertiesBorder = null;

    private GridLayout _namePanelLabelGridLayout = null;
    private GridLayout _namePanelValueGridLyaout = null;
    private BorderLayout namePanelBorderLayout = null;
    private FxPanel _namePanel = null;
    private FxPanel _nameLablePanel = null;
    private FxPanel _nameValuePanel = null;
    private FxLabel _nameLabel = null;
    private FxTextArea _nameField = null;
    private FxLabel _descriptionLable = null;
    private FxTextArea _descriptionField = null;
    
    private GridLayout _currentStateCGGridLayout = null;
    private GridLayout _currentStateCGValueLayout = null;
    private GridLayout _creationcapaGridLayout = null;
    private GridLayout _creationcapaValueLayout = null;
    private BorderLayout _statePanelBorderLayout = null;
    private FxPanel _statePanel = null;
    private FxPanel _currentStateLabelPanel = null;
    private FxPanel _currentStateValuePanel = null;
    private FxLabel _currentStateLabel = null;
    private FxLabel _currentStateValue = null;
    private FxLabel _cgLabel = null;
    private FxLabel _cgValue = null;
    private FxPanel _creationtimeLabelPanel = null;
    private FxPanel _creationtimeValuePanel = null;
    private FxLabel _creationtimeLabel = null;
    private FxLabel _creationtimeValue = null;

    private BorderLayout _currentStateBorderLayout = null;
    private BorderLayout _creationTimeBorderLayout = null;
    
    private FxPanel _currentStatePanel = null;
    private FxPanel _creationTimePanel = null;
    
    private GridLayout _modifedAttachedGridLayout = null;
    private GridLayout _modifiedValueGridLayout = null;
    private GridLayout _lastModifiedValueGridLayout = null;
    private BorderLayout _detailsPanelBorderLayout = null;
    private TitledBorder detailsBorder = null;
    private FxPanel _detailsPanel = null;
    
    private FxPanel _modifiedPanel = null;
    private FxPanel _modifedLabelPanel = null;
    private FxPanel _lastmodifiedByLabelPanel = null;
    private FxPanel _lastModifiedByValuePanel = null;
    private BorderLayout _modifiedPanelLayout = null;
    
    private FxLabel _modifiedLabel = null;
    private FxLabel _modifiedValue = null;
    private FxLabel _isAttachedLabel = null;
    private FxLabel _isAttachedValue = null;
    private FxLabel _lastmodifyedbyLabel = null;
    private FxLabel _lastmodifyedbyValue = null;
    private FxLabel _lastmodifiedTimeLabel = null;
    private FxLabel _lastmodifedTimeValue = null;
    private FxLabel _expirationLabel = null;
    private FxLabel _expirationValueLabel = null;
    private TitledBorder advancedBorder = null;
    private FxPanel _advancedPanel = null;
    private FxPanel _keepForPanel = null;
    private FxPanel _advancedOptionPanel = null;
    private GridLayout _checkBoxGridLayout = null;
    
    private FxCheckBox _allowRWBox = null;
    private FxCheckBox _allowautodeleteBox = null;
    private FxCheckBox _expirationBox = null;
    private FxLabel _keepForLabel = null;
    private FxComboBox _keepforCombo = null;
    private FxComboBox _keepforUnitCombo = null;
    
    private VNXSnapshotPropertiesDialog _parentDialog = null;
    /**
     * Every label, tool tip and message comes from this bundle. displayComboBox and the keep-for
     * code compare units by these localized strings, not by combo index.
     */
    private FxResourceBundle _rscMgr = null;
    private static String _rscMgrStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    
    /**
     * Millisecond values read from WhenSynced and EMCExpirationDate. Zero or less means no usable
     * time was stored, and the matching display keeps its default text.
     */
    private long _creationTime = 0;
    private long _expirationTime = 0;
    /**
     * Edit flags. Each handler sets its flag by comparing a control with the value cached when the
     * page was filled, so undoing an edit clears the flag again; isPageDirty ORs them together.
     */
    private boolean _isNameModified = false;
    private boolean _isDescModified = false;
    private boolean _isAutoDeleteModified = false;
    private boolean _isSnapAttachModified = false;
	private boolean _isExpModified = false;
	private boolean _isKeepForModified = false;
	/**
	 * Values cached from the snapshot by updateView and updateFields. The change handlers compare
	 * the controls against these, and validateInput uses the cached allow-attach value to decide
	 * whether to warn.
	 */
	private boolean _snapAllowAttach = false;
	private boolean _snapAutoDelete = false;
	private String  _snapName = "";
	private String  _snapDescription = "";
	/**
	 * Stays false unless updateView finds EMCCopyState equal to 13 and an attachment; the details
	 * panel shows Yes or No from it.
	 */
	private Boolean _snapIsAttached = false;
	private String  _snapCurrentState = null;
	private String  _snapCreationTime = null;
	private String  _snapModified = null;
	/**
	 * Stays empty until updateView finds a group in _cg, so the group label is blank for a
	 * snapshot outside a consistency group.
	 */
	private String  _cgName = "";
	private String  _snapLastModifiedBy = null;
	private String  _snapLastModTime = null;
	private String  _attacheLUNNumber = null;
	private String  _snapExpDate = "";
	/**
	 * One listener instance shared by both keep-for combo boxes; it tells them apart by event
	 * source.
	 */
	private ComboListener comboListener = new ComboListener();

    private boolean _isPageDirty = false;
    /**
     * Consistency group found by loadData for a snapshot set; updateView reads it to fill the
     * group label and passes its name to the parent dialog.
     */
    private JEMC_UEM_ConsistencyGroup _cg = null;

    /**
     * The same literal is sent as EMCExpirationDate by setSnapshotProperties when the expiration
     * box is clear.
     */
    public static final String DEFAULT_DATETIME_VALUE = "19700101000000.000000+000";
    /**
     * Milliseconds per day (24 x 3,600,000) and per hour. resetKeepForData divides epoch
     * milliseconds by these to get whole day or hour indices.
     */
    public static final int CONVERT_FROM_DATE_TO_DAYS = 86400000;
    public static final int CONVERT_FROM_DATE_TO_HOURS = 3600000;
	public  boolean _isDefaultExpDate = true;
	/**
	 * True once an expiration above zero has been read from the snapshot, and set to the check box
	 * state after a successful apply. It decides whether the expiration box starts checked and
	 * whether an unchanged keep-for reuses the stored date.
	 */
	private boolean _isExpDateSet = false;

    /**
     * Only stores the parent and looks up the logger, helper and resource bundle; components are
     * built later by initialize, and the snapshot arrives through setObject.
     */
    public VNXSnapshotPropertiesGeneralPage(VNXSnapshotPropertiesDialog parentDialog) {
        try {
            _parentDialog = parentDialog;
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            _vnxSnapshotHelper = VNXSnapshotHelper.getInstance();
            _rscMgr = FxResourceBundle.getBundle(_rscMgrStr);
        } catch (Exception e) {
            _logger.error(e.getMessage());
        }
    }

    /**
     * Builds the components before the base class initializes the view; a failure inside jbInit is
     * logged and the base initialization still runs.
     */
    public void initialize() {
        try {
            jbInit();
        } catch (Exception e) {
            _logger.error(e.getMessage());
        }
        super.initialize();
    }

    /**
     * Builds the full component tree with localized labels: a titled properties panel (name and
     * description on top, state and creation time in the middle, modification details at the
     * bottom) above a titled advanced panel of check boxes and keep-for combos. No snapshot data
     * is read here.
     */
    protected void jbInit() throws Exception {
        propertiesPanel = new FxPanel();
        propertiesBorderLayout = new BorderLayout(1,0);
        propertiesPanel.setLayout(propertiesBorderLayout);
        propertiesBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("SNAPSHOT_PROPERTIES_BORDER_TITLE"));
        propertiesPanel.setBorder(propertiesBorder);
        
        _namePanel = new FxPanel();
        namePanelBorderLayout = new BorderLayout(1,0);
        // This BoxLayout is replaced by the BorderLayout set on the next line, which is the layout
        // in effect for the WEST and CENTER constraints used below.
        _namePanel.setLayout(new BoxLayout(_namePanel,BoxLayout.X_AXIS));
        _namePanel.setLayout(namePanelBorderLayout);
        _nameLablePanel = new FxPanel();
        // Two rows 5 pixels apart, matching the value grid built next, so each label lines up with
        // its text area.
        _namePanelLabelGridLayout = new GridLayout(2,1);
        _namePanelLabelGridLayout.setVgap(5);
        _nameLablePanel.setLayout(_namePanelLabelGridLayout);
        _nameLabel = new FxLabel(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_NAME"));
        _descriptionLable = new FxLabel(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION"));
        _nameLablePanel.add(_nameLabel,null);
        _nameLablePanel.add(_descriptionLable,null);
        
        _nameValuePanel = new FxPanel();
        _namePanelValueGridLyaout = new GridLayout(2,1);
        _namePanelValueGridLyaout.setVgap(5);
        _nameValuePanel.setLayout(_namePanelValueGridLyaout);
        _nameField = new FxTextArea();
        _nameField.setLineWrap(true);
        _nameField.setWrapStyleWord(true);
        _descriptionField = new FxTextArea();
        _descriptionField.setLineWrap(true);
        _descriptionField.setWrapStyleWord(true);
        _nameValuePanel.add(_nameField,null);
        _nameValuePanel.add(_descriptionField,null);
        _namePanel.add(_nameLablePanel,BorderLayout.WEST);
        _namePanel.add(_nameValuePanel,BorderLayout.CENTER);

        _statePanel =  new FxPanel();
        _statePanelBorderLayout = new BorderLayout(1,0);
        _statePanel.setLayout(_statePanelBorderLayout);

        _currentStateLabelPanel = new FxPanel();
        _currentStateCGGridLayout = new GridLayout(2,1);
        _currentStateCGGridLayout.setVgap(5);
        _currentStateLabelPanel.setLayout(_currentStateCGGridLayout);
        _currentStateLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_CURRENT_STATE_LABEL"));
        _cgLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_CONSISTENCYGROUP_LABEL"));
        _currentStateLabelPanel.add(_currentStateLabel);
        _currentStateLabelPanel.add(_cgLabel);
        
        _currentStateValuePanel = new FxPanel();
        _currentStateCGValueLayout = new GridLayout(2,1);
        _currentStateCGValueLayout.setVgap(5);
        _currentStateValuePanel.setLayout(_currentStateCGValueLayout);
        _currentStateValue = new FxLabel();
        _cgValue = new FxLabel();
        _currentStateValuePanel.add(_currentStateValue);
        _currentStateValuePanel.add(_cgValue);
        
        _creationtimeLabelPanel = new FxPanel();
        _creationcapaGridLayout = new GridLayout(2,1);
        _creationcapaGridLayout.setVgap(5);
        _creationtimeLabelPanel.setLayout(_creationcapaGridLayout);
        _creationtimeLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_CREATION_TIME_LABEL"));
        _creationtimeLabelPanel.add(_creationtimeLabel);
        
        _creationtimeValuePanel = new FxPanel();
        _creationcapaValueLayout = new GridLayout(2,1);
        _creationcapaValueLayout.setVgap(5);
        _creationtimeValuePanel.setLayout(_creationcapaValueLayout);
        _creationtimeValue = new FxLabel();
        _creationtimeValuePanel.add(_creationtimeValue);
            
        _currentStatePanel = new FxPanel();
        _creationTimePanel = new FxPanel();
        _currentStateBorderLayout = new BorderLayout(1,0);
        _creationTimeBorderLayout = new BorderLayout(1,0);
        _currentStatePanel.setLayout(_currentStateBorderLayout);
        _creationTimePanel.setLayout(_creationTimeBorderLayout);
        _currentStatePanel.add(_currentStateLabelPanel,BorderLayout.WEST);
        _currentStatePanel.add(_currentStateValuePanel,BorderLayout.CENTER);
        _creationTimePanel.add(_creationtimeLabelPanel,BorderLayout.WEST);
        _creationTimePanel.add(_creationtimeValuePanel,BorderLayout.CENTER);
        // The 20-pixel bottom inset separates the state row from the details panel below it.
        _statePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 20, 5));
        _statePanel.add(_currentStatePanel,BorderLayout.WEST);
        // Current state and group sit at the left edge and creation time at the right edge of the
        // same row.
        _statePanel.add(_creationTimePanel,BorderLayout.EAST);
       
        // With the row count set, GridLayout derives the columns from the component count: the six
        // components added below give two columns, one label and its value per row.
        _modifedAttachedGridLayout = new GridLayout(3,3);
        _modifedAttachedGridLayout.setVgap(5);
        _modifiedValueGridLayout = new GridLayout(2,1);
        _modifiedValueGridLayout.setVgap(5);
        _lastModifiedValueGridLayout = new GridLayout(2,1);
        _lastModifiedValueGridLayout.setVgap(5);
        _detailsPanelBorderLayout = new BorderLayout(1,0);
        detailsBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("SNAPSHOT_DETAILS_BODER_TITLE"));
        //Detail Panel
        _detailsPanel = new FxPanel();
        _modifiedPanel = new FxPanel();
        _modifedLabelPanel = new FxPanel();
        _lastmodifiedByLabelPanel = new FxPanel();
        _lastModifiedByValuePanel = new FxPanel();
        _modifiedPanelLayout = new BorderLayout();
        _modifiedPanelLayout.setHgap(5);
        _modifiedPanelLayout.setVgap(5);
        
        _modifiedLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_MODIFIED_LABEL"));
        _modifiedValue = new FxLabel();
        _isAttachedLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_ISATTACHED_LABEL"));
        _isAttachedValue = new FxLabel();
        _lastmodifyedbyLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_LAST_MODIFIEDBY_LABEL"));
        _lastmodifyedbyValue = new FxLabel();
        _lastmodifiedTimeLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_LAST_MODIFIEDTIME_LABEL"));
        _lastmodifedTimeValue = new FxLabel();
        _expirationLabel = new FxLabel(_rscMgr.getString("SNAPSHOT_EXPIRATIONDATE_LABEL"));
        _expirationValueLabel = new FxLabel();
                
        _detailsPanel.setBorder(detailsBorder);
        _modifiedPanel.setLayout(_modifiedPanelLayout);
        _modifedLabelPanel.setLayout(_modifedAttachedGridLayout);
        _modifedLabelPanel.add(_modifiedLabel);
        _modifedLabelPanel.add(_modifiedValue);
        _modifedLabelPanel.add(_isAttachedLabel);
        _modifedLabelPanel.add(_isAttachedValue);
        _modifedLabelPanel.add(_expirationLabel);
        _modifedLabelPanel.add(_expirationValueLabel);
        _lastmodifiedByLabelPanel.setLayout(_modifiedValueGridLayout);
        _lastmodifiedByLabelPanel.add(_lastmodifyedbyLabel);
        _lastmodifiedByLabelPanel.add(_lastmodifiedTimeLabel);
        _lastModifiedByValuePanel.setLayout(_lastModifiedValueGridLayout);
        _lastModifiedByValuePanel.add(_lastmodifyedbyValue);
        _lastModifiedByValuePanel.add(_lastmodifedTimeValue);
        _modifiedPanel.add(_modifedLabelPanel,BorderLayout.WEST);
        _modifiedPanel.add(_lastmodifiedByLabelPanel,BorderLayout.CENTER);
        _modifiedPanel.add(_lastModifiedByValuePanel,BorderLayout.EAST);
        _detailsPanel.setLayout(_detailsPanelBorderLayout);
        _detailsPanel.add(_modifiedPanel,BorderLayout.WEST);

        propertiesPanel.add(_namePanel,BorderLayout.NORTH);
        propertiesPanel.add(_statePanel,BorderLayout.CENTER);
        propertiesPanel.add(_detailsPanel,BorderLayout.SOUTH);


        _keepForPanel = new FxPanel();
        _keepForPanel.setLayout(new BoxLayout(_keepForPanel,BoxLayout.X_AXIS));
        _keepForLabel = new FxLabel(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEPFOR"));
        _keepforCombo = new FxComboBox();
        _keepforUnitCombo = new FxComboBox();
        _keepForPanel.add(_keepForLabel);
        _keepForPanel.add(_keepforCombo);
        _keepForPanel.add(_keepforUnitCombo);
        _keepForPanel.add(Box.createHorizontalGlue());
        _keepForPanel.add(Box.createVerticalGlue());
        // Units go in at fixed positions 0 to 3 as hours, days, months and years; the helper then
        // fills the value combo for whichever unit is selected.
        _keepforUnitCombo.insertItemAt(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"), 0);  
        _keepforUnitCombo.insertItemAt(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"), 1);
        _keepforUnitCombo.insertItemAt(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS"), 2); 
        _keepforUnitCombo.insertItemAt(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS"), 3); 
        _keepForPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 20, 5));
        _vnxSnapshotHelper.populateKeepForComboBox(_keepforUnitCombo,_keepforCombo); 
        
        _advancedOptionPanel = new FxPanel();
        _checkBoxGridLayout = new GridLayout(3,1);
        _checkBoxGridLayout.setVgap(5);
        _advancedOptionPanel.setLayout(_checkBoxGridLayout);
        _allowRWBox = new FxCheckBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_ALLOWATTACH"));
        _allowautodeleteBox = new FxCheckBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_AUTODELETE"));
        _expirationBox = new FxCheckBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION"));
        // Auto-delete starts checked; updateView later sets it from the snapshot and clears and
        // disables it whenever an expiration is set, as actionPerformed also does.
        _allowautodeleteBox.setSelected(true);
        
        _advancedOptionPanel.add(_allowRWBox);
        _advancedOptionPanel.add(_allowautodeleteBox);
        _advancedOptionPanel.add(_expirationBox);
        //advance pane
        advancedBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), _rscMgr.getString("SNAPSHOT_ADVANCED_BORDER_TITLE"));
        _advancedPanel = new FxPanel();
        _advancedPanel.setBorder(advancedBorder);
        _advancedPanel.setLayout(new BoxLayout(_advancedPanel,BoxLayout.Y_AXIS));
        _advancedPanel.add(_advancedOptionPanel);
        _advancedPanel.add(_keepForPanel);
        _advancedPanel.add(Box.createHorizontalGlue());
        _advancedPanel.add(Box.createVerticalGlue());
        
        //parent Panel
        _mainPanel = new FxPanel();
        _mainPanel.setLayout(new BoxLayout(_mainPanel,BoxLayout.Y_AXIS));
        _mainPanel.add(propertiesPanel);
        _mainPanel.add(_advancedPanel);
        
        // Putting the main panel in NORTH keeps it at its preferred height instead of stretching
        // it to fill the tab.
        setLayout(new BorderLayout());
        add(_mainPanel,BorderLayout.NORTH);
        setToolTips();
    } 
    
    /**
     * load the data into memory
     * @return Object
     */
    protected Object loadData() {
    	//Refresh the snapshot properties
        _snapshot.refreshProperties(null);
        
        //obtain the Consistencygroup of the snapshotset
        try
        {
        	// Runs after the full property refresh above. Only a snapshot set is asked for a
        	// consistency group, and the first associated group becomes _cg. An empty association
        	// array makes cgarray[0] throw, which the catch logs, leaving _cg unchanged.
        	// updateView ignores the null this returns.
        	if (_snapshot.classIsA("EMC_UEM_SnapSet"))
        	{
        		JEMC_UEM_SnapSet set = JEMC_UEM_SnapSetFactory.Create(_snapshot);
        		if(null != set)
        		{
        			JEMC_UEM_ConsistencyGroup[] cgarray = set.EMC_UEM_ConsistencyGroupSnapSetAssoc(null);
        			if(null != cgarray && cgarray[0] != null)
        			{
        				_cg = cgarray[0];
        			}
        		}
        	
        	}
        }
        catch(Exception exception)
        {
        	_logger.error(exception.getMessage());
        }
        return null;
    }
    
    protected void updateFields() {
        // Refreshes only the five editable properties off the event thread, then in done(), on the
        // event thread, copies them into the cached fields and redraws the expiration label. The
        // text areas and check boxes are not reset here, only the cache the change handlers
        // compare against.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
            	_snapshot.refreshProperties(new String[] {"ElementName", "Description", "EMCAllowAttach", "EMCAutoDelete", "EMCExpirationDate" });
                return null;
            }
            public void done() {
                // The wait cursor is cleared before anything else in done(), so it is restored
                // even if reading a property throws below.
                _parentDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                //Read the refreshed properties
                try
                {
                	_snapName        = _snapshot.getPropertyValueByName("ElementName");
                	_snapDescription = _snapshot.getPropertyValueByName("Description");
                	_snapAllowAttach = _snapshot.getPropertyByName("EMCAllowAttach").getValue().getAsBool();
                	_snapAutoDelete  = _snapshot.getPropertyByName("EMCAutoDelete").getValue().getAsBool();
                	_expirationTime  = _snapshot.getPropertyByName("EMCExpirationDate").getValue().getAsDateTime();
                	// A value of zero or less leaves both _snapExpDate and _isExpDateSet as they
                	// were.
                	if(_expirationTime > 0){
                		_snapExpDate =  JNfxTime.getISODateTimeString(_expirationTime, false, false).trim();
    					_isExpDateSet =  true;
    				}
                }
                catch(Exception e)
                {
                	_logger.error(e.getMessage());
                }
    			if(_isExpDateSet){
    				_expirationValueLabel.setText(_snapExpDate);
    			}else{
    				_snapExpDate = "";
    				_expirationValueLabel.setText(_snapExpDate);
    			}
            }
        };
        // The wait cursor goes on before the worker starts and is cleared in done().
        _parentDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        worker.execute();
    }
    
    /**
     * Fills every label, text area and check box from the snapshot. Each property read has its own
     * try, so one unreadable property only leaves its field at the default; read-only fields start
     * with the localized not-available text. Listeners are attached only at the very end.
     */
    protected void updateView(Object results) {
    	
		_snapCurrentState = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
		_snapCreationTime = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
		_snapModified     = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
		_snapLastModifiedBy = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
		_snapLastModTime  = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
        //Obtain the name
        try
        {
        	_snapName = _snapshot.getPropertyValueByName("ElementName");
        }
        catch(Exception e)
        {
        	_logger.error(e.getMessage());
        }
        // Unlike the reads around it, an exception from this read is not caught here and ends
        // updateView before the controls and listeners are set.
        _snapDescription = _snapshot.getPropertyValueByName("Description");

        //Obtain the current state from the OperationalStatus
        try
        {
        	// Only the first OperationalStatus entry is shown, localized through the EMC_UEM_Snap
        	// property text; an empty array keeps the not-available text.
        	INaviValue[] vAry = _snapshot.getPropertyByName("OperationalStatus").getValue().getAsArray();
        	
        	if(vAry.length > 0){
        		_snapCurrentState = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap",
        				"OperationalStatus",
        				new Integer(vAry[0].getAsInt()));
        	}
        }
        catch(Exception e)
        {
        	_logger.error(e.getMessage());
        }
       
        
        //Obtain the value from the WhenSynced
        try
        {
        	// WhenSynced is shown as the creation time; zero or less keeps the not-available text.
        	_creationTime = _snapshot.getPropertyByName("WhenSynced").getValue().getAsDateTime();
        	if(_creationTime > 0) {
        		_snapCreationTime = JNfxTime.getISODateTimeString(_creationTime, false, false).trim();
        	}
        } 
        catch(Exception e)
        {
        	_logger.error(e.getMessage());
        }
        
        //Obtain the modified state from the EMCCopyState
        try {
			// The localized EMCCopyState text is what the Modified field shows.
			_snapModified = CIMObject.getLocalizedPropertyText("EMC_UEM_Snap", "EMCCopyState", _snapshot.getPropertyByName("EMCCopyState").getValue().getAsInt());
		} catch (Exception e) {
			_logger.error(e.getMessage());
		}
		// Shows the not-available placeholder now; whatever the lookup below finds replaces it
		// near the end of updateView.
		_lastmodifyedbyValue.setText(_snapLastModifiedBy);
		
		// EMCModifiedBy holds a WWN, which is resolved against the subsystem's LUNs so the LUN's
		// name can be shown. An empty WWN or no matching LUN keeps the placeholder.
		JEV_SPSubsystem spSub = JEV_SPSubsystemFactory.Create(_subSystem);
		try 
		{
			String wwn = _snapshot.getPropertyByName("EMCModifiedBy").getValue().getAsString();
			if(wwn.length() > 0){
				JEV_LUN lun = spSub.GetLunByWWN(wwn);
				if(lun != null){
					_snapLastModifiedBy = lun.Name();
				}
			}
		}
		catch(Exception e) 
		{
			_logger.error(e.getMessage());
		}
		
		try
		{
			// Zero or less keeps the not-available text; otherwise the time is formatted the same
			// way as the creation time.
			long temp = _snapshot.getPropertyByName("EMCLastModified").getValue().getAsDateTime();
			if(temp > 0)
				_snapLastModTime  = JNfxTime.getISODateTimeString(temp, false, false);
		}
		catch(Exception e)
		{
			_logger.error(e.getMessage());
		}
		try {
			// Attachment is checked only when EMCCopyState equals 13; for any other state
			// _snapIsAttached keeps its earlier value. A snapshot-set leaf asks the helper, and
			// any other snapshot counts as attached when EMCAttachedLUNNumber is non-empty.
			int copystate = _snapshot.getPropertyByName("EMCCopyState").getValue().getAsInt();
			
			if(copystate == 13) {
				if(_snapshot.classIsA("EMC_UEM_SnapSetLeaf"))
				{
					_snapIsAttached = VNXSnapshotHelper.isSnapsetAttached(_snapshot);
				}
				else {
					String luno = _snapshot.getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString();
					if(luno.length() > 0)
						_snapIsAttached = true; 
				}
			}
		} catch (Exception e) {
			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
		}      
        try
        {
	        _snapAllowAttach = _snapshot.getPropertyByName("EMCAllowAttach").getValue().getAsBool();
        }
        catch(Exception e)
        {
        	_logger.exception("Exception detected obtaining property EMCAllowAttach in class EMC_UEM_Snap", e);
        }
        try
        {
            _snapAutoDelete = _snapshot.getPropertyByName("EMCAutoDelete").getValue().getAsBool();
        }
        catch(Exception e)
        {
        	_logger.exception(e, "Exception Detected in obtaining property EMCAutoDelete in class VNXSnapshotPropertiesGeneralPage", "updateView");
        }
        try
        {
        	// Same reading as in updateFields: an expiration above zero sets the formatted date
        	// and _isExpDateSet.
        	_expirationTime = _snapshot.getPropertyByName("EMCExpirationDate").getValue().getAsDateTime();
        	if(_expirationTime > 0){
        		_snapExpDate =  JNfxTime.getISODateTimeString(_expirationTime, false, false).trim();
				_isExpDateSet =  true;
			}
        }
        catch(Exception e)
        {
        	_logger.error(e.getMessage());
        }
        _nameField.setText(_snapName);
        _descriptionField.setText(_snapDescription);
        _currentStateValue.setText(_snapCurrentState.trim());
        _creationtimeValue.setText(_snapCreationTime);
        try
        {
        	// The group name also goes to the parent dialog; with no group the label shows an
        	// empty string.
        	if(_cg != null)
			{
        		_cgName =_cg.ElementName();
				_parentDialog.setCGName(_cgName);
			}
        }
        catch(Exception e)
        {
        	_logger.error(e.getMessage());
        }
        
        _cgValue.setText(_cgName);
        _modifiedValue.setText(_snapModified);
        _lastmodifyedbyValue.setText(_snapLastModifiedBy);
        _lastmodifedTimeValue.setText(_snapLastModTime);
        if(_snapIsAttached)
        {
        	_isAttachedValue.setText(_rscMgr.getString("VNXSNAPSHOT_PROP_YES"));
        }
        else
        {
        	_isAttachedValue.setText(_rscMgr.getString("VNXSNAPSHOT_PROP_NO"));
        }
        
        _allowRWBox.setSelected(_snapAllowAttach); 
        _allowautodeleteBox.setSelected(_snapAutoDelete);
		if(_isExpDateSet){
			_expirationValueLabel.setText(_snapExpDate);
		} else {
			_snapExpDate = "";
			_expirationValueLabel.setText(_snapExpDate);
		}

		// A stored expiration checks the box, shows the keep-for panel, clears and disables
		// auto-delete, and derives the keep-for value from the remaining time. Without one the
		// panel is hidden and the combos are preset to 7 days, ready for when the user checks the
		// box.
		if(_isExpDateSet) { 
			_expirationBox.setSelected(true);
			_keepForPanel.setVisible(_expirationBox.isSelected());
            _allowautodeleteBox.setSelected(false);
            _allowautodeleteBox.setEnabled(false);
            resetKeepForData();
            enableKeepForFields();
			
		} else {
			_expirationBox.setSelected(false);
			_keepForPanel.setVisible(_expirationBox.isSelected());
			resetKeepForData();
		}
        // Attached last, so the programmatic combo selections above, which fire item events, do
        // not mark the keep-for as modified.
        addHandlers();
	}
    
    /**
     * The combos are editable only while the expiration box is checked.
     */
    private void enableKeepForFields() {
        _keepforCombo.setEnabled((_expirationBox.isSelected()) ? true : false);
        _keepforUnitCombo.setEnabled((_expirationBox.isSelected()) ? true : false);
    }

    /**
     * Picks the keep-for unit and value. With the box checked and an expiration stored, it counts
     * whole UTC day indices between now and the expiration; if that is zero or less it counts hour
     * indices instead, showing 0 hours when that is not positive either. In every other case it
     * presets 7 days.
     */
    private void resetKeepForData() {
        int expUnitsVal = 0;
        int expVal = 0;
        long currentTime = System.currentTimeMillis();

        if (_expirationBox.isSelected() && _isExpDateSet){
            Date currExpDate = new Date(_expirationTime);
            Date currTime = new Date(currentTime);
            // Example: now at 20:00 on epoch day 100 and the expiration 50 hours later at 22:00 on
            // day 102 gives 102 - 100 = 2 days. An expiration 3 hours later, at 23:00 on day 100,
            // gives 0 days and falls through to hours.
            expVal = (int)(currExpDate.getTime()/CONVERT_FROM_DATE_TO_DAYS) - (int)(currTime.getTime()/CONVERT_FROM_DATE_TO_DAYS);
           
            if(expVal <= 0){
                // Same subtraction on hour indices: now at 10:40 and the expiration at 12:10 gives
                // 12 - 10 = 2 hours, although only 90 minutes remain.
                expVal = (int)(currExpDate.getTime()/CONVERT_FROM_DATE_TO_HOURS) - (int)(currTime.getTime()/CONVERT_FROM_DATE_TO_HOURS);
                if(expVal <= 0 ){
                    displayComboBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"),0);
                }else{
                    displayComboBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"),expVal);
                    
                }

            }else{
                displayComboBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"),expVal);
            }
        } else {
            expUnitsVal = 7;
            displayComboBox(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"), 7);
        }
    }
    
    /**
     * Selects the unit by its localized text, refills the value combo for that unit through the
     * helper, then selects the value as a string. Units other than hours and days are ignored.
     * Once addHandlers has run, these selections fire ComboListener.
     */
    private void displayComboBox(String unit,int expUnitsVal) {
        if (unit.equals(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"))) {

            _keepforUnitCombo.setSelectedItem(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"));
            _vnxSnapshotHelper.populateKeepForComboBox(_keepforUnitCombo,_keepforCombo);
            if(expUnitsVal == 0) {
                //less than an hour remains, so offer and select 0
                if(Integer.parseInt(_keepforCombo.getItemAt(0).toString()) != 0)
                    _keepforCombo.insertItemAt(0, 0);
                // Index 0 now holds 0, either inserted just above or already first in the list.
                _keepforCombo.setSelectedIndex(0);
            }
 
            else
                _keepforCombo.setSelectedItem(Integer.toString(expUnitsVal));
        }    
        if (unit.equals(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"))) {

            _keepforUnitCombo.setSelectedItem(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"));
            _vnxSnapshotHelper.populateKeepForComboBox(_keepforUnitCombo,_keepforCombo);
                _keepforCombo.setSelectedItem(Integer.toString(expUnitsVal));
        }
    }
    
    /**
     * Tool tips only; called once at the end of jbInit.
     */
    private void setToolTips() {

        // Set tool tips for fields
        _nameField.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_NAME_TOOLTIP"));
        _descriptionField.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION_TOOLTIP"));
        _currentStateLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_CURRENTSTATE_TOOLTIP"));
        _cgLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_CG_TOOLTIP"));
        _creationtimeLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_CREATIONTIME_TOOLTIP"));
        _modifiedLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ISMODIFIED_TOOLTIP"));
        _isAttachedLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ISATTACHED_TOOLTIP"));
        _lastmodifyedbyLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_LASTMODBY_TOOLTIP"));
        _lastmodifiedTimeLabel.setToolTipText(_rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_LASTMODTIME_TOOLTIP"));
        _expirationLabel.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION_TOOLTIP"));
        _allowRWBox.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_ALLOW_ATTACH_TOOLTIP"));
        _allowautodeleteBox.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_AUTO_DELETE_TOOLTIP"));
        _expirationBox.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION_TOOLTIP"));
        _keepforCombo.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEP_FOR_TOOLTIP"));
        _keepforUnitCombo.setToolTipText(_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_KEEP_FOR_UNITS_TOOLTIP"));
    }
    
    /**
     * Listeners for user edits; updateView calls this after it has filled the controls.
     */
    private void addHandlers() {
        _expirationBox.addActionListener(this);
        _keepforCombo.addItemListener(comboListener);
        _keepforUnitCombo.addItemListener(comboListener);
        _allowautodeleteBox.addActionListener(this);
        _allowRWBox.addActionListener(this);
        _nameField.addKeyListener(this);
        _descriptionField.addKeyListener(this);
    }
    /**
     * Applies this page's edits. It returns false without contacting the array when validateInput
     * rejects the input, having already shown its message. Otherwise the wait cursor stays on
     * across the EMCSetProperties call; an exception there is logged, an internal error box is
     * shown and false is returned.
     */
    public boolean modifyVNXSnapshot()
    {
        boolean returnValue = false;
        int errCode = 1;
        
        // Verify all parameters are entered correctly
        if (!validateInput())
            return returnValue;
        
        // Change mouse to wait cursor
        FxHourGlassService.setWaitCursor(true);
        try
        {
           returnValue = modifyVNXSnapshotCall();
        }
        catch(Exception exp)
        {
            _logger.exception(exp, "CreateVNXSnapshotDialog", "createVNXSnapshot");
            JNfxMessageBox.showInternalErrorMessage("Create VNXSnapshot Dialog");
            returnValue = false;
        }
        JNfxMessageHelper.postActionMessage(null);
        // Change mouse to default cursor
        FxHourGlassService.setWaitCursor(false);
        return returnValue;
    }

    public void apply()
    {
    }
    public void cancel()
    {
    }
    public void ok()
    {
    }
    
    /**
     * Recomputes the dirty state from the edit flags and stores it through setIsPageDirty; it
     * returns nothing.
     */
    public void isPageDirty() {
   	 boolean check = false; 

        if (_isAutoDeleteModified || _isSnapAttachModified || _isExpModified || _isNameModified || _isDescModified || _isExpModified){
            check = true;
        }
        setIsPageDirty(check);
    }
    public void setIsPageDirty(boolean isDirty)
    {
        _isPageDirty = isDirty;
    }
    public boolean getIsPageDirty()
    {
        return _isPageDirty;
    }

    
    /**
     * Returns null when the text passes, otherwise a message formatted with the control name and
     * maxLength. Text is trimmed first and fails when its length is below minLength or at least
     * maxLength, so with 256 a 255-character name passes and a 256-character one fails. Later
     * checks overwrite the key, so too-long wins over too-short, and a null required string ends
     * with the too-short message whenever minLength is above 0.
     */
    private String validateString(String str,int minLength,int maxLength,boolean isRequired,String controlName){
        String errorMsg = null;
        String key = null;

        if(isRequired && str == null) {
            key = _rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_REQUIRED_STR_ERROR_MSG");
        }
        String inputValue = "";
        if (str != null && str.length()>0) {
            inputValue = str.trim();
        }
        
        if (inputValue.length()<minLength) {
            key = _rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EMPTY_STR_TOO_SHORT_ERROR_MSG");
        }

        if (inputValue.length()>=maxLength) {
            key = _rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EMPTY_STR_TOO_LONG_ERROR_MSG");
        }

        if (key!=null) {
        	errorMsg = _rscMgr.getFormattedString(key, new String[]{controlName,new Integer(maxLength).toString()});
        }

        return errorMsg;
    }
    
    /**
     * Returns the selected count, or -1 when the selection is not a String or does not parse,
     * which then fails the minimum of 1. The 0 that displayComboBox inserts is an Integer, so
     * selecting it also yields -1.
     */
    private int validateKeepForComboBoxValue() {
        int retVal = -1;
        try {
            Object selObj = _keepforCombo.getSelectedItem();
            if(selObj instanceof String) {
                retVal = Integer.parseInt((String)selObj);
            }
        } catch(NumberFormatException nfe) {
            _logger.exception(nfe);
        }
        return retVal;
    }
    
    /**
     * Checked only while the keep-for panel is visible: the value must lie between 1 and the
     * helper's maximum for the selected unit, inclusive. Out of range shows the limit message,
     * which returns false.
     */
    private boolean validateKeepForComboBox() {
        boolean rc = true;
        if(_keepForPanel.isVisible()) {
            int val = validateKeepForComboBoxValue();
            int min = 1;
            int max = _vnxSnapshotHelper.getKeepForMaxValForAUnit((String)(_keepforUnitCombo.getSelectedItem()));
            if((val < min) || (val > max)) {
                rc = displayExpirationLimitErrorMsg();
                
            }
        }
        return rc;
    }
    
    /**
     * Restores the control defaults: allow-attach off, auto-delete on and enabled, expiration off
     * with its panel hidden. Edit flags and cached values are left unchanged.
     */
    public void resetControls() {
        _allowRWBox.setSelected(false);
        _allowautodeleteBox.setSelected(true);
        _allowautodeleteBox.setEnabled(true);
        _expirationBox.setSelected(false);
        _keepForPanel.setVisible(_expirationBox.isSelected());
    }
    
    /**
     * Shows the maximum for the selected unit together with the unit text and returns false once
     * shown; true comes back only if the formatted message is null.
     */
    private boolean displayExpirationLimitErrorMsg() {
         boolean rc = true;
         String key = null;
         int maxVal = _vnxSnapshotHelper.getKeepForMaxValForAUnit((String)(_keepforUnitCombo.getSelectedItem()));
         key = _rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_EXPIRATION_LIMIT_ERROR_MSG");
         Object[] params = {maxVal, (String)_keepforUnitCombo.getSelectedItem()};
         String errorMsg = _rscMgr.getFormattedString(key, params);
         if(errorMsg !=null) {
             JNfxMessageBox.showErrorMessage(errorMsg,_rscMgr.getString("MODIFY_VNXSNAPSHOT_DIALOG_TITLE"));
             rc = false;
         }
         return rc;
    }

    /**
     * Stops at the first failing check, showing its message. The name must be 1 to 255 characters
     * after trimming and the description at most 255. Turning allow-attach on when the snapshot
     * did not already allow it asks for confirmation, and a result of 64 from the warning box
     * rejects the input. The keep-for range is checked only while the expiration box is checked.
     */
    public boolean validateInput() {
        boolean isValid = true;
        String captionName = _rscMgr.getString("SNAPSHOT_PROPERTIES_TITLE");
        String errMsg = validateString(_nameField.getText(),1,256,true,_rscMgr.getString("MODIFY_VNXSNAPSHOT_DIALOG_TITLE"));
        if (errMsg != null) {
            isValid = false;
            JNfxMessageBox.showErrorMessage(errMsg,captionName);
        }
        if (isValid)
        {
            errMsg = validateString(_descriptionField.getText(),0,256,false,_rscMgr.getString("CREATE_VNXSNAPSHOT_DIALOG_DESCRIPTION_LBL"));
            if (errMsg != null) {
                isValid = false;
                JNfxMessageBox.showErrorMessage(errMsg,captionName);
            }		
        }
        
        if (isValid && _allowRWBox.isSelected())
        {
            if (_snapAllowAttach == false)
            {
                // If the user has enabled allow read-write access then present a warning
                // and ask for confirmation
                errMsg = _rscMgr.getString("VNXSNAPSHOT_PROP_ENABLE_ALLOW_READWRITE_WARNING");
                if (JNfxMessageBox.showWarningMessage(errMsg, captionName) == 64)
                    isValid = false;
            }
        }
        
        if(isValid) {
            if(_expirationBox.isSelected()) {
                if(!validateKeepForComboBox()) {
                    isValid = false;
                }
            }
        }
        return isValid;
    }


    /**
     * Handles the three check boxes. Checking expiration shows the keep-for panel, clears and
     * disables auto-delete and presets the keep-for from the stored date or 7 days; unchecking it
     * re-enables auto-delete without reselecting it. Each branch then updates its own edit flag.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == _expirationBox) {            
            _keepForPanel.setVisible(_expirationBox.isSelected());            
            if (_expirationBox.isSelected())
            {
                 _allowautodeleteBox.setSelected(false);
                 _allowautodeleteBox.setEnabled(false);
                 // Listeners are already attached at this point, so a preset that changes a combo
                 // selection fires ComboListener and marks the keep-for as modified.
                 resetKeepForData();
                 enableApplyButton();
            }
            else
            {
            	enableApplyButton();
                _allowautodeleteBox.setEnabled(true);
            }
            handleExp();
            enableKeepForFields();
        } 
        if(e.getSource() == _allowautodeleteBox)
        {
            enableApplyButton();
            handleAutoDelete();
        }
		if(e.getSource() == _allowRWBox)
        {
			 enableApplyButton();
			 handleSnapAttach();
        }
    }
  //Handle the expiration date
	protected void handleExp()
	{
		// Compares whether an expiration was stored (1 or 0) with whether the box is now checked
		// (1 or 0). Example: stored 1 and box cleared 0 gives modified; checking the box again
		// brings it back to unmodified.
		long newExp = 0;
		long oldExp = 0;

		if(_isExpDateSet)
		{
		  oldExp = 1; 
		}	
		newExp  = _getExpDate(); 
		if(oldExp == newExp)
		{
			_isExpModified = false;
		}
		else
		{
			_isExpModified = true;
		}
		isPageDirty();
	}

    private long _getExpDate()
    {
       long rc = 1;
       if(_expirationBox.isSelected())
       {
    	   rc = 1;
       }
       else 
    	   rc = 0;
       return(rc);
    }

    /**
     * Called for every SELECTED event from either combo, including selections made by
     * displayComboBox or a helper refill after listeners are attached.
     */
    protected void handleComboBox()
    {
    	// _isKeepForModified records the keep-for change for setSnapshotProperties. The dirty state
    	// set here lasts until the next isPageDirty call recomputes it from the flags.
    	_isKeepForModified = true;
    	setIsPageDirty(true);
    }

  //Handle the Autodelete
 	protected void handleAutoDelete()
 	{
 		// Same 1-or-0 comparison as handleExp, here against the auto-delete value cached from the
 		// snapshot.
 		long newADel = 0;
 		long oldADel = 0;

 		if(_snapAutoDelete)
 		{
 			oldADel = 1; 
 		}	
 		newADel  = _getAutoDelete(); 
 		if(oldADel == newADel)
 		{
 			_isAutoDeleteModified = false;
 		}
 		else
 		{
 			_isAutoDeleteModified = true;
 		}
 		isPageDirty();
 	}

     private long _getAutoDelete()
     {
        long rc = 1;
        if(_allowautodeleteBox.isSelected())
        {
     	   rc = 1;
        }
        else 
     	   rc = 0;
        return(rc);
     }
     
   //Handle the SnapAttach which is basically the Read/Write capabilitiy
  	protected void handleSnapAttach()
  	{
  		// Same comparison against the cached EMCAllowAttach value.
  		long newCanATT = 0;
  		long oldCanATT = 0;

  		if(_snapAllowAttach)
  		{
  			oldCanATT = 1; 
  		}	
  		newCanATT  = _getSnapAttach(); 
  		if(oldCanATT == newCanATT)
  		{
  			_isSnapAttachModified = false;
  		}
  		else
  		{
  			_isSnapAttachModified = true;
  		}
  		isPageDirty();
  	}

      private long _getSnapAttach()
      {
         long rc = 1;
         if(_allowRWBox.isSelected())
         {
      	   rc = 1;
         }
         else 
      	   rc = 0;
         return(rc);
      }
      
    /**
     * Needs to be called before the page loads; the body shown only stores the two references.
     */
    public void setObject(INaviObject snapshot,INaviObject subSystem) throws Exception 
    { 
            _snapshot = snapshot;
            _subSystem = subSystem;
    }
    
	 /**
	  * Replaces the parent only when given a VNXSnapshotPropertiesDialog; any other dialog type
	  * leaves the constructor's parent in place.
	  */
	 public void setTabbedDialog(FxTabbedDialogView dialog)
	   {
	      if (dialog instanceof VNXSnapshotPropertiesDialog)
	      {
	          _parentDialog = (VNXSnapshotPropertiesDialog)dialog;
	      }
	   } 
	
    public void customButton(String name) {
    }
 
    /**
     * updateFields finishes asynchronously, so the page is marked clean before the cached values
     * are reread. The edit flags are not cleared here; the next handler call recomputes dirtiness
     * from them.
     */
    public void refresh() {
        updateFields();
        setIsPageDirty(false);
    }
    /**
     * Success depends only on a zero code from setSnapshotProperties: the subsystem is polled (a
     * failure there is only logged), a success box is shown and the page refreshed. For a nonzero
     * code the error in errors[0] is shown; if there is none, nothing is shown and false is
     * returned.
     */
    public boolean modifyVNXSnapshotCall()
    {
        boolean returnValue = false;	    
        long retCode = 0L;
		JNavi_Error[] errors = new JNavi_Error[1];
		
		retCode = setSnapshotProperties(errors);
		
 		if (retCode == 0L)
		{
			try
			{
				SubsystemInfo.pollSubsystem(_subSystem);
			} 
			catch (Exception e) 
			{
				FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
			}
			JNfxMessageBox.showMessage(_rscMgr.getString("MODIFYSNAPSHOT_DIALOG_SNAPSHOT_MODIFY_SUCCEEDED_MSG"), _rscMgr.getString("MODIFY_VNXSNAPSHOT_DIALOG_TITLE"));				
			returnValue = true;
			refresh();
      	}
		else if (errors != null && errors.length > 0  &&  errors[0] != null )
		{
			// Display error to user!
			try
			{
				// A facade error shows its own message, otherwise show the error reason
				if((Object) errors[0] instanceof JNavi_ErrorFacade)
				{
					((JNavi_ErrorFacade) (Object) errors[0]).showMessage(_rscMgr.getString("MODIFYSNAPSHOT_DIALOG_SNAPSHOT_MODIFY_ERROR_MSG"), _rscMgr.getString("MODIFY_VNXSNAPSHOT_DIALOG_TITLE"));
				}
				else
					JNfxMessageBox.showErrorMessage(errors[0].why(), _rscMgr.getString("MODIFY_VNXSNAPSHOT_DIALOG_TITLE"));
			}
			catch(Exception e)
			{
				_logger.exception(e, "VNXSnapshotPropertiesGeneralPage", "modifyVNXSnapshot()");
			}
		} 
		return returnValue;
    }
    
    /**
     * Enables the parent dialog's button at index 4 on any edit; nothing in this page disables it
     * again.
     */
    public  void  enableApplyButton(){
        _parentDialog.getButtonPanel().getButton(4).setEnabled(true);
     }

	public void keyPressed(KeyEvent arg0) {
		
	}

	/**
	 * Recomputes the name or description flag after each key release by comparing the whole text
	 * with the cached value; keyTyped only enables the button.
	 */
	public void keyReleased(KeyEvent e) {
		if(e.getSource() == _nameField) { 
	        handleNameChange();
		}
		if(e.getSource() == _descriptionField) { 
			handleDescChange();
		}
	}

	public void keyTyped(KeyEvent e) {
		   enableApplyButton();	
	}
    
	protected void handleNameChange()
	{
		// An exact comparison without trimming, so an added trailing space counts as a change even
		// though setSnapshotProperties sends the trimmed text.
		if(_snapName.equals(_nameField.getText()))
		{
			_isNameModified = false;
		}
		else
		{
			_isNameModified = true;
		}
		isPageDirty();
	}
	protected void handleDescChange()
	{
		if (_snapDescription.equals(_descriptionField.getText())) 
		{
			_isDescModified = false;
		}
		else
		{
			_isDescModified = true;
		}
		isPageDirty();
	}

	/**
	 * Sends all editable values in one EMCSetProperties call and returns the status code, 0
	 * meaning success; the caller's one-element errors array receives any error object. Name and
	 * description go trimmed, auto-delete and allow-attach straight from the check boxes, and the
	 * expiration is the fixed default literal when its box is clear.
	 */
	private long setSnapshotProperties(JNavi_Error[] errors)
	{
		long    retCode  = 0L;
		
		Param   arg0     = null;
		Param   arg1     = null;
		Param   arg2     = null;    
		Param   arg3     = null;    
		
        String tempName = _nameField.getText().trim();
        String tempDescription = _descriptionField.getText().trim();
    	boolean tempAutoDelete;
    	boolean tempAllowRWSnapShot;
    	boolean tempExpDateSet;
    	Param expirationDate = null;

    	
		// Determine which values have been set to passed to wrapper
		arg0 = new Param("ElementName", tempName);
		arg1 = new Param("Description", tempDescription);
		
		tempAutoDelete = _allowautodeleteBox.isSelected();
		arg2 = new Param("EMCAutoDelete", tempAutoDelete);
		tempAllowRWSnapShot = _allowRWBox.isSelected();
		arg3 = new Param("EMCAllowAttach", tempAllowRWSnapShot);
	
        ParamArrayList outParams = new ParamArrayList();
        expirationDate = new Param("EMCExpirationDate","19700101000000.000000+000",true,true);
        
    	// _isExpDateSet follows the check box once the call succeeds.
    	// updateFields reads it afterwards.
    	if (_expirationBox.isSelected())
    	{
    		tempExpDateSet = true;
    	    // The selected count followed by the helper's unit text; the helper converts this into
    	    // the datetime string sent to the array.
    	    String finalTimenewString = _keepforCombo.getSelectedItem() + _vnxSnapshotHelper.getKeepForUnitsForSnapshotCreation(_keepforUnitCombo); 
    	    String dateNewStr = _vnxSnapshotHelper._convertToDateTime(finalTimenewString);
    	    // An expiration already set whose keep-for was not changed is sent as stored (in UTC,
    	    // as the helper's string is), not recomputed from now.
    	    if (_isExpDateSet && !_isKeepForModified)
    	    {
    	        // Formats the stored milliseconds in UTC as 14 digits from year to second, then
    	        // appends a zero fraction and a +000 offset, the same layout as the default
    	        // literal.
    	        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMddHHmmss");
    	        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
    	        dateNewStr = utc.format(new Date(_expirationTime)) + ".000000+000";
    	    }
			expirationDate = new Param("EMCExpirationDate",dateNewStr,true,true);
    	}
    	else
    	{
    		tempExpDateSet = false;
    	}
    	
        INaviActualParameter[] param = new INaviActualParameter[]
		             { arg0 ,arg1 ,arg2 ,arg3 ,expirationDate};

        // The result may be a Navi_Error object, a Value carrying an error object, or a plain
        // number taken as the code.
        INaviValue v = _snapshot.executeMethod("EMCSetProperties",param,outParams);

        if (v != null)
    	{
    	    try
    	    {
	    	    INaviObject errorObject = null;

    	    	if (v.getType().getName().contains("Navi_Error") == true)
    	    	{
		    		errors[0] = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error")); 
		    		retCode = errors[0].errorCode();

    	    	}
    	    	else
    	    	{
	    	    	// See if it is a Value and get the errorObject and get the errorCode
	    	    	if (v.getClass() == Value.class)
	    	    		errorObject = ((Value)v).getErrorObject();

	    	    	// See if we have an errorObject
	    	    	if (errorObject != null)
	    	    	{
	    	    		// In this branch the code comes from the Value, while the Navi_Error
	    	    		// branch above takes it from the error wrapper.
	    	    		errors[0] = JNavi_ErrorFactory.Create(errorObject);
	    	    		retCode = ((Value)v).getErrorCode();
	    	    	}
	    	    	else
	    	    	{
	    	    		// Get the errorCode
	    	    		retCode = v.getAsUInt();
	    	    	}
    	    	}   			    
    	    }
    	    catch (Exception ex)
    	    {
    	    	_logger.exception(ex);
    	    }
    	}

        // Look through all the params and determine if we have an error
        INaviActualParameter[] actualParameters = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        // Out-parameters named error also fill errors[0], overwriting any error set from the
        // return value. For an array only the first element is used, and an empty array leaves
        // errors[0] as it was; a failure while copying sets errors[0] to null.
        for (int i = 0; i < actualParameters.length; ++i)
        {
            if( null != actualParameters[i]  && actualParameters[i].getName().compareTo("error") == 0)
            {
                try
                {
                	// If the error is an array, copy the first error ([0])
                	if(actualParameters[i].getValue().getType().isArray() == true)
                	{
                		// copy out the first item if it exists
                		INaviValue[] errorValueArray = actualParameters[i].getValue().getAsArray();            				
                		if(errorValueArray != null && errorValueArray.length > 0)
                   		{       			
                			errors[0] = JNavi_ErrorFactory.Create((actualParameters[i].getValue().getAsArray()[0]).getAsObject(), true);
                		}
                	}
                	else
                	{
                    	errors[0] = JNavi_ErrorFactory.Create(actualParameters[i].getValue().getAsObject(), true);
                	}
                }
                catch (Exception e1)
                {
                    _logger.exception(e1);
                    errors[0] = null;
                }
            }
        }
        
		// Clearing _isKeepForModified means the next apply reuses the stored date unless the
		// combos change again.
		if (retCode == 0L)
		{
			_isExpDateSet = tempExpDateSet;
			_isKeepForModified = false;
		}
		return(retCode);
	}
	
	 /**
	  * Reacts only to SELECTED events, ignoring the DESELECTED event each change also fires. After
	  * a unit change with the expiration box selected, the value list is refilled for the new unit's range.
	  */
	 public class ComboListener implements ItemListener {
    	    /**
    	     * Both branches enable the button and mark the keep-for as modified; a unit change
    	     * while expiration is off changes only the selected unit.
    	     */
    	    public void itemStateChanged(ItemEvent e) {
	            if(e.getSource() == _keepforUnitCombo && e.getStateChange() == ItemEvent.SELECTED) {
	                enableApplyButton();
	            	if(_expirationBox.isSelected()){
	            		_vnxSnapshotHelper.populateKeepForComboBox(_keepforUnitCombo,_keepforCombo);
	            	}
	                enableApplyButton();
	                handleComboBox();
	            }
	            if(e.getSource() == _keepforCombo && e.getStateChange() == ItemEvent.SELECTED) {
	                enableApplyButton();
	                handleComboBox();
	            }
	    	       
	    	    }
	    	}
}

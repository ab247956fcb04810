/*
 * Builds and runs the general page of a LUN bind dialog. It is a Swing panel with storage pool
 * properties (pool type, RAID type, pool ID, capacity summary), LUN properties (capacity and unit,
 * LUN ID, number of LUNs, names, thin and dedup options) and a progress bar that starts hidden.
 * The constructor lays out every component once. Callers then give it a subsystem through
 * setSubsystemObject and a model through setModel, fill each combo through the init methods and
 * read the choices back through the getters. Every combo refill goes through one helper that
 * disables, clears and repopulates the combo. A click on the thin checkbox recomputes the allowed
 * sizes from the model and refills the capacity combo.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class BindLUNGeneralPanel extends JNfxPanel {

  /**
   * Loaded from the "BindLun" bundle. Every label, border title, mnemonic and message on the page
   * comes from it.
   */
  private JNfxResourceManager _rscMgr = null;

  private IFxCoreLogger _logger = null;
  
  /**
   * Feature code last passed to initPoolTypeRadioButtons, kept so getSelectedPoolType can decide
   * between a fixed pool type and the radio buttons. Until that call it is 0, which reaches the
   * default branch and means RAID group.
   */
  private int _iFeatures = 0; 

  // Borders
  private Border _capacityEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  /**
   * Stays null until _initBorders wraps the etched border above in a titled border with the
   * localized capacity title. The pool, LUN and progress border pairs below work the same way.
   */
  private Border _capacityTitledBorder = null;

  private Border _poolPropEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  private Border _poolPropTitledBorder = null;

  private Border _lunPropEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  private Border _lunPropTitledBorder = null;

  private Border _progressBarEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));

  private Border _progressBarTitledBorder = null;

  // Layouts
  private BorderLayout _mainBorderLayout = null;

  private BorderLayout _subBorderLayout = null;

  private BorderLayout _storagePoolBorderLayout = null;

  private BorderLayout _lunPropBorderLayout = null;

  private BorderLayout _capacityBorderLayout = null;

  private BorderLayout _poolTypeBorderLayout = null;

  private BorderLayout _poolIDBorderLayout = null;

  private BorderLayout _lunCapBorderLayout = null;

  private BorderLayout _progressBarBorderLayout = null;

  private GridLayout _storagePoolLabelGridLayout = null;

  private GridLayout _storagePoolFieldGridLayout = null;

  private GridLayout _lunLabelGridLayout = null;

  private GridLayout _lunFieldGridLayout = null;

  private GridLayout _capacityGridLayout = null;
  
  /**
   * Left-aligned flow, so the thin and dedup checkboxes line up from the left edge of _thinPanel.
   */
  private FlowLayout _thinLayout = null;

  // Panels
  private JPanel _subPanel = new JPanel();

  private JPanel _storagePoolPropPanel = new JPanel();

  private JPanel _lunPropPanel = new JPanel();
  
  /**
   * Holds the thin and dedup checkboxes. initRAIDTypeCombo places it at the north of the LUN
   * properties panel only when a pool is chosen and thin provisioning is available.
   */
  private JPanel _thinPanel = new JPanel();

  private JPanel _storagePoolLabelPanel = new JPanel();

  private JPanel _storagePoolFieldPanel = new JPanel();

  private JPanel _capacityPanel = new JPanel();

  private JPanel _poolTypePanel = new JPanel();

  private JPanel _poolIDPanel = new JPanel();

  private JPanel _lunLabelPanel = new JPanel();

  private JPanel _lunFieldPanel = new JPanel();

  private JPanel _lunCapPanel = new JPanel();

  private JPanel _lunIDPanel = new JPanel();

  private JPanel _numOfLUNsPanel = new JPanel();

  private JPanel _progressBarPanel = new JPanel();

  private JPanel _capacityGridPanel = new JPanel();

  // Labels
  private JLabel _availableCapLabel = new JLabel();

  private JLabel _consumedCapLabel = new JLabel();

  private JLabel _miscCapLabel = new JLabel();

  private JLabel _poolTypeLabel = new JLabel();

  private JLabel _poolIDLabel = new JLabel();

  private JLabel _raidTypeLabel = new JLabel();

  private JLabel _chartErrorLabel = new JLabel();

  private JLabel _lunIDLabel = new JLabel();

  private JLabel _numOfLUNLabel = new JLabel();

  private JLabel _lunCapLabel = new JLabel();

  /**
   * Shown in place of the two radio buttons when the feature code allows only one pool type.
   */
  private JLabel _poolTypeStaticLabel = new JLabel();

  // Buttons
  private JButton _newButton = new JButton();

  // ComboBoxes
  private JComboBox _raidTypeComboBox = new JComboBox();

  private JComboBox _poolIDComboBox = new JComboBox();

  private JComboBox _lunIDComboBox = new JComboBox();

  private JComboBox _numOfLUNComboBox = new JComboBox();

  /**
   * Made editable below, so the user can type a capacity that is not in the list.
   */
  private JComboBox _lunCapComboBox = new JComboBox();

  private JComboBox _lunCapUnitComboBox = new JComboBox();

  // Radio Buttons
  private JRadioButton _raidGrpButton = new JRadioButton();
  
  private JRadioButton _thinPoolButton = new JRadioButton();
  
  /**
   * Ticking this means a thin LUN. The dedup listener and the version check in initRAIDTypeCombo
   * may tick it and lock it.
   */
  private JCheckBox _thinLUNCheckBox = new JCheckBox();
  
  private JCheckBox _dedupLUNCheckBox = new JCheckBox();

  // Button Group
  private ButtonGroup _poolTypeButtonGroup = new ButtonGroup();

  // Progress Bar
  private JProgressBar _progressBar = new JProgressBar();

  // Version Manager for versioning logic
  private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  // SP Subsystem
  private JEV_SPSubsystem _wSubsystem = null;
  
  //Name of the LUN
  private ArrayList<String> _lunNames = null;
  
  /**
   * Set through setModel. It must be set before initRAIDTypeCombo is called with pool type 1,
   * because that branch reads the model's provisioning flags and thin feature.
   */
  private BindLUNModel _bindLUNModel =null;
  
  /**
   * Titled wrapper around the LUN name panel. It sits at the south of the LUN properties panel.
   */
  JPanel _lunNameOuterPanel = new JPanel();

  public BindLUNGeneralPanel() throws Exception {
    // The catch rethrows the same exception, so a failure while loading resources or building
    // components reaches the caller unchanged.
    try {
      _rscMgr = new JNfxResourceManager("BindLun");
      _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());

      jbInit();
    } catch (Exception e) {
      throw (e);
    }

  }

  private void jbInit() throws Exception {

    _initBorders();
    _initComponent();
    // Layouts must be installed before _addComponents. A JPanel starts with FlowLayout, which
    // ignores the BorderLayout constraints used when adding children.
    _initPanelLayouts();
    _addComponents();
  }

  private void _initBorders() {

    _capacityTitledBorder = new TitledBorder(_capacityEtchedBorder, _rscMgr.getString("BIND_STR_CAPACITY_TITLE_BORDER"));
    _poolPropTitledBorder = new TitledBorder(_poolPropEtchedBorder, _rscMgr
            .getString("BIND_STR_STORAGE_POOL_PROPERTIES_TITLE_BORDER"));
    _lunPropTitledBorder = new TitledBorder(_lunPropEtchedBorder, _rscMgr
            .getString("BIND_STR_LUN_PROPERTIES_TITLE_BORDER"));
    _progressBarTitledBorder = new TitledBorder(_progressBarEtchedBorder, _rscMgr
            .getString("BIND_STR_PROGRESS_TITLE_BORDER"));

    _storagePoolPropPanel.setBorder(_poolPropTitledBorder);
    _lunPropPanel.setBorder(_lunPropTitledBorder);
    _capacityPanel.setBorder(_capacityTitledBorder);
    _progressBarPanel.setBorder(_progressBarTitledBorder);
  }

  private void _initPanelLayouts() {

    // Initialize Layouts
    _mainBorderLayout = new BorderLayout();
    _subBorderLayout = new BorderLayout();
    // BorderLayout(hgap, vgap): 5 pixels between the label column and the field column, with no
    // vertical gap.
    _storagePoolBorderLayout = new BorderLayout(5, 0);
    _lunPropBorderLayout = new BorderLayout(5, 0);
    _capacityBorderLayout = new BorderLayout(5, 10);
    _poolTypeBorderLayout = new BorderLayout(5, 5);
    _poolIDBorderLayout = new BorderLayout(5, 5);
    _lunCapBorderLayout = new BorderLayout(5, 5);
    _progressBarBorderLayout = new BorderLayout(5, 5);

    // Three rows: pool type, RAID type and pool ID. The field grid below matches them row for row.
    _storagePoolLabelGridLayout = new GridLayout(3, 1, 5, 5);
    _storagePoolFieldGridLayout = new GridLayout(3, 1, 5, 5);
    _lunLabelGridLayout = new GridLayout(2, 1, 5, 5);
    _lunFieldGridLayout = new GridLayout(2, 1, 5, 5);
    // One row, two cells: available capacity on the left, consumed on the right.
    _capacityGridLayout = new GridLayout(1, 2);

    _thinLayout = new FlowLayout();

    // Assign Layouts to Panels
    this.setLayout(_mainBorderLayout);
    _subPanel.setLayout(_subBorderLayout);
    _storagePoolPropPanel.setLayout(_storagePoolBorderLayout);
    _lunPropPanel.setLayout(_lunPropBorderLayout);
    
    _thinLayout.setAlignment(FlowLayout.LEFT);
    _thinPanel.setLayout(_thinLayout);
    
    _storagePoolLabelPanel.setLayout(_storagePoolLabelGridLayout);
    _storagePoolFieldPanel.setLayout(_storagePoolFieldGridLayout);
    _capacityPanel.setLayout(_capacityBorderLayout);
    _capacityGridPanel.setLayout(_capacityGridLayout);
    _poolTypePanel.setLayout(_poolTypeBorderLayout);
    _poolIDPanel.setLayout(_poolIDBorderLayout);
    _lunLabelPanel.setLayout(_lunLabelGridLayout);
    _lunFieldPanel.setLayout(_lunFieldGridLayout);
    _lunCapPanel.setLayout(_lunCapBorderLayout);
    // X_AXIS places the LUN ID combo and the number-of-LUNs group side by side on one line.
    _lunIDPanel.setLayout(new BoxLayout(_lunIDPanel, BoxLayout.X_AXIS));
    _numOfLUNsPanel.setLayout(new BoxLayout(_numOfLUNsPanel, BoxLayout.X_AXIS));
    _progressBarPanel.setLayout(_progressBarBorderLayout);

  }

  private void _addComponents() {

    // Storage Pool Properties Panel
    _storagePoolPropPanel.add(_storagePoolLabelPanel, BorderLayout.WEST);
    // The order of labels here must match the order of fields added at 291 to 293, because each
    // grid row pairs a label with the field beside it.
    _storagePoolLabelPanel.add(_poolTypeLabel);
    _storagePoolLabelPanel.add(_raidTypeLabel);
    _storagePoolLabelPanel.add(_poolIDLabel);
    _storagePoolPropPanel.add(_storagePoolFieldPanel, BorderLayout.CENTER);
    _storagePoolFieldPanel.add(_poolTypePanel);
    _storagePoolFieldPanel.add(_raidTypeComboBox);
    _storagePoolFieldPanel.add(_poolIDPanel);
    // The capacity summary sits under the pool fields. initCapacitySection later adds or removes
    // the misc label at its south edge.
    _storagePoolPropPanel.add(_capacityPanel, BorderLayout.SOUTH);
    _poolIDPanel.add(_poolIDComboBox, BorderLayout.CENTER);
    _poolIDPanel.add(_newButton, BorderLayout.EAST);
    _capacityPanel.add(_capacityGridPanel, BorderLayout.CENTER);
    _capacityPanel.add(_miscCapLabel, BorderLayout.SOUTH);
    _capacityGridPanel.add(_availableCapLabel);
    _capacityGridPanel.add(_consumedCapLabel);

    // LUN Properties Panel
    _lunIDPanel.add(_lunIDComboBox);
    _lunIDPanel.add(Box.createRigidArea(new Dimension(6, 0)));
    _lunIDPanel.add(_numOfLUNsPanel);
    _numOfLUNsPanel.add(_numOfLUNLabel);
    _numOfLUNsPanel.add(Box.createRigidArea(new Dimension(4, 0)));
    _numOfLUNsPanel.add(_numOfLUNComboBox);
    // Each change of selection in the number-of-LUNs combo tells the name panel how many name
    // entries to show.
    _numOfLUNComboBox.addActionListener(new comboBoxListener());
    _lunLabelPanel.add(_lunCapLabel);
    _lunLabelPanel.add(_lunIDLabel);
    _lunFieldPanel.add(_lunCapPanel);
    _lunFieldPanel.add(_lunIDPanel);
    _lunPropPanel.add(_lunLabelPanel, BorderLayout.WEST);
    _lunPropPanel.add(_lunFieldPanel, BorderLayout.CENTER);
    
    // The name panel is only created here, so getLUNNames, areLUNNamesValid and cleanUp depend on
    // the constructor having finished.
    _lunNamePanel = new BindLUNNameUtilityPanel();
    
    _lunNameOuterPanel.setLayout(new BorderLayout()); 
    _lunNameOuterPanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("BIND_STR_LUN_NAME_HEADING")));
    _lunNameOuterPanel.add(_lunNamePanel, BorderLayout.CENTER);
    
    // The LUN name block takes the south slot. The north slot of the same panel is left for
    // _thinPanel, which initRAIDTypeCombo adds.
    _lunPropPanel.add(_lunNameOuterPanel,BorderLayout.SOUTH);
  
    _lunCapPanel.add(_lunCapComboBox, BorderLayout.CENTER);
    _lunCapPanel.add(_lunCapUnitComboBox, BorderLayout.EAST);

    // Progress Bar Panel
    _progressBarPanel.add(_progressBar, BorderLayout.NORTH);

    // Sub Panel
    _subPanel.add(_storagePoolPropPanel, BorderLayout.NORTH);
    _subPanel.add(_lunPropPanel, BorderLayout.CENTER);
    _subPanel.add(_progressBarPanel, BorderLayout.SOUTH);

    // Main Panel
    this.add(_subPanel, BorderLayout.NORTH);

  }

  private void _initComponent() {

    // Set Labels
    _poolTypeLabel.setText(_rscMgr.getString("BIND_STR_STORAGE_POOL_TYPE"));
    _poolIDLabel.setText(_rscMgr.getString("BIND_STR_POOL_ID"));
    _raidTypeLabel.setText(_rscMgr.getString("BIND_STR_RAID_TYPE"));

    _raidGrpButton.setText(_rscMgr.getString("BIND_STR_RAID_GROUP_LABEL"));
    // charAt(0) takes the first character of the resource string as the mnemonic, so the string
    // must not be empty.
    _raidGrpButton.setMnemonic(_rscMgr.getString("BIND_STR_RAID_GROUP_LABEL_MNEMONIC").charAt(0));

    _thinPoolButton.setText(_rscMgr.getString("BIND_STR_THIN_POOL_LABEL"));
    _thinPoolButton.setMnemonic(_rscMgr.getString("BIND_STR_THIN_POOL_LABEL_MNEMONIC").charAt(0));

    _thinLUNCheckBox.setText(_rscMgr.getString("BIND_STR_THIN_LABEL"));
    
    _dedupLUNCheckBox.setText(_rscMgr.getString("BIND_STR_DEDUP_LABEL"));
    _dedupLUNCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Dedup requires a thin LUN, so checking it forces thin on and locks it. Unchecking only
        // unlocks thin and leaves it selected. Thin is turned on by a click, so its listener
        // updates thinBoxChanged, BindLUNModel.CREATE_THIN_LUN and the capacity sizes.
        if(_dedupLUNCheckBox.isSelected() == true) {
          if(!_thinLUNCheckBox.isSelected()) {
            _thinLUNCheckBox.doClick();
          }
          _thinLUNCheckBox.setEnabled(false);
        } else {
          _thinLUNCheckBox.setEnabled(true);
        }
      }});
    
    _newButton.setText(_rscMgr.getString("BIND_STR_NEW_BUTTON"));
    _newButton.setMnemonic(_rscMgr.getString("BIND_STR_NEW_BUTTON_MNEMONIC").charAt(0));

    _lunIDLabel.setText(_rscMgr.getString("BIND_STR_LUN_ID"));
    _numOfLUNLabel.setText(_rscMgr.getString("BIND_STR_NUM_OF_LUNS"));
    _lunCapLabel.setText(_rscMgr.getString("BIND_STR_USER_CAPACITY"));

    _chartErrorLabel.setText(_rscMgr.getString("BIND_STR_CHART_GENERATION_ERROR"));
    _chartErrorLabel.setHorizontalAlignment(SwingConstants.CENTER);

    // Set editable status
    _lunCapComboBox.setEditable(true);

    // Assign RadioButtons to group in order to allow only one to be
    // selected at any given time
    _poolTypeButtonGroup.add(_raidGrpButton);
    _poolTypeButtonGroup.add(_thinPoolButton);

    // The progress section stays hidden until a caller passes true to setProgressBarVisible.
    _progressBarPanel.setVisible(false);
  }

  protected void setProgressBarValue(int i) {
    _progressBar.setValue(i);
  }

  /**
   * Sets the top of the bar's range; values passed to setProgressBarValue are shown relative to
   * it.
   */
  protected void setProgressBarMaxValue(int i) {
    _progressBar.setMaximum(i);
  }

  protected void setProgressBarVisible(boolean b) {
    _progressBarPanel.setVisible(b);
  }

  /*
   * iFeatures: 1 = RAID group only, 2/4 = pool only, 3/5/7 = either selectable
   */  
  protected void initPoolTypeRadioButtons(int iFeatures, int currRAIDType) { 
    // Stored first, because doClick below may trigger listeners that call getSelectedPoolType.
    _iFeatures = iFeatures;
        
    switch (iFeatures){
    	case 1:
    		_poolTypeStaticLabel.setText(_rscMgr.getString("BIND_STR_RAID_GROUP_LABEL"));
    		_poolTypePanel.removeAll();
    		_poolTypePanel.add(_poolTypeStaticLabel, BorderLayout.WEST);
    		_poolTypePanel.revalidate();
    		// doClick selects the hidden button and fires its action listeners. Listeners added
    		// through addPoolTypeActionListener react as if the user had chosen it, but only if
    		// they were registered before this call.
    		_raidGrpButton.doClick();
    		break;
    	case 2:
    	case 4:
    		_poolTypeStaticLabel.setText(_rscMgr.getString("BIND_STR_THIN_POOL_LABEL"));
    		_poolTypePanel.removeAll();
    		_poolTypePanel.add(_poolTypeStaticLabel, BorderLayout.WEST);
    		_poolTypePanel.revalidate();
    		_thinPoolButton.doClick();
    		break;
    	case 3:
    	case 5:
    	case 7:
    		_poolTypePanel.removeAll();
    		_poolTypePanel.add(_raidGrpButton, BorderLayout.CENTER);
    		// With the thin pool button at WEST and the RAID group button at CENTER, the pool
    		// option appears first, on the left.
    		_poolTypePanel.add(_thinPoolButton, BorderLayout.WEST);
    		_poolTypePanel.revalidate();
    		// currRAIDType 0 chooses RAID group and 1 chooses pool. Any other value keeps the
    		// earlier selection and fires no listener.
    		if( currRAIDType == 0) {
    			_raidGrpButton.setSelected(true);
    			_raidGrpButton.doClick();   
    		}
    		else if(currRAIDType == 1) {
    			_thinPoolButton.setSelected(true);
        		_thinPoolButton.doClick();
    		}
    		break;
    	// Unlisted codes, for example 0 or 6, leave the pool type panel as it was.
    	default:
    		break;
    }
  }
  
  protected int getSelectedPoolType() {
	  
	  // The default of 0 also covers feature codes 3, 5 and 7 when neither radio button is
	  // selected, and any unlisted code. For example, code 5 with the pool button selected gives
	  // 1.
	  int poolType = 0; // 0 for RAID Group 
	  
	  switch (_iFeatures){
		case 1:
			poolType = 0;			
			break;
		case 2:
		case 4:
			poolType = 1;
			break;
		case 3:
		case 5:
		case 7:
			if( _raidGrpButton.isSelected() ) {
				poolType = 0;
				break;
			}
			if( _thinPoolButton.isSelected() ) {
				poolType = 1;
				break;
			}
			
			break;
		default:
			break;
	  }
	  
	  return poolType;
  }

  protected void initRAIDTypeCombo(Vector<String> alRAIDTypes, int poolType) {
    initRAIDTypeCombo(alRAIDTypes, poolType, null);
  }
  
  protected void initRAIDTypeCombo(Vector<String> alRAIDTypes, int poolType, String defaultRAID) {
	  // default on RAID Group
	  // poolType = 1 for Thin, 0 RAID Group
	  _raidTypeComboBox.setEnabled(false);
	  _raidTypeComboBox.removeAllItems();
	  Vector<String> alValidRAIDTypes = null;
	
	  // For a RAID group the full list is offered unfiltered, and the thin and dedup options are
	  // hidden.
	  if( poolType == 0 ) {
		  alValidRAIDTypes = alRAIDTypes;
		  
		  _lunPropPanel.remove(_thinLUNCheckBox); 
		  _thinLUNCheckBox.setVisible(false);
		  
		  _lunPropPanel.remove(_dedupLUNCheckBox); 
		  _dedupLUNCheckBox.setVisible(false);
		  
		  
	  } 
	  else if( poolType == 1 ){
		// Thin Pool types.
		  alValidRAIDTypes = _getSupportedPoolRAIDTypes(alRAIDTypes);
		  // If filtering leaves no entries, the full list is used instead, so filtering alone
		  // never empties the combo.
		  if( alValidRAIDTypes == null || alValidRAIDTypes.size() == 0 ) {
			  alValidRAIDTypes = alRAIDTypes;
			  }
		  // Bit 4 of the availability flags controls the thin options. For example, flags 5 (4 +
		  // 1) pass this test and flags 3 do not.
		  if ((_bindLUNModel.getProvisioningFeatureAvailability() & 4) == 4) {
			    // Thin LUN as default
			  _thinPanel.add(_thinLUNCheckBox);
			  // On a Rockies or later CIMOM the box is ticked by default when the thin feature
			  // says so, but only until the user has clicked it. thinBoxChanged keeps a later
			  // refill from overriding that choice. A failure is logged and leaves the box as it
			  // was.
			  if (_versionManager.IsCimomAtLeastRockiesVersion(_wSubsystem.getNaviObject())) {
				  try {
					  if ( ((thinBoxChanged == false)) && (_bindLUNModel.getThinFeature().IsTLUAsDefaultEnabled()) ){
						  _thinLUNCheckBox.setSelected(true);
					  }
						
				  } catch (Exception ex) {
						_logger.log(FxCoreLevel.ERROR, "BindLUNGeneralPanel.initRAIDTypeCombo()", ex);
						
				  }
			  }
			  try{
			        if(_versionManager.IsCimomAtLeastRockiesVersion(_wSubsystem.getNaviObject())) {
                      // The dedup option is added only when the model has a thin feature object
                      // and it reports dedup as enabled.
                      if((_bindLUNModel.getThinFeature() != null) && (_bindLUNModel.getThinFeature().IsDeduplicationEnabled())) {
                          _thinPanel.add(_dedupLUNCheckBox);
                          _dedupLUNCheckBox.setVisible(true);
                      }
                    }
			      } catch (Exception ex) {
			        _logger.exception(ex);
			      }
			  // A BorderLayout north slot holds one component, so adding the same panel on
			  // repeated calls keeps it in place rather than stacking it.
			  _lunPropPanel.add(_thinPanel, BorderLayout.NORTH);
			  // Scanning by type keeps repeated calls from registering several
			  // thinCheckBoxListeners, each of which would refill the capacity combo on every
			  // click.
			  boolean thinListenerAdded = false;
			  for (ActionListener l : _thinLUNCheckBox.getActionListeners()) {
				  if (l instanceof thinCheckBoxListener) {
					  thinListenerAdded = true;
				  }
			  }
			  if (!thinListenerAdded) {
				  _thinLUNCheckBox.addActionListener(new thinCheckBoxListener());
			  }
			  
			  _thinLUNCheckBox.setVisible(true);
			  // Below CIMOM 6.30.0 a pool LUN is always thin: the box is ticked and locked.
			  // createThinLUN returns true for those versions without reading the box.
			  if (!_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(),"6.30.0")){
				  _thinLUNCheckBox.setSelected(true);
				  _thinLUNCheckBox.setEnabled(false);
			  }
		  }
	  }
	  
	  // Adding the first item to an empty combo selects it, so when no default matches below, the
	  // first RAID type stays selected.
	  if( alValidRAIDTypes != null && alValidRAIDTypes.size() > 0 ) {
		  Iterator<String> iter = alValidRAIDTypes.iterator();
		  while (iter.hasNext()) {
			  String raidType = iter.next();
			  _raidTypeComboBox.addItem(raidType);
		  }

		  // Potential RAID Type
        String strRaid1 = JNfxConversions.getBitmapRAIDTypeAsString(1L);

        String strThin = JNfxConversions.getBitmapRAIDTypeAsString(256L);

        String strDefRAIDType = JNfxConversions
            .getBitmapRAIDTypeAsString(0L);

        // The text for RAID bitmap 0 counts as no default, so selection falls back to the
        // pool-type rule.
        if (strDefRAIDType.equalsIgnoreCase(defaultRAID)) {
          defaultRAID = null;
        }
        
		  // Set the default RAID Type.
		  for (int i = 0; i < _raidTypeComboBox.getItemCount(); i++) {
			  // Items are compared on the text before the first colon, ignoring case. For example,
			  // an item "abc:def" matches a default of "ABC". An explicit default wins; otherwise
			  // a RAID group picks the bitmap-1 type and a pool picks the bitmap-256 type.
			  Object oItem = _raidTypeComboBox.getItemAt(i);

			  if( oItem != null && oItem.getClass().equals(String.class) ) {
				  String strItem = oItem.toString();
				  String valueStr[] = strItem.split(":");
				  if (defaultRAID != null) {
	                if (valueStr != null && valueStr.length > 0 && valueStr[0] != null && valueStr[0].equalsIgnoreCase(defaultRAID)) {
	                  _raidTypeComboBox.setSelectedIndex(i); 
	                  break;
	                }
	             }
				  else if (poolType == 0) {
				    if (valueStr != null && valueStr.length > 0 && valueStr[0] != null && valueStr[0].equalsIgnoreCase(strRaid1)) {
	                  _raidTypeComboBox.setSelectedIndex(i); 
	                  break;
	                }
			  }
				  else if (poolType == 1) {
					  // RAID Type is not defined for thin. To keep it consistent.
					  if (valueStr != null && valueStr.length > 0 && valueStr[0] != null && valueStr[0].equalsIgnoreCase(strThin)) {
		                  _raidTypeComboBox.setSelectedIndex(i); 
		                  break;
					  }
				  }
			  }
		  }

		  // Enabled only once the list has at least one entry.
		  _raidTypeComboBox.setEnabled(true);
	  }
	  else {
		  _raidTypeComboBox.setEnabled(false);
	  }
  }

  protected int getSelectedRAIDType() {
    return BindUtility.GetRaidType(_raidTypeComboBox);
  }

  protected String getSelectedRAIDTypeAsString() {
    // Converts the numeric RAID type read from the combo into its display text.
    return JNfxConversions.getEnumRAIDTypeAsString(getSelectedRAIDType());
  }

  protected void initStoragePoolIDCombo(Vector<String> alPoolIDs) {
    initStoragePoolIDCombo(alPoolIDs, null);
  }

  /**
   * The default is matched with exact, case-sensitive equals, and the first match wins. With no
   * match, or a null or empty default, the first pool ID added stays selected.
   */
  protected void initStoragePoolIDCombo(Vector<String> alPoolIDs, String strDefaultVal) {

    _genericPopulateComboBoxFunction(_poolIDComboBox, alPoolIDs, false);

    if( strDefaultVal != null && strDefaultVal.length() > 0 ) {
      for (int i = 0; i < _poolIDComboBox.getItemCount(); i++) {
        Object oItem = _poolIDComboBox.getItemAt(i);
        if( oItem != null && oItem.getClass().equals(String.class) ) {
          if( oItem.equals(strDefaultVal) ) {
            _poolIDComboBox.setSelectedIndex(i);
            return;
          }
        }
      }

    }
  }
  
  
  /**
   * The same combo is read here as a number through BindUtility and by getSelectedThinPoolName as
   * raw text.
   */
  protected int getSelectedRAIDGroupID() {
    return BindUtility.GetRaidGroupID(_poolIDComboBox);
  }

  protected String getSelectedRAIDGroupIDAsString() {
    return Integer.toString(getSelectedRAIDGroupID());
  }
  
 
  protected String getSelectedThinPoolName() {
	  String strPoolName = null;
	  // Null when nothing is selected or the selection is not a String.
	  strPoolName = _genericGetSelectedComboItem(_poolIDComboBox);
	  return strPoolName;
	  
  }

  /**
   * With retainSelection true, the capacity shown before the refill is put back. The thin listener
   * relies on this so a thin toggle keeps what the user typed.
   */
  protected void initUserCapacityCombo(Vector<String> alCapacity, boolean retainSelection) {

    _genericPopulateComboBoxFunction(_lunCapComboBox, alCapacity, retainSelection);
    _lunCapComboBox.setEditable(true);
    _lunCapComboBox.setEnabled(true);
    // need to reset the unit combo to active
    _lunCapUnitComboBox.setEditable(true);

    String strItem;

    // A one-item list whose only entry is the localized not-applicable text locks the capacity
    // combo.
    if( (alCapacity != null) && (alCapacity.size() == 1) ) {

      // Get selected capacity value
      strItem = _genericGetSelectedComboItem(_lunCapComboBox);

      if( strItem.equalsIgnoreCase(_rscMgr.getString("BIND_STR_NOT_APPLICABLE")) ) {
        _lunCapComboBox.setEditable(false);
        _lunCapComboBox.setEnabled(false);
      }

    } else if( (!_lunCapComboBox.isEnabled()) && (alCapacity != null) && (alCapacity.size() <= 0) ) {
      // Display the popup error message
      JNfxMessageBox.showErrorMessage(_rscMgr.getString("BIND_STR_INSUFFICIENT_CAPACITY_ERROR"), _rscMgr
              .getString("BIND_STR_DIALOG_SHORT_TITLE"));

    }

    // An empty list leaves the model empty. A localized no-space entry is inserted and selected,
    // and both the capacity and unit combos are locked.
    if( _lunCapComboBox != null && _lunCapComboBox.getModel().getSize() <= 0 ) {

      // add text
      _lunCapComboBox.insertItemAt(_rscMgr.getString("NO_SPACE_MESSAGE"), 0);
      _lunCapComboBox.setSelectedIndex(0);

      // disable controls
      _lunCapComboBox.setEditable(false);
      _lunCapComboBox.setEnabled(false);

      _lunCapUnitComboBox.setEditable(false);
      _lunCapUnitComboBox.setEnabled(false);
    }

  }

  protected void setSelectedCapacity(String strUserCap) {
    // The capacity combo is editable, so JComboBox accepts a value that is not in its list.
    _lunCapComboBox.setSelectedItem(strUserCap);
  }

  protected String getSelectedCapacity(int raidType) {

	Object oVal = null;
    String strVal = "";
    // For RAID type 6 the capacity is always "1" and the combo is not read. Otherwise the result
    // is the selected text, or null when there is none.
    if (raidType == 6)
    {
    	strVal="1";	
    }
    else
    {
    	strVal =  _genericGetSelectedComboItem(_lunCapComboBox);
    }

    return strVal;
  }

  protected void initUnitsCapacityCombo(Vector<String> alUnits) {
    _genericPopulateComboBoxFunction(_lunCapUnitComboBox, alUnits, false);

    // The unit for enum value 2 is selected when it is offered; otherwise the first unit added
    // stays selected.
    if( alUnits != null && alUnits.size() > 0 ) {
      // Set default to gb
      String strGb = JNfxConversions.getCapacityUnitAsString(2);

      if( alUnits.contains(strGb) ) {
        _lunCapUnitComboBox.setSelectedItem(strGb);
      }
    }

  }
  
  protected int getSelectedCapacityUnit() {
    String strUnit = _genericGetSelectedComboItem(_lunCapUnitComboBox);

    // 5 is the result when no unit is selected or when conversion of the unit text throws.
    int iVal = 5;

    if( strUnit != null && strUnit.length() > 0 ) {

      try {
        iVal = JNfxConversions.getCapacityUnitsEnumValue(strUnit);
      } catch (Exception e) {
        iVal = 5;
        _logger.exception(e);
      }

    }

    return iVal;
  }

  protected boolean isMaxCapacitySelected() {

    Object oItem = _lunCapComboBox.getSelectedItem();

    if( oItem != null && oItem.getClass().equals(String.class) ) {

      String str = oItem.toString();
      // True only when the selection equals the localized "max" text, ignoring case.
      if( str.equalsIgnoreCase(_rscMgr.getString("BIND_STR_MAX")) ) {
        return true;
      }
    }
    return false;
  }


  protected void initLUNIDCombo(Vector<String> alLUNIDs) {
    _genericPopulateComboBoxFunction(_lunIDComboBox, alLUNIDs, false);
  }

  protected int getSelectedLUNID() {
    int iID = -1;

    // parseInt throws for null or non-numeric text; the exception is logged and -1 returned. For
    // example, "12" gives 12 and "abc" gives -1.
    String strId = _genericGetSelectedComboItem(_lunIDComboBox);

    try {
      iID = Integer.parseInt(strId);
    } catch (Exception ex) {
      iID = -1;

      _logger.exception(ex);
    }

    return iID;
  }

  protected void initLUNsToBindCombo(Vector<String> alValues) {
	  // A null or empty list leaves a single locked "0", so the name panel shows no entries.
	  if( (alValues == null) || (alValues.size() == 0) ) {
      _numOfLUNComboBox.removeAllItems();
      _numOfLUNComboBox.addItem("0");
      _numOfLUNComboBox.setEnabled(false);

    } else {
        // This reads the RAID type combo, so initRAIDTypeCombo must run first. For type 6 the
        // combo is locked to a single "1".
        if (getSelectedRAIDType() == 6)
		{
        	_numOfLUNComboBox.removeAllItems();
          _numOfLUNComboBox.addItem("1");
          _numOfLUNComboBox.setEnabled(false);
		}
        else
        {
        	_genericPopulateComboBoxFunction(_numOfLUNComboBox, alValues, false);
        }    

    }
  }

  protected int getSelectedNumOfLUNs(int raidType) {
    int iNumLUNs = -1;
    
    // RAID type 6 always gives 1. Otherwise the result is -1 when nothing is selected or the
    // selection is empty, and -1 with a logged exception when the text is not a number.
    if (raidType == 6)
      {         
        iNumLUNs =1;
      }
    else
      {
        String strVal = _genericGetSelectedComboItem(_numOfLUNComboBox);

        try {
          if( strVal != null && strVal.length() > 0 ) {
            Integer wVal = new Integer(strVal);
            iNumLUNs = wVal.intValue();
          }

        } catch (Exception ex) {
          _logger.exception(ex);
        }
      }

    return iNumLUNs;
  }

  protected void initCapacitySection(String[] strVals) {

    if( strVals != null && strVals.length > 0 ) {

      // A non-empty array must hold at least three entries: available at index 0, consumed at 1,
      // and misc text or null at 2.
      _availableCapLabel.setText(strVals[0]);
      _consumedCapLabel.setText(strVals[1]);

      // Misc Capacity

      // If we have a Misc Chart Value
      if( strVals[2] != null ) {
        _miscCapLabel.setText(strVals[2]);
        _miscCapLabel.setEnabled(true);

      }
      // Use the default one for Overcommited
      else {
        // With no misc value, the oversubscription format is filled with an empty argument and the
        // label is greyed out.
        String strFormat = _rscMgr.getString("BIND_STR_CHART_OVERSUB");
        _miscCapLabel.setText(MessageFormat.format(strFormat, new Object[] { "" }));
        _miscCapLabel.setEnabled(false);

      }

      // Adding the label again puts it back after the unavailable branch below removed it.
      _capacityPanel.add(_miscCapLabel, BorderLayout.SOUTH);

    } else {
      // A null or empty array shows "unavailable" through the available and allocated formats and
      // drops the misc line.
      String strUnavail = _rscMgr.getString("BIND_STR_UNAVAILABLE_LABEL");

      _availableCapLabel.setText(MessageFormat.format(_rscMgr.getString("BIND_STR_CHART_AVAILABLE"),
              new Object[] { strUnavail }));

      _consumedCapLabel.setText(MessageFormat.format(_rscMgr.getString("BIND_STR_CHART_ALLOCATED"),
              new Object[] { strUnavail }));

      _miscCapLabel.setText("");

      _capacityPanel.remove(_miscCapLabel);
    }

  }

  protected void addRAIDTypeItemListener(ItemListener wItemListener) {

    boolean ok = true;

    ItemListener[] listenerList = _raidTypeComboBox.getItemListeners();

    if( listenerList != null && listenerList.length > 0 ) {
      // Check to make sure no such Listener exist.
      for (int i = 0; i < listenerList.length; i++) {

        // Duplicates are found with equals, so registering the same listener instance twice adds
        // it once. Separate instances that use the default equals are both added.
        if( listenerList[i].equals(wItemListener) ) {
          ok = false;
          break;
        }
      }

    }

    if( ok ) {
      _raidTypeComboBox.addItemListener(wItemListener);
    }

  }

  /**
   * Each radio button is checked separately, so a listener already on one button is still added to
   * the other.
   */
  protected void addPoolTypeActionListener(ActionListener wActionListener) {
	
	boolean ok = true;
	ActionListener[] listenerList = _raidGrpButton.getActionListeners();
	if( listenerList != null && listenerList.length > 0 ) {
      // Check to make sure no such Listener exist.
      for (int i = 0; i < listenerList.length; i++) {

        if( listenerList[i].equals(wActionListener) ) {
          ok = false;
          break;
        }
      }

    }

    if( ok ) {
      _raidGrpButton.addActionListener(wActionListener);
    }

    ok = true;
    listenerList = _thinPoolButton.getActionListeners();
    if( listenerList != null && listenerList.length > 0 ) {
        // Check to make sure no such Listener exist.
        for (int i = 0; i < listenerList.length; i++) {

          if( listenerList[i].equals(wActionListener) ) {
            ok = false;
            break;
          }
        }

      }

      if( ok ) {
        _thinPoolButton.addActionListener(wActionListener);
      }
   
  }


protected void addPoolIDItemListener(ItemListener wItemListener) {

  boolean ok = true;

  ItemListener[] listenerList = _poolIDComboBox.getItemListeners();

  if( listenerList != null && listenerList.length > 0 ) {
    // Check to make sure no such Listener exist.
    for (int i = 0; i < listenerList.length; i++) {

      if( listenerList[i].equals(wItemListener) ) {
        ok = false;
        break;
      }
    }

  }

  if( ok ) {
    _poolIDComboBox.addItemListener(wItemListener);
  }

}
  
  protected void addUnitItemListener(ItemListener wItemListener) {

    boolean ok = true;

    ItemListener[] listenerList = _lunCapUnitComboBox.getItemListeners();

    if( listenerList != null && listenerList.length > 0 ) {
      // Check to make sure no such Listener exist.
      for (int i = 0; i < listenerList.length; i++) {

        if( listenerList[i].equals(wItemListener) ) {
          ok = false;
          break;
        }
      }

    }

    if( ok ) {
      _lunCapUnitComboBox.addItemListener(wItemListener);
    }

  }

  protected void addNewButtonActionListener(ActionListener wActionListener) {

    boolean ok = true;

    ActionListener[] listenerList = _newButton.getActionListeners();

    if( listenerList != null && listenerList.length > 0 ) {
      // Check to make sure no such Listener exist.
      for (int i = 0; i < listenerList.length; i++) {

        if( listenerList[i].equals(wActionListener) ) {
          ok = false;
          break;
        }
      }

    }

    if( ok ) {
      _newButton.addActionListener(wActionListener);
    }

  }

  protected void addDedupCheckBoxActionListener(ActionListener wActionListener) {

    boolean ok = true;

    ActionListener[] listenerList = _dedupLUNCheckBox.getActionListeners();

    if( listenerList != null && listenerList.length > 0 ) {
      // Check to make sure no such Listener exist.
      for (int i = 0; i < listenerList.length; i++) {

        if( listenerList[i].equals(wActionListener) ) {
          ok = false;
          break;
        }
      }

    }

    if( ok ) {
      _dedupLUNCheckBox.addActionListener(wActionListener);
    }

  }

  /**
   * The thin and dedup checkboxes and the name panel are not touched. The capacity combo's
   * editable flag follows enable, so true makes it editable again even after a no-space lock.
   */
  protected void enableControls(boolean enable) {
    _poolTypeLabel.setEnabled(enable);
    _poolIDLabel.setEnabled(enable);
    _raidTypeLabel.setEnabled(enable);
    _lunIDLabel.setEnabled(enable);
    _numOfLUNLabel.setEnabled(enable);
    _lunCapLabel.setEnabled(enable);
    _poolTypeStaticLabel.setEnabled(enable);
    _newButton.setEnabled(enable);
    _raidTypeComboBox.setEnabled(enable);
    _poolIDComboBox.setEnabled(enable);
    _lunIDComboBox.setEnabled(enable);
    _numOfLUNComboBox.setEnabled(enable);

    _lunCapUnitComboBox.setEnabled(enable);
    _raidGrpButton.setEnabled(enable);
    _thinPoolButton.setEnabled(enable);
    _lunCapComboBox.setEditable(enable);
    _lunCapComboBox.setEnabled(enable);

    _availableCapLabel.setEnabled(enable);
    _consumedCapLabel.setEnabled(enable);
    _miscCapLabel.setEnabled(enable);

  }
  
  /**
   * The combo is disabled and cleared first, and enabled again only if items were added. When
   * retained, the earlier selection is restored with setSelectedItem. A non-editable combo keeps
   * it only if the new list contains it, while an editable one keeps it regardless.
   */
  private void _genericPopulateComboBoxFunction(JComboBox cb, Vector<String> items, boolean retainSelection)
  {
  	Object currSelectedItem = null;
  	if( retainSelection == true ) {
  		currSelectedItem = cb.getSelectedItem();
	}
  	cb.setEnabled(false);
  	cb.removeAllItems();
      if( items != null && items.size() > 0 ) {
          Iterator<String> it = items.iterator();
          while (it.hasNext()) {
          	cb.addItem(it.next());
          }
          cb.setEnabled(true);
      } else {
      	cb.setEnabled(false);
      }
      
      if((retainSelection == true) && (currSelectedItem != null)) {
      	cb.setSelectedItem(currSelectedItem);
      }
  }
  
  private String _genericGetSelectedComboItem(JComboBox cb)
  {
  	// Null when nothing is selected or the selection is not a String.
  	Object selectedItem = cb.getSelectedItem();
  	
      if( selectedItem != null && selectedItem.getClass().equals(String.class)) {
        return selectedItem.toString();
      }
      return null;    
  }
  
  public boolean isDedupVisible(){
    // Reports the checkbox's visible flag as initRAIDTypeCombo last set it.
    return(_dedupLUNCheckBox.isVisible());
  }
  
  public boolean isDedupSelected(){
    return(_dedupLUNCheckBox.isSelected());
  }
  
  private Vector<String> _getSupportedPoolRAIDTypes(Vector<String> alRAIDTypes){
	  Vector<String> alRetVal = new Vector<String>();
	  String raidType = null;
	  // Potential RAID Type
	  String str1 = JNfxConversions.getBitmapRAIDTypeAsString(1L);
	  String strThin = JNfxConversions.getBitmapRAIDTypeAsString(256L);
	  String str7 = JNfxConversions.getEnumRAIDTypeAsString(7L);
	  String str12 = JNfxConversions.getEnumRAIDTypeAsString(12L);
	  
	  if(	(alRAIDTypes != null) && (alRAIDTypes.size() > 0 ) ) {
		  Iterator<String> iter = alRAIDTypes.iterator();
		  
		  while (iter.hasNext()) {
			  	raidType = iter.next();
			  	if((raidType != null) && (raidType.getClass().equals(String.class) )){
			  		if((raidType.toString().contains(str1)) || (raidType.toString().contains(strThin))
			  				|| ((raidType.toString().contains(str7))
		  					&& (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getInstanceName(),"6.30.0") ) ) ) {
		  					alRetVal.add(raidType);
		  					}

		  			if(raidType.toString().contains(str12)){
		  	                if(_versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject())){
		  	                  alRetVal.add(raidType);
		  	                }
		  	              }
		  	  }
		   }
		  }
	  
	  return alRetVal;
  }
  
	/**
	 * Returns the names entered for the LUNs to bind.
	 * 
	 * @return ArrayList
	 */
	protected ArrayList<String> getLUNNames() {

		// The number of names asked for comes from the number-of-LUNs combo, with 0 when it has no
		// usable number.
		return _lunNamePanel
				.getLUNNames(_getNumLUNsFromCombo());

	}
	
	protected boolean createThinLUN(){
		boolean bRetval = true;
		// Below CIMOM 6.30.0 this is always true; from that version on it follows the thin
		// checkbox.
		if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getInstanceName(),"6.30.0")){
			bRetval = _thinLUNCheckBox.isSelected();
		}
		return bRetval;
	}
	
  public boolean areLUNNamesValid()
	{
				
		boolean bRetVal = true;
		// First the name panel checks the entries for the current LUN count. Any error text shows
		// a dialog and the method returns false.
		StringBuffer sbErrorMessage = _lunNamePanel.areLUNNamesValid(_getNumLUNsFromCombo());
		
		if (sbErrorMessage.length() > 0) {
			bRetVal = false;
			JNfxMessageBox.showErrorMessage(sbErrorMessage.toString(),
					_rscMgr.getString("BIND_STR_DIALOG_SHORT_TITLE"));
			
		} else {
			
			// The pool type is read from the thin pool radio button. For feature codes 2 and 4 the
			// button is hidden but was selected by doClick in initPoolTypeRadioButtons.
			boolean bIsThin = _thinPoolButton.isSelected();
			_lunNames = _lunNamePanel
					.getLUNNames(_getNumLUNsFromCombo());
			
			if ((_lunNames != null) && (_lunNames.size() > 0)) {
				String strMessage = _lunNamePanel.areLUNNamesUnique(
						_lunNames, bIsThin, _getNumLUNsFromCombo(), _wSubsystem);

				if (strMessage.length() > 0) {

					// A duplicate name in a RAID group is only a warning the user may accept. In a
					// pool it is an error: the cached names are cleared and the result is false.
					if (!bIsThin) {
						int iUserInput = JNfxMessageBox.showWarningMessage(strMessage,this.getTitle());
						
						// 64 is the message box's "No" answer
						if (iUserInput == 64)
						{
							bRetVal = false;
						}
					} else {
						JNfxMessageBox.showErrorMessage(strMessage,this.getTitle());
						_lunNames = null;
						bRetVal = false;
					}
				}
			}
				
		}
		
		return bRetVal;
	}
  
  
  private int _getNumLUNsFromCombo()
	{
		// Gives 0 when nothing is selected or the text is not a number. Unlike
		// getSelectedNumOfLUNs it never returns -1 and does not check for RAID type 6.
		Object objNumOfLUNs = _numOfLUNComboBox.getSelectedItem();
		String strNumOfLUNs;
		int numOfLUNS;
		
		if( objNumOfLUNs != null ){
			strNumOfLUNs = (_numOfLUNComboBox.getSelectedItem()).toString();
		}
		else{	
			strNumOfLUNs = "0";
		}
		
    	try{
    		numOfLUNS =Integer.parseInt(strNumOfLUNs);
    	}
    	catch(NumberFormatException nfe){
    		numOfLUNS=0;
    	}
		
		return numOfLUNS;
		
	}
	
	protected void cleanUp(){
		// Clears the name entries and the names cached by areLUNNamesValid.
		_lunNamePanel.clear();
		_lunNames = null;
	}
  
  public void setSubsystemObject(INaviObject object) {
	  // Each call replaces the wrapper. createThinLUN, initRAIDTypeCombo and areLUNNamesValid read
	  // it.
	  _wSubsystem = JEV_SPSubsystemFactory.Create(object);
  }
  
  public void setModel(BindLUNModel model) {
	  _bindLUNModel = model;
  }
  
  private class thinCheckBoxListener implements ActionListener, ItemListener {
  	  
	  public void actionPerformed(ActionEvent e){
		  	
		  	// Once the user has clicked, initRAIDTypeCombo no longer ticks the box from the
		  	// thin-by-default setting. CREATE_THIN_LUN is set through the class name, so it is a
		  	// static value shared beyond this panel.
		  	thinBoxChanged = true;
		  	BindLUNModel.CREATE_THIN_LUN = _thinLUNCheckBox.isSelected();
		  	boolean createThinLUN = createThinLUN();
		  	
			int capacityUnit = getSelectedCapacityUnit();
			// Sizes are recomputed for the current unit and thin choice. The true flag keeps the
			// capacity the user had selected or typed.
			Vector<String> sizes = _bindLUNModel.getLUNSizesForThinPool(capacityUnit,createThinLUN);
			initUserCapacityCombo(sizes,true);
		  }

	  
	  public void itemStateChanged(ItemEvent e){
	  	getSelectedRAIDType();
		
		// Only a SELECTED event while a pool is chosen triggers a refill, and that refill does not
		// keep the previous capacity.
		if((e.getStateChange() == ItemEvent.SELECTED) && 
				(getSelectedPoolType() == 1))
		{
			int capacityUnit = getSelectedCapacityUnit();
			boolean createThinLUN = createThinLUN();
			Vector<String> sizes = _bindLUNModel.getLUNSizesForThinPool(capacityUnit,createThinLUN);
			initUserCapacityCombo(sizes,false);
	
		} 
		  
	  }//end of stateChanged
	  
}//end of class
  
private class comboBoxListener  implements ActionListener {
	public void actionPerformed(ActionEvent e){		
		// Resizes the name entries to the number now selected, with 0 when the selection is not a
		// number.
		_lunNamePanel.displaySequencePanel(_getNumLUNsFromCombo());	
	}
}
   
  
	/**
	 * Starts false and is set only by the thin listener, so after the first click it stays true
	 * for the life of the panel.
	 */
	private boolean thinBoxChanged = false;
	/**
	 * Created in _addComponents during construction.
	 */
	BindLUNNameUtilityPanel _lunNamePanel;
}

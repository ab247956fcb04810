/*
 * Shows and edits a LUN's prefetch settings as one page of a properties dialog: a default-values
 * check box, a none/constant/variable type choice, size and multiplier fields, and retention, idle
 * count and disable size parameters. On first activation it reads LUN properties into a working
 * set and a baseline set, then pushes the working set into the controls while _bProcessListener is
 * off. Clicks change which controls are enabled and mark both the page and the parent dialog
 * modified. Before a commit, isDataValid checks every field's text, and buildConfirmationString
 * pulls control values back into the working set and describes each difference from the baseline.
 * refreshChanges then makes the working set the new baseline.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The owning dialog must call in this order: construct, then setObject so _refreshData has a LUN
 * to read, then onSetActive or populateControls to load. Later it calls isDataValid and
 * buildConfirmationString, and after a commit refreshChanges and resetDirtyBit. setPiranhaFlag
 * only affects enablement decisions made after it is called.
 */
public class LunPropertiesPrefetchPage extends JPanel
{

  ///////////////////////////////////////////////////////////////////////////////   
  //*************************** nested classes *******************************//
  ///////////////////////////////////////////////////////////////////////////////


  // Class Description:
  //   This class implements a listener for options changes
  //
  private class RadioButtonListener implements ActionListener
  {
    /**
     * Dispatches by source identity. The two retention radio buttons also reach this method but
     * match no branch; their choice is only read back later by _updateData(true). Every event,
     * matched or not, marks the page and dialog modified without checking _bProcessListener, so
     * clicking an already selected radio still counts as a change.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == jRadioPrefetchTypeNone)
      {
        _onNone();
      }
      else if (e.getSource() == jRadioPrefetchTypeConstant)
      {
        _onConstant();
      }
      else if (e.getSource() == jRadioPrefetchTypeVariable)
      {
        _onVariable();
      }
      else if(e.getSource() == jCheckDefaultValues)
      {
        _onUseDefaultValues();
      }

      // Notify parent dialog about page changes
      _objParent.setModifiedFlag(true);
      
      // We have also to mark this page as dirty
      _bIsPageDirty = true;
    }
  }

  ///////////////////////////////////////////////////////////////////////////////
  //************************* protected variables ****************************//
  ///////////////////////////////////////////////////////////////////////////////
  private LunPropertyDialog _objParent = null;
  /**
   * When checked, _onUseDefaultValues greys out every other input; its state becomes
   * _bUseDefaultPrefetchValues when values are collected.
   */
  protected JCheckBox jCheckDefaultValues = new JCheckBox();
  /**
   * Grouping makes the three type radios mutually exclusive, so setSelected(true) on one deselects
   * the other two.
   */
  ButtonGroup btnGrpPrefetchType = new ButtonGroup();
  protected JRadioButton jRadioPrefetchTypeNone = new JRadioButton();
  protected JRadioButton jRadioPrefetchTypeConstant = new JRadioButton();
  protected JRadioButton jRadioPrefetchTypeVariable = new JRadioButton();
  ButtonGroup btnGrpRetention = new ButtonGroup();
  JLabel jLabelVarPrefetchMultiplier = new JLabel();
  /**
   * The text fields are created in jbInit, not in field initializers, because each needs a
   * ValidateDocument bound to _objParent, which is only assigned inside the constructor body;
   * initializers run before that and would see null.
   */
  protected JTextField jTextVarPrefetchMultiplier = null;
  JLabel jLabelVarMaxPrefetch = new JLabel();
  protected JTextField jTextVarMaxPrefetch = null;
  JLabel jLabelVarSegmentMult = new JLabel();
  protected JTextField jTextVarSegmentMultiplier = null;
  JLabel jLabelConstPrefetchSize = new JLabel();
  protected JTextField jTextConstSegmentSize = null;
  protected JTextField jTextConstPrefetchSize = null;
  JLabel jLabelConstSegmentSize = new JLabel();
  protected JRadioButton jRadioButtonEqualPriority = new JRadioButton();
  protected JRadioButton jRadioButtonFavorPrefetch = new JRadioButton();
  JLabel jLabelDisableSize = new JLabel();
  protected JTextField jTextDisableSize = null;
  JLabel jLabelIdleCount = new JLabel();
  protected JTextField jTextIdleCount = null;

  // True when engineering mode is enabled
  protected boolean _engineeringMode = false;
  
  // True when the subsystem cannot change prefetch settings
  private boolean _isPiranha = false ;
  
  // Referances to a LUN & Subsystem objects
  protected INaviObject _objectLun = null;
  /**
   * _refreshData reads only from the LUN object; setObject stores this subsystem reference
   * alongside it.
   */
  protected INaviObject _objectSubsystem = null;
  
  // Page dirty bit
  private boolean _bIsPageDirty = false;
  
  // true when the page initialization is done
  private boolean _bInitialized = false; // Was page initialized ?
  
  // Resource manager for Lun properties strings
  protected JNfxResourceManager _rscMgr = null;

  // Reference to Subsystem properties information object
  private SubsystemInfo _subInfo = null;

  // String __N/A___
  protected String _strNA = "";

  ///////////////////////////////////////////////////////////////////////////////
  //************************* private variables ******************************//
  ///////////////////////////////////////////////////////////////////////////////
  private boolean	_bDataRetention = false;	// favor prefetch
  /**
   * Working values are filled from the LUN by _refreshData, from the controls by
   * _updateData(true), and read by the public getters. Prefetch type codes are 0 none, 1 constant
   * and 2 variable, as used by _updatePrefetchType and the confirmation text.
   */
  private int	    _iPrefetchType = 0;
  private int	    _iPrefetchSize = 0;
  private int	    _iSegmentSize = 0;
  private int	    _iPrefetchMultiplier = 0;
  private int	    _iSegmentMultiplier = 0;
  private int	    _iMaximumPrefetch = 0;
  private int	    _iDisableSize = 0;
  private int	    _iIdleCount = 0;
  private boolean	_bUseDefaultPrefetchValues = false;
  

  // Last read or committed values, used for change detection
  private boolean	_bCurrentDataRetention = false;	// favor prefetch
  /**
   * Baseline for change detection. _refreshData writes both sets in one chained assignment, so a
   * fresh load reports no changes; refreshChanges copies the working set here after a commit.
   */
  private int	    _iCurrentPrefetchType = 0;
  private int	    _iCurrentPrefetchSize = 0;
  private int	    _iCurrentSegmentSize = 0;
  private int	    _iCurrentPrefetchMultiplier = 0;
  private int	    _iCurrentSegmentMultiplier = 0;
  private int	    _iCurrentMaximumPrefetch = 0;
  private int	    _iCurrentDisableSize = 0;
  private int	    _iCurrentIdleCount = 0;
  private boolean	_bCurrentUseDefaultPrefetchValues = false;
  
  /**
   * Cleared while populateControls writes loaded values into the controls and restored afterwards;
   * ValidateDocument exposes it through getProcessListener. If loading throws, it stays false
   * until a later load succeeds.
   */
  boolean _bProcessListener = true;
  /**
   * Containers and layouts for the panel tree assembled in jbInit; the numbered layouts and
   * jPanelN holders only nest labels beside their fields.
   */
  JPanel _panelRadioType = new JPanel();
  JPanel _panelRadioAlign = new JPanel();
  BorderLayout _panelRadioAlignBorderLayout;
  JPanel _panelConstType = new JPanel();
  JPanel _panelVarTypeTop = new JPanel();
  JPanel _panelVarTypeBottom = new JPanel();
  JPanel _panelVarType = new JPanel();
  JPanel _panelPrefetchType = new JPanel();
  JPanel _panelParametersLeft = new JPanel();
  JPanel _panelParametersRight = new JPanel();
  JPanel _panelParameters = new JPanel();
  BorderLayout _panelParametersBorderLayout;
  JPanel _panelDefvalues = new JPanel();
  BorderLayout _panelDefvaluesBorderLayout;
  JPanel _topPanel = new JPanel();
  BorderLayout mainBorderLayout = new BorderLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  GridLayout gridLayout3 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  GridLayout gridLayout5 = new GridLayout();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout6 = new GridLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  GridLayout gridLayout7 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  GridLayout gridLayout8 = new GridLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();

  ///////////////////////////////////////////////////////////////////////////////
  //************************** public functions ******************************//
  ///////////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////
  //  Construction / Initialization
  //////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////     
  public LunPropertiesPrefetchPage(LunPropertyDialog lunPropertyDialog)
  {    
    // Any exception from building or wiring the UI is only logged, so construction completes even
    // if some controls or listeners were never set up.
    try 
    {
      // Referance to the Properties Dialog
      this._objParent = lunPropertyDialog;
      
      // Create SubsystemInfo object supporting various subsystem requests and tests
      _subInfo = new SubsystemInfo();

      // Initialize UI
      jbInit();
      
      // Must follow jbInit: _addListeners attaches to controls created there, and _strNA uses the
      // resource manager created there. At this point _isPiranha still holds its initial false, so
      // the listeners are always attached during construction.
      _initializeControls();
    } 
    catch(Exception e) 
    {
      JNfxLog.ERROR("Exception occurred", "LunPropertiesPrefetchPage::LunPropertiesPrefetchPage()");
    }
  }
  ///////////////////////////////////////////////////////////////////////////////
  void jbInit()  throws Exception
  {
    // resource manager for properties dialog
    _rscMgr = new JNfxResourceManager("LunProperties");

    // Each field gets a ValidateDocument with the same inclusive bounds from PrefetchDataRange
    // that isDataValid checks later, and a width of 7 columns. For example, the prefetch
    // multiplier field gets bounds 0 and 32.
    jTextVarPrefetchMultiplier = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.PrefetchMultiplierMaxValue,_objParent),"",7);
    jTextVarMaxPrefetch = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.MaxPreftechMaxValue,_objParent),"",7);
    jTextVarSegmentMultiplier = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.SegmentMultiplierMaxValue,_objParent),"",7);
    jTextConstSegmentSize = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.SegmentSizeMaxValue,_objParent),"",7);
    jTextConstPrefetchSize = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.ConstPrefetchSizeMaxValue,_objParent),"",7);
    jTextDisableSize = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.DisableSizeMaxValue,_objParent),"",7);
    jTextIdleCount = new JTextField(new ValidateDocument(PrefetchDataRange.MinValue,PrefetchDataRange.IdleCountMaxValue,_objParent),"",7);
    // The tree built below: _topPanel holds the default-values check box (north),
    // _panelPrefetchType (center) and _panelParameters (south). _panelPrefetchType stacks the type
    // radios, the constant parameters in jPanel5 and the variable parameters in _panelVarType,
    // whose labels and fields sit in parallel two-row grids so each label lines up with its field.
    _panelRadioType.setLayout(borderLayout10);
    gridLayout3.setColumns(1);
    gridLayout3.setHgap(5);
    gridLayout3.setRows(2);
    gridLayout3.setVgap(5);
    jPanel1.setLayout(gridLayout5);
    jPanel2.setLayout(gridLayout6);
    gridLayout5.setColumns(1);
    gridLayout5.setRows(2);
    gridLayout5.setVgap(5);
    gridLayout6.setColumns(1);
    gridLayout6.setRows(2);
    gridLayout6.setVgap(5);
    borderLayout5.setHgap(5);
    gridLayout7.setColumns(1);
    gridLayout7.setRows(2);
    gridLayout7.setVgap(5);
    borderLayout3.setHgap(5);
    jPanel3.setLayout(gridLayout8);
    gridLayout8.setColumns(1);
    gridLayout8.setHgap(5);
    gridLayout8.setRows(2);
    jPanel4.setLayout(borderLayout4);
    borderLayout4.setHgap(5);
    jPanel5.setLayout(borderLayout6);
    jPanel6.setLayout(borderLayout7);
    borderLayout7.setHgap(5);
    borderLayout8.setHgap(5);
    borderLayout6.setHgap(5);
    jPanel7.setLayout(borderLayout11);
    // None sits west and the other two radios share jPanel7 in the center, so the three line up
    // from left to right.
    _panelRadioType.add(jRadioPrefetchTypeNone, BorderLayout.WEST);
    _panelRadioType.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jRadioPrefetchTypeConstant, BorderLayout.WEST);
    jPanel7.add(jRadioPrefetchTypeVariable, BorderLayout.CENTER);
    _panelRadioAlignBorderLayout = new BorderLayout();
    _panelRadioAlign.setLayout(_panelRadioAlignBorderLayout);
    _panelRadioAlign.add(_panelRadioType, BorderLayout.CENTER);
    _panelConstType.setLayout(borderLayout8);
    jPanel5.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                                  _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_CONST_PARAMS")));
    jPanel6.add(jLabelConstPrefetchSize, BorderLayout.WEST);
    jPanel6.add(jTextConstPrefetchSize, BorderLayout.CENTER);
    _panelConstType.add(jLabelConstSegmentSize, BorderLayout.WEST);
    _panelConstType.add(jTextConstSegmentSize, BorderLayout.CENTER);
    jPanel5.add(jPanel6, BorderLayout.WEST);
    jPanel5.add(_panelConstType, BorderLayout.CENTER);
    _panelVarTypeTop.setLayout(gridLayout3);
    _panelVarTypeTop.add(jLabelVarPrefetchMultiplier, null);
    _panelVarTypeTop.add(jLabelVarSegmentMult, null);
    jPanel4.add(jLabelVarMaxPrefetch, BorderLayout.WEST);
    jPanel4.add(jTextVarMaxPrefetch, BorderLayout.CENTER);
    // Max prefetch has its own label-and-field pair in jPanel3, placed east of the two multiplier
    // rows.
    jPanel3.add(jPanel4, null);
    _panelVarTypeBottom.setLayout(gridLayout7);
    _panelVarTypeBottom.add(jTextVarPrefetchMultiplier, null);
    _panelVarTypeBottom.add(jTextVarSegmentMultiplier, null);
    _panelVarType.setLayout(borderLayout3);
    _panelVarType.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                                  _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_VAR_PARAMS")));
    _panelVarType.add(_panelVarTypeTop, BorderLayout.WEST);
    _panelVarType.add(_panelVarTypeBottom, BorderLayout.CENTER);
    _panelVarType.add(jPanel3, BorderLayout.EAST);
    _panelPrefetchType.setLayout(borderLayout2);
    _panelPrefetchType.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                                  _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_TYPE")));
    _panelPrefetchType.add(jPanel5, BorderLayout.CENTER);
    _panelPrefetchType.add(_panelVarType, BorderLayout.SOUTH);
    _panelPrefetchType.add(_panelRadioAlign, BorderLayout.NORTH);
    _panelParametersLeft.setLayout(borderLayout9);
    _panelParametersLeft.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                            _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_RETENTION")));
    _panelParametersLeft.add(jRadioButtonEqualPriority, BorderLayout.WEST);
    _panelParametersLeft.add(jRadioButtonFavorPrefetch, BorderLayout.CENTER);
    // jPanel1 and jPanel2 are parallel two-row grids, idle count above disable size, with the
    // labels placed west of the fields.
    jPanel1.add(jLabelIdleCount, null);
    jPanel1.add(jLabelDisableSize, null);
    jPanel2.add(jTextIdleCount, null);
    jPanel2.add(jTextDisableSize, null);
    _panelParametersRight.setLayout(borderLayout5);
    _panelParametersRight.add(jPanel2, BorderLayout.CENTER);
    _panelParametersRight.add(jPanel1, BorderLayout.WEST);
    // The horizontal gap of 10 given to the constructor is replaced by 5 on the next line.
    _panelParametersBorderLayout = new BorderLayout(10, 0);
    _panelParametersBorderLayout.setHgap(5);
    _panelParameters.setLayout(_panelParametersBorderLayout);
    _panelParameters.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
                                                _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_PARAMETERS")));
    _panelParameters.add(_panelParametersLeft, BorderLayout.WEST);
    _panelParameters.add(_panelParametersRight, BorderLayout.CENTER);
    _panelDefvaluesBorderLayout = new BorderLayout();
    _panelDefvalues.setLayout(_panelDefvaluesBorderLayout);
    _panelDefvalues.add(jCheckDefaultValues, BorderLayout.WEST);
    _topPanel.setLayout(borderLayout1);
    _topPanel.add(_panelDefvalues, BorderLayout.NORTH);
    _topPanel.add(_panelPrefetchType, BorderLayout.CENTER);
    _topPanel.add(_panelParameters, BorderLayout.SOUTH);
    this.setLayout(mainBorderLayout);
    this.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
    // Added at NORTH so the page keeps its preferred height at the top instead of stretching to
    // fill the dialog.
    this.add(_topPanel, BorderLayout.NORTH);
    
    jCheckDefaultValues.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_DEFAULT_VALUES"));
    // Each mnemonic is the first character of a resource string, so every one of these keys must
    // resolve to a non-empty string; otherwise charAt(0) throws, the constructor's catch logs it,
    // and the labels after it stay unset.
    jCheckDefaultValues.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_U").charAt(0));

    jRadioPrefetchTypeNone.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_NONE"));
    jRadioPrefetchTypeNone.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_N").charAt(0));

    jRadioPrefetchTypeConstant.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_CONSTANT"));
    jRadioPrefetchTypeConstant.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_S").charAt(0));

    // Variable is the choice shown until a load selects another type. An out-of-range type code
    // from the LUN leaves the current radio selection unchanged.
    jRadioPrefetchTypeVariable.setSelected(true);
    jRadioPrefetchTypeVariable.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_VARIABLE"));
    jRadioPrefetchTypeVariable.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_V").charAt(0));

    jLabelConstPrefetchSize.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_PREFETCH_SIZE"));

    jLabelConstSegmentSize.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_SEGMENT_SIZE"));

    jRadioButtonEqualPriority.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_EQUAL_PRIORITY"));
    jRadioButtonEqualPriority.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_E").charAt(0));

    jRadioButtonFavorPrefetch.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_FAVOR_PREFETCH"));
    jRadioButtonFavorPrefetch.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_F").charAt(0));

    jLabelDisableSize.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_DISABLE_SIZE"));

    jLabelIdleCount.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_IDLE_COUNT"));

    jLabelVarPrefetchMultiplier.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_PREFETCH_MULT"));

    jLabelVarMaxPrefetch.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_MAX_PREFETCH"));

    jLabelVarSegmentMult.setText(_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_STR_SEG_MULTIPLIER"));    
    
    // Retention is a separate group, so choosing a prefetch type never clears the retention
    // choice.
    btnGrpPrefetchType.add(jRadioPrefetchTypeNone);
    btnGrpPrefetchType.add(jRadioPrefetchTypeConstant);
    btnGrpPrefetchType.add(jRadioPrefetchTypeVariable);

    btnGrpRetention.add(jRadioButtonEqualPriority);
    btnGrpRetention.add(jRadioButtonFavorPrefetch);

  } 
  
  ///////////////////////////////////////////////////////////////////////////////
  
  public void populateControls()
  {
    // Reads and then displays; _refreshData must run first because _updateData(false) copies the
    // working fields it fills. _bInitialized is set only after both steps succeed, so onSetActive
    // retries a failed load on the next activation.
    try
    {
      _bProcessListener = false;

      // Read data from the subsystem
      _refreshData();

      // Update the controls
      _updateData(false);
      
      _bInitialized = true;
      
      _bProcessListener = true ;
    } 
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception occurred", "LunPropertiesPrefetchPage::populateControls()");
    }
  }

  /**
   * The getters return the working set. Prefetch type and the default flag follow clicks at once
   * through the handlers; the other values match the controls only after buildConfirmationString
   * has run _updateData(true), and until then hold what was loaded.
   */
  public boolean getDataRetention(){return _bDataRetention;}
  public int getPrefetchType(){return _iPrefetchType;}
  public int getPrefetchSize(){return _iPrefetchSize;}
  public int getSegmentSize(){return _iSegmentSize;}
  public int getPrefetchMultiplier(){return _iPrefetchMultiplier;}
  public int getSegmentMultiplier(){return _iSegmentMultiplier;}
  public int getMaximumPrefetch(){return _iMaximumPrefetch;}
  public int getDisableSize(){return _iDisableSize;}
  public int getIdleCount(){return _iIdleCount;}
  public boolean getUseDefaultPrefetchValues(){return _bUseDefaultPrefetchValues;}
  //////////////////////////////////////////////////////////////////////////
  //
  // Called when INaviObject is selected
  //
  ////////////////////////////////////////////////////////////////////////// 
  public void setObject(INaviObject objectLUN,INaviObject objectSubsystem)
  {
    // objectLUN is the selected object for which you will display properties
    // objectSubsystem is LUN's parent subsystem

    // Store LUN & Subsystem object references
    _objectLun = objectLUN;
    // Only stores the references. Nothing is read until populateControls, so a LUN set after
    // loading is shown only after a reload.
    _objectSubsystem = objectSubsystem;
  }
  //////////////////////////////////////////////////////////////////////////
  //
  // called when page gets selected
  //
  //////////////////////////////////////////////////////////////////////////
  public void onSetActive()
  {
    // Check if this page was initialized
    if(false == _bInitialized)
    {
      // Set wait cursor
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Load the page
      populateControls();

      // Restore default cursor
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }
  /// \brief 		buildConfirmationString()	
  ///  Builds the confirmation string based on the values
  ///  in the arguments of this class, and the values represented
  ///  by the current state of the dialog.
  ///
  public String buildConfirmationString()
  {
    // The text is built by appending one resource line plus LunUtility.strLineSeparator per
    // changed setting; an empty result means nothing differs from the baseline.
    String csReturnString = "";

    // Pulls the control values into the working set first, so the comparisons below see what the
    // user entered rather than what was loaded.
    _updateData(true);
  
    // Fill in the return string parameter with the verbage for the prefetch parameters
    // comparing the current inputs with the old inputs, for any of the prefetch parameters
    
    if ( _bUseDefaultPrefetchValues != _bCurrentUseDefaultPrefetchValues)
    {
      // A change to the default-values flag produces only this line and returns, so no individual
      // parameter differences are listed alongside it.
      csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_RESET_PREFETCH");
      csReturnString += (LunUtility.strLineSeparator);
      return csReturnString;
    }
    else
    {
      // If not using default values, look for prefetch parameters changes
      if ( _iPrefetchType != _iCurrentPrefetchType )
      {
        // A switch to none returns right after its line, which skips the idle count, disable size
        // and retention checks. A switch to constant or variable continues and lists the new
        // type's parameters. Example: baseline 2 and new 1, with prefetch size changed from 8 to
        // 16, gives the constant line and then the size line with 16.
        switch (_iPrefetchType)
        {
          case 0: // none
            csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_PREFETCH_NONE");
            csReturnString += (LunUtility.strLineSeparator);
            return csReturnString;			
          case 1: // constant
            csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_PREFETCH_CONSTANT");
            csReturnString += (LunUtility.strLineSeparator);
            break;
          case 2: // variable
            csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_PREFETCH_VARIABLE");
            csReturnString += (LunUtility.strLineSeparator);
            break;
          // An unknown type code adds no type line.
          default:
            break;
        }
      }			

      // Parameter checks follow the new type only: constant compares prefetch and segment size,
      // variable compares the two multipliers and maximum prefetch, and edits to the other type's
      // fields are not reported.
      switch (_iPrefetchType)
      {
        case 0: // none
          break;
        case 1: // constant
          if ( _iPrefetchSize != _iCurrentPrefetchSize )
          {
            String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_PREFETCH_SIZE");
            // The resource pattern receives the new value as argument 0. It is passed as a String
            // so MessageFormat applies no locale digit grouping, which would turn 8192 into 8,192.
            MessageFormat obj = new MessageFormat(strMsg);
            Object[] messageParms = {String.valueOf(_iPrefetchSize)};
            csReturnString += obj.format(messageParms);
            csReturnString += (LunUtility.strLineSeparator);
          }		
          if ( _iSegmentSize != _iCurrentSegmentSize )
          {
            String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_SEGMENT_SIZE");
            MessageFormat obj = new MessageFormat(strMsg);
            Object[] messageParms = {String.valueOf(_iSegmentSize)};
            csReturnString += obj.format(messageParms);
            csReturnString += (LunUtility.strLineSeparator);
          }		
          break;
        case 2: // variable
          if ( _iPrefetchMultiplier != _iCurrentPrefetchMultiplier )
          {
            String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_PREFETCH_MULTIPLIER");
            MessageFormat obj = new MessageFormat(strMsg);
            Object[] messageParms = {String.valueOf(_iPrefetchMultiplier)};
            csReturnString += obj.format(messageParms);
            csReturnString += (LunUtility.strLineSeparator);
          }		
          if ( _iSegmentMultiplier != _iCurrentSegmentMultiplier )
          {
            String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_SEGMENT_MULTIPLIER");
            MessageFormat obj = new MessageFormat(strMsg);
            Object[] messageParms = {String.valueOf(_iSegmentMultiplier)};
            csReturnString += obj.format(messageParms);
            csReturnString += (LunUtility.strLineSeparator);
          }			
          if ( _iMaximumPrefetch != _iCurrentMaximumPrefetch )
          {
            String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_MAX_PREFETCH");
            MessageFormat obj = new MessageFormat(strMsg);
            Object[] messageParms = {String.valueOf(_iMaximumPrefetch)};
            csReturnString += obj.format(messageParms);
            csReturnString += (LunUtility.strLineSeparator);
          }		
          break;
        default:
          break;
      }		

      // Look for changes in Idle count
      if( _iIdleCount != _iCurrentIdleCount )
      {
        // Idle count, disable size and retention are compared for every type, including an
        // unchanged none, because this point is reached whenever the type did not just change to
        // none.
        String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_IDLE_COUNT");
        MessageFormat obj = new MessageFormat(strMsg);
        Object[] messageParms = {String.valueOf(_iIdleCount)};
        csReturnString += obj.format(messageParms);
        csReturnString += (LunUtility.strLineSeparator);
      }			
      // Look for changes in disable size
      if ( _iDisableSize != _iCurrentDisableSize )
      {
        String strMsg = _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_SET_DISABLE_SIZE");
        MessageFormat obj = new MessageFormat(strMsg);
        Object[] messageParms = {String.valueOf(_iDisableSize)};
        csReturnString += obj.format(messageParms);
        csReturnString += (LunUtility.strLineSeparator);
      }			

      // Look for changes in data retention
      if ( _bDataRetention != _bCurrentDataRetention )
      {
        // Only the direction of the change is reported: true means favor prefetch and false means
        // equal priority, matching the radio read by _updateData(true).
        if ( true == _bDataRetention )
        {
          csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_ENABLE_FAVOR_PREFETCH_RETENTION");
          csReturnString += (LunUtility.strLineSeparator);
        }
        else
        {
          csReturnString += _rscMgr.getString("LUNPROPERTY_STR_PREFETCHPAGE_ENABLE_EQUAL_PRIORITY_RETENTION");
          csReturnString += (LunUtility.strLineSeparator);
        }
      }

    }

    return csReturnString;
  }

  //////////////////////////////////////////////////////////////////////////
  // Called by the dialog to set the engineering mode flag
  ////////////////////////////////////////////////////////////////////////// 
  public void setEngineeringMode(boolean bOnOff)
  {
    _engineeringMode = bOnOff;
  }
  //////////////////////////////////////////////////////////////////////////
  // Returns true if the page is dirty
  ////////////////////////////////////////////////////////////////////////// 
  public boolean isPageDirty() {return _bIsPageDirty;}
  //////////////////////////////////////////////////////////////////////////
  // reset the pagedirty flag
  ////////////////////////////////////////////////////////////////////////// 
  public void resetDirtyBit() {_bIsPageDirty = false;}
  //////////////////////////////////////////////////////////////////////////
  // synchronize new and old data fields
  ////////////////////////////////////////////////////////////////////////// 
  public void refreshChanges()
  {
    // Set current values from the newly validated parameters
    _bCurrentDataRetention = _bDataRetention;
    // Call only after the working set has been collected and committed. Afterwards
    // buildConfirmationString returns an empty string until a control changes again.
    _iCurrentPrefetchType = _iPrefetchType;
    _iCurrentPrefetchSize = _iPrefetchSize;
    _iCurrentSegmentSize = _iSegmentSize;
    _iCurrentPrefetchMultiplier = _iPrefetchMultiplier;
    _iCurrentSegmentMultiplier = _iSegmentMultiplier;
    _iCurrentMaximumPrefetch = _iMaximumPrefetch;
    _iCurrentDisableSize = _iDisableSize;
    _iCurrentIdleCount = _iIdleCount;
    _bCurrentUseDefaultPrefetchValues = _bUseDefaultPrefetchValues;
  }
  //////////////////////////////////////////////////////////////////////////
  // called if page is already active and populated
  // and the data in it must be updated to reflect external changes
  ////////////////////////////////////////////////////////////////////////// 
  public void update()
  {
    // exit if we are not initialized.  the whole page will be initialized 
    // as soon as it gets selected
    if(true == _bInitialized && false == isPageDirty())
    {
      // reinitialize the data
      populateControls();
    }
  }
  /// \brief 		isDataValid()	
  ///  This will validate the data for the page and return a
  ///  String containing any invalid values for any input fields.
  ///  Note:
  ///	Error will be returned with string resource 
  ///
  public String isDataValid()
  {
    // Every field is checked whatever type is selected and whatever the default flag is, so a bad
    // value in a greyed-out field still fails. Each failure appends that field's message with the
    // range bounds as arguments 0 and 1.
    String csBadDataMsg = "";
	String strMsg,strInvalidDataMsg;
    MessageFormat obj;
    
    // Reset before each check because the message is built by appending to it.
    strInvalidDataMsg = "";
    // Example: the text 40 fails here because the inclusive range is 0 to 32, and the message
    // receives "0" and "32".
    if(false == _isInputValidInteger(this.jTextVarPrefetchMultiplier.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.PrefetchMultiplierMaxValue))
    {
      strInvalidDataMsg += _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_PREFETCHMULT_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.PrefetchMultiplierMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg += strInvalidDataMsg;
      csBadDataMsg += LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if(false == _isInputValidInteger(this.jTextVarSegmentMultiplier.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.SegmentMultiplierMaxValue))
    {
      strInvalidDataMsg += _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_SEGMENTMULT_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.SegmentMultiplierMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg += strInvalidDataMsg;
      csBadDataMsg +=	LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if(false == _isInputValidInteger(this.jTextVarMaxPrefetch.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.MaxPreftechMaxValue))
    {
      strInvalidDataMsg += _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_MAXPREFETCH_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.MaxPreftechMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg += strInvalidDataMsg;
      csBadDataMsg += LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if(false == _isInputValidInteger(this.jTextConstSegmentSize.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.SegmentSizeMaxValue))
    {
      strInvalidDataMsg	+=	_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_CONSTSEGMENTSIZE_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.SegmentSizeMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg += strInvalidDataMsg;
      csBadDataMsg +=	LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if(false == _isInputValidInteger(this.jTextConstPrefetchSize.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.ConstPrefetchSizeMaxValue))
    {
      strInvalidDataMsg +=	_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_CONSTPREFETCHSIZE_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.ConstPrefetchSizeMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg +=	strInvalidDataMsg;
      csBadDataMsg += LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if(false == _isInputValidInteger(this.jTextDisableSize.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.DisableSizeMaxValue))
    {
      strInvalidDataMsg +=	_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_DISABLESIZE_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.DisableSizeMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg +=	strInvalidDataMsg;
      csBadDataMsg += LunUtility.strLineSeparator;
    }

    strInvalidDataMsg = "";
    if( false == _isInputValidInteger(this.jTextIdleCount.getText(),PrefetchDataRange.MinValue,PrefetchDataRange.IdleCountMaxValue))
    {
      strInvalidDataMsg	+=	_rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_VALIDATE_IDLECOUNT_ERROR");
      obj = new MessageFormat(strInvalidDataMsg);
      Object[] messageParm = {String.valueOf(PrefetchDataRange.MinValue),
                              String.valueOf(PrefetchDataRange.IdleCountMaxValue)};
      strInvalidDataMsg = obj.format(messageParm);
      csBadDataMsg +=	strInvalidDataMsg;
      csBadDataMsg +=	LunUtility.strLineSeparator;
    }

    // The header line is prepended only when at least one field failed, so an empty return means
    // every field is valid.
    if ( csBadDataMsg.length() > 0 )
    {
      strMsg = _rscMgr.getString("LUNPROPERTY_PREFETCHPAGE_INCORRECT_VALUES");
      strMsg += LunUtility.strLineSeparator;
      strMsg += csBadDataMsg;
      csBadDataMsg = strMsg;
    }

    return csBadDataMsg ;
  }
  ///////////////////////////////////////////////////////////////////////////////

  ///////////////////////////////////////////////////////////////////////////////
  //**************************** protected functions *************************//
  ///////////////////////////////////////////////////////////////////////////////


  // Called once at the page creation time, used to create all Listeners
  protected void _initializeControls()
  {
    // Add listeners
    _addListeners();

    // Loaded once, right after the resource manager exists.
    _strNA = _rscMgr.getString("LUNPROPERTY_STR_NA");
  }

  ///////////////////////////////////////////////////////////////////////////////
  //*************************** private functions ****************************//
  ///////////////////////////////////////////////////////////////////////////////

  private void _refreshData() throws NaviAPIException
  {
    // Each property is read on its own. A null value leaves both the working and baseline fields
    // as they were, so a property the LUN does not report keeps 0 on the first load, or an earlier
    // load's value on a reload.
    INaviValue value;

		// Get Prefetch Type 
    value = LunUtility.getPropertyValue(_objectLun, "PrefetchType");			
    if(null != value)
    {
      // Right-to-left chained assignment sets the working and baseline values together.
      _iCurrentPrefetchType = _iPrefetchType = value.getAsInt();
    }

		// Get IsRetainingPrefetchData
    value = LunUtility.getPropertyValue(_objectLun, "IsRetainingPrefetchData");
    if(null != value)
    {
      _bCurrentDataRetention = _bDataRetention = value.getAsBool();					
    }

		// Get PrefetchSize
    value = LunUtility.getPropertyValue(_objectLun, "PrefetchSize");			
    if(null != value)
    {
      _iCurrentPrefetchSize = _iPrefetchSize = value.getAsInt();					
    }

		// Get SegmentSize
    value = LunUtility.getPropertyValue(_objectLun, "SegmentSize");			
    if(null != value)
    {
      _iCurrentSegmentSize = _iSegmentSize = value.getAsInt();					
    }

		// Get SegmentMultiplier
    value = LunUtility.getPropertyValue(_objectLun, "SegmentMultiplier");			
    if(null != value)
    {
      _iCurrentSegmentMultiplier = _iSegmentMultiplier = value.getAsInt();					
    }

		// Get PrefetchMultiplier
    value = LunUtility.getPropertyValue(_objectLun, "PrefetchMultiplier");			
    if(null != value)
    {
      _iCurrentPrefetchMultiplier = _iPrefetchMultiplier = value.getAsInt();					
    }

		// Get MaxPrefetch
    value = LunUtility.getPropertyValue(_objectLun, "MaxPrefetch");			
    if(null != value)
    {
      _iCurrentMaximumPrefetch = _iMaximumPrefetch = value.getAsInt();					
    }

		// Get PrefetchIdleCount
    value = LunUtility.getPropertyValue(_objectLun, "PrefetchIdleCount");			
    if(null != value)
    {
      _iCurrentIdleCount = _iIdleCount = value.getAsInt();					
    }

		// Get PrefetchDisableSize
    value = LunUtility.getPropertyValue(_objectLun, "PrefetchDisableSize");			
    if(null != value)
    {
      _iCurrentDisableSize = _iDisableSize = value.getAsInt();					
    }

    // Get IsPrefetchSupported
    value = LunUtility.getPropertyValue(_objectLun, "IsPrefetchSupported");			
    if(null != value)
    {
      // Only a false IsPrefetchSupported forces the default flag on. A true or missing value
      // leaves the flag as an earlier load set it, or at its initial false; nothing read here
      // turns it off.
      if(false == value.getAsBool())
      {
        _bCurrentUseDefaultPrefetchValues = true;
        _bUseDefaultPrefetchValues = true;
      }
    }
  }

  //////////////////////////////////////////////////////////////////////////
  //
  // Update/Sync the data only
  // called when the property dialog page is first selected or refreshed
  // bCollectValues => false / sync the GUI from the current values
  //                => true / update the internal data from the GUI
  //
  //////////////////////////////////////////////////////////////////////////
  private void _updateData(boolean bCollectValues)
  {
    // Make sure we do not throw
    try
    {
      // When displaying, the text is set before the type and default handlers run, so the
      // enablement they apply lands on fields that already hold the loaded values. When called
      // from populateControls, ValidateDocument sees _bProcessListener as false during these
      // setText calls.
      if(false == bCollectValues)
      {
        // Set user prefetch values
        jTextConstPrefetchSize.setText(String.valueOf(_iPrefetchSize));
        jTextConstSegmentSize.setText(String.valueOf(_iSegmentSize));
        jTextVarPrefetchMultiplier.setText(String.valueOf(_iPrefetchMultiplier));
        jTextVarSegmentMultiplier.setText(String.valueOf(_iSegmentMultiplier));
        jTextVarMaxPrefetch.setText(String.valueOf(_iMaximumPrefetch));
        jTextIdleCount.setText(String.valueOf(_iIdleCount));
        jTextDisableSize.setText(String.valueOf(_iDisableSize));

        // Update Prefetch type
        _updatePrefetchType();

        // Update Data Retention
        _updateDataRetention();

        // Update Default values
        _updateUseDefaultPrefetch();
      }
      else
      {
        // Update using default prefetch values flag
        _bUseDefaultPrefetchValues = jCheckDefaultValues.isSelected();
        
        // Update prefetch type
        if(true == jRadioPrefetchTypeNone.isSelected())
        {
          _iPrefetchType = 0;
        }
        else if(true == jRadioPrefetchTypeConstant.isSelected())
        {
           _iPrefetchType = 1;
        }
        else if(true == jRadioPrefetchTypeVariable.isSelected())
        {
           _iPrefetchType = 2;
        }
        
        // Update fields
        _iPrefetchSize = Integer.parseInt(jTextConstPrefetchSize.getText());
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text. The catch
        // below logs it, and every field after the failing one, including retention, keeps its old
        // value. Because isDataValid parses the same seven texts, an empty isDataValid result
        // means all of them parse here.
        _iSegmentSize = Integer.parseInt(jTextConstSegmentSize.getText());
        _iPrefetchMultiplier = Integer.parseInt(jTextVarPrefetchMultiplier.getText());
        _iSegmentMultiplier = Integer.parseInt(jTextVarSegmentMultiplier.getText());
        _iMaximumPrefetch = Integer.parseInt(jTextVarMaxPrefetch.getText());
        _iIdleCount = Integer.parseInt(jTextIdleCount.getText());
        _iDisableSize = Integer.parseInt(jTextDisableSize.getText());

        // Update Data Retention
        _bDataRetention = jRadioButtonFavorPrefetch.isSelected();
      }
      
      // if the subsystem cannot change prefetch settings, disable everything
      if(!(_subsystemTypeCanChangePrefetchSettings()))
      {
        // Runs in both directions, so for a subsystem that cannot change settings every load and
        // collection ends with all controls disabled, overriding anything the handlers above
        // enabled.
        _disableAllControls();
      }      
    } 
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception occurred", "LunPropertiesPrefetchPage::_updateData()");
    }
  }

  private void _updatePrefetchType() throws NaviAPIException 
  {
    // setSelected does not fire ActionListeners, so RadioButtonListener does not run here. The
    // matching _onX call applies the enablement and sets _iPrefetchType again to the same code.
    switch (_iPrefetchType)
    {
      case 0: // none
        jRadioPrefetchTypeConstant.setSelected(false);
        jRadioPrefetchTypeNone.setSelected(true);
        jRadioPrefetchTypeVariable.setSelected(false);
        _onNone();
        break;
      case 1: // constant
        jRadioPrefetchTypeConstant.setSelected(true);
        jRadioPrefetchTypeNone.setSelected(false);
        jRadioPrefetchTypeVariable.setSelected(false);
        _onConstant();
        break;
      case 2: // variable
        jRadioPrefetchTypeConstant.setSelected(false);
        jRadioPrefetchTypeNone.setSelected(false);
        jRadioPrefetchTypeVariable.setSelected(true);
        _onVariable();
        break;
      default:
        // An invalid prefetch type has been returned from the agent 
        break;
    }

  }

  /**
   * Both radios are set explicitly; within the group, setSelected(true) on one is what changes the
   * visible choice.
   */
  private void _updateDataRetention()
  {
    if(true == _bDataRetention)
    {
      jRadioButtonFavorPrefetch.setSelected(true);
      jRadioButtonEqualPriority.setSelected(false);
    }
    else
    {
      jRadioButtonFavorPrefetch.setSelected(false);
      jRadioButtonEqualPriority.setSelected(true);
    }
  }

  private void _updateUseDefaultPrefetch()
  {
    // Disable/Enable all other fields
    // based on the current values
    jCheckDefaultValues.setSelected(_bUseDefaultPrefetchValues);
    // Only the true case needs handling. It runs after _updatePrefetchType, so it overrides the
    // enablement chosen for the type; when the flag is false, the type handler's enablement
    // stands.
    if(true == _bUseDefaultPrefetchValues)
    {
      _onUseDefaultValues();
    }
  }

  /**
   * Driven by the check box rather than by _bUseDefaultPrefetchValues, so the box state must be
   * set before calling. Checking disables all other inputs; unchecking rebuilds enablement from
   * the selected type radio.
   */
  private void _onUseDefaultValues()
  {
    // Disable all, except the "use default values" check box
    if(true == jCheckDefaultValues.isSelected())
    {
      // cannot change the prefetch settings for certain subsystem types always use default
      if(_subsystemTypeCanChangePrefetchSettings())
      {
        _disableControl(jTextConstPrefetchSize);
        _disableControl(jTextConstSegmentSize);
        _disableControl(jTextVarPrefetchMultiplier);
        _disableControl(jTextVarSegmentMultiplier);
        _disableControl(jTextVarMaxPrefetch);
        _disableControl(jTextIdleCount);
        _disableControl(jTextDisableSize);
        jRadioButtonFavorPrefetch.setEnabled(false);
        jRadioButtonEqualPriority.setEnabled(false);
        jRadioPrefetchTypeConstant.setEnabled(false);
        jRadioPrefetchTypeNone.setEnabled(false);
        jRadioPrefetchTypeVariable.setEnabled(false);
      }
      
      // Set even when the subsystem cannot change settings, whereas the false assignment below
      // happens only when it can.
      _bUseDefaultPrefetchValues = true;
    }
    // Enable all, except the "use default values" check box
    else
    {
      if(_subsystemTypeCanChangePrefetchSettings())
      {
        // Are we in None mode ?
        if(true == jRadioPrefetchTypeNone.isSelected())
        {
          // _onNone disables the fields and retention but leaves the type radios alone; they are
          // re-enabled below so another type can be picked.
          _onNone();
        }
        else
        {
          // We are in Constant or Variable mode
          if(true == jRadioPrefetchTypeConstant.isSelected())
          {
            _enableControl(jTextConstPrefetchSize);
            _enableControl(jTextConstSegmentSize);
          }
          
          // Not an else-if, yet after the none check only one of constant or variable can be
          // selected within the group. Each enables only its own fields, so the other type's
          // fields stay disabled from when the box was checked.
          if(true == jRadioPrefetchTypeVariable.isSelected())
          {
            _enableControl(jTextVarPrefetchMultiplier);
            _enableControl(jTextVarSegmentMultiplier);
            _enableControl(jTextVarMaxPrefetch);
          }
          
          _enableControl(jTextIdleCount);
          _enableControl(jTextDisableSize);
          jRadioButtonFavorPrefetch.setEnabled(true);
          jRadioButtonEqualPriority.setEnabled(true);
        }

        // Enable prefetch type radio buttons
        jRadioPrefetchTypeConstant.setEnabled(true);
        jRadioPrefetchTypeNone.setEnabled(true);
        jRadioPrefetchTypeVariable.setEnabled(true);

        _bUseDefaultPrefetchValues = false;
      }
    }
  }

  /**
   * With none selected, idle count, disable size and retention are disabled as well as both size
   * groups, while the type radios stay enabled. The type code is set even when the subsystem
   * cannot change settings and the controls are left untouched.
   */
  protected void _onNone()
  {
    if(_subsystemTypeCanChangePrefetchSettings()) 
    {
      // None is not used for prefetch setup
      _disableControl(jTextConstPrefetchSize);
      _disableControl(jTextConstSegmentSize);
      _disableControl(jTextVarPrefetchMultiplier);
      _disableControl(jTextVarSegmentMultiplier);
      _disableControl(jTextVarMaxPrefetch);
      _disableControl(jTextIdleCount);
      _disableControl(jTextDisableSize);
      jRadioButtonFavorPrefetch.setEnabled(false);
      jRadioButtonEqualPriority.setEnabled(false);
    }
    
    _iPrefetchType = 0;
  }

  /**
   * Constant enables its two size fields plus the shared idle, disable and retention inputs, and
   * disables the three variable fields.
   */
  protected void _onConstant()
  {
    if(_subsystemTypeCanChangePrefetchSettings())
    {
      _enableControl(jTextConstPrefetchSize);
      _enableControl(jTextConstSegmentSize);
      _disableControl(jTextVarPrefetchMultiplier);
      _disableControl(jTextVarSegmentMultiplier);
      _disableControl(jTextVarMaxPrefetch);
      _enableControl(jTextIdleCount);
      _enableControl(jTextDisableSize);
      jRadioButtonFavorPrefetch.setEnabled(true);
      jRadioButtonEqualPriority.setEnabled(true);
    }
    _iPrefetchType = 1;
  }

  /**
   * Mirror of _onConstant: variable enables its three fields and the shared inputs, and disables
   * the two constant size fields.
   */
  protected void _onVariable()
  {
    if(_subsystemTypeCanChangePrefetchSettings())
    {
      _disableControl(jTextConstPrefetchSize);
      _disableControl(jTextConstSegmentSize);
      _enableControl(jTextVarPrefetchMultiplier);
      _enableControl(jTextVarSegmentMultiplier);
      _enableControl(jTextVarMaxPrefetch);
      _enableControl(jTextIdleCount);
      _enableControl(jTextDisableSize);
      jRadioButtonFavorPrefetch.setEnabled(true);
      jRadioButtonEqualPriority.setEnabled(true);
    }
    
    _iPrefetchType = 2;
  }

  private void _enableControl(JComponent control)
  {

    control.setEnabled(true);
    // White marks an editable field; _disableControl restores the page background, so the colour
    // tracks enablement.
    control.setBackground(Color.white);
  }

  private void _disableControl(JComponent control)
  {

    control.setEnabled(false);
    // Uses this panel's background at call time.
    control.setBackground(this.getBackground());
  }

  /////////////////////////////////////////////////////////////////////////////////
  //*********************** Event handlers from property sheet *******************//
  /////////////////////////////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////////////////////
  // Called when page is deactivated
  //////////////////////////////////////////////////////////////////////////
  public void onClose()
  {
    
  }

  /// \brief 		_isInputValidInteger()	
  ///   This will validate that the first argument is any string representation 
  ///   of an integer within the range specified.
  ///
  ///  \param csValue	(in):
  ///  \param iLowLimit	(in):
  ///	 \param iHighLimit	(in):
  ///
  private boolean _isInputValidInteger(String csValue, int iLowLimit, int iHighLimit)
  {
    try
    {
      // Uses radix 10 and inclusive bounds. With a range of 0 to 100, "100" passes, "101" and "-1"
      // fail, and "" or "12a" throw NumberFormatException and fail.
      int iNum = Integer.parseInt(csValue,10);
      if((iNum < iLowLimit) || (iNum > iHighLimit))
        return false;
      else
        return true;
    }
    catch (NumberFormatException e)
    { 
      return false; 
    }

  }
  /// \brief 		setPiranhaFlag()
  ///
  public void setPiranhaFlag(boolean bPiranha)	
  {
    // Only affects decisions made after this call, namely enablement in the handlers and in
    // _updateData; listeners attached during construction stay attached.
    _isPiranha = bPiranha ;
  }

  /// \brief 		_disableAllControls()	
  ///  Disables every control on the page
  ///
  private void _disableAllControls()
  {
    // Unlike _disableControl, this also clears editable and leaves the background unchanged.
    // _enableControl only calls setEnabled, so fields disabled here stay non-editable. The
    // default-values check box is disabled too, which no other method here does.
    jRadioPrefetchTypeNone.setEnabled(false) ;
    jRadioPrefetchTypeConstant.setEnabled(false) ;
    jRadioPrefetchTypeVariable.setEnabled(false) ;
    jCheckDefaultValues.setEnabled(false);
    jRadioButtonEqualPriority.setEnabled(false) ;
    jRadioButtonFavorPrefetch.setEnabled(false) ;
    jTextConstPrefetchSize.setEditable(false);
    jTextConstPrefetchSize.setEnabled(false);
    jTextConstSegmentSize.setEditable(false);
    jTextConstSegmentSize.setEnabled(false);
    jTextDisableSize.setEditable(false);
    jTextDisableSize.setEnabled(false);
    jTextIdleCount.setEditable(false);
    jTextIdleCount.setEnabled(false);
    jTextVarMaxPrefetch.setEditable(false);
    jTextVarMaxPrefetch.setEnabled(false);
    jTextVarPrefetchMultiplier.setEditable(false);
    jTextVarPrefetchMultiplier.setEnabled(false);
    jTextVarSegmentMultiplier.setEditable(false);
    jTextVarSegmentMultiplier.setEnabled(false);
    jTextConstSegmentSize.setEditable(false);
    jTextConstSegmentSize.setEnabled(false);
  }

  /**
   * One shared RadioButtonListener serves all six buttons and the check box; the text fields get
   * no listener here.
   */
  private void _addListeners()
  {
    // If this subsystem cannot change prefetch settings, add no listeners
    if(!(_subsystemTypeCanChangePrefetchSettings()))
    {
      return; 
    }

    RadioButtonListener listenerRadio = new RadioButtonListener();
    jRadioPrefetchTypeNone.addActionListener(listenerRadio);
    jRadioPrefetchTypeConstant.addActionListener(listenerRadio);
    jRadioPrefetchTypeVariable.addActionListener(listenerRadio);
    jCheckDefaultValues.addActionListener(listenerRadio);
    jRadioButtonEqualPriority.addActionListener(listenerRadio);
    jRadioButtonFavorPrefetch.addActionListener(listenerRadio);

  }
  /// \brief 		_subsystemTypeCanChangePrefetchSettings()	
  ///  Determines if the prefetch settings can be changed for system type 
  ///
  private boolean _subsystemTypeCanChangePrefetchSettings()
  {
    // _isPiranha is the only input; every caller treats true from here as permission to change
    // enablement.
    if(_isPiranha)
    {
      return false;
    }

    // default return type
    return true;	
  }

  ///////////////////////////////////////////////////////////////////////////////
  //********************* ValidateDocument Derived Class *********************//
  ///////////////////////////////////////////////////////////////////////////////
  class ValidateDocument extends JNfxValidateDocument
  {
    /**
     * Passes its inclusive bounds and the parent dialog on to JNfxValidateDocument.
     */
    ValidateDocument(int nLowLimit, int nHighLimit,JNfxDialog dlgParent)
    {		
      super(nLowLimit,nHighLimit,dlgParent);
    }

    /**
     * Lets the document read the page's _bProcessListener, which is false while populateControls
     * loads values.
     */
    public boolean getProcessListener()
    {
      return _bProcessListener;
    }

    /**
     * Writes straight to the page's dirty flag, the same flag RadioButtonListener sets and
     * update() checks before reloading.
     */
    public void setDirtyFlag(boolean bDirty)
    {
      _bIsPageDirty = bDirty;
    }
  }

  ///////////////////////////////////////////////////////////////////////////////
  //*************************** private data members *************************//
  ///////////////////////////////////////////////////////////////////////////////
  // Allowed input ranges for the prefetch fields
  private static class PrefetchDataRange
  {
    /**
     * Inclusive bounds shared by the field documents and isDataValid. MinValue 0 applies to every
     * field, so 0 always passes the range check.
     */
    public static final int MinValue = 0;
    public static final int PrefetchMultiplierMaxValue = 32;
    public static final int SegmentMultiplierMaxValue = 32;
    public static final int MaxPreftechMaxValue = 8192;
    public static final int SegmentSizeMaxValue = 8192;
    public static final int ConstPrefetchSizeMaxValue = 8192;
    public static final int DisableSizeMaxValue = 65534;
    public static final int IdleCountMaxValue = 100;
  }

}

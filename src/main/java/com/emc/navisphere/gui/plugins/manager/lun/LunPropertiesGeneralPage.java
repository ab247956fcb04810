package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * General page of the LUN properties dialog: identity, capacity, advanced settings and ownership.
 */
public class LunPropertiesGeneralPage extends JPanel  {
    protected JTextField jTextLunName = new JTextField( );
    protected JLabel jLabelUniqueIDLbl = new JLabel( );
    protected JLabel jLabelUniqueID = new JLabel( );
    protected JLabel jLabelCurrentStateLbl = new JLabel( );
    protected ButtonGroup btnGrpDefaultSP = new ButtonGroup( );
    protected ButtonGroup btnGrpOwnerSP = new ButtonGroup( );
    protected JLabel jLabelRaidTypeLbl = new JLabel( );
    protected JLabel jLabelRaidType = new JLabel( );
    protected JLabel jLabelDriveTypeLbl = new JLabel( );
    protected JLabel jLabelDriveType = new JLabel( );
    protected JLabel jLabelRawCapacity = new JLabel( );
    protected JLabel jLabelRawCapacityLbl = new JLabel( );
    protected JLabel jLabelRaidGroupLbl = new JLabel( );
    protected JLabel jLabelUserCapacityLbl = new JLabel( );
    protected JLabel jLabelUserCapacity = new JLabel( );
    protected JLabel jLabelRaidGroup = new JLabel( );
    protected JLabel jLabelUserBlocksLbl = new JLabel( );
    protected JLabel jLabelUserBlocks = new JLabel( );
    protected JLabel jLabelAlignmentOffsetLbl = new JLabel();
    protected JLabel jLabelAlignmentOffset = new JLabel();
    protected JLabel jLabelPercentRebuilt = new JLabel( );
    protected JLabel jLabelPercentRebuiltLbl = new JLabel( );
    protected JCheckBox jCheckDSA = new JCheckBox( );
    protected JCheckBox jCheckAutoAssignment = new JCheckBox( );
    protected JCheckBox jCheckMinimalLatency = new JCheckBox( );
    protected JLabel jLabel114 = new JLabel( );
    protected JLabel jLabelCurrentOwner = new JLabel( );
    protected JRadioButton jRadioButtonSPB = new JRadioButton( );
    protected JRadioButton jRadioButtonSPA = new JRadioButton( );
    protected JLabel jLabelElementSizeLbl = new JLabel();
    protected JLabel jLabelElemSize = new JLabel( );
    protected JLabel jLabelStripeSizeLbl = new JLabel();
    protected JLabel jLabelStripeSize = new JLabel( );
    protected JLabel jLabelPercentBound = new JLabel( );
    protected JLabel jLabelPercentBoundLbl = new JLabel( );
    protected JLabel jLabelRebuiltPriorityLbl = new JLabel( );
    protected JComboBox jComboRebuiltPriority = new JComboBox();
    protected JComboBox jComboVerifyPriority = new JComboBox();
    protected JLabel jLabelVerifyPriorityLbl = new JLabel( );
    protected JLabel jLabelLunNameLbl = new JLabel( );
    protected JLabel jLabelCurrentState = new JLabel( );

    private INaviObject _objectLun = null;                  ///< INaviObject for controlling Lun.
    private INaviObject _objectSubsystem = null;            ///< INaviObject for controlling Subsystem.
    protected JNfxResourceManager _rscMgr = null;           ///< Resource Manager Object to get strings.
    protected boolean _engineeringMode = false;             ///< internal engineering mode flag.

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
                                                            ///< internal variable for controlling access to versionManager.
    private SubsystemInfo _subInfo = new SubsystemInfo();   ///< Create a SubsystemInfo object for determining capabilities of the Array.

    /**
     * Baseline values as last read from the LUN or accepted by a refresh...Changes method.
     * buildConfirmationString compares the edited values below against these.
     */
    private String _strCurrentLunName = "";                 ///< internal variables used to keep track of data read from Lun
    private boolean _bCurrentAutoAssign = false;            ///< internal variables used to keep track of data read from Lun
    private int _iCurrentDefaultOwner = 0;                  ///< internal variables used to keep track of data read from Lun.
    private boolean _bCurrentMinimalLatency = false;        ///< internal variables used to keep track of data read from Lun
    private boolean _bCurrentDsa = false;                   ///< internal variables used to keep track of data read from Lun
    private String _strCurrentRebuildPriority = "";         ///< internal variables used to keep track of data read from Lun.
    private String _strCurrentVerifyPriority = "";          ///< internal variables used to keep track of data read from Lun

    /**
     * Edited values: filled from the LUN by _refreshData and from the controls by
     * _updateData(true).
     */
    private String _strLunName = "";                        ///< internal variables holding the values shown or edited on the page
    private boolean _bAutoAssign = false;                   ///< internal variables holding the values shown or edited on the page
    private int _iDefaultOwner = 0;                         ///< internal variables holding the values shown or edited on the page
    private boolean _bMinimalLatency = false;               ///< internal variables holding the values shown or edited on the page
    private boolean _bDsa = false;                          ///< internal variables holding the values shown or edited on the page
    private String _strRebuildPriority="";                  ///< internal variables holding the values shown or edited on the page
    private String _strVerifyPriority="";                   ///< internal variables holding the values shown or edited on the page

    /**
     * Set only at the end of a populateControls run that completes without an exception.
     */
    protected boolean _bInitialized = false;                ///< true once the controls have been populated
    private boolean _bIsPageDirty = false;                  ///< true when the page holds pending changes
    private boolean _isPiranha = false;                     ///< subsystem type flag
    private boolean _isSingleSPPiranha = false;             ///< subsystem type flag
    private boolean _isBigfoot = false;                     ///< subsystem type flag
    private boolean _isSingleSPBigfoot = false;             ///< subsystem type flag
    /**
     * Set by buildConfirmationString when the rebuild or verify priority, default owner,
     * auto-assign or minimal latency differs from its baseline, and by refreshBindParamChanges.
     */
    private boolean _bBindParamChanged = false;             ///< true when bind parameters have changed
    private boolean _isRel32Dorado = false;                 ///< subsystem type flag
    protected LunPropertyDialog _objParent = null;          ///< internal variable for controlling access to LunPropertyDialog
    /**
     * When false, both listeners ignore events, so that controls changed by code do not mark the
     * page dirty.
     */
    boolean _bProcessListener = true;                       ///< internal variables used to control processing of controls
    private boolean _bAlignmentOffsetSupported = false;     ///< internal variables for holding information on feature support.

    protected JPanel _panelMain = new JPanel();                 ///< Main Panel on the General page
    protected JPanel _panelTop = new JPanel();                  ///< Panel on the General page
    protected JPanel _panelTopLbl = new JPanel();               ///< Panel on the General page
    protected JPanel _panelTopData = new JPanel();              ///< Panel on the General page
    protected JPanel _panelBottom = new JPanel();               ///< Panel on the General page
    protected JPanel _panelBottomLeft = new JPanel();           ///< Panel on the General page
    protected JPanel _panelBottomLeftLbl = new JPanel();        ///< Panel on the General page
    protected JPanel _panelBottomLeftData = new JPanel();       ///< Panel on the General page
    protected JPanel _panelCheckBoxes = new JPanel();           ///< Panel on the General page
    protected JPanel _panelOwnership = new JPanel();            ///< Panel on the General page
    protected JPanel _panelDefOwner = new JPanel();             ///< Panel on the General page
    protected JPanel _panelCurrOwner = new JPanel();            ///< Panel on the General page

    protected BorderLayout _mainBorderLayout = new BorderLayout();              ///< LayoutManager for controlling main layout dialog.
    protected BorderLayout _panelMainBorderLayout = new BorderLayout();         ///< LayoutManager for controlling main panel of General page
    protected BorderLayout _panelBottomBorderLayout;
    BorderLayout _panelStateBorderLayout = new BorderLayout();
    BorderLayout _panelNameBorderLayout = new BorderLayout();
    BorderLayout _panelUniqueidBorderLayout = new BorderLayout();
    Border mainPanelBorder;
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    GridLayout gridLayout6 = new GridLayout();
    GridLayout gridLayout7 = new GridLayout();
    GridLayout gridLayout9 = new GridLayout();
    GridLayout gridLayout10 = new GridLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    protected JLabel jLabelLunIDLbl = new JLabel();
    protected JLabel jLabelLunID = new JLabel();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    BorderLayout borderLayout14 = new BorderLayout();
    BorderLayout borderLayout17 = new BorderLayout();
    Border capacityBorder;
    Border spareBorderA;
    Border spareBorderB;
    Border ownershipBorder;
    Border miscBorder;
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout11 = new GridLayout();
    JPanel jPanel15 = new JPanel();
    JPanel jPanelStripeSz = new JPanel();
    GridLayout gridLayoutStrpSz2 = new GridLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    Border advancedBorder;
    Border identityBorder;
    Border capacityPaddedBorder;
    Border elementSizeBorder;
    Border checkBoxesBorder;
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel16 = new JPanel();
    BorderLayout borderLayout15 = new BorderLayout();
    JPanel jPanel18 = new JPanel();
    GridLayout gridLayout8 = new GridLayout();
    JPanel jPanel8 = new JPanel();
    GridLayout gridLayout12 = new GridLayout();
    GridLayout gridLayout13 = new GridLayout();
    GridLayout gridLayout14 = new GridLayout();
    GridLayout gridLayout15 = new GridLayout();
    Border ownershipPaddedBorder;
    JPanel jPanel19 = new JPanel();
    JPanel jPanel20 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel jPanel21 = new JPanel();
    GridLayout gridLayout16 = new GridLayout();
    Border priorityPanelBorder;
    Border defaultOwnerBorder;
    Border emptyOwnershipBorder;
    GridLayout gridLayout17 = new GridLayout();

    /**
     * This form treats the subsystem as not Rel32 Dorado, so the alignment offset value and the
     * auto-assign checkbox are both added.
     */
    public LunPropertiesGeneralPage( LunPropertyDialog objParent ) {
        this( objParent, false );
    }

    public LunPropertiesGeneralPage(LunPropertyDialog objParent, boolean isRel32Dorado ) {

        super();
        try {
            _isRel32Dorado = isRel32Dorado;
            // _objParent and _isRel32Dorado must be set before jbInit, because the layout code
            // reads _objParent._bisMCRActivated and the Rel32 Dorado flag to decide which controls
            // to add.
            _objParent = objParent;
            jbInit();
            // Listeners are attached only after jbInit has created and placed every control they
            // refer to.
            _initialize();
        } catch( Exception e ) {

            // Any exception from building the layout or adding listeners is only logged, so the
            // page can still be returned with part of its layout or listeners missing.
            JNfxLog.ERROR( "Exception occurred", "LunPropertiesGeneralPage::LunPropertiesGeneralPage()" );
        }
    }

    /* 
     * Initialize UI components and layouts.
     */
    protected void jbInit() throws Exception {

        //Set the resource manager
        _rscMgr = new JNfxResourceManager( "LunProperties" );

        _panelBottomBorderLayout = new BorderLayout( 10, 5 );

        //Set up borders for all panels
        mainPanelBorder = BorderFactory.createEmptyBorder( 5, 10, 5, 10 );
        capacityBorder = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_CAPACITY" ) );
        ownershipBorder = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_OWNERSHIP" ) );
        // The negative top inset pulls the content up closer to the title. The padded borders
        // below do the same, by 5 or 6 pixels.
        miscBorder = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_MISC" ) ), BorderFactory.createEmptyBorder( -5, 0, 0, 5 ) );
        advancedBorder = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_ADVANCED" ) ), BorderFactory.createEmptyBorder( -5, 0, 0, 0 ) );
        identityBorder = BorderFactory.createCompoundBorder( new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_IDENTITY" ) ), BorderFactory.createEmptyBorder( -5, 0, 0, 0 ) );
        capacityPaddedBorder = BorderFactory.createCompoundBorder( capacityBorder, BorderFactory.createEmptyBorder( -5, 0, 0, 0 ) );
        ownershipPaddedBorder = BorderFactory.createCompoundBorder( ownershipBorder, BorderFactory.createEmptyBorder( -6, 0, 0, 0 ) );
        priorityPanelBorder = BorderFactory.createEmptyBorder( 5, 0, 0, 0 );
        defaultOwnerBorder = new TitledBorder( BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140 ) ), _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_DEFOWNER" ) );
        emptyOwnershipBorder = BorderFactory.createEmptyBorder( );

        //Set layout for all panels
        this.setLayout( _mainBorderLayout );
        _panelMain.setLayout( _panelMainBorderLayout );
        _panelTop.setLayout( borderLayout1 );
        _panelTopLbl.setLayout( gridLayout1 );
        _panelTopData.setLayout( gridLayout2 );
        _panelBottom.setLayout( _panelBottomBorderLayout );
        _panelBottomLeft.setLayout( borderLayout4 );
        _panelBottomLeftLbl.setLayout( gridLayout9 );
        _panelBottomLeftData.setLayout( gridLayout10 );
        _panelCheckBoxes.setLayout( gridLayout13 );
        _panelOwnership.setLayout( borderLayout2 );
        _panelDefOwner.setLayout( gridLayout16 );
        _panelCurrOwner.setLayout( borderLayout3 );
        _panelMain.setBorder( mainPanelBorder );

        //Layout for top panel of dialog
        gridLayout1.setColumns( 1 );
        // The row counts match the four labels and four values added to the identity panel below.
        gridLayout1.setRows( 4 );
        gridLayout2.setColumns( 1 );
        gridLayout2.setRows( 4 );
        borderLayout1.setHgap( 5 );
        borderLayout3.setHgap( 5 );
        jPanel1.setLayout( borderLayout7 );
        jPanel2.setLayout( gridLayout4 );
        gridLayout4.setColumns( 1 );
        gridLayout4.setRows( 3 );
        gridLayout4.setVgap( 5 );
        jPanel3.setLayout( gridLayout5 );
        gridLayout5.setColumns( 1 );
        gridLayout5.setRows( 3 );
        gridLayout5.setVgap( 5 );
        jPanel4.setLayout( borderLayout5 );
        borderLayout5.setHgap( 5 );
        jPanel5.setLayout( borderLayout6 );
        jPanel6.setLayout( gridLayout6 );
        jPanel7.setLayout( gridLayout7 );
        gridLayout6.setColumns( 1 );
        gridLayout6.setRows( 3 );
        gridLayout6.setVgap( 5 );
        gridLayout7.setColumns( 1 );
        gridLayout7.setRows( 3 );
        gridLayout7.setVgap( 5 );
        borderLayout6.setHgap( 5 );

        //Layout for Bottom Left panel
        gridLayout9.setColumns( 1 );
        gridLayout9.setRows( 2 );
        gridLayout10.setColumns( 1 );
        gridLayout10.setRows( 2 );
        borderLayout4.setHgap( 5 );

        //Panel layouts
        _panelTop.setBorder( identityBorder );
        _panelBottomLeft.setBorder( advancedBorder );
        jPanel4.setBorder( miscBorder );
        borderLayout7.setHgap( 5 );
        jPanel5.setBorder( capacityPaddedBorder );
        jPanelStripeSz.setLayout( gridLayoutStrpSz2 );
        jPanel12.setLayout( gridLayout3 );
        jPanel13.setLayout( gridLayout11 );
        borderLayout2.setHgap( 5 );
        jPanel14.setLayout( borderLayout14 );
        borderLayout14.setHgap( 5 );
        borderLayout17.setHgap( 5 );
        _panelBottomBorderLayout.setHgap( 5 );
        _panelBottomBorderLayout.setVgap( 0 );
        gridLayout3.setColumns( 1 );
        gridLayout3.setRows( 2 );
        gridLayout11.setColumns( 1 );
        gridLayout11.setRows( 2 );
        jPanel15.setLayout( borderLayout12 );
        gridLayoutStrpSz2.setColumns( 2 );
        // Zero rows with two columns lets the grid grow by rows, so the stripe count sits beside
        // its label.
        gridLayoutStrpSz2.setRows( 0 );
        gridLayoutStrpSz2.setVgap( 5 );
        borderLayout12.setHgap( 5 );
        jPanel12.setBorder( elementSizeBorder );
        _panelCheckBoxes.setBorder( checkBoxesBorder );
        jPanel9.setLayout( gridLayout14 );
        jPanel10.setLayout( borderLayout10 );
        jPanel11.setLayout( gridLayout15 );
        jPanel16.setLayout( borderLayout15 );
        jPanel18.setLayout( gridLayout8 );
        gridLayout8.setColumns( 1 );
        gridLayout8.setRows( 2 );
        jPanel8.setLayout( gridLayout12 );
        gridLayout12.setColumns( 1 );
        gridLayout12.setRows( 2 );
        borderLayout15.setHgap( 5 );
        borderLayout10.setHgap( 5 );
        gridLayout13.setColumns( 1 );
        gridLayout13.setRows( 2 );
        gridLayout14.setColumns( 1 );
        gridLayout14.setRows( 2 );
        gridLayout15.setColumns( 1 );
        gridLayout15.setRows( 2 );
        jPanel19.setLayout( borderLayout9 );
        jPanel20.setLayout( borderLayout11 );
        jPanel8.setBorder( priorityPanelBorder );
        jPanel21.setLayout( gridLayout17 );
        _panelDefOwner.setBorder( defaultOwnerBorder );
        gridLayout16.setColumns( 2 );
        gridLayout16.setHgap( 5 );
        jPanel14.setBorder( emptyOwnershipBorder );
        gridLayout17.setColumns( 1 );
        gridLayout17.setRows( 2 );

        //Top alignment for Stripe Size label
        jLabelStripeSize.setHorizontalTextPosition( SwingConstants.LEADING );
        jLabelStripeSize.setVerticalAlignment( SwingConstants.TOP );
        jLabelStripeSize.setVerticalTextPosition( SwingConstants.TOP );
        jLabelStripeSizeLbl.setVerticalAlignment( SwingConstants.TOP );
        jLabelStripeSizeLbl.setVerticalTextPosition( SwingConstants.TOP );

        //Add all labels and controls to appropriate containers
        _panelTopLbl.add( jLabelLunNameLbl, null );
        _panelTopLbl.add( jLabelLunIDLbl, null );
        _panelTopLbl.add( jLabelUniqueIDLbl, null );
        _panelTopLbl.add( jLabelCurrentStateLbl, null );
        _panelTopData.add( jTextLunName, null );
        _panelTopData.add( jLabelLunID, null );
        _panelTopData.add( jLabelUniqueID, null );
        _panelTopData.add( jLabelCurrentState, null );
        jPanel2.add( jLabelRaidTypeLbl, null );
        jPanel2.add( jLabelDriveTypeLbl, null );
        jPanel2.add( jLabelRaidGroupLbl, null );
        jPanel4.add( jPanel2, BorderLayout.WEST );
        jPanel4.add( jPanel3, BorderLayout.CENTER );
        jPanel1.add( jPanel4, BorderLayout.WEST );
        _panelBottomLeftLbl.add( jLabelPercentBoundLbl, null );
        _panelBottomLeftLbl.add( jLabelPercentRebuiltLbl, null );
        jPanel12.add( jLabelElementSizeLbl, null );
        jPanel12.add( jLabelAlignmentOffsetLbl, null );
        jPanel3.add( jLabelRaidType, null );
        jPanel3.add( jLabelDriveType, null );
        jPanel3.add( jLabelRaidGroup, null );
        jPanel6.add( jLabelUserBlocksLbl, null );
        jPanel6.add( jLabelUserCapacityLbl, null );
        jPanel6.add( jLabelRawCapacityLbl, null );
        jPanel7.add( jLabelUserBlocks, null );
        jPanel7.add( jLabelUserCapacity, null );
        jPanel7.add( jLabelRawCapacity, null );
        jPanel1.add( jPanel5, BorderLayout.CENTER );
        jPanel5.add( jPanel6, BorderLayout.WEST );
        jPanel5.add( jPanel7, BorderLayout.CENTER );
        jPanelStripeSz.add( jLabelStripeSizeLbl );
        jPanelStripeSz.add( jLabelStripeSize );
        jPanel5.add( jPanelStripeSz, BorderLayout.EAST );
        _panelBottomLeftData.add( jLabelPercentBound, null );
        _panelBottomLeftData.add( jLabelPercentRebuilt, null );
        _panelBottomLeft.add( jPanel9, BorderLayout.WEST );
        jPanel9.add( jPanel10, null );

        // Under MCR the rebuild and verify priority rows are left out of the layout entirely.
        // Listener setup, the data copies and the lock-down later check the same flag before using
        // them.
        if( !_objParent._bisMCRActivated )
        {
            jLabelRebuiltPriorityLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_REBUILD_PRIORITY" ) );
            jLabelVerifyPriorityLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_VERIFY_PRIORITY" ) );
            jPanel18.add( jLabelRebuiltPriorityLbl, null );
            jPanel18.add( jLabelVerifyPriorityLbl, null );

            jPanel20.add( jComboRebuiltPriority, BorderLayout.NORTH );
            jPanel19.add( jComboVerifyPriority, BorderLayout.NORTH );
            jPanel8.add( jPanel20, null );
            jPanel8.add( jPanel19, null );
            jPanel16.add( jPanel8, BorderLayout.CENTER );
            jPanel16.add( jPanel18, BorderLayout.WEST );
            jPanel9.add( jPanel16, null );
        }

        jPanel13.add( jLabelElemSize, null );

        //Not shown for Rel32 Dorado
        if ( !_isRel32Dorado ) {
            jPanel13.add( jLabelAlignmentOffset, null );
        }

        jPanel15.add( jPanel12, BorderLayout.WEST );
        jPanel15.add( jPanel13, BorderLayout.CENTER );
        jPanel11.add( jPanel15, null );
        _panelCheckBoxes.add( jCheckMinimalLatency, null );
        _panelCheckBoxes.add( jCheckDSA, null );
        _panelBottomLeft.add( jPanel11, BorderLayout.CENTER );
        _panelDefOwner.add( jRadioButtonSPA, null );
        _panelDefOwner.add( jRadioButtonSPB, null );
        _panelCurrOwner.add( jLabel114, BorderLayout.WEST );
        _panelCurrOwner.add( jLabelCurrentOwner, BorderLayout.CENTER );

        //Not shown for Rel32 Dorado
        if ( !_isRel32Dorado ) {
            jPanel21.add( jCheckAutoAssignment, null );
        }

        jPanel21.add( _panelCurrOwner, null );
        _panelOwnership.add( jPanel14, BorderLayout.CENTER );
        _panelBottom.add( jPanel1, BorderLayout.NORTH );
        _panelOwnership.add( jPanel21, BorderLayout.WEST );
        jPanel14.add( _panelDefOwner, BorderLayout.WEST );
        _panelOwnership.setBorder( ownershipPaddedBorder );
        jPanel10.add( _panelBottomLeftLbl, BorderLayout.WEST );
        jPanel10.add( _panelBottomLeftData, BorderLayout.CENTER );
        jPanel11.add( _panelCheckBoxes, null );
        _panelBottom.add( _panelBottomLeft, BorderLayout.CENTER );
        _panelTop.add( _panelTopLbl, BorderLayout.WEST );
        _panelTop.add( _panelTopData, BorderLayout.CENTER );
        _panelMain.add( _panelTop, BorderLayout.NORTH );
        _panelMain.add( _panelBottom, BorderLayout.CENTER );
        _panelMain.add( _panelOwnership, BorderLayout.SOUTH );
        this.add( _panelMain, BorderLayout.NORTH );

        //Set the labels for all controls and labels on dialog.
        jLabelLunIDLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_LUNID" ) );
        jLabelUniqueIDLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_UNIQUEID" ) );
        jLabelLunNameLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_LUNNAME" ) );
        jLabelCurrentStateLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STATE" ) );
        jLabelRaidTypeLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_RAIDTYPE" ) );
        jLabelDriveTypeLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_DRIVETYPE" ) );
        jLabelRawCapacityLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_RAWCAPACITY" ) );
        jLabelRaidGroupLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_RGROUP" ) );
        jLabelUserCapacityLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_USERCAP" ) );
        jLabelUserBlocksLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_USERBLOCKS" ) );
        jLabelAlignmentOffsetLbl.setText(_rscMgr.getString("LUNPROPERTY_GENERALPAGE_STR_ALIGN_OFFSET"));
        jLabelPercentRebuiltLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_PERCENT_REBUILD" ) );
        jCheckDSA.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_DSA" ) );
        // Starts selected. populateControls overwrites it with the value read from the LUN.
        jCheckAutoAssignment.setSelected(true);
        jCheckAutoAssignment.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_AUTO_ASSIGN" ) );
        jCheckAutoAssignment.setMnemonic(_rscMgr.getString("LUNPROPERTY_MNEMONIC_U").charAt(0));
        jCheckAutoAssignment.setActionCommand( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_AUTO_ASSIGN" ) );
        jCheckMinimalLatency.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_MIN_LATENCY" ) );
        jLabel114.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_CURRENTOWNER" ) );
        jRadioButtonSPB.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_SPB" ) );
        jRadioButtonSPB.setMnemonic( _rscMgr.getString("LUNPROPERTY_GENERALPAGE_SPB_MNEMONIC").charAt(0) );
        jRadioButtonSPA.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_SPA" ) );
        jRadioButtonSPA.setMnemonic( _rscMgr.getString("LUNPROPERTY_GENERALPAGE_SPA_MNEMONIC").charAt(0) );
        jLabelElementSizeLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_ELEMSIZE" ) );
        jLabelStripeSizeLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_STRIPE_COUNT" ) );
        jLabelPercentBoundLbl.setText( _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_PERCENTBOUND" ) );

        //Create the button group.
        btnGrpDefaultSP.add( jRadioButtonSPA );
        btnGrpDefaultSP.add( jRadioButtonSPB );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set the Engineering Mode flag
     * @param engineeringMode   the flag for engineering mode
     */
    public void setEngineeringMode( boolean engineeringMode ) throws NaviAPIException {

        // Stored first, so that later populateControls runs keep showing or hiding the engineering
        // controls the same way.
        _engineeringMode = engineeringMode;

        //Set the dsa flag so dsa info will show or not for multi drives
        INaviValue value = LunUtility.getPropertyValue( _objectLun, "IsDsaSupported" );
        boolean DsaVisibility = false;
        if ( null != value ) {
            DsaVisibility = value.getAsBool();
        }
        _showHideEnginMode( engineeringMode, DsaVisibility );
    }

    /**
     * @return the rebuild time associated with rebuild priority
     * @see LunUtility#getTimefromPriority
     */
    public int getRebuildTime() {

        // Converts the edited priority string, which is current only after _refreshData or
        // _updateData(true).
        int rs = LunUtility.getTimefromPriority( _strRebuildPriority );
        return rs;
    }

    /**
     * @return the verify time associated with verify priority
     */
    public int getVerifyTime() {
        int rs=LunUtility.getTimefromPriority(_strVerifyPriority);
        return rs;
    }

    /**
     * 1 is SP A and 2 is SP B. It stays 0 when the default owner was never read.
     */
    public int getDefaultOwner(  ) {

        return _iDefaultOwner;
    }

    public boolean getAutoAssign(  ) {

        return _bAutoAssign;
    }

    public boolean getMinimalLatency( ) {

        return _bMinimalLatency;
    }

    public boolean getDsa( ) {

        return _bDsa;
    }

    /**
     * @return the _strLunName
     */
    public String getLunName( ) {

        return _strLunName;
    }

    /**
     * @return will return a non-empty error string if the content is not valid
     */
    public String isLunNameValid( ) {

        //Return an empty string if the Name is valid.
        String errmsg = "";
        int maxlen = 64;

        // The length check counts the raw text, spaces included, while _updateData(true) stores
        // the trimmed text. For example, 60 letters plus 5 trailing spaces is rejected as too
        // long.
        String strName = jTextLunName.getText();
        int nlen = strName.length();

        if( 0 == nlen ) {
            errmsg = _rscMgr.getString( "LUNPROPERTY_STR_LUNNAME_ERR_INAVLID_ALL_WHITESPACE" );
        }
        //Is it within the required length
        if( nlen > 0 && nlen <= maxlen ) {
            //Get the character array
            char[] carray = strName.toCharArray();
            //Check for valid ascii character in every position of the array
            for( int ipos = 0; ipos < carray.length; ipos++ ) {
                // Only printable ASCII from space (0x20) to tilde (0x7e) is allowed. A tab (0x09)
                // or an accented letter such as é (0xE9) is rejected. This check runs before the
                // whitespace check, so a name made only of tabs reports invalid characters.
                if( carray[ipos] < 0x20 || carray[ipos] > 0x7e ) {
                    //Assign the error message and break out
                    errmsg = _rscMgr.getString( "LUNPROPERTY_STR_LUNNAME_ERR_INAVLID_CHARACTERS" );
                    return errmsg;
                }
            }

            // Names made only of spaces are rejected even though each character passes the check
            // above.
            if( 0 == strName.trim().length() ) {
                errmsg = _rscMgr.getString( "LUNPROPERTY_STR_LUNNAME_ERR_INAVLID_ALL_WHITESPACE" );
            }
        } else if( nlen > maxlen ) {
            errmsg = _rscMgr.getString( "LUNPROPERTY_STR_LUNNAME_ERR_INAVLID_EXCEEDS_LENGTH" );
        }
        return errmsg;
    }

    /**
     * Stores the LUN and subsystem objects shown by this page.
     *
     * @param lun the LUN object
     * @param sub the subsystem object
     */
    public void setObject( INaviObject lun, INaviObject sub ) {

        //Save the objects for usage later.
        _objectLun = lun;
        _objectSubsystem = sub;
    }

    public void onSetActive( ) {

        // Controls are built and filled only on the first activation. Because _bInitialized is set
        // only by a completed populateControls, a failed run repeats both steps on the next
        // activation.
        if( false == _bInitialized ) {
            //Change cursor to indicate long process
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            //Initialize Controls
            _initializeControls( );

            //Populate controls with data
            populateControls( );

            //Change cursor back to normal setting
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Builds the confirmation text for the changes made on this page.
     */
    public String buildConfirmationString( ) {

        // Returns an empty string when nothing supported has changed. If an exception occurs, it
        // returns whatever text was built before it.
        String strConfirm = "";
        try {
            //Need to re-update the data from the controls.
            _updateData( true );

            //Need to check each field and has the user modified data.  If yes then append
            //the right strings to the confirmation text.

            /*
            *
            *   Lun Name
            *
            */
            if( true == hasUserModifiedLunName( ) ) {
                //Then the user has modified the data.
                //Construct the string
                String devString = _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_SET_LUNNAME" );
                MessageFormat devFormat = new MessageFormat( devString );
                Object trans[] = { this._strLunName };
                strConfirm += devFormat.format( trans );
                // A name change marks the page dirty but does not set _bBindParamChanged.
                this._bIsPageDirty = true;
            }

            /*
            *
            *   Rebuild Priority
            *
            */
            INaviValue value = LunUtility.getPropertyValue( _objectLun, "IsRebuildTimeSupported" );
            // Only features the LUN reports as supported are compared, so an unsupported setting
            // is never listed even if its control differs.
            if( null!= value && true == value.getAsBool() ) {
                //Now it is supported, check what the value is
                if( 0 != _strRebuildPriority.compareTo( _strCurrentRebuildPriority ) ) {
                    //Construct the string
                    String devString = _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_SET_REBUILD_PRIOIRITY" );
                    MessageFormat devFormat = new MessageFormat( devString );
                    Object trans[] = { this._strRebuildPriority };
                    strConfirm += devFormat.format( trans );
                    this._bIsPageDirty = true;
                    this._bBindParamChanged = true;
                }
            }

            /*
            *
            *   Verify Priority
            *
            */
            INaviValue valueVerify = LunUtility.getPropertyValue( _objectLun, "IsVerifyTimeSupported" );
            if( null!= valueVerify && true == valueVerify.getAsBool() ) {
                //Now it is supported, check what the value is
                if( 0 != _strVerifyPriority.compareTo( _strCurrentVerifyPriority ) ) {
                    //Construct the string
                    String devString = _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_SET_VERIFY_PRIOIRITY" );
                    MessageFormat devFormat = new MessageFormat( devString );
                    Object trans[] = { this._strVerifyPriority };
                    strConfirm += devFormat.format( trans );
                    this._bIsPageDirty = true;
                    this._bBindParamChanged = true;
                }
            }


            /*
            *
            *   Default Owner
            *
            */
            value = LunUtility.getPropertyValue( _objectLun, "IsDefaultOwnerSupported" );
            // Default owner 1 produces the SP A text, and any other value produces the SP B text.
            if( null!= value && true == value.getAsBool() ) {
                //Now it is supported, check what the value is
                if( this._iDefaultOwner != this._iCurrentDefaultOwner ) {
                    //Construct the string, the enum 1 = A and 2 = B
                    if( this._iDefaultOwner == 1 ) {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_SET_DEFOWNER_SPA" );
                    } else {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_SET_DEFOWNER_SPB" );
                    }
                    this._bIsPageDirty = true;
                    this._bBindParamChanged = true;
                }
            }

            /*
             *
             *   Auto-Assign
             *
             */
            value = LunUtility.getPropertyValue( _objectLun, "IsAutoAssignSupported" );
            if( null!= value && true == value.getAsBool() ) {
                //Now it is supported, check what the value is
                if( this._bAutoAssign != this._bCurrentAutoAssign ) {
                    //Construct the string
                    if( true == _bAutoAssign ) {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_ENABLE_AUTOASSIGN" );
                    } else {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_DISABLE_AUTOASSIGN" );
                    }
                    this._bIsPageDirty = true;
                    this._bBindParamChanged = true;
                }
            }

            /*
             *
             *   Dsa
             *
             */
            value = LunUtility.getPropertyValue( _objectLun, "IsDsaSupported" );
            // A DSA change marks the page dirty but leaves _bBindParamChanged alone. Callers can
            // track it through hasUserModifiedDsa and refreshDsaChanges.
            if( null!= value && true == value.getAsBool() ) {
                //Now it is supported, check what the value is
                if( this._bDsa != this._bCurrentDsa ) {
                    //Construct the string
                    if( true == _bDsa ) {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_ENABLE_DSA" );
                        this._bDsa = true;
                    } else {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_DISABLE_DSA" );
                        this._bDsa = false;
                    }
                    this._bIsPageDirty = true;
                }
            }

            /*
             *
             *   Minimal Latency Flag
             *
             */
            value = LunUtility.getPropertyValue( _objectLun, "IsNMinusOneGoSupported" );
            if( null!= value && true == value.getAsBool() ) {
                //Now it is supported, check what the value is
                if( this._bMinimalLatency != this._bCurrentMinimalLatency ) {
                    //Construct the string
                    if( true == _bMinimalLatency ) {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_ENABLE_LATENCY" );
                    } else {
                        strConfirm += _rscMgr.getString( "LUNPROPERTY_STR_GENERALPAGE_DISABLE_LATENCY" );
                    }
                    this._bIsPageDirty = true;
                    this._bBindParamChanged = true;
                }
            }
        } catch( Exception e ) {
            JNfxLog.ERROR( "Exception occurred", "LunPropertiesGeneralPage::buildConfirmationString()" );
        }
        return strConfirm;
    }

    public boolean isPageDirty( ) {

        return _bIsPageDirty;
    }

    /**
     * Repopulating re-reads the LUN and overwrites both the edited values and the baselines, so it
     * is skipped while user changes are pending.
     */
    public void update( ) {
        //Repopulate only if the page is initialized and has no pending user changes

        if ( true == this._bInitialized && false == isPageDirty( ) ) {
            populateControls( );
        }
    }

    /**
     * Clearing this after changes are applied lets update() refresh the page again.
     */
    public void resetDirtyBit( ) {
        //Reset the dirty bit
        this._bIsPageDirty = false;
    }

    /**
     * Compares the trimmed edited name with the baseline. The edited name is current only after
     * _updateData(true), which buildConfirmationString calls.
     */
    public boolean hasUserModifiedLunName( ) {

        if( 0 != _strLunName.compareTo( _strCurrentLunName ) ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasUserModifiedDsa( ) {
        if( _bCurrentDsa!= _bDsa ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasBindParamsChanged( ) {
        return _bBindParamChanged;
    }

    /**
     * After this call the name no longer counts as modified, until the user edits it again.
     */
    public void refreshLunNameChanges( ) {

        //Update the current name with the user update
        _strCurrentLunName = _strLunName;
    }

    public void refreshDsaChanges( ) {

        //Update the current DSA setting with the user update
        _bCurrentDsa = _bDsa;
    }

    /**
     * Makes every edited value the new baseline, so later confirmation text lists only changes
     * made after this call.
     */
    public void refreshBindParamChanges( ) {
        _strCurrentLunName = _strLunName;
        _bCurrentAutoAssign = _bAutoAssign;
        _iCurrentDefaultOwner= _iDefaultOwner;
        _bCurrentMinimalLatency = _bMinimalLatency;
        _bCurrentDsa= _bDsa;
        // Under MCR the priority fields are never read from the combos, so their baselines stay as
        // read from the LUN.
        if( !_objParent._bisMCRActivated )
        {
            _strCurrentRebuildPriority = _strRebuildPriority;
            _strCurrentVerifyPriority = _strVerifyPriority;
        }

        // Leaves _bBindParamChanged true, so hasBindParamsChanged reports true after this call.
        this._bBindParamChanged = true;
    }

    public void onClose( ) {

    }

    public void setPiranhaFlag( boolean bisPiranha )
    {
        _isPiranha = bisPiranha;
    }

    public void setBigfootFlag( boolean bisBigfoot )
    {
        _isBigfoot = bisBigfoot;
    }

    public void setSingleSPPiranhaFlag( boolean bisSingleSPPiranha )
    {
        _isSingleSPPiranha = bisSingleSPPiranha;
    }

    public void setSingleSPBigfootFlag( boolean bisSingleSPBigfoot )
    {
        _isSingleSPBigfoot = bisSingleSPBigfoot;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Add all Control listeners
     * Includes: TextKeyAdapter, GeneralActionListener
     */
    private void _addControlAdapters( ) {

        //TextKeyAdapter for Lun Name.
        TextKeyAdapter adapterKey = new TextKeyAdapter( );
        jTextLunName.addKeyListener( adapterKey );

        //Setup the Generic Listeners
        GeneralActionListener actAdapter = new GeneralActionListener( );
        jCheckAutoAssignment.addActionListener( actAdapter );
        jCheckMinimalLatency.addActionListener( actAdapter );
        jCheckDSA.addActionListener( actAdapter );
        jRadioButtonSPA.addActionListener( actAdapter );
        jRadioButtonSPB.addActionListener( actAdapter );
        if( !_objParent._bisMCRActivated )
        {
            //verify and rebuild combo boxes
            jComboVerifyPriority.addActionListener( actAdapter );
            jComboRebuiltPriority.addActionListener( actAdapter );
        }
    }

    protected void _initialize(  ) {
        //Now add all Listeners
        _addControlAdapters(  );
    }

    /**
     * Fill the priority combo boxes and set up control visibility based on feature support.
     */
    protected void _initializeControls( ) {
        //First do the Rebuild Priority

        try {
            // Keep the listeners quiet while the combos are filled, because adding the first item
            // to an empty JComboBox selects it and fires an action event, which would otherwise
            // mark the page dirty before the user has touched it.
            this._bProcessListener = false;
            // The alignment offset controls start hidden and are shown further down only when the
            // subsystem reports support.
            this.jLabelAlignmentOffsetLbl.setVisible(false);
            this.jLabelAlignmentOffset.setVisible(false);

            //Set the properties
            String strASAP = _rscMgr.getString( "LUNPROPERTY_STR_PRIORITY_ASAP");
            String strLow =_rscMgr.getString( "LUNPROPERTY_STR_PRIORITY_LOW" );
            String strMed =_rscMgr.getString( "LUNPROPERTY_STR_PRIORITY_MEDIUM" );
            String strHi = _rscMgr.getString( "LUNPROPERTY_STR_PRIORITY_HIGH" );
            String strNA = _rscMgr.getString( "LUNPROPERTY_STR_NA" );

            INaviValue value = null;

            // Under MCR the priority combos are never added to the layout, so they are left empty
            // here, and every other use of them checks the same flag.
            if( !_objParent._bisMCRActivated )
            {
                //Check if Rebuild Time is supported and then set properties accordingly
                value = LunUtility.getPropertyValue( _objectLun, "IsRebuildTimeSupported" );

                if( null!= value  ) {
                    if( false == value.getAsBool() ) {
                        jComboRebuiltPriority.addItem( strNA );
                        jComboRebuiltPriority.setSelectedIndex( 0 );
                        jComboRebuiltPriority.setEnabled( false );
                    } else {
                        //It is supported so add all priority choices
                        jComboRebuiltPriority.addItem( strASAP );
                        jComboRebuiltPriority.addItem( strLow );
                        jComboRebuiltPriority.addItem( strMed );
                        jComboRebuiltPriority.addItem( strHi );
                    }
                }

                //Check if Max Verify Time is supported and then set properties accordingly
                value = LunUtility.getPropertyValue( _objectLun, "IsVerifyTimeSupported" );

                if( null!= value  ) {
                    if( false == value.getAsBool() ) {
                        jComboVerifyPriority.addItem( strNA );
                        jComboVerifyPriority.setSelectedIndex( 0 );
                        jComboVerifyPriority.setEnabled( false );
                    } else {
                        //It is supported so add all priority choices
                        jComboVerifyPriority.addItem( strASAP );
                        jComboVerifyPriority.addItem( strLow );
                        jComboVerifyPriority.addItem( strMed );
                        jComboVerifyPriority.addItem( strHi );
                    }
                }
            }

            value = LunUtility.getPropertyValue( _objectLun, "IsDsaSupported" );
            boolean DsaVisibility = false;
            if ( null != value ) {
                DsaVisibility = value.getAsBool();
            }
            _showHideEnginMode( this._engineeringMode, DsaVisibility );

            //Test for Alignment Offset Support
            if( true == LunUtility.isRGAlignmentOffsetSupported( this._objectSubsystem) ) {
                this._bAlignmentOffsetSupported = true;

                jLabelAlignmentOffsetLbl.setVisible(true);
                jLabelAlignmentOffset.setVisible(true);
            }

            // If an exception skips this line, listening stays off until populateControls finishes
            // and turns it back on.
            this._bProcessListener = true;
        } catch( Exception e ) {
            JNfxLog.ERROR( "Exception occurred", "LunPropertiesGeneralPage::_initializeControls()" );
        }

    }

    /**
     * Populate all controls on the tab with the data
     */
    protected void populateControls( ) {

        try {
            // Listening is off while data is pushed into the controls, so the programmatic
            // selections below do not count as user edits.
            this._bProcessListener = false;
            //First pull out the attributes from the LUN object
            _refreshData( );

            //Then go update all of the controls
            _updateData( false );

            //Now have all the data for the Lun, let's display it
            //Lun State
            boolean isFaulted        = false;
            boolean isTransitioning  = false;
            boolean CacheDirtyState  = false;
            try {
                // The flags are read in order, and an exception leaves the rest at false. For
                // example, if IsTransitioning cannot be read, IsFaulted keeps its value but
                // IsInCacheDirtyState stays false.
                isFaulted        = _objectLun.getPropertyByName( "IsFaulted" ).getValue().getAsBool();
                isTransitioning  = _objectLun.getPropertyByName( "IsTransitioning" ).getValue().getAsBool();
                CacheDirtyState  = _objectLun.getPropertyByName( "IsInCacheDirtyState" ).getValue().getAsBool();
            } catch( Exception e ) {

            }

            // Precedence is cache dirty, then faulted, then transitioning, otherwise ready, so a
            // LUN that is both faulted and cache dirty shows as offline.
            if( true == CacheDirtyState ) {
                this.jLabelCurrentState.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_STATE_OFFLINE" ) );
            } else if( true == isFaulted ) {
                this.jLabelCurrentState.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_STATE_FAULTED" ) );
            } else if( true == isTransitioning ) {
                this.jLabelCurrentState.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_STATE_TRANSITIONING" ) );
            } else {
                this.jLabelCurrentState.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_STATE_READY" ) );
            }

            //LUN WWN
            INaviValue value = LunUtility.getPropertyValue( _objectLun, "WWN" );
            if( null!= value ) {
                jLabelUniqueID.setText( value.getAsString( ) );
            }

            //Lun Number
            value = LunUtility.getPropertyValue( _objectLun, "LUNNumber" );
            if( null!= value ) {
                jLabelLunID.setText( String.valueOf( value.getAsInt(  ) ) );
            }

            //Raid Type
            value = LunUtility.getPropertyValue( _objectLun, "RaidTypeAsString" );
            if( null!= value ) {
                jLabelRaidType.setText( value.getAsString(  ) );
            }


            //Drive Types
            String drivetypes = DiskUtils.getDriveTypesAsString( this._objectLun );
            jLabelDriveType.setText( drivetypes );

            //Element Size
            int raidType = -1;
            // raidType stays -1 when the property is missing; then the element size label is left
            // unchanged and the percent fields are read normally.
            value = LunUtility.getPropertyValue( _objectLun, "RAIDType" );
            if ( null != value ) {
                raidType = value.getAsInt();

                //Element Size is not shown for these RAID types
                if( raidType == 6 || raidType == 2 ||
                                raidType == 5 || raidType == 3 ) {
                    jLabelElemSize.setText( _rscMgr.getString( "LUNPROPERTY_STR_NA" ) );
                } else {
                    value = LunUtility.getPropertyValue( _objectLun, "ElementSize" );
                    if( null!= value ) {
                        jLabelElemSize.setText( String.valueOf( value.getAsInt(  ) ) );
                    }
                }
            }

            boolean isRaid3OnNtSupported = false;
            value = LunUtility.getPropertyValue( _objectSubsystem, "IsRaid3OnNTSupported" );
            if ( value != null ) {
                isRaid3OnNtSupported = value.getAsBool();
            }
            // This runs after the N/A branch on purpose: for RAID type 5 it replaces N/A with the
            // real element size when the subsystem reports IsRaid3OnNTSupported.
            if ( raidType == 5 && true == isRaid3OnNtSupported ) {
                value = LunUtility.getPropertyValue( _objectLun, "ElementSize" );
                if( null!= value ) {
                    jLabelElemSize.setText( String.valueOf( value.getAsInt(  ) ) );
                }
            }

            //Percent Bound and Percent Rebuilt are not shown for RAID type 6
            if ( raidType == 6 ) {
                //Percent Bound
                this.jLabelPercentBound.setText( _rscMgr.getString( "LUNPROPERTY_STR_NA" ) );

                //Percent Rebuilt
                this.jLabelPercentRebuilt.setText( _rscMgr.getString( "LUNPROPERTY_STR_NA" ) );
            } else {
                value = LunUtility.getPropertyValue( _objectLun, "PercentBound" );
                if( null!= value ) {
                    this.jLabelPercentBound.setText( String.valueOf( value.getAsInt(  ) ) );
                }

                //Percent Rebuilt
                value = LunUtility.getPropertyValue( _objectLun, "PercentRebuilt" );
                if( null!= value ) {
                    this.jLabelPercentRebuilt.setText( String.valueOf( value.getAsInt(  ) ) );
                }
            }

            //Add the appropriate labels with GB, etc.
            double iSEC = 1.000 / 2097152.0;      //Size of a sector in GBs
            double strGBTest = .0;                //capacity as a GB value
            long iBytes = 0;                      //Capacity in bytes
            long iBlocks = 0;                     //Capacity in blocks

            //Formatters for the GB and byte values
            String capGbString = _rscMgr.getString("LUNPROPERTY_GENERALPAGE_STR_CAPACITY_GB");
            // Shows up to three decimals with no grouping, followed by the localized capacity
            // suffix. For example, 3145728 blocks give 1.5 followed by the suffix.
            DecimalFormat df = new DecimalFormat("###0.### " + capGbString);
            NumberFormat nf = NumberFormat.getInstance();
            int iRaidGroupID = -1;

            //Check for the Raid Group so we can disable the Raw Capacity as appropriate
            value = LunUtility.getPropertyValue( _objectLun, "RaidGroupID" );
            if( null!= value ) {
                iRaidGroupID = value.getAsInt( );
            }

            // RaidGroupID falls back to -1 when the property is missing, which also hides the RAID
            // group and raw capacity rows.
            if( -1 == iRaidGroupID ) {
                //This Lun does not have a Raid Group, we should remove the Raid Group/Raw Capacity Settings
                jLabelRaidGroup.setVisible( false );
                jLabelRawCapacity.setVisible( false );
                jLabelRaidGroupLbl.setVisible( false );
                jLabelRawCapacityLbl.setVisible( false );
            } else {
                this.jLabelRaidGroup.setText( Integer.toString( iRaidGroupID ) );

                iBlocks = 0;
                value = LunUtility.getPropertyValue( _objectLun, "RawCapacity" );
                if( null!= value ) {
                    iBlocks = value.getAsUInt64( );
                }
                strGBTest = (double)iBlocks * iSEC;
                // Bytes are blocks × 512. For example, 4194304 blocks give 2147483648 bytes, shown
                // as 2 GB next to the grouped byte count.
                iBytes = ( long )( (double)iBlocks * 512.0 );

                String strOutput = _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_CAPACITY_BYTES" );
                MessageFormat mf = new MessageFormat( strOutput );
                Object arrargs[] = { df.format( strGBTest ), nf.format( iBytes ) };
                strOutput = mf.format( arrargs );
                jLabelRawCapacity.setText( strOutput );
            }

            //User Capacity and User Blocks
            iBlocks = 0;
            // User capacity is always shown. A missing Capacity property gives 0 blocks, 0 GB and
            // 0 bytes.
            value = LunUtility.getPropertyValue( _objectLun, "Capacity" );
            if( null!= value ) {
                iBlocks = value.getAsUInt64( );
            }
            strGBTest = (double)iBlocks * iSEC;
            iBytes = ( long )( (double)iBlocks * 512.0 );

            String strOutput = _rscMgr.getString( "LUNPROPERTY_GENERALPAGE_STR_CAPACITY_BYTES" );
            MessageFormat mf = new MessageFormat( strOutput );
            Object arrargs[] = { df.format( strGBTest ), nf.format( iBytes ) };
            strOutput = mf.format( arrargs );

            jLabelUserCapacity.setText( strOutput );
            jLabelUserBlocks.setText( String.valueOf( iBlocks ) );

            //Stripe Count
            long iStripeCount = _getStripeCount();
            // _getStripeCount returns 0 both when the count cannot be worked out and on error, so
            // 0 is shown as N/A rather than as a number.
            if ( iStripeCount == 0 ) {
                jLabelStripeSize.setText( _rscMgr.getString( "LUNPROPERTY_STR_NA" ) );
            } else {
                jLabelStripeSize.setText( String.valueOf( iStripeCount ) );
            }

            //Check for Ownership Controls.  The LUN could be Private in which case set accordingly.
            boolean bPublic = true;
            value = LunUtility.getPropertyValue( _objectLun, "IsPublic" );
            if( null!= value ) {
                //Read the value and store it here
                bPublic = value.getAsBool(  );
            }

            //Check for Auto-Assigning
            boolean bSupp = true;
            value = LunUtility.getPropertyValue( _objectLun, "IsAutoAssignSupported" );
            if( null!= value ) {
                bSupp = value.getAsBool(  );
            }
            if( false == bSupp || false == bPublic ) {
                jCheckAutoAssignment.setEnabled( false );
            } else {
                jCheckAutoAssignment.setEnabled( true );
            }

            //Check for Default Owner
            bSupp = true;
            value = LunUtility.getPropertyValue( _objectLun, "IsDefaultOwnerSupported" );
            if( null!= value ) {
                bSupp = value.getAsBool(  );
            }
            if( false == bSupp || false == bPublic ) {
                jRadioButtonSPA.setEnabled( false );
                jRadioButtonSPB.setEnabled( false );
            } else {
                jRadioButtonSPA.setEnabled( true );
                jRadioButtonSPB.setEnabled( true );
            }

            // -1 stands for "not read". Any value other than 1 (SP A) or 2 (SP B) is shown as
            // unknown.
            int iOwner = -1;
            value = LunUtility.getPropertyValue( _objectLun, "CurrentOwner" );
            if( null!= value ) {
                iOwner = value.getAsInt(  );
            }

            if( iOwner == 1 ) {
                jLabelCurrentOwner.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA" ) );
            } else if( iOwner == 2 ) {
                jLabelCurrentOwner.setText( _rscMgr.getString( "LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB" ) );
            } else {
                jLabelCurrentOwner.setText( _rscMgr.getString( "LUNPROPERTY_STR_UNKNOWN" ) );
            }

            //Get the alignment offset
            if( true == _bAlignmentOffsetSupported ) {
                String stroffset = "";
                value = LunUtility.getPropertyValue( _objectLun, "BindAlignOffset" );
                if( null!= value ) {
                    stroffset = String.valueOf( value.getAsUInt(  ) );
                }
                this.jLabelAlignmentOffset.setText( stroffset );
            }

            boolean DsaVisibility = false;
            // Unlike the other reads, this goes straight to the object rather than through
            // LunUtility, so a failure here jumps to the outer catch before _bInitialized and
            // _bProcessListener are set.
            value = _objectLun.getPropertyByName( "IsDsaSupported" ).getValue( );
            if( true == value.getAsBool( ) ) {
                DsaVisibility = true;
            } else {
                DsaVisibility = false;
            }

            _showHideEnginMode( this._engineeringMode, DsaVisibility );

            this._bInitialized = true;  //Now the dialog is initialized
            this._bProcessListener = true;    //Allow the listener to start taking in actions to process
            // This runs after listening is turned back on, which is fine because setEnabled and
            // setEditable fire no action events. On Piranha or Bigfoot subsystems the priorities
            // and auto-assign are locked. The SP radios are locked only on the single-SP variants.
            if ( false == _subsystemTypeCanChangeLUNSettings() ) {

              if ( !_objParent._bisMCRActivated ) {
                //Now set certain fields to gray out for Piranha / Bigfoot since we will not allow modification.
                this.jComboRebuiltPriority.setEnabled( false );
                this.jComboRebuiltPriority.setEditable( false );
                this.jComboVerifyPriority.setEnabled( false );
                this.jComboVerifyPriority.setEditable( false );
              }
                this.jCheckAutoAssignment.setEnabled( false );
                if( this._isSingleSPPiranha || this._isSingleSPBigfoot ) {
                    this.jRadioButtonSPA.setEnabled( false );
                    this.jRadioButtonSPB.setEnabled( false );
                }
            }

            // This must come after the lock-down above: on Bigfoot it turns the verify priority
            // combo back on while the rebuild priority stays locked.
            if ( true == this._isBigfoot ) {
                this.jComboVerifyPriority.setEnabled( true );
                this.jComboVerifyPriority.setEditable( true );
            }
        } catch( Exception e ) {
             JNfxLog.ERROR( "Exception occurred", "LunPropertiesGeneralPage::populateControsl()" );
        }
    }

    /**
     * Reads each setting from the LUN and sets the edited value and its baseline together, so
     * right after a refresh nothing counts as modified. A setting that is unsupported or missing
     * keeps whatever values the fields already held.
     */
    private void _refreshData( ) throws NaviAPIException {
        //Read the data

        /*
            *   Get Lun Name first, all works in memory
            *
            */
        INaviValue value = LunUtility.getPropertyValue( _objectLun, "Name" );
        if( null!= value ) {
            this._strLunName = value.getAsString( );

            //Set this to 'refresh' the current state
            this._strCurrentLunName = this._strLunName;
        }

        /*
         *   Get Default Owner.
         *
         */
        boolean defowner = true;
        // The value is read only when the LUN reports the feature as supported. The same pattern
        // applies to every block below.
        value = LunUtility.getPropertyValue( _objectLun, "IsDefaultOwnerSupported" );
        if( null!= value ) {
            defowner = value.getAsBool( );
            if( true == defowner ) {
                //Get default owner
                value = LunUtility.getPropertyValue( _objectLun, "DefaultOwner" );
                if( null!= value ) {
                    this._iDefaultOwner = value.getAsInt( );

                    //Set this to 'refresh' the current state
                    this._iCurrentDefaultOwner = this._iDefaultOwner;
                }
            }
        }

        /*
             *   Get the Rebuild Priority
             *
             */
        value = LunUtility.getPropertyValue( _objectLun, "IsRebuildTimeSupported" );

        if( null!= value ) {
            boolean val = value.getAsBool(  );
            if( true == val ) {
                value = LunUtility.getPropertyValue( _objectLun, "RebuildTime" );
                if( null!= value ) {
                    // The time from the LUN is turned into the priority string that the combo
                    // items use, so setSelectedItem can match it later.
                    this._strRebuildPriority = LunUtility.getPriorityfromTime( value.getAsInt( ) );

                    //Set this to 'refresh' the current state
                    this._strCurrentRebuildPriority = this._strRebuildPriority;
                }
            }
        }

        /*
         *   Get the Verify Priority
         *
         */
        value = LunUtility.getPropertyValue( _objectLun, "IsVerifyTimeSupported" );

        if( null!= value ) {
            boolean val = value.getAsBool(  );
            if( true == val ) {
                value = LunUtility.getPropertyValue( _objectLun, "MaximumVerifyTimeInHours" );
                if( null!= value ) {
                    this._strVerifyPriority = LunUtility.getPriorityfromTime( value.getAsInt( ) );

                    //Set this to 'refresh' the current state
                    this._strCurrentVerifyPriority = this._strVerifyPriority;
                }
            }
        }

        /*
             *
             *   Get Auto-Assign Info
             *
             */
        boolean autoassign = false;
        value = LunUtility.getPropertyValue( _objectLun, "IsAutoAssignSupported" );
        if( null!= value ) {
            autoassign = value.getAsBool( );
            if( true == autoassign ) {
                //Get auto-assign value
                value = LunUtility.getPropertyValue( _objectLun, "IsAutoAssignEnabled" );
                if( null!= value ) {
                    this._bAutoAssign = value.getAsBool( );

                    //Set this to 'refresh' the current state
                    this._bCurrentAutoAssign = this._bAutoAssign;
                }
            }
        }

        /*
             *
             *   Get Minimal Latency Info
             *
             */
        boolean minimallatency = false;
        value = LunUtility.getPropertyValue( _objectLun, "IsNMinusOneGoSupported" );
        if( null!= value ) {
            minimallatency = value.getAsBool( );
            if( true == minimallatency ) {
                //Get minimal latency value
                value = LunUtility.getPropertyValue( _objectLun, "IsNMinusOneGoEnabled" );
                if( null!= value ) {
                    this._bMinimalLatency = value.getAsBool( );

                    //Set this to 'refresh' the current state
                    this._bCurrentMinimalLatency = this._bMinimalLatency;
                }
            }
        }

        /*
             *
             *   Get DSA Info
             *
             */
        boolean dismissadapativite = false;
        value = LunUtility.getPropertyValue( _objectLun, "IsDsaSupported" );
        if( null!= value ) {
            dismissadapativite = value.getAsBool( );
            if( true == dismissadapativite ) {
                //Get DSA value
                value = LunUtility.getPropertyValue( _objectLun, "IsDsaEnabled" );
                if( null!= value ) {
                    this._bDsa = value.getAsBool( );

                    //Set this to 'refresh' the current state
                    this._bCurrentDsa = this._bDsa;
                }
            }
        }
    }

    /**
     * Copies in one direction only. false pushes the fields into the controls, true pulls the
     * controls back into the fields. buildConfirmationString relies on the true direction before
     * it compares anything.
     */
    private void _updateData( boolean bFromUIToData ) {

        if( false == bFromUIToData ) {
            //Set the proper values from the data to their related controls
            jTextLunName.setText( this._strLunName );

            //Default owner: 1 = SP A, 2 = SP B
            int iOwner = this._iDefaultOwner;
            switch ( iOwner ) {
                case 1:
                    this.jRadioButtonSPA.setSelected( true );
                    this.jRadioButtonSPB.setSelected( false );
                    break;
                case 2:
                    this.jRadioButtonSPA.setSelected( false );
                    this.jRadioButtonSPB.setSelected( true );
                    break;
                // Any owner other than 1 or 2 leaves the radio buttons as they were, including the
                // 0 default when DefaultOwner was never read.
                default:
                    break;
            }

            if( !_objParent._bisMCRActivated )
            {
                this.jComboRebuiltPriority.setSelectedItem( this._strRebuildPriority );
                this.jComboVerifyPriority.setSelectedItem( this._strVerifyPriority );
            }

            this.jCheckAutoAssignment.setSelected( this._bAutoAssign );
            this.jCheckMinimalLatency.setSelected( this._bMinimalLatency );
            this.jCheckDSA.setSelected( this._bDsa );
        } else {
            //Set the proper values to the data from their related controls
            this._strLunName = jTextLunName.getText( ).trim( ); //Trim any spaces

            if( !_objParent._bisMCRActivated )
            {
                this._strRebuildPriority = ( String )this.jComboRebuiltPriority.getSelectedItem( );
                this._strVerifyPriority= ( String )this.jComboVerifyPriority.getSelectedItem( );
            }

            // If neither radio is selected, _iDefaultOwner keeps its previous value instead of
            // being reset.
            if( true == this.jRadioButtonSPA.isSelected( ) ) {
                this._iDefaultOwner = 1;
            } else if( true == this.jRadioButtonSPB.isSelected( ) ) {
                this._iDefaultOwner = 2;
            }

            this._bAutoAssign = this.jCheckAutoAssignment.isSelected( );
            this._bDsa  = this.jCheckDSA.isSelected( );
            this._bMinimalLatency = this.jCheckMinimalLatency.isSelected( );
        }
    }

    /**
     * Shows the DSA and minimal latency checkboxes only in engineering mode when DSA is supported,
     * and the stripe count only in engineering mode.
     * @param bShow - boolean to indicate to show or not
     * @param bDSA - boolean to indicate if it should show dsa controls or not
     */
    private void _showHideEnginMode( boolean bShow, boolean bDSA ) {

        //First hide the checkboxes
        this.jCheckDSA.setVisible( false );
        this.jCheckMinimalLatency.setVisible( false );

        if ( bDSA ) {
            this.jCheckDSA.setVisible( bShow );
            this.jCheckMinimalLatency.setVisible( bShow );
        }

        // The stripe count panel depends only on engineering mode, not on DSA support.
        this.jPanelStripeSz.setVisible( bShow );
    }

    /**
     * This method is responsible for finding the stripe count per the engineering mode requirements.
     * @return long - data to use for stripe count. Will use 0 as a flag to show as "N/A".
     */
    private long _getStripeCount() {
        long iStripeCount   = 0;
        long iParityDisks   = -1;
        int  iRaidType      = -1;
        int  iNumberOfDisk  = -1;

        try {

            //Now check to see which CIMOM version and subsystem we're running.
            if ( true == this._versionManager.IsCimomAtLeastVersion( _objectLun, "6.8.0" ) &&
                 true == JEV_Subsystem.IsChameleonOrBeyond( this._objectSubsystem )) {

                // Newer CIMOM versions on Chameleon-or-later subsystems report the count directly.
                // A missing property throws here, so the catch below returns 0.
                iStripeCount = LunUtility.getPropertyValue( this._objectLun, "StripeCount" ).getAsUInt64( );

            } else {

                iNumberOfDisk = LunUtility.getPropertyValue( this._objectLun, "NumberOfDisks" ).getAsInt( );

                iRaidType = LunUtility.getPropertyValue( this._objectLun, "RAIDType" ).getAsInt( );
                // RAID types not listed here leave iParityDisks at -1, so no count is computed and
                // the caller shows N/A.
                switch ( iRaidType ) {
                    case 1:
                        //1 disk used for parity
                        iParityDisks = 1;
                        break;
                    case 4:
                        //no disk used for parity
                        iParityDisks = 0;
                        break;
                    case 5:
                        //1 disk used for parity for RAID 3 on NT
                        if ( LunUtility.getPropertyValue( this._objectSubsystem, "IsRaid3OnNTSupported" ).getAsBool( ) ) {
                            iParityDisks = 1;
                        }
                        break;
                    case 7:
                        //half of the drives are used for parity in the striped mirror.
                        iParityDisks = iNumberOfDisk / 2;
                        break;
                    default:
                        break;
                }

                if ( iParityDisks > -1 ) {
                    long iElementSize = LunUtility.getPropertyValue( this._objectLun, "ElementSize" ).getAsUInt( );
                    long iCapacity = LunUtility.getPropertyValue( this._objectLun, "Capacity" ).getAsUInt64( );
                    // Stripe count is capacity in blocks divided by the element size times the
                    // data disks, using integer division. For example, 1000000 blocks, element
                    // size 128 and 5 disks with 1 parity disk give 1000000 / (128 × 4) = 1953.
                    iStripeCount = iCapacity / (iElementSize * (iNumberOfDisk - iParityDisks));
                }
            }
        } catch( Exception ex ) {
            JNfxLog.ERROR( "Exception caught: " + ex.getMessage( ), "LunPropertiesGeneralPage::_getStripeCount()" );
        }

        return iStripeCount;
    }

    /**
     * This method checks if the subsystem is of a type where we can change the LUN settings
     * @return boolean - true if we can change LUN settings
     */
    private boolean _subsystemTypeCanChangeLUNSettings() {

        // Only the Piranha and Bigfoot flags matter here. The single-SP flags are checked
        // separately, when the radios are locked.
        if ( ( false == this._isPiranha ) &&
             ( false == this._isBigfoot ) ) {
            return true;
        }

        return false;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Private Class
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    private class TextKeyAdapter extends KeyAdapter
    {
        @Override
        public void keyReleased(KeyEvent e)
        {
            //Mark the page as modified when the Lun Name is edited
            if( true == _bProcessListener ) {
                if( e.getSource( ) == jTextLunName ) {
                    _objParent.setModifiedFlag( true );
                    _bIsPageDirty = true;
                }
            }
        }
    }

    private class GeneralActionListener implements ActionListener
    {

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // Only the listed controls count as user edits. All events are ignored while
            // _bProcessListener is false.
            if( true == _bProcessListener ) {
                if( e.getSource( ) == jCheckAutoAssignment || e.getSource( ) == jCheckMinimalLatency || e.getSource( ) == jCheckDSA || e.getSource( ) == jRadioButtonSPA || e.getSource( ) == jRadioButtonSPB || e.getSource( ) == jComboVerifyPriority || e.getSource( ) == jComboRebuiltPriority ) {
                    //Set the modified flag
                    _bIsPageDirty = true;
                    _objParent.setModifiedFlag( true );
                }
            }
        }
    }
}

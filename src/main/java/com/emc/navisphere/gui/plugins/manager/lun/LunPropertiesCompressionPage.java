/*
 * Shows and edits the compression settings of one LUN as a page of a tabbed Swing dialog.
 * setObjects stores the LUN, feature, session and pool wrappers and records whether the LUN is a
 * pool LUN and whether it is thin. onSetActive and refreshCompression then rebuild the controls
 * from those wrappers in _populatePage. Cancel, pause, resume and refresh work in
 * FxCoreSwingWorker background tasks; each polls the array through _pollAndRefresh and repopulates
 * the page in done(). Checkbox and rate edits are only recorded in _hasPageBeenModified, and the
 * owning dialog commits them through isChangeValid, buildConfirmationString and applyChanges.
 * Listeners get turn-on, turn-off and session-detected events, and dedup page events lock the
 * checkbox.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.compression.CompressionHelper;
import com.emc.navisphere.gui.plugins.compression.EnableCompressionDialog;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Listens to its own buttons, checkbox and rate combo through actionPerformed, and listens to the
 * dedup page so that compression and dedup are not both switched on from the checkbox.
 */
public class LunPropertiesCompressionPage extends JPanel
                                          implements ActionListener,
                                                     LunPropertiesDedupPageModelListener
{
    //Variables to hold actual reference to navi objects
    private INaviObject _objectLUN = null;

    //Thin wrappers to access the objects
    private JEV_SPSubsystem _wSubsystem = null;
    /**
     * LUN wrapper built in setObjects; the code casts it to JEV_MLU only on paths guarded by
     * _isPoolLUN, for consumed size and compression savings.
     */
    private JEV_LU _wLU = null;
    /**
     * Feature wrapper that setObjects requires (a null one closes the dialog); its paused flag
     * gates nearly every control and background action on this page.
     */
    private JNavi_LUNCompressionFeature _wCompressionFeature = null;
    /**
     * First session passed to setObjects; _pollAndRefresh may replace it or set it to null. Code
     * that reads it checks for null first, except the pause and resume paths, which are only
     * reachable from buttons enabled while a session exists.
     */
    private JNavi_LUNCompressionSession _wCompressionSession = null;
    /**
     * Supplies the rate combo model, rate string to number conversion, custom rule warning text
     * and threshold override handling used across populate, confirm and apply.
     */
    private CompressionHelper _compressionHelper = null;
    /**
     * Pool named as the destination for a non-pool LUN's session; _pollAndRefresh sets it to null
     * for pool LUNs, so it is shown only in the non-pool layout.
     */
    private JNaviProvision_ThinPool _wDestinationPool = null;

    //Logger Manager
    private IFxCoreLogger _logger = null;

    //UI Components
    private JPanel _jPanelMain = new JPanel( new BorderLayout( 5, 5 ) );
    /**
     * Nested BorderLayout panels, each with 5 pixel gaps, built in onInit; the turn-on row sits at
     * the top, the properties and capacity frames fill the centre, and the refresh button sits at
     * the bottom.
     */
    private JPanel _jPanelCompressionMain = new JPanel( new BorderLayout( 5, 5 ) );

    /**
     * Holds the feature status row on top and _jPanelTurnOn below it.
     */
    private JPanel _jPanelCompressionTurnOn = new JPanel( new BorderLayout( 5, 5 ) );
    /**
     * Emptied and refilled on each populate with exactly one of the checkbox, the turn-on button
     * or the cancel button.
     */
    private JPanel _jPanelTurnOn = new JPanel( new BorderLayout( 5, 5 ) );

    /**
     * Stacks the titled properties frame above the titled capacity frame.
     */
    private JPanel _jPanelCompressionTurnOnOverall = new JPanel( new BorderLayout( 5, 5 ) );
    private JPanel _jPanelCompressionProperties = new JPanel( new BorderLayout( 5, 5 ) );

    /**
     * Titled capacity frame: labels in the west grid, values in the centre grid, row for row.
     */
    private JPanel _jPanelCompressionLunCapacity = new JPanel( new BorderLayout( 5, 5 ) );
    /**
     * Two rows, user capacity then consumed capacity, matching the two value labels added to the
     * centre grid in the same order.
     */
    private JPanel _jPanelCompressionLunCapacityWest = new JPanel( new GridLayout( 2, 1, 10, 10 ) );
    private JPanel _jPanelCompressionLunCapacityCenter = new JPanel( new GridLayout( 2, 1, 10, 10 ) );

    /**
     * Caption and text of the feature status, filled from getStatusAsString on each populate.
     */
    private JLabel _jLabelCompressionFeatureStatusLbl = new JLabel();
    private JLabel _jLabelCompressionFeatureStatus = new JLabel();

    /**
     * Used for pool LUNs; its selection against _isCompressionOn is what isChangeValid,
     * buildConfirmationString and applyChanges read as the requested turn-on or turn-off.
     */
    private JCheckBox _jCheckBoxTurnOnCompression = new JCheckBox();
    /**
     * Used for non-pool LUNs that are not compressed; it opens a separate dialog right away
     * instead of marking the page modified.
     */
    private JButton _jButtonTurnOnCompression = new JButton();
    /**
     * Shown in place of the turn-on button for a compressed non-pool LUN; it stops the session at
     * once after a confirmation.
     */
    private JButton _jButtonCancelCompression = new JButton();
    /**
     * Pause and resume are enabled by the state table in _populatePage, using the session state,
     * the operation, the LUN kind and the release flag.
     */
    private JButton _jButtonPauseCompression = new JButton();
    private JButton _jButtonResumeCompression = new JButton();
    /**
     * Enabled at init and again at the end of each populate.
     */
    private JButton _jButtonRefreshCompression = new JButton();

    /**
     * State line and wrapping details text for the current session; both are blanked when no
     * session exists.
     */
    private JLabel _jLabelStateLbl = new JLabel();
    private JLabel _jLabelState = new JLabel();
    private JLabel _jLabelDetailsLbl = new JLabel();
    private JTextArea _jTextAreaDetails = new JTextArea();
    /**
     * Rate caption and combo; the combo's model is replaced with a fresh helper-built model on
     * each populate.
     */
    private JLabel _jLabelRateLbl = new JLabel();
    private JComboBox _jComboBoxRate = new JComboBox();

    /**
     * For pool LUNs this caption and value are hidden; for other LUNs they show the destination
     * pool name.
     */
    private JLabel _jLabelMigrationDestinationPoolLbl = new JLabel();
    private JLabel _jLabelMigrationDestinationPool = new JLabel();
    /**
     * User capacity and consumed capacity captions and values, formatted with two decimals by
     * JNfxConversions.formatCapacity.
     */
    private JLabel _jLabelUserCapLbl = new JLabel();
    private JLabel _jLabelUserCap = new JLabel();
    private JLabel _jLabelConsumedCapLbl = new JLabel();
    private JLabel _jLabelConsumedCap = new JLabel();

    /**
     * Created in onInit only when _isAtLeastRel32Dorado is true and left null otherwise, so every
     * use has to be guarded by that same flag, as _populatePage does.
     */
    private FxLabel _compressionSavingsLbl = null;
    private FxLabel _compressionSavings = null;
    
    //Resource Manager
    private JNfxResourceManager _rscMgr = null;

    //pointer to the tabbed dialog this class is a page of
    private JNfxTabbedDialog _parentDiag = null;

    //String containing an error message to be displayed to the user
    private String _errorMsg = null;

    //boolean flags used to track object type and user's selections
    private boolean _isPoolLUN = false;
    /**
     * Set in setObjects only while classifying a pool LUN; a thick LUN before the Dorado release
     * gets pause-only handling and a refusal from pauseCompression.
     */
    private boolean _isThinLUN = false;
    /**
     * Pending user edit flag, read by the dialog through hasPageBeenModified; _populatePage clears
     * it at its end and isChangeValid sets it to match its own result.
     */
    private boolean _hasPageBeenModified = false;
    /**
     * Last IsCompressed value read from the array; populate, the pause and resume workers and
     * isChangeValid refresh it, and the turn-on and turn-off checks compare the checkbox against
     * it.
     */
    private boolean _isCompressionOn = false;
    /**
     * Passed to the constructor and fixed for the page's life; it adds the savings row, changes
     * the pause rules for thick LUNs and changes the turn-off warnings.
     */
    private boolean _isAtLeastRel32Dorado = false;

    //Values for which property names to use for each object when refreshing the object
    private String [] _featureProps = {"IsFeaturePaused"};

    //only ask for the properties we want/need from this object
    private String [] _sessionProps = {"DestinationPoolID", 
                                       "Operation",
                                       "CompressionState",
                                       "ReasonCode",
                                       "PercentComplete",
                                       "CompressionRate",
                                       "IsSystemPausedOverridden",
                                       "DecompressedSize",
                                       "OriginalLUNType"};

    //only ask for the properties we want/need from this object
    private String [] _lunProps = {"IsCompressed",
                                   "Capacity",
                                   "ConsumedSize",
                                   "CompressionSavings",
                                   "Name"};

    /**
     * Pool properties requested when looking up the pool that holds this LUN, by name and by ID.
     */
    private String [] _poolProps = {"ThinPoolID",
                                    "niceName"};
    
    /**
     * True while the dedup page reports dedup turned on; it keeps the checkbox and the cancel
     * button disabled across repopulates.
     */
    private boolean _isDedupChecked = false;

    /**
     * Notified in registration order, in the same thread that calls notifyListeners.
     */
    private List<LunPropertiesCompressionPageListener> _listeners =
                    new ArrayList<LunPropertiesCompressionPageListener>();
    /*****************************************************************/
    /*****************************************************************/
    /*****************************************************************/

    public LunPropertiesCompressionPage( JNfxTabbedDialog parent, boolean isAtLeastRel32Dorado )
    {
        // Kept so that errors can close the whole dialog and user edits can raise the dialog's
        // modified flag.
        _parentDiag = parent;

        //Get ahold of logger manager
        FxCoreLogManager.getInstance();
        // getInstance is called first so that the log manager exists before a class-named logger
        // is asked for.
        _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );

        //Get ahold of Resource Manager
        _rscMgr = new JNfxResourceManager( "LunProperties" );
        
        // One helper per page, shared by all actions and by the apply path.
        _compressionHelper = new CompressionHelper();

        // Has to be set before onInit runs, because onInit reads it to size the rate grids and to
        // create the savings labels.
        _isAtLeastRel32Dorado = isAtLeastRel32Dorado;
        //Init the UI
        onInit();
    }

    /**
     * No duplicate check: a listener added twice is called twice for each event.
     */
    public void addListener( LunPropertiesCompressionPageListener listener )
    {
        _listeners.add( listener );
    }

    /**
     * Delivers each event to every listener in list order; a listener that throws stops delivery
     * to the ones after it.
     */
    private void notifyListeners( LunPropertiesCompressionPageEvent event )
    {
        Iterator iterator = _listeners.iterator();
        LunPropertiesCompressionPageListener listener = null;
        while( iterator.hasNext() )
        {
            listener = (LunPropertiesCompressionPageListener) iterator.next();
            listener.stateChange( event );
        }
    }
    /*****************************************************************/
    /*****************************************************************/
    /*****************************************************************/

    protected void onInit()
    {
        // Zero-width line border for the outer panel; a null colour is allowed here because
        // nothing is drawn at width 0.
        Border thinBorder = BorderFactory.createLineBorder( null, 0 );
        // Etched titled frame around the properties area; the inner empty border has a negative
        // top inset of 5, which pulls the content up into the space below the title.
        Border propertiesBorder = BorderFactory.createCompoundBorder( new TitledBorder( 
                                        BorderFactory.createEtchedBorder(
                                                        Color.white,
                                                        new Color( 148, 145, 140 ) ),
                                        _rscMgr.getString( "COMPRESSION_TAB_BORDER_PROPERTIES" ) ),
                                        BorderFactory.createEmptyBorder( -5, 0, 0, 0 ) );
        // Same construction as the properties frame, with the capacity title.
        Border capacityBorder = BorderFactory.createCompoundBorder( new TitledBorder( 
                                        BorderFactory.createEtchedBorder(
                                                        Color.white,
                                                        new Color( 148, 145, 140 ) ),
                                        _rscMgr.getString( "COMPRESSION_TAB_BORDER_CAPACITY" ) ),
                                        BorderFactory.createEmptyBorder( -5, 0, 0, 0 ) );

        this.setLayout( new BorderLayout() );
        _jPanelMain.setBorder( thinBorder );
        _jPanelCompressionProperties.setBorder( propertiesBorder );
        _jPanelCompressionLunCapacity.setBorder( capacityBorder );

        // Mnemonics take the first character of a resource string, so each LUNPROPERTY_MNEMONIC_*
        // entry must be non-empty or charAt(0) throws.
        _jLabelCompressionFeatureStatusLbl.setText ( _rscMgr.getString( "COMPRESSION_TAB_LABEL_COMPRESSION_FEATURE_STATUS" ) );
        _jCheckBoxTurnOnCompression.setText( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_TURN_ON" ) );
        _jCheckBoxTurnOnCompression.setMnemonic( _rscMgr.getString( "LUNPROPERTY_MNEMONIC_T" ).charAt( 0 ) );
        // The button shares the checkbox's text and mnemonic; the two never clash because
        // _populatePage puts only one of them on the page.
        _jButtonTurnOnCompression.setText ( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_TURN_ON" ) );
        _jButtonTurnOnCompression.setMnemonic( _rscMgr.getString( "LUNPROPERTY_MNEMONIC_T" ).charAt( 0 ) );
        // The cancel button gets no mnemonic, unlike the other action buttons.
        _jButtonCancelCompression.setText( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_CANCEL" ) );

        _jLabelStateLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_STATE" ) );
        _jLabelDetailsLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_DETAILS" ) );
        _jLabelRateLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_RATE" ) );
        _jLabelMigrationDestinationPoolLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_DESTINATION_POOL" ) );
        _jLabelUserCapLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_USER_CAPACITY" ) );
        _jLabelConsumedCapLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_CONSUMED_CAPACITY" ) );
        _jButtonPauseCompression.setText( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_PAUSE" ) );
        _jButtonPauseCompression.setMnemonic( _rscMgr.getString( "LUNPROPERTY_MNEMONIC_P" ).charAt( 0 ) );
        _jButtonResumeCompression.setText( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_RESUME" ) );
        _jButtonResumeCompression.setMnemonic( _rscMgr.getString( "LUNPROPERTY_MNEMONIC_S" ).charAt( 0 ) );
        _jButtonRefreshCompression.setText( _rscMgr.getString( "COMPRESSION_TAB_BUTTON_REFRESH" ) );
        _jButtonRefreshCompression.setMnemonic( _rscMgr.getString( "LUNPROPERTY_MNEMONIC_R" ).charAt( 0 ) );

        // Read-only, transparent, borderless and word-wrapped, so the text area looks like a
        // multi-line label for long reason text.
        _jTextAreaDetails.setEditable( false );
        _jTextAreaDetails.setOpaque( false );
        _jTextAreaDetails.setLineWrap( true );
        _jTextAreaDetails.setWrapStyleWord( true );
        _jTextAreaDetails.setFont( this.getFont());
        _jTextAreaDetails.setBorder( BorderFactory.createEmptyBorder() );
        
        // Only the NORTH slot of the page is used, so the content keeps its preferred height at
        // the top instead of stretching with the dialog.
        this.add( _jPanelMain, BorderLayout.NORTH );
        _jPanelMain.add( _jPanelCompressionMain, BorderLayout.NORTH );
        _jPanelCompressionMain.add( _jPanelCompressionTurnOn, BorderLayout.NORTH );

        // Feature status caption in the west and its value in the centre, above the turn-on
        // control row.
        JPanel tempPanel = new JPanel( new BorderLayout( 5, 5 ) );
        _jPanelCompressionTurnOn.add( tempPanel, BorderLayout.NORTH );
        tempPanel.add( _jLabelCompressionFeatureStatusLbl, BorderLayout.WEST );
        tempPanel.add( _jLabelCompressionFeatureStatus, BorderLayout.CENTER );
        // Controls are added to this row later by _populatePage, not here.
        _jPanelCompressionTurnOn.add( _jPanelTurnOn, BorderLayout.SOUTH );

        _jPanelCompressionMain.add( _jPanelCompressionTurnOnOverall, BorderLayout.CENTER );
        _jPanelCompressionTurnOnOverall.add( _jPanelCompressionProperties, BorderLayout.NORTH );
        
        // Inside the properties frame, the state block sits above the rate block and the pause and
        // resume buttons sit to the east.
        JPanel tempPanel2 = new JPanel( new BorderLayout( 5, 5 ) );
        _jPanelCompressionProperties.add( tempPanel2, BorderLayout.CENTER );
        JPanel tempPanel3State = new JPanel( new BorderLayout(  5, 5 ) );
        JPanel tempPanelStateLabels = new JPanel( new BorderLayout( 5, 5 ) );
        JPanel tempPanelStateValues = new JPanel( new BorderLayout( 5, 5 ) );
        tempPanel2.add( tempPanel3State, BorderLayout.NORTH );
        tempPanel3State.add( tempPanelStateLabels, BorderLayout.WEST );
        // Captions are placed NORTH and CENTER and aligned to the top, so each caption lines up
        // with the first line of its value even when the details text wraps over several lines.
        tempPanelStateLabels.add( _jLabelStateLbl, BorderLayout.NORTH );
        tempPanelStateLabels.add( _jLabelDetailsLbl, BorderLayout.CENTER );
        _jLabelStateLbl.setVerticalAlignment(SwingConstants.TOP);
        _jLabelDetailsLbl.setVerticalAlignment(SwingConstants.TOP);
        tempPanel3State.add( tempPanelStateValues, BorderLayout.CENTER );
        tempPanelStateValues.add( _jLabelState, BorderLayout.NORTH );
        tempPanelStateValues.add( _jTextAreaDetails, BorderLayout.CENTER );

        // Labels and values use matching grids; with the Dorado flag the grids get three rows
        // instead of two, to hold the savings row between rate and destination pool.
        JPanel tempPanel3Rate = new JPanel( new BorderLayout(  5, 5 ) );
        JPanel tempPanelRateLabels = new JPanel( new GridLayout( 2, 2, 5, 5 ) );
        JPanel tempPanelRateValues = new JPanel( new GridLayout( 2, 2, 5, 5 ) );
        if (_isAtLeastRel32Dorado)
        {
            tempPanelRateLabels = new JPanel( new GridLayout( 3, 2, 5, 5 ) );
            tempPanelRateValues = new JPanel( new GridLayout( 3, 2, 5, 5 ) );
        }
        // The combo sits inside two nested BorderLayout panels at WEST and NORTH, so it keeps its
        // preferred size instead of filling the whole grid cell.
        JPanel tempPanelRateCombo = new JPanel( new BorderLayout(  5, 5 ) );
        JPanel tempPanelRateComboNorth = new JPanel( new BorderLayout(  5, 5 ) );       
        tempPanel2.add( tempPanel3Rate, BorderLayout.SOUTH );
        tempPanel3Rate.add( tempPanelRateLabels, BorderLayout.WEST );
        // Labels and values are added in the same order (rate, optional savings, destination pool)
        // because each grid fills its cells in add order and the two columns must line up.
        tempPanelRateLabels.add( _jLabelRateLbl );
        if (_isAtLeastRel32Dorado)
        {
            _compressionSavingsLbl = new FxLabel(_rscMgr.getString("COMPRESSION_TAB_COMPRESSIONSAVINGS"));
            tempPanelRateLabels.add(_compressionSavingsLbl);
        }
        tempPanelRateLabels.add( _jLabelMigrationDestinationPoolLbl );
        tempPanel3Rate.add( tempPanelRateValues, BorderLayout.CENTER );
        tempPanelRateValues.add( tempPanelRateCombo );
        if (_isAtLeastRel32Dorado)
        {
            _compressionSavings = new FxLabel("");
            tempPanelRateValues.add(_compressionSavings);
        }
        tempPanelRateValues.add( _jLabelMigrationDestinationPool );
        tempPanelRateCombo.add( tempPanelRateComboNorth, BorderLayout.NORTH );
        tempPanelRateComboNorth.add( _jComboBoxRate, BorderLayout.WEST );

        JPanel tempPanelPauseResume = new JPanel( new BorderLayout( 5, 5 ) );
        // GridLayout ignores the BorderLayout constraints passed to add; the two buttons take the
        // first two of its four cells in add order.
        JPanel tempPanelPauseResumeButtons = new JPanel( new GridLayout( 2, 2, 5, 5 ) );
        _jPanelCompressionProperties.add( tempPanelPauseResume, BorderLayout.EAST );
        tempPanelPauseResume.add( tempPanelPauseResumeButtons, BorderLayout.NORTH );
        tempPanelPauseResumeButtons.add( _jButtonPauseCompression, BorderLayout.NORTH );
        tempPanelPauseResumeButtons.add( _jButtonResumeCompression, BorderLayout.CENTER );

        // The capacity frame fills the centre under the properties frame.
        _jPanelCompressionTurnOnOverall.add( _jPanelCompressionLunCapacity, BorderLayout.CENTER );
        _jPanelCompressionLunCapacity.add( _jPanelCompressionLunCapacityWest, BorderLayout.WEST );
        _jPanelCompressionLunCapacityWest.add( _jLabelUserCapLbl );
        _jPanelCompressionLunCapacityWest.add( _jLabelConsumedCapLbl );
        _jPanelCompressionLunCapacity.add( _jPanelCompressionLunCapacityCenter, BorderLayout.CENTER );
        _jPanelCompressionLunCapacityCenter.add( _jLabelUserCap );
        _jPanelCompressionLunCapacityCenter.add( _jLabelConsumedCap );
        
        // Refresh sits at the bottom of the compression area, below both frames.
        JPanel tempPanelRefresh = new JPanel( new BorderLayout( 5, 5 ) );
        _jPanelCompressionMain.add( tempPanelRefresh, BorderLayout.SOUTH );
        tempPanelRefresh.add( _jButtonRefreshCompression, BorderLayout.WEST );

        // now can hook up listeners
        _jCheckBoxTurnOnCompression.addActionListener( this );
        // Every control reports to actionPerformed, which tells them apart by event source.
        _jButtonTurnOnCompression.addActionListener( this );
        _jButtonCancelCompression.addActionListener( this );
        _jButtonPauseCompression.addActionListener( this );
        _jButtonResumeCompression.addActionListener( this );
        _jComboBoxRate.addActionListener( this );
        _jButtonRefreshCompression.addActionListener( this );

        // Refresh stays usable even before any data is loaded.
        _jButtonRefreshCompression.setEnabled( true );
    }

    /**
     * Rebuilds every control from the cached wrapper values without polling; callers that need
     * fresh data run _pollAndRefresh first. A missing feature or a read error shows an internal
     * error and asks the parent to close, and the rest of the method still runs.
     */
    private void _populatePage()
    {
        boolean isFeaturePaused = false;
        // Taken before the checkbox is reset from the array, so a box the user ticked that the
        // refresh unticks can be noticed further down.
        boolean wasTurnOnChecked = _jCheckBoxTurnOnCompression.isSelected();
        
        // Clears the previous turn-on control; the branches below add the right one back.
        _jPanelTurnOn.removeAll();

        if (_wCompressionFeature != null)
        {
            try
            {
                // A paused feature greys out the turn-on control, state, details, pool and
                // pause/resume controls in the code below.
                isFeaturePaused = _wCompressionFeature.IsFeaturePaused();
                _jLabelCompressionFeatureStatus.setText( _wCompressionFeature.getStatusAsString() );
            }
            catch (Exception e)
            {
                _logger.exception( e );
                JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"),
                        _rscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"));
                _parentDiag.closeWindow();
            }
        }
        else
        {
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"),
                    _rscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION"));
            _parentDiag.closeWindow();
        }
        
        try
        {
            // The compressed flag picks between the turn-on and cancel controls for non-pool LUNs
            // and sets the checkbox for pool LUNs.
            _isCompressionOn = _wLU.IsCompressed();
        }
        catch (Exception e)
        {
            _logger.exception( e );
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"),
                    _rscMgr.getString("LUNPROPERTY_PAGE_TITLE_COMPRESSION") );
            _parentDiag.closeWindow();
        }

        // Pool LUNs get the checkbox, which only records a request that applyChanges carries out
        // later.
        if (_isPoolLUN == true)
        {
            _jPanelTurnOn.add(_jCheckBoxTurnOnCompression, BorderLayout.WEST);
            _jCheckBoxTurnOnCompression.setSelected(_isCompressionOn);
            // Disabled while the feature is paused or while the dedup page has dedup turned on.
            _jCheckBoxTurnOnCompression.setEnabled(!isFeaturePaused && !_isDedupChecked);
            if (isFeaturePaused == true)
            {
                _jCheckBoxTurnOnCompression.setForeground(Color.GRAY);
            }
            else
            {
                _jCheckBoxTurnOnCompression.setForeground(Color.BLACK);
            }
            
            _jLabelMigrationDestinationPoolLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_DETAILS" ) );
            _jLabelMigrationDestinationPoolLbl.setVisible(false);
            _jLabelMigrationDestinationPool.setVisible(false);
            
            // Example: the user ticks the box (wasTurnOnChecked true), then a refresh reads
            // IsCompressed false and unticks it; the two values differ, so the combo is disabled,
            // the flag cleared and TURN_OFF_COMPRESS sent, keeping listeners in step with the box.
            if (wasTurnOnChecked && (wasTurnOnChecked != _jCheckBoxTurnOnCompression.isSelected()))
            {
                if (!_isCompressionOn)
                {
                    _jComboBoxRate.setEnabled(false);
                    _hasPageBeenModified = false;
                }
                else
                {
                    _hasPageBeenModified = true;
                    _parentDiag.setModifiedFlag(true);
                }
                
                notifyListeners(new LunPropertiesCompressionPageEvent(LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.TURN_OFF_COMPRESS));
            }
        }
        else
        {
            // Non-pool LUNs act at once through a button: cancel when compressed, turn-on
            // otherwise.
            if (_isCompressionOn)
            {
                _jPanelTurnOn.add(_jButtonCancelCompression, BorderLayout.WEST );
                // Cancel is locked by dedup as well as by pause; turn-on below checks only pause.
                _jButtonCancelCompression.setEnabled( !isFeaturePaused && !_isDedupChecked);
            }
            else
            {
                _jPanelTurnOn.add( _jButtonTurnOnCompression, BorderLayout.WEST );
                _jButtonTurnOnCompression.setEnabled( !isFeaturePaused );
            }
            
            // Non-pool layout shows the destination pool row that the pool layout hides.
            _jLabelMigrationDestinationPoolLbl.setText( _rscMgr.getString( "COMPRESSION_TAB_LABEL_DESTINATION_POOL" ) );
            
            _jLabelMigrationDestinationPoolLbl.setVisible(true);
            _jLabelMigrationDestinationPool.setVisible(true);
            
            _jLabelMigrationDestinationPoolLbl.setEnabled(!isFeaturePaused);
            _jLabelMigrationDestinationPool.setEnabled(!isFeaturePaused);
        }
        
        if( _wCompressionSession != null )
        {
            // Sent before any session property is read, so listeners learn a session exists even
            // if the reads below fail.
            notifyListeners(new LunPropertiesCompressionPageEvent(LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.DETECT_COMPRESSION_SESSION));
            long operation;
            long compressionState;
            
            try
            {
                operation = _wCompressionSession.Operation();
                compressionState = _wCompressionSession.CompressionState();
            }
            catch(Exception e)
            {
                _logger.exception( e );
                // On a read failure both values fall back to 0. Traced through the checks below: 0
                // is not a progress state, so only the plain state is shown; 0 is a reason-code
                // state, so the reason text is asked for; the pause/resume chain falls through to
                // its final branch.
                operation = 0;
                compressionState = 0;
            }
            
            // states for which the progress is shown next to the state
            if( ( compressionState == 4 ) ||
                ( compressionState == 5 ) ||
                ( compressionState == 3 ) ||
                ( compressionState == 1 ) ||
                ( compressionState == 32 ) )
            {
                try
                {
                    // Progress is formatted first with the percent, and that text becomes the
                    // second argument of the state pattern after the visible state.
                    _jLabelState.setText(MessageFormat.format( _rscMgr.getString("COMPRESSION_TAB_STATE"),
                            _wCompressionSession.UserVisibleState(),
                            MessageFormat.format(_rscMgr.getString("COMPRESSION_TAB_PROGRESS"),
                                    _wCompressionSession.PercentComplete())));
                }
                catch (Exception e)
                {
                    _logger.exception( e );
                    // A failed read leaves the state blank instead of showing stale text.
                    _jLabelState.setText( null );
                }
            }
            else
            {
                try
                {
                    _jLabelState.setText( _wCompressionSession.UserVisibleState() );
                }
                catch (Exception e)
                {
                    _logger.exception( e );
                    _jLabelState.setText( null );
                }
            }
            
            _jLabelStateLbl.setEnabled( !isFeaturePaused );
            _jLabelState.setEnabled( !isFeaturePaused );

            // states for which a reason code is shown in the details
            if( ( compressionState == 9 ) ||
                ( compressionState == 0 ) ||
                ( compressionState == 34 ) ||
                ( compressionState == 7 ) )
            {
                try
                {
                    // For other states the details text is cleared, so an old reason does not stay
                    // on screen.
                    _jTextAreaDetails.setText( _wCompressionSession.getReasonCodeAsString() );
                }
                catch (Exception e)
                {
                    _logger.exception( e );
                    _jTextAreaDetails.setText( null );
                }
            }
            else
            {
                _jTextAreaDetails.setText( null );
            }

            _jLabelDetailsLbl.setEnabled( !isFeaturePaused );
            _jTextAreaDetails.setEnabled( !isFeaturePaused );

            try
            {
                // The helper builds a combo from the session's rate string; only its model is
                // taken, so the displayed combo keeps its listener and place in the layout.
                _jComboBoxRate.setModel( _compressionHelper.PopulateRateComboBox( _wCompressionSession.getRateAsString() ).getModel() );
                _jComboBoxRate.setEnabled( true );
            }
            catch (Exception e)
            {
                _logger.exception( e );
                // If the rate cannot be read, the combo is disabled so no rate change can be made.
                _jComboBoxRate.setEnabled( false );
            }

            // Pool LUNs have the destination row hidden, so its text is only set for other LUNs.
            if( _isPoolLUN == false )
            {
                if (_wDestinationPool != null)
                {
                    try
                    {
                        _jLabelMigrationDestinationPool.setText( _wDestinationPool.niceName() );
                    }
                    catch (Exception e)
                    {
                        _logger.exception( e );
                        _jLabelMigrationDestinationPool.setText( null );
                    }
                }
                else
                {
                    _logger.error("Could not retrieve Pool Name!");
                    _jLabelMigrationDestinationPool.setText( null );
                }
            }

            // First match wins: a paused feature disables both, thick LUNs before Dorado allow
            // pause only, then the session state decides. Example: a thin LUN with the feature
            // running, state 7 and operation 2 (decompression) enables both buttons.
            if( isFeaturePaused == true )
            {
                _jButtonPauseCompression.setEnabled( false );
                _jButtonResumeCompression.setEnabled( false );
            }
            else if( ( _isThinLUN == false  ) &&
                     ( _isAtLeastRel32Dorado == false ) )
            {
                //On thick LUNs before Dorado only Pause is enabled
                _jButtonPauseCompression.setEnabled( true );
                _jButtonResumeCompression.setEnabled( false );
            }
            else if( ( compressionState == 6 ) ||
                     ( compressionState == 35 ) )
            {
                _jButtonPauseCompression.setEnabled( false );
                _jButtonResumeCompression.setEnabled( true );
            }
            else if( compressionState == 7 )
            {
                if( operation == 2 )  // decompression
                {
                    _jButtonPauseCompression.setEnabled( true );
                    _jButtonResumeCompression.setEnabled( true );
                }
                else
                {
                    _jButtonPauseCompression.setEnabled( true );
                    _jButtonResumeCompression.setEnabled( false );
                }
            }
            else
            {
                _jButtonPauseCompression.setEnabled( true );
                _jButtonResumeCompression.setEnabled( false );
            }

            // The savings label exists only with the Dorado flag, and the MLU cast needs a pool
            // LUN, so both conditions are required.
            if( _isAtLeastRel32Dorado && _isPoolLUN)
            {
                String compressionSavings = null;
                long rawCompressionSavings = 0;
                try
                {
                    rawCompressionSavings = ((JEV_MLU)_wLU).CompressionSavings();
                    // A negative raw value means no figure is shown: it is displayed as the NA
                    // string. A read failure leaves the text null, which blanks the label.
                    if (rawCompressionSavings < 0)
                    {
                        compressionSavings = _rscMgr.getString("LUNPROPERTY_STR_NA");
                    }
                    else
                    {
                        // Example: a non-negative raw value is formatted with two decimals through
                        // the same call used for the capacity rows.
                        compressionSavings = JNfxConversions.formatCapacity( rawCompressionSavings, 2, true );
                    }
                }
                catch (Exception e)
                {
                    _logger.exception( e );
                }
                
                _compressionSavings.setText( compressionSavings );
            }
        }
        else
        {
            // Without a session the state and details are blanked and the pause, resume and rate
            // controls are disabled.
            _jLabelStateLbl.setEnabled( !isFeaturePaused );
            _jLabelState.setText( null );
            _jLabelDetailsLbl.setEnabled( !isFeaturePaused );
            _jTextAreaDetails.setText( null );
            _jLabelMigrationDestinationPool.setEnabled( !isFeaturePaused );
            _jLabelMigrationDestinationPool.setText( null );
            _jLabelRateLbl.setEnabled( !isFeaturePaused );
            //still have to populate - don't use real data but don't enable the selection
            _jComboBoxRate.setModel( _compressionHelper.PopulateRateComboBox( null ).getModel());
            _jComboBoxRate.setEnabled( false );

            _jButtonPauseCompression.setEnabled( false );
            _jButtonResumeCompression.setEnabled( false );
        }

        //fill out the capacities
        try
        {
            // User capacity comes from the LUN capacity for both kinds of LUN; only the consumed
            // value differs.
            _jLabelUserCap.setText( JNfxConversions.formatCapacity( _wLU.Capacity(), 2, true ) );
            if( _isPoolLUN == true )
            {
                // Pool LUNs report their consumed size through the MLU wrapper.
                _jLabelConsumedCap.setText( JNfxConversions.formatCapacity( ((JEV_MLU)_wLU).ConsumedSize(), 2, true ) );
            }
            else
            {
                //NOTE:  A thick LUN consumed capacity is always defined to be its full capacity.
                _jLabelConsumedCap.setText( JNfxConversions.formatCapacity( _wLU.Capacity(), 2, true ) );
            }
        }
        catch (Exception e)
        {
            _logger.exception( e );
            _jLabelUserCap.setText( null );
            _jLabelConsumedCap.setText( null );
        }

        // Repaints after controls were swapped in and out of _jPanelTurnOn.
        repaint();
        
        // Populating clears the modified flag, so any edit not yet applied stops counting as a
        // change after a refresh.
        _hasPageBeenModified = false;
        _jButtonRefreshCompression.setEnabled( true );
    }
    /*****************************************************************/
    /*****************************************************************/
    /*****************************************************************/

    public void actionPerformed(ActionEvent e)
    {
        //1. User has changed the state of Turn On checkbox/not
        //2. User has clicked on Turn On button
        //3. User has clicked on Cancel button
        //4. User has changed the Rate Combo's selected item
        //5. User has clicked on Pause or Resume button
        //6. User has clicked on Refresh button

        if( e.getSource() == _jCheckBoxTurnOnCompression )
        {
            // Ticking marks the page and dialog modified and enables the rate choice for the new
            // session.
            if( _jCheckBoxTurnOnCompression.isSelected() == true )
            {
                _jComboBoxRate.setEnabled( true );
                _hasPageBeenModified = true;
                _parentDiag.setModifiedFlag(true);
                
                notifyListeners(new LunPropertiesCompressionPageEvent(LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.TURN_ON_COMPRESS));
            }
            else
            {
                // Unticking a box for a LUN that is not compressed just undoes a pending turn-on;
                // unticking for a compressed LUN is a real turn-off request.
                if( _isCompressionOn == false )
                {
                    _jComboBoxRate.setEnabled( false );
                    _hasPageBeenModified = false;
                }
                else
                {
                    _hasPageBeenModified = true;
                    _parentDiag.setModifiedFlag(true);
                }
                
                notifyListeners(new LunPropertiesCompressionPageEvent(LunPropertiesCompressionPageEvent.LunPropertiesCompressionPageEventType.TURN_OFF_COMPRESS));
            }
        }
        else if( e.getSource() == _jButtonTurnOnCompression )
        {
            //first check rule, if rule was hit, notify user and handle response
            String ruleMessage = _compressionHelper.checkCustomRule(_wLU).toString();
            // 16 is the confirmation box's "yes" answer
            if(ruleMessage.length() == 0 || (ruleMessage.length() > 0 && 
                    16 == JNfxMessageBox
                        .showConfirmationMessage(ruleMessage, 
                        _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_TURN_ON"))))
            {
                // The dialog does the turn-on itself; the page then polls in the background and
                // repopulates.
                launchTurnOnCompressionDialog();
                refreshCompression(true);
            }
        }
        else if( e.getSource() == _jButtonCancelCompression )
        {
            cancelCompression();
        }
        else if( e.getSource() == _jComboBoxRate )
        {
            // Once the page is already modified, rate changes need no further checking.
            if (!_hasPageBeenModified)
            {
                String currentRate = null;

                // The edit counts only when the chosen rate differs from the session's current
                // rate string; with no session, any selection counts as an edit.
                if( _wCompressionSession != null )
                {
                    try
                    {
                        currentRate = _wCompressionSession.getRateAsString();
                    }
                    catch (Exception ex)
                    {
                        _logger.exception( ex );
                        currentRate = null;
                    }

                    if( ((String)_jComboBoxRate.getSelectedItem()).compareTo( currentRate ) != 0 )
                    {
                        _hasPageBeenModified = true;
                        _parentDiag.setModifiedFlag(true);
                    }
                }
                else
                {
                    _hasPageBeenModified = true;
                    _parentDiag.setModifiedFlag(true);
                }
            }
        }
        else if( e.getSource() == _jButtonPauseCompression )
        {
            pauseCompression();
        }
        else if( e.getSource() == _jButtonResumeCompression )
        {
            resumeCompression();
        }
        else if( e.getSource() == _jButtonRefreshCompression)
        {
            refreshCompression(true);
        }
    }

    /**
     * Failures are logged and shown but not rethrown, so the caller's refresh still runs
     * afterwards.
     */
    private void launchTurnOnCompressionDialog()
    {
        try
        {
            EnableCompressionDialog dialog = new EnableCompressionDialog(_wLU);
            dialog.showModalContainer( _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_TURN_ON") );
        }
        catch(Exception e)
        {
            _logger.exception( e );
            // Print out error notification
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION"));
        }
    }

    /**
     * Runs only on a yes answer; the stop call and the poll run in the background, and the result
     * message and repopulate follow in done().
     */
    private void cancelCompression()
    {
        if( JNfxMessageBox.showConfirmationMessage( _rscMgr.getString( "COMPRESSION_TAB_CONFIRM_CANCEL_FLU"),
                _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_CANCEL" ) ) == 16 )
        {
            FxHourGlassService.setWaitCursor( true );
            new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    JNavi_Error navi_error;
                    
                    // Clears the shared error text before this run so a message from an earlier
                    // action is not shown again.
                    _errorMsg = null;
                    
                    // Only non-pool LUNs stop the session here; the pool branch sets an error text
                    // carrying the LUN name instead of calling the array.
                    if( _isPoolLUN == false )
                    {
                        try
                        {
                            // A null result leaves _errorMsg null, which done() reports as
                            // success.
                            navi_error = _wCompressionSession.StopCompressionSession();
                            if( navi_error != null )
                            {
                                if( !navi_error.success() )
                                {
                                    _errorMsg = navi_error.why();
                                }
                                else
                                {
                                    _errorMsg = null;
                                }
                            }
                        }
                        catch( Exception e )
                        {
                            _logger.exception( e );
                            _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                        }
                    }
                    else
                    {
                        _logger.error( "cancel compression button activated for a non-Pool LUN" );
                        try
                        {
                            _errorMsg = MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_ERROR_COMPRESSION_CANCEL" ),
                                    _wLU.Name() );
                        }
                        catch (Exception e)
                        {
                            _logger.exception( e );
                            _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                        }
                    }

                    // Polls in the background so that done() can repopulate from fresh data
                    // without another array call.
                    _pollAndRefresh();
                    
                    return null;
                }

                public void done()
                {
                    // The fallback name is used when the LUN name cannot be read for the success
                    // message.
                    String name = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                    
                    if( _errorMsg != null )
                    {
                        JNfxMessageBox.showErrorMessage( _errorMsg, _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_CANCEL" ) );
                    }
                    else
                    {
                        try
                        {
                            name = _wLU.Name();
                        }
                        catch (Exception e)
                        {
                            _logger.exception( e );
                        }
                        
                        JNfxMessageBox.showMessage(MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_SUCCESS_COMPRESSION_CANCEL" ),
                                name ), 
                                _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_CANCEL" ) );
                    }
                    
                    // Synchronous repopulate, because the poll already ran in doInBackground; the
                    // wait cursor is reset only after the page is rebuilt.
                    refreshCompression(false);
                    FxHourGlassService.setWaitCursor(false);
                }
            }.execute();
        }
    }

    /**
     * Confirms and then pauses the running compression or decompression of the session; thick LUNs
     * before Dorado are refused with a message, with no call to the array.
     */
    private void pauseCompression()
    {
        String confirmationMessage = null;
        String confirmTitle = null;
        String session = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
        final int COMPRESSION = 1;
        final int DECOMPRESSION = 2;
        int operation = 0;
        
        if( ( _isThinLUN == false  ) &&
            ( _isAtLeastRel32Dorado == false ) )
        {
            // The refusal text depends on whether the LUN's class is EV_DLU.
            if ( _wLU.getNaviObject().classIsA( "EV_DLU" ) )
            {
                JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_COMPRESSION_PAUSE_INITIAL_PASS_DLU"),
                                                 _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE") );
            }
            else
            {
                JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_COMPRESSION_PAUSE_INITIAL_PASS_FLU"),
                                                 _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE") );
            }
            
            return;
        }
        
        try
        {
            // The long operation code goes through a string into an int; a value outside int range
            // throws NumberFormatException, which lands in the catch as an internal error.
            operation = Integer.parseInt( String.valueOf( _wCompressionSession.Operation() ) );
            session = _wLU.Name();
        }
        catch( Exception e )
        {
            _logger.exception( e );
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE") );
            return;
        }
        
        // Operation 1 and 2 select the compression or decompression wording; any other code logs
        // an error and stops.
        if( operation == COMPRESSION )
        {
            confirmTitle = _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE");
            confirmationMessage = MessageFormat.format(_rscMgr.getString("COMPRESSION_TAB_CONFIRM_COMPRESSION_PAUSE"),
                                                       session);
        }
        else if( operation == DECOMPRESSION )
        {
            confirmTitle = _rscMgr.getString("COMPRESSION_TAB_TITLE_DECOMPRESSION_PAUSE");
            confirmationMessage = MessageFormat.format(_rscMgr.getString("COMPRESSION_TAB_CONFIRM_DECOMPRESSION_PAUSE"),
                                                       session);
        }
        else
        {
            _logger.error( "invalid operation occurring, cannot initiate pause" );
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE") );
            return;
        }
        
        // Rule text is appended after two newlines, so even an empty rule leaves two trailing line
        // breaks on the confirmation text.
        StringBuilder ruleMessageBuilder = _compressionHelper.checkCustomRule(_wLU);
        ruleMessageBuilder.insert(0, "\n\n");
        confirmationMessage += ruleMessageBuilder.toString();
        
        if( JNfxMessageBox.showConfirmationMessage( confirmationMessage, confirmTitle ) == 16 )
        {
            FxHourGlassService.setWaitCursor( true );
            new FxCoreSwingWorker()
            {

                public Object doInBackground()
                {
                    JNavi_Error navi_error;
                    
                    _errorMsg = null;
                    
                    // Refreshes the paused flag just before acting, so a feature paused after the
                    // prompt is caught.
                    _wCompressionFeature.refreshProperties( _featureProps );
                    
                    try
                    {
                        if( _wCompressionFeature.IsFeaturePaused() == false )
                        {
                            navi_error = _wCompressionSession.PauseCompressionSession();
                            if( navi_error != null )
                            {
                                if( !navi_error.success() )
                                {
                                    _errorMsg = navi_error.why();
                                }
                                else
                                {
                                    _errorMsg = null;
                                }
                            }
                            
                            // Re-reading the compressed flag selects the compression or
                            // decompression wording of the messages below.
                            _isCompressionOn = _wLU.IsCompressed();
                        }
                        else
                        {
                            _logger.error( "Tried to pause compression session when feature is paused" );
                            _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_PAUSE_FEATURE_PAUSED" );
                        }
                    }
                    catch( Exception e )
                    {
                        _logger.exception( e );
                        _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                    }

                    // Result messages are shown here, before the poll, and done() then only
                    // repopulates.
                    if( _errorMsg != null )
                    {
                        if (_isCompressionOn == true)
                        {
                            JNfxMessageBox.showErrorMessage( _errorMsg, _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE" ) );
                        }
                        else
                        {
                            JNfxMessageBox.showErrorMessage( _errorMsg, _rscMgr.getString( "COMPRESSION_TAB_TITLE_DECOMPRESSION_PAUSE" ) );
                        }
                    }
                    else
                    {
                        String name = null;
                        if (_isCompressionOn == true)
                        {
                            try
                            {
                                name = _wLU.Name();
                            }
                            catch (Exception e)
                            {
                                _logger.exception( e );
                                name = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                            }
                        
                            JNfxMessageBox.showMessage(MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_SUCCESS_COMPRESSION_PAUSE" ), name ),
                                                       _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_PAUSE" ) );
                        }
                        else
                        {
                            try
                            {
                                name = _wLU.Name();
                            }
                            catch (Exception e)
                            {
                                _logger.exception( e );
                                name = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                            }
                            
                            JNfxMessageBox.showMessage(MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_SUCCESS_DECOMPRESSION_PAUSE" ), name ),
                                                       _rscMgr.getString( "COMPRESSION_TAB_TITLE_DECOMPRESSION_PAUSE" ) );
                        }
                    }

                    // Polling after the pause makes the repopulate in done() show the new session
                    // state.
                    _pollAndRefresh();
                    
                    return null;
                }

                public void done()
                {
                    refreshCompression(false);
                    FxHourGlassService.setWaitCursor( false );
                }
            }.execute();
        }
    }
    
    /**
     * Confirms and then resumes the session, or overrides a system pause during decompression;
     * values read up front choose the wording and can refuse early.
     */
    private void resumeCompression()
    {
        String confirmationMessage = null;
        String confirmTitle = null;
        
        final int COMPRESSION = 1;
        final int DECOMPRESSION = 2;
        int operation = 0;
        int compressionState = 0;
        boolean isSystemPausedOverridden = false;
        String session = null;
        
        // Any failed read shows an internal error and returns before any prompt.
        try
        {
            operation = Integer.parseInt( String.valueOf( _wCompressionSession.Operation() ) );
            compressionState = Integer.parseInt( String.valueOf( _wCompressionSession.CompressionState() ) );
            isSystemPausedOverridden = _wCompressionSession.IsSystemPausedOverridden();
            session = _wLU.Name();
        }
        catch( Exception e )
        {
            _logger.exception( e );
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_RESUME") );
            return;
        }
        
        if( operation == COMPRESSION )
        {
            confirmTitle = _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_RESUME");
            confirmationMessage = _rscMgr.getString("COMPRESSION_TAB_CONFIRM_COMPRESSION_RESUME");
        }
        else if( operation == DECOMPRESSION )
        {
            confirmTitle = _rscMgr.getString("COMPRESSION_TAB_TITLE_DECOMPRESSION_RESUME");
            // system paused
            if( compressionState == 7 )
            {
                // A system-paused decompression that was already overridden is refused; otherwise
                // the override confirmation text is used.
                if( isSystemPausedOverridden == true )
                {
                    JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_DECOMPRESSION_SYSTEMPAUSE_RESUME_NOOVERRIDE"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_RESUME") );
                    return;
                }
                else
                {
                    confirmationMessage = _rscMgr.getString("COMPRESSION_TAB_CONFIRM_DECOMPRESSION_SYSTEMPAUSE_RESUME");
                }
            }
            else
            {
                confirmationMessage = _rscMgr.getString("COMPRESSION_TAB_CONFIRM_DECOMPRESSION_RESUME");
            }
        }
        else
        {
            // Operation codes other than 1 and 2 are refused with an internal error.
            _logger.error( "invalid operation occurring, cannot initiate resume" );
            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_INTERNAL"), _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_RESUME") );
            return;
        }
        
        StringBuilder ruleMessageBuilder = _compressionHelper.checkCustomRule(_wLU);
        ruleMessageBuilder.insert(0, "\n\n");
        // Formatting is applied before the rule text is appended, so only the resource text's {0}
        // receives the LUN name.
        confirmationMessage = MessageFormat.format(confirmationMessage, session);
        confirmationMessage += ruleMessageBuilder.toString();

        if( JNfxMessageBox.showConfirmationMessage( confirmationMessage, confirmTitle ) == 16 )
        {
            FxHourGlassService.setWaitCursor( true );
            new FxCoreSwingWorker()
            {

                public Object doInBackground()
                {
                    JNavi_Error navi_error;
                    
                    _errorMsg = null;
                    
                    // Latest paused flag before acting, as in the pause path.
                    _wCompressionFeature.refreshProperties( _featureProps );
                    
                    try
                    {
                        if( _wCompressionFeature.IsFeaturePaused() == false )
                        {
                            // a system paused session has to be overridden instead of resumed
                            if( _wCompressionSession.CompressionState() == 7 )
                            {
                                navi_error = _wCompressionSession.ForceOverrideSystemPause();
                            }
                            else
                            {
                                navi_error = _wCompressionSession.ResumeCompressionSession();
                            }
                            
                            if( navi_error != null )
                            {
                                // A non-null result clears the error first, and only an
                                // unsuccessful one sets its reason.
                                _errorMsg = null;
                                if( !navi_error.success() )
                                {
                                    _errorMsg = navi_error.why();
                                }
                            }
                            
                            _isCompressionOn = _wLU.IsCompressed();
                        }
                        else
                        {
                            _logger.error( "Tried to resume compression session when feature is paused" );
                            _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_RESUME_FEATURE_PAUSED" );
                        }
                    }
                    catch( Exception e )
                    {
                        _logger.exception( e );
                        _errorMsg = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                    }

                    // Errors use the compression resume title whatever the operation; success
                    // messages switch wording on the compressed flag.
                    if( _errorMsg != null )
                    {
                        JNfxMessageBox.showErrorMessage( _errorMsg, _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_RESUME" ) );
                    }
                    else
                    {
                        String name = null;
                        if (_isCompressionOn == true)
                        {
                            try
                            {
                                name = _wLU.Name();
                            }
                            catch (Exception e)
                            {
                                _logger.exception( e );
                                name = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                            }
                        
                            JNfxMessageBox.showMessage(MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_SUCCESS_COMPRESSION_RESUME" ), name ),
                                                       _rscMgr.getString( "COMPRESSION_TAB_TITLE_COMPRESSION_RESUME" ) );
                        }
                        else
                        {
                            try
                            {
                                name = _wLU.Name();
                            }
                            catch (Exception e)
                            {
                                _logger.exception( e );
                                name = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                            }
                            
                            JNfxMessageBox.showMessage(MessageFormat.format( _rscMgr.getString( "COMPRESSION_TAB_SUCCESS_DECOMPRESSION_RESUME" ), name ),
                                                       _rscMgr.getString( "COMPRESSION_TAB_TITLE_DECOMPRESSION_RESUME" ) );
                        }
                    }
                    
                    // Polls so that done() repopulates with the resumed state.
                    _pollAndRefresh();

                    return null;
                }

                public void done()
                {
                    refreshCompression(false);
                    FxHourGlassService.setWaitCursor( false );
                }
            }.execute();
        }
    }
    
    /**
     * Has to be called before the page is shown, since populate and every action read these
     * wrappers. A null LUN or feature logs an error and closes the dialog, but the rest of the
     * setup still runs.
     */
    public void setObjects( INaviObject lunObj, INaviObject subsystemObj,
                            JNavi_LUNCompressionFeature wFeature,
                            JNavi_LUNCompressionSession[] wSessions,
                            JNaviProvision_ThinPool wPool)
    {
        if(lunObj != null)
        {
            _objectLUN = lunObj;
            // EV_MLU marks a pool LUN, and EV_ThinLU marks a thin one among those; for non-pool
            // LUNs the thin flag keeps its earlier value, false on first use.
            if(_objectLUN.classIsA("EV_MLU"))
            {
                _isPoolLUN = true;
                if( _objectLUN.classIsA("EV_ThinLU") )
                {
                    _isThinLUN = true;
                }
                else
                {
                    _isThinLUN = false;
                }
            }
            else
            {
                _isPoolLUN = false;
            }
            _wLU = JEV_LUFactory.Create(_objectLUN);
        }
        else
        {
            _logger.error("_objectLUN is NULL");
            _parentDiag.closeWindow();
        }

        if( wFeature != null )
        {
            _wCompressionFeature = wFeature;
        }
        else
        {
            // Log the error
            _logger.error("Compression Feature Object is null");
            // Close the dialog
            _parentDiag.closeWindow();
        }
        
        //get a hold of the subsystem
        _wSubsystem = JEV_SPSubsystemFactory.Create(subsystemObj);

        // Only the first session is used; a null or empty array means no session.
        if( ( wSessions != null ) &&
            ( wSessions.length > 0 ) )
        {
            _wCompressionSession = wSessions[0];
        }
        else
        {
            _wCompressionSession = null;
        }
        
        if( wPool != null )
        {
            _wDestinationPool = wPool;
        }
        else
        {
            _wDestinationPool = null;
        }
    }
    
    /**
     * Shows cached values at once without polling; the refresh button or an action gets fresh
     * data.
     */
    public void onSetActive()
    {
        _populatePage();
    }

    /**
     * With true, the poll runs in the background and the page is rebuilt in done() under a wait
     * cursor; with false, it only rebuilds from cached values, for callers that have already
     * polled.
     */
    public void refreshCompression( boolean bAsync )
    {
        if( bAsync == true )
        {
            FxHourGlassService.setWaitCursor( true );
            new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _pollAndRefresh();
                    return null;
                }

                public void done()
                {
                    //compression session will be null here, if no
                    //session exists
                    _populatePage();
                    FxHourGlassService.setWaitCursor( false );
                }
            }.execute();
        }
        else
        {
            _populatePage();
        }
    }

    /**
     * Brings every wrapper up to date in a fixed order: poll the feature, refresh feature and LUN
     * properties, find or update the session, refresh it and resolve the destination pool.
     * Failures are only logged, so callers go on with whatever values the wrappers hold.
     */
    private void _pollAndRefresh()
    {
        JNavi_Error navi_error;
        
        //Poll the feature
        try
        {
            navi_error = _wCompressionFeature.Poll( true, false );
            if (navi_error == null || !navi_error.success())
            {
                // A null result is logged like a failed one, with an empty reason.
                String navi_error_message = (navi_error == null ? "": navi_error.why());
                _logger.error("Compression Feature Poll Unsuccessful" + navi_error_message);
            }
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
        
        //Refresh feature and lu info, to ensure we have latest data
        _wCompressionFeature.refreshProperties(_featureProps);
        
        // The LUN must be refreshed before IsCompressed is read below, or the session lookup would
        // use a stale flag.
        _wLU.refreshProperties(_lunProps);
        
        //Now look up the compression session
        try
        {
            // A compressed LUN with a known session has that session force-updated; in any other
            // case the sessions are looked up again through the LUN, which may find a new session
            // or clear the field.
            if(_wLU.IsCompressed() && (_wCompressionSession != null))
            {
                navi_error = _wCompressionSession.ForceUpdateCompressionSession();
                if (navi_error == null || !navi_error.success())
                {
                    String navi_error_message = (navi_error == null ? "": navi_error.why());
                    _logger.error("Compression Session Poll Unsuccessful: "+navi_error_message );
                }
            }
            else
            {
                JNavi_LUNCompressionSession[] wSessions = 
                                        _wLU.Navi_LUNCompressionSessionHasLU(_sessionProps);
                if(wSessions != null && wSessions.length > 0)
                {
                    // Only the first associated session is kept, as in setObjects.
                    _wCompressionSession = wSessions[0];
                }
                else
                {
                    _wCompressionSession = null;
                }
            }
            
            if (_wCompressionSession != null)
            {
                _wCompressionSession.refreshProperties( _sessionProps );

                if( _isPoolLUN != true )
                {
                    // For non-pool LUNs the destination pool is looked up by the session's
                    // destination pool ID through the subsystem's thin feature.
                    _wDestinationPool = _wSubsystem.getThinFeature().GetThinPoolByID( _wCompressionSession.DestinationPoolID() );
                }
                else
                {
                    _wDestinationPool = null;
                }
            }
        }
        catch(Exception e)
        {
            _logger.exception(e);
        }
    }


    /**
     * Reflects the last edit, populate or isChangeValid result.
     */
    public boolean hasPageBeenModified()
    {
        return _hasPageBeenModified;
    }
    
    /**
     * Builds the text the dialog shows before applying: a turn-off line, or a turn-on line plus
     * the chosen rate, and a rate line when only the rate changed.
     */
    public String buildConfirmationString()
    {
        StringBuffer buffer = new StringBuffer();
        boolean actionIsTurnOn = false;
        
        // Checkbox unticked while the LUN is compressed means turn-off; ticked while not
        // compressed means turn-on.
        if( _isPoolLUN && _isCompressionOn &&
            ( _jCheckBoxTurnOnCompression.isSelected() == false ) )
        {
            actionIsTurnOn = false;
            buffer.append( _rscMgr.getString("COMPRESSION_TAB_CONFIRM_TURN_OFF") );
        }
        else if( _isPoolLUN && ( _isCompressionOn == false ) &&
                 _jCheckBoxTurnOnCompression.isSelected() )
        {
            actionIsTurnOn = true;
            buffer.append( _rscMgr.getString("COMPRESSION_TAB_CONFIRM_TURN_ON") );
            buffer.append( MessageFormat.format( _rscMgr.getString("COMPRESSION_TAB_CONFIRM_COMPRESSION_RATE"), ((String)_jComboBoxRate.getSelectedItem()) ) );
        }
        
        // The rate line is skipped on turn-on, since the turn-on text already names the rate.
        // Example: session rate A with combo B appends the rate line for B; equal strings or an
        // unreadable session rate add nothing.
        if( ( _wCompressionSession != null ) &&
            !actionIsTurnOn )
        {
            String currentRate = ((String)_jComboBoxRate.getSelectedItem());
            String originalRate = null;
            try
            {
                originalRate = _wCompressionSession.getRateAsString();
            }
            catch( Exception e )
            {
                _logger.exception( e );
                originalRate = null;
            }
            
            if( originalRate != null )
            {
                if( ( currentRate.compareTo( originalRate ) != 0 ) )
                {
                    buffer.append( MessageFormat.format( _rscMgr.getString("COMPRESSION_TAB_CONFIRM_COMPRESSION_RATE"), currentRate ) );
                }
            }
        }

        // Rule warnings are appended on a new line only when the page is marked modified.
        if (hasPageBeenModified())
        {
            buffer.append("\n");
            StringBuilder messageBuilder = _compressionHelper.checkCustomRule(_wLU);
            buffer.append(messageBuilder.toString());
        }
        
        return buffer.toString();
    }
    
    // Central location for determining if there is a change to this page
    // i.e. either the page has been modified or the values changed.
    // This is useful for displaying a confirmation window to confirm
    // if the user wants to make a change or not.
    public boolean isChangeValid()
    {
        // Starts as true, so if the paused flag cannot be read, turn-on and turn-off are refused
        // with the feature-paused message.
        boolean isFeaturePaused = true;

        String actualRate = null;
        
        _pollAndRefresh();
        
        if( _wCompressionSession != null )
        {
            try
            {
                actualRate = _wCompressionSession.getRateAsString();
            }
            catch( Exception e )
            {
                _logger.exception( e );
                actualRate = null;
            }
        }
            
        // For non-pool LUNs only a rate change counts as a change; with no readable session rate
        // there is nothing to apply.
        if( _isPoolLUN != true )
        {
            if (actualRate == null || actualRate.compareTo( (String)_jComboBoxRate.getSelectedItem() ) == 0)
            {
                _hasPageBeenModified = false;
                return false;
            }
        }
        else
        {
            try
            {
                _isCompressionOn = _wLU.IsCompressed();
                isFeaturePaused = _wCompressionFeature.IsFeaturePaused();
            }
            catch(Exception e)
            {
                _logger.exception(e);
            }
    
            if( ( _isCompressionOn == true ) &&
                ( _jCheckBoxTurnOnCompression.isSelected() == false ) )
            {
                if( isFeaturePaused == true )
                {
                    JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_DECOMPRESSION_FEATURE_PAUSED"),
                                                     _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_TURN_OFF"));
                    return false;
                }

                // Thick pool LUNs warn only before Dorado; a thick LUN on Dorado goes straight to
                // true.
                if( _isThinLUN == false )
                {
                    // a warning answer of 64 backs out of the change
                    if( ( _isAtLeastRel32Dorado == false ) &&
                        ( JNfxMessageBox.showWarningMessage( _rscMgr.getString("COMPRESSION_TAB_CONFIRM_CANCEL_DLU"),
                                                             _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_CANCEL")) == 64 ) )
                    {
                        return false;
                    }
                }
                else
                {
                    // Thin LUNs warn by default; on Dorado a session is required, and the
                    // session's original LUN type decides whether the warning is shown.
                    boolean requiresConfirmation = true;
                    if( _isAtLeastRel32Dorado == true )
                    {
                        if( _wCompressionSession == null )
                        {
                            JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_COMPRESSION_CANCEL_INTERNAL_ERROR"),
                                                             _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_CANCEL"));
                            return false;
                        }

                        try
                        {
                            // only an originally thick LUN asks for confirmation
                            if( _wCompressionSession.OriginalLUNType() != 2 )
                            {
                                requiresConfirmation = false;
                            }
                        }
                        catch( Exception e )
                        {
                            _logger.exception( e );
                        }
                    }

                    if( requiresConfirmation == true )
                    {
                        // Empty when no session or when the size cannot be read, so the warning
                        // still formats.
                        String decompressedSize = "";
                        if( ( _wCompressionSession != null ) )
                        {
                            try
                            {
                                decompressedSize = JNfxConversions.formatCapacity( _wCompressionSession.DecompressedSize(), 2, false );
                            }
                            catch( Exception e )
                            {
                                _logger.exception( e );
                            }
                        }
                        
                        // Placeholders stand in if the LUN or its pool cannot be read.
                        String lunName = _rscMgr.getString( "COMPRESSION_TAB_NO_LUN_NAME" );
                        String poolName = _rscMgr.getString( "COMPRESSION_TAB_NO_POOL_NAME" );
                        String poolAvailableCapacity = "";
                
                        try
                        {
                            JEV_MLU wLUAsPoolLun = JEV_MLUFactory.Create(_wLU.getNaviObject());
                            lunName = wLUAsPoolLun.Name();
                            
                            JNaviProvision_ThinPool[] wPools = wLUAsPoolLun.NaviProvision_ThinPoolHasMLUs(_poolProps);
                
                            if( wPools != null && wPools.length > 0 )
                            {
                                poolName = wPools[0].niceName();
                                poolAvailableCapacity = JNfxConversions.formatCapacity( wPools[0].freeCapacity(), 2, false );
                            }
                        }
                        catch (Exception e)
                        {
                            _logger.exception( e );
                        }
                        
                        String warningTitle = _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_TURN_OFF");
                        String confirmationMessage = _rscMgr.getString("COMPRESSION_TAB_WARN_DECOMPRESSION");
                        
                        // The warning pattern takes four arguments: LUN name, decompressed size,
                        // pool name and pool free capacity.
                        confirmationMessage = MessageFormat.format(confirmationMessage,
                                                                   lunName,
                                                                   decompressedSize,
                                                                   poolName,
                                                                   poolAvailableCapacity);
                        
                        if( JNfxMessageBox.showWarningMessage(confirmationMessage, warningTitle) == 64 )
                        {
                            return false;
                        }
                    }
                }
            }
            else if( ( _isCompressionOn == false ) &&
                     ( _jCheckBoxTurnOnCompression.isSelected() == true ) )
            {
                // Turn-on is refused while the feature is paused; otherwise it counts as a change.
                if( isFeaturePaused == true )
                {
                    JNfxMessageBox.showErrorMessage( _rscMgr.getString("COMPRESSION_TAB_ERROR_COMPRESSION_FEATURE_PAUSED"),
                                                     _rscMgr.getString("COMPRESSION_TAB_TITLE_COMPRESSION_TURN_ON"));
                    return false;
                }
            }
            else
            {
                // With no on/off change, only a rate that differs from the session's rate counts
                // as a change.
                if( actualRate == null ||
                    ( actualRate.compareTo( (String)_jComboBoxRate.getSelectedItem() ) == 0 ) )
                {
                    _hasPageBeenModified = false;
                    return false;
                }
            }
        }
        
        // Reached for every accepted change, so the dialog sees the page as modified.
        _hasPageBeenModified = true;
        return true;
    }


    // Central location for applying a change to this page
    // The method will consider both if the page itself has been modified
    // or if one or more of its values has been changed
    public String applyChanges()
    {
        String errorMessage = null;
        
        if( _isPoolLUN && ( _isCompressionOn == false ) &&
            _jCheckBoxTurnOnCompression.isSelected() )
        {
            JEV_MLU wLUAsMLU = JEV_MLUFactory.Create(_wLU.getNaviObject());
            JNaviProvision_ThinPool[] wPools = wLUAsMLU.NaviProvision_ThinPoolHasMLUs(_poolProps);
            // Converts the displayed rate string to the number the array expects, before the pool
            // check.
            long rate = _compressionHelper.getRateAsNumber( (String)_jComboBoxRate.getSelectedItem() );

            if( wPools != null && wPools.length > 0 )
            {
                try
                {
                    // Compression is started on the LUN's WWN in the first pool that holds it, at
                    // the chosen rate.
                    JNavi_Error navi_error = _wCompressionFeature.StartCompression( wLUAsMLU.WWN(), wPools[0].ThinPoolID(), rate );
                    if( !navi_error.success() )
                    {
                        errorMessage = navi_error.why();
                    }
                }
                catch(Exception e)
                {
                    _logger.exception( e );
                    errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                }
            }
            else
            {
                _logger.error( "No Pool Found for this LUN" );
                errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_POOL_NOT_FOUND" );
            }
            return errorMessage;
        }

        // Turn-off stops the session; on failure a Dorado-level CIMOM goes through the helper's
        // threshold override handling, and other versions report the array's reason.
        if( _isPoolLUN && ( _isCompressionOn == true ) &&
            ( _jCheckBoxTurnOnCompression.isSelected() == false ) )
        {
            if( _wCompressionSession != null )
            {
                try
                {
                    JNavi_Error navi_error = _wCompressionSession.StopCompressionSession();
                    if( !navi_error.success() )
                    {
                        if( JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion( _wSubsystem.getNaviObject() ) )
                        {
                            JEV_MLU wLUAsMLU = JEV_MLUFactory.Create(_wLU.getNaviObject());
                            JNaviProvision_ThinPool[] wPools = wLUAsMLU.NaviProvision_ThinPoolHasMLUs(_poolProps);
                            
                            errorMessage = _compressionHelper.OverrideThresholdWarningResults( navi_error,
                                                         wPools[0].niceName(),
                                                         wPools[0].ThinPoolID(),
                                                         wLUAsMLU.Name(),
                                                         wLUAsMLU.WWN(),
                                                         _wCompressionSession.CompressionRate(),
                                                         null,
                                                         _wCompressionSession,
                                                         false);
                            
                            // The helper's NO_THRESHOLD_OVERRIDE result, compared without case,
                            // counts as success.
                            if( CompressionHelper.NO_THRESHOLD_OVERRIDE.equalsIgnoreCase( errorMessage ) )
                            {
                                errorMessage = null;
                            }
                        }
                        else
                        {
                            errorMessage = navi_error.why();
                        }
                    }
                }
                catch(Exception e)
                {
                    _logger.exception( e );
                    errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
                }
            }
            else
            {
                _logger.error( "Compression Session is NULL" );
                errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_SESSION_NOT_FOUND" );
            }
        }
        
        // Runs after turn-off as well as for rate-only edits: the rate is changed only when it
        // differs from the session's numeric rate.
        if( _wCompressionSession != null )
        {
            try
            {
                long actualRate = _compressionHelper.getRateAsNumber( (String)_jComboBoxRate.getSelectedItem() );
                
                if( _wCompressionSession.CompressionRate() != actualRate )
                {
                    JNavi_Error navi_error = _wCompressionSession.ModifyCompressionSession( actualRate );
                    if (!navi_error.success())
                    {
                        if( errorMessage != null )
                        {
                            // Joined with no separator: stop error X and rate error Y give XY.
                            errorMessage = errorMessage.concat( navi_error.why() );
                        }
                        else
                        {
                            errorMessage = navi_error.why();
                        }
                    }
                }
            }
            catch(Exception e)
            {
                _logger.exception( e );
                errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_INTERNAL" );
            }
        }
        else
        {
            // With no session, this error replaces any message already set above.
            _logger.error( "Compression Session is NULL" );
            errorMessage = _rscMgr.getString( "COMPRESSION_TAB_ERROR_SESSION_NOT_FOUND" );
        }
        
        return errorMessage;
    }

    /**
     * Tracks the dedup page: turning dedup on locks the checkbox and records the flag for later
     * populates, and turning it off unlocks the checkbox without checking the feature's paused
     * state, which the next populate decides again.
     */
    @Override
    public void stateChanged(LunPropertiesDedupPageEvent event) 
    {
        if (event.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_ON)
        {
            _isDedupChecked = true;
            _jCheckBoxTurnOnCompression.setEnabled(false);
        }
        else if (event.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_OFF)
        {
            _isDedupChecked = false;
            _jCheckBoxTurnOnCompression.setEnabled(true);
        }
    }
}

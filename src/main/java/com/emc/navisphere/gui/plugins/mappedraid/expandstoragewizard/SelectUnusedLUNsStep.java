package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.mappedraid.LunWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUComponentWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectUnusedLUNsStep extends JNfxWizardStep
{
    // Panel to host text description area.
    JPanel mainTextPanel = new JPanel();

    // Panel to host Unused LUNs
    JScrollPane unusedLUPanel = new JScrollPane();

    // Text Area for text description.
    JTextArea mainTextArea = new JTextArea();

    // Layout Managers for panels.
    BorderLayout mainBorderLayout = new BorderLayout();
    BorderLayout mainTextBorderLayout = new BorderLayout();
    BorderLayout unusedLUTableLayout = new BorderLayout();
    Border mainTextBorder = null;

    // if the backbutton is clicked false
    boolean bForward = true;

    // Table to hold the unused LUNs table
    private JNfxTable _LUNSelectionTable = new JNfxTable( );
    private JNfxTableModel _LUNSelectionTableModel = new JNfxTableModel();
    private boolean _tableInitialized = false;

    // Resource manager for internationalization
    JNfxResourceManager _rscMgr = null;

    // ddeclare panel for usable extended capacity info.
    JPanel userCapacityPanel = new JPanel();
    GridLayout userCapacityLayout = new GridLayout();

    // An input is invalid if the user rejects warnings.
    boolean _isInvalidInput = false;

    // The strings for current and total useable capacity
    JLabel totPosUserCapacityText = new JLabel();
    JLabel currentUserCapacityText = new JLabel();

    // the maximum capacity of a LUN by us
    private static long MAX_GB = 2 * 1024;
    /**
     * 2048 GB expressed in 512-byte blocks: 2048 * 1024^3 bytes / 512 = 4,294,967,296 blocks
     * (2^32). MAX_GB is a long, so the product is computed in long arithmetic and does not
     * overflow int.
     */
    private static long MAX_LUN_CAPACITY_BLOCKS = (MAX_GB * 1024 * 1024 * 1024)/
        512;

    // Navigator to enable/disable baack/next buttons
    private WizardNavigator _nav = null;

    /**
     * The local step number is not stored anywhere, so the step carries no state from
     * construction.
     */
    public SelectUnusedLUNsStep() throws Exception
    {
        // step number
        int stepNumber = 1;
    }

    /** Override the JBInit for this step
    *
    * The following components have been placed on the panel:
    *       1) Main Description Panel and text - Custom placed at North
    *       2) Border layout for description
    *       3) unusedLUPanel - to display unused LUNs from feature class
    *
    */
    protected void jbInit( ) throws Exception
    {
        try
        {
            // The resource manager must exist before the capacity labels and table headers below
            // read their strings from it.
            _rscMgr = new JNfxResourceManager( "MappedRAID" );
            setLayout(mainBorderLayout);
            mainTextPanel.setLayout(mainTextBorderLayout);

            // Instantiate the main text area and apply default styles.
            mainTextBorder = BorderFactory.createEmptyBorder(1,1,1,1);
            mainTextArea.setBorder(mainTextBorder);
            mainTextArea.setFont(this.getFont());
            mainTextArea.setOpaque(false);
            mainTextArea.setEditable(false);
            mainTextArea.setLineWrap(true);
            mainTextArea.setWrapStyleWord(true);
            mainTextArea.setText(getDescription());

            // setup the layout for the user capacity panel
            userCapacityPanel.setLayout(userCapacityLayout);
            userCapacityLayout.setColumns(1);
            userCapacityLayout.setRows(2);
            // strings are going to be formatted when panel is updated;
            totPosUserCapacityText.setText(_rscMgr.getString(
                "MAPPED_RAID_TOTAL_POSSIBLE_USER_CAPACITY_FMT"));
            // These labels hold the raw format patterns until _formatCapacityStrings replaces them
            // with formatted text on display or on selection.
            currentUserCapacityText.setText(_rscMgr.getString(
                "MAPPED_RAID_CURRENT_USER_CAPACITY_FMT"));

            // add the components to the step
            add(mainTextPanel, BorderLayout.NORTH);
            mainTextPanel.add(mainTextArea, BorderLayout.CENTER);
            add(unusedLUPanel, BorderLayout.CENTER);

            // add the user capacity strings panel
            add(userCapacityPanel, BorderLayout.SOUTH);
           userCapacityPanel.add(currentUserCapacityText, null);
           userCapacityPanel.add(totPosUserCapacityText, null);

            unusedLUPanel.getViewport().setBackground(Color.WHITE);
            unusedLUPanel.getViewport().add(_LUNSelectionTable);

            // The table is set up last, after it sits in the viewport. If setup fails,
            // _tableInitialized stays false and updateDisplay never fills the table.
            _initializeTable();
        }
        catch (Exception e)
        {
            // Failures are reported here and not rethrown, so the step can still be built with a
            // partly set up panel.
            MappedRAIDUtility.handleException(e, "SelectUnusedStorageStep.jbInit()");
        }
    }

    /**
    * Function to initialize the table header for UnusedLUNs Table
    */
    private void _initializeTable()
    {
        try
        {
            ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();

            // populate the colums for the UnusedLUNs Table
            String idHeader = _rscMgr.getString(
                    "MAPPED_RAID_ID");
            String nameHeader = _rscMgr.getString("MAPPED_RAID_NAME");
            String raidGroupHeader = _rscMgr.getString(
                    "MAPPED_RAID_RAID_GROUP");
            String capacityHeader = _rscMgr.getString(
                    "MAPPED_RAID_CAPACITY");
            _LUNSelectionTableModel.setHeader(new
                String[] {idHeader, nameHeader, raidGroupHeader, capacityHeader});
            _LUNSelectionTable.setModel(_LUNSelectionTableModel);
            _LUNSelectionTable.setEnabled(true);

            // setup the size of the colums
            int colWidth = unusedLUPanel.getSize().width / 4;
            _LUNSelectionTable.setAutoResizeMode(JTable.
                AUTO_RESIZE_LAST_COLUMN);
            if(colWidth != 0)
            {
                _LUNSelectionTable.setColWidth(0, colWidth);
                _LUNSelectionTable.setColWidth(1, colWidth);
                _LUNSelectionTable.setColWidth(2, colWidth);
                _LUNSelectionTable.setColWidth(3, colWidth);
            }

            // make the columns sortable
            _LUNSelectionTable.setTableSortable( );
            // Only column 0, the LUN ID, is marked sortable.
            _LUNSelectionTableModel.setSortableColumn( 0, true );
            // drop in a selction listener
            LUNSelectionListener listener =
                new LUNSelectionListener( );
            _LUNSelectionTable.getSelectionModel( ).addListSelectionListener(listener);

            _tableInitialized = true;
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectUnusedStorageStep._initializeTable");
        }
    }

    /**
    * Function to poppulate the unused LUNs table on the wizard.
    */
    private void _populateLUNTable( )
    {
        ExpandStorageWizardData dataModel =
            (ExpandStorageWizardData)getDataModel();
        // This local manager is not used; strings below come from _rscMgr.
        JNfxResourceManager rscMgr = new JNfxResourceManager(
                "MappedRAID");
        // populate the unused luns table here.
        try
        {
            // get the mapped RAID feature
            MappedRAIDFeatureWrapper mappedRAIDFeature = dataModel.
                getMappedRAIDFeature( );

            // get the base LU
            MappedRAIDLUBaseWrapper baseLU = dataModel.getBaseLU( );

            // clear the LUNs to add
            dataModel.setLUNsToAdd(null);

            // get the available luns by state
            // using the model data -- which should be the
            // expand type which we will use to filter the luns
            JEV_LUN[] availableExpansionLUNs = mappedRAIDFeature.
                getAvailableExpansionLUNs(dataModel.getExpandType( ), baseLU);

            // remove all rows
            _LUNSelectionTableModel.removeAllRows();

            // place each lun on the table.
            if(availableExpansionLUNs != null)
            {
                // get the resource for formatting lun capacity
                MessageFormat format = new
                    MessageFormat(_rscMgr.getString("MAPPED_RAID_GB_DECIMAL_FMT"));
                // for obtaining a lun icon
                JNfxResourceManager lunPropertiesManager =
                    new JNfxResourceManager("LunProperties");
                // get the size of the lun you want to expand
                long capacity = baseLU.getCapacity( );
                // With blocking on, a candidate is listed only if base capacity plus candidate
                // capacity, both in blocks, stays at or below MAX_LUN_CAPACITY_BLOCKS. Each
                // candidate is checked alone against the base, not against the sum of other
                // selections.
                boolean blockLargeLUNs = dataModel.getBlockLargeLUNs( );

                // If large LUNs are blocked, skip every LUN that would push
                // the total past MAX_LUN_CAPACITY_BLOCKS (2TB of space).

                _LUNSelectionTableModel.setSortEnabled(false);
                for (int i = 0; i < availableExpansionLUNs.length; i++)
                {
                    // get the size of the candidate lun
                    long expansionLUNCapacity =
                        availableExpansionLUNs[i].Capacity( );
                    // if the total is greater than 2tb... don't display it
                    if (blockLargeLUNs)
                    {
                        // Equality with the limit is still allowed; only totals strictly above it
                        // are skipped.
                        if (capacity + expansionLUNCapacity > MAX_LUN_CAPACITY_BLOCKS)
                        {
                            continue; // Just ignore and move on to next one
                        }
                    }

                    // get the Icon to display from Resources
                    ImageIcon imageLabel = null;

                    try
                    {
                        // Do not show any LUNS that hav an unknown icon.
                        imageLabel = lunPropertiesManager.getIcon(
                            LunUtility.getImageID(
                            availableExpansionLUNs[i].getNaviObject())[0]);
                    }
                    catch (Exception e)
                    {
                        // A LUN whose icon cannot be resolved is left out of the table entirely.
                        continue;
                    }

                    // ID string for LUN
                    String lunID = Long.toString(
                        availableExpansionLUNs[i].LUNNumber());
                    // Special icon label control for colum 0
                    JNfxIconLabel lunIDLabel =
                        new JNfxIconLabel(lunID,
                        imageLabel);

                    // Lun Name
                    String lunName = availableExpansionLUNs[i].Name( );

                    String raidGroupID = "";

                    // get the raid group if its a JEV_LUN ... else its not ready
                    if(availableExpansionLUNs[i] instanceof JEV_LUN)
                    {
                        raidGroupID = Long.toString(
                            availableExpansionLUNs[i].RAIDGroupID( ));
                    }
                    else
                    {
                        // use N/A for this...
                        raidGroupID = _rscMgr.getString("MAPPED_RAID_NA");
                    }
                    // Capacity of the LUN - convert to GB decimal
                    double rawCapacity = MappedRAIDUtility.convertUnits(
                        expansionLUNCapacity, 3,
                        1);
                    // The converted value is boxed for MessageFormat, which formats it with the GB
                    // decimal pattern from the resources.
                    Double capacity1 = new Double(rawCapacity);
                    String strCapacity = format.format(new Object[] {capacity1});

                    // create a row for the table
                    Object[] tableRow = { lunIDLabel, lunName,
                            raidGroupID, strCapacity };
                    // add the lun from which the row is made
                    _LUNSelectionTableModel.addRow(tableRow, availableExpansionLUNs[i]);
                }

                // turn sorting back on
                _LUNSelectionTableModel.setSortEnabled(true);
                // Sorting on column 0 is declared again after re-enabling sort.
                _LUNSelectionTableModel.setSortableColumn( 0, true);

                // check to see if we have one LUN - autoselect
                if(_LUNSelectionTableModel.getRowCount() == 1)
                {
                    // A single candidate is selected automatically. This fires the selection
                    // listener, which stores it as the LUN to add and updates the capacity labels.
                    _LUNSelectionTable.setRowSelectionInterval(0,0);
                }
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectUnusedStorageStep._populateUnusedTable");
        }
    }

    /**
    * Called by wizard to inform this step that it is being
    * displayed. Method gets candidate information based on the
    * navigation direction. No nagivation information is sent
    * to the method.
    * @return void
    */
    public void updateDisplay()
    {
        // The navigator is fetched lazily on first display, because the data model is not used in
        // the constructor.
        if (_nav == null)
        {
            _nav = this.getDataModel().getWizardNavigator();
        }
        //  check to see if we are going forward or backward
        if(true == bForward)
        {
            // see if we have to populate the table
            if(true == _tableInitialized)
            {
                _populateLUNTable();
                // Next is enabled only when the rebuilt table has a selected row, for example the
                // auto-selected single LUN.
                _nav.setNextEnabled(_shouldNextBeEnabled());
            }
            // set the strings
            _formatCapacityStrings( );
        }
    }

    /**
    * Method to format the strings that display min and max
    * user capacities.
    */
    private void _formatCapacityStrings( )
    {
        try
        {
            ExpandStorageWizardData dataModel =
                (ExpandStorageWizardData)getDataModel();
            JNfxResourceManager rscMgr =
                new JNfxResourceManager("MappedRAID");

            // use the formatter utility to do the work.
            String[] capacityText = new String[2];
            // The unit type 1 and terse flag are passed on to MappedRAIDUtility.formatCapacity.
            // Index 0 receives the minimum capacity and index 1 the maximum.
            capacityText = _formatMinMaxStrings(dataModel.getMinUserCapacityBlocks(),
                    dataModel.getMaxUserCapacityBlocks(),  1,
                    true);

            // place the strings on the labels
            currentUserCapacityText.setText(capacityText[0]);
            totPosUserCapacityText.setText(capacityText[1]);
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                "SelectUnusedLUNsStep._formatCapacityStrings");
        }
    }

    /**
    * Update the data model with information from this step
    * Method is overriden from base class ..
    * @param validate true if the selection should be validated
    * @return void
    */
    public void updateDataModel(boolean validate)
    {
        // Any failure in here is reported through handleException. _isInvalidInput then keeps
        // whatever value it had reached.
        try
        {
            // reset the invalid input flag.
            _isInvalidInput = false;

            // get the data model
            ExpandStorageWizardData dataModel =
                (ExpandStorageWizardData)getDataModel();
            JNfxResourceManager rscMgr = new
                JNfxResourceManager("MappedRAID");

            // get the selected rows from the table panel
            int[] selectedLUNIndices = _LUNSelectionTable.getSelectedRows();
            long totalBlockCapacity = 0;

            // All checks run only when validate is true. Without validation, only bForward is
            // changed.
            if(validate)
            {
                // A total capacity above the maximum LUN size must be
                // blocked when large LUNs are not allowed.
                if (dataModel.getBlockLargeLUNs() &&
                    (dataModel.getMaxUserCapacityBlocks() >
                    MAX_LUN_CAPACITY_BLOCKS))
                {
                    _isInvalidInput = true;

                    // get the title for the message box
                    String title = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

                    JNfxMessageBox.showErrorMessage(dataModel.getResources().
                        getString("MAPPED_RAID_CANNOT_EXCEED_MAX_LUN_SIZE"), title);
                }

                // If no rows are selected, the input is marked invalid and no LUNs are stored.
                if ((selectedLUNIndices == null) || (selectedLUNIndices.length == 0))
                {
                    _isInvalidInput = true;

                    // get the title for the message box
                    String title = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");

                    JNfxMessageBox.showErrorMessage(dataModel.getResources().
                        getString("MAPPED_RAID_SELECT_ONE_LUN_MSG"), title);
                }
                else
                {
                    // build the list of selected LUNs
                    ArrayList lunList = new ArrayList( );

                    // populate the list with all of the selected LUNS
                    for (int i = 0 ; i < selectedLUNIndices.length; i++ )
                    {
                        // get the selected row's LUN Wrapper
                        JEV_LU lun = (JEV_LU)_LUNSelectionTableModel.getItemData(selectedLUNIndices[i]);
                        // Each selected row is rewrapped from its Navi object so that the
                        // validators see LunWrapper instances.
                        LunWrapper lunWrapper = new LunWrapper(lun.
                            getNaviObject( ));
                        lunList.add(lunWrapper);
                    }

                    // Call method to validate selection
                    String warningMessage = _validateLUChoices(lunList);

                    // The RAID 1/0 and capacity warnings are shown only when the selection passed
                    // _validateLUChoices.
                    if (null == warningMessage)
                    {
                        // Validate LUN selection for:
                        //    RAID 1/0 raid group violation
                        //    Maximum LUN size
                        String raid10Warning = getRAID1_0_Warning(dataModel,
                            lunList);
                        String twoTBWarning = get2TBWarning(dataModel);

                        // get the title for the message box
                        String title = _rscMgr.getString(
                            "MAPPED_RAID_EXPAND_WIZARD_TITLE");

                        if (raid10Warning != null)
                        {
                            // display the warning messasge and get the answer to
                            // continue or not
                            int userDecision = JNfxMessageBox.showWarningMessage(
                                raid10Warning, title);
                            // A return of 64 from the warning box marks the input invalid. Any
                            // other return leaves the flag unchanged.
                            if (userDecision == 64)
                            {
                                _isInvalidInput = true;
                            }
                        }

                        if (twoTBWarning != null && !dataModel.getBlockLargeLUNs())
                        {
                            // display the warning message and get the answer to
                            // continue or not
                            int userDecision = JNfxMessageBox.showWarningMessage(
                                twoTBWarning, title);
                            if (userDecision == 64)
                            {
                                _isInvalidInput = true;
                            }
                        }

                        // The LUN list is written to the data model only while _isInvalidInput is
                        // true at this point.
                        if (_isInvalidInput)
                        {
                            // Load the new luns into the data model.
                            dataModel.setLUNsToAdd(
                                (MappedRAIDLUBaseWrapper[])lunList.toArray( new
                                    MappedRAIDLUBaseWrapper[0]));
                        }
                    }
                    else
                    {
                        _isInvalidInput = true;

                        // get the title for the message box
                        String title = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
                        JNfxMessageBox.showErrorMessage(warningMessage, title);
                    }

                }

                // moving to another screen since the user clicked next
                bForward = false;
            }
            else
                bForward = true;
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "SelectUnusedLUNsStep.updateDataModel");
        }
    }

    /**
    * Method returns the control tag of the next step to transition to
    * after the Next button is clicked.
    * @param boolean true if going forward, false if going back
    * @return string representing next control tag (descendent overwrites)
    */
    @Override
    public String getNext(boolean goForward)
    {
        try
        {
            ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
            // Create an entity for this state that will disqualify it from
            // being displayed if an error happened on the previous screen
            ArrayList expandEntities = new ArrayList();
            // The invalid marker is passed to the state machine so that it can keep the wizard
            // from moving on after a rejected selection.
            if(true == _isInvalidInput)
                expandEntities.add(MappedRAIDUtility.INVALID_STRING);
            return dataModel.getStateMachine().getNext(goForward, expandEntities);
        }
        catch (NullPointerException npe)
        {
            // Only a NullPointerException is caught here. The wizard then receives null as the
            // next tag.
            MappedRAIDUtility.handleException(npe, "SelectUnusedStorageStep.getNext()");
            return null;
        }
    }

    /*
    *
    * This method verifies that no more than the maximum number of LUNs per
    * component is selected, that the element sizes match the base, and for
    * a new LU that the selected luns are compatible.  If an error occurs
    * then the error text is returned, otherwise null.
    *
    */
    private String _validateLUChoices(ArrayList lunList)
    {
        // initiallize the error text to null
        String theErrorText = null;

        ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
        // Ges the maximum LUNs per component based on firmware release
        int maxNumLUNs = dataModel.getMappedRAIDFeature().
            getMaxLUNsPerComponent();

        // Get the element size from either the base lun or base component
        long elementSize = 0;
        // total the number of LUNs in the base component.
        int totalNumLUNs = 0;
        // Expand type 0 limits the count against LUNs already in the base. For expand operation 2,
        // the count comes from the ALU's last component; otherwise the base counts as 1 LUN.
        if(dataModel.getExpandType() == 0)
        {
            if (dataModel.getExpandOperation() != 2)
            {
                totalNumLUNs = 1;
                elementSize = dataModel.getBaseLU().getElementSize();
            }
            else
            {
                // Code that examines the component elemnet size
                MappedRAIDALUWrapper aluWrapper =
                    (MappedRAIDALUWrapper)dataModel.getBaseLU();
                totalNumLUNs = aluWrapper.getLastComponent().getNumLUNs();
                elementSize = aluWrapper.getComponentLUNElementSize();
            }
            // Get the maximum luns allowed minus the number of luns in the
            // base component.
            int maxNumLUNsAllowed = maxNumLUNs - totalNumLUNs;
            if(lunList.size() > maxNumLUNsAllowed)
            {
                MessageFormat format = new MessageFormat(_rscMgr.
                    getString("MAPPED_RAID_SELECT_FEWER_LUNS"));
                // if the selected luns are over the maximum number allowed
                theErrorText = format.format(new Object [] {new Integer
                    (maxNumLUNs), new Integer (maxNumLUNsAllowed)});
                return theErrorText;
            }
        }
        else
        {
            // we are creating a new LU
            if(lunList.size() > maxNumLUNs)
            {
                // if the selected luns are over the maximum number allowed
                MessageFormat format = new MessageFormat(_rscMgr.
                    getString("MAPPED_RAID_SELECT_FEWER_LUNS"));
                theErrorText = format.format(new Object [] {new Integer
                    (maxNumLUNs), new Integer (maxNumLUNs)});
                return theErrorText;
            }
            // Expand operation 2 takes the element size from the ALU components. Otherwise it
            // comes from the base LU.
            if(dataModel.getExpandOperation() == 2)
            {
                // Code that examines the component elemnet size
                MappedRAIDALUWrapper aluWrapper =
                    (MappedRAIDALUWrapper)dataModel.getBaseLU();
                elementSize = aluWrapper.getComponentLUNElementSize();
            }
            else
            {
                elementSize = dataModel.getBaseLU().getElementSize();
            }
        }

        // iterate through all selected luns who element size
        // do not match the element size of the base lun or
        // base component.
        for(Iterator iArray = lunList.iterator();
            iArray.hasNext();)
        {
            LunWrapper theLun = (LunWrapper)iArray.next();
            if(theLun.getElementSize() != elementSize)
            {
                MessageFormat format = new MessageFormat(_rscMgr.getString(
                        "MAPPED_RAID_SELECT_UNUSED_LUNS_ERROR_INCOMPATIBLESIZE_TEXT"));
                String theSize = Long.toString(elementSize);
                theErrorText = format.format(new Object[] {theSize});
                return theErrorText;
            }
        }

        //
        // If this is a new lun we need to check the type and
        // size of the selected luns.
        //

        if ((dataModel.getExpandType() == 1)
            && (dataModel.getNewLUNStriping() == 0))
        {
            boolean bSizeFlagSet = false;
            boolean bTypeFlagSet = false;
            int theNumLunsSelected = lunList.size();
            int theNumLunsSelected2 = lunList.size();

            int theRaidType = -1;
            long theElementSize = -1;
            try
            {

                // make sure our initial data is set is valid.
                if (theNumLunsSelected != 0)
                {

                    // seed the test with the first element of the list
                    LunWrapper theFirstLunOfSelected = (LunWrapper)
                        lunList.get(0);

                    theRaidType = theFirstLunOfSelected.getRAIDType( );
                    // Despite its name, theElementSize holds the first LUN's capacity, which the
                    // loop compares against each capacity.
                    theElementSize = theFirstLunOfSelected.getCapacity( );

                    // see if they are all compatable ...
                    for (int i=0; i < theNumLunsSelected2; i++)
                    {

                        // get the lun to test,
                        LunWrapper aTestedLun = (LunWrapper) lunList.get(i);
                        // get the capacity
                        long theTestedSize = aTestedLun.getCapacity( );
                        // get the raid type
                        int theTestedType = aTestedLun.getRAIDType();

                        // check for size errors ...
                        if (theElementSize != theTestedSize)
                        {
                            // set the flag
                            bSizeFlagSet = true;
                        }

                        // check for type errors ...
                        if (theRaidType != theTestedType)
                        {
                            // set the flag
                            bTypeFlagSet = true;
                        }
                    }
                    // test the flags ...
                    if (bTypeFlagSet)
                    {
                        theErrorText = dataModel.getResources().
                            getString("MAPPED_RAID_LUNS_TYPE_NOT_COMPATIBLE_ERROR");
                    }
                    else if (bSizeFlagSet)
                    {
                        theErrorText = dataModel.getResources().
                            getString("MAPPED_RAID_LUNS_NOT_COMPATIBLE_ERROR");
                    }
                }
            }
            catch (Exception e)
            {
                // If this check throws, the error is reported and any text already set is still
                // returned.
                MappedRAIDUtility.handleException(e,
                    "ExpandStorageWizardData.validateLUChoices");
            }
        }
        // null means the selection passed every check.
        return theErrorText;
    }

    /**
     * Function that checks the RAID 1/0 groups
     * for LUN selections that violate the RAID 1 striping.
     *
     * @param data - A ExpandStorageWizardData: data model for the wizard
     * @param lunList - the selected LUNs
     *
     * @return the warning message
     */
    public String getRAID1_0_Warning
        (ExpandStorageWizardData data, ArrayList lunList)
    {
        // initialize the message string to null
        String warningMessage = null;
        int driveCount = 0;
        int numEnc0Drives = 0;
        ArrayList baseDriveMap = new ArrayList();

        try
        {
            MappedRAIDLUBaseWrapper baseLunWrapper = data.getBaseLU( );
            // let's check to see if this is a 1_0 group
            int raidType = baseLunWrapper.getRAIDType( );
            // Only base LUs of RAID type 7 are examined. Every other type returns null without
            // looking at drives.
            if(raidType != 7)
            {
                // it's not a 1/0 control group ... so return no warning
                return warningMessage;
            }
            //
            // if we get here we have a 1/0 group
            //

            // Get the RAID group by LUN or component wrapper
            if (baseLunWrapper.getObject().classIsA("EV_LUN"))
            {
                baseDriveMap = _getDrivesFromLUN(baseLunWrapper, data);
            }
            else
            {
                //Cast the base lun as a ALU object
                MappedRAIDALUWrapper aluWrapper =
                    (MappedRAIDALUWrapper)baseLunWrapper;
                // Get the component array
                MappedRAIDALUComponentWrapper[] comps =
                    aluWrapper.getALUComponents();
                // For each component get the drive map
                for (int i = 0; i < comps.length; i++)
                {
                    // For each lun in the component get the drive map
                    LunWrapper[] aArrayLuns = comps[i].getLUs();
                    for (int ii = 0; ii < aArrayLuns.length; ii++)
                    {
                        baseDriveMap.addAll(
                            _getDrivesFromLUN(aArrayLuns[ii], data));
                    }
                }
            }

            // If the drives could not be obtained then leave
            if (baseDriveMap == null)
            {
                return warningMessage;
            }
            // test the base luns drive map for violations
            if (_testDrivesAreOnlyEncZero(baseDriveMap))
            {
                // the base luns drive map had a violation
                // now we have to test the drive map for
                // the seleccted luns and add any of their
                // results to it.
                ArrayList driveMap = new ArrayList();
                // Walk through all of the LUNs selected
                for (int i = 0; i < lunList.size(); i++)
                {
                    // Add each luns drive map
                    driveMap.addAll(
                        _getDrivesFromLUN(
                            (LunWrapper)lunList.get(i), data));
                }
                // Test the new list
                if (!_testDrivesAreOnlyEncZero(driveMap))
                {
                    warningMessage =
                        _rscMgr.getString("MAPPED_RAID_STR_WARNING_RAID1_0");
                }
            }
        }
        catch (Exception e)
        {
            // On an exception, the warning found so far, usually null, is returned and no warning
            // is shown for it.
            MappedRAIDUtility.handleException(e,
                "MappedRAIDUtility.getRAID1_0_Warning");
        }
        return warningMessage;
    }

    /**
     * get2TBWarning -- Determine if the total capacity exceeds 2TB
     */
    public String get2TBWarning(ExpandStorageWizardData data)
    {
        // The check uses the data model's maximum user capacity, not the current selection, so it
        // gives the same result as the first check in updateDataModel.
        String warningMessage = null;

        // A total exactly at the limit gives no warning.
        if (data.getMaxUserCapacityBlocks() > MAX_LUN_CAPACITY_BLOCKS)
        {
            warningMessage =
                _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_CAPACITY");
        }
        return warningMessage;
    }

    /**
     * Function to Test the drivemap for RAID 1_0 grouping violations.
     *
     * @param driveMap - An ArrayList with Disk Devices
     *
     * @return true if the driveMap only has [0,enc0]
     *         drives otherwize false
     */
    private boolean _testDrivesAreOnlyEncZero(ArrayList driveMap)
    {
        // A null or empty map returns true. An exception while reading disks is reported and also
        // returns true.
        boolean rtnValue = true;
        try
        {
            if (driveMap != null)
            {
                // walk the drivemap.
                for (int i = 0; i < driveMap.size(); i++)
                {
                    JEV_DiskDevice disk =
                        (JEV_DiskDevice)driveMap.get(i);
                    long prefix = disk.DevicePrefix();
                    long busId =  disk.BusID();

                    // Any disk with a prefix other than 7 or a bus other than 0 fails the test
                    // immediately.
                    if (prefix != 0x7 || busId != 0)
                    {
                        // A not [0,enc0] entry was Found
                        return false;
                    }
                }
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                "MappedRAIDUtility._testDrivesAreOnlyEncZero");
        }
        return rtnValue;
    }


    /**
     * Function to get a list of drives for a LUN.
     *
     * @param baseLun - base LUN wrapper
     *
     * @return an ArrayList of JEV_DiskDevice objects or null
     */
    private ArrayList _getDrivesFromLUN
        (MappedRAIDLUBaseWrapper baseLun, ExpandStorageWizardData data)
    {
        // Return value of the list of drives
        ArrayList rtnList = null;

        // Any failure in the lookup chain leaves rtnList null, and callers must allow for that.
        try
        {
            JEV_DiskDevice[] disks = null;
            // find the RAID Group of the base lun
            // Create a LUN Wrapper
            LunWrapper lun = new LunWrapper(baseLun.getObject());
            // get the RAID group id
            int raidGroupId = lun.getRAIDGroupID();
            // Get the drive map of the raid group, fetching only the
            // attributes needed to locate each drive
            disks = JEV_RAIDGroupFeatureFactory.Create(
                SubsystemFeatureCacheManager.getInstance().
                getSubsystemFeatureByName(data.getSubsystem(),
                "EV_RAIDGroupFeature")).
                GetRAIDGroupByNumber(raidGroupId).
                EV_HasDisk(new String[] {"DevicePrefix", "BusID"});
            // The array is copied into a new ArrayList so callers can append to it with addAll.
            rtnList = new ArrayList(Arrays.asList(disks));
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                "MappedRAIDUtility._getDrivesFromLUN");
        }
        return rtnList;
    }

    /**
    * _formatMinMaxStrings(): This function takes in the block counts of
    * minimum and maximum capacities, and formats the values
    * and units into strings using the resource manager.
    *
    * @param long minValue : Minimum usable capacity
    * @param long maxValue : Maximum usable capacity
    * @param int unitType : The units type supplied by
    *                       MappedRAID Utilities
    * @param boolean terse : Passed on to the capacity formatter
    *
    * @return String[] : a string array with each string elemnt containing the
    *                 formatted strings for the min and max.
    */
    private String[] _formatMinMaxStrings(long minValue, long maxValue,
        int unitType, boolean terse)
    {
        String[] returnStrings = new String[2];
        returnStrings[1] = null;
        returnStrings[0] = null;
        // This replaces the shared _rscMgr field with a new manager on every call.
        _rscMgr = new JNfxResourceManager("MappedRAID");
        // A failure leaves null in both slots. The caller then sets the labels to null text.
        try
        {
            // format string for minValue first
            // display a bit of information for min and max.
            String actualString = MappedRAIDUtility.formatCapacity(minValue,
                unitType, terse);
            MessageFormat format = new MessageFormat(_rscMgr.getString(
                "MAPPED_RAID_MIN_USER_CAPACITY_FMT"));
            returnStrings[0] = format.format(new Object[] {actualString});

            // do the same thing for the max;
            actualString = MappedRAIDUtility.formatCapacity(maxValue,
                unitType, terse);
            format = new MessageFormat(_rscMgr.getString(
                "MAPPED_RAID_MAX_USER_CAPACITY_FMT"));
            returnStrings[1] = format.format(new Object[] {actualString});
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                "MappedRAIDUtility._formatMinMaxStrings");
        }
        return returnStrings;
    }

    /**
    * Function to dertermine if the next button should enabled.
    */
    private boolean _shouldNextBeEnabled()
    {
        // Determine if the next button should be enabled depending on
        // if any rows are selected.
        if (_LUNSelectionTable.getSelectedRow() != -1)
            return true;

        // The result reads only the table's current selection. A selected row is enough, whether
        // or not it passed validation.
        return false;
    }

    /**
     * Keeps LUNsToAdd, the Next button and the capacity labels in step with the table selection.
     */
    private class LUNSelectionListener implements ListSelectionListener
    {
        @Override
        public void valueChanged(ListSelectionEvent event)
        {
            // if adjusting ... leave
            if(event.getValueIsAdjusting())
            return;

            // Events fired while the selection is still being adjusted are ignored. Only the final
            // selection is stored.
            try
            {
               // update the data model
               ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();

               // get number items selected
               int[] selectedUnusedIndex = _LUNSelectionTable.getSelectedRows();

               // if no selection in the table ... return
               if((null == selectedUnusedIndex) ||
               (0 == selectedUnusedIndex.length))
               {
                  // An empty selection returns early, leaving the Next state and the stored LUNs
                  // as they were.
                  return;
               }

               // build the list of selected LUNs
               ArrayList lunList = new ArrayList(5);

               // populate the list with all of the selected LUNS
               for (int i = 0 ; i < selectedUnusedIndex.length; i++ )
               {
                  // get the selected row's LUN Wrapper
                  JEV_LU lun = (JEV_LU)_LUNSelectionTableModel.getItemData(selectedUnusedIndex[i]);
                  LunWrapper lunWrapper = new LunWrapper(lun.
                     getNaviObject( ));
                  // The stored LUNs are replaced with the full current selection, not merged with
                  // earlier selections.
                  lunList.add(lunWrapper);
               }

               // Determine if the next button should be enabled.
               _nav.setNextEnabled(_shouldNextBeEnabled());
               // Load the new luns into the data model.
               dataModel.setLUNsToAdd((MappedRAIDLUBaseWrapper[])lunList.toArray( new
                  MappedRAIDLUBaseWrapper[0]));

               // set the strings
               _formatCapacityStrings( );
            }
            catch (Exception e)
            {
               MappedRAIDUtility.handleException(e, "SelectUnusedLUNsStep.LUNSelectionListener.valueChanged");
            }
        }
    }
}

/*
 * Builds the shared Swing form for creating storage objects: a name widget, a storage pool table,
 * a size input, tiering, pool properties, default owner and a progress bar, all owned by this
 * panel. initialize() creates each widget through overridable factory hooks, then wires listeners,
 * then lays everything out, so the hooks must run before _setLayout uses their fields. Selecting a
 * pool in the table pushes that pool into the size, tiering and pool properties widgets, and thin
 * changes on the size widget go to the subclass's stateChanged. validateInput() checks name, pool
 * and size in turn. addComponentsBefore/After let callers splice extra components next to an
 * existing one in its own container.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.common.commonwidgets.ProgressBarWidget;
import com.emc.navisphere.common.commonwidgets.SingleMultipleNameWidget;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class CreateLUNFSCommonPanel extends FxPanel implements IFxTableSelectionListener, ChangeListener
{
    protected final int VERTICAL_STRUT_SIZE = 5;
    protected final int HORIZONTAL_STRUT_SIZE = 5;

    protected FxPanel _mainPanel = null;
    protected FxPanel _optionsPanel = null;
    protected FxPanel _leftOptionsPanel = null;
    protected FxPanel _rightOptionsPanel = null;

    protected SingleMultipleNameWidget _nameWidget = null;
    protected StoragePoolTableWidget _thinPoolWidget = null;
    protected SizeInputWidget _sizeWidget = null;
    protected TierSelectionWidget _tieringWidget = null;
    protected PoolPropertiesWidget _poolPropertiesWidget = null;
    protected DefaultOwnerWidget _defaultOwnerWidget = null;
    protected ProgressBarWidget _progressBar = null;

    /**
     * Limits handed to the name widget at creation; MAX_OBJS_UNINITIALIZED (-1) is the object
     * count it starts with until setNumObjects supplies a real one.
     */
    public final int MIN_SEQ_NUM = 1;
    public final int MAX_SEQ_NUM = 9999999;
    public final long MAX_OBJS_UNINITIALIZED = -1;
    public final int MIN_NAME_LENGTH = 1;
    public final int MAX_NAME_LENGTH = 256;

    private static String _bundlePath = "com.emc.navisphere.sections.provision.resources.CreateLUNFSCommonPanel";
    private FxResourceBundle _commonPanelBundle = null;
    protected FxDialogView _parentDlg = null;
    protected IFxCoreLogger _logger = null;

    /**
     * Package-private so the factory hooks and subclasses in this package can pass the same
     * subsystem to every widget they build.
     */
    JEV_SPSubsystem _blockSubsystem = null;

    protected String _objTypeNameSingular = null;
    protected String _objTypeNamePlural = null;

    /**
     * Only stores arguments and looks up the logger and bundle; no widget exists yet, so
     * initialize() must run before any method that touches a widget field.
     */
    public CreateLUNFSCommonPanel(JEV_SPSubsystem blockSubsystem, String objTypeNameSingular,
            String objTypeNamePlural, FxDialogView viewParent)
    {
        _objTypeNameSingular = objTypeNameSingular;
        _objTypeNamePlural = objTypeNamePlural;
        _blockSubsystem = blockSubsystem;
        _parentDlg = viewParent;
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _commonPanelBundle = FxResourceBundle.getBundle(_bundlePath);
    }

    /**
     * Initializes the component.
     */
    @Override
    public void initialize()
    {
        // The container panels are created before the widget hooks because _setLayout, called
        // last, adds widgets into them.
        _mainPanel = new FxPanel();
        _optionsPanel = new FxPanel();
        _leftOptionsPanel = new FxPanel();
        _rightOptionsPanel = new FxPanel();
        _createNameWidget();
        // Must follow _createNameWidget: the size widget is constructed with _nameWidget, which
        // would still be null if these two calls were swapped.
        _createSizeInputWidget();
        _createPoolTableWidget();
        _createATWidget();
        _createPoolPropertiesWidget();
        _createDefaultOwnerWidget();
        _createProgressBarWidget();
        // Listeners are attached only after every widget exists, since _setListeners dereferences
        // the pool table and size widget.
        _setListeners();
        _setLayout();

        super.initialize();
    }

    /**
     * initialize() never adds _mainPanel to this panel, so nothing is visible until this is
     * called; it relies on the BorderLayout set in _setLayout.
     */
    protected void _showPanel()
    {
        add(_mainPanel, BorderLayout.NORTH);
    }

    protected void _setLayout()
    {
        setLayout(new BorderLayout());

        // main panel upper section
        _mainPanel.setLayout(new BoxLayout(_mainPanel, BoxLayout.Y_AXIS));
        Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        _mainPanel.setBorder(emptyBorder);
        // Add order sets the top-to-bottom order in the Y_AXIS box: name, pool table, size, each
        // followed by a strut.
        _mainPanel.add(_nameWidget);
        _mainPanel.add(Box.createVerticalStrut(VERTICAL_STRUT_SIZE));
        _mainPanel.add(_thinPoolWidget);
        _mainPanel.add(Box.createVerticalStrut(VERTICAL_STRUT_SIZE));
        _mainPanel.add(_sizeWidget);
        _mainPanel.add(Box.createVerticalStrut(VERTICAL_STRUT_SIZE));

        // Options Panel
        _leftOptionsPanel.setLayout(new BoxLayout(_leftOptionsPanel, BoxLayout.Y_AXIS));
        _leftOptionsPanel.add(_tieringWidget);
        _leftOptionsPanel.add(Box.createVerticalStrut(VERTICAL_STRUT_SIZE));
        _leftOptionsPanel.add(_defaultOwnerWidget);
        // Add some spacing between the Default owner widget and the next one
        _leftOptionsPanel.add(Box.createVerticalStrut(VERTICAL_STRUT_SIZE));
        // Provide some spacing between the left and right panels (columns)
        Border emptySpaceBorder = BorderFactory.createEmptyBorder(0, 0, 0, 50);
        // The 50 pixel right inset is the gap between the left options column and the right one.
        _leftOptionsPanel.setBorder(emptySpaceBorder);

        _rightOptionsPanel.setLayout(new BoxLayout(_rightOptionsPanel, BoxLayout.Y_AXIS));
        _rightOptionsPanel.add(_poolPropertiesWidget);
        // set up the actual etched border of the options panel.
        Border etchedBorder =
                BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        TitledBorder optionsPanelBorder =
                new TitledBorder(etchedBorder, _commonPanelBundle.getString("OPTIONS_PANEL_TITLE"));
        _optionsPanel.setBorder(optionsPanelBorder);
        _optionsPanel.setLayout(new BorderLayout());
        _optionsPanel.add(_leftOptionsPanel, BorderLayout.WEST);

        // The right column sits in WEST, which gets its preferred width, while the empty label in
        // CENTER takes the leftover width, so the pool properties widget does not stretch.
        FxPanel rightOptionsPanel = new FxPanel();
        rightOptionsPanel.setLayout(new BorderLayout());
        rightOptionsPanel.add(_rightOptionsPanel, BorderLayout.WEST);
        rightOptionsPanel.add(new FxLabel(""), BorderLayout.CENTER);
        _optionsPanel.add(rightOptionsPanel, BorderLayout.CENTER);

        // main panel lower section
        _mainPanel.add(_optionsPanel);
        // The options box and the progress bar close the vertical stack, below the size widget and
        // its strut.
        _mainPanel.add(_progressBar);
    }

    protected void _createNameWidget()
    {
        // The name widget gets the singular and plural type names, a max object count of -1, name
        // lengths 1 to 256 and sequence numbers 1 to 9999999.
        _nameWidget = new SingleMultipleNameWidget(_objTypeNameSingular, _objTypeNamePlural,
                MAX_OBJS_UNINITIALIZED, MIN_NAME_LENGTH, MAX_NAME_LENGTH, MIN_SEQ_NUM,
                MAX_SEQ_NUM);
    }

    protected void _createPoolTableWidget()
    {
        _thinPoolWidget = new StoragePoolTableWidget(_blockSubsystem);
    }

    protected void _createSizeInputWidget()
    {
        _sizeWidget =
                new SizeInputWidget(_blockSubsystem, null, false, _nameWidget, _objTypeNameSingular,
                        _objTypeNamePlural);
    }

    protected void _createATWidget()
    {
        _tieringWidget = new TierSelectionWidget(_blockSubsystem, null);
    }

    protected void _createPoolPropertiesWidget()
    {
        _poolPropertiesWidget = new PoolPropertiesWidget(_blockSubsystem);
    }

    protected void _createDefaultOwnerWidget()
    {
        _defaultOwnerWidget = new DefaultOwnerWidget();
    }

    protected void _createProgressBarWidget()
    {
        _progressBar =
                new ProgressBarWidget(false, _commonPanelBundle.getString("PROGRESS_TITLE"));
    }

    public ProgressBarWidget getProgressBar()
    {
        return _progressBar;
    }

    /**
     * Sets the listeners for this component.
     */
    protected void _setListeners()
    {
        // Pool row selection calls tableSelectionChanged; thin changes on the size widget call the
        // abstract stateChanged.
        _thinPoolWidget.addListSelectionListener(this);
        _sizeWidget.addThinListener(this);
    }

    /**
     * Checks name, then pool, then size, and stops at the first failure, so the user sees only one
     * error at a time. An exception during validation is logged and the method returns false.
     */
    public boolean validateInput()
    {
        // One-element array used as an out-parameter: each widget's validate writes its error text
        // into index 0 when it returns false.
        String[] errorMsg = new String[1];
        // error title and message bundles
        try
        {
            // The error title is formatted once with the singular type name and shared by all
            // three error boxes.
            String TITLE = new String(_commonPanelBundle.getFormattedString("UP_CREATE_ERR_TITLE",
                    new Object[]
                    {
                        _objTypeNameSingular
                    }));

            if (!_nameWidget.validate(errorMsg))
            {
                JNfxMessageBox.showErrorMessage(errorMsg[0], TITLE);
                return false;
            }
            if (!_thinPoolWidget.validate(errorMsg))
            {
                JNfxMessageBox.showErrorMessage(errorMsg[0], TITLE);
                return false;
            }
            if (!_sizeWidget.validate(errorMsg))
            {
                JNfxMessageBox.showErrorMessage(errorMsg[0], TITLE);
                return false;
            }
            return true;
        }
        catch (Exception ex)
        {
            // On an exception no message box is shown; the failure is only logged and reported as
            // invalid.
            _logger.exception(ex);
            return false;
        }
    }

    /**
     * Only the name, size and tiering widgets are refreshed; the pool table, pool properties and
     * default owner keep their state.
     */
    public void refresh()
    {
        _nameWidget.refresh();
        _sizeWidget.refresh();
        _tieringWidget.refresh();

    }

    public FxTableControl getTableControl()
    {
        return null;
    }

    /**
     * Sets the table control.
     *
     * @param tableControl
     *            The table control.
     */
    public void setTableControl(FxTableControl tableControl)
    {
        // nop
    }

    /**
     * Invoked when one or more rows are selected.
     *
     * @param rows
     *            The table rows.
     * @param comp
     *            The component that initiated the selection.
     */
    public void tableSelectionChanged(FxTableRow[] rows, Component comp)
    {
        // The rows argument is ignored; the pool comes from the table widget's current selection
        // and the same object goes to all three dependent widgets, keeping them consistent.
        JNaviProvision_ThinPool pool = _thinPoolWidget.getStoragePool();

        _sizeWidget.setStoragePool(pool);
        _tieringWidget.setStoragePool(pool);
        _poolPropertiesWidget.setStoragePool(pool);
    }

    /**
     * Arbitrary action processing.
     *
     * @param actionSources
     *            The action sources.
     */
    public void performAction(IFxActionSource[] actionSources)
    {
        // nop
    }

    /**
     * Receives the thin-change events registered in _setListeners; each subclass decides how to
     * react.
     */
    public abstract void stateChanged(ChangeEvent e);

    public int getDisplayEffectMask(IFxActionSource[] actionSources)
    {
        return 0;
    }

    @Override
    public void unInitialize()
    {
        // Widgets are released in creation order; the progress bar is not uninitialized here.
        _nameWidget.unInitialize();
        _thinPoolWidget.unInitialize();
        _sizeWidget.unInitialize();
        _tieringWidget.unInitialize();
        _poolPropertiesWidget.unInitialize();
        _defaultOwnerWidget.unInitialize();
        super.unInitialize();
    }

    // //////////////////////////////
    // Public Methods
    // //////////////////////////////

    public void setNumObjects(long numObjs)
    {
        // Replaces the initial -1 object count given to the name widget at construction.
        _nameWidget.setMaxObjs(numObjs);
    }

    public long getNumObjects()
    {
        return (_nameWidget.getNumObjs());
    }

    public ArrayList<String> getNames()
    {
        return (_nameWidget.getObjectNames());
    }

    public JNaviProvision_ThinPool getThinPool()
    {
        return _thinPoolWidget.getStoragePool();
    }

    /**
     * Returns the table row chosen for the pool, or null when the pool is null, in which case the
     * table is left untouched.
     */
    public FxTableRow setThinPool(JNaviProvision_ThinPool pool)
    {
        FxTableRow ret = null;
        if (pool != null)
        {
            ret = _thinPoolWidget.setSelectedRowByObject(pool.getNaviObject());
        }
        return ret;
    }

    public long getSizeInBlocks()
    {
        return _sizeWidget.getInputSizeInBlocks();
    }

    public int getAutoTieringModeSelection()
    {
        return _tieringWidget.getAutoTieringModeSelection();
    }

    public int getTierPreferenceSelection()
    {
        return _tieringWidget.getTierPreferenceSelection();
    }

    public boolean getThinSelection()
    {
        return _sizeWidget.getThinSelection();
    }

    public int getDefaultOwnerSelection()
    {
        // Yields 1 for SP A, 2 for SP B and 3 otherwise, as mapped by DefaultOwnerWidget.
        return _defaultOwnerWidget.getSelectedDefaultOwner();
    }

    // ///////////////////////////
    // Panel management utility methods
    // ///////////////////////////

    /**
     * Utility method to add components after the specified component.
     */
    public void addComponentsAfter(Component[] componentsToAdd, Component insertAfter)
    {
        _insertComponents(componentsToAdd, insertAfter, false);
    }

    /**
     * Utility method to add components before the specified component.
     */
    public void addComponentsBefore(Component[] componentsToAdd, Component insertBefore)
    {
        _insertComponents(componentsToAdd, insertBefore, true);
    }

    /**
     * Shared implementation of addComponentsBefore/addComponentsAfter
     *
     * @param componentsToInsert
     * @param insertAtComponent
     * @param beforeFlag
     */
    private void _insertComponents(Component[] componentsToInsert, Component insertAtComponent,
            boolean beforeFlag)
    {
        // make sure parameters make sense
        if ((null == insertAtComponent) || (null == componentsToInsert)
                || (componentsToInsert.length == 0))
        {
            // A null anchor or a null or empty array is logged and nothing is inserted.
            _logger.error("Invalid parameters in CreateLUNFSCommonPanel._insertComponents");
            return;
        }

        // Components go into the anchor's own parent, which may be a nested panel rather than this
        // one.
        Container parentContainer = insertAtComponent.getParent();

        if (null == parentContainer)
        {
            _logger.error("Invalid container in CreateLUNFSCommonPanel._insertComponents");
            return;
        }

        // get the index of the component we're inserting relative to
        Component[] allComponents = parentContainer.getComponents();

        // The anchor's parent lists it among its components, so lastIndexOf finds its position
        // there.
        List componentList = Arrays.asList(allComponents);
        int indexOfInsertingAtComponent = componentList.lastIndexOf(insertAtComponent);

        // check if we're trying to insert after the last one
        if ((indexOfInsertingAtComponent == componentList.size() - 1) && (!beforeFlag))
        {
            // Inserting after the last component is handled as a plain append to the end of the
            // container.
            _addComponentsToEnd(parentContainer, componentsToInsert);
            return;
        }

        // adjust index if inserting after the specified component
        if (!beforeFlag){
            // Example: parent holds [A, B, C]; inserting [X, Y] after B (index 1) starts at index
            // 2 and gives [A, B, X, Y, C], while inserting before B starts at 1 and gives [A, X,
            // Y, B, C].
            indexOfInsertingAtComponent++;
        }

        // loop through the components and add them to our container
        int indexForInsert = indexOfInsertingAtComponent;
        for (int i = 0; i < componentsToInsert.length; i++)
        {
            // Incrementing the index after each add keeps the inserted components in the array's
            // order.
            parentContainer.add(componentsToInsert[i], indexForInsert++);
        }
    }

    /**
     * Adds the given components to the end of the container.
     *
     * @param parentContainer
     * @param componentsToAdd
     */
    private void _addComponentsToEnd(Container parentContainer, Component[] componentsToAdd)
    {
        // Repeats the parameter checks so this helper stands on its own even if called from
        // elsewhere.
        if ((null == parentContainer) || (null == componentsToAdd) || (componentsToAdd.length == 0))
        {
            _logger.error("Invalid parameters in CreateLUNFSCommonPanel.addComponentsToEnd");
            return;
        }

        for (int i = 0; i < componentsToAdd.length; i++)
        {
            // Container.add without an index appends, so the components land at the end in array
            // order.
            parentContainer.add(componentsToAdd[i]);
        }
    }
}

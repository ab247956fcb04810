/*
 * Shows two counts beneath a table: how many rows are selected (west) and how many rows are shown
 * out of the base model's total (east). initialize(FxTableControl) must run first. It builds both
 * child panels and hooks a selection listener and a model listener onto the table, and those
 * listeners rewrite the label text on each event. unInitialize detaches both listeners and drops
 * the child panels. The two visibility flags come from XML attributes or the setters, and they
 * take effect whether they are set before or after initialization.
 */
package com.emc.guitoolkit.tablecontrol;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.IFxTableFilter;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.w3c.dom.Node;

/**
 *  A panel that informs the user about how many rows are selected and how many are filtered.
 */
public class FxTableSelectionPanel extends FxPanel
{
    /**
     * Supplies the table, the base model and the filter panel. It stays null until
     * initialize(control) runs, and unInitialize dereferences it, so unInitialize is only valid
     * after initialize.
     */
    protected FxTableControl _tableControl = null;
    protected FxResourceBundle _bundle = null;
    private FxPanel _selectedPanel = null;
    private FxPanel _filteredPanel = null;
    private TableListSelectionListener _tableListener = null;
    private FxLabel _selectedCountLabel = null;
    private FxLabel _filterLabel = null;
    private ModelListener _modelListener = null;
    /**
     * Both flags default to true. They are stored separately from the panels so that a setter
     * called before initialize still applies when createFilteredPanel or createSelectedPanel
     * builds the panel.
     */
    private boolean _bFilterCountVisible = true;
    private boolean _bSelectedCountVisible = true;

    public FxTableSelectionPanel()
    {
        super();
    }

    public FxTableSelectionPanel(Node xmlSelectionPanel)
    {
        // Each attribute falls back to true when the node does not carry it.
        _bFilterCountVisible =
                FxXMLLoader.getAttributeValueAsBoolean(xmlSelectionPanel, "filterCountVisible", true);
        _bSelectedCountVisible =
                FxXMLLoader.getAttributeValueAsBoolean(xmlSelectionPanel, "selectedCountVisible", true);
    }


    public static FxTableSelectionPanel getTableSelectionPanel(Node node) throws Exception
    {
        return FxXMLLoader.getObject(node, "selectionpanel", FxTableSelectionPanel.class,
                                                             FxTableSelectionPanel.class);
    }

    @Override
    public void initialize()
    {
        // The no-argument form always throws because the child panels need a table control to read
        // counts from and to attach listeners to.
        throw new IllegalArgumentException("Use initialize - FxTableControl");
    }

    public void initialize(FxTableControl control)
    {
        super.initialize();
        // Must be assigned before the two create methods run, since both read the table and
        // register listeners on it.
        _tableControl = control;
        _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.tablecontrol.resources.tablecontrol");
        setLayout(new BorderLayout());

        // combine the two panels and initialize
        _selectedPanel = createSelectedPanel();
        _selectedPanel.initialize();
        _selectedPanel.setOpaque(false);
        _filteredPanel = createFilteredPanel();
        _filteredPanel.initialize();
        _filteredPanel.setOpaque(false);
        setOpaque(false);
        add(_selectedPanel, BorderLayout.WEST);
        add(_filteredPanel, BorderLayout.EAST);
    }

    @Override
    public void unInitialize()
    {
        super.unInitialize();
        removeAll();

        // remove listeners
        _tableControl.getTable().getSelectionModel().removeListSelectionListener(_tableListener);
        _tableControl.getTable().getModel().removeTableModelListener(_modelListener);

        // null out members
        _selectedCountLabel = null;
        _tableListener = null;
      
        // Each child is uninitialized before its reference is dropped, so it can release its own
        // resources.
        if (_selectedPanel != null) {
            _selectedPanel.unInitialize();
            _selectedPanel = null;
        }
        if (_filteredPanel != null) {
            _filteredPanel.unInitialize();
            _filteredPanel = null;
        }
        _filterLabel = null;
        _modelListener = null;
    }

    protected String getSelectedRowCountString()
    {
        JTable table = _tableControl.getTable();
        // For example, with 3 rows selected the "SELECTED" bundle pattern is formatted with the
        // argument 3.
        return _bundle.getFormattedString("SELECTED", Integer.valueOf(table.getSelectedRowCount()));
    }

    protected FxPanel createSelectedPanel()
    {
        FxPanel panel = new FxPanel();

        // The initial text reflects the selection at build time; after that only
        // TableListSelectionListener updates it.
        _selectedCountLabel = new FxLabel(getSelectedRowCountString());
        // The name is derived from this panel's name, so the panel's name must be set before
        // initialize to get a meaningful label name.
        _selectedCountLabel.setName(this.getName() + "_ST");
        _selectedCountLabel.setOpaque(false);

        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(_selectedCountLabel);

        // listen to changes in the selection in the table
        _tableListener = new TableListSelectionListener();
        _tableControl.getTable().getSelectionModel().addListSelectionListener(_tableListener);
        // The listener is registered even when the panel starts hidden, so the count is already
        // current if the panel is shown later.
        panel.setVisible(_bSelectedCountVisible);

        return panel;
    }

    protected String getFilteredLabel(boolean filtered)
    {
        if (filtered) {
            JTable table = _tableControl.getTable();
            // The first count is the table's visible rows and the second is the base model's rows;
            // for example, 12 shown of 50 formats "FILTERED" with {12, 50}.
            return _bundle.getFormattedString("FILTERED", new Object[]{Integer
                    .valueOf(table.getRowCount()), Integer.valueOf(_tableControl.getBaseModel().getRowCount())});
        }
        else {
            // Only the base model total is shown, for example "UNFILTERED" with {50}.
            return _bundle.getFormattedString("UNFILTERED",
                    new Object[]{Integer.valueOf(_tableControl.getBaseModel().getRowCount())});
        }
    }

    protected FxPanel createFilteredPanel()
    {
        FxPanel panel = new FxPanel();
        // The label starts with the unfiltered text; the first model event recomputes the filtered
        // state.
        _filterLabel = new FxLabel(getFilteredLabel(false));
        _filterLabel.setName(this.getName() + "_TF");
        _filterLabel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(_filterLabel);

        _modelListener = new ModelListener();
        // The listener watches the table's model, not the base model, while the label reads row
        // counts from both.
        _tableControl.getTable().getModel().addTableModelListener(_modelListener);
        panel.setVisible(_bFilterCountVisible);

        return panel;
    }

    /**
     * Sets visibility of filter count.
     *
     * @param bVisible <code>true</code> if filter count is visible
     */
    public void setFilterCountVisible(boolean bVisible)
    {
        _bFilterCountVisible = bVisible;
        // Before initialize the panel is null, so only the flag is stored and createFilteredPanel
        // applies it later.
        if (_filteredPanel != null) {
            _filteredPanel.setVisible(_bFilterCountVisible);
        }
    }

    /**
     * Sets visibility of selected count.
     *
     * @param bVisible <code>true</code> if selected count is visible
     */
    public void setSelectedCountVisible(boolean bVisible)
    {
        _bSelectedCountVisible = bVisible;
        if (_selectedPanel != null) {
            _selectedPanel.setVisible(_bSelectedCountVisible);
        }
    }

    /**
     * Get the panel that displays the count of selected rows.
     *
     * @return selected panel
     */
    public FxPanel getSelectedPanel()
    {
        return _selectedPanel;
    }

    public FxPanel getFilteredPanel()
    {
        return _filteredPanel;
    }

    /**
     * Get the filter label.
     *
     * @return the filter label
     */
    public FxLabel getFilterLabel()
    {
        return _filterLabel;
    }

    /**
     * Get the selection count label.
     *
     * @return the selection count label
     */
    public FxLabel getSelectedCountLabel()
    {
        return _selectedCountLabel;
    }

    /**
     * Listens to changes in the table selection and updates the count of selected rows.
     */
    private final class TableListSelectionListener implements ListSelectionListener
    {
        /* (non-Javadoc)
         * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Skipping adjusting events means a drag selection updates the label once, when the
            // drag ends, rather than on every intermediate step.
            if (!e.getValueIsAdjusting()) {
                _selectedCountLabel.setText(getSelectedRowCountString());
            }
        }
    }

    /**
     * Listens to changes in the model and updates the count of filtered and unfiltered rows.
     */
    private final class ModelListener implements TableModelListener
    {
        /* (non-Javadoc)
         * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
         */
        @SuppressWarnings("unchecked")
        @Override
        public void tableChanged(TableModelEvent arg0) {
            // update number of filtered rows (or "unfiltered")
            boolean isModelFiltered = false;
            // Without a filter panel the model is always treated as unfiltered. With one, a
            // non-empty quick-filter text counts as filtered, and so does any visible filter group
            // whose selected item is an enabled IFxTableFilter.
            if (_tableControl.getFilterPanel() != null) {
                if (_tableControl.getFilterPanel().getQuickFilterField() != null) {
                    if (_tableControl.getFilterPanel().getQuickFilterField().getSearchingText() != null &&
                            !_tableControl.getFilterPanel().getQuickFilterField().getSearchingText().equals("")) {
                        isModelFiltered = true;
                    }
                }
                // The group scan is skipped when the quick filter has already decided the case,
                // and it stops at the first active group.
                if (!isModelFiltered) {
                    Iterator<FxFilterGroup> iterFilters = _tableControl.getFilterPanel().getFilterGroups().iterator();
                    while (iterFilters.hasNext()) {
                        FxFilterGroup filterGroup = iterFilters.next();
                        if (filterGroup.isVisible() && filterGroup.getSelectedItem() instanceof IFxTableFilter &&
                            ((IFxTableFilter)filterGroup.getSelectedItem()).isEnabled()) {
                            isModelFiltered = true;
                            break;
                        }
                    }
                }
            }
            // The text is rewritten on every model event, including plain row inserts and deletes,
            // so both counts track data changes as well as filter changes.
            _filterLabel.setText(getFilteredLabel(isModelFiltered));
        }
    }
}

package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxIconComboBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.INfxQueryCriteria;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryCriteria;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryValue;
import com.emc.navisphere.gui.jnfx.search.JNfxSearchManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * This class represents the UI elements for basic search.
 *
 */
public class BasicSearchPage extends JPanel {

    /** Data members ********************************************************/
    private ISearchQueryProcessor _parent = null;

    /** search manager instance */
    private JNfxSearchManager searchMgr;

    /** This is the list of queries for the "Looking for" parameter. */
    private ArrayList _basicQueryList;

    /** This is default item index which will shown in the combo box */
    private int _index = 0;

    /** This text field is used for "Find" parameter. */
    private JTextField findInput;

    /** This is label for find input */
    private JLabel findLabel;

    /** This is label for Looking For input */
    private JLabel jLabel2;

    /** This is label for Looking In input */
    private JLabel jLabel3;

    /** This is the combo box containing the list of queries for "Looking for" parameter. */
    private JNfxIconComboBox lookingForInput;

    /** This is the combo box containing the list of scopes for "Looking in" parameter. */
    private ScopeSelectionComboBox scopeComboBox;

    private JButton searchButton;

    private JButton helpButton;
    private JNfxResourceManager rscMgr;

    /** This is current scope selected from the combo box below. */
    private INaviObject _scope = null;

    private ButtonListener _buttonListener = null;
    private JNfxDialog _searchDialog = null;

    private static final String EXTENDS = "extends";

    /** store query item name for saving query */
    private String _searchItemName = "";

    //*****************************************************************
    //Constructor
    //*****************************************************************
    /**
     * Constructor.
     *
     * @param parent This is the object which paints the UI and create the query.  It implementes ISearchQueryProcessor interface.
     * @param lookingFor This is the &quot;Looking for&quot; parameter.
     * @param findText This is the &quot;Find&quot; parameter.
     * @param scope This is the &quot;Looking in&quot; parameter.
     * @param defaultIndex This is the item index initially selected in the &quot;Looking for&quot; combo box.
     * @param dlg This is the dialog hosting this page.
     */
    public BasicSearchPage(ISearchQueryProcessor parent,
                           INfxQuery lookingFor, INfxQuery findText,
                           INaviObject scope, int defaultIndex,
                           JNfxDialog dlg) {
        // Fields are set before init() because initComponents() reads _scope for the scope combo
        // box and _index for the default "Looking for" selection.
        _searchDialog = dlg;
        this._parent = parent;
        this._scope = scope;
        this._index = defaultIndex;

        try {
            // Any exception from building or preselecting is logged and not rethrown, so the page
            // can be left partly built.
            this.init();
            setComponents(lookingFor, findText);

        } catch (Exception ex) {
            FxCoreLogManager fm = FxCoreLogManager.getInstance();
            IFxCoreLogger fl =
                    fm.getCoreLogger(this.getClass().getName());

            fl.log(FxCoreLevel.ERROR, "BasicSearchPage init error", ex);
        }
    }


    /**
     * Loads the basic queries and resources, then builds the UI.
     */
    private void init() {
        searchMgr = JNfxSearchManager.getInstance();

        // The list holds every basic query, including the ones later kept out of the combo box.
        _basicQueryList = searchMgr.getQueryList(INfxQuery.QueryType.BASIC_QUERY);

        // sort by name
        if (_basicQueryList != null) {
            // The combo box shows queries in this comparator's order, so _index counts positions
            // in the sorted list. A null list is left unsorted.
            Collections.sort(_basicQueryList, searchMgr.getComparator());
        }
        // end of sort by name

        rscMgr = new JNfxResourceManager("SearchViews");

        // Must run after rscMgr is created, since every label, tooltip and mnemonic is read from
        // it.
        initComponents();

    }


    /**
     *  This method is used to fill up the help collaterals to show up when one click help button
     *  on search dialog
     */
    public void registerHelpforBasic() {
        // setup help for Basic search page
        // Register a global help component for the whole dialog
        String szHelp = "";
        szHelp = rscMgr.getString("SEARCH_BASIC_TAB_HELP");

        // Help is registered only when the hosting dialog is a SearchDialog. Other JNfxDialog
        // hosts and a null dialog get nothing.
        if ((_searchDialog != null) && (_searchDialog instanceof SearchDialog)) {
            ((SearchDialog) _searchDialog).registerHelp(szHelp);
        }
    }


    /**
     * Preselects the "Looking for" query and fills in the "Find" text from the given queries.
     */
    private void setComponents(INfxQuery lookingFor, INfxQuery findText) {

        // Both queries must be non-null and of type BASIC_QUERY. Otherwise the defaults from
        // initComponents() stay as they are.
        if (lookingFor == null ||
            findText == null) {

            return;
        }

        if (!lookingFor.getType().equals(INfxQuery.QueryType.BASIC_QUERY) ||
            !findText.getType().equals(INfxQuery.QueryType.BASIC_QUERY)) {

            return;
        }

        // The selection is applied before the criteria check, so it takes effect even when
        // findText has no criteria.
        lookingForInput.setSelectedIconItem(lookingFor);

        INfxQueryCriteria[] criterias = findText.getQueryCriteria();

        if (criterias == null || criterias.length <= 0) {
            return;
        }

        for (INfxQueryCriteria criteria : criterias) {
            // Every criterion whose id is "name" in any case writes the field, so with several the
            // last one wins.
            if (criteria.getId().equalsIgnoreCase("name")) {
                String findString = ((JNfxQueryCriteria) criteria).getValue().toString();
                findInput.setText(findString);
            }
        }
    }


    /**
     * Builds the required queries from the current input and hands them to the parent.
     */
    private void _onSearchButtonClick() {
        // The text is trimmed before validation, e.g. "  lun1 " searches for "lun1". Invalid text
        // ends the click without issuing a query.
        String findString = findInput.getText().trim();

        // Validate search input
        if (!SearchUtility.validateSearchText(findString)) {
            return;
        }

        INfxQuery lookingForQuery = (INfxQuery) lookingForInput.getSelectedItemFromIconItem();

        try {
            // The item name is recorded before the queries are built, so it is set even if
            // building them fails.
            setSearchItemName(lookingForQuery.getLocalizedName());

            INfxQuery[] selectedQueries = JNfxSearchManager.getInstance().
                                          getRequiredQueries(lookingForQuery);

            // collect the criteria of all required queries and set the find text
            // on every "name" criteria
            INfxQueryCriteria[] myQueryCiteria = null;

            int counter = 0;
            ArrayList al = new ArrayList();

            // Criteria of all required queries are collected into one list, not only those of the
            // selected query.
            for (counter = 0; counter < selectedQueries.length; counter++) {
                INfxQueryCriteria[] theseCriterias =
                        selectedQueries[counter].getQueryCriteria();

                for (int i = 0; i < theseCriterias.length; i++) {
                    al.add(theseCriterias[i]);
                }
            }

            myQueryCiteria = new INfxQueryCriteria[al.size()];
            al.toArray(myQueryCiteria);

            for (INfxQueryCriteria criteria : myQueryCiteria) {
                // The find text goes into every "name" criterion of every required query.
                if (criteria.getId().equalsIgnoreCase("name")) {
                    criteria.setValue(new JNfxQueryValue(findString));
                }
            }

            // get the selected scope
            _scope = scopeComboBox.getSelectedScope();
            // The parent receives the full array from getRequiredQueries(), with the selected
            // query passed separately as the one to display.
            _parent.processQuery(lookingForQuery, selectedQueries, _scope);

        } catch (Exception ex) {

            // Any failure is only logged; the user sees no result and no message from this page.
            FxCoreLogManager fm = FxCoreLogManager.getInstance();
            IFxCoreLogger fl =
                    fm.getCoreLogger(this.getClass().getName());

            fl.log(FxCoreLevel.ERROR, "createCurrentQuery Error", ex);
        }
    }


    /**
     * This method enables and disables the search button based on whether or not
     * the user has enabled a valid combination of criteria.
     * @param enabled Indicate if the search criteria has all the required values.
     */
    public void setSearchEnabled(boolean enabled) {
        searchButton.setEnabled(enabled);

    }

    /**
     * This method sets the text for the search find field.
     * @param strFind the text to show in the find field.
     */
    public void setSearchTextField(String strFind) {
        findInput.setText(strFind);
    }


    /**
     * set search item name
     * @param itemName set search item name
     */
    public void setSearchItemName(String itemName) {
        _searchItemName = itemName;
    }


    /**
     * retrieve search item name for this search
     * @return the search item name
     */
    public String getSearchItemName() {
        return _searchItemName;
    }


    /** Methods ************************************************************/

    /**
     * This method initializes all the UI controls and sets up event listeners.
     */
    private void initComponents() {

        // declare components
        findLabel = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        findInput = new JTextField();

        scopeComboBox = new ScopeSelectionComboBox(_scope);

        lookingForInput = new JNfxIconComboBox();

        searchButton = new JButton();
        helpButton = new JButton();

        // start initializing them...
        findLabel.setText(rscMgr.getString("FIND_LBL"));
        findLabel.setToolTipText(rscMgr.getString("FIND_LBL_TOOLTIP"));

        jLabel2.setText(rscMgr.getString("LOOKINGFOR_LBL"));
        jLabel2.setToolTipText(rscMgr.getString("LOOKINGFOR_LBL_TOOLTIP"));

        jLabel3.setText(rscMgr.getString("LOOKINGIN_LBL"));
        jLabel3.setToolTipText(rscMgr.getString("LOOKINGIN_LBL_TOOLTIP"));

        // loop over array list of queries & add them to combo box if they DONT
        // start with 'extends'
        for (INfxQuery iq : _basicQueryList == null ? new ArrayList<INfxQuery>()
                                                    : (ArrayList<INfxQuery>) _basicQueryList) {
            if (!iq.getId().startsWith(EXTENDS)) {
                JNfxIconComboBox.IconInfo ii = new JNfxIconComboBox.IconInfo(iq, iq.getLocalizedDescription());
                lookingForInput.addItem(ii);
            }
        }

        // end of looping through queries

        // Instantiate the button listener
        _buttonListener = new ButtonListener();

        // _index refers to the filtered combo box items, not to positions in _basicQueryList.
        if (lookingForInput.getItemCount() > 0) {
            lookingForInput.setSelectedIndex(_index);
        }

        searchButton.setText(rscMgr.getString("SEARCH_BUTTON"));
        searchButton.setToolTipText(rscMgr.getString("SEARCH_BUTTON_TOOLTIP"));
        // charAt(0) needs a non-empty resource string.
        searchButton.setMnemonic(rscMgr.getString("SEARTCH_BUTTON_MNEMONIC").charAt(
                0));
        searchButton.setEnabled(true);
        searchButton.addActionListener(_buttonListener);

        helpButton.setText(rscMgr.getString("HELP_BUTTON"));
        helpButton.setToolTipText(rscMgr.getString("HELP_BUTTON_TOOLTIP"));
        helpButton.setMnemonic(rscMgr.getString("HELP_BUTTON_MNEMONIC").charAt(0));
        helpButton.addActionListener(_buttonListener);

        // layout
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels share one column, followed by a fixed 11 pixel gap. Inputs prefer a width of 298
        // and grow with the panel. The buttons sit right-aligned below them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).
            addGroup(layout.createSequentialGroup().
                     addContainerGap().
                     addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                              addGroup(layout.createSequentialGroup().
                                       addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                                                addComponent(findLabel).
                                                addComponent(jLabel2).
                                                addComponent(jLabel3)).
                                       addGap(11, // min
            11, // pref
            11). // max
            addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                     addComponent(lookingForInput, 0, 298, Short.MAX_VALUE).
                     addComponent(scopeComboBox, GroupLayout.Alignment.LEADING, -1, 298,
                                  Short.MAX_VALUE).
                     addComponent(findInput, -1, 298, Short.MAX_VALUE))).
    addGroup(GroupLayout.Alignment.TRAILING,
             layout.createSequentialGroup().
    addComponent(searchButton, -1, -1,
                 GroupLayout.PREFERRED_SIZE).
    addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
    addComponent(helpButton, -1, -1,
                 GroupLayout.PREFERRED_SIZE))).
    addContainerGap()));

        // Each label shares a baseline with its input. A gap of at least 31 pixels above the
        // buttons absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING).
            addGroup(layout.createSequentialGroup().
                     addContainerGap().
                     addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                              addComponent(findLabel).
                              addComponent(findInput, GroupLayout.PREFERRED_SIZE, -1,
                                           GroupLayout.PREFERRED_SIZE)).
                     addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                     addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                              addComponent(jLabel2).
                              addComponent(lookingForInput, GroupLayout.PREFERRED_SIZE, -1,
                                           GroupLayout.PREFERRED_SIZE)).
                     addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                     addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                              addComponent(jLabel3).
                              addComponent(scopeComboBox, GroupLayout.PREFERRED_SIZE, -1,
                                           GroupLayout.PREFERRED_SIZE)).
                     addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                                     31,
                                     Short.MAX_VALUE).
                     addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                              addComponent(searchButton).
                              addComponent(helpButton)).
                     addContainerGap()));
    }

    /**
     * An inner class intended to process all the button clicks.
     *
     */
    private class ButtonListener implements ActionListener {

        /**
         * One listener serves both buttons and tells them apart by source identity.
         */
        public void actionPerformed(ActionEvent e) {

            if (e.getSource() == searchButton) {

                _onSearchButtonClick();
            } else if (e.getSource() == helpButton) {

                // Help is shown only when a hosting dialog was supplied.
                if (_searchDialog != null) {
                    _searchDialog.onHelp();
                }
            }
        }
    }

}

package com.emc.navisphere.gui.jnfx.framework.toolbar;

import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.navisphere.gui.common.utilities.JNfxIconComboBox;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.searchGUI.SearchDialog;
import com.emc.navisphere.gui.jnfx.framework.searchGUI.SearchUtility;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.INfxQueryCriteria;
import com.emc.navisphere.gui.jnfx.search.JNfxQueryValue;
import com.emc.navisphere.gui.jnfx.search.JNfxSearchManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * A JNfxSearchBox is a search panel with a query type combo box, a search text field, a search
 * button and an advanced search link.
 * 
 */
public class JNfxSearchBox extends FxPanel implements FocusListener, IFxOrderable
{
    public static final boolean SHOW_ADVANCED = true;
    public static final boolean SHOW_BASIC = false;
    private JNfxResourceManager rscMgr = null;
    private String _searchItemName = "";

    JTextField _searchBox = null;
    JButton _button = null;
    JButton _buttonAdvanced = null;
    JNfxLink _advancedLink = null;
    FxPanel _finalPanel = null;
    FxPanel _searchBoxPanel = null;
    FxPanel _buttonPanel = null;
    JNfxIconComboBox _lookingForInput = null;
    ArrayList _basicQueryList = null;
    /**
     * This suffix is appended to a new name to form the renamed query's description, so "Foo"
     * gives "Foo_DESCRIPTION".
     */
    private static final String DESCRIPTION = "_DESCRIPTION";
    /**
     * During _init, queries whose id starts with this prefix are left out of the combo.
     */
    private static final String EXTENDS = "extends";

    /**
     * The Default Constructor.
     * <p/>
     * Add UI to the view.
     */
    public JNfxSearchBox()
    {
        super();
        _init();
    }

    /**
     * Initialization Method.
     * <p/>
     * Create the UI elements and add them to to the panel.
     */
    public void _init()
    {
        // Children are left-aligned, with no horizontal gap and a 1-pixel vertical gap.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 1));

        String searchButtonText = null;
        rscMgr = new JNfxResourceManager("SearchViews");
        BorderLayout borderLayout = new BorderLayout(0, 0);

        JNfxSearchManager searchMgr = JNfxSearchManager.getInstance();

        // If this is null, the combo stays empty and is never added to the panel.
        _basicQueryList = searchMgr.getQueryList(INfxQuery.QueryType.BASIC_QUERY);

        setOpaque(false);

        _finalPanel = new FxPanel();
        _finalPanel.setOpaque(false);
        _searchBoxPanel = new FxPanel();
        _searchBoxPanel.setOpaque(false);
        _buttonPanel = new FxPanel();
        _buttonPanel.setOpaque(false);
        FlowLayout layoutManager = new FlowLayout();
        _searchBoxPanel.setLayout(layoutManager);

        ImageIcon searchButtonIcon = JNfxResourceManager.getInstance().getIcon(
                rscMgr.getString("SEARCH_ARROW_ICON"));
        _button = new JButton(searchButtonIcon);
        _button.setPreferredSize(new Dimension(20, 20));
        _button.setBorderPainted(false);

        searchButtonText = rscMgr.getString("SEARCH_BUTTON_TEXT");
        _button.setToolTipText(searchButtonText);

        _advancedLink = new JNfxLink(rscMgr.getString("ADVANCED_BUTTON_TEXT"))
        {
            @Override
            public void handleClick()
            {
                _onAdvancedSearch();
            }
        };
        _advancedLink.setToolTipText(rscMgr.getString("ADVANCED_LINK_TOOLTIP"));

        _finalPanel.setLayout(borderLayout);
        _button.addActionListener(new ButtonActionListener());
        _button.addMouseListener(new ButtonMouseListener());

        _finalPanel.setBorder(BorderFactory.createEmptyBorder());
        _searchBox = new JTextField();
        // The field starts with placeholder text. The focus and mouse handlers swap it out and
        // back in.
        _searchBox.setText(rscMgr.getString("SEARCH_LABEL_TEXT"));
        _searchBox.setPreferredSize(new Dimension(200, 20));
        _searchBox.addFocusListener(this);
        _searchBox.addKeyListener(new TextFieldListener());

        // set tooltip
        _searchBox.setToolTipText(rscMgr.getString("FIND_LBL_TOOLTIP"));

        // create the combobox for iconizedcomboboxrenderer
        _lookingForInput = new JNfxIconComboBox();

        if (_basicQueryList != null)
        {
            // The list is sorted in place with the manager's comparator, so the combo follows that
            // order.
            Collections.sort(_basicQueryList, searchMgr.getComparator());
            for (Iterator iter = _basicQueryList.iterator(); iter.hasNext();)
            {
                INfxQuery query = (INfxQuery) iter.next();
                if (!query.getId().startsWith(EXTENDS))
                {
                    JNfxIconComboBox.IconInfo item = new JNfxIconComboBox.IconInfo(
                            query, query.getLocalizedDescription());
                    _lookingForInput.addItem(item);
                    // Re-adding the same combo only moves it to the end, so the panel holds it
                    // once, ahead of the text field.
                    _searchBoxPanel.add(_lookingForInput);
                }
            }
            _lookingForInput.setSelectedIndex(6);
        }

        _searchBoxPanel.add(_searchBox);
        _searchBoxPanel.add(_button);
        _searchBoxPanel.add(_advancedLink);

        // FlowLayout reads its gaps at layout time, so setting them after the children are added
        // still takes effect.
        layoutManager.setVgap(0);
        layoutManager.setHgap(3);

        _finalPanel.add(_searchBoxPanel, BorderLayout.CENTER);
        add(_finalPanel);
    }

    /**
     * When removing or adding any NPLs or enablers the items of the basic search combo box need refreshing to reflect the changes
     * @param showAdvanced if true it means that the advanced dialog's combo is being repopulated as result of add or remove npls/enablers
     * @param showBasic if true it means that the basic dialog's combo is being repopulated as result of add or remove npls/enablers
     * @param namesToDelete is a set containing strings that are names of basic queries to be deleted
     * @param namesToRename is a map of strings of names of basic queries to be renamed maped to the new names   
     * @param queryTypes types of items found in a domain
     * */
    public void repopulateLookingForInputComboBox (boolean showAdvanced, boolean showBasic, Set<String> namesToDelete, HashMap <String, String> namesToRename, INfxQuery.QueryType[] queryTypes)  
    {
        // Rebuilds the combo from _basicQueryList. Nothing happens when both flags are true.
        // namesToRename and namesToDelete must be non-null whenever the list is non-null.
        JNfxSearchManager searchMgr = JNfxSearchManager.getInstance();
        boolean keepItem = true;
        if(showAdvanced && showBasic)
        {
            return;
        }
        else
        {
            _lookingForInput.removeAllItems();
            
            if (_basicQueryList != null)
            {
                Collections.sort(_basicQueryList, searchMgr.getComparator());
                for (Iterator iter = _basicQueryList.iterator(); iter.hasNext();)
                {
                    INfxQuery query = (INfxQuery) iter.next();
                    String queryName = query.getName();
                    keepItem = true;
                    // A name found in both collections is only renamed, never deleted.
                    if (namesToRename.containsKey(queryName))
                    {
                        // Renaming happens only when both flags are false.
                        if(showAdvanced == false && showBasic == false)
                        {
                            //rename item
                            String newName = namesToRename.get(queryName);
                            String queryDesript = (newName + DESCRIPTION); 
                            query.setName(newName);
                            query.setDescription(queryDesript);
                            // The update is keyed by the old name, which was captured before
                            // setName.
                            searchMgr.updateQuery(queryName, query, queryTypes);
                        }                            
                    }
                    else if (namesToDelete.contains(queryName))
                    {
                        // Deletion happens whenever showBasic is false, including when
                        // showAdvanced is true.
                        if(showBasic == false)
                        {
                            keepItem = false;
                            //delete item
                            searchMgr.deleteQuery(query);
                        }
                    }
                    if(keepItem && !query.getId().startsWith(EXTENDS))
                    {
                        JNfxIconComboBox.IconInfo item = new JNfxIconComboBox.IconInfo(query, query.getLocalizedDescription());
                        _lookingForInput.addItem(item);                        
                    }
                }     
                _lookingForInput.setSelectedIndex(6);
            }
        }    
    }

    private class TextFieldListener implements KeyListener
    {

        @Override
        public void keyReleased(KeyEvent event)
        {

        }

        @Override
        public void keyPressed(KeyEvent ke)
        {

            // Key code 10 is KeyEvent.VK_ENTER.
            if (10 == ke.getKeyCode())
            {
                _onBasicSearch();

            }

        }

        @Override
        public void keyTyped(KeyEvent event)
        {

        }

    }

    private class ButtonMouseListener extends MouseAdapter
    {
        @Override
        public void mouseEntered(MouseEvent event)
        {
            // Clears the placeholder when the pointer reaches the button, so a click does not
            // submit it as the search text.
            if (_searchBox.getText().trim().equals(
                    rscMgr.getString("SEARCH_LABEL_TEXT"))
                    && !_searchBox.hasFocus())
            {
                //clear the search text as the user is focused on the search button
                _searchBox.setText("");
            }
        }

        @Override
        public void mouseExited(MouseEvent event)
        {
            // Restores the placeholder if the pointer leaves and the field is still blank and
            // unfocused.
            if (_searchBox.getText().trim().length() == 0
                    && !_searchBox.hasFocus())
            {
                _searchBox.setText(rscMgr.getString("SEARCH_LABEL_TEXT"));
            }
        }
    }

    /**
     * action listener for when search button is clicked
     */
    private class ButtonActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            if (event.getSource() == _button)
            {
                _onBasicSearch();
            }
            if (event.getSource() == _buttonAdvanced)
            {
                _onAdvancedSearch();
            }
        }
    }

    /**
     * Method is invoked when the search button is clicked or the return key is pressed in the
     * search box.
     * <p/>
     * It fills the name criteria of the selected query with the search text and opens the search
     * dialog.
     */
    private void _onBasicSearch()
    {
        JNfxSearchManager searchMgr = null;
        // The text is trimmed. If validation rejects it, no dialog opens.
        String searchTxt = _searchBox.getText().trim();
        if (!SearchUtility.validateSearchText(searchTxt))
        {
            return;
        }
        INfxQueryCriteria nameCriteria = null;
        INfxQuery query = (INfxQuery)_lookingForInput.getSelectedItemFromIconItem();
        if (query != null)
        {
            try
            {
                this.setSearchItemName(query.getLocalizedName());
                searchMgr = JNfxSearchManager.getInstance();

                INfxQuery[] queryList = searchMgr
                        .getRequiredQueries(query);

                INfxQueryCriteria[] criteriaList = null;
                ArrayList nameCriteriaLst = new ArrayList();
                // Collects the criteria of every required query, not just the selected one.
                for (int i = 0; i < queryList.length; i++)
                {
                    criteriaList = queryList[i].getQueryCriteria();
                    for (int j = 0; j < criteriaList.length; j++)
                    {
                        nameCriteriaLst.add(criteriaList[j]);
                    }
                }
                nameCriteria = null;
                INfxQueryCriteria[] tmpCriteria = new INfxQueryCriteria[nameCriteriaLst.size()];
                nameCriteriaLst.toArray(tmpCriteria);

                // Every criterion whose id is "name" (any case) gets the search text, not only the
                // first.
                for (int i = 0; i < tmpCriteria.length; i++)
                {
                    nameCriteria = tmpCriteria[i];
                    if (nameCriteria.getId().equalsIgnoreCase("name"))
                    {
                        nameCriteria.setValue(new JNfxQueryValue(searchTxt));
                    }
                }

                // The dialog receives the full required-query list that was just filled in.
                SearchDialog dialog = new SearchDialog(null, query, queryList, true);
                dialog.setSearchItemNameonView(_searchItemName);
                dialog.showContainer("", FxGUIConstants.removeEffects(2L));
            }
            catch (Exception e)
            {
                JNfxLog.handleException(e,
                        "JNfxSearchBox._onSearchButtonClick()");
            }

        }
    }

    /**
     * Method is invoked when the 'Advance...' link is clicked.
     * <p/>
     * It opens the advanced search dialog with the current search text and the selected query
     * type.
     */
    private void _onAdvancedSearch()
    {
        SearchDialog dialog = null;
        String searchBoxTxt = _searchBox.getText();
        // The untrimmed placeholder is passed as null, so the dialog does not treat it as search
        // text.
        if (searchBoxTxt.equals(rscMgr.getString("SEARCH_LABEL_TEXT")))
        {
            searchBoxTxt = null;
        }
        try
        {
            int index = _lookingForInput.getSelectedIndex();
            dialog = new SearchDialog(null, searchBoxTxt, index, true);
            dialog = new SearchDialog(null, searchBoxTxt, _lookingForInput.getSelectedIndex(), true);
            dialog.showContainer("", FxGUIConstants.removeEffects(2L));
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e,
                    "JNfxSearchBox._onAdvancedButtonClick()");
        }
    }

    public void setSearchItemName(String searchItemName)
    {
        _searchItemName = searchItemName;
    }

    public String getSearchItemName()
    {
        return _searchItemName;
    }

    /**
     * Focus event fired when the search text box looses focus.
     */
    @Override
    public void focusLost(FocusEvent e)
    {
        // A blank field gets the placeholder back when it loses focus.
        if (_searchBox.getText().trim().length() == 0)
        {
            _searchBox.setText(rscMgr.getString("SEARCH_LABEL_TEXT"));
        }

    }

    /**
     * Focus event fired when search text box gains focus.
     */
    @Override
    public void focusGained(FocusEvent e)
    {
        // Only the exact placeholder text is cleared. Any user text is kept.
        if (_searchBox.getText().trim().equals(
                rscMgr.getString("SEARCH_LABEL_TEXT")))
        {
            //clear the search text as the user is focused on the search box
            _searchBox.setText("");
        }
    }

    public int getSortOrder()
    {
        return 3;
    }

}

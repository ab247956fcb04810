/*
 * Shows a table of scopes in a dialog built from an XML layout and turns the single selected row
 * into a navigation request. initialize relabels the buttons, styles the view block, may filter
 * the table model to the root domain and attaches a selection listener. unInitialize removes that
 * same listener, so the two calls bracket the dialog's use. The listener and onOkButton both rely
 * on getSelectedScope, so the OK button is enabled only when the current selection resolves to a
 * scope, which is the same test onOkButton makes before publishing. A constructor flag switches
 * the title and the domain filter between the plain selector and the add-remove use.
 */
package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.xml.FxXMLLink;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.viewblock.FxViewBlockButtonPanel;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.enterprisesectionservice.Scopes.FxMoreSystemsScopesTableModel;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FxScopeSelectorDialog extends FxDialogView
{
    /**
     * Path of the XML layout. Every component used below (SCOPE_TABLE, SCOPE_TREE_TABLE_MODEL,
     * SCOPE_SELECTOR_VIEW_BLOCK, SCOPE_TABLE_CONTROL) is fetched from it by key.
     */
    private static final String SCOPE_DIALOG = "services/scope/scopeSelector.xml";
    /**
     * Kept so that unInitialize can remove the same listener instance that initialize added. It
     * stays null if initialize found no selection model.
     */
    private ListSelectionListener _selectionListener = null;
    private FxResourceBundle _resBundle = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
    /**
     * When true, getTitle returns the add-remove title and setModelFilter restricts the table to
     * the root domain. Only the one-argument constructor sets it.
     */
    private boolean _useAsAddRemoveDialog = false;

    public FxScopeSelectorDialog()
    {
        // Loads the dialog from the XML layout. The button mask 11 set next is the sum 1 + 2 + 8
        // of the three buttons listed in the comment.
        super(new FxXMLLink(SCOPE_DIALOG, FxXMLLink.LINK_TYPE.FILE));
        // OK (1), Cancel (2) and Help (8) buttons
        getButtonPanel().setButtonMask(11);


    }/* end Constructor */

    public FxScopeSelectorDialog(boolean useAsAddRemoveDialog)
    {
        // Chains to the default constructor for the layout and button mask, then records the mode
        // that setModelFilter and getTitle read later.
        this();
        _useAsAddRemoveDialog = useAsAddRemoveDialog;
    }

    public void initialize()
    {
        // Button 1 starts disabled here. Only ScopeSelectionListener enables it again, and only
        // once a usable scope is selected.
        super.initialize();
        // disable the OK button
        getButtonPanel().getButton(1).setEnabled(false);
        // set the button text and mnemonic
        FxButton mgrButton = getButtonPanel().getButton(1);
        // Button 1 becomes the manage-system button and button 2 is relabelled Close. All texts,
        // mnemonics and the help topic come from the dialog's resource bundle.
        mgrButton.setToolTipText(_resBundle.getString("MANAGE_SYSTEM_TOOLTIP"));
        mgrButton.setText(_resBundle.getString("MANAGE_SYSTEM"));
        getButtonPanel().getButton(1).setMnemonic(_resBundle.getString("MANAGE_SYSTEM_MNEMONIC"));
        getButtonPanel().getButton(2).setText(_resBundle.getString("CLOSE"));
        getButtonPanel().getButton(2).setMnemonic(_resBundle.getString("CLOSE_MNEMONIC"));
        FxButton ignoree = getButtonPanel().getButton(8);
        getButtonPanel().getButton(8).setMnemonic(_resBundle.getString("HELP_MNEMONIC"));
        setHelpTopic(_resBundle.getString("HELP_TOPIC"));

        // Set the layout for the components in this dialog.
        setDialogLayout();

        // The table and its model are both looked up by key. The filter and the listener are set
        // up only when the table lookup succeeds.
        FxDefaultTable scopeTable = (FxDefaultTable) getXMLLink().getObjectReference("SCOPE_TABLE");
        FxMoreSystemsScopesTableModel tableModel = (FxMoreSystemsScopesTableModel) getXMLLink().getObjectReference("SCOPE_TREE_TABLE_MODEL");
        if (scopeTable != null)
        {
            setModelFilter(tableModel);

            ListSelectionModel listModel = scopeTable.getSelectionModel();
            if (listModel != null)
            {
                _selectionListener = new ScopeSelectionListener();
                listModel.addListSelectionListener(_selectionListener);
            }

        }

    }

    /**
     * In add-remove mode, scans every scope from the scope service and sets as the domain filter
     * the scope that is the same object (== identity) as the domain service's root domain. If no
     * scope matches, or in the other mode, the model is left unfiltered.
     */
    private void setModelFilter(FxMoreSystemsScopesTableModel model)
    {
        // if this is the Add-Remove, filter on the root domain else there is no filter
        if (this._useAsAddRemoveDialog)
        {
            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService(
                    "ScopeService");

            if(scopeService != null)
            {
                for (IFxScope scope : scopeService.getAllScopes())
                {
                    IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
                    if(domainService.getRootDomain() == scope)
                    {
                        model.setDomainFilter(scope);
                    }
                }
            }
        }
    }

    public void unInitialize()
    {
        // Looks up the same table by key as initialize did and removes the listener stored there,
        // so the table does not keep calling this dialog after it is closed.
        super.unInitialize();
        FxDefaultTable scopeTable = (FxDefaultTable) getXMLLink().getObjectReference("SCOPE_TABLE");
        if (scopeTable != null)
        {
            ListSelectionModel listModel = scopeTable.getSelectionModel();
            if (listModel != null)
            {
                listModel.removeListSelectionListener(_selectionListener);
            }
        }

    }

    /**
     * Returns null unless exactly one row is selected, the row exists and its data object is an
     * IFxExtendedActionSource. Otherwise it unwraps the scope and applies the visibility checks
     * below.
     */
    private IFxScope getSelectedScope()
    {
        IFxScope scope = null;
        FxDefaultTable scopeTable = (FxDefaultTable) getXMLLink().getObjectReference("SCOPE_TABLE");
        if (scopeTable != null && scopeTable.getSelectedRowCount() == 1)
        {
            int selectedRow = scopeTable.getSelectedRow();
            FxTableRow row = ((IFxTableModel) scopeTable.getModel()).getRowAt(selectedRow);
            if (row != null)
            {
                Object dataObject = row.getDataObject();
                if (dataObject instanceof IFxExtendedActionSource)
                {
                    IFxScope scopeX;
                    // An FxScopeAction carries its scope directly. Any other action source must
                    // hold an IFxScope as its action object, or the cast throws.
                    if(dataObject instanceof FxScopeAction)
                    {
                        scopeX = ((FxScopeAction) dataObject).getScope();
                    }
                    else
                    {
                        scopeX = (IFxScope) ((IFxExtendedActionSource) dataObject).getActionObject();
                    }
                    // The all-scopes entry is accepted without the mask checks below.
                    if (scopeX instanceof FxAllScopesScope)
                    {
                        scope = scopeX;
                    }
                    else
                    {
                        // Any other scope must have bit 1L set first in its feature mask and then
                        // in its state. Failing either check leaves the result null. For example,
                        // a scope whose feature mask has the bit but whose state lacks it is
                        // rejected.
                        boolean isDisplayed = FxGUIConstants.containsEffect(1L, scopeX.getScopeFeatureMask());
                        if (isDisplayed)
                        {
                            isDisplayed = FxGUIConstants.containsEffect(1L, scopeX.getScopeState());
                        }
                        if (isDisplayed)
                        {
                            scope = scopeX;
                        }
                    }
                }

            }
        }


        return scope;
    }

    public String getTitle()
    {
        if(this._useAsAddRemoveDialog)
        {
            return _resBundle.getString("DIALOG_ADD_REMOVE_TITLE");
        }
        else
        {
            return  _resBundle.getString("DIALOG_TITLE");
        }
    }

    /**
     * When the selection resolves to a scope, publishes a message addressed to NavigationService
     * with the constant 8L and the scope's unique ID. super.onOkButton runs in every case, after
     * any publish.
     */
    public void onOkButton()
    {
        IFxScope scope = getSelectedScope();
        if (scope != null)
        {
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService(
                    "MessageService");

            FxMessage selectedScopeMessage = new FxMessage("NavigationService",
                    8L,
                    new FxNavigationInformation(scope.getScopeUniqueID()));

            messageService.publishMessage(selectedScopeMessage);
        }
        super.onOkButton();
    }


    /**
     * Any two FxScopeSelectorDialog instances compare equal, whatever their mode. No object of
     * another type does.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof FxScopeSelectorDialog)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Gives the XML-built view block and table control the UIManager color Dialog.background.color
     * and empty borders, then sets toolbar icons for each control key.
     */
    private void setDialogLayout()
    {
        FxViewBlockPane viewBlock = (FxViewBlockPane) getXMLLink().getObjectReference("SCOPE_SELECTOR_VIEW_BLOCK");
        if (viewBlock != null)
        {
            viewBlock.setFocusable(false);
            viewBlock.setTitlePaneOpaque (false);
            viewBlock.setBackground(UIManager.getDefaults().getColor("Dialog.background.color"));
            viewBlock.getcontentPanel().setOpaque(true);
            viewBlock.getcontentPanel().setBackground(UIManager.getDefaults().getColor("Dialog.background.color"));
            viewBlock.getcontentPanel().setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
            viewBlock.setBorder (BorderFactory.createEmptyBorder());

            FxViewBlockButtonPanel blockButtonPanel = viewBlock.getButtonPanel();
            blockButtonPanel.setBorder (BorderFactory.createEmptyBorder(0, 0, 0, 20));
            String[] keys = viewBlock.getControlKeys();

            for (int index = 0; index < keys.length; index++)
            {
                String key = keys[index];
                // Icon keys are built from the upper-cased control key. For example, a key filter
                // looks up FX_FILTER_ICON and FX_FILTER_SELECTED_ICON. A missing selected icon
                // falls back to the normal one.
                ImageIcon icon = _resBundle.getIconFromKey("FX_" + key.toUpperCase() + "_ICON");
                ImageIcon selectedIcon = _resBundle.getIconFromKey("FX_" + key.toUpperCase() + "_SELECTED_ICON");

                if (selectedIcon == null)
                {
                	selectedIcon = icon;
                }

                blockButtonPanel.getButton(key).setIcon(icon);
                blockButtonPanel.getButton(key).setSelectedIcon(selectedIcon);
            }
        }

        // Looked up separately from the view block, so the table control is styled even when the
        // view block is absent.
        FxTableControl bdc = (FxTableControl) getXMLLink().getObjectReference("SCOPE_TABLE_CONTROL");

        if (bdc != null)
        {
            bdc.setOpaque(true);
            bdc.setBackground(UIManager.getDefaults().getColor("Dialog.background.color"));
        }
    }

    /**
     * Listener for the scope table selection.
     */
    private class ScopeSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent event)
        {
            boolean enableOkButton = false;

            // Ignores intermediate events while the selection is still changing, so the button
            // state is worked out once per finished change.
            if (!event.getValueIsAdjusting())
            {
                IFxScope selectedScope = getSelectedScope();
                if (selectedScope != null)
                {
                    enableOkButton = true;
                }
                // Button 1 is the manage-system button. It is enabled only when getSelectedScope
                // returns a scope.
                getButtonPanel().getButton(1).setEnabled(enableOkButton);

            }

        }/* end valueChanged() */
    }/* end ScopeSelectionListener{} */

}

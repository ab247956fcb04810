/*
 * Modeless dialog that hosts a SearchViewManager panel. The panel is built either from a scope, an
 * item name and a view index, or from a scope, a first-view query and re-filter queries. The panel
 * receives this dialog. onInit sets the title and layout and adds the panel. onClose stops the
 * panel's search before the base class closes the window.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

import java.awt.BorderLayout;

public class  SearchDialog extends JNfxDialog
{
    private SearchViewManager _viewMgrPanel;

    /**
     * Shared by all dialogs for the title and the close-confirmation text.
     */
    private static JNfxResourceManager rscMgr =  new JNfxResourceManager("SearchViews");

    /**
     * Leaves _viewMgrPanel null, which is why setSearchItemNameonView checks it.
     */
    public SearchDialog()
    {

    }

    public SearchDialog(INaviObject scope,String itemName,int seletedIndex, boolean isMore)
    {
        _viewMgrPanel = new SearchViewManager(scope,itemName,seletedIndex, isMore, this);
    }
    public SearchDialog(INaviObject scope,INfxQuery query,INfxQuery[] reFilterQueries, boolean isMore)
    {
        _viewMgrPanel = new SearchViewManager(scope,query, reFilterQueries, isMore, this);
    }


    private void jbInit() throws Exception
    {
        onInit();
    }
    /**
     * Expects one of the panel-building constructors to have run, since it adds _viewMgrPanel as
     * content.
     */
    public void onInit()
    {
        setTitle ( rscMgr.getString("SEARCH_DIALOG_TITLE"));
        setLayout(new BorderLayout());
        add(_viewMgrPanel);
    }


    public boolean onClose()
    {
        boolean  success = false;
        // With no search running, the panel is stopped and the dialog closes at once. Otherwise
        // the user must confirm first, and declining returns false so the dialog stays open.
        if( !_viewMgrPanel.getSearchProcessStatus() )
        {
            _viewMgrPanel.setIsStopped(true);
            success = super.onClose();
        }
        // 16 is the OK result of the confirmation message
        else if( JNfxMessageBox.showConfirmationMessage(rscMgr.getString("SEARCH_DIALOG_CLOSE_CONFIRM_MESSAGE"),rscMgr.getString("SEARCH_DIALOG_TITLE")  ) ==  16 )
        {
            _viewMgrPanel.setIsStopped(true);
            success = super.onClose();
        }
        return success;
    }
    public void registerHelp(String helpFunction)
    {
        //  remove any previous help entries.
        JNfxHelp.getInstance().deregisterComponent(this);
        // A null helpFunction only clears the F1 link through the deregistration above.
        if (helpFunction != null)
        {
            //  and register this component
            setF1HelpLink(helpFunction);
        }
    }
    public void onHelp() {
        // Shows whatever help this dialog registered through registerHelp, provided the help
        // instance exists.
        JNfxHelp help = JNfxHelp.getInstance();
        if( help != null )
            help.showHelpForComponent(this);
    }

    /* Passes the search item name on to the SearchViewManager. */
    public void setSearchItemNameonView(String searchItemName) {
        if(_viewMgrPanel != null)
            _viewMgrPanel.setSearchItemName(searchItemName);

    }

}

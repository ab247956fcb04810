/*
 * Dialog that asks the user for a name and a description for a saved search query, using a
 * QueryNamePanel for the two inputs. onOk checks the name and returns true only when it passes;
 * otherwise it shows the error text and returns false. A name must not be empty, must not equal
 * the localized name of any canned query, and may contain only ASCII letters, digits and spaces.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.JNfxSearchManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Dialog box to prompt and capture query name from user.
 *
 */

public class QueryNameDialog
    extends JNfxDialog
{
    /**Data Members*********************************************************************/
    private QueryNamePanel _queryNamePanel;
    private JNfxSearchManager _searchMgr = null;
    /**
     * Static, so every instance shares one SearchViews resource manager.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SearchViews");
    private IFxCoreLogger _logger=null;

    /**Methods************************************************************************/
    public QueryNameDialog()
    {
        super();

        _queryNamePanel = new  QueryNamePanel();
        _searchMgr = JNfxSearchManager.getInstance();
        FxCoreLogManager fm = FxCoreLogManager.getInstance();
        _logger=fm.getCoreLogger(this.getClass().getName());
    }

    /**
     * Only delegates to onInit.
     */
    private void jbInit()
        throws
            Exception
    {
        onInit();
    }

    public void onInit()
    {
        this.setLayout(new BorderLayout());
        this.add(_queryNamePanel);
        this.setTitle(_rscMgr.getString("SET_QUERY_NAME_TITLE"));
        showButtons(11);
        setPreferredSize(new Dimension(300,100));

        JNfxHelp hm = JNfxHelp.getInstance();
        String szHelp = _rscMgr.getString("SEARCH_SET_QUERY_NAME_HELP");
        if (hm != null && szHelp.length() > 0)
        {
            // Deregistering first replaces any help registered by an earlier onInit call instead
            // of adding a second registration.
            hm.deregisterComponent(this);
            hm.registerComponent(this, szHelp);
        }
    }

    public String getQueryName()
    {
        return _queryNamePanel.getQueryName();
    }

    public String getQueryDesc()
    {
        return _queryNamePanel.getQueryDesc();
    }

    /**
     * Validation covers only the name; the description is accepted as entered.
     */
    public boolean onOk()
    {
        String strMsg = _validateSavedQueryName(this.getQueryName());

        if (strMsg == null)
            return true;

        JNfxMessageBox.showErrorMessage(strMsg, _rscMgr.getString("SET_QUERY_NAME_TITLE"));

        return false;
    }

    public void onHelp()
    {
        JNfxHelp hm = JNfxHelp.getInstance();
        if (null != hm)
            hm.showHelpForComponent(this);
        else
            _logger.error("Help manager not found, cannot open Help.");
    }

/*---------------------------------------Helper Methods---------------------------------*/
    private String _validateSavedQueryName(String strQueryName)
    {
        // Can't be empty
        if (strQueryName.equalsIgnoreCase("") || strQueryName == null)
            return _rscMgr.getString("QUERY_NAME_CAN_BE_EMPTY_ERROR");
        // Can't be the same as any predefined query.
        ArrayList al = _searchMgr.getQueryList(INfxQuery.QueryType.CANNED_QUERY);
        // Only canned queries are checked. compareTo makes the match exact and case-sensitive, so
        // a name that differs from a canned name only in letter case passes.
        for (INfxQuery query : (ArrayList<INfxQuery>)al)
        {
            if (query.getLocalizedName().compareTo(strQueryName) == 0)
            {
                String msg = _rscMgr.getString("QUERY_NAME_SAME_TO_PREDEFINED_ERROR_MESSAGE_FORMAT");
                MessageFormat messageFormat = new MessageFormat(msg);
                // The entered name fills the first placeholder of the resource format string.
                String newMsg = messageFormat.format(new Object[] { strQueryName});
                return newMsg;
            }
        }// END of for loop
        // Only letters, numbers and spaces are allowed,
        // everything else is not allow.
        char[] charArray = strQueryName.toCharArray();
        for (int i = 0; i < charArray.length; i++)
        {
            // The ranges 48-57, 65-90 and 97-122 are the ASCII digits, upper-case letters and
            // lower-case letters. For example, "Disk Set 2" passes, while "disk-01" fails at the
            // '-', and accented letters fail as well.
            if ((charArray[i]>47 && charArray[i]<58) ||
                (charArray[i]>64 && charArray[i]<91) ||
                (charArray[i]>96 && charArray[i]<123) ||
                charArray[i] == ' ')
            {
                continue;
            }
            else
            {
                return _rscMgr.getString("QUERY_NAME_MUST_BE_NORMAL_CHARACTER_ERROR");
            }
        }

        // null means the name is valid; onOk treats any non-null result as the error message to
        // show.
        return null;
    }

}

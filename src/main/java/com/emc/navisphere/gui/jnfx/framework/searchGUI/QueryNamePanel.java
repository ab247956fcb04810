/*
 * Panel with two labelled text fields for a query's name and description, laid out as a column of
 * labels beside a column of fields at the top of the panel. The getters return the field text as
 * typed, with no trimming or validation.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class QueryNamePanel
    extends JPanel
{
    /**Static data******************************************************************/
    protected static JNfxResourceManager _rscMgr = new JNfxResourceManager("SearchViews");

    /** Data members *****************************************************************/
    protected JTextField _textQueryName = new JTextField();
    protected JTextField _textQueryDesc = new JTextField();
    BorderLayout borderLayout1 = new BorderLayout();

    /** Methods **********************************************************************/
    public QueryNamePanel()
    {
        // Layout errors are printed rather than rethrown, so the panel is still created.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public String getQueryName()
    {
        return _textQueryName.getText();
    }

    public String getQueryDesc()
    {
        return _textQueryDesc.getText();
    }

    private void jbInit()
        throws
            Exception
    {
        this.setLayout(borderLayout1);

        JPanel lblPanel = new JPanel();
        GridLayout gridLayout1 = new GridLayout();
        // Zero rows with one column lets the grid add one row per component, so the two labels
        // stack vertically. The text grid uses the same settings, which gives both columns equal
        // row heights and lines each label up with its field.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(0);
        gridLayout1.setVgap(5);
        gridLayout1.setHgap(5);
        lblPanel.setLayout(gridLayout1);
        lblPanel.add(new JLabel(_rscMgr.getString("QUERY_NAME")));
        lblPanel.add(new JLabel(_rscMgr.getString("QUERY_DESCRIPTION")));

        JPanel textPanel = new JPanel();
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);
        gridLayout2.setVgap(5);
        gridLayout2.setHgap(5);
        textPanel.setLayout(gridLayout2);
        textPanel.add(_textQueryName);
        textPanel.add(_textQueryDesc);

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(lblPanel, BorderLayout.WEST);
        contentPanel.add(textPanel,BorderLayout.CENTER);

        // Placing the content at NORTH keeps it at its preferred height at the top instead of
        // stretching it to fill the panel.
        this.add(contentPanel, BorderLayout.NORTH);
    }
}

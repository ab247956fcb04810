package com.emc.navisphere.gui.plugins.eventmonitor.template;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * ResponseBaseTab is the base tab panel for event-specific response panel
 */

public abstract class ResponseBaseTab extends EmAbstractTab
{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Its handlers call back into this tab, which createResponseTab links.
     */
    ResponseButtonPanel jPanelBotton = new ResponseButtonPanel();
    Border border1;
    /**
     * Stays null until setTabContainer is called.
     */
    private EmTemplateDlg _tabContainer = null;
    /**
     * Component initialization.
     * <ol>
     * <li> set layout and border, add the bottom button panel
     */
    protected void jbInit() {
        // 5 pixels top and bottom, 10 left and right.
        border1 = BorderFactory.createEmptyBorder(5, 10, 5, 10);
        this.setLayout(borderLayout1);
        this.setBorder(border1);

        this.add(jPanelBotton, BorderLayout.SOUTH);
    }

    /**
     * set layout and border without the button panel
     */
    protected void jbInit2()
    {
        border1 = BorderFactory.createEmptyBorder(5, 10, 5, 10);
        this.setLayout(borderLayout1);
        this.setBorder(border1);
    }

    /**
     * adds the given response panel to the center of the tab
     * and links the button panel to this tab
     */
    public void createResponseTab(JPanel responsePane) 
    {
        this.add(responsePane, BorderLayout.CENTER);
        // Must run before any bottom button is pressed, since the button handlers use the tab
        // without a null check.
        jPanelBotton.setTabPanel(this);
    }

    /**
     * sets tab's parent so tab can reference to parent
     */
    public void setTabContainer(EmTemplateDlg  parent)
    {
        _tabContainer = parent;
    }

    /**
     * gives access to tab's parent
     */
    public EmTemplateDlg  getTabContainer()
    {
        return _tabContainer;
    }

    public void setVisibleDefaultMsgButton(boolean bFlag) {
        jPanelBotton.setVisibleDefaultMsgButton(bFlag);
    };

    public void setVisibleClearButton(boolean bFlag) {
        jPanelBotton.setVisibleClearButton(bFlag);
    };

    public void setVisibleTestButton(boolean bFlag) {
        jPanelBotton.setVisibleTestButton(bFlag);
    };

    public void setEnableDefaultMsgButton(boolean bEnable) {
        jPanelBotton.setEnableDefaultMsgButton(bEnable);
    };

    public void setEnabledClearButton(boolean bFlag) {
        jPanelBotton.setEnabledClearButton(bFlag);
    };
}

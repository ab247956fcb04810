package com.emc.services.applayout;

import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.statusbar.FxStatusBar;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;

/**
 * The content of the application window: the banner (title, scope selector and system
 * buttons), the navigation row, the panel showing the selected section and the status bar.
 */
public class FxMainPanel extends FxPanel
{
    /** Height of the title row of the banner */
    private static final int BANNER_HEIGHT = 40;

    private FxTopBannerTitlePane _titlePane = null;
    private FxTopBannerSystemPane _systemPane = null;
    private FxPanel _scopeSelectorPanel = new FxPanel(new BorderLayout());
    private FxNavigationPanel _navigationPanel = null;
    private FxPanel _contentPanel = new FxPanel(new BorderLayout());
    private FxStatusBar _statusBar = null;

    /**
     * @param scopeSelector the combo box selecting the current scope
     * @param statusBar the status bar at the bottom of the window
     */
    protected FxMainPanel(FxComboBox scopeSelector, FxStatusBar statusBar)
    {
        super(new BorderLayout());
        _statusBar = statusBar;

        _titlePane = new FxTopBannerTitlePane(BANNER_HEIGHT);
        _systemPane = new FxTopBannerSystemPane(BANNER_HEIGHT);
        _scopeSelectorPanel.setOpaque(false);
        _scopeSelectorPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        _scopeSelectorPanel.add(scopeSelector, BorderLayout.WEST);
        _scopeSelectorPanel.setVisible(false);

        FxPanel titleRow = new FxPanel(new BorderLayout());
        titleRow.setOpaque(false);
        titleRow.add(_titlePane, BorderLayout.WEST);
        titleRow.add(_scopeSelectorPanel, BorderLayout.CENTER);
        titleRow.add(_systemPane, BorderLayout.EAST);

        _contentPanel.setOpaque(false);
        _navigationPanel = new FxNavigationPanel(_contentPanel);

        FxPanel banner = new FxPanel(new BorderLayout());
        banner.setOpaque(false);
        banner.add(titleRow, BorderLayout.NORTH);
        banner.add(_navigationPanel, BorderLayout.SOUTH);

        add(banner, BorderLayout.NORTH);
        add(_contentPanel, BorderLayout.CENTER);
        add(_statusBar, BorderLayout.SOUTH);
    }

    public FxNavigationPanel getNavigationPanel()
    {
        return _navigationPanel;
    }

    public FxTopBannerSystemPane getSystemPane()
    {
        return _systemPane;
    }

    /**
     * @return the panel in which the selected section is shown
     */
    public FxPanel getContentPanel()
    {
        return _contentPanel;
    }

    public FxStatusBar getStatusBar()
    {
        return _statusBar;
    }

    /**
     * Shows or hides the scope selector of the banner.
     */
    public void setScopeSelectorVisible(boolean visible)
    {
        _scopeSelectorPanel.setVisible(visible);
        revalidate();
    }

    @Override
    public void initialize()
    {
        super.initialize();
        _navigationPanel.initialize();
    }

    @Override
    public void unInitialize()
    {
        _navigationPanel.unInitialize();
        _systemPane.unInitialize();
        _statusBar.unInitialize();
        super.unInitialize();
    }
}

package com.emc.services.applayout;

import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.section.FxSectionPanel;

import java.awt.BorderLayout;

import javax.swing.UIManager;

/**
 * The navigation row of the application window: back, forward and home on the left, the
 * section buttons of the current scope next to them.
 */
public class FxNavigationPanel extends FxGradientPanel
{
    private FxBackForwardPanel _backForwardPanel = null;
    private FxSectionPanel _sectionPanel = null;

    /**
     * @param contentPanel the panel in which the section panel shows the selected section
     */
    protected FxNavigationPanel(FxPanel contentPanel)
    {
        super(false);
        setColors(UIManager.getColor("navigationPanel.color.startBackground"),
                  UIManager.getColor("navigationPanel.color.endBackground"));
        setLayout(new BorderLayout());

        _backForwardPanel = new FxBackForwardPanel();
        _sectionPanel = new FxSectionPanel(contentPanel);

        add(_backForwardPanel, BorderLayout.WEST);
        add(_sectionPanel, BorderLayout.CENTER);
    }

    public FxSectionPanel getSectionPanel()
    {
        return _sectionPanel;
    }

    @Override
    public void initialize()
    {
        super.initialize();
        _sectionPanel.initialize();
    }

    @Override
    public void unInitialize()
    {
        _sectionPanel.unInitialize();
        super.unInitialize();
    }
}

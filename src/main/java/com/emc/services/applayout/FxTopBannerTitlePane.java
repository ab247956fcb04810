package com.emc.services.applayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.services.versionservice.FxApplicationVersion;
import com.emc.services.versionservice.IFxVersionService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The top banner title pane is where the title or application name resides. */
final public class FxTopBannerTitlePane extends FxPanel {
    // The key labels.
    private JLabel        _titleLabel   = new JLabel();
    private JLabel        _versionLabel = new JLabel();

    //  The label colors.
    private Color         _titleLabelColor;
    private Color         _versionLabelColor;

    private Font          _titleFont;
    private Font          _versionFont;


    private boolean       _displayVersion     = false;

    /**
     * Convenience constructor that takes a single parameter for the height of the title pane.
     */
    protected FxTopBannerTitlePane(int height) {
        setLayout(new BorderLayout());

        setOpaque(false);
        setMinimumSize(new Dimension(0, height));

        // Get the UI defaults for the look and feel.
        getUIDefaults();

        // Initialize the version service to obtain the application name.
        IFxVersionService versionService = (IFxVersionService) FxServiceFactory.getService("VersionService");
        // Get application version.
        FxApplicationVersion appVersion = versionService.getApplicationVersion();

        // Initialize the title label.

        _titleLabel.setText(appVersion.getLocalizedApplicationName());
        // Color and font come from getUIDefaults(), so that call must stay ahead of this block. A
        // UIManager key that is not defined yields null here.
        _titleLabel.setForeground(_titleLabelColor);
        _titleLabel.setFont(_titleFont);
        _titleLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        // With bottom alignment, the 15 px bottom border lifts the text off the pane's bottom
        // edge; 12 px pads each side.
        _titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 12, 15, 12));

        // Width is the text width plus the label insets, which include the 12 + 12 border. For
        // example, a 200 px title gives 224.
        int labelWidth = _titleLabel.getFontMetrics(_titleFont).stringWidth(_titleLabel.getText()) +
                _titleLabel.getInsets().left + _titleLabel.getInsets().right;
        // Fixing both preferred and minimum size stops the WEST region from shrinking the title
        // below its text width.
        _titleLabel.setPreferredSize(new Dimension(labelWidth, height));
         _titleLabel.setMinimumSize(new Dimension(labelWidth, height));

        add(_titleLabel, BorderLayout.WEST);

        // Initialize the version label.
       IFxRuntimePropertiesService propService = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
       
       // Check the runtime property to see if the version string should be displayed in the title pane.
       _displayVersion = propService.getRuntimeProperty("displayVersionInTitle", false);
       
       // Off unless the "displayVersionInTitle" runtime property is set.
       if (_displayVersion) {
           _versionLabel.setText(appVersion.getDisplayVersion());
           _versionLabel.setForeground(_versionLabelColor);
           _versionLabel.setFont(_versionFont);
           _versionLabel.setVerticalAlignment(SwingConstants.BOTTOM);

           int versionLabelWidth = _versionLabel.getFontMetrics(_versionFont).stringWidth(_versionLabel.getText()) +
                   _versionLabel.getInsets().left + _versionLabel.getInsets().right;

           _versionLabel.setPreferredSize(new Dimension(versionLabelWidth, height));
           _versionLabel.setMinimumSize(new Dimension(versionLabelWidth, height));
           // This border adds only bottom padding, so the width computed above is unchanged by it.
           _versionLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
           
           // CENTER lets the version label take whatever width the title leaves.
           add(_versionLabel, BorderLayout.CENTER);
       }
    }

    /**
     * This logic retrieves the label colors and fonts used in the configuration of this panel from the UI defaults.
     */
    private void getUIDefaults() {


        // Set the title label color.
        _titleLabelColor = UIManager.getDefaults().getColor("title.color");

        // Set the version label color.
        _versionLabelColor = UIManager.getDefaults().getColor("version.color");

        // Set the title font.
        _titleFont = UIManager.getDefaults().getFont("title.font");

        // Set the version font.
        _versionFont = UIManager.getDefaults().getFont("version.font");


    }
}

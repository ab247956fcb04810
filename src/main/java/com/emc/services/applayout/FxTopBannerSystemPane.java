package com.emc.services.applayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.helpabout.FxHelpAboutDialog;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.preferencesservice.IFxPreferencesService;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.swing.PartialLineBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * This provides access to top level system controls such as the preferences button, logout button and help button. */
final public class FxTopBannerSystemPane extends FxPanel {

    // The center panel is used as a container to hold the toolbar
    // components and to provide a container to align the toolbar
    // components appropriately.
    private FxPanel _centerPanel = new FxPanel();
    /**
     * Must stay above the icon and text fields: field initializers run in textual order, and every
     * one below reads from this bundle.
     */
    private FxResourceBundle             _bundle               = FxResourceBundle.getBundle(
                                                                        "com.emc.services.applayout.resources.application");
    // Get the application icons.
    private ImageIcon LOGOUT_ICON = _bundle.getIconFromKey("FX_LOGOUT_ICON");
    private ImageIcon LOGOUT_MOUSEOVER_ICON = _bundle.getIconFromKey("FX_LOGOUT_MOUSEOVER_ICON");
    private ImageIcon LOGOUT_SELECTED_ICON = _bundle.getIconFromKey("FX_LOGOUT_SELECTED_ICON");
    private final String               FX_LOGOUT             = _bundle.getString("FX_LOGOUT_TEXT");

    private ImageIcon HELP_ICON = _bundle.getIconFromKey("FX_HELP_ICON");
    private ImageIcon HELP_MOUSEOVER_ICON = _bundle.getIconFromKey("FX_HELP_MOUSEOVER_ICON");
    private ImageIcon HELP_SELECTED_ICON = _bundle.getIconFromKey("FX_HELP_SELECTED_ICON");
    private final String               FX_HELP               = _bundle.getString("FX_HELP_TEXT");
    
    private ImageIcon REFRESH_ICON = _bundle.getIconFromKey("FX_REFRESH_ICON");
    private ImageIcon REFRESH_MOUSEOVER_ICON = _bundle.getIconFromKey("FX_REFRESH_MOUSEOVER_ICON");
    private ImageIcon REFRESH_SELECTED_ICON = _bundle.getIconFromKey("FX_REFRESH_SELECTED_ICON");
    private final String               FX_REFRESH               = _bundle.getString("FX_REFRESH_TEXT");

    private ImageIcon PREFERENCES_ICON = _bundle.getIconFromKey("FX_PREFERENCES_ICON");
    private ImageIcon PREFERENCES_MOUSEOVER_ICON = _bundle.getIconFromKey("FX_PREFERENCES_MOUSEOVER_ICON");
    private ImageIcon PREFERENCES_SELECTED_ICON = _bundle.getIconFromKey("FX_PREFERENCES_SELECTED_ICON");
    private final String               FX_PREFERENCES        = _bundle.getString("FX_PREFERENCES_TEXT");

    private FxTextField searchField = new FxTextField("Search for ?");
    private FxButton goButton = new FxButton(" Go ");
    private boolean _isTopRefreshVisible = false;

    /**
     * Convenience constructor that takes a single parameter for the height of the system pane.
     */
    protected FxTopBannerSystemPane(int height) {

        // Make the panel transparent.
        setOpaque(false);

        // Set the layout to be and grid bag layout
        setLayout(new GridBagLayout());
        
        
        // Read before any layout work so the optional refresh button is added only when this
        // property is set. It defaults to false when absent.
        IFxRuntimePropertiesService rps = (IFxRuntimePropertiesService) FxServiceFactory.getInstance().getService(
                "RuntimePropertiesService");
        _isTopRefreshVisible = rps.getRuntimeProperty("TopRefreshButtonVisible", false);

        // Create the constraints for the grid bag layout.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // This one constraints object is reused for every cell. GridBagLayout copies the
        // constraints on each add, so later changes do not move cells already placed.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

		// Create a white space label and set the size.
		FxLabel label = new FxLabel("  ");
		// The blank label's minimum height sets the pane's row height to the requested height.
		label.setMinimumSize(new Dimension(0, height));
		
		// These insets apply to the blank label added further down. They are replaced before the
		// buttons are added.
		gridBagConstraints.insets = new Insets(0, 5, 3, 0);
		// Minimum of 100 pixels wide and the full pane height.
		searchField.setMinimumSize(new Dimension(100, height));
		searchField.setFont(UIManager.getDefaults().getFont(
				"SearchField.font"));
		searchField.setBorder(new PartialLineBorder(Color.gray,1, true));
		searchField
				.setName(/* This name is registered within the GUITK */"SearchFieldTextField");
		
		goButton
				.setName(/* This name is registered within the GUITK */"FxSmallButton");

        // Create the preferences button and set the attributes.
        FxButton preferencesButton = new FxButton(PREFERENCES_ICON);
        preferencesButton.setName(/* This name is registered within the GUITK */"FxIconButtonPreferencesButton");
        preferencesButton.setRolloverIcon(PREFERENCES_MOUSEOVER_ICON);
        preferencesButton.setSelectedIcon(PREFERENCES_SELECTED_ICON);
        preferencesButton.setToolTipText(FX_PREFERENCES);
        preferencesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent inEvent) {
                IFxPreferencesService ps = (IFxPreferencesService) FxServiceFactory.getInstance().getService(
                        "PreferencesService");
                
                // The service lookup may return null; in that case the click does nothing.
                if(null != ps){
                    ps.displayPreferencesDialog();
                }
            }
        });

        // Create the logout button and set the attributes.
        FxButton logoutButton = new FxButton(LOGOUT_ICON);
        logoutButton.setName(/* This name is registered within the GUITK */"FxIconButtonLogoutButton");
        logoutButton.setRolloverIcon(LOGOUT_MOUSEOVER_ICON);
        logoutButton.setSelectedIcon(LOGOUT_SELECTED_ICON);
        logoutButton.setToolTipText(FX_LOGOUT);
        logoutButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent inEvent) {
                IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");                
                // The logout button does not act directly; it publishes a message to
                // "LoginServiceMap" with the code shown.
                messageService.publishMessage(new FxMessage("LoginServiceMap",
                        2L));
            }
        });

        // Create the top right help button and set the attributes.
        final FxButton helpButton = new FxButton(HELP_ICON);
        helpButton.setName(/* This name is registered within the GUITK */"FxIconButtonHelpButton");
        helpButton.setRolloverIcon(HELP_MOUSEOVER_ICON);
        helpButton.setSelectedIcon(HELP_SELECTED_ICON);
        helpButton.setToolTipText(FX_HELP);

        // Initialize the version service to obtain all of the versions information.
        IFxVersionService versionService = (IFxVersionService) FxServiceFactory.getService("VersionService");

        // Create the popup menu for the help button.
        final JPopupMenu popup = new JPopupMenu("");

        // Initialize the menu items for the popup menu for the help button.
        JMenuItem help = new JMenuItem(_bundle.getString("FX_HELP_TEXT"));;
        // The About entry carries the localized application name from the version service.
        JMenuItem about = new JMenuItem(_bundle.getFormattedString("FX_ABOUT_APPLICATION_TEXT",
                                                                     versionService.getApplicationVersion().
                                                                     getLocalizedApplicationName()));

        // Add the menus to the popup menu.
        popup.add(help);
        popup.addSeparator();
        popup.add(about);
        // Packing here sizes the popup, so its preferred width is ready when the help button first
        // positions it.
        popup.pack();

        // Add an action listener to the about menu item.
        about.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent inEvent) {
                // Create an instance of the about dialog and initialize it.
                FxHelpAboutDialog helpAbout = new FxHelpAboutDialog();
                helpAbout.initialize();
            }
        });

        // Add the action listener to the help button.
        helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent inEvent) {
                // Get the popup menu width so the menu can be properly positioned next to the help button.
                int width = (int) popup.getPreferredSize().getWidth();

                // Get the help button position and display the popup menu.
                Component component = (Component) helpButton;
                // The x offset aligns the popup's right edge with the button's right edge, and y
                // places it just below the button. For example, a 24 px button and a 120 px menu
                // give x = 24 - 120 = -96.
                popup.show(component, helpButton.getWidth() - width, helpButton.getHeight());
            }
        });

        help.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent inEvent) {
                // Obtain the help service and call the method to create and display a valid help dialog.
                IFxHelpService helpService = (IFxHelpService) FxServiceFactory.getService("HelpService");

                // If the service is valid then show the help.
                if (null != helpService) {
                    // The arguments are passed as shown; this only runs when a help service was
                    // found.
                    helpService.showHelp(-1, null);
                }
            }
        });

        // Make the center panel transparent.
        _centerPanel.setOpaque(false);
        _centerPanel.setLayout(new GridBagLayout());

        // Add the white space label and the center panel to the panel.
        add(label, gridBagConstraints);
        gridBagConstraints.gridx++;
        // Added without constraints, so GridBagLayout gives it default constraints rather than the
        // shared object. The gridx counter still advances so later cells sit to its right.
        add(_centerPanel);
        // Buttons get 2 px on each side and no vertical inset.
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        gridBagConstraints.gridx++;
        
        // When hidden, this column receives no component, and GridBagLayout gives an empty column
        // no width. The gridx++ below then simply skips it.
        if(_isTopRefreshVisible){
            FxButton button = new FxButton(REFRESH_ICON);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent inEvent) {
                    IFxMessageService messageService = ((IFxMessageService) FxServiceFactory.getService("MessageService"));
                        // Refresh is requested by publishing a message to "LayoutService" rather
                        // than by calling the layout directly.
                        messageService.publishMessage(new FxMessage("LayoutService",
                                1L));
                }
            });
            button.setName(/* This name is registered within the GUITK */"FxIconButtonRefreshButton");
            button.setRolloverIcon(REFRESH_MOUSEOVER_ICON);
            button.setSelectedIcon(REFRESH_SELECTED_ICON);
            button.setToolTipText(FX_REFRESH);
            add(button, gridBagConstraints);
        }

        // Add the preferences button, logout button and help button to this panel.
        gridBagConstraints.fill = GridBagConstraints.NONE;
        // NONE with CENTER keeps the icon buttons at their preferred size instead of stretching
        // them to the row height.
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        // Columns run left to right: preferences, logout, help. Help stays last because its popup
        // is right-aligned to it.
        gridBagConstraints.gridx++;
        add(preferencesButton, gridBagConstraints);
        gridBagConstraints.gridx++;
        add(logoutButton, gridBagConstraints);
        gridBagConstraints.gridx++;
        add(helpButton, gridBagConstraints);
    }

    public void unInitialize() {
    }

    public FxTextField getSearchField() {
		return searchField;
	}

	public FxButton getGoButton() {
		return goButton;
	}

	public void addToolbarComponent(IFxOrderable toolbarComponent) {
        // Null and non-Component contributions are silently ignored. Accepted ones are appended to
        // the center panel in call order, with default constraints.
        if (toolbarComponent != null && toolbarComponent instanceof Component) {
            _centerPanel.add((Component) toolbarComponent);
        }
    }
}

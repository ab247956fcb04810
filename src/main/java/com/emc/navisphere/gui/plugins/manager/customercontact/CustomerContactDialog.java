/*
 * Shows a modal form for a customer contact: administrator name, email and phone, company address,
 * and a reminder policy. When the dialog is shown, it disables its buttons, makes the wait-cursor
 * glass pane visible and starts LoadContactWorker, which fills the fields from the handler's
 * loadContact result. Update checks the fields in a fixed order, builds a CustomerContactInfo from
 * their trimmed text and passes it to SaveContactWorker, which closes the dialog only when
 * saveContact returns true. Choosing a country swaps the state input in the company panel between
 * a US-state combo box and a free text field, and stateInput records which one is shown.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.menu.FxSeparator;
import com.emc.navisphere.gui.common.utilities.LimitedTextField;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Dialog for maintaining customer contact information.
 *
 */
public class CustomerContactDialog extends JDialog {

    /**
     * 64, passed as the second LimitedTextField constructor argument for most text fields.
     */
    private static final int SMALL_LIMIT = 0x40;
    /**
     * 128, used in place of SMALL_LIMIT for the company name and street fields.
     */
    private static final int LARGE_LIMIT = 0x80;
    /**
     * Resolved once, when the class is first loaded, from the application root's content pane, so
     * the root must exist before any dialog is created; it serves as both the dialog owner and the
     * centering reference.
     */
    private static final Window ROOT_WINDOW =
        SwingUtilities.getWindowAncestor(
            ((IFxSwingRoot)
                FxServiceFactory.getApplicationRoot()).getContentPane());
    /**
     * One or more letters, digits, underscores, spaces or hyphens. Because matches() runs on
     * trimmed text, an empty field fails, so every field checked with this pattern is required;
     * "Mary-Ann Smith" passes, "O'Brien" fails.
     */
    private static final Pattern WORD_PATTERN = Pattern.compile("[\\w -]+");
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]" +
            "@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]");
    /**
     * Digits only, at least one: "5551234" passes, while "555-1234" or "+1 555" fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("\\d+");
    /**
     * Letters, digits, spaces and dots; applied only when the zip field is non-empty, because zip
     * is optional.
     */
    private static final Pattern ZIP_PATTERN =
        Pattern.compile("[a-zA-Z0-9 \\.]+");

    /**
     * Supplies loadContact and saveContact to the two workers.
     */
    private CustomerContactHandler customerContactHandler;
    /**
     * Kept so itemStateChanged can swap the state input inside the company panel with replace.
     */
    private GroupLayout companyPanelLayout;
    /**
     * Whichever of usStateComboBox or stateTextField is currently in the company panel. It starts
     * as the combo box, and validation, building and loading all branch on it.
     */
    private Component stateInput;

    // Create components
    private EventHandler eventHandler;
    private JLabel adminNameLabel;
    private LimitedTextField adminNameTextField;
    private JLabel emailLabel;
    private LimitedTextField emailTextField;
    private JLabel phoneLabel;
    private LimitedTextField phoneTextField;
    private JLabel companyNameLabel;
    private LimitedTextField companyNameTextField;
    private JLabel countryLabel;
    /**
     * Its selected item is compared with the COUNTRY_US resource string and cast to String when
     * building the address.
     */
    private JComboBox countryComboBox;
    private JLabel stateLabel;
    private LimitedTextField stateTextField;
    private JComboBox usStateComboBox;
    private JLabel cityLabel;
    private LimitedTextField cityTextField;
    private JLabel streetLabel;
    private LimitedTextField streetTextField;
    private JLabel zipLabel;
    private LimitedTextField zipTextField;
    private JLabel reminderLabel;
    /**
     * Holds the ReminderPolicy enum constants directly, so the selected item can be cast back
     * without lookup.
     */
    private JComboBox reminderComboBox;
    private JLabel mandatoryLabel;
    private JButton updateButton;
    private JButton cancelButton;
    private JButton helpButton;

    /**
     * Creates a new CustomerContactDialog.
     *
     * @param  customerContactHandler  customer contact handler
     */
    public CustomerContactDialog(
            final CustomerContactHandler customerContactHandler) {
        // JDialog's DEFAULT_MODALITY_TYPE is application-modal, so setVisible(true) blocks the
        // caller until the dialog is hidden or disposed.
        super(ROOT_WINDOW, DEFAULT_MODALITY_TYPE);
        // The event handler is created before initComponents because createButton registers it on
        // every button.
        this.customerContactHandler = customerContactHandler;

        // Create event handler
        this.eventHandler = new EventHandler();

        // Create and initialize components
        initComponents();

        // Create panels
        JPanel mainPanel = createMainPanel();
        FxSeparator separator = new FxSeparator();
        JPanel buttonPanel = createButtonPanel();

        // Apply group layout to dialog
        GroupLayout layout = new GroupLayout(getContentPane());
        // JDialog forwards setLayout to its content pane, which is the container this GroupLayout
        // was built for.
        setLayout(layout);

        // Build horizontal group
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(mainPanel)
                .addComponent(separator)
                .addComponent(buttonPanel));

        // Build vertical group
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addComponent(mainPanel)
                .addComponent(separator)
                .addComponent(buttonPanel));

        // Make dialog conform to design
        IFxScopeService scopeService =
            (IFxScopeService) FxServiceFactory.getService("ScopeService");
        // The current scope's SCOPE_NAME property is inserted into the TITLE resource pattern.
        setTitle(
            MessageFormat.format(
                CustomerContactResourceHelper.getString("TITLE"),
                scopeService.getCurrentScope().getPropertyValue("SCOPE_NAME")));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Pressing Enter triggers Update; while the button is disabled during a worker run, the
        // default button does not fire.
        getRootPane().setDefaultButton(updateButton);
        // componentShown starts the load each time the dialog becomes visible, so the fields are
        // filled only after display.
        addComponentListener(eventHandler);
        setResizable(false);
        // pack runs before setLocationRelativeTo so centering over the root window uses the final
        // size.
        pack();
        setLocationRelativeTo(ROOT_WINDOW);
    }

    /**
     * Initializes components.
     */
    private void initComponents() {

        // Admin panel
        adminNameLabel =
            createLabel("ADMIN_NAME", true);
        // Both constructor arguments of LimitedTextField are passed unchanged; the second is one
        // of the two limit constants.
        adminNameTextField =
            new LimitedTextField(0, SMALL_LIMIT);
        emailLabel =
            createLabel("ADMIN_EMAIL", true);
        emailTextField =
            new LimitedTextField(0, SMALL_LIMIT);
        phoneLabel =
            createLabel("ADMIN_PHONE", true);
        phoneTextField =
            new LimitedTextField(0, SMALL_LIMIT);

        // Company panel
        companyNameLabel =
            createLabel("COMPANY_NAME", true);
        companyNameTextField =
            new LimitedTextField(0, LARGE_LIMIT);
        countryLabel =
            createLabel("COMPANY_COUNTRY", true);
        countryComboBox =
            new JComboBox(CustomerContactResourceHelper.getCountries());
        stateLabel =
            createLabel("COMPANY_STATE", true);
        stateTextField =
            new LimitedTextField(0, SMALL_LIMIT);
        // Added to the company panel at first; stateTextField joins the layout only when a non-US
        // country is chosen.
        usStateComboBox =
            new JComboBox(CustomerContactResourceHelper.getUsStates());
        cityLabel =
            createLabel("COMPANY_CITY", true);
        cityTextField =
            new LimitedTextField(0, SMALL_LIMIT);
        streetLabel =
            createLabel("COMPANY_STREET", true);
        streetTextField =
            new LimitedTextField(0, LARGE_LIMIT);
        // The only field label not marked mandatory, matching validateInputs, which accepts an
        // empty zip.
        zipLabel =
            createLabel("COMPANY_ZIP", false);
        zipTextField =
            new LimitedTextField(0, SMALL_LIMIT);

        // Reminder panel
        reminderLabel =
            createLabel("REMINDER_POLICY", true);
        reminderComboBox = new JComboBox(ReminderPolicy.values());

        // Mandatory label
        mandatoryLabel =
            createLabel("MANDATORY_TIP", false);

        // Button panel
        updateButton =
            createButton("UPDATE");
        cancelButton =
            createButton("CANCEL");
        helpButton =
            createButton("HELP");

        // Use wait cursor at glass pane
        getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Align preferred max width of labels
        JLabel[] labels = {
            adminNameLabel, emailLabel, phoneLabel, companyNameLabel,
            countryLabel, stateLabel, cityLabel, streetLabel, zipLabel,
            reminderLabel
        };
        // The labels sit in three separately laid out panels, so giving all of them the widest
        // preferred width lines up the input columns across panels; widths 80, 120 and 95 all
        // become 120.
        int maxWidth = 0;
        for (JLabel label : labels) {
            maxWidth = Math.max(maxWidth, label.getPreferredSize().width);
        }
        for (JLabel label : labels) {
            label.setPreferredSize(
                new Dimension(maxWidth, label.getPreferredSize().height));
        }
    }

    /**
     * Creates a label with the given key and mandatory property.
     *
     * @param  key         key for text
     * @param  isMandatory true if mandatory, false otherwise
     * @return text-aligned label
     */
    private JLabel createLabel(
            final String key,
            final boolean isMandatory) {
        // Mandatory labels take their text from getMandatoryFormattedString and the others from
        // plain getString; right alignment keeps the text next to the inputs once labels are
        // widened.
        JLabel label = new JLabel(isMandatory ?
                CustomerContactResourceHelper.getMandatoryFormattedString(key) :
                CustomerContactResourceHelper.getString(key));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        return label;
    }

    /**
     * Creates a button with the given key.
     *
     * @param  key key for text (and mnemonic)
     * @return button
     */
    private JButton createButton(final String key) {
        // The key "UPDATE" reads the resources "UPDATE_TEXT" and "UPDATE_MNEMONIC".
        JButton button = new JButton(
                CustomerContactResourceHelper.getString(key + "_" + "TEXT"));
        // Only the first character of the mnemonic resource is used, so that resource must be
        // non-empty or charAt throws.
        button.setMnemonic(
                CustomerContactResourceHelper.getString(
                        key + "_" + "MNEMONIC").charAt(0));
        // All three buttons share one listener, which dispatches on the event source.
        button.addActionListener(eventHandler);
        return button;
    }

    /**
     * Creates a main panel.
     *
     * @return main panel
     */
    private JPanel createMainPanel() {

        // Admin panel
        JPanel adminPanel = createInputPanel(
            "ADMIN_TITLE",
            new JLabel[] {adminNameLabel, emailLabel, phoneLabel},
            new Component[] {adminNameTextField, emailTextField, phoneTextField});

        // Company panel
        JPanel companyPanel = createInputPanel(
            "COMPANY_TITLE",
            new JLabel[] {
                companyNameLabel, countryLabel, stateLabel, cityLabel,
                streetLabel, zipLabel
            },
            new Component[] {
                companyNameTextField, countryComboBox, usStateComboBox,
                cityTextField, streetTextField, zipTextField
            });
        // The cast holds because createInputPanel installs a GroupLayout through
        // createGroupLayout.
        companyPanelLayout = (GroupLayout) companyPanel.getLayout();
        // The combo box is the initial state input regardless of which country the combo starts
        // on.
        stateInput = usStateComboBox;
        // Registered only after companyPanelLayout and stateInput are set, because
        // itemStateChanged uses both.
        countryComboBox.addItemListener(eventHandler);

        // Reminder panel
        JPanel reminderPanel = createInputPanel(
            "REMINDER_TITLE",
            new JLabel[] {reminderLabel},
            new Component[] {reminderComboBox});

        // Main panel
        JPanel mainPanel = new JPanel();
        GroupLayout layout = createGroupLayout(mainPanel);

        // Build horizontal group
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(adminPanel)
                .addComponent(companyPanel)
                .addComponent(reminderPanel)
                .addComponent(mandatoryLabel));

        // Build vertical group
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addComponent(adminPanel)
                .addComponent(companyPanel)
                .addComponent(reminderPanel)
                .addComponent(mandatoryLabel));
        // The panels stack vertically and align to the trailing edge, with the mandatory tip last.
        return mainPanel;
    }

    /**
     * Creates an input panel with the given key, labels and components.
     *
     * @param  key        key for title
     * @param  labels     labels
     * @param  components input components
     * @return input panel
     */
    private JPanel createInputPanel(
            final String key,
            final JLabel[] labels,
            final Component[] components) {
        JPanel panel = new JPanel();
        String title = CustomerContactResourceHelper.getString(key);
        panel.setBorder(BorderFactory.createTitledBorder(title));
        GroupLayout layout = createGroupLayout(panel);

        // Build horizontal group
        GroupLayout.SequentialGroup horizontalGroup =
            layout.createSequentialGroup();
        layout.setHorizontalGroup(horizontalGroup);
        // Labels are fixed at their preferred size, so the widths equalized in initComponents
        // hold, while the input column takes the remaining width.
        GroupLayout.ParallelGroup labelColumn =
            layout.createParallelGroup();
        horizontalGroup.addGroup(labelColumn);
        for (JLabel label : labels) {
            labelColumn.addComponent(
                label, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE,
                GroupLayout.PREFERRED_SIZE);
        }
        GroupLayout.ParallelGroup componentColumn =
            layout.createParallelGroup();
        horizontalGroup.addGroup(componentColumn);
        for (Component component : components) {
            componentColumn.addComponent(component);
        }

        // Build vertical group
        GroupLayout.SequentialGroup verticalGroup =
            layout.createSequentialGroup();
        layout.setVerticalGroup(verticalGroup);
        // Labels and components are paired by index, so both arrays must have the same length;
        // each pair forms one baseline-aligned row.
        for (int i = 0; i < labels.length; i++) {
            verticalGroup.addGroup(
                layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labels[i])
                    .addComponent(components[i]));
        }
        return panel;
    }

    /**
     * Creates a button panel with update and cancel buttons.
     *
     * @return button panel
     */
    private JPanel createButtonPanel() {
        JPanel panel = new JPanel();
        GroupLayout layout = createGroupLayout(panel);

        // Build horizontal group
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addComponent(updateButton)
                .addComponent(cancelButton));

        // Build vertical group
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(updateButton)
                .addComponent(cancelButton));
        // Both buttons take the width of the wider one.
        layout.linkSize(
            SwingConstants.HORIZONTAL,
            new Component[] {updateButton, cancelButton});
        return panel;
    }

    /**
     * Creates a group layout for the given container.
     *
     * @param  container container
     * @return group layout for container
     */
    private GroupLayout createGroupLayout(final Container container) {
        GroupLayout layout = new GroupLayout(container);
        container.setLayout(layout);
        // Automatic gaps give standard spacing between components and at container edges.
        layout.setAutoCreateContainerGaps(true);
        layout.setAutoCreateGaps(true);
        return layout;
    }

    /**
     * Validates inputs.
     *
     * @return error message, null if valid
     */
    private String validateInputs() {
        // Checks run in on-screen order and only the first failure's message is returned, so the
        // user fixes one field at a time.
        if (!isValidInput(adminNameTextField, WORD_PATTERN)) {
            return formatInvalidWordsMessage("ADMIN_NAME_ERROR");
        }
        if (!isValidInput(emailTextField, EMAIL_PATTERN)) {
            return CustomerContactResourceHelper.getString("INVALID_EMAIL_ERROR");
        }
        if (!isValidInput(phoneTextField, PHONE_PATTERN)) {
            return CustomerContactResourceHelper.getString("INVALID_PHONE_ERROR");
        }
        if (!isValidInput(companyNameTextField, WORD_PATTERN)) {
            return formatInvalidWordsMessage("COMPANY_NAME_ERROR");
        }
        // The state is checked only when the text field is shown; a combo box selection needs no
        // check.
        if (stateInput == stateTextField &&
                !isValidInput(stateTextField, WORD_PATTERN)) {
            return formatInvalidWordsMessage("COMPANY_STATE");
        }
        if (!isValidInput(cityTextField, WORD_PATTERN)) {
            return formatInvalidWordsMessage("COMPANY_CITY");
        }
        if (!isValidInput(streetTextField, WORD_PATTERN)) {
            return formatInvalidWordsMessage("COMPANY_STREET");
        }
        // "12345" and "SW1A 1AA" pass, "123-45" fails, and an empty zip skips the check.
        String zip = zipTextField.getText().trim();
        if (!zip.isEmpty() && !ZIP_PATTERN.matcher(zip).matches()) {
            return CustomerContactResourceHelper.getString("INVALID_ZIP_ERROR");
        }
        return null;
    }

    /**
     * Indicates if the given text field has valid input.
     *
     * @param  field   text field to test
     * @param  pattern pattern to test against
     * @return true if valid input, false otherwise
     */
    private boolean isValidInput(
            final LimitedTextField field,
            final Pattern pattern) {
        // Surrounding spaces are ignored: "  Bob " is tested as "Bob".
        return pattern.matcher(field.getText().trim()).matches();
    }

    /**
     * Formats invalid words error message with the given key.
     *
     * @param key key for word
     */
    private String formatInvalidWordsMessage(final String key) {
        // The field name resolved from key is inserted into the INVALID_WORDS_ERROR pattern.
        return
            MessageFormat.format(
                CustomerContactResourceHelper.getString("INVALID_WORDS_ERROR"),
                CustomerContactResourceHelper.getString(key));
    }

    /**
     * Builds customer contact info based on the components.
     *
     * @return customer contact info
     */
    private CustomerContactInfo buildCustomerContactInfo() {
        // Every text value is trimmed exactly as validateInputs trimmed it, so the saved data
        // matches what was checked.
        CustomerContactInfo customerContactInfo = new CustomerContactInfo();

        // Company admin
        Admin admin = new Admin();
        admin.setName(adminNameTextField.getText().trim());
        admin.setEmail(emailTextField.getText().trim());
        admin.setPhoneNumber(phoneTextField.getText().trim());

        // Company address
        Address address = new Address();
        // Assumes the country list holds Strings.
        address.setCountry((String) countryComboBox.getSelectedItem());
        // Reads the state from whichever input is currently displayed.
        address.setState(stateInput == usStateComboBox ?
                (String) usStateComboBox.getSelectedItem() :
                stateTextField.getText().trim());
        address.setCity(cityTextField.getText().trim());
        address.setStreet(streetTextField.getText().trim());
        // May be an empty string, since zip is optional.
        address.setZipPostal(zipTextField.getText().trim());

        // Company
        Company company = new Company();
        company.setCompanyName(companyNameTextField.getText().trim());
        company.setCompanyAddress(address);

        // Customer info
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setAdmin(admin);
        customerInfo.setCompany(company);

        // Customer contact info
        customerContactInfo.setContactInfo(customerInfo);
        customerContactInfo.setReminderPolicy(
                (ReminderPolicy) reminderComboBox.getSelectedItem());
        return customerContactInfo;
    }

    /**
     * Event handler for CustomerContactDialog.
     */
    private class EventHandler
            extends ComponentAdapter
            implements ActionListener, ItemListener {

        /**
         * Invoked when a component is shown.
         *
         * @param  event component event
         */
        @Override
        public void componentShown(final ComponentEvent event) {
            // Both buttons stay disabled until LoadContactWorker.done re-enables them, so the form
            // cannot be saved or cancelled by button while it is filling.
            updateButton.setEnabled(false);
            cancelButton.setEnabled(false);
            getGlassPane().setVisible(true);
            new LoadContactWorker().execute();
        }

        /**
         * Invoked when an action occurs.
         *
         * @param  event action event
         */
        @Override
        public void actionPerformed(final ActionEvent event) {
            Object source = event.getSource();

            // Update customer contact info
            if (source == updateButton) {
                // Nothing is disabled or sent unless every field passes validation.
                String error = validateInputs();
                if (error == null) {
                    updateButton.setEnabled(false);
                    cancelButton.setEnabled(false);
                    getGlassPane().setVisible(true);
                    // The contact info is built now, so the worker receives the field values as
                    // they were at the click.
                    new SaveContactWorker(buildCustomerContactInfo()).execute();
                } else {
                    // On failure the dialog stays open with the entered values intact.
                    JOptionPane.showMessageDialog(
                        CustomerContactDialog.this,
                        error,
                        CustomerContactResourceHelper.getString("ERROR_TITLE"),
                        JOptionPane.ERROR_MESSAGE);
                }

            // Cancel customer contact info update
            } else if (source == cancelButton) {
                // Hides and disposes the dialog without saving.
                setVisible(false);
                dispose();

            // Display help document
            } else if (source == helpButton) {
                IFxHelpService helpService = (IFxHelpService)
                        FxServiceFactory.getService("HelpService");
                // Opens the help topic through the shared HelpService.
                helpService.showHelpForTopic("ManageCustomerContactHelp");
            }
        }

        /**
         * Invoked when an item state changes.
         *
         * @param  event item event
         */
        @Override
        public void itemStateChanged(final ItemEvent event) {
            // A combo box fires DESELECTED for the old item and SELECTED for the new one; acting
            // only on SELECTED handles each change once.
            if (event.getStateChange() == ItemEvent.SELECTED) {

                // Show US states when US is selected; hide otherwise
                if (countryComboBox.getSelectedItem().equals(
                        CustomerContactResourceHelper.getString("COUNTRY_US"))) {
                    // Choosing US always puts the US-state combo box in the state slot.
                    companyPanelLayout.replace(
                        stateInput, usStateComboBox);
                    stateInput = usStateComboBox;
                } else if (stateInput == usStateComboBox) {
                    companyPanelLayout.replace(
                        stateInput, stateTextField);
                    stateInput = stateTextField;
                }
            }
        }
    }

    /**
     * Worker to load customer contact information
     */
    private class LoadContactWorker extends FxCoreSwingWorker {

        /**
         * Returns customer contact info.
         *
         * @return customer contact info
         */
        @Override
        public Object doInBackground() {
            // The loaded contact is returned here and read in done through getObject.
            return customerContactHandler.loadContact();
        }

        /**
         * Invoked when customer contact info has been loaded.
         */
        @Override
        public void done() {

            // Enable buttons and hide glass pane
            updateButton.setEnabled(true);
            cancelButton.setEnabled(true);
            getGlassPane().setVisible(false);
            // A null result leaves every field at its default.
            CustomerContactInfo customerContactInfo =
                (CustomerContactInfo) getObject();

            // Use customer contact info if given
            if (customerContactInfo != null) {
                    
                // Update company admin
                CustomerInfo customerInfo =
                    customerContactInfo.getContactInfo();
                // Each level of the loaded contact may be null, and each is filled only when
                // present.
                if (customerInfo != null) {
                    Admin admin = customerInfo.getAdmin();
                    if (admin != null) {
                        adminNameTextField.setText(admin.getName());
                        emailTextField.setText(admin.getEmail());
                        phoneTextField.setText(admin.getPhoneNumber());
                    }
                        
                    // Update company info
                    Company company = customerInfo.getCompany();
                    if (company != null) {
                        companyNameTextField.setText(company.getCompanyName());
                            
                        // Update company address
                        Address address = company.getCompanyAddress();
                        if (address != null) {
                            // On a non-editable combo box this does nothing when the country is
                            // not in the list. A selection change fires itemStateChanged
                            // synchronously, so stateInput is already updated before the state
                            // branch below, which is why the state is set after the country.
                            countryComboBox.setSelectedItem(
                                    address.getCountry());
                            if (stateInput == usStateComboBox) {
                                // A state name missing from the US list leaves the current
                                // selection unchanged.
                                usStateComboBox.setSelectedItem(
                                        address.getState());
                            } else {
                                stateTextField.setText(address.getState());
                            }
                            cityTextField.setText(address.getCity());
                            streetTextField.setText(address.getStreet());
                            zipTextField.setText(address.getZipPostal());
                        }
                    }
                }
                    
                // Update reminder policy
                ReminderPolicy reminderPolicy =
                    customerContactInfo.getReminderPolicy();
                if (reminderPolicy != null) {
                    // A null policy keeps the combo box's current selection.
                    reminderComboBox.setSelectedItem(reminderPolicy);
                }
            }
        }
    }
        
    /**
     * Worker to save customer contact information
     */
    private class SaveContactWorker extends FxCoreSwingWorker {

        // Customer contact information
        private CustomerContactInfo customerContactInfo;
        
        /**
         * Creates a new SaveContactWorker.
         *
         * @param  customerContactInfo customer contact information
         */
        private SaveContactWorker(
                final CustomerContactInfo customerContactInfo) {
            // The contact snapshot built when Update was clicked.
            this.customerContactInfo = customerContactInfo;
        }

        /**
         * Saves customer contact info.
         *
         * @return true if saved, false otherwise
         */
        @Override
        public Object doInBackground() {
            // Returns the handler's result; done expects a Boolean.
            return customerContactHandler.saveContact(customerContactInfo);
        }

        /**
         * Invoked when the save result has been obtained.
         */
        @Override
        public void done() {
            // true closes the dialog; false keeps it open for another attempt.
            boolean result = (Boolean) getObject();
            if (result) {
                setVisible(false);
                dispose();
            } else {
                // After the error message, the glass pane is hidden and both buttons are
                // re-enabled, and the fields keep the values that failed to save.
                JOptionPane.showMessageDialog(
                    CustomerContactDialog.this,
                    CustomerContactResourceHelper.getString("SAVE_FAILED_ERROR"),
                    CustomerContactResourceHelper.getString("ERROR_TITLE"),
                    JOptionPane.ERROR_MESSAGE);
                getGlassPane().setVisible(false);
                updateButton.setEnabled(true);
                cancelButton.setEnabled(true);
            }
        }
    }
}

package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxComboBoxCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxTextFieldCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxComboBoxCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerRoleMappingEntity;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class LDAPRoleMappingPanel extends JPanel
{
    private LDAPConfigureDialog _parentDlg = null;
    private JNfxResourceManager _rscMgr = null;
    private JNaviCA_LDAPServer _wServerWrapper = null;
    private JNaviCA_LDAPServerRoleMappingEntity[] _roleMappings = null;
    private int _mode = -1;
    private boolean _hideUserRoleMappingType = false;
    private boolean _isAtLeastR32 = false;

    private ArrayList _newNamesList = null;
    private ArrayList _newTypesList = null;
    private ArrayList _newRolesList = null;

    private ArrayList _modNamesList = null;
    private ArrayList _modTypesList = null;
    private ArrayList _modRolesList = null;

    private ArrayList _removeNamesList = null;
    private ArrayList _removeTypesList = null;
    private ArrayList _removeRolesList = null;

    private ArrayList _newNamesNTList = null;
    private ArrayList _newTypesNTList = null;
    private ArrayList _newRolesNTList = null;

    private ArrayList _removeNamesNTList = null;
    private ArrayList _removeTypesNTList = null;
    private ArrayList _removeRolesNTList = null;


    // GUI variables
    private JPanel _mainPanel = new JPanel();
    private JPanel _addRoleMappingPanel  = new JPanel();
    private JPanel _roleMappingTablePanel = new JPanel();

    private JComboBox _typeComboBox = new JComboBox();
    private JComboBox _roleComboBox = new JComboBox();

    private JTextField _nameTextField = new JTextField();

    private JButton _addButton = new JButton();
    private JButton _removeButton = new JButton();

    private JNfxTable _roleMappingTable = new JNfxTable(true);
    private JNfxTableModel _roleMappingTableModel = new JNfxTableModel();

    private JNfxTextFieldCellEditor _nameCellEditor = new JNfxTextFieldCellEditor();
    private JNfxTextFieldCellRenderer _nameCellRenderer = new JNfxTextFieldCellRenderer();
    private JNfxComboBoxCellRenderer _typeComboRenderer = new JNfxComboBoxCellRenderer();
    private JNfxComboBoxCellRenderer _roleComboRenderer = new JNfxComboBoxCellRenderer();

    private JComboBox _typeComboBoxForEditor = new JComboBox();
    private JComboBox _roleComboBoxForEditor = new JComboBox();
    private JNfxComboBoxCellEditor _typeComboEditor = new JNfxComboBoxCellEditor(_typeComboBoxForEditor);
    private JNfxComboBoxCellEditor _roleComboEditor = new JNfxComboBoxCellEditor(_roleComboBoxForEditor);

    // Layout variables
    private BorderLayout _topPanelBorderLayout = new BorderLayout();
    private Border _topPanelBorder = null;
    private Border _mainPanelBorder = null;
    private Border _addRoleMappingBorder = null;

    // Add component reset actions
    private final int BUTTON_ADD = 0;
    private final int ENTER_ADD = 1;
    private final int COMBOBOX_ADD = 2;
    private final int CLEAR = 3;


    // Role mapping operation detection constants
    private final int ADD = 0;
    private final int MODIFY_ROLE = 1;
    private final int MODIFY_NAME_TYPE = 2;
    private final int UNKNOWN_OP = -1;


    /**
     * Default constructor. Uses parent dialog and initialises the GUI associated with this tab.
     *
     * @param dialog    Reference to the parent dialog
     */
    public LDAPRoleMappingPanel(LDAPConfigureDialog dialog)
    {
        super();

        _parentDlg = dialog;
        // With no parent dialog the panel stays empty, and all change lists remain null.
        if(null == _parentDlg)
        {
            JNfxLog.ERROR("Parent dialog was null",
                          "LDAPRoleMappingPanel constructor");
            return;
        }

        _mode = _parentDlg.getMode();

        _newNamesList = new ArrayList();
        _newTypesList = new ArrayList();
        _newRolesList = new ArrayList();

        _modNamesList = new ArrayList();
        _modTypesList = new ArrayList();
        _modRolesList = new ArrayList();

        _removeNamesList = new ArrayList();
        _removeTypesList = new ArrayList();
        _removeRolesList = new ArrayList();

        _newNamesNTList = new ArrayList();
        _newTypesNTList = new ArrayList();
        _newRolesNTList = new ArrayList();

        _removeNamesNTList = new ArrayList();
        _removeTypesNTList = new ArrayList();
        _removeRolesNTList = new ArrayList();


        try
        {
            // From 7.32.0 on, user mappings are hidden and only group
            // mappings are shown
            JNfxVersionManager jfxVM = JNfxVersionManager.getInstance();

            // Both flags follow the same 7.32.0 check on the LDAP feature object. Hiding the user
            // type and the read-only handling therefore switch together.
            if(jfxVM.IsCimomAtLeastVersion(_parentDlg.getLDAPFeature().
                                           getNaviObject(),
                                           "7.32.0"))
            {
                _hideUserRoleMappingType = true;
                _isAtLeastR32 = true;
            }
            jbInit();
        }

        catch(Exception ex)
        {
            JNfxLog.handleException(ex, "LDAPRoleMappingPanel constructor");
        }
    }


    /**
     *  Creates the GUI for the role mapping tab. This includes the TitledBorder as well.
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        // Get resource manager
        _rscMgr = LDAPUtilities.getRscMgr();

        if(null == _rscMgr)
        {
            JNfxLog.ERROR("Could not open Security string resource file",
                          "LDAPRoleMappingPanel:jbInit");
            return;
        }


        // In mode 0 before 7.32.0 no connection is taken, so populateData() adds no rows and the
        // read-only checks see a null connection.
        if(_mode != 0 || _isAtLeastR32)
        {
            // Get the server connection unless in mode 0 on a pre-7.32.0 system
        _wServerWrapper = _parentDlg.getServerConnection();
        }


        _topPanelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

        // Prepare Main panel
        _initMainPanel();

        // Set Top panel attributes
        setLayout(_topPanelBorderLayout);
        setBorder(_topPanelBorder);
        add(_mainPanel, BorderLayout.CENTER);
    }



    /**
     * Initializes Listeners for this dialog
     */
    protected void initializeListeners()
    {
        // Action listeners for the buttons
        GeneralActionListener aListener = new GeneralActionListener();
        _addButton.addActionListener(aListener);
        _removeButton.addActionListener(aListener);

        // Validation listeners
        GeneralKeyListener kListener = new GeneralKeyListener();
        _nameTextField.addKeyListener(kListener);

        // Enter in the combo boxes also triggers an add
        _roleComboBox.addKeyListener(kListener);
        _typeComboBox.addKeyListener(kListener);
        _nameCellEditor.getComponent().addKeyListener(kListener);

        // Test if we have text in the title field
        GeneralFocusListener fListener = new GeneralFocusListener();
        _nameTextField.addFocusListener(fListener);

        // Role mapping table Listener
        GeneralListSelectionListener lsListener =
            new GeneralListSelectionListener();
        _roleMappingTable.getSelectionModel().
            addListSelectionListener(lsListener);


        // Editor Listeners
        GeneralCellEditorListener cListener = new GeneralCellEditorListener();
        _roleComboEditor.addCellEditorListener(cListener);
        _typeComboEditor.addCellEditorListener(cListener);
    }



    /**
     * Prepares the Main panel for the dialog
     */
    private void _initMainPanel()
    {
        // Prepare Border
        TitledBorder _defaultBorder =
            new TitledBorder(BorderFactory.
                             createEtchedBorder(Color.white,
                                                new Color(148, 145, 140)),
                 _rscMgr.getString("LDAP_SECURITY_STR_ROLE_TITLE_TXT"));

        _mainPanelBorder = BorderFactory.
            createCompoundBorder(_defaultBorder,
                                 BorderFactory.createEmptyBorder(0, 5, 5, 5));

        // Set Layout attributes
        _mainPanel.setBorder(_mainPanelBorder);
        _mainPanel.setLayout(new BorderLayout(0, 5));

        // Sub panels
        _initAddRoleMappingPanel();
        _initRoleMappingTablePanel();

        // Disable Mappings UI if we are an alternate server.
        if(_isAtLeastR32)
        {
            // On 7.32.0 and later, modes 0 and 2 with a connection make the add controls
            // read-only.
            if((_mode == 0 ||
                _mode == 2) &&
                _wServerWrapper != null)
            {
                _setEnabledStatesForAlternateServer();
            }
        }
    }


    /**
     * If we are an alternate server, then the Role mappings are read
     * only. This method sets the components enabled/disabled state to
     * reflect the read only state.
     */
    private void _setEnabledStatesForAlternateServer()
    {
        // The type combo is made non-editable rather than disabled. The remove button is left to
        // follow the table selection.
        _typeComboBox.setEditable(false);
        _nameTextField.setEnabled(false);
        _roleComboBox.setEnabled(false);
        _addButton.setEnabled(false);
        _roleMappingTable.setEnabled(false);

    }



    /**
     * Prepares the GUI for adding a new role mapping
     */
    private void _initAddRoleMappingPanel()
    {
        // Prepare Border
        TitledBorder _defaultBorder =
            new TitledBorder(BorderFactory.
                             createEtchedBorder(Color.white,
                                                new Color(148, 145, 140)),
                 _rscMgr.getString("LDAP_SECURITY_STR_ROLE_ADD_TITLE_TXT"));

        _addRoleMappingBorder = BorderFactory.
            createCompoundBorder(_defaultBorder,
                                 BorderFactory.createEmptyBorder(0, 5, 5, 5));

        // Prepare panels and layout
        _addRoleMappingPanel.setBorder(_addRoleMappingBorder);
        _addRoleMappingPanel.setLayout(new BorderLayout(5, 0));

        JPanel inputPanel = new JPanel(new BorderLayout(5, 0));
        JPanel centerPanel = new JPanel(new BorderLayout());
        JPanel eastPanel = new JPanel(new BorderLayout());

        // Combos and text field
        _initComboBoxes();
        _nameTextField.setColumns(15);
        _nameTextField.
            setText(_rscMgr.
                    getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"));

        // Buttons
        _addButton.setText(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_ADD_TXT"));
        _addButton.setEnabled(false);

        // Put components together
        if(_hideUserRoleMappingType)
        {
            JTextField temp =
                new JTextField(LDAPUtilities.roleMappingTypes.GROUP_STR);
            temp.setEditable(false);
            Dimension size = temp.getPreferredSize();
            size.width = size.width + 3;
            temp.setPreferredSize(size);
            inputPanel.add(temp,
                           BorderLayout.WEST);

        }
        else
        {
            inputPanel.add(_typeComboBox,
                           BorderLayout.WEST);
        }

        inputPanel.add(_nameTextField, BorderLayout.CENTER);
        inputPanel.add(_roleComboBox,  BorderLayout.EAST);

        centerPanel.add(inputPanel, BorderLayout.NORTH);
        eastPanel.add(_addButton, BorderLayout.NORTH);

        _addRoleMappingPanel.add(centerPanel, BorderLayout.CENTER);
        _addRoleMappingPanel.add(eastPanel, BorderLayout.EAST);

        // Add to main panel
        _mainPanel.add(_addRoleMappingPanel, BorderLayout.NORTH);

    }


    /**
     * Adds the items to the combo-boxes
     */
    private void _initComboBoxes()
    {
        // The add combos and the table-editor combos must list the same strings. Every string must
        // be one that LDAPUtilities can turn back into an enum when changes are collected.
        _typeComboBox.addItem(LDAPUtilities.roleMappingTypes.GROUP_STR);
        if(!_hideUserRoleMappingType)
        {
            _typeComboBox.addItem(LDAPUtilities.roleMappingTypes.USER_STR);
        }

        _typeComboBoxForEditor.addItem(LDAPUtilities.roleMappingTypes.
                                       GROUP_STR);
        if(!_hideUserRoleMappingType)
        {
            _typeComboBoxForEditor.addItem(LDAPUtilities.roleMappingTypes.
                                           USER_STR);
        }

        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_OPERATOR);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_STORAGE_ADMIN);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_ADMIN);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_SEC_ADMIN);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_DATA_PROTECTION);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_LOCAL_DATA_PROTECTION);
        _roleComboBox.addItem(LDAPUtilities.roles.ROLE_DATA_RECOVERY);

        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_OPERATOR);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_STORAGE_ADMIN);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_ADMIN);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_SEC_ADMIN);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_DATA_PROTECTION);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_LOCAL_DATA_PROTECTION);
        _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_DATA_RECOVERY);

        // If we are connected to a 7.31.0 or later platform, lets add
        // these roles as well.

            JNfxVersionManager jfxVM = JNfxVersionManager.getInstance();
            NaviSecurityInformation nsi = NaviSecurityInformation.getInstance();

            // These role checks use the security admin object, not the LDAP feature object used in
            // the constructor. 7.31.0 adds three roles, and 7.32.0 adds one more.
            if(jfxVM.IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), "7.31.0"))
            {
                _roleComboBox.addItem(LDAPUtilities.roles.ROLE_SAN_ADMIN);
                _roleComboBox.addItem(LDAPUtilities.roles.ROLE_NETWORK_ADMIN);
                _roleComboBox.addItem(LDAPUtilities.roles.ROLE_NAS_ADMIN);

                _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_SAN_ADMIN);
                _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_NETWORK_ADMIN);
                _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_NAS_ADMIN);
            }

            if(jfxVM.IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), "7.32.0"))
            {
                _roleComboBox.addItem(LDAPUtilities.roles.ROLE_VM_ADMIN);

                _roleComboBoxForEditor.addItem(LDAPUtilities.roles.ROLE_VM_ADMIN);
            }
    }


    /**
     * Prepares the role mapping table and its panel
     */
    private void _initRoleMappingTablePanel()
    {
        // Set Layout attributes
        _roleMappingTablePanel.setLayout(new BorderLayout(0,10));

        // Prepare table attributes (cell editors, renderers etc.)
        String[] headers = {
                            _rscMgr.getString("LDAP_SECURITY_STR_ROLE_TABLE_TYPE"),
                            _rscMgr.getString("LDAP_SECURITY_STR_ROLE_TABLE_NAME"),
                            _rscMgr.getString("LDAP_SECURITY_STR_ROLE_TABLE_ROLE")
        };

        _roleMappingTableModel.setHeader(headers);
        _roleMappingTableModel.setColumnEditable(0);
        _roleMappingTableModel.setColumnEditable(1);
        _roleMappingTableModel.setColumnEditable(2);
        _roleMappingTable.setModel(_roleMappingTableModel);
        _roleMappingTable.setEnabled(true);
        _roleMappingTable.setTableSortable();

        // Set up editors/renderers for each column
        TableColumnModel tableColModel = _roleMappingTable.getColumnModel();

        // The column order 0 = type, 1 = name, 2 = role must match the header order. Every
        // currentRow[0..2] lookup in this class depends on it.
        TableColumn col2 = tableColModel.getColumn(1);
        col2.setCellEditor(_nameCellEditor);
        col2.setCellRenderer(_nameCellRenderer);

        TableColumn col3 = tableColModel.getColumn(2);
        col3.setCellEditor(_roleComboEditor);
        col3.setCellRenderer(_roleComboRenderer);

        TableColumn col1 = tableColModel.getColumn(0);
        col1.setCellEditor(_typeComboEditor);
        col1.setCellRenderer(_typeComboRenderer);

        // Prepare remove button
        _removeButton.setText(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_REMOVE_TXT"));
        _removeButton.setEnabled(_enableRemoveButton());


        // Prepare button panel
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(_removeButton);

        // Assemble panel
        _roleMappingTablePanel.add(_roleMappingTable.getComp(),
                                   BorderLayout.CENTER);
        _roleMappingTablePanel.add(buttonPanel, BorderLayout.SOUTH);

        // Add panel to main panel
        _mainPanel.add(_roleMappingTablePanel, BorderLayout.CENTER);

        // Disable the table in mode 0 when a server connection exists.
        if(_isAtLeastR32 &&
           _mode == 0 &&
           _wServerWrapper != null)
        {
            // In mode 0 on 7.32.0 and later with a connection, the table is read-only.
            _roleMappingTable.setEnabled(false);
        }
    }


    /**
     * Adds a role to the table
     *
     * @param type      Mapping type string
     * @param name      Mapping name
     * @param role      Role string
     * @param wObject   Server entity, or null for a new mapping
     */
    private void _addRole(String type,
                          String name,
                          String role,
                          JNaviCA_LDAPServerRoleMappingEntity wObject)
    {
        // While the user type is hidden, user rows are dropped, including ones read from the
        // server. They never reach the table, so they are never counted, modified or removed by
        // this panel.
        if(_hideUserRoleMappingType &&
           type != null &&
           type.equals(LDAPUtilities.roleMappingTypes.USER_STR))
        {
            // skip it
            return;
        }
        else
        {
            // A null wObject makes the row new. It will be sent as an add and is never put on the
            // remove lists.
            RoleMappingObject roleObject = new RoleMappingObject(type,
                                                                 name,
                                                                 role,
                                                                 wObject);
            Object[] arr = {type, name, role};
            _roleMappingTableModel.addRow(arr, roleObject);
        }
    }

    private void _addRole(JNaviCA_LDAPServerRoleMappingEntity role_object)
    {
        // Adds an existing server mapping; passing the entity marks the row as not new.
        try
        {
            // If the entity's type or role cannot be read, the error is logged and that mapping is
            // left out of the table.
            String type = LDAPUtilities.getTypeString(role_object.Type());
            String role = LDAPUtilities.getRoleString(role_object.Role());

            _addRole(type, role_object.userID(), role, role_object);
        }

        catch(Exception ex)
        {
            JNfxLog.ERROR(ex.getMessage(),
                          "LDAPRoleMappingPanel::_addRole");
        }
    }



    /**
     * Resets components associated with the "add" part of this tab
     */
    private void _resetAddComponents(int action)
    {
        // Every reset disables Add and restores Group and Operator. Only the name text depends on
        // how the add was triggered.
        _addButton.setEnabled(false);
        _typeComboBox.setSelectedItem(LDAPUtilities.roleMappingTypes.GROUP_STR);
        _roleComboBox.setSelectedItem(LDAPUtilities.roles.ROLE_OPERATOR);

        switch(action)
        {
        case(BUTTON_ADD):
            _nameTextField.
                setText(_rscMgr.
                        getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"));
            break;
        case(COMBOBOX_ADD):
            _nameTextField.
                setText(_rscMgr.
                        getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"));
            break;
        // After Enter in the text field, focus stays there, so the field is emptied instead of
        // showing the placeholder. focusLost restores the placeholder if the field is left empty.
        case(ENTER_ADD):
            _nameTextField.setText("");
            break;
        case(CLEAR):
            _nameTextField.
                setText(_rscMgr.
                        getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"));
            break;
        default:
            ;
        }

    }


    /**
     * Converts lists of Integer and String values into arrays for the server calls.
     * The two-list forms append the second list to the first one.
     */
    private long[] _getTypes(ArrayList array)
    {
        // Every element must be an Integer or the cast throws. That is why removed entries are
        // converted from long to Integer before being stored.
        long[] types = new long[array.size()];
        for(int i = 0; i < types.length; i++)
        {
            types[i] = ((Integer)array.get(i)).longValue();
        }
        return types;
    }

    private String[] _getNames(ArrayList array)
    {
        String[] names = new String[array.size()];
        for(int i = 0; i < names.length; i++)
        {
            names[i] = (String)array.get(i);
        }
        return names;
    }

    private long[] _getRoles(ArrayList array)
    {
        long[] roles = new long[array.size()];
        for(int i = 0; i < roles.length; i++)
        {
            roles[i] = ((Integer)array.get(i)).longValue();
        }
        return roles;
    }

    /**
     * Mutates a1: it keeps its own contents followed by all of a2. Calling this twice on the same
     * lists appends a2 twice.
     */
    private long[] _getTypes(ArrayList a1,
                             ArrayList a2)
    {
        a1.addAll(a2);
        return _getTypes(a1);
    }

    private String[] _getNames(ArrayList a1,
                               ArrayList a2)
    {
        a1.addAll(a2);
        return _getNames(a1);
    }

    private long[] _getRoles(ArrayList a1,
                             ArrayList a2)
    {
        a1.addAll(a2);
        return _getRoles(a1);
    }








    /**
     * Walks every table row and sorts it into the add, role-modify or name/type-change lists.
     * Nothing is cleared here, so each call appends again. The lists must be emptied through
     * apply() or resetLists() before the next call, or entries repeat.
     */
    private void _prepChangedData()
    {
        RoleMappingObject wRM = null;
        for(int i = 0; i < _roleMappingTableModel.getRowCount(); i++)
        {
            // First lets get the original object row so we can compare
            wRM = ((RoleMappingObject)_roleMappingTableModel.getItemData(i));

            Object[] currentRow = _roleMappingTableModel.getRow(i);

            // If this is a new entry then react accordingly.
            int operation = -1;

            // In mode 2 the stored original values are not consulted. Every row, including ones
            // loaded from the server, is sent as an add.
            if(_mode == 2)
            {
            // In this mode role mapping changes are always treated as new role mappings,
            // hence we ALWAYS do Add operations here.
                    operation = ADD;
            }

        // Otherwise compare the row against its original values
        else
        {
            operation = wRM.getOperation(currentRow);
        }

            switch(operation)
            {
            case(ADD):
                {
                _newNamesList.add(currentRow[1]); // name
                String role = (String)currentRow[2];
                _newRolesList.add(new Integer(LDAPUtilities.getRoleEnum(role)));
                String type = (String)currentRow[0];
                _newTypesList.add(new Integer(LDAPUtilities.getTypeEnum(type)));
                    break;
                }
            // The remove side uses the row's original name, type and role, and the add side uses
            // the current cell values. Both NT list groups grow together here, so index i in
            // _removeNamesNTList and _newNamesNTList belongs to the same row.
            case(MODIFY_NAME_TYPE):
                {
                // Remove data
                _removeNamesNTList.add(wRM.getName()); // name
                _removeTypesNTList.add(wRM.getType());
                _removeRolesNTList.add(wRM.getRole());

                // add data
                _newNamesNTList.add(currentRow[1]);
                String role = (String)currentRow[2];
                _newRolesNTList.add(new Integer(LDAPUtilities.getRoleEnum(role)));
                String type = (String)currentRow[0];
                _newTypesNTList.add(new Integer(LDAPUtilities.getTypeEnum(type)));
                    break;
                }
            case(MODIFY_ROLE):
                {
                _modNamesList.add(currentRow[1]); // name
                String role = (String)currentRow[2];
                _modRolesList.add(new Integer(LDAPUtilities.getRoleEnum(role)));
                String type = (String)currentRow[0];
                _modTypesList.add(new Integer(LDAPUtilities.getTypeEnum(type)));
                    break;
                }
            case(UNKNOWN_OP):
                // do nothing
                break;
            }
        }
    }


    /**
     * Adds a role mapping to the table
     */
    private boolean _addAction()
    {
        // Get the values to add
        String type = (String)_typeComboBox.getSelectedItem();
        // The name is trimmed before being compared with the placeholder text. Duplicates are not
        // checked here; isDataValid reports them.
        String name = _nameTextField.getText().trim();
        String role = (String)_roleComboBox.getSelectedItem();

        // Add them to the table and remove/add buttons based on validity
        if(!(name.equals(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"))) &&
           name.length() > 0)
        {
            this._addRole(type, name, role, null);
            _removeButton.setEnabled(_enableRemoveButton());
            _parentDlg.setModifiedFlag(true);
            // Add was done, return true
            return true;
        }
        else
        {
            // no add was done, return false.
            return false;
        }
    }



    /**
     * Removes the selected role-mapping from the table
     */
    private void _removeAction()
    {
        try
        {
            int[] rowsToDelete = _roleMappingTable.getSelectedRows();
            // Walks the selection from the last row to the first, so removing a row does not shift
            // the indexes still to be processed. With rows 1 and 3 selected, deleting 1 first
            // would move row 3 to index 2.
            for(int i = rowsToDelete.length -1; i >= 0; i--)
            {
                // New rows were never sent to the server, so they only leave the table. For
                // existing rows the removal uses the server entity's values, not the possibly
                // edited cells.
                RoleMappingObject roleMap = ((RoleMappingObject)_roleMappingTableModel.getItemData(rowsToDelete[i]));

                // Don't add new role mapping to remove list.
                if(!roleMap.isNew())
                {

                    // Add name to remove roles list
                    _removeNamesList.add(roleMap.getRoleWrapper().userID());

                    // Add type to remove roles list
                    Long type = new Long(roleMap.getRoleWrapper().Type());
                    // The long values are narrowed to Integer because the list helpers cast each
                    // element to Integer.
                    int t = type.intValue();
                    _removeTypesList.add(new Integer(t));

                    // Add role to remove roles list
                    Long role = new Long(roleMap.getRoleWrapper().Role());
                    int r = role.intValue();
                    _removeRolesList.add(new Integer(r));
                }

                // Remove from table
                _roleMappingTableModel.removeRow(rowsToDelete[i]);
            }

            _removeButton.setEnabled(_enableRemoveButton());
            _parentDlg.setModifiedFlag(true);
        }

        catch(Exception ex)
        {
            JNfxLog.ERROR(ex.getMessage(), "LDAPRoleMappingPanel::GeneralActionListener - removeButton");
        }
    }


    /**
     * Enables the "Remove" button if rows are selected in the table
     *
     * @return True if rows are selected in the table else false
     */
    private boolean _enableRemoveButton()
    {

        if(_roleMappingTable.getSelectedRowCount() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Enables the "Add" button if all the input fields are in correct state
     *
     * @return True if all the input fields are valid, else false
     */
    private boolean _enableAddButton()
    {
        // The placeholder text counts as non-empty here. _addAction rejects it when the add is
        // attempted.
        if(_nameTextField.getText().trim().length() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * Tests if the data in the fields contains any duplicates. If proper values are not supplied or
     * if duplicate names are specified, then an error message is returned.
     * The user must correct the duplicates before the ok button can be clicked.
     *
     * @return String  Message if duplicates are found. Will be empty if no duplicates present.
     */
    protected String isDataValid()
    {
        // Returns an empty string when the table is valid. Otherwise the messages are joined in
        // this order: blank name, long names, quoted names, duplicates, user limit, group limit.
        StringBuffer errMsg = new StringBuffer();
        String quote = _rscMgr.getString("LDAP_QUOTE");
        ArrayList dupList = new ArrayList();
        ArrayList nameMsgList = new ArrayList();
        ArrayList alphaList = new ArrayList();
        Hashtable stringMap = new Hashtable();
        Set dupSet = new HashSet();
        int usercounter = 0;
        int groupcounter = 0;

        boolean blankNameFound = false;

        for(int i = 0; i < _roleMappingTableModel.getRowCount(); i++)
        {
            // Sample output for concatenation, this way we can print out duplicates.
            //
            // group name1
            // user name1
            // group name2

            StringBuffer buffer = new StringBuffer();
            Object[] currentRow = _roleMappingTableModel.getRow(i);
            buffer.append(currentRow[0]);
            buffer.append(" ");
            buffer.append(currentRow[1]);
            // The duplicate key is type plus name, so the same name as both a group and a user is
            // not a duplicate. The checks below are exclusive: a name that is too long, blank or
            // contains the quote string is never tested for duplicates. The blank test uses the
            // untrimmed cell value.
            String nameLine = buffer.toString();

            // If the name is longer than allowed, add it to the list of long names
            // and inform the user.
            if(((String)currentRow[1]).length() > 64)
            {
                nameMsgList.add(nameLine);
            }
            // If the name is blank we inform the user that blank names are not allowed
            else if(((String)currentRow[1]).length() <= 0)
            {
                blankNameFound = true;
            }

            else
            {
              // The quote string comes from the resource file, not a literal.
              if(((String)currentRow[1]).indexOf(quote) != -1)
              {
                alphaList.add(nameLine);
              }

              // If the current name doesn't contain a quote, and isn't longer than
              // allowed, test it against the duplicates map and see if this entry is already present
              else if(!stringMap.containsKey(nameLine))
              {
                  // Add it to the hash so we can perform look-ups to find duplicates
                  stringMap.put(nameLine, nameLine);
              }
              else
              {
                  // Duplicate entry
                  dupList.add(nameLine);
              }
            }

            // Count the number of roles entered by user, if it is more than the limit, inform the user
            if(((String)currentRow[0]).
               equals(LDAPUtilities.roleMappingTypes.GROUP_STR))
            {
                // Rows are counted whatever their name errors. A type equal to neither string is
                // counted in neither total.
                groupcounter++;
            }

            else if(((String)currentRow[0]).
                    equals(LDAPUtilities.roleMappingTypes.USER_STR))
            {
                usercounter++;
            }

        } // end name loop

        // Prepare the dupList to contain only unique duplicate names
        dupSet.addAll(dupList);
        // dupList gets one entry per repeat. Three rows of "group admins" add two entries, and the
        // set collapses them to one message. Order is not kept after passing through the HashSet.
        dupList.clear(); // We no longer need the old contents
        dupList.addAll(dupSet);


        // Prepare error message
        if(blankNameFound)
        {
          errMsg.append(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_BLANK_ENTRY_MSG"));
        }

        // Prepare message for names longer than allowed
        for(int i = 0; i < nameMsgList.size(); i++)
        {
            String str = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_INVALID_LENGTH_MSG"); // Name too long.......
            MessageFormat form = new MessageFormat(str);
            Object[] arg = {nameMsgList.get(i), new Integer(64)};
            errMsg.append(form.format(arg));
        }

        // Prepare message for group/user names containing quotes, which would break
        // the quoting used in messages.
        for(int i = 0; i < alphaList.size(); i++)
        {
            String str = _rscMgr.getString("LDAP_SECURITY_STR_INVALID_CHAR_MSG"); // Contains quotes..
            MessageFormat form = new MessageFormat(str);
            Object[] arg = {alphaList.get(i)};
            errMsg.append(form.format(arg));
        }


        // Prepare message for duplicates
        for(int i = 0; i < dupList.size(); i++)
        {
            String str = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_MULTI_ENTRIES_MSG");
            MessageFormat form = new MessageFormat(str);
            Object[] arg = {dupList.get(i)};
            errMsg.append(form.format(arg));
        }


        // Prepare message for too many user enties
        if(usercounter > 128)
        {
            // The message argument is the excess over the limit. For example, 130 user rows gives
            // 2.
            String str = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_USER_LIMIT_REACHED");
            MessageFormat form = new MessageFormat(str);
            Object[] arg = {new Integer(usercounter - 128)};
            errMsg.append(form.format(arg));
        }

        if(groupcounter > 24)
        {
            // For example, 27 group rows gives 3.
            String str = _rscMgr.getString("LDAP_SECURITY_STR_ROLE_GRP_LIMIT_REACHED");
            MessageFormat form = new MessageFormat(str);
            Object[] arg = {new Integer(groupcounter - 24)};
            errMsg.append(form.format(arg));
        }

        return errMsg.toString();
    }


    /**
     * Adds elements for each role on the server to the role mappings table
     */
    protected void populateData()
    {
        // If we aren't connected to a server don't do anything
        if(_wServerWrapper != null)
        {
            _roleMappingTableModel.removeAllRows();
           // The table is cleared first, so repeated calls do not stack rows. The change lists are
           // not reset here.
           _roleMappings = LDAPUtilities.getLDAPRoles(_wServerWrapper.NaviCA_RoleMappingForExternalServer(null));
           if(_roleMappings != null)
           {
               for(int i = 0; i < _roleMappings.length; i++)
               {
                   // populate table
                   _addRole(_roleMappings[i]);
               }
           }
       }
   }

    /**
     * Returns the current number of role mappings in the table
     *
     * @return Number of role mappings
     */
    protected int getCurrentRoleCount()
    {
        return _roleMappingTableModel.getRowCount();
    }

    /**
     * Resets all the fields in the role mapping tab
     */
    protected void resetFields()
    {
        _wServerWrapper = null;
        // On 7.32.0 and later, only the connection is dropped and the controls disabled, and the
        // table rows and change lists are kept. Earlier versions clear the table, all lists and
        // the add fields.
        if(_isAtLeastR32)
        {
            _setEnabledStatesForAlternateServer();
        }
        else
        {
            _roleMappingTableModel.removeAllRows();
            resetAllLists();
            _resetAddComponents(CLEAR);
        }
    }


    protected void resetAllLists()
    {
        resetLists();
        resetRemoveLists();
    } // end resetAllLists

    protected void resetLists()
    {
        _removeNamesNTList.clear();
        _removeTypesNTList.clear();
        _removeRolesNTList.clear();

        _newNamesList.clear();
        _newTypesList.clear();
        _newRolesList.clear();

        _newNamesNTList.clear();
        _newTypesNTList.clear();
        _newRolesNTList.clear();

        _modNamesList.clear();
        _modTypesList.clear();
        _modRolesList.clear();

    } // end resetLists

    protected void resetRemoveLists()
    {
        _removeNamesList.clear();
        _removeTypesList.clear();
        _removeRolesList.clear();
    } // end resetRemoveLists



    /**
     * This method prepares a list of changed fields, this includes changed name-role mapping, new
     * name-role mapping, any removed name-role mapping.
     *
     * @return String containing the changes that were made. This string will be completely
     *         empty or in a user friendly format.
     */
    protected String getChanges()
    {
        _prepChangedData();

        String changedMessage = "";

        // One message for all added mappings
        if(_newNamesList.size() > 0)
        {
            String str = _rscMgr.
                getString("LDAP_SECURITY_STR_ADD_ROLEMAPPING_CONFIRMATION");
            MessageFormat form = new MessageFormat(str);
            // Only plain adds are counted here. Name/type changes are reported one by one by the
            // MOD2 message below.
            Object[] args = { Integer.toString(_newNamesList.size()) };
            changedMessage = changedMessage + form.format(args);
        }

        if(_modNamesList.size() > 0 ||
           _newNamesNTList.size() > 0)

        {
            // Type, name and role are stored in separate lists that share
            // the same index, which allows us to retrieve them in this fashion.

            for(int i = 0; i < _modNamesList.size(); i++)
            {
                // This is the first modify operation, it is for just modifying the role.
                String str = _rscMgr.
                    getString("LDAP_SECURITY_STR_MOD1_ROLEMAPPING_CONFIRMATION");
                MessageFormat form = new MessageFormat(str);
                Object[] args = {
                                 LDAPUtilities.getTypeString(((Integer)_modTypesList.get(i)).longValue()),
                                 _modNamesList.get(i),
                                 LDAPUtilities.getRoleString(((Integer)_modRolesList.get(i)).longValue())
                };
                changedMessage = changedMessage + form.format(args);
            }

            for(int i = 0; i < _newNamesNTList.size(); i++)
            {
                // This is the second modify operation, it is for modifying
                // the type or name. This operation consists of a remove and an add.
                String str = _rscMgr.
                    getString("LDAP_SECURITY_STR_MOD2_ROLEMAPPING_CONFIRMATION");
                MessageFormat form = new MessageFormat(str);
                // Uses index i of both NT list groups, which _prepChangedData filled as pairs.
                Object[] args = {
                                 LDAPUtilities.getTypeString
                                                (((Integer)_removeTypesNTList.get(i)).
                                                  longValue()),
                                 _removeNamesNTList.get(i),
                                 LDAPUtilities.getTypeString
                                                (((Integer)_newTypesNTList.get(i)).
                                                  longValue()),
                                 _newNamesNTList.get(i)
                };

                changedMessage = changedMessage + form.format(args);
            }
        }

        if(_removeNamesList.size() > 0)
        {
            // Lists only rows removed with the Remove button. The removals implied by name/type
            // changes are covered by MOD2.
            for(int i = 0; i < _removeNamesList.size(); i++)
            {
                String str = _rscMgr.
                    getString("LDAP_SECURITY_STR_REMOVE_ROLEMAPPING_CONFIRMATION");
                MessageFormat form = new MessageFormat(str);
                Object[] args = {
                                 LDAPUtilities.getTypeString(((Integer)_removeTypesList.get(i)).longValue()),
                                 _removeNamesList.get(i)
                };
                changedMessage = changedMessage + form.format(args);
            }
        }

        // Done, return collected changes
        return changedMessage;
    }




    /**
     * Sends the collected role mapping changes to the server.
     *
     * @return JNavi_Error of the last server call, or null if none was made or a call threw
     */
    protected JNavi_Error apply(JNaviCA_LDAPServer wServerWrapper)
    {
        JNavi_Error wErr = null;
        if(wServerWrapper != null)
        {
            // The two-list helpers append the second list to the first in place. After these
            // calls, _removeTypesList, _removeNamesList and _removeRolesList also hold the
            // name/type-change entries, and the same is true of the _new* lists. Types, names and
            // roles are appended in the same order, so index i of each array describes one
            // mapping.
            long[] modifyT = _getTypes(_removeTypesList,
                                       _removeTypesNTList);
            String[] modifyN = _getNames(_removeNamesList,
                                         _removeNamesNTList);
            long[] modifyR = _getRoles(_removeRolesList,
                                       _removeRolesNTList);

            long[] modifyUTypes = _getTypes(_modTypesList);
            String[] modifyUNames = _getNames(_modNamesList);
            long[] modifyURoles = _getRoles(_modRolesList);

            long[] addT = _getTypes(_newTypesList,
                                    _newTypesNTList);
            String[] addN = _getNames(_newNamesList,
                                      _newNamesNTList);
            long[] addR = _getRoles(_newRolesList,
                                    _newRolesNTList);


            // Removal runs first, then role-only changes, then additions. A name or type change
            // goes out as a remove of the old pair plus an add of the new one, so this order keeps
            // the old mapping's removal ahead of its replacement. The lists are cleared after the
            // calls whether or not a call reported failure, and also if an exception is thrown.
            try
            {
                // Remove first
                if(modifyN.length > 0)
                {
                    // No u,g differentiation for remove.
                    wErr = wServerWrapper.RemoveRoleMappingEntities(modifyT,
                                                                    modifyN,
                                                                    modifyR);
                }

                // A step runs only if no earlier call was made or the last one succeeded. After
                // the first failure the remaining steps are skipped, and that failure is what gets
                // returned.
                if(modifyUNames.length > 0 &&
                   (wErr == null || wErr.success()))
                {
                    wErr = wServerWrapper.
                        ModifyRoleMappingEntities(modifyUTypes,
                                                  modifyUNames,
                                                  modifyURoles);
                }

                // Next we add the roles
                if((addN.length > 0) && (wErr == null || wErr.success()))
                {
                    // No u,g differentiation for add.
                    wErr = wServerWrapper.
                        AddRoleMappingEntities(addT, addN, addR);
                }

                // Reset add and remove Lists
                resetAllLists();

                // If errors occurred then the error is available to the calling function
                // to act on.
            }

            catch(Exception ex)
            {
                JNfxLog.ERROR(ex.getMessage(), "LDAPRoleMappingPanel::Apply");
                resetAllLists();
                wErr = null;
            }
        }
        // Error is returned
        return wErr;
    }



    /**
     * Implements ActionEvent
     *
     * @see java.awt.event.ActionEvent
     */
    private class GeneralActionListener implements ActionListener
    {

        /**
         * Processes the action events
         *
         * @param aEvent ActionEvent
         * @see java.awt.event.ActionEvent
         */
        public void actionPerformed(ActionEvent aEvent)
        {
            // Add button
            if(aEvent.getSource() == _addButton)
            {
                // Reset only after a successful add, so rejected input stays in the fields.
                if(_addAction())
                    _resetAddComponents(BUTTON_ADD);
            }
            // Remove button
            else if(aEvent.getSource() == _removeButton)
            {
                _removeAction();
            }

        }
    }

    private class GeneralCellEditorListener implements CellEditorListener
    {
        /**
         * Any committed edit marks the dialog modified, even if the value did not change.
         */
        public void editingStopped(ChangeEvent e)
        {
            _parentDlg.setModifiedFlag(true);
        }

        // When canceled is called the value is not modified.
        public void editingCanceled(ChangeEvent e){}
    }


    /**
     * Implements KeyEvent
     *
     * @see java.awt.event.KeyEvent
     */
    private class GeneralKeyListener implements KeyListener
    {

        /**
         * Process keypress events.
         *
         * @param kEvent KeyEvent
         * @see java.awt.event.KeyEvent
         */
        public void keyPressed(KeyEvent kEvent)
        {
            // Typing in the name cell editor marks the dialog as modified
            if(kEvent.getSource() == _nameCellEditor.getComponent())
            {
                // Typing in the name cell editor marks the dialog modified. Only the combo editors
                // carry the cell editor listener.
                _parentDlg.setModifiedFlag(true);

            } // not caught by editingStopped implementation

            // RETURN for add button
            else if(kEvent.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Don't reset if the add failed
                if(_addAction())
                {
                    // if event was via text field then clear the text field, else
                    // restore the default text
                    if(kEvent.getComponent() == _nameTextField)
                    {
                        _resetAddComponents(ENTER_ADD);
                    }

                    else if((kEvent.getComponent() == _typeComboBox) ||
                            (kEvent.getComponent() == _roleComboBox))
                    {
                        _resetAddComponents(COMBOBOX_ADD);
                    }
                }
            }
        }


        /**
         * Process keyrelease events.
         *
         * @param kEvent KeyEvent
         * @see java.awt.event.KeyEvent
         */
        public void keyReleased(KeyEvent kEvent)
        {
            // ENTER is handled in keyPressed
            if(kEvent.getKeyCode() != KeyEvent.VK_ENTER)
            {
                // Only the name field drives the Add button. Enter is skipped because keyPressed
                // already handled it.
                if(kEvent.getSource() == _nameTextField)
                {
                    _addButton.setEnabled(_enableAddButton());
                }
            }
        }


        public void keyTyped(KeyEvent kEvent)
        {
        }
    }




    /**
     * Implements FocusListener
     *
     * @see java.awt.event.FocusListener
     */
    private class GeneralFocusListener implements FocusListener
    {
        /**
         * If the component gaining focus was the text field, and it had the default text then clear
         * it and let the user type their entry
         */
        public void focusGained(FocusEvent evt)
        {
            if(evt.getSource() == _nameTextField)
            {
                // The placeholder is cleared only if it is still there, so typed text is kept when
                // focus returns.
                if((_nameTextField.getText().trim()).equals(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME")))
                    _nameTextField.setText("");
            }
        }



        /**
         * If the component losing focus was the text field and it is empty then insert the default
         * text that the user can clear and insert their own text
         */
        public void focusLost(FocusEvent evt)
        {
            if(evt.getSource() == _nameTextField)
            {
                if(_nameTextField.getText().trim().equals(""))
                    _nameTextField.setText(_rscMgr.getString("LDAP_SECURITY_STR_ROLE_INSERT_NAME"));
            }
        }

    }


    /**
     * Implements ListSelectionListener
     *
     * @see javax.swing.event.ListSelectionListener
     */
    private class GeneralListSelectionListener implements ListSelectionListener
    {

        /**
         * Determines if the remove button should be enabled depending on the selected rows in the table
         */
        public void valueChanged(ListSelectionEvent evt)
        {
            // Runs on every selection change, so Remove is enabled only while at least one row is
            // selected.
            _removeButton.setEnabled(_enableRemoveButton());
        }

    }



    /**
     * Holds a row's values as first added to the table, plus its server entity, or null for rows
     * added in this dialog. It is used to decide whether a row is an add, role change, name/type
     * change or unchanged.
     */
    private class RoleMappingObject
    {
        // If the role object changes in the table
        private String _origRole = null;

        // If the type changes in the table from Group to User
            // IGNORED IF NEW, DEFAULT IS SAME
        private String _origType = null;

        // If the name changes for the (type, name) pair.
            // IGNORED IF NEW, DEFAULT IS SAME
        private String _origName = null;

        // If it is new don't consider it for removal.
        private boolean _isNew = false;

        // Wrapper object
        private JNaviCA_LDAPServerRoleMappingEntity _wRoleObject = null;


        public RoleMappingObject(String origType,
                                 String origName,
                                 String origRole,
                                 JNaviCA_LDAPServerRoleMappingEntity wRoleMappingWrapper)
        {
            _wRoleObject = wRoleMappingWrapper;

            // _wRoleObject is null only for the "add" operation
            if(_wRoleObject == null)
            {
                // Rows without a server entity are adds. getOperation and the remove handling both
                // depend on this flag.
                _isNew = true;
            }

            _origType = origType;
            _origRole = origRole;
            _origName = origName;

        }


        public int getOperation(Object[] currentRow)
        {
            if(_isNew)
            {
                return ADD;
            }

            // Name/type is tested before role, so a row whose name and role both changed is a
            // single MODIFY_NAME_TYPE. For example, group "ops" as operator edited to group "ops2"
            // as admin removes (group, ops, operator) and adds (group, ops2, admin). No separate
            // role modify is made.
            if(_isNameTypeModified(currentRow))
            {
                return MODIFY_NAME_TYPE;
            }

            if(_isRoleModified(currentRow))
            {
                return MODIFY_ROLE;
            }

            // Nothing changed
            return UNKNOWN_OP;
        }


        public String getName()
        {
            return _origName;
        }

        public Integer getType()
        {
            // Converts the original type string to its enum, so the remove side of a name/type
            // change uses the value before editing.
            return new Integer(LDAPUtilities.getTypeEnum(_origType));
        }

        public Integer getRole()
        {
            return new Integer(LDAPUtilities.getRoleEnum(_origRole));
        }



        /**
         * Only the role column is compared. Name and type are handled by _isNameTypeModified,
         * which getOperation checks first.
         */
        private boolean _isRoleModified(Object[] currentRow)
        {
            if(!_isNew &&
               !_origRole.equals((String)currentRow[2]))
            {
                return true;
            }
            return false;
        }




        private boolean _isNameTypeModified(Object[] currentRow)
        {
            if(!_isNew)
            {
                if(!_origType.equals((String)currentRow[0]))
                {
                    return true;
                }

                if(!_origName.equals((String)currentRow[1]))
                {
                    return true;
                }
            }
            // Else it is false
            return false;
        }


        public JNaviCA_LDAPServerRoleMappingEntity getRoleWrapper()
        {
            return _wRoleObject;
        }

        public boolean isNew()
        {
            return _isNew;
        }

    }

}

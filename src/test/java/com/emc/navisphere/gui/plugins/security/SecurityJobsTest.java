/*
 * Starts an ArrayStandIn server on a free local port and launches the Swing application against
 * it, then logs in once through its certificate and login dialogs. Each test drives the
 * application as a user would: it finds shown windows, labels, tables and buttons by their text,
 * sets fields on the event thread, and clicks with doClick queued on that thread. All waiting is
 * done by polling with waitFor, which gives up after about 60 s. Tests run in name order, so some
 * rely on earlier ones: c_ adds alice, ca_ changes her password, cb_ changes her role and deletes
 * her (cc_ runs after both), and da_ starts from the state d_ left. The static port and scope id
 * are set once and shared by every test, and closeDialogs disposes leftover windows after each
 * test.
 */
package com.emc.navisphere.gui.plugins.security;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.emc.core.main.FxSwingApplication;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.listmenu.FxListMenuItem;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.commapi.services.cimomManager.NaviSystem;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.services.applayout.FxDefaultLayoutService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import standin.array.ArrayStandIn;

/**
 * The Settings section's security jobs against the stand-in array, as a user runs them from the
 * section's task list: encryption activation and keystore backup, the own password change,
 * user accounts, LDAP servers and the system's user interface access; and the domain's master selection
 * (its systems listed from the directory, the chosen one confirmed) and its setup (a system added to the
 * domain's directory and listed); an LDAPS server's certificate read from a file; the encryption fault
 * simulator failing the activation.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SecurityJobsTest {
    /**
     * Local port the array server listens on; every direct login URL and the application's
     * connection override are built from it.
     */
    private static int _port;
    /**
     * Unique id of the scope selected after login; runTask navigates with it, and a non-null value
     * marks the login as already done.
     */
    private static String _scopeId;

    /**
     * BeforeClass runs on each load of the class, so this guard lets a second run in the same
     * program reuse the running application instead of starting another.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        // once in a program: a rerun of a failed test (surefire, same JVM) finds it logged in
        if (_scopeId != null) {
            return;
        }
        // Binding port 0 makes the operating system choose a free port; try-with-resources closes
        // the socket right after the port is read, so that ArrayStandIn can bind to the same port.
        try (ServerSocket s = new ServerSocket(0)) {
            _port = s.getLocalPort();
        }
        // Runs the server's main with the port as its only argument; a Runnable cannot throw
        // checked exceptions, so any failure is rethrown unchecked and ends only this thread.
        Thread array = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { String.valueOf(_port) });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // As a daemon thread, the server does not keep the JVM alive once the tests are done.
        array.setDaemon(true);
        array.start();
        // Polls until a TCP connect to the port succeeds; a refused connect returns false, which
        // waitFor treats as not met, so it retries every 100 ms.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", _port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // Points the user's home at a new empty temporary directory, so anything the application
        // keeps under the home directory starts fresh for this run.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        // Starts the application with its connection URL overridden to the local HTTPS port.
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://127.0.0.1:" + _port });
        // The server's certificate is offered for temporary acceptance first; the login dialog
        // appears only after that prompt is answered.
        click(waitFor(() -> buttonShown("Temporarily accept")));
        // The login dialog is found by its class, not by its title.
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        // fill puts admin into the editable text fields and admin123 into the password fields.
        fill(login, "admin", "admin123");
        click(waitFor(() -> button(login, "Login")));
        // The service is looked up by name, and the result is cast to the concrete layout class.
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // The scope id is returned only once a scope is selected and the SETTINGS section exists;
        // until then the lambda yields null, so waitFor keeps polling and runTask can rely on
        // both.
        _scopeId = waitFor(() -> layout.getSelectedScope() != null
            && layout.getSectionPanel().findSectionByKey("SETTINGS") != null
            ? layout.getSelectedScope().getScopeUniqueID() : null);
    }

    @Test
    public void a_activationWizardReachesSummaryAndKeystoreBackupRuns() throws Exception {
        // runTask queues the click without waiting, so each wizard page is awaited by its text
        // before its Next button is pressed.
        runTask("Activate Encryption");
        waitFor(() -> textShown("This wizard activates controller-based encryption"));
        click(waitFor(() -> buttonShown("Next >")));
        waitFor(() -> textShown("Click Next to activate encryption"));
        click(waitFor(() -> buttonShown("Next >")));
        waitFor(() -> textShown("Do you want to retrieve the keystore backup file now?"));
        click(waitFor(() -> buttonShown("Next >")));
        // the summary: the array reports the activation done and its keystore backup made
        waitFor(() -> textShown("The keystore backup is ready"));
        // Pressing Finish before the backup is retrieved leads to the confirmation awaited below.
        click(waitFor(() -> buttonShown("Finish")));
        // closing without the backup saved asks first
        Component ask = waitFor(() -> textShown("The keystore backup has not been retrieved"));
        // Yes is looked up in the window that holds the question, not in the wizard.
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        // This condition is boolean: waitFor returns once the summary text is no longer shown,
        // meaning the wizard has closed.
        waitFor(() -> textShown("The keystore backup is ready") == null);

        // The separate task opens its own notice with the same text; Cancel closes it.
        runTask("Keystore Backup");
        Component notice = waitFor(() -> textShown("The keystore backup is ready"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(notice), "Cancel")));
    }

    @Test
    public void b_wrongOldPasswordIsRefused() throws Exception {
        runTask("Change Password");
        Component usage = waitFor(() -> textShown("Enter your current password"));
        Window dialog = SwingUtilities.getWindowAncestor(usage);
        // Password fields are filled in component order on the event thread: the first gets the
        // wrong current password, the next two get the new password and its confirmation, and i <
        // typed.length skips any further ones.
        SwingUtilities.invokeAndWait(() -> {
            String[] typed = {"notmine", "newpass1", "newpass1"};
            int i = 0;
            for (Component c : components(dialog)) {
                if (c instanceof JPasswordField && i < typed.length) {
                    ((JPasswordField) c).setText(typed[i++]);
                }
            }
        });
        // The refusal comes from the array after OK, so it is awaited rather than checked at once.
        click(waitFor(() -> button(dialog, "OK")));
        Component refusal = waitFor(() -> textShown("The old password is not correct."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
        // The dialog stays open after the refusal, so it is closed with Cancel and its
        // disappearance is awaited.
        click(waitFor(() -> button(dialog, "Cancel")));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void c_addedUserIsListedAndCanLogIn() throws Exception {
        runTask("Global Users");
        // A table with monitor in its first column shows that the user list has loaded before Add
        // is pressed.
        waitFor(() -> tableWith("monitor"));
        click(waitFor(() -> buttonShown("Add")));
        // The add-user dialog has no unique title, so its Confirm password label is used to find
        // its window.
        Component name = waitFor(() -> textShown("Confirm password:"));
        Window dialog = SwingUtilities.getWindowAncestor(name);
        // fill sets alice in every editable text field and alice123 in both password fields, so
        // the password and its confirmation match.
        fill(dialog, "alice", "alice123");
        click(waitFor(() -> button(dialog, "OK")));
        Component ask = waitFor(() -> textShown("Do you want to add the following user? alice"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        Component done = waitFor(() -> textShown("The operation completed successfully."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        // the open list shows the user once the array's notice of the added account comes
        Window users = SwingUtilities.getWindowAncestor(waitFor(() -> tableWith("alice")));
        click(waitFor(() -> button(users, "OK")));
        waitFor(() -> !users.isShowing());
        // Logs in over the same URL outside the GUI, proving the array stored the account with
        // this password.
        NaviUserCredential alice = new NaviUserCredential("alice", "alice123".toCharArray(), 0,
            IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
        assertTrue(NaviSecurityInfoUtil.login(alice, "https://127.0.0.1:" + _port));
        // The same user with another password must be refused.
        NaviUserCredential wrong = new NaviUserCredential("alice", "other".toCharArray(), 0,
            IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
        assertFalse(NaviSecurityInfoUtil.login(wrong, "https://127.0.0.1:" + _port));
    }

    @Test
    public void cc_userWhoseConfirmationDiffersIsNotAdded() throws Exception {
        runTask("Global Users");
        waitFor(() -> tableWith("monitor"));
        click(waitFor(() -> buttonShown("Add")));
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("Confirm password:")));
        // monitor exists: the array refuses it, the dialog stays open
        fill(dialog, "monitor", "monitor123");
        click(waitFor(() -> button(dialog, "OK")));
        Component ask = waitFor(() -> textShown("Do you want to add the following user? monitor"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        // textShown matches a substring, so the refusal is found whatever text surrounds the name.
        Component refused = waitFor(() -> textShown("already exists"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refused), "OK")));
        // bob, his confirmation typed otherwise: refused in the dialog, and nothing is added
        fill(dialog, "bob", "bob12345");
        // The loop keeps the last JPasswordField in depth-first order, which the test treats as
        // the confirmation field.
        SwingUtilities.invokeAndWait(() -> {
            JPasswordField confirm = null;
            for (Component c : components(dialog)) {
                confirm = c instanceof JPasswordField ? (JPasswordField) c : confirm;
            }
            confirm.setText("bob54321");
        });
        click(waitFor(() -> button(dialog, "OK")));
        Component differs = waitFor(() -> textShown("The password and its confirmation differ."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(differs), "OK")));
        // The message window must be gone before the dialog's state is checked.
        waitFor(() -> !differs.isShowing());
        // An empty task queued with invokeAndWait returns only after every event queued before it
        // has run, so anything the refusal triggered has already happened.
        SwingUtilities.invokeAndWait(() -> { });
        // The dialog's OK button is still shown and enabled, so the dialog stayed open.
        waitFor(() -> button(dialog, "OK"));
        assertNull(textShown("The operation completed successfully."));
        // Cancel is clicked without waiting, since the OK lookup just showed the dialog is live.
        click(button(dialog, "Cancel"));
        waitFor(() -> !dialog.isShowing());
        NaviUserCredential bob = new NaviUserCredential("bob", "bob12345".toCharArray(), 0,
            IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
        // bob cannot log in, so no account was created by the refused dialog.
        assertFalse(NaviSecurityInfoUtil.login(bob, "https://127.0.0.1:" + _port));
    }

    @Test
    public void d_userInterfaceOfSystemIsDisabled() throws Exception {
        runTask("User Interface Access");
        // The table listing StandInArray in its first column is the list of systems whose user
        // interface is enabled; that list is also used at the end.
        JTable enabled = waitFor(() -> tableWith("StandInArray"));
        Window dialog = SwingUtilities.getWindowAncestor(enabled);
        // Selects the only system so the move button acts on it.
        SwingUtilities.invokeAndWait(() -> enabled.setRowSelectionInterval(0, 0));
        // Matches the first shown, enabled button whose text is empty; the end of this test checks
        // that the system left the first table.
        click(waitFor(() -> button(dialog, "")));
        click(waitFor(() -> button(dialog, "Apply")));
        Component ask = waitFor(() -> textShown("will be disabled. Continue?"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        // The result table is told apart from the selection tables by its three columns; column 2
        // holds the operation's status.
        JTable result = waitFor(() -> tableWith("StandInArray", 3));
        assertEquals("Completed", text(result.getValueAt(0, 2)));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(result), "OK")));
        // the system now stands in the table of disabled systems
        waitFor(() -> tableWith("StandInArray", 1) != null && enabled.getRowCount() == 0);
        // The change was already sent by Apply, so Cancel only closes the dialog.
        click(waitFor(() -> button(dialog, "Cancel")));
    }

    @Test
    public void da_changeMadeAfterApplyIsSentByOk() throws Exception {
        // d_ left the system's user interface disabled: Apply enables it, then OK disables it again
        runTask("User Interface Access");
        JTable disabled = waitFor(() -> tableWith("StandInArray", 1));
        Window dialog = SwingUtilities.getWindowAncestor(disabled);
        // The selection panel is found by type; its unselect button moves the selected disabled
        // system back to the available table.
        JNfxSelectionPanel selection = (JNfxSelectionPanel) components(dialog).stream()
            .filter(c -> c instanceof JNfxSelectionPanel).findFirst().get();
        SwingUtilities.invokeAndWait(() -> disabled.setRowSelectionInterval(0, 0));
        click(selection.getUnSelectButton());
        click(waitFor(() -> button(dialog, "Apply")));
        Component enable = waitFor(() -> textShown("will be enabled. Continue?"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(enable), "Yes")));
        Window applied = SwingUtilities.getWindowAncestor(waitFor(() -> tableWith("StandInArray", 3)));
        click(waitFor(() -> button(applied, "OK")));
        // The system is back in the available table only after the result window closes and the
        // one row appears.
        waitFor(() -> !applied.isShowing() && selection.getAvailableTable().getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> selection.getAvailableTable().setRowSelectionInterval(0, 0));
        click(selection.getSelectButton());
        // OK sends the second change itself; the disable prompt and result table that follow prove
        // it.
        click(waitFor(() -> button(dialog, "OK")));
        Component disable = waitFor(() -> textShown("will be disabled. Continue?"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(disable), "Yes")));
        JTable result = waitFor(() -> tableWith("StandInArray", 3));
        assertEquals("Completed", text(result.getValueAt(0, 2)));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(result), "OK")));
    }

    @Test
    public void e_masterSelectionListsTheDomainsSystemsAndAsks() throws Exception {
        // (the Domain tasks are disabled for the system this program reaches at 127.0.0.1, its own gateway)
        SwingUtilities.invokeLater(() -> {
            try {
                // showModalWindow blocks its caller, so the dialog is opened with invokeLater on
                // the event thread while the test thread goes on polling.
                new com.emc.navisphere.gui.plugins.directory.MasterConfigurationDialog().showModalWindow(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Exact match on the first column, including the trailing space after the SP label.
        JTable systems = waitFor(() -> tableWith("127.0.0.1 (SP A) "));
        Window dialog = SwingUtilities.getWindowAncestor(systems);
        // Column 1 holds the system's name as the array reports it.
        assertEquals("StandInArray", text(systems.getValueAt(0, 1)));
        waitFor(() -> textShown("The domain has no master."));
        SwingUtilities.invokeAndWait(() -> systems.setRowSelectionInterval(0, 0));
        click(waitFor(() -> button(dialog, "OK")));
        Component ask = waitFor(() -> textShown("127.0.0.1 will become the master of the domain."));
        // No declines the change, so the domain keeps no master and later tests are not affected.
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "No")));
        click(waitFor(() -> button(dialog, "Cancel")));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void g_setUpDomainAddsSystemToTheDomainList() throws Exception {
        // (opened as e_ opens Select Master: the Domain tasks are disabled at 127.0.0.1)
        SwingUtilities.invokeLater(() -> {
            try {
                // Opened from a queued task for the same reason as the master dialog: the modal
                // call blocks.
                new com.emc.navisphere.gui.plugins.directory.DirectoryConfigurationDialog().showModalWindow(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JTable systems = waitFor(() -> tableWith("StandInArray"));
        Window dialog = SwingUtilities.getWindowAncestor(systems);
        // The directory's entry text appears once the dialog has loaded its data.
        waitFor(() -> textShown("standin.example"));
        // Every JTextField in the dialog gets the new system's address, whatever its position.
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JTextField) {
                    ((JTextField) c).setText("127.0.0.9");
                }
            }
        });
        click(waitFor(() -> button(dialog, "Add")));
        Component done = waitFor(() -> textShown("The changes were applied."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        // listed from the array's directory
        waitFor(() -> tableWith("127.0.0.9"));
        // a system this session has not met as a member of its domain is not removed
        SwingUtilities.invokeAndWait(() -> systems.setRowSelectionInterval(systems.getRowCount() - 1, systems.getRowCount() - 1));
        click(waitFor(() -> button(dialog, "Remove")));
        Component refusal = waitFor(() -> textShown("Systems of another domain cannot be removed here."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(refusal), "OK")));
        // After the refusal, the system is still listed.
        assertNotNull(tableWith("127.0.0.9"));
        click(waitFor(() -> button(dialog, "OK")));
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void f_ldapServerIsAddedListedAndRemoved() throws Exception {
        // The LDAP feature is reached directly, without the GUI.
        JNaviCA_LDAPFeature feature = LDAPUtilities.getLDAPFeatureWire();
        assertTrue(feature.IsFeatureInitialized());
        // Adds a server through the wire call; the test expects error code 0 from the returned
        // result.
        assertEquals(0L, feature.AddExternalLDAPServer(2, 0, "ldap.example.test", 389, "cn=admin,dc=example,dc=test",
            "secret1", "ou=people,dc=example,dc=test", "ou=groups,dc=example,dc=test", "uid", "cn", "cn", "person",
            "groupOfUniqueNames", "uniqueMember", new String[] {""}, 30, 0, 3, "example.test").errorCode());
        JNaviCA_LDAPServer[] servers = LDAPUtilities.getLDAPServices(feature);
        // Exactly one server must be listed, so this test starts with none configured.
        assertEquals(1, servers.length);
        // Address, port and user search path are joined into one string so a single assertion
        // checks all three.
        assertEquals("ldap.example.test 389 ou=people,dc=example,dc=test", servers[0].ProviderUrl() + " "
            + servers[0].PortNumber() + " " + servers[0].UserSearchPath());
        // a group of the directory mapped to a role, as the Role Mapping tab applies it
        assertTrue(servers[0].AddRoleMappingEntities(new long[] {1}, new String[] {"storage-admins"}, new long[] {2}).success());
        com.emc.navisphere.gui.wrappers.JNaviCA_ExternalServerRoleMappingEntity[] mapped =
            servers[0].NaviCA_RoleMappingForExternalServer(null);
        // Compares the mapped group name and role as one string.
        assertEquals("storage-admins 2", mapped[0].userID() + " " + mapped[0].Role());
        // The mapping's native object must also be accepted by the factory.
        assertNotNull(com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerRoleMappingEntityFactory.Create(mapped[0].getNaviObject()));
        // Copy Settings opens the server's settings for a new server and says whose they are (a MessageFormat text)
        SwingUtilities.invokeLater(() -> {
            try {
                // Opened as a modeless window from a queued task; the exception is rethrown
                // unchecked because the lambda cannot throw it.
                new com.emc.navisphere.gui.plugins.security.ldap.LDAPConfigureDialog(servers[0], feature, 2).showModelessWindow(null, null, true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Found by the start of the message; the full text is checked next.
        Component copied = waitFor(() -> textShown("Fill in a new server's address"));
        // The message must end with the copied server's address.
        assertTrue(((JTextComponent) copied).getText().endsWith("the settings of ldap.example.test were copied."));
        // No wait is needed because the message's window is already showing; the button is clicked
        // directly.
        click(button(SwingUtilities.getWindowAncestor(copied), "OK"));
        // Removes the server, so later tests start with no LDAP server configured.
        servers[0].Destroy(false);
        JNaviCA_LDAPServer[] left = LDAPUtilities.getLDAPServices(feature);
        // Both a null array and an empty one count as no servers left.
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void h_ldapsCertificateIsReadFromAFile() throws Exception {
        runTask("LDAP");
        // (the LDAP dialogs join their buttons' actions once their data has come; pressed before, a button does nothing)
        AbstractButton addServer = waitFor(() -> wired(buttonShown("Add...")));
        // The server list window is kept so it can be closed last.
        Window servers = SwingUtilities.getWindowAncestor(addServer);
        click(addServer);
        AbstractButton certificate = waitFor(() -> wired(buttonShown("Add Certificate...")));
        click(certificate);
        // The From a file button locates the add-certificate window.
        Window add = SwingUtilities.getWindowAncestor(waitFor(() -> buttonShown("From a file")));
        // The PEM file is a test resource on the classpath, turned into a file path for the path
        // field.
        String pem = new java.io.File(getClass().getResource("/security/ldapca.pem").toURI()).getPath();
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(add)) {
                // Only enabled text fields get the path, leaving disabled ones untouched.
                if (c instanceof JTextField && c.isEnabled()) {
                    ((JTextField) c).setText(pem);
                }
            }
        });
        click(waitFor(() -> button(add, "OK")));
        // the array read the chain: its certificate, issued by and to ldap.example.test, is listed
        JTable certificates = waitFor(() -> tableWith("ldap.example.test"));
        assertEquals("ldap.example.test", text(certificates.getValueAt(0, 1)));
        Window server = SwingUtilities.getWindowAncestor(certificates);
        // The inner server window is closed and its closing awaited before the server list is
        // closed.
        click(waitFor(() -> button(server, "Cancel")));
        waitFor(() -> !server.isShowing());
        click(waitFor(() -> button(servers, "Cancel")));
        waitFor(() -> !servers.isShowing());
    }

    @Test
    public void ha_fileChosenWithoutAPathIsAskedFor() throws Exception {
        runTask("LDAP");
        AbstractButton addServer = waitFor(() -> wired(buttonShown("Add...")));
        click(addServer);
        click(waitFor(() -> wired(buttonShown("Add Certificate..."))));
        Window add = SwingUtilities.getWindowAncestor(waitFor(() -> buttonShown("From a file")));
        // a certificate pasted, but "From a file" chosen and no file given
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(add)) {
                // Only the paste area gets text; the file path field stays empty while From a file
                // is chosen.
                if (c instanceof JTextArea) {
                    ((JTextArea) c).setText("-----BEGIN CERTIFICATE-----");
                }
            }
        });
        click(waitFor(() -> button(add, "OK")));
        Component ask = waitFor(() -> textShown("Choose a certificate file or paste a certificate."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "OK")));
        waitFor(() -> !ask.isShowing());
        // After the message is dismissed, the add window must still be open.
        assertTrue(add.isShowing());
    }

    @Test
    public void hb_tooLongUserNameAttributeIsNamedInTheRefusal() throws Exception {
        runTask("LDAP");
        click(waitFor(() -> wired(buttonShown("Add..."))));
        // The window holding Add Certificate is the new server's settings dialog.
        Window add = SwingUtilities.getWindowAncestor(waitFor(() -> wired(buttonShown("Add Certificate..."))));
        // A string of 129 'a' characters: a char array of 129 NULs with each NUL replaced.
        String tooLong = new String(new char[129]).replace('\0', 'a');
        // Every enabled text field gets the long string, so the user name attribute field is too
        // long among the others.
        SwingUtilities.invokeAndWait(() -> components(add).stream().filter(c -> c instanceof JTextField && c.isEnabled())
            .forEach(c -> ((JTextField) c).setText(tooLong)));
        click(waitFor(() -> button(add, "OK")));
        // the refusal names the field that is too long
        assertNotNull(waitFor(() -> textShown("The user name attribute may have at most 128 characters.")));
    }

    @Test
    public void i_faultSimulatorMakesTheActivationFail() throws Exception {
        runTask("Encryption Fault Simulator");
        // The simulator window is found by its Turn on Simulation button.
        Window sim = SwingUtilities.getWindowAncestor(waitFor(() -> buttonShown("Turn on Simulation")));
        click(button(sim, "Turn on Simulation"));
        click(waitFor(() -> button(sim, "Simulate Activate Failure")));
        click(waitFor(() -> button(sim, "OK")));
        waitFor(() -> !sim.isShowing());
        // The finally block clears the static simulation flag even when an assertion fails, so
        // later tests run without simulation.
        try {
            // (in simulation the wizard runs again, though a_ activated the encryption)
            runTask("Activate Encryption");
            waitFor(() -> textShown("This wizard activates controller-based encryption"));
            click(waitFor(() -> buttonShown("Next >")));
            waitFor(() -> textShown("Click Next to activate encryption"));
            click(waitFor(() -> buttonShown("Next >")));
            // The failure comes as a message containing the simulated error text.
            Component failure = waitFor(() -> textShown("simulated error message."));
            click(waitFor(() -> button(SwingUtilities.getWindowAncestor(failure), "OK")));
            // After the failure, the wizard is still on its activate page.
            Window wizard = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("Click Next to activate encryption")));
            click(waitFor(() -> button(wizard, "Cancel")));
            // Each poll presses any Yes prompt the cancel raises, and ends once the activate page
            // is gone.
            waitFor(() -> {
                AbstractButton yes = buttonShown("Yes");
                if (yes != null) {
                    click(yes);
                }
                return textShown("Click Next to activate encryption") == null;
            });
        } finally {
            com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities.isSimulationMode = false;
        }
    }

    @Test
    public void ca_changedPasswordKeepsTheUsersRole() throws Exception {
        runTask("Global Users");
        JTable users = waitFor(() -> tableWith("alice"));
        SwingUtilities.invokeAndWait(() -> {
            // Selects alice's row; if the name appeared more than once, the last match would stay
            // selected.
            for (int row = 0; row < users.getRowCount(); row++) {
                if ("alice".equals(text(users.getValueAt(row, 0)))) {
                    users.setRowSelectionInterval(row, row);
                }
            }
        });
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(users), "Modify")));
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("New password:")));
        // Both the new password and its confirmation get alice456.
        SwingUtilities.invokeAndWait(() -> components(dialog).stream().filter(c -> c instanceof JPasswordField)
            .forEach(c -> ((JPasswordField) c).setText("alice456")));
        click(waitFor(() -> button(dialog, "OK")));
        Component ask = waitFor(() -> textShown("Change the password or the role of the"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        Component done = waitFor(() -> textShown("The operation completed successfully."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(users), "OK")));
        waitFor(() -> !users.isShowing());

        // the role, sent as -1 (unchanged), is the one the user had
        runTask("Global Users");
        JTable again = waitFor(() -> tableWith("alice"));
        assertNotNull(waitFor(() -> {
            for (int row = 0; row < again.getRowCount(); row++) {
                // Column 1 holds the role, which must still read Administrator; polled because the
                // list may load before the role shows.
                if ("alice".equals(text(again.getValueAt(row, 0))) && "Administrator".equals(text(again.getValueAt(row, 1)))) {
                    return again;
                }
            }
            return null;
        }));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(again), "OK")));
        // The new password must work for a direct login.
        assertTrue(NaviSecurityInfoUtil.login(new NaviUserCredential("alice", "alice456".toCharArray(), 0,
            IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION), "https://127.0.0.1:" + _port));
    }

    @Test
    public void cb_changedRoleAndDeletedUserShowInTheOpenList() throws Exception {
        runTask("Global Users");
        JTable users = waitFor(() -> tableWith("alice"));
        Window list = SwingUtilities.getWindowAncestor(users);
        // A one-element array holds the row so the event-thread lambda can set it; it stays -1
        // when alice is absent.
        int[] row = {-1};
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < users.getRowCount(); r++) {
                // The last row named alice wins.
                row[0] = "alice".equals(text(users.getValueAt(r, 0))) ? r : row[0];
            }
            users.setRowSelectionInterval(row[0], row[0]);
        });
        click(waitFor(() -> button(list, "Modify")));
        Window dialog = SwingUtilities.getWindowAncestor(waitFor(() -> textShown("New password:")));
        SwingUtilities.invokeAndWait(() -> components(dialog).stream().filter(c -> c instanceof JComboBox)
            .forEach(c -> ((JComboBox<?>) c).setSelectedItem("SAN Administrator")));
        click(waitFor(() -> button(dialog, "OK")));
        Component ask = waitFor(() -> textShown("Change the password or the role of the"));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(ask), "Yes")));
        Component done = waitFor(() -> textShown("The operation completed successfully."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(done), "OK")));
        // the open list shows the new role, then no user, once the array's notices of the changed and removed account come
        assertNotNull(waitFor(() -> users.getRowCount() > row[0] && "SAN Administrator".equals(text(users.getValueAt(row[0], 1)))));
        SwingUtilities.invokeAndWait(() -> users.setRowSelectionInterval(row[0], row[0]));
        click(waitFor(() -> button(list, "Delete")));
        Component delete = waitFor(() -> textShown("The user alice will be deleted."));
        click(waitFor(() -> button(SwingUtilities.getWindowAncestor(delete), "Yes")));
        // The same JTable instance must now list monitor and no alice: the open list is updated in
        // place, not reopened.
        waitFor(() -> tableWith("alice") == null && tableWith("monitor") == users);
        click(waitFor(() -> button(list, "OK")));
    }

    @Test
    public void j_globalUsersShowNoRawKeys() throws Exception {
        runTask("Global Users");
        JTable users = waitFor(() -> tableWith("monitor"));
        Window dialog = SwingUtilities.getWindowAncestor(users);
        // Each row is selected in turn, and the dialog's texts are checked after each selection.
        for (int row = 0; row < users.getRowCount(); row++) {
            // A copy of the loop index, because the lambda needs an effectively final value.
            int r = row;
            SwingUtilities.invokeAndWait(() -> users.setRowSelectionInterval(r, r));
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : components(dialog)) {
                    String text = c instanceof JLabel ? ((JLabel) c).getText()
                        : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
                    // Fails with the offending text when a shown label or button looks like an
                    // uppercase key with underscores: ROLE_ADMIN matches, but Administrator and OK
                    // do not.
                    assertFalse(text, c.isShowing() && text != null && text.matches("[A-Z][A-Z0-9]*(_[A-Z0-9]+)+"));
                }
            });
        }
    }

    @Test
    public void k_loggedOutSystemIsNoLongerLoggedIn() throws Exception {
        // A system object made directly, apart from the application's own session.
        NaviSystem system = new NaviSystem("127.0.0.1", _port);
        assertTrue(system.login(new NaviUserCredential("admin", "admin123".toCharArray(), 0,
            IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION)));
        system.logout();
        assertFalse(system.isLoggedIn());
    }

    /**
     * Opens Settings > Security and presses the task with this title, as a user does (the page is
     * opened anew until the task is enabled: some depend on features the program loads meanwhile).
     */
    private static void runTask(String title) throws Exception {
        // runTask works from the navigation service and the main window's container.
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        FxListMenuItem task = null;
        // At most 300 tries of 200 ms, about 60 s.
        for (int i = 0; i < 300 && task == null; i++) {
            // Every tenth try, about every 2 s, goes to DOMAIN and back to SECURITY, so the
            // Security page is built again and picks up tasks enabled since.
            if (i % 10 == 0) {
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "DOMAIN"}));
                nav.navigateToScope(new FxNavigationInformation(new Object[] {_scopeId, "SETTINGS", "SECURITY"}));
            }
            Thread.sleep(200);
            // Only shown, enabled items with exactly this title count.
            for (Component c : components(frame)) {
                if (c instanceof FxListMenuItem && c.isShowing() && c.isEnabled()
                    && title.equals(((FxListMenuItem) c).getTitle())) {
                    task = (FxListMenuItem) c;
                }
            }
        }
        // The assertion message is the title of the task that never became enabled.
        assertNotNull(title, task);
        // A final copy for the lambda below.
        FxListMenuItem item = task;
        // A synthesized mouse press at (1,1) with click count 1, dispatched on the event thread;
        // runTask returns without waiting for the task's window.
        SwingUtilities.invokeLater(() -> item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /** Closes what a test left open (a failed one its windows), so that the next one starts from the main window. */
    @After
    public void closeDialogs() throws Exception {
        // The main container is the one window that must stay open.
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        SwingUtilities.invokeAndWait(() -> {
            // Every shown Dialog or Frame other than the main container is disposed on the event
            // thread; hidden windows are left as they are.
            for (Window w : Window.getWindows()) {
                if ((w instanceof Dialog || w instanceof Frame) && w != frame && w.isShowing()) {
                    w.dispose();
                }
            }
        });
    }

    /**
     * Sets every password field to the password and every other editable text field to the user
     * name.
     */
    private static void fill(Window dialog, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                // JPasswordField extends JTextField, so it must be tested first or it would get
                // the user name.
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText(password);
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText(user);
                }
            }
        });
    }

    /**
     * doClick runs later on the event thread; callers wait for its effects with waitFor.
     */
    private static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** The button once an action is joined to it, else null. */
    private static AbstractButton wired(AbstractButton button) {
        // A null button stays null, so this can wrap a lookup inside waitFor.
        return button != null && button.getActionListeners().length > 0 ? button : null;
    }

    /**
     * A column count of 0 accepts any table.
     */
    private static JTable tableWith(String value) {
        return tableWith(value, 0);
    }

    /** A shown table with this value in its first column (and this many columns, unless 0). */
    private static JTable tableWith(String value, int columns) {
        // Windows are scanned in the order Window.getWindows returns them; the first shown table
        // with an exact first-column match is returned.
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                if (c instanceof JTable && c.isShowing() && (columns == 0 || ((JTable) c).getColumnCount() == columns)) {
                    JTable t = (JTable) c;
                    for (int row = 0; row < t.getRowCount(); row++) {
                        if (value.equals(text(t.getValueAt(row, 0)))) {
                            return t;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** A cell's text (of an icon label cell, its label's). */
    private static Object text(Object cell) {
        // Any other cell value is returned as it is, so equals can compare it with a String.
        return cell instanceof JNfxIconLabel ? ((JNfxIconLabel) cell).getText() : cell;
    }

    /**
     * Returns the first shown window of the type, or null so waitFor keeps polling.
     */
    private static Window firstWindow(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    /**
     * Matches text that contains the argument anywhere, in labels and text components of every
     * window; the first shown match is returned.
     */
    private static Component textShown(String start) {
        for (Window w : Window.getWindows()) {
            for (Component c : components(w)) {
                String text = c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
                if (text != null && c.isShowing() && text.contains(start)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Searches every window in turn and returns the first match that button finds.
     */
    private static AbstractButton buttonShown(String text) {
        for (Window w : Window.getWindows()) {
            AbstractButton b = button(w, text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * Needs an exact text match on a shown, enabled button, so a button still disabled makes
     * waitFor keep polling.
     */
    private static AbstractButton button(Window w, String text) {
        for (Component c : components(w)) {
            if (c instanceof AbstractButton && c.isShowing() && c.isEnabled()
                && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /**
     * Collects all descendants depth first, each container before its children; a null root gives
     * an empty list, so callers can pass a window ancestor that may be null.
     */
    private static List<Component> components(Container root) {
        List<Component> all = new ArrayList<Component>();
        if (root == null) {
            return all;
        }
        for (Component c : root.getComponents()) {
            all.add(c);
            if (c instanceof Container) {
                all.addAll(components((Container) c));
            }
        }
        return all;
    }

    /**
     * Calls the condition up to 600 times, 100 ms apart, about 60 s in all; an exception from the
     * condition ends the wait at once.
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            T value = condition.call();
            // Any non-null value other than Boolean.FALSE ends the wait: a boolean condition
            // yields TRUE, and a lookup yields the object found.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        fail("condition not met in 60 s");
        // Never reached, since fail throws; the return only satisfies the compiler.
        return null;
    }
}

package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JComponent;
import javax.swing.border.TitledBorder;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.main.FxSwingApplication;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUtil;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackParam;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.uniman.CelerraScope;

import standin.array.ArrayStandIn;

/**
 * The language package tool (NaviTool LANGUAGE_PACK_TOOL, which the unified system's install wizard
 * starts with the system's merged scope; here one holding the stand-in file system) installs a
 * language package file made by hand: the control station's space is checked, the file is copied
 * to it and installed, and the installation goes on to restart the control station's web server.
 */
public class LanguagePackageWizardTest {
    private static final String HOST = "127.0.0.29";

    @Test
    public void languagePackageIsInstalled() throws Exception {
        // Only the file's name is chosen here; once the file is picked, the wizard is expected to
        // show a Japanese row for it.
        File pack = new File(Files.createTempDirectory("langpack").toFile(), "langPack_ja_JP.zip");
        Files.write(pack.toPath(), new byte[2048]);
        String data = ArrayStandIn.class.getResource("/standin/fileserver.xml").getPath();
        Thread server = new Thread(() -> {
            try {
                ArrayStandIn.main(new String[] { HOST + ":443", data });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        server.setDaemon(true);
        server.start();
        waitFor(() -> {
            try (Socket s = new Socket(HOST, 443)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // A fresh temporary home keeps whatever the program writes under the home directory apart
        // from the real user's files.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionURLOverride=https://" + HOST });
        AbstractButton accept = waitFor(() -> buttonShown("Temporarily accept"));
        // Clicks run on the event thread; invokeAndWait returns only after this click has been
        // handled.
        SwingUtilities.invokeAndWait(accept::doClick);
        Window login = waitFor(() -> firstWindow(FxLoginDialog.class));
        logIn(login, "nasadmin", "nasadmin1");
        waitFor(() -> !login.isShowing());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        nav.navigateToScope(new FxNavigationInformation(new Object[] { HOST, "SYSTEM", "SOFTWARE" }));
        CelerraScope file = waitFor(() -> CutServiceUtils.getCurrentCelerraScope());
        // A merged scope made from the file scope alone: getScopesOfType(FILE) answers with it, a
        // method whose declaring type the file scope implements is called on it, and any other
        // method returns null.
        IMergedScope merged = (IMergedScope) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { IMergedScope.class }, (proxy, method, args) -> {
                if (method.getName().equals("getScopesOfType") && args[0] == IMergedScopeConnection.NodeType.FILE) {
                    return new IFxScope[] { file };
                }
                Method own = method.getDeclaringClass().isInstance(file) ? method : null;
                return own != null ? own.invoke(file, args) : null;
            });
        // The command runs on its own thread so the test thread stays free to work the wizard it
        // opens.
        new Thread(() -> {
            try {
                CulhamUtil.getLanguagePackActionCommand(new LanguagePackParam(merged, "filer-cs0"), null).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();

        AbstractButton add = waitFor(() -> buttonShown("Add..."));
        // invokeLater is used because this click opens the file chooser, and invokeAndWait would
        // not return while a modal dialog stayed open.
        SwingUtilities.invokeLater(add::doClick);
        JFileChooser chooser = waitFor(() -> {
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JFileChooser && c.isShowing()) {
                        return (JFileChooser) c;
                    }
                }
            }
            return null;
        });
        // The file is set and approved on the event thread, where Swing components must be
        // touched.
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(pack);
            chooser.approveSelection();
        });
        assertNotNull(waitFor(() -> cellShown("Japanese")));
        // The summary page naming the packages comes after the list; the second next() starts the
        // installation.
        next();
        assertNotNull(waitFor(() -> textShown("These language packages will be installed")));
        next();
        // copied to the control station and installed; the last task restarts its web server (the
        // program then waits five minutes for it before the result page)
        assertNotNull(waitFor(() -> {
            // The wait ends at a showing component whose titled border names the web server
            // restart task.
            for (Window w : Window.getWindows()) {
                for (Component c : components(w)) {
                    if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder && c.isShowing()
                        && ((TitledBorder) ((JComponent) c).getBorder()).getTitle().startsWith("Task: Restart the web server")) {
                        return c;
                    }
                }
            }
            return null;
        }));
    }
}

/*
 * Shows standard option dialogs parented on the application's Swing root container, with localized
 * button labels. A static initializer runs once, when the class is first loaded, and writes the
 * yes, no, cancel and OK button texts from a resource bundle into UIManager. Each static show
 * method gets its parent from getRoot and hands everything else to the matching JOptionPane
 * method. The constructors only pass their arguments through.
 */
package com.emc.guitoolkit.component;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Container;
import java.awt.HeadlessException;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The purpose of this class is to allow display regardless of display framework used.
 * This store the reference for the frame to use. To display a dialog call JOptionPnae 
 * the account this reference. 
 */
public class FxOptionPane extends JOptionPane
{
    static
    {
        // These are global UIManager defaults, so plain JOptionPane dialogs created after this
        // class has loaded also get the localized labels.
        FxResourceBundle resources = FxResourceBundle.getBundle("com.emc.guitoolkit.component.resources.FxOptionPane");
        UIManager.put("OptionPane.yesButtonText", resources.getString("STR_YES_BUTTON_TEXT"));
        UIManager.put("OptionPane.noButtonText", resources.getString("STR_NO_BUTTON_TEXT"));
        UIManager.put("OptionPane.cancelButtonText", resources.getString("STR_CANCEL_BUTTON_TEXT"));
        UIManager.put("OptionPane.okButtonText", resources.getString("STR_OK_BUTTON_TEXT"));
    }
    
    public FxOptionPane()
    {
        super();
    }
    
    public FxOptionPane(Object message)
    {
        super(message);
    }
    
    public FxOptionPane(Object message, int messageType)
    {
        super(message, messageType);
    }

    public FxOptionPane(Object message, int messageType, int optionType)
    {
        super(message, messageType, optionType);
    }

    public FxOptionPane(Object message, int messageType, int optionType, Icon icon)
    {
        super(message, messageType, optionType, icon);
    }

    public FxOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options)
    {
        super(message, messageType, optionType, icon, options);
    }

    public FxOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options, Object initialValue)
    {
        super(message, messageType, optionType, icon, options, initialValue);
    }
    
    /**
     * With no option type given, JOptionPane shows yes, no and cancel buttons. The result is the
     * chosen option constant, or CLOSED_OPTION if the dialog is closed.
     */
    public static int showConfirmDialog(Object message)
    {
        return JOptionPane.showConfirmDialog(getRoot(), message);
    }
    
    public static int showConfirmDialog(Object message, String title, int optionType, int messageType)
    {
        return JOptionPane.showConfirmDialog(getRoot(), message, title, optionType, messageType);
    }
    
    public static int showConfirmDialog(Object message, String title, int optionType, int messageType, Icon icon) throws HeadlessException
    {
        return JOptionPane.showConfirmDialog(getRoot(), message, title, optionType, messageType, icon);
    }
    
    public static int showConfirmDialog(Object message, String title, int optionType) throws HeadlessException
    {
        return JOptionPane.showConfirmDialog(getRoot(), message, title, optionType);
    }
    
    /**
     * The message dialogs block until they are dismissed and return nothing.
     */
    public static void showMessageDialog(Object message, String title, int messageType, Icon icon) throws HeadlessException
    {
        JOptionPane.showMessageDialog(getRoot(), message, title, messageType, icon);
    }
    
    public static void showMessageDialog(Object message) throws HeadlessException
    {
        JOptionPane.showMessageDialog(getRoot(), message);
    }
    
    public static void showMessageDialog(Object message, String title, int messageType) throws HeadlessException
    {
        JOptionPane.showMessageDialog(getRoot(), message, title, messageType);
    }
    
    /**
     * A null result is allowed: JOptionPane then uses its shared default frame as owner, so the
     * dialog is not tied to any application window.
     */
    private static Container getRoot()
    {
        IFxApplicationRoot root = FxServiceFactory.getInstance().getApplicationRoot();
        // A null application root also fails this instanceof test, so it takes the same null path
        // as a non-Swing root.
        if (root instanceof IFxSwingRoot)
        {
            return ((IFxSwingRoot) root).getContainer();
        }
        return null;
    }
}

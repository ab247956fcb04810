package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.Extension.Management;
import com.emc.clariion.svcframework.Framework;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.KeyStroke;

public class Actions {
    private static String APPL = "Appl";
    public static String SEPARATOR = "Menu_Separator";

    private static ArrayList list = new ArrayList();
    private static Management extensions = Framework.getInstance().getExtensions();

    /**
     * Create an AbstractAction that can be shared amoung multiple GUI components
     * like a menu item and a tool bar button. An action registered earlier with
     * the same name and command is replaced.
     *
     * @param application Name of the application to which this action belongs
     * @param name Name of the action such as Delete or Install
     * @param actionCmd Command such as Delete or Install
     * @param mnemonic Key used to invoke the action when a tool key is down
     * @param key Key used to invoke the action when any key is down
     * @param shortDescription Short text of what the command does
     * @param longDescription Long text of what the command does
     * @param aa the action to configure and register
     */
    public static AbstractAction create(String application, String name, String actionCmd,
        Integer mnemonic, String key, String shortDescription, String longDescription, AbstractAction aa) {
        aa.putValue(APPL, application);
        aa.putValue(AbstractAction.NAME, name);
        aa.putValue(AbstractAction.ACTION_COMMAND_KEY, actionCmd);
        aa.putValue(AbstractAction.MNEMONIC_KEY, mnemonic);
        aa.putValue(AbstractAction.ACCELERATOR_KEY, KeyStroke.getKeyStroke(key));
        aa.putValue(AbstractAction.SHORT_DESCRIPTION, shortDescription);
        aa.putValue(AbstractAction.LONG_DESCRIPTION, longDescription);
        for (int i = 0; i < list.size(); i++) {
            AbstractAction act = (AbstractAction) list.get(i);
            String anm = (String)act.getValue(AbstractAction.NAME);
            String acm = (String)act.getValue(AbstractAction.ACTION_COMMAND_KEY);
            if (anm.equals(name) && acm.equals(actionCmd)) {
                list.remove(act);
                break;
            }
        }
        list.add(aa);
        return aa;
    }

    /** register an already built `Action' */
    static void create(Action act) {
        list.add(act);
    }
    /**
     * Searches for the action registered via the `create' methods above that
     * matches the criteria.
     *
     * @param application application the action belongs to
     * @param attribute key of the value to compare, e.g. AbstractAction.NAME
     * @param value value the attribute must equal, e.g. "Delete"
     *
     * @return action matching the value; a do-nothing "Unknown" action if none is found.
     */
    static Action lookup(String application, String attribute, String value) {
        for (int i = 0; i < list.size(); i++) {
            Action act = (Action) list.get(i);            
            String actval = (String)act.getValue(attribute);
            if (((String)act.getValue(APPL)).equals(application) && 
                actval.equals(value)) return act;
        }
        return new AbstractAction("Unknown "+value) {
            public void actionPerformed(ActionEvent ev) { }
        };
    }
    public static Action find(String application, String value) {
        return lookup(application, AbstractAction.NAME, value);
    }
    /**
     * Creates a JMenu
     */
    public static JMenu createMenu(String application, String title, Object [] items) {
        JMenu r = new JMenu(title);
        try { 
            for (int i = 0; i < items.length; i++) {
                if (items[i] instanceof String) {
                    if (SEPARATOR.equals(items[i])) {
                        r.addSeparator();
                    } else {
                        r.add(find(application, (String)items[i]));
                        if (extensions.findExclusion("MenuItem", (String)items[i])) {
                            r.getItem(r.getItemCount()-1).setVisible(false);
                        }
                    }
                } else
                    r.add((Component) items[i]);
            }
        } catch (Exception ex) {
            Logger.report(ex);
        }
        extensions.addExtensions(application, r);
        return r;
    }
    /** return an Action that reports the name of the action being invoked through 
        this action listener */
    static Object createActionRecorder(Action a) {
        Object o =  Proxy.newProxyInstance(a.getClass().getClassLoader(), 
                                           new Class [] {Action.class},
                                           new RecordAction(a));
        return o;
    }
    private static class RecordAction implements InvocationHandler {
        Action action;
        RecordAction(Action a) { action = a; }
        public Object invoke(Object proxy, Method m, Object [] args) throws Throwable {
            Object r = null;
            try {
                String applName = (String)action.getValue(APPL);
                String actionName = (String)action.getValue(AbstractAction.NAME);
                if (m.getName().equals("actionPerformed")) {
                    Logger.report("Invoking " + applName + "." + actionName + ".actionPerformed ");
                }
                return m.invoke(action, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            } catch (Exception ex) {
                throw ex;
            }
        } 
    }
}

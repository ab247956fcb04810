package com.emc.clariion.utility;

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

/**
 * Class to hold static method for AbstractAction creation and retrieval
 */
public class Actions  {
    private static String APPL = "Appl";
    public static String SEPARATOR = "Menu_Separator";
    /**
     * One registry shared by all applications. Both create and lookup scan it in insertion order,
     * so the first match wins.
     */
    private static ArrayList list = new ArrayList();
    private static Management extensions = Framework.getInstance().getExtensions();

    /**
     * Fill in the values of an action and register it, replacing any
     * registered action with the same name and command key
     * @param appl
     * @param name
     * @param commandKey
     * @param mnemonicKey
     * @param acceleratorKey
     * @param shortDescription
     * @param longDescription
     * @param action
     * @return
     */
    public static AbstractAction create(String appl, String name, String commandKey, Integer mnemonicKey, 
                                        String acceleratorKey, String shortDescription, String longDescription, AbstractAction action) {

        action.putValue(APPL,appl);
        action.putValue(AbstractAction.NAME,name);
        action.putValue(AbstractAction.ACTION_COMMAND_KEY,commandKey);
        action.putValue(AbstractAction.MNEMONIC_KEY,mnemonicKey);
        // KeyStroke.getKeyStroke(String) returns null for a string it cannot parse, so the action
        // is left with no accelerator.
        action.putValue(AbstractAction.ACCELERATOR_KEY,KeyStroke.getKeyStroke(acceleratorKey));
        action.putValue(AbstractAction.SHORT_DESCRIPTION,shortDescription);
        action.putValue(AbstractAction.LONG_DESCRIPTION,longDescription);

        AbstractAction a;
        // Only the first action with the same name and command key is removed, and the new one is
        // appended at the end. The stored values are cast to String and equals is called on them,
        // so any registered action must have both a name and a command key.
        for (int i=0; i<list.size(); i++) {
            a = (AbstractAction)list.get(i);
            if (((String)a.getValue(AbstractAction.NAME)).equals( name ) &&
                ((String)a.getValue(AbstractAction.ACTION_COMMAND_KEY)).equals( commandKey )) {
                list.remove(a);
                break;
            }
        }

        list.add(action);
        return action;
    }


    /** 
     * Register an already built action
     * @param a
     */
    static void create(Action a) {
        // This adds without the duplicate check that the public create applies.
        list.add(a);
    }

    /**
     * Look up the action of an application whose value for the key matches the name
     * @param appl
     * @param key
     * @param name
     * @return
     */
    static Action lookup(String appl, String key, String name) {
        Action a;
        String retrievedName;
        String retrievedAppl;

        for (int i=0; i<list.size(); i++) {
            a = (Action)list.get(i);
            retrievedName = (String)a.getValue(key);
            retrievedAppl = (String)a.getValue(APPL);

            // equals is called on the stored values, so every registered action must have APPL and
            // the looked-up key set.
            if (retrievedAppl.equals(appl) && retrievedName.equals( name )) {
                return a;
            }
        }

        // When nothing matches, a new no-op action named "Unknown <name>" is returned, so callers
        // never get null and the menu still shows an entry. This action has no APPL value and is
        // not registered.
        return new AbstractAction("Unknown " + name) {
            public void actionPerformed(ActionEvent e) { }
        };
    }

    /**
     * Look up an action by its name
     * @param appl
     * @param name
     * @return
     */
    public static Action find(String appl, String name) {
        return lookup(appl, AbstractAction.NAME, name);
    }


    /**
     * Create a JMenu and add to it the named actions and components
     * @param appl
     * @param name
     * @param names
     * @return
     */
    public static JMenu createMenu(String appl, String name, Object[] names) {
        JMenu menu = new JMenu(name);

        try {
            for (int i=0; i<names.length; i++) {
                if (names[i] instanceof String) {
                    if (SEPARATOR.equals(names[i])) {
                        menu.addSeparator();
                    } else {
                        menu.add( find(appl, (String)names[i]) );

                        // The exclusion check runs after the item is added, so the last item is
                        // the one just added. It is hidden, not left out.
                        if (extensions.findExclusion("MenuItem", (String)names[i])) {
                            int index = menu.getItemCount();
                            menu.getItem(index-1).setVisible(false);
                        }
                    }

                } else {
                    // Entries that are not Strings must be Components. Any other type throws
                    // ClassCastException, which the catch logs, and the remaining entries are
                    // skipped.
                    menu.add((Component)names[i]);
                }
            }
        } catch (Exception e) {
            Logger.report(e);
        }

        // Extensions are added even when building the menu stopped early, so a partly built menu
        // is still returned.
        extensions.addExtensions(appl, menu);
        return menu;
    }


    /**
     * Invocation handler that logs actionPerformed calls before passing them on
     */
    private static class RecordAction implements InvocationHandler {
        Action action;

        RecordAction(Action action) {
            this.action = action;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result = null;

            try {
                String appl = (String)action.getValue(APPL);
                String name = (String)action.getValue(AbstractAction.NAME);

                // Only actionPerformed is logged. Every other Action method passes straight
                // through.
                if (method.getName().equals("actionPerformed")) {
                    Logger.report("Invoking " + appl  + "." + name + ".actionPerformed ");
                }

                result = method.invoke(action, args);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the caller see the action's own exception rather than the
                // reflection wrapper.
                throw e.getTargetException();
            } catch (Exception e) {
                throw e;
            }
            return result;
        }
    }

    /**
     * Wrap an action in a proxy that logs its invocations
     * @param action
     * @return
     */
    static Object createActionRecorder(Action action) {
        // The proxy implements only Action, so it cannot be cast back to AbstractAction.
        return Proxy.newProxyInstance(
            action.getClass().getClassLoader(),
            new Class[] {Action.class},
            new RecordAction(action));
    }
}

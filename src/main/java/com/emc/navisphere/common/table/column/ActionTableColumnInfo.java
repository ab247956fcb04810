/*
 * Builds, from a column XML node, the action handlers a table cell can trigger, on top of the base
 * column settings. Each actionhandler child is read twice: once as raw nodes for its key and
 * objectclass attributes, and once as JNfxAction objects created by the loader. The two lists are
 * paired by index. A single handler is kept for every row, while several are kept in a map by
 * object class. Subclasses call getActionHandlerForObject while building a cell's display data.
 */
package com.emc.navisphere.common.table.column;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.base.JNfxAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Node;

public class ActionTableColumnInfo extends TableColumnInfo
{
    /**
     * Set only when exactly one actionhandler node yields exactly one action; when set, it takes
     * precedence over the map for every row.
     */
    protected JNfxAction _actionHandler = null;
    /**
     * Maps an object class name to its action; stays null unless there are at least two nodes and
     * as many loaded actions.
     */
    protected HashMap<String, JNfxAction> _actionMap = null;
     
    public ActionTableColumnInfo(Node nodeColumnInfo) throws Exception
    {
        super(nodeColumnInfo);
        
        List<Node> validActionHandlersNodes = new ArrayList<Node>();
        ArrayList<JNfxAction> validActionHandlers = new ArrayList<JNfxAction>();
        
        List<Node> nodeActionHandlers = FxXMLLoader.getChildNodesByTagName(nodeColumnInfo, "actionhandler");
        
        try
        {
            // If loading fails, the error is logged and the empty list created above remains, so
            // neither the single handler nor the map is set.
            validActionHandlers = (ArrayList<JNfxAction>) FxXMLLoader.getObjects(nodeColumnInfo, "actionhandler", JNfxAction.class);
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "TableColumnInfo class - loadActionHandlerInformation:: ", ex);
        }

        if (nodeActionHandlers != null && validActionHandlers != null)
        {
            if (nodeActionHandlers.size() == 1 && validActionHandlers.size() == 1)
            {
                String strActionHandlerKey = FxXMLLoader.getAttributeValue(nodeActionHandlers.get(0), "key");
                _actionHandler = validActionHandlers.get(0);
                _actionHandler.setKey(strActionHandlerKey);
            }
            else if (nodeActionHandlers.size() > 1 && validActionHandlers.size() == nodeActionHandlers.size())
            {
                // Pairing by index relies on the loader returning actions in node order; when the
                // counts differ, for example three nodes but two actions, nothing is stored.
                _actionMap = new HashMap<String, JNfxAction>();
                for (int i = 0; i < nodeActionHandlers.size(); i++)
                {
                    String strActionHandlerKey = FxXMLLoader.getAttributeValue(nodeActionHandlers.get(i), "key");
                    JNfxAction actionHandler = validActionHandlers.get(i);
                    actionHandler.setKey(strActionHandlerKey);

                    // add the object class name based on the objectclass attribute as key and value as the action handler
                    String strObjectClassName = FxXMLLoader.getAttributeValue(nodeActionHandlers.get(i), "objectclass");
                    // A node without an objectclass attribute is skipped, and for a duplicate
                    // class name the first handler wins.
                    if (_actionMap != null && strObjectClassName != null && !_actionMap.containsKey(strObjectClassName))
                    {
                        _actionMap.put(strObjectClassName, actionHandler);
                    }
                }
            }
        }
    }

    public JNfxAction getActionHandler()
    {
        return _actionHandler;
    }

    public HashMap<String, JNfxAction> getActionMap()
    {
        return _actionMap;
    }

    protected JNfxAction getActionHandlerForObject(String strObjectClassName)
    {
        JNfxAction actionMap = _actionHandler;
        
        // The map is consulted only when no single handler exists; a class name that is not in the
        // map yields null.
        if(actionMap == null && _actionMap != null && _actionMap.containsKey(strObjectClassName))
        {
            actionMap = _actionMap.get(strObjectClassName);
        }
        
        return actionMap;
    }
}

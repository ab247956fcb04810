package com.emc.navisphere.gui.common.utilities;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.helpservice.IFxHelpService;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Node;

/**
 * The Navi Help module that handles the help requests from NfxPanel. It maps
 * components to help topics and uses the help service to show help.
 * It also registers itself as a key listener to all the components that were added the NfxPanel
 * it's primarily for F1 event. But it can be used to add other key & mouse listeners if needed.
 */

public class JNfxHelp implements ICimomClusterStateChange
{
    /** singleton instance of JNfxHelp for this process */
    private static JNfxHelp _instance = null;

    /** keep track of the component/topic association */
    private Hashtable _componentToTopic = new Hashtable();

    /** our standard key processor. If more than one type needed, put another here. */
    private F1KeyListener             _F1KeyListener    = null;

    /** note the current context component, in case we don't get an event for F1 */
    private Component _currentComponent = null;

    private IFxClusterScope.ClusterState _currentCimomClusterState = IFxClusterScope.ClusterState.GOOD;

    // CIMOM state manager
    private NaviDMStateChangeListener _dmListener = null;

    private static final String DEFAULTHELPTOPIC = "";
    
    /** the only method for creating and getting the singleton help broker object */
    public static JNfxHelp getInstance()
    {
        if(_instance == null)
        {
            JNfxLog.DEBUG("creating new instance","JNfxHelp");
            _instance = new JNfxHelp();
        }
        return _instance;
    }

    /* Uninitialize the Help Broker to its initial state */
    synchronized public void unInitialize()
    {
        _instance = null;
        _clearComponentToTopicList();

        if (_dmListener != null)
            _dmListener.deregisterStateChangeListener();

    }

    private void _clearComponentToTopicList()
    {
        if (null != _componentToTopic)
        {
            // Each component loses the F1 listener before the table is dropped, so none keeps
            // calling into the discarded instance.
            Enumeration keys = _componentToTopic.keys();
            while(true == keys.hasMoreElements())
            {
                Component key = (Component)keys.nextElement(); 
                if (null != key)
                {
                    key.removeKeyListener(_F1KeyListener);
                }
            }
            _componentToTopic.clear();
            _componentToTopic = null;
        }
        _F1KeyListener = null;
    }

    /**
     * Construct the singleton: creates the F1 key listener and
     * registers for CIMOM state changes.
     */
    private JNfxHelp()
    {
        // create the key listener
        _F1KeyListener = new F1KeyListener();

        // create State change lisenter
        _dmListener = new NaviDMStateChangeListener(this);

        // register state channge listener
        _dmListener.registerStateChangeListener();
    }


    /**
     * Register a component and a related topic
     * @param component The component to register.
     * @param topic The topic the component should be indexed by.
     */
    synchronized public void registerComponent(Component component, String topic)
    {
        // A repeat registration replaces the topic and adds the listener again. The consumed check
        // in F1KeyListener stops the second copy from showing help twice. A null component or
        // topic throws inside the try and is only logged.
        boolean bContains = false;
        try
        {
            if(null != _componentToTopic)
            {
                // only register it once
                bContains = (null != (String)_componentToTopic.get(component));
                if (bContains)
                    _componentToTopic.remove(component);

                _componentToTopic.put(component, topic);

                component.addKeyListener(_F1KeyListener);
            }
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Error registering component for help:  " + ex.getMessage(),"JNfxHelp.registerComponent()");
        }
        // Children get the same topic recursively, even when the parent's own registration failed.
        // Only children present now are covered.
        if( component instanceof Container ) {
            Container container = (Container)component;
            int n = container.getComponentCount();
            for(int i = 0; i < n; i++) {
                registerComponent(container.getComponent(i), topic);
            }
        }
    }

    /**
     * Deregister a component and its corresponding topic from the help broker
     * @param component The component to deregister
     */
    synchronized public void deregisterComponent(Component component)
    {
        if (null == component) return;

        try
        {
            if (null != _componentToTopic)
            {
                // The current component is matched by its toString text, not by identity.
                if (null != _currentComponent && 0 == component.toString().compareTo(_currentComponent.toString()))
                {
                    _currentComponent = null;
                }
                _componentToTopic.remove(component);
                component.removeKeyListener(_F1KeyListener);
            }
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Error deregistering component for help:  " + ex.getMessage(),"JNfxHelp.deregisterComponent()");
        }
        if( component instanceof Container ) {
            Container container = (Container)component;
            int n = container.getComponentCount();
            for(int i = 0; i < n; i++) {
                deregisterComponent(container.getComponent(i));
            }
        }
    }


    /**
     * Show the help topic
     * @param topic The topic to show.
     */
    private void showHelpForTopic(String topic)
    {
        IFxHelpService helpservice = (IFxHelpService)FxServiceFactory.getService("HelpService");
        helpservice.showHelp(16, topic);
    }



    synchronized public void showNavigatorWindow() {}

    /**
     * Show the help for the passed component
     * @param component The component to show help for
     */
    synchronized public void showHelpForComponent(Component component)
    {
        try
        {
            // A null component falls back to DEFAULTHELPTOPIC. An unregistered component passes a
            // null topic to the help service.
            if(null != component)
            {
                String topic = (String)_componentToTopic.get(component);

                showHelpForTopic(topic);
            }
            else
            {
                showHelpForTopic(DEFAULTHELPTOPIC);
            }
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception showing help for component: " + ex.getMessage(), "JNfxHelp::showHelpForComponent()");
        }
    }

    public void toFront()
    {}

    /**
     * Determine if initialization was successful.
     */
    public boolean isInitialized()
    {
        return true;
    }

    /**
     * Perform desctuctor tasks
     */
    synchronized public void dispose()
    {
        unInitialize();
    }

    /**
     * This class is a key listener for JNfxHelp
     */
    private class F1KeyListener extends KeyAdapter
    {
        public void keyPressed(KeyEvent ke)
        {
            // Events already consumed are skipped. The event is consumed before help is shown so
            // other listeners can see it was handled.
            if(ke.isConsumed())
                return;

            if(ke.getKeyCode() == KeyEvent.VK_F1)
            {

                Component src = (Component)ke.getSource();

                // notify source events they MUST check to see if this has been consumed
                ke.consume();

                // do the help!
                showHelpForComponent(src);
            }

        }
    } // inner class

    /**
     * Searches direct children only, ignoring case, and returns the first match. Returns null for
     * a null parent or no match.
     */
    public static Node _getFirstChildElementWithName(Node parentNode, String szName)
    {
        Node elem = null;

        if (null == parentNode)
            return null;

        for (Node node = parentNode.getFirstChild();  null != node;  node = node.getNextSibling())
        {
            if (0 == node.getNodeName().compareToIgnoreCase(szName))  {
                elem = node;
                break;
            }
        }

        return elem;
    }



    /**
     * Only changes of the root system are recorded; other systems are ignored.
     */
    public void stateChange(ICimomCluster srcSys, IFxClusterScope.ClusterState state)
    {
        // need to only be responsible for rootsystem
        if (srcSys.equals(NaviDomain.getRootDomain().getRootSystem()))
        {
            if(_currentCimomClusterState != state)
            {
                _currentCimomClusterState = state;
            }

        }
    }
}

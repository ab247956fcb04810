/*
 * Holds the failover wizard's settings: the host name, the selected subsystems, the failover mode,
 * the initiator type and the array comm path flag. It also owns the wizard's XML document, a state
 * machine bound to this object, and a navigator. FailoverWizardWorker reads the host name,
 * subsystems, mode, type and flag when it runs. getStepList derives the step ids from the XML
 * document. Engineering mode and user input are accepted but not kept.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.utilities.InitiatorHelper;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FailoverWizardData extends JNfxWizardData  {
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("FailoverWizard");

    private String _hostName;
    private INaviObject[] _subSystems;
    private boolean _arrayCommPath;
    private int _failoverMode;
    private int _initiatorType;

    /**
     * Set in the constructor and read back by getDocument; getStepList walks its root element's
     * children.
     */
    private Document       _wizardDocument = null;
    /**
     * Built in a field initializer with this object passed in, so it exists before the constructor
     * body loads the document.
     */
    private StateMachine   _stateMachine = new JNfxStateMachine(this);
    private WizardNavigator    _nav = null;

    public FailoverWizardData() {
        // Loads the wizard definition once per instance, through the WizardBuilder singleton, from
        // a resource path.
        _wizardDocument = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/manager/FailoverWizard.xml");
    }

    public JNfxResourceManager getResources() {
        return _rscMgr;
    }

    /**
     * The value is ignored, and getEngineeringMode below always reports false.
     */
    public void setEngineeringMode(boolean engMode) {

    }

    public boolean getEngineeringMode() {
        return false;
    }

    public Document getDocument() {
            return _wizardDocument;
        }
        
    public StateMachine getStateMachine() {
            return _stateMachine;
        }

    /**
     * Collects the "id" attribute of each direct child of the document's first node, in document
     * order. Any exception other than the caught NullPointerException, such as a null document, is
     * printed, and the list built so far is returned.
     */
    public ArrayList getStepList() {
            ArrayList stepList = new ArrayList();
            
            try {
              NodeList nodeList = getDocument().getFirstChild().getChildNodes();
              String id = null;

            for (int i = 0; i < nodeList.getLength(); i++) {
              Node node = nodeList.item(i);

              // Skips children that have no attributes, such as whitespace text nodes between
              // elements, so they add no entry.
              if (node == null || !node.hasAttributes())
                continue;

              NamedNodeMap namedNodeMap = node.getAttributes();

              // Add the step id to the step list
              try {
                id = namedNodeMap.getNamedItem("id").getNodeValue();
              } catch (NullPointerException nullException) {
                System.err.println("NullPointerException");
              }
              stepList.add(id);
            }
      } catch (Exception e) {
        System.err.println(getClass().toString() + "-" + e.toString());
      }
        
        return(stepList);
    }
    
    /**
     * User input is not stored: this returns null and setUserInput discards its argument.
     */
    public String[] getUserInput(){
        return(null);
    }


    public void setUserInput(String[] input){
    }

    public void setHostName(String hostName) {
        _hostName = hostName;
    }

    public String getHostName() {
        return( _hostName);
    }

    public INaviObject[] getSubsystems() {
        return( _subSystems);
    }

    public void setSubsystems(INaviObject[] navObjects) {
        _subSystems = navObjects;
    }
    /**
     * Converts the stored numeric initiator type to its display string through InitiatorHelper.
     */
    public String getInitiatorTypeString() {
        return(InitiatorHelper.getStringForInitiator(_initiatorType));
    }
    public void setInitiatorType(int initiatorType) {
        _initiatorType = initiatorType;
        return;
    }
    public int getInitiatorType() {
        return(_initiatorType);
    }

    public void setFailoverMode(int failoverMode) {
        _failoverMode = failoverMode;
    }

    public int getFailoverMode() {
        return(_failoverMode);
    }

    public void setArrayCommPath(boolean arrayCommPath) {
        _arrayCommPath = arrayCommPath;
    }

    public boolean getArrayCommPath() {
        return(_arrayCommPath);
    }

    /**
     * Maps the boolean flag to one of two localized resource strings for display, not to a literal
     * "true" or "false".
     */
    public String getArrayCommPathString() {
        String message = null;
        if (_arrayCommPath) {
            message = _rscMgr.getString("FAILOVER_WIZARD_STR_TRUE");
        } else {
            message = _rscMgr.getString("FAILOVER_WIZARD_STR_FALSE");
        }
        return(message);
    }

    public void setWizardNavigator(WizardNavigator wNav) {
        _nav = wNav;
        return;
    }

    public WizardNavigator getWizardNavigator() {
        return(_nav);
    }

}

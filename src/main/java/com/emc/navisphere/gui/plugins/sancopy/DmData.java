/*
 * Holds data shared by a wizard in this plugin: a resource manager, an engineering-mode flag and
 * the wizard navigator. The navigator and the mode flag are stored through simple setters and read
 * back through matching getters.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.util.ArrayList;

import org.w3c.dom.Document;

/** 
 * Generic Data Holder for the Data Mover Plugin
 */
public abstract class DmData extends JNfxWizardData {
    private JNfxResourceManager _rscMgr;
    protected boolean _engMode;
    private WizardNavigator _nav;

    /**
     * Starts with engineering mode off and no navigator; getWizardNavigator returns null until
     * setWizardNavigator is called.
     */
    public DmData () {
        _rscMgr = new JNfxResourceManager("DmPropertyRsc");
        _engMode = false;
        _nav = null;
    }

    public JNfxResourceManager getResources () {
        return _rscMgr;
    }
    /**
     * These three getters return null here; a subclass that has a document, state machine or step
     * list must override them.
     */
    public Document getDocument () {
        return null;
    }
    public StateMachine getStateMachine () {
        return null;
    }
    public ArrayList getStepList () {
        return null;
    }

    public void setEngineeringMode (boolean engMode) {
        _engMode = engMode;
    }

    public boolean getEngineeringMode () {
        return _engMode;
    }

    public void setWizardNavigator (WizardNavigator nav) {
        _nav = nav;
    }

    public WizardNavigator getWizardNavigator () {
        return _nav;
    }
}

/*
 * Holds state that rules share during a run: flags recording whether individual fixes have already
 * run, the in-use and new template names, the template file chosen for an update, an association
 * validity flag, and the list of attached hosts. It only stores and returns values and checks none
 * of them.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.gui.plugins.siw.common.AttachedHost;

import java.io.File;
import java.util.ArrayList;

public class RuleData {
    private boolean _disableStatsFixRan = false;
    private boolean _bHAFixRun = false;
    private boolean _disablePowerSavingRun = false;
    
    /**
     * Starts true, and resetTemplateInfo sets it back to true.
     */
    private boolean _isAssocValid = true;
    
    private File _newTemplate = null;
    private String _inUseTemplateName = "";
    private String _newTemplateName = "";
    private boolean _templateUpdateRequired = false;

    private ArrayList<AttachedHost> _attachedHostNodeList = null;
    
    public void setDisableStatsFixRan(boolean bDisabledStats) {
        _disableStatsFixRan = bDisabledStats;
    }
    
    public boolean getDisableStatsFixRan() {
        return _disableStatsFixRan;
    }
    
    public boolean hasHAFixRun() {
        return _bHAFixRun;
    }

    public void setHAFixRun(boolean bRan) {
        _bHAFixRun = bRan;
    }

    // Interfaces for template related information

    public File getNewTemplate() {
        return _newTemplate;
    }

    public void setNewTemplate(File newTemplate) {
        _newTemplate = newTemplate;
    }

    public String getInUseTemplateName() {
        return _inUseTemplateName;
    }

    public void setInUseTemplateName(String inUseTemplateName) {
        _inUseTemplateName = inUseTemplateName;
    }

    public String getNewTemplateName() {
        return _newTemplateName;
    }

    public void setNewTemplateName(String template) {
        _newTemplateName = template;
    }
    
    public boolean isTemplateUpdateRequired() {
        return _templateUpdateRequired;
    }
    
    public void setUpdateTemplate(boolean update) {
        _templateUpdateRequired = update;
    }
    
    public boolean isAssocValid() {
        return _isAssocValid;
    }
    
    public void setAssocValid(boolean isValid) {
        _isAssocValid = isValid;
    }
    
    /**
     * Restores the in-use name, validity flag, update flag and new template file to their starting
     * values. The new template name, the fix flags and the host list keep their current values.
     */
    public void resetTemplateInfo() {
        _inUseTemplateName = "";
        _isAssocValid = true;
        _templateUpdateRequired = false;
        _newTemplate = null;
    }

    public void setAttachedHostNodes(ArrayList<AttachedHost> nodeList) {
        // The list is stored as passed in, so the caller's later changes show through the getter.
        // It is null until set.
        _attachedHostNodeList = nodeList;
    }
    
    public ArrayList<AttachedHost> getAttachedHostNodes() {
        return _attachedHostNodeList;
    }
    
    public boolean isDisablePowerSavingRun() {
        return _disablePowerSavingRun;
    }
    
    public void setDisablePowerSavingFixRun(boolean disablePowerSave) {
        _disablePowerSavingRun = disablePowerSave;
    }
}

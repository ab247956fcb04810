package com.emc.navisphere.gui.plugins.managerwizards;

import java.util.ArrayList;

/**
 * This class represents a Report Section as defined in the ReportInfo.xml file.
 */
public class ReportSection {
    private String reportID = "";
    private String reportLabel = "";
    /**
     * Stays null until setSmallLayouts is called, while the ID and label start as "".
     */
    private ArrayList<String> smallLayouts;
    
    /**
     * @return Returns the reportID.
     */
    public String getReportID() {
        return reportID;
    }
    
    /**
     * @param reportID The reportID to set.
     */
    public void setReportID(String reportID) {
        this.reportID = reportID;
    }
    
    /**
     * @return Returns the reportLabel.
     */
    public String getReportLabel() {
        return reportLabel;
    }
    /**
     * @param reportLabel The reportLabel to set.
     */
    public void setReportLabel(String reportLabel) {
        this.reportLabel = reportLabel;
    }
    /**
     * @return Returns the smallLayouts.
     */
    public ArrayList<String> getSmallLayouts() {
        return smallLayouts;
    }
    /**
     * @param smallLayouts The smallLayouts to set.
     */
    public void setSmallLayouts(ArrayList<String> smallLayouts) {
        this.smallLayouts = smallLayouts;
    }
    
    /**
     * Returns the label so that lists and trees rendering this object show the label, not the ID.
     */
    @Override
    public String toString() {
        return reportLabel;
    }
}

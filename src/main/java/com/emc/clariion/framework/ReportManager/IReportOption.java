package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;

/**
 * Holds all the information neccessary for a report option
 */
public interface IReportOption {
    /**
     * Return the property object holding configuration data for this report
     * option, such as the style file(s) for its representation.
     */
    public FrmkProperties getProperties();

    /**
     * A string representation of this report option.
     */
    public java.lang.String toString();

    /**
     * The name to be use in a menu list.
     */
    public java.lang.String getName();

    /**
     * Reset this report option to a like new state.
     */
    public void clear();
}

package com.emc.navisphere.service.SystemReports.util.filebrowse;

import com.emc.navisphere.service.svccommon.utils.SVCFileFilter;

import java.beans.PropertyChangeListener;
import java.io.File;

public interface IBrowsePanelValidator
{
    /**
     * Events with this name carry an IBrowsePanelValidatorResult as the new value, or null if
     * validation failed.
     */
    public static final String PROPERTY_VALIDATION_RESULT = "validationResult";

    /**
     * Returns at once. The result arrives later through the property change listeners.
     */
    public void validate(File file);

    public SVCFileFilter getFileFilter();

    /** Pass-through notification of changes to validation status. */
    public void addPropertyChangeListener(PropertyChangeListener l);

    /** Pass-through notification of changes to validation status. */
    public void removePropertyChangeListener(PropertyChangeListener l);
}

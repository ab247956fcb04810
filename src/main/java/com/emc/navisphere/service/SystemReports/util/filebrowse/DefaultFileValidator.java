/*
 * Each call to validate asks the subclass for a fresh worker, registers this object on it and
 * starts it. When the worker reports DONE, this object unregisters itself and sends one
 * PROPERTY_VALIDATION_RESULT event to the registered listeners. The event carries the worker's
 * result, or null if get throws.
 */
package com.emc.navisphere.service.SystemReports.util.filebrowse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.SwingWorker;

/**
 * Abstract base class for an IBrowsePanelValidator that validates on a
 * SwingWorker. Subclass to instantiate a validator.
 * 
 *
 */
public abstract class DefaultFileValidator implements IBrowsePanelValidator, PropertyChangeListener
{
    private ArrayList<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();

    protected abstract SwingWorker<IBrowsePanelValidatorResult, Void> getValidatorWorker(File file);

    public void validate(File file)
    {
        SwingWorker<IBrowsePanelValidatorResult, Void> worker = getValidatorWorker(file);
        worker.addPropertyChangeListener(this);
        worker.execute();
    }

    private void firePropertyChange(IBrowsePanelValidatorResult result)
    {
        PropertyChangeEvent event = new PropertyChangeEvent(this, IBrowsePanelValidator.PROPERTY_VALIDATION_RESULT,
            null, result);
        // Listeners run in the order they were added, and one added twice is notified twice.
        for (PropertyChangeListener pcl : listeners)
        {
            pcl.propertyChange(event);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl)
    {
        listeners.add(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
        listeners.remove(pcl);
    }

    /**
     * Internal method used to hook up ValidationWorker property changes. Retrieves results from completed worker class.
     */
    @SuppressWarnings("cast")
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only the change to DONE matters; progress and STARTED changes are ignored.
        if (evt.getNewValue() == SwingWorker.StateValue.DONE)
        {
            @SuppressWarnings("unchecked")
            SwingWorker<IBrowsePanelValidatorResult, Void> worker = (SwingWorker<IBrowsePanelValidatorResult, Void>) evt
                .getSource();
            // The worker is finished, so it is unhooked to avoid keeping a reference to it.
            worker.removePropertyChangeListener(this);
            try
            {
                firePropertyChange(worker.get());
            }
            catch (Exception e)
            {
                // A failed or cancelled worker yields null, which listeners receive as the result.
                firePropertyChange(null);
            }
        }
    }
}

package com.emc.navisphere.service.svcframework.ArrayModelDB;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class aggregates all the maximum config bounds
 * of the known array models to generate the maximum
 * config bounds across all of them.
 *
 * @see ArrayModel
 * @see ParseArrayModelXML
 */
public class DefaultModel extends ArrayModel
{

    /**
     * Each bound becomes the maximum over all models. Every field starts at 0, so an empty
     * collection yields all zeros and negative values never win.
     */
    public DefaultModel (Collection<ArrayModel> models)
    {
        processModels(models.iterator());
    }

    protected void processModels (Iterator<ArrayModel> models)
    {
        while (models.hasNext())
        {
            ArrayModel model = models.next();
            if ( model.getMaxBuses()>getMaxBuses() )
            {
                setMaxBuses(model.getMaxBuses());
            }

            if ( model.getMaxEnclosure()>getMaxEnclosure() )
            {
                setDfltMaxEnclosures(model.getMaxEnclosure());
            }

            // Enabler enclosure counts compete with the model defaults for the default maximum.
            // For example, a model default of 8 and an enabler with 16 give 16.
            _processEnablers(model.getEnablers().iterator());

            if ( model.getMaxEnclosuresPerBus()>getMaxEnclosuresPerBus() )
            {
                setMaxEnclosuresPerBus(model.getMaxEnclosuresPerBus());
            }

        }
    }

    /**
     * Only enclosure counts are folded in; enabler bus limits are ignored here.
     */
    protected void _processEnablers (Iterator<Enabler> enablers)
    {
        while (enablers.hasNext())
        {
            Enabler e = enablers.next();
            if ( e.getEnclosures()>getMaxEnclosure() )
            {
                setDfltMaxEnclosures(e.getEnclosures());
            }

        }
    }



}

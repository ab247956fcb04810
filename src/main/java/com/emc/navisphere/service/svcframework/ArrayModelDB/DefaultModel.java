/*
 * Merges every supported model of every family into one model holding the largest bus count,
 * enclosures per bus and default enclosure count, where enabler enclosure counts also compete for
 * the last. Starting from ArrayModel's zeros, an empty collection yields all zeros, and the name,
 * disk limit and enablers stay unset.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import java.util.Collection;
import java.util.Iterator;

public class DefaultModel extends ArrayModel {

    public DefaultModel(Collection<ArrayFamily> arrays) {
        processModels(arrays.iterator());
    }

    /**
     * Example: models with 2 and 4 buses and default enclosures 8 and 6, plus an enabler of 12,
     * give 4 buses and 12 enclosures.
     */
    protected void processModels(Iterator<ArrayFamily> iter) {
        ArrayFamily family;

        while (iter.hasNext()) {
            family = iter.next();
            for (ArrayModel model : family.getSupportedModels()) {

                if (model.getMaxBuses() > getMaxBuses()) {
                    setMaxBuses(model.getMaxBuses());
                }

                if (model.getMaxEnclosure() > getMaxEnclosure()) {
                    setDfltMaxEnclosures(model.getMaxEnclosure());
                }
                
                _processEnablers(model.getEnablers().iterator());

                if (model.getMaxEnclosuresPerBus() > getMaxEnclosuresPerBus()) {
                    setMaxEnclosuresPerBus(model.getMaxEnclosuresPerBus());
                }
            }
        }
    }

    /**
     * Raises the default maximum enclosure count to the largest enabler value.
     */
    protected void _processEnablers(Iterator<Enabler> iter) {
        Enabler enabler;
        while (iter.hasNext()) {
            enabler = iter.next();
            // An absent enabler count is -1 and never raises the value.
            if (enabler.getEnclosures() > getMaxEnclosure()) {
                setDfltMaxEnclosures(enabler.getEnclosures());
            }
        }
    }


}

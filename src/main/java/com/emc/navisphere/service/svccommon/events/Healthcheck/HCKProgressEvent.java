/*
 * Carries progress for a health-check run: a step number and seconds remaining, plus an optional
 * list of named result parameters searched with getResultParameter. Which of these are filled
 * depends on the constructor used.
 */
package com.emc.navisphere.service.svccommon.events.Healthcheck;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;

import java.util.ArrayList;

public class HCKProgressEvent extends SVCProgressEvent {
    private int _step;
    private long _secRemaining;

    public HCKProgressEvent(Object source, int type, int step,
                            long secRemaining) {
        super(source, type);
        this._step = step;
        this._secRemaining = secRemaining;

    }

    /**
     * With this constructor the step and remaining-time fields stay at their default of 0.
     */
    public HCKProgressEvent(Object source, ArrayList<?> relatedObjects) {
        super(source, 0);
        addRelatedObjectList(relatedObjects);

    }

    public HCKProgressEvent(Object source, int type, int step,
                            long secRemaining, ArrayList<?> relatedObjects) {
        super(source, type);
        this._step = step;
        this._secRemaining = secRemaining;
        addRelatedObjectList(relatedObjects);
    }

    public int getStep() {
        return _step;
    }

    public long getSecRemaining() {
        return _secRemaining;
    }

    /**
     * Same lookup as the completion event: the first name match wins, and null is returned when
     * none matches. A non-parameter element reached during the scan throws
     * UnsupportedOperationException.
     */
    public INaviValue getResultParameter(String paramName) {
        ArrayList arrayList = this.getRelatedObjects();

        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);

            if (obj instanceof INaviActualParameter) {
                INaviActualParameter naviParam = (INaviActualParameter) obj;

                if (naviParam.getName().equals(paramName)) {
                    return naviParam.getValue();
                }
            }
            else {
                throw new UnsupportedOperationException();

            }
        }
        return null;
    }

}

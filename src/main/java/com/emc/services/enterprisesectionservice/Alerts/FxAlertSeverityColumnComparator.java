package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.comparator.FxColumnComparator;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.services.alertservice.IFxAlert;

/**
 * Comparator for comparing alert severity level on the alerts table. The alerts are
 * sorted in 'most severe first order' [critical severe > error severe ...] so (all other things
 * remaining equal) two severity levels are different, the higher severity level is considered greater.
 */

public class FxAlertSeverityColumnComparator extends FxColumnComparator
{

    protected static final int EQUAL = 0;
    protected static final int LESS_THAN = -1;
    protected static final int GREATER_THAN = 1;

    /**
     * Only pairs where both objects are FxSeverityLevel are compared; any other pair is EQUAL. A
     * lower level number compares LESS_THAN, so levels 1 and 3 give LESS_THAN. On equal levels,
     * the earlier date compares GREATER_THAN, so in ascending order later alerts come first. Equal
     * levels whose associated objects are not IFxAlert compare EQUAL.
     */
    @Override
    public int compare(IFxDisplayable object1, IFxDisplayable object2)
    {
        int iRet = EQUAL;


        int nSevObj1 = 0;
        // Dates are longs compared with < and > rather than subtracted, so no narrowing to int can
        // flip the sign.
        long dateObj1 = 0;
        long dateObj2 = 0;

        // Compare the severity levels of the two alerts.
        if (object1 instanceof IFxAlert.FxSeverityLevel && object2 instanceof IFxAlert.FxSeverityLevel)
        {

            IFxAlert.FxSeverityLevel fxsl = (IFxAlert.FxSeverityLevel)object1;
            nSevObj1 = fxsl.getLevel();
            Object assocAlert1 = fxsl.getAssociatedAlertObject();

            IFxAlert.FxSeverityLevel fxsl2 = (IFxAlert.FxSeverityLevel)object2;
            int nSevObj2 = fxsl2.getLevel();
            Object assocAlert2 = fxsl2.getAssociatedAlertObject();

            if (assocAlert1 != null && assocAlert2 != null)
            {

                if (nSevObj1 == nSevObj2)
                {
                    // if the severity levels are equal, compare the date times
                    if (assocAlert1 instanceof IFxAlert && assocAlert2 instanceof IFxAlert)
                    {
                        IFxAlert alert1 = (IFxAlert)assocAlert1;
                        dateObj1 = alert1.getDateTime();

                        IFxAlert alert2 = (IFxAlert)assocAlert2;
                        dateObj2 = alert2.getDateTime();

                        if (dateObj1 == dateObj2)
                        {
                            iRet = EQUAL;
                        }
                        else
                        {
                            // older alerts are considered to be higher > 'newest first ordering'
                            if (dateObj1 < dateObj2)
                            {
                                iRet = GREATER_THAN;
                            }
                            else
                            {
                                if (dateObj1 > dateObj2)
                                {
                                    iRet = LESS_THAN;
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Examine the severity levels
                    // Lower level codes are considered more severe
                    if (nSevObj1 < nSevObj2)
                    {
                        iRet = LESS_THAN;
                    }
                    else
                    {
                        if (nSevObj1 > nSevObj2)
                        {
                            iRet = GREATER_THAN;
                        }
                    }
                }
            }
            else
            {
                // this is a problem; we were unable to find the associated alert, but
                // we're required to provide a comparison result for sorting. So we'll return
                // equals and log it.
                FxCoreLogManager.getCoreLogger(this).error("Associated alert not found for an alert severity. Severity sorting treated as equal");
                iRet = EQUAL;
            }
        }
        return iRet;
    }
}

package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * Looks at a VkC result and see if it contains a valuedObject typed as a Multierror.
 */
public class MultiErrorWrapper extends ErrorWrapper {

    public MultiErrorWrapper(INaviValue value) {
        super(value);
    }

    /**
     * Returns true as soon as one extended error reports failure. A bad result, a missing
     * ExtendedErrors property or an unreadable value all give false.
     */
    public boolean areExtendedErrorsUsed() {
        boolean areThereErrors = false;
        INaviProperty property = null;
        INaviValue[] extendedErrorValues = null;
        if (true == getExceptionThrownOrObjectBad()) {
            // bail since we have bad result error info so no sense trying to use the result
            // for further error checking.
            return (areThereErrors);
        }

        // _cimObject is read only after the bad-result check has passed.
        property = _cimObject.getPropertyByName("ExtendedErrors");
        if (null == property) {
            return (areThereErrors);
        }

        try {
            INaviValue value = property.getValue();
            extendedErrorValues = value.getAsArray();
        } catch (Exception ex) {
            return (areThereErrors);
        }
        // search for the first non-successful error.
        if ((null != extendedErrorValues) && (extendedErrorValues.length > 0)) {
            // The loop stops at the first unsuccessful entry, so later entries are never wrapped.
            for (int u = 0; ((false == areThereErrors) && (u < extendedErrorValues.length)); ++u) {
                ExtendedErrorWrapper xew = new ExtendedErrorWrapper(extendedErrorValues[u]);
                INaviValue empty = null;
                boolean succ = xew.getSuccess();
                if (succ == false) {
                    areThereErrors = true;
                }
            }
        }
        return (areThereErrors);
    }

    public int getNumberOfExtendedErrors() {
        // A simple count of the number of extended errors. Don't assume that a count > 0
        // means errors occured (need to check each focused error wrapper for success
        // to check that).
        int count = 0;
        INaviProperty property = null;
        INaviValue[] extendedErrorValues = null;
        // Returns 0 for a bad result, a missing property, an unreadable value, or a null or empty
        // array.
        if (true == getExceptionThrownOrObjectBad()) {
            // bail since we have bad result error info so no sense trying to use the result
            // for further error checking.
            return (count);
        }

        property = _cimObject.getPropertyByName("ExtendedErrors");
        if (null == property) {
            return (count);
        }

        try {
            INaviValue value = property.getValue();
            extendedErrorValues = value.getAsArray();
        } catch (Exception ex) {
            return (count);
        }
        if ((null != extendedErrorValues) && (extendedErrorValues.length > 0)) {
            count = extendedErrorValues.length;
        }
        return (count);
    }

    public ExtendedErrorWrapper[] getExtendedErrorArray() {
        // on problem, null is returned. So the count of the array returned
        // is a valid count of individual extended erros.
        ExtendedErrorWrapper[] eew = null;
        INaviProperty property = null;
        INaviValue[] extendedErrorValues = null;
        if (true == getExceptionThrownOrObjectBad()) {
            // bail since we have bad result error info so no sense trying to use the result
            // for further error checking.
            return (eew);
        }

        property = _cimObject.getPropertyByName("ExtendedErrors");
        if (null == property) {
            return (eew);
        }

        try {
            INaviValue value = property.getValue();
            extendedErrorValues = value.getAsArray();
        } catch (Exception ex) {
            return (eew);
        }

        // There is one wrapper per value, in the order CIM sent them. An empty array gives an
        // empty result, not null.
        if (null == extendedErrorValues) {
            return (eew);
        }
        eew = new ExtendedErrorWrapper[extendedErrorValues.length];
        // make them into "WrapperObjects"
        for (int i = 0; i < extendedErrorValues.length; ++i) {
            eew[i] = new ExtendedErrorWrapper(extendedErrorValues[i]);
        }
        return (eew);
    }

    public INaviObject[] getExtendedErrorArrayAsNaviObjects() {
        // Use this when you want to work with extended error objects exactly
        // as CIM sends them.
        INaviObject[] entries = null;
        INaviProperty property = null;
        INaviValue[] extendedErrorValues = null;
        if (true == getExceptionThrownOrObjectBad()) {
            // bail since we have bad result error info so no sense trying to use the result
            // for further error checking.
            return (entries);
        }

        property = _cimObject.getPropertyByName("ExtendedErrors");
        if (null == property) {
            return (entries);
        }

        try {
            INaviValue value = property.getValue();
            extendedErrorValues = value.getAsArray();
        } catch (Exception ex) {
            return (entries);
        }

        // A null array gives null. If any single element cannot convert to an object, the whole
        // result is null rather than partly filled.
        if (null != extendedErrorValues) {
            entries = new INaviObject[extendedErrorValues.length];
            for (int i = 0; i < extendedErrorValues.length; ++i) {
                try {
                    entries[i] = extendedErrorValues[i].getAsObject();
                } catch (Exception ex) {
                    return (null);
                }
            }
        }
        return (entries);
    }
}

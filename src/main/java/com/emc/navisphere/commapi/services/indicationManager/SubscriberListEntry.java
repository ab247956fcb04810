/*
 * Holds one subscription kept by the indication service: the watched instance, an indication type
 * code, the callback subscriber, and a name filter stored in the slot for that type. The service
 * can ask isNotificationNeeded whether an incoming Indication passes the type and filter checks,
 * then call notify, which either queues the callback on the Swing event thread or calls it
 * directly. The equality, difference and filter-state methods compare entries of the same type, so
 * callers can spot repeated registrations and work out which names a new request adds. Only the
 * filter slot matching _subscriberType is consulted, and a null filter there lets every indication
 * of that type pass.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviSubscriber;
import com.emc.navisphere.logging.JNfxLog;

import javax.swing.SwingUtilities;

//-----------------------------------------------------------------------
// SubscriberListEntry is used as an element of the list managed by the Indication Service.
//-----------------------------------------------------------------------
public class SubscriberListEntry {

    protected boolean _isClassObserver = false; // Is this a Class level observer?
    protected INaviInstanceName _instanceName = null; // Instance we are trying to monitor
    // Type of indications - CHANGE (1), ADD (2), REMOVE (3),
    // ENTER_RELATIONSHIP (5), LEAVE_RELATIONSHIP (6); -1 when undefined
    protected int _subscriberType = -1;
    protected INaviSubscriber _subscriber = null; // Subscriber created and associated with this Indication
    protected SubscriptionFilter _propertyFilter = null; // Property name filter
    protected SubscriptionFilter _additionFilter = null; // Addition filter
    protected SubscriptionFilter _removalFilter = null; // Removal filter
    protected SubscriptionFilter _enterRelationshipFilter = null; // Enter-Relationship filter
    protected SubscriptionFilter _leaveRelationshipFilter = null; // Leave-Relationship filter
    /**
     * When true, notify queues the callback on the Swing event queue and reports success at once;
     * when false, it calls the subscriber on the caller's thread and returns the subscriber's own
     * result.
     */
    protected boolean _uiSubscriber = true;

    /**
     * Every field keeps its default: no instance, type -1, no subscriber and no filters, so
     * isNotificationNeeded rejects every indication until the fields are filled in.
     */
    public SubscriberListEntry() {
    }

    /**
     * Builds a one-line description: an optional CLASS-LEVEL prefix, the instance name, the type
     * code as its INDICATION_ name, then each non-null filter. For example, a type-2 entry with
     * addition filter {Foo, Bar} ends with "Type = INDICATION_ADD Addition filter =  Foo Bar"; the
     * double space appears because SubscriptionFilter.toString puts a space before each name.
     */
    public String toString() {

        StringBuffer buf = new StringBuffer("");
        if (true == _isClassObserver) {
            buf.append("CLASS-LEVEL; ");
        }
        buf.append("Object = ");
        buf.append(_instanceName.toString());

        buf.append(" Type = ");
        String temp = null;
        // A code outside 1, 2, 3, 5 and 6 leaves temp null, which StringBuffer.append writes as
        // the text null.
        switch (_subscriberType) {
            case 1:
                temp = "INDICATION_CHANGE";
                break;
            case 2:
                temp = "INDICATION_ADD";
                break;
            case 3:
                temp = "INDICATION_REMOVE";
                break;
            case 5:
                temp = "INDICATION_ENTER_RELATIONSHIP";
                break;
            case 6:
                temp = "INDICATION_LEAVE_RELATIONSHIP";
                break;
            default:
                break;
        }
        buf.append(temp);

        // The four-argument constructor fills only one slot, so an entry built that way prints at
        // most one of these filters.
        if (null != _propertyFilter) {
            buf.append(" Property filter = ");
            buf.append(_propertyFilter.toString());
        }
        if (null != _additionFilter) {
            buf.append(" Addition filter = ");
            buf.append(_additionFilter.toString());
        }
        if (null != _removalFilter) {
            buf.append(" Removal filter = ");
            buf.append(_removalFilter.toString());
        }
        if (null != _enterRelationshipFilter) {
            buf.append(" EnterRelationship filter = ");
            buf.append(_enterRelationshipFilter.toString());
        }
        if (null != _leaveRelationshipFilter) {
            buf.append(" LeaveRelationship filter = ");
            buf.append(_leaveRelationshipFilter.toString());
        }
        return buf.toString();
    }

    //-----------------------------------------------------------------------
    // The filter is stored in the slot matching the subscriber type
    //-----------------------------------------------------------------------
    public SubscriberListEntry(INaviInstanceName instanceName,
                               int subscriberType,
                               INaviSubscriber subscriber,
                               SubscriptionFilter filter) {
        // A null instance name abandons construction, leaving type -1, no subscriber and no
        // filter, the same state the no-argument constructor gives.
        if (null == instanceName) {
            return;
        }
        _isClassObserver = false;
        _instanceName = instanceName;
        _subscriberType = subscriberType;
        _subscriber = subscriber;
        // The type code is stored as given, but a code outside 1, 2, 3, 5 and 6 drops the filter,
        // and isNotificationNeeded returns false for such types. A null filter here means the
        // subscriber is not restricted within its type.
        switch (subscriberType) {
            case 1:
                _propertyFilter = filter;
                break;
            case 2:
                _additionFilter = filter;
                break;
            case 3:
                _removalFilter = filter;
                break;
            case 5:
                _enterRelationshipFilter = filter;
                break;
            case 6:
                _leaveRelationshipFilter = filter;
                break;
            default:
                break;
        }
    }

    public SubscriberListEntry(INaviInstanceName instanceName,
                               int subscriberType,
                               SubscriptionFilter filter,
                               boolean isClassObserver) {

    }

    /**
     * A null argument is ignored, so any instance name already set is kept.
     */
    public void setInstanceName(INaviInstanceName instanceName) {
        if (null == instanceName) {
            return;
        }
        _instanceName = instanceName;
    }

    //-----------------------------------------------------------------------
    // Get the Object instance of the observer
    //-----------------------------------------------------------------------
    public INaviInstanceName getInstance() {
        return _instanceName;
    }

    //-----------------------------------------------------------------------
    // Use this method to set whether this subscriber is a UI component or not
    //-----------------------------------------------------------------------
    public void setUISubscriber(boolean isUIComponent) {
        _uiSubscriber = isUIComponent;
    }

    //-----------------------------------------------------------------------
    // Get true if this subscriber is a UI component
    //-----------------------------------------------------------------------
    public boolean isUISubscriber() {
        return _uiSubscriber;
    }

    //-----------------------------------------------------------------------
    // Notify the Subscriber of a change - call the callback routine of the
    // subscriber
    //-----------------------------------------------------------------------
    public boolean notify(final Indication indication) {
        if (null != _subscriber) {
            try {
                // The UI path returns true as soon as the callback is queued. The subscriber's own
                // return value is discarded, and any exception it throws happens later on the
                // event thread, outside this try block.
                if (_uiSubscriber) {
                    // Update UI components on the Event Dispatch Thread
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _subscriber.notify(indication);
                        }
                    });

                    return true;
                }
                else {
                    // The direct call passes on the subscriber's result; an exception from it is
                    // caught below, logged, and reported as false.
                    return _subscriber.notify(indication);
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("notify() threw exception: " + e.getMessage(),
                        "SubscriberListEntry");
                return false;
            }
        }
        else { // No subscriber
            // An entry with no subscriber, such as one whose constructor was given a null instance
            // name, always reports failure.
            return false;
        }
    }

    /**
     * Passes an indication only if its type equals this entry's type and the filter in that type's
     * slot allows it. A null filter allows everything, while a non-null empty filter allows
     * nothing because anyMatch finds no name.
     */
    public boolean isNotificationNeeded(Indication indication) {
        SubscriptionFilter subscriptionFilter = null;
        // Indication Type is missing from the Indication - no notification
        if (-1 == indication.getIndicationType()) {
            return false;
        }
        // Subscriber is for a different type of indication
        int indicationType = indication.getIndicationType();
        // An entry still at type -1 fails here for every indication, since indications of type -1
        // were already turned away above.
        if (_subscriberType != indicationType) {
            return false;
        }
        // For Indications other than Change, we will filter on the
        // indication's associated class hierarchy
        switch (indicationType) {
            // Change indications are filtered by the names of the changed properties, not by
            // class.
            case 1:
                // This is a change filter; filter is on property names
                if (null == _propertyFilter) {
                    // Subscriber wants ALL property change indications
                    return true;
                }
                // Get the set of names that were changed in indication
                String[] changedSet = indication.getChangedProperties();
                // Matching ignores case, so a filter {Name} passes an indication whose changed set
                // is {state, NAME}.
                if (null != changedSet) {
                    return _propertyFilter.anyMatch(changedSet);
                }
                // A null changed-property list breaks out with subscriptionFilter still null, so
                // the null check below returns true and the subscriber is notified.
                break;
            case 2:
                subscriptionFilter = _additionFilter;
                break;
            case 3:
                subscriptionFilter = _removalFilter;
                break;
            case 5:
                subscriptionFilter = _enterRelationshipFilter;
                break;
            case 6:
                subscriptionFilter = _leaveRelationshipFilter;
                break;
            default:
                return false;
        }

        // For types 2, 3, 5 and 6, a null filter means every add, remove or relationship
        // indication of this type passes.
        if (null == subscriptionFilter) {
            return true;
        }
        // Is simple class filter enabled?
        if (subscriptionFilter.anyMatch(indication.getAssociatedClassName())) {
            return true;
        }
        // Use class hierarchy as filter
        String[] associatedClassHier = SubscriptionFilter.tokenizer(indication.getAssociatedObjectClassHierarchy());
        if (subscriptionFilter.anyMatch(new SubscriptionFilter(associatedClassHier))) {
            return true;
        }
        return false;
    }

    /**
     * Two class subscriptions are treated as the same when they have the same type, the same class
     * name and location on their instance names (compared with case-sensitive compareTo), and
     * equal filters. The subscriber objects are not compared. A null candidate or a missing
     * instance name raises an exception, which is logged and gives false.
     */
    public boolean equalsClassSubscriber(SubscriberListEntry candidate) {

        try {
            if (_subscriberType != candidate._subscriberType) {
                return false;
            }
            // If the two candidates have a different class name
            if (_instanceName.getClassName().compareTo(candidate.getClassName()) != 0) {
                return false;
            }
            // If the two candidates have a different location
            String candidateLocation = candidate.getInstanceName().getLocation();
            if (_instanceName.getLocation().compareTo(candidateLocation) != 0) {
                return false;
            }
            return _compareFilters(candidate);
        }
        catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),
                    "SubscriberListEntry.equalsClassSubscriber");
            return false;
        }
    }

    /**
     * Requires the same type, the very same subscriber object (reference comparison) and equal
     * filters; the instance names are not compared. This method overloads Object.equals rather
     * than overriding it, so it runs only through a call typed as SubscriberListEntry.
     */
    public boolean equals(SubscriberListEntry candidate) {

        try {
            if (_subscriberType != candidate._subscriberType) {
                return false;
            }
            if (_subscriber != candidate._subscriber) {
                return false;
            }
            return _compareFilters(candidate);
        }
        catch (Exception e) {
            JNfxLog.ERROR(e.getMessage(),
                    "SubscriberListEntry.equals");
            return false;
        }
    }

    /**
     * Checks the five slots in turn. A slot that is null on one side only returns false at once. A
     * slot that is set on both sides goes to SubscriptionFilter.match, which needs equal sizes and
     * every candidate name present, ignoring case. For example, {Name, State} matches {state,
     * name}. With duplicates, this {A, B} against candidate {A, A} matches, while the reverse does
     * not.
     */
    private boolean _compareFilters(SubscriberListEntry candidate) {
        boolean matched = true;

        if (null != _propertyFilter) {
            if (false == _propertyFilter.match(candidate._propertyFilter)) {
                matched = false;
            }
        }
        else {
            if (null != candidate._propertyFilter) {
                return false;
            }
        }
        if (null != _additionFilter) {
            if (false == _additionFilter.match(candidate._additionFilter)) {
                matched = false;
            }
        }
        else {
            if (null != candidate._additionFilter) {
                return false;
            }
        }

        if (null != _removalFilter) {
            if (false == _removalFilter.match(candidate._removalFilter)) {
                matched = false;
            }
        }
        else {
            if (null != candidate._removalFilter) {
                return false;
            }
        }

        if (null != _enterRelationshipFilter) {
            if (false == _enterRelationshipFilter.match(candidate._enterRelationshipFilter)) {
                matched = false;
            }
        }
        else {
            if (null != candidate._enterRelationshipFilter) {
                return false;
            }
        }

        if (null != _leaveRelationshipFilter) {
            if (false == _leaveRelationshipFilter.match(candidate._leaveRelationshipFilter)) {
                matched = false;
            }
        }
        else {
            if (null != candidate._leaveRelationshipFilter) {
                return false;
            }
        }

        return matched;
    }

    //-----------------------------------------------------------------------
    // Get the filter names in the given candidate that do not match this
    // entry. If there are new property names in the candidate then these names
    // will be found here. If there are property names in this filter that are
    // not present in the candidate, they will be ignored.
    //-----------------------------------------------------------------------
    public SubscriberListEntry difference(SubscriberListEntry candidate) {
        // The candidate object itself is returned, not a copy, so the caller receives the entry it
        // passed in.
        if (_subscriberType != candidate._subscriberType) {
            // candidate has a different type of indication; ask to add it
            return candidate;
        }

        // Because the types are equal at this point, only the block for that type can run. If both
        // slots of that type are null, diffFilter stays null and the result has no filter.
        SubscriptionFilter diffFilter = null;
        // Compare the change filters

        if ((1 == _subscriberType) &&
                (1 == candidate._subscriberType) && (null != _propertyFilter ||
                null != candidate._propertyFilter)) {
            // This entry is unfiltered while the candidate is filtered, so the candidate's filter
            // object itself is reused in the result.
            if (null == _propertyFilter) {
                diffFilter = candidate._propertyFilter;
            }
            else {
                // Keeps the candidate names that are missing here, ignoring case: this {A, B} and
                // candidate {b, C} give {C}. A null candidate filter makes
                // SubscriptionFilter.difference return null, so the result has no filter and
                // passes every change.
                diffFilter = _propertyFilter.difference(candidate._propertyFilter);
            }
        }

        // Compare the addition filters
        if ((2 == _subscriberType) &&
                (2 == candidate._subscriberType) && (null != _additionFilter ||
                null != candidate._additionFilter)) {
            if (null == _additionFilter) {
                diffFilter = candidate._additionFilter;
            }
            else {
                diffFilter = _additionFilter.difference(candidate._additionFilter);
            }
        }

        // Compare the Removal Filters
        if ((3 == _subscriberType) &&
                (3 == candidate._subscriberType)
                && (null != _removalFilter || null != candidate._removalFilter)) {
            if (null == _removalFilter) {
                diffFilter = candidate._removalFilter;
            }
            else {
                diffFilter = _removalFilter.difference(candidate._removalFilter);
            }
        }

        // Compare the Enter Relationship Filters
        if ((5 == _subscriberType) &&
                (5 == candidate._subscriberType)
                && (null != _enterRelationshipFilter || null != candidate._enterRelationshipFilter)) {
            if (null == _enterRelationshipFilter) {
                diffFilter = candidate._enterRelationshipFilter;
            }
            else {
                diffFilter = _enterRelationshipFilter.difference(candidate._enterRelationshipFilter);
            }
        }

        // Compare the Leave Relationship Filters
        if ((6 == _subscriberType) &&
                (6 == candidate._subscriberType)
                && (null != _leaveRelationshipFilter || null != candidate._leaveRelationshipFilter)) {
            if (null == _leaveRelationshipFilter) {
                diffFilter = candidate._leaveRelationshipFilter;
            }
            else {
                diffFilter = _leaveRelationshipFilter.difference(candidate._leaveRelationshipFilter);
            }
        }

        // The result carries the candidate's instance, type and subscriber with only the new
        // names. A non-null but empty diff can be detected with isEmpty.
        return new SubscriberListEntry(candidate.getInstance(),
                candidate._subscriberType,
                candidate._subscriber,
                diffFilter);
    }

    //-----------------------------------------------------------------------
    // Change on all property filter?
    //-----------------------------------------------------------------------
    public boolean isChangeFilterOff() {
        // True only for a type-1 entry whose property filter is null, meaning every property
        // change passes. A non-null empty filter reports false, and it passes no change at all.
        if ((1 == _subscriberType) &&
                (null == _propertyFilter)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Addition of all objects of given category filter?
    //-----------------------------------------------------------------------
    public boolean isAdditionFilterOff() {
        // Same test as isChangeFilterOff, for type 2 and the addition slot.
        if ((2 == _subscriberType) &&
                (null == _additionFilter)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // All objects of given category removed filter?
    //-----------------------------------------------------------------------
    public boolean isRemovalFilterOff() {
        // Same test for type 3 and the removal slot.
        if ((3 == _subscriberType) &&
                (null == _removalFilter)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Get true if this entry with all off filter
    //-----------------------------------------------------------------------
    public boolean isEnterRelationshipFilterOff() {
        // Same test for type 5 and the enter-relationship slot.
        if ((5 == _subscriberType) &&
                (null == _enterRelationshipFilter)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Get true if this entry with all off filter
    //-----------------------------------------------------------------------
    public boolean isLeaveRelationshipFilterOff() {
        // Same test for type 6 and the leave-relationship slot.
        if ((6 == _subscriberType) &&
                (null == _leaveRelationshipFilter)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Is this filter empty?
    //-----------------------------------------------------------------------
    public boolean isEmpty() {
        // True unless the slot for this entry's own type holds at least one name. A null filter
        // (pass everything) and an empty filter (pass nothing) both report empty, as does an entry
        // whose type is outside the five codes.
        boolean isEmpty = true;
        if ((1 == _subscriberType) &&
                ((null != _propertyFilter) && (false == _propertyFilter.isEmpty()))) {
            isEmpty = false;
        }

        if ((2 == _subscriberType) &&
                ((null != _additionFilter) && (false == _additionFilter.isEmpty()))) {
            isEmpty = false;
        }

        if ((3 == _subscriberType) &&
                ((null != _removalFilter) && (false == _removalFilter.isEmpty()))) {
            isEmpty = false;
        }

        if ((5 == _subscriberType) &&
                ((null != _enterRelationshipFilter) && (false == _enterRelationshipFilter.isEmpty()))) {
            isEmpty = false;
        }

        if ((6 == _subscriberType) &&
                ((null != _leaveRelationshipFilter) && (false == _leaveRelationshipFilter.isEmpty()))) {
            isEmpty = false;
        }

        return isEmpty;
    }

    //-----------------------------------------------------------------------
    // Is this entry a class-level observer?
    //-----------------------------------------------------------------------
    public boolean isClassSubscriber() {
        return _isClassObserver;
    }

    //-----------------------------------------------------------------------
    // Get the Object instance of the observer
    //-----------------------------------------------------------------------
    public INaviInstanceName getInstanceName() {
        // Returns the same reference as getInstance.
        return _instanceName;
    }

    //-----------------------------------------------------------------------
    // Get the class name of the observer
    //-----------------------------------------------------------------------
    public String getClassName() {
        // Reads the class name through the stored instance name, so an instance name must be set
        // before this is called.
        return _instanceName.getClassName();
    }

    //-----------------------------------------------------------------------
    // Get the subscriber type
    //-----------------------------------------------------------------------
    public int getSubscriberType() {
        return _subscriberType;
    }

    //-----------------------------------------------------------------------
    // Get the change filter
    //-----------------------------------------------------------------------
    public SubscriptionFilter getChangeFilter() {
        // Returns the stored filter object itself, so a caller that changes its names also changes
        // what this entry passes.
        return _propertyFilter;
    }

    //-----------------------------------------------------------------------
    // Get the addition filter
    //-----------------------------------------------------------------------
    public SubscriptionFilter getAdditionFilter() {
        return _additionFilter;
    }

    //-----------------------------------------------------------------------
    // Get the removal filter
    //-----------------------------------------------------------------------
    public SubscriptionFilter getRemovalFilter() {
        return _removalFilter;
    }

    //-----------------------------------------------------------------------
    // Get the Enter Relationship filter
    //-----------------------------------------------------------------------
    public SubscriptionFilter getEnterRelationshipFilter() {
        return _enterRelationshipFilter;
    }

    //-----------------------------------------------------------------------
    // Get the Leave Relationship filter
    //-----------------------------------------------------------------------
    public SubscriptionFilter getLeaveRelationshipFilter() {
        return _leaveRelationshipFilter;
    }
}

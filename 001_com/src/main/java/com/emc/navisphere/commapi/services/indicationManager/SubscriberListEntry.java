package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviSubscriber;
import com.emc.navisphere.logging.JNfxLog;

import javax.swing.SwingUtilities;

/**
 * One subscription: a type code and the filter slot for that type. The codes are 1 change, 2 add,
 * 3 remove, 5 enter relationship and 6 leave relationship, as in SubscriberRequest. A null filter
 * takes every indication of the type; a non-null filter with no names matches none.
 */
public class SubscriberListEntry {
	protected boolean _isClassObserver = false;
	protected INaviInstanceName _instanceName = null;
	protected int _subscriberType = -1;
	protected INaviSubscriber _subscriber = null;
	protected SubscriptionFilter _propertyFilter = null;
	protected SubscriptionFilter _additionFilter = null;
	protected SubscriptionFilter _removalFilter = null;
	protected SubscriptionFilter _enterRelationshipFilter = null;
	protected SubscriptionFilter _leaveRelationshipFilter = null;
    protected boolean _uiSubscriber = true;

	public SubscriberListEntry() {
	}

	/**
	 * toString method: creates a String representation of the object
	 * 
	 * @return the String representation
	 * @see java.lang.Object#toString
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("");
		if (true == _isClassObserver) {
			sb.append("CLASS-LEVEL; ");
		}
		sb.append("Object = ");
		sb.append(_instanceName.toString());
		sb.append(" Type = ");
		String type = null;
		// A code with no slot, such as 4, leaves type null, and the text "null" is appended.
		switch (_subscriberType) {
            case 2:
                type = "INDICATION_ADD"; break;
            case 3:
                type = "INDICATION_REMOVE"; break;
            case 1:
                type = "INDICATION_CHANGE"; break;
            case 5:
                type = "INDICATION_ENTER_RELATIONSHIP"; break;
            case 6:
                type = "INDICATION_LEAVE_RELATIONSHIP"; break;
        }

        sb.append(type);
        if (null != _propertyFilter) {
            sb.append(" Property filter = ");
            sb.append(_propertyFilter.toString());
        }
        if (null != _additionFilter) {
            sb.append(" Addition filter = ");
            sb.append(_additionFilter.toString());
        }
        if (null != _removalFilter) {
            sb.append(" Removal filter = ");
            sb.append(_removalFilter.toString());
        }

		if (null != _enterRelationshipFilter) {
			sb.append(" EnterRelationship filter = ");
			sb.append(_enterRelationshipFilter.toString());
		}

		if (null != _leaveRelationshipFilter) {
			sb.append(" LeaveRelationship filter = ");
			sb.append(_leaveRelationshipFilter.toString());
		}

		return sb.toString();
	}

	/**
	 * With a null instance name nothing is set. The entry keeps type -1 and has no subscriber, so
	 * it never matches an indication.
	 */
	public SubscriberListEntry(INaviInstanceName instanceName, int subscriberType, INaviSubscriber observer, SubscriptionFilter f) {
		if (null == instanceName) {
			return;
		}
		_isClassObserver = false;
		_instanceName = instanceName;
		_subscriberType = subscriberType;
		_subscriber = observer;
		// Only the slot for the given type receives f; any other type code stores no filter.
		switch (_subscriberType) {
            case 2:
                _additionFilter = f; break;
            case 3:
                _removalFilter = f; break;
            case 1:
                _propertyFilter = f; break;
            case 5:
                _enterRelationshipFilter = f; break;
            case 6:
                _leaveRelationshipFilter = f; break;
        }
	}
	
	public SubscriberListEntry(INaviInstanceName instanceName, int subscriberType, SubscriptionFilter f, boolean bFlag) {

	}

	public void setInstanceName(INaviInstanceName instanceName) {
		if (null == instanceName) {
			return;
		}
		_instanceName = instanceName;
	}

	public INaviInstanceName getInstance() {
		return _instanceName;
	}

    public void setUISubscriber(boolean bFlag) {
        _uiSubscriber = bFlag;
    }

    public boolean isUISubscriber() {
        return _uiSubscriber;
    }

	/**
	 * Returns false when no subscriber is set or when the direct call throws.
	 */
	public boolean notify(final Indication i) {
		if (null != _subscriber) {
			try {

                // If this subscriber is a UI object, then the call to notify
                // needs to be on the Swing event dispatch thread.
                if(_uiSubscriber) {
                    // Returns true as soon as the call is queued. The subscriber's own result is
                    // dropped, and anything it throws is raised on the event dispatch thread,
                    // outside this catch.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            _subscriber.notify(i);
                        }
                    });
                    return true;
                } else {
                    return _subscriber.notify(i);
                }
                
			} catch (Exception ex) {
				JNfxLog.ERROR("notify() threw exception: " + ex.getMessage(), "SubscriberListEntry");
			}
        }
		return false;
	}

	/**
	 * Test this subscriber against indication and see if it is a match.
	 * 
	 * @param i
	 *            Indication to test
	 * @return true if indication matches the subscription, false otherwise
	 */
	public boolean isNotificationNeeded(Indication i) {
		if (-1 == i.getIndicationType()) // Indication not
															// initialized
		{
			return false;
		}

		int indType = i.getIndicationType();
		if (_subscriberType != indType) {
			return false;
		}

		SubscriptionFilter f = null;

		// Get the right filter to match events against
		switch (indType)
		{
            case 2:
                f = _additionFilter;
                break;
            case 3:
                f = _removalFilter;
                break;
            case 1:
                if (null == this._propertyFilter) // Filter not supplied, match
                // all modifications
                {
                    return true;
                }
                // If a change entry has a property filter but the indication has no
                // changed-property list, this falls through with f still null, so the indication
                // passes.
                String[] changedProperties = i.getChangedProperties();
                if (null != changedProperties) {
                    return this._propertyFilter.anyMatch(changedProperties);
                }
                break;
            case 5:
                f = _enterRelationshipFilter;
                break;
            case 6:
                f = _leaveRelationshipFilter;
                break;
            default:
                return false; // By default do not pass the indication to an
                // observer
        }

		if (null == f) // Filter not defined, match all the events for this type
		{
			return true;
		}

		// First try to match the indication with the associated class name
		// field
		if (f.anyMatch(i.getAssociatedClassName())) { 
			return true;
		}

		// Try to match this indication with the associated object's class
		// hierarchy
		String qualifiers = i.getAssociatedObjectClassHierarchy();

		// The hierarchy is a comma-separated list. For example, "A,B" is matched as the names A
		// and B, ignoring case.
		if (qualifiers != null && f.anyMatch(new SubscriptionFilter(SubscriptionFilter.tokenizer(qualifiers)))) {
			return true;
		}

		return false;
	}

	/**
	 * Compares two instances of SubscriberListEntry classes. The subscriber
	 * type, the class name and location of the instance names and the
	 * property, addition, removal, enter and leave relationship filters must
	 * match. The list of filter names is compared ignoring case.
	 * 
	 * @param other -
	 *            Entry to be compared
	 * @return true if these instances represent a class level subscriber with
	 *         the same subscriber type and class name
	 */

	public boolean equalsClassSubscriber(SubscriberListEntry other) {

		// Class names and locations are compared case-sensitively. Any exception, such as one
		// raised by a missing instance name, yields false.
		try {
			if (this._subscriberType != other._subscriberType)
				return false;

			// compare class name
			if (this._instanceName.getClassName().compareTo(other.getClassName()) != 0) {
				return false; // class names not the same
			}
			String otherLocation = other.getInstanceName().getLocation();
			String thisLocation = this._instanceName.getLocation();
			if (thisLocation.compareTo(otherLocation) != 0) {
				return false; // locations not the same
			}

			return matchesFilters(other);

		} catch (Exception ex) {
			JNfxLog.ERROR(ex.getMessage(), "SubscriberListEntry.equalsClassSubscriber");
			return false;
		}
	}

	/**
	 * This overloads rather than overrides Object.equals, so it is used only where the argument's
	 * static type is SubscriberListEntry. The subscriber is compared by identity, and instance
	 * names are not compared at all.
	 */
	public boolean equals(SubscriberListEntry other) {

		try {
			if (this._subscriberType != other._subscriberType)
				return false;

			if (this._subscriber != other._subscriber)
				return false;

			return matchesFilters(other);

		} catch (Exception ex) {
			JNfxLog.ERROR(ex.getMessage(), "SubscriberListEntry.equals");
			return false;
		}
	}

	/**
	 * A filter that is null on one side only makes the entries unequal, and two nulls are equal.
	 * Otherwise both filters must hold the same number of names, with every name of other found in
	 * this, ignoring case.
	 */
	private boolean matchesFilters(SubscriberListEntry other) {
		boolean bEqual = true;

		if (null != this._propertyFilter) {
			if (false == this._propertyFilter.match(other._propertyFilter)) {
				// _propertyFilter filter not equal
				bEqual = false;
			}

		} else if (null != other._propertyFilter) {
			// this.filter is null other.filter is not null, return false
			return false;
		}

		if (null != this._additionFilter) {
			if (false == this._additionFilter.match(other._additionFilter)) {
				// _addition filter not equal
				bEqual = false;
			}
		} else if (null != other._additionFilter) {
			// this.filter is null other.filter is not null, return false
			return false;
		}

		if (null != this._removalFilter) {
			if (false == this._removalFilter.match(other._removalFilter)) {
				// _removal filter not equal
				bEqual = false;
			}
		} else if (null != other._removalFilter) {
			// this.filter is null other.filter is not null, return false
			return false;
		}

		if (null != this._enterRelationshipFilter) {
			if (false == this._enterRelationshipFilter.match(other._enterRelationshipFilter)) {
				// _enterRelationship filter not equal
				bEqual = false;
			}
		} else if (null != other._enterRelationshipFilter) {
			// this.filter is null other.filter is not null, return false
			return false;
		}

		if (null != this._leaveRelationshipFilter) {
			if (false == this._leaveRelationshipFilter.match(other._leaveRelationshipFilter)) {
				// _leaveRelationship filter not equal
				bEqual = false;
			}
		} else if (null != other._leaveRelationshipFilter) {
			// this.filter is null other.filter is not null, return false
			return false;
		}

		return bEqual;
	}

	/**
	 * Return difference between filters of s1 and s2, s1 cannot be undefined
	 * _addition, _removal, modification types.
	 */
	public SubscriberListEntry difference(SubscriberListEntry s2) {
		// Returns s2 itself, not a copy.
		if (this._subscriberType != s2._subscriberType) {
			return s2; // Difference is s2, since no filters of this type exist
						// in s1
		}

		SubscriptionFilter filter = null;

		if ((1 == this._subscriberType) && (1 == s2._subscriberType)) {
			// Worked cases that hold for every type: this {A,B} with s2 {B,C} gives {C}. This null
			// with s2 {X} gives {X}. This {A} with s2 null gives null, because
			// SubscriptionFilter.difference returns null for a null argument.
			if ((null == this._propertyFilter) && (null == s2._propertyFilter)) {
				filter = null; // Both filters null so do nothing.
			} else if (null == this._propertyFilter) { 
				// Not both are null and this filter is null, add all elements of s2
				filter = s2._propertyFilter;
			} else {
				filter = this._propertyFilter.difference(s2._propertyFilter);
			}
		}

		if ((2 == this._subscriberType && (2 == s2._subscriberType))) {
			if ((null == this._additionFilter) && (null == s2._additionFilter)) {
				filter = null; // Both filters null so do nothing.
			} else if (null == this._additionFilter) {
				filter = s2._additionFilter;
			} else {
				filter = this._additionFilter.difference(s2._additionFilter);
			}
		}

		if ((3 == this._subscriberType) && (3 == s2._subscriberType)) {
			if ((null == this._removalFilter) && (null == s2._removalFilter)) {
				filter = null; // Both filters null so do nothing.
			} else if (null == this._removalFilter) {
				filter = s2._removalFilter;
			} else {
				filter = this._removalFilter.difference(s2._removalFilter);
			}
		}

		if ((5 == this._subscriberType) && (5 == s2._subscriberType)) {
			if ((null == this._enterRelationshipFilter) && (null == s2._enterRelationshipFilter)) {
				filter = null; // Both filters null so do nothing.
			} else if (null == this._enterRelationshipFilter) {
				filter = s2._enterRelationshipFilter;
			} else {
				filter = this._enterRelationshipFilter.difference(s2._enterRelationshipFilter);
			}
		}

		if ((6 == this._subscriberType) && (6 == s2._subscriberType)) {
			if ((null == this._leaveRelationshipFilter) && (null == s2._leaveRelationshipFilter)) {
				filter = null; // Both filters null so do nothing.
			} else if (null == this._leaveRelationshipFilter) {
				filter = s2._leaveRelationshipFilter;
			} else {
				filter = this._leaveRelationshipFilter.difference(s2._leaveRelationshipFilter);
			}
		}

		// The result takes s2's instance name, type and subscriber, while the class and UI flags
		// take their defaults of false and true. If s2 has no instance name, the result stays at
		// type -1.
		return new SubscriberListEntry(s2.getInstance(), s2._subscriberType, s2._subscriber, filter);
	}

	/**
	 * Each of these is true when the entry takes every indication of its own type; registerEntry
	 * and releaseEntry count such entries.
	 */
	public boolean isChangeFilterOff() {
		if ((1 == this._subscriberType) && (null == this._propertyFilter)) {
			return true;
		}
		return false;
	}

	public boolean isAdditionFilterOff() {
		if ((2 == this._subscriberType && (null == this._additionFilter))) {
			return true;
		}
		return false;
	}

	public boolean isRemovalFilterOff() {
		if ((3 == this._subscriberType) && (null == this._removalFilter)) {
			return true;
		}
		return false;
	}

	public boolean isEnterRelationshipFilterOff() {
		if ((5 == this._subscriberType) && (null == this._enterRelationshipFilter)) {
			return true;
		}
		return false;
	}

	public boolean isLeaveRelationshipFilterOff() {
		if ((6 == this._subscriberType) && (null == this._leaveRelationshipFilter)) {
			return true;
		}
		return false;
	}

	/**
	 * A null filter also counts as empty here. That is why callers check whether a counter changed
	 * before treating an entry as adding nothing.
	 */
	public boolean isEmpty() {
		boolean bRet = true;

		if ((1 == this._subscriberType) && (null != this._propertyFilter) && (false == this._propertyFilter.isEmpty())) {

			bRet = false;
		}

		if ((2 == this._subscriberType) && (null != this._additionFilter) && (false == this._additionFilter.isEmpty())) {

			bRet = false;
		}

		if ((3 == this._subscriberType) && (null != this._removalFilter) && (false == this._removalFilter.isEmpty())) {

			bRet = false;
		}

		if ((5 == this._subscriberType) && (null != this._enterRelationshipFilter) && (false == this._enterRelationshipFilter.isEmpty())) {
			bRet = false;
		}

		if ((6 == this._subscriberType) && (null != this._leaveRelationshipFilter) && (false == this._leaveRelationshipFilter.isEmpty())) {
			bRet = false;
		}

		return bRet;
	}

	public boolean isClassSubscriber() {
		return _isClassObserver;
	}

	public INaviInstanceName getInstanceName() {
		return _instanceName;
	}

	public String getClassName() {
		return _instanceName.getClassName();
	}

	public int getSubscriberType() {
		return _subscriberType;
	}

	public SubscriptionFilter getChangeFilter() {
		return _propertyFilter;
	}

	public SubscriptionFilter getAdditionFilter() {
		return _additionFilter;
	}

	public SubscriptionFilter getRemovalFilter() {
		return _removalFilter;
	}

	public SubscriptionFilter getEnterRelationshipFilter() {
		return _enterRelationshipFilter;
	}

	public SubscriptionFilter getLeaveRelationshipFilter() {
		return _leaveRelationshipFilter;
	}
}

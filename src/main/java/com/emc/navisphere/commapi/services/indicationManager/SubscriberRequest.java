/*
 * Builds a SubscriberListEntry from a type code, an array of filter names and the observer to
 * notify. Both constructors pass their arguments to _convertToSubscriberListEntry, which puts the
 * filter in the one field that matches the type code and records the observer and the forSIOT
 * flag.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviSubscriber;

public class SubscriberRequest extends SubscriberListEntry {
	public static final int SUBSCRIBER_TYPE_UNDEFINED = -1;

	/**
	 * These codes are the ones SubscriberListEntry switches on; type 4 has no filter field there.
	 */
	public static final int SUBSCRIBER_TYPE_CHANGE = 1;
	public static final int SUBSCRIBER_TYPE_ADD = 2;
	public static final int SUBSCRIBER_TYPE_REMOVE = 3;
	public static final int SUBSCRIBER_TYPE_HEARTBEAT = 4;
	public static final int SUBSCRIBER_TYPE_ENTER_RELATIONSHIP = 5;
	public static final int SUBSCRIBER_TYPE_LEAVE_RELATIONSHIP = 6;

	/**
	 * Default constructor creates an empty request.
	 */
	public SubscriberRequest() {
	}

	/**
	 * Creates an object encapsulating a subscriber request.
	 * 
	 * @param subscriberType
	 *            the type of subscriber
	 * @param filterNames
	 *            the subscriber filter list
	 * @param observer
	 *            the actual object to notify
	 */
	public SubscriberRequest(int subscriberType, String[] filterNames, INaviSubscriber observer) {
		_convertToSubscriberListEntry(subscriberType, filterNames, observer, false);
	}

	public SubscriberRequest(int subscriberType, String[] filterNames, INaviSubscriber observer, boolean forSIOT) {
		_convertToSubscriberListEntry(subscriberType, filterNames, observer, forSIOT);
	}

	protected void _convertToSubscriberListEntry(int subscriberType, String[] filterNames, INaviSubscriber observer, boolean forSIOT) {
		SubscriptionFilter filter = null;
		// A null array leaves the filter null, which SubscriberListEntry treats as matching every
		// indication of that type, while any non-null array gives a filter object, even an empty
		// one.
		if (null != filterNames) {
			filter = new SubscriptionFilter(filterNames);
		}

		if (SUBSCRIBER_TYPE_CHANGE == subscriberType) {
			_propertyFilter = filter;
		}

		if (SUBSCRIBER_TYPE_ADD == subscriberType) {
			_additionFilter = filter;
		}

		if (SUBSCRIBER_TYPE_REMOVE == subscriberType) {
			_removalFilter = filter;
		}

		if (SUBSCRIBER_TYPE_ENTER_RELATIONSHIP == subscriberType) {
			_enterRelationshipFilter = filter;
		}

		if (SUBSCRIBER_TYPE_LEAVE_RELATIONSHIP == subscriberType) {
			_leaveRelationshipFilter = filter;
		}

		_subscriber = observer;
		// forSIOT is stored as the class-observer flag, so SubscriberList skips bus registration
		// for these entries and does not release them on removal.
		_isClassObserver = forSIOT;
	}
}

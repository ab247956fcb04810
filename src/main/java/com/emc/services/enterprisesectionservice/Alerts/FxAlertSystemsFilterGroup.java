/*
 * Filter group for the alerts table that offers an "all" entry plus one FxAlertSystemFilter per
 * scope reported by the scope service. initialize fills the group, hands it to the base class, and
 * then subscribes to scope service messages. From then on the inner subscriber routes each message
 * to addScope, deleteScope or updateScope, which change the item list under the group's lock.
 * unInitialize undoes the subscription and empties the group.
 */
package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.displaybuilders.FxDisplayableGroup;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxAllFilter;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.ComboBoxModel;

import org.w3c.dom.Node;

/**
 * When scope service notifies new item, update or deletion, this group should be able to process accordingly.
 */
public final class FxAlertSystemsFilterGroup extends FxFilterGroup
{

    /**
     * to listen to scope service changes
     */
    private FxScopeSubscriber _subscriber = null;

    public FxAlertSystemsFilterGroup()
    {
    }

    public FxAlertSystemsFilterGroup(ComboBoxModel model)
    {
        super(model);
    }

    /*
     * <filtergroup ...>
     *  <items />
     * </filtergroup>
     */
    public FxAlertSystemsFilterGroup(Node element) throws Exception
    {
        super(element);

    }


    /**
     * Builds a filter for the new scope first, so the group can be asked whether it already holds
     * an equal object. If it does, the method returns without adding anything; otherwise it
     * appends the new filter.
     */
    protected synchronized void addScope(IFxScope scope)
    {
        boolean systemPresent = false;
        // is there a filter for this new scope
        FxDisplayableGroup displayBuilderGroup	= super.getDisplayableGroup();
        FxAlertSystemFilter displayable = new FxAlertSystemFilter("system");
        displayable.set_system(scope);
        if (displayBuilderGroup.containObject(displayable))
        {
            systemPresent=true;
            return;
        }

        if (!systemPresent)
        {
           super.addItem(displayable);
        }
    }

    // assume scope can only appear once , alert from the same scope will have it
    protected synchronized void deleteScope(IFxScope scope)
    {
        // Walks the current items and removes the first FxAlertSystemFilter whose system equals
        // the scope, then stops. Items of other types, such as the "all" entry, are skipped.
        FxDisplayableGroup displayBuilderGroup	= super.getDisplayableGroup();
        IFxDisplayable[] items = displayBuilderGroup.getObjects();
        if (items != null)
        {
            if (items.length > 0)
            {
                for (int i = 0; i < items.length; i++)
                {
                    if (items[i] instanceof FxAlertSystemFilter)
                    {
                        FxAlertSystemFilter systemFilter = (FxAlertSystemFilter)items[i];

                         if (systemFilter.get_system().equals(scope))
                        {
                            super.removeItem(items[i]);
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * A scope update is a remove and re-add: the matching filter is dropped and a fresh one bound
     * to the updated scope object is added. Only the first match is replaced; with no match,
     * nothing changes.
     */
    protected synchronized void updateScope(IFxScope scope)
    {
        // remove scope && add new scope
        FxDisplayableGroup displayBuilderGroup	= super.getDisplayableGroup();
        IFxDisplayable[] items = displayBuilderGroup.getObjects();
        if (items != null)
        {
            if (items.length > 0)
            {
                for (int i = 0; i < items.length; i++)
                {
                    if (items[i] instanceof FxAlertSystemFilter)
                    {
                        FxAlertSystemFilter systemFilter = (FxAlertSystemFilter)items[i];

                         if (systemFilter.get_system().equals(scope))
                        {
                            super.removeItem(items[i]); //remove old
                            systemFilter = new FxAlertSystemFilter("system");
                            systemFilter.set_system(scope);
                            super.addItem(systemFilter);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initialize(FxTableControl control)
    {
        // The group is filled before the base class initializes with the control, and the
        // subscription comes last.
        loadDisplayableGroup();
        super.initialize(control);
	   // subscribe to scope service change
		IFxMessageService mservice = (IFxMessageService)FxServiceFactory.getService("MessageService");
		_subscriber = new FxScopeSubscriber();
		mservice.subscribe("ScopeService", _subscriber);
    }

    @Override
    public void unInitialize()
    {
		// The subscriber is removed before the items are cleared, so no scope message can arrive
		// and add filters to an emptied group.
		IFxMessageService mservice = (IFxMessageService)FxServiceFactory.getService("MessageService");
		mservice.unSubscribe(_subscriber);
		_subscriber = null;
        super.removeAllItems();
        super.unInitialize();
    }

    /**
     * Creates a new <code>FxDisplayableGroup</code> object.
     */

    protected FxDisplayableGroup createDisplayableGroup(Node config) throws Exception
    {
        return new FxDisplayableGroup(config);
    }


    /**
     * Loads <code>IFxDisplayable</code> objects associated with this filter group.
     */
    protected void loadDisplayableGroup()
    {

        // Asks the scope service for scopes with the same feature arguments the enterprise service
        // uses when picking its first scope.
        IFxScope[] scopes = ((IFxScopeService)FxServiceFactory.getService("ScopeService")).getScopesWithFeatures(
              1L,
              -1L);

        FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.services.enterprisesectionservice.resources.enterprisesection");
        String allValue = bundle.getString("ALERTS_SYSTEM_FILTER_ALL_TEXT");
        // The "all" entry, labelled from the resource bundle, is added before any system filter,
        // so it heads the list.
        FxAllFilter all = new FxAllFilter(allValue);

        super.addItem(all);
        for (int i = 0; i < scopes.length; ++i)
        {
            // The instanceof IFxScope test is false for null entries, so nulls are skipped, and
            // the all-scopes scope gets no filter of its own.
            if ((scopes[i] instanceof IFxScope) && !(scopes[i] instanceof IFxAllScopesScope))
            {
                //First we initialize the FxAlertSystemFilter fields, then add the filter to the FxAlertSystemsFilterGroup instance.
                FxAlertSystemFilter filter  = new FxAlertSystemFilter("system");
                filter.set_system(scopes[i]);

                super.addItem(filter);
            }
        }
    }

	/**
	 * Mechanism to be notified about scope service changes
	 *
	 */
	private class FxScopeSubscriber extends FxMessageSubscriber
	{
		/**
		 * Registers for messages under 26L; the base class is told to deliver them on the EDT.
		 */
		public FxScopeSubscriber()
		{
			/*
			* Notifications are delivered on the EDT.
			*/
			super(26L,
				  IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}

		public void onProcessMessage(IFxMessage message)
		{
			// The payload is cast to IFxScope before the id is checked. Id 8 adds a filter, 2
			// deletes one and 16 replaces one; any other id is ignored.
			IFxScope item = (IFxScope)message.getPayload();
			if(8L == message.getId())
			{
                addScope(item);
			}
			else if (2L == message.getId())
			{
                deleteScope(item);
			}
			else if (16L == message.getId())
            {
                updateScope(item);
            }

		}
	}

}

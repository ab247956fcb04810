package com.emc.navisphere.mergedScope.poweroff;

import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.scopeservice.FxDefaultScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScope;

/**
 * Models the display status for <code>PowerOffableScope</code> objects.
 */
public class PowerOffableScopeDisplayStatus extends FxDefaultScopeDisplayStatus
{
    private PowerOffState powerOffState;

    /**
     * Constructor.
     * 
     * @param scope
     */
    public PowerOffableScopeDisplayStatus(PowerOffableScope scope)
    {
		super(scope);

        // Seeds the cached state so that the first update reacts only to a real change.
        this.powerOffState = scope.getPowerOffState();

        // Every instance receives changes for all scopes; onProcessMessage filters by scope.
        getMessageService().subscribe(PowerOffStateMessageMap.CATEGORY, new PowerOffStateSubscriber());
    }

    /**
     * Event processor for power-off state changes. Sends display status changes out on the wire.
     */
    private class PowerOffStateSubscriber extends FxMessageSubscriber
    {
        /**
         * Constructor.
         */
        private PowerOffStateSubscriber()
        {
            super(PowerOffStateMessageMap.POWER_OFF_STATE_CHANGED, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        /**
         * Responds when an event on the subscribed channel occurs.
         * 
         * @param message - event
         */
        @Override
        public void onProcessMessage(IFxMessage message)
        {
            IFxScope scope = (IFxScope) message.getPayload();
			
            // Messages for other scopes are ignored, and a status message is republished only when
            // updateScopeStatus reports a change.
            if (getScope().equals(scope) && updateScopeStatus())
            {
                getMessageService().publishMessage(new FxMessage("ScopeService",
                                                                 64L, scope));
            }
        }
    }

    /**
     * Updates the scope display status based on changes to power-off state.
     */
    @Override
    protected synchronized boolean updateScopeStatus()
    {
        boolean displayStatusChanged = false;
        // Synchronized so that comparing and replacing the cached state happens as one step.
        PowerOffState currentState = ((PowerOffableScope) getScope()).getPowerOffState();

        if (this.powerOffState != currentState)
        {
            displayStatusChanged = true;
            this.powerOffState = currentState;
        }

        if (displayStatusChanged)
        {
            // A change back to NORMAL rebuilds the regular status; any other state replaces it
            // with a severity display named after that state.
            switch (powerOffState)
            {
                case NORMAL:
                    // default behavior is fine
                	super.updateScopeStatus();

        			updateDisplayBuilder();
        			setDisplayBuilder(getDisplayBuilder());
        			return true;

                default:
                    // display the power-off state in place of the regular status
                    setDisplayBuilder(new IFxAlert.FxSeverityLevel(powerOffState.name(), "com.emc.navisphere.sections.dashboard.resources.PowerOffGui", 7L, 700));
                    return true;
            }
        }
        else
        {
            // With no power-off change, a state other than NORMAL keeps its display and reports no
            // change, whatever changed elsewhere.
            switch (powerOffState)
            {
                case NORMAL:
                    // default behavior is fine
                    return super.updateScopeStatus();

                default:
                    // power-off state has not changed, we can do nothing because of changes to the parent scope
                    return false;
            }
        }
    }
}

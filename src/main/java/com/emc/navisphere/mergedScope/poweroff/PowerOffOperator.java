package com.emc.navisphere.mergedScope.poweroff;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeDisplayStatus;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Executes power-off operations and reports status based on results of those operations.
 */
public abstract class PowerOffOperator
{
    protected static final FxResourceBundle BUNDLE = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.PowerOffMessages");
	private static final IFxCoreLogger LOGGER = FxCoreLogManager.getCoreLogger(PowerOffOperator.class.getName());
    private static final IFxThreadService THREAD_SERVICE = (IFxThreadService) FxServiceFactory.getService("ThreadService");
    private static final IFxMessageService MESSAGE_SERVICE = (IFxMessageService) FxServiceFactory.getService("MessageService");
    
    protected PowerOffableScope scope;
    private IFxScopeDisplayStatus scopeDisplayStatus;
    private PowerOffState powerOffState;
    private Lock powerOffLock;
    private AtomicBoolean pinging;

    /**
     * Constructor.
     * @param scope 
     */
    public PowerOffOperator(PowerOffableScope scope)
    {
        this.scope = scope;
        this.powerOffState = PowerOffState.NORMAL;
        this.powerOffLock = new ReentrantLock();
        this.pinging = new AtomicBoolean();

        // Each operator registers its own login subscriber, so a later domain login re-enables
        // management and resets this scope's power-off state.
        MESSAGE_SERVICE.subscribe("LoginServiceMap", new LoginSubscriber());
    }
    
    /**
     * Returns <code>IFxScopeDisplayStatus</code> object for the power-offable scope.
     * 
     * @return <code>PowerOffableScopeDisplayStatus</code> object
     */
    public IFxScopeDisplayStatus getScopeDisplayStatus()
    {
        // Created on first request and then reused, so there is one display status and one state
        // subscriber per operator.
        if (this.scopeDisplayStatus == null)
        {
            this.scopeDisplayStatus = new PowerOffableScopeDisplayStatus(scope);
        }
        
        return this.scopeDisplayStatus;
    }

    /**
     * Gets the current power-off state of the power-offable scope.
     * 
     * @return current power-off state of <code>PowerOffableScope</code>
     */
    public PowerOffState getPowerOffState()
    {
        return this.powerOffState;
    }

    /**
     * Sets the power-off state for the power-offable scope.
     * 
     * @param powerOffState - <code>PowerOffState</code> to set
     */
    public void setPowerOffState(PowerOffState powerOffState)
    {
        // A null state or an unchanged state is ignored, so no change message is published for it.
        if (powerOffState != null && this.powerOffState != powerOffState)
        {
            // send message indicating power-off state change to GUI
            this.powerOffState = powerOffState;

            MESSAGE_SERVICE.publishMessage(new FxMessage(PowerOffStateMessageMap.CATEGORY, PowerOffStateMessageMap.POWER_OFF_STATE_CHANGED,
                    scope));
        }
    }

    /**
     * Returns true if the power-offable scope is ready to power off and greens the power button in the UI.
     * 
     * @return true if power off permitted, false otherwise
     */
    public boolean isReadyToPowerOff()
    {
        // Only the refusal reason is logged; callers get a plain yes or no.
        try
        {
            checkPowerOffReadiness();
            return true;
        }
        catch (UnableToPowerOffException e)
        {
        	LOGGER.info(e.getMessage());
        }

        return false;
    }

    /**
     * Powers off the array represented by the power-offable scope.
     * 
     * @throws UnableToPowerOffException if power-off fails for some reason
     */
    public void powerOff() throws UnableToPowerOffException
    {
        // do initial check to enable or disable UI affordances
        checkPowerOffReadiness();

        // sends the request to power off the child
        sendPowerOffRequest();

        // logs the power-offable scope out (i.e. domain-logout)
        scope.logout();

        // forces the power-offable scope's log out state to be applied right away
        if (scope instanceof FxScope)
        {
            ((FxScope) scope).setLoggedIn(false);
        }

        // stops managing the power-offable scope
        // this prevents dispatcher from treating the array as a managed resource until it's powered back on successfully
        setManaged(false);

        // Reached only if the request was sent and the scope logged out; if sendPowerOffRequest
        // throws, nothing is logged out and the state stays as it was. POWERING_OFF also makes a
        // repeated powerOff fail the readiness check.
        setPowerOffState(PowerOffState.POWERING_OFF);

        // now the power-offable scope has requested power-off of child array, start checking if the array's child
        // addresses become unreachable, so if the array becomes unreachable
        // then the power-offable scope is displayed as unreachable
        checkReachability();
    }
    
    /**
     * Returns true if the device's system type supports normal power-off and
     * polling for unreachable state. This is mainly for NS systems.
     * 
     * @return true if the device's system type is supported, false otherwise
     */
    protected abstract boolean isSystemTypeSupported();

    /**
     * Returns true if the version/revision of the device supports normal power-off and
     * polling for unreachable state. This is mainly for BLOCK/NASPRO systems.
     * 
     * @return true if the device's version supports normal power-off, false otherwise
     */
    protected abstract boolean isVersionAtLeastInyoWithPowerOff();

    /**
     * Makes initial checks related to context that enable or disable affordances in the UI.
     * 
     * @throws UnableToPowerOffException if power-off fails for some reason
     */
    protected void checkPowerOffReadiness() throws UnableToPowerOffException
    {
        // is the device's system type supported?
        if (!isSystemTypeSupported())
        {
            // Checks run in order and the first failure supplies the message, so an unsupported
            // type hides every other reason.
            throw new UnableToPowerOffException(BUNDLE.getString("UNSUPPORTED_TYPE_MESSAGE"));
        }

        // is the user logged into the array?
        if (scope instanceof FxScope)
        {
            // ***** Must not be degraded and must be logged in
            if (((FxScope) scope).isDegraded())
            {
                throw new UnableToPowerOffException(BUNDLE.getString("DEGRADED_MESSAGE"));
            }

            if (!((FxScope) scope).isLoggedIn())
            {
                throw new UnableToPowerOffException(BUNDLE.getString("NOT_LOGGED_IN_MESSAGE"));
            }
            // ******
        }

        // is the version new enough to support power-off?
        if (!isVersionAtLeastInyoWithPowerOff())
        {
            throw new UnableToPowerOffException(BUNDLE.getString("UNSUPPORTED_VERSION_MESSAGE"));
        }

        // does the user have permissions to power off?
        // ***** Must be an administrator
        boolean userPermittedToPowerOff = false;
        // A null credential leaves the flag false and is refused as not permitted.
        IFxCredential userCredentials = scope.getUserCredentials();
        if (userCredentials != null)
        {
            if (userCredentials instanceof NaviUserCredential)
            {
                userPermittedToPowerOff = ((NaviUserCredential) userCredentials).hasRole(0);
            }
            else
            {
                // Other credentials pass only if the comma-separated role list names
                // administrator, ignoring case and spaces, e.g. "monitor, Administrator".
                String userRole = userCredentials.getUserRole();
                if (userRole != null)
                {
                    String[] roles = userRole.split(",");
                    for (String role : roles)
                    {
                        if (role.trim().equalsIgnoreCase("administrator"))
                        {
                            userPermittedToPowerOff = true;
                            break;
                        }
                    }
                }
            }
        }

        if (!userPermittedToPowerOff)
        {
            throw new UnableToPowerOffException(BUNDLE.getString("NOT_PERMITTED_MESSAGE"));
        }
        // ******

        // are we in the middle of a power-off?
        if (scope.getPowerOffState() == PowerOffState.POWERING_OFF)
        {
            throw new UnableToPowerOffException(BUNDLE.getString("IN_PROGRESS_MESSAGE"));
        }

        // is the scope in unreachable state?
        // ***** Do this check last so it's overriding any previous informational-only states
        if (scope.getPowerOffState() == PowerOffState.UNREACHABLE)
        {
            throw new UnableToPowerOffException(BUNDLE.getString("UNREACHABLE_MESSAGE"));
        }
        // ******
    }
    
    /**
     * Starts monitoring the addresses currently associated with the power-offable scope, which might be all the addresses within a CS or just one
     * address for SPA or SPB. If each of the array's addresses become unreachable, then the array is putting the power-offable scope into URL
     * affected state.
     */
    protected void checkReachability()
    {
        // Polling runs on the thread service so powerOff returns at once. The lock orders this
        // thread's final state write against the login subscriber's reset.
        THREAD_SERVICE.execute(new Runnable()
        {
            @Override
            public void run()
            {
                powerOffLock.lock();
                // Set before any ping. The login subscriber clears it to end polling early.
                pinging.set(true);
                try
                {
                    // Failed addresses are removed from this set, so the set returned by
                    // getChildAddresses must be modifiable. An empty set ends the first round
                    // unreachable.
                    Set<InetAddress> addresses = getChildAddresses();
                    boolean reachable = false;
                    long startTime = System.currentTimeMillis();
                    long maxRetryTime = TimeUnit.MINUTES.toMillis(20);
                    while (true)
                    {
                        // make sure at least one address is reachable; the onus is on the user to keep arrays' addresses clean
                        reachable = false;

                        for (Iterator<InetAddress> iter = addresses.iterator(); iter.hasNext();)
                        {
                            if (ping(iter.next()))
                            {
                                reachable = true;
                            }
                            else
                            {
                                iter.remove();
                            }
                        }

                        // check that we haven't been interrupted
                        if (!pinging.get())
                        {
                            // An interruption by login counts as reachable, so the state written
                            // is NORMAL.
                            reachable = true;
                            break;
                        }

                        // if an array doesn't have at least one of its addresses reachable, then it's in URL affected state
                        if (!reachable)
                        {
                            break;
                        }

                        // check whether we've retried for more than 20 minutes
                        reachable = false;
                        // Rounds repeat about every 3 seconds plus ping time. After 20 minutes the
                        // loop stops with reachable reset to false, which ends in UNREACHABLE.
                        if (System.currentTimeMillis() - startTime < maxRetryTime)
                        {
                            try
                            {
                                // An interrupted sleep just starts the next round early.
                                TimeUnit.SECONDS.sleep(3);
                            }
                            catch (InterruptedException e)
                            {
                                // continue on...
                            }
                        }
                        else
                        {
                            break;
                        }
                    }

                    setPowerOffState(reachable ? PowerOffState.NORMAL : PowerOffState.UNREACHABLE);
                }
                finally
                {
                    // Cleared in finally so the flag and lock are released even if
                    // getChildAddresses or a ping throws.
                    pinging.set(false);
                    powerOffLock.unlock();
                }
            }
        });
    }
	
	/**
	 * Sends the request to power off the child system of the power-offable scope.
	 * 
	 * @throws UnableToPowerOffException if power-off fails for some reason
	 */
	protected abstract void sendPowerOffRequest() throws UnableToPowerOffException;
	
	/**
	 * Puts the power-offable scope into the specified managed state.
	 * 
	 * @param newState true to power scope on, false o/w
	 */
	protected abstract void setManaged(boolean newState);

    /**
     * Gets the child addresses associated with the corresponding power-offable scope, which might be all the addresses within a CS or just one
     * address for SPA or SPB.
     * 
     * @return IP addresses associated with power-offable scope if it still has power; empty set otherwise
     */
    protected abstract Set<InetAddress> getChildAddresses();
    
    private class LoginSubscriber extends FxMessageSubscriber
    {
        private LoginSubscriber()
        {
            super(1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            // The payload must be a Boolean; a null payload fails on unboxing.
            boolean isLoggedIn = (Boolean) message.getPayload();

            // Acts only when the message reports a login and this scope is itself logged in;
            // scopes that are not FxScope are never re-managed here.
            if (isLoggedIn && scope instanceof FxScope && ((FxScope) scope).isLoggedIn())
            {
                // domain-login implies that the power-offable scope has power again
                setManaged(true);

                // Clearing the flag makes the poller and any ping in progress stop at their next
                // check and report reachable.
                if (pinging.get())
                {
                    // stop checking addresses
                    pinging.set(false);
                }

                // Waits for a running poller to finish, so this NORMAL is written after the
                // poller's own state.
                powerOffLock.lock();
                try
                {
                    setPowerOffState(PowerOffState.NORMAL);
                }
                finally
                {
                    powerOffLock.unlock();
                }
            }

        }
    }
    
    /**
     * Each failed try costs up to a 10 second timeout plus a 3 second sleep, so an unreachable
     * address takes about 39 seconds. Addresses are tried one after another.
     */
    private boolean ping(InetAddress address)
    {
        // ping up to 3 times with 3 second delays before concluding that the address is unreachable
        for (int i = 0; i < 3; ++i)
        {
            // check that we haven't been interrupted
            if (!pinging.get())
            {
                // Returns true when interrupted so the address stays in the set and no unreachable
                // verdict is drawn from it.
                return true;
            }

            try
            {
                if (address.isReachable((int) TimeUnit.SECONDS.toMillis(10)))
                {
                    return true;
                }

                TimeUnit.SECONDS.sleep(3);
            }
            catch (Exception e)
            {
                // continue pinging...
            }
        }

        return false;
    }
	
	/**
	 * Checks to see if the software revision of the specified <code>IFxScope</code> is at least 7.1.74.
	 * 
	 * @param scope - the scope to check
	 * @return true if version at least 7.1.74, false otherwise
	 */
    protected static boolean isFileVersionAtLeastInyoWithPowerOff(IFxScope scope)
	{
		String version = (String) scope.getPropertyValue("SCOPE_SW_REVISION");
		if (version != null && !version.isEmpty())
		{
			// Dashes become dots before splitting, e.g. "7.1.74-3" gives 7, 1, 74, 3 and passes,
			// while "7.1.74" has three parts and fails.
			String[] splitVersion = version.replace("-", ".").split("\\.");
			try
			{
				// major.minor.patch.build
				if (splitVersion == null || splitVersion.length != 4)
				{
					return false;
				}
				
				// check that version is above 7 or at least 7.1.74
				int major = Integer.parseInt(splitVersion[0]);
				int minor = Integer.parseInt(splitVersion[1]);
				int patch = Integer.parseInt(splitVersion[2]);

				if (major > 7)
				{
				    return true;
				}
				else if (major == 7 && minor >= 1)
				{
    			    return (minor > 1 || patch >= 74);
				}

			}
			catch (NumberFormatException nfe)
			{
				// A non-numeric part is logged and treated as unsupported.
				LOGGER.exception("Bad version number.", nfe);
			}
		}

		return false;
	}
	
	/**
     * @param object - INaviObject to query for version information
     * @return true if the underlying CIM/NDU revision of the scope is at least 7.32.28 
     */
    protected static boolean isBlockVersionAtLeastInyoWithPowerOff(INaviObject object)
    {
        return JNfxVersionManager.getInstance().IsCimomAtLeastVersion(object, "7.32.28");
    }
}

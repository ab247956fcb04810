package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviDomainConfigurationListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviUserInformationListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class represents the Navi UI User Information Object,
 * which monitors and updates user account changes, and notifies
 * "user account" event listeners
 */

public class NaviUserInformation implements INaviDomainConfigurationListener, INaviSecurityListener, INaviObserver
{
    public static int USER_CHANGED = 1;  // event for user attribute change
    public static int USER_DELETED = 2;  // event for user account deletion
    public static int USER_ADDED = 3;  //  event for user account addition

    /**
     * getInstance does not call init, so init must run before addListener or removeListener is
     * used.
     */
    private static NaviUserInformation _instance = null;

    private NaviSecurityInformation naviSecurityInformation = null;
    private Vector listeners = null;
    private CIMAPI cimapi = null;
    private Hashtable observerManagers = null;
    CIMObserverProperty observerProperty = null;
    INaviObject userAccount = null;

    public static synchronized NaviUserInformation getInstance()
    {
        if (null == _instance)
        {
            _instance = new NaviUserInformation();

        }
        return _instance;
    }


    /**
     * The instance is kept after deinit, so a later getInstance returns the same object, which
     * needs init again.
     */
    public static synchronized void unInitialize()
    {
        if (null != _instance)
        {
            _instance.deinit();
        }

    }

    public void init()
    {
        naviSecurityInformation = NaviSecurityInformation.getInstance();
        listeners = new Vector();
        // One observer manager per cluster, keyed by the cluster object.
        observerManagers = new Hashtable(2);

        cimapi = CIMAPI.getInstance();

    }

    public void deinit()
    {
        deregisterObservers();

        naviSecurityInformation = null;
        listeners = null;
        cimapi = null;
    }


    /**
     * This method adds a window/component
     * which is interested in knowing that "user information" has changed
     * to the listener (vector of listener)
     * @param listener Object of the listener (window)
     */
    public void addListener(INaviUserInformationListener listener)
    {
        // Duplicate registrations are ignored, so a listener receives each event once.
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    /**
     * This method removes a window from a
     * "user information" event listener list
     * @param listener object of the listener (window)
     */
    public void removeListener(INaviUserInformationListener listener)
    {
        listeners.remove(listener);
    }

    public void notifyClusterAdded(ICimomCluster cluster)
    {
        registerForAccountNotification(cluster);
    }

    public void notifyClusterRemoved(ICimomCluster cluster)
    {
        deregisterForAccountNotification(cluster);
    }


    /**
     * This method is notified of "Domain destroyed" event
     */

    public void notifyDomainDestroyed()
    {

    }

    /**
     * This method is notified of "Domain Mambership addition" event
     */
    public void notifyAddedToDomain()
    {

    }

    /**
     *
     * @return String representation of Object
     */
    public String toString()
    {
        return (new String("NaviUserInformation object"));
    }

    /**
     * This method registers the user account observer when login is successful
     * and deregisters all observers when logged out.
     * @param loggedIn boolean flag if login is successful
     * @param loginType type of the login
     */
    public void loginChanged(boolean loggedIn, int loginType)
    {
        if (loggedIn)
        {
            // In the SVC environment no observer is registered on the user's own account.
            if (!JNfxRunEnvironment.isSVC())
            {
                registerUserObserver();
            }
        }
        else
        {
            // Logout removes the user observer and every per-cluster manager.
            deregisterObservers();

        }

    }


    /**
     * This method is notified when the user role is modified; no action is taken.
     * @param roles the new role information
     */
    public void roleChanged(INaviRole roles)
    {

    }

    /**
     * This method is invoked on "user account" event
     * for userAccountDeleted
     * userAccountAdded
     * userAccountModified
     *
     * @param oldInstance  object before Modification
     * @param newInstance object after modification
     * @param props CIM observer property object
     */

    public void update(INaviObject oldInstance, INaviObject newInstance, CIMObserverProperty props)
    {
        INaviObject account = null;
        // These type codes are the ones registered below: 1 for the user observer, 2 and 3 for the
        // account add and delete observers.
        int type = props.getType();
        int event = -1;
        switch (type)
        {
        case 1: // modification
            event = USER_CHANGED;
            account = oldInstance;
            break;
        case 2: // addition
            event = USER_ADDED;
            account = newInstance;
            break;
        case 3: // deletion
            event = USER_DELETED;
            account = newInstance;
            break;
        default:
            break;
        }
        // Any other type is dropped without notifying anyone.
        if (-1 != event)
        {
            notifyListeners(account, event);
        }


    }

    private void notifyListeners(INaviObject account, int event)
    {
        if (null == listeners)
        {
            return;
        }
        // An exception from one listener is swallowed, so the remaining listeners are still
        // notified.
        for (int i = 0; i < listeners.size(); i++)
        {
            try
            {
                INaviUserInformationListener listener = (INaviUserInformationListener) listeners.get(i);
                listener.accountModified(account, event);
            }
            catch (Exception e)
            {
            }
        }
    }


    private void registerForAccountNotification(ICimomCluster cluster)
    {

        try
        {
            // Only the first SecurityAdmin instance is observed. If there are none, nothing is
            // registered, and any exception is logged.
            INaviObject[] users = CIMAPI.NaviValuesToNaviObjects(cimapi.enumerateInstances("NaviSec_SecurityAdmin", null, cluster));

            if (null != users && users.length > 0)
            {
                INaviObject user = users[0];
                CIMObserverProperty delProperty = new CIMObserverProperty(3, null, "NaviSec_SecurityAccount", this);
                CIMObserverProperty addProperty = new CIMObserverProperty(2, null, "NaviSec_SecurityAccount", this);

                // The manager is created the first time a cluster is seen and reused after that.
                JNfxObserverManager manager = (JNfxObserverManager) observerManagers.get(cluster);
                if (null == manager)
                {
                    manager = new JNfxObserverManager();
                    observerManagers.put(cluster, manager);
                }
                manager.registerObserver(user, delProperty);
                manager.registerObserver(user, addProperty);
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred", "NaviUserInformation::_registerForAccountNotification()");
        }

    }

    private void deregisterForAccountNotification(ICimomCluster cluster)
    {
        boolean isLoggedIn = naviSecurityInformation.isLoggedIn();
        boolean isSerial = naviSecurityInformation.isConnectionAsSerial();

        // Nothing is deregistered unless the session is logged in or the connection is serial.
        if (!isLoggedIn && !isSerial)
        {
            return;
        }

        try
        {
            INaviObject[] users = CIMAPI.NaviValuesToNaviObjects(cimapi.enumerateInstances("NaviSec_SecurityAdmin", null, cluster));
            if (null != users && users.length > 0)
            {
                INaviObject user = users[0];


                JNfxObserverManager manager = (JNfxObserverManager) observerManagers.get(cluster);
                manager.deregisterAllObserversForObject(user);


            }
        }
        catch (Exception e)
        {
            // The failure is only logged, and the cluster's observers stay registered.
            JNfxLog.ERROR("Exception occurred", "NaviUserInformation::_deregisterForAccountNotification()");
        }


    }

    private void registerUserObserver()
    {
        if (null == naviSecurityInformation)
        {
            return;
        }

        userAccount = naviSecurityInformation.getUserAccount();

        if (null == userAccount)
        {
            return;
        }
        // Changes to the name, role, scope or credentials of the logged-in account raise type 1,
        // which update reports as USER_CHANGED.
        INaviProperty[] properties = new INaviProperty[4];
        properties[0] = userAccount.getPropertyByName("userName");
        properties[1] = userAccount.getPropertyByName("role");
        properties[2] = userAccount.getPropertyByName("scope");
        properties[3] = userAccount.getPropertyByName("credentials");


        observerProperty = new CIMObserverProperty(1, properties, null, this);

        userAccount.registerNetworkObserver(observerProperty);

    }

    private void deregisterObservers()
    {
        deregisterUserObserver();
        deregisterAllObserverManagers();
    }

    private void deregisterAllObserverManagers()
    {
        if (null != observerManagers)
        {
            for (Enumeration e = observerManagers.elements(); e.hasMoreElements();)
            {
                JNfxObserverManager manager = (JNfxObserverManager) e.nextElement();
                manager.deregisterAllObservers();
                manager = null;
            }
            observerManagers.clear();
        }
    }

    private void deregisterUserObserver()
    {
        // userAccount and observerProperty are not cleared here, so a repeated logout deregisters
        // the same observer again.
        if (null != userAccount && null != observerProperty)
        {
            userAccount.deregisterNetworkObserver(observerProperty);
        }
    }

}

package com.emc.services.modeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * An object of this class may be passed or handled by the FX framework. This class defines the actual mode instance
 * identifying whether the mode is supported by the application or not.
 *
 * Applications should not directly change the state. The state (active/inactive) is
 * changed by the framework.
 *
 * {@docRoot}
 */
public final class FxMode
{
    /**
     * Development mode is registered with -1 as its key.
     */
    private int _nModeKey = -1;
    private String _strModeName = null;
    private String _strBundleName = null;
    private boolean _bActive = false;
    private String _modePassword = null;
    private boolean _bPostLayoutRefresh = false;

    /**
     *
     * @param nKey corresponds to the key code listing in awt.event.KeyEvent
     * @param name the name of the mode
     * @param bundleName name of the resource bundle to use
     * @param password password required to set the mode to active
     */
    public FxMode(int nKey, String name, String bundleName, String password)
    {
        _nModeKey = nKey;
        _strModeName = name;
        _strBundleName = bundleName;
        _modePassword = password;
        // A null or blank name throws IllegalArgumentException. The stored name is trimmed, so "
        // ENG_MODE " is kept as "ENG_MODE" and name lookups must use the trimmed form.
        if((_strModeName == null) ||(_strModeName.trim().length() == 0))
        {
            throw new IllegalArgumentException();
        }
        _strModeName = _strModeName.trim();
    }

    /**
     * Without a bundle, getLocalizedModeName returns the plain mode name.
     */
    public FxMode(int nKey, String name, String password)
    {
        this(nKey, name, null, password);
    }

    /**
     * Gets the key-type of this mode =see the native key codes defined in java.awt.event.KeyEvent.
     */
    public int getModeKey() { return _nModeKey; }

    /**
     * The actual identifier key under which the mode is stored internally by the framework
     */
    public String getModeName() { return _strModeName; }

    /**
     * The current state of the mode.
     */
    public boolean isModeActive() { return _bActive; }

    /**
     * The password associated with the mode.
     */
    public String getModePassword() { return _modePassword; }

    // toggle the current value of the active property
    protected void toggleState()
    {
        // Only this path can publish the layout refresh. setActive changes the state silently.
        _bActive = !_bActive;

        // if user has indicated that this mode needs a layout refresh once state changes,
        // then publish a layoutService message
        if(getPostLayoutRefresh())
        {
            IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
            // This message goes to the "LayoutService" category, not to the mode category. The
            // mode's own state change message is published by the caller.
            msgService.publishMessage(new FxMessage("LayoutService", 1L));
        }
    }

    /**
     * Nothing is published here. Callers that need listeners told must publish the message
     * themselves.
     */
    protected void setActive(boolean state)
    {
        _bActive = state;
    }

    /**
     * Returns a localized mode name based on the resource bundle provided at construction time.
     */
    protected String getLocalizedModeName()
    {
        String locModeName = getModeName(); // default to mode name
        if(_strBundleName != null)
        {
            // get the resource bundle for this mode
            FxResourceBundle bundle = FxResourceBundle.getBundle(_strBundleName);
            if(bundle != null)
            {
                // The bundle is looked up by the trimmed mode name itself as the resource key.
                locModeName = bundle.getString(getModeName());
            }
        }
        return locModeName;
    }

    /**
     * Sets the property for enabling a LayoutService refresh
     *
     * @param bValue the boolean value to set this property to
     */
    public void setPostLayoutRefresh(boolean bValue)
    {
        // This flag is read only by toggleState, so it has effect only for keystroke toggles.
        _bPostLayoutRefresh = bValue;
    }

    /**
     * Returns the boolean value of the property which indicates
     * whether to enable a LayoutService refresh
     *
     * @return whether a layout refresh is published when the state changes
     */
    public boolean getPostLayoutRefresh()
    {
        return _bPostLayoutRefresh;
    }

    @Override
    public String toString()
    {
        return "Mode: " +
               "(Name/Key/Bundle/Active)" +
               _strModeName + " " +
               _nModeKey + " " +
               _strBundleName + " " +
               _bActive;
    }
}

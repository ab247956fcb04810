package com.emc.navisphere.commapi.interfaces;

/**
 * Use to sign-in for notification of SecurityProvider Initialization
 * completion.
 */
public interface INaviSecurityInitializedListener {
    /**
     * Takes no arguments, so implementers learn only that initialization has completed.
     */
    public void securityInitialized();
}

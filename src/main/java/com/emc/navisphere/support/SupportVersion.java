package com.emc.navisphere.support;

/**
 * Version of the support offering the user last set up; it is kept through the section
 * persistence service (see {@link SupportAction#getPersistedSupportVersion()}).
 */
public enum SupportVersion
{
    /** Nothing was set up yet */
    Unspecified,

    /** The support offering of release 32 (Inyo) */
    Version32_Inyo
}

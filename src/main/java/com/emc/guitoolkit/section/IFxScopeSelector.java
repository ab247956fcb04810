package com.emc.guitoolkit.section;

/**
 * Marker interface to categorize section panels that contain scope selectors.
 *
 */
public interface IFxScopeSelector
{
    
}

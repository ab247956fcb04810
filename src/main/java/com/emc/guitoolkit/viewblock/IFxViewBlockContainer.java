package com.emc.guitoolkit.viewblock;

/**
 * Marker interface for view block containers.
 */

public interface IFxViewBlockContainer
{
}

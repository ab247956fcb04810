package com.emc.unisphere.urc.engine.report.object;

/**
 * Marker interface for report text elements.
 */
public interface IText
{
}

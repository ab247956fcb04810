package com.emc.unisphere.urc.engine.report.object;

/**
 * Marker interface for text elements that can be nested in other text.
 */
public interface ISubText extends IText
{
}

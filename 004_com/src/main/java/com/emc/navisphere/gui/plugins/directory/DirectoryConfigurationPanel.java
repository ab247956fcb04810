package com.emc.navisphere.gui.plugins.directory;

/**
 * Declares no fields or methods, so an instance carries no state or behaviour.
 */
public class DirectoryConfigurationPanel
{

}

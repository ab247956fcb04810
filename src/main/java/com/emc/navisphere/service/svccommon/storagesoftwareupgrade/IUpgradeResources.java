package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import javax.swing.ImageIcon;

/**
 * This interface defines attributes and methods related to the resources of a upgrade.
 *
 */
public interface IUpgradeResources {
  
    /**
     * preferred update dialog width in pixel 
     */
    public static final int PREFERRED_UPDATE_DIALOG_WIDTH = 340;
    
    /**
     * preferred update dialog height in pixel 
     */
    public static final int PREFERRED_UPDATE_DIALOG_HEIGHT = 350;

    /**
     * preferred config dialog width in pixel
     */
    public static final int PREFERRED_CONFIG_DIALOG_WIDTH = 350;

    /**
     * preferred config dialog height in pixel
     */
    public static final int PREFERRED_CONFIG_DIALOG_HEIGHT = 400;

    /**
     * Returns the software upgrade dialog title.
     *
     * @return software upgrade dialog title
     */
    public String getSoftwareUpgradeDialogTitle();
    
    /**
     * Returns icon for the degrade message in status bar.
     *
     * @return ImageIcon icon for the degrade message in status bar
     */
    public ImageIcon getSoftwareUpgradeIconDegrade16();

    /**
     * Returns icon for the available update in status bar.
     *
     * @return ImageIcon icon for the available update in status bar
     */
    public ImageIcon getSoftwareUpgradeIconAvailable16();
    
    /**
     * Returns icon for no software update in status bar.
     *
     * @return ImageIcon for no software update in status bar
     */
    public ImageIcon getSoftwareUpgradeIconNotAvailable16();
    
    /**
     * Returns icon for error message in status bar.
     *
     * @return ImageIcon for error message in status bar
     */
    public ImageIcon getSoftwareUpgradeIconError16();
    
    /**
     * Returns the software upgrade popup dialog title.
     *
     * @return software upgrade popup dialog title
     */
    public String getSoftwareUpgradePopUpTitle();

    /**
     * Returns the tooltip for the degrade message in status bar.
     *
     * @return the tooltip for the degrade message in status bar
     */
    public String getDegradeTooltip();

    /**
     * Returns the degrade message string in status bar.
     *
     * @return the degrade message string in status bar
     */
    public String getDegradeMessage();

    /**
     * Returns Current Cabinet is invalid message for Block.
     *
     * @return Current Cabinet is invalid message
     */
    public String revisionStatusNotVNX();

    /**
     * Returns error message for revision not ready.
     *
     * @return error message for revision not ready
     */
    public String revisionStatusNotReady();

    /**
     * Returns error message for file info missing.
     *
     * @return error message for file info missing
     */
    public String revisionStatusFileMissing();

    /**
     * Returns error message for block info missing.
     *
     * @return error message for block info missing
     */
    public String revisionStatusBlockMissing();

}

package cap;

/**
 * Implemented by each tab of the CAP settings dialog. The dialog loads every
 * tab, validates all of them and only then saves all of them.
 */
public interface CAP_Settings_DialogInterface {

    /**
     * Loads the current settings into the tab's controls.
     */
    public void setValues();

    /**
     * @return true if the values entered in the tab may be saved
     */
    public boolean validateChanges();

    /**
     * Stores the tab's values in the settings.
     */
    public void saveSettings();
}

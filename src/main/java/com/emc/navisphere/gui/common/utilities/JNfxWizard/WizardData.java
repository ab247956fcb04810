package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Document;

/**

        The wizard data interface

 */
public interface WizardData
{
  // API

  /**
   * Return this classes resource manager.
   * @return      The resource manager object for this class.
   */
   public JNfxResourceManager getResources();

  /**
   * Set the resources object for the wizard model.
   * @param   resources  The resource manager for the wizard model.
   */
   public void setResources(JNfxResourceManager resources);

  /**
   * Return a reference to the instance of the StateMachine.
   * @return The instance of the state machine that governs model state changes.
   */
   public StateMachine getStateMachine();

  /**
   * Get the XML document held by the wizard model.
   * @return The models Document.
   */
   public Document getDocument();

  /**
   * Get the document portion of the results document that we recording wizard step results into.
   * The user can then perform a stylesheet transformation on the xml to turn it into a pretty printer string.
   * @return The models JNfxWizardResultsDocument.
   */
   public JNfxWizardResultsDocument getResultsDocument();

  /**
   * Set the state of the engineering mode of the wizard.
   * If true, the fields normally hidden in non-engineering use are displayed.
   * @param   state   True = Engineering Mode.
   */
   public void setEngineeringMode(boolean state);

  /**
   * Get the state of the engineering mode of the wizard.
   * If true, the fields normally hidden in non-engineering use are displayed.
   * @return   state   True = Engineering Mode.
   */
   public boolean getEngineeringMode();

  /**
   * Set the GUI navigators reference.
   * @param   navigator   The WizardNavigator GUI component.
   */
   public void setWizardNavigator(WizardNavigator navigator);

  /**
   * Get the GUI navigators reference.
   * @return   The WizardNavigator GUI component.
   */
   public WizardNavigator getWizardNavigator();

  /**
   * Put an entry into the wizard data.
   * @param key   The entry key.
   * @param value The entry value.
   */
   public void putWizardData(Object key, Object value);

  /**
   * Retrieve an entry from the wizard data.
   * @param key   The entry key.
   * @return The entry value.
   */
   public Object getWizardData(Object key);

    /**
    * On JNfxWizard destroy cleaned up the datamodel.
    * You should override this class to implement any datamodel specific clean-up needed.
    */
    public void onDestroy();
}
// END WizardData

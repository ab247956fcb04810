package cap.wizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Base page with do-nothing defaults: always valid, always cancellable, not resizable, and
 * displayable until told otherwise.
 */
public class CapWizardPanel
      extends JPanel {
   //---------------------------------------------------------------------------
   // Member Declarations
   //---------------------------------------------------------------------------

   private CapWizard _wizardManager = null;    // Controller of panels

   /**
    * Hidden pages stay in the wizard's list but are skipped by every navigation search.
    */
   private boolean _isDisplayable = true;

   //---------------------------------------------------------------------------
   // CapWizardPanel Constructor
   //---------------------------------------------------------------------------
   public CapWizardPanel( CapWizard manager, String name )
   {
      // The name given here is the UI name CapWizard.changePanel(String) compares against. manager
      // must be non-null for the wizard accessors below.
      this._wizardManager = manager;
      this.setName( name );
      this.setLayout( new BorderLayout() );
   }

   //---------------------------------------------------------------------------
   // Get/Set Methods
   //---------------------------------------------------------------------------

   /**
    * User has asked to cancel this wizard.  Give panels a chance
    * to give warning before hand and deny the request.
    *
    * @return true if Okay to cancel.
    */
   public boolean confirmCancel()
   {
      return true;
   }

   public void getDataFromUi() {
   }

   public String getUiName() {
      return this.getName();
   }

   public CapWizard getWizardManager() {
      return this._wizardManager;
   }

   public CapWizardData getWizardData() {
      // Null until CapWizard.setData has been called.
      return this._wizardManager.getData();
   }

   public String getWizardName() {
      return this._wizardManager.getWizardName();
   }

   /**
    * Can the Wizard panels be resized? When overriding, consider
    * that the panels might not have a scroll panel wrapper.
    */
   public boolean isResizable() {
      return false;
   }

   public void putDataOnUi( CapWizardData wizardData, boolean reset ) {
   }

   /**
    * Called before moving to another wizard Panel to check the
    * contents of the panel's fields.
    *
    * @param displayWarning whether problems in the field input data
    *           should be shown to the user.
    *
    * @return true if data in these fields are considered valid
    *  false, otherwise
    */
   public boolean verifyInput( boolean displayWarning ) {
      // CapWizard asks with warnings on Next and on changing by name. It asks without warnings on
      // Back, on Reset and when a page is shown.
      return true;
   }

   public void verifyWorker() {
   }

   public boolean getIsDisplayable()
   {
      return this._isDisplayable;
   }

   public void setIsDisplayable( boolean isDisplayable )
   {
      // Takes effect at the next navigation; the page currently shown is not moved away.
      this._isDisplayable = isDisplayable;
   }
}

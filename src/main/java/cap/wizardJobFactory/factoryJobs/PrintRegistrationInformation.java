package cap.wizardJobFactory.factoryJobs;

import cap.CAP_AboutFrame;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.utility.StringUtility;
import com.emc.clariion.utility.utils;

//=========================================================================================
/**
 * PrintRegistrationInformation job will write the version, session and registration
 * information to the report.
 */
//=========================================================================================
public class PrintRegistrationInformation extends FactoryJobAdapter
{
   private static final String JOB_DESCRIPTION = "Retrieving serial number";

   public String getDescription ()
   {
      return JOB_DESCRIPTION;
   }

   //----------------------------------------------------------------------------
   //  PRECONDITION  -   None
   //
   //  EXIT WHEN     -   This job should always complete immediately.
   //
   //  ERROR WHEN    -   Should never see this.
   //
   //  RETRY WHEN    -   Should never see this.
   //----------------------------------------------------------------------------
   public boolean isProcessComplete()
                               throws Exception
   {
      //
      // Display CAP Version Information
      //
      _data.println(_data.getWizardName() + " version " + CAP_AboutFrame.getCapVersion() );

      //
      // Print a logical blank line to the WREPORT
      //
      _data.println( "." );

      //
      // Display Session Information
      //
      _data.println(_data.getSerial() + " " + _data.getWizardName() + " report started on " +
                    utils.getDateTime( _data.getStartTime() ) );

      //
      // Print a logical blank line to the WREPORT
      //
      _data.println( "." );


      //
      // Display selected Registration record entries
      //
      _data.println( StringUtility.prepad( "Case Type: ", ' ', 25 ) + _data.getCaseType() );
      // Every label uses the same prepad call with a space and width 25. Changing the width on one
      // row alone breaks the single column the values line up in.
      _data.println( StringUtility.prepad( "Case Number: ", ' ', 25 ) + _data.getCaseNumber() );
      _data.println( StringUtility.prepad( "First Name: ", ' ', 25 ) + _data.getFirstName() );
      _data.println( StringUtility.prepad( "Last Name: ", ' ', 25 ) + _data.getLastName() );
      _data.println( StringUtility.prepad( "Email: ", ' ', 25 ) + _data.getEmailAddress() );
      _data.println( StringUtility.prepad( "Company: ", ' ', 25 ) + _data.getCompanyName() );

      //
      // Print a logical blank line to the WREPORT
      //
      _data.println( "." );

      //
      // Display Site Information
      //
      _data.println( StringUtility.prepad( "Site ID: ", ' ', 25 ) + _data.getSiteID() );
      // Uses the same 25-wide label column as the registration block above.
      _data.println( StringUtility.prepad( "Site Name: ", ' ', 25 ) + _data.getSiteName() );
      _data.println( StringUtility.prepad( "Activity Type: ", ' ', 25 ) + _data.getActivityType() );

      // No state is kept between calls, so the header sections are written in this fixed order:
      // version, session, registration, site. Each call writes the whole header again.
      return true;

   }   // End of method - isProcessComplete
}

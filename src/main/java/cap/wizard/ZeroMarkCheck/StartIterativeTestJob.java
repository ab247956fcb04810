package cap.wizard.ZeroMarkCheck;

import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

/**
*  Objective:
*     Job that runs the zero mark update test.
**/
public class StartIterativeTestJob extends RecurringJobAdapter 
{
   /** This is the abstract method from the RecurringJobAdapter abstract class 
    *
    * @return boolean  returns true on completion
    */
    @Override
    public boolean isProcessComplete() throws Exception
    {
    	// Runs the whole test inside this single call. It returns true whether or not the test
    	// succeeds, so the job is treated as complete after one run.
    	System.out.println(" We are at the beginning of the test ");
    	
    	ZeroMarkUpdateTester objZeroMarkUpdateTester = new ZeroMarkUpdateTester();
    	objZeroMarkUpdateTester.startTest();
    	
    	System.out.println(" We have finished the test");
    	return true;
    }
   
    public static void main(String[] args)
    {

       ZeroMarkUpdateJobArrayData jobData = new ZeroMarkUpdateJobArrayData();

      JobProcessor sjp = new JobProcessor ();

     sjp.add( new StartIterativeTestJob());
     sjp.run();
     
    }
 }

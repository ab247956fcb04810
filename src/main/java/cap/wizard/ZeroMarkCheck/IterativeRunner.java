/*
 * Adds ten thousand StartIterativeTestJob instances to a single JobProcessor and only then calls
 * start, so one processor holds the whole batch of repeated test jobs.
 */
package cap.wizard.ZeroMarkCheck;

import com.emc.navisphere.commapi.stateManagement.JobProcessor;

public class IterativeRunner
{

  public void startTest()
  {
    JobProcessor sjp = new JobProcessor();
    
    for(int i =0; i< 10000;i++)
    {
      sjp.add(new StartIterativeTestJob());
    }
    
    sjp.start();
  }
  
  public static void main(String[] args)
  {
    IterativeRunner objIterativeRunner = new IterativeRunner();
    objIterativeRunner.startTest();
  }
}

package cap;

import com.emc.clariion.capdata.DrtParser;

import java.io.File;

/**
 * Parses a DRT file, given as the first argument, and checks its FRU checkpoints.
 */
public class ParseDrt
{ 
   public static void main(String[] args)
   {
       // Used when no argument is given.
       String fileString = "mjb.drt";
       if (args.length > 0)
       {
           fileString = args[0];
       }
      
       File file = new File(fileString);
       // A missing file prints a message and exits without parsing.
       if (file.exists() == false)
       {
           System.out.println(fileString + " does not exist");
           return;
       }
       
       DrtParser parser = new DrtParser();
       
       parser.parse(file);
       parser.checkFruCheckpoints();
   }
}

/*
 * Starts the SPLAT log viewer. main sets the system look and feel and shows a splash screen until
 * a shared flag is enabled or about 25 seconds pass. It then turns one or two command-line paths
 * into files and opens a Frame1 over the logs that Frame1 loads from them. The SplatObject
 * constructor builds the window properties, then sizes and shows the frame.
 */
package splat;

import com.emc.clariion.svcframework.WindowManager.WindowProperties;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.EnableWithStateChange;

import java.io.File;

import javax.swing.UIManager;

public class Application1
{

    boolean packFrame = false;

    //Construct the application

    public Application1(File[] logs)
    {
        this(Frame1.loadSplatObject(logs));
    }

    public Application1(SplatObject object)
    {
        WindowProperties prop = new WindowProperties("SPLAT");
        // Turns off the report manager for this window by storing the text form of false.
        prop.setProperty("Needs_Report_Manager",
                         Boolean.toString(false));
        Frame1 frame = new Frame1(prop, object);
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame)
        {
            frame.pack();
        }
        else
        {
            frame.validate();
        }
        frame.setVisible(true);
    }

    //Main method
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        EnableWithStateChange done = new EnableWithStateChange();
        Splash splash = new Splash(done);
        try  // show the splash screen until done or about 25 seconds have passed
        {
            splash.setVisible(true);

            // 100/4 is 25, so this makes at most 25 one-second sleeps and stops early once done
            // reports enabled.
            for (int i = 0; i < 100/4 && !done.getEnable(); i++)
                Thread.sleep(1000);
        }
        catch (Exception e)
        {
        }
        finally
        {
            splash.setVisible(false);
            splash.dispose();
        }

        File[] files = null;
        // Only one or two arguments fill files; with none or more than two, null is passed to the
        // File[] constructor.
        switch (args.length)
        {
        case 1:
            files = new File[1];
            files[0] = new File(args[0]);
            break;
        case 2:
            files = new File[2];
            files[0] = new File(args[0]);
            files[1] = new File(args[1]);
            break;
        }
        new Application1(files);
    }
}

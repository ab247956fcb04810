/*
 * Stand-in for the native launcher library (JNI) that the CAP window calls to open a command
 * prompt in a folder. Written from its one caller: console(path). It starts the platform's console
 * program with that folder as working directory: "cmd /c start cmd" on Windows, else the first of
 * x-terminal-emulator, xterm found on the PATH. Failures are printed, not thrown.
 */
package jni;

import java.io.File;
import java.io.IOException;

public class LaunchInterface
{
    /**
     * Opens a console window whose working directory is the given folder.
     *
     * @return true if a console program was started
     */
    public static boolean console(String path)
    {
        String[][] commands = System.getProperty("os.name").startsWith("Windows")
            ? new String[][] { { "cmd", "/c", "start", "cmd" } }
            : new String[][] { { "x-terminal-emulator" }, { "xterm" } };
        for (String[] command : commands)
        {
            try
            {
                new ProcessBuilder(command).directory(new File(path)).start();
                return true;
            }
            catch (IOException e)
            {
                System.err.println("Unable to start " + command[0] + ": " + e.getMessage());
            }
        }
        return false;
    }
}

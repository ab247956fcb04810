/*
 * Runs one of several registered programs picked by the first command-line argument, passing the
 * remaining arguments to that program's static main through reflection. A static table maps each
 * command name to a class name and a GUI flag. main registers an object manager with the
 * framework, matches the command case-insensitively, sets the framework's GUI mode, then invokes
 * the target. Non-GUI programs end the process with status 0 afterwards, while GUI programs return
 * without exiting.
 */
import cap.ObjectManagement.CapObjectManagement;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Dispatcher {
    /**
     * Ordered table of Program entries; main uses the first entry whose name matches.
     */
    private static ArrayList programs;
    
    static {
        programs = new ArrayList();
        programs.add(new Program("cap", "cap.CapMainReport", true));
        programs.add(new Program("capCli", "cap.capCli", false));
        programs.add(new Program("splat", "splat.Application1", true));
        programs.add(new Program("splatCli", "splat.SplatCli2", false));
        programs.add(new Program("spcollectCli", "zalteVo.RunSpCollects", false));
        programs.add(new Program("healthcheck", "HealthCheck.Healthcheck", false));
        programs.add(new Program("ndb", "ndb.NdbCli", false));
    }
    
    public static void main(String[] args) {
        Framework.getInstance().getObjectBroker().registerObjectManager(new CapObjectManagement());
        
        // A missing command exits with status 1, the same status as an unknown command.
        if(args == null || args.length <= 0) {
            System.err.println("No command specified.");
            System.exit(1);
        }
        String[] newargs;
        // Drops the command name, so ["ndb","-x","y"] becomes ["-x","y"].
        if(args.length == 1) {
            newargs = new String[0];
        } else {
            newargs = new String[args.length-1];
            int lim = args.length;
            for(int i = 1; i < lim; i++) {
                newargs[i-1] = args[i]; 
            }
        }

        for(int i = 0; i < programs.size(); i++) {
            Program program = (Program) programs.get(i);
            if(program.getName().equalsIgnoreCase(args[0])) {
                try {
                    Framework.setGui(program.getGui());
                    Class pClass = Class.forName(program.getClassName());
                    Method method = pClass.getMethod("main", new Class[]{String[].class});
                    // The class object is passed as the receiver, which Method.invoke ignores for
                    // a static method.
                    method.invoke(pClass, new Object[]{newargs});
                    if (program.getGui()) return;
                    System.exit(0);

                } catch(Exception e) {
                    // Failures in loading the class, finding main or running it (thrown exceptions
                    // arrive wrapped in InvocationTargetException) are logged and exit with status
                    // -1.
                    Logger.report(e);
                    System.exit(-1);
                }
            }
        }
        // Reached only when no entry's name matched the command.
        System.err.println("Unknown command specified.");
        System.exit(1);
    }
  
    /**
     * Holds one command entry; its fields are set only by the constructor.
     */
    public static class Program {
        private String name;
        private String className;
        private boolean gui;
    
        public Program(String name, String className, boolean gui) {
            this.name = name;
            this.className = className;
            this.gui = gui;
        }
    
        public String getName() {
            return name;
        }
    
        public String getClassName() {
            return className;
        }

        public boolean getGui() {
            return gui;
        }
    }
}

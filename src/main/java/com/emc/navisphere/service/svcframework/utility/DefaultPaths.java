package com.emc.navisphere.service.svcframework.utility;

import java.io.File;
import java.util.ArrayList;

/** Define the default paths for finding different files and directories
required by CAP. This method avoids a class needing to duplicate the search
path for well known but ill-kept files and directories. */
public class DefaultPaths {
    /** name for the directory into which CAP is installed.
        Search here:
        C:\Program Files\emc\CAP2
        C:\Program Files\CAP2
        /usr/local/Cap2
        and then the control directory.
    */
    public static final String CAP_INSTALL = "CapInstall";
    /** The templates subdirectory of the CAP2 installation. */
    public static final String TEMPLATES = "templates";
    /** When Splat templates is installed into CAP2 the templates are
        installed under the directory DefaultFilters. */
    public static final String SPLAT_TEMPLATES = "splatTemplates";
    /** The FBIDiagX directory under the CAP installation. */
    public static final String FBI_INSTALL = "fbiInstall";

    /** Search path for the mergelog utilities. */
    public static final String MERGELOG_INSTALL = "mergelogInstall";

    public static final String WINDOWS_NST_EXE = "WindowsNstExe";
    
    /** The CAP data directory. */
    public static final String CAPDATA = "CapData";
    public static final String CAP_HTML_OUTPUT = "CapHtmlOutput";
    /** The DownloadDir directory under the CAP data directory. */
    public static final String DOWNLOAD_DIR = "DownloadDir";


    /** All known path objects, looked up by id. */
    private static ArrayList LIST_OF_PATHS = new ArrayList();
    static {
        String [] capInstallPaths = {
            "C:\\Program Files\\emc\\CAP2",
            "C:\\Program Files\\CAP2",
            "/usr/local/Cap2",
            com.emc.navisphere.service.svcframework.utility.ProcessJarFile.instance().getControlDirectory()
        };
        CapInstallRoot capInstall = new CapInstallRoot(CAP_INSTALL, capInstallPaths);
        LIST_OF_PATHS.add(capInstall);
        LIST_OF_PATHS.add(new SubordinateDir(capInstall, TEMPLATES, "templates"));
        LIST_OF_PATHS.add(new SubordinateDir(capInstall, SPLAT_TEMPLATES, "DefaultFilters"));
        LIST_OF_PATHS.add(new SubordinateDir(capInstall, FBI_INSTALL, "FBIDiagX"));

        CapData capData = new CapData(CAPDATA);
        LIST_OF_PATHS.add(capData);
        LIST_OF_PATHS.add(new SubordinateDir(capData, DOWNLOAD_DIR, "DownloadDir"));

        // search path for the mergelog utilities, including the current
        // directory
        String [] mergelogPaths = {
            com.emc.navisphere.service.svcframework.utility.ProcessJarFile.instance().getControlDirectory(),
            ".",
            "C:\\Program Files\\emc\\CAP2",
            "C:\\tools",
            "C:\\WINNT\\system32",
            "C:\\WINDOWS\\system32",
            "/usr/bin",
            "/usr/local/bin",
            "/usr/local/Cap2"
        };
        LIST_OF_PATHS.add(new PathObject(MERGELOG_INSTALL, mergelogPaths));
        LIST_OF_PATHS.add(new HavtPathObject(WINDOWS_NST_EXE));
    }

    public static void addInstallPath(String path) {
        PathObject po = (PathObject) LIST_OF_PATHS.get(0);
        String [] exisHdrs = po.getPaths();
         // prevent adding duplicates
        for (int i = 0; i < exisHdrs.length; i++)
            if (path.equalsIgnoreCase(exisHdrs[i]))
                return;
        String [] newPaths = new String[exisHdrs.length + 1];
        newPaths[0] = path;
        for (int i = 0; i < exisHdrs.length; i++) 
            newPaths[i+1] = exisHdrs[i];
        po.setPaths(newPaths);
    }
    private static PathObject findPathObject(String id) {
        for (int i = 0; i < LIST_OF_PATHS.size(); i++) {
            PathObject po = (PathObject) LIST_OF_PATHS.get(i);
            if (po.getId().equals(id))
                return po;
        }
        return null;
    }
    public static File find(String id, String path) {
        PathObject po = findPathObject(id);
        if (po != null) return po.find(path);
        else return null;
    }
    public static File find(String id) {
        PathObject po = findPathObject(id);
        if (po != null) return po.find();
        else return null;
    }
    private static class PathObject { 
        /** describe either a start of a search or a starting point in the
            search for a file */
        private String id;
        private String [] paths;

        public PathObject(String id) {
            this.id = id;
        }
        public PathObject(String id, String [] paths) {
            this(id);
            this.paths = paths;
        }
        /** find a file starting at one of the it's base paths */
        public File find(String filename) {
            String [] paths = getPaths();
            for (int i = 0; i < paths.length; i++) {
                File file = null;
                if (paths[i].equals("."))
                    file = new File(filename);
                else {
                    File dir = new File(paths[i]); 
                    file = new File(dir, filename);
                }
                if (file.exists()) return file;
            }
            return null;
        }
        /** find the first base path that exists */
        public File find() {
            String [] paths = getPaths();
            for (int i = 0; i < paths.length; i++) {
                File dir = new File(paths[i]); 
                if (dir.exists()) return dir;
            }
            return null;            
        }
        public String getId() { return id; }
        public String [] getPaths() { return paths; }
        public void setPaths(String [] paths) { this.paths = paths; }
    }
    /** the top of the CAP2 installation tree. A name that is not found is
        created as a directory under the first base path. */
    private static class CapInstallRoot extends PathObject {
        public CapInstallRoot(String id, String [] paths) { super(id, paths); }
        public File find(String filename) {
            File f = super.find(filename);
            if (f == null) {
                String startPoints[] = this.getPaths();
                for (int i = 0; i < startPoints.length; i++) {
                    if (startPoints[i].equals(".")) {
                        File r = new File(filename);
                        r.mkdir();
                        Logger.report("Created " + r.getAbsolutePath());
                        return r;
                    } else {
                        File dir = new File(startPoints[i]);
                        File r = new File(dir, filename);
                        r.mkdir();
                        Logger.report("Created " + r.getAbsolutePath());
                        return r;                        
                    }
                }
            } 
            return f;
        }
    }
    /** finds the NST executable under the HAVT directory of the CAP
        installation. */
    private static class HavtPathObject extends PathObject { 
        private final static String [] EXE_PATHS = {
            "windows\\NST.exe",
            "hpux/nst",
            "solaris/nst"
        };
        public HavtPathObject(String id) { super(id, EXE_PATHS); }
        public File find() {
            File havtSearchPoint = DefaultPaths.find(CAP_INSTALL, "HAVT");
            if (havtSearchPoint != null) {
                String [] paths = getPaths();
                for (int j = 0; j < paths.length; j++) {
                    File nst = new File(havtSearchPoint, paths[j]);
                    if (nst.exists()) return nst;
                }
            }
            return null;
        }
    }
    /** find a directory relative to another */
    private static class SubordinateDir extends PathObject {
        private PathObject parent;
        private String dirName;

        public SubordinateDir(PathObject parent, String id, String dirName) {
            super(id, null);
            this.parent = parent;
            this.dirName = dirName;
        }

        /** find a file inside the subordinate directory */
        public File find(String filename) {
            File sp = parent.find(dirName);
            if (sp != null) 
                return new File(sp, filename);
            return null;
        }
        /** find the subordinate directory itself */
        public File find() { return parent.find(dirName); }
    } 
    private static class CapData extends PathObject {
        String [] paths = new String [1];

        public CapData(String id) {
            super(id);
            if (System.getProperties().getProperty("os.name").toLowerCase().indexOf("windows") > -1) {
                paths[0] = System.getProperty("user.home").substring(0,1) + ":\\capData";
            } else {
                paths[0] = "/usr/local/capData";
            }
            setPaths(paths);
            File capData = new File(paths[0]);
            if (!capData.exists()) capData.mkdirs();
        }
    }
}

package com.emc.clariion.utility;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.codec.net.URLCodec;

/**
 * This class provides a default search capability for CAP.
 * For the most part, the search is done using a "tab order"
 * search method. This means it looks in a directory. If it
 * cannot find it then it looks in the next directory in
 * the tab ordering. This allows the user to override the
 * default installed setup
 */
public class DefaultPaths {
    public static final String CAP_INSTALL="CapInstall";
    public static final String TEMPLATES = "templates";
    public static final String SPLAT_TEMPLATES = "splatTemplates";
    public static final String FBI_INSTALL = "fbiInstall";
    public static final String MERGELOG_INSTALL = "mergelogInstall";
    public static final String WINDOWS_NST_EXE = "WindowsNstExe";
    public static final String CAPDATA="CapData";
    public static final String CAP_HTML_OUTPUT="CapHtmlOutput";
    public static final String DOWNLOAD_DIR="DownloadDir";
    
       
    /**
     * Order matters. The install root must stay at index 0 because addInstallPath reads it from
     * there, and findPathObject returns the first entry with a matching id.
     */
    private static ArrayList LIST_OF_PATHS = new ArrayList();

    
    static {
        new URLCodec();

      // Searched in this order, and the first existing location wins.
      String[] list2 = { 
        ProcessJarFile.instance().getControlDirectory() ,
                "C:\\Program Files\\CAP2",
                "/usr/local/Cap2"
      };
        PathObject capRoot = new CapInstallRoot(CAP_INSTALL, list2);
        LIST_OF_PATHS.add(capRoot);
        // Subordinate directories resolve against the root's paths at lookup time, so paths added
        // later by addInstallPath also apply to them.
        LIST_OF_PATHS.add( new SubordinateDir( capRoot, TEMPLATES, TEMPLATES ) );
        LIST_OF_PATHS.add( new SubordinateDir( capRoot, SPLAT_TEMPLATES, "DefaultFilters" ) );
        LIST_OF_PATHS.add( new SubordinateDir( capRoot, FBI_INSTALL, "FBIDiagX" ) );
        // The CapData constructor creates its directory, so loading this class can create it on
        // disk.
        PathObject capData = new CapData( CAPDATA );
        LIST_OF_PATHS.add(capData);
        LIST_OF_PATHS.add( new SubordinateDir(capData, DOWNLOAD_DIR, DOWNLOAD_DIR) );

        String[] list6 = {
            ProcessJarFile.instance().getControlDirectory() ,
          "C:\\tools",
          "C:\\WINNT\\system32",
          "C:\\WINDOWS\\system32",
          "/usr/bin",
          "/usr/local/bin",
            "/usr/local/Cap2"
        };

        LIST_OF_PATHS.add(new PathObject(MERGELOG_INSTALL,list6));
        LIST_OF_PATHS.add(new HavtPathObject(WINDOWS_NST_EXE));

    }

    /**
     * Allow the caller to add searchable install directories
     * @param path
     */
    public static void addInstallPath(String path) {
    PathObject capRoot = (PathObject) LIST_OF_PATHS.get(0); // Assumes root is first

    String list[] = capRoot.getPaths();
    
    // Check for dups
    for ( int i=0; i<list.length; i++ ) {
      // The duplicate check ignores case, so "C:\Cap" and "c:\cap" count as one path.
      if ( path.equalsIgnoreCase(list[i]) )
        return;
    }
    
    String newList[] = new String[list.length+1];
    // The new path goes first so it takes precedence. For example, {A,B} plus C gives {C,A,B}.
    newList[0] = path;

    for ( int i=0; i<list.length; i++ ) {
      newList[i+1] = list[i];
    }
    
    // The array is replaced, not edited, so a caller still holding the array from an earlier
    // getPaths keeps the old list.
    capRoot.setPaths(newList);
    }

    /**
     * Find a PathObject
     * @param id
     * @return
     */
    private static PathObject findPathObject(String id) {
        for(int i = 0; i < LIST_OF_PATHS.size(); i++) {
            PathObject p = (PathObject)LIST_OF_PATHS.get(i);
            if( p.getId().equals(id) ) {
                return p;
            }
        }
        return null;
    }

    /**
     * Find a object from calling PathObject.find
     * @param id
     * @param subFile
     * @return
     */
    public static File find(String id, String subFile) {
    // An unknown id returns null, the same as a file that was not found.
    PathObject p = findPathObject(id);
    if( p != null ) {
      return( p.find(subFile) );
    }
    return null;
    }


    /**
     * Get the first existing directory of the path object
     * @param id
     * @return
     */
    public static File find(String id) {
    PathObject p = findPathObject(id);
    if( p != null ) {
      return p.find();
    }
    return null;
    }

    /**
     * Base class for an id with an ordered list of directories to search
     */
    private static class PathObject {
    private String __id;
    private String __paths[];
    
    public PathObject(String id) {
      __id = id;
    }
    
    public PathObject(String id, String[] paths) {
      this(id);
      __paths = paths;
    }
    
    public File find(String subFile) {
      String[] paths = getPaths();
      
      for ( int i=0; i<paths.length; i++ ) {
        File dir;
        File sf;
        // "." resolves subFile against the process working directory.
        if( paths[i].equals(".") ) {
          sf = new File(subFile);
        } else {
          dir = new File(paths[i]);
          sf = new File(dir, subFile);
        }
                
        if ( sf.exists() ) return sf;
      }
      
      return null;
    }

    public File find() {
      String[] paths = getPaths();
      
      for ( int i=0; i<paths.length; i++ ) {        
        File dir = new File(paths[i]);
        if ( dir.exists() ) return dir;
      }
      
      return null;
    }

        public String getId() { return __id; }
        public String[] getPaths() { return __paths; }
        public void setPaths(String[] paths) {__paths = paths; }
    }
    
    /**
     * Directory found under the directories of a parent PathObject
     */
    private static class SubordinateDir extends PathObject {
    private PathObject __parent;
    private String __dirName;
      
    public SubordinateDir(PathObject parent, String id, String dirName) {
      // This has no paths of its own. Both find methods are overridden, so the null array is never
      // read.
      super(id, null);
      __parent = parent;
      __dirName = dirName;
    }
      
    public File find(String subFile) {
      File path = __parent.find(__dirName);
      // Only the directory's existence is checked. The returned file may not exist. Under the
      // install root, the parent's find creates a missing directory.
      if ( path != null ) return new File(path, subFile);
      return null;
    }

        public File find() { return __parent.find(__dirName);  }
      }

      /**
       * Subordinate Dir that is created by DefaultPaths if it does not exist
       */
      private static class CreateSubordinateDir extends SubordinateDir {
        public CreateSubordinateDir(PathObject parent, String id, String dirName) {
            super(parent, id, dirName);

        File path = parent.find();
        if ( path != null && path.exists() ) {
          File dir = new File(path, dirName);
          if ( !dir.exists() ) dir.mkdir();
        }
      }

    }

    /**
     * CAP data directory, created if it does not exist
     */
    private static class CapData extends PathObject {
        /**
         * This field hides the base class's private array. setPaths passes the reference to the
         * base, which is what find reads.
         */
        String[] __paths = new String[1];

        public CapData(String id) {
            super(id);
      
            String osName = System.getProperties().getProperty("os.name");

            if ( osName.toLowerCase().indexOf("windows") > -1 ) {
                // The drive letter of user.home is used. For example, "C:\Users\x" gives
                // "C:\capData".
                __paths[0] = System.getProperty("user.home").substring(0,1) + ":\\capData";
            } else {
                __paths[0] = "/usr/local/capData";                
            }
            setPaths(__paths);
      
            File file = new File(__paths[0]);
            // mkdirs also creates any missing parent directories.
            if ( !file.exists() ) file.mkdirs();
        }      
    }

    /**
     * Look for HAVT sub directory and nst.exe
     */
    private static class HavtPathObject extends PathObject {
        /**
         * Tried in order under the install root's HAVT directory, and the first existing file is
         * returned.
         */
        private static final String[] __list7 = { "windows\\NST.exe", "hpux/nst", "solaris/nst" }; 
    
        public HavtPathObject( String id ) {
            super(id,__list7);
        }
    
        public File find() {
            // This goes through the install root's find, so a missing HAVT directory is created in
            // the first install path. Nothing then exists beneath it, and null is returned.
            File havt = DefaultPaths.find(CAP_INSTALL,"HAVT");
            if ( havt != null ) {
                String[] list = getPaths();
                for (int i = 0; i < list.length; i++) {
                    File f = new File(havt, list[i]);
                    if ( f.exists() ) return f;
                }
            }
            return null;
        }
    }

    /**
     * Install root; a missing sub directory is created in the first install path
     */
    private static class CapInstallRoot extends PathObject {
        public CapInstallRoot( String id, String[] paths ) {
            super(id, paths);
        }

        public File find(String subFile) {
            File file = super.find(subFile);
            if (file == null) {
                String[] paths = getPaths();

                // The loop body always returns, so only the first path is used to create the
                // missing directory. An empty path list returns null.
                for (int i = 0; i < paths.length; i++) {
                    if ( paths[i].equals(".") ) {
                        File f = new File(subFile);
                        f.mkdir();
                        Logger.report("Created " + f.getAbsolutePath());
                        return f;
                    } else {
                        File parent = new File(paths[i]);

                        File f = new File(parent, subFile);
                        // mkdir creates only the last level and its result is not checked, so the
                        // returned File may not exist when the install path itself is missing.
                        f.mkdir();
                        Logger.report("Created " + f.getAbsolutePath());
                        return f;
                    }
                }
            }
            return file;
        }
    }


}

/*
 * Static helpers to delete, copy, copy by filter, and move files and directory trees with
 * java.io.File. Each recursive walk stops at the first false result and returns false; stream
 * errors surface as IOException.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSystem {

    /**
     * Children are deleted depth-first because a directory must be empty before its own delete can
     * succeed.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    
    /**
     * When dst is a directory, each source entry is copied to a same-named entry under it, with
     * subdirectories created first. When src is a directory and dst is not, every file is appended
     * into dst.
     */
    public static boolean copy(File src, File dst, boolean append)
    	throws IOException {
        
        if (!src.exists()) {
            return false;
        }
        
        if (src.isDirectory()) {
            String[] sourceList = src.list();
            for (int i = 0; i < sourceList.length; i++) {
                boolean success = false;
                if (dst.isDirectory()) {
                    if (new File(src, sourceList[i]).isDirectory()) {
                        new File(dst, sourceList[i]).mkdir();
                    }
                    success = copy(new File(src, sourceList[i]),
                            		new File(dst, sourceList[i]), false);
                } else {
                    // For example, a directory holding a.txt and b.txt copied to file out.txt
                    // appends both into out.txt.
                    success = copy(new File(src, sourceList[i]), dst, true);
                }
                if (!success) {
                    return false;
                }
            }
        } else {
            // A single file copied into a directory keeps its source name there.
            File actualDst = dst;
            if (dst.isDirectory()){
                actualDst = new File(dst, src.getName());
            }
	        BufferedInputStream in =
	            new BufferedInputStream(new FileInputStream(src));
	        try {
	        		
	        BufferedOutputStream out =
	        	new BufferedOutputStream(new FileOutputStream(actualDst,
	        			append));
	        try {
	        byte[] buffer = new byte[100];
		    int len = 0;
			while ((len = in.read(buffer)) != -1) {
			    out.write(buffer, 0, len);
			}
	        } finally {
			out.close();
	        }
	        } finally {
			in.close();
	        }
        }
		return true;
    }
    
    /**
     * filter is a regular expression tested against the whole file name by String.matches:
     * ".*\\.log" matches "x.log" but not "x.log.1". Target directories are created even if no file
     * in them matches.
     */
    public static boolean copy(String filter, File sourceDir, File targetDir)
    		throws IOException {
        if (sourceDir.isDirectory()){
            targetDir.mkdirs();
            File[] content=sourceDir.listFiles();
            for (int i = 0; i < content.length; i++){
                if (!copy(filter, new File(sourceDir, content[i].getName()),
		                	new File(targetDir, content[i].getName()))){
		            return false;
		        }
		    }
		} else {
		    if (sourceDir.getName().matches(filter)){
		        // Matching files overwrite the target rather than append to it.
		        if (!copy(sourceDir, targetDir, false)){
					return false;
				}
	 		}
	 	}	
		return true;
	}
    
    public static boolean move(File src, File dst) throws IOException {
        // The source is deleted only after the copy reports success.
        if (!copy(src, dst, false)) {
            return false;
        }
        if (src.isDirectory()) {
            return deleteDir(src);
        } else {
            return src.delete();
        }
    }

}

package com.emc.clariion.utility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File System operations utility class.
 */
public class FileSystem {

	/**
	 * This method will delete a directory and all its contents.
	 * 
	 * @param dir
	 *            is the directory object representing the subtree to delete.
	 * @return true if the directory and all of its contents were deleted
	 *         otherwise, some files in the directory tree were not deleted.
	 */
	public static boolean deleteDir(File dir) {

		if (dir.isDirectory()) {

			// Children are deleted first because File.delete() removes only empty directories. The
			// first failure stops the walk and leaves the tree partly deleted.
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {

				boolean success = deleteDir(new File(dir, children[i]));

				if (!success) {
					return false;
				}

			}

		}

		// The directory is now empty so delete it
		return dir.delete();

	}

	/**
	 * This method copies one file or directory tree to a new location.
	 * 
	 * @param source
	 *            the name of the file or directory to copy.
	 * @param destination
	 *            the new file or directory where source should be copied.
	 * @param append
	 *            will append the files rather than overwrite them.
	 * @return true if the directory and all of its contents were copied
	 *         otherwise, some files in the directory tree were not copied.
	 */
	public static boolean copy(File source, File destination, boolean append)
			throws IOException {

		// A missing source returns false without touching the destination.
		if (!source.exists()) {
			return false;
		}
		if (source.isDirectory()) {

			String[] children = source.list();

			for (int i = 0; i < children.length; i++) {

				boolean success = false;
				// If destination is an existing directory, each child is copied into it under the
				// same name, a subdirectory into a new subdirectory of the same name. Otherwise
				// every file below source is appended into the single file destination. For
				// example, copying directory "a" holding x and y to a new path "b" yields one file
				// b containing x, then y. The append argument is ignored for directory sources.
				if (destination.isDirectory()) {
					if (new File(source, children[i]).isDirectory()) {
						new File(destination, children[i]).mkdir();
					}
					success = copy(new File(source, children[i]), new File(
							destination, children[i]), false);
				} else {
					success = copy(new File(source, children[i]), destination,
							true);
				}

				if (!success) {
					return false;
				}

			}

		} else {

			File outFile = destination;

			// A file copied onto an existing directory lands inside it under the source's name.
			if (destination.isDirectory()) {
				outFile = new File(destination, source.getName());
			}
			
			BufferedInputStream input = new BufferedInputStream(
					new FileInputStream(source));
			try {
			BufferedOutputStream output = new BufferedOutputStream(
					new FileOutputStream(outFile, append));
			try {

			byte[] in = new byte[100];
			int x = 0;

			while ((x = input.read(in)) != -1) {
				output.write(in, 0, x);
			}
			
			} finally {
			output.close();
			}
			} finally {
			input.close();
			}

		}

		return true;

	}

	/**
	 * This method copies one file or directory tree to a new location. Only
	 * files whose names match the pattern are copied.
	 * 
	 * @param regex
	 *            is regular expression matched against the file names to
	 *            filter the files that are copied.
	 * @param source
	 *            the name of the file or directory to copy.
	 * @param destination
	 *            the new file or directory where source should be copied.
	 * @return false if a matching file could not be copied, otherwise true.
	 */
	public static boolean copy(String regex, File source, File destination)
			throws IOException {

		File[] list = null;
		boolean success = false;

		if (source.isDirectory()) {

			destination.mkdirs();
			list = source.listFiles();

			for (int x = 0; x < list.length; x++) {
				// The destination directory is created first, so the tree is mirrored.
				success = copy(regex, new File(source, list[x].getName()),
						new File(destination, list[x].getName()));

				if (!success) {
					return false;
				}

			}

		} else if (source.getName().matches(regex)) {

			// Reached only when the whole name matches, since String.matches anchors both ends.
			// ".*\\.log" matches "app.log" but "log" does not. Files that do not match count as
			// success.
			success = copy(source, destination, false);

			if (!success) {
				return false;
			}

		}

		return true;

	}

	/**
	 * This method will move one file or directory to another location.
	 * 
	 * @param source
	 *            the name of the file or directory to move.
	 * @param destination
	 *            the new file or directory where source should be moved.
	 * @return true if the source was copied to the destination and deleted.
	 */
	public static boolean move(File source, File destination) throws IOException {

		// The source is deleted only after the full copy succeeds. A failed copy keeps the source
		// but may leave partial output at the destination.
		if (copy(source, destination, false)) {
			if (source.isDirectory()) {
				return deleteDir(source);
			} else {
				return source.delete();
			}
		} else {
			return false;
		}

	}

}

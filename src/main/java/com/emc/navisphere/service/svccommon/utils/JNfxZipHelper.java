/*
 * Compresses a single file into a new ZIP archive that holds one entry, named after the source
 * file's base name without its directory part. createZip opens the target, then the source, and
 * copies the bytes through a buffer at the default compression level. Any failure is logged
 * through JNfxLog and not thrown, so the caller gets no signal of success or failure.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class JNfxZipHelper {
	public JNfxZipHelper() {
	}
	public void createZip(String sourceFile, String targetFile) {

		FileInputStream in = null;
		// Create the output stream to zip the input file into
		ZipOutputStream out = null;
		byte[] buf = new byte[18024];
		int len;
		try {

			out = new ZipOutputStream(new FileOutputStream(targetFile));

			in = new FileInputStream(sourceFile);
			out.setLevel(Deflater.DEFAULT_COMPRESSION);
			// Add ZIP entry to output stream.

			out.putNextEntry(new ZipEntry(new File(sourceFile).getName()));

			// read returns -1 at end of file, so the loop copies each chunk of len bytes until the
			// source is used up.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			// closeEntry only finishes this entry's data; the archive's closing directory is
			// written when out is closed in the finally block.
			out.closeEntry();
			
  
		} catch (IllegalArgumentException ex) {
			JNfxLog
					.ERROR(
							"Exception occurred: " + ex.getMessage(),
							"JNfxZipHelper.createZip()");
			
		} catch (FileNotFoundException ex) {
			JNfxLog
					.ERROR(
							"Exception occurred: " + ex.getMessage(),
							"JNfxZipHelper.createZip()");
			
		} catch (IOException ex) {
			JNfxLog
					.ERROR(
							"Exception occurred: " + ex.getMessage(),
							"JNfxZipHelper.createZip()");
			
		} finally {
			// Complete the ZIP file
			try {
				// Either stream can still be null if opening failed, so each close is guarded.
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception ex) {

				JNfxLog.WARNING("Exception occurred: " + ex.getMessage(),
						"JNfxZipHelper.createZip()");
			}

		}

	}
}

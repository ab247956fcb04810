/*
 * Classifies a catalog file as block, file or other, matching Type text ignoring case and mapping
 * any other text to Unknown.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

public enum FileType {
	Block, File, Unknown;
	
	public static FileType getFileType(String fileTypeStr) {
		if (fileTypeStr.equalsIgnoreCase("block")) {
			return Block;
		} else if (fileTypeStr.equalsIgnoreCase("file")) {
			return File;
		} else {
			return Unknown;
		}
	}
	
	@Override
	public String toString() {
		if (this.equals(Block)) {
			return "Block";
		} else if (this.equals(File)) {
			return "File";
		} else {
			return "Unknown file type";
		}
	}
}

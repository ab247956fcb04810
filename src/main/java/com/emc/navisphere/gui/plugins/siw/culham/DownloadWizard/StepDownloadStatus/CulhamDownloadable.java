package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileType;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

/**
 * Extension of base Downloadable to add Culham-specific data, e.g. the
 * descriptor file size, the file type and the checksum.
 * 
 */
public class CulhamDownloadable extends Downloadable {

    /**
     * Both flags are one-way: they are set here but never cleared.
     */
    boolean _isInitFailed = false; // when processing downloads

    private long _fileSize = 0;

    private FileType _fileType = null;
    
    private String _checksum = null;

    boolean _isSkipped = false; // downloads is
                                // skipped

    public CulhamDownloadable(JNfxFileContainer fileContainer, long fileSize, FileType fileType, String checksumValue) {
        super(fileContainer);

        // A zero or negative size leaves _fileSize at 0.
        if (fileSize > 0) {
            _fileSize = fileSize;
        }
        
        _fileType = fileType;
        
        _checksum = checksumValue;
    }

    public void setInitFailed() {
        _isInitFailed = true;
    }

    public boolean isInitFailed() {
        return _isInitFailed;
    }

    public void setSkipped() {
        _isSkipped = true;
    }

    public boolean isSkipped() {
        return _isSkipped;
    }

	/**
	 * Returns the container's file size once it is known, otherwise the
	 * size taken from the descriptor.
	 */
	public long getSize() {
		// For example, a container reporting 0 with a descriptor size of 18382652 returns
		// 18382652. Once the container reports a positive size, that size wins.
		long containerSize = getFileContainer().getFileSize();
		return (containerSize <= 0 ? _fileSize : containerSize);
	}

    public FileType getFileType()
    {
        return _fileType;
    }
    
    public String getChecksum()
    {
        return _checksum;
    }
}

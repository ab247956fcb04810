/*
 * Wraps one CulhamDownloadable as a table row with four cells: the file name, the downloadable
 * itself twice (for the status and action columns) and a readable size string.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.DataSizeConverter;

public class DownloadStatusTableRow extends FxTableRow
{
    private CulhamDownloadable _downloadable;
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("CulhamDownloadWizard");
    public DownloadStatusTableRow(CulhamDownloadable downloadable)
    {
        // The superclass needs a data array first, so a placeholder is passed here and then
        // replaced once the size string is ready.
        super(new Object[]{""});
        _downloadable = downloadable;
        String sizeString = "";
        // A size of 0 shows the SIZE_UNKNOWN resource text instead of a converted size.
        if (downloadable.getSize() == 0) {
            sizeString = _rscMgr.getString("SIZE_UNKNOWN");
        }
        else {
            sizeString = DataSizeConverter.getDefaultSizePresentation(downloadable.getSize());
        }
        // The file container must not be null here, or getting the file name fails.
        super.setDataObjects(new Object[] {downloadable.getFileContainer().getFileName() , downloadable , downloadable, sizeString});
    }

    public CulhamDownloadable getDownloadable()
    {
        return _downloadable;
    }


}

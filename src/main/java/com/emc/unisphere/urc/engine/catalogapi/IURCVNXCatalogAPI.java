package com.emc.unisphere.urc.engine.catalogapi;

import java.util.List;

/**
 * This supports an API that operates on the VNX Serviceability Compatibility Catalog (the "Catalog") through the use of
 * a local cached copy.
 */
public interface IURCVNXCatalogAPI {
    /**
     * Size of the lists returned by getLatestCompatible, which always hold one block revision and
     * one file revision.
     */
    int VALID_REV_NUM = 2;

    /**
     * Position of the block OE revision in a list returned by getLatestCompatible.
     */
    int BLOCK_REV_INDEX = 0;

    /**
     * Position of the file OE revision in a list returned by getLatestCompatible.
     */
    int FILE_REV_INDEX = 1;

    /**
     * This will synchronize with the online Catalog to try to advance the local cache of the Catalog to the latest
     * level available. One could access the status of the synchronize by using method getStatus.
     *
     * @return status of the synchronize
     * @throws URCCatalogFormatException the Catalog format does not conform to the supported format
     */
    Status syncWithOnline() throws URCCatalogFormatException;

    /**
     * Final status indicating the current status is only valid after a call to method syncWithOnline is invoked. If the
     * local cached copy of the Catalog is used instead, the current status is always Status.LOCAL.
     *
     * @return status of the last invocation of method syncWithOnline
     */
    Status getStatus();

    /**
     * This determines whether there exists a complete window of compatibility given the block OE Revision and the file
     * OE Revision.
     *
     * @param blkOERev
     *            block OE Revision
     * @param fileOERev
     *            file OE Revision
     *
     * @return true if there exists a Complete Window of Compatibility
     */
    boolean isCompatible(String blkOERev, String fileOERev);

    /**
     * This determines the file OE Revision of the latest Complete Window of Compatibility for the given block OE
     * Revision.
     *
     * @param blkOERev
     *          block OE Revision
     *
     * @return file OE Revision of the latest Complete Window of Compatibility
     */
    String getMaxCompatibleFileRev(String blkOERev);

    /**
     * This determines the block OE Revision of the latest Complete Window of Compatibility for the given file OE
     * Revision.
     *
     * @param fileOERev
     *          file OE Revision
     *
     * @return block OE Revision of the latest Complete Window of Compatibility
     */
    String getMaxCompatibleBlockRev(String fileOERev);

    /**
     * This will return a two-element list containing the block OE Revision and the file OE Revision, respectively,
     * which represent the pair of block OE Revision and file OE Revision contained in the most recent Complete Window
     * of Compatibility within the Catalog.
     *
     * @return pair of block OE Revision and file OE Revision contained in the latest Complete Window of Compatibility
     */
    List<String> getLatestCompatible();

    /**
     * This will return a two-element list containing the block OE Revision and the file OE Revision,
     * respectively, which represent the pair of block OE Revision and file OE Revision containing the
     * Complete Window of Compatibility.
     *
     * @param revision represent block OE revision or file OE revision
     * @return pair of block OE Revision and file OE Revision containing the
     *         Complete Window of Compatibility
     */
    List<String> getLatestCompatible(String revision);

    /**
     * The status of the local cached copy of the Catalog.
     */
    public enum Status {
        /**
         * LOCAL is reported whenever the cached copy is used instead of a syncWithOnline result.
         */
        LOCAL, ONLINE, UNAVAILABLE;
    }
}

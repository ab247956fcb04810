package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered by block revision first, then file revision. The patch strings must parse as integers
 * for comparisons, so a release whose revision setter failed cannot be compared.
 */
public class BundleRelease implements Comparable<BundleRelease>
{
    private String _identifier;     // eg. R33 U2, R31 SP5
    private String _blockRevision;   // flare rev, e.g. 05.33.000.2.000
    private String _fileRevision;    // dart rev
    private String _blockMajorRev;   // major rev of block code
    private String _fileMajorRev;    // major rev of file code
    private String _blockPatch;      // patch part of block rev
    private String _filePatch3rd;    // third part of file rev
    private String _filePatch4th;    // fourth part of file rev
    private String _description;
    private List<FileObject> _files = new ArrayList<FileObject>();

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(BundleRelease.class);

    public String getIdentifier()                        { return _identifier; }
    public void   setIdentifier(String mcatBundleRel)    { _identifier  = mcatBundleRel; }
    /**
     * The major rev and patch fields are overwritten before validation. On failure they may be
     * null, while _blockRevision keeps its previous value and false is returned.
     */
    public boolean setBlockRevision(String mcatBundleRel) {
        _blockMajorRev = RevUtility.getFlareMajorRev(mcatBundleRel);
        _blockPatch = RevUtility.getFlarePatch(mcatBundleRel);

        if (_blockMajorRev == null || _blockPatch == null) {
            _logger.error("invalid block revision " + mcatBundleRel);
            return false;
        }

        _blockRevision = mcatBundleRel;
        return true;
    }

    /**
     * Same as the block setter: the three parts are stored first, and _fileRevision only changes
     * when all three parsed.
     */
    public boolean setFileRevision(String mcatDartRel)    {
        _fileMajorRev = RevUtility.getDartMajorRev(mcatDartRel);
        _filePatch3rd = RevUtility.getDartPatch3rd(mcatDartRel);
        _filePatch4th = RevUtility.getDartPatch4th(mcatDartRel);

        if (_fileMajorRev == null || _filePatch3rd == null || _filePatch4th == null) {
            _logger.error("invalid file revision in catalog" + mcatDartRel);
            return false;
        }

        _fileRevision = mcatDartRel;
        return true;
    }
    public String getBlockRevision()                    { return _blockRevision;}
    public String getFileRevision()                     { return _fileRevision;}
    public String getBlockMajorRev()                    { return _blockMajorRev; }
    public String getBlockPatch()                       { return _blockPatch; }
    public String getFileMajorRev()                     { return _fileMajorRev; }
    public String getFilePatch3rd()                     { return _filePatch3rd; }
    public String getFilePatch4th()                     { return _filePatch4th; }
    public String getDescription()                      { return _description; }
    public void   setDescription(String description)    { _description = description; }

    /**
     * The list given is stored, and addFile appends to that same list.
     */
    public void setFiles(List<FileObject> files) {
        _files = files;                 }
    public void addFile(FileObject fo)  {
        _files.add(fo);              }
    public List<FileObject> getFiles()  {
        return _files;                  }

    public int compareTo(BundleRelease other){
        // Integer.valueOf throws NumberFormatException when the other release's patch strings are
        // null or not numeric.
        return compareTo(other.getBlockMajorRev(), Integer.valueOf(other.getBlockPatch()).intValue(), other.getFileMajorRev(), Integer.valueOf(other.getFilePatch3rd()).intValue(), Integer.valueOf( other.getFilePatch4th()).intValue());
    }

    /**
     * compare the given versions with this object's versions.
     * @param blockMajorRev
     * @param blockPatch
     * @param fileMajorRev      null is to compare the block version only
     * @param filePatch3rd
     * @param filePatch4th
     * @return -1, 0, 1 - this is less, equal, or greater than the given versions.
     */
    public int compareTo(String blockMajorRev, int blockPatch, String fileMajorRev, int filePatch3rd, int filePatch4th) {

        // The block comparison decides the result unless the block revisions are equal.
        int result = compareBlockRevision(blockMajorRev, blockPatch);

        if (fileMajorRev == null) {
            return result;
        }

        int fileResult = compareFileRevision(fileMajorRev, filePatch3rd, filePatch4th);

        // check to see block and file rev are compatible.
        if (result == 0)        // equal rev
            return fileResult;

        // A product below zero means block and file disagree on which release is newer. For
        // example, block 1 and file -1 give -1, which is logged while the block result is still
        // returned.
        if (result * fileResult < 0)    // if diff sign
        {
            StringBuilder msg = new StringBuilder();
            msg.append("Flare-Dart rev pair violates restriction.  This BundleRelease ").append( toString() )
                    .append(". Target block rev (")
                    .append(blockMajorRev).append(".***.*.").append(blockPatch).append(")   dart rev (")
                    .append(fileMajorRev).append(".").append(filePatch3rd).append(".").append(filePatch4th).append(")");
            _logger.error(msg.toString());                            // opposite result for block and file
        }

        return result;
    }

    /*
     * @return 0 if given block rev equals 'this'.  -1, 1 if 'this' is before or after it.
     */
    public int compareBlockRevision(String blockMajorRev, int blockPatch) {
        // Major revs are compared through RevUtility. Patches are compared as integers, so "10" is
        // after "9".
        int result = RevUtility.compareMajorRev(  getBlockMajorRev(), blockMajorRev);

        if (result != 0)
            return result;
        // Same Major Rev. block.
        int thisBlockPatch = Integer.parseInt( getBlockPatch());
        if (thisBlockPatch > blockPatch)
            result = 1;
        else if (thisBlockPatch < blockPatch)
            result = -1;
        else
            result = 0;

        return result;
    }
    /*
     * @return 0 if given file rev equals 'this'.  -1, 1 if 'this' is before or after it.
     */
    public int compareFileRevision(String fileMajorRev, int filePatch3rd, int filePatch4th) {

        int result  = RevUtility.compareMajorRev( getFileMajorRev(), fileMajorRev);
        if (result != 0)
            return result;

        // Same Major Rev. dart3rd
        int thisDartPatch = Integer.parseInt( getFilePatch3rd());
        // The third part decides before the fourth is looked at.
        if (thisDartPatch > filePatch3rd)
            return 1;
        if (thisDartPatch < filePatch3rd)
            return -1;

        // Same Major Rev. 3rd Patch. 4th dart
        thisDartPatch = Integer.parseInt( getFilePatch4th());
        if (thisDartPatch > filePatch4th)
            return 1;
        if (thisDartPatch < filePatch4th)
            return -1;

        return 0;
    }

    // return true if the block major rev matches.
    // otherwise return whether the file major rev matches; a null fileMajorRev gives false.
    public boolean isSameMajorRev(String blockMajorRev, String fileMajorRev) {

        if( 0 == RevUtility.compareMajorRev( getBlockMajorRev(), blockMajorRev) ) {
            return true;
        }

        if (fileMajorRev == null)
            return false;

        return 0 == RevUtility.compareMajorRev( getFileMajorRev(), fileMajorRev);
    }

    public String toString() {
        // Revisions print as null if their setter never succeeded.
        return "VNX OE "+ _identifier + " (BlockRev:"+_blockRevision+") (FileRev:"+_fileRevision+")";
    }
}

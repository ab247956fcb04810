/*
 * Downloads and checks checksums for the tar and ISO files of an upgrade package.
 * downloadPackageChecksum finds the expected checksum for each file in a release catalog (the
 * Powerlink catalog, or the Celerra catalog for 6.x versions) and stores it through
 * saveChecksumforFile as a .checksumsha256 or .checksum file. validatePackageChecksum later reads
 * those files, hashes each package file with computeChecksum using SHA-256 or MD5 to match the
 * checksum file found, and reports VALID, INVALID or NO_CHECKSUM with the failing paths. One
 * helper is kept per wizard data object, whose host, logger and log every method uses.
 */
package com.emc.celerra.util;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalogParser;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.UrlInfo;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.jaxb.FileType;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.BundleRelease;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamCatalogParser;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.FileObject;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class PackageChecksumHelper {
	public static final String BLANK_CHECKSUM = "";
	
	/**
	 * Used whenever no .checksumsha256 file exists for a package file, so the expected value comes
	 * from the .checksum file.
	 */
	public static final String CHECKSUM_ALGORITHM = "MD5";
	public static final String CHECKSUM_ALGORITHM_SHA_256 = "SHA-256";
	/**
	 * Bytes read from the file per digest update; it changes only the read chunking, not the
	 * resulting hash.
	 */
	public static final int CHECKSUM_COMPUTE_BUF_SIZE = 1024;
	public static final int CHECKSUM_RADIX = 16;
	public static final String CHECKSUM_SEPARATOR = ":";
	/**
	 * Case-sensitive marker searched anywhere in a catalog checksum string to decide that it is a
	 * SHA-256 value.
	 */
	private static final String SHA256_CHECKSUM = "SHA256";
	/**
	 * A 256-bit digest written in hex takes 256 / 4 = 64 digits.
	 */
	private static final int SHA256_CHECKSUM_LENGTH = 64;
	public static final String SUFFIX_CHECKSUM_SHA256 = ".checksumsha256";
	public static final String SUFFIX_CHECKSUM = ".checksum";

    /**
     * These four values are passed as the product, version, language and environment arguments
     * when fetching the Powerlink catalog.
     */
    public static final String CATALOG_PRODUCT = "UNIFIED";
    public static final String CATALOG_VERSION = "SOFTWARE";
    public static final String CATALOG_LANG = "en_US";
    public static final String CATALOG_ENV = "PRODUCTION";
    /**
     * Passed as the lower major and patch bounds to getAllGreaterReleases, so releases above 0.0
     * patch 0 are considered.
     */
    public static final String LOWEST_MAJOR = "0.0";
    public static final int LOWEST_PATCH = 0;
	
	private CelerraWizardData _wizardData = null;
	/**
	 * Cache of one helper per wizard data object; entries are never removed, and keys are matched
	 * by CelerraWizardData's equals and hashCode.
	 */
	private static Map<CelerraWizardData, PackageChecksumHelper> _dataToHelperMap = new HashMap<CelerraWizardData, PackageChecksumHelper>();
	
	private PackageChecksumHelper(CelerraWizardData wizardData) {
		_wizardData = wizardData;
	}
	
	/**
	 * Returns the cached helper for this wizard data, creating and caching one on first request,
	 * so repeated calls with the same object share one instance.
	 */
	public static PackageChecksumHelper getInstance(CelerraWizardData wizardData) {
		if (_dataToHelperMap.containsKey(wizardData)) {
			return _dataToHelperMap.get(wizardData);
		} else {
			PackageChecksumHelper helper = new PackageChecksumHelper(wizardData);
			_dataToHelperMap.put(wizardData, helper);
			
			return helper;
		}
	}
	
	public ChecksumValidationResult validatePackageChecksum(String upgradePackage) {
		ChecksumValidationResult result = new ChecksumValidationResult();
		
		FileType tarType = new FileType();
		tarType.setId("NAS_PKG");
		File tarFile = CelerraFileHandler.getFileFromDirectory(_wizardData.getCutHost(), upgradePackage, tarType, _wizardData.getLogger());
		// Null when the lookup returns nothing or the file is absent; the checksum paths below
		// then stay null too.
		String tarFilePath = (tarFile != null && tarFile.exists() ? tarFile.getAbsolutePath() : null);
                String tarChecksumFilePath = (tarFilePath != null ? tarFilePath + SUFFIX_CHECKSUM_SHA256 : null);
		
		FileType isoType = new FileType();
		isoType.setId("NAS_ISO");
		File isoFile = CelerraFileHandler.getFileFromDirectory(_wizardData.getCutHost(), upgradePackage, isoType, _wizardData.getLogger());
		String isoFilePath = (isoFile != null && isoFile.exists() ? isoFile.getAbsolutePath() : null);
                String isoChecksumFilePath = (isoFilePath != null ? isoFilePath + SUFFIX_CHECKSUM_SHA256 : null);
                // A .checksumsha256 file next to the tar is preferred; if it is missing or not a
                // regular file, the .checksum path is used instead and MD5 is hashed, e.g. pkg.tar
                // with only pkg.tar.checksum present gives tarCheckSHA256 false.
                boolean tarCheckSHA256 = true;
                File fileTarChecksum = (tarChecksumFilePath != null ? new File(tarChecksumFilePath) : null);
                if(fileTarChecksum == null || !fileTarChecksum.exists() || !fileTarChecksum.isFile()) {
                    tarCheckSHA256 = false;
                    tarChecksumFilePath = (tarFilePath != null ? tarFilePath + SUFFIX_CHECKSUM : null);
                }
                boolean isoCheckSHA256 = true;
                File fileIsoChecksum = (isoChecksumFilePath != null ? new File(isoChecksumFilePath) : null);
                if(fileIsoChecksum == null || !fileIsoChecksum.exists() || !fileIsoChecksum.isFile()) {
                    isoCheckSHA256 = false;
                    isoChecksumFilePath = (isoFilePath != null ? isoFilePath + SUFFIX_CHECKSUM : null);
                }
		
		String tarChecksumExpectedStr = CelerraFileHandler.readFileAsString(tarChecksumFilePath);
		String isoChecksumExpectedStr = CelerraFileHandler.readFileAsString(isoChecksumFilePath);

		// A null or empty read counts as no expected checksum.
		boolean tarChecksumExist = tarChecksumExpectedStr != null && !"".equals(tarChecksumExpectedStr);
		boolean isoChecksumExist = isoChecksumExpectedStr != null && !"".equals(isoChecksumExpectedStr);
		
		if (tarChecksumExist && isoChecksumExist) {
			_wizardData.log("Expected tar checksum in " + tarChecksumFilePath + ": " + tarChecksumExpectedStr);
			_wizardData.log("Expected iso checksum in " + isoChecksumFilePath + ": " + isoChecksumExpectedStr);
			
			// Comparing as BigInteger ignores leading zeros and hex letter case, so "0A1f" equals
			// a computed value whose hex form is "a1f".
			BigInteger tarChecksumExpected = new BigInteger(tarChecksumExpectedStr, CHECKSUM_RADIX);
			BigInteger isoChecksumExpected = new BigInteger(isoChecksumExpectedStr, CHECKSUM_RADIX);

                        BigInteger tarChecksumActual;
                        if(tarCheckSHA256) {
                            tarChecksumActual = computeChecksum(tarFilePath, true);
                        } else {
                            tarChecksumActual = computeChecksum(tarFilePath, false);
                        }
			BigInteger isoChecksumActual;
                        if(isoCheckSHA256) {
                           isoChecksumActual = computeChecksum(isoFilePath, true);
			} else {
                           isoChecksumActual = computeChecksum(isoFilePath, false);
                        }

			if (tarChecksumActual == null) {
				_wizardData.log("Actual tar checksum for " + tarFilePath + " is null.");
			} else {
				_wizardData.log("Actual tar checksum for " + tarFilePath + ": " + tarChecksumActual.toString(CHECKSUM_RADIX));
			}
			
			if (isoChecksumActual == null) {
				_wizardData.log("Actual iso checksum for " + isoFilePath + " is null.");
			} else {
				_wizardData.log("Actual iso checksum for " + isoFilePath + ": " + isoChecksumActual.toString(CHECKSUM_RADIX));
			}
			
			// A null actual checksum, from a missing or unreadable file, never equals the expected
			// value and so counts as a mismatch.
			boolean tarChecksumMatch = tarChecksumExpected.equals(tarChecksumActual);
			boolean isoChecksumMatch = isoChecksumExpected.equals(isoChecksumActual);
			
			if (tarChecksumMatch && isoChecksumMatch) {
				_wizardData.log("Checksum is valid for package " + upgradePackage);
				result.setValidationCase(ChecksumValidationResult.ValidationCase.VALID);
			} else {
				result.setValidationCase(ChecksumValidationResult.ValidationCase.INVALID);
				
				if (!tarChecksumMatch) {
					_wizardData.log(tarFilePath + " checksum doesn't match");
					result.addFailedFile(tarFilePath);
				}
				
				if (!isoChecksumMatch) {
					_wizardData.log(isoFilePath + " checksum doesn't match");
					result.addFailedFile(isoFilePath);
				}
			}
		} else {
			// Missing either expected checksum skips all hashing, even if the other one exists;
			// only the side whose checksum is missing is listed, and its path may be null when the
			// package file itself was not found.
			result.setValidationCase(ChecksumValidationResult.ValidationCase.NO_CHECKSUM);
			
			if (!tarChecksumExist) {
				_wizardData.log(tarChecksumFilePath + " doesn't exist");
				result.addFailedFile(tarFilePath);
			}
			
			if (!isoChecksumExist) {
				_wizardData.log(isoChecksumFilePath + " doesn't exist");
				result.addFailedFile(isoFilePath);
			}
		}

		return result;
	}
	
	/**
	 * Hashes the whole file with SHA-256 when the flag is set, else MD5, and returns the digest as
	 * a non-negative BigInteger; any exception, or a path that is not an existing regular file, is
	 * logged and gives null. Once opened, the stream is closed in the finally block whatever
	 * happens.
	 */
	public BigInteger computeChecksum(String filename, boolean SHA256ChecksumFlag) {
		File file = new File(filename);
		if (file.exists() && file.isFile()) {
			long startTime = System.currentTimeMillis();
			BigInteger checksum = null;
			FileInputStream inputStream = null;
			
			try {
				inputStream = new FileInputStream(file);
				MessageDigest messageDigest;
                                if(SHA256ChecksumFlag) {
                                  messageDigest = MessageDigest.getInstance(CHECKSUM_ALGORITHM_SHA_256);
                                } else {
				  messageDigest = MessageDigest.getInstance(CHECKSUM_ALGORITHM);
                                }

				byte[] bytes = new byte[CHECKSUM_COMPUTE_BUF_SIZE];
			 	int len = 0;
				// read returns -1 only at end of file, so the loop feeds every chunk, including a
				// short last one, to the digest.
				while ((len = inputStream.read(bytes)) >= 0) {
					messageDigest.update(bytes, 0, len);
				}
				byte[] checksumDigest = messageDigest.digest();
				// Signum 1 keeps the value non-negative even when the first digest byte has its
				// top bit set; leading zero bytes vanish, so the hex form can be shorter than 32
				// or 64 digits.
				checksum = new BigInteger(1, checksumDigest);
				_wizardData.log("Checksum computing time: " + (System.currentTimeMillis() - startTime));
				return checksum;
			} catch (Exception ex) {
				_wizardData.log("Exception happens when computing checksum: " + ex.getMessage());
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						_wizardData.log("Could not close input stream: " + e.getMessage());
					}
				}
			}
		} else {
			_wizardData.log("Could not compute checksum since " + filename + "does not exist");
		}
		
		return null;
	}
	
	/**
	 * Returns false when either package file or a catalog match is missing, or a save fails;
	 * catalog and parsing errors propagate to the caller.
	 */
	public boolean downloadPackageChecksum(String upgradePackage) throws Exception {
		String version = upgradePackage.substring(upgradePackage.lastIndexOf(File.separatorChar) + 1, upgradePackage.toLowerCase().indexOf(".upg"));
		
		FileType tarType = new FileType();
		tarType.setId("NAS_PKG");
		File tarFile = CelerraFileHandler.getFileFromDirectory(_wizardData.getCutHost(), upgradePackage, tarType, _wizardData.getLogger());
		String tarFileName = (tarFile != null && tarFile.exists() ? tarFile.getName() : null);
		
		FileType isoType = new FileType();
		isoType.setId("NAS_ISO");
		File isoFile = CelerraFileHandler.getFileFromDirectory(_wizardData.getCutHost(), upgradePackage, isoType, _wizardData.getLogger());
		String isoFileName = (isoFile != null && isoFile.exists() ? isoFile.getName() : null);
		
		boolean result = true;
		if (version != null && tarFileName != null && isoFileName != null) {
			// Versions other than 6.x take their checksums from the Powerlink catalog
			if(!version.startsWith("6.")) {
                                InputStream culhamInputStream = PowerlinkServices.getInstance().getCatalog(CATALOG_PRODUCT, CATALOG_VERSION, CATALOG_LANG, CATALOG_ENV);
                                JNfxDOMParser parser = new JNfxDOMParser(culhamInputStream);
                                Document culhamCatalogDoc = parser.getDocument();
                                CulhamCatalogParser culhamCatalogParser = new CulhamCatalogParser(culhamCatalogDoc);
                                CulhamReleaseManager culhamReleaseMgr = culhamCatalogParser.getCulhamReleaseMgr();
				// Releases above the lowest bounds are scanned; because of the break below, only
				// the first one whose file revision equals the version, ignoring case, is used.
				List<BundleRelease> releases = culhamReleaseMgr.getAllGreaterReleases(LOWEST_MAJOR, LOWEST_PATCH, LOWEST_MAJOR, LOWEST_PATCH, 0);
				boolean hasFile = false;
				for (BundleRelease release : releases) {
					if (version.equalsIgnoreCase(release.getFileRevision())) {
						for(FileObject file : release.getFiles()) {
							String filename = file.getName();
							// Each catalog file named like the tar or ISO is saved; once a save
							// fails, && stops later saves from running.
							if (tarFileName.equalsIgnoreCase(filename) || isoFileName.equalsIgnoreCase(filename)) {
								hasFile = true;
								String checksum = file.getChecksum();
								result = result && saveChecksumforFile(upgradePackage, filename, checksum);
							}
						}

						break;
					}
				}

				// No matching file, whether the version was absent or its release lacked both
				// names, makes the download fail.
				if (!hasFile) {
					result = false;
				}
			} else {
                                // For 6.x, once the catalogs are loaded, the in-family package URL
                                // supplies the tar checksum and the out-of-family URL supplies the
                                // ISO checksum.
                                CelerraCatalogParser parser = new CelerraCatalogParser(_wizardData);
                                parser.getCatalogs();
                                GotoVersionInfo versionInfo = parser.getURLDetailsForNasVersion(version);
                                if (versionInfo == null) {
					result = false;
				} else {
                                	UrlInfo tarInfo = versionInfo.getInFamilyPackageURL();
                                	result = result && saveChecksumforFile(upgradePackage, tarFileName, tarInfo.getChecksum());
                                	UrlInfo isoInfo = versionInfo.getOutOfFamilyPackageURL();
                                	result = result && saveChecksumforFile(upgradePackage, isoFileName, isoInfo.getChecksum());
				}
			}
		} else {
			result = false;
		}
		
		return result;
	}
	
	
	/**
	 * If the checksum received has value "blank", a blank file will be saved or overwritten
	 * 
	 * @param upgradeFolder folder the checksum file is written to
	 * @param filename name of the file the checksum belongs to
	 * @param checksum checksum in the form "type:value"
	 * @return true if the checksum file was saved
	 */
	public boolean saveChecksumforFile( String upgradeFolder, String filename, String checksum) {
            // Stores the first word after the first ':'. "SHA256: <64 hex digits> <size>" goes to
            // filename + ".checksumsha256" and "MD5:9f3c" writes "9f3c" to filename + ".checksum".
            // Without a ':' an empty value is written, to .checksum unless the type says SHA256.
            if (checksum != null && !"".equals(checksum)) {
                String checksumValue = "";
                if(checksum.indexOf(CHECKSUM_SEPARATOR) > -1) {
                    checksumValue = checksum.substring(checksum.indexOf(CHECKSUM_SEPARATOR) + 1).trim().split("\\s+")[0];
                }
                int checksumValueLength = checksumValue.length();
                boolean haveSHA256Checksum = false;
                // The marker match is case-sensitive, so a lowercase "sha256:..." value is written
                // to .checksum without the length check.
                if(checksum.indexOf(SHA256_CHECKSUM) > -1) {
                    haveSHA256Checksum = true;
                    // A SHA256 value that is not exactly 64 characters is rejected before anything
                    // is written.
                    if(checksumValueLength != SHA256_CHECKSUM_LENGTH) {
                        _wizardData.log("SHA256 checksum length must be " + SHA256_CHECKSUM_LENGTH + ". "+ filename);
                        return false;
                    }
                }
                String fullpath;
                // The length test repeats the check above, so any SHA256 value reaching here goes
                // to .checksumsha256. validatePackageChecksum reads the package file's absolute
                // path plus the same suffix, so this path must name the same place.
                if(haveSHA256Checksum && checksumValueLength == SHA256_CHECKSUM_LENGTH) {
                    fullpath = upgradeFolder + File.separator + filename + SUFFIX_CHECKSUM_SHA256;   
                } else {
                    fullpath = upgradeFolder + File.separator + filename + SUFFIX_CHECKSUM;
                }
                boolean saveSuccess = false;
                try {
                     // Returns the writer's result; an IOException is logged and reported as
                     // false.
                     saveSuccess = CelerraFileHandler.saveStringToFile(fullpath, checksumValue);
                } catch (IOException ex) {
                         _wizardData.log("Exception happends when saving checksum to repository: " + ex.getMessage());
                }
                return saveSuccess;
            } else {
                _wizardData.log("No checksum to save");
                return false;
            }
	}
	
	/**
	 * Starts as VALID with no failed files; validatePackageChecksum sets the case in both of its
	 * branches. getFailedFiles returns the list itself, not a copy, and entries can be null when a
	 * package file was not found.
	 */
	public static class ChecksumValidationResult {
		private List<String> failedFiles = new ArrayList<String> ();
		private ValidationCase validationCase = ValidationCase.VALID;
		
		public void addFailedFile(String filename) {
			failedFiles.add(filename);
		}
		
		public List<String> getFailedFiles() {
			return failedFiles;
		}
		
		public void setValidationCase(ValidationCase validationCase) {
			this.validationCase = validationCase;
		}
		
		public ValidationCase getValidationCase() {
			return this.validationCase;
		}
		
		public static enum ValidationCase {
			VALID, INVALID, NO_CHECKSUM;
		}
	}
}

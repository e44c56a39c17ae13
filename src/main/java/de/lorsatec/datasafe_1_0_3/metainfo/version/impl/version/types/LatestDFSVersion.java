package de.lorsatec.datasafe_1_0_3.metainfo.version.impl.version.types;

/**
 * Versioning strategy that keeps every version of a document and an encrypted link to the latest
 * one. It types the versioned services; they need nothing from it.
 */
public class LatestDFSVersion {
}

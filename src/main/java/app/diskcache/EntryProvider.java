/*
 * Declares the source of cache entries; listing may fail with DirectoryException.
 */
package app.diskcache;

import java.util.Collection;

import files.DirectoryException;

public interface EntryProvider {
    Collection getEntries() throws DirectoryException;
}

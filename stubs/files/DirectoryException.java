// Stand-in for Fresco's FileUtils.CreateDirectoryException (library internal): a cache directory could not be made.
package files;

import java.io.IOException;

public class DirectoryException extends IOException {
    public DirectoryException(String message) {
        super(message);
    }
}

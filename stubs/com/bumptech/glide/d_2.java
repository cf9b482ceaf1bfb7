// Stand-in for merged library helpers (obfuscated name): precondition checks and a file-tree walk.
package com.bumptech.glide;

import java.io.File;

public final class d_2 {
    /** Told about each directory and file of a walked tree. */
    public interface FileVisitor {
        void preVisitDirectory(File directory);

        void visitFile(File file);

        void postVisitDirectory(File directory);
    }

    public static Object l(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void o(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static boolean q(File directory) {
        File[] files = directory.listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleted &= q(file);
                }
                deleted &= file.delete();
            }
        }
        return deleted;
    }

    /** Walks the tree under the directory, telling a FileVisitor about each entry. */
    public static void y(File directory, Object visitor) {
        if (!(visitor instanceof FileVisitor)) {
            return;
        }
        FileVisitor fileVisitor = (FileVisitor) visitor;
        fileVisitor.preVisitDirectory(directory);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    y(file, visitor);
                } else {
                    fileVisitor.visitFile(file);
                }
            }
        }
        fileVisitor.postVisitDirectory(directory);
    }
}

// Stand-in for TakePhoto's picture (org.devio.takephoto): the path of the picture as it was taken.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}

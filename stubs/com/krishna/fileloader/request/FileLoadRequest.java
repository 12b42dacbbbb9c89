// Stand-in for File-Loader (not served): what was asked for.
package com.krishna.fileloader.request;

public class FileLoadRequest {
    private final String uri, directoryName;
    private final int directoryType;

    public FileLoadRequest(String uri, String directoryName, int directoryType) {
        this.uri = uri;
        this.directoryName = directoryName;
        this.directoryType = directoryType;
    }
}

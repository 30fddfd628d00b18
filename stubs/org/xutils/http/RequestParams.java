/*
 * Replacement for xUtils' RequestParams (library not served): the URL to fetch and the file the
 * download is saved to.
 */
package org.xutils.http;

public class RequestParams {
    private final String uri;
    private String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }
}

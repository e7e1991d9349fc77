package com.elnodex.chatim.sky.vo;

/**
 * A file the server stored: where it is and how many bytes it holds.
 */
public class UploadFile {
    String url;
    /**
     * This is the byte count the server reports: uploading "hello" gives 5.
     */
    long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "UploadFile [url=" + url + ", size=" + size + "]";
    }
}

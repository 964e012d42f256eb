package com.valrora.gyl.bean;

/**
 * Upload result. A multi-file upload returns the ids and urls comma-joined in part order.
 */
public class FileBean {
    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

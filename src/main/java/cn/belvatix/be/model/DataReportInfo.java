/*
 * Holds a list of DataReportImage items and three strings, exportEmail, fileName and emailTitle,
 * each set and read through a plain accessor with no checks, so any of them may be null.
 */
package cn.belvatix.be.model;

import java.util.List;

public class DataReportInfo {
    private List<DataReportImage> images;
    private String exportEmail;
    private String fileName;
    private String emailTitle;

    public List<DataReportImage> getImages() {
        return images;
    }

    public void setImages(List<DataReportImage> images) {
        this.images = images;
    }

    public String getExportEmail() {
        return exportEmail;
    }

    public void setExportEmail(String exportEmail) {
        this.exportEmail = exportEmail;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    /**
     * The three strings are wrapped in single quotes, and images prints through the list's
     * toString, so each entry's own toString decides how it appears.
     */
    @Override
    public String toString() {
        return "DataReportInfo{" +
                "images=" + images +
                ", exportEmail='" + exportEmail + '\'' +
                ", fileName='" + fileName + '\'' +
                ", emailTitle='" + emailTitle + '\'' +
                '}';
    }
}

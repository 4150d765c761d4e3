/*
 * Mutable bean with one getter and setter per field and no checks, so a new instance reports a
 * null name and date and a size of 0 until they are set.
 */
package com.selvalio.paas.appfw.ftp;

import java.util.Date;

/**
 * Name, date and size of a local or FTP file.
 */
public class FileObject {

  private String fileName;

  private Date fileDate;

  private long fileSize;

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public Date getFileDate() {
    return fileDate;
  }

  public void setFileDate(Date fileDate) {
    this.fileDate = fileDate;
  }

  public long getFileSize() {
    return fileSize;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }
}

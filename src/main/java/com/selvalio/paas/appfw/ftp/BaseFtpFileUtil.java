/*
 * Static helpers that list, describe, read, write, delete and copy files either in a local
 * directory or on an FTP server. Each FTP helper borrows a client through
 * FtpConnectionUtil.getFtpConnection, which also moves into the given path, and returns it with
 * disconnect in a finally block, so no client outlives one call. Local listing builds each entry
 * through getFileObjectFromLocal, which measures size with getFileSizeFromLocal, while
 * getFileObjectFromFtp picks one entry out of the FTP listing by name. The copy helpers close the
 * streams handed to them.
 */
package com.selvalio.paas.appfw.ftp;

import com.selvalio.paas.appfw.BaseConstants;
import com.selvalio.paas.appfw.util.StreamUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.log4j.Logger;

/**
 * FTP文件操作基础类。<br>
 * 封装了对FTP文件的基本操作和对本地文件的基本操作。
 */
public class BaseFtpFileUtil {

  static Logger logger = Logger.getLogger(BaseFtpFileUtil.class.getName());

  /**
   * 获取本地文件夹中文件列表
   *
   * @param path 文件夹路径
   * @return List 文件列表
   */
  protected static List<FileObject> getFileObjectListFromLocal(String path) {

    ArrayList<FileObject> fileObjectList = new ArrayList<FileObject>();
    File file = null;

    // A null path leaves the file unset, so the result is an empty list.
    if (path != null) {
      file = new File(path);
    }

    if (file != null && file.isDirectory()) {

      // Only plain files directly inside the directory are described; subdirectories are skipped
      // and not searched, and a null from listFiles counts as no files.
      File[] files = file.listFiles();

      int fileSize = files == null ? 0 : files.length;
      for (int i = 0; i < fileSize; i++) {

        if (files[i].isFile()) {
          fileObjectList.add(getFileObjectFromLocal(files[i].getName(), path));
        }
      }

    } else if (file != null) {

      // A path that is not a directory, including one that does not exist, is described as a
      // single file of its parent directory; a bare name such as "a.txt" has no parent and gives
      // an empty list.
      File parent = file.getParentFile();
      if (parent != null) {
        fileObjectList.add(getFileObjectFromLocal(file.getName(), parent.getPath()));
      }
    }

    return fileObjectList;
  }


  /**
   * 获得Ftp指定路径下全部的文件列表
   *
   * @param path
   * @return List
   */
  protected static List<FileObject> getFileObjectListFromFtp(String path) {
    FTPClient ftpConnection = null;
    FileObject fileObject = null;
    List<FileObject> fileObjectList = new ArrayList<FileObject>();
    try {
      logger.debug("getFileObjectListFromFtp ( " + path + " )");
      // A null client (pool failure or a directory that cannot be entered) leaves the list empty.
      ftpConnection = FtpConnectionUtil.getFtpConnection(path);

      logger.debug("getFileObjectListFromFtp ==== " + ftpConnection);
      if (ftpConnection != null) {
        FTPFile[] list = ftpConnection.listFiles(path);

        int fileSize = list == null ? 0 : list.length;

        logger.debug("getFileObjectListFromFtp ==== list  " + list);

        for (int i = 0; i < fileSize; i++) {
          if (!list[i].isDirectory()) {
            fileObject = new FileObject();
            String fileName = list[i].getName();
            // Only the part after the last local separator is kept, so a listed name "dir/a.txt"
            // becomes "a.txt" where the separator is "/".
            int loc = fileName.lastIndexOf(File.separator);
            if (loc >= 0) {
              fileName = fileName.substring(loc + 1);
            }
            fileObject.setFileName(fileName);
            fileObject.setFileDate(list[i].getTimestamp().getTime());
            fileObject.setFileSize(list[i].getSize());
            fileObjectList.add(fileObject);
          }
        }
      }
    } catch (IOException e) {

      // Entries gathered before the error stay in the returned list.
      logger.error("List file object error:", e);

    } finally {
      FtpConnectionUtil.disconnect(ftpConnection);
    }
    return fileObjectList;
  }

  /**
   * 读取本地路径的文件信息
   *
   * @param path     路径
   * @param fileName 文件名
   * @return FtpFileObject File Object
   */
  protected static FileObject getFileObjectFromLocal(String fileName, String path) {

    FileObject fObj = new FileObject();

    // Directory and name are joined with the separator unconditionally, unlike the stream helpers
    // which check for a trailing one.
    File file = new File(path + BaseConstants.SYSTEM_SEPARATOR + fileName);
    if (!file.exists()) {
      return null;
    }

    fObj.setFileName(file.getName());

    Date date = new Date(file.lastModified());
    fObj.setFileDate(date);

    // Size comes from reading the whole file through getFileSizeFromLocal, not from the file's
    // length, and is held as an int.
    int size = getFileSizeFromLocal(fileName, path);
    fObj.setFileSize(size);

    return fObj;
  }


  /**
   * 从FTP服务器中读取文件的信息
   *
   * @param fileName 文件名
   * @param path     文件路径 文件路径必须为绝对路径
   * @return FileObject 文件信息封装类
   */
  protected static FileObject getFileObjectFromFtp(String fileName, String path) {

    // The whole directory listing is fetched and scanned; the first entry whose base name equals
    // fileName exactly is returned, and null comes back when none matches or the listing failed.
    List<FileObject> results = getFileObjectListFromFtp(path);

    for (FileObject fileObject : results) {

      if (fileObject.getFileName().equals(fileName)) {
        return fileObject;
      }
    }
    return null;
  }

  /**
   * 删除FTP服务器中路径上的文件
   *
   * @param path     文件路径
   * @param fileName 文件名
   * @throws IOException 删除过程错误
   */
  protected static void deleteFileFromFtp(String fileName, String path) throws IOException {

    // fileName is resolved against path, which getFtpConnection has already made the working
    // directory.
    FTPClient ftpClient = FtpConnectionUtil.getFtpConnection(path);
    if (ftpClient == null) {
      throw new IOException("Can't get ftp connection for path " + path);
    }

    try {
      ftpClient.deleteFile(fileName);
    } finally {
      FtpConnectionUtil.disconnect(ftpClient);
    }
  }


  /**
   * 删除本地机器路径上的文件
   *
   * @param path     文件路径
   * @param fileName 文件名
   * @throws IOException 如果文件无法删除,则抛出异常
   */
  protected static void deleteFileFromLocal(String fileName, String path) throws IOException {

    // A missing file is only reported on standard output; no exception is thrown.
    File file = new File(path, fileName);
    if (file.exists()) {
      file.delete();
    } else {
      System.out.println("delete file : " + file.getAbsolutePath() + " is not exists ");
    }
  }


  /**
   * 获取文件输入流
   *
   * @param path     文件路径
   * @param fileName 文件名
   * @return InputStream 文件输入流
   * @throws IOException 文件不存在
   */
  protected static InputStream getInputStreamFromLocal(String fileName, String path) throws
      IOException {

    // The trailing-separator check avoids a doubled separator: "/data/" gives "/data/a.txt" and
    // "/data" gives the same; a missing file makes the constructor throw.
    if (path.endsWith(BaseConstants.SYSTEM_SEPARATOR)) {
      return new FileInputStream(path + fileName);
    } else {
      return new FileInputStream(path + BaseConstants.SYSTEM_SEPARATOR + fileName);
    }
  }


  /**
   * 从FTP服务器上获得 FileInputStream
   *
   * @param path     文件路径
   * @param fileName 文件名
   * @return InputStream
   * @throws IOException 如果无法从FTP服务器获得,则抛出异常
   */
  protected static InputStream getInputStreamFromFtp(String fileName, String path) throws
      IOException {

    // The remote file is read fully into memory so the client can go back to the pool before
    // returning; the caller gets a stream that no longer depends on the connection.
    FTPClient ftpClient = FtpConnectionUtil.getFtpConnection(path);
    if (ftpClient == null) {
      throw new IOException("Can't get ftp connection for path " + path);
    }
    try {
      ftpClient.enterLocalPassiveMode();
      logger.debug("get file " + fileName);
      InputStream in = ftpClient.retrieveFileStream(fileName);
      logger.debug("get file " + fileName + " inputStream : " + in);
      // A null stream means the server refused the transfer; its reply text is put into the
      // exception.
      if (in == null) {
        throw new IOException("Can't get file " + fileName + ": " + ftpClient.getReplyString());
      }
      ByteArrayOutputStream byteout = new ByteArrayOutputStream();
      byte[] tempdata = new byte[5120];
      int len = 0;
      while ((len = in.read(tempdata)) > 0) {
        byteout.write(tempdata, 0, len);
      }
      in.close();
      // Reading the reply that ends the transfer keeps the control connection in step before the
      // client is returned to the pool.
      ftpClient.getReply();
      byte[] data = byteout.toByteArray();
      return new ByteArrayInputStream(data);
    } finally {
      FtpConnectionUtil.disconnect(ftpClient);
    }

  }


  /**
   * 获得本地文件的输出流
   *
   * @param path     文件路径
   * @param fileName 文件名
   * @return OutputStream
   * @throws IOException 找不到文件异常
   */
  protected static OutputStream getOutputStreamFromLocal(String fileName, String path) throws
      IOException {

    // FileOutputStream creates the file or truncates an existing one.
    if (path.endsWith(BaseConstants.SYSTEM_SEPARATOR)) {
      return new FileOutputStream(path + fileName);
    } else {
      return new FileOutputStream(path + BaseConstants.SYSTEM_SEPARATOR + fileName);
    }
  }


  /**
   * Reads the stream to its end into a byte array; on an IOException it logs and returns null, and
   * in every case both streams are closed, so the caller must not reuse the input.
   */
  protected static byte[] getFileContents(InputStream is) {
    ByteArrayOutputStream os = null;
    try {
      os = new ByteArrayOutputStream();
      byte[] bytes = new byte[1024];
      int c;
      while ((c = is.read(bytes)) != -1) {
        os.write(bytes, 0, c);
      }
      return os.toByteArray();
    } catch (IOException e) {
      logger.error("download file error'", e);
    } finally {
      StreamUtil.close(is);
      StreamUtil.close(os);
    }
    return null;
  }

  /**
   * 备份文件
   *
   * @param is 源输入流
   * @param os 输出流
   * @return true 成功 false 失败
   */
  protected static boolean backupFile(InputStream is, OutputStream os) {

    logger.info("Begin backup file");

    try {
      byte[] bytes = new byte[1024];
      int c;
      while ((c = is.read(bytes)) != -1) {
        os.write(bytes, 0, c);
      }
      os.flush();
      return true;
    } catch (IOException e) {
      logger.error("backup file error", e);
      return false;
    } finally {
      StreamUtil.close(is);
      StreamUtil.close(os);
      logger.info("End of backup file!");
    }
  }

  /**
   * 获得文件大小
   *
   * @param fileName 文件名
   * @param path     文件路径
   * @return 文件大小
   */
  protected static int getFileSizeFromLocal(String fileName, String path) {
    // Counts bytes by reading the whole file; if it cannot be opened or read, the trace is printed
    // and the count so far (0 when never opened) is returned.
    InputStream in = null;
    BufferedInputStream bi = null;
    int fileSize = 0;
    try {
      in = getInputStreamFromLocal(fileName, path);
      byte[] bBytes = new byte[5000];
      bi = new BufferedInputStream(in);
      int size = 0;
      while ((size = bi.read(bBytes)) != -1) {
        fileSize += size;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      StreamUtil.close(in);
      StreamUtil.close(bi);
    }
    return fileSize;
  }
}

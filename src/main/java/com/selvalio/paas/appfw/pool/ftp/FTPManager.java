/*
 * Keeps one process-wide manager that maps resource ids to FtpClientPool instances and lends FTP
 * clients from, and back to, the pool of an id. init reads the "ftpResource" bean from the Spring
 * context and builds its pool through create, which keeps any pool already stored under that id;
 * finalize closes every pool and empties the map so a later init can build them again. init must
 * run before borrowing, since getFTPConnection gives null for an id with no pool.
 */
package com.selvalio.paas.appfw.pool.ftp;

import com.selvalio.paas.appfw.exception.BaseException;
import com.selvalio.paas.appfw.util.SpringApplicationContext;

import java.util.HashMap;

import org.apache.commons.net.ftp.FTPClient;

public class FTPManager {

  static FTPManager manager = new FTPManager();

  /**
   * Lookups use the key object as given, so an int id and a String id with the same digits reach
   * different entries.
   */
  private HashMap ftpClientPoolMap = new HashMap();

  public static FTPManager getInstance() {
    return manager;
  }

  public void init() {
    FtpResourceConfigBean ftpBean =
        (FtpResourceConfigBean) SpringApplicationContext.getBean("ftpResource");
    try {
      this.create(ftpBean);
    } catch (BaseException err) {
      err.printStackTrace();
    }

  }

  /*
   * Close the FTP client pools that create made; a later init builds them again
   */
  @Override
  public void finalize() {
    for (Object ftpClientPool : ftpClientPoolMap.values()) {
      try {
        ((FtpClientPool) ftpClientPool).close();
      } catch (Exception err) {
        err.printStackTrace();
      }
    }
    // Emptying the map lets create store a fresh pool for the same id afterwards.
    ftpClientPoolMap.clear();
  }

  /*
   * Create the FTP client pool with configuration data
   */
  public boolean create(FtpResourceConfigBean resource) throws BaseException {
    Object ftpClientPool = ftpClientPoolMap.get(resource.getResourceId());
    if (ftpClientPool == null) {
      FtpClientPool pool = new FtpClientPool(resource);
      ftpClientPoolMap.put(resource.getResourceId(), pool);
    }
    // The message is printed even when a pool already existed and nothing was made.
    System.out.println("Create FTP pool success!");
    return true;
  }

  public boolean deleteAll() throws BaseException {
    return false;
  }

  protected Object getAppResource(int appResourceId) throws BaseException {
    Object ftpClientPool = ftpClientPoolMap.get(appResourceId);
    if (ftpClientPool != null && ftpClientPool instanceof FtpClientPool) {
      return ftpClientPool;
    }
    return null;
  }

  protected Object getAppResource(String appResourceName) throws BaseException {
    Object ftpClientPool = ftpClientPoolMap.get(appResourceName);
    if (ftpClientPool != null && ftpClientPool instanceof FtpClientPool) {
      return ftpClientPool;
    }
    return null;
  }

  public FTPClient getFTPConnection(String ftpId) throws Exception {

    FtpClientPool pool = (FtpClientPool) getAppResource(ftpId);
    if (pool != null) {
      // Any failure to borrow, such as a client that cannot be made, reaches the caller as an
      // exception.
      return pool.borrowFtpClient();
    }
    return null;
  }

  public void returnFTPConnection(String ftpId, FTPClient ftpConnection) throws Exception {

    FtpClientPool pool = (FtpClientPool) getAppResource(ftpId);
    pool.returnFtpClient(ftpConnection);
  }

}

package com.selvalio.paas.appfw.ftp;

import com.selvalio.paas.appfw.naming.ServiceLocator;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * @description: 创建FTP连接
 */
public class FtpConnectionUtil {

  private static Logger logger = Logger.getLogger(FtpConnectionUtil.class);

  /**
   * 创建FTP连接
   *
   * @param path 文件路径
   * @return FTPClient FTP连接客户端
   */
  public static FTPClient getFtpConnection(String path) {
    // Any failure, including a failed borrow from the pool, is logged and gives null, so callers
    // must handle null. A borrowed client goes back to the pool first.
    FTPClient client = null;
    try {

      ServiceLocator.getInstance();
      client = ServiceLocator.getFtpClient();

      // A blank path keeps the working directory the client had when borrowed.
      // A directory that cannot be entered gives null too, the client going back to the pool.
      if (path != null && !path.trim().equals("") && !client.changeWorkingDirectory(path)) {
        disconnect(client);
        logger.error("cann't change to ftp directory " + path);
        return null;
      }
      client.enterLocalPassiveMode();

      logger.debug("connect successful!");

      return client;
    } catch (Exception e) {
      disconnect(client);
      logger.error("cann't connect to ftp server", e);
      return null;
    }
  }


  /**
   * 关闭FTP连接
   */
  public static void disconnect(FTPClient ftpClient) {
    // Returns the client to the pool. Errors are only logged, and null is ignored.
    try {
      if (ftpClient != null) {

        ServiceLocator.getInstance();

        ServiceLocator.closeFtpClient(ftpClient);
        logger.debug("Closed ftpClient !");
      }
    } catch (Exception e) {
      logger.error("Close ftpClient error: ", e);
    }
  }
}

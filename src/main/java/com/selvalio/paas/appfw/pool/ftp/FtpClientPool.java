/*
 * A commons-pool GenericObjectPool of FTPClient objects whose limits and wait time come from an
 * FtpResourceConfigBean and whose clients are made, checked and destroyed by FtpClientFactory.
 * Borrow and return wrap the generic pool calls with FTPClient casts.
 */
package com.selvalio.paas.appfw.pool.ftp;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.pool.PoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;

public class FtpClientPool extends GenericObjectPool {
  private PoolableObjectFactory m_poolableObjectFactory;

  public FtpClientPool(FtpResourceConfigBean resource) {
    init(resource);
  }

  private void init(FtpResourceConfigBean resource) {
    setMaxActive(resource.getMaxActive());
    setMaxIdle(resource.getMaxIdle());
    setMinIdle(resource.getMinIdle());
    setMaxWait(resource.getMaxWait());
    // Each borrow runs the factory's validateObject first, so a client that fails the check is not
    // handed out.
    setTestOnBorrow(true);
    this.m_poolableObjectFactory = new FtpClientFactory(resource);
    setFactory(m_poolableObjectFactory);

  }

  public FTPClient borrowFtpClient() throws Exception {
    return (FTPClient) borrowObject();
  }

  // A closed pool no longer accepts clients, so they are logged out and disconnected directly
  public void returnFtpClient(FTPClient ftpClient) throws Exception {
    if (ftpClient != null) {
      if (isClosed()) {
        ftpClient.logout();
        ftpClient.disconnect();
      } else {
        returnObject(ftpClient);
      }
    }
  }

  /**
   * Invalidating destroys the client through the factory instead of keeping it for reuse.
   */
  public void invalidateFtpClient(FTPClient ftpClient) throws Exception {
    if (ftpClient != null) {
      invalidateObject(ftpClient);
    }
  }

  public PoolableObjectFactory getPoolableObjectFactory() {
    return m_poolableObjectFactory;
  }
}

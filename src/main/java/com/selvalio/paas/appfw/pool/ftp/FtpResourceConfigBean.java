/*
 * Plain configuration bean filled through setters, with one getter and setter per field and no
 * validation or defaults. Unset strings read as null, and the port, the three pool sizes and
 * maxWait read as 0, so whoever fills it must supply every value.
 */
package com.selvalio.paas.appfw.pool.ftp;

import com.selvalio.paas.appfw.config.bean.ConfigurationBean;

/**
 * FTP server, account and pool sizes of one FTP resource (bean ftpResource). FTPManager keeps its
 * pool under resourceId; ServiceLocator asks for resource "1".
 */
public class FtpResourceConfigBean extends ConfigurationBean {

  /**
   * A fixed value, so serialized forms stay compatible while the class's fields keep this shape.
   */
  private static final long serialVersionUID = 1L;

  private String resourceId;

  private String server;

  /**
   * No range check is made here; 0 is what an unset port reads as.
   */
  private int port;

  private String username;

  /**
   * Stored and returned exactly as given; this class neither encodes nor decodes it.
   */
  private String password;

  private String userHome;

  private int maxActive;

  private int maxIdle;

  private int minIdle;

  /**
   * A long, unlike the int pool sizes; this class fixes no unit for it.
   */
  private long maxWait;

  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public String getServer() {
    return server;
  }

  public void setServer(String server) {
    this.server = server;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getUserHome() {
    return userHome;
  }

  public void setUserHome(String userHome) {
    this.userHome = userHome;
  }

  public int getMaxActive() {
    return maxActive;
  }

  public void setMaxActive(int maxActive) {
    this.maxActive = maxActive;
  }

  public int getMaxIdle() {
    return maxIdle;
  }

  public void setMaxIdle(int maxIdle) {
    this.maxIdle = maxIdle;
  }

  public int getMinIdle() {
    return minIdle;
  }

  public void setMinIdle(int minIdle) {
    this.minIdle = minIdle;
  }

  public long getMaxWait() {
    return maxWait;
  }

  public void setMaxWait(long maxWait) {
    this.maxWait = maxWait;
  }
}

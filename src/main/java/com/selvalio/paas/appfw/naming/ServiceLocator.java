package com.selvalio.paas.appfw.naming;

import com.selvalio.paas.appfw.pool.ftp.FTPManager;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.net.ftp.FTPClient;

/**
 * @description: ServiceLocator
 */
public class ServiceLocator {

  /**
   * ServiceLocator
   */
  private static ServiceLocator serviceLocator;


  public static ServiceLocator getInstance() {
    if (serviceLocator == null) {
      serviceLocator = new ServiceLocator();
      // init also runs from the constructor, so it runs twice for this instance and must stay
      // repeatable.
      serviceLocator.init();

    }
    return serviceLocator;
  }

  public ServiceLocator() {
    init();
  }

  /**
   * initialization
   */
  private void init() {

  }

  /**
   * Get FTPClient connection
   *
   * @return FTPClient
   * @throws Exception FTPClient cannot be borrowed
   */
  public static FTPClient getFtpClient() throws Exception {

    // Every client comes from the pool registered under id "1". The result is null when no such
    // pool exists.
    return FTPManager.getInstance().getFTPConnection("1");

  }

  /**
   * Close FTPClient connection
   */
  public static void closeFtpClient(FTPClient client) throws Exception {
    // Must use the same id as getFtpClient so the client returns to the pool it was borrowed from.
    FTPManager.getInstance().returnFTPConnection("1", client);
  }

  /**
   * Get initial context
   *
   * @param factory initial context factory
   * @param url provider url
   * @return InitialContext
   * @throws NamingException InitialContext cannot be created
   */
  public static InitialContext getInitialContext(String factory, String url)
      throws NamingException {
    Hashtable env = new Hashtable();
    // Standard JNDI property names for the initial context factory and the provider URL.
    env.put("java.naming.factory.initial", factory);
    env.put("java.naming.provider.url", url);
    return new InitialContext(env);
  }


  /**
   * Get object
   *
   * @param context Context
   * @param name object name
   * @param clazz class
   * @return Object
   * @throws NamingException object lookup failed
   */
  public static Object lookupAndNarrow(Context context, String name, Class clazz)
      throws NamingException {

    // look up the reference by name
    Object objRef = context.lookup(name);
    // cast to the requested type (javax.rmi's IIOP narrow is gone from Java 11 on).
    return clazz.cast(objRef);
  }


}

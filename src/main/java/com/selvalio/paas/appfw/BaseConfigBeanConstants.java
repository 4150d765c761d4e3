package com.selvalio.paas.appfw;

import java.io.Serializable;

public class BaseConfigBeanConstants implements Serializable {

  private static final long serialVersionUID = 1L;
  
  /** String constant for Bean application config */
  public static final String BEAN_APPLICATIONCONFIG = "appBean";

  /** String constant for Bean application DB config */
  public static final String DB_BEAN_APPLICATIONCONFIG = "appDBBean";

  /** String constant for Bean rebate config */
  public static final String REBATE_BEAN_CONFIG = "rebateBean";
  public static final String DATATRACK_BEAN_CONFIG = "dataTrackBean";

  public static final String MONTHDATATRACK_BEAN_CONFIG = "monthDataTrackBean";
  /** String constant for Bean application storage config */
  public static final String STORAGE_BEAN_CONFIG = "storageBean";

  /** String Constant for Bean Logger */
  public static final String LOGGER_LOGGERBEAN = "loggerBean";

  /** String Constant for Bean Log Properties */
  public static final String LOGGER_LOGPROPERTIESBEAN = "logPropertiesBean";

  /** String Constant for FTP config bean */
  public static final String FTP_CONFIGURATION_BEAN = "ftpResource";

  /** String Constant for Database Resource bean */
  public static final String DATASOURCE = "dataSource";

  
  /** String Constant for Dao Config Bean */
  public static final String BEAN_DAOCONFIG = "daoConfigurationBean";
   
  /** String Constant for Bean CacheManager */
  public static final String BEAN_CACHEMANAGER = "cacheManagerBean";

  public static final String BEANN_FILEFILTER_ORDERCONFIG = "filefilterOrderConfigBean";
  public static final String BEANN_ROTATE_ORDERCONFIG = "rotateOrderConfigBean";
  public static final String BEANN_ROTATE_SERVERCONFIG = "rotateServer";

  public static final String ACT_ACCUMU_SEND_SERVER = "activeAccumulateSendServer";
  
  public static final String TEMP_DATA_SEND_CONF_BEAN = "provinceTempDataSendConfigBean";
  
  public static final String BEAN_SEND_DOC_TYPE_BEAN = "sendDocTypeBean";
  
  public static final String SETTLEMENT_CONF_BEAN = "distributorTerminalConfigBean";
  
  public static final String SETTLEMENT_TERMINAL_CONF_BEAN = "settlementTerminalConfigBean";
}

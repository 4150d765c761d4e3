/*
 * Defines the integer error codes shared by the framework's exceptions, grouped into numeric
 * ranges: 0 for an unrecognised error, the 1000s for file operations, the 3000s for SQL, and 10000
 * upward for framework areas such as configuration, DAO, cache, data source, network and FlexTalk
 * messaging. Each value listed here is distinct, so a code alone identifies its cause.
 */
package com.selvalio.paas.appfw.exception;

/**
 * Fields declared in an interface are implicitly public, static and final, so these codes are
 * constants whatever modifiers are written, and an implementing class can use them unqualified.
 */
public interface BaseErrorCodes {

	public static int CANT_RECONGINIZED_ERROR = 0; 

	// system error codes
	public static int SYS_FILE_DELETE_FILE=1000;
	public static int SYS_FILE_DELETE_FOLDER=1001;
	public static int SYS_FILE_CREATE_FILE=1002;
	public static int SYS_FILE_CREATE_FOLDER=1003;
	public static int SYS_FILE_EXIST_FILE=1004;
	public static int SYS_FILE_EXIST_FOLDER=1005;


	// system DB error codes (3000+)
	public static int SYS_SQL=3000;
	public static int SYS_SQL_DUP_ROW=3001;
	public static int SYS_SQL_DB_DOWN=3002;
	/**
	 * Sits in the 3000 SQL block even though its name lacks the SYS prefix.
	 */
	public static int DB_INVALID_PK=3003;


	// Begin - Framework Error (10000+) 

	// FW configure error 
	public static int FW_APP_HOME_NOT_SET=10001; 
	public static int FW_APP_HOME_NOT_FOUND=10002; 
	public static int FW_APP_HOME_NOT_DIR=10003; 
	public static int FW_APP_CONFIG_FILE_NOT_FOUND=10011; 
	public static int FW_APP_CONFIG_BEAN_SER_ERROR=10012; 

	// Logging error 
	public static int FW_LOG_MGR_INIT_ERROR=10100; 

	// Service locator
	public static int FW_SERVICE_LOCATOR_LOOKUP_ERROR=10101; 
	public static int FW_SER_ERROR=10102;
	public static int FW_DESER_ERROR=10103;

	// DAO factory/manager
	public static int FW_DAO_FACTORY_NO_DAO_CLASS_DEF=10200;
	public static int FW_DAO_FACTORY_DAO_CANT_INSTANTIATED=10201; 
	public static int FW_DAO_FACTORY_CANT_ACCESS_DAO_CONSTRUCTOR=10202;
	public static int FW_DAO_FACTORY_NO_DAO_DEFINATION_IN_CONFIG_FILE=10203;

	// Cache 
	public static int FW_CACHE_SIZE_MUST_BE_GREATER_THAN_ZERO=10300;
	public static int FW_CACHE_ALL_OBJECTS_MUST_BE_SERIALIZABLE=10301;
	public static int FW_CACHE_NO_CONFIG=10302;
	public static int FW_CACHE_OBJECT_DOES_NOT_EXIST=10303;
	public static int FW_CACHE_KEY_EXISTS_BUT_CANNOT_BE_FOUND=10304;
	public static int FW_CACHE_UNABLE_TO_WRITE_CACHE_OBJECT=10305;

	// DataSource DB error codes (16000+)
	public static int FW_DATA_SOURCE_BASE=16000;
	/**
	 * Data source codes count up from the 16000 base value declared just above.
	 */
	public static int FW_DATA_SOURCE_NOTFOUND=16001;
	public static int FW_DATA_SOURCE_PARAMETER_INVALID=16002;
	public static int FW_DATA_SOURCE_JDBCPROVIDER_NOTFOUND=16003;

	// NIO Client error codes (17000+)
	public static int FW_NET_SOCKET_READ_TIMEOUT_ERROR=17001;

	// FlexTalk error
	public static int FW_FLEXTALK_BASE=11000;
	/**
	 * FlexTalk codes from 11001 to 11005 cover message and service setup, while the 11100 block
	 * holds response codes, starting with the OK code at 11100.
	 */
	public static int FW_FLEXTALK_MESSAGE_INIT_ERROR=11001;
	public static int FW_FLEXTALK_MESSAGE_NO_SER=11002;
	public static int FW_FLEXTALK_MESSAGE_NO_BODY=11003;
	public static int FW_FLEXTALK_MESSAGE_READ_ERROR=11004;
	public static int FW_FLEXTALK_SERVICE_INIT_ERROR=11005;

	// Flextalk Response Code
	public static int FW_FLEXTALK_SERVICE_OK=11100;
	public static int FW_FLEXTALK_SERVICE_INVALID_MESSAGE=11101;
	public static int FW_FLEXTALK_SERVICE_UNDEF_MESSAGE_TYPE=11102;
	public static int FW_FLEXTALK_SERVICE_NOT_FOUND=11103;
	public static int FW_FLEXTALK_SERVICE_ERROR=11104;
	public static int FW_FLEXTALK_PROCESSSERVICE_NOT_FOUND=11105;



}

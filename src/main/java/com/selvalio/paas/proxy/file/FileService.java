/*
 * Calls a remote file-storage service over HTTP to upload, download, modify, describe and delete
 * files and to read storage usage. Each public method builds a map of URL-encoded header values
 * and a sub-path. Plain requests go through the inherited call, and their JSON body is mapped onto
 * FileInfo or StorageState. Requests that stream a body up or expose a response stream go through
 * the two private methods here. Methods keyed by a file UUID first pass it to validateFileUUID,
 * which throws on a bad value, and I/O, parsing and mapping failures reach callers as
 * PaasException.
 */
package com.selvalio.paas.proxy.file;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.mapper.MapperException;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 
 * upload: 			上传文件
 * download: 		下载文件
 * getFileInfo:		获取文件信息
 * delete:			删除文件
 */
public class FileService extends TechServiceProxy {
	
	/**
	 * In milliseconds, used as both the connect and the read timeout in the two streaming methods,
	 * so a call may wait up to 30 s to connect and again up to 30 s for each read.
	 */
	private static final int CONNECTION_TIMEOUT=30000;
	/**
	 * Key passed to getServiceAddr to find the base URL, and to logCallEvent when each call is
	 * reported.
	 */
	private static final String SERVICE_NAME = "FILE";
	/**
	 * Sub-paths appended to that base URL; for per-file operations a slash and the file UUID
	 * follow.
	 */
	private static final String DOWNLOAD = "/download";
	private static final String MODIFY = "/modify";
	private static final String UPLOAD = "/upload";
	private static final String DELETE = "/delete";
	private static final String FILESTORAGE = "/fileStorage";
	private static final String FILEINFO = "/fileInfo";
	
	/**
	 * Parses the CREATETIME response header in doCallForFileDownLoad. A SimpleDateFormat instance
	 * must not be used by two threads at once, so each thread gets its own.
	 */
	ThreadLocal<SimpleDateFormat> sdf=ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
	
	/**
	 * 
	 * 描述: 调用文件服务上传文件<br>
	 *
	 * @param uploadFileInfo
	 * @param din
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public String upload(String storageName, UploadFileInfo uploadFileInfo,DataInputStream din) throws PaasException, UnsupportedEncodingException {
		// Each value is URL-encoded as UTF-8 so that non-ASCII names and keywords can travel in
		// HTTP headers; the size is made a string first, so 2048 is sent as "2048".
		HashMap<String,String> headParams = new HashMap<String,String>();
		headParams.put("STORAGENAME", URLEncoder.encode(storageName,"utf-8"));
		headParams.put("FILENAME", URLEncoder.encode(uploadFileInfo.getFileName(),"utf-8"));
		headParams.put("KEYWORDS", URLEncoder.encode(uploadFileInfo.getKeywords(),"utf-8"));
		headParams.put("DESC", URLEncoder.encode(uploadFileInfo.getDesc(),"utf-8"));
		headParams.put("OPERATOR", URLEncoder.encode(uploadFileInfo.getOperator(),"utf-8"));
		headParams.put("fileSize", 	URLEncoder.encode(uploadFileInfo.getFileSize()+"","utf-8"));
		// Only the first line of a 200 response body comes back; any other status has already
		// thrown inside doCallForFileUpload.
		CallResult result = this.doCallForFileUpload(SERVICE_NAME, UPLOAD, HttpMethod.POST, headParams, null, din);
		return result.getBody();
	}
	
	/**
	 * 
	 * 描述: 根据文件的UUID下载文件<br>
	 *
	 * @param fileUUID
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public DownloadFileInfo download(String fileUUID) throws PaasException, UnsupportedEncodingException{
		HashMap<String,String> headParams = new HashMap<String,String>();
		DownloadFileInfo dfi=null;
		// validateFileUUID either returns true or throws, so an invalid UUID raises PaasException
		// rather than giving a null result.
		if(this.validateFileUUID(fileUUID)){
			try {
				// The returned object holds the open response stream, which the caller must read
				// and close.
				dfi = this.doCallForFileDownLoad(SERVICE_NAME, DOWNLOAD+"/"+URLEncoder.encode(fileUUID,"utf-8"), HttpMethod.GET, headParams, null);
			} catch (ParseException e) {
				// Reached when a CREATETIME header does not fit the yyyy-MM-dd HH:mm:ss pattern.
				throw new PaasException(e);
			}
		}
		return dfi;
	}
	
	/**
	 * 
	 * 描述: 根据文件的UUID得到文件信息<br>
	 *
	 * @param fileUUID
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public FileInfo getFileInfo(String fileUUID) throws PaasException, UnsupportedEncodingException{
		if(this.validateFileUUID(fileUUID)){
			HashMap<String,String> headParams = new HashMap<String,String>();
			// The UUID is URL-encoded as a single path segment after the fileInfo path.
			CallResult result = this.call(SERVICE_NAME, FILEINFO+"/"+URLEncoder.encode(fileUUID,"utf-8"), HttpMethod.GET, headParams, null);
			System.out.println(result.getBody());
			// Only the first JSON value in the body is read and mapped onto FileInfo; a malformed
			// body, or one FileInfo cannot take, becomes a PaasException.
			JSONParser jsonParser = new JSONParser(new StringReader(result.getBody()));
			JSONValue value;
			try {
				value = jsonParser.nextValue();
				return (FileInfo) JSONMapper.toJava(value, FileInfo.class);
			} catch (TokenStreamException e) {
				throw new PaasException(e);
			} catch (RecognitionException e) {
				throw new PaasException(e);
			} catch (MapperException e) {
				throw new PaasException(e);
			}
		}
		return null;
	}

	/**
	 * 
	 * 描述: 根据文件的UUID删除文件<br>
	 *
	 * @param fileUUID
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public String delete(String fileUUID,String operator) throws PaasException, UnsupportedEncodingException{
		if(this.validateFileUUID(fileUUID)){
			HashMap<String,String> headParams = new HashMap<String,String>();
			// The operator name is sent in a header, encoded the same way as the upload headers.
			headParams.put("OPERATOR", URLEncoder.encode(operator,"utf-8"));
			CallResult result = this.call(SERVICE_NAME, DELETE+"/"+URLEncoder.encode(fileUUID,"utf-8"), HttpMethod.POST, headParams, null);
			return result.getBody();
		}
		return null;
	}
	
	/**
	 * 
	 * 描述: 根据文件的UUID修改文件信息<br>
	 *
	 * @param fileUUID
	 * @param uploadFileInfo
	 * @param din
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public void modify(String fileUUID, UploadFileInfo uploadFileInfo,DataInputStream din) throws PaasException, UnsupportedEncodingException {
		if(this.validateFileUUID(fileUUID)){
			HashMap<String,String> headParams = new HashMap<String,String>();
			headParams.put("FILENAME", URLEncoder.encode(uploadFileInfo.getFileName(),"utf-8"));
			headParams.put("KEYWORDS", URLEncoder.encode(uploadFileInfo.getKeywords(),"utf-8"));
			headParams.put("DESC", 	URLEncoder.encode(uploadFileInfo.getDesc(),"utf-8"));
			headParams.put("OPERATOR", URLEncoder.encode(uploadFileInfo.getOperator(),"utf-8"));
			headParams.put("FILESIZE", URLEncoder.encode(uploadFileInfo.getFileSize()+"","utf-8"));
			// The UUID is appended unencoded because it has passed the pattern check and holds
			// only lowercase letters, digits and hyphens. The response body is discarded, but a
			// non-200 status still throws.
			this.doCallForFileUpload(SERVICE_NAME, MODIFY+"/"+fileUUID, HttpMethod.POST, headParams, null, din);
		}
		return ;
	}
	
	/**
	 * 
	 * 描述: 根据目录名称获取存储信息<br>
	 *
	 * @param storageName
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public StorageState getStorageState(String storageName) throws PaasException, UnsupportedEncodingException {
		HashMap<String,String> headParams = new HashMap<String,String>();
		// A null or empty name is rejected before any request is sent.
		if(storageName!=null&&!"".equals(storageName)){
			// The name is one path segment: encoded, with a space as %20 rather than the form's "+".
			CallResult result = this.call(SERVICE_NAME, FILESTORAGE+"/"+URLEncoder.encode(storageName,"utf-8").replace("+","%20"), HttpMethod.GET, headParams, null);
			// The body is parsed as JSON, and its first value is mapped onto StorageState through
			// its setters.
			JSONParser jsonParser = new JSONParser(new StringReader(result.getBody()));
			JSONValue v;
			try {
				v = jsonParser.nextValue();
				return (StorageState) JSONMapper.toJava(v, StorageState.class);
			} catch (TokenStreamException e) {
				throw new PaasException(e);
			} catch (RecognitionException e) {
				throw new PaasException(e);
			} catch (MapperException e) {
				throw new PaasException(e);
			}
		}else{
			throw new PaasException("storageName can not be null");
		}
	}
	
	/**
	 * 
	 * 描述: 生成根据文件UUID生成外网访问路径<br>
	 *
	 * @param uuid
	 * @return
	 * @throws PaasException
	 * @throws UnsupportedEncodingException
	 */
	public String generatePubUrl(String uuid) throws PaasException, UnsupportedEncodingException {
		HashMap<String,String> headParams = new HashMap<String,String>();
		// A UUID that fails the pattern check throws inside validateFileUUID before any request is
		// made.
		if(this.validateFileUUID(uuid)){
			if(uuid!=null&&uuid!=""){
				// The UUID goes into the path unencoded, and the response body comes back
				// unchanged.
				CallResult result = this.call(SERVICE_NAME, "/generatePubUrl"+"/"+uuid, HttpMethod.GET, headParams, null);
				return result.getBody();
			}else{
				throw new PaasException("uuid can not be null");
			}
		}else{
			return uuid;
		}
	}
	
	/**
	 * 
	 * 描述: 调用文件存储服务 文件上传实现<br>
	 *
	 * @param serviceName
	 * @param subURI
	 * @param method
	 * @param headerParams
	 * @param accept
	 * @param in
	 * @return
	 * @throws PaasException
	 */
	private CallResult doCallForFileUpload(String serviceName,String subURI,HttpMethod method,HashMap<String,String> headerParams,String accept,DataInputStream in) throws PaasException{
		// Start time for the cost recorded in the CallResult.
		long startTime = System.currentTimeMillis();
		// A null subURI means the request goes to the base address alone.
		String serviceURL = this.getServiceAddr(serviceName) + (subURI == null ? "" : subURI);
		try {
			URL url = new URL(serviceURL);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setRequestProperty("Charset", "UTF-8");
			// Headers must be set before the output stream is opened, because HttpURLConnection
			// refuses request properties once the connection is made.
			setRequestHeader(httpConn, method, headerParams);
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setRequestProperty("Cache-Control", "no-cache");
			httpConn.setConnectTimeout(CONNECTION_TIMEOUT);
			httpConn.setReadTimeout(CONNECTION_TIMEOUT);
			
			// With no body stream, the request is sent without a body.
			if(in==null){
				httpConn.connect();
			}else{
				// Copies the caller's stream in chunks of up to 1024 bytes until read returns -1,
				// then closes it, so the caller must not reuse it.
				DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
				int bytes = 0;
				byte[] bufferOut = new byte[1024];
				while ((bytes = in.read(bufferOut)) != -1) {
					dos.write(bufferOut, 0, bytes);
				}
				dos.flush();
				in.close();
				dos.close();
			}
			
			// getResponseCode sends the request if it has not gone out yet, then waits for the
			// status.
			int responseCode = httpConn.getResponseCode();
			InputStream input = null;
			// Any status other than 200, including other 2xx codes, is a failure. The first line
			// of the error body (null without one) becomes the exception message.
			if (responseCode != 200) {
				input = httpConn.getErrorStream();
				String str = null;
				if (input != null) {
					BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));
					str = br.readLine();
					br.close();
				}
				httpConn.disconnect();
				throw new PaasException(str);
			}
			// Only the first line of a successful body is kept, and the rest is ignored.
			input = httpConn.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));
			String str = br.readLine();
			br.close();
			httpConn.disconnect();
			long endTime = System.currentTimeMillis();
			CallResult cr = new CallResult();
			cr.setStatus(responseCode);
			cr.setBody(str);
			cr.setCosttime((endTime - startTime));
			// I/O failures are instead logged with their exception in the catch below and rethrown
			// wrapped in PaasException.
			logCallEvent(serviceName, cr, null);
			return cr;
		} catch (IOException e) {
			logCallEvent(serviceName, null, e);
			throw new PaasException(e);
		}
	}
	
	
	/**
	 * 
	 * 描述: 调用文件存储服务 文件下载实现<br>
	 *
	 * @param serviceName
	 * @param subURI
	 * @param method
	 * @param headerParams
	 * @param accept
	 * @return
	 * @throws PaasException
	 * @throws ParseException 
	 */
	private DownloadFileInfo doCallForFileDownLoad(String serviceName,String subURI, HttpMethod method, HashMap<String,String> headerParams, String accept) throws PaasException, ParseException{
		long startTime = System.currentTimeMillis();
		String serviceURL = this.getServiceAddr(serviceName) + (subURI == null ? "" : subURI);
		try {
			URL url = new URL(serviceURL);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			setRequestHeader(httpConn, method, headerParams);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setRequestProperty("Cache-Control", "no-cache");
			httpConn.setConnectTimeout(CONNECTION_TIMEOUT);
			httpConn.setReadTimeout(CONNECTION_TIMEOUT);
			// When no Accept value is given, JSON is requested.
			if (accept == null) {
				accept = "application/json";
			}
			httpConn.setRequestProperty("Accept", accept);
			int responseCode = httpConn.getResponseCode();
			InputStream input = null;
			if (responseCode != 200) {
				input = httpConn.getErrorStream();
				String str = null;
				if (input != null) {
					BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));
					str = br.readLine();
					br.close();
				}
				httpConn.disconnect();
				throw new PaasException(str);
			}
			// The response stream goes to the result unread, and the connection stays open, since
			// the caller still reads the file body from it.
			input = httpConn.getInputStream();
			DownloadFileInfo dfi = new DownloadFileInfo();
			
			// These three headers are decoded with no null check, so the service is expected to
			// send each of them.
			String fileName=URLDecoder.decode(httpConn.getHeaderField("FILENAME"),"utf-8");
			String keywords=URLDecoder.decode(httpConn.getHeaderField("KEYWORDS"),"utf-8");
			String desc=URLDecoder.decode(httpConn.getHeaderField("DESC"),"utf-8");
			// FILESIZE and CREATETIME may be absent; keep them null so the defaults below apply
			String fileSizeHeader=httpConn.getHeaderField("FILESIZE");
			String fileSize=fileSizeHeader==null?null:URLDecoder.decode(fileSizeHeader,"utf-8");
			String createTimeHeader=httpConn.getHeaderField("CREATETIME");
			String createTime=createTimeHeader==null?null:URLDecoder.decode(createTimeHeader,"utf-8");
			
			// A missing CREATETIME falls back to the current time. Otherwise it is parsed with
			// this thread's formatter, and a value that does not fit throws ParseException to
			// download.
			if(createTime==null){
				dfi.setCreateTime(new Date());
			}else{
				dfi.setCreateTime(sdf.get().parse(createTime));
			}
			dfi.setFileName(fileName);
			dfi.setKeywords(keywords);
			// A missing FILESIZE gives 0. Otherwise the decoded text must be a decimal long, so
			// "1048576" gives 1048576L, and any other text throws NumberFormatException, which is
			// not wrapped.
			if(fileSize==null){
				dfi.setFileSize(0L);
			}else{
				dfi.setFileSize(Long.parseLong(fileSize));
			}
			dfi.setDesc(desc);
			dfi.setInput(input);
			long endTime = System.currentTimeMillis();
			// Only the elapsed time is set on this CallResult, which exists just to be logged.
			CallResult cr = new CallResult();
			cr.setCosttime(endTime - startTime);
			logCallEvent(serviceName, cr, null);
			return dfi;
		} catch (IOException e) {
			logCallEvent(serviceName, null, e);
			throw new PaasException(e);
		}
	}

	/**
	 * 
	 * 描述: 检验FileUUID是否为uuid格式<br>
	 *
	 * @param fileUUID
	 * @return
	 * @throws PaasException
	 */
	private boolean validateFileUUID(String fileUUID) throws PaasException{
		// Five groups of 8, 4, 4, 4 and 12 characters from 0-9 and a-z, joined by hyphens and
		// anchored at both ends; a UUID in uppercase fails the match.
		String regex = "^[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}$";
		if (fileUUID != null && ! "".equals(fileUUID)) {
			if(fileUUID.matches(regex)){
				return true;
			}
		}
		// Null, empty and non-matching values all throw, so callers never receive false.
		throw new PaasException("FileUUID is not valid,fileUUID must be uuid");
	}
	
}

package com.selvalio.paas.proxy.report;

/**
 * REPORT服务接口
 *
 */
public interface ReportService {
	
	/** 工程默认使用的服务名简写 */
	String SERVICE_NAME = "RPT";
	
	/**
	 * 报表访问
	 * @param template 模板名称
	 * @return
	 */
	String fetchReport(String template);
}

/*
 * Builds the report display URL for a template from the address of the "RPT" service and the
 * current application id. The single instance is created lazily, on the first getInstance call,
 * through the nested holder class.
 */
package com.selvalio.paas.proxy.report;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;

/**
 * ReportRedirectService
 */
public final class ReportRedirectService extends TechServiceProxy implements ReportService {
	
    private ReportRedirectService(){
    	
    }

	private static class _Single {
		private static ReportService instance = new ReportRedirectService();
	}

	/**
	 * 单例实例
	 * @return ReportService
	 */
	public static ReportService getInstance() {
		return _Single.instance;
	}
	
	/**
	 * 报表调用
	 * @param template 模板名称
	 * @return 报表地址；模板为空返回"0"，获取服务地址失败返回"1"
	 */
	@Override
	public String fetchReport(String template){
		if(template == null || template.trim().length() == 0){
			return "0";
		}
		String appid = PaasSysInfo.getInstance().getAppId();
		String url = null;
		try {
			url = getServiceAddr(SERVICE_NAME).trim();
			// Drops a trailing "service" and then makes sure the address ends in a slash before
			// report/display is appended. For example, a/rpt/service becomes a/rpt/ and a/rpt
			// becomes a/rpt/.
			if(url.endsWith("service")){
				url = url.substring(0, url.length() - "service".length());
			}
			if(!url.endsWith("/")){
				url+="/";
			}
		} catch (PaasException e) {
			e.printStackTrace();
			return "1";
		}
		url += "report/display?raq="+template+"&appId="+appid;
		return url;
	}
	
	
	
}

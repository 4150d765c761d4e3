/*
 * Builds static lookup tables once, when the class is first loaded, from the Spring bean
 * extServiceConfigListBean. One table maps service name to ExtService instance, and two map
 * service name plus action name to request and response bean class names. Instances come from a
 * Spring bean named after the service or, failing that, from reflective construction of the
 * configured class. After that, the lookups are plain map reads with no further initialisation.
 */
package com.selvalio.paas.appfw.extservice;

import com.selvalio.paas.appfw.config.bean.ListConfigBean;
import com.selvalio.paas.appfw.util.SpringApplicationContext;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class ExtServiceLocator {
	public static Logger logger = Logger.getLogger(ExtServiceLocator.class);
	private static ListConfigBean extServiceConfigListBean = null;
	private static HashMap extServiceMap = new HashMap();
	private static HashMap extServiceRequestMap = new HashMap();
	private static HashMap extServiceResponseMap = new HashMap();
	static {
		//init external service Class
		extServiceConfigListBean = (ListConfigBean) SpringApplicationContext.getBean("extServiceConfigListBean");
		List beanList = extServiceConfigListBean.getBeanList();
		for(int i=0; i < beanList.size() ;i++){
			ExtServiceConfigBean extServiceConfigBean = (ExtServiceConfigBean)beanList.get(i);
			ExtService extService = null;
			try {
				extService = createService(extServiceConfigBean);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}	
			// an entry whose service cannot be created keeps the instance an earlier entry made
			if(extService != null)
				extServiceMap.put(extServiceConfigBean.getServiceName(), extService);
			// Keys are the plain concatenation of service and action name, so "order" plus "ADD"
			// gives "orderADD". Map lookups are case-sensitive, unlike the proxy's action
			// dispatch, and a later entry with the same key replaces an earlier one.
			extServiceRequestMap.put(extServiceConfigBean.getServiceName()+extServiceConfigBean.getActionName(), extServiceConfigBean.getRequestBeanName());
			extServiceResponseMap.put(extServiceConfigBean.getServiceName()+extServiceConfigBean.getActionName(), extServiceConfigBean.getResponseBeanName());
		}
		
	}
	
	private static ExtService createService(ExtServiceConfigBean extServiceConfigBean) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		Object serviceInstance = null;
		try {
			// A lookup failure is printed and swallowed so that the reflective fallback below
			// still runs.
			serviceInstance = SpringApplicationContext.getBean(extServiceConfigBean.getServiceName());
		}catch(Exception err) {
			System.out.println("Get bean error"+err.getMessage());
		}
		// fall back to reflective instantiation when no Spring bean is defined
		if(serviceInstance==null) {
		   serviceInstance = Class.forName(extServiceConfigBean.getServiceClassName()).newInstance();
		}
		return (ExtService)serviceInstance;
	}
	
	/**
	 * Returns null for an unknown name, which ExtServiceProxy turns into a ClassNotFoundException.
	 */
	public static ExtService getService(String serviceName){
		Object service = extServiceMap.get(serviceName);
		if(service != null){
			return (ExtService)service;
		}
		return null;
	}
	
	public static String getRequestBeanStr(String serviceName,String action){
		return (String)extServiceRequestMap.get(serviceName+action);
	}
	
	public static String getResponseBeanStr(String serviceName,String action){
		return (String)extServiceResponseMap.get(serviceName+action);
	}
}

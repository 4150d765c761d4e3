/*
 * Holds one configured entry read by ExtServiceLocator: the service name it is looked up by, the
 * class name instantiated reflectively when no Spring bean has that name, and an action name whose
 * concatenation with the service name keys the request and response bean class names.
 */
package com.selvalio.paas.appfw.extservice;

public class ExtServiceConfigBean {
	
 private  String serviceName;
 private  String actionName;
 private  String serviceClassName;
 private  String requestBeanName;
 private  String responseBeanName;
public String getRequestBeanName() {
	return requestBeanName;
}
public void setRequestBeanName(String requestBeanName) {
	this.requestBeanName = requestBeanName;
}
public String getResponseBeanName() {
	return responseBeanName;
}
public void setResponseBeanName(String responseBeanName) {
	this.responseBeanName = responseBeanName;
}
public String getActionName() {
	return actionName;
}
public void setActionName(String actionName) {
	this.actionName = actionName;
}
public String getServiceClassName() {
	return serviceClassName;
}
public void setServiceClassName(String serviceClassName) {
	this.serviceClassName = serviceClassName;
}
public String getServiceName() {
	return serviceName;
}
public void setServiceName(String serviceName) {
	this.serviceName = serviceName;
}
}

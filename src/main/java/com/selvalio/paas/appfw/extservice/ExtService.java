/*
 * Contract for a pluggable external service: each operation takes a request bean and returns a
 * result object that ExtServiceProxy serializes to JSON.
 */
package com.selvalio.paas.appfw.extservice;

public interface ExtService {
      /**
       * default excute service method 
       * @param intf
       * @return
       */
	   public Object service(Object intf);
	   public Object add(Object intf);
	   public Object update(Object intf);
	   public Object deleteByKey(Object intf);
	   public Object queryByKey(Object intf);
	   public Object queryByRequest(Object intf);
}

package com.selvalio.paas.appfw.extservice;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * 
 * <ul>
 * <li>Servlet dispatching external service requests.</li>
 * </ul>
 * 
 */
public class ExtServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static Logger logger = Logger.getLogger(ExtServiceServlet.class);

	public static final String PARAMETER_SERVICE = "service";
	public static final String PARAMETER_ACTION = "action";
	public static final String PARAMETER_REQUEST_JSONSTR = "requestJson";

	/**
	 * 
	 * Function: Main entry to process user request. <br>
	 * 
	 * @param p_request
	 * @param p_response
	 * @throws ServletException
	 * @throws IOException
	 */

	public void doPost(HttpServletRequest p_request, HttpServletResponse p_response) throws ServletException, IOException {

		// must set Character Encoding before reading parameters
		p_request.setCharacterEncoding("UTF-8");
		p_response.setCharacterEncoding("UTF-8");

		try {

			String serviceName = p_request.getParameter(PARAMETER_SERVICE);
			String actionName = p_request.getParameter(PARAMETER_ACTION);
			String jsonString = p_request.getParameter(PARAMETER_REQUEST_JSONSTR);
			if(serviceName==null) {
				serviceName = p_request.getHeader(PARAMETER_SERVICE);
			}
			if(actionName==null) {
				actionName = p_request.getHeader(PARAMETER_ACTION);
			}
			if(jsonString==null) {
				jsonString = p_request.getHeader(PARAMETER_REQUEST_JSONSTR);
			}
			String result = ExtServiceProxy.service(serviceName, actionName, jsonString);
			p_response.getWriter().write(result);
			p_response.getWriter().flush();

		} catch (ClassNotFoundException e) {
			ExtServiceServlet.logger.error(e);
			p_response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
		}

	}

	/**
	 * 
	 * Function: Main entry to process user request. <br>
	 * 
	 * @param p_request
	 * @param p_response
	 * @throws ServletException
	 * @throws IOException
	 */

	public void doGet(HttpServletRequest p_request, HttpServletResponse p_response) throws ServletException, IOException {

		doPost(p_request, p_response);
	}

}

/*
 * Logs a user in from a signed GET link: the path and query before sig are signed with the key
 * from PaasManagement and compared with sig, and the time must be recent. On success the username
 * goes into the session and the link's url parameter becomes the management URL before a redirect.
 */
package com.selvalio.paas.agent.servlet;

import com.selvalio.paas.agent.cm.common.EncryptUtil;
import com.selvalio.paas.agent.cm.common.PaasManagement;

import java.io.IOException;
import java.net.URLDecoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SsoLoginServlet extends HttpServlet {

	private static final long serialVersionUID = -5655441702477540481L;
	
	private static Logger logger = LoggerFactory.getLogger(SsoLoginServlet.class);

	//签名链接的有效时间: time (ms since 1970) must lie within 5 minutes of now
	private static final long SIG_VALID_TIME = 5*60*1000;
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		resp.setHeader("P3P","CP=CAO PSA OUR");
		String username = req.getParameter("username");
		if(username == null){
			throw new ServletException("username can not be null");
		}
		username = URLDecoder.decode(username,"UTF-8");
		String ctxPath = req.getContextPath();
		String url = req.getRequestURI()
				+ "?"+req.getQueryString();
		if(url.indexOf("&sig=") == -1){
			resp.getWriter().write("SSOLOGIN:Cause it doesn't have permission to access it!");
		}else{
			// Example: URI /ctx/sso with query username=a&time=1&sig=X becomes
			// /sso?username=a&time=1, the string that is signed.
			url = url.replace(ctxPath, "");
			url = url.substring(0, url.indexOf("&sig="));
			String signature  = req.getParameter("sig");	
			String fromUrl = req.getRequestURL().toString();	
			// Keeps the request URL up to and including its last slash, so the redirect goes to
			// the directory holding this servlet.
			String redirectUrl = fromUrl.substring(0,fromUrl.lastIndexOf("/") + 1);
			String time = req.getParameter("time");
			String paasMgmtUrl = req.getParameter("url");
			logger.info("username:" + username + "--signature:" + signature + "--url:" + url + "--time:" + time);
			PaasManagement paasManageMent = PaasManagement.getInstance();
			// No key has been set yet, so no signature can be checked.
			if(paasManageMent.getSecurityKey() == null){
				resp.getWriter().write("This am is not ts~!");
			}else{
				//用ts输入的secretKey签名进行认证  
				try {
					String validSig = EncryptUtil.doSign(url, paasManageMent.getSecurityKey());
					// sig must end the query, so that no unsigned parameter follows it
					String query = req.getQueryString();
					// The 1 to 18 digit check keeps Long.parseLong from overflowing; a time 10
					// minutes old differs by 600000 ms and fails the 300000 ms limit.
					boolean fresh = time != null && time.matches("\\d{1,18}")
							&& Math.abs(System.currentTimeMillis() - Long.parseLong(time)) <= SIG_VALID_TIME;
					if(validSig.equals(signature) && fresh && query.substring(query.indexOf("&sig=") + 5).equals(signature))
					{
						paasManageMent.setPaasMgmtUrl(paasMgmtUrl);
						req.getSession().setAttribute("username", username);
						resp.sendRedirect(redirectUrl);
					}else{
						resp.getWriter().write("SSOLOGIN:Cause it doesn't have permission to access it!");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	
		}
	}
}

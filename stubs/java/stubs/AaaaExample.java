package stubs;

import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.AAAAService;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;

/**
 * The README's AAAA example, not a stand-in: it points the AAAA proxy at the PaaS stand-in that
 * StubLauncher started (setting paas.port), as the CM's configuration push would, and looks up a
 * user (argument: the user id, default 1) through AAAAService.
 */
public class AaaaExample {

	public static void main(String[] args) throws Exception {
		TechServiceProxy.putConfig("AAAA", "http://127.0.0.1:" + Integer.getInteger("paas.port", 18090) + "/AAAA");
		UserEntity user = new AAAAService().findUserbyUserID(args.length > 0 ? Integer.parseInt(args[0]) : 1);
		System.out.println(user == null ? "no such user" : user.getCloudUserId() + " " + user.getEmpName() + " (org " + user.getCloudOrgId() + ")");
	}
}

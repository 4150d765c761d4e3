package stubs;

import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.daas.DaasExtService;
import com.selvalio.paas.proxy.sysconfig.DataRouteExtService;
import com.selvalio.paas.proxy.sysconfig.EnumConfigExtService;
import com.selvalio.paas.proxy.sysconfig.ItemConfigExtService;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemValueEntity;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItem;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValue;
import com.selvalio.paas.proxy.sysconfig.vo.ShardMapVO;
import com.selvalio.paas.proxy.sysconfig.vo.ShardingVO;

/**
 * The README's SYSCONFIG example, not a stand-in: it points the SYSCONFIG, AAAA and DAAS proxies
 * at the PaaS stand-in that StubLauncher started (setting paas.port), as the CM's configuration
 * push would, and runs three jobs on a fresh stand-in: an enum item with a value, a config item
 * with the value of one app, and the shard of org 4 found through its city company 3.
 */
public class SysconfigExample {

	public static void main(String[] args) throws Exception {
		String base = "http://127.0.0.1:" + Integer.getInteger("paas.port", 18090);
		TechServiceProxy.putConfig("SYSCONFIG", base + "/SYSCONFIG");
		TechServiceProxy.putConfig("AAAA", base + "/AAAA");
		TechServiceProxy.putConfig("DAAS", base + "/daas");

		EnumConfigExtService enums = new EnumConfigExtService();
		EnumItem item = new EnumItem();
		item.setEnumItemCode("COLOR");
		item.setEnumItemName("colour");
		item.setLifeCircleStatus(1);
		item.setCreatedBy(1);
		item.setAllowCustomizationFlag(false);
		item.setSetValueByOrgFlag(false);
		EnumValue red = new EnumValue();
		red.setEnumItemId(enums.createEnumItem(item));
		red.setEnumItemCode("COLOR");
		red.setEnumValueNum(1);
		red.setEnumValueCode("RED");
		red.setEnumValueName("red");
		red.setSortNum(1);
		red.setLifeCircleStatus(1);
		red.setCreatedBy(1);
		enums.createEnumValue(red);
		System.out.println("COLOR: " + enums.getEnumType("COLOR", null, null).getEnumValueList().get(0).getEnumValueCode());

		ItemConfigExtService items = new ItemConfigExtService();
		ConfigItemEntity pageSize = new ConfigItemEntity();
		pageSize.setConfigItemCode("page.size");
		pageSize.setConfigItemName("page size");
		pageSize.setDefaultValue("20");
		items.createConfigItem(pageSize);
		ConfigItemValueEntity shop = new ConfigItemValueEntity();
		shop.setConfigItemCode("page.size");
		shop.setAppId("shop");
		shop.setConfigItemValue("50");
		items.createConfigItemValue(shop);
		System.out.println("page.size: shop " + items.getConfigItemValue("page.size", "shop", "cart", null, null, null)
				+ ", blog " + items.getConfigItemValue("page.size", "blog", null, null, null, null));

		DataRouteExtService routes = new DataRouteExtService();
		ShardMapVO map = new ShardMapVO();
		map.setShardingDimensionType("ORG");
		map.setShardingDimensionId(3);
		map.setShardingId(2);
		map.setActiveFlag(true);
		routes.saveShardMap(map);
		System.out.println("org 4: shard " + routes.findShardInfoByParentOrgId(4).getShardingName());
		for (ShardingVO shard : new DaasExtService().getShardingList("order")) {
			System.out.println("order shard " + shard.getShardingId() + " " + shard.getShardingName());
		}
	}
}

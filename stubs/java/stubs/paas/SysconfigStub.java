package stubs.paas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS SYSCONFIG service (an outside product): enum items and values, config
 * items and their values, object types and specs, time-limit rules and shard maps, behind
 * /SYSCONFIG/{enumItem|configItem|flowConfig|objectSpecConfig|datasharding}/service/{method}. It
 * keeps in memory what the create, save, update, active, enable, disable, failure and delete calls
 * send (form fields by name; digits kept as numbers, flags 1/0, the active dates of enum items and
 * time-limit rows as epoch milliseconds) and answers the gets and finds from it, in the shapes the
 * proxies of com.selvalio.paas.proxy.sysconfig parse: writes answer a bare integer, the new id or
 * 0, or a negative code (-2 not unique, -3 has children, -4 no parent, -5 no such row, -6 enabled
 * enum value); finds answer {"totalCount":n,"result":[...]}; a get of nothing answers 200 without a
 * body. The shards that shard maps point at (shardingId, shardingName, shardType) are handed in,
 * as DAAS lists them (DaasStub.installShards).
 */
public class SysconfigStub {

	private static final Pattern CRUD = Pattern.compile(
			"(save|create|update|delete|failure|active|enable|disable|get|find)([A-Z]\\w*?)(s|ById|VO|sByTlrId|sByTlrlId)?");

	/** child kind -> parent kind and the child's key for it */
	private static final Map<String, String[]> PARENTS = new HashMap<>();
	static {
		String[][] links = {{"EnumValue", "EnumItem"}, {"TimeLimitRuleLine", "TimeLimitRule"},
				{"TimeLimitConfig", "TimeLimitRuleLine"}, {"ObjectSpecGroup", "ObjectType"}, {"ObjectSpec", "ObjectSpecGroup"},
				{"ObjectAttr", "ObjectType"}, {"ObjectTable", "ObjectType"}, {"ObjectSpecAttr", "ObjectSpec"},
				{"ObjectSpecAttrVal", "ObjectSpecAttr"}, {"ObjectSpecAttrConversion", "ObjectSpecAttr"}};
		for (String[] link : links) {
			PARENTS.put(link[0], new String[] {link[1], idKey(link[1])});
		}
	}

	/** kind -> the keys whose values must be unique among its live rows */
	private static final Map<String, List<String>> UNIQUE = new HashMap<>();
	static {
		UNIQUE.put("EnumItem", Arrays.asList("enumItemCode"));
		UNIQUE.put("EnumValue", Arrays.asList("enumItemId", "enumValueCode", "orgId"));
		UNIQUE.put("ConfigItem", Arrays.asList("configItemCode"));
		UNIQUE.put("ObjectType", Arrays.asList("objectTypeCode"));
		UNIQUE.put("ObjectSpecAttrConversion", Arrays.asList("objectSpecAttrId"));
	}

	/** form keys that name another field of the row */
	private static final Map<String, String> ALIASES = new HashMap<>();
	static {
		String[] pairs = {"targetAppId", "appId", "targetModuleId", "moduleId", "appIdQuery", "appId", "moduleIdQuery", "moduleId",
				"updatedBy", "lastUpdatedBy", "lastUpdateBy", "lastUpdatedBy", "activeBy", "lastUpdatedBy"};
		for (int i = 0; i < pairs.length; i += 2) {
			ALIASES.put(pairs[i], pairs[i + 1]);
		}
	}

	private static final List<String> NOT_FILTERS = Arrays.asList("pageNumber", "pageSize", "sortColumn", "sortDir", "isfuzzy",
			"isGlobal", "deletedFlag");

	private static final Pattern BOUND = Pattern.compile("(begin|end)(\\w+Date)");

	private final Map<String, List<JSONObject>> tables = new HashMap<>();

	private final JSONArray shards;

	private int nextId = 1;

	/**
	 * Serves /SYSCONFIG and puts the SYSCONFIG address into the server's service configuration.
	 */
	public static SysconfigStub install(PaasStubServer server, JSONArray shards) {
		SysconfigStub stub = new SysconfigStub(shards);
		server.register("/SYSCONFIG", StubHttp.answering(stub, (p, path) -> stub.call(path[1], path[path.length - 1], p)));
		server.putConfig("SYSCONFIG", server.baseUrl() + "/SYSCONFIG");
		return stub;
	}

	SysconfigStub(JSONArray shards) {
		this.shards = shards;
	}

	private String call(String service, String m, Map<String, String> p) throws Exception {
		switch (m) {
		// enums
		case "getEnumType":
			return text(enumType(one("EnumItem", "enumItemCode", p.get("enumItemCode")), p, null));
		case "getEnumTypeByEnumItemId":
			return text(enumType(one("EnumItem", "enumItemId", p.get("enumItemId")), p, null));
		case "sampleFindEnumItems":
			return new JSONArray(filter(live("EnumItem"), row -> same(row, "enumItemId", p.get("enumItemId"))
					&& same(row, "enumItemCode", p.get("enumItemCode")) && like(row, "enumItemName", p.get("enumItemName")))).toString();
		case "getChildEnumType":
		case "getFilterChildEnumType": {
			JSONObject parent = one("EnumItem", "enumItemCode", p.get("parentEnumItemCode"));
			List<JSONObject> types = new ArrayList<>();
			for (JSONObject child : parent == null ? new ArrayList<JSONObject>() : all("EnumItem", "parentEnumItemId", s(parent, "enumItemId"))) {
				types.add(enumType(child, p, p.get("parentEnumValueId")));
			}
			return new JSONArray(types).toString();
		}
		case "getParentEnumType": {
			JSONObject child = one("EnumItem", "enumItemCode", p.get("childEnumItemCode"));
			return text(enumType(child == null ? null : one("EnumItem", "enumItemId", s(child, "parentEnumItemId")), p, null));
		}
		case "getEnumTree":
			return text(enumTree(one("EnumItem", "enumItemCode", p.get("topEnumItemCode")), p));
		case "getEnumValue":
			return text(first(filter(live("EnumValue"), row -> same(row, "enumItemCode", p.get("enumItemCode"))
					&& same(row, "enumValueNum", p.get("enumValueNum")) && same(row, "enumValueCode", p.get("enumValueCode"))
					&& same(row, "parentEnumValueId", p.get("parentEnumValueId")) && inOrg(row, p.get("orgId")))));
		case "getEnumItemByEnumItemCode":
			return text(one("EnumItem", "enumItemCode", p.get("enumItemCode")));
		// config items
		case "getConfigItemValueForApp":
			return configValue(p);
		case "getConfigItemByConfigItemCode":
			return text(one("ConfigItem", "configItemCode", p.get("configItemCode")));
		case "deleteConfigItemByConfigItemCode": {
			JSONObject item = one("ConfigItem", "configItemCode", p.get("configItemCode"));
			p.put("configItemId", item == null ? "0" : s(item, "configItemId"));
			return crud(service, "deleteConfigItem", p);
		}
		case "findConfigItem":
		case "findConfigValueItem":
			return String.valueOf(matching(m.equals("findConfigItem") ? "ConfigItem" : "ConfigItemValue", bean(p.get("jo"))).size());
		case "getConfigItemValueCount":
			return String.valueOf(matching("ConfigItemValue", p).size());
		// time limits
		case "findTimeLimitRuleByWorkflowModelId":
			return text(timeLimitRule(p));
		case "findTimeLimitValueByTimeLimitRuleId":
			return timeLimitValues(p);
		// object specs
		case "findObjectTypeByObjectTypeCode":
			return text(objectType(p));
		case "findObjectSpeciAttributeByObjectSpeciCode":
			return objectSpeciAttributes(p);
		case "findObjectSpecGroupByObjectCodeAndOrgId": {
			List<JSONObject> groups = new ArrayList<>();
			for (JSONObject spec : filter(active("ObjectSpec"), row -> same(row, "objectSpecCode", p.get("objectSepCode")))) {
				JSONObject group = one("ObjectSpecGroup", "objectSpecGroupId", s(spec, "objectSpecGroupId"));
				if (group != null && !groups.contains(group) && (flag(group, "generalFlag") || same(group, "orgId", p.get("orgId")))) {
					groups.add(group);
				}
			}
			return new JSONArray(groups).toString();
		}
		// data routing
		case "findShardInfoByOrgId":
			return text(shardInfo("ORG", p.get("cloudOrgId")));
		case "findShardInfoByAreaId":
			return text(shardInfo("AREA", p.get("areaId")));
		case "findShardInfoByAreaIds": {
			JSONObject byArea = new JSONObject();
			for (String areaId : p.get("areaIds").split(",")) {
				byArea.putOpt(areaId, shardInfo("AREA", areaId));
			}
			return byArea.toString();
		}
		default:
			return crud(service, m, p);
		}
	}

	/**
	 * The writes, gets and finds that every kind of row shares, named verb + kind (+ suffix).
	 */
	private String crud(String service, String m, Map<String, String> p) throws Exception {
		Matcher name = CRUD.matcher(m);
		if (!name.matches()) {
			throw new StubHttp.Reply(404, "no such method: " + service + "/" + m);
		}
		String verb = name.group(1);
		String kind = name.group(2);
		String idKey = idKey(kind);
		if (verb.equals("find")) {
			return page(matching(kind, p), p);
		}
		if (verb.equals("save") || verb.equals("create")) {
			JSONObject row = fields(p, !service.equals("datasharding"));
			if (kind.equals("ConfigItemValue")) {
				JSONObject item = row.has("configItemId") ? one("ConfigItem", "configItemId", s(row, "configItemId")) : one("ConfigItem", "configItemCode", s(row, "configItemCode"));
				if (item == null) {
					return "-4";
				}
				row.put("configItemId", item.get("configItemId")).put("configItemCode", item.get("configItemCode"));
			}
			String[] parent = PARENTS.get(kind);
			if (parent != null && row.has(parent[1]) && one(parent[0], parent[1], s(row, parent[1])) == null) {
				return "-4";
			}
			for (JSONObject other : live(kind)) {
				if (UNIQUE.containsKey(kind) && UNIQUE.get(kind).stream().allMatch(k -> same(other, k, s(row, k)) && s(other, k) != null == row.has(k))) {
					return "-2";
				}
			}
			if (!row.has(idKey)) {
				row.put(idKey, nextId++);
			}
			row.put("creationDate", now()).put("recordVersion", 1).put("deletedFlag", 0);
			if (kind.equals("ConfigItemValue")) {
				row.put("enabledFlag", 1);
			}
			t(kind).add(row);
			return s(row, idKey);
		}
		JSONObject row = one(kind, idKey, p.get(idKey));
		if (verb.equals("get")) {
			return text(row);
		}
		if (row == null) {
			return "-5";
		}
		JSONObject sent = fields(p, !service.equals("datasharding"));
		switch (verb) {
		case "update":
			for (String key : JSONObject.getNames(sent)) {
				row.put(key, sent.get(key));
			}
			row.put("recordVersion", row.optInt("recordVersion") + 1);
			break;
		case "delete":
			for (Map.Entry<String, String[]> link : PARENTS.entrySet()) {
				if (link.getValue()[0].equals(kind) && !all(link.getKey(), idKey, s(row, idKey)).isEmpty()) {
					return "-3";
				}
			}
			if (kind.equals("EnumValue") && same(row, "lifeCircleStatus", "1")) {
				return "-6";
			}
			row.put("deletedFlag", 1).put("deletionDate", now()).putOpt("deletedBy", sent.opt(sent.has("deletedBy") ? "deletedBy" : "lastUpdatedBy"));
			break;
		case "failure":
			row.put("activeFlag", 0).putOpt("lastUpdatedBy", sent.opt("lastUpdatedBy"));
			break;
		case "active":
			row.put("activeFlag", sent.get("activeFlag")).putOpt("lastUpdatedBy", sent.opt("lastUpdatedBy"));
			break;
		default: // enable, disable
			row.put(kind.startsWith("Enum") ? "lifeCircleStatus" : "enabledFlag", verb.equals("enable") ? 1 : 0)
					.putOpt("lastUpdatedBy", sent.opt("lastUpdatedBy"));
		}
		row.put("lastUpdateDate", now());
		return "0";
	}

	/**
	 * The live rows of a kind that match the filters of a find: equal values (text fields named
	 * ...Name, or all text with isfuzzy=1, by part), begin/end date bounds, and the few flags
	 * that select rather than match.
	 */
	private List<JSONObject> matching(String kind, Map<String, String> p) {
		Map<String, String> q = new LinkedHashMap<>();
		for (Map.Entry<String, String> e : p.entrySet()) {
			q.put(ALIASES.getOrDefault(e.getKey(), e.getKey()), e.getValue());
		}
		boolean fuzzy = "1".equals(q.get("isfuzzy"));
		String global = q.get("isGlobal");
		String scope = kind.equals("EnumItem") ? "appId" : "orgId";
		// a config item value is found by its item's name
		String byItem = kind.equals("ConfigItemValue") ? q.remove("configItemName") : null;
		JSONObject item = one("ConfigItem", "configItemName", byItem);
		return filter(t(kind), row -> {
			if (!same(row, "deletedFlag", q.getOrDefault("deletedFlag", "0"))
					|| global != null && row.has(scope) == Boolean.parseBoolean(global)
					|| byItem != null && (item == null || !same(row, "configItemId", s(item, "configItemId")))) {
				return false;
			}
			for (Map.Entry<String, String> e : q.entrySet()) {
				String key = e.getKey();
				String value = e.getValue();
				Matcher bound = BOUND.matcher(key);
				if (bound.matches()) {
					String at = s(row, bound.group(2));
					if (at == null || (bound.group(1).equals("begin") ? at.compareTo(value) < 0 : at.compareTo(value) > 0)) {
						return false;
					}
				} else if (key.startsWith("isEq_On_")) {
					String flag = key.substring(8);
					if (q.containsKey(flag) && !Boolean.parseBoolean(value) && same(row, flag, q.get(flag))) {
						return false;
					}
				} else if (!NOT_FILTERS.contains(key) && !(key.endsWith("Name") || fuzzy ? like(row, key, value)
						: same(row, key, value) || q.containsKey("isEq_On_" + key) && !Boolean.parseBoolean(q.get("isEq_On_" + key)))) {
					return false;
				}
			}
			return true;
		});
	}

	/**
	 * {"totalCount":n,"result":[...]}: one page (pageNumber from 1; pageSize 0 means all) of the
	 * rows, sorted by sortColumn, sortDir asc or desc.
	 */
	private static String page(List<JSONObject> rows, Map<String, String> p) throws Exception {
		String column = p.get("sortColumn");
		if (column != null) {
			Comparator<JSONObject> order = Comparator.comparing(row -> String.valueOf(row.opt(column)));
			if (rows.stream().allMatch(row -> row.opt(column) instanceof Number)) {
				order = Comparator.comparingDouble(row -> ((Number) row.opt(column)).doubleValue());
			}
			rows.sort("desc".equalsIgnoreCase(p.get("sortDir")) ? order.reversed() : order);
		}
		int size = Integer.parseInt(p.getOrDefault("pageSize", "0"));
		int from = size <= 0 ? 0 : Math.min(rows.size(), (Math.max(1, Integer.parseInt(p.getOrDefault("pageNumber", "1"))) - 1) * size);
		int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
		return new JSONObject().put("totalCount", rows.size()).put("result", new JSONArray(rows.subList(from, to))).toString();
	}

	/**
	 * {"enumItem":{...},"enumValueList":[...]}: the item with its live values of the org (or of no
	 * org), only the enabled ones unless the status is ALL, optionally only those under a parent
	 * value, in sortNum order.
	 */
	private JSONObject enumType(JSONObject item, Map<String, String> p, String parentValueId) throws Exception {
		if (item == null) {
			return null;
		}
		List<JSONObject> values = filter(all("EnumValue", "enumItemId", s(item, "enumItemId")),
				row -> inOrg(row, p.get("orgId")) && same(row, "parentEnumValueId", parentValueId)
						&& ("ALL".equals(p.getOrDefault("STATUS", p.get("status"))) || same(row, "lifeCircleStatus", "1")));
		values.sort(Comparator.comparingInt(row -> row.optInt("sortNum")));
		return new JSONObject().put("enumItem", item).put("enumValueList", new JSONArray(values));
	}

	private JSONObject enumTree(JSONObject item, Map<String, String> p) throws Exception {
		if (item == null) {
			return null;
		}
		JSONArray children = new JSONArray();
		for (JSONObject child : all("EnumItem", "parentEnumItemId", s(item, "enumItemId"))) {
			children.put(enumTree(child, p));
		}
		return new JSONObject().put("rootEnumType", enumType(item, p, null)).put("childEnumTrees", children);
	}

	/**
	 * The enabled value of a config item for the app, module, org and user; with recursion, the
	 * first one found dropping the user, then the org, then the module, then the app, else the
	 * item's default. An unknown item answers 404.
	 */
	private String configValue(Map<String, String> p) {
		JSONObject item = one("ConfigItem", "configItemCode", p.get("configItemKey"));
		if (item == null) {
			throw new StubHttp.Reply(404, "no config item " + p.get("configItemKey"));
		}
		String[] scope = {"userId", "orgId", "moduleId", "appIdQuery"};
		boolean recursion = !"false".equals(p.get("recursion"));
		for (int drop = 0; drop <= (recursion ? scope.length : 0); drop++) {
			Map<String, String> q = new HashMap<>();
			for (int i = 0; i < scope.length; i++) {
				q.put(scope[i], i < drop ? null : p.get(scope[i]));
			}
			JSONObject value = first(filter(all("ConfigItemValue", "configItemId", s(item, "configItemId")), row -> same(row, "enabledFlag", "1")
					&& q.entrySet().stream().allMatch(e -> same(row, ALIASES.getOrDefault(e.getKey(), e.getKey()), e.getValue()) && row.has(ALIASES.getOrDefault(e.getKey(), e.getKey())) == (e.getValue() != null))));
			if (value != null) {
				return s(value, "configItemValue");
			}
		}
		return recursion ? s(item, "defaultValue") : null;
	}

	/**
	 * The active rule of a workflow model for the org (an org's own before a general one), in the
	 * run-time read model's fields only.
	 */
	private JSONObject timeLimitRule(Map<String, String> p) throws Exception {
		List<JSONObject> rules = filter(active("TimeLimitRule"), row -> same(row, "processModelId", p.get("workflowModelId"))
				&& (same(row, "orgId", p.get("orgId")) || flag(row, "generalFlag")));
		rules.sort(Comparator.comparing(row -> flag(row, "generalFlag")));
		JSONObject rule = first(rules);
		return rule == null ? null : new JSONObject().put("timeLimitRuleId", rule.get("timeLimitRuleId")).putOpt("timeLimitRuleName", s(rule, "timeLimitRuleName"))
				.put("commonFlag", flag(rule, "generalFlag")).putOpt("charactValueJavaClass", s(rule, "javaClassName"))
				.putOpt("charactValueJavaMethod", s(rule, "methodName")).putOpt("charactValueType", s(rule, "valueDataTypeEnumId"));
	}

	/**
	 * [{"workflowNodeId","timeLimitValue"}]: the active configs under the active lines of a rule
	 * whose condition the value meets: equal to conditionValueFrom, or between it and
	 * conditionValueTo (as numbers where both bounds and the value are numbers).
	 */
	private String timeLimitValues(Map<String, String> p) throws Exception {
		String v = p.get("charactValue");
		JSONArray out = new JSONArray();
		for (JSONObject line : filter(active("TimeLimitRuleLine"), row -> same(row, "timeLimitRuleId", p.get("timeLimitRuleId")))) {
			String from = s(line, "conditionValueFrom");
			String to = s(line, "conditionValueTo");
			boolean meets = to == null ? v.equals(from) : compare(from, v) <= 0 && compare(v, to) <= 0;
			for (JSONObject config : meets ? filter(active("TimeLimitConfig"), row -> same(row, "timeLimitRuleLineId", s(line, "timeLimitRuleLineId"))) : new ArrayList<JSONObject>()) {
				out.put(new JSONObject().put("workflowNodeId", s(config, "activityDefId")).put("timeLimitValue", config.optInt("timeLimitValue")));
			}
		}
		return out.toString();
	}

	private static int compare(String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	/**
	 * The read model of an active object type: its fields, its active spec groups for the org (or
	 * general) and its active tables, each in the read model's fields only.
	 */
	private JSONObject objectType(Map<String, String> p) throws Exception {
		JSONObject type = first(filter(active("ObjectType"), row -> same(row, "objectTypeCode", p.get("objectTypeCode"))));
		if (type == null) {
			return null;
		}
		String typeId = s(type, "objectTypeId");
		JSONArray groups = new JSONArray();
		for (JSONObject g : filter(active("ObjectSpecGroup"), row -> same(row, "objectTypeId", typeId) && (flag(row, "generalFlag") || same(row, "orgId", p.get("orgId"))))) {
			groups.put(new JSONObject().put("objectSpeciGroupId", g.get("objectSpecGroupId")).putOpt("objectSpeciGroupName", s(g, "objectSpecGroupName"))
					.put("commonFlag", flag(g, "generalFlag")).putOpt("objectSpeciJavaClass", s(g, "javaClassName")).putOpt("objectSpeciJavaMethod", s(g, "methodName")));
		}
		JSONArray tableList = new JSONArray();
		for (JSONObject table : filter(active("ObjectTable"), row -> same(row, "objectTypeId", typeId))) {
			JSONObject entity = new JSONObject().put("objectTableId", table.get("objectTableId"));
			for (String key : new String[] {"databaseName", "tableName", "tableType", "pkColumnName"}) {
				entity.putOpt(key, s(table, key));
			}
			tableList.put(entity);
		}
		return new JSONObject().put("objectTypeId", type.get("objectTypeId")).putOpt("objectTypeCode", s(type, "objectTypeCode"))
				.putOpt("objectTypeName", s(type, "objectTypeName")).putOpt("appId", s(type, "appId"))
				.put("configPredefAttrFlag", flag(type, "configPredefAttrFlag")).put("objectSpeciGroupEntityList", groups).put("objectTableEntity", tableList);
	}

	/**
	 * The read model of the attributes of the active spec with that code in that group, for the
	 * org (or general), in objectSpecAttrNum order: each joined with its attribute, enum type,
	 * values and conversion rule, in the read model's fields only.
	 */
	private String objectSpeciAttributes(Map<String, String> p) throws Exception {
		JSONObject spec = first(filter(active("ObjectSpec"), row -> same(row, "objectSpecGroupId", p.get("objectSpeciGroupId"))
				&& same(row, "objectSpecCode", p.get("objectSpeciCode"))));
		JSONArray out = new JSONArray();
		List<JSONObject> specAttrs = spec == null ? new ArrayList<JSONObject>() : filter(active("ObjectSpecAttr"),
				row -> same(row, "objectSpecId", s(spec, "objectSpecId")) && (flag(row, "generalFlag") || same(row, "orgId", p.get("orgId"))));
		specAttrs.sort(Comparator.comparingInt(row -> row.optInt("objectSpecAttrNum")));
		for (JSONObject sa : specAttrs) {
			JSONObject attr = one("ObjectAttr", "objectAttrId", s(sa, "objectAttrId"));
			attr = attr == null ? new JSONObject() : attr;
			JSONObject dataType = one("EnumValue", "enumValueId", s(attr, "dataTypeEnumId"));
			String enumTypeId = sa.has("enumTypeId") ? s(sa, "enumTypeId") : s(attr, "enumTypeId");
			JSONObject enumItem = one("EnumItem", "enumItemId", enumTypeId);
			JSONObject o = new JSONObject().put("objectSpeciAttributeId", sa.get("objectSpecAttrId")).put("objectSpeciId", spec.get("objectSpecId"))
					.putOpt("objectAttributeId", attr.opt("objectAttrId")).putOpt("objectAttributeCode", s(attr, "objectAttrCode"))
					.putOpt("objectAttributeName", s(attr, "objectAttrName")).put("commonFlag", flag(sa, "generalFlag"))
					.putOpt("objectSpeciAttributeRelTitle", s(sa, "objectSpecAttrLabel")).put("predefAttrFlag", flag(attr, "predefAttrFlag"))
					.putOpt("displayFlag", s(sa, "displayFlag")).putOpt("objectSpecAttrNum", sa.opt("objectSpecAttrNum"))
					.putOpt("dataType", dataType == null ? s(attr, "dataTypeEnumId") : s(dataType, "enumValueCode"))
					.putOpt("attributeTableName", s(sa, "attrTableName")).putOpt("attributeColumnName", s(sa, "attrColumnName"))
					.putOpt("interfaceParamCode", s(sa, "interfaceParamCode")).putOpt("enumTypeId", enumItem == null ? null : enumItem.get("enumItemId"))
					.putOpt("enumTypeCode", s(enumItem, "enumItemCode")).putOpt("parentEnumTypeId", enumItem == null ? null : enumItem.opt("parentEnumItemId"))
					.putOpt("minLength", attr.opt("valueLengthMin")).putOpt("maxLength", attr.opt("valueLengthMax"))
					.putOpt("minPrecision", attr.opt("valuePrecisionMin")).putOpt("maxPrecision", attr.opt("valuePrecisionMax"))
					.putOpt("beginValue", sa.has("fromValue") ? s(sa, "fromValue") : s(attr, "fromValue"))
					.putOpt("endValue", sa.has("toValue") ? s(sa, "toValue") : s(attr, "toValue"))
					.putOpt("defaultValue", sa.has("defaultValue") ? s(sa, "defaultValue") : s(attr, "defaultValue"))
					.put("nullableFlag", flag(sa, "nullableFlag")).put("editableFlag", flag(sa, "allowUpdateFlag") ? 1 : 0);
			JSONArray values = new JSONArray();
			for (JSONObject val : filter(live("ObjectSpecAttrVal"), row -> same(row, "objectSpecAttrId", s(sa, "objectSpecAttrId")))) {
				JSONObject ev = one("EnumValue", "enumValueId", s(val, "enumValueId"));
				values.put(new JSONObject().put("objectSpeciAttributeValueId", val.get("objectSpecAttrValId")).putOpt("enumValueId", val.opt("enumValueId"))
						.putOpt("enumValueNum", ev == null ? null : ev.opt("enumValueNum")).putOpt("enumValueCode", s(ev, "enumValueCode"))
						.putOpt("enumValueName", s(ev, "enumValueName")).putOpt("enmuValueMeaning", s(ev, "enumValueDesc"))
						.putOpt("parentEnumValueId", val.opt("parentEnumValueId")));
			}
			o.put("objectSpeciAttributeValueEntityList", values);
			JSONObject conversion = first(filter(active("ObjectSpecAttrConversion"), row -> same(row, "objectSpecAttrId", s(sa, "objectSpecAttrId"))));
			if (conversion != null) {
				JSONObject rule = new JSONObject();
				for (String key : new String[] {"callType", "tableName", "joinOnColumnName", "displayColumnName", "javaClassName", "methodName", "sqlStatement", "valueExpress"}) {
					rule.putOpt(key, s(conversion, key));
				}
				o.put("objectSpecAttrConversionEntity", rule);
			}
			out.put(o);
		}
		return out.toString();
	}

	/**
	 * The shard that an active shard map of the dimension (ORG or AREA) and id points at: the
	 * handed-in shard of that id, else just its id.
	 */
	private JSONObject shardInfo(String dimension, String id) throws Exception {
		JSONObject map = first(filter(active("ShardMap"), row -> dimension.equalsIgnoreCase(s(row, "shardingDimensionType"))
				&& same(row, "shardingDimensionId", id)));
		if (map == null) {
			return null;
		}
		for (int i = 0; i < shards.length(); i++) {
			if (same(shards.getJSONObject(i), "shardingId", s(map, "shardingId"))) {
				return shards.getJSONObject(i);
			}
		}
		return new JSONObject().put("shardingId", map.get("shardingId"));
	}

	/**
	 * A row from a form: keys by their field names, digits as numbers, true/false as booleans, and
	 * (where the proxy's bean holds a Date) "yyyy-MM-dd HH:mm:ss" dates as epoch milliseconds.
	 */
	private static JSONObject fields(Map<String, String> p, boolean epochDates) throws Exception {
		JSONObject row = new JSONObject();
		for (Map.Entry<String, String> e : p.entrySet()) {
			String v = e.getValue();
			Object value = v;
			if (v.matches("-?(0|[1-9]\\d{0,17})")) {
				value = Long.parseLong(v) == (int) Long.parseLong(v) ? (Object) Integer.valueOf(v) : (Object) Long.valueOf(v);
			} else if (v.equals("true") || v.equals("false")) {
				value = Boolean.valueOf(v);
			} else if (epochDates && e.getKey().endsWith("Date") && v.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
				value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
			}
			row.put(ALIASES.getOrDefault(e.getKey(), e.getKey()), value);
		}
		return row;
	}

	/**
	 * The non-null fields of a query bean that the proxy sent as one JSON object, as a find's
	 * filters (eq_On_... as isEq_On_..., flags as 1/0).
	 */
	private static Map<String, String> bean(String json) throws Exception {
		JSONObject jo = new JSONObject(json);
		Map<String, String> q = new HashMap<>();
		for (Iterator<?> it = jo.keys(); it.hasNext();) {
			String key = (String) it.next();
			Object v = jo.opt(key);
			if (v != null && !JSONObject.NULL.equals(v) && !key.startsWith("page") && !key.startsWith("sort")) {
				if (key.startsWith("eq_On_")) {
					q.put("isE" + key.substring(1), v.toString());
				} else {
					q.put(key, v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
				}
			}
		}
		return q;
	}

	private static String idKey(String kind) {
		switch (kind) {
		case "ObjectSpecAttrConversion": return "objectSpecAttrId";
		case "ShardMap": return "shardingMapId";
		default: return kind.substring(0, 1).toLowerCase() + kind.substring(1) + "Id";
		}
	}

	private List<JSONObject> t(String kind) {
		return tables.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	/** rows not deleted */
	private List<JSONObject> live(String kind) {
		return filter(t(kind), row -> !flag(row, "deletedFlag"));
	}

	/** rows neither deleted nor made inactive */
	private List<JSONObject> active(String kind) {
		return filter(live(kind), row -> !row.has("activeFlag") || flag(row, "activeFlag"));
	}

	private List<JSONObject> all(String kind, String key, String value) {
		return filter(live(kind), row -> value != null && same(row, key, value));
	}

	private JSONObject one(String kind, String key, String value) {
		return first(all(kind, key, value));
	}

	private static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> test) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject row : rows) {
			if (test.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	private static JSONObject first(List<JSONObject> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** true when no value is asked for, or the row's value has the same text (true as 1, false as 0) */
	private static boolean same(JSONObject row, String key, String value) {
		return value == null || bit(value).equals(bit(s(row, key)));
	}

	private static String bit(String value) {
		return "true".equals(value) ? "1" : "false".equals(value) ? "0" : String.valueOf(value);
	}

	private static boolean like(JSONObject row, String key, String part) {
		return part == null || s(row, key) != null && s(row, key).contains(part);
	}

	private static boolean flag(JSONObject row, String key) {
		return same(row, key, "1") && row.has(key);
	}

	/** an enum value of the org, or of no org */
	private static boolean inOrg(JSONObject row, String orgId) {
		return !row.has("orgId") || same(row, "orgId", orgId);
	}

	private static String s(JSONObject o, String key) {
		return o == null || o.isNull(key) ? null : o.opt(key).toString();
	}

	/** a row as the answer of a get; none gives no body */
	private static String text(JSONObject o) {
		return o == null ? null : o.toString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}
}

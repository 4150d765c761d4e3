/*
 * Answers AAAA, PARTNERAAAA and PAOOS calls from tables of JSONObject rows held in memory and
 * seeded from a JSON file, plus a list of kind/left/right string triples that links accounts,
 * groups, roles and resources. The aaaa and paoos methods switch on the method name, take ids from
 * the last path segments, values from the form or from its "json" field, and return JSON text, or
 * throw StubHttp.Reply with a status code and message when a record is missing, duplicated or
 * still in use. Lookups compare field values as text. New rows get ids from one counter that
 * starts at 1000. An account's roles and resources include those of its groups. Sessions and
 * security codes live in two maps.
 */
package stubs.paas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS AAAA service (an outside product): users, orgs, accounts, groups, roles,
 * resources, apps and favourites, behind the AAAA and PARTNERAAAA paths and the legacy PAOOS
 * gateway paths (getUserInfo.do / getOrgInfo.do?method=...). It keeps in memory what the writes
 * send and answers the reads from it, in the shapes and with the status codes that the proxies of
 * com.selvalio.paas.proxy.aaaa parse. Users (and their passwords), orgs, accounts, areas and
 * org-area relations, which no proxy writes, are loaded from stubs/data/aaaa.json (setting
 * aaaa.seed). AAAA and PARTNERAAAA share one store. PAOOS is served under /PAOOS, where the program
 * reaches it at PaasSysInfo.ipAddress + "PAOOS".
 */
public class AaaaStub {

	private final Map<String, List<JSONObject>> tables = new HashMap<>();

	/** kind, left id, right id: accountRole, groupRole, groupAccount, accountRes, groupRes, roleRes */
	private final List<String[]> links = new ArrayList<>();

	/** session id to user id, and user name to the last security code sent */
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, String> securityCodes = new HashMap<>();

	private int nextId = 1000;

	/**
	 * Loads the seed file, serves /AAAA, /PARTNERAAAA and /PAOOS, and puts the AAAA and PARTNERAAAA
	 * addresses into the server's service configuration.
	 */
	public static AaaaStub install(PaasStubServer server) throws Exception {
		AaaaStub stub = new AaaaStub(new File(System.getProperty("aaaa.seed", "stubs/data/aaaa.json")));
		StubHttp.Answer aaaa = (p, path) -> stub.aaaa(path[3], Arrays.copyOfRange(path, 4, path.length), p);
		server.register("/AAAA", StubHttp.answering(stub, aaaa));
		server.register("/PARTNERAAAA", StubHttp.answering(stub, aaaa));
		server.register("/PAOOS", StubHttp.answering(stub, (p, path) -> stub.paoos(p.get("method"), p)));
		server.putConfig("AAAA", server.baseUrl() + "/AAAA");
		server.putConfig("PARTNERAAAA", server.baseUrl() + "/PARTNERAAAA");
		return stub;
	}

	AaaaStub(File seed) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
		for (String table : JSONObject.getNames(data)) {
			JSONArray rows = data.getJSONArray(table);
			for (int i = 0; i < rows.length(); i++) {
				t(table).add(rows.getJSONObject(i));
			}
		}
	}

	/**
	 * One AAAA or PARTNERAAAA call: m is the method segment of /aaaa/&lt;module&gt;/&lt;m&gt;/..., a
	 * the path segments after it (ids last), p the form.
	 */
	private String aaaa(String m, String[] a, Map<String, String> p) throws Exception {
		String id = a.length > 0 ? a[a.length - 1] : null;
		String id2 = a.length > 1 ? a[a.length - 2] : null;
		JSONObject q = p.containsKey("json") && p.get("json").startsWith("{") ? new JSONObject(p.get("json")) : new JSONObject();
		switch (m) {
		// users and accounts
		case "checkUserIDAndOrgID": {
			JSONObject u = one("users", "cloudUserId", id2);
			return String.valueOf(u != null && id.equals(s(u, "cloudOrgId")));
		}
		case "findUserbyUserID": return find("users", "cloudUserId", id).toString();
		case "findUserListByOrgID": return arr(all("users", "cloudOrgId", id));
		case "findUserListByUserName":
			return arr(filter(all("users", "cloudOrgId", p.get("orgID")), u -> like(u, "userName", p.get("userName")) || like(u, "empName", p.get("userName"))));
		case "findUserByCloudAccountId": return find("users", "cloudUserId", s(find("accounts", "cloudAccountId", id), "cloudUserId")).toString();
		case "findUserByPortalAccountId": return find("users", "cloudUserId", s(find("accounts", "portalAccountId", id), "cloudUserId")).toString();
		case "findUserEntityByParams": return page(matching("users", p), p.get("pageNum"), p.get("pageSize"), p.get("sortColumn"), p.get("sortDirection"));
		case "findUserEntityByRoleAndOrg": {
			must(one("roles", "cloudRoleId", p.get("roleId")), "role " + p.get("roleId"));
			List<JSONObject> users = new ArrayList<>();
			for (JSONObject u : usersIn(p.get("cloudOrgId"))) {
				for (JSONObject acc : all("accounts", "cloudUserId", s(u, "cloudUserId"))) {
					if (rolesOf(s(acc, "cloudAccountId")).contains(p.get("roleId")) && like(u, "empName", p.get("empName"))
							&& (!p.containsKey("portalAccountId") || p.get("portalAccountId").equals(s(acc, "portalAccountId")))) {
						users.add(u);
						break;
					}
				}
			}
			return page(users, p.get("pageNum"), p.get("pageSize"), null, null);
		}
		case "findUserEntityByCloudOrgIdAndEmpName": {
			// [[user, org name], ...]; each user ends with its org object, so its text ends in "}}"
			List<String> pairs = new ArrayList<>();
			for (JSONObject u : filter(usersIn(p.get("cloudOrgId")), u -> like(u, "empName", p.get("empName")))) {
				JSONObject org = find("orgs", "cloudOrgId", s(u, "cloudOrgId"));
				String user = u.toString();
				pairs.add("[" + user.substring(0, user.length() - 1) + ",\"org\":" + org + "}," + JSONObject.quote(s(org, "orgName")) + "]");
			}
			return "[" + String.join(",", pairs) + "]";
		}
		case "findAllUsersByOrg":
			return arr(filter(usersIn(s(must(one("orgs", "cloudOrgId", p.get("orgId")), "org " + p.get("orgId")), "cloudOrgId")),
					u -> like(u, "userName", p.get("userName")) || like(u, "empName", p.get("userName"))));
		case "updateUserExtByCloudUserId": {
			JSONObject u = need("users", "cloudUserId", p.get("cloudUserId"), 501);
			for (String k : new String[] {"salaryType", "maintenanceAreaId", "marketingAreaId"}) {
				u.put(k, "-1".equals(p.get(k)) ? null : p.get(k));
			}
			return "1";
		}
		case "getAssignTree": {
			JSONObject user = must(one("users", "cloudUserId", p.get("cloudUserId")), "user " + p.get("cloudUserId"));
			Set<String> roles = csv(p.get("roleIDArray"));
			List<JSONObject> nodes = new ArrayList<>();
			for (JSONObject o : subtree(p.containsKey("orgId") ? p.get("orgId") : s(user, "cloudOrgId"), true)) {
				nodes.add(node(s(o, "cloudOrgId"), s(o, "parentCloudOrgId"), s(o, "orgName"), "org"));
				for (JSONObject u : "1".equals(p.get("treeType")) ? new ArrayList<JSONObject>() : all("users", "cloudOrgId", s(o, "cloudOrgId"))) {
					if (roles.isEmpty() || !filter(all("accounts", "cloudUserId", s(u, "cloudUserId")),
							acc -> !java.util.Collections.disjoint(rolesOf(s(acc, "cloudAccountId")), roles)).isEmpty()) {
						nodes.add(node("u" + s(u, "cloudUserId"), s(o, "cloudOrgId"), s(u, "empName"), "user"));
					}
				}
			}
			return arr(nodes);
		}
		case "findAccountListByUserID": return arr(all("accounts", "cloudUserId", id));
		case "findAccountByAccountID": return find("accounts", "cloudAccountId", id).toString();
		case "findAccountByPortalAccountID": return find("accounts", "portalAccountId", id).toString();
		case "findAccPagination": return page(matching("accounts", p), p.get("pageNum"), p.get("pageSize"), null, null);

		// orgs
		case "findOrgByOrgID": return find("orgs", "cloudOrgId", id).toString();
		case "findOrgListByParentID": return arr(all("orgs", "parentCloudOrgId", id));
		case "getAsboluteOrgHierarchy": {
			List<JSONObject> chain = ancestors(id);
			java.util.Collections.reverse(chain);
			return arr(chain);
		}
		case "findCompanysByOrgId": return companies(id, false, "provinceCompany", "3", "cityCompany", "5").toString();
		case "findCompanysExtByOrgId":
			return companies(id, false, "provinceCompany", "3", "cityCompany", "5", "groupHeadquarters", "1", "provinceHeadquarters", "4").toString();
		case "findCompanysBrevityByOrgId": return companies(id, true, "provinceCompany", "3", "cityCompany", "5").toString();
		case "findCompanysByParentOrgId": return arr(subtree(find("orgs", "cloudOrgId", id).optString("cloudOrgId"), false));
		case "findAllChildOrgsByOrgId": return arr(subtree(s(must(one("orgs", "cloudOrgId", p.get("cloudOrgId")), "org " + p.get("cloudOrgId")), "cloudOrgId"), false));
		case "findOrgsByOrgIdAndName": return arr(filter(subtree(p.get("cloudOrgId"), true), o -> like(o, "orgName", p.get("orgName"))));
		case "findOrgEntityByParams": return page(matching("orgs", p), p.get("pageNum"), p.get("pageSize"), p.get("sortColumn"), p.get("sortDirection"));
		case "findOrgByParentId":
			return arr("true".equals(p.get("isPartener")) ? byIds("orgs", "cloudOrgId", values(all("parterRels", "orgId", p.get("orgId")), "parterId"))
					: all("orgs", "parentCloudOrgId", p.get("orgId")));
		case "updateOrgCategory":
			need("orgs", "cloudOrgId", p.get("cloudOrgId"), 501).put("orgCategory", p.get("orgCategory"));
			return "1";

		// areas and org-area relations
		case "findOrgByAreaId": return find("orgs", "cloudOrgId", s(find("orgAreaRels", "areaId", id), "cloudOrgId")).toString();
		case "findAreaListByOrgId": return arr(values(all("orgAreaRels", "cloudOrgId", id), "areaId"));
		case "findAreaListByOrgIdAndAreaType": return arr(values(filter(all("orgAreaRels", "cloudOrgId", id), r -> id2.equals(s(r, "areaType"))), "areaId"));
		case "assignAreaToOrg":
			need("orgs", "cloudOrgId", s(q, "cloudOrgId"), 501);
			return s(add("orgAreaRels", "relationshipId", q), "relationshipId");
		case "updateAreaOrgRel":
			merge(need("orgAreaRels", "relationshipId", s(q, "relationshipId"), 501), q);
			return "1";
		case "removeAreaFromOrg": return String.valueOf(remove("orgAreaRels", need("orgAreaRels", "relationshipId", p.get("relationshipId"), 501)));
		case "findOrgAreaRelById": return find("orgAreaRels", "relationshipId", id).toString();
		case "findOrgAreaRel":
			return arr(filter(t("orgAreaRels"), r -> same(r, "cloudOrgId", p) && same(r, "areaId", p) && same(r, "areaType", p)));

		// org short names and partner relations
		case "findOrgBrevityByOrgID": return find("shortNames", "orgId", id).toString();
		case "findOrgBrevityByOrgShortName": return find("shortNames", "orgShortName", id).toString();
		case "queryOrgBrevityByOrgCName": return arr(filter(t("shortNames"), o -> like(o, "orgCName", p.get("orgCName"))));
		case "findOrgBrevityByPage": {
			JSONObject b = new JSONObject(p.get("orgBrevityQueryBean"));
			return page(filter(t("shortNames"), o -> like(o, "orgShortName", s(b, "orgShortName")) && like(o, "orgCName", s(b, "orgCName"))),
					b.opt("pageNumber"), b.opt("pageSize"), s(b, "sortColumn"), s(b, "sortDir"));
		}
		case "saveOrgBrevity":
			must(one("orgs", "cloudOrgId", p.get("orgId")), "org " + p.get("orgId"));
			if (one("shortNames", "orgId", p.get("orgId")) != null) {
				throw new StubHttp.Reply(500, "ErrorMessage:org " + p.get("orgId") + " already has a short name");
			}
			t("shortNames").add(new JSONObject().put("orgId", Integer.valueOf(p.get("orgId"))).put("orgShortName", p.get("orgShortName")).put("orgCName", p.get("orgCName")));
			return "1";
		case "updateOrgBrevity":
			must(one("shortNames", "orgId", p.get("orgId")), "short name of org " + p.get("orgId")).put("orgShortName", p.get("orgShortName")).put("orgCName", p.get("orgCName"));
			return "1";
		case "deleteOrgBrevity": return String.valueOf(remove("shortNames", must(one("shortNames", "orgId", p.get("orgId")), "short name of org " + p.get("orgId"))));
		case "createParterRel":
			must(one("orgs", "cloudOrgId", p.get("orgId")), "org " + p.get("orgId"));
			for (String parter : csv(p.get("parterIds"))) {
				must(one("orgs", "cloudOrgId", parter), "org " + parter);
				add("parterRels", "id", new JSONObject().put("orgId", Integer.valueOf(p.get("orgId"))).put("parterId", Integer.valueOf(parter)));
			}
			return "1";
		case "updateParterRel":
			must(one("parterRels", "id", p.get("id")), "partner relation " + p.get("id")).put("orgId", Integer.valueOf(p.get("orgId"))).put("parterId", Integer.valueOf(p.get("parterId")));
			return "1";
		case "removeParterRel": {
			JSONObject rel = one("parterRels", "id", p.get("id"));
			return rel == null ? "0" : String.valueOf(remove("parterRels", rel));
		}
		case "findParterRelById": return must(one("parterRels", "id", p.get("id")), "partner relation " + p.get("id")).toString();
		case "findParterRel": {
			Set<String> orgs = new LinkedHashSet<>();
			if (p.containsKey("orgId")) {
				orgs.addAll(values("true".equals(p.get("withSubordinate")) ? subtree(p.get("orgId"), true) : all("orgs", "cloudOrgId", p.get("orgId")), "cloudOrgId"));
			}
			Map<String, String> rest = new HashMap<>(p);
			rest.remove("orgId");
			return page(filter(matching("parterRels", rest), r -> orgs.isEmpty() || orgs.contains(s(r, "orgId"))), p.get("pageNum"), p.get("pageSize"),
					p.get("sortColumn"), p.get("sortDirection"));
		}
		case "findCuncOrgByPartnerOrgId": return find("orgs", "cloudOrgId", s(find("parterRels", "parterId", id), "orgId")).toString();

		// groups
		case "createGroup": return s(add("groups", "groupID", form(p, "appID", "groupName", "groupType", "groupRemark").put("activeStatus", "1")), "groupID");
		case "updateGroup": {
			JSONObject g = need("groups", "groupID", p.get("groupID"), 501);
			if (!filter(all("groups", "groupName", p.get("groupName")), o -> o != g && same(o, "appID", p)).isEmpty()) {
				throw new StubHttp.Reply(530, "group name " + p.get("groupName") + " exists");
			}
			merge(g, form(p, "appID", "groupName", "groupType", "groupRemark"));
			return p.get("groupID");
		}
		case "deleteGroup":
			need("groups", "groupID", id, 501);
			if (!linkedTo("groupAccount", id).isEmpty()) {
				throw new StubHttp.Reply(531, "group " + id + " has accounts");
			}
			links.removeIf(l -> l[0].startsWith("group") && l[1].equals(id));
			return String.valueOf(remove("groups", one("groups", "groupID", id)));
		case "enableGroup": return status("groups", "groupID", id, "1", 516);
		case "disableGroup":
			need("groups", "groupID", id, 501);
			if (!linkedTo("groupAccount", id).isEmpty()) {
				throw new StubHttp.Reply(531, "group " + id + " has accounts");
			}
			return status("groups", "groupID", id, "0", 517);
		case "addAcountToGroup":
			need("groups", "groupID", id2, 532);
			need("accounts", "cloudAccountId", id, 550);
			return link("groupAccount", id2, id, 519);
		case "removeAcountFromGroup": return unlink("groupAccount", id2, id, 520);
		case "findGroup": return find("groups", "groupID", id).toString();
		case "findAcountByGroupID": return arr(byIds("accounts", "cloudAccountId", linkedTo("groupAccount", id)));
		case "findGroupByAccountID": return arr(byIds("groups", "groupID", linkedFrom("groupAccount", id)));

		// roles
		case "createRole":
			if (!filter(all("roles", "roleName", p.get("roleName")), r -> p.get("belongAppSystem").equals(s(r, "roleApp"))).isEmpty()) {
				throw new StubHttp.Reply(500, "ErrorMessage:role " + p.get("roleName") + " exists in " + p.get("belongAppSystem"));
			}
			return s(add("roles", "cloudRoleId", form(p, "roleName", "roleRemark", "roleType", "belongBu").put("roleApp", p.get("belongAppSystem")).put("activeStatus", "1")), "cloudRoleId");
		case "updateRole":
			merge(need("roles", "cloudRoleId", p.get("roleID"), 501), form(p, "roleName", "roleRemark", "roleType", "belongBu"));
			return p.get("roleID");
		case "deleteRole":
			need("roles", "cloudRoleId", id, 501);
			roleInUse(id);
			links.removeIf(l -> l[0].equals("roleRes") && l[1].equals(id));
			return String.valueOf(remove("roles", one("roles", "cloudRoleId", id)));
		case "enableRole": return status("roles", "cloudRoleId", id, "1", 516);
		case "disableRole":
			need("roles", "cloudRoleId", id, 501);
			roleInUse(id);
			return status("roles", "cloudRoleId", id, "0", 517);
		case "checkAccountAndRoleID":
			if (!rolesOf(id2).contains(id)) {
				throw new StubHttp.Reply(404, "account " + id2 + " does not hold role " + id);
			}
			return "true";
		case "getRoleList": return arr(all("roles", "roleApp", id2));
		case "findRoleByRoleID": return find("roles", "cloudRoleId", id).toString();
		case "findGroupListByRoleID": return arr(byIds("groups", "groupID", linkedFrom("groupRole", id)));
		case "findAllAccountListByRoleID": return arr(filter(t("accounts"), acc -> rolesOf(s(acc, "cloudAccountId")).contains(id)));
		case "findDirectRoleListByAccountID": return arr(byIds("roles", "cloudRoleId", linkedTo("accountRole", id)));
		case "findAllRoleListByAccountID": return arr(byIds("roles", "cloudRoleId", rolesOf(id)));
		case "findRoleListByGroupID": return arr(byIds("roles", "cloudRoleId", linkedTo("groupRole", id)));
		case "findRoleListByAccountResource": {
			Set<String> res = values(all("resources", "resourcePath", p.get("resourcePath")), "resourceID");
			return arr(byIds("roles", "cloudRoleId", new ArrayList<>(filter(rolesOf(p.get("cloudAccountId")),
					r -> !java.util.Collections.disjoint(linkedTo("roleRes", r), res)))));
		}
		case "findAllRoleList": return page(t("roles"), q.opt("pageNumber"), q.opt("pageSize"), s(q, "sortColumn"), s(q, "sortDir"));
		case "findRoleListByParams":
			return page(filter(t("roles"), r -> like(r, "roleName", s(q, "roleName")) && same(r, "roleType", q)), q.opt("pageNumber"), q.opt("pageSize"),
					s(q, "sortColumn"), s(q, "sortDir"));
		case "assignRoleToAccount":
			need("accounts", "cloudAccountId", id2, 501);
			need("roles", "cloudRoleId", id, 501);
			return link("accountRole", id2, id, 500);
		case "removeRoleFromAccount": return unlink("accountRole", id2, id, 500);
		case "assignRoleToGroup":
			need("groups", "groupID", id2, 501);
			need("roles", "cloudRoleId", id, 501);
			return link("groupRole", id2, id, 500);
		case "removeRoleFromGroup": return unlink("groupRole", id2, id, 500);

		// role dimensions and abstract roles
		case "findRoleListByProductId": return arr(rolesWith("PRODUCT_ID", id));
		case "findRoleListByMajorId": return arr(rolesWith("MAJOR_ID", id));
		case "findRoleListByAreaId": return arr(rolesWith("AREA_ID", id));
		case "findRoleListByCloudOrgId": return arr(rolesWith("ORG_ID", id));
		case "findRoleListByAbstractRoleId": return arr(rolesWith("ABSTRACT_ROLE_ID", id));
		case "findRoleListByDimensions":
			return arr(filter(t("roles"), r -> {
				for (Map.Entry<String, String> dim : p.entrySet()) {
					Set<String> wanted = csv(dim.getValue().replace("'", ""));
					if (filter(all("roleRels", "roleId", s(r, "cloudRoleId")), rel -> dim.getKey().equals(s(rel, "entityType")) && wanted.contains(s(rel, "entityId"))).isEmpty()) {
						return false;
					}
				}
				return true;
			}));
		case "findRoleDimensionsDataByRoleList": {
			List<JSONObject> data = new ArrayList<>();
			JSONArray ids = new JSONArray(p.get("cloudRoleIdList"));
			for (int i = 0; i < ids.length(); i++) {
				for (JSONObject rel : all("roleRels", "roleId", ids.getString(i))) {
					data.add(new JSONObject().put("cloudRoleId", rel.get("roleId")).put("dimension", s(rel, "entityType")).put("dimensionId", s(rel, "entityId")));
				}
			}
			return arr(data);
		}
		case "queryRoleDimensionIdByRole":
			return arr(values(filter(all("roleRels", "roleId", p.get("cloudRoleId")), rel -> p.get("dimension").equals(s(rel, "entityType"))), "entityId"));
		case "queryAbstractRoleEntitiesByRole": return arr(byIds("abstractRoles", "abstractRoleId", dimensionIds(id, "ABSTRACT_ROLE_ID")));
		case "queryOrgEntitiesByRole": return arr(byIds("orgs", "cloudOrgId", dimensionIds(id, "ORG_ID")));
		case "createAppRoleEntitiesRel": {
			JSONArray rels = new JSONArray(p.get("json"));
			for (int i = 0; i < rels.length(); i++) {
				must(one("roles", "cloudRoleId", s(rels.getJSONObject(i), "roleId")), "role " + s(rels.getJSONObject(i), "roleId"));
				add("roleRels", "relId", rels.getJSONObject(i));
			}
			return String.valueOf(rels.length());
		}
		case "deleteAppRoleEntityRel": return String.valueOf(remove("roleRels", need("roleRels", "relId", p.get("relId"), 501)));
		case "removeAppRoleEntityRel": {
			List<JSONObject> gone = filter(all("roleRels", "roleId", p.get("roleId")), r -> same(r, "entityType", p) && same(r, "entityId", p));
			if (gone.isEmpty()) {
				throw new StubHttp.Reply(501, "no such relation");
			}
			t("roleRels").removeAll(gone);
			return String.valueOf(gone.size());
		}
		case "createAbstractRole":
			return s(add("abstractRoles", "abstractRoleId", new JSONObject().put("abstractRoleName", p.get("name")).put("abstractRoleDesc", p.get("desc"))
					.put("createdBy", Integer.valueOf(p.get("operator"))).put("creationDate", System.currentTimeMillis()).put("deletedFlag", "N")), "abstractRoleId");
		case "updateAbstractRole":
			merge(need("abstractRoles", "abstractRoleId", s(q, "abstractRoleId"), 501), q);
			return "1";
		case "deleteAbstractRole": return String.valueOf(remove("abstractRoles", need("abstractRoles", "abstractRoleId", p.get("abstractRoleId"), 501)));
		case "getAbstractRoleById": return find("abstractRoles", "abstractRoleId", id).toString();
		case "findAbstractRoles":
			return page(filter(t("abstractRoles"), r -> same(r, "abstractRoleId", q) && like(r, "abstractRoleName", s(q, "abstractRoleName"))),
					q.opt("pageNumber"), q.opt("pageSize"), s(q, "sortColumn"), s(q, "sortDir"));

		// resources
		case "registerResource":
			if (!filter(all("resources", "appID", p.get("appID")), r -> same(r, "resourcePath", p)).isEmpty()) {
				throw new StubHttp.Reply(512, "resource " + p.get("resourcePath") + " exists");
			}
			return s(add("resources", "resourceID", form(p, "appID", "resourceName", "resourceType", "resourcePath", "parentPath", "resourceRemark", "orderSort")), "resourceID");
		case "updateByResourceID": {
			JSONObject res = need("resources", "resourceID", p.get("resourceID"), 501);
			if (!filter(all("resources", "appID", s(res, "appID")), r -> r != res && same(r, "resourcePath", p)).isEmpty()) {
				throw new StubHttp.Reply(512, "resource " + p.get("resourcePath") + " exists");
			}
			merge(res, form(p, "resourceName", "resourceType", "resourcePath", "parentPath", "resourceRemark", "orderSort"));
			return p.get("resourceID");
		}
		case "deleteResourceByAppResourceID":
			need("resources", "resourceID", id, 501);
			for (String[] kind : new String[][] {{"accountRes", "t_account_resource"}, {"roleRes", "t_role_resource"}, {"groupRes", "t_group_resource"}}) {
				if (!linkedFrom(kind[0], id).isEmpty()) {
					throw new StubHttp.Reply(518, kind[1]);
				}
			}
			return String.valueOf(remove("resources", one("resources", "resourceID", id)));
		case "findResourceByID": return find("resources", "resourceID", id).toString();
		case "getResourceList": return arr(all("resources", "appID", id2));
		case "findResourceListByAppIDResourceName": return arr(filter(all("resources", "appID", p.get("appID")), r -> like(r, "resourceName", p.get("resourceName"))));
		case "findResListByParentResID": {
			JSONObject parent = find("resources", "resourceID", id);
			return arr(filter(all("resources", "parentPath", s(parent, "resourcePath")), r -> s(parent, "appID").equals(s(r, "appID"))));
		}
		case "checkRoleAndResourceID":
			if (!linked("roleRes", id2, id)) {
				throw new StubHttp.Reply(404, "role " + id2 + " does not hold resource " + id);
			}
			return "true";
		case "checkResourcePermissionByAccountID": return String.valueOf(resourcesOf(id2).contains(id));
		case "findRoleListByAppResourceID": return arr(byIds("roles", "cloudRoleId", linkedFrom("roleRes", id)));
		case "findGroupListByAppResourceID": return arr(byIds("groups", "groupID", linkedFrom("groupRes", id)));
		case "findGroupListViaRoleByAppResourceID": {
			Set<String> groups = new LinkedHashSet<>();
			for (String role : linkedFrom("roleRes", id)) {
				groups.addAll(linkedFrom("groupRole", role));
			}
			return arr(byIds("groups", "groupID", new ArrayList<>(groups)));
		}
		case "findDirectAccountListByAppResourceID": return arr(byIds("accounts", "cloudAccountId", linkedFrom("accountRes", id)));
		case "findAllAccountListByAppResourceID": return arr(filter(t("accounts"), acc -> resourcesOf(s(acc, "cloudAccountId")).contains(id)));
		case "findResourceListByAccountID": return arr(byIds("resources", "resourceID", new ArrayList<>(resourcesOf(id))));
		case "findResourceListByRoleID": return arr(byIds("resources", "resourceID", linkedTo("roleRes", id)));
		case "findResourceListByGroupID": return arr(byIds("resources", "resourceID", linkedTo("groupRes", id)));
		case "assignResourceToAccount": return assign("accountRes", "accounts", "cloudAccountId", id2, id);
		case "removeResourceFromAccount": return unlink("accountRes", id2, id, 500);
		case "assignResourceToGroup": return assign("groupRes", "groups", "groupID", id2, id);
		case "removeResourceFromGroup": return unlink("groupRes", id2, id, 500);
		case "assignResourceToRole": return assign("roleRes", "roles", "cloudRoleId", id2, id);
		case "removeResourceFromRole": return unlink("roleRes", id2, id, 500);

		// apps and app groups
		case "findAppList": {
			// /{a}/{aa}: all apps; then the apps an account has a resource of, and of one app group
			if (a.length < 3) {
				return arr(t("apps"));
			}
			Set<String> apps = values(byIds("resources", "resourceID", new ArrayList<>(resourcesOf(a[2]))), "appID");
			return arr(filter(t("apps"), app -> apps.contains(s(app, "appId")) && (a.length < 4 || a[3].equals(s(app, "appBelong")))));
		}
		case "findResListByAppIDResType":
			return arr(filter(byIds("resources", "resourceID", new ArrayList<>(resourcesOf(id2))), r -> a[0].equals(s(r, "appID")) && id.equals(s(r, "resourceType"))));
		case "findAllResListByAppIDResType": return arr(filter(all("resources", "appID", a[0]), r -> id.equals(s(r, "resourceType"))));
		case "addApp":
			if (one("apps", "appId", s(q, "appId")) != null) {
				throw new StubHttp.Reply(500, "app " + s(q, "appId") + " exists");
			}
			return q.has("appId") && !q.isNull("appId") ? s(keep("apps", q), "appId") : s(add("apps", "appId", q), "appId");
		case "updateApp":
			merge(need("apps", "appId", s(q, "appId"), 501), q);
			return "1";
		case "findAppEntityById": return find("apps", "appId", p.get("id")).toString();
		case "findApps":
			return page(filter(t("apps"), app -> like(app, "appName", s(q, "appName")) && same(app, "appBelong", q) && same(app, "appStatus", q)),
					q.opt("pageNumber"), q.opt("pageSize"), s(q, "sortColumn"), s(q, "sortDir"));
		case "addAppGroup": return s(add("appGroups", "id", q), "id");
		case "updateAppGroup":
			merge(need("appGroups", "id", s(q, "id"), 501), q);
			return "1";
		case "findAppGroupById": return find("appGroups", "id", p.get("id")).toString();
		case "findAppGroups":
			return page(filter(t("appGroups"), g -> like(g, "name", s(q, "name"))), q.opt("pageNumber"), q.opt("pageSize"), s(q, "sortColumn"), s(q, "sortDir"));

		// favourite groups
		case "createFavoriteGroup": {
			JSONObject group = add("favorites", "favoriteGroupId", new JSONObject(p.get("favoriteGroup")));
			members(s(group, "favoriteGroupId"), "favoriteMembers", p.get("members"));
			t("favoriteSharers").add(new JSONObject().put("favoriteGroupId", group.get("favoriteGroupId")).put("cloudUserId", group.opt("cloudUserId")));
			return s(group, "favoriteGroupId");
		}
		case "updateFavoriteGroup": {
			JSONObject group = new JSONObject(p.get("favoriteGroup"));
			merge(must(one("favorites", "favoriteGroupId", s(group, "favoriteGroupId")), "favourite group " + s(group, "favoriteGroupId")), group);
			return String.valueOf(members(s(group, "favoriteGroupId"), "favoriteMembers", p.get("members")));
		}
		case "deleteFavoriteGroup": {
			JSONObject group = one("favorites", "favoriteGroupId", p.get("favoriteGroupId"));
			t("favoriteMembers").removeAll(all("favoriteMembers", "favoriteGroupId", p.get("favoriteGroupId")));
			t("favoriteSharers").removeAll(all("favoriteSharers", "favoriteGroupId", p.get("favoriteGroupId")));
			return group == null ? "0" : String.valueOf(remove("favorites", group));
		}
		case "updateFavoriteShareMember":
			must(one("favorites", "favoriteGroupId", p.get("favoriteGroupId")), "favourite group " + p.get("favoriteGroupId"));
			return String.valueOf(members(p.get("favoriteGroupId"), "favoriteSharers", p.get("sharers")));
		case "findFavoriteGroupSharer": return arr(all("favoriteSharers", "favoriteGroupId", p.get("favoriteGroupId")));
		case "findFavoriteGroup": return arr(all("favorites", "cloudUserId", p.get("cloudUserId")));
		case "findFavoriteGroupById": return must(one("favorites", "favoriteGroupId", p.get("favoriteGroupId")), "favourite group " + p.get("favoriteGroupId")).toString();
		case "findFavoriteGroupMember": return arr(all("favoriteMembers", "favoriteGroupId", p.get("favoriteGroupId")));
		case "findFavoriteGroupAndMember": {
			List<JSONObject> groups = new ArrayList<>();
			for (JSONObject g : all("favorites", "cloudUserId", p.get("cloudUserId"))) {
				groups.add(new JSONObject(g.toString()).put("members", all("favoriteMembers", "favoriteGroupId", s(g, "favoriteGroupId"))));
			}
			return arr(groups);
		}
		default:
			throw new StubHttp.Reply(404, "no AAAA method " + m);
		}
	}

	/**
	 * One legacy PAOOS call: the method named in the query string, the values in the form.
	 */
	private String paoos(String m, Map<String, String> p) throws Exception {
		String orgID = p.get("orgID");
		switch (String.valueOf(m)) {
		case "findUserListByOrgID": return arr(all("users", "cloudOrgId", orgID));
		case "findAllUserListByOrgID": return arr("true".equals(p.get("flag")) ? usersIn(orgID) : all("users", "cloudOrgId", orgID));
		case "findUserByUserID": return find("users", "cloudUserId", p.get("userID")).toString();
		case "findUserByUserName": return find("users", "userName", p.get("userName")).toString();
		case "findUserListByUserName": return arr(filter(all("users", "cloudOrgId", orgID), u -> like(u, "userName", p.get("username"))));
		case "findUsersAndAdmins": return arr(filter(t("users"), u -> same(u, "cloudOrgId", orgID) || u.optBoolean("admin")));
		case "findUserListByQuery":
			return arr(filter(t("users"), u -> like(u, "empName", p.get("trueName")) && same(u, "mobilePhone", p.get("mobilePhone"))
					&& like(one("orgs", "cloudOrgId", s(u, "cloudOrgId")), "orgName", p.get("orgName"))));
		case "findUserListByUserNames": return arr(byIds("users", "userName", new ArrayList<>(csv(p.get("userNames")))));
		case "findUserListByUserIDs": return arr(byIds("users", "cloudUserId", new ArrayList<>(csv(p.get("ids")))));
		case "findUserListForComm": {
			List<JSONObject> users = filter(t("users"), u -> like(u, "empName", p.get("trueName")) && same(u, "mobilePhone", p.get("mobilePhone"))
					&& same(u, "email", p.get("email")) && like(one("orgs", "cloudOrgId", s(u, "cloudOrgId")), "orgName", p.get("orgName")));
			int from = Math.min(Integer.parseInt(p.get("startIndex")), users.size());
			return new JSONObject().put("totalCount", users.size())
					.put("result", users.subList(from, Math.min(users.size(), from + Integer.parseInt(p.get("pageSize"))))).toString();
		}
		case "findAllUsers": {
			List<JSONObject> users = new ArrayList<>();
			for (JSONObject u : t("users")) {
				users.add(new JSONObject().put("user_iidd", s(u, "cloudUserId")).put("dept_code", s(one("orgs", "cloudOrgId", s(u, "cloudOrgId")), "orgCode"))
						.put("user_name", s(u, "empName")).put("mobile", s(u, "mobilePhone")).put("email", s(u, "email")).put("user_login_id", s(u, "userName")));
			}
			return arr(users);
		}
		case "login":
		case "loginWithAppID": {
			JSONObject u = one("users", "userName", p.get("username"));
			if (u == null || !p.get("password").equals(s(one("passwords", "userName", p.get("username")), "password"))
					|| (p.containsKey("appID") && filter(all("accounts", "cloudUserId", s(u, "cloudUserId")), acc -> values(byIds("resources", "resourceID",
							new ArrayList<>(resourcesOf(s(acc, "cloudAccountId")))), "appID").contains(p.get("appID"))).isEmpty())) {
				throw new StubHttp.Reply(401, "login refused");
			}
			return session(u);
		}
		case "checkLoginPwdValidity": return String.valueOf(p.get("password").equals(s(one("passwords", "userName", p.get("username")), "password")));
		case "getSecurityCode": {
			JSONObject u = one("users", "userName", p.get("userName"));
			if (u == null || !p.get("telephone").equals(s(u, "mobilePhone"))) {
				throw new StubHttp.Reply(404, "no user " + p.get("userName") + " with telephone " + p.get("telephone"));
			}
			securityCodes.put(p.get("userName"), String.format("%06d", new Random().nextInt(1000000)));
			return securityCodes.get(p.get("userName"));
		}
		case "backStageLogin": {
			if (!p.get("securityCode").equals(securityCodes.remove(p.get("userName")))) {
				throw new StubHttp.Reply(401, "wrong security code");
			}
			return session(find("users", "userName", p.get("userName")));
		}
		case "findUserBySessionID": return find("users", "cloudUserId", sessions.get(p.get("sessionID"))).toString();
		case "updateTimeBySessionID": return find("users", "cloudUserId", sessions.get(p.get("sessionID"))).toString();
		case "clearUserBySessionID": return String.valueOf(sessions.remove(p.get("sessionID")) != null);
		case "findOrgByOrgID": return find("orgs", "cloudOrgId", orgID).toString();
		case "findOrgByOrgCode": return find("orgs", "orgCode", p.get("orgCode")).toString();
		case "findOrgByOrgName": return arr(filter(t("orgs"), o -> like(o, "orgName", p.get("orgName"))));
		case "findOrgListByParentID": return arr("true".equals(p.get("flag")) ? subtree(orgID, false) : all("orgs", "parentCloudOrgId", orgID));
		case "findOrgListAndSelfByParentID": {
			List<JSONObject> orgs = "true".equals(p.get("flag")) ? subtree(orgID, false) : all("orgs", "parentCloudOrgId", orgID);
			orgs.add(0, find("orgs", "cloudOrgId", orgID));
			return arr(orgs);
		}
		case "findOrgListByIdAndName": return arr(filter(subtree(orgID, true), o -> like(o, "orgName", p.get("orgName"))));
		case "findOrgTreeByType": return arr(all("orgs", "orgCategory", p.get("type")));
		case "findProfessionalOfficeByOrgID":
			return arr(filter(all("orgs", "parentCloudOrgId", orgID), o -> Integer.parseInt(o.optString("orgCategory", "1")) % 2 == 0));
		case "findAllOrgEntities": return arr(t("orgs"));
		case "findAllOrgs": {
			List<JSONObject> orgs = new ArrayList<>();
			for (JSONObject o : t("orgs")) {
				orgs.add(new JSONObject().put("dept_code", s(o, "orgCode")).put("dept_name", s(o, "orgName"))
						.put("parent_dept_code", s(one("orgs", "cloudOrgId", s(o, "parentCloudOrgId")), "orgCode")));
			}
			return arr(orgs);
		}
		case "findAreaByOrgID": return find("areas", "areaId", s(find("orgAreaRels", "cloudOrgId", orgID), "areaId")).toString();
		case "findAllAreas": return arr(t("areas"));
		default:
			throw new StubHttp.Reply(404, "no PAOOS method " + m);
		}
	}

	// ---- store ----

	private List<JSONObject> t(String table) {
		return tables.computeIfAbsent(table, k -> new ArrayList<>());
	}

	/**
	 * A value as text; null when absent or JSON null.
	 */
	private static String s(JSONObject o, String key) {
		return o == null || o.isNull(key) ? null : o.opt(key).toString();
	}

	private static List<JSONObject> filter(Collection<JSONObject> rows, Predicate<JSONObject> test) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject row : rows) {
			if (test.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	private static <T> List<T> filter(Set<T> items, Predicate<T> test) {
		List<T> out = new ArrayList<>(items);
		out.removeIf(test.negate());
		return out;
	}

	private List<JSONObject> all(String table, String key, Object value) {
		return filter(t(table), o -> String.valueOf(value).equals(s(o, key)));
	}

	private JSONObject one(String table, String key, Object value) {
		List<JSONObject> rows = all(table, key, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private JSONObject need(String table, String key, Object value, int status) {
		JSONObject o = one(table, key, value);
		if (o == null) {
			throw new StubHttp.Reply(status, table + " " + key + "=" + value + " not found");
		}
		return o;
	}

	private JSONObject find(String table, String key, Object value) {
		return need(table, key, value, 404);
	}

	/**
	 * A referenced record that a context call needs: missing, the answer is an "ErrorMessage:" body.
	 */
	private static JSONObject must(JSONObject o, String what) {
		if (o == null) {
			throw new StubHttp.Reply(500, "ErrorMessage:" + what + " does not exist");
		}
		return o;
	}

	private List<JSONObject> byIds(String table, String key, Collection<String> ids) {
		return filter(t(table), o -> ids.contains(s(o, key)));
	}

	private static Set<String> values(List<JSONObject> rows, String key) {
		Set<String> out = new LinkedHashSet<>();
		for (JSONObject row : rows) {
			out.add(s(row, key));
		}
		return out;
	}

	private JSONObject add(String table, String idKey, JSONObject o) throws Exception {
		o.put(idKey, nextId++);
		return keep(table, o);
	}

	private JSONObject keep(String table, JSONObject o) {
		t(table).add(o);
		return o;
	}

	private int remove(String table, JSONObject o) {
		return t(table).remove(o) ? 1 : 0;
	}

	private static void merge(JSONObject into, JSONObject from) throws Exception {
		for (Iterator<?> it = from.keys(); it.hasNext();) {
			String key = (String) it.next();
			if (!from.isNull(key)) {
				into.put(key, from.get(key));
			}
		}
	}

	/**
	 * The given form fields that were sent; the text "null" (a client's String.valueOf(null)) counts
	 * as not sent.
	 */
	private static JSONObject form(Map<String, String> p, String... keys) throws Exception {
		JSONObject o = new JSONObject();
		for (String key : keys) {
			o.putOpt(key, "null".equals(p.get(key)) ? null : p.get(key));
		}
		return o;
	}

	/**
	 * Replaces the members (or sharers) of a favourite group with a JSON list of them.
	 */
	private int members(String groupId, String table, String json) throws Exception {
		t(table).removeAll(all(table, "favoriteGroupId", groupId));
		JSONArray rows = new JSONArray(json == null ? "[]" : json);
		for (int i = 0; i < rows.length(); i++) {
			t(table).add(rows.getJSONObject(i).put("favoriteGroupId", Integer.valueOf(groupId)));
		}
		return rows.length();
	}

	private static String arr(Collection<?> rows) {
		return new JSONArray(rows).toString();
	}

	private static boolean like(JSONObject o, String key, String part) {
		return part == null || (s(o, key) != null && s(o, key).contains(part));
	}

	/**
	 * A filter field that is absent (or null) matches everything.
	 */
	private static boolean same(JSONObject o, String key, Object filter) {
		String value = filter instanceof JSONObject ? s((JSONObject) filter, key)
				: filter instanceof Map ? ((Map<?, ?>) filter).get(key) == null ? null : String.valueOf(((Map<?, ?>) filter).get(key)) : (String) filter;
		return value == null || value.equals(s(o, key));
	}

	private static Set<String> csv(String text) {
		Set<String> out = new LinkedHashSet<>();
		for (String item : text == null ? new String[0] : text.split(",")) {
			if (!item.trim().isEmpty()) {
				out.add(item.trim());
			}
		}
		return out;
	}

	/**
	 * Rows whose fields equal every form value but the paging ones.
	 */
	private List<JSONObject> matching(String table, Map<String, String> p) {
		Map<String, String> filters = new HashMap<>(p);
		filters.keySet().removeAll(Arrays.asList("pageNum", "pageSize", "sortColumn", "sortDirection", "withSubordinate"));
		return filter(t(table), o -> {
			for (Map.Entry<String, String> f : filters.entrySet()) {
				if (!f.getValue().equals(s(o, f.getKey()))) {
					return false;
				}
			}
			return true;
		});
	}

	/**
	 * {"totalCount": n, "result": [...]}: one page (from 1) of the rows, sorted by the field that the
	 * column names (case and underscores aside). Page size 0 means all.
	 */
	private static String page(List<JSONObject> rows, Object pageNum, Object pageSize, String sortColumn, String sortDir) throws Exception {
		List<JSONObject> list = new ArrayList<>(rows);
		if (sortColumn != null) {
			String column = sortColumn.replace("_", "");
			list.sort((x, y) -> {
				String a = field(x, column), b = field(y, column);
				int c = a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.matches("-?\\d+") && b.matches("-?\\d+") ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b);
				return "DESC".equalsIgnoreCase(sortDir) ? -c : c;
			});
		}
		int size = pageSize == null ? 0 : Integer.parseInt(pageSize.toString());
		int number = Math.max(1, pageNum == null ? 1 : Integer.parseInt(pageNum.toString()));
		int from = size > 0 ? Math.min(list.size(), (number - 1) * size) : 0;
		int to = size > 0 ? Math.min(list.size(), from + size) : list.size();
		return new JSONObject().put("totalCount", list.size()).put("result", list.subList(from, to)).toString();
	}

	private static String field(JSONObject o, String column) {
		for (Iterator<?> it = o.keys(); it.hasNext();) {
			String key = (String) it.next();
			if (key.equalsIgnoreCase(column)) {
				return s(o, key);
			}
		}
		return null;
	}

	private static JSONObject node(String id, String parentId, String name, String type) throws Exception {
		return new JSONObject().put("id", id).putOpt("parentId", parentId).put("name", name).put("nodeType", type);
	}

	// ---- orgs ----

	/**
	 * The org and its ancestors, the org first.
	 */
	private List<JSONObject> ancestors(String orgId) {
		List<JSONObject> chain = new ArrayList<>();
		for (JSONObject o = find("orgs", "cloudOrgId", orgId); o != null; o = one("orgs", "cloudOrgId", s(o, "parentCloudOrgId"))) {
			chain.add(o);
		}
		return chain;
	}

	private List<JSONObject> subtree(String orgId, boolean self) {
		List<JSONObject> out = new ArrayList<>();
		if (self) {
			out.add(find("orgs", "cloudOrgId", orgId));
		}
		for (JSONObject child : all("orgs", "parentCloudOrgId", orgId)) {
			out.addAll(subtree(s(child, "cloudOrgId"), true));
		}
		return out;
	}

	private List<JSONObject> usersIn(String orgId) {
		Set<String> orgs = values(subtree(orgId, true), "cloudOrgId");
		return filter(t("users"), u -> orgs.contains(s(u, "cloudOrgId")));
	}

	/**
	 * For each (key, org category) pair, the nearest org of that category from the org up; with
	 * shortNames, its short-name record instead.
	 */
	private JSONObject companies(String orgId, boolean shortNames, String... pairs) throws Exception {
		JSONObject out = new JSONObject();
		List<JSONObject> chain = ancestors(orgId);
		for (int i = 0; i < pairs.length; i += 2) {
			String category = pairs[i + 1];
			List<JSONObject> hits = filter(chain, o -> category.equals(s(o, "orgCategory")));
			if (!hits.isEmpty()) {
				out.putOpt(pairs[i], shortNames ? one("shortNames", "orgId", s(hits.get(0), "cloudOrgId")) : hits.get(0));
			}
		}
		return out;
	}

	// ---- links, roles and resources ----

	private boolean linked(String kind, String a, String b) {
		return !filter(new LinkedHashSet<>(links), l -> l[0].equals(kind) && l[1].equals(a) && l[2].equals(b)).isEmpty();
	}

	private String link(String kind, String a, String b, int exists) {
		if (linked(kind, a, b)) {
			throw new StubHttp.Reply(exists, kind + " " + a + "-" + b + " exists");
		}
		links.add(new String[] {kind, a, b});
		return "1";
	}

	private String assign(String kind, String table, String key, String a, String resourceId) {
		need(table, key, a, 501);
		need("resources", "resourceID", resourceId, 501);
		return link(kind, a, resourceId, 500);
	}

	private String unlink(String kind, String a, String b, int missing) {
		if (!links.removeIf(l -> l[0].equals(kind) && l[1].equals(a) && l[2].equals(b))) {
			throw new StubHttp.Reply(missing, kind + " " + a + "-" + b + " not related");
		}
		return "1";
	}

	private List<String> linkedTo(String kind, String a) {
		List<String> out = new ArrayList<>();
		for (String[] l : links) {
			if (l[0].equals(kind) && l[1].equals(a)) {
				out.add(l[2]);
			}
		}
		return out;
	}

	private List<String> linkedFrom(String kind, String b) {
		List<String> out = new ArrayList<>();
		for (String[] l : links) {
			if (l[0].equals(kind) && l[2].equals(b)) {
				out.add(l[1]);
			}
		}
		return out;
	}

	/**
	 * The roles of an account: its own and its groups'.
	 */
	private Set<String> rolesOf(String account) {
		Set<String> roles = new LinkedHashSet<>(linkedTo("accountRole", account));
		for (String group : linkedFrom("groupAccount", account)) {
			roles.addAll(linkedTo("groupRole", group));
		}
		return roles;
	}

	/**
	 * The resources of an account: its own, its roles' and its groups'.
	 */
	private Set<String> resourcesOf(String account) {
		Set<String> res = new LinkedHashSet<>(linkedTo("accountRes", account));
		for (String role : rolesOf(account)) {
			res.addAll(linkedTo("roleRes", role));
		}
		for (String group : linkedFrom("groupAccount", account)) {
			res.addAll(linkedTo("groupRes", group));
		}
		return res;
	}

	private void roleInUse(String roleId) {
		if (!linkedFrom("accountRole", roleId).isEmpty()) {
			throw new StubHttp.Reply(523, "role " + roleId + " is held by an account");
		}
		if (!linkedFrom("groupRole", roleId).isEmpty()) {
			throw new StubHttp.Reply(524, "role " + roleId + " is held by a group");
		}
	}

	private String status(String table, String key, String id, String status, int already) throws Exception {
		JSONObject o = need(table, key, id, 501);
		if (status.equals(s(o, "activeStatus"))) {
			throw new StubHttp.Reply(already, table + " " + id + " is already " + status);
		}
		o.put("activeStatus", status);
		return id;
	}

	private List<String> dimensionIds(String roleId, String dimension) {
		return new ArrayList<>(values(filter(all("roleRels", "roleId", roleId), r -> dimension.equals(s(r, "entityType"))), "entityId"));
	}

	private List<JSONObject> rolesWith(String dimension, String value) {
		Set<String> roles = values(filter(all("roleRels", "entityId", value), r -> dimension.equals(s(r, "entityType"))), "roleId");
		return byIds("roles", "cloudRoleId", roles);
	}

	private String session(JSONObject user) throws Exception {
		String sessionId = UUID.randomUUID().toString();
		sessions.put(sessionId, s(user, "cloudUserId"));
		return new JSONObject(user.toString()).put("sessionID", sessionId).toString();
	}
}

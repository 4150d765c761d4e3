/*
 * Drives AAAAService, AAAAExtService and PartnerAAAAService over HTTP against a PaasStubServer
 * that has AaaaStub installed and is started once for the class. Service addresses are copied from
 * the server's config into TechServiceProxy, and PAOOS is reached through the PaasSysInfo gateway
 * address. The server's data is shared by all tests and changes persist. Tests therefore mostly
 * work under their own app names or undo what they create, and they assert on rows they made or on
 * the seed. Writes are checked through their AAAAResult, whose code carries either a new id or an
 * error code.
 */
package com.selvalio.paas.proxy.aaaa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.entity.AbstractRoleEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppGroupEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppGroupSortColumnEnum;
import com.selvalio.paas.proxy.aaaa.entity.AppRoleEntityRel;
import com.selvalio.paas.proxy.aaaa.entity.AssignTreeEntity;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroup;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupMember;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupSharer;
import com.selvalio.paas.proxy.aaaa.entity.OrgAreaRelEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgParterRelEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgStructureExt;
import com.selvalio.paas.proxy.aaaa.entity.RoleEntity;
import com.selvalio.paas.proxy.aaaa.entity.SortEnum;
import com.selvalio.paas.proxy.aaaa.entity.StatusEnum;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;
import com.selvalio.paas.proxy.aaaa.entity.metadata.DimensionEnum;
import com.selvalio.paas.proxy.aaaa.entity.metadata.RoleTypeEnum;
import com.selvalio.paas.proxy.aaaa.query.AbstractRolePageQueryBean;
import com.selvalio.paas.proxy.aaaa.query.AppGroupQueryBean;
import com.selvalio.paas.proxy.aaaa.query.AppQueryBean;
import com.selvalio.paas.proxy.aaaa.query.OrgBrevityQueryBean;
import com.selvalio.paas.proxy.aaaa.query.PageQueryBean;
import com.selvalio.paas.proxy.aaaa.query.RolePageQueryBean;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pager;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.AaaaStub;
import stubs.paas.PaasStubServer;
import stubs.paas.StubHttp;

/**
 * Each AAAA job through AAAAService, AAAAExtService and PartnerAAAAService against the stand-in,
 * which holds the seed of stubs/data/aaaa.json (orgs 1..5, users 1..4 with accounts 11..14).
 */
class AAAAServiceTest {

    /**
     * Static and started once, so all tests share its data, and rows made by one test remain for
     * the next.
     */
    private static PaasStubServer paas;

    /**
     * JUnit builds a new test instance per method, so these service objects are fresh in every
     * test; only the server's data persists.
     */
    private final AAAAService aaaa = new AAAAService();
    private final AAAAExtService ext = new AAAAExtService();
    private final PartnerAAAAService partner = new PartnerAAAAService();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 binds any free port; the real address is read back through serviceConfig and
        // baseUrl.
        paas = new PaasStubServer(0);
        AaaaStub.install(paas);
        paas.start();
        // Puts every service name in the server's config into TechServiceProxy's static config
        // with the address the server reports.
        for (String service : JSONObject.getNames(paas.serviceConfig())) {
            TechServiceProxy.putConfig(service, paas.serviceConfig().get(service));
        }
        // PAOOS has no configured address: it is reached at the gateway, ipAddress + "PAOOS"
        PaasSysInfo.getInstance().setIpAddress(paas.baseUrl() + "/");
    }

    @AfterAll
    static void stop() {
        // ipAddress is reset because PaasSysInfo is a single shared instance, and
        // TechServiceProxyTest expects an unconfigured service to fail when ipAddress is null.
        paas.stop();
        PaasSysInfo.getInstance().setIpAddress(null);
    }

    /**
     * Keeps the row order, so the assertions check order as well as membership.
     */
    private static <T> List<Object> ids(List<T> rows, Function<T, Object> id) {
        return rows.stream().map(id).collect(Collectors.toList());
    }

    private int newRole(String app, String name) throws Exception {
        // The new role's id arrives as a decimal string in the result code; a refused create
        // answers with a non-number code such as Null (see roles), on which parseInt throws
        // NumberFormatException.
        return Integer.parseInt(ext.createRole(app, name, "remark", RoleTypeEnum.FunctionRole, 7).getCode());
    }

    private int newResource(String app, String path) throws Exception {
        // Passes the path both as name and as URL, with no parent URL; a URL the app already has
        // is refused with code 512 (see resources), which parseInt would reject.
        return Integer.parseInt(ext.registerResource(app, path, "menu", path, null, null, "1").getCode());
    }

    @Test
    void permissionChecks() throws Exception {
        // The role gets the resource and account 11 gets the role, so account 11 holds the
        // resource only through the role.
        int role = newRole("perm", "checker");
        int res = newResource("perm", "/perm/view");
        assertTrue(ext.assignResourceToRole(role, res).isResult());
        assertTrue(partner.assignRoleToAccount(11, role).isResult());

        // Membership is checked against the user's own org: user 1 sits in org 4, which lies under
        // org 3, yet the check against org 3 is false.
        assertTrue(aaaa.checkUserIDAndOrgID(1, 4));
        assertFalse(aaaa.checkUserIDAndOrgID(1, 3));
        assertTrue(partner.checkUserIDAndOrgID(2, 3));
        assertTrue(aaaa.checkAccountAndRoleID(11, role));
        assertFalse(aaaa.checkAccountAndRoleID(12, role));
        // Account 12 holds no role here, so only account 11 is granted.
        assertTrue(aaaa.checkResourcePermissionByAccountID(11, res));
        assertFalse(aaaa.checkResourcePermissionByAccountID(12, res));
        assertTrue(aaaa.checkRoleAndResourceID(role, res));

        // Taking the resource off the role also withdraws account 11's permission, so the
        // permission is derived through the role at check time.
        assertTrue(ext.removeResourceFromRole(role, res).isResult());
        assertFalse(aaaa.checkRoleAndResourceID(role, res));
        assertFalse(aaaa.checkResourcePermissionByAccountID(11, res));
        assertTrue(partner.removeRoleFromAccount(11, role).isResult());
        assertFalse(aaaa.checkAccountAndRoleID(11, role));
    }

    @Test
    void users() throws Exception {
        assertEquals("Ann Lee", aaaa.findUserbyUserID(1).getEmpName());
        assertEquals("bob", partner.findUserbyUserID(2).getUserName());
        // Lists direct members only: user 1 in org 4.
        assertEquals(Arrays.asList(1), ids(aaaa.findUserListByOrgID(4), UserEntity::getCloudUserId));
        assertEquals(Arrays.asList(2), ids(partner.findUserListByUserName(3, "Bob"), UserEntity::getCloudUserId));
        // The fragment "bo" finds user 2, just as the full "Bob" does above.
        assertEquals(Arrays.asList(2), ids(aaaa.findUserListByUserName(3, "bo"), UserEntity::getCloudUserId));
        assertEquals(2, aaaa.findUserByCloudAccountId(12).getCloudUserId());
        assertEquals(1, partner.findUserByPortalAccountId("ann").getCloudUserId());
        // Covers org 1 and the orgs below it: Dan sits in org 1 and Ann in org 4, and both names
        // contain "n".
        assertEquals(Arrays.asList(1, 4), ids(ext.findAllUsersByOrg(1, "n"), UserEntity::getCloudUserId));

        // Filtering on cloudOrgId 1 finds only Dan, who sits directly in org 1; empName is the
        // sort column.
        Pagination page = aaaa.findUserEntityByParams(Collections.singletonMap("cloudOrgId", "1"), 1, 10, "empName", SortDirectionEnum.ASC);
        assertEquals(1, page.getTotalCount());
        assertEquals("Dan Ma", ((UserEntity) page.getResult().get(0)).getEmpName());
        // Four users sorted by cloudUserId descending give 4, 3, 2 on page 1 of size 3 and user 1
        // alone on page 2; totalCount still counts all four.
        page = partner.findUserEntityByParams(Collections.emptyMap(), 2, 3, "cloudUserId", SortDirectionEnum.DESC);
        assertEquals(4, page.getTotalCount());
        assertEquals(1, ((UserEntity) page.getResult().get(0)).getCloudUserId());

        // [user, org name] pairs of the users under org 3
        List<Object[]> pairs = aaaa.findUserEntityByCloudOrgIdAndEmpName(3, "n");
        // The search under org 3 reaches Ann in org 4, and the pair carries the name of her own
        // org, not org 3's name River City Co.
        assertEquals(1, pairs.size());
        assertEquals("Ann Lee", ((UserEntity) pairs.get(0)[0]).getEmpName());
        assertEquals("River City Ops Dept", pairs.get(0)[1]);

        int role = newRole("users", "operator");
        // Bob (account 12, org 3) gets the role, so the search under org 2 finds him through the
        // org below it.
        ext.assignRoleToAccount(12, role);
        page = aaaa.findUserEntityByRoleAndOrg(role, 2, 1, 20, null, "Bob");
        assertEquals(Arrays.asList(2), ids(page.getResult(), u -> ((UserEntity) u).getCloudUserId()));

        // Returns the number of rows updated; the arguments set salary type A, maintenance area 9
        // and no marketing area for user 4.
        assertEquals(1, ext.updateUserExtByCloudUserId(4, "A", 9, null, 1));
        UserEntity dan = aaaa.findUserbyUserID(4);
        assertEquals("A", dan.getSalaryType());
        assertEquals(9, dan.getMaintenanceAreaId());
        assertNull(dan.getMarketingAreaId());

        // Bob (account 12, org 3) holds the role: tree type 2 lists the users that hold a role
        List<AssignTreeEntity> tree = aaaa.getAssignTree(2, new Integer[] {role}, 2, 2);
        // Orgs appear as plain ids and users as u plus their id, in tree order: org 2, org 3, Bob
        // under org 3, then org 4 below org 3.
        assertEquals(Arrays.asList("2", "3", "u2", "4"), ids(tree, AssignTreeEntity::getId));
        // the next call from the same service sends no orgId: the tree is rooted at the user's org
        assertEquals(Arrays.asList("3", "u2", "4"), ids(aaaa.getAssignTree(2, new Integer[] {role}, 2), AssignTreeEntity::getId));
    }

    @Test
    void legacyLoginAndSession() throws Exception {
        // A wrong password gives null rather than an exception.
        assertNull(aaaa.login("ann", "wrong"));
        UserEntity ann = aaaa.login("ann", "ann-pw");
        assertEquals(1, ann.getCloudUserId());
        // The session id set by login is the key for the later session calls.
        assertEquals("Ann Lee", aaaa.findUserBySessionID(ann.getSessionID()).getEmpName());
        aaaa.updateTimeBySessionID(ann.getSessionID());
        aaaa.clearUserBySessionID(ann.getSessionID());
        // After clearUserBySessionID, the two-argument session lookup finds no user.
        assertNull(aaaa.findUserBySessionID(ann.getSessionID(), "token"));
        assertEquals("true", aaaa.checkLoginPwdValidity("bob", "bob-pw"));

        String code = aaaa.getSecurityCode("bob", "13800000002");
        // A code with an extra leading character does not match, so the login gives null; the next
        // call fetches a fresh code and logs in user 2.
        assertNull(aaaa.backStageLogin("bob", "13800000002", "x" + code));
        assertEquals(2, aaaa.backStageLogin("bob", "13800000002", aaaa.getSecurityCode("bob", "13800000002")).getCloudUserId());

        // The Long-typed overloads read the same seed as the int forms used in the other tests.
        assertEquals("Ann Lee", aaaa.findUserByUserID(1L).getEmpName());
        assertEquals(Arrays.asList(1, 4), ids(aaaa.findUsersAndAdmins(4L), UserEntity::getCloudUserId));
        assertEquals(Arrays.asList(1, 2), ids(aaaa.findUserListByUserNames(Arrays.asList("ann", "bob")), UserEntity::getCloudUserId));
        // The expected users are Bob in org 3 and Ann in org 4, which lies below it.
        assertEquals(Arrays.asList(1, 2), ids(aaaa.findAllUserListByOrgID(3L, true), UserEntity::getCloudUserId));
        assertEquals("D310101", aaaa.findAllUsers().get(0).getDept_code());
        Pager found = aaaa.findUserListForComm(null, "River", null, null, 1, 5);
        assertEquals(2, found.getTotalCount());
        assertEquals(1, found.getResult().size());
        // Org 4 is a grandchild of org 2, yet it is listed along with the child org 3.
        assertEquals(Arrays.asList(3, 4), ids(aaaa.findOrgListByParentID(2L, true), OrgEntity::getCloudOrgId));
        assertEquals("River City Co", aaaa.findOrgByOrgCode("C3101").getOrgName());
        // Index 2 is the third org in the list, so this assertion depends on the list order.
        assertEquals("P31", aaaa.findAllOrgs().get(2).getParent_dept_code());
        assertEquals("River City", aaaa.findAreaByOrgID(3L).getAreaName());
    }

    @Test
    void accounts() throws Exception {
        assertEquals(Arrays.asList(11), ids(aaaa.findAccountListByUserID(1), a -> a.getCloudAccountId()));
        assertEquals("bob", aaaa.findAccountByAccountID(12).getPortalAccountId());
        assertEquals("bob", partner.findAccountByAccountID(12).getPortalAccountId());
        assertEquals(13, partner.findAccountByPortalAccountID("cat").getCloudAccountId());
        assertEquals(3, aaaa.findAccountByPortalAccountID("cat").getCloudUserId());
        Pagination page = ext.findAccPagination(Collections.singletonMap("cloudUserId", "4"), 10, 1);
        assertEquals(1, page.getTotalCount());
    }

    @Test
    void orgsHierarchyAndCompanies() throws Exception {
        assertEquals("River City Co", aaaa.findOrgByOrgID(3).getOrgName());
        assertEquals("River City Co", partner.findOrgByOrgID(3).getOrgName());
        assertEquals(Arrays.asList(2, 5), ids(partner.findOrgListByParentID(1), OrgEntity::getCloudOrgId));
        // The chain runs from the root down to the org asked for, with org 4 last.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(aaaa.getAsboluteOrgHierarchy(4), OrgEntity::getCloudOrgId));
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(partner.getAsboluteOrgHierarchy(4), OrgEntity::getCloudOrgId));
        assertEquals(Arrays.asList(3, 4), ids(aaaa.findCompanysByParentOrgId(2), OrgEntity::getCloudOrgId));
        assertEquals(Arrays.asList(3, 4), ids(aaaa.findAllChildOrgsByOrgId(2), OrgEntity::getCloudOrgId));
        assertEquals(Arrays.asList(3, 4), ids(aaaa.findOrgsByOrgIdAndName(1, "River"), OrgEntity::getCloudOrgId));

        // The companies are taken from org 4's ancestors: city company org 3, province company org
        // 2, group headquarters org 1.
        OrgStructureExt companies = aaaa.findCompanysExtByOrgId(4);
        assertEquals(3, companies.getCityCompany().getCloudOrgId());
        assertEquals(2, companies.getProvinceCompany().getCloudOrgId());
        assertEquals(1, companies.getGroupHeadquarters().getCloudOrgId());
        // Org 5 sits directly under the root, so it has no city company; an unknown org gives null
        // for the whole structure, not an empty one.
        assertNull(aaaa.findCompanysByOrgId(5).getCityCompany());
        assertNull(aaaa.findCompanysByOrgId(99));

        // The children of org 1 are orgs 2 and 5: totalCount is 2, while page size 1 returns a
        // single row, the one whose name sorts last.
        Pagination page = aaaa.findOrgEntityByParams(Collections.singletonMap("parentCloudOrgId", "1"), 1, 1, "orgName", SortDirectionEnum.DESC);
        assertEquals(2, page.getTotalCount());
        assertEquals("North Province Co", ((OrgEntity) page.getResult().get(0)).getOrgName());

        // Returns the number of rows updated, 1.
        assertEquals(1, ext.updateOrgCategory(4, "8"));
        assertEquals("8", aaaa.findOrgByOrgID(4).getOrgCategory());
        assertEquals(Arrays.asList(4), ids(aaaa.findProfessionalOfficeByOrgID(3L), OrgEntity::getCloudOrgId));
    }

    @Test
    void orgShortNamesAndPartnerRelations() throws Exception {
        // Short names for orgs 3 and 2, which are org 4's city and province companies, so
        // findCompanysBrevityByOrgId(4) can report them.
        ext.saveOrgBrevity(3, "RCC", "River City Company", 1);
        ext.saveOrgBrevity(2, "NPC", "North Province Company", 1);
        assertEquals("RCC", ext.findOrgBrevityByOrgID(3).getOrgShortName());
        assertEquals(2, ext.findOrgBrevityByOrgShortName("NPC").getOrgId());
        assertEquals("NPC", aaaa.findCompanysBrevityByOrgId(4).getProvinceCompany().getOrgShortName());
        ext.updateOrgBrevity(3, "RC", "River City Company", 1);
        // Both full names contain "Company"; the rows are expected in save order, org 3 before org
        // 2.
        assertEquals(Arrays.asList(3, 2), ids(ext.queryOrgBrevityByOrgCName("Company"), o -> o.getOrgId()));
        OrgBrevityQueryBean query = new OrgBrevityQueryBean();
        query.setOrgShortName("RC");
        // The filter on "RC" matches only the renamed org 3, not NPC.
        assertEquals(1, ext.findOrgBrevityByPage(query).getTotalCount());
        ext.deleteOrgBrevity(3, 1);
        // With org 3's short name deleted, org 4's city company entry becomes null.
        assertNull(aaaa.findCompanysBrevityByOrgId(4).getCityCompany());

        // Makes org 5 a partner of org 1.
        ext.createParterRel(1, new Integer[] {5});
        // With true only the partner org 5 is listed; with false all children of org 1 are listed,
        // orgs 2 and 5.
        assertEquals(Arrays.asList(5), ids(ext.findOrgByParentId(1, true), OrgEntity::getCloudOrgId));
        assertEquals(Arrays.asList(2, 5), ids(ext.findOrgByParentId(1, false), OrgEntity::getCloudOrgId));
        assertEquals(1, aaaa.findCuncOrgByPartnerOrgId(5).getCloudOrgId());
        Pagination rels = ext.findParterRel(Collections.singletonMap("orgId", "1"), true, 1, 10, null, null);
        // The relation's id is read from the first row to drive the update and the removal.
        int rel = ((OrgParterRelEntity) rels.getResult().get(0)).getId();
        // Moves the relation to org 2 with partner org 5; the update reports 1 row.
        assertEquals(1, ext.updateParterRel(rel, 2, 5));
        assertEquals(2, ext.findParterRelById(rel).getOrgId());
        assertEquals(1, ext.removeParterRel(rel));
        // No relation is left under org 1: it was moved to org 2 and then removed.
        assertEquals(0, ext.findParterRel(Collections.singletonMap("orgId", "1"), true, 1, 10, null, null).getTotalCount());
    }

    @Test
    void areasAndOrgAreaRelations() throws Exception {
        // The area type filter narrows the list: org 2 has area 31 of type S and none of type M,
        // which gives an empty list, not null.
        assertEquals(Arrays.asList("3101"), aaaa.findAreaListByOrgId(3));
        assertEquals(Arrays.asList("31"), aaaa.findAreaListByOrgId(2, "S"));
        assertEquals(Collections.emptyList(), aaaa.findAreaListByOrgId(2, "M"));
        assertEquals(3, aaaa.findOrgByAreaId(3101).getCloudOrgId());
        assertEquals(2, aaaa.findAllAreas().size());

        OrgAreaRelEntity rel = new OrgAreaRelEntity();
        rel.setCloudOrgId(4);
        rel.setAreaId("310101");
        rel.setAreaType("M");
        // assignAreaToOrg returns the new relationship id; storing it on rel lets the update and
        // the removals below address the same row.
        rel.setRelationshipId(ext.assignAreaToOrg(rel, 1));
        assertEquals("310101", ext.findOrgAreaRelById(rel.getRelationshipId()).getAreaId());
        rel.setAreaId("310102");
        // Only the area id changes, and the row is updated by its relationship id, so org 4 keeps
        // one M row, now 310102.
        assertEquals(1, ext.updateAreaOrgRel(rel, 1));
        assertEquals(Arrays.asList("310102"), ids(ext.findOrgAreaRel(4, null, "M"), OrgAreaRelEntity::getAreaId));
        assertEquals(1, ext.removeAreaFromOrg(rel.getRelationshipId(), 1));
        // Removal reports a count: 1 the first time, 0 once the row is gone.
        assertEquals(0, ext.removeAreaFromOrg(rel.getRelationshipId(), 1));
        assertNull(ext.findOrgAreaRelById(rel.getRelationshipId()));
    }

    @Test
    void groups() throws Exception {
        AAAAResult created = ext.createGroup("grp", "ops", "1", "night shift");
        // createGroup reports the new group's id in the result code.
        int group = Integer.parseInt(created.getCode());
        ext.createGroup("grp", "dev", "1", null);
        // Renaming the group to dev, which another group of app grp already holds, is refused with
        // 530.
        assertEquals("530", ext.updateGroup("grp", group, "dev", "1", null).getCode());
        assertTrue(ext.updateGroup("grp", group, "ops2", "2", null).isResult());
        assertEquals("ops2", aaaa.findGroup(group).getGroupName());

        assertTrue(ext.addAcountToGroup(group, 11).isResult());
        AAAAResult again = ext.addAcountToGroup(group, 11);
        assertFalse(again.isResult());
        // The duplicate add is refused with this exact message, trailing space included.
        assertEquals("group and account is exist! ", again.getMessage());
        // An unknown account is refused with 550.
        assertEquals("550", ext.addAcountToGroup(group, 99).getCode());
        assertEquals(Arrays.asList(11), ids(aaaa.findAcountByGroupID(group), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(group), ids(aaaa.findGroupListByAccountID(11), g -> g.getGroupID()));
        // While account 11 is still a member, both disable and delete answer 531.
        assertEquals("531", ext.disableGroup(group).getCode());
        assertEquals("531", ext.deleteGroup(group).getCode());
        assertTrue(ext.removeAcountFromGroup(group, 11).isResult());
        // Removing a membership that no longer exists answers 520.
        assertEquals("520", ext.removeAcountFromGroup(group, 11).getCode());

        // Enabling an already enabled group answers 516; roles below answer the same way.
        assertEquals("516", ext.enableGroup(group).getCode());
        assertTrue(ext.disableGroup(group).isResult());
        // activeStatus "0" marks a disabled group.
        assertEquals("0", aaaa.findGroup(group).getActiveStatus());
        // Disabling a group a second time answers 517.
        assertEquals("517", ext.disableGroup(group).getCode());
        assertTrue(ext.enableGroup(group).isResult());
        assertTrue(ext.deleteGroup(group).isResult());
        // A deleted group reads as null, and deleting it again answers 501.
        assertNull(aaaa.findGroup(group));
        assertEquals("501", ext.deleteGroup(group).getCode());
    }

    @Test
    void roles() throws Exception {
        int role = newRole("crm", "sales");
        int support = newRole("crm", "support");
        // The roles of app crm in creation order; the other tests use other app names, so none of
        // their roles appear here.
        assertEquals(Arrays.asList(role, support), ids(aaaa.getRoleList("crm"), RoleEntity::getCloudRoleId));
        // the same name again: the service answers with an error message, and no role is made
        AAAAResult twice = ext.createRole("crm", "sales", "x", "2", "0", null);
        assertFalse(twice.isResult());
        // The code is the string Null, not an id, which is why newRole is not used for this case.
        assertEquals("Null", twice.getCode());
        // Sets the name, type 1 and belongBu 8; the role's app stays crm.
        assertTrue(ext.updateRole(role, "sales lead", null, "1", 8).isResult());
        RoleEntity read = aaaa.findRoleByRoleID(role);
        assertEquals("sales lead", read.getRoleName());
        assertEquals("1", read.getRoleType());
        assertEquals(8, read.getBelongBu());
        assertEquals("crm", read.getRoleApp());

        assertEquals("516", ext.enableRole(role).getCode());
        assertTrue(ext.disableRole(role).isResult());
        assertEquals("517", ext.disableRole(role).getCode());
        assertTrue(ext.enableRole(role).isResult());

        // Account 12 joins the group and the group gets the role, while account 11 gets the role
        // directly.
        int group = Integer.parseInt(ext.createGroup("crm", "sellers", "1", null).getCode());
        ext.addAcountToGroup(group, 12);
        assertTrue(ext.assignRoleToGroup(group, role).isResult());
        assertTrue(ext.assignRoleToAccount(11, role).isResult());
        // A second direct assignment of the same role answers 500.
        assertEquals("500", ext.assignRoleToAccount(11, role).getCode());
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByAccountID(11), RoleEntity::getCloudRoleId));
        // The plain by-account lookup lists only direct roles; the All form adds roles held
        // through groups, so account 12 appears there and in the account lists below.
        assertFalse(ids(aaaa.findRoleListByAccountID(12), RoleEntity::getCloudRoleId).contains(role));
        assertTrue(ids(aaaa.findAllRoleListByAccountID(12), RoleEntity::getCloudRoleId).contains(role));
        assertEquals(Arrays.asList(11, 12), ids(aaaa.findAllAccountListByRoleID(role), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(11, 12), ids(partner.findAccountListByRoleID(role), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(group), ids(aaaa.findGroupListByRoleID(role), g -> g.getGroupID()));
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByGroupID(group), RoleEntity::getCloudRoleId));
        // Deleting a role that an account still holds is refused with 523; once only the group
        // holds it, disabling is refused with 524.
        assertEquals("523", ext.deleteRole(role).getCode());
        assertTrue(ext.removeRoleFromAccount(11, role).isResult());
        assertEquals("524", ext.disableRole(role).getCode());
        assertTrue(ext.removeRoleFromGroup(group, role).isResult());
        // Removing a relation that no longer exists answers 500, the same code as a duplicate
        // assignment.
        assertEquals("500", ext.removeRoleFromGroup(group, role).getCode());

        // dimensions and abstract roles
        int abstractRole = ext.createAbstractRole("seller", "sells", 1);
        // createAppRoleEntitiesRel returns how many relations it stored, here 2.
        assertEquals(2, ext.createAppRoleEntitiesRel(Arrays.asList(rel(role, DimensionEnum.Area, "31"),
                rel(role, DimensionEnum.AbstractRole, String.valueOf(abstractRole))), 1));
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByAreaId("31"), RoleEntity::getCloudRoleId));
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByAbstractRoleId(abstractRole), RoleEntity::getCloudRoleId));
        assertEquals(Arrays.asList("31"), ext.queryAreaIdByRole(role));
        Map<String, Set<String>> dims = Map.of("AREA_ID", Set.of("31", "32"), "PRODUCT_ID", Collections.emptySet());
        // The role matches on AREA_ID 31; the empty PRODUCT_ID set does not exclude it.
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByDimensions(dims), RoleEntity::getCloudRoleId));
        // The dimension names are expected in the order the relations were created: area first,
        // then abstract role.
        assertEquals(Arrays.asList("AREA_ID", "ABSTRACT_ROLE_ID"),
                ids(aaaa.findRoleDimensionsDataByRoleList(Arrays.asList(String.valueOf(role))), d -> d.getDimension()));
        assertEquals("seller", ext.queryAbstractRoleEntitiesByRole(role).get(0).getAbstractRoleName());
        AbstractRoleEntity seller = ext.getAbstractRoleById(abstractRole);
        seller.setAbstractRoleDesc("sells more");
        assertEquals(1, ext.updateAbstractRole(seller, 1));
        AbstractRolePageQueryBean abstractQuery = new AbstractRolePageQueryBean();
        abstractQuery.setAbstractRoleName("sell");
        assertEquals("sells more", ((AbstractRoleEntity) ext.findAbstractRoles(abstractQuery).getResult().get(0)).getAbstractRoleDesc());
        assertEquals(1, ext.removeAppRoleEntityRel(role, "AREA_ID", "31", 1));
        assertEquals(Collections.emptyList(), aaaa.findRoleListByAreaId("31"));
        assertEquals(1, ext.deleteAbstractRole(abstractRole, 1));
        // A second delete of the same abstract role reports 0 rows.
        assertEquals(0, ext.deleteAbstractRole(abstractRole, 1));

        RolePageQueryBean byName = new RolePageQueryBean();
        byName.setRoleName("sales");
        // The name search is partial: "sales" finds "sales lead" and not "support".
        assertEquals(Arrays.asList(role), ids(ext.findRoleListByParams(byName).getResult(), r -> ((RoleEntity) r).getCloudRoleId()));
        PageQueryBean second = new PageQueryBean();
        second.setPageNumber(2);
        second.setPageSize(1);
        Pagination roles = ext.findAllRoleList(second);
        assertEquals(1, roles.getResult().size());
        // At least two, not exactly two, because roles made by other tests on the shared server
        // also count.
        assertTrue(roles.getTotalCount() >= 2);
        assertTrue(ext.deleteRole(role).isResult());
        // Deleting succeeds once no account or group holds the role; deleting it again answers
        // 501.
        assertEquals("501", ext.deleteRole(role).getCode());
    }

    /**
     * getDimension gives the entity type string, such as AREA_ID, the same string used as the key
     * in findRoleListByDimensions and removeAppRoleEntityRel.
     */
    private static AppRoleEntityRel rel(int role, DimensionEnum dimension, String value) {
        AppRoleEntityRel rel = new AppRoleEntityRel();
        rel.setRoleId(role);
        rel.setEntityType(dimension.getDimension());
        rel.setEntityId(value);
        return rel;
    }

    @Test
    void resources() throws Exception {
        int menu = newResource("erp", "/erp");
        // A second resource with URL /erp in the same app is refused with 512.
        assertEquals("512", ext.registerResource("erp", "again", "menu", "/erp", null, null, null).getCode());
        // The parent is named by its URL, /erp, which is why the child lists under menu.
        int child = Integer.parseInt(ext.registerResource("erp", "orders", "view", "/erp/orders", null, "/erp", "2").getCode());
        assertTrue(ext.updateByResourceID(child, "order list", "view", "/erp/orders", "all orders", "/erp", "2").isResult());
        // Moving the child's URL onto /erp, which menu holds, is also refused with 512.
        assertEquals("512", ext.updateByResourceID(child, "x", "view", "/erp", null, null, null).getCode());
        assertEquals("order list", aaaa.findResourceByID(child).getResourceName());
        assertEquals(Arrays.asList(child), ids(aaaa.findResListByParentResID(menu), r -> r.getResourceID()));
        assertEquals(Arrays.asList(menu, child), ids(aaaa.getResourceList("erp"), r -> r.getResourceID()));
        assertEquals(Arrays.asList(child), ids(aaaa.findResourceListByAppIDResourceName("erp", "order"), r -> r.getResourceID()));

        int role = newRole("erp", "clerk");
        int group = Integer.parseInt(ext.createGroup("erp", "clerks", "1", null).getCode());
        ext.addAcountToGroup(group, 13);
        ext.assignRoleToGroup(group, role);
        assertTrue(ext.assignResourceToAccount(12, menu).isResult());
        assertTrue(ext.assignResourceToRole(role, child).isResult());
        assertTrue(ext.assignResourceToGroup(group, menu).isResult());
        assertEquals("500", ext.assignResourceToGroup(group, menu).getCode());

        // Only direct holders: account 12 got menu itself, while account 13 reaches it through
        // group clerks, so only the All forms list 13.
        assertEquals(Arrays.asList(12), ids(aaaa.findAccountListByAppResourceID(menu), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(12, 13), ids(aaaa.findAllAccountListByAppResourceID(menu), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(12), ids(partner.findAccountListByAppResourceID(menu), a -> a.getCloudAccountId()));
        assertEquals(Arrays.asList(12, 13), ids(partner.findAllAccountListByAppResourceID(menu), a -> a.getCloudAccountId()));
        // Account 13 holds menu through the group and child through the role the group carries.
        assertEquals(Arrays.asList(menu, child), ids(aaaa.findResourceListByAccountID(13), r -> r.getResourceID()));
        assertEquals(Arrays.asList(child), ids(aaaa.findResourceListByRoleID(role), r -> r.getResourceID()));
        assertEquals(Arrays.asList(menu), ids(aaaa.findResourceListByGroupID(group), r -> r.getResourceID()));
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByAppResourceID(child), RoleEntity::getCloudRoleId));
        // The resource is named here by its URL, not by its id.
        assertEquals(Arrays.asList(role), ids(aaaa.findRoleListByAccountResource(13, "/erp/orders"), RoleEntity::getCloudRoleId));
        assertEquals(Arrays.asList(group), ids(aaaa.findGroupListByAppResourceID(menu), g -> g.getGroupID()));
        // The group is found for child through the role the group carries.
        assertEquals(Arrays.asList(group), ids(aaaa.findGroupListViaRoleByAppResourceID(child), g -> g.getGroupID()));
        // Only view-type resources of app erp reachable by account 13: child, not menu.
        assertEquals(Arrays.asList(child), ids(aaaa.findResListByAppIDResType(13, "erp", "view"), r -> r.getResourceID()));
        assertEquals(Arrays.asList(menu), ids(aaaa.findResListByAppIDResType("erp", "menu"), r -> r.getResourceID()));

        AAAAResult blocked = ext.deleteResourceByAppResourceID(menu);
        // A resource still assigned to an account cannot be deleted: code 518, with a message that
        // mentions the account.
        assertEquals("518", blocked.getCode());
        assertTrue(blocked.getMessage().contains("account"));
        assertTrue(ext.removeResourceFromAccount(12, menu).isResult());
        assertEquals("500", ext.removeResourceFromAccount(12, menu).getCode());
        assertTrue(ext.removeResourceFromGroup(group, menu).isResult());
        // With no account or group left holding menu, the delete succeeds.
        assertTrue(ext.deleteResourceByAppResourceID(menu).isResult());
        assertNull(aaaa.findResourceByID(menu));
        assertEquals("501", ext.deleteResourceByAppResourceID(menu).getCode());
    }

    @Test
    void assignmentsSendTheServiceAppAndAccount() throws Exception {
        // a service of another app: the assign calls carry its appID and appAccountID in the path,
        // as the remove calls do
        AAAAExtService crm = new AAAAExtService();
        // The fields are set directly; the handlers registered below answer only on paths ending
        // in crm/7/.
        crm.appID = "crm";
        crm.appAccountID = "7";
        for (String m : new String[] {"assignResourceToAccount", "assignRoleToGroup"}) {
            // Each handler answers 200 with body crm, so a result code of crm shows the call
            // reached this exact path.
            paas.register("/AAAA/aaaa/authservice/" + m + "/crm/7/", exchange -> StubHttp.send(exchange, 200, "crm"));
        }
        assertEquals("crm", crm.assignResourceToAccount(99, 99).getCode());
        assertEquals("crm", crm.assignRoleToGroup(99, 99).getCode());
    }

    @Test
    void appsAndAppGroups() throws Exception {
        AppGroupEntity office = new AppGroupEntity();
        office.setName("office");
        office.setCname("Office apps");
        office.setStatus(StatusEnum.ENABLED);
        // addAppGroup returns the new group's id, which is kept on office for the update and the
        // lookups that follow.
        office.setId(ext.addAppGroup(office));
        AppGroupEntity admin = new AppGroupEntity();
        admin.setName("admin");
        // admin is added so the sorted listing has two groups to order.
        ext.addAppGroup(admin);
        office.setCname("Office");
        assertEquals(1, ext.updateAppGroup(office));
        assertEquals("Office", ext.findAppGroupById(office.getId()).getCname());
        AppGroupQueryBean groupQuery = new AppGroupQueryBean();
        groupQuery.setSortColumn(AppGroupSortColumnEnum.NAME);
        groupQuery.setSortDir(SortEnum.ASC);
        Pagination groups = ext.findAppGroups(groupQuery);
        // Sorting by NAME ascending puts admin before office.
        assertEquals(Arrays.asList("admin", "office"), ids(groups.getResult(), g -> ((AppGroupEntity) g).getName()));

        AppEntity mail = new AppEntity();
        mail.setAppId("mail");
        mail.setAppName("Mail");
        mail.setAppBelong(office.getId());
        mail.setAppStatus(StatusEnum.ENABLED);
        // addApp returns the new app's id.
        assertEquals("mail", ext.addApp(mail));
        mail.setAppCName("Post");
        assertEquals(1, ext.updateApp(mail));
        assertEquals("Post", aaaa.findAppEntityById("mail").getAppCName());
        AppQueryBean appQuery = new AppQueryBean();
        appQuery.setAppStatus(StatusEnum.ENABLED);
        // Only mail is expected among the enabled apps, so no other enabled app may exist on the
        // server at this point.
        assertEquals(Arrays.asList("mail"), ids(ext.findApps(appQuery).getResult(), a -> ((AppEntity) a).getAppId()));
        assertTrue(ids(aaaa.findAppList(), AppEntity::getAppId).contains("mail"));

        // Giving account 14, Dan's account, a mail resource is what makes mail one of its apps.
        ext.assignResourceToAccount(14, newResource("mail", "/mail/inbox"));
        assertEquals(Arrays.asList("mail"), ids(aaaa.findAppListByAccount(14), AppEntity::getAppId));
        assertEquals(Arrays.asList("mail"), ids(aaaa.findAppListByAccountAndGroup(14, office.getId()), AppEntity::getAppId));
        // An unknown app group id gives an empty list, not null.
        assertEquals(Collections.emptyList(), aaaa.findAppListByAccountAndGroup(14, "none"));
        assertEquals(4, aaaa.login("dan", "dan-pw", "mail").getCloudUserId());
        // Ann holds no mail resource, so logging in to mail gives null even with her right
        // password.
        assertNull(aaaa.login("ann", "ann-pw", "mail"));
    }

    @Test
    void favouriteGroupsAndSharers() throws Exception {
        FavoriteGroup friends = new FavoriteGroup();
        friends.setCloudUserId(1);
        friends.setGroupName("friends");
        // createFavoriteGroup returns the new group's id; members 2 and 3 are stored with it.
        int id = ext.createFavoriteGroup(friends, Arrays.asList(member(2), member(3)));
        assertEquals(Arrays.asList(id), ids(aaaa.findFavoriteGroup(1), FavoriteGroup::getFavoriteGroupId));
        assertEquals(Arrays.asList(2, 3), ids(aaaa.findFavoriteGroupMember(id), FavoriteGroupMember::getCloudUserId));
        friends.setFavoriteGroupId(id);
        friends.setGroupName("close friends");
        // The update replaces the member list: only user 2 remains, as findFavoriteGroupAndMember
        // shows below.
        assertEquals(1, ext.updateFavoriteGroup(friends, Arrays.asList(member(2))));
        assertEquals("close friends", aaaa.findFavoriteGroupById(id).getGroupName());
        assertEquals(Arrays.asList(2), ids(aaaa.findFavoriteGroupAndMember(1).get(0).getMembers(), FavoriteGroupMember::getCloudUserId));

        // The owner, user 1, is the only sharer right after creation.
        assertEquals(Arrays.asList(1), ids(ext.findFavoriteGroupSharer(id), FavoriteGroupSharer::getCloudUserId));
        FavoriteGroupSharer owner = new FavoriteGroupSharer();
        owner.setCloudUserId(1);
        FavoriteGroupSharer bob = new FavoriteGroupSharer();
        bob.setCloudUserId(2);
        // Returns the number of sharers written, 2 for the owner and Bob.
        assertEquals(2, ext.updateFavoriteShareMember(id, Arrays.asList(owner, bob)));
        assertEquals(Arrays.asList(1, 2), ids(ext.findFavoriteGroupSharer(id), FavoriteGroupSharer::getCloudUserId));
        assertEquals(1, ext.deleteFavoriteGroup(id));
        // After the delete, user 1 has an empty list, not null.
        assertEquals(Collections.emptyList(), aaaa.findFavoriteGroup(1));
    }

    private static FavoriteGroupMember member(int user) {
        FavoriteGroupMember member = new FavoriteGroupMember();
        member.setCloudUserId(user);
        return member;
    }

    @Test
    void errorAnswers() throws Exception {
        // a non-200 answer: null from the id lookups, PaasAAAAException through the context and the
        // direct posts, AAAAResult(false, status) from the writes
        assertNull(aaaa.findUserbyUserID(99));
        // The same missing user gives null from AAAAService but an exception from
        // PartnerAAAAService.
        assertThrows(PaasAAAAException.class, () -> partner.findUserbyUserID(99));
        assertThrows(PaasAAAAException.class, () -> ext.findAppGroupById("none"));
        assertThrows(PaasAAAAException.class, () -> aaaa.findOrgListAndSelfByParentID(99L, false));
        // A write against a missing relation reports 0.
        assertEquals(0, ext.removeAreaFromOrg(99, 1));
        AAAAResult missing = partner.assignRoleToAccount(99, 99);
        assertFalse(missing.isResult());
        // An unknown account and role give result false with code 501.
        assertEquals("501", missing.getCode());

        // an "ErrorMessage:" body
        PaasException e = assertThrows(PaasException.class, () -> ext.saveOrgBrevity(99, "X", "Nowhere", 1));
        // The exception message is the body's text without the ErrorMessage: marker.
        assertEquals("org 99 does not exist", e.getMessage());

        // a refused value leaves nothing behind for the next call of the same service
        Map<String, String> blankEmail = new LinkedHashMap<>();
        // A LinkedHashMap keeps cloudOrgId ahead of the blank email, so an accepted parameter has
        // already been taken when the blank one is refused.
        blankEmail.put("cloudOrgId", "4");
        blankEmail.put("email", " ");
        assertThrows(PaasException.class, () -> aaaa.findUserEntityByParams(blankEmail, 1, 10, null, null));
        // An empty filter then counts all five seeded orgs, so neither cloudOrgId nor email stayed
        // behind from the refused call.
        assertEquals(5, aaaa.findOrgEntityByParams(Collections.emptyMap(), 1, 10, null, null).getTotalCount());
    }
}

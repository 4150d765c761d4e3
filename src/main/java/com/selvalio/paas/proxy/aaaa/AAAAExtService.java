/*
 * Client-side wrappers that turn Java calls into HTTP requests to the remote AAAA service,
 * covering users, organization areas and short names, abstract roles and roles, groups, resources,
 * apps, partner relations and favorite groups. Most methods first check their arguments locally.
 * They then take one of two routes: build a form map and call the inherited call(...) with the
 * service AAAA and a sub-URI made of a path prefix plus the method name, or chain values onto the
 * inherited context builder and convert the reply with toList, toEntity, toPagination,
 * toAAAAResult or checkResult. Hand-built calls read the CallResult status. A 200 parses the body,
 * and chosen service codes such as 501, 512 or 518 become a zero return or a failed AAAAResult.
 * Other statuses either throw PaasAAAAException with the body or leave the result as constructed.
 * Many GET paths embed the inherited appID and appAccountID fields, and JSON payloads go through
 * JSONUtils, usually under the single form key json.
 */
package com.selvalio.paas.proxy.aaaa;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.IPageQueryBean;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.entity.AbstractRoleEntity;
import com.selvalio.paas.proxy.aaaa.entity.AccountEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppGroupEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppRoleEntityRel;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroup;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupMember;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupSharer;
import com.selvalio.paas.proxy.aaaa.entity.OrgAreaRelEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgParterRelEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgShortNameEntity;
import com.selvalio.paas.proxy.aaaa.entity.RoleEntity;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;
import com.selvalio.paas.proxy.aaaa.entity.metadata.DimensionEnum;
import com.selvalio.paas.proxy.aaaa.entity.metadata.RoleTypeEnum;
import com.selvalio.paas.proxy.aaaa.query.AbstractRolePageQueryBean;
import com.selvalio.paas.proxy.aaaa.query.AppGroupQueryBean;
import com.selvalio.paas.proxy.aaaa.query.AppQueryBean;
import com.selvalio.paas.proxy.aaaa.query.OrgBrevityQueryBean;
import com.selvalio.paas.proxy.aaaa.query.PageQueryBean;
import com.selvalio.paas.proxy.aaaa.query.RolePageQueryBean;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * AAAA扩展查询服务类。
 */
public class AAAAExtService extends AAAAService {

    /**
     * 更新账号扩展信息。
     * @param cloudUserId 操作账号ID
     * @param salaryType 工资结构类型
     * @param maintenanceAreaId 维护大区，为空时传-1
     * @param marketingAreaId 市场大区，为空时传-1
     * @param operator 操作者id
     * @return 服务端返回的结果，状态501时返回0
     */
    public Integer updateUserExtByCloudUserId(Integer cloudUserId, String salaryType,
                                              Integer maintenanceAreaId, Integer marketingAreaId, Integer operator) throws PaasException, PaasAAAAException {
        Integer returns;
        // Only cloudUserId is checked before the request. The other arguments go out as given, and
        // a null operator is sent as the text null, because String.valueOf on a null Integer
        // object yields that string.
        if (null == cloudUserId) {
            String msg = "call AAAAService Method " + "updateUserExtByCloudUserId" + " exception, cloudUserId cannot be null";
            logger.debug(msg);
            throw new PaasAAAAException(msg);
        }

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "updateUserExtByCloudUserId" + "/";

        formParams.put("cloudUserId", String.valueOf(cloudUserId));
        // salaryType is put into the form as is, so a null salary type sits in the map as a null
        // value and is not replaced the way the two area ids are.
        formParams.put("salaryType", salaryType);
        formParams.put("maintenanceAreaId", maintenanceAreaId == null ? "-1" : String.valueOf(maintenanceAreaId));
        formParams.put("marketingAreaId", marketingAreaId == null ? "-1" : String.valueOf(marketingAreaId));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        // The success line is written as soon as call returns and before the status is looked at,
        // so it also appears for calls that go on to fail below.
        logger.info("call AAAAService method successful,name:{}", new Object[]{"updateUserExtByCloudUserId"});
        // A 200 body is parsed with Integer.valueOf, so a non-numeric body throws
        // NumberFormatException out of this method. Any status other than 200 or 501 throws
        // PaasAAAAException, with the response body as its message.
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else if (501 == cr.getStatus()) {
            returns = 0;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"updateUserExtByCloudUserId"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    public List<UserEntity> findAllUsersByOrg(Integer orgId, String userName) throws PaasException, PaasAAAAException {
        // Rejects a null orgId locally with PaasException. userName is
        // passed through unchecked.
        if (orgId == null) {
            throw new PaasException("组织编号不能为空。");
        } else {
            // orgId is passed as an Integer object and userName as given, possibly null. The
            // request goes to the userservice path rather than extservice, and the reply is
            // converted into a list of UserEntity.
            return context.put("orgId", orgId).put("userName", userName)
                    .executePost("AAAA", "/aaaa/userservice/", "findAllUsersByOrg").toList(UserEntity.class);
        }
    }

    /**
     * cloudRoleId is not checked here. A null id becomes the string null before
     * findListBySingleParam sends it, and each row of the reply is mapped to AbstractRoleEntity.
     */
    public List<AbstractRoleEntity> queryAbstractRoleEntitiesByRole(Integer cloudRoleId) throws PaasAAAAException {
        return findListBySingleParam("/aaaa/extservice/", "queryAbstractRoleEntitiesByRole", String.valueOf(cloudRoleId), AbstractRoleEntity.class);
    }

    /**
     * Deprecated wrapper that delegates to queryRoleDimensionIdByRole with DimensionEnum.Area, so
     * it shares that method's null checks, request path and list-of-strings reply.
     */
    @Deprecated
    public List<String> queryAreaIdByRole(Integer cloudRoleId) throws PaasAAAAException, PaasException {
        return queryRoleDimensionIdByRole(cloudRoleId, DimensionEnum.Area);
    }

    /**
     * Same delegation as queryAreaIdByRole, with the Major dimension fixed.
     */
    @Deprecated
    public List<String> queryMajorIdByRole(Integer cloudRoleId) throws PaasAAAAException, PaasException {
        return queryRoleDimensionIdByRole(cloudRoleId, DimensionEnum.Major);
    }

    /**
     * Same delegation as queryAreaIdByRole, with the Product dimension fixed.
     */
    @Deprecated
    public List<String> queryProductIdByRole(Integer cloudRoleId) throws PaasAAAAException, PaasException {
        return queryRoleDimensionIdByRole(cloudRoleId, DimensionEnum.Product);
    }

    /**
     * Same single-parameter lookup as queryAbstractRoleEntitiesByRole, with rows mapped to
     * OrgEntity instead. A null id is sent as the text null.
     */
    public List<OrgEntity> queryOrgEntitiesByRole(Integer cloudRoleId) throws PaasAAAAException {
        return findListBySingleParam("/aaaa/extservice/", "queryOrgEntitiesByRole", String.valueOf(cloudRoleId), OrgEntity.class);
    }

    /**
     * Both arguments must be non-null, or PaasAAAAException is thrown before any request is made.
     * The id is sent as text and the dimension as its getDimension() value. The reply is read as a
     * plain list of strings, which the three deprecated wrappers above return unchanged.
     */
    public List<String> queryRoleDimensionIdByRole(Integer cloudRoleId, DimensionEnum dimension) throws PaasAAAAException, PaasException {
        if (cloudRoleId == null) {
            throw new PaasAAAAException("Invalid cloudRoleId !  \n cloudRoleId is null");
        }
        if (dimension == null) {
            throw new PaasAAAAException("Invalid DimensionEnum !  \n dimension is null");
        }
        return context.put("cloudRoleId", String.valueOf(cloudRoleId)).put("dimension", dimension.getDimension())
                .executePost("AAAA", "/aaaa/extservice/", "queryRoleDimensionIdByRole").toList(String.class);
    }

    /**
     * The whole OrgAreaRelEntity is sent as JSON under the form key json, together with the
     * operator as text, and neither is checked. Unlike removeAreaFromOrg, only a 200 counts as
     * success here, so a 501 reply throws PaasAAAAException. A 200 body is parsed as an Integer.
     */
    public Integer assignAreaToOrg(OrgAreaRelEntity orgAreaRel, Integer operator) throws PaasException, PaasAAAAException {
        Integer returns;

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "assignAreaToOrg" + "/";

        formParams.put("json", JSONUtils.toString(orgAreaRel));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"assignAreaToOrg"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"assignAreaToOrg"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * 更新组织和地域关系
     *
     * @throws com.selvalio.paas.agent.PaasException
     * @throws PaasAAAAException
     */
    public Integer updateAreaOrgRel(OrgAreaRelEntity orgAreaRel, Integer operator) throws PaasException, PaasAAAAException {
        Integer returns;

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "updateAreaOrgRel" + "/";

        // Same request shape as assignAreaToOrg, sent to the updateAreaOrgRel path. Any status
        // other than 200 throws with the response body as the message.
        formParams.put("json", JSONUtils.toString(orgAreaRel));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"updateAreaOrgRel"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"updateAreaOrgRel"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * Deletes a relation by id, and a null relationshipId is rejected before any request. A 501
     * reply is returned as 0 rather than thrown, so a caller sees the same 0 for that case as for
     * a 200 whose body is 0.
     */
    public Integer removeAreaFromOrg(Integer relationshipId, Integer operator) throws PaasAAAAException, PaasException {
        Integer returns;
        if (null == relationshipId) {
            String msg = "call AAAAService Method " + "removeAreaFromOrg" + " exception, relationshipId cannot be null";
            logger.debug(msg);
            throw new PaasAAAAException(msg);
        }

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "removeAreaFromOrg" + "/";

        formParams.put("relationshipId", String.valueOf(relationshipId));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"removeAreaFromOrg"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else if (501 == cr.getStatus()) {
            returns = 0;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeAreaFromOrg"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * 授予用户、用户组查看视角。
     *
     * @throws com.selvalio.paas.proxy.aaaa.util.PaasAAAAException
     * @throws com.selvalio.paas.agent.PaasException
     */
    public Integer createAppRoleEntitiesRel(List<AppRoleEntityRel> rel, Integer operator) throws PaasAAAAException, PaasException {
        //入参校验
        if (rel == null || rel.size() == 0) {
            String msg = "call AAAAService Method " + "createAppRoleEntitiesRel"
                    + " exception, input list is null or empty";
            throw new PaasAAAAException(msg);
        }
        // A null or empty list never reaches the service. The whole list is serialized as one JSON
        // string under json, and operator is added as an Integer object. The reply is converted to
        // an Integer by toEntity.
        return context.putAsJsonString("json", rel).put("operator", operator)
                .executePost("AAAA", "/aaaa/extservice/", "createAppRoleEntitiesRel").toEntity(Integer.class);
    }

    /**
     * 删除用户、用户组拥有的视角
     *
     * @throws com.selvalio.paas.agent.PaasException
     * @throws PaasAAAAException
     */
    @Deprecated
    public Integer deleteAppRoleEntityRel(Integer relId, Integer operator) throws PaasException, PaasAAAAException {
        Integer returns;
        // relId must be non-null and zero or greater, so 0 passes this check and is sent. A 501
        // reply maps to 0, and any other status that is not 200 throws with the body as the
        // message.
        if (relId == null || relId < 0) {// 入参校验
            String msg = "call AAAAService Method " + "deleteAppRoleEntityRel"
                    + " exception, relId is illegal";
            throw new PaasAAAAException(msg);
        }
        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";
        subURI += "deleteAppRoleEntityRel" + "/";
        formParams.put("relId", String.valueOf(relId));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"deleteAppRoleEntityRel"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else if (501 == cr.getStatus()) {
            returns = 0;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"deleteAppRoleEntityRel"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * 根据实体角色、视角实体类型获得实体ID，删除用户、用户组拥有的视角
     *
     * @throws com.selvalio.paas.agent.PaasException
     * @throws PaasAAAAException
     */
    public int removeAppRoleEntityRel(Integer roleId, String entityType, String entityId, Integer operator) throws PaasAAAAException, PaasException {
        int returns;
        // roleId may be 0; only null or a negative value is refused. entityType and entityId must
        // each contain at least one non-blank character. Their trimmed forms are what is sent, so
        // a value with surrounding spaces goes out without them.
        if (roleId == null || roleId < 0) {// 入参校验
            String msg = "call AAAAService Method " + "deleteAppRoleEntityRel"
                    + " exception, roleId is illegal";
            throw new PaasAAAAException(msg);
        }
        if (entityType == null || entityType.trim().length() < 1) {// 入参校验
            String msg = "call AAAAService Method " + "deleteAppRoleEntityRel"
                    + " exception, entityType is illegal";
            throw new PaasAAAAException(msg);
        }
        if (entityId == null || entityId.trim().length() < 1) {// 入参校验
            String msg = "call AAAAService Method " + "deleteAppRoleEntityRel"
                    + " exception, entityId is illegal";
            throw new PaasAAAAException(msg);
        }

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "removeAppRoleEntityRel" + "/";

        formParams.put("roleId", String.valueOf(roleId));
        formParams.put("entityType", entityType.trim());
        formParams.put("entityId", entityId.trim());
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"removeAppRoleEntityRel"});
        // The Integer parsed from a 200 body is unboxed into the int return value. As in the other
        // delete calls, a 501 reply becomes 0 and any other status throws.
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else if (501 == cr.getStatus()) {
            returns = 0;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeAppRoleEntityRel"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * Every argument is required: name and desc must be non-null and non-empty, and operator must
     * be non-null. A whitespace-only name or desc passes, because isEmpty does not trim. A 200
     * body is parsed as the Integer id returned to the caller, and any other status throws.
     */
    public Integer createAbstractRole(String name, String desc, Integer operator) throws PaasAAAAException, PaasException {
        Integer returns;

        if ((desc == null) || (desc.isEmpty()) || (name == null) || (name.isEmpty()) || (operator == null)) {
            throw new PaasAAAAException("call AAAAService Method "
                    + "createAbstractRole" + " exception, none of parameters should be null or empty");
        }

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "createAbstractRole" + "/";

        formParams.put("desc", String.valueOf(desc));
        formParams.put("name", String.valueOf(name));
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"createAbstractRole"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"createAbstractRole"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    public Integer updateAbstractRole(AbstractRoleEntity entity, Integer operator) throws PaasAAAAException, PaasException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "updateAbstractRole" + "/";

        // createJsonParams returns a map holding only json, and operator is then added to that
        // same map. entity is not checked, so a null entity is written however JSONUtils renders
        // null.
        Map<String, String> formParams = createJsonParams(entity);
        formParams.put("operator", String.valueOf(operator));

        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        // A 200 body is parsed as an Integer and returned directly. Any other status throws
        // PaasAAAAException with the body as the message.
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});
            throw new PaasAAAAException(cr.getBody());
        }
    }

    public Integer deleteAbstractRole(Integer abstractRoleId, Integer operator) throws PaasException, PaasAAAAException {
        Integer returns;
        // abstractRoleId must be non-null; operator is not checked. A 501 reply maps to 0 as in
        // the other delete calls.
        if (abstractRoleId == null) {
            throw new PaasAAAAException("call AAAAService Method "
                    + "deleteAbstractRole" + " exception, abstractRoleId should not be null");
        }

        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/extservice/";

        subURI += "deleteAbstractRole" + "/";

        formParams.put("abstractRoleId", String.valueOf(abstractRoleId));
        formParams.put("operator", String.valueOf(operator));
        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{"deleteAbstractRole"});
        if (200 == cr.getStatus()) {
            returns = Integer.valueOf(cr.getBody());
        } else if (501 == cr.getStatus()) {
            returns = 0;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"deleteAbstractRole"});
            throw new PaasAAAAException(cr.getBody());
        }
        return returns;
    }

    /**
     * id is not checked, so a null id becomes the string null before findEntityBySingleParam sends
     * it. The reply is mapped to AbstractRoleEntity.
     */
    public AbstractRoleEntity getAbstractRoleById(Integer id) throws PaasAAAAException {
        return findEntityBySingleParam("/aaaa/extservice/", "getAbstractRoleById", String.valueOf(id), AbstractRoleEntity.class);
    }

    /**
     * The three paged role queries differ only in method name, in query bean type and in the
     * entity class that findByPagination converts each row into.
     */
    public Pagination findAllRoleList(PageQueryBean pageQueryBean) throws PaasException, PaasAAAAException {
        return findByPagination("/aaaa/extservice/", "findAllRoleList", pageQueryBean, RoleEntity.class);
    }

    public Pagination findRoleListByParams(RolePageQueryBean rolePageQueryBean) throws PaasException, PaasAAAAException {
        return findByPagination("/aaaa/extservice/", "findRoleListByParams", rolePageQueryBean, RoleEntity.class);
    }

    public Pagination findAbstractRoles(AbstractRolePageQueryBean abstractRolePageQueryBean) throws PaasException, PaasAAAAException {
        return findByPagination("/aaaa/extservice/", "findAbstractRoles", abstractRolePageQueryBean, AbstractRoleEntity.class);
    }

    /**
     * relationshipId is a primitive int, so it needs no null check. A 200 body is parsed into an
     * OrgAreaRelEntity. Any other status leaves result null, and the method returns null without
     * throwing. Any exception inside the try, including a JSON parse failure, is logged and
     * rethrown wrapped in PaasAAAAException.
     */
    public OrgAreaRelEntity findOrgAreaRelById(int relationshipId) throws PaasAAAAException {
        OrgAreaRelEntity result = null;
        try {
            String subURI = "/aaaa/extservice/";
            // The path carries the inherited appID and then the id. For example, appID app1 and
            // relationship 7 give /aaaa/extservice/findOrgAreaRelById/app1/7.
            subURI += "findOrgAreaRelById/" + appID + "/" + relationshipId;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");
            String resultStr = cr.getBody();
            if (200 == cr.getStatus()) {
                result = JSONUtils.toEntity(resultStr, OrgAreaRelEntity.class);
            }
            // This line runs for every status that did not throw, including statuses other than
            // 200 that return null.
            logger.info("call AAAAService method successful,name:{}", new Object[]{"findOrgAreaRelById"});

        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"findOrgAreaRelById"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * Each filter is optional, and only the non-null ones go into the form. Calling with all three
     * null therefore sends an empty form and leaves the filtering to the service. A reply other
     * than 200 returns null rather than an empty list, and exceptions are wrapped in
     * PaasAAAAException.
     */
    public List<OrgAreaRelEntity> findOrgAreaRel(Integer cloudOrgId, String areaId, String areaType) throws PaasAAAAException {
        List<OrgAreaRelEntity> result = null;
        try {
            Map<String, String> formParams = new HashMap<String, String>();
            if (cloudOrgId != null) {
                formParams.put("cloudOrgId", String.valueOf(cloudOrgId));
            }
            if (areaId != null) {
                formParams.put("areaId", areaId);
            }
            if (areaType != null) {
                formParams.put("areaType", areaType);
            }
            String subURI = "/aaaa/extservice/";
            // The path carries both inherited fields, appID and appAccountID, while the filters
            // travel in the POST form.
            subURI += "findOrgAreaRel/" + appID + "/" + appAccountID;
            CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
            logger.info("call AAAAService method successful,name:{}", new Object[]{"findOrgAreaRel"});
            String resultStr = cr.getBody();
            if (200 == cr.getStatus()) {
                result = JSONUtils.toList(resultStr, OrgAreaRelEntity.class);
            }
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"findOrgAreaRel"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * 根据分页参数,封装查询条件
     *
     * @param serviceName 服务路径
     * @param methodName  方法名
     * @throws PaasException
     * @throws PaasAAAAException
     */
    protected Pagination findByPagination(String serviceName, String methodName, IPageQueryBean pageQueryBean, Class clazz) throws PaasException, PaasAAAAException {
        Map<String, String> formParams = new HashMap<String, String>();
        // Here serviceName holds the path prefix, and the service passed to call is always AAAA.
        // For example, the prefix /aaaa/extservice/ with the method findAllRoleList gives the
        // sub-URI /aaaa/extservice/findAllRoleList/.
        String subURI = serviceName + methodName + "/";
        // The whole query bean is sent as one JSON string under the form key json. The bean itself
        // is not checked.
        formParams.put("json", JSONUtils.toString(pageQueryBean));
        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName});
            // The body is first parsed as a Pagination. Its result list is then rebuilt below,
            // because clazz is known only at run time and is not applied during this first parse.
            Pagination result = JSONUtils.toEntity(cr.getBody(), Pagination.class);

            // A null result list is treated as empty, so the Pagination returned on success always
            // carries a non-null list.
            List rawItems= result.getResult() == null ? new ArrayList<Object>() : result.getResult();
            List<Object> items = new ArrayList<Object>();
            // Each raw element is written back to JSON text and parsed again as clazz. This round
            // trip turns the untyped rows into typed entities, for example RoleEntity for
            // findAllRoleList or AbstractRoleEntity for findAbstractRoles.
            for(Object l: rawItems){
                String d = JSONUtils.toString(l);
                items.add(JSONUtils.toEntity(d, clazz));
            }
            // The typed list replaces the raw one on the same Pagination object, so the paging
            // fields parsed from the body are kept as they came.
            result.setResult(items);

            return result;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName});

            // Any status other than 200 throws PaasAAAAException, with the response body as its
            // message.
            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Sends the app group as JSON under json and returns the 200 body as a raw, unparsed string.
     * Any other status throws PaasAAAAException with the body.
     */
    public String addAppGroup(AppGroupEntity appGroup) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "addAppGroup" + "/";

        Map<String, String> formParams = createJsonParams(appGroup);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return cr.getBody();
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }

    }

    /**
     * Same request as addAppGroup, sent to updateAppGroup. The 200 body is parsed with
     * Integer.parseInt, so a non-numeric body throws NumberFormatException.
     */
    public int updateAppGroup(AppGroupEntity appGroup) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "updateAppGroup" + "/";

        Map<String, String> formParams = createJsonParams(appGroup);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return Integer.parseInt(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * id goes into the form as given, without a null check, and the 200 body is parsed into a
     * single AppGroupEntity.
     */
    public AppGroupEntity findAppGroupById(String id) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "findAppGroupById" + "/";

        Map<String, String> formParams = new HashMap<String, String>();
        formParams.put("id", id);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return JSONUtils.toEntity(cr.getBody(), AppGroupEntity.class);
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Works like findByPagination but is written out for AppGroupEntity. The query bean is sent as
     * JSON, and the 200 body is parsed as a Pagination whose rows are then converted one by one.
     */
    public Pagination findAppGroups(AppGroupQueryBean queryBean) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "findAppGroups" + "/";

        Map<String, String> formParams = createJsonParams(queryBean);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            Pagination result = JSONUtils.toEntity(cr.getBody(), Pagination.class);

            List results = result.getResult();

            List<AppGroupEntity> appGroups = new ArrayList<AppGroupEntity>();
            if (results != null) {
                for (Object l : results) {
                    // Each row must be a LinkedHashMap, or this cast throws ClassCastException.
                    // The row is then re-serialized and parsed as AppGroupEntity. A null result
                    // list yields an empty typed list instead.
                    LinkedHashMap m = (LinkedHashMap) l;
                    String d = JSONUtils.toString(m);

                    appGroups.add(JSONUtils.toEntity(d, AppGroupEntity.class));
                }
            }
            result.setResult(appGroups);

            return result;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Same shape as addAppGroup for an AppEntity. The raw 200 body is returned as a string.
     */
    public String addApp(AppEntity appEntity) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "addApp" + "/";

        Map<String, String> formParams = createJsonParams(appEntity);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return cr.getBody();
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Same shape as updateAppGroup. Integer.valueOf parses the body, and the result is unboxed
     * into the int return.
     */
    public int updateApp(AppEntity appEntity) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "updateApp" + "/";

        Map<String, String> formParams = createJsonParams(appEntity);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Same conversion as findAppGroups, with each row cast to LinkedHashMap and rebuilt as
     * AppEntity. A null result list becomes an empty one.
     */
    public Pagination findApps(AppQueryBean queryBean) throws PaasException, PaasAAAAException {
        String serviceName = "AAAA";
        String subURI = "/aaaa/extservice/" + "findApps" + "/";

        Map<String, String> formParams = createJsonParams(queryBean);
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            Pagination result = JSONUtils.toEntity(cr.getBody(), Pagination.class);

            List results = result.getResult();

            List<AppEntity> apps = new ArrayList<AppEntity>();
            if (results != null) {
                for (Object l : results) {
                    LinkedHashMap m = (LinkedHashMap) l;
                    String d = JSONUtils.toString(m);

                    apps.add(JSONUtils.toEntity(d, AppEntity.class));
                }
            }
            result.setResult(apps);

            return result;
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});

            throw new PaasAAAAException(cr.getBody());
        }

    }

    /**
     * 更新组织的类别。
     *
     * @throws PaasException
     * @throws PaasAAAAException
     */
    public int updateOrgCategory(int cloudOrgId, String orgCategory) throws PaasException, PaasAAAAException {
        // 参数检查
        if (orgCategory == null || orgCategory.trim().equals("")) {
            throw new PaasAAAAException("orgCategory cannot be null or empty");
        }

        String serviceName = "AAAA";
        // cloudOrgId is a primitive and so cannot be null, while orgCategory has already been
        // required to contain a non-blank character. The sub-URI here ends with the method name,
        // with no trailing slash.
        String subURI = "/aaaa/extservice/" + "updateOrgCategory";

        Map<String, String> formParams = new HashMap<String, String>();
        formParams.put("cloudOrgId", String.valueOf(cloudOrgId));
        // orgCategory is already known to be non-null at this point, so String.valueOf passes it
        // through unchanged. It is sent untrimmed.
        formParams.put("orgCategory", String.valueOf(orgCategory));
        CallResult cr = call(serviceName, subURI, HttpMethod.POST, null, formParams);
        logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
        if (200 == cr.getStatus()) {
            logger.info("call AAAAService method successful,name:{}", new Object[]{serviceName + subURI});
            return Integer.valueOf(cr.getBody());
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{serviceName + subURI});
            throw new PaasAAAAException(cr.getBody());
        }
    }

    /**
     * Wraps orgCName in a one-entry map and uses the map form of findListBySingleParam on the
     * orgservice path. A null name is put into the map as a null value.
     */
    public List<OrgShortNameEntity> queryOrgBrevityByOrgCName(String orgCName) throws PaasAAAAException {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("orgCName", orgCName);
        return findListBySingleParam("/aaaa/orgservice/", "queryOrgBrevityByOrgCName", param, OrgShortNameEntity.class);
    }

    public OrgShortNameEntity findOrgBrevityByOrgID(int orgId) throws PaasAAAAException {
        // orgId is a primitive int and is sent as text, and the reply is mapped to one
        // OrgShortNameEntity.
        return findEntityBySingleParam("/aaaa/orgservice/", "findOrgBrevityByOrgID", String.valueOf(orgId), OrgShortNameEntity.class);
    }

    public OrgShortNameEntity findOrgBrevityByOrgShortName(String orgShortName) throws PaasAAAAException {
        // orgShortName is passed through unchecked, null included.
        return findEntityBySingleParam("/aaaa/orgservice/", "findOrgBrevityByOrgShortName", orgShortName, OrgShortNameEntity.class);
    }

    /**
     * The query bean is sent as JSON under the key orgBrevityQueryBean, not json. toPagination
     * then converts the rows into OrgShortNameEntity.
     */
    public Pagination findOrgBrevityByPage(OrgBrevityQueryBean orgBrevityQueryBean) throws PaasException, PaasAAAAException {
        return context.putAsJsonString("orgBrevityQueryBean", orgBrevityQueryBean)
                .executePost("AAAA", "/aaaa/orgservice/", "findOrgBrevityByPage").toPagination(OrgShortNameEntity.class);
    }

    public void saveOrgBrevity(int orgId, String orgShortName, String orgCName, int operator) throws PaasAAAAException, PaasException {
        // orgShortName and orgCName must each have a length of at least 1, and a whitespace-only
        // value passes. orgId and operator are primitives and are sent as text. The method returns
        // nothing, so the only outcome the caller sees is whether checkResult throws.
        if (orgShortName == null || orgShortName.length() < 1) {
            throw new PaasAAAAException("Invalid orgShortName. The orgShortName is null or empty");
        }
        if (orgCName == null || orgCName.length() < 1) {
            throw new PaasAAAAException("Invalid orgCName. The orgCName is null or empty");
        }
        context.put("orgId", String.valueOf(orgId)).put("orgShortName", orgShortName)
                .put("orgCName", orgCName).put("operator", String.valueOf(operator))
                .executePost("AAAA", "/aaaa/orgservice/", "saveOrgBrevity").checkResult();
    }

    public void updateOrgBrevity(int orgId, String orgShortName, String orgCName, int operator) throws PaasAAAAException, PaasException {
        // Same checks and parameters as saveOrgBrevity, posted to the updateOrgBrevity method
        // instead.
        if (orgShortName == null || orgShortName.length() < 1) {
            throw new PaasAAAAException("Invalid orgShortName. The orgShortName is null or empty");
        }
        if (orgCName == null || orgCName.length() < 1) {
            throw new PaasAAAAException("Invalid orgCName. The orgCName is null or empty");
        }

        context.put("orgId", String.valueOf(orgId)).put("orgShortName", orgShortName)
                .put("orgCName", orgCName).put("operator", String.valueOf(operator))
                .executePost("AAAA", "/aaaa/orgservice/", "updateOrgBrevity").checkResult();
    }

    public void deleteOrgBrevity(int orgId, int operator) throws PaasAAAAException, PaasException {
        // No local checks are made, since both ids are primitives. They go out as text, and
        // checkResult is the only outcome.
        context.put("orgId", String.valueOf(orgId)).put("operator", String.valueOf(operator))
                .executePost("AAAA", "/aaaa/orgservice/", "deleteOrgBrevity").checkResult();
    }

    /**
     * Builds a fresh mutable HashMap holding the object's JSON under json. Callers such as
     * updateAbstractRole can then add more keys, for example operator, to the same map before
     * sending it.
     */
    protected static HashMap<String, String> createJsonParams(Object paramObj) {
        HashMap<String, String> formParams = new HashMap<String, String>();
        // 将对象转为JSON格式的字符串
        formParams.put("json", JSONUtils.toString(paramObj));
        return formParams;
    }

	/*
	 * 资源接口
	 */

    /**
     * 资源注册
     *
     * @param destAppID          应用id--必填
     * @param resourceName         --必填
     * @param resourceType         --必填,应用类型
     * @param resourcePath          --必填,菜单路径--分类名或者菜单名称
     * @param resourceRemark       --描述
     * @param resourceParentPath   资源父路径
     * @param orderSort 排序字段
     * @return AAAAResult
     * @throws PaasAAAAException
     */
    public AAAAResult registerResource(String destAppID, String resourceName, String resourceType, String resourcePath, String resourceRemark, String resourceParentPath, String orderSort) throws PaasAAAAException {
        //入参校验
        final AAAAResult result = new AAAAResult();
        // destAppID, resourceName, resourceType and resourcePath must each contain a non-blank
        // character. resourceRemark, resourceParentPath and orderSort are optional and may be null
        // values in the form.
        if (null == destAppID || "".equals(destAppID.trim())) {
            logger.debug("call AAAAService Method " + "registerResource"
                    + " exception, parameter destAppID is null or '' , id:{}", new Object[]{destAppID});
            throw new PaasAAAAException("call AAAAService Method " + "registerResource"
                    + " exception, parameter destAppID is null or '' ");
        }
        if (null == resourceName || "".equals(resourceName.trim())) {
            logger.debug("call AAAAService Method " + "registerResource"
                    + " exception, parameter destAppID is null or '' , id:{}", new Object[]{resourceName});
            throw new PaasAAAAException("call AAAAService Method " + "registerResource"
                    + " exception, parameter resourceName is null or '' ");
        }
        if (null == resourceType || "".equals(resourceType.trim())) {
            logger.debug("call AAAAService Method " + "registerResource"
                    + " exception, parameter destAppID is null or '' , id:{}", new Object[]{resourceType});
            throw new PaasAAAAException("call AAAAService Method " + "registerResource"
                    + " exception, parameter resourceType is null or '' ");
        }
        if (null == resourcePath || "".equals(resourcePath.trim())) {
            logger.debug("call AAAAService Method " + "registerResource"
                    + " exception, parameter destAppID is null or '' , id:{}", new Object[]{resourcePath});
            throw new PaasAAAAException("call AAAAService Method " + "registerResource"
                    + " exception, parameter resourcePath is null or '' ");
        }
        try {
            Map<String, String> formParams = new HashMap<String, String>();
            String subURI = "/aaaa/resservice/";
            subURI += "registerResource/";
            // The destAppID argument is sent as appID here, in place of the inherited appID field.
            // resourceParentPath goes under the key parentPath.
            formParams.put("appID", destAppID);
            formParams.put("resourceName", resourceName);
            formParams.put("resourceType", resourceType);
            formParams.put("resourcePath", resourcePath);
            formParams.put("parentPath", resourceParentPath);
            formParams.put("resourceRemark", resourceRemark);
            formParams.put("orderSort", orderSort);
            CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
            String resultStr = cr.getBody();
            // A 200 gives result true with the body as the code, and a 512 gives result false with
            // code 512. Any other status leaves the AAAAResult as constructed, and the method
            // still returns it and logs success, so callers must check the result flag rather than
            // rely on an exception.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("resource create success");
            } else if (512 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource create fail,resouce is exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"registerResource"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"registerResource"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 按资源ID更新资源节点。
     *
     * @param resourceID         --必填资源ID
     * @param resourceName         --必填
     * @param resourceType         --必填
     * @param resourcePath         --必填
     * @param resourceRemark       --描述
     * @param resourceParentPath   资源父路径
     * @return AAAAResult
     * @throws UnsupportedEncodingException, PaasException
     */
    public AAAAResult updateByResourceID(int resourceID, String resourceName, String resourceType, String resourcePath, String resourceRemark,
                                         String resourceParentPath, String orderSort) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // resourceID must be positive, so 0 and negatives are rejected before the request. Name,
        // type and path must be non-blank, while remark, parent path and orderSort are optional.
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "updateByResourceID"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourceID is null or '' ");
        }
        if (null == resourceName || "".equals(resourceName.trim())) {
            logger.debug("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourcePath is null or '', id:{}", new Object[]{resourceName});
            throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourceName is null or '' ");
        }
        if (null == resourceType || "".equals(resourceType.trim())) {
            logger.debug("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourcePath is null or '', id:{}", new Object[]{resourceType});
            throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourceType is null or '' ");
        }
        if (null == resourcePath || "".equals(resourcePath.trim())) {
            logger.debug("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourcePath is null or '', id:{}", new Object[]{resourcePath});
            throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID"
                    + " exception, parameter resourcePath is null or '' ");
        }

        try {
            Map<String, String> formParams = new HashMap<String, String>();
            String subURI = "/aaaa/resservice/";
            subURI += "updateByResourceID/";
            // The inherited appID and appAccountID identify the caller, and resourceID picks the
            // node. The parent path again uses the key parentPath.
            formParams.put("appID", appID);
            formParams.put("appAccountID", appAccountID);
            formParams.put("resourceID", String.valueOf(resourceID));
            formParams.put("resourceName", resourceName);
            formParams.put("resourceType", resourceType);
            formParams.put("resourcePath", resourcePath);
            formParams.put("parentPath", resourceParentPath);
            formParams.put("resourceRemark", resourceRemark);
            formParams.put("orderSort", orderSort);
            CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
            String resultStr = cr.getBody();
            // A 200 succeeds with the body as the code. A 512 or 501 returns a failed result coded
            // with the status. A 507 or 503 throws, but those throws sit inside the try, so the
            // catch below wraps them in a second PaasAAAAException. Any other status returns the
            // untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("resource update success");
            } else if (512 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource update fail, resouce with same name is exist");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource update fail, resouce is not exist");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "updateByResourceID" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"updateByResourceID"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"updateByResourceID"});
            throw new PaasAAAAException(e);
        }

        return result;
    }


    /**
     * 根据对应资源ID，删除对应资源
     *
     * @param resourceID 资源ID
     * @return AAAAResult
     * @throws PaasAAAAException
     */
    public AAAAResult deleteResourceByAppResourceID(int resourceID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // resourceID must be positive. Failures log the value at debug level and throw before the
        // request is made.
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "deleteResourceByAppResourceID"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "deleteResourceByAppResourceID"
                    + " exception, parameter resourceID is null or '' ");
        }

        try {
            String subURI = "/aaaa/resservice/";
            subURI += "deleteResourceByAppResourceID";
            // The GET path is deleteResourceByAppResourceID followed by appID, appAccountID and
            // resourceID. For example, resource 42 ends in /app1/acc1/42 when those fields hold
            // app1 and acc1.
            subURI += "/" + appID + "/" + appAccountID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");
            String resultStr = cr.getBody();
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("resource delete success");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource delete fail,resorce is not exist");
            } else if (518 == cr.getStatus() && "t_account_resource".equals(resultStr)) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource delete fail,there is a relation between resouece and account/role/group");
            } else if (518 == cr.getStatus() && "t_role_resource".equals(resultStr)) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource delete fail,resouece and role be related");
            } else if (518 == cr.getStatus() && "t_group_resource".equals(resultStr)) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("resource delete fail,resouece and group be related");
            } else if (507 == cr.getStatus()) {
                // A 507 or 503 throws here, inside the try, and the catch below wraps it again.
                throw new PaasAAAAException("call AAAAService Method " + "deleteResourceByAppResourceID" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "deleteResourceByAppResourceID" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"deleteResourceByAppResourceID"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"deleteResourceByAppResourceID"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 把视图分配给员工
     *
     * @param accountID         A_ID
     * @param resourceID        RE_ID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult assignResourceToAccount(int accountID, int resourceID) throws PaasAAAAException, PaasException {
        //入参校验
        if (accountID <= 0) {
            // accountID and resourceID must both be positive. A failing check logs the value at
            // debug level and throws PaasAAAAException before any request.
            logger.debug("call AAAAService Method " + "assignResourceToAccount"
                    + " exception, can not negative number or 0, id:{}", new Object[]{accountID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToAccount"
                    + " exception, parameter accountID can not negative number or 0 ");
        }
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "assignResourceToAccount"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToAccount"
                    + " exception, parameter roleID can not negative number or 0 ");
        }

        // The request goes through the context helper with four path values: appID, appAccountID,
        // accountID and resourceID, as removeResourceFromAccount sends them.
        return context.executeGet("AAAA", "/aaaa/authservice/", "assignResourceToAccount", new Object[]{appID, appAccountID, accountID, resourceID}).toAAAAResult();
    }


    /**
     * 撤销授予员工的视图
     *
     * @param accountID A_ID
     * @param resourceID    资源id
     * @return AAAAResult
     */
    public AAAAResult removeResourceFromAccount(int accountID, int resourceID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // Both ids must be positive before the path is built.
        if (accountID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromAccount"
                    + " exception, can not negative number or 0, id:{}", new Object[]{accountID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromAccount"
                    + " exception, parameter accountID can not negative number or 0 ");
        }
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromAccount"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromAccount"
                    + " exception, parameter resourceID can not negative number or 0 ");
        }

        try {
            String subURI = "/aaaa/authservice/";
            // The GET path carries appID, appAccountID, accountID and resourceID in that order,
            // the same order assignResourceToAccount passes them to the context.
            subURI += "removeResourceFromAccount" + "/" + appID + "/" + appAccountID + "/" + accountID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 succeeds with the body as the code, and a 500 gives a failed result coded 500.
            // Unlike the group and role variants there is no 507 or 503 branch, so those statuses
            // and any others return the result untouched.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,account and resource not be related");

            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"removeResourceFromAccount"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeResourceFromAccount"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 把视图分配给员工组
     *
     * @param groupID         GROUPID
     * @param resourceID           REID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult assignResourceToGroup(int groupID, int resourceID) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // groupID and resourceID must be positive, and each failure is logged at debug level
        // before it throws.
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "assignResourceToGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToGroup"
                    + " exception, parameter groupID can not negative number or 0");
        }
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "assignResourceToGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToGroup"
                    + " exception, parameter resourceID can not negative number or 0");
        }

        try {
            String subURI = "/aaaa/authservice/";
            // The GET path carries appID, appAccountID, groupID and resourceID in that order.
            subURI += "assignResourceToGroup" + "/" + appID + "/" + appAccountID + "/" + groupID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 or 500 fills in the result. A 507 or 503 throws inside the try and is
            // rewrapped by the catch. Any other status returns the result as constructed.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,resource and group be related");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "assignResourceToGroup" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "assignResourceToGroup" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"assignResourceToGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"assignResourceToGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * 把视图撤销员工组的视图
     *
     * @param groupID GroupID
     * @param resourceID   REID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException, UnsupportedEncodingException
     */
    public AAAAResult removeResourceFromGroup(int groupID, int resourceID) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // Same positivity checks as assignResourceToGroup.
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromGroup"
                    + " exception, parameter groupID can not negative number or 0 ");
        }
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromGroup"
                    + " exception, parameter resourceID can not negative number or 0 ");
        }

        try {
            String subURI = "/aaaa/authservice/";
            subURI += "removeResourceFromGroup" + "/" + appID + "/" + appAccountID + "/" + groupID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // The status handling matches assignResourceToGroup, with 500 meaning the group and
            // resource are not related.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,resource and group not be related");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromGroup" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromGroup" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"removeResourceFromGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeResourceFromGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /*
     * 视角接口
     */

    /**
     * 把视图分配给用户对应的角色
     *
     * @param roleID        RoleID
     * @param resourceID        REID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException, UnsupportedEncodingException
     */
    public AAAAResult assignResourceToRole(int roleID, int resourceID) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // roleID and resourceID must both be positive before the path is built.
        if (roleID <= 0) {
            logger.debug("call AAAAService Method " + "assignResourceToRole"
                    + " exception, can not negative number or 0, id:{}", new Object[]{roleID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToRole"
                    + " exception, parameter roleID can not negative number or 0 ");
        }

        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "assignResourceToRole"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "assignResourceToRole"
                    + " exception, parameter accountID can not negative number or 0' ");
        }

        try {
            String subURI = "/aaaa/authservice/";
            // The GET path carries appID, appAccountID, roleID and resourceID in that order.
            subURI += "assignResourceToRole" + "/" + appID + "/" + appAccountID + "/" + roleID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 or 500 fills in the result. A 507 or 503 throws inside the try and is
            // rewrapped by the catch, and any other status returns the untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,role and resource be related");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "assignResourceToRole" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "assignResourceToRole" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"assignResourceToRole"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"assignResourceToRole"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * 把视图撤消用户对应的角色中
     *
     * @param roleID RoleID
     * @param resourceID   REID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException, UnsupportedEncodingException
     */
    public AAAAResult removeResourceFromRole(int roleID, int resourceID) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // Same checks, path shape and status handling as assignResourceToRole, on the
        // removeResourceFromRole method.
        if (roleID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromRole"
                    + " exception, can not negative number or 0, id:{}", new Object[]{roleID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromRole"
                    + " exception, parameter roleID can not negative number or 0 ");
        }
        if (resourceID <= 0) {
            logger.debug("call AAAAService Method " + "removeResourceFromRole"
                    + " exception, can not negative number or 0, id:{}", new Object[]{resourceID});
            throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromRole"
                    + " exception, parameter accountID can not negative number or 0 ");
        }

        try {
            String subURI = "/aaaa/authservice/";
            subURI += "removeResourceFromRole" + "/" + appID + "/" + appAccountID + "/" + roleID + "/" + resourceID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,role and resource not be related");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromRole" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeResourceFromRole" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"removeResourceFromRole"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeResourceFromRole"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /*
     * 角色接口
     */

    /**
     * 把用户分配给对应的角色
     *
     * @param accountID         A_ID
     * @param roleID        RoleID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult assignRoleToAccount(int accountID, int roleID) throws PaasException, PaasAAAAException {
        //入参校验
        if (accountID <= 0) {
            throw new PaasException("Parameter accountID can not negative number or 0 ");
        }

        if (roleID <= 0) {
            throw new PaasException("Parameter roleID can not negative number or 0 ");
        }
        // Non-positive ids raise PaasException here, not PaasAAAAException. Only accountID and
        // roleID are passed as path values, without appID or appAccountID, and the reply is
        // converted by toAAAAResult.
        return context.executeGet("AAAA", "/aaaa/authservice/", "assignRoleToAccount", new Object[]{accountID, roleID}).toAAAAResult();
    }


    /**
     * 把用户撤消对应的角色
     *
     * @param accountID A_ID
     * @param roleID   角色ID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult removeRoleFromAccount(int accountID, int roleID) throws PaasException, PaasAAAAException {
        // Mirrors assignRoleToAccount, with the same PaasException checks and the same two path
        // values.
        if (accountID <= 0) {
            throw new PaasException("Parameter accountID can not negative number or 0 ");
        }
        if (roleID <= 0) {
            throw new PaasException("Parameter roleID can not negative number or 0 ");
        }
        return context.executeGet("AAAA", "/aaaa/authservice/", "removeRoleFromAccount", new Object[]{accountID, roleID}).toAAAAResult();
    }


    /*
     * 用户组接口
     */

    /**
     * 创建员工组。
     *
     * @param appId         operID  appId
     * @param groupName   groupName
     * @param groupType  groupType
     * @param groupRemark   groupRemark--描述
     * @throws UnsupportedEncodingException, PaasException
     */
    public AAAAResult createGroup(String appId, String groupName, String groupType, String groupRemark) throws PaasAAAAException, PaasException, UnsupportedEncodingException {
        //入参校验
        if (null == groupName || "".equals(groupName.trim())) {
            logger.debug("call AAAAService Method " + "createGroup" + " exception,  Length is more than 20 bytes, Name:{}", new Object[]{groupName});
            throw new PaasAAAAException("call AAAAService Method " + "createGroup"
                    + " exception, groupName Length is more than 20 bytes");
        } else if (groupName.trim().getBytes("GBK").length > 20) {
            // Length is measured in GBK bytes after trimming, where an ASCII character counts 1
            // and a Chinese character counts 2. So 20 ASCII letters or 10 Chinese characters pass,
            // and an 11th Chinese character fails. The untrimmed name is what gets sent.
            logger.debug("call AAAAService Method " + "createGroup" + " exception, Length is more than 20 bytes, id:{}", new Object[]{groupName});
            throw new PaasAAAAException("call AAAAService Method " + "createGroup"
                    + " exception, groupName Length is more than 20 bytes");

        }
        // groupType must be non-blank. groupRemark is optional, but when present its trimmed GBK
        // form must fit in 100 bytes, for example 50 Chinese characters. getBytes with a charset
        // name is why the method declares UnsupportedEncodingException.
        if (null == groupType || "".equals(groupType.trim())) {
            logger.debug("call AAAAService Method " + "createGroup"
                    + " exception, can not be null, Name:{}", new Object[]{groupType});
            throw new PaasAAAAException("call AAAAService Method " + "createGroup"
                    + " exception, groupType can not be null");
        } else if (null != groupRemark && groupRemark.trim().getBytes("GBK").length > 100) {
            logger.debug("call AAAAService Method " + "createGroup"
                    + " exception, Length is more than 100 bytes, Name:{}", new Object[]{groupRemark});
            throw new PaasAAAAException("call AAAAService Method " + "createGroup"
                    + " exception, groupRemark Length is more than 100 bytes");
        }

        final AAAAResult result = new AAAAResult();
        Map<String, String> formParams = new HashMap<String, String>();
        String subURI = "/aaaa/groupservice/";
        subURI += "createGroup/";
        // appId comes from the argument rather than the inherited appID field, and it is not
        // checked.
        formParams.put("appID", appId);
        formParams.put("groupName", groupName);
        formParams.put("groupType", groupType);
        formParams.put("groupRemark", groupRemark);
        CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
        String resultStr = cr.getBody();

        logger.info("call AAAAService method successful,name:{}", new Object[]{"createGroup"});
        // Only a 200 succeeds, with the body as the code, and every other status throws
        // PaasAAAAException with the body. There is no try block here, so exceptions from call
        // pass through as raised.
        if (200 == cr.getStatus()) {
            result.setResult(true);
            result.setCode(resultStr);
            result.setMessage("group create success");
        } else {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"createGroup"});
            throw new PaasAAAAException(cr.getBody());
        }
        return result;
    }


    /**
     * 更新员工组信息。
     *
     * @param groupID  GroupID
     * @param groupName    员工组名称
     * @param groupType  员工组类型
     * @param groupRemark  员工组备注
     * @throws UnsupportedEncodingException, PaasAAAAException
     */
    public AAAAResult updateGroup(String appId, int groupID, String groupName, String groupType, String groupRemark) throws PaasAAAAException, UnsupportedEncodingException {
        final AAAAResult result = new AAAAResult();
        // groupID must be positive. The name and remark limits match createGroup and are measured
        // in GBK bytes after trimming.
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "updateGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "updateGroup"
                    + " exception,groupID can not negative number or 0!");
        }
        if (null == groupName || "".equals(groupName.trim())) {
            logger.debug("call AAAAService Method " + "updateGroup" + " exception, can not be null, id:{}", new Object[]{groupName});
            throw new PaasAAAAException("call AAAAService Method " + "updateGroup"
                    + " exception, groupName can not be null!");
        } else if (groupName.trim().getBytes("GBK").length > 20) {
            logger.debug("call AAAAService Method " + "updateGroup" + " exception, Length is more than 20 bytes, id:{}", new Object[]{groupName});
            throw new PaasAAAAException("call AAAAService Method " + "updateGroup"
                    + " exception, groupName Length is more than 20 bytes");

        }
        if (null == groupType || "".equals(groupType.trim())) {
            logger.debug("call AAAAService Method " + "updateGroup"
                    + " exception, can not be null, id:{}", new Object[]{groupType});
            throw new PaasAAAAException("call AAAAService Method " + "updateGroup"
                    + " exception, groupType can not be null");
        } else if (null != groupRemark && groupRemark.trim().getBytes("GBK").length > 100) {
            logger.debug("call AAAAService Method " + "updateGroup"
                    + " exception, Length is more than 100 bytes, id:{}", new Object[]{groupRemark});
            throw new PaasAAAAException("call AAAAService Method " + "updateGroup"
                    + " exception, groupRemark Length is more than 100 bytes");

        }

        // The getBytes checks above sit outside this try, so an UnsupportedEncodingException from
        // them escapes unwrapped, while anything raised inside the try is wrapped in
        // PaasAAAAException.
        try {
            Map<String, String> formParams = new HashMap<String, String>();
            String subURI = "/aaaa/groupservice/";
            subURI += "updateGroup/";
            formParams.put("appID", appId);
            formParams.put("groupID", String.valueOf(groupID));
            formParams.put("groupName", groupName);
            formParams.put("groupType", groupType);
            formParams.put("groupRemark", groupRemark);
            CallResult cr = call("AAAA", subURI, HttpMethod.POST, null, formParams);
            String resultStr = cr.getBody();
            // A 200 succeeds, while a 501 or 530 gives a failed result coded with the status. Any
            // other status returns the result as constructed.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group update success");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group update false,groupid is not exist");
            } else if (530 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group name is exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"updateGroup"});

        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"updateGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 删除员工组。
     *
     * @param groupID     groupID员工组id
     * @throws PaasAAAAException
     */
    public AAAAResult deleteGroup(int groupID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        //入参校验
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "deleteGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "deleteGroup"
                    + " exception, groupID can not be null ");
        }
        try {
            String subURI = "/aaaa/groupservice/";
            subURI += "deleteGroup/";
            // The GET path ends in appID, appAccountID and groupID. For example, group 5 gives
            // deleteGroup/app1/acc1/5 when the fields hold app1 and acc1.
            subURI += appID + "/" + appAccountID + "/" + groupID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 succeeds with the body as the code. A 531 or 501 returns a failed result coded
            // with the status, and any other status returns the untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group delete success");
            } else if (531 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group delete fail,group and account be related");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group delete fail,group is not exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"deleteGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"deleteGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 系统恢复员工组，可以是所有初始状态。
     *
     * @param groupID     groupID员工组id
     * @throws PaasAAAAException
     */
    public AAAAResult enableGroup(int groupID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "enableGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "enableGroup"
                    + " exception, groupID can not be null ");
        }

        try {
            String subURI = "/aaaa/groupservice/";
            subURI += "enableGroup/";
            // The path has the same shape as deleteGroup, under the enableGroup method.
            subURI += appID + "/" + appAccountID + "/" + groupID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 501 and a 516 both produce a failed result with the same message, told apart only
            // by the code.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group enable success");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group enable fail,group is not exist");
            } else if (516 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group enable fail,group is not exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"enableGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"enableGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 停用员工组信息。
     *
     * @param groupID     groupID员工组id
     * @throws PaasAAAAException
     */
    public AAAAResult disableGroup(int groupID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "disableGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "disableGroup"
                    + " exception, groupID can not be null ");
        }

        try {
            String subURI = "/aaaa/groupservice/";
            subURI += "disableGroup/";
            // The path has the same shape as deleteGroup, under the disableGroup method.
            subURI += appID + "/" + appAccountID + "/" + groupID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 501, 517 or 531 returns a failed result coded with the status. Any status not
            // listed returns the result untouched.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group disable success");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group disable fail,group is not exist");
            } else if (517 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group disable fail,group is not exist");
            } else if (531 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group disable fail, group and account be related");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"disableGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"disableGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * 添加用户及员工组关系。
     *
     * @param groupID     groupID员工组id
     * @param accountID     accountID stuaffid
     * @throws PaasAAAAException
     */
    public AAAAResult addAcountToGroup(int groupID, int accountID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        // groupID and accountID must both be positive. Only the groupID failure is logged before
        // it throws.
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "addAcountToGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "addAcountToGroup"
                    + " exception, groupID can not be null ");
        }
        if (accountID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "addAcountToGroup"
                    + " exception, accountID can not be null ");
        }

        try {
            String subURI = "/aaaa/groupservice/";
            subURI += "addAcountToGroup/";
            // The GET path ends in appID, appAccountID, groupID and accountID in that order.
            subURI += appID + "/" + appAccountID + "/" + groupID + "/" + accountID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group and account add related successs");
            } else if (517 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group and account add related fail,this is exist");
            } else if (532 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("cannot find group with the group id!");
            } else if (550 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("cannot find account with the account id!");
            } else if (519 == cr.getStatus()) {
                // A 519 is the one branch here coded with the response body instead of the status.
                result.setResult(false);
                result.setCode(String.valueOf(resultStr));
                result.setMessage("group and account is exist! ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"addAcountToGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"addAcountToGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 移除用户及员工组关系。
     *
     * @param groupID      groupID员工组id
     * @param accountID     accountID stuaffid
     * @throws PaasAAAAException
     */
    public AAAAResult removeAcountFromGroup(int groupID, int accountID) throws PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        //入参校验
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "removeAcountFromGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "removeAcountFromGroup"
                    + " exception, parameter groupID is null or '' ");
        }
        if (accountID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "removeAcountFromGroup"
                    + " exception, parameter accountID is null or '' ");
        }

        try {
            String subURI = "/aaaa/groupservice/";
            subURI += "removeAcountFromGroup/";
            subURI += appID + "/" + appAccountID + "/" + groupID + "/" + accountID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 succeeds and a 520 returns a failed result coded 520. Any other status returns
            // the untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("group and account remove related successs");
            } else if (520 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("group and account not be related fail,this is not exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"removeAcountFromGroup"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeAcountFromGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /*
     *角色接口
     */

    /**
     * 创建一个角色。
     *
     * @param destAppID          应用的ID
     * @param roleName         --角色名
     * @param roleCode         --角色编号
     * @param roleRemark       --备注
     * @param roleType         --角色类型
     * @param belongBu         所属业务部门
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult createRole(String destAppID, String roleName, String roleCode, String roleRemark, String roleType, Integer belongBu) throws PaasAAAAException, PaasException {

        // roleCode is not forwarded. roleType is first turned into a RoleTypeEnum; if that lookup
        // yields null, the five-argument overload rejects it as a null roleType. destAppID becomes
        // belongAppSystem.
        return this.createRole(destAppID, roleName, roleRemark, RoleTypeEnum.getRoleTypeEnum(roleType), belongBu);

    }

    /**
     * 创建角色。
     *
     * @param belongAppSystem          所属业务系统
     * @param roleName         --角色名
     * @param roleRemark         --备注
     * @param roleType         --角色类型
     * @param belongBu         所属业务部门
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult createRole(String belongAppSystem, String roleName, String roleRemark, RoleTypeEnum roleType, Integer belongBu) throws PaasAAAAException, PaasException {
        //入参校验
        if (null == roleName || "".equals(roleName.trim())) {
            throw new PaasAAAAException("Invalid parameter! roleName is null or '' ");
        }
        if (null == roleType) {
            throw new PaasAAAAException("Invalid parameter! roleType is null  ");
        }
        if (null == belongAppSystem || "".equals(belongAppSystem.trim())) {
            throw new PaasAAAAException("Invalid parameter! belongAppSystem is null or '' ");
        }
        // The checks above run in the order roleName, roleType, belongAppSystem. roleType is sent
        // as its getRoleType() value and belongBu as the Integer object, possibly null.
        return context.put("belongAppSystem", belongAppSystem).put("roleName", roleName)
                .put("roleRemark", roleRemark).put("roleType", roleType.getRoleType()).put("belongBu", belongBu)
                .executePost("AAAA", "/aaaa/roleservice/", "createRole").toAAAAResult();


    }


    /**
     * 修改角色信息。
     *
     * @param roleID     - roleID  角色ID
     * @param roleName    - 角色名
     * @param roleRemark       - 角色描述
     * @param roleType       - 角色类型
     * @param belongBu        - 业务部门
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult updateRole(int roleID, String roleName, String roleRemark, String roleType, Integer belongBu) throws PaasAAAAException, PaasException {
        //入参校验
        if (roleID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "updateRole" + " exception, parameter destAppID is null or '' ");
        }
        if (null == roleName || "".equals(roleName.trim())) {
            throw new PaasAAAAException("call AAAAService Method " + "updateRole" + " exception, parameter roleName is null or '' ");
        }

        // roleType is checked twice: first for null, then through RoleTypeEnum.getRoleTypeEnum, so
        // an unknown code is refused locally. The raw string, not the enum, is still what is sent.
        if (null == roleType) {
            throw new PaasAAAAException("call AAAAService Method " + "updateRole" + " exception, parameter roleType is null or '' ");
        }
        if (RoleTypeEnum.getRoleTypeEnum(roleType) == null) {
            throw new PaasAAAAException("Invalid RoleType :" + roleType);
        }

        // belongBu goes through String.valueOf, so a null becomes the text null. createRole, by
        // contrast, passes the Integer as is.
        return context.put("roleID", String.valueOf(roleID)).put("roleName", roleName)
                .put("roleRemark", roleRemark).put("roleType", roleType).put("belongBu", String.valueOf(belongBu))
                .executePost("AAAA", "/aaaa/roleservice/", "updateRole").toAAAAResult();
    }


    /**
     * 删除角色。
     *
     * @param roleID  - roleID  角色ID
     * @return AAAAResult
     * @throws PaasAAAAException
     */
    public AAAAResult deleteRole(int roleID) throws PaasAAAAException {
        AAAAResult result = new AAAAResult();
        //入参校验
        if (roleID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "enableRole" + " exception, parameter roleID is null or '' ");
        }

        try {
            String subURI = "/aaaa/roleservice/";
            subURI += "deleteRole/";
            // The GET path ends in appID, appAccountID and roleID.
            subURI += appID + "/" + appAccountID + "/" + roleID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // On a 200 the code is the roleID that was sent, not the body. A 523 or 524 reports
            // the role still tied to an account or group, and a 501 reports a missing role. Any
            // other status returns the untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(String.valueOf(roleID));
                result.setMessage("delete role success");
            } else if (523 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("The role was associated with account,can't be disabled.");
            } else if (524 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("The role was associated with group,can't be disabled.");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("delete role fail, role is not exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"deleteRole"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"deleteRole"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 启用一个角色。
     *
     * @param roleID     RoleID  角色ID
     * @return AAAAResult
     * @throws PaasAAAAException
     */
    public AAAAResult enableRole(int roleID) throws PaasAAAAException {
        AAAAResult result = new AAAAResult();
        //入参校验
        if (roleID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "enableRole" + " exception, parameter roleID is null or '' ");
        }

        try {
            String subURI = "/aaaa/roleservice/";
            subURI += "enableRole/";
            subURI += appID + "/" + appAccountID + "/" + roleID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            // On a 200 the code is the roleID. A 516 means the role is already enabled and a 501
            // means it is missing, and any other status leaves the result untouched.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(String.valueOf(roleID));
                result.setMessage("role enable success");
            } else if (516 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("role enable fail,role is enable");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("role enable fail,role is not exist");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"enableRole"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"enableRole"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 停用一个角色。
     *
     * @param roleID     RoleID  角色ID
     * @return AAAAResult
     * @throws PaasAAAAException
     */
    public AAAAResult disableRole(int roleID) throws PaasAAAAException {
        AAAAResult result = new AAAAResult();
        //入参校验
        if (roleID <= 0) {
            throw new PaasAAAAException("call AAAAService Method " + "disableRole" + " exception, parameter roleID is null or '' ");
        }

        try {
            String subURI = "/aaaa/roleservice/";
            subURI += "disableRole/";
            subURI += appID + "/" + appAccountID + "/" + roleID;
            CallResult cr;
            cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // On a 200 the code is the roleID. A 517, 501, 523 or 524 returns a failed result
            // coded with the status, and unlisted statuses leave the result untouched.
            if (200 == cr.getStatus()) {

                result.setResult(true);
                result.setCode(String.valueOf(roleID));
                result.setMessage("role disable success");
            } else if (517 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("role disable fail,role is disable");
            } else if (501 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("role disable fail,role is not exist");
            } else if (523 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("The role was associated with account,can't be disabled.");
            } else if (524 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("The role was associated with group,can't be disabled.");
            }

            logger.info("call AAAAService method successful,name:{}", new Object[]{"disableRole"});
        } catch (Exception e) {
            logger.error("call AAAAService method failure,name:{}", new Object[]{"disableRole"});
            throw new PaasAAAAException(e);
        }
        return result;
    }

    /**
     * 把角色分配给员工组
     *
     * @param groupID        groupID 组ID
     * @param roleID        RoleID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException
     */
    public AAAAResult assignRoleToGroup(int groupID, int roleID) throws PaasAAAAException, PaasException {
        //入参校验
        if (groupID <= 0) {
            // groupID and roleID must both be positive. A failure is logged at debug level and
            // throws before the request.
            logger.debug("call AAAAService Method " + "assignRoleToGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "assignRoleToGroup"
                    + " exception, parameter accountID can not negative number or 0 ");
        }
        if (roleID <= 0) {
            logger.debug("call AAAAService Method " + "assignRoleToGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{roleID});
            throw new PaasAAAAException("call AAAAService Method " + "assignRoleToGroup"
                    + " exception, parameter roleID can not negative number or 0 ");
        }
        // Passes appID and appAccountID ahead of groupID and roleID, as removeRoleFromGroup does.
        return context.executeGet("AAAA", "/aaaa/authservice/", "assignRoleToGroup", new Object[]{appID, appAccountID, groupID, roleID}).toAAAAResult();
    }


    /**
     * 把角色撤消员工组对应的角色
     *
     * @param groupID  GroupID   组id
     * @param roleID     角色ID
     * @return AAAAResult
     * @throws com.selvalio.paas.agent.PaasException,UnsupportedEncodingException
     */
    public AAAAResult removeRoleFromGroup(int groupID, int roleID) throws PaasException, UnsupportedEncodingException, PaasAAAAException {
        final AAAAResult result = new AAAAResult();
        //入参校验
        if (groupID <= 0) {
            logger.debug("call AAAAService Method " + "removeRoleFromGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{groupID});
            throw new PaasAAAAException("call AAAAService Method " + "removeRoleFromGroup"
                    + " exception, parameter accountID can not negative number or 0 ");
        }
        if (roleID <= 0) {
            logger.debug("call AAAAService Method " + "removeRoleFromGroup"
                    + " exception, can not negative number or 0, id:{}", new Object[]{roleID});
            throw new PaasAAAAException("call AAAAService Method " + "removeRoleFromGroup"
                    + " exception, parameter roleID can not negative number or 0 ");
        }

        try {
            String subURI = "/aaaa/authservice/";
            // The GET path ends in appID, appAccountID, groupID and roleID in that order.
            subURI += "removeRoleFromGroup" + "/" + appID + "/" + appAccountID + "/" + groupID + "/" + roleID;
            CallResult cr = call("AAAA", subURI, HttpMethod.GET, "application/json;charset=UTF-8");

            String resultStr = cr.getBody();

            // A 200 or 500 fills in the result. A 507 or 503 throws inside the try and is
            // rewrapped by the catch, and any other status returns the untouched result.
            if (200 == cr.getStatus()) {
                result.setResult(true);
                result.setCode(resultStr);
                result.setMessage("add success");
            } else if (500 == cr.getStatus()) {
                result.setResult(false);
                result.setCode(String.valueOf(cr.getStatus()));
                result.setMessage("add fail,role and group not be related");
            } else if (507 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeRoleFromGroup" + " RestService Network exception ");
            } else if (503 == cr.getStatus()) {
                throw new PaasAAAAException("call AAAAService Method " + "removeRoleFromGroup" + " Validate exception ");
            }
            logger.info("call AAAAService method successful,name:{}", new Object[]{"removeRoleFromGroup"});
        } catch (Exception e) {

            logger.error("call AAAAService method failure,name:{}", new Object[]{"removeRoleFromGroup"});
            throw new PaasAAAAException(e);
        }
        return result;
    }


    /**
     * 查询某个组织的下级组织。
     *
     * @param orgId 组织编号。
     * @return 组织列表。
     * @throws PaasException
     * @throws PaasAAAAException
     */

    public List<OrgEntity> findOrgByParentId(Integer orgId, boolean isPartener) throws PaasException, PaasAAAAException {
        if (orgId == null) {
            throw new PaasException("Invalid orgId. orgId:" + orgId);
        }
        // A null orgId has already raised PaasException. isPartener is sent as the text true or
        // false, and the reply is read as a list of OrgEntity.
        return context.put("orgId", String.valueOf(orgId)).put("isPartener", Boolean.toString(isPartener))
                .executePost("AAAA", "/aaaa/orgservice/", "findOrgByParentId").toList(OrgEntity.class);
    }

    public void createParterRel(Integer orgId, Integer[] parterIds) throws PaasAAAAException, PaasException {
        if (orgId == null) {
            throw new PaasException("Invalid orgId. orgId:" + orgId);
        }

        // The ids are joined into one comma-separated string, so {5, 7, 9} becomes 5,7,9 and an
        // empty array sends an empty string. A null element stops the join at its index, so {5,
        // null} throws for index 1 before anything is sent.
        String partenerIdArray = "";

        // A null array raises PaasException, while a null element inside it raises
        // PaasAAAAException.
        if (parterIds == null) {
            throw new PaasException("Invalid parterIds. parterIds:" + parterIds);
        } else {
            for (int i = 0; i < parterIds.length; i++) {
                Integer partenerId = parterIds[i];
                if (partenerId == null) {
                    throw new PaasAAAAException("Invalid parterIds in parterIds[" + i + "] . parterId is null!");
                }
                // A comma is added only once the string is non-empty, so the list never starts
                // with one.
                if (partenerIdArray.length() > 0)
                    partenerIdArray += ",";
                partenerIdArray += String.valueOf(partenerId);
            }
        }

        // The joined string travels under parterIds, and checkResult is the only outcome since the
        // method returns nothing.
        context.put("orgId", String.valueOf(orgId)).put("parterIds", partenerIdArray)
                .executePost("AAAA", "/aaaa/orgservice/", "createParterRel").checkResult();
    }

    public Integer updateParterRel(Integer id, Integer orgId, Integer parterId) throws PaasAAAAException, PaasException {
        // All three ids are required, and each null raises PaasException naming it. The values go
        // out as text and the reply is read as an Integer.
        if (id == null) {
            throw new PaasException("Invalid id. id:" + id);
        }
        if (orgId == null) {
            throw new PaasException("Invalid orgId. orgId:" + orgId);
        }
        if (parterId == null) {
            throw new PaasException("Invalid parterId. parterId:" + parterId);
        }
        return context.put("id", String.valueOf(id)).put("orgId", String.valueOf(orgId))
                .put("parterId", String.valueOf(parterId))
                .executePost("AAAA", "/aaaa/orgservice/", "updateParterRel").toEntity(Integer.class);
    }

    public Integer removeParterRel(Integer id) throws PaasAAAAException, PaasException {
        // A null id raises PaasException, and the reply is read as an Integer.
        if (id == null) {
            throw new PaasException("Invalid id. id:" + id);
        }
        return context.put("id", String.valueOf(id))
                .executePost("AAAA", "/aaaa/orgservice/", "removeParterRel").toEntity(Integer.class);
    }

    public OrgParterRelEntity findParterRelById(Integer id) throws PaasAAAAException, PaasException {
        // A null id raises PaasException before the request, and the reply is mapped to one
        // OrgParterRelEntity.
        if (id == null) {
            throw new PaasException("查询参数不能为空！");
        }
        return context.put("id", String.valueOf(id))
                .executePost("AAAA", "/aaaa/orgservice/", "findParterRelById").toEntity(OrgParterRelEntity.class);
    }

    public Pagination findParterRel(Map<String, String> params, boolean withSubordinate, int pageNum, int pageSize, String sortColumn, SortDirectionEnum sortDirection) throws PaasAAAAException, PaasException {
        // The caller's params are added first, followed by the page number, the withSubordinate
        // flag as true or false text, the page size and the sort settings. None of these is
        // checked locally, and the rows come back as OrgParterRelEntity.
        return context.putParams(params).putPageNum(pageNum)
                .put("withSubordinate", Boolean.toString(withSubordinate)).putPageSize(pageSize)
                .putSortColumn(sortColumn).putSortDirection(sortDirection)
                .executePost("AAAA", "/aaaa/orgservice/", "findParterRel").toPagination(OrgParterRelEntity.class);
    }

    /**
     * 新增常用群组。
     *
     * @throws PaasAAAAException
     * @throws PaasException
     */
    public Integer createFavoriteGroup(FavoriteGroup favoriteGroup, List<FavoriteGroupMember> members) throws PaasAAAAException, PaasException {
        // The group and its members are sent as two separate JSON strings, under favoriteGroup and
        // members. Nothing is checked locally, and the reply is read as an Integer.
        return context.putAsJsonString("favoriteGroup", favoriteGroup).putAsJsonString("members", members)
                .executePost("AAAA", "/aaaa/extservice/", "createFavoriteGroup").toEntity(Integer.class);
    }

    /**
     * 修改常用群组成员。
     *
     * @throws PaasAAAAException
     * @throws PaasException
     */
    public Integer updateFavoriteGroup(FavoriteGroup favoriteGroup, List<FavoriteGroupMember> members) throws PaasAAAAException, PaasException {
        // Same two JSON fields as createFavoriteGroup, posted to the updateFavoriteGroup method.
        return context.putAsJsonString("favoriteGroup", favoriteGroup).putAsJsonString("members", members)
                .executePost("AAAA", "/aaaa/extservice/", "updateFavoriteGroup").toEntity(Integer.class);
    }

    /**
     * 删除常用群组。
     *
     * @throws PaasAAAAException
     * @throws PaasException
     */
    public Integer deleteFavoriteGroup(int favoriteGroupId) throws PaasAAAAException, PaasException {
        // favoriteGroupId is put as an int, without conversion to text, and the reply is read as
        // an Integer.
        return context.put("favoriteGroupId", favoriteGroupId)
                .executePost("AAAA", "/aaaa/extservice/", "deleteFavoriteGroup").toEntity(Integer.class);
    }

    /**
     * 修改常用群组共享成员。
     *
     * @throws PaasAAAAException
     * @throws PaasException
     */
    public Integer updateFavoriteShareMember(int favoriteGroupId, List<FavoriteGroupSharer> sharers) throws PaasAAAAException,
            PaasException {
        // An empty sharers list is rejected before any request, while a null list throws
        // NullPointerException from size().
        if (sharers.size() < 1)
            throw new PaasAAAAException("群组共享成员至少包含创建者或一个共享者。");

        return context.put("favoriteGroupId", favoriteGroupId).putAsJsonString("sharers", sharers)
                .executePost("AAAA", "/aaaa/extservice/", "updateFavoriteShareMember").toEntity(Integer.class);
    }

    /**
     * 查询常用群组共享者。
     *
     * @throws PaasAAAAException
     * @throws PaasException
     */
    public List<FavoriteGroupSharer> findFavoriteGroupSharer(int favoriteGroupId) throws PaasAAAAException, PaasException {
        // favoriteGroupId is put as an int, and the reply is mapped to a list of
        // FavoriteGroupSharer.
        return context.put("favoriteGroupId", favoriteGroupId)
                .executePost("AAAA", "/aaaa/extservice/", "findFavoriteGroupSharer").toList(FavoriteGroupSharer.class);
    }

    public Pagination findAccPagination(Map<String, String> params, int pageSize, int pageNum) throws PaasAAAAException, PaasException {
        // The arguments arrive as pageSize then pageNum, but the chain adds pageNum first. The
        // caller's params are added before both, and the rows become AccountEntity.
        return context.putParams(params).putPageNum(pageNum).putPageSize(pageSize)
                .executePost("AAAA", "/aaaa/userservice/", "findAccPagination").toPagination(AccountEntity.class);
    }
}

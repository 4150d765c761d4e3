/*
 * Calls the partner and core AAAA remote services and maps their replies to entities. Each method
 * checks its ids where required, then calls the shared ServiceContextImpl with a configuration
 * section name (PARTNERAAAA or AAAA), a service path, an operation name and arguments. The reply
 * is converted into an entity, a list, a Pagination or an AAAAResult. GET calls pass values
 * positionally, while POST calls first chain put calls on the same context and then call
 * executePost. The section names are the same strings the CM actions use as putConfig keys.
 */
package com.selvalio.paas.proxy.aaaa;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.entity.AccountEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartnerAAAAService {
  
  private static Logger logger = LoggerFactory.getLogger(PartnerAAAAService.class);
  
  /**
   * One context is created per service instance with this class's logger and is reused by every
   * call.
   */
  protected ServiceContextImpl context = null; 
  
  protected final String AAAA = "AAAA";
  protected final String PARTNER = "PARTNERAAAA";

  /**
   * Path prefixes passed to the context together with the operation name. Each method picks the
   * service that hosts its remote operation.
   */
  protected final String USERSERVICE = "/aaaa/userservice/";
  protected final String AUTHSERVICE = "/aaaa/authservice/";
  protected final String GROUPSERVICE ="/aaaa/groupservice/";
  protected final String RESSERVICE = "/aaaa/resservice/";
  protected final String ROLESERVICE = "/aaaa/roleservice/";
  protected final String APPSERVICE = "/aaaa/appservice/";
  protected final String ORGSERVICE = "/aaaa/orgservice/";
  protected final String EXTERVICE = "/aaaa/extservice/";
  
  public PartnerAAAAService(){
    this.context = new ServiceContextImpl(logger);
  }
  
  public boolean checkUserIDAndOrgID(int userID, int orgID) throws PaasAAAAException, PaasException {
    // orgID is checked first, so when both ids are invalid the orgID message is the one thrown.
    if(orgID <= 0) throw new PaasAAAAException("The parameter orgID can not negative number or 0 ");
    if(userID <= 0) throw new PaasAAAAException("The parameter userID can not negative number or 0 ");
    // Passes 1, 1 before the ids, as every other USERSERVICE, ROLESERVICE and RESSERVICE GET here
    // does. getAsboluteOrgHierarchy and the AUTHSERVICE calls pass only their ids.
    return context.executeGet(PARTNER, USERSERVICE, "checkUserIDAndOrgID", 1, 1, userID, orgID).toEntity(Boolean.class);
  }

  public List<OrgEntity> getAsboluteOrgHierarchy(int cloudOrgId) throws PaasAAAAException, PaasException {
    // cloudOrgId is not checked, so zero or negative values are sent as given.
    return context.executeGet(PARTNER, ORGSERVICE, "getAsboluteOrgHierarchy", cloudOrgId).toList(OrgEntity.class);
  }
  
  public OrgEntity findOrgByOrgID(int orgID) throws PaasAAAAException, PaasException {
    if(orgID <= 0 ) throw new PaasAAAAException("The orgID can not negative number or 0 ");
    return context.executeGet(PARTNER, USERSERVICE , "findOrgByOrgID", 1, 1, orgID).toEntity(OrgEntity.class);
  }

  public List<OrgEntity> findOrgListByParentID(int orgID) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findOrgListByParentID", 1, 1, orgID).toList(OrgEntity.class);
  }
  
  
  public Pagination findOrgEntityByParams(Map<String, String> params, int pageNum, int pageSize, String sortColumn,
      SortDirectionEnum sortDirection) throws PaasAAAAException, PaasException {
    // The whole put chain must run on the context before executePost, which sends the values to
    // the remote operation. The page number, page size and sort values are passed on unchecked.
    return context.putParams(params).putPageNum(pageNum).putPageSize(pageSize).putSortColumn(sortColumn)
        .putSortDirection(sortDirection).executePost(PARTNER, ORGSERVICE, "findOrgEntityByParams").toPagination(OrgEntity.class);
  }

  public Pagination findUserEntityByParams(Map<String, String> params, int pageNum, int pageSize, String sortColumn,
      SortDirectionEnum sortDirection) throws PaasAAAAException, PaasException {
    return context.putParams(params).putPageNum(pageNum).putPageSize(pageSize).putSortColumn(sortColumn)
        .putSortDirection(sortDirection).executePost(PARTNER, USERSERVICE, "findUserEntityByParams").toPagination(UserEntity.class);
  }

  public List<UserEntity> findUserListByOrgID(int orgID) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findUserListByOrgID", 1, 1, orgID).toList(UserEntity.class);
  }

  public UserEntity findUserbyUserID(int cloudUserId) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findUserbyUserID", 1, 1, cloudUserId).toEntity(UserEntity.class);
  }

  public List<UserEntity> findUserListByUserName(int orgID, String userName) throws PaasAAAAException, PaasException {
    if(orgID <= 0) throw new PaasAAAAException("The parameter orgID can not negative number or 0 ");
    // Rejects null, empty or whitespace-only names, but sends the untrimmed value. For example, "
    // bob " passes the check and is sent with its spaces.
    if(null == userName || "".equals(userName.trim())) throw new PaasAAAAException("The parameter userName is null or '' ");
    // orgID and userName go out as named POST values rather than positional GET arguments.
    return context.put("orgID", orgID).put("userName", userName)
        .executePost(PARTNER, USERSERVICE, "findUserListByUserName").toList(UserEntity.class);
  }

  public List<AccountEntity> findAccountListByUserID(int userID) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findAccountListByUserID", 1, 1, userID).toList(AccountEntity.class);
  }

  public AccountEntity findAccountByAccountID(int accountID) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findAccountByAccountID", 1, 1, accountID).toEntity(AccountEntity.class);
  }
  
  public List<AccountEntity> findAccountListByRoleID(int roleID) throws PaasAAAAException, PaasException {
    // The remote operation is findAllAccountListByRoleID, not the method's own name.
    return context.executeGet(PARTNER, ROLESERVICE, "findAllAccountListByRoleID", 1, 1, roleID).toList(AccountEntity.class);
  }

  public List<AccountEntity> findAccountListByAppResourceID(int resourceID) throws PaasAAAAException, PaasException {
    // Calls the Direct variant, while findAllAccountListByAppResourceID below calls the All
    // variant with the same arguments.
    return context.executeGet(PARTNER, RESSERVICE, "findDirectAccountListByAppResourceID", 1, 1, resourceID).toList(AccountEntity.class);
  }
  
  public UserEntity findUserByCloudAccountId(int cloudAccountId) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findUserByCloudAccountId", 1, 1, cloudAccountId).toEntity(UserEntity.class);
  }

  public UserEntity findUserByPortalAccountId(String portalAccountId) throws PaasAAAAException, PaasException {
    // Portal ids are strings and are not checked for null or empty.
    return context.executeGet(PARTNER, USERSERVICE, "findUserByPortalAccountId", 1, 1, portalAccountId).toEntity(UserEntity.class);
  }

  public List<AccountEntity> findAllAccountListByAppResourceID(int resourceID) throws PaasException, PaasAAAAException {
    return context.executeGet(PARTNER, RESSERVICE, "findAllAccountListByAppResourceID", 1, 1, resourceID).toList(AccountEntity.class);
  }
  
  public AccountEntity findAccountByPortalAccountID(String portalAccountID) throws PaasAAAAException, PaasException {
    return context.executeGet(PARTNER, USERSERVICE, "findAccountByPortalAccountID", 1, 1, portalAccountID).toEntity(AccountEntity.class);
  }

  public AAAAResult assignRoleToAccount(int accountID, int roleID) throws PaasException, PaasAAAAException{
    
    // Unlike the lookups, these two throw PaasException for bad ids and target the AAAA section
    // and AUTHSERVICE rather than PARTNERAAAA.
    if(accountID <= 0) throw new PaasException("Parameter accountID can not negative number or 0 ");
    if(roleID <= 0) throw new PaasException("Parameter roleID can not negative number or 0 ");
    
    return context.executeGet(AAAA, AUTHSERVICE, "assignRoleToAccount", accountID, roleID).toAAAAResult();
  }
  
  public AAAAResult removeRoleFromAccount(int accountID, int roleID) throws PaasException, PaasAAAAException{
    
    if(accountID <= 0) throw new PaasException("Parameter accountID can not negative number or 0 ");
    if(roleID <= 0) throw new PaasException("Parameter roleID can not negative number or 0 ");
    
    // The reply is read as an AAAAResult rather than an entity.
    return context.executeGet(AAAA, AUTHSERVICE, "removeRoleFromAccount", accountID, roleID).toAAAAResult();
  }
  
}

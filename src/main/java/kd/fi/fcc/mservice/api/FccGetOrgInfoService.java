package kd.fi.fcc.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 获取登录人相关信息
 */
public interface FccGetOrgInfoService {

    /**
     * 查询登录人有权限,结算系统参数的所有组织
     * @param params 前端参数,Map
     * @return Map<String,Object>
     */
    Map<String, Object> getData(Map<String, Object> params);
    /**
     * 查询登录人相关权限
     * @param params 前端参数,Map
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgTreeMap(Map<String, Object> params);
    /**
     * 获取组织树信息：登录用户直接上级组织为空
     * @param loginUserId 当前登录用户ID
     * @param modelId 业务模型id
     * @param showDate 指定查询结算系统参数的时间点
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgTreeMap(Long loginUserId, String modelId, Date showDate);

    /**
     * 获取组织树信息 loginUserId的上级id为parentId
     * @param loginUserId 当前登录用户名ID
     * @param parentId 当前登录上级
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgTreeMap(Long loginUserId, Long parentId);
    /**
     * 获取组织树信息：登录用户直接上级组织为空
     * @param loginUserId 当前登录用户ID
     * @param modelId 业务模型id
     * @param showDate 指定查询结算系统参数的时间点
     * @param personFlag 是否个人
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgTreeMap(Long loginUserId, String modelId, Date showDate,Boolean personFlag);

    /**
     * 获取组织树信息 loginUserId的上级id为parentId
     * @param loginUserId 当前登录用户名ID
     * @param parentId 当前登录上级
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgTreeMap(Long loginUserId, Long parentId,Boolean personFlag);

    /**
     * 获取登录用户有权限的所有结算系统参数的末级账户org
     * @param orgTreeMap 组织信息,//getOrgTreeMap方法的返回结果
     * @return List<Long>
     */
    List<Long> getLeafOrgIdsFromMap(Map<String, Object> orgTreeMap);

    /**
     * 根据组织ID获取组织实体信息
     * @param orgIds 组织ID
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgInfoMap(String[] orgIds);

    /**
     * 根据组织ID获取组织实体信息
     * @param orgIds 组织ID
     * @return Map<String,Object>
     */
    Map<String, Object> getOrgInfoMap(List<String> orgIds);
}

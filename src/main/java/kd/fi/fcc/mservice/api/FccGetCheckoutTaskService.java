package kd.fi.fcc.mservice.api;

import java.util.Map;

/**
 * 集中收付业务总览，处理中，待复核，解锁失败，跟单明细任务数量统计查询
 */
public interface FccGetCheckoutTaskService {

    /**
     * 查询集中收付业务总览，处理中，待复核，解锁失败，跟单明细任务数量
     * @param orgId 用户当前登录的组织ID
     * @return Map<Long,Integer>
     */
    Map<Long, Integer> getFollowTaskCntMap(Long orgId);
}

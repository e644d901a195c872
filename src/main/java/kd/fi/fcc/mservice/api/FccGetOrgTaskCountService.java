package kd.fi.fcc.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 唤起集中收付待办
 */
public interface FccGetOrgTaskCountService {

	/**
	 * 获取待办数量信息
	 * @param params 入参
	 * @return getInfo方法的返回结果
	 */
	Map<String, Object> getData(Map<String, Object> params);

	/**
	 * 获取待办数量信息
	 * @param checkAuditInOrgIds 审核权限组织列表
	 * @param execType 执行类型
	 * @param date 日期
	 * @param taskCount 需要取的前taskCount条,0或负数：全部
	 * @param untitledNo 未标题数量
	 * @return {"code":0,
	 * 			"data":{"result":{"TodayIdentifyCount":0,"TodayAbnormityCount":0,"TodaySubmitFailedCount":0},
	 * 					"orgTaskCountList":[{"name":"xx","count":0},{"name":"yy","count":0},{"name":"zz","count":0}]},
	 * 			"errorInfo":"","success":true}
	 */
	Map<String, Object> getInfo(List<Long> checkAuditInOrgIds, String execType, Date date, int taskCount, int untitledNo);

}

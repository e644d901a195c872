/*
 * Declares execution-log queries: success and failure counts for a list of task ids filtered by
 * type and date, and failure reasons looked up by one log id.
 */
package kd.fi.fcc.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface FccGetExecLogService {

    /**
     * Undocumented entry point whose parameter keys and result shape are set only by the
     * implementation.
     */
    Map<String, Object> getData(Map<String, Object> params);

    /**
     * 获取任务成功和失败数量
     * @param taskIdList 任务ID
     * @param execType 类型
     * @param execLogFrequentlyDate 程序执行频率
     * @return
     */
    Map<String, Object> getExecLog(List<Long> taskIdList, String execType,Date execLogFrequentlyDate);

    /**
     * 集中收付任务日志跟踪-失败原因查询
     * @param logId 日志ID
     * @return Map<String, Map<String, String>>
     */
    Map<String, Map<String, String>> getExecErrorMsg(Long logId);
}

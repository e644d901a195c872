/*
 * Declares one month-end task execution state check over untyped maps.
 */
package kd.fi.fcc.mservice.api;

import java.util.Map;

//月结任务执行状态检查
public interface FccMonthlyCloseTaskStateService {
    public Map<String,Object> executeCheck(Map<String,Object> map);
}

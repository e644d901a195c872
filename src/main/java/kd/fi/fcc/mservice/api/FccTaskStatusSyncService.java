/*
 * Declares one scheduled-task status sync call over untyped maps.
 */
package kd.fi.fcc.mservice.api;

import java.util.Map;

//同步定时任务状态
public interface FccTaskStatusSyncService {
    public Map<String,Object> syncTaskStatus(Map<String,Object> map);
}

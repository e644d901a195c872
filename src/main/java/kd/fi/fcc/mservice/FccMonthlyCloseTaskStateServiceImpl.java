package kd.fi.fcc.mservice;

import java.util.*;
import kd.fi.fcc.mservice.api.FccMonthlyCloseTaskStateService;

public class FccMonthlyCloseTaskStateServiceImpl implements FccMonthlyCloseTaskStateService {

    public Map<String, Object> executeCheck(Map<String, Object> map) {
        var failTaskIds = Db.JDBC.queryForList("select id from fcc_task t where org_id in (:ids) and coalesce((select status from fcc_exec_log"
                + " where task_id = t.id order by exec_time desc, id desc limit 1), '') <> :ok order by id", Db.map("ids", map.get("bizOrgIds"), "ok", "success"), Long.class);
        return Db.map("success", failTaskIds.isEmpty(), "failTaskIds", failTaskIds);
    }
}

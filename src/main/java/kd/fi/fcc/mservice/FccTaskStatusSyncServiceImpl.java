package kd.fi.fcc.mservice;

import java.util.Map;
import kd.fi.fcc.mservice.api.FccTaskStatusSyncService;

public class FccTaskStatusSyncServiceImpl implements FccTaskStatusSyncService {

    public Map<String, Object> syncTaskStatus(Map<String, Object> map) {
        return Db.map("count", Db.JDBC.update("update fcc_task set status = :status where id in (:taskIds)", map));
    }
}

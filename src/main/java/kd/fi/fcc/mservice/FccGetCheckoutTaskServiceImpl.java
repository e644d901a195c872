package kd.fi.fcc.mservice;

import java.util.*;
import kd.fi.fcc.mservice.api.FccGetCheckoutTaskService;

public class FccGetCheckoutTaskServiceImpl implements FccGetCheckoutTaskService {

    public Map<Long, Integer> getFollowTaskCntMap(Long orgId) {
        var counts = new TreeMap<Long, Integer>();
        Db.JDBC.query("select status, count(*) from fcc_task where org_id = :orgId group by status", Db.map("orgId", orgId), rs -> { counts.put(rs.getLong(1), rs.getInt(2)); });
        counts.put(0L, counts.values().stream().mapToInt(Integer::intValue).sum());
        return counts;
    }
}

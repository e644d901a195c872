package kd.fi.fcc.mservice;

import static org.junit.Assert.assertEquals;

import java.util.*;
import org.junit.*;

public class FccServiceTest {

    @BeforeClass
    public static void data() {
        Db.JDBC.getJdbcTemplate().execute("insert into fcc_org values (1,1,'HQ',null),(2,2,'East',1),(3,3,'South',1),(4,4,'North',9),(5,5,'West',1); "
                + "insert into fcc_org_perm values (7,1),(7,2),(7,3),(7,4); insert into fcc_sys_param values (1,'M','2020-01-01'),(2,'M','2020-01-01'),(3,'M','2999-01-01'); "
                + "insert into fcc_task values (10,2,7,'P','T',1),(11,2,8,'P','T',2),(12,3,8,'P','T',1),(13,3,8,'P','U',1),(14,4,7,'P','T',1),(15,3,8,'P','U',3); "
                + "insert into fcc_exec_log(task_id, status, exec_time) values (10,'fail',current_date - 1),(10,'success',localtimestamp),(11,'abnormity',localtimestamp),"
                        + "(12,'fail',current_date),(12,'success',localtimestamp),(13,'success',localtimestamp),(14,'fail',localtimestamp)");
    }

    @Test
    public void orgs() {
        var org = new FccGetOrgInfoServiceImpl();
        assertEquals(Set.of("1", "2"), org.getData(Map.of("loginUserId", 7L, "modelId", "M")).keySet());
        assertEquals("South", ((Map<?, ?>) org.getOrgInfoMap(new String[] {"3"}).get("3")).get("name"));
        assertEquals(List.of(2L, 3L), org.getLeafOrgIdsFromMap(org.getOrgTreeMap(7L, 1L)));
        assertEquals(List.of(2L, 3L, 4L), org.getLeafOrgIdsFromMap(org.getOrgTreeMap(7L, (Long) null)));
    }

    @Test
    public void taskCounts() {
        assertEquals("{result={TodayIdentifyCount=2, TodayAbnormityCount=1, TodaySubmitFailedCount=2}, orgTaskCountList=[{name=East, count=2}, {name=South, count=1},"
                + " {name=North, count=1}, {name=, count=0}]}", new FccGetOrgTaskCountServiceImpl().getData(Map.of("loginUserId", 7L, "execType", "T", "untitledNo", 4)).get("data").toString());
        assertEquals("{code=0, data={result={TodayIdentifyCount=1, TodayAbnormityCount=1, TodaySubmitFailedCount=1}, orgTaskCountList=[{name=East, count=2}]}, errorInfo=, success=true}",
                new FccGetPersonalTaskCountServiceImpl().getData(Map.of("loginUserId", 7L, "execType", "T", "taskCount", 1)).toString());
    }

    @Test
    public void taskStates() {
        assertEquals("{success=false, failTaskIds=[11, 15]}", new FccMonthlyCloseTaskStateServiceImpl().executeCheck(Map.of("bizOrgIds", List.of(2L, 3L))).toString());
        assertEquals(Map.of("count", 1), new FccTaskStatusSyncServiceImpl().syncTaskStatus(Map.of("taskIds", List.of(13L, 99L), "status", 2)));
        assertEquals(Map.of(0L, 3, 1L, 1, 2L, 1, 3L, 1), new FccGetCheckoutTaskServiceImpl().getFollowTaskCntMap(3L));
    }
}

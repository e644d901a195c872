/*
 * Seeds the database and checks every service in one scenario, where later assertions depend on
 * rows written by earlier calls.
 */
package kd.fi.fcc.mservice;

import static org.junit.Assert.assertEquals;

import java.util.*;
import org.junit.Test;

public class FccServiceTest {

	@Test
	public void jobs() {
		Db.JDBC.getJdbcTemplate().execute("insert into fcc_org values (1,'HQ',null),(2,'East',1),(3,'South',1),(4,'North',9);insert into fcc_org_perm values (7,1),(7,2),(7,3),(7,4);"
				+ "insert into fcc_sys_param values (1,'M','2020-01-01'),(3,'M','2999-01-01');insert into fcc_task values (10,2,7,'P','T',1),(11,3,8,'P','T',1),(12,4,7,'P','U',1),"
				+ "(13,3,8,'P','T',2);insert into fcc_exec_log(task_id,status,exec_time) values (10,'fail',current_date-1),(10,'success',localtimestamp),"
				+ "(11,'abnormity',localtimestamp),(11,'fail',localtimestamp),(12,'fail','2000-01-01')");
		var org = new FccGetOrgInfoServiceImpl();
		// Org 3's model start date lies in the future, so only org 1 passes.
		assertEquals(Set.of("1"), org.getData(Map.of("loginUserId", 7L, "modelId", "M")).keySet());
		// Org 4's parent 9 is absent, so org 4 hangs off the root beside org 1.
		assertEquals(List.of(2L, 3L, 4L), org.getLeafOrgIdsFromMap(org.getOrgTreeMap(7L, (Long) null)));
		assertEquals("{3={id=3, name=South, parent_id=1}}", org.getOrgInfoMap(new String[] {"3"}).toString());
		// Yesterday's log is excluded. Task 12 has exec type U, so North counts 0, and one blank
		// row pads the list to four.
		assertEquals("{result={TodayIdentifyCount=1, TodayAbnormityCount=1, TodaySubmitFailedCount=1}, orgTaskCountList=[{name=South, count=2}, {name=East, count=1},"
				+ " {name=North, count=0}, {name=, count=0}]}", new FccGetOrgTaskCountServiceImpl().getData(Map.of("loginUserId", 7L, "execType", "T", "untitledNo", 4)).get("data").toString());
		// User 7 has tasks only in orgs 2 and 4, and taskCount 1 keeps East.
		assertEquals("[{name=East, count=1}]", ((Map<?, ?>) new FccGetPersonalTaskCountServiceImpl().getData(Map.of("loginUserId", 7L, "execType", "T", "taskCount", 1))
				.get("data")).get("orgTaskCountList").toString());
		var task = new FccTaskServiceImpl();
		// Task 10's latest log is success, task 11's is fail, and task 13 has none.
		assertEquals(List.of(11L, 13L), task.executeCheck(Map.of("bizOrgIds", List.of(2L, 3L))).get("failTaskIds"));
		task.syncTaskStatus(Map.of("taskIds", List.of(11L), "status", 3));
		assertEquals(Map.of(0L, 2, 2L, 1, 3L, 1), task.getFollowTaskCntMap(3L));
		FccTaskServiceImpl.PROGRAMS.put("P", c -> { if (c.get("direction").equals(-1)) throw new RuntimeException("back"); });
		var run = Db.map("bizOrgIds", List.of(4L), "programCodes", List.of("P"), "executeModel", 1);
		task.execute(run);
		run.put("direction", -1);
		// The first run had no direction in params, so it got the default 1 and succeeded; -1
		// makes the program throw.
		task.execute(run);
		// The cutoff of 1 << 40 ms excludes task 12's seeded log, which leaves only the two runs
		// above.
		assertEquals(Map.of("success", 1L, "fail", 1L), task.getExecLog(List.of(10L, 12L), "U", new Date(1L << 40)));
		// The five seeded logs take the first ids, so the failed second run is log 7.
		assertEquals(Map.of("7", Map.of("errorMsg", "back")), task.getExecErrorMsg(7L));
	}
}

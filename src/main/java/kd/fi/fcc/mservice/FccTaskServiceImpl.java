/*
 * Runs and tracks tasks. The programs in PROGRAMS run for each matching fcc_task row, and each run
 * writes an fcc_exec_log row; the other methods read those logs or update task status.
 */
package kd.fi.fcc.mservice;

import java.util.*;
import java.util.function.Consumer;
import kd.fi.fcc.mservice.api.*;

public class FccTaskServiceImpl implements FccGetCheckoutTaskService, FccExcuteProgramTasksService, FccGetExecLogService, FccMonthlyCloseTaskStateService, FccTaskStatusSyncService {

	/**
	 * A program must be registered before execute reaches its code; a missing code throws
	 * NullPointerException, which is logged as a failed run.
	 */
	public static final Map<String, Consumer<Map<String, Object>>> PROGRAMS = new HashMap<>();

	public Map<Long, Integer> getFollowTaskCntMap(Long orgId) {
		var counts = new TreeMap<Long, Integer>();
		Db.JDBC.query("select status, count(*) from fcc_task where org_id = :orgId group by status", Db.map("orgId", orgId), rs -> { counts.put(rs.getLong(1), rs.getInt(2)); });
		// Key 0 holds the total over all statuses and replaces any real status-0 count.
		counts.put(0L, counts.values().stream().mapToInt(Integer::intValue).sum());
		return counts;
	}

	public Map<String, Object> execute(Map<String, Object> params) {
		if (params.get("bizOrgIds") == null || params.get("programCodes") == null) return Db.map("success", false, "errorInfo", "bizOrgIds, programCodes必填");
		Runnable run = () -> Db.JDBC.queryForList("select * from fcc_task where org_id in (:bizOrgIds) and program_code in (:programCodes)", params).forEach(task -> {
			// The request params overwrite these defaults, and the task columns overwrite the
			// params, so :id in the insert is the task id.
			var context = Db.map("direction", 1, "executionStatus", "success", "error", null);
			context.putAll(params);
			context.putAll(task);
			try {
				// A program reports failure by throwing, which marks the run fail and stores the
				// exception message.
				PROGRAMS.get(task.get("program_code")).accept(context);
			} catch (RuntimeException e) {
				context.put("executionStatus", "fail");
				context.put("error", e.getMessage());
			}
			Db.JDBC.update("insert into fcc_exec_log(task_id, status, exec_time, error_msg) values (:id, :executionStatus, localtimestamp, :error)", context);
		});
		// executeModel 1 runs inline; otherwise a new thread runs the tasks, and success returns
		// before any log is written.
		if (Objects.equals(params.get("executeModel"), 1)) run.run();
		else new Thread(run).start();
		return Db.map("success", true);
	}

	public Map<String, Object> getData(Map<String, Object> params) {
		return getExecLog((List<Long>) params.get("taskIdList"), (String) params.get("execType"), (Date) params.get("execLogFrequentlyDate"));
	}

	public Map<String, Object> getExecLog(List<Long> taskIdList, String execType, Date execLogFrequentlyDate) {
		// Any status other than success, abnormity included, counts as fail; only logs at or after
		// the given time count.
		return Db.JDBC.queryForMap("select count(*) filter (where l.status = 'success') success, count(*) filter (where l.status <> 'success') fail from fcc_exec_log l"
				+ " join fcc_task t on t.id = l.task_id where l.task_id in (:ids) and t.exec_type = :execType and l.exec_time >= :date",
				Db.map("ids", taskIdList, "execType", execType, "date", execLogFrequentlyDate));
	}

	public Map<String, Map<String, String>> getExecErrorMsg(Long logId) {
		return Db.JDBC.query("select error_msg from fcc_exec_log where id = :logId and error_msg is not null", Db.map("logId", logId),
				rs -> rs.next() ? Map.of(logId.toString(), Map.of("errorMsg", rs.getString(1))) : Map.of());
	}

	public Map<String, Object> executeCheck(Map<String, Object> map) {
		// A task fails the check when its latest log, by highest id, is not success, or when it
		// has no log.
		var failTaskIds = Db.JDBC.queryForList("select id from fcc_task t where org_id in (:bizOrgIds) and coalesce((select status from fcc_exec_log"
				+ " where task_id = t.id order by id desc limit 1), '') <> 'success' order by id", map, Long.class);
		return Db.map("success", failTaskIds.isEmpty(), "failTaskIds", failTaskIds);
	}

	public Map<String, Object> syncTaskStatus(Map<String, Object> map) {
		return Db.map("count", Db.JDBC.update("update fcc_task set status = :status where id in (:taskIds)", map));
	}
}

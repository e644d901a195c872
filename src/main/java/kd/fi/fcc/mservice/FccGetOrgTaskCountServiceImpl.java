/*
 * Builds task dashboard figures for the organizations a user may see. getData takes the leaf org
 * ids from the org tree, and getInfo counts today's execution results and the tasks in each of
 * those orgs.
 */
package kd.fi.fcc.mservice;

import java.util.*;
import kd.fi.fcc.mservice.api.*;

public class FccGetOrgTaskCountServiceImpl implements FccGetOrgTaskCountService {

	public Map<String, Object> getData(Map<String, Object> params) {
		var treeParams = new HashMap<>(params);
		// Personal service instances limit the tree to orgs where the user has tasks.
		treeParams.put("personFlag", this instanceof FccGetPersonalTaskCountService);
		var orgInfo = new FccGetOrgInfoServiceImpl();
		// When taskCount and untitledNo are present, they must be Integer values.
		return getInfo(orgInfo.getLeafOrgIdsFromMap(orgInfo.getOrgTreeMap(treeParams)), (String) params.get("execType"), (Date) params.get("date"),
				(int) params.getOrDefault("taskCount", 0), (int) params.getOrDefault("untitledNo", 0));
	}

	public Map<String, Object> getInfo(List<Long> checkAuditInOrgIds, String execType, Date date, int taskCount, int untitledNo) {
		var params = Db.map("ids", checkAuditInOrgIds, "execType", execType, "date", date == null ? new Date() : date);
		var result = Db.JDBC.queryForMap("select count(*) filter (where l.status = 'success') \"TodayIdentifyCount\", count(*) filter (where l.status = 'abnormity')"
				+ " \"TodayAbnormityCount\", count(*) filter (where l.status = 'fail') \"TodaySubmitFailedCount\" from fcc_exec_log l join fcc_task t on t.id = l.task_id"
				+ " where t.org_id in (:ids) and t.exec_type = :execType and cast(l.exec_time as date) = cast(:date as date)", params);
		var list = Db.JDBC.query("select o.name, count(t.id) from fcc_org o left join fcc_task t on t.org_id = o.id and t.exec_type = :execType"
				+ " where o.id in (:ids) group by o.id, o.name order by 2 desc, o.id", params, (rs, i) -> Db.map("name", rs.getString(1), "count", rs.getInt(2)));
		// A positive taskCount keeps only the largest counts. Blank rows then pad the list up to
		// untitledNo entries, so 3 orgs with untitledNo 4 gain one empty row.
		list = taskCount > 0 && list.size() > taskCount ? list.subList(0, taskCount) : list;
		while (list.size() < untitledNo) list.add(Db.map("name", "", "count", 0));
		return Db.map("code", 0, "data", Db.map("result", result, "orgTaskCountList", list), "errorInfo", "", "success", true);
	}
}

/*
 * Finds the organizations a user may see and arranges them into a tree of nested maps. getData
 * filters fcc_org by permission, by an optional model start date and by optional task ownership.
 * getOrgTreeMap links those rows by parent_id under a synthetic root, and getLeafOrgIdsFromMap
 * flattens the tree back to its childless nodes. Row queries go through byId, which keys each row
 * by its id as a string, in id order.
 */
package kd.fi.fcc.mservice;

import java.util.*;
import kd.fi.fcc.mservice.api.*;

public class FccGetOrgInfoServiceImpl implements FccGetOrgInfoService {

	public Map<String, Object> getData(Map<String, Object> params) {
		var sqlParams = new HashMap<>(params);
		sqlParams.putIfAbsent("showDate", new Date());
		var sql = "select * from fcc_org where id in (select org_id from fcc_org_perm where user_id = :loginUserId)";
		// The model filter keeps orgs whose parameter start_date is on or before showDate, which
		// defaults to now.
		if (params.get("modelId") != null) sql += " and id in (select org_id from fcc_sys_param where model_id = :modelId and start_date <= :showDate)";
		if (Boolean.TRUE.equals(params.get("personFlag"))) sql += " and id in (select org_id from fcc_task where user_id = :loginUserId)";
		return byId(sql, sqlParams);
	}

	public Map<String, Object> getOrgTreeMap(Map<String, Object> params) {
		var parentId = params.get("parentId");
		Map<String, Map<String, Object>> nodes = (Map) getData(params);
		nodes.values().forEach(node -> node.put("children", new ArrayList<>()));
		var root = Db.map("id", parentId, "children", new ArrayList<>());
		for (var node : nodes.values()) {
			var pid = String.valueOf(node.get("parent_id"));
			// A row goes under the root when its parent_id matches parentId, or, with no parentId,
			// when its parent was not fetched; otherwise it goes under its fetched parent, and
			// with a parentId set, rows with an unfetched parent are dropped. For example, with no
			// parentId, rows 1 (no parent), 2 and 3 (parent 1) and 4 (parent 9) give root→1→2,3
			// and root→4.
			var parent = pid.equals(String.valueOf(parentId)) || parentId == null && !nodes.containsKey(pid) ? root : nodes.get(pid);
			if (parent != null) ((List<Object>) parent.get("children")).add(node);
		}
		return root;
	}

	public Map<String, Object> getOrgTreeMap(Long loginUserId, String modelId, Date showDate) {
		return getOrgTreeMap(loginUserId, modelId, showDate, false);
	}

	public Map<String, Object> getOrgTreeMap(Long loginUserId, Long parentId) {
		return getOrgTreeMap(loginUserId, parentId, false);
	}

	public Map<String, Object> getOrgTreeMap(Long loginUserId, String modelId, Date showDate, Boolean personFlag) {
		return getOrgTreeMap(Db.map("loginUserId", loginUserId, "modelId", modelId, "showDate", showDate, "personFlag", personFlag));
	}

	public Map<String, Object> getOrgTreeMap(Long loginUserId, Long parentId, Boolean personFlag) {
		return getOrgTreeMap(Db.map("loginUserId", loginUserId, "parentId", parentId, "personFlag", personFlag));
	}

	/**
	 * Depth-first: a node with no children adds its own id, so leaves come out in tree order.
	 */
	public List<Long> getLeafOrgIdsFromMap(Map<String, Object> orgTreeMap) {
		List<Long> ids = new ArrayList<>();
		for (var node : (List<Map<String, Object>>) orgTreeMap.get("children"))
			ids.addAll(((List<?>) node.get("children")).isEmpty() ? List.of((Long) node.get("id")) : getLeafOrgIdsFromMap(node));
		return ids;
	}

	public Map<String, Object> getOrgInfoMap(String[] orgIds) {
		// List.of throws NullPointerException if any id is null.
		return getOrgInfoMap(List.of(orgIds));
	}

	public Map<String, Object> getOrgInfoMap(List<String> orgIds) {
		return byId("select * from fcc_org where id in (:ids)", Db.map("ids", orgIds));
	}

	/**
	 * The SQL must accept a trailing order by clause.
	 */
	private static Map<String, Object> byId(String sql, Map<String, ?> params) {
		var orgs = new LinkedHashMap<String, Object>();
		Db.JDBC.queryForList(sql + " order by id", params).forEach(org -> orgs.put(org.get("id").toString(), org));
		return orgs;
	}
}

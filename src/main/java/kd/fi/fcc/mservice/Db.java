/*
 * Shares one JDBC template over a single reused connection, to an in-memory H2 database seeded by
 * fcc.sql unless the fcc.db.url property is set.
 */
package kd.fi.fcc.mservice;

import java.util.*;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class Db {

	public static final NamedParameterJdbcTemplate JDBC = new NamedParameterJdbcTemplate(new SingleConnectionDataSource(
			System.getProperty("fcc.db.url", "jdbc:h2:mem:fcc;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:fcc.sql'"), true));

	/**
	 * Arguments must alternate key and value, and keys keep their order; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static Map<String, Object> map(Object... keyValues) {
		var map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
		return map;
	}
}

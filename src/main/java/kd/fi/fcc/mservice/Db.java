package kd.fi.fcc.mservice;

import java.util.*;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/** 集中收付数据库，地址取系统属性fcc.db.url */
public class Db {

    public static final NamedParameterJdbcTemplate JDBC = new NamedParameterJdbcTemplate(new DriverManagerDataSource(
            System.getProperty("fcc.db.url", "jdbc:h2:mem:fcc;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:fcc.sql'")));

    static Map<String, Object> map(Object... keyValues) {
        var map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}

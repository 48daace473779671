/*
 * Holds a finished SQL text, such as the one SqlBuilder produces, and exposes it as a Query
 * through getSql.
 */
package com.belvodex.ths.base.database.assit;

import query.ConditionBuilder;
import query.Query;

public class SqlStatement implements Query {

    private String sql;

    public SqlStatement(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }

    @Override
    public Query applyConditions(ConditionBuilder builder) {
        return null;
    }
}

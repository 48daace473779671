/*
 * Builds the text of an SQL condition clause step by step through the fluent ConditionBuilder
 * interface and hands it out as a SqlStatement. Each condition method lazily starts the buffer
 * with the where keyword, then appends a fragment produced by SqlClauses. and() and or() add a
 * connector only when the tail lacks one, orderBy needs existing text without an order clause, and
 * limit stops all further appends. build() returns the text and resets both fields so the same
 * instance can start a new clause.
 */
package com.belvodex.ths.base.database.assit;

import android.text.TextUtils;

import java.util.List;

import query.ConditionBuilder;
import query.Query;

public class SqlBuilder implements ConditionBuilder {

    private StringBuilder sql;
    /**
     * Cleared by limit(), so anything chained after the limit is dropped without error; build()
     * sets it back to true.
     */
    private boolean enabled = true;

    @Override
    public ConditionBuilder greaterThan(String key, Number value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.greaterThan(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder equalsString(String key, String value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.equalsString(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder lessThan(String key, Number value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.lessThan(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder equalsNumber(String key, Number value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.equalsNumber(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder in(String key, List values) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.in(key, values));
        }
        return this;
    }

    @Override
    public ConditionBuilder orderBy(String key, int order) {
        // No ensureBuilder here: order-by is appended only after some text exists and no order
        // clause is present, so a lone orderBy or a second orderBy adds nothing.
        if (canAddCondition() && enabled) {
            sql.append(SqlClauses.orderBy(key, order));
        }
        return this;
    }

    @Override
    public Query build() {
        if (sql != null) {
            String data = sql.toString();
            Query statement = new SqlStatement(data);
            // A build() with nothing appended skips this reset and yields a statement with empty
            // text.
            sql = null;
            enabled = true;
            return statement;
        }

        return new SqlStatement("");
    }

    @Override
    public ConditionBuilder notEqualsString(String key, String value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.notEqualsString(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder notEqualsNumber(String key, Number value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.notEqualsNumber(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder or() {
        // On an empty builder this adds nothing, because isOperatorMissing returns false when the
        // buffer is null or empty.
        if (isOperatorMissing() && enabled) {
            sql.append(SqlClauses.or());
        }
        return this;
    }

    @Override
    public ConditionBuilder and() {
        if (isOperatorMissing() && enabled) {
            sql.append(SqlClauses.and());
        }
        return this;
    }

    @Override
    public ConditionBuilder like(String key, String value) {
        ensureBuilder();
        if (enabled) {
            sql.append(SqlClauses.like(key, value));
        }
        return this;
    }

    @Override
    public ConditionBuilder limit(long amount) {
        // Unlike the condition methods, limit does not add the where keyword, so a builder given
        // only limit produces just the limit fragment.
        if (sql == null) {
            sql = new StringBuilder();
        }
        if (enabled) {
            sql.append(SqlClauses.limit(amount));
            enabled = false;
        }
        return this;
    }

    private boolean isOperatorMissing() {
        if (sql == null) {
            return false;
        }
        String temp = sql.toString();
        if (TextUtils.isEmpty(temp)) {
            return false;
        }
        // Only the last seven characters are inspected; if either the and() or the or() text is
        // already at the tail, another and() or or() appends nothing, so connectors never double
        // up.
        String s = temp.substring(temp.length() - 7, temp.length());
        return !(s.contains(SqlClauses.and()) || s.contains(SqlClauses.or()));
    }

    // true while no order clause has been appended yet
    private boolean canAddCondition() {
        if (sql == null) {
            return false;
        }
        String s = sql.toString();
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return !s.contains(SqlClauses.orderKeyword());
    }

    private void ensureBuilder() {
        // Creating the buffer together with the where keyword means the keyword appears once,
        // ahead of the first fragment.
        if (sql == null) {
            sql = new StringBuilder();
            sql.append(SqlClauses.whereKeyword());
        }
    }

}
